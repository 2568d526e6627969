package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import co.nz.lannotix.R;
import co.nz.lannotix.databaseconstants.HighRiskConstatnt;
import co.nz.lannotix.databaseconstants.ModifyJobConstant;
import co.nz.lannotix.databaseconstants.SendTollTestDataConstant;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.DrawableClickListener;
import co.nz.lannotix.helper.DrawableClickListener.LeftDrawableClickListener;
import co.nz.lannotix.helper.DropDownAnimation;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.helper.HideAdView;
import co.nz.lannotix.helper.RecordOfInspVoiceRecorder;
import co.nz.lannotix.helper.WorkDetailVoiceRecorder;
import co.nz.lannotix.service.ApplicationUrlAPIs;
import co.nz.lannotix.service.PreviewImageDownloader;
import co.nz.lannotix.util.ImageUtils;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.AudioLoader;
import co.nz.lannotix.webservices.PostingDataToServer;
import co.nz.lannotix.webservices.ResponseFromServer;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * This is an activity class for to provide the facility of Test Result Activity 
 * in the Application.
 * 
 * This class Implements click listener for different UI.
 * 
 * This Activity allow user to get Results of all test.
 * 
 *
 */
public class TestResultsActivity extends Activity implements View.OnClickListener, View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {
	
	Button  mTestResultsSaveButton,mRecoInsAudioPlayButton,mRecoInsAudioStopButton,
	mWorkAudioRecordButton,mRecoInsAudioRecordButton,mRecordInspCalendarButton,mTestResultsBackButton,mWorkAudioPlayButton,mWorkAudioStopButton;
		
	RelativeLayout mPassLayout,mFailLayout,mTypeRelativeLayout,mUnqualifiedPersonRelativeLayout,mRiskRelativeLayout,mBoadyLayout;
	
	HideAdView mParentLayout;
	
	/**
	 * Installation group. mInstallationsOfMainsTextView is the parent box; Entire, Partial and
	 * Revenue meters are its children. They are tracked by isInstall, isEntire, isPartial and
	 * isRevenueMeters.
	 *
	 * Last three children of the alteration group. mRelocationmetering is tracked by isRelLoad,
	 * not by a flag named after metering.
	 */
	TextView mPassTextView,mFailTextView,mUnquTitileTextView,mRiskTitileTextView,mYesTextView,mNoTextView,mEntireTextView,mPartialTextView,
	       mGeneralTextView,mAdditionTextView,mAlterationTextView,mNewTextView,mRiskTextView,mHighTextView,mLowTextView,mTypeTitileTextView,
	       mTypeTextView,mUnqualifiedTextView,mMenTitleTextView,mMesTitleTextView,mNoRcdsTitleTextView,mEcLineTitleTextView,mMainsTitleTextView,
	       mSwitchTitleTextView,mRangesTitleTextView,mSwitchBoardTitleTextView,mLightsTitleTextView,mSocketsTitleTextView,mWaterHeatersTitleTextView,
	       mRecordInspJobIdEditText,mRecordInsDateTextView,mRecordInsDocumentRefsTextView,mConductorInstallation,
	       mRecordInspectionTitileTextView,mAlterationEntry,mAlterationMainsTextView,mAlterationSupply,
	       mContinuityMecTextView,mContinuityTextView,mEarthElectrodeTextView,mEarthFaultTextView,
	       mElectrodeAlterationTextView,mElectrodeInstallationTextView,mInstallationsOfMainsTextView,mLiveTestTextView,
	       mLowResistanceTextView,mMainEarthingConductorTextView,mMainEarthingSystemTextView,mMenLinkTextView,
	       mMeteringNoTextView,mMeteringYesTextView,mNumberOfRCDsButton,mNumberofRcdsText,
	       mRelocationSwitch,mRelocationTermination,mRelocationmetering,mRevenueMetersTextView;
	
	EditText mWorkDetailDescriptionEditText,mRecordInspDescriptionEditText,mLightsEditText,mRangesEditText,mInspectorEmailEditText,
	         mSocketsEditText,mWaterHeaterEditText,mSwitchBoardEditText,mOtherInformationEditText,mEnterMoreEditText,
	         mEarthFaultEditText,mContinuityMecEditText,mValueEditText,mTestNameEditText,mResultValueEditText,
	         mLoopEditText,mInsulationEditText,emailEditText;
	
	ImageView mWorkDetailImageView,mRecoInsImageView,
	          mAssociatedInfoImageView1,mAssociatedInfoImageView2,mAssociatedInfoImageView3,mAssociatedInfoImageView4;
	
	ImageButton mRiskDropDownMenuButton,mTypeDropDownMenuButton,mUnqualifiedDropDownMenuButton;
	
	String mains = null, men = null, mes = null, electricLine = null,
			switchBoardProduct = null;
	String installationsOfMains = null, mainEarthingSystem = null,
			mainEarthConductor = null, alterationOfMains = null, menLink = null,
			earthElectrode = null, inspectedOn = null, workDescrition = null,
			metering = null, mainsConnected = null, insulationResistence = null,
			methodUsed = null, liveTest = null, testName = null, resultValue = null,
			continuityMec = null, loopImpedance = null;

	String userIDString;
	String jobId;
	String jobIdPk;
	String createdByString;
	String assignedTo;
	String email;
	
	String mEmail;
	String mInspector;
	String mGetHighRiskTimeStamp;
	String mGetToolsTimeStamp;
	
	/**
	 * file and cbFile map to slot 1, file1 and cbFile1 to slot 2, and so on up to file5 for slot
	 * 6.
	 *
	 * file holds the work image; file1 the inspection image; file2 to file5 the associated images
	 * 1 to 4.
	 */
	File file,file1,file2,file3,file4,file5,audioFile1,audioFile2,
	     mMakeImageFile;
	
	/**
	 * These are set by makefolderforimage and shared by all instances because they are static.
	 */
	static File mCachDirFile;
	
	/**
	 * Must already point at the camera output file before CAMERA_PIC_REQUEST returns; the camera result
	 * reads the path from here, not from the intent.
	 *
	 * Static, so one file is shared by every instance of this activity and outlives a single
	 * instance within the process.
	 */
	static File mFile;
	
	// Get the web response (status) from Server.
	String errorMessage = "success";
	
	TextView mConductorOutbuildingTextView,mSystemMainSwitchboardTextView,mSystemOutbuildingTextView,
	         mDoesWorkMainsYesTextView,mDoesWorkMainsNoTextView,mDoesWorkMenYesTextView,mDoesWorkMenNoTextView,
	         mDoesWorkMesYesTextView,mDoesWorkMesNoTextView,mDoesWorkElectricalLineYesTextView,mDoesWorkElectricalLineNoTextView,
	         mDoesWorkSwitchboardYesTextView,mDoesWorkSwitchboardNoTextView,
	         mNetworkYesTextView,mNetworkNoTextView,
	         mContinuityMainEarthYesTextView,mContinuityMainEarthNoTextView,
	         mPolarityEarthYesTextView,mPolarityEarthNoTextView,
	         mBondingYesTextView,mBondingNoTextView;
	
	/**
	 * Slot chosen before launching camera, gallery or recorder: 1 work, 2 inspection, 3 to 6
	 * associated info 1 to 4. Results are routed by this field, so it must still hold the slot
	 * when the result returns.
	 *
	 * Records which section, 1 or 2, the open audio or picture dialog serves.
	 *
	 * Holds the slot of the most recent image prepared: 1 work, 2 inspection, 3 to 6 associated
	 * images 1 to 4.
	 */
	int TAG;
	
	RelativeLayout mWorkParentLayout,outer;
	/**
	 * cbFile is the work image, cbFile1 the inspection image, cbFile2 to cbFile5 the associated
	 * images 1 to 4. audioCbFile1 is work audio, audioCbFile2 inspection audio.
	 */
	ContentBody cbFile,cbFile1,cbFile2,cbFile3,cbFile4,cbFile5,audioCbFile1,audioCbFile2;
	
	LinearLayout mTestUnderOverLayLinearLayout,mDoesWorkOverLayLinearLayout,mRecoInspOverLayLinearLayout,
	mPolarityOverLayLinearLayout,mAssocInfoOverLayLinearLayout,mTestResultsOverLayLinearLayout,
	mMainsOverLayLinearLayout,mMainsOverLayLinearLayout2,mOrderItemsOverLayLinearLayout,mWorkOverLayLinearLayout,
	mRiskLinearLayout,mTypeLinearLayout,mUnqualifiedLinearLayout;
	
	LinearLayout mIncludeAssociatedInfoLayout,mIncludeDoesWorkLayout,mIncludeEnterYourTestResultsLayout,mIncludeMainsLayout,
	mIncludeOrderItemsInstallLayout,mIncludePolarityLayout,mIncludeRecordOfInspectionLayout,mIncludeTestUnderTakenLayout,
	mIncludeWorkDetailLayout;
	
	static final int DATE_DIALOG_ID = 1;
	
	private  int year;
	private  int month;
	private  int day;
	
	DropDownAnimation mDropDownMenuAnimation;
	
	WorkDetailVoiceRecorder mWorkVoiceRecorder;
	RecordOfInspVoiceRecorder mRecordInspVoiceRecorder;
		
	Bitmap imageBitmap;
	
	PreviewImageDownloader mImageLoader;
	
	AdView adView;
	
// progress dialog shown while loading or sending data
	ProgressDialog progressDialog;
	
	long mTimeStamp;
	
	private static final int CAMERA_PIC_REQUEST = 1;  

	private static final int RESULT_LOAD_IMAGE = 2;
	
	String mDropDownMenuString = null;
	
	private static String USER_ID = null;
	/**
	 * Static, so the "1"/"0" flag set in getAllInflateViews is shared by every instance of this
	 * activity.
	 */
	private static String UPDATED = null;
	PassActivity mPassActivity = new PassActivity();
	FailActivity mFailActivity = new FailActivity();
	
	boolean isHighRiskDataSavedInLocal = false,isModifyDataSavedInLocal = false,
			isToolTestDataSavedInLocal = false,isAllDataSavedInLocal = false;
	
	/**
	 * These request codes differ from CAMERA_PIC_REQUEST (1) and RESULT_LOAD_IMAGE (2), so a
	 * result handler can tell each returning screen apart. DATE_DIALOG_ID is also 1, but dialog
	 * ids and request codes are never compared with each other.
	 */
	private static final int PASS_REQUEST_CODE = 3,FAIL_REQUEST_CODE = 4,
			                 RCDS_REQUEST_CODE = 5;
    
	/**
	 * Set to 1 once a pass or fail screen returns a result; nothing here resets it.
	 *
	 * Selects which string the Pass and Fail ticks consult: 0 means finalResult, 1 means
	 * mFinalResultString.
	 */
	int finalValue = 0;
	
	boolean isWorkAudioButtonsClick = false,isInspectorAudioButtonsClick = false,isClick;
	
	boolean isContinuity,isContinuityMEC,isEarthFault,isLowResis;
	
	/**
	 * Each flag must match the drawable on its box, because every handler decides what to do from
	 * the flags alone and never reads the drawable. A parent flag is true exactly when all of its
	 * children are true. The handlers keep this rule by ticking the parent when a child tap
	 * completes the set and unticking it when a child tap breaks the set.
	 */
	boolean isInstall = false;
	boolean isEntire = false;
	boolean isPartial = false;
	boolean isRevenueMeters = false;
	boolean isEarthingSystem = false;
	boolean isSystemMain = false;
	boolean isSystemOutbuilding = false;
	boolean isEarthingConductor = false;
	boolean isConductorInstallation = false;
	boolean isConductorOutBuild = false;
	boolean isAlteration = false;
	boolean isAltSupply = false;
	boolean isAltEntry = false;
	boolean isRelSwitch = false;
	boolean isRelTermination = false;
	boolean isRelLoad = false;
	boolean isMenLink = false;
	boolean isEarthElectrode = false;
	boolean isElectrodeInstallation = false;
	boolean isElectrodeAlteration = false;
	
	boolean isLiveTest = false;
	
	/**
	 * The response starts as a JSON object with "isempty" set to "yes". It stays that way until it
	 * is replaced by a server reply.
	 */
	String getisLocalTest = null,getisLocalCertification = null,response = "{\"isempty\":\"yes\"}\n";
	
	AudioLoader audioLoader;
	
	DisplayMetrics metrics;
	/**
	 * Screen width used to size dialogs to six sevenths of it. It must be set before any dialog
	 * opens.
	 */
	int width;
	/**
	 * These start as null and are filled only by getPreferences().
	 */
	String mInspectionString = null,mToolsTestedString = null,mCertificateTestedString = null ;
	
	Dialog mDialog;
	
	String mLocalToolTested = null,mLocalCertified = null;
	boolean isInspection = false;

	ResponseFromServer jSONParseFromServer = new ResponseFromServer();

	JSONObject jsonObject = new JSONObject();
	
	JSONArray jsonArray = new JSONArray();
	
	JSONObject jsObject = new JSONObject();
	
	String risk="",inspectorEmail = null,type = null,unqualifiedPerson = null,workDesc = null,lights= null,
		   sockets = null, ranges = null, waterHeaters = null, switchBoard= null, otherInformation = null,
		   workImage="", workAudio="", inspectorImage="", inspectorAudio ="",assImage1="",assImage2="",
		   assImage3="",assImage4="";
	
	/**
	 * These are the large and small placeholder drawables for image slots.
	 */
	int loader = R.drawable.image_placeholder,loader1 = R.drawable.image_placeholder_small;
	
	String continuityMainEarth = null,insulationLoop = null,polarity = null,bonding = null,loop = null,
		   noOfRCDs = null,enterMoreInfo = null,finalResult = "";
	
	String mInspectorEmailString = null,mRiskTextString = null,mTypeString = null,mUnqualifiedPersonString = null,
		   mWorkDetailDescString = null,mLightsString = null,mSocketsString = null,mRangesString = null,
		   mWaterHeaterString = null,mSwitchBoardString = null,mOtherInfoString = null;
	
	/**
	 * Each item keeps its answer twice, kept in step by the taps below: "yes" goes with true and
	 * "no" with false. Before any tap the string is "" and the flag is false. So an unanswered
	 * item and an item answered "no" both read false, and only the string tells them apart.
	 */
	String mMainsString = "",mMenString = "",mMesString = "",mElectricLineString = "",mSwitchString = "";
	
	boolean isMains = false,isMen = false,isMes = false,isElectricLine = false,isSwitch = false;
	
	/**
	 * Group summaries hold the labels of the ticked children joined with ",". Each is rebuilt from
	 * scratch on every tap and never appended to. Each starts as "", so a read before any tap sees
	 * an empty list.
	 */
	String mInstallatonsOfMainsString = "",mMainEarthingSysString = "",mMainEarthingConductorString = "",
		   mAlterationOfMainsString = "",mMenLinkString = "",mEarthElectrodeString = "",jobID = "";
	
	/**
	 * Holds "Pass", "Fail" or "" after a Pass or Fail tick, and is read again by the next tick
	 * when finalValue is 1.
	 */
	public String mFinalResultString = "";
	public String mJobIdString = "";
	public String mDateString = "";
	public String mAssociatedDocRefString = "";
	public String mWorkDesString = "";
	
	boolean isMetering = false,isMainsConnected = false;
	
	String mMeteringString = "",mMainsNetworkString = "",mValueString = "",mMethodUsedString = "",mLiveTestString = "",
		   mTestNameString = "",mResultValueString = "",mMec = "",mEarthFault = "",mContinuityMecString = "",
		   mEarthFaultString = "",mContinuityMainEarthString = "",mInsulationString = null,mPolarityString = "",
		   mBondingString = "",mLoopString = null,mNumberOfRcdsString = null,mEnterMoreString = null;
	
	boolean isPolarity = false,isBonding = false,isMainContinuityEarth = false;
	
	/**
	 * These counters start at zero for each new activity instance.
	 *
	 * Written to preferences as a decimal string under "rcd" when the RCD drawable is tapped. It
	 * stays 0, saved as "0", unless assigned elsewhere.
	 *
	 * rcdBack is passed to RCD testing as a string under "rcd".
	 */
	int rcdBack = 0,camera1 = 0,camera2 = 0,camera3 = 0,camera4 = 0,camera5 = 0,camera6 = 0;
	
	/**
	 * This JSON text has "isHighRiskInspector" set to "yes".
	 */
	String isHighRisk = "{\"isHighRiskInspector\":\"yes\"}";
	
	int work = 0,inspector = 0;
	
	protected static final String PHOTO_TAKEN = "photo_taken";
    
    boolean inspectionPhotoTaken;
    boolean workPhotoTaken;
    boolean AssInfo1PhotoTaken,AssInfo2PhotoTaken,AssInfo3PhotoTaken,AssInfo4PhotoTaken;
    
    boolean inspectionAudioRecorded;
    boolean workAudioRecorded;
    
    String workImagePath,InspectionImagePath,AssociatedInfoImage1Path,AssociatedInfoImage2Path,AssociatedInfoImage3Path,AssociatedInfoImage4Path;
	
	/**
	 * Month comes in zero based, so a choice of 2015, 0, 5 is shown as "5/1/2015 " with no leading
	 * zeros and a trailing space. Anything that parses this text must allow for that format.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener(){
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                int selectedMonth, int selectedDay) {
            
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
            
            //set selected date into date view
            
            mRecordInsDateTextView.setText(new StringBuilder()
            // Month is 0 based so add 1
            .append(day).append("/").append(month + 1).append("/")
            .append(year).append(" "));
        }
    };
    
	/**
	 * Must be assigned before getMains is called. inflate is the first call there, and a null
	 * inflater throws NullPointerException.
	 */
    LayoutInflater testInflater;
	
	View testView;
	
