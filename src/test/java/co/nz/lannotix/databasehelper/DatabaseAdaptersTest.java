/*
 * Table-driven Robolectric tests of the local draft tables. Each Table entry binds a table name to
 * the ordered list of its save arguments, the argument positions that form its key, and lambdas
 * that save, read back by key, and read everything through AutomaticSyncDatabaseAdapter. Each test
 * feeds distinct strings to every save and reads them back by reflection. Together they check that
 * each argument comes back from the matching row field, that saving the same key again updates the
 * row, what a save returns, and how the user filter on job status behaves.
 */
package co.nz.lannotix.databasehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.nz.lannotix.databaseconstants.JobStatusConstant;

/**
 * Save-then-read of every local draft table through DatabaseAdapter and
 * AutomaticSyncDatabaseAdapter, opened the way the screens and NetworkChangeReceiver open them.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseAdaptersTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	/**
	 * These shapes let save and get methods with different signatures be called the same way. v
	 * holds the save arguments in order.
	 */
	interface Save { boolean run(DatabaseAdapter db, String[] v); }
	interface Read { List<?> run(DatabaseAdapter db, String[] v); }
	interface ReadAll { List<?> run(AutomaticSyncDatabaseAdapter db); }

	/** One table: its save arguments named by the row-object field each one must land in. */
	static final class Table {
		/**
		 * Position i in fields is both the i-th argument of the save call and the row-object
		 * property that value must come back in. key holds positions in v. readAll is null for
		 * tables that are not read through AutomaticSyncDatabaseAdapter.
		 */
		final String name; final String[] fields; final int[] key; final Save save; final Read read; final ReadAll readAll;
		Table(String name, String fields, int[] key, Save save, Read read, ReadAll readAll) {
			this.name = name; this.fields = fields.split(" "); this.key = key;
			this.save = save; this.read = read; this.readAll = readAll;
		}
	}

	private static final int[] JOB = { 0, 1 }; // indexes of jobid / jobid_pk in the save call
	/**
	 * Inspector emails and user details are keyed by the user id alone.
	 */
	private static final int[] USER = { 0 };

	/**
	 * The number of names in each field string must equal the number of arguments its save lambda
	 * takes, or v has the wrong length. For highrisk the save takes jobid_pk before jobid, and
	 * jobstatus also reads by user id (v[2]). userdetails reads every row, so its one-row checks
	 * hold only while that table holds a single row.
	 */
	private static final Table[] TABLES = {
		new Table("highrisk", "jobid_pk jobid userid date work_desc job_image audio_file installation "
				+ "earthing_sys earthing_conductor alteration men_link earth_electrode is_metering "
				+ "mains_is_connected insulation_resistance polarity_livetest phase_rotation rwd bwr "
				+ "other_info continuity_mec loop_impedance final_result updated polarity_method status timeStamp", JOB,
			(db, v) -> db.saveHighriskData(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
					v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23],
					v[24], v[25], v[26], v[27]),
			(db, v) -> db.getHighRiskData(v[0], v[1]), a -> a.getHighRiskData()),
		new Table("modifyjob", "jobid jobid_pk risk inspector_email type unqualified_person work_des job_audio "
				+ "job_image lights sockets ranges waterheaters switchboard otherinfo mains men mes electric_line "
				+ "switch_board_product updatedby status timeStamp", JOB,
			(db, v) -> db.saveModifyData(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
					v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22]),
			(db, v) -> db.getModifiedDataFromDb(v[0], v[1]), a -> a.getModifiedDataFromDb()),
		new Table("sendtooltest", "jobid jobid_pk continuity_mainearth insulation polarity bonding loop rcdcount "
				+ "other image1 image2 image3 image4 testedby updated status timeStamp", JOB,
			(db, v) -> db.saveToolTestDat(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
					v[11], v[12], v[13], v[14], v[15], v[16]),
			(db, v) -> db.getTooltestDataFromDb(v[0], v[1]), a -> a.getTooltestDataFromDb()),
		new Table("rcdtesting", "jobId jobIdPk rcdType range value tripingPoint testedBy status", JOB,
			(db, v) -> db.saveRcdTestingData(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]),
			(db, v) -> db.getRcdTestingDataFromDb(v[0], v[1]), a -> a.getRcdTestingDataFromDb()),
		new Table("sendjsondata", "jobId jobIdPk risk type uqPersonInvalved workDesc lights sockets ranges "
				+ "waterHeaters switchBoard noOfRcds otherInfo mains men mes electricLines switchBoardProduct "
				+ "installationofMains mainEarthingSystem mainEarthingConductor alterationOfMains menLink "
				+ "earthElectrode inspectorEmail inspectedOn descriptionOfWorkInspected meteringTimeInspection "
				+ "mainsNetworkInspection insulationResistanceToEarth methodUsed liveTest testName resultValue "
				+ "continuityOfMec earthFaultLoopImpedence continuityMainEarth insulation polarity bonding loop "
				+ "enterMoreReleventInfo status", JOB,
			(db, v) -> db.saveAllTestingData(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10],
					v[11], v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23],
					v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35], v[36],
					v[37], v[38], v[39], v[40], v[41], v[42]),
			(db, v) -> db.getAllTestingDataFromDb(v[0], v[1]), a -> a.getAllTestingDataFromDb()),
		new Table("certificationsofwork", "jobId jobIdPk certifiedBy password installedAccordance sysIsRated "
				+ "fittingisSafe isPassedRegulation isReliedManfac isReliedSupplier isSafeConnect designation "
				+ "status timeStamp", JOB,
			(db, v) -> db.saveCertificationsOfWorkData(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8],
					v[9], v[10], v[11], v[12], v[13]),
			(db, v) -> db.getCertificationDataFromDb(v[0], v[1]), a -> a.getCertificationDataFromDb()),
		new Table("jobstatus", "jobId jobIdPk userId isLocalToolTested isLocalCertified status", JOB,
			(db, v) -> db.saveJobStatus(v[0], v[1], v[2], v[3], v[4], v[5]),
			(db, v) -> db.getJobStatusFromDb(v[0], v[1], v[2]), a -> a.getJobStatusFromDb()),
		new Table("inspectoremails", "userId inspectorEmail", USER,
			(db, v) -> db.saveInspectorEmails(v[0], v[1]), (db, v) -> db.getInspectorEmail(v[0]), null),
		new Table("userdetails", "userId email password isInspector", USER,
			(db, v) -> db.saveUserDetails(v[0], v[1], v[2], v[3]), (db, v) -> db.getUserDetails(), null) };

	private DatabaseAdapter db() {
		// A save closes the connection, so the tests build and open a fresh adapter for each save
		// or read.
		return new DatabaseAdapter(ctx).createDatabase().open();
	}

	private AutomaticSyncDatabaseAdapter sync() {
		return new AutomaticSyncDatabaseAdapter(ctx).createDatabase().open();
	}

	private long count(String table) {
		// Counts rows through a separate helper, which is closed in finally so its connection does
		// not stay open between checks.
		DataBaseHelper helper = new DataBaseHelper(ctx);
		try {
			return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table);
		} finally {
			helper.close();
		}
	}

	/** Distinct values "prefix0".."prefixN-1", one per save argument. */
	private static String[] vals(String prefix, int n) {
		// For example, vals("jobstatus-", 3) gives "jobstatus-0", "jobstatus-1" and "jobstatus-2".
		// Because every value is distinct, an argument stored in the wrong column fails the check.
		String[] v = new String[n];
		for (int i = 0; i < n; i++) v[i] = prefix + i;
		return v;
	}

	/** The getter get<Field>() if the row class has one, else the field itself. */
	private static Object read(Object row, String field) throws Exception {
		// For "jobIdPk" it first calls getJobIdPk(). If no public getter exists, it falls back to
		// a field declared on the row class itself, matched without regard to case, so "jobid_pk"
		// can match a field named jobid_pk. Fields inherited from a superclass are not searched.
		try {
			return row.getClass().getMethod("get" + Character.toUpperCase(field.charAt(0)) + field.substring(1)).invoke(row);
		} catch (NoSuchMethodException noGetter) {
			for (Field f : row.getClass().getDeclaredFields()) {
				if (f.getName().equalsIgnoreCase(field)) {
					f.setAccessible(true);
					return f.get(row);
				}
			}
			throw new AssertionError(row.getClass().getSimpleName() + " has no " + field);
		}
	}

	/**
	 * Requires exactly one row and compares each field with the string saved in that position.
	 * Failure messages read like "DatabaseAdapter rcdtesting.value".
	 */
	private static void assertRow(String where, Table t, String[] v, List<?> rows) throws Exception {
		assertNotNull(where + ": list", rows);
		assertEquals(where + ": rows", 1, rows.size());
		for (int i = 0; i < t.fields.length; i++) {
			assertEquals(where + "." + t.fields[i], v[i], read(rows.get(0), t.fields[i]));
		}
	}

	@Test
	public void eachGetterReadsBackTheColumnItsSaveWrote() throws Exception {
		for (Table t : TABLES) {
			String[] v = vals(t.name + "-", t.fields.length);
			t.save.run(db(), v);
			// Reading by key through DatabaseAdapter and reading everything through the sync
			// adapter must both return the same single row.
			assertRow("DatabaseAdapter " + t.name, t, v, t.read.run(db(), v));
			if (t.readAll != null) {
				assertRow("AutomaticSyncDatabaseAdapter " + t.name, t, v, t.readAll.run(sync()));
			}
		}
	}

	@Test
	public void savingTheSameKeyAgainUpdatesAndAnotherKeyAddsARow() throws Exception {
		for (Table t : TABLES) {
			String[] first = vals(t.name + "-a", t.fields.length);
			String[] second = vals(t.name + "-b", t.fields.length);
			// second shares only first's key values, so its save must overwrite the row: the count
			// stays at 1 and every field reads back second's values.
			for (int k : t.key) second[k] = first[k];
			t.save.run(db(), first);
			t.save.run(db(), second);
			assertEquals(t.name + " rows after saving one key twice", 1, count(t.name));
			assertRow(t.name + " after update", t, second, t.read.run(db(), second));

			// Changing any one key column (jobid alone, jobid_pk alone, or userid) is a new row.
			for (int k : t.key) {
				// Starting again from first's keys and changing only key k, for example jobId
				// "rcdtesting-a0-other" with jobIdPk "rcdtesting-a1", must add a row. That gives 3
				// rows for job-keyed tables and 2 for user-keyed ones.
				String[] other = vals(t.name + "-c" + k, t.fields.length);
				for (int j : t.key) other[j] = first[j];
				other[k] = first[k] + "-other";
				t.save.run(db(), other);
			}
			assertEquals(t.name + " rows after other keys", 1 + t.key.length, count(t.name));
		}
	}

	@Test
	public void eachSaveSaysWhetherItSaved() {
		for (Table t : TABLES) {
			DatabaseAdapter db = db();
			// Both saves use the same values, so the second is an update on the reopened adapter
			// and must also report true.
			assertTrue(t.name + " insert", t.save.run(db, vals(t.name + "-s", t.fields.length)));
			assertTrue(t.name + " update", t.save.run(db.open(), vals(t.name + "-s", t.fields.length)));
			// a save closes its connection: without open() the next one can't save
			assertFalse(t.name + " unopened", t.save.run(db, vals(t.name + "-u", t.fields.length)));
			// The unopened save used new "-u" keys, so if it had written anything the count would
			// be 2.
			assertEquals(t.name + " rows", 1, count(t.name));
		}
	}

	@Test
	public void syncJobStatusByUserReturnsOnlyThatUsersRows() {
		// Three rows: u1 owns J1 and J2, and u2 owns J3.
		String[][] rows = { { "J1", "P1", "u1", "t1", "c1", "s1" }, { "J2", "P2", "u1", "t2", "c2", "s2" },
				{ "J3", "P3", "u2", "t3", "c3", "s3" } };
		for (String[] r : rows) {
			db().saveJobStatus(r[0], r[1], r[2], r[3], r[4], r[5]);
		}
		List<JobStatusConstant> u1 = sync().getJobStatusFromDb("u1");
		List<String> seen = new ArrayList<>();
		for (JobStatusConstant s : u1) {
			assertEquals("u1", s.getUserId());
			seen.add(s.getJobId() + "/" + s.getJobIdPk() + "/" + s.getStatus());
		}
		// Sorted because the order of rows is not part of the contract under test.
		Collections.sort(seen);
		assertEquals(Arrays.asList("J1/P1/s1", "J2/P2/s2"), seen);
		List<JobStatusConstant> u2 = sync().getJobStatusFromDb("u2");
		assertEquals(1, u2.size());
		assertEquals("J3", u2.get(0).getJobId());
		// An unknown user yields an empty list rather than null.
		assertTrue(sync().getJobStatusFromDb("nobody").isEmpty());
	}
}
