package co.nz.lannotix.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DrawableClickListener;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.util.Utils;

/**
 * Screen holding the record of inspection, test undertaken and polarity sections. Each get method
 * binds one section's views, hides it and wires its tick boxes. Choices are kept in String fields
 * ("yes"/"no", Utils.YES/Utils.NO, or a label) that stay "" until the matching box is tapped.
 */
public class TestResultsActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {

	// Widgets For Record Of Inspections Layout
	TextView mPassTextView;
	TextView mFailTextView;
	/**
	 * Selects which string the Pass and Fail ticks consult: 0 means finalResult, 1 means
	 * mFinalResultString.
	 */
	int finalValue = 0;
	boolean isInspection = false;
	String finalResult = "";
	LinearLayout mIncludeRecordOfInspectionLayout;
	LinearLayout mRecoInspOverLayLinearLayout;
	Button mRecordInspCalendarButton;
	Button mRecoInsAudioRecordButton;
	Button mRecoInsAudioStopButton;
	Button mRecoInsAudioPlayButton;
	ImageView mRecoInsImageView;
	TextView mRecordInsDateTextView;
	TextView mRecordInspJobIdEditText;
	EditText mRecordInspDescriptionEditText;
	TextView mRecordInspectionTitileTextView;

	// Widgets For Test Undertaken Layout
	LinearLayout mIncludeTestUnderTakenLayout;
	LinearLayout mTestUnderOverLayLinearLayout;
	TextView mMeteringYesTextView;
	TextView mMeteringNoTextView;
	TextView mNetworkYesTextView;
	TextView mNetworkNoTextView;
	EditText mValueEditText;

	// Widgets For Polarity Test Layout
	boolean isContinuity;
	boolean isLowResis;
	boolean isLiveTest;
	boolean isContinuityMEC;
	boolean isEarthFault;

	TextView mContinuityTextView;
	TextView mLowResistanceTextView;
	TextView mLiveTestTextView;
	TextView mContinuityMecTextView;
	TextView mEarthFaultTextView;
	EditText mContinuityMecEditText;
	EditText mEarthFaultEditText;
	EditText mTestNameEditText;
	EditText mResultValueEditText;
	LinearLayout mIncludePolarityLayout;
	LinearLayout mPolarityOverLayLinearLayout;

	// Other Widgets
	TextView mElectrodeAlterationTextView;
	RelativeLayout mPassLayout;
	RelativeLayout mFailLayout;
	LayoutInflater testInflater;
	View testView;
	String jobID = "";
	/**
	 * Holds "Pass", "Fail" or "" after a Pass or Fail tick, and is read again by the next tick
	 * when finalValue is 1.
	 */
	public String mFinalResultString = "";
	String mMeteringString = "",mMainsNetworkString="",mMethodUsedString="",mLiveTestString = "",mMec="",mEarthFault="";

