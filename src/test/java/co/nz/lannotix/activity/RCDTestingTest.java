/*
 * Drives the RCD testing screen under Robolectric against the test API server that
 * ApiServerSupport provides. Before each test, a user is registered and a job created through that
 * server, and the preferences that identify the open job are written. Each test then opens the
 * screen in one of two ways: from test results' RCD count field, or by writing the count
 * preferences directly. Tests fill the seven reading rows and save. They then check the rcdtest
 * posts the server recorded for this job, the rows in the local rcdtesting table, the RCD
 * numbering, and the count handed back to test results.
 */
package co.nz.lannotix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import co.nz.lannotix.ApiServerSupport;
import co.nz.lannotix.R;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

@RunWith(RobolectricTestRunner.class)
public class RCDTestingTest extends ApiServerSupport {

	/**
	 * The seven reading inputs in row order; saveAndAdd writes into them by index, so row i
	 * receives the given value followed by i.
	 */
	private static final int[] VALUES = { R.id.first_rcd_editText, R.id.second_rcd_editText,
			R.id.third_rcd_editText, R.id.fourth_rcd_editText, R.id.fifth_rcd_editText,
			R.id.sixth_rcd_editText, R.id.seventh_rcd_editText };

	/**
	 * Server key of the job created before each test; both the request filter and the local query
	 * use it, so other tests' jobs never count here.
	 */
	private String jobPk;
	/**
	 * The intent test results started, kept so the RCD screen's result can be delivered back
	 * against it.
	 */
	private Intent rcdIntent;

	/** A registered user who created a job and opened it from Home (the prefs Home writes). */
	@Before
	public void openJob() throws Exception {
		// nanoTime makes the job id, and the email built from it, distinct on each run against the
		// same server.
		String job = "RCD-" + System.nanoTime();
		// The @ of the email is sent as %40 because the body is form-encoded.
		String userId = new JSONObject(post("registerUser",
				"fullname=Ann&email=" + job + "%40sparks.nz&password=volt")).getString("userid");
		jobPk = new JSONObject(post("createjob", "jobid=" + job + "&addedby=" + userId))
				.getString("jobid_pk");
		// These three preferences are the ones Home writes on opening a job; the RCD and test
		// results screens find the job through them.
		Context app = RuntimeEnvironment.getApplication();
		ElectricalCoCNZPreference.savePreferences(app, "user_id", userId);
		ElectricalCoCNZPreference.savePreferences(app, "job_title_id", job);
		ElectricalCoCNZPreference.savePreferences(app, "jobid_pk", jobPk);
	}

	/** Opens RCD testing from test results' RCD count, as the user does. */
	private Activity openRcdTesting(Activity testResults) {
		// Tapping the count field starts RCD testing; Robolectric only records that start, so the
		// intent is taken and launched by hand.
		testResults.findViewById(R.id.no_of_rcds_editText).performClick();
		rcdIntent = shadowOf(testResults).getNextStartedActivity();
		assertEquals(RCDTestingActivity.class.getName(), rcdIntent.getComponent().getClassName());
		return Robolectric.buildActivity(RCDTestingActivity.class, rcdIntent).setup().get();
	}

