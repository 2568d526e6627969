/*
 * Drives the dashboard's test results screen and its pass and fail sub-screens under Robolectric
 * against the test API server. logIn registers a user and writes the login preferences. openJob
 * creates a job on the server and writes the preferences Home writes when a job is opened.
 * openTestResults then taps the dashboard tile and launches the intent it started. Tests fill the
 * form and save, then check the fields of the last request to each endpoint and the job map the
 * server keeps. Reopening the screen shows what was saved. Offline saves return as drafts, and a
 * connectivity broadcast later sends them.
 */
package co.nz.lannotix.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import co.nz.lannotix.ApiServerSupport;
import co.nz.lannotix.R;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.webservices.AudioLoader;

@RunWith(RobolectricTestRunner.class)
public class TestResultsTest extends ApiServerSupport {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static String enc(String value) {
		// Values are form-encoded in UTF-8 so characters such as @ survive in the request body.
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	private static void pref(String key, String value) {
		ElectricalCoCNZPreference.savePreferences(app(), key, value);
	}

	/** Registers a user and saves the preferences log in writes for them; their user id. */
	private static String logIn(String email, String inspector) throws Exception {
		// The server's answer carries the new user's id, which later becomes the job's addedby.
		String userId = new JSONObject(post("registerUser", "fullname=Sparky&password=pw&email=" + enc(email)
				+ "&inspectorregistered=" + inspector)).getString("userid");
		pref("user_id", userId);
		// Both email keys are written, as a login writes them; inspector_registerd holds the same
		// yes or no sent to the server.
		pref("email", email);
		pref("EMAIL_ID", email);
		pref("inspector_registerd", inspector);
		pref("full_name", "Sparky");
		pref("session", "LOGIN");
		return userId;
	}

	/** Creates a job of userId on the server and opens it as Home's row does; the job. */
	private static Map<String, Object> openJob(String jobId, String userId) throws Exception {
		post("createjob", "jobid=" + jobId + "&cocid=C1&consents=&customername=Cust&customeraddress=1+Main+St"
				+ "&icp=&risk=&addedby=" + userId);
		// The job just created is the last one in the server's job list; its jobid_pk is saved so
		// the screens address this job.
		Map<String, Object> job = server.jobs.get(server.jobs.size() - 1);
		pref("job_title_id", jobId);
		pref("jobid_pk", (String) job.get("jobid_pk"));
		pref("customer_name", "Cust");
		pref("assigned_user_email", "");
		pref("created_by", userId);
		// A fresh job starts with no tool test, no certificate and nothing stored locally.
		pref("is_toolstest", "no");
		pref("job_risk", "");
		pref("is_cert", "no");
		pref("is_local_toolstest", "");
		pref("is_local_cert", "");
		return job;
	}

	/** The dashboard of the open job and the test results screen its tile opens. */
	private static TestResultsActivity openTestResults(DashBoardActivity dashboard) {
		dashboard.findViewById(R.id.test_results_imageView).performClick();
		// The tile starts test results for a result; the intent is launched by hand, and the
		// dashboard receives the result later in the tests.
		IntentForResult next = shadowOf(dashboard).getNextStartedActivityForResult();
		assertEquals(TestResultsActivity.class.getName(), next.intent.getComponent().getClassName());
		return Robolectric.buildActivity(TestResultsActivity.class, next.intent).setup().get();
	}



	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps Save while the server can't be reached, until the screen says the network failed. */
	private static void saveWithServerDown(TestResultsActivity results) throws Exception {
		// Inside unreachable the save is tapped, and the wait ends once the screen shows
		// network_failed.
		unreachable(() -> {
			results.findViewById(R.id.test_result_activity_save_button).performClick();
			await(() -> results.getString(R.string.network_failed).equals(ShadowToast.getTextOfLatestToast()));
		});
	}

	/** The fields of the last request to endpoint name. */
	private static Map<String, String> last(String name) {
		// Scans from the end, so the latest request to that endpoint wins. It throws
		// AssertionError naming the endpoint if none was sent.
		for (int i = server.requests.size() - 1; i >= 0; i--) {
			if (server.requests.get(i).get("").equals(name)) {
				return server.requests.get(i);
			}
		}
		throw new AssertionError("no " + name);
	}

