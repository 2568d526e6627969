/*
 * Shows the dashboard for one job. It reads the job and user details stored in preferences, paints
 * the test-results and certification tiles to match four yes/no progress flags, and routes taps to
 * the test results, certification or home screens. getPreferences fills the string fields that
 * every other method reads, so it runs before setBackground both at start-up in getViews and in
 * onActivityResult, when a child screen returns with RESULT_OK and data. The certification tile
 * opens its screen only after a chain of checks on those same fields, while the test-results tile
 * opens its screen with no checks. Both back and the home button replace this screen with the home
 * screen.
 */
package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DropDownAnimation;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.ResponseFromServer;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views, so onClick tells taps apart by comparing the view
 * reference with the bound fields.
 */
public class DashBoardActivity extends Activity implements View.OnClickListener {

	ImageView mTestResultsImageView, mCertificationsImageView;
	LinearLayout mCertficationsLayout, mTestResultsLayout;
	Button mHomeButton;
	TextView mTitileTextView, mCustomerNameTextView, mStatusTextView,
			mToolTestStatusTextView, mCertificationStatusTextView;
	/**
	 * Request codes passed to startActivityForResult; onActivityResult compares against them to
	 * tell which child screen has returned, and both codes lead to the same refresh.
	 */
	private static final int TEST_RESULTS_REQUEST_CODE = 1;
	private static final int CERTIFICATION_REQUEST_CODE = 2;
	/**
	 * Copies of values kept in preferences, refreshed by getPreferences. The is* fields are
	 * compared with Utils.YES and Utils.NO, risk with the literal High, and the user fields with
	 * each other to decide who may certify.
	 */
	String jobId, jobIdPk, customerName, isToolsTest, isCert, isInspector,
			createdBy, userId, risk, userEmail, assigenUserEmail,isLocalTested,isLocalCertify;

	AdView adView;

	ProgressDialog progressDialog;
	/**
	 * Public and static, so the dialog created on opening test results can be reached from other
	 * classes without a reference to this activity; each tap of the test-results tile replaces it.
	 */
	public static ProgressDialog sProgressDialog;

	ResponseFromServer jSONParseFromServer = new ResponseFromServer();
	JSONObject jsonObject = new JSONObject();
	JSONArray jsonArray = new JSONArray();
	JSONObject jsObject = new JSONObject();
	String response = "{\"isempty\":\"yes\"}" + "\n";

