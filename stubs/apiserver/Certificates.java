/*
 * Part of the API server stand-in (see ApiServer): the endpoints for the certificates of a job.
 * A job's certificate is kept in its map under "certificate", the certificate information sent
 * after it under "certificateinformation".
 */
package apiserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Certificates {

	/** The fields of a certificate that addcertificate keeps and getcertdata answers. */
	private static final String[] FIELDS = { "jobid", "jobid_pk", "installedinaccordance", "sys_israted",
			"fitting_issafe", "is_passedregulation", "is_reliedmanufac", "is_reliedsupplier", "is_safeconnect",
			"certifiedby", "designation", "timestamp" };

	private Certificates() {
	}

	/** The answer of endpoint name, or null when it is not one of these. */
	static String answer(ApiServer server, String name, ApiServer.Request r) {
		switch (name) {
		case "getcertdata": {
			// the job is named by its jobid_pk, sent as "jobid"
			Map<String, Object> job = server.job(r.get("jobid"));
			if (job == null || job.get("certificate") == null) {
				return "{\"isempty\":\"yes\"}";
			}
			return Json.write(job.get("certificate"));
		}
		case "addcertificate": {
			// certified by the user, with their own password
			Map<String, Object> job = server.job(r.get("jobid_pk"));
			Map<String, Object> user = server.userById(r.get("certifiedby"));
			if (job == null || user == null || !user.get("password").equals(r.get("password"))) {
				return ApiServer.error("error");
			}
			Map<String, Object> certificate = new LinkedHashMap<>();
			for (String key : FIELDS) {
				certificate.put(key, r.get(key));
			}
			job.put("certificate", certificate);
			job.put("isCert", "yes");
			return "{\"success\":\"Certificate added\"}";
		}
		case "sendCertificateInformation": {
			// the query names the job (its jobid_pk), the inspector and the risk; the body is JSON
			Map<String, Object> job = server.job(r.get("jobid"));
			if (job == null) {
				return ApiServer.error("error");
			}
			job.put("certificateinformation", new String(r.body, StandardCharsets.UTF_8));
			return "{\"success\":\"Certificate information sent\"}";
		}
		default:
			return null;
		}
	}
}
