package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import co.nz.lannotix.databaseconstants.HighRiskConstatnt;
import co.nz.lannotix.databaseconstants.ModifyJobConstant;
import co.nz.lannotix.databaseconstants.SendTollTestDataConstant;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.DropDownAnimation;
import co.nz.lannotix.util.Utils;
import java.util.List;

public class TestResultsActivity extends Activity implements View.OnClickListener, View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {

	ProgressDialog progressDialog;
	String mCertificateTestedString = null, risk = "", inspectorEmail = null, type = null,
			unqualifiedPerson = null, workDesc = null, lights = null, sockets = null,
			ranges = null, waterHeaters = null, switchBoard = null, otherInformation = null;
	String workImage = "", workAudio = "", inspectorImage = "", inspectorAudio = "";
	String assImage1 = "", assImage2 = "", assImage3 = "", assImage4 = "";
	String continuityMainEarth = null, insulationLoop = null, polarity = null,
			bonding = null, loop = null, noOfRCDs = null, enterMoreInfo = null;
	String finalResult = "";
	String jobID = "";
	String jobIdPk;
	String email;
	LinearLayout mRiskLinearLayout;
	
	
	TextView  mRiskTextView;
	EditText mLightsEditText, mSocketsEditText, mRangesEditText,
			 mWaterHeaterEditText, mSwitchBoardEditText,
			mInspectorEmailEditText, mWorkDetailDescriptionEditText;
	
	LinearLayout mIncludeDoesWorkLayout, mIncludeOrderItemsInstallLayout, mIncludeMainsLayout,
			mIncludePolarityLayout, mIncludeTestUnderTakenLayout, mIncludeEnterYourTestResultsLayout,
			mIncludeWorkDetailLayout, mIncludeRecordOfInspectionLayout, mIncludeAssociatedInfoLayout;

	String mains = null, men = null, mes = null, electricLine = null,
			switchBoardProduct = null;
	String installationsOfMains = null, mainEarthingSystem = null,
			mainEarthConductor = null, alterationOfMains = null, menLink = null,
			earthElectrode = null, inspectedOn = null, workDescrition = null,
			metering = null, mainsConnected = null, insulationResistence = null,
			methodUsed = null, liveTest = null, testName = null, resultValue = null,
			continuityMec = null, loopImpedance = null;
	Dialog mDialog;
	DropDownAnimation mDropDownMenuAnimation;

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
		int i = 500;
		// An over-long description only shows a warning. The text is not cut, so 501 characters
		// stay in the field.
		if (size > i) {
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
	 * doInBackground does no work, so onPostExecute runs almost at once. It sets the risk to High,
	 * shows every section and fills in the inspector email.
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

}
