/*
 * Fills the data model for a mobile page that shows the current value of one metric column on one
 * target, and routes that page's refresh and view-choice events. goToPage rebuilds the page
 * arguments from the current page and checks a per-session sample series held in the CacheManager.
 * getCurrentDetailData then reads labels, thresholds, history and severities from a stored
 * procedure and the live value from a remote agent. In single-node mode it hands off to
 * getSingleNodeData, which reads metadata and thresholds from a local agent client instead. Both
 * paths fetch the live value through getCurrentMetricValue and append it to the cached series, a
 * three-slot array of expiry count, start millis and a Vector of samples. getConfirmData fills the
 * confirmation page that goToPage opens after the series expires for the third time.
 */
package oracle.sysman.eml.mntr.metrics.em2go;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricGetException;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NoSuchMetricException;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.emd.dtd.Condition;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricColl;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetCollection;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.metrics.MetricDetailCurrentDataObject;
import oracle.sysman.eml.mntr.metrics.SeverityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.EMDLocator;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Every member is static and there are no instance fields, so the session cache entry is the only
 * state carried from one request to the next.
 */
public class MetricDetailCurrentDataObjectEm2go
        implements Constants
{
    /**
     * Shared logger for debug traces and for errors that are logged before an error node is
     * returned.
     */
    private static final Category m_log;
    
    static {
        m_log = Category.getInstance((Class)MetricDetailCurrentDataObjectEm2go.class);
    }
    
    /**
     * Expects a viewChoice event parameter. The four refresh choices, and any choice in
     * single-node mode, stay on this page after the series expiry check. Any other choice goes to
     * the general metric detail page. Every path ends in MetricDetailCurrentDataObject.doLoad,
     * except the third expiry, which returns the confirmation page directly.
     */
    public static EventResult goToPage(final BajaContext context, final Page currentPage, final PageEvent event) {
        final ServletContext servletContext = (ServletContext)context.getService((Class)ServletContext.class, (String)null);
        Page targetPage = null;
        final String viewChoice = event.getParameter("viewChoice");
        String cacheName = null;
        final boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
        final Map curContext = ContextUtil.getContext(currentPage);
        // Sized for the navigation context plus the page arguments that may be added below.
        final ArrayMap args = new ArrayMap(11 + curContext.size());
        ArrayMap params = null;
        // Copies the navigation context first, so the target page keeps it along with the
        // arguments that follow.
        ContextUtil.setContext(args, curContext);
        if (isSingleNodeMode) {
            final MutableState pageState = (MutableState)PageUtil.getPageState(context, currentPage, true);
            // In single-node mode the current page object is reused later as the target, so the
            // choice is written onto it as pageType instead of into fresh arguments.
            currentPage.setProperty("pageType", viewChoice);
        }
        else {
            final String target = currentPage.getProperty("target");
            final String type = currentPage.getProperty("type");
            final String metric = currentPage.getProperty("metric");
            final String column = currentPage.getProperty("metricColumn");
            final String keyValue = currentPage.getProperty("keyValue");
            final String compatibleTargets = currentPage.getProperty("compareTargets");
            final String compatibleKeys = currentPage.getProperty("compareKeys");
            // pageType carries the refresh choice into the next render, where it is passed on to
            // the chart parameters.
            args.put("pageType", viewChoice);
            MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)("----GO TO PAGE FROM CURRENT, page type is" + viewChoice));
            // Only non-null properties are copied, so a property absent here is also absent from
            // the new page's arguments.
            if (target != null) {
                args.put("target", target);
            }
            if (type != null) {
                args.put("type", type);
            }
            if (metric != null) {
                args.put("metric", metric);
            }
            if (column != null) {
                args.put("metricColumn", column);
            }
            if (keyValue != null) {
                args.put("keyValue", keyValue);
            }
            if (compatibleTargets != null) {
                args.put("compareTargets", compatibleTargets);
            }
            if (compatibleKeys != null) {
                args.put("compareKeys", compatibleKeys);
            }
            // the severity history's sort chosen on the page, which getCurrentDetailData and getDetailData read
            if (event.getParameter("value") != null) {
                args.put("value", event.getParameter("value"));
            }
            if (event.getParameter("state") != null) {
                args.put("state", event.getParameter("state"));
            }
            String kv = keyValue;
            if (kv == null) {
                kv = "";
            }
        }
        // The series lives in the HTTP session under a cache name. getCurrentDetailData and
        // getSingleNodeData use the same cache name, so the three methods share one entry per
        // page.
        final CacheManager cm = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
        final HttpSession session = context.getServletRequest().getSession();
        if (viewChoice.equals("refreshManual") || viewChoice.equals("refresh30secs") || viewChoice.equals("refresh1min") || viewChoice.equals("refresh5mins") || isSingleNodeMode) {
            // The cache name is derived from the page and this fixed path, exactly as the render
            // methods derive it. Changing either side would split the series into two entries.
            cacheName = MetricDetailDataObjectEm2go.getCacheName(currentPage, "monitoring/metricDetailCurrent");
            final Object[] timeEntry = (Object[])cm.getCachedObject(session, cacheName);
            if (timeEntry != null) {
                // Entry layout: slot 0 is the Integer expiry count, slot 1 is the Long start time
                // in millis, and slot 2 is the Vector of samples. Casting slots 0 and 1 relies on
                // them holding an Integer and a Long, as every write in this class stores.
                int expCount = (int)timeEntry[0];
                final long startTime = (long)timeEntry[1];
                final Vector times = (Vector)timeEntry[2];
                final long curTime = System.currentTimeMillis();
                // 7200000 ms is two hours. For example, an entry started at 09:00 is over the
                // limit on any refresh after 11:00.
                final long timeDiff = curTime - startTime;
                // Every two hours the cached series is reset; on the third expiry the user is asked to confirm.
                if (timeDiff > 7200000L) {
                    // The count goes 0 to 1 on the first expiry, 1 to 2 on the second, and 3 on
                    // the third, which ends the series instead of restarting it.
                    ++expCount;
                    if (MetricDetailCurrentDataObjectEm2go.m_log.isDebugEnabled()) {
                        MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)(">>>>>>>>>>>> expCount = " + expCount));
                    }
                    if (expCount == 3) {
                        // The entry is reset before the confirmation page is returned, which skips
                        // doLoad entirely for this event.
                        cm.resetCachedObject(session, cacheName);
                        targetPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetailConfirm"), args);
                        return new EventResult(targetPage);
                    }
                    // Restarts the two-hour window from now with an empty series, keeping the
                    // raised count in slot 0. The render methods then reseed the empty Vector:
                    // from stored history in enterprise mode, or from live points only in
                    // single-node mode.
                    timeEntry[0] = new Integer(expCount);
                    timeEntry[1] = new Long(curTime);
                    timeEntry[2] = new Vector();
                    // 600000 ms is the value passed with every write of this entry in this class.
                    cm.setCachedObject(session, cacheName, (Object)timeEntry, 600000L);
                }
            }
            if (!isSingleNodeMode) {
                // In enterprise mode a new Page with the same name carries the rebuilt arguments,
                // including pageType and any sort value and state.
                targetPage = new Page(currentPage.getName(), args);
            }
            else {
                targetPage = currentPage;
            }
        }
        else {
            // Non-refresh choices leave this view for the general metric detail page, keeping the
            // same target, metric and key arguments.
            targetPage = new Page(Em2goUtil.getEm2goPathForLink("monitoring/metricDetail"), args);
        }
        return MetricDetailCurrentDataObject.doLoad(context, targetPage, event);
    }
    
    /**
     * Fills the confirmation page: a localized CONFIRMATION title, the confirmation image URL, and
     * a destination that returns to the current-value page. The two namespace and element
     * arguments are not read.
     */
    public static DataObject getConfirmData(final RenderingContext rc, final String elementNs, final String elementName) {
        final BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        final ServletContext servletContext = (ServletContext)bc.getService((Class)ServletContext.class, (String)null);
        final HttpServletRequest request = bc.getServletRequest();
        final Page page = BajaRenderingContext.getPage(rc);
        final String bundleName = CommonResourceBundle.class.getName();
        final ResourceBundle bundle = NLSUtil.getBundle(bundleName, request);
        final String bundleEmSDKName = SDKUIMsg.class.getName();
        final ResourceBundle bundle_emSDK = NLSUtil.getBundle(bundleEmSDKName, request);
        final DictionaryData data = new DictionaryData();
        data.put("title", (Object)MntrUtil.getFormattedPageTitle(request, bundle.getString("CONFIRMATION")));
        // Image URL is the servlet context path, a slash and the fixed image path.
        data.put("image", (Object)new StringBuilder().append(EMServletUtil.getContextPath(servletContext)).append("/").append("images/confirmation.gif").toString());
        final ArrayMap args = new ArrayMap(2);
        args.put("event", "refreshOpt");
        args.put("viewChoice", "current");
        final String pageName = Em2goUtil.getEm2goPathForLink("monitoring/metricDetailCurrent");
        // The destination merges the current page's properties with event refreshOpt and
        // viewChoice current. Following it therefore re-enters this page with the same target,
        // metric and key, in the plain current view.
        data.put("destination", (Object)PageUtil.getDestination(ServletUtil.getServletContextPath(request, pageName), page.getProperties(), args));
        return (DataObject)data;
    }
    
    /**
     * Enterprise path. It locates the target's agent and runs emd_mntr.get_current_metric_details
     * for labels, thresholds, keys, history and severities. It asks the agent for the live value,
     * then fills either an okNode model or an errNode model with errMsg. Database resources are
     * closed before either model is returned. Single-node mode is sent to getSingleNodeData before
     * any of this runs.
     */
    public static DataObject getCurrentDetailData(final RenderingContext rc, final String elementNs, final String elementName) {
        final BajaContext bc = BajaRenderingContext.getBajaContext(rc);
        final ServletContext servletContext = (ServletContext)bc.getService((Class)ServletContext.class, (String)null);
        final HttpServletRequest request = bc.getServletRequest();
        final Page page = BajaRenderingContext.getPage(rc);
        final boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
        if (isSingleNodeMode) {
            return getSingleNodeData(servletContext, request, page);
        }
        final HttpSession session = request.getSession();
        final String contextPath = request.getContextPath() + "/";
        final String bundleName = CommonResourceBundle.class.getName();
        final ResourceBundle commonResBundle = NLSUtil.getBundle(bundleName, request);
        final String bundleName2 = MntrResourceBundle.class.getName();
        final ResourceBundle resBundle = NLSUtil.getBundle(bundleName2, request);
        final String bundleName3 = SDKUIMsg.class.getName();
        final ResourceBundle bundle_emSDK = NLSUtil.getBundle(bundleName3, request);
        final String target = page.getProperty("target");
        final String type = page.getProperty("type");
        final String metric = page.getProperty("metric");
        final String column = page.getProperty("metricColumn");
        String keyValue = page.getProperty("keyValue");
        final String pageType = page.getProperty("pageType");
        boolean hasKey = true;
        if (keyValue == null || keyValue.trim().length() == 0) {
            hasKey = false;
        }
        // Help topic is type_metric_column with spaces turned to underscores and then lowercased.
        // For example, type host, metric Load Stats and column cpuLoad give
        // host_load_stats_cpuload. A null part appears as the text null because of string
        // concatenation.
        String helpTopic = type + "_" + metric + "_" + column;
        helpTopic = helpTopic.replace(' ', '_');
        helpTopic = helpTopic.toLowerCase();
        Help.setHelpTopic(bc, helpTopic);
        final CacheManager cm = (CacheManager)ServiceUtil.getService(rc, "oracle.sysman.emSDK.svc.cache.CacheManager");
        // Same cache name that goToPage checks for expiry, so both see one series.
        final String cacheName = MetricDetailDataObjectEm2go.getCacheName(page, "monitoring/metricDetailCurrent");
        Object[] timeEntry = null;
        Vector times = null;
        final DictionaryData data = new DictionaryData();
        // These two lists collect the string-history rows and the severity rows built inside the
        // try block below.
        final GenDataObjectList stringMetricList = new GenDataObjectList(false);
        final GenDataObjectList violationsList = new GenDataObjectList(false);
        data.put("appMode", (Object)"enterprise");
        String emdURL = null;
        try {
            // If the agent cannot be located, an error node with the exception message is returned
            // at once, before any connection is opened.
            emdURL = EMDLocator.locateEMD(bc, target, type);
        }
        catch (Exception e1) {
            MetricDetailCurrentDataObjectEm2go.m_log.error((Object)e1.getMessage(), (Throwable)e1);
            data.put("node", (Object)"errNode");
            data.put("errMsg", (Object)e1.getMessage());
            return (DataObject)data;
        }
        MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)("Using EMD: " + emdURL));
        EMDClient emdClient = null;
        // Remote client for the located agent URL. In this method it is used only to fetch the
        // live value.
        emdClient = EMDClient.createRemoteEMDClient(emdURL);
        String warning = "";
        String critical = "";
        String occurences = "";
        String metricLabel = "";
        String metricColumnLabel = "";
        String metricType = "";
        String metricColumnType = "";
        String keyColumn = "";
        // Five slots per array match the five key_partN_value columns read from the key cursor.
        // Key positions are stored at keyOrder minus one.
        String[] keyColumns = new String[5];
        String[] keyTextColumns = new String[5];
        String[] keyValues = new String[5];
        String oracleMetricData = "";
        int numKeys = 0;
        String currentMetricValue = null;
        String lastLoadTime = null;
        Date lastLoadDate = null;
        ResultSet metricDetailResult = null;
        ResultSet metricKeyResult = null;
        ResultSet metricNumberResult = null;
        ResultSet metricStringResult = null;
        ResultSet metricSeverities = null;
        ResultSet currentSeverity = null;
        Exception metricDetailEx = null;
        String metricDetailErrMsg = null;
        // Defaults that apply when the procedure returns no matching rows: statefull stays 1, and
        // the current severity code stays 15 unless a current-severity row carries a code other
        // than 10 or 15.
        int metricDetailStatefull = 1;
        int currentSevCode = 15;
        boolean hasCurrentSeverity = false;
        String actionMessage = "";
        String advisoryID = "";
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        final ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bc, ConnectionService.class.getName());
        try {
            // Parameters 1 to 5 are inputs. 6 to 8 return the warning, critical and occurrence
            // strings, 9 a number, and 10 to 15 return six cursors that are read in order below.
            final String plsql = "begin emd_mntr.get_current_metric_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
            conn = (OracleConnection)connSrv.getConnection(request);
            stmt = (OracleCallableStatement)conn.prepareCall(plsql);
            // Clears any bound values before the five inputs are set, so every input comes from
            // this request's page properties.
            stmt.clearParameters();
            stmt.setString(1, target);
            stmt.setString(2, type);
            stmt.setString(3, metric);
            stmt.setString(4, column);
            stmt.setString(5, keyValue);
            // 12 is java.sql.Types.VARCHAR, used for the warning, critical and occurrence strings
            // in parameters 6 to 8.
            stmt.registerOutParameter(6, 12);
            stmt.registerOutParameter(7, 12);
            stmt.registerOutParameter(8, 12);
            // 2 is java.sql.Types.NUMERIC, used for parameter 9.
            stmt.registerOutParameter(9, 2);
            // -10 is the Oracle JDBC cursor type. Parameters 10 to 15 are read back with
            // getCursor.
            stmt.registerOutParameter(10, -10);
            stmt.registerOutParameter(11, -10);
            stmt.registerOutParameter(12, -10);
            stmt.registerOutParameter(13, -10);
            stmt.registerOutParameter(14, -10);
            stmt.registerOutParameter(15, -10);
            stmt.execute();
            warning = stmt.getString(6);
            critical = stmt.getString(7);
            occurences = stmt.getString(8);
            final int hasPriv = stmt.getInt(9);
            // Cursor 10 has one row per metric column, plus a metric-level row with a blank
            // metric_column. Column positions are looked up once by name, and a missing name makes
            // findColumn throw into the generic catch.
            metricDetailResult = stmt.getCursor(10);
            final int metricLabelIdx = metricDetailResult.findColumn("metric_label");
            final int metricColumnLabelIdx = metricDetailResult.findColumn("column_label");
            final int metricColumnIdx = metricDetailResult.findColumn("metric_column");
            final int keyColumnIdx = metricDetailResult.findColumn("key_column");
            final int keyOrderIdx = metricDetailResult.findColumn("key_order");
            final int numKeysIdx = metricDetailResult.findColumn("num_keys");
            final int metricTypeIdx = metricDetailResult.findColumn("metric_type");
            final int metricTypeStrIdx = metricDetailResult.findColumn("metric_type_str");
            final int statefullIdx = metricDetailResult.findColumn("statefull");
            // Cursor 11 holds key values, read through key_part1_value to key_part5_value.
            metricKeyResult = stmt.getCursor(11);
            final int[] keyColumnIdx2 = new int[5];
            for (int j = 0; j < 5; ++j) {
                keyColumnIdx2[j] = metricKeyResult.findColumn("key_part" + (j + 1) + "_value");
            }
            // Classifies each row. A blank column gives the metric type. The requested column
            // gives its label, type string and statefull flag. Any other column is treated as a
            // key column. numKeys is overwritten by every row, so the last row's value is the one
            // used afterwards.
            while (metricDetailResult != null && metricDetailResult.next()) {
                metricLabel = metricDetailResult.getString(metricLabelIdx);
                final String colLabel = metricDetailResult.getString(metricColumnLabelIdx);
                final String metColumn = metricDetailResult.getString(metricColumnIdx);
                keyColumn = metricDetailResult.getString(keyColumnIdx);
                final int keyOrder = metricDetailResult.getInt(keyOrderIdx);
                numKeys = metricDetailResult.getInt(numKeysIdx);
                final int metType = metricDetailResult.getInt(metricTypeIdx);
                final String metTypeStr = metricDetailResult.getString(metricTypeStrIdx);
                if (metColumn == null || metColumn.trim().length() == 0) {
                    // Metric-level row: metricType is the numeric type as a string and is later
                    // passed to setRefreshChoices.
                    metricType = metType + "";
                }
                else if (metColumn.equals(column)) {
                    metricColumnLabel = colLabel;
                    metricColumnType = metTypeStr;
                    metricDetailStatefull = metricDetailResult.getInt(statefullIdx);
                }
                else if (numKeys == 1) {
                    if (keyOrder != 1) {
                        continue;
                    }
                    keyColumns[0] = metColumn;
                    keyTextColumns[0] = colLabel;
                    keyValues[0] = keyValue;
                }
                else {
                    // Multi-key metric: a row with a keyOrder of 0 or less is skipped. A keyOrder
                    // above 5 would index past the five slots, and the exception would end in the
                    // generic catch with an error node.
                    if (numKeys <= 1 || keyOrder <= 0) {
                        continue;
                    }
                    keyColumns[keyOrder - 1] = metColumn;
                    keyTextColumns[keyOrder - 1] = colLabel;
                    // The key cursor is drained on the first multi-key row, so later rows find it
                    // empty. keyValues end up holding the last key row's five parts.
                    while (metricKeyResult != null && metricKeyResult.next()) {
                        for (int k = 0; k < 5; ++k) {
                            keyValues[k] = metricKeyResult.getString(keyColumnIdx2[k]);
                        }
                    }
                }
            }
            // Builds one keyRow entry per key part, showing NOT_AVAILABLE for a null part. It also
            // joins the parts with semicolons. For example, parts db1 and USERS give db1;USERS,
            // and a null part would be joined as the text null.
            if (numKeys > 0) {
                final GenDataObjectList rowsList = new GenDataObjectList(false);
                for (int j = 0; j < numKeys; ++j) {
                    final DictionaryData dd = new DictionaryData();
                    dd.put("keyColumnLabel", (Object)keyTextColumns[j]);
                    if (keyValues[j] != null) {
                        dd.put("keyValue", (Object)keyValues[j]);
                    }
                    else {
                        dd.put("keyValue", (Object)resBundle.getString("NOT_AVAILABLE"));
                    }
                    rowsList.addItem((DataObject)dd);
                    if (j != 0) {
                        oracleMetricData += ";";
                    }
                    oracleMetricData += keyValues[j];
                }
                data.put("keyRow", rowsList);
            }
            // Title is the column label plus a key description. One key gives "Used: Tablespace
            // USERS". Two keys labelled Host and Disk give "Used: Host/Disk Metric Index", with
            // that suffix appended literally.
            String keyString = "";
            String strTitle = metricColumnLabel;
            if (numKeys == 1) {
                keyString = keyTextColumns[0] + " " + keyValues[0];
                strTitle = strTitle + ": " + keyString;
            }
            else if (numKeys > 1) {
                for (int j = 0; j < numKeys; ++j) {
                    if (j != 0) {
                        keyString += "/";
                    }
                    keyString += keyTextColumns[j];
                }
                keyString += " Metric Index";
                strTitle = strTitle + ": " + keyString;
            }
            data.put("text", (Object)strTitle);
            data.put("title", (Object)MntrUtil.getFormattedPageTitle(request, strTitle));
            // Live value from the agent, matched on all key parts. Slot 0 is the value string,
            // slot 1 the compute Date, and slot 2 its formatted text. A null slot leaves the local
            // default in place.
            final Object[] currentValueVec = getCurrentMetricValue(servletContext, request, emdClient, target, type, metric, column, keyColumns, keyValues, numKeys);
            if (currentValueVec != null) {
                if (currentValueVec[0] != null) {
                    currentMetricValue = (String)currentValueVec[0];
                }
                if (currentValueVec[1] != null) {
                    lastLoadDate = (Date)currentValueVec[1];
                }
                if (currentValueVec[2] != null) {
                    lastLoadTime = (String)currentValueVec[2];
                }
            }
            // NUMBER columns reuse the cached series, or start a new entry with count 0, start
            // time now and an empty Vector. A new entry is only stored at the end of the okNode
            // path, after the live point is added.
            if (metricColumnType.equals("NUMBER")) {
                timeEntry = (Object[])cm.getCachedObject(session, cacheName);
                if (timeEntry != null) {
                    times = (Vector)timeEntry[2];
                }
                else {
                    timeEntry = new Object[3];
                    timeEntry[0] = new Integer(0);
                    timeEntry[1] = new Long(System.currentTimeMillis());
                    times = new Vector();
                    timeEntry[2] = times;
                }
                // Seed an empty series with the stored history before adding live points.
                if (times.size() == 0) {
                    // Cursor 12 is the stored numeric history. Rows with a blank value are
                    // skipped. Each kept row becomes a sample of target, collection timestamp and
                    // value string, the same shape as the live point added later.
                    metricNumberResult = stmt.getCursor(12);
                    final int detailCollTSIdx = metricNumberResult.findColumn("collection_timestamp");
                    final int detailValueIdx = metricNumberResult.findColumn("value");
                    while (metricNumberResult != null && metricNumberResult.next()) {
                        final String detailValue = metricNumberResult.getString(detailValueIdx);
                        if (detailValue != null && detailValue.trim().length() > 0) {
                            final Object[] tsE = new Object[3];
                            tsE[0] = target;
                            tsE[1] = metricNumberResult.getTimestamp(detailCollTSIdx);
                            tsE[2] = detailValue;
                            times.addElement(tsE);
                        }
                    }
                }
                if (MetricDetailCurrentDataObjectEm2go.m_log.isDebugEnabled()) {
                    MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)(">>>>>>>>>>>> series size = " + times.size()));
                }
            }
            else if (metricColumnType.equals("STRING")) {
                // STRING columns list only history rows whose value differs from the live value.
                // For example, with a current value of UP, rows UP, DOWN, UP leave only the DOWN
                // row. When there is no live value, every row is listed.
                metricStringResult = stmt.getCursor(13);
                final int detailCollTSIdx = metricStringResult.findColumn("collection_timestamp");
                final int detailStringValueIdx = metricStringResult.findColumn("string_value");
                while (metricStringResult != null && metricStringResult.next()) {
                    final String detailStringValue = metricStringResult.getString(detailStringValueIdx);
                    if (currentMetricValue == null || !currentMetricValue.equals(detailStringValue)) {
                        final Timestamp detailTS = metricStringResult.getTimestamp(detailCollTSIdx);
                        final DictionaryData dd2 = new DictionaryData();
                        dd2.put("collectionTSString", (Object)NLSUtil.getFormattedDate(bc, detailTS));
                        dd2.put("stringValue", (Object)detailStringValue);
                        stringMetricList.addItem((DataObject)dd2);
                    }
                }
            }
            // Cursor 14 holds the severity history. Each row becomes a table row whose
            // severityCode is kept as a string. Code 10 gets no severity icon, and a blank user
            // name or message is left out of the row.
            metricSeverities = stmt.getCursor(14);
            final int severityCodeIdx = metricSeverities.findColumn("severity_code");
            final int timeStampIdx = metricSeverities.findColumn("collection_timestamp");
            final int userNameIdx = metricSeverities.findColumn("user_name");
            final int messageIdx = metricSeverities.findColumn("message");
            while (metricSeverities != null && metricSeverities.next()) {
                final int severityCode = metricSeverities.getInt(severityCodeIdx);
                final Timestamp timeStamp = metricSeverities.getTimestamp(timeStampIdx);
                final String userName = metricSeverities.getString(userNameIdx);
                final String message = metricSeverities.getString(messageIdx);
                final DictionaryData dd2 = new DictionaryData();
                dd2.put("severityCode", (Object)(severityCode + ""));
                if (severityCode != 10) {
                    dd2.put("severity", (Object)MetricUtil.getSeverityIconDest(request, severityCode));
                }
                if (timeStamp != null) {
                    dd2.put("timeStampDate", (Object)timeStamp);
                }
                if (userName != null && userName.trim().length() > 0) {
                    dd2.put("userName", (Object)userName);
                }
                if (message != null && message.trim().length() > 0) {
                    dd2.put("message", (Object)message);
                }
                violationsList.addItem((DataObject)dd2);
            }
            // Cursor 15 holds the current severity. actionMessage and advisoryID are overwritten
            // by every row, so the last row's values remain. Only codes other than 10 and 15 set
            // currentSevCode, mark hasCurrentSeverity and localize the action message.
            currentSeverity = stmt.getCursor(15);
            final int severityCodeIdx2 = currentSeverity.findColumn("severity_code");
            final int actionMessageIdx = currentSeverity.findColumn("action_message");
            final int actionNlsidIdx = currentSeverity.findColumn("action_nlsid");
            final int actionMessageParamsIdx = currentSeverity.findColumn("action_message_params");
            final int advisoryIDIdx = currentSeverity.findColumn("advisory_id");
            while (currentSeverity != null && currentSeverity.next()) {
                final int severityCode = currentSeverity.getInt(severityCodeIdx2);
                actionMessage = currentSeverity.getString(actionMessageIdx);
                final String actionNlsid = currentSeverity.getString(actionNlsidIdx);
                final String actionMessageParams = currentSeverity.getString(actionMessageParamsIdx);
                advisoryID = currentSeverity.getString(advisoryIDIdx);
                if (severityCode != 10 && severityCode != 15) {
                    currentSevCode = severityCode;
                    hasCurrentSeverity = true;
                    actionMessage = TargetMetricUtil.getLocalizedSeverityMessage(request, type, actionMessage, actionNlsid, actionMessageParams);
                }
            }
        }
        catch (NoSuchTargetException nste) {
            MetricDetailCurrentDataObjectEm2go.m_log.error((Object)nste.getMessage(), (Throwable)nste);
            metricDetailEx = nste;
            metricDetailErrMsg = MessageFormat.format(resBundle.getString("ERR_OBTAIN_EMD_DATA"), target);
        }
        catch (NoSuchMetricException nsme) {
            MetricDetailCurrentDataObjectEm2go.m_log.error((Object)nsme.getMessage(), (Throwable)nsme);
            metricDetailEx = nsme;
            // metricLabel and metricColumnLabel may still be empty here if the failure happened
            // before the detail cursor was read.
            metricDetailErrMsg = MessageFormat.format(resBundle.getString("ERR_OBTAIN_METRIC_DATA"), metricLabel + ":" + metricColumnLabel);
        }
        catch (MetricGetException mge) {
            MetricDetailCurrentDataObjectEm2go.m_log.error((Object)mge.getMessage(), (Throwable)mge);
            metricDetailEx = mge;
            final int errCode = mge.getErrCode();
            // Error code 2 gets the NO_REALTIME_METRIC_DATA message with only the metric label.
            // Every other code gets the generic metric-data message.
            if (errCode == 2) {
                metricDetailErrMsg = MessageFormat.format(resBundle.getString("NO_REALTIME_METRIC_DATA"), metricLabel);
            }
            else {
                metricDetailErrMsg = MessageFormat.format(resBundle.getString("ERR_OBTAIN_METRIC_DATA"), metricLabel + ":" + metricColumnLabel);
            }
        }
        catch (CommException ce) {
            MetricDetailCurrentDataObjectEm2go.m_log.error((Object)ce.getMessage(), (Throwable)ce);
            metricDetailEx = ce;
            metricDetailErrMsg = MessageFormat.format(resBundle.getString("ERR_GET_DATA"), target, ce.getMessage());
        }
        catch (Exception e) {
            // Catches the RuntimeExceptions raised by getCurrentMetricValue when a column, key or
            // value is missing, as well as SQL errors, missing cursor columns and array overruns.
            // All of them report ERR_GET_DATA with the target and the exception text.
            MetricDetailCurrentDataObjectEm2go.m_log.error((Object)e.getMessage(), (Throwable)e);
            metricDetailEx = e;
            metricDetailErrMsg = MessageFormat.format(resBundle.getString("ERR_GET_DATA"), target, e.getMessage());
        }
        finally {
            // Marks the error node before the resources are released. All six cursors, then the
            // connection with its statement, are closed on both the success and the failure paths.
            if (metricDetailEx != null) {
                data.put("node", (Object)"errNode");
                data.put("errMsg", (Object)metricDetailErrMsg);
            }
            JDBCUtil.close(metricDetailResult);
            JDBCUtil.close(metricKeyResult);
            JDBCUtil.close(metricNumberResult);
            JDBCUtil.close(metricStringResult);
            JDBCUtil.close(metricSeverities);
            JDBCUtil.close(currentSeverity);
            JDBCUtil.close(conn, stmt);
        }
        // Returns the error model only after the finally block has released the database
        // resources.
        if (metricDetailEx != null) {
            return (DataObject)data;
        }
        data.put("node", (Object)"okNode");
        // The timestamp text is shown only when the agent's formatted compute time is non-blank.
        if (lastLoadTime != null && lastLoadTime.trim().length() != 0) {
            data.put("showtime", (Object)"true");
            data.put("timestamp", (Object)lastLoadTime);
        }
        else {
            data.put("showtime", (Object)"false");
        }
        data.put("metricType", (Object)metricColumnType);
        // Refresh choices depend on the metric-level type read from the detail cursor, not on the
        // column's type string.
        MetricDetailDataObjectEm2go.setRefreshChoices(page, (DictionaryData)data, metricType, request);
        if (metricColumnType.equals("NUMBER")) {
            boolean hasWarning = false;
            // A blank or "???" threshold is shown as NOT_DEFINED, and the matching
            // hasWarningThreshold or hasCriticalThreshold flag is set to false.
            if (warning != null && warning.trim().length() > 0 && !warning.equals("???")) {
                data.put("warning", (Object)warning);
                hasWarning = true;
            }
            else {
                data.put("warning", (Object)resBundle.getString("NOT_DEFINED"));
            }
            data.put("hasWarningThreshold", (Object)(hasWarning + ""));
            boolean hasCritical = false;
            if (critical != null && critical.trim().length() > 0 && !critical.equals("???")) {
                data.put("critical", (Object)critical);
                hasCritical = true;
            }
            else {
                data.put("critical", (Object)resBundle.getString("NOT_DEFINED"));
            }
            data.put("hasCriticalThreshold", (Object)(hasCritical + ""));
            // Occurrences are shown only when at least one threshold is defined and the procedure
            // returned a non-blank count. Otherwise NO_DATA_STR is shown.
            if (!hasCritical && !hasWarning) {
                data.put("occurences", (Object)resBundle.getString("NO_DATA_STR"));
            }
            else if (occurences != null && occurences.trim().length() > 0) {
                data.put("occurences", (Object)occurences);
            }
            else {
                data.put("occurences", (Object)resBundle.getString("NO_DATA_STR"));
            }
            data.put("warningImage", (Object)(contextPath + "images/bar_unknown_frame.gif"));
            data.put("criticalImage", (Object)(contextPath + "images/bar_down_frame.gif"));
            if (currentMetricValue != null && currentMetricValue.trim().length() > 0) {
                // Whole numbers lose the decimal part, so 42.0 becomes 42. Other values round half
                // up to two places: 3.14159 gives floor(314.159 + 0.5) / 100 = 3.14.
                final double doubleCurMetVal = Double.parseDouble(currentMetricValue);
                Double currentMetricValueDouble = null;
                Long currentMetricValueInt = null;
                if (doubleCurMetVal - Math.floor(doubleCurMetVal) == 0.0) {
                    currentMetricValueInt = new Long((long)doubleCurMetVal);
                    currentMetricValue = currentMetricValueInt.toString();
                }
                else {
                    currentMetricValueDouble = new Double(Math.floor(doubleCurMetVal * 100.0 + 0.5) / 100.0);
                    currentMetricValue = currentMetricValueDouble.toString();
                }
                data.put("currentValue", (Object)currentMetricValue);
            }
            else {
                data.put("currentValue", (Object)resBundle.getString("NO_DATA_STR"));
            }
            // The live point is added to the series, whether that series came from the cache or
            // was seeded from history above. times is never null here, because the NUMBER branch
            // inside the try block assigned it and that branch is the only way to reach this line.
            if (currentMetricValue != null) {
                final Object[] tsE2 = new Object[3];
                tsE2[0] = target;
                tsE2[1] = lastLoadDate;
                tsE2[2] = currentMetricValue;
                times.addElement(tsE2);
            }
            if (times.size() > 0) {
                MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)">>>>>>>GOING TO GETMINMAX");
                // computeAvgMinMax receives the full series including the live point. With no
                // samples, average, hiWatermark and loWatermark fall back to NO_DATA_STR.
                MetricDetailCurrentDataObject.computeAvgMinMax((DictionaryData)data, times);
            }
            else {
                MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)">>>>>>>NOT GOING TO GETMINMAX");
                data.put("average", (Object)resBundle.getString("NO_DATA_STR"));
                data.put("hiWatermark", (Object)resBundle.getString("NO_DATA_STR"));
                data.put("loWatermark", (Object)resBundle.getString("NO_DATA_STR"));
            }
            // Writes the entry back, possibly for the first time, so the next refresh extends this
            // series and goToPage can check its age.
            cm.setCachedObject(session, cacheName, (Object)timeEntry, 600000L);
            // Chart URL parameters. Null page values are sent as empty strings so every key is
            // present. The image servlet path gets monitoring/metricDetail with a fixed 200 by 150
            // size and the metricDetailCurrent chart type.
            final ArrayMap params = new ArrayMap(12);
            if (target != null) {
                params.put("target", target);
            }
            else {
                params.put("target", "");
            }
            if (type != null) {
                params.put("type", type);
            }
            else {
                params.put("type", "");
            }
            if (pageType != null) {
                params.put("pageType", pageType);
            }
            else {
                params.put("pageType", "");
            }
            if (metric != null) {
                params.put("metric", metric);
            }
            else {
                params.put("metric", "");
            }
            if (column != null) {
                params.put("metricColumn", column);
            }
            else {
                params.put("metricColumn", "");
            }
            if (keyValue != null) {
                params.put("keyValue", keyValue);
            }
            else {
                params.put("keyValue", "");
            }
            if (warning != null) {
                params.put("warning", warning);
            }
            else {
                params.put("warning", "");
            }
            if (critical != null) {
                params.put("critical", critical);
            }
            else {
                params.put("critical", "");
            }
            params.put("metricColumnLabel", metricColumnLabel);
            params.put("chartType", "metricDetailCurrent");
            params.put("width", "200");
            params.put("height", "150");
            final String imagePath = ImageUtil.getImageServletPath(servletContext, request) + "/" + "monitoring/metricDetail";
            data.put("image", PageUtil.getDestination(imagePath, null, params));
        }
        else if (metricColumnType.equals("STRING")) {
            // For string columns the live value is shown unrounded. dataAvailable and
            // stringMetricRow are set only when the history list has rows.
            if (currentMetricValue != null) {
                data.put("currentValue", (Object)currentMetricValue);
            }
            else {
                data.put("currentValue", (Object)resBundle.getString("NO_DATA_STR"));
            }
            if (stringMetricList.getLength() != 0) {
                MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)">>>>HAS STRING METRIC DATA");
                data.put("dataAvailable", (Object)"true");
                data.put("stringMetricRow", stringMetricList);
            }
        }
        // Severity table: noRows when the history was empty. Otherwise there are four sortable
        // columns, an initial sort state of column 1 with false, and an optional re-sort from the
        // value and state properties that goToPage copies.
        if (violationsList.getLength() == 0) {
            MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)">>>>>>>THERE ARE NO SEVERITIES");
            data.put("metricDetailSeverities", (Object)"noRows");
        }
        else {
            MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)">>>>>>>THERE ARE SEVERITIES");
            data.put("metricDetailSeverities", (Object)"rows");
            data.put("row", violationsList);
            final ColumnInfo[] configInfo = {null, null, null, null };
            configInfo[0] = new ColumnInfo(resBundle.getString("SEVERITY"), new SeverityComparator(), true);
            configInfo[1] = new ColumnInfo(resBundle.getString("TIMESTAMP"), new TimestampComparator("timeStampDate"), false);
            configInfo[2] = new ColumnInfo(resBundle.getString("USER_NAME"), new NamedStringComparator("userName"), true);
            configInfo[3] = new ColumnInfo(resBundle.getString("MESSAGE"), new NamedStringComparator("message"), true);
            violationsList.setColumnInfo(configInfo);
            violationsList.setSortState(1, false);
            final String propertyValue = page.getProperty("value");
            final String propertyState = page.getProperty("state");
            if (propertyValue != null) {
                int idx = 1;
                try {
                    idx = Integer.parseInt(propertyValue);
                }
                catch (NumberFormatException ex) {}
                // A state of exactly ascending passes false as the second sort argument, and any
                // other non-blank state passes true. A blank or missing state uses the
                // one-argument sort.
                if (propertyState != null && !propertyState.trim().equals("")) {
                    boolean ascending = false;
                    if (propertyState.equals("ascending")) {
                        ascending = true;
                    }
                    violationsList.sort(idx, !ascending);
                }
                else {
                    violationsList.sort(idx);
                }
            }
            // Column header data is taken after sorting, so it reflects the sort that was applied.
            data.put("column", (Object)violationsList.getColumnData());
        }
        MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)"MetricDetailCurrentData : OUT");
        return (DataObject)data;
    }
    
    /**
     * Single-node path. Labels and the column type come from the local agent's target metadata,
     * and the live value comes from the same client. For NUMBER columns, thresholds come from the
     * active collection's conditions. No database or severity data is read, and any failure
     * returns an error node with the exception message.
     */
    private static DataObject getSingleNodeData(final ServletContext servletContext, final HttpServletRequest request, final Page page) {
        final HttpSession session = request.getSession();
        final String contextPath = request.getContextPath() + "/";
        final String bundleName = CommonResourceBundle.class.getName();
        final ResourceBundle commonResBundle = NLSUtil.getBundle(bundleName, request);
        final String bundleName2 = MntrResourceBundle.class.getName();
        final ResourceBundle resBundle = NLSUtil.getBundle(bundleName2, request);
        final String bundleName3 = SDKUIMsg.class.getName();
        final ResourceBundle bundle_emSDK = NLSUtil.getBundle(bundleName3, request);
        final String target = page.getProperty("target");
        final String type = page.getProperty("type");
        final String metric = page.getProperty("metric");
        final String column = page.getProperty("metricColumn");
        String keyValue = page.getProperty("keyValue");
        final String pageType = page.getProperty("pageType");
        boolean hasKey = true;
        if (keyValue == null || keyValue.trim().length() == 0) {
            hasKey = false;
        }
        // Same cache name scheme as goToPage and the enterprise path, so goToPage's two-hour
        // expiry check also applies to this series.
        final CacheManager cm = (CacheManager)ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        final String cacheName = MetricDetailDataObjectEm2go.getCacheName(page, "monitoring/metricDetailCurrent");
        Object[] timeEntry = null;
        Vector times = null;
        final DictionaryData data = new DictionaryData();
        data.put("appMode", (Object)"singleNode");
        String metricLabel = "";
        String metricColumnLabel = "";
        String metricColumnType = "";
        String keyColumn = "";
        String keyColumnLabel = "";
        String currentMetricValue = null;
        String lastLoadTime = null;
        Date lastLoadDate = null;
        // Local agent client. A second local client is created below for the threshold lookup.
        final EMDClient emdClient = EMDClient.createLocalEMDClient(servletContext);
        try {
            Metric metricObj = null;
            final TargetMetadata tm = emdClient.getTargetMetadata(type, target);
            if (tm != null) {
                metricObj = tm.getMetric(metric);
            }
            if (metricObj != null) {
                metricLabel = metricObj.getDisplayLabel();
                // A missing display label falls back to the raw metric name, and likewise for the
                // column label.
                if (metricLabel == null) {
                    metricLabel = metric;
                }
                final int metColumnId = metricObj.findColumnId(column);
                if (metColumnId != -1) {
                    metricColumnLabel = metricObj.getColumnDisplayName(metColumnId);
                    if (metricColumnLabel == null) {
                        metricColumnLabel = column;
                    }
                    final int metColumnType = metricObj.getColumnType(metColumnId);
                    // A type index of -1 or one past the end of Metric.TYPES leaves the type
                    // empty. An empty type matches neither NUMBER nor STRING, so only the title,
                    // timestamp and refresh fields are filled.
                    if (metColumnType != -1 && metColumnType < Metric.TYPES.length) {
                        metricColumnType = Metric.TYPES[metColumnType];
                        if (metricColumnType == null) {
                            metricColumnType = "";
                        }
                    }
                }
                // keyColumn is passed to the value lookup even when no key is given. The key label
                // is resolved only when keyValue is non-blank, falling back to the column name.
                keyColumn = metricObj.getKeyName();
                if (hasKey) {
                    final int keyColId = metricObj.getKeyColumnId();
                    if (keyColId != -1) {
                        keyColumnLabel = metricObj.getColumnDisplayName(keyColId);
                        if (keyColumnLabel == null) {
                            keyColumnLabel = keyColumn;
                        }
                    }
                }
            }
        }
        catch (Exception e5) {
            MetricDetailCurrentDataObjectEm2go.m_log.error((Object)e5.getMessage(), (Throwable)e5);
            data.put("node", (Object)"errNode");
            data.put("errMsg", (Object)e5.getMessage());
            return (DataObject)data;
        }
        try {
            // Nine-argument overload: a non-blank keyValue becomes a one-part key on keyColumn,
            // and a blank keyValue means a keyless lookup.
            final Object[] currentValueVec = getCurrentMetricValue(servletContext, request, emdClient, target, type, metric, column, keyColumn, keyValue);
            if (currentValueVec != null) {
                if (currentValueVec[0] != null) {
                    currentMetricValue = (String)currentValueVec[0];
                }
                if (currentValueVec[1] != null) {
                    lastLoadDate = (Date)currentValueVec[1];
                }
                if (currentValueVec[2] != null) {
                    lastLoadTime = (String)currentValueVec[2];
                }
            }
        }
        catch (Exception e5) {
            MetricDetailCurrentDataObjectEm2go.m_log.error((Object)e5.getMessage(), (Throwable)e5);
            data.put("node", (Object)"errNode");
            data.put("errMsg", (Object)e5.getMessage());
            return (DataObject)data;
        }
        data.put("node", (Object)"okNode");
        if (lastLoadTime == null || lastLoadTime.trim().length() == 0) {
            data.put("showtime", (Object)"false");
        }
        else {
            data.put("showtime", (Object)"true");
            // Unlike the enterprise path, the time is wrapped in the localized REFRESHED_AT
            // message.
            data.put("timestamp", (Object)MessageFormat.format(resBundle.getString("REFRESHED_AT"), lastLoadTime));
        }
        String title = metricColumnLabel;
        if (hasKey) {
            // With a key the title reads, for example, "Used, Tablespace: USERS". Without one it
            // is just the column label.
            title = title + ", " + keyColumnLabel + ": " + keyValue;
        }
        data.put("text", (Object)title);
        data.put("title", (Object)MntrUtil.getFormattedPageTitle(request, title));
        // The title is also stored as a request attribute named title.
        request.setAttribute("title", (Object)title);
        final String queryString = request.getQueryString();
        // refreshUrl rebuilds the request URL, adding the query string when there is one, so a
        // reload repeats the same request.
        if (queryString == null) {
            data.put("refreshUrl", (Object)request.getRequestURL().toString());
        }
        else {
            data.put("refreshUrl", (Object)request.getRequestURL().append("?").append(queryString).toString());
        }
        data.put("refreshIcon", (Object)(contextPath + "images/refresh.gif"));
        data.put("metricType", (Object)metricColumnType);
        if (metricColumnType.equals("NUMBER")) {
            final EMDClient emdclient = EMDClient.createLocalEMDClient(servletContext);
            TargetCollection tc = null;
            CollectionItem item = null;
            MetricColl coll = null;
            Vector conditions = null;
            String warning = "";
            String critical = "";
            try {
                // A failure reading the active collection ends the render with an error node, even
                // though the value and title were already filled.
                tc = emdclient.getActiveTargetCollection(type, target);
            }
            catch (Exception e6) {
                MetricDetailCurrentDataObjectEm2go.m_log.error((Object)e6.getMessage(), (Throwable)e6);
                data.put("node", (Object)"errNode");
                data.put("errMsg", (Object)e6.getMessage());
                return (DataObject)data;
            }
            // A missing collection, item, default metric collection or condition list leaves both
            // thresholds empty, so both show NOT_DEFINED.
            if (tc != null) {
                item = tc.getCollectionItem(metric);
            }
            if (item != null) {
                coll = item.getDefaultMetricColl();
            }
            if (coll != null) {
                conditions = coll.getConditions();
            }
            if (conditions != null) {
                // The first condition whose column name equals the requested column supplies both
                // thresholds, and the loop stops there.
                for (int condSize = conditions.size(), i = 0; i < condSize; ++i) {
                    final Condition cond = (Condition)conditions.elementAt(i);
                    if (cond != null && cond.getColumnName() != null && cond.getColumnName().equals(column)) {
                        critical = cond.getCritical();
                        warning = cond.getWarning();
                        break;
                    }
                }
            }
            if (critical != null && critical.trim().length() > 0) {
                data.put("critical", (Object)critical);
                data.put("hasCriticalThreshold", (Object)"true");
            }
            else {
                data.put("critical", (Object)resBundle.getString("NOT_DEFINED"));
                data.put("hasCriticalThreshold", (Object)"false");
            }
            if (warning != null && warning.trim().length() > 0) {
                data.put("warning", (Object)warning);
                data.put("hasWarningThreshold", (Object)"true");
            }
            else {
                data.put("warning", (Object)resBundle.getString("NOT_DEFINED"));
                data.put("hasWarningThreshold", (Object)"false");
            }
            data.put("warningImage", (Object)(contextPath + "images/bar_unknown_frame.gif"));
            data.put("criticalImage", (Object)(contextPath + "images/bar_down_frame.gif"));
            if (currentMetricValue != null && currentMetricValue.trim().length() > 0) {
                final double doubleCurMetVal = Double.parseDouble(currentMetricValue);
                Double currentMetricValueDouble = null;
                Long currentMetricValueInt = null;
                if (doubleCurMetVal - Math.floor(doubleCurMetVal) == 0.0) {
                    currentMetricValueInt = new Long((long)doubleCurMetVal);
                    currentMetricValue = currentMetricValueInt.toString();
                }
                else {
                    currentMetricValueDouble = new Double(Math.floor(doubleCurMetVal * 100.0 + 0.5) / 100.0);
                    currentMetricValue = currentMetricValueDouble.toString();
                }
                data.put("currentValue", (Object)currentMetricValue);
            }
            else {
                data.put("currentValue", (Object)resBundle.getString("NO_DATA_STR"));
            }
            // A new entry is stored as soon as it is created here, and the live point is then
            // added to its Vector.
            timeEntry = (Object[])cm.getCachedObject(session, cacheName);
            if (timeEntry != null) {
                times = (Vector)timeEntry[2];
            }
            else {
                timeEntry = new Object[3];
                timeEntry[0] = new Integer(0);
                timeEntry[1] = new Long(System.currentTimeMillis());
                times = new Vector();
                timeEntry[2] = times;
                cm.setCachedObject(session, cacheName, (Object)timeEntry, 600000L);
            }
            if (currentMetricValue != null) {
                final Object[] tsE = new Object[3];
                // Here slot 0 of a sample holds the column label, where the enterprise path stores
                // the target name.
                tsE[0] = metricColumnLabel;
                tsE[1] = lastLoadDate;
                tsE[2] = currentMetricValue;
                times.addElement(tsE);
                MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)(">>> Current Real Time Data point = " + metricColumnLabel + ":" + lastLoadDate + ":" + currentMetricValue));
            }
            if (times.size() > 0) {
                MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)">>>>>>>GOING TO GETMINMAX");
                MetricDetailCurrentDataObject.computeAvgMinMax((DictionaryData)data, times);
            }
            else {
                MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)">>>>>>>NOT GOING TO GETMINMAX");
                data.put("average", (Object)resBundle.getString("NO_DATA_STR"));
                data.put("hiWatermark", (Object)resBundle.getString("NO_DATA_STR"));
                data.put("loWatermark", (Object)resBundle.getString("NO_DATA_STR"));
            }
            // Same chart parameters as the enterprise path, with null page values sent as empty
            // strings.
            final ArrayMap params = new ArrayMap(12);
            if (target != null) {
                params.put("target", target);
            }
            else {
                params.put("target", "");
            }
            if (type != null) {
                params.put("type", type);
            }
            else {
                params.put("type", "");
            }
            if (pageType != null) {
                params.put("pageType", pageType);
            }
            else {
                params.put("pageType", "");
            }
            if (metric != null) {
                params.put("metric", metric);
            }
            else {
                params.put("metric", "");
            }
            if (column != null) {
                params.put("metricColumn", column);
            }
            else {
                params.put("metricColumn", "");
            }
            if (keyValue != null) {
                params.put("keyValue", keyValue);
            }
            else {
                params.put("keyValue", "");
            }
            if (warning != null) {
                params.put("warning", warning);
            }
            else {
                params.put("warning", "");
            }
            if (critical != null) {
                params.put("critical", critical);
            }
            else {
                params.put("critical", "");
            }
            params.put("metricColumnLabel", metricColumnLabel);
            params.put("chartType", "metricDetailCurrent");
            params.put("width", "200");
            params.put("height", "150");
            final String imagePath = ImageUtil.getImageServletPath(servletContext, request) + "/" + "monitoring/metricDetail";
            data.put("image", PageUtil.getDestination(imagePath, null, params));
        }
        else if (metricColumnType.equals("STRING")) {}
        return (DataObject)data;
    }
    
    /**
     * Adapts a single key to the array form. A non-blank keyValue fills slot 0 of five-slot arrays
     * with numKeys 1. Otherwise the arrays stay null and numKeys is 0, which selects the keyless
     * branch.
     */
    private static Object[] getCurrentMetricValue(final ServletContext servletContext, final HttpServletRequest request, final EMDClient emdClient, final String target, final String type, final String metric, final String column, final String keyColumn, final String keyValue) throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException {
        String[] keyColumns = null;
        String[] keyValues = null;
        int numKeys = 0;
        if (keyValue != null && keyValue.trim().length() > 0) {
            keyColumns = new String[5];
            keyValues = new String[5];
            keyColumns[0] = keyColumn;
            keyValues[0] = keyValue;
            numKeys = 1;
        }
        return getCurrentMetricValue(servletContext, request, emdClient, target, type, metric, column, keyColumns, keyValues, numKeys);
    }
    
    /**
     * Fetches the full metric result from the agent and finds the value column and key columns by
     * name in the type header. It returns the value of the matching row along with the result's
     * compute date. The array holds the value, the Date, the formatted time and a Boolean found
     * flag. Callers here read only the first three slots.
     */
    private static Object[] getCurrentMetricValue(final ServletContext servletContext, final HttpServletRequest request, final EMDClient emdClient, final String target, final String type, final String metric, final String column, final String[] keyColumns, final String[] keyValues, final int numKeys) throws NoSuchTargetException, NoSuchMetricException, MetricGetException, CommException {
        String currentMetricValue = null;
        Date lastLoadDate = null;
        String lastLoadTime = null;
        Object[] obj = null;
        final MetricResult resultSet = emdClient.getMetric(new MetricQuery(type, target, metric), false);
        final TypeHeader typeHeader = resultSet.getTypeHdr();
        final Vector colH = typeHeader.getColTypes();
        // A null header counts as zero columns, which leaves valueColumn at -1 and raises the
        // column-not-found exception.
        final int colSize = (colH != null) ? colH.size() : 0;
        int valueColumn = -1;
        final Vector rows = resultSet.getValueRows();
        boolean foundValue = false;
        if (numKeys > 0) {
            // -1 marks a key part whose column has not yet been found in the header.
            final int[] keyValueColumns = new int[5];
            for (int i = 0; i < 5; ++i) {
                keyValueColumns[i] = -1;
            }
            int keyCount = 0;
            for (int i = 0; i < colSize; ++i) {
                final ColType ctype = (ColType)colH.elementAt(i);
                final String columnName = ctype.getName();
                // Each header column is checked against the still-needed key names. The scan stops
                // once the value column and all numKeys key columns are found. For example, with
                // keys A and B and value V in header order A, V, B, it stops at B.
                if (keyCount < numKeys) {
                    for (int j = 0; j < numKeys; ++j) {
                        if (keyColumns[j].equals(columnName)) {
                            keyValueColumns[j] = i;
                            ++keyCount;
                            break;
                        }
                    }
                }
                if (column.equals(columnName)) {
                    valueColumn = i;
                }
                if (valueColumn != -1 && keyCount == numKeys) {
                    break;
                }
            }
            // These RuntimeExceptions are not among the declared checked exceptions. In
            // getCurrentDetailData they reach the generic catch, and in getSingleNodeData they
            // reach its catch of Exception.
            if (valueColumn == -1) {
                throw new RuntimeException("Metric column not found in metric result set.");
            }
            if (keyCount < numKeys) {
                throw new RuntimeException("Metric key not found in metric result set.");
            }
            if (rows != null) {
                for (int size = rows.size(), k = 0; k < size; ++k) {
                    final ValueRow row = (ValueRow)rows.elementAt(k);
                    if (row != null) {
                        boolean foundKeyValue = false;
                        // A row matches only when every key part equals the requested key value; with no key
                        // chosen none does.
                        for (int l = 0; l < numKeys && keyValues[l] != null && keyValues[l].equals(row.getValue(keyValueColumns[l])); ++l) {
                            // With two keys, the loop reaches l = 1 only if the first part
                            // matched, and the match is recorded only if the second also matches.
                            // A mismatch or a null requested part stops the loop before this
                            // point.
                            if (l == numKeys - 1) {
                                foundKeyValue = true;
                            }
                        }
                        // The first row matching every key part supplies the value, and the search
                        // stops there.
                        if (foundKeyValue) {
                            currentMetricValue = row.getValue(valueColumn);
                            foundValue = true;
                            break;
                        }
                    }
                }
                // No matching row is only logged: the value stays null and the found flag is
                // false. This differs from the keyless branch, which throws.
                if (!foundValue) {
                    MetricDetailCurrentDataObjectEm2go.m_log.info((Object)"The metric index requested was not found in the result set");
                }
            }
        }
        else {
            // Keyless metrics take the first column named like the requested column, then the
            // value from the first non-null row.
            for (int i = 0; i < colSize; ++i) {
                final ColType ctype = (ColType)colH.elementAt(i);
                if (column.equals(ctype.getName())) {
                    valueColumn = i;
                    break;
                }
            }
            if (valueColumn == -1) {
                throw new RuntimeException("Metric column not found in metric result set.");
            }
            if (rows != null) {
                for (int size = rows.size(), k = 0; k < size; ++k) {
                    final ValueRow row = (ValueRow)rows.elementAt(k);
                    if (row != null) {
                        currentMetricValue = row.getValue(valueColumn);
                        foundValue = true;
                        break;
                    }
                }
                // A row list with no non-null row throws. A null row list skips both the search
                // and this check, returning a null value with found false.
                if (!foundValue) {
                    throw new RuntimeException("Metric value not found in metric result set.");
                }
            }
        }
        // The compute date comes from the agent result in every non-throwing case, even when no
        // value was found, and its text is formatted through NLSUtil.
        lastLoadDate = resultSet.getComputeDate();
        lastLoadTime = NLSUtil.getFormattedDate(servletContext, request, lastLoadDate);
        obj = new Object[4];
        obj[0] = currentMetricValue;
        obj[1] = lastLoadDate;
        obj[2] = lastLoadTime;
        obj[3] = (foundValue ? Boolean.TRUE : Boolean.FALSE);
        MetricDetailCurrentDataObjectEm2go.m_log.debug((Object)(">>>>>>>>>>CURRENT VALUE = " + currentMetricValue));
        return obj;
    }
}
