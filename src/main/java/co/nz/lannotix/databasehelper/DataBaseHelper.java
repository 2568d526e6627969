package co.nz.lannotix.databasehelper;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * Opens the app's local SQLite database and creates its tables on first use. DatabaseAdapter and
 * AutomaticSyncDatabaseAdapter read rows with "SELECT *" and cursor.getString(index), so the
 * column order of each CREATE TABLE below is part of the contract with those adapters. close()
 * is SQLiteOpenHelper's own.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "lannotix.db";
	private static final int DB_VERSION = 1;

	private static final String[] CREATE_TABLES = {
			"CREATE TABLE IF NOT EXISTS highrisk ("
					+ "jobid TEXT, userid TEXT, date TEXT, work_des TEXT, jobimage TEXT, "
					+ "audiofile TEXT, installation TEXT, earthingsys TEXT, earthing_conductor TEXT, "
					+ "alteration TEXT, men_link TEXT, earth_electrod TEXT, is_metering TEXT, "
					+ "mains_is_connected TEXT, insulation_resistance TEXT, polarity_livetest TEXT, "
					+ "phase_rotation TEXT, rwd TEXT, bwr TEXT, oherinfo TEXT, continuity_mec TEXT, "
					+ "loop_impedance TEXT, final_result TEXT, updated TEXT, jobid_pk TEXT, "
					+ "polarity_method TEXT, status TEXT, timestamp TEXT)",
			"CREATE TABLE IF NOT EXISTS modifyjob ("
					+ "jobid TEXT, risk TEXT, inspector_email TEXT, type TEXT, "
					+ "unqualified_person TEXT, work_desc TEXT, job_audio TEXT, job_image TEXT, "
					+ "lights TEXT, sockets TEXT, ranges TEXT, water_heater TEXT, switch_board TEXT, "
					+ "other_info TEXT, mains TEXT, men TEXT, mes TEXT, electric_line TEXT, "
					+ "switch_board_product TEXT, updated_by TEXT, jobid_pk TEXT, status TEXT, "
					+ "timestamp TEXT)",
			"CREATE TABLE IF NOT EXISTS sendtooltest ("
					+ "jobid TEXT, testedby TEXT, updated TEXT, continuity_mainearth TEXT, "
					+ "insulation TEXT, polarity TEXT, bonding TEXT, loop TEXT, rcd_count TEXT, "
					+ "other TEXT, image1 TEXT, image2 TEXT, image3 TEXT, image4 TEXT, "
					+ "jobid_pk TEXT, status TEXT, timestamp TEXT)",
			"CREATE TABLE IF NOT EXISTS rcdtesting ("
					+ "jobid TEXT, rcd_type TEXT, range TEXT, value TEXT, triping_point TEXT, "
					+ "tested_by TEXT, jobid_pk TEXT, status TEXT)",
			"CREATE TABLE IF NOT EXISTS sendjsondata ("
					+ "risk TEXT, type TEXT, uqperson TEXT, work_desc TEXT, lights TEXT, "
					+ "sockets TEXT, ranges TEXT, water_heaters TEXT, switch_board TEXT, "
					+ "noofrcds TEXT, other_info TEXT, mains TEXT, men TEXT, mes TEXT, "
					+ "electriclines TEXT, switchboard TEXT, installation_of_mains TEXT, "
					+ "mainearthingsystem TEXT, mainearthingconductor TEXT, alterationofmains TEXT, "
					+ "menlink TEXT, earthelectorde TEXT, inspector_email TEXT, jobid TEXT, "
					+ "inspectedon TEXT, description_ofwork_inspected TEXT, "
					+ "metering_of_inspection TEXT, mains_network_inspection TEXT, "
					+ "insulation_toearth TEXT, method_used TEXT, livetest TEXT, test_name TEXT, "
					+ "result_value TEXT, continuitymainearth TEXT, insulation TEXT, polarity TEXT, "
					+ "bonding TEXT, loop TEXT, entermoreinfo TEXT, jobid_pk TEXT, "
					+ "continuity_mec TEXT, earthfault_loopimpedance TEXT, status TEXT)",
			"CREATE TABLE IF NOT EXISTS certificationsofwork ("
					+ "jobid TEXT, jobid_pk TEXT, certified_by TEXT, password TEXT, "
					+ "installed_accordance TEXT, sysisrated TEXT, fittingissafe TEXT, "
					+ "ispassedregulation TEXT, isreliedmanfac TEXT, isreliedsupplier TEXT, "
					+ "issafeconnect TEXT, designation TEXT, status TEXT, timestamp TEXT)",
			"CREATE TABLE IF NOT EXISTS jobstatus ("
					+ "jobid TEXT, jobid_pk TEXT, userid TEXT, is_local_tooltest TEXT, "
					+ "is_local_certfied TEXT, status TEXT)",
			"CREATE TABLE IF NOT EXISTS inspectoremails ("
					+ "userid TEXT, inspectoremail TEXT)",
			"CREATE TABLE IF NOT EXISTS userdetails ("
					+ "userid TEXT, email TEXT, password TEXT, isinspector TEXT)" };

	public DataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Makes sure the database file exists with every table. There is no prebuilt copy to install,
	 * so this opens the database once, which runs onCreate the first time.
	 */
	public void createDataBase() throws IOException {
		try {
			getWritableDatabase();
		} catch (SQLException e) {
			throw new IOException("Unable to create database " + DB_NAME, e);
		}
	}

	/**
	 * Opens the database for reading and writing, creating it first if needed.
	 */
	public void openDataBase() throws SQLException {
		getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		for (String sql : CREATE_TABLES) {
			db.execSQL(sql);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// only version 1 exists: nothing to upgrade
	}

}
