/*
 * Shared constants for the core management pages: -1 markers for unknown values, target type
 * names, page names and paths, session and request key names, and image paths. Code that writes a
 * key and code that reads it refer to the same constant here, so both use one string.
 */
package oracle.sysman.eml.ecm;

/**
 * Constants to be used in Core Management Applications.
 * 
 */
public interface EcmConstants
{
    /**
     * Marker values for unknown ids and values.
     */
    public static final long UNKNOWN_ID = -1L;

    /**
     * Each numeric type has its own -1 marker, so comparisons need no cast. UNKNOWN_ID and
     * UNKNOWN_LONG are both -1L, so a real value of -1 cannot be told apart from unknown.
     */
    public static final short UNKNOWN_SHORT = -1;

    public static final int UNKNOWN_INT = -1;

    public static final long UNKNOWN_LONG = -1L;

    /**
     * A text marker for an unknown value. Compare it with equals, because a different String
     * object with the same text is not ==.
     */
    public static final String UNKNOWN_STRING = "UNKNOWN";

    /**
     * Target type identifiers; each is a fixed lowercase string with the oracle_ prefix.
     */
    public static final String DATABASE_TYPE = "oracle_database";

    public static final String EMD_TYPE = "oracle_emd";

    public static final String IAS_TYPE = "oracle_ias";

    /**
     * A context path beginning with a slash, whereas S_PAGE_ECMERRORPAGE below is the bare page
     * name.
     */
    public static final String ECM_ERROR_PAGE = "/ecm/ecmErrorPage";

    /********************************************************************
     * ECM Session SQL Page Constants *
     ********************************************************************/
    public static final String SQL_SEARCH_PAGE_FILE_NAME = "/ecm/sql/sqlQuery.jsp";

    /********************************************************************
     * ECM Session ECM-Page Constants *
     ********************************************************************/
    public static final String S_STATUS = "status";

    public static final String S_FAILURE = "failure";

    public static final String S_SUCCESS = "success";

    /**
     * Booleans held as text. Writing "true".equals(value), as schedImmediate in
     * DateTimePageHandler does, gives false for null instead of throwing.
     */
    public static final String S_TRUE = "true";

    public static final String S_FALSE = "false";

    /********************************************************************
     * ECM Session NavigationPage Constants *
     ********************************************************************/

    public static final String S_JOBTYPE = "jobType";

    /**
     * Job type identifiers in mixed case, unlike the lowercase key names around them.
     */
    public static final String S_STAGEJOBTYPE = "StageDatabasePatchTargets";

    public static final String S_EMDPATCHJOBTYPE = "PatchAgentTargets";

    public static final String S_DBPATCHJOBTYPE = "PatchDatabaseTargets";

    public static final String S_JOBNAME = "jobName";

    public static final String S_JOBDESC = "jobDesc";

    public static final String S_OWNER = "owner";

    public static final String S_SCHEDDATE = "schedDate";

    public static final String S_COMPDATE = "compDate";

    public static final String S_JOBSTATUS = "jobStatus";

    public static final String S_CLONEHOMEJOB = "cloneHomeJob";

    public static final String S_STEPNUMBER = "stepNumber";

    public static final String S_SUBTASKID = "subTaskId";

    public static final String S_DESTINATION = "destination";

    public static final String S_TARGETNAME = "targetName";

    public static final String S_STEPNUM = "stepNum";

    public static final String S_TARGETSTATUS = "targetStatus";

    public static final String S_DESC = "desc";

    public static final String S_START = "start";

    public static final String S_END = "end";

    public static final String S_ROWNUM = "rowNum";

    /********************************************************************
     * ECM Session Rhs Main PAGE Constants *
     ********************************************************************/
    public static final String S_PAGE_ECMJOBSUMMARY = "ecmJobSummary";

    public static final String S_PAGE_ECMERRORPAGE = "ecmErrorPage";

    public static final String S_PAGE_ECMSTEPTABLE = "ecmStepTable";

    public static final String S_PAGE_ECMSTEPLOG = "ecmStepLog";

    public static final String S_PAGE_ECMJOBSTABLE = "ecmJobsTable";

    public static final String S_PAGE_TESTJOB = "ecmTestJobType";

    /**
     * Unlike the other page constants, this one includes the ecm/ directory in its value.
     */
    public static final String S_PAGE_CONFJOBMSG = "ecm/ecmConfirmJobMsg";

    /**
     * Paths relative to the web context. DeleteData passes S_IMG_CONFIRM to
     * EcmSessionUtil.getImageContextPath to build the confirm icon's path.
     */
    public static final String S_IMG_CONFIRM = "/ecm/images/confirmicon_pagetitle.gif";

    public static final String S_IMG_WARNING = "/ecm/images/warningind_status.gif";

    public static final String S_IMG_ERROR = "/ecm/images/criticalind_status.gif";

    public static final String S_IMG_OK = "/ecm/images/okind_status.gif";

    /**
     * Points into the /cabo image folder rather than /ecm/images.
     */
    public static final String S_IMG_WARNING_INLINE = "/cabo/images/warning.gif";

    /* ECM Session Constants */
    public static final String S_ECMPREFIX = "ECM_";

    /**
     * S_ECMPREFIX above is a separate prefix string; the key names that follow do not include it.
     */
    public static final String S_FILTERJOBTYPE = "filterJobBy";

    public static final String S_ORDERBY = "orderJobBy";

    public static final String S_ORDERFORMAT = "orderFormat";

    public static final String S_STEPSTABLE = "stepsTable";

    public static final String S_SELECTEDJOB = "selectedJob";

    public static final String S_SELECTEDJOBNAME = "selectedJobName";

    public static final String S_SELECTEDTASKID = "selectedTaskId";

    public static final String S_SELECTEDHISTORYID = "selectedHistoryId";

    public static final String S_STEPJOBNAME = "stepJobName";

    public static final String S_STEPSUBTASKID = "stepSubTaskId";

    public static final String S_STEPTARGETNAME = "stepTargetName";

    public static final String S_RULESTABLE = "rulesTable";

    /********************************************************************
     * Constants used for DateFilter Select dropdown
     ********************************************************************/
    
    public static final String S_DATE_FILTER_SELECT_VALUE = "dateFilterSelectedValue";
    
    /**
     * Keys for the date filter dropdown: the selected value, the list of options, and the name and
     * value of each option.
     */
    public static final String S_DATE_FILTER_LIST = "dateFilterList";
    
    public static final String S_DATE_FILTER_NAME = "filterName";
    
    public static final String S_DATE_FILTER_VALUE = "filterValue";
    
    public static final String S_DATE_FILTER = "dateFilter";

}
