/*
 * Records seven RCD test rows per screen and uploads them one row at a time. Each row has a title,
 * a range label, a typed value and a trip type picked from a two-item drop-down. onCreate binds
 * the views, restores the RCD counter from preferences and, when the stored "rcd" flag is "1",
 * refills the form from values saved by the on-screen back button. The add button raises the
 * counter while it is below ten and starts a chain: sendData copies one row into the shared
 * m...String fields, SendRcdDataAsyncTask posts that row and writes it to the local database, and
 * its onPostExecute advances mSendingRow and calls sendData again. When the seventh row is done,
 * the titles show the new counter, the title colour is drawn again and the inputs are cleared.
 */
package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.DropDownAnimation;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.helper.HideAdView;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.PostingDataToServer;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONObject;

/**
 * A single onClick serves every button, row header and drop-down item registered in onCreate. It
 * tells them apart by comparing the clicked view with the stored fields by reference.
 */
public class RCDTestingActivity extends Activity implements View.OnClickListener {
	/**
	 * Six hex colour strings, read by Color.parseColor in changeRcdColor. generatedRandomNum
	 * indexes this list, so it must stay non-empty and hold only strings that parseColor accepts.
	 */
	ArrayList<String> colors = new ArrayList<String>();
	Random randomColor;
	/**
	 * nextInt(colors.size()) gives an index from 0 to 5 with the six entries above. One index
	 * colours all seven titles alike.
	 */
	int generatedRandomNum;
	/**
	 * The number of rows in one upload chain. onPostExecute compares mSendingRow with it to detect
	 * that the last row (index 6) has finished. It has to agree with the seven branches in
	 * sendData.
	 */
	private static final int COUNT = 7;
	private AdView adView;
	EditText mFirstRcdValueEditText;
	EditText mSecondRcdValueEditText;
	EditText mThirdRcdValueEditText;
	EditText mFourthRcdValueEditText;
	EditText mFifthRcdValueEditText;
	EditText mSixthRcdValueEditText;
	EditText mSeventhRcdValueEditText;
	TextView mFirstRcdTypeTextView;
	TextView mSecondRcdTypeTextView;
	TextView mThirdRcdTypeTextView;
	TextView mFourthRcdTypeTextView;
	TextView mFifthRcdTypeTextView;
	TextView mSixthRcdTypeTextView;
	TextView mSeventhRcdTypeTextView;
	TextView mFirstRCDTitileTextView;
	TextView mSecondRCDTitileTextView;
	TextView mThirdRCDTitileTextView;
	TextView mFourthRCDTitileTextView;
	TextView mFifthRCDTitileTextView;
	TextView mSixthRCDTitileTextView;
	TextView mSeventhRCDTitileTextView;
	TextView mFirstRCDRangeTextView;
	TextView mSecondRCDRangeTextView;
	TextView mThirdRCDRangeTextView;
	TextView mFourthRCDRangeTextView;
	TextView mFifthRCDRangeTextView;
	TextView mSixthRCDRangeTextView;
	TextView mSeventhRCDRangeTextView;

	TextView mFirstRcdMenuButton;
	TextView mSecondRcdMenuButton;
	TextView mThirdRcdMenuButton;
	TextView mFourthRcdMenuButton;
	TextView mFifthRcdMenuButton;
	TextView mSixthRcdMenuButton;
	TextView mSeventhRcdMenuButton;

	TextView mFirstRcdMenuTv1, mFirstRcdMenuTv2;
	TextView mSecondRcdMenuTv1, mSecondRcdMenuTv2;
	TextView mThirdRcdMenuTv1, mThirdRcdMenuTv2;
	TextView mFourthRcdMenuTv1, mFourthRcdMenuTv2;
	TextView mFifthRcdMenuTv1, mFifthRcdMenuTv2;
	TextView mSixthRcdMenuTv1, mSixthRcdMenuTv2;
	TextView mSeventhRcdMenuTv1, mSeventhRcdMenuTv2;

	RelativeLayout mFirstRcdMenuButtonLayout;
	RelativeLayout mSecondRcdMenuButtonLayout;
	RelativeLayout mThirdRcdMenuButtonLayout;
	RelativeLayout mFourthRcdMenuButtonLayout;
	RelativeLayout mFifthRcdMenuButtonLayout;
	RelativeLayout mSixthRcdMenuButtonLayout;
	RelativeLayout mSeventhRcdMenuButtonLayout;

	LinearLayout mFirstRcdMenuLayout;
	LinearLayout mSecondRcdMenuLayout;
	LinearLayout mThirdRcdMenuLayout;
	LinearLayout mFourthRcdMenuLayout;
	LinearLayout mFifthRcdMenuLayout;
	LinearLayout mSixthRcdMenuLayout;
	LinearLayout mSeventhRcdMenuLayout;

	/**
	 * The number shown in every title as "RCD n". It starts at 1, or at the stored size plus one
	 * in onCreate. The add button raises it only while it is below 10.
	 */
	int mIncreaseRCDSize = 1;

	int colorPosition = 5;

	Button mRcdBackButton, mRcdAddButton;

	DropDownAnimation mDropDownAnimation;
	/**
	 * A true flag means the next header click on that row takes the branch that calls isInVisible
	 * on its menu and sets the other six flags to true. A false flag means the next click calls
	 * isVisible on that menu and sets the flag back to true.
	 */
	boolean isFirstMenuButtonClick;
	boolean isSecondMenuButtonClick;
	boolean isThirdMenuButtonClick;
	boolean isFourthMenuButtonClick;
	boolean isFifthMenuButtonClick;
	boolean isSixthMenuButtonClick;
	boolean isSeventhMenuButtonClick;

	/**
	 * Per-row snapshots. saveData fills them from the views before writing preferences, getData
	 * fills them from preferences, and setData writes them back into the views.
	 */
	String mFirstRcdValue;
	String mFirstRcdType;
	String mSecondRcdValue;
	String mSecondRcdType;
	String mThirdRcdValue;
	String mThirdRcdType;
	String mFourthRcdValue;
	String mFourthRcdType;
	String mFifthRcdValue;
	String mFifthRcdType;
	String mSixthRcdValue;
	String mSixthRcdType;
	String mSeventhRcdValue;
	String mSeventhRcdType;

	/**
	 * The row currently being uploaded. A getXRCDData method fills these on the UI thread just
	 * before execute, and doInBackground reads them on the worker thread. They must not change
	 * until that row's onPostExecute, which is why rows are launched one at a time.
	 */
	String mRcdTypeString;
	String mRangeString;
	String mValueString;
	String mTripingString;

