/*
 * Registers a new account or edits an existing profile, depending on the "ACTIVITY" extra that
 * started the screen. In edit mode onCreate reads the saved email and password and runs
 * LoadUserData, which authenticates, copies the returned profile into preferences and then fills
 * the form from them. Submit copies the form into the m…String fields and starts
 * RegistrationAsyncTask or UpdateUser, which read those fields on a background thread, so the
 * fields must be set before execute. All three tasks share the static progressDialog, and the
 * inspector tick is kept in isInspector.
 */
package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DrawableClickListener.RightDrawableClickListener;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.helper.HideAdView;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.PostingDataToServer;
import co.nz.lannotix.webservices.ResponseFromServer;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buttons route to onClick through this class, which picks the action by comparing the clicked
 * view against each button field in turn.
 */
public class RegisterActivity extends Activity implements OnClickListener{

	Button mCancelBtn,mSubmitBtn,mBackBtn,mChangePassword;
	EditText mRegisterUserFullName,mRegisterEmail,mRegisterEmployer,mRegisterLicenseID,mMobileNumber,mPassword,mConfirmPassword;
	String mUserNameString,mEmailString,mEmployerString,mLicenseString,mMobileNumberString,mPasswordString,mConformPasswordString;
	/**
	 * Created in onCreate and shared by every task: each task shows it in onPreExecute and
	 * dismisses it in onPostExecute, so it must exist before any task starts.
	 */
	public static ProgressDialog progressDialog;
	ResponseFromServer jParser;
	TextView mRegisterInspector,mRegisterTitleTextView;
	DisplayMetrics metrics;
	/**
	 * Compared against the "ACTIVITY" extra; a value matching neither constant leaves the title,
	 * password options and navigation unset.
	 */
	private static final String SETTINGS_ACTIVITY = "SettingsActivity";
	private static final String LOGIN_ACTIVITY = "LoginActivity";
	Intent intent;
	LinearLayout mBoadyLayout;
	String intentExtrasString;
	/**
	 * Mirrors the tick drawable on mRegisterInspector; submit turns it into "yes" or "no" in
	 * mInspectorRegister.
	 */
	boolean isInspector;
	/**
	 * email and pwd come from the "EMAIL_ID" and "PASSWORD" preferences once in onCreate;
	 * LoadUserData authenticates with them and the inspector dialog compares against pwd.
	 */
	String mInspectorString,mInspectorRegister,email,pwd;
	String mUserId,mFullNameString,mEmail,mMobile,mEmployString,changePwdString;
	/**
	 * changePwdId is 0 until Change Password is pressed and then stays 1, which makes the
	 * edit-mode submit demand a matching confirm password.
	 */
	int width,changePwdId=0;
	HideAdView mParentLayout;
	AdView adView;
	/**
	 * Enforced only on registration; for example "abc" has length 3, which is below 4, so a toast
	 * is shown and nothing is sent.
	 */
	int pwdSize = 4;
	