	/**
	 * Binds the record of inspection widgets from the activity's current layout, hides the
	 * section, wires the Pass and Fail ticks and the date, audio and photo controls, then shows
	 * the current date.
	 */
	public void getRecordInspection() {

		testView = testInflater.inflate(getResources().getLayout(
				R.layout.record_of_inspectoins_content_layout), null);
		mIncludeRecordOfInspectionLayout = (LinearLayout) findViewById(R.id.include_record_of_inspectoins_content_layout);
		mRecoInspOverLayLinearLayout = (LinearLayout) findViewById(R.id.record_of_inspection_overlay_layout);
		mPassLayout = (RelativeLayout) findViewById(R.id.passlayout);
		mFailLayout = (RelativeLayout) findViewById(R.id.faillayout);
		mRecordInspectionTitileTextView = (TextView) findViewById(R.id.record_inspection_titile_textView);
		mRecordInsDateTextView = (TextView) findViewById(R.id.record_inspection_date_textView);
		mPassTextView = (TextView) findViewById(R.id.pass_it_textView);
		mFailTextView = (TextView) findViewById(R.id.fail_it_textView);
		mRecordInspCalendarButton = (Button) findViewById(R.id.record_inspection_date_button);
		mRecoInsAudioRecordButton = (Button) findViewById(R.id.record_inspection_record_audio_record_button);
		mRecoInsAudioStopButton = (Button) findViewById(R.id.record_inspection_record_audio_stop_button);
		mRecoInsAudioPlayButton = (Button) findViewById(R.id.record_inspection_record_audio_play_button);
		mRecoInsImageView = (ImageView) findViewById(R.id.record_inspection_attach_photo_camera_ImageView);
		mRecordInspJobIdEditText = (TextView) findViewById(R.id.record_inspection_job_id_editText);
		mRecordInspDescriptionEditText = (EditText) findViewById(R.id.record_inspection_description_editText);
		
		// The job ID shown here comes from the stored "job_title_id" preference.
		jobID = ElectricalCoCNZPreference.getPreferences(this, "job_title_id");
		mRecordInspJobIdEditText.setText(jobID);

		// The section starts hidden; touches on it go to this activity's own touch handler.
		mIncludeRecordOfInspectionLayout.setVisibility(View.GONE);
		mIncludeRecordOfInspectionLayout.setOnTouchListener(this);
		mPassTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mPassTextView, 60) {
					public boolean onDrawableClick() {

						// Hiding the keyboard is best effort; any exception is swallowed so the
						// tick logic below still runs.
						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						System.out.println("isInspection " + isInspection);
						System.out.println("i " + finalValue);
						// Which string decides the tick depends on finalValue: 0 checks
						// finalResult, 1 checks mFinalResultString. Any other value skips both
						// branches, so isInspection keeps whatever the previous tap left in it.
						if (finalValue == 0) {
							System.out.println("i =" + finalValue);
							if (finalResult.equals("Pass")) {
								System.out.println("finalResult =" + finalResult);
								isInspection = true;
								System.out.println("isInspection =" + isInspection);
							} else {
								isInspection = false;
								System.out.println("isInspection ==" + isInspection);
							}
						} else if (finalValue == 1) {
							System.out.println("i ==" + finalValue);
							if (mFinalResultString.equals("Pass")) {
								System.out.println("mFinalResultString =" + mFinalResultString);
								isInspection = true;
							} else if (mFinalResultString.equals("Fail")) {
								isInspection = false;
								System.out.println("isInspection ===" + isInspection);
							} 
							else {
								isInspection = false;
								System.out.println("isInspection ===" + isInspection);
							}
						} 

						// A Pass tick is kept only when the chosen source already reads "Pass";
						// otherwise mFinalResultString is cleared. Example with finalValue 1:
						// "Pass" stays "Pass", while "Fail" or "" becomes "" and "isPass" is saved
						// as "". The preference is written before PassActivity is started.
						if (isInspection) {
							System.out.println("isInspection ====" + isInspection);
							mFinalResultString = "Pass";
							System.out.println("Final Result == " + mFinalResultString);
							ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this,
									"isPass", mFinalResultString);
						} else {
							System.out.println("isInspection =====" + isInspection);
							mFinalResultString = "";
							ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this,
									"isPass", mFinalResultString);
						}

						Intent passIntent = new Intent(TestResultsActivity.this,
								PassActivity.class);
						// Request code 3 marks results coming back from PassActivity; the Fail
						// screen uses 4, so onActivityResult can tell the two apart.
						startActivityForResult(passIntent, 3);

