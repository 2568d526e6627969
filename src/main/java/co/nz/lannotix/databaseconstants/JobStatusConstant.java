/*
 * Holds one job's status values in six String fields, each with a plain getter and setter and no
 * checks, so all six are null until set.
 */
package co.nz.lannotix.databaseconstants;

public class JobStatusConstant {

	String jobId;
	String jobIdPk;
	String UserId;
	String isLocalToolTested;
	String isLocalCertified;
	String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getJobIdPk() {
		return jobIdPk;
	}

	public void setJobIdPk(String jobIdPk) {
		this.jobIdPk = jobIdPk;
	}

	public String getUserId() {
		return UserId;
	}

	/**
	 * Because the field is spelt UserId, the parameter userId does not shadow it; renaming the
	 * parameter to UserId would make this assign the parameter to itself and leave the field null.
	 */
	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getIsLocalToolTested() {
		return isLocalToolTested;
	}

	public void setIsLocalToolTested(String isLocalToolTested) {
		this.isLocalToolTested = isLocalToolTested;
	}

	public String getIsLocalCertified() {
		return isLocalCertified;
	}

	public void setIsLocalCertified(String isLocalCertified) {
		this.isLocalCertified = isLocalCertified;
	}

}
