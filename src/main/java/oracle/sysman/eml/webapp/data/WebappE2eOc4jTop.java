/*
 * Builds the table model for a page that ranks the servlets or JSPs of a web application's OC4J
 * instances, reading the component type, sort order, instance and table position from query
 * parameters. The constructor must run in a fixed order: it loads the bundle and Webapp, builds
 * the instance drop-down, reads the properties, then runs one SQL query. Each result row is merged
 * into at most BLOCK_SIZE Oc4jTopItem objects, one per distinct servlet or JSP. populateDataTable
 * then turns these into formatted rows with drill-down links, which the getters expose to the
 * page.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This class is responsible for the data retrieval for the page that
 * shows the top servlets or JSPs within a web application.
 **/
public class WebappE2eOc4jTop implements WebappConstants
{
    /** logging */
    private static final Category m_log = Category.getInstance("console.csm.target");

    /** maximum number of rows for each table in the huge table */
    private static int MAX_TABLE_ROWS = 5;
    private static final String GET_WEBAPP_OC4J_TOP_DATA = 
        "BEGIN " +
        " emd_mntr_website." +
        "getWebappOc4jTopData(?, ?, ?, ?, ?, ?, ?, ?, ?, ?);" +
        "END;";
    /**
     * Accepted values of the "detailBy" query parameter; BY_RP is the default, and the choice
     * decides which metric column ranks the rows in retrieveData.
     */
    private static final String BY_RP = "byRp";
    private static final String BY_PT = "byPt";

    private String  component = null;
    private GenDataObjectList resultData = null;
    private String  destination = null;
    private ResourceBundle bundle = null;
    private Webapp  webapp = null;
    private String  orderBy = null;
    /**
     * Either "ALL" or an OC4J GUID string taken from the valueKey of an entry in the instances
     * drop-down; in the second case it is bound into the query through HEXTORAW(?).
     */
    private String  instance = null;
    /**
     * Zero-based index of the first visible row, taken from the one-based "value" parameter; it
     * stays 0 when the parameter is absent or not a number.
     */
    private int     tblStart = 0;
    private GenDataObjectList instances = null;
    /**
     * Name of the first rollup metric for the selected component type, set in retrieveData and
     * used only to build the metric-detail links in populateDataTable.
     */
    private String rollupMetric;

    private static final String OC4J_APPLICATION_PAGE =
      "ias/oc4j/appPerformance";
    private static final String OC4J_WEB_MODULE_PERFORMANCE_PAGE =
      "ias/oc4j/web/webModulePerformance";

    /** Complex SQL that results in top servlets or jsps. Since servlets and
     *  JSPs are grouped by app/module, access that information using the
     *  keys (eg, composite_key, key_part1_value, key_part2_value). */
    private static final String GET_SERVLETSJSP_SQL =
        "SELECT " +
        "  t.target_name, " +
        "  ck.composite_key, ck.key_part1_value, ck.key_part2_value, ck.key_part3_value, " +
        "         decode(m.metric_column, {0}) met," +
        "        AVG({1}) avgval, SUM({2}) sumval " +
        "FROM " +
        "    mgmt_targets t, {3} mt, mgmt_metrics m, " +
        " mgmt_metrics_composite_keys ck, " +
        "         ( SELECT MGMT_TARGET.SYSDATE_TARGET(mt.target_guid) tgt_time " +
        "             FROM MGMT_TARGETS mt " +
        "           WHERE mt.target_name = ? " + // value (webapp target name)
        "              AND mt.target_type = ? " +// value (target type)
        "            ) webapp " +
        "WHERE " +
        "    ck.target_guid = t.target_guid AND " +
        "     ck.key_part5_value is null AND " +
        "     ck.key_part4_value is null AND " +
        "     mt.target_guid = t.target_guid AND " +
        //
        // The time range excludes its start and includes its end,
        // so the endpoints of adjacent ranges are never shared.
        //
        "     mt.{4} > (webapp.tgt_time - ?) AND " +   // value (delta days)
        "     mt.{4} <= webapp.tgt_time AND " +
        "     mt.key_value = ck.composite_key AND " +
        "     m.metric_guid = mt.metric_guid AND " +
        "     m.metric_name in (?, ?) AND " +
        "     m.metric_column in (?, ?, ?, ?) AND " +
        "  m.target_type = t.target_type AND " +
        "  m.type_meta_ver = t.type_meta_ver AND " +
        "  (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') AND " +
        "  (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') AND " +
        "  (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') AND " +
        "  (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') AND " +
        "  (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') AND " +
        "  t.target_type = ? AND " +      // value (oc4j)
        "  t.target_guid in ({5}) " + // value (all guids, if ALL) or value (specific oc4j id)
        "GROUP BY " +
        "    t.target_name, ck.composite_key, " +
        "    ck.key_part1_value, ck.key_part2_value, ck.key_part3_value, m.metric_column " +
        "ORDER BY met, sumval desc";
        
