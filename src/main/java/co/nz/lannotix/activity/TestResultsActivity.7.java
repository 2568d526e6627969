package co.nz.lannotix.activity;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DrawableClickListener;
import co.nz.lannotix.util.Utils;
import java.util.Calendar;

/**
 * Activity that is itself the click, touch, text-change and editor-action listener for the views
 * wired up below, so one onClick or onTouch serves several views.
 */
public class TestResultsActivity extends Activity implements View.OnClickListener, View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {

    LinearLayout mIncludeEnterYourTestResultsLayout, mDoesWorkOverLayLinearLayout, mRecoInspOverLayLinearLayout,
            mTestUnderOverLayLinearLayout, mPolarityOverLayLinearLayout, mTestResultsOverLayLinearLayout,
            mIncludeAssociatedInfoLayout, mAssocInfoOverLayLinearLayout;
    LayoutInflater testInflater;
    View testView;
    String assignedTo, mInspector, createdByString, userIDString;
    Button mRecordInspCalendarButton, mRecoInsAudioRecordButton, mRecoInsAudioStopButton, mRecoInsAudioPlayButton;
    TextView mPassTextView, mFailTextView, mContinuityTextView, mLowResistanceTextView, mMeteringYesTextView,
            mMeteringNoTextView, mContinuityMecTextView, mLiveTestTextView, mEarthFaultTextView, mNetworkNoTextView,
            mNetworkYesTextView, mRecordInsDateTextView, mRecordInspJobIdEditText;
    EditText mLoopEditText, mOpenLoopEditText, mInspectorEmailEditText,
            mContinuityMecEditText, mEarthFaultEditText, mTestNameEditText, mResultValueEditText, mEnterMoreEditText,
            mRecordInspDescriptionEditText;
    private int year;
    private int month;
    private int day;
    /**
     * Static, so the "1"/"0" flag set in getAllInflateViews is shared by every instance of this
     * activity.
     */
    private static String UPDATED = null;
    String mToolsTestedString = null, mEmail;
    TextView mPolarityEarthYesTextView, mPolarityEarthNoTextView;
    EditText mValueEditText;
    String mContinuityMainEarthString = "";
    String mPolarityString = "";
    TextView mContinuityMainEarthYesTextView, mContinuityMainEarthNoTextView,
            mBondingYesTextView, mBondingNoTextView;
    String mBondingString = "";
    boolean isPolarity = false;
    boolean isBonding = false;
    ImageView mAssociatedInfoImageView1, mAssociatedInfoImageView2, mAssociatedInfoImageView3, mAssociatedInfoImageView4,
            mRecoInsImageView;
    boolean isMainContinuityEarth = false;

