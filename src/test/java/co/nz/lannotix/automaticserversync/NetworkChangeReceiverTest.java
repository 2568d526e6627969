/*
 * Robolectric tests that store job drafts offline, either by driving the app's screens or by
 * writing them through DatabaseAdapter, then fire the system connectivity broadcast and wait for
 * the matching uploads. Users and jobs are first created with post, and the results are checked
 * against server.jobs and the request log in server.requests. network() sets the connection state
 * the shadows report, connectivityChanged() delivers the broadcast, and sent() picks out the
 * recorded requests for one endpoint and job. network() does not broadcast by itself, so each
 * change of state is followed by connectivityChanged().
 */
package co.nz.lannotix.automaticserversync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import co.nz.lannotix.ApiServerSupport;
import co.nz.lannotix.R;
import co.nz.lannotix.activity.DashBoardActivity;
import co.nz.lannotix.activity.RCDTestingActivity;
import co.nz.lannotix.activity.TestResultsActivity;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest extends ApiServerSupport {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Writes through ElectricalCoCNZPreference, so the tests can put in place the preferences that
	 * logging in and opening a job would leave.
	 */
	private static void pref(String key, String value) {
		ElectricalCoCNZPreference.savePreferences(app(), key, value);
	}

	/** Registers a user on the server; their user id. */
	private static String register(String email) throws Exception {
		// The body is form-encoded, so the '@' in the email is sent as %40. The user id comes from
		// the "userid" field of the JSON reply.
		return new JSONObject(post("registerUser", "fullname=Sparky&password=volt&inspectorregistered=no&email="
				+ email.replace("@", "%40"))).getString("userid");
	}

	/** A job created on the server by userId; its jobid_pk. */
	private static String createJob(String jobId, String userId) throws Exception {
		// The job is created with an empty risk. The high-risk test depends on this, because its
		// draft then carries a risk the server never had.
		return new JSONObject(post("createjob", "jobid=" + jobId + "&customername=Cust&risk=&addedby=" + userId))
				.getString("jobid_pk");
	}

	/**
	 * Scans server.jobs in a linear pass for an exact jobid_pk match. If nothing matches it
	 * returns null, so a later .get on the result throws and the test fails.
	 */
	private static Map<String, Object> job(String jobIdPk) {
		for (Map<String, Object> job : server.jobs) {
			if (job.get("jobid_pk").equals(jobIdPk)) {
				return job;
			}
		}
		return null;
	}

	/** The requests to endpoint name that named the job (by jobid_pk, or jobid in the query). */
	private static List<Map<String, String>> sent(String name, String jobIdPk) {
		// The endpoint name is stored under the empty key "". Matching either jobid_pk or jobid
		// lets calls such as sent("getjobs", "J-SYNC") find requests that carry only the text job
		// id. Ids are compared exactly, so requests for "J-SYNC-2" never count as "J-SYNC".
		// Matches are copied into a new list while holding server's monitor.
		List<Map<String, String>> found = new ArrayList<>();
		synchronized (server) {
			for (Map<String, String> r : server.requests) {
				if (name.equals(r.get("")) && (jobIdPk.equals(r.get("jobid_pk")) || jobIdPk.equals(r.get("jobid")))) {
					found.add(r);
				}
			}
		}
		return found;
	}

	private static void network(boolean up) {
		// Changes every NetworkInfo the shadow ConnectivityManager reports, so whichever network
		// the app checks shows the same state.
		for (NetworkInfo network : app().getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		}
	}

	/** The system's connectivity broadcast, delivered to the receivers the manifest registers. */
	private static void connectivityChanged() {
		// The extra always says connectivity is present, even after network(false). The
		// down-network check below therefore rests on the state set by network(), not on this
		// extra.
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
		app().sendBroadcast(change);
	}



	/**
	 * Throws ClassCastException if the id names a view that is not an EditText.
	 */
	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Starts by checking that the first receiver the package manager resolves for
	 * CONNECTIVITY_ACTION is NetworkChangeReceiver, so the broadcasts below reach it.
	 */
	@Test
	public void testResultsAndRcdSavedOfflineAreSentWhenTheNetworkIsBack() throws Exception {
		List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(
				new Intent(ConnectivityManager.CONNECTIVITY_ACTION), PackageManager.MATCH_ALL);
		assertEquals(NetworkChangeReceiver.class.getName(), receivers.get(0).activityInfo.name);

		// logged in (the prefs log in writes), the job opened from Home, then offline
		String userId = register("sync@sparks.nz");
		String jobIdPk = createJob("J-SYNC", userId);
		// a later job of the same user, already tested, whose id begins with this one's
		String laterPk = createJob("J-SYNC-2", userId);
		// Posting tool-test data marks J-SYNC-2 as tested on the server. Any sync that matched job
		// ids by prefix would then show up as extra requests.
		post("sendtooltestdata", "jobid=J-SYNC-2&jobid_pk=" + laterPk + "&testedby=" + userId);
		// is_toolstest "no" and the empty is_local_* values describe a job that has not been
		// tested yet, either locally or on the server.
		String[][] prefs = { { "session", "LOGIN" }, { "user_id", userId }, { "email", "sync@sparks.nz" },
				{ "inspector_registerd", "no" }, { "job_title_id", "J-SYNC" }, { "jobid_pk", jobIdPk },
				{ "created_by", userId }, { "is_toolstest", "no" }, { "job_risk", "" }, { "is_cert", "no" },
				{ "is_local_toolstest", "" }, { "is_local_cert", "" } };
		for (String[] p : prefs) {
			pref(p[0], p[1]);
		}
		network(false);
		DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
		dashboard.findViewById(R.id.test_results_imageView).performClick();
		// Builds the screen from the intent the dashboard started for a result, so it receives the
		// same extras the click passed.
		TestResultsActivity results = Robolectric.buildActivity(TestResultsActivity.class,
				shadowOf(dashboard).getNextStartedActivityForResult().intent).setup().get();
		// Waits for the latest dialog to close, so the fields are filled in only after the screen
		// has finished loading.
		await(() -> !ShadowDialog.getLatestDialog().isShowing());

		pick(results, R.id.low_dropdown_tv);
		type(results, R.id.work_description_of_work_done_editText, "Shed wiring");
		type(results, R.id.order_items_layout_ranges_editText, "2");
		type(results, R.id.order_items_layout_switch_board_editText, "1");
		tick(results, R.id.switch_board_yes_tv);
		tick(results, R.id.polarity_yes_tv);
		// the RCDs, from the RCD count
		results.findViewById(R.id.no_of_rcds_editText).performClick();
		// The intent is kept so it can be passed back to receiveResult, pairing the RCD screen's
		// result with the request that opened it.
		Intent rcdIntent = shadowOf(results).getNextStartedActivity();
		RCDTestingActivity rcd = Robolectric.buildActivity(RCDTestingActivity.class, rcdIntent).setup().get();
		int[] values = { R.id.first_rcd_editText, R.id.second_rcd_editText, R.id.third_rcd_editText,
				R.id.fourth_rcd_editText, R.id.fifth_rcd_editText, R.id.sixth_rcd_editText, R.id.seventh_rcd_editText };
		for (int i = 0; i < values.length; i++) {
			// Fills the seven fields with "20" through "26", so the seventh field holds "26".
			type(rcd, values[i], "2" + i);
		}
		// The wait that follows polls the local database until a row with value "26" exists, which
		// shows the add button's save has finished.
		rcd.findViewById(R.id.rcd_activity_add_button).performClick();
		// the seventh row is the last one kept
		await(() -> new DatabaseAdapter(app()).createDatabase().open().getRcdTestingDataFromDb("J-SYNC", jobIdPk)
				.stream().anyMatch(row -> "26".equals(row.getValue())));
		rcd.findViewById(R.id.rcd_test_activity_back_button).performClick();
		// Hands the RCD screen's result code and intent to the results screen, because these two
		// separately built activities do not pass results between them here.
		shadowOf(results).receiveResult(rcdIntent, shadowOf(rcd).getResultCode(), shadowOf(rcd).getResultIntent());
		results.findViewById(R.id.test_result_activity_save_button).performClick();
		// Waits until saving finishes the screen, which means the drafts are in the local database
		// before any broadcast.
		await(results::isFinishing);

		// a change while the network is still down sends nothing
		connectivityChanged();
		// Idling the main looper delivers the broadcast to the receiver.
		shadowOf(Looper.getMainLooper()).idle();
		FutureTask<Void> tasksBefore = new FutureTask<>(() -> null);
		// A FutureTask queued on the serial executor runs only after every task queued before it.
		// Once get() returns, any AsyncTask the broadcast queued there has finished, so the empty
		// checks below are meaningful.
		AsyncTask.SERIAL_EXECUTOR.execute(tasksBefore); // the app's AsyncTasks run one after another
		tasksBefore.get(10, TimeUnit.SECONDS);
		assertTrue(sent("getjobs", "J-SYNC").isEmpty());
		assertTrue(sent("modifyjob", jobIdPk).isEmpty());

		// Bringing the network back and broadcasting again is what lets the stored drafts go out.
		network(true);
		connectivityChanged();
		// The wait ends on sendCertificateInformation. The assertions after it therefore treat the
		// job's other requests as already recorded by that point.
		await(() -> !sent("sendCertificateInformation", jobIdPk).isEmpty());
		// Exactly one modifyjob request, so the draft is sent once and not once per broadcast.
		assertEquals(1, sent("modifyjob", jobIdPk).size());
		assertEquals("Shed wiring", sent("modifyjob", jobIdPk).get(0).get("workdesc"));
		assertEquals("yes", sent("sendtooltestdata", jobIdPk).get(0).get("polarity"));
		assertEquals("yes", job(jobIdPk).get("istooltest"));
		// Of the seven RCD values only one rcdtest request goes out, and it carries "26", the last
		// row kept.
		Map<String, String> rcdTest = sent("rcdtest", jobIdPk).get(0);
		assertEquals(1, sent("rcdtest", jobIdPk).size());
		assertEquals("26", rcdTest.get("value"));
		assertEquals(userId, rcdTest.get("testedby"));
		// The server stores jobinformation as a JSON string keyed by the screen's labels. Fields
		// left blank, such as insulation resistance, still appear, as "".
		JSONObject information = new JSONObject((String) job(jobIdPk).get("jobinformation"));
		assertEquals("Low", information.getString("Risk"));
		assertEquals("2", information.getString("Ranges"));
		assertEquals("1", information.getString("Switch Board"));
		assertEquals("yes", information.getString("Switch Board Product"));
		assertEquals("1", information.getString("Number of RCDs:"));
		assertEquals("", information.getString("Insulation Resistance to Earth(Live conductors)"));
	}

	/** The drafts a job's test results leave offline, saved as the screen saves them. */
	private static void testResultsDraft(String jobId, String jobIdPk, String userId, String workDesc, String risk) {
		// Each save closes its connection, so open() is called before the second and third saves.
		// The arguments are positional: risk is third, "New" is the type, workDesc is seventh,
		// polarity is "yes", loop is "0.4", and the job status marks the job as tool-tested
		// locally but not certified.
		DatabaseAdapter db = new DatabaseAdapter(app());
		db.createDatabase().open();
		db.saveModifyData(jobId, jobIdPk, risk, "", "New", "", workDesc, null, null, "1", "", "", "", "", "", "",
				"", "", "", "", userId, "draft", "1");
		db.open();
		db.saveToolTestDat(jobId, jobIdPk, "", "", "yes", "", "0.4", "", "", null, null, null, null, userId, "0",
				"draft", "1");
		db.open();
		db.saveJobStatus(jobId, jobIdPk, userId, "yes", "no", "draft");
	}

	/**
	 * Uses two users with one job each and sets no preferences. Only Ann's job gets an RCD row, so
	 * any draft sent under the wrong job would show up as a wrong workdesc or an rcdtest request
	 * for Bob's job.
	 */
	@Test
	public void eachUsersJobIsSentWithItsOwnDrafts() throws Exception {
		String ann = register("ann@sparks.nz");
		String bob = register("bob@sparks.nz");
		String first = createJob("J-ANN", ann);
		String second = createJob("J-BOB", bob);
		testResultsDraft("J-ANN", first, ann, "Ann's job", "Low");
		DatabaseAdapter db = new DatabaseAdapter(app());
		db.createDatabase().open();
		db.saveRcdTestingData("J-ANN", first, "RCD 1", "Seventh", "30", "30mA", ann, "draft");
		testResultsDraft("J-BOB", second, bob, "Bob's job", "Low");

		connectivityChanged();
		await(() -> !sent("sendCertificateInformation", second).isEmpty());
		assertEquals("Ann's job", sent("modifyjob", first).get(0).get("workdesc"));
		assertEquals("Bob's job", sent("modifyjob", second).get(0).get("workdesc"));
		assertEquals(1, sent("rcdtest", first).size());
		assertTrue(sent("rcdtest", second).isEmpty());
	}

	/**
	 * The server created the job with an empty risk while the draft says "High". The highrisk row
	 * must still be sent, and the check reads its work description and final result from the
	 * highriskinspection request.
	 */
	@Test
	public void highRiskDraftIsSentThoughTheServerHadNoRiskForTheJob() throws Exception {
		String userId = register("high@sparks.nz");
		String jobIdPk = createJob("J-HIGH", userId);
		testResultsDraft("J-HIGH", jobIdPk, userId, "Meter board", "High");
		DatabaseAdapter db = new DatabaseAdapter(app());
		db.createDatabase().open();
		db.saveHighriskData(jobIdPk, "J-HIGH", userId, "5/1/2015 ", "Meter board moved", "", "", "yes", "yes", "yes",
				"yes", "yes", "yes", "yes", "yes", "", "yes", "", "", "", "", "", "", "Pass", "0", "", "draft", "1");

		connectivityChanged();
		await(() -> !sent("sendCertificateInformation", jobIdPk).isEmpty());
		assertEquals("Meter board moved", sent("highriskinspection", jobIdPk).get(0).get("workdesc"));
		assertEquals("Pass", sent("highriskinspection", jobIdPk).get(0).get("finalresult"));
	}

	@Test
	public void certificationDraftIsAddedWithItsPassword() throws Exception {
		String userId = register("cert@sparks.nz");
		String jobIdPk = createJob("J-CERT", userId);
		// Posting tool-test data first makes the job already tool-tested on the server. The
		// password "volt" passed to the certification save is the one the user registered with.
		post("sendtooltestdata", "jobid=J-CERT&jobid_pk=" + jobIdPk + "&testedby=" + userId);
		pref("user_id", userId);
		pref("inspector_registerd", "no");
		// as the certification screen saves it offline
		DatabaseAdapter db = new DatabaseAdapter(app());
		db.createDatabase().open();
		db.saveCertificationsOfWorkData("J-CERT", jobIdPk, userId, "volt", "yes", "yes", "yes", "yes", "yes", "yes",
				"yes", "no", "draft", "1");
		db.open();
		// The job status marks the job as certified locally. No modifyjob draft is saved, which is
		// why no modifyjob request is expected below.
		db.saveJobStatus("J-CERT", jobIdPk, userId, "yes", "yes", "draft");

		connectivityChanged();
		await(() -> !sent("addcertificate", jobIdPk).isEmpty());
		assertEquals("yes", job(jobIdPk).get("isCert"));
		assertTrue(sent("modifyjob", jobIdPk).isEmpty());
	}
}
