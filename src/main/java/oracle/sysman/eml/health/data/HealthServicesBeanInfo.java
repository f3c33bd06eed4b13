/*
 * Builds the data behind the management service health table. getData reads the request's event
 * parameters and can delete selected services through mgmt_admin.delete_oms. It then fetches the
 * Management_Servlet_Status metric and adds to each row a status image, a detail link, a formatted
 * loader runtime and the latest loader error time. Rows that are null or lack a URL or status are
 * swapped for a placeholder from getDummyRow. The finished list goes into the request under
 * tableData and into the session cache entry "services", and a later Delete event maps selected
 * row indices back to service names through that cached list.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Fields such as header, description, selectedTab, faintTab, errorMessage and homeInitialized, and
 * methods such as getMetricData and initializeHome, are not declared here and come from
 * SystemHealthBeanBase or the implemented constant interfaces.
 */
public class HealthServicesBeanInfo extends SystemHealthBeanBase implements Constants, HealthConstants
{
    /**
     * Class-wide logger; the info and debug messages are guarded by level checks, so their strings
     * are only built when that level is on.
     */
    private static final Category m_log                  = Category
                                                               .getInstance(HealthServicesBeanInfo.class);

    /**
     * Static, so one value is shared by every instance; getData publishes its table through the
     * request attribute and the session cache rather than this field.
     */
    public static Object          tableData              = null;

    /**
     * Constructor that takes request as parameter
     * 
     * @param aRequest --HttpServletRequest
     */

    public HealthServicesBeanInfo(HttpServletRequest aRequest)
    {

        super();

        // set the initial name/description for self-discovery
        ResourceBundle rb = NLSUtil
                .getBundle(HealthResourceBundle.class.getName(), aRequest);
        // The header and description text come from the health resource bundle resolved for this
        // request, so they follow the request's locale rather than a fixed language.
        header = rb.getString("OMS_AND_REP");
        description = rb.getString("SERVICES_DESCRIPTION");
        selectedTab = 2;
        m_request = aRequest;

        if (m_log.isInfoEnabled())
        {
            m_log.info("Entry " + header);
        }
    }

    /**
     * Method called to bind metric data to the Services bean. Handles the Refresh and Delete
     * events passed in the request parameters.
     * 
     * @param request --HttpServletRequest
     * @param context -- ServletContext
     * @param conn -- JDBC Connection
     * @param pageInfo -- PageInfo
     */
    public void getData(HttpServletRequest request, ServletContext context, Connection conn,
            PageInfo pageInfo)
    {
        if (m_log.isInfoEnabled())
        {
            m_log.info("Entry");
        }
        // Placeholder list; a Delete event swaps in the cached list, and the getMetricData result
        // always replaces it before the rows are decorated.
        ListDataObjectList tableDataObjectList = new ListDataObjectList();
        PreparedStatement pstmt = null;
        OracleCallableStatement cstmt = null;
        ResultSet result = null;
        boolean refresh = false;
        Map queryParams = pageInfo.getQueryParams();
        Map pageProperties = pageInfo.getProperties();
        // make a copy of the queryParams map & properties map
        Hashtable params = new Hashtable(queryParams);
        Hashtable properties = new Hashtable(pageProperties);
        Enumeration paramNames = params.keys();
        Enumeration propNames = properties.keys();
        String eventName = "";
        String valueParm = "";
        String sourceParm = "";
        boolean delete = false;
        // One counter shared by every loop in this method; each loop resets it before use.
        int i = 0;
        Vector deleteRow = new Vector();
        // Uses the JVM default locale for separators, not the request locale; with two fraction
        // digits set below, 45 formats as "45.00" and 1.5 as "1.50".
        NumberFormat numFormat = NumberFormat.getNumberInstance();
        HttpSession session = request.getSession();
        // The cache is kept per session under the key "services" and holds a Hashtable whose
        // "tableData" entry is the table last rendered for this session.
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                "oracle.sysman.emSDK.svc.cache.CacheManager");
        Hashtable cacheData = (Hashtable) cacheMgr.getCachedObject(session, "services");
        // On the first visit of a session nothing is cached, so a Delete event finds no table and
        // deletes nothing.
        if (cacheData == null)
        {

            cacheData = new Hashtable();
        }

        // The tab value is stored both on the bean and in the session.
        faintTab = SERVICES_TAB;
        session.setAttribute("faintTab", faintTab);
        numFormat.setMinimumFractionDigits(2);
        numFormat.setMaximumFractionDigits(2);

