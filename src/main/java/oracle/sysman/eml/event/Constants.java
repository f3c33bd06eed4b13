/*
 * Gathers the string keys, page property names, type names and anchor parts that the event code
 * shares, on top of everything inherited from oracle.sysman.eml.mntr.Constants. A class
 * implementing this interface sees both sets unqualified, and a field declared here hides an
 * inherited one of the same name. Each field is a compile-time constant, so Java copies its value
 * into every class that uses it, and those classes must be recompiled after a value here changes.
 */
package oracle.sysman.eml.event;

// Constants used by the event classes.
public interface Constants extends oracle.sysman.eml.mntr.Constants
{
    // Length to which alert messages are truncated
    public static final int    MESSAGE_TRUNC_LENGTH            = 10;

    public static final String ALERTS_HEADER_TEXT_KEY          = "alertsHeader";

    public static final String TARGET_NAME_KEY                 = "targetName";

    public static final String TARGET_DESTINATION_KEY          = "targetDestination";

    /**
     * A different key from SEVERITY_FLAG_KEY below ("severitySource" versus "sevSrc"), so a value
     * stored under one is not found under the other.
     */
    public static final String SEVERITY_SOURCE_KEY             = "severitySource";
    
    public static final String METRIC_NAME_KEY                 = "metricName";

    public static final String METRIC_INFO_KEY                 = "metricInfo";

    public static final String METRIC_DETAIL_DESTINATION_KEY   = "metricDetailDestination";

    public static final String SEVERITY_FLAG_KEY               = "sevSrc";

    public static final String SEVERITY_CYCLE_DESTINATION_KEY  = "sevCycleDest";

    public static final String TIMESTAMP_KEY                   = "timeStamp";

    public static final String MESSAGE_KEY                     = "msg";

    public static final String MESSAGE_DESTINATION_KEY         = "msgDstn";

    public static final String COMMENT_KEY                     = "comment";
    
    public static final String COMMENT_DESTINATION_KEY         = "commentDestination";
    
    /**
     * Separate from TIMESTAMP_KEY, so one row can carry both a timestamp value and a date value
     * under different keys.
     */
    public static final String TIMESTAMP_DATE_KEY              = "timeStampDate";
    
    public static final String ACKNOWLEDGED_KEY                = "acknowledged";
    
    public static final String ACKNOWLEDGED_IMG_KEY             = "acknowledgedImg";
    
    public static final String ACKNOWLEDGED_SHOW_IMG              = "acknowledgedShowImg";
    
    public static final String ACKNOWLEDGED_IMG_SHORT_DESC      = "acknowledgedImgShortDesc";
    
    /**
     * Spelled exactly like the statefull column that the metric alert queries in EventSql select,
     * so the key and the column name match character for character.
     */
    public static final String STATEFULL_KEY                     = "statefull";

    public static final String TABLE_NAME_KEY                  = "tableName";

    public static final String ROW_KEY                         = "row";

    public static final String COLUMN_KEY                      = "column";

    public static final String TABLE_BLOCK_SIZE_KEY            = "blockSize";

    public static final String TABLE_MIN_VALUE_KEY             = "minValue";

    public static final String TABLE_MAX_VALUE_KEY             = "maxValue";

    public static final String TABLE_VALUE_KEY                 = "value";

    public static final String TABLE_DESTINATION_KEY           = "tableDestination";

    public static final String CTX_TYPE_PROPERTY               = "ctxType";

    /**
     * ERR_NODE_VALUE, OK_NODE_VALUE and EMPTY_NODE_VALUE below are values for this key, while
     * ERR_MSG_KEY is a key of its own rather than another node value.
     */
    public static final String NODE_KEY                        = "node";

    public static final String ERR_NODE_VALUE                  = "errNode";

    public static final String ERR_MSG_KEY                     = "errMsg";

    public static final String OK_NODE_VALUE                   = "okNode";

    public static final String EMPTY_NODE_VALUE                = "emptyNode";

    public static final String TARGET_PAGE_PROPERTY            = "target";

    public static final String TARGET_TYPE_PAGE_PROPERTY       = "type";

    public static final String START_TIMESTAMP_PAGE_PROPERTY   = "startTimeStamp";

    public static final String METRIC_PAGE_PROPERTY            = "metric";

    public static final String METRIC_COLUMN_PAGE_PROPERTY     = "metricColumn";

    public static final String KEY_VALUE_PAGE_PROPERTY         = "keyValue";

    public static final String PAGE_TYPE_PAGE_PROPERTY         = "pageType";
    
    public static final String MESSAGE_PAGE_PROPERTY           = "message";
    
    public static final String STATUS_COMMENT_PAGE_PROPERTY   = "statusComment";
    
    public static final String HAS_INFO_PAGE_PROPERTY          = "hasInfo";
    
    public static final String RETURN_URL_PAGE_PROPERTY        = "returnUrl";
    
    public static final String SEVERITY_GUID_PAGE_PROPERTY     = "severityGuid";
    
    public static final String DO_LOAD_EVENT                   = "doLoad";
    
    /**
     * DATABASE_TYPE, SOLARIS_TYPE, HOST_TYPE_PROPERTY and LISTENER_TYPE hold bare type names
     * rather than lookup keys, whatever their suffix says.
     */
    public static final String DATABASE_TYPE                   = "oracle_database";
    
    public static final String SOLARIS_TYPE                    = "solaris";
    
    public static final String HOST_TYPE_PROPERTY               = "host";
    
    public static final String LISTENER_TYPE                   = "oracle_listener";

    public static final String BY_DAY_PAGE_TYPE                = "byDay";
    
    public static final String ANCHOR                          = "anchor";
   
    /**
     * Prepended to an anchor name to form a fragment reference: ANCHOR_PREFIX + TABLE_TOP_ANCHOR
     * gives "#table_top".
     */
    public static final String ANCHOR_PREFIX                   = "#";
    
    public static final String TABLE_TOP_ANCHOR                = "table_top";
}
