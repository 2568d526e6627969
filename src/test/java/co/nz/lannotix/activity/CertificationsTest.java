/*
 * Robolectric tests of the certification-of-work screen, reached from the dashboard and run
 * against the test API server whose stored jobs and recorded requests are read through server.
 * Each test first calls loggedInWithTestedJob, which sets userId and jobIdPk and seeds the server,
 * the preferences and the local database. openFromDashboard and fill then drive the screens, and
 * returnTo hands the finished screen's result to the dashboard. Assertions read the recorded
 * requests, the server's job, the local rows and the dashboard labels. requests and
 * assertKeptAsDraft read jobIdPk, so the seeding step has to run before them.
 */
package co.nz.lannotix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import co.nz.lannotix.ApiServerSupport;
import co.nz.lannotix.R;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

@RunWith(RobolectricTestRunner.class)
public class CertificationsTest extends ApiServerSupport {

	/**
	 * Index 0 is question 1; when allQuestions is false, fill skips this index and leaves only
	 * question 1 unticked.
	 */
	private static final int[] YES_BOXES = { R.id.question1_yes_textView, R.id.question2_yes_textView,
			R.id.question3_yes_textView, R.id.question4_yes_textView, R.id.question5_yes_textView,
			R.id.question6_yes_textView, R.id.question7_yes_textView };

	/**
	 * Both fields are set by loggedInWithTestedJob; jobIdPk limits requests and assertKeptAsDraft
	 * to this test's job.
	 */
	private String userId;
	private String jobIdPk;

	/**
	 * Registers a user, who creates a low-risk job whose tests are done (on the server and in the
	 * local jobstatus row, as test results leaves them), then logs in and opens the job: the
	 * preferences LoginActivity and HomeActivity.onItemClick write.
	 */
	private void loggedInWithTestedJob(String email, String jobId, boolean certified) throws Exception {
		// The body is form-encoded, so the @ in the email is sent as %40; the userid from the JSON
		// reply becomes the job's addedby and the user_id preference.
		userId = new JSONObject(post("registerUser", "fullname=Ann+Sparks&email="
				+ email.replace("@", "%40") + "&password=volt&inspectorregistered=no")).getString("userid");
		jobIdPk = new JSONObject(post("createjob", "jobid=" + jobId + "&customername=Kiri&addedby=" + userId))
				.getString("jobid_pk");
		// These puts change the server's stored job record directly, marking it tested and low
		// risk without sending any request.
		Map<String, Object> job = job(jobIdPk);
		job.put("istooltest", "yes");
		job.put("risk", "Low");

		Context c = RuntimeEnvironment.getApplication();
		// The certified flag drives both is_cert and is_local_cert, so one argument sets up either
		// an uncertified or an already certified job.
		String[][] prefs = { { "session", "LOGIN" }, { "user_id", userId }, { "email", email },
				{ "EMAIL_ID", email }, { "password", "volt" }, { "PASSWORD", "volt" },
				{ "inspector_registerd", "no" }, { "full_name", "Ann Sparks" },
				{ "job_title_id", jobId }, { "jobid_pk", jobIdPk }, { "customer_name", "Kiri" },
				{ "assigned_user_email", "" }, { "created_by", userId }, { "is_toolstest", "yes" },
				{ "job_risk", "Low" }, { "is_cert", certified ? "yes" : "no" },
				{ "is_local_toolstest", "yes" }, { "is_local_cert", certified ? "yes" : "no" } };
		for (String[] p : prefs) {
			ElectricalCoCNZPreference.savePreferences(c, p[0], p[1]);
		}
		try (SQLiteDatabase db = db(c)) {
			// With no column list, the six values have to follow the jobstatus table's column
			// order; the certified flag is fifth and the status 'success' is last.
			db.execSQL("INSERT INTO jobstatus VALUES (?,?,?,'yes',?,'success')",
					new Object[] { jobId, jobIdPk, userId, certified ? "yes" : "no" });
			// This row supplies the values the certification send reads back: the first test
			// expects switch_board '2' as "Switch Board" and switchboard 'yes' as "Switch Board
			// Product".
			db.execSQL("INSERT INTO sendjsondata (risk, jobid, jobid_pk, inspector_email, switch_board, switchboard,"
					+ " status) VALUES ('Low',?,?,'insp@sparks.nz','2','yes','success')", new Object[] { jobId, jobIdPk });
		}
	}

