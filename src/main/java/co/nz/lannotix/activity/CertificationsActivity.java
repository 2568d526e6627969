/*
 * Shows a seven-question certification form for the job stored in shared preferences, saves the
 * answers to the server and the local database, then sends the job's stored testing data. onCreate
 * reads the preferences and wires the tick boxes in getQuestionsView. If the job is already
 * certified, LoadCertificationsDataAsyncTask fetches the saved answers and ticks the matching
 * boxes. Save in onClick runs SendCertificationsAsyncTask, whose onPostExecute starts
 * SendingTestingData, and that task finishes the activity with RESULT_OK. These steps share state
 * through fields: the question flags and answer strings, isClick and a progressDialog that each
 * task replaces or dismisses.
 */
package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.nz.lannotix.R;
import co.nz.lannotix.databaseconstants.SendJsonDataConstant;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.DrawableClickListener;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.holder.ViewHolder;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.PostingDataToServer;
import co.nz.lannotix.webservices.ResponseFromServer;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CertificationsActivity extends Activity implements View.OnClickListener {

	/**
	 * One Yes/No pair per question, with a third N/A box for question 3, plus the display-only
	 * user and email labels. All are bound in getQuestionsView from the activity's own content
	 * view, so disableAllWidgets and the load task can only run after it.
	 */
	TextView mQuestion1YesTextView, mQuestion1NoTextView, mQuestion2YesTextView, mQuestion2NoTextView, mQuestion3YesTextView, mQuestion3NoTextView, mQuestion3NaTextView,
			mQuestion4YesTextView, mQuestion4NoTextView, mQuestion5YesTextView, mQuestion5NoTextView, mQuestion6YesTextView, mQuestion6NoTextView, mQuestion7YesTextView,
			mQuestion7NoTextView, mQuestionsUserNameTextView, mQuestionsEmailTextView;

	/**
	 * Password typed before saving; onClick compares it with the "password" preference and
	 * SendCertificationsAsyncTask posts and stores it.
	 */
	EditText mQuestionsPasswordEditText;

	Button mCertificationBackButton, mCertificationSaveButton;

	/**
	 * Final-compliance tick box; its ticked state is kept in isClick, not read back from the view.
	 */
	TextView mFinalComplianceYesTextView;

	LayoutInflater mCertificationInflater;

	View mCertificationsView;

	public static ViewHolder holder;

	public static ProgressDialog sProgressDialog;

	/**
	 * True while the final-compliance box is unticked. The box listener flips it, a loaded
	 * certificate sets it false, and onClick refuses to save while it is true.
	 */
	boolean isClick;

	/**
	 * Each flag is true after Yes (or N/A for question 3) and false after No. All start false, so
	 * Save needs every question answered Yes or N/A.
	 */
	boolean question1, question2, question3, question4, question5, question6, question7;

	/**
	 * questionNString holds "yes", "no" or "na" from the tick boxes, or the server's value after a
	 * load, and is what gets posted and stored. It stays null until its question is answered.
	 * passwordString is filled on each Save click.
	 */
	String question1String, question2String, question3String, question4String, question5String, question6String, question7String, passwordString, registerUserType,
			customerName, jobId, jobIdPk, userId, password, mGetCertificationTimeStamp;

	/**
	 * Raw answers read from the server's certificate record by LoadCertificationsDataAsyncTask;
	 * they stay null until that read succeeds.
	 */
	String installAccordanceString, earthingSysString, fittingSafeString, passedTestString, reliesInstructionString, reliesSupliersString, safeConnectString,
			finalComplString;

	ProgressDialog progressDialog;

	ResponseFromServer jSONParseFromServer = new ResponseFromServer();

	/**
	 * Holds the certificate fetched by LoadCertificationsDataAsyncTask. It starts empty, so if the
	 * fetch fails, getString throws on the first key and that exception is caught.
	 */
	JSONObject jsonObject = new JSONObject();
	JSONArray jsonArray = new JSONArray();
	JSONObject jsObject = new JSONObject();

	/**
	 * Scratch fields that SendingTestingData overwrites from each stored testing row before
	 * building the JSON it sends.
	 */
	String riskType = null;
	String inspectorEmail = null;
	String type = null;
	String unqualifiedPerson = null;
	String workDesc = null;
	String lights = null;
	String sockets = null;
	String ranges = null;
	String waterHeaters = null;
	String switchBoard = null;
	String otherInformation = null;

	String workImage = "";
	String workAudio = "";
	String inspectorImage = "";
	String inspectorAudio = "";
	String assImage1 = "";
	String assImage2 = "";
	String assImage3 = "";
	String assImage4 = "";
	String continuityMainEarth = null;
	String insulationLoop = null;
	String polarity = null;
	String bonding = null;
	String loop = null;

	String noOfRCDs = null, enterMoreInfo = null;

	/**
	 * More per-row scratch fields for SendingTestingData. They start as empty strings, so those
	 * keys are still sent if no row sets them.
	 */
	String mains = "", men = "", mes = "", electricLine = "", switchBoardProduct = "", installationsOfMains = "", mainEarthingSystem = "", mainEarthConductor = "",
			alterationOfMains = "", menLink = "", earthElectrode = "", inspectedOn = "", workDescrition = "", metering = "", mainsConnected = "", insulationResistence = "",
			methodUsed = "", liveTest = "", testName = "", resultValue = "", continuityMec = "", loopImpedance = "", finalResult = "", getToolTestTimeStamp = "",
			getModifyJobTimeStamp = "", getHighRiskTimeStamp = "", getCertificationsTimeStamp = "", getToolTestStatus = "", getModifyJobStatus = "",
			getHighRiskStatus = "", getCertificationsStatus = "", getRCDStatus = "", jobIdPkFromDb = "", userIdFromDb = "", jobIdStatusFromDb = "",
			jobIsToolTestedInLocal = "", jobIsCertifiedInLocal = "", statusUserId = "", statusJobId = "", statusJobIdPk = "", rcdType = "", range = "",
			value = "", tripingPoint = "", rcdTestedBy = "";

	int loopSize = 0;

	String email, certifiedString, testedString, localTested;

	/**
	 * Captured once in onCreate and sent as the sync timestamp, so every save from this screen
	 * instance carries the same value.
	 */
	long mTimeStamp;

	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before any findViewById call below, because the buttons and
		// question boxes come from this layout.
		setContentView(R.layout.certifications_of_work_activity);
		adView = (AdView) findViewById(R.id.certifications_activity_adView);
		// Marks the emulator as a test device for the banner ad request.
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adRequest);
		adView.setVisibility(View.VISIBLE);
		/**
		 * Get the present time and date stamp in millisecond for test
		 * calculation
		 */

		TimeZone timezone = TimeZone.getTimeZone("GMT+05:00");
		// The zone set on the calendar does not change getTimeInMillis, which counts milliseconds
		// since the epoch. The value becomes the timestamp that SendCertificationsAsyncTask posts
		// and stores.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(timezone);
		mTimeStamp = calendar.getTimeInMillis();
		System.out.println("current time and date in millis : " + mTimeStamp);

		// Must run before getQuestionsView and loadCertificationData, which read email,
		// customerName, certifiedString and testedString.
		getPreferences();

		// Used as-is by the load task; both send tasks replace this field with new dialogs of
		// their own.
		progressDialog = new ProgressDialog(this);
		/**
		 * Initialize the layout inflater
		 */
		mCertificationInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mCertificationsView = new View(this);
		holder = new ViewHolder();

		// Starts with final compliance unticked, so Save shows "Please Check Final Compliance"
		// until the box is tapped.
		isClick = true;

		/* Find buttons */
		mCertificationBackButton = (Button) findViewById(R.id.certifications_of_work_activity_back_button);
		mCertificationSaveButton = (Button) findViewById(R.id.certifications_of_work_save_button);
		mFinalComplianceYesTextView = (TextView) findViewById(R.id.final_compliance_yes_textView);

		/* Set on clickListener */
		mCertificationBackButton.setOnClickListener(this);
		mCertificationSaveButton.setOnClickListener(this);

		/* Final compliance tick box toggle */
		mFinalComplianceYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mFinalComplianceYesTextView, 2) {
			// Each tap on the left drawable flips isClick and swaps the drawable, keeping the
			// picture and the flag in step. For example, two taps leave the box unticked and
			// isClick true again.
			public boolean onDrawableClick() {
				if (isClick) {
					isClick = false;
					mFinalComplianceYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				} else {
					isClick = true;
					mFinalComplianceYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				}
				return false;
			}
		});

		// Order matters: the question views must be bound before loadCertificationData can disable
		// them or tick them from server data.
		getQuestionsView();
		loadCertificationData();

	}

	/**
	 * Get Shared Preferences method
	 */
	public void getPreferences() {
		// Reads the job and user identity that is posted and stored on save. "certified" and
		// "tested" drive loadCertificationData, and "is_local_toolstest" chooses toolsStatus when
		// saving.
		customerName = ElectricalCoCNZPreference.getPreferences(this, "customer_name");
		jobId = ElectricalCoCNZPreference.getPreferences(this, "job_title_id");
		jobIdPk = ElectricalCoCNZPreference.getPreferences(this, "jobid_pk");
		userId = ElectricalCoCNZPreference.getPreferences(this, "user_id");
		email = ElectricalCoCNZPreference.getPreferences(this, "email");
		registerUserType = ElectricalCoCNZPreference.getPreferences(this, "inspector_registerd");
		password = ElectricalCoCNZPreference.getPreferences(this, "password");

		certifiedString = ElectricalCoCNZPreference.getPreferences(this, "certified");
		testedString = ElectricalCoCNZPreference.getPreferences(this, "tested");
		localTested = ElectricalCoCNZPreference.getPreferences(this, "is_local_toolstest");

	}

	/**
	 * Disable All wigets in the screen
	 */

	public void disableAllWidgets() {
		// Makes the form read-only for a job that is both certified and tested. Hiding Save means
		// onClick's save branch can no longer be reached.
		mQuestion1YesTextView.setEnabled(false);
		mQuestion1NoTextView.setEnabled(false);

		mQuestion2YesTextView.setEnabled(false);
		mQuestion2NoTextView.setEnabled(false);

		mQuestion3YesTextView.setEnabled(false);
		mQuestion3NoTextView.setEnabled(false);
		mQuestion3NaTextView.setEnabled(false);

		mQuestion4YesTextView.setEnabled(false);
		mQuestion4NoTextView.setEnabled(false);

		mQuestion5YesTextView.setEnabled(false);
		mQuestion5NoTextView.setEnabled(false);

		mQuestion6YesTextView.setEnabled(false);
		mQuestion6NoTextView.setEnabled(false);

		mQuestion7YesTextView.setEnabled(false);
		mQuestion7NoTextView.setEnabled(false);

		mQuestionsUserNameTextView.setEnabled(false);
		mQuestionsEmailTextView.setEnabled(false);
		mQuestionsPasswordEditText.setEnabled(false);

		// Focus is removed as well, so the disabled password field cannot take keyboard input.
		mQuestionsPasswordEditText.setFocusable(false);
		mQuestionsPasswordEditText.setFocusableInTouchMode(false);

		mFinalComplianceYesTextView.setEnabled(false);
		mCertificationSaveButton.setVisibility(View.GONE);

	}

	/**
	 * Load the saved certification data from the server if the job is
	 * certified
	 */
	public void loadCertificationData() {
		// Only a job whose "certified" preference equals Utils.YES loads saved answers; a job that
		// is also tested is locked first. With no network, a toast is shown and no answers are
		// loaded, but the lock still applies.
		if (certifiedString.equals(Utils.YES)) {
			if (testedString.equals(Utils.YES)) {
				disableAllWidgets();
			}
			if (Utils.isNetworkAvailable(CertificationsActivity.this)) {
				// The string argument is not read by doInBackground.
				new LoadCertificationsDataAsyncTask().execute("");
			} else {
				Utils.showToast(R.string.network_failed, CertificationsActivity.this);
			}

		}
	}

	/**
	 * Question view setup
	 */
	public void getQuestionsView() {

		// The ids below are looked up in the activity's content view, not in this inflated view.
		mCertificationsView = mCertificationInflater.inflate(getResources().getLayout(R.layout.work_detail_entry_activity), null);

		// Find each id's

		mQuestion1YesTextView = (TextView) findViewById(R.id.question1_yes_textView);
		mQuestion1NoTextView = (TextView) findViewById(R.id.question1_no_textView);

		mQuestion2YesTextView = (TextView) findViewById(R.id.question2_yes_textView);
		mQuestion2NoTextView = (TextView) findViewById(R.id.question2_no_textView);

		mQuestion3YesTextView = (TextView) findViewById(R.id.question3_yes_textView);
		mQuestion3NoTextView = (TextView) findViewById(R.id.question3_no_textView);
		mQuestion3NaTextView = (TextView) findViewById(R.id.question3_na_textView);

		mQuestion4YesTextView = (TextView) findViewById(R.id.question4_yes_textView);
		mQuestion4NoTextView = (TextView) findViewById(R.id.question4_no_textView);

		mQuestion5YesTextView = (TextView) findViewById(R.id.question5_yes_textView);
		mQuestion5NoTextView = (TextView) findViewById(R.id.question5_no_textView);

		mQuestion6YesTextView = (TextView) findViewById(R.id.question6_yes_textView);
		mQuestion6NoTextView = (TextView) findViewById(R.id.question6_no_textView);

		mQuestion7YesTextView = (TextView) findViewById(R.id.question7_yes_textView);
		mQuestion7NoTextView = (TextView) findViewById(R.id.question7_no_textView);

		mQuestionsUserNameTextView = (TextView) findViewById(R.id.questions_activity_user_textView);
		mQuestionsEmailTextView = (TextView) findViewById(R.id.questions_activity_email_textView);
		mQuestionsPasswordEditText = (EditText) findViewById(R.id.questions_activity_password_editText);

		// Disable EditText fields for view mode

		mQuestionsUserNameTextView.setEnabled(false);
		mQuestionsUserNameTextView.setClickable(false);
		mQuestionsEmailTextView.setEnabled(false);
		mQuestionsEmailTextView.setClickable(false);

		// Hide the keyboard on the Done key of the password field

		mQuestionsPasswordEditText.setOnEditorActionListener(new EditText.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// Only the Done action hides the keyboard. Returning false leaves the event
				// unconsumed, so default handling still runs.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					try {
						// Hide soft keyboard

						Utils.hideSoftKeyboard(CertificationsActivity.this);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return false;
			}
		});

		// Setting values for each edittext fields
		System.out.println(email);
		// Fills the labels from the "email" and "customer_name" preferences read in
		// getPreferences.
		mQuestionsEmailTextView.setText(email);
		mQuestionsUserNameTextView.setText(customerName);

		// Both labels use the same fixed text colour.
		mQuestionsUserNameTextView.setTextColor(Color.parseColor("#06506D"));

		mQuestionsEmailTextView.setTextColor(Color.parseColor("#06506D"));

		/* Question 1 clicked event checking */

		mQuestion1YesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion1YesTextView, 2) {
			// Each Yes/No listener sets the flag and answer string, then ticks its own box and
			// unticks its partner, so only one box of the pair looks selected.
			public boolean onDrawableClick() {
				question1 = true;
				System.out.println("Question 1  " + question1);
				question1String = "yes";
				mQuestion1YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion1NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		mQuestion1NoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion1NoTextView, 2) {
			public boolean onDrawableClick() {
				// No clears the flag, so Save is refused with "Tick Yes to All" until Yes is
				// chosen again.
				question1 = false;
				question1String = "no";
				System.out.println("Question 1  " + question1);
				mQuestion1NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion1YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});
		mQuestion2YesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion2YesTextView, 2) {
			public boolean onDrawableClick() {
				question2 = true;
				question2String = "yes";
				mQuestion2YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion2NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		mQuestion2NoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion2NoTextView, 2) {
			public boolean onDrawableClick() {
				question2 = false;
				question2String = "no";
				mQuestion2NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion2YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});
		// Question 3 has three boxes, so each of its listeners unticks the other two.
		mQuestion3YesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion3YesTextView, 2) {
			public boolean onDrawableClick() {
				question3 = true;
				question3String = "yes";
				mQuestion3YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion3NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				mQuestion3NaTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		mQuestion3NoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion3NoTextView, 2) {
			public boolean onDrawableClick() {
				question3 = false;
				question3String = "no";
				mQuestion3NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion3YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				mQuestion3NaTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});
		mQuestion3NaTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion3NaTextView, 2) {
			public boolean onDrawableClick() {
				// N/A sets question3 true just as Yes does, so it passes the Save check; the value
				// posted is "na".
				question3 = true;
				question3String = "na";
				mQuestion3NaTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion3YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				mQuestion3NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		/* Question 4 clicked event checking */

		mQuestion4YesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion4YesTextView, 2) {
			// Same Yes/No pattern as question 1, for question 4.
			public boolean onDrawableClick() {
				question4 = true;
				question4String = "yes";
				mQuestion4YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion4NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		mQuestion4NoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion4NoTextView, 2) {
			public boolean onDrawableClick() {
				question4 = false;
				question4String = "no";
				mQuestion4NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion4YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		/* Question 5 clicked event checking */

		mQuestion5YesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion5YesTextView, 2) {
			// Same Yes/No pattern, for question 5.
			public boolean onDrawableClick() {
				question5 = true;
				question5String = "yes";
				mQuestion5YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion5NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		mQuestion5NoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion5NoTextView, 2) {
			public boolean onDrawableClick() {
				question5 = false;
				question5String = "no";
				mQuestion5NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion5YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		/* Question 6 clicked event checking */

		mQuestion6YesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion6YesTextView, 2) {
			// Same Yes/No pattern, for question 6.
			public boolean onDrawableClick() {
				question6 = true;
				question6String = "yes";
				mQuestion6YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion6NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		mQuestion6NoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion6NoTextView, 2) {
			public boolean onDrawableClick() {
				question6 = false;
				question6String = "no";
				mQuestion6NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion6YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		/* Question 7 clicked event checking */

		mQuestion7YesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion7YesTextView, 2) {
			// Same Yes/No pattern, for question 7.
			public boolean onDrawableClick() {
				question7 = true;
				question7String = "yes";
				mQuestion7YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion7NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});

		mQuestion7NoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mQuestion7NoTextView, 2) {
			public boolean onDrawableClick() {
				question7 = false;
				question7String = "no";
				mQuestion7NoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
				mQuestion7YesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				return false;
			}
		});
	}

	/**
	 * Button onClick
	 */
	@Override
	public void onClick(View v) {

		// Back leaves with RESULT_CANCELED and saves nothing.
		if (v == mCertificationBackButton) {
			try {
				// A failure to hide the keyboard is caught, so the activity still finishes.
				Utils.hideSoftKeyboard(CertificationsActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent backIntent = new Intent(this, DashBoardActivity.class);
			setResult(RESULT_CANCELED, backIntent);
			finish();
		}

		if (v == mCertificationSaveButton) {

			// The password is read at click time, so later edits to the field are picked up by the
			// next Save.
			passwordString = mQuestionsPasswordEditText.getText().toString();

			// Checks run in order: all seven flags, then final compliance (isClick false means
			// ticked), then a non-empty password, then a match with the stored password. The first
			// failing check shows its toast and nothing is sent. Example: all Yes, box ticked,
			// empty password gives "Please Enter Password".
			if (question1 && question2 && question3 && question4 && question5 && question6 && question7) {
				if (isClick) {
					Toast.makeText(CertificationsActivity.this, "Please Check Final Compliance", Toast.LENGTH_SHORT).show();
				} else {
					if (passwordString.equals("")) {
						Toast.makeText(CertificationsActivity.this, "Please Enter Password", Toast.LENGTH_SHORT).show();
					} else {
						if (passwordString.equals(password)) {
							// Network availability is checked inside the task, so this runs online
							// or offline.
							new SendCertificationsAsyncTask().execute("");

						} else {
							Toast.makeText(CertificationsActivity.this, "Please Enter a valid password", Toast.LENGTH_SHORT).show();
						}
					}
				}

			} else {
				Toast.makeText(CertificationsActivity.this, "Tick Yes to All", Toast.LENGTH_SHORT).show();
			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// The hardware back key behaves like the Back button and returns true to consume the
		// event; any other key goes to the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent deviceBack = new Intent(this, DashBoardActivity.class);
			setResult(RESULT_CANCELED, deviceBack);
			finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	private class LoadCertificationsDataAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled, which blocks input until onPostExecute dismisses it.
			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... arg0) {
			String certificationsUrl = "http://api.example/construction/index.php/api/getcertdata";

			MultipartEntity data = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			try {
				// The key "jobid" carries jobIdPk here, whereas the certificate post sends jobId
				// under "jobid" and jobIdPk under "jobid_pk".
				data.addPart("jobid", new StringBody(jobIdPk));

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// If the request throws, jsonObject keeps its previous contents, which is an empty
				// object on the first load.
				jsonObject = PostingDataToServer.getJSONFromServer(data, certificationsUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The dialog is dismissed only when it exists and is showing.
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}

			try {
				// A missing key throws JSONException. Strings read before it keep their values,
				// and the ones after it keep their earlier values, which are null on the first
				// load.
				installAccordanceString = jsonObject.getString("installedinaccordance");
				earthingSysString = jsonObject.getString("sys_israted");
				fittingSafeString = jsonObject.getString("fitting_issafe");
				passedTestString = jsonObject.getString("is_passedregulation");
				reliesInstructionString = jsonObject.getString("is_reliedmanufac");
				reliesSupliersString = jsonObject.getString("is_reliedsupplier");
				safeConnectString = jsonObject.getString("is_safeconnect");
				mGetCertificationTimeStamp = jsonObject.getString("timestamp");

				System.out.println("installAccordanceString" + installAccordanceString);
				System.out.println("earthingSysString" + earthingSysString);
				System.out.println("fittingSafeString" + fittingSafeString);
				System.out.println("passedTestString" + passedTestString);
				System.out.println("reliesInstructionString" + reliesInstructionString);
				System.out.println("reliesSupliersString" + reliesSupliersString);
				System.out.println("safeConnectString" + safeConnectString);

			} catch (JSONException e) {

				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("afetr installAccordanceString" + installAccordanceString);
			System.out.println("afetr earthingSysString" + earthingSysString);
			System.out.println("afetr fittingSafeString" + fittingSafeString);
			System.out.println("afetr passedTestString" + passedTestString);
			System.out.println("afetr reliesInstructionString" + reliesInstructionString);
			System.out.println("afetr reliesSupliersString" + reliesSupliersString);
			System.out.println("afetr safeConnectString" + safeConnectString);

			// A null string here throws NullPointerException on equals. That is caught, so the
			// remaining questions stay unticked and final compliance is not set.
			try {

				// Any value other than Utils.YES ticks No. Both branches set the flag true, so a
				// loaded certificate passes the flag check on Save even where No was stored.
				if (installAccordanceString.equals(Utils.YES)) {
					question1 = true;
					question1String = installAccordanceString;
					// The resource-id overload ticks only the chosen box. The other box keeps the
					// unticked drawable it started with.
					mQuestion1YesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);

				} else {
					question1 = true;
					question1String = installAccordanceString;
					mQuestion1NoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if (earthingSysString.equals(Utils.YES)) {
					question2 = true;
					question2String = earthingSysString;
					mQuestion2YesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				} else {
					question2 = true;
					question2String = earthingSysString;
					mQuestion2NoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				// Question 3 has three outcomes: Utils.YES ticks Yes, Utils.NO ticks No, and any
				// other value ticks N/A.
				if (fittingSafeString.equals(Utils.YES)) {
					question3 = true;
					question3String = fittingSafeString;
					mQuestion3YesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				} else if (fittingSafeString.equals(Utils.NO)) {
					question3 = true;
					question3String = fittingSafeString;
					mQuestion3NoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				} else {
					question3 = true;
					question3String = fittingSafeString;
					mQuestion3NaTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);

				}
				if (passedTestString.equals(Utils.YES)) {
					question4 = true;
					question4String = passedTestString;
					mQuestion4YesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);

				} else {
					question4 = true;
					question4String = passedTestString;
					mQuestion4NoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);

				}
				if (reliesInstructionString.equals(Utils.YES)) {
					question5 = true;
					question5String = reliesInstructionString;
					mQuestion5YesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				} else {
					question5 = true;
					question5String = reliesInstructionString;
					mQuestion5NoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if (reliesSupliersString.equals(Utils.YES)) {
					question6 = true;
					question6String = reliesSupliersString;
					mQuestion6YesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				} else {
					question6 = true;
					question6String = reliesSupliersString;
					mQuestion6NoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}
				if (safeConnectString.equals(Utils.YES)) {
					question7 = true;
					question7String = safeConnectString;
					mQuestion7YesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				} else {
					question7 = true;
					question7String = safeConnectString;
					mQuestion7NoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				}

				// A loaded certificate counts as final compliance ticked, so isClick is set false
				// to match the drawable.
				mFinalComplianceYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
				isClick = false;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends the certification to the server and saves it in the local
	 * database
	 * 
	 */
	private class SendCertificationsAsyncTask extends AsyncTask<String, Void, Void> {
		/**
		 * response holds the server's reply to the certificate post; timeStamp is the string form
		 * of mTimeStamp.
		 */
		String response = "", timeStamp;

		String toolsStatus;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			/** Time Stamp as Milli seconds to identify the data to sync **/
			timeStamp = Long.toString(mTimeStamp);

			// A fresh dialog replaces the shared field so that onPostExecute dismisses this one.
			// timeStamp, set just above, tags both the posted record and the stored record.
			progressDialog = new ProgressDialog(CertificationsActivity.this);
			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();

			// The comparison ignores case; any value other than Utils.YES gives Utils.NO, which is
			// passed to saveJobStatus.
			if (localTested.equalsIgnoreCase(Utils.YES)) {
				toolsStatus = Utils.YES;
			} else {
				toolsStatus = Utils.NO;
			}
		}

		@SuppressWarnings("static-access")
		@Override
		protected Void doInBackground(String... params) {

			// createDatabase and open are called before each save below.
			DatabaseAdapter databaseHelper = new DatabaseAdapter(CertificationsActivity.this);

			// Online, the answers are posted first and then saved locally; offline, both local
			// rows are saved with the status "draft".
			if (Utils.isNetworkAvailable(CertificationsActivity.this)) {
				String sendUrl = ("http://api.example/construction/index.php/api/addcertificate");
				MultipartEntity data = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				try {
					// These field names are the keys LoadCertificationsDataAsyncTask reads back,
					// so a saved certificate reloads into the same boxes.
					data.addPart("installedinaccordance", new StringBody(question1String));
					data.addPart("sys_israted", new StringBody(question2String));
					data.addPart("fitting_issafe", new StringBody(question3String));
					data.addPart("is_passedregulation", new StringBody(question4String));
					data.addPart("is_reliedmanufac", new StringBody(question5String));
					data.addPart("is_reliedsupplier", new StringBody(question6String));
					data.addPart("is_safeconnect", new StringBody(question7String));
					data.addPart("certifiedby", new StringBody(userId));
					data.addPart("jobid", new StringBody(jobId));// this
																	// is
																	// jobID
																	// not
																	// jobID_PK
					data.addPart("jobid_pk", new StringBody(jobIdPk));
					// The typed password is sent and stored; onClick has already checked it
					// against the stored one.
					data.addPart("password", new StringBody(passwordString));
					data.addPart("designation", new StringBody(registerUserType));
					data.addPart("timestamp", new StringBody(timeStamp));

					System.out.println(question1String);
					System.out.println(question2String);
					System.out.println(question3String);
					System.out.println(question4String);
					System.out.println(question5String);
					System.out.println(question6String);
					System.out.println(question7String);

					System.out.println("UserId  " + userId);
					System.out.println("JobID  " + jobId);
					System.out.println("Designation  " + registerUserType);

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// A failed post is caught, and the local saves below still run.
				try {
					response = PostingDataToServer.postJson(data, sendUrl);
					System.out.println(response);
				} catch (Exception e) {
					Utils.showToast(R.string.network_failed, CertificationsActivity.this);
					e.printStackTrace();
				}

				/**
				 * Save in data base marked as synced, or as a draft when the server never got it
				 * */
				String status = Utils.sError.equals("") ? "success" : "draft";

				// The status comes from Utils.sError: an empty value gives "success", anything
				// else gives "draft". The same status is stored on both the certificate row and
				// the job status row.
				databaseHelper.createDatabase();

				databaseHelper.open();
				if (databaseHelper.saveCertificationsOfWorkData(jobId, jobIdPk, userId, passwordString, question1String, question2String, question3String,
						question4String, question5String, question6String, question7String, registerUserType, status, timeStamp)) {

					System.out.println("certification data saved in database");
					// "is_local_cert" is set only when the certificate row saves.
					ElectricalCoCNZPreference.savePreferences(CertificationsActivity.this, "is_local_cert", Utils.YES);

				}

				/**
				 * To save job status
				 */
				databaseHelper.createDatabase();

				databaseHelper.open();

				// Stores toolsStatus and Utils.YES for the job, together with the same status as
				// the certificate row.
				if (databaseHelper.saveJobStatus(jobId, jobIdPk, userId, toolsStatus, Utils.YES, status)) {
					System.out.println("status updated in local database");
				}

				// One close covers both saves on the online path.
				databaseHelper.close();

			} else {

				/**
				 * Saving data in to local DB
				 */

				databaseHelper.createDatabase();
				databaseHelper.open();

				// Offline saves are always marked "draft" with the same timestamp as an online
				// save would use.
				if (databaseHelper.saveCertificationsOfWorkData(jobId, jobIdPk, userId, passwordString, question1String, question2String, question3String,
						question4String, question5String, question6String, question7String, registerUserType, "draft", timeStamp)) {

					System.out.println("certification data saved in database");
					ElectricalCoCNZPreference.savePreferences(CertificationsActivity.this, "is_local_cert", Utils.YES);

				}

				// The adapter is closed and reopened between the two offline saves.
				databaseHelper.close();

				/**
				 * To save job status
				 */
				databaseHelper.createDatabase();

				databaseHelper.open();

				if (databaseHelper.saveJobStatus(jobId, jobIdPk, userId, toolsStatus, Utils.YES, "draft")) {
					System.out.println("status updated in local database");
				}

				databaseHelper.close();

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Cancel Progress Dialog
			if (progressDialog != null) {
				if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
			// Network availability is checked again here, so the result can differ from the check
			// in doInBackground. Online sets "is_cert"; offline sets "is_local_cert".
			if (Utils.isNetworkAvailable(CertificationsActivity.this)) {
				ElectricalCoCNZPreference.savePreferences(CertificationsActivity.this, "is_cert", Utils.YES);
			} else {
				ElectricalCoCNZPreference.savePreferences(CertificationsActivity.this, "is_local_cert", Utils.YES);

			}

			// Runs whether or not the certificate post succeeded. That task, not this one,
			// finishes the activity.
			new SendingTestingData().execute();

		}

	}

	/**
	 * Sending testing data
	 * 
	 */
	class SendingTestingData extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Replaces the shared dialog; a failure to show it is caught, so the send still runs.
			progressDialog = new ProgressDialog(CertificationsActivity.this);
			progressDialog.setMessage("Sending data...\nPlease Wait.\nThis may take some time.");
			progressDialog.setCancelable(false);
			try {
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// The whole body is wrapped in a try, so any failure returns null and
				// onPostExecute still finishes the activity.
				DatabaseAdapter databaseAdapter = new DatabaseAdapter(CertificationsActivity.this);

				/**
				 * Read all testing data stored for this job
				 */

				databaseAdapter.createDatabase();
				databaseAdapter.open();
				try {
					// Reads every testing row stored for this jobId and jobIdPk pair.
					List<SendJsonDataConstant> sendJsonDataConstants = databaseAdapter.getAllTestingDataFromDb(jobId, jobIdPk);

					// A null list sends nothing. An empty list skips the loop but still builds and
					// sends the JSON from whatever the fields already hold.
					if (sendJsonDataConstants != null) {
						// Each row overwrites the same fields, so only the last row's values are
						// sent; with three rows, the third row's values go out.
						for (SendJsonDataConstant sendJsonDataConstant : sendJsonDataConstants) {

							riskType = sendJsonDataConstant.getRisk();
							type = sendJsonDataConstant.getType();
							unqualifiedPerson = sendJsonDataConstant.getUqPersonInvalved();
							workDesc = sendJsonDataConstant.getWorkDesc();
							lights = sendJsonDataConstant.getLights();
							sockets = sendJsonDataConstant.getSockets();
							// getRanges is written into range, and range is the field put under
							// "Ranges".
							range = sendJsonDataConstant.getRanges();
							waterHeaters = sendJsonDataConstant.getWaterHeaters();
							switchBoard = sendJsonDataConstant.getSwitchBoard();
							noOfRCDs = sendJsonDataConstant.getNoOfRcds();
							otherInformation = sendJsonDataConstant.getOtherInfo();

							mains = sendJsonDataConstant.getMains();
							men = sendJsonDataConstant.getMen();
							mes = sendJsonDataConstant.getMes();
							electricLine = sendJsonDataConstant.getElectricLines();
							switchBoardProduct = sendJsonDataConstant.getSwitchBoardProduct();
							installationsOfMains = sendJsonDataConstant.getInstallationofMains();
							mainEarthingSystem = sendJsonDataConstant.getMainEarthingSystem();
							mainEarthConductor = sendJsonDataConstant.getMainEarthingConductor();
							alterationOfMains = sendJsonDataConstant.getAlterationOfMains();
							menLink = sendJsonDataConstant.getMenLink();
							earthElectrode = sendJsonDataConstant.getEarthElectrode();
							inspectorEmail = sendJsonDataConstant.getInspectorEmail();
							inspectedOn = sendJsonDataConstant.getInspectedOn();
							// Both workDesc and workDescrition come from getWorkDesc.
							workDescrition = sendJsonDataConstant.getWorkDesc();
							metering = sendJsonDataConstant.getMeteringTimeInspection();
							mainsConnected = sendJsonDataConstant.getMainsNetworkInspection();
							// Both value and resultValue come from getResultValue, so "Insulation
							// Resistance to Earth(Live conductors)" and "Result Value" carry the
							// same value.
							value = sendJsonDataConstant.getResultValue();
							methodUsed = sendJsonDataConstant.getMethodUsed();

							liveTest = sendJsonDataConstant.getLiveTest();
							testName = sendJsonDataConstant.getTestName();
							resultValue = sendJsonDataConstant.getResultValue();

							continuityMec = sendJsonDataConstant.getContinuityOfMec();

							loopImpedance = sendJsonDataConstant.getEarthFaultLoopImpedence();
							continuityMainEarth = sendJsonDataConstant.getContinuityMainEarth();
							insulationLoop = sendJsonDataConstant.getInsulationResistanceToEarth();
							polarity = sendJsonDataConstant.getPolarity();
							bonding = sendJsonDataConstant.getBonding();
							loop = sendJsonDataConstant.getLoop();
							enterMoreInfo = sendJsonDataConstant.getEnterMoreReleventInfo();

						}

						// This local object shadows the jsonObject field used by the load task.
						JSONObject jsonObject = new JSONObject();

						try {
							// Putting a null value removes that key, so fields still null after
							// the loop are left out of the JSON.
							jsonObject.put("Risk", riskType);
							jsonObject.put("Type", type);
							jsonObject.put("Unqualified Person Involved?", unqualifiedPerson);
							jsonObject.put("Work Description", workDesc);
							jsonObject.put("Lights", lights);
							jsonObject.put("Sockets", sockets);
							jsonObject.put("Ranges", range);
							jsonObject.put("Water Heaters", waterHeaters);
							jsonObject.put("Switch Board", switchBoard);
							jsonObject.put("Number of RCDs:", noOfRCDs);
							jsonObject.put("Other Info", otherInformation);

							jsonObject.put("Mains", mains);
							jsonObject.put("MEN", men);
							jsonObject.put("MES", mes);
							jsonObject.put("Electric Line", electricLine);
							jsonObject.put("Switch Board Product", switchBoardProduct);
							jsonObject.put("Installation of Mains", installationsOfMains);
							jsonObject.put("Main Earthing System", mainEarthingSystem);
							jsonObject.put("Main Earthing Conductor", mainEarthConductor);
							jsonObject.put("Alteration of MAINS", alterationOfMains);
							jsonObject.put("MEN Link", menLink);
							jsonObject.put("Earth Electrode", earthElectrode);
							jsonObject.put("Inspector Email", inspectorEmail);
							jsonObject.put("JobID", jobId);
							// This key is always sent as an empty string, whatever the row holds.
							jsonObject.put("Inspected On", "");
							jsonObject.put("Description of Work Inspected", workDescrition);

							jsonObject.put("Metering in Place at time of Inspection?", metering);
							jsonObject.put("Mains connected to Network at time of inspection?", mainsConnected);
							jsonObject.put("Insulation Resistance to Earth(Live conductors)", value);
							jsonObject.put("Method Used:", methodUsed);

							jsonObject.put("Live Test", liveTest);
							jsonObject.put("Test Name", testName);
							jsonObject.put("Result Value", resultValue);

							jsonObject.put("Continuity of MEC", continuityMec);

							jsonObject.put("Earth Fault Loop Impedance", loopImpedance);
							jsonObject.put("Continuity Main Earth:", continuityMainEarth);
							jsonObject.put("Insulation", insulationLoop);
							jsonObject.put("Polarity(Independent Earth)", polarity);
							jsonObject.put("Bonding", bonding);
							jsonObject.put("Loop", loop);
							jsonObject.put("Enter More Relevent Info Here", enterMoreInfo);

						} catch (JSONException e) {
							e.printStackTrace();
						}
						StringEntity stringEntity;
						try {
							// The query string is built from jobIdPk and from inspectorEmail and
							// riskType as set by the last row read.
							stringEntity = new StringEntity(jsonObject.toString());
							String sendTestDataUrl = ("http://api.example/construction/index.php/api/sendCertificateInformation?jobid=" + jobIdPk + "&inspectoremail="
									+ inspectorEmail + "&risk=" + riskType);

							// One request is made per job, carrying all fields as a single JSON
							// body.
							PostingDataToServer.sendJsonData(stringEntity, sendTestDataUrl);
							System.out.println("");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				// Dismissal is wrapped in a try, so finish below is always reached.
				if (progressDialog != null) {
					if (progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Returns RESULT_OK to the caller whether or not either send succeeded.
			Intent intent = new Intent(CertificationsActivity.this, DashBoardActivity.class);
			setResult(RESULT_OK, intent);
			finish();

		}
	}
}
