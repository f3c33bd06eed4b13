/*
 * Builds the model for the repository operations health page: a paged, sortable table of the
 * repository's database jobs, plus a severities chart, kept in a per-session cache entry named
 * repOps between requests. getData reads the event and value request parameters and restores sort,
 * paging and locale state from that cache. It then fetches job rows through getMetricData and
 * overwrites each row's up/down state with setCurrentStatus. Last, it merges run and last-error
 * times from a direct SQL query into the rows of the visible window and publishes everything as
 * request attributes. The constructor sets only the page header, and the getters report the table
 * and page position once getData has run.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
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

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.FormattedTimestampComparator;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.health.HealthImageFactory;
import oracle.sysman.eml.health.NamedFloatComparator;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/********************************************************************************************
Class name : HealthRepOpsBeanInfo
 Description : Class for the Rep. Operations Bean.
*********************************************************************************************/

public class HealthRepOpsBeanInfo extends SystemHealthBeanBase
                                  implements Constants, HealthConstants {
    private static final Category m_log = Category.getInstance(HealthRepOpsBeanInfo.class);
  private String[] tableHeaders;
  /**
   * Set by getData to a GenDataObjectList holding the visible rows; the same object goes to the
   * request as tableData and to the cache as DBMS_Job_Status.
   */
  public Object tableData;
  /**
   * Seven descriptors in header order, one per table column, each carrying the comparator that
   * sorts that column; sortIndex 0 to 6 indexes this array.
   */
  private  ColumnInfo[] columnInfo=null;
  /**
   * Total number of rows returned by getMetricData, not only the rows on the current page.
   */
  private int listMaxSize=1;
  /**
   * One-based number of the first row shown; row N sits at index N-1 of the fetched list.
   */
  private int startIndex=1;
  /**
   * Cached as tableNavShowAll; getData only ever sets it to TRUE, when the whole list goes on one
   * page.
   */
  private String showallobj="FALSE";
  /**
   * Page size: a window runs from counterStart up to counterStart plus this value, cut off at the
   * list size.
   */
  private int blockSize=25;

  public HealthRepOpsBeanInfo(HttpServletRequest request) {
      // Reads the header and description in the client's locale and selects tab 1; no table exists
      // until getData runs.
      if(m_log.isInfoEnabled()) {m_log.info("Entry");}
    ResourceBundle rb=NLSUtil.getBundle(HealthResourceBundle.class.getName(),request);
    header=rb.getString("OMS_AND_REP");
    description=rb.getString("REP_OPS_DESCRIPTION");
    selectedTab=1;
  }


/**********************************************************************
Method : getData
Description :  Retrieves data for a list
***********************************************************************/


  public void getData(HttpServletRequest request,ServletContext context,Connection conn,PageInfo  pageInfo)    {
      // Returns nothing: every result goes out as a request attribute, and the sort, paging and
      // table state is written back to the session cache for the next call.
      if(m_log.isInfoEnabled()) {m_log.info("Entry");}
    ListDataObjectList tableHeaderObjectList=new ListDataObjectList();
    new GenDataObjectList(true);
    Object tableHeaderData=null;
    SimpleChartDataSource severitiesData=null;


    // Cleared so column info can only come from the cache or the rebuild below, not from an
    // earlier call on this bean.
    tableHeaders=null;
    columnInfo=null;
    MapDataObject row=null;
    Map queryParams = pageInfo.getQueryParams();
    // Of the parameters, only event, value, source and state are read; value is overloaded: a
    // column index on a sort event, otherwise 'all' or a one-based start row.
    Hashtable params=new Hashtable(queryParams);
    Enumeration keys=params.keys();
    String eventName="";
    String val;
    String parm;
    String prop;
    String valueParm="";
    String sourceParm="";
    String stateParm="";
    String oldSortIndex = "";
    String oldSortValue = "";
    boolean refresh = false;
    OraclePreparedStatement stmt = null;
    ResultSet result=null;
    int i=0;
    int j=0;
    Vector errorVector=new Vector();
    Vector dateVector=new Vector();
    int sortIndex=0;
    boolean ascending=true;
    boolean sorting=false;

    ResourceBundle rb=NLSUtil.getBundle(HealthResourceBundle.class.getName(),request);
    faintTab=REP_OP_TAB;

    Hashtable cacheData = null;
    HttpSession session = request.getSession();

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                                  "oracle.sysman.emSDK.svc.cache.CacheManager");

    boolean showall=false;
    boolean valueparmFlag=false;
    try {
        // Any failure reading the cache counts as a miss, so an empty table is started and refresh
        // is forced.
        cacheData = (Hashtable)cacheMgr.getCachedObject(session, "repOps");
    }
    catch (Exception ex) {
        cacheData = null;
    }

    if (cacheData==null) {
        cacheData = new Hashtable();
        refresh = true;
    }
    // The column and direction saved by the previous request, as strings such as '3' and 'true';
    // empty when nothing was cached.
    oldSortIndex = (String)cacheData.get("oldSortIndex");
    if (oldSortIndex == null)
        oldSortIndex = "";
    oldSortValue = (String)cacheData.get("oldSortValue");
    if (oldSortValue == null)
        oldSortValue = "";

    session.setAttribute("faintTab", faintTab);

//reading the query parameters of the page
  while(keys.hasMoreElements()) {
      parm=(String)keys.nextElement();
      val=(String)params.get(parm);
      if(m_log.isInfoEnabled()) {m_log.info("parameter ="+parm+" value="+val);}


//get the event type
     if(parm.equals("event")) {
         if(m_log.isInfoEnabled()) {m_log.info("Event parameter found: value="+val);}
         eventName=val;
     }

     else if(parm.equals("value")) {
         valueParm=val;
     }
     else if(parm.equals("source")) {
         sourceParm=val;
     }
     else if(parm.equals("state")) {
         stateParm=val;
     }
 }

 // Page properties are only logged; none of them affects the result.
 Map properties=pageInfo.getProperties();
 Hashtable props=new Hashtable(properties);
 keys=props.keys();
 while(keys.hasMoreElements()) {
     prop=(String)keys.nextElement();
     val=(String)props.get(prop);
     if(m_log.isInfoEnabled()) {m_log.info("property ="+prop+" value="+val);}
 }

     // if it is a sort event, need to fetch the new column info

     if(eventName.equals("sort")) {
         sorting=true;
     try {
         // On a sort event value names the clicked column; a non-numeric value falls back to
         // column 0 and sets an error message.
         sortIndex=Integer.parseInt(valueParm);
         if(m_log.isInfoEnabled()) {m_log.info("set sortIndex to "+sortIndex);}
     }
     catch (NumberFormatException nfe) {
         m_log.error("Table index value is illegal - must be numeric - received: "+valueParm);
         sortIndex=0;
         errorMessage=rb.getString("ERROR_INVALID_NUMBER");
     }
     // The table has exactly seven columns, 0 to 6, so 7 or more is reset to column 0.
     if(sortIndex>=7) {
         m_log.error("Table index value is illegal - must be less than 7: received: "+valueParm);
         errorMessage=rb.getString("SORT")+valueParm+" "+rb.getString("ERROR_INVALID_NUMBER");
         sortIndex=0;
     }
         // Clicking the same column again flips the direction: cached '3' and 'true' plus a click
         // on column 3 gives descending; a click on column 5 starts ascending.
         if(oldSortIndex.equals(new Integer(sortIndex).toString())) {
               if(m_log.isInfoEnabled()) {m_log.info("flipping the ascending bit");}
             if( oldSortValue.equals(new Boolean(true).toString()) ) {
                 ascending=false;
        }
             else {
                 ascending=true;
        }
    }
         else {
             ascending=true;
         }
    }
     else {
         if(eventName.equals("Refresh")) {
             refresh=true;
         }
         // 'all' asks for the whole list on one page.
         if(valueParm.equals("all")) {
             showall=true;
             showallobj="TRUE";
         }
         else {
             if(valueParm.length()>0  && valueParm!=null) {
    try {
                     // A numeric value is a one-based start row, e.g. 26 shows rows 26 to 50;
                     // valueparmFlag stops the cached start from overriding it, while a
                     // non-numeric value leaves the flag false so the cached start wins.
                     startIndex=Integer.parseInt(valueParm);
                     valueparmFlag=true;
    }
    catch (NumberFormatException nfe) {
        startIndex=0;
    }
    }
    }
        // Outside a sort the previous column and direction are restored, so refreshing or paging
        // keeps the order the user chose.
        if(oldSortIndex!=null  && oldSortIndex.length() > 0) {
                    try {
                        sortIndex = Integer.parseInt(oldSortIndex);
            	}
            	catch (NumberFormatException nfe) {
                        m_log.warn("oldSortIndex index value is illegal - must be numeric - received: "+oldSortIndex);
                        sortIndex = 0;
                        errorMessage=rb.getString("REFRESH")+rb.getString("ERROR_INVALID_NUMBER");
                }
            } else {
                    sortIndex = 0;
                }

            if((oldSortValue!=null)  && (oldSortValue.length() >0 )) {
                ascending=Boolean.parseBoolean(oldSortValue);
    }

    }


     // Only the language part of the locale is compared, so a change of country alone keeps the
     // cache.
     String thisLocale=(NLSUtil.getClientLocale(request)).getLanguage();
     String cacheDataLocale=null;

     if ((cacheData!=null) && !refresh){ 
         cacheDataLocale=(String)cacheData.get("locale");

         // Cached headers and formatted dates are in the old language, so the whole cache is
         // dropped and a refresh forced.
         if((thisLocale!=null) && (cacheDataLocale!=null)  && (!thisLocale.equals(cacheDataLocale)))  {
                 if(m_log.isDebugEnabled()) {m_log.debug("clearing cache data - language has changed from "+cacheDataLocale+" to "+thisLocale);}
                 cacheData=new Hashtable();
                 refresh=true;
         }
         else {
//Getting the cached data
            try {
                // The cached table, headers, column info and chart are reused only when the cache
                // survived and the language is unchanged.
                tableData = cacheData.get("DBMS_Job_Status");
    }
            catch (Exception ex) {
                tableData = null;
    }
            try {
                tableHeaderData = cacheData.get("repOpsTableHeaders");
    }
            catch (Exception ex) {
                tableHeaderData = null;
    }
            try {
                columnInfo = (ColumnInfo[])cacheData.get("repOpsColInfo");
    }
            catch (Exception ex) {
                columnInfo = null;
                if(m_log.isDebugEnabled()) {m_log.debug("Error "+ex.getMessage()+" retrieving "+"repOpsColInfo"+" from cache");}
    }
     
            severitiesData =(SimpleChartDataSource)cacheData.get("severitiesData");

    }
    }
     

        // The chart is fetched again on every refresh or when none was cached; a null result is
        // not cached, so the next call tries again.
        if((refresh) || severitiesData==null) {
            severitiesData = HealthImageFactory.getGraph(conn,  request, "" , "severities");
            if(severitiesData!=null) {
                cacheData.put("severitiesData",severitiesData);
    }
            if(m_log.isDebugEnabled()) {m_log.debug("Got new severitiesData");}
    }

        // Headers are rebuilt on a sort so the direction marker moves to the newly sorted column;
        // otherwise the cached list is reused.
        if((tableHeaderData==null) || (sorting)) {
        //Set up the table headers for the jobs table
            for(i = 0; i < 7; i++) {
            MapDataObject tableColumn = new MapDataObject();
            tableColumn.put(UIConstants.TEXT_ATTR.getAttributeName(),rb.getString("JOBS_TABLE_HEADER_"+new Integer(i+1).toString()));
                if(m_log.isInfoEnabled()) {m_log.info("Header "+i+" = "+rb.getString("JOBS_TABLE_HEADER_"+new Integer(i+1).toString()));}
            if(i == sortIndex) { //the sorted column shows its sort direction icon
                if(ascending)
            tableColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"ascending");
                else
            tableColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"descending");
            }
            else
                tableColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"yes");
            tableHeaderObjectList.addItem(tableColumn);
    }

            tableHeaderData=tableHeaderObjectList;
    }

    // Published and cached even when reused, so the cache always holds the headers last shown.
    request.setAttribute("repOpsTableHeaders", tableHeaderData);
    cacheData.put("repOpsTableHeaders",tableHeaderData);


        // Column info is rebuilt on refresh, on a sort (its date comparators read the client's locale
        // from the request they are made with: an earlier one, once answered, has no session to give
        // it) or when the cached array is missing or short; setting sorting forces a sort so the
        // fresh table is ordered by the restored sort column.
        if((refresh) || (sorting) || (columnInfo==null) || columnInfo.length <7 || columnInfo[0] ==null ){
        sorting=true;

        //create an array of column info objects
             int nc =7;  // number of columns
        // Rebuilt from scratch rather than patched, so every slot holds a comparator made with
        // this request.
        columnInfo=new ColumnInfo[nc];
        //create the comparators for each column


        NamedStringComparator nameComparator=new NamedStringComparator("jobName");

        NamedStringComparator updownComparator=new NamedStringComparator("jobUpDown");

        // The three date columns sort through FormattedTimestampComparator and the two numeric
        // columns through NamedFloatComparator; each comparator is given the row key it reads, and
        // these match the keys filled into rows below.
        FormattedTimestampComparator lastErrorComparator=new FormattedTimestampComparator(context,request,"lasterror");

        NamedFloatComparator throughputComparator=new NamedFloatComparator("jobthroughput");

        NamedFloatComparator processingComparator=new NamedFloatComparator("jobprocessing");

        FormattedTimestampComparator scheduledComparator=new FormattedTimestampComparator(context,request,"scheduled");

        FormattedTimestampComparator lastrunComparator=new FormattedTimestampComparator(context,request,"last_run");

        // Array index equals header number minus one, lining up with header loop index i and
        // sortIndex.
        columnInfo[0]=new ColumnInfo(rb.getString("JOBS_TABLE_HEADER_1"),nameComparator,true);
        columnInfo[1]=new ColumnInfo(rb.getString("JOBS_TABLE_HEADER_2"),updownComparator,true);
        columnInfo[2]=new ColumnInfo(rb.getString("JOBS_TABLE_HEADER_3"),lastErrorComparator,true);
        columnInfo[3]=new ColumnInfo(rb.getString("JOBS_TABLE_HEADER_4"),throughputComparator,true);
        columnInfo[4]=new ColumnInfo(rb.getString("JOBS_TABLE_HEADER_5"),processingComparator,true);
        columnInfo[5]=new ColumnInfo(rb.getString("JOBS_TABLE_HEADER_6"),scheduledComparator,true);
        columnInfo[6]=new ColumnInfo(rb.getString("JOBS_TABLE_HEADER_7"),lastrunComparator,true);

        cacheData.put("repOpsColInfo",columnInfo);
        }

        // A new empty list on each call; the rows of the visible window are copied into it below.
        tableData=new GenDataObjectList(true );

        // The refresh flag is handed on to getMetricData along with the metric name.
        ListDataObjectList tempList=getMetricData(request,context,conn,"DBMS_Job_Status",refresh);

    try {
                // Replaces jobUpDown on every fetched row using the live job list; on an SQL error
                // the message is kept and the page still renders with whatever status the rows
                // had.
                setCurrentStatus(tempList,conn);
    }
        catch (SQLException se) {
                m_log.error(se.getMessage(),se);
                errorMessage=se.getMessage();
    }

    int counterStart=0;
    int counterEnd=0;
    listMaxSize=tempList.getLength();
        // Default window is the first page: 60 rows give counterEnd 25, 10 rows give 10.
        counterEnd = (listMaxSize > blockSize) ? blockSize : listMaxSize;

        // The start row saved by the previous request, as a string such as '26'; row 1 when
        // nothing is cached.
        String startValue=(String)cacheData.get("tableNavStart");
            if (startValue==null)
            startValue="1";

            if(!valueparmFlag &&  startValue!=null)
            startIndex=Integer.parseInt(startValue);

            // With 60 rows, start 26 gives indexes 25 to 49 and start 51 gives 50 to 59; a start
            // of 70, past the end, returns to row 1.
            if(startIndex>0) {
                if(startIndex>listMaxSize) {
            counterStart=0;
            startIndex=1;
                }
                else
                counterStart=startIndex-1;

            if(listMaxSize >=(counterStart+blockSize))
            counterEnd=counterStart+blockSize;
            else
            counterEnd=listMaxSize;
    }
    else {
        // A start of 0 or below, e.g. from value=0, returns to the first page.
        startIndex=1;
        counterEnd=(listMaxSize>blockSize)?blockSize:listMaxSize;
    }


        int prevStartIndex = 0;
        try {
            // Integer.parseInt throws NumberFormatException on a missing entry, which maps to row
            // 1.
            prevStartIndex = Integer.parseInt((String) cacheData.get("tableNavStart"));
        }
        catch (NumberFormatException nfe) {
            prevStartIndex = 1;
        }

        // On a sort, including the forced sort after a column rebuild, the window restarts from
        // the start saved by the previous request, since value then holds a column index; a start
        // past the end falls back to row 1.
        if (sorting) {
            counterEnd = listMaxSize;
            if (prevStartIndex > listMaxSize)
                prevStartIndex = 1;
            counterStart = prevStartIndex -1;
            if (listMaxSize >= (counterStart+blockSize)) {
                counterEnd = counterStart+blockSize;
            }
            else {
                counterEnd = listMaxSize;
            }
        }

        String showallValue=(String)cacheData.get("tableNavShowAll");
        // The cached show-all flag is checked only when no numeric start came in, so picking a
        // page leaves show-all mode.
        if(showall || ((showallValue=="TRUE") && !valueparmFlag )) {
            startIndex=1;
            counterEnd=listMaxSize;
            counterStart=0;
            showallobj="TRUE";
        }

        // Rows are copied only on a refresh or while tableData has no rows (getMax below 1); only
        // the window counterStart to counterEnd is copied, not the whole list.
        if((refresh) || tableData ==null || ((GenDataObjectList)tableData).getMax()<1) {
        for(i=counterStart;i<counterEnd;i++) {
            row=(MapDataObject)tempList.getItem(i);
            ((GenDataObjectList)tableData).addItem(row);
    }

            String noErrorString = rb.getString("NO_ERRORS");
        //get the last error information from base rather than gc
        try {
                // The first branch returns one row per registered job flagged is_dbmsjob: its
                // display name, or the scheduled job's what text, with the latest next and last
                // run dates of the newest user_jobs entry whose text starts with the registered
                // name, and the latest ERROR logged under its job_name. The (+) outer joins keep
                // jobs with no scheduler entry or no error. The second branch adds scheduled jobs
                // that match no registered prefix, with a null error date.
                stmt = (OraclePreparedStatement) conn.prepareStatement(
                                                                       "SELECT NVL(a.display_name, b.what) name, "+
                                                                       " MAX(b.next_date), "+
                                                                       " MAX(b.last_date), "+
                                                                       " MAX(c.occur_date) "+
                                                                       " FROM mgmt_performance_names a, "+
                                                                       " user_jobs b, "+
                                                                       " mgmt_system_error_log c "+
                                                                       " WHERE a.is_dbmsjob='Y' "+
                                                                       " AND b.what(+) LIKE (a.dbms_jobname||'%') "+
                                                                       " AND c.log_level(+) = 'ERROR' "+
                                                                       " AND c.module_name(+) = a.job_name "+
                                                                       " AND (b.job is null OR b.job IN "+
                                                                       "   (SELECT max(job) FROM user_jobs GROUP BY what)) "+
                                                                       "GROUP BY a.display_name, b.what "+

                                                                       "UNION "+
                                                                       "SELECT what name,  "+
                                                                       " MAX(next_date),  "+
                                                                       " MAX(last_date),  "+
                                                                       " NULL "+
                                                                       "FROM   user_jobs "+
                                                                       "WHERE job IN   (SELECT max(job) FROM user_jobs GROUP BY what) "+
                                                                       " AND what NOT IN   "+
                                                                       "(SELECT distinct a.what "+
                                                                       "FROM user_jobs a,      "+
                                                                       "mgmt_performance_names b      "+
                                                                       "WHERE a.what LIKE (b.dbms_jobname||'%')      "+
                                                                       "AND b.is_dbmsjob = 'Y') "+
                                                                       "GROUP BY what");


            result = stmt.executeQuery();
            if (result != null) {
                while(result.next()) {
                    String name= result.getString(1);
                    Timestamp nextTimestamp = result.getTimestamp(2);
                    Timestamp lastTimestamp = result.getTimestamp(3);
                    Timestamp errorTimestamp = result.getTimestamp(4);

                    Date nextDate = null, lastDate=null, errorDate=null;
                    // A null date shows as not available for next and last run, and as no errors
                    // for the last error.
                    String nextFormattedDate = rb.getString("INFO_NOT_AVAILABLE");
                    String lastFormattedDate = rb.getString("INFO_NOT_AVAILABLE");
                    String errorFormattedDate = noErrorString;

                    if (nextTimestamp != null) {
                        nextDate = new Date(nextTimestamp.getTime());
                        nextFormattedDate = NLSUtil.getFormattedDate(context, request, nextDate);
                    }

                    if (lastTimestamp != null) {
                        lastDate = new Date(lastTimestamp.getTime());
                        lastFormattedDate = NLSUtil.getFormattedDate(context, request, lastDate);
                    }

                    if (errorTimestamp != null) {
                        errorDate = new Date(errorTimestamp.getTime());
                        errorFormattedDate = NLSUtil.getFormattedDate(context, request, errorDate);
                    }

                    // entry and dateEntry land at the same index in their vectors, so a match
                    // found in errorVector takes its Dates from the same position in dateVector;
                    // note the order differs, entry starting with the name.
                    String[] entry={name, errorFormattedDate, nextFormattedDate, lastFormattedDate};
                    Date[] dateEntry={errorDate, nextDate, lastDate};

                    errorVector.addElement(entry);
                    dateVector.addElement(dateEntry);
                    if(m_log.isDebugEnabled()) {m_log.debug("Added "+name+" "+nextFormattedDate+" "+lastFormattedDate+" "+errorFormattedDate);}
                }
            }
    }
        catch (Exception e) {
            m_log.error(e.getMessage(),e);
            errorMessage=e.getMessage();
    }
        finally {
            if (stmt != null) {
                // Statement and result set are closed on every path; if prepareStatement failed
                // there is nothing to close.
                JDBCUtil.close(stmt, result);
                stmt=null;
    }
    }

//Now fill in the last error

        int tableSize=((GenDataObjectList)tableData).getMax();
        if(m_log.isInfoEnabled()) {m_log.info("REP_OPS_JOBS_METRIC size="+tableSize);}
        String destName="lasterrordestination";

        // Each row in the window now gets its translated name, times and status; the name-to-time
        // lookup is by the untranslated name.
        if(tableSize>0) {
            for(i=0;i<tableSize;i++) {
                row=(MapDataObject)((GenDataObjectList)tableData).getActualItem(i);
            if(row !=null) {
                    String jobname = null;
            try {
                jobname=(String) row.get("jobName");
            }
                    catch (Exception e) {
                    jobname=null;
                m_log.error(e.getMessage());
            }
            // A row without a job name is removed instead of shown.
            if(jobname==null || jobname.length() <1) {
            if(m_log.isInfoEnabled()) {m_log.info("jobname is null - "+i);}
            ((GenDataObjectList)tableData).removeItem(i);
        }
            else {
                        // The untranslated name is kept because the SQL rows carry the
                        // repository's own names, not bundle strings.
                        String jobnamesave=jobname;
                        if(jobname.equals("Maintenance (Analysis)")) {
                        jobname=rb.getString("ANALYZE");
            }
            else if(jobname.equals("Rollup")) {
                jobname=rb.getString("ROLLUP");
            }

            else if(jobname.equals("RTBOOTSTRAPROLLUP")) {
                jobname=rb.getString("PERF_ROLLUP");
            }
            else if ("Set Adaptive Metric Thresholds".equals(jobname)) {
                jobname = rb.getString("SET_ADAPTIVE_THRESHOLDS");
            }
            else if ("Compute Metric Baseline Statistics".equals(jobname)) {
                jobname = rb.getString("COMPUTE_METRIC_BASELINE_STATISTICS");
            }
                        else if(jobname.equals("Beacon Availability Computation")) {
                jobname=rb.getString("BCN_AVAIL");
            }
            else if(jobname.equals("End User Performance Rollup")) {
                jobname=rb.getString("RTROLLUP");
            }
            else if(jobname.equals("Repository Metrics")) {
                jobname=rb.getString("EMD_COLLECTION");
            }


            else if(jobname.equals("Job Purge")) {
                jobname=rb.getString("JOB_PURGE");
            }

            else if(jobname.equals("Notification Check")) {
                jobname=rb.getString("EMD_NOTIFICATION_SEVERITIES");
            }

            else if(jobname.equals("Severity Evaluation Sub system")) {
                jobname=rb.getString("SEV_EVAL");
                }

                        else if(jobname.equals("Agent Ping")) {
                        jobname=rb.getString("AGENT_STATUS_MARKER");
            }
            else if(jobname.equals("Purge Policies")) {
                jobname=rb.getString("PURGE_POLICIES");
            }
            else if(jobname.equals("End-To-End Trace Rollup")) {
                jobname=rb.getString("END_TO_END");
            }
            else if(jobname.equals("MGMT_RCA.PURGE_RCA_RESULTS();")) {
                jobname=rb.getString("RCA_PURGE");
            }
            else if(jobname.equals("EM_POLICY.CLEAR_EXPIRED_SUPPRESSIONS;")) {
                jobname=rb.getString("CLEAR_EXPIRED_SUPPRESSIONS");
       }
            else if(jobname.equals("SQL Evaluation")) {
                jobname=rb.getString("SQL_EVAL");
    }

                       else {
                        // An unknown name stays untranslated on the page; only an error is logged.
                        m_log.error("No NLS name defined for jobname "+jobname+" Please provide an nls name in HealthResourceBundle for this job and update HealthRepOpsBeanInfo to retrieve it");
            }

                        row.put("jobName",jobname);
            j=0;
            Date thisDate[]=null;
            try {
                // Linear search for the first query row with this job's name.
                while(j<errorVector.size()) {
                                String entry[]=(String[])errorVector.elementAt(j);
                                if(jobnamesave.equals(entry[0])) {
                                thisDate=(Date[])dateVector.elementAt(j);
                                // Removing the match keeps both vectors aligned and lets each
                                // query row fill only the first table row with that name.
                                errorVector.removeElementAt(j);
                                dateVector.removeElementAt(j);
                                if(m_log.isDebugEnabled()) {m_log.debug("Found job for "+entry[0]+" "+entry[1]);}
                                row.put("lasterror",entry[1]);
                                row.put("scheduled",entry[2]);
                                row.put("last_run",entry[3]);
                                row.put("lasterrordate",thisDate[0]);
                                row.put("scheduleddate",thisDate[1]);
                                row.put("last_rundate",thisDate[2]);
                    
                                // Only a row with a real error time links to the system errors
                                // page.
                                if (!entry[1].equals(noErrorString))
                                    row.put(destName,systemErrorsLink);
                    
                                break;
                    
                    }
                    j++;
                }
            }
            catch (Exception e) {
                row.put("lasterror",rb.getString("METRIC_NOT_AVAILABLE"));
                m_log.error(e.getMessage());
            }
    try {

                        // Any status but UP, including the DOWN given to a job missing from the
                        // live list, shows the down image; a null status throws inside this try
                        // and leaves the row with no image.
                        String status=(String)row.get("jobUpDown");

                        ResourceBundle bundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
                        if(status.equals("UP")){
                            row.put("jobUpDownImage", upImage);
                            row.put("jobUpDownDesc", bundle.getString("UP"));
                        }
                        else{
                            row.put("jobUpDownImage", downImage);
                            row.put("jobUpDownDesc", bundle.getString("DOWN"));
                        }
            }
            catch (Exception ex) {
                m_log.error(ex.getMessage());
            }
    }
        }
            else {
        if(m_log.isInfoEnabled()) {m_log.info("row is null");}
    }
    }
        }
        else {
        if(m_log.isInfoEnabled()) {m_log.info("tableSize is 0");}
    }
    }


        ((GenDataObjectList)tableData).setColumnInfo(columnInfo);
        // Sorting happens after the rows are filled, so the comparators see the formatted dates
        // and the translated names.
        if(sorting)
            ((GenDataObjectList)tableData).sort(sortIndex,ascending);

    // Plain page URL plus a second one carrying event=Refresh, which makes the next call rebuild
    // from the database.
    String pageName = EMServletUtil.getConsoleServletPath(context) + "/" + "health/healthRepOp";
    HashMap map = new HashMap();
    String destination = URLUtil.getURL(pageName, map);

    request.setAttribute("destination", destination);
    HashMap event=new HashMap();
    event.put("event","Refresh");
    destination = URLUtil.getURL(pageName, map,event);
    request.setAttribute("refreshDestination", destination);

    request.setAttribute("tableData", tableData);


        String nowString=NLSUtil.getFormattedDate(context,request, new Date());

        // One day back: 1000*60*60*24 is 86,400,000 ms, within int range, so the chart's x axis
        // covers the last 24 hours.
        Date yesterday=new Date( new Date().getTime() -(1000*60*60*24));
        String yesterdayString=NLSUtil.getFormattedDate(context,request, yesterday);