    /* Number of rows per block in the top table */
    private static final int      BLOCK_SIZE = 25;

    /**
     * @param pageInfo              the page information
     * @param timeContext           the selected time period
     */
    public WebappE2eOc4jTop(PageInfo pageInfo,
                            WebappTimeContext timeContext)
    throws ServletException, IOException
    {
        // Order matters here: bundle and webapp must exist before setInstances, which reads both,
        // and setProperties must run before retrieveData, which reads component, orderBy, instance
        // and tblStart.
        if (m_log.isDebugEnabled())
            m_log.debug("Inside WebappE2eOc4jTop.WebappE2eOc4jTop()");

        HttpServletRequest request = pageInfo.getServletRequest();
        bundle = NLSUtil.getBundle(WebappMsg.class.getName(), request);
        webapp = Webapp.getWebapp(pageInfo);

        // Determines the instances of OC4J that can have JSPs and servlets.
        setInstances(pageInfo);

        // Throws ServletException when "compType" is missing, so no query runs without a component
        // type.
        setProperties(pageInfo);
        
        // for top navigation
        destination = URLUtil.getURL(EMServletUtil.getConsoleServletPath(
            pageInfo.getServletContext()) + "/" + "webapp/topServletsJsps", 
            null, null);

        // get the data for the table
        retrieveData(pageInfo, webapp, timeContext);
    }


    /**
     * This method sets the member variables from the request parameters
     * associated with this page.
     */
    private void setProperties(PageInfo pageInfo)
        throws ServletException
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Inside WebappE2eOc4jTop.setProperties()");

        // All page state comes from these query parameters; apart from "compType", a missing
        // parameter falls back to a default rather than causing an error.
        Map properties = pageInfo.getQueryParams();

        orderBy = (String) properties.get("detailBy");
        if (orderBy == null)
            orderBy = BY_RP;
            
        component = (String) properties.get("compType");
        instance = (String) properties.get("oc4jName");

        if (instance == null)
            instance = "ALL";

            // The one-based position from the pager is turned into a zero-based start, so value=26
            // gives tblStart 25, the first row of the second 25-row block.
            String tblVal = (String)properties.get("value");

