/*
 * Collects a new job's header details, checks them and posts them as a multipart form to a remote
 * job API from a background task. onCreate binds the views, loads the ad banner and registers the
 * listeners. Save runs setJob, which copies every field into the string members, rejects empty
 * required fields or a bad email, and then starts CreatJobAsyncTask. That task reads the same
 * string members, posts them and, on the UI thread, either shows an error toast or returns
 * RESULT_OK to the caller. Timer tasks scroll the form to its end when the phone or address field
 * is used.
 */
package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.helper.HideAdView;
import co.nz.lannotix.util.JobsListItems;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.PostingDataToServer;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;

public class CreateNewJobActivity extends Activity implements View.OnClickListener,View.OnTouchListener {
	
	public Context mContext;
	private AdView adView;
	
	Button mBackButton;
	Button mSaveButton;
	ScrollView mScrollView;
	HideAdView mParentLayout;
	LinearLayout mBodyLayout;
	LinearLayout mScrollviewChildLayout;
	
	EditText mJobIdEditText;
	EditText mCocIdEditText;
	EditText mConsetntEditText;
	EditText mIcpEditText;
	EditText mCustomerNameEditText;
	EditText mCustomerEmailEditText;
	EditText mCustomerPhoneNoEditText;
	EditText mCustomerAddressEditText;
	EditText mCityEditText;
	
	ProgressDialog progressDialog;
	boolean isProductCheck;
	String mUserId;
	/**
	 * onPostExecute compares the whole server response to this exact text to detect a duplicate
	 * job ID, so any difference in spacing or key order falls through to the other branches.
	 */
	String mDBErrorString = "{\"errorMsg\":\"jobExists\"}";
	CreateNewJobActivity activity;
	HomeActivity mHomeActivity;
	public ArrayList<JobsListItems> sJobID = new ArrayList<JobsListItems>();
	
