package co.nz.lannotix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

/**
 * The launcher: shows the splash screen, then opens Home when the saved session is LOGIN (Login,
 * Register and Logout write it), else Login.
 */
public class SplashActivity extends Activity {

	private static final int SPLASH_TIME = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spalsh_screen);

		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

			@Override
			public void run() {
				String session = ElectricalCoCNZPreference.getPreferences(SplashActivity.this, "session");
				Class<?> next = session.equals("LOGIN") ? HomeActivity.class : LoginActivity.class;
				startActivity(new Intent(SplashActivity.this, next));
				finish();
			}
		}, SPLASH_TIME);
	}
}
