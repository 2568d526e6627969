/*
 * Stand-in for the app's API server, which can't be reached from here. A small working server
 * (JDK only) that serves /construction/index.php/api/<name> for each endpoint the app calls,
 * keeps what it is sent in memory and answers from it in the JSON shapes the app parses.
 * The app reaches it through -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT, so no URL in
 * the app changes. Run alone: java apiserver.ApiServer [port].
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

	private static final String API = "/construction/index.php/api/";

	/** Registered users, each a map of the fields authenticate answers. */
	final List<Map<String, Object>> users = new ArrayList<>();
	/** Jobs, each a map of the fields getjobs answers. */
	public final List<Map<String, Object>> jobs = new ArrayList<>();
	/** The photos and audio files kept (see TestRecords), by the name of their download. */
	final Map<String, byte[]> files = new LinkedHashMap<>();
	/** Every request the server took, as "name", "?" its url's query (if any) and its fields, newest last. */
	public final List<Map<String, String>> requests = new ArrayList<>();

	private HttpServer server;

	/** Starts on the given loopback port (0: a free one) and answers until stop(). */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String answer;
		int status = 200;
		byte[] file = null;
		try {
			String path = exchange.getRequestURI().getPath();
			Request request = Request.read(exchange);
			if (path.startsWith(TestRecords.UPLOADS)
					&& (file = files.get(path.substring(TestRecords.UPLOADS.length()))) != null) {
				// a photo or audio file kept by the test records, at the url they answered
				answer = "";
			} else if (!path.startsWith(API)) {
				status = 404;
				answer = "";
			} else {
				String name = path.substring(API.length());
				Map<String, String> logged = new LinkedHashMap<>(request.fields);
				logged.put("", name);
				if (exchange.getRequestURI().getRawQuery() != null) {
					logged.put("?", exchange.getRequestURI().getRawQuery());
				}
				requests.add(logged);
				answer = answer(name, request);
				if (answer == null) {
					status = 404;
					answer = "";
				}
			}
		} catch (RuntimeException e) {
			status = 500;
			answer = String.valueOf(e);
		}
		byte[] body = file != null ? file : answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The answer of endpoint name, or null for an unknown one. */
	String answer(String name, Request r) {
		switch (name) {
		case "authenticate": {
			Map<String, Object> user = user(r.get("email"));
			if (user == null || !user.get("password").equals(r.get("password"))) {
				return error("error");
			}
			return Json.write(user);
		}
		case "registerUser": {
			if (user(r.get("email")) != null) {
				return error("email already exists");
			}
			Map<String, Object> user = new LinkedHashMap<>();
			user.put("userid", String.valueOf(users.size() + 1));
			for (String key : new String[] { "fullname", "email", "password", "mobile", "employer",
					"traderegistered", "inspectorregistered", "postaladdress" }) {
				user.put(key, r.get(key));
			}
			user.put("is_active", "1");
			users.add(user);
			return Json.write(user);
		}
		case "updateUser": {
			Map<String, Object> user = userById(r.get("userid"));
			if (user == null) {
				return error("error");
			}
			for (String key : new String[] { "fullname", "email", "employer", "mobile",
					"inspectorregistered", "password" }) {
				if (r.fields.containsKey(key)) {
					user.put(key, r.get(key));
				}
			}
			return Json.write(user);
		}
		case "createjob": {
			for (Map<String, Object> job : jobs) {
				if (job.get("jobid").equals(r.get("jobid"))) {
					return error("jobExists");
				}
			}
			Map<String, Object> job = new LinkedHashMap<>(r.fields);
			job.put("jobid_pk", String.valueOf(jobs.size() + 1));
			job.put("createdby", r.get("addedby"));
			job.put("istooltest", "no");
			job.put("ishighrisktest", "no");
			job.put("isCert", "no");
			job.put("assignedto", "");
			jobs.add(job);
			return Json.write(Map.of("success", "Job created", "jobid_pk", job.get("jobid_pk")));
		}
		case "getjobs": {
			// a user's jobs: the ones they created and the ones assigned to them by email;
			// with jobid, only the one of them whose id is that
			Map<String, Object> user = userById(r.get("userid"));
			List<Map<String, Object>> found = new ArrayList<>();
			for (Map<String, Object> job : jobs) {
				boolean mine = job.get("createdby").equals(r.get("userid")) || user != null
						&& String.valueOf(user.get("email")).equalsIgnoreCase(String.valueOf(job.get("assignedto")));
				if (mine && (r.get("jobid").isEmpty() || String.valueOf(job.get("jobid")).equalsIgnoreCase(r.get("jobid")))) {
					found.add(job);
				}
			}
			return Json.write(Map.of("jobs", found));
		}
		case "forgotPassword":
			return user(r.get("useremail")) == null ? "{\"error\":\"Not found\"}"
					: "{\"success\":\"Password sent\"}";
		default:
			String answer = TestRecords.answer(this, name, r);
			if (answer == null) {
				answer = RcdTests.answer(this, name, r);
			}
			if (answer == null) {
				answer = Certificates.answer(this, name, r);
			}
			return answer;
		}
	}

	/** The job of a jobid_pk, or null. */
	Map<String, Object> job(String jobIdPk) {
		for (Map<String, Object> job : jobs) {
			if (job.get("jobid_pk").equals(jobIdPk)) {
				return job;
			}
		}
		return null;
	}

	/** The user of a userid, or null. */
	Map<String, Object> userById(String userId) {
		for (Map<String, Object> user : users) {
			if (user.get("userid").equals(userId)) {
				return user;
			}
		}
		return null;
	}

	Map<String, Object> user(String email) {
		for (Map<String, Object> user : users) {
			if (String.valueOf(user.get("email")).equalsIgnoreCase(email)) {
				return user;
			}
		}
		return null;
	}

	static String error(String message) {
		return "{\"errorMsg\":\"" + message + "\"}";
	}

	public static void main(String[] args) throws IOException {
		int port = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("API server on 127.0.0.1:" + port);
	}

	/** A request's fields: its query and its url-encoded or multipart body; files apart. */
	static class Request {
		final Map<String, String> fields = new LinkedHashMap<>();
		final Map<String, byte[]> files = new LinkedHashMap<>();
		byte[] body;

		String get(String key) {
			String value = fields.get(key);
			return value == null ? "" : value;
		}

		static Request read(HttpExchange exchange) throws IOException {
			Request r = new Request();
			r.parseForm(exchange.getRequestURI().getRawQuery());
			try (InputStream in = exchange.getRequestBody()) {
				r.body = in.readAllBytes();
			}
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/form-data")) {
				r.parseMultipart(type.substring(type.indexOf("boundary=") + 9).split(";")[0]);
			} else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
				r.parseForm(new String(r.body, StandardCharsets.UTF_8));
			}
			return r;
		}

		void parseForm(String form) {
			if (form == null || form.isEmpty()) {
				return;
			}
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
						URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}

		void parseMultipart(String boundary) {
			byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
			int at = indexOf(body, delimiter, 0);
			while (at >= 0) {
				int start = at + delimiter.length;
				if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
					break;
				}
				int next = indexOf(body, delimiter, start);
				if (next < 0) {
					break;
				}
				int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
				int contentEnd = next - 2; // the CRLF before the next delimiter
				ByteArrayOutputStream content = new ByteArrayOutputStream();
				content.write(body, headersEnd + 4, Math.max(0, contentEnd - headersEnd - 4));
				String name = attribute(headers, "name");
				String filename = attribute(headers, "filename");
				if (filename != null) {
					files.put(name, content.toByteArray());
					fields.put(name, filename);
				} else {
					fields.put(name, new String(content.toByteArray(), StandardCharsets.UTF_8));
				}
				at = next;
			}
		}

		static String attribute(String headers, String name) {
			int i = headers.indexOf(" " + name + "=\"");
			if (i < 0) {
				i = headers.indexOf(";" + name + "=\"");
			}
			if (i < 0) {
				return null;
			}
			int from = i + name.length() + 3;
			return headers.substring(from, headers.indexOf('"', from));
		}

		static int indexOf(byte[] data, byte[] what, int from) {
			outer: for (int i = from; i <= data.length - what.length; i++) {
				for (int j = 0; j < what.length; j++) {
					if (data[i + j] != what[j]) {
						continue outer;
					}
				}
				return i;
			}
			return -1;
		}
	}
}
