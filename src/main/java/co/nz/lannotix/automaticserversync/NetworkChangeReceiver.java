/*
 * Uploads job data saved locally as drafts to the sync server once a connectivity broadcast
 * reports that the internet is back. onReceive starts a chain at row 0. getJobsStatusFromDb and
 * jobs read one row of the automatic-sync job list, and getTablesfromDb copies that job's rows
 * from each local table into receiver fields. GetJobs then asks the server which steps it already
 * holds for the job and posts the matching drafts. Its onPostExecute advances loopSize and
 * restarts the chain, so jobs are handled one at a time until the index passes the list size.
 * GetInspectorEmails separately copies the server's inspector ids and emails into the local
 * database.
 */
package co.nz.lannotix.automaticserversync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import co.nz.lannotix.databaseconstants.CertificationsOfWorkConstant;
import co.nz.lannotix.databaseconstants.HighRiskConstatnt;
import co.nz.lannotix.databaseconstants.JobStatusConstant;
import co.nz.lannotix.databaseconstants.ModifyJobConstant;
import co.nz.lannotix.databaseconstants.RCDTestingConstatnt;
import co.nz.lannotix.databaseconstants.SendTollTestDataConstant;
import co.nz.lannotix.databaseconstants.UserDetailsConstant;
import co.nz.lannotix.databasehelper.AutomaticSyncDatabaseAdapter;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.util.JobsListItems;
import co.nz.lannotix.webservices.PostingDataToServer;
import co.nz.lannotix.webservices.ResponseFromServer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All per-job values live in instance fields that getTablesfromDb writes and GetJobs reads, so
 * only one job may be in flight per instance at a time; the chain in onPostExecute keeps it that
 * way.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

	/**
	 * Set at the start of onReceive and used by every database adapter and preference read, so it
	 * must be assigned before the sync chain starts.
	 */
	Context mContext;

	/**
	 * Filled from the certification row, but the certificate upload sends registerUserType as
	 * "designation" instead.
	 */
	String designation;

	int i =0;

	// general job Constants
	String riskType= null,inspectorEmail= null,type= null,unqualifiedPerson= null,workDesc= null,lights= null,sockets= null,ranges= null;
	/**
	 * workImage and workAudio start as empty strings, unlike the null defaults above, and are
	 * overwritten from the modify-job row.
	 */
	String waterHeaters= null,switchBoard= null,otherInformation= null,workImage = "",workAudio = "";

	// tool test Constants
	String inspectorImage="",inspectorAudio="",assImage1="",assImage2="",assImage3="",assImage4="";
	/**
	 * Tool test values are posted to sendtooltestdata and also copied into the summary JSON.
	 */
	String continuityMainEarth=null,insulationLoop=null,polarity=null,bonding=null,loop=null,noOfRCDs=null,enterMoreInfo=null;

	ArrayList<UserDetailsConstant> arrayList;
	
	// high risk Constants
	String mains="",men="",mes="",electricLine="",switchBoardProduct="";
	/**
	 * Loaded only when riskType is "High"; otherwise they keep whatever they held before (empty
	 * strings at first), and the summary JSON still includes them.
	 */
	String installationsOfMains="",mainEarthingSystem="",mainEarthConductor="",alterationOfMains="",menLink="",earthElectrode="";
	String inspectedOn="",workDescrition="",metering="",mainsConnected="",insulationResistence="",methodUsed="",liveTest="",testName="",resultValue="";
	String continuityMec="",loopImpedance="",finalResult="";

	// certifications
	String installAccordanceString,earthingSysString,fittingSafeString,passedTestString,reliesInstructionString,reliesSupliersString,	safeConnectString,certificationJobId,certificationJobIdPk,
	certificationUserId,finalComplString,certificationPasswordString;

	/**
	 * getToolTestTimeStamp, getModifyJobTimeStamp, getHighRiskTimeStamp and
	 * getCertificationsTimeStamp are not assigned anywhere in this class; every upload sends an
	 * empty "timestamp" part instead.
	 */
	String getToolTestTimeStamp="",getModifyJobTimeStamp="",getHighRiskTimeStamp="",getCertificationsTimeStamp="";
	
	/**
	 * Each holds the status column of the matching local table for the current job; the upload
	 * branches act only when a value equals "draft", ignoring case.
	 */
	String getToolTestStatus="",getModifyJobStatus="",getHighRiskStatus="",getCertificationsStatus="",getRCDStatus="";
	
	/**
	 * userId and registerUserType come from preferences in onReceive; the *FromDb values are
	 * copied from the main database's job status rows in getTablesfromDb and drive every upload
	 * URL and part.
	 */
	String userId="",jobIdFromDb = "", jobIdPkFromDb="", userIdFromDb = "",jobIdStatusFromDb = "",jobIsToolTestedInLocal="",jobIsCertifiedInLocal="",registerUserType;
	
	/**
	 * Ids of the current automatic-sync row, set in jobs and used as the lookup keys into the main
	 * database.
	 */
	String statusUserId= "", statusJobId="",statusJobIdPk="";
	
	
	// rcd testing
	String rcdType = "", range="", value="", tripingPoint="", rcdTestedBy ="";
	
	/**
	 * Only broadcasts that carry extras are acted on; with a null bundle nothing happens.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		System.out.println("Network change reciever started");
		mContext = context;
		// The returned text is compared literally with "Internet connection enabled", so any other
		// wording from NetworkUtil skips the sync.
		String status = NetworkUtil.getConnectivityStatusString(context);
		Bundle b = intent.getExtras();
		
		// userId is stored but the uploads use userIdFromDb; registerUserType is later sent as the
		// certificate's designation.
		userId = ElectricalCoCNZPreference.getPreferences(mContext, "user_id");
		registerUserType = ElectricalCoCNZPreference.getPreferences(mContext, "inspector_registerd");

		if(b != null){
			if(status.equalsIgnoreCase("Internet connection enabled")){
				// A second check through Utils, so both the status string and
				// Utils.isNetworkAvailable must agree before syncing.
				if(Utils.isNetworkAvailable(context)){
					// Always starts at row 0 but does not reset loopSize, which onPostExecute uses
					// for the following rows.
					getJobsStatusFromDb(0);
				}
			}
		}
	}

	/**
	 * Entry point of each step of the sync loop: reads the whole automatic-sync job list and, if
	 * position is still inside it, hands that row to jobs; with 3 rows, positions 0, 1 and 2 are
	 * processed and position 3 ends the chain.
	 */
	private void getJobsStatusFromDb(int position) {
		// get the job statuses stored for automatic sync

		System.out.println("getJobsstatus method called");

		// The adapter is created, opened, read once and closed here; jobs opens its own adapter
		// and reads the list again.
		AutomaticSyncDatabaseAdapter jobStatusDatabase = new AutomaticSyncDatabaseAdapter(mContext);
		jobStatusDatabase.createDatabase();
		jobStatusDatabase.open();
		List<JobStatusConstant> jobStatusConstants = jobStatusDatabase.getJobStatusFromDb();
		jobStatusDatabase.close();

		int listSize = jobStatusConstants.size();

		System.out.println("size of jobStatusConstants list : " +listSize);

		System.out.println("position comes in method : " +position);

		// This bound is the only stop condition for the chain; an empty list ends it at once.
		if(position < jobStatusConstants.size()){
			statusUserId= jobStatusConstants.get(position).getUserId(); 

			System.out.println("status id : " +statusUserId);

			jobs(position);
		}

	}
	
	/**
	 * Re-reads the automatic-sync list, takes the user id, job id and job primary key of the given
	 * row, and hands them to getTablesfromDb through the status* fields.
	 */
	private void jobs(int position) {
		System.out.println("jobs method call");
		
		AutomaticSyncDatabaseAdapter jobstoprocessAdapter = new AutomaticSyncDatabaseAdapter(mContext);
		jobstoprocessAdapter.createDatabase();
		jobstoprocessAdapter.open();
		
		
		List<JobStatusConstant> jobStatusConstants = jobstoprocessAdapter.getJobStatusFromDb();
		
		int listSize = jobStatusConstants.size();

		System.out.println("jobStatusConstants arrayList in jobs methd : " +listSize);
		System.out.println("position comes in jobs method " +position);
		
		// The same bound as in getJobsStatusFromDb, in case the list shrank between the two reads.
		if(position < jobStatusConstants.size()){
		
			statusUserId= jobStatusConstants.get(position).getUserId();
			statusJobId=jobStatusConstants.get(position).getJobId();
			statusJobIdPk=jobStatusConstants.get(position).getJobIdPk();
			System.out.println("sttus userId : "+statusUserId+"\nstatus jobId : "+statusJobId+"\n status jobidPk : "+statusJobIdPk);
			getTablesfromDb(position);

		}
		
		// Closed only after getTablesfromDb returns; that call merely starts the background task,
		// which does not use this adapter.
		jobstoprocessAdapter.close();	
	}

	/**
	 * Loads every local table for the current job into the receiver fields, then starts GetJobs;
	 * the adapter is closed and reopened around each table read.
	 */
	private void getTablesfromDb(int position) { 
		// get the tables in local db based on the jobId

				System.out.println("tables method called");
				System.out.println("positionn comes in tables method : " +position);
				// Cleared so that a job with no row in some table is not treated as a draft
				// because of the previous job's status.
				getToolTestStatus=getModifyJobStatus=getHighRiskStatus=getCertificationsStatus=getRCDStatus="";

				
				DatabaseAdapter jobsDatabase = new DatabaseAdapter(mContext);
				jobsDatabase.createDatabase();
				jobsDatabase.open();
				
				System.out.println("sttus userId : "+statusUserId+"\nstatus jobId : "+statusJobId+"\n status jobidPk : "+statusJobIdPk);

				// Matches on job id, job primary key and user id; the *FromDb fields are not
				// cleared first, so with no match they keep their earlier values.
				List<JobStatusConstant> jobStatusConstants = jobsDatabase.getJobStatusFromDb(statusJobId,statusJobIdPk,statusUserId);

				// When several rows match, each loop here and below overwrites the same fields, so
				// the last row returned wins.
				for (JobStatusConstant jobStatusConstant : jobStatusConstants) {
					userIdFromDb = jobStatusConstant.getUserId();
					jobIdFromDb = jobStatusConstant.getJobId();
					jobIdPkFromDb = jobStatusConstant.getJobIdPk();
					jobIdStatusFromDb = jobStatusConstant.getStatus();
					jobIsToolTestedInLocal = jobStatusConstant.getIsLocalToolTested();
					jobIsCertifiedInLocal = jobStatusConstant.getIsLocalCertified();

				}
				
				jobsDatabase.close();

				// Loads the tables if either id is non-empty; for example, jobId "" with jobIdPk
				// "17" still reads all tables keyed on both values.
				if(!jobIdFromDb.equalsIgnoreCase("") || !jobIdPkFromDb.equalsIgnoreCase("")){
				
				jobsDatabase.createDatabase();
				jobsDatabase.open();
				

				// modifyJob request parameters
				List<ModifyJobConstant> modifyJobConstants = jobsDatabase.getModifiedDataFromDb(jobIdFromDb,jobIdPkFromDb);
				
				// The modify-job row also supplies riskType, which later decides whether the
				// high-risk table is read and uploaded.
				for (ModifyJobConstant modifyJobConstant : modifyJobConstants) {
					riskType= modifyJobConstant.getRisk();
					inspectorEmail= modifyJobConstant.getInspector_email();
					type= modifyJobConstant.getType();
					unqualifiedPerson= modifyJobConstant.getUnqualified_person();
					workDesc= modifyJobConstant.getWork_des();
					workImage = modifyJobConstant.getJob_image();
					workAudio = modifyJobConstant.getJob_audio();
					lights= modifyJobConstant.getLights();
					sockets= modifyJobConstant.getSockets();
					ranges= modifyJobConstant.getRanges();
					waterHeaters= modifyJobConstant.getWaterheaters();
					switchBoard= modifyJobConstant.getSwitchboard();
					otherInformation= modifyJobConstant.getOtherinfo();
					mains= modifyJobConstant.getMains();
					men= modifyJobConstant.getMen();
					mes= modifyJobConstant.getMes();
					electricLine= modifyJobConstant.getElectric_line();
					switchBoardProduct= modifyJobConstant.getSwitch_board_product();
					// Together with getToolTestStatus, this gates the modifyjob and tool test
					// uploads, which run only when both are "draft".
					getModifyJobStatus = modifyJobConstant.getStatus();
				}
				
				jobsDatabase.close();

				jobsDatabase.createDatabase();
				jobsDatabase.open();
				
				// tooltest request parameters
				List<SendTollTestDataConstant> sendTollTestDataConstants = jobsDatabase.getTooltestDataFromDb(jobIdFromDb,jobIdPkFromDb);

				for (SendTollTestDataConstant sendTollTestDataConstant : sendTollTestDataConstants) {
					continuityMainEarth= sendTollTestDataConstant.getContinuity_mainearth();
					insulationLoop= sendTollTestDataConstant.getInsulation();
					polarity = sendTollTestDataConstant.getPolarity();
					bonding= sendTollTestDataConstant.getBonding();
					loop= sendTollTestDataConstant.getLoop();
					noOfRCDs= sendTollTestDataConstant.getRcdcount();
					enterMoreInfo= sendTollTestDataConstant.getOther();
					assImage1 = sendTollTestDataConstant.getImage1();
					assImage2 = sendTollTestDataConstant.getImage2();
					assImage3 = sendTollTestDataConstant.getImage3();
					assImage4 = sendTollTestDataConstant.getImage4();
					getToolTestStatus = sendTollTestDataConstant.getStatus();
				}
				
				jobsDatabase.close();
				jobsDatabase.createDatabase();
				jobsDatabase.open();
				
				// rcd testing data
				List<RCDTestingConstatnt> rcdTestingConstatnts = jobsDatabase.getRcdTestingDataFromDb(jobIdFromDb,	
						jobIdPkFromDb);
				// RCD data has its own status, checked independently of the other drafts in
				// GetJobs.
				for (RCDTestingConstatnt rcdTestingConstatnt : rcdTestingConstatnts) {
					rcdType = rcdTestingConstatnt.getRcdType();
					range = rcdTestingConstatnt.getRange();
					value = rcdTestingConstatnt.getValue();
					tripingPoint = rcdTestingConstatnt.getTripingPoint();
					getRCDStatus = rcdTestingConstatnt.getStatus();
				}
				jobsDatabase.close();


				// The literal comes first, so a riskType still null from the field default simply
				// compares false.
				if("High".equalsIgnoreCase(riskType)){
					jobsDatabase.createDatabase();
					jobsDatabase.open();
				
					// highriskSync request parameters
					List<HighRiskConstatnt> highRiskConstatnts = jobsDatabase.getHighRiskData(jobIdPkFromDb,jobIdFromDb);
							
							for (HighRiskConstatnt highRiskConstatnt : highRiskConstatnts) {
								
								installationsOfMains= highRiskConstatnt.getInstallation();
								mainEarthingSystem= highRiskConstatnt.getEarthing_sys();
								mainEarthConductor= highRiskConstatnt.getEarthing_conductor();
								alterationOfMains= highRiskConstatnt.getAlteration();
								menLink= highRiskConstatnt.getMen_link();
								earthElectrode= highRiskConstatnt.getEarth_electrode();
								inspectorImage = highRiskConstatnt.getJob_image();
								inspectorAudio = highRiskConstatnt.getAudio_file();
								
								inspectedOn = highRiskConstatnt.getDate();
								workDescrition = highRiskConstatnt.getWork_desc();
								metering = highRiskConstatnt.getIs_metering();
								mainsConnected= highRiskConstatnt.getMains_is_connected();
								insulationResistence= highRiskConstatnt.getInsulation_resistance();
								methodUsed= highRiskConstatnt.getPolarity_method();
								liveTest= highRiskConstatnt.getPolarity_livetest();
								testName = highRiskConstatnt.getOther_info();
								resultValue= highRiskConstatnt.getPhase_rotation();
								continuityMec = highRiskConstatnt.getContinuity_mec();
								loopImpedance= highRiskConstatnt.getLoop_impedance();
								finalResult = highRiskConstatnt.getFinal_result();
								getHighRiskStatus = highRiskConstatnt.getStatus();
							}
							
							jobsDatabase.close();
						
				}// end of if risk if high
				// Certification data is read whatever the risk type, because the
				// tool-tested-but-not-certified branch sends it.
				jobsDatabase.createDatabase();
				jobsDatabase.open();
				// get the certification data from db
				List<CertificationsOfWorkConstant> certificationsOfWorkConstants = 
						jobsDatabase.getCertificationDataFromDb(jobIdFromDb,
						jobIdPkFromDb);
				for (CertificationsOfWorkConstant certificationsOfWorkConstant : certificationsOfWorkConstants) {
					
					installAccordanceString = certificationsOfWorkConstant.getInstalledAccordance();
					earthingSysString = certificationsOfWorkConstant.getSysIsRated();
					fittingSafeString = certificationsOfWorkConstant.getFittingisSafe();
					passedTestString = certificationsOfWorkConstant.getIsPassedRegulation();
					reliesInstructionString = 	certificationsOfWorkConstant.getIsReliedManfac();
					reliesSupliersString = certificationsOfWorkConstant.getIsReliedSupplier();
					safeConnectString = certificationsOfWorkConstant.getIsSafeConnect();
					certificationJobId = 	certificationsOfWorkConstant.getJobId();
					certificationJobIdPk = 	certificationsOfWorkConstant.getJobIdPk();
					certificationUserId = 	certificationsOfWorkConstant.getCertifiedBy();
					certificationPasswordString = certificationsOfWorkConstant.getPassword();
					designation = certificationsOfWorkConstant.getDesignation();
					getCertificationsStatus = certificationsOfWorkConstant.getStatus();
				}
				jobsDatabase.close();
				
				}
				// Runs even when both ids were empty, so the server lookup and uploads use the ids
				// as they stand; onPostExecute still advances the chain.
				new GetJobs().execute();
			}
	
	/**
	 * Compares the server's flags for the job with the local draft statuses and posts the missing
	 * parts, then triggers the next job from onPostExecute.
	 */
	private class GetJobs extends AsyncTask<Void, Void, Void>{

		/**
		 * Filled from the server's "jobs" array; a fresh GetJobs starts with them empty.
		 */
		String isToolTest="",isCert="",jobId="",jobIdPk="",userIdString="",riskTypeString="";
		String modifyJobResponse,rcdResponse,toolsResponse,highRiskResponse,certificationResponse;
		String Allresponse;
		ArrayList<JobsListItems> list;

		JobsListItems jobsItems;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// GET request whose query is built from the local ids; for jobIdFromDb "12" and
			// userIdFromDb "5" it ends in "getjobs?jobid=12&userid=5".
			String jobsUrl = "http://sync-server.example/construction/index.php/api/getjobs";
			String jobid = "?jobid=";
			String userid = "&userid=";
			String getJobsUrlString = jobsUrl+jobid+jobIdFromDb+userid+userIdFromDb;
			ResponseFromServer jParser = new ResponseFromServer();
			JSONObject jsonObject = new JSONObject();
			try {
				jsonObject = jParser.getJSONFromUrl(getJobsUrlString);
				JSONArray jsonArray = new JSONArray();
				JSONObject jsonObject2 = new JSONObject();

				// If the array holds several objects, the last one's values remain in the fields.
				jsonArray = jsonObject.getJSONArray("jobs");
				for (int i = 0; i < jsonArray.length(); i++) {
					jsonObject2 = jsonArray.getJSONObject(i);
					jobId = jsonObject2.getString("jobid");
					jobIdPk = jsonObject2.getString("jobid_pk");
					userIdString = jsonObject2.getString("createdby");
					isToolTest = jsonObject2.getString("istooltest");
					isCert = jsonObject2.getString("isCert");
					riskTypeString  = jsonObject2.getString("risk");

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			
			// All five entities are created, but each is filled and posted only in its own branch.
			MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			MultipartEntity toolsTestEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			MultipartEntity highiskEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			MultipartEntity certificationsEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			MultipartEntity rcdEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			StringEntity se = null;

			// Three cases by server flags: both yes sends nothing; tool tested only sends a draft
			// certificate; neither sends RCD and job drafts. Certified without tool test matches
			// no branch and posts nothing.
			if(isToolTest.equalsIgnoreCase(Utils.YES) && isCert.equalsIgnoreCase(Utils.YES)){

				System.out.println("isTools tested and certfied");

			}else if(isToolTest.equalsIgnoreCase(Utils.YES) && !isCert.equalsIgnoreCase(Utils.YES)){
				
				System.out.println("isTools tested but not certfied");
				
				// The certificate is sent only if the local certification row is still a draft.
				if(getCertificationsStatus.equalsIgnoreCase("draft")){
					System.out.println("islocally certfied");
					try{

						// If any part fails to build, the remaining parts are skipped but the post
						// below still goes out with those added so far.
						certificationsEntity.addPart("installedinaccordance", new StringBody(installAccordanceString));
						certificationsEntity.addPart("sys_israted",new StringBody(earthingSysString));
						certificationsEntity.addPart("fitting_issafe",new StringBody(fittingSafeString));
						certificationsEntity.addPart("is_passedregulation",new StringBody(passedTestString));
						certificationsEntity.addPart("is_reliedmanufac",new StringBody(reliesInstructionString));
						certificationsEntity.addPart("is_reliedsupplier",new StringBody(reliesSupliersString));
						certificationsEntity.addPart("is_safeconnect",new StringBody(safeConnectString));
						// certifiedby and designation come from the job status row and
						// preferences, not from the certification row's own certifiedBy and
						// designation.
						certificationsEntity.addPart("certifiedby",new StringBody(userIdFromDb));
						certificationsEntity.addPart("jobid",new StringBody(jobIdFromDb));
						certificationsEntity.addPart("jobid_pk",new StringBody(jobIdPkFromDb));
						certificationsEntity.addPart("password",new StringBody(certificationPasswordString));
						certificationsEntity.addPart("designation",new StringBody(registerUserType));
						certificationsEntity.addPart("timestamp",new StringBody(""));

					}catch(UnsupportedEncodingException e){
						e.printStackTrace();
					}catch(Exception e){
						e.printStackTrace();
					}

					try{
						// The response is only printed; it does not change any local status here.
						certificationResponse = PostingDataToServer.postJson(certificationsEntity, "http://sync-server.example/construction/index.php/api/addcertificate");

						System.out.println(certificationResponse);

					}catch(Exception e){
						e.printStackTrace();
					}
				}

			}else if(!isToolTest.equalsIgnoreCase(Utils.YES) && !isCert.equalsIgnoreCase(Utils.YES)){
				
				System.out.println("isTools and certfication not done");
				
				// RCD drafts are sent even when the modify-job and tool test drafts below are not.
				if(getRCDStatus.equalsIgnoreCase("draft")){
					
					System.out.println("rcd tested locally");
					
					try{
						rcdEntity.addPart("jobid", new StringBody(jobIdFromDb));
						rcdEntity.addPart("jobid_pk", new StringBody(jobIdPkFromDb));
						rcdEntity.addPart("rcdtype", new StringBody(rcdType));
						rcdEntity.addPart("range", new StringBody(range));
						rcdEntity.addPart("value", new StringBody(value));
						rcdEntity.addPart("tripingpoint", new StringBody(tripingPoint));
						rcdEntity.addPart("testedby", new StringBody(userIdFromDb));
						
					}catch(UnsupportedEncodingException e){
						e.printStackTrace();
					}catch(Exception e){
						e.printStackTrace();
					}
					
					rcdResponse = PostingDataToServer.postJson(rcdEntity, "http://sync-server.example/construction/index.php/api/rcdtest");
				}
				// modify job and tool test data saved locally as draft
				if(getModifyJobStatus.equalsIgnoreCase("draft") && getToolTestStatus.equalsIgnoreCase("draft")){
					
					System.out.println("modify job data and tools data tested locally");
					
					System.out.println("HIGHRISK IS NOT SELECTED AND SENDING THE MODIFY JOB & SEND TOOL TEST APIS");

					try{
						// Any exception while adding parts is only printed, and the post still
						// goes out with the parts added so far.
						reqEntity.addPart("jobid", new StringBody(jobIdFromDb));
						reqEntity.addPart("jobid_pk", new StringBody(jobIdPkFromDb));
						reqEntity.addPart("risk", new StringBody(riskType));
						reqEntity.addPart("inspectoremail", new StringBody(inspectorEmail));
						reqEntity.addPart("type", new StringBody(type));
						reqEntity.addPart("unqualifiedperson", new StringBody(unqualifiedPerson));
						reqEntity.addPart("workdesc", new StringBody(workDesc));
						reqEntity.addPart("lights", new StringBody(lights));
						reqEntity.addPart("sockets", new StringBody(sockets));
						reqEntity.addPart("ranges", new StringBody(ranges));
						reqEntity.addPart("waterheater", new StringBody(waterHeaters));
						reqEntity.addPart("switchboard", new StringBody(switchBoard));
						reqEntity.addPart("otherinfo", new StringBody(otherInformation));
						reqEntity.addPart("mains", new StringBody(mains));
						reqEntity.addPart("men", new StringBody(men));
						reqEntity.addPart("mes", new StringBody(mes));
						reqEntity.addPart("electricline", new StringBody(electricLine));
						reqEntity.addPart("switchboard_product", new StringBody(switchBoardProduct));
						reqEntity.addPart("updatedby", new StringBody(userIdFromDb));
						reqEntity.addPart("timestamp", new StringBody(""));
					}catch(UnsupportedEncodingException e){
						e.printStackTrace();
					}catch(Exception e){
						e.printStackTrace();
					}

					try{
						// Posts run in the order modifyjob, sendtooltestdata, highriskinspection,
						// then the two summary calls; each response is only logged and none gates
						// the next.
						modifyJobResponse = PostingDataToServer.postJson(reqEntity, "http://sync-server.example/construction/index.php/api/modifyjob");

						System.out.println("sending modify data in automatic sync response : "+modifyJobResponse);
					}catch(Exception e){
						e.printStackTrace();
					}
	
					try{
						toolsTestEntity.addPart("testedby", new StringBody(userIdFromDb));
						// "updated" is sent as "0" on this path.
						toolsTestEntity.addPart("updated", new StringBody("0"));
						toolsTestEntity.addPart("jobid", new StringBody(jobIdFromDb));
						toolsTestEntity.addPart("jobid_pk", new StringBody(jobIdPkFromDb));
						toolsTestEntity.addPart("continuitymainearth", new StringBody(continuityMainEarth));
						toolsTestEntity.addPart("insulation", new StringBody(insulationLoop));
						toolsTestEntity.addPart("polarity", new StringBody(polarity));
						toolsTestEntity.addPart("bonding", new StringBody(bonding));
						toolsTestEntity.addPart("loop", new StringBody(loop));
						toolsTestEntity.addPart("rcdcount", new StringBody(noOfRCDs));
						toolsTestEntity.addPart("other", new StringBody(enterMoreInfo));
						toolsTestEntity.addPart("timestamp", new StringBody(""));
	
					}catch(UnsupportedEncodingException e){
						e.printStackTrace();
					}catch(Exception e){
						e.printStackTrace();
					}
	
					try{
						
						toolsResponse = PostingDataToServer.postJson(toolsTestEntity, "http://sync-server.example/construction/index.php/api/sendtooltestdata");
						
						System.out.println(toolsResponse);
	
					}catch(Exception e){
						e.printStackTrace();
					}
	
									
					// High-risk data is uploaded only inside this branch, so a high-risk draft
					// waits until the modify-job and tool test drafts are also pending.
					if("High".equalsIgnoreCase(riskType)){
						
						System.out.println("risk type high");
						
						if(getHighRiskStatus.equalsIgnoreCase("draft")){
							System.out.println("highrisk tested locally");
							try{
								highiskEntity.addPart("jobid", new StringBody(jobIdFromDb));
								highiskEntity.addPart("jobid_pk", new StringBody(jobIdPkFromDb));
								highiskEntity.addPart("userid", new StringBody(userIdFromDb));
								highiskEntity.addPart("date", new StringBody(""));
								highiskEntity.addPart("docref", new StringBody(""));
								highiskEntity.addPart("workdesc", new StringBody(workDescrition));
								
								// A non-empty path is attached as a file; with no image the part
								// is the text "0", while missing audio below is sent as an empty
								// string.
								if(!inspectorImage.equalsIgnoreCase("")){
		
									File fileAssImage = new File(inspectorImage);
									ContentBody cbImage = new FileBody(fileAssImage);
									highiskEntity.addPart("jobimage", cbImage);
									
								}else{
									highiskEntity.addPart("jobimage", new StringBody("0"));
								}
								
								if(!inspectorAudio.equalsIgnoreCase("")){
		
									File fileAssImage = new File(inspectorAudio);
									ContentBody cbAudio = new FileBody(fileAssImage);
									highiskEntity.addPart("audiofile", cbAudio);
								
								}else{
									highiskEntity.addPart("audiofile", new StringBody(""));
								}
								
								highiskEntity.addPart("installation", new StringBody(installationsOfMains));
								highiskEntity.addPart("earthingsys", new StringBody(mainEarthingSystem));
								highiskEntity.addPart("earthingconductor", new StringBody(mainEarthConductor));
								highiskEntity.addPart("alteration", new StringBody(alterationOfMains));
								highiskEntity.addPart("MEN_link", new StringBody(menLink));
								highiskEntity.addPart("earthelectrode", new StringBody(earthElectrode));
								highiskEntity.addPart("is_metering", new StringBody(metering));
								highiskEntity.addPart("mains_isconnected", new StringBody(mainsConnected));
								highiskEntity.addPart("insulationresistance", new StringBody(insulationResistence));
								highiskEntity.addPart("polarity_method", new StringBody(methodUsed));
								highiskEntity.addPart("polarity_livetest", new StringBody(liveTest));
								highiskEntity.addPart("phaserotation", new StringBody(resultValue));
								highiskEntity.addPart("RWB", new StringBody(""));
								highiskEntity.addPart("BWR", new StringBody(""));
								highiskEntity.addPart("main_integrity", new StringBody(""));
								highiskEntity.addPart("not_interrupted_n", new StringBody(""));
								highiskEntity.addPart("pen", new StringBody(""));
								highiskEntity.addPart("otherinfo", new StringBody(testName));
								highiskEntity.addPart("continuity_MEC", new StringBody(continuityMec));
								highiskEntity.addPart("loopimpedance", new StringBody(loopImpedance));
								highiskEntity.addPart("finalresult", new StringBody(finalResult));
								highiskEntity.addPart("updated", new StringBody("0"));
								highiskEntity.addPart("timestamp", new StringBody(""));
		
							}catch(UnsupportedEncodingException e){
								e.printStackTrace();
							}catch(Exception e){
								e.printStackTrace();
							}
		
							// call the webservice to send the highrisk data
		
							highRiskResponse = PostingDataToServer.postJson(highiskEntity, "http://sync-server.example/construction/index.php/api/highriskinspection");
		
							System.out.println(highRiskResponse);
		
						}// end of highRiskStatus
					}// end if of highrisk
					
					
					// Builds one JSON summary keyed by form labels, mixing modify-job, high-risk
					// and tool test values; JSONException stops filling it but the object is still
					// sent.
					JSONObject paramInput = new JSONObject();
					try {
						paramInput.put("Risk",riskType);
						paramInput.put("Type",type);
						paramInput.put("Unqualified Person Involved?",unqualifiedPerson);
						paramInput.put("Work Description",workDesc);
						paramInput.put("Lights",lights);
						paramInput.put("Sockets",sockets);
						paramInput.put("Ranges",ranges);
						paramInput.put("Water Heaters",waterHeaters);
						paramInput.put("Switch Board",switchBoard);
						paramInput.put("Number of RCDs:",noOfRCDs);
						paramInput.put("Other Info",otherInformation);
						paramInput.put("Mains",mains);
						paramInput.put("MEN",men);
						paramInput.put("MES",mes);
						paramInput.put("Electric Line",electricLine);
						paramInput.put("Switch Board Product",switchBoardProduct);
						paramInput.put("Installation of Mains",installationsOfMains);
						paramInput.put("Main Earthing System",mainEarthingSystem);
						paramInput.put("Main Earthing Conductor",mainEarthConductor);
						paramInput.put("Alteration of MAINS",alterationOfMains);
						paramInput.put("MEN Link",menLink);
						paramInput.put("Earth Electrode",earthElectrode);
						paramInput.put("Inspector Email",inspectorEmail);
						paramInput.put("JobID", jobIdFromDb);
						paramInput.put("Inspected On","");
						paramInput.put("Description of Work Inspected", workDescrition);
						paramInput.put("Metering in Place at time of Inspection?",metering);
						paramInput.put("Mains connected to Network at time of inspection?",mainsConnected);
						paramInput.put("Insulation Resistance to Earth(Live conductors)",insulationResistence);
						paramInput.put("Method Used:",methodUsed);
        				paramInput.put("Live Test",liveTest);
        				 paramInput.put("Test Name",testName);
        				 paramInput.put("Result Value",resultValue);
					     paramInput.put("Continuity of MEC",continuityMec);
					     paramInput.put("Earth Fault Loop Impedance",loopImpedance);
					    paramInput.put("Continuity Main Earth:",continuityMainEarth);
			             paramInput.put("Insulation",insulationLoop);
					     paramInput.put("Polarity(Independent Earth)",polarity);
			             paramInput.put("Bonding",bonding);
				         paramInput.put("Loop",loop);
					     paramInput.put("Enter More Relevent Info Here",enterMoreInfo);
					}catch(JSONException e){
						e.printStackTrace();
					}
					
					try {
						se = new StringEntity(paramInput.toString());
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					
					// The same entity is sent to two endpoints, and Allresponse keeps only the
					// second reply. The jobid query value is jobIdPk from the server's response,
					// not the local jobIdPkFromDb; with jobIdPk "40" and risk "High" the query is
					// "jobid=40&inspectoremail=...&risk=High".
					Allresponse = PostingDataToServer.sendJsonData(se,"http://sync-server.example/construction/index.php/api/sendJobInformation?jobid="+jobIdPk+"&inspectoremail="+inspectorEmail+"&risk="+riskType);
		            Allresponse = PostingDataToServer.sendJsonData(se,"http://sync-server.example/construction/index.php/api/sendCertificateInformation?jobid="+jobIdPk+"&inspectoremail="+inspectorEmail+"&risk="+riskType);
	            
				}// end of if modify job and tooltest drafts
			}// end of if tools test and cert not done
			// Returning continues the sync chain in onPostExecute whatever the uploads returned.
			return null;
		}// end background

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the main thread after the uploads, so the next job's database reads and its
			// new task start only once this one has finished.
			super.onPostExecute(result);
			
			System.out.println("before loopsize increased : " +loopSize);
			
			// Moves to the next row; getJobsStatusFromDb ends the chain once loopSize reaches the
			// list size.
			loopSize++;
			
			System.out.println("loopsize increased : " +loopSize);

			// continue with the next stored job status
			getJobsStatusFromDb(loopSize);
		}
	}
	
	/**
	 * Index of the next automatic-sync row; it starts at 0 and is only ever increased.
	 */
	int loopSize = 0;
	/**
	 * Downloads the server's inspector list and stores each user id and email pair in the local
	 * database.
	 */
	private class GetInspectorEmails extends AsyncTask<Void, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {

			// Checks connectivity again because this task may run apart from onReceive's checks.
			if(Utils.isNetworkAvailable(mContext)){

				JSONObject jsonObject = new JSONObject();
				JSONArray jsoArray = new JSONArray();
				String inspectorJobsUrl = "http://sync-server.example/construction/index.php/api/getInspectorList";
				ResponseFromServer jParser = new ResponseFromServer();
				// The whole list is fetched as a JSON array in one request.
				jsoArray = jParser.getJSONArrayFromUrl(inspectorJobsUrl);

				for (int i = 0; i < jsoArray.length(); i++) {
					
					// A malformed entry only skips that entry; the loop goes on with the next.
					try {
						jsonObject = jsoArray.getJSONObject(i);
						String inspectorUserId = jsonObject.getString("userid");
						String inspectorEmail= jsonObject.getString("email");
					
						// A new adapter is opened and closed for every entry, so each save stands
						// alone.
						DatabaseAdapter userdb = new DatabaseAdapter(mContext);
						userdb.createDatabase();
						userdb.open();
	
							// The boolean result is only used for logging; a failed save is not
							// retried.
							boolean b =	userdb.saveInspectorEmails(inspectorUserId, inspectorEmail);
								
								if(b){
									System.out.println("inspector emails saved");
								}
							userdb.close();
						
						} catch (JSONException e) {
							e.printStackTrace();
						}
					
				}// end for
			}// end of first if
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
	
			
		}
	}

}
