/*
 * Builds the request data behind a target home page's alert sections and provides link, connection
 * and date-format helpers for those pages. prepareDataForHomePageAlerts reads "target", "type" and
 * "ctxType" from the PageInfo properties. It asks prepareAlertData for the main target's table,
 * then for either the host's table or the related members' table, and stores each resulting map as
 * a request attribute. prepareAlertData calls the em_default_home.get_alert_data procedure, turns
 * each cursor row into a DictionaryData with localized labels, composite-key text, formatted dates
 * and links, then lets setAlertRenderedFlags add the metric-error link; the map is cached in the
 * session only when the table spans more than one block. The date-format helpers share static
 * fields guarded by the class lock and hand out clones.
 */
package oracle.sysman.emSDK.tgt.home;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * All members are static, so the class is used without an instance; the cached date formats and
 * their locales are the only state it changes after loading.
 */
public class 
HomeUtil
{
        /**
         * Holds the most recent LONG/LONG date-time format; it is read and replaced only inside
         * the synchronized getDateFormat(Locale), which returns clones so no caller shares this
         * instance, since DateFormat objects are not synchronized.
         */
        private static DateFormat s_dateFormat; 
        /**
         * Holds the most recent MEDIUM/MEDIUM format used for alert timestamps;
         * getAlertDateFormat(Locale) manages it the same way, with its own locale field so the two
         * caches never replace each other.
         */
        private static DateFormat s_alertDateFormat; 
        /**
         * Locale object that s_alertDateFormat was built for; it is compared by reference, so only
         * the identical Locale instance reuses the cached format.
         */
        private static Locale s_lastAlertDateLocale;
        /**
         * Locale object that s_dateFormat was built for; both start null, so the first call always
         * builds a format.
         */
        private static Locale s_lastDateLocale;

        /**
         * Logger for SQL failures in prepareAlertData and getErrorCount; both log the target name
         * and type with the exception and then continue with partial or default results.
         */
        private static final Category s_log = Category.getInstance( HomeUtil.class ) ;
        
        /** maximum number of composite key columns to display */
        public final static int NUM_KEY_SEGMENTS = 5;

        /** separates components of a composite key */
        public final static String COMP_KEY_SEPARATOR = "/";

        /** txnName request property */
        public static String TXN_NAME = "txnName";

        /** SQL for the metric error count of a single target */
        private static final String ERROR_COUNT_SQL =
                        " SELECT count(*) " +
                        " FROM   mgmt_current_metric_errors err, mgmt_metrics met, mgmt_targets tgt " +
                        " WHERE  tgt.target_guid = err.target_guid AND " +
                        "        tgt.target_name = ? AND " +
                        "        tgt.target_type = ? AND " +
                        "        err.metric_guid = met.metric_guid AND " +
                        "        err.metric_error_message IS NOT NULL AND " +
                        "        met.type_meta_ver = tgt.type_meta_ver AND " +
                        "        (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') AND "+
                        "       (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') AND "+
                        "       (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') AND "+
                        "       (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') AND "+
                        "       (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";

        /** SQL for the metric error count of a group target and its members */
        private static final String GROUP_ERROR_COUNT_SQL =
                        "SELECT count(*) " +
                        "  FROM mgmt_current_metric_errors " +
                        " WHERE target_guid IN "+
                        "       (SELECT DISTINCT target_guid "+
                        "          FROM ("+
                        "                (SELECT member_target_guid AS target_guid "+
                        "                   FROM mgmt_target_memberships "+
                        "                  WHERE composite_target_name=? AND "+
                        "                        composite_target_type=? "+
                        "                 UNION "+
                        "                 SELECT target_guid "+
                        "                   FROM mgmt_targets "+
                        "                  WHERE target_name=? AND "+
                        "                        target_type=? "+
                        "                )"+
                        "             )"+
                        "       ) AND "+ 
                        "       metric_error_message IS NOT NULL";

        /** alerts SQL for the "Alerts" section of the home page for a target */
        public static final String SINGLE_TARGET_ALERTS_SQL =
                        " SELECT  mm.column_label, cs.key_value, cs.severity_code, " +
                        "         cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, cm.collection_timestamp, " +
                        "         mm.metric_name, mm.metric_column " +
                        " FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, mgmt_targets tg " +
                        " WHERE   tg.target_name = ? AND " +
                        "         tg.target_type = ? AND " +
                        "         cs.target_guid = tg.target_guid AND " +
                        "         cs.target_guid = cm.target_guid AND " +
                        "         cs.metric_guid = cm.metric_guid AND " +
                        "         cm.metric_guid = mm.metric_guid AND " +
                        "         cm.key_value = cs.key_value AND " +
                        // Response_Status has keys (Up, Down) that should not generate alerts
                        "         NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') " +
                        "     AND mm.type_meta_ver = tg.type_meta_ver " +
                        "    AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') " +
                        "    AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') " +
                        "    AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') " +
                        "    AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') " +
                        "    AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') " +
                        // for single target order in DB not page
                        "ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
                        
 // alerts SQL for targets and associated metric columns with composite keys
        public static final String SINGLE_TARGET_ALERTS_SQL_CK =
                        " SELECT  mm.column_label, cs.key_value, cs.severity_code, " +
                        "         cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, cm.collection_timestamp, " +
                        "         mm.metric_name, mm.metric_column, " + 
                        "         mm.num_keys, mm.keys_from_mult_colls, " +
                        "         ck.*, mm.column_label_nlsid " +
                        " FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, mgmt_targets tg, mgmt_metrics_composite_keys ck  " +
                        " WHERE   tg.target_name = ? AND " +
                        "         tg.target_type = ? AND " +
                        "         cs.target_guid = tg.target_guid AND " +
                        "         cs.target_guid = cm.target_guid AND " +
                        "         cs.metric_guid = cm.metric_guid AND " +
                        "         cm.metric_guid = mm.metric_guid AND " +
                        "         cm.key_value = cs.key_value AND " +
    
                        "         cm.target_guid = ck.target_guid(+) AND " +
                        "         cm.key_value = ck.composite_key(+) AND " +
                        // Response_Status has keys (Up, Down) that should not generate alerts
                        "         NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') " +
                        "     AND mm.type_meta_ver = tg.type_meta_ver " +
                        "    AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') " +
                        "    AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') " +
                        "    AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') " +
                        "    AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') " +
                        "    AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') " +
                        // for single target order in DB not page
                        "ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
                        
// alerts SQL for transaction on composite key 1
public static final String SINGLE_TARGET_TXN_ALERTS_SQL_CK =
                " SELECT  mm.column_label, cs.key_value, cs.severity_code, " +
                "         cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, cm.collection_timestamp, " +
                "         mm.metric_name, mm.metric_column, " + 
                "         mm.num_keys, mm.keys_from_mult_colls, " +
                "         ck.*, mm.column_label_nlsid " +
                " FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, mgmt_targets tg, mgmt_metrics_composite_keys ck  " +
                " WHERE   tg.target_name = ? AND " +
                "         tg.target_type = ? AND " +
                "         ck.key_part1_value like ? AND " +
                "         cs.target_guid = tg.target_guid AND " +
                "         cs.target_guid = cm.target_guid AND " +
                "         cs.metric_guid = cm.metric_guid AND " +
                "         cm.metric_guid = mm.metric_guid AND " +
                "         cm.key_value = cs.key_value AND " +

                "         cm.target_guid = ck.target_guid(+) AND " +
                "         cm.key_value = ck.composite_key(+) AND " +
                // Response_Status has keys (Up, Down) that should not generate alerts
                "         NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') " +
                "     AND mm.type_meta_ver = tg.type_meta_ver " +
                "    AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') " +
                "    AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') " +
                "    AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') " +
                "    AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') " +
                "    AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') " +
                // for single target order in DB not page
                "ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
        
        /** main target alerts SQL for the "Alerts" section of
            the home page for a group-like target (composite, system, etc.) */
        public static final String GROUP_TARGET_ALERTS_SQL =
                        " SELECT mm.column_label, cs.key_value, cs.severity_code, " +
                        "        cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, cm.collection_timestamp, " +
                        "        mm.metric_name, mm.metric_column, " +
                        "        tg.target_name, tg.target_type, tg.type_display_name " +
                        " FROM   mgmt_targets tg, mgmt_metrics mm, mgmt_current_severity cs, mgmt_target_memberships tm, mgmt_current_metrics cm " +
                        " WHERE  tm.composite_target_name = ? AND " +
                        "        tm.composite_target_type = ? AND " +
                        "        (tm.member_target_guid = tg.target_guid OR tm.composite_target_guid = tg.target_guid) AND " +
                        "        tg.target_guid = cs.target_guid AND " +
                        "        tg.target_guid = cm.target_guid AND " +
                        "        mm.metric_guid = cs.metric_guid AND " +
                        "        mm.metric_guid = cm.metric_guid AND " +
                        "        cm.key_value = cs.key_value AND " +
                        // Response_Status has keys (Up, Down) that should not generate alerts
                        "        NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') " +
                        "    AND mm.type_meta_ver = tg.type_meta_ver " +
                        "   AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') " +
                        "   AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') " +
                        "   AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') " +
                        "   AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') " +
                        "   AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') " +
                        "ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
 
        /**
         * Returns the same row shape as the other composite-key alert queries, but reads
         * memberships from mgmt_flat_target_memberships and names the composite-key columns
         * instead of using ck.*. It matches rows for both the members and the composite itself.
         * Each of the five category_prop filters keeps a metric whose value equals the target's or
         * is a single blank. The (+) outer joins keep alerts that have no composite-key row,
         * leaving their key-part columns null.
         */
        public static final String GROUP_TARGET_ALERTS_SQL_CK =
                        " SELECT mm.column_label, cs.key_value, cs.severity_code, " +
                        "        cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, cm.collection_timestamp, " +
                        "        mm.metric_name, mm.metric_column, " +
                        "        mm.num_keys, mm.keys_from_mult_colls, " +
                        "        tg.target_name, tg.target_type, tg.type_display_name, mm.column_label_nlsid, " +
                        "        ck.composite_key,ck.target_guid,ck.key_part1_value,ck.key_part2_value, ck.key_part3_value,ck.key_part4_value,ck.key_part5_value" +
                        " FROM   mgmt_targets tg, mgmt_metrics mm, mgmt_current_severity cs, mgmt_flat_target_memberships tm, mgmt_current_metrics cm, mgmt_metrics_composite_keys ck " +
                        " WHERE  tm.composite_target_name = ? AND " +
                        "        tm.composite_target_type = ? AND " +
                        "        (tm.member_target_guid = tg.target_guid OR tm.composite_target_guid = tg.target_guid) AND " +
                        "        tg.target_guid = cs.target_guid AND " +
                        "        tg.target_guid = cm.target_guid AND " +
                        "        mm.metric_guid = cs.metric_guid AND " +
                        "        mm.metric_guid = cm.metric_guid AND " +
                        "        cm.key_value = cs.key_value AND " +
                        "        cm.target_guid = ck.target_guid(+) AND " +
                        "        cm.key_value = ck.composite_key(+) AND " +
                        // Response_Status has keys (Up, Down) that should not generate alerts
                        "        NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') " +
                        "    AND mm.type_meta_ver = tg.type_meta_ver " +
                        "   AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') " +
                        "   AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') " +
                        "   AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') " +
                        "   AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') " +
                        "   AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') " +
                        "ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
                        
        /**
         * Differs from GROUP_TARGET_ALERTS_SQL_CK by joining mgmt_target_memberships on
         * member_target_guid only. Alerts raised on the composite target itself are therefore
         * excluded, and only its members' alerts come back; both binds are the composite's name
         * and type.
         */
        public static final String GROUP_TARGET_ALERTS_SQL_CK_RELATED =
                        " SELECT mm.column_label, cs.key_value, cs.severity_code, " +
                        "        cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, cm.collection_timestamp, " +
                        "        mm.metric_name, mm.metric_column, " +
                        "        mm.num_keys, mm.keys_from_mult_colls, " +
                        "        tg.target_name, tg.target_type, tg.type_display_name, mm.column_label_nlsid, " +
                        "        ck.* " +
                        " FROM   mgmt_targets tg, mgmt_metrics mm, mgmt_current_severity cs, mgmt_target_memberships tm, mgmt_current_metrics cm, mgmt_metrics_composite_keys ck " +
                        " WHERE  tm.composite_target_name = ? AND " +
                        "        tm.composite_target_type = ? AND " +
                        "        tm.member_target_guid = tg.target_guid AND " +
                        "        tg.target_guid = cs.target_guid AND " +
                        "        tg.target_guid = cm.target_guid AND " +
                        "        mm.metric_guid = cs.metric_guid AND " +
                        "        mm.metric_guid = cm.metric_guid AND " +
                        "        cm.key_value = cs.key_value AND " +
                        "        cm.target_guid = ck.target_guid(+) AND " +
                        "        cm.key_value = ck.composite_key(+) AND " +
                        // Response_Status has keys (Up, Down) that should not generate alerts
                        "        NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') " +
                        "    AND mm.type_meta_ver = tg.type_meta_ver " +
                        "   AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') " +
                        "   AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') " +
                        "   AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') " +
                        "   AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') " +
                        "   AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') " +
                        "ORDER BY cs.severity_code desc, cs.collection_timestamp desc";

        //Alert table properties
        public static final String ALERT_LIST_KEY = "alertList";
        /**
         * Request-map key for the em2go column-header list; prepareAlertData sets it only for
         * em2go requests whose ctxType and table match one of its fixed header layouts.
         */
        public static final String COLUMN_HEADER_DATA_KEY = "columnHeaderData";
        /**
         * Key read from each header map built in getColumnNames; each of those maps holds only
         * this entry, the localized header text.
         */
        public static final String COLUMN_NAME_KEY = "value";
        /**
         * Holds the metric-error count as a string; setAlertRenderedFlags writes it only when the
         * count is above zero.
         */
        public static final String ERROR_COUNT_KEY = "errorCount";
        /**
         * Holds the METRIC_ERRORS page URL, built with the em2go or the standard integration URL
         * depending on the request.
         */
        public static final String ERROR_LINK_KEY = "errorDest";
        /**
         * Request attribute carrying the second alerts map: the host's table, a hidden-section
         * placeholder, or the related-members table.
         */
        public static final String HOME_PAGE_HOST_ALERTS_KEY = "homePageRelatedAlerts";
        /**
         * Request attribute carrying the main target's alerts map built by
         * prepareDataForHomePageAlerts.
         */
        public static final String HOME_PAGE_MAIN_TARGET_ALERTS_KEY = "homePageMainTargetAlerts";
        public static final String SECTION_HEADER_TEXT_KEY = "sectionHeaderText";
        /**
         * Table name of the main target's alerts. It is part of the session cache name, so it must
         * differ from RELATED_ALERTS_TABLE_KEY for the two tables to be cached apart.
         */
        public static final String ALERTS_TABLE_KEY = "alertsTable";
        public static final String RELATED_ALERTS_TABLE_KEY = "RelatedAlertsTable";
        
        /**
         * Key under which each alerts map records its table name; getAlertsTableCacheName uses the
         * same text to label the table segment of the cache name.
         */
        public static final String TABLE_NAME_KEY = "tableName";

        /**
         * The block size, min, max and start entries are written only when the row count exceeds
         * the list's block size, that is, only for tables that page.
         */
        public static final String TABLE_BLOCK_SIZE_KEY = "blockSize";
        public static final String TABLE_MIN_VALUE_KEY = "minValue";
        public static final String TABLE_MAX_VALUE_KEY = "maxValue";
        /**
         * Holds the one-based index of the first row shown, computed as the list's start plus one.
         */
        public static final String TABLE_VALUE_KEY = "start";
        
        /**
         * Set to true only when the result is empty, so the table still renders with no rows.
         */
        public static final String SHOW_ALERTS_TABLE_KEY = "showAlertsTable";
        /**
         * Written by setAlertRenderedFlags on every freshly built map: true together with a count,
         * link and icon when errors exist, false otherwise.
         */
        public static final String SHOW_ERROR_COUNT_KEY = "showErrorCount";
        public static final String METRIC_ERROR_IMAGE_KEY = "metricErrorImage";
        public static final String SHOW_SECTION_KEY = "showAlertsSection";
        /**
         * Holds the header list from getColumnNames, whose length depends on the group type: seven
         * for composite, five for single, six for any other type.
         */
        public static final String TARGET_COLUMN_KEY = "alertsTableTargetColumnNames";
        /**
         * False for single-target tables and for any empty result; true for other group tables
         * that have rows.
         */
        public static final String SHOW_TARGET_COLUMN_KEY = "showTargetColumn";
        /**
         * These four arrays are sized to NUM_KEY_SEGMENTS and filled by the static block below;
         * index i names the entry for composite key column i+1.
         */
        public static final String[] SHOW_KEY_COLUMN_KEY = new String[NUM_KEY_SEGMENTS];
        public static final String[] KEY_HEADER_KEY = new String[NUM_KEY_SEGMENTS];
        public static final String[] KEY_TEXT_KEY = new String[NUM_KEY_SEGMENTS];
        public static final String[] KEY_STYLE_KEY = new String[NUM_KEY_SEGMENTS];
        /**
         * Keys from T_LAST_CHECKED_KEY to T_SEVERITY_DESC name the entries of each row's
         * DictionaryData, except T_IS_GROUP_KEY, which names a request attribute. T_VALUE_KEY has
         * the same text as COLUMN_NAME_KEY but is used in row maps, not header maps.
         */
        public static final String T_LAST_CHECKED_KEY = "lastChecked";
        public static final String T_NAME_KEY = "name";
        public static final String T_OPEN_SINCE_KEY = "openSince";
        public static final String T_SEVERITY_KEY = "severity";
        public static final String T_VALUE_KEY = "value";
        public static final String T_VALUE_DEST_KEY = "valueDest";
        public static final String T_TARGET_NAME_KEY = "targetName";
        public static final String T_TARGET_NAME_DEST_KEY = "targetNameDest";
        public static final String T_TARGET_TYPE_KEY = "targetType";
        /**
         * Used as a request attribute name; the attribute holds the group-type string passed to
         * prepareDataForHomePageAlerts, not a boolean.
         */
        public static final String T_IS_GROUP_KEY = "isGroup";
        public static final String T_SEVERITY_DESC = "severityShortDesc";
        /**
         * Group-type values are compared with equals. "composite" selects the seven-column
         * headers, and "single" hides the target column and enables per-column key rendering. Any
         * other string is handled as a non-composite group.
         */
        public static String COMPOSITE_TYPE = "composite"; 
        protected static String SINGLE_TARGET_TYPE = "single"; 
        public static String GROUP_SUFFIX = "_group";

        /**
         * Runs after the field initializers above, so the four arrays already exist. For i = 0 it
         * stores "showKey1Column", "key1Header", "key1Text" and "key1Style", and for i = 4 the
         * same names with 5.
         */
        static
        {
                for (int i = 0; i < NUM_KEY_SEGMENTS; i++)
                {
                        SHOW_KEY_COLUMN_KEY[i] = "showKey" + (i+1) + "Column";
                        KEY_HEADER_KEY[i] = "key" + (i+1) + "Header";
                        KEY_TEXT_KEY[i] = "key" + (i+1) + "Text";
                        KEY_STYLE_KEY[i] = "key" + (i+1) + "Style";
                }
        }


        /**
         * Prepare all the alert tables on the home page
         * @param homePageModel home page model
         * @param conn DB connection
         * @param pageInfo page info for current request
         * @param relatedTargets target group related to the current target
         */
        public static void prepareDataForHomePageAlerts (HomePageModel homePageModel, OracleConnection conn, PageInfo pageInfo, RelatedTargets relatedTargets, String groupType)
        {
                // Target name, type and context type are read from the page properties and cast to
                // String, so a non-String value there fails with ClassCastException.
                Map properties = pageInfo.getProperties();

                String target_name = (String) properties.get("target");
                String target_type = (String) properties.get("type");
                String context_type = (String) properties.get("ctxType");
                ServletRequest servletRequest = pageInfo.getServletRequest();
                Locale locale = servletRequest.getLocale();

                // The main table always includes the composite itself (includeCompSelf true) and
                // is cached under ALERTS_TABLE_KEY.
                Map targetMap = prepareAlertData(homePageModel, pageInfo, conn, target_name, target_type, context_type, locale, groupType, true, ALERTS_TABLE_KEY);
                ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest());
                // The header text is added after prepareAlertData returns and is looked up from
                // the request's bundle on every call.
                targetMap.put(SECTION_HEADER_TEXT_KEY, rb.getString("20"));

                servletRequest.setAttribute(HOME_PAGE_MAIN_TARGET_ALERTS_KEY, targetMap);
                // The group type is stored as given, so views read a string such as "single" or
                // "composite" here.
                servletRequest.setAttribute(T_IS_GROUP_KEY, groupType);

            // Without related targets only the main table is prepared, and
            // HOME_PAGE_HOST_ALERTS_KEY is left unset on the request.
            if (relatedTargets == null)
                return;

                //if this is an host-only target, get alerts for the host only.
                //otherwise get consolidation alerts of the related targets
                if(relatedTargets.isHostOnly()) 
                {
                    // A host-only relation yields one host table; otherwise the same target is
                    // queried again as a composite, without itself, to list its members' alerts.
                    Map hostMap = null;
                    // The host table is built only for a target that is not remotely monitored and
                    // whose host is managed; the attribute is set in both cases.
                    if( ! homePageModel.getRemotelyMonitored() && homePageModel.getEmManagedHost()) 
                    {
                        /* show the relate alert table only when it is not remotely managed target && it is an em managed host */
                        Iterator it = relatedTargets.getRelatedTargets().iterator();
                        // Only the first related entry is used. The list must hold at least one
                        // map with "name" and "type", or Iterator.next throws
                        // NoSuchElementException.
                        Map hostEntry = (Map)it.next();
                        String hostName = (String)hostEntry.get("name");
                        String hostType = (String)hostEntry.get("type");

                        // The host is queried as a single target, so its table has no target
                        // column, and RELATED_ALERTS_TABLE_KEY keeps its cache entry apart from
                        // the main table's.
                        hostMap = prepareAlertData(homePageModel, pageInfo, conn, hostName, hostType, context_type, locale, SINGLE_TARGET_TYPE, true, RELATED_ALERTS_TABLE_KEY);
                        rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest());
                        hostMap.put(SECTION_HEADER_TEXT_KEY, rb.getString("21"));
                    } else {
                        // Placeholder that only turns the section off, so the view always finds a
                        // map under the host attribute in this branch.
                        hostMap = new HashMap();
                        hostMap.put(HomeUtil.SHOW_SECTION_KEY, Boolean.FALSE);
                    }
                    servletRequest.setAttribute(HomeUtil.HOME_PAGE_HOST_ALERTS_KEY, hostMap);
                } else  {
                    // Uses the same target name and type as the main table, but COMPOSITE_TYPE
                    // with includeCompSelf false asks the procedure for member alerts only. The
                    // related table name keeps this entry separate in the cache.
                    Map relatedAlertsMap = prepareAlertData(homePageModel, pageInfo, conn, target_name, target_type, context_type, locale, HomeUtil.COMPOSITE_TYPE, false, RELATED_ALERTS_TABLE_KEY);
                    rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest());
                    relatedAlertsMap.put(HomeUtil.SECTION_HEADER_TEXT_KEY, rb.getString("RELATED_ALERTS") );
                    servletRequest.setAttribute(HomeUtil.HOME_PAGE_HOST_ALERTS_KEY, relatedAlertsMap);
                }
        }


        /**
         * set flags for Alerts section to render
         * @param pageInfo
         * @param topMap
         * @param target_name
         * @param target_type
         * @param count
         * @param numWarning
         * @param numCritical
         * @param isGroupType
         */
        private static void setAlertRenderedFlags(PageInfo pageInfo, Map topMap, String target_name, String target_type, int count, int numWarning, int numCritical, boolean isGroupType)
        {
                // The section flag is set true unconditionally, so every map passed through here
                // is shown; only the error-count entries depend on the count.
                topMap.put(SHOW_SECTION_KEY, Boolean.TRUE);

                //if there are collection errors, display magnifying glass and
                //link to collection errors page
                if (count > 0)
                {
                        // The error link is built only for a positive count; zero or a negative
                        // count takes the else branch and only sets the flag false.
                        ServletContext context = pageInfo.getServletContext();
                        HttpServletRequest request = pageInfo.getServletRequest();

                        IntegrationManager.getInstance(context);

                        topMap.put(SHOW_ERROR_COUNT_KEY, Boolean.TRUE);
                        topMap.put(ERROR_COUNT_KEY, Integer.toString(count));

                        Map properties = pageInfo.getProperties();
                        String context_type = (String) properties.get("ctxType");
                        HashMap props = new HashMap();
                        props.put("target", target_name);
                        props.put("type", target_type);
                        // Group pages add memberStatus=true to the link properties; single targets
                        // leave it out.
                        if (isGroupType)
                        {
                                props.put("memberStatus", "true");
                        }
                        // ctxType is copied into the link only when the current page has one.
                        if (context_type != null) 
                                props.put("ctxType", context_type);
                        
                        // em2go requests get the em2go variant of the METRIC_ERRORS URL, and all
                        // others get the standard one.
                        if(EMServletUtil.isEm2goApp(request))
                        {
                        	topMap.put(ERROR_LINK_KEY, IntegrationManager.getPageURLEm2go(context, request,
                                           "METRIC_ERRORS", props));
                        }
                        else
                        {
                        	topMap.put(ERROR_LINK_KEY, IntegrationManager.getPageURL(context, request,
                                           "METRIC_ERRORS", props));
                        }
                        // The icon path is prefixed with the context path; for context path "/em"
                        // it becomes "/em/images/collectionError.gif".
                        topMap.put(METRIC_ERROR_IMAGE_KEY, getContextPath(pageInfo, "images/collectionError.gif"));
                }
                else
                {
                        topMap.put(SHOW_ERROR_COUNT_KEY, Boolean.FALSE);
                }
        }

        /**
         * prepareAlertData for main target or related targets
         * @param homePageModel
         * @param pageInfo
         * @param conn
         * @param target_name
         * @param target_type
         * @param ctxType
         * @param locale
         * @param groupType
         * @param includeCompSelf
         * @param tableName
         * @return a map contains prepared data.
         */
        private static Map prepareAlertData(HomePageModel homePageModel, PageInfo pageInfo, OracleConnection conn, String target_name, String target_type, String ctxType, Locale locale, String groupType, boolean includeCompSelf,  String tableName)
        {
                ServletContext context = pageInfo.getServletContext();
                HttpServletRequest request = pageInfo.getServletRequest();

                IntegrationManager.getInstance(context);

                //check to see if a cached copy exists before fetching new data
                CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
                // getSession() creates a session if none exists, so every call leaves the request
                // with a session, even on a cache miss.
                HttpSession session = request.getSession();
                // The cache key combines page path, target, type and table name, so the main and
                // related tables of one page never collide.
                String cacheName = getAlertsTableCacheName(pageInfo.getPath(), target_name, target_type, tableName);
                Map cacheData = (Map) cacheMgr.getCachedObject(session, cacheName);
                // A hit returns the stored map as is. No query runs, the rendering flags are not
                // recomputed, and its dates stay formatted in the locale used when it was stored.
                if (cacheData != null)
                {
                        return cacheData;
                }

                // A null locale falls back to the JVM default for both the column headers and the
                // date formats.
                if (locale == null) 
                {
                        locale = Locale.getDefault();
                }

                //Map containing all alert attributes
                Map topMap = new TreeMap();
                // TreeMap keeps its keys sorted; every key put into it is a String, which keeps
                // the keys mutually comparable.
                topMap.put(TABLE_NAME_KEY, tableName);
                // groupType must be non-null, since it is compared with equals here and throughout
                // the method.
                topMap.put(TARGET_COLUMN_KEY, getColumnNames(locale, groupType));
                // hide the target column on the single target page
                if (groupType.equals(SINGLE_TARGET_TYPE))
                {
                        topMap.put( SHOW_TARGET_COLUMN_KEY, Boolean.FALSE);
                }
                else
                {
                        topMap.put( SHOW_TARGET_COLUMN_KEY, Boolean.TRUE);
                }

                //number of warning and critical alerts
                int numWarning = 0;
                int numCritical = 0;

                //number of metric errors to determine whether or not to display the metric
                //errors section
                int collectionErrorCount = 0;

                // Statement and cursor start null so the finally block can close whichever of them
                // was opened.
                OracleCallableStatement stmt = null;
                OracleResultSet cursor = null;

                try
                {
                    // Parameters 1 to 5 are in-parameters: name, type, true for single targets,
                    // whether the composite's own alerts are included, and the transaction name or
                    // NULL. Parameter 6 returns the error count and 7 the alert cursor.
                    String sql = "begin em_default_home.get_alert_data(?,?,?,?,?,?,?); end;";
                    stmt = (OracleCallableStatement)conn.prepareCall(sql);
                    stmt.clearParameters();
                    stmt.setString(1, target_name);
                    stmt.setString(2, target_type);
                    stmt.setBoolean(3, groupType.equals(SINGLE_TARGET_TYPE));
                    stmt.setBoolean(4, includeCompSelf);

                    // The "txnName" request parameter narrows the alerts. When it is absent,
                    // parameter 5 is bound as an explicit VARCHAR NULL, since every bind must be
                    // set before execute.
                    String txnName = request.getParameter(TXN_NAME);
                    if(txnName != null)
                        stmt.setString(5, txnName);
                    else
                        stmt.setNull(5,Types.VARCHAR);

                    // Both out parameters must be registered before execute; reading 6 and 7
                    // afterwards depends on this order.
                    stmt.registerOutParameter(6, Types.NUMERIC );
                    stmt.registerOutParameter(7, OracleTypes.CURSOR);

                    stmt.execute();

                    // get count of collection errors
                    collectionErrorCount = stmt.getInt(6);
                    // get cursor containing table data
                    cursor = (OracleResultSet) stmt.getCursor(7);

                    String memberName = null;
                    String memberType = null;

                    // Columns are located by name, so their order in the cursor can change freely.
                    // A missing column makes findColumn throw SQLException, which skips to the
                    // catch and returns the map without an alert list.
                    int T_LABEL_INDEX = cursor.findColumn("column_label");
                    int T_KEY_INDEX = cursor.findColumn("key_value");
                    // The severity number comes from the violation_level column, not from
                    // severity_code.
                    int T_SEVERITY_INDEX = cursor.findColumn("violation_level");
                    int T_OPEN_SINCE_INDEX = cursor.findColumn("severity_timestamp");
                    int T_VALUE_NUMBER_INDEX = cursor.findColumn("value");
                    int T_VALUE_STRING_INDEX = cursor.findColumn("string_value");
                    int T_LAST_CHECKED_INDEX = cursor.findColumn("collection_timestamp");
                    int T_METRIC_NAME_INDEX = cursor.findColumn("metric_name");
                    int T_METRIC_COL_NAME_INDEX = cursor.findColumn("metric_column");
                     
                    // num_keys, keys_from_mult_colls, the five key_part columns and
                    // column_label_nlsid must be present for every group type.
                    int T_NUM_KEY_COLS_INDEX = cursor.findColumn("num_keys");
                    int T_MULTI_COL_KEY_INDEX = cursor.findColumn("keys_from_mult_colls");
                    // -1 marks the target columns as absent; they are looked up and read only for
                    // group types other than single.
                    int T_TARGET_NAME_INDEX = -1;
                    int T_TARGET_TYPE_INDEX = -1;
                    int T_TARGET_TYPE_DISPLAY_INDEX = -1;
                    if (!groupType.equals(SINGLE_TARGET_TYPE))
                    {
                            T_TARGET_NAME_INDEX = cursor.findColumn("target_name");
                            T_TARGET_TYPE_INDEX = cursor.findColumn("target_type");
                            T_TARGET_TYPE_DISPLAY_INDEX = cursor.findColumn("type_display_name");
                    }
                    
                    int [] T_KEY_PART_INDEX = new int[NUM_KEY_SEGMENTS];
                    
                    for (int i = 0; i < NUM_KEY_SEGMENTS; i++)
                    {
                            T_KEY_PART_INDEX[i] = cursor.findColumn("key_part" +(i+1)+ "_value");
                    }
                    // The flags persist across rows: once a row with key columns sets one true, it
                    // stays true for all later rows and in the final map.
                    boolean showKeyCol[] = new boolean[NUM_KEY_SEGMENTS];
                    for (int j = 0; j < NUM_KEY_SEGMENTS; j++)
                    {
                            showKeyCol[j] = false;
                    }
                    
                    GenDataObjectList topList = new GenDataObjectList(true);
                    int clNLSIdIndex = cursor.findColumn("column_label_nlsid");
                    //Create the rows, with all of the necessary colunmn entries
                    //within the GenDataObjectList
                    while (cursor.next())
                    {
                            // The row is added before it is filled; the list holds the reference,
                            // so later puts still reach it.
                            DictionaryData row = new DictionaryData();
                            topList.addItem(row);
                            
                            String label = cursor.getString(T_LABEL_INDEX);
                 
                            // The label and its NLS id go to getLocalizedLabel with the page's
                            // target type; group rows repeat this below with the member's own
                            // type.
                            String labelNLSId = cursor.getString(clNLSIdIndex);
                            // try to retrieve localized metric column label                            
                            label = TargetMetricUtil.getLocalizedLabel(request, target_type, label, labelNLSId);

                            if (!groupType.equals(SINGLE_TARGET_TYPE))
                            {
                                    // For group rows the label is localized again with the
                                    // member's type, passing the result of the first call.
                                    memberType = cursor.getString(T_TARGET_TYPE_INDEX);
                                    
                                    // try to retrieve localized metric column label                            
                                    label = TargetMetricUtil.getLocalizedLabel(request, memberType, label, labelNLSId);

                                    memberName = cursor.getString(T_TARGET_NAME_INDEX);
                                    String memberDisplayType = cursor.getString(T_TARGET_TYPE_DISPLAY_INDEX);
                                    String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, memberType);
                                    // A localized type name is shown when one exists; otherwise
                                    // the display name from the cursor is used.
                                    memberDisplayType = (localizedType != null) ? localizedType : memberDisplayType;

                                    row.put(T_TARGET_NAME_KEY, cursor.getString(T_TARGET_NAME_INDEX));
                                    row.put(T_TARGET_TYPE_KEY, memberDisplayType);
                                    
                            // For em2go the name links only when the member type is
                            // sitemap-supported, and otherwise no link entry is written. Standard
                            // requests always get a home-page link.
                            if (EMServletUtil.isEm2goApp(request) )
                            {
                       	  if (Em2goUtil.isTargetTypeSitemapSupported(memberType)) {
                       			row.put(T_TARGET_NAME_DEST_KEY, getHomePageLink(pageInfo,memberName, memberType));
			 		}
                       	} else if (!(EMServletUtil.isEm2goApp(request)))
                        {
                       		row.put(T_TARGET_NAME_DEST_KEY, getHomePageLink(pageInfo,memberName, memberType));
                        }
                        
                        }

                            // rawKey stays unchanged for the metric-details link below, while key
                            // may be rewritten for display.
                            String rawKey = cursor.getString(T_KEY_INDEX);
                            rawKey = (null == rawKey) ? null : rawKey;
                            String key = rawKey;
                            //fetch composite key data if applicable
                            ArrayList keyCols = null;
                            // Only metrics with more than one key column are treated as composite;
                            // for one or zero the raw key_value is displayed.
                            int numKeyCols = cursor.getInt(T_NUM_KEY_COLS_INDEX);
                            cursor.getInt(T_MULTI_COL_KEY_INDEX);
                            if (numKeyCols > 1)
                            {
                                    String keyPart[] = new String[NUM_KEY_SEGMENTS];
                                    for (int k = 0; k < NUM_KEY_SEGMENTS; k++)
                                    {
                                       keyPart[k] = cursor.getString(T_KEY_PART_INDEX[k]);
                                    }
                                    //keys are only rendered using this logic for SINGLE_TARGET_TYPE
                                    if (groupType.equals(SINGLE_TARGET_TYPE))
                                    {
                                       // Only single-target rows ask the home page model for
                                       // separate key columns; group rows always use the joined
                                       // text.
                                       keyCols = homePageModel.getKeyColumns(pageInfo, keyPart);
                                    }
                                    //if there are key columns to display, do so 
                                    if((keyCols == null) || keyCols.size() < 1)
                                    {
                                            // display the key separated by slashes as usual
                                            StringBuffer compKey = new StringBuffer();
                                            // Joins the non-null parts with "/" and skips the
                                            // separator before a blank part.
                                            // ["a","b",null,null,null] gives "a/b", and
                                            // ["a","","c",null,null] gives "a/c".
                                            for(int i = 0; i < keyPart.length; i++)
                                            {
                                                if(keyPart[i] != null) 
                                                {
                                                    if( i > 0 )
                                                    {
                                                        if( keyPart[i] != null && keyPart[i].trim().length() > 0 ) 
                                                            compKey.append(HomeUtil.COMP_KEY_SEPARATOR);
                                                    }
                                                    compKey.append( keyPart[i] );
                                                }
                                            }
                                            key = compKey.toString();
                                    }
                                    else 
                                    {
                                            // With key columns, the key text moves to separate
                                            // columns, so key is cleared and the name shows only
                                            // the label. Two key columns, for example, set
                                            // showKeyCol[0] and showKeyCol[1].
                                            key = null;
                                            for (int i = 0; i < NUM_KEY_SEGMENTS; i++)
                                            {
                                                    if(keyCols.size() > i )
                                                    {
                                                            showKeyCol[i] = true;
                                                    }
                                            }
                                    }
                            }

                            // A null or blank key leaves only the label. Otherwise message "19" is
                            // formatted with the label as {0} and the key as {1}.
                            if(null == key || key.trim().length() < 1)
                               row.put(T_NAME_KEY, label);
                            else
                            {
                               row.put(T_NAME_KEY, MessageFormat.format(NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("19"), new String[] {
                                               label, key
                                }));
                            }

                            // Rewritten on every row with the accumulated flags, so the final map
                            // reflects all rows read.
                            for (int i = 0; i < NUM_KEY_SEGMENTS; i++)
                            {
                                    topMap.put(SHOW_KEY_COLUMN_KEY[i], new Boolean(showKeyCol[i]));
                            }
                            
                            // Headers go into the shared map by column index and are overwritten
                            // by each later row that has key columns; text and style go into the
                            // row itself.
                            if(keyCols != null)
                            {
                            for (int i = 0; i < keyCols.size(); i++)
                            {
                                    HomeAlertKeyInfo keyInfo = (HomeAlertKeyInfo)keyCols.get(i);
                                    topMap.put(KEY_HEADER_KEY[i], keyInfo.getHeader());
                                    row.put(KEY_TEXT_KEY[i], keyInfo.getText());
                                    row.put(KEY_STYLE_KEY[i], keyInfo.getStyle());
                            }
                        }
                            //Violation Level
                            int severity = cursor.getInt(T_SEVERITY_INDEX);
                            // A severity of 20 increments numWarning and 25 increments
                            // numCritical; other values are still rendered but not counted.
                            if (severity == 20)
                            {
                                    numWarning++;
                            }
                            else if (severity == 25)
                            {
                                    numCritical++;
                            }
                            // Icon and label both come from MetricUtil for the same numeric
                            // severity. The open-since time is formatted with a fresh clone of the
                            // alert format for locale.
                            row.put(HomeUtil.T_SEVERITY_KEY, MetricUtil.getSeverityIconDest(pageInfo.getServletRequest(), severity));
                            row.put(HomeUtil.T_OPEN_SINCE_KEY, HomeUtil.getAlertDateFormat( locale ).format(cursor.getTimestamp(T_OPEN_SINCE_INDEX)));
                            
                            //Short Desc
                            row.put(T_SEVERITY_DESC, MetricUtil.getSeverityLabel(pageInfo.getServletRequest(), severity));
                           
                            //Value
                            String value = cursor.getString(T_VALUE_NUMBER_INDEX);
                            // wasNull reports on the last getString, which read the numeric
                            // column, so string_value is used only when no numeric value exists.
                            if (cursor.wasNull())
                            {
                                    value = cursor.getString(T_VALUE_STRING_INDEX);
                            }
                            if (value != null)
                            {
                                    // Values longer than 132 characters are cut to their first 132
                                    // and passed through message "28". A 200-character value is
                                    // shortened, while a 132-character one is kept whole.
                                    if (value.length() > 132)
                                    {
                                            value = MessageFormat.format(NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("28"), 
                                                            new String[]{value.substring(0, 132)});
                                    }
                                    // A row with neither a numeric nor a string value gets no
                                    // T_VALUE_KEY entry.
                                    row.put(T_VALUE_KEY, value);
                            }
                            
                            //Last Checked
                            Date lastChecked = cursor.getTimestamp(T_LAST_CHECKED_INDEX);
                            // The last-checked entry is likewise left out when the timestamp is
                            // null.
                            if (null != lastChecked)
                            {
                                    row.put(T_LAST_CHECKED_KEY, HomeUtil.getAlertDateFormat( locale ).format(lastChecked));
                            }
                            //Value Destination
                            HashMap msgEventMap = new HashMap();
                            // The metric-details link points at the page's own target for single
                            // tables and at the row's member for group tables.
                            if (groupType.equals(SINGLE_TARGET_TYPE))
                            {
                                    msgEventMap.put("target", target_name);
                                    msgEventMap.put("type", target_type);
                            }
                            else
                            {
                                    msgEventMap.put("target", memberName);
                                    msgEventMap.put("type", memberType);
                            }
                            msgEventMap.put("metric", cursor.getString(T_METRIC_NAME_INDEX));
                            msgEventMap.put("metricColumn", cursor.getString(T_METRIC_COL_NAME_INDEX));
                            // The link uses the raw key_value from the cursor, never the
                            // slash-joined display text.
                            if (rawKey != null)
                                msgEventMap.put("keyValue", rawKey);
                            // The link always asks for the byDay period.
                            msgEventMap.put("timePeriod", "byDay");
                            // Uses the standard getPageURL even for em2go requests.
                            String destPage = IntegrationManager.getPageURL(context, request, 
                                            "METRIC_DETAILS", msgEventMap);
                            row.put(T_VALUE_DEST_KEY, destPage);
                    }
                    
                    //put getResults into topMap
                    topMap.put(HomeUtil.ALERT_LIST_KEY, topList);
                    /* column headers for em2go */
                    if(EMServletUtil.isEm2goApp(request)){                    
                       // Fixed English headers for em2go tables; both header blocks mark every
                       // column as not sortable.
                       String[] dataKeys = { UIConstants.TEXT_ATTR.getAttributeName(),UIConstants.SORTABLE_ATTR.getAttributeName() };
                       String sortState = "no";                                         
                       GenDataObjectList columnheaderdatalist = new GenDataObjectList(false);
                       // Only the main single-target table and the related composite table under
                       // the "Web Applications" context get these seven headers; every other
                       // combination gets none from this block.
                       if( ALERTS_TABLE_KEY.equals( tableName ) &&                                           
        	           "Web Applications".equals( ctxType ) &&
	                   SINGLE_TARGET_TYPE.equals( groupType )){
	                   //adding a list of column headers
                          ArrayMap oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          oneCol.put(dataKeys[0], "Metric");
                          oneCol.put(dataKeys[1], sortState);
                          DictionaryData onecolData = new DictionaryData(oneCol);
                          columnheaderdatalist.addItem(onecolData);
 
                          ArrayMap twoCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          twoCol.put(dataKeys[0], "Beacon");
                          twoCol.put(dataKeys[1], sortState);
                          DictionaryData twocolData = new DictionaryData(twoCol);
                          columnheaderdatalist.addItem(twocolData);
 
                          ArrayMap threeCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          threeCol.put(dataKeys[0], "Transaction");
                          threeCol.put(dataKeys[1], sortState);
                          DictionaryData threecolData = new DictionaryData(threeCol);
                          columnheaderdatalist.addItem(threecolData);

                          ArrayMap fourCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          fourCol.put(dataKeys[0], "Severity");
                          fourCol.put(dataKeys[1], sortState);
                          DictionaryData fourcolData = new DictionaryData(fourCol);
                          columnheaderdatalist.addItem(fourcolData);

                          ArrayMap fiveCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          fiveCol.put(dataKeys[0], "Alert Triggered");
                          fiveCol.put(dataKeys[1], sortState);
                          DictionaryData fivecolData = new DictionaryData(fiveCol);
                          columnheaderdatalist.addItem(fivecolData);

                          ArrayMap sixCol= new ArrayMap(dataKeys.length, dataKeys.length);
                          sixCol.put(dataKeys[0], "Last Value");
                          sixCol.put(dataKeys[1], sortState);
                          DictionaryData sixcolData = new DictionaryData(sixCol);
                          columnheaderdatalist.addItem(sixcolData);
 
                          ArrayMap sevenCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          sevenCol.put(dataKeys[0], "Last Checked");
                          sevenCol.put(dataKeys[1], sortState);
                          DictionaryData sevencolData = new DictionaryData(sevenCol);
                          columnheaderdatalist.addItem(sevencolData);
 
                          topMap.put(HomeUtil.COLUMN_HEADER_DATA_KEY, columnheaderdatalist);
                      }else if( RELATED_ALERTS_TABLE_KEY.equals( tableName ) &&                                           
        	           "Web Applications".equals( ctxType ) &&
	                   COMPOSITE_TYPE.equals( groupType )){
	                   //adding a list of column headers
                          ArrayMap oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          oneCol.put(dataKeys[0], "Metric");
                          oneCol.put(dataKeys[1], sortState);
                          DictionaryData onecolData = new DictionaryData(oneCol);
                          columnheaderdatalist.addItem(onecolData);
 
                          ArrayMap twoCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          twoCol.put(dataKeys[0], "Target Name");
                          twoCol.put(dataKeys[1], sortState);
                          DictionaryData twocolData = new DictionaryData(twoCol);
                          columnheaderdatalist.addItem(twocolData);
 
                          ArrayMap threeCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          threeCol.put(dataKeys[0], "Target Type");
                          threeCol.put(dataKeys[1], sortState);
                          DictionaryData threecolData = new DictionaryData(threeCol);
                          columnheaderdatalist.addItem(threecolData);

                          ArrayMap fourCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          fourCol.put(dataKeys[0], "Severity");
                          fourCol.put(dataKeys[1], sortState);
                          DictionaryData fourcolData = new DictionaryData(fourCol);
                          columnheaderdatalist.addItem(fourcolData);

                          ArrayMap fiveCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          fiveCol.put(dataKeys[0], "Alert Triggered");
                          fiveCol.put(dataKeys[1], sortState);
                          DictionaryData fivecolData = new DictionaryData(fiveCol);
                          columnheaderdatalist.addItem(fivecolData);

                          ArrayMap sixCol= new ArrayMap(dataKeys.length, dataKeys.length);
                          sixCol.put(dataKeys[0], "Last Value");
                          sixCol.put(dataKeys[1], sortState);
                          DictionaryData sixcolData = new DictionaryData(sixCol);
                          columnheaderdatalist.addItem(sixcolData);
 
                          ArrayMap sevenCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          sevenCol.put(dataKeys[0], "Last Checked");
                          sevenCol.put(dataKeys[1], sortState);
                          DictionaryData sevencolData = new DictionaryData(sevenCol);
                          columnheaderdatalist.addItem(sevencolData);
 
                          topMap.put(HomeUtil.COLUMN_HEADER_DATA_KEY, columnheaderdatalist);
                      }
                      
                    }
                    // setting columnHeaderData in case of Group
                    
                    if(EMServletUtil.isEm2goApp(request)){                    
                       // Runs after the block above. This block needs ctxType "Group" and the
                       // first needs "Web Applications", so at most one of them sets the header
                       // list.
                       String[] dataKeys = { UIConstants.TEXT_ATTR.getAttributeName(),UIConstants.SORTABLE_ATTR.getAttributeName() };
                       String sortState = "no";                                         
                       GenDataObjectList columnheaderdatalist = new GenDataObjectList(false);
                       // Any em2go table under the "Group" context, main or related, gets this
                       // seven-header list regardless of group type or table name.
                       if("Group".equals( ctxType )){
	                     //adding a list of column headers
                          ArrayMap oneCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          oneCol.put(dataKeys[0], "Metric");
                          oneCol.put(dataKeys[1], sortState);
                          DictionaryData onecolData = new DictionaryData(oneCol);
                          columnheaderdatalist.addItem(onecolData);
 
                          ArrayMap twoCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          twoCol.put(dataKeys[0], "Beacon");
                          twoCol.put(dataKeys[1], sortState);
                          DictionaryData twocolData = new DictionaryData(twoCol);
                          columnheaderdatalist.addItem(twocolData);
 
                          ArrayMap threeCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          threeCol.put(dataKeys[0], "Transaction");
                          threeCol.put(dataKeys[1], sortState);
                          DictionaryData threecolData = new DictionaryData(threeCol);
                          columnheaderdatalist.addItem(threecolData);

                          ArrayMap fourCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          fourCol.put(dataKeys[0], "Severity");
                          fourCol.put(dataKeys[1], sortState);
                          DictionaryData fourcolData = new DictionaryData(fourCol);
                          columnheaderdatalist.addItem(fourcolData);

                          ArrayMap fiveCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          fiveCol.put(dataKeys[0], "Alert Triggered");
                          fiveCol.put(dataKeys[1], sortState);
                          DictionaryData fivecolData = new DictionaryData(fiveCol);
                          columnheaderdatalist.addItem(fivecolData);

                          ArrayMap sixCol= new ArrayMap(dataKeys.length, dataKeys.length);
                          sixCol.put(dataKeys[0], "Last Value");
                          sixCol.put(dataKeys[1], sortState);
                          DictionaryData sixcolData = new DictionaryData(sixCol);
                          columnheaderdatalist.addItem(sixcolData);
 
                          ArrayMap sevenCol = new ArrayMap(dataKeys.length, dataKeys.length);
                          sevenCol.put(dataKeys[0], "Last Checked");
                          sevenCol.put(dataKeys[1], sortState);
                          DictionaryData sevencolData = new DictionaryData(sevenCol);
                          columnheaderdatalist.addItem(sevencolData);
 
                          topMap.put(HomeUtil.COLUMN_HEADER_DATA_KEY, columnheaderdatalist);
                      }
                      
                    }
                    
                    // An empty result still shows the section and the empty table, but hides the
                    // target column and all key columns, replacing the values set earlier.
                    if (topList.getMax() == 0)
                    {
                            topMap.put(HomeUtil.SHOW_SECTION_KEY, Boolean.TRUE);
                            topMap.put(HomeUtil.SHOW_ALERTS_TABLE_KEY, Boolean.TRUE);
                            topMap.put(HomeUtil.SHOW_TARGET_COLUMN_KEY, Boolean.FALSE);

                            for (int i = 0; i < NUM_KEY_SEGMENTS; i++)
                            {
                                    topMap.put(SHOW_KEY_COLUMN_KEY[i], Boolean.FALSE);
                            }
                    }
                    else if (topList.getMax() > topList.getBlockSize())
                    {
                            //setup arguments for multipart table
                            topMap.put(TABLE_BLOCK_SIZE_KEY, new Integer(topList.getBlockSize()));
                            // For example, 25 rows with a block size of 10 give blockSize 10,
                            // minValue 1, maxValue 25 and start getStart()+1. Only this case is
                            // stored in the session cache, so tables that fit in one block are
                            // rebuilt on every request.
                            topMap.put(TABLE_MIN_VALUE_KEY, new Integer( 1 ));
                            topMap.put(TABLE_MAX_VALUE_KEY, new Integer( topList.getMax() ));
                            topMap.put(TABLE_VALUE_KEY, new Integer( topList.getStart() + 1 ));
        
                            //cache the current request data.  Do this only for
                            //tables with multiparting
                            cacheMgr.setCachedObject(session, cacheName, topMap);
                    }

                }
                catch (SQLException sqlEx)
                {
                        // After an SQL error, the partly built map is still flagged and returned.
                        // Rows read before the failure are lost, because the list is put into the
                        // map only after the loop, and the error count stays 0 if the failure came
                        // before it was read.
                        s_log.error("ERROR getting alerts for " + target_name + " " + target_type + " : ", sqlEx);
                }
                finally
                {
                    // Closes both statement and cursor whether the call succeeded, failed, or
                    // never opened them.
                    JDBCUtil.close(stmt, cursor);
                }

                //set the appropriate rendering flags based on data gathered
                if (groupType.equals(SINGLE_TARGET_TYPE))
                {
                        // Group tables pass true so the error link also carries memberStatus.
                        setAlertRenderedFlags(pageInfo, topMap, target_name, target_type, collectionErrorCount, numWarning, numCritical, false);
                }
                else
                {
                        setAlertRenderedFlags(pageInfo, topMap, target_name, target_type, collectionErrorCount, numWarning, numCritical, true);
                }

                return topMap;
        }

        /**
         * get cache name for a table
         * @param pageName name of the page
         * @param targetName
         * @param targetType
         * @param tableName
         * @return the cache name 
         */
        public static String getAlertsTableCacheName(String pageName, String targetName, String targetType, String tableName)
        {
                // For page "home", target "db1", type "host" and table "alertsTable", the name is
                // "home$target=db1$type=host$tableName=alertsTable".
                StringBuffer name = new StringBuffer(pageName);
                name.append("$" + "target" + "=" + targetName);
                name.append("$" + "type" + "=" + targetType);
                name.append("$" + TABLE_NAME_KEY + "=" + tableName);
                return name.toString();
        }

        /** get target column-related headers */
        private final static List getColumnNames(Locale locale, String groupType)
        {
                // The bundle is loaded directly for the given locale, unlike the row messages,
                // which use the request's bundle through NLSUtil.
                ResourceBundle rb = ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale);

                // Composite tables get seven headers, single-target tables five without target
                // name or type, and every other group type six, with target name but no type.
                if (groupType.equals(HomeUtil.COMPOSITE_TYPE))
                {
                        List compositeGroupTargetColumnNames = new ArrayList();
                        Map map = null;
                        // Add column header for metric
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("22"));
                        compositeGroupTargetColumnNames.add(map);
                        // Add column header for target name
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("TARGET_NAME"));
                        compositeGroupTargetColumnNames.add(map);
                        // Add column header for target type
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("TARGET_TYPE"));
                        compositeGroupTargetColumnNames.add(map);
                        // Add column header for severity
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("SEVERITY"));
                        compositeGroupTargetColumnNames.add(map);
                        // Add column header for alert triggered
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("24"));
                        compositeGroupTargetColumnNames.add(map);
                        // Add column header for last value
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("25"));
                        compositeGroupTargetColumnNames.add(map);
                        // Add column header for last checked
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("26"));
                        compositeGroupTargetColumnNames.add(map);

                        return compositeGroupTargetColumnNames;
                }
                else if (groupType.equals(SINGLE_TARGET_TYPE))
                {
                        List singleTargetColumnNames = new ArrayList();
                        Map map = null;
                        // Add column header for metric
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("22"));
                        singleTargetColumnNames.add(map);
                        // Add column header for severity
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("SEVERITY"));
                        singleTargetColumnNames.add(map);
                        // Add column header for alert triggered
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("24"));
                        singleTargetColumnNames.add(map);
                        // Add column header for last value
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("25"));
                        singleTargetColumnNames.add(map);
                        // Add column header for last checked
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("26"));
                        singleTargetColumnNames.add(map);
                        
                        return singleTargetColumnNames;
                }
                else
                {
                        List groupTargetColumnNames = new ArrayList();
                        Map map = null;
                        // Add column header for metric
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("22"));
                        groupTargetColumnNames.add(map);
                        // Add column header for target name
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("TARGET_NAME"));
                        groupTargetColumnNames.add(map);
                        // Add column header for severity
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("SEVERITY"));
                        groupTargetColumnNames.add(map);
                        // Add column header for alert triggered
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("24"));
                        groupTargetColumnNames.add(map);
                        // Add column header for last value
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("25"));
                        groupTargetColumnNames.add(map);
                        // Add column header for last checked
                        map = new TreeMap();
                        map.put(HomeUtil.COLUMN_NAME_KEY, rb.getString("26"));
                        groupTargetColumnNames.add(map);

                        return groupTargetColumnNames;
                }
        }

        /**
         * Get total collection errors information for a given target
         * @param connection DB connection
         * @param name
         * @param type
         * @param groupType  target type of group target
         * @return int metric error count
         */
        private static int getErrorCount(OracleConnection connection, String name, String type, String groupType)
        {
                // -1 is returned when the query fails or returns no row, which tells those cases
                // apart from a real count of zero.
                OraclePreparedStatement stmt = null;
                ResultSet results = null;
                int errorCount = -1;
                try
                {
                        //for group targets, must check beneath the group hierarchy
                        if (!groupType.equals(SINGLE_TARGET_TYPE))
                        {
                                // Any type other than single uses the group query, which counts
                                // errors for the members and for the group itself.
                                stmt = (OraclePreparedStatement) connection.prepareStatement(GROUP_ERROR_COUNT_SQL);
                        }
                        else
                        {
                                stmt = (OraclePreparedStatement) connection.prepareStatement(ERROR_COUNT_SQL);
                        }
                        stmt.clearParameters();

                        // Both queries bind name and type first; the group query binds them a
                        // second time for the group's own row.
                        stmt.setString(1, name);
                        stmt.setString(2, type);
                        if (!groupType.equals(SINGLE_TARGET_TYPE))
                        {
                                //for group targets, we have the concept of the group and the members to check. this allows checking both
                                stmt.setString(3, name);
                                stmt.setString(4, type);
                        }
                        results = stmt.executeQuery();

                        // Only the first row's count is read.
                        if (results.next())
                        {
                                errorCount = results.getInt(1);
                        }
                }
                catch (SQLException sqlEx)
                {
                        s_log.error("ERROR getting collection error count for " + name + " " + type + " : ", sqlEx);
                        return errorCount;
                }
                finally
                {
                    JDBCUtil.close(stmt, results);
                }
                return errorCount;
        }

        /**
         * Get page index for the side nav to highlight the active one 
         * @param pageInfo
         * @param subTabList
         * @return the page index as Integer
         */
        public static Integer getPageIndex( PageInfo pageInfo, SubTabs subTabList)
        {
        // Returns the zero-based position of the sub-tab whose link points at the current page
        // path, or null when the list is null or no link matches.
        HttpServletRequest request = pageInfo.getServletRequest();
        if ( subTabList != null )
            {
            int idx = 0;
            Iterator i = subTabList.getSubTabs().iterator();
            while ( i.hasNext() )
                {
                Map map = (Map) i.next();
                String link = (String) map.get( "link" );
                // The query string, and then anything from the first "$", are removed only when
                // that character is found after position 0.
                int x = link.indexOf( "?" );
                if ( x > 0 )
                    link = link.substring( 0, x );
                x = link.indexOf( "$" );
                if ( x > 0 )
                    link = link.substring( 0, x );
                // Each link is assumed to begin with context path, servlet path and "/". With
                // "/em" and "/console" the prefix length is 12, so "/em/console/database/home?x=1"
                // becomes "database/home" before the comparison.
                int trimLen = new String( request.getContextPath() + request.getServletPath() + "/" ).length();
                link = link.substring( trimLen, link.length() );

                // check if link matches current path
                if ( link.compareTo( pageInfo.getPath() ) == 0 )
                    return new Integer( idx );
                idx++;
                }
            }
        return null;
        }

        /**
         * Get the link to the home page
         * @param pageInfo
         * @return a string return to the target.
         */
        public static String getHomePageLink(PageInfo pageInfo)
        {
                // Reads the current page's target and type, then delegates.
                Map props = pageInfo.getProperties();
                String targetName = (String) props.get("target");
                String targetType = (String) props.get("type");

                return getHomePageLink(pageInfo, targetName, targetType);
        }
        /**
         * Get the link to the home page (em2go)
         * @param pageInfo
         * @return  a string return to the target.
         */
        public static String getHomePageEm2goLink(PageInfo pageInfo)
        {
                Map props = pageInfo.getProperties();
                String targetName = (String) props.get("target");
                String targetType = (String) props.get("type");

                return getHomePageEm2goLink(pageInfo, targetName, targetType);
        }
        
        /**
         * Get the link to the targets home page
         * @param pageInfo
         * @param targetName
         * @param targetType
         * @return  a string return to the target
         */
        public static String getHomePageLink(PageInfo pageInfo, String targetName, String targetType)
        {
            ServletContext context = pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();
            Map props = pageInfo.getProperties();
            // The destination comes from TargetUtil with the current page properties; the em2go
            // variant below makes exactly the same call.
            return TargetUtil.getTargetDest(context, request, null, targetName, targetType, props, null);
        }
        /**
         * Get the link to the home page (for em2go)
         * @param pageInfo
         * @param targetName
         * @param targetType
         * @return a string return to the targets home page.
         */
        public static String getHomePageEm2goLink(PageInfo pageInfo, String targetName, String targetType)
        {
            ServletContext context = pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();
            Map props = pageInfo.getProperties();
            String l = TargetUtil.getTargetDest(context, request, null, targetName, targetType, props, null);
            return l;
        }

        /**
         * get link (with context path) to a page
         * @param pageInfo
         * @param pageName
         * @param pageProperties
         * @param eventParams
         * @return
         */
        public static String getDestination(PageInfo pageInfo, String pageName, Map pageProperties, Map eventParams)
        {
                // Delegates to the request-based overload, using the request held by the PageInfo.
                return getDestination(pageInfo.getServletRequest(), pageName, pageProperties, eventParams);
        }

        /**
         * get link (with context path) to a page
         * @param request
         * @param page
         * @param pageProperties
         * @param eventParams
         * @return
         */
        public static String getDestination(HttpServletRequest request, String page, Map pageProperties, Map eventParams)
        {
                // The result is the context path, then the servlet path unless page already starts
                // with it, then PageUtil's destination. With "/em", "/console" and page "x/y", it
                // starts "/em/console/".
                StringBuffer dest = new StringBuffer(100);
                // a page's view (the JSP a page was forwarded to) asks with the page's own servlet path, which the forward keeps
                Object forwarded = request.getAttribute("javax.servlet.forward.servlet_path");
                String servletPath = (forwarded != null ? forwarded : request.getServletPath()) + "/";

                if (page != null)
                {
                        // The check is against the servlet path plus "/", so a page given as
                        // "/console/x/y" is not prefixed a second time.
                        if (!page.startsWith(servletPath))
                        {
                                dest.append(servletPath);
                        }

                        // Null maps become empty tables, and null keys or values are dropped.
                        Hashtable pageProps = getHashtableFromMap(pageProperties);

                        Hashtable eventParameters = getHashtableFromMap(eventParams);

                        dest.append(PageUtil.getDestination(page, pageProps, eventParameters));
                        return request.getContextPath() + dest.toString();
                }

                // A null page yields null.
                return null;

        }

        private static Hashtable getHashtableFromMap(Map map)
        {
            // Hashtable throws NullPointerException on null keys or values, so entries with either
            // are skipped instead of copied; a null map gives an empty table.
            Hashtable table = new Hashtable();
            if (map == null)
            {   return table;
            }
            Iterator iter = map.keySet().iterator();
            while (iter.hasNext())
            {   Object key = iter.next();
                if (key != null)
                {   Object value = map.get(key);
                    if (value != null)
                    {   table.put(key, value);
                    }
                }
            }
            return table;
        }

        /**
         * Delegates with no event parameters.
         */
        public static String getURL(PageInfo pageInfo, String page, Map properties)
        {
                return getURL(pageInfo, page, properties, null);
        }

        /**
         * get URL of a page with give parameters
         * @param info
         * @param page
         * @param properties
         * @param parameters
         * @return
         */
        public static String getURL(PageInfo info, String pageName, Map properties, Map parameters)
        {
                // The path is the application's console servlet path plus "/" and the page name;
                // URLUtil adds the properties and parameters.
                String path = EMServletUtil.getConsoleServletPath(info.getServletContext()) + "/" + pageName;
                return URLUtil.getURL(path, properties, parameters);
        }

        //similar to getPageLink, but gives uixpage link
        /**
         * 
         * @param pageName
         * @param pageInfo
         * @param events
         * @return the string with link
         */
        public static String getUIXPageLink(String pageName, PageInfo pageInfo, Map addProps, Map events)
        {
                // Builds a UIX link to pageName that carries the navigation context, the current
                // target and type, any extra properties, and optional event parameters.
                Map props = pageInfo.getProperties();

                HttpServletRequest request = pageInfo.getServletRequest();
                String pageLink = ServletUtil.getServletContextPath(request, pageName);

                // Parameters start as a copy of the navigation context, so the context map itself
                // is not changed; the current page's target and type then replace any context
                // values.
                Map map = ContextUtil.getContext(props);
                HashMap params = new HashMap(map);

                params.put("target",
                                (String) props.get("target"));

                params.put("type",
                                       (String) props.get("type"));

                // Extra properties are applied last and override context, target and type; each
                // value must be a String.
                if (addProps != null && !addProps.isEmpty())
                {
            Iterator iter = addProps.keySet().iterator();
            while (iter.hasNext())
            {
                String key = (String) iter.next();
                params.put(key, (String) addProps.get(key));
            }
                }
        // Null values, such as a missing target, are dropped here before the destination is built.
        Hashtable paramTable = getHashtableFromMap(params);

        // Event parameters are converted only when given; otherwise a null table is passed.
        if (events != null)
            {
        Hashtable eventTable = getHashtableFromMap(events);
        return PageUtil.getDestination(pageLink, paramTable , eventTable);
        }
        return PageUtil.getDestination(pageLink, paramTable , (Hashtable)null );
        }

        /**
         * 
         * @param pageName
         * @param pageInfo
         * @return  a string with link 
         */
        public static String getPageLink(String pageName, PageInfo pageInfo)
        {
                return getPageLink(pageName, pageInfo, null);
        }

        /**
         * 
         * @param pageName
         * @param pageInfo
         * @param addProps
         * @return a string with link 
         */
        public static String getPageLink(String pageName, PageInfo pageInfo, Map addProps)
        {
                // Builds the same parameter set as getUIXPageLink, but passes the HashMap straight
                // to URLUtil, so null values are not filtered here.
                Map props = pageInfo.getProperties();

                HttpServletRequest request = pageInfo.getServletRequest();
                String pageLink = ServletUtil.getServletContextPath(request, pageName);

                Map map = ContextUtil.getContext(props);
                HashMap params = new HashMap(map);

                params.put("target",(String) props.get("target"));

                params.put("type",(String) props.get("type"));

                if (addProps != null && !addProps.isEmpty())
                {
                        Iterator iter = addProps.keySet().iterator();

                        while (iter.hasNext())
                        {
                                String key = (String) iter.next();
                                params.put(key, (String) addProps.get(key));
                        }
                }

                return URLUtil.getURL(pageLink, params);
        }
        /**
         * get the context path with uri appended
         * @param pageInfo
         * @param uri
         * @return a string return the context path. 
         */
        public static String getContextPath(PageInfo pageInfo, String uri)
        {
                HttpServletRequest request = pageInfo.getServletRequest();
                return getContextPath(request, uri);
        }

        /**
         * get the context path with uri appended
         * @param req the request
         * @param uri
         * @return a string return the context path. 
         */
        public static String getContextPath(HttpServletRequest req, String uri)
        {
                // The uri is joined with one slash, so it should be relative: "images/x.gif" under
                // "/em" gives "/em/images/x.gif".
                return req.getContextPath() + "/" + uri;
        }

        /**
         * get the link to the all metrics page
         * @param pageInfo
         * @return a string return metric link
         */
        public static String getAllMetricsLink(PageInfo pageInfo)
        {
                // Uses the current page's context, target and type as parameters.
                return getPageLink("metrics/allMetrics", pageInfo);
        }

        /**
         * get the link to the all metrics page (for em2go)
         * @param pageInfo
         * @return a string return metric link
         */
        public static String getAllMetricsEm2goLink(PageInfo pageInfo)
        {
            return getPageLink("metrics/em2go/allMetrics", pageInfo);
        }

        /**
         * get the link for the warning icon shown in the Alerts section of the home page
         * @param pageInfo
         * @param member true if page corresponds to a member of a group target
         * @param warning  true if we want to the warning alert details page, false
         *                 for the critical alert details page
         * @return a string return status page link
         */
        public static String getAlertStatusPageLink(PageInfo pageInfo, boolean member, boolean warning)
        {
                // Fills in the current page's target and type, then delegates.
                Map properties = pageInfo.getProperties();
                String target_name = (String) properties.get("target");
                String target_type = (String) properties.get("type");
                
                return getAlertStatusPageLink(pageInfo, target_name, target_type, member, warning);
        }
        
        /**
         * get the link for the warning icon shown in the Alerts section of the home page (for em2go)
         * @param pageInfo
         * @param member true if page corresponds to a member of a group target
         * @param warning  true if we want to the warning alert details page, false
         *                 for the critical alert details page
         * @return a string return status page link
         */
        public static String getAlertStatusPageEm2goLink(PageInfo pageInfo, boolean member, boolean warning)
        {
                Map properties = pageInfo.getProperties();
                String target_name = (String) properties.get("target");
                String target_type = (String) properties.get("type");
                
                return getAlertStatusPageEm2goLink(pageInfo, target_name, target_type, member, warning);
        }
        
        /**
         * get the link for the warning icon shown in the Alerts section of the home page
         * @param pageInfo
         * @param target_name  name of the target
         * @param target_type
         * @param member true if page corresponds to a member of a group target
         * @param warning   true if we want to the warning alert details page, false
         *                 for the critical alert details page
         * @return a string return status page link
         */
        public static String getAlertStatusPageLink(PageInfo pageInfo, String target_name, String target_type, boolean member, boolean warning)
        {
                Map properties = pageInfo.getProperties();
                String contextType = (String) properties.get("ctxType");
                
                // Properties for the ALERT_DETAILS page: target and type, memberStatus only for
                // members, alertType "warning" or "critical", and ctxType only when the current
                // page has one.
                Map newProps = new HashMap();
                ServletRequest servletRequest = pageInfo.getServletRequest();
                ServletContext servletContext = pageInfo.getServletContext();
                IntegrationManager.getInstance(servletContext);
                newProps.put("target", target_name);
                newProps.put("type", target_type);
                if (member == true)
                {
                        newProps.put("memberStatus", "true");
                }
                if (warning == true)
                {
                        newProps.put("alertType", "warning");
                }
                else
                {
                        newProps.put("alertType", "critical");
                }
                if (contextType != null)
                {
                        newProps.put("ctxType", contextType);
                }
                
                // Standard URL; the em2go variant below builds identical properties and differs
                // only in calling getPageURLEm2go.
                return IntegrationManager.getPageURL(servletContext, servletRequest, "ALERT_DETAILS", newProps);
        }
        
        /**
         * get the link for the warning icon shown in the Alerts section of the home page (for em2go)
         * @param pageInfo
         * @param target_name
         * @param target_type
         * @param member
         * @param warning
         * @return a string return status page link
         */
        public static String getAlertStatusPageEm2goLink(PageInfo pageInfo, String target_name, String target_type, boolean member, boolean warning)
        {
                Map properties = pageInfo.getProperties();
                String contextType = (String) properties.get("ctxType");
                
                Map newProps = new HashMap();
                ServletRequest servletRequest = pageInfo.getServletRequest();
                ServletContext servletContext = pageInfo.getServletContext();
                IntegrationManager.getInstance(servletContext);
                newProps.put("target", target_name);
                newProps.put("type", target_type);
                if (member == true)
                {
                        newProps.put("memberStatus", "true");
                }
                if (warning == true)
                {
                        newProps.put("alertType", "warning");
                }
                else
                {
                        newProps.put("alertType", "critical");
                }
                if (contextType != null)
                {
                        newProps.put("ctxType", contextType);
                }
                
                return IntegrationManager.getPageURLEm2go(servletContext, servletRequest, "ALERT_DETAILS", newProps);
        }

        protected static String getMemberDetailsLink(PageInfo pageInfo, String groupName, String groupType, String memberType)
        {
                return null;
        }

        public static String getMemberDetailsEm2goLink(PageInfo pageInfo, String groupName, String groupType, String memberType)
        {
            return null;
        }

        protected final static String getStatusLink(PageInfo pageInfo, String name, String type, int status)
        {
                HttpServletRequest request = pageInfo.getServletRequest();
                HttpServletResponse response = pageInfo.getServletResponse();
                ServletContext context = pageInfo.getServletContext();

                Map properties = pageInfo.getProperties();
                String contextType = (String) properties.get("ctxType");

                // Links to the monitoring/availCurrent page; the em2go variant differs only in
                // using monitoring/em2go/availCurrent.
                String destPage = "monitoring/availCurrent";
                HashMap propsMap = new HashMap(5);
                // The status is passed as text, so 1 becomes "1".
                propsMap.put("curStatus", "" + status);
                propsMap.put("target", name);
                propsMap.put("type", type);

                if (contextType != null)
                {
                        propsMap.put("ctxType", contextType);
                }

                // The UIX URL is relative and is prefixed here with the context path, the servlet
                // path and "/".
                return  request.getContextPath() + request.getServletPath() + 
                        "/" + URLUtil.getUixURL(request, response, 
                                                context, destPage, propsMap, null);
        }

        public final static String getStatusEm2goLink(PageInfo pageInfo, String name, String type, int status)
        {
            HttpServletRequest request = pageInfo.getServletRequest();
            HttpServletResponse response = pageInfo.getServletResponse();
            ServletContext context = pageInfo.getServletContext();

            Map properties = pageInfo.getProperties();
            String contextType = (String) properties.get("ctxType");

            String destPage = "monitoring/em2go/availCurrent";
            HashMap propsMap = new HashMap(5);
            propsMap.put("curStatus", "" + status);
            propsMap.put("target", name);
            propsMap.put("type", type);

            if (contextType != null)
            {
                    propsMap.put("ctxType", contextType);
            }

            String l = request.getContextPath() + request.getServletPath() + 
                    "/" + URLUtil.getUixURL(request, response, 
                                            context, destPage, propsMap, null);
        return l;
        }

        public static String getAvailabilityLink(PageInfo pageInfo, String name, String type, String ctxType)
        {
            ServletContext context = pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();
            IntegrationManager.getInstance(context);
            Map properties = new HashMap();
            properties.put("target", name);
            properties.put("type", type);
            // Availability links always request the byDay period; ctxType is added only when
            // non-null.
            properties.put("timePeriod", "byDay");

            if (ctxType != null)
            {
                    properties.put("ctxType", ctxType);
            }
            return IntegrationManager.getPageURL(context, request, "AVAILABILITY", properties);
        }
        public static String getAvailabilityEm2goLink(PageInfo pageInfo, String name, String type, String ctxType)
        {
            ServletContext context = pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();
            IntegrationManager.getInstance(context);
            Map properties = new HashMap();
            properties.put("target", name);
            properties.put("type", type);
            properties.put("timePeriod", "byDay");

            if (ctxType != null)
            {
                    properties.put("ctxType", ctxType);
            }
            return IntegrationManager.getPageURLEm2go(context, request, "AVAILABILITY", properties);
        }

        /**
         * Get Connection
         */
        
        private final static ConnectionService getConnectionService(
            ServletContext context)
        {
            // Looks up the service by its class name in the servlet context on every call.
            return (ConnectionService) ServiceUtil.getService(context, 
            ConnectionService.class.getName());
        }

        
        public final static OracleConnection getConnection(HttpServletRequest request)  throws SQLException
        {
            // A null request returns null; otherwise the service is found through the session's
            // servlet context and hands out a connection for the request.
            if (request == null)
            return null;
            ConnectionService connSrvc = getConnectionService( 
            request.getSession().getServletContext());
            return (OracleConnection) connSrvc.getConnection( request);
        }
        
        
        public final static OracleConnection getConnection(PageInfo pageInfo) throws SQLException
        {
            ServletContext context = pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();

            ConnectionService connSrvc = getConnectionService(context);
            // A missing service gives null, and a PageInfo without a request gets the service's
            // private connection instead of one tied to a request.
            if (null == connSrvc)
            return null;
            if (request == null)
            return (OracleConnection) connSrvc.getPrivateConnection();
            return (OracleConnection) connSrvc.getConnection(request);

        }  
        
        protected static DateFormat getDateFormat( PageInfo pageInfo )
        {

        HttpServletRequest request = pageInfo.getServletRequest();
        return getDateFormat( request );

        }


        /**
         * @return DateFormat with date style LONG and time style LONG
         */
        protected static DateFormat getDateFormat( HttpServletRequest request )
        {
        // Uses the request's locale; each call returns a separate clone.
        return getDateFormat( request.getLocale() );
        }


        /**
         * Reuses the cached format only when the same Locale object is passed again, since the
         * check is by reference; an equal but distinct Locale rebuilds it. The format and its
         * locale are held in static fields, and each caller gets its own copy of the format.
         */
        protected static synchronized DateFormat getDateFormat( Locale locale )
        {
        //return same date format as long as we are using same locale
        if ( locale == s_lastDateLocale && s_dateFormat != null )
            return (DateFormat) s_dateFormat.clone();
        // Locale and format are replaced together under the class lock, so the pair always
        // matches. Alternating between two locales rebuilds the format on every switch.
        s_lastDateLocale = locale;
        s_dateFormat = DateFormat.getDateTimeInstance( DateFormat.LONG, DateFormat.LONG, locale );

        return (DateFormat) s_dateFormat.clone();
        }


        /**
         * Formats with the LONG/LONG style for the request locale, or returns the bundle's
         * "UNAVAILABLE" text when date is null.
         */
        public static String getDateString( HttpServletRequest request, Date date )
        {
        DateFormat formatter = getDateFormat( request );
        if ( date != null && formatter != null )
            return formatter.format( date );

        // no date to format, show the unavailable text
        return NLSUtil.getBundle( SDKUIMsg.class.getName(), request ).getString( "UNAVAILABLE" );
        }


        /**
         * Uses the request's locale with the MEDIUM/MEDIUM alert format.
         */
        protected static DateFormat getAlertDateFormat( PageInfo pageInfo )
        {

        HttpServletRequest request = pageInfo.getServletRequest();
        return getAlertDateFormat( request.getLocale() );

        }


        /**
         * @return DateFormat with date style MEDIUM and time style MEDIUM
         */
        protected static synchronized DateFormat getAlertDateFormat( Locale locale )
        {
        //return same date format as long as we are using same locale
        if ( locale == s_lastAlertDateLocale && s_alertDateFormat != null )
            return (DateFormat) s_alertDateFormat.clone();
        // Kept separate from the LONG cache, so alternating calls to the two methods with one
        // locale never rebuild either format.
        s_lastAlertDateLocale = locale;
        s_alertDateFormat = DateFormat.getDateTimeInstance( DateFormat.MEDIUM, DateFormat.MEDIUM, locale );

        return (DateFormat) s_alertDateFormat.clone();
        }
}
