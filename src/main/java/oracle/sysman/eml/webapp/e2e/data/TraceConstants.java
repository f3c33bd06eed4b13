/*
 * Collects the string names this trace feature shares between its parts: page-flow attribute keys,
 * request parameter names, map keys for table rows, event names, and the fixed values some
 * parameters carry. The class holds only public static final String constants and has no
 * behaviour. Any code that writes a value under one of these names and any code that reads it back
 * must use the same constant, so editing a value here changes both sides at once.
 */
package oracle.sysman.eml.webapp.e2e.data;

/**
 * static holder class of all constants.
 */
public class TraceConstants {

    /**
     * Attribute and parameter names are matched by exact string value, so a change in case or
     * spelling here breaks every lookup that uses the old text.
     */
    public static final String E2EPLAYBACK_ATTR ="e2ePlaybackData";
    
    // Root level transaction data.
    public static final String TXN_DATA_ATTR = "txnData";
    public static final String BROWSER_TIMING_ATTR = "browserTimingData";
    public static final String STEP_STATUS_DATA = "stepStatusData";

    //the key of the playback results bean in the page flow.
    public static final String PLAYBACK_RESULTS_ATTR = "playBackResultsBean";
    
    
    //ECID param name
    public static final String ECID_PARAM = "ecid";
    /**
     * The JDBC_TABLE_TYPE, EJB_TABLE_TYPE and SVLTJSP_TABLE_TYPE values further down sit under the
     * heading of navigation page brcid constants.
     */
    public static final String BRCID_PARAM = "brcid";
    public static final String ROWIDX_PARAM = "rowIndex";
    
    //Txn details param names
    public static final String TXN_NAME_PARAM = "txnName";
    public static final String TXN_ID_PARAM = "txnId";
    public static final String TXN_TYPE_PARAM = "txnType";
    public static final String J2EECOMP_PARAM = "j2eecomp";
    /**
     * STYLECLASS_ORABOLD_VAL further down is the only style class value defined in this class.
     */
    public static final String STYLECLASS_PARAM = "styleClass";
    /**
     * The drill-down source values defined here are TXN_DD_SRC ("txn") and URL_DD_SRC ("url").
     */
    public static final String DRILLDOWN_SRC_PARAM = "drillDownSrc";
    
    //J2EE Component details param names.
    public static final String J2EECOMP_DETAILS_TABLE_NAME = "J2EEComponentCalls";
    public static final String J2EECOMP_NAME_PARAM = "j2eeCompName";
    public static final String COUNT_PARAM = "count";
    public static final String PURENODE_TIME_PARAM = "pureNodeTime";
    public static final String TOTAL_TIME_PARAM = "totalTime";

    /**
     * J2EE_COMP_IDX_PARAM and URL_IDX_PARAM carry numbers as text, so whoever reads them must
     * parse them.
     */
    public static final String J2EE_COMP_IDX_PARAM = "j2eeCompIdx";

    public static final String URL_IDX_PARAM = "urlIndex";
    
    //the parameter name for e2e data.
    public static final String PB_RESULTS_DATA_PARAM = "pbPostData";

    public static final String ANCHOR_PARAM       = "anchor";
    

    /**
     * This block mixes parameter names with event names: OK_EVENT, PLAYBACK_EVENT and
     * PLAYBACK_WITH_TRACE_EVENT name events, while the other entries name parameters.
     */
    public static final String NUM_DMS_LOGIN_REQ_PARAM = "numDMSLoginReq";
    public static final String USERNAME_PARAM = "username";
    public static final String PASSWORD_PARAM = "password";
    public static final String OK_EVENT = "ok";
    public static final String AUTH_DONE_PARAM = "authDone";
    /**
     * TRUE is the String "true", not a boolean, so it is compared with equals against parameter
     * text.
     */
    public static final String TRUE = "true";
    public static final String NO_CREDS_AVAIL_PARAM = "noCredsAvailParam";
    /**
     * This is the value that goes with the NO_CREDS_AVAIL_PARAM name; the two strings differ only
     * by the "Param" ending, so swapping them is easy to miss.
     */
    public static final String NO_CREDS_AVAIL_VALUE = "noCredsAvail";
    public static final String BASE_URL_PARAM = "baseUrl";
    public static final String REALM_PARAM = "realm";
    public static final String AUTH_ERR_MSG_PARAM = "authErrMsg";
    /**
     * The constant name is used as spelled; its value is "callChoiceNum".
     */
    public static final String CALL_CHOIE_PARAM = "callChoiceNum";
    public static final String PLAYBACK_EVENT = "pbEvent";
    public static final String PLAYBACK_WITH_TRACE_EVENT = "pbTraceEvent";
    public static final String SHOW_HIDE_PARAM = "showHide";
    public static final String HGRID_PROXY_PARAM = "hgridProxy";
    
    // Key into the cache.
    public static final String IAS_CRED_REQ_LIST_CACHE = "oem.webapp.e2e.iasdmscredreqlist";
    
    //Drill down constants.
    public static final String TXN_DD_SRC = "txn";
    public static final String URL_DD_SRC = "url";

    /**
     * Each of jdbc, ejb and svltjsp has three distinct strings: the TXN_ value, the URL_ value,
     * which is the same text with a "url_" prefix, and the *_DETAIL_VAL value, which adds a
     * "_detail" suffix.
     */
    public static final String TXN_JDBC_VAL = "jdbc";
    public static final String TXN_EJB_VAL = "ejb";
    public static final String TXN_SVLTJSP_VAL = "svltjsp";
    public static final String URL_SVLTJSP_VAL = "url_svltjsp";
    public static final String URL_EJB_VAL = "url_ejb";
    public static final String URL_JDBC_VAL = "url_jdbc";
    
