/*
 * Offers three actions: go back, edit the profile in RegisterActivity, or log out. Logout writes
 * LOGOUT to the session preference, the key LoginActivity sets to LOGIN, then opens LoginActivity.
 * The back button finishes with RESULT_OK, while the hardware back key finishes with
 * RESULT_CANCELED.
 */
package co.nz.lannotix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * Activity class for the settings purpose
 * @field mBackButton : Button member variable as the members of the activity.
 * @field mEditProfileBtn : Button member variable as the members of the activity.
 * @field mLogoutBtn : Button member variable as the members of the activity.
 * 
 */

public class SettingsActivity extends Activity implements View.OnClickListener {
	Button mBackButton, mEditProfileBtn, mLogoutBtn;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		adView = (AdView) findViewById(R.id.settings_activity_adView);
		AdRequest request = new AdRequest();
		// Marks the emulator as a test device, so ads loaded there are test ads.
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		adView.loadAd(request);
		adView.setVisibility(View.VISIBLE);
		mBackButton = (Button) findViewById(R.id.settings_activity_back_button);
		mEditProfileBtn = (Button) findViewById(R.id.settings_activity_edit_profile_button);
		mLogoutBtn = (Button) findViewById(R.id.settings_activity_logout_button);
		mBackButton.setOnClickListener(this);
		mEditProfileBtn.setOnClickListener(this);
		mLogoutBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mBackButton) {
			Intent intent = new Intent(SettingsActivity.this,HomeActivity.class);
			// Result data only; HomeActivity is named but not started here.
			SettingsActivity.this.setResult(RESULT_OK, intent);
			SettingsActivity.this.finish();
		}

		if (v == mEditProfileBtn) {
			Intent mEditProfileIntent = new Intent(SettingsActivity.this,RegisterActivity.class);
			// The ACTIVITY extra identifies this screen as the caller, just as LoginActivity sends
			// its own name under the same key.
			mEditProfileIntent.putExtra("ACTIVITY", "SettingsActivity");
			startActivity(mEditProfileIntent);
			finish();
		}
		if (v == mLogoutBtn) {
			// Only the session flag is written here before LoginActivity opens and this screen
			// finishes.
			ElectricalCoCNZPreference.savePreferences(SettingsActivity.this,"session", "LOGOUT");
			Intent mLogout = new Intent(SettingsActivity.this,LoginActivity.class);
			startActivity(mLogout);
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean returnValue = false;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(SettingsActivity.this,HomeActivity.class);
			// Differs from the back button, which returns RESULT_OK, so a caller can tell the two
			// exits apart.
			SettingsActivity.this.setResult(RESULT_CANCELED, intent);
			SettingsActivity.this.finish();
			returnValue = true;
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}

		return returnValue;

	}

}
