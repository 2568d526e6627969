package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.PostingDataToServer;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class TestResultsActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {
	private static String USER_ID = null;
	String jobIdPk;
	ProgressDialog progressDialog;
	String errorMessage = "success";
	boolean isHighRiskDataSavedInLocal = false;
	boolean isModifyDataSavedInLocal = false;
	boolean isToolTestDataSavedInLocal = false;
	boolean isAllDataSavedInLocal = false;
	String response = "{\"isempty\":\"yes\"}\n";
	String mInspectorEmailString = null;
	String mRiskTextString = null;
	String mTypeString = null;
	String mUnqualifiedPersonString = null;
	String mWorkDetailDescString = null;
	String mLightsString = null;
	String mSocketsString = null;
	String mRangesString = null;
	String mWaterHeaterString = null;
	String mSwitchBoardString = null;
	String mOtherInfoString = null;
	String mMainsString = "";
	String mMenString = "";
	String mMesString = "";
	String mElectricLineString = "";
	String mSwitchString = "";
	String mInstallatonsOfMainsString = "";
	String mMainEarthingSysString = "";
	String mMainEarthingConductorString = "";
	String mAlterationOfMainsString = "";
	String mMenLinkString = "";
	String mEarthElectrodeString = "";
	String jobID = "";
	public String mDateString = "";
	public String mWorkDesString = "";
	String mMeteringString = "";
	String mMainsNetworkString = "";
	String mValueString = "";
	String mMethodUsedString = "";
	String mLiveTestString = "";
	String mTestNameString = "";
	String mResultValueString = "";
	String mContinuityMecString = "";
	String mEarthFaultString = "";
	String mContinuityMainEarthString = "";
	String mInsulationString = null;
	String mPolarityString = "";
	String mBondingString = "";
	String mLoopString = null;
	String mNumberOfRcdsString = null;
	String mEnterMoreString = null;

	private static String encodeQueryValue(String value)
			throws UnsupportedEncodingException {
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}

	private class SendTestResultsDataAsyncTask extends
			AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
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
					paramInput.put("Switch Board", mSwitchString);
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
