/*
 * Part of the API server stand-in (see ApiServer): the endpoints for the RCD tests of a job.
 * They are kept in the job's map under "rcdtests": per RCD (the rcdtype sent, "RCD n"), its rows
 * (range, value, tripingpoint, testedby) in the order they came. They change nothing else in the
 * job that the other endpoints answer: the RCD count there comes with the tool test.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RcdTests {

	private RcdTests() {
	}

	/** The answer of endpoint name, or null when it is not one of these. */
	@SuppressWarnings("unchecked")
	static String answer(ApiServer server, String name, ApiServer.Request r) {
		switch (name) {
		case "rcdtest": {
			// one row of an RCD: the app prints the answer and reads nothing from it
			Map<String, Object> job = server.job(r.get("jobid_pk"));
			if (job == null) {
				return ApiServer.error("error");
			}
			Map<String, String> row = new LinkedHashMap<>();
			for (String key : new String[] { "range", "value", "tripingpoint", "testedby" }) {
				row.put(key, r.get(key));
			}
			((Map<String, List<Map<String, String>>>) job.computeIfAbsent("rcdtests", k -> new LinkedHashMap<>()))
					.computeIfAbsent(r.get("rcdtype"), k -> new ArrayList<>()).add(row);
			return Json.write(Map.of("success", "RCD test added"));
		}
		default:
			return null;
		}
	}
}
