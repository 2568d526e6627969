/*
 * Checks the splash routing: with no session it opens Login, and once session is LOGIN a new
 * splash opens Home.
 */
package co.nz.lannotix.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.nz.lannotix.ApiServerSupport;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ApiServerSupport {

	private String next(Activity splash) {
		// Idling the main looper for three seconds runs the splash's delayed start, which the
		// started-activity queue then holds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startOpensLoginThenHomeOnceLoggedIn() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(LoginActivity.class.getName(), next(splash));

		ElectricalCoCNZPreference.savePreferences(splash, "session", "LOGIN");
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(HomeActivity.class.getName(), next(splash));
	}
}
