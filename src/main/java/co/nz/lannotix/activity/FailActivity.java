/*
 * Shows a fail tick box with an ad banner, lets the user toggle it by tapping the box's left
 * drawable, and hands the final state back to the calling screen. The field isFailClick is the
 * shared state: true means the box is unticked, false means ticked. onCreate binds the views
 * before isFail and setFail use them. Each toggle stores the new state in preferences. Leaving
 * through the back button or the back key returns the state as the boolean "isFail" extra.
 */
package co.nz.lannotix.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.DrawableClickListener;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class FailActivity extends Activity implements View.OnClickListener {
	
	TextView		mFailActivityTitileTextView;
	TextView		mFailDescriptionTitileTextView;
	public TextView	mFailDescriptionTextView;
	LinearLayout	mFailDescriptionLayout;
	public TextView	mFailTickBoxTextView;

	/**
	 * The result of the last back-button press; static, so it outlives this screen.
	 */
	public static boolean	isFailSave = false;
	/**
	 * Inverse of the result: true while the box is unticked, false while it is ticked.
	 */
	boolean					isFailClick;
	String					mFailString;
	private AdView			adView;
	Button					mFailBackButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_of_high_risk_fail_activity);
		//启动admob服务
		adView = (AdView) findViewById(R.id.record_fail_adView);
		AdRequest adRequest = new AdRequest();
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(adRequest);
		// 动态显示广告布局
		adView.setVisibility(View.VISIBLE);		
		// Default of unticked; setFail below overwrites it from the stored preference.
		isFailClick = true;
		mFailBackButton = (Button) findViewById(R.id.record_of_high_risk_fail_activity_back_button);
		mFailActivityTitileTextView = (TextView) findViewById(R.id.record_of_high_risk_fail_activity_titile);
		mFailDescriptionTitileTextView = (TextView) findViewById(R.id.final_certificate_info_fail_titile);
		mFailDescriptionTextView = (TextView) findViewById(R.id.final_certificate_info_fail_description_textView);
		mFailTickBoxTextView = (TextView) findViewById(R.id.final_certificate_info_fail_textView);
		mFailDescriptionLayout = (LinearLayout) findViewById(R.id.final_certificate_info_fail_description_layout);
		mFailBackButton.setOnClickListener(this);
		// The listener is attached before setFail restores the saved state, so the first tap
		// toggles from the restored value rather than from the default.
		isFail();
		setFail();
	}
	
		// Toggles the fail tick box when its left drawable is tapped
		public void isFail() {
			mFailTickBoxTextView.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
					mFailTickBoxTextView,
					10
					) {
				@Override
				public boolean onDrawableClick() {
					if(isFailClick)
					{
						mFailTickBoxTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);
						isFailClick = false;
						System.out.println("isFailClick ===="+ isFailClick);	
						mFailDescriptionTextView.setBackgroundColor(Color.RED);
						// The stored string is the inverse of the tick: ticking saves "false"
						// under "f", and unticking saves "true".
						String s = Boolean.toString(isFailClick);
						System.out.println("s ======" + s);
						// 保存数据
						ElectricalCoCNZPreference.savePreferences(FailActivity.this, "f", s);
					}
					else
					{
						mFailTickBoxTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
						isFailClick = true;
						System.out.println("isFailClick ===="+ isFailClick);	
						mFailDescriptionTextView.setBackgroundColor(Color.WHITE);
						String s = Boolean.toString(isFailClick);
						System.out.println("s ======" + s);
						// 保存数据
						ElectricalCoCNZPreference.savePreferences(FailActivity.this, "f", s);
					}	
					return true;
				}
			});
		}
		
		public void setFail(){
		    //获取
			String s= ElectricalCoCNZPreference.getPreferences(FailActivity.this, "isFail");
			System.out.println("s======="+ s );
			
			// Only the exact string "Fail" under key "isFail" restores the ticked look and red
			// background; any other value shows the box unticked on white.
			if(s.equals("Fail")){
				System.out.println("s======="+ s );
				mFailTickBoxTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box_select), null, null, null);				
				mFailDescriptionTextView.setBackgroundColor(Color.RED);
				isFailClick = false;
				}
			 else {
				System.out.println("s======="+ s );
				mFailTickBoxTextView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.tick_box), null, null, null);
				mFailDescriptionTextView.setBackgroundColor(Color.WHITE);
				isFailClick = true;	
			}
			
		}

		@Override
		public void onClick(View v) {
			if (v == mFailBackButton) {
				// isFailSave is the negation of isFailClick: a ticked box (isFailClick false)
				// gives true, saved as "true" under "fail" and sent as the "isFail" extra.
				if (!isFailClick) {
					isFailSave = true;
					mFailString = Boolean.toString(isFailSave);
					System.out.println(mFailString);
	                ElectricalCoCNZPreference.savePreferences(this, "fail",mFailString);					
					System.out.println("isFailSave " + isFailSave);
				} else {
					isFailSave = false;
					mFailString = Boolean.toString(isFailSave);
					System.out.println(mFailString);
	                ElectricalCoCNZPreference.savePreferences(this, "fail",mFailString);
					System.out.println("isFailSave " + isFailSave);				
				}

				// The result reaches the caller only through setResult before finish closes the
				// screen.
				Intent saveIntent = new Intent(this, TestResultsActivity.class);
				saveIntent.putExtra("isFail", isFailSave);
				setResult(RESULT_OK, saveIntent);
				finish();
			}
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean handled = false;

			// Returns the tick box as it is now, and returns true so the default back handling
			// never runs.
			if (keyCode == KeyEvent.KEYCODE_BACK) {

				Intent saveIntent = new Intent(this, TestResultsActivity.class);
				// Unlike the back button, this path stores no "fail" preference and leaves the
				// static isFailSave as it was.
				saveIntent.putExtra("isFail", !isFailClick);
				setResult(RESULT_OK, saveIntent);
				finish();
				handled = true;
			} else {
				handled = super.onKeyDown(keyCode, event);
			}
			return handled;
		}

}
