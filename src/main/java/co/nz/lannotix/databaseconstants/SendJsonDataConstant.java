/*
 * Gathers the values for one job submission into String fields laid out in groups, each followed
 * by getters and setters that only read or replace the field. Declaration order has no effect on
 * behaviour because no field has an initializer: every field starts null wherever it sits,
 * including risk, declared between methods, and inspectorEmail and jobId, whose accessors appear
 * far below their fields. No method validates, converts or relates one field to another, so a
 * partly filled instance keeps null in each field that was never set.
 */
package co.nz.lannotix.databaseconstants;

public class SendJsonDataConstant {

	/**
	 * status is free text with no allowed values enforced, so comparisons against it must match
	 * the stored string exactly.
	 */
	String status;
	/**
	 * uqPersonInvalved, type and inspectorEmail each have their own accessor pair, which copies
	 * the reference in or out and does nothing else.
	 */
	String uqPersonInvalved;
	String type;
	String inspectorEmail;
	/**
	 * jobIdPk and jobId are independent values, and setting one never fills the other.
	 */
	String jobIdPk;
	String jobId;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getJobIdPk() {
		return jobIdPk;
	}

	public void setJobIdPk(String jobIdPk) {
		this.jobIdPk = jobIdPk;
	}

	/**
	 * Java allows a field to be declared anywhere in the class body, and with no initializer risk
	 * is null until setRisk is called, the same as the fields declared at the top.
	 */
	String risk;

	public String getRisk() {
		return risk;
	}

