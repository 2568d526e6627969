package co.nz.lannotix.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the app's String settings (user, job and screen state) in one private
 * SharedPreferences file. A key that was never saved reads back as "", never null, because
 * callers call equals on the result and parse it straight away.
 */
public class ElectricalCoCNZPreference {

	private static final String PREFERENCES_NAME = "ElectricalCoCNZPreference";

	/**
	 * Saves value under key. A null value removes the key, so it reads back as "".
	 */
	public static void savePreferences(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// apply updates the in-memory copy at once, so a read right after a save sees the value.
		editor.apply();
	}

	/**
	 * Returns the value saved under key, or "" when the key was never saved.
	 */
	public static String getPreferences(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME,
				Context.MODE_PRIVATE);
		return preferences.getString(key, "");
	}
}