	@Test
	public void generalResultsSubmittedTurnTheTileSubmitted() throws Exception {
		String userId = logIn("gen@sparks.nz", "no");
		Map<String, Object> job = openJob("J-GEN", userId);
		DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
		TestResultsActivity results = openTestResults(dashboard);
		// Test results loads the job behind a progress dialog; filling the form before it closes
		// could race with the load.
		await(() -> !results.progressDialog.isShowing());

		pick(results, R.id.general_dropdown_tv);
		pick(results, R.id.new_dropdown_tv);
		type(results, R.id.work_description_of_work_done_editText, "New kitchen circuit");
		type(results, R.id.order_items_layout_lights_editText, "4");
		type(results, R.id.order_items_layout_switch_board_editText, "1");
		tick(results, R.id.switch_board_yes_tv);
		tick(results, R.id.polarity_yes_tv);
		type(results, R.id.loop_editText, "0.4");
		// Save sends the job and tool-test fields, then finishes the screen.
		results.findViewById(R.id.test_result_activity_save_button).performClick();
		await(results::isFinishing);

		assertEquals("General", last("modifyjob").get("risk"));
		assertEquals("New", last("modifyjob").get("type"));
		assertEquals("New kitchen circuit", last("modifyjob").get("workdesc"));
		assertEquals("4", last("modifyjob").get("lights"));
		assertEquals("yes", last("sendtooltestdata").get("polarity"));
		assertEquals("0.4", last("sendtooltestdata").get("loop"));
		// The server marks the job as tool-tested once the tool test data arrives.
		assertEquals("yes", job.get("istooltest"));
		// jobinformation is kept as a JSON string; the switch board count and its yes tick land
		// under separate keys.
		JSONObject information = new JSONObject((String) job.get("jobinformation"));
		assertEquals("1", information.get("Switch Board"));
		assertEquals("yes", information.get("Switch Board Product"));
		assertEquals("General", job.get("risk"));

		// The test results screen's result is handed to the dashboard by hand, which then shows
		// the tile as Submitted.
		shadowOf(dashboard).receiveResult(new Intent(dashboard, TestResultsActivity.class),
				shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
		assertEquals("Status : Submitted", text(dashboard, R.id.test_results_status_textView));
	}

	@Test
	public void submitTheServerNeverGetsIsReportedAndStaysOpen() throws Exception {
		Map<String, Object> job = openJob("J-DOWN", logIn("down@sparks.nz", "no"));
		DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
		TestResultsActivity results = openTestResults(dashboard);
		await(() -> !results.progressDialog.isShowing());
		pick(results, R.id.general_dropdown_tv);

		// With the server down, save reports network_failed, the job stays unmarked, and the
		// screen stays open for another try.
		saveWithServerDown(results);
		assertEquals("no", job.get("istooltest"));
		assertFalse(results.isFinishing());
	}

	@Test
	public void draftSavedOfflineIsReadBackWhenTheScreenOpensAgain() throws Exception {
		String userId = logIn("off@sparks.nz", "no");
		Map<String, Object> job = openJob("J-OFF", userId);
		// The network is off before the dashboard opens, so this save is stored only on the
		// device.
		shadowOf(app().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
		DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
		TestResultsActivity results = openTestResults(dashboard);
		await(() -> !results.progressDialog.isShowing());

		pick(results, R.id.low_dropdown_tv);
		type(results, R.id.work_description_of_work_done_editText, "Garage sockets");
		type(results, R.id.order_items_layout_sockets_editText, "6");
		tick(results, R.id.bonding_no_tv);
		results.findViewById(R.id.test_result_activity_save_button).performClick();
		// Even offline the save finishes the screen; the job on the server is untouched and the
		// tile shows Draft.
		await(results::isFinishing);
		assertEquals("no", job.get("istooltest"));
		shadowOf(dashboard).receiveResult(new Intent(dashboard, TestResultsActivity.class),
				shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
		assertEquals("Status : Draft", text(dashboard, R.id.test_results_status_textView));

		// Reopening reads the draft back: risk, description, socket count and the bonding answer.
		TestResultsActivity again = openTestResults(dashboard);
		await(() -> !again.progressDialog.isShowing());
		assertEquals("Low", text(again, R.id.risk_menu_item_textview));
		assertEquals("Garage sockets", text(again, R.id.work_description_of_work_done_editText));
		assertEquals("6", text(again, R.id.order_items_layout_sockets_editText));
		assertEquals("no", again.mBondingString);

		// saved again online while the server is down: it stays a draft, which the sync sends
		shadowOf(app().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(true);
		saveWithServerDown(again);
		// A connectivity broadcast with no-connectivity false starts the sync; the wait ends when
		// the server marks the job and the last modifyjob carries the draft's description.
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
				.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
		await(() -> "yes".equals(job.get("istooltest")));
		assertEquals("Garage sockets", last("modifyjob").get("workdesc"));
	}

	@Test
	public void highRiskNeedsARegisteredInspectorEmail() throws Exception {
		// A registered inspector exists on the server, while the logged-in user is not one.
		post("registerUser", "fullname=Ina&password=pw&email=ina%40inspect.nz&inspectorregistered=yes");
		String userId = logIn("trade@sparks.nz", "no");
		Map<String, Object> job = openJob("J-HIGH", userId);
		TestResultsActivity results = openTestResults(
				Robolectric.buildActivity(DashBoardActivity.class).setup().get());
		await(() -> !results.progressDialog.isShowing());

		// Picking High opens a dialog asking for an inspector email. An email that is not an
		// inspector's is refused with a toast, the dialog stays open, and the risk stays empty.
		results.findViewById(R.id.high_dropdown_tv).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.forgot_pwd_editText)).setText("trade@sparks.nz");
		dialog.findViewById(R.id.forgot_pwd_submit_btn).performClick();
		await(() -> results.getString(R.string.inspec_email_valid_msg).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(dialog.isShowing());
		assertEquals("", text(results, R.id.risk_menu_item_textview));

		((EditText) dialog.findViewById(R.id.forgot_pwd_editText)).setText("ina@inspect.nz");
		dialog.findViewById(R.id.forgot_pwd_submit_btn).performClick();
		await(() -> !dialog.isShowing());
		assertEquals("High", text(results, R.id.risk_menu_item_textview));
		assertEquals("ina@inspect.nz", text(results, R.id.inspector_email_editText));

		results.findViewById(R.id.test_result_activity_save_button).performClick();
		await(results::isFinishing);
		// The save stores the risk and assigns the job to that inspector.
		assertEquals("High", job.get("risk"));
		assertEquals("ina@inspect.nz", job.get("assignedto"));
	}

	@Test
	public void passRecordIsHandedBackToTheTestResults() throws Exception {
		// Here the logged-in user is registered as an inspector.
		String userId = logIn("ina2@inspect.nz", "yes");
		Map<String, Object> job = openJob("J-PASS", userId);
		TestResultsActivity results = openTestResults(
				Robolectric.buildActivity(DashBoardActivity.class).setup().get());
		await(() -> !results.progressDialog.isShowing());
		pick(results, R.id.high_dropdown_tv);

		results.findViewById(R.id.test_result_activity_save_button).performClick();
		// Saving before the high-risk record is filled is refused with result_valid_msg.
		assertEquals(results.getString(R.string.result_valid_msg), ShadowToast.getTextOfLatestToast());

		results.findViewById(R.id.record_inspection_date_button).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so month 0 is sent as 1 in the day/month/year string,
		// with the trailing space the screen adds.
		date.updateDate(2015, 0, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tick(results, R.id.polarity_live_test_textView);
		// Ticking pass starts PassActivity for a result; its back button returns the tick, which
		// is delivered to test results by hand.
		tick(results, R.id.pass_it_textView);
		IntentForResult next = shadowOf(results).getNextStartedActivityForResult();
		assertEquals(PassActivity.class.getName(), next.intent.getComponent().getClassName());
		PassActivity pass = Robolectric.buildActivity(PassActivity.class, next.intent).setup().get();
		tick(pass, R.id.final_certificate_info_pass_tick_box_textView);
		pass.findViewById(R.id.record_of_high_risk_pass_activity_back_button).performClick();
		shadowOf(results).receiveResult(next.intent, shadowOf(pass).getResultCode(), shadowOf(pass).getResultIntent());

		results.findViewById(R.id.test_result_activity_save_button).performClick();
		await(results::isFinishing);
		// The high-risk inspection carries the final result, date and live polarity, and the
		// server marks the job both high-risk and tool-tested.
		assertEquals("Pass", last("highriskinspection").get("finalresult"));
		assertEquals("5/1/2015 ", last("highriskinspection").get("date"));
		assertEquals("yes", last("highriskinspection").get("polarity_livetest"));
		assertEquals("yes", job.get("ishighrisktest"));
		assertEquals("yes", job.get("istooltest"));
	}

	@Test
	public void backKeyOnPassOrFailHandsBackTheTickAsItIsNow() {
		// The same back key event is used on both screens.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// an earlier visit left unticked by the back button
		Robolectric.buildActivity(PassActivity.class).setup().get()
				.findViewById(R.id.record_of_high_risk_pass_activity_back_button).performClick();
		PassActivity pass = Robolectric.buildActivity(PassActivity.class).setup().get();
		tick(pass, R.id.final_certificate_info_pass_tick_box_textView);
		// The key returns the tick as it is now, set, not as the earlier visit stored it.
		pass.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(shadowOf(pass).getResultIntent().getBooleanExtra("isPass", false));

		Robolectric.buildActivity(FailActivity.class).setup().get()
				.findViewById(R.id.record_of_high_risk_fail_activity_back_button).performClick();
		FailActivity fail = Robolectric.buildActivity(FailActivity.class).setup().get();
		tick(fail, R.id.final_certificate_info_fail_textView);
		fail.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(shadowOf(fail).getResultIntent().getBooleanExtra("isFail", false));
	}

	@Test
	public void photoAndAudioSentComeBackFromTheServerWhenReopened() throws Exception {
		String userId = logIn("media@sparks.nz", "no");
		openJob("J-MEDIA", userId);
		TestResultsActivity results = openTestResults(
				Robolectric.buildActivity(DashBoardActivity.class).setup().get());
		await(() -> !results.progressDialog.isShowing());
		pick(results, R.id.general_dropdown_tv);

		// The camera icon opens a dialog; take new photo starts the camera for a result, with its
		// output Uri in EXTRA_OUTPUT.
		results.findViewById(R.id.work_attach_photo_camera_ImageView).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.take_new_photo_btn).performClick();
		IntentForResult camera = shadowOf(results).getNextStartedActivityForResult();
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		// No camera runs, so the test writes a small 40 by 30 image to that path itself, after
		// creating its parent directory, and then returns RESULT_OK.
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
		shadowOf(results).receiveResult(camera.intent, Activity.RESULT_OK, null);

		results.findViewById(R.id.work_audio_record_button).performClick();
		// After the record dialog's OK, the test writes the bytes the recording would leave into
		// the path the screen reads, then taps stop.
		ShadowDialog.getLatestDialog().findViewById(R.id.record_audio_dialog_ok_button).performClick();
		byte[] voice = "recorded voice".getBytes(StandardCharsets.UTF_8);
		Files.write(new File(Environment.getExternalStorageDirectory(), "Construction/WorkDetailAudio.mp3").toPath(),
				voice);
		results.findViewById(R.id.work_audio_stop_button).performClick();
		type(results, R.id.order_items_layout_lights_editText, "3");
		results.findViewById(R.id.test_result_activity_save_button).performClick();
		await(results::isFinishing);
		// Uploaded files are referred to by name: workImage.jpg and WorkDetailAudio.mp3.
		assertEquals("workImage.jpg", last("modifyjob").get("jobimage"));
		assertEquals("WorkDetailAudio.mp3", last("modifyjob").get("jobaudio"));

		TestResultsActivity again = openTestResults(Robolectric.buildActivity(DashBoardActivity.class).setup().get());
		// On reopening, the audio is downloaded under a name prefixed with the job id. The wait
		// covers both the load dialog and the file, since they finish separately.
		File downloaded = new File(Environment.getExternalStorageDirectory(), "Construction/J-MEDIA_WorkDetailAudio.mp3");
		await(() -> !again.progressDialog.isShowing() && downloaded.exists());
		assertArrayEquals(voice, Files.readAllBytes(downloaded.toPath()));
		assertEquals("3", text(again, R.id.order_items_layout_lights_editText));
		ImageView image = again.findViewById(R.id.work_attach_photo_camera_ImageView);
		// The photo reaches the ImageView asynchronously, so the test waits until it holds a
		// BitmapDrawable.
		await(() -> image.getDrawable() instanceof BitmapDrawable);

		again.findViewById(R.id.work_audio_play_button).performClick();
		// Play starts a viewer on the downloaded file's Uri.
		assertEquals(Uri.fromFile(downloaded), shadowOf(again).getNextStartedActivity().getData());
		type(again, R.id.order_items_layout_lights_editText, "5");
		again.findViewById(R.id.test_result_activity_save_button).performClick();
		await(again::isFinishing);
		assertEquals("5", last("modifyjob").get("lights"));
		// Saving again sends the downloaded file's name as jobaudio.
		assertEquals("J-MEDIA_WorkDetailAudio.mp3", last("modifyjob").get("jobaudio"));

		// a download cut off partway leaves no part of the file to play
		try (ServerSocket cutOff = new ServerSocket(0)) {
			// A one-shot local server reads the request and answers 200 with chunked encoding. It
			// sends one three-byte chunk, then closes without the final zero-length chunk, so the
			// body ends early.
			new Thread(() -> {
				try (Socket s = cutOff.accept()) {
					s.getInputStream().read(new byte[8192]);
					s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n3\r\nID3\r\n"
							.getBytes(StandardCharsets.US_ASCII));
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}).start();
			// The http.proxyPort system property is pointed at the local socket only for this
			// download and restored in finally, so later requests use the original port.
			String port = System.getProperty("http.proxyPort");
			System.setProperty("http.proxyPort", String.valueOf(cutOff.getLocalPort()));
			try {
				new AudioLoader().downloadFile("http://api.example/construction/uploads/voice.mp3", "J-MEDIA", 1);
			} finally {
				System.setProperty("http.proxyPort", port);
			}
		}
		// The download writes to the same job-prefixed path, and after the cut-off no file is left
		// there.
		assertFalse(downloaded.exists());
	}

	/** Opens a new High job of a user who is no inspector, with a registered inspector's email. */
	private static TestResultsActivity highJobWithInspector(String jobId, String userId) throws Exception {
		// Creates a job for a user who is not an inspector, picks High, and submits a registered
		// inspector's email so the dialog closes before the test goes on.
		openJob(jobId, userId);
		TestResultsActivity results = openTestResults(
				Robolectric.buildActivity(DashBoardActivity.class).setup().get());
		await(() -> !results.progressDialog.isShowing());
		results.findViewById(R.id.high_dropdown_tv).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.forgot_pwd_editText)).setText("mia@inspect.nz");
		dialog.findViewById(R.id.forgot_pwd_submit_btn).performClick();
		await(() -> !dialog.isShowing());
		return results;
	}

	@Test
	public void mainsAnswersAreSentInOrderAndRestoredWhenReopened() throws Exception {
		post("registerUser", "fullname=Mia&password=pw&email=mia%40inspect.nz&inspectorregistered=yes");
		String userId = logIn("mains@sparks.nz", "no");
		// Each case is a sequence of mains boxes to tick. The last case ticks the same box twice,
		// which leaves nothing sent.
		int[][] cases = { { R.id.mains_alteration_entry_tv, R.id.mains_relocation_switch_tv },
				{ R.id.mains_alteration_entry_tv, R.id.mains_relocation_termination_tv, R.id.mains_relocation_metering_tv },
				{ R.id.mains_relocation_metering_tv },
				{ R.id.mains_alteration_of_mains_tv, R.id.mains_alteration_of_mains_tv } };
		// The expected alteration strings: the ticked labels joined by commas in tick order, and
		// empty for the last case.
		String[] sent = { "Alteration of Point of Entry,Relocation of MAIN Switch",
				"Alteration of Point of Entry,Relocation of MAIN Termination,Relocation of Metering/Load Control",
				"Relocation of Metering/Load Control", "" };
		for (int i = 0; i < cases.length; i++) {
			TestResultsActivity results = highJobWithInspector("J-MAINS" + i, userId);
			tick(results, R.id.mains_men_link_tv);
			for (int box : cases[i]) {
				tick(results, box);
			}
			// with an email that is no inspector's, only the mains are sent (testmain)
			String endpoint = i < 3 ? "highriskinspection" : "testmain";
			if (i == 3) {
				type(results, R.id.inspector_email_editText, "trade@sparks.nz");
			}
			results.findViewById(R.id.test_result_activity_save_button).performClick();
			await(results::isFinishing);
			assertEquals(sent[i], last(endpoint).get("alteration"));
			assertEquals("yes", last(endpoint).get("MEN_link"));

			TestResultsActivity again = openTestResults(
					Robolectric.buildActivity(DashBoardActivity.class).setup().get());
			await(() -> !again.progressDialog.isShowing());
			// Reopening restores the string. Each flag follows from its text: the third case's
			// string contains Metering, so isRelLoad is true, while isAltSupply and
			// isRelTermination are false.
			assertEquals(sent[i], again.mAlterationOfMainsString);
			assertEquals(sent[i].contains("Supply"), again.isAltSupply);
			assertEquals(sent[i].contains("Metering"), again.isRelLoad);
			assertEquals(sent[i].contains("Termination"), again.isRelTermination);
		}
	}
}
