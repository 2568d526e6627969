/*
 * Downloads an image from a URL, saves it as a JPEG at a given file path, then reads the file back
 * downsampled and shows a 150 by 150 copy in an ImageView. The constructor starts the work at
 * once: a background task fetches and writes the file, and its completion step, on the UI thread,
 * decodes and displays it. Failures are caught and printed rather than thrown, ending with the
 * placeholder image or an unchanged view.
 */
package co.nz.lannotix.service;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import co.nz.lannotix.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public class PreviewImageDownloader {

	File mImageFile;
	Activity activity;
	/**
	 * Shown when the saved file can't be decoded into a bitmap.
	 */
	int defaultImageDrawable = R.drawable.image_placeholder;
	String imageUrl, userID;
	String localimagePath = "sdcard/TempImages/.jpg";
	String imageName;
	final ImageView previewImageView;

	public PreviewImageDownloader(Activity act, String path, File cacheDir,
			ImageView image, String imageUrl) {
		activity = act;
		this.imageUrl = imageUrl;
		System.out.println("image : " + image);
		this.previewImageView = image;
		// The download is written to, and later read back from, this path.
		mImageFile = new File(path);
		try {
			// Starts immediately, so constructing the object is enough to trigger the download and
			// the later view update.
			new DownloadFileFromURL().execute(imageUrl);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	class DownloadFileFromURL extends AsyncTask<String, String, String> {
		String error = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			System.out.println();

		}

		/**
		 * Downloading file in background thread
		 * */
		@Override
		protected String doInBackground(String... f_url) {
			// Reads the imageUrl field rather than the task argument. Network and decode failures
			// are logged and kept in error; if the stream yields no bitmap, the failure happens
			// inside writeFile, which catches it itself.
			try {
				Bitmap bmp = BitmapFactory
						.decodeStream(new URL(imageUrl).openConnection()
								.getInputStream());

				writeFile(bmp, mImageFile);

			} catch (Exception e) {
				Log.e("Error: ", String.valueOf(e.getMessage()));
				e.printStackTrace();
				error = String.valueOf(e.getMessage());
			}

			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			try {

				String imagePath = mImageFile.getAbsolutePath();

				System.out.println("image path :" + imagePath
						+ "\nFile Directory " + mImageFile);

				// decodes image and scales it to reduce memory consumption
				BitmapFactory.Options o = new BitmapFactory.Options();
				// A bounds-only decode fills outWidth and outHeight without allocating pixels.
				o.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(imagePath, o);

				// Find the correct scale value. It should be the power of 2.
				final int REQUIRED_SIZE = 1024;
				int width_tmp = o.outWidth, height_tmp = o.outHeight;
				int scale = 1;
				// Halves both sides until each is below 1024, doubling scale each time: a
				// 3000x2000 image goes to 1500x1000 at scale 2, then 750x500 at scale 4.
				while (true) {
					if (width_tmp < REQUIRED_SIZE && height_tmp < REQUIRED_SIZE)
						break;
					width_tmp /= 2;
					height_tmp /= 2;
					scale *= 2;
				}

				// decode with inSampleSize
				BitmapFactory.Options o2 = new BitmapFactory.Options();
				o2.inSampleSize = scale;
				Bitmap bitmap = BitmapFactory.decodeFile(imagePath, o2);

				// Resizes to exactly 150x150, so images that are not square are stretched.
				Bitmap b = bitmap != null ? Bitmap.createScaledBitmap(bitmap, 150, 150, true) : null;

				System.out.println("Profile image : " + previewImageView);
				if (b != null) {
					previewImageView.setImageBitmap(b);
				} else {
					previewImageView.setImageResource(defaultImageDrawable);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Writes the bitmap as JPEG at quality 100, replacing any existing file content; write errors
	 * are printed and close errors are ignored.
	 */
	private void writeFile(Bitmap bmp, File f) {
		FileOutputStream out = null;

		try {
			out = new FileOutputStream(f);
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null)
					out.close();
			} catch (Exception e) {
			}
		}
	}

}
