/*
 * Reads every row of several local SQLite tables (high-risk checks, modified jobs, tool tests, RCD
 * tests, main testing data, certifications and job status) and turns each row into a value object
 * for the caller. A caller builds the adapter, calls createDatabase and then open to obtain the
 * writable handle mDb, and then calls one getter. Each getter walks a cursor from SELECT *, maps
 * columns to setters purely by position, and closes mDb when it finishes normally, so open must be
 * called again before the next getter. On failure most getters return null, while getHighRiskData
 * returns the rows gathered so far.
 */
package co.nz.lannotix.databasehelper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.nz.lannotix.databaseconstants.CertificationsOfWorkConstant;
import co.nz.lannotix.databaseconstants.HighRiskConstatnt;
import co.nz.lannotix.databaseconstants.JobStatusConstant;
import co.nz.lannotix.databaseconstants.ModifyJobConstant;
import co.nz.lannotix.databaseconstants.RCDTestingConstatnt;
import co.nz.lannotix.databaseconstants.SendJsonDataConstant;
import co.nz.lannotix.databaseconstants.SendTollTestDataConstant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutomaticSyncDatabaseAdapter {

	/**
	 * Log tag shared by the error messages in createDatabase, open and getHighRiskData.
	 */
	protected static final String TAG = "DataAdapter";

	private final Context mContext;
	/**
	 * Package-visible handle that stays null until open succeeds; every getter dereferences it
	 * without a check and closes it on its normal path.
	 */
	SQLiteDatabase mDb;
	/**
	 * Created once per adapter; both database creation and opening go through this helper.
	 */
	private DataBaseHelper mDbHelper;

	public AutomaticSyncDatabaseAdapter(Context context) {
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
	}

	/**
	 * Returns this so calls can be chained, for example new
	 * AutomaticSyncDatabaseAdapter(ctx).createDatabase().open().
	 */
	public AutomaticSyncDatabaseAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
		} catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			// Wraps the IOException in an Error, which a caller's catch of SQLException or
			// Exception will not intercept.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * Must run before any getter, and again after each getter, because the getters close mDb.
	 */
	public AutomaticSyncDatabaseAdapter open() throws SQLException {
		try {
			mDbHelper.openDataBase();
			// The helper's openDataBase result is closed straight away, and the handle kept for
			// the getters is the one returned by getWritableDatabase on the next line.
			mDbHelper.close();
			mDb = mDbHelper.getWritableDatabase();
		} catch (SQLException mSQLException) {
			Log.e(TAG, "open >>" + mSQLException.toString());
			// Logs the failure and rethrows the same exception, so mDb keeps its earlier value.
			throw mSQLException;
		}
		return this;
	}

	/**
	 * Closes through the helper only and does not clear mDb.
	 */
	public void close() {
		mDbHelper.close();
	}

	/*
	 * get high risk data
	 */
	public List<HighRiskConstatnt> getHighRiskData() {
		try {
			final List<HighRiskConstatnt> al = new ArrayList<HighRiskConstatnt>();
			HighRiskConstatnt mConstant;
			String sql = "SELECT * FROM highrisk";
			// This inner catch takes any query or mapping failure, so execution still reaches
			// mDb.close and the method returns the rows added before the failure rather than null.
			try {
				Cursor mCur = mDb.rawQuery(sql, null);

				// An empty table closes the cursor here; the isClosed test further down exists so
				// that the cursor is not closed a second time.
				if (mCur.getCount() == 0) {
					mCur.close();
				}

				if (mCur.moveToFirst()) {
					do {

						mConstant = new HighRiskConstatnt();
						// Indexes 0 to 27 follow the highrisk column order returned by SELECT *,
						// so adding, removing or reordering a table column shifts every later
						// setter onto the wrong value.
						mConstant.setJobid(mCur.getString(0));
						mConstant.setUserid(mCur.getString(1));
						mConstant.setDate(mCur.getString(2));
						mConstant.setWork_desc(mCur.getString(3));
						mConstant.setJob_image(mCur.getString(4));
						mConstant.setAudio_file(mCur.getString(5));
						mConstant.setInstallation(mCur.getString(6));
						mConstant.setEarthing_sys(mCur.getString(7));
						mConstant.setEarthing_conductor(mCur.getString(8));
						mConstant.setAlteration(mCur.getString(9));
						mConstant.setMen_link(mCur.getString(10));
						mConstant.setEarth_electrode(mCur.getString(11));
						mConstant.setIs_metering(mCur.getString(12));
						mConstant.setMains_is_connected(mCur.getString(13));
						mConstant.setInsulation_resistance(mCur.getString(14));
						mConstant.setPolarity_livetest(mCur.getString(15));
						mConstant.setPhase_rotation(mCur.getString(16));
						mConstant.setRwd(mCur.getString(17));
						mConstant.setBwr(mCur.getString(18));
						mConstant.setOther_info(mCur.getString(19));
						mConstant.setContinuity_mec(mCur.getString(20));
						mConstant.setLoop_impedance(mCur.getString(21));
						mConstant.setFinal_result(mCur.getString(22));
						mConstant.setUpdated(mCur.getString(23));
						mConstant.setJobid_pk(mCur.getString(24));
						mConstant.setPolarity_method(mCur.getString(25));
						mConstant.setStatus(mCur.getString(26));
						mConstant.setTimeStamp(mCur.getString(27));
						al.add(mConstant);
					} while (mCur.moveToNext());
				}
				if (mCur != null && !mCur.isClosed())
					mCur.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs whether or not the query failed, unlike the other getters, which close mDb only
			// on success.
			mDb.close();
			return al;
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	/*
	 * get modified data
	 */
	public List<ModifyJobConstant> getModifiedDataFromDb() {
		List<ModifyJobConstant> al = new ArrayList<ModifyJobConstant>();
		ModifyJobConstant mConstant;
		String sql = "SELECT * FROM modifyjob";
		try {
			Cursor mCur = mDb.rawQuery(sql, null);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			// Uses a do/while after moveToFirst so the first row is read before the cursor
			// advances; moveToFirst is false for an empty result, and the list stays empty.
			if (mCur.moveToFirst()) {
				do {
					mConstant = new ModifyJobConstant();

					// Positions 0 to 22 must match the modifyjob column order; for example, index
					// 20 fills the jobid_pk value and index 22 the timestamp.
					mConstant.setJobid(mCur.getString(0));
					mConstant.setRisk(mCur.getString(1));
					mConstant.setInspector_email(mCur.getString(2));
					mConstant.setType(mCur.getString(3));
					mConstant.setUnqualified_person(mCur.getString(4));
					mConstant.setWork_des(mCur.getString(5));
					mConstant.setJob_audio(mCur.getString(6));
					mConstant.setJob_image(mCur.getString(7));
					mConstant.setLights(mCur.getString(8));
					mConstant.setSockets(mCur.getString(9));
					mConstant.setRanges(mCur.getString(10));
					mConstant.setWaterheaters(mCur.getString(11));
					mConstant.setSwitchboard(mCur.getString(12));
					mConstant.setOtherinfo(mCur.getString(13));

					mConstant.setMains(mCur.getString(14));
					mConstant.setMen(mCur.getString(15));
					mConstant.setMes(mCur.getString(16));
					mConstant.setElectric_line(mCur.getString(17));
					mConstant.setSwitch_board_product(mCur.getString(18));
					mConstant.setUpdatedby(mCur.getString(19));
					mConstant.setJobid_pk(mCur.getString(20));
					mConstant.setStatus(mCur.getString(21));
					mConstant.setTimeStamp(mCur.getString(22));
					al.add(mConstant);
				} while (mCur.moveToNext());
			}
			if (mCur != null && !mCur.isClosed())
				mCur.close();
			// mDb is closed only on this success path, because an exception thrown earlier skips
			// straight to the catch.
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Null marks a failure, so callers must tell it apart from an empty list, which means
			// the table has no rows.
			al = null;
		}
		return al;
	}

	/*
	 * get tool testing data
	 */
	public List<SendTollTestDataConstant> getTooltestDataFromDb() {
		List<SendTollTestDataConstant> mList = new ArrayList<SendTollTestDataConstant>();
		SendTollTestDataConstant mConstant;
		String sql = "SELECT * FROM sendtooltest";
		try {
			Cursor mCur = mDb.rawQuery(sql, null);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {
					mConstant = new SendTollTestDataConstant();
					// Positions 0 to 16 follow the sendtooltest column order, with the four image
					// values at indexes 10 to 13.
					mConstant.setJobid(mCur.getString(0));
					mConstant.setTestedby(mCur.getString(1));
					mConstant.setUpdated(mCur.getString(2));
					mConstant.setContinuity_mainearth(mCur.getString(3));
					mConstant.setInsulation(mCur.getString(4));
					mConstant.setPolarity(mCur.getString(5));
					mConstant.setBonding(mCur.getString(6));
					mConstant.setLoop(mCur.getString(7));
					mConstant.setRcdcount(mCur.getString(8));
					mConstant.setOther(mCur.getString(9));
					mConstant.setImage1(mCur.getString(10));
					mConstant.setImage2(mCur.getString(11));
					mConstant.setImage3(mCur.getString(12));
					mConstant.setImage4(mCur.getString(13));
					mConstant.setJobid_pk(mCur.getString(14));
					mConstant.setStatus(mCur.getString(15));
					mConstant.setTimeStamp(mCur.getString(16));

					mList.add(mConstant);
				} while (mCur.moveToNext());
			}
			if (mCur != null && !mCur.isClosed())
				mCur.close();
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// As in the other getters, a failed read yields null rather than a partial list.
			mList = null;
		}
		return mList;
	}

	/*
	 * fetched rcd testing data from db
	 */
	public List<RCDTestingConstatnt> getRcdTestingDataFromDb() {
		List<RCDTestingConstatnt> mList = new ArrayList<RCDTestingConstatnt>();
		RCDTestingConstatnt mConstant;

		String selectQuery = "SELECT * FROM rcdtesting";
		try {
			Cursor mCur = mDb.rawQuery(selectQuery, null);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {
					mConstant = new RCDTestingConstatnt();
					// Only eight columns are read here (0 to 7), and no timestamp is set, unlike
					// the high-risk, modified-job, tool-test and certification rows.
					mConstant.setJobId(mCur.getString(0));
					mConstant.setRcdType(mCur.getString(1));
					mConstant.setRange(mCur.getString(2));
					mConstant.setValue(mCur.getString(3));
					mConstant.setTripingPoint(mCur.getString(4));
					mConstant.setTestedBy(mCur.getString(5));
					mConstant.setJobIdPk(mCur.getString(6));
					mConstant.setStatus(mCur.getString(7));
					mList.add(mConstant);
				} while (mCur.moveToNext());
			}
			if (mCur != null && !mCur.isClosed())
				mCur.close();
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including one thrown in mid-iteration, discards the rows already
			// added and returns null.
			mList = null;
		}

		return mList;
	}

	/*
	 * fetch main testing data
	 */
	public List<SendJsonDataConstant> getAllTestingDataFromDb() {
		List<SendJsonDataConstant> mList = new ArrayList<SendJsonDataConstant>();
		SendJsonDataConstant mConstant;
		String sql = "SELECT * FROM sendjsondata";
		try {
			Cursor mCur = mDb.rawQuery(sql, null);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {

					mConstant = new SendJsonDataConstant();
					// The widest mapping in this class, covering 43 columns from index 0 to 42;
					// the job id sits at index 23 and its primary-key value at 39, so the order
					// here differs from the other tables.
					mConstant.setRisk(mCur.getString(0));
					mConstant.setType(mCur.getString(1));
					mConstant.setUqPersonInvalved(mCur.getString(2));
					mConstant.setWorkDesc(mCur.getString(3));
					mConstant.setLights(mCur.getString(4));
					mConstant.setSockets(mCur.getString(5));
					mConstant.setRanges(mCur.getString(6));
					mConstant.setWaterHeaters(mCur.getString(7));
					mConstant.setSwitchBoard(mCur.getString(8));
					mConstant.setNoOfRcds(mCur.getString(9));
					mConstant.setOtherInfo(mCur.getString(10));
					mConstant.setMains(mCur.getString(11));
					mConstant.setMen(mCur.getString(12));
					mConstant.setMes(mCur.getString(13));
					mConstant.setElectricLines(mCur.getString(14));
					mConstant.setSwitchBoardProduct(mCur.getString(15));
					mConstant.setInstallationofMains(mCur.getString(16));
					mConstant.setMainEarthingSystem(mCur.getString(17));
					mConstant.setMainEarthingConductor(mCur.getString(18));
					mConstant.setAlterationOfMains(mCur.getString(19));
					mConstant.setMenLink(mCur.getString(20));
					mConstant.setEarthElectrode(mCur.getString(21));
					mConstant.setInspectorEmail(mCur.getString(22));
					mConstant.setJobId(mCur.getString(23));
					mConstant.setInspectedOn(mCur.getString(24));
					// A single string column is read here; the call is simply wrapped across two
					// lines.
					mConstant.setDescriptionOfWorkInspected(mCur
							.getString(25));
					mConstant.setMeteringTimeInspection(mCur.getString(26));
					mConstant.setMainsNetworkInspection(mCur.getString(27));
					mConstant.setInsulationResistanceToEarth(mCur
							.getString(28));
					mConstant.setMethodUsed(mCur.getString(29));
					mConstant.setLiveTest(mCur.getString(30));
					mConstant.setTestName(mCur.getString(31));
					mConstant.setResultValue(mCur.getString(32));
					mConstant.setContinuityMainEarth(mCur.getString(33));
					mConstant.setInsulation(mCur.getString(34));
					mConstant.setPolarity(mCur.getString(35));
					mConstant.setBonding(mCur.getString(36));
					mConstant.setLoop(mCur.getString(37));
					mConstant.setEnterMoreReleventInfo(mCur.getString(38));
					mConstant.setJobIdPk(mCur.getString(39));
					mConstant.setContinuityOfMec(mCur.getString(40));
					mConstant.setEarthFaultLoopImpedence(mCur.getString(41));
					// Status is the last column read; no timestamp is set for this table.
					mConstant.setStatus(mCur.getString(42));
					mList.add(mConstant);
				} while (mCur.moveToNext());
			}
			if (mCur != null && !mCur.isClosed())
				mCur.close();
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			mList = null;
		}
		return mList;
	}

	public List<CertificationsOfWorkConstant> getCertificationDataFromDb() {
		List<CertificationsOfWorkConstant> mList = new ArrayList<CertificationsOfWorkConstant>();
		CertificationsOfWorkConstant mConstant;
		String sql = "SELECT * FROM certificationsofwork";
		try {
			Cursor mCur = mDb.rawQuery(sql, null);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {
					mConstant = new CertificationsOfWorkConstant();
					// Positions 0 to 13 follow the certificationsofwork column order, with the job
					// id first and its primary-key value second.
					mConstant.setJobId(mCur.getString(0));
					mConstant.setJobIdPk(mCur.getString(1));
					mConstant.setCertifiedBy(mCur.getString(2));
					// The stored password column is copied into the value object just like the
					// other fields.
					mConstant.setPassword(mCur.getString(3));
					mConstant.setInstalledAccordance(mCur.getString(4));
					mConstant.setSysIsRated(mCur.getString(5));
					mConstant.setFittingisSafe(mCur.getString(6));
					mConstant.setIsPassedRegulation(mCur.getString(7));
					mConstant.setIsReliedManfac(mCur.getString(8));
					mConstant.setIsReliedSupplier(mCur.getString(9));
					mConstant.setIsSafeConnect(mCur.getString(10));
					mConstant.setDesignation(mCur.getString(11));
					mConstant.setStatus(mCur.getString(12));
					mConstant.setTimeStamp(mCur.getString(13));
					mList.add(mConstant);
				} while (mCur.moveToNext());
			}
			if (mCur != null && !mCur.isClosed())
				mCur.close();
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Null on any exception, consistent with the other getters apart from getHighRiskData.
			mList = null;
		}
		return mList;
	}

	// get job status from db
	public List<JobStatusConstant> getJobStatusFromDb(String userId) {
		List<JobStatusConstant> mList = new ArrayList<JobStatusConstant>();
		JobStatusConstant mConstant;
		// The ? placeholder is bound from the argument array, so the user id is passed as a value
		// rather than pasted into the SQL text.
		String sql = "SELECT * FROM jobstatus WHERE userid=?";
		try {
			// String.valueOf turns a null userId into the text "null", so a null argument matches
			// rows whose userid is that string rather than rows where userid is SQL NULL.
			Cursor mCur = mDb.rawQuery(sql, new String[] { String.valueOf(userId) });
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {
					mConstant = new JobStatusConstant();
					// Columns 0 to 5 are read by position. Both this getter and the unfiltered
					// one depend on the same jobstatus layout.
					mConstant.setJobId(mCur.getString(0));
					mConstant.setJobIdPk(mCur.getString(1));
					mConstant.setUserId(mCur.getString(2));
					mConstant.setIsLocalToolTested(mCur.getString(3));
					mConstant.setIsLocalCertified(mCur.getString(4));
					mConstant.setStatus(mCur.getString(5));
					mList.add(mConstant);
				} while (mCur.moveToNext());
			}
			if (mCur != null && !mCur.isClosed())
				mCur.close();
			// Closing here means a call to the unfiltered overload afterwards needs another open
			// first.
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			mList = null;
		}
		return mList;
	}

	/**
	 * Same as the filtered overload but without a WHERE clause, so it returns the status rows for
	 * every user.
	 */
	public List<JobStatusConstant> getJobStatusFromDb() {
		List<JobStatusConstant> mList = new ArrayList<JobStatusConstant>();
		JobStatusConstant mConstant;
		String sql = "SELECT * FROM jobstatus";
		try {
			Cursor mCur = mDb.rawQuery(sql, null);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {
					mConstant = new JobStatusConstant();
					mConstant.setJobId(mCur.getString(0));
					mConstant.setJobIdPk(mCur.getString(1));
					mConstant.setUserId(mCur.getString(2));
					mConstant.setIsLocalToolTested(mCur.getString(3));
					mConstant.setIsLocalCertified(mCur.getString(4));
					mConstant.setStatus(mCur.getString(5));
					mList.add(mConstant);
				} while (mCur.moveToNext());
			}
			if (mCur != null && !mCur.isClosed())
				mCur.close();
			// mDb is closed only after the cursor, on the success path; a failure leaves mDb open
			// and returns null.
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			mList = null;
		}
		return mList;
	}
}
