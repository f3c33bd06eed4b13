/*
 * Builds the model for the EM2go status report page, which lists a target's open severities either
 * as they stand now or across a day, week or longer history window. getStatusReportData first
 * looks in a session cache under a name that getCachedSeverityDataName makes from the page
 * properties. On a miss it fills a DictionaryData through getRemainingDataForCurrentSeverity or
 * getHistoryStatusData, chosen by whether pageType is set. Each of those runs SQL from
 * getQueryForStatusView, turns the rows into entries of a GenDataObjectList, adds sort columns
 * through addSortData and caches results that span more than one block. doRefreshToOption rewrites
 * the page properties for a refresh choice and reloads.
 */
package oracle.sysman.eml.mntr.vltn.em2go;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.sec.auth.EMBaseLoginAdapterImpl;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.cache.CacheUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.metrics.MetricColumnMetadata;
import oracle.sysman.eml.mntr.metrics.MetricDetailUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.eml.mntr.vltn.SeverityChartDataObject;
import oracle.sysman.eml.mntr.vltn.StatusReportDataObject;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Model object for the Status Report page of the Violations Set.
 */
public class StatusReportDataObjectEm2go {

    /**
     * Logger
     */
    private static final Category m_log = Category
            .getInstance(StatusReportDataObjectEm2go.class);

    /**
     * Refresh option value that selects the current (open) alerts page
     * instead of a history page.
     */
    private static final String OPENALERT_PAGE_TYPE = "OpenAlerts";
    private static final String OPENALERT_TEXT = "Open Alerts";
    /**
     * Data key telling whether the alerts column is displayed in the status
     * report page; holds the string "true" or "false".
     */
    private static final String SHOW_ALERTS_COLUMN_PROPERTY = "showAlertsColumn";
    /**
     * Keys of the row data entries.
     */
    private static final String START_TIMESTAMP_DATE_KEY = "startTimeStampDate";
    /**
     * Key of the Timestamp that sorts a history row by its end. A row still gets a value here when
     * the database end is null, while the displayed endTimeStamp text for that row stays empty.
     */
    private static final String END_TIMESTAMP_DATE_KEY = "endTimeStampDate";
    /**
     * Same text as the literal key under which getHistoryStatusData stores the formatted duration
     * for display.
     */
    private static final String SEVERITY_DURATION_KEY = "severityDuration";
    /**
     * Key of the severity code, stored as text. NamedStringComparator sorts it as a string, which
     * gives the same order as the numbers here because the queries only admit codes 20 and 25.
     */
    private static final String SEVERITY_INT_VAL = "sevIntVal";

    /**
     * Handles the refresh choice posted as refOptionChoice and edits the Dictionary returned by
     * page.getProperties(). It builds a Page for the history view when the choice is anything
     * other than "OpenAlerts", and for the current view otherwise. It returns whatever
     * StatusReportDataObject.doLoad yields for that Page. The chosen value travels as pageType,
     * which getStatusReportData later uses to pick the history branch.
     */
    public static EventResult doRefreshToOption(
            BajaContext context,
            Page page,
            PageEvent event) throws Throwable {
        m_log.debug("IN");
        Dictionary properties = page.getProperties();
        String pgType;
        String key;
        // Null when the event carries no choice. Both tests below treat null like the open-alerts
        // choice.
        String refOption = event.getParameter("refOptionChoice");
        m_log.debug("refOption: " + refOption);
        // Debug dump of every property before the edits. The loop after the edits dumps them
        // again, so the log shows what changed.
        for (Enumeration keys = properties.keys(); keys.hasMoreElements();) {
            key = (String) keys.nextElement();
            m_log.debug(key + " : " + properties.get(key));
        }
        // Choosing "OpenAlerts" (any case), or none, removes pageType, which sends the page to the current
        // view. Any other choice becomes the history pageType.
        if (refOption != null && !OPENALERT_PAGE_TYPE.equalsIgnoreCase(refOption)) {
            properties.put("pageType", refOption);
        } else {
            pgType = (String) properties.get("pageType");
            if (pgType != null) {
                properties.remove("pageType");
            }
        }
        // Removing the sort direction ("state") and sort column ("value") makes the reloaded page
        // start in the default order that addSortData picks when value is absent. It also keeps
        // those keys out of the cache name that getCachedSeverityDataName builds for the new page.
        pgType = (String) properties.get("state");
        if (pgType != null) {
            properties.remove("state");
        }
        pgType = (String) properties.get("value");
        if (pgType != null) {
            properties.remove("value");
        }
        for (Enumeration keys = properties.keys(); keys.hasMoreElements();) {
            key = (String) keys.nextElement();
            m_log.debug(key + " : " + properties.get(key));
        }
        // Metric, column, key value and member status are read back through page.getProperty and
        // written into properties only when they are non-null. That way the new Page carries the
        // same filters as the page the event came from.
        String mName = page.getProperty("metric");
        String mCol = page.getProperty("metricColumn");
        String kValue = page.getProperty("keyValue");
        page.getProperty("pageType");
        String memberStatus = page.getProperty("memberStatus");
        if (kValue != null) {
            properties.put("keyValue", kValue);
        }
        if (mCol != null) {
            properties.put("metricColumn", mCol);
        }
        if (mName != null) {
            properties.put("metric", mName);
        }
        if (memberStatus != null) {
            properties.put("memberStatus", memberStatus);
        }
        Page newPage = null;
        // Same test as above with the operands swapped. The history path is paired with a pageType
        // property and the current path with none, which is how getStatusReportData tells them
        // apart.
        if (!OPENALERT_PAGE_TYPE.equalsIgnoreCase(refOption) && refOption != null) {
            newPage = new Page(
                    Em2goUtil.getEm2goPathForLink("monitoring/statusHistory"),
                    properties);
        } else {
            newPage =
                    new Page(Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"),
                            properties);
        }
        m_log.debug("OUT");
        // The rebuilt Page and the original event go to StatusReportDataObject.doLoad, and its
        // EventResult is returned unchanged.
        return (StatusReportDataObject.doLoad(context, newPage, event));
    }

