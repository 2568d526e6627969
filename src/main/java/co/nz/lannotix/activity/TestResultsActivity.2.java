package co.nz.lannotix.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.nz.lannotix.R;
import co.nz.lannotix.helper.ElectricalCoCNZPreference;
import co.nz.lannotix.util.ImageUtils;
import co.nz.lannotix.util.Utils;

import java.io.File;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;

/**
 * Screen for test results: takes photos for six slots and audio for two, tracks the pass/fail
 * choice and the RCD count, and keeps each chosen file as an upload ContentBody.
 */
public class TestResultsActivity extends Activity implements View.OnClickListener, View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {
	/**
	 * Slot chosen before launching camera, gallery or recorder: 1 work, 2 inspection, 3 to 6
	 * associated info 1 to 4. Results are routed by this field, so it must still hold the slot
	 * when the result returns.
	 */
	int TAG;

	ImageView mWorkDetailImageView, mRecoInsImageView, mAssociatedInfoImageView1,mAssociatedInfoImageView2,mAssociatedInfoImageView3,mAssociatedInfoImageView4;
	/**
	 * Must already point at the camera output file before request 1 returns; the camera result
	 * reads the path from here, not from the intent.
	 */
	static File mFile;
	RelativeLayout mPassLayout, mFailLayout;
	Bitmap imageBitmap;
	/**
	 * Set to 1 once a pass or fail screen returns a result; nothing here resets it.
	 */
	int finalValue = 0;
	boolean isInspection = false;
	public String mFinalResultString = "";
	TextView mNumberofRcdsText;
	String mNumberOfRcdsString = null;
	boolean workAudioRecorded,inspectionAudioRecorded;
	boolean workPhotoTaken,inspectionPhotoTaken,AssInfo1PhotoTaken,AssInfo2PhotoTaken,AssInfo3PhotoTaken,AssInfo4PhotoTaken;

	/**
	 * file and cbFile map to slot 1, file1 and cbFile1 to slot 2, and so on up to file5 for slot
	 * 6.
	 */
	File file,file1,file2,file3,file4,file5;
	ContentBody cbFile,cbFile1,cbFile2,cbFile3,cbFile4,cbFile5;
	
	//AUDIO FILES:
	File audioFile1,audioFile2;
	ContentBody audioCbFile1,audioCbFile2;
	
	String InspectionImagePath,workImagePath,AssociatedInfoImage1Path,AssociatedInfoImage2Path,AssociatedInfoImage3Path,AssociatedInfoImage4Path;


