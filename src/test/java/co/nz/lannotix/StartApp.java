/*
 * Runs the app's launcher screen under Robolectric, lets its delayed navigation fire, then builds
 * whichever activity the splash screen started and writes that screen's visible view tree to
 * standard output as lines of text. start moves control from screen to screen, and print walks the
 * views recursively.
 */
package co.nz.lannotix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import co.nz.lannotix.activity.SplashActivity;

/**
 * The README's start command (not part of the normal test run): starts the API server stand-in,
 * launches the launcher activity, follows it to the screen it opens and prints that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ApiServerSupport {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Runs main-looper tasks due within three seconds of simulated time; if the splash screen
		// waits longer before starting its next screen, next is null and the getComponent call
		// below throws.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(splash).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next
				.getComponent().getClassName());
		// The started screen is built with the splash screen's own intent, so any extras it put
		// there reach the next activity.
		Activity activity = Robolectric.buildActivity(screen, next).setup().get();
		System.out.println("== " + screen.getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	/**
	 * Walks the tree depth first; a view that is not VISIBLE (INVISIBLE or GONE) is skipped along
	 * with its children.
	 */
	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// EditText is tested before TextView because it is a subclass; a field prints as [hint:
		// text] even when empty, e.g. "[Email: ]".
		if (view instanceof EditText) {
			System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println((view.isClickable() ? "(" : "") + ((TextView) view).getText()
					+ (view.isClickable() ? ")" : ""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