    /**
     * Obtains a data representation for the Status Report page of Violations.
     */
    public static DataObject getStatusReportData(
            RenderingContext context,
            String namespaceURI,
            String name) {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        HttpServletRequest req = bajaContext.getServletRequest();
        // getSession(true) creates a session if none exists, so the plain getSession() call before
        // the cache lookup gets that same session instead of null.
        HttpSession session = req.getSession(true);
        DataObject cacheData;
        PageUtil.printPage(page);
        CacheManager cacheMgr =
                (CacheManager) ServiceUtil
                        .getService(bajaContext,
                                "oracle.sysman.emSDK.svc.cache.CacheManager");
        // The cache name depends only on page properties. Any request with the same target,
        // filters, time range, page type and sort state reuses one cached DataObject, including
        // its sorted rows and paging keys.
        String cacheName = getCachedSeverityDataName(bajaContext, page);
        session = bajaContext.getServletRequest().getSession();
        cacheData = (DataObject) cacheMgr.getCachedObject(session, cacheName);
        m_log.debug("OBJECT CACHE: in getStatusReportData(), " + cacheName
                + ", " + cacheData);
        // A hit skips the database entirely. The title request attribute is set again from the
        // cached "title" entry because request attributes last only one request, and the fill
        // methods that normally set it do not run on this path.
        if (cacheData != null) {
            m_log.debug("\n\t\t\tObject found in cache ...\n");
            //set the page title
            String headerStr = (String) cacheData.selectValue(null, "title");
            req.setAttribute("title", headerStr);
            return cacheData;
        }
        m_log.debug("\n\t\t\tObject not found in cache ...\n");
        String thisPageName = page.getName();
        String target = page.getProperty("target");
        String type = page.getProperty("type");
        String mName = page.getProperty("metric");
        String mCol = page.getProperty("metricColumn");
        String kValue = page.getProperty("keyValue");
        String pageType = page.getProperty("pageType");
        String memberStatus = page.getProperty("memberStatus");
        boolean multipleKeyValues = false;
        // Only non-null page properties are copied into the data, so an absent property becomes a
        // missing key, never a null entry.
        DictionaryData data = new DictionaryData();
        if (target != null) {
            data.put("target", target);
        }
        if (type != null) {
            data.put("type", type);
        }
        if (mName != null) {
            data.put("metric", mName);
        }
        if (mCol != null) {
            data.put("metricColumn", mCol);
        }
        if (kValue != null) {
            data.put("keyValue", kValue);
        }
        if (memberStatus != null) {
            data.put("memberStatus", memberStatus);
        }
        // No pageType means the current view, and thisPageName becomes the servlet context path of
        // monitoring/statusCurrent. Any pageType, known or not, goes to the history branch with
        // that value passed along.
        if (pageType == null) {
            thisPageName =
                    BajaUtil
                            .getServletContextPath(
                                    bajaContext,
                                    Em2goUtil
                                            .getEm2goPathForLink("monitoring/statusCurrent"));
            getRemainingDataForCurrentSeverity(
                    context,
                    namespaceURI,
                    name,
                    thisPageName,
                    data);
        } else {
            thisPageName =
                    BajaUtil
                            .getServletContextPath(
                                    bajaContext,
                                    Em2goUtil
                                            .getEm2goPathForLink("monitoring/statusHistory"));
            getHistoryStatusData(
                    context,
                    namespaceURI,
                    name,
                    thisPageName,
                    pageType,
                    data);
        }
        // The generation time and bold style are added after either branch has filled the data, so
        // they appear on both the normal result and the errNode result.
        data.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
                new Date()));
        data.put("boldStyle", SeverityChartDataObject.getBoldStyle());
        return data;
    }

    /**
     * This is called to only get the cached name for StatusReport data object.
     */
    protected static String getCachedSeverityDataName(
            BajaContext bajaContext,
            Page page) {
        // Collects the names of the page properties that identify one report and passes them, with
        // the page, to CacheUtil.getCachedObjectName, which builds the name. target and type are
        // always listed. Each optional property is listed only when it is present and not blank
        // after trimming, so a blank value and a missing one give the same name.
        m_log
                .debug("StatusReportDataObjectEm2go.getCachedSeverityDataName");
        // Both status page paths are resolved so that a returnUrl naming either status page can be
        // left out of the name below.
        String statusCurrentPageName =
                BajaUtil.getServletContextPath(
                        bajaContext,
                        Em2goUtil.getEm2goPathForLink("monitoring/statusCurrent"));
        String statusHistoryPageName =
                BajaUtil.getServletContextPath(
                        bajaContext,
                        Em2goUtil.getEm2goPathForLink("monitoring/statusHistory"));
        Vector cacheNameParam = new Vector();
        m_log.debug("page.getName(): " + page.getName());
        String metName = null;
        String metCol = null;
        String key = null;
        String kValue = null;
        String stTimeStamp = null;
        String spTimeStamp = null;
        String pgType = null;
        String retUrl = null;
        String memberStatus = null;
        String alertType = null;
        // Properties are added in a fixed order. Lookups in getStatusReportData and stores in the
        // fill methods both go through this method, so they produce the same name for the same
        // page.
        cacheNameParam.addElement("target");
        cacheNameParam.addElement("type");
        if ((metName = page.getProperty("metric")) != null
                && metName.trim().length() > 0) {
            cacheNameParam.addElement("metric");
        }
        if ((metCol = page.getProperty("metricColumn")) != null
                && metCol.trim().length() > 0) {
            cacheNameParam.addElement("metricColumn");
        }
        if ((key = page.getProperty("key")) != null && key.trim().length() > 0) {
            cacheNameParam.addElement("key");
        }
        if ((kValue = page.getProperty("keyValue")) != null
                && kValue.trim().length() > 0) {
            cacheNameParam.addElement("keyValue");
        }
        if ((stTimeStamp = page.getProperty("startTimeStamp")) != null
                && stTimeStamp.trim().length() > 0) {
            cacheNameParam.addElement("startTimeStamp");
        }
        if ((spTimeStamp = page.getProperty("endTimeStamp")) != null
                && spTimeStamp.trim().length() > 0) {
            cacheNameParam.addElement("endTimeStamp");
        }
        if ((pgType = page.getProperty("pageType")) != null
                && pgType.trim().length() > 0) {
            cacheNameParam.addElement("pageType");
        }
        // returnUrl counts only when it names some other page. Coming back from statusCurrent or
        // statusHistory therefore hits the same entry as a visit without a returnUrl.
        if ((retUrl = page.getProperty("returnUrl")) != null
                && retUrl.trim().length() > 0 && !retUrl
                        .equals(statusCurrentPageName)
                && !retUrl.equals(statusHistoryPageName)) {
            cacheNameParam.addElement("returnUrl");
        }
        if ((memberStatus = page.getProperty("memberStatus")) != null
                && memberStatus.trim().length() > 0) {
            cacheNameParam.addElement("memberStatus");
        }
        if ((alertType = page.getProperty("alertType")) != null
                && alertType.trim().length() > 0) {
            cacheNameParam.addElement("alertType");
        }
        String sortValue = null;
        String sortState = null;
        // value and state are the sort column and sort direction, so each sort order of the same
        // report is cached under its own name.
        if ((sortValue = page.getProperty("value")) != null
                && sortValue.trim().length() > 0) {
            cacheNameParam.addElement("value");
        }
        if ((sortState = page.getProperty("state")) != null
                && sortState.trim().length() > 0) {
            cacheNameParam.addElement("state");
        }
        return CacheUtil.getCachedObjectName(page, cacheNameParam);
    }

    /**
     * This method builds the data value for the target status page
     */
    protected static void getRemainingDataForCurrentSeverity(
            RenderingContext context,
            String namespaceURI,
            String name,
            String thisPageName,
            DictionaryData data) {
        // Fills data for the current view in this order: header and titles, then one row per open
        // severity read through getQueryForStatusView, then sort columns, node choice, paging keys
        // and the table link. Exceptions from connecting, querying or reading rows are caught and
        // logged, and they select the errNode result instead of propagating.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        ServletContext servletContext =
                (ServletContext) bajaContext.getService(ServletContext.class,
                        null);
        Map map = ContextUtil.getContext(page);
        HttpServletRequest request = bajaContext.getServletRequest();
        ConnectionService connSrv =
                (ConnectionService) ServiceUtil.getService(bajaContext,
                        ConnectionService.class.getName());
        long startTime = 0, endTime = 0;
        m_log.debug("In getRemainingDataForCurrentSeverity");
        m_log.debug("thisPageName: " + thisPageName);
        Exception ex = null;
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        String target = page.getProperty("target");
        String type = page.getProperty("type");
        String mName = page.getProperty("metric");
        String mCol = page.getProperty("metricColumn");
        String kValue = page.getProperty("keyValue");
        page.getProperty("pageType");
        String memberStatus = page.getProperty("memberStatus");
        String alertType = page.getProperty("alertType");
        boolean bMemberStatus = false;
        m_log.debug("target: " + target);
        m_log.debug("type: " + type);
        ResourceBundle rb =
                NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        String header = rb.getString("STATUS_REPORT");
        // A warning or critical filter limits the query to one severity code, so the alerts column
        // is hidden and the header names the filter. Any other value, including null or an unknown
        // word, keeps both codes and shows the column. For example, alertType=critical gives the
        // STATUS_REPORT text, then " - ", then the CRITICAL_ALERTS text.
        if (alertType != null
                && (alertType.equals("warning") || alertType.equals("critical"))) {
            data.put(SHOW_ALERTS_COLUMN_PROPERTY, "false");
            if (alertType.equals("warning"))
                header += " - " + rb.getString("WARNING_ALERTS");
            else
                header += " - " + rb.getString("CRITICAL_ALERTS");
        } else {
            data.put(SHOW_ALERTS_COLUMN_PROPERTY, "true");
        }
        // Member status must be exactly "true", and it takes precedence, so a member report never
        // gets a metric column label. Otherwise the column label is appended only when both metric
        // and column are non-blank; a metric without a column leaves the header unchanged.
        if (memberStatus != null && memberStatus.equals("true")) {
            bMemberStatus = true;
        } else if (mName != null && mName.trim().length() > 0) {
            if (mCol != null && mCol.trim().length() > 0) {
                // This metadata lookup sits outside the try block below. An exception thrown here
                // leaves the method instead of producing the errNode result.
                MetricColumnMetadata col =
                        MetricDetailUtil
                                .getMetricColumnMetadata(
                                        (ServletContext) bajaContext
                                                .getService(
                                                        ServletContext.class,
                                                        null),
                                        request,
                                        target,
                                        type,
                                        mName,
                                        mCol);
                header += " : " + col.getLabel();
            }
        }
        // The header goes to three places: statusHeader for the page heading, the request's title
        // attribute, and the data's title entry, which getStatusReportData reads back on a cache
        // hit.
        data.put("statusHeader", header);
        request.setAttribute("title", header);
        data.put("title", header);
        ResourceBundle crb =
                NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        // The user info string and the header fill the two arguments of the TITLE_WITH_USER
        // pattern from the common bundle to form pageTitle.
        DataObject userInfo =
                EMBaseLoginAdapterImpl.getUserInfo(
                        context,
                        namespaceURI,
                        name);
        String user = (String) userInfo.selectValue(context, "userInfoStr");
        Object[] args =
                { (String) userInfo.selectValue(context, "userInfoStr"), header };
        data.put("pageTitle", MessageFormat.format(crb
                .getString("TITLE_WITH_USER"), args));
        // Rows go into a GenDataObjectList so addSortData can attach comparators and sort them.
        // The list's getMax, getBlockSize and getStart later drive the paging keys and the caching
        // decision.
        GenDataObjectList list = new GenDataObjectList(true, 10);
        m_log.debug("alertType: " + alertType);
        m_log.debug("Begin database access for current violations data ...");
        int count = 0;
        if (ex == null) {
            try {
                String query = "";
                startTime = System.currentTimeMillis();
                // The connection comes from the ConnectionService for this request. JDBCUtil.close
                // in the finally block releases it with the statement and result set, whether or
                // not the query succeeds.
                conn = connSrv.getConnection(bajaContext.getServletRequest());
                query = getQueryForStatusView(
                        null,
                        kValue,
                        mName,
                        mCol,
                        alertType,
                        bMemberStatus);
                stmt = conn.prepareStatement(query);
                // Bind order must match the ? order in the chosen SQL: target name, type, then
                // metric name, metric column and key value when each is present. A key value with
                // two or more ';' tokens is written into the SQL as an IN list and binds nothing.
                // With at most one token the whole kValue text is bound, so "a;" binds "a;", not
                // "a".
                int idx = 1;
                stmt.setString(idx++, target);
                stmt.setString(idx++, type);
                if (mName != null) {
                    stmt.setString(idx++, mName);
                }
                if (mCol != null) {
                    stmt.setString(idx++, mCol);
                }
                if (kValue != null) {
                    StringTokenizer st =
                            new StringTokenizer(kValue, ";");
                    if (st.countTokens() <= 1) {
                        stmt.setString(idx++, kValue);
                    }
                }
                m_log.debug("Query: " + query);
                result = stmt.executeQuery();
                ResultSetMetaData metadata = result.getMetaData();
                int colcnt = metadata.getColumnCount();
                m_log.debug("Column count : " + colcnt);
                // Columns are found by name, so every query shape works with this loop. The member
                // queries also return target_name, target_type and type_display_name, which are
                // looked up only when bMemberStatus is set; findColumn on a missing name throws
                // into the catch below.
                int mnIndex = result.findColumn("metric_name");
                int mnlIndex = result.findColumn("metric_label");
                int mcIndex = result.findColumn("metric_column");
                int mclIndex = result.findColumn("column_label");
                int cstIndex = result.findColumn("collection_timestamp");
                int scIndex = result.findColumn("severity_code");
                int kIndex = result.findColumn("key_value");
                int sidIndex = result.findColumn("severity_guid");
                int aIndex = result.findColumn("message");
                int memberTargetIndex = 0, memberTypeIndex =
                        0, memberTypeDisplayIndex = 0;
                if (bMemberStatus) {
                    memberTargetIndex = result.findColumn("target_name");
                    memberTypeIndex = result.findColumn("target_type");
                    memberTypeDisplayIndex =
                            result.findColumn("type_display_name");
                }
                while (result.next()) {
                    count++;
                    DictionaryData thrData = new DictionaryData();
                    // Non-member rows belong to the page's own target, so target and type default
                    // to the page values, and typeName then shows the raw type string. Member rows
                    // take the target, type and display name from the query.
                    String memberTarget = target;
                    String memberType = type;
                    String memberTypeDisplay = type;
                    String memberTargetDest = "";
                    String severityImage = null;
                    if (bMemberStatus) {
                        memberTarget = result.getString(memberTargetIndex);
                        memberType = result.getString(memberTypeIndex);
                        memberTypeDisplay =
                                result.getString(memberTypeDisplayIndex);
                        // A null link from TargetUtil becomes "", and targetDest is put on the row
                        // only for a non-blank link, so rows without a link lack that key.
                        memberTargetDest =
                                TargetUtil.getTargetDest(
                                        servletContext,
                                        request,
                                        page,
                                        memberTarget,
                                        memberType,
                                        map);
                        if (memberTargetDest == null)
                            memberTargetDest = "";
                    }
                    String metricName = result.getString(mnIndex);
                    String metricNameLabel = result.getString(mnlIndex);
                    if (metricNameLabel == null)
                        metricNameLabel = metricName;
                    String metricCol = result.getString(mcIndex);
                    String metricColLabel = result.getString(mclIndex);
                    if (metricColLabel == null)
                        metricColLabel = metricCol;
                    String key_value = result.getString(kIndex);
                    // The raw Timestamp, not the formatted text, goes under timestamp because
                    // TimestampComparator in addSortData sorts on that key. A null timestamp
                    // leaves the key unset.
                    Timestamp timeStampDate = result.getTimestamp(cstIndex);
                    if (timeStampDate != null) {
                        thrData.put("timestamp", timeStampDate);
                    }
                    // The severity code selects the icon path and is also stored as text for
                    // sorting. The query's severity filter lets only codes 20 and 25 through.
                    int severityCode = result.getInt(scIndex);
                    severityImage =
                            MetricUtil.getSeverityIconDest(
                                    request,
                                    severityCode);
                    // The message falls back to the MESSAGE_NOT_DEFINED text when the row's
                    // message is null or blank after trimming. Current rows are not truncated,
                    // while history rows are.
                    String message = rb.getString("MESSAGE_NOT_DEFINED");
                    String severityGuid = result.getString(sidIndex);
                    if (severityGuid == null)
                        severityGuid = "";
                    String statusMessage = result.getString(aIndex);
                    if (statusMessage != null && statusMessage.trim().length() > 0)
                        message = statusMessage;
                    // Each row links its message to monitoring/metricDetail with the doLoad event.
                    // The link carries the page's navigation context plus target, type, metric and
                    // column. The capacity 6 + map.size() covers the context entries and the keys
                    // added here. Current rows always send pageType byDay to the detail page.
                    ArrayMap eventParams = new ArrayMap(1);
                    eventParams.put("event", "doLoad");
                    ArrayMap propMap = new ArrayMap(6 + map.size());
                    ContextUtil.setContext(propMap, map);
                    propMap.put("target", memberTarget);
                    propMap.put("type", memberType);
                    propMap.put("metric", metricName);
                    propMap.put("metricColumn", metricCol);
                    // keyValue is put on the link only for a non-null key. The blanking to ""
                    // below happens after the URL is built, so a null key never reaches the link.
                    if (key_value != null) {
                        propMap.put("keyValue", key_value);
                    }
                    propMap.put("pageType", "byDay");
                    String messageUrl =
                            PageUtil
                                    .getDestination(
                                            ServletUtil
                                                    .getServletContextPath(
                                                            request,
                                                            Em2goUtil
                                                                    .getEm2goPathForLink("monitoring/metricDetail")),
                                            propMap,
                                            eventParams);
                    if (key_value == null) {
                        key_value = "";
                    }
                    thrData.put("targetName", memberTarget);
                    thrData.put("typeName", memberTypeDisplay);
                    if (memberTargetDest != null
                            && memberTargetDest.trim().length() > 0) {
                        thrData.put("targetDest", memberTargetDest);
                    }
                    // collectionTSString is only for display; sorting uses the Timestamp stored
                    // under timestamp.
                    thrData.put("collectionTSString", NLSUtil
                            .getFormattedDate(bajaContext, timeStampDate));
                    /* Set severity object in DictionaryData */
                    thrData.put("severity", severityImage);
                    thrData.put(SEVERITY_INT_VAL, severityCode + "");
                    thrData.put("comment", message);
                    thrData.put("commentDest", messageUrl);
                    //Adding rows to the GenDataObjectList
                    list.addItem(thrData);
                }
                endTime = System.currentTimeMillis();
            } //try
            catch (Exception e) {
                // Any exception ends the loop. Rows already added stay in the list, and ex selects
                // the error result below.
                m_log.error(e.getMessage(), e);
                ex = e;
            } finally {
                //closing resultset, prepared statement and connection
                JDBCUtil.close(conn, stmt, result);
            }
        } //if
        m_log
                .debug("No.of milliseconds for executing query for get current status: "
                        + (endTime - startTime));
        // Sort columns are set before the node is chosen and even after a failure, so column data
        // exists for both results.
        addSortData(bajaContext, page, data, list, null, alertType, bMemberStatus);
        // On failure, statusHeader goes back to the plain STATUS_REPORT text, dropping any alert
        // or column suffix. title and pageTitle keep the longer header set earlier.
        if (ex != null) {
            m_log.debug("Exception occurred for "
                    + "getRemainingDataForCurrentSeverity: " + ex.toString());
            data.put("node", "errNode");
            data.put("errMsg", ex.toString());
            data.put("statusHeader", rb.getString("STATUS_REPORT"));
        } else {
            //Set the GenDataObjectList into the DataObject;
            m_log.debug("\n\t\t\tRows in this result set: " + count + "\n");
            // okMembersNode replaces okNode for member reports. Unlike the history view, row is
            // set here even when the query returned no rows.
            data.put("node", "okNode");
            if (bMemberStatus) {
                data.put("node", "okMembersNode");
            }
            data.put("row", list);
            m_log.debug("OBJECT CACHE: in getRemainingDataForCurrentSeverity(), list max = "
                    + list.getMax()
                    + ", blocksize = "
                    + list.getBlockSize()
                    + ", start = "
                    + list.getStart());
            // Paging keys and caching apply only when the list holds more rows than one block.
            // minValue is 1 and value is getStart() + 1. For example, 23 rows with a block size of
            // 10 and a start of 10 give maxValue 23 and value 11.
            if (list.getMax() > list.getBlockSize()) {
                data.put("blockSize", list.getBlockSize() + "");
                data.put("minValue", "1");
                data.put("maxValue", list.getMax() + "");
                data.put("value", (list.getStart() + 1) + "");
                // The data is cached under the name computed from the same page that
                // getStatusReportData looked up, so the next request with the same properties
                // takes the cache path. Results that fit in one block are rebuilt on every
                // request.
                CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
                String cacheName = getCachedSeverityDataName(bajaContext, page);
                HttpSession session = bajaContext.getServletRequest().getSession();
                cacheMgr.setCachedObject(session, cacheName, data);
                m_log.debug("OBJECT CACHE: in getRemainingDataForCurrentSeverity(), set cache" + cacheName + ", " + data);
            } else {
                m_log.debug("OBJECT CACHE: in getRemainingDataForCurrentSeverity(), condition unsatified, not set cache");
            }
        } //else
        String anchor = "";
        // tableDestination points at the current page with its properties. For lists longer than
        // one block it also gets the #table_top fragment, and anchor is put on the data as well.
        if (list.getMax() > list.getBlockSize()) {
            anchor = "#table_top";
            data.put("anchor", "table_top");
        }
        data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,
                PageUtil.getDestination(page.getName(), page.getProperties(),
                        null))
                + anchor);
        m_log.debug("End database access for current violations data ...\n");
    } //getRemainingDataForCurrentSeverity

    /**
     * This method builds the data value for target status history page
     */
    protected static void getHistoryStatusData(
            RenderingContext context,
            String namespaceURI,
            String name,
            String thisPageName,
            String pageType,
            DictionaryData data) {
        // Fills data for the history view in the same steps as the current view, but reads
        // mgmt_severity rows whose time span touches the pageType window. Each row stores start
        // and end timestamps, a duration in minutes and a truncated message. Exceptions inside the
        // try block are caught and produce the errNode result.
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        ServletContext servletContext =
                (ServletContext) bajaContext.getService(ServletContext.class,
                        null);
        Map map = ContextUtil.getContext(page);
        HttpServletRequest request = bajaContext.getServletRequest();
        ConnectionService connSrv =
                (ConnectionService) ServiceUtil.getService(bajaContext,
                        ConnectionService.class.getName());
        m_log.debug("In getHistoryStatusData");
        Exception ex = null;
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet result = null;
        String target = page.getProperty("target");
        String type = page.getProperty("type");
        String mName = page.getProperty("metric");
        String mCol = page.getProperty("metricColumn");
        String kValue = page.getProperty("keyValue");
        String alertType = page.getProperty("alertType");
        String memberStatus = page.getProperty("memberStatus");
        boolean bMemberStatus = false;
        ResourceBundle rb =
                NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        String header = rb.getString("STATUS_HISTORY");
        // As in the current view, a warning or critical filter hides the alerts column and appends
        // the filter label, here to the STATUS_HISTORY header. Any other alertType keeps the
        // column.
        if (alertType != null
                && (alertType.equals("warning") || alertType.equals("critical"))) {
            data.put(SHOW_ALERTS_COLUMN_PROPERTY, "false");
            if (alertType.equals("warning"))
                header += " - " + rb.getString("WARNING_ALERTS");
            else
                header += " - " + rb.getString("CRITICAL_ALERTS");
        } else {
            data.put(SHOW_ALERTS_COLUMN_PROPERTY, "true");
        }
        // Member status "true" wins over the metric column label. The metadata lookup below sits
        // outside the try block, so its exceptions leave this method.
        if (memberStatus != null && memberStatus.equals("true")) {
            bMemberStatus = true;
        } else if (mName != null && mName.trim().length() > 0) {
            if (mCol != null && mCol.trim().length() > 0) {
                MetricColumnMetadata col =
                        MetricDetailUtil
                                .getMetricColumnMetadata(
                                        (ServletContext) bajaContext
                                                .getService(
                                                        ServletContext.class,
                                                        null),
                                        request,
                                        target,
                                        type,
                                        mName,
                                        mCol);
                header += " : " + col.getLabel();
            }
        }
        data.put("statusHeader", header);
        request.setAttribute("title", header);
        data.put("title", header);
        ResourceBundle crb =
                NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        DataObject userInfo =
                EMBaseLoginAdapterImpl.getUserInfo(
                        context,
                        namespaceURI,
                        name);
        String user = (String) userInfo.selectValue(context, "userInfoStr");
        Object[] args =
                { (String) userInfo.selectValue(context, "userInfoStr"), header };
        data.put("pageTitle", MessageFormat.format(crb
                .getString("TITLE_WITH_USER"), args));
        GenDataObjectList list = new GenDataObjectList(true, 10);
        m_log.debug("Begin database access for history violations data ...");
        int count = 0;
        try {
            String query = "";
            // No timing is logged in this view. The query text is chosen with pageType, so it
            // contains the history window.
            conn = connSrv.getConnection(bajaContext.getServletRequest());
            query =
                    getQueryForStatusView(
                            pageType,
                            kValue,
                            mName,
                            mCol,
                            alertType,
                            bMemberStatus);
            stmt = conn.prepareStatement(query);
            // Binding follows the same order and the same multi-key rule as the current view. The
            // window length and any key IN list are formatted into the SQL, not bound.
            int idx = 1;
            stmt.setString(idx++, target);
            stmt.setString(idx++, type);
            if (mName != null) {
                stmt.setString(idx++, mName);
            }
            if (mCol != null) {
                stmt.setString(idx++, mCol);
            }
            if (kValue != null) {
                StringTokenizer st = new StringTokenizer(kValue, ";");
                if (st.countTokens() <= 1) {
                    stmt.setString(idx++, kValue);
                }
            }
            m_log.debug("Query: " + query);
            result = stmt.executeQuery();

            ResultSetMetaData metadata = result.getMetaData();
            int colcnt = metadata.getColumnCount();
            m_log.debug("Column count : " + colcnt);
            int mnIndex = result.findColumn("metric_name");
            int mnlIndex = result.findColumn("metric_label");
            int mcIndex = result.findColumn("metric_column");
            int mclIndex = result.findColumn("column_label");
            // History queries alias the start as start_timestamp_date, the computed end as
            // end_timestamp_date and the duration in minutes as sev_duration_min. A missing alias
            // makes findColumn throw into the catch below.
            int stdIndex = result.findColumn("start_timestamp_date");
            int etdIndex = result.findColumn("end_timestamp_date");
            int sdIndex = result.findColumn("sev_duration_min");
            int scIndex = result.findColumn("severity_code");
            int kIndex = result.findColumn("key_value");
            int sidIndex = result.findColumn("severity_guid");
            int aIndex = result.findColumn("message");
            int memberTargetIndex = 0, memberTypeIndex =
                    0, memberTypeDisplayIndex = 0;
            if (bMemberStatus) {
                memberTargetIndex = result.findColumn("target_name");
                memberTypeIndex = result.findColumn("target_type");
                memberTypeDisplayIndex = result.findColumn("type_display_name");
            }
            while (result.next()) {
                count++;
                DictionaryData thrData = new DictionaryData();
                String memberTarget = target;
                String memberType = type;
                String memberTypeDisplay = type;
                String memberTargetDest = "";
                String severityImage = null;
                if (bMemberStatus) {
                    memberTarget = result.getString(memberTargetIndex);
                    memberType = result.getString(memberTypeIndex);
                    memberTypeDisplay = result.getString(memberTypeDisplayIndex);
                    memberTargetDest =
                            TargetUtil.getTargetDest(
                                    servletContext,
                                    request,
                                    page,
                                    memberTarget,
                                    memberType,
                                    map);
                    if (memberTargetDest == null)
                        memberTargetDest = "";
                }
                String metricName = result.getString(mnIndex);
                String metricNameLabel = result.getString(mnlIndex);
                if (metricNameLabel == null)
                    metricNameLabel = metricName;
                String metricCol = result.getString(mcIndex);
                String metricColLabel = result.getString(mclIndex);
                if (metricColLabel == null)
                    metricColLabel = metricCol;
                // The start Timestamp is stored under START_TIMESTAMP_DATE_KEY for sorting only
                // when it is non-null. The displayed startTimeStamp text is formatted separately
                // further down.
                Timestamp timeStampDate = result.getTimestamp(stdIndex);
                if (timeStampDate != null) {
                    thrData.put(START_TIMESTAMP_DATE_KEY, timeStampDate);
                }
                timeStampDate = result.getTimestamp(etdIndex);
                // A null end gets a sort value of 1.1 times the current epoch milliseconds,
                // computed in long arithmetic; for example, 1,000,000 ms now gives 1,100,000. That
                // time lies after now, so such rows compare later than every real end in the
                // END_TIME column, while their displayed endTimeStamp stays empty.
                if (timeStampDate == null) {
                    timeStampDate =
                            new Timestamp((long) (11 * System
                                    .currentTimeMillis() / 10));
                    m_log
                            .debug("End time stamp is empty, so defaulting to: "
                                    + timeStampDate.toString());
                }
                thrData.put(END_TIMESTAMP_DATE_KEY, timeStampDate);
                // sev_duration_min comes from round(severity_duration*60, 2). A null duration,
                // which also makes the computed end null, gets the sort value -1 and empty display
                // text.
                String severityDuration = result.getString(sdIndex);
                if (severityDuration == null) {
                    severityDuration = "";
                    thrData.put("sevDurationInt", new Integer(-1));
                } else {
                    String temp = severityDuration;
                    // The raw text is kept in temp before formatting because the integer sort
                    // value must be parsed from the original number of minutes, not from
                    // locale-formatted text.
                    severityDuration = getFormattedDuration(severityDuration);
                    int intVal = getFormattedDurationIntValue(temp);
                    thrData.put("sevDurationInt", new Integer(intVal));
                }
                // Empty duration text, which comes from a null duration, is replaced by the
                // CURRENTLY_OPEN label.
                if (severityDuration.trim().length() == 0) {
                    severityDuration = rb.getString("CURRENTLY_OPEN");
                }
                int severityCode = result.getInt(scIndex);
                severityImage =
                        MetricUtil.getSeverityIconDest(request, severityCode);
                String severityGuid = result.getString(sidIndex);
                if (severityGuid == null)
                    severityGuid = "";
                // Unlike the current view, a null key becomes "" before the link is built, so
                // keyValue is always put on the detail link, possibly empty.
                String key_value = result.getString(kIndex);
                if (key_value == null)
                    key_value = "";
                String message = rb.getString("MESSAGE_NOT_DEFINED");
                String statusMessage = result.getString(aIndex);
                if (statusMessage != null && statusMessage.trim().length() > 0)
                    message = statusMessage;
                // Messages longer than the limit after trimming are cut, then "..." is added. The
                // limit is 270 characters for member reports, which show two extra columns, and
                // 540 otherwise. The cut is taken from the untrimmed text, so a 600-character
                // message in a non-member report becomes its first 540 characters plus "...".
                int trunc_length = 90;
                if (bMemberStatus) {
                    trunc_length = trunc_length * 3;
                } else {
                    trunc_length = trunc_length * 6;
                }
                if (message.trim().length() > trunc_length)
                    message = message.substring(0, trunc_length) + "...";
                ArrayMap eventParams = new ArrayMap(1);
                eventParams.put("event", "doLoad");
                ArrayMap propMap = new ArrayMap(6 + map.size());
                ContextUtil.setContext(propMap, map);
                propMap.put("target", memberTarget);
                propMap.put("type", memberType);
                propMap.put("metric", metricName);
                propMap.put("metricColumn", metricCol);
                if (key_value != null) {
                    propMap.put("keyValue", key_value);
                }
                // History rows pass the page's own pageType to the detail link, so the link
                // carries the same byDay, byWeek or other window value.
                propMap.put("pageType", pageType);
                String messageUrl =
                        PageUtil
                                .getDestination(
                                        ServletUtil
                                                .getServletContextPath(
                                                        request,
                                                        Em2goUtil
                                                                .getEm2goPathForLink("monitoring/metricDetail")),
                                        propMap,
                                        eventParams);
                thrData.put("targetName", memberTarget);
                thrData.put("typeName", memberTypeDisplay);
                if (memberTargetDest != null
                        && memberTargetDest.trim().length() > 0) {
                    thrData.put("targetDest", memberTargetDest);
                }
                // Start and end are read again for display. endTimeStamp is "" when the database
                // end is null, whatever sort value was substituted above.
                Timestamp startDate = result.getTimestamp(stdIndex);
                Timestamp endDate = result.getTimestamp(etdIndex);
                thrData.put("startTimeStamp", NLSUtil.getFormattedDate(
                        bajaContext, startDate));
                if (endDate == null) {
                    thrData.put("endTimeStamp", "");
                } else {
                    thrData.put("endTimeStamp", NLSUtil.getFormattedDate(bajaContext, endDate));
                }
                thrData.put("severityDuration", severityDuration);
                /*Set severity object in DictionaryData*/
                thrData.put("severity", severityImage);
                thrData.put(SEVERITY_INT_VAL, severityCode + "");
                thrData.put("comment", message);
                thrData.put("commentDest", messageUrl);
                //Adding rows to the GenDataObjectList
                list.addItem(thrData);
            }
        }
        catch (Exception e) {
            m_log.error(e.getMessage(), e);
            ex = e;
        } finally {
            //closing resultset, prepared statement and connection
            JDBCUtil.close(conn, stmt, result);
        }
        // addSortData receives pageType and builds history columns only for byDay, byWeek and
        // byMonth. Any other pageType leaves column unset, even though the query ran with a 31-day
        // window.
        addSortData(bajaContext, page, data, list, pageType, alertType, bMemberStatus);
        // On failure the extended header is kept, unlike the current view, which resets
        // statusHeader.
        if (ex != null) {
            m_log.debug("Exception occurred for "
                    + "getHistoryStatusData: " + ex.toString());
            data.put("node", "errNode");
            data.put("errMsg", ex.toString());
        } else {
            //Set the GenDataObjectList into the DataObject;
            data.put("node", "okNode");
            m_log.debug("\n\t\t\tRows in this result set: " + count + "\n");
            // With zero rows only okNode is set: there is no row entry, member reports do not
            // switch to okMembersNode, and nothing is cached.
            if (count != 0) {
                if (bMemberStatus) {
                    data.put("node", "okMembersNode");
                }
                data.put("row", list);
                m_log.debug("OBJECT CACHE: in getHistoryStatusData(), list max = "
                        + list.getMax()
                        + ", blocksize = "
                        + list.getBlockSize()
                        + ", start = "
                        + list.getStart());
                // Same paging and caching rule as the current view: the keys and the session cache
                // entry are set only when the rows exceed one block.
                if (list.getMax() > list.getBlockSize()) {
                    data.put("blockSize", list.getBlockSize() + "");
                    data.put("minValue", "1");
                    data.put("maxValue", list.getMax() + "");
                    data.put("value", (list.getStart() + 1) + "");
                    CacheManager cacheMgr =
                            (CacheManager) ServiceUtil
                                    .getService(
                                            bajaContext,
                                            "oracle.sysman.emSDK.svc.cache.CacheManager");
                    String cacheName = getCachedSeverityDataName(
                            bajaContext, page);
                    HttpSession session =
                            bajaContext.getServletRequest().getSession();
                    cacheMgr.setCachedObject(session, cacheName, data);
                    m_log
                            .debug("OBJECT CACHE: in getHistoryStatusData(), set cache"
                                    + cacheName + ", " + data);
                } else {
                    m_log
                            .debug("OBJECT CACHE: in getHistoryStatusData(), condition unsatified, not set cache");
                }
            }
        }
        // The anchor and tableDestination are set on both success and failure, based on the size
        // of whatever list was built, even a partial or empty one.
        String anchor = "";
        if (list.getMax() > list.getBlockSize()) {
            anchor = "#table_top";
            data.put("anchor", "table_top");
        }
        data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext,
                PageUtil.getDestination(page.getName(), page.getProperties(),
                        null))
                + anchor);
        m_log.debug("End database access for history violations data ...\n");
    }

    /**
     * Returns the SQL for one of twenty query shapes: current (null pageType) or history, member
     * or single target, and five filter combinations of metric, column and key. MessageFormat then
     * fills {0} with the severity clause, {1} with the window in days in history texts, and the
     * last index with the key clause when a key value was given. The ? markers left in the text
     * are bound by the caller in target, type, metric, column, key order.
     */
    protected static String getQueryForStatusView(
            String pageType,
            String kValue,
            String mName,
            String mCol,
            String alertType,
            boolean bMemberStatus) {
        String query = "";
        // Severity filter: both codes unless alertType is exactly "warning" (= 20) or "critical"
        // (= 25). Any other value keeps both.
        String alertTypeClause = " IN (20, 25 ) ";
        if (alertType != null) {
            if (alertType.equals("warning"))
                alertTypeClause = " = 20";
            else if (alertType.equals("critical"))
                alertTypeClause = " = 25";
        }
        boolean hasKeyValue = false;
        String keyClause = "";
        // kValue is split on ';'. Zero or one token keeps a bound placeholder. More tokens become
        // inline quoted literals; for example "a;b'c" becomes IN ( 'a' ,'b''c' ). An empty kValue
        // still sets hasKeyValue, uses " = ? " and binds "".
        if (kValue != null) {
            hasKeyValue = true;
            StringTokenizer st = new StringTokenizer(kValue, ";");
            if (st.countTokens() <= 1) {
                keyClause = " = ? ";
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append(" IN ( ");
                int i = 0;
                while (st.hasMoreTokens()) {
                    if (i > 0)
                        sb.append(",");
                    // quotes are doubled so a key value cannot end the SQL literal
                    sb.append("'" + st.nextToken().replace("'", "''") + "' ");
                    i++;
                }
                sb.append(")");
                keyClause = sb.toString();
            }
        }
        // Current view. The text is picked by mName first, and only when a metric name is present
        // do mCol and kValue choose among the four narrower texts. With mName null, neither a
        // column filter nor a key filter appears in the SQL.
        if (pageType == null) {
            // Member queries collect, with DISTINCT, every target whose guid is a member of the
            // composite, or is the composite itself, in mgmt_target_memberships for the given name
            // and type. The composite's own severities are therefore listed too, and each row
            // names its target.
            if (bMemberStatus) {
                if (mName == null) {
                    // In these patterns '' '' is MessageFormat's quote escape: each '' becomes one
                    // apostrophe, so the SQL that is run reads category_prop_n = ' '. A metric's
                    // category property must equal the target's or be that single space, and the
                    // metric must have usage_type 0 and the target's type_meta_ver.
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       "
                                    + "met.metric_label, met.column_label   "
                                    + "from ( SELECT DISTINCT t.target_name, t.target_type,                 "
                                    + "t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 "
                                    + "t.category_prop_3, t.category_prop_4, t.category_prop_5            "
                                    + "FROM mgmt_targets t, mgmt_target_memberships m           "
                                    + "WHERE m.composite_target_name = ? and                 "
                                    + "m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  "
                                    + "m.composite_target_guid = t.target_guid) ) tgt,        "
                                    + "mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        "
                                    + "s.severity_code {0} and        met.metric_guid = s.metric_guid    AND met.usage_type = 0   "
                                    + "AND met.type_meta_ver = tgt.type_meta_ver   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    +
                                    " order by collection_timestamp desc";
                } else if (mCol == null && kValue == null) {
                    // The narrower texts add met.metric_name = ?, then met.metric_column = ?, then
                    // s.key_value with the formatted clause, always in that order, which matches
                    // the caller's bind order.
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       "
                                    + "met.metric_label, met.column_label   "
                                    + "from ( SELECT DISTINCT t.target_name, t.target_type,                 "
                                    + "t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 "
                                    + "t.category_prop_3, t.category_prop_4, t.category_prop_5            "
                                    + "FROM mgmt_targets t, mgmt_target_memberships m           "
                                    + "WHERE m.composite_target_name = ? and                 "
                                    + "m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  "
                                    + "m.composite_target_guid = t.target_guid) ) tgt,        "
                                    + "mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        "
                                    + "s.severity_code {0} and        met.metric_guid = s.metric_guid and        "
                                    + "met.metric_name = ?    AND met.usage_type = 0   "
                                    + "AND met.type_meta_ver = tgt.type_meta_ver   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    +
                                    " order by collection_timestamp desc";
                } else if (mCol == null && kValue != null) {
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       "
                                    + "met.metric_label, met.column_label   "
                                    + "from ( SELECT DISTINCT t.target_name, t.target_type,                 "
                                    + "t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 "
                                    + "t.category_prop_3, t.category_prop_4, t.category_prop_5            "
                                    + "FROM mgmt_targets t, mgmt_target_memberships m           "
                                    + "WHERE m.composite_target_name = ? and                 "
                                    + "m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  "
                                    + "m.composite_target_guid = t.target_guid) ) tgt,        "
                                    + "mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        "
                                    + "s.severity_code {0} and        met.metric_guid = s.metric_guid and        "
                                    + "met.metric_name = ?  and        s.key_value {1}     "
                                    + "AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    +
                                    " order by collection_timestamp desc";
                } else if (mCol != null && kValue == null) {
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       "
                                    + "met.metric_label, met.column_label   "
                                    + "from ( SELECT DISTINCT t.target_name, t.target_type,                 "
                                    + "t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 "
                                    + "t.category_prop_3, t.category_prop_4, t.category_prop_5            "
                                    + "FROM mgmt_targets t, mgmt_target_memberships m           "
                                    + "WHERE m.composite_target_name = ? and                 "
                                    + "m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  "
                                    + "m.composite_target_guid = t.target_guid) ) tgt,        "
                                    + "mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        "
                                    + "s.severity_code {0} and        met.metric_guid = s.metric_guid and        "
                                    + "met.metric_name = ?  and        met.metric_column = ?    "
                                    + "AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    +
                                    " order by collection_timestamp desc";
                } else {
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       "
                                    + "met.metric_label, met.column_label   "
                                    + "from ( SELECT DISTINCT t.target_name, t.target_type,                 "
                                    + "t.type_display_name, t.target_guid,                 t.type_meta_ver, t.category_prop_1, t.category_prop_2,                 "
                                    + "t.category_prop_3, t.category_prop_4, t.category_prop_5            "
                                    + "FROM mgmt_targets t, mgmt_target_memberships m           "
                                    + "WHERE m.composite_target_name = ? and                 "
                                    + "m.composite_target_type = ? and                 (m.member_target_guid = t.target_guid or                  "
                                    + "m.composite_target_guid = t.target_guid) ) tgt,        "
                                    + "mgmt_current_severity s, mgmt_metrics met  where tgt.target_guid = s.target_guid and        "
                                    + "s.severity_code {0} and        met.metric_guid = s.metric_guid and        "
                                    + "met.metric_name = ?  and        met.metric_column = ?  and        s.key_value {1}     "
                                    + "AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    +
                                    " order by collection_timestamp desc";
                }
            } else {// Non Member Status
                // Single-target queries join mgmt_targets by name and type directly and SELECT
                // DISTINCT over severity and metric columns only. They return no target columns,
                // so rows use the page's target.
                if (mName == null) {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   "
                                    + "from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        "
                                    + "tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid    "
                                    + "AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + " order by collection_timestamp desc";
                } else if (mCol == null && kValue == null) {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   "
                                    + "from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        "
                                    + "tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        "
                                    + "met.metric_name = ?    AND met.usage_type = 0   "
                                    + "AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    +
                                    " order by collection_timestamp desc";
                } else if (mCol == null && kValue != null) {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   "
                                    + "from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        "
                                    + "tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        "
                                    + "met.metric_name = ?  and        s.key_value {1}    AND met.usage_type = 0   "
                                    + "AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    +
                                    " order by collection_timestamp desc";
                } else if (mCol != null && kValue == null) {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   "
                                    + "from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        "
                                    + "tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        "
                                    + "met.metric_name = ?  and        met.metric_column = ?    AND met.usage_type = 0   "
                                    + "AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    +
                                    " order by collection_timestamp desc";
                } else {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        s.collection_timestamp, s.severity_code, s.key_value,        "
                                    + "s.severity_guid, s.message, s.message_nlsid, s.message_params,       met.metric_label, met.column_label   "
                                    + "from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s  where tgt.target_name= ? and tgt.target_type= ? and        "
                                    + "tgt.target_guid = s.target_guid and        s.severity_code {0} and        met.metric_guid = s.metric_guid and        "
                                    + "met.metric_name = ?  and        met.metric_column = ?  and        s.key_value {1}    "
                                    + "AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    +
                                    " order by collection_timestamp desc";
                }
            }
            // In the current texts the key clause fills {1}, and only the key-filtered texts
            // contain it. Without a key only the severity clause is supplied.
            if (hasKeyValue) {
                query =
                        MessageFormat
                                .format(query, new Object[] { alertTypeClause,
                                        keyClause });
            } else {
                query =
                        MessageFormat
                                .format(query, new Object[] { alertTypeClause });
            }
        } else //pageType != null i.e. History Page
        {
            // Window length in days: byDay gives 1, byWeek gives 7, and any other value, byMonth
            // included, gives 31. In the SQL, sysdate - 7 means seven days before now.
            String pageIntVal = "1";
            if (pageType.equals("byDay")) {
                pageIntVal = "1";
            } else if (pageType.equals("byWeek")) {
                pageIntVal = "7";
            } else {
                pageIntVal = "31";
            }
            // History rows come from mgmt_severity and qualify if they started within the window,
            // ended within it, or started before it with a null duration. These formulas treat
            // severity_duration as hours: *60 gives minutes and /24 gives days to add to the
            // start. A value of 1.5 gives 90 minutes and an end 0.0625 days after the start.
            if (bMemberStatus) {
                if (mName == null) {
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       "
                                    + "s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) "
                                    + "AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, "
                                    + "s.message_params,        met.metric_label, met.column_label   "
                                    + "from (select distinct t.target_guid, t.target_name,                "
                                    + "t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                "
                                    + "t.category_prop_3, t.category_prop_4, t.category_prop_5           "
                                    + "from mgmt_targets t, mgmt_target_memberships m          "
                                    + "where m.composite_target_name= ?            "
                                    + "and m.composite_target_type= ?            and (m.member_target_guid = t.target_guid             "
                                    + "or m.composite_target_guid = t.target_guid)) tgt,        "
                                    + "mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    "
                                    + "and s.severity_code {0}    "
                                    + "and ((s.collection_timestamp between (sysdate - {1}) and sysdate) "
                                    + "   or  (s.collection_timestamp + s.severity_duration / 24 "
                                    + "between (sysdate - {1}) and sysdate)   "
                                    + " or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    "
                                    + "and met.metric_guid = s.metric_guid    "
                                    + "AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";
                } else if (mCol == null && kValue == null) {
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       "
                                    + "s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24)"
                                    + " AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, "
                                    + "s.message_params,        met.metric_label, met.column_label   from "
                                    + "(select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, "
                                    + "t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5           "
                                    + "from mgmt_targets t, mgmt_target_memberships m          where m.composite_target_name= ?            and m.composite_target_type= ?            "
                                    + "and (m.member_target_guid = t.target_guid             or m.composite_target_guid = t.target_guid)) tgt,        "
                                    + "mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    "
                                    + "or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))  "
                                    + "  and met.metric_guid = s.metric_guid    and met.metric_name = ?    AND met.usage_type = 0   "
                                    + "AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";
                } else if (mCol == null && kValue != null) {
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       "
                                    + "s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) AS "
                                    + "end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, "
                                    + "s.message_params,        met.metric_label, met.column_label   from "
                                    + "(select distinct t.target_guid, t.target_name,                t.target_type, t.type_display_name,                "
                                    + "t.type_meta_ver, t.category_prop_1, t.category_prop_2,                t.category_prop_3, t.category_prop_4, t.category_prop_5           "
                                    + "from mgmt_targets t, mgmt_target_memberships m          where m.composite_target_name= ?            and m.composite_target_type= ?            "
                                    + "and (m.member_target_guid = t.target_guid             or m.composite_target_guid = t.target_guid)) tgt,        "
                                    + "mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}    "
                                    + "and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + s.severity_duration / 24 "
                                    + "between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    "
                                    + "and met.metric_guid = s.metric_guid    and met.metric_name = ?    and s.key_value {2}    "
                                    + "AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";
                } else if (mCol != null && kValue == null) {
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       "
                                    + "s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) "
                                    + "AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, s.message_nlsid, "
                                    + "s.message_params,        met.metric_label, met.column_label   from (select distinct t.target_guid, "
                                    + "t.target_name,                t.target_type, t.type_display_name,                t.type_meta_ver, t.category_prop_1, t.category_prop_2,                "
                                    + "t.category_prop_3, t.category_prop_4, t.category_prop_5           from mgmt_targets t, mgmt_target_memberships m          "
                                    + "where m.composite_target_name= ?            and m.composite_target_type= ?            and (m.member_target_guid = t.target_guid             "
                                    + "or m.composite_target_guid = t.target_guid)) tgt,        mgmt_metrics met, mgmt_severity s  where "
                                    + "tgt.target_guid = s.target_guid    and s.severity_code {0}    and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    "
                                    + "or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)    "
                                    + "or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and "
                                    + "met.metric_guid = s.metric_guid    and met.metric_name = ?    and met.metric_column = ?    "
                                    + "AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";
                } else {
                    query =
                            "  select tgt.target_name, tgt.target_type, tgt.type_display_name,        "
                                    + "met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       "
                                    + "s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24) "
                                    + "AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,        s.message, "
                                    + "s.message_nlsid, s.message_params,        met.metric_label,"
                                    + " met.column_label   from (select distinct t.target_guid, t.target_name,   "
                                    + "             t.target_type, t.type_display_name,                "
                                    + "t.type_meta_ver, t.category_prop_1, t.category_prop_2,                "
                                    + "t.category_prop_3, t.category_prop_4, t.category_prop_5           "
                                    + "from mgmt_targets t, mgmt_target_memberships m          "
                                    + "where m.composite_target_name= ?            and m.composite_target_type= ?            "
                                    + "and (m.member_target_guid = t.target_guid             or m.composite_target_guid = t.target_guid)) tgt,   "
                                    + "     mgmt_metrics met, mgmt_severity s  where tgt.target_guid = s.target_guid    and s.severity_code {0}   "
                                    + " and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    "
                                    + "or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate)   "
                                    + " or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid   "
                                    + " and met.metric_name = ?    and met.metric_column = ?    and s.key_value {2}    "
                                    + "AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";
                }
            } else { // Non Member Status
                // Single-target history texts use mgmt_targets directly with SELECT DISTINCT and
                // no target columns, matching the single-target shape of the current view.
                if (mName == null) {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        "
                                    + "round(s.severity_duration*60, 2) AS sev_duration_min,       "
                                    + "s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24)"
                                    + " AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,      "
                                    + "  s.message, s.message_nlsid, s.message_params,        "
                                    + "met.metric_label, met.column_label   "
                                    + "from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s  "
                                    + "where tgt.target_name= ? and tgt.target_type= ?    "
                                    + "and tgt.target_guid = s.target_guid    and s.severity_code {0}    "
                                    + "and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    "
                                    + "or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)    "
                                    + "or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    "
                                    + "and met.metric_guid = s.metric_guid    AND met.usage_type = 0   "
                                    + "AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";
                } else if (mCol == null && kValue == null) {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        "
                                    + "round(s.severity_duration*60, 2) AS sev_duration_min,       "
                                    + "s.collection_timestamp AS start_timestamp_date,        "
                                    + "(s.collection_timestamp + "
                                    + "severity_duration/24) AS end_timestamp_date,        "
                                    + "s.severity_code, s.key_value, s.severity_guid,        s.message, "
                                    + "s.message_nlsid, s.message_params,        met.metric_label, "
                                    + "met.column_label   from mgmt_targets tgt, mgmt_metrics met, "
                                    + "mgmt_severity s  where tgt.target_name= ? and tgt.target_type= ?"
                                    + "    and tgt.target_guid = s.target_guid    and s.severity_code {0}"
                                    + "    and ((s.collection_timestamp between (sysdate - {1}) "
                                    + "and sysdate)    or  (s.collection_timestamp + severity_duration / 24 "
                                    + "between (sysdate - {1}) and sysdate)    or  "
                                    + "(s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    "
                                    + "and met.metric_guid = s.metric_guid    and met.metric_name = ?    AND met.usage_type = 0"
                                    + "   AND met.type_meta_ver = tgt.type_meta_ver   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";
                } else if (mCol == null && kValue != null) {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        "
                                    + "round(s.severity_duration*60, 2) AS sev_duration_min,       "
                                    + "s.collection_timestamp AS start_timestamp_date,        "
                                    + "(s.collection_timestamp + severity_duration/24) "
                                    + "AS end_timestamp_date,        s.severity_code, s.key_value, "
                                    + "s.severity_guid,        s.message, s.message_nlsid, "
                                    + "s.message_params,        met.metric_label, met.column_label"
                                    + "   from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s  where "
                                    + "tgt.target_name= ? and tgt.target_type= ?    and tgt.target_guid = "
                                    + "s.target_guid    and s.severity_code {0}    and "
                                    + "((s.collection_timestamp between (sysdate - {1}) "
                                    + "and sysdate)    or  (s.collection_timestamp + severity_duration / 24"
                                    + " between (sysdate - {1}) "
                                    + "and sysdate)    or  (s.collection_timestamp < (sysdate - {1}) "
                                    + "and s.severity_duration is null))    "
                                    + "and met.metric_guid = s.metric_guid    and met.metric_name = ?   "
                                    + " and s.key_value {2}     AND met.usage_type = 0   "
                                    + "AND met.type_meta_ver = tgt.type_meta_ver   "
                                    + "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";

                } else if (mCol != null && kValue == null) {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        "
                                    + "round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,   "
                                    + "     (s.collection_timestamp + severity_duration/24) AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid,  "
                                    + "      s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, "
                                    + "mgmt_severity s  where tgt.target_name= ? and tgt.target_type= ?    and tgt.target_guid = s.target_guid    and s.severity_code {0}    and "
                                    + "((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)    "
                                    + "or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    "
                                    + "and met.metric_name = ?    and met.metric_column = ?    AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   "
                                    + "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";
                } else {
                    query =
                            "  select distinct met.metric_name, met.metric_column,        round(s.severity_duration*60, 2) AS sev_duration_min,       s.collection_timestamp AS start_timestamp_date,        (s.collection_timestamp + severity_duration/24)"
                                    + " AS end_timestamp_date,        s.severity_code, s.key_value, s.severity_guid, "
                                    + "       s.message, s.message_nlsid, s.message_params,        met.metric_label, met.column_label   from mgmt_targets tgt, mgmt_metrics met, "
                                    + "mgmt_severity s  where tgt.target_name= ? and tgt.target_type= ?    and tgt.target_guid = s.target_guid    and s.severity_code {0}    "
                                    + "and ((s.collection_timestamp between (sysdate - {1}) and sysdate)    or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate)    "
                                    + "or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null))    and met.metric_guid = s.metric_guid    and met.metric_name = ?    and met.metric_column = ?    "
                                    + "and s.key_value {2}    AND met.usage_type = 0   AND met.type_meta_ver = tgt.type_meta_ver   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')   "
                                    + "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')   "
                                    + "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')   "
                                    + "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
                                    + "  order by start_timestamp_date desc";
                }
            }
            // History texts use {1} for the window, which appears three times in each text and is
            // replaced at every place, and {2} for the key clause when one is given.
            if (hasKeyValue) {
                query =
                        MessageFormat
                                .format(query, new Object[] { alertTypeClause,
                                        pageIntVal, keyClause });
            } else {
                query =
                        MessageFormat
                                .format(query, new Object[] { alertTypeClause,
                                        pageIntVal });
            }
        }
        m_log.debug("getQueryForStatusView query=\n" + query);
        return query;
    }

    /**
     * Formats a duration given in minutes with at most
     * two fraction digits.
     */
    protected static String getFormattedDuration(String severityDuration) {
        // The input is minutes as text. A non-numeric value throws NumberFormatException. The number
        // is formatted in the default locale with at most two decimals; for example, "90.3"
        // stays "90.3".
        double min = new Double(severityDuration).doubleValue();
        // getNumberInstance uses the default locale, so grouping and decimal marks follow it. For
        // example, 1234.567 minutes becomes "1,234.57" in an English locale.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(2);
        return (nf.format(min));
    }

    /**
     * Parses the same minutes text for the sevDurationInt sort key. Callers pass only non-null
     * text. Text that is not a number throws NumberFormatException, which getHistoryStatusData
     * catches, so the row loop ends and the error result is produced.
     */
    protected static int getFormattedDurationIntValue(String severityDuration) {
        double min = new Double(severityDuration).doubleValue();
        // Multiplying by 100.0 and dividing by 100.0 again changes nothing, so the cast just
        // truncates the minutes toward zero. For example, "90.3" minutes returns 90, and "0.6"
        // minutes returns 0. This whole-minute value is
        // stored as "sevDurationInt" and used only for sorting, while the displayed text comes
        // from getFormattedDuration.
        int sdInt = (int) ((min * 100.0) / 100.0);
        return (sdInt);
    }

    /**
     * Adds the set of sort columns to the data object.
     */
    private static void addSortData(
            BajaContext bajaContext,
            Page page,
            DictionaryData data,
            GenDataObjectList list,
            String pageType,
            String alertType,
            boolean bMemberStatus) {
        m_log.debug("StatusReportDataObjectEm2go.addSortData(): IN");
        m_log.debug("page.getName(): " + page.getName());
        m_log.debug("pageType: " + pageType);
        m_log.debug("alertType: " + alertType);
        m_log.debug("bMemberStatus: " + bMemberStatus);
        // Nothing is set when any argument is null. Otherwise column headers and comparators are
        // attached to the list, the list is sorted, and its column data is put under column.
        if (bajaContext == null || page == null || data == null || list == null)
            return;
        ResourceBundle rb =
                NLSUtil.getBundle(MntrResourceBundle.class.getName(),
                        bajaContext.getServletRequest());
        // Current-view columns are severity, then target and type for member reports, then
        // open-since timestamp and message. The array size of 3, or 5 with members, equals the
        // number of slots filled, so curHeaderCount ends on the last slot.
        if (pageType == null) 	//current alerts
        {
            int colHeaderCount = 3;
            if (bMemberStatus) {
                colHeaderCount = colHeaderCount + 2;
            }
            ColumnInfo[] columnInfoArray = new ColumnInfo[colHeaderCount];
            int curHeaderCount = 0;
            // Each comparator reads a key that the fill methods put on every row: sevIntVal,
            // timestamp and comment here. Renaming a row key requires the same change in the
            // matching comparator. The third ColumnInfo argument is true only for the target and
            // type columns.
            columnInfoArray[curHeaderCount] =
                    new ColumnInfo(rb.getString("SEVERITY"),
                            new NamedStringComparator(SEVERITY_INT_VAL), false);
            curHeaderCount++;
            if (bMemberStatus) {
                columnInfoArray[curHeaderCount] =
                        new ColumnInfo(rb.getString("TARGET"),
                                new TargetNameComparator(), true);
                curHeaderCount++;
                columnInfoArray[curHeaderCount] =
                        new ColumnInfo(rb.getString("TYPE"),
                                new TargetTypeComparator(), true);
                curHeaderCount++;
            }
            String timestampColName = rb.getString("OPEN_SINCE");
            columnInfoArray[curHeaderCount] =
                    new ColumnInfo(timestampColName,
                            new TimestampComparator("timestamp"), false);
            curHeaderCount++;
            columnInfoArray[curHeaderCount] =
                    new ColumnInfo(rb.getString("MESSAGE"),
                            new NamedStringComparator("comment"), false);
            list.setColumnInfo(columnInfoArray);
            String sortValue = page.getProperty("value");
            String sortState = page.getProperty("state");
            int sortClickedColumn;
            boolean sortAscending;
            // With no sort column, the list is sorted by the timestamp column: index 1, or index 3
            // when the two member columns come first. false is passed in the direction slot that
            // receives sortAscending below.
            if (sortValue == null) {
                if (bMemberStatus) {
                    list.sort(3, false);
                } else {
                    list.sort(1, false);
                }
            } else {
                sortClickedColumn = getSortColumn(sortValue, page);
                // getSortState is true only for the exact text "ascending", and its negation is
                // passed on. A state of "ascending" sorts with false and any other non-empty state
                // with true. A null or blank state uses the one-argument sort and leaves the
                // direction to GenDataObjectList.
                sortAscending = !getSortState(sortState);
                if (sortState == null || "".equals(sortState.trim())) {
                    list.sort(sortClickedColumn);
                } else {
                    list.sort(sortClickedColumn, sortAscending);
                }
            }
            data.put("column", list.getColumnData());
        } else if (pageType.equals("byDay") || pageType.equals("byWeek")
                || pageType.equals("byMonth")) {
            // History columns are severity, optional target and type, start, end, duration and
            // message, 5 or 7 in all. Start sorts on START_TIMESTAMP_DATE_KEY, and end on
            // END_TIMESTAMP_DATE_KEY, which holds the substituted time for rows with no end.
            // Duration sorts on the numeric sevDurationInt, where -1 stands for a null duration.
            int colHeaderCount = 5;
            if (bMemberStatus) {
                colHeaderCount = colHeaderCount + 2;
            }
            ColumnInfo[] columnInfoArray = new ColumnInfo[colHeaderCount];
            int curHeaderCount = 0;
            columnInfoArray[curHeaderCount] =
                    new ColumnInfo(rb.getString("SEVERITY"),
                            new NamedStringComparator(SEVERITY_INT_VAL), false);
            curHeaderCount++;
            if (bMemberStatus) {
                columnInfoArray[curHeaderCount] =
                        new ColumnInfo(rb.getString("TARGET"),
                                new TargetNameComparator(), true);
                curHeaderCount++;
                columnInfoArray[curHeaderCount] =
                        new ColumnInfo(rb.getString("TYPE"),
                                new TargetTypeComparator(), true);
                curHeaderCount++;
            }
            columnInfoArray[curHeaderCount] =
                    new ColumnInfo(rb.getString("START_TIME"),
                            new TimestampComparator(START_TIMESTAMP_DATE_KEY),
                            false);
            curHeaderCount++;
            columnInfoArray[curHeaderCount] =
                    new ColumnInfo(rb.getString("END_TIME"),
                            new TimestampComparator(END_TIMESTAMP_DATE_KEY),
                            false);
            curHeaderCount++;
            columnInfoArray[curHeaderCount] =
                    new ColumnInfo(rb.getString("SEVERITY_DURATION_MI"),
                            new NamedValueComparator("sevDurationInt"), false);
            curHeaderCount++;
            columnInfoArray[curHeaderCount] =
                    new ColumnInfo(rb.getString("MESSAGE"),
                            new NamedStringComparator("comment"), false);
            list.setColumnInfo(columnInfoArray);
            String sortValue = page.getProperty("value");
            String sortState = page.getProperty("state");
            int sortClickedColumn;
            boolean sortAscending;
            // The default history order is the start time column, index 1 or index 3 with member
            // columns, with false in the direction slot, as in the current view.
            if (sortValue == null) {
                if (bMemberStatus) {
                    list.sort(3, false);
                } else {
                    list.sort(1, false);
                }
            } else {
                sortClickedColumn = getSortColumn(sortValue, page);
                sortAscending = !getSortState(sortState);
                if (sortState == null || "".equals(sortState.trim())) {
                    list.sort(sortClickedColumn);
                } else {
                    list.sort(sortClickedColumn, sortAscending);
                }
            }
            data.put("column", list.getColumnData());
        }
        m_log.debug("StatusReportDataObjectEm2go.addSortData(): OUT");
    }

    /**
     * Returns the column index parsed from value. Text that is not an integer keeps the default: 3
     * for member reports and 1 otherwise, the same timestamp column that addSortData sorts by when
     * value is absent.
     */
    private static int getSortColumn(String sortValue, Page page) {
        int columnIndex = 0;
        String pageType = page.getProperty("pageType");
        String memberStatus = page.getProperty("memberStatus");
        boolean bMemberStatus = false;
        if (pageType == null) {
            pageType = "";
        }
        if (memberStatus != null && memberStatus.equals("true")) {
            bMemberStatus = true;
        }
        if (bMemberStatus) {
            columnIndex = 3;
        } else {
            columnIndex = 1;
        }
        try {
            columnIndex = Integer.parseInt(sortValue);
        } catch (NumberFormatException e) {
        }
        return columnIndex;
    }

    /**
     * Only the exact, case-sensitive text "ascending" gives true. Null and every other text give
     * false.
     */
    private static boolean getSortState(String sortState) {
        boolean ascending = false;
        if (sortState == null)
            return ascending;
        if ("ascending".equals(sortState)) {
            ascending = true;
        }
        return ascending;
    }
}