    public static final String SVLTJSP_DETAIL_VAL = "svltjsp_detail";
    public static final String EJB_DETAIL_VAL = "ejb_detail";
    public static final String JDBC_DETAIL_VAL = "jdbc_detail";

    /**
     * This is a style class name used as a value, not a key.
     */
    public static final String STYLECLASS_ORABOLD_VAL = "OraInstructionTextStrong";
    
    //URL Table
    public static final String ORDER_KEY = "order";
    /**
     * STEP_NAME_KEY here and STEPNAME_KEY in the components table both equal "stepName", so a map
     * that uses both names holds a single entry for them.
     */
    public static final String STEP_NAME_KEY = "stepName";
    public static final String REQUEST_NUM_KEY = "reqNum";
    public static final String REQUEST_KEY = "request";
    public static final String RESPONSE_TIME_KEY = "respTime";
    public static final String REQUEST_MODE_KEY = "requestModeKey";
    public static final String STATUS_KEY = "status";
    public static final String ERRD_KEY = "errd";

    //Components table
    public static final String STEPNAME_KEY = "stepName";
    /**
     * Each of servlet/JSP, EJB and JDBC has a time key and a component destination key in this row
     * layout.
     */
    public static final String URL_KEY = "urlKey";
    public static final String URL_DESC = "urlDesc";
    public static final String TOTAL_RESP_KEY = "totalRespKey";
    public static final String TOTAL_SERV_RESP_KEY = "totalServRespKey";
    public static final String SVLTJSP_TIME_KEY = "svltJSPTimeKey";
    public static final String EJB_TIME_KEY = "ejbTimeKey";
    public static final String JDBC_TIME_KEY = "jdbcTimeKey";
    public static final String SVLTJSP_COMP_DEST_KEY = "svltJSPCompDestKey";
    public static final String EJB_COMP_DEST_KEY = "ejbCompDestKey";
    public static final String JDBC_COMP_DEST_KEY = "jdbcCompDestKey";
    public static final String ROW_STYLE_KEY = "rowStyleKey";
    
    //Inner table
    public static final String TABLE_DATA_KEY = "tableDataKey";
    /**
     * These keys name the columns of the nested table whose rows are kept under TABLE_DATA_KEY.
     */
    public static final String EXEC_SEQ_KEY = "execSeqKey";
    public static final String COMP_NAME_KEY = "compNameKey";
    public static final String COMP_DEST_KEY = "compDestKey";
    public static final String COUNT_KEY = "countKey";
    public static final String TOTAL_TIME_KEY = "totalTimeKey";
    public static final String COMP_TIME_KEY = "compTimeKey";
    public static final String EXEC_TIME_KEY = "execTimeKey";
    public static final String FETCH_TIME_KEY = "fetchTimeKey";
    
    
    //Page types
       //the page attribute key
    public static final String PAGE_TYPE_ATTR = "pageTypeAttr";
    
    /**
     * These three strings are the values stored under PAGE_TYPE_ATTR.
     */
    public static final String BROWSER_RESULTS = "browserResults";
    public static final String SERVER_RESULTS = "serverResults";
    public static final String IAS_LOGIN_PAGE = "iasLoginPage";
    
    
    //Show Details sources
    public static final String SELECTED_COMP_MSG_KEY = "selectedCompMsg";
    /**
     * These are table id strings listed as show-details sources; SHOW_DETAILS_EVENT is defined
     * further down.
     */
    public static final String COMPONENTS_TABLE_ID = "e2eCompTableId";
    public static final String MAIN_URL_TABLE_ID = "e2eUrlTableId";
    
    //Event Constants which are added to the TraceCtxBean
    public static final  String EVENT_PARAM = "event";
    /**
     * These are names of entries, not values; the matching values are, for example,
     * SHOW_DETAILS_EVENT for EVENT_PARAM.
     */
    public static final  String SOURCE_PARAM = "source";
    public static final  String VALUE_PARAM = "value";
    public static final  String STATE_PARAM = "state";

    //Event trigger
    public static final String SHOW_DETAILS_EVENT                 = "showDetails";
    public static final String SQL_DRILLDOWN_EVENT                = "sqlDrilldown";
    /**
     * The sorted-column and start-index names are state parameters, not events, though they sit
     * under the event trigger heading.
     */
    public static final String SORTED_COLUMN_STATE_PARAM          = "sortedColumnState";
    public static final String SORTED_COLUMN_INDEX_PARAM          = "sortedColumnIndex";
    public static final String TABLE_START_INDEX_PARAM            = "tableStartIndex";

    

    //Trace Error constants
    public static final String TRACE_REALM = "transtrace";

    //Navigation page brcid constants
    public static final String JDBC_TABLE_TYPE = "jdbcTable";
    /**
     * These table type strings are values, not parameter names.
     */
    public static final String EJB_TABLE_TYPE = "ejbTable";
    public static final String SVLTJSP_TABLE_TYPE = "svltjspTable";

    //Param for target page.
    public static final String TARGET_PAGE_PROPERTY = "target";
    //Param for type of target page.
    public static final String TARGET_TYPE_PAGE_PROPERTY = "type";
    // Param to context type
    public static final String LINK_PROPERTY_CONTEXT_TYPE = "ctxType";
    // Param for warn timings.
    public static final String WARN_NODE_VALUE = "warnNode";
}
