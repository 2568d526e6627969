package co.nz.lannotix.webservices;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a job's recorded audio from its url into the external "Construction" folder, under
 * the name the test results screen plays it from: "<jobId>_WorkDetailAudio.mp3" for tag 1 and
 * "<jobId>_RecordOfInspectionAudio.mp3" for tag 2.
 */
public class AudioLoader {

	private static final String TAG = "AudioLoader";
	private static final int TIMEOUT_MILLIS = 30000;

	/**
	 * Downloads url into the file for jobId and tag, replacing an older copy. Runs on the
	 * calling thread. Another tag, an HTTP error status or an IO failure leaves the target file
	 * untouched and is only logged.
	 */
	public void downloadFile(String url, String jobId, int tag) {
		String suffix;
		if (tag == 1) {
			suffix = "_WorkDetailAudio.mp3";
		} else if (tag == 2) {
			suffix = "_RecordOfInspectionAudio.mp3";
		} else {
			Log.e(TAG, "No audio file for tag " + tag);
			return;
		}
		File dir = new File(Environment.getExternalStorageDirectory(), "Construction");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File target = new File(dir, jobId + suffix);
		// Written to a temporary file first, so a failed download never leaves a partial file
		// where the screen checks exists().
		File partial = new File(dir, jobId + suffix + ".part");

		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setInstanceFollowRedirects(true);
			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				Log.e(TAG, "Download of " + url + " answered " + status);
				return;
			}
			InputStream in = connection.getInputStream();
			try {
				OutputStream out = new FileOutputStream(partial);
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
			if (target.exists() && !target.delete()) {
				throw new IOException("Cannot replace " + target);
			}
			if (!partial.renameTo(target)) {
				throw new IOException("Cannot rename " + partial + " to " + target);
			}
		} catch (IOException e) {
			Log.e(TAG, "Download of " + url + " failed: " + e);
		} catch (RuntimeException e) {
			// e.g. a malformed url or a proxy that refuses the connection
			Log.e(TAG, "Download of " + url + " failed: " + e);
		} finally {
			if (partial.exists()) {
				partial.delete();
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