	/**
	 * Returns the path <Utils.img_path>/<imagename>.jpg, so "work" gives <img_path>/work.jpg. Only
	 * the folder is created here; the image file itself is not. The result is also kept in the
	 * static mFile.
	 */
	public File makefolderforimage(String imagename)
	{  
	 // Fall back to the cache directory when external storage is not mounted
	 if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
	 {
	  File cacheDir = getCacheDir();
	  // Utils.img_path is changed for the whole process, so every later call also writes to the
	  // cache directory, even after storage is mounted again.
	  Utils.img_path=""+cacheDir;
	 }
	 
	 File fimg = new File(Utils.img_path);
	 // mkdir makes only the last folder level and its result is ignored, so the path returned may
	 // point into a folder that does not exist.
	 if(!fimg.exists())
	  fimg.mkdir();
	 
	 // These are static fields, so they hold the folder and file from the most recent call across
	 // all instances of this activity.
	 mCachDirFile= fimg;
	 
	 mFile= new File(fimg.getAbsolutePath() + "/"
	   + imagename + ".jpg");
	
	 return mFile;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){

		// This locks the screen to portrait before the layout is inflated.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		super.onCreate(savedInstanceState);
		// The dashboard's static progress dialog is closed here once this screen is built. The
		// null check covers the case where no dialog was created.
		if(DashBoardActivity.sProgressDialog!=null)
		{
			DashBoardActivity.sProgressDialog.dismiss();	
		}
		setContentView(R.layout.test_results_activity);
		
		// mTimeStamp is milliseconds since the epoch. The zone set on the Calendar changes its
		// field values but not getTimeInMillis.
		TimeZone tz = TimeZone.getTimeZone("GMT+05:00");
		Calendar c = Calendar.getInstance();
		c.setTimeZone(tz);
		mTimeStamp = c.getTimeInMillis();  
		
		System.out.println("current time and date in millis : "+mTimeStamp);
				
		progressDialog = new ProgressDialog(this);
		
		// These preferences are read once per creation. USER_ID is static, so the last instance to
		// start sets it for all instances.
		USER_ID = ElectricalCoCNZPreference.getPreferences(this, "user_id");
		getisLocalTest = ElectricalCoCNZPreference.getPreferences(this,"is_local_toolstest");
		getisLocalCertification = ElectricalCoCNZPreference.getPreferences(this,"is_local_cert");

		audioLoader = new AudioLoader();
		
		adView = (AdView) findViewById(R.id.test_results_activity_adView);
		AdRequest request = new AdRequest();
		// Emulator requests are marked as test devices, so they receive test ads.
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(request);
		adView.setVisibility(View.VISIBLE);
		
		mParentLayout = (HideAdView) findViewById(R.id.test_results_parent_layout);
		
		mBoadyLayout = (RelativeLayout) findViewById(R.id.test_results_activity_body_layout); 
		
		mTestResultsBackButton = (Button) findViewById(R.id.test_results_activity_back_button);
		mTestResultsSaveButton = (Button) findViewById(R.id.test_result_activity_save_button);
		
		testInflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		testView = new View(TestResultsActivity.this);
		
		mDropDownMenuAnimation = new DropDownAnimation();
		mWorkVoiceRecorder = new WorkDetailVoiceRecorder();
		mRecordInspVoiceRecorder = new RecordOfInspVoiceRecorder();
		
		// cbFile wraps a File named by a single space. This keeps it non-null after onCreate,
		// before any photo is chosen.
		file=new File(" ");
		cbFile=new FileBody(file);
		
		// Each slot has a fixed file name under the Construction folder, so a new photo replaces
		// the previous one for that slot.
		workImagePath  = Environment.getExternalStorageDirectory()+"/Construction/"+"workImage.png";
		InspectionImagePath  = Environment.getExternalStorageDirectory()+"/Construction/"+"recordOfInspectionImage.png";
		AssociatedInfoImage1Path  = Environment.getExternalStorageDirectory()+"/Construction/"+"AssociatedInfoImage1.png";
		AssociatedInfoImage2Path  = Environment.getExternalStorageDirectory()+"/Construction/"+"AssociatedInfoImage2.png";
		AssociatedInfoImage3Path  = Environment.getExternalStorageDirectory()+"/Construction/"+"AssociatedInfoImage3.png";
		AssociatedInfoImage4Path  = Environment.getExternalStorageDirectory()+"/Construction/"+"AssociatedInfoImage4.png";
		
		isClick = true;
		
		getAllInflateViews();
		
		mTestResultsBackButton.setOnClickListener(this);
		mTestResultsSaveButton.setOnClickListener(this);
		
		// The screen width in pixels is kept in the width field.
		metrics = getResources().getDisplayMetrics();
	    width = metrics.widthPixels;
	    
	    final LinearLayout submitLayout = (LinearLayout)findViewById(R.id.submit_button_layout);
	    
	    // Hide the ad and the submit bar while the soft keyboard is shown
	    mParentLayout.setOnSoftKeyboardListener(new HideAdView.OnSoftKeyboardListener() {
            @Override
            public void onShown() {
            	// Visibility is changed only when it differs, which avoids needless layout passes.
            	// TextView.VISIBLE and GONE are the View constants inherited by TextView.
            	if(adView.getVisibility() == TextView.VISIBLE){
            		adView.setVisibility(TextView.GONE);
            	}
            	if(submitLayout.getVisibility() == TextView.VISIBLE){
            		submitLayout.setVisibility(TextView.GONE);
            	}
            	 
            }
            @Override
            public void onHidden() {
            	// When the keyboard hides, the ad and the submit bar are shown again, mirroring
            	// onShown.
            	if(adView.getVisibility()!= TextView.VISIBLE){
            		adView.setVisibility(TextView.VISIBLE);
            	}
            	if(submitLayout.getVisibility()!= TextView.VISIBLE){
            		submitLayout.setVisibility(TextView.VISIBLE);
            	}
            }
        });
		    
		    // Touches on the body layout are sent to this activity's onTouch.
		    mBoadyLayout.setOnTouchListener(this);
		    
	    String mPath = ElectricalCoCNZPreference.getPreferences(this, "server_path");
	    System.out.println("Server Path :::"+mPath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == CAMERA_PIC_REQUEST && resultCode == Activity.RESULT_OK) {
			try {

				// Reads the static camera target, so a null mFile ends in the catch below and no
				// slot is updated.
				String fileName = mFile.toString();
				
				System.out.println("file name"+ fileName);
				
				
// This technique determines the image size without loading the full image into memory
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;// Decode bounds
				
				BitmapFactory.decodeFile(fileName, o);
				
				int REQUIRED_SIZE=1024;// Halve the image until both sides are below this size
				int width_tmp=o.outWidth, 
				height_tmp=o.outHeight;
				int scale=1;
				// inSampleSize is a power of two. Example: 3264x2448 halves to 1632x1224, then
				// 816x612, giving scale 4.
				while(true){
				   if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE)
				       break;
				   width_tmp/=2;
				   height_tmp/=2;
				   scale *= 2;
				}
				
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				Bitmap bitmap = BitmapFactory.decodeFile(fileName, o2);
				// Forced to 150x150 whatever the aspect ratio. If decoding returned null this
				// throws, and setImage is skipped.
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
				System.out.println("bitmap : " + scaledBitmap);
				ImageUtils.getCameraPhotoOrientation(fileName,scaledBitmap);
				setImage(TAG, scaledBitmap,fileName);
				}
			catch (Exception e) {
				e.printStackTrace();
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			System.out.println("Picture was not taken");
		}

		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data) {
			try {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// Resolves the gallery Uri to a file path through the MediaStore DATA column,
				// since FileBody needs a File.
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				System.out.println("IMAAGE PATH::::::::" + picturePath );
				cursor.close();
// This technique determines the image size without loading the full image into memory
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;// Decode bounds
				
				BitmapFactory.decodeFile(picturePath, o);
				
				int REQUIRED_SIZE=1024;// Halve the image until both sides are below this size
				int width_tmp=o.outWidth, 
				height_tmp=o.outHeight;
				int scale=1;
				while(true){
				   if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE)
				       break;
				   width_tmp/=2;
				   height_tmp/=2;
				   scale *= 2;
				}
				
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				
				Bitmap bitmap = BitmapFactory.decodeFile(picturePath, o2);
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
				
				setImage(TAG, scaledBitmap,picturePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			System.out.println("Picture was not taken");
		}

		if (requestCode == PASS_REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
			isInspection = data.getBooleanExtra("isPass", false);
			System.out.println("isPass in onActivityResult" + isInspection);
			finalValue = 1;
			// A false isPass does not clear a saved result: a stored "Fail" is shown again,
			// anything else clears the pass highlight. The "result" preference is written only on
			// a pass.
			if (isInspection) {
				mFinalResultString = "Pass";
				System.out.println(mFinalResultString);
				ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this, "result", mFinalResultString);
				mPassLayout.setBackgroundResource(R.drawable.pass_layout);

			} else {
				String isColor = ElectricalCoCNZPreference.getPreferences(TestResultsActivity.this, "result");
				if (isColor.equals("Fail")) {
					isInspection = true;
					mFinalResultString = "Fail";
					mFailLayout.setBackgroundResource(R.drawable.fail_layout);
					mPassLayout.setBackgroundColor(Color.WHITE);
				} else {
					mFinalResultString = "";
					mPassLayout.setBackgroundColor(Color.WHITE);
				}

			}

		}
		// Mirror of PASS_REQUEST_CODE for the fail screen; a stored "Pass" is restored when isFail is
		// false.
		if (requestCode == FAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
			isInspection = data.getBooleanExtra("isFail", false);
			finalValue = 1;
			if (isInspection) {
				mFinalResultString = "Fail";
				System.out.println("Einal result:::::::" + mFinalResultString);
				ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this, "result", mFinalResultString);
				mFailLayout.setBackgroundResource(R.drawable.fail_layout);
				mPassLayout.setBackgroundColor(Color.WHITE);
			} else {
				String isColor = ElectricalCoCNZPreference.getPreferences(TestResultsActivity.this, "result");
				if (isColor.equals("Pass")) {
					isInspection = true;
					mFinalResultString = "Pass";
					mPassLayout.setBackgroundResource(R.drawable.pass_layout);
					mFailLayout.setBackgroundColor(Color.WHITE);
				} else {
					mFinalResultString = "";
					mFailLayout.setBackgroundColor(Color.WHITE);
				}

			}
			System.out.println("isFail in onActivityResult" + isInspection);
		}
		if (requestCode == RCDS_REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
			mNumberOfRcdsString = data.getStringExtra("RCD_SIZE");
			// Defaults to 0 when the "back" extra is absent.
			rcdBack=data.getIntExtra("back",0);
			System.out.println("RCD Size  " + mNumberOfRcdsString);
			// The request code is used as the log priority, so 5 logs at Log.WARN.
			Log.println(requestCode, "NO OF RCDs", "RESULT_OK");
			mNumberofRcdsText.setText(mNumberOfRcdsString);

		} else if (resultCode == Activity.RESULT_CANCELED) {
			Log.println(requestCode, "NO OF RCDs", "RESULT_CANCELED");
		}
	}

	/**
	 * tag only goes to getCameraImages; the slot is picked by the TAG field. Any TAG
	 * outside 1 to 6 updates only imageBitmap.
	 */
	public void setImage(int tag,Bitmap image,String filepath){
		ImageUtils imageUtil=new ImageUtils();
		imageBitmap = imageUtil.getCameraImages(TestResultsActivity.this, image, tag, filepath);
		
		if(TAG==1){
			workPhotoTaken=true;
		  file = new File(filepath);
		  cbFile = new FileBody(file, "workImage/*");
		   mWorkDetailImageView.setImageBitmap(null);
		   mWorkDetailImageView.setImageBitmap(imageBitmap);		 
		 }else if(TAG==2){
				inspectionPhotoTaken=true;
			  file1 = new File(filepath);
			  cbFile1 = new FileBody(file1, "inspectionImage/*");
			  mRecoInsImageView.setImageBitmap(null);
			  mRecoInsImageView.setImageBitmap(imageBitmap);
			 }else if(TAG==3){
				 AssInfo1PhotoTaken=true;
			  file2 = new File(filepath);
			  cbFile2 = new FileBody(file2, "AssociatedInfoImage1/*");
			  mAssociatedInfoImageView1.setImageBitmap(null);
			  mAssociatedInfoImageView1.setImageBitmap(imageBitmap);
			 }else if(TAG==4){
				 AssInfo2PhotoTaken=true;
			  file3 = new File(filepath);
			  cbFile3 = new FileBody(file3, "AssociatedInfoImage2/*");
			  mAssociatedInfoImageView2.setImageBitmap(null);
			  mAssociatedInfoImageView2.setImageBitmap(imageBitmap);
			 }else if(TAG==5){
				AssInfo3PhotoTaken=true;
			  file4 = new File(filepath);
			  cbFile4 = new FileBody(file4, "AssociatedInfoImage3/*");
			  mAssociatedInfoImageView3.setImageBitmap(null);
			  mAssociatedInfoImageView3.setImageBitmap(imageBitmap);
			 }else if(TAG==6){
				 AssInfo4PhotoTaken=true;
			  file5 = new File(filepath);
			  cbFile5 = new FileBody(file5, "AssociatedInfoImage4/*");
			  mAssociatedInfoImageView4.setImageBitmap(null);
			  mAssociatedInfoImageView4.setImageBitmap(imageBitmap);
			 }
	}

	/**
	 * Reads the path field for the current TAG, so that path must be set first. The File and
	 * FileBody are created even when decoding fails, so the slot is marked taken and its upload
	 * body set either way.
	 */
	public void onPhotoTaken(){ 
		try{
		
			BitmapFactory.Options options=new BitmapFactory.Options();
			// Decodes at a quarter of each side, a sixteenth of the pixels: 4000x3000 becomes
			// 1000x750.
			options.inSampleSize = 4;
			if(TAG==1){
				
				workPhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(workImagePath, options);
				mWorkDetailImageView.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}
					
				 file = new File(workImagePath);
				 cbFile = new FileBody(file, "workImage/*");
			}else if(TAG==2){
				inspectionPhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(InspectionImagePath, options);
				mRecoInsImageView.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				 
				 file1 = new File(InspectionImagePath);
				 cbFile1 = new FileBody(file1, "inspectionImage/*");
			}else if(TAG==3){
				AssInfo1PhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(AssociatedInfoImage1Path, options);
				mAssociatedInfoImageView1.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				file2 = new File(AssociatedInfoImage1Path);
				cbFile2 = new FileBody(file2, "associatedInfoImage1/*");
			}else if(TAG==4){
				AssInfo2PhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(AssociatedInfoImage2Path, options);
				mAssociatedInfoImageView2.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				file3 = new File(AssociatedInfoImage2Path);
				cbFile3 = new FileBody(file3, "associatedInfoImage2/*");
			}else if(TAG==5){
				AssInfo3PhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(AssociatedInfoImage3Path, options);
				mAssociatedInfoImageView3.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				file4 = new File(AssociatedInfoImage3Path);
				cbFile4 = new FileBody(file4, "associatedInfoImage3/*");
			}else if(TAG==6){
				AssInfo4PhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(AssociatedInfoImage4Path, options);
				mAssociatedInfoImageView4.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				file5 = new File(AssociatedInfoImage4Path);
				cbFile5 = new FileBody(file5, "associatedInfoImage4/*");
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}	
		}

	/**
	 * Points to fixed file names under the external "Construction" folder and does not check they
	 * exist. Only TAG 1 and 2 have audio; other values change nothing.
	 */
	public void audioRecorded(){
		String mPath = Environment.getExternalStorageDirectory().getPath()+ "/Construction/";
		if(TAG==1){			
			workAudioRecorded=true;
			audioFile1 = new File(mPath,"WorkDetailAudio.mp3");
			audioCbFile1 = new FileBody(audioFile1, "workAudio/*");			
		}else if(TAG==2){
			inspectionAudioRecorded=true;
			audioFile2 = new File(mPath,"RecordOfInspectionAudio.mp3");
			audioCbFile2 = new FileBody(audioFile2, "inspectionAudio/*");
		}			
	}

/**
 * Binds the work-detail views by id from the activity's content view, then shows that panel.
 * testInflater must be set before this call, and every id must exist in the current layout. A
 * missing view throws a NullPointerException when its listener is attached.
 */
