/*
 * Part of the API server stand-in (see ApiServer): the endpoints for the test results and high-risk records of a job.
 */
package apiserver;

final class TestRecords {

	private TestRecords() {
	}

	/** The answer of endpoint name, or null when it is not one of these. */
	static String answer(ApiServer server, String name, ApiServer.Request r) {
		switch (name) {
		default:
			return null;
		}
	}
}
