package co.nz.lannotix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import apiserver.ApiServer;

/**
 * Starts the API server stand-in on a free loopback port and points the app at it through the
 * JVM's proxy settings, as the README's start command does; with the taps the screen tests share.
 */
public abstract class ApiServerSupport {

	protected static ApiServer server;
	private static int port;

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ApiServer();
		port = server.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Posts a url-encoded form to an endpoint of the server and answers its body. */
	protected static String post(String name, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port
				+ "/construction/index.php/api/" + name).openConnection();
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Runs the steps with the server out of reach: the proxy setting names a port nobody listens on. */
	protected static void unreachable(Steps steps) throws Exception {
		String port = System.getProperty("http.proxyPort");
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			steps.run();
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	protected interface Steps {
		void run() throws Exception;
	}

	/** Whether any request so far carried the password in its url. */
	protected static boolean passwordInAUrl() {
		synchronized (server) {
			return server.requests.stream().anyMatch(r -> r.getOrDefault("?", "").contains("password"));
		}
	}

	/** A tap on the tick box (the left drawable) of a text view. */
	protected static void tick(Activity activity, int id) {
		View box = activity.findViewById(id);
		box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				box.getPaddingLeft() + 1, box.getPaddingTop() + 1, 0));
	}

	/** Picks a drop-down item as a tap does: it is pressed while clicked. */
	protected static void pick(Activity activity, int id) {
		View item = activity.findViewById(id);
		item.setPressed(true);
		item.performClick();
		item.setPressed(false);
	}

	/** Runs the main looper until the condition holds (background tasks post their results). */
	protected static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