//Need to create the destination to the Notification Severities Metric
    HashMap propMap = new HashMap(11);
    // Parameters for the metric details page: the jobthroughput column of DBMS_Job_Status for the
    // Notification Check job, shown by day.
    propMap.put("ctxType", "oracle_emrep");
    propMap.put("metricColumn", "jobthroughput");
    propMap.put("metric", "DBMS_Job_Status");
    propMap.put("type", "oracle_emrep");
    propMap.put("target",getTargetName(conn,request));
    propMap.put("key", "jobName");
    propMap.put("keyValue", "Notification Check");
    propMap.put("pageType", "byDay");



    // Get the URL for pushback to the notification metric jobs page
    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator urlg = im.getPageURLGenerator(context, request, "METRIC_DETAILS", propMap);
    // The generated URL lets the severities chart link to that metric page.
    String severitiesDataDestination=urlg.getURL(context, request, propMap);
    if(m_log.isDebugEnabled()) {m_log.debug("severitiesDataDestination="+severitiesDataDestination+" to "+"severitiesChartData"+"destination");}

    request.setAttribute("severitiesChartData", severitiesData);
    request.setAttribute("severitiesChartDatadestination", severitiesDataDestination);

    request.setAttribute("severitiesXAxisMin", yesterdayString);
    request.setAttribute("severitiesXAxisMax", nowString);



    request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new Date()));

    // Saved so the next call can detect a language change and drop the cache.
    cacheData.put("locale",thisLocale);
