/*
 * Robolectric tests of the job list, search, new-job form, dashboard status and the rules for who
 * may certify a job, run against the test API server. logIn registers a user and writes the
 * preferences a real login would. job creates a job through createjob and patches flags on the
 * server's stored copy. home opens Home and waits until its list holds an expected number of rows,
 * and rows, cell and openRow read or click that list. Opening Home while online also leaves a
 * saved list behind, which later offline openings in the same test rely on.
 */
package co.nz.lannotix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import co.nz.lannotix.ApiServerSupport;
import co.nz.lannotix.R;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;

@RunWith(RobolectricTestRunner.class)
public class JobsTest extends ApiServerSupport {

	/**
	 * Matched exactly against the toast text, so its spelling has to stay as the app shows it.
	 */
	private static final String NOT_ALLOWED = "Your not allowed to certify this job";

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static String enc(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8);
	}

	/** Registers a user and saves the preferences that log in writes for them; their user id. */
	private static String logIn(String email, String inspector) throws Exception {
		// Only these four preferences are written, so screens that need job preferences get them
		// from certify or from a row click. Each call overwrites the previous user.
		String userId = new JSONObject(post("registerUser", "fullname=Sparky&password=pw&email="
				+ enc(email) + "&inspectorregistered=" + inspector)).getString("userid");
		ElectricalCoCNZPreference.savePreferences(app(), "EMAIL_ID", email);
		ElectricalCoCNZPreference.savePreferences(app(), "user_id", userId);
		ElectricalCoCNZPreference.savePreferences(app(), "inspector_registerd", inspector);
		ElectricalCoCNZPreference.savePreferences(app(), "session", "LOGIN");
		return userId;
	}

	/** A job created on the server by userId, then given the flags (key, value...) other screens set. */
	private static Map<String, Object> job(String jobId, String userId, String... flags) throws Exception {
		// The new job is taken as the last entry in server.jobs. The flags come in key/value
		// pairs, so job("SUB-1", bob, "istooltest", "yes", "isCert", "yes") puts two keys; an odd
		// count throws ArrayIndexOutOfBoundsException.
		post("createjob", "jobid=" + jobId + "&cocid=C1&consents=&customername=" + enc("Cust " + jobId)
				+ "&customeraddress=" + enc("1 Main St") + "&icp=&risk=&addedby=" + userId);
		Map<String, Object> job = server.jobs.get(server.jobs.size() - 1);
		for (int i = 0; i < flags.length; i += 2) {
			job.put(flags[i], flags[i + 1]);
		}
		return job;
	}

	private static HomeActivity home(int rows) throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ListView list = home.findViewById(R.id.home_activity_listView);
		// Waits for both the adapter and the exact count, because the list is filled
		// asynchronously and may first appear empty.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		return home;
	}

	/** The text a row of Home's list shows in view id. */
	private static String cell(HomeActivity home, int row, int id) {
		ListView list = home.findViewById(R.id.home_activity_listView);
		// getView with a null convertView inflates a fresh row each call, so cells can be read
		// without the list having laid out any rows.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** The job ids the rows of Home's list show. */
	private static List<String> rows(HomeActivity home) {
		ListView list = home.findViewById(R.id.home_activity_listView);
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			ids.add(cell(home, i, R.id.constent_textView));
		}
		return ids;
	}

	private static DashBoardActivity openRow(HomeActivity home, String jobId) {
		ListView list = home.findViewById(R.id.home_activity_listView);
		// indexOf returns -1 for a job that is not listed, and the getView call that follows then
		// fails. The row number is passed as both position and id.
		int row = rows(home).indexOf(jobId);
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(DashBoardActivity.class, next).setup().get();
	}

	private static void offline() {
		// Marks the default network inactive, which is what the app checks before deciding to
		// serve the saved list.
		shadowOf(app().getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
	}

	private static String text(Activity activity, int id) {
		View view = activity.findViewById(id);
		// A view that is not visible reads as "(hidden)", so one assertEquals checks both
		// visibility and text.
		return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "(hidden)";
	}

	/** Fills and saves the new job form; values: job id, coc id, customer name, email, phone, address, city. */
	private static CreateNewJobActivity saveForm(Intent intent, String... values) {
		// values are matched by position to the seven ids below, so fewer than seven throws; a
		// null intent builds the form as if it were opened directly.
		CreateNewJobActivity form = Robolectric.buildActivity(CreateNewJobActivity.class, intent).setup().get();
		int[] ids = { R.id.create_new_job_activity_jobid_editText, R.id.create_new_job_activity_cocid_editText,
				R.id.create_new_job_activity_customer_name_editText,
				R.id.create_new_job_activity_customer_email_editText,
				R.id.create_new_job_activity_customer_phone_number_editText,
				R.id.create_new_job_activity_customer_address_editText, R.id.create_new_job_activity_city_editText };
		for (int i = 0; i < ids.length; i++) {
			((EditText) form.findViewById(ids[i])).setText(values[i]);
		}
		form.findViewById(R.id.create_job_activity_save_button).performClick();
		return form;
	}

	/** From Home's add button through the form and back to Home with the form's result. */
	private static void createThroughScreen(HomeActivity home, String jobId) throws Exception {
		home.findViewById(R.id.home_activity_add_button).performClick();
		// Home starts the form for a result; the same intent is passed back to receiveResult below
		// so it matches Home's request.
		IntentForResult add = shadowOf(home).getNextStartedActivityForResult();
		CreateNewJobActivity form = saveForm(add.intent, jobId, "COC-" + jobId, "Cust " + jobId,
				"cust@home.nz", "021555", "1 Main St", "Nelson");
		await(form::isFinishing);
		shadowOf(home).receiveResult(add.intent, shadowOf(form).getResultCode(),
				shadowOf(form).getResultIntent());
	}

	/**
	 * Home starts empty with its message shown. Once two jobs have been created through the form,
	 * they are listed in order and the message is hidden. The last createjob request carries the
	 * logged-in user's id and the form's email.
	 */
	@Test
	public void twoJobsCreatedThroughTheScreenAreListed() throws Exception {
		String userId = logIn("lister@sparks.nz", "no");
		HomeActivity home = home(0);
		assertEquals("No job Info found", text(home, R.id.no_jobs_found_tv));

		createThroughScreen(home, "JOB-A1");
		// Waiting for the success toast ensures the first job is stored before the second form
		// opens.
		await(() -> ShadowToast.showedCustomToast("Job posted successfully", R.id.toast_msg_textview));
		createThroughScreen(home, "JOB-A2");
		await(() -> rows(home).size() == 2);

		assertEquals(List.of("JOB-A1", "JOB-A2"), rows(home));
		assertEquals("(hidden)", text(home, R.id.no_jobs_found_tv));
		Map<String, String> sent = server.requests.stream().filter(r -> "createjob".equals(r.get("")))
				.reduce((a, b) -> b).get();
		assertEquals(userId, sent.get("addedby"));
		assertEquals("cust@home.nz", sent.get("customeremail"));
	}

	/**
	 * A lower-case query picks out BEACH-9 and not BEACH-90, and the request carries the text
	 * exactly as typed. As the assertions show, the row's job_id view holds the customer name and
	 * its coc_id view holds the address.
	 */
	@Test
	public void searchFindsOneOfTheJobs() throws Exception {
		String userId = logIn("searcher@sparks.nz", "no");
		job("BEACH-9", userId);
		job("BEACH-90", userId);
		HomeActivity home = home(2);

		EditText search = home.findViewById(R.id.home_activity_search_edittext);
		search.setText("beach-9");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		await(() -> rows(home).size() == 1);

		assertEquals(List.of("BEACH-9"), rows(home));
		assertEquals("Cust BEACH-9", cell(home, 0, R.id.job_id));
		assertEquals("1 Main St", cell(home, 0, R.id.coc_id));
		assertEquals("beach-9", server.requests.get(server.requests.size() - 1).get("jobid"));
	}

	/**
	 * A duplicate job id and an unreachable server each leave the form open with a toast. In the
	 * duplicate case the server's job count is also unchanged.
	 */
	@Test
	public void duplicateJobIdOrServerOutOfReachIsRefused() throws Exception {
		job("DUP-1", logIn("dup@sparks.nz", "no"));
		int jobs = server.jobs.size();

		CreateNewJobActivity form = saveForm(null, "DUP-1", "C9", "Other", "o@home.nz", "021", "2 Rd", "Napier");
		await(() -> "This JobId is Already exist.Please create another JobId"
				.equals(ShadowToast.getTextOfLatestToast()));

		assertFalse(form.isFinishing());
		assertEquals(jobs, server.jobs.size());

		unreachable(() -> {
			CreateNewJobActivity lost = saveForm(null, "NEW-1", "C9", "Other", "o@home.nz", "021", "2 Rd", "Napier");
			await(() -> lost.getString(R.string.network_failed).equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(lost.isFinishing());
		});
	}

	/**
	 * SUB-1 is flagged as tested and certified on the server, so it reads Submitted. DRF-1 has
	 * only a local draft jobstatus row, so its test-results status reads Draft and the main status
	 * is hidden. Afterwards, Ann's online home(1) saves a list holding HR-1, which Dan then opens
	 * offline; he neither created the job nor is assigned to it, so certification is refused and
	 * nothing starts.
	 */
	@Test
	public void dashboardShowsStatusByFlagsAndRefusesOthersHighRiskJob() throws Exception {
		String bob = logIn("bob@sparks.nz", "yes");
		job("SUB-1", bob, "istooltest", "yes", "isCert", "yes");
		Map<String, Object> draft = job("DRF-1", bob);
		DatabaseAdapter db = new DatabaseAdapter(app()).createDatabase().open();
		db.saveJobStatus("DRF-1", (String) draft.get("jobid_pk"), bob, "yes", "no", "draft");

		DashBoardActivity submitted = openRow(home(2), "SUB-1");
		assertEquals("SUB-1", text(submitted, R.id.dash_board_acivity_titile_tv));
		assertEquals("Cust SUB-1", text(submitted, R.id.dash_board_acivity_user_name_titile_tv));
		assertEquals("Status : Submitted", text(submitted, R.id.status_textView));
		DashBoardActivity drafted = openRow(home(2), "DRF-1");
		assertEquals("Status : Draft", text(drafted, R.id.test_results_status_textView));
		assertEquals("(hidden)", text(drafted, R.id.status_textView));

		// Ann's tested High-risk job, assigned to Carl, opened by Dan from the list kept offline
		String ann = logIn("ann@sparks.nz", "yes");
		job("HR-1", ann, "risk", "High", "istooltest", "yes", "assignedto", "carl@sparks.nz");
		home(1);
		logIn("dan@sparks.nz", "yes");
		offline();
		DashBoardActivity others = openRow(home(1), "HR-1");
		others.findViewById(R.id.certifications_of_work_layout).performClick();
		assertEquals(NOT_ALLOWED, ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(others).getNextStartedActivity());
	}

	/**
	 * An empty COC id gives valid_msg, and "c@home", which has no dot after the @, gives the email
	 * message. Both are refused before any request is sent, and neither form closes.
	 */
	@Test
	public void newJobFormChecksItsFields() throws Exception {
		logIn("form@sparks.nz", "no");
		int requests = server.requests.size();

		CreateNewJobActivity empty = saveForm(null, "E-1", "", "Cust", "c@home.nz", "021", "Rd", "City");
		assertEquals(empty.getString(R.string.valid_msg), ShadowToast.getTextOfLatestToast());
		CreateNewJobActivity badEmail = saveForm(null, "E-1", "C1", "Cust", "c@home", "021", "Rd", "City");
		assertEquals(badEmail.getString(R.string.customer_email_wrong_msg), ShadowToast.getTextOfLatestToast());

		assertEquals(requests, server.requests.size());
		assertFalse(empty.isFinishing() || badEmail.isFinishing());
	}

	/**
	 * The online home(2) saves OFF-1 and OFF-2; OFF-3 is created only afterwards. The offline list
	 * therefore shows just the saved two and sends nothing, and an offline search gives
	 * network_failed.
	 */
	@Test
	public void listWithoutNetworkComesFromTheSavedList() throws Exception {
		String userId = logIn("away@sparks.nz", "no");
		job("OFF-1", userId);
		job("OFF-2", userId);
		home(2);
		job("OFF-3", userId);
		offline();
		int requests = server.requests.size();

		HomeActivity home = home(2);
		assertEquals(List.of("OFF-1", "OFF-2"), rows(home));
		assertEquals(requests, server.requests.size());

		EditText search = home.findViewById(R.id.home_activity_search_edittext);
		search.setText("OFF-3");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(home.getString(R.string.network_failed), ShadowToast.getTextOfLatestToast());
	}

	/** Opens the dashboard with the job preferences Home's row click saves and taps certification. */
	private static String certify(String createdBy, String assignedTo, String risk, String tested,
			String localTested) {
		// Preferences persist within a test, so each call overwrites all five job values before
		// opening a fresh dashboard. The result is the started class name, or the latest toast
		// when nothing was started.
		ElectricalCoCNZPreference.savePreferences(app(), "created_by", createdBy);
		ElectricalCoCNZPreference.savePreferences(app(), "assigned_user_email", assignedTo);
		ElectricalCoCNZPreference.savePreferences(app(), "job_risk", risk);
		ElectricalCoCNZPreference.savePreferences(app(), "is_toolstest", tested);
		ElectricalCoCNZPreference.savePreferences(app(), "is_local_toolstest", localTested);
		DashBoardActivity dash = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
		dash.findViewById(R.id.certifications_of_work_layout).performClick();
		Intent next = shadowOf(dash).getNextStartedActivity();
		return next != null ? next.getComponent().getClassName() : ShadowToast.getTextOfLatestToast();
	}

	/**
	 * me is an inspector. An own high-risk job with no test results asks for a risk. An assigned
	 * high-risk job counts as tested when only the local flag is yes. A tested low-risk assigned
	 * job opens certification. The non-inspector plain may certify only an own low-risk job:
	 * neither an own high-risk job nor someone else's assigned low-risk job.
	 */
	@Test
	public void certificationRules() throws Exception {
		String me = logIn("me@sparks.nz", "yes");
		String cert = CertificationsActivity.class.getName();

		assertEquals("Please select Risk from Test Results", certify(me, "", "High", "no", ""));
		assertEquals(cert, certify("99", "me@sparks.nz", "High", "no", "yes"));
		assertEquals(cert, certify("99", "me@sparks.nz", "Low", "yes", ""));

		logIn("plain@sparks.nz", "no");
		// Read back from preferences, so it is the user_id that logIn just saved for plain.
		String plain = ElectricalCoCNZPreference.getPreferences(app(), "user_id");
		assertEquals(NOT_ALLOWED, certify(plain, "", "High", "yes", ""));
		assertEquals(NOT_ALLOWED, certify("99", "plain@sparks.nz", "Low", "yes", ""));
		assertEquals(cert, certify(plain, "", "Low", "yes", ""));
	}
}