            if (tblVal != null)
            {
                try
                {
                    tblStart = Integer.parseInt(tblVal) - 1;
                }
                catch (NumberFormatException ex)
                {
                    // ignore
                }
            }
        // This check comes after the defaults are applied, so the instance and tblStart fields are
        // already set when the exception is thrown.
        if (component == null)
        {
            String errMsg = bundle.getString("ERR_MISSING_PROPS");
            throw new ServletException(errMsg);
        }
    }


    /**
     * This method retrieves the OC4J instances that comprise the
     * selected Web Application.
     *
     */
    private void setInstances(PageInfo pageInfo)
        throws ServletException, IOException
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Inside WebappE2eOc4jTop.setInstances()");

        // The first entry is always the synthetic "ALL" choice, followed by one entry per OC4J
        // component in the order getComponentsOfType returns them.
        instances = new GenDataObjectList(false);

        DictionaryData instance = new DictionaryData();
        instance.put("valueKey", "ALL");
        instance.put("textKey",  bundle.getString("ALL"));
        instances.addItem(instance);

        ArrayList oc4js = webapp.getComponentsOfType(pageInfo,
            "oc4j");

        for (Iterator iter = oc4js.iterator(); iter.hasNext();)
        {
            WebappGenericComponent oc4j = (WebappGenericComponent) iter.next();

            instance = new DictionaryData();
            // valueKey holds the GUID, which is the value that later comes back as "oc4jName" and
            // is bound to HEXTORAW(?) in the query.
            instance.put("valueKey", oc4j.getGuid());
            instance.put("textKey",  oc4j.getName());
            instances.addItem(instance);
        }
    }

    /**
     * Metric names and metric columns queried for the top servlets/jsps.
     */
    private static String [] SERVLET_METRICS =
        { "oc4j_servlet_rollup", "oc4j_servlet_delta_rollup" };

    /**
     * Both arrays are bound, in order, to the two placeholders of the query's "metric_name in (?,
     * ?)" clause, and their first entry becomes rollupMetric.
     */
    private static String [] JSP_METRICS =
        { "oc4j_jsp_rollup", "oc4j_jsp_delta_rollup" } ;

    /**
     * Bound, in order, to the four placeholders of "metric_column in (?, ?, ?, ?)"; the ranking
     * order comes from the local columns array in retrieveData, not from this one.
     */
    private static String [] COLUMNS =
        { "service.active",
          "service.throughput",
          "service.deltaTime",
          "service.deltaCompleted" };

    /**
     * This method queries the top servlets/jsps and populates the table
     * data with the result.
     */
    private void retrieveData(PageInfo               pageInfo,
                              Webapp                 webapp,
                              WebappTimeContext    timeContext)
      throws ServletException, IOException
    {
        OracleConnection conn = null;
        OraclePreparedStatement stmt = null; 
        ResultSet cursor = null;
        Exception ex = null;
        // topMap finds an existing item by its composite text key, and topList keeps the insertion
        // order, which is the ranked order of the table.
        ArrayList list = new ArrayList();
        HashMap topMap = new HashMap();
        ArrayList topList = new ArrayList();

        // connect to the database
        try 
        {
            conn = HomeUtil.getConnection(pageInfo);

            // For "ALL", the first string is pasted into the SQL as the text of the IN list, and
            // the remaining strings are bound to that text's placeholders.
            String[] guids = webapp.getE2ETargetGuidStringsByType("oc4j", 
                                                          pageInfo);

            String tableName = null;
            String timeColumn = null;
            String avgColumn = null;
            String sumColumn = null;

            String sql = GET_SERVLETSJSP_SQL;

            // A null context or "byDay" reads raw samples, where avg and sum are both the raw
            // value; "byWeek" reads hourly rollups and any other context reads daily rollups,
            // where the sum is rebuilt as average times sample count.
            if (timeContext != null && 
                !timeContext.getSelectedContext().equals("byDay")) 
            {
                if (timeContext.getSelectedContext().equals("byWeek"))
                {
                    tableName = "mgmt_metrics_1hour";
                    timeColumn = "rollup_timestamp";
                    avgColumn = "mt.value_average";
                    sumColumn = "mt.value_average*mt.sample_count";
                } 
                else
                {
                    tableName = "mgmt_metrics_1day";
                    timeColumn = "rollup_timestamp";
                    avgColumn = "mt.value_average";
                    sumColumn = "mt.value_average*mt.sample_count";
                }
            } 
            else 
            {
                tableName = "mgmt_metrics_raw";
                timeColumn = "collection_timestamp";
                avgColumn = "mt.value";
                sumColumn = "mt.value";
            }

            // Bound as the window length, so rows qualify when the target's local time minus
            // deltaDays is before their timestamp and their timestamp is at or before that time.
            int deltaDays = Webapp.getDeltaTime(timeContext);

            String []columns = null;
            // The first column here gets decode index 0, and the query sorts by that index first,
            // so this order decides the ranking: byRp ranks by completed requests, byPt by
            // processing time.
            if (orderBy.equals(BY_RP))
                columns = new String[]
                    { "service.deltaCompleted",
                      "service.deltaTime",
                      "service.throughput",
                      "service.active" };
            else
                columns = new String[]
                    { "service.deltaTime",
                      "service.deltaCompleted",
                      "service.throughput",
                      "service.active" };

            // Builds the DECODE argument list, such as
            // 'service.deltaCompleted',0,'service.deltaTime',1,'service.throughput',2,'service.active',3
            // for byRp, so each metric column maps to its index in columns.
            StringBuffer colDecode = new StringBuffer();
            for (int c=0;c<columns.length;++c)
            {
                colDecode.append("\'");
                colDecode.append(columns[c]);
                colDecode.append("\',");
                colDecode.append(c);

                if ((c + 1) < columns.length)
                    colDecode.append(",");
            }

            // For a specific instance, a single HEXTORAW(?) placeholder forms the IN list, and the
            // instance GUID is bound to it later.
            String guid = null;
            if (instance.equals("ALL"))
                guid = guids[0];
            else
                guid = "HEXTORAW(?)";

            // The arguments fill {0} to {5}, with {4} used twice for the time column;
            // MessageFormat also collapses each doubled quote in the pattern, so the category
            // tests compare against the literal ' '.
            sql = MessageFormat.format(sql,
                                       colDecode.toString(),
                                       avgColumn, sumColumn,
                                       tableName, timeColumn,
                                       guid);
            
            stmt = (OraclePreparedStatement)conn.prepareStatement(sql);

            // The bind order must follow the placeholders in the SQL text: webapp name, webapp
            // type, delta days, two metric names, four column names, the "oc4j" type, then the
            // GUIDs.
            int sqlParamCount = 0;
            sqlParamCount++;            
            stmt.setString(sqlParamCount, webapp.getName());
            sqlParamCount++;            
            stmt.setString(sqlParamCount, webapp.getType());
            sqlParamCount++;            
            stmt.setInt(sqlParamCount, deltaDays);
            
            // Only "servlet" selects the servlet metrics; any other component value queries the
            // JSP metrics.
            if (component.equals("servlet"))
            {
                rollupMetric = SERVLET_METRICS[0];
                
                for (int i=0; i < SERVLET_METRICS.length; ++i)
                {
                    sqlParamCount++;            
                    stmt.setString(sqlParamCount, SERVLET_METRICS[i]);
                }
            }
            else
            {
                rollupMetric = JSP_METRICS[0];
                
                for (int i=0; i < JSP_METRICS.length; ++i)
                {
                    sqlParamCount++;            
                    stmt.setString(sqlParamCount, JSP_METRICS[i]);
                }
            }
            
            for (int i=0; i < COLUMNS.length; ++i)
            {
                sqlParamCount++;
                stmt.setString(sqlParamCount, COLUMNS[i]);
            }
                
            sqlParamCount++;            
            stmt.setString(sqlParamCount, "oc4j");

            // This starts at index 1 because guids[0] is already SQL text inside the IN list
            // rather than a bind value.
            if (instance.equals("ALL"))
            {
                for (int i=1; i < guids.length; ++i)
                {
                    sqlParamCount++;            
                    stmt.setString(sqlParamCount, guids[i]);
                }
            } 
            else
            {
                sqlParamCount++;            
                stmt.setString(sqlParamCount, instance);
            }

            cursor = stmt.executeQuery();

            // Load Data.
            Object[] row = null;
            
            // Rows arrive sorted by decode index and then by descending sum, so all rows of the
            // ranking column come first and create the top items; later rows for other columns
            // only fill in items that already exist.
            while (cursor.next())
            {
                String oc4j = cursor.getString(1);
                String key  = cursor.getString(2);
                String name = cursor.getString(3);
                String app  = cursor.getString(4);
                String mod  = cursor.getString(5);
                // The decode result is an index into the same columns array that built the DECODE
                // text, which maps each row back to its metric column name.
                int colIdx  = cursor.getInt(6);

                // getDouble reads the database number at double precision.
                double avg  = cursor.getDouble(7);
                double sum  = cursor.getDouble(8);

                // Returns null once BLOCK_SIZE distinct items exist and this key is new, so that
                // row is dropped.
                Oc4jTopItem item = getTopItem(oc4j, name, app, mod, 
                                              key, topMap, topList);
                
                if (item != null)
                    item.setValues(columns[colIdx], avg, sum);
            }
        }
        catch (SQLException e) 
        {
            // The exception is held until the finally block has closed the connection, statement
            // and cursor, and only then is it rethrown as a ServletException.
            ex = e;
        } 
        finally 
        {
            JDBCUtil.close(conn, stmt, cursor);
        }

        if (ex != null) 
        {
            throw new ServletException(WebappStr.getMessage(
                pageInfo, "ERR_LOADING_J2EE_URL_HIST", new Object[] { ex.toString() }));
        }

        // This runs only on success; for example, with 40 matching servlets, topList holds just
        // the first 25 by the ranking column.
        populateDataTable(pageInfo, topList, timeContext);
    }

    private Oc4jTopItem getTopItem(String oc4j, String name,
                                   String app,
                                   String mod,
                                   String key,
                                   HashMap topMap,
                                   ArrayList topList)
    {
        // Keys join the OC4J name, servlet name, application, module and composite key with dots,
        // such as "oc4j1.Login.shop.web.KEY".
        String itemKey = oc4j + "." + name + "." +
                         app + "." + mod + "." + key;

        Oc4jTopItem item = (Oc4jTopItem)topMap.get(itemKey);

        // The list is capped at BLOCK_SIZE, so the table never holds more than one block of rows,
        // however many rows the query returns.
        if ((item == null) && (topList.size() < BLOCK_SIZE))
        {
            item = new Oc4jTopItem(oc4j, name, app, mod, key);
            topMap.put(itemKey, item);
            topList.add(item);
        }

        return item;
    }

    /**
     * Gathers the four metric values of one servlet or JSP from separate result rows; fields left
     * null are shown as unavailable.
     */
    class Oc4jTopItem
    {
        String oc4j;
        String name;
        String app;
        String mod;
        String key;

        Double active;
        Double throughput;
        Double time;
        Double completed;
        /**
         * Derived as time divided by completed, recomputed whenever either operand arrives, so it
         * does not depend on which row comes first.
         */
        Double avgTime;

        Oc4jTopItem(String o, String n,
                   String a,
                   String m,
                   String k)
        {
            oc4j = o;
            name = n;
            app = a;
            mod = m;
            key = k;
        }

        /**
         * avg is used for the gauge columns (active and throughput) and sum for the delta columns,
         * which are totals over the window.
         */
        void setValues(String col, double avg, double sum)
        {
            if ("service.active".equals(col))
                active = new Double(avg);
            else if ("service.throughput".equals(col))
                throughput = new Double(avg);
            else if ("service.deltaTime".equals(col))
            {
                // Zero or negative sums leave the field null, so completed is never 0 when it is
                // used as the divisor below.
                if (sum > 0.0)
                {
                    time = new Double(sum);
                }
                if ((time != null) && (completed != null))
                {
                    // For example, a total time of 50.0 over 10 completed requests gives avgTime
                    // 5.0.
                    avgTime = new Double(time.doubleValue() /
                                         completed.doubleValue());
                }
            }
            else if ("service.deltaCompleted".equals(col))
            {
                if (sum > 0.0)
                {
                    completed = new Double(sum);
                }
                if ((time != null) && (completed != null))
                {
                    avgTime = new Double(time.doubleValue() /
                                         completed.doubleValue());
                }
            }
        }      
    }

    /**
     * This method formats and populates the table data with the
     * top servlets/jsps.
     */
    private void populateDataTable(PageInfo pageInfo,
                                   ArrayList entries,
                                   WebappTimeContext timeContext)
        throws ServletException
    {
        if (m_log.isDebugEnabled()) 
            m_log.debug("Inside WebappE2eOc4jTop.populateDataTable()");


        // Built in topList order, which keeps the ranking produced by the query.
        resultData = new GenDataObjectList();

        for (Iterator i = entries.iterator(); i.hasNext(); )
        {
            try 
            {
                Oc4jTopItem item = (Oc4jTopItem)i.next();
    
                DictionaryData rowData = new DictionaryData();
    
                rowData.put("oc4j_target", item.oc4j);
                // Every row links the OC4J name to its home page and the application and module
                // names to their OC4J performance pages, passing appName (and webModule) as extra
                // parameters.
                String link = HomeUtil.getHomePageLink(pageInfo, item.oc4j, 
                                                       "oc4j");
                rowData.put("oc4j_target.dest", link);
                rowData.put("name", item.name);
                rowData.put("oc4j_ear", item.app);

                HashMap props = new HashMap();
                props.put("appName", item.app);
                String pageDef = OC4J_APPLICATION_PAGE;
                link = getOc4jLink(pageInfo, pageDef, 
                                   item.oc4j, props); 
                rowData.put("oc4j_ear.dest", link);
                rowData.put("web_module", item.mod);
                props = new HashMap();
                props.put("webModule", item.mod);
                props.put("appName", item.app);
                pageDef = OC4J_WEB_MODULE_PERFORMANCE_PAGE;
                link = getOc4jLink(pageInfo, pageDef, 
                                   item.oc4j, props); 
                rowData.put("web_module.dest", link);
                // This localized placeholder fills every metric cell whose value is null.
                String unavailable = WebappStr.getMessage(pageInfo, "UNAVAILABLE_HDR");

                if (item.active != null)
                {
                    rowData.put("service.active",
                        WebappUtil.formatNumber(pageInfo, item.active.doubleValue(), 2));
                    // Only active and throughput get drill-down links, which point to rollupMetric
                    // for that column and key, using "byDay" when there is no time context.
                    link = TargetUtil.getMetricDetailDest(
                                          pageInfo.getServletRequest(),
                                          null,
                                          item.oc4j, "oc4j",
                                          null,
                                          rollupMetric, "service.active",
                                          (timeContext != null) ? timeContext.getSelectedContext() : "byDay",
                                          item.key, false);
                    rowData.put("service.active.dest", link);
                }
                else
                {
                    rowData.put("service.active", unavailable);
                }
    
                if (item.throughput != null)
                {
                    rowData.put("service.throughput",
                        WebappUtil.formatNumber(pageInfo, item.throughput.doubleValue(), 3));
                    link = TargetUtil.getMetricDetailDest(
                                          pageInfo.getServletRequest(),
                                          null,
                                          item.oc4j, "oc4j",
                                          null,
                                          rollupMetric, "service.throughput",
                                          (timeContext != null) ? timeContext.getSelectedContext() : "byDay",
                                          item.key, false);
                    rowData.put("service.throughput.dest", link);
                }
                else
                {
                    rowData.put("service.throughput", unavailable);
                }
    
                if (item.completed != null)
                {
                    // The same completed total is stored under two keys, and processing time below
                    // is stored the same way, so that either column name can read it.
                    rowData.put("service.deltaCompleted",
                        WebappUtil.formatNumber(pageInfo, item.completed.doubleValue(), 0));
                    rowData.put("requestsProcessed",
                        WebappUtil.formatNumber(pageInfo, item.completed.doubleValue(), 0));
                }
                else
                {
                    rowData.put("service.deltaCompleted", unavailable);
                    rowData.put("requestsProcessed", unavailable);
                }
    
                if (item.time != null)
                {
                    rowData.put("service.deltaTime",
                        WebappUtil.formatNumber(pageInfo, item.time.doubleValue(), 2));
                    rowData.put("totalProcessingTime",
                        WebappUtil.formatNumber(pageInfo, item.time.doubleValue(), 2));
                }
                else
                {
                    rowData.put("service.deltaTime", unavailable);
                    rowData.put("totalProcessingTime", unavailable);
                }            
    
                if (item.avgTime != null)
                {
                  rowData.put("avgProcessingTime",
                     WebappUtil.formatNumber(pageInfo, item.avgTime.doubleValue(), 2));
                }
                else
                {
                  rowData.put("avgProcessingTime", unavailable);
                }            
                
                resultData.addItem(rowData);
                rowData = null;
            } 
            catch (NullPointerException e) 
            {
                // A NullPointerException while building a row is logged and only that row is left
                // out; the remaining rows are still added.
                m_log.error(e.getMessage(), e);
            }
    
        }

        // The pager shows BLOCK_SIZE rows starting at tblStart; a start past the end is passed as
        // given.
        resultData.setBlockSize(BLOCK_SIZE);
        resultData.setStart(tblStart);
    }




    /**
     * This method returns the URL for the given OC4J page.
     *
     * @param pageInfo              the page information
     * @param pageName              the name of the page to link to
     * @param oc4jTarget            the name of the OC4J target to which the
     *                              link will point
     * @param addProps              additional request parameters, may be null
     * @return                      the URL of the page
     */
    private String getOc4jLink(PageInfo pageInfo, String pageName, 
                               String oc4jTarget, Map addProps) 
    {                               
        // The navigation context from the page properties is copied into a new map first, so
        // changes here never reach the page's own context.
        Map props = pageInfo.getProperties();
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageLink = ServletUtil.getServletContextPath(
            request, pageName);
        Map map = ContextUtil.getContext(props);
        HashMap params = new HashMap(map);           
        params.put("target", oc4jTarget);        
        params.put("type", "oc4j");
        // Additional properties are applied last, so they override any context parameter with the
        // same name, including target or type.
        if (addProps != null && !addProps.isEmpty()) 
        {
            Iterator iter = addProps.keySet().iterator();
            while (iter.hasNext()) 
            {
                String key = (String)iter.next();
                params.put(key, (String)addProps.get(key));              
            }
        }
        return URLUtil.getURL(pageLink, params);
    } 

    /**
     * Builds the same parameters as getOc4jLink but passes them through a Hashtable to
     * PageUtil.getDestination.
     */
    private String getOc4jUIXPageLink(String pageName, PageInfo pageInfo, 
                                      String oc4jTarget, Map addProps) 
    {                               
        Map props = pageInfo.getProperties();
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageLink = ServletUtil.getServletContextPath(
            request, pageName);
        Map map = ContextUtil.getContext(props);
        HashMap params = new HashMap(map);           
        params.put("target", oc4jTarget);        
        params.put("type", "oc4j");
        if (addProps != null && !addProps.isEmpty()) 
        {
            Iterator iter = addProps.keySet().iterator();
            while (iter.hasNext()) 
            {
                String key = (String)iter.next();
                params.put(key, (String)addProps.get(key));              
            }
        }
        // Entries with a null key or value are dropped here, since a Hashtable does not accept
        // nulls.
        Hashtable paramTable = getHashtableFromMap(params);
        return PageUtil.getDestination(pageLink, paramTable, null);
    } 

    /**
     * Returns an empty table for a null map instead of failing.
     */
    private static Hashtable getHashtableFromMap(Map map)
    {
        Hashtable table = new Hashtable();
    
        if (map == null)
            return table;
    
        Iterator iter = map.keySet().iterator();
    
        while (iter.hasNext())
        {
            Object key = iter.next();
    
            if (key != null)
            {
                Object value = map.get(key);
    
                if (value != null)
                    table.put(key, value);
            }
        }
    
        return table;
    }
    /**
     * get the values for the order by drop-down menu
     */
    public GenDataObjectList getOrderByChoices()
    {
        if (m_log.isDebugEnabled())
            m_log.debug("Inside WebappE2eOc4jTop.getOrderByChoices()");

        GenDataObjectList orderByChoices = new GenDataObjectList(false);

        // Only "jsp" selects the JSP labels; any other component type gets the servlet labels, and
        // the value keys are the same in both cases.
        if (component.equals("jsp"))
        {
            DictionaryData orderByChoice = new DictionaryData();
            orderByChoice.put("valueKey", BY_RP);
            orderByChoice.put("textKey",  bundle.getString("TOP_JSPS_RP"));
            orderByChoices.addItem(orderByChoice);
    
            orderByChoice = new DictionaryData();
            orderByChoice.put("valueKey", BY_PT);
            orderByChoice.put("textKey",  bundle.getString("TOP_JSPS"));
            orderByChoices.addItem(orderByChoice);
        }
        else
        {
            DictionaryData orderByChoice = new DictionaryData();
            orderByChoice.put("valueKey", BY_RP);
            orderByChoice.put("textKey",  bundle.getString("TOP_SERVLETS_RP"));
            orderByChoices.addItem(orderByChoice);
    
            orderByChoice = new DictionaryData();
            orderByChoice.put("valueKey", BY_PT);
            orderByChoice.put("textKey",  bundle.getString("TOP_SERVLETS"));
            orderByChoices.addItem(orderByChoice);
        }


        return orderByChoices;
    }


   /**
     * This method returns the header for the page.
     *
     * @return the header for the page
     */
    public String getHeader()
    {
        // Like getOrderByChoices, this treats every component other than "jsp" as servlets.
        if (component.equals("jsp"))
            return bundle.getString("TOP_JSPS_BY");

        return bundle.getString("TOP_SERVLETS_BY");
    }

    public String getOrderBy() {
        
        if (m_log.isDebugEnabled())
            m_log.debug("Inside WebappE2eOc4jTop.getOrderBy()");

        return orderBy;
    }


   /**
     * This method returns the destination of the form.
     */
    public String getFormDestination()
    {
        return destination;
    }



    /**
     * This method returns the data for the top servlets/jsps table.
     *
     * @return the data for the top servlets/jsps table.
     */
    public GenDataObjectList getTableData()
    {
        return resultData;
    }


    /**
     * Get number of rows in the data table
     */
    public int getTableDataSize()
    {
        // Reads the item count of resultData, so it relies on the constructor having completed
        // populateDataTable.
        return resultData.getMax();
    }

    /**
     * Get number of rows per block in the data table
     */
    public int getTableDataBlockSize()
    {
        return resultData.getBlockSize();
    }

    /**
     * Get the current position
     */
    public int getTableDataCurPos()
    {
        m_log.debug("Get start: "+ (resultData.getStart() + 1));

        // Converts the zero-based start back to the one-based position the pager uses, so tblStart
        // 25 is reported as 26.
        return resultData.getStart() + 1;
    }



    /**
     * get the selected component type
     */
    public String getComponent()
    {
        return component;
    }


    /**
     * get the selected instance
     */
    public String getInstance()
    {
        return instance;
    }

    /**
     * get the drop down instance list
     */
    public GenDataObjectList getInstances()
    {
        return instances;
    }

    public String getName()
    {
        return webapp.getName();
    }

    public String getType()
    {
        return webapp.getType();
    }

}
