/*
 * Holds one sendtooltest row in memory as plain package-private String fields. Each setter stores
 * its argument as given, null included, and each getter returns the stored value unchanged, with
 * no checks or conversion. The job id, its key, tester, updated value and time stamp have setters
 * but no getters, so code outside this package can write them but not read them back through this
 * class.
 */
package co.nz.lannotix.databaseconstants;

/**
 * One row of the local sendtooltest table: a job's tool test results, the paths of its four
 * associated images, and its sync status and time stamp. All values are Strings, each null
 * until set.
 */
public class SendTollTestDataConstant {

	/**
	 * The fields are not in the column order of the sendtooltest table, where jobid_pk is the
	 * fifteenth column, so their order here says nothing about cursor indexes.
	 */
	String jobid;
	String jobid_pk;
	String testedby;
	String updated;
	String continuity_mainearth;
	String insulation;
	String polarity;
	String bonding;
	String loop;
	String rcdcount;
	String other;
	/**
	 * Each image field holds a path as a String; setting one replaces the old path without
	 * touching any file.
	 */
	String image1;
	String image2;
	String image3;
	String image4;
	String status;
	String timeStamp;

	public void setJobid(String jobid) {
		this.jobid = jobid;
	}

	public void setJobid_pk(String jobid_pk) {
		this.jobid_pk = jobid_pk;
	}

	public void setTestedby(String testedby) {
		this.testedby = testedby;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	public String getContinuity_mainearth() {
		return continuity_mainearth;
	}

	public void setContinuity_mainearth(String continuity_mainearth) {
		this.continuity_mainearth = continuity_mainearth;
	}

	public String getInsulation() {
		return insulation;
	}

	public void setInsulation(String insulation) {
		this.insulation = insulation;
	}

	public String getPolarity() {
		return polarity;
	}

	public void setPolarity(String polarity) {
		this.polarity = polarity;
	}

	public String getBonding() {
		return bonding;
	}

	public void setBonding(String bonding) {
		this.bonding = bonding;
	}

	public String getLoop() {
		return loop;
	}

	public void setLoop(String loop) {
		this.loop = loop;
	}

	public String getRcdcount() {
		return rcdcount;
	}

	public void setRcdcount(String rcdcount) {
		this.rcdcount = rcdcount;
	}

	public String getOther() {
		return other;
	}

	public void setOther(String other) {
		this.other = other;
	}

	public String getImage1() {
		return image1;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public String getImage2() {
		return image2;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public String getImage3() {
		return image3;
	}

	public void setImage3(String image3) {
		this.image3 = image3;
	}

	public String getImage4() {
		return image4;
	}

	public void setImage4(String image4) {
		this.image4 = image4;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

}