public void getWorkDetails()
	{
		testView = testInflater.inflate(getResources().getLayout(R.layout.work_detail_entry_activity), null);
		
		mWorkParentLayout	 = (RelativeLayout) findViewById(R.id.work_detail_parent_layout);
		
		mRiskRelativeLayout = (RelativeLayout) findViewById(R.id.risk_button_layout);
		mTypeRelativeLayout = (RelativeLayout) findViewById(R.id.type_button_layout);
		mUnqualifiedPersonRelativeLayout = (RelativeLayout)  findViewById(R.id.unqualified_person_button_layout);
		mWorkOverLayLinearLayout 		= (LinearLayout) findViewById(R.id.work_detail_overlay_layout);
		mIncludeWorkDetailLayout 		= (LinearLayout) findViewById(R.id.include_work_detail_entry_layout);
			
		mRiskLinearLayout 				= (LinearLayout) findViewById(R.id.work_risk_dropdown_foldout_menu);
		mTypeLinearLayout 				= (LinearLayout) findViewById(R.id.work_type_dropdown_foldout_menu);
		mUnqualifiedLinearLayout 		= (LinearLayout) findViewById(R.id.work_unqualified_dropdown_foldout_menu);
		
		mHighTextView 			= (TextView) findViewById(R.id.high_dropdown_tv);
		mGeneralTextView 		= (TextView) findViewById(R.id.general_dropdown_tv);
		mLowTextView  			= (TextView) findViewById(R.id.low_dropdown_tv);
		mNewTextView 			= (TextView) findViewById(R.id.new_dropdown_tv);
		mAlterationTextView 	= (TextView) findViewById(R.id.alteration_dropdown_tv);
		mAdditionTextView 		= (TextView) findViewById(R.id.addition_dropdown_tv);
		mYesTextView			= (TextView) findViewById(R.id.yes_dropdown_tv);
		mNoTextView  			= (TextView) findViewById(R.id.no_dropdown_tv);
		
		mRiskTitileTextView 		= (TextView) findViewById(R.id.risk_titile_textView);
		mTypeTitileTextView  		= (TextView) findViewById(R.id.type_titile_textView);
		mUnquTitileTextView  		= (TextView) findViewById(R.id.unqualified_person_titile_textView);
		
		mRiskTextView        		= (TextView) findViewById(R.id.risk_menu_item_textview);
		mTypeTextView        		= (TextView) findViewById(R.id.type_menu_item_textview);
		mUnqualifiedTextView 		= (TextView) findViewById(R.id.unqualified_person_menu_item_textview);
		
		mRiskDropDownMenuButton 		= (ImageButton) findViewById(R.id.risk_menu_button);
		mTypeDropDownMenuButton         = (ImageButton) findViewById(R.id.type_menu_button);
		mUnqualifiedDropDownMenuButton  = (ImageButton) findViewById(R.id.unqualified_person_menu_button);
		
		mWorkAudioRecordButton			= (Button) findViewById(R.id.work_audio_record_button);
		mWorkAudioStopButton			= (Button) findViewById(R.id.work_audio_stop_button);
		mWorkAudioPlayButton			= (Button) findViewById(R.id.work_audio_play_button);
		
		mWorkDetailImageView			= (ImageView) findViewById(R.id.work_attach_photo_camera_ImageView);
		mWorkDetailDescriptionEditText = (EditText) findViewById(R.id.work_description_of_work_done_editText);
		mWorkDetailDescriptionEditText.setOnTouchListener(this);
		
		mIncludeWorkDetailLayout.setVisibility(View.VISIBLE);
		mIncludeWorkDetailLayout.setOnTouchListener(this);
		
	
		mRiskRelativeLayout.setOnClickListener(this);
		mTypeRelativeLayout.setOnClickListener(this);
		mUnqualifiedPersonRelativeLayout.setOnClickListener(this);
		mRiskDropDownMenuButton.setOnClickListener(this);
		mTypeDropDownMenuButton.setOnClickListener(this);
		mUnqualifiedDropDownMenuButton.setOnClickListener(this);
		mWorkAudioRecordButton.setOnClickListener(this);
		mWorkAudioStopButton.setOnClickListener(this);
		mWorkAudioPlayButton.setOnClickListener(this);	
		mWorkDetailImageView.setOnClickListener(this);
		mHighTextView.setOnClickListener(this);
		mGeneralTextView.setOnClickListener(this);
		mLowTextView.setOnClickListener(this);
		mNewTextView.setOnClickListener(this);
		mAlterationTextView.setOnClickListener(this);
		mAdditionTextView.setOnClickListener(this);
		mYesTextView.setOnClickListener(this);
		mNoTextView.setOnClickListener(this);
		mWorkParentLayout.setOnTouchListener(this);
		// TextWatcher callbacks do not say which field changed. This watcher is shared with the
		// order-item fields, so any handling must work out the source some other way.
		mWorkDetailDescriptionEditText.addTextChangedListener(this);
	}

	/**
	 * Binds the order-items install views from the activity's content view and shows that panel.
	 * As with getWorkDetails, each id must be present or listener setup fails.
	 */
	public void getOrderItemsInstall()													
	{
		testView = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.order_items_install_activity, null);
		
		mIncludeOrderItemsInstallLayout 	 =	(LinearLayout)findViewById(R.id.include_order_items_install_activity_layout);
		mOrderItemsOverLayLinearLayout = (LinearLayout) findViewById(R.id.order_items_overlay_layout);
		mLightsEditText	=	(EditText)findViewById(R.id.order_items_layout_lights_editText);
		mSocketsEditText	=	(EditText)findViewById(R.id.order_items_layout_sockets_editText);
		mRangesEditText	=	(EditText)findViewById(R.id.order_items_layout_ranges_editText);
		mWaterHeaterEditText	=	(EditText)findViewById(R.id.order_items_layout_water_heaters_editText);
		mSwitchBoardEditText	=	(EditText)findViewById(R.id.order_items_layout_switch_board_editText);
		mOtherInformationEditText	=	(EditText)findViewById(R.id.order_items_layout_other_information_editText);
		mNumberOfRCDsButton	=	(TextView)findViewById(R.id.no_of_rcds_button);
		
		mLightsTitleTextView = (TextView)findViewById(R.id.lights_tv);
		mSocketsTitleTextView = (TextView)findViewById(R.id.sockets_tv);
		mRangesTitleTextView = (TextView)findViewById(R.id.ranges_tv);
		mWaterHeatersTitleTextView = (TextView)findViewById(R.id.water_heaters_tv);
		mSwitchTitleTextView = (TextView)findViewById(R.id.switch_board_tv);
		mNoRcdsTitleTextView = (TextView)findViewById(R.id.no_of_rcds_tv);
		mNumberofRcdsText	=	(TextView)findViewById(R.id.no_of_rcds_editText);
		
		mIncludeOrderItemsInstallLayout.setVisibility(View.VISIBLE);
		mIncludeOrderItemsInstallLayout.setOnTouchListener(this);
		mOtherInformationEditText.setOnTouchListener(this);
		mLightsEditText.addTextChangedListener(this);
		mSocketsEditText.addTextChangedListener(this);
		mRangesEditText.addTextChangedListener(this);
		mWaterHeaterEditText.addTextChangedListener(this);
		mSwitchBoardEditText.addTextChangedListener(this);
		// Only the switch board field reports editor actions to this activity.
		mSwitchBoardEditText.setOnEditorActionListener(this);
		mNumberofRcdsText.setOnClickListener(this);
		// Tapping the left drawable stores the RCD values and opens RCD testing
		mNumberOfRCDsButton.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mNumberOfRCDsButton,100) {

			@Override
			public boolean onDrawableClick() {
				// Both flags are needed, because setFocusable alone does not let the field take
				// focus from a touch.
				mOtherInformationEditText.setFocusable(true);
				mOtherInformationEditText.setFocusableInTouchMode(true);
				
				// Saved as the raw field text, so an empty field is stored as an empty string, not
				// as 0.
				String  rcdCount = mNumberofRcdsText.getText().toString();
				String  rcdBackCount = Integer.toString(rcdBack);
   			   	// Both values are written before the RCD screen is started.
   			   	ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this, "rcd_size",rcdCount);
   			   	ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this, "rcd",rcdBackCount);
				// A failure to hide the keyboard is ignored so the RCD screen still opens.
				try
				  {
					  Utils.hideSoftKeyboard(TestResultsActivity.this);
				  }
				  catch (Exception n){
					  
				  }
				
				Intent rcdIntent = new Intent(TestResultsActivity.this,RCDTestingActivity.class);
				// The result comes back to onActivityResult with RCDS_REQUEST_CODE. Any other screen
				// started for a result from here needs a different code to be told apart.
				startActivityForResult(rcdIntent,RCDS_REQUEST_CODE);
				return false;
				
				
			}
			
		});
	}

	/**
	 * Wires the does-work panel: looks up its views, hides the panel and its overlay, and attaches
	 * a tap handler to each yes/no box. The content view holding these ids must already be set, or
	 * the lookups return null and the setVisibility calls throw. testInflater must also be set
	 * before this call. Calling it again replaces the listeners rather than stacking them, because
	 * setOnTouchListener keeps only one listener per view.
	 */
	public void getDoesWorkInclude() {
        //Inflating the does-work content layout
        testView = testInflater.inflate(getResources().getLayout(R.layout.does_work_include_content_layout), null);

        mIncludeDoesWorkLayout = (LinearLayout) findViewById(R.id.include_does_work_include_content_layout);
        mDoesWorkOverLayLinearLayout = (LinearLayout) findViewById(R.id.does_work_overlay_layout);

        mDoesWorkMainsYesTextView = (TextView) findViewById(R.id.mains_yes_tv);
        mDoesWorkMainsNoTextView = (TextView) findViewById(R.id.mains_no_tv);
        mDoesWorkMenYesTextView = (TextView) findViewById(R.id.men_yes_tv);
        mDoesWorkMenNoTextView = (TextView) findViewById(R.id.men_no_tv);
        mDoesWorkMesYesTextView = (TextView) findViewById(R.id.mes_yes_tv);
        mDoesWorkMesNoTextView = (TextView) findViewById(R.id.mes_no_tv);
        mDoesWorkElectricalLineYesTextView = (TextView) findViewById(R.id.electrical_line_yes_tv);
        mDoesWorkElectricalLineNoTextView = (TextView) findViewById(R.id.electrical_line_no_tv);
        mDoesWorkSwitchboardYesTextView = (TextView) findViewById(R.id.switch_board_yes_tv);
        mDoesWorkSwitchboardNoTextView = (TextView) findViewById(R.id.switch_board_no_tv);

        mMainsTitleTextView = (TextView) findViewById(R.id.mains_tv);
        mMenTitleTextView = (TextView) findViewById(R.id.men_tv);
        mMesTitleTextView = (TextView) findViewById(R.id.mes_tv);
        mEcLineTitleTextView = (TextView) findViewById(R.id.electrical_line_tv);
        mSwitchBoardTitleTextView = (TextView) findViewById(R.id.switch_product_tv);

        // The panel and its overlay start hidden, so they stay out of view until something else
        // shows them.
        mIncludeDoesWorkLayout.setVisibility(View.GONE);
        mDoesWorkOverLayLinearLayout.setVisibility(View.GONE);

        // Touches on the include layout go to this activity's onTouch, not to the box handlers.
        mIncludeDoesWorkLayout.setOnTouchListener(this);



        // Each of the ten handlers below follows the same order. It hides the keyboard, records
        // the answer in both fields, then swaps the drawables so the tapped box shows
        // tick_box_select and its partner shows tick_box. A pair never shows both boxes selected,
        // and tapping the same box twice leaves the state unchanged.
        mDoesWorkMainsYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMainsYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                // A failure to hide the keyboard is ignored, so the answer is still recorded and
                // the boxes still redrawn.
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMainsString = "yes";
                isMains = true;
                mDoesWorkMainsYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMainsNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                // Returning true reports the tap as handled by this callback.
                return true;
            }
        });

        mDoesWorkMainsNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMainsNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMainsString = "no";
                // Choosing "no" clears the flag, so a "yes" followed by a "no" leaves isMains
                // false and mMainsString "no".
                isMains = false;
                mDoesWorkMainsNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMainsYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkMenYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMenYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMenString = "yes";
                isMen = true;
                mDoesWorkMenYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMenNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkMenNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMenNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMenString = "no";
                isMen = false;
                mDoesWorkMenNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMenYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkMesYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMesYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMesString = "yes";
                isMes = true;
                mDoesWorkMesYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMesNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkMesNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMesNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMesString = "no";
                isMes = false;
                mDoesWorkMesNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMesYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkElectricalLineYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkElectricalLineYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mElectricLineString = "yes";
                isElectricLine = true;
                mDoesWorkElectricalLineYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkElectricalLineNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkElectricalLineNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkElectricalLineNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mElectricLineString = "no";
                isElectricLine = false;
                mDoesWorkElectricalLineNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkElectricalLineYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkSwitchboardYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkSwitchboardYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mSwitchString = "yes";
                isSwitch = true;
                mDoesWorkSwitchboardYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkSwitchboardNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkSwitchboardNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkSwitchboardNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mSwitchString = "no";
                isSwitch = false;
                mDoesWorkSwitchboardNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkSwitchboardYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });
	}

	/**
	 * Looks up the mains views and shows the inspector email when mInspector equals Utils.YES. It
	 * then attaches a tap handler to every tick box. Each handler flips its own flag and drawable,
	 * ticks or unticks the group parent or children where needed, and rebuilds the group summary
	 * from the flags.
	 */
	public void getMains() {
		// Mains
		testView = testInflater.inflate(
				getResources().getLayout(R.layout.mains_activity), null);
		// These lookups search the activity's content view, not testView. setContentView must
		// already have been called with a layout holding these ids. A missing id makes
		// findViewById return null, and the first call on that field then throws.
		mIncludeMainsLayout = (LinearLayout) findViewById(R.id.include_mains_activity_layout);
		mMainsOverLayLinearLayout = (LinearLayout) findViewById(R.id.mains_overlay_layout);
		mMainsOverLayLinearLayout2 = (LinearLayout) findViewById(R.id.mains_overlay_layout2);
		mInstallationsOfMainsTextView = (TextView) findViewById(R.id.mains_instalation_of_mains_tv);
		mEntireTextView = (TextView) findViewById(R.id.mains_entire_tv);
		mPartialTextView = (TextView) findViewById(R.id.mains_partial_tv);
		mRevenueMetersTextView = (TextView) findViewById(R.id.mains_revenue_meters_tv);
		mMainEarthingSystemTextView = (TextView) findViewById(R.id.mains_earthing_system_tv);
		mSystemMainSwitchboardTextView = (TextView) findViewById(R.id.mains_switch_board_tv);
		mSystemOutbuildingTextView = (TextView) findViewById(R.id.mains_out_building_tv);
		mMainEarthingConductorTextView = (TextView) findViewById(R.id.mains_earthing_conductor_tv);
		mConductorInstallation = (TextView) findViewById(R.id.mains_cinductor_installation_tv);
		mConductorOutbuildingTextView = (TextView) findViewById(R.id.mains_conductor_out_building_tv);
		mAlterationMainsTextView = (TextView) findViewById(R.id.mains_alteration_of_mains_tv);
		mAlterationSupply = (TextView) findViewById(R.id.mains_alteration_supply_tv);
		mAlterationEntry = (TextView) findViewById(R.id.mains_alteration_entry_tv);
		mRelocationSwitch = (TextView) findViewById(R.id.mains_relocation_switch_tv);
		mRelocationTermination = (TextView) findViewById(R.id.mains_relocation_termination_tv);
		mRelocationmetering = (TextView) findViewById(R.id.mains_relocation_metering_tv);

		mMenLinkTextView = (TextView) findViewById(R.id.mains_men_link_tv);
		mEarthElectrodeTextView = (TextView) findViewById(R.id.mains_earth_electrod_tv);
		mElectrodeInstallationTextView = (TextView) findViewById(R.id.mains_earth_electrod_installation_tv);
		mElectrodeAlterationTextView = (TextView) findViewById(R.id.mains_earth_electrod_alteration_tv);
		// The email field is looked up on every call but is only filled when the inspector check
		// below passes.
		mInspectorEmailEditText = (EditText) findViewById(R.id.inspector_email_editText);

		// Editor actions on the email field are delivered to this activity's onEditorAction.
		mInspectorEmailEditText.setOnEditorActionListener(this);
		// The included mains layout starts hidden, and nothing in this method shows it again.
		mIncludeMainsLayout.setVisibility(View.GONE);

		// Touches on the mains layout are delivered to this activity's onTouch.
		mIncludeMainsLayout.setOnTouchListener(this);

		System.out.println("Email :::" + mEmail);
		// If mInspector is null, equals throws NullPointerException and the catch below swallows
		// it. The email field then keeps the colour, visibility and text the layout gave it.
		try {
			if (mInspector.equals(Utils.YES)) {
				// parseColor takes the "#RRGGBB" form. A malformed string throws
				// IllegalArgumentException, which the same catch absorbs.
				mInspectorEmailEditText.setTextColor(Color
						.parseColor("#06506D"));
				mInspectorEmailEditText.setVisibility(View.VISIBLE);
				mInspectorEmailEditText.setText(mEmail);
				System.out.println("Inspector email text :"
						+ mInspectorEmailEditText.getText().toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// install

		mInstallationsOfMainsTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mInstallationsOfMainsTextView, 50) {
					// Parent box of the installation group. One tap ticks or unticks all four
					// boxes together and sets the summary to all three child labels or to "".
					@Override
					public boolean onDrawableClick() {

						// The keyboard is hidden before the tick changes. Any exception from
						// hideSoftKeyboard is ignored so the toggle below still runs; every
						// handler in this screen does the same.
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isInstall) {

							// The labels are read fresh from the views on each tap, so the summary
							// follows whatever text the layout gives them.
							String s1 = mEntireTextView.getText().toString();
							String s2 = mPartialTextView.getText().toString();
							String s3 = mRevenueMetersTextView.getText()
									.toString();
							// The order is always Entire, Partial, Revenue meters. With labels A,
							// B and C the summary is "A,B,C". A label that itself holds a comma
							// cannot be told apart from two labels.
							mInstallatonsOfMainsString = s1 + "," + s2 + ","
									+ s3;
							System.out.println("All Mains selected...:"
									+ mInstallatonsOfMainsString);
							// Only the left drawable is set. The 0 for the other three sides
							// leaves them empty. All four boxes change so their icons match the
							// four flags set below.
							mInstallationsOfMainsTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mEntireTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mPartialTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mRevenueMetersTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							// All four flags are set together so that later child taps find the
							// group complete.
							isInstall = true;
							isEntire = true;
							isPartial = true;
							isRevenueMeters = true;
						} else {
							// Clearing the parent clears every child, so no child label is left in
							// the summary.
							mInstallatonsOfMainsString = "";
							System.out.println("All Mains unselected...:"
									+ mInstallatonsOfMainsString);
							mInstallationsOfMainsTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mEntireTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mPartialTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mRevenueMetersTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							isInstall = false;
							isEntire = false;
							isPartial = false;
							isRevenueMeters = false;
						}
						return true;
					}
				});

		// Entire child. Ticking it builds the summary from the siblings already ticked, and ticks
		// the parent when Entire is the last one missing.
		mEntireTextView.setOnTouchListener(new LeftDrawableClickListener(
				mEntireTextView, 50) {
			@Override
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				// Branches run from most siblings ticked to fewest, and the first match wins. The
				// three-box test must come before the two-box tests, or it would never be reached.
				if (!isEntire) {
					// Partial and Revenue meters are already ticked, so Entire completes the set
					// and the parent box and isInstall are ticked too.
					if (!isInstall && isPartial && isRevenueMeters) {
						String s1 = mEntireTextView.getText().toString();
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2 + "," + s3;
						System.out.println("All Mains selected   "
								+ mInstallatonsOfMainsString);
						mInstallationsOfMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						isInstall = true;
					}

					else if (!isInstall && isPartial) {
						// Only Partial is ticked besides Entire. The parent stays unticked and the
						// summary is Entire then Partial.
						String s1 = mEntireTextView.getText().toString();
						String s2 = mPartialTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2;
						System.out.println("Entire and Partial selected   "
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}
					else if (!isInstall && isRevenueMeters) {
						// Only Revenue meters is ticked besides Entire. The summary is Entire then
						// Revenue meters, and the parent is unchanged.
						String s1 = mEntireTextView.getText().toString();
						String s2 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2;
						System.out.println("Entire and Revenu meter selected  "
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else {
						// No sibling is ticked, so the summary is Entire's label alone.
						mInstallatonsOfMainsString = mEntireTextView.getText()
								.toString();
						System.out.println("Entire selected"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}

					// Set after the branches so that their tests still see Entire as unticked.
					isEntire = true;
				} else {
					// All three were ticked, so the parent is unticked as well. The summary keeps
					// Partial and Revenue meters in that order.
					if (isInstall && isPartial && isRevenueMeters) {
						mInstallationsOfMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s2 + "," + s3;
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);

						mEntireTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
						isInstall = false;
					}
					else if (isPartial && isRevenueMeters) {
						// Partial and Revenue meters remain. The parent was not ticked, so only
						// Entire's box changes.
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s2 + "," + s3;
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					}

					else if (isPartial) {
						// Only Partial stays ticked once Entire is cleared.
						mInstallatonsOfMainsString = mPartialTextView.getText()
								.toString();
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRevenueMeters) {
						mInstallatonsOfMainsString = mRevenueMetersTextView
								.getText().toString();
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else {
						// Nothing is left ticked, so the summary goes back to "".
						mInstallatonsOfMainsString = "";
						System.out.println("Entire unsellected.... :"
								+ mInstallatonsOfMainsString);
						mEntireTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					}

					// Cleared last for the same reason isEntire is set last above.
					isEntire = false;
				}
				return true;
			}
		});

		// Partial child. It follows the same scheme as Entire, with Partial as the tapped box.
		mPartialTextView.setOnTouchListener(new LeftDrawableClickListener(
				mPartialTextView, 50) {
			@Override
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				if (!isPartial) {

					// Entire and Revenue meters are already ticked, so this tap completes the set
					// and ticks the parent.
					if (!isInstall && isEntire && isRevenueMeters) {
						String s1 = mEntireTextView.getText().toString();
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2 + "," + s3;
						System.out.println("All Mains Selected...:"
								+ mInstallatonsOfMainsString);
						mInstallationsOfMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						isInstall = true;
					}

					else if (!isInstall && isEntire) {
						// Entire is ticked but Revenue meters is not. The summary is Entire then
						// Partial, and the parent stays unticked.
						String s1 = mEntireTextView.getText().toString();
						String s2 = mPartialTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s2;
						System.out.println("Entire and Partial Selected...:"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}

					else if (!isInstall && isRevenueMeters) {
						// Revenue meters is ticked but Entire is not. The summary is Partial then
						// Revenue meters.
						String s2 = mPartialTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s2 + "," + s3;
						System.out.println("Partial and Revenumeter Selected...:"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}

					else {
						// No sibling is ticked, so the summary is Partial's label alone.
						String partialSelect = mPartialTextView.getText()
								.toString();
						mInstallatonsOfMainsString = partialSelect;
						System.out.println("Partial selected...:"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						System.out.println("TextView 2  " + isPartial);
					}

					isPartial = true;

				} else {
					// This tap breaks a full set. The parent box and isInstall are cleared
					// together, and the summary keeps Entire then Revenue meters.
					if (isInstall && isEntire && isRevenueMeters) {
						mInstallationsOfMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						String s1 = mEntireTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s3;
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						isInstall = false;
					} else if (isEntire && isRevenueMeters) {
						String s1 = mEntireTextView.getText().toString();
						String s3 = mRevenueMetersTextView.getText().toString();
						mInstallatonsOfMainsString = s1 + "," + s3;
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else if (isEntire) {
						mInstallatonsOfMainsString = mEntireTextView.getText()
								.toString();
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else if (isRevenueMeters) {
						mInstallatonsOfMainsString = mRevenueMetersTextView
								.getText().toString();
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else {
						// Nothing is left ticked, so the summary is "".
						mInstallatonsOfMainsString = "";
						System.out.println("Partial un-sellected.... :"
								+ mInstallatonsOfMainsString);
						mPartialTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					}
					isPartial = false;

				}
				return true;

			}
		});

		// Revenue meters child. It follows the same scheme as Entire and Partial.
		mRevenueMetersTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mRevenueMetersTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isRevenueMeters) {
							// Entire and Partial are already ticked, so the parent is ticked as
							// well.
							if (!isInstall && isEntire && isPartial) {

								String s1 = mEntireTextView.getText()
										.toString();
								String s2 = mPartialTextView.getText()
										.toString();
								String s3 = mRevenueMetersTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s1 + "," + s2 + ","
										+ s3;
								System.out.println("All Mains Selected...:"
										+ mInstallatonsOfMainsString);
								mInstallationsOfMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isInstall = true;
							} else if (!isInstall && isEntire) {
								// Entire is ticked but Partial is not. The summary is Entire then
								// Revenue meters.
								String s1 = mEntireTextView.getText()
										.toString();
								String s3 = mRevenueMetersTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s1 + "," + s3;
								System.out
										.println("Entire and Revenu Meter Selected...:"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							} else if (!isInstall && isPartial) {
								String s2 = mPartialTextView.getText()
										.toString();
								String s3 = mRevenueMetersTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s2 + "," + s3;
								System.out
										.println("Partial and Revenu Meter Selected...:"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							} else {
								// No sibling is ticked, so the summary is this label alone.
								String revenueSelect = mRevenueMetersTextView
										.getText().toString();
								mInstallatonsOfMainsString = revenueSelect;
								System.out.println("Revenumeter Selected...:"
										+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								System.out.println("TextView 2  " + isPartial);
							}

							isRevenueMeters = true;

						} else {
							// The full set is broken. The parent is unticked and the summary
							// becomes Entire then Partial.
							if (isInstall && isEntire && isPartial) {
								String s1 = mEntireTextView.getText()
										.toString();
								String s2 = mPartialTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s1 + "," + s2;
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mInstallationsOfMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isInstall = false;
							} else if (isEntire && isPartial) {
								String s1 = mEntireTextView.getText()
										.toString();
								String s2 = mPartialTextView.getText()
										.toString();
								mInstallatonsOfMainsString = s1 + "," + s2;
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isEntire) {
								mInstallatonsOfMainsString = mEntireTextView
										.getText().toString();
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isPartial) {
								mInstallatonsOfMainsString = mPartialTextView
										.getText().toString();
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								// Nothing is left ticked, so the summary is "".
								mInstallatonsOfMainsString = "";
								System.out
										.println("Revenu Meter un-sellected.... :"
												+ mInstallatonsOfMainsString);
								mRevenueMetersTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isRevenueMeters = false;
						}
						return true;
					}
				});

		// === Earthing system ===

		mMainEarthingSystemTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mMainEarthingSystemTextView, 50) {
					// Earthing system parent. It ticks or unticks the main switchboard and
					// outbuilding boxes with it. The summary is both labels with main switchboard
					// first, or "".
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isEarthingSystem) {
							// The summary is rebuilt from both labels rather than added to.
							// Tapping the parent after one child was already ticked gives the same
							// result as tapping it with none ticked.
							String s1 = mSystemMainSwitchboardTextView.getText().toString();
							String s2 = mSystemOutbuildingTextView.getText().toString();
							// With labels M and O the summary is "M,O".
							mMainEarthingSysString = s1 + "," + s2;
							System.out.println(mMainEarthingSysString);
							isEarthingSystem = true;
							isSystemMain = true;
							isSystemOutbuilding = true;
							mMainEarthingSystemTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
							mSystemMainSwitchboardTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
							mSystemOutbuildingTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
						} else {
							mMainEarthingSysString = "";
							isEarthingSystem = false;
							isSystemMain = false;
							isSystemOutbuilding = false;
							mMainEarthingSystemTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mSystemMainSwitchboardTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mSystemOutbuildingTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}
						return true;
					}
				});

		// Main switchboard child of the earthing system group.
		mSystemMainSwitchboardTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mSystemMainSwitchboardTextView, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isSystemMain) {
							// Outbuilding is already ticked, so this tap completes the pair and
							// ticks the parent.
							if (!isEarthingSystem && isSystemOutbuilding) {
								String s1 = mSystemMainSwitchboardTextView
										.getText().toString();
								String s2 = mSystemOutbuildingTextView.getText()
										.toString();
								mMainEarthingSysString = s1 + "," + s2;
								System.out.println(mMainEarthingSysString);
								mMainEarthingSystemTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthingSystem = true;
							} else {
								String s1 = mSystemMainSwitchboardTextView
										.getText().toString();
								mMainEarthingSysString = s1;
								System.out.println(mMainEarthingSysString);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}
							isSystemMain = true;
						} else {
							// Both children were ticked. Unticking this one also unticks the
							// parent, leaving the outbuilding label alone.
							if (isEarthingSystem && isSystemOutbuilding) {
								mMainEarthingSysString = mSystemOutbuildingTextView
										.getText().toString();
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mMainEarthingSystemTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthingSystem = false;
							} else if (isSystemOutbuilding) {
								mMainEarthingSysString = mSystemOutbuildingTextView
										.getText().toString();
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								// Nothing in the group is ticked, so the summary is "".
								mMainEarthingSysString = "";
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mSystemMainSwitchboardTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}
							isSystemMain = false;
						}
						return false;
					}
				});

		// Outbuilding child of the earthing system group. It mirrors the main switchboard handler
		// with the roles swapped.
		mSystemOutbuildingTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mSystemOutbuildingTextView, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isSystemOutbuilding) {

							// Main switchboard is already ticked, so the pair is complete and the
							// parent is ticked. The summary still lists main switchboard first.
							if (!isEarthingSystem && isSystemMain) {
								String s1 = mSystemMainSwitchboardTextView
										.getText().toString();
								String s2 = mSystemOutbuildingTextView.getText()
										.toString();
								mMainEarthingSysString = s1 + "," + s2;
								System.out.println(mMainEarthingSysString);
								mMainEarthingSystemTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthingSystem = true;
							} else {
								mMainEarthingSysString = mSystemOutbuildingTextView
										.getText().toString();
								System.out.println(mMainEarthingSysString);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}
							isSystemOutbuilding = true;
						} else {
							// Both were ticked. The parent is unticked and only the main
							// switchboard label remains.
							if (isEarthingSystem && isSystemMain) {
								mMainEarthingSysString = mSystemMainSwitchboardTextView
										.getText().toString();
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mMainEarthingSystemTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthingSystem = false;
							} else if (isSystemMain) {
								mMainEarthingSysString = mSystemMainSwitchboardTextView
										.getText().toString();
								System.out.println("System switch un-checed:: "
										+ mMainEarthingSysString);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								mMainEarthingSysString = "";
								System.out.println("System out-build un-checed:: "
										+ mMainEarthingSysString);
								mSystemOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isSystemOutbuilding = false;
						}
						return false;
					}
				});

		// === Earthing conductor ===

		mMainEarthingConductorTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mMainEarthingConductorTextView, 50) {
					// Earthing conductor parent. It ticks or unticks both conductor boxes. The
					// summary is installation then outbuilding, or "".
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isEarthingConductor) {

							// Here the flags are set before the summary is built. The order does
							// not matter, because nothing below reads them.
							isEarthingConductor = true;
							isConductorInstallation = true;
							isConductorOutBuild = true;
							String s1 = mConductorInstallation.getText()
									.toString();
							String s2 = mConductorOutbuildingTextView.getText()
									.toString();
							mMainEarthingConductorString = s1 + "," + s2;
							System.out.println(mMainEarthingConductorString);
							mMainEarthingConductorTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mConductorInstallation
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mConductorOutbuildingTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isEarthingConductor = false;
							isConductorInstallation = false;
							isConductorOutBuild = false;
							mMainEarthingConductorString = "";
							mMainEarthingConductorTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mConductorInstallation
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mConductorOutbuildingTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}
						return true;
					}
				});

		// Conductor installation child.
		mConductorInstallation
				.setOnTouchListener(new LeftDrawableClickListener(
						mConductorInstallation, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isConductorInstallation) {

							// Outbuilding is already ticked, so this tap completes the pair and
							// ticks the parent.
							if (!isEarthingConductor && isConductorOutBuild) {
								String s1 = mConductorInstallation.getText()
										.toString();
								String s2 = mConductorOutbuildingTextView
										.getText().toString();
								mMainEarthingConductorString = s1 + "," + s2;
								System.out.println(mMainEarthingConductorString);
								mMainEarthingConductorTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthingConductor = true;
							} else {
								String s1 = mConductorInstallation.getText()
										.toString();
								mMainEarthingConductorString = s1;
								System.out.println(mMainEarthingConductorString);
								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}

							isConductorInstallation = true;
						} else {
							// The full pair is broken. The parent is unticked along with this box,
							// and the outbuilding label stays.
							if (isEarthingConductor && isConductorOutBuild) {
								mMainEarthingConductorString = mConductorOutbuildingTextView
										.getText().toString();
								System.out
										.println("Conductor installation un-checed:: "
												+ mMainEarthingConductorString);
								mMainEarthingConductorTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthingConductor = false;
							} else if (isConductorOutBuild) {
								mMainEarthingConductorString = mConductorOutbuildingTextView
										.getText().toString();
								System.out
										.println("Conductor installation un-checed:: "
												+ mMainEarthingConductorString);

								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								mMainEarthingConductorString = "";
								System.out
										.println("Conductor installation un-checed:: "
												+ mMainEarthingConductorString);
								mConductorInstallation
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isConductorInstallation = false;
						}

						return false;
					}
				});

		// Conductor outbuilding child. It mirrors the installation handler.
		mConductorOutbuildingTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mConductorOutbuildingTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isConductorOutBuild) {

							// Installation is already ticked, so the pair is complete. The summary
							// lists installation first.
							if (!isEarthingConductor && isConductorInstallation) {

								String s1 = mConductorInstallation.getText()
										.toString();
								String s2 = mConductorOutbuildingTextView
										.getText().toString();
								mMainEarthingConductorString = s1 + "," + s2;
								System.out.println(mMainEarthingConductorString);
								mMainEarthingConductorTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthingConductor = true;

							} else {
								String s2 = mConductorOutbuildingTextView
										.getText().toString();
								mMainEarthingConductorString = s2;
								System.out.println(mMainEarthingConductorString);
								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}
							isConductorOutBuild = true;
						} else {
							// Both were ticked. The parent is unticked and only the installation
							// label remains.
							if (isEarthingConductor && isConductorInstallation) {
								mMainEarthingConductorString = mConductorInstallation
										.getText().toString();
								System.out
										.println("Conductor out-build un-checed:: "
												+ mMainEarthingConductorString);
								mMainEarthingConductorTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthingConductor = false;
							} else if (isConductorInstallation) {
								mMainEarthingConductorString = mConductorInstallation
										.getText().toString();
								System.out
										.println("Conductor out-build un-checed:: "
												+ mMainEarthingConductorString);

								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else {
								mMainEarthingConductorString = "";
								System.out
										.println("Conductor out-build un-checed:: "
												+ mMainEarthingConductorString);
								mConductorOutbuildingTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}
							isConductorOutBuild = false;
						}

						return false;
					}
				});

		// ===Alteration of mains===
		mAlterationMainsTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mAlterationMainsTextView, 50) {
					// Alteration parent. It ticks or unticks all five alteration and relocation
					// boxes at once.
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isAlteration) {
							isAlteration = true;
							isAltSupply = true;
							isAltEntry = true;
							isRelSwitch = true;
							isRelTermination = true;
							isRelLoad = true;
							String s1 = mAlterationSupply.getText().toString();
							String s2 = mAlterationEntry.getText().toString();
							String s3 = mRelocationSwitch.getText().toString();
							String s4 = mRelocationTermination.getText()
									.toString();
							String s5 = mRelocationmetering.getText()
									.toString();
							// The order is supply, entry, switch, termination, metering. With
							// labels S, E, W, T and M the summary is "S,E,W,T,M".
							mAlterationOfMainsString = s1 + "," + s2 + "," + s3
									+ "," + s4 + "," + s5;
							System.out.println(mAlterationOfMainsString);
							mAlterationMainsTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mAlterationSupply
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mAlterationEntry
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mRelocationSwitch
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mRelocationTermination
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mRelocationmetering
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);

						} else {
							isAlteration = false;
							isAltSupply = false;
							isAltEntry = false;
							isRelSwitch = false;
							isRelTermination = false;
							isRelLoad = false;
							mAlterationOfMainsString = "";
							System.out.println("mAlterationOfMainsString   "
									+ mAlterationOfMainsString);

							mAlterationMainsTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mAlterationSupply
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mAlterationEntry
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mRelocationSwitch
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mRelocationTermination
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mRelocationmetering
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}
						return true;
					}

				});

		// Alteration supply child. With four siblings there are sixteen sibling states, and the
		// chains below give each state its own branch.
		mAlterationSupply
				.setOnTouchListener(new LeftDrawableClickListener(
						mAlterationSupply, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						// Each branch chain below runs from all four siblings ticked, through
						// three, two and one, down to none, and the first match wins. A test with
						// fewer flags is also true whenever a longer one is. Moving a shorter test
						// above a longer one would drop labels from the summary.
						if (!isAltSupply) {

							// All four siblings are ticked, so this tap completes the group and
							// ticks the parent as well.
							if (!isAlteration && isAltEntry && isRelSwitch
									&& isRelTermination && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + ","
										+ s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								// isAlteration is set only in this full-set branch. In every other
								// branch a sibling is still missing, so the parent stays unticked.
								isAlteration = true;
							} else if (isAltEntry && isRelTermination
									&& isRelLoad) {
								// Switch is the only sibling not ticked, so its label is left out:
								// supply, entry, termination, metering.
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch
									&& isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelTermination
									&& isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry) {
								// Entry is the only ticked sibling, so the summary is supply then
								// entry.
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else {
								// No sibling is ticked, so the summary is the supply label alone.
								mAlterationOfMainsString = mAlterationSupply
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							}

							isAltSupply = true;
						} else {

							// All five were ticked. Unticking supply also unticks the parent, and
							// the summary lists the other four in order. This full-set test comes
							// first because only it clears the parent.
							if (isAlteration && isAltEntry && isRelSwitch
									&& isRelTermination && isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isAlteration = false;

							} else if (isAltEntry && isRelTermination
									&& isRelLoad) {
								// Switch was not ticked, so the summary skips it: entry,
								// termination, metering.
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch && isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch
									&& isRelTermination) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelTermination
									&& isRelLoad) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelTermination) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelLoad) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination && isRelLoad) {
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry) {
								// Entry is the only box left ticked.
								mAlterationOfMainsString = mAlterationEntry
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch) {
								mAlterationOfMainsString = mRelocationSwitch
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination) {
								mAlterationOfMainsString = mRelocationTermination
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelLoad) {
								mAlterationOfMainsString = mRelocationmetering
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else {

								mAlterationOfMainsString = "";
								System.out.println("mAlterationOfMainsString   "
										+ mAlterationOfMainsString);
								mAlterationSupply
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isAltSupply = false;
						}
						return false;
					}
				});

		// Alteration entry child. It uses the same sixteen-branch scheme as supply, with entry as
		// the tapped box.
		mAlterationEntry.setOnTouchListener(new LeftDrawableClickListener(
				mAlterationEntry, 50) {
			@Override
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				if (!isAltEntry) {
					// Every sibling is ticked, so the group is complete and the parent is ticked.
					if (!isAlteration && isAltSupply && isRelSwitch
							&& isRelTermination && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s3 + ","
								+ s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						isAlteration = true;
					} else if (isAltSupply && isRelTermination && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s4 + ","
								+ s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply && isRelSwitch && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s3 + ","
								+ s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);

					} else if (isAltSupply && isRelSwitch && isRelTermination) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s3 + ","
								+ s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply && isRelTermination) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply && isRelSwitch) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);

					}
					else if (isRelSwitch && isRelTermination && isRelLoad) {
						// Supply is not ticked, so entry leads the summary: entry, switch,
						// termination, metering. s1 holds the entry label here.
						String s1 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s4 + ","
								+ s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelSwitch && isRelTermination) {
						String s1 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);

					} else if (isRelSwitch && isRelLoad) {
						String s1 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelTermination && isRelLoad) {
						String s1 = mAlterationEntry.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isAltSupply) {
						// Supply is the only ticked sibling, so the summary is supply then entry.
						String s1 = mAlterationSupply.getText().toString();
						String s2 = mAlterationEntry.getText().toString();
						mAlterationOfMainsString = s1 + "," + s2;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelSwitch) {
						String s1 = mAlterationEntry.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelTermination) {
						String s1 = mAlterationEntry.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else if (isRelLoad) {
						String s1 = mAlterationEntry.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					} else {
						// No sibling is ticked, so the summary is the entry label alone.
						mAlterationOfMainsString = mAlterationEntry.getText()
								.toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
					}
					isAltEntry = true;
				} else {
					// The full group is broken. The parent box and isAlteration are cleared along
					// with entry.
					if (isAlteration && isAltSupply && isRelSwitch
							&& isRelTermination && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s4 + ","
								+ s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationMainsTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
						isAlteration = false;

					} else if (isAltSupply && isRelTermination && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelSwitch && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelSwitch && isRelTermination) {
						String s1 = mAlterationSupply.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelSwitch) {
						String s1 = mAlterationSupply.getText().toString();
						String s3 = mRelocationSwitch.getText().toString();
						mAlterationOfMainsString = s1 + "," + s3;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelTermination) {
						String s1 = mAlterationSupply.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s1 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply && isRelLoad) {
						String s1 = mAlterationSupply.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s1 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelSwitch && isRelTermination && isRelLoad) {
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);
					} else if (isRelSwitch && isRelTermination) {
						String s3 = mRelocationSwitch.getText().toString();
						String s4 = mRelocationTermination.getText().toString();
						mAlterationOfMainsString = s3 + "," + s4;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelSwitch && isRelLoad) {
						String s3 = mRelocationSwitch.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s3 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelTermination && isRelLoad) {
						String s4 = mRelocationTermination.getText().toString();
						String s5 = mRelocationmetering.getText().toString();
						mAlterationOfMainsString = s4 + "," + s5;
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isAltSupply) {
						mAlterationOfMainsString = mAlterationSupply.getText()
								.toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelSwitch) {
						mAlterationOfMainsString = mRelocationSwitch.getText()
								.toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelTermination) {
						mAlterationOfMainsString = mRelocationTermination
								.getText().toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else if (isRelLoad) {
						mAlterationOfMainsString = mRelocationmetering
								.getText().toString();
						System.out.println(mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					} else {

						mAlterationOfMainsString = "";
						System.out.println("mAlterationOfMainsString   "
								+ mAlterationOfMainsString);
						mAlterationEntry
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

					}

					isAltEntry = false;
				}
				return false;
			}
		});

		// Relocation switch child. It uses the same scheme, with switch as the tapped box.
		mRelocationSwitch
				.setOnTouchListener(new LeftDrawableClickListener(
						mRelocationSwitch, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}

						if (!isRelSwitch) {

							// All four siblings are ticked, so the parent is ticked too.
							if (!isAlteration && isAltSupply && isAltEntry
									&& isRelTermination && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + ","
										+ s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isAlteration = true;

							} else if (isAltSupply && isRelTermination
									&& isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								// The local names do not follow the fields here: s2 holds the
								// switch label. The read order gives supply, switch, termination,
								// metering.
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								// s4 and s5 hold the switch and termination labels, giving supply,
								// entry, switch, termination.
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelTermination
									&& isRelLoad) {
								// Here s1 to s4 hold entry, switch, termination and metering, in
								// that order.
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination && isRelLoad) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry) {
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s1;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination) {
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelLoad) {
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else {
								// No sibling is ticked, so the summary is the switch label alone.
								mAlterationOfMainsString = mRelocationSwitch
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							}

							isRelSwitch = true;

						} else {

							// The full group is broken. The parent and isAlteration are cleared,
							// and the summary keeps supply, entry, termination, metering.
							if (isAlteration && isAltSupply && isAltEntry
									&& isRelTermination && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isAlteration = false;

							} else if (isAltSupply && isRelTermination
									&& isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								// s5 holds the termination label, so the summary is supply, entry,
								// termination.
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelTermination
									&& isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination && isRelLoad) {
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply) {
								mAlterationOfMainsString = mAlterationSupply
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry) {
								mAlterationOfMainsString = mAlterationEntry
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination) {
								mAlterationOfMainsString = mRelocationTermination
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelLoad) {
								mAlterationOfMainsString = mRelocationmetering
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else {

								mAlterationOfMainsString = "";
								System.out.println("mAlterationOfMainsString   "
										+ mAlterationOfMainsString);
								mRelocationSwitch
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isRelSwitch = false;
						}
						return false;
					}
				});

		// Relocation termination child. It uses the same scheme, with termination as the tapped
		// box.
		mRelocationTermination
				.setOnTouchListener(new LeftDrawableClickListener(
						mRelocationTermination, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}

						if (!isRelTermination) {

							// All four siblings are ticked, so the parent is ticked too.
							if (!isAlteration && isAltSupply && isAltEntry
									&& isRelSwitch && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + ","
										+ s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isAlteration = true;

							} else if (isAltSupply && isRelSwitch
									&& isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								// s4 holds the switch label and s5 the termination label, giving
								// supply, entry, switch, termination.
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch && isRelLoad) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelLoad) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelLoad) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch) {
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelLoad) {
								String s1 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else {
								// No sibling is ticked, so the summary is the termination label
								// alone.
								mAlterationOfMainsString = mRelocationTermination
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							}

							isRelTermination = true;

						} else {

							// The full group is broken. The parent box and isAlteration are
							// cleared along with termination.
							if (isAlteration && isAltSupply && isAltEntry
									&& isRelSwitch && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isAlteration = false;

							} else if (isAltSupply && isRelSwitch
									&& isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelSwitch) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								// s5 holds the switch label, so the summary is supply, entry,
								// switch.
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch && isRelLoad) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isAltSupply && isRelLoad) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isRelSwitch) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelLoad) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isAltEntry && isRelSwitch) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelLoad) {
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply) {
								mAlterationOfMainsString = mAlterationSupply
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry) {
								mAlterationOfMainsString = mAlterationEntry
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelLoad) {
								mAlterationOfMainsString = mRelocationmetering
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch) {
								mAlterationOfMainsString = mRelocationSwitch
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else {

								mAlterationOfMainsString = "";
								System.out.println("mAlterationOfMainsString   "
										+ mAlterationOfMainsString);
								mRelocationTermination
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isRelTermination = false;
						}
						return false;
					}
				});

		// Relocation metering child, tracked by isRelLoad. It uses the same scheme, with metering
		// as the tapped box.
		mRelocationmetering
				.setOnTouchListener(new LeftDrawableClickListener(
						mRelocationmetering, 50) {
					@Override
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}

						if (!isRelLoad) {

							// All four siblings are ticked, so the parent is ticked too.
							if (!isAlteration && isAltSupply && isAltEntry
									&& isRelSwitch && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + ","
										+ s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isAlteration = true;

							} else if (isAltSupply && isRelSwitch
									&& isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								// s2 holds the switch label, giving supply, switch, termination,
								// metering.
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch
									&& isRelTermination) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3
										+ "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationTermination.getText()
										.toString();
								String s3 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelSwitch) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s2 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch && isRelTermination) {
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isRelTermination) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationTermination.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply && isAltEntry) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltSupply) {
								String s1 = mAlterationSupply.getText()
										.toString();
								String s3 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isAltEntry) {
								String s1 = mAlterationEntry.getText()
										.toString();
								String s2 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s2;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelSwitch) {
								String s1 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else if (isRelTermination) {
								String s1 = mRelocationTermination.getText()
										.toString();
								String s5 = mRelocationmetering.getText()
										.toString();
								mAlterationOfMainsString = s1 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							} else {
								// No sibling is ticked, so the summary is the metering label
								// alone.
								mAlterationOfMainsString = mRelocationmetering
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);

							}

							isRelLoad = true;

						} else {

							// The full group is broken. The parent box and isAlteration are
							// cleared along with metering.
							if (isAlteration && isAltSupply && isAltEntry
									&& isRelSwitch && isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4
										+ "," + s5;
								System.out.println(mAlterationOfMainsString);
								mAlterationMainsTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isAlteration = false;

							} else if (isAltSupply && isRelSwitch
									&& isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelSwitch) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isAltEntry
									&& isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch
									&& isRelTermination) {
								String s2 = mAlterationEntry.getText()
										.toString();
								String s3 = mRelocationSwitch.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isAltSupply && isAltEntry) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s3 = mAlterationEntry.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s3;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply && isRelTermination) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							} else if (isAltSupply && isRelSwitch) {
								String s2 = mAlterationSupply.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s2 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelTermination) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s4 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s4;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry && isRelSwitch) {
								String s3 = mAlterationEntry.getText()
										.toString();
								String s5 = mRelocationSwitch.getText()
										.toString();
								mAlterationOfMainsString = s3 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch && isRelTermination) {
								String s4 = mRelocationSwitch.getText()
										.toString();
								String s5 = mRelocationTermination.getText()
										.toString();
								mAlterationOfMainsString = s4 + "," + s5;
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltSupply) {
								mAlterationOfMainsString = mAlterationSupply
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isAltEntry) {
								mAlterationOfMainsString = mAlterationEntry
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelTermination) {
								mAlterationOfMainsString = mRelocationTermination
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else if (isRelSwitch) {
								mAlterationOfMainsString = mRelocationSwitch
										.getText().toString();
								System.out.println(mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);

							} else {

								mAlterationOfMainsString = "";
								System.out.println("mAlterationOfMainsString   "
										+ mAlterationOfMainsString);
								mRelocationmetering
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isRelLoad = false;
						}
						return false;
					}
				});

		// ===== Electrode

		mMenLinkTextView.setOnTouchListener(new LeftDrawableClickListener(
				mMenLinkTextView, 50) {
			// The MEN link box belongs to no group, and each tap flips it between "yes" and "no".
			// Once tapped it never returns to "", so "" means it was never tapped.
			@Override
			public boolean onDrawableClick() {
				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				if (!isMenLink) {
					mMenLinkString = "yes";
					mMenLinkTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box_select, 0, 0, 0);
					isMenLink = true;
				} else {
					mMenLinkString = "no";
					mMenLinkTextView.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.tick_box, 0, 0, 0);
					isMenLink = false;
				}
				return true;
			}
		});

		// Earth electrode parent. It ticks or unticks both electrode boxes. The summary is
		// installation then alteration, or "".
		mEarthElectrodeTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mEarthElectrodeTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isEarthElectrode) {

							isEarthElectrode = true;
							isElectrodeInstallation = true;
							isElectrodeAlteration = true;

							String s1 = mElectrodeInstallationTextView
									.getText().toString();
							String s2 = mElectrodeAlterationTextView.getText()
									.toString();
							mEarthElectrodeString = s1 + "," + s2;
							System.out.println(mEarthElectrodeString);
							mEarthElectrodeTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mElectrodeInstallationTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
							mElectrodeAlterationTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isEarthElectrode = false;
							isElectrodeInstallation = false;
							isElectrodeAlteration = false;
							mEarthElectrodeString = "";
							System.out.println(mEarthElectrodeString);
							mEarthElectrodeTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mElectrodeInstallationTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
							mElectrodeAlterationTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}

						return true;
					}
				});

		// Electrode installation child.
		mElectrodeInstallationTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mElectrodeInstallationTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isElectrodeInstallation) {

							// Alteration is already ticked, so this tap completes the pair and
							// ticks the parent.
							if (!isEarthElectrode && isElectrodeAlteration) {
								String s1 = mElectrodeInstallationTextView
										.getText().toString();
								String s2 = mElectrodeAlterationTextView
										.getText().toString();
								mEarthElectrodeString = s1 + "," + s2;
								System.out.println(mEarthElectrodeString);
								mEarthElectrodeTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mElectrodeInstallationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthElectrode = true;

							} else {
								String s1 = mElectrodeInstallationTextView
										.getText().toString();
								mEarthElectrodeString = s1;
								System.out.println(mEarthElectrodeString);
								mElectrodeInstallationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
							}

							isElectrodeInstallation = true;
						} else {
							// Both were ticked. The parent is unticked too, and only the
							// alteration label remains.
							if (isEarthElectrode && isElectrodeAlteration) {
								mEarthElectrodeString = mElectrodeAlterationTextView
										.getText().toString();
								System.out.println(mEarthElectrodeString);
								mEarthElectrodeTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mElectrodeInstallationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthElectrode = false;
							} else {
								// With the parent flag kept in step, reaching here means
								// alteration is not ticked either, so the summary is "".
								mEarthElectrodeString = "";
								System.out.println(mEarthElectrodeString);
								mElectrodeInstallationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isElectrodeInstallation = false;
						}

						return false;
					}
				});

		// Electrode alteration child. It mirrors the installation handler.
		mElectrodeAlterationTextView
				.setOnTouchListener(new LeftDrawableClickListener(
						mElectrodeAlterationTextView, 50) {
					@Override
					public boolean onDrawableClick() {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						if (!isElectrodeAlteration) {

							// Installation is already ticked, so the pair completes and the parent
							// is ticked. The summary lists installation first.
							if (!isEarthElectrode && isElectrodeInstallation) {

								String s1 = mElectrodeInstallationTextView
										.getText().toString();
								String s2 = mElectrodeAlterationTextView
										.getText().toString();
								mEarthElectrodeString = s1 + "," + s2;
								System.out.println(mEarthElectrodeString);
								mEarthElectrodeTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								mElectrodeAlterationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								isEarthElectrode = true;

							} else {
								String s2 = mElectrodeAlterationTextView
										.getText().toString();
								mEarthElectrodeString = s2;
								System.out.println(mEarthElectrodeString);
								mElectrodeAlterationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box_select, 0,
												0, 0);
								System.out.println("TextView 2  "
										+ isElectrodeAlteration);
							}

							isElectrodeAlteration = true;
						} else {
							// Both were ticked. The parent is unticked and only the installation
							// label remains.
							if (isEarthElectrode && isElectrodeInstallation) {
								mEarthElectrodeString = mElectrodeInstallationTextView
										.getText().toString();
								System.out.println(mEarthElectrodeString);
								mEarthElectrodeTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								mElectrodeAlterationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
								isEarthElectrode = false;
							} else {
								// Installation is not ticked either, so the summary is "".
								mEarthElectrodeString = "";
								System.out.println(mEarthElectrodeString);
								mElectrodeAlterationTextView
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.tick_box, 0, 0, 0);
							}

							isElectrodeAlteration = false;
						}

						return false;
					}
				});

	}

	/**
	 * Binds the record of inspection widgets from the activity's current layout, hides the
	 * section, wires the Pass and Fail ticks and the date, audio and photo controls, then shows
	 * the current date.
	 */
	public void getRecordInspection() {

		testView = testInflater.inflate(getResources().getLayout(
				R.layout.record_of_inspectoins_content_layout), null);
		mIncludeRecordOfInspectionLayout = (LinearLayout) findViewById(R.id.include_record_of_inspectoins_content_layout);
		mRecoInspOverLayLinearLayout = (LinearLayout) findViewById(R.id.record_of_inspection_overlay_layout);
		mPassLayout = (RelativeLayout) findViewById(R.id.passlayout);
		mFailLayout = (RelativeLayout) findViewById(R.id.faillayout);
		mRecordInspectionTitileTextView = (TextView) findViewById(R.id.record_inspection_titile_textView);
		mRecordInsDateTextView = (TextView) findViewById(R.id.record_inspection_date_textView);
		mPassTextView = (TextView) findViewById(R.id.pass_it_textView);
		mFailTextView = (TextView) findViewById(R.id.fail_it_textView);
		mRecordInspCalendarButton = (Button) findViewById(R.id.record_inspection_date_button);
		mRecoInsAudioRecordButton = (Button) findViewById(R.id.record_inspection_record_audio_record_button);
		mRecoInsAudioStopButton = (Button) findViewById(R.id.record_inspection_record_audio_stop_button);
		mRecoInsAudioPlayButton = (Button) findViewById(R.id.record_inspection_record_audio_play_button);
		mRecoInsImageView = (ImageView) findViewById(R.id.record_inspection_attach_photo_camera_ImageView);
		mRecordInspJobIdEditText = (TextView) findViewById(R.id.record_inspection_job_id_editText);
		mRecordInspDescriptionEditText = (EditText) findViewById(R.id.record_inspection_description_editText);
		
		// The job ID shown here comes from the stored "job_title_id" preference.
		jobID = ElectricalCoCNZPreference.getPreferences(this, "job_title_id");
		mRecordInspJobIdEditText.setText(jobID);

		// The section starts hidden; touches on it go to this activity's own touch handler.
		mIncludeRecordOfInspectionLayout.setVisibility(View.GONE);
		mIncludeRecordOfInspectionLayout.setOnTouchListener(this);
		mPassTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mPassTextView, 60) {
					public boolean onDrawableClick() {

						// Hiding the keyboard is best effort; any exception is swallowed so the
						// tick logic below still runs.
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						System.out.println("isInspection " + isInspection);
						System.out.println("i " + finalValue);
						// Which string decides the tick depends on finalValue: 0 checks
						// finalResult, 1 checks mFinalResultString. Any other value skips both
						// branches, so isInspection keeps whatever the previous tap left in it.
						if (finalValue == 0) {
							System.out.println("i =" + finalValue);
							if (finalResult.equals("Pass")) {
								System.out.println("finalResult =" + finalResult);
								isInspection = true;
								System.out.println("isInspection =" + isInspection);
							} else {
								isInspection = false;
								System.out.println("isInspection ==" + isInspection);
							}
						} else if (finalValue == 1) {
							System.out.println("i ==" + finalValue);
							if (mFinalResultString.equals("Pass")) {
								System.out.println("mFinalResultString =" + mFinalResultString);
								isInspection = true;
							} else if (mFinalResultString.equals("Fail")) {
								isInspection = false;
								System.out.println("isInspection ===" + isInspection);
							} 
							else {
								isInspection = false;
								System.out.println("isInspection ===" + isInspection);
							}
						} 

						// A Pass tick is kept only when the chosen source already reads "Pass";
						// otherwise mFinalResultString is cleared. Example with finalValue 1:
						// "Pass" stays "Pass", while "Fail" or "" becomes "" and "isPass" is saved
						// as "". The preference is written before PassActivity is started.
						if (isInspection) {
							System.out.println("isInspection ====" + isInspection);
							mFinalResultString = "Pass";
							System.out.println("Final Result == " + mFinalResultString);
							ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this,
									"isPass", mFinalResultString);
						} else {
							System.out.println("isInspection =====" + isInspection);
							mFinalResultString = "";
							ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this,
									"isPass", mFinalResultString);
						}

						Intent passIntent = new Intent(TestResultsActivity.this,
								PassActivity.class);
						// PASS_REQUEST_CODE marks results coming back from PassActivity; the Fail
						// screen uses FAIL_REQUEST_CODE, so onActivityResult can tell the two apart.
						startActivityForResult(passIntent, PASS_REQUEST_CODE);

						return false;

					}

				});
		mFailTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mFailTextView, 60) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						System.out.println("isInspection " + isInspection);
						System.out.println("i " + finalValue);
						// Mirror of the Pass handler with the comparisons swapped: here only a
						// source reading "Fail" sets isInspection.
						if (finalValue == 0) {
							System.out.println("i =" + finalValue);
							if (finalResult.equals("Fail")) {
								System.out.println("finalResult =" + finalResult);
								isInspection = true;
								System.out.println("isInspection =" + isInspection);
							} else {
								isInspection = false;
								System.out.println("isInspection ==" + isInspection);
							}
						} else if (finalValue == 1) {
							System.out.println("i ==" + finalValue);
							if (mFinalResultString.equals("Pass")) {
								System.out.println("mFinalResultString =" + mFinalResultString);
								isInspection = false;
							} else if (mFinalResultString.equals("Fail")) {
								isInspection = true;
								System.out.println("isInspection ===" + isInspection);
							} 
							else {
								isInspection = false;
								System.out.println("isInspection ===" + isInspection);
							}
						} 

						// This handler writes only "isFail"; "isPass" keeps what the Pass handler
						// last saved. Example with finalValue 1: after a Pass tap left "Pass", a
						// Fail tap sees "Pass", clears mFinalResultString to "" and saves "isFail"
						// as "".
						if (isInspection) {
							System.out.println("isInspection ====" + isInspection);
							mFinalResultString = "Fail";
							System.out.println("Final Result == " + mFinalResultString);
							ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this,
									"isFail", mFinalResultString);
						} else {
							System.out.println("isInspection =====" + isInspection);
							mFinalResultString = "";
							ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this,
									"isFail", mFinalResultString);
						}

						Intent failIntent = new Intent(TestResultsActivity.this,
								FailActivity.class);
						startActivityForResult(failIntent, FAIL_REQUEST_CODE);

						return false;

					}

				});

		mRecordInspCalendarButton.setOnClickListener(this);
		mRecoInsAudioRecordButton.setOnClickListener(this);
		mRecoInsAudioStopButton.setOnClickListener(this);
		mRecoInsAudioPlayButton.setOnClickListener(this);
		mRecoInsImageView.setOnClickListener(this);
		mRecordInspDescriptionEditText.setOnTouchListener(this);

		setCurrentDateOnView();

	}

	/**
	 * Binds the test undertaken widgets, hides the section and wires the metering and mains
	 * network yes/no ticks.
	 */
	public void getTestUndertaken() {
		testView = testInflater.inflate(
				getResources().getLayout(R.layout.test_under_taken_content_layout), null);
		mIncludeTestUnderTakenLayout = (LinearLayout) findViewById(R.id.include_test_under_taken_content_layout);
		mTestUnderOverLayLinearLayout = (LinearLayout) findViewById(R.id.test_under_taken_overlay_layout);
		mMeteringYesTextView = (TextView) findViewById(R.id.metering_in_place_yes_textView);
		mMeteringNoTextView = (TextView) findViewById(R.id.metering_in_place_no_textView);
		mNetworkYesTextView = (TextView) findViewById(R.id.mains_network_yes_textView);
		mNetworkNoTextView = (TextView) findViewById(R.id.mains_network_no_textView);
		mValueEditText = (EditText) findViewById(R.id.test_under_taken_mains_value_editText);
		
		mIncludeTestUnderTakenLayout.setVisibility(View.GONE);
		mIncludeTestUnderTakenLayout.setOnTouchListener(this);
		// Editor actions on the mains value field are handled by this activity's onEditorAction.
		mValueEditText.setOnEditorActionListener(this);
		
		
		mMeteringYesTextView
		.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
				mMeteringYesTextView, 50) {
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				// Yes and No form a pair: the tapped one gets the selected box and the other is
				// reset. mMeteringString stays "" until either is tapped.
				mMeteringString = "yes";
				
				mMeteringYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(
												R.drawable.tick_box_select),
								null, null, null);
				mMeteringNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(R.drawable.tick_box),
								null, null, null);

				return false;

			}

		});
