package co.nz.lannotix.automaticserversync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Describes the device's connectivity as the text NetworkChangeReceiver checks before syncing.
 */
public class NetworkUtil {

	/**
	 * Returns "Internet connection enabled" when the active network is connected, whatever its
	 * type, and "Not connected to Internet" otherwise.
	 */
	public static String getConnectivityStatusString(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isConnected()) {
				return "Internet connection enabled";
			}
		}
		return "Not connected to Internet";
	}
}
