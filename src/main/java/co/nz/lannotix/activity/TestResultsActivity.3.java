package co.nz.lannotix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DrawableClickListener;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.util.Utils;

/**
 * Activity hosting the work-detail and order-items panels. It listens for clicks, touches, text
 * changes and editor actions on its own views, so one set of callbacks serves every bound field.
 */
public class TestResultsActivity extends Activity implements View.OnClickListener, View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {



	LinearLayout mIncludeWorkDetailLayout;
	LinearLayout mOrderItemsOverLayLinearLayout, mWorkOverLayLinearLayout;
	LinearLayout mRiskLinearLayout, mTypeLinearLayout, mUnqualifiedLinearLayout, mIncludeOrderItemsInstallLayout;
	TextView mHighTextView, mGeneralTextView, mLowTextView, mNewTextView, mAlterationTextView, mAdditionTextView, mYesTextView, mNoTextView, mUnquTitileTextView;
	
	TextView mRiskTitileTextView, mTypeTitileTextView, mRiskTextView, mTypeTextView, mUnqualifiedTextView;
	TextView mLightsTitleTextView, mSocketsTitleTextView, mRangesTitleTextView, mWaterHeatersTitleTextView, mSwitchTitleTextView,mNumberOfRCDsButton;
	TextView mNoRcdsTitleTextView,mNumberofRcdsText;	
	
	RelativeLayout mRiskRelativeLayout, mTypeRelativeLayout, mUnqualifiedPersonRelativeLayout, mWorkParentLayout;
	
	ImageButton mRiskDropDownMenuButton, mTypeDropDownMenuButton, mUnqualifiedDropDownMenuButton;
	ImageView mWorkDetailImageView;
	EditText mWorkDetailDescriptionEditText;
	LayoutInflater testInflater;
	View testView; 
	
	Button mWorkAudioRecordButton, mWorkAudioStopButton, mWorkAudioPlayButton;
	EditText mWaterHeaterEditText,mOtherInformationEditText;
	EditText mSocketsEditText, mLightsEditText,mSwitchBoardEditText,mRangesEditText;
	/**
	 * Written to preferences as a decimal string under "rcd" when the RCD drawable is tapped. It
	 * stays 0, saved as "0", unless assigned elsewhere.
	 */
	int rcdBack=0;
	
/**
 * Binds the work-detail views by id from the activity's content view, then shows that panel.
 * testInflater must be set before this call, and every id must exist in the current layout. A
 * missing view throws a NullPointerException when its listener is attached.
 */
public void getWorkDetails()
	{
		testView = testInflater.inflate(getResources().getLayout(R.layout.work_detail_entry_activity), null);
		
		mWorkParentLayout	 = (RelativeLayout) findViewById(R.id.work_detail_parent_layout);
		
		mRiskRelativeLayout = (RelativeLayout) findViewById(R.id.risk_button_layout);
		mTypeRelativeLayout = (RelativeLayout) findViewById(R.id.type_button_layout);
		mUnqualifiedPersonRelativeLayout = (RelativeLayout)  findViewById(R.id.unqualified_person_button_layout);
		mWorkOverLayLinearLayout 		= (LinearLayout) findViewById(R.id.work_detail_overlay_layout);
		mIncludeWorkDetailLayout 		= (LinearLayout) findViewById(R.id.include_work_detail_entry_layout);
			
		mRiskLinearLayout 				= (LinearLayout) findViewById(R.id.work_risk_dropdown_foldout_menu);
		mTypeLinearLayout 				= (LinearLayout) findViewById(R.id.work_type_dropdown_foldout_menu);
		mUnqualifiedLinearLayout 		= (LinearLayout) findViewById(R.id.work_unqualified_dropdown_foldout_menu);
		
		mHighTextView 			= (TextView) findViewById(R.id.high_dropdown_tv);
		mGeneralTextView 		= (TextView) findViewById(R.id.general_dropdown_tv);
		mLowTextView  			= (TextView) findViewById(R.id.low_dropdown_tv);
		mNewTextView 			= (TextView) findViewById(R.id.new_dropdown_tv);
		mAlterationTextView 	= (TextView) findViewById(R.id.alteration_dropdown_tv);
		mAdditionTextView 		= (TextView) findViewById(R.id.addition_dropdown_tv);
		mYesTextView			= (TextView) findViewById(R.id.yes_dropdown_tv);
		mNoTextView  			= (TextView) findViewById(R.id.no_dropdown_tv);
		
		mRiskTitileTextView 		= (TextView) findViewById(R.id.risk_titile_textView);
		mTypeTitileTextView  		= (TextView) findViewById(R.id.type_titile_textView);
		mUnquTitileTextView  		= (TextView) findViewById(R.id.unqualified_person_titile_textView);
		
		mRiskTextView        		= (TextView) findViewById(R.id.risk_menu_item_textview);
		mTypeTextView        		= (TextView) findViewById(R.id.type_menu_item_textview);
		mUnqualifiedTextView 		= (TextView) findViewById(R.id.unqualified_person_menu_item_textview);
		
		mRiskDropDownMenuButton 		= (ImageButton) findViewById(R.id.risk_menu_button);
		mTypeDropDownMenuButton         = (ImageButton) findViewById(R.id.type_menu_button);
		mUnqualifiedDropDownMenuButton  = (ImageButton) findViewById(R.id.unqualified_person_menu_button);
		
		mWorkAudioRecordButton			= (Button) findViewById(R.id.work_audio_record_button);
		mWorkAudioStopButton			= (Button) findViewById(R.id.work_audio_stop_button);
		mWorkAudioPlayButton			= (Button) findViewById(R.id.work_audio_play_button);
		
		mWorkDetailImageView			= (ImageView) findViewById(R.id.work_attach_photo_camera_ImageView);
		mWorkDetailDescriptionEditText = (EditText) findViewById(R.id.work_description_of_work_done_editText);
		mWorkDetailDescriptionEditText.setOnTouchListener(this);
		
		mIncludeWorkDetailLayout.setVisibility(View.VISIBLE);
		mIncludeWorkDetailLayout.setOnTouchListener(this);
		
	
		mRiskRelativeLayout.setOnClickListener(this);
		mTypeRelativeLayout.setOnClickListener(this);
		mUnqualifiedPersonRelativeLayout.setOnClickListener(this);
		mRiskDropDownMenuButton.setOnClickListener(this);
		mTypeDropDownMenuButton.setOnClickListener(this);
		mUnqualifiedDropDownMenuButton.setOnClickListener(this);
		mWorkAudioRecordButton.setOnClickListener(this);
		mWorkAudioStopButton.setOnClickListener(this);
		mWorkAudioPlayButton.setOnClickListener(this);	
		mWorkDetailImageView.setOnClickListener(this);
		mHighTextView.setOnClickListener(this);
		mGeneralTextView.setOnClickListener(this);
		mLowTextView.setOnClickListener(this);
		mNewTextView.setOnClickListener(this);
		mAlterationTextView.setOnClickListener(this);
		mAdditionTextView.setOnClickListener(this);
		mYesTextView.setOnClickListener(this);
		mNoTextView.setOnClickListener(this);
		mWorkParentLayout.setOnTouchListener(this);
		// TextWatcher callbacks do not say which field changed. This watcher is shared with the
		// order-item fields, so any handling must work out the source some other way.
		mWorkDetailDescriptionEditText.addTextChangedListener(this);
	}
	 
