package co.nz.lannotix.databaseconstants;

/**
 * One row of the local rcdtesting table: an RCD test of a job (type, range, value, tripping
 * point, tester) and its sync status. All values are Strings, each null until set.
 */
public class RCDTestingConstatnt {

	String jobId;
	String jobIdPk;
	String rcdType;
	String range;
	String value;
	String tripingPoint;
	String testedBy;
	String status;

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public void setJobIdPk(String jobIdPk) {
		this.jobIdPk = jobIdPk;
	}

	public String getRcdType() {
		return rcdType;
	}

	public void setRcdType(String rcdType) {
		this.rcdType = rcdType;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getTripingPoint() {
		return tripingPoint;
	}

	public void setTripingPoint(String tripingPoint) {
		this.tripingPoint = tripingPoint;
	}

	public void setTestedBy(String testedBy) {
		this.testedBy = testedBy;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
