/*
 * Robolectric tests of LoginActivity against the test API server. login fills both fields and
 * clicks the button, then each test awaits the asynchronous outcome. The outcomes checked are a
 * move to Home with the session, user and local userdetails row saved; refusal of an empty field
 * or a wrong password; an unreachable server reported rather than taken for success; and address
 * checks in the forgot-password dialog.
 */
package co.nz.lannotix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.nz.lannotix.ApiServerSupport;
import co.nz.lannotix.R;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ApiServerSupport {

	/**
	 * Returns straight after the click; the server reply arrives later, so callers wait with await
	 * before asserting.
	 */
	private Activity login(String email, String password) {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_activity_email_editText)).setText(email);
		((EditText) login.findViewById(R.id.login_activity_password_editText)).setText(password);
		login.findViewById(R.id.login_activity_login_btn).performClick();
		return login;
	}

	/**
	 * Resolves the expected message text from a string resource, for comparing with the latest
	 * toast.
	 */
	private static String toast(Activity activity, int id) {
		return activity.getString(id);
	}

	@Test
	public void registeredUserReachesHomeWithUserSaved() throws Exception {
		post("registerUser", "fullname=Ann+Sparks&email=ann%40sparks.nz&password=volt&mobile=021"
				+ "&employer=Sparks&inspectorregistered=no");
		Activity login = login("ann@sparks.nz", "volt");
		// peek leaves the intent in place so the following getNextStartedActivity can still read
		// it.
		await(() -> shadowOf(login).peekNextStartedActivity() != null);

		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("LOGIN", ElectricalCoCNZPreference.getPreferences(login, "session"));
		String userId = ElectricalCoCNZPreference.getPreferences(login, "user_id");
		assertEquals("Ann Sparks", ElectricalCoCNZPreference.getPreferences(login, "full_name"));
		// The user row is checked in the local lannotix.db, opened read-only, and looked up by the
		// id saved in preferences.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(login.getDatabasePath("lannotix.db")
				.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor row = db.rawQuery("SELECT email FROM userdetails WHERE userid=?",
						new String[] { userId })) {
			row.moveToFirst();
			assertEquals("ann@sparks.nz", row.getString(0));
		}
		assertFalse(passwordInAUrl());
	}

	@Test
	public void emptyFieldOrWrongPasswordIsRefused() throws Exception {
		// The empty password is refused at once without a request, so the toast is checked without
		// waiting.
		Activity empty = login("ann@sparks.nz", "");
		assertEquals(toast(empty, R.string.valid_msg), ShadowToast.getTextOfLatestToast());

		post("registerUser", "fullname=Bob&email=bob%40sparks.nz&password=right");
		Activity wrong = login("bob@sparks.nz", "wrong");
		await(() -> toast(wrong, R.string.login_valid_msg).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(wrong).getNextStartedActivity());
		// a refused password is not kept
		assertEquals("", ElectricalCoCNZPreference.getPreferences(wrong, "PASSWORD"));
	}

	@Test
	public void serverOutOfReachIsReportedNotTakenForSuccess() throws Exception {
		post("registerUser", "fullname=Cy&email=cy%40sparks.nz&password=volt");
		// Inside unreachable, login must show network_failed, stay put and save no session.
		unreachable(() -> {
			Activity login = login("cy@sparks.nz", "volt");
			await(() -> toast(login, R.string.network_failed).equals(ShadowToast.getTextOfLatestToast()));
			assertNull(shadowOf(login).getNextStartedActivity());
			assertEquals("", ElectricalCoCNZPreference.getPreferences(login, "session"));

			login.findViewById(R.id.login_activity_forgot_password_textView).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.forgot_pwd_editText)).setText("cy@sparks.nz");
			// Clears the login's network_failed toast, so the wait below can only end on a toast
			// from the dialog's submit.
			ShadowToast.reset();
			dialog.findViewById(R.id.forgot_pwd_submit_btn).performClick();
			await(() -> ShadowToast.getTextOfLatestToast() != null);
			assertEquals(toast(login, R.string.network_failed), ShadowToast.getTextOfLatestToast());
			assertTrue(dialog.isShowing());
		});
	}

	@Test
	public void forgotPasswordChecksTheAddress() throws Exception {
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_activity_forgot_password_textView).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText email = dialog.findViewById(R.id.forgot_pwd_editText);

		// A malformed address is refused at once with email_valid_msg; a well-formed but unknown
		// address goes to the server, which answers with "Wrong Email", so that one is awaited.
		email.setText("not-an-address");
		dialog.findViewById(R.id.forgot_pwd_submit_btn).performClick();
		assertEquals(toast(login, R.string.email_valid_msg), ShadowToast.getTextOfLatestToast());

		email.setText("nobody@sparks.nz");
		dialog.findViewById(R.id.forgot_pwd_submit_btn).performClick();
		await(() -> "Wrong Email".equals(ShadowToast.getTextOfLatestToast()));
	}
}
