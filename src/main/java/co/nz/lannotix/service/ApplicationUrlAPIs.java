/*
 * Defines the full endpoint URLs as string constants, each made by appending an /api path to one
 * shared base URL. Every field is a static final String built only from literals, so each is a
 * compile-time constant that the compiler copies into the classes that use it; a change here takes
 * effect there only after they are recompiled.
 */
package co.nz.lannotix.service;

public class ApplicationUrlAPIs {

    /**
     * Changing this value moves every endpoint below at once; it uses plain http.
     */
    public static final String BASE_URL = "http://api.example/construction/index.php";
    public static final String LOGIN_AUTHENTICATION = BASE_URL+"/api/authenticate";
    public static final String CREATE_NEW_JOB = BASE_URL+"/api/createjob";
    public static final String GET_JOBS = BASE_URL+"/api/getjobs";
    public static final String MODIFY_JOB = BASE_URL+"/api/modifyjob";
    public static final String GET_JOBS_BY_JOBID = BASE_URL+"/api/getjobbyid";
    /**
     * This and the certificate endpoint below end with a query key and '=', so they form a
     * complete URL only once a job id is appended.
     */
    public static final String SEND_JOB_INFORMATION = BASE_URL+"/api/sendJobInformation?jobid=";
    public static final String SEND_CERTIFICATE_INFORMATION = BASE_URL+"/api/sendCertificateInformation?jobid=";
    public static final String GET_INSPECTOR_EMAILS = BASE_URL+"/api/getInspectorList";
    public static final String ADD_CERTIFICATE = BASE_URL+"/api/addcertificate";
    public static final String GET_CERTIFICATE_DATA = BASE_URL+"/api/getcertdata";
    public static final String RCD_TEST = BASE_URL+"/api/rcdtest";
    public static final String TEST_MAIN = BASE_URL+"/api/testmain";
    public static final String GET_MAINS_DATA = BASE_URL+"/api/getmains";
    public static final String GET_HIGH_RISK_DATA = BASE_URL+"/api/gethighriskdata";
    public static final String HIGH_RISK_INSPECTION = BASE_URL+"/api/highriskinspection";
    /**
     * Also ends with a query key and '=', expecting the inspector email to be appended.
     */
    public static final String CHECK_IS_HIGHRISK = BASE_URL+"/api/checkishighrisk?inspectoremail=";
    public static final String GET_TOOL_TEST_DATA = BASE_URL+"/api/gettooltestdata";
    public static final String SEND_TOOL_TEST_DATA = BASE_URL+"/api/sendtooltestdata";
    public static final String GET_CREDIT_PACKAGE = BASE_URL+"/api/getCreditpackage";
    public static final String REGISTER_USER = BASE_URL+"/api/registerUser";
    public static final String UPDATE_USER = BASE_URL+"/api/updateUser";
    public static final String FORGOT_PASSWORD= BASE_URL+"/api/forgotPassword";

}