	String itemPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dash_board_activity);

		// Sets adMob View

		adView = (AdView) findViewById(R.id.dash_board_activity_adView);
		// The emulator is registered as a test device, so ad requests made from an emulator are
		// served as test ads.
		AdRequest request = new AdRequest();
		request.addTestDevice(AdRequest.TEST_EMULATOR);

		adView.loadAd(request);
		adView.setVisibility(View.VISIBLE);

		// Must come after setContentView, since getViews looks up views in the inflated layout.
		getViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled result, or one with no data intent, skips the refresh, so the tiles keep the
		// state they showed before the child screen opened.
		if (requestCode == TEST_RESULTS_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				if (data != null) {

					// The fields are re-read before repainting because setBackground paints from
					// the fields, not from preferences.
					getPreferences();
					setBackground();

				}
			}
		}
		if (requestCode == CERTIFICATION_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				if (data != null) {

					getPreferences();
					setBackground();
				}

			}

		}

	}

	@Override
	public void onClick(View view) {

		if (view == mCertficationsLayout) {

			// The tile stays locked until a test exists: isToolsTest must equal Utils.YES exactly,
			// or isLocalTested must match it ignoring case. Otherwise a toast asks for the risk to
			// be chosen from test results.
			if (isToolsTest.equals(Utils.YES) || isLocalTested.equalsIgnoreCase(Utils.YES)) {

				// Risk is compared case-sensitively with High, so any other spelling takes the
				// second branch. A high-risk job needs a registered inspector, who must also be
				// either the job's creator (userId equals createdBy) or the user whose email
				// matches the assigned email.
				if (risk.equals("High")) {

					if (isInspector.equals(Utils.YES)) {

						if (userId.equals(createdBy)) {

							// Started for a result with CERTIFICATION_REQUEST_CODE, so its return
							// reaches the refresh in onActivityResult.
							Intent certificationsIntent = new Intent(this,
									CertificationsActivity.class);
							startActivityForResult(certificationsIntent,
									CERTIFICATION_REQUEST_CODE);

							System.out.println("User Id =   " + userId);
							System.out.println("Created by =   " + createdBy);
						} else if (userEmail.equals(assigenUserEmail)) {

							Intent certificationsIntent = new Intent(this,
									CertificationsActivity.class);
							startActivityForResult(certificationsIntent,
									CERTIFICATION_REQUEST_CODE);

							System.out.println("userEmail Id =   " + userEmail);
							System.out.println("assigenUserEmail Id =   "
									+ assigenUserEmail);

						}

						else {
							Toast.makeText(this,
									"Your not allowed to certify this job",
									Toast.LENGTH_LONG).show();

							System.out.println("User Id =   " + userId);
							System.out.println("createdBy =   " + createdBy);
						}

					} else {
						Toast.makeText(this,
								"Your not allowed to certify this job",
								Toast.LENGTH_LONG).show();

						System.out.println("is Inspector no =   " + isInspector);
					}

				} else if (!risk.equals("High")) {
					// Reached for every risk other than exactly High, so the negated check just
					// above always holds here. When isInspector equals Utils.NO, only the creator
					// may certify; for any other value the assigned-email match is also accepted.
					// Example: risk Low, isInspector NO, userId 12 and createdBy 15 show the
					// refusal toast even if the two emails match.
					if (isInspector.equals(Utils.NO)) {
						if (userId.equals(createdBy)) {

							Intent certificationsIntent = new Intent(this,
									CertificationsActivity.class);
							startActivityForResult(certificationsIntent,
									CERTIFICATION_REQUEST_CODE);

							System.out.println("User Id =   " + userId);
							System.out.println("Created by =   " + createdBy);

						} else {

							Toast.makeText(this,
									"Your not allowed to certify this job",
									Toast.LENGTH_LONG).show();

							System.out.println("isInspector =   " + isInspector);

						}
					} else {

						// Same two ways in as the high-risk branch: the creator is checked first,
						// then the assigned email.
						if (userId.equals(createdBy)) {

							Intent certificationsIntent = new Intent(this,
									CertificationsActivity.class);
							startActivityForResult(certificationsIntent,
									CERTIFICATION_REQUEST_CODE);

							System.out.println("User Id =   " + userId);
							System.out.println("Created by =   " + createdBy);

						} else if (userEmail.equals(assigenUserEmail)) {

							Intent certificationsIntent = new Intent(this,
									CertificationsActivity.class);
							startActivityForResult(certificationsIntent,
									CERTIFICATION_REQUEST_CODE);

							System.out.println("userEmail Id =   " + userEmail);
							System.out.println("assigenUserEmail Id =   "
									+ assigenUserEmail);

						}

						else {
							Toast.makeText(this,
									"Your not allowed to certify this job",
									Toast.LENGTH_LONG).show();

							System.out.println("User Id =   " + userId);
							System.out.println("createdBy =   " + createdBy);
						}
					}

				}

			} else {
				// Shown whenever neither the server tool-test flag nor the local one is set,
				// whatever the risk or the user.
				Toast.makeText(this, "Please select Risk from Test Results",
						Toast.LENGTH_LONG).show();
				System.out.println("is ToolsTest no =   " + isToolsTest);
			}

		}

		// Test results open without any checks; the progress dialog is created before the launch
		// and kept in the static field.
		if (view == mTestResultsImageView) {
			sProgressDialog = new ProgressDialog(this);
			sProgressDialog = DropDownAnimation.createProgressDialog(this);
			Intent testResultsIntent = new Intent(this,
					TestResultsActivity.class);
			startActivityForResult(testResultsIntent, TEST_RESULTS_REQUEST_CODE);
		}

		// Home starts the home screen and finishes this one, so the dashboard does not stay
		// underneath on the back stack.
		if (view == mHomeButton) {
			Intent homeIntent = new Intent(this, HomeActivity.class);
			startActivity(homeIntent);
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the home button. Returning true consumes the key, so the default back
		// handling, which would only finish this activity, does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Order matters: getPreferences fills jobId and customerName before they are shown, and every
	 * view is bound before setBackground touches it and before the listeners are set.
	 */
	public void getViews() {

		getPreferences();

		mCertficationsLayout = (LinearLayout) findViewById(R.id.certifications_of_work_layout);
		mTestResultsImageView = (ImageView) findViewById(R.id.test_results_imageView);
		mCertificationsImageView = (ImageView) findViewById(R.id.certifications_of_work_imageView);
		mHomeButton = (Button) findViewById(R.id.dash_board_activity_home_button);
		mTitileTextView = (TextView) findViewById(R.id.dash_board_acivity_titile_tv);
		mCustomerNameTextView = (TextView) findViewById(R.id.dash_board_acivity_user_name_titile_tv);

		mStatusTextView = (TextView) findViewById(R.id.status_textView);
		mToolTestStatusTextView = (TextView) findViewById(R.id.test_results_status_textView);
		mCertificationStatusTextView = (TextView) findViewById(R.id.certification_status_textView);

		mTitileTextView.setText(jobId);
		mCustomerNameTextView.setText(customerName);

		mTestResultsImageView.setOnClickListener(this);
		mHomeButton.setOnClickListener(this);
		mCertficationsLayout.setOnClickListener(this);

		setBackground();

	}

	/**
	 * Each call overwrites every field from storage, so the fields reflect the latest saved values
	 * rather than those read at start-up.
	 */
	public void getPreferences() {

		jobId = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "job_title_id");
		jobIdPk = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "jobid_pk");
		customerName = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "customer_name");
		isToolsTest = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "is_toolstest");
		isCert = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "is_cert");
		isInspector = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "inspector_registerd");
		createdBy = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "created_by");
		userId = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "user_id");
		risk = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "job_risk");
		userEmail = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "EMAIL_ID");
		assigenUserEmail = ElectricalCoCNZPreference.getPreferences(DashBoardActivity.this, "assigned_user_email");
		isLocalTested = ElectricalCoCNZPreference.getPreferences(this, "is_local_toolstest");
		isLocalCertify = ElectricalCoCNZPreference.getPreferences(this, "is_local_cert");
		
		System.out.println("isTooltest :" + isToolsTest);
	}

	/**
	 * Chooses tile images and status labels from four flags, each compared with Utils.YES ignoring
	 * case: isCert (C), isToolsTest (T), isLocalTested (LT) and isLocalCertify (LC). Branches are
	 * tested in order and the first match wins. Every matched branch also saves the four flags
	 * under the keys tested, certified, local_tested and local_certified. Six of the sixteen
	 * combinations match no branch, for example C set with T not set, C, T and LC without LT, or
	 * LC alone; then nothing is repainted or saved.
	 */
	public void setBackground() {
		if (!isCert.equalsIgnoreCase(Utils.YES)
				&& !isToolsTest.equalsIgnoreCase(Utils.YES)
				&& !isLocalTested.equalsIgnoreCase(Utils.YES)
				&& !isLocalCertify.equalsIgnoreCase(Utils.YES)) {

			// No flag set: plain images for both tiles, and all three labels hidden.
			mStatusTextView.setVisibility(View.INVISIBLE);
			mStatusTextView.setText("");
			// The same four saves appear in every branch, so the stored keys hold the flag values
			// that were last painted.
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.GONE);
			mToolTestStatusTextView.setText("");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results);
			mCertificationStatusTextView.setVisibility(View.GONE);
			mCertificationStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work);
			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);

		} else if (isCert.equalsIgnoreCase(Utils.YES)
				&& isToolsTest.equalsIgnoreCase(Utils.YES)
				&& isLocalTested.equalsIgnoreCase(Utils.YES)
				&& isLocalCertify.equalsIgnoreCase(Utils.YES)) {

			// All four set: the overall label shows Submitted, both tiles turn green and the
			// per-tile labels are hidden.
			mStatusTextView.setVisibility(View.VISIBLE);
			mStatusTextView.setText("Status : Submitted");
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.GONE);
			mToolTestStatusTextView.setText("");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results_green);
			mCertificationStatusTextView.setVisibility(View.GONE);
			mCertificationStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work_green);
			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);
			
		} else if (isCert.equalsIgnoreCase(Utils.YES)
				&& isToolsTest.equalsIgnoreCase(Utils.YES)
				&& !isLocalTested.equalsIgnoreCase(Utils.YES)
				&& !isLocalCertify.equalsIgnoreCase(Utils.YES)) {
			// C and T set with neither local flag: painted the same as when all four are set.
			mStatusTextView.setVisibility(View.VISIBLE);
			mStatusTextView.setText("Status : Submitted");
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.GONE);
			mToolTestStatusTextView.setText("");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results_green);
			mCertificationStatusTextView.setVisibility(View.GONE);
			mCertificationStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work_green);
			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);
			

		} else if (!isCert.equalsIgnoreCase(Utils.YES)
				&& !isToolsTest.equalsIgnoreCase(Utils.YES)
				&& isLocalTested.equalsIgnoreCase(Utils.YES)
				&& isLocalCertify.equalsIgnoreCase(Utils.YES)) {

			// Only the two local flags set: both tiles use the select images and show Draft, while
			// the overall label stays hidden.
			mStatusTextView.setVisibility(View.INVISIBLE);
			mStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.VISIBLE);
			mToolTestStatusTextView.setText("Status : Draft");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results_select);
			mCertificationStatusTextView.setVisibility(View.VISIBLE);
			mCertificationStatusTextView.setText("Status : Draft");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work_select);

			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);

		} else if (!isCert.equalsIgnoreCase(Utils.YES)
				&& isToolsTest.equalsIgnoreCase(Utils.YES)
				&& isLocalTested.equalsIgnoreCase(Utils.YES)
				&& !isLocalCertify.equalsIgnoreCase(Utils.YES)) {

			// T and LT set, C and LC not: test results show as submitted in green, and
			// certification keeps its plain image with no label.
			mStatusTextView.setVisibility(View.INVISIBLE);
			mStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.VISIBLE);
			mToolTestStatusTextView.setText("Status : Submitted");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results_green);
			mCertificationStatusTextView.setVisibility(View.GONE);
			mCertificationStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work);
			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);

		} else if (!isCert.equalsIgnoreCase(Utils.YES)
				&& !isToolsTest.equalsIgnoreCase(Utils.YES)
				&& isLocalTested.equalsIgnoreCase(Utils.YES)
				&& !isLocalCertify.equalsIgnoreCase(Utils.YES)) {
			
			// LT alone: test results are a draft (select image and Draft label), and certification
			// stays plain.
			mStatusTextView.setVisibility(View.INVISIBLE);
			mStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.VISIBLE);
			mToolTestStatusTextView.setText("Status : Draft");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results_select);
			mCertificationStatusTextView.setVisibility(View.GONE);
			mCertificationStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work);
			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);
			
		} else if (!isCert.equalsIgnoreCase(Utils.YES)
				&& isToolsTest.equalsIgnoreCase(Utils.YES)
				&& !isLocalTested.equalsIgnoreCase(Utils.YES)
				&& !isLocalCertify.equalsIgnoreCase(Utils.YES)) {
			
			// T alone: painted the same as T with LT; in every branch where T is set, the
			// test-results tile is green whatever LT holds.
			mStatusTextView.setVisibility(View.INVISIBLE);
			mStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.VISIBLE);
			mToolTestStatusTextView.setText("Status : Submitted");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results_green);
			mCertificationStatusTextView.setVisibility(View.GONE);
			mCertificationStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work);
			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);
			
		} else if (!isCert.equalsIgnoreCase(Utils.YES)
				&& isToolsTest.equalsIgnoreCase(Utils.YES)
				&& !isLocalTested.equalsIgnoreCase(Utils.YES)
				&& isLocalCertify.equalsIgnoreCase(Utils.YES)) {
			
			// T and LC set, C and LT not: test results are submitted in green, and certification
			// is a draft with the select image.
			mStatusTextView.setVisibility(View.INVISIBLE);
			mStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.VISIBLE);
			mToolTestStatusTextView.setText("Status : Submitted");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results_green);
			mCertificationStatusTextView.setVisibility(View.VISIBLE);
			mCertificationStatusTextView.setText("Status : Draft");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work_select);

			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);
			
		} else if (isCert.equalsIgnoreCase(Utils.YES)
				&& isToolsTest.equalsIgnoreCase(Utils.YES)
				&& isLocalTested.equalsIgnoreCase(Utils.YES)
				&& !isLocalCertify.equalsIgnoreCase(Utils.YES)) {
			
			// C, T and LT set, LC not: painted as fully submitted, like the all-set case.
			mStatusTextView.setVisibility(View.VISIBLE);
			mStatusTextView.setText("Status : Submitted");
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.GONE);
			mToolTestStatusTextView.setText("");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results_green);
			mCertificationStatusTextView.setVisibility(View.GONE);
			mCertificationStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work_green);
			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);
		}else if (!isCert.equalsIgnoreCase(Utils.YES)
				&& isToolsTest.equalsIgnoreCase(Utils.YES)
				&& isLocalTested.equalsIgnoreCase(Utils.YES)
				&& isLocalCertify.equalsIgnoreCase(Utils.YES)) {
			
			// T, LT and LC set, C not: same look as T with LC. In the matched branches where C is
			// not set, LC alone decides whether certification shows Draft.
			mStatusTextView.setVisibility(View.INVISIBLE);
			mStatusTextView.setText("");
			ElectricalCoCNZPreference.savePreferences(this, "tested",isToolsTest);
			mToolTestStatusTextView.setVisibility(View.VISIBLE);
			mToolTestStatusTextView.setText("Status : Submitted");
			mTestResultsImageView
					.setImageResource(R.drawable.test_results_green);
			mCertificationStatusTextView.setVisibility(View.VISIBLE);
			mCertificationStatusTextView.setText("Status : Draft");
			ElectricalCoCNZPreference.savePreferences(this, "certified",isCert);
			mCertificationsImageView
					.setImageResource(R.drawable.certification_of_work_select);
			ElectricalCoCNZPreference.savePreferences(this, "local_tested",isLocalTested);
			ElectricalCoCNZPreference.savePreferences(this, "local_certified",isLocalCertify);
		}
	}

}