	/**
	 * Binds the order-items install views from the activity's content view and shows that panel.
	 * As with getWorkDetails, each id must be present or listener setup fails.
	 */
	public void getOrderItemsInstall()													
	{
		testView = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.order_items_install_activity, null);
		
		mIncludeOrderItemsInstallLayout 	 =	(LinearLayout)findViewById(R.id.include_order_items_install_activity_layout);
		mOrderItemsOverLayLinearLayout = (LinearLayout) findViewById(R.id.order_items_overlay_layout);
		mLightsEditText	=	(EditText)findViewById(R.id.order_items_layout_lights_editText);
		mSocketsEditText	=	(EditText)findViewById(R.id.order_items_layout_sockets_editText);
		mRangesEditText	=	(EditText)findViewById(R.id.order_items_layout_ranges_editText);
		mWaterHeaterEditText	=	(EditText)findViewById(R.id.order_items_layout_water_heaters_editText);
		mSwitchBoardEditText	=	(EditText)findViewById(R.id.order_items_layout_switch_board_editText);
		mOtherInformationEditText	=	(EditText)findViewById(R.id.order_items_layout_other_information_editText);
		mNumberOfRCDsButton	=	(TextView)findViewById(R.id.no_of_rcds_button);
		
		mLightsTitleTextView = (TextView)findViewById(R.id.lights_tv);
		mSocketsTitleTextView = (TextView)findViewById(R.id.sockets_tv);
		mRangesTitleTextView = (TextView)findViewById(R.id.ranges_tv);
		mWaterHeatersTitleTextView = (TextView)findViewById(R.id.water_heaters_tv);
		mSwitchTitleTextView = (TextView)findViewById(R.id.switch_board_tv);
		mNoRcdsTitleTextView = (TextView)findViewById(R.id.no_of_rcds_tv);
		mNumberofRcdsText	=	(TextView)findViewById(R.id.no_of_rcds_editText);
		
		mIncludeOrderItemsInstallLayout.setVisibility(View.VISIBLE);
		mIncludeOrderItemsInstallLayout.setOnTouchListener(this);
		mOtherInformationEditText.setOnTouchListener(this);
		mLightsEditText.addTextChangedListener(this);
		mSocketsEditText.addTextChangedListener(this);
		mRangesEditText.addTextChangedListener(this);
		mWaterHeaterEditText.addTextChangedListener(this);
		mSwitchBoardEditText.addTextChangedListener(this);
		// Only the switch board field reports editor actions to this activity.
		mSwitchBoardEditText.setOnEditorActionListener(this);
		mNumberofRcdsText.setOnClickListener(this);
		// Tapping the left drawable stores the RCD values and opens RCD testing
		mNumberOfRCDsButton.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(mNumberOfRCDsButton,100) {

			@Override
			public boolean onDrawableClick() {
				// Both flags are needed, because setFocusable alone does not let the field take
				// focus from a touch.
				mOtherInformationEditText.setFocusable(true);
				mOtherInformationEditText.setFocusableInTouchMode(true);
				
				// Saved as the raw field text, so an empty field is stored as an empty string, not
				// as 0.
				String  rcdCount = mNumberofRcdsText.getText().toString();
				String  rcdBackCount = Integer.toString(rcdBack);
   			   	// Both values are written before the RCD screen is started.
   			   	ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this, "rcd_size",rcdCount);
   			   	ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this, "rcd",rcdBackCount);
				// A failure to hide the keyboard is ignored so the RCD screen still opens.
				try
				  {
					  Utils.hideSoftKeyboard(TestResultsActivity.this);
				  }
				  catch (Exception n){
					  
				  }
				
				Intent rcdIntent = new Intent(TestResultsActivity.this,RCDTestingActivity.class);
				// The result comes back to onActivityResult with request code 5. Any other screen
				// started for a result from here needs a different code to be told apart.
				startActivityForResult(rcdIntent,5);
				return false;
				
				
			}
			
		});
	}
	
}
