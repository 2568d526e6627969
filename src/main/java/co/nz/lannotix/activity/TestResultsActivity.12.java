package co.nz.lannotix.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.AudioLoader;
import co.nz.lannotix.webservices.PostingDataToServer;
import java.io.UnsupportedEncodingException;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.json.JSONException;
import org.json.JSONObject;

public class TestResultsActivity extends Activity implements View.OnClickListener,
		 View.OnTouchListener,TextWatcher, TextView.OnEditorActionListener {

	int TAG;
	// Server response that marks an empty result
	String response = "{\"isempty\":\"yes\"}\n";
	String jobId , jobIdPk , mInspector ;
	/*
	 * HIGH RISK values
	 */
	String installationsOfMains , mainEarthingSystem ;
	String mains , men , mes ;
	String mainEarthConductor , alterationOfMains ;
	String menLink , earthElectrode;
	String insulationResistence , inspectedOn , workDescrition;
	String metering , mainsConnected ;
	String electricLine , switchBoardProduct ;
	String mCertificateTestedString = null ;
	String mLocalCertified = null ;

	// progress dialog shown while loading or sending data
	ProgressDialog progressDialog;
	JSONObject jsObject = new JSONObject();

	AudioLoader audioLoader;

	/*
	 * Tool Information
	 */
	String risk = "";
	String inspectorEmail = null , type = null , unqualifiedPerson = null ,
			workDesc = null , lights = null ;
	String sockets = null , ranges = null , waterHeaters = null , switchBoard = null ,
			otherInformation = null ;
	String workImage = "" , workAudio = "" ;

	/*
	 * Inspector's Remark, HIGH RISK values
	 */

	String inspectorImage = "" , inspectorAudio = "" ;
	String resultValue , continuityMec , loopImpedance , liveTest ;
	String methodUsed , testName ;
	String assImage1 = "" , assImage2 = "" , assImage3 = "" , assImage4 = "";

	String mGetToolsTimeStamp , mGetHighRiskTimeStamp ;
	String continuityMainEarth = null , insulationLoop = null , polarity = null ,
			bonding = null , loop = null , noOfRCDs = null , enterMoreInfo = null ;
	String finalResult = "";
	long mTimeStamp ;



	private class LoadTestResultsTextAsyncTask extends
			AsyncTask<String, Void, Void> {

		String empty;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.setMessage("Please Wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {

			String jobsUrl = "http://api.example/construction/index.php/api/gettooltestdata";
			MultipartEntity localMultipartEntity = null;
			localMultipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

			try {
				localMultipartEntity.addPart("jobid", new StringBody(jobIdPk));
			} catch (UnsupportedEncodingException e) {

				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			}

			JSONObject getIds = new JSONObject();
			

			try {

				getIds = PostingDataToServer.getJSONFromServer(
						localMultipartEntity, jobsUrl);

			} catch (Exception e) {

				e.printStackTrace();
			}
			try {

				risk = getIds.getString("risk");

				inspectorEmail = getIds.getString("inspectoremail");

				type = getIds.getString("type");
				unqualifiedPerson = getIds.getString("unqualifiedperson");
				workDesc = getIds.getString("workdesc");
				workImage = getIds.getString("image");
				workAudio = getIds.getString("audio");
				lights = getIds.getString("lights");
				sockets = getIds.getString("sockets");
				ranges = getIds.getString("ranges");
				waterHeaters = getIds.getString("waterheater");
				switchBoard = getIds.getString("switchboard");
				otherInformation = getIds.getString("otherinfo");

				continuityMainEarth = getIds.getString("continuitymainearth");
				insulationLoop = getIds.getString("insulation");
				polarity = getIds.getString("polarity");
				bonding = getIds.getString("bonding");
				loop = getIds.getString("loop");
				noOfRCDs = getIds.getString("rcdcount");
				enterMoreInfo = getIds.getString("other");

				mains = getIds.getString("mains");
				men = getIds.getString("men");
				mes = getIds.getString("mes");
				electricLine = getIds.getString("electricline");
				switchBoardProduct = getIds.getString("switchboard_product");

				assImage1 = getIds.getString("image1");
				assImage2 = getIds.getString("image2");
				assImage3 = getIds.getString("image3");
				assImage4 = getIds.getString("image4");

				mGetToolsTimeStamp = getIds.getString("timestamp");

			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {

				e.printStackTrace();
			}

			try
			{


				if(risk.equals("High") && mInspector.equalsIgnoreCase(Utils.YES))
				{
					String jobsUrl2 = "http://api.example/construction/index.php/api/gethighriskdata";
					JSONObject getIds2 = new JSONObject();
					try {
						getIds2 = PostingDataToServer.getJSONFromServer(
								localMultipartEntity, jobsUrl2);

					} catch (Exception e) {

						e.printStackTrace();

					}
					try {


						if(Utils.sResponse.equals(response))
						{
							empty = getIds2.getString("isempty");
							System.out.println(empty);


						}else
						{

							installationsOfMains = getIds2.getString("installation");
							mainEarthingSystem = getIds2.getString("earthingsys");
							mainEarthConductor = getIds2.getString("earthingconductor");
							alterationOfMains = getIds2.getString("alteration");
							menLink = getIds2.getString("MEN_link");
							earthElectrode = getIds2.getString("earthelectrode");
							inspectorImage = getIds2.getString("jobimage");
							inspectorAudio = getIds2.getString("audiofile");
							inspectedOn= getIds2.getString("inspectiondate");
							workDescrition = getIds2.getString("workdescription");
							metering = getIds2.getString("is_metering");
							mainsConnected = getIds2.getString("mains_isconnected");
							insulationResistence = getIds2.getString("insulationresistance");
							methodUsed = getIds2.getString("polarity_method");
							liveTest = getIds2.getString("polarity_livetest");
							testName = getIds2.getString("otherinfo");
							resultValue = getIds2.getString("phaserotation");
							continuityMec = getIds2.getString("continuity_MEC");
							loopImpedance = getIds2.getString("loopimpedance");
							finalResult = getIds2.getString("finalresult");
							mGetHighRiskTimeStamp = getIds2.getString("timestamp");
							System.out.println("installationsOfMains  :  " + installationsOfMains);
							System.out.println("mainEarthingSystem  :  " + mainEarthingSystem);
							System.out.println("mainEarthConductor  :  " + mainEarthConductor);
							System.out.println("alterationOfMains  :  " + alterationOfMains);
							System.out.println("menLink  :  " + menLink);
							System.out.println("earthElectrode  :  " + earthElectrode);

							System.out.println("inspectedOn  :  " + inspectedOn);
							System.out.println("workDescrition  :  " + workDescrition);
							System.out.println("metering  :  " + metering);
							System.out.println("mainsConnected  :  " + mainsConnected);
							System.out.println("insulationResistence  :  " + insulationResistence);
							System.out.println("methodUsed  :  " + methodUsed);
							System.out.println("liveTest  :  " + liveTest);
							System.out.println("continuityMec : " + continuityMec);
							System.out.println("loopImpedance : " + loopImpedance);

							System.out.println("finalResult :: " + finalResult);
							System.out.println("inspectorImage : " + inspectorImage);

							ElectricalCoCNZPreference.savePreferences(
									TestResultsActivity.this, "final_result",
									finalResult);
						}

					} catch (JSONException e) {

						e.printStackTrace();
					} catch (Exception e) {

						e.printStackTrace();
					}

				}
				else if(risk.equals("High") && !mInspector.equalsIgnoreCase(Utils.YES))
				{
					String jobsUrl2 = "http://api.example/construction/index.php/api/getmains";
					JSONObject getIds2 = new JSONObject();
					try {
						getIds2 = PostingDataToServer.getJSONFromServer(localMultipartEntity, jobsUrl2);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {

						if(Utils.sResponse.equals(response))
						{
							empty = getIds2.getString("isempty");
							System.out.println(empty);
						}
						else
						{

							installationsOfMains = getIds2.getString("installation");
							mainEarthingSystem = getIds2.getString("earthingsys");
							mainEarthConductor = getIds2.getString("earthingconductor");
							alterationOfMains = getIds2.getString("alteration");
							menLink = getIds2.getString("MEN_link");
							earthElectrode = getIds2.getString("earthelectrode");
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			try
			{
				if(workAudio.equals("0") || workAudio.equals(""))
				{
					System.out.println("Work audio ::" +workAudio);

				}else
				{
					TAG = 1;
					System.out.println("Work audio ::" +workAudio);

					audioLoader.downloadFile(workAudio, jobId,TAG);
				}

				if(risk.equals("High"))
				{
					if(inspectorAudio.equals("0") || inspectorAudio.equals(""))
					{
						System.out.println("Inspector audio ::" +inspectorAudio);

					}
					else
					{
						TAG = 2;
						System.out.println("Inspector audio ::" +inspectorAudio);

						audioLoader.downloadFile(inspectorAudio, jobId,TAG);
					}
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}


			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			if (progressDialog != null && progressDialog.isShowing()) {

				try {
					progressDialog.dismiss();

				} catch (IllegalArgumentException e) {

					e.printStackTrace();
				} catch (Exception e) {

					e.printStackTrace();
				}

			}

			System.out.println("risk : " + risk);
			System.out.println("inspectorEmail : " + inspectorEmail);
			System.out.println("type : " + type);
			System.out.println("unqualified person : " + unqualifiedPerson);
			System.out.println("work desc : " + workDesc);
			System.out.println("lights : " + lights);
			System.out.println("sockets : " + sockets);
			System.out.println("ranges : " + ranges);
			System.out.println("switch boards : " + switchBoard);
			System.out.println("water heaters : " + waterHeaters);
			System.out.println("other information : " + otherInformation);
			System.out.println("continuityMainEarth : " + continuityMainEarth);
			System.out.println("insulationLoop : " + insulationLoop);
			System.out.println("polarity : " + polarity);
			System.out.println("bonding : " + bonding);
			System.out.println("loop : " + loop);
			System.out.println("noOfRCDs : " + noOfRCDs);
			System.out.println("enterMoreInfo : " + enterMoreInfo);
			System.out.println("mains : " + mains);
			System.out.println("men : " + men);
			System.out.println("mes : " + mes);
			System.out.println("switchBoardProduct : " + switchBoardProduct);
			System.out.println("workImage : " + workImage);
			System.out.println("assImage1 : " + assImage1);
			System.out.println("assImage2 : " + assImage2);
			System.out.println("assImage3 : " + assImage3);
			System.out.println("assImage4 : " + assImage4);

			try
			{

				setPreviouseText();


				if (mCertificateTestedString.equals(Utils.YES) || mLocalCertified.equalsIgnoreCase(Utils.YES)) {

					System.out.println("Certification Tested in TestResults"+mCertificateTestedString);
					System.out.println("Certification Tested local side in TestResults"+mLocalCertified);

					//Disable all editextfield
					disableFocuse();

				}else
				{

					System.out.println("Certification Tested in TestResults"+mCertificateTestedString);
					System.out.println("Certification Tested local side in TestResults"+mLocalCertified);
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}





	/*
	 * SENDS THE TEST RESULTS DATA TO THE SERVER
	 */

	private class SendTestResultsDataAsyncTask extends
			AsyncTask<String, Void, Void> {

		String highRiskImageFile, tooltestImageFile1, tooltestImageFile2,
				tooltestImageFile3, tooltestImageFile4, highRiskAudioFile,
				modifyJobImageFile, modifyJobAudioFile;

		String response = "", timeStamp, inspectorString = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			timeStamp = Long.toString(mTimeStamp);

			progressDialog = new ProgressDialog(TestResultsActivity.this);
			progressDialog.setMessage("Sending data...\nPlease Wait.\nThis may take some time.");
			progressDialog.setCancelable(false);

			try {
				progressDialog.show();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
}