	int rcdBack = 0;
	
	
	/**
	 * Request codes: 1 camera, 2 gallery, 3 pass screen, 4 fail screen, 5 RCD count.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			try {

				// Reads the static camera target, so a null mFile ends in the catch below and no
				// slot is updated.
				String fileName = mFile.toString();
				
				System.out.println("file name"+ fileName);
				
				
// This technique determines the image size without loading the full image into memory
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;// Decode bounds
				
				BitmapFactory.decodeFile(fileName, o);
				
				int REQUIRED_SIZE=1024;// Halve the image until both sides are below this size
				int width_tmp=o.outWidth, 
				height_tmp=o.outHeight;
				int scale=1;
				// inSampleSize is a power of two. Example: 3264x2448 halves to 1632x1224, then
				// 816x612, giving scale 4.
				while(true){
				   if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE)
				       break;
				   width_tmp/=2;
				   height_tmp/=2;
				   scale *= 2;
				}
				
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				Bitmap bitmap = BitmapFactory.decodeFile(fileName, o2);
				// Forced to 150x150 whatever the aspect ratio. If decoding returned null this
				// throws, and setImage is skipped.
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
				System.out.println("bitmap : " + scaledBitmap);
				ImageUtils.getCameraPhotoOrientation(fileName,scaledBitmap);
				setImage(TAG, scaledBitmap,fileName);
				}
			catch (Exception e) {
				e.printStackTrace();
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			System.out.println("Picture was not taken");
		}

		if (requestCode == 2 && resultCode == RESULT_OK && null != data) {
			try {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// Resolves the gallery Uri to a file path through the MediaStore DATA column,
				// since FileBody needs a File.
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				cursor.moveToFirst();

				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				String picturePath = cursor.getString(columnIndex);
				System.out.println("IMAAGE PATH::::::::" + picturePath );
				cursor.close();
// This technique determines the image size without loading the full image into memory
				BitmapFactory.Options o = new BitmapFactory.Options();
				o.inJustDecodeBounds = true;// Decode bounds
				
				BitmapFactory.decodeFile(picturePath, o);
				
				int REQUIRED_SIZE=1024;// Halve the image until both sides are below this size
				int width_tmp=o.outWidth, 
				height_tmp=o.outHeight;
				int scale=1;
				while(true){
				   if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE)
				       break;
				   width_tmp/=2;
				   height_tmp/=2;
				   scale *= 2;
				}
				
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				
				Bitmap bitmap = BitmapFactory.decodeFile(picturePath, o2);
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
				
				setImage(TAG, scaledBitmap,picturePath);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			System.out.println("Picture was not taken");
		}

		if (requestCode == 3 && resultCode == Activity.RESULT_OK && null != data) {
			isInspection = data.getBooleanExtra("isPass", false);
			System.out.println("isPass in onActivityResult" + isInspection);
			finalValue = 1;
			// A false isPass does not clear a saved result: a stored "Fail" is shown again,
			// anything else clears the pass highlight. The "result" preference is written only on
			// a pass.
			if (isInspection) {
				mFinalResultString = "Pass";
				System.out.println(mFinalResultString);
				ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this, "result", mFinalResultString);
				mPassLayout.setBackgroundResource(R.drawable.pass_layout);

			} else {
				String isColor = ElectricalCoCNZPreference.getPreferences(TestResultsActivity.this, "result");
				if (isColor.equals("Fail")) {
					isInspection = true;
					mFinalResultString = "Fail";
					mFailLayout.setBackgroundResource(R.drawable.fail_layout);
					mPassLayout.setBackgroundColor(Color.WHITE);
				} else {
					mFinalResultString = "";
					mPassLayout.setBackgroundColor(Color.WHITE);
				}

			}

		}
		// Mirror of request 3 for the fail screen; a stored "Pass" is restored when isFail is
		// false.
		if (requestCode == 4 && resultCode == Activity.RESULT_OK && null != data) {
			isInspection = data.getBooleanExtra("isFail", false);
			finalValue = 1;
			if (isInspection) {
				mFinalResultString = "Fail";
				System.out.println("Einal result:::::::" + mFinalResultString);
				ElectricalCoCNZPreference.savePreferences(TestResultsActivity.this, "result", mFinalResultString);
				mFailLayout.setBackgroundResource(R.drawable.fail_layout);
				mPassLayout.setBackgroundColor(Color.WHITE);
			} else {
				String isColor = ElectricalCoCNZPreference.getPreferences(TestResultsActivity.this, "result");
				if (isColor.equals("Pass")) {
					isInspection = true;
					mFinalResultString = "Pass";
					mPassLayout.setBackgroundResource(R.drawable.pass_layout);
					mFailLayout.setBackgroundColor(Color.WHITE);
				} else {
					mFinalResultString = "";
					mFailLayout.setBackgroundColor(Color.WHITE);
				}

			}
			System.out.println("isFail in onActivityResult" + isInspection);
		}
		if (requestCode == 5 && resultCode == Activity.RESULT_OK && null != data) {
			mNumberOfRcdsString = data.getStringExtra("RCD_SIZE");
			// Defaults to 0 when the "back" extra is absent.
			rcdBack=data.getIntExtra("back",0);
			System.out.println("RCD Size  " + mNumberOfRcdsString);
			// The request code is used as the log priority, so 5 logs at Log.WARN.
			Log.println(requestCode, "NO OF RCDs", "RESULT_OK");
			mNumberofRcdsText.setText(mNumberOfRcdsString);

		} else if (resultCode == Activity.RESULT_CANCELED) {
			Log.println(requestCode, "NO OF RCDs", "RESULT_CANCELED");
		}
	}
	/**
	 * isImageTAG only goes to getCameraImages; the slot is picked by the TAG field. Any TAG
	 * outside 1 to 6 updates only imageBitmap.
	 */
	public void setImage(int isImageTAG,Bitmap image,String filepath){
		ImageUtils imageUtil=new ImageUtils();
		imageBitmap = imageUtil.getCameraImages(TestResultsActivity.this, image, isImageTAG, filepath);
		
		if(TAG==1){
			workPhotoTaken=true;
		  file = new File(filepath);
		  cbFile = new FileBody(file, "workImage/*");
		   mWorkDetailImageView.setImageBitmap(null);
		   mWorkDetailImageView.setImageBitmap(imageBitmap);		 
		 }else if(TAG==2){
				inspectionPhotoTaken=true;
			  file1 = new File(filepath);
			  cbFile1 = new FileBody(file1, "inspectionImage/*");
			  mRecoInsImageView.setImageBitmap(null);
			  mRecoInsImageView.setImageBitmap(imageBitmap);
			 }else if(TAG==3){
				 AssInfo1PhotoTaken=true;
			  file2 = new File(filepath);
			  cbFile2 = new FileBody(file2, "AssociatedInfoImage1/*");
			  mAssociatedInfoImageView1.setImageBitmap(null);
			  mAssociatedInfoImageView1.setImageBitmap(imageBitmap);
			 }else if(TAG==4){
				 AssInfo2PhotoTaken=true;
			  file3 = new File(filepath);
			  cbFile3 = new FileBody(file3, "AssociatedInfoImage2/*");
			  mAssociatedInfoImageView2.setImageBitmap(null);
			  mAssociatedInfoImageView2.setImageBitmap(imageBitmap);
			 }else if(TAG==5){
				AssInfo3PhotoTaken=true;
			  file4 = new File(filepath);
			  cbFile4 = new FileBody(file4, "AssociatedInfoImage3/*");
			  mAssociatedInfoImageView3.setImageBitmap(null);
			  mAssociatedInfoImageView3.setImageBitmap(imageBitmap);
			 }else if(TAG==6){
				 AssInfo4PhotoTaken=true;
			  file5 = new File(filepath);
			  cbFile5 = new FileBody(file5, "AssociatedInfoImage4/*");
			  mAssociatedInfoImageView4.setImageBitmap(null);
			  mAssociatedInfoImageView4.setImageBitmap(imageBitmap);
			 }
	}
	
