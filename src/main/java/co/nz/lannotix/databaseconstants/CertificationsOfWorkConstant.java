/*
 * Holds one set of certification values as mutable String fields, each read and written through a
 * getter and setter that only return or replace the stored reference. There is no declared
 * constructor, so a new instance starts with every field null, and no setter checks for null,
 * empty or malformed input. The fields have no access modifier, so other classes in this package
 * can read or assign them directly without going through the setters.
 */
package co.nz.lannotix.databaseconstants;

public class CertificationsOfWorkConstant {

	String certifiedBy;
	String password;
	String designation;
	String installedAccordance;
	String sysIsRated;
	String fittingisSafe;
	String isPassedRegulation;
	String isReliedManfac;
	String isReliedSupplier;
	String isSafeConnect;
	/**
	 * status, like every other field here, is free text; nothing limits it to a fixed set of
	 * values, so code that compares it must use exactly the strings that were stored.
	 */
	String status;
	/**
	 * jobId and jobIdPk are kept apart, and setting one leaves the other as it was.
	 */
	String jobId;
	String jobIdPk;
	/**
	 * timeStamp is a String with no format enforced, so sorting or comparing records by it depends
	 * on the format the writer chose.
	 */
	String timeStamp;

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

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

	public String getCertifiedBy() {
		return certifiedBy;
	}

	public void setCertifiedBy(String certifiedBy) {
		this.certifiedBy = certifiedBy;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getInstalledAccordance() {
		return installedAccordance;
	}

	public void setInstalledAccordance(String installedAccordance) {
		this.installedAccordance = installedAccordance;
	}

	public String getSysIsRated() {
		return sysIsRated;
	}

	public void setSysIsRated(String sysIsRated) {
		this.sysIsRated = sysIsRated;
	}

	public String getFittingisSafe() {
		return fittingisSafe;
	}

	public void setFittingisSafe(String fittingisSafe) {
		this.fittingisSafe = fittingisSafe;
	}

	public String getIsPassedRegulation() {
		return isPassedRegulation;
	}

	public void setIsPassedRegulation(String isPassedRegulation) {
		this.isPassedRegulation = isPassedRegulation;
	}

	public String getIsReliedManfac() {
		return isReliedManfac;
	}

	public void setIsReliedManfac(String isReliedManfac) {
		this.isReliedManfac = isReliedManfac;
	}

	public String getIsReliedSupplier() {
		return isReliedSupplier;
	}

	public void setIsReliedSupplier(String isReliedSupplier) {
		this.isReliedSupplier = isReliedSupplier;
	}

	public String getIsSafeConnect() {
		return isSafeConnect;
	}

	public void setIsSafeConnect(String isSafeConnect) {
		this.isSafeConnect = isSafeConnect;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

}
