/*
 * Shows the signed-in user's job list, loaded from a remote jobs service when a network is
 * available and otherwise restored from a copy serialized into preferences. onCreate wires the
 * views and starts either ListLoadAsyncTask (online) or BrowsingJobs (offline); a search action
 * runs SearchAsyncTask, which narrows results into the same displayed list. The tasks share the
 * jsonObject field between their background and UI-thread halves, and all of them build or refresh
 * the list through mJobsIDArrayList. Picking a row copies that job's server fields and its local
 * status flags into preferences, then replaces this screen with DashBoardActivity.
 */
package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.adapter.JobsListAdapter;
import co.nz.lannotix.databaseconstants.JobStatusConstant;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.util.JobsListItems;
import co.nz.lannotix.util.ObjectSerializer;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.ResponseFromServer;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Raw search results; onCreate rebinds it to CreateNewJobActivity.sJobID, so the clear calls
	 * in the search listener empty that same list object.
	 */
	public  ArrayList<JobsListItems> mJobsListItem = new ArrayList<JobsListItems>();
	/**
	 * The list shown in the ListView; onItemClick indexes it by row position, so it must stay in
	 * the same order as the adapter's data.
	 */
	ArrayList<JobsListItems> mJobsIDArrayList = new ArrayList<JobsListItems>();
	ArrayList<JobsListItems> mJobsArrayList = new ArrayList<JobsListItems>();

	Button mSettingsButton, mAddjobButton;

	public Context mContext;
	int size = 0;

	RelativeLayout mParentLayout, mHeaderLayout;
	EditText mSearchEditText;

	public JobsListAdapter mJobsListAdapter;
	ListView mJobsListView;
	
	TextView mNoJobsFoundTextView;

	private static final int SETTINGS_REQUEST_CODE = 1;
	private static final int ADDJOB_REQUEST_CODE = 2;

	/**
	 * Set to 1 only when reloading after a job was created, so ListLoadAsyncTask shows the success
	 * toast; every other load sets it to 0.
	 */
	int mFromActivity = 0;
	/**
	 * Length of the last submitted search text, read by SearchAsyncTask when filtering results.
	 */
	int searchJobIDLength;
	CreateNewJobActivity mCreateJobActivity;

	JobsListItems listItems;
	String searchString;

	ProgressDialog progressDialog;

	ResponseFromServer jSONParseFromServer = new ResponseFromServer();
	/**
	 * Written in a task's doInBackground and read in its onPostExecute; if the fetch throws, it
	 * keeps its previous value, which at first is an empty object with no "jobs" key.
	 */
	JSONObject jsonObject = new JSONObject();
	JSONArray jsonArray = new JSONArray();
	JSONObject jsObject = new JSONObject();

	public String jobString;

	int job;

	private AdView adView;

	String userIDString,isLocalTested,isLocalCertified;
	
	public String constentString;
	public String cocString;
	public String icpString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);

		adView = (AdView) findViewById(R.id.home_activity_adView);
		AdRequest addRequest = new AdRequest();
		// Registers the emulator as a test device with the ad SDK.
		addRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(addRequest);

		adView.setVisibility(View.VISIBLE);
		mContext = this;
		mCreateJobActivity = new CreateNewJobActivity();

		progressDialog = new ProgressDialog(mContext);

		// Shares the list object rather than copying it, so later changes through either reference
		// are visible to both.
		mJobsListItem = mCreateJobActivity.sJobID;

		mParentLayout = (RelativeLayout) findViewById(R.id.home_activity_parent_layout);
		mHeaderLayout = (RelativeLayout) findViewById(R.id.home_activity_header_layout);

		mSettingsButton = (Button) findViewById(R.id.home_activity_settings_button);
		mAddjobButton = (Button) findViewById(R.id.home_activity_add_button);

		mSearchEditText = (EditText) findViewById(R.id.home_activity_search_edittext);
		mJobsListView = (ListView) findViewById(R.id.home_activity_listView);
		
		mNoJobsFoundTextView = (TextView) findViewById(R.id.no_jobs_found_tv);
		mNoJobsFoundTextView.setVisibility(View.GONE);

		mSettingsButton.setOnClickListener(this);
		mAddjobButton.setOnClickListener(this);

		mJobsListView.setOnItemClickListener(this);

		mParentLayout.setOnClickListener(this);
		mHeaderLayout.setOnClickListener(this);

		userIDString = ElectricalCoCNZPreference.getPreferences(mContext,"user_id");

		// With a network the full list comes from the server; without one, BrowsingJobs restores
		// the last list saved by ListLoadAsyncTask.
		if (Utils.isNetworkAvailable(this)) {
			mFromActivity = 0;
			new ListLoadAsyncTask().execute("");
		} else {
			new BrowsingJobs().execute();
		}

		mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				boolean handled = false;

				// Only the keyboard's search action is handled; returning true stops the default
				// editor action from running as well.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {

					searchString = mSearchEditText.getText().toString();
					Utils.hideSoftKeyboard(HomeActivity.this);

					searchJobIDLength = searchString.length();
					mJobsIDArrayList.clear();
					mJobsListItem.clear();
					
					

					// An empty query reloads the full job list instead of searching; both branches
					// clear the lists first because the tasks only append to them.
					if (searchString.equals("")) {
						if (Utils.isNetworkAvailable(HomeActivity.this)) {
							mJobsListItem.clear();
							mJobsIDArrayList.clear();
							mFromActivity = 0;
							new ListLoadAsyncTask().execute("");

						}

						else {
							Utils.showToast(R.string.network_failed,
									HomeActivity.this);
						}
						
					}

					else {
						

						Utils.hideSoftKeyboard(HomeActivity.this);

						if (Utils.isNetworkAvailable(HomeActivity.this)) {

							mJobsListItem.clear();
							mJobsIDArrayList.clear();
							mFromActivity = 0;
							new SearchAsyncTask().execute("");
						}

						else {
							Utils.showToast(R.string.network_failed,
									HomeActivity.this);
						}
						

					}
					
					handled = true;
				}
				return handled;
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Settings results are only logged; nothing on this screen is refreshed after returning
		// from settings.
		if (requestCode == SETTINGS_REQUEST_CODE && resultCode == SettingsActivity.RESULT_OK && data != null) {
			System.out.println("Settings Activity " + resultCode
					+ " in Home Activity");

		}

		else if (resultCode == SettingsActivity.RESULT_CANCELED) {
			System.out.println("Settings Activity " + resultCode
					+ " in Home Activity");
		}

		// A job created successfully triggers a full reload; clearing first matters because
		// ListLoadAsyncTask appends to mJobsIDArrayList without clearing it.
		if (requestCode == ADDJOB_REQUEST_CODE && resultCode == CreateNewJobActivity.RESULT_OK && data != null) {
			System.out.println("Create Job Activity " + resultCode
					+ " in Home Activity");
			
			if (Utils.isNetworkAvailable(HomeActivity.this)) {
			mJobsIDArrayList.clear();
			
			System.out.println("Size of the list in onActivityResult "
					+ mJobsIDArrayList.size());
			
			mFromActivity = 1;
			new ListLoadAsyncTask().execute("");
			System.out.println("Size of the list in onActivityResult "
					+ mJobsIDArrayList.size());
			}
			
			else
			{
				Utils.showToast(R.string.network_failed, HomeActivity.this);
			}
		}

		else if (resultCode == CreateNewJobActivity.RESULT_CANCELED) {
			System.out.println("Create Job Activity " + resultCode
					+ " in Home Activity");
		}

	}

	@Override
	public void onClick(View v) {
		if (v == mSettingsButton) {
			try {
				Utils.hideSoftKeyboard(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent settingsIntent = new Intent(HomeActivity.this,
					SettingsActivity.class);
			startActivityForResult(settingsIntent, SETTINGS_REQUEST_CODE);
		}

		if (v == mAddjobButton) {
			try {
				Utils.hideSoftKeyboard(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent addJobIntent = new Intent(HomeActivity.this,
					CreateNewJobActivity.class);
			startActivityForResult(addJobIntent, ADDJOB_REQUEST_CODE);
		}

		if (v == mParentLayout) {
			try {
				Utils.hideSoftKeyboard(this);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		if (v == mHeaderLayout) {
			try {
				Utils.hideSoftKeyboard(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		String selectedItem = arg0.getItemAtPosition(arg2).toString();

		// arg2 is the row position, used as an index into mJobsIDArrayList, which is the list
		// handed to the adapter.
		String jobIdPk = mJobsIDArrayList.get(arg2).getmJobIdPK();

		String id = mJobsIDArrayList.get(arg2).getmJobId();
		String customerName = mJobsIDArrayList.get(arg2).getmCustomerName();
		String toolTest = mJobsIDArrayList.get(arg2).getIsToolsTest();
		String certify=mJobsIDArrayList.get(arg2).getIsCert();
		String createdBy= mJobsIDArrayList.get(arg2).getCreatedBy();
		String risk = mJobsIDArrayList.get(arg2).getRisk();
		String assignedTo = mJobsIDArrayList.get(arg2).getAssignedUserEmail();
		System.out.println("serverside tooltested : "+toolTest);
		System.out.println("serverside certified : "+certify);
		DatabaseAdapter databaseHelper= new DatabaseAdapter(this);
		databaseHelper.createDatabase();
		databaseHelper.open();
		// Looks up the locally recorded test and certification flags for this job and user; if
		// several rows come back the last one's values win, and if none come back the fields keep
		// whatever an earlier click set.
		List<JobStatusConstant> jobStatusConstants = databaseHelper.getJobStatusFromDb(id, jobIdPk, userIDString);
		for(JobStatusConstant jobStatusConstant:jobStatusConstants)
		{
			 isLocalCertified=jobStatusConstant.getIsLocalCertified();
			 isLocalTested=jobStatusConstant.getIsLocalToolTested();
		}
		databaseHelper.close();
		System.out.println("isLocalTested : "+isLocalTested);
		System.out.println("isLocalCertified : "+isLocalCertified);
		// These preference keys carry the selected job to DashBoardActivity, which is started
		// next; finish() removes this screen from the back stack.
		ElectricalCoCNZPreference.savePreferences(mContext, "job_title_id", id);
		ElectricalCoCNZPreference.savePreferences(mContext, "jobid_pk", jobIdPk);
		ElectricalCoCNZPreference.savePreferences(mContext, "customer_name", customerName);
		ElectricalCoCNZPreference.savePreferences(mContext, "assigned_user_email", assignedTo);
		ElectricalCoCNZPreference.savePreferences(mContext, "created_by", createdBy);
		ElectricalCoCNZPreference.savePreferences(mContext, "is_toolstest", toolTest);
		ElectricalCoCNZPreference.savePreferences(mContext, "job_risk", risk);
		ElectricalCoCNZPreference.savePreferences(this, "is_cert", certify);
		ElectricalCoCNZPreference.savePreferences(mContext, "is_local_toolstest", isLocalTested);
		ElectricalCoCNZPreference.savePreferences(mContext, "is_local_cert", isLocalCertified);
		System.out.println("........................................................"+selectedItem
				+ "..................."+id+"\n"+"Customer name"+customerName+"\n Is ToolTest :"+toolTest+"\n Created by : "+createdBy+"\n jobPk : "+jobIdPk);

		try {
			Utils.hideSoftKeyboard(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		Intent list = new Intent(HomeActivity.this, DashBoardActivity.class);
		startActivity(list);
		finish();

	}

	/**
	 * Fetches all jobs for the stored user id, then appends each one to mJobsIDArrayList and binds
	 * a new adapter over that list.
	 */
	private class ListLoadAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			progressDialog.setMessage("Please Wait...");
			
			progressDialog.setCancelable(false);
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {

				 
					// The user id is appended unencoded as the only query parameter.
					String jobsUrl="http://jobs-service.example/construction/index.php/api/getjobs";
					String userid="?userid=";
					String getJobsUrlString  = jobsUrl+userid+userIDString;
					
					try {
						jsonObject = jSONParseFromServer.getJSONFromUrl(getJobsUrlString);
					
					}
					catch (Exception e) {
						
						// On a fetch failure the dialog is dismissed here; onPostExecute then
						// finds no "jobs" array in the stale jsonObject and reports the failure
						// through its catch block.
						if (progressDialog != null && progressDialog.isShowing())
						{
							progressDialog.dismiss();
						}
						e.printStackTrace();
						System.out.println("EXception occured in HomeActivity after getting response from server");
						Utils.showToast(R.string.network_failed, HomeActivity.this);
						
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
			
			try {
				// Every listed key is read with getString, which throws if a key is missing; the
				// catch below then keeps the jobs already added and still runs the code after it.
				jsonArray = jsonObject.getJSONArray("jobs");

				for (int i = 0; i < jsonArray.length(); i++) {

					jsObject = jsonArray.getJSONObject(i);

					listItems = new JobsListItems();
					listItems.setmJobId(jsObject.getString("jobid"));
					listItems.setmJobIdPK(jsObject.getString("jobid_pk"));
					listItems.setmCoCID(jsObject.getString("cocid"));
					listItems.setmConsent(jsObject.getString("consents"));
					listItems.setmCustomerName(jsObject
							.getString("customername"));
					listItems.setmCustomerAddress(jsObject
							.getString("customeraddress"));
					listItems.setmICP(jsObject.getString("icp"));
					listItems.setIsToolsTest(jsObject.getString("istooltest"));
					listItems.setIsHighRiskTest(jsObject
							.getString("ishighrisktest"));
					listItems.setIsCert(jsObject.getString("isCert"));
					listItems.setCreatedBy(jsObject.getString("createdby"));
					listItems.setRisk(jsObject.getString("risk"));
					
					listItems.setAssignedUserEmail(jsObject.getString("assignedto"));
					mJobsIDArrayList.add(listItems);
					// The whole list is re-serialized after each job is added, so the stored copy
					// always matches what has been parsed so far; BrowsingJobs reads this key when
					// offline.
					ElectricalCoCNZPreference.savePreferences(HomeActivity.this, "alljobs_arraylist", ObjectSerializer.serialize(mJobsIDArrayList));

		

					
				}

				if (mFromActivity == 1) {

					Utils.showCustomToast("Job posted successfully",
							HomeActivity.this);
				} else {
					System.out.println("Activity  :" + mFromActivity);
				}
				
			}
			catch (Exception e) {
				System.out.println("EXception occured in HomeActivity after getting response from server");
				Utils.showToast(R.string.network_failed, HomeActivity.this);
				e.printStackTrace();
			}
			
			System.out.println(mJobsIDArrayList.size());
			// For an empty result the message is set only when the view was hidden, so a message
			// already shown by a search stays unchanged.
			if(mJobsIDArrayList.size()==0)
			{
				if (mNoJobsFoundTextView.getVisibility() != View.VISIBLE)
				{
					mNoJobsFoundTextView.setVisibility(View.VISIBLE);
					mNoJobsFoundTextView.setText("No job Info found");
				}
			}
			else
			{
				if (mNoJobsFoundTextView.getVisibility() == View.VISIBLE)
				{
					mNoJobsFoundTextView.setVisibility(View.GONE);
				}
			}


			
			// A new adapter is created on each load, unlike the search path, which refreshes the
			// existing one.
			setAdapterToListview(mJobsIDArrayList);

		}

	}

	/**
	 * Fetches jobs matching the search text into mJobsListItem, keeps those whose id is at least
	 * as long as the query in mJobsIDArrayList, and refreshes the current adapter.
	 */
	private class SearchAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			progressDialog.setMessage("Please Wait...");
			
			progressDialog.setCancelable(false);
			progressDialog.show();

			
		}

		@Override
		protected Void doInBackground(String... params) {

			String jobsUrl="http://jobs-service.example/construction/index.php/api/getjobs";
			String jobid="?jobid=";
			String userid="&userid=";
			String user = ElectricalCoCNZPreference.getPreferences(HomeActivity.this, "user_id");

			// If UTF-8 encoding were unavailable the raw text would be sent; otherwise spaces and
			// reserved characters are escaped for the query string.
			String encodedSearch = searchString;
			try {
				encodedSearch = URLEncoder.encode(searchString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			String getJobsUrlString = jobsUrl+jobid+encodedSearch+userid+user;
			
			System.out.println("Search URL :: "+getJobsUrlString);
			
			try {
				jsonObject = jSONParseFromServer.getJSONFromUrl(getJobsUrlString);
			
			}
			catch (Exception e) {
				
				if (progressDialog != null && progressDialog.isShowing())
				{
					progressDialog.dismiss();
				}
				e.printStackTrace();
				Utils.showToast(R.string.network_failed, HomeActivity.this);
				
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
			
			try {
				// Unlike the full load, this parse does not read "ishighrisktest"; a JSONException
				// is only printed, while other failures also show the network toast.
				jsonArray = jsonObject.getJSONArray("jobs");

				for (int i = 0; i < jsonArray.length(); i++) {
					
					jsObject = jsonArray.getJSONObject(i);
					
					listItems = new JobsListItems();
					
					listItems.setmJobId(jsObject.getString("jobid"));
					listItems.setmJobIdPK(jsObject.getString("jobid_pk"));
					listItems.setmCoCID(jsObject.getString("cocid"));
					listItems.setmConsent(jsObject.getString("consents"));
					listItems.setmCustomerName(jsObject.getString("customername"));
					listItems.setmCustomerAddress(jsObject.getString("customeraddress"));
					listItems.setmICP(jsObject.getString("icp"));
					listItems.setIsToolsTest(jsObject.getString("istooltest"));
					listItems.setIsCert(jsObject.getString("isCert"));
				    listItems.setCreatedBy(jsObject.getString("createdby"));
					listItems.setRisk(jsObject.getString("risk"));
					
					listItems.setAssignedUserEmail(jsObject.getString("assignedto"));

					mJobsListItem.add(listItems);
					
					System.out.println(jsObject.getString("jobid"));
					
				}
				

			} catch (JSONException e) {
				
				e.printStackTrace();
			}
			catch (Exception e) {
				System.out.println("EXception occured in HomeActivity after getting response from server");
				Utils.showToast(R.string.network_failed, HomeActivity.this);
				e.printStackTrace();
			}
			
			System.out.println("Jobs list size after getting response  "+mJobsListItem.size());

			if (mJobsListItem.size() == 0) {
				
				// The text is not set here, so the view shows whatever message it last held.
				mNoJobsFoundTextView.setVisibility(View.VISIBLE);
				

			} 
			

			else {
				mNoJobsFoundTextView.setVisibility(View.GONE);
				// The text is set while hidden, so it is what a later empty search result will
				// display.
				mNoJobsFoundTextView.setText("No job Info found with this jobId");
				
				job = 0;
				
				while (job < mJobsListItem.size()) {
					

					
					
					jobString = mJobsListItem.get(job).getmJobId();

					System.out.println(jobString);
					
					
					// keep only jobs whose id is at least as long as the search text
					if (searchJobIDLength <= jobString.length()) {
					

						mJobsIDArrayList.add(mJobsListItem.get(job));

					}


					job = job + 1;
					
					
				}

			}

			try {
				// Refreshes the adapter built by the last full load instead of creating one; if no
				// adapter exists yet, the exception is caught and printed below.
				mJobsListAdapter.notifyDataSetChanged();
			} 
			
			catch (Exception e)
			{
				e.printStackTrace();
				
			}
				
			
			System.out.println("List size after search and set to adapter  "+ mJobsIDArrayList.size());
		}

	}

	

	/**
	 * Binds the given list to the ListView through a new JobsListAdapter, replacing any earlier
	 * adapter.
	 */
	public void setAdapterToListview(
			ArrayList<JobsListItems> jobsListItemsArrayList) {

		mJobsListAdapter = new JobsListAdapter(
				mContext, jobsListItemsArrayList);
		
		mJobsListView.setAdapter(mJobsListAdapter);

	}

	/**
	 * Offline path: restores the job list that ListLoadAsyncTask serialized into preferences and
	 * shows it without any network call.
	 */
	private class BrowsingJobs extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Creates a new dialog instance, replacing the one built in onCreate.
			progressDialog = new ProgressDialog(HomeActivity.this);
			progressDialog.setMessage("Please Wait...");
			
			progressDialog.setCancelable(false); //used to disable dialog by using back button
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// Reassigns mJobsIDArrayList to the deserialized list; if deserialization throws,
				// the field keeps its current list.
				mJobsIDArrayList = (ArrayList<JobsListItems>) ObjectSerializer
						.deserialize(ElectricalCoCNZPreference.getPreferences(
								HomeActivity.this, "alljobs_arraylist"));
			} catch (ClassNotFoundException e) {

				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			}
			
			catch (Exception e) {

				e.printStackTrace();
			}

			
			
			System.out.println("size of arrayList : "+mJobsIDArrayList.size());

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// The restored list is bound even when empty, and the no-jobs message is not shown on
			// this path.
			setAdapterToListview(mJobsIDArrayList);
		}

	}

}