	/**
	 * Reads the path field for the current TAG, so that path must be set first. The File and
	 * FileBody are created even when decoding fails, so the slot is marked taken and its upload
	 * body set either way.
	 */
	public void onPhotoTaken(){ 
		try{
		
			BitmapFactory.Options options=new BitmapFactory.Options();
			// Decodes at a quarter of each side, a sixteenth of the pixels: 4000x3000 becomes
			// 1000x750.
			options.inSampleSize = 4;
			if(TAG==1){
				
				workPhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(workImagePath, options);
				mWorkDetailImageView.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
				}catch(Exception e){
					e.printStackTrace();
				}
					
				 file = new File(workImagePath);
				 cbFile = new FileBody(file, "workImage/*");
			}else if(TAG==2){
				inspectionPhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(InspectionImagePath, options);
				mRecoInsImageView.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				 
				 file1 = new File(InspectionImagePath);
				 cbFile1 = new FileBody(file1, "inspectionImage/*");
			}else if(TAG==3){
				AssInfo1PhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(AssociatedInfoImage1Path, options);
				mAssociatedInfoImageView1.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				file2 = new File(AssociatedInfoImage1Path);
				cbFile2 = new FileBody(file2, "associatedInfoImage1/*");
			}else if(TAG==4){
				AssInfo2PhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(AssociatedInfoImage2Path, options);
				mAssociatedInfoImageView2.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				file3 = new File(AssociatedInfoImage2Path);
				cbFile3 = new FileBody(file3, "associatedInfoImage2/*");
			}else if(TAG==5){
				AssInfo3PhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(AssociatedInfoImage3Path, options);
				mAssociatedInfoImageView3.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				file4 = new File(AssociatedInfoImage3Path);
				cbFile4 = new FileBody(file4, "associatedInfoImage3/*");
			}else if(TAG==6){
				AssInfo4PhotoTaken=true;
				try{
				Bitmap bitmap = BitmapFactory.decodeFile(AssociatedInfoImage4Path, options);
				mAssociatedInfoImageView4.setImageBitmap(bitmap);
				}catch(OutOfMemoryError e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}catch(Exception e){
					e.printStackTrace();
					Utils.showToastMsg("Low Memory.Please delete some files", TestResultsActivity.this);
				}
				file5 = new File(AssociatedInfoImage4Path);
				cbFile5 = new FileBody(file5, "associatedInfoImage4/*");
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}	
		}	
	
	/**
	 * Points to fixed file names under the external "Construction" folder and does not check they
	 * exist. Only TAG 1 and 2 have audio; other values change nothing.
	 */
	public void audioRecorded(){
		String mPath = Environment.getExternalStorageDirectory().getPath()+ "/Construction/";
		if(TAG==1){			
			workAudioRecorded=true;
			audioFile1 = new File(mPath,"WorkDetailAudio.mp3");
			audioCbFile1 = new FileBody(audioFile1, "workAudio/*");			
		}else if(TAG==2){
			inspectionAudioRecorded=true;
			audioFile2 = new File(mPath,"RecordOfInspectionAudio.mp3");
			audioCbFile2 = new FileBody(audioFile2, "inspectionAudio/*");
		}			
	}	
	
}
