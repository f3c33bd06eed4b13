package oracle.sysman.eml.target.svclvl;

/**
 * Shared names for request parameters, operation values, JSP paths and attribute keys used by the
 * service level rule controller; a value here must match what the pages and the controller both
 * read and write, so changing one side alone breaks the round trip.
 */
public class SLRuleConstants {
    /**
     * Field OP_EDIT_SLRULE_PAGE
     */
    public static final String OP_EDIT_SLRULE_PAGE = "showSLRulePage";

    /**
     * Field OP_EDIT_SLRULE
     */
    public static final String OP_EDIT_SLRULE = "editSLRule";

    /**
     * Field OP_VIEW_SL
     */
    public static final String OP_VIEW_SL = "viewSL";

    /**
     * Field VALUE_CANCEL
     */
    public static final String VALUE_CANCEL = "Cancel";

    /**
     * Field PARAM_GUID
     */
    public static final String PARAM_GUID = "GUID";

    /**
     * Field PARAM_SVC_NAME
     */
    public static final String PARAM_SVC_NAME = "svcName";

    /**
     * Field PARAM_TGT_TYPE. A parameter naming the Service's TargetType.
     */
    public static final String PARAM_TGT_TYPE = "targetType";

    /**
     * Field PARAM_OP
     */
    public static final String PARAM_OP = "op";

    /**
     * Field PARAM_EVENT
     */
    public static final String PARAM_EVENT = "event";

    /**
     * Field PARAM_DAYS
     */
    public static final String PARAM_DAYS = "days";

    /**
     * Field PARAM_STARTTIME
     */
    public static final String PARAM_STARTTIME = "starttime";

    /**
     * Field PARAM_ENDTIME
     */
    public static final String PARAM_ENDTIME = "endtime";

    /**
     * Field STARTHOUR
     */
    public static final String STARTHOUR = "starthour";

    /**
     * Field STARTMIN
     */
    public static final String STARTMIN = "startmin";

    /**
     * Field ENDHOUR
     */
    public static final String ENDHOUR = "endhour";

    /**
     * Field ENDMIN
     */
    public static final String ENDMIN = "endmin";

    /**
     * Field PARAM_AVAIL_INCL
     */
    public static final String PARAM_AVAIL_INCL = "avail_incl";

    /**
     * Field PARAM_RESP_INCL
     */
    public static final String PARAM_RESP_INCL = "resp_incl";

    /**
     * Field PARAM_RESP_INCL_CONCATS
     */
    public static final String PARAM_RESP_INCL_CONCATS = "resp_incl_concats";

    /**
     * Field PARAM_RESP_NOT_INCL
     */
    public static final String PARAM_RESP_NOT_INCL = "resp_not_incl";

    /**
     * Field PARAM_RESP_NOT_INCL_CONCATS
     */
    public static final String PARAM_RESP_NOT_INCL_CONCATS =
        "resp_not_incl_concats";

    /**
     * Request parameter name; the controller does not read it.
     */
    public static final String PARAM_RESP_INCL_GUIDS = "resp_incl_guids";

    /**
     * Field PARAM_EXPSL
     */
    public static final String PARAM_EXPSL = "expSL";

    /**
     * Field PARAM_TIMEZONE
     */
    public static final String PARAM_TIMEZONE = "timezone";

    /**
     * Field PARAM_GOTO_URL
     */
    public static final String PARAM_GOTO_URL =
        "gotoURLOnSLRuleEditSuccess";

    /**
     * Field JSP_EDIT_SLRULE
     */
    public static final String JSP_EDIT_SLRULE = "/target/svclvl/editSLRule.jsp";

    /**
     * Field JSP_EDIT_SDB_METRICS
     */
    public static final String JSP_EDIT_SDB_METRICS =
        "/target/svclvl/sdbSelectMetrics.jsp";
    
    /**
     * Field JSP_VIEW_SL
     */
    public static final String JSP_VIEW_SL = "/target/svclvl/viewSL.jsp";

    /**
     * Field JSP_ERROR
     */
    public static final String JSP_ERROR = "/target/svclvl/errorSL.jsp";

    /**
     * Field RENDER_BEAN
     */
    public static final String RENDER_BEAN = "renderBean";

    /**
     * Field SL_URI
     */
    public static final String SL_URI = "target/svclvl/slrule";

    /**
     * Field UNMONITORED
     */
    public static final String UNMONITORED = "unmonitored";

    /**
     * Field BLACKOUT
     */
    public static final String BLACKOUT = "blackout";

    /**
     * Field ERR_STRING
     */
    public static final String ERR_STRING = "errorstring";

    /**
     * Field ERR_INVALID_GUID
     */
    public static final String ERR_INVALID_GUID = "invalid guid";

    /**
     * Field SERVICE
     */
    public static final String SERVICE = "service";

    /**
     * Field RESPONSE_METRIC
     */
    public static final String RESPONSE_METRIC = "response";

    /**
     * Field MET_SEP
     */
    public static final String MET_SEP = "|";
    
    /**
     *  Status code to be used when a SQLException is caught, due to the user not having the appropriate
     *  privileges/permissions
     */
    public static final int INSUFFICIENT_PRIVILEGES_ERR = 20221;
    
    /**
     *  Help Id of the help screen to be shown for the Create SL page
     */
    public static final String HELP_SLRULE_ID = "info_pub_gc_slr_create_svc_rule";

    
    /**
     *  SL constants for SDB
     */
    public static final String PARAM_BUS_INCL = "bus_incl";
    /**
     * Business criteria counterparts of the response parameters above; the controller reads these
     * with an empty string default, so a missing parameter is never null.
     */
    public static final String PARAM_BUS_INCL_CONCATS   = "bus_incl_concats";
    /**
     * Read by the controller only to refill the form after an error.
     */
    public static final String PARAM_BUS_NOT_INCL = "bus_not_incl";
    /**
     * Read by the controller only to refill the form after an error.
     */
    public static final String PARAM_BUS_NOT_INCL_CONCATS = "bus_not_incl_concats";
    /**
     * Request parameter name; the controller does not read it.
     */
    public static final String PARAM_SHOW_BUS_CRITERIA = "showBusCriteria";
    
    
}