						return false;

					}

				});
		mFailTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mFailTextView, 60) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						System.out.println("isInspection " + isInspection);
						System.out.println("i " + finalValue);
						// Mirror of the Pass handler with the comparisons swapped: here only a
						// source reading "Fail" sets isInspection.
						if (finalValue == 0) {
							System.out.println("i =" + finalValue);
							if (finalResult.equals("Fail")) {
								System.out.println("finalResult =" + finalResult);
								isInspection = true;
								System.out.println("isInspection =" + isInspection);
							} else {
								isInspection = false;
								System.out.println("isInspection ==" + isInspection);
							}
						} else if (finalValue == 1) {
							System.out.println("i ==" + finalValue);
							if (mFinalResultString.equals("Pass")) {
								System.out.println("mFinalResultString =" + mFinalResultString);
								isInspection = false;
							} else if (mFinalResultString.equals("Fail")) {
								isInspection = true;
								System.out.println("isInspection ===" + isInspection);
							} 
							else {
								isInspection = false;
								System.out.println("isInspection ===" + isInspection);
							}
						} 

						// This handler writes only "isFail"; "isPass" keeps what the Pass handler
						// last saved. Example with finalValue 1: after a Pass tap left "Pass", a
						// Fail tap sees "Pass", clears mFinalResultString to "" and saves "isFail"
						// as "".
						if (isInspection) {
							System.out.println("isInspection ====" + isInspection);
							mFinalResultString = "Fail";
							System.out.println("Final Result == " + mFinalResultString);
							ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this,
									"isFail", mFinalResultString);
						} else {
							System.out.println("isInspection =====" + isInspection);
							mFinalResultString = "";
							ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this,
									"isFail", mFinalResultString);
						}

						Intent failIntent = new Intent(TestResultsActivity.this,
								FailActivity.class);
						startActivityForResult(failIntent, 4);

						return false;

					}

				});

		mRecordInspCalendarButton.setOnClickListener(this);
		mRecoInsAudioRecordButton.setOnClickListener(this);
		mRecoInsAudioStopButton.setOnClickListener(this);
		mRecoInsAudioPlayButton.setOnClickListener(this);
		mRecoInsImageView.setOnClickListener(this);
		mRecordInspDescriptionEditText.setOnTouchListener(this);

		setCurrentDateOnView();

	}

	/**
	 * Binds the test undertaken widgets, hides the section and wires the metering and mains
	 * network yes/no ticks.
	 */
	public void getTestUndertaken() {
		testView = testInflater.inflate(
				getResources().getLayout(R.layout.test_under_taken_content_layout), null);
		mIncludeTestUnderTakenLayout = (LinearLayout) findViewById(R.id.include_test_under_taken_content_layout);
		mTestUnderOverLayLinearLayout = (LinearLayout) findViewById(R.id.test_under_taken_overlay_layout);
		mMeteringYesTextView = (TextView) findViewById(R.id.metering_in_place_yes_textView);
		mMeteringNoTextView = (TextView) findViewById(R.id.metering_in_place_no_textView);
		mNetworkYesTextView = (TextView) findViewById(R.id.mains_network_yes_textView);
		mNetworkNoTextView = (TextView) findViewById(R.id.mains_network_no_textView);
		mValueEditText = (EditText) findViewById(R.id.test_under_taken_mains_value_editText);
		
		mIncludeTestUnderTakenLayout.setVisibility(View.GONE);
		mIncludeTestUnderTakenLayout.setOnTouchListener(this);
		// Editor actions on the mains value field are handled by this activity's onEditorAction.
		mValueEditText.setOnEditorActionListener(this);
		
		
		mMeteringYesTextView
		.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
				mMeteringYesTextView, 50) {
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				// Yes and No form a pair: the tapped one gets the selected box and the other is
				// reset. mMeteringString stays "" until either is tapped.
				mMeteringString = "yes";
				
				mMeteringYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(
												R.drawable.tick_box_select),
								null, null, null);
				mMeteringNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(R.drawable.tick_box),
								null, null, null);

				return false;

			}

		});
mMeteringNoTextView
		.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
				mMeteringNoTextView, 50) {
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				mMeteringString = "no";
				
				mMeteringNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(
												R.drawable.tick_box_select),
								null, null, null);
				mMeteringYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(R.drawable.tick_box),
								null, null, null);

				return false;

			}

		});
mNetworkYesTextView
		.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
				mNetworkYesTextView, 50) {
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				// Same pairing for the mains network answer, kept in mMainsNetworkString.
				mMainsNetworkString = "yes";
				
				mNetworkYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(
												R.drawable.tick_box_select),
								null, null, null);
				mNetworkNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(R.drawable.tick_box),
								null, null, null);

				return false;

			}

		});
