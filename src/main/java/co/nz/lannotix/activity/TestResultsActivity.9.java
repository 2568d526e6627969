package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.helper.HideAdView;
import co.nz.lannotix.helper.RecordOfInspVoiceRecorder;
import co.nz.lannotix.helper.WorkDetailVoiceRecorder;

import java.io.File;

public class TestResultsActivity extends Activity implements
	View.OnClickListener, View.OnTouchListener, TextWatcher,
	TextView.OnEditorActionListener {

    // Work Detail
    RelativeLayout mWorkParentLayout;
    LinearLayout mIncludeWorkDetailLayout,
	    mIncludeOrderItemsInstallLayout, mIncludeDoesWorkLayout,
	    mIncludeMainsLayout, mIncludeRecordOfInspectionLayout,
	    mIncludeTestUnderTakenLayout, mIncludePolarityLayout,
	    mIncludeAssociatedInfoLayout;
    ImageButton mRiskDropDownMenuButton;
    RelativeLayout mRiskRelativeLayout;
    TextView mRiskTextView;

    LinearLayout mOrderItemsOverLayLinearLayout,
	    mDoesWorkOverLayLinearLayout, mMainsOverLayLinearLayout,
	    mRecoInspOverLayLinearLayout,
	    mPolarityOverLayLinearLayout,
	    mAssocInfoOverLayLinearLayout, mMainsOverLayLinearLayout2;
    EditText mInspectorEmailEditText;
    EditText mLightsEditText, mSocketsEditText, mRangesEditText,
	    mSwitchBoardEditText,
	    mOtherInformationEditText;
    TextView mNumberofRcdsText;

    // Boolean
    boolean isWorkAudioButtonsClick = false;
    boolean isInspectorAudioButtonsClick = false;

    ImageView mRecoInsImageView;
    Button mWorkAudioRecordButton, mWorkAudioStopButton,
	    mRecoInsAudioRecordButton,
	    mRecoInsAudioStopButton, mRecoInsAudioPlayButton;
    Button mRecordInspCalendarButton;

    RelativeLayout mBoadyLayout;
    HideAdView mParentLayout;
    ImageView mAssociatedInfoImageView1, mAssociatedInfoImageView2,
	    mAssociatedInfoImageView3, mAssociatedInfoImageView4;
    /**
     * Static, so one file is shared by every instance of this activity and outlives a single
     * instance within the process.
     */
    static File mFile;
    /**
     * Records which section, 1 or 2, the open audio or picture dialog serves.
     */
    int TAG;

    String mInspector;
    String mEmail;
    String userIDString;
    String createdByString;
    String assignedTo;
    /**
     * These start as null and are filled only by getPreferences().
     */
    String mToolsTestedString = null;
    String mCertificateTestedString = null;
    String mLocalToolTested = null;
    String mLocalCertified = null;

    /**
     * Screen width used to size dialogs to six sevenths of it. It must be set before any dialog
     * opens.
     */
    int width;

    String jobId, jobIdPk;

    // My TextViews
    TextView mFailTextView, mPassTextView, mMeteringYesTextView,
	    mMeteringNoTextView, mNetworkYesTextView, mNetworkNoTextView,
	    mContinuityTextView, mLowResistanceTextView,
	    mLiveTestTextView, mContinuityMecTextView, mEarthFaultTextView;

    TextView mPolarityEarthYesTextView, mPolarityEarthNoTextView,
	    mBondingYesTextView, mBondingNoTextView,
	    mContinuityMainEarthYesTextView, mContinuityMainEarthNoTextView;

    TextView mDoesWorkMainsYesTextView, mDoesWorkMainsNoTextView,
	    mDoesWorkMenYesTextView, mDoesWorkMenNoTextView,
	    mDoesWorkMesYesTextView, mDoesWorkMesNoTextView,
	    mDoesWorkElectricalLineYesTextView,
	    mDoesWorkElectricalLineNoTextView,
	    mDoesWorkSwitchboardYesTextView,
	    mDoesWorkSwitchboardNoTextView;

    TextView mRevenueMetersTextView, mMainEarthingSystemTextView,
	    mSystemMainSwitchboardTextView, mConductorInstallation, mElectrodeInstallationTextView;

    TextView mRecordInspJobIdEditText, mNumberOfRCDsButton;

    // My EditTexts
    EditText mRecordInspDescriptionEditText,
	    mResultValueEditText, mEarthFaultEditText,
	    mContinuityMecEditText, mLoopEditText, mEnterMoreEditText,
	    mOpenLoopEditText;
    
 // System TextView
 	TextView mElectrodeAlterationTextView, mEarthElectrodeTextView,
 	mMenLinkTextView, mRelocationmetering,
 	mRelocationTermination, mRelocationSwitch,
 	mAlterationMainsTextView, mAlterationSupply, mAlterationEntry,
 	mConductorOutbuildingTextView, mMainEarthingConductorTextView,
 	mEntireTextView, mPartialTextView, mInstallationsOfMainsTextView;


    // My Custom Objects
    private int year, month, day;
    WorkDetailVoiceRecorder mWorkVoiceRecorder;
    RecordOfInspVoiceRecorder mRecordInspVoiceRecorder;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
	if (v == mIncludeWorkDetailLayout) {}
	if (v == mIncludeOrderItemsInstallLayout) {}
	if (v == mIncludeDoesWorkLayout) {}
	if (v == mIncludeMainsLayout) {}
	if (v == mIncludeRecordOfInspectionLayout) {}
	if (v == mIncludeTestUnderTakenLayout) {}
	if (v == mIncludePolarityLayout) {}
	if (v == mIncludeAssociatedInfoLayout) {}
	if (v == mParentLayout) {}
	if (v == mBoadyLayout) {}
	if (v == mWorkParentLayout) {}

	// Let multi-line text fields scroll instead of the parent until the finger lifts
	if (v.getId() == R.id.work_description_of_work_done_editText) {
	    // The parent is kept from intercepting this gesture until the finger lifts.
	    v.getParent().requestDisallowInterceptTouchEvent(true);
	    // Masking strips the pointer-index bits, so the comparison with ACTION_UP still matches
	    // when more than one finger is down.
	    switch (event.getAction() & MotionEvent.ACTION_MASK) {

	    case MotionEvent.ACTION_UP:
		v.getParent().requestDisallowInterceptTouchEvent(false);
		break;
	    }
	}

	if (v.getId() == R.id.enter_more_editText) {
	    v.getParent().requestDisallowInterceptTouchEvent(true);
	    switch (event.getAction() & MotionEvent.ACTION_MASK) {

	    case MotionEvent.ACTION_UP:
		v.getParent().requestDisallowInterceptTouchEvent(false);
		break;
	    }
	}

	if (v.getId() == R.id.order_items_layout_other_information_editText) {
	    v.getParent().requestDisallowInterceptTouchEvent(true);
	    switch (event.getAction() & MotionEvent.ACTION_MASK) {

	    case MotionEvent.ACTION_UP:
		v.getParent().requestDisallowInterceptTouchEvent(false);
		break;
	    }
	}

	if (v.getId() == R.id.record_inspection_description_editText) {
	    v.getParent().requestDisallowInterceptTouchEvent(true);
	    switch (event.getAction() & MotionEvent.ACTION_MASK) {

	    case MotionEvent.ACTION_UP:
		v.getParent().requestDisallowInterceptTouchEvent(false);
		break;
	    }
	}
	// Returning false leaves the touch unconsumed, so the text field still gets it for scrolling,
	// cursor placement and focus.
	return false;
    }

    // DatePickerDialog
    @Deprecated
    @Override
    protected Dialog onCreateDialog(int id) {
	Dialog dial = null;
	switch (id) {
	// Request code 1 gives a date picker starting at year, month and day. The managed-dialog
	// mechanism builds it once and reuses it, so later changes to those fields don't reach an
	// already created picker.
	case 1:
	    dial = new DatePickerDialog(TestResultsActivity.this,
		    datePickerListener, year, month, day);
	    break;
	default:
	    // Any other id gets the framework default, which builds no dialog.
	    dial = super.onCreateDialog(id);
	    break;
	}
	return dial;
    }

    // Add new Picture
    public void cameraDialog(int tag) {
	// The tag is kept in a field because the picture result arrives after this method returns.
	// createAudioDialog writes the same field, so whichever dialog was opened last decides its
	// value.
	TAG = tag;
	LayoutInflater inflater = LayoutInflater.from(this);
	final View view = inflater.inflate(R.layout.add_picture_image_dialog,
		null);

	final AlertDialog.Builder alert = new AlertDialog.Builder(
		this);

	alert.setView(view);
	alert.setCancelable(true);

	final AlertDialog imageDialog = alert.create();
	// This must be called before show(), because window features can't be requested once the
	// content is in place.
	imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	imageDialog.show();
	// Window size is applied only after show(). Multiplying before dividing keeps precision, e.g.
	// width 1080 gives 6480 / 7 = 925 pixels. A width of 0 gives a zero-width dialog.
	imageDialog.getWindow().setLayout(width * 6 / 7,
		LayoutParams.WRAP_CONTENT);

	Button cancel = (Button) view.findViewById(R.id.cancel_img_dialog_btn);
	Button takeNew = (Button) view.findViewById(R.id.take_new_photo_btn);
	Button chooseExisting = (Button) view
		.findViewById(R.id.choose_from_existing_img_btn);

	takeNew.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		// mFile is static and must be set before this tap, because Uri.fromFile throws on null.
		Uri outputFileUri = Uri.fromFile(mFile);
		Intent cameraIntent = new Intent(
			MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT the camera writes the full photo into mFile, and the returned intent
		// may carry no data. The result handler must read the file rather than the intent.
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
		// Request code 1 marks a camera capture and 2 marks a gallery pick. Both are dismissed
		// afterwards, so one choice starts only one activity.
		startActivityForResult(cameraIntent, 1);
		imageDialog.dismiss();
	    }
	});

	chooseExisting.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK,
			MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picked image comes back as a content URI in the result intent, not in mFile.
		startActivityForResult(intent, 2);
		imageDialog.dismiss();
	    }
	});

	cancel.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		imageDialog.dismiss();
	    }
	});
    }

    // create work and voice record dialog
    public void createAudioDialog(int tag) {
	// 1 selects the work detail recorder and 2 selects the record of inspection recorder. Any
	// other value only closes the dialog and enables the work stop button.
	TAG = tag;
	LayoutInflater inflater = LayoutInflater.from(TestResultsActivity.this);
	final View view = inflater.inflate(R.layout.record_audio_alert,
		null);

	final Dialog audioRecordDialog = new Dialog(TestResultsActivity.this,
		R.style.audioDialog);
	audioRecordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	audioRecordDialog.setContentView(view);
	audioRecordDialog.show();
	audioRecordDialog.getWindow().setLayout(width * 6 / 7,
		LayoutParams.WRAP_CONTENT);

	Button ok = (Button) view.findViewById(R.id.record_audio_dialog_ok_button);
	Button cancell = (Button) view
		.findViewById(R.id.record_audio_dialog_cancel_button);

	cancell.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		audioRecordDialog.dismiss();
	    }
	});

	ok.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View v) {
		// Closing the dialog first keeps it off screen while the recorder starts.
		audioRecordDialog.dismiss();
		mWorkAudioStopButton.setEnabled(true);
		if (TAG == 1) {
		    // This flag marks that work audio recording has been started from this dialog.
		    isWorkAudioButtonsClick = true;
		    mWorkVoiceRecorder.startRecording();
		    mWorkAudioRecordButton
			    .setBackgroundResource(R.drawable.record_green);
		    mWorkAudioStopButton
			    .setBackgroundResource(R.drawable.stop);
		} else if (TAG == 2) {
		    // This flag marks that inspection audio recording has been started from this dialog.
		    isInspectorAudioButtonsClick = true;
		    mRecoInsAudioRecordButton
			    .setBackgroundResource(R.drawable.record_green);
		    mRecoInsAudioStopButton.setBackgroundResource(R.drawable.stop);
		    mRecordInspVoiceRecorder.startRecording();
		}
	    }
	});
    }

    /**
     * Loads job and user context saved by earlier screens. Keys are matched as written, including
     * their spelling, so they must equal the keys used when the values were stored.
     */
    public void getPreferences() {
	jobId = ElectricalCoCNZPreference.getPreferences(this,
		"job_title_id");
	jobIdPk = ElectricalCoCNZPreference.getPreferences(this,
		"jobid_pk");
	// The tested and certified values come in two forms, a shared one and a "local_" one, and both
	// are kept.
	mToolsTestedString = ElectricalCoCNZPreference.getPreferences(this,
		"tested");

	mCertificateTestedString = ElectricalCoCNZPreference.getPreferences(
		this, "certified");

	mLocalToolTested = ElectricalCoCNZPreference.getPreferences(this,
		"local_tested");

	mLocalCertified = ElectricalCoCNZPreference.getPreferences(this,
		"local_certified");

	mInspector = ElectricalCoCNZPreference.getPreferences(this,
		"inspector_registerd");
	mEmail = ElectricalCoCNZPreference.getPreferences(this,
		"email");
	userIDString = ElectricalCoCNZPreference.getPreferences(this,
		"user_id");
	createdByString = ElectricalCoCNZPreference.getPreferences(this,
		"created_by");

	assignedTo = ElectricalCoCNZPreference.getPreferences(this,
		"assigned_user_email");

	System.out.println("Inspector Register : " + mInspector);
	System.out.println("Inspector Email : " + mEmail);
	System.out.println("Created by : " + createdByString);
	System.out.println("assigned to : " + assignedTo);
	System.out.println("user id :" + userIDString);
	System.out.println("job id :" + jobId);
    }

    /**
     * Puts the whole form into read-only mode. Each section's overlay is made visible so it sits
     * over that section and blocks touches.
     */
    public void disableFocuse() {
	mWorkOverLayLinearLayout.setVisibility(View.VISIBLE);
	mOrderItemsOverLayLinearLayout.setVisibility(View.VISIBLE);
	mDoesWorkOverLayLinearLayout.setVisibility(View.VISIBLE);
	mMainsOverLayLinearLayout.setVisibility(View.VISIBLE);
	// The second mains overlay is removed rather than shown, so it takes no space while the rest
	// of the form is locked.
	mMainsOverLayLinearLayout2.setVisibility(View.GONE);
	mRecoInspOverLayLinearLayout.setVisibility(View.VISIBLE);
	mTestUnderOverLayLinearLayout.setVisibility(View.VISIBLE);
	mPolarityOverLayLinearLayout.setVisibility(View.VISIBLE);
	mTestResultsOverLayLinearLayout.setVisibility(View.VISIBLE);
	mAssocInfoOverLayLinearLayout.setVisibility(View.VISIBLE);


	// Work Detail Focusable
	mRiskTextView.setEnabled(false);
	mTypeTextView.setEnabled(false);
	mUnqualifiedTextView.setEnabled(false);

	mRiskDropDownMenuButton.setEnabled(false);
	mTypeDropDownMenuButton.setEnabled(false);
	mUnqualifiedDropDownMenuButton.setEnabled(false);

	// Editable fields need all three calls. Disabling alone can still leave a field able to take
	// focus and bring up the keyboard.
	mInspectorEmailEditText.setEnabled(false);
	mInspectorEmailEditText.setFocusable(false);
	mInspectorEmailEditText.setFocusableInTouchMode(false);

	mWorkDetailDescriptionEditText.setEnabled(false);
	mWorkDetailDescriptionEditText.setFocusable(false);
	mWorkDetailDescriptionEditText.setFocusableInTouchMode(false);

	mWorkAudioRecordButton.setEnabled(false);
	mWorkAudioStopButton.setEnabled(false);
	mWorkAudioPlayButton.setEnabled(false);
	mWorkDetailImageView.setEnabled(false);

	mRiskRelativeLayout.setEnabled(false);
	mTypeRelativeLayout.setEnabled(false);
	mUnqualifiedPersonRelativeLayout.setEnabled(false);

	// Order Items Layout
	mLightsEditText.setEnabled(false);
	mLightsEditText.setFocusable(false);
	mLightsEditText.setFocusableInTouchMode(false);

	mSocketsEditText.setEnabled(false);
	mSocketsEditText.setFocusable(false);
	mSocketsEditText.setFocusableInTouchMode(false);

	mRangesEditText.setEnabled(false);
	mRangesEditText.setFocusable(false);
	mRangesEditText.setFocusableInTouchMode(false);

	mWaterHeaterEditText.setEnabled(false);
	mWaterHeaterEditText.setFocusable(false);
	mWaterHeaterEditText.setFocusableInTouchMode(false);

	mSwitchBoardEditText.setEnabled(false);
	mSwitchBoardEditText.setFocusable(false);
	mSwitchBoardEditText.setFocusableInTouchMode(false);

	mOtherInformationEditText.setEnabled(false);
	mOtherInformationEditText.setFocusable(false);
	mOtherInformationEditText.setFocusableInTouchMode(false);

	mNumberOfRCDsButton.setEnabled(false);
	mNumberofRcdsText.setEnabled(false);

	// Does work
	mDoesWorkMainsYesTextView.setEnabled(false);
	mDoesWorkMainsNoTextView.setEnabled(false);
	mDoesWorkMenYesTextView.setEnabled(false);
	mDoesWorkMenNoTextView.setEnabled(false);

	mDoesWorkMesYesTextView.setEnabled(false);
	mDoesWorkMesNoTextView.setEnabled(false);

	mDoesWorkElectricalLineYesTextView.setEnabled(false);
	mDoesWorkElectricalLineNoTextView.setEnabled(false);

	mDoesWorkSwitchboardYesTextView.setEnabled(false);
	mDoesWorkSwitchboardNoTextView.setEnabled(false);

	// Mains
	mInstallationsOfMainsTextView.setEnabled(false);
	mEntireTextView.setEnabled(false);
	mPartialTextView.setEnabled(false);
	mRevenueMetersTextView.setEnabled(false);
	mMainEarthingSystemTextView.setEnabled(false);
	mSystemMainSwitchboardTextView.setEnabled(false);
	mSystemOutbuildingTextView.setEnabled(false);
	mMainEarthingConductorTextView.setEnabled(false);
	mConductorInstallation.setEnabled(false);
	mConductorOutbuildingTextView.setEnabled(false);

	mAlterationMainsTextView.setEnabled(false);
	mAlterationSupply.setEnabled(false);
	mAlterationEntry.setEnabled(false);

	mRelocationSwitch.setEnabled(false);
	mRelocationTermination.setEnabled(false);
	mRelocationmetering.setEnabled(false);

	mMenLinkTextView.setEnabled(false);
	mEarthElectrodeTextView.setEnabled(false);
	mElectrodeInstallationTextView.setEnabled(false);
	mElectrodeAlterationTextView.setEnabled(false);

	// Inspector
	mRecordInspCalendarButton.setEnabled(false);
	mRecoInsAudioRecordButton.setEnabled(false);
	mRecoInsAudioStopButton.setEnabled(false);
	mRecoInsAudioPlayButton.setEnabled(false);
	mRecoInsImageView.setEnabled(false);

	mRecordInspJobIdEditText.setEnabled(false);
	mRecordInspDescriptionEditText.setEnabled(false);
	mRecordInspDescriptionEditText.setFocusable(false);
	mRecordInspDescriptionEditText.setFocusableInTouchMode(false);

	mPassTextView.setEnabled(false);
	mPassTextView.setFocusable(false);
	mPassTextView.setFocusableInTouchMode(false);

	mFailTextView.setEnabled(false);
	mFailTextView.setFocusable(false);
	mFailTextView.setFocusableInTouchMode(false);

	// Test Undertaken
	mMeteringYesTextView.setEnabled(false);
	mMeteringNoTextView.setEnabled(false);
	mNetworkYesTextView.setEnabled(false);
	mNetworkNoTextView.setEnabled(false);

	mValueEditText.setFocusable(false);
	mValueEditText.setFocusableInTouchMode(false);
	mValueEditText.setEnabled(false);

	mContinuityTextView.setEnabled(false);
	mLowResistanceTextView.setEnabled(false);
	mLiveTestTextView.setEnabled(false);
	mContinuityMecTextView.setEnabled(false);
	mEarthFaultTextView.setEnabled(false);

	// Test Result Focusable
	mContinuityMecEditText.setEnabled(false);
	mContinuityMecEditText.setFocusable(false);
	mContinuityMecEditText.setFocusableInTouchMode(false);

	mEarthFaultEditText.setEnabled(false);
	mEarthFaultEditText.setFocusable(false);
	mEarthFaultEditText.setFocusableInTouchMode(false);

	mTestNameEditText.setEnabled(false);
	mTestNameEditText.setFocusable(false);
	mTestNameEditText.setFocusableInTouchMode(false);

	mResultValueEditText.setEnabled(false);
	mResultValueEditText.setFocusable(false);
	mResultValueEditText.setFocusableInTouchMode(false);

	mNumberOfRCDsButton.setEnabled(false);

	// Polarity
	mPolarityEarthYesTextView.setEnabled(false);
	mPolarityEarthNoTextView.setEnabled(false);

	mBondingYesTextView.setEnabled(false);
	mBondingNoTextView.setEnabled(false);

	mLoopEditText.setEnabled(false);
	mLoopEditText.setFocusable(false);
	mLoopEditText.setFocusableInTouchMode(false);

	mEnterMoreEditText.setEnabled(false);
	mEnterMoreEditText.setFocusable(false);
	mEnterMoreEditText.setFocusableInTouchMode(false);

	mContinuityMainEarthYesTextView.setEnabled(false);
	mContinuityMainEarthYesTextView.setFocusable(false);
	mContinuityMainEarthYesTextView.setFocusableInTouchMode(false);

	mContinuityMainEarthNoTextView.setEnabled(false);
	mContinuityMainEarthNoTextView.setFocusable(false);
	mContinuityMainEarthNoTextView.setFocusableInTouchMode(false);

	mOpenLoopEditText.setEnabled(false);
	mOpenLoopEditText.setFocusable(false);
	mOpenLoopEditText.setFocusableInTouchMode(false);

	// Associated Information
 	mAssociatedInfoImageView1.setEnabled(false);
 	mAssociatedInfoImageView2.setEnabled(false);
 	mAssociatedInfoImageView3.setEnabled(false);
 	mAssociatedInfoImageView4.setEnabled(false);
 	
 	// INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
 	// saving is hidden.
 	mTestResultsSaveButton.setVisibility(View.INVISIBLE);

    }

    /**
     * Copies every form field into string fields in one pass. getText() on these views yields an
     * empty string for a blank field, never null.
     */
    public void getAllFieldsData(){
	 mRiskTextString = mRiskTextView.getText().toString();
	 mInspectorEmailString = mInspectorEmailEditText.getText().toString();
	 mTypeString = mTypeTextView.getText().toString();
	 mUnqualifiedPersonString = mUnqualifiedTextView.getText().toString();
	 mWorkDetailDescString = mWorkDetailDescriptionEditText.getText().toString();
	 
	 mLightsString = mLightsEditText.getText().toString();
	 mSocketsString = mSocketsEditText.getText().toString();
	 mRangesString = mRangesEditText.getText().toString();
	 mWaterHeaterString = mWaterHeaterEditText.getText().toString();
	 mSwitchBoardString = mSwitchBoardEditText.getText().toString();
	 
	 mOtherInfoString = mOtherInformationEditText.getText().toString();
	 mJobIdString = mRecordInspJobIdEditText.getText().toString();
	 mDateString = mRecordInsDateTextView.getText().toString();
	 mWorkDesString = mRecordInspDescriptionEditText.getText().toString();
	 mContinuityMecString = mContinuityMecEditText.getText().toString();
	 mEarthFaultString = mEarthFaultEditText.getText().toString();
	 mValueString = mValueEditText.getText().toString();
	 mTestNameString = mTestNameEditText.getText().toString();
	 mResultValueString = mResultValueEditText.getText().toString();
	 // The insulation value is read from the open-loop field.
	 mInsulationString = mOpenLoopEditText.getText().toString();
	 mLoopString = mLoopEditText.getText().toString();
	 // The RCD count is read from the text view beside the RCD button, not from an edit field.
	 mNumberOfRcdsString = mNumberofRcdsText.getText().toString();
	 mEnterMoreString = mEnterMoreEditText.getText().toString();
	 
   }

}
