/*
 * Loads and presents the violation details of one policy rule on one target. initialize first runs
 * a general query that fills the header fields and the pie chart counts. It then runs a detail
 * query that returns one row per violation context column, and folds those rows into one table row
 * per violation. The setters for target, rule, policy GUID, home location and the exempted-shown
 * setting must be called before initialize, because both queries and the generated links read
 * them. getTableBean builds the table from the row list and the column metadata that initialize
 * leaves in shared fields. The selection methods mark rows whose violation GUID was saved, and
 * removeExemption runs a stored procedure for each saved GUID and then commits.
 */
package oracle.sysman.eml.ecm.policy;

import java.awt.Color;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.ChartDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Each instance holds one page's state: request parameters from the setters, header values and the
 * violation rows loaded by initialize, and the saved selection. The comparator classes below are
 * non-static inner classes, so each needs an enclosing instance to be created.
 */
public class PolicyViolDetailsJspBean {

    /**
    * Logs exceptions
    */
    protected static void logException(Throwable t)
    {
        // Prints the full stack trace into a buffer so the whole trace, not just the message, goes
        // to the error log as one entry; the SQL catch blocks in initialize and removeExemption
        // use it.
        StringWriter stack = new StringWriter(1000);
        t.printStackTrace (new PrintWriter (stack));
        logger.error(stack.toString());
    }

	private Locale m_locale = null;
    private String m_contextPath = null;
	/**
	 * Controls whether the table gets a multiple-selection control with its comment and exemption
	 * buttons.
	 */
	private boolean m_addMultipleSelection  = false;
	private String m_ruleName = "";
	private String m_policyGuid = "";
	private String m_targetName = "";
	private String m_targetType = "";
	/**
	 * Chooses between the detail queries that keep only EXEMPT_CODE = 0 rows and those that return
	 * all rows. It also decides whether the exemption columns and the remove-exemption button
	 * render.
	 */
	private boolean m_showExempted = false;
	/**
	 * Null or empty means no home location. Otherwise the Home queries are used, which match this
	 * value against KEY_PART1_VALUE of each violation's composite key, and the compliance score is
	 * hidden.
	 */
	private String m_oracleHomeLocation = "";

    /**
     * The header fields below are filled from the first row of the general query in initialize; if
     * no row matches, they keep their earlier values, which are null on a fresh bean.
     */
    private String policy_guid = null;
    private String target_guid = null;
    /**
     * Time zone region of the target, used when formatting every date shown on the page.
     */
    private String region = null;
    private String rule_display_name = null;
    private String rule_name = null;
    private String author = null;
    private String category_display_name = null;
    private String category_name = null;
    private String target_type = null;
    private String type_display_name = null;
    private String description = null;
	/**
	 * Help icon image path and its destination; getRenderHelpIcon shows the icon only when the
	 * destination is not null.
	 */
	private String m_descrImg = null;
	private String m_descrDest = null;
	private String m_tipMsg = null;
    private String details_url = null;
    private String impact_of_problem = null;
    private String recommendation = null;
    /**
     * The policy's VIOLATION_LEVEL, which PolicyJspUtil turns into a severity image path and alt
     * text.
     */
    private int severity;
    /**
     * Raw and client-locale formatted evaluation time; only the formatted string is handed to the
     * page.
     */
    private Timestamp last_eval_date = null;
    private String fLastEvalDate = null;
    /**
     * Only a value of 1 shows the pie chart; the home location query supplies a constant 0.
     */
    private int cs_consider_percentage;
    /**
     * Rows evaluated from the general query, or the count of matching current violations from the
     * home query; the pie's third slice is this minus the two violation counts.
     */
    private int object_total;
    private int object_violations;
    private int object_exempted_violations;
    /**
     * The home location query supplies -1 here in place of a score.
     */
    private int compliance_score;
	/**
	 * Values 1, 2 and 3 map to the high, normal and low risk labels in getImportance; any other
	 * value reads as normal.
	 */
	private int importanceVal;
    private String importance = null;
    /**
     * Link to the edit settings page, built from the request parameters at the start of
     * initialize, so those setters must run first.
     */
    private String m_editSettingsDest = null;


    // Per-column arrays, sized when the table info is initialized
    public int numColumns = 0;
    /**
     * Column names in position order: index i holds context column position i + 1. Only the rule
     * columns are filled.
     */
    public String []names= null;
    public String []displayNames= null;
    public int []types= null;
    public String[] urls = null;
    public int[] urlTypes = null;
    /**
     * Inverted IS_HIDDEN values; a false entry makes getTableBean skip rendering that column.
     */
    public boolean [] isVisibleFlags= null;
    public Vector values = new Vector();

    /**
     * Table indexes of the five fixed columns that follow the rule columns, set in
     * initializeTableInfo. non_compliant_since_col is also the default sort column.
     */
    public int non_compliant_since_col = 0;
    public int corrective_action_col = 0;
	public int comments_col = 0;
    public int exempt_until_col=0;
    public int exempt_by_col = 0;

    /**
     * Violation GUID strings chosen by the user; this vector lives apart from the row list, so it
     * is kept across reloads.
     */
    private Vector m_saveMultipleSelections;

    /**
     * Count of fixed columns appended after the rule columns, in this order: non-compliant since,
     * corrective action, exempt until, exempt by, comments. initializeTableInfo and getTableBean
     * both rely on this order.
     */
    private static final int EXTRA_COLUMNS = 5;

	/**
	 * Sub-values of every cell, keyed by column name plus row index plus sub-value index;
	 * getValueUrlDest uses it to fill placeholders that name another column.
	 */
	private HashMap m_urlMap = null;

    /**
     * 1-based table value; the row list itself uses a 0-based start, which is this value minus
     * one.
     */
    private int m_currentViolationlistTableVal = 1;

    /**
     * One DictionaryData per violation, holding a valuelist<n> per rule column plus the fixed
     * column values; it is replaced on each initialize.
     */
    private GenDataObjectList m_violationlist = null;

    /**
     * Header labels and comparators for every column, indexed the same way as sort column indexes.
     */
    private ColumnInfo[] columnInfoArray  = null;

    private static Category logger = Category.getInstance("em.ecm.policyViolDetails.bean");


    /**
     * Slice labels and values built by setPieChartData, with one color per slice in the same
     * order.
     */
    private SimpleChartDataSource   m_pieChartData = null;
    private EmChartImageMapItem[][] m_pieChartImageMap = null;
    private ArrayList     m_pieChartColors = null;



    /**
     * Stored procedure call that removeExemption runs once for each selected violation GUID.
     */
    private static final String REMOVE_SUPPRESS_PROCED =
        "begin mgmt_violation.remove_violation_suppression(?); end;";

