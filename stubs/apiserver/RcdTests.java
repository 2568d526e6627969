/*
 * Part of the API server stand-in (see ApiServer): the endpoints for the RCD tests of a job.
 */
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

final class RcdTests {

	/**
	 * The RCD tests each server was sent: per jobid_pk, per RCD (the rcdtype part, "RCD n"), its
	 * rows (range, value, tripingpoint, testedby) in the order they came. They change nothing in
	 * the job that the other endpoints answer: the RCD count there comes with the tool test.
	 */
	private static final Map<ApiServer, Map<String, Map<String, List<Map<String, String>>>>> TESTS = Collections
			.synchronizedMap(new WeakHashMap<>());

	private RcdTests() {
	}

	/** The answer of endpoint name, or null when it is not one of these. */
	static String answer(ApiServer server, String name, ApiServer.Request r) {
		switch (name) {
		case "rcdtest": {
			// one row of an RCD: the app prints the answer and reads nothing from it
			Map<String, Object> job = server.job(r);
			if (job == null) {
				return ApiServer.error("error");
			}
			Map<String, String> row = new LinkedHashMap<>();
			for (String key : new String[] { "range", "value", "tripingpoint", "testedby" }) {
				row.put(key, r.get(key));
			}
			TESTS.computeIfAbsent(server, s -> new LinkedHashMap<>())
					.computeIfAbsent(r.get("jobid_pk"), k -> new LinkedHashMap<>())
					.computeIfAbsent(r.get("rcdtype"), k -> new ArrayList<>()).add(row);
			return Json.write(Map.of("success", "RCD test added"));
		}
		default:
			return null;
		}
	}
}
