/*
 * Shows a single pass tick box that is toggled by touch, and returns its state to the calling
 * activity. The static isPassClick holds the inverse of the tick: true means unticked with a white
 * description, false means ticked with a green one. onCreate registers the touch handler through
 * isPass, then setPass sets the starting state from the isPass preference. Each toggle stores the
 * flag under the p preference. Leaving through the back button or the back key returns an isPass
 * boolean extra with RESULT_OK.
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

/**
 * 
 * @field mPassActivityTitileTextView :to display title for the PassActivity .
 * @field mPassBackButton :to get Pass back button for the event click
 * @field mPassDescriptionTitileTextView :to display title for the pass.
 * @field mPassDescriptionTextView :to display description for the pass.
 * @field isPassClick :variable for the PassClick.
 * @field isPassSave :variable for the Pass Save.
 * @field mPassTickBoxTextView : TextView member variable as the members of the activity.
 * @field mPassString : variable to store the String value
 *
 */

public class PassActivity extends Activity implements View.OnClickListener {

	public TextView mPassDescriptionTextView, mPassTickBoxTextView;
	Button mPassBackButton;
	TextView mPassActivityTitileTextView, mPassDescriptionTitileTextView;
	LinearLayout mPassDescriptionLayout;
	String mPassString;
	/**
	 * Static, so its value outlives this activity and is shared across instances. True means the
	 * box is currently unticked.
	 */
	public static boolean isPassClick = false;
	/**
	 * Set only by the back button; true when the box was ticked on leaving.
	 */
	public static boolean isPassSave =false;
	private AdView adView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_of_high_risk_pass_activity);
		adView = (AdView) findViewById(R.id.record_pass_adView);
	    AdRequest request = new AdRequest();
	    request.addTestDevice(AdRequest.TEST_EMULATOR);
	    adView.loadAd(request);
	    adView.setVisibility(View.VISIBLE);
	    // Provisional; setPass below always overwrites it from the stored preference.
	    isPassClick = true;
		mPassBackButton = (Button) findViewById(R.id.record_of_high_risk_pass_activity_back_button);
		mPassActivityTitileTextView = (TextView) findViewById(R.id.record_of_high_risk_pass_activity_titile);
		mPassDescriptionTitileTextView = (TextView) findViewById(R.id.final_certificate_info_pass_titile);

		mPassDescriptionTextView = (TextView) findViewById(R.id.final_certificate_info_pass_description_textView);
		mPassTickBoxTextView = (TextView) findViewById(R.id.final_certificate_info_pass_tick_box_textView);

		mPassDescriptionLayout = (LinearLayout) findViewById(R.id.final_certificate_info_pass_description_layout);

		mPassBackButton.setOnClickListener(this);
		isPass();
		setPass();
	
	}

	public void isPass(){
		
		mPassTickBoxTextView
		.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(
				mPassTickBoxTextView, 10) {
			@Override
			public boolean onDrawableClick() {

				// Flips between the two states. The p preference stores the new isPassClick, so
				// "false" there means ticked. Returning true consumes the touch.
				if (isPassClick) {

					PassActivity.this.mPassTickBoxTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(
											R.drawable.tick_box_select),
									null, null, null);

					isPassClick = false;
					
				
					mPassDescriptionTextView
					.setBackgroundColor(Color.GREEN);
					
					String mPassClickString=Boolean.toString(isPassClick);
					
					ElectricalCoCNZPreference.savePreferences(PassActivity.this, "p",mPassClickString);
				} else {

					PassActivity.this.mPassTickBoxTextView
							.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(
											R.drawable.tick_box), null, null,
									null);
					isPassClick = true;
					mPassDescriptionTextView
					.setBackgroundColor(Color.WHITE);
					String mPassClickString=Boolean.toString(isPassClick);
					ElectricalCoCNZPreference.savePreferences(PassActivity.this, "p",mPassClickString);

				}

				return true;
			}

		});
		
	}
	
	public void setPass(){
		
		// Reads the isPass key, not the p key written by the toggle. Only the exact value Pass
		// starts the box ticked; any other value starts it unticked.
		String p = ElectricalCoCNZPreference.getPreferences(this, "isPass");
		System.out.println("s======="+p);
		if(p.equals("Pass")){
			System.out.println("s======="+p);
			
			mPassTickBoxTextView
			.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(
							R.drawable.tick_box_select),
					null, null, null);
			
		
		mPassDescriptionTextView
		.setBackgroundColor(Color.GREEN);
		isPassClick = false;
			
		}else{
			System.out.println("s======="+p);
			mPassTickBoxTextView
			.setCompoundDrawablesWithIntrinsicBounds(
					getResources().getDrawable(
							R.drawable.tick_box),
					null, null, null);
			mPassDescriptionTextView
			.setBackgroundColor(Color.WHITE);	
			isPassClick = true;
		}
				 
	}
	
	@Override
	public void onClick(View v) {
		if (v == mPassBackButton) {
			// isPassClick false means ticked, so the pass preference records "true" for a ticked
			// box and "false" otherwise.
			if(!isPassClick){
				isPassSave = true;
				mPassString=Boolean.toString(isPassSave);
				System.out.println(mPassString);
				System.out.println("isPassSave " + isPassSave);
				
				ElectricalCoCNZPreference.savePreferences(this, "pass",mPassString);
			}else{

				isPassSave = false;
				mPassString=Boolean.toString(isPassSave);
				System.out.println(mPassString);
				System.out.println("isPassSave " + isPassSave);
				ElectricalCoCNZPreference.savePreferences(this, "pass",mPassString);
			}
			// The intent is only result data for the caller; TestResultsActivity is not started
			// here.
			Intent intent = new Intent(PassActivity.this,TestResultsActivity.class);
			intent.putExtra("isPass", isPassSave);
			PassActivity.this.setResult(RESULT_OK, intent);
			PassActivity.this.finish();
		}

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean handled = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(PassActivity.this,TestResultsActivity.class);
			// The hardware back key returns the same isPass value as the button but does not write
			// the pass preference.
			intent.putExtra("isPass", !isPassClick);
			PassActivity.this.setResult(RESULT_OK, intent);
			PassActivity.this.finish();
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;

	}	

}