	int i = 0;
	/**
	 * The index of the row in flight, 0 to 6. The value 7 means the chain has finished. The add
	 * button resets it to 0.
	 */
	int mSendingRow = 0;

	ProgressDialog progressDialog;

	String mJobIDString, mUserIDString;
	/**
	 * mRcdSize and mIncreaseRCDSize start at 0 and 1, are raised together and are restored
	 * together, so mRcdSize stays one below the title number. rcdBack becomes 1 only on the back
	 * button and goes out as the "back" extra.
	 */
	int mRcdSize = 0, rcdBack = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rcd_testing_activity);

		adView = (AdView) findViewById(R.id.rcd_testing_adView);
		// The request lists the emulator as a test device before the banner is loaded and shown.
		final AdRequest request = new AdRequest();
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(request);
		adView.setVisibility(View.VISIBLE);

		// One dialog is created here and reused by every row of every chain.
		progressDialog = new ProgressDialog(this);
		mDropDownAnimation = new DropDownAnimation();
		// All flags start true, so the first header click on any row takes the isInVisible branch.
		isFirstMenuButtonClick = true;
		isSecondMenuButtonClick = true;
		isThirdMenuButtonClick = true;
		isFourthMenuButtonClick = true;
		isFifthMenuButtonClick = true;
		isSixthMenuButtonClick = true;
		isSeventhMenuButtonClick = true;

		// The job and user ids are read once here and then sent with every uploaded row.
		mJobIDString = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "job_title_id");
		mUserIDString = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "user_id");
		System.out.println("user ID : " + mUserIDString);

		colors.add("#800080");
		colors.add("#00FF1E");
		colors.add("#FF0000");
		colors.add("#0000FF");
		colors.add("#FF8000");
		colors.add("#000000");

		randomColor = new Random();
		// Picks the starting title colour, which changeRcdColor applies further down in onCreate.
		generatedRandomNum = (randomColor.nextInt(colors.size()));

		String titile1 = getText(R.string.save_and_add_titile1).toString();
		String titile2 = getText(R.string.save_and_add_titile2).toString();

		mRcdBackButton = (Button) findViewById(R.id.rcd_test_activity_back_button);
		mRcdAddButton = (Button) findViewById(R.id.rcd_activity_add_button);
		// The button label joins two string resources with "&" between them.
		mRcdAddButton.setText(titile1 + "&" + titile2);

		mFirstRcdMenuButton = (TextView) findViewById(R.id.first_rcd_menu_button);
		mSecondRcdMenuButton = (TextView) findViewById(R.id.second_rcd_menu_button);
		mThirdRcdMenuButton = (TextView) findViewById(R.id.third_rcd_menu_button);
		mFourthRcdMenuButton = (TextView) findViewById(R.id.fourth_rcd_menu_button);
		mFifthRcdMenuButton = (TextView) findViewById(R.id.fifth_rcd_menu_button);
		mSixthRcdMenuButton = (TextView) findViewById(R.id.sixth_rcd_menu_button);
		mSeventhRcdMenuButton = (TextView) findViewById(R.id.seventh_rcd_menu_button);

		mFirstRcdMenuLayout = (LinearLayout) findViewById(R.id.firs_rcd_menu);
		mSecondRcdMenuLayout = (LinearLayout) findViewById(R.id.second_rcd_menu);
		mThirdRcdMenuLayout = (LinearLayout) findViewById(R.id.third_rcd_menu);
		mFourthRcdMenuLayout = (LinearLayout) findViewById(R.id.fourth_rcd_menu);
		mFifthRcdMenuLayout = (LinearLayout) findViewById(R.id.fifth_rcd_menu);
		mSixthRcdMenuLayout = (LinearLayout) findViewById(R.id.sixth_rcd_menu);
		mSeventhRcdMenuLayout = (LinearLayout) findViewById(R.id.seventh_rcd_menu);

		mFirstRcdMenuTv1 = (TextView) findViewById(R.id.first_rcd_dropdown_tv1);
		mFirstRcdMenuTv2 = (TextView) findViewById(R.id.first_rcd_dropdown_tv2);
		mSecondRcdMenuTv1 = (TextView) findViewById(R.id.second_rcd_dropdown_tv1);
		mSecondRcdMenuTv2 = (TextView) findViewById(R.id.second_rcd_dropdown_tv2);
		mThirdRcdMenuTv1 = (TextView) findViewById(R.id.third_rcd_dropdown_tv1);
		mThirdRcdMenuTv2 = (TextView) findViewById(R.id.third_rcd_dropdown_tv2);
		mFourthRcdMenuTv1 = (TextView) findViewById(R.id.fourth_rcd_dropdown_tv1);
		mFourthRcdMenuTv2 = (TextView) findViewById(R.id.fourth_rcd_dropdown_tv2);
		mFifthRcdMenuTv1 = (TextView) findViewById(R.id.fifth_rcd_dropdown_tv1);
		mFifthRcdMenuTv2 = (TextView) findViewById(R.id.fifth_rcd_dropdown_tv2);
		mSixthRcdMenuTv1 = (TextView) findViewById(R.id.sixth_rcd_dropdown_tv1);
		mSixthRcdMenuTv2 = (TextView) findViewById(R.id.sixth_rcd_dropdown_tv2);
		mSeventhRcdMenuTv1 = (TextView) findViewById(R.id.seventh_rcd_dropdown_tv1);
		mSeventhRcdMenuTv2 = (TextView) findViewById(R.id.seventh_rcd_dropdown_tv2);

		// RCD testing View Objects
		mFirstRcdTypeTextView = (TextView) findViewById(R.id.first_rcd_menu_textView);
		// The type views hold the chosen trip type text. Drop-down picks overwrite it, and
		// sendData sends it as the tripingpoint part.
		mSecondRcdTypeTextView = (TextView) findViewById(R.id.second_rcd_menu_textView);
		mThirdRcdTypeTextView = (TextView) findViewById(R.id.third_rcd_menu_textView);
		mFourthRcdTypeTextView = (TextView) findViewById(R.id.fourth_rcd_menu_textView);
		mFifthRcdTypeTextView = (TextView) findViewById(R.id.fifth_rcd_menu_textView);
		mSixthRcdTypeTextView = (TextView) findViewById(R.id.sixth_rcd_menu_textView);
		mSeventhRcdTypeTextView = (TextView) findViewById(R.id.seventh_rcd_menu_textView);

		mFirstRCDTitileTextView = (TextView) findViewById(R.id.first_rcd_titile_textView);
		mSecondRCDTitileTextView = (TextView) findViewById(R.id.second_rcd_titile_textView);
		mThirdRCDTitileTextView = (TextView) findViewById(R.id.third_rcd_titile_textView);
		mFourthRCDTitileTextView = (TextView) findViewById(R.id.fourth_rcd_titile_textView);
		mFifthRCDTitileTextView = (TextView) findViewById(R.id.fifth_rcd_titile_textView);
		mSixthRCDTitileTextView = (TextView) findViewById(R.id.sixth_rcd_titile_textView);
		mSeventhRCDTitileTextView = (TextView) findViewById(R.id.seventh_rcd_titile_textView);

		mFirstRCDRangeTextView = (TextView) findViewById(R.id.first_rcd_range_textView);
		mSecondRCDRangeTextView = (TextView) findViewById(R.id.second_rcd_range_textView);
		mThirdRCDRangeTextView = (TextView) findViewById(R.id.third_rcd_range_textView);
		mFourthRCDRangeTextView = (TextView) findViewById(R.id.fourth_rcd_range_textView);
		mFifthRCDRangeTextView = (TextView) findViewById(R.id.fifth_rcd_range_textView);
		mSixthRCDRangeTextView = (TextView) findViewById(R.id.sixth_rcd_range_textView);
		mSeventhRCDRangeTextView = (TextView) findViewById(R.id.seventh_rcd_range_textView);

		mFirstRcdValueEditText = (EditText) findViewById(R.id.first_rcd_editText);
		mSecondRcdValueEditText = (EditText) findViewById(R.id.second_rcd_editText);
		mThirdRcdValueEditText = (EditText) findViewById(R.id.third_rcd_editText);
		mFourthRcdValueEditText = (EditText) findViewById(R.id.fourth_rcd_editText);
		mFifthRcdValueEditText = (EditText) findViewById(R.id.fifth_rcd_editText);
		mSixthRcdValueEditText = (EditText) findViewById(R.id.sixth_rcd_editText);
		mSeventhRcdValueEditText = (EditText) findViewById(R.id.seventh_rcd_editText);

		mFirstRcdMenuButtonLayout = (RelativeLayout) findViewById(R.id.first_rcd_type_layout);
		mSecondRcdMenuButtonLayout = (RelativeLayout) findViewById(R.id.second_rcd_type_layout);
		mThirdRcdMenuButtonLayout = (RelativeLayout) findViewById(R.id.third_rcd_type_layout);
		mFourthRcdMenuButtonLayout = (RelativeLayout) findViewById(R.id.fourth_rcd_type_layout);
		mFifthRcdMenuButtonLayout = (RelativeLayout) findViewById(R.id.fifth_rcd_type_layout);
		mSixthRcdMenuButtonLayout = (RelativeLayout) findViewById(R.id.sixth_rcd_type_layout);
		mSeventhRcdMenuButtonLayout = (RelativeLayout) findViewById(R.id.seventh_rcd_type_layout);

		HideAdView rcdParentLayot = (HideAdView) findViewById(R.id.rcd_parentlayout);
		// Hides the ad banner while the soft keyboard is up and shows it again when the keyboard
		// is hidden. The visibility checks skip calls that would not change anything.
		rcdParentLayot
				.setOnSoftKeyboardListener(new HideAdView.OnSoftKeyboardListener() {
					@Override
					public void onShown() {
						if (adView.getVisibility() == View.VISIBLE)
							adView.setVisibility(View.GONE);
					}

					@Override
					public void onHidden() {
						if (adView.getVisibility() != View.VISIBLE)
							adView.setVisibility(View.VISIBLE);
					}
				});

		// setting up onclick listeners
		mRcdBackButton.setOnClickListener(this);
		// The back and add buttons share the activity's onClick.
		mRcdAddButton.setOnClickListener(this);
		// set on editor done action listener
		mSeventhRcdValueEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the seventh value field reacts to the IME done action, by hiding the
				// keyboard. Any exception from that is printed, not thrown. Returning false lets
				// the editor's default handling run as well.
				if(actionId == EditorInfo.IME_ACTION_DONE)
				{
					try {
						Utils.hideSoftKeyboard(RCDTestingActivity.this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return false;
			}
		});
		// The seven header layouts and fourteen drop-down items are all routed to onClick.
		mFirstRcdMenuButtonLayout.setOnClickListener(this);
		mSecondRcdMenuButtonLayout.setOnClickListener(this);
		mThirdRcdMenuButtonLayout.setOnClickListener(this);
		mFourthRcdMenuButtonLayout.setOnClickListener(this);
		mFifthRcdMenuButtonLayout.setOnClickListener(this);
		mSixthRcdMenuButtonLayout.setOnClickListener(this);
		mSeventhRcdMenuButtonLayout.setOnClickListener(this);

		mFirstRcdMenuTv1.setOnClickListener(this);
		mFirstRcdMenuTv2.setOnClickListener(this);
		mSecondRcdMenuTv1.setOnClickListener(this);
		mSecondRcdMenuTv2.setOnClickListener(this);
		mThirdRcdMenuTv1.setOnClickListener(this);
		mThirdRcdMenuTv2.setOnClickListener(this);
		mFourthRcdMenuTv1.setOnClickListener(this);
		mFourthRcdMenuTv2.setOnClickListener(this);
		mFifthRcdMenuTv1.setOnClickListener(this);
		mFifthRcdMenuTv2.setOnClickListener(this);
		mSixthRcdMenuTv1.setOnClickListener(this);
		mSixthRcdMenuTv2.setOnClickListener(this);
		mSeventhRcdMenuTv1.setOnClickListener(this);
		mSeventhRcdMenuTv2.setOnClickListener(this);

		// Restores the counter. For example, a stored "3" gives mRcdSize 3 and mIncreaseRCDSize 4,
		// so the titles read "RCD 4". An empty string or "0" keeps the defaults of 0 and 1. The
		// value must be decimal text, because parseInt throws NumberFormatException otherwise and
		// nothing here catches it.
		String s = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "rcd_size");
		System.out.println("s = " + s);
		if (!s.equals("")) {
			int i = Integer.parseInt(s);
			System.out.println("i = " + i);
			if (i != 0) {
				mRcdSize = i;
				mIncreaseRCDSize = i + 1;
			}
		}

		// Titles are labelled with the counter just restored, then coloured. setData runs after
		// these and touches only values and trip types, so the titles keep their number.
		setPreviouseData();
		changeRcdColor();
		
		String rcd = ElectricalCoCNZPreference.getPreferences(RCDTestingActivity.this, "rcd");
		// Saved rows are put back only when the stored "rcd" flag is exactly "1". Otherwise the
		// form keeps what the layout defines.
		if(rcd.equals("1"))
		{
			setData();
		}

	}

	/**
	 * Parses the same hex string seven times so that all titles share one colour. It is called
	 * from onCreate and again after each finished chain, once a new index has been drawn.
	 */
	public void changeRcdColor() {
		System.out.println("Color code value in method "
				+ colors.get(generatedRandomNum));
		mFirstRCDTitileTextView.setTextColor(Color.parseColor(colors
				.get(generatedRandomNum)));
		mSecondRCDTitileTextView.setTextColor(Color.parseColor(colors
				.get(generatedRandomNum)));
		mThirdRCDTitileTextView.setTextColor(Color.parseColor(colors
				.get(generatedRandomNum)));
		mFourthRCDTitileTextView.setTextColor(Color.parseColor(colors
				.get(generatedRandomNum)));
		mFifthRCDTitileTextView.setTextColor(Color.parseColor(colors
				.get(generatedRandomNum)));
		mSixthRCDTitileTextView.setTextColor(Color.parseColor(colors
				.get(generatedRandomNum)));
		mSeventhRCDTitileTextView.setTextColor(Color.parseColor(colors
				.get(generatedRandomNum)));
	}

	/**
	 * Empties the seven value fields and sets every trip type back to the rcd_type_30 resource,
	 * the same text the second drop-down item picks. Titles, colours and menu flags are left as
	 * they are.
	 */
	public void setDefaltValues() {
		mFirstRcdValueEditText.setText("");
		mSecondRcdValueEditText.setText("");
		mThirdRcdValueEditText.setText("");
		mFourthRcdValueEditText.setText("");
		mFifthRcdValueEditText.setText("");
		mSixthRcdValueEditText.setText("");
		mSeventhRcdValueEditText.setText("");

		mFirstRcdTypeTextView.setText(R.string.rcd_type_30);
		mSecondRcdTypeTextView.setText(R.string.rcd_type_30);
		mThirdRcdTypeTextView.setText(R.string.rcd_type_30);
		mFourthRcdTypeTextView.setText(R.string.rcd_type_30);
		mFifthRcdTypeTextView.setText(R.string.rcd_type_30);
		mSixthRcdTypeTextView.setText(R.string.rcd_type_30);
		mSeventhRcdTypeTextView.setText(R.string.rcd_type_30);
	}

	/**
	 * Copies the text of the fourteen input views into the fields and stores them under "value1"
	 * to "value7" and "type1" to "type7". getData reads the same keys, so the key strings must
	 * match in both methods. It is called only from the on-screen back button.
	 */
	public void saveData() {
		mFirstRcdValue = mFirstRcdValueEditText.getText().toString();
		mSecondRcdValue = mSecondRcdValueEditText.getText().toString();
		mThirdRcdValue = mThirdRcdValueEditText.getText().toString();
		mFourthRcdValue = mFourthRcdValueEditText.getText().toString();
		mFifthRcdValue = mFifthRcdValueEditText.getText().toString();
		mSixthRcdValue = mSixthRcdValueEditText.getText().toString();
		mSeventhRcdValue = mSeventhRcdValueEditText.getText().toString();

		mFirstRcdType = mFirstRcdTypeTextView.getText().toString();
		mSecondRcdType = mSecondRcdTypeTextView.getText().toString();
		mThirdRcdType = mThirdRcdTypeTextView.getText().toString();
		mFourthRcdType = mFourthRcdTypeTextView.getText().toString();
		mFifthRcdType = mFifthRcdTypeTextView.getText().toString();
		mSixthRcdType = mSixthRcdTypeTextView.getText().toString();
		mSeventhRcdType = mSeventhRcdTypeTextView.getText().toString();

		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"value1", mFirstRcdValue);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"value2", mSecondRcdValue);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"value3", mThirdRcdValue);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"value4", mFourthRcdValue);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"value5", mFifthRcdValue);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"value6", mSixthRcdValue);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"value7", mSeventhRcdValue);

		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"type1", mFirstRcdType);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"type2", mSecondRcdType);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"type3", mThirdRcdType);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"type4", mFourthRcdType);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"type5", mFifthRcdType);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"type6", mSixthRcdType);
		ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
				"type7", mSeventhRcdType);

		// Only the first row is logged.
		System.out.println(mFirstRcdValue);
		System.out.println(mFirstRcdType);
	}

	/**
	 * Reads the fourteen keys written by saveData into the per-row fields. It does not touch any
	 * view.
	 */
	public void getData() {

		mFirstRcdValue = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "value1");
		mSecondRcdValue = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "value2");
		mThirdRcdValue = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "value3");
		mFourthRcdValue = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "value4");
		mFifthRcdValue = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "value5");
		mSixthRcdValue = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "value6");
		mSeventhRcdValue = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "value7");

		mFirstRcdType = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "type1");
		mSecondRcdType = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "type2");
		mThirdRcdType = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "type3");
		mFourthRcdType = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "type4");
		mFifthRcdType = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "type5");
		mSixthRcdType = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "type6");
		mSeventhRcdType = ElectricalCoCNZPreference.getPreferences(
				RCDTestingActivity.this, "type7");
	}

	/**
	 * getData has to run first so that the fields hold the stored strings before they are pushed
	 * into the views.
	 */
	public void setData() {
		// getting the data from shared perferences
		getData();
		// setting up the data to sub views
		mFirstRcdValueEditText.setText(mFirstRcdValue);
		mSecondRcdValueEditText.setText(mSecondRcdValue);
		mThirdRcdValueEditText.setText(mThirdRcdValue);
		mFourthRcdValueEditText.setText(mFourthRcdValue);
		mFifthRcdValueEditText.setText(mFifthRcdValue);
		mSixthRcdValueEditText.setText(mSixthRcdValue);
		mSeventhRcdValueEditText.setText(mSeventhRcdValue);

		mFirstRcdTypeTextView.setText(mFirstRcdType);
		mSecondRcdTypeTextView.setText(mSecondRcdType);
		mThirdRcdTypeTextView.setText(mThirdRcdType);
		mFourthRcdTypeTextView.setText(mFourthRcdType);
		mFifthRcdTypeTextView.setText(mFifthRcdType);
		mSixthRcdTypeTextView.setText(mSixthRcdType);
		mSeventhRcdTypeTextView.setText(mSeventhRcdType);

	}

	@Override
	public void onClick(View v) {
		// On-screen back. It hides the keyboard, persists the current inputs through saveData and
		// returns to the caller with the counter as a string extra "RCD_SIZE" and the int extra
		// "back" set to 1.
		if (v == mRcdBackButton) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			rcdBack = 1;
			saveData();
			Intent backIntent = new Intent(RCDTestingActivity.this,
					TestResultsActivity.class);
			String size = Integer.toString(mRcdSize);
			backIntent.putExtra("RCD_SIZE", size);
			backIntent.putExtra("back", rcdBack);
			// setResult comes before finish, so the caller receives RESULT_OK together with these
			// extras.
			setResult(RESULT_OK, backIntent);
			finish();
		}
		if (v == mRcdAddButton) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The limit is checked against the title number. A counter of 9 becomes 10, with
			// mRcdSize going to 9. At 10 a toast is shown and both values stay the same. The
			// preference writes and sendData below run in both branches, so the rows are still
			// uploaded once the limit is reached.
			if (mIncreaseRCDSize < 10) {
				mIncreaseRCDSize = mIncreaseRCDSize + 1;
				mRcdSize = mRcdSize + 1;

			} else {
				Utils.showToast(R.string.rcds_reach, RCDTestingActivity.this);
			}
			String rcdSize = Integer.toString(mRcdSize);
			String rcd = Integer.toString(mIncreaseRCDSize);
			// Stored as strings under "RCD_SIZE" and "RCD". onCreate reads the lowercase keys
			// "rcd_size" and "rcd", not these.
			ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
					"RCD_SIZE", rcdSize);
			ElectricalCoCNZPreference.savePreferences(RCDTestingActivity.this,
					"RCD", rcd);
			// The chain starts at row 0, and sendData launches only that row's task. The titles
			// are updated only after the seventh row, so every row of this chain is sent with the
			// title from before the click, for example "RCD 4" while the counter already reads 5.
			mSendingRow = 0;
			sendData();

		}

		// Header toggle for row one. With the flag true, it calls isInVisible on this row's menu
		// and isVisible on the other six, sets the other flags to true and its own to false. With
		// the flag false, it calls isVisible on its own menu and sets the flag to true. The six
		// header branches below repeat this for their own rows.
		if (v == mFirstRcdMenuButtonLayout) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isFirstMenuButtonClick == true) {
				mDropDownAnimation.isInVisible(mFirstRcdMenuLayout);
				mDropDownAnimation.isVisible(mSixthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFifthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFourthRcdMenuLayout);
				mDropDownAnimation.isVisible(mThirdRcdMenuLayout);
				mDropDownAnimation.isVisible(mSecondRcdMenuLayout);
				mDropDownAnimation.isVisible(mSeventhRcdMenuLayout);
				isSeventhMenuButtonClick = true;
				isSecondMenuButtonClick = true;
				isThirdMenuButtonClick = true;
				isFourthMenuButtonClick = true;
				isFifthMenuButtonClick = true;
				isSixthMenuButtonClick = true;
				isFirstMenuButtonClick = false;
			} else {
				mDropDownAnimation.isVisible(mFirstRcdMenuLayout);
				isFirstMenuButtonClick = true;
			}
		}
		// Same toggle for row two. Opening it resets the flags of the other six rows.
		if (v == mSecondRcdMenuButtonLayout) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isSecondMenuButtonClick == true) {
				mDropDownAnimation.isInVisible(mSecondRcdMenuLayout);
				mDropDownAnimation.isVisible(mSixthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFifthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFourthRcdMenuLayout);
				mDropDownAnimation.isVisible(mThirdRcdMenuLayout);
				mDropDownAnimation.isVisible(mSeventhRcdMenuLayout);
				mDropDownAnimation.isVisible(mFirstRcdMenuLayout);
				isFirstMenuButtonClick = true;
				isSeventhMenuButtonClick = true;
				isThirdMenuButtonClick = true;
				isFourthMenuButtonClick = true;
				isFifthMenuButtonClick = true;
				isSixthMenuButtonClick = true;
				isSecondMenuButtonClick = false;
			} else {
				mDropDownAnimation.isVisible(mSecondRcdMenuLayout);
				isSecondMenuButtonClick = true;
			}
		}
		// Same toggle for row three.
		if (v == mThirdRcdMenuButtonLayout) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isThirdMenuButtonClick == true) {
				mDropDownAnimation.isInVisible(mThirdRcdMenuLayout);
				mDropDownAnimation.isVisible(mSixthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFifthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFourthRcdMenuLayout);
				mDropDownAnimation.isVisible(mSeventhRcdMenuLayout);
				mDropDownAnimation.isVisible(mSecondRcdMenuLayout);
				mDropDownAnimation.isVisible(mFirstRcdMenuLayout);
				isFirstMenuButtonClick = true;
				isSecondMenuButtonClick = true;
				isSeventhMenuButtonClick = true;
				isFourthMenuButtonClick = true;
				isFifthMenuButtonClick = true;
				isSixthMenuButtonClick = true;
				isThirdMenuButtonClick = false;
			} else {
				mDropDownAnimation.isVisible(mThirdRcdMenuLayout);
				isThirdMenuButtonClick = true;
			}
		}
		// Same toggle for row four.
		if (v == mFourthRcdMenuButtonLayout) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isFourthMenuButtonClick == true) {
				mDropDownAnimation.isInVisible(mFourthRcdMenuLayout);
				mDropDownAnimation.isVisible(mSixthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFifthRcdMenuLayout);
				mDropDownAnimation.isVisible(mSeventhRcdMenuLayout);
				mDropDownAnimation.isVisible(mThirdRcdMenuLayout);
				mDropDownAnimation.isVisible(mSecondRcdMenuLayout);
				mDropDownAnimation.isVisible(mFirstRcdMenuLayout);
				isFirstMenuButtonClick = true;
				isSecondMenuButtonClick = true;
				isThirdMenuButtonClick = true;
				isSeventhMenuButtonClick = true;
				isFifthMenuButtonClick = true;
				isSixthMenuButtonClick = true;
				isFourthMenuButtonClick = false;
			} else {
				mDropDownAnimation.isVisible(mFourthRcdMenuLayout);
				isFourthMenuButtonClick = true;
			}
		}
		// Same toggle for row five.
		if (v == mFifthRcdMenuButtonLayout) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isFifthMenuButtonClick == true) {
				mDropDownAnimation.isInVisible(mFifthRcdMenuLayout);
				mDropDownAnimation.isVisible(mSixthRcdMenuLayout);
				mDropDownAnimation.isVisible(mSeventhRcdMenuLayout);
				mDropDownAnimation.isVisible(mFourthRcdMenuLayout);
				mDropDownAnimation.isVisible(mThirdRcdMenuLayout);
				mDropDownAnimation.isVisible(mSecondRcdMenuLayout);
				mDropDownAnimation.isVisible(mFirstRcdMenuLayout);
				isFirstMenuButtonClick = true;
				isSecondMenuButtonClick = true;
				isThirdMenuButtonClick = true;
				isFourthMenuButtonClick = true;
				isSeventhMenuButtonClick = true;
				isSixthMenuButtonClick = true;
				isFifthMenuButtonClick = false;
			} else {
				mDropDownAnimation.isVisible(mFifthRcdMenuLayout);
				isFifthMenuButtonClick = true;
			}
		}
		// Same toggle for row six.
		if (v == mSixthRcdMenuButtonLayout) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isSixthMenuButtonClick == true) {
				mDropDownAnimation.isInVisible(mSixthRcdMenuLayout);
				mDropDownAnimation.isVisible(mSeventhRcdMenuLayout);
				mDropDownAnimation.isVisible(mFifthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFourthRcdMenuLayout);
				mDropDownAnimation.isVisible(mThirdRcdMenuLayout);
				mDropDownAnimation.isVisible(mSecondRcdMenuLayout);
				mDropDownAnimation.isVisible(mFirstRcdMenuLayout);
				isFirstMenuButtonClick = true;
				isSecondMenuButtonClick = true;
				isThirdMenuButtonClick = true;
				isFourthMenuButtonClick = true;
				isFifthMenuButtonClick = true;
				isSeventhMenuButtonClick = true;
				isSixthMenuButtonClick = false;
			} else {
				mDropDownAnimation.isVisible(mSixthRcdMenuLayout);
				isSixthMenuButtonClick = true;
			}
		}
		// Same toggle for row seven.
		if (v == mSeventhRcdMenuButtonLayout) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isSeventhMenuButtonClick == true) {
				mDropDownAnimation.isInVisible(mSeventhRcdMenuLayout);
				mDropDownAnimation.isVisible(mSixthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFifthRcdMenuLayout);
				mDropDownAnimation.isVisible(mFourthRcdMenuLayout);
				mDropDownAnimation.isVisible(mThirdRcdMenuLayout);
				mDropDownAnimation.isVisible(mSecondRcdMenuLayout);
				mDropDownAnimation.isVisible(mFirstRcdMenuLayout);
				isFirstMenuButtonClick = true;
				isSecondMenuButtonClick = true;
				isThirdMenuButtonClick = true;
				isFourthMenuButtonClick = true;
				isFifthMenuButtonClick = true;
				isSixthMenuButtonClick = true;
				isSeventhMenuButtonClick = false;
			} else {
				mDropDownAnimation.isVisible(mSeventhRcdMenuLayout);
				isSeventhMenuButtonClick = true;
			}
		}

		// Drop-down picks. The first item sets the row's trip type to rcd_type_10 and the second
		// to rcd_type_30. Both then call isVisible on that row's menu. isItemClick always receives
		// the pair in the same order, whichever item was tapped. The row's flag is not changed, so
		// after a pick the next header click takes the else branch.
		if (v == mFirstRcdMenuTv1) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mFirstRcdMenuTv1, mFirstRcdMenuTv2);
			mFirstRcdTypeTextView.setText(R.string.rcd_type_10);
			mDropDownAnimation.isVisible(mFirstRcdMenuLayout);
		}
		// Second item of row one, the same value that setDefaltValues restores.
		if (v == mFirstRcdMenuTv2) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mFirstRcdMenuTv1, mFirstRcdMenuTv2);
			mFirstRcdTypeTextView.setText(R.string.rcd_type_30);
			mDropDownAnimation.isVisible(mFirstRcdMenuLayout);
		}
		// The picks for rows two to seven follow the same pattern with their own views.
		if (v == mSecondRcdMenuTv1) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mSecondRcdMenuTv1,
					mSecondRcdMenuTv2);
			mSecondRcdTypeTextView.setText(R.string.rcd_type_10);
			mDropDownAnimation.isVisible(mSecondRcdMenuLayout);
		}
		if (v == mSecondRcdMenuTv2) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mSecondRcdMenuTv1,
					mSecondRcdMenuTv2);
			mSecondRcdTypeTextView.setText(R.string.rcd_type_30);
			mDropDownAnimation.isVisible(mSecondRcdMenuLayout);
		}
		if (v == mThirdRcdMenuTv1) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation
					.isItemClick(mThirdRcdMenuTv1, mThirdRcdMenuTv2);
			mThirdRcdTypeTextView.setText(R.string.rcd_type_10);
			mDropDownAnimation.isVisible(mThirdRcdMenuLayout);
		}
		if (v == mThirdRcdMenuTv2) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation
					.isItemClick(mThirdRcdMenuTv1, mThirdRcdMenuTv2);
			mThirdRcdTypeTextView.setText(R.string.rcd_type_30);
			mDropDownAnimation.isVisible(mThirdRcdMenuLayout);
		}
		if (v == mFourthRcdMenuTv1) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mFourthRcdMenuTv1,
					mFourthRcdMenuTv2);
			mFourthRcdTypeTextView.setText(R.string.rcd_type_10);
			mDropDownAnimation.isVisible(mFourthRcdMenuLayout);
		}
		if (v == mFourthRcdMenuTv2) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mFourthRcdMenuTv1,
					mFourthRcdMenuTv2);
			mFourthRcdTypeTextView.setText(R.string.rcd_type_30);
			mDropDownAnimation.isVisible(mFourthRcdMenuLayout);
		}
		if (v == mFifthRcdMenuTv1) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mFifthRcdMenuTv1, mFifthRcdMenuTv2);
			mFifthRcdTypeTextView.setText(R.string.rcd_type_10);
			mDropDownAnimation.isVisible(mFifthRcdMenuLayout);
		}
		if (v == mFifthRcdMenuTv2) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mFifthRcdMenuTv1, mFifthRcdMenuTv2);
			mFifthRcdTypeTextView.setText(R.string.rcd_type_30);
			mDropDownAnimation.isVisible(mFifthRcdMenuLayout);
		}
		if (v == mSixthRcdMenuTv1) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mSixthRcdMenuTv1, mSixthRcdMenuTv2);
			mSixthRcdTypeTextView.setText(R.string.rcd_type_10);
			mDropDownAnimation.isVisible(mSixthRcdMenuLayout);
		}
		if (v == mSixthRcdMenuTv2) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mSixthRcdMenuTv1, mSixthRcdMenuTv2);
			mSixthRcdTypeTextView.setText(R.string.rcd_type_30);
			mDropDownAnimation.isVisible(mSixthRcdMenuLayout);
		}
		if (v == mSeventhRcdMenuTv1) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mSeventhRcdMenuTv1,
					mSeventhRcdMenuTv2);
			mSeventhRcdTypeTextView.setText(R.string.rcd_type_10);
			mDropDownAnimation.isVisible(mSeventhRcdMenuLayout);
		}
		if (v == mSeventhRcdMenuTv2) {
			try {
				Utils.hideSoftKeyboard(RCDTestingActivity.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mDropDownAnimation.isItemClick(mSeventhRcdMenuTv1,
					mSeventhRcdMenuTv2);
			mSeventhRcdTypeTextView.setText(R.string.rcd_type_30);
			mDropDownAnimation.isVisible(mSeventhRcdMenuLayout);
		}

	}

	/**
	 * Hardware back returns RESULT_CANCELED with no extras and does not call saveData, unlike the
	 * on-screen back button. Here hideSoftKeyboard is called without a try block. Every other key
	 * goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			Utils.hideSoftKeyboard(RCDTestingActivity.this);
			Intent backIntent = new Intent(RCDTestingActivity.this,
					TestResultsActivity.class);
			setResult(RESULT_CANCELED, backIntent);
			finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	// to send data of each row one by one to webservice
	public class SendRcdDataAsyncTask extends AsyncTask<String, Void, Void> {
		/**
		 * jsonObject and jobIdPk are per task, and response keeps the server reply for logging
		 * only. Being an inner class, the task reads the activity's row fields and dialog
		 * directly.
		 */
		JSONObject jsonObject;
		String response = "";
		String jobIdPk;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Only the first row's task finds the dialog hidden and shows it, and later rows reuse
			// it. Because it cannot be cancelled, it stays up until onPostExecute dismisses it
			// after row seven.
			if (!progressDialog.isShowing()) {
				progressDialog.setMessage("Adding RCDs");
				progressDialog.setCancelable(false);
				progressDialog.show();
			}
			// The key "jobid_pk" is read on the UI thread before the background work, once per
			// row.
			jobIdPk = ElectricalCoCNZPreference.getPreferences(
					RCDTestingActivity.this, "jobid_pk");
		}

		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(String... params) {
			// Each row gets its own adapter, and createDatabase and open run before the insert
			// with close after it, on both paths.
			DatabaseAdapter databaseHelper = new DatabaseAdapter(
					RCDTestingActivity.this);

			// send data to web services
			if (Utils.isNetworkAvailable(RCDTestingActivity.this)) {
				// send data to server for this user
				MultipartEntity entity = new MultipartEntity(
						HttpMultipartMode.BROWSER_COMPATIBLE);
				try {
					// Seven text parts are built. Four of them come from the row snapshot taken by
					// sendData, the others are the job ids and the user id. If a StringBody throws
					// UnsupportedEncodingException, it is printed and the post below still runs
					// with the parts added so far.
					entity.addPart("jobid", new StringBody(
							mJobIDString));
					entity.addPart("jobid_pk", new StringBody(jobIdPk));
					entity.addPart("rcdtype", new StringBody(mRcdTypeString));
					entity.addPart("range", new StringBody(mRangeString));
					entity.addPart("value", new StringBody(mValueString));
					entity.addPart("tripingpoint", new StringBody(mTripingString));
					entity.addPart("testedby", new StringBody(mUserIDString));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				try {
					// Any exception from the post is printed and not rethrown, so the row still
					// reaches the local database below.
					response = PostingDataToServer
							.postJson(
									entity,
									"http://api.example/construction/index.php/api/rcdtest");
					System.out.println("RCD TESTING RESPONSE    " + response);
				} catch (Exception e) {
					e.printStackTrace();
				}
				databaseHelper.createDatabase();
				databaseHelper.open();
				// A row the server never got (Utils.sError set by the post) is kept as a "draft",
				// which the automatic sync sends later.
				if (databaseHelper.saveRcdTestingData(mJobIDString, jobIdPk,
						mRcdTypeString, mRangeString, mValueString, mTripingString, mUserIDString,
						Utils.sError.equals("") ? "sucess" : "draft")) {
					System.out.println("RCD Testing data saved into database");
				}
				databaseHelper.close();
			} else {
				// store data in database
				databaseHelper.createDatabase();
				databaseHelper.open();
				// With no network no post is attempted and the row is always stored with the
				// status "draft".
				if (databaseHelper.saveRcdTestingData(mJobIDString, jobIdPk,
						mRcdTypeString, mRangeString, mValueString, mTripingString, mUserIDString,"draft")) {
					System.out.println("RCD Testing data saved into database");
				}
				databaseHelper.close();
			}
			// Exceptions from building and posting are caught above, so a failed upload still ends
			// in onPostExecute and the chain goes on to the next row.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// move on to the next row
			mSendingRow = mSendingRow + 1;
			System.out.println("j size in asyncTask :" + mSendingRow);
			sendData();
			// This branch runs when the seventh row's task has finished (mSendingRow becomes 7 and sendData
			// launches nothing, which ends the chain). Only then is the dialog dismissed and the
			// form reset, so no new chain can start while a row is still being sent.
			if (mSendingRow == COUNT) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				// Example: a chain started when the counter went from 4 to 5 relabels every title
				// from "RCD 4" to "RCD 5" here.
				mFirstRCDTitileTextView
						.setText("RCD " + mIncreaseRCDSize);
				mSecondRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
				mThirdRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
				mFourthRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
				mFifthRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
				mSixthRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
				mSeventhRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);

				// The new index can equal the old one, so the colour may stay the same.
				generatedRandomNum = randomColor.nextInt(colors.size());
				changeRcdColor();
				// Clearing the inputs is safe only here, because all seven rows were copied into
				// the snapshot fields before their own tasks ran.
				setDefaltValues();
			}
		}
	}

	// a method to get data of first row
	public void getFirstRCDData() {
		// Maps row one into the upload fields: the title text goes out as rcdtype, the range label
		// as range, the typed value as value and the trip type text as tripingpoint. An empty
		// value field is sent as an empty string.
		mRcdTypeString = mFirstRCDTitileTextView.getText().toString();
		mRangeString = mFirstRCDRangeTextView.getText().toString();
		mValueString = mFirstRcdValueEditText.getText().toString();
		mTripingString = mFirstRcdTypeTextView.getText().toString();

	}

	// a method to get data of second row
	public void getSecondRCDData() {
		// Same mapping for row two.
		mRcdTypeString = mSecondRCDTitileTextView.getText().toString();
		mRangeString = mSecondRCDRangeTextView.getText().toString();
		mValueString = mSecondRcdValueEditText.getText().toString();
		mTripingString = mSecondRcdTypeTextView.getText().toString();

	}

	// a method to get data of third row
	public void getThirdRCDData() {
		// Same mapping for row three.
		mRcdTypeString = mThirdRCDTitileTextView.getText().toString();
		mRangeString = mThirdRCDRangeTextView.getText().toString();
		mValueString = mThirdRcdValueEditText.getText().toString();
		mTripingString = mThirdRcdTypeTextView.getText().toString();

	}

	// a method to get data of fourth row
	public void getFourthRCDData() {
		// Same mapping for row four.
		mRcdTypeString = mFourthRCDTitileTextView.getText().toString();
		mRangeString = mFourthRCDRangeTextView.getText().toString();
		mValueString = mFourthRcdValueEditText.getText().toString();
		mTripingString = mFourthRcdTypeTextView.getText().toString();

	}

	// a method to get data of fifth row
	public void getFifthRCDData() {
		// Same mapping for row five.
		mRcdTypeString = mFifthRCDTitileTextView.getText().toString();
		mRangeString = mFifthRCDRangeTextView.getText().toString();
		mValueString = mFifthRcdValueEditText.getText().toString();
		mTripingString = mFifthRcdTypeTextView.getText().toString();

	}

	// a method to get data of sixth row
	public void getSixthRCDData() {
		// Same mapping for row six.
		mRcdTypeString = mSixthRCDTitileTextView.getText().toString();
		mRangeString = mSixthRCDRangeTextView.getText().toString();
		mValueString = mSixthRcdValueEditText.getText().toString();
		mTripingString = mSixthRcdTypeTextView.getText().toString();

	}

	// a method to get data of seventh row
	public void getSeventhRCDData() {
		// Same mapping for row seven.
		mRcdTypeString = mSeventhRCDTitileTextView.getText().toString();
		mRangeString = mSeventhRCDRangeTextView.getText().toString();
		mValueString = mSeventhRcdValueEditText.getText().toString();
		mTripingString = mSeventhRcdTypeTextView.getText().toString();

	}

	/**
	 * Labels all seven titles with the current counter, for example "RCD 1" on a first visit. It
	 * is called once from onCreate, and onPostExecute repeats the same labelling after a chain.
	 */
	public void setPreviouseData() {
		mFirstRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
		mSecondRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
		mThirdRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
		mFourthRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
		mFifthRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
		mSixthRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);
		mSeventhRCDTitileTextView.setText("RCD " + mIncreaseRCDSize);

	}

	/**
	 * Sends one row per call. mSendingRow picks the row (0 is the first row, 6 the seventh) and any other
	 * value sends nothing. Only onPostExecute advances mSendingRow, so the seven uploads run one after
	 * another, never in parallel.
	 */
	public void sendData() {
		// The seven checks are separate ifs, but mSendingRow does not change during one call, so
		// at most one of them matches. The string passed to execute is not read by doInBackground.
		if (mSendingRow == 0) {
			getFirstRCDData();
			System.out.println("\nFirst RCD Type " + mRcdTypeString);
			System.out.println("First RCD Range " + mRangeString);
			System.out.println("First RCD Value " + mValueString);
			System.out.println("First RCD Triping " + mTripingString);

			System.out.println("\nCount run in for loop inside i=0" + i);
			System.out.println("Increasing the size of RCD" + mIncreaseRCDSize
					+ "in i=0");
			new SendRcdDataAsyncTask().execute("");
		}
		// Reached only from the first row's onPostExecute, after mSendingRow has moved to 1.
		if (mSendingRow == 1) {

			getSecondRCDData();
			System.out.println("\nSecond RCD Type " + mRcdTypeString);
			System.out.println("Second RCD Range " + mRangeString);
			System.out.println("Second RCD Value " + mValueString);
			System.out.println("Second RCD Triping " + mTripingString);

			System.out.println("\nCount run in for loop inside i=1" + i);
			System.out.println("Increasing the size of RCD" + mIncreaseRCDSize
					+ "in i=1");
			new SendRcdDataAsyncTask().execute("");
		}
		// Rows three to six are launched the same way, each from the previous row's completion.
		if (mSendingRow == 2) {

			getThirdRCDData();
			System.out.println("\nThird RCD Type " + mRcdTypeString);
			System.out.println("Third RCD Range " + mRangeString);
			System.out.println("Third RCD Value " + mValueString);
			System.out.println("Third RCD Triping " + mTripingString);

			System.out.println("\nCount run in for loop inside i=2" + i);
			System.out.println("Increasing the size of RCD" + mIncreaseRCDSize
					+ "in i=2");
			new SendRcdDataAsyncTask().execute("");
		}
		if (mSendingRow == 3) {

			getFourthRCDData();
			System.out.println("\nFourth RCD Type " + mRcdTypeString);
			System.out.println("Fourth RCD Range " + mRangeString);
			System.out.println("Fourth RCD Value " + mValueString);
			System.out.println("Fourth RCD Triping " + mTripingString);

			System.out.println("\nCount run in for loop inside i=3" + i);
			System.out.println("Increasing the size of RCD" + mIncreaseRCDSize
					+ "in i=3");
			new SendRcdDataAsyncTask().execute("");
		}
		if (mSendingRow == 4) {

			getFifthRCDData();
			System.out.println("\nFifth RCD Type " + mRcdTypeString);
			System.out.println("Fifth RCD Range " + mRangeString);
			System.out.println("Fifth RCD Value " + mValueString);
			System.out.println("Fifth RCD Triping " + mTripingString);

			System.out.println("\nCount run in for loop inside i=4" + i);
			System.out.println("Increasing the size of RCD" + mIncreaseRCDSize
					+ "in i=4");
			new SendRcdDataAsyncTask().execute("");
		}
		if (mSendingRow == 5) {

			getSixthRCDData();
			System.out.println("\nSixth RCD Type " + mRcdTypeString);
			System.out.println("Sixth RCD Range " + mRangeString);
			System.out.println("Sixth RCD Value " + mValueString);
			System.out.println("Sixth RCD Triping " + mTripingString);

			System.out.println("\nCount run in for loop inside i=5" + i);
			System.out.println("Increasing the size of RCD" + mIncreaseRCDSize
					+ "in i=5");
			new SendRcdDataAsyncTask().execute("");
		}
		// The last row. Its task's completion (mSendingRow becomes 7) does not match any branch.
		if (mSendingRow == 6) {
			getSeventhRCDData();
			System.out.println("\nSeventh RCD Type " + mRcdTypeString);
			System.out.println("Seventh RCD Range " + mRangeString);
			System.out.println("Seventh RCD Value " + mValueString);
			System.out.println("Seventh RCD Triping " + mTripingString);

			System.out.println("\nCount run in for loop inside i=6" + i);
			System.out.println("Increasing the size of RCD" + mIncreaseRCDSize
					+ "in i=6");
			new SendRcdDataAsyncTask().execute("");
		}

	}

}