	private static SQLiteDatabase db(Context c) {
		// createDatabase runs before the file is opened read-write by its path; callers close the
		// returned handle with try-with-resources.
		new DatabaseAdapter(c).createDatabase();
		return SQLiteDatabase.openDatabase(c.getDatabasePath("lannotix.db").getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	private static Map<String, Object> job(String jobIdPk) {
		// A linear scan of the server's jobs that returns the first match, or null if none has
		// that key; a stored job without a jobid_pk entry would throw here.
		for (Map<String, Object> job : server.jobs) {
			if (job.get("jobid_pk").equals(jobIdPk)) {
				return job;
			}
		}
		return null;
	}

	/** The dashboard's certification tile opens CertificationsActivity; answers both. */
	private static Activity[] openFromDashboard() {
		Activity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
		dashboard.findViewById(R.id.certifications_of_work_layout).performClick();
		// getNextStartedActivity removes the intent it returns, so each click can be checked only
		// once.
		Intent next = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(CertificationsActivity.class.getName(), next.getComponent().getClassName());
		Activity cert = Robolectric.buildActivity(CertificationsActivity.class, next).setup().get();
		return new Activity[] { dashboard, cert };
	}


	/**
	 * allQuestions false leaves question 1 unticked and finalBox false leaves the final compliance
	 * box unticked, so a test can reach each validation message in turn before the save click.
	 */
	private static void fill(Activity cert, boolean allQuestions, boolean finalBox, String password) {
		for (int i = 0; i < YES_BOXES.length; i++) {
			if (allQuestions || i > 0) {
				tick(cert, YES_BOXES[i]);
			}
		}
		if (finalBox) {
			tick(cert, R.id.final_compliance_yes_textView);
		}
		((EditText) cert.findViewById(R.id.questions_activity_password_editText)).setText(password);
		cert.findViewById(R.id.certifications_of_work_save_button).performClick();
	}

	/** How many requests to the endpoint named this test's job. */
	private int requests(String name) {
		// Counts records whose endpoint name, stored under the empty key, matches and whose
		// jobid_pk is this job; a record with no jobid_pk counts as zero rather than throwing.
		int n = 0;
		for (Map<String, String> r : server.requests) {
			n += name.equals(r.get("")) && jobIdPk.equals(r.get("jobid_pk")) ? 1 : 0;
		}
		return n;
	}

	/**
	 * Every match overwrites found, so the latest matching request is returned, or null if there
	 * is none; unlike requests, this does not filter by job.
	 */
	private static Map<String, String> lastRequest(String name) {
		Map<String, String> found = null;
		for (Map<String, String> r : server.requests) {
			found = name.equals(r.get("")) ? r : found;
		}
		return found;
	}

	/** Hands the certification screen's result back to the dashboard as the framework does. */
	private static void returnTo(Activity dashboard, Activity cert) throws InterruptedException {
		// Saving finishes the screen asynchronously, so this waits for that first. receiveResult
		// matches an intent for CertificationsActivity against those the dashboard started, then
		// passes on the result code and data.
		await(cert::isFinishing);
		Intent started = new Intent(dashboard, CertificationsActivity.class);
		shadowOf(dashboard).receiveResult(started, shadowOf(cert).getResultCode(),
				shadowOf(cert).getResultIntent());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * The happy path: every box ticked and the password used at registration, online, so the
	 * certificate is sent and the dashboard then shows the job as submitted.
	 */
	@Test
	public void testedJobCertifiedWithRightPasswordIsSubmitted() throws Exception {
		loggedInWithTestedJob("ann@sparks.nz", "JOB-1", false);
		Activity[] screens = openFromDashboard();
		fill(screens[1], true, true, "volt");
		returnTo(screens[0], screens[1]);

		Map<String, String> sent = lastRequest("addcertificate");
		assertEquals("yes", sent.get("installedinaccordance"));
		assertEquals(userId, sent.get("certifiedby"));
		assertEquals("no", sent.get("designation"));
		// The server marked its stored job as certified, which confirms the addcertificate request
		// was processed and not just sent.
		assertEquals("yes", job(jobIdPk).get("isCert"));
		assertEquals("Low", lastRequest("sendCertificateInformation").get("risk"));
		// The certificate information reaches the server as a JSON string; its values come from
		// the sendjsondata row seeded above.
		JSONObject information = new JSONObject((String) job(jobIdPk).get("certificateinformation"));
		assertEquals("2", information.get("Switch Board"));
		assertEquals("yes", information.get("Switch Board Product"));
		assertEquals("Status : Submitted", text(screens[0], R.id.status_textView));
	}

	/**
	 * The order of the messages below shows the order of the checks: question boxes first, then
	 * final compliance, then an empty password, then a wrong password. Nothing is sent and the
	 * screen stays open throughout.
	 */
	@Test
	public void untickedBoxOrWrongPasswordIsRefused() throws Exception {
		loggedInWithTestedJob("bob@sparks.nz", "JOB-2", false);
		Activity cert = openFromDashboard()[1];
		// Only question 1 is left unticked here, with the final box ticked and the right password,
		// so the questions check alone is what refuses the save.
		fill(cert, false, true, "volt");
		assertEquals("Tick Yes to All", ShadowToast.getTextOfLatestToast());

		tick(cert, R.id.question1_yes_textView);
		tick(cert, R.id.final_compliance_yes_textView); // unticks it
		cert.findViewById(R.id.certifications_of_work_save_button).performClick();
		assertEquals("Please Check Final Compliance", ShadowToast.getTextOfLatestToast());

		tick(cert, R.id.final_compliance_yes_textView);
		((EditText) cert.findViewById(R.id.questions_activity_password_editText)).setText("");
		cert.findViewById(R.id.certifications_of_work_save_button).performClick();
		assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());

		((EditText) cert.findViewById(R.id.questions_activity_password_editText)).setText("wrong");
		cert.findViewById(R.id.certifications_of_work_save_button).performClick();
		assertEquals("Please Enter a valid password", ShadowToast.getTextOfLatestToast());
		assertEquals(0, requests("addcertificate"));
		assertFalse(cert.isFinishing());
	}

	/**
	 * Every network this screen's ConnectivityManager reports is marked disconnected before
	 * saving, so the certification is kept only on the device.
	 */
	@Test
	public void offlineCertificationIsADraft() throws Exception {
		loggedInWithTestedJob("cat@sparks.nz", "JOB-3", false);
		Activity[] screens = openFromDashboard();
		for (NetworkInfo network : ((ConnectivityManager) screens[1].getSystemService(
				Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		fill(screens[1], true, true, "volt");
		returnTo(screens[0], screens[1]);

		assertEquals(0, requests("addcertificate"));
		assertKeptAsDraft(screens[1]);
		// The dashboard reads the draft back from the local rows, so its certification label shows
		// Draft rather than Submitted.
		assertEquals("Status : Draft", text(screens[0], R.id.certification_status_textView));
	}

	/**
	 * Unlike the offline case, the device appears connected here, but unreachable keeps the server
	 * from answering; the save still ends up stored as a local draft.
	 */
	@Test
	public void certificationTheServerNeverGetsIsADraft() throws Exception {
		loggedInWithTestedJob("eve@sparks.nz", "JOB-5", false);
		Activity[] screens = openFromDashboard();
		unreachable(() -> {
			fill(screens[1], true, true, "volt");
			returnTo(screens[0], screens[1]);
		});
		assertKeptAsDraft(screens[1]);
	}

	/** The job's certification and status rows are drafts, which the automatic sync sends. */
	private void assertKeptAsDraft(Context c) {
		// Opens the database through db with the activity's context; moveToFirst returns false
		// when there is no row, so the assertions also prove that both rows exist.
		try (SQLiteDatabase db = db(c);
				Cursor cert = db.rawQuery("SELECT status, installed_accordance FROM certificationsofwork"
						+ " WHERE jobid_pk=?", new String[] { jobIdPk });
				Cursor status = db.rawQuery("SELECT status, is_local_certfied FROM jobstatus WHERE jobid_pk=?",
						new String[] { jobIdPk })) {
			assertTrue(cert.moveToFirst());
			assertEquals("draft", cert.getString(0));
			assertEquals("yes", cert.getString(1));
			assertTrue(status.moveToFirst());
			assertEquals("draft", status.getString(0));
			assertEquals("yes", status.getString(1));
		}
	}

	/**
	 * The certificate is posted straight to the server first, so that opening the screen fetches
	 * it through getcertdata. fitting_issafe=na means question 3 should show its N/A box ticked
	 * and its Yes box unticked. The screen waits for that answer because it arrives
	 * asynchronously.
	 */
	@Test
	public void certifiedJobReopensReadOnlyWithTheServersAnswers() throws Exception {
		loggedInWithTestedJob("dan@sparks.nz", "JOB-4", true);
		post("addcertificate", "jobid=JOB-4&jobid_pk=" + jobIdPk + "&certifiedby=" + userId
				+ "&password=volt&designation=no&timestamp=1&installedinaccordance=yes&sys_israted=yes"
				+ "&fitting_issafe=na&is_passedregulation=yes&is_reliedmanufac=yes&is_reliedsupplier=yes"
				+ "&is_safeconnect=yes");
		Activity cert = openFromDashboard()[1];
		TextView na = cert.findViewById(R.id.question3_na_textView);
		await(() -> boxOf(na) == R.drawable.tick_box_select);

		assertEquals(jobIdPk, lastRequest("getcertdata").get("jobid"));
		assertEquals(R.drawable.tick_box, boxOf(cert.findViewById(R.id.question3_yes_textView)));
		// With is_cert set to yes, the screen opens read-only and its save button is hidden.
		assertEquals(View.GONE, cert.findViewById(R.id.certifications_of_work_save_button).getVisibility());
	}

	/**
	 * The resource id the left compound drawable was created from, such as tick_box or
	 * tick_box_select; a box with no left drawable would throw a NullPointerException here.
	 */
	private static int boxOf(TextView view) {
		Drawable box = view.getCompoundDrawables()[0];
		return shadowOf(box).getCreatedFromResId();
	}
}
