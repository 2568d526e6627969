/*
 * Collects the string keys used for job, certificate, test and user data as public static final
 * constants, so the same spelling is shared across the code. Every field is a compile-time
 * constant, which the compiler copies into classes that read it, so editing a value takes effect
 * in those classes only after they are recompiled. The keys are case-sensitive literals that mix
 * lowercase words, underscores and capitals, so each must be matched exactly as written.
 */
package co.nz.lannotix.service;

public class RequestParameter {
	
	/**
	 * Creating an instance is allowed but gives nothing, since all members are static.
	 */
	public RequestParameter(){
		
	}

	/*----------------Request Parameter ----*/
	public static final String FULL_NAME = "fullname";
	/**
	 * Person and account keys, from name, designation and employer through contact details,
	 * password and registrations to the user id.
	 */
	public static final String DESIGNATION = "designation";
	public static final String EMPLOYER = "employer";
	public static final String POSTAL_ADDRESS = "postaladdress";
	public static final String CITY = "city";
	public static final String EMAIL = "email";
	public static final String MOBILE = "mobile";
	public static final String PASSWORD = "password";
	public static final String TRADE_REGISTERED = "traderegistered";
	public static final String INSPECTOR_REGISTERED = "inspectorregistered";
	public static final String USER_ID = "userid";
	
	/**
	 * Job and certificate keys; the infoid_fk suffix is part of the key string itself.
	 */
	public static final String JOB_ID = "jobid";
	public static final String COC_ID = "cocid";
	public static final String CUSTOMER_NAME = "customername";
	public static final String CUSTOMER_ADDRESS = "customeraddress";
	public static final String CUSTOMER_CONTACT = "customercontact";
	public static final String CUSTOMER_EMAIL = "customeremail";
	public static final String ICP = "icp";
	public static final String INSPECTION_DATE = "inspectiondate";
	public static final String WORK_DESCRIPTION = "workdescription";
	public static final String ASSIGNED_TO = "assignedto";
	public static final String CREATED_BY = "createdby";
	public static final String UPDATED_BY = "updatedby";
	public static final String ADDED_BY = "addedby";
	public static final String INFO_ID_FK = "infoid_fk";
	public static final String INSULATION = "insulation";
	public static final String INSTALLATION = "installation";
	public static final String INSTALLED_ACCORDANCE = "installedinaccordance";
	/**
	 * SYS_ISRATED and IS_MAINS keep an underscore and mixed case in their strings, unlike the
	 * plain lowercase keys around them.
	 */
	public static final String SYS_ISRATED = "sys_israted";
	public static final String IS_MAINS = "isMains";
	public static final String CERTIFIED_BY = "certifiedby";

	/**
	 * Keys for document reference, user email and the jobs collection.
	 */
	public static final String DOC_REF = "docref";
	public static final String USER_EMAIL = "useremail";
	public static final String JOBS = "jobs";

	/**
	 * Keys for consent lists and generic type, value and range entries, plus the isCert flag in
	 * camel case.
	 */
	public static final String CONSENTS = "consents";
	public static final String TYPE = "type";
	public static final String VALUE = "value";
	public static final String RANGE = "range";
	public static final String IS_CERT = "isCert";

	/**
	 * Inspection, tool test, audio and image keys; JOB_ID and J_ID hold different strings, jobid
	 * and jid, so one cannot stand in for the other.
	 */
	public static final String INSPECTOR_EMAIL = "inspectoremail";
	public static final String TOOL_TEST_ID = "tooltestid";
	public static final String IS_TOOLS_TEST = "istooltest";
	public static final String INSPECTION_ID_FK = "inspectionid_fk";
	public static final String J_ID = "jid";
	public static final String JOB_AUDIO = "jobaudio";
	public static final String AUDIO = "audio";
	public static final String AUDIO_FILE = "audiofile";
	/**
	 * JOB_ID_FK and JOB_ID_PK differ from JOB_ID only by suffix, giving three separate keys for
	 * job identifiers.
	 */
	public static final String JOB_ID_FK = "jobid_fk";
	public static final String JOB_ID_PK = "jobid_pk";
	public static final String JOB_IMAGE = "jobimage";

