package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DropDownAnimation;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.helper.RecordOfInspVoiceRecorder;
import co.nz.lannotix.helper.WorkDetailVoiceRecorder;
import co.nz.lannotix.util.Utils;

import java.io.File;

/**
 * Test results screen. Handles click events for drop-down menus, image and
 * audio buttons, inspector verification, and saving the results.
 */
public class TestResultsActivity extends Activity implements OnClickListener,
		OnTouchListener, TextWatcher, OnEditorActionListener {

	// Declare the variables
	Button mTestResultsBackButton;
	Button mTestResultsSaveButton;
	LinearLayout mRiskLinearLayout;
	boolean isClick;
	DropDownAnimation mDropDownMenuAnimation;
	TextView mRiskTextView;
	TextView mHighTextView;
	TextView mGeneralTextView;
	TextView mLowTextView;
	TextView mTypeTextView;
	TextView mNewTextView;
	TextView mAlterationTextView;
	TextView mAdditionTextView;
	TextView mUnqualifiedTextView;
	TextView mYesTextView;
	TextView mNoTextView;
	String email;
	EditText emailEditText;
	ImageButton mRiskDropDownMenuButton;
	ImageButton mTypeDropDownMenuButton;
	ImageButton mUnqualifiedDropDownMenuButton;
	RelativeLayout mRiskRelativeLayout;
	RelativeLayout mTypeRelativeLayout;
	LinearLayout mTypeLinearLayout;
	RelativeLayout mUnqualifiedPersonRelativeLayout;
	LinearLayout mUnqualifiedLinearLayout;
	Dialog mDialog;

	Button mRecordInspCalendarButton;

	// EnterYourTestResults Declaration
	TextView mNumberofRcdsText;
	boolean isWorkAudioButtonsClick = false;
	String jobId;
	// RecordOfInspection Declaration
	RecordOfInspVoiceRecorder mRecordInspVoiceRecorder;
	boolean isInspectorAudioButtonsClick = false;
	ImageView mRecoInsImageView;
	Button mRecoInsAudioStopButton;
	Button mRecoInsAudioRecordButton;
	Button mRecoInsAudioPlayButton;

	// WorkDetail Declaration
	WorkDetailVoiceRecorder mWorkVoiceRecorder;
	ImageView mWorkDetailImageView;
	Button mWorkAudioStopButton;
	Button mWorkAudioRecordButton;
	Button mWorkAudioPlayButton;
	boolean workAudioRecorded;

	// AssociatedInfo Declaration
	ImageView mAssociatedInfoImageView1;
	ImageView mAssociatedInfoImageView2;
	ImageView mAssociatedInfoImageView3;
	ImageView mAssociatedInfoImageView4;
	EditText mOtherInformationEditText;

	// RiskAssessment Declaration
	EditText mInspectorEmailEditText;
	String mInspectorEmailString = null;
	String mRiskTextString = null;
	String mInspector;
	boolean inspectionAudioRecorded;
	boolean isInspection = false;
	/**
	 * rcdBack is passed to RCD testing as a string under "rcd".
	 */
	int rcdBack = 0;
	File file;
	String workAudio = "";
	String inspectorAudio = "";

	// Included section layouts shown on the one screen
	LinearLayout mIncludeWorkDetailLayout;
	LinearLayout mIncludeOrderItemsInstallLayout;
	LinearLayout mIncludeDoesWorkLayout;
	LinearLayout mIncludeMainsLayout;
	LinearLayout mIncludeRecordOfInspectionLayout;
	LinearLayout mIncludePolarityLayout;
	LinearLayout mIncludeTestUnderTakenLayout;
	LinearLayout mIncludeEnterYourTestResultsLayout;
	LinearLayout mIncludeAssociatedInfoLayout;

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
			// Request code 5 identifies the RCD testing result when it returns to this activity.
			startActivityForResult(rcdIntent, 5);

		}

		// Back Button Action Command
		if (v == mTestResultsBackButton) {
			try {
				Utils.hideSoftKeyboard(TestResultsActivity.this);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			Intent backIntent = new Intent(this, DashBoardActivity.class);
			// Result code 0 is Activity.RESULT_CANCELED. The intent only travels as the result
			// data.
			setResult(0, backIntent);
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
			// Dialog id 1 is the record-of-inspection calendar.
			showDialog(1);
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
			setResult(0, backIntent);
			finish();
			resp = true;

		} else
			resp = super.onKeyDown(keyCode, event);

		return resp;
	}

}
