/*
 * Builds the data for a web cache health table in a servlet page. The constructor sets the
 * localized header and keeps the request and properties, and getData does the per-request work.
 * getData reads event, paging and sort values from the query parameters and page properties, and
 * fetches metric rows through getMetricData. It loads target associations from the repository into
 * targetVector, which later calls may reuse for up to five minutes. It then adds links and
 * associated display names to each row, builds eleven column headers with sort markers, and
 * publishes the result as request attributes, including a Refresh URL that carries the current
 * sort state.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.DateTimeParser;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Table Data Provider for Webcache System Health Table
 */
public class HealthWebCacheBeanInfo extends SystemHealthBeanBase
                                    implements   Constants
                                               , HealthConstants
{

    /**
     * Logger shared by all instances; most messages are guarded by isInfoEnabled or
     * isDebugEnabled, so their strings are not built when that level is off.
     */
    private static final Category m_log = Category.getInstance(HealthWebCacheBeanInfo.class);
    private String  webCacheTableLabel  = "";
    /**
     * Holds the metric rows as returned by getMetricData and, once getData finishes, that same
     * list object with its rows extended and any dummy or placeholder rows appended.
     */
    public  Object  tableData;
    /**
     * Association rows kept on the instance between getData calls. Each element is a String[4] in
     * query column order: name and display name of the first selected target, then name and
     * display name of the second. It is replaced only when the association query returns a result
     * set.
     */
    private Vector  targetVector        = new Vector();
    /**
     * Time in milliseconds of the last association query attempt, checked against the 300000 ms
     * window in getData; it starts at 0.
     */
    private long    webCacheGetTime     = 0;


    /**
     * Constructor
     *
     * @param  request    (The HttpServletRequest  for this request)
     * @param  properties (The extra properties)
     */
    public HealthWebCacheBeanInfo(HttpServletRequest request, Map properties)
    {

        if(m_log.isInfoEnabled() )
        m_log.info("Entry");

        // The health bundle is chosen for the request's locale through NLSUtil and is used here
        // only to set the table header.
        ResourceBundle rb = NLSUtil.getBundle( HealthResourceBundle.class.getName(), request );

        header= rb.getString("WEBSITE_MINING");

        // m_request and m_properties are inherited; the constructor only stores them, and getData
        // works from its own request argument instead.
        m_request = request;

        m_properties  = properties;

    } // end constructor

    /**
     * Computes one page of the table for the current request. The steps run in this order: collect
     * query parameters, let page properties override type and target, settle sortIndex, ascending
     * and startIndex, load metric rows, refresh the association cache when due, extend each row or
     * add a dummy row, add placeholder rows, then set request attributes. Errors do not throw;
     * they are written to the inherited errorMessage, and a later error replaces an earlier one.
     */
    public void  getData(HttpServletRequest request, ServletContext context, Connection conn, PageInfo pageInfo) {

        Map             queryParams                  = pageInfo.getQueryParams();
        // Copying into a Hashtable gives an Enumeration over the keys; each value is cast to
        // String, so parameter values must be Strings.
        Hashtable       params                       = new Hashtable(queryParams);
        ListDataObjectList  webCacheDataObjectList  = new ListDataObjectList();
        ListDataObjectList  webCacheHeaderObjectList  = new ListDataObjectList();
        Enumeration     keys                         = params.keys();
        // Every string starts empty rather than null, so the equals checks below still work when a
        // parameter is absent.
        String          type                         = "";
        String          target                       = "";
        String          eventName                    = "";
        String          sizeParm                     = "";
        String          valueParm                    = "";
        String          sourceParm                   = "";
        String          stateParm                    = "";
        String          type1                        = "";
        String          type2                        = "";
        // Console servlet path used as the prefix of every page link built below.
        String          sPath                        = EMServletUtil.getConsoleServletPath(context);
        // 1-based first row of the page, kept at 1 or more and published as webCacheTableValue.
        int             startIndex                   = 1;
        boolean         sorting                      = false;
        // Column to sort on, expected as 0 to 10 to match the eleven headers built below; 0 is
        // used when no valid value arrives.
        int             sortIndex                    = 0;
        // Attribute names under which each header's text and sort marker are stored.
        String          textS                        = UIConstants.TEXT_ATTR.getAttributeName();
        String          sortS                        = UIConstants.SORTABLE_ATTR.getAttributeName() ;
        String          oldSortIndex                 = "";
        String          oldSortValue                 = "";
        int             i                            = 0;
        int             j                            = 0;
        int             cacheCount                   = 0;
        boolean         refresh                      = false;
        boolean         ascending                    = true;
        OraclePreparedStatement  stmt                = null;
        String          sql                          = null;
        ResultSet       result                       = null;
        ResourceBundle  rb = NLSUtil.getBundle( HealthResourceBundle.class.getName(), request );
        ResourceBundle  wrb = NLSUtil.getBundle( WebsiteResourceBundle.class.getName(), request );
        if(m_log.isInfoEnabled() )
        m_log.info("Entry");

        // **************** get events first ****************

        while (keys.hasMoreElements()) {

            String parm = (String)keys.nextElement();
            String val  = (String)params.get(parm);
            if (m_log.isInfoEnabled())
            {
                m_log.info("parameter ="+parm+" value="+val);
            }

            // Names are compared case-sensitively; a name that matches none of the branches is
            // only logged.
            if (parm.equals("event")) {
                if (m_log.isInfoEnabled())
                {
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
            } else if (parm.equals("type")) {
                type = val;
            } else if (parm.equals("target")) {
                target = val;
            }

        } // end while

        // **************** get properties next ****************

        Map             properties                   = pageInfo.getProperties();
        // Properties are read after the query parameters, so a type or target property replaces
        // the query value; oldSortIndex and oldSortValue come only from properties.
        Hashtable       props                        = new Hashtable(properties);

        keys                                         = props.keys();

        while (keys.hasMoreElements()) {

            String prop = (String)keys.nextElement();
            String val  = (String)props.get(prop);
            if (m_log.isInfoEnabled())
            {
                m_log.info("property ="+prop+" value="+val);
            }

            if (prop.equals("oldSortIndex")) {
                oldSortIndex = val;
            } else if (prop.equals("oldSortValue")) {
                oldSortValue = val;
            } else if (prop.equals("type")) {
                type = val;
            } else if (prop.equals("target")) {
                target = val;
            }

        } // end while

        // **************** compute sort params ****************

        if (eventName.equals("sort"))  { // handle click on column header

            // A sort event carries the clicked column in value. If parsing fails, sortIndex keeps
            // its initial 0 and the range checks below still run.
            try {
                sorting   = true;
                sortIndex = Integer.parseInt(valueParm);
                if (m_log.isInfoEnabled())
                {
                    m_log.info("set sortIndex to "+sortIndex);
                }
            } // end try
            catch (NumberFormatException e) {
                m_log.error("Table index value is illegal - must be numeric - received: " + valueParm);
                errorMessage = rb.getString("ERROR_INVALID_NUMBER");
            } // end catch NumberFormatException

            // A value of 11 or more sets an error message and falls back to column 0; a negative
            // value also falls back to 0 but sets no message.
            if (sortIndex >= 11)
            {
                m_log.error("Table index value is illegal - must be less than 11: received: " + valueParm);
                errorMessage = rb.getString("SORT") + valueParm + " " + rb.getString("ERROR_INVALID_NUMBER");
                if (sortIndex >= 11)
                    sortIndex = 0;
            } // end if

            if (sortIndex < 0)
                sortIndex = 0;
            

         // check to see if we are flipping ascending or descending

            startIndex = 1;

            // Clicking the column that is already sorted flips the direction. With oldSortIndex
            // "3" and oldSortValue "true", a click on column 3 gives descending, while a click on
            // column 5 leaves ascending at its default true. Only the exact string "true" counts
            // as ascending here.
            if (oldSortIndex.equals(new Integer(sortIndex).toString())) {
                if (m_log.isInfoEnabled())
                {
                    m_log.info("flipping the ascending bit");
                }
                if (oldSortValue.equals(new Boolean(true).toString())) {
                    ascending = false;
                } else {
                    ascending = true;
                } // end if then else
            } // end if

        } else { // handle pagination and refresh

            // Refresh forces the association query below and is passed on to getMetricData; paging
            // and sort handling are the same as for any other non-sort event.
            if (eventName.equals("Refresh")) {
                refresh = true;
            } // end if

        // so doing index paging

            if ((valueParm != null) && (valueParm.length() > 0)) {
                // For paging, value holds the 1-based row to start from; on a parse error
                // startIndex stays 1 and an error message is set.
                try {
                    startIndex = Integer.parseInt(valueParm);
                } // end try

                catch (NumberFormatException e) {
                    if (m_log.isInfoEnabled())
                    {
                        m_log.info("Table index value is illegal - must be numeic - received: " + valueParm);
                    }
                    errorMessage = rb.getString("ERROR_INVALID_NUMBER");
                } // end catch NumberFormatException
            } // end if

            // A zero or negative start is clamped to 1.
            if (startIndex < 1)
                startIndex = 1;

         // keep the previous sort column and direction

            if ((oldSortIndex != null) && (oldSortIndex.length() > 0)) {
                // Keeps the sort column of the previous page: a missing oldSortIndex means column
                // 0, and an unparseable one means column 0 plus a REFRESH error message.
                try {
                    sortIndex = Integer.parseInt(oldSortIndex);
                } // end try

                catch (NumberFormatException e) {
                    m_log.warn("oldSortIndex index value is illegal - must be numeric - received: " + oldSortIndex);
                    sortIndex     = 0;
                    errorMessage = rb.getString("REFRESH") + rb.getString("ERROR_INVALID_NUMBER");
                } // end catch NumberFormatException
            } // end if
            else {
                sortIndex = 0;
            } // end else

            oldSortIndex                               = new Integer(sortIndex).toString();

            if ((oldSortValue != null) && (oldSortValue.length() > 0)) {
                // Boolean.valueOf gives true only for "true" in any letter case, so any other
                // non-empty value means descending; an empty value keeps the default ascending.
                ascending                              = Boolean.valueOf(oldSortValue).booleanValue();
            }

        } // end else
         

        
        // Metric rows come from the inherited getMetricData with the name "chronos_run" and the
        // refresh flag; the result is cast to ListDataObjectList further down.
        tableData                                      = getMetricData(request, context, conn, "chronos_run", refresh);
        // thisTime is taken once and serves both for the five-minute check and as the new
        // webCacheGetTime.
        long    thisTime  =  System.currentTimeMillis();
        long    afterTime =  0;
        // Each query reads three mgmt_targets rows: c is the page's own target, bound to the ?
        // placeholder, and the two selected targets are filtered through emd_url and a 'contains'
        // row in mgmt_target_assocs, ordered by the second target's name. type1 and type2 name the
        // types of the first and second selected pairs and decide the links and header labels
        // built later. Any other type leaves sql null and both types empty.
        if ( type.equals("oracle_emd") ) {
            sql =  "SELECT NVL(a.target_name,'None') website_name, "
                +  "   NVL(a.display_name,'None') website_display_name, "
                + "   NVL(b.target_name,'None') webcache_name, "
                +  "   NVL(b.display_name,'None') webcache_display_name "
                + "   FROM mgmt_targets a, "
                + "     mgmt_targets b, "
                + "     mgmt_targets c, "
                + "     mgmt_target_assocs d, "
                + "     mgmt_target_assoc_defs def "
                + "   WHERE a.target_type = 'website' "
                + "    AND b.target_type = 'oracle_webcache' "
                + "    AND c.target_name = ? "
                + "     AND c.target_type = 'oracle_emd' "
                + "    AND b.emd_url = c.emd_url "
                + "     AND d.source_target_guid = a.target_guid "
                + "     AND d.assoc_target_guid = b.target_guid "
                + "     AND def.assoc_guid = d.assoc_guid "
                + "     AND def.assoc_def_name = 'contains' "
                + "     AND def.scope_target_type = ' ' "
                + "     ORDER BY b.target_name ";
            type1 =  "website";
            type2 =  "oracle_webcache";
        } // if oracle_emd
        else if ( type.equals("website") ) {
            sql = "SELECT NVL(a.target_name,'None') agent_name, "
                +  "   NVL(a.display_name,'None') agent_display_name, "
                + "   NVL(b.target_name,'None') webcache_name, "
                +  "   NVL(b.display_name,'None') webcache_display_name "
                + "   FROM mgmt_targets a, "
                + "     mgmt_targets b, "
                + "     mgmt_targets c, "
                + "     mgmt_target_assocs d, "
                + "     mgmt_target_assoc_defs def "
                + "   WHERE a.target_type = 'oracle_emd' "
                + "    AND b.target_type = 'oracle_webcache' "
                + "    AND c.target_name = ? "
                + "     AND c.target_type = 'website' "
                + "    AND b.emd_url = c.emd_url "
                + "     AND d.source_target_guid = c.target_guid "
                + "     AND d.assoc_target_guid = b.target_guid "
                + "     AND def.assoc_guid = d.assoc_guid "
                + "     AND def.assoc_def_name = 'contains' "
                + "     AND def.scope_target_type = ' ' "
                + "     ORDER BY b.target_name ";
            type1 =  "oracle_emd";
            type2 =  "oracle_webcache";
        } // if website
        else if ( type.equals("oracle_webcache") ) {
            sql = "SELECT NVL(a.target_name,'None') agent_name, "
                +  "   NVL(a.display_name,'None') agent_display_name, "
                + "   NVL(b.target_name,'None') website_name, "
                +  "   NVL(b.display_name,'None') website_display_name "
                + "   FROM mgmt_targets a, "
                + "     mgmt_targets b, "
                + "     mgmt_targets c, "
                + "     mgmt_target_assocs d, "
                + "     mgmt_target_assoc_defs def "
                + "   WHERE a.target_type = 'oracle_emd' "
                + "    AND b.target_type = 'website' "
                + "    AND c.target_name = ? "
                + "     AND c.target_type = 'oracle_webcache' "
                + "    AND b.emd_url = c.emd_url "
                + "     AND d.source_target_guid = b.target_guid "
                + "     AND d.assoc_target_guid = c.target_guid "
                + "     AND def.assoc_guid = d.assoc_guid "
                + "     AND def.assoc_def_name = 'contains' "
                + "     AND def.scope_target_type = ' ' "
                + "     ORDER BY b.target_name ";
            type1 =  "oracle_emd";
            type2 =  "website";
        } // else if oracle_webcache

        if (m_log.isInfoEnabled())
        {
            m_log.info("Executing "+sql);
        }

        // The association query runs on a Refresh event, or when the request is not a sort and
        // either no targets are held yet or at least 300000 ms (five minutes) have passed since
        // the last fetch. Otherwise targetVector keeps the rows from an earlier request, since it
        // is an instance field.
        if ( refresh  ||  ! sorting &&  (targetVector.size() < 1 || thisTime-webCacheGetTime >= 300000) ) {

            // Only the oracle_emd and website types run the query. Any other type, oracle_webcache
            // included, or an empty target sets the error message and leaves targetVector as it
            // was.
            if ( ( !(type.equals("oracle_emd")) && !(type.equals("website"))) || (target == null) || (target.length() < 1) ) {
                errorMessage = wrb.getString("TARGET_NAME_TYPE_FOUND_MSG");
                m_log.error(errorMessage+" target="+target+" type="+type);
            }  // end if

            else {
                long  t = thisTime-webCacheGetTime;
                // Stamped before the query runs, so a failing query is not tried again until
                // 300000 ms pass or a Refresh arrives.
                webCacheGetTime = thisTime;

                try {
                    stmt                            = (OraclePreparedStatement) conn.prepareStatement(sql);

                    long beginTime                  = System.currentTimeMillis();

                    // The target name is the only bind value; the guard above means sql is one of
                    // the first two query strings and never null here.
                    stmt.setString(1, target);
                    result                          = stmt.executeQuery();

                    long endTime                    = System.currentTimeMillis();
                    long qtime                      = (endTime - beginTime);

                    if(m_log.isInfoEnabled() )
                    m_log.info("Time in metric query=" + qtime);

                    if (result != null) {
                        // A new Vector replaces the cached rows, so rows from an earlier target do
                        // not mix with the new ones.
                        targetVector = new Vector();

                        while (result.next()) {
                            String [] webnames  = new String[4];
                            webnames[0] = result.getString(1);
                            webnames[1] = result.getString(2);
                            webnames[2] = result.getString(3);
                            webnames[3] = result.getString(4);
                            // A row is kept only when both the first target's name and display
                            // name are non-null; the NVL calls in the query turn missing values
                            // into 'None'.
                            if ((webnames[0] != null) && (webnames[1] != null)) {
                                targetVector.addElement(webnames);
                            }
                            if(m_log.isInfoEnabled() )
                            m_log.info(type1+webnames[0]+" found for "+type2+webnames[2]);
                        }
                    } else {
                        if(m_log.isInfoEnabled() )
                        m_log.info("No "+type1+" or "+type2+" found");
                    }
                } catch ( Exception e ) {
                    // Any failure is logged and its message becomes the error. targetVector then
                    // keeps its earlier rows, or holds a partly filled new Vector if reading
                    // failed midway.
                    m_log.error(e.getMessage(), e);
                    errorMessage = e.getMessage();
                } finally {
                    // JDBCUtil.close receives both the statement and the result set; this is
                    // reached only when prepareStatement succeeded.
                    if (stmt != null) {
                        JDBCUtil.close(stmt, result);
                        stmt            = null;
                        result          = null;
                    } // if stmt != null
                }

            } // end else

        } // end if


        // The list from getMetricData must be a ListDataObjectList, or this cast throws
        // ClassCastException.
        webCacheDataObjectList                               = (ListDataObjectList)tableData;

        // cacheCount and tableSize are fixed here, so rows appended later by the dummy or
        // placeholder steps are never visited by these loops.
        cacheCount                  = targetVector.size();

        int tableSize = webCacheDataObjectList.getLength();

        if (m_log.isInfoEnabled())
        {
            m_log.info("webCacheDataObjectList length=" + tableSize);
        }

        if (tableSize > 0) {
    

         // examine each row to see if there is an agent associated

            for (i = 0; i < tableSize; i++) {
                String         thisTarget   = null;
                String         websiteString = "";

                // Rows are MapDataObjects keyed by metric column names, plus Label and NLSID
                // variants that feed the headers; a null row is skipped entirely.
                MapDataObject  row          = (MapDataObject) webCacheDataObjectList.getItem(i);

                if (row != null) {

                    String      label               = "";
                    String      columnLabel         = "";
                    String      columnLabelNLSID    = "";

                    // build the column headers from the first row
                    if ( i == 0) {
                        // Headers come from the first row only, in the fixed order of the switch:
                        // columns 0 and 1 are the two related target types, and 2 to 10 are metric
                        // columns. Each metric label is tried first as a localized oracle_webcache
                        // label, then as the raw label stored in the row, then as a resource key.
                        // If row 0 is null, no headers are built.
                        for ( j = 0; j < 11; j++) {
                            MapDataObject       webCacheColumn      = new MapDataObject();
                            switch ( j ) {
                                // Column 0 names type2, the kind of target each row points at
                                // through its type value, falling back to header key 1.
                                case  0 :  label = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type2);
                                           if (label == null ) {
                                               if (m_log.isDebugEnabled())
                                               {
                                                   m_log.debug("label is null for " +type2);
                                               }
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_1");
                                           }
                                           break;
                                // Column 1 names type1, whose display names fill the websites
                                // value, falling back to header key 2.
                                case  1 :  label = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type1);
                                           if (label == null ) {
                                               if (m_log.isDebugEnabled())
                                               {
                                                   m_log.debug("label is null for " +type1);
                                               }
                                              label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_2");
                                           }
                                           break;
                                // Cases 2 to 10 share one pattern; their fallback keys run 7, 8,
                                // 3, 4, 5, 6, 9, 10, 11, the same order the dummy header loop
                                // below produces.
                                case  2 :  columnLabel = (String) row.get("START_RUN_TIMELabel");
                                           columnLabelNLSID = (String) row.get("START_RUN_TIMENLSID");
                                           label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel,  columnLabelNLSID);
                                           if (label == null ) {
                                               label = columnLabel;
                                           }
                                           if (label == null ) {
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_7");
                                           }
                                           break;
                                case  3 :  columnLabel = (String) row.get("STOP_RUN_TIMELabel");
                                           columnLabelNLSID = (String) row.get("STOP_RUN_TIMENLSID");
                                           label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel,  columnLabelNLSID);
                                           if (label == null ) {
                                               label = columnLabel;
                                           }
                                           if (label == null ) {
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_8");
                                           }
                                           break;
                                case  4 :  columnLabel = (String) row.get("NO_LOG_LINESLabel");
                                           columnLabelNLSID = (String) row.get("NO_LOG_LINESNLSID");
                                           label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel,  columnLabelNLSID);
                                           if (label == null ) {
                                               label = columnLabel;
                                           }
                                           if (label == null ) {
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_3");
                                           }
                                           break;
                                case  5 :  columnLabel = (String) row.get("NO_OUTPUT_LINESLabel");
                                           columnLabelNLSID = (String) row.get("NO_OUTPUT_LINESNLSID");
                                           label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel,  columnLabelNLSID);
                                           if (label == null ) {
                                               label = columnLabel;
                                           }
                                           if (label == null ) {
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_4");
                                           }
                                           break;
                                case  6 :  columnLabel = (String) row.get("NO_OUTPUT_PAGESLabel");
                                           columnLabelNLSID = (String) row.get("NO_OUTPUT_PAGESNLSID");
                                           label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel,  columnLabelNLSID);
                                           if (label == null ) {
                                               label = columnLabel;
                                           }
                                           if (label == null ) {
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_5");
                                           }
                                           break;
                                case  7 :  columnLabel = (String) row.get("TOTAL_NO_PAGESLabel");
                                           columnLabelNLSID = (String) row.get("TOTAL_NO_PAGESNLSID");
                                           label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel,  columnLabelNLSID);
                                           if (label == null ) {
                                               label = columnLabel;
                                           }
                                           if (label == null ) {
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_6");
                                           }
                                           break;
                                case  8 :  columnLabel = (String) row.get("START_LOG_TIMELabel");
                                           columnLabelNLSID = (String) row.get("START_LOG_TIMENLSID");
                                           label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel,  columnLabelNLSID);
                                           if (label == null ) {
                                               label = columnLabel;
                                           }
                                           if (label == null ) {
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_9");
                                           }
                                           break;
                                case  9 :  columnLabel = (String) row.get("END_LOG_TIMELabel");
                                           columnLabelNLSID = (String) row.get("END_LOG_TIMENLSID");
                                           label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel,  columnLabelNLSID);
                                           if (label == null ) {
                                               label = columnLabel;
                                           }
                                           if (label == null ) {
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_10");
                                           }
                                           break;
                                case  10 :  columnLabel = (String) row.get("CPU_USAGE_TIMELabel");
                                           columnLabelNLSID = (String) row.get("CPU_USAGE_TIMENLSID");
                                           label = TargetMetricUtil.getLocalizedLabel(request, "oracle_webcache", columnLabel,  columnLabelNLSID);
                                           if (label == null ) {
                                               label = columnLabel;
                                           }
                                           if (label == null ) {
                                               label = rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_11");
                                           }
                                           break;
                                // Reached only if the loop bound exceeds the cases above.
                                default :  label="Unknown";
                                           m_log.error("Need to fix the column headers in HealthWebCacheBeanInfo");
                                           break;
                            }
                            webCacheColumn.put(textS, label);
                            // The column equal to sortIndex carries the direction, and every other
                            // column gets "yes". With sortIndex 4 and ascending false, column 4
                            // gets "descending" and the other ten get "yes".
                            if ( j == sortIndex ) {
                                if (ascending) {
                                    if (m_log.isDebugEnabled())
                                    {
                                        m_log.debug("Setting column "+j+" sortable ascending"+" "+sortIndex);
                                    }
                                    webCacheColumn.put(sortS, "ascending");
                                } else {
                                    if (m_log.isDebugEnabled())
                                    {
                                        m_log.debug("Setting column "+j+" sortable descending"+" "+sortIndex);
                                    }
                                               
                                    webCacheColumn.put(sortS, "descending");
                                }
                            } else {
                                if (m_log.isDebugEnabled())
                                {
                                    m_log.debug("Setting column "+j+" sortable"+" "+sortIndex);
                                }
                                webCacheColumn.put(sortS, "yes");                            }
                            webCacheHeaderObjectList.addItem(webCacheColumn);
                        }
                    } // if i == 0

                    // The row's type value is a target name of the type2 kind; it is matched
                    // against the third element of each cached association row.
                    thisTarget       = (String) row.get("type");
                    if (m_log.isInfoEnabled())
                    {
                        m_log.info("thisTarget="+thisTarget+" cacheCount="+cacheCount);
                    }
                    if (thisTarget != null) {
                        String              dest    = null;
                        String              pageName= null;
                        // event stays empty; map holds the target, its type and the context type
                        // that go into the link.
                        ArrayMap            event   = new ArrayMap(0);
                        ArrayMap            map     = new ArrayMap(3);

                        map.put("target",thisTarget);
                        map.put("type",type2);
                        map.put("ctxType","All Targets");

                        // A type2 outside the three cases, such as the empty string left by an
                        // unknown type, leaves pageName null.
                        if ( type2.equals("oracle_emd") ) {
                            pageName =  sPath + "/" + "admin/rep/emdConfig/emdTargetsMain";
                        } // end if oracle_emd
                        else if ( type2.equals("website") ) {
                            pageName =  sPath + "/" + "webapp/webappHomepage";
                        } // end if website
                        else if ( type2.equals("oracle_webcache") ) {
                            pageName =  sPath + "/" + "ias/webCache/home";
                        } // endif webcache


                        // type2destination links the row to its own target's page.
                        dest = PageUtil.getDestination(pageName, map, event); 
                        row.put("type2destination",dest);


                        for (j =0; j < cacheCount; j++) {

                            String [] thisTargetRow  = (String[]) targetVector.elementAt(j);
                            if (m_log.isDebugEnabled())
                            {
                                m_log.debug("thisTarget="+thisTarget+ " thisTargetRow[2]="+thisTargetRow[2]);
                            }

                            // Names are compared trimmed. The first match adds its display name
                            // and sets type1destination to that target's page; each later match
                            // only appends ", " and its display name. Two matches with display
                            // names "Shop" and "Docs" give "Shop, Docs" and a link to Shop's
                            // target.
                            if (thisTarget.trim().equals(thisTargetRow[2].trim())) {
if (websiteString.length() > 0) {websiteString = websiteString+", "+thisTargetRow[1];} else {
                                event = new ArrayMap(0);
                                map     = new ArrayMap(3);

                                websiteString         += thisTargetRow[1];
                                map.put("target",thisTargetRow[0]);
                                map.put("type",type1);
                                map.put("ctxType","All Targets");


                                if ( type1.equals("oracle_emd") ) {
                                    pageName =  sPath + "/" + "admin/rep/emdConfig/emdTargetsMain";
                                } // end if oracle_emd
                                else if ( type1.equals("website") ) {
                                    pageName =  sPath + "/" + "webapp/webappHomepage";
                                } // end if website
                                else if ( type1.equals("oracle_webcache") ) {
                                    pageName =  sPath + "/" + "ias/webCache/home";
                                } // endif webcache

                                dest = PageUtil.getDestination(pageName, map, event); 
                                row.put("type1destination",dest);
                            }

                            } // end if

                        } // end for j

                    } // end if

                    // values of the matches to websites

                    if (websiteString.length() > 0) {
                        if(m_log.isInfoEnabled() )
                        m_log.info("Adding websites value="+websiteString);
                        // Without any matching association the NO_WEBSITES text is used, which
                        // also covers an empty cache and a row with no type value.
                        row.put("websites", websiteString);
                    } else {
                        if(m_log.isInfoEnabled() )
                        m_log.info("Adding websites value= No websites");
                        row.put("websites", rb.getString("NO_WEBSITES"));
                    } // end if

                // target1 repeats the row's type value, and is null when the row had none.
                row.put("target1", thisTarget);

            // Each of the four time fields is parsed and reformatted for the request's locale. If
            // parsing or formatting fails, the stored value stays as it was and only a warning is
            // logged.
            String      timeStamp    = "";
            String      startLogTime   = (String)row.get("START_LOG_TIME");
            try {
                timeStamp = NLSUtil.getFormattedDate(context, request, DateTimeParser.parseDateTime(startLogTime));
                row.put("START_LOG_TIME", timeStamp);
            } catch (Exception e) {
                m_log.warn("Error parsing "+startLogTime);
            }

            String      startRunTime   = (String)row.get("START_RUN_TIME");
            try {
                timeStamp = NLSUtil.getFormattedDate(context, request, DateTimeParser.parseDateTime(startRunTime));
                row.put("START_RUN_TIME", timeStamp);
            } catch (Exception e) {
                m_log.warn("Error parsing "+startRunTime);
            }

            String      endLogTime   = (String)row.get("END_LOG_TIME");
            try {
                timeStamp = NLSUtil.getFormattedDate(context, request, DateTimeParser.parseDateTime(endLogTime));
                row.put("END_LOG_TIME", timeStamp);
            } catch (Exception e) {
                m_log.warn("Error parsing "+endLogTime);
            }

            String      endRunTime   = (String)row.get("END_RUN_TIME");
            try {
                timeStamp = NLSUtil.getFormattedDate(context, request, DateTimeParser.parseDateTime(endRunTime));
                row.put("END_RUN_TIME", timeStamp);
            } catch (Exception e) {
                m_log.warn("Error parsing "+endRunTime);
            }

                } // end if row != null
            } // end for i
        } else {
            if(m_log.isInfoEnabled() )
            m_log.info("adding dummy row");
            // With no metric rows, a single row holding only the NO_WEBSITES text is added, and
            // the headers come from resource keys alone, without sort markers.
            MapDataObject   row = new MapDataObject();

            row.put("websites", rb.getString("NO_WEBSITES"));

            webCacheDataObjectList.addItem(row);

            // The key number follows the header order of the switch above: i 0 and 1 use keys 1
            // and 2, i 2 and 3 use i+5 for 7 and 8, i 4 to 7 use i-1 for 3 to 6, and i 8 to 10 use
            // i+1 for 9 to 11.
            for (i = 0; i < 11; i++) {
                MapDataObject       webCacheColumn   = new MapDataObject();
                if ( i < 2 ) {
                    webCacheColumn.put(textS, rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_"+new Integer(i+1).toString()));
                } // end if
                else if ( i < 4 ) {
                    webCacheColumn.put(textS, rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_"+new Integer(i+5).toString()));
                } // end if
                else if ( i < 8 ) {
                    webCacheColumn.put(textS, rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_"+new Integer(i-1).toString()));
                } // end if
                else {
                    webCacheColumn.put(textS, rb.getString("WEBCACHE_AGENTS_TABLE_HEADER_"+new Integer(i+1).toString()));
                } // end if

                webCacheHeaderObjectList.addItem(webCacheColumn);
            } // end for
        } // end else


        // add a placeholder row for targets without a matching table row
        for (i = 0; i < cacheCount; i++) {

            // For each cached association, the table rows are searched for a trimmed type value
            // equal to the association's second element, the first target's display name.
            String [] thisTargetRow  = (String[]) targetVector.elementAt(i);
            for (j = 0; j < tableSize; j++) {
                MapDataObject  row          = (MapDataObject) webCacheDataObjectList.getItem(j);
                String cacheName = (String) row.get("type");
                if (cacheName != null && cacheName.trim().equals(thisTargetRow[1].trim())) {

                    break;
                } // end if
            } // end for j

            // The inner loop leaves j at tableSize only when no row matched, and then a row with
            // just the NO_WEBSITES text is appended. With an empty metric list tableSize is 0, so
            // every cached association adds such a row after the dummy row.
            if (j >= tableSize) {
                MapDataObject   row = new MapDataObject();
                row.put("websites", rb.getString("NO_WEBSITES"));
                webCacheDataObjectList.addItem(row);
            } // end if

        } // end for i



        // Stores the finished list back in the field; it is the same list object that
        // getMetricData returned.
        tableData = webCacheDataObjectList;


        // add attributes to get access to these data at runtime
        request.setAttribute("webCacheTableData", tableData);
        
        // timestamp is the current server time formatted for the request's locale.
        request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new Date()));

    // compute refresh destination

        String              pageName     = EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthWebCache";
        // The Refresh URL sends event=Refresh plus type, target, oldSortIndex and oldSortValue,
        // the same names the property loop above reads.
        HashMap             event        = new HashMap();

        event.put("event", "Refresh");

        HashMap map = new HashMap();
        map.put("type", type);
        map.put("target", target);
        // The sort state is written from sortIndex and ascending as they ended up, so after a flip
        // on column 3 the URL carries oldSortIndex 3 and oldSortValue false.
        map.put("oldSortIndex", new Integer(sortIndex).toString());
        map.put("oldSortValue", new Boolean(ascending).toString());

        String  destination          = URLUtil.getURL(pageName, map, event);

        request.setAttribute("refreshDestination", destination);


        // webCacheTableValue is the 1-based start row, and webCacheTableMaxValue is the final row
        // count, including any dummy or placeholder rows.
        request.setAttribute("webCacheTableValue", new Integer(startIndex));
        request.setAttribute("webCacheTableMaxValue", new Integer(webCacheDataObjectList.getLength()));


        Object webCacheTableHeaderData= webCacheHeaderObjectList;

        request.setAttribute("webCacheTableHeaderData", webCacheTableHeaderData);
        // destination is the same Refresh URL, published under a second attribute name.
        request.setAttribute("destination", destination);

    } // end getData
    
}  // end class HealthWebCacheBeanInfo