	/** Opens RCD testing with the prefs test results writes first: the RCD count and rcdBack. */
	private static Activity openRcdTesting(String rcdSize, String rcdBack) {
		Context app = RuntimeEnvironment.getApplication();
		// rcd_size is the count already recorded, which sets the first RCD number; "rcd" is
		// rcdBack, and "1" makes the screen restore earlier readings, as the back test shows.
		ElectricalCoCNZPreference.savePreferences(app, "rcd_size", rcdSize);
		ElectricalCoCNZPreference.savePreferences(app, "rcd", rcdBack);
		return Robolectric.buildActivity(RCDTestingActivity.class).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Fills the seven rows (the first one 10 mA from its drop-down), saves & adds, and waits for
	 * the seven uploads to end.
	 */
	private static void saveAndAdd(Activity rcd, String value) throws InterruptedException {
		// Row i gets value plus its index, so value "2" fills 20 through 26; the seventh row's 26
		// is what the tests later find in the last post and the local row.
		for (int i = 0; i < VALUES.length; i++) {
			((EditText) rcd.findViewById(VALUES[i])).setText(value + i);
		}
		// Opening the first row's type drop-down and picking its first entry sets that row to 10
		// mA; the other rows keep the type the asserts show as 30 mA.
		rcd.findViewById(R.id.first_rcd_type_layout).performClick();
		rcd.findViewById(R.id.first_rcd_dropdown_tv1).performClick();
		rcd.findViewById(R.id.rcd_activity_add_button).performClick();
		// the dialog that keeps taps off stays until the last row is sent
		await(() -> !((RCDTestingActivity) rcd).progressDialog.isShowing());
		// mSendingRow counts the rows sent; 7 proves every row went out before the dialog closed.
		assertEquals(7, ((RCDTestingActivity) rcd).mSendingRow);
	}

	/** The rcdtest posts the server took for this test's job. */
	private List<Map<String, String>> jobPosts() {
		List<Map<String, String>> posts = new ArrayList<>();
		// The server object is locked while its request list is read, since requests are recorded
		// by the server while the test runs.
		synchronized (server) {
			for (Map<String, String> request : server.requests) {
				// In the recorded request maps the "" key holds the endpoint name.
				if ("rcdtest".equals(request.get("")) && jobPk.equals(request.get("jobid_pk"))) {
					posts.add(request);
				}
			}
		}
		return posts;
	}

	/** The job's rcdtesting rows: type, range, value, tripping point and status of each. */
	private String localRows(Context context) {
		List<String> rows = new ArrayList<>();
		// Opens the app database read-only at its file path and reads only this job's rows, with
		// the columns as the table names them.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("lannotix.db")
				.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor row = db.rawQuery("SELECT rcd_type, range, value, triping_point, status FROM "
						+ "rcdtesting WHERE jobid_pk=?", new String[] { jobPk })) {
			while (row.moveToNext()) {
				rows.add(row.getString(0) + ", " + row.getString(1) + ", " + row.getString(2) + ", "
						+ row.getString(3) + ", " + row.getString(4));
			}
		}
		// List.toString yields the bracketed, comma-separated form the tests compare whole, e.g.
		// one row gives "[type, range, value, point, status]".
		return rows.toString();
	}

	@Test
	public void twoRcdsReachTheServerAndTheLocalTable() throws Exception {
		// Test results is opened first, so RCD testing starts from its click and can hand its
		// result back.
		Activity testResults = Robolectric.buildActivity(TestResultsActivity.class).setup().get();
		Activity rcd = openRcdTesting(testResults);
		saveAndAdd(rcd, "1");
		// After a save the rows clear and the title moves on to the next RCD.
		assertEquals("RCD 2", text(rcd, R.id.first_rcd_titile_textView));
		assertEquals("", text(rcd, R.id.first_rcd_editText));
		saveAndAdd(rcd, "2");
		// Two saves of seven rows each make 14 posts for this job.
		assertEquals(14, jobPosts().size());

		// The first post is row one of the first save: "1" followed by index 0 gives "10", under
		// the 10 mA type picked for it.
		Map<String, String> first = jobPosts().get(0);
		assertEquals("RCD 1", first.get("rcdtype"));
		assertEquals("10", first.get("value"));
		assertEquals(rcd.getString(R.string.rcd_type_10), first.get("tripingpoint"));
		assertEquals(jobPk, first.get("jobid_pk"));
		// Index 13 is the seventh row of the second save: "2" followed by 6 gives "26", under RCD
		// 2 with the default 30 mA type.
		Map<String, String> last = jobPosts().get(13);
		assertEquals("RCD 2", last.get("rcdtype"));
		assertEquals("26", last.get("value"));
		assertEquals(rcd.getString(R.string.rcd_type_30), last.get("tripingpoint"));
		assertEquals(ElectricalCoCNZPreference.getPreferences(rcd, "user_id"), last.get("testedby"));
		// After both saves the local table holds one row for the job, the last one sent, with
		// status sucess.
		assertEquals("[RCD 2, " + rcd.getString(R.string.seventh_rcd) + ", 26, "
				+ rcd.getString(R.string.rcd_type_30) + ", sucess]", localRows(rcd));

		// back hands the count to test results
		rcd.findViewById(R.id.rcd_test_activity_back_button).performClick();
		assertTrue(rcd.isFinishing());
		// Robolectric does not deliver results by itself, so the finished screen's code and intent
		// are passed to test results, whose count field then shows 2.
		shadowOf(testResults).receiveResult(rcdIntent, shadowOf(rcd).getResultCode(),
				shadowOf(rcd).getResultIntent());
		assertEquals("2", text(testResults, R.id.no_of_rcds_editText));
	}