	public static final String IMAGE = "image";
	public static final String TIME_STAMP = "timestamp";
	public static final String EARTHING_CONDUCTOR = "earthingconductor";
	public static final String FINAL_RESULT = "finalresult";
	public static final String WORK_DESC = "workdesc";

	// high risk Test
	public static final String MAIN_INTEGRITY = "main_integrity";
	/**
	 * These high risk keys separate words with underscores, unlike most keys in this class.
	 */
	public static final String NOT_INTERRUPTED_N = "not_interrupted_n";
	public static final String MAINS_IS_CONNECTED = "mains_isconnected";
	public static final String IS_SAFE_CONNECT = "is_safeconnect";
	public static final String FITTING_ISSAFE = "fitting_issafe";
	public static final String IS_RELIED_MANUFAC = "is_reliedmanufac";
	public static final String IS_RELIED_SUPPLIER = "is_reliedsupplier";
	public static final String IS_PASSED_REGULATION = "is_passedregulation";
	public static final String IS_METERING = "is_metering";

	/**
	 * CONTINUITY_MEC keeps uppercase letters in its string, so a lowercase form would not match.
	 */
	public static final String PHASE_ROTATION = "phaserotation";
	public static final String POLARITY_METHOD = "polarity_method";
	public static final String CONTINUITY_MEC = "continuity_MEC";
	public static final String WATER_HEATER = "waterheater";
	public static final String BONDING = "bonding";
	public static final String MAIN_TESTED_BY = "maintestedby";
	public static final String POLARITY_LIVETEST = "polarity_livetest";

	
	/*----------------RCD--Param-----*/
	public static final String POLARITY = "polarity";
	/**
	 * LOOP_IMPEDANCE and RISK follow POLARITY in the RCD group.
	 */
	public static final String LOOP_IMPEDANCE = "loopimpedance";
	public static final String RISK = "risk";
	
	public static final String UPDATED = "updated";
	
	public static final String EARTHING_SYS = "earthingsys";
	public static final String CONTINUITY_MAIN_EARTH = "continuitymainearth";
	
	/**
	 * RCD count, tester, test time and RCD type keys.
	 */
	public static final String RCD_COUNT = "rcdcount";
	public static final String TESTED_BY = "testedby";
	public static final String TEST_DATE_TIME = "testdatetime";
	public static final String RCD_TYPE = "rcdtype";
	
	/**
	 * The tripingpoint spelling is the key itself, so it must be matched as written.
	 */
	public static final String TRIPING_POINT = "tripingpoint";
	public static final String SWITCH_BOARD_PRODUCT = "switchboard_product";
	public static final String SWITCH_BOARD = "switchboard";
	public static final String IS_HIGH_RISK_TEST = "ishighrisktest";
	public static final String OTHER_INFO = "otherinfo";
	public static final String INSULATION_RESISTANCE = "insulationresistance";
	
	
	
	/* LIGHTS */
	public static final String LIGHTS = "lights";
	public static final String OTHER = "other";
	public static final String RANGES = "ranges";
	public static final String SOCKETS = "sockets";
	public static final String DATE = "date";
	public static final String PEN = "pen";
	/**
	 * BWR, RWD and MEN_LINK carry capitals in their strings (BWR, RWB and MEN_link), and RWD's
	 * string differs from its field name, so matching depends on the string, not the name.
	 */
	public static final String BWR = "BWR";
	public static final String RWD = "RWB";
	public static final String MES = "mes";
	public static final String MEN = "men";
	public static final String MEN_LINK = "MEN_link";
	
	public static final String MAINS = "mains";
	
	/**
	 * Keys for the unqualified person, product reference, electric line, earth electrode and loop
	 * fields.
	 */
	public static final String UN_QUALIFIED_PERSON = "unqualifiedperson";
	public static final String PRODUCTE_REFERENCE = "productreference";
	public static final String ELECTRIC_LINE = "electricline";
	public static final String EARTH_ELECTRODE = "earthelectrode";
	public static final String LOOP = "loop";

	public static final String ALTERATION = "alteration";
	
	/**
	 * Numbered image keys image1 to image4; any further slot needs its own constant.
	 */
	public static final String IMAGE_1 = "image1";
	public static final String IMAGE_2 = "image2";
	public static final String IMAGE_3 = "image3";
	public static final String IMAGE_4 = "image4";
	

}
