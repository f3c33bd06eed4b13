/*
 * Builds the data dictionaries behind two filer monitoring pages: a performance summary and a
 * paged, sortable table of network interfaces. The summary method calls a database procedure for
 * thresholds, severities and a last-load time. In real-time mode it then asks the agent for four
 * metrics and turns their latest rows into integer values, chart URLs and severity icons. The
 * network details method asks the agent for three network card metrics and feeds each result
 * through the shared row-building helper into one list, then stores the finished dictionary in the
 * session cache. The refresh event handler records the refresh mode in page state and drops a
 * cache entry keyed the same way, and the refresh helper reads that mode back whenever either page
 * renders.
 */
package oracle.sysman.eml.target.filer;

import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Hashtable;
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
import oracle.sql.DATE;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.MetricResultSet;
import oracle.sysman.emSDK.emd.dtd.ColType;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TypeHeader;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.emSDK.img.ImageUtil;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.rsc.target.filer.FilerResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Every member is static, so the class is used through its methods and never needs an instance;
 * implementing FilerConstants and Constants only makes their constants usable without
 * qualification.
 */
public class FilerSummaryDataObject implements FilerConstants, Constants {
    /**
     * One shared logger for all methods; each debug call is guarded by isDebugEnabled so the
     * message strings are not built when debug logging is off.
     */
    private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(FilerSummaryDataObject.class);