        ResourceBundle rb = NLSUtil
                .getBundle(HealthResourceBundle.class.getName(), request);

        // this data is the parameters passed from jsp
        // go through all of the parms & determine what the event was
        while (paramNames.hasMoreElements())
        {
            String parm = (String) paramNames.nextElement();
            String valArray[] = new String[0];
            Object val = params.get(parm);

            // A parameter may hold a single String or a String array; values of any other type are
            // skipped.
            if (val instanceof String)
            {

                valArray = new String[] { (String) val };
            }
            else if (val instanceof String[])
            {
                valArray = (String[]) val;
            }
            else
            {
                continue;
            }

            if (m_log.isInfoEnabled())
            {
                m_log.info("valArray.length=" + valArray.length);
            }

            for (i = 0; i < valArray.length; i++)
            {
                // Null and empty values are ignored, so a blank parameter neither selects a row
                // nor sets the event.
                if (valArray[i] != null)
                {
                    valArray[i].trim();

                    if (valArray[i].length() > 0)
                    {
                        if (m_log.isInfoEnabled())
                        {
                            m_log.info("parameter =" + parm + " " + "value=" + valArray[i]);
                        }

                        // Every non-empty value of a parameter whose name starts with
                        // omsTable:selected is taken as a row index string, e.g. "2", and queued
                        // for deletion.
                        if (parm.startsWith("omsTable:selected"))
                        {
                            if (m_log.isInfoEnabled())
                            {
                                m_log.info("Found row " + valArray[i] + " to be deleted");
                            }

                            deleteRow.addElement(valArray[i]);
                        }

                        // When the event parameter carries several values, the last one seen in
                        // the loop wins.
                        if (parm.equals("event"))
                        {
                            if (m_log.isInfoEnabled())
                            {
                                m_log.info("Event parameter found: value=" + valArray[i]);
                            }

                            eventName = (String) valArray[i];
                        }
                        else if (parm.equals("value"))
                        {
                            valueParm = valArray[i];
                        }
                        else if (parm.equals("source"))
                        {
                            sourceParm = valArray[i];
                        }
                    }
                }
            }
        }

        // Page properties are only logged; nothing below depends on them.
        while (propNames.hasMoreElements())
        {
            String prop = (String) propNames.nextElement();
            String valArray[] = new String[0];
            Object val = properties.get(prop);

            if (val instanceof String)
            {

                valArray = new String[] { (String) val };
            }
            else if (val instanceof String[])
            {
                valArray = (String[]) val;
            }
            else
            {
                continue;
            }

            if (m_log.isInfoEnabled())
            {
                m_log.info("valArray.length=" + valArray.length);

                for (i = 0; i < valArray.length; i++)
                {
                    m_log.info("property =" + prop + " " + "value=" + valArray[i]);
                }
            }
        }