mMeteringNoTextView
		.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
				mMeteringNoTextView, 50) {
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				mMeteringString = "no";
				
				mMeteringNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(
												R.drawable.tick_box_select),
								null, null, null);
				mMeteringYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(R.drawable.tick_box),
								null, null, null);

				return false;

			}

		});
mNetworkYesTextView
		.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
				mNetworkYesTextView, 50) {
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				// Same pairing for the mains network answer, kept in mMainsNetworkString.
				mMainsNetworkString = "yes";
				
				mNetworkYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(
												R.drawable.tick_box_select),
								null, null, null);
				mNetworkNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(R.drawable.tick_box),
								null, null, null);

				return false;

			}

		});
mNetworkNoTextView
		.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
				mNetworkNoTextView, 50) {
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				mMainsNetworkString = "no";
				
				mNetworkNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(
												R.drawable.tick_box_select),
								null, null, null);
				mNetworkYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(R.drawable.tick_box),
								null, null, null);

				return false;

			}

		});

	}

	/**
	 * Binds the polarity and main earthing widgets, resets the toggle flags and wires their ticks.
	 */
	public void getPolarity() {
		testView = testInflater.inflate(
				getResources().getLayout(R.layout.polarity_content_layout), null);
		mIncludePolarityLayout = (LinearLayout) findViewById(R.id.include_polarity_content_layout);
		mPolarityOverLayLinearLayout = (LinearLayout) findViewById(R.id.polarity_overlay_layout);

		isContinuity = false;
		isLowResis = false;
		isLiveTest = false;
		isContinuityMEC = false;
		isEarthFault = false;

		mContinuityTextView = (TextView) findViewById(R.id.polarity_continuity_textView);
		mLowResistanceTextView = (TextView) findViewById(R.id.polarity_low_resistance_textView);
		mLiveTestTextView = (TextView) findViewById(R.id.polarity_live_test_textView);
		mContinuityMecTextView = (TextView) findViewById(R.id.main_earthing_continuity_mec_textView);
		mEarthFaultTextView = (TextView) findViewById(R.id.main_earthing_earth_fault_textView);
		mContinuityMecEditText = (EditText) findViewById(R.id.continuity_of_mec_editText);
		mEarthFaultEditText = (EditText) findViewById(R.id.earth_fault_editText);
		mTestNameEditText = (EditText) findViewById(R.id.polarity_add_other_test_name_editText);
		mResultValueEditText = (EditText) findViewById(R.id.polarity_add_other_result_value_EditText);
		
		mIncludePolarityLayout.setVisibility(View.GONE);
		mIncludePolarityLayout.setOnTouchListener(this);
		

		mContinuityTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mContinuityTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						// The method used is stored as the label text of the ticked view, so
						// changing that label changes the stored value. Continuity and low
						// resistance act as a pair: ticking one resets the other.
						mMethodUsedString= mContinuityTextView.getText().toString();
						mContinuityTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mLowResistanceTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

						return false;

					}

				});
		mLowResistanceTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mLowResistanceTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						mMethodUsedString= mLowResistanceTextView.getText().toString();
						mLowResistanceTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mContinuityTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

						return false;

					}

				});
		mLiveTestTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mLiveTestTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						
						// Each tap flips isLiveTest; mLiveTestString stays "" until the first tap.
						if (!isLiveTest) {
							isLiveTest = true;
							mLiveTestString="yes";
							mLiveTestTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isLiveTest = false;
							mLiveTestString="no";
							mLiveTestTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}

						return false;

					}

				});

		mContinuityMecTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mContinuityMecTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						
						if (!isContinuityMEC) {
							isContinuityMEC = true;
							mMec = Utils.YES;
							mContinuityMecTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isContinuityMEC = false;
							mMec = Utils.NO;
							mContinuityMecTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}

						return false;

					}

				});
		mEarthFaultTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mEarthFaultTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						
						if (!isEarthFault) {
							isEarthFault = true;
							mEarthFault = Utils.YES;
							mEarthFaultTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isEarthFault = false;
							mEarthFault = Utils.NO;
							mEarthFaultTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}

						return false;

					}

				});

	}

    /**
     * testInflater must be set before this runs. Views are looked up with the activity's
     * findViewById, so the content view must already hold these ids.
     */
    public void getTestResultsView() {
        testView = testInflater.inflate(getResources().
                getLayout(R.layout.test_results_content_layout), null);
        mIncludeEnterYourTestResultsLayout =
                (LinearLayout) findViewById(R.id.include_test_results_content_layout);
        mTestResultsOverLayLinearLayout =
                (LinearLayout) findViewById(R.id.test_results_content_overlay_layout);
        mPolarityEarthYesTextView = (TextView) findViewById(R.id.polarity_yes_tv);
        mPolarityEarthNoTextView = (TextView) findViewById(R.id.polarity_no_tv);
        mBondingYesTextView = (TextView) findViewById(R.id.bonding_yes_tv);
        mBondingNoTextView = (TextView) findViewById(R.id.bonding_no_tv);
        mContinuityMainEarthYesTextView=(TextView)findViewById(R.id.continuity_main_earth_yes_text);
        mContinuityMainEarthNoTextView=(TextView)findViewById(R.id.continuity_main_earth_no_text);

        mInsulationEditText = (EditText) findViewById(R.id.insulation_editText);
        mLoopEditText = (EditText) findViewById(R.id.loop_editText);
        mIncludeEnterYourTestResultsLayout.setVisibility(View.VISIBLE);

        mInsulationEditText.setOnEditorActionListener(this);
        mLoopEditText.setOnEditorActionListener(this);

        // Each Yes/No pair acts as a radio pair: ticking one clears the other's box. The matching
        // string stays "" until a choice is made, then holds "yes" or "no".
        mContinuityMainEarthYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mContinuityMainEarthYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                // A failure to hide the keyboard is swallowed so the tick state below still
                // updates.
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isMainContinuityEarth = true;
                mContinuityMainEarthString = "yes";
                mContinuityMainEarthYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                mContinuityMainEarthNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                // Returning false lets the touch go on to the view's normal handling.
                return false;
            }
        });
        mContinuityMainEarthNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mContinuityMainEarthNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isMainContinuityEarth = false;
                mContinuityMainEarthString = "no";
                mContinuityMainEarthYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                mContinuityMainEarthNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                return false;
            }
        });

        mBondingYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mBondingYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isBonding = true;
                mBondingString = "yes";
                mBondingYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                mBondingNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                return false;
            }
        });
        mBondingNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mBondingNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isBonding = false;
                mBondingString = "no";
                mBondingYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                mBondingNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                return false;
            }
        });


        mPolarityEarthYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mPolarityEarthYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isPolarity = true;
                mPolarityString = "yes";
                mPolarityEarthYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                mPolarityEarthNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                return false;
            }
        });
        mPolarityEarthNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mPolarityEarthNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isPolarity = false;
                mPolarityString = "no";
                mPolarityEarthYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                mPolarityEarthNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                return false;
            }
        });
    }

    /**
     * The image views route taps to this activity's onClick. The edit text and the include layout
     * route touches to onTouch.
     */
    public void getAssociatedInfo() {
        testView = testInflater.inflate(getResources().
                getLayout(R.layout.associated_info_content_layout), null);
        mIncludeAssociatedInfoLayout =
                (LinearLayout) findViewById(R.id.include_associated_info_content_layout);
        mAssocInfoOverLayLinearLayout =
                (LinearLayout) findViewById(R.id.associated_info_overlay_layout);
        mAssociatedInfoImageView1 = (ImageView) findViewById(R.id.associated_info_imageViewLeft);
        mAssociatedInfoImageView2 = (ImageView) findViewById(R.id.associated_info_imageViewMedile);
        mAssociatedInfoImageView3 = (ImageView) findViewById(R.id.associated_info_imageViewRight);
        mAssociatedInfoImageView4 = (ImageView) findViewById(R.id.associated_info_imageView4);
        mEnterMoreEditText = (EditText) findViewById(R.id.enter_more_editText);
        mEnterMoreEditText.setOnTouchListener(this);
        mIncludeAssociatedInfoLayout.setVisibility(View.VISIBLE);
        mIncludeAssociatedInfoLayout.setOnTouchListener(this);
        mAssociatedInfoImageView1.setOnClickListener(this);
        mAssociatedInfoImageView2.setOnClickListener(this);
        mAssociatedInfoImageView3.setOnClickListener(this);
        mAssociatedInfoImageView4.setOnClickListener(this);
    }

    /**
     * The order matters. The calls above the branch must leave mToolsTestedString non-null,
     * because that check sits outside the try and a null there throws out of this method. The
     * inspector and ownership checks read views set up by getRecordInspection, getTestUndertaken,
     * getPolarity and the others, so they must run after them.
     */
    public void getAllInflateViews() {

        getPreferences();
        getWorkDetails();
        getOrderItemsInstall();
        getDoesWorkInclude();
        getMains();
        getRecordInspection();
        getTestUndertaken();
        getPolarity();
        getTestResultsView();
        getAssociatedInfo();
        // Tests marked done set UPDATED to "1" and load from the server when online, or from the
        // local database when offline. Otherwise UPDATED is "0" and only local data is loaded.
        if (mToolsTestedString.equals(Utils.YES)) {
            UPDATED = "1";
            if (Utils.isNetworkAvailable(this)) {
                new LoadTestResultsTextAsyncTask().execute("");
            } else {
                new LoadLocalDatabaseData().execute();
            }
        } else {
            UPDATED = "0";
            new LoadLocalDatabaseData().execute();
        }
        // One try covers both checks. A null among the fields or views below stops the rest, so a
        // throw in the inspector block also skips the ownership check.
        try {
            // When the user is not the inspector, the overlays cover the inspection, test and
            // polarity sections and the record controls are disabled. Edit fields also lose
            // focusability so they cannot take the keyboard.
            if (!mInspector.equals(Utils.YES)) {

                mDoesWorkOverLayLinearLayout.setVisibility(View.GONE);
                mRecoInspOverLayLinearLayout.setVisibility(View.VISIBLE);
                mTestUnderOverLayLinearLayout.setVisibility(View.VISIBLE);
                mPolarityOverLayLinearLayout.setVisibility(View.VISIBLE);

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

            }

            // The creator keeps everything editable. An assignee whose email matches only has the
            // inspector email field locked and greyed. Anyone else has focus disabled throughout.
            if (userIDString.equals(createdByString)) {
                System.out.println("User Id :" + userIDString + "\n Created By :" + createdByString);

            } else if (mEmail.equals(assignedTo)) {
                System.out.println("User Email Id :" + mEmail + "match withEdittext email id : " + assignedTo);
                mInspectorEmailEditText.setTextColor(Color.GRAY);
                mInspectorEmailEditText.setHintTextColor(Color.GRAY);
                mInspectorEmailEditText.setEnabled(false);
                mInspectorEmailEditText.setFocusable(false);
                mInspectorEmailEditText.setFocusableInTouchMode(false);

            } else if (!userIDString.equals(createdByString) &&
                    !mEmail.equals(assignedTo)) {
                System.out.println("User Id :" + userIDString + "\nnot match to Created By :" + createdByString);
                System.out.println("User Email Id :" + mEmail + "not match withassigned email id : " + assignedTo);
                disableFocuse();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Output has no zero padding and ends with a space. For example, DAY_OF_MONTH 5 and MONTH 2
     * give "5/3/" followed by the year and " ".
     */
    public void setCurrentDateOnView() {

        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // set current date into textview
        mRecordInsDateTextView.setText(new StringBuilder()
                // Month is 0 based, just add 1
                .append(day).append("/").append(month + 1).append("/")
                .append(year).append(" "));
    }

	@Override
	public void onClick(View v) {

		// Each branch compares the tapped view by identity with one field. Every check runs in
		// turn, and a tap matches at most one field.
		if (v == mNumberofRcdsText) {
			try {
				Utils.hideSoftKeyboard(TestResultsActivity.this);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			// Focus on the other-information field is turned back on before leaving for RCD
			// testing.
			mOtherInformationEditText.setFocusable(true);
			mOtherInformationEditText.setFocusableInTouchMode(true);

			// The RCD count shown and rcdBack are stored as strings under "rcd_size" and "rcd".
			// With rcdBack still at its initial 0, "rcd" holds "0".
			String rcdSize = mNumberofRcdsText.getText().toString();
			String rcd = Integer.toString(rcdBack);
			ElectricalCoCNZPreference.savePreferences(this, "rcd_size", rcdSize);
			ElectricalCoCNZPreference.savePreferences(this, "rcd", rcd);
			Intent rcdIntent = new Intent(this, RCDTestingActivity.class);
			startActivityForResult(rcdIntent, RCDS_REQUEST_CODE);

		}

		// Back Button Action Command
		if (v == mTestResultsBackButton) {
			try {
				Utils.hideSoftKeyboard(TestResultsActivity.this);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			Intent backIntent = new Intent(this, DashBoardActivity.class);
			// The intent only travels as the result data.
			setResult(Activity.RESULT_CANCELED, backIntent);
			finish();

		}

		// Save Button Action Command
		if (v == mTestResultsSaveButton) {
			try {
				Utils.hideSoftKeyboard(TestResultsActivity.this);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			String mHighRiskString = mHighTextView.getText().toString();

			mRiskTextString = mRiskTextView.getText().toString();

			mInspectorEmailString = mInspectorEmailEditText.getText()
					.toString();

			System.out.println("Inspector email id = " + mInspectorEmailString);

			// An empty risk blocks saving. A risk equal to the High label, ignoring case, needs
			// inspection confirmed when mInspector is YES. Every other risk saves directly.
			if (mRiskTextString.equals("")) {
				Utils.showToast(R.string.job_risk_valid_msg,
						TestResultsActivity.this);
			} else if (mRiskTextString.equalsIgnoreCase(mHighRiskString)) {
				// mInspector must be set before Save or High is tapped, because equals on a null
				// field throws.
				if (mInspector.equals(Utils.YES)) {
					System.out.println(isInspection);
					if (isInspection) {
						// getAllFieldsData runs before the task starts, so the task sees the
						// current screen values.
						getAllFieldsData();
						if (Utils.isNetworkAvailable(this)) {
							new SendTestResultsDataAsyncTask()
									.execute(new String[] { "" });
						} else {
							new SendTestResultsDataAsyncTask()
									.execute(new String[] { "" });
						}
					} else {
						Utils.showToast(R.string.result_valid_msg,
								TestResultsActivity.this);
					}
				} else {
					getAllFieldsData();
					if (Utils.isNetworkAvailable(this)) {
						new SendTestResultsDataAsyncTask()
								.execute(new String[] { "" });
					} else {
						new SendTestResultsDataAsyncTask()
								.execute(new String[] { "" });
					}
				}

			} else {
				getAllFieldsData();
				if (Utils.isNetworkAvailable(this)) {
					new SendTestResultsDataAsyncTask()
							.execute(new String[] { "" });
				} else {
					new SendTestResultsDataAsyncTask()
							.execute(new String[] { "" });
				}
			}

		}

		if (v == mRecordInspCalendarButton) {
			showDialog(DATE_DIALOG_ID);
		}

		// Main DropDown Menu Action Command
		if (v == mRiskDropDownMenuButton) {
			// This single isClick flag is shared by the risk, type and unqualified menus. Each tap
			// flips it and shows or hides the tapped menu, so a menu's state depends on whichever
			// menu was toggled last.
			if (isClick) {
				mDropDownMenuAnimation.isInVisible(mRiskLinearLayout);
				isClick = false;

			} else {
				mDropDownMenuAnimation.isVisible(mRiskLinearLayout);
				isClick = true;

			}

		}

		if (v == mTypeDropDownMenuButton) {
			if (isClick) {
				mDropDownMenuAnimation.isInVisible(mTypeLinearLayout);
				isClick = false;

			} else {
				mDropDownMenuAnimation.isVisible(mTypeLinearLayout);
				isClick = true;

			}

		}

		if (v == mUnqualifiedDropDownMenuButton) {
			if (isClick) {
				mDropDownMenuAnimation.isInVisible(mUnqualifiedLinearLayout);
				isClick = false;

			} else {
				mDropDownMenuAnimation.isVisible(mUnqualifiedLinearLayout);
				isClick = true;

			}

		}

		if (v == mRiskRelativeLayout) {
			if (isClick) {
				mDropDownMenuAnimation.isInVisible(mRiskLinearLayout);
				isClick = false;

			} else {
				mDropDownMenuAnimation.isVisible(mRiskLinearLayout);
				isClick = true;

			}

		}

		if (v == mTypeRelativeLayout) {
			if (isClick) {
				mDropDownMenuAnimation.isInVisible(mTypeLinearLayout);
				isClick = false;

			} else {
				mDropDownMenuAnimation.isVisible(mTypeLinearLayout);
				isClick = true;

			}

		}

		if (v == mUnqualifiedPersonRelativeLayout) {
			if (isClick) {
				mDropDownMenuAnimation.isInVisible(mUnqualifiedLinearLayout);
				isClick = false;

			} else {
				mDropDownMenuAnimation.isVisible(mUnqualifiedLinearLayout);
				isClick = true;
			}

		}

		// High TextView Action Command
		if (v == mHighTextView) {
			if (mInspector.equals(Utils.YES)) {
				mDropDownMenuAnimation.isItemSelect(mHighTextView,
						mGeneralTextView, mLowTextView);
				// The literal "High" is what Save later compares, ignoring case, against
				// mHighTextView's label, so the two must stay equal apart from case.
				mRiskTextView.setText("High");
				mDropDownMenuAnimation.isVisible(mRiskLinearLayout);
				String sType = mRiskTextView.getText().toString();
				System.out.println("Risk Type  :  " + sType);
				// Utils.sRecorderType is static, so the chosen risk outlives this screen.
				Utils.sRecorderType = sType;
				System.out.println("Recorder Type  :  "
						+ Utils.sRecorderType);

				// High shows all nine sections. General and Low hide Does Work, Mains, Record of
				// Inspection, Polarity and Test Undertaken.
				mIncludeWorkDetailLayout.setVisibility(View.VISIBLE);
				mIncludeOrderItemsInstallLayout.setVisibility(View.VISIBLE);
				mIncludeDoesWorkLayout.setVisibility(View.VISIBLE);
				mIncludeMainsLayout.setVisibility(View.VISIBLE);
				mIncludeRecordOfInspectionLayout.setVisibility(View.VISIBLE);
				mIncludePolarityLayout.setVisibility(View.VISIBLE);
				mIncludeTestUnderTakenLayout.setVisibility(View.VISIBLE);
				mIncludeEnterYourTestResultsLayout.setVisibility(View.VISIBLE);
				mIncludeAssociatedInfoLayout.setVisibility(View.VISIBLE);

			} else {
				// Not yet an inspector: ask for the inspector's email to verify
				mDialog = new Dialog(TestResultsActivity.this, R.style.Dialog);
				mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				mDialog.setContentView(R.layout.forgout_password_dialog);
				// The dialog cannot be cancelled by back or an outside touch, so only the two
				// buttons close it.
				mDialog.setCancelable(false);
				mDialog.setCanceledOnTouchOutside(false);
				mDialog.show();

				TextView emailTextView = (TextView) mDialog
						.findViewById(R.id.forgot_password_dialog_titile_tv);
				emailEditText = (EditText) mDialog
						.findViewById(R.id.forgot_pwd_editText);

				Button cancelbtn = (Button) mDialog
						.findViewById(R.id.forgot_pwd_cancell_btn);
				Button submitbtn = (Button) mDialog
						.findViewById(R.id.forgot_pwd_submit_btn);
				emailTextView.setText("Inspector Email Verification");
				emailEditText.setHint("Enter Inspector Email");
				cancelbtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						// Cancel reopens the risk list before dismissing, so the user can pick
						// another risk.
						mDropDownMenuAnimation
								.isVisible(mRiskLinearLayout);
						mDialog.dismiss();

					}
				});

				submitbtn.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						email = emailEditText.getText().toString();

						// An empty email and an invalid one show the same toast. Only a valid
						// address starts CheckInspector, and the dialog stays open while it runs.
						if (email.equals("")) {
							Toast.makeText(TestResultsActivity.this,
									R.string.email_valid_msg, Toast.LENGTH_SHORT)
									.show();
						} else if (Utils.isEmailValid(email)) {

							new CheckInspector().execute(new String[] { "" });

						} else {
							Toast.makeText(TestResultsActivity.this,
									R.string.email_valid_msg, Toast.LENGTH_SHORT)
									.show();
						}

					}
				});
			}

		}

		// General TextView Action Command
		if (v == mGeneralTextView) {
			mDropDownMenuAnimation.isItemSelect(mHighTextView,
					mGeneralTextView, mLowTextView);
			mDropDownMenuAnimation.setMenuText(mRiskTextView);
			mDropDownMenuAnimation.isVisible(mRiskLinearLayout);
			mIncludeWorkDetailLayout.setVisibility(View.VISIBLE);
			mIncludeOrderItemsInstallLayout.setVisibility(View.VISIBLE);
			mIncludeDoesWorkLayout.setVisibility(View.GONE);
			mIncludeMainsLayout.setVisibility(View.GONE);
			mIncludeRecordOfInspectionLayout.setVisibility(View.GONE);
			mIncludePolarityLayout.setVisibility(View.GONE);
			mIncludeTestUnderTakenLayout.setVisibility(View.GONE);
			mIncludeEnterYourTestResultsLayout.setVisibility(View.VISIBLE);
			mIncludeAssociatedInfoLayout.setVisibility(View.VISIBLE);
			// Leaving High clears any inspector email already typed.
			mInspectorEmailEditText.setText("");
			mInspectorEmailEditText
					.setHint(R.string.enter_inspector_email_hint);
		}

		// Low TextView Action Command
		if (v == mLowTextView) {
			mDropDownMenuAnimation.isItemSelect(mHighTextView,
					mGeneralTextView, mLowTextView);
			mDropDownMenuAnimation.setMenuText(mRiskTextView);
			mDropDownMenuAnimation.isVisible(mRiskLinearLayout);

			mIncludeWorkDetailLayout.setVisibility(View.VISIBLE);
			mIncludeOrderItemsInstallLayout.setVisibility(View.VISIBLE);
			mIncludeDoesWorkLayout.setVisibility(View.GONE);
			mIncludeMainsLayout.setVisibility(View.GONE);
			mIncludeRecordOfInspectionLayout.setVisibility(View.GONE);
			mIncludePolarityLayout.setVisibility(View.GONE);
			mIncludeTestUnderTakenLayout.setVisibility(View.GONE);
			mIncludeEnterYourTestResultsLayout.setVisibility(View.VISIBLE);
			mIncludeAssociatedInfoLayout.setVisibility(View.VISIBLE);
			mInspectorEmailEditText.setText("");
			mInspectorEmailEditText
					.setHint(R.string.enter_inspector_email_hint);

		}

		// Work Type DropDown TextView Action Command
		// New TextView Action Command
		if (v == mNewTextView) {
			mDropDownMenuAnimation.isItemSelect(mNewTextView,
					mAlterationTextView, mAdditionTextView);
			mDropDownMenuAnimation.setMenuText(mTypeTextView);
			mDropDownMenuAnimation.isVisible(mTypeLinearLayout);
		}

		// Alteration TextView Action Command
		if (v == mAlterationTextView) {
			mDropDownMenuAnimation.isItemSelect(mNewTextView,
					mAlterationTextView, mAdditionTextView);
			mDropDownMenuAnimation.setMenuText(mTypeTextView);
			mDropDownMenuAnimation.isVisible(mTypeLinearLayout);
		}

		// Addition TextView Action Command
		if (v == mAdditionTextView) {
			mDropDownMenuAnimation.isItemSelect(mNewTextView,
					mAlterationTextView, mAdditionTextView);
			mDropDownMenuAnimation.setMenuText(mTypeTextView);
			mDropDownMenuAnimation.isVisible(mTypeLinearLayout);
		}

		// Yes TextView Action Command
		if (v == mYesTextView) {
			mDropDownMenuAnimation.isItemSelect(mYesTextView, mNoTextView,
					mUnqualifiedTextView);
			mDropDownMenuAnimation.setMenuText(mUnqualifiedTextView);
			mDropDownMenuAnimation.isVisible(mUnqualifiedLinearLayout);
		}

		// No TextView Action Command
		if (v == mNoTextView) {
			mDropDownMenuAnimation.isItemSelect(mYesTextView, mNoTextView,
					mUnqualifiedTextView);
			mDropDownMenuAnimation.setMenuText(mUnqualifiedTextView);
			mDropDownMenuAnimation.isVisible(mUnqualifiedLinearLayout);
		}

		// WorkDetailImage Layout Action Command

		if (v == mWorkDetailImageView) {
			// The image folder is created before the camera dialog opens. The numbers 1 to 6 tell
			// the six image slots apart.
			makefolderforimage("workImage");
			cameraDialog(1);
		}

		// RecordOfInspectionImage Layout Action Command
		if (v == mRecoInsImageView) {
			makefolderforimage("recordOfInspectionImage");
			cameraDialog(2);
		}

		// AssociatedInfoImage1 Layout Action Command
		if (v == mAssociatedInfoImageView1) {
			makefolderforimage("AssociatedInfoImage1");
			cameraDialog(3);
		}

		// AssociatedInfoImage2 Layout Action Command
		if (v == mAssociatedInfoImageView2) {
			makefolderforimage("AssociatedInfoImage2");
			cameraDialog(4);
		}

		// AssociatedInfoImage3 Layout Action Command
		if (v == mAssociatedInfoImageView3) {
			makefolderforimage("AssociatedInfoImage3");
			cameraDialog(5);
		}

		// AssociatedInfoImage4 Layout Action Command
		if (v == mAssociatedInfoImageView4) {
			makefolderforimage("AssociatedInfoImage4");
			cameraDialog(6);
		}

		// WorkDetailAudio Record Button Action Command

		if (v == mWorkAudioRecordButton) {
			createAudioDialog(1);
		}

		// WorkDetailAudio Stop Button Action Command

		if (v == mWorkAudioStopButton) {
			// Once recording stops, Record returns to its normal image and Stop turns green.
			mWorkAudioRecordButton.setBackgroundResource(R.drawable.record);
			mWorkAudioStopButton.setBackgroundResource(R.drawable.stop_green);
			mWorkVoiceRecorder.stopRecording();
			audioRecorded();
		}

		// WorkDetailAudio Play Button Action Command
		String mAudioFilePath;
		if (v == mWorkAudioPlayButton) {
			File mFileWorkAudio = null;
			// Play disables Stop and resets both button images to their idle look.
			mWorkAudioStopButton.setEnabled(false);
			mWorkAudioRecordButton.setBackgroundResource(R.drawable.record);
			mWorkAudioStopButton.setBackgroundResource(R.drawable.stop);
			String mFilePath = Environment.getExternalStorageDirectory()
					.getPath() + "/Construction/";
			mFileWorkAudio = new File(mFilePath, "WorkDetailAudio.mp3");

			// Audio recorded in this session uses the plain file name. Otherwise, unless workAudio
			// is "0", the job-prefixed file is used. With jobId "42" that is
			// /Construction/42_WorkDetailAudio.mp3. workAudio starts as "", which is not "0", so
			// the prefixed name applies by default.
			if (isWorkAudioButtonsClick) {
				mFileWorkAudio = new File(mFilePath, "WorkDetailAudio.mp3");
			} else {
				if (!workAudio.equals("0")) {
					mFileWorkAudio = new File(mFilePath, jobId
							+ "_WorkDetailAudio.mp3");
				}
			}
			// The file is looked for under getPath() but played from getAbsolutePath(), and both
			// point to the same /Construction/ folder.
			if (mFileWorkAudio.exists()) {
				// A fresh recording takes priority over the job's stored audio.
				if (workAudioRecorded) {
					mAudioFilePath = Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ "/Construction/" + "WorkDetailAudio.mp3";
					Intent mWorkAudioIntent = new Intent();
					mWorkAudioIntent.setAction(android.content.Intent.ACTION_VIEW);
					File file = new File(mAudioFilePath);
					mWorkAudioIntent.setDataAndType(Uri.fromFile(file), "audio/*");
					startActivity(mWorkAudioIntent);
				} else if (!workAudio.equals("0")) {
					mAudioFilePath = Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ "/Construction/"
							+ jobId
							+ "_WorkDetailAudio.mp3";
					Intent mWorkAudioIntent = new Intent();
					mWorkAudioIntent.setAction(android.content.Intent.ACTION_VIEW);
					File file = new File(mAudioFilePath);
					mWorkAudioIntent.setDataAndType(Uri.fromFile(file), "audio/*");
					startActivity(mWorkAudioIntent);
				} else {
					Utils.showToast(R.string.audio_valid_msg,
							TestResultsActivity.this);
				}
			} else {
				Utils.showToast(R.string.audio_valid_msg,
						TestResultsActivity.this);
			}

		}

		// RecoInSAudio Play Button Action Command
		if (v == mRecoInsAudioPlayButton) {
			// Any exception in this block is only printed, so a failed playback leaves no message
			// on screen.
			try {
				File mFileWorkAudio = null;
				mRecoInsAudioStopButton.setEnabled(false);
				mRecoInsAudioRecordButton.setBackgroundResource(R.drawable.record);
				mRecoInsAudioStopButton.setBackgroundResource(R.drawable.stop);
				String mFilePath = Environment.getExternalStorageDirectory()
						.getPath() + "/Construction/";
				mFileWorkAudio = new File(mFilePath,
						"RecordOfInspectionAudio.mp3");
				// Recording-of-inspection playback picks its file the same way as work audio,
				// using isInspectorAudioButtonsClick and inspectorAudio.
				if (isInspectorAudioButtonsClick) {
					mFileWorkAudio = new File(mFilePath,
							"RecordOfInspectionAudio.mp3");
				} else {
					if (!inspectorAudio.equals("0")) {
						mFileWorkAudio = new File(mFilePath, jobId
								+ "_RecordOfInspectionAudio.mp3");
					}
				}

				if (mFileWorkAudio.exists()) {

					if (inspectionAudioRecorded) {
						mAudioFilePath = Environment
								.getExternalStorageDirectory()
								.getAbsolutePath()
								+ "/Construction/"
								+ "RecordOfInspectionAudio.mp3";
						Intent mWorkAudioIntent = new Intent();
						mWorkAudioIntent.setAction(android.content.Intent.ACTION_VIEW);
						File file = new File(mAudioFilePath);
						mWorkAudioIntent.setDataAndType(
								Uri.fromFile(file), "audio/*");
						startActivity(mWorkAudioIntent);
					} else if (!inspectorAudio.equals("0")) {
						mAudioFilePath = Environment
								.getExternalStorageDirectory()
								.getAbsolutePath()
								+ "/Construction/"
								+ jobId
								+ "_RecordOfInspectionAudio.mp3";
						Intent mWorkAudioIntent = new Intent();
						mWorkAudioIntent.setAction(android.content.Intent.ACTION_VIEW);
						File file = new File(mAudioFilePath);
						mWorkAudioIntent.setDataAndType(
								Uri.fromFile(file), "audio/*");
						startActivity(mWorkAudioIntent);
					} else {
						Utils.showToast(R.string.audio_valid_msg,
								TestResultsActivity.this);
					}

				} else {
					Utils.showToast(R.string.audio_valid_msg,
							TestResultsActivity.this);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// RecoInSAudio Record Button Action Command
		if (v == mRecoInsAudioRecordButton) {
			// Stop is enabled before the record dialog opens. Play disables it again.
			mRecoInsAudioStopButton.setEnabled(true);
			createAudioDialog(2);
		}

		// RecoInSAudio Stop Button Action Command
		if (v == mRecoInsAudioStopButton) {
			mRecoInsAudioRecordButton.setBackgroundResource(R.drawable.record);
			mRecoInsAudioStopButton.setBackgroundResource(R.drawable.stop_green);
			mRecordInspVoiceRecorder.stopRecording();
			audioRecorded();
		}
	}

	/**
	 * Hardware Back ends the screen the same way as the on-screen back button, with result 0 and
	 * finish. Every other key falls through to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean resp;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent backIntent = new Intent(this, DashBoardActivity.class);
			setResult(Activity.RESULT_CANCELED, backIntent);
			finish();
			resp = true;

		} else
			resp = super.onKeyDown(keyCode, event);

		return resp;
	}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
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
	// DATE_DIALOG_ID gives a date picker starting at year, month and day. The managed-dialog
	// mechanism builds it once and reuses it, so later changes to those fields don't reach an
	// already created picker.
	case DATE_DIALOG_ID:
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
		// The camera and gallery choices both dismiss the dialog afterwards, so one choice
		// starts only one activity.
		startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
		imageDialog.dismiss();
	    }
	});

	chooseExisting.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK,
			MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picked image comes back as a content URI in the result intent, not in mFile.
		startActivityForResult(intent, RESULT_LOAD_IMAGE);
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

	mInsulationEditText.setEnabled(false);
	mInsulationEditText.setFocusable(false);
	mInsulationEditText.setFocusableInTouchMode(false);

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
	 mInsulationString = mInsulationEditText.getText().toString();
	 mLoopString = mLoopEditText.getText().toString();
	 // The RCD count is read from the text view beside the RCD button, not from an edit field.
	 mNumberOfRcdsString = mNumberofRcdsText.getText().toString();
	 mEnterMoreString = mEnterMoreEditText.getText().toString();
	 
   }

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
			String recordInspectionAudioPath = filepath + "/Construction/";
			if (inspectorAudio != null) {
				// Only "0" means no recording. An empty string still builds a FileBody for
				// "<jobId>_RecordOfInspectionAudio.mp3" under the Construction folder.
				if (!inspectorAudio.equals("0")) {
					inspector = 1;
					audioFile2 = new File(recordInspectionAudioPath, "" + jobId
							+ "_RecordOfInspectionAudio.mp3");
					audioCbFile2 = new FileBody(audioFile2, "inspectionAudio/*");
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
				
				if(alterationOfMains.equals("Alteration of Point of Entry,Relocation of MAIN Termination,Relocation of Metering/Load Control"))
				{
					isAltEntry=true;
					isRelTermination=true;
					isRelLoad=true;
					mAlterationOfMainsString="Alteration of Point of Entry,Relocation of MAIN Termination,Relocation of Metering/Load Control";
					mAlterationEntry.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
					mRelocationTermination.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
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
		String soundFilePath = filepath + "/Construction";
		
		// Work audio, the work image and the four associated images are restored only while a
		// network is available. Inspection audio and the inspection image above are restored
		// without this check.
		if (Utils.isNetworkAvailable(this)) {
			if (workAudio != null) {
				if (!workAudio.equals("0")) {
					work = 1;
					audioFile1 = new File(soundFilePath, "" + jobId
							+ "_WorkDetailAudio.mp3");
					// The file is named "<jobId>_WorkDetailAudio.mp3" in the Construction folder.
					// For example, job 42 gives "42_WorkDetailAudio.mp3".
					audioCbFile1 = new FileBody(audioFile1, "workAudio/*");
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
				file = new File(mFile.toString());
				cbFile = new FileBody(file, "workImage/*");
				PreviewImageDownloader mTestResultsImageDownloader = new PreviewImageDownloader(
						TestResultsActivity.this, file.toString(),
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
			mInsulationEditText.setText(insulationLoop);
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

	/**
	 * Hides the keyboard on Done. A failure to hide it is only logged.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			try {
				Utils.hideSoftKeyboard(TestResultsActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returning false lets the default handling of the editor action still run.
		return false;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	/**
	 * Runs on every keystroke and rechecks all five count fields, not just the one that changed.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String lights = mLightsEditText.getText().toString();
		String sockets = mSocketsEditText.getText().toString();
		String ranges = mRangesEditText.getText().toString();
		String waterHeaters = mWaterHeaterEditText.getText().toString();
		String switchBoard = mSwitchBoardEditText.getText().toString();
		System.out.println(lights);
		int size;
		String discription = mWorkDetailDescriptionEditText.getText().toString();
		size = discription.length();
		int maxDescriptionLength = 500;
		// An over-long description only shows a warning. The text is not cut, so 501 characters
		// stay in the field.
		if (size > maxDescriptionLength) {
			Utils.showCustomToast(
					"Description should contain maximum 500 characters",
					TestResultsActivity.this);
		}
		// Item counts above 500 are cleared
		if (!lights.equals("")) {
			if (Integer.parseInt(lights) > 500) {
				// Clearing the field fires onTextChanged again with "", which the empty check
				// skips, so this does not loop. For example, 501 is cleared and 500 is kept.
				mLightsEditText.setText("");
				mLightsEditText.setHint("0-500");
				Utils.showCustomToast(
						"Number of items should be between 0 and 500",
						TestResultsActivity.this);
			}
		}
		if (!sockets.equals("")) {
			if (Integer.parseInt(sockets) > 500) {
				mSocketsEditText.setText("");
				mSocketsEditText.setHint("0-500");
				Utils.showCustomToast(
						"Number of items should be between 0 and 500",
						TestResultsActivity.this);
			}
		}
		if (!ranges.equals("")) {
			if (Integer.parseInt(ranges) > 500) {
				mRangesEditText.setText("");
				mRangesEditText.setHint("0-500");
				Utils.showCustomToast(
						"Number of items should be between 0 and 500",
						TestResultsActivity.this);
			}

		}
		if (!waterHeaters.equals("")) {
			if (Integer.parseInt(waterHeaters) > 500) {
				mWaterHeaterEditText.setText("");
				mWaterHeaterEditText.setHint("0-500");
				Utils.showCustomToast(
						"Number of items should be between 0 and 500",
						TestResultsActivity.this);
			}
		}
		if (!switchBoard.equals("")) {
			if (Integer.parseInt(switchBoard) > 500) {
				mSwitchBoardEditText.setText("");
				mSwitchBoardEditText.setHint("0-500");
				Utils.showCustomToast(
						"Number of items should be between 0 and 500",
						TestResultsActivity.this);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	/**
	 * Loads the saved job, tool-test and high-risk rows for jobID and jobIdPk into fields, then
	 * fills the form on the UI thread. It also creates the progressDialog that CheckInspector
	 * reuses.
	 */
	private class LoadLocalDatabaseData extends AsyncTask<Void, Void, Void> {
		DatabaseAdapter databaseHelper;
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(TestResultsActivity.this);
			progressDialog.setMessage("Loading data...\nPlease Wait.\nThis may take some time.");
			progressDialog.setCancelable(false);
			// A failure to show the dialog is only logged, so loading still runs.
			try {
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			databaseHelper = new DatabaseAdapter(TestResultsActivity.this);
			databaseHelper.createDatabase();
			databaseHelper.open();
			List<ModifyJobConstant> modifyJobConstants = databaseHelper
					.getModifiedDataFromDb(jobID, jobIdPk);
			// Only the last row's values are kept. With no rows, each field keeps its initial
			// value: null, or "" for risk and the image and audio paths.
			for (ModifyJobConstant modifyJobConstant : modifyJobConstants) {
				risk = modifyJobConstant.getRisk();
				inspectorEmail = modifyJobConstant.getInspector_email();
				type = modifyJobConstant.getType();
				unqualifiedPerson = modifyJobConstant.getUnqualified_person();
				workDesc = modifyJobConstant.getWork_des();
				workImage = modifyJobConstant.getJob_image();
				workAudio = modifyJobConstant.getJob_audio();
				lights = modifyJobConstant.getLights();
				sockets = modifyJobConstant.getSockets();
				ranges = modifyJobConstant.getRanges();
				waterHeaters = modifyJobConstant.getWaterheaters();
				switchBoard = modifyJobConstant.getSwitchboard();
				otherInformation = modifyJobConstant.getOtherinfo();

				mains = modifyJobConstant.getMains();
				men = modifyJobConstant.getMen();
				mes = modifyJobConstant.getMes();
				electricLine = modifyJobConstant.getElectric_line();
				switchBoardProduct = modifyJobConstant.getSwitch_board_product();
			}
			// The adapter is closed after each query and reopened before the next, so it is never
			// left open between reads.
			databaseHelper.close();

			databaseHelper.createDatabase();
			databaseHelper.open();
			List<SendTollTestDataConstant> sendTollTestDataConstants = databaseHelper
					.getTooltestDataFromDb(jobID, jobIdPk);
			for (SendTollTestDataConstant sendTollTestDataConstant : sendTollTestDataConstants) {
				continuityMainEarth = sendTollTestDataConstant
						.getContinuity_mainearth();
				insulationLoop = sendTollTestDataConstant.getInsulation();
				polarity = sendTollTestDataConstant.getPolarity();
				bonding = sendTollTestDataConstant.getBonding();
				loop = sendTollTestDataConstant.getLoop();
				noOfRCDs = sendTollTestDataConstant.getRcdcount();
				enterMoreInfo = sendTollTestDataConstant.getOther();
				assImage1 = sendTollTestDataConstant.getImage1();
				assImage2 = sendTollTestDataConstant.getImage2();
				assImage3 = sendTollTestDataConstant.getImage3();
				assImage4 = sendTollTestDataConstant.getImage4();
			}
			databaseHelper.close();
			// Compared case-insensitively, so "high" also loads high-risk data. If no job row was
			// found, risk stays "" and this query is skipped.
			if (risk.equalsIgnoreCase("High")) {
				databaseHelper.createDatabase();
				databaseHelper.open();
				// This call takes jobIdPk first and jobID second, the reverse of the two queries
				// above.
				List<HighRiskConstatnt> highRiskConstatnts = databaseHelper
						.getHighRiskData(jobIdPk, jobID);
				for (HighRiskConstatnt highRiskConstatnt : highRiskConstatnts) {
					installationsOfMains = highRiskConstatnt.getInstallation();
					mainEarthingSystem = highRiskConstatnt.getEarthing_sys();
					mainEarthConductor = highRiskConstatnt.getEarthing_conductor();
					alterationOfMains = highRiskConstatnt.getAlteration();
					menLink = highRiskConstatnt.getMen_link();
					earthElectrode = highRiskConstatnt.getEarth_electrode();
					inspectorImage = highRiskConstatnt.getJob_image();
					inspectorAudio = highRiskConstatnt.getAudio_file();
					inspectedOn = highRiskConstatnt.getDate();
					workDescrition = highRiskConstatnt.getWork_desc();
					metering = highRiskConstatnt.getIs_metering();
					mainsConnected = highRiskConstatnt.getMains_is_connected();
					insulationResistence = highRiskConstatnt.getInsulation_resistance();
					methodUsed = highRiskConstatnt.getPolarity_method();
					liveTest = highRiskConstatnt.getPolarity_livetest();
					testName = highRiskConstatnt.getOther_info();
					resultValue = highRiskConstatnt.getPhase_rotation();
					continuityMec = highRiskConstatnt.getContinuity_mec();
					loopImpedance = highRiskConstatnt.getLoop_impedance();
					finalResult = highRiskConstatnt.getFinal_result();
				}
				databaseHelper.close();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The form is filled first, then locked with disableFocuse() only when
			// mCertificateTestedString equals Utils.YES. Any exception here, including a null
			// mCertificateTestedString, is only logged.
			try {
				setPreviouseText();

				if (mCertificateTestedString.equals(Utils.YES)) {
					System.out.println("Certification Tested in TestResults"
							+ mCertificateTestedString);
					disableFocuse();
				} else {
					System.out.println("Certification Tested in TestResults"
							+ mCertificateTestedString);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Asks the server whether email belongs to a registered inspector. If so it sets the risk to
	 * High, shows every section and fills in the inspector email; if not it says so and leaves
	 * the dialog open.
	 */
	private class CheckInspector extends AsyncTask<String, Void, Void> {

		String response = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This relies on progressDialog having been created by LoadLocalDatabaseData.
			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				response = PostingDataToServer.postJson(null,
						ApplicationUrlAPIs.CHECK_IS_HIGHRISK + encodeQueryValue(email));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (progressDialog.isShowing()) {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
			if (!response.equals(isHighRisk)) {
				Utils.showToast(R.string.inspec_email_valid_msg, TestResultsActivity.this);
				return;
			}

			// The text is set before it is read back, so Utils.sRecorderType is always "High"
			// after this task.
			mRiskTextView.setText("High");
			
			mDropDownMenuAnimation.isVisible(mRiskLinearLayout);
		
			final String sRecordertype = mRiskTextView.getText().toString();
			System.out.println("Risk Type  :  " + sRecordertype);
			Utils.sRecorderType = sRecordertype;
			System.out.println("Recorder Type  :  " + Utils.sRecorderType);

			// All nine sections are shown because High risk needs the full set of mains, polarity
			// and inspection records.
			mIncludeWorkDetailLayout.setVisibility(View.VISIBLE);
			mIncludeOrderItemsInstallLayout.setVisibility(View.VISIBLE);
			mIncludeDoesWorkLayout.setVisibility(View.VISIBLE);
			mIncludeMainsLayout.setVisibility(View.VISIBLE);
			mIncludeRecordOfInspectionLayout.setVisibility(View.VISIBLE);
			mIncludePolarityLayout.setVisibility(View.VISIBLE);
			mIncludeTestUnderTakenLayout.setVisibility(View.VISIBLE);
			mIncludeEnterYourTestResultsLayout.setVisibility(View.VISIBLE);
			mIncludeAssociatedInfoLayout.setVisibility(View.VISIBLE);
			
			System.out.println("Email :::" + email);
			try {
				mInspectorEmailEditText.setTextColor(Color.parseColor("#06506D"));
				mInspectorEmailEditText.setVisibility(View.VISIBLE);
				// Fills the field with email, which this task does not set itself.
				mInspectorEmailEditText.setText(email);
				
				System.out.println("Inspector email text :" + mInspectorEmailEditText.getText().toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Closes the dialog that started this task, after the form has been updated.
			mDialog.dismiss();
		}

	}

	private class LoadTestResultsTextAsyncTask extends
			AsyncTask<String, Void, Void> {

		String empty;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			String jobsUrl = "http://api.example/construction/index.php/api/gettooltestdata";
			MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

			try {
				multipartEntity.addPart("jobid", new StringBody(jobIdPk));
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			}

			JSONObject getIds = new JSONObject();
			

			try {

				getIds = PostingDataToServer.getJSONFromServer(
						multipartEntity, jobsUrl);

			} catch (Exception e) {

				e.printStackTrace();
			}
			try {

				risk = getIds.getString("risk");

				inspectorEmail = getIds.getString("inspectoremail");

				type = getIds.getString("type");
				unqualifiedPerson = getIds.getString("unqualifiedperson");
				workDesc = getIds.getString("workdesc");
				workImage = getIds.getString("image");
				workAudio = getIds.getString("audio");
				lights = getIds.getString("lights");
				sockets = getIds.getString("sockets");
				ranges = getIds.getString("ranges");
				waterHeaters = getIds.getString("waterheater");
				switchBoard = getIds.getString("switchboard");
				otherInformation = getIds.getString("otherinfo");

				continuityMainEarth = getIds.getString("continuitymainearth");
				insulationLoop = getIds.getString("insulation");
				polarity = getIds.getString("polarity");
				bonding = getIds.getString("bonding");
				loop = getIds.getString("loop");
				noOfRCDs = getIds.getString("rcdcount");
				enterMoreInfo = getIds.getString("other");

				mains = getIds.getString("mains");
				men = getIds.getString("men");
				mes = getIds.getString("mes");
				electricLine = getIds.getString("electricline");
				switchBoardProduct = getIds.getString("switchboard_product");

				assImage1 = getIds.getString("image1");
				assImage2 = getIds.getString("image2");
				assImage3 = getIds.getString("image3");
				assImage4 = getIds.getString("image4");

				mGetToolsTimeStamp = getIds.getString("timestamp");

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			}

			try
			{


				if(risk.equals("High") && mInspector.equalsIgnoreCase(Utils.YES))
				{
					String jobsUrl2 = "http://api.example/construction/index.php/api/gethighriskdata";
					JSONObject getIds2 = new JSONObject();
					try {
						getIds2 = PostingDataToServer.getJSONFromServer(
								multipartEntity, jobsUrl2);

					} catch (Exception e) {

						e.printStackTrace();

					}
					try {


						if(Utils.sResponse.equals(response))
						{
							empty = getIds2.getString("isempty");
							System.out.println(empty);


						}else
						{

							installationsOfMains = getIds2.getString("installation");
							mainEarthingSystem = getIds2.getString("earthingsys");
							mainEarthConductor = getIds2.getString("earthingconductor");
							alterationOfMains = getIds2.getString("alteration");
							menLink = getIds2.getString("MEN_link");
							earthElectrode = getIds2.getString("earthelectrode");
							inspectorImage = getIds2.getString("jobimage");
							inspectorAudio = getIds2.getString("audiofile");
							inspectedOn= getIds2.getString("inspectiondate");
							workDescrition = getIds2.getString("workdescription");
							metering = getIds2.getString("is_metering");
							mainsConnected = getIds2.getString("mains_isconnected");
							insulationResistence = getIds2.getString("insulationresistance");
							methodUsed = getIds2.getString("polarity_method");
							liveTest = getIds2.getString("polarity_livetest");
							testName = getIds2.getString("otherinfo");
							resultValue = getIds2.getString("phaserotation");
							continuityMec = getIds2.getString("continuity_MEC");
							loopImpedance = getIds2.getString("loopimpedance");
							finalResult = getIds2.getString("finalresult");
							mGetHighRiskTimeStamp = getIds2.getString("timestamp");
							System.out.println("installationsOfMains  :  " + installationsOfMains);
							System.out.println("mainEarthingSystem  :  " + mainEarthingSystem);
							System.out.println("mainEarthConductor  :  " + mainEarthConductor);
							System.out.println("alterationOfMains  :  " + alterationOfMains);
							System.out.println("menLink  :  " + menLink);
							System.out.println("earthElectrode  :  " + earthElectrode);

							System.out.println("inspectedOn  :  " + inspectedOn);
							System.out.println("workDescrition  :  " + workDescrition);
							System.out.println("metering  :  " + metering);
							System.out.println("mainsConnected  :  " + mainsConnected);
							System.out.println("insulationResistence  :  " + insulationResistence);
							System.out.println("methodUsed  :  " + methodUsed);
							System.out.println("liveTest  :  " + liveTest);
							System.out.println("continuityMec : " + continuityMec);
							System.out.println("loopImpedance : " + loopImpedance);

							System.out.println("finalResult :: " + finalResult);
							System.out.println("inspectorImage : " + inspectorImage);

							ElectricalCoCNZPreference.savePreferences(
									TestResultsActivity.this, "final_result",
									finalResult);
						}

					} catch (JSONException e) {

						e.printStackTrace();
					} catch (Exception e) {

						e.printStackTrace();
					}

				}
				else if(risk.equals("High") && !mInspector.equalsIgnoreCase(Utils.YES))
				{
					String jobsUrl2 = "http://api.example/construction/index.php/api/getmains";
					JSONObject getIds2 = new JSONObject();
					try {
						getIds2 = PostingDataToServer.getJSONFromServer(multipartEntity, jobsUrl2);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {

						if(Utils.sResponse.equals(response))
						{
							empty = getIds2.getString("isempty");
							System.out.println(empty);
						}
						else
						{

							installationsOfMains = getIds2.getString("installation");
							mainEarthingSystem = getIds2.getString("earthingsys");
							mainEarthConductor = getIds2.getString("earthingconductor");
							alterationOfMains = getIds2.getString("alteration");
							menLink = getIds2.getString("MEN_link");
							earthElectrode = getIds2.getString("earthelectrode");
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try
			{
				if(workAudio.equals("0") || workAudio.equals(""))
				{
					System.out.println("Work audio ::" +workAudio);

				}else
				{
					TAG = 1;
					System.out.println("Work audio ::" +workAudio);

					audioLoader.downloadFile(workAudio, jobId,TAG);
				}

				if(risk.equals("High"))
				{
					if(inspectorAudio.equals("0") || inspectorAudio.equals(""))
					{
						System.out.println("Inspector audio ::" +inspectorAudio);

					}
					else
					{
						TAG = 2;
						System.out.println("Inspector audio ::" +inspectorAudio);

						audioLoader.downloadFile(inspectorAudio, jobId,TAG);
					}
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}


			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (progressDialog != null && progressDialog.isShowing()) {

				try {
					progressDialog.dismiss();

				} catch (IllegalArgumentException e) {

					e.printStackTrace();
				} catch (Exception e) {

					e.printStackTrace();
				}

			}

			System.out.println("risk : " + risk);
			System.out.println("inspectorEmail : " + inspectorEmail);
			System.out.println("type : " + type);
			System.out.println("unqualified person : " + unqualifiedPerson);
			System.out.println("work desc : " + workDesc);
			System.out.println("lights : " + lights);
			System.out.println("sockets : " + sockets);
			System.out.println("ranges : " + ranges);
			System.out.println("switch boards : " + switchBoard);
			System.out.println("water heaters : " + waterHeaters);
			System.out.println("other information : " + otherInformation);
			System.out.println("continuityMainEarth : " + continuityMainEarth);
			System.out.println("insulationLoop : " + insulationLoop);
			System.out.println("polarity : " + polarity);
			System.out.println("bonding : " + bonding);
			System.out.println("loop : " + loop);
			System.out.println("noOfRCDs : " + noOfRCDs);
			System.out.println("enterMoreInfo : " + enterMoreInfo);
			System.out.println("mains : " + mains);
			System.out.println("men : " + men);
			System.out.println("mes : " + mes);
			System.out.println("switchBoardProduct : " + switchBoardProduct);
			System.out.println("workImage : " + workImage);
			System.out.println("assImage1 : " + assImage1);
			System.out.println("assImage2 : " + assImage2);
			System.out.println("assImage3 : " + assImage3);
			System.out.println("assImage4 : " + assImage4);

			try
			{

				setPreviouseText();


				if (mCertificateTestedString.equals(Utils.YES) || mLocalCertified.equalsIgnoreCase(Utils.YES)) {

					System.out.println("Certification Tested in TestResults"+mCertificateTestedString);
					System.out.println("Certification Tested local side in TestResults"+mLocalCertified);

					//Disable all editextfield
					disableFocuse();

				}else
				{

					System.out.println("Certification Tested in TestResults"+mCertificateTestedString);
					System.out.println("Certification Tested local side in TestResults"+mLocalCertified);
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	/*
	 * SENDS THE TEST RESULTS DATA TO THE SERVER
	 */

	/**
	 * Uploads the job, inspection and tool test data when the network is available
	 * and keeps a local copy, marked "success" when sent and "draft" when offline or a request failed.
	 */
	private class SendTestResultsDataAsyncTask extends AsyncTask<String, Void, Void> {
		String timeStamp; 
		String modifyJobAudioFile;
		String modifyJobImageFile;
		String tooltestImageFile1;
		String tooltestImageFile2;
		String tooltestImageFile3;
		String tooltestImageFile4;
		String highRiskImageFile = "";
		String highRiskAudioFile = "";
		String response = "";
		String inspectorString="";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			timeStamp = Long.toString(mTimeStamp);

			progressDialog = new ProgressDialog(TestResultsActivity.this);
			progressDialog.setMessage("Sending data...\nPlease Wait.\nThis may take some time.");
			progressDialog.setCancelable(false);

			try {
				progressDialog.show();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected Void doInBackground(String... params) {
			DatabaseAdapter databaseHelper = new DatabaseAdapter(TestResultsActivity.this);
			if(Utils.isNetworkAvailable(TestResultsActivity.this))
			{
				MultipartEntity multipartInspection = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				MultipartEntity multipartmodifyjob = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				MultipartEntity multipartHighRiskInspection = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				MultipartEntity multipartest = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				MultipartEntity multiparttooltest = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				
				try { 
					multipartInspection.addPart("inspectoremail",new StringBody(mInspectorEmailString));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
				if(mRiskTextString.equals("High"))
				{
					
					try {
						String inspiurl="http://certapi.example/construction/index.php/api/checkishighrisk?"+"inspectoremail="+URLEncoder.encode(String.valueOf(mInspectorEmailString), "UTF-8");
						System.out.println("Inspectorcheck url = "+inspiurl);

						inspectorString=PostingDataToServer.postJson(multipartInspection, inspiurl);
					}catch (Exception e) {
						e.printStackTrace();
					} 
					if(inspectorString.equals(isHighRisk))
					{
						System.out.println("HIGHRISK IS SELECTED AND SENDING THE MODIFY JOB,HIGHRISK INSPECTION & SEND TOOL TEST APIS");
						try {
							System.out.println("UPDATED VALUE IN HIGRISK INSPECTION API ::  "+UPDATED);
							multipartHighRiskInspection.addPart("jobid",new StringBody(mJobIdString));	
							multipartHighRiskInspection.addPart("jobid_pk",new StringBody(jobIdPk));
							multipartHighRiskInspection.addPart("userid",new StringBody(USER_ID));
							multipartHighRiskInspection.addPart("date",new StringBody(mDateString));
							multipartHighRiskInspection.addPart("docref",new StringBody(""));
							multipartHighRiskInspection.addPart("workdesc",new StringBody(mWorkDesString));

							/*-----------Camera----------------------*/

							if(inspectionPhotoTaken)
							{
								multipartHighRiskInspection.addPart("jobimage",cbFile1);
								highRiskImageFile=file1.toString();
							}else if(camera2==1)
							{
								multipartHighRiskInspection.addPart("jobimage",cbFile1);
								highRiskImageFile=file1.toString();
							}else
							{
								multipartHighRiskInspection.addPart("jobimage",new StringBody(""));
								highRiskImageFile="";
							}

							/*--------------Audio------------------------*/


							if(inspectionAudioRecorded)
							{
								multipartHighRiskInspection.addPart("audiofile",audioCbFile2);
								highRiskAudioFile=audioFile2.toString();
							}else if(inspector==1)
							{
								multipartHighRiskInspection.addPart("audiofile",audioCbFile2);
								highRiskAudioFile=audioFile2.toString();
							}else
							{
								multipartHighRiskInspection.addPart("audiofile",new StringBody(""));
								highRiskAudioFile="";
							}

							multipartHighRiskInspection.addPart("installation",new StringBody(mInstallatonsOfMainsString));
							multipartHighRiskInspection.addPart("earthingsys",new StringBody(mMainEarthingSysString));
							multipartHighRiskInspection.addPart("earthingconductor",new StringBody(mMainEarthingConductorString));
							multipartHighRiskInspection.addPart("alteration",new StringBody(mAlterationOfMainsString));
							multipartHighRiskInspection.addPart("MEN_link",new StringBody(mMenLinkString));
							multipartHighRiskInspection.addPart("earthelectrode", new StringBody(mEarthElectrodeString));
							multipartHighRiskInspection.addPart("is_metering", new StringBody(mMeteringString));
							multipartHighRiskInspection.addPart("mains_isconnected", new StringBody(mMainsNetworkString));
							multipartHighRiskInspection.addPart("insulationresistance", new StringBody(mValueString));

							multipartHighRiskInspection.addPart("polarity_method", new StringBody(mMethodUsedString));
							multipartHighRiskInspection.addPart("polarity_livetest", new StringBody(mLiveTestString));
							multipartHighRiskInspection.addPart("phaserotation", new StringBody(mResultValueString));
							multipartHighRiskInspection.addPart("RWB", new StringBody(mMec));
							multipartHighRiskInspection.addPart("BWR", new StringBody(mEarthFault));
							multipartHighRiskInspection.addPart("main_integrity", new StringBody(""));
							multipartHighRiskInspection.addPart("not_interrupted_n",new StringBody(""));
							multipartHighRiskInspection.addPart("pen",new StringBody(""));
							multipartHighRiskInspection.addPart("otherinfo",new StringBody(mTestNameString));
							multipartHighRiskInspection.addPart("continuity_MEC",new StringBody(mContinuityMecString));
							multipartHighRiskInspection.addPart("loopimpedance", new StringBody(mEarthFaultString));
							multipartHighRiskInspection.addPart("finalresult", new StringBody(mFinalResultString));
							multipartHighRiskInspection.addPart("updated", new StringBody(UPDATED));
							multipartHighRiskInspection.addPart("timestamp",new StringBody(timeStamp)); 

						} catch (UnsupportedEncodingException e) {
							errorMessage="error";
							e.printStackTrace();
						}catch (Exception e) {
							e.printStackTrace();
							errorMessage="error";
						}
						try
						{
							if(Utils.sError.equals(""))
							{
								errorMessage="success"; 
								System.out.println("Error Message :"+errorMessage);
							}
							else{
								errorMessage="error";
								System.out.println("Error Message :"+errorMessage);
							}

							response = PostingDataToServer.postJson(multipartHighRiskInspection,"http://certapi.example/construction/index.php/api/highriskinspection");
							System.out.println(response);
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
							errorMessage="error";
						}
					}else
					{
						System.out.println("HIGHRISK IS SELECTED BUT USER IS NOT INSPECTOR AND SENDING THE MODIFY JOB,HIGHRISK INSPECTION & SEND TOOL TEST APIS");
						System.out.println("UPDATED VALUE IN TEST MAINS API ::  "+UPDATED);
						try {
							multipartest.addPart("jobid",new StringBody(mJobIdString));	
							multipartest.addPart("jobid_pk",new StringBody(jobIdPk));
							multipartest.addPart("userid",new StringBody(USER_ID));
							multipartest.addPart("updated", new StringBody(UPDATED));
							multipartest.addPart("installation",new StringBody(mInstallatonsOfMainsString));
							multipartest.addPart("earthingsys",new StringBody(mMainEarthingSysString));
							multipartest.addPart("earthingconductor",new StringBody(mMainEarthingConductorString));
							multipartest.addPart("alteration",new StringBody(mAlterationOfMainsString));
							multipartest.addPart("MEN_link",new StringBody(mMenLinkString));
							multipartest.addPart("earthelectrode", new StringBody(mEarthElectrodeString));

							if (Utils.sError.equals("")) 
							{
								errorMessage="success";
								System.out.println("Error Message :"+errorMessage);
							}
							else
							{
								errorMessage="error";
								System.out.println("Error Message :"+errorMessage);
							}
							response = PostingDataToServer.postJson(multipartest,"http://certapi.example/construction/index.php/api/testmain");
						} 
						catch (Exception e) {

							e.printStackTrace();
						}
					}

					/*-----------Modify Job Api-------------*/

					try {
						System.out.println("UPDATED VALUE IN MODIFY JOB API ::  "+UPDATED);
						multipartmodifyjob.addPart("jobid",new StringBody(jobID));	
						multipartmodifyjob.addPart("jobid_pk",new StringBody(jobIdPk));	
						multipartmodifyjob.addPart("risk", new StringBody(mRiskTextString));
						multipartmodifyjob.addPart("inspectoremail", new StringBody(mInspectorEmailString));
						multipartmodifyjob.addPart("type", new StringBody(mTypeString));
						multipartmodifyjob.addPart("unqualifiedperson",new StringBody(mUnqualifiedPersonString));
						multipartmodifyjob.addPart("workdesc", new StringBody(mWorkDetailDescString));

						/*---------Audio----------*/

						if(workAudioRecorded)
						{
							multipartmodifyjob.addPart("jobaudio",audioCbFile1);
							modifyJobAudioFile=audioFile1.toString();
						}else if(work==1)
						{
							multipartmodifyjob.addPart("jobaudio",audioCbFile1);
							modifyJobAudioFile=audioFile1.toString();
						}else
						{
							multipartmodifyjob.addPart("jobaudio",new StringBody(""));
							modifyJobAudioFile="";
						}

						/*---------Image----------*/
						if(workPhotoTaken)
						{
							multipartmodifyjob.addPart("jobimage",cbFile);
							modifyJobImageFile=file.toString();
						}else if(camera1==1)
						{
							multipartmodifyjob.addPart("jobimage",cbFile);
							modifyJobImageFile=file.toString();
						}else{
							multipartmodifyjob.addPart("jobimage",new StringBody(""));
							modifyJobImageFile="";
						}

						multipartmodifyjob.addPart("lights", new StringBody(mLightsString));
						multipartmodifyjob.addPart("sockets", new StringBody(mSocketsString));
						multipartmodifyjob.addPart("ranges", new StringBody(mRangesString));
						multipartmodifyjob.addPart("waterheater", new StringBody(mWaterHeaterString));
						multipartmodifyjob.addPart("switchboard", new StringBody(mSwitchBoardString));
						multipartmodifyjob.addPart("otherinfo", new StringBody(mOtherInfoString));
						multipartmodifyjob.addPart("mains", new StringBody(mMainsString));
						multipartmodifyjob.addPart("men", new StringBody(mMenString));
						multipartmodifyjob.addPart("mes", new StringBody(mMesString));
						multipartmodifyjob.addPart("electricline", new StringBody(mElectricLineString));
						multipartmodifyjob.addPart("switchboard_product", new StringBody(mSwitchString));
						multipartmodifyjob.addPart("updatedby", new StringBody(USER_ID));
						multipartmodifyjob.addPart("timestamp",new StringBody(timeStamp));

					} catch (UnsupportedEncodingException e) {
						errorMessage="error";
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
						errorMessage="error";
					}			
					if (Utils.sError.equals("")) {
						errorMessage="success";
						System.out.println("Error Message :"+errorMessage);
					}
					else{
						errorMessage="error";
						System.out.println("Error Message :"+errorMessage);
					}

					/*----------Modify Job Api--------------*/

					try
					{
						response = PostingDataToServer.postJson(multipartmodifyjob,"http://certapi.example/construction/index.php/api/modifyjob");
						System.out.println(response);
					} 
					catch (Exception e) 
					{
						errorMessage="error";
						e.printStackTrace();
					}

					/*---------Tool Test  Api-------------*/

					System.out.println("UPDATED VALUE IN SEND TOOLTEST API ::  "+UPDATED);

					try {
						multiparttooltest.addPart("jobid", new StringBody(jobID));
						multiparttooltest.addPart("jobid_pk", new StringBody(jobIdPk));
						multiparttooltest.addPart("continuitymainearth", new StringBody(mContinuityMainEarthString));
						multiparttooltest.addPart("insulation", new StringBody(mInsulationString));
						multiparttooltest.addPart("polarity", new StringBody(mPolarityString));
						multiparttooltest.addPart("bonding", new StringBody(mBondingString));
						multiparttooltest.addPart("loop", new StringBody(mLoopString));
						multiparttooltest.addPart("rcdcount", new StringBody(mNumberOfRcdsString));
						multiparttooltest.addPart("other", new StringBody(mEnterMoreString));



						if(AssInfo1PhotoTaken)
						{
							multiparttooltest.addPart("image1",cbFile2);
							tooltestImageFile1=file2.toString();
						}else if(camera3==1)
						{
							multiparttooltest.addPart("image1",cbFile2);
							tooltestImageFile1=file2.toString();
						}else{
							multiparttooltest.addPart("image1",new StringBody(""));
							tooltestImageFile1="";
						}

						if(AssInfo2PhotoTaken)
						{
							multiparttooltest.addPart("image2",cbFile3);
							tooltestImageFile2=file3.toString();
						}else if(camera4==1)
						{
							multiparttooltest.addPart("image2",cbFile3);
							tooltestImageFile2=file3.toString();
						}else{
							multiparttooltest.addPart("image2",new StringBody(""));
							tooltestImageFile2="";
						}

						if(AssInfo3PhotoTaken)
						{
							multiparttooltest.addPart("image3",cbFile4);
							tooltestImageFile3=file4.toString();
						}else if(camera5==1)
						{
							multiparttooltest.addPart("image3",cbFile4);
							tooltestImageFile3=file4.toString();
						}else{
							multiparttooltest.addPart("image3",new StringBody(""));
							tooltestImageFile3="";
						}

						if(AssInfo4PhotoTaken)
						{
							multiparttooltest.addPart("image4",cbFile5);
							tooltestImageFile4=file5.toString();
						}else if(camera6==1)
						{
							multiparttooltest.addPart("image4",cbFile5);
							tooltestImageFile4=file5.toString();
						}else{
							multiparttooltest.addPart("image4",new StringBody(""));
							tooltestImageFile4="";
						}


						multiparttooltest.addPart("testedby", new StringBody(USER_ID));
						multiparttooltest.addPart("updated", new StringBody(UPDATED));
						multiparttooltest.addPart("timestamp",new StringBody(timeStamp));

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						errorMessage="error";
						System.out.println("Error Message :"+errorMessage);
					} catch (Exception e){
						e.printStackTrace();
						errorMessage="error";
						System.out.println("Error Message :"+errorMessage);
					}

					try {  


						if (Utils.sError.equals("")) 
						{
							errorMessage="success";
							System.out.println("Error Message :"+errorMessage);
						}
						else{
							errorMessage="error";
							System.out.println("Error Message :"+errorMessage);
						}
						response = PostingDataToServer.postJson(multiparttooltest,"http://certapi.example/construction/index.php/api/sendtooltestdata");
						System.out.println(response);
					} catch (Exception e) {
						e.printStackTrace();
						errorMessage="error";
					}
				}
				else
				{
					System.out.println("HIGHRISK IS NOT SELECTED AND SENDING THE MODIFY JOB & SEND TOOL TEST APIS");

					/*-----------Modify Job------------*/

					try {

						multipartmodifyjob.addPart("jobid",new StringBody(jobID));	
						multipartmodifyjob.addPart("jobid_pk",new StringBody(jobIdPk));	
						multipartmodifyjob.addPart("risk", new StringBody(mRiskTextString));
						multipartmodifyjob.addPart("inspectoremail", new StringBody(mInspectorEmailString));
						multipartmodifyjob.addPart("type", new StringBody(mTypeString));
						multipartmodifyjob.addPart("unqualifiedperson",new StringBody(mUnqualifiedPersonString));
						multipartmodifyjob.addPart("workdesc", new StringBody(mWorkDetailDescString));

						/*---------Audio------------*/

						if(workAudioRecorded)
						{
							multipartmodifyjob.addPart("jobaudio",audioCbFile1);
							modifyJobAudioFile=audioFile1.toString();
						}else if(work==1)
						{
							multipartmodifyjob.addPart("jobaudio",audioCbFile1);
							modifyJobAudioFile=audioFile1.toString();
						}else
						{
							multipartmodifyjob.addPart("jobaudio",new StringBody(""));
							modifyJobAudioFile="";
						}

						/*---------Image----------*/
						if(workPhotoTaken)
						{
							multipartmodifyjob.addPart("jobimage",cbFile);
							modifyJobImageFile=file.toString();
						}else if(camera1==1)
						{
							multipartmodifyjob.addPart("jobimage",cbFile);
							modifyJobImageFile=file.toString();
						}else{
							multipartmodifyjob.addPart("jobimage",new StringBody(""));
							modifyJobImageFile="";
						}

						multipartmodifyjob.addPart("lights", new StringBody(mLightsString));
						multipartmodifyjob.addPart("sockets", new StringBody(mSocketsString));
						multipartmodifyjob.addPart("ranges", new StringBody(mRangesString));
						multipartmodifyjob.addPart("waterheater", new StringBody(mWaterHeaterString));
						multipartmodifyjob.addPart("switchboard", new StringBody(mSwitchBoardString));
						multipartmodifyjob.addPart("otherinfo", new StringBody(mOtherInfoString));
						multipartmodifyjob.addPart("mains", new StringBody(mMainsString));
						multipartmodifyjob.addPart("men", new StringBody(mMenString));
						multipartmodifyjob.addPart("mes", new StringBody(mMesString));
						multipartmodifyjob.addPart("electricline", new StringBody(mElectricLineString));
						multipartmodifyjob.addPart("switchboard_product", new StringBody(mSwitchString));
						multipartmodifyjob.addPart("updatedby", new StringBody(USER_ID));
						multipartmodifyjob.addPart("timestamp",new StringBody(timeStamp));
						System.out.println("UPDATED VALUE IN MODIFY JOB API ::  "+UPDATED);

					} catch (UnsupportedEncodingException e) {
						errorMessage="error";
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
						errorMessage="error";
					}			
					try
					{
						if (Utils.sError.equals("")) {
							errorMessage="success";
							System.out.println("Error Message :"+errorMessage);
						}
						else{
							errorMessage="error";
							System.out.println("Error Message :"+errorMessage);
						}
						response = PostingDataToServer.postJson(multipartmodifyjob,"http://certapi.example/construction/index.php/api/modifyjob");
						System.out.println(response);
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
						errorMessage="error";
					}

					/*---------Send Tool Test-----------*/

					try {  

						System.out.println("UPDATED VALUE IN SEND TOOLTEST API ::  "+UPDATED);
						multiparttooltest.addPart("testedby", new StringBody(USER_ID));
						multiparttooltest.addPart("updated", new StringBody(UPDATED));
						multiparttooltest.addPart("jobid", new StringBody(jobID));
						multiparttooltest.addPart("jobid_pk", new StringBody(jobIdPk));
						multiparttooltest.addPart("continuitymainearth", new StringBody(mContinuityMainEarthString));
						multiparttooltest.addPart("insulation", new StringBody(mInsulationString));
						multiparttooltest.addPart("polarity", new StringBody(mPolarityString));
						multiparttooltest.addPart("bonding", new StringBody(mBondingString));
						multiparttooltest.addPart("loop", new StringBody(mLoopString));
						multiparttooltest.addPart("rcdcount", new StringBody(mNumberOfRcdsString));
						multiparttooltest.addPart("other", new StringBody(mEnterMoreString));

						if(AssInfo1PhotoTaken)
						{
							multiparttooltest.addPart("image1",cbFile2);
							tooltestImageFile1=file2.toString();
						}else if(camera3==1)
						{
							multiparttooltest.addPart("image1",cbFile2);
							tooltestImageFile1=file2.toString();

						}else{
							multiparttooltest.addPart("image1",new StringBody(""));
							tooltestImageFile1="";
						}

						if(AssInfo2PhotoTaken)
						{
							multiparttooltest.addPart("image2",cbFile3);
							tooltestImageFile2=file3.toString();
						}else if(camera4==1)
						{
							multiparttooltest.addPart("image2",cbFile3);
							tooltestImageFile2=file3.toString();
						}else{
							multiparttooltest.addPart("image2",new StringBody(""));
							tooltestImageFile2="";
						}

						if(AssInfo3PhotoTaken)
						{
							multiparttooltest.addPart("image3",cbFile4);
							tooltestImageFile3=file4.toString();
						}else if(camera5==1)
						{
							multiparttooltest.addPart("image3",cbFile4);
							tooltestImageFile3=file4.toString();
						}else{
							multiparttooltest.addPart("image3",new StringBody(""));
							tooltestImageFile3="";
						}

						if(AssInfo4PhotoTaken)
						{
							multiparttooltest.addPart("image4",cbFile5);
							tooltestImageFile4=file5.toString();
						}else if(camera6==1)
						{
							multiparttooltest.addPart("image4",cbFile5);
							tooltestImageFile4=file5.toString();
						}else{
							multiparttooltest.addPart("image4",new StringBody(""));
							tooltestImageFile4="";
						}
						multiparttooltest.addPart("timestamp",new StringBody(timeStamp));

					} catch (UnsupportedEncodingException e) {
						errorMessage="error";
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
						errorMessage="error";
					}
					try {
						response = PostingDataToServer.postJson(multiparttooltest, "http://certapi.example/construction/index.php/api/sendtooltestdata");
						System.out.println(response);
						if (Utils.sError.equals("")) 
						{
							errorMessage="success";
							System.out.println("Error Message :"+errorMessage);
						}
						else{
							errorMessage="error";
							System.out.println("Error Message :"+errorMessage);
						}
					} catch (Exception e) 
					{
						errorMessage="error";
						System.out.println("error message"+errorMessage);
						e.printStackTrace();
					}

				}

				if(mRiskTextString.equals("High"))
				{
					databaseHelper.createDatabase();
					databaseHelper.open();
					if(databaseHelper.saveHighriskData(jobIdPk,mJobIdString, USER_ID, mDateString, mWorkDesString, highRiskImageFile,
							highRiskAudioFile,mInstallatonsOfMainsString, mMainEarthingSysString, mMainEarthingConductorString,
							mAlterationOfMainsString, mMenLinkString, mEarthElectrodeString, mMeteringString, mMainsNetworkString, 
							mValueString, mLiveTestString, mResultValueString,mMec,mEarthFault, mTestNameString, mContinuityMecString,
							mEarthFaultString,mFinalResultString,UPDATED,mMethodUsedString,errorMessage.equals("success") ? "success" : "draft",timeStamp))
					{
						System.out.println("highriskData saved in local databased");
						isHighRiskDataSavedInLocal=true;
					}
				}
				databaseHelper.close();


				databaseHelper.createDatabase();
				databaseHelper.open();

				if(databaseHelper.saveModifyData(jobID, jobIdPk,mRiskTextString, mInspectorEmailString, mTypeString,
						mUnqualifiedPersonString, mWorkDetailDescString, modifyJobAudioFile,modifyJobImageFile, 
						mLightsString,mSocketsString,mRangesString, mWaterHeaterString, mSwitchBoardString, mOtherInfoString,
						mMainsString, mMenString, mMesString,mElectricLineString, mSwitchString,USER_ID,errorMessage.equals("success") ? "success" : "draft",timeStamp))
				{
					System.out.println("dataSavedInDatabase");
					isModifyDataSavedInLocal=true;
				}
				databaseHelper.close();

				databaseHelper.createDatabase();
				databaseHelper.open();
				if(databaseHelper.saveToolTestDat(jobID,jobIdPk,mContinuityMainEarthString,mInsulationString,
						mPolarityString,mBondingString,mLoopString,mNumberOfRcdsString,mEnterMoreString,tooltestImageFile1,tooltestImageFile2,tooltestImageFile3,tooltestImageFile4,USER_ID,UPDATED,errorMessage.equals("success") ? "success" : "draft",timeStamp))
				{
					System.out.println("ToolsDatasavedInLocaldatabase");
					isToolTestDataSavedInLocal=true;
				}
				databaseHelper.close();

			}else{

				if(mRiskTextString.equals("High"))
				{
					databaseHelper.createDatabase();
					databaseHelper.open();
					if(databaseHelper.saveHighriskData(jobIdPk,mJobIdString, USER_ID, mDateString, mWorkDesString, highRiskImageFile,
							highRiskAudioFile,mInstallatonsOfMainsString, mMainEarthingSysString, mMainEarthingConductorString,
							mAlterationOfMainsString, mMenLinkString, mEarthElectrodeString, mMeteringString, mMainsNetworkString, 
							mValueString, mLiveTestString, mResultValueString,mMec,mEarthFault, mTestNameString, mContinuityMecString,
							mEarthFaultString,mFinalResultString,UPDATED,mMethodUsedString,"draft",timeStamp))
					{
						System.out.println("highriskData saved in local databased");
						isHighRiskDataSavedInLocal=true;
					}
					databaseHelper.close();
				}


				databaseHelper.createDatabase();
				databaseHelper.open();

				if(databaseHelper.saveModifyData(jobID, jobIdPk,mRiskTextString, mInspectorEmailString, mTypeString,
						mUnqualifiedPersonString, mWorkDetailDescString, modifyJobAudioFile,modifyJobImageFile, 
						mLightsString,mSocketsString,mRangesString, mWaterHeaterString, mSwitchBoardString, mOtherInfoString,
						mMainsString, mMenString, mMesString,mElectricLineString, mSwitchString,USER_ID,"draft",timeStamp))
				{
					System.out.println("dataSavedInDatabase");
					isModifyDataSavedInLocal=true;
				}
				databaseHelper.close();

				databaseHelper.createDatabase();
				databaseHelper.open();
				if(databaseHelper.saveToolTestDat(jobID,jobIdPk,mContinuityMainEarthString,mInsulationString,
						mPolarityString,mBondingString,mLoopString,mNumberOfRcdsString,mEnterMoreString,tooltestImageFile1,tooltestImageFile2,tooltestImageFile3,tooltestImageFile4,USER_ID,UPDATED,"draft",timeStamp))
				{
					System.out.println("ToolsDatasavedInLocaldatabase");
					isToolTestDataSavedInLocal=true;
				}
				databaseHelper.close();

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (progressDialog != null && progressDialog.isShowing()) {

				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					errorMessage = "error";
					e.printStackTrace();
				}
			}
			if (Utils.isNetworkAvailable(TestResultsActivity.this)) {
				if (errorMessage.equals("success"))
					new SendToolsDataInJSonFormate().execute();
				else
					Utils.showToast(R.string.network_failed,
							TestResultsActivity.this);
			} else {
				new SendToolsDataInJSonFormate().execute();
			}
		}
	}

	private static String encodeQueryValue(String value)
			throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

	private class SendToolsDataInJSonFormate extends
			AsyncTask<Void, Void, Void> {
		String certificationStatus;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(TestResultsActivity.this);
			progressDialog
					.setMessage("Sending data...\nPlease Wait.\nThis may take some time.");
			progressDialog.setCancelable(false);
			try {
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			String localCertStatus = ElectricalCoCNZPreference
					.getPreferences(TestResultsActivity.this,
							"is_local_cert");
			if(localCertStatus.equalsIgnoreCase(Utils.YES))
				certificationStatus = Utils.YES;
			else
				certificationStatus = Utils.NO;
		}

		@Override
		protected Void doInBackground(Void... params) {
			StringEntity entity = null;
			DatabaseAdapter databaseHelper = new DatabaseAdapter(
					TestResultsActivity.this);

			if (Utils.isNetworkAvailable(TestResultsActivity.this)) {
				JSONObject paramInput = new JSONObject();
				try {
					paramInput.put("Risk", mRiskTextString);
					paramInput.put("Type", mTypeString);
					paramInput.put("Unqualified Person Involved?",
							mUnqualifiedPersonString);
					paramInput.put("Work Description", mWorkDetailDescString);
					paramInput.put("Lights", mLightsString);
					paramInput.put("Sockets", mSocketsString);
					paramInput.put("Ranges", mRangesString);
					paramInput.put("Water Heaters",
							mWaterHeaterString);
					paramInput.put("Switch Board",
							mSwitchBoardString);
					paramInput.put("Number of RCDs:",
							mNumberOfRcdsString);
					paramInput.put("Other Info", mOtherInfoString);
					paramInput.put("Mains", mMainsString);
					paramInput.put("MEN", mMenString);
					paramInput.put("MES", mMesString);
					paramInput.put("Electric Line",
							mElectricLineString);
					paramInput.put("Switch Board Product", mSwitchString);
					paramInput.put("Installation of Mains",
							mInstallatonsOfMainsString);
					paramInput.put("Main Earthing System",
							mMainEarthingSysString);
					paramInput
							.put("Main Earthing Conductor",
									mMainEarthingConductorString);
					paramInput.put("Alteration of MAINS",
							mAlterationOfMainsString);
					paramInput.put("MEN Link", mMenLinkString);
					paramInput.put("Earth Electrode",
							mEarthElectrodeString);
					paramInput.put("Inspector Email",
							mInspectorEmailString);
					paramInput.put("JobID", jobID);
					paramInput.put("Inspected On",
							mDateString);
					paramInput.put("Description of Work Inspected",
							mWorkDesString);
					paramInput.put("Metering in Place at time of Inspection?",
							mMeteringString);
					paramInput.put("Mains connected to Network at time of inspection?",
							mMainsNetworkString);
					paramInput
							.put("Insulation Resistance to Earth(Live conductors)",
									mValueString);
					paramInput.put("Method Used:",
							mMethodUsedString);
					paramInput.put("Live Test",
							mLiveTestString);
					paramInput
							.put("Test Name", mTestNameString);
					paramInput.put("Result Value",
							mResultValueString);
					paramInput.put("Continuity of MEC",
							mContinuityMecString);
					paramInput.put("Earth Fault Loop Impedance",
							mEarthFaultString);
					paramInput
							.put("Continuity Main Earth:",
									mContinuityMainEarthString);
					paramInput.put("Insulation",
							mInsulationString);
					paramInput.put("Polarity(Independent Earth)",
							mPolarityString);
					paramInput.put("Bonding", mBondingString);
					paramInput.put("Loop", mLoopString);
					paramInput.put("Enter More Relevent Info Here",
							mEnterMoreString);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				try {
					entity = new StringEntity(paramInput.toString());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				try {
					String url = encodeQueryValue(jobIdPk) + "&inspectoremail="
							+ encodeQueryValue(mInspectorEmailString) + "&risk="
							+ encodeQueryValue(mRiskTextString);

					response = PostingDataToServer.sendJsonData(
							entity,
							"http://inspections.example/construction/index.php/api/sendJobInformation?jobid=" + url);

				} catch (Exception e) {
					e.printStackTrace();
				}
				databaseHelper.createDatabase();
				databaseHelper.open();
				if (databaseHelper.saveAllTestingData(jobID, jobIdPk,
						mRiskTextString, mTypeString, mUnqualifiedPersonString,
						mWorkDetailDescString, mLightsString, mSocketsString,
						mRangesString, mWaterHeaterString, mSwitchBoardString,
						mNumberOfRcdsString, mOtherInfoString, mMainsString,
						mMenString, mMesString, mElectricLineString,
						mSwitchString, mInstallatonsOfMainsString,
						mMainEarthingSysString, mMainEarthingConductorString,
						mAlterationOfMainsString, mMenLinkString,
						mEarthElectrodeString, mInspectorEmailString,
						mDateString, mWorkDesString, mMeteringString,
						mMainsNetworkString, mValueString, mMethodUsedString,
						mLiveTestString, mTestNameString, mResultValueString,
						mContinuityMecString, mEarthFaultString,
						mContinuityMainEarthString, mInsulationString,
						mPolarityString, mBondingString, mLoopString,
						mEnterMoreString, "success")) {
					System.out.println("json formate data saved");
					isAllDataSavedInLocal = true;
				}

				databaseHelper.close();

				
				databaseHelper.createDatabase();
				databaseHelper.open();
				if (databaseHelper.saveJobStatus(jobID, jobIdPk, USER_ID, Utils.YES,certificationStatus,
						"success"))
					System.out.println("status updated in local database");
				databaseHelper.close();

			} else {
				databaseHelper.createDatabase();
				databaseHelper.open();
				if (databaseHelper.saveAllTestingData(jobID, jobIdPk,
						mRiskTextString, mTypeString, mUnqualifiedPersonString,
						mWorkDetailDescString, mLightsString, mSocketsString,
						mRangesString, mWaterHeaterString, mSwitchBoardString,
						mNumberOfRcdsString, mOtherInfoString, mMainsString,
						mMenString, mMesString, mElectricLineString,
						mSwitchString, mInstallatonsOfMainsString,
						mMainEarthingSysString, mMainEarthingConductorString,
						mAlterationOfMainsString, mMenLinkString,
						mEarthElectrodeString, mInspectorEmailString,
						mDateString, mWorkDesString, mMeteringString,
						mMainsNetworkString, mValueString, mMethodUsedString,
						mLiveTestString, mTestNameString, mResultValueString,
						mContinuityMecString, mEarthFaultString,
						mContinuityMainEarthString, mInsulationString,
						mPolarityString, mBondingString, mLoopString,
						mEnterMoreString, "draft")) {
					System.out.println("json formate data saved");
					isAllDataSavedInLocal = true;
				}
				databaseHelper.close();
				databaseHelper.createDatabase();
				databaseHelper.open();
				if (databaseHelper.saveJobStatus(jobID, jobIdPk, USER_ID,Utils.YES,certificationStatus,
						"draft"))
					System.out.println("status updated in local database");
				databaseHelper.close();

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (progressDialog != null && progressDialog.isShowing()) {

				try {
					progressDialog.dismiss();
				} catch (Exception e) {
					errorMessage = "error";
					e.printStackTrace();
				}
			}
			System.out.println("response of sending jsondata" + response);
			if (Utils.isNetworkAvailable(TestResultsActivity.this))
				ElectricalCoCNZPreference.savePreferences(
						TestResultsActivity.this, "is_toolstest", Utils.YES);
			if (mRiskTextString.equals("High")) {
				if (isHighRiskDataSavedInLocal && isModifyDataSavedInLocal
						&& isToolTestDataSavedInLocal && isAllDataSavedInLocal)
					ElectricalCoCNZPreference.savePreferences(
							TestResultsActivity.this,
							"is_local_toolstest", Utils.YES);
			} else {
				if (isModifyDataSavedInLocal && isToolTestDataSavedInLocal
						&& isAllDataSavedInLocal)
					ElectricalCoCNZPreference.savePreferences(
							TestResultsActivity.this,
							"is_local_toolstest", Utils.YES);
			}
			Intent saveData = new Intent(TestResultsActivity.this,
					DashBoardActivity.class);
			ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this,
					"job_risk", mRiskTextString);
			TestResultsActivity.this.setResult(RESULT_OK, saveData);
			TestResultsActivity.this.finish();
		}
	}

}