	public void setRisk(String risk) {
		this.risk = risk;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUqPersonInvalved() {
		return uqPersonInvalved;
	}

	public void setUqPersonInvalved(String uqPersonInvalved) {
		this.uqPersonInvalved = uqPersonInvalved;
	}

	/**
	 * Work Desription
	 */
	String workDesc;
	String lights;
	String sockets;
	String ranges;
	String waterHeaters;
	String switchBoard;
	/**
	 * noOfRcds is a String like the rest, so using it as a number means parsing it first and
	 * handling null, empty or non-numeric text; this class never does that conversion.
	 */
	String noOfRcds;
	String otherInfo;

	public String getWorkDesc() {
		return workDesc;
	}

	public void setWorkDesc(String workDesc) {
		this.workDesc = workDesc;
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

	public String getWaterHeaters() {
		return waterHeaters;
	}

	public void setWaterHeaters(String waterHeaters) {
		this.waterHeaters = waterHeaters;
	}

	public String getSwitchBoard() {
		return switchBoard;
	}

	public void setSwitchBoard(String switchBoard) {
		this.switchBoard = switchBoard;
	}

	public String getNoOfRcds() {
		return noOfRcds;
	}

	public void setNoOfRcds(String noOfRcds) {
		this.noOfRcds = noOfRcds;
	}

	public String getOtherInfo() {
		return otherInfo;
	}

	public void setOtherInfo(String otherInfo) {
		this.otherInfo = otherInfo;
	}

	/**
	 * Mains and switchboard product
	 */
	String mains;
	/**
	 * mains, men, mes, electricLines and switchBoardProduct are independent fields; setting one
	 * never fills another, so each must be set on its own.
	 */
	String men;
	String mes;
	String electricLines;
	String switchBoardProduct;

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

	public String getElectricLines() {
		return electricLines;
	}

	public void setElectricLines(String electricLines) {
		this.electricLines = electricLines;
	}

	public String getSwitchBoardProduct() {
		return switchBoardProduct;
	}

	public void setSwitchBoardProduct(String switchBoardProduct) {
		this.switchBoardProduct = switchBoardProduct;
	}

	/**
	 * Inspection and Test
	 */
	String installationofMains;
	/**
	 * The inspection fields take whatever text the caller gives, and nothing checks them against
	 * the mains fields above, even where the names overlap, as mains and installationofMains do.
	 */
	String mainEarthingSystem;
	String mainEarthingConductor;
	String alterationOfMains;
	String menLink;
	String earthElectrode;

	public String getInstallationofMains() {
		return installationofMains;
	}

	public void setInstallationofMains(String installationofMains) {
		this.installationofMains = installationofMains;
	}

	public String getMainEarthingSystem() {
		return mainEarthingSystem;
	}

	public void setMainEarthingSystem(String mainEarthingSystem) {
		this.mainEarthingSystem = mainEarthingSystem;
	}

	public String getMainEarthingConductor() {
		return mainEarthingConductor;
	}

	public void setMainEarthingConductor(String mainEarthingConductor) {
		this.mainEarthingConductor = mainEarthingConductor;
	}

	public String getAlterationOfMains() {
		return alterationOfMains;
	}

	public void setAlterationOfMains(String alterationOfMains) {
		this.alterationOfMains = alterationOfMains;
	}

	public String getMenLink() {
		return menLink;
	}

	public void setMenLink(String menLink) {
		this.menLink = menLink;
	}

	public String getEarthElectrode() {
		return earthElectrode;
	}

	public void setEarthElectrode(String earthElectrode) {
		this.earthElectrode = earthElectrode;
	}

	/**
	 * Calculation and Signature
	 */
	String inspectedOn;
	/**
	 * inspectedOn is text and is never parsed here, so any format, an empty string or null is kept
	 * as given.
	 */
	String descriptionOfWorkInspected;
	String meteringTimeInspection;
	String mainsNetworkInspection;
	String insulationResistanceToEarth;
	String methodUsed;

	/**
	 * The inspectorEmail and jobId accessors are placed here, away from their fields; where a
	 * method sits in the class does not change what it reads or writes.
	 */
	public String getInspectorEmail() {
		return inspectorEmail;
	}

	public void setInspectorEmail(String inspectorEmail) {
		this.inspectorEmail = inspectorEmail;
	}

	public String getJobId() {
		return jobId;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public String getInspectedOn() {
		return inspectedOn;
	}

	public void setInspectedOn(String inspectedOn) {
		this.inspectedOn = inspectedOn;
	}

	public String getDescriptionOfWorkInspected() {
		return descriptionOfWorkInspected;
	}

	public void setDescriptionOfWorkInspected(String descriptionOfWorkInspected) {
		this.descriptionOfWorkInspected = descriptionOfWorkInspected;
	}

	public String getMeteringTimeInspection() {
		return meteringTimeInspection;
	}

	public void setMeteringTimeInspection(String meteringTimeInspection) {
		this.meteringTimeInspection = meteringTimeInspection;
	}

	public String getMainsNetworkInspection() {
		return mainsNetworkInspection;
	}

	public void setMainsNetworkInspection(String mainsNetworkInspection) {
		this.mainsNetworkInspection = mainsNetworkInspection;
	}

	public String getInsulationResistanceToEarth() {
		return insulationResistanceToEarth;
	}

	public void setInsulationResistanceToEarth(String insulationResistanceToEarth) {
		this.insulationResistanceToEarth = insulationResistanceToEarth;
	}

	public String getMethodUsed() {
		return methodUsed;
	}

	public void setMethodUsed(String methodUsed) {
		this.methodUsed = methodUsed;
	}

	/**
	 * Live Test
	 */
	String liveTest;
	/**
	 * testName and resultValue each hold a single value, not a list, so recording several tests
	 * overwrites them: calling setTestName with A and then with B leaves B, and the same holds for
	 * resultValue.
	 */
	String testName;
	String resultValue;
	String continuityOfMec;
	/**
	 * earthFaultLoopImpedence and the other live test results are text, so range checks or
	 * arithmetic on them need the caller to parse the value and cope with null or non-numeric
	 * input.
	 */
	String earthFaultLoopImpedence;
	String continuityMainEarth;
	String insulation;
	String polarity;
	String bonding;
	String loop;
	/**
	 * enterMoreReleventInfo is a separate field from otherInfo, and writing one leaves the other
	 * unchanged.
	 */
	String enterMoreReleventInfo;

	public String getLiveTest() {
		return liveTest;
	}

	public void setLiveTest(String liveTest) {
		this.liveTest = liveTest;
	}

	public String getTestName() {
		return testName;
	}

	public void setTestName(String testName) {
		this.testName = testName;
	}

	public String getResultValue() {
		return resultValue;
	}

	public void setResultValue(String resultValue) {
		this.resultValue = resultValue;
	}

	public String getContinuityOfMec() {
		return continuityOfMec;
	}

	public void setContinuityOfMec(String continuityOfMec) {
		this.continuityOfMec = continuityOfMec;
	}

	public String getEarthFaultLoopImpedence() {
		return earthFaultLoopImpedence;
	}

	public void setEarthFaultLoopImpedence(String earthFaultLoopImpedence) {
		this.earthFaultLoopImpedence = earthFaultLoopImpedence;
	}

	public String getContinuityMainEarth() {
		return continuityMainEarth;
	}

	public void setContinuityMainEarth(String continuityMainEarth) {
		this.continuityMainEarth = continuityMainEarth;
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

	public String getEnterMoreReleventInfo() {
		return enterMoreReleventInfo;
	}

	public void setEnterMoreReleventInfo(String enterMoreReleventInfo) {
		this.enterMoreReleventInfo = enterMoreReleventInfo;
	}

}