        // Only the exact strings "Refresh" and "Delete" trigger behaviour; any other event just
        // redisplays the table.
        if (eventName.equals("Refresh"))
        {
            refresh = true;
        }
        else if (eventName.equals("Delete"))
        {
            if (m_log.isInfoEnabled())
            {
                m_log.info("Delete event found");
            }

            delete = true;

            // Row indices in the request refer to the table as the user last saw it, so the cached
            // list is used here, before getMetricData replaces it.
            tableDataObjectList = (ListDataObjectList) cacheData.get("tableData");

            if (tableDataObjectList != null)
            {
                int count = deleteRow.size();
                // Number of cached rows, used as the upper bound for the requested indices.
                int errorCt = tableDataObjectList.getLength();
                if (m_log.isInfoEnabled())
                {
                    m_log.info("tableDataObjectList.getLength() = " + errorCt + " delete count="
                            + count);
                }

                int index = 0;
                boolean ignore;

                try
                {
                    // One callable statement is prepared once and reused for every selected row,
                    // with its parameters cleared before each call.
                    cstmt = (OracleCallableStatement) conn
                            .prepareCall("begin mgmt_admin.delete_oms(?); end; ");

                    for (i = 0; i < count; i++)
                    {
                        // A non-numeric index throws, which jumps to the catch below and skips any
                        // remaining deletions.
                        index = (new Integer((String) deleteRow.elementAt(i))).intValue();
                        if (m_log.isInfoEnabled())
                        {
                            m_log.info("Deleting row " + index);
                        }

                        // Indices past the end of the cached table are skipped; with three cached
                        // rows, index 5 deletes nothing.
                        if (index < errorCt)
                        {
                            MapDataObject row = (MapDataObject) tableDataObjectList.getItem(index);
                            String omsUrl = (String) row.get("servicename");
                            if (m_log.isInfoEnabled())
                            {
                                m_log.info("Deleting row " + index + " with omsUrl " + omsUrl);
                            }

                            // Rows whose servicename is null or empty are not sent to the
                            // procedure.
                            if (omsUrl != null && omsUrl.length() > 0)
                            {
                                cstmt.clearParameters();
                                cstmt.setString(1, omsUrl);
                                ignore = cstmt.execute();
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // The failure is kept in errorMessage and the method goes on to rebuild the
                    // table.
                    m_log.error(e.getMessage(), e);
                    errorMessage = e.getMessage();
                }
                finally
                {
                    if (cstmt != null)
                    {
                        // Closing in finally releases the statement whether or not a deletion
                        // failed.
                        JDBCUtil.close(cstmt);
                        cstmt = null;
                    }
                }
            }
            else
            {

                if (m_log.isInfoEnabled())
                {
                    m_log.info("tableDataObjectList is null");
                }

                // Without a cached table there is nothing to map the indices to, so no deletion
                // runs.
                tableDataObjectList = new ListDataObjectList();
            }

        }

        if (homeInitialized == false)
        {
            // Home initialization runs only when the inherited homeInitialized flag is false, and
            // before any metric data is fetched.
            initializeHome(context, request, conn);
        }

        // The table is always fetched again, so after a Delete it reflects the rows left in the
        // database; refresh is true only for the Refresh event.
        tableDataObjectList = getMetricData(request, context, conn, "Management_Servlet_Status",
                refresh);

        // tableSize is a local bound that shrinks as rows are replaced by placeholders, so
        // appended placeholders are never processed as real rows.
        int tableSize = tableDataObjectList.getLength();

        String destName = "servicenamedestination";
        String imagename = "";
        boolean hasDeleteEntry = false;

        if (tableSize > 0)
        {
            String status = null;
            String url = null;

            // modify row data for the service status i.e. the status maps to a status icon image

            for (i = 0; i < tableSize; i++)
            {
                MapDataObject row = (MapDataObject) tableDataObjectList.getItem(i);

                if (row != null)
                {
                    // get the oms url
                    try
                    {
                        // A value that is not a String fails the cast and is treated as a missing
                        // URL.
                        url = (String) row.get("servicename");
                    }
                    catch (Exception e)
                    {
                        m_log.error("Url is invalid");
                        url = null;
                    }

                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("Row " + i + " url=" + url);
                    }

                    if (url != null && url.length() > 0)
                    {
                        // Each real row gets a link to the OMS detail page that passes its URL as
                        // the type parameter with a doLoad event.
                        String pageName = EMServletUtil.getConsoleServletPath(context) + "/"
                                + "health/healthOMSDetail";
                        HashMap event = new HashMap();
                        event.put("event", "doLoad");
                        HashMap map = new HashMap();
                        map.put("type", url);
                        String destination = URLUtil.getURL(pageName, map, event);

                        row.put(destName, destination);

                        if (m_log.isInfoEnabled())
                        {
                            m_log.info("url=" + url + " desintation=" + destination);
                        }

                        try
                        {
                            status = (String) row.get("status");
                        }
                        catch (Exception e)
                        {
                            m_log.error("Status is invalid");
                            status = null;
                        }

                        if (status != null)
                        {
                            // Upper-casing makes "up" and "Up" match "UP" below.
                            status = status.toUpperCase();

                            // The down image is the default, so every status other than UP,
                            // UNKNOWN included, shows as down.
                            imagename = "images/down.gif";
                            ResourceBundle bundle = NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                    request);

                            if (status.equals("UP"))
                            {
                                imagename = "images/up.gif";
                                row.put("imageDesc", bundle.getString("UP"));
                                // UP rows are marked disabled; any other row stays enabled and
                                // sets hasDeleteEntry, which later adds the hasDelete request
                                // attribute.
                                row.put("disabled", new Boolean("true"));

                                if (m_log.isInfoEnabled())
                                {
                                    m_log.info("Setting disabled true");
                                }
                            }
                            else
                            {
                                row.put("disabled", new Boolean("false"));
                                row.put("imageDesc", bundle.getString("DOWN"));

                                if (m_log.isInfoEnabled())
                                {
                                    m_log.info("Setting disabled false");
                                }

                                hasDeleteEntry = true;
                            }

                            if (m_log.isInfoEnabled())
                            {
                                m_log.info("status=" + status);

                            }

                            if (request != null)
                            {
                                String contextpath = request.getContextPath();

                                // A root context path is empty, so "/images/up.gif" is used; a
                                // context path of "/em" gives "/em/images/up.gif".
                                if (contextpath.length() > 1)
                                {
                                    imagename = contextpath + "/" + imagename;
                                }
                                else
                                {
                                    imagename = "/" + imagename;
                                }
                            }
                            else
                            {
                                imagename = "/" + imagename;
                            }

                            if (m_log.isInfoEnabled())
                            {
                                m_log.info("imagename=" + imagename);
                            }

                            row.put("image", imagename);

                            String loadrun = (String) row.get("load_run");
                            String oldest = (String) row.get("load_oldestfile");
                            String loaderror = "";
                            String loadrunString = "";

                            // load_run holds seconds and picks its unit: 45 gives "45.00" plus the
                            // seconds label, 90 gives "1.50" plus minutes, and 7200 gives "2.00"
                            // plus hours; UNKNOWN status or a missing value gives the
                            // not-available text.
                            if (loadrun != null && !status.equals("UNKNOWN"))
                            {
                                double seconds = 0;

                                try
                                {
                                    seconds = numFormat.parse(loadrun).doubleValue();
                                }
                                catch (ParseException e)
                                {
                                    m_log.error("Invorrect load runtime - received: " + loadrun);
                                    // An unparsable runtime is shown as 0 seconds.
                                    seconds = 0;
                                }

                                if (seconds < 60)
                                {
                                    loadrunString = numFormat.format(seconds)
                                            + rb.getString("SECONDS");
                                }
                                else if (seconds < 3600)
                                {
                                    loadrunString = numFormat.format(seconds / 60)
                                            + rb.getString("MINUTES");
                                }
                                else
                                {
                                    loadrunString = numFormat.format(seconds / 3600)
                                            + rb.getString("HOURS");
                                }

                                row.put("load_run_string", loadrunString);
                            }
                            else
                            {
                                row.put("load_run_string", rb.getString("METRIC_NOT_AVAILABLE"));
                            }

                            // An oldest-file value below 1, or one that does not parse, is
                            // replaced by the NA text; any other value is left as received.
                            if (oldest != null)
                            {
                                double oldestd = 0;

                                try
                                {
                                    oldestd = numFormat.parse(oldest).doubleValue();
                                    if (oldestd < 1)
                                    {
                                        row.put("load_oldestfile", rb.getString("NA"));
                                    }
                                }
                                catch (ParseException e)
                                {
                                    m_log.warn("Invalid oldest file: " + oldest);
                                    row.put("load_oldestfile", rb.getString("NA"));
                                }
                            }

                            // get sysman mgmt_system_error_log info
                            String errortime = null;

                            try
                            {
                                // Looks up the latest loader error logged for this row's URL; the
                                // statement is prepared again for each row and closed in the
                                // finally block.
                                pstmt = (OraclePreparedStatement) conn
                                        .prepareStatement("SELECT MAX(occur_date) "
                                                + " FROM mgmt_system_error_log "
                                                + " WHERE module_name = ? " + " AND host_url = ?");

                                pstmt.clearParameters();
                                pstmt.setString(1, "LOADER");
                                pstmt.setString(2, url);

                                result = pstmt.executeQuery();

                                if (result != null)
                                {
                                    // MAX returns a single row, whose value is null when no error
                                    // matches, and that leaves errortime null.
                                    result.next();
                                    Timestamp errorts = result.getTimestamp(1);

                                    if (errorts != null)
                                    {
                                        errortime = NLSUtil.getFormattedDate(context, request,
                                                new Date(errorts.getTime()));
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                m_log.error(e.getMessage(), e);
                                errorMessage = e.getMessage();
                            }
                            finally
                            {
                                if (pstmt != null)
                                {
                                    JDBCUtil.close(pstmt, result);
                                }
                            }

                            if (m_log.isDebugEnabled())
                            {
                                m_log.debug("errortime = " + errortime);
                            }

                            // No logged error shows the NO_ERRORS text; otherwise the formatted
                            // time is shown along with a link to the system error page filtered to
                            // the Loader module.
                            if (errortime == null)
                            {
                                row.put("loaderror", rb.getString("NO_ERRORS"));
                            }
                            else
                            {
                                row.put("loaderror", errortime);

                                // set the destination
                                HashMap eventMap = new HashMap();
                                HashMap mapMap = new HashMap();
                                mapMap.put("searchName", "Loader");
                                row.put("loaderrordestination", URLUtil.getURL(
                                        EMServletUtil.getConsoleServletPath(context) + "/"
                                                + "health/healthSystemError", mapMap, eventMap));
                            }
                        }
                        else
                        {
                            if (m_log.isInfoEnabled())
                            {
                                m_log.info("Status is null. Generating dummy row");
                            }

                            // Replacing a row moves the placeholder to the end of the list; i--
                            // revisits the item that shifted into slot i, and tableSize-- keeps
                            // the loop off the appended placeholder. With rows r0, r1, r2 and r1
                            // null, the list becomes r0, r2, placeholder, and the next pass reads
                            // r2 at index 1 while the bound drops to 2.
                            tableDataObjectList.removeItem(i);
                            tableDataObjectList.addItem(getDummyRow(request, rb));
                            i--;
                            tableSize--;
                        }
                    }
                    else
                    {
                        if (m_log.isInfoEnabled())
                        {
                            m_log.info("oms is null - generating unknown row");
                        }

                        tableDataObjectList.removeItem(i);
                        tableDataObjectList.addItem(getDummyRow(request, rb));
                        i--;
                        tableSize--;
                    }
                }
                else
                {
                    if (m_log.isInfoEnabled())
                    {
                        m_log.info("row is null");
                    }

                    tableDataObjectList.removeItem(i);
                    tableDataObjectList.addItem(getDummyRow(request, rb));
                    i--;
                    tableSize--;
                }
            }
        }
        else
        {
            // add a dummy row

            if (m_log.isInfoEnabled())
            {
                m_log.info("tablesize is 0");
            }

            // An empty metric result still renders one placeholder row.
            tableDataObjectList.addItem(getDummyRow(request, rb));
        }

        // These links are the same for every row and are exposed as request attributes for the
        // page's Refresh and Delete actions.
        String pageName = EMServletUtil.getConsoleServletPath(context) + "/"
                + "health/healthServices";
        HashMap event = new HashMap();
        event.put("event", "Refresh");
        HashMap map = new HashMap();
        String destination = URLUtil.getURL(pageName, map, event);

        // set the destination
        request.setAttribute("refreshDestination", destination);

        if (hasDeleteEntry)
        {
            request.setAttribute("hasDelete", "true");
        }

        map = new HashMap();
        event = new HashMap();
        event.put("event", "Delete");
        destination = URLUtil.getURL(pageName, map, event);
        request.setAttribute("deleteDestination", destination);

        map = new HashMap();
        event = new HashMap();
        map.put("value", "omsDetails");

        // Deletedestination, unlike deleteDestination, points at the confirmation page with
        // value=omsDetails.
        pageName = EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthConfirm";

        destination = URLUtil.getURL(pageName, map, event);

        request.setAttribute("Deletedestination", destination);

        request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new Date()));

        // set the data into the request for display

        request.setAttribute("tableData", tableDataObjectList);

        // cache the data
        cacheData.put("tableData", tableDataObjectList);
        // The table just rendered is cached with the largest possible lifetime, so the next Delete
        // event maps its row indices against exactly what was shown.
        cacheMgr.setCachedObject(session, "services", cacheData, Long.MAX_VALUE);
    }

