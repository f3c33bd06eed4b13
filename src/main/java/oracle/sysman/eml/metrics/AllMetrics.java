/*
 * Builds the data for a page that shows the metrics of one target as a two-level tree, with
 * threshold, collection schedule, upload interval and last upload columns. The constructor takes
 * the target name and type, the navigation context and the resource bundles from the page info.
 * getNodeValue runs getHGridData, which calls the em_metric_ui.get_all_metrics procedure, turns
 * its metric rows into children of a root node and its column rows into children of the latest
 * metric node. setCollectionInfo then adds schedule, upload and status text from the collection
 * settings cursor. getTreeData and getTimestamp only return state that getHGridData stores, so the
 * page must call getNodeValue first.
 */
package oracle.sysman.eml.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.metrics.target.CollectionConfig;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Each instance holds the servlet objects of the single page request it was built from, and the
 * tree built for that request.
 */
public class AllMetrics
{

    private ServletContext m_context                     = null;
    private HttpServletRequest m_request                 = null;
    private HttpServletResponse m_response               = null;
    private String m_contextPath                         = null;
    private String m_consoleServletPath                  = null;
    /**
     * Page properties; "target" and "type" are read from here, and all of them become query
     * parameters of m_destination.
     */
    private Map m_prop                                   = null;
    /**
     * Navigation context taken from the page properties; it is copied into the property maps
     * behind every metric and column link, so those links carry the same context.
     */
    private Map m_map                                    = null;
    /**
     * Tree built by getNodeValue; null until then.
     */
    private DataObject m_rootNode                        = null;
    /**
     * Set to "okNode" or "errNode" by getHGridData; null before it runs.
     */
    private String m_nodeValue                           = null;
    /**
     * Set only when the repository call throws an SQLException.
     */
    private String m_errMsg                              = null;

    private String m_targetName                          = null;
    private String m_targetType                          = null;
    private String m_destination                         = null;

    private ResourceBundle m_sdkRB                       = null;
    private ResourceBundle m_commonRB                    = null;
    private ResourceBundle m_mntrRB                      = null;

    /**
     * These four are filled from the target info cursor; m_pageLoadTimestamp holds the formatted
     * last_load_time value, not the time this page was loaded.
     */
    private Timestamp m_targetLoadTime                   = null;
    private Timestamp m_lastDataCollectedTime            = null;
    private String m_timezoneRegion                      = null;
    private String m_pageLoadTimestamp                   = null;

    /**
     * Node kinds passed to createNode for the root, metric and column levels.
     */
    private static final int ROOT_NODE = 0;
    private static final int METRIC_NODE = 1;
    private static final int COLUMN_NODE = 2;

    private static final Category m_log =
        Category.getInstance(AllMetrics.class);