	/**
	 * URL-encodes a parameter value of a url-encoded form.
	 */
	private static String encodeParam(String value){
		// String.valueOf turns a null value into the text "null" before encoding; for example "a
		// b&c" becomes "a+b%26c", keeping spaces and ampersands from breaking the form body.
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// The value is sent unencoded if UTF-8 is reported unsupported.
			return String.valueOf(value);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		// Built before any task can be started from this screen, because the tasks use the static
		// field directly.
		progressDialog = new ProgressDialog(RegisterActivity.this);
		
		// These keys are written by RegistrationAsyncTask and by a successful UpdateUser, so they
		// hold the last credentials that worked.
		email = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this, "EMAIL_ID");
		pwd = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this, "PASSWORD");
		System.out.println("Email :::: "+email);
		mParentLayout = (HideAdView) findViewById(R.id.register_activity_parent_layout);
		mBoadyLayout  = (LinearLayout) findViewById(R.id.register_activity_body_layout);
		mRegisterInspector = (TextView) findViewById(R.id.register_activity_register_inspector_editText);
		mRegisterTitleTextView = (TextView) findViewById(R.id.register_activity_titile_textView);
		
		mCancelBtn = (Button) findViewById(R.id.register_activity_cancel_button);
		mSubmitBtn = (Button) findViewById(R.id.register_activity_submit_button);
		mBackBtn   = (Button) findViewById(R.id.register_activity_back_button);
		mChangePassword = (Button) findViewById(R.id.change_password_button);
		
		mRegisterUserFullName = (EditText) findViewById(R.id.register_activity_fullname_editText);
		mRegisterEmail = (EditText) findViewById(R.id.register_activity_email_id_editText);
		mRegisterEmployer = (EditText) findViewById(R.id.register_activity_employer_editText);
		mRegisterLicenseID = (EditText) findViewById(R.id.register_activity_license_id_editText);
		mMobileNumber = (EditText) findViewById(R.id.register_activity_mobile_number_editText);
		mPassword = (EditText) findViewById(R.id.register_activity_pasword_editText);
		mConfirmPassword = (EditText) findViewById(R.id.register_activity_confirm_password_editText);
		
		//load the banner ads
		adView = (AdView) this.findViewById(R.id.register_activity_adView);	
		AdRequest adRequest = new AdRequest();
		// Asks for test ads when running on the emulator.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adRequest);
		adView.setVisibility(AdView.VISIBLE);
		
		metrics = getResources().getDisplayMetrics();
		// Screen width in pixels, used later to size the inspector password dialog.
		width = metrics.widthPixels;
		
		intent = getIntent();
		if(intent!=null){
			// The extra chooses the mode for the whole activity; every branch below compares
			// intentExtrasString again.
			intentExtrasString = intent.getExtras().getString("ACTIVITY");
			System.out.println("Intent comes from   "+intentExtrasString);
		}
		
		// Registration mode: the keyboard action on the password field moves focus on to the
		// confirm field.
		if(intentExtrasString.equals(LOGIN_ACTIVITY)){
			mRegisterTitleTextView.setText(R.string.register_titile);
			mPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			mPassword.setNextFocusDownId(R.id.register_activity_confirm_password_editText);
		
		}
		// this will work on edit button action in Settings activity
		else if(intentExtrasString.equals(SETTINGS_ACTIVITY)){
			mRegisterTitleTextView.setText(R.string.edit_profile);
			mPassword.setImeOptions(EditorInfo.IME_ACTION_DONE);
			// In edit mode any change to the email clears the inspector tick, so the user must
			// tick it again through the password dialog before submitting.
			mRegisterEmail.addTextChangedListener(new TextWatcher(){

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					mRegisterInspector.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.tick_box), null);
					isInspector = false; 
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}});
			 
			// The stored password fills a disabled field and the confirm field is hidden, so a
			// plain edit-mode submit resends the stored password unchanged.
			mPassword.setText(pwd);
			mPassword.setEnabled(false);
			mConfirmPassword.setVisibility(View.GONE);
			mChangePassword.setVisibility(View.VISIBLE);
			// The license field is cleared in edit mode; UpdateUser does not send it.
			mRegisterLicenseID.setText("");
			// Without a network the profile is not loaded and the fields stay empty.
			if(Utils.isNetworkAvailable(RegisterActivity.this))
			new LoadUserData().execute("");
			else {
				Utils.showToast(R.string.network_failed, RegisterActivity.this);
			}
		}
		
		// For both DONE and NEXT, the listener warns when the password contains a space and then
		// hides the keyboard; returning false lets the default action, such as moving focus, still
		// run.
		mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	            @Override
	          	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            	if (actionId == EditorInfo.IME_ACTION_DONE) {
	            		if(mPassword.getText().toString().contains(" ")){
	            			Toast.makeText(RegisterActivity.this, "You can't leave password field empty.", Toast.LENGTH_LONG).show();
		            	}
	            		try {
							Utils.hideSoftKeyboard(RegisterActivity.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
	                } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
	                	if(mPassword.getText().toString().contains(" ")){
	            			Toast.makeText(RegisterActivity.this, "You can't leave password field empty.", Toast.LENGTH_LONG).show();
	            			
		            	}
	                	 try {
								Utils.hideSoftKeyboard(RegisterActivity.this);
							} catch (Exception e) {
								e.printStackTrace();
								
							}
	                }
					return false;
	            }
	        });
		
		// On finger release over the confirm field, warns about a space in the password; returning
		// false lets the touch still focus the field.
		mConfirmPassword.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction()== MotionEvent.ACTION_UP){
					 if(mPassword.getText().toString().contains(" ")){
						 Toast.makeText(RegisterActivity.this, "You can't leave password field empty.", Toast.LENGTH_LONG).show();
					 }
				}
				return false;
			}
		});
		
	
		
		// Only the DONE action is handled here; it checks both password fields for spaces before
		// hiding the keyboard.
		mConfirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
          	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            	
            	  if (actionId == EditorInfo.IME_ACTION_DONE) {
	            	String cPwd = mConfirmPassword.getText().toString();
	            	// This local shadows the pwd field only inside this listener.
	            	String pwd = mPassword.getText().toString();
	            	if(cPwd.contains(" ") || pwd.contains(" ")){
            			Toast.makeText(RegisterActivity.this, "You can't leave password or confirm password field empty.", Toast.LENGTH_LONG).show();
	            	}
	            	try {
						Utils.hideSoftKeyboard(RegisterActivity.this);
					} catch (Exception e) {
						e.printStackTrace();
						
					}
               }
               
				return false;
            }
        });
	
	// Declared final so the keyboard listener below can capture it.
	final LinearLayout buttonsLayout = (LinearLayout) findViewById(R.id.buttons_layout);
	
	// While the soft keyboard is shown the ad and the button row are hidden to free space, and
	// both are restored once it closes.
	mParentLayout.setOnSoftKeyboardListener(new HideAdView.OnSoftKeyboardListener() {
		
		@Override
		public void onShown() {
			if(adView.getVisibility()==View.VISIBLE)
				adView.setVisibility(View.GONE);
			if(buttonsLayout.getVisibility()==View.VISIBLE)
				buttonsLayout.setVisibility(View.GONE);
		}
		
		@Override
		public void onHidden() {
			if(adView.getVisibility()!=View.VISIBLE)
				adView.setVisibility(View.VISIBLE);
			if(buttonsLayout.getVisibility()!=View.VISIBLE)
				buttonsLayout.setVisibility(View.VISIBLE);
		}
	});
	
	// Touching the form body closes the keyboard; returning false keeps the touch going to the
	// views underneath.
	mBoadyLayout.setOnTouchListener(new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			try {
				Utils.hideSoftKeyboard(RegisterActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			
			return false;
		}
	});
	
	mCancelBtn.setOnClickListener(this);
	mSubmitBtn.setOnClickListener(this);
	mBackBtn.setOnClickListener(this);
	mChangePassword.setOnClickListener(this);
	
	
	// onDrawableClick runs when the right drawable of the inspector text is tapped; returning true
	// consumes the touch.
	mRegisterInspector.setOnTouchListener(new RightDrawableClickListener(mRegisterInspector,50) {
		
		@Override
		public boolean onDrawableClick() {
			try {
				Utils.hideSoftKeyboard(RegisterActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			
			// Registration mode toggles the tick at once, while edit mode first asks for the
			// account password in a dialog.
			if(intentExtrasString.equals(LOGIN_ACTIVITY)){
				if(!isInspector){
					mRegisterInspector.setCompoundDrawablesWithIntrinsicBounds(null, null, 
							getResources().getDrawable(R.drawable.tick_box_select), null);
					isInspector = true;
				}else{
					mRegisterInspector.setCompoundDrawablesWithIntrinsicBounds(null, null, 
							getResources().getDrawable(R.drawable.tick_box), null);
					isInspector = false;
				}
			}
			else{
				// Ask for the password before toggling the inspector flag.
				View inspectorView = LayoutInflater.from(RegisterActivity.this).inflate(R.layout.inspector_dialog, null);
				final Dialog inspectorDialog = new Dialog(RegisterActivity.this,R.style.audioDialog);
				inspectorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				inspectorDialog.setContentView(inspectorView);
				inspectorDialog.show();
				
				// Set after show() so the window already exists; the width is six sevenths of the
				// screen, for example 1080 px gives 6480 / 7 = 925 px after integer division.
				inspectorDialog.getWindow().setLayout((6*width)/7, LayoutParams.WRAP_CONTENT);
				Button cancel 	 = (Button) inspectorView.findViewById(R.id.cancel_btn);
				Button ok		 = (Button) inspectorView.findViewById(R.id.ok_btn);
				final EditText password = (EditText) inspectorView.findViewById(R.id.insp_popup_pwd_etx);
				
				cancel.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							Utils.hideSoftKeyboard(RegisterActivity.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						inspectorDialog.dismiss();
					}
				});
				
				ok.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							Utils.hideSoftKeyboard(RegisterActivity.this);
						} catch (Exception e) {
							e.printStackTrace();
							
						}
						String pass = password.getText().toString();
						// Compares with the password read from preferences in onCreate; a match
						// toggles the tick, and a mismatch closes the dialog with a toast and
						// leaves the tick as it was.
						if(pass.equals(pwd)){
							inspectorDialog.dismiss();
							// if Inspector register
							if(!isInspector){
								mRegisterInspector.setCompoundDrawablesWithIntrinsicBounds(null, null, 
										getResources().getDrawable(R.drawable.tick_box_select), null);
								isInspector = true;
							}// IF inspector Unregister
							else{
								mRegisterInspector.setCompoundDrawablesWithIntrinsicBounds(null, null, 
										getResources().getDrawable(R.drawable.tick_box), null);
								isInspector = false;
							}
							
						}// if password is wrong
						else{
							inspectorDialog.dismiss();
							Utils.showToast(R.string.password_valid_msg, RegisterActivity.this);
						}
					}
				});
			}
			return true;
		}
		});
	}
	
	/**
	 * Clear Edit Fields.
	 */
	public void clearFields(){
		// Used after the server reports the email as taken; name, employer, license and mobile are
		// kept.
		mRegisterEmail.setText("");
		mPassword.setText("");
		mConfirmPassword.setText("");
	}
	
	/**
	 * Reads the keys LoadUserData saved into the fields that setDataToFields shows, so it must run
	 * first.
	 */
	public void getPrferencesData(){
		mFullNameString = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this,"full_name");
		mMobile = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this, "mobile");
		mEmail = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this,"email");
		mUserId = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this,"user_id");
		mEmployString = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this,"employer");
		mInspectorString = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this,"inspector_registerd");
		System.out.println("user id ::  "+mUserId+"\nname ::  "+mFullNameString+"\nemail :  "+mEmail+
				"\nemployer ::  "+mEmployString+"\ninspector ::  "+mInspectorString+"\nmobile ::  "+mMobile);
	}
	
	/**
	 * Only the exact text "yes" sets the tick; any other stored value leaves it unticked and
	 * isInspector false.
	 */
	public void setDataToFields(){
		mRegisterUserFullName.setText(mFullNameString);
		mRegisterEmail.setText(mEmail);
		mRegisterEmployer.setText(mEmployString);
		mMobileNumber.setText(mMobile);
		if(mInspectorString.equals("yes")){
			mRegisterInspector.setCompoundDrawablesWithIntrinsicBounds(null, null, 
					getResources().getDrawable(R.drawable.tick_box_select), null);
			isInspector = true;
		}else{
			mRegisterInspector.setCompoundDrawablesWithIntrinsicBounds(null, null, 
					getResources().getDrawable(R.drawable.tick_box), null);
			isInspector = false;
		}
	}
	 
	@Override
	public void onClick(View v) {
		// Cancel and Back both start a new LoginActivity or SettingsActivity, matching the mode,
		// and finish this screen.
		if(v==mCancelBtn){
			
			try {
				Utils.hideSoftKeyboard(RegisterActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			if(intentExtrasString.equals(LOGIN_ACTIVITY)){
				Intent cancelIntent = new Intent(RegisterActivity.this,LoginActivity.class);
				startActivity(cancelIntent);
				finish();
			}
			else if(intentExtrasString.equals(SETTINGS_ACTIVITY)){
				Intent cancelIntent = new Intent(RegisterActivity.this,SettingsActivity.class);
				startActivity(cancelIntent);
				finish();
			}
		}
		
		if(v==mSubmitBtn){
			try {
				Utils.hideSoftKeyboard(RegisterActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			// The tasks read these fields from the background thread, so they are taken from the
			// form before any task is started.
			mUserNameString = mRegisterUserFullName.getText().toString();
			mEmailString = mRegisterEmail.getText().toString();
			mEmployerString = mRegisterEmployer.getText().toString();
			mLicenseString = mRegisterLicenseID.getText().toString();
			mMobileNumberString = mMobileNumber.getText().toString();
			mPasswordString = mPassword.getText().toString();
			mConformPasswordString = mConfirmPassword.getText().toString();
			
			if(isInspector)
				mInspectorRegister = "yes";
			else
				mInspectorRegister ="no";
			
			System.out.println("Inspector Registered "+isInspector);
			// Registration checks run in order: spaces in either password, any empty field, email
			// format, length of at least 4, then a match; for example "abcd" against "abce" clears
			// both passwords and shows a toast.
			if(intentExtrasString.equals(LOGIN_ACTIVITY)){
				
			if(mPasswordString.contains(" ") || mConformPasswordString.contains(" ")){
				Toast.makeText(RegisterActivity.this, "You can't leave password or confirm password field empty.", Toast.LENGTH_LONG).show();
				
			}else if(!mUserNameString.equals("")&&!mEmailString.equals("")&&!mEmployerString.equals("")
				&&!mLicenseString.equals("")&&!mMobileNumberString.equals("")&&!mPasswordString.equals("")
				&&!mConformPasswordString.equals("")){
				
				if(Utils.isEmailValid(mEmailString)){
					int size = mPasswordString.length();
					if(size < pwdSize)
						Utils.showToastMsg("Password should have minimum 4 characters", RegisterActivity.this);
					else if(mConformPasswordString.equals(mPasswordString)){
						/**
						 * put all data to service
						 */
						if(Utils.isNetworkAvailable(RegisterActivity.this)){
						new RegistrationAsyncTask().execute("");
						// Saved right after the task starts, before the server answers; on success
						// the task replaces it with the server's value.
						ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "inspector_registerd", mInspectorRegister);
						}
						else {
							Utils.showToast(R.string.network_failed, RegisterActivity.this);
						}
					}else{
						mPassword.setText("");
						mConfirmPassword.setText("");
						Toast.makeText(RegisterActivity.this,R.string.password_valid_msg , Toast.LENGTH_SHORT).show();
					}
						
				}
				else{
					Toast.makeText(RegisterActivity.this, R.string.email_valid_msg, Toast.LENGTH_SHORT).show();
				}
				
			}else{
				Toast.makeText(RegisterActivity.this, R.string.valid_msg, Toast.LENGTH_SHORT).show();
			}
			
			}else if(intentExtrasString.equals(SETTINGS_ACTIVITY)){
				if(mPasswordString.contains(" ") || mConformPasswordString.contains(" ")){
					Toast.makeText(RegisterActivity.this, "You can't leave password or confirm new password fields empty.", Toast.LENGTH_LONG).show();
					
				}else if(changePwdId==1){
					if(!mPasswordString.equals("")&&!mConformPasswordString.equals("")){
						if(mConformPasswordString.equals(mPasswordString)){
							if(Utils.isNetworkAvailable(RegisterActivity.this)){
							new UpdateUser().execute("");}
							else {
								Utils.showToast(R.string.network_failed, RegisterActivity.this);
							}
						}else 
							Utils.showToast(R.string.password_valid_msg, RegisterActivity.this);
					}else 
						Utils.showToast(R.string.password_valid_msg, RegisterActivity.this);
				}
				else{
					if(Utils.isNetworkAvailable(RegisterActivity.this))
					new UpdateUser().execute("");
					else {
						Utils.showToast(R.string.network_failed, RegisterActivity.this);
					}
				}
					
			}
		}
		
		// Makes the password editable and empty, shows the confirm field and hides this button;
		// changePwdId stays 1 for the rest of the activity.
		if(v==mChangePassword){
			
			mPassword.setEnabled(true);
			changePwdId = 1;
			try {
				Utils.hideSoftKeyboard(RegisterActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			
			mPassword.setText("");
			mPassword.setImeOptions(EditorInfo.IME_ACTION_NEXT);
			mConfirmPassword.setVisibility(View.VISIBLE);
			mConfirmPassword.setHint("Confirm New Password");
			mChangePassword.setVisibility(View.GONE);
			
		}
		
		if(v==mBackBtn){
			try {
				Utils.hideSoftKeyboard(RegisterActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			if(intentExtrasString.equals(LOGIN_ACTIVITY)){
				Intent cancelIntent = new Intent(RegisterActivity.this,LoginActivity.class);
				startActivity(cancelIntent);
				finish();
			}
			else if(intentExtrasString.equals(SETTINGS_ACTIVITY)){
				Intent cancelIntent = new Intent(RegisterActivity.this,SettingsActivity.class);
				startActivity(cancelIntent);
				finish();
			}
		}
	}
	/**
	 * This method is for back key event call.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 	{
		
	    	// The Back key repeats the Back button navigation; returning true consumes it so the
	    	// default finish does not also run, and other keys go to the superclass.
	    	if(keyCode==KeyEvent.KEYCODE_BACK){
	    		
	    		if(intentExtrasString.equals(LOGIN_ACTIVITY)){
					Intent cancelIntent = new Intent(RegisterActivity.this,LoginActivity.class);
					startActivity(cancelIntent);
					finish();
				}
				else if(intentExtrasString.equals(SETTINGS_ACTIVITY)){
					Intent cancelIntent = new Intent(RegisterActivity.this,SettingsActivity.class);
					startActivity(cancelIntent);
					finish();
				}
	    		
	            return true;
	        } else 
	        	return super.onKeyDown(keyCode, event);
	    }
	/**
	 * Authenticates with the stored email and password, copies the returned profile into
	 * preferences, then fills the form from preferences on the UI thread.
	 */
	private class LoadUserData extends AsyncTask<String, Void, Void>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			 progressDialog.setMessage("Please Wait...");
		        progressDialog.setCancelable(false);
		        progressDialog.show();
			
		}
		@Override
		protected Void doInBackground(String... params) {
			
			ResponseFromServer jParser = new ResponseFromServer();
			// The body is a URL-encoded form, "email=…&password=…", with both values passed
			// through encodeParam.
			JSONObject json 	= PostingDataToServer.getJSONFromServer(new StringEntity("email="+encodeParam(email)+"&password="+encodeParam(pwd), ContentType.APPLICATION_FORM_URLENCODED), "http://server.example/construction/index.php/api/authenticate");
			try {
				// getString throws on a missing key, so keys read before the failure are saved and
				// the rest keep their old preference values.
				String userIDString = json.getString("userid");
		        String fullName = json.getString("fullname");
		        String userEmailString=json.getString("email");
		        String employer = json.getString("employer");
		        String tradeRegistered = json.getString("traderegistered"); 
		        String mInspectorRegister = json.getString("inspectorregistered"); 
		        String mobileNo = json.getString("mobile");
		        String isActive = json.getString("is_active");
		        
		        System.out.println(userIDString+"\n"+fullName+"\n"+userEmailString+"\n"+employer+"\n"+mInspectorRegister+"\n"+mobileNo+"\n"+isActive);
		        
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "user_id", userIDString);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "email", userEmailString);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "is_active", isActive);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "inspector_registerd", mInspectorRegister);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "full_name", fullName);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "employer", employer);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "trade_registered", tradeRegistered);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "mobile", mobileNo);
		        	
		   } catch (JSONException e) {
		        e.printStackTrace();
		    }catch(Exception e){
		    	e.printStackTrace();
		    }
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			try {
				progressDialog.dismiss();
			} catch (Exception e1) {
				e1.printStackTrace();
				
			}
			
			// Runs whether or not the fetch worked, so the form shows whatever the preferences
			// hold.
			String s = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this, "inspector_registerd");
			System.out.println("inspector is registered ::  "+s);
			try {
				// Dismisses the dialog first, then loads preferences into the fields; an exception
				// here only leaves fields unset.
				getPrferencesData();
				setDataToFields();
				
			} catch (Exception e) {
				e.printStackTrace();
			}			
		}
	}

	/**
	 * RegistrationAsyncTask is used for registration.
	 */
	private class RegistrationAsyncTask extends AsyncTask<String, Void, Void>{
		/**
		 * error becomes "exception" as soon as any step fails, and response keeps the raw
		 * registration reply for the duplicate-email check.
		 */
		String error = "success";
		String response="";
		String alreadyExisted = "{\"errorMsg\":\"email already exists\"}";
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Please Wait...");
		    progressDialog.setCancelable(false);
		    progressDialog.show();
			
		}
		@Override
		protected Void doInBackground(String... params) {
			
			// The form is sent in browser-compatible multipart mode; trade and postal address are
			// sent empty.
			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			
			try {
				entity.addPart("fullname", new StringBody(mUserNameString));
				entity.addPart("email", new StringBody(mEmailString));
				entity.addPart("password", new StringBody(mPasswordString));
				entity.addPart("mobile", new StringBody(mMobileNumberString));
				entity.addPart("employer", new StringBody(mEmployerString));
				entity.addPart("traderegistered", new StringBody(""));
				entity.addPart("inspectorregistered", new StringBody(mInspectorRegister));
				entity.addPart("postaladdress", new StringBody(""));
			
			}
			catch (UnsupportedEncodingException e) {
				error = "exception";
				e.printStackTrace();
			} catch (Exception e1) {
				error = "exception";
				e1.printStackTrace();
				
			}
			try {
				response = PostingDataToServer.postJson(entity, "http://server.example/construction/index.php/api/registerUser");
				System.out.println(response);
			} catch (Exception e) {
				error = "exception";
				Utils.showToast(R.string.network_failed, RegisterActivity.this);
				e.printStackTrace();
			}
			
			jParser = new ResponseFromServer();
			JSONObject jsonObject = new JSONObject();
			try {
				// A second request logs in with the credentials just registered; its JSON supplies
				// the id and profile stored below.
				jsonObject = PostingDataToServer.getJSONFromServer(new StringEntity("email="+encodeParam(mEmailString)+"&password="+encodeParam(mPasswordString), ContentType.APPLICATION_FORM_URLENCODED), "http://server.example/construction/index.php/api/authenticate");
				
			} catch (Exception e) {
				error = "exception";
				System.out.println("error in catch :"+error);
				System.out.println("EXception occured in LoginActivity after getting response from server");
				e.printStackTrace();
			}
			try {
		        String userIDString = jsonObject.getString("userid");
		        String fullName = jsonObject.getString("fullname");
		        String userEmailString=jsonObject.getString("email");
		        String employer = jsonObject.getString("employer");
		        String tradeRegistered = jsonObject.getString("traderegistered"); 
		        String mInspectorRegister = jsonObject.getString("inspectorregistered"); 
		        String mobileNo = jsonObject.getString("mobile");
		        String isActive = jsonObject.getString("is_active");
		        String psd      = jsonObject.getString("password");
		        System.out.println(userIDString+"\n"+fullName+"\n"+userEmailString+"\n"+employer+"\n"+mInspectorRegister+"\n"+mobileNo+"\n"+isActive);
		        
		        // "PASSWORD" takes the password value returned by the server, while "password"
		        // takes the one that was typed.
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "EMAIL_ID", userEmailString);
        		ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "PASSWORD", psd);
        		ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "user_id", userIDString);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "email", userEmailString);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "password", mPasswordString);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "is_active", isActive);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "inspector_registerd", mInspectorRegister);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "full_name", fullName);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "employer", employer);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "trade_registered", tradeRegistered);
		        ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "mobile", mobileNo);
		   } catch (JSONException e) {
			   // The dialog is closed here on parse failure and again checked in onPostExecute,
			   // which only dismisses if it is still showing.
			   if (progressDialog != null && progressDialog.isShowing()) {
		        	progressDialog.dismiss();
			   }
			   error = "exception";
		        e.printStackTrace();
		        System.out.println("EXception occured in LoginActivity after getting response from server");
		    }catch(RuntimeException e){
		    	if (progressDialog != null && progressDialog.isShowing()) {
		        	progressDialog.dismiss();
			   }
		    	error = "exception";
		    	System.out.println("EXception occured in LoginActivity after getting response from server");
		        e.printStackTrace();
		    }catch(Exception e){
		    	e.printStackTrace();
		    	error = "exception";
		    }
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			if (progressDialog != null && progressDialog.isShowing()) {
				try {
					progressDialog.dismiss();
				} catch (Exception e1) {
					e1.printStackTrace();
					
				}
			}
			
			// Compared as the whole reply text and checked before error, so this message is shown
			// even when the later login has also set error.
			if(response.equals(alreadyExisted)){
				Utils.showToastMsg("This email address is already registered", RegisterActivity.this);
				clearFields();
			}else if(error.equals("exception")){
				Utils.showToast(R.string.network_failed, RegisterActivity.this);
			}
			else{
				// Marks the session as logged in before opening the home screen and finishing this
				// one.
				ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "session", "LOGIN");
				
				String s = ElectricalCoCNZPreference.getPreferences(RegisterActivity.this, "inspector_registerd");
				System.out.println("inspector is registered ::  "+s);
				Intent submitIntent = new Intent(RegisterActivity.this,HomeActivity.class);
				startActivity(submitIntent);
				finish();
			}
		}
	}
	/**
	 * Update user's personal data to server
	 */
	private class UpdateUser extends AsyncTask<String, Void, Void>{
		
		/**
		 * Stays "success" only if building the form, sending it and parsing the reply all work and
		 * the reply has no "errorMsg".
		 */
		String error = "success";
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Please wait...");
		    progressDialog.setCancelable(false);
		    progressDialog.show();
			
		}
		@Override
		protected Void doInBackground(String... params) {
			
			MultipartEntity updateUserEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			
			try {
				// mUserId comes from getPrferencesData, which runs after LoadUserData.
				updateUserEntity.addPart("userid", new StringBody(mUserId));
				updateUserEntity.addPart("fullname", new StringBody(mUserNameString));
				updateUserEntity.addPart("email", new StringBody(mEmailString));
				updateUserEntity.addPart("employer", new StringBody(mEmployerString));
				updateUserEntity.addPart("mobile", new StringBody(mMobileNumberString));
				updateUserEntity.addPart("inspectorregistered", new StringBody(mInspectorRegister));
				updateUserEntity.addPart("password", new StringBody(mPasswordString));
				
				System.out.println("INspector Registered ::"+mInspectorRegister);
				
			}
			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				error = "fail";
			} catch (Exception e1) {
				e1.printStackTrace();
				error = "fail";
			}
			
			try {
				String response = PostingDataToServer.postJson(updateUserEntity, "http://server.example/construction/index.php/api/updateUser");
				System.out.println("USER UPDATING RESPONCE   "+response);
				// a failed request answers "", which is no JSON and lands in the catch below
				if (new JSONObject(response).has("errorMsg")) {
					// Any JSON reply that carries "errorMsg" counts as a failure, whatever its
					// text.
					error = "fail";
				}
			} catch (Exception e) {
				e.printStackTrace();
				error = "fail";
			}
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			if (progressDialog != null && progressDialog.isShowing()) {
				try {
					progressDialog.dismiss();
				} catch (Exception e1) {
					e1.printStackTrace();
					
				}
			}
			
			// Credentials are stored only here, so the next LoadUserData uses the new password;
			// the pwd field in this activity keeps the value read in onCreate.
			if(error.equals("success")){
				ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "EMAIL_ID", mEmailString);
				ElectricalCoCNZPreference.savePreferences(RegisterActivity.this,"PASSWORD", mPasswordString);
				ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "password", mPasswordString);
				Utils.showToast(R.string.updated_user_successfully, RegisterActivity.this);
				ElectricalCoCNZPreference.savePreferences(RegisterActivity.this, "inspector_registerd", mInspectorRegister);
			}else {
				Utils.showToast(R.string.network_failed, RegisterActivity.this);
			}
			
		}
		
	}
}
