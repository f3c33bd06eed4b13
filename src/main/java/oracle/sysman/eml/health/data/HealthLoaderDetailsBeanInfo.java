/*
 * Gathers loader-backlog chart data for every management server host found in the repository and
 * hands it to the page. getData queries the distinct host URLs that have a TIMESTAMP parameter,
 * then asks HealthImageFactory for one backlog chart source per host using the same connection.
 * Host names and chart sources are published as parallel arrays, so index i of "oname" belongs to
 * index i of "loaderChartData". The chart's x-axis runs from 24 hours ago to now, and a refresh
 * link and timestamp are added for the page.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.health.HealthImageFactory;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HealthLoaderDetailsBeanInfo extends SystemHealthBeanBase implements Constants, HealthConstants {

    private static final Category m_log = Category.getInstance(HealthLoaderDetailsBeanInfo.class);

    private String  loaderDetailsTableLabel = "";

    
    /**
     * Uses the loader backlog graph label as the header text and keeps the request and properties
     * in inherited fields.
     */
    public HealthLoaderDetailsBeanInfo(HttpServletRequest request, Map properties) {
        if (m_log.isInfoEnabled()) {
            m_log.info("Entry");
        }
        ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
        header = rb.getString("LOADER_BACKLOG_GRAPH_LABEL");
                
        m_request = request;
        m_properties = properties;
    }

    /**
     * Recomputes the host list and chart data on every call; refresh requests come back through
     * here.
     */
    public void getData(HttpServletRequest request, ServletContext context, Connection conn, PageInfo pageInfo) {
        Map queryParams = pageInfo.getQueryParams();
        Hashtable params = new Hashtable(queryParams);

        ListDataObjectList loaderDetailsDataObjectList = new ListDataObjectList();
        ListDataObjectList loaderDetailsHeaderObjectList = new ListDataObjectList();

        Enumeration keys = params.keys();

        String eventName = "";
        String sizeParm = "";
        String valueParm = "";
        String sourceParm = "";
        String stateParm = "";
        int startIndex = 1;

        int i = 0;

        faintTab = OVERVIEW_TAB;

        HttpSession session = request.getSession();

        session.setAttribute("faintTab", faintTab);

        if (m_log.isInfoEnabled()) {
            m_log.info("Enter");
        }

        // Recognised parameters are copied into locals and every parameter is logged.
        while (keys.hasMoreElements()) {
            String parm = (String)keys.nextElement ();
            String val = (String) params.get(parm);
            if (m_log.isInfoEnabled()) {
                m_log.info("parameter ="+parm + " value=" + val);
            }

            if (parm.equals("event")) {               
                if (m_log.isInfoEnabled()) {
                    m_log.info("Event parameter found: value="+val);
                }
                eventName = val;
            } else if (parm.equals("size")) {
                sizeParm = val;
            } else if (parm.equals("value")) {
                valueParm = val;
            } else if (parm.equals("source")) {
                sourceParm = val;
            } else if (parm.equals("state")) {
                stateParm = val;
            }
        }
        Map properties = pageInfo.getProperties();
        Hashtable props = new Hashtable(properties);
        keys = props.keys();
        while (keys.hasMoreElements()) {
            String prop = (String)keys.nextElement();
            String val = (String)props.get(prop);
            if (m_log.isInfoEnabled()) {
                m_log.info("property ="+prop + " value=" + val);
            }
        }

        NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);

        java.sql.Statement stmt = null;
        ResultSet result = null;
        Vector omsVector = new Vector();
        String omsArray [] = new String[0];
        String loadImageArray [] = new String[0];

        try {
            stmt = conn.createStatement ();
            // Null host URLs are excluded in SQL, and empty strings are dropped in the loop, so
            // every kept name has at least one character.
            result = stmt.executeQuery ("SELECT DISTINCT host_url FROM mgmt_oms_parameters where name='TIMESTAMP' " +
            "  AND host_url IS NOT NULL ");

            if (result  != null) {
                while (result.next()) {
                    String name  = result.getString(1);
                    if( name != null && name.length() > 0 ) {
                        omsVector.addElement(name);
                    }
                    if (m_log.isInfoEnabled()) {
                        m_log.info("oms name=" + name);
                    }
                }
            }
        } catch (Exception e) {
            m_log.error(e.getMessage(), e);
            errorMessage = e.getMessage();
        } finally {
            if(stmt != null) JDBCUtil.close(stmt, result);
        }

        // Arrays are sized from the host count, so the names, image destinations and chart sources
        // share one index per host.
        omsArray = new String[omsVector.size()];
        loadImageArray = new String[omsArray.length];
        omsVector.copyInto(omsArray);

        SimpleChartDataSource [] loaderData = new SimpleChartDataSource[omsArray.length];
        for( i = 0; i < omsArray.length; i++ ) {
            // Each call uses the shared connection after the statement above has been closed.
            loaderData[i] =  HealthImageFactory.getLoaderBacklog(conn, request, omsArray[i]);
        }
        request.setAttribute("oname", omsArray);
        request.setAttribute("imagedestination", loadImageArray);
        String nowString = NLSUtil.getFormattedDate(context, request, new Date());
        // 24*60*60*1000 = 86,400,000 ms, one day back from now. Both ends of the axis are
        // formatted with the request's locale settings.
        Date yesterday = new Date(new Date().getTime() - (24*60*60*1000));
        String yesterdayString = NLSUtil.getFormattedDate(context, request, yesterday);
        request.setAttribute("loaderChartData", loaderData);
        request.setAttribute("loaderXAxisMin", yesterdayString);
        request.setAttribute("loaderXAxisMax", nowString);

        ArrayMap event = new ArrayMap(1);
        event.put("event", "Refresh");        
        // The refresh link points back to this page with event=Refresh and no other parameters.
        String dest = PageUtil.getDestination (EMServletUtil.getConsoleServletPath(context) +"/"+ "health/healthLoaderDetails", null, event);
        request.setAttribute("refreshDestination", dest);                
        request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new Date()));       

    }
}