    /**
     * Handles the refresh choice sent with the event and sets the page's pageType and the stored
     * refresh mode to match. Mapping: "auto" gives mode auto and pageType current; "manual" or a
     * missing choice gives mode manual and pageType current; any other value, for example
     * "byWeek", becomes pageType as it stands while the mode stays manual.
     */
    public static EventResult doSummaryRefresh(final BajaContext bajaContext, Page page, PageEvent event) {
        String refChoice = event.getParameter("refChoice");
        String refMode = "manual";

        // The null check comes first in each branch so that equals is never called on a missing
        // parameter.
        if (refChoice != null && refChoice.equals("auto")) {
            refMode = "auto";
            page.setProperty("pageType", "current");
        } else if (refChoice != null && refChoice.equals("manual")) {
            page.setProperty("pageType", "current");
        } else if (refChoice != null) {
            page.setProperty("pageType", refChoice);
        } else {
            refMode = "manual";
            page.setProperty("pageType", "current");
        }

        // The mode is kept in page state rather than on the page, and getSummaryRefreshData reads
        // it back from there on the next render.
        MutableState state = (MutableState) PageUtil.getPageState(bajaContext, page, true);

        state.putValue("refreshMode", refMode);
        // drop the cached page data so the next render fetches fresh values
        final String targetNamePage = page.getProperty("target");
        // The key is built as pageName_target_target, for example "p_f1_f1" for page p and target
        // f1; it must match the key getFilerNetworkDetails builds or the removal has no effect and
        // the cached table keeps being served.
        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext,CacheManager.class.getName());
        String cacheName = page.getName() + "_" + targetNamePage + "_" + targetNamePage;
        HttpSession session = bajaContext.getServletRequest().getSession();
        cacheManager.removeCachedObject(session,cacheName);
		// Returns a result for the same page, so the page is rendered again with the new pageType
		// and without the cached table.
		return new EventResult(page);
    }

    /**
     * Writes the refresh controls into data: refreshSelection is 0 for auto, 1 for manual, 2 to 4
     * for byDay, byWeek and byMonth, and 1 for anything else. refreshRate is written only for the
     * current page type, and showRefreshTag becomes "true" only in auto mode.
     */
    private static void getSummaryRefreshData(BajaContext bajaContext, Page page, DictionaryData data,
        String pageType) {
        String selection = "1";
        // Defaults to "false" here so every non-auto path, including the historical page types,
        // leaves the tag hidden.
        data.put("showRefreshTag", "false");

        // Only the current page type consults the stored mode; historical views ignore it and get
        // no refreshRate entry.
        if ("current".equals(pageType)) {
            final MutableState state = (MutableState) PageUtil.getPageState(bajaContext, page, true);
            String mode = (String) state.getValue("refreshMode");
            String rate = "-1";

            // A missing mode, as on the first render, is treated as manual and stored, so later
            // calls find a value.
            if (mode == null) {
                rate = "-1";
                state.putValue("refreshMode", "manual");
            } else if (mode.equals("auto")) {
                selection = "0";
                rate = "30";
                state.putValue("refreshMode", "auto");
                data.put("showRefreshTag", "true");
            } else if (mode.equals("manual")) {
                selection = "1";
                rate = "-1";
                state.putValue("refreshMode", "manual");
            }
            data.put("refreshRate", rate);
        } else if ("byDay".equals(pageType)) {
            selection = "2";
        } else if ("byWeek".equals(pageType)) {
            selection = "3";
        } else if ("byMonth".equals(pageType)) {
            selection = "4";
        }
        data.put("refreshSelection", selection);
    }

    /**
     * Assembles the summary dictionary in four stages: a database call for thresholds, severities,
     * display name and load time; in real-time mode an agent fetch of CIFS, NFS, CPU and system
     * load metrics; per-metric blocks that put values, chart URLs, detail links and severity icons
     * into data; and finally the timestamp and the okNode or errNode marker. Failures at any stage
     * are caught, recorded in ex and errMsg, and end up on the page as an error instead of an
     * exception.
     */
    public static DataObject getFilerPerformanceSummary(RenderingContext context, String namespaceURI,
        String name) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("FilerSummaryDataObject.getFilerPerformanceSummary: IN");
        }
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class,
            null);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);
        DictionaryData data = new DictionaryData();
        String targetName = page.getProperty("target");
        String typeName = page.getProperty("type");
        String timePeriod = page.getProperty("pageType");
        EMDClient rc = null;
        String pageName = null;
        Exception ex = null;
        String errMsg = "";
        DATE lastLoadTimeDATE = null;
        Date lastLoadTime = null;
        String emd = null;
        // Starts as the type name and is replaced by the procedure's third output when the
        // database call succeeds.
        String typeDisplayName = typeName;
        // These three tables are keyed "metric|column", for example "CPU|PctBusy", matching the
        // keys the per-metric blocks look up later.
        Hashtable severities = new Hashtable();
        Hashtable wThresholds = new Hashtable();
        Hashtable cThresholds = new Hashtable();
        // One parameter map reused for every chart URL; each block clears it first so that
        // thresholds or values from a previous chart do not leak into the next URL.
        ArrayMap filerPropMap = new ArrayMap(9);
        String checkCIFSEnabled = "";
        ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
        // Real-time only when pageType is exactly "current"; a missing pageType counts as
        // historical.
        boolean realTime = "current".equals(timePeriod);

        boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);

        // The flag is read from the page, written back and copied into data; only a value equal to
        // "true", ignoring case, turns on the CIFS parsing and the CIFS display blocks.
        checkCIFSEnabled = page.getProperty("checkCIFSEnabled");
        page.setProperty("checkCIFSEnabled", checkCIFSEnabled);

        page.setProperty("pageType", timePeriod);

        data.put("checkCIFSEnabled", checkCIFSEnabled);

        // In real-time single-node mode the database step is skipped, so the threshold and
        // severity tables stay empty and no severity icons are produced later.
        if (realTime && isSingleNodeMode) {
            // nothing to do real-time case and single-node mode.
        } else {
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
            OracleConnection conn = null;
            OracleCallableStatement stmt = null;
            ResultSet sevResult = null;
            ResultSet thrResult = null;
            // Parameters 1 and 2 are the target name and type; 3 to 5 return the display name,
            // last load date and agent name; 6 and 7 return cursors over thresholds and
            // severities.
            String sql = "begin emd_mntr_filer.getFilerSummaryInfo(?,?,?,?,?,?,?); end;";
            if (m_log.isDebugEnabled()) {
                m_log.debug(">>> sql = " + sql);
            }
            try {
                conn = (OracleConnection) connSrv.getConnection(request);
                stmt = (OracleCallableStatement) conn.prepareCall(sql);
                stmt.clearParameters();

                stmt.setString(1, targetName);
                stmt.setString(2, typeName);
                stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(4, java.sql.Types.DATE);
                stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
                stmt.registerOutParameter(6, oracle.jdbc.OracleTypes.CURSOR);
                stmt.registerOutParameter(7, oracle.jdbc.OracleTypes.CURSOR);

                // The boolean result is only logged; the values are taken from the registered out
                // parameters after execution.
                boolean ignore = stmt.execute();
                if (m_log.isDebugEnabled()) {
                    m_log.debug("ignore: " + ignore);
                }

                typeDisplayName = stmt.getString(3);
                lastLoadTimeDATE = stmt.getDATE(4);
                emd = stmt.getString(5);

                // Each threshold row is metric, column, warning, critical. Null thresholds are not
                // stored, so a missing key later means that kind of threshold is not set; when two
                // rows share a key, the later row wins.
                thrResult = stmt.getCursor(6);
                while (thrResult != null && thrResult.next()) {
                    String metricN = thrResult.getString(1);
                    String mcN = thrResult.getString(2);
                    String wThr = thrResult.getString(3);
                    if (wThr != null) {
                        wThresholds.put(metricN + "|" + mcN, wThr);
                    }
                    String cThr = thrResult.getString(4);
                    if (cThr != null) {
                        cThresholds.put(metricN + "|" + mcN, cThr);
                    }
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("-" + mcN + "-" + wThr + "-" + cThr + "-");
                    }
                }

                // Severity rows are metric, column, severity code, stored under the same
                // "metric|column" key so they pair up with the thresholds.
                sevResult = stmt.getCursor(7);
                while (sevResult != null && sevResult.next()) {
                    String metricN = sevResult.getString(1);
                    String mcN = sevResult.getString(2);
                    String sevStr = sevResult.getString(3);
                    if (sevStr != null) {
                        severities.put(metricN + "|" + mcN, sevStr);
                    }
                }
                // The agent client is fetched inside the same try, so a failure here is reported
                // with the same agent-not-found message as a database failure.
                rc = FilerUtil.getEMDClient(targetName, typeName, bajaContext);

                if (m_log.isDebugEnabled()) {
                    m_log.debug("Using EMD: " + emd);
                }

            } catch (Exception e) {
                // Setting ex here blocks the real-time metric fetch below and makes the page end
                // as errNode.
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(rb.getString("FILER_AGENT_NOT_FOUND"),
                    new Object[] { targetName });
            } finally {
                // Result sets are closed before the connection and statement; this block runs on
                // success and on failure alike.
                JDBCUtil.close(sevResult);
                JDBCUtil.close(thrResult);
                JDBCUtil.close(conn, stmt);
                pageName = "target/filer/filerPerformanceSummary";

                // The database load time is shown now and may be replaced at the end by the
                // agent's compute time when real-time data was read.
                if (lastLoadTimeDATE != null)
                    data.put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTimeDATE.timestampValue()));
            }
        }
        // for cifs file operations
        int cifsCallsRateInt = -1, cifsBadCallsRateInt = -1;
        String cifsCallsRate = "", cifsBadCallsRate = "";

        // for nfs file operations
        int nfsCallsRateInt = -1, nfsBadCallsRateInt = -1;
        String nfsCallsRate = "", nfsBadCallsRate = "";

        // for cpu
        int numberOfCPUsInt = -1;
        String numberOfCPUs = "";
        int cpuPercentBusyInt = -1;
        String cpuPercentBusy = "";
        int totalDiskIORateInt = -1;
        String totalDiskIORateStr = "";
        int totalDiskReadRateInt = -1;
        String totalDiskReadRateStr = "";
        int totalDiskWrittenRateInt = -1;
        String totalDiskWrittenRateStr = "";
        int totalNetworkIORateInt = -1;
        String totalNetworkIORateStr = "";
        int totalNetworkRecdRateInt = -1;
        String totalNetworkRecdRateStr = "";
        int totalNetworkSentRateInt = -1;
        String totalNetworkSentRateStr = "";

        // The agent is contacted only for real-time pages whose database step succeeded.
        if (realTime && ex == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Begin EMD Access..");
            }
            // The order in which queries are added fixes the result indices: 0 CifsOperations, 1
            // NfsOperations, 2 CPU, 3 SystemLoad. The getResult calls below depend on this order,
            // and the CIFS query is sent even when CIFS display is off.
            Vector queries = new Vector();
            MetricQuery mqCifsNetwork = null;
            mqCifsNetwork = new MetricQuery(typeName, targetName, "CifsOperations");
            queries.addElement(mqCifsNetwork);
            MetricQuery mqNfsNetwork = null;
            mqNfsNetwork = new MetricQuery(typeName, targetName, "NfsOperations");
            queries.addElement(mqNfsNetwork);
            MetricQuery mqGen = null;
            mqGen = new MetricQuery(typeName, targetName, "CPU");
            queries.addElement(mqGen);
            mqGen = new MetricQuery(typeName, targetName, "SystemLoad");
            queries.addElement(mqGen);
            MetricResultSet rsEMD = null;
            try {
                rsEMD = rc.getMetrics(queries, false);

            } catch (Exception e) {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"),
                    new Object[] { targetName, ex.toString() });
                if (!isSingleNodeMode) {
                    // Joins the data error and the hint about the 24-hour view with one space;
                    // single-node mode gets the error alone.
                    String tmpStr = "{0} {1}";
                    errMsg = MessageFormat.format(tmpStr, new Object[] { errMsg,
                            rb.getString("ERR_SWITCH_24H_VIEW") });
                }
                data.put("error", "true");
                data.put("errMsg", errMsg);
                timePeriod = "byDay"; // Current not allowed if EMD
                // unreachable
                realTime = false;
            }

            if (ex == null) {
                try {

                    if (checkCIFSEnabled.equalsIgnoreCase("true")) {
                        // Metric 0
                        MetricResult cifsRes = rsEMD.getResult(0);

                        // lastLoadTime is overwritten by each metric read in turn, so after a full
                        // pass it holds the SystemLoad compute date.
                        lastLoadTime = cifsRes.getComputeDate();

                        TypeHeader thCifs = cifsRes.getTypeHdr();
                        Vector colHCifs = thCifs.getColTypes();
                        // A null column list is treated as zero columns, which leaves every column
                        // index at -1.
                        int colSizeCifs = colHCifs == null ? 0 : colHCifs.size();
                        int cifsCallsRateCol = -1, cifsBadCallsRateCol = -1;
                        // Columns are located by name, so their order in the header does not
                        // matter.
                        for (int i = 0; i < colSizeCifs; i++) {
                            ColType ctypeCifs = (ColType) colHCifs.elementAt(i);
                            String colName = ctypeCifs.getName();
                            if (m_log.isDebugEnabled()) {
                                m_log.debug("Col name : " + colName);
                            }

                            if ("CifsCallsRate".equals(colName)) {
                                cifsCallsRateCol = i;
                            } else if ("CifsPercentBadCalls".equals(colName)) {
                                cifsBadCallsRateCol = i;
                            }
                        }
                        Vector rowsCifs = cifsRes.getValueRows();

                        // Each row overwrites the strings, so the last row's values are kept. A
                        // null cell becomes "0", but with no rows the string stays empty,
                        // parseDouble throws, and the catch below takes the error path.
                        int size = rowsCifs.size();

                        for (int i = 0; i < size; i++) {
                            ValueRow row = (ValueRow) rowsCifs.elementAt(i);
                            cifsCallsRate = row.getValue(cifsCallsRateCol);
                            if (cifsCallsRate == null) {
                                cifsCallsRate = "0";
                            }
                            cifsBadCallsRate = row.getValue(cifsBadCallsRateCol);
                            if (cifsBadCallsRate == null) {
                                cifsBadCallsRate = "0";
                            }
                        }
                        // Values are parsed as doubles and cast to int, truncating toward zero:
                        // "12.9" becomes 12 and "-0.4" becomes 0.
                        cifsCallsRateInt = (int) java.lang.Double.parseDouble(cifsCallsRate);
                        cifsBadCallsRateInt = (int) java.lang.Double.parseDouble(cifsBadCallsRate);
                    }
                    // Metric 1
                    {
                        // The NFS block always runs, regardless of the CIFS flag, and reads result
                        // index 1.
                        MetricResult nfsRes = rsEMD.getResult(1);

                        lastLoadTime = nfsRes.getComputeDate();

                        TypeHeader thNfs = nfsRes.getTypeHdr();
                        Vector colHNfs = thNfs.getColTypes();
                        int colSizeNfs = colHNfs == null ? 0 : colHNfs.size();
                        int nfsCallsRateCol = -1, nfsBadCallsRateCol = -1;
                        for (int i = 0; i < colSizeNfs; i++) {
                            ColType ctypeNfs = (ColType) colHNfs.elementAt(i);
                            String colName = ctypeNfs.getName();
                            if (m_log.isDebugEnabled()) {
                                m_log.debug("Col name : " + colName);
                            }
                            if ("NfsCallsRate".equals(colName)) {
                                nfsCallsRateCol = i;
                            } else if ("NfsServPercentBadCalls".equals(colName)) {
                                nfsBadCallsRateCol = i;
                            }
                        }
                        Vector rowsNfs = nfsRes.getValueRows();

                        int size = rowsNfs.size();

                        for (int i = 0; i < size; i++) {
                            ValueRow row = (ValueRow) rowsNfs.elementAt(i);
                            nfsCallsRate = row.getValue(nfsCallsRateCol);
                            if (nfsCallsRate == null)
                                nfsCallsRate = "0";
                            nfsBadCallsRate = row.getValue(nfsBadCallsRateCol);
                            if (nfsBadCallsRate == null)
                                nfsBadCallsRate = "0";
                        }
                        // Same truncation as for CIFS; a missing cell is shown as 0 instead of
                        // being skipped.
                        nfsCallsRateInt = (int) java.lang.Double.parseDouble(nfsCallsRate);
                        nfsBadCallsRateInt = (int) java.lang.Double.parseDouble(nfsBadCallsRate);
                    }

                    // Metric 2
                    {
                        // CPU reads result index 2, matching the third query added above.
                        MetricResult cpuRes = rsEMD.getResult(2);

                        lastLoadTime = cpuRes.getComputeDate();

                        TypeHeader thCpu = cpuRes.getTypeHdr();
                        Vector colHCpu = thCpu.getColTypes();
                        int colSizeCpu = colHCpu == null ? 0 : colHCpu.size();
                        int numberOfCPUsCol = -1, cpuPercentBusyCol = -1;
                        for (int i = 0; i < colSizeCpu; i++) {
                            ColType ctypeCpu = (ColType) colHCpu.elementAt(i);
                            String colName = ctypeCpu.getName();
                            if (m_log.isDebugEnabled()) {
                                m_log.debug("Col name : " + colName);
                            }
                            if ("NumCpu".equals(colName)) {
                                numberOfCPUsCol = i;
                            } else if ("PctBusy".equals(colName)) {
                                cpuPercentBusyCol = i;
                            }
                        }
                        Vector rowsCpu = cpuRes.getValueRows();

                        int size = rowsCpu.size();

                        for (int i = 0; i < size; i++) {
                            ValueRow row = (ValueRow) rowsCpu.elementAt(i);
                            numberOfCPUs = row.getValue(numberOfCPUsCol);
                            cpuPercentBusy = row.getValue(cpuPercentBusyCol);

                            // A null CPU count is set to "-1", the value that means no count was
                            // read.
                            if (numberOfCPUs == null)
                                numberOfCPUs = "-1";
                            if (cpuPercentBusy == null)
                                cpuPercentBusy = "0";
                        }
                        // A null CPU count was set to "-1" above, so it parses back to the -1
                        // sentinel and the count shows as -1.
                        numberOfCPUsInt = (int) java.lang.Double.parseDouble(numberOfCPUs);
                        cpuPercentBusyInt = (int) java.lang.Double.parseDouble(cpuPercentBusy);

                    }

                    {

                        // Metric 3
                        MetricResult systemLoadRes = rsEMD.getResult(3);

                        lastLoadTime = systemLoadRes.getComputeDate();

                        TypeHeader thSystemLoad = systemLoadRes.getTypeHdr();
                        Vector colHSystemLoad = thSystemLoad.getColTypes();
                        int colSizeSystemLoad = colHSystemLoad == null ? 0 : colHSystemLoad.size();
                        // SystemLoad supplies six columns, three for disk and three for network,
                        // all read from result index 3.
                        int totalDiskIORateCol = -1, totalDiskReadRateCol = -1, totalDiskWrittenRateCol = -1;
                        int totalNetworkIORateCol = -1, totalNetworkRecdRateCol = -1, totalNetworkSentRateCol = -1;
                        for (int i = 0; i < colSizeSystemLoad; i++) {
                            ColType ctypeSystemLoad = (ColType) colHSystemLoad.elementAt(i);
                            String colName = ctypeSystemLoad.getName();
                            if (m_log.isDebugEnabled()) {
                                m_log.debug("Col name : " + colName);
                            }
                            if ("TotalDiskIORate".equals(colName)) {
                                totalDiskIORateCol = i;
                            } else if ("TotalDiskReadRate".equals(colName)) {
                                totalDiskReadRateCol = i;
                            } else if ("TotalDiskWrittenRate".equals(colName)) {
                                totalDiskWrittenRateCol = i;
                            } else if ("TotalNetworkIORate".equals(colName)) {
                                totalNetworkIORateCol = i;
                            } else if ("TotalNetworkRecdRate".equals(colName)) {
                                totalNetworkRecdRateCol = i;
                            } else if ("TotalNetworkSentRate".equals(colName)) {
                                totalNetworkSentRateCol = i;
                            }
                        }
                        Vector rowsSystemLoad = systemLoadRes.getValueRows();

                        int size = rowsSystemLoad.size();

                        for (int i = 0; i < size; i++) {
                            ValueRow row = (ValueRow) rowsSystemLoad.elementAt(i);
                            totalDiskIORateStr = row.getValue(totalDiskIORateCol);
                            if (totalDiskIORateStr == null)
                                totalDiskIORateStr = "0";
                            totalDiskReadRateStr = row.getValue(totalDiskReadRateCol);
                            if (totalDiskReadRateStr == null)
                                totalDiskReadRateStr = "0";
                            totalDiskWrittenRateStr = row.getValue(totalDiskWrittenRateCol);
                            if (totalDiskWrittenRateStr == null)
                                totalDiskWrittenRateStr = "0";
                            totalNetworkIORateStr = row.getValue(totalNetworkIORateCol);
                            if (totalNetworkIORateStr == null)
                                totalNetworkIORateStr = "0";
                            totalNetworkRecdRateStr = row.getValue(totalNetworkRecdRateCol);
                            if (totalNetworkRecdRateStr == null)
                                totalNetworkRecdRateStr = "0";
                            totalNetworkSentRateStr = row.getValue(totalNetworkSentRateCol);
                            if (totalNetworkSentRateStr == null)
                                totalNetworkSentRateStr = "0";
                        }
                        // All six system load values are truncated to int the same way as the
                        // other metrics.
                        totalDiskIORateInt = (int) java.lang.Double.parseDouble(totalDiskIORateStr);
                        totalDiskReadRateInt = (int) java.lang.Double
                            .parseDouble(totalDiskReadRateStr);
                        totalDiskWrittenRateInt = (int) java.lang.Double
                            .parseDouble(totalDiskWrittenRateStr);
                        totalNetworkIORateInt = (int) java.lang.Double
                            .parseDouble(totalNetworkIORateStr);
                        totalNetworkRecdRateInt = (int) java.lang.Double
                            .parseDouble(totalNetworkRecdRateStr);
                        totalNetworkSentRateInt = (int) java.lang.Double
                            .parseDouble(totalNetworkSentRateStr);
                    }
                } catch (Exception e) {
                    m_log.error(e.getMessage(), e);
                    ex = e;
                    errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"),
                        new Object[] { targetName, ex.toString() });
                    if (!isSingleNodeMode) {
                        String tmpStr = "{0} {1}";
                        errMsg = MessageFormat.format(tmpStr, new Object[] { errMsg,
                                rb.getString("ERR_SWITCH_24H_VIEW") });
                    }
                    data.put("error", "true");
                    data.put("errMsg", errMsg);
                    timePeriod = "byDay"; // Current not allowed if EMD
                    // unreachable
                    realTime = false;
                }

            }
        } // End EMD

        // Runs after any fallback, so the refresh selection reflects the final timePeriod, for
        // example 2 after a switch to byDay.
        getSummaryRefreshData(bajaContext, page, data, timePeriod);
        if (checkCIFSEnabled.equalsIgnoreCase("true")) {

            // The threshold flag is set when either a warning or a critical value exists; it
            // controls whether a severity icon is looked up below.
            boolean hasCifsCallsThreshold = false;
            filerPropMap.clear();
            String warning = (String) wThresholds.get("CifsOperations|CifsCallsRate");
            if (warning != null) {
                filerPropMap.put("warning", warning);
                hasCifsCallsThreshold = true;
            }
            String critical = (String) cThresholds.get("CifsOperations|CifsCallsRate");
            if (critical != null) {
                filerPropMap.put("critical", critical);
                hasCifsCallsThreshold = true;
            }
            // A chart URL is built for every historical view, and for the current view only when
            // the page is the performance summary page itself.
            if (!realTime || page.getName().equals("target/filer/filerPerformanceSummary")) {
                filerPropMap.put("type", typeName);
                filerPropMap.put("target", targetName);
                filerPropMap.put("pageType", timePeriod);
                filerPropMap.put("imageName", "filerSummaryImage");
                filerPropMap.put("selChoice", "filerCallsRateChart");
                // Real-time charts also get the compute timestamp and the current value, so the
                // image reflects the numbers just read.
                if (realTime) {
                    filerPropMap.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
                        lastLoadTime));
                    filerPropMap.put("CifsCallsRate", cifsCallsRateInt + "");
                }
                // The chart URL is the image servlet path plus "/target/filer", with the parameter
                // map as its query values; selChoice tells the image which chart to draw.
                data.put(
                    "filerCallsRateChart",
                    PageUtil.getDestination(new StringBuilder().append(ImageUtil.getImageServletPath(
                        servletContext, bajaContext.getServletRequest()))
                        .append("/").append("target/filer").toString(), null, filerPropMap));
            }
            // The metric detail link is always added, even when no value was read.
            data.put("filerCifsCallsRateUrl", FilerUtil.getMetricDetailUrl(context, "CifsOperations",
                "CifsCallsRate"));
            // get compliance & thresholds for the metric column.
            if (cifsCallsRateInt != -1) // if the metric didn't return value or
                // was set to empty, then skip code.
            {
                data.put("CifsCallsRate", cifsCallsRateInt + "");
                if (hasCifsCallsThreshold) {
                    String sev = (String) severities.get("CifsOperations|CifsCallsRate");
                    // With no severity row, or one that is not an integer, the code defaults to
                    // 15. The icon and label are still shown, but the status destination link is
                    // added only for a code other than 15.
                    int severityC = 15;
                    if (sev != null) {
                        try {
                            severityC = Integer.parseInt(sev);
                        } catch (Exception e) {
                            severityC = 15;
                        }
                    }
                    data.put("filerCifsCallsRateSevKey", MetricUtil
                        .getSeverityIconDest(request, severityC));
                    data.put("cifsCallsStatusContextHelp", MetricUtil.getSeverityLabel(request,
                        severityC));
                    if (severityC != 15) {
                        data.put("filerCifsCallsRateSevDestKey", FilerUtil.getMetricStatusDest(
                            context, "CifsOperations", "CifsCallsRate", null));
                    }
                }
            }

            // For CIFS bad call percentage.
            boolean hasCifsBadCallsThreshold = false;
            filerPropMap.clear();
            // The bad-calls percentage has thresholds but no chart URL; its value and severity are
            // handled like the calls rate.
            warning = (String) wThresholds.get("CifsOperations|CifsPercentBadCalls");
            if (warning != null) {
                filerPropMap.put("warning", warning);
                hasCifsBadCallsThreshold = true;
            }
            critical = (String) cThresholds.get("CifsOperations|CifsPercentBadCalls");
            if (critical != null) {
                filerPropMap.put("critical", critical);
                hasCifsBadCallsThreshold = true;
            }
            // Only real-time views add the timestamp and value to the map; historical views leave
            // just the thresholds in it.
            if (realTime) {
                filerPropMap.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
                    lastLoadTime));
                filerPropMap.put("CifsPercentBadCalls", cifsBadCallsRateInt + "");
            }

            data.put("filerCifsBadCallsRateUrl", FilerUtil.getMetricDetailUrl(context, "CifsOperations",
                "CifsPercentBadCalls"));
            // get compliance & thresholds for the metric column.
            if (cifsBadCallsRateInt != -1) // if the metric didn't return value
                // or was set to empty, then skip
                // code.
            {
                data.put("CifsPercentBadCalls", cifsBadCallsRateInt + "");
                if (hasCifsBadCallsThreshold) {
                    String sev = (String) severities.get("CifsOperations|CifsPercentBadCalls");
                    int severityC = 15;
                    if (sev != null) {
                        try {
                            severityC = Integer.parseInt(sev);
                        } catch (Exception e) {
                            severityC = 15;
                        }
                    }
                    data.put("filerCifsBadCallsRateSevKey", MetricUtil.getSeverityIconDest(request,
                        severityC));
                    data.put("cifsBadCallsStatusContextHelp", MetricUtil.getSeverityLabel(request,
                        severityC));
                    if (severityC != 15) {
                        data.put("filerCifsBadCallsRateSevDestKey", FilerUtil.getMetricStatusDest(
                            context, "CifsOperations", "CifsPercentBadCalls", null));
                    }
                }
            }
        }
        // For NFS calls rate
        boolean hasNfsCallsThreshold = false;
        // The NFS blocks sit outside the CIFS check and are always filled in.
        filerPropMap.clear();
        // NFS thresholds are looked up under "NfsOperations|NfsCallsRate", the same composite key
        // format the cursor loop stored.
        String warning = (String) wThresholds.get("NfsOperations|NfsCallsRate");
        if (warning != null) {
            filerPropMap.put("warning", warning);
            hasNfsCallsThreshold = true;
        }
        String critical = (String) cThresholds.get("NfsOperations|NfsCallsRate");
        if (critical != null) {
            filerPropMap.put("critical", critical);
            hasNfsCallsThreshold = true;
        }
        // Same chart rule as for CIFS: always for historical views, and for the current view only
        // on the summary page.
        if (!realTime || page.getName().equals("target/filer/filerPerformanceSummary")) {
            filerPropMap.put("type", typeName);
            filerPropMap.put("target", targetName);
            filerPropMap.put("pageType", timePeriod);
            filerPropMap.put("imageName", "filerSummaryImage");
            filerPropMap.put("selChoice", "filerNfsCallsRateChart");
            if (realTime) {
                filerPropMap.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
                    lastLoadTime));
                filerPropMap.put("NfsCallsRate", nfsCallsRateInt + "");
            }
            data.put("filerNfsCallsRateChart", PageUtil.getDestination(new StringBuilder().append(
                ImageUtil.getImageServletPath(servletContext, bajaContext.getServletRequest()))
                .append("/").append("target/filer").toString(), null, filerPropMap));
        }
        data.put("filerNfsCallsRateUrl", FilerUtil.getMetricDetailUrl(context, "NfsOperations",
            "NfsCallsRate"));
        // get compliance & thresholds for the metric column.
        if (nfsCallsRateInt != -1) // if the metric didn't return value or was
            // set to empty, then skip code.
        {
            // Only a value that is not -1 is shown; in historical views the value is always -1, so
            // only the chart and links appear.
            data.put("NfsCallsRate", nfsCallsRateInt + "");
            if (hasNfsCallsThreshold) {
                String sev = (String) severities.get("NfsOperations|NfsCallsRate");
                // Same severity defaulting as the CIFS blocks: 15 when absent or not numeric, and
                // no status link for 15.
                int severityC = 15;
                if (sev != null) {
                    try {
                        severityC = Integer.parseInt(sev);
                    } catch (Exception e) {
                        severityC = 15;
                    }
                }
                data.put("filerNfsCallsRateSevKey", MetricUtil.getSeverityIconDest(request, severityC));
                data.put("nfsCallsStatusContextHelp", MetricUtil.getSeverityLabel(request, severityC));
                if (severityC != 15) {
                    data.put("filerNfsCallsRateSevDestKey", FilerUtil.getMetricStatusDest(context,
                        "NfsOperations", "NfsCallsRate", null));
                }
            }
        }

        // For NFS bad call percentage.
        boolean hasNfsBadCallsThreshold = false;
        filerPropMap.clear();
        // The NFS bad-call column is named NfsServPercentBadCalls, which is also the key used for
        // its thresholds, severity and data entry.
        warning = (String) wThresholds.get("NfsOperations|NfsServPercentBadCalls");
        if (warning != null) {
            filerPropMap.put("warning", warning);
            hasNfsBadCallsThreshold = true;
        }
        critical = (String) cThresholds.get("NfsOperations|NfsServPercentBadCalls");
        if (critical != null) {
            filerPropMap.put("critical", critical);
            hasNfsBadCallsThreshold = true;
        }
        if (realTime) {
            filerPropMap.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
            filerPropMap.put("NfsServPercentBadCalls", nfsBadCallsRateInt + "");
        }

        data.put("filerNfsBadCallsRateUrl", FilerUtil.getMetricDetailUrl(context, "NfsOperations",
            "NfsServPercentBadCalls"));
        // get compliance & thresholds for the metric column.
        if (nfsBadCallsRateInt != -1) // if the metric didn't return value or
            // was set to empty, then skip code.
        {
            data.put("NfsServPercentBadCalls", nfsBadCallsRateInt + "");
            if (hasNfsBadCallsThreshold) {
                String sev = (String) severities.get("NfsOperations|NfsServPercentBadCalls");
                int severityC = 15;
                if (sev != null) {
                    try {
                        severityC = Integer.parseInt(sev);
                    } catch (Exception e) {
                        severityC = 15;
                    }
                }
                data.put("filerNfsBadCallsRateSevKey", MetricUtil
                    .getSeverityIconDest(request, severityC));
                data
                    .put("nfsBadCallsStatusContextHelp", MetricUtil.getSeverityLabel(request,
                        severityC));
                if (severityC != 15) {
                    data.put("filerNfsBadCallsRateSevDestKey", FilerUtil.getMetricStatusDest(context,
                        "NfsOperations", "NfsServPercentBadCalls", null));
                }
            }
        }

        // For CPU percent busy
        boolean hasCpuPercentThreshold = false;
        filerPropMap.clear();
        // CPU thresholds and severity are keyed on the PctBusy column only; the CPU count has
        // none.
        warning = (String) wThresholds.get("CPU|PctBusy");
        if (warning != null) {
            filerPropMap.put("warning", warning);
            hasCpuPercentThreshold = true;
        }
        critical = (String) cThresholds.get("CPU|PctBusy");
        if (critical != null) {
            filerPropMap.put("critical", critical);
            hasCpuPercentThreshold = true;
        }
        if (!realTime || page.getName().equals("target/filer/filerPerformanceSummary")) {
            filerPropMap.put("type", typeName);
            filerPropMap.put("target", targetName);
            filerPropMap.put("pageType", timePeriod);
            filerPropMap.put("imageName", "filerSummaryImage");
            filerPropMap.put("selChoice", "filerCpuPercentChart");
            if (realTime) {
                filerPropMap.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
                    lastLoadTime));
                filerPropMap.put("PctBusy", cpuPercentBusyInt + "");
            }

            data.put("filerCpuPercentChart", PageUtil.getDestination(new StringBuilder().append(
                ImageUtil.getImageServletPath(servletContext, bajaContext.getServletRequest()))
                .append("/").append("target/filer").toString(), null, filerPropMap));
        }
        // The CPU count is put in every view, so it reads "-1" whenever no real-time value was
        // read.
        data.put("filerNumberOfCPUs", numberOfCPUsInt + "");
        data.put("filerCpuPercentUrl", FilerUtil.getMetricDetailUrl(context, "CPU", "PctBusy"));
        // get compliance & thresholds for the metric column.
        if (cpuPercentBusyInt != -1) // if the metric didn't return value or was
            // set to empty, then skip code.
        {
            // PctBusy is the only CPU value that gets a severity icon and a status link.
            data.put("PctBusy", cpuPercentBusyInt + "");
            if (hasCpuPercentThreshold) {
                String sev = (String) severities.get("CPU|PctBusy");
                int severityC = 15;
                if (sev != null) {
                    try {
                        severityC = Integer.parseInt(sev);
                    } catch (Exception e) {
                        severityC = 15;
                    }
                }
                data.put("filerCpuPercentSevKey", MetricUtil.getSeverityIconDest(request, severityC));
                data.put("cpuStatusContextHelp", MetricUtil.getSeverityLabel(request, severityC));
                if (severityC != 15) {
                    data.put("filerCpuPercentSevDestKey", FilerUtil.getMetricStatusDest(context, "CPU",
                        "PctBusy", null));
                }
            }
        }
        // The disk and network charts carry no thresholds, so after clearing, the map holds only
        // the chart parameters.
        filerPropMap.clear();
        if (!realTime || page.getName().equals("target/filer/filerPerformanceSummary")) {
            filerPropMap.put("type", typeName);
            filerPropMap.put("target", targetName);
            filerPropMap.put("pageType", timePeriod);
            filerPropMap.put("imageName", "filerSummaryImage");
            filerPropMap.put("selChoice", "filerTotalDiskIOChart");
            if (realTime) {
                filerPropMap.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
                    lastLoadTime));
                filerPropMap.put("TotalDiskIORate", totalDiskIORateInt + "");
            }

            data.put("filerTotalDiskIOChart", PageUtil.getDestination(new StringBuilder().append(
                ImageUtil.getImageServletPath(servletContext, bajaContext.getServletRequest()))
                .append("/").append("target/filer").toString(), null, filerPropMap));
        }
        // Each disk rate is checked on its own, so a partly read SystemLoad shows only the rates
        // that were parsed.
        if (totalDiskIORateInt != -1) // if the metric didn't return value or was
            // set to empty, then skip code.
        {
            data.put("TotalDiskIORate", totalDiskIORateInt + "");
        }
        if (totalDiskReadRateInt != -1) // if the metric didn't return value or
            // was set to empty, then skip code.
        {
            data.put("TotalDiskReadRate", totalDiskReadRateInt + "");
        }
        if (totalDiskWrittenRateInt != -1) // if the metric didn't return value or
            // was set to empty, then skip code.
        {
            data.put("TotalDiskWrittenRate", totalDiskWrittenRateInt + "");
        }
        // Detail links for all three disk rates are added whether or not a value was read.
        data.put("filerTotalDiskIORateUrl", FilerUtil.getMetricDetailUrl(context, "SystemLoad",
            "TotalDiskIORate"));
        data.put("filerTotalDiskReadRateUrl", FilerUtil.getMetricDetailUrl(context, "SystemLoad",
            "TotalDiskReadRate"));
        data.put("filerTotalDiskWrittenRateUrl", FilerUtil.getMetricDetailUrl(context, "SystemLoad",
            "TotalDiskWrittenRate"));
        filerPropMap.clear();
        if (!realTime || page.getName().equals("target/filer/filerPerformanceSummary")) {
            filerPropMap.put("type", typeName);
            filerPropMap.put("target", targetName);
            filerPropMap.put("pageType", timePeriod);
            filerPropMap.put("imageName", "filerSummaryImage");
            filerPropMap.put("selChoice", "filerTotalNetworkIOChart");
            if (realTime) {
                filerPropMap.put("timestamp", NLSUtil.getFormattedDate(bajaContext,
                    lastLoadTime));
                filerPropMap.put("TotalNetworkIORate", totalNetworkIORateInt + "");
            }

            // Same chart rule as the other metrics, with selChoice set to the network I/O chart.
            data.put("filerTotalNetworkIOChart", PageUtil.getDestination(new StringBuilder().append(
                ImageUtil.getImageServletPath(servletContext, bajaContext.getServletRequest()))
                .append("/").append("target/filer").toString(), null, filerPropMap));
        }
        // The three network totals follow the same -1 rule as the disk totals.
        if (totalNetworkIORateInt != -1) // if the metric didn't return value or
            // was set to empty, then skip code.
        {
            data.put("TotalNetworkIORate", totalNetworkIORateInt + "");
        }
        if (totalNetworkRecdRateInt != -1) // if the metric didn't return value or
            // was set to empty, then skip code.
        {
            data.put("TotalNetworkRecdRate", totalNetworkRecdRateInt + "");
        }
        if (totalNetworkSentRateInt != -1) // if the metric didn't return value or
            // was set to empty, then skip code.
        {
            data.put("TotalNetworkSentRate", totalNetworkSentRateInt + "");
        }
        data.put("filerTotalNetworkIORateUrl", FilerUtil.getMetricDetailUrl(context, "SystemLoad",
            "TotalNetworkIORate"));
        data.put("filerTotalNetworkRecdRateUrl", FilerUtil.getMetricDetailUrl(context, "SystemLoad",
            "TotalNetworkRecdRate"));
        data.put("filerTotalNetworkSentRateUrl", FilerUtil.getMetricDetailUrl(context, "SystemLoad",
            "TotalNetworkSentRate"));
        // Link to the network details page, which getFilerNetworkDetails fills in.
        data.put("filerNetworkDetailsUrl", FilerUtil.getDestination(request, page,
            "target/filer/filerNetworkDetails"));
        String header = "";
        ResourceBundle filerBundle = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);

        // The header combines the target name with the localized performance title.
        data.put("header", FilerUtil.getHeaderString(request, targetName, filerBundle
            .getString("FILER_PERFORMANCE_TITLE")));

        // Written as "true" or "false"; after a fallback to the day view it is "false".
        data.put("realtime", realTime + "");
        // The agent's compute time takes precedence over the database load time; when neither is
        // set, showtime is "false" and no timestamp is shown.
        if (lastLoadTime == null && lastLoadTimeDATE == null) {
            data.put("showtime", "false");
        } else {
            data.put("showtime", "true");
            if (lastLoadTime != null)
                data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
            else
                data
                    .put("timestamp", NLSUtil.getFormattedDate(servletContext, request, lastLoadTimeDATE
                        .timestampValue()));
        }

        // node selects the normal or the error branch of the view; the error keys are set again
        // here so the database failure path, which did not set them earlier, is covered too.
        if (ex == null) {
            data.put("node", "okNode");
        } else {
            data.put("node", "errNode");
            data.put("error", "true");
            data.put("errMsg", errMsg);
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("FilerSummaryDataObject.getFilerPerformanceSummary: OUT");
        }
        return data;
    }

    /**
     * Adds one table row for each row of a network card metric, skipping interfaces of type "24".
     * It returns the metric's compute time. The thresholds and hasThreshold arguments are not used
     * for rows. A row whose rates or bandwidth are not numeric is skipped. Any other failure is
     * logged and thrown again to the caller.
     */
    private static Date _populateNetworkIOData(RenderingContext context, BajaContext bajaContext,
        HttpServletRequest request, ResourceBundle rb, String targetName, String targetType,
        double[] thresholds, boolean hasThreshold, String statsMetricName, MetricResult networkRes,
        GenDataObjectList networkIOList) throws Exception {
        Exception ex = null;
        String errMsg = "";

        // Index 0 is the warning value and index 1 the critical value; callers pass a two-element
        // array.
        double warning = thresholds[0];
        double critical = thresholds[1];

        Date lastLoadTime = null;

        if (ex == null) {
            try {

                TypeHeader th = networkRes.getTypeHdr();
                Vector colH = th.getColTypes();
                int colSize = colH == null ? 0 : colH.size();
                // Every column index starts at -1 and is set only when a column with that exact
                // name is present in the header.
                int networkIndexCol = -1, networkNameCol = -1, networkTypeCol = -1;
                int networkIpAddressCol = -1, networkBandwidthCol = -1, networkRecdRateCol = -1;
                int networkSentRateCol = -1, networkDesiredStatusCol = -1, networkActualStatusCol = -1;

                // These parsed values are reused across rows and hold the last parsed row; the
                // table shows the original strings instead.
                double networkSentRateInt = -1.0, networkRecdRateInt = -1.0, networkPercentBandwidthInt = -1.0, networkBandwidthInt = -1.0;

                for (int i = 0; i < colSize; i++) {
                    ColType ctype = (ColType) colH.elementAt(i);
                    String colName = ctype.getName();
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("Col name : " + colName);
                    }
                    if ("Index".equals(colName)) {
                        networkIndexCol = i;
                    } else if ("Name".equals(colName)) {
                        networkNameCol = i;
                    } else if ("Type".equals(colName)) {
                        networkTypeCol = i;
                    } else if ("IpAddress".equals(colName)) {
                        networkIpAddressCol = i;
                    } else if ("Bandwidth".equals(colName)) {
                        networkBandwidthCol = i;
                    } else if ("NetworkRecdRate".equals(colName)) {
                        networkRecdRateCol = i;
                    } else if ("NetworkSentRate".equals(colName)) {
                        networkSentRateCol = i;
                    } else if ("DesiredStatus".equals(colName)) {
                        networkDesiredStatusCol = i;
                    } else if ("ActualStatus".equals(colName)) {
                        networkActualStatusCol = i;
                    }
                }

                Vector rows = networkRes.getValueRows();
                DictionaryData oneRow = null;
                int size;
                // A null row list counts as zero rows, so the list is left unchanged and only the
                // compute date is returned.
                if (rows == null) {
                    size = 0;
                } else {
                    size = rows.size();
                }

                for (int i = 0; i < size; i++) {

                    ValueRow row = (ValueRow) rows.elementAt(i);

                    // Text columns default to "", while the two rate columns default to "0" so
                    // that they parse.
                    String networkIndex = row.getValue(networkIndexCol);
                    if (networkIndex == null)
                        networkIndex = "";
                    String networkName = row.getValue(networkNameCol);
                    if (networkName == null)
                        networkName = "";
                    String networkType = row.getValue(networkTypeCol);
                    if (networkType == null)
                        networkType = "";
                    String networkIpAddress = row.getValue(networkIpAddressCol);
                    if (networkIpAddress == null)
                        networkIpAddress = "";
                    String networkBandwidth = row.getValue(networkBandwidthCol);
                    if (networkBandwidth == null)
                        networkBandwidth = "";
                    String networkRecdRate = row.getValue(networkRecdRateCol);
                    if (networkRecdRate == null)
                        networkRecdRate = "0";
                    String networkSentRate = row.getValue(networkSentRateCol);
                    if (networkSentRate == null)
                        networkSentRate = "0";
                    String networkDesiredStatus = row.getValue(networkDesiredStatusCol);
                    if (networkDesiredStatus == null)
                        networkDesiredStatus = "";
                    String networkActualStatus = row.getValue(networkActualStatusCol);
                    if (networkActualStatus == null)
                        networkActualStatus = "";

                    boolean populate = true;

                    // A row that fails to parse is skipped with continue before any dictionary is
                    // built, so it never reaches the list.
                    try {
                        // A missing rate becomes "0", but a missing bandwidth becomes "".
                        // parseDouble throws on "", so a row with no bandwidth is skipped.
                        networkSentRateInt = java.lang.Double.parseDouble(networkSentRate);
                        networkRecdRateInt = java.lang.Double.parseDouble(networkRecdRate);
                        networkBandwidthInt = java.lang.Double.parseDouble(networkBandwidth);
                    } catch (NumberFormatException e) {
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("Number format Exception" + e.getMessage());
                        }
                        continue;
                    }

                    oneRow = new DictionaryData();

                    String severityImage = null;
                    int severityCode = -1;
                    // Severity 25 is chosen only when the desired status is "1" or "3" and the
                    // actual status is "2"; every other pair, including empty statuses, gets 15.
                    if (networkDesiredStatus.equals("1") && networkActualStatus.equals("2") || 
                        networkDesiredStatus.equals("3") && networkActualStatus.equals("2")
                    ) {
                        severityImage = MetricUtil.getSeverityIconDest(request, 25);
                        severityCode = 25;
                    } else {
                        severityImage = MetricUtil.getSeverityIconDest(request, 15);
                        severityCode = 15;
                    }

                    String enumerateString = "FILER_" + "NetworkInterfaceStats".toUpperCase() + "_" + "Type".toUpperCase() + "_" + networkType;

                    // The status column's comparator at index 0 and the named comparators read
                    // these keys back when the table is sorted.
                    oneRow.put("networkIndex", networkIndex);
                    oneRow.put("filerNetworkStatus", severityImage);
                    oneRow.put("statusContextHelp", MetricUtil.getSeverityLabel(request, severityCode));
                    oneRow.put("filerNetworkName", networkName);
                    // The type column shows a label built from both the type code and the
                    // bandwidth string.
                    oneRow.put("filerNetworkType", FilerUtil.getNetworkIntType(request, networkType,
                        networkBandwidth));
                    oneRow.put("filerNetworkBandwidth", networkBandwidth);

                    oneRow.put("filerNetworkIpAddress", networkIpAddress);
                    // Both rate links open the day view of the given statistics metric, filtered
                    // to this interface's index.
                    oneRow.put(
                        "filerNetworkSentRateDest",
                        FilerUtil.getMetricDetailUrl(
                            context,
                            statsMetricName,
                            "NetworkSentRate",
                            "byDay",
                            networkIndex, // Filter is the network interface
                            true,
                            false));
                    oneRow.put(
                        "filerNetworkRecdRateDest",
                        FilerUtil.getMetricDetailUrl(
                            context,
                            statsMetricName,
                            "NetworkRecdRate",
                            "byDay",
                            networkIndex, // Filter is the network interface
                            true,
                            false));
                    // The raw rate strings are stored, and the numeric comparators sort these
                    // columns by value.
                    oneRow.put("filerNetworkRecd", networkRecdRate);
                    oneRow.put("filerNetworkSent", networkSentRate);
                    // The row is fully built before this check, and a type-24 interface is only
                    // kept out of the list at the add step.
                    if(networkType.equals("24")) {
                        populate= false; // interfaces of type 24 are left out of the list
                    } 
                    if (populate) {
                        networkIOList.addItem(oneRow);
                    }
                } // end of row traversal

                // Read only after every row is handled, so an exception above skips it and the
                // caller gets the exception instead.
                lastLoadTime = networkRes.getComputeDate(); // last time for this
                // access
            } catch (Exception e) {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"),
                    new Object[] { targetName, ex.toString() });
                // The error message is formatted and logged here, but the caller receives the
                // original exception and sets its own message.
                throw e;
            }
        }
        return lastLoadTime;
    }

    /**
     * Serves the network table from the session cache when a cached list exists. Otherwise it
     * looks up the agent client, fetches the three network card metrics and builds one row list
     * from them. It then sorts the list by sent rate, descending, adds paging values and caches
     * the result; errors go into data instead of being thrown.
     */
    public static DataObject getFilerNetworkDetails(RenderingContext context, String namespaceURI,
        String name) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("FilerSummaryDataObject.getFilerNetworkDetails: IN");
        }

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class,
            null);
        HttpServletRequest request = bajaContext.getServletRequest();

        Page page = BajaRenderingContext.getPage(context);
        ContextUtil.getContext(page);

        DictionaryData data = new DictionaryData();

        String targetName = page.getProperty("target");
        String typeName = page.getProperty("type");
        String timePeriod = page.getProperty("pageType");

        EMDClient rc = null;
        String pageName = null;
        Exception ex = null;
        String errMsg = "";

        Date lastLoadTime = null;
        String emd = null;

        // One list collects rows from all three card metrics, in gigabit, 100 megabit and 10
        // megabit order before sorting.
        GenDataObjectList networkIOList = new GenDataObjectList(true, 10); // paging
        MetricResult gigabitCardsRes = null, hundredMbitCardsRes=null, tenMbitCardsRes=null;

        String checkCIFSEnabled = "";
        ResourceBundle rb = NLSUtil.getBundle(FilerResourceBundle.class.getName(), request);
        boolean realTime = "current".equals(timePeriod);
        boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(servletContext);
        checkCIFSEnabled = page.getProperty("checkCIFSEnabled");
        page.setProperty("checkCIFSEnabled", checkCIFSEnabled);
        page.setProperty("pageType", timePeriod);
        data.put("checkCIFSEnabled", checkCIFSEnabled);

        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(bajaContext,CacheManager.class.getName()); 
        // Same key formula as doSummaryRefresh, so the refresh event removes this entry and forces
        // a rebuild on the next render.
        String cacheName = page.getName() + "_" + targetName + "_"+ targetName;
        HttpSession session = bajaContext.getServletRequest().getSession();
        DictionaryData cacheData = (DictionaryData)cacheManager.getCachedObject(session,cacheName);

        // A cache hit returns the earlier dictionary with its sort and paging state. Only the
        // refresh controls are recomputed, so a mode change still shows without contacting the
        // agent.
        if(cacheData != null) 
        {
            // data was in cache, so pull it from there
            GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null,"row");
            // A cached dictionary without a row list is ignored and the table is rebuilt from
            // scratch below.
            if(list != null) 
            {
                // There was a table in the cache, so data exists, return it right away
                cacheData.put("row",list);
                int maxValue = list.getMax();
                int blockSize = list.getBlockSize();
                // Paging keys are added only when there are more rows than one block; value is the
                // 1-based start, so a start of 10 shows as "11".
                if(maxValue > blockSize) 
                {
                    cacheData.put("blockSize",""+blockSize);
                    cacheData.put("maxValue",""+maxValue);
                    cacheData.put("value",""+(list.getStart()+1));
                }
                getSummaryRefreshData(bajaContext, page, cacheData, timePeriod);
                return cacheData;
            }
        } else {
            if (m_log.isDebugEnabled())
                m_log.debug("Network I/O table not in cache\n");
        }

        // Column properties
        int sortableColSize = 8;
        // Eight column definitions, one per table column; index 7, the sent rate, is the column
        // the default sort uses further down.
        ColumnInfo[] columnInfoArray = new ColumnInfo[sortableColSize];
        columnInfoArray[0] = new ColumnInfo(rb.getString("FILER_NETWORK_IO_STATUS_COL"),
            new AlertComparator(), false);
        columnInfoArray[1] = new ColumnInfo(rb.getString("FILER_NETWORK_IO_INDEX_COL"),
            new NamedValueComparator("networkIndex"), true);
        columnInfoArray[2] = new ColumnInfo(rb.getString("FILER_NETWORK_IO_NAME_COL"),
            new NamedStringComparator("filerNetworkName"), true);
        columnInfoArray[3] = new ColumnInfo(rb.getString("FILER_NETWORK_IO_TYPE_COL"),
            new NamedStringComparator("filerNetworkType"), true);
        columnInfoArray[4] = new ColumnInfo(rb.getString("FILER_NETWORK_IO_IPADDRESS_COL"),
            new NamedStringComparator("filerNetworkIpAddress"), true);
        columnInfoArray[5] = new ColumnInfo(rb.getString("FILER_NETWORK_IO_BANDWIDTH_COL"),
            new NamedValueComparator("filerNetworkBandwidth"), false);
        columnInfoArray[6] = new ColumnInfo(rb.getString("FILER_NETWORK_IO_RECD_RATE_COL"),
            new NamedNumericComparator("filerNetworkRecd"), false);
        columnInfoArray[7] = new ColumnInfo(rb.getString("FILER_NETWORK_IO_SENT_RATE_COL"),
            new NamedNumericComparator("filerNetworkSent"), true);
        networkIOList.setColumnInfo(columnInfoArray);

        pageName = "target/filer/filerNetworkDetails";
        // The refresh link points back to this page, and its icon path is built from the request's
        // context path.
        data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
        data.put("refreshIcon", new StringBuilder().append(request.getContextPath()).append("/")
            .append("images/refresh.gif").toString());
        
        // The client is looked up only outside single-node mode, and a failure sets ex, which
        // skips the metric fetch.
        if (! isSingleNodeMode) {
            try {
                rc = FilerUtil.getEMDClient(targetName, typeName, bajaContext);

                if (m_log.isDebugEnabled()) {
                    m_log.debug("Using EMD: " + emd);
                }

            } catch (Exception e) {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(rb.getString("FILER_AGENT_NOT_FOUND"),
                    new Object[] { targetName });
            }
        }

        if (ex == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("Begin EMD Access..");
            }
            Vector queries = new Vector();
            MetricQuery mq = null;
            // Query order fixes the result indices: 0 gigabit, 1 100 megabit, 2 10 megabit.
            mq = new MetricQuery(typeName, targetName, "GigabitCards");
            queries.addElement(mq);
            mq = new MetricQuery(typeName, targetName, "100_MegabitCards");
            queries.addElement(mq);
            mq = new MetricQuery(typeName, targetName, "10_MegabitCards");
            queries.addElement(mq);
            MetricResultSet rsEMD = null;
            try {
                rsEMD = rc.getMetrics (queries, false);

            } catch (Exception e) {
                m_log.error(e.getMessage(), e);
                ex = e;
                errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"),
                    new Object[] { targetName, ex.toString() });
                data.put("error", "true");
                data.put("errMsg", errMsg);
            }

            if (ex == null) {
                try {

                    // A zeroed two-element array satisfies the helper's threshold parameter.
                    double[] thresholds = new double[2];

                    // When no result set came back, all three results stay null, no rows are added
                    // and showtime becomes "false".
                    if(rsEMD!=null) {
                        gigabitCardsRes = rsEMD.getResult(0);
                        hundredMbitCardsRes = rsEMD.getResult(1);
                        tenMbitCardsRes = rsEMD.getResult(2);
                    }

                    if(gigabitCardsRes != null) { 
                        // Each call appends to the same list and returns its metric's compute
                        // date, so lastLoadTime ends up from the last non-null result.
                        lastLoadTime =  _populateNetworkIOData(context,bajaContext, request,rb, targetName,typeName,
                        thresholds,
                        false,
                        "GigabitCardStats",
                        gigabitCardsRes, networkIOList );
                    }

                    if(hundredMbitCardsRes != null) {
                        lastLoadTime =  _populateNetworkIOData(context,bajaContext, request,rb, targetName,typeName,
                        thresholds,
                        false,
                        "100_MegabitCardStats",
                        hundredMbitCardsRes, networkIOList );
                    }
                    if(tenMbitCardsRes != null) {
                
                        lastLoadTime =  _populateNetworkIOData(context,bajaContext, request,rb, targetName,typeName,
                        thresholds,
                        false,
                        "10_MegabitCardStats",
                        tenMbitCardsRes, networkIOList );
                   }

                    if (lastLoadTime == null) {
                        data.put("showtime", "false");
                    } else {
                        data.put("showtime", "true");
                        data.put("timestamp", NLSUtil.getFormattedDate(bajaContext, lastLoadTime));
                    }
                    // Computed before sorting, using the same rule and 1-based start as the cache
                    // path above.
                    int maxValue = networkIOList.getMax();
                    int blockSize = networkIOList.getBlockSize();
                    if (maxValue > blockSize) {
                        data.put("blockSize", "" + blockSize);
                        data.put("maxValue", "" + maxValue);
                        data.put("value", "" + (networkIOList.getStart() + 1));
                    }
                    // Sort according to network sent rate - descending
                    FilerUtil.sort(page, networkIOList, 7, "descending");
                    // The column header data comes from the column definitions set above, and row
                    // holds the list itself so it can be paged and sorted later.
                    data.put("column", networkIOList.getColumnData());
                    data.put("row", networkIOList);

                    // cache this data object for table for future reference within the session
                    cacheManager.setCachedObject(session, cacheName, data);

                } catch (Exception e) {
                    m_log.error(e.getMessage(), e);
                    ex = e;
                    errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA"),
                        new Object[] { targetName, ex.toString() });
                    data.put("error", "true");
                    data.put("errMsg", errMsg);
                }

            } // End EMD
        }

        // Marks the view branch: okNode for a table, errNode with the message for any failure
        // recorded in ex.
        if (ex == null) {
            data.put("node", "okNode");
        } else {
            data.put("node", "errNode");
            data.put("error", "true");
            data.put("errMsg", errMsg);
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("FilerSummaryDataObject.getFilerNetworkDetails: OUT");
        }
        return data;
    }
}
