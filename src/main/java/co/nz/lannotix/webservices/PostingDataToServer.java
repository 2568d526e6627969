package co.nz.lannotix.webservices;

import android.util.Log;

import co.nz.lannotix.util.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a request body (a multipart form or a JSON StringEntity) to an API url with
 * HttpURLConnection and hands back the server's answer. Nothing here throws: a failed request
 * gives "" from the String methods and null from getJSONFromServer, and leaves its error in
 * Utils.sError, which is "" after a request that got an answer.
 */
public class PostingDataToServer {

	private static final String TAG = "PostingDataToServer";
	private static final int TIMEOUT_MILLIS = 30000;

	/**
	 * Posts the entity to url and returns the response body exactly as sent (callers compare it
	 * with fixed JSON strings), or "" when the request fails.
	 */
	public static String postJson(HttpEntity entity, String url) {
		String body = post(entity, url, false);
		return body == null ? "" : body;
	}

	/**
	 * Posts a JSON StringEntity to url and returns the response body, or "" when the request
	 * fails.
	 */
	public static String sendJsonData(HttpEntity entity, String url) {
		return postJson(entity, url);
	}

	/**
	 * Posts the entity to url and parses the answer as a JSONObject. The raw answer, each line
	 * ending in "\n", is also kept in Utils.sResponse ("" after a failure), where callers compare
	 * it with "{\"isempty\":\"yes\"}\n". Returns null when the request fails or the answer is not
	 * a JSON object.
	 */
	public static JSONObject getJSONFromServer(HttpEntity entity, String url) {
		String json = post(entity, url, true);
		Utils.sResponse = json == null ? "" : json;
		return toJSONObject(json, url);
	}

	/** The answer json of url as a JSONObject; null when there is none or it is not one. */
	static JSONObject toJSONObject(String json, String url) {
		if (json == null) {
			return null;
		}
		try {
			return new JSONObject(json);
		} catch (JSONException e) {
			Log.e(TAG, "Error parsing data from " + url + ": " + e);
			return null;
		}
	}

	/**
	 * POSTs the entity (none when null) and returns the response body, also for an HTTP error
	 * status, or null on an IO failure. With byLines each line of the body gets a trailing "\n".
	 */
	private static String post(HttpEntity entity, String url, boolean byLines) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			long length = 0;
			if (entity != null) {
				Header type = entity.getContentType();
				if (type != null) {
					connection.setRequestProperty("Content-Type", type.getValue());
				}
				length = entity.getContentLength();
			}
			if (length >= 0) {
				connection.setFixedLengthStreamingMode(length);
			} else {
				connection.setChunkedStreamingMode(0);
			}
			OutputStream out = connection.getOutputStream();
			try {
				if (entity != null) {
					entity.writeTo(out);
				}
			} finally {
				out.close();
			}
			String body = readBody(connection, byLines);
			Utils.sError = "";
			return body;
		} catch (IOException | RuntimeException e) {
			// a RuntimeException: e.g. a malformed url or a proxy that refuses the connection
			Log.e(TAG, "Request to " + url + " failed: " + e);
			Utils.sError = String.valueOf(e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Reads the UTF-8 answer of a connection, from its error stream for a status of 400 or more;
	 * "" when there is no body. ResponseFromServer reads its answers here too.
	 */
	static String readBody(HttpURLConnection connection, boolean byLines)
			throws IOException {
		int status = connection.getResponseCode();
		InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
		if (in == null) {
			return "";
		}
		try {
			if (byLines) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					sb.append(line).append("\n");
				}
				return sb.toString();
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

}
