/*
 * Carries the values of one high risk job as a bean whose setters only replace a field and whose
 * getters only return it, so any conversion, checking or defaulting happens in the code that fills
 * or reads an instance. Because the fields are package-private, code in the same package can
 * change them without the setters, and the getters then return the changed value. The accessor
 * names copy the underscored field names exactly, as in getJobid_pk and setWork_desc, so renaming
 * a field together with its accessors changes their public names.
 */
package co.nz.lannotix.databaseconstants;

/**
 * Plain holder for one high risk job record. All values are Strings, null until set, with no
 * checks.
 */
public class HighRiskConstatnt {

	/**
	 * jobid and jobid_pk have separate setters and neither is derived from the other, so a record
	 * that needs both must have both set.
	 */
	String jobid;
	String jobid_pk;
	String userid;
	/**
	 * date is kept as text and never parsed here, so any format, an empty string or null is stored
	 * as given.
	 */
	String date;
	String work_desc;
	/**
	 * job_image and audio_file hold whatever String the caller supplies; this class never opens,
	 * checks or decodes what they refer to.
	 */
	String job_image;
	String audio_file;
	String installation;
	String earthing_sys;
	String earthing_conductor;
	String alteration;
	String men_link;
	String earth_electrode;
	/**
	 * is_metering and mains_is_connected are Strings, so a caller testing them compares text, and
	 * calling a method such as equals on one that is still null throws a NullPointerException.
	 */
	String is_metering;
	String mains_is_connected;
	/**
	 * insulation_resistance, loop_impedance and the other result fields are text, so any numeric
	 * check or arithmetic needs the caller to parse them and to handle null, empty or non-numeric
	 * values.
	 */
	String insulation_resistance;
	String polarity_method;
	String polarity_livetest;
	String phase_rotation;
	String rwd;
	String bwr;
	String other_info;
	String continuity_mec;
	String loop_impedance;
	String final_result;
	/**
	 * updated, status and timeStamp are ordinary fields: no other setter changes them as a side
	 * effect, so a caller that edits a record must set them itself if they are meant to follow
	 * that edit.
	 */
	String updated;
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

	public String getJobid_pk() {
		return jobid_pk;
	}

	public void setJobid_pk(String jobid_pk) {
		this.jobid_pk = jobid_pk;
	}

	public String getJobid() {
		return jobid;
	}

	public void setJobid(String jobid) {
		this.jobid = jobid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getWork_desc() {
		return work_desc;
	}

	public void setWork_desc(String work_desc) {
		this.work_desc = work_desc;
	}

	public String getJob_image() {
		return job_image;
	}

	public void setJob_image(String job_image) {
		this.job_image = job_image;
	}

	public String getAudio_file() {
		return audio_file;
	}

	public void setAudio_file(String audio_file) {
		this.audio_file = audio_file;
	}

	public String getInstallation() {
		return installation;
	}

	public void setInstallation(String installation) {
		this.installation = installation;
	}

	public String getEarthing_sys() {
		return earthing_sys;
	}

	public void setEarthing_sys(String earthing_sys) {
		this.earthing_sys = earthing_sys;
	}

	public String getEarthing_conductor() {
		return earthing_conductor;
	}

	public void setEarthing_conductor(String earthing_conductor) {
		this.earthing_conductor = earthing_conductor;
	}

	public String getAlteration() {
		return alteration;
	}

	public void setAlteration(String alteration) {
		this.alteration = alteration;
	}

	public String getMen_link() {
		return men_link;
	}

	public void setMen_link(String men_link) {
		this.men_link = men_link;
	}

	public String getEarth_electrode() {
		return earth_electrode;
	}

	public void setEarth_electrode(String earth_electrode) {
		this.earth_electrode = earth_electrode;
	}

	public String getIs_metering() {
		return is_metering;
	}

	public void setIs_metering(String is_metering) {
		this.is_metering = is_metering;
	}

	public String getMains_is_connected() {
		return mains_is_connected;
	}

	public void setMains_is_connected(String mains_is_connected) {
		this.mains_is_connected = mains_is_connected;
	}

	public String getInsulation_resistance() {
		return insulation_resistance;
	}

	public void setInsulation_resistance(String insulation_resistance) {
		this.insulation_resistance = insulation_resistance;
	}

	public String getPolarity_method() {
		return polarity_method;
	}

	public void setPolarity_method(String polarity_method) {
		this.polarity_method = polarity_method;
	}

	public String getPolarity_livetest() {
		return polarity_livetest;
	}

	public void setPolarity_livetest(String polarity_livetest) {
		this.polarity_livetest = polarity_livetest;
	}

	public String getPhase_rotation() {
		return phase_rotation;
	}

	public void setPhase_rotation(String phase_rotation) {
		this.phase_rotation = phase_rotation;
	}

	public String getRwd() {
		return rwd;
	}

	public void setRwd(String rwd) {
		this.rwd = rwd;
	}

	public String getBwr() {
		return bwr;
	}

	public void setBwr(String bwr) {
		this.bwr = bwr;
	}

	public String getOther_info() {
		return other_info;
	}

	public void setOther_info(String other_info) {
		this.other_info = other_info;
	}

	public String getContinuity_mec() {
		return continuity_mec;
	}

	public void setContinuity_mec(String continuity_mec) {
		this.continuity_mec = continuity_mec;
	}

	public String getLoop_impedance() {
		return loop_impedance;
	}

	public void setLoop_impedance(String loop_impedance) {
		this.loop_impedance = loop_impedance;
	}

	public String getFinal_result() {
		return final_result;
	}

	public void setFinal_result(String final_result) {
		this.final_result = final_result;
	}

	public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

}
