package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DropDownAnimation;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.helper.HideAdView;
import co.nz.lannotix.helper.RecordOfInspVoiceRecorder;
import co.nz.lannotix.helper.WorkDetailVoiceRecorder;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.AudioLoader;
import co.nz.lannotix.webservices.ImageLoader;
import co.nz.lannotix.webservices.ResponseFromServer;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.json.JSONArray;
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
public class TestResultsActivity extends Activity implements View.OnClickListener,View.OnTouchListener,TextWatcher,TextView.OnEditorActionListener{
	
	Button  mTestResultsSaveButton,mRecoInsAudioPlayButton,mRecoInsAudioStopButton,
	mWorkAudioRecordButton,mRecoInsAudioRecordButton,mRecordInspCalendarButton,mTestResultsBackButton,mWorkAudioPlayButton,mWorkAudioStopButton;
		
	RelativeLayout mPassLayout,mFailLayout,mTypeRelativeLayout,mUnqualifiedPersonRelativeLayout,mRiskRelativeLayout,mBoadyLayout;
	
	HideAdView mParentLayout;
	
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
	         mLoopEditText,mOpenLoopEditText,emailEditText;
	
	ImageView mWorkDetailImageView,mRecoInsImageView,
	          mAssociatedInfoImageView1,mAssociatedInfoImageView2,mAssociatedInfoImageView3,mAssociatedInfoImageView4;
	
	ImageButton mRiskDropDownMenuButton,mTypeDropDownMenuButton,mUnqualifiedDropDownMenuButton;
	
	String testName;

	String userIDString;
	String jobId;
	String jobIdPk;
	String inspectedOn;
	String createdByString;
	String assignedTo;
	String methodUsed;
	String metering;
	String mains;
	String insulationResistence;
	String men;
	String mes;
	String electricLine;
	String continuityMec;
	String alterationOfMains;
	String loopImpedance;
	String switchBoardProduct;
	String installationsOfMains;
	String email;
	
	String liveTest; 
	String mainsConnected;
	String mainEarthingSystem;
	String mainEarthConductor;
	String menLink;
	String earthElectrode;
	String mEmail;
	String mInspector;
	String mGetHighRiskTimeStamp;
	String mGetToolsTimeStamp;
	
	File file,file1,file2,file3,file4,file5,audioFile1,audioFile2,
	     mMakeImageFile;
	
	/**
	 * These are set by makefolderforimage and shared by all instances because they are static.
	 */
	static File mCachDirFile;
	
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
	
	int TAG;
	
	String workDescrition,resultValue;
	RelativeLayout mWorkParentLayout,outer;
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
	
	ImageLoader mImageLoader;
	
	AdView adView;
	
	ProgressDialog progressDialog;
	
	long mTimeStamp;
	
	private static final int CAMERA_PIC_REQUEST = 1;  

	private static final int RESULT_LOAD_IMAGE = 2;
	
	String mDropDownMenuString = null;
	
	private static String USER_ID = null;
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
    
	int finalValue = 0;
	
	boolean isWorkAudioButtonsClick = false,isInspectorAudioButtonsClick = false,isClick;
	
	boolean isAltEntry,isAltSupply,isAlteration,isConductorInstallation,isConductorOutBuild,isContinuity,isContinuityMEC,
			isEarthElectrode,isEarthFault,isEarthingConductor,isEarthingSystem,isElectrodeAlteration,isElectrodeInstallation,
			isEntire,isInstall,isLiveTest,isLowResis,isMenLink,isPartial,isRelLoad,isRelSwitch,isRelTermination,
			isRevenueMeters,isSystemMain,isSystemOutbuilding;
	
	/**
	 * The response starts as a JSON object with "isempty" set to "yes". It stays that way until it
	 * is replaced by a server reply.
	 */
	String getisLocalTest = null,getisLocalCertification = null,response = "{\"isempty\":\"yes\"}\n";
	
	AudioLoader audioLoader;
	
	DisplayMetrics metrics;
	int width;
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
	
	String mMainsString = "",mMenString = "",mMesString = "",mElectricLineString = "",mSwitchString = "";
	
	boolean isMains = false,isMen = false,isMes = false,isElectricLine = false,isSwitch = false;
	
	String mInstallatonsOfMainsString = "",mMainEarthingSysString = "",mMainEarthingConductorString = "",
		   mAlterationOfMainsString = "",mMenLinkString = "",mEarthElectrodeString = "",jobID = "";
	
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
	    (mParentLayout).setOnSoftKeyboardListener(new HideAdView.OnSoftKeyboardListener() {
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
	
}
