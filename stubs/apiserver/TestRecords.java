/*
 * Part of the API server stand-in (see ApiServer): the endpoints for the test results and high-risk records of a job.
 * A job's records are kept in its map: the work details (modifyjob) under "modifyjob", the tool
 * test under "tooltest", the high-risk inspection under "highrisk", the mains (testmain or the
 * inspection) under "mains", the JSON job information under "jobinformation". Photos and audio
 * sent as files are kept apart and answered as the url that downloads them; none is "0".
 */
package apiserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TestRecords {

	/** Where the kept files are served: ApiServer answers GET UPLOADS + name from its files. */
	static final String UPLOADS = "/construction/uploads/";

	/** What gettooltestdata answers, each from the field of modifyjob / sendtooltestdata. */
	private static final String[][] TOOL_TEST = { { "risk", "risk" }, { "inspectoremail", "inspectoremail" },
			{ "type", "type" }, { "unqualifiedperson", "unqualifiedperson" }, { "workdesc", "workdesc" },
			{ "image", "jobimage" }, { "audio", "jobaudio" }, { "lights", "lights" }, { "sockets", "sockets" },
			{ "ranges", "ranges" }, { "waterheater", "waterheater" }, { "switchboard", "switchboard" },
			{ "otherinfo", "otherinfo" }, { "mains", "mains" }, { "men", "men" }, { "mes", "mes" },
			{ "electricline", "electricline" }, { "switchboard_product", "switchboard_product" } };
	private static final String[] TOOLS = { "continuitymainearth", "insulation", "polarity", "bonding", "loop",
			"rcdcount", "other", "image1", "image2", "image3", "image4" };
	/** What gethighriskdata answers, each from the field of highriskinspection. */
	private static final String[][] HIGH_RISK = { { "installation", "installation" },
			{ "earthingsys", "earthingsys" }, { "earthingconductor", "earthingconductor" },
			{ "alteration", "alteration" }, { "MEN_link", "MEN_link" }, { "earthelectrode", "earthelectrode" },
			{ "jobimage", "jobimage" }, { "audiofile", "audiofile" }, { "inspectiondate", "date" },
			{ "workdescription", "workdesc" }, { "is_metering", "is_metering" },
			{ "mains_isconnected", "mains_isconnected" }, { "insulationresistance", "insulationresistance" },
			{ "polarity_method", "polarity_method" }, { "polarity_livetest", "polarity_livetest" },
			{ "otherinfo", "otherinfo" }, { "phaserotation", "phaserotation" },
			{ "continuity_MEC", "continuity_MEC" }, { "loopimpedance", "loopimpedance" },
			{ "finalresult", "finalresult" }, { "timestamp", "timestamp" } };
	/** The fields that carry a photo or audio file; sent empty, they are kept as "0" (none). */
	private static final List<String> FILE_FIELDS = List.of("jobimage", "jobaudio", "audiofile",
			"image1", "image2", "image3", "image4");
	private static final String[] MAINS = { "installation", "earthingsys", "earthingconductor", "alteration",
			"MEN_link", "earthelectrode" };

	private TestRecords() {
	}

	/** The answer of endpoint name, or null when it is not one of these. */
	@SuppressWarnings("unchecked")
	static String answer(ApiServer server, String name, ApiServer.Request r) {
		switch (name) {
		case "gettooltestdata": {
			// the loaders name the job by its jobid_pk, sent as "jobid"
			Map<String, Object> job = server.job(r.get("jobid"));
			Map<String, String> work = job == null ? null : (Map<String, String>) job.get("modifyjob");
			Map<String, String> tools = job == null ? null : (Map<String, String>) job.get("tooltest");
			if (work == null && tools == null) {
				return empty();
			}
			Map<String, String> answer = new LinkedHashMap<>();
			for (String[] field : TOOL_TEST) {
				answer.put(field[0], value(work, field[1]));
			}
			for (String field : TOOLS) {
				answer.put(field, value(tools, field));
			}
			answer.put("timestamp", value(tools != null ? tools : work, "timestamp"));
			return Json.write(answer);
		}
		case "gethighriskdata":
		case "getmains": {
			Map<String, Object> job = server.job(r.get("jobid"));
			boolean all = name.equals("gethighriskdata");
			Map<String, String> kept = job == null ? null : (Map<String, String>) job.get(all ? "highrisk" : "mains");
			if (kept == null) {
				return empty();
			}
			Map<String, String> answer = new LinkedHashMap<>();
			if (all) {
				for (String[] field : HIGH_RISK) {
					answer.put(field[0], value(kept, field[1]));
				}
			} else {
				for (String field : MAINS) {
					answer.put(field, value(kept, field));
				}
			}
			return Json.write(answer);
		}
		case "checkishighrisk": {
			// a registered user whose inspector flag is set
			Map<String, Object> user = server.user(r.get("inspectoremail"));
			boolean inspector = user != null && "yes".equalsIgnoreCase(String.valueOf(user.get("inspectorregistered")));
			return "{\"isHighRiskInspector\":\"" + (inspector ? "yes" : "no") + "\"}";
		}
		case "modifyjob": {
			Map<String, Object> job = server.job(r.get("jobid_pk"));
			if (job == null) {
				return ApiServer.error("error");
			}
			job.put("modifyjob", keep(server, r));
			job.put("risk", r.get("risk"));
			job.put("assignedto", r.get("inspectoremail"));
			return "{\"success\":\"Job modified\"}";
		}
		case "sendtooltestdata": {
			Map<String, Object> job = server.job(r.get("jobid_pk"));
			if (job == null) {
				return ApiServer.error("error");
			}
			job.put("tooltest", keep(server, r));
			job.put("istooltest", "yes");
			return "{\"success\":\"Tool test data saved\"}";
		}
		case "highriskinspection": {
			Map<String, Object> job = server.job(r.get("jobid_pk"));
			if (job == null) {
				return ApiServer.error("error");
			}
			Map<String, String> kept = keep(server, r);
			job.put("highrisk", kept);
			job.put("mains", kept);
			job.put("ishighrisktest", "yes");
			return "{\"success\":\"High risk inspection saved\"}";
		}
		case "testmain": {
			Map<String, Object> job = server.job(r.get("jobid_pk"));
			if (job == null) {
				return ApiServer.error("error");
			}
			job.put("mains", keep(server, r));
			return "{\"success\":\"Mains saved\"}";
		}
		case "sendJobInformation": {
			// the query names the job (its jobid_pk), the inspector and the risk; the body is JSON
			Map<String, Object> job = server.job(r.get("jobid"));
			if (job == null) {
				return ApiServer.error("error");
			}
			job.put("jobinformation", new String(r.body, StandardCharsets.UTF_8));
			return "{\"success\":\"Job information sent\"}";
		}
		default:
			return null;
		}
	}

	/** The request's fields, each file sent among them replaced by the url that downloads it. */
	private static Map<String, String> keep(ApiServer server, ApiServer.Request r) {
		Map<String, String> kept = new LinkedHashMap<>(r.fields);
		for (String field : FILE_FIELDS) {
			if (kept.containsKey(field)) {
				kept.put(field, value(kept, field));
			}
		}
		for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
			String download = r.get("jobid_pk") + "_" + file.getKey() + "_" + r.get(file.getKey());
			server.files.put(download, file.getValue());
			kept.put(file.getKey(),
					"http://api.example" + UPLOADS + URLEncoder.encode(download, StandardCharsets.UTF_8).replace("+", "%20"));
		}
		return kept;
	}

	private static String value(Map<String, String> kept, String key) {
		String value = kept == null ? null : kept.get(key);
		if (value == null || value.isEmpty()) {
			return FILE_FIELDS.contains(key) ? "0" : "";
		}
		return value;
	}

	private static String empty() {
		return "{\"isempty\":\"yes\"}";
	}
}
