/*
 * Tests registration, profile editing, password change and logout under Robolectric against the
 * test API server. follow launches whichever screen the previous one started, so each test moves
 * through the app by taps, as a user would. Users are created with a registerUser post and read
 * back through authenticate, so the asserts check what the server stored as well as preferences
 * and toasts. loggedInAs writes the preferences a login writes. Settings and edit profile take the
 * user from those preferences, which is why editProfile calls loggedInAs before opening them.
 */
package co.nz.lannotix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.nz.lannotix.ApiServerSupport;
import co.nz.lannotix.R;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndSettingsTest extends ApiServerSupport {

	/** The next activity a screen started, launched as the app would. */
	private static <T extends Activity> T follow(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent from Robolectric's queue, so each start can be
		// followed only once.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		// setup runs the full create, start and resume, so the launched screen has its views ready
		// for clicks.
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** The register form, opened from Login's register button. */
	private RegisterActivity registerForm() {
		// Login is built first so the register form comes from its register button rather than
		// being built directly.
		Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_activity_register_button).performClick();
		return follow(login, RegisterActivity.class);
	}

	private static void fill(Activity a, String name, String email, String password, String confirm) {
		// All seven fields are written; employer, licence and mobile are fixed. This lets one test
		// refill the form with one bad field at a time.
		text(a, R.id.register_activity_fullname_editText, name);
		text(a, R.id.register_activity_email_id_editText, email);
		text(a, R.id.register_activity_employer_editText, "Sparks Ltd");
		text(a, R.id.register_activity_license_id_editText, "EW123");
		text(a, R.id.register_activity_mobile_number_editText, "021555");
		text(a, R.id.register_activity_pasword_editText, password);
		text(a, R.id.register_activity_confirm_password_editText, confirm);
	}

	private static void text(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A tap on the inspector tick box (the right drawable of its TextView). */
	private static void tapInspectorTick(Activity a) {
		// The tick is a drawable on the right of the TextView. The tap's x is one pixel inside the
		// right padding and its y is the vertical middle, so the touch lands on the drawable.
		TextView tick = a.findViewById(R.id.register_activity_register_inspector_editText);
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				tick.getWidth() - tick.getPaddingRight() - 1, tick.getHeight() / 2f, 0);
		// Only a down event is dispatched; recycle returns the obtained event to its pool
		// afterwards.
		tick.dispatchTouchEvent(down);
		down.recycle();
	}

	/** The stored user as the server's authenticate answers it. */
	private static JSONObject storedUser(String email, String password) throws Exception {
		// Email and password go into the form body as given, so an email containing @ is sent
		// unencoded; the answer is parsed as the stored user's JSON.
		return new JSONObject(post("authenticate", "email=" + email + "&password=" + password));
	}

	private static int requestsTo(String name) {
		// Counts recorded requests whose "" key, the endpoint name, matches. Tests take this
		// before and after an action to prove the action sent none.
		return (int) server.requests.stream().filter(r -> name.equals(r.get(""))).count();
	}

	/** Prefs as a login of this user writes them. */
	private static void loggedInAs(String email, String password) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ElectricalCoCNZPreference.savePreferences(app, "EMAIL_ID", email);
		ElectricalCoCNZPreference.savePreferences(app, "PASSWORD", password);
		// user_id comes from the server's own record, so edit profile loads the real user.
		ElectricalCoCNZPreference.savePreferences(app, "user_id", storedUser(email, password).getString("userid"));
		// Splash opens Home only when session is LOGIN, as StartTest shows.
		ElectricalCoCNZPreference.savePreferences(app, "session", "LOGIN");
	}

	/** Settings, opened from Home's settings button. */
	private static SettingsActivity settings() {
		Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.home_activity_settings_button).performClick();
		return follow(home, SettingsActivity.class);
	}

	/** Settings' edit profile, with the user loaded into the form. */
	private RegisterActivity editProfile(String email, String password) throws Exception {
		loggedInAs(email, password);
		SettingsActivity settings = settings();
		settings.findViewById(R.id.settings_activity_edit_profile_button).performClick();
		RegisterActivity edit = follow(settings, RegisterActivity.class);
		// The form is filled once the user has loaded, so the helper waits until the email field
		// shows the given email before any test types.
		await(() -> text(edit, R.id.register_activity_email_id_editText).equals(email));
		return edit;
	}

	@Test
	public void newInspectorRegistersAndReachesHomeLoggedIn() throws Exception {
		RegisterActivity register = registerForm();
		fill(register, "Ann Sparks", "ann@reg.nz", "volt", "volt");
		// Ticking the inspector box during registration makes the server store inspectorregistered
		// as yes.
		tapInspectorTick(register);
		register.findViewById(R.id.register_activity_submit_button).performClick();
		// The submit answers asynchronously. peek leaves the intent queued, so
		// getNextStartedActivity can still read it below.
		await(() -> shadowOf(register).peekNextStartedActivity() != null);

		assertEquals(HomeActivity.class.getName(),
				shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		JSONObject user = storedUser("ann@reg.nz", "volt");
		assertEquals("Ann Sparks", user.getString("fullname"));
		assertEquals("yes", user.getString("inspectorregistered"));
		// A successful register writes the same session, user id and password preferences a login
		// writes.
		assertEquals("LOGIN", ElectricalCoCNZPreference.getPreferences(register, "session"));
		assertEquals(user.getString("userid"), ElectricalCoCNZPreference.getPreferences(register, "user_id"));
		assertEquals("volt", ElectricalCoCNZPreference.getPreferences(register, "PASSWORD"));
		// passwordInAUrl, from the shared support class, must be false after the register.
		assertFalse(passwordInAUrl());
	}

	@Test
	public void mismatchedConfirmPasswordIsRefused() {
		// The registerUser count is taken first, so requests from earlier tests do not affect the
		// final compare.
		int registered = requestsTo("registerUser");
		RegisterActivity register = registerForm();
		fill(register, "Ann", "ann@mismatch.nz", "volt", "volts");
		register.findViewById(R.id.register_activity_submit_button).performClick();

		// A mismatched confirmation is refused on the device with password_valid_msg and clears
		// the password field; no registerUser request is sent.
		assertEquals(register.getString(R.string.password_valid_msg), ShadowToast.getTextOfLatestToast());
		assertEquals("", text(register, R.id.register_activity_pasword_editText));
		assertEquals(registered, requestsTo("registerUser"));
	}

	@Test
	public void registerFieldChecksAndTakenEmail() throws Exception {
		int registered = requestsTo("registerUser");
		RegisterActivity register = registerForm();
		// An empty name gives valid_msg before the email or password are checked.
		fill(register, "", "ann@checks.nz", "volt", "volt");
		register.findViewById(R.id.register_activity_submit_button).performClick();
		assertEquals(register.getString(R.string.valid_msg), ShadowToast.getTextOfLatestToast());

		// An email with no @ gives email_valid_msg.
		fill(register, "Ann", "ann-at-checks", "volt", "volt");
		register.findViewById(R.id.register_activity_submit_button).performClick();
		assertEquals(register.getString(R.string.email_valid_msg), ShadowToast.getTextOfLatestToast());

		// A three-character password is refused by the minimum-length rule of four.
		fill(register, "Ann", "ann@checks.nz", "vol", "vol");
		register.findViewById(R.id.register_activity_submit_button).performClick();
		assertEquals("Password should have minimum 4 characters", ShadowToast.getTextOfLatestToast());
		assertEquals(registered, requestsTo("registerUser"));

		// The email is registered first so the next submit meets a taken address.
		post("registerUser", "fullname=Bob&email=bob%40checks.nz&password=other");
		fill(register, "Ann", "bob@checks.nz", "volt", "volt");
		register.findViewById(R.id.register_activity_submit_button).performClick();
		// The server refuses the taken email; the screen shows its message, starts nothing, and
		// the stored user keeps its own name.
		await(() -> "This email address is already registered".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(register).getNextStartedActivity());
		assertEquals("Bob", storedUser("bob@checks.nz", "other").getString("fullname"));
	}

	@Test
	public void editedProfileIsSavedOnServer() throws Exception {
		// The user starts with employer Old and not an inspector, so the loaded form can be
		// checked before the edit.
		post("registerUser", "fullname=Cat&email=cat%40edit.nz&password=amps&mobile=021&employer=Old"
				+ "&inspectorregistered=no");
		RegisterActivity edit = editProfile("cat@edit.nz", "amps");
		assertEquals("Cat", text(edit, R.id.register_activity_fullname_editText));
		assertEquals("Old", text(edit, R.id.register_activity_employer_editText));

		text(edit, R.id.register_activity_fullname_editText, "Cat Volt");
		text(edit, R.id.register_activity_employer_editText, "New Co");
		edit.findViewById(R.id.register_activity_submit_button).performClick();
		// The submit answers asynchronously, so the test waits for the update toast before reading
		// the user back.
		await(() -> edit.getString(R.string.updated_user_successfully).equals(ShadowToast.getTextOfLatestToast()));

		JSONObject user = storedUser("cat@edit.nz", "amps");
		assertEquals("Cat Volt", user.getString("fullname"));
		assertEquals("New Co", user.getString("employer"));
		// The update request, too, must leave passwordInAUrl false.
		assertFalse(passwordInAUrl());
	}

	@Test
	public void passwordChangeTheServerNeverGetsOrRefusesIsReported() throws Exception {
		post("registerUser", "fullname=Fay&email=fay%40edit.nz&password=amps");
		RegisterActivity edit = editProfile("fay@edit.nz", "amps");
		// Change password is tapped before the new password and confirmation are typed.
		edit.findViewById(R.id.change_password_button).performClick();
		text(edit, R.id.register_activity_pasword_editText, "ohms");
		text(edit, R.id.register_activity_confirm_password_editText, "ohms");
		// With the server unreachable the update reports network_failed, and the saved PASSWORD
		// preference keeps the old one.
		unreachable(() -> {
			edit.findViewById(R.id.register_activity_submit_button).performClick();
			await(() -> edit.getString(R.string.network_failed).equals(ShadowToast.getTextOfLatestToast()));
		});
		assertEquals("amps", ElectricalCoCNZPreference.getPreferences(edit, "PASSWORD"));

		edit.mUserId = "0"; // a user the server doesn't have: it answers its error reply
		// Toasts are reset so the wait below sees only the toast of this submit, not the earlier
		// network_failed.
		ShadowToast.reset();
		edit.findViewById(R.id.register_activity_submit_button).performClick();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(edit.getString(R.string.network_failed), ShadowToast.getTextOfLatestToast());
		// A refusal by the server shows the same network_failed toast and also leaves the stored
		// password unchanged.
		assertEquals("amps", ElectricalCoCNZPreference.getPreferences(edit, "PASSWORD"));
	}

	@Test
	public void changePasswordAndInspectorTickNeedMatchingPasswords() throws Exception {
		post("registerUser", "fullname=Dan&email=dan%40edit.nz&password=amps&inspectorregistered=no");
		RegisterActivity edit = editProfile("dan@edit.nz", "amps");

		// For a user who is not an inspector, the tick opens a password dialog. A wrong password
		// gives password_valid_msg; the right one closes the dialog.
		tapInspectorTick(edit);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.insp_popup_pwd_etx)).setText("wrong");
		dialog.findViewById(R.id.ok_btn).performClick();
		assertEquals(edit.getString(R.string.password_valid_msg), ShadowToast.getTextOfLatestToast());
		tapInspectorTick(edit);
		dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.insp_popup_pwd_etx)).setText("amps");
		dialog.findViewById(R.id.ok_btn).performClick();
		assertFalse(dialog.isShowing());

		// The updateUser count before a mismatched change shows that the refusal sends nothing.
		int updates = requestsTo("updateUser");
		edit.findViewById(R.id.change_password_button).performClick();
		text(edit, R.id.register_activity_pasword_editText, "ohms");
		text(edit, R.id.register_activity_confirm_password_editText, "ohm");
		edit.findViewById(R.id.register_activity_submit_button).performClick();
		assertEquals(edit.getString(R.string.password_valid_msg), ShadowToast.getTextOfLatestToast());
		assertEquals(updates, requestsTo("updateUser"));

		text(edit, R.id.register_activity_confirm_password_editText, "ohms");
		edit.findViewById(R.id.register_activity_submit_button).performClick();
		await(() -> edit.getString(R.string.updated_user_successfully).equals(ShadowToast.getTextOfLatestToast()));
		// After the successful update the user authenticates with the new password and is stored
		// as an inspector.
		JSONObject user = storedUser("dan@edit.nz", "ohms");
		assertEquals("yes", user.getString("inspectorregistered"));
		// The new password is written both under PASSWORD and under password.
		assertEquals("ohms", ElectricalCoCNZPreference.getPreferences(edit, "PASSWORD"));
		// certification checks its password against this one
		assertEquals("ohms", ElectricalCoCNZPreference.getPreferences(edit, "password"));
	}

	@Test
	public void logoutEndsSessionAndOpensLogin() throws Exception {
		post("registerUser", "fullname=Eve&email=eve%40out.nz&password=amps");
		loggedInAs("eve@out.nz", "amps");
		SettingsActivity settings = settings();
		// Logout sets session to LOGOUT and starts Login.
		settings.findViewById(R.id.settings_activity_logout_button).performClick();

		assertEquals("LOGOUT", ElectricalCoCNZPreference.getPreferences(settings, "session"));
		assertEquals(LoginActivity.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
