package co.nz.lannotix.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.service.PreviewImageDownloader;
import co.nz.lannotix.util.Utils;

import java.io.File;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;

/**
 * Form screen for entering and restoring electrical test results. It listens to its own views for
 * clicks, touches, text changes and editor actions.
 */
public class TestResultsActivity extends Activity implements View.OnClickListener,
		View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {
	TextView mRecordInsDateTextView,
			mInstallationsOfMainsTextView, mEntireTextView, mPartialTextView,
			mRevenueMetersTextView, mSystemMainSwitchboardTextView,
			mDoesWorkMainsYesTextView, mDoesWorkMainsNoTextView,
			mContinuityMainEarthYesTextView, mContinuityMainEarthNoTextView,
			mDoesWorkMenYesTextView, mDoesWorkMenNoTextView,
			mDoesWorkMesYesTextView, mDoesWorkMesNoTextView,
			mDoesWorkElectricalLineYesTextView,
			mDoesWorkElectricalLineNoTextView,
			mDoesWorkSwitchboardYesTextView,
			mDoesWorkSwitchboardNoTextView, mMeteringYesTextView,
			mMeteringNoTextView, mNetworkYesTextView, mNetworkNoTextView,
			mLiveTestTextView, mLowResistanceTextView,
			mContinuityTextView, mEarthElectrodeTextView,
			mElectrodeInstallationTextView, mElectrodeAlterationTextView,
			mPolarityEarthYesTextView, mPolarityEarthNoTextView,
			mBondingYesTextView, mBondingNoTextView,
			mAlterationMainsTextView, mAlterationSupply, mAlterationEntry,
			mRelocationSwitch, mRelocationTermination, mRelocationmetering,mConductorInstallation,
			mMainEarthingSystemTextView,mSystemOutbuildingTextView,mMainEarthingConductorTextView,
			mConductorOutbuildingTextView,mNumberofRcdsText,mMenLinkTextView;

	ImageView mRecoInsImageView, mWorkDetailImageView, mAssociatedInfoImageView1,
			mAssociatedInfoImageView2, mAssociatedInfoImageView3,
			mAssociatedInfoImageView4;

	RelativeLayout mPassLayout, mFailLayout;

	EditText mLightsEditText, mSocketsEditText, mRangesEditText,
			mWaterHeaterEditText, mSwitchBoardEditText,
			mOtherInformationEditText, mValueEditText, mResultValueEditText,
			mTestNameEditText, mContinuityMecEditText, mEarthFaultEditText,
			mInspectorEmailEditText, mLoopEditText, mOpenLoopEditText,
			mRecordInspDescriptionEditText, mWorkDetailDescriptionEditText,
			mEnterMoreEditText;
	/**
	 * file holds the work image; file1 the inspection image; file2 to file5 the associated images
	 * 1 to 4.
	 */
	File file, file1, file2, file3, file4, file5;
	/**
	 * Holds the slot of the most recent image prepared: 1 work, 2 inspection, 3 to 6 associated
	 * images 1 to 4.
	 */
	int TAG;
	String inspectedOn, installationsOfMains, mainsConnected, insulationResistence,
			liveTest, continuityMec, loopImpedance, mains,
			men, mainEarthingSystem,mainEarthConductor,electricLine;
	String jobId;
	String earthElectrode;
	String alterationOfMains;
	boolean inspectionAudioRecorded;
	/**
	 * Static, so these two are shared by every instance of this activity.
	 */
	static File mCachDirFile;
	static File mFile;
	/**
	 * cbFile is the work image, cbFile1 the inspection image, cbFile2 to cbFile5 the associated
	 * images 1 to 4. audioCbFile1 is work audio, audioCbFile2 inspection audio.
	 */
	ContentBody cbFile1, cbFile2, cbFile, cbFile3, cbFile4, cbFile5,
			audioCbFile1, audioCbFile2;

	LinearLayout mIncludePolarityLayout,
			mIncludeDoesWorkLayout, mIncludeMainsLayout, mIncludeRecordOfInspectionLayout,
			mIncludeTestUnderTakenLayout,
			mIncludeAssociatedInfoLayout;

	TextView mUnqualifiedTextView, mRiskTextView, mTypeTextView;
	/**
	 * These flags mirror the ticked state of the matching check rows and start unticked.
	 */
	boolean isAlteration = false;
	boolean isEntire = false, isPartial = false;
	boolean isRevenueMeters = false;
	boolean isInstall = false;
	boolean isLiveTest = false;
	boolean isMenLink = false;
	boolean isAltSupply = false, isAltEntry = false, isRelSwitch = false,
			isRelTermination = false, isRelLoad = false;
	boolean isEarthElectrode=false,isElectrodeInstallation=false,isElectrodeAlteration=false;
	boolean isSystemMain = false,isSystemOutbuilding = false,isConductorInstallation = false, isConductorOutBuild = false,isEarthingConductor = false,isEarthingSystem = false;
	
	/**
	 * Restores the previously saved test results into the views and prepares
	 * the attached image and audio files.
	 */
	public void setPreviouseText() {
		
		// Nothing is restored unless mToolsTestedString equals Utils.YES exactly, or
		// getisLocalTest matches Utils.YES in any case. mToolsTestedString is dereferenced first,
		// so it must not be null. getisLocalTest is read only when the first test fails, and must
		// not be null then. Otherwise only the log in the final else runs.
		if(mToolsTestedString.equals(Utils.YES) ||
                getisLocalTest.equalsIgnoreCase(Utils.YES)){
		// risk must be non-null here because equals is called on it, even though it is
		// null-checked again further down. Only the exact, case-sensitive value "High" shows and
		// fills the six high-risk sections.
		if (risk.equals("High")) {
			
			mIncludeDoesWorkLayout.setVisibility(LinearLayout.VISIBLE);
			mIncludeMainsLayout.setVisibility(LinearLayout.VISIBLE);

			mIncludeRecordOfInspectionLayout.setVisibility(LinearLayout.VISIBLE);
			mIncludePolarityLayout.setVisibility(LinearLayout.VISIBLE);
			mIncludeTestUnderTakenLayout.setVisibility(LinearLayout.VISIBLE);
			
			mIncludeAssociatedInfoLayout.setVisibility(LinearLayout.VISIBLE);

			mInspectorEmailEditText.setText(inspectorEmail);
			
			System.out.println("response in outside if "+Utils.sResponse);
			// The saved high-risk answers are written into the views only when Utils.sResponse
			// differs from response. Equal values leave the boxes as they are, though the sections
			// were already made visible above. Utils.sResponse must not be null here.
			if(!Utils.sResponse.equals(response))
			{
				System.out.println("response in inside if "+Utils.sResponse);
			if (installationsOfMains!=null) {
				// Multi-choice answers are stored as one comma-joined string in a fixed order:
				// Entire, Partial, Revenue Meters. Matching is exact, so another order, extra
				// spaces or different case matches no branch and leaves every box unticked. Each
				// branch writes back the same string so a later save sends it unchanged.
				if(installationsOfMains.equals("Entire,Partial,Revenue Meters"))
				{
					mInstallationsOfMainsTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.tick_box_select, 0, 0, 0);
					mEntireTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.tick_box_select, 0, 0, 0);
					mPartialTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box_select, 0, 0, 0);
					mRevenueMetersTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0,
							0);
					// These flags are only ever set to true in this method and are never cleared.
					// A flag left true from an earlier call stays true even if the stored value no
					// longer includes that option.
					isInstall=true;
					isEntire=true;
					isPartial=true;
					isRevenueMeters=true;
					mInstallatonsOfMainsString="Entire,Partial,Revenue Meters";
				}
				if(installationsOfMains.equals("Entire,Partial"))
				{
					mEntireTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.tick_box_select, 0, 0, 0);
					mPartialTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box_select, 0, 0, 0);
					isEntire=true;
					isPartial=true;
					mInstallatonsOfMainsString="Entire,Partial";
				}
				if(installationsOfMains.equals("Entire,Revenue Meters"))
				{
					mEntireTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.tick_box_select, 0, 0, 0);
					mRevenueMetersTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0,
							0);
					isEntire=true;
					isRevenueMeters=true;
					mInstallatonsOfMainsString="Entire,Revenue Meters";
				}
				if(installationsOfMains.equals("Partial,Revenue Meters"))
				{
					mPartialTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box_select, 0, 0, 0);
					mRevenueMetersTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0,
							0);
					isPartial=true;
					isRevenueMeters=true;
					mInstallatonsOfMainsString="Partial,Revenue Meters";
				}
				if(installationsOfMains.equals("Entire"))
				{
					mEntireTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.tick_box_select, 0, 0, 0);
					isEntire=true;
					mInstallatonsOfMainsString="Entire";
				}
				if(installationsOfMains.equals("Partial")) {
					mPartialTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box_select, 0, 0, 0);
					isPartial = true;
					mInstallatonsOfMainsString="Partial";
				}
				if(installationsOfMains.equals("Revenue Meters"))
				{
					mRevenueMetersTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0,
							0);
					isRevenueMeters=true;
					mInstallatonsOfMainsString="Revenue Meters";
				}
				}
				
			if (inspectorImage != null) {
				// "0" or an empty string means no image was saved, and the placeholder is shown. A
				// null value leaves the view untouched.
				if (inspectorImage.equals("0") || inspectorImage.equals("")) {
					
					mRecoInsImageView.setImageResource(R.drawable.image_placeholder);
				
				} else {
					// TAG and camera2 identify which image slot is being filled. Each slot uses
					// its own pair: work 1, inspection 2, associated images 3 to 6. TAG ends up
					// holding the last slot that had an image.
					TAG = 2;
					camera2 = 1;
					makefolderforimage("" + jobId + "_recordOfInspectionImage");
					// The path is copied out of the static mFile immediately after
					// makefolderforimage. Each image then keeps its own File even though mFile is
					// shared and reused for the next image.
					file1 = new File(mFile.toString());
					cbFile1 = new FileBody(file1, "inspectionImage/*");
					PreviewImageDownloader mTestResultsImageDownloader = new PreviewImageDownloader(
							TestResultsActivity.this, file1.toString(),
							mCachDirFile, mRecoInsImageView, inspectorImage);
				}
			}

			// File(parent, child) inserts a separator when needed, so the trailing slash here and
			// its absence on the work-audio path give equivalent paths. For example, job 42 gives
			// ".../Construction/42_RecordOfInspectionAudio.mp3".
			String filepath = Environment.getExternalStorageDirectory()
					.getPath();
			File file;
			String recordInspectionAudioPath = filepath + "/Construction/";
			if (inspectorAudio != null) {
				// Only "0" means no recording. An empty string still builds a FileBody for
				// "<jobId>_RecordOfInspectionAudio.mp3" under the Construction folder.
				if (!inspectorAudio.equals("0")) {
					inspector = 1;
					inspectionAudioRecorded = true;
					file = new File(recordInspectionAudioPath, "" + jobId
							+ "_RecordOfInspectionAudio.mp3");
					audioCbFile2 = new FileBody(file, "inspectionAudio/*");
				}
			}
			
			if (mainEarthingSystem != null) {
				// Same scheme as above, in the order Main Switchboard, Out-Building. Only the
				// combined value sets isEarthingSystem and ticks the parent row.
				if(mainEarthingSystem.equals("Main Switchboard,Out-Building"))
				{
					isEarthingSystem = true;
					isSystemMain = true;
					isSystemOutbuilding = true;
					mMainEarthingSystemTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mSystemMainSwitchboardTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mSystemOutbuildingTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mMainEarthingSysString="Main Switchboard,Out-Building";
				}
				if (mainEarthingSystem.equals("Main Switchboard")) {
					isSystemMain = true;
					mSystemMainSwitchboardTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.tick_box_select, 0, 0, 0);
					mMainEarthingSysString="Main Switchboard";
				}
				if (mainEarthingSystem.equals("Out-Building")) {
					isSystemOutbuilding = true;
					mSystemOutbuildingTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.tick_box_select, 0, 0, 0);
					mMainEarthingSysString="Out-Building";
				}
			}

			if (mainEarthConductor != null) {
				
				// Order is Installation, Out-Building. Only the combined value sets
				// isEarthingConductor and ticks the parent row.
				if(mainEarthConductor.equals("Installation,Out-Building"))
				{
					isEarthingConductor = true;
					isConductorInstallation =true;
					isConductorOutBuild = true;
					mMainEarthingConductorTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mConductorInstallation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mConductorOutbuildingTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mMainEarthingConductorString="Installation,Out-Building";
				}
				if (mainEarthConductor.equals("Installation")) {
					isConductorInstallation =true;
					mConductorInstallation
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.tick_box_select, 0, 0, 0);
					mMainEarthingConductorString="Installation";
				}
				if (mainEarthConductor.equals("Out-Building")) {
					isConductorOutBuild = true;
					mConductorOutbuildingTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									R.drawable.tick_box_select, 0, 0, 0);
					mMainEarthingConductorString="Out-Building";
				}
			}

			if (alterationOfMains != null) {
				// Five options joined in this order: Supply, Entry, MAIN Switch, MAIN Termination,
				// Metering/Load Control. Only the all-five value sets isAlteration and ticks
				// mAlterationMainsTextView. Any value not spelled exactly as one of the strings
				// below ticks nothing.
				if(alterationOfMains.equals("Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control"))
				{
					isAlteration=true;
					isAltSupply=true;
					isAltEntry=true;
					isRelSwitch=true;
					isRelTermination=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control";
					mAlterationMainsTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if(alterationOfMains.equals("Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of MAIN Termination"))
				{
					
					isAltSupply=true;
					isAltEntry=true;
					isRelSwitch=true;
					isRelTermination=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of MAIN Termination";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if(alterationOfMains.equals("Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Termination,Relocation of Metering/Load Control"))
				{
				    
					isAltSupply=true;
					isAltEntry=true;
					isRelTermination=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Termination,Relocation of Metering/Load Control";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of Metering/Load Control"))
				{
				    
					isAltSupply=true;
					isAltEntry=true;
					isRelSwitch=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of Metering/Load Control";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if(alterationOfMains.equals("Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Switch"))
				{
					isAltSupply=true;
					isAltEntry=true;
					isRelSwitch=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Switch";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Termination"))
				{
					isAltSupply=true;
					isAltEntry=true;
					isRelTermination=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Alteration of Point of Entry,Relocation of MAIN Termination";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Alteration of Point of Entry,Relocation of Metering/Load Control"))
				{
					isAltSupply=true;
					isAltEntry=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Alteration of Point of Entry,Relocation of Metering/Load Control";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if(alterationOfMains.equals("Alteration of Point of Supply,Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control"))
				{
					isAltSupply=true;
					isRelSwitch=true;
					isRelTermination=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Relocation of MAIN Switch,Relocation of MAIN Termination"))
				{
					isAltSupply=true;
					isRelSwitch=true;
					isRelTermination=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Relocation of MAIN Switch,Relocation of MAIN Termination";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Relocation of MAIN Switch,Relocation of Metering/Load Control"))
				{
					isAltSupply=true;
					isRelSwitch=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Relocation of MAIN Switch,Relocation of Metering/Load Control";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Relocation of MAIN Termination,Relocation of Metering/Load Control"))
				{
					isAltSupply=true;
					isRelTermination=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Relocation of MAIN Termination,Relocation of Metering/Load Control";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Alteration of Point of Entry"))
				{
					isAltSupply=true;
					isAltEntry=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Alteration of Point of Entry";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Relocation of MAIN Switch"))
				{
					isAltSupply=true;
					isRelSwitch=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Relocation of MAIN Switch";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Relocation of MAIN Termination"))
				{ 
					isAltSupply=true;
					isRelTermination=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Relocation of MAIN Termination";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply,Relocation of Metering/Load Control"))
				{
					isAltSupply=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Supply,Relocation of Metering/Load Control";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control"))
				{
					isAltEntry=true;
					isRelSwitch=true;
					isRelTermination=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control";
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of MAIN Termination"))
				{
					isAltEntry=true;
					isRelSwitch=true;
					isRelTermination=true;
					mAlterationOfMainsString="Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of MAIN Termination";
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of Metering/Load Control"))
				{
					isAltEntry=true;
					isRelSwitch=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Entry,Relocation of MAIN Switch,Relocation of Metering/Load Control";
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Entry,Relocation of MAIN Switch"))
				{
					isAltEntry=true;
					isRelSwitch=true;
					mAlterationOfMainsString="Alteration of Point of Entry,Relocation of MAIN Switch";
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Entry,Relocation of MAIN Termination"))
				{
					isAltEntry=true;
					isRelTermination=true;
					mAlterationOfMainsString="Alteration of Point of Entry,Relocation of MAIN Termination";
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if(alterationOfMains.equals("Alteration of Point of Entry,Relocation of Metering/Load Control"))
				{
					isAltEntry=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Entry,Relocation of Metering/Load Control";
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control"))
				{
					isRelSwitch=true;
					isRelTermination=true;
					isRelLoad=true;
					mAlterationOfMainsString="Relocation of MAIN Switch,Relocation of MAIN Termination,Relocation of Metering/Load Control";
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Relocation of MAIN Switch,Relocation of MAIN Termination"))
				{
					isRelSwitch=true;
					isRelTermination=true;
					mAlterationOfMainsString="Relocation of MAIN Switch,Relocation of MAIN Termination";
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Relocation of MAIN Switch,Relocation of Metering/Load Control"))
				{ 
					isRelSwitch=true;
					isRelLoad=true;
					mAlterationOfMainsString="Relocation of MAIN Switch,Relocation of Metering/Load Control";
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Relocation of MAIN Termination,Relocation of Metering/Load Control"))
				{ 
					isRelTermination=true;
					isRelLoad=true;
					mAlterationOfMainsString="Relocation of MAIN Termination,Relocation of Metering/Load Control";
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Supply"))
				{
					isAltSupply=true;
					mAlterationOfMainsString="Alteration of Point of Supply";
					mAlterationSupply.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Alteration of Point of Entry"))
				{
					isAltEntry=true;
					mAlterationOfMainsString="Alteration of Point of Entry";
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Relocation of MAIN Switch"))
				{
					isRelSwitch=true;
					mAlterationOfMainsString="Relocation of MAIN Switch";
					mRelocationSwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Relocation of MAIN Termination"))
				{
					isRelTermination=true;
					mAlterationOfMainsString="Relocation of MAIN Termination";
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				if(alterationOfMains.equals("Relocation of Metering/Load Control"))
				{
					isAltSupply=true;
					isRelLoad=true;
					mAlterationOfMainsString="Relocation of Metering/Load Control";
					mRelocationmetering.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
				}
				
			
			if (menLink != null) {
				// MEN link is a single toggle rather than a yes/no pair. Utils.NO therefore shows
				// the empty tick_box instead of ticking a "No" view. Any other value changes
				// nothing.
				if (menLink.equals(Utils.YES)) {
					isMenLink = true;
					mMenLinkString="yes";
					mMenLinkTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box_select, 0, 0, 0);
				} else if (menLink.equals(Utils.NO)) {
					isMenLink = false;
					mMenLinkString="no";
					mMenLinkTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box, 0, 0, 0);
				}
			}
			
			if (earthElectrode != null) {
				// Order is Installation, Alteration. Only the combined value sets isEarthElectrode
				// and ticks the parent row.
				if(earthElectrode.equals("Installation,Alteration"))
				{
					isEarthElectrode = true;
					isElectrodeInstallation = true;
					isElectrodeAlteration = true;
					mEarthElectrodeString="Installation,Alteration";
					mEarthElectrodeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mElectrodeInstallationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mElectrodeAlterationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if(earthElectrode.equals("Installation"))
				{
					isElectrodeInstallation = true;
					mEarthElectrodeString="Installation";
					mElectrodeInstallationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if(earthElectrode.equals("Alteration"))
				{
					isElectrodeAlteration = true;
					mEarthElectrodeString="Alteration";
					mElectrodeAlterationTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				
			}
			
			if (inspectedOn != null) {
				mRecordInsDateTextView.setText(inspectedOn);
			}

			if (workDescrition != null) {
				mRecordInspDescriptionEditText.setText(workDescrition);
			}

			if (metering != null) {
				if(metering.equals(Utils.YES))
				{
					mMeteringString="yes";
					// The Drawable overload is used here, so the three nulls mean no drawable on
					// the other sides. That matches the 0 arguments of the int overload used
					// elsewhere.
					mMeteringYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null,
							null, null);
					
				}else if(metering.equals(Utils.NO))
				{
					mMeteringString="no";
					mMeteringNoTextView
					.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null,
							null, null);
				}
			}

			if (mainsConnected != null) {
				if(mainsConnected.equals(Utils.YES))
				{
					mMainsNetworkString="yes";
					mNetworkYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null,
							null, null);
				}else if(mainsConnected.equals(Utils.NO))
				{
					mMainsNetworkString="no";
					mNetworkNoTextView
					.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null,
							null, null);
				}
			}

			if (insulationResistence != null) {
				mValueEditText.setText(insulationResistence);
			}

			if (methodUsed != null) {
				// The two methods are exclusive. Only "Continuity" or "N by low resistance to
				// Earth", spelled exactly, ticks a box.
				if(methodUsed.equals("Continuity"))
				{
					mMethodUsedString="Continuity";
					mContinuityTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				else if(methodUsed.equals("N by low resistance to Earth"))
				{
					mMethodUsedString="N by low resistance to Earth";
					mLowResistanceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
			}

			if (liveTest != null) {
				if (liveTest.equals(Utils.YES)) {
					isLiveTest = true;
					mLiveTestString="yes";
					mLiveTestTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box_select, 0, 0, 0);
				} else if (liveTest.equals(Utils.NO)) {
					isLiveTest = false;
					mLiveTestString="no";
					mLiveTestTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box, 0, 0, 0);
				}
			}

			if (testName != null) {
				mTestNameEditText.setText(testName);
			}

			if (resultValue != null) {
				mResultValueEditText.setText(resultValue);
			}

			if (continuityMec != null) {
				mContinuityMecEditText.setText(continuityMec);
			}

			if (loopImpedance != null) {
				mEarthFaultEditText.setText(loopImpedance);
			}

			if (finalResult != null) {
				// Pass and Fail both set isInspection, which records that a result was chosen. The
				// view that was not chosen is reset to white so only one appears selected.
				if (finalResult.equals("Pass")) {
					isInspection = true;
					mPassLayout
							.setBackgroundResource(R.drawable.pass_layout);
					mFailLayout.setBackgroundColor(Color.WHITE);
				} else if (finalResult.equals("Fail")) {
					isInspection = true;
					mPassLayout.setBackgroundColor(Color.WHITE);
					mFailLayout
							.setBackgroundResource(R.drawable.fail_layout);
				}
			}
			System.out.println();
		}
		System.out.println();
		}
		
		// Everything from here down runs whenever the outer tools-tested check passes, whatever
		// the risk level or response comparison.
		System.out.println("Tools Tested in TestResults"+mToolsTestedString);
		
		if (risk != null) {
			mRiskTextView.setText(risk);
		}

		if (type != null) {
			mTypeTextView.setText(type);
		}

		if (unqualifiedPerson != null) {
			mUnqualifiedTextView.setText(unqualifiedPerson);
		}

		if (workDesc != null) {
			mWorkDetailDescriptionEditText.setText(workDesc);
		}

		if (lights != null) {
			mLightsEditText.setText(lights);
		}

		if (sockets != null) {
			mSocketsEditText.setText(sockets);
		}

		if (ranges != null) {
			mRangesEditText.setText(ranges);
		}

		if (waterHeaters != null) {
			mWaterHeaterEditText.setText(waterHeaters);
		}

		if (switchBoard != null) {
			mSwitchBoardEditText.setText(switchBoard);
		}

		if (otherInformation != null) {
			mOtherInformationEditText.setText(otherInformation);
		}

		// To retrieve the saved images
		String filepath = Environment.getExternalStorageDirectory()
				.getPath();
		// This local file shadows the field of the same name. That is why the work image below
		// assigns this.file explicitly; dropping "this." would store the path only in the local
		// and leave the field unset.
		File file = null;
		String soundFilePath = filepath + "/Construction";
		
		// Work audio, the work image and the four associated images are restored only while a
		// network is available. Inspection audio and the inspection image above are restored
		// without this check.
		if (Utils.isNetworkAvailable(this)) {
			if (workAudio != null) {
				if (!workAudio.equals("0")) {
					work = 1;
					workAudioRecorded = true;
					file = new File(soundFilePath, "" + jobId
							+ "_WorkDetailAudio.mp3");
					// The file is named "<jobId>_WorkDetailAudio.mp3" in the Construction folder.
					// For example, job 42 gives "42_WorkDetailAudio.mp3".
					audioCbFile1 = new FileBody(file, "workAudio/*");
				}
			}

			if(workImage != null)
			{
			if (workImage.equals("0") || workImage.equals(""))
			     {
				mWorkDetailImageView.setImageResource(R.drawable.image_placeholder);
				
			}
			else
			{
				camera1 = 1;
				TAG = 1;
				makefolderforimage("" + jobId + "_workImage");
				this.file = new File(mFile.toString());
				cbFile = new FileBody(this.file, "workImage/*");
				PreviewImageDownloader mTestResultsImageDownloader = new PreviewImageDownloader(
						TestResultsActivity.this, this.file.toString(),
						mCachDirFile, mWorkDetailImageView, workImage);
			}
			
			}
			

			if (assImage1 != null) {
				if (assImage1.equals("0") || assImage1.equals("")) {
					mAssociatedInfoImageView1
							.setImageResource(R.drawable.image_placeholder_small);
				} else {
					camera3 = 1;
					TAG = 3;
					makefolderforimage("" + jobId + "_AssociatedInfoImage1");
					file2 = new File(mFile.toString());
					cbFile2 = new FileBody(file2, "associatedInfoImage1/*");
					PreviewImageDownloader mTestResultsImageDownloader = new PreviewImageDownloader(
							TestResultsActivity.this, file2.toString(),
							mCachDirFile, mAssociatedInfoImageView1,
							assImage1);
				}
			}

			if (assImage2 != null) {
				if (assImage2.equals("0") || assImage2.equals("")) {
					mAssociatedInfoImageView2
							.setImageResource(R.drawable.image_placeholder_small);
				} else {
					camera4 = 1;
					TAG = 4;
					makefolderforimage("" + jobId + "_AssociatedInfoImage2");
					file3 = new File(
							mFile.toString());
					cbFile3 = new FileBody(file3, "associatedInfoImage2/*");
					PreviewImageDownloader mTestResultsImageDownloader = new PreviewImageDownloader(
							TestResultsActivity.this, file3.toString(),
							mCachDirFile, mAssociatedInfoImageView2,
							assImage2);
				}
			}

			if (assImage3 != null) {
				if (assImage3.equals("0") || assImage3.equals("")) {
					mAssociatedInfoImageView3
							.setImageResource(R.drawable.image_placeholder_small);
				} else {
					camera5 = 1;
					TAG = 5;
					makefolderforimage("" + jobId + "_AssociatedInfoImage3");
					file4 = new File(
							mFile.toString());
					cbFile4 = new FileBody(file4, "associatedInfoImage3/*");
					PreviewImageDownloader mTestResultsImageDownloader = new PreviewImageDownloader(
							TestResultsActivity.this, file4.toString(),
							mCachDirFile, mAssociatedInfoImageView3,
							assImage3);
				}
			}

			if (assImage4 != null) {
				if (assImage4.equals("0") || assImage4.equals("")) {
					mAssociatedInfoImageView4
							.setImageResource(R.drawable.image_placeholder_small);
				} else {
					camera6 = 1;
					TAG = 6;
					makefolderforimage("" + jobId + "_AssociatedInfoImage4");
					file5 = new File(
							mFile.toString());
					cbFile5 = new FileBody(file5, "associatedInfoImage4/*");
					PreviewImageDownloader mTestResultsImageDownloader = new PreviewImageDownloader(
							TestResultsActivity.this, file5.toString(),
							mCachDirFile, mAssociatedInfoImageView4,
							assImage4);
				}
			}
		}

		if (polarity != null) {
			// Polarity and bonding store the Utils.YES and Utils.NO constants themselves. The
			// surrounding yes/no fields store the lowercase literals "yes" and "no" instead.
			if (polarity.equals(Utils.YES)) {
				isPolarity = true;
				mPolarityString=Utils.YES;
				mPolarityEarthYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			} else if (polarity.equals(Utils.NO)) {
				isPolarity = false;
				mPolarityString=Utils.NO;
				mPolarityEarthNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}
		}

		if (bonding != null) {
			if (bonding.equals(Utils.YES)) {
				isBonding = true;
				mBondingString=Utils.YES;
				mBondingYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}

			else if (bonding.equals(Utils.NO)) {
				isBonding = false;
				mBondingString=Utils.NO;
				mBondingNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}
		}

		if (loop != null) {
			mLoopEditText.setText(loop);
		}
		
		if (noOfRCDs != null) {
			mNumberofRcdsText.setText(noOfRCDs);
		}

		if (enterMoreInfo != null) {
			mEnterMoreEditText.setText(enterMoreInfo);
		}

		if (insulationLoop != null) {
			mOpenLoopEditText.setText(insulationLoop);
		}

		if (continuityMainEarth != null) {
			// Unlike the neighbouring yes/no fields, this one compares ignoring case, so "YES" and
			// "Yes" also tick a box here.
			if (continuityMainEarth.equalsIgnoreCase(Utils.YES)) {
				isMainContinuityEarth = true;
				mContinuityMainEarthString="yes";
				mContinuityMainEarthYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}
			else if (continuityMainEarth.equalsIgnoreCase(Utils.NO)) {
				isMainContinuityEarth = false;
				mContinuityMainEarthString="no";
				mContinuityMainEarthNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}
		}

		if (mains != null) {
			// Yes and No each tick their own view. A value that is neither leaves both views and
			// isMains unchanged.
			if (mains.equals(Utils.YES)) {
				isMains = true;
				mMainsString="yes";
				mDoesWorkMainsYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}

			else if (mains.equals(Utils.NO)) {
				isMains = false;
				mMainsString="no";
				mDoesWorkMainsNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}
		}

		if (men != null) {
			if (men.equals(Utils.YES)) {
				mMenString="yes";
				isMen = true;
				mDoesWorkMenYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			} else if (men.equals(Utils.NO)) {
				isMen = false;
				mMenString="no";
				mDoesWorkMenNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}

		}

		if (mes != null) {
			if (mes.equals(Utils.YES)) {
				isMes = true;
				mMesString="yes";
				mDoesWorkMesYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			} else if (mes.equals(Utils.NO)) {
				isMes = false;
				mMesString="no";
				mDoesWorkMesNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}

		}

		if (electricLine != null) {
			if (electricLine.equals(Utils.YES)) {
				isElectricLine = true;
				mElectricLineString="yes";
				mDoesWorkElectricalLineYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			} else if (electricLine.equals(Utils.NO)) {
				isElectricLine = false;
				mElectricLineString="no";
				mDoesWorkElectricalLineNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}

		}

		if (switchBoardProduct != null) {
			if (switchBoardProduct.equals(Utils.YES)) {
				isSwitch = true;
				mSwitchString="yes";
				mDoesWorkSwitchboardYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			} else if (switchBoardProduct.equals(Utils.NO)) {
				isSwitch = false;
				mSwitchString="no";
				mDoesWorkSwitchboardNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.tick_box_select, 0, 0, 0);
			}

		}
		}
		else{
			
			// Tests not marked as tested get no restored values; only the log line runs.
			System.out.println("Tools Tested in TestResults"+mToolsTestedString);
		}
	}
	}