    /**
     * Method to construct a placeholder row when the service data is not available. The row has
     * an UNKNOWN status and the unknown status image.
     * 
     * @param request --HttpServletRequest
     * @param rb -- Resource bundle
     */
    private MapDataObject getDummyRow(HttpServletRequest request, ResourceBundle rb)
    {

        if (m_log.isInfoEnabled())
        {
            m_log.info("adding dummy row");
        }

        // The placeholder shows the not-available text as its service name, UNKNOWN status and the
        // unknown image, and it blanks the load fields so the page renders empty cells instead of
        // missing values.
        MapDataObject row = new MapDataObject();
        row.put("servicename", rb.getString("METRIC_NOT_AVAILABLE"));
        row.put("status", "UNKNOWN");
        String imagename = "images/unknown.gif";
        String contextpath = request.getContextPath();

        // Same context path rule as in getData: an empty root context path yields
        // "/images/unknown.gif".
        if (contextpath.length() > 1)
        {
            imagename = contextpath + "/" + imagename;
        }
        else
        {
            imagename = "/" + imagename;
        }

        row.put("image", imagename);
        row.put("load_run_string", "");
        row.put("load_backlog", "");
        row.put("load_directory", "");
        row.put("load_oldestfile", "");

        return row;
    }

    /**
     * Returns the shared static field, not the list that getData places in the request and the
     * cache.
     */
    public Object gettableData()
    {
        return tableData;
    }

}