    /**
     * Binds 14 parameters. Positions 1 to 10 are language and country pairs for the five
     * MGMT_MESSAGE.GET_MESSAGE lookups, each falling back to the raw text and then to a blank
     * through NVL. Positions 11 to 14 are target name, target type, policy name and the policy's
     * target type. The DECODE picks the action job id for the policy's level: 25 takes the CRIT
     * column, 20 WARN, 18 INFO, and anything else gives NULL.
     */
    private static final String PolicyViolDetailsGeneralInfo =
        "SELECT P.POLICY_GUID, T.TARGET_GUID, T.TIMEZONE_REGION, " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( P.POLICY_LABEL_NLSID, 'POLICY', ?, ?, P.POLICY_NAME), ' '), " +
        "P.POLICY_NAME, P.AUTHOR, " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( C.CATEGORY_NAME_NLSID, 'CATEGORY', ?, ?, C.CATEGORY_NAME), ' '), " +
        "C.CATEGORY_NAME, P.TARGET_TYPE, " +
        "NVL(TT.TYPE_DISPLAY_NAME, ' '), " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( P.DESCRIPTION_NLSID, 'POLICY', ?, ?, P.DESCRIPTION), ' '), " +
        "P.DETAILED_URL_LINK, P.OWNER, " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( P.IMPACT_NLSID, 'POLICY', ?, ?, P.IMPACT), ' '), " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( P.RECOMMENDATION_NLSID, 'POLICY', ?, ?, P.RECOMMENDATION), ' '), " +
        "P.VIOLATION_LEVEL, E.LAST_EVALUATION_DATE, P.CS_CONSIDER_PERCENTAGE, " +
        "E.ROWS_EVALUATED, E.NON_EXEMPT_VIOLATIONS_LOGGED, " +
        "E.TOTAL_VIOLATIONS_LOGGED  - E.NON_EXEMPT_VIOLATIONS_LOGGED, " +
        "E.COMPLIANCE_SCORE, AC.IMPORTANCE, " +
        "DECODE(P.VIOLATION_LEVEL, 25, AC.CRIT_ACTION_JOB_ID, " +
	               "20, AC.WARN_ACTION_JOB_ID, " +
	               "18, AC.INFO_ACTION_JOB_ID, " +
	               "NULL) " +
         "FROM MGMT_TARGETS T, MGMT_TARGET_TYPES TT, " +
         "MGMT_POLICIES P, " +
         "MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, " +
         "MGMT_POLICY_ASSOC_EVAL_SUMM E, " +
         "MGMT_POLICY_ASSOC A, MGMT_POLICY_ASSOC_CFG AC " +
         "WHERE T.TARGET_NAME = ? AND T.TARGET_TYPE = ? " +
         "AND P.POLICY_NAME = ? AND P.TARGET_TYPE = ? " +
         "AND TT.TARGET_TYPE = T.TARGET_TYPE " +
         "AND CM.OBJECT_GUID = P.POLICY_GUID " +
         "AND CM.CLASS_NAME = 'Functional' " +
         "AND C.CATEGORY_NAME = CM.CATEGORY_NAME " +
         "AND C.CLASS_NAME = CM.CLASS_NAME " +
         "AND E.POLICY_GUID = P.POLICY_GUID " +
         "AND E.TARGET_GUID = T.TARGET_GUID " +
         "AND A.OBJECT_GUID = T.TARGET_GUID  " +
         "AND A.POLICY_GUID = P.POLICY_GUID " +
		 "AND AC.OBJECT_GUID = A.OBJECT_GUID  " +
	     "AND AC.POLICY_GUID = A.POLICY_GUID " +
         "AND AC.IS_EXCEPTION = 0 ";

    /**
     * Same select list as the general query, but binds a 15th parameter, the home location,
     * against KEY_PART1_VALUE of each current violation's composite key. The counts come from
     * grouping: matching violations give the total, EXEMPT_CODE = 0 rows give the violations and
     * EXEMPT_CODE > 0 rows give the exempted count. Constants 0 and -1 stand in for the percentage
     * flag and the score. Current violations are inner-joined, so a target with no matching
     * violation returns no row.
     */
    private static final String HomePolicyViolDetailsGeneralInfo =
        "SELECT P.POLICY_GUID, T.TARGET_GUID, T.TIMEZONE_REGION, " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( P.POLICY_LABEL_NLSID, 'POLICY', ?, ?, P.POLICY_NAME), ' '), " +
        "P.POLICY_NAME, P.AUTHOR, " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( C.CATEGORY_NAME_NLSID, 'CATEGORY', ?, ?, C.CATEGORY_NAME), ' '), " +
        "C.CATEGORY_NAME, P.TARGET_TYPE, " +
        "NVL(TT.TYPE_DISPLAY_NAME, ' '), " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( P.DESCRIPTION_NLSID, 'POLICY', ?, ?, P.DESCRIPTION), ' '), " +
        "P.DETAILED_URL_LINK, P.OWNER, " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( P.IMPACT_NLSID, 'POLICY', ?, ?, P.IMPACT), ' '), " +
        "NVL(MGMT_MESSAGE.GET_MESSAGE( P.RECOMMENDATION_NLSID, 'POLICY', ?, ?, P.RECOMMENDATION), ' '), " +
        "P.VIOLATION_LEVEL, E.LAST_EVALUATION_DATE, 0 AS CS_CONSIDER_PERCENTAGE, " +
        "COUNT(V.KEY_VALUE), SUM(CASE WHEN V.EXEMPT_CODE = 0 THEN 1 ELSE 0 END) AS NON_EXEMPT_VIOLATIONS_LOGGED, "+
        "SUM(CASE WHEN V.EXEMPT_CODE > 0 THEN 1 ELSE 0 END) AS EXEMPTIONS, -1 AS COMPLIANCE_SCORE, AC.IMPORTANCE, " +
        "DECODE(P.VIOLATION_LEVEL, 25, AC.CRIT_ACTION_JOB_ID, " +
	               "20, AC.WARN_ACTION_JOB_ID, " +
	               "18, AC.INFO_ACTION_JOB_ID, " +
	               "NULL) " +
         "FROM MGMT_TARGETS T, MGMT_TARGET_TYPES TT, " +
         "MGMT_POLICIES P, " +
         "MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, " +
         "MGMT_POLICY_ASSOC_EVAL_SUMM E, " +
	 	 "MGMT_CURRENT_VIOLATION V, MGMT_METRICS_COMPOSITE_KEYS K, "+
         "MGMT_POLICY_ASSOC A, MGMT_POLICY_ASSOC_CFG AC " +
         "WHERE T.TARGET_NAME = ? AND T.TARGET_TYPE = ? " +
         "AND P.POLICY_NAME = ? AND P.TARGET_TYPE = ? " +
         "AND TT.TARGET_TYPE = T.TARGET_TYPE " +
         "AND CM.OBJECT_GUID = P.POLICY_GUID " +
         "AND CM.CLASS_NAME = 'Functional' " +
         "AND C.CATEGORY_NAME = CM.CATEGORY_NAME " +
         "AND C.CLASS_NAME = CM.CLASS_NAME " +
         "AND E.POLICY_GUID = P.POLICY_GUID " +
         "AND E.TARGET_GUID = T.TARGET_GUID " +
	 	 "AND V.POLICY_GUID = P.POLICY_GUID "+
	 	 "AND V.TARGET_GUID = T.TARGET_GUID "+
	 	 "AND K.COMPOSITE_KEY = V.KEY_VALUE "+
		 "AND K.KEY_PART1_VALUE = ? "+
         "AND A.OBJECT_GUID = T.TARGET_GUID " +
         "AND A.POLICY_GUID = P.POLICY_GUID " +
	 	 "AND AC.OBJECT_GUID = A.OBJECT_GUID " +
         "AND AC.POLICY_GUID = A.POLICY_GUID " +
		 "AND AC.IS_EXCEPTION = 0 "+
	 	 "GROUP BY P.POLICY_GUID, T.TARGET_GUID, P.POLICY_NAME, "+
	 	 "P.POLICY_LABEL_NLSID, P.AUTHOR, T.TIMEZONE_REGION,"+
	 	 "C.CATEGORY_NAME, C.CATEGORY_NAME_NLSID, "+
	 	 "P.TARGET_TYPE, TT.TYPE_DISPLAY_NAME, P.DESCRIPTION_NLSID, "+
	 	 "P.DESCRIPTION, P.DETAILED_URL_LINK, P.OWNER,"+
	 	 "P.IMPACT_NLSID, P.IMPACT, P.RECOMMENDATION_NLSID, "+
	 	 "P.RECOMMENDATION, P.VIOLATION_LEVEL, E.LAST_EVALUATION_DATE,"+
	 	 "AC.IMPORTANCE, AC.CRIT_ACTION_JOB_ID, " +
	 				"AC.WARN_ACTION_JOB_ID, " +
	 				"AC.INFO_ACTION_JOB_ID ";

    /**
     * Returns one row per context column per current violation, ordered by key value and then
     * column position, so each violation's columns arrive together with rising positions;
     * initialize relies on that order when folding them. The value is the string column for
     * COLUMN_TYPE 1 and TO_CHAR of the number otherwise. ANNOTATED_FLAG adds 1 for an annotation
     * and 1 for a notification log entry, giving 0 to 2. The outer join to the job summary yields
     * status -1 and a null execution id when no job matched.
     */
    private static final String PolicyViolDetailsInfoAll =
        "SELECT CTXDEF.COLUMN_POSITION, VC.COLUMN_NAME, " +
        "MC.COLUMN_LABEL, MC.COLUMN_LABEL_NLSID, " +
        "CASE VC.COLUMN_TYPE WHEN 1 THEN NVL(VC.COLUMN_STR_VALUE, ' ') " +
        "ELSE NVL(TO_CHAR(VC.COLUMN_VALUE), ' ') END, " +
        "VC.COLUMN_TYPE, " +
        "CTXDEF.URL_LINK_TEMPLATE, CTXDEF.URL_LINK_TYPE, CTXDEF.IS_HIDDEN, " +
        "V.EXEMPT_CODE, V.EXEMPT_UNTIL, " +
        "NVL(V.EXEMPT_BY, ' '), " +
        "V.COLLECTION_TIMESTAMP, " +
        "NVL((SELECT 1 FROM MGMT_SEVERITY_ANNOTATION " +
              "WHERE SEVERITY_GUID = V.VIOLATION_GUID " +
              "AND ROWNUM = 1), 0) + " +
        "NVL((SELECT 1 FROM MGMT_NOTIFICATION_LOG " +
               "WHERE SOURCE_OBJ_TYPE =  2 " +
               "AND SOURCE_OBJ_GUID = V.VIOLATION_GUID " +
               "AND ROWNUM = 1), 0) AS ANNOTATED_FLAG, " +
        "V.VIOLATION_GUID, NVL(J.STATUS, -1), J.EXECUTION_ID " +
        "FROM MGMT_CURRENT_VIOLATION V, MGMT_VIOLATION_CONTEXT VC, " +
	    "MGMT_POLICY_VIOL_CTXT_DEF CTXDEF, " +
	    "MGMT_TARGETS T, MGMT_METRICS MT, MGMT_METRICS MC, MGMT_POLICIES P, " +
	    "MGMT_JOB_EXEC_SUMMARY J " +
	    "WHERE V.POLICY_GUID = HEXTORAW(?) AND V.TARGET_GUID = HEXTORAW(?) " +
        "AND T.TARGET_GUID = V.TARGET_GUID " +
        "AND VC.TARGET_GUID = V.TARGET_GUID AND VC.POLICY_GUID = V.POLICY_GUID " +
	    "AND VC.KEY_VALUE = V.KEY_VALUE " +
            "AND VC.COLLECTION_TIMESTAMP = V.COLLECTION_TIMESTAMP " +
        "AND CTXDEF.POLICY_GUID = V.POLICY_GUID AND VC.COLUMN_NAME = CTXDEF.COLUMN_NAME " +
	    "AND P.POLICY_GUID = V.POLICY_GUID AND MT.METRIC_GUID = P.METRIC_GUID " +
        "AND MT.TARGET_TYPE = T.TARGET_TYPE AND MT.TYPE_META_VER = T.TYPE_META_VER " +
        "AND (MT.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MT.CATEGORY_PROP_1 = ' ') " +
        "AND (MT.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MT.CATEGORY_PROP_2 = ' ') " +
        "AND (MT.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MT.CATEGORY_PROP_3 = ' ') " +
        "AND (MT.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MT.CATEGORY_PROP_4 = ' ') " +
        "AND (MT.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MT.CATEGORY_PROP_5 = ' ') " +
        "AND MC.METRIC_NAME = MT.METRIC_NAME AND MC.TARGET_TYPE = T.TARGET_TYPE " +
        "AND MC.TYPE_META_VER = T.TYPE_META_VER " +
        "AND (MC.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MC.CATEGORY_PROP_1 = ' ') " +
        "AND (MC.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MC.CATEGORY_PROP_2 = ' ') " +
        "AND (MC.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MC.CATEGORY_PROP_3 = ' ') " +
        "AND (MC.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MC.CATEGORY_PROP_4 = ' ') " +
        "AND (MC.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MC.CATEGORY_PROP_5 = ' ') " +
        "AND MC.METRIC_COLUMN = VC.COLUMN_NAME AND  V.VIOLATION_GUID = J.TRIGGERING_SEVERITY (+) " +
        "ORDER BY V.KEY_VALUE, CTXDEF.COLUMN_POSITION ";

       /**
        * Same as the query above, wrapped in an outer select that keeps only EXEMPT_CODE = 0 rows;
        * it is used when exempted violations are hidden.
        */
       private static final String PolicyViolDetailsInfo =
        "SELECT * FROM ( "+
        "SELECT CTXDEF.COLUMN_POSITION, VC.COLUMN_NAME, " +
        "MC.COLUMN_LABEL, MC.COLUMN_LABEL_NLSID, " +
        "CASE VC.COLUMN_TYPE WHEN 1 THEN NVL(VC.COLUMN_STR_VALUE, ' ') " +
        "ELSE NVL(TO_CHAR(VC.COLUMN_VALUE), ' ') END, " +
        "VC.COLUMN_TYPE, " +
        "CTXDEF.URL_LINK_TEMPLATE, CTXDEF.URL_LINK_TYPE, CTXDEF.IS_HIDDEN, " +
        "V.EXEMPT_CODE, V.EXEMPT_UNTIL, " +
        "NVL(V.EXEMPT_BY, ' '), " +
        "V.COLLECTION_TIMESTAMP, " +
        "NVL((SELECT 1 FROM MGMT_SEVERITY_ANNOTATION " +
              "WHERE SEVERITY_GUID = V.VIOLATION_GUID " +
              "AND ROWNUM = 1), 0) + " +
        "NVL((SELECT 1 FROM MGMT_NOTIFICATION_LOG " +
               "WHERE SOURCE_OBJ_TYPE =  2 " +
               "AND SOURCE_OBJ_GUID = V.VIOLATION_GUID " +
               "AND ROWNUM = 1), 0) AS ANNOTATED_FLAG, " +
        "V.VIOLATION_GUID, NVL(J.STATUS, -1), J.EXECUTION_ID " +
        "FROM MGMT_CURRENT_VIOLATION V, MGMT_VIOLATION_CONTEXT VC, " +
	"MGMT_POLICY_VIOL_CTXT_DEF CTXDEF, " +
	    "MGMT_TARGETS T, MGMT_METRICS MT, MGMT_METRICS MC, MGMT_POLICIES P, " +
	    "MGMT_JOB_EXEC_SUMMARY J " +
	    "WHERE V.POLICY_GUID = HEXTORAW(?) AND V.TARGET_GUID = HEXTORAW(?) " +
        "AND T.TARGET_GUID = V.TARGET_GUID " +
        "AND VC.TARGET_GUID = V.TARGET_GUID AND VC.POLICY_GUID = V.POLICY_GUID " +
	    "AND VC.KEY_VALUE = V.KEY_VALUE " +
            "AND VC.COLLECTION_TIMESTAMP = V.COLLECTION_TIMESTAMP " +
        "AND CTXDEF.POLICY_GUID = V.POLICY_GUID AND VC.COLUMN_NAME = CTXDEF.COLUMN_NAME " +
	    "AND P.POLICY_GUID = V.POLICY_GUID AND MT.METRIC_GUID = P.METRIC_GUID " +
        "AND MT.TARGET_TYPE = T.TARGET_TYPE AND MT.TYPE_META_VER = T.TYPE_META_VER " +
        "AND (MT.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MT.CATEGORY_PROP_1 = ' ') " +
        "AND (MT.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MT.CATEGORY_PROP_2 = ' ') " +
        "AND (MT.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MT.CATEGORY_PROP_3 = ' ') " +
        "AND (MT.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MT.CATEGORY_PROP_4 = ' ') " +
        "AND (MT.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MT.CATEGORY_PROP_5 = ' ') " +
        "AND MC.METRIC_NAME = MT.METRIC_NAME AND MC.TARGET_TYPE = T.TARGET_TYPE " +
        "AND MC.TYPE_META_VER = T.TYPE_META_VER " +
        "AND (MC.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MC.CATEGORY_PROP_1 = ' ') " +
        "AND (MC.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MC.CATEGORY_PROP_2 = ' ') " +
        "AND (MC.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MC.CATEGORY_PROP_3 = ' ') " +
        "AND (MC.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MC.CATEGORY_PROP_4 = ' ') " +
        "AND (MC.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MC.CATEGORY_PROP_5 = ' ') " +
        "AND MC.METRIC_COLUMN = VC.COLUMN_NAME AND  V.VIOLATION_GUID = J.TRIGGERING_SEVERITY (+) " +
        "ORDER BY V.KEY_VALUE, CTXDEF.COLUMN_POSITION ) "+
	    "WHERE EXEMPT_CODE = 0 ";

    /**
     * Home location variant of the all-violations query. It adds a third bind parameter matched to
     * KEY_PART1_VALUE of the violation's composite key, so only violations under that location are
     * returned.
     */
    private static final String HomePolicyViolDetailsInfoAll =
        "SELECT CTXDEF.COLUMN_POSITION, VC.COLUMN_NAME, " +
        "MC.COLUMN_LABEL, MC.COLUMN_LABEL_NLSID, " +
        "CASE VC.COLUMN_TYPE WHEN 1 THEN NVL(VC.COLUMN_STR_VALUE, ' ') " +
        "ELSE NVL(TO_CHAR(VC.COLUMN_VALUE), ' ') END, " +
        "VC.COLUMN_TYPE, " +
        "CTXDEF.URL_LINK_TEMPLATE, CTXDEF.URL_LINK_TYPE, CTXDEF.IS_HIDDEN, " +
        "V.EXEMPT_CODE, V.EXEMPT_UNTIL, " +
        "NVL(V.EXEMPT_BY, ' '), " +
        "V.COLLECTION_TIMESTAMP, " +
        "NVL((SELECT 1 FROM MGMT_SEVERITY_ANNOTATION " +
              "WHERE SEVERITY_GUID = V.VIOLATION_GUID " +
              "AND ROWNUM = 1), 0) + " +
        "NVL((SELECT 1 FROM MGMT_NOTIFICATION_LOG " +
               "WHERE SOURCE_OBJ_TYPE =  2 " +
               "AND SOURCE_OBJ_GUID = V.VIOLATION_GUID " +
               "AND ROWNUM = 1), 0) AS ANNOTATED_FLAG, " +
        "V.VIOLATION_GUID, NVL(J.STATUS, -1), J.EXECUTION_ID " +
        "FROM MGMT_CURRENT_VIOLATION V, " +
        "MGMT_METRICS_COMPOSITE_KEYS K, "+
        "MGMT_VIOLATION_CONTEXT VC, " +
	    "MGMT_POLICY_VIOL_CTXT_DEF CTXDEF, " +
	    "MGMT_TARGETS T, MGMT_METRICS MT, MGMT_METRICS MC, MGMT_POLICIES P, " +
	    "MGMT_JOB_EXEC_SUMMARY J " +
	    "WHERE V.POLICY_GUID = HEXTORAW(?) AND V.TARGET_GUID = HEXTORAW(?) " +
        "AND T.TARGET_GUID = V.TARGET_GUID " +
        "AND K.COMPOSITE_KEY = V.KEY_VALUE AND K.KEY_PART1_VALUE = ? " +
        "AND VC.TARGET_GUID = V.TARGET_GUID AND VC.POLICY_GUID = V.POLICY_GUID " +
	    "AND VC.KEY_VALUE = V.KEY_VALUE " +
        "AND VC.COLLECTION_TIMESTAMP = V.COLLECTION_TIMESTAMP " +
        "AND CTXDEF.POLICY_GUID = V.POLICY_GUID AND VC.COLUMN_NAME = CTXDEF.COLUMN_NAME " +
	    "AND P.POLICY_GUID = V.POLICY_GUID AND MT.METRIC_GUID = P.METRIC_GUID " +
        "AND MT.TARGET_TYPE = T.TARGET_TYPE AND MT.TYPE_META_VER = T.TYPE_META_VER " +
        "AND (MT.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MT.CATEGORY_PROP_1 = ' ') " +
        "AND (MT.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MT.CATEGORY_PROP_2 = ' ') " +
        "AND (MT.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MT.CATEGORY_PROP_3 = ' ') " +
        "AND (MT.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MT.CATEGORY_PROP_4 = ' ') " +
        "AND (MT.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MT.CATEGORY_PROP_5 = ' ') " +
        "AND MC.METRIC_NAME = MT.METRIC_NAME AND MC.TARGET_TYPE = T.TARGET_TYPE " +
        "AND MC.TYPE_META_VER = T.TYPE_META_VER " +
        "AND (MC.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MC.CATEGORY_PROP_1 = ' ') " +
        "AND (MC.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MC.CATEGORY_PROP_2 = ' ') " +
        "AND (MC.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MC.CATEGORY_PROP_3 = ' ') " +
        "AND (MC.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MC.CATEGORY_PROP_4 = ' ') " +
        "AND (MC.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MC.CATEGORY_PROP_5 = ' ') " +
        "AND MC.METRIC_COLUMN = VC.COLUMN_NAME AND V.VIOLATION_GUID = J.TRIGGERING_SEVERITY (+) " +
        "ORDER BY V.KEY_VALUE, CTXDEF.COLUMN_POSITION ";

    /**
     * Home location variant restricted to non-exempt rows; it binds the same three parameters as
     * the one above.
     */
    private static final String HomePolicyViolDetailsInfo =
        "SELECT * FROM ( "+
        "SELECT CTXDEF.COLUMN_POSITION, VC.COLUMN_NAME, " +
        "MC.COLUMN_LABEL, MC.COLUMN_LABEL_NLSID, " +
        "CASE VC.COLUMN_TYPE WHEN 1 THEN NVL(VC.COLUMN_STR_VALUE, ' ') " +
        "ELSE NVL(TO_CHAR(VC.COLUMN_VALUE), ' ') END, " +
        "VC.COLUMN_TYPE, " +
        "CTXDEF.URL_LINK_TEMPLATE, CTXDEF.URL_LINK_TYPE, CTXDEF.IS_HIDDEN, " +
        "V.EXEMPT_CODE, V.EXEMPT_UNTIL, " +
        "NVL(V.EXEMPT_BY, ' '), " +
        "V.COLLECTION_TIMESTAMP, " +
        "NVL((SELECT 1 FROM MGMT_SEVERITY_ANNOTATION " +
              "WHERE SEVERITY_GUID = V.VIOLATION_GUID " +
              "AND ROWNUM = 1), 0) + " +
        "NVL((SELECT 1 FROM MGMT_NOTIFICATION_LOG " +
               "WHERE SOURCE_OBJ_TYPE =  2 " +
               "AND SOURCE_OBJ_GUID = V.VIOLATION_GUID " +
               "AND ROWNUM = 1), 0) AS ANNOTATED_FLAG, " +
        "V.VIOLATION_GUID, NVL(J.STATUS, -1), J.EXECUTION_ID " +
        "FROM MGMT_CURRENT_VIOLATION V, " +
        "MGMT_METRICS_COMPOSITE_KEYS K, "+
        "MGMT_VIOLATION_CONTEXT VC, " +
	    "MGMT_POLICY_VIOL_CTXT_DEF CTXDEF, " +
	    "MGMT_TARGETS T, MGMT_METRICS MT, MGMT_METRICS MC, MGMT_POLICIES P, " +
	    "MGMT_JOB_EXEC_SUMMARY J " +
	    "WHERE V.POLICY_GUID = HEXTORAW(?) AND V.TARGET_GUID = HEXTORAW(?) " +
        "AND T.TARGET_GUID = V.TARGET_GUID " +
        "AND K.COMPOSITE_KEY = V.KEY_VALUE AND K.KEY_PART1_VALUE = ? " +
        "AND VC.TARGET_GUID = V.TARGET_GUID AND VC.POLICY_GUID = V.POLICY_GUID " +
	    "AND VC.KEY_VALUE = V.KEY_VALUE " +
        "AND VC.COLLECTION_TIMESTAMP = V.COLLECTION_TIMESTAMP " +
        "AND CTXDEF.POLICY_GUID = V.POLICY_GUID AND VC.COLUMN_NAME = CTXDEF.COLUMN_NAME " +
	    "AND P.POLICY_GUID = V.POLICY_GUID AND MT.METRIC_GUID = P.METRIC_GUID " +
        "AND MT.TARGET_TYPE = T.TARGET_TYPE AND MT.TYPE_META_VER = T.TYPE_META_VER " +
        "AND (MT.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MT.CATEGORY_PROP_1 = ' ') " +
        "AND (MT.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MT.CATEGORY_PROP_2 = ' ') " +
        "AND (MT.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MT.CATEGORY_PROP_3 = ' ') " +
        "AND (MT.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MT.CATEGORY_PROP_4 = ' ') " +
        "AND (MT.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MT.CATEGORY_PROP_5 = ' ') " +
        "AND MC.METRIC_NAME = MT.METRIC_NAME AND MC.TARGET_TYPE = T.TARGET_TYPE " +
        "AND MC.TYPE_META_VER = T.TYPE_META_VER " +
        "AND (MC.CATEGORY_PROP_1 = T.CATEGORY_PROP_1 OR MC.CATEGORY_PROP_1 = ' ') " +
        "AND (MC.CATEGORY_PROP_2 = T.CATEGORY_PROP_2 OR MC.CATEGORY_PROP_2 = ' ') " +
        "AND (MC.CATEGORY_PROP_3 = T.CATEGORY_PROP_3 OR MC.CATEGORY_PROP_3 = ' ') " +
        "AND (MC.CATEGORY_PROP_4 = T.CATEGORY_PROP_4 OR MC.CATEGORY_PROP_4 = ' ') " +
        "AND (MC.CATEGORY_PROP_5 = T.CATEGORY_PROP_5 OR MC.CATEGORY_PROP_5 = ' ') " +
        "AND MC.METRIC_COLUMN = VC.COLUMN_NAME AND V.VIOLATION_GUID = J.TRIGGERING_SEVERITY (+) " +
        "ORDER BY V.KEY_VALUE, CTXDEF.COLUMN_POSITION ) "+
	    "WHERE EXEMPT_CODE = 0 ";


    /**
     * Constructs a PolicyViolDetailsJspBean for the specified Locale.
     */
    public PolicyViolDetailsJspBean(Locale l) {
        // The locale drives every resource bundle lookup and the language and country passed to
        // the message lookups; the selection starts empty.
        m_locale = l;
        m_saveMultipleSelections = new Vector();
    }




    /**
     * Get the current multiple selections
     */
    public Vector getSelectedItems()
    {
        // Returns the live vector, so callers that add or remove GUIDs change the saved selection
        // directly.
        return m_saveMultipleSelections;
    }



    /**
     * Set the current multiple selections
     */
    public void setSelectedItems(Vector v)
    {
        // Stores a shallow copy so later changes to the caller's vector do not alter the
        // selection; null or empty input clears it.
        if (v!=null && v.size()!=0) {
            m_saveMultipleSelections=(Vector)((Vector)v).clone();
	    } else {
    		m_saveMultipleSelections=new Vector();
        }
    }


    /**
     * Gets the selection property value for the table bean.
     *
     * @return DataObjectList a list of selected violation
     * type instances
     */
    public DataObjectList getSelectionsOnPage()
    {
        // get current multiple select list and sets the selections
        Vector selectedItems = getSelectedItems();


        // Loop through page and set selections
        int length = 0;
        // getSelectedItems never returns null here, because the constructor and setSelectedItems
        // both assign a vector, so the marking below runs on every call.
        if (selectedItems!=null) {

            // loops through all the elements of this page
            // as returned by the table bean

            int maxLen = (m_violationlist.getMax()-1);
            // Walks only the rows of the current page: every row when show-all is on, otherwise
            // one block, starting at the 0-based start and stopping at index getMax() - 1.
            // Example: with 23 rows, block 10 and start 20, it visits indexes 20 to 22 and then
            // stops.
            if (m_violationlist.getShowAll())
                length = m_violationlist.getLength();
            else length = m_violationlist.getBlockSize();
            int firstRow = getStart();
            for(int i=0; i < length; i++) {
                int index = firstRow+i;
                if (index > maxLen) {
                    break;
                }
                DictionaryData rowData = getActualRow(index);
                // A row counts as selected when its violationGuid is in the saved vector, so a
                // selection carries across pages and reloads while that GUID is still listed.
                String pGuid = rowData==null ? null : (String)rowData.selectValue(null, "violationGuid");
                boolean isSelected = selectedItems.contains(pGuid);
                rowData.put("selected",  new Boolean(isSelected));
                // Writes the flagged row back at the same index so the table's "selected" binding
                // sees the change.
                m_violationlist.setItem(rowData, index);
            }
        }

        return m_violationlist;
    }

    /**
     * Same result as getSelectionsOnPage, exposed under the property name "selection".
     */
    public DataObjectList getSelection()
    {
        return getSelectionsOnPage();
    }

    public String getTitle() {
        // Localize Page Title
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);
        // The title pattern receives the rule display name as argument {0}; that name stays null
        // until initialize has read the general row.
        MessageFormat mf = new MessageFormat(rb.getString("POLICY_VIOLDETAILS_TITLE"));
        String s[] = new String[1];
        s[0] = getRuleDisplayName();
		String msg = mf.format(s);

        return msg;
    }


    public void setTargetName(String targetName) {
        m_targetName = targetName;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public void setTargetType(String targetType) {
        m_targetType = targetType;
    }


    public String getTargetType() {
        return m_targetType;
    }


     public void setRuleName(String ruleName) {
        m_ruleName = ruleName;
    }

    public String getRuleName() {
        return m_ruleName;
    }

    public void setPolicyGuid(String policyGuid) {
        m_policyGuid = policyGuid;
    }

    public String getPolicyGuid() {
        return m_policyGuid;
    }

    public String getRuleDisplayName() {
        return rule_display_name;
    }

    public void setOracleHomeLocation(String oracleHomeLocation) {
        m_oracleHomeLocation = oracleHomeLocation;
    }

    public String getOracleHomeLocation() {
        return m_oracleHomeLocation;
    }


    /**
     * Set the start index of the pagetable
     */
    public void setStartIndex(int index, boolean all)
    {
        // index is the 1-based table value and the list start is 0-based, so a value of 11 sets
        // start 10. When all is true, the block size becomes the row count so one page holds every
        // row.
        m_currentViolationlistTableVal=index;
        m_violationlist.setStart(m_currentViolationlistTableVal - 1);
        if (!all)
	    	m_violationlist.setBlockSize(10);
	    else m_violationlist.setBlockSize(m_violationlist.getMax());
    }


    /**
     * Get the max number of policy types in the table
     */
    public int getViolationListMax()
	{
	    return m_violationlist.getMax();
    }


    /**
     * Get the Violation rule list data
     */
    public DataObjectList getViolationListData()
    {
        return m_violationlist;
    }

    /**
     * Get the Violation rule column data
     */
    public DataObjectList getViolationListColHeaderData()
    {
        return m_violationlist.getColumnData();
    }



    /**
     * Reloads everything for the current request parameters. It returns an error table that is
     * empty on success, or holds titleText and mainText from the last caught exception. The
     * general query must run first, because its policy and target GUIDs bind the detail query.
     * Table metadata is set while detail rows are folded, and links and sorting are applied after
     * that.
     */
    public Hashtable initialize (PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        // Console servlet path with a trailing slash; getValueUrlDest prefixes relative link
        // templates with it.
        String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";

        // Stored for the image paths built after the queries and for getSeverityImageSrc.
        m_contextPath = (String)request.getContextPath();

        // Errors are collected here by the catch blocks
        Hashtable errors = new Hashtable();

        // Localize error messages.
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

        // Set up seeded edit settings page and linktext url
        setEditSettingsDest(pageInfo);

        // Database Connection variables
        OracleConnection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        // Get the rule list data.
        m_violationlist = new GenDataObjectList();

        // Current violation list table display index starts from 1.
        m_currentViolationlistTableVal = 1;

		// Country code for the message lookups; it is paired with the locale language in each of
		// the five GET_MESSAGE calls.
		String country = PolicyJspUtil.getCountry(m_locale);

        // Get data from the DB
        try {

        	// Get DB Connection from the pool
        	conn = (OracleConnection) TrackUtilities.getConnection(context,request);

			// A home location counts as present only when the value is non-null and non-empty;
			// getShowComplianceScore applies the same test.
			boolean homeLocationSpecified = (m_oracleHomeLocation != null) &&
				!(m_oracleHomeLocation.equals(""));

			String sql = !homeLocationSpecified ? PolicyViolDetailsGeneralInfo : HomePolicyViolDetailsGeneralInfo;
			stmt = conn.prepareStatement(sql);
			stmt.clearParameters();
			// Parameters 1 to 10 alternate language and country for the five localized texts.
			// Parameters 11 to 14 select the target and the policy, and 15 exists only in the home
			// location query.
			stmt.setString(1,m_locale.getLanguage());
			stmt.setString(2,country);
			stmt.setString(3,m_locale.getLanguage());
			stmt.setString(4,country);
			stmt.setString(5,m_locale.getLanguage());
			stmt.setString(6,country);
			stmt.setString(7,m_locale.getLanguage());
			stmt.setString(8,country);
			stmt.setString(9,m_locale.getLanguage());
			stmt.setString(10,country);
			stmt.setString(11,m_targetName);
			stmt.setString(12, m_targetType);
			stmt.setString(13,m_ruleName);
			stmt.setString(14, m_targetType);
			if (homeLocationSpecified) {
				stmt.setString(15, m_oracleHomeLocation);
			}
			rs = stmt.executeQuery();



			// Only the first row is read. If none matches, the header fields, counts and GUIDs
			// keep their earlier values.
			if (rs.next()) {
	        	policy_guid =rs.getString(1);
	        	target_guid =rs.getString(2);
	        	region = rs.getString(3);
	        	rule_display_name = rs.getString(4);
	        	rule_name = rs.getString(5);
	        	author = rs.getString(6);
	        	category_display_name = rs.getString(7);
	        	category_name = rs.getString(8);
	        	target_type = rs.getString(9);

	                type_display_name = rs.getString(10);
                    // A localized target type label replaces the database display name when the
                    // lookup returns one.
                    String localized_type_display_name = TargetMetricUtil.getLocalizedTargetTypeLabel(request, target_type);
                    type_display_name = (localized_type_display_name != null) ? localized_type_display_name : type_display_name;
	        	description = rs.getString(11);
	        	details_url =rs.getString(12);
	        	String owner = rs.getString(13);
                String helpDesc = null;

			    String contextPath = (String)request.getContextPath();
				m_descrImg = contextPath +"/images/infoicon_active.gif";
				// Help destination for the info icon, built from the type, category, rule, owner
				// and the policy's detailed URL.
				m_descrDest = OnlineHelp.getHelpDesc (pageInfo,target_type, category_name,rule_name, owner, details_url);

	        	impact_of_problem = rs.getString(14);
	        	recommendation = rs.getString(15);
			    severity = rs.getInt(16);
	    		// The evaluation date is formatted for the client locale, in the target's time
	    		// zone region read from column 3.
	    		last_eval_date = PolicyJspUtil.getNonNullTimestamp(rs, 17);
				fLastEvalDate = PolicyJspUtil.getFormattedDate(last_eval_date, NLSUtil.getClientLocale(request, 2),region);
	    		cs_consider_percentage =rs.getInt(18);
	    		// Columns 19 to 21 are the object total, the non-exempt violations and the
	    		// exempted violations that setPieChartData turns into slices.
	    		object_total =rs.getInt(19);
	    		object_violations =rs.getInt(20);
	    		object_exempted_violations =rs.getInt(21);
	    		compliance_score=rs.getInt(22);
				importanceVal = rs.getInt(23);
			}
        	rs.close();
        	stmt.close();


			// Set the Chart data
			setPieChartData();
			// Runs after the general row is read, as setPieChartData does just above, so both use
			// the values from this load.
			importance=getImportance();

			// Four detail queries: the show-exempted setting picks all rows or only EXEMPT_CODE =
			// 0 rows, and the home location picks the variants that filter by composite key.
			if (!homeLocationSpecified) {
				sql = !m_showExempted? PolicyViolDetailsInfo : PolicyViolDetailsInfoAll;
			}else {
				sql = !m_showExempted? HomePolicyViolDetailsInfo : HomePolicyViolDetailsInfoAll;
			}
        	stmt = conn.prepareStatement (sql);

        	stmt.clearParameters();
			// The GUIDs from the general query are passed as hex strings and converted with
			// HEXTORAW in the SQL; the third parameter, the home location, is set only for the
			// home variants.
			stmt.setString(1,policy_guid);
			stmt.setString(2,target_guid);
			if (homeLocationSpecified) {
				stmt.setString(3, m_oracleHomeLocation);
			}
        	rs=stmt.executeQuery();


		    // firstRow stays true while the first violation is being read, so that violation's
		    // columns define the table layout. oneColTable2 becomes true when the second result
		    // row repeats the first row's position. That marks a single-column policy, where every
		    // result row is its own violation.
		    boolean firstRow = true;
		    boolean oneColTable2 = false;

    	    // prevColPosition holds the previous result row's position and is 0 before any row;
    	    // colPosition holds the current row's position.
    	    int prevColPosition = 0;
    	    int colPosition = 0;

    	    String  colName = null;
    	    String  colDisplayName = null;
            String colDisplayNLSID = null;
    	    String colValue = null;
    	    // These per-violation values are read from the position 1 row. They are written into a
    	    // table row only when the next violation starts or after the loop, so they describe
    	    // the row being flushed.
    	    int exemptCode = 0;
    	    String exempt  = null;
    	    Timestamp exemptUntil = null;
    	    String fExemptUntil = null;
    	    String exemptBy=null;
    	    Timestamp nonCompliantSince = null;
    	    String fNonCompliantSince = null;
    	    int annotatedFlag = 0;
    	    String violationGuid = null;
            int jobStatus = 0;
    	    String jobExecId = null;
            String status = null;
            String statusDest = null;
    	    String url = null;
    	    int urlType;
    	    int type;
    	    boolean isVisible;
    		// Column metadata gathered from the first violation only and then handed to
    		// initializeTableInfo.
    		Vector colTypes    = new Vector(10, 10);
    		Vector colNames    = new Vector(10, 10);
    		Vector colDisplayNames = new Vector(10,10);
    		Vector colURL          = new Vector(10,10);
    		Vector colURLTypes     = new Vector(10, 10);
    		Vector colIsVisibleFlags = new Vector(10, 10);

            // numRows counts the rows already flushed and doubles as the row index in URL map
            // keys; numSubValues indexes the comma-separated pieces of one cell.
            int numRows = 0;
            int numSubValues = 0;

	        // A new map on every load, so keys left from an earlier load cannot resolve
	        // placeholders.
	        m_urlMap = new HashMap();

    	    // Row for the current violation; it collects one valuelist entry per column before
    	    // being added to the list.
    	    DictionaryData oneRow = new DictionaryData();

		    while (rs.next()) {

                // Stops reading once PolicyJspUtil reports that the row cap for this page is
                // reached; the row already being built is still added after the loop.
                if (PolicyJspUtil.checkExceededMaxRows(pageInfo, numRows)) {
                    break;
                }

        		colPosition = rs.getInt(1);
        		if (firstRow && !oneColTable2)
					oneColTable2 = (prevColPosition == colPosition);

			// A new violation starts when the position drops, or on every row of a single-column
			// policy. Trace for two columns with positions 1, 2, 1: prev goes from 0 to 1, then
			// from 1 to 2, then 2 > 1 flushes the first violation and sets up a table with 2 rule
			// columns. The flush happens before the current row's fields are read, so it stores
			// the previous violation's values.
			if ((prevColPosition > colPosition) || oneColTable2) {
                if (firstRow) {
					// prevColPosition equals the rule column count here, because the first
					// violation's positions ran from 1 up to it.
					initializeTableInfo(context, request, prevColPosition, colNames, colDisplayNames, colTypes, colURL, colURLTypes, colIsVisibleFlags);
                    firstRow = false;
                }
                // A positive job status gives a localized status linked to the job execution; -1
                // or 0 shows the NA label with no link.
                if(jobStatus > 0) {
                    status = SchedulableEntity.getNLSStatus(request, jobStatus);
                    statusDest = PolicyJspUtil.getViewJobStatusDest(request, jobExecId);
                }
                else {
                    status = rb.getString("NA");
                    statusDest = null;
                }
                oneRow.put("noncompliantsince", fNonCompliantSince);
                oneRow.put("correctiveaction", status);
                if (statusDest != null) {
                    oneRow.put("correctiveactiondest", statusDest);
                }
                oneRow.put("exempt", exempt);
                oneRow.put("exemptuntil", fExemptUntil);
                oneRow.put("exemptby", exemptBy);
                oneRow.put("showDetails", new Integer(annotatedFlag));
                oneRow.put("violationGuid", violationGuid);
        		// After this add, numRows equals the index the next violation will get, which is
        		// also the row part of that violation's URL map keys.
        		m_violationlist.addItem(oneRow);
                ++numRows;
                oneRow = new DictionaryData();
				// The current row opens the new violation at position 1, so the next position 2
				// reads as a rise rather than a boundary.
				prevColPosition = 1;
			} else {
				prevColPosition = colPosition;
			}

    			colName = rs.getString(2);
    			colDisplayName = rs.getString(3);
                colDisplayNLSID = rs.getString(4);
    			colValue = rs.getString(5);
                // The label is localized from the metric label and its NLS id; the raw column name
                // is used when no label comes back.
                String metricLabel = TargetMetricUtil.getLocalizedLabel(request, target_type, colDisplayName, colDisplayNLSID);
                metricLabel = (metricLabel == null) ? colName : metricLabel;
				numSubValues = 0;

				GenDataObjectList valuelist = new GenDataObjectList();
				// Cell values are split on commas, and each sub-value becomes its own list entry
				// under value<position>, so one cell can show several links. Example: "a,b" at
				// position 2 gives two entries, value2=a and value2=b. A piece equal to "..." is
				// kept for display but ends the split and gets no URL key.
				StringTokenizer st = new StringTokenizer(colValue, ",");
				while (st.hasMoreTokens()) {
					DictionaryData valuedata = new DictionaryData();

					String subValue = (String) st.nextToken();
					valuedata.put("value"+String.valueOf(colPosition), subValue);
					valuelist.addItem(valuedata);

					if (subValue.equals("...")) {
						break;
					}

                    // Save URL data for possible use later
					String key = colName + String.valueOf(numRows) + String.valueOf(numSubValues);
					// The key joins column name, row index and piece index. Example: column HOST,
					// row 3, piece 0 gives HOST30.
					m_urlMap.put(key, subValue);

					numSubValues++;
    			}

				oneRow.put("valuelist"+String.valueOf(colPosition), valuelist);

			    // Layout metadata comes from the first violation only, so later violations must
			    // have the same columns in the same positions, because their values are stored by
			    // position.
			    if (firstRow) {
				    colNames.addElement(colName);
				    colDisplayNames.addElement(metricLabel);
				    type = rs.getInt(6);
				    url  = rs.getString(7);
				    urlType = rs.getInt(8);
				    // IS_HIDDEN is inverted into a visibility flag.
				    isVisible =! rs.getBoolean(9);

				    colTypes.addElement(new Integer(type));
    			    colURL.addElement(url);
    			    colURLTypes.addElement(new Integer(urlType));
    				colIsVisibleFlags.addElement(new Boolean(isVisible));
    		    }

    		    // Violation-wide fields repeat on every context row, so they are read once, from
    		    // the position 1 row.
    		    if (colPosition == 1) {
        			exemptCode = rs.getInt(10);
                    // Exempt codes 1, 2 and 3 map to the manual, date and next-evaluation labels;
                    // 0 and any other code show an empty label.
                    switch (exemptCode) {
                        case 0:  exempt = "";
                            break;
                        case 1:  exempt = rb.getString("EXEMPT_MANUAL");
                            break;
                        case 2:  exempt = rb.getString("EXEMPT_DATE");
                            break;
                        case 3:  exempt = rb.getString("EXEMPT_NEXTEVAL");
                            break;
                        default: exempt = "";
                            break;
                    }
        			exemptUntil = rs.getTimestamp(11);
					// A missing exempt-until date becomes an empty string; otherwise the date is
					// formatted like the other dates on the page.
					fExemptUntil = exemptUntil == null ? "" : PolicyJspUtil.getFormattedDate(exemptUntil, NLSUtil.getClientLocale(request, 2), region);

        			exemptBy= rs.getString(12);
					nonCompliantSince = PolicyJspUtil.getNonNullTimestamp(rs, 13);
        		    fNonCompliantSince = PolicyJspUtil.getFormattedDate(nonCompliantSince, NLSUtil.getClientLocale(request, 2), region);
			        // The query sums two flags into a value from 0 to 2. It is reduced to 0 or 1
			        // because the comments loop below tests for exactly 1.
			        annotatedFlag = ((rs.getInt(14) == 0) ? 0 : 1);
        		    violationGuid = rs.getString(15);
			        jobStatus = rs.getInt(16);
					jobExecId = rs.getString(17);
        		}
    		}

		    // A positive prevColPosition means at least one result row was read. The last
		    // violation, which the loop never flushes, is added here without advancing numRows.
		    // With no rows at all, the table is set up with zero rule columns, so only the five
		    // fixed columns exist.
		    if (prevColPosition > 0) {
			    if (firstRow) {
                    // Reached when the whole result was a single violation, so no boundary ever
                    // set up the table.
                    initializeTableInfo(context, request, prevColPosition, colNames, colDisplayNames, colTypes, colURL, colURLTypes, colIsVisibleFlags);
            }
        	if(jobStatus > 0) {
                status = SchedulableEntity.getNLSStatus(request, jobStatus);
	            statusDest = PolicyJspUtil.getViewJobStatusDest(request, jobExecId);
        	}
	        else {
            	status = rb.getString("NA");
    	        statusDest = null;
        	}
            oneRow.put("noncompliantsince", fNonCompliantSince);
            oneRow.put("correctiveaction", status);
            if (statusDest != null) {
                oneRow.put("correctiveactiondest", statusDest);
            }
            oneRow.put("exempt", exempt);
            oneRow.put("exemptuntil", fExemptUntil);
            oneRow.put("exemptby", exemptBy);
            oneRow.put("showDetails", new Integer(annotatedFlag));
            oneRow.put("violationGuid", violationGuid);
        	m_violationlist.addItem(oneRow);
		    } else if (numRows == 0)
                initializeTableInfo(context, request, prevColPosition, colNames, colDisplayNames, colTypes, colURL, colURLTypes, colIsVisibleFlags);


       	} catch (SQLException e) {
            // A failure leaves the error table holding the SQL_ERROR title and the exception
            // message; the rows loaded so far are still post-processed below.
            logException(e);

	    	// Set up temporary error panel
        	errors.put("titleText", rb.getString("SQL_ERROR"));
        	errors.put("mainText", e.getMessage());


       	} catch (Exception e) {
            logException(e);

	    	// Set up temporary error panel
        	errors.put("titleText", rb.getString("SQL_ERROR"));
        	errors.put("mainText", e.getMessage());

       	} finally {

       		// Closes whatever is still open; the first query's statement and result set were
       		// closed before these variables were reused.
       		JDBCUtil.close(conn, stmt, rs);
       	}

        // Set the image src for the comments icon (2 images)
        String noCommentImg =  m_contextPath+"/images/blank.gif";
        // Comment column image: a blank image unless the violation has an annotation or a
        // notification entry.
        String hasCommentImg =  m_contextPath+"/images/commentind_active.gif";

        // Runs in row insertion order, so rowIndex matches the row index used in the URL map keys.
        int numRows = m_violationlist.getMax();

        // Rule column count: the total column count minus the five fixed columns.
        int numPolicyRuleColumns = (numColumns - EXTRA_COLUMNS);
        int colIndex;

        for (int rowIndex = 0; rowIndex < numRows; ++rowIndex) {
            DictionaryData row = (DictionaryData) m_violationlist.getItem(rowIndex);

            String violationGuid = null;
            // showDetails is 0 or 1 here; only 1 gets the comment image and a link to the comment
            // page for that violation GUID.
            int hasComments = ((Integer) row.selectValue(null, "showDetails")).intValue();
            if (hasComments == 1) {
                row.put("commentsImage", hasCommentImg);
                violationGuid = (String) row.selectValue(null, "violationGuid");
                row.put("comments", getCommentUrl(violationGuid, pageInfo));
            }
            else {
                row.put("commentsImage", noCommentImg);
            }

            // Only columns with a URL template get link destinations, one per sub-value, stored as
            // valuedest<position> in the same list entry.
            for (colIndex = 0; colIndex < numPolicyRuleColumns; ++colIndex) {
                String colUrl = urls[colIndex];
                if (colUrl != null) {
                    int colPosition = colIndex + 1;
                    GenDataObjectList valuelist = (GenDataObjectList) row.selectValue(null, "valuelist"+String.valueOf(colPosition));
                    int valueCount = valuelist.getLength();
                    int valueIndex;
                    for (valueIndex = 0; valueIndex < valueCount; ++valueIndex) {
                        DictionaryData valuedata = (DictionaryData) valuelist.getItem(valueIndex);
                        String colValue = (String) valuedata.selectValue(null, "value"+String.valueOf(colPosition));
                        // Mirrors the split loop: the "..." piece has no URL key, so it gets no
                        // destination.
                        if (colValue.equals("...")) {
                            break;
                        }
                        // URL_LINK_TYPE 0 sets the isUrlForJsp flag that selects how
                        // PolicyJspUtil.encodePageProperty encodes substituted values.
                        boolean isUrlForJsp = (urlTypes[colIndex] == 0);
                        String valueUrl = getValueUrlDest(pageInfo, consolePath, isUrlForJsp, colUrl, names[colIndex], colValue, rowIndex, valueIndex);
                        valuedata.put("valuedest"+String.valueOf(colPosition), valueUrl);
			        }
                }
            }
        }

        // The default order is non-compliant since, descending. The sort must come after the link
        // loop above, because URL map keys use the load-order row index.
        m_violationlist.sort(this.non_compliant_since_col, false);


        // Set the table display size to the set limit
        m_violationlist.setBlockSize(10);

        // Set the table's start for display
        m_violationlist.setStart(m_currentViolationlistTableVal-1);

        return errors;
    }



   /**
    * Sort the rules list by a column
    *
    * @param 	columnIndex   column index to sort on
    * @param 	sortAscending true if sort in ascending order, otherwise descending
    */
    public void sortPolicyList(int columnIndex, boolean sortAscending)
    {
        // Column indexes count the rule columns from 0, then the five fixed columns, matching
        // columnInfoArray; passing false sorts descending.
        m_violationlist.sort(columnIndex, sortAscending);
    }

    // table bean
    public UINode getTableBean() {
        // Localize UI bean's message
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

		MultipleSelectionBean multipleSelect = new MultipleSelectionBean();
		// Set to true just before the test, so the selection control, its buttons and the
		// setTableSelection call below are added on every call.
		m_addMultipleSelection = true;
		if (m_addMultipleSelection)
		{
			multipleSelect.setShortDesc(rb.getString("DESC_VIOL_DETAILS"));
			multipleSelect.setSelectedBinding("selected");
			// Marks the rows of the current page from the saved GUIDs before the table is built.
			multipleSelect.setSelection(getSelectionsOnPage());


			// Add Button
			SubmitButtonBean button1 = new SubmitButtonBean();
			button1.setEvent("addComment");
			button1.setText(rb.getString("BTN_ADDCOMMENT"));
			button1.setShortDesc(rb.getString("BTN_ADDCOMMENT"));
			button1.setName("event");

			SubmitButtonBean button2 = new SubmitButtonBean();
			button2.setEvent("exemptViolations");
			button2.setText(rb.getString("BTN_EXEMPTVIOLATION"));
			button2.setShortDesc(rb.getString("BTN_EXEMPTVIOLATION"));
			button2.setName("event");
			// The exempt and remove-exemption buttons name the page's form; the add-comment button
			// does not.
			button2.setFormName("policyViolDetailsForm");

			SubmitButtonBean button3 = new SubmitButtonBean();
			button3.setEvent("removeExemption");
			button3.setText(rb.getString("BTN_REMOVEEXEMPTION"));
			button3.setShortDesc(rb.getString("BTN_REMOVEEXEMPTION"));
			button3.setName("event");
			button3.setFormName("policyViolDetailsForm");

			multipleSelect.addIndexedChild(button1);
			multipleSelect.addIndexedChild(new SpacerBean(3,0));
			multipleSelect.addIndexedChild(button2);
			// Remove-exemption is offered only when exempted violations are shown; otherwise the
			// list holds only EXEMPT_CODE 0 rows.
			if (m_showExempted) {
				multipleSelect.addIndexedChild(new SpacerBean(3,0));
				multipleSelect.addIndexedChild(button3);
			}

		}

		// Create the table object from table model
		TableBean tablebean = new TableBean ("policyViolDetailsTable", m_violationlist);
        // Partial rendering refreshes the violations-shown setting and the tip components together
        // with the table.
        tablebean.setPartialRenderMode("multiple");
        tablebean.setPartialTargets(new String[]{"ppviolationsShownSetting", "pptip"});

        // Make this table the current table
        tablebean.setID("policyViolDetailsTable");
        tablebean.setSummary(rb.getString ("TBLSUM_RESULTSTABLE"));
        tablebean.setShowAll("yes");

        // Create reusable Data Key arrays
        String[] dataKeys = { UIConstants.TEXT_ATTR.getAttributeName(),
                              UIConstants.SORTABLE_ATTR.getAttributeName() };


        // Rule column count taken from the metadata built by initializeTableInfo, so initialize
        // must have run first; a load with no rows gives 0 here.
        int numPolicyRuleColumns = (columnInfoArray.length  - EXTRA_COLUMNS);
        int numVisiblePolicyRuleColumns = 0;
        int colIndex;

        // Add Columns
        for (colIndex = 0; colIndex < numPolicyRuleColumns; ++colIndex) {
            ColumnBean colbean = new ColumnBean();
            // Hidden columns are still added but not rendered; the visible count below increments
            // for every rule column either way.
            colbean.setRendered(isVisibleFlags[colIndex]);
            ++numVisiblePolicyRuleColumns;

            SortableHeaderBean header = new SortableHeaderBean();
            header.setText(columnInfoArray[colIndex].label);
            // Header sort state comes from the list: the sorted column shows its direction, and
            // every other column is plainly sortable.
            setSort(header, colIndex);

            colbean.setColumnHeader(header);

            // Set the column specific display value (textFormat or numberFormat)
    		DictionaryData colRow = new DictionaryData();
    		// Type 0 uses number format, matching the integer comparator chosen in
    		// initializeTableInfo; every other type uses text format.
    		if(types[colIndex] ==0) //Number
				colRow.put("columnDataFormat", "numberFormat");
            else
				colRow.put("columnDataFormat", "textFormat");
			colbean.setColumnFormat(colRow);

            //  ROWS
            // Create a FlowLayoutBean projection bean for
            // each row, then add it as
            // the only node in an IndexedNodeList in the
            // columns
            // Creating a flow layout bean for each row...
            FlowLayoutBean slb = new FlowLayoutBean();
            SpacerBean spacer = new SpacerBean();
            spacer.setWidth(3);
            slb.setSeparator(spacer);

            // adding contents (leaf node)
            LinkBean childcontents = new LinkBean();
            // Each entry of valuelist<n> renders as a link whose text is value<n>; n is the
            // 1-based position, one more than colIndex.
            childcontents.setTextBinding("value" + String.valueOf(colIndex + 1));
            // A destination binding is added only when the column has a URL template, the same
            // condition the link loop in initialize checks.
            if (urls[colIndex] != null) {
                childcontents.setDestinationBinding("valuedest" + String.valueOf(colIndex + 1));
            }

            // adding value list
            UINodeList nodeList = new DataObjectListNodeList(childcontents, new DataBoundValue("valuelist" + String.valueOf(colIndex + 1)));

            // The flow layout repeats the link for every sub-value in the row's list, separated by
            // 3-pixel spacers.
            slb.setIndexedNodeList(nodeList);
            colbean.addIndexedChild(slb);

	    	tablebean.addIndexedChild(colbean);
        }


        // The fixed columns follow in the order initializeTableInfo assigned them. colInfoIdx
        // advances once per column, so headers and sort indexes stay aligned.
        int colInfoIdx = numPolicyRuleColumns;

        // We know there are 5 other columns that follow, order is fixed
        ColumnBean colbean;
		SortableHeaderBean header;
        DictionaryData colRow;
        StyledTextBean stb;
        SpacerBean spacer;
        LinkBean lb;
        ImageBean ib;


        // Non-compliant since: the formatted collection time as plain text.
        colbean = new ColumnBean();
		header = new SortableHeaderBean();
		header.setText(columnInfoArray[colInfoIdx].label);
        setSort(header, colInfoIdx++);
		colbean.setColumnHeader(header);
		colRow = new DictionaryData();
		colRow.put("columnDataFormat", "textFormat");
		colbean.setColumnFormat(colRow);
		stb = new StyledTextBean();
		stb.setTextBinding("noncompliantsince");
		colbean.addIndexedChild(stb);
		tablebean.addIndexedChild(colbean);
        ++numVisiblePolicyRuleColumns;


        // Corrective action: the job status text, linked to its execution when
        // correctiveactiondest was set.
        colbean = new ColumnBean();
		header = new SortableHeaderBean();
		header.setText(columnInfoArray[colInfoIdx].label);
        setSort(header, colInfoIdx++);
		colbean.setColumnHeader(header);
		colRow = new DictionaryData();
		colRow.put("columnDataFormat", "textFormat");
		colbean.setColumnFormat(colRow);
		lb = new LinkBean();
		lb.setTextBinding("correctiveaction");
		lb.setDestinationBinding("correctiveactiondest");
		colbean.addIndexedChild(lb);
		tablebean.addIndexedChild(colbean);
        ++numVisiblePolicyRuleColumns;


		colbean = new ColumnBean();
        // The exempt column renders, and counts toward the width, only when exempted violations
        // are shown.
        if (setRender(colbean)) {
            ++numVisiblePolicyRuleColumns;
        }
		header = new SortableHeaderBean();
		header.setText(columnInfoArray[colInfoIdx].label);
        setSort(header, colInfoIdx++);
		colbean.setColumnHeader(header);
		colRow = new DictionaryData();
		colRow.put("columnDataFormat", "textFormat");
		colbean.setColumnFormat(colRow);
		// Shows the exempt label and the exempt-until date side by side with a 10-pixel gap.
		DataScopeBean dataScope = new DataScopeBean();

		stb = new StyledTextBean();
		stb.setTextBinding("exempt");
		dataScope.addIndexedChild(stb);
		spacer = new SpacerBean();
		spacer.setWidth(10);
		dataScope.addIndexedChild(spacer);
		stb = new StyledTextBean();
		stb.setTextBinding("exemptuntil");
		dataScope.addIndexedChild(stb);
		colbean.addIndexedChild(dataScope);

		tablebean.addIndexedChild(colbean);


		colbean = new ColumnBean();
        // Exempt by follows the same rendering rule as the exempt column.
        if (setRender(colbean)) {
            ++numVisiblePolicyRuleColumns;
        }
		header = new SortableHeaderBean();
		header.setText(columnInfoArray[colInfoIdx].label);
        setSort(header, colInfoIdx++);
		colbean.setColumnHeader(header);
		colRow = new DictionaryData();
		colRow.put("columnDataFormat", "textFormat");
		colbean.setColumnFormat(colRow);
		stb = new StyledTextBean();
		stb.setTextBinding("exemptby");
		colbean.addIndexedChild(stb);
		tablebean.addIndexedChild(colbean);


		colbean = new ColumnBean();
		header = new SortableHeaderBean();
		header.setText(columnInfoArray[colInfoIdx++].label);
        // The comments column is not sortable, although its index still advances colInfoIdx.
        header.setSortable("no");
		colbean.setColumnHeader(header);
		colRow = new DictionaryData();
		colRow.put("columnDataFormat", "iconButtonFormat");
		colRow.put("width", "10%" );
		colRow.put("cellNoWrapFormat", Boolean.TRUE);
		colbean.setColumnFormat(colRow);
		lb = new LinkBean();
		ib = new ImageBean();
		ib.setSourceBinding("commentsImage");
		ib.setShortDesc(rb.getString("COMMENTS"));
		// The link wraps the comment image. Rows without comments have no "comments" key, so their
		// link has no destination.
		ImageBean.setImageMapType(lb,"none");
		lb.setDestinationBinding("comments");
		lb.addIndexedChild(ib);
		colbean.addIndexedChild(lb);
		tablebean.addIndexedChild(colbean);
        ++numVisiblePolicyRuleColumns;


        tablebean.setMinValue(1);
		tablebean.setMaxValue(m_violationlist.getMax());
		// The table value is the 1-based start held by the bean: 1 after initialize, or whatever
		// setStartIndex last stored.
		tablebean.setValue(m_currentViolationlistTableVal);
		// When the list's block size equals the row count, as after setStartIndex with all set,
		// the table still gets a block of 10; otherwise it uses the list's block size.
		if (m_violationlist.getBlockSize() != m_violationlist.getMax())
			tablebean.setBlockSize(m_violationlist.getBlockSize());
		else tablebean.setBlockSize(10);
		tablebean.setFormSubmitted(true);

        String tableWidth = "100%";
        // The width follows the counted columns: up to 2 gives 50%, up to 4 gives 80%, and more
        // gives 100%. Example: one rule column with exempted violations hidden counts 1 plus 3
        // fixed columns, 4 in all, so 80%.
        if (numVisiblePolicyRuleColumns <= 2) {
            tableWidth = "50%";
        }
        else
        if (numVisiblePolicyRuleColumns <= 4) {
            tableWidth = "80%";
        }
		tablebean.setWidth(tableWidth);

        DictionaryData tablebandformat = new DictionaryData();
        tablebandformat.put("tableBanding", "rowBanding");
        tablebean.setTableFormat(tablebandformat);


        // Display message for no row condition
        tablebean.setAlternateText(rb.getString("NO_RESULTS_FOUND"));

        if (m_addMultipleSelection)
			tablebean.setTableSelection(multipleSelect);

        return tablebean;
    }


    /**
     * Gets the start index of the table
     */
    public int getStart() {
      // Returns -1 when initialize has not yet created the list.
      return (m_violationlist == null) ? -1 : m_violationlist.getStart();
    }


    /**
     * Retrieves the object at the given table index
     */
    public DictionaryData getRow(int rowIndex)
    {
      DictionaryData row = null;
      int count = 0;
      // Null for a missing or empty list; otherwise the result of getItem at the given index.
      if ((m_violationlist != null) && ((count = m_violationlist.getLength()) != 0))
          row = (DictionaryData) m_violationlist.getItem(rowIndex);
      return row;
    }

    /**
     * Retrieves the object at the given table index
     */
    public DictionaryData getActualRow(int rowIndex)
    {
      DictionaryData row = null;
      int count = 0;
      // Same guard as getRow, but reads through getActualItem; getSelectionsOnPage uses this form
      // for the indexes it walks.
      if ((m_violationlist != null) && ((count = m_violationlist.getLength()) != 0))
          row = (DictionaryData) m_violationlist.getActualItem(rowIndex);
      return row;
    }

        // Set the piechart's data
    public void setPieChartData() {

        // Localize error messages.
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

        // Three slices as label and value pairs. Example: 20 objects, 5 with violations and 3
        // exempted leave 12 without violations.
        int rowSize = 3;
        int colSize = 2;
        Object[][] availData = new Object[rowSize][colSize];
        availData[0][0] = rb.getString("LBL_OBJWVIOLATIONS");
        availData[0][1] = String.valueOf(object_violations);
        availData[1][0] = rb.getString("LBL_OBJWEXEMPTEDVIOLATIONS");
        availData[1][1] = String.valueOf(object_exempted_violations);
        availData[2][0] = rb.getString("LBL_OBJWOVIOLATIONS");
        availData[2][1] = String.valueOf(object_total-(object_violations+object_exempted_violations));

        m_pieChartData = new SimpleChartDataSource(availData);

        // Colors are added in slice order, so slice i uses VIOLATION_COLORS[i].
        m_pieChartColors = new ArrayList(3);
        m_pieChartColors.add(PolicyJspConstants.VIOLATION_COLORS[0]);
        m_pieChartColors.add(PolicyJspConstants.VIOLATION_COLORS[1]);
        m_pieChartColors.add(PolicyJspConstants.VIOLATION_COLORS[2]);
    }


    private boolean setRender(ColumnBean colbean)
    {
        // Renders the column only when exempted violations are shown, and returns the same flag so
        // callers can count the column.
        colbean.setRendered(m_showExempted);
        return m_showExempted;
    }

    private void setSort(SortableHeaderBean header, int colIndex) {
        // The indexes compared here are the same table column indexes that sortPolicyList takes.
        if (m_violationlist.getSortedColumnIndex() == colIndex) {
            header.setSortable(m_violationlist.isSortedColumnAscending() ? "ascending" : "descending");
        } else {
            header.setSortable("yes");
        }
    }


    /**
     * Update the content for this bean and sets properties
     */
    public void update(PageInfo pageInfo)
    {
        // Reloads all data by rerunning initialize; callers that need the error table call
        // initialize directly.
        initialize(pageInfo);

        return;
    }


    /**
     * Returns the value of the violationShown radio group
     */
    public String getViolationsShownSetting()
    {
		// Y when exempted violations are shown and N otherwise; the same letters go into the
		// cancel URL built in getValueUrlDest.
		return (m_showExempted ? "Y" : "N");
    }

    /**
     * Sets the value of the violationShown radio group
     */
    public void setViolationsShownSetting(String setting)
    {
		// Only the exact string Y turns exempted rows on; null or any other value turns them off.
		m_showExempted = false;
		if (setting != null && setting.equals("Y")) {
			m_showExempted = true;
		}
    }

	/**
     * Returns the tip to display above the table.
     */
	public String getMultiSelTip()
	{
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

		String msg=null;

		// Given a string fmt containing zero or more {0,1,...} substitution markers,
		// returns the string with corresponding elements of arg substituted for the
		// markers.
		if (showMultiSelTip()) {
			// {0} receives the selected count and {1} the localized violation type label.
			String selSize = getSelectedItems().size() + "";
			String type = rb.getString("TYPE_VIOLATIONS");
			Object s_args[] = {selSize, type };
			MessageFormat mf = new MessageFormat(rb.getString("TIP_MULTISELCOUNT"));
			msg = mf.format(s_args);
		}
		return msg;
	}


	/**
     * Returns true if we should display the tip above the table.
     */
	public boolean showMultiSelTip() {
		int selcnt = getSelectedItems().size();
		// The tip shows only when something is selected and the list has more rows than one block,
		// so some selections may sit on other pages.
		return (selcnt > 0 && m_violationlist.getMax() > m_violationlist.getBlockSize());
	}

    public String getTargetDisplay() {
        return m_targetName;
    }

    public String getTypeDisplay() {
        return type_display_name;
    }

    public String getLastEvaluation() {
        return fLastEvalDate;
    }

    public String getCategoryName() {

        return category_display_name;
    }

    public int getSeverity() {
        return severity;
    }

    public String getSeverityImageSrc() {
        // m_contextPath is set by initialize, so the path has its web application prefix only
        // after that call.
        return m_contextPath + PolicyJspUtil.getSeverityImage(getSeverity());

    }

    public String getSeverityImageAltText() {
        return PolicyJspUtil.getSeverityText(getSeverity(), m_locale);
    }


    public String getEditSettingsDest() {

        return m_editSettingsDest;
    }


    /**
     * Set up the seeded edit settings page and linktext.
     */
    public void setEditSettingsDest(PageInfo pageInfo) {

        HttpServletRequest request = pageInfo.getServletRequest();

        String pageName= "/ecm/policy/policyViolDetails";
        boolean setInit = true;
        // Built from the request parameters, passing this page's name and the doEditInit event.
        m_editSettingsDest = PolicyJspUtil.getEditSettingsDest
            (request,m_policyGuid,m_ruleName,m_targetType,m_targetName,null, null, null, null, pageName, "doEditInit");
    }


    public ChartDataSource getPieChartData() {

            return m_pieChartData;
    }


    public EmChartImageMapItem[][] getPieChartImageMap() {

        return m_pieChartImageMap;
    }

    public ArrayList getPieChartColors() {

                return m_pieChartColors;
    }


    public Color getPieChartBackgroundColor() {
        return PolicyJspConstants.BACKGROUND_COLOR;
    }

    public String getDescription() {

            return description;
    }

    public String getDescrImg() {
            return m_descrImg;
    }

        public String getDescrDest() {
                return m_descrDest;
        }

    public boolean getRenderHelpIcon() {
        return(m_descrDest != null);
    }

    public boolean getShowComplianceScore() {
		// The score is hidden when a home location is set, where the query returns -1 instead of a
		// score.
		boolean homeLocationSpecified = (m_oracleHomeLocation != null) &&
			!(m_oracleHomeLocation.equals(""));
        return !homeLocationSpecified;
    }

    public int getComplianceScore() {
        return compliance_score;
    }

    public String getImportance() {

        // Localize error messages.
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

        switch (importanceVal)
        {
        case 1:
            return rb.getString("RISK_HIGH");

        case 2:
            return rb.getString("RISK_NORMAL");

        case 3:
            return rb.getString("RISK_LOW");
        }

        // Any stored value other than 1, 2 or 3 falls back to the normal label.
        return rb.getString("RISK_NORMAL");
    }

    public int getObjsWithViolations() {
        return object_violations;
    }

    public int getObjsWithExemptedViolations() {
        return object_exempted_violations;
    }

    public String getImpactOfProblem() {

        return impact_of_problem;
    }

    public String getRecommendation() {

            return recommendation;
    }


    public boolean getShowPieChart() {
        // Only a stored value of 1 shows the chart; the home location query supplies 0.
        return (cs_consider_percentage == 1);
    }

    public boolean getNoShowPieChart() {
        return !getShowPieChart();
    }

    /**
     * Determines the number of rows in the violationdetails table.
     */
    public int getRowCount() {
        // Returns 0 before initialize, and otherwise the number of violation rows loaded.
        return (m_violationlist == null) ? 0 : m_violationlist.getLength();
    }


    /*
     * Remove any supression on selected violations
     *
     * @return Hashtable any errors
     */
    public Hashtable removeExemption(PageInfo pageInfo) {

		// Each saved violation GUID gets one call to the suppression-removal procedure; null
		// entries are skipped.
		Vector selectedItems = getSelectedItems();

	    HttpServletRequest request = pageInfo.getServletRequest();
	    ServletContext servletContext = pageInfo.getServletContext();
        OracleCallableStatement stmt = null;

        // Errors are collected here by the catch blocks
        Hashtable errors = new Hashtable();

        // Localize error messages.
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);


        // Database Connection variables
        OracleConnection conn = null;

        // Get data from the DB
        try {

        	// Get DB Connection from the pool
        	conn =(OracleConnection) TrackUtilities.getConnection(servletContext,request);

		   // A single callable statement is reused for every GUID, with its parameters cleared
		   // before each bind.
		   stmt = (OracleCallableStatement)
			   conn.prepareCall(REMOVE_SUPPRESS_PROCED);

		   String violationGuid = null;
		   for (int i = 0; i < selectedItems.size(); i++) {
			   violationGuid = (String)selectedItems.get(i);
			   if (violationGuid != null) {
				   // A failure on one GUID is logged and recorded, and the loop continues with the
				   // rest. The error table keeps only the last message, because the keys repeat.
				   try {
					   stmt.clearParameters();
					   stmt.setString(1, violationGuid);
					   stmt.execute();

				   } catch (SQLException e) {
                       logException(e);

					   // Set up temporary error panel
					   errors.put("titleText", rb.getString("SQL_ERROR"));
					   errors.put("mainText", e.getMessage());
				   }
			   }
		   }
			// A commit failure is logged and added to the returned errors.
			try {
				// The commit runs once after all calls, so successful removals are kept even when
				// some calls failed.
				conn.commit();
			}catch (SQLException e) {
               logException(e);
               errors.put("titleText", rb.getString("SQL_ERROR"));
               errors.put("mainText", e.getMessage());
			}

       } catch (SQLException e) {
           logException(e);

           // Set up temporary error panel
           errors.put("titleText", rb.getString("SQL_ERROR"));
           errors.put("mainText", e.getMessage());
           // Connection or preparation failures return at once; the finally block still closes the
           // connection and the statement.
           return errors;

       } catch (Exception e) {
           logException(e);

           // Set up temporary error panel
           errors.put("titleText", rb.getString("SQL_ERROR"));
           errors.put("mainText", e.getMessage());
           return errors;

       } finally {
       		JDBCUtil.close(conn, stmt);
       }

        return errors;
    }


    
	/**
	 * Sets the fixed column indexes, sizes the per-column arrays and builds the ColumnInfo list
	 * that the row list uses for sorting. Each vector must hold at least numPolicyRuleColumns
	 * entries in position order, which the first violation supplies.
	 */
	private void initializeTableInfo(ServletContext context, HttpServletRequest request, int numPolicyRuleColumns, Vector colNames, Vector colDisplayNames, Vector colDisplayFormats, Vector colURLs, Vector colURLTypes, Vector colIsVisibleFlags)
	{
		// Localize error messages.
        ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);

        // The fixed columns follow the rule columns. Example: 3 rule columns give indexes 3 to 7
        // for non-compliant since, corrective action, exempt until, exempt by and comments, and 8
        // columns in total.
        int non_compliant_since_col_index = numPolicyRuleColumns;
		int corrective_action_col_index = numPolicyRuleColumns + 1;
		int exempt_until_col_index = numPolicyRuleColumns + 2;
		int exempt_by_col_index = numPolicyRuleColumns + 3;
		int comments_col_index = numPolicyRuleColumns + 4;

        non_compliant_since_col = non_compliant_since_col_index;
		corrective_action_col = corrective_action_col_index;
		exempt_until_col = exempt_until_col_index;
		exempt_by_col = exempt_by_col_index;
		comments_col = comments_col_index;

        // set up the columnInfoArray
		numColumns = numPolicyRuleColumns + EXTRA_COLUMNS;
        // The arrays are sized for all columns, but only the first numPolicyRuleColumns entries
        // are filled; the fixed columns are described only in columnInfoArray.
        names  = new String[numColumns];
        displayNames = new String[numColumns];
        types = new int[numColumns];
        urls = new String[numColumns];
        urlTypes = new int[numColumns];
        isVisibleFlags = new boolean[numColumns];

        columnInfoArray = new ColumnInfo[numColumns];

        for (int i = 0; i < numPolicyRuleColumns; ++i) {
            int displayFormat = ((Integer) colDisplayFormats.get(i)).intValue();

			// Format 0 columns sort numerically on their first sub-value; every other column sorts
			// on the joined text of all its sub-values.
			if(displayFormat == 0) { // numberFormat
				columnInfoArray[i] = new ColumnInfo((String)colDisplayNames.get(i), new CommonIntegerComparator("valuelist" + String.valueOf(i+1), "value" + String.valueOf(i+1)), true );
			}
			else { // string
				columnInfoArray[i] = new ColumnInfo((String)colDisplayNames.get(i), new CommonStringComparator("valuelist" + String.valueOf(i+1), "value" + String.valueOf(i+1)), true );
			}

            names[i] = (String) colNames.get(i);
            displayNames[i] = (String) colDisplayNames.get(i);
            types[i] = displayFormat;
            urls[i] = (String) colURLs.get(i);
            urlTypes[i] = ((Integer) colURLTypes.get(i)).intValue();
            isVisibleFlags[i] = ((Boolean) colIsVisibleFlags.get(i)).booleanValue();
        }

        // Dates are stored as formatted strings, so this comparator parses them back using the
        // request's settings.
        columnInfoArray[non_compliant_since_col_index] = new ColumnInfo(rb.getString("LBL_NONCOMPLIANTSINCE"), new FormattedTimestampComparator("noncompliantsince", context, request), true);
        columnInfoArray[corrective_action_col_index] = new ColumnInfo(rb.getString("LBL_CORRECTIVE_ACTION"), new NamedStringComparator("correctiveaction"), true);
        // Exempt until sorts by the exempt label first and then by the date.
        columnInfoArray[exempt_until_col_index] = new ColumnInfo(rb.getString("EXEMPT_UNTIL"), new ExemptUntilComparator(context, request), true);
        columnInfoArray[exempt_by_col_index] = new ColumnInfo(rb.getString("EXEMPT_BY"), new NamedStringComparator("exemptby"), true);
        columnInfoArray[comments_col_index] = new ColumnInfo(rb.getString("COMMENTS"), new NamedStringComparator("comments"), true);

        // Installs the metadata in the row list, whose sort looks up comparators by column index.
        m_violationlist.setColumnInfo(columnInfoArray);
	}



    /**
     * Fills a URL template for one sub-value and returns an absolute link or one under the console
     * path. Placeholders are written ^NAME^. The current column's own name takes the sub-value,
     * and TARGET_NAME and TARGET_TYPE take the page's target. CANCEL_URL takes a link back to this
     * page, and any other name takes that column's value in the same row from the URL map.
     */
    private String getValueUrlDest(PageInfo pageInfo, String consolePath, boolean isUrlForJsp, String colUrl, String colName, String colValue, int rowIndex, int valueIndex)
    {
		if(colUrl==null)
			return "";

        // Replace each ^PARAM^ placeholder in the URL template
        int beginIndex = colUrl.indexOf('^');
        // Each pass replaces the first placeholder and rescans the rebuilt string from the start,
        // until no caret remains.
        while (beginIndex >= 0) {
            int endIndex = colUrl.indexOf('^', beginIndex+1);
            // A caret without a closing partner makes the whole link empty.
            if (endIndex < 0) {
                return "";
            }

            // Keeps the text before the placeholder, appends the substitution, and then appends
            // the text after the closing caret.
            StringBuffer link = new StringBuffer(colUrl.substring(0, beginIndex));
            String paramName = colUrl.substring(beginIndex+1, endIndex);

            if (paramName.equals(colName)) {
                link.append(PolicyJspUtil.encodePageProperty(colValue, isUrlForJsp));
            }
			else if (paramName.equals("TARGET_NAME")) {
                link.append(PolicyJspUtil.encodePageProperty(m_targetName, isUrlForJsp));
            }
			else if (paramName.equals("TARGET_TYPE")) {
                link.append(PolicyJspUtil.encodePageProperty(m_targetType, isUrlForJsp));
            } 
            else if (paramName.equals("CANCEL_URL")) {
                // A link back to this details page with the current rule, target and show-exempted
                // letter, URL-encoded in UTF-8 as one parameter value.
                String cancelUrl = PolicyJspUtil.getViolDetailsDest(pageInfo, m_ruleName, m_policyGuid, m_targetType, m_targetName, m_showExempted ? "Y" : "N");
                link.append(URLUtil.encode(cancelUrl, "UTF-8"));
            }
            else {
	            // Tries the same piece index in the named column first, then falls back to that
	            // column's first piece. Example: row 2, piece 1, for PORT tries PORT21 and then
	            // PORT20.
	            String key = paramName + String.valueOf(rowIndex) + String.valueOf(valueIndex);
	            String value = (String) m_urlMap.get(key);
	            if(value==null) {
	            	key = paramName + String.valueOf(rowIndex) + String.valueOf(0);
	            	value = (String) m_urlMap.get(key);
				}

				// Values starting with "http" are treated as full URLs and inserted without
				// encoding.
				if (value.startsWith("http")) {
					// value is a URL, so no need to encode
	                link.append(value);
	            }
	            else {
	                link.append(PolicyJspUtil.encodePageProperty(value, isUrlForJsp));
	            }
            }

            link.append(colUrl.substring(endIndex+1));

            colUrl = link.toString();

            beginIndex = colUrl.indexOf('^');
        }

        // The lowercase copy is used only for the check: templates starting with http in any case
        // are returned unchanged, and others get the console path prefix. Example: "ecm/x?a=1"
        // becomes consolePath + "ecm/x?a=1".
        String destUrl = colUrl.toLowerCase().startsWith("http") ? colUrl : consolePath + colUrl;
        return destUrl;
    }


    /**
     * Orders rows by the text of one column. All sub-values in the row's list are joined without a
     * separator and compared ignoring case, and a row without the list sorts first. Example:
     * pieces "b" and "A" join to "bA", which sorts after "a".
     */
    public class CommonStringComparator implements Comparator, Serializable {

		String compareKey = "";
		String compareListKey = "";

		public CommonStringComparator(String listkey, String key) {
			compareListKey = listkey;
			compareKey = key;
		}

		public int compare(Object o1,
			Object o2
			) {
			DataObject obj1 = (DataObject)o1;
			DataObject obj2 = (DataObject)o2;
            GenDataObjectList name1 = (GenDataObjectList)obj1.selectValue(null,compareListKey);
            GenDataObjectList name2 = (GenDataObjectList)obj2.selectValue(null,compareListKey);

            if (name1 == null && name2 == null) {
                return 0;
            }

            if (name1 == null) {
                return -1;
            }

            if (name2 == null) {
                return 1;
            }

            StringBuffer tmpname1buffer = new StringBuffer();
            for (int i = 0; i < name1.getLength(); ++i) {
                tmpname1buffer.append((String)name1.getItem(i).selectValue(null,compareKey));
            }

            StringBuffer tmpname2buffer = new StringBuffer();
            for (int i = 0; i < name2.getLength(); ++i) {
                tmpname2buffer.append((String)name2.getItem(i).selectValue(null,compareKey));
            }

            return String.CASE_INSENSITIVE_ORDER.compare(tmpname1buffer.toString(), tmpname2buffer.toString());

       }

    }


    /**
     * Orders rows by the integer value of the first sub-value only; text that is not an integer
     * counts as -1. Example: "10" against "x" gives 10 - (-1) = 11, so the row with 10 sorts
     * after.
     */
    public class CommonIntegerComparator implements Comparator, Serializable {

		String compareKey = "";
		String compareListKey = "";

		public CommonIntegerComparator(String listkey, String key) {
			compareListKey = listkey;
			compareKey = key;
		}


		public int compare(Object o1,
			Object o2
			) {
			DataObject obj1 = (DataObject)o1;
			DataObject obj2 = (DataObject)o2;
            GenDataObjectList name1 = (GenDataObjectList)obj1.selectValue(null,compareListKey);
            GenDataObjectList name2 = (GenDataObjectList)obj2.selectValue(null,compareListKey);

            if (name1 == null && name2 == null) {
                return 0;
            }

            if (name1 == null) {
                return -1;
            }

            if (name2 == null) {
                return 1;
            }

			int value1 = -1;
			try {
				value1 = Integer.parseInt((String)name1.getItem(0).selectValue(null,compareKey));
			}
			catch (NumberFormatException e) {
				value1 = -1;
			}

			int value2 = -1;
			try {
				value2 = Integer.parseInt((String)name2.getItem(0).selectValue(null,compareKey));
			}
			catch (NumberFormatException e) {
				value2 = -1;
			}

			return value1-value2;
       }

    }


    /**
     * Compares rows by a date stored as a formatted string under the given key, parsed with
     * NLSUtil using the request's settings. When either parsed date is null, the rows count as
     * equal.
     */
    public class FormattedTimestampComparator implements Comparator, Serializable
    {
        private String m_keyName;
        private ServletContext m_context;
        private HttpServletRequest m_request;

        public FormattedTimestampComparator(String keyName, ServletContext context, HttpServletRequest request)
        {
            m_keyName = keyName;
            m_context = context;
            m_request = request;

            // A null key name is replaced by an empty one.
            if (m_keyName == null) {
                m_keyName = "";
            }
        }


        public int compare(Object o1, Object o2)
        {
            DataObject obj1 = (DataObject)o1;
            DataObject obj2 = (DataObject)o2;

            String formattedDate1 = (String)obj1.selectValue(null, m_keyName);
            Date date1 = null;
            try {
                date1 = NLSUtil.parseDate(m_context, m_request, formattedDate1);
            } catch (Exception e) {
                date1 = null;
            }
            String formattedDate2 = (String)obj2.selectValue(null, m_keyName);
            Date date2 = null;
            try {
                date2 = NLSUtil.parseDate(m_context, m_request, formattedDate2);
            } catch (NumberFormatException e) {
                date2 = null;
            }


            if (date1 != null && date2 != null) {
                return date1.compareTo(date2);
            }
            else {
                return 0;
            }
       }
    }


    /**
     * Sorts first by the exempt label, ignoring case, with a missing label first. Rows with equal
     * labels are ordered by their exempt-until dates, and count as equal when either parsed date
     * is null.
     */
    public class ExemptUntilComparator implements Comparator, Serializable
    {
        private ServletContext m_context;
        private HttpServletRequest m_request;

        public ExemptUntilComparator(ServletContext context, HttpServletRequest request)
        {
            m_context = context;
            m_request = request;
        }


        public int compare(Object o1, Object o2)
        {
            DataObject obj1 = (DataObject)o1;
            DataObject obj2 = (DataObject)o2;


            String value1 = (String)obj1.selectValue(null, "exempt");
            String value2 = (String)obj2.selectValue(null, "exempt");

            if (value1 == null && value2 == null) {
                return 0;
            }

            if (value1 == null) {
                return -1;
            }

            if (value2 == null) {
                return 1;
            }

            int i = String.CASE_INSENSITIVE_ORDER.compare(value1, value2);
            if (i != 0) {
                return i;
            }


            String formattedDate1 = (String)obj1.selectValue(null,"exemptuntil");
            Date date1 = null;
            try {
                date1 = NLSUtil.parseDate(m_context, m_request, formattedDate1);
            } catch (Exception e) {
                date1 = null;
            }
            String formattedDate2 = (String)obj2.selectValue(null,"exemptuntil");
            Date date2 = null;
            try {
                date2 = NLSUtil.parseDate(m_context, m_request, formattedDate2);
            } catch (NumberFormatException e) {
                date2 = null;
            }


            if (date1 != null && date2 != null) {
                return date1.compareTo(date2);
            }
            else {
                return 0;
            }
       }
    }

    /**
     * Builds the comment page link for one violation, passing the target, type, rule, violation
     * GUID and home location as query properties under the console path.
     */
    private String getCommentUrl(String violationGuid, PageInfo pageInfo) {
        HashMap props = new HashMap();
        props.put("target", m_targetName);
        props.put("type", m_targetType);
        props.put("rule",m_ruleName);
        props.put("violationGuid",violationGuid);
        props.put("location", m_oracleHomeLocation);
        ServletContext context = pageInfo.getServletContext();
        String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";
        String url = URLUtil.getURL(consolePath+"ecm/policy/policyViewComment", props, null);
        return url;
    }

}