	/**
	 * Snapshot of the form taken by setJob; the background task reads these members rather than
	 * the views, so they must be filled before the task is started.
	 */
	String mJobString;
	String mCocString;
	String mConsentString;
	String mIcpString;
	String mCustomerNameString;
	String mCustomerEmailString;
	String mCustPhoneNoString;
	String mCustomerAddressString;
	String mCityString;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_new_job);
		
		// The banner is visible at start; the soft-keyboard listener below hides and restores it
		// later.
		adView = (AdView)this.findViewById(R.id.create_new_job_activity_adView);
        AdRequest adRequset = new AdRequest();
        adRequset.addTestDevice(AdRequest.TEST_EMULATOR); // Emulator
        adView.loadAd(adRequset);
        adView.setVisibility(View.VISIBLE);
        
		mContext = this;
		activity = this;
		mHomeActivity = new HomeActivity();
		mParentLayout = (HideAdView) findViewById(R.id.create_job_parent_layout);
		mBodyLayout = (LinearLayout) findViewById(R.id.create_job_body_layout);
		mScrollviewChildLayout = (LinearLayout) findViewById(R.id.creat_job_scrollview_child_layout);
		
		mBackButton = (Button) findViewById(R.id.create_job_activity_back_button);
		mSaveButton = (Button) findViewById(R.id.create_job_activity_save_button);
		mScrollView = (ScrollView) findViewById(R.id.creat_job_scrollView1);
		
		mJobIdEditText = (EditText) findViewById(R.id.create_new_job_activity_jobid_editText);
		mCocIdEditText = (EditText) findViewById(R.id.create_new_job_activity_cocid_editText);
		mConsetntEditText = (EditText) findViewById(R.id.create_new_job_activity_constent_editText);
		mIcpEditText = (EditText) findViewById(R.id.create_new_job_activity_icp_editText);
		mCustomerNameEditText = (EditText) findViewById(R.id.create_new_job_activity_customer_name_editText);
		mCustomerEmailEditText = (EditText) findViewById(R.id.create_new_job_activity_customer_email_editText);
		mCustomerPhoneNoEditText = (EditText) findViewById(R.id.create_new_job_activity_customer_phone_number_editText);
		mCustomerAddressEditText = (EditText) findViewById(R.id.create_new_job_activity_customer_address_editText);
		mCityEditText = (EditText) findViewById(R.id.create_new_job_activity_city_editText);
		
		mBackButton.setOnClickListener(this);
		mSaveButton.setOnClickListener(this);
		// Only ASCII letters, digits and '.', '@' and '_' are accepted in the job ID; the listener
		// drops any other typed character.
		mJobIdEditText.setKeyListener(new NumberKeyListener() {
	        
	        public int getInputType() {
	            return InputType.TYPE_MASK_VARIATION;
	        }

	       

	        protected char[] getAcceptedChars() {
	            return new char[]{'i','o','p','a','s','d','f','g','h','j','k','l',
	            			      'z','x','q','w','e','r','t','y','u',
	            			      'c','v','b','n','m',
	            			      '.','@','_',
	            			      '1','2','3','4','5','6','7','8','9','0',
	            			      'A','B','C','D','E','F','G','H','I',
	            			      'J','K','L','M','N','O','P','Q','R',
	            			      'S','T','U','V','W','X','Y','Z'};
	        }
	    });
		// Tapping the phone field schedules a scroll to the end of the form; the address field is
		// handled by onTouch instead.
		mCustomerPhoneNoEditText.setOnClickListener(this);
		mCustomerAddressEditText.setOnTouchListener(this);
		
		// The banner is hidden while the soft keyboard is up and shown again once it closes; the
		// visibility checks skip redundant updates.
		mParentLayout.setOnSoftKeyboardListener(new HideAdView.OnSoftKeyboardListener() {
			
			@Override
			public void onShown() {
				if(adView.getVisibility()==View.VISIBLE){
		        	adView.setVisibility(View.GONE);
		        }
			}
			
			@Override
			public void onHidden() {
				if(adView.getVisibility()!=View.VISIBLE){
		        	adView.setVisibility(View.VISIBLE);
		        }
				
			}

		});
		mBodyLayout.setOnClickListener(this);
		
		
		// Sent with each new job as the "addedby" part.
		mUserId = ElectricalCoCNZPreference.getPreferences(mContext, "user_id"); //Get User ID
		// Done on the ICP field only hides the keyboard; returning false leaves the default editor
		// action handling in place.
		mIcpEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            if (actionId == EditorInfo.IME_ACTION_DONE) {
	               try{Utils.hideSoftKeyboard(CreateNewJobActivity.this);}catch(Exception e){e.printStackTrace();}
	                return false;
	            }
	            return false;
	        }
	    });

		
	}
	
	@Override
	public void onClick(View v) {
		// These checks are separate ifs, but only one can match because v is a single view.
		if (v == mBackButton) {
			try {
				Utils.hideSoftKeyboard(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(this,HomeActivity.class);
			// Back reports RESULT_CANCELED, so the caller learns that no job was created.
			setResult(Activity.RESULT_CANCELED, intent);
			finish();
		}
		
		if (v == mCustomerPhoneNoEditText) {
			
			// The scroll runs 500 ms later on the Timer's thread; MyTimerTask moves the work back
			// to the UI thread.
			Timer timer = new Timer();
			timer.schedule(new MyTimerTask(), 500);
			
		}
		
		if (v == mSaveButton) {
			
			try {
				Utils.hideSoftKeyboard(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// setJob reads the email again, so this value is overwritten straight away.
			mCustomerEmailString = mCustomerEmailEditText.getText().toString();
			setJob();
			
		}
		
		if (v == mParentLayout) {
			
			try {
				Utils.hideSoftKeyboard(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (v == mBodyLayout) {
			
			try {
				Utils.hideSoftKeyboard(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}
	
	public void setJob(){
		
		mJobString = mJobIdEditText.getText().toString();
		mCocString = mCocIdEditText.getText().toString();
		mConsentString = mConsetntEditText.getText().toString();
		mIcpString = mIcpEditText.getText().toString();
		mCustomerNameString = mCustomerNameEditText.getText().toString();
		mCustomerEmailString = mCustomerEmailEditText.getText().toString();
		mCustPhoneNoString = mCustomerPhoneNoEditText.getText().toString();
		mCustomerAddressString = mCustomerAddressEditText.getText().toString();
		mCityString = mCityEditText.getText().toString();
		
		System.out.println("Job ID "+mJobString);
		System.out.println("Coc ID "+mCocString);
		System.out.println("Consent "+mConsentString);
		System.out.println("ICP "+mIcpString);
		System.out.println("Customer Name "+mCustomerNameString);
		System.out.println("Customer Email "+mCustomerEmailString);
		System.out.println("Customer Address "+mCustomerAddressString);
		System.out.println("City "+mCityString);
		
		// Consent and ICP are optional. Any other empty field shows valid_msg and nothing is sent.
		// The test is for exactly "", so a field holding only spaces passes.
		if (mJobString.equals("") || mCocString.equals("") || 
				mCustomerNameString.equals("") || mCustomerEmailString.equals("") || mCustPhoneNoString.equals("") ||
				mCustomerAddressString.equals("") || mCityString.equals("")) {
			
			System.out.println("EAMPTY");
			Toast.makeText(mContext, R.string.valid_msg, Toast.LENGTH_SHORT).show();
			
		}
		else{
			// For example, with every required field filled and an email that Utils.isEmailValid
			// rejects, only the customer_email_wrong_msg toast appears and no request is made.
			if (Utils.isEmailValid(mCustomerEmailString)) {
				System.out.println("Nothing isEmpty");
				
				try{URLEncoder.encode(mJobString, "UTF-8");}catch(UnsupportedEncodingException e){e.printStackTrace();}
				
				// doInBackground never reads the "" argument; all the data comes from the snapshot
				// members.
				new CreatJobAsyncTask().execute("");
				
			}
			else{
				
				Toast.makeText(mContext, R.string.customer_email_wrong_msg, Toast.LENGTH_SHORT).show();
			}
		  
		}
		
		
	}
	
	
	/**
	 * Runs on a Timer thread, so it posts to the UI thread before touching the ScrollView. The
	 * scroll target is the bottom edge of the child layout, which is the end of the form.
	 */
	private class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					mScrollView.scrollTo(0,
							mScrollviewChildLayout.getBottom());
				}
			});
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key cancels like the Back button but does not hide the keyboard;
		// returning true consumes the key.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			
			Intent intent = new Intent(this, HomeActivity.class);
			setResult(Activity.RESULT_CANCELED, intent);
			finish();
			
			return true;
		}
		else{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/**
	 * response is written in doInBackground and read in onPostExecute, which runs on the UI thread
	 * after the post has finished.
	 */
	private class CreatJobAsyncTask extends AsyncTask<String, Void, Void> {
		String response = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Being non-cancelable, the dialog blocks the form until onPostExecute dismisses it,
			// and it does so in every branch.
			progressDialog = new ProgressDialog(CreateNewJobActivity.this);
			progressDialog.setMessage("Sending Data\nPlease wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {
			// Only the header fields from the form carry values. Every other part is sent as an
			// empty string, so the job is created with just its header details filled in.
			MultipartEntity reqEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			try {

				reqEntity.addPart("jobid", new StringBody(mJobString)); // Job
																		// ID
				reqEntity.addPart("cocid", new StringBody(mCocString)); // Coc
																		// ID
				reqEntity.addPart("consents", new StringBody(mConsentString)); // Consent
				reqEntity.addPart("customername", new StringBody(mCustomerNameString)); // Customer
																						// Name
				reqEntity.addPart("customeraddress", new StringBody(mCustomerAddressString)); // Customer
																							  // Address
				reqEntity.addPart("city", new StringBody(mCityString)); // City
				reqEntity.addPart("icp", new StringBody(mIcpString)); // ICP
				reqEntity.addPart("risk", new StringBody("")); // Risk
				reqEntity.addPart("customeremail", new StringBody(mCustomerEmailString)); // Customer
																						  // Email
				reqEntity.addPart("customercontact", new StringBody(mCustPhoneNoString)); // Customer
																						  // Phone
																						  // Number
				reqEntity.addPart("unqualifiedperson", new StringBody("")); // Unq
																			// Person
				reqEntity.addPart("workdesc", new StringBody("")); // Work Desc
				reqEntity.addPart("jobaudio", new StringBody("")); // Audio
				reqEntity.addPart("jobimage", new StringBody("")); // Image
				reqEntity.addPart("lights", new StringBody("")); // Lights
				reqEntity.addPart("sockets", new StringBody("")); // Sockets
				reqEntity.addPart("ranges", new StringBody("")); // Ranges
				reqEntity.addPart("waterheater", new StringBody(""));// Water
																		// Heater
				reqEntity.addPart("switchboard", new StringBody("")); // Sub-Switch
																		// board
				reqEntity.addPart("otherinfo", new StringBody("")); // Other
																	// Info
				reqEntity.addPart("mains", new StringBody("")); // Mains
				reqEntity.addPart("men", new StringBody("")); // MEN
				reqEntity.addPart("mes", new StringBody("")); // MES
				reqEntity.addPart("electricline", new StringBody("")); // Electric
																		// Line
				reqEntity.addPart("switchboard_product", new StringBody("")); // Switch
																				// Board
																				// Product
				reqEntity.addPart("addedby", new StringBody(mUserId)); // User
																		// ID

			} catch (UnsupportedEncodingException e) {
				// If building a StringBody throws, the parts already added are kept and the
				// request below is still posted without the rest.
				e.printStackTrace();
			}
			// This is a blocking call on the background thread. Its returned body is kept for
			// onPostExecute.
			response = PostingDataToServer
					.postJson(
							reqEntity,
							"http://jobs-api.example/construction/index.php/api/createjob");
			System.out.println(response);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// The order of checks matters. A reply of exactly {"errorMsg":"jobExists"} shows the
			// duplicate toast and keeps the form open. Otherwise a non-empty Utils.sError shows
			// network_failed. Only when neither applies is RESULT_OK returned and the screen
			// closed.
			if (response.equals(mDBErrorString)) {
				Toast.makeText(mContext,"This JobId is Already exist.Please create another JobId",Toast.LENGTH_SHORT).show();
			}
			else if (!Utils.sError.equals("")) {
				Utils.showToast(R.string.network_failed, CreateNewJobActivity.this);
			}
			
			else{
				Intent intent = new Intent(CreateNewJobActivity.this, HomeActivity.class);
				setResult(Activity.RESULT_OK, intent);
				finish();
				
			}
		}

	}

	/**
	 * For the address field, the parent is asked not to intercept touches so the field can scroll
	 * its own text, and that request is lifted on ACTION_UP. Each touch event on the field,
	 * whether down, move or up, schedules another scroll to the end after 300 ms. Returning false
	 * lets the EditText handle the touch as usual.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Let the address field scroll itself until the finger is lifted
		 if(v.getId()==R.id.create_new_job_activity_customer_address_editText)
		 {
		 v.getParent().requestDisallowInterceptTouchEvent(true);
		 Timer timer=new Timer();
		 timer.schedule(new MyTimerTask(), 300);
		 // Masking removes the pointer-index bits, so ACTION_UP is matched whichever pointer the
		 // event reports.
		 switch (event.getAction() & MotionEvent.ACTION_MASK) {
		 case MotionEvent.ACTION_UP:
		 v.getParent().requestDisallowInterceptTouchEvent(false);
		 }
		 }
		
		return false;
	}

}
