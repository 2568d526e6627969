/*
 * Keeps a local SQLite store of job inspection, test, certification, job-status, inspector-email
 * and user records, with one save method and one get method per table. The usual order of calls
 * is: construct the adapter, call createDatabase(), call open(), then call a single save or get
 * method. Every save and get method closes the shared mDb handle when it succeeds, so open() has
 * to be called again before the next call. Save methods perform an upsert: they look up rows by
 * key, insert when none match, and otherwise update all matching rows. Get methods copy each row
 * into a holder object, reading columns by position.
 */
package co.nz.lannotix.databasehelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import co.nz.lannotix.databaseconstants.CertificationsOfWorkConstant;
import co.nz.lannotix.databaseconstants.HighRiskConstatnt;
import co.nz.lannotix.databaseconstants.InspectorEmailConstant;
import co.nz.lannotix.databaseconstants.JobStatusConstant;
import co.nz.lannotix.databaseconstants.ModifyJobConstant;
import co.nz.lannotix.databaseconstants.RCDTestingConstatnt;
import co.nz.lannotix.databaseconstants.SendJsonDataConstant;
import co.nz.lannotix.databaseconstants.SendTollTestDataConstant;
import co.nz.lannotix.databaseconstants.UserDetailsConstant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseAdapter {

	/**
	 * Log tag used by createDatabase, open and getHighRiskData. The other methods log under their
	 * own literal tags or only print stack traces.
	 */
	protected static final String TAG = "DataAdapter";

	/**
	 * Kept only so that it can be handed to DataBaseHelper in the constructor. No other method
	 * reads it.
	 */
	private final Context mContext;
	/**
	 * The one database handle that every query, insert and update uses. It stays null until open()
	 * assigns it. If a method runs before open(), the resulting NullPointerException is caught by
	 * that method's handler: save methods then return false, most getters return null, and
	 * getHighRiskData returns an empty list. The field is package-private, so classes in the same
	 * package can also reach it.
	 */
	SQLiteDatabase mDb;
	/**
	 * Created once in the constructor and then reused by createDatabase, open and close. Each
	 * open() call obtains a new mDb from this same helper.
	 */
	private DataBaseHelper mDbHelper;

	/**
	 * Only builds the helper. No file or database work happens here, so createDatabase() and
	 * open() must be called afterwards as separate steps.
	 */
	public DatabaseAdapter(Context context) {
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
	}

	/**
	 * Returns this, so calls can be chained as in new
	 * DatabaseAdapter(ctx).createDatabase().open().
	 */
	public DatabaseAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
		} catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			// An IOException is rethrown as java.lang.Error. Error is not a subclass of Exception,
			// so catch (Exception) blocks in callers will not stop it, and a failed creation
			// reaches the top of the call stack.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	/**
	 * Must run before each save or get call, because every one of those methods closes mDb when it
	 * finishes successfully. Returns this for chaining.
	 */
	public DatabaseAdapter open() throws SQLException {
		try {
			mDbHelper.openDataBase();
			// The helper is closed right after openDataBase(), so the handle used later does not
			// come from that call. mDb is set only by the getWritableDatabase() call that follows.
			mDbHelper.close();
			mDb = mDbHelper.getWritableDatabase();
		} catch (SQLException mSQLException) {
			Log.e(TAG, "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	/**
	 * Closes through the helper. The mDb field keeps its old reference, so a later method call
	 * without a new open() works on a closed handle.
	 */
	public void close() {
		mDbHelper.close();
	}

	// returns high risk data from database
	public List<HighRiskConstatnt> getHighRiskData(String jobid_pk,
			String jobid) {
		// Returns every highrisk row that matches both keys, with each row mapped into a
		// HighRiskConstatnt. Unlike the other getters, an error while reading is swallowed here:
		// the caller receives whatever was collected before the failure instead of null.
		try {

			List<HighRiskConstatnt> highRiskConstatnts = new ArrayList<HighRiskConstatnt>();

			// The placeholders are bound in order, so args must list jobid_pk first and jobid
			// second to match the WHERE clause.
			String sql = "SELECT * FROM highrisk WHERE jobid_pk=? AND jobid=?";
			// String.valueOf on a null reference returns the four-letter text "null". A null key
			// is therefore bound as that text, not as SQL NULL.
			String[] args = { String.valueOf(jobid_pk), String.valueOf(jobid) };
			Cursor mCur = null;
			try {
				mCur = mDb.rawQuery(sql, args);

				// When nothing matches, the cursor is closed at once. The isClosed() check further
				// down prevents it from being closed a second time.
				if (mCur.getCount() == 0) {
					mCur.close();
				}
				// Columns are read by position, not by name. This mapping depends on the physical
				// column order of the highrisk table, where jobid is at index 0 and jobid_pk at
				// index 24. Reordering or inserting a column in the schema shifts every later
				// field.
				if (mCur.moveToFirst()) {
					do {

						HighRiskConstatnt constatnt = new HighRiskConstatnt();

						constatnt.setJobid(mCur.getString(0));
						constatnt.setUserid(mCur.getString(1));
						constatnt.setDate(mCur.getString(2));
						constatnt.setWork_desc(mCur.getString(3));
						constatnt.setJob_image(mCur.getString(4));
						constatnt.setAudio_file(mCur.getString(5));
						constatnt.setInstallation(mCur.getString(6));
						constatnt.setEarthing_sys(mCur.getString(7));
						constatnt.setEarthing_conductor(mCur.getString(8));
						constatnt.setAlteration(mCur.getString(9));
						constatnt.setMen_link(mCur.getString(10));
						constatnt.setEarth_electrode(mCur.getString(11));
						constatnt.setIs_metering(mCur.getString(12));
						constatnt.setMains_is_connected(mCur.getString(13));
						constatnt.setInsulation_resistance(mCur.getString(14));
						constatnt.setPolarity_livetest(mCur.getString(15));
						constatnt.setPhase_rotation(mCur.getString(16));
						constatnt.setRwd(mCur.getString(17));
						constatnt.setBwr(mCur.getString(18));
						constatnt.setOther_info(mCur.getString(19));
						constatnt.setContinuity_mec(mCur.getString(20));
						constatnt.setLoop_impedance(mCur.getString(21));
						constatnt.setFinal_result(mCur.getString(22));
						constatnt.setUpdated(mCur.getString(23));
						constatnt.setJobid_pk(mCur.getString(24));
						constatnt.setPolarity_method(mCur.getString(25));
						constatnt.setStatus(mCur.getString(26));
						constatnt.setTimeStamp(mCur.getString(27));
						highRiskConstatnts.add(constatnt);

					} while (mCur.moveToNext());

				}

				// Closes the cursor only if the empty-result branch has not already closed it.
				if (mCur != null && !mCur.isClosed()) {
					mCur.close();
				}

			} catch (Exception e) {
				e.printStackTrace();

			}

			// Closed before returning on both the normal and the swallowed-error path. Call open()
			// again before the next call on this adapter.
			if (mDb != null && mDb.isOpen()) {
				mDb.close();
			}
			return highRiskConstatnts;
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	// save high risk data in to database
	public boolean saveHighriskData(String jobid_pk, String jobid,
			String userid, String date, String work_des, String jobimage,
			String audiofile, String installation, String earthingsys,
			String earthing_conductor, String alteration, String men_link,
			String earth_electrod, String is_metering,
			String mains_is_connected, String insulation_resistance,
			String polarity_livetest, String phase_rotation, String rwd,
			String bwr, String oherinfo, String continuity_mec,
			String loop_impedance, String final_result, String updated,
			String polarity_method, String status, String timeStamp) {

		// Upserts one set of high-risk values under the jobid_pk and jobid key. It first queries
		// matching rows, inserts cv if there are none, and otherwise rewrites every matching row
		// with cv. It returns true on success and false on any exception.
		try {

			// The lookup uses the same key pair and placeholder order as getHighRiskData.
			String sql = "SELECT * FROM highrisk WHERE jobid_pk=? AND jobid=?";
			String[] args = { String.valueOf(jobid_pk), String.valueOf(jobid) };
			// The cv keys must match column names exactly, because rows are written by name while
			// getHighRiskData reads them back by position. The two methods stay consistent only
			// through the table's column order.
			ContentValues cv = new ContentValues();

			cv.put("jobid_pk", jobid_pk);
			cv.put("jobid", jobid);
			cv.put("userid", userid);
			cv.put("date", date);
			cv.put("work_des", work_des);
			cv.put("jobimage", jobimage);
			cv.put("audiofile", audiofile);
			cv.put("installation", installation);
			cv.put("earthingsys", earthingsys);
			cv.put("earthing_conductor", earthing_conductor);
			cv.put("alteration", alteration);
			cv.put("men_link", men_link);

			cv.put("earth_electrod", earth_electrod);
			cv.put("is_metering", is_metering);
			cv.put("mains_is_connected", mains_is_connected);
			cv.put("insulation_resistance", insulation_resistance);
			cv.put("polarity_livetest", polarity_livetest);
			cv.put("phase_rotation", phase_rotation);
			cv.put("polarity_method", polarity_method);
			cv.put("rwd", rwd);
			cv.put("bwr", bwr);
			cv.put("oherinfo", oherinfo);
			cv.put("continuity_mec", continuity_mec);
			cv.put("loop_impedance", loop_impedance);
			cv.put("final_result", final_result);
			cv.put("updated", updated);
			cv.put("status", status);
			cv.put("timestamp", timeStamp);
			Cursor mCur = null;
			try {
				// If the query throws, the inner handler returns false and nothing is written.
				mCur = mDb.rawQuery(sql, args);

				// No row has this key pair, so cv is inserted as a new row.
				if (mCur.getCount() == 0) {
					mCur.close();

					mDb.insert("highrisk", null, cv);
				}
				// update() is called once for each matching row, and each call rewrites every row
				// that has the key. For example, two matching rows lead to two updates, and both
				// rows end up with the same values. Since cv also contains jobid and jobid_pk with
				// the same values as args, the key itself does not change.
				if (mCur.moveToFirst()) {
					do {

						// Debug output of columns 0 and 24, which getHighRiskData reads as jobid
						// and jobid_pk.
						System.out.println("jobid of cursor : "
								+ mCur.getString(0));
						System.out.println("jobid_pk of cusor : "
								+ mCur.getString(24));

						mDb.update("highrisk", cv, "jobid_pk=? AND jobid=?",
								args);

					} while (mCur.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			// The handle is closed only after a successful upsert.
			mDb.close();
			Log.d("SaveHigRiskInspectorData", "informationsaved");
			return true;
		} catch (Exception e) {
			Log.d("SaveHigRiskInspectorData", e.toString());
			return false;

		}

	}

	// save modify job data in to database
	public boolean saveModifyData(String jobId, String jobIdPk, String risk,
			String inspectorEmail, String type, String unQualifiedPerson,
			String workDesc, String jobAudio, String jobImage, String lights,
			String sockets, String ranges, String waterHeaters,
			String switchBoard, String otherInfo, String mains, String men,
			String mes, String electricLines, String switchBoardProduct,
			String upDatedBy, String status, String timeStamp) {
		// The SQL text and the key arguments are built outside the try block. The upsert itself
		// follows the same steps as saveHighriskData, applied to the modifyjob table.
		String sql = "SELECT * FROM modifyjob WHERE jobid_pk=? AND jobid=?";
		String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };
		try {
			ContentValues cv = new ContentValues();

			// Column names such as unqualified_person, water_heater and updated_by must match the
			// modifyjob schema. getModifiedDataFromDb reads these values back by index, not by
			// name.
			cv.put("jobid_pk", jobIdPk);
			cv.put("jobid", jobId);
			cv.put("risk", risk);
			cv.put("inspector_email", inspectorEmail);
			cv.put("type", type);
			cv.put("unqualified_person", unQualifiedPerson);
			cv.put("work_desc", workDesc);
			cv.put("job_audio", jobAudio);
			cv.put("job_image", jobImage);
			cv.put("lights", lights);
			cv.put("sockets", sockets);

			cv.put("ranges", ranges);
			cv.put("water_heater", waterHeaters);
			cv.put("switch_board", switchBoard);
			cv.put("other_info", otherInfo);
			cv.put("mains", mains);
			cv.put("men", men);
			cv.put("mes", mes);

			cv.put("electric_line", electricLines);
			cv.put("switch_board_product", switchBoardProduct);
			cv.put("updated_by", upDatedBy);
			cv.put("status", status);
			cv.put("timestamp", timeStamp);

			Cursor mCur = null;
			try {
				// A failure at any point from here on returns false and leaves mDb open.
				mCur = mDb.rawQuery(sql, args);

				if (mCur.getCount() == 0) {
					mCur.close();

					// Inserted only when no row has this jobid_pk and jobid pair.
					mDb.insert("modifyjob", null, cv);
				}
				if (mCur.moveToFirst()) {
					do {

						System.out.println("jobid of cursor : "
								+ mCur.getString(0));
						// Index 20 is where getModifiedDataFromDb reads jobid_pk in this table.
						System.out.println("jobid_pk of cusor : "
								+ mCur.getString(20));

						// Every row that matches the key pair is overwritten with the complete cv,
						// including status and timestamp.
						mDb.update("modifyjob", cv, "jobid_pk=? AND jobid=?",
								args);

					} while (mCur.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			// Closed only on success. The caller must open() again before the next call.
			mDb.close();
			Log.d("SaveModifyingJobData", "informationsaved");
			return true;
		} catch (Exception e) {
			// Errors while building cv fall through to the return false below.
			e.printStackTrace();
		}
		return false;
	}

	// getting modify job data from dB
	public List<ModifyJobConstant> getModifiedDataFromDb(String jobId,
			String jobIdPk) {
		// Returns the modifyjob rows that match the key pair. If anything throws, the list is
		// replaced by null, so callers must check for null rather than assume a list.
		List<ModifyJobConstant> modifyJobConstants = new ArrayList<ModifyJobConstant>();

		// The placeholders are bound as jobid_pk first, then jobid. The method's parameter order
		// is the reverse, jobId then jobIdPk, and args swaps them to fit the SQL.
		String sql = "SELECT * FROM modifyjob WHERE jobid_pk=? AND jobid=?";
		String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };
		try {
			Cursor mCur = null;
			mCur = mDb.rawQuery(sql, args);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			// Positional mapping for the modifyjob table: jobid is at 0, jobid_pk at 20, status at
			// 21 and timestamp at 22. Every index between them assumes the schema's current column
			// order.
			if (mCur.moveToFirst()) {
				do {

					ModifyJobConstant modifyJobConstant = new ModifyJobConstant();
					modifyJobConstant.setJobid(mCur.getString(0));
					modifyJobConstant.setRisk(mCur.getString(1));
					modifyJobConstant.setInspector_email(mCur.getString(2));
					modifyJobConstant.setType(mCur.getString(3));
					modifyJobConstant
							.setUnqualified_person(mCur.getString(4));
					modifyJobConstant.setWork_des(mCur.getString(5));
					modifyJobConstant.setJob_audio(mCur.getString(6));

					modifyJobConstant.setJob_image(mCur.getString(7));
					modifyJobConstant.setLights(mCur.getString(8));
					modifyJobConstant.setSockets(mCur.getString(9));
					modifyJobConstant.setRanges(mCur.getString(10));

					modifyJobConstant.setWaterheaters(mCur.getString(11));
					modifyJobConstant.setSwitchboard(mCur.getString(12));
					modifyJobConstant.setOtherinfo(mCur.getString(13));
					modifyJobConstant.setMains(mCur.getString(14));

					modifyJobConstant.setMen(mCur.getString(15));
					modifyJobConstant.setMes(mCur.getString(16));
					modifyJobConstant.setElectric_line(mCur.getString(17));
					modifyJobConstant.setSwitch_board_product(mCur
							.getString(18));
					modifyJobConstant.setUpdatedby(mCur.getString(19));
					modifyJobConstant.setJobid_pk(mCur.getString(20));

					modifyJobConstant.setStatus(mCur.getString(21));
					modifyJobConstant.setTimeStamp(mCur.getString(22));

					modifyJobConstants.add(modifyJobConstant);

				} while (mCur.moveToNext());
			}

			// Avoids a second close when the empty-result branch has already closed the cursor.
			if (mCur != null && !mCur.isClosed()) {
				mCur.close();
			}
			// Closed inside the try block, so if an exception is thrown earlier, mDb stays open.
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure discards rows that were already collected and returns null instead.
			modifyJobConstants = null;
		}

		return modifyJobConstants;

	}

	// save toollTest data in to database
	public boolean saveToolTestDat(String jobid, String jobidPk,
			String continuityMainEarth, String insulation, String polarity,
			String boanding, String loop, String rcdCount, String other,
			String image1, String image2, String image3, String image4,
			String testedBy, String updated, String status, String timeStamp) {

		// Upserts tool-test results for one job into sendtooltest under the jobid_pk and jobid
		// key, following the same pattern as the other save methods. It returns true on success
		// and false on any exception.
		try {
			String sql = "SELECT * FROM sendtooltest WHERE jobid_pk=? AND jobid=?";
			String[] args = { String.valueOf(jobidPk), String.valueOf(jobid) };
			ContentValues cv = new ContentValues();

			cv.put("jobid", jobid);
			cv.put("jobid_pk", jobidPk);
			cv.put("continuity_mainearth", continuityMainEarth);
			cv.put("insulation", insulation);
			cv.put("polarity", polarity);
			// The value passed as boanding is stored in the column named bonding.
			cv.put("bonding", boanding);
			cv.put("loop", loop);
			cv.put("rcd_count", rcdCount);
			cv.put("other", other);

			// The four image values are stored in four fixed columns. Any image beyond four has no
			// column.
			cv.put("image1", image1);
			cv.put("image2", image2);
			cv.put("image3", image3);
			cv.put("image4", image4);

			cv.put("testedby", testedBy);
			cv.put("updated", updated);
			cv.put("status", status);
			cv.put("timestamp", timeStamp);
			Cursor mCur = null;

			try {

				// A failure from here onward returns false and leaves mDb open.
				mCur = mDb.rawQuery(sql, args);

				if (mCur.getCount() == 0) {
					mCur.close();
					// First save for this key pair, so a new row is created.
					mDb.insert("sendtooltest", null, cv);
				}

				if (mCur.moveToFirst()) {
					do {
						System.out.println("jobid of cursor : "
								+ mCur.getString(0));
						// Index 14 is the jobid_pk position used by getTooltestDataFromDb.
						System.out.println("jobid_pk of cusor : "
								+ mCur.getString(14));

						// Each matching row is rewritten with the complete cv.
						mDb.update("sendtooltest", cv,
								"jobid_pk=? AND jobid=?", args);

					} while (mCur.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			// Closed only after a successful write.
			mDb.close();
			Log.d("SaveToolTestData", "informationsaved");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// method get data for sendTooltest table
	public List<SendTollTestDataConstant> getTooltestDataFromDb(String jobId,
			String jobIdPk) {
		// Returns the sendtooltest rows that match the key pair. It returns null if any step
		// throws.
		List<SendTollTestDataConstant> sendTollTestDataConstants = new ArrayList<SendTollTestDataConstant>();

		String sql = "SELECT * FROM sendtooltest WHERE jobid_pk=? AND jobid=?";
		String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };
		try {
			Cursor mCur = null;
			mCur = mDb.rawQuery(sql, args);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {

					SendTollTestDataConstant sendTollTestDataConstant = new SendTollTestDataConstant();

					// The table's column order differs from the order of cv in saveToolTestDat.
					// testedby is at 1 and updated at 2, ahead of the measurements, while jobid_pk
					// is at 14, status at 15 and timestamp at 16.
					sendTollTestDataConstant.setJobid(mCur.getString(0));
					sendTollTestDataConstant.setTestedby(mCur.getString(1));
					sendTollTestDataConstant.setUpdated(mCur.getString(2));
					sendTollTestDataConstant.setContinuity_mainearth(mCur
							.getString(3));

					sendTollTestDataConstant.setInsulation(mCur
							.getString(4));
					sendTollTestDataConstant.setPolarity(mCur.getString(5));
					sendTollTestDataConstant.setBonding(mCur.getString(6));
					sendTollTestDataConstant.setLoop(mCur.getString(7));

					sendTollTestDataConstant.setRcdcount(mCur.getString(8));
					sendTollTestDataConstant.setOther(mCur.getString(9));
					sendTollTestDataConstant.setImage1(mCur.getString(10));
					sendTollTestDataConstant.setImage2(mCur.getString(11));
					sendTollTestDataConstant.setImage3(mCur.getString(12));
					sendTollTestDataConstant.setImage4(mCur.getString(13));
					sendTollTestDataConstant.setJobid_pk(mCur.getString(14));
					sendTollTestDataConstant
							.setStatus(mCur.getString(15));
					sendTollTestDataConstant
							.setTimeStamp(mCur.getString(16));

					sendTollTestDataConstants.add(sendTollTestDataConstant);

				} while (mCur.moveToNext());
			}

			// Closes the cursor unless the empty-result branch has already done so.
			if (mCur != null && !mCur.isClosed()) {
				mCur.close();
			}
			mDb.close();

		} catch (Exception e) {
			e.printStackTrace();
			// Null signals failure to the caller. Rows read before the error are dropped.
			sendTollTestDataConstants = null;
		}
		return sendTollTestDataConstants;

	}

	// save rcd testing data in to database
	public boolean saveRcdTestingData(String jobId, String jobIdPk,
			String rcdType, String range, String value, String tripingPoint,
			String testedBy, String status) {

		// Stores a single RCD test result per job. Because the key is only jobid_pk and jobid, a
		// second save for the same job overwrites the earlier values instead of adding a new row.
		// No timestamp column is written.
		try {
			String sql = "SELECT * FROM rcdtesting WHERE jobid_pk=? AND jobid=?";
			String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };
			ContentValues cv = new ContentValues();
			cv.put("jobid_pk", jobIdPk);
			cv.put("jobid", jobId);

			cv.put("rcd_type", rcdType);
			cv.put("range", range);
			cv.put("value", value);
			cv.put("triping_point", tripingPoint);
			cv.put("tested_by", testedBy);
			cv.put("status", status);

			Cursor mCur = null;
			try {
				// Query failures return false and leave mDb open.
				mCur = mDb.rawQuery(sql, args);

				if (mCur.getCount() == 0) {
					mCur.close();

					// No existing row matches, so this becomes the job's first RCD record.
					mDb.insert("rcdtesting", null, cv);
				}
				if (mCur.moveToFirst()) {
					do {
						System.out.println("jobid of cursor : "
								+ mCur.getString(0));
						System.out.println("jobid_pk of cusor : "
								+ mCur.getString(6));

						// Existing rows that share the key pair are updated with the new type,
						// range, value, tripping point, tester and status.
						mDb.update("rcdtesting", cv, "jobid_pk=? AND jobid=?",
								args);

					} while (mCur.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			// Closed only on success.
			mDb.close();
			Log.d("SaveRcdTestingData", "informationsaved");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// method to get rcd testing data from dB
	public List<RCDTestingConstatnt> getRcdTestingDataFromDb(String jobId,
			String jobIdPk) {
		// Returns the rcdtesting rows that match the key pair, or null on any error.
		List<RCDTestingConstatnt> rcdTestingConstatnts = new ArrayList<RCDTestingConstatnt>();

		String sql = "SELECT * FROM rcdtesting WHERE jobid_pk=? AND jobid=?";
		String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };
		try {
			Cursor mCur = null;
			mCur = mDb.rawQuery(sql, args);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {

					RCDTestingConstatnt rcdConstatnt = new RCDTestingConstatnt();

					// Positional mapping: jobid is at 0, jobid_pk at 6 and status at 7, following
					// the rcdtesting column order.
					rcdConstatnt.setJobId(mCur.getString(0));
					rcdConstatnt.setRcdType(mCur.getString(1));
					rcdConstatnt.setRange(mCur.getString(2));
					rcdConstatnt.setValue(mCur.getString(3));
					rcdConstatnt.setTripingPoint(mCur.getString(4));
					rcdConstatnt.setTestedBy(mCur.getString(5));
					rcdConstatnt.setJobIdPk(mCur.getString(6));
					rcdConstatnt.setStatus(mCur.getString(7));

					rcdTestingConstatnts.add(rcdConstatnt);

				} while (mCur.moveToNext());
			}

			// Closes the cursor only if it is still open.
			if (mCur != null && !mCur.isClosed()) {
				mCur.close();
			}
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Failure replaces the list with null.
			rcdTestingConstatnts = null;
		}
		return rcdTestingConstatnts;

	}

	// save all testing data in to database
	public boolean saveAllTestingData(String jobId, String jobIdPk,
			String risk, String type, String unQualifiedPerson,
			String workDesc, String lights, String sockets, String ranges,
			String wateHeaters, String switchBoard, String noofRcds,
			String otherInfo, String mains, String men, String mes,
			String electricLines, String switchBoardProduct,
			String installationOfMains, String MainEarthingSys,
			String mainEarthingConductor, String alterationOfMains,
			String menLink, String earthElectrode, String inspectorEmail,
			String inspectedOn, String descOfWorkInspected,
			String meteringTimeOfInspection, String mainsNetworkInspection,
			String insulationResistanceEarth, String methodUsed,
			String liveTest, String testName, String resultValue,
			String continuityOfMec, String loopImpedance,
			String continuityMainEarth, String insulation, String polarity,
			String bonding, String loop, String enterMoreInfo, String status) {

		// Upserts the combined inspection and test record for one job into sendjsondata under
		// jobid_pk and jobid. It returns true on success and false on any exception.
		try {
			String sql = "SELECT * FROM sendjsondata WHERE jobid_pk=? AND jobid=?";
			String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };
			ContentValues cv = new ContentValues();
			cv.put("jobid", jobId);
			cv.put("jobid_pk", jobIdPk);

			cv.put("risk", risk);
			cv.put("type", type);
			cv.put("uqperson", unQualifiedPerson);
			cv.put("work_desc", workDesc);
			cv.put("lights", lights);

			cv.put("sockets", sockets);
			cv.put("ranges", ranges);
			cv.put("water_heaters", wateHeaters);
			// Two different inputs go to similar-looking columns: switchBoard is stored in
			// switch_board, and switchBoardProduct is stored in switchboard further down. Mixing
			// up these keys would swap the two values.
			cv.put("switch_board", switchBoard);

			cv.put("noofrcds", noofRcds);
			cv.put("other_info", otherInfo);
			cv.put("mains", mains);
			cv.put("men", men);

			cv.put("mes", mes);
			cv.put("electriclines", electricLines);
			cv.put("switchboard", switchBoardProduct);
			cv.put("installation_of_mains", installationOfMains);

			cv.put("mainearthingsystem", MainEarthingSys);
			cv.put("mainearthingconductor", mainEarthingConductor);
			cv.put("alterationofmains", alterationOfMains);
			cv.put("menlink", menLink);

			cv.put("earthelectorde", earthElectrode);
			cv.put("inspector_email", inspectorEmail);
			cv.put("inspectedon", inspectedOn);
			cv.put("description_ofwork_inspected", descOfWorkInspected);

			cv.put("metering_of_inspection", meteringTimeOfInspection);
			cv.put("mains_network_inspection", mainsNetworkInspection);
			cv.put("insulation_toearth", insulationResistanceEarth);
			cv.put("method_used", methodUsed);

			cv.put("livetest", liveTest);
			cv.put("test_name", testName);
			cv.put("result_value", resultValue);
			cv.put("continuity_mec", continuityOfMec);

			// The loopImpedance value goes to earthfault_loopimpedance, while loop, a separate
			// value, goes to the loop column.
			cv.put("earthfault_loopimpedance", loopImpedance);
			cv.put("continuitymainearth", continuityMainEarth);
			cv.put("insulation", insulation);
			cv.put("polarity", polarity);

			cv.put("bonding", bonding);
			cv.put("loop", loop);
			cv.put("entermoreinfo", enterMoreInfo);
			cv.put("status", status);

			try {
				// A failure here returns false before mDb.close() is reached.
				Cursor mCur = mDb.rawQuery(sql, args);
				if (mCur.getCount() == 0) {
					mCur.close();

					// No row exists for this job yet, so the full record is inserted.
					mDb.insert("sendjsondata", null, cv);
				}

				if (mCur.moveToFirst()) {
					do {

						// In this table jobid is at index 23 and jobid_pk at index 39, matching
						// the positions that getAllTestingDataFromDb reads.
						System.out.println("jobid of cursor : "
								+ mCur.getString(23));
						System.out.println("jobid_pk of cusor : "
								+ mCur.getString(39));

						// All matching rows are overwritten with the complete cv.
						mDb.update("sendjsondata", cv,
								"jobid_pk=? AND jobid=?", args);

					} while (mCur.moveToNext());
				}

			} catch (Exception e) {

				e.printStackTrace();
				return false;
			}
			mDb.close();
			// Several save methods log under this same tag, so the tag alone does not show which
			// table was written.
			Log.d("SaveToolTestData", "informationsaved");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// get all testing data from dB
	public List<SendJsonDataConstant> getAllTestingDataFromDb(String jobId,
			String jobIdPk) {
		// Returns the sendjsondata rows that match the key pair, mapped into SendJsonDataConstant.
		// It returns null if anything throws.
		List<SendJsonDataConstant> sendJsonDataConstants = new ArrayList<SendJsonDataConstant>();

		String sql = "SELECT * FROM sendjsondata WHERE jobid_pk=? AND jobid=?";
		String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };

		System.out.println(" My sql for getting data : " + sql);

		try {
			Cursor mCur = null;
			mCur = mDb.rawQuery(sql, args);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			// Positional mapping across 43 columns, indices 0 to 42. The keys are not at the
			// front: jobid is at 23 and jobid_pk at 39, with continuity_mec, earthfault loop
			// impedance and status after them at 40, 41 and 42. Any change to the schema's column
			// order shifts these fields.
			if (mCur.moveToFirst()) {
				do {

					SendJsonDataConstant sendJsonDataConstant = new SendJsonDataConstant();
					sendJsonDataConstant.setRisk(mCur.getString(0));
					sendJsonDataConstant.setType(mCur.getString(1));
					sendJsonDataConstant
							.setUqPersonInvalved(mCur.getString(2));
					sendJsonDataConstant.setWorkDesc(mCur.getString(3));

					sendJsonDataConstant.setLights(mCur.getString(4));
					sendJsonDataConstant.setSockets(mCur.getString(5));

					sendJsonDataConstant.setRanges(mCur.getString(6));
					sendJsonDataConstant
							.setWaterHeaters(mCur.getString(7));

					sendJsonDataConstant.setSwitchBoard(mCur.getString(8));
					sendJsonDataConstant.setNoOfRcds(mCur.getString(9));
					sendJsonDataConstant.setOtherInfo(mCur.getString(10));
					sendJsonDataConstant.setMains(mCur.getString(11));

					sendJsonDataConstant.setMen(mCur.getString(12));
					sendJsonDataConstant.setMes(mCur.getString(13));
					sendJsonDataConstant
							.setElectricLines(mCur.getString(14));

					sendJsonDataConstant
							.setSwitchBoardProduct(mCur.getString(15));
					sendJsonDataConstant
							.setInstallationofMains(mCur.getString(16));
					sendJsonDataConstant.setMainEarthingSystem(mCur
							.getString(17));
					sendJsonDataConstant.setMainEarthingConductor(mCur
							.getString(18));

					sendJsonDataConstant.setAlterationOfMains(mCur
							.getString(19));
					sendJsonDataConstant.setMenLink(mCur.getString(20));
					sendJsonDataConstant.setEarthElectrode(mCur
							.getString(21));
					sendJsonDataConstant.setInspectorEmail(mCur
							.getString(22));

					sendJsonDataConstant.setJobId(mCur.getString(23));
					sendJsonDataConstant.setInspectedOn(mCur.getString(24));
					sendJsonDataConstant
							.setDescriptionOfWorkInspected(mCur
									.getString(25));
					sendJsonDataConstant
							.setMeteringTimeInspection(mCur.getString(26));

					sendJsonDataConstant.setMainsNetworkInspection(mCur
							.getString(27));
					sendJsonDataConstant
							.setInsulationResistanceToEarth(mCur
									.getString(28));
					sendJsonDataConstant.setMethodUsed(mCur.getString(29));
					sendJsonDataConstant.setLiveTest(mCur.getString(30));

					sendJsonDataConstant.setTestName(mCur.getString(31));
					sendJsonDataConstant.setResultValue(mCur.getString(32));
					sendJsonDataConstant.setContinuityMainEarth(mCur
							.getString(33));
					sendJsonDataConstant.setInsulation(mCur.getString(34));

					sendJsonDataConstant.setPolarity(mCur.getString(35));
					sendJsonDataConstant.setBonding(mCur.getString(36));
					sendJsonDataConstant.setLoop(mCur.getString(37));
					sendJsonDataConstant.setEnterMoreReleventInfo(mCur
							.getString(38));
					sendJsonDataConstant.setJobIdPk(mCur.getString(39));

					sendJsonDataConstant.setContinuityOfMec(mCur.getString(40));
					sendJsonDataConstant.setEarthFaultLoopImpedence(mCur
							.getString(41));
					sendJsonDataConstant
							.setStatus(mCur.getString(42));
					sendJsonDataConstants.add(sendJsonDataConstant);

				} while (mCur.moveToNext());
			}

			// Avoids a second close when the empty-result branch has already closed the cursor.
			if (mCur != null && !mCur.isClosed()) {
				mCur.close();
			}
			// Unlike most getters, this one checks that mDb is non-null and open before closing
			// it.
			if (mDb != null && mDb.isOpen()) {
				mDb.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// On error, null is returned instead of a partial list.
			sendJsonDataConstants = null;
		}

		return sendJsonDataConstants;

	}

	// method for saving data of certification of work
	public boolean saveCertificationsOfWorkData(String jobId, String jobIdPk,
			String certifiedBy, String password, String installedAccordance,
			String sysisRated, String fittingisSafe,
			String isPassedRegulation, String isReliedManufac,
			String isReliedSupplier, String isSafeConnect, String desgnation,
			String status, String timeStamp) {

		// Upserts the work certification for one job into certificationsofwork. All values,
		// including password, are stored exactly as passed in. It returns true on success and
		// false on any exception.
		try {
			String sql = "SELECT * FROM certificationsofwork WHERE jobid_pk=? AND jobid=?";
			String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };
			ContentValues cv = new ContentValues();
			cv.put("jobid", jobId);
			cv.put("jobid_pk", jobIdPk);

			cv.put("certified_by", certifiedBy);
			cv.put("password", password);
			cv.put("installed_accordance", installedAccordance);
			cv.put("sysisrated", sysisRated);

			cv.put("fittingissafe", fittingisSafe);
			cv.put("ispassedregulation", isPassedRegulation);
			// The value of isReliedManufac is written to the column isreliedmanfac. The getter
			// reads it back from position 8.
			cv.put("isreliedmanfac", isReliedManufac);
			cv.put("isreliedsupplier", isReliedSupplier);

			cv.put("issafeconnect", isSafeConnect);
			cv.put("designation", desgnation);
			cv.put("status", status);
			cv.put("timestamp", timeStamp);

			Cursor mCur = null;
			try {

				// A failure from here on returns false and leaves mDb open.
				mCur = mDb.rawQuery(sql, args);

				if (mCur.getCount() == 0) {
					mCur.close();
					// First certification for this key pair.
					mDb.insert("certificationsofwork", null, cv);
				}

				if (mCur.moveToFirst()) {
					do {
						// In this table jobid and jobid_pk are the first two columns, at positions
						// 0 and 1.
						System.out.println("jobid of cursor : "
								+ mCur.getString(0));
						System.out.println("jobid_pk of cusor : "
								+ mCur.getString(1));

						// Existing certification rows for the key pair are overwritten.
						mDb.update("certificationsofwork", cv,
								"jobid_pk=? AND jobid=?", args);

					} while (mCur.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			// Closed only after a successful write.
			mDb.close();
			Log.d("SaveToolTestData", "informationsaved");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	// method to get certification of work data
	public List<CertificationsOfWorkConstant> getCertificationDataFromDb(
			String jobId, String jobIdPk) {

		// Returns the certification rows that match the key pair, or null on error.
		List<CertificationsOfWorkConstant> certificationsOfWorkConstants = new ArrayList<CertificationsOfWorkConstant>();

		String sql = "SELECT * FROM certificationsofwork WHERE jobid_pk=? AND jobid=?";
		String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };
		try {
			Cursor mCur = null;
			mCur = mDb.rawQuery(sql, args);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {

					CertificationsOfWorkConstant certificationsOfWorkConstant = new CertificationsOfWorkConstant();
					// Positional mapping from 0 (jobid) to 13 (timestamp). The order matches the
					// cv order in saveCertificationsOfWorkData.
					certificationsOfWorkConstant.setJobId(mCur
							.getString(0));
					certificationsOfWorkConstant.setJobIdPk(mCur
							.getString(1));
					certificationsOfWorkConstant.setCertifiedBy(mCur
							.getString(2));
					certificationsOfWorkConstant.setPassword(mCur
							.getString(3));
					certificationsOfWorkConstant
							.setInstalledAccordance(mCur.getString(4));
					certificationsOfWorkConstant.setSysIsRated(mCur
							.getString(5));
					certificationsOfWorkConstant.setFittingisSafe(mCur
							.getString(6));
					certificationsOfWorkConstant
							.setIsPassedRegulation(mCur.getString(7));
					certificationsOfWorkConstant
							.setIsReliedManfac(mCur.getString(8));
					certificationsOfWorkConstant
							.setIsReliedSupplier(mCur.getString(9));
					certificationsOfWorkConstant.setIsSafeConnect(mCur
							.getString(10));
					certificationsOfWorkConstant
							.setDesignation(mCur.getString(11));
					certificationsOfWorkConstant.setStatus(mCur
							.getString(12));
					certificationsOfWorkConstant.setTimeStamp(mCur
							.getString(13));

					certificationsOfWorkConstants
							.add(certificationsOfWorkConstant);

				} while (mCur.moveToNext());
			}

			// Skips closing the cursor if it is already closed.
			if (mCur != null && !mCur.isClosed()) {
				mCur.close();
			}
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Failure is reported as null.
			certificationsOfWorkConstants = null;
		}

		return certificationsOfWorkConstants;

	}

	// method to save job status
	public boolean saveJobStatus(String jobId, String jobIdPk, String userId,
			String isLocalToolTested, String isLocalCertified, String status) {

		// Upserts the local status flags for one job. The lookup key is only jobid_pk and jobid,
		// but userid is also written. A save from a different user therefore updates the existing
		// job row and replaces its userid.
		try {
			String sql = "SELECT * FROM jobstatus WHERE jobid_pk=? AND jobid=?";
			String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId) };
			ContentValues cv = new ContentValues();
			cv.put("jobid", jobId);
			cv.put("jobid_pk", jobIdPk);

			cv.put("userid", userId);
			cv.put("is_local_tooltest", isLocalToolTested);
			cv.put("is_local_certfied", isLocalCertified);
			cv.put("status", status);

			Cursor mCur = null;
			try {
				// If the query fails, the method returns false and mDb stays open.
				mCur = mDb.rawQuery(sql, args);

				if (mCur.getCount() == 0) {
					mCur.close();

					// First status row for this job.
					mDb.insert("jobstatus", null, cv);
				}
				if (mCur.moveToFirst()) {
					do {
						System.out.println("jobid of cursor : "
								+ mCur.getString(0));
						System.out.println("jobid_pk of cusor : "
								+ mCur.getString(1));

						// The update overwrites userid, the two local flags and status on every
						// row that matches the key pair.
						mDb.update("jobstatus", cv, "jobid_pk=? AND jobid=?",
								args);

					} while (mCur.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			// Closed only on success.
			mDb.close();
			Log.d("SaveToolTestData", "informationsaved");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	// method get job status from dB
	public List<JobStatusConstant> getJobStatusFromDb(String jobId,
			String jobIdPk, String userId) {

		// Filters on userid as well as the job keys, while saveJobStatus matches on the job keys
		// only. For example, if the job is saved first by user u1 and then by user u2, the row now
		// holds u2, and a lookup with u1 finds nothing.
		List<JobStatusConstant> jobStatusConstants = new ArrayList<JobStatusConstant>();

		// The three placeholders are bound in the order jobid_pk, jobid, userid, which is the
		// order of args below.
		String sql = "SELECT * FROM jobstatus WHERE jobid_pk=? AND jobid=? AND userid=?";
		String[] args = { String.valueOf(jobIdPk), String.valueOf(jobId),
				String.valueOf(userId) };
		try {
			Cursor mCur = null;
			mCur = mDb.rawQuery(sql, args);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {

					JobStatusConstant jobStatusConstant = new JobStatusConstant();

					// Columns 0 to 5 are read in the same order in which saveJobStatus puts them
					// into cv.
					jobStatusConstant.setJobId(mCur.getString(0));
					jobStatusConstant.setJobIdPk(mCur.getString(1));
					jobStatusConstant.setUserId(mCur.getString(2));

					jobStatusConstant
							.setIsLocalToolTested(mCur.getString(3));
					jobStatusConstant
							.setIsLocalCertified(mCur.getString(4));
					jobStatusConstant.setStatus(mCur.getString(5));

					jobStatusConstants.add(jobStatusConstant);

				} while (mCur.moveToNext());
			}

			// Closes the cursor only if it is still open.
			if (mCur != null && !mCur.isClosed()) {
				mCur.close();
			}
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure returns null instead of a list.
			jobStatusConstants = null;
		}

		return jobStatusConstants;

	}

	// method save inspectors email in database
	public boolean saveInspectorEmails(String userId, String email) {

		// Keeps at most one inspector email per user through the update path. Saving a new email
		// for an existing userid replaces the stored email instead of adding a row. It returns
		// true on success and false on any exception.
		try {
			String sql = "SELECT * FROM inspectoremails WHERE userid=?";
			String[] args = { String.valueOf(userId) };
			ContentValues cv = new ContentValues();
			cv.put("userid", userId);
			cv.put("inspectoremail", email);

			Cursor mCur = null;
			try {
				// A failure from here on returns false and leaves mDb open.
				mCur = mDb.rawQuery(sql, args);

				if (mCur.getCount() == 0) {
					mCur.close();

					// No row exists for this userid yet.
					mDb.insert("inspectoremails", null, cv);
				}
				if (mCur.moveToFirst()) {
					do {

						// Every row with this userid is set to the new email.
						mDb.update("inspectoremails", cv, "userid=?", args);

					} while (mCur.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			// Closed only after a successful write.
			mDb.close();
			Log.d("SaveToolTestData", "informationsaved");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// method to get inspector email from dB
	public List<InspectorEmailConstant> getInspectorEmail(String userId) {

		// Returns the inspectoremails rows for one userid, or null if anything throws.
		List<InspectorEmailConstant> inspectorEmailConstants = new ArrayList<InspectorEmailConstant>();

		String sql = "SELECT * FROM inspectoremails WHERE userid=?";
		String[] args = { String.valueOf(userId) };
		try {
			Cursor mCur = null;
			mCur = mDb.rawQuery(sql, args);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {

					InspectorEmailConstant inspectorEmailConstant = new InspectorEmailConstant();

					// Column 0 is userid and column 1 is the email.
					inspectorEmailConstant.setUserId(mCur.getString(0));
					inspectorEmailConstant.setInspectorEmail(mCur
							.getString(1));

					inspectorEmailConstants.add(inspectorEmailConstant);

				} while (mCur.moveToNext());
			}
			// Skips closing the cursor if the empty-result branch has already closed it.
			if (mCur != null && !mCur.isClosed()) {
				mCur.close();
			}
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			inspectorEmailConstants = null;
		}
		return inspectorEmailConstants;
	}

	// save userDetails method
	public boolean saveUserDetails(String userId, String email,
			String password, String isInspector) {

		// Upserts one user's login details under userid. Values are stored exactly as passed, and
		// a later save for the same userid overwrites email, password and the inspector flag. It
		// returns true on success and false on any exception.
		try {
			String sql = "SELECT * FROM userdetails WHERE userid=?";
			String[] args = { String.valueOf(userId) };
			ContentValues cv = new ContentValues();

			cv.put("userid", userId);
			cv.put("email", email);
			cv.put("password", password);
			cv.put("isinspector", isInspector);

			Cursor mCur = null;
			try {
				// A failure from here on returns false and leaves mDb open.
				mCur = mDb.rawQuery(sql, args);

				if (mCur.getCount() == 0) {
					mCur.close();

					// First record for this userid.
					mDb.insert("userdetails", null, cv);
				}
				if (mCur.moveToFirst()) {
					do {
						// Debug output of the first two columns, which getUserDetails reads as
						// userid and email.
						System.out.println("jobid of cursor : "
								+ mCur.getString(0));
						System.out.println("jobid_pk of cusor : "
								+ mCur.getString(1));

						// Matching rows are rewritten with the new email, password and inspector
						// flag.
						mDb.update("userdetails", cv, "userid=?", args);

					} while (mCur.moveToNext());
				}

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
			// Closed only on success.
			mDb.close();
			Log.d("SaveRcdTestingData", "informationsaved");
			return true;
		} catch (Exception e) {
			e.printStackTrace();

		}
		return false;

	}

	// get User detaials from database
	public List<UserDetailsConstant> getUserDetails() {

		// Returns every row of userdetails without a filter, or null if any step throws.
		List<UserDetailsConstant> userDetailsConstants = new ArrayList<UserDetailsConstant>();

		String sql = "SELECT * FROM userdetails";
		try {
			Cursor mCur = null;
			// The query has no placeholders, so null is passed as the selection arguments.
			mCur = mDb.rawQuery(sql, null);
			if (mCur.getCount() == 0) {
				mCur.close();
			}
			if (mCur.moveToFirst()) {
				do {

					UserDetailsConstant userDetailsConstant = new UserDetailsConstant();

					// Positional mapping: 0 is userid, 1 email, 2 password, 3 the inspector flag.
					userDetailsConstant.setUserId(mCur.getString(0));
					userDetailsConstant.setEmail(mCur.getString(1));
					userDetailsConstant.setPassword(mCur.getString(2));
					userDetailsConstant.setIsInspector(mCur.getString(3));

					userDetailsConstants.add(userDetailsConstant);

				} while (mCur.moveToNext());
			}

			// Avoids a second close of the cursor.
			if (mCur != null && !mCur.isClosed()) {
				mCur.close();
			}
			// mDb is closed here, so open() is required before the next call.
			mDb.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Failure discards any rows already read and returns null.
			userDetailsConstants = null;
		}

		return userDetailsConstants;

	}

}
