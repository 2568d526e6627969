/*
 * Handles sign-in. It reads an email and password and posts them as a multipart form to the
 * authenticate endpoint on a background task. On success it stores the returned profile in
 * preferences and a local database, then opens HomeActivity. A second task posts an address typed
 * into a dialog to the forgotPassword endpoint. Both tasks share the static progressDialog created
 * in onCreate and read the string fields that onClick fills just before execute, so those must be
 * set before a task starts. Taps on the surrounding layouts and the IME done action only close the
 * soft keyboard, and the ad banner is hidden while the keyboard is up.
 */
package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.nz.lannotix.R;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.DropDownAnimation;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.helper.HideAdView;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.PostingDataToServer;
import co.nz.lannotix.webservices.ResponseFromServer;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @field mEmailEditText : To get user email.
 * @field mPasswordEditText : To get user password.
 * @field mLoginBtn : To get login button on the click event
 * @field mRegisterBtn : To get register button on the click event
 * @field mTitileTextView : To display welcome message
 * @field mScrollChildLayout : To get child layout of the scrollView
 * @field mDropDown : referance for the DropDownAnimation class
 * @field mEmailString :Variable is used to store the email string.
 * @field mPasswordString :Variable is used to store the password string.
 * @field mForgotPassword :Variable is used to forgot password on the click event when a user forgot password from mobile.
 * @field mDialog : Variable is used to display dialog.
 * @field mForgotEmailString :Variable is used to store the email.
 * @field mValidString :variable is used to store the error response of the login api.
 * @field forgotPasswordInvalid: variable is used to store the not found response of the forgot password api.
 * @field jParser :referance for the ResponseFromServer class.
 * @field progressDialog :progressDialog is used to display progress dialog. 
 * 
 */