	@Test
	public void offlineTheRowsAreKeptAsDraftOnly() throws Exception {
		// An empty count and rcdBack "0" start at RCD 1 with nothing restored.
		Activity rcd = openRcdTesting("", "0");
		// With the default network inactive the screen treats itself as offline: rows are stored
		// locally and nothing is posted.
		shadowOf((ConnectivityManager) rcd.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setDefaultNetworkActive(false);
		saveAndAdd(rcd, "4");
		// The seventh row holds "4" followed by 6, so 46, marked draft.
		assertEquals("[RCD 1, " + rcd.getString(R.string.seventh_rcd) + ", 46, "
				+ rcd.getString(R.string.rcd_type_30) + ", draft]", localRows(rcd));
		assertTrue(jobPosts().isEmpty());
	}

	@Test
	public void rowsTheServerNeverGetsAreKeptAsDraft() throws Exception {
		Activity rcd = openRcdTesting("", "0");
		// The save runs inside unreachable; the row left afterwards is still a draft.
		unreachable(() -> saveAndAdd(rcd, "3"));
		assertEquals("[RCD 1, " + rcd.getString(R.string.seventh_rcd) + ", 36, "
				+ rcd.getString(R.string.rcd_type_30) + ", draft]", localRows(rcd));
	}

	@Test
	public void numberingGoesOnFromTheCountUpToTen() throws Exception {
		// With 8 RCDs recorded, the rows are titled RCD 9, and every row of one save carries that
		// same number.
		Activity rcd = openRcdTesting("8", "0");
		assertEquals("RCD 9", text(rcd, R.id.seventh_rcd_titile_textView));
		saveAndAdd(rcd, "5");
		assertEquals("RCD 9", jobPosts().get(6).get("rcdtype"));
		assertEquals("RCD 10", text(rcd, R.id.first_rcd_titile_textView));

		// the tenth is still sent, under its own title, but the count stops at nine
		saveAndAdd(rcd, "6");
		// The second save shows the limit-reached toast but still posts its rows under RCD 10.
		assertEquals(rcd.getString(R.string.rcds_reach), ShadowToast.getTextOfLatestToast());
		assertEquals("RCD 10", jobPosts().get(13).get("rcdtype"));
		rcd.findViewById(R.id.rcd_test_activity_back_button).performClick();
		// The count handed back stops at 9, not 10.
		assertEquals("9", shadowOf(rcd).getResultIntent().getStringExtra("RCD_SIZE"));
	}

	@Test
	public void backKeepsTheReadingsForTheNextVisitTheBackKeyDoesNot() throws Exception {
		Activity rcd = openRcdTesting("", "0");
		((EditText) rcd.findViewById(R.id.third_rcd_editText)).setText("18");
		// This sets the third row to 10 mA before leaving.
		rcd.findViewById(R.id.third_rcd_type_layout).performClick();
		rcd.findViewById(R.id.third_rcd_dropdown_tv1).performClick();
		// The back button returns RESULT_OK with count "0" when nothing was saved, and back 1 so
		// test results passes rcdBack 1 next time.
		rcd.findViewById(R.id.rcd_test_activity_back_button).performClick();
		Intent result = shadowOf(rcd).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(rcd).getResultCode());
		assertEquals("0", result.getStringExtra("RCD_SIZE"));
		assertEquals(1, result.getIntExtra("back", 0));

		// test results hands back rcdBack 1 under "rcd": the readings come back
		Activity again = openRcdTesting("0", "1");
		assertEquals("18", text(again, R.id.third_rcd_editText));
		assertEquals(again.getString(R.string.rcd_type_10), text(again, R.id.third_rcd_menu_textView));

		// the back key leaves without saving or a count
		((EditText) again.findViewById(R.id.third_rcd_editText)).setText("99");
		// The back key cancels: the result code is RESULT_CANCELED, and the stored third reading,
		// value3, stays at 18 rather than the 99 typed afterwards.
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
		assertEquals("18", ElectricalCoCNZPreference.getPreferences(again, "value3"));
	}
}
