/*
 * Picks a storage directory once at construction and hands out image files inside it, named from a
 * group id and an image kind. The constructor prefers a Construction/Downloads folder on mounted
 * external storage and falls back to the app's internal cache. getFile also records the chosen
 * file name in preferences under server_path, so the last call's name is the one stored. clear
 * deletes the directory's direct entries.
 */
package co.nz.lannotix.util;

import android.content.Context;
import android.os.Environment;

import co.nz.lannotix.helper.ElectricalCoCNZPreference;

import java.io.File;
import java.io.IOException;

public class FileCache {
	File cacheDir;
	String newFolder = "/Downloads";
	Context mContext;

	public FileCache(Context context) {
		mContext = context;
		
		// Find the dir to save cached images
		if (android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED))

			cacheDir = new File(Environment.getExternalStorageDirectory(),
					"Construction" + newFolder);
		else
			cacheDir = context.getCacheDir();
		// The folder is created here once, so later getFile calls can create files in it without
		// checking again.
		if (!cacheDir.exists())
			cacheDir.mkdirs();

	}

	public File getFile(String url, int request, String groupid) {
		// The file name is built from the id and the image kind
		String filename = null;
		// Only request values 1 to 6 set a name. For example, group id 42 with request 3 gives
		// 42_AssociatedInfoImage1.jpg, because requests 3 to 6 map to AssociatedInfoImage1 to
		// AssociatedInfoImage4.
		if (request == 1) {
			// workImage name 
			filename = groupid + "_" + "workImage" + ".jpg";
		} else if (request == 2) {
			filename = groupid + "_" + "recordOfInspectionImage" + ".jpg";
			
		} else if (request == 3) {
			filename = groupid + "_" + "AssociatedInfoImage1"+ ".jpg";
		} else if (request == 4) {
			filename = groupid + "_" + "AssociatedInfoImage2"+ ".jpg";

		} else if (request == 5) {
			filename = groupid + "_" + "AssociatedInfoImage3"+ ".jpg";

		} else if (request == 6) {
			filename = groupid + "_" + "AssociatedInfoImage4"+ ".jpg";

		}
		File f = new File(cacheDir, filename);
		if (!f.exists()) {
			try {
				// An empty file is created so the caller receives a path that exists. Creation
				// failures are only printed and the File is still returned.
				f.createNewFile();
			} catch (IOException e) {

				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			f.renameTo(f);

		}
		ElectricalCoCNZPreference.savePreferences(mContext, "server_path",
				filename);
		System.out.println("File name :::::" + filename);
		return f;

	}

	public void clear() {
		File[] files = cacheDir.listFiles();
		if (files == null)
			return;
		// Only entries directly in the directory are deleted, and each delete result is ignored.
		for (File f : files)
			f.delete();
	}

}