mNetworkNoTextView
		.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
				mNetworkNoTextView, 50) {
			public boolean onDrawableClick() {

				try {
					Utils.hideSoftKeyboard(TestResultsActivity.this);
				} catch (Exception e) {
				}
				mMainsNetworkString = "no";
				
				mNetworkNoTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(
												R.drawable.tick_box_select),
								null, null, null);
				mNetworkYesTextView
						.setCompoundDrawablesWithIntrinsicBounds(
								TestResultsActivity.this.getResources()
										.getDrawable(R.drawable.tick_box),
								null, null, null);

				return false;

			}

		});

	}

	/**
	 * Binds the polarity and main earthing widgets, resets the toggle flags and wires their ticks.
	 */
	public void getPolarity() {
		testView = testInflater.inflate(
				getResources().getLayout(R.layout.polarity_content_layout), null);
		mIncludePolarityLayout = (LinearLayout) findViewById(R.id.include_polarity_content_layout);
		mPolarityOverLayLinearLayout = (LinearLayout) findViewById(R.id.polarity_overlay_layout);

		// All five flags start true, so the first tap on a toggle takes the off branch: live test
		// records "no", MEC and earth fault record Utils.NO, and each shows the plain tick box.
		isContinuity = true;
		isLowResis = true;
		isLiveTest = true;
		isContinuityMEC = true;
		isEarthFault = true;

		mContinuityTextView = (TextView) findViewById(R.id.polarity_continuity_textView);
		mLowResistanceTextView = (TextView) findViewById(R.id.polarity_low_resistance_textView);
		mLiveTestTextView = (TextView) findViewById(R.id.polarity_live_test_textView);
		mContinuityMecTextView = (TextView) findViewById(R.id.main_earthing_continuity_mec_textView);
		mEarthFaultTextView = (TextView) findViewById(R.id.main_earthing_earth_fault_textView);
		mContinuityMecEditText = (EditText) findViewById(R.id.continuity_of_mec_editText);
		mEarthFaultEditText = (EditText) findViewById(R.id.earth_fault_editText);
		mTestNameEditText = (EditText) findViewById(R.id.polarity_add_other_test_name_editText);
		mResultValueEditText = (EditText) findViewById(R.id.polarity_add_other_result_value_EditText);
		
		mIncludePolarityLayout.setVisibility(View.GONE);
		mIncludePolarityLayout.setOnTouchListener(this);
		

		mContinuityTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mContinuityTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						// The method used is stored as the label text of the ticked view, so
						// changing that label changes the stored value. Continuity and low
						// resistance act as a pair: ticking one resets the other.
						mMethodUsedString= mContinuityTextView.getText().toString();
						mContinuityTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mLowResistanceTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

						return false;

					}

				});
		mLowResistanceTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mLowResistanceTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						mMethodUsedString= mLowResistanceTextView.getText().toString();
						mLowResistanceTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box_select, 0, 0, 0);
						mContinuityTextView
								.setCompoundDrawablesWithIntrinsicBounds(
										R.drawable.tick_box, 0, 0, 0);

						return false;

					}

				});
		mLiveTestTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mLiveTestTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						
						// Each tap flips isLiveTest; mLiveTestString stays "" until the first tap.
						if (!isLiveTest) {
							isLiveTest = true;
							mLiveTestString="yes";
							mLiveTestTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isLiveTest = false;
							mLiveTestString="no";
							mLiveTestTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}

						return false;

					}

				});

		mContinuityMecTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mContinuityMecTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						
						if (!isContinuityMEC) {
							isContinuityMEC = true;
							mMec = Utils.YES;
							mContinuityMecTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isContinuityMEC = false;
							mMec = Utils.NO;
							mContinuityMecTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}

						return false;

					}

				});
		mEarthFaultTextView
				.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
						mEarthFaultTextView, 50) {
					public boolean onDrawableClick() {

						try {
							Utils.hideSoftKeyboard(TestResultsActivity.this);
						} catch (Exception e) {
						}
						
						if (!isEarthFault) {
							isEarthFault = true;
							mEarthFault = Utils.YES;
							mEarthFaultTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box_select, 0, 0, 0);
						} else {
							isEarthFault = false;
							mEarthFault = Utils.NO;
							mEarthFaultTextView
									.setCompoundDrawablesWithIntrinsicBounds(
											R.drawable.tick_box, 0, 0, 0);
						}

						return false;

					}

				});

	}

}
