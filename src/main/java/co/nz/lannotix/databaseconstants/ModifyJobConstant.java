/*
 * Carries the values for one job edit in 23 String fields, each with a getter and setter that only
 * read or replace that field. Nothing here validates, converts or links one field to another, so a
 * new instance is all null and keeps null in any field a caller never sets. The fields are
 * package-private, so other classes in this package may also assign them directly, bypassing the
 * setters.
 */
package co.nz.lannotix.databaseconstants;

public class ModifyJobConstant {

	String jobid;
	String jobid_pk;
	/**
	 * risk and type are free text with no allowed set of values enforced, so code that branches on
	 * them must compare against exactly the stored strings, case included.
	 */
	String risk;
	String inspector_email;
	String type;
	String unqualified_person;
	String work_des;
	/**
	 * job_audio and job_image are only Strings; this class does not check that they refer to
	 * anything that exists.
	 */
	String job_audio;
	String job_image;
	/**
	 * lights, sockets, ranges, waterheaters and switchboard are plain Strings, so any numeric use
	 * requires the caller to parse them and deal with null, empty or non-numeric text.
	 */
	String lights;
	String sockets;
	String ranges;
	String waterheaters;
	String switchboard;
	String otherinfo;
	String mains;
	String men;
	String mes;
	String electric_line;
	String switch_board_product;
	/**
	 * updatedby is never filled in automatically; whoever makes an edit must set it, along with
	 * status and timeStamp, for them to reflect that edit.
	 */
	String updatedby;
	String status;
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

	public String getJobid() {
		return jobid;
	}

	public void setJobid(String jobid) {
		this.jobid = jobid;
	}

	public String getJobid_pk() {
		return jobid_pk;
	}

	public void setJobid_pk(String jobid_pk) {
		this.jobid_pk = jobid_pk;
	}

	public String getRisk() {
		return risk;
	}

	public void setRisk(String risk) {
		this.risk = risk;
	}

	public String getInspector_email() {
		return inspector_email;
	}

	public void setInspector_email(String inspector_email) {
		this.inspector_email = inspector_email;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUnqualified_person() {
		return unqualified_person;
	}

	public void setUnqualified_person(String unqualified_person) {
		this.unqualified_person = unqualified_person;
	}

	public String getWork_des() {
		return work_des;
	}

	public void setWork_des(String work_des) {
		this.work_des = work_des;
	}

	public String getJob_audio() {
		return job_audio;
	}

	public void setJob_audio(String job_audio) {
		this.job_audio = job_audio;
	}

	public String getJob_image() {
		return job_image;
	}

	public void setJob_image(String job_image) {
		this.job_image = job_image;
	}

	public String getLights() {
		return lights;
	}

	public void setLights(String lights) {
		this.lights = lights;
	}

	public String getSockets() {
		return sockets;
	}

	public void setSockets(String sockets) {
		this.sockets = sockets;
	}

	public String getRanges() {
		return ranges;
	}

	public void setRanges(String ranges) {
		this.ranges = ranges;
	}

	public String getWaterheaters() {
		return waterheaters;
	}

	public void setWaterheaters(String waterheaters) {
		this.waterheaters = waterheaters;
	}

	public String getSwitchboard() {
		return switchboard;
	}

	public void setSwitchboard(String switchboard) {
		this.switchboard = switchboard;
	}

	public String getOtherinfo() {
		return otherinfo;
	}

	public void setOtherinfo(String otherinfo) {
		this.otherinfo = otherinfo;
	}

	public String getMains() {
		return mains;
	}

	public void setMains(String mains) {
		this.mains = mains;
	}

	public String getMen() {
		return men;
	}

	public void setMen(String men) {
		this.men = men;
	}

	public String getMes() {
		return mes;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public String getElectric_line() {
		return electric_line;
	}

	public void setElectric_line(String electric_line) {
		this.electric_line = electric_line;
	}

	public String getSwitch_board_product() {
		return switch_board_product;
	}

	public void setSwitch_board_product(String switch_board_product) {
		this.switch_board_product = switch_board_product;
	}

	public String getUpdatedby() {
		return updatedby;
	}

	public void setUpdatedby(String updatedby) {
		this.updatedby = updatedby;
	}

}
