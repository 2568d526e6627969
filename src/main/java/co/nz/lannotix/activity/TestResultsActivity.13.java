package co.nz.lannotix.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import co.nz.lannotix.databasehelper.DatabaseAdapter;
import co.nz.lannotix.util.Utils;
import co.nz.lannotix.webservices.PostingDataToServer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.StringBody;

public class TestResultsActivity extends Activity implements View.OnClickListener,View.OnTouchListener,TextWatcher,TextView.OnEditorActionListener  {
	private static String USER_ID=null;
	private static String UPDATED=null;

	String errorMessage="success";

	boolean isHighRiskDataSavedInLocal=false;
	boolean isModifyDataSavedInLocal=false;
	boolean isToolTestDataSavedInLocal=false;

	String response="{\"isempty\":\"yes\"}\n";

	String mInspectorEmailString=null;
	String mRiskTextString=null;
	String mTypeString=null;
	String mUnqualifiedPersonString=null;
	String mWorkDetailDescString=null;
	String mLightsString=null;
	String mSocketsString=null;
	String mRangesString=null;
	String mWaterHeaterString=null;
	String mSwitchBoardString=null;
	String mOtherInfoString=null;

	String mMainsString="";
	String mMenString="";
	String mMesString="";
	String mElectricLineString="";
	String mSwitchString="";

	String mInstallatonsOfMainsString="";
	String mMainEarthingSysString="";
	String mMainEarthingConductorString="";
	String mAlterationOfMainsString="";
	String mMenLinkString="";
	String mEarthElectrodeString="";

	String jobID="";
	public String mFinalResultString="";
	public String mJobIdString="";
	public String mDateString="";
	public String mWorkDesString="";
	String mMeteringString="";
	String mMainsNetworkString="";
	String mValueString="";
	String mMethodUsedString="";
	String mLiveTestString="";
	String mTestNameString="";
	String mResultValueString="";
	String mMec="";
	String mEarthFault="";
	String mContinuityMecString="";
	String mEarthFaultString="";
	String mContinuityMainEarthString="";
	String mInsulationString=null;
	String mPolarityString="";
	String mBondingString="";
	String mLoopString=null;
	String mNumberOfRcdsString=null;
	String mEnterMoreString=null;
	int camera1=0;
	int camera2=0;
	int camera3=0;
	int camera4=0;
	int camera5=0;
	int camera6=0;
	String  isHighRisk="{\"isHighRiskInspector\":\"yes\"}";

	String jobIdPk;

	File file;
	File file1;
	File file2;
	File file3;
	File file4;
	File file5;

	ContentBody cbFile;
	ContentBody cbFile1;
	ContentBody cbFile2;
	ContentBody cbFile3;
	ContentBody cbFile4;
	ContentBody cbFile5;

	ContentBody audioCbFile1;
	ContentBody audioCbFile2;

	File audioFile1;
	File audioFile2;

	boolean workPhotoTaken;
	boolean AssInfo1PhotoTaken;
	boolean AssInfo2PhotoTaken;
	boolean AssInfo3PhotoTaken;
	boolean AssInfo4PhotoTaken;
	boolean inspectionPhotoTaken;

	boolean workAudioRecorded;
	boolean inspectionAudioRecorded;
	int work=0;
	int inspector=0;

	/**
	 * Uploads the job, inspection and tool test data when the network is available
	 * and keeps a local copy, marked "success" when online and "draft" when offline.
	 */
	private class SendTestResultsDataAsyncTask extends AsyncTask<String, Void, Void> {
		String timeStamp; 
		String modifyJobAudioFile;
		String modifyJobImageFile;
		String tooltestImageFile1;
		String tooltestImageFile2;
		String tooltestImageFile3;
		String tooltestImageFile4;
		String highRiskImageFile;
		String highRiskAudioFile;
		String response = "";
		String inspectorString="";

