package co.nz.lannotix.webservices;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a JSON answer with an HTTP GET of a url that carries its parameters in the query
 * string. Nothing here throws: a failed request or an answer that is not JSON gives null from
 * getJSONFromUrl and an empty array from getJSONArrayFromUrl.
 */
public class ResponseFromServer {

	private static final String TAG = "ResponseFromServer";
	private static final int TIMEOUT_MILLIS = 30000;

	/**
	 * The answer of url as a JSONObject, or null when the request fails or the answer is not a
	 * JSON object.
	 */
	public JSONObject getJSONFromUrl(String url) {
		return PostingDataToServer.toJSONObject(get(url), url);
	}

	/**
	 * The answer of url as a JSONArray, or an empty array when the request fails or the answer
	 * is not a JSON array.
	 */
	public JSONArray getJSONArrayFromUrl(String url) {
		String json = get(url);
		if (json != null) {
			try {
				return new JSONArray(json);
			} catch (JSONException e) {
				Log.e(TAG, "Error parsing data from " + url + ": " + e);
			}
		}
		return new JSONArray();
	}

	/**
	 * GETs url and returns the body, also for an HTTP error status, each line ending in "\n";
	 * null on an IO failure.
	 */
	private String get(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setRequestMethod("GET");
			connection.setUseCaches(false);
			return PostingDataToServer.readBody(connection, true);
		} catch (IOException | RuntimeException e) {
			// a RuntimeException: e.g. a malformed url or a proxy that refuses the connection
			Log.e(TAG, "Request to " + url + " failed: " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

}
