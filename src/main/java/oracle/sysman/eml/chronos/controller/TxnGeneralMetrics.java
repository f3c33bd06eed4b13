/*
 * Builds the general status block of a transaction home page. populateData calls a stored
 * procedure for one test and keeps its current status, the time that status began and an
 * availability percentage in instance fields. prepareData later turns those fields into a list of
 * name/value/link/style maps and request attributes for the view. populateData must have run first
 * for the fields to hold values. The metrics list is reused and cleared on each prepareData call.
 */
package oracle.sysman.eml.chronos.controller;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class TxnGeneralMetrics
{
    private static final Category m_log = Category.getInstance(TxnGeneralMetrics.class);
    /**
     * Keys of each map built by createTxnMetric, under which the view finds a metric's label,
     * value, optional link and style.
     */
    public static final String METRIC_NAME_KEY = "_name";
    public static final String METRIC_VALUE_KEY = "_value";
    public static final String METRIC_LINK_KEY = "_link";
    public static final String METRIC_VALUE_STYLE_KEY = "_style";

    private String testType;
    private Date currentStatusTimestamp;
    private String txnStatus;
    private String percentageAvailablity;
    private String currentStatusImage;
    private String availLink;
    private List metrics = new LinkedList();

    /**
     * Nine placeholders: target, type, test id, two dates and a day count as inputs, then two
     * numeric outputs and one date output.
     */
    private static String GET_TEST_INFO_SQL =
      "begin MGMT_BCN_TXN_VIEW.GET_SING_TEST_STATUS(?,?,?,?,?,?,?,?,?); end;";

    protected TxnGeneralMetrics(String testType)
    {
        this.testType = testType;
    }

    protected void prepareData(PageInfo pageInfo)
    {
        if (m_log.isDebugEnabled())
            m_log.debug("TxnGeneralMetrics.prepareData() BEGIN");

        HttpServletRequest request = pageInfo.getServletRequest();
        ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

        // Cleared first so an instance rendered more than once does not collect duplicate rows.
        metrics.clear();
        // Rows are added in a fixed order (status, since-timestamp, availability percentage); only
        // the availability row carries a link, the one built in populateData.
        metrics.add(createTxnMetric(rb.getString("STATUS"), txnStatus, null));
        metrics.add(createTxnMetric(mrb.getString("SINCE"),
          NLSUtil.getFormattedDate(pageInfo.getServletContext(), request, currentStatusTimestamp),
          null));
        metrics.add(createTxnMetric(rb.getString("AVAILABILITY_PCT"), percentageAvailablity, availLink));

        request.setAttribute("txnStatusImageDesc", txnStatus);
        request.setAttribute("generalMetrics", metrics);
        request.setAttribute("txnStatusImage", currentStatusImage);

        if (m_log.isDebugEnabled())
            m_log.debug("TxnGeneralMetrics.prepareData() END");
    }

    /**
     * A value from the page's property map wins; the request parameter of the same name is used
     * only when there is no map or the map yields null.
     */
    private Object getParam(PageInfo pageInfo, String param)
    {
        Map properties = pageInfo.getProperties();
        Object val = null;
        if (properties != null)
            val = properties.get(param);

        if (val == null)
            val = pageInfo.getServletRequest().getParameter(param);

        return val;
    }

    protected void populateData(PageInfo pageInfo, OracleConnection conn) throws SQLException
    {
        if (m_log.isDebugEnabled())
            m_log.debug("TxnGeneralMetrics.populateData() BEGIN");

        OracleCallableStatement stmt = null;

        try
        {
            HttpServletRequest request = pageInfo.getServletRequest();
            ResourceBundle websiteRB = ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(),
              NLSUtil.getClientLocale(request));

            String tgt = (String) getParam(pageInfo, "target");
            String type = (String) getParam(pageInfo, "type");
            String txnId = (String) getParam(pageInfo, "txnId");
            String txnName = (String) getParam(pageInfo, "txnName");
            // Only the day count bounds the query; both date inputs are sent as SQL NULL.
            int num_days = 1;

            stmt = (OracleCallableStatement) conn.prepareCall(GET_TEST_INFO_SQL);

            stmt.clearParameters();

            // idx runs from 1 to 9 across the bindings and is left at 10 after the last out
            // parameter is registered.
            int idx = 1;
            stmt.setString(idx++, tgt);
            stmt.setString(idx++, type);
            stmt.setString(idx++, txnId);
            stmt.setDate(idx++, null);
            stmt.setDate(idx++, null);
            stmt.setInt(idx++, num_days);

            stmt.registerOutParameter(idx++, Types.NUMERIC);
            stmt.registerOutParameter(idx++, Types.NUMERIC);
            stmt.registerOutParameter(idx++, Types.DATE);

            stmt.execute();

            // Out parameters are read backwards by decrementing idx: 9 is the status timestamp, 8
            // the status code, 7 the percentage, so these steps must mirror the registration order
            // above.
            idx--;
            currentStatusTimestamp = stmt.getTimestamp(idx);

            idx--;
            int currentStatus = stmt.getInt(idx);

            idx--;
            double pct = stmt.getDouble(idx);

            // The numeric status drives both the localized label and the traffic-light icon path.
            txnStatus = MetricUtil.getAvailabilityLabel(request, currentStatus);
            currentStatusImage = MetricUtil.getAvailTrafficIconDest(request, currentStatus);

            // Link properties start from the defaults and add txnName and txnType only when they
            // are non-null.
            Map props = new HashMap();
            GenSvcUtil.prepareDefaultProperties(request, props);
            if (txnName != null)
                props.put("txnName", txnName);
            if (testType != null)
                props.put("txnType", testType);

            availLink =
              HomeUtil.getDestination(request, "monitoring/website/txn/txnAvailData", null, props);

            // -1.0 marks a missing percentage and shows the localized NOT_AVAILABLE text; any
            // other value, e.g. 98.5, is formatted for the client locale with 2 as the digit
            // count.
            if (pct != -1.0)
                percentageAvailablity =
                  WebappUtil.formatNumber(NLSUtil.getClientLocale(request), pct, 2);
            else
                percentageAvailablity = websiteRB.getString("NOT_AVAILABLE");
        }
        finally
        {
            // The statement is closed even when the call or a read fails; a SQLException still
            // propagates to the caller.
            JDBCUtil.close(stmt);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("TxnGeneralMetrics.populateData() END");
    }

    /**
     * Every metric gets the same OraDataText style; name, value and link are stored as given,
     * including nulls.
     */
    private Map createTxnMetric(String name, String value, String dest)
    {
        Map m = new HashMap();
        m.put(METRIC_NAME_KEY, name);
        m.put(METRIC_VALUE_KEY, value);
        m.put(METRIC_LINK_KEY, dest);
        m.put(METRIC_VALUE_STYLE_KEY, "OraDataText");
        return m;
    }
}