		@Override
		protected Void doInBackground(String... params) {
			DatabaseAdapter databaseHelper = new DatabaseAdapter(TestResultsActivity.this);
			if(Utils.isNetworkAvailable(TestResultsActivity.this))
			{
				MultipartEntity multipartInspection = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				MultipartEntity multipartmodifyjob = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				MultipartEntity multipartHighRiskInspection = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				MultipartEntity multipartest = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				MultipartEntity multiparttooltest = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
				
				try { 
					multipartInspection.addPart("inspectoremail",new StringBody(mInspectorEmailString));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}catch (Exception e) {
					e.printStackTrace();
				}
				if(mRiskTextString.equals("High"))
				{
					
					try {
						String inspiurl="http://certapi.example/construction/index.php/api/checkishighrisk?"+"inspectoremail="+URLEncoder.encode(String.valueOf(mInspectorEmailString), "UTF-8");
						System.out.println("Inspectorcheck url = "+inspiurl);

						inspectorString=PostingDataToServer.postJson(multipartInspection, inspiurl);
					}catch (Exception e) {
						e.printStackTrace();
					} 
					if(inspectorString.equals(isHighRisk))
					{
						System.out.println("HIGHRISK IS SELECTED AND SENDING THE MODIFY JOB,HIGHRISK INSPECTION & SEND TOOL TEST APIS");
						try {
							System.out.println("UPDATED VALUE IN HIGRISK INSPECTION API ::  "+UPDATED);
							multipartHighRiskInspection.addPart("jobid",new StringBody(mJobIdString));	
							multipartHighRiskInspection.addPart("jobid_pk",new StringBody(jobIdPk));
							multipartHighRiskInspection.addPart("userid",new StringBody(USER_ID));
							multipartHighRiskInspection.addPart("date",new StringBody(mDateString));
							multipartHighRiskInspection.addPart("docref",new StringBody(""));
							multipartHighRiskInspection.addPart("workdesc",new StringBody(mWorkDesString));

							/*-----------Camera----------------------*/

							if(inspectionPhotoTaken)
							{
								multipartHighRiskInspection.addPart("jobimage",cbFile1);
								highRiskImageFile=file1.toString();
							}else if(camera2==1)
							{
								multipartHighRiskInspection.addPart("jobimage",cbFile1);
								highRiskImageFile=file1.toString();
							}else
							{
								multipartHighRiskInspection.addPart("jobimage",new StringBody(""));
								highRiskImageFile="";
							}

							/*--------------Audio------------------------*/


							if(inspectionAudioRecorded)
							{
								multipartHighRiskInspection.addPart("audiofile",audioCbFile2);
								highRiskAudioFile=audioFile2.toString();
							}else if(inspector==1)
							{
								multipartHighRiskInspection.addPart("audiofile",audioCbFile2);
								highRiskAudioFile=audioFile2.toString();
							}else
							{
								multipartHighRiskInspection.addPart("audiofile",new StringBody(""));
								highRiskAudioFile="";
							}

							multipartHighRiskInspection.addPart("installation",new StringBody(mInstallatonsOfMainsString));
							multipartHighRiskInspection.addPart("earthingsys",new StringBody(mMainEarthingSysString));
							multipartHighRiskInspection.addPart("earthingconductor",new StringBody(mMainEarthingConductorString));
							multipartHighRiskInspection.addPart("alteration",new StringBody(mAlterationOfMainsString));
							multipartHighRiskInspection.addPart("MEN_link",new StringBody(mMenLinkString));
							multipartHighRiskInspection.addPart("earthelectrode", new StringBody(mEarthElectrodeString));
							multipartHighRiskInspection.addPart("is_metering", new StringBody(mMeteringString));
							multipartHighRiskInspection.addPart("mains_isconnected", new StringBody(mMainsNetworkString));
							multipartHighRiskInspection.addPart("insulationresistance", new StringBody(mValueString));

							multipartHighRiskInspection.addPart("polarity_method", new StringBody(mMethodUsedString));
							multipartHighRiskInspection.addPart("polarity_livetest", new StringBody(mLiveTestString));
							multipartHighRiskInspection.addPart("phaserotation", new StringBody(mResultValueString));
							multipartHighRiskInspection.addPart("RWB", new StringBody(mMec));
							multipartHighRiskInspection.addPart("BWR", new StringBody(mEarthFault));
							multipartHighRiskInspection.addPart("main_integrity", new StringBody(""));
							multipartHighRiskInspection.addPart("not_interrupted_n",new StringBody(""));
							multipartHighRiskInspection.addPart("pen",new StringBody(""));
							multipartHighRiskInspection.addPart("otherinfo",new StringBody(mTestNameString));
							multipartHighRiskInspection.addPart("continuity_MEC",new StringBody(mContinuityMecString));
							multipartHighRiskInspection.addPart("loopimpedance", new StringBody(mEarthFaultString));
							multipartHighRiskInspection.addPart("finalresult", new StringBody(mFinalResultString));
							multipartHighRiskInspection.addPart("updated", new StringBody(UPDATED));
							multipartHighRiskInspection.addPart("timestamp",new StringBody(timeStamp)); 

						} catch (UnsupportedEncodingException e) {
							errorMessage="error";
							e.printStackTrace();
						}catch (Exception e) {
							e.printStackTrace();
							errorMessage="error";
						}
						try
						{
							if(Utils.sError.equals(""))
							{
								errorMessage="success"; 
								System.out.println("Error Message :"+errorMessage);
							}
							else{
								errorMessage="error";
								System.out.println("Error Message :"+errorMessage);
							}

							response = PostingDataToServer.postJson(multipartHighRiskInspection,"http://certapi.example/construction/index.php/api/highriskinspection");
							System.out.println(response);
						} 
						catch (Exception e) 
						{
							e.printStackTrace();
							errorMessage="error";
						}
					}else
					{
						System.out.println("HIGHRISK IS SELECTED BUT USER IS NOT INSPECTOR AND SENDING THE MODIFY JOB,HIGHRISK INSPECTION & SEND TOOL TEST APIS");
						System.out.println("UPDATED VALUE IN TEST MAINS API ::  "+UPDATED);
						try {
							multipartest.addPart("jobid",new StringBody(mJobIdString));	
							multipartest.addPart("jobid_pk",new StringBody(jobIdPk));
							multipartest.addPart("userid",new StringBody(USER_ID));
							multipartest.addPart("updated", new StringBody(UPDATED));
							multipartest.addPart("installation",new StringBody(mInstallatonsOfMainsString));
							multipartest.addPart("earthingsys",new StringBody(mMainEarthingSysString));
							multipartest.addPart("earthingconductor",new StringBody(mMainEarthingConductorString));
							multipartest.addPart("alteration",new StringBody(mAlterationOfMainsString));
							multipartest.addPart("MEN_link",new StringBody(mMenLinkString));
							multipartest.addPart("earthelectrode", new StringBody(mEarthElectrodeString));

							if (Utils.sError.equals("")) 
							{
								errorMessage="success";
								System.out.println("Error Message :"+errorMessage);
							}
							else
							{
								errorMessage="error";
								System.out.println("Error Message :"+errorMessage);
							}
							response = PostingDataToServer.postJson(multipartest,"http://certapi.example/construction/index.php/api/testmain");
						} 
						catch (Exception e) {

							e.printStackTrace();
						}
					}

					/*-----------Modify Job Api-------------*/

					try {
						System.out.println("UPDATED VALUE IN MODIFY JOB API ::  "+UPDATED);
						multipartmodifyjob.addPart("jobid",new StringBody(jobID));	
						multipartmodifyjob.addPart("jobid_pk",new StringBody(jobIdPk));	
						multipartmodifyjob.addPart("risk", new StringBody(mRiskTextString));
						multipartmodifyjob.addPart("inspectoremail", new StringBody(mInspectorEmailString));
						multipartmodifyjob.addPart("type", new StringBody(mTypeString));
						multipartmodifyjob.addPart("unqualifiedperson",new StringBody(mUnqualifiedPersonString));
						multipartmodifyjob.addPart("workdesc", new StringBody(mWorkDetailDescString));

						/*---------Audio----------*/

						if(workAudioRecorded)
						{
							multipartmodifyjob.addPart("jobaudio",audioCbFile1);
							modifyJobAudioFile=audioFile1.toString();
						}else if(work==1)
						{
							multipartmodifyjob.addPart("jobaudio",audioCbFile1);
							modifyJobAudioFile=audioFile1.toString();
						}else
						{
							multipartmodifyjob.addPart("jobaudio",new StringBody(""));
							modifyJobAudioFile="";
						}

						/*---------Image----------*/
						if(workPhotoTaken)
						{
							multipartmodifyjob.addPart("jobimage",cbFile);
							modifyJobImageFile=file.toString();
						}else if(camera1==1)
						{
							multipartmodifyjob.addPart("jobimage",cbFile);
							modifyJobImageFile=file.toString();
						}else{
							multipartmodifyjob.addPart("jobimage",new StringBody(""));
							modifyJobImageFile="";
						}

						multipartmodifyjob.addPart("lights", new StringBody(mLightsString));
						multipartmodifyjob.addPart("sockets", new StringBody(mSocketsString));
						multipartmodifyjob.addPart("ranges", new StringBody(mRangesString));
						multipartmodifyjob.addPart("waterheater", new StringBody(mWaterHeaterString));
						multipartmodifyjob.addPart("switchboard", new StringBody(mSwitchBoardString));
						multipartmodifyjob.addPart("otherinfo", new StringBody(mOtherInfoString));
						multipartmodifyjob.addPart("mains", new StringBody(mMainsString));
						multipartmodifyjob.addPart("men", new StringBody(mMenString));
						multipartmodifyjob.addPart("mes", new StringBody(mMesString));
						multipartmodifyjob.addPart("electricline", new StringBody(mElectricLineString));
						multipartmodifyjob.addPart("switchboard_product", new StringBody(mSwitchString));
						multipartmodifyjob.addPart("updatedby", new StringBody(USER_ID));
						multipartmodifyjob.addPart("timestamp",new StringBody(timeStamp));

					} catch (UnsupportedEncodingException e) {
						errorMessage="error";
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
						errorMessage="error";
					}			
					if (Utils.sError.equals("")) {
						errorMessage="success";
						System.out.println("Error Message :"+errorMessage);
					}
					else{
						errorMessage="error";
						System.out.println("Error Message :"+errorMessage);
					}

					/*----------Modify Job Api--------------*/

					try
					{
						response = PostingDataToServer.postJson(multipartmodifyjob,"http://certapi.example/construction/index.php/api/modifyjob");
						System.out.println(response);
					} 
					catch (Exception e) 
					{
						errorMessage="error";
						e.printStackTrace();
					}

					/*---------Tool Test  Api-------------*/

					System.out.println("UPDATED VALUE IN SEND TOOLTEST API ::  "+UPDATED);

					try {
						multiparttooltest.addPart("jobid", new StringBody(jobID));
						multiparttooltest.addPart("jobid_pk", new StringBody(jobIdPk));
						multiparttooltest.addPart("continuitymainearth", new StringBody(mContinuityMainEarthString));
						multiparttooltest.addPart("insulation", new StringBody(mInsulationString));
						multiparttooltest.addPart("polarity", new StringBody(mPolarityString));
						multiparttooltest.addPart("bonding", new StringBody(mBondingString));
						multiparttooltest.addPart("loop", new StringBody(mLoopString));
						multiparttooltest.addPart("rcdcount", new StringBody(mNumberOfRcdsString));
						multiparttooltest.addPart("other", new StringBody(mEnterMoreString));



						if(AssInfo1PhotoTaken)
						{
							multiparttooltest.addPart("image1",cbFile2);
							tooltestImageFile1=file2.toString();
						}else if(camera3==1)
						{
							multiparttooltest.addPart("image1",cbFile2);
							tooltestImageFile1=file2.toString();
						}else{
							multiparttooltest.addPart("image1",new StringBody(""));
							tooltestImageFile1="";
						}

						if(AssInfo2PhotoTaken)
						{
							multiparttooltest.addPart("image2",cbFile3);
							tooltestImageFile2=file3.toString();
						}else if(camera4==1)
						{
							multiparttooltest.addPart("image2",cbFile3);
							tooltestImageFile2=file3.toString();
						}else{
							multiparttooltest.addPart("image2",new StringBody(""));
							tooltestImageFile2="";
						}

						if(AssInfo3PhotoTaken)
						{
							multiparttooltest.addPart("image3",cbFile4);
							tooltestImageFile3=file4.toString();
						}else if(camera5==1)
						{
							multiparttooltest.addPart("image3",cbFile4);
							tooltestImageFile3=file4.toString();
						}else{
							multiparttooltest.addPart("image3",new StringBody(""));
							tooltestImageFile3="";
						}

						if(AssInfo4PhotoTaken)
						{
							multiparttooltest.addPart("image4",cbFile5);
							tooltestImageFile4=file5.toString();
						}else if(camera6==1)
						{
							multiparttooltest.addPart("image4",cbFile5);
							tooltestImageFile4=file5.toString();
						}else{
							multiparttooltest.addPart("image4",new StringBody(""));
							tooltestImageFile4="";
						}


						multiparttooltest.addPart("testedby", new StringBody(USER_ID));
						multiparttooltest.addPart("updated", new StringBody(UPDATED));
						multiparttooltest.addPart("timestamp",new StringBody(timeStamp));

					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						errorMessage="error";
						System.out.println("Error Message :"+errorMessage);
					} catch (Exception e){
						e.printStackTrace();
						errorMessage="error";
						System.out.println("Error Message :"+errorMessage);
					}

					try {  


						if (Utils.sError.equals("")) 
						{
							errorMessage="success";
							System.out.println("Error Message :"+errorMessage);
						}
						else{
							errorMessage="error";
							System.out.println("Error Message :"+errorMessage);
						}
						response = PostingDataToServer.postJson(multiparttooltest,"http://certapi.example/construction/index.php/api/sendtooltestdata");
						System.out.println(response);
					} catch (Exception e) {
						e.printStackTrace();
						errorMessage="error";
					}
				}
				else
				{
					System.out.println("HIGHRISK IS NOT SELECTED AND SENDING THE MODIFY JOB & SEND TOOL TEST APIS");

					/*-----------Modify Job------------*/

					try {

						multipartmodifyjob.addPart("jobid",new StringBody(jobID));	
						multipartmodifyjob.addPart("jobid_pk",new StringBody(jobIdPk));	
						multipartmodifyjob.addPart("risk", new StringBody(mRiskTextString));
						multipartmodifyjob.addPart("inspectoremail", new StringBody(mInspectorEmailString));
						multipartmodifyjob.addPart("type", new StringBody(mTypeString));
						multipartmodifyjob.addPart("unqualifiedperson",new StringBody(mUnqualifiedPersonString));
						multipartmodifyjob.addPart("workdesc", new StringBody(mWorkDetailDescString));

						/*---------Audio------------*/

						if(workAudioRecorded)
						{
							multipartmodifyjob.addPart("jobaudio",audioCbFile1);
							modifyJobAudioFile=audioFile1.toString();
						}else if(work==1)
						{
							multipartmodifyjob.addPart("jobaudio",audioCbFile1);
							modifyJobAudioFile=audioFile1.toString();
						}else
						{
							multipartmodifyjob.addPart("jobaudio",new StringBody(""));
							modifyJobAudioFile="";
						}

						/*---------Image----------*/
						if(workPhotoTaken)
						{
							multipartmodifyjob.addPart("jobimage",cbFile);
							modifyJobImageFile=file.toString();
						}else if(camera1==1)
						{
							multipartmodifyjob.addPart("jobimage",cbFile);
							modifyJobImageFile=file.toString();
						}else{
							multipartmodifyjob.addPart("jobimage",new StringBody(""));
							modifyJobImageFile="";
						}

						multipartmodifyjob.addPart("lights", new StringBody(mLightsString));
						multipartmodifyjob.addPart("sockets", new StringBody(mSocketsString));
						multipartmodifyjob.addPart("ranges", new StringBody(mRangesString));
						multipartmodifyjob.addPart("waterheater", new StringBody(mWaterHeaterString));
						multipartmodifyjob.addPart("switchboard", new StringBody(mSwitchBoardString));
						multipartmodifyjob.addPart("otherinfo", new StringBody(mOtherInfoString));
						multipartmodifyjob.addPart("mains", new StringBody(mMainsString));
						multipartmodifyjob.addPart("men", new StringBody(mMenString));
						multipartmodifyjob.addPart("mes", new StringBody(mMesString));
						multipartmodifyjob.addPart("electricline", new StringBody(mElectricLineString));
						multipartmodifyjob.addPart("switchboard_product", new StringBody(mSwitchString));
						multipartmodifyjob.addPart("updatedby", new StringBody(USER_ID));
						multipartmodifyjob.addPart("timestamp",new StringBody(timeStamp));
						System.out.println("UPDATED VALUE IN MODIFY JOB API ::  "+UPDATED);

					} catch (UnsupportedEncodingException e) {
						errorMessage="error";
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
						errorMessage="error";
					}			
					try
					{
						if (Utils.sError.equals("")) {
							errorMessage="success";
							System.out.println("Error Message :"+errorMessage);
						}
						else{
							errorMessage="error";
							System.out.println("Error Message :"+errorMessage);
						}
						response = PostingDataToServer.postJson(multipartmodifyjob,"http://certapi.example/construction/index.php/api/modifyjob");
						System.out.println(response);
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
						errorMessage="error";
					}

					/*---------Send Tool Test-----------*/

					try {  

						System.out.println("UPDATED VALUE IN SEND TOOLTEST API ::  "+UPDATED);
						multiparttooltest.addPart("testedby", new StringBody(USER_ID));
						multiparttooltest.addPart("updated", new StringBody(UPDATED));
						multiparttooltest.addPart("jobid", new StringBody(jobID));
						multiparttooltest.addPart("jobid_pk", new StringBody(jobIdPk));
						multiparttooltest.addPart("continuitymainearth", new StringBody(mContinuityMainEarthString));
						multiparttooltest.addPart("insulation", new StringBody(mInsulationString));
						multiparttooltest.addPart("polarity", new StringBody(mPolarityString));
						multiparttooltest.addPart("bonding", new StringBody(mBondingString));
						multiparttooltest.addPart("loop", new StringBody(mLoopString));
						multiparttooltest.addPart("rcdcount", new StringBody(mNumberOfRcdsString));
						multiparttooltest.addPart("other", new StringBody(mEnterMoreString));

						if(AssInfo1PhotoTaken)
						{
							multiparttooltest.addPart("image1",cbFile2);
							tooltestImageFile1=file2.toString();
						}else if(camera3==1)
						{
							multiparttooltest.addPart("image1",cbFile2);
							tooltestImageFile1=file2.toString();

						}else{
							multiparttooltest.addPart("image1",new StringBody(""));
							tooltestImageFile1="";
						}

						if(AssInfo2PhotoTaken)
						{
							multiparttooltest.addPart("image2",cbFile3);
							tooltestImageFile2=file3.toString();
						}else if(camera4==1)
						{
							multiparttooltest.addPart("image2",cbFile3);
							tooltestImageFile2=file3.toString();
						}else{
							multiparttooltest.addPart("image2",new StringBody(""));
							tooltestImageFile2="";
						}

						if(AssInfo3PhotoTaken)
						{
							multiparttooltest.addPart("image3",cbFile4);
							tooltestImageFile3=file4.toString();
						}else if(camera5==1)
						{
							multiparttooltest.addPart("image3",cbFile4);
							tooltestImageFile3=file4.toString();
						}else{
							multiparttooltest.addPart("image3",new StringBody(""));
							tooltestImageFile3="";
						}

						if(AssInfo4PhotoTaken)
						{
							multiparttooltest.addPart("image4",cbFile5);
							tooltestImageFile4=file5.toString();
						}else if(camera6==1)
						{
							multiparttooltest.addPart("image4",cbFile5);
							tooltestImageFile4=file5.toString();
						}else{
							multiparttooltest.addPart("image4",new StringBody(""));
							tooltestImageFile4="";
						}
						multiparttooltest.addPart("timestamp",new StringBody(timeStamp));

					} catch (UnsupportedEncodingException e) {
						errorMessage="error";
						e.printStackTrace();
					}catch (Exception e) {
						e.printStackTrace();
						errorMessage="error";
					}
					try {
						response = PostingDataToServer.postJson(multiparttooltest, "http://certapi.example/construction/index.php/api/sendtooltestdata");
						System.out.println(response);
						if (Utils.sError.equals("")) 
						{
							errorMessage="success";
							System.out.println("Error Message :"+errorMessage);
						}
						else{
							errorMessage="error";
							System.out.println("Error Message :"+errorMessage);
						}
					} catch (Exception e) 
					{
						errorMessage="error";
						System.out.println("error message"+errorMessage);
						e.printStackTrace();
					}

				}

				if(mRiskTextString.equals("High"))
				{
					databaseHelper.createDatabase();
					databaseHelper.open();
					if(databaseHelper.saveHighriskData(jobIdPk,mJobIdString, USER_ID, mDateString, mWorkDesString, highRiskImageFile,
							highRiskAudioFile,mInstallatonsOfMainsString, mMainEarthingSysString, mMainEarthingConductorString,
							mAlterationOfMainsString, mMenLinkString, mEarthElectrodeString, mMeteringString, mMainsNetworkString, 
							mValueString, mLiveTestString, mResultValueString,mMec,mEarthFault, mTestNameString, mContinuityMecString,
							mEarthFaultString,mFinalResultString,UPDATED,mMethodUsedString,"success",timeStamp))
					{
						System.out.println("highriskData saved in local databased");
						isHighRiskDataSavedInLocal=true;
					}
				}
				databaseHelper.close();


				databaseHelper.createDatabase();
				databaseHelper.open();

				if(databaseHelper.saveModifyData(jobID, jobIdPk,mRiskTextString, mInspectorEmailString, mTypeString,
						mUnqualifiedPersonString, mWorkDetailDescString, modifyJobAudioFile,modifyJobImageFile, 
						mLightsString,mSocketsString,mRangesString, mWaterHeaterString, mSwitchBoardString, mOtherInfoString,
						mMainsString, mMenString, mMesString,mElectricLineString, mSwitchString,USER_ID,"success",timeStamp))
				{
					System.out.println("dataSavedInDatabase");
					isModifyDataSavedInLocal=true;
				}
				databaseHelper.close();

				databaseHelper.createDatabase();
				databaseHelper.open();
				if(databaseHelper.saveToolTestDat(jobID,jobIdPk,mContinuityMainEarthString,mInsulationString,
						mPolarityString,mBondingString,mLoopString,mNumberOfRcdsString,mEnterMoreString,tooltestImageFile1,tooltestImageFile2,tooltestImageFile3,tooltestImageFile4,USER_ID,UPDATED,"success",timeStamp))
				{
					System.out.println("ToolsDatasavedInLocaldatabase");
					isToolTestDataSavedInLocal=true;
				}
				databaseHelper.close();

			}else{

				if(mRiskTextString.equals("High"))
				{
					databaseHelper.createDatabase();
					databaseHelper.open();
					if(databaseHelper.saveHighriskData(jobIdPk,mJobIdString, USER_ID, mDateString, mWorkDesString, highRiskImageFile,
							highRiskAudioFile,mInstallatonsOfMainsString, mMainEarthingSysString, mMainEarthingConductorString,
							mAlterationOfMainsString, mMenLinkString, mEarthElectrodeString, mMeteringString, mMainsNetworkString, 
							mValueString, mLiveTestString, mResultValueString,mMec,mEarthFault, mTestNameString, mContinuityMecString,
							mEarthFaultString,mFinalResultString,UPDATED,mMethodUsedString,"draft",timeStamp))
					{
						System.out.println("highriskData saved in local databased");
						isHighRiskDataSavedInLocal=true;
					}
					databaseHelper.close();
				}


				databaseHelper.createDatabase();
				databaseHelper.open();

				if(databaseHelper.saveModifyData(jobID, jobIdPk,mRiskTextString, mInspectorEmailString, mTypeString,
						mUnqualifiedPersonString, mWorkDetailDescString, modifyJobAudioFile,modifyJobImageFile, 
						mLightsString,mSocketsString,mRangesString, mWaterHeaterString, mSwitchBoardString, mOtherInfoString,
						mMainsString, mMenString, mMesString,mElectricLineString, mSwitchString,USER_ID,"draft",timeStamp))
				{
					System.out.println("dataSavedInDatabase");
					isModifyDataSavedInLocal=true;
				}
				databaseHelper.close();

				databaseHelper.createDatabase();
				databaseHelper.open();
				if(databaseHelper.saveToolTestDat(jobID,jobIdPk,mContinuityMainEarthString,mInsulationString,
						mPolarityString,mBondingString,mLoopString,mNumberOfRcdsString,mEnterMoreString,tooltestImageFile1,tooltestImageFile2,tooltestImageFile3,tooltestImageFile4,USER_ID,UPDATED,"draft",timeStamp))
				{
					System.out.println("ToolsDatasavedInLocaldatabase");
					isToolTestDataSavedInLocal=true;
				}
				databaseHelper.close();

			}

			return null;
		} 
	}
}
