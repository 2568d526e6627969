package co.nz.lannotix.activity;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DrawableClickListener;
import co.nz.lannotix.util.Utils;

/**
 * Screen for entering test results. It holds the does-work answers for mains, men, mes, electrical
 * line and switchboard, and listens for clicks, touches, text changes and editor actions.
 */
public class TestResultsActivity extends Activity
        implements View.OnClickListener,
        View.OnTouchListener,
        TextWatcher, TextView.OnEditorActionListener {

    View testView;
    LayoutInflater testInflater;


    LinearLayout mDoesWorkOverLayLinearLayout;
    LinearLayout mIncludeDoesWorkLayout;

    TextView mDoesWorkMainsYesTextView;
    TextView mDoesWorkMainsNoTextView;
    TextView mDoesWorkMenYesTextView;
    TextView mDoesWorkMenNoTextView;
    TextView mDoesWorkMesYesTextView;
    TextView mDoesWorkMesNoTextView;
    TextView mDoesWorkElectricalLineYesTextView;
    TextView mDoesWorkElectricalLineNoTextView;
    TextView mDoesWorkSwitchboardYesTextView;
    TextView mDoesWorkSwitchboardNoTextView;

    TextView mMainsTitleTextView, mMenTitleTextView, mMesTitleTextView, mEcLineTitleTextView, mSwitchBoardTitleTextView;

    /**
     * Each item keeps its answer twice, kept in step by the taps below: "yes" goes with true and
     * "no" with false. Before any tap the string is "" and the flag is false. So an unanswered
     * item and an item answered "no" both read false, and only the string tells them apart.
     */
    String mMainsString = "", mMenString = "", mMesString = "", mElectricLineString = "", mSwitchString = "";
    boolean isMains = false, isMen = false, isMes = false, isElectricLine = false, isSwitch = false;

	/**
	 * Wires the does-work panel: looks up its views, hides the panel and its overlay, and attaches
	 * a tap handler to each yes/no box. The content view holding these ids must already be set, or
	 * the lookups return null and the setVisibility calls throw. testInflater must also be set
	 * before this call. Calling it again replaces the listeners rather than stacking them, because
	 * setOnTouchListener keeps only one listener per view.
	 */
	public void getDoesWorkInclude() {
        //Inflating the does-work content layout
        testView = testInflater.inflate(getResources().getLayout(R.layout.does_work_include_content_layout), null);

        mIncludeDoesWorkLayout = (LinearLayout) findViewById(R.id.include_does_work_include_content_layout);
        mDoesWorkOverLayLinearLayout = (LinearLayout) findViewById(R.id.does_work_overlay_layout);

        mDoesWorkMainsYesTextView = (TextView) findViewById(R.id.mains_yes_tv);
        mDoesWorkMainsNoTextView = (TextView) findViewById(R.id.mains_no_tv);
        mDoesWorkMenYesTextView = (TextView) findViewById(R.id.men_yes_tv);
        mDoesWorkMenNoTextView = (TextView) findViewById(R.id.men_no_tv);
        mDoesWorkMesYesTextView = (TextView) findViewById(R.id.mes_yes_tv);
        mDoesWorkMesNoTextView = (TextView) findViewById(R.id.mes_no_tv);
        mDoesWorkElectricalLineYesTextView = (TextView) findViewById(R.id.electrical_line_yes_tv);
        mDoesWorkElectricalLineNoTextView = (TextView) findViewById(R.id.electrical_line_no_tv);
        mDoesWorkSwitchboardYesTextView = (TextView) findViewById(R.id.switch_board_yes_tv);
        mDoesWorkSwitchboardNoTextView = (TextView) findViewById(R.id.switch_board_no_tv);

        mMainsTitleTextView = (TextView) findViewById(R.id.mains_tv);
        mMenTitleTextView = (TextView) findViewById(R.id.men_tv);
        mMesTitleTextView = (TextView) findViewById(R.id.mes_tv);
        mEcLineTitleTextView = (TextView) findViewById(R.id.electrical_line_tv);
        mSwitchBoardTitleTextView = (TextView) findViewById(R.id.switch_product_tv);

        // The panel and its overlay start hidden, so they stay out of view until something else
        // shows them.
        mIncludeDoesWorkLayout.setVisibility(View.GONE);
        mDoesWorkOverLayLinearLayout.setVisibility(View.GONE);

        // Touches on the include layout go to this activity's onTouch, not to the box handlers.
        mIncludeDoesWorkLayout.setOnTouchListener(this);



        // Each of the ten handlers below follows the same order. It hides the keyboard, records
        // the answer in both fields, then swaps the drawables so the tapped box shows
        // tick_box_select and its partner shows tick_box. A pair never shows both boxes selected,
        // and tapping the same box twice leaves the state unchanged.
        mDoesWorkMainsYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMainsYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                // A failure to hide the keyboard is ignored, so the answer is still recorded and
                // the boxes still redrawn.
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMainsString = "yes";
                isMains = true;
                mDoesWorkMainsYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMainsNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                // Returning true reports the tap as handled by this callback.
                return true;
            }
        });

        mDoesWorkMainsNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMainsNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMainsString = "no";
                // Choosing "no" clears the flag, so a "yes" followed by a "no" leaves isMains
                // false and mMainsString "no".
                isMains = false;
                mDoesWorkMainsNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMainsYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkMenYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMenYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMenString = "yes";
                isMen = true;
                mDoesWorkMenYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMenNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkMenNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMenNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMenString = "no";
                isMen = false;
                mDoesWorkMenNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMenYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkMesYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMesYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMesString = "yes";
                isMes = true;
                mDoesWorkMesYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMesNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkMesNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkMesNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mMesString = "no";
                isMes = false;
                mDoesWorkMesNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkMesYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkElectricalLineYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkElectricalLineYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mElectricLineString = "yes";
                isElectricLine = true;
                mDoesWorkElectricalLineYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkElectricalLineNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkElectricalLineNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkElectricalLineNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mElectricLineString = "no";
                isElectricLine = false;
                mDoesWorkElectricalLineNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkElectricalLineYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkSwitchboardYesTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkSwitchboardYesTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mSwitchString = "yes";
                isSwitch = true;
                mDoesWorkSwitchboardYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkSwitchboardNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });

        mDoesWorkSwitchboardNoTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mDoesWorkSwitchboardNoTextView, 50) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Utils.hideSoftKeyboard(TestResultsActivity.this);
                } catch (Exception e) {
                }
                mSwitchString = "no";
                isSwitch = false;
                mDoesWorkSwitchboardNoTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
                mDoesWorkSwitchboardYesTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);

                return true;
            }
        });
	}
}