public class LoginActivity extends Activity implements View.OnClickListener,
		TextView.OnEditorActionListener {

	EditText mEmailEditText, mPasswordEditText;
	Button mLoginBtn, mRegisterBtn;
	TextView mTitileTextView, mForgotPassword;
	LinearLayout mScrollChildLayout, mBoadyLayout, mHeaderLayout;
	DropDownAnimation mDropDown = new DropDownAnimation();
	String mEmailString, mPasswordString, mForgotEmailString;
	Dialog mDialog;
	/**
	 * Static and replaced on every onCreate. Both tasks show it in onPreExecute and close it in
	 * onPostExecute, checking isShowing first so an earlier dismissal in the login task's error
	 * path is not repeated.
	 */
	public static ProgressDialog progressDialog;
	ResponseFromServer jParser;
	HideAdView mParentLayout;
    private AdView adView;

	/**
	 * The exact body the login response is compared against in onPostExecute. Any other body that
	 * parses without error counts as a successful login.
	 */
	String mValidString = "{\"errorMsg\":\"error\"}";
	/**
	 * The exact body the forgot-password response is compared against. Only an equal string
	 * produces the wrong-email message, and the comparison is case-sensitive, unlike the login
	 * check.
	 */
	String forgotPasswordInvalid = "{\"error\":\"Not found\"}";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		progressDialog = new ProgressDialog(LoginActivity.this);

		mParentLayout = (HideAdView) findViewById(R.id.login_activity_parent_layout);
		mHeaderLayout = (LinearLayout) findViewById(R.id.login_activity_header_layout);
		mBoadyLayout = (LinearLayout) findViewById(R.id.login_activity_body_layout);
		mScrollChildLayout = (LinearLayout) findViewById(R.id.login_activity_scroll_view_child_layout);

		mTitileTextView = (TextView) findViewById(R.id.login_activity_titile_textView);
		mEmailEditText = (EditText) findViewById(R.id.login_activity_email_editText);
		mPasswordEditText = (EditText) findViewById(R.id.login_activity_password_editText);
		mForgotPassword = (TextView) findViewById(R.id.login_activity_forgot_password_textView);
		mLoginBtn = (Button) findViewById(R.id.login_activity_login_btn);
		mRegisterBtn = (Button) findViewById(R.id.login_activity_register_button);
		
		adView = (AdView) findViewById(R.id.login_activity_adView);
	    AdRequest request = new AdRequest();
	    // Marks the emulator as a test device, so ads loaded there are test ads.
	    request.addTestDevice(AdRequest.TEST_EMULATOR);
	    adView.loadAd(request);
	    adView.setVisibility(View.VISIBLE);
		// listeners
		mLoginBtn.setOnClickListener(this);
		mRegisterBtn.setOnClickListener(this);
		mForgotPassword.setOnClickListener(this);

		// hide the ad while the soft keyboard is shown
		mParentLayout.setOnSoftKeyboardListener(new HideAdView.OnSoftKeyboardListener() {

			@Override
			public void onShown() {

				// The visibility checks turn repeated show or hide callbacks into no-ops.
				if(adView.getVisibility()==View.VISIBLE)
				{
					adView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onHidden() {

				if(adView.getVisibility()!=View.VISIBLE)
				{
					adView.setVisibility(View.VISIBLE);
				}
			}
		});

		// listeners for the layouts for the hiding the keyboard
		mHeaderLayout.setOnClickListener(this);
		mScrollChildLayout.setOnClickListener(this);
		mBoadyLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The branches are separate ifs rather than else-ifs. Each compares against a different
		// view, so at most one runs per click.
		if (v == mLoginBtn) {
			try {
				// Errors from hiding the keyboard are printed and ignored, so the login still goes
				// ahead.
				Utils.hideSoftKeyboard(LoginActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.out.println("Response" + mValidString);
			mEmailString = mEmailEditText.getText().toString();
			mPasswordString = mPasswordEditText.getText().toString();

			// Only empty fields are rejected here. Whitespace or a malformed email is sent to the
			// server, unlike the forgot-password path, which also checks Utils.isEmailValid.
			if (mEmailString.equals("") || mPasswordString.equals("")) {
				Toast.makeText(LoginActivity.this, R.string.valid_msg,
						Toast.LENGTH_SHORT).show();
			} else {

				// The execute argument is ignored. The task reads mEmailString and mPasswordString
				// assigned just above, so they must be set before execute.
				if (Utils.isNetworkAvailable(LoginActivity.this)) {
					// request loginpage from the servers with emailid and password
					new LoginAsyncTask().execute("");
				} else {

					Utils.showToast(R.string.network_failed, LoginActivity.this);
				}

			}

		}

		if (v == mRegisterBtn) {
			// hiding softkeyboard
			try {
				Utils.hideSoftKeyboard(LoginActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}

			Intent mRegisterIntent = new Intent(LoginActivity.this,
					RegisterActivity.class);
			// The ACTIVITY extra names the caller; SettingsActivity sends the same key with its
			// own name. This activity then finishes, so it is no longer on the back stack when
			// registration closes.
			mRegisterIntent.putExtra("ACTIVITY", "LoginActivity");
			startActivity(mRegisterIntent);
			finish();
		}

		if (v == mForgotPassword) {
			// A new dialog is built on every tap. mDialog holds the latest one so ForgotPassword
			// can dismiss it after a successful send.
			mDialog = new Dialog(LoginActivity.this, R.style.Dialog);
			mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			mDialog.setContentView(R.layout.forgout_password_dialog);

			// The dialog ignores back and outside touches, so it closes only through the cancel
			// button or a successful submit.
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.show();

			final EditText emailEditText = (EditText) mDialog
					.findViewById(R.id.forgot_pwd_editText);
			final Button cancellButton = (Button) mDialog
					.findViewById(R.id.forgot_pwd_cancell_btn);
			final Button submitButton = (Button) mDialog
					.findViewById(R.id.forgot_pwd_submit_btn);

			cancellButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						Utils.hideSoftKeyboard(LoginActivity.this);
					} catch (Exception e) {
						e.printStackTrace();
					}

					mDialog.dismiss();
				}
			});

			
			
			submitButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// hiding softkeyboard
					try {
						Utils.hideSoftKeyboard(LoginActivity.this);
					} catch (Exception e) {
						e.printStackTrace();
					}

					mForgotEmailString = emailEditText.getText().toString();
                        
                        // Empty and malformed addresses both show the same email_valid_msg toast.
                        // Only a valid address with a network connection starts ForgotPassword.
                        if(mForgotEmailString.equals(""))
                        {
                        	Toast.makeText(LoginActivity.this,R.string.email_valid_msg ,Toast.LENGTH_SHORT).show();
                        }else if(!Utils.isEmailValid(mForgotEmailString))
                        {
                        	Toast.makeText(LoginActivity.this,R.string.email_valid_msg ,Toast.LENGTH_SHORT).show();

                        	
                        	
                        }else{
                        	
                        	if(Utils.isNetworkAvailable(LoginActivity.this))
                        	{
                        		
                        		new ForgotPassword().execute("");
                        		
                        	}else {
								Utils.showToast(R.string.network_failed, LoginActivity.this);
							}
                        	
                        }

				}
			});

		}
		
		if (v == mParentLayout) {
			try {
				Utils.hideSoftKeyboard(LoginActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (v == mHeaderLayout) {
			try {
				Utils.hideSoftKeyboard(LoginActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (v == mScrollChildLayout) {
			try {
				Utils.hideSoftKeyboard(LoginActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (v == mBoadyLayout) {
			try {
				Utils.hideSoftKeyboard(LoginActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		LoginActivity.this.finish();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the done action hides the keyboard. Returning false leaves the event to the default
		// handling as well.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// hiding softkeyboard
			try {
				Utils.hideSoftKeyboard(LoginActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return false;

	}

	/**
	 * Reports through two strings: response holds the raw body, and error becomes "exception" when
	 * the JSON request or parsing fails. onPostExecute chooses among three outcomes from these.
	 */
	private class LoginAsyncTask extends AsyncTask<String, Void, Void> {
		String response = "";
		String error = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// The same entity is sent twice below: once for the raw text and once for a parsed
			// JSONObject.
			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);

			try {
				entity.addPart("email", new StringBody(mEmailString));
				entity.addPart("password", new StringBody(mPasswordString));
				System.out.println();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			try {
				String loginurl = "http://certapp.example/construction/index.php/api/authenticate";
				// The raw body is kept for the exact comparison with mValidString. A failure here
				// leaves response empty but does not set error.
				response = PostingDataToServer.postJson(entity, loginurl);

				System.out.println("LOGIN RESPONSE" + response);

			} catch (Exception e) {
				System.out
						.println("EXception occured in LoginActivity after getting response from server");
				e.printStackTrace();
			}

			jParser = new ResponseFromServer();
			// Starts empty, so when the request below throws, the first getString raises
			// JSONException and no profile is stored.
			JSONObject json = new JSONObject();

			try {
				json = PostingDataToServer.getJSONFromServer(entity,
						"http://certapp.example/construction/index.php/api/authenticate");

			} catch (Exception e) {
				error = "exception";
				System.out.println("error in catch :" + error);
				System.out
						.println("EXception occured in LoginActivity after getting response from server");
				e.printStackTrace();
			}

			try {
				// getString throws on a missing key. A body lacking any of these eight fields,
				// such as the login error body, skips all saving and sets error.
				String mUserIDString = json.getString("userid");
				String mFullName = json.getString("fullname");
				String mUserEmailString = json.getString("email");
				String mEmployer = json.getString("employer");
				String mTradeRegister = json.getString("traderegistered");
				String mInspectorRegister = json
						.getString("inspectorregistered");
				String mMobileNumber = json.getString("mobile");
				String mIsActive = json.getString("is_active");
				System.out.println(mUserIDString + "\n" + mFullName + "\n"
						+ mUserEmailString + "\n" + mEmployer + "\n"
						+ mInspectorRegister + "\n" + mMobileNumber + "\n"
						+ mIsActive);
				
				// Profile values go to preferences under lowercase keys. onPostExecute later reads
				// inspector_registerd back from here.
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "user_id", mUserIDString);

				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "email", mUserEmailString);
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "password", mPasswordString);
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "is_active", mIsActive);
				
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "inspector_registerd", mInspectorRegister);
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "full_name", mFullName);
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "employer", mEmployer);
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "trade_registered", mTradeRegister);
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "mobile", mMobileNumber);

				DatabaseAdapter dbAdapter = new DatabaseAdapter(LoginActivity.this);

				// createDatabase runs before open on every login. The saved row holds the id,
				// email, password and inspector flag, and a false result only skips the log line.
				dbAdapter.createDatabase();
				dbAdapter.open();

				if (dbAdapter.saveUserDetails(mUserIDString,
						mUserEmailString, mPasswordString, mInspectorRegister)) {
					System.out.println("userdata saved in local database");
				}

			} catch (JSONException e) {
				// A parse failure marks error, so onPostExecute shows the network-failure toast
				// unless the body matched mValidString.
				error = "exception";
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

				e.printStackTrace();
				System.out
						.println("EXception occured in LoginActivity after getting response from server");

			} catch (RuntimeException e) {
				error = "exception";
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				System.out
						.println("EXception occured in LoginActivity after getting response from server");
				e.printStackTrace();
			}catch(Exception e){
				// Any other exception is only printed and leaves error as it was.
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

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Order matters here. The exact error body is checked first, so a rejected login shows
			// login_valid_msg even though parsing also set error. A body that fails to parse, with
			// error set to "exception", gives the network toast. A full profile body reaches the
			// success path.
			if (response.equalsIgnoreCase(mValidString)) {
				Toast.makeText(LoginActivity.this, R.string.login_valid_msg,
						Toast.LENGTH_SHORT).show();
			} else if (error.equals("exception")) {

				Utils.showToast(R.string.network_failed, LoginActivity.this);

			} else {
				// On success the typed credentials are also stored under uppercase keys, and
				// session is set to LOGIN; SettingsActivity sets the same key to LOGOUT.
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this,"EMAIL_ID",mEmailString);
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this,"PASSWORD",mPasswordString);
				ElectricalCoCNZPreference.savePreferences(LoginActivity.this, "session", "LOGIN");
				String inspectorRegistered = ElectricalCoCNZPreference.getPreferences(LoginActivity.this, "inspector_registerd");
				System.out.println("inspector is registered ::  "+inspectorRegistered);
				
				Intent mHomeIntent = new Intent(LoginActivity.this,
						HomeActivity.class);
				startActivity(mHomeIntent);
				// Finishing takes the login screen off the back stack.
				finish();
			}
		}
	}

	/**
	 * Posts the entered address as the useremail part to the forgotPassword endpoint and keeps
	 * only the raw response string.
	 */
	private class ForgotPassword extends AsyncTask<String, Void, Void> {
		String response = "";
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {

			MultipartEntity entity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);

			try {
				entity.addPart("useremail", new StringBody(
						mForgotEmailString));
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			}
			try {
				String forgotPassWordurl = "http://certapp.example/construction/index.php/api/forgotPassword";
				response = PostingDataToServer.postJson(entity,
						forgotPassWordurl);
				System.out.println(response);
			} catch (Exception e) {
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

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Outcomes are checked in order. The exact not-found body comes first. Next, any
			// non-empty Utils.sError, a static string that this class never sets, is taken as a
			// network failure. Anything else counts as sent and closes the dialog.
			if (response.equals(forgotPasswordInvalid)) {
				Utils.showToastMsg("Wrong Email", LoginActivity.this);
			} else if (!Utils.sError.equals("")) {
				Utils.showToast(R.string.network_failed, LoginActivity.this);
			} else {
				Utils.showToastMsg("Password sending successfully into your mail",
						LoginActivity.this);

				// On failure the dialog stays open, so the address can be corrected and submitted
				// again.
				if (mDialog!=null && mDialog.isShowing()) {
					 try{
					mDialog.dismiss();
					 }catch(Exception e){ e.printStackTrace();}
				}

			}

		}

	}

}