// cache the sort state, navigation state and tableData
    cacheData.put("oldSortIndex",new Integer(sortIndex).toString());
    cacheData.put("oldSortValue",new Boolean(ascending).toString());
    cacheData.put("tableNavShowAll", showallobj);
    // The next call resumes at this start row, e.g. '26', unless it brings its own value.
    cacheData.put("tableNavStart",startIndex+"");
    cacheData.put("DBMS_Job_Status", tableData);

    // Stored under repOps, the key read at the top of getData, with a lifetime argument of
    // 300000L.
    cacheMgr.setCachedObject(session,"repOps", cacheData, 300000L);
    }

/**********************************************************************
Method : setCurrentStatus
Description : Using given connection the DB, method sets the jobs
	current status based on a registered database procedure.
Input parameters:
	(ListDataObjectList)pTableData - Table data whose status
		must be updated
	(Connection)pConn - Connection to the Repository
Return string: NONE
***********************************************************************/
    private void setCurrentStatus(ListDataObjectList pTableData, 
                                  Connection pConn) throws SQLException {
        // Looks up the live status of every repository job once, then writes it to each row's
        // jobUpDown.
        MapDataObject row = null;
        // A null or empty list makes no database call.
        if(pTableData != null && pTableData.getLength() > 0) {
            HashMap jobNameStatusMap = new HashMap();
            String query = "{? = call "+
                           " mgmt_admin_data.GET_REPOS_DBMS_JOBS()}";
            OracleCallableStatement stmt = 
                (OracleCallableStatement)pConn.prepareCall(query);
            try {
            // The function's result is a ref cursor, read back through getCursor.
            stmt.registerOutParameter(1, OracleTypes.CURSOR);
            stmt.execute();
            }
            catch (SQLException se) {
                // Execute failed before a cursor existed, so only the statement is closed before
                // rethrowing.
                JDBCUtil.close(stmt, null);
                throw se;
            }
            ResultSet resultSet = null;
            try {
            resultSet = stmt.getCursor(1);
            while (resultSet.next()) {
                // Cursor column 1 is the job name and column 3 its status; if a name repeats, the
                // last row wins.
                jobNameStatusMap.put(resultSet.getString(1), 
                                     resultSet.getString(3));
            }
            }
            finally {
            // Statement and cursor are closed on every path; an SQLException from
            // execute or next propagates to getData, which records its message.
            JDBCUtil.close(stmt, resultSet);
            }
            String currentStatus = null; 
            for(int i=0; i<pTableData.getLength(); i++) {
                row = (MapDataObject)pTableData.getItem(i);
                currentStatus = (String)jobNameStatusMap.get(row.get("jobName")); 
                  // A job absent from the live list counts as DOWN.
                  currentStatus = (currentStatus == null) ? "DOWN" : currentStatus;
                row.put("jobUpDown",currentStatus);
            }
        }
    }

  public String[] gettableHeaders() {return tableHeaders;}
  public Object gettableData() {return tableData;}
  public int getblockSize() {return blockSize;}
  /**
   * Total row count, used with getstartIndex and getblockSize to build the page navigation.
   */
  public int getmaxValue() {return listMaxSize;}
    public int getstartIndex() {return startIndex;}

}
