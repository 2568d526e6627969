/*
 * Serializable data holder for one job, carrying job identifiers, customer contact details,
 * several flag-like values kept as strings and a click state. Only the four-argument constructor
 * fills fields directly (job id, CoC id, consent, ICP). Every other field stays null, or false for
 * isClick, until its setter is called. Getters and setters just read and write the matching field
 * with no checks.
 */
package co.nz.lannotix.util;

import java.io.Serializable;

public class JobsListItems implements Serializable {

	/**
	 * A fixed value lets serialized instances still deserialize after compatible changes to the
	 * class. Changing it makes previously serialized data fail to load.
	 */
	private static final long serialVersionUID = -6710573373131893020L;

	/**
	 * Leaves every field at its default, for callers that fill the object through setters.
	 */
	public JobsListItems() {
	}

	public JobsListItems(String mJobId, String mCoCID, String mConsent,
			String mICP) {

		this.mJobId = mJobId;
		this.mCoCID = mCoCID;

		this.mConsent = mConsent;
		this.mICP = mICP;

	}

	/**
	 * Fields are package-private, so other classes in co.nz.lannotix.util can read and write them
	 * directly without the accessors.
	 */
	String assignedUserEmail;
	String risk;
	String createdBy;
	/**
	 * These flags are plain strings; whatever callers store is returned unchanged, and nothing
	 * here converts or validates them.
	 */
	String isToolsTest;
	String isHighRiskTest;
	String isCert;
	String isMain;
	String mCustomerName;
	String mCustomerEmail;
	String mCustomerMobileNumber;
	String mCustomerAddress;
	String mCity;
	String mJobId, mCoCID, mConsent, mICP;
	boolean isClick;
	/**
	 * Separate from mJobId and filled only by its setter, never by the constructor.
	 */
	String mJobIdPK;

	public String getAssignedUserEmail() {
		return assignedUserEmail;
	}

	public void setAssignedUserEmail(String assignedUserEmail) {
		this.assignedUserEmail = assignedUserEmail;
	}

	public String getRisk() {
		return risk;
	}

	public void setRisk(String risk) {
		this.risk = risk;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getIsToolsTest() {
		return isToolsTest;
	}

	public void setIsToolsTest(String isToolsTest) {
		this.isToolsTest = isToolsTest;
	}

	public String getIsHighRiskTest() {
		return isHighRiskTest;
	}

	public void setIsHighRiskTest(String isHighRiskTest) {
		this.isHighRiskTest = isHighRiskTest;
	}

	public String getIsCert() {
		return isCert;
	}

	public void setIsCert(String isCert) {
		this.isCert = isCert;
	}

	public String getIsMain() {
		return isMain;
	}

	public void setIsMain(String isMain) {
		this.isMain = isMain;
	}

	public String getmCustomerName() {
		return mCustomerName;
	}

	public void setmCustomerName(String mCustomerName) {
		this.mCustomerName = mCustomerName;
	}

	public String getmCustomerEmail() {
		return mCustomerEmail;
	}

	public void setmCustomerEmail(String mCustomerEmail) {
		this.mCustomerEmail = mCustomerEmail;
	}

	public String getmCustomerMobileNumber() {
		return mCustomerMobileNumber;
	}

	public void setmCustomerMobileNumber(String mCustomerMobileNumber) {
		this.mCustomerMobileNumber = mCustomerMobileNumber;
	}

	public String getmCustomerAddress() {
		return mCustomerAddress;
	}

	public void setmCustomerAddress(String mCustomerAddress) {
		this.mCustomerAddress = mCustomerAddress;
	}

	public String getmCity() {
		return mCity;
	}

	public void setmCity(String mCity) {
		this.mCity = mCity;
	}

	public boolean isClick() {
		return isClick;
	}

	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}

	public String getmJobId() {
		return mJobId;
	}

	public void setmJobId(String mJobId) {
		this.mJobId = mJobId;
	}

	public String getmCoCID() {
		return mCoCID;
	}

	public void setmCoCID(String mCoCID) {
		this.mCoCID = mCoCID;
	}

	public String getmConsent() {
		return mConsent;
	}

	public void setmConsent(String mConsent) {
		this.mConsent = mConsent;
	}

	public String getmICP() {
		return mICP;
	}

	public void setmICP(String mICP) {
		this.mICP = mICP;
	}

	public String getmJobIdPK() {
		return mJobIdPK;
	}

	public void setmJobIdPK(String mJobIdPK) {
		this.mJobIdPK = mJobIdPK;
	}

}
