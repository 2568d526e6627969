package co.nz.lannotix.webservices;

import android.os.Environment;
import android.util.Log;

import co.nz.lannotix.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a job's recorded audio from its url into the external "Construction" folder, under
 * the name the test results screen plays it from: "<jobId>_WorkDetailAudio.mp3" for tag 1 and
 * "<jobId>_RecordOfInspectionAudio.mp3" for tag 2.
 */
public class AudioLoader {

	/**
	 * Downloads url into the file for jobId and tag, replacing an older copy. Runs on the
	 * caller's (background) thread; a failure is only logged, and a copy cut off partway is
	 * removed.
	 */
	public void downloadFile(String url, String jobId, int tag) {
		File dir = new File(Environment.getExternalStorageDirectory(), "Construction");
		dir.mkdirs();
		String name = jobId + (tag == 1 ? "_WorkDetailAudio.mp3" : "_RecordOfInspectionAudio.mp3");
		File file = new File(dir, name);
		try {
			InputStream in = new URL(url).openStream();
			try {
				OutputStream out = new FileOutputStream(file);
				try {
					Utils.CopyStream(in, out);
				} catch (IOException e) {
					file.delete();
					throw e;
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e("AudioLoader", "Download of " + url + " failed: " + e);
		}
	}
}