    /**
     * testInflater must be set before this runs. Views are looked up with the activity's
     * findViewById, so the content view must already hold these ids.
     */
    public void getTestResultsView() {
        testView = testInflater.inflate(getResources().
                getLayout(R.layout.test_results_content_layout), null);
        mIncludeEnterYourTestResultsLayout =
                (LinearLayout) findViewById(R.id.include_test_results_content_layout);
        mTestResultsOverLayLinearLayout =
                (LinearLayout) findViewById(R.id.test_results_content_overlay_layout);
        mPolarityEarthYesTextView = (TextView) findViewById(R.id.polarity_yes_tv);
        mPolarityEarthNoTextView = (TextView) findViewById(R.id.polarity_no_tv);
        mBondingYesTextView = (TextView) findViewById(R.id.bonding_yes_tv);
        mBondingNoTextView = (TextView) findViewById(R.id.bonding_no_tv);
        mContinuityMainEarthYesTextView=(TextView)findViewById(R.id.continuity_main_earth_yes_text);
        mContinuityMainEarthNoTextView=(TextView)findViewById(R.id.continuity_main_earth_no_text);

        mOpenLoopEditText = (EditText) findViewById(R.id.insulation_editText);
        mLoopEditText = (EditText) findViewById(R.id.loop_editText);
        mIncludeEnterYourTestResultsLayout.setVisibility(View.VISIBLE);

        mOpenLoopEditText.setOnEditorActionListener(this);
        mLoopEditText.setOnEditorActionListener(this);

        // Each Yes/No pair acts as a radio pair: ticking one clears the other's box. The matching
        // string stays "" until a choice is made, then holds "yes" or "no".
        mContinuityMainEarthYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mContinuityMainEarthYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                // A failure to hide the keyboard is swallowed so the tick state below still
                // updates.
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isMainContinuityEarth = true;
                mContinuityMainEarthString = "yes";
                mContinuityMainEarthYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                mContinuityMainEarthNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                // Returning false lets the touch go on to the view's normal handling.
                return false;
            }
        });
        mContinuityMainEarthNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mContinuityMainEarthNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isMainContinuityEarth = false;
                mContinuityMainEarthString = "no";
                mContinuityMainEarthYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                mContinuityMainEarthNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                return false;
            }
        });

        mBondingYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mBondingYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isBonding = true;
                mBondingString = "yes";
                mBondingYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                mBondingNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                return false;
            }
        });
        mBondingNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mBondingNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isBonding = false;
                mBondingString = "no";
                mBondingYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                mBondingNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                return false;
            }
        });


        mPolarityEarthYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mPolarityEarthYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isPolarity = true;
                mPolarityString = "yes";
                mPolarityEarthYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                mPolarityEarthNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                return false;
            }
        });
        mPolarityEarthNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
                mPolarityEarthNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {

                }
                isPolarity = false;
                mPolarityString = "no";
                mPolarityEarthYesTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box, 0, 0, 0);
                mPolarityEarthNoTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tick_box_select, 0, 0, 0);
                return false;
            }
        });
    }

    /**
     * The image views route taps to this activity's onClick. The edit text and the include layout
     * route touches to onTouch.
     */
    public void getAssociatedInfo() {
        testView = testInflater.inflate(getResources().
                getLayout(R.layout.associated_info_content_layout), null);
        mIncludeAssociatedInfoLayout =
                (LinearLayout) findViewById(R.id.include_associated_info_content_layout);
        mAssocInfoOverLayLinearLayout =
                (LinearLayout) findViewById(R.id.associated_info_overlay_layout);
        mAssociatedInfoImageView1 = (ImageView) findViewById(R.id.associated_info_imageViewLeft);
        mAssociatedInfoImageView2 = (ImageView) findViewById(R.id.associated_info_imageViewMedile);
        mAssociatedInfoImageView3 = (ImageView) findViewById(R.id.associated_info_imageViewRight);
        mAssociatedInfoImageView4 = (ImageView) findViewById(R.id.associated_info_imageView4);
        mEnterMoreEditText = (EditText) findViewById(R.id.enter_more_editText);
        mEnterMoreEditText.setOnTouchListener(this);
        mIncludeAssociatedInfoLayout.setVisibility(View.VISIBLE);
        mIncludeAssociatedInfoLayout.setOnTouchListener(this);
        mAssociatedInfoImageView1.setOnClickListener(this);
        mAssociatedInfoImageView2.setOnClickListener(this);
        mAssociatedInfoImageView3.setOnClickListener(this);
        mAssociatedInfoImageView4.setOnClickListener(this);
    }

    /**
     * The order matters. The calls above the branch must leave mToolsTestedString non-null,
     * because that check sits outside the try and a null there throws out of this method. The
     * inspector and ownership checks read views set up by getRecordInspection, getTestUndertaken,
     * getPolarity and the others, so they must run after them.
     */
    public void getAllInflateViews() {

        getPreferences();
        getWorkDetails();
        getOrderItemsInstall();
        getDoesWorkInclude();
        getMains();
        getRecordInspection();
        getTestUndertaken();
        getPolarity();
        getTestResultsView();
        getAssociatedInfo();
        // Tests marked done set UPDATED to "1" and load from the server when online, or from the
        // local database when offline. Otherwise UPDATED is "0" and only local data is loaded.
        if (mToolsTestedString.equals(Utils.YES)) {
            UPDATED = "1";
            if (Utils.isNetworkAvailable(this)) {
                new LoadTestResultsTextAsyncTask().execute("");
            } else {
                new LoadLocalDatabaseData().execute();
            }
        } else {
            UPDATED = "0";
            new LoadLocalDatabaseData().execute();
        }
        // One try covers both checks. A null among the fields or views below stops the rest, so a
        // throw in the inspector block also skips the ownership check.
        try {
            // When the user is not the inspector, the overlays cover the inspection, test and
            // polarity sections and the record controls are disabled. Edit fields also lose
            // focusability so they cannot take the keyboard.
            if (!mInspector.equals(Utils.YES)) {

                mDoesWorkOverLayLinearLayout.setVisibility(View.GONE);
                mRecoInspOverLayLinearLayout.setVisibility(View.VISIBLE);
                mTestUnderOverLayLinearLayout.setVisibility(View.VISIBLE);
                mPolarityOverLayLinearLayout.setVisibility(View.VISIBLE);

                mRecordInspCalendarButton.setEnabled(false);
                mRecoInsAudioRecordButton.setEnabled(false);
                mRecoInsAudioStopButton.setEnabled(false);
                mRecoInsAudioPlayButton.setEnabled(false);
                mRecoInsImageView.setEnabled(false);
                mRecordInspJobIdEditText.setEnabled(false);
                mRecordInspDescriptionEditText.setEnabled(false);
                mRecordInspDescriptionEditText.setFocusable(false);
                mRecordInspDescriptionEditText.setFocusableInTouchMode(false);

                mPassTextView.setEnabled(false);
                mPassTextView.setFocusable(false);
                mPassTextView.setFocusableInTouchMode(false);

                mFailTextView.setEnabled(false);
                mFailTextView.setFocusable(false);
                mFailTextView.setFocusableInTouchMode(false);

                mMeteringYesTextView.setEnabled(false);
                mMeteringNoTextView.setEnabled(false);
                mNetworkYesTextView.setEnabled(false);
                mNetworkNoTextView.setEnabled(false);

                mValueEditText.setFocusable(false);
                mValueEditText.setFocusableInTouchMode(false);
                mValueEditText.setEnabled(false);
                mContinuityTextView.setEnabled(false);
                mLowResistanceTextView.setEnabled(false);
                mLiveTestTextView.setEnabled(false);
                mContinuityMecTextView.setEnabled(false);
                mEarthFaultTextView.setEnabled(false);
                mContinuityMecEditText.setEnabled(false);
                mContinuityMecEditText.setFocusable(false);
                mContinuityMecEditText.setFocusableInTouchMode(false);

                mEarthFaultEditText.setEnabled(false);
                mEarthFaultEditText.setFocusable(false);
                mEarthFaultEditText.setFocusableInTouchMode(false);

                mTestNameEditText.setEnabled(false);
                mTestNameEditText.setFocusable(false);
                mTestNameEditText.setFocusableInTouchMode(false);

                mResultValueEditText.setEnabled(false);
                mResultValueEditText.setFocusable(false);
                mResultValueEditText.setFocusableInTouchMode(false);

            }

            // The creator keeps everything editable. An assignee whose email matches only has the
            // inspector email field locked and greyed. Anyone else has focus disabled throughout.
            if (userIDString.equals(createdByString)) {
                System.out.println("User Id :" + userIDString + "\n Created By :" + createdByString);

            } else if (mEmail.equals(assignedTo)) {
                System.out.println("User Email Id :" + mEmail + "match withEdittext email id : " + assignedTo);
                mInspectorEmailEditText.setTextColor(Color.GRAY);
                mInspectorEmailEditText.setHintTextColor(Color.GRAY);
                mInspectorEmailEditText.setEnabled(false);
                mInspectorEmailEditText.setFocusable(false);
                mInspectorEmailEditText.setFocusableInTouchMode(false);

            } else if (!userIDString.equals(createdByString) &&
                    !mEmail.equals(assignedTo)) {
                System.out.println("User Id :" + userIDString + "\nnot match to Created By :" + createdByString);
                System.out.println("User Email Id :" + mEmail + "not match withassigned email id : " + assignedTo);
                disableFocuse();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Output has no zero padding and ends with a space. For example, DAY_OF_MONTH 5 and MONTH 2
     * give "5/3/" followed by the year and " ".
     */
    public void setCurrentDateOnView() {

        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // set current date into textview
        mRecordInsDateTextView.setText(new StringBuilder()
                // Month is 0 based, just add 1
                .append(day).append("/").append(month + 1).append("/")
                .append(year).append(" "));
    }

}