    /**
     * Reads request state only; no database access happens until getNodeValue.
     */
    public AllMetrics(PageInfo pageInfo)
    {
        m_context = pageInfo.getServletContext();
        m_request = pageInfo.getServletRequest();
        m_response = pageInfo.getServletResponse();
        // Both paths end with "/" so that relative paths such as "images/refresh.gif" or
        // "metrics/metricData" can be appended directly.
        m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
        m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
        m_prop = pageInfo.getProperties();
        m_map = ContextUtil.getContext(m_prop);
        m_targetName = (String)m_prop.get("target");
        m_targetType = (String)m_prop.get("type");
        // Points back at this page's own servlet path, with the current properties as query
        // parameters.
        m_destination = URLUtil.getURL(m_consoleServletPath + "metrics/allMetrics", m_prop);
        m_sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(),m_request);
        m_commonRB = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
        m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    }

    public String getHeader()
    {
        return m_mntrRB.getString("ALL_METRICS");
    }

    /**
     * Null until getNodeValue has run and the target info cursor has returned at least one row.
     */
    public String getTimestamp()
    {
       return m_pageLoadTimestamp;
    }

    public String getRefreshIcon()
    {
        return m_contextPath + "images/refresh.gif";
    }

    /**
     * Each call rebuilds the whole tree with a new database call and replaces m_rootNode, then
     * returns "okNode" or "errNode".
     */
    public String getNodeValue()
    {
        m_rootNode = getHGridData();
        return m_nodeValue;
    }

    public String getErrorMessage()
    {
        return m_errMsg;
    }

    public String getDestination()
    {
        return m_destination;
    }

    /**
     * Four format entries, in the same order as the four headers from getColumnHeaderData.
     */
    public DataObjectList getColumnFormats()
    {
        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData column = new DictionaryData();

        column.put("columnDataFormat","textFormat");
        column.put("width", "5%");
        list.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat","textFormat");
        column.put("width", "18%");
        list.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat","textFormat");
        column.put("width", "18%");
        list.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat","textFormat");
        column.put("width", "24%");
        list.addItem(column);

        return list;
    }

    public DataObjectList getColumnHeaderData()
    {
        GenDataObjectList list = new GenDataObjectList(false);
        DictionaryData column = new DictionaryData();

        column.put("text", m_mntrRB.getString("THRESHOLDS"));
        list.addItem(column);

        column = new DictionaryData();
        column.put("text", m_mntrRB.getString("COLLECTION_SCHEDULE"));
        list.addItem(column);

        column = new DictionaryData();
        column.put("text", m_mntrRB.getString("UPLOAD_INTERVAL"));
        list.addItem(column);

        column = new DictionaryData();
        column.put("text", m_mntrRB.getString("LAST_UPLOAD"));
        list.addItem(column);

        return list;
    }

    /**
     * Null before getNodeValue has run; after a failed call it is the root node as far as it was
     * built.
     */
    public DataObject getTreeData()
    {
        return m_rootNode;
    }

    /**
     * Check if related links exist
     */
    public boolean getShowRelatedLinks()
    {
        ArrayList links = (ArrayList)m_request.getAttribute(
            "oracle.sysman.emSDK.svlt.RelatedLinks");
        int size = links == null ? 0 : links.size();
        if (size > 0)
        {
            return true;
        }
        return false;
    }

    public String getInlineInfoIcon()
    {
        return ServletUtil.getContextPath(m_request, "images/infoicon_active.gif");
    }

    public String getCollectionErrorIcon()
    {
        return ServletUtil.getContextPath(m_request, "images/metricError.gif");
    }

    /**
     * Returns the root node and sets m_nodeValue, m_errMsg and the target info fields as side
     * effects. Cursor 3 of the procedure holds metric and column rows, cursor 4 target info, and
     * cursor 5 collection settings. Each column row is attached to the most recent metric node, so
     * the tree depends on the cursor listing a metric's column rows right after its metric row.
     */
    private DataObject getHGridData()
    {
         // The root node shows the target name, starts expanded, and has an empty guid and metric
         // name.
         DictionaryData rootNode = createNode("", "", m_targetName, 0, null, null, "expanded", false, ROOT_NODE);
         DictionaryData metricNode = null;
         DictionaryData columnNode = null;
         DictionaryData prevMetricNode = null;
         ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                                         m_context, ConnectionService.class.getName());
         OracleConnection conn = null;
         OracleCallableStatement stmt = null;
         String query, metricGuid, metricName, metricLabel, metricColumn;
         String columnLabel, keyColumn, warningThr, criticalThr, threshold;
         String errTS, collectionTS, metricThr;
         String metricLabelNLSId, columnLabelNLSId;
         int metricGuidIdx, metricNameIdx, metricColumnIdx, keyColumnIdx, metricLabelIdx;
         int columnLabelIdx, metricTypeIdx, metricType, remote, remoteIdx, warningThrIdx, criticalThrIdx;
         int metricLabelNLSIdIdx, columnLabelNLSIdIdx;
         int errTSIdx, collectionTSIdx;
         Timestamp errT, collectionT;
         ResultSet metricsCur = null;
         ResultSet targetInfoCur = null;
         OracleResultSet collCur = null;
         int setCount, columnCount;
         Map metricProp = null, columnProp = null;
         URLGenerator metricColumnURLG = null;
         String dest, status, timestamp, pageType;
         IntegrationManager im = null;
         DateFormat dateFormat = null;
         boolean hasKeyColumn;
         MonitoringSettings MSBean;

         try
         {
            // Five positional parameters: target name and type as inputs, then three cursors whose
            // out types must be registered before execute.
            query = "begin em_metric_ui.get_all_metrics(?,?,?,?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(m_request);
            stmt = (OracleCallableStatement) conn.prepareCall(query);
            stmt.clearParameters();
            stmt.setString(1, m_targetName);
            stmt.setString(2, m_targetType);
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.registerOutParameter(4, OracleTypes.CURSOR);
            stmt.registerOutParameter(5, OracleTypes.CURSOR);
            stmt.execute();
            metricsCur = (ResultSet)stmt.getCursor(3);
            // Column indexes are looked up once by name, so the loop below does not depend on the
            // column order of the cursor.
            metricGuidIdx = ((ResultSet)metricsCur).findColumn("metric_guid");
            metricNameIdx = ((ResultSet)metricsCur).findColumn("metric_name");
            metricColumnIdx = ((ResultSet)metricsCur).findColumn("metric_column");
            keyColumnIdx    = ((ResultSet) metricsCur).findColumn("key_column");
            metricLabelIdx  = ((ResultSet) metricsCur).findColumn("metric_label");
            columnLabelIdx  = ((ResultSet) metricsCur).findColumn("column_label");
            metricTypeIdx = ((ResultSet)metricsCur).findColumn("metric_type");
            remoteIdx = ((ResultSet)metricsCur).findColumn("remote");
            warningThrIdx = ((ResultSet)metricsCur).findColumn("warning_threshold");
            criticalThrIdx = ((ResultSet)metricsCur).findColumn("critical_threshold");
            errTSIdx = ((ResultSet)metricsCur).findColumn("err_timestamp");
            collectionTSIdx = ((ResultSet)metricsCur).findColumn("collection_timestamp");
            metricLabelNLSIdIdx    = metricsCur.findColumn("metric_label_nlsid");
            columnLabelNLSIdIdx    = metricsCur.findColumn("column_label_nlsid");
            // For the metric being built, setCount counts its columns with a threshold and
            // columnCount all of its columns; both are reset at each new metric row.
            setCount = 0;
            columnCount = 0;
            // One map reused for every metric link; "metric" is overwritten on each metric row
            // before its URL is built.
            metricProp = new HashMap(m_map);
            metricProp.put("target", m_targetName);
            metricProp.put("type", m_targetType);
            // Separate map for column links; "metric", "showRealTime" and "metricColumn" are
            // overwritten on every matching row, so each URL sees the values of its own row.
            columnProp = new HashMap();
            ContextUtil.setContext(columnProp, m_map);
            columnProp.put("target", m_targetName);
            columnProp.put("type", m_targetType);
            columnProp.put("timePeriod", "byDay");
            im = IntegrationManager.getInstance(m_context);
            // Timestamps are shown in the request locale with medium date and time style.
            dateFormat =  DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                              DateFormat.MEDIUM, m_request.getLocale());
            // status and timestamp hold the pending status of the current metric; they are written
            // to its node only when the next metric row arrives or after the loop.
            status = null;
            timestamp = null;
            hasKeyColumn = false;
            // Decides which page the column links of the current metric open; set again at each
            // metric row.
            pageType = "METRIC_DETAILS";
            while (metricsCur != null && metricsCur.next())
            {
                metricGuid = metricsCur.getString(metricGuidIdx);
                metricName = metricsCur.getString(metricNameIdx);
                metricColumn = metricsCur.getString(metricColumnIdx);
                keyColumn = metricsCur.getString(keyColumnIdx);
                metricLabel = metricsCur.getString(metricLabelIdx);  
                columnLabel = metricsCur.getString(columnLabelIdx);
                metricType = metricsCur.getInt(metricTypeIdx);
                remote = metricsCur.getInt(remoteIdx);
                warningThr = metricsCur.getString(warningThrIdx);
                criticalThr = metricsCur.getString(criticalThrIdx);
                errT = metricsCur.getTimestamp(errTSIdx);
                collectionT = metricsCur.getTimestamp(collectionTSIdx);
                // A null timestamp stays null rather than being formatted.
                errTS = (errT != null)?dateFormat.format(errT):null;
                collectionTS = (collectionT != null)?dateFormat.format(collectionT):null;
                // The name test applies to metric rows and column rows alike, so neither kind of
                // row for these four names reaches the tree.
                if (metricName.equals("UDM") || metricName.equals("SQLUDM") ||
                    metricName.equals("SQLUDMSTR") || metricName.equals("SQLUDMNUM"))
                {
                    //Do not display user defined metrics in all metrics report
                    continue;
                }
                metricLabelNLSId = metricsCur.getString(metricLabelNLSIdIdx);
                columnLabelNLSId = metricsCur.getString(columnLabelNLSIdIdx);
                // Labels are localized through their NLS ids before being shown.
                metricLabel = TargetMetricUtil.getLocalizedLabel(m_request, m_targetType, metricLabel, metricLabelNLSId);
                columnLabel = TargetMetricUtil.getLocalizedLabel(m_request, m_targetType, columnLabel, columnLabelNLSId);
                // Rows of metric type 2 or 5 start a new metric node; type 3 closes the current
                // one; type 4 rows are ignored; any other type is treated as a column row.
                if (metricType == 2 ||
                     metricType == 5)
                {
                    metricProp.put("metric", metricName);
                    dest = URLUtil.getURL(m_consoleServletPath + "metrics/metricData", metricProp);
                    columnProp.put("metric", metricName);
                    // Real-time data is switched off in column links for type 5 metrics and for
                    // composite targets.
                    if (metricType == 5 || 
                       m_targetType.equals("composite"))
                    {
                        columnProp.put("showRealTime", "no");
                    }
                    else
                    {
                        columnProp.put("showRealTime", "yes");
                    }
                    // A non-blank key column selects the index details page; a null or blank one
                    // selects the plain details page.
                    if (keyColumn != null && keyColumn.trim().length() > 0)
                    {
                        pageType = "METRIC_INDEX_DETAILS";
                        hasKeyColumn = true;
                    }
                    else
                    {
                        pageType = "METRIC_DETAILS";
                        hasKeyColumn = false;
                    }
                    metricNode = createNode(metricGuid, metricName, metricLabel, remote, dest, null, "collapsed", hasKeyColumn, METRIC_NODE);
                    addChildToParent(rootNode, metricNode);
                    // Finishes the previous metric, whose column rows have all been read by now.
                    // Example: 3 columns of which 1 has a threshold gives setCount 1 and
                    // columnCount 3, so THR_SOME; 0 of 3 gives THR_NONE; 3 of 3, or a metric with
                    // no column rows (0 equals 0, tested first), gives THR_ALL.
                    if (prevMetricNode != null)
                    {
                        if (setCount == columnCount)
                            metricThr = "THR_ALL";
                        else if (setCount == 0)
                            metricThr = "THR_NONE";
                        else
                            metricThr = "THR_SOME";
                        prevMetricNode.put("threshold", m_mntrRB.getString(metricThr));
                        if (status != null)
                        {
                            prevMetricNode.put("statusID", status);
                        }
                        if (timestamp != null)
                        {
                            prevMetricNode.put("timestamp", timestamp);
                        }
                    }
                    prevMetricNode = metricNode;
                    setCount = 0;
                    columnCount=0;
                    // A non-blank error timestamp fixes the new metric's status as a collection
                    // error; column rows only set the last collected status while status is still
                    // null, so they do not replace it.
                    if (errTS != null && errTS.trim().length() > 0)
                    {
                        status = "STS_COLLECTION_ERROR";
                        timestamp = errTS;
                    }
                    else
                    {
                        status = null;
                        timestamp = null;
                    }
                }
                else
                if (metricType == 3)
                    metricNode = null;
                else
                if (metricType != 4 &&
                    metricNode != null)
                {
                    // The integration manager builds the column link for the page type chosen at
                    // the metric row.
                    columnProp.put("metricColumn", metricColumn);
                    metricColumnURLG = im.getPageURLGenerator(m_context, m_request, pageType, columnProp);
                    dest = metricColumnURLG.getURL(m_context, m_request, columnProp);

		        	// A column counts as having a threshold when its warning or its critical value
		        	// is non-blank.
		        	if ( (warningThr != null && warningThr.trim().length() > 0) ||
			    		 (criticalThr != null && criticalThr.trim().length() > 0) )
			        {
                        threshold = "THR_SET";
                        setCount++;
			        }
                    else
                    {
                        threshold = "THR_NOT_SET";
                    }
                    columnCount++;
			        // The first column with a non-blank collection timestamp supplies the metric's
			        // last collected time, unless a status is already set.
			        if (status == null && (collectionTS != null && collectionTS.trim().length() > 0))
			        {
                        status = "STS_LAST_COLLECTED";
                        timestamp = collectionTS;
			        }
			        // When the mode is 1 and qualify accepts this column, the status becomes
			        // server generated, replacing any earlier status including a collection error.
			        if (DatabeanBase.getMode(m_context) == 1)
			        {
				        if (DatabeanBase.qualify("AWR", m_context,
				                  m_request, m_targetType, m_targetName, metricName, metricColumn,2,
				                  DatabeanBase.getMode(m_context), false))
			            status = "STS_SERVER_GENERATED";
			        }
			        // Column nodes are not expandable and carry the resource key of their own
			        // threshold state.
			        columnNode = createNode(metricGuid, metricName, columnLabel, remote, dest, threshold, "no", hasKeyColumn, COLUMN_NODE);
			        addChildToParent(metricNode, columnNode);
                }
            }

	        // Each row overwrites the target info fields, so the last row wins; the page timestamp
	        // is last_load_time formatted with the target's timezone region in the client locale.
	        targetInfoCur = stmt.getCursor(4);
	        while ((targetInfoCur!=null) && targetInfoCur.next())
	        {
       			m_targetLoadTime = targetInfoCur.getTimestamp("load_timestamp");
			    m_lastDataCollectedTime = targetInfoCur.getTimestamp("last_load_time");
                m_timezoneRegion = targetInfoCur.getString("timezone_region");
                m_pageLoadTimestamp = MetricDetailUtil.getFormattedTimestampWithTZ(NLSUtil.getClientLocale(m_request),m_lastDataCollectedTime,m_timezoneRegion,0);
	        }
            // The last metric node still has its summary pending after the loop; it is finished
            // with the same rules as above.
            if (prevMetricNode != null)
            {
                if (setCount == columnCount)
                    metricThr = "THR_ALL";
                else if (setCount == 0)
                    metricThr = "THR_NONE";
                else
                    metricThr = "THR_SOME";
                prevMetricNode.put("threshold", m_mntrRB.getString(metricThr));

                if (status != null)
                {
                    prevMetricNode.put("statusID", status);
                }
                if (timestamp != null)
                {
                    prevMetricNode.put("timestamp", timestamp);
                }
            }
            // Set before the collection cursor is read; an SQLException in the remaining steps
            // changes it to "errNode" in the catch block.
            m_nodeValue = "okNode";
            MSBean = new MonitoringSettings();
            //Fetch the data now.
            collCur = (OracleResultSet)stmt.getCursor(5);
            MSBean.initCollection(collCur);
            setCollectionInfo(rootNode, MSBean);
            // Runs after setCollectionInfo, so the status it writes replaces the one written
            // there.
            if (m_targetType.equals("rac_database"))
            {
                setCollectionStatusForRAC(rootNode);
            }
         }
         catch(SQLException e)
         {
             // On failure the partly built root node is still returned and m_nodeValue becomes
             // "errNode".
             m_log.error(e.getMessage(), e);

             m_nodeValue = "errNode";
             // Error code 20206 gets a message naming the target; any other code gets a message
             // with the target name and the exception text.
             if( e.getErrorCode() == 20206)
             {
                 m_errMsg = MessageFormat.format(
                        m_mntrRB.getString("ERR_TARGET_DOES_NOT_EXIST"), new Object[]{m_targetName});
                 return rootNode;
             }
             else
             {
                 m_errMsg = MessageFormat.format(m_mntrRB.getString("ERR_GET_DATA_FROM_REPOS"),
                            new Object[]{m_targetName, e.toString()});
                   return rootNode;
             }
         }
         finally
         {
            // Runs after the returns in the catch block as well; the cursors are closed before the
            // statement and connection.
            JDBCUtil.close(metricsCur);
            JDBCUtil.close(targetInfoCur);
            JDBCUtil.close(collCur);
            JDBCUtil.close(conn, stmt);
         }
         return rootNode;
    }

    /**
     * threshold is a resource key translated here, so callers pass keys such as THR_SET.
     * destination, threshold and expandKey are left out when null. Every node gets an empty
     * "nodes" list, which addChildToParent appends to.
     */
    private DictionaryData createNode(String metricGuid, String metricName, String metricLabel,
                                       int remote, String destination, String threshold, String expandKey,
                                       boolean hasKeyColumn,int nodeType)
    {
        DictionaryData data = new DictionaryData();
        data.put("metricGuid", metricGuid);
        data.put("metricName", metricName);
        data.put("text", metricLabel);
        data.put("remote", new Integer(remote));
        if (destination != null)
            data.put("destination", destination);
        if (threshold != null)
            data.put("threshold", m_mntrRB.getString(threshold));
        if (expandKey != null)
            data.put("expandable", expandKey);
        data.put("nodes", new GenDataObjectList(false));
        return data;
    }

    /**
     * Appends the child to the "nodes" list that createNode stored in the parent.
     */
    private void addChildToParent(DictionaryData parentNode, DictionaryData childNode)
    {
        GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null, "nodes");
        if (childList == null)
            childList = new GenDataObjectList(false);
        childList.addItem(childNode);
    }

    /**
     * Finds the first metric node whose link contains "metric=Response" and that has a column
     * whose link contains "metricColumn=Status", and sets its status to the short not-applicable
     * text; the search stops after that first match.
     */
    private void setCollectionStatusForRAC(DictionaryData rootNode)
    {
        String status, metricDest, columnDest;
        int i, j;
        boolean found;

        GenDataObjectList metricNodeList = (GenDataObjectList)rootNode.selectValue(null, "nodes");
        if (metricNodeList == null)
            return;
        // found lets the inner break also end the outer loop.
        found = false;
        for (i=0;i<metricNodeList.getLength();i++)
        {
            DictionaryData metricNode = (DictionaryData)metricNodeList.getItem(i);
            metricDest = (String)metricNode.selectValue(null, "destination");
            if (metricDest == null ||
                (metricDest.indexOf("metric=Response") <= 0))
                continue;
            GenDataObjectList columnNodeList = (GenDataObjectList)metricNode.selectValue(null, "nodes");
            if (columnNodeList == null)
                continue;
            for (j=0;j<columnNodeList.getLength();j++)
            {
                DictionaryData columnNode = (DictionaryData)columnNodeList.getItem(j);
                columnDest = (String)columnNode.selectValue(null, "destination");
                if (columnDest != null && 
                    (columnDest.indexOf("metricColumn=Status") > 0))
                {
                    status = m_sdkRB.getString("NOT_APPLICABLE_SHORT");
                    metricNode.put("status", status);
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }
    }

    /**
     * Fills the collectionSchedule, upload and status entries of every metric node from its
     * collection config and the statusID and timestamp left by getHGridData. Several branches end
     * with continue and skip the upload frequency step at the end.
     */
    private void setCollectionInfo(DictionaryData rootNode, MonitoringSettings MSBean)
    {
        int i;
        DictionaryData metricNode;
        GenDataObjectList metricNodeList = (GenDataObjectList)rootNode.selectValue(null, "nodes");
        if (metricNodeList == null)
            return;
        String metricGuid, metricName, collSchedule, upload, status, msg;
        String timestamp, eventDriven;
        int remote, upl;
        CollectionConfig collectionConfig;

        // Schedule strings are compared with this localized label, so an event-driven schedule is
        // recognized by its text.
        eventDriven = m_mntrRB.getString("EVENT_DRIVEN");
        for (i=0;i<metricNodeList.getLength();i++)
        {
            metricNode = (DictionaryData)metricNodeList.getItem(i);
            metricGuid = (String)metricNode.selectValue(null, "metricGuid");
            metricName = (String)metricNode.selectValue(null, "metricName");
            // createNode stores remote as an Integer, so this cast holds for nodes built there.
            remote = ((Integer)metricNode.selectValue(null, "remote")).intValue();
            status = (String)metricNode.selectValue(null, "statusID");
            timestamp = (String)metricNode.selectValue(null, "timestamp");
            // A missing timestamp becomes empty so it is not shown as null in the status text.
            if (timestamp == null)
                timestamp = "";

            collectionConfig = MSBean.getCollectionConfig(metricGuid);
            collSchedule = MonitoringSettingsUtil.getCollectionScheduleString(m_request, collectionConfig);
            // Maps the status key to display text: none gives "-", last collected gives the
            // collection time, collection error gives a formatted message plus an error flag, and
            // server generated gives its label.
            if (status == null)
            {
                metricNode.put("status", "-");
            }
            else if (status.equals("STS_LAST_COLLECTED"))
            {
                metricNode.put("status", timestamp);
            }
            else if (status.equals("STS_COLLECTION_ERROR"))
            {
                metricNode.put("collectionError", Boolean.TRUE);
                msg = m_mntrRB.getString(status);
                metricNode.put("status", MessageFormat.format(msg, timestamp));
            }
            else if (status.equals("STS_SERVER_GENERATED"))
            {
                metricNode.put("status", m_mntrRB.getString(status));
            }

            // The Response metric of host and oracle_emd targets gets a fixed schedule text, a
            // help icon, and not-applicable upload and status, and skips the remaining steps.
            if ( (m_targetType.equals("host") ||
                  m_targetType.equals("oracle_emd")) &&
                  metricName.equals("Response") )
            {
                collSchedule = m_mntrRB.getString("HOST_STATUS_COLL_SCHEDULE");
                metricNode.put("collectionSchedule", collSchedule);
                metricNode.put("showInlineInfoIcon", Boolean.TRUE);
                metricNode.put("inlineInfoIconDest",Help.selectHelpTopicsValue(m_request, m_response, "oem_admin_cs_mon_temp_info"));
                upload = m_sdkRB.getString("NOT_APPLICABLE_SHORT");
                metricNode.put("upload", upload);
                metricNode.put("status", upload);
                continue;
            }

            // Event-driven metrics keep their schedule text and get a help icon; their upload
            // interval is still filled in below.
            if (collSchedule != null && collSchedule.equals(eventDriven))
            {
                metricNode.put("collectionSchedule", collSchedule);
                metricNode.put("showInlineInfoIcon", Boolean.TRUE);
                metricNode.put("inlineInfoIconDest",Help.selectHelpTopicsValue(m_request, m_response, "oem_admin_cs_mon_temp_event_driven"));
            }
            else
            {
                // Remote metrics show beacon collected when a schedule exists and not scheduled
                // otherwise; upload and status are not applicable for both.
                if (remote != 0)
                {
                    if (collSchedule != null)
                    {
                        metricNode.put("collectionSchedule", m_mntrRB.getString("BEACON_COLLECTED"));
                        metricNode.put("showInlineInfoIcon", Boolean.TRUE);
                        metricNode.put("inlineInfoIconDest",Help.selectHelpTopicsValue(m_request, m_response, "generic_service_gc_cs_mon_temp_bcn_coll"));
                    }
                    else
                    {
                        metricNode.put("collectionSchedule", m_mntrRB.getString("NOT_SCHEDULED"));
                    }
                    upload = m_sdkRB.getString("NOT_APPLICABLE_SHORT");
                    metricNode.put("upload", upload);
                    metricNode.put("status", upload);
                    continue;
                }
                // Without a schedule, a config with push set to 1 shows server generated for
                // schedule and upload and keeps its status; otherwise the metric is real-time
                // only, with not-applicable upload and status.
                if (collSchedule == null)
                {
                    if (collectionConfig != null &&
                        collectionConfig.getHasPush() == 1)
                    {
                        upload = m_mntrRB.getString("STS_SERVER_GENERATED");
                        metricNode.put("collectionSchedule", upload);
                        metricNode.put("upload", upload);
                        continue;
                    }
                    metricNode.put("collectionSchedule", m_mntrRB.getString("REALTIME_ONLY"));
                    upload = m_sdkRB.getString("NOT_APPLICABLE_SHORT");
                    metricNode.put("upload", upload);
                    metricNode.put("status", upload);
                    continue;
                }
                metricNode.put("collectionSchedule", collSchedule);
            }
            if (collectionConfig != null)
            {
                // Upload frequency 0 means on alert, 1 every collection, and any other n every n
                // collections. For example 1000 is passed as the string "1000", so MessageFormat
                // inserts it as is instead of formatting it as a number such as "1,000".
                upl = collectionConfig.getUploadFrequency();
                if (upl == 0)
                    upload = m_mntrRB.getString("ON_ALERT");
                else if (upl == 1)
                    upload = m_mntrRB.getString("EVERY_COLLECTION");
                else
                    upload = MessageFormat.format(m_mntrRB.getString("EVERY_COLLECTIONS"),
                                                  new Object[] {upl + ""});
                metricNode.put("upload", upload);
            }
        }
    }
}
