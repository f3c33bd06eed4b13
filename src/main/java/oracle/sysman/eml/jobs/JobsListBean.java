/*
 * Builds the job list page. prepareData reads the view, paging and filters from request properties
 * and the session. It then fills the table in one of two ways. Most lists take up to MAX_JOBS rows
 * from a PL/SQL ref cursor; the reuse list reads them from a corrective action map held in the
 * session cache. Either way the rows go into a sorted TableDataSource, which is cached in the
 * session and published, with the filter dropdowns, as request attributes. The instance fields
 * carry the filter state through one pass: getFiltersAndSort fills them, the data methods bind
 * them as query parameters, and showFilters reads the search mode. setListType must run first for
 * any list but the active jobs. Each of the six data methods returns the session-cached table,
 * without querying, whenever one is present.
 */
package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

// This class represents a bean to provide viewing of jobs
public class JobsListBean extends IncludedPageHandler
{
   /**
    * Log4j category shared by every instance; the data methods check isDebugEnabled before
    * building their parameter dumps, so that string work is skipped at other levels.
    */
   private final static org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance(JobsListBean.class);
   /**
    * Each data method stops reading its cursor after this many rows and then calls rs.next() once
    * more. A further row marks the table as not holding all data, and showJobsTable then publishes
    * the maxJobsTip with this number filled in. It is also the fetch size given to every cursor.
    */
   private final static int MAX_JOBS = 500;  // Maximum number of rows fetched for a table.
   /**
    * Reset on every prepareData call: true when the doSearch property is "go" in any case,
    * otherwise taken from the auto-query setting. When false, showJobsTable builds an empty table
    * and replaces the no-rows text with NO_SEARCH_CONDUCTED.
    */
   private  boolean m_shouldDoQuery = true;  // Indicates whether we should run a query when returning this job list.
   /**
    * Localized page title chosen by setHeader during showJobsTable; null until then, and left as
    * it was when setHeader gets no bundle.
    */
   private  String  m_header = null;

   // Indicate the type of job list we are showing
   private static final int LIST_TYPE_ACTIVE         = 1,
                            LIST_TYPE_LIBRARY        = 2,
                            LIST_TYPE_CA_LIBRARY     = 3,
                            LIST_TYPE_CA_FROM_LIBRARY = 4,
                            LIST_TYPE_CA_REUSE_ACTION = 5;
   /**
    * Only setListType changes this. It selects the header arrays, comparators, default sort and
    * data method, and whether the filter dropdowns are built at all.
    */
   private int m_listType = LIST_TYPE_ACTIVE;

   public JobsListBean()
   {
   }

   /**
    * Null until showJobsTable has run; afterwards it is the same object prepareData publishes as
    * "tableDataSource".
    */
   public TableDataSource getTableDataSource()
   {
      return m_jobsDS;
   }

   /**
    * Maps the context string to a list type. "ctxLibrary", "userCA", "fromLibrary" and
    * "reuseAction" each have their own constant; null or any other value, including "ctxAll",
    * falls back to the active jobs list. The comparison is exact and case-sensitive.
    */
   public void setListType(String ctxType)
   {
      if ("ctxLibrary".equals(ctxType))
         m_listType = LIST_TYPE_LIBRARY;
      else if ("userCA".equals(ctxType))
         m_listType = LIST_TYPE_CA_LIBRARY;
      else if ("fromLibrary".equals(ctxType))
         m_listType = LIST_TYPE_CA_FROM_LIBRARY;
      else if ("reuseAction".equals(ctxType))
         m_listType = LIST_TYPE_CA_REUSE_ACTION;
      else
         m_listType = LIST_TYPE_ACTIVE;
   }

   /**
    * Loads the jobs table and the filter options into the request.
    */
   public boolean prepareData(PageInfo pageInfo)
   {
      // Main entry for the page. It resolves the view and query mode, builds the table through
      // showJobsTable and, for lists other than the two corrective action selection lists, the
      // filter, create and view dropdowns. Any Throwable is logged, recorded under "error getting
      // data" in the request's errors table and makes the result false; the connection is closed
      // in every case.
      ServletContext    context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();

      ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      // Published before the try, so the page can reach this bean (for getHeader, say) even when
      // building the data fails.
      request.setAttribute("jobsList", this);
      Connection connection = null;

      try
      {
         // One connection serves every query of this request; it is passed down to showJobsTable,
         // showFilters and showCreateOptions and closed only in the finally block below.
         connection = connSrv.getConnection(request);
         HttpSession session = request.getSession();

         String systemJobs = JobUtil.getProperty(pageInfo, "showSystemJobs");
         // Boolean(String) is true only for "true" in any letter case, so a missing property gives
         // false, and the execution query then gets 0 for system jobs.
         boolean showSystemJobs = (new Boolean(systemJobs)).booleanValue();
         String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
         // A null context becomes "ctxAll", which showJobsTable sends to the execution or run
         // query and setHeader gives the JOBS_TABLE_HEADER_ALL title.
         if ( ctxType == null )
          ctxType = "ctxAll";

         // Run details link may temporary replace the show execution or show runs selection
         String viewChoice = JobUtil.getProperty(pageInfo, "runsOrExecutionsChoice");
         // Order of precedence for the view: an explicit property wins and is stored in the
         // session, with "default" first replaced by the configured default view. Without a
         // property the session value is reused. Without that the configured default is used but
         // not stored, so it is worked out again on the next request.
         if (viewChoice != null)
         {
          if (viewChoice.equals("default"))
          {
           viewChoice = JobUtil.getDefaultView(request, context);
          }
          session.setAttribute("runsOrExecutionsChoice", viewChoice);
         }
         else
         {
          viewChoice = (String)session.getAttribute("runsOrExecutionsChoice");
          if (viewChoice == null)
          {
           // runsOrExecutionsChoice was not specifed and not on the session, use default
           viewChoice = JobUtil.getDefaultView(request, context);
          }
         }

         // The search button (doSearch = "go", any case) always queries; otherwise the auto-query
         // setting decides, so with auto-query off a first visit shows an empty table.
         String doSearchValue = JobUtil.getProperty(pageInfo, "doSearch");
         if (doSearchValue != null && doSearchValue.equalsIgnoreCase("go"))
             m_shouldDoQuery = true;
         else
             m_shouldDoQuery = JobUtil.isAuotQueryEnabledBySetting(request, context);

         // Published before showJobsTable so the page sees the resolved value, not the raw
         // property.
         request.setAttribute("viewChoice", viewChoice);

         // Must run before the dropdowns: it sets m_b_showAdvSearch and the filter fields that
         // showFilters reads, and it fills m_jobsDS, which is published on the next line.
         showJobsTable(pageInfo, connection, showSystemJobs, ctxType, viewChoice);
         request.setAttribute("tableDataSource", m_jobsDS);
         
        // The filters and create options are not used for listing CA selection.
        if ((m_listType != LIST_TYPE_CA_REUSE_ACTION) && (m_listType != LIST_TYPE_CA_FROM_LIBRARY))
        {
          // Skipped for the two corrective action selection lists, so none of the filter, create,
          // view or table-visibility attributes is set for them.
          showFilters(request, context, connection, showSystemJobs, ctxType);
          showCreateOptions(request, context, connection, ctxType);
          showRunsExecutionsOptions(request, context, viewChoice);
          setShowJobsTableAttr(request, ctxType);
        }
      }
      catch (Throwable e)
      {
         // The error goes into the request's shared "errors" table under a fixed key, so the page
         // can show it next to any error the data methods recorded.
         m_log.error("error in JobsListBean.prepareData", e);
         Hashtable current = JobUtil.getHashtable(request, "errors");
         current.put("error getting data", JobUtil.getExceptionMessage(e));
         return false;
      }
      finally {
         // Runs whether the method returns true or false; the data methods close only their own
         // statements and result sets, never this connection.
         JDBCUtil.close(connection);
      }

      return true;
   }
   /**
    * Sets three mutually exclusive flags so the page renders just one table: "ctxLibrary" shows
    * the library table, "userCA" the corrective action library table, and any other context, null
    * included, the active jobs table.
    */
   protected void setShowJobsTableAttr(HttpServletRequest request, String ctxType)
   {
      if ("ctxLibrary".equals(ctxType))
      {
        request.setAttribute("showLibraryJobsTable", Boolean.TRUE);
        request.setAttribute("showActiveJobsTable", Boolean.FALSE);
        request.setAttribute("showCALibraryTable", Boolean.FALSE);
      }
      else if ("userCA".equals(ctxType))
      {
        request.setAttribute("showCALibraryTable", Boolean.TRUE);
        request.setAttribute("showLibraryJobsTable", Boolean.FALSE);
        request.setAttribute("showActiveJobsTable", Boolean.FALSE);
      }
      else
      {
        request.setAttribute("showActiveJobsTable", Boolean.TRUE);
        request.setAttribute("showLibraryJobsTable", Boolean.FALSE);
        request.setAttribute("showCALibraryTable", Boolean.FALSE);
      }
   }

   /**
    * Holds whatever setHeader last chose; the same string is also placed in the "header" request
    * attribute.
    */
   public String getHeader()
   {
     return m_header;
   }

   /**
    * Works in a fixed order: search mode, filters, create label, column headers, title, no-rows
    * text, filter attributes, paging, and then the rows from one of six data methods. The
    * not-all-shown tip and the Data Pump tip come last, because both read the finished table.
    */
   protected void showJobsTable(PageInfo pageInfo, Connection connection, boolean showSystemJobs, String ctxType, String viewChoice)
   {
      ServletContext     context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession        session = request.getSession();

      // Must come before getFiltersAndSort: getCacheKey reads the showAdvSearch session value that
      // this call writes, and for "ctxAll" the filters are saved separately for each search mode.
      setSearchOptionAttr(pageInfo, session);

      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
      // Fills the m_s_ and m_i_ filter fields from the URL, the session or the defaults;
      // everything below that reads a filter depends on this call.
      getFiltersAndSort(pageInfo, request, session, ctxType, viewChoice);
      String createButton;
      // The create button label follows the list type; both corrective action selection lists fall
      // through to the generic JOBS_TABLE_CREATE text.
      if (m_listType == LIST_TYPE_LIBRARY)
        createButton = bundle.getString("LIB_JOBS_TABLE_CREATE");
      else if (m_listType == LIST_TYPE_CA_LIBRARY)
        createButton = bundle.getString("CA_LIB_JOBS_TABLE_CREATE");
      else
        createButton = bundle.getString("JOBS_TABLE_CREATE");
      request.setAttribute("createJobPrompt", createButton);

      //
      // This method creates the vector that holds the column names
      //
      Vector headerList = getJobsTableHeaderList(pageInfo, viewChoice, bundle);
      request.setAttribute("columnHeaders", headerList);
      setHeader(ctxType, bundle);

      String filterTypeNLS = null;
      String altText = null;
      // The no-rows text depends on the list type, and the two selection lists share the CA
      // library text. The check below replaces any of them when no query will run.
      if (m_listType == LIST_TYPE_LIBRARY)
        altText = bundle.getString("JOBS_TABLE_NO_LIB_JOBS");
      else if (m_listType == LIST_TYPE_CA_LIBRARY)
          altText = bundle.getString("JOBS_TABLE_NO_LIB_CAS");
      else if ((m_listType == LIST_TYPE_CA_REUSE_ACTION) || (m_listType == LIST_TYPE_CA_FROM_LIBRARY))
          altText = bundle.getString("JOBS_TABLE_NO_LIB_CAS");
      else
          altText = bundle.getString("JOBS_TABLE_NO_JOBS");
      if (!m_shouldDoQuery)
          altText = bundle.getString("NO_SEARCH_CONDUCTED");

      // Get the filter values
      request.setAttribute("filterType", m_s_filterType);
      request.setAttribute("filterName", m_s_filterName);

      // The target type and category are stored both in filterTgtType and
      // filterTgtTypeCategory, and for the dropdown they must be merged into one.
      request.setAttribute("filterTgtType", getTargetTypeDropdownSelection());

      request.setAttribute("filterTgtName", m_s_filterTgtName);
      request.setAttribute("filterTimeframe", m_s_filterTimeframe);
      request.setAttribute("filterOwner", m_s_filterOwner);
      request.setAttribute("filterStatus", m_s_filterStatus);

      if (showAllJobs())
        request.setAttribute("showAllJobs", Boolean.TRUE);

      request.setAttribute("alternateText", altText);

      request.setAttribute("header", m_header);

      // The start row comes from the property, or else from the session, where the last value was
      // kept. "all" means every row from row 1. Anything else is parsed with JobUtil.getInt, 1
      // given as its default, and saved back as a string, so paging survives requests that carry
      // no startRow.
      String startStr = JobUtil.getProperty(pageInfo, "startRow");
      if (startStr == null)
        startStr = (String) session.getAttribute("startRow");

      int startRow;
      boolean showAll = false;
      if ("all".equals(startStr))
      {
        startRow = 1;
        session.setAttribute("startRow", "all");
        showAll = true;
      }
      else
      {
        startRow = JobUtil.getInt(startStr, 1);
        session.setAttribute("startRow", Integer.toString(startRow));
      }

      // startIdx is zero-based, so startRow 26 gives 25. blockSize is the page size assumed when
      // working out which row to highlight; the table's own paging comes from setRowIndex in
      // createJobsTableDataSource.
      int startIdx = startRow - 1;
      int blockSize = 25;

      // Determine if the user wants to show only steps
      String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
      // A showStepsets property is remembered in the session and reused on later requests that
      // lack it. When present it is added to every run and execution row and to their links.
      if (stepsets != null)
      {
        session.setAttribute("showStepsets", stepsets);
      }
      else
        stepsets = (String) session.getAttribute("showStepsets");

      // store status for doing back from details
      session.setAttribute("filterStatus", m_s_filterStatus);
      // The status filter is also put in the session; on the next request getFiltersAndSort reads
      // a session "filterStatus" back as an override and then removes it.
      request.setAttribute("filterStatus", m_s_filterStatus);

      // store timeframe for doing back from details
      request.setAttribute("filterTimeframe", m_s_filterTimeframe);

      Vector jobsData = new Vector();

      // Reset before the dispatch below; every branch assigns it again.
      m_jobsDS = null;

      {
       // The ctxType checks come first, so "ctxLibrary" or "userCA" pick their query whatever the
       // list type. The two CA selection list types come next, then the view: only "exec" picks
       // executions, and every other value, null included, picks runs.
       if (m_shouldDoQuery)
       {
           if ("ctxLibrary".equals(ctxType))
             m_jobsDS = getLibraryJobsData(pageInfo, request, context, connection, startIdx, blockSize, showAll, stepsets, ctxType);
           else if ("userCA".equals(ctxType))
             m_jobsDS = getCALibraryJobsData(pageInfo, request, context, connection, startIdx, blockSize, showAll, ctxType);
           else if (m_listType == LIST_TYPE_CA_FROM_LIBRARY)
             m_jobsDS = getCASelectFromLibraryJobsData(pageInfo, request, context, connection, startIdx, blockSize, showAll, ctxType); 
           else if (m_listType == LIST_TYPE_CA_REUSE_ACTION)
             m_jobsDS = getCASelectReuseActionJobsData(pageInfo, request, context, connection, startIdx, blockSize, showAll, ctxType); 
           else if ("exec".equals(viewChoice))
             m_jobsDS = getJobExecData(pageInfo, request, context, connection, startIdx, blockSize, showAll, stepsets, showSystemJobs);
           else
             m_jobsDS = getJobRunData(pageInfo, request, context, connection, startIdx, blockSize, showAll, stepsets, viewChoice);
       }
       else
       {
           // Create an empty TableDataSource - this will show a zero item table.
           Map dummy = new HashMap();
           // The empty table goes through createJobsTableDataSource like any other, so it is also
           // stored in the session under "AllJobsTable", where the data methods find and reuse it
           // on a later call.
           m_jobsDS = createJobsTableDataSource(pageInfo, jobsData, startIdx, showAll, true, true);
       }
      }

      // hasAllData is false only when a data method read MAX_JOBS rows and found one more. Only
      // then is the tip built, with "500" passed as argument {0} of NOT_ALL_ITEMS_DISPLAYED_TIP.
      if (m_jobsDS.hasAllData())
      {
        request.setAttribute("notAllJobsShown", Boolean.FALSE);
      }
      else
      {
        ResourceBundle tmpbundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
        Object[] args = {String.valueOf(MAX_JOBS)};
        String tip = tmpbundle.getString("NOT_ALL_ITEMS_DISPLAYED_TIP");
        request.setAttribute("maxJobsTip", MessageFormat.format(tip, args));
        request.setAttribute("notAllJobsShown", Boolean.TRUE);
      }

      // show the Data Pump tip if the list contains an import or export job
      List currentBlockList = m_jobsDS.getTableData();
      // Only the rows returned by getTableData are scanned, and the job type must match exactly.
      checkForDataPumpJob(request, currentBlockList);
   }

   /**
    * Sets showDatapumpTip to TRUE as soon as one row's "jobType" is exactly "Import" or "Export"
    * and stops there; an empty list or no match gives FALSE. Multi-task rows carry "multitask", so
    * they never match.
    */
   private static void checkForDataPumpJob(HttpServletRequest request, List list)
   {
      Boolean showTip = Boolean.FALSE;
      for ( int i=0; i<list.size(); i++)
      {
          Map job = (Map)list.get(i);
          Object jobType = job.get("jobType");

          if ( "Import".equals(jobType) || "Export".equals(jobType) )
          {
              showTip = Boolean.TRUE;
              break;
          }
      }

      request.setAttribute(DATA_PUMP_TIP, showTip);
   }

   /**
    * Name of the request attribute that the page reads to decide on the Data Pump tip.
    */
   private static final String DATA_PUMP_TIP = "showDatapumpTip";

   /**
    * Only the active jobs list honours advanced search. A request value of exactly "true" turns it
    * on; otherwise a session value of "true" keeps it on; otherwise it is off. Every other list
    * type is always in default search and leaves the session untouched.
    */
   private void setSearchOptionAttr(PageInfo pageInfo, HttpSession session) {
       HttpServletRequest request = pageInfo.getServletRequest();
       if (m_listType == LIST_TYPE_ACTIVE) {
           String showAdvSearchReq = (String)JobUtil.getProperty(pageInfo, "showAdvSearch");
           String showAdvSearch = (String)session.getAttribute("showAdvSearch");
           if (showAdvSearchReq != null && "true".equals(showAdvSearchReq)) {
                showAdvSearch = "true";
                request.setAttribute("showAdvSearch", Boolean.TRUE);
                request.setAttribute("showDefSearch", Boolean.FALSE);
           } else if (showAdvSearch != null && "true".equals(showAdvSearch)) {
                request.setAttribute("showAdvSearch", Boolean.TRUE);
                request.setAttribute("showDefSearch", Boolean.FALSE);
           } else {
                showAdvSearch = "false"; 
                request.setAttribute("showAdvSearch", Boolean.FALSE);
                request.setAttribute("showDefSearch", Boolean.TRUE);
           }
           // Writing the mode back makes it stick across requests; getCacheKey reads this session
           // value when the URL has none.
           session.setAttribute("showAdvSearch", showAdvSearch);
           m_b_showAdvSearch = Boolean.valueOf(showAdvSearch).booleanValue();
       } else {
           // Non-active lists force default search, so showFilters uses their fixed filter sets.
           request.setAttribute("showAdvSearch", Boolean.FALSE);
           request.setAttribute("showDefSearch", Boolean.TRUE);
           m_b_showAdvSearch = false;
       }
   }

   /**
    * Tries to get the jobs table datasource from the cache. If no table datasource is found,
    * null is returned.
    */
   public static TableDataSource getJobsTableDataSource(PageInfo pageInfo)
   {
      // createJobsTableDataSource writes the table under "AllJobsTable". A hit here makes every
      // data method skip its query and return this object.
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(), CacheManager.class.getName());
      return (TableDataSource) cacheMgr.getCachedObject(pageInfo.getServletRequest().getSession(), "AllJobsTable");
   }

   /**
    * Turns a user filter into a LIKE pattern. Null or empty gives "%" and every '*' becomes '%'. A
    * value wrapped in double quotes and longer than two characters loses its quotes and is used as
    * it stands. Any other value is upper-cased when asked and gets a trailing '%' unless it
    * already ends with one.
    */
   public static String getFilter(String filter, boolean upperCase)
   {
      if (filter == null || filter.length() == 0)
          return "%";
      
      // a value wrapped in double quotes is used as is, otherwise it becomes a prefix match
      filter = filter.replace('*', '%');
      
      // Example: "ab*c" with upperCase gives "AB%C%". The quoted form gives "ab%c", keeping its
      // case and getting no suffix, because the star is replaced before the quote test. The bare
      // two-character "\"\"" fails the length test and becomes "\"\"%".
      if (filter.startsWith("\"") && filter.endsWith("\"") && filter.length() > 2) {
          filter = filter.substring(1, filter.length() - 1);
      } else {
          if (upperCase)
              filter = filter.toUpperCase();
          if (!filter.endsWith("%"))
              filter += "%";
      }
      return filter;
    }


   /**
    * This method figures out what selection to put on the table data source if the datasource was reconstructed
    */
   private void restoreCurrentSelection(TableDataSource jobsDS, String selExecId, boolean showAll,
                                         int startIndex, int blockSize, HttpServletRequest request)
   {
      // The highlighted row is the position in getTableData whose "execId" equals the session's
      // selectedExecId. With no selection or no match it stays 0, the first row; showAll,
      // startIndex and blockSize do not change the result.
      int foundIndex = 0;

      if (selExecId != null)
      {
        List jobsBlock = jobsDS.getTableData();
        for (int i=0; i<jobsBlock.size(); i++)
        {
          Map row = (Map) jobsBlock.get(i);
          String thisExecId = (String) row.get("execId");
          if (selExecId.equals(thisExecId))
          {
            foundIndex = i;
            break;
          }
        }
      }

      // Store the selected row to send to the UI to tell it which one is highlighted
      request.setAttribute("selectedRow", new Integer(foundIndex));
    }

   /**
    * Fetches job runs through MGMT_JOB_UI_RUNS.open_jobruns. The cursor returns one row per status
    * bucket of a run, and consecutive rows with the same job id and scheduled time are folded into
    * one table row with a count for each bucket. Errors go into the request's errors table, and
    * the rows read before the error still become the table.
    */
   protected TableDataSource getJobRunData(PageInfo pageInfo, HttpServletRequest request, ServletContext context,
                                            Connection connection, int startIndex, int blockSize, boolean showAll, String stepsets, String viewChoice)
   {
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);

      // A cached table is returned as it is: no query runs, the filters just resolved are not
      // applied, and the highlighted row resets to 0.
      TableDataSource jobsDS = getJobsTableDataSource(pageInfo);
      if (jobsDS != null)
      {
       request.setAttribute("selectedRow", new Integer(0));
      }
      else
      {
       Vector jobRuns = new Vector();
       boolean allRunsFetched = true;  // true means all jobs were fetched, not just the first MAX_JOBS jobs, false means not all were fetched.

       // Read before the query so restoreCurrentSelection can highlight this execution once the
       // new table exists.
       String selExecId = (String)request.getSession().getAttribute("selectedExecId");
       OracleCallableStatement stmt = null;
       ResultSet rs = null;
       // Parameters 1 to 11 are inputs and 12 is the ref cursor; the binding positions below must
       // follow the procedure's order.
       String getRunQuery = "begin MGMT_JOB_UI_RUNS.open_jobruns(?,?,?,?,?,?,?,?,?,?,?,?); end;";
       // The job name filter is upper-cased unless quoted; the target name filter below keeps its
       // case.
       String filterName = getFilter(m_s_filterName, true);

       // fixup type string
       if ((m_s_filterType == null) || (m_s_filterType.length() == 0))
         m_s_filterType = "%";

       String filterTgtName = getFilter(m_s_filterTgtName, false);

       // fix up target type string
       if ((m_s_filterTgtType == null) || (m_s_filterTgtType.length() == 0))
         m_s_filterTgtType = "%";

       // fix up owner string   
       String filterOwner = m_s_filterOwner;
       // The owner dropdown's "All Owners" value, like a missing or empty owner, becomes the
       // wildcard "%".
       if ((filterOwner == null) || (filterOwner.length() == 0) || filterOwner.equals("All Owners"))
          filterOwner = "%";

       try
       {
         stmt = (OracleCallableStatement)connection.prepareCall(getRunQuery);
         stmt.clearParameters();

         // Positions 4 and 7 are bound to null. The type and target type fields were set to "%"
         // above when empty; they are fields, so that change lasts for the rest of the request.
         stmt.setString(1, filterName);
         stmt.setString(2, filterOwner);
         stmt.setString(3, m_s_filterType);
         stmt.setString(4, null);
         stmt.setString(5, filterTgtName);
         stmt.setString(6, m_s_filterTgtType);
         stmt.setString(7, null);
         stmt.setInt(8, m_i_filterTgtCategory);
         stmt.setInt(9, m_i_filterTimeframe);
         stmt.setInt(10, m_i_filterStatus);
         // 1 only when m_s_showAllJobs is exactly "true"; the debug dump below prints the string
         // form.
         stmt.setInt(11, this.showAllJobsFlag());
         stmt.registerOutParameter(12, OracleTypes.CURSOR);

         if (m_log.isDebugEnabled())
         {
           m_log.debug("JB Runs PLSQL PARAMS -%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%-");
           m_log.debug("---------------------------------------------------------------");
           m_log.debug("  Job Name = "+filterName);
           m_log.debug("  Owner    = "+filterOwner);
           m_log.debug("  Job Type = "+m_s_filterType);
           m_log.debug("  Job ID   = "+null);
           m_log.debug("  Target Name  = "+filterTgtName);
           m_log.debug("  Target Type  = "+m_s_filterTgtType);
           m_log.debug("  Target Category="+m_i_filterTgtCategory);
           m_log.debug("  Timeframe    = "+m_i_filterTimeframe);
           m_log.debug("  Status       = "+m_i_filterStatus);
           m_log.debug("  IgnoreAccess = "+m_s_showAllJobs);
         }

         // query DB
         stmt.execute();
         rs = (ResultSet) stmt.getCursor(12);
         // Fetching MAX_JOBS rows per round trip matches the cap, so a full table needs about one
         // fetch.
         rs.setFetchSize(MAX_JOBS);

         String job_id = null, execution_id = null, job_name = null, job_type = null, owner = null;
         String target_name  = null, target_type = null, type_internal_name = null;
         int target_count = 0;
         int group_flag = 0;
         String scheduled_start = null;
         java.sql.Timestamp scheduled_date = null;
         int timezone_info = 0;
         int repeating = 0, status_bucket=0, status_count = 0;
         int job_type_category = 0;
         Hashtable pageParam = new Hashtable();
         Hashtable jobNamePageParams = new Hashtable();
         String runDetailsPage = null;

         // Run links lead to the run details page, or to the em2go results page in that app. The
         // same page serves the job name link and every status bucket link of a run.
         runDetailsPage = ServletUtil.getServletContextPath(request, getRunPage(request));

         String jobNameLinkdest=null;
         String targetLinkDest=null;

         Vector vStatusCodes = new Vector();
         Vector vStatusCounts = new Vector();
         java.sql.Timestamp prev_sched_date = null;
         String prev_job_id = "";
         Map row = new HashMap();
         boolean write_run = false;

         // Rows of one run arrive together; a row starts a new run when its job id or scheduled
         // time differs from the previous row's. Trace (J1,t1,-5,2), (J1,t1,-4,1), (J2,t2,-1,1):
         // the first row opens J1 and fills its details, the second only adds bucket -4, the third
         // writes J1 with two buckets and opens J2, and the code after the loop writes J2.
         while((jobRuns.size() < MAX_JOBS) && rs.next())
         {
           job_id = rs.getString(1);
           scheduled_date = rs.getTimestamp(5);
           execution_id = rs.getString(15);
           status_bucket = rs.getInt(13);
           status_count = rs.getInt(14);

           //put status on the vectors if this is a case of a multiple buckets entry for a run
           if (prev_job_id.equals(job_id) && (prev_sched_date.equals(scheduled_date)))
           {
            vStatusCodes.addElement(new Integer(status_bucket));
            vStatusCounts.addElement(new Integer(status_count));
            write_run = false;
           }
           else
           {
            // An empty bucket list means no run is pending yet, so the first cursor row only seeds
            // the lists and the previous-run markers.
            if (vStatusCodes.size() == 0)
            {
               // this is a first record
               vStatusCodes.addElement(new Integer(status_bucket));
               vStatusCounts.addElement(new Integer(status_count));
               prev_sched_date = scheduled_date;
               prev_job_id = job_id;
               write_run = false;
            }
            else
            {
               // this is a new run
               write_run = true;
               prev_sched_date = scheduled_date;
               prev_job_id = job_id;
            }
           }

           // do not write the first time around
           if (write_run)
           {
             // The pending run is finished before the current row's details are read.
             // putStatusCodes therefore still finds the previous run's jobName and execId in
             // pageParam, which are replaced only further down. The cleared lists are then seeded
             // with the current row's bucket.
             putStatusCodes(bundle, job_name, request, row, pageParam, runDetailsPage,
                         vStatusCodes, vStatusCounts);
             jobRuns.addElement(row);
             vStatusCodes.clear();
             vStatusCounts.clear();
             row = new HashMap();
             vStatusCodes.addElement(new Integer(status_bucket));
             vStatusCounts.addElement(new Integer(status_count));
           }

           // the row of the current run is already filled
           if (row.size() > 0)
             continue;

           // Reached only for the first cursor row of a run, because only then is the row still
           // empty; the rest of the loop body fills that run's detail columns.
           job_name    = rs.getString(2);
           owner       = rs.getString(3);
           job_type    = rs.getString(4);
           scheduled_date   = rs.getTimestamp(5);
           repeating   = rs.getInt(6);
           timezone_info= rs.getInt(8);
           target_name = rs.getString(9);
           type_internal_name    = rs.getString(10);
           target_count= rs.getInt(12);
           job_type_category = rs.getInt(16);

           target_type   = JobUtil.getLocalizedTargetTypeLabel(request, type_internal_name);

           Locale locale = NLSUtil.getClientLocale(request);
           // These columns are found by name; the numbered reads above depend on the cursor's
           // column order.
           int schIndex = rs.findColumn("scheduled_time");
           int timezoneIndex = rs.findColumn("timezone_region");
           // When timezone_info is 2 the region column index -1 is passed, so the time is
           // formatted without the repository region; any other value uses the timezone_region
           // column.
           if (timezone_info == 2)  // floating
            scheduled_start = JobUtil.getFormattedReposDate(rs, schIndex, -1, request, locale);
           else
           // get non-floating
           scheduled_start = JobUtil.getFormattedReposDate(rs, schIndex, timezoneIndex, request, locale);

           // get the date in the regional setting of the schedule
           java.sql.Timestamp scheduled_start_timestamp = rs.getTimestamp(schIndex);
           // The Date built here, using the schedule's own region, is stored as
           // "schedDateTimestamp"; setDateComparator sorts the schedDate column by it instead of
           // by the formatted text.
           String region = JobUtil.fixReposRegionValue(rs.getString(timezoneIndex));           
           java.util.Date scheduled_start_date = JobUtil.getOmsDate(scheduled_start_timestamp, region);

           String nls_job_type = null;
           // Job type category 3 replaces both the label and the stored type with "multitask", so
           // sorting, the type filter's "multitask" value and the Data Pump check see that value
           // instead of the type from the database.
           if (job_type_category == 3)  // multitask job should be indicated by job type category
           {
               ResourceBundle jtbundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
               nls_job_type = jtbundle.getString("MULTI_TASK_JOB_TYPE");
               job_type = "multitask";
           }
           else
           {
            nls_job_type = JobUIUtil.getLocalizedJobTypeLabel((HttpServletRequest)request, job_type);
           }

            // set parameters for the run link (which is also the job name link)
            pageParam.put("jobName", job_name);
            // pageParam and jobNamePageParams are reused across runs without clearing; each run
            // puts every key again, and "showStepsets" is either constant or never added.
            // pageParam alone later also receives "filterStatus" from putStatusCodes.
            pageParam.put("runsOrExecutionsChoice", "run");
            pageParam.put("execId", execution_id);
            jobNamePageParams.put("jobName", job_name);
            jobNamePageParams.put("runsOrExecutionsChoice", "run");
            jobNamePageParams.put("execId", execution_id);
            if (stepsets != null)
           {
               pageParam.put("showStepsets", stepsets);
               jobNamePageParams.put("showStepsets", stepsets);
           }

            // set link to the run details for the job name
            jobNameLinkdest = URLUtil.getURL(runDetailsPage, jobNamePageParams, null);

            // does the target name have a link?
            if (target_count == 1)
            {
               // A target link is built only for runs with exactly one target; otherwise
               // targetLinkDest keeps its last value but is not stored in the row.
               targetLinkDest = getTargetLink(context, (ServletRequest)request, target_name, type_internal_name);
            }

            // the repeat as the schedule's own message gives it (an interval with its minutes or hours)
            String repeatingNLS = new Schedule(repeating, rs.getInt(rs.findColumn("interval")), null, null, null, null, null)
                                  .getFrequencyMessage(request);

            // targetInfo is the target name when there is one target and the count as text
            // otherwise, so 3 targets give "3".
            String targetInfo = generateTargetStr(target_name, target_count);

            row.put("execId", execution_id);
            row.put("jobId", job_id);
            row.put("jobName", job_name);
            row.put("jobDest", jobNameLinkdest);
            row.put("jobType", job_type);
            row.put("jobNLSType", nls_job_type);
            row.put("jobOwner", owner);
            row.put("schedDate", scheduled_start);
            row.put("schedDateTimestamp", scheduled_start_date);
            row.put("repeating", repeatingNLS);
            // A run with no targets gets no target columns at all, so those cells stay empty.
            if (target_count > 0)
            {
             row.put("targetInfo", targetInfo);
             row.put("jobTargetType", target_type);
             if (target_count == 1)
             {
              row.put("targetLinkDest", targetLinkDest);
             }
            }

            if (stepsets != null)
            {
             row.put("showStepsets", stepsets);
            }
         }

         // After the loop the last run is still pending and is written only if there is room. If
         // the loop stopped at MAX_JOBS while a new run had already been opened, that run is
         // dropped and the table is marked incomplete.
         if ((row.size() > 0) && (jobRuns.size() < MAX_JOBS))
         {
           putStatusCodes(bundle, job_name, request, row, pageParam, runDetailsPage,
                         vStatusCodes, vStatusCounts);
           jobRuns.addElement(row);
         }
         else if (row.size() > 0)
         {
           // a run was read but does not fit in the table
           allRunsFetched = false;
         }

         if (m_log.isDebugEnabled())
             m_log.debug("Done with result set processing, " + jobRuns.size() + " job runs will be displayed");

         // Exactly MAX_JOBS runs does not prove there are more, so one more row is read; any row
         // at all marks the table incomplete.
         if (jobRuns.size() == MAX_JOBS)
         {
             // Since we only returned and stored the first MAX_JOBS, try to find the next row
             // that does not get displayed to see if there were really more.
             if (rs.next())
             {
                 allRunsFetched = false;
             }
         }
       }
       catch(SQLException e)
       {
           // SQL errors are worded by getSQLExceptionMessage and stored under "mainText"; the
           // method carries on and builds a table from the runs gathered so far.
           m_log.error("SQLException", e);
           Hashtable current = JobUtil.getHashtable(request, "errors");
           current.put("mainText", JobUtil.getSQLExceptionMessage(e, request));
       }
       catch(Throwable e)
       {
         m_log.error("error in JobsListBean.getJobRunData", e);
         Hashtable current = JobUtil.getHashtable(request, "errors");
         current.put("mainText", JobUtil.getExceptionMessage(e));
       }
       finally
       {
         JDBCUtil.close(stmt, rs);
       }

       // isRunsView true leaves "jobStatus" without a string comparator, since run rows hold
       // bucket values instead; the new table is also cached in the session.
       jobsDS = createJobsTableDataSource(pageInfo, jobRuns, startIndex, showAll, true, allRunsFetched);

       // Highlighting runs only on a fresh table; a cached table always reports row 0 instead.
       restoreCurrentSelection(jobsDS, selExecId, showAll, startIndex, blockSize, request);
      }

      return jobsDS;
   }

   /**
    * Fetches one table row per job execution from MGMT_JOB_UI_EXECS.open_job_executions, up to
    * MAX_JOBS. Each row has a link to the run details page and a status link to the results page,
    * and some statuses also get an icon that links to a message page.
    */
   protected TableDataSource getJobExecData(PageInfo pageInfo, HttpServletRequest request, ServletContext context,
                                            Connection connection, int startIndex, int blockSize, boolean showAll, String stepsets, boolean showSystemJobs)
   {
      // A cached table is returned as it is, skipping the query and the filters, with row 0
      // highlighted.
      TableDataSource jobsDS = getJobsTableDataSource(pageInfo);
      if (jobsDS != null)
      {
       request.setAttribute("selectedRow", new Integer(0));
      }
      else
      {
       Vector jobs = new Vector();
       String selExecId = (String)request.getSession().getAttribute("selectedExecId");
       int iShowSystemJobs = 0;
       String forMembersClause = "";
       String targetsClause = "";
       boolean allExecutionsFetched = true;  // true means all executions were fetched, not just the first MAX_JOBS executions, false means not all were fetched.

       OracleCallableStatement stmt = null;
       ResultSet rs = null;
       // showSystemJobs becomes the integer 0 or 1 that parameter 9 of the procedure expects.
       if (showSystemJobs)
         iShowSystemJobs = 1;
       // Parameters 1 to 10 are inputs and 11 is the ref cursor; unlike the run call there are no
       // null slots.
       String getExecQuery = "begin MGMT_JOB_UI_EXECS.open_job_executions(?,?,?,?,?,?,?,?,?,?,?); end;";
       String filterName = getFilter(m_s_filterName, true);
       // fixup type string
       if ((m_s_filterType == null) || (m_s_filterType.length() == 0))
         m_s_filterType = "%";

       String filterOwner = m_s_filterOwner;
       if ((m_s_filterOwner == null)
           || (m_s_filterOwner.length() == 0)
           || (m_s_filterOwner.equals("All Owners")))
       {
         filterOwner = "%";
       }

       String filterTgtName = getFilter(m_s_filterTgtName, false);

       // fix up target type string
       if ((m_s_filterTgtType == null) || (m_s_filterTgtType.length() == 0))
         m_s_filterTgtType = "%";

       try
       {
         stmt = (OracleCallableStatement)connection.prepareCall(getExecQuery);
         stmt.clearParameters();
         if (m_log.isDebugEnabled())
         {
           m_log.debug("JB EXECUTION PLSQL PARAMS -%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%-");
           m_log.debug("---------------------------------------------------------------");
           m_log.debug("  Job Name = "+filterName);
           m_log.debug("  Job Type = "+m_s_filterType);
           m_log.debug("  Owner    = "+filterOwner);
           m_log.debug("  Target Name = "+filterTgtName);
           m_log.debug("  Target Type = "+m_s_filterTgtType);
           m_log.debug("  Tgt Category= "+m_i_filterTgtCategory);
           m_log.debug("  Timeframe   = "+m_i_filterTimeframe);
           m_log.debug("  forMembers  = "+addForMembersClause());
           m_log.debug("  Status      = "+m_i_filterStatus);
           m_log.debug("  IgnoreAccess= "+m_s_showAllJobs);
         }
         stmt.setString(1, filterName);
         stmt.setString(2, filterOwner);
         stmt.setString(3, m_s_filterType);

         stmt.setString(4, filterTgtName);
         stmt.setString(5, m_s_filterTgtType);
         stmt.setInt(6, m_i_filterTgtCategory);
         stmt.setInt(7, m_i_filterTimeframe);
         stmt.setInt(8, m_i_filterStatus);

         stmt.setInt(9, iShowSystemJobs);
         stmt.setInt(10, this.showAllJobsFlag());

         stmt.registerOutParameter(11, OracleTypes.CURSOR);         

         stmt.execute();

         if (m_log.isDebugEnabled())
           m_log.debug("Returned from query execution in getJobExecData");

         rs = (ResultSet) stmt.getCursor(11);

         rs.setFetchSize(MAX_JOBS);

         String job_id = null, execution_id = null, job_name = null, job_type = null, owner = null;
         String target_name  = null, target_type = null, type_internal_name = null;
         int target_count = 0;
         String scheduled_start = null;
         int repeating = 0;
         int status = 0;
         int timezone_info = 0;
         int job_type_category = 0;
         int status_code = 0;
         int status_code_category = 0;
         Hashtable pageParam = new Hashtable();
         String page = null;
         String runDetailsPage = null;

         page = ServletUtil.getServletContextPath(request, getResultPage(request));
         runDetailsPage = ServletUtil.getServletContextPath(request, getRunPage(request));

         String dest=null;
         String targetLinkDest=null;
         String statusLinkDest = null;

         Map row = null;
         boolean cacheReturnUrl = false;

         // Each cursor row becomes one table row; i counts rows read, so at most MAX_JOBS are
         // taken before the extra probe below.
         for (int i=0; (i < MAX_JOBS) && rs.next(); i++)
         {
           job_id = rs.getString(1);
           execution_id = rs.getString(2);
           job_name    = rs.getString(3);
           owner       = rs.getString(4);
           job_type    = rs.getString(5);
           repeating   = rs.getInt(7);
           timezone_info= rs.getInt(8);
           target_name = rs.getString(10);
           type_internal_name    = rs.getString(11);
           target_count= rs.getInt(13);
           status = rs.getInt(14);
           job_type_category = rs.getInt(15);
           status_code = rs.getInt(16);
           status_code_category = rs.getInt(17);
           target_type   = JobUtil.getLocalizedTargetTypeLabel(request, type_internal_name);

           // Cleared per row because "filterStatus" is added further down, after the job link has
           // been built.
           pageParam.clear();

           Locale locale = NLSUtil.getClientLocale((HttpServletRequest) request);
           int schIndex = rs.findColumn("scheduled_time");
           int regionIndex = rs.findColumn("timezone_region");
           scheduled_start = JobUtil.getFormattedReposDate(rs, schIndex, regionIndex, request, locale);
           java.sql.Timestamp scheduled_start_timestamp = rs.getTimestamp(schIndex);
           String region = JobUtil.fixReposRegionValue(rs.getString(regionIndex));           
           java.util.Date scheduled_start_date = JobUtil.getOmsDate(scheduled_start_timestamp, region);

           // A missing formatted time shows as an empty cell instead of null.
           if (scheduled_start == null)
             scheduled_start = "";
           String statusNLS = SchedulableEntity.getNLSStatus(request, status);
           String repeatingNLS = new Schedule(repeating, rs.getInt(rs.findColumn("interval")), null, null, null, null, null)
                                 .getFrequencyMessage(request);

           String nlsType = null;
           if (job_type_category == 3)
           {
            ResourceBundle jtbundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
            nlsType = jtbundle.getString("MULTI_TASK_JOB_TYPE");
            job_type = "multitask";
           }
           else
           {
            nlsType = JobUIUtil.getLocalizedJobTypeLabel((HttpServletRequest)request, job_type);
           }
           pageParam.put("jobName", job_name);
           pageParam.put("execId", execution_id);
           pageParam.put("runsOrExecutionsChoice", "exec");
           if (stepsets != null)
           {
            pageParam.put("showStepsets", stepsets);
           }
           dest = URLUtil.getURL(runDetailsPage, pageParam, null);

            // does the target name have a link?
            if (target_count == 1)
            {
               targetLinkDest = getTargetLink(context, (ServletRequest)request, target_name, type_internal_name);
            }

            // Added only after dest was built, so the job name link carries no status while the
            // status link to the results page carries this execution's status.
            pageParam.put("filterStatus", (new Integer(status)).toString());
            statusLinkDest = URLUtil.getURL(page, pageParam, null);

            String targetInfo = generateTargetStr(target_name, target_count);

            row = new HashMap();
            row.put("jobType", job_type);
            row.put("jobNLSType", nlsType);
            row.put("jobName", job_name);
            row.put("jobOwner", owner);
            row.put("schedDate", scheduled_start);
            row.put("schedDateTimestamp", scheduled_start_date);
            row.put("execId", execution_id);
            row.put("jobId", job_id);
            row.put("jobStatus", statusNLS);
            row.put("statusLinkDest", statusLinkDest);
            row.put("jobDest", dest);
            row.put("repeating", repeatingNLS);

            if (target_count > 0)
            {
              row.put("targetInfo", targetInfo);
              row.put("jobTargetType", target_type);
              if (target_count == 1)
                row.put("targetLinkDest", targetLinkDest);
            }

            if (stepsets != null)
            {
             row.put("showStepsets", stepsets);
            }

            // Every row gets an explicit FALSE first, so the page can test the flag without a null
            // check.
            row.put("showStatusIcon", Boolean.FALSE);

            // If there is a message for the status code, show a status image next to the job
            // to indicate that there is a message text associated with this job.
            if ((status_code > 0)
                && (status_code_category == 1)
                && (status == 5 || status == 4 || status == 3))
            {
                  // The icon needs a positive status code in code category 1, status 3, 4 or 5,
                  // and a message found for that code and job type. Status 5 uses the warning
                  // image and WARNING_MSG; 3 and 4 use the info image and INFO_MSG.
                  String warningMsg = JobUtil.getLocalizedJobTypeErrMsg(request, status_code, job_type);
                  if (warningMsg != null)
                  {
                     row.put("showStatusIcon", Boolean.TRUE);
                     String iconDest = request.getContextPath() + "/" + "images/infoseverityind_status.gif";
                     String headerID = "INFO_MSG";
                     if (status == 5)
                     {
                      iconDest = request.getContextPath() + "/" + "images/warningind_status.gif";
                      headerID = "WARNING_MSG";
                     }
                     row.put("statusIconImg", iconDest);
                     // The icon opens the jobs/largeParam page with the header key, the code and
                     // the job type; that page finds its way back through the URL cached after the
                     // loop.
                     String destPage = ServletUtil.getServletContextPath(request, "jobs/largeParam");

                     HashMap warnPageParam = new HashMap();
                     warnPageParam.put("name", headerID);
                     warnPageParam.put("errorId", "" + status_code);                    
                     warnPageParam.put("jobTypeCategory", job_type);

                     String destUrl = URLUtil.getURL(destPage, warnPageParam, null);
                     row.put("statusIconDest", destUrl);

                     ResourceBundle jtbundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
                      String strMsg = jtbundle.getString(headerID);
                      row.put("statusMsg", strMsg);

                     // Since we stored an image on this row, store the return URL in the cache so the long parameter page can retrieve it.
                     cacheReturnUrl = true;
                  }
            }

            jobs.addElement(row);
         }

         // Save the current URL so we can return back to it.
         if (cacheReturnUrl)
         {
          HttpSession session = request.getSession();
          String returnURL = JobUtil.getCurrentURL(request);
          // The key joins a fixed prefix with the session's hashCode, and the URL is stored with
          // Long.MAX_VALUE as its lifetime. It is written at most once per request, and only when
          // at least one row got an icon.
          String cacheKey = "jobLargeParamCurrentUrl" + request.getSession().hashCode();
          CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(session.getServletContext(), CacheManager.class.getName());
          cacheMgr.setCachedObject(session, cacheKey, returnURL, Long.MAX_VALUE); // never expires
         }

         if (m_log.isDebugEnabled())
           m_log.debug("Done with result set processing, " + jobs.size() + " job executions will be displayed");

         // Same probe as in getJobRunData: only one more cursor row proves the list was cut at
         // MAX_JOBS.
         if (jobs.size() == MAX_JOBS)
         {
             // Since we only returned and stored the first MAX_JOBS, try to find the next row
             // that does not get displayed to see if there were really more.
             if (rs.next())
             {
                 allExecutionsFetched = false;
             }
         }
       }
       catch(SQLException e)
       {
           m_log.error("SQLException", e);
           Hashtable current = JobUtil.getHashtable(request, "errors");
           current.put("mainText", JobUtil.getSQLExceptionMessage(e, request));
       } 
       catch(Throwable e)
       {
           m_log.error("error in JobsListBean.getJobExecData", e);
           Hashtable current = JobUtil.getHashtable(request, "errors");
           current.put("mainText", JobUtil.getExceptionMessage(e));
          if (m_log.isDebugEnabled())
            m_log.debug("Exception in getExecData >>>> "+e);
       }
       finally {
         JDBCUtil.close(stmt, rs);
       }

       // isRunsView false adds a locale comparator for the "jobStatus" column, which these rows
       // fill.
       jobsDS = createJobsTableDataSource(pageInfo, jobs, startIndex, showAll, false, allExecutionsFetched);

       restoreCurrentSelection(jobsDS, selExecId, showAll, startIndex, blockSize, request);
      }

      return jobsDS;
   }

   /**
    * Wraps the rows in a TableDataSource named "jobsTable", sets comparators for the list type,
    * sorts, positions the page and caches the result in the session under "AllJobsTable". Every
    * table the page shows, the empty one included, is built here.
    */
   private TableDataSource createJobsTableDataSource(PageInfo pageInfo, Vector jobs, int startIndex, boolean showAll, boolean isRunsView, boolean allBackendItemsFetched)
   {
      // set default sorting on the table
      String initialSortedColumn, initialSortOrder;
      // Library and corrective action lists start sorted by name ascending, the active list by
      // scheduled date descending; the header defaults in getJobsTableHeaderList follow the same
      // rule.
      if ((m_listType == LIST_TYPE_LIBRARY)
          || (m_listType == LIST_TYPE_CA_LIBRARY)
          || (m_listType == LIST_TYPE_CA_FROM_LIBRARY)
          || (m_listType == LIST_TYPE_CA_REUSE_ACTION))
      {
        initialSortedColumn = "jobName";
        initialSortOrder = "ascending";
      }
      else
      {
        initialSortedColumn = "schedDate";
        initialSortOrder = "descending";
      }

      TableDataSource jobsDS = new TableDataSource("jobsTable", jobs, initialSortedColumn, initialSortOrder);
      // false here makes showJobsTable publish the maxJobsTip.
      jobsDS.setHasAllData(allBackendItemsFetched);

      HttpServletRequest request = pageInfo.getServletRequest();
      Locale locale = NLSUtil.getClientLocale(request);
      // Locale-aware comparators replace plain string order for the named columns; which columns
      // get one depends on the list type, and "jobName" always does.
      jobsDS.setStringComparator("jobName", locale);
      if (m_listType == LIST_TYPE_LIBRARY)
      {
        jobsDS.setStringComparator("jobType", locale);
        jobsDS.setStringComparator("jobTargetType", locale);
        jobsDS.setStringComparator("jobOwner", locale);
        jobsDS.setStringComparator("jobTargets", locale);
      }
      else if (m_listType == LIST_TYPE_CA_LIBRARY)
      {
        jobsDS.setStringComparator("jobType", locale);
        jobsDS.setStringComparator("jobTargetType", locale);
        jobsDS.setStringComparator("jobOwner", locale);
      }
      else if ((m_listType == LIST_TYPE_CA_FROM_LIBRARY)
               || (m_listType == LIST_TYPE_CA_REUSE_ACTION))
      {
        jobsDS.setStringComparator("jobType", locale);
        jobsDS.setStringComparator("jobOwner", locale);
      }
      else
      {
        jobsDS.setStringComparator("jobType", locale);
        jobsDS.setStringComparator("jobTargetType", locale);
        jobsDS.setStringComparator("jobOwner", locale);
        if (!isRunsView)
          jobsDS.setStringComparator("jobStatus", locale);
        jobsDS.setStringComparator("targetInfo", locale);
        jobsDS.setStringComparator("repeating", locale);
        // schedDate shows formatted text, so it is compared through the Date stored under
        // schedDateTimestamp.
        jobsDS.setDateComparator("schedDate", "schedDateTimestamp");
      }

      // The explicit sort puts the rows in the order the initial sort state passed to the
      // constructor announces.
      if ((m_listType == LIST_TYPE_LIBRARY)
          || (m_listType == LIST_TYPE_CA_LIBRARY)
          || (m_listType == LIST_TYPE_CA_FROM_LIBRARY)
          || (m_listType == LIST_TYPE_CA_REUSE_ACTION))
          jobsDS.sort("jobName", true);
      else
          jobsDS.sort("schedDate", false);

      // With "all" every row is shown. Otherwise the page starts at startIndex+1 only when
      // startIndex is below getMaxValue; a start row past the end leaves the data source's own
      // position.
      if (showAll)
        jobsDS.setIndexValue("all");
      else if (startIndex < jobsDS.getMaxValue())
        jobsDS.setRowIndex(startIndex + 1);

      // Cache the job table data source in the session.
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(), CacheManager.class.getName());
      // Stored with 20*60*1000 = 1,200,000 as its lifetime. Until the entry expires, every data
      // method returns this object instead of querying.
      cacheMgr.setCachedObject(request.getSession(), "AllJobsTable", jobsDS, 20*60*1000L);

      return jobsDS;
   }


   //-----------------------------
   // get CA library data
   //-----------------------------
   private TableDataSource getCALibraryJobsData(PageInfo pageInfo, HttpServletRequest request, ServletContext context,
                                            Connection connection, int startIndex, int blockSize, boolean showAll, String ctxType)
   {
     // Lists library corrective actions through mgmt_job_ui.get_ca_library_data, filtered by name,
     // job type, owner and target type, with a link from each row to the edit page. A cached table
     // short-cuts the query as in the other data methods.
     TableDataSource jobsDS = getJobsTableDataSource(pageInfo);
     if (jobsDS != null)
     {
      request.setAttribute("selectedRow", new Integer(0));
     }
     else
     {
       Vector cas = new Vector();
       boolean allCAsFetched = true;  // true means all CAs were fetched, not just the first MAX_JOBS, false means not all were fetched.
       ResultSet rs = null;
       OracleCallableStatement stmt = null;
       String filterName = getFilter(m_s_filterName, true);
       // fix up type string
       if ((m_s_filterType == null) || (m_s_filterType.length() == 0))
         m_s_filterType = "%";
       // fix up target type string
       if ((m_s_filterTgtType == null) || (m_s_filterTgtType.length() == 0))
         m_s_filterTgtType = "%";
       // fix up owner string   
       String filterOwner = m_s_filterOwner;
       if ((filterOwner == null) || (filterOwner.length() == 0) || filterOwner.equals("All Owners"))
          filterOwner = "%";
       try
       {
         // The inputs are name, type, owner and target type in that order, then the cursor; the
         // target name filter is not passed.
         String sql = "BEGIN mgmt_job_ui.get_ca_library_data(?,?,?,?,?); END;";
         stmt = (OracleCallableStatement) connection.prepareCall(sql);
         stmt.setString(1, filterName);
         stmt.setString(2, m_s_filterType);
         stmt.setString(3, filterOwner);
         stmt.setString(4, m_s_filterTgtType);
         stmt.registerOutParameter(5, OracleTypes.CURSOR);
         if (m_log.isDebugEnabled())
           m_log.debug("About to execute query in getCALibraryJobsData");

         stmt.execute();

         if (m_log.isDebugEnabled())
           m_log.debug("Returned from query execution in getCALibraryJobsData");

         rs = (ResultSet) stmt.getCursor(5);

         rs.setFetchSize(MAX_JOBS);
         String type = null, name = null, description = null,  owner = null, tType = null;
         String page = null, jobId = null;
         page = ServletUtil.getServletContextPath(request, getJobPage(request));
         Hashtable pageParam = null;
         String dest = null;
         String selJobId = (String)request.getSession().getAttribute("selectedJobId");
         Map row = null;
         int foundIndex = -1;
         int jobTypeCategory;
         // Columns are read by name. The position i of a row whose job id equals the session's
         // selectedJobId is remembered, the last match winning; without a match foundIndex stays
         // -1.
         for (int i = 0; (i < MAX_JOBS) && rs.next(); i++)
         {
             type = rs.getString("job_type");
             name = rs.getString("job_name");
             owner = rs.getString("job_owner");
             description = rs.getString("job_description");
             pageParam = new Hashtable();
             tType = rs.getString("target_type");
             jobId = rs.getString("job_id");
             jobTypeCategory = rs.getInt("job_type_category");
             
             String nlsType = null;
             if (jobTypeCategory == 3)
             {
              ResourceBundle jtbundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
              nlsType = jtbundle.getString("MULTI_TASK_JOB_TYPE");
              type = "multitask";
             }
             else
             {
              nlsType = JobUIUtil.getLocalizedJobTypeLabel((HttpServletRequest)request, type);
             }
             
             // The link to the jobs page carries jobId, jobName, jobType, ctxType, event "editJob"
             // and fromReq "true".
             setupJobLinkParam(pageParam, jobId, name, type, "editJob", ctxType);
             dest = URLUtil.getURL(page, pageParam);
             
             row = new HashMap();
             row.put("jobType", type);
             row.put("jobNLSType", nlsType);
             row.put("jobName", name);
             row.put("jobDest", dest);
             row.put("jobOwner", owner);
             row.put("jobTargetType", JobUtil.getLocalizedTargetTypeLabel(request, tType));
             row.put("jobId", jobId);

             cas.addElement(row);
             if (jobId.equals(selJobId))
                foundIndex = i;
         }

         if (m_log.isDebugEnabled())
           m_log.debug("Done with result set processing, " + cas.size() + " library corrective actions");

         if (cas.size() == MAX_JOBS)
         {
             // Since we only returned and stored the first MAX_JOBS, try to find the next row
             // that does not get displayed to see if there were really more.
             if (rs.next())
             {
                 allCAsFetched = false;
             }
         }

         // Turns the found position into a row on the shown page. With startIndex 25 and blockSize
         // 25, position 30 gives 5, while position 60 or -1 gives 0. With showAll, startIndex is 0
         // and the position is used unchanged, so a miss stays -1.
         if (!showAll && (foundIndex < startIndex || foundIndex >= (startIndex + blockSize)))
            foundIndex = 0;
         else
            foundIndex -= startIndex;
         request.setAttribute("selectedRow", new Integer(foundIndex));

       }
       catch (Throwable e)
       {
          m_log.error("error in JobsListBean.getCALibraryJobsData", e);
          if (m_log.isDebugEnabled())
            m_log.debug("Error getting library CA list with parameters: , " + "m_s_filterType=" + m_s_filterType + ", filterName=" + filterName + ", m_s_filterTgtType" + m_s_filterTgtType + JobUtil.getExceptionMessage(e));                          
          Hashtable current = JobUtil.getHashtable(request, "errors");
          current.put("Error getting library jobs list", JobUtil.getExceptionMessage(e));
       }
       finally
       {
         JDBCUtil.close(stmt, rs);
       }

       // The table is built even after an error, from whatever rows were read, and is cached like
       // the others.
       jobsDS = createJobsTableDataSource(pageInfo, cas, startIndex, showAll, false, allCAsFetched);
     }

     return jobsDS;
   }
   
   /**
    * Lists library corrective actions for selection. Only the name filter and the request's "type"
    * parameter filter them, an empty type meaning "%"; the owner and job type filter fields are
    * not used. Each row carries a "multitask" flag as the text "true" or "false".
    */
   private TableDataSource getCASelectFromLibraryJobsData(PageInfo pageInfo, HttpServletRequest request, ServletContext context,
                                            Connection connection, int startIndex, int blockSize, boolean showAll, String ctxType)
   {
     TableDataSource jobsDS = getJobsTableDataSource(pageInfo);
     if (jobsDS != null)
     {
      request.setAttribute("selectedRow", new Integer(0));
     }
     else
     {
       Vector cas = new Vector();
       boolean allCAsFetched = true;  // true means all CAs were fetched, not just the first MAX_JOBS, false means not all were fetched.
       ResultSet rs = null;
       OracleCallableStatement stmt = null;
       String tgtType = request.getParameter("type");
       String filterName = getFilter(m_s_filterName, true);
       // fix up target type string
       if ((tgtType == null) || (tgtType.length() == 0))
         tgtType = "%";
       try
       {
         // The inputs are name and target type, then the cursor.
         String sql = "BEGIN mgmt_job_ui.get_ca_select_from_lib_data(?,?,?); END;";
         stmt = (OracleCallableStatement) connection.prepareCall(sql);
         stmt.setString(1, filterName);
         stmt.setString(2, tgtType); 
         stmt.registerOutParameter(3, OracleTypes.CURSOR);
         if (m_log.isDebugEnabled())
           m_log.debug("About to execute query in getCASelectFromLibraryJobsData");

         stmt.execute();

         if (m_log.isDebugEnabled())
           m_log.debug("Returned from query execution in getCASelectFromLibraryJobsData");

         rs = (ResultSet) stmt.getCursor(3);
         rs.setFetchSize(MAX_JOBS);
         
          String selJobId = (String)request.getSession().getAttribute("selectedJobId");            
          int foundIndex = -1;
          String name = null, description = null, jobId = null, type = null, owner = null;
          for (int i = 0; (i < MAX_JOBS) && rs.next(); i++)
          {
              name = rs.getString("job_name");
              description = rs.getString("job_description");
              jobId = rs.getString("job_id");
              type = rs.getString("job_type");
              owner = rs.getString("job_owner");
              
              int jobTypeCategory = rs.getInt("job_type_category");
              
              String nlsType = null;
              if (jobTypeCategory == 3)
              {
               ResourceBundle jtbundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
               nlsType = jtbundle.getString("MULTI_TASK_JOB_TYPE");
               type = "multitask";
              }
              else
              {
               nlsType = JobUIUtil.getLocalizedJobTypeLabel((HttpServletRequest)request, type);
              }
              
              // Create a boolean marking if it is a multi-task job.
              Boolean isMultiTask = new Boolean(jobTypeCategory == 3);
              
              Map row = new HashMap();
              row.put("jobType", type);
              row.put("jobNLSType", nlsType);
              row.put("jobOwner", owner);
              row.put("jobName", name);
              row.put("jobId", jobId);
              // Stored as text so the page can compare it with the strings "true" and "false".
              row.put("multitask", isMultiTask.toString());
              
              cas.addElement(row);
              if (jobId.equals(selJobId))
                  foundIndex = i;
          }

         if (m_log.isDebugEnabled())
           m_log.debug("Done with result set processing, " + cas.size() + " ca select");

         if (cas.size() == MAX_JOBS)
         {
             // Since we only returned and stored the first MAX_JOBS, try to find the next row
             // that does not get displayed to see if there were really more.
             if (rs.next())
             {
                 allCAsFetched = false;
             }
         }

         // Same mapping of the found position onto the shown page as in getCALibraryJobsData.
         if (!showAll && (foundIndex < startIndex || foundIndex >= (startIndex + blockSize)))
            foundIndex = 0;
         else
            foundIndex -= startIndex;
         request.setAttribute("selectedRow", new Integer(foundIndex));
       }
       catch (Throwable e)
       {
          m_log.error("error in JobsListBean.getCASelectFromLibraryJobsData", e);
          if (m_log.isDebugEnabled())
            m_log.debug("Error getting CA Select list with parameters: , " + "filterName=" + filterName + ", tgtType" + tgtType + JobUtil.getExceptionMessage(e));                          
          Hashtable current = JobUtil.getHashtable(request, "errors");
          current.put("Error getting CA select list", JobUtil.getExceptionMessage(e));
       }
       finally
       {
         JDBCUtil.close(stmt, rs);
       }

       jobsDS = createJobsTableDataSource(pageInfo, cas, startIndex, showAll, false, allCAsFetched);
     }

     return jobsDS;
   }
   
   /**
    * Builds the reuse list without a query. The request's msCacheName names a session cache entry
    * whose "caMap" maps names to CorrectiveAction objects. Rows come out in the TreeSet's natural
    * order of those names, no filter is applied, and the table is always marked complete.
    */
   private TableDataSource getCASelectReuseActionJobsData(PageInfo pageInfo, HttpServletRequest request, ServletContext context,
                                            Connection connection, int startIndex, int blockSize, boolean showAll, String ctxType)
   {
     TableDataSource jobsDS = getJobsTableDataSource(pageInfo);
     if (jobsDS != null)
     {
      request.setAttribute("selectedRow", new Integer(0));
     }
     else
     {
       Vector cas = new Vector();
       boolean allCAsFetched = true;
       ResourceBundle jtbundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
       String cacheName = request.getParameter("msCacheName");
       HttpSession session = request.getSession();
       CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());      
       
       // If the cache entry or its "caMap" is absent, the dereference throws; the exception
       // reaches prepareData, which records it and returns false.
       HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, cacheName);
       HashMap caMap = (HashMap)cacheMap.get("caMap");
       Set names = caMap.keySet();
       TreeSet sortedNames = new TreeSet();
       sortedNames.addAll(names);
       Iterator namesIterator = sortedNames.iterator();
        
       while (namesIterator.hasNext())
       {
         CorrectiveAction ca = (CorrectiveAction)caMap.get(namesIterator.next());
         Map row = new HashMap();
         MultiTaskJob multiTaskCA = ca.getMultiTaskJob();
         // An action backed by a multi-task job of category 3 shows that job's name and owner with
         // the "multitask" type; any other action uses its own name, type and owner. Both take the
         // action's job id.
         if ((multiTaskCA != null) && (multiTaskCA.getJobType().getCategory().getValue() == 3))
         {
            row.put("jobName", multiTaskCA.getName());
            row.put("jobType", "multitask");
            row.put("jobNLSType", jtbundle.getString("MULTI_TASK_JOB_TYPE"));
            row.put("jobOwner", multiTaskCA.getOwner());
         }
         else
         {
            row.put("jobName", ca.getName());
            row.put("jobType", ca.getJobType());
            row.put("jobNLSType", JobUIUtil.getLocalizedJobTypeLabel((HttpServletRequest)request, ca.getJobType()));
            row.put("jobOwner", ca.getOwner());
         }          
         row.put("jobId", ca.getJobID());
         cas.addElement(row);
       }
       
       // There is no remembered selection for this list, so the first row is always highlighted.
       request.setAttribute("selectedRow", new Integer(0));
       jobsDS = createJobsTableDataSource(pageInfo, cas, startIndex, showAll, false, true);       
     }

     return jobsDS;
   }   

   /**
    * Negates o1's natural comparison with o2, so sorting with it gives descending order; o1 must
    * be Comparable and accept o2.
    */
   private class ReverseComparator implements Comparator
   {
       public int compare(Object o1, Object o2)
       {
           Comparable c = (Comparable) o1;
           return (-1 * (c.compareTo(o2)));
       }
   }
   //-----------------------------
   // getLibraryJobsData
   // to get a list of library jobs
   //-----------------------------
   private TableDataSource getLibraryJobsData(PageInfo pageInfo, HttpServletRequest request, ServletContext context,
                                              Connection connection, int startIndex, int blockSize, boolean showAll, String stepsets, String ctxType)
   {
       // Lists library jobs through mgmt_job_ui.get_library_data, filtered by type, name and
       // owner. Each row links to the edit page, and a row whose target column holds text instead
       // of a number also gets a link to that target.
       TableDataSource jobsDS = getJobsTableDataSource(pageInfo);
       if (jobsDS != null)
       {
          request.setAttribute("selectedRow", new Integer(0));
       }
       else
       {
           Vector jobs = new Vector();
           boolean allLibraryJobsFetched = true;  // true means all library jobs were fetched, not just the first MAX_JOBS, false means not all were fetched.
           OracleCallableStatement stmt = null;
           ResultSet rs = null;
                  
           String sql = "BEGIN mgmt_job_ui.get_library_data(?,?,?,?); END;";
    
           // fetch the real data
           String filterName = getFilter(m_s_filterName, true);
           
           // fixup type string
           if ((m_s_filterType == null) || (m_s_filterType.length() == 0))
             m_s_filterType = "%";
    
           String filterOwner = m_s_filterOwner;
           if ((m_s_filterOwner == null)
               || (m_s_filterOwner.length() == 0)
               || (m_s_filterOwner.equals("All Owners")))
               filterOwner = "%";
    
           try
           {
               stmt = (OracleCallableStatement)connection.prepareCall(sql);
               // Here the type comes first, then name and owner, a different order from the CA
               // library call.
               stmt.setString(1, m_s_filterType);
               stmt.setString(2, filterName);
               stmt.setString(3, filterOwner);
               stmt.registerOutParameter(4, OracleTypes.CURSOR);
    
               if (m_log.isDebugEnabled())
                 m_log.debug("About to execute query in getLibraryJobsData");
    
               stmt.execute();
    
               if (m_log.isDebugEnabled())
                 m_log.debug("Returned from query execution in getLibraryJobsData");
    
               rs = (ResultSet) stmt.getCursor(4);
               rs.setFetchSize(MAX_JOBS);
    
               String type = null, nlsType = null, name = null, owner = null, tCount = null, tType = null, jobId = null;
               int jobTypeCategory = 0;
               Hashtable pageParam = new Hashtable();
               String page = null;
               boolean showTargetLink = true;
    
               page = ServletUtil.getServletContextPath(request, getJobPage(request));
    
               String dest=null;
               Map row = null;
               
               ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
               ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), (HttpServletRequest) request);
               String selJobId = (String)request.getSession().getAttribute("selectedJobId");
               
               // Get type and type category, create a type row to hold the information
               int foundIndex = -1;
               String targetLinkDest = null;
               // i counts rows read; it is also the position remembered when a job id equals the
               // session's selectedJobId.
               for (int i = 0; (i < MAX_JOBS) && rs.next(); i++)
               {
                     jobId = rs.getString(1);
                     type = rs.getString(2);
                     name = rs.getString(3);
                     owner = rs.getString(4);
                     tCount = rs.getString(5);
                     tType = rs.getString(6);
                     jobTypeCategory = rs.getInt(7);
                     showTargetLink = true;
                     
                     if (jobTypeCategory == 3)
                     {
                      ResourceBundle jtbundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
                      nlsType = jtbundle.getString("MULTI_TASK_JOB_TYPE");
                      type = "multitask";
                     }
                     else
                     {
                      nlsType = JobUIUtil.getLocalizedJobTypeLabel((HttpServletRequest)request, type);
                     }
    
                     // pageParam is shared by all rows and never cleared; each row's values
                     // overwrite the previous ones through these puts and setupJobLinkParam.
                     if ( ctxType != null) {
                        pageParam.put("ctxType", ctxType);
                     }
                     
                     if ( type != null)
                        pageParam.put("jobType", type);

                     setupJobLinkParam(pageParam, jobId, name, type, "editJob", ctxType);
                     dest = URLUtil.getURL(page, pageParam);
    
                     row = new HashMap();
    
                     // A missing or blank target type or count hides the target link.
                     // "RefreshFromMetalink" jobs then show the short not-applicable text in both
                     // columns; all others show blanks.
                     if ((tType == null)
                         || tType.trim().equals("")
                         || (tCount == null)
                         || tCount.trim().equals(""))
                     {
                         showTargetLink = false;
                         // RefreshFromMetalink jobs have no targets and show "n/a" in the UI.
                         if ("RefreshFromMetalink".equals(type))
                         {
                             tType = sdkBundle.getString("NOT_APPLICABLE_SHORT");
                             tCount = tType;
                         }
                         else
                         {
                            tType = "";
                            tCount = "";
                         }
                     }
    
                     row.put("jobType", type);
                     row.put("jobNLSType", nlsType);
    
                     row.put("jobName", name);
                     row.put("jobDest", dest);
                     row.put("jobOwner", owner);
                     row.put("jobTargets", tCount);
                     row.put("jobTargetType", JobUtil.getLocalizedTargetTypeLabel(request, tType));
                     row.put("jobId", jobId);
    
                     // does the target count have a link?
                     if (tCount != null && tCount.length() > 0 && showTargetLink)
                     {                    
                         // Only a count that does not parse as an integer gets a link: the column
                         // then holds a target name, which getTargetLink turns into a URL with
                         // tType. A numeric count such as "3" stays plain text.
                         try
                         {
                             Integer.parseInt(tCount);
                         }
                         catch (NumberFormatException nfe)
                         {
                            // target count is a string, may have a link
                            targetLinkDest = getTargetLink(context, (ServletRequest)request, tCount, tType);
                            row.put("targetLinkDest", targetLinkDest);
                         }
                     }
    
                     jobs.addElement(row);
                     if (jobId.equals(selJobId))
                        foundIndex = i;
               }
    
               if (m_log.isDebugEnabled())
                 m_log.debug("Done with result set processing, " + jobs.size() + " library jobs will be displayed");
    
               if (jobs.size() == MAX_JOBS)
               {
                   // Since we only returned and stored the first MAX_JOBS, try to find the next row
                   // that does not get displayed to see if there were really more.
                   if (rs.next())
                   {
                       allLibraryJobsFetched = false;
                   }
               }

               if (!showAll && (foundIndex < startIndex || foundIndex >= (startIndex + blockSize)))
                  foundIndex = 0;
               else
                  foundIndex -= startIndex;
               request.setAttribute("selectedRow", new Integer(foundIndex));

           }
           catch(Throwable e)
           {
               m_log.error("error in JobsListBean.getLibraryJobsData", e);
               if (m_log.isDebugEnabled())
                 m_log.debug("Error getting library jobs list with parameters: "
                     + " m_s_filterType=" + m_s_filterType + ", filterName=" + filterName + ", filterOwner" + filterOwner
                     + JobUtil.getExceptionMessage(e));
               Hashtable current = JobUtil.getHashtable(request, "errors");
               current.put("Error getting library jobs list", JobUtil.getExceptionMessage(e));
           }
           finally
           {
             JDBCUtil.close(stmt, rs);
           }

           // Built even after an error, from the rows read so far, and cached in the session.
           jobsDS = createJobsTableDataSource(pageInfo, jobs, startIndex, showAll, false, allLibraryJobsFetched);
       } // end else

       return jobsDS;
   }

   /**
    * Runs a query whose first column is a job type and returns one DictionaryData per row, with
    * the localized label as "text" and the internal type as "value", in query order. On any error
    * it logs, records "error getting job list" and returns the entries read so far, so the result
    * is never null.
    */
   protected static Vector getJobTypes(HttpServletRequest request, ServletContext context, Connection connection, String query)
   {
      PreparedStatement stmt = null;
      ResultSet rs = null;

      if (m_log.isDebugEnabled())
        m_log.debug("SQL >>>> "+query);

      Vector jobTypeList = new Vector();

      try
      {
         stmt = connection.prepareStatement(query);
         rs = stmt.executeQuery();
         DictionaryData rowData = null;

         while (rs.next())
         {
           rowData = new DictionaryData();
           String jobType = rs.getString(1);
           String nlsType = JobUIUtil.getLocalizedJobTypeLabel(request, jobType);
           rowData.put("text", nlsType);
           rowData.put("value", jobType );
           jobTypeList.add(rowData);
         }
      }
      catch(Throwable e)
      {
         m_log.error("error in JobsListBean.getJobTypes", e);
         Hashtable current = JobUtil.getHashtable(request, "errors");
         current.put("error getting job list", JobUtil.getExceptionMessage(e));
         return jobTypeList;
      }
      finally {
        JDBCUtil.close(stmt, rs);
      }

      return jobTypeList;
   }

   /**
    * Builds the target type dropdown. For the CA library (bCA) it starts with an "All" entry of
    * value "" and lists the target types of library corrective actions. Otherwise it starts with
    * category entries of values 3, 2 and 1, lists target types used by non-system, non-library,
    * non-CA jobs, and ends with a targetless entry of value 0. The types in between are sorted by
    * their localized labels.
    */
   private static Vector getTargetTypes(HttpServletRequest request, ServletContext context, Connection connection, boolean bCA)
   {
      PreparedStatement     stmt = null;
      ResultSet                rs = null;

      String query;
      if (bCA)
         query = "SELECT DISTINCT j.target_type "
              + " FROM     MGMT_CORRECTIVE_ACTION c , MGMT_JOB j "
              + "WHERE    j.job_id = c.job_id "
              + "AND      j.target_type IS NOT NULL  "
              + "AND      c.ca_scope=4 "
              + "AND      j.job_status != 5 "
              + "ORDER BY j.target_type ";
      else
          query = "SELECT tt.target_type "
              + " FROM  MGMT_TARGET_TYPES tt "
              + " WHERE EXISTS "
              + "     (SELECT /*+leading(t)*/ 1 "
              + "        FROM   MGMT_TARGETS t, "
              + "               MGMT_JOB_EXT_TARGETS jt, "
              + "               MGMT_JOB j "
              + "        WHERE    j.job_id               = jt.job_id "
              + "        AND      j.system_job           = 0 "
              + "        AND      j.is_library           = 0 "
              + "        AND      j.is_corrective_action = 0 "
              + "        AND      t.target_type    = tt.target_type "
              + "        AND      j.job_status    != 5"
              + "        AND      jt.target_guid   = t.target_guid "
              + "        AND      jt.execution_id != HEXTORAW('0000000000000000'))";

      if (m_log.isDebugEnabled())
        m_log.debug("SQL >>>> "+query);

      Vector targetTypeList = new Vector();

      try
      {
         stmt = connection.prepareStatement(query);
         rs = stmt.executeQuery();
         DictionaryData rowData = null;

         ResourceBundle jtbundle = null;

         // get column index beforehand to prevent slow getString by name
         int internalTypeIndex = 0;
         // The column position is looked up once, so each row reads the type by position.
         if (rs != null) {
            internalTypeIndex = rs.findColumn("target_type");
         }

         // Retrieve the NLS bundle for the resources and get the appropriate values for the
         // select-all drop-down entry in the target types dropdown.
         ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
         String displayType = null;
         if (bCA)
         {
            displayType = bundle.getString("JOBS_TABLE_ALL_TYPE");
            rowData = new DictionaryData();
            rowData.put("text", displayType);
            rowData.put("value", "");
            targetTypeList.add(rowData);
         }
         else
         {
            displayType = bundle.getString("ALL_EXECUTED_TARGETS");
            rowData = new DictionaryData();
            rowData.put("text", displayType);
            rowData.put("value", new Integer(3));
            targetTypeList.add(rowData);

            displayType = bundle.getString("ALL_SUBMITTED_TARGETS");
            rowData = new DictionaryData();
            rowData.put("text", displayType);
            rowData.put("value", new Integer(2));
            targetTypeList.add(rowData);

            displayType = bundle.getString("ALL_TARGET_IN_GROUP");
            rowData = new DictionaryData();
            rowData.put("text", displayType);
            rowData.put("value", new Integer(1));
            targetTypeList.add(rowData);
         }

         // Labels and entries are collected side by side so that localizedSort can order the
         // entries by their labels in the client locale.
         List targetTypeName = new ArrayList();
         List targetTypeValues = new ArrayList();
         while (rs.next())
         {
           String type = rs.getString(internalTypeIndex);
           displayType = JobUtil.getLocalizedTargetTypeLabel(request, type);
           rowData = new DictionaryData();
           rowData.put("text", displayType); // Display Name
           rowData.put("value", type);       // Type name
           targetTypeName.add(displayType);
           targetTypeValues.add(rowData);           
         }

         Object[] keys = new Object[targetTypeName.size()];
         keys = targetTypeName.toArray();
         Object[] values = new Object[targetTypeValues.size()];
         values = targetTypeValues.toArray();

         // The sort is skipped when the query found no types; the fixed entries keep their places
         // before and after.
         if (keys.length > 0)
         {
           Locale locale = NLSUtil.getClientLocale(request);
           JobUtil.localizedSort(keys, values, locale);

           for (int i = 0; i < values.length; i++)
             targetTypeList.addElement(values[i]);
         }

         // The targetless entry is added after the sorted types, so it is always last.
         if (!bCA)
         {
            displayType = bundle.getString("ALL_TARGETLESS");
            rowData = new DictionaryData();
            rowData.put("text", displayType);
            rowData.put("value", new Integer(0));
            targetTypeList.add(rowData);
         }
      }
      catch(Throwable e)
      {
         m_log.error("error in JobsListBean.getTargetTypes", e);
         Hashtable current = JobUtil.getHashtable(request, "errors");
         current.put("error getting target type list", JobUtil.getExceptionMessage(e));
         return targetTypeList;
      }
      finally {
         JDBCUtil.close(stmt, rs);
      }

      return targetTypeList;
   }

   /**
    * Runs an owner query and returns text/value entries for each owner in query order, leaving out
    * currentUser, whom showFilters inserts itself at position 1. On error it records "error
    * getting owner list" and returns the entries read so far.
    */
   private static Vector getOwners(HttpServletRequest request, ServletContext context, Connection connection, String query, String currentUser)
   {
      PreparedStatement stmt = null;
      ResultSet rs = null;

      if (m_log.isDebugEnabled())
        m_log.debug("SQL >>>> "+query);

      Vector ownerList = new Vector();

      try
      {
         stmt = connection.prepareStatement(query);
         rs = stmt.executeQuery();
         DictionaryData rowData = null;

         String owner = "";
         while (rs.next())
         {
           rowData = new DictionaryData();
           owner = rs.getString(1);
           if (!owner.equals(currentUser))
           {
             rowData.put("text",  owner);
             rowData.put("value", owner);
             ownerList.add(rowData);
           }
         }
      }
      catch(Throwable e)
      {
         m_log.error("error in JobsListBean.getOwners", e);
         Hashtable current = JobUtil.getHashtable(request, "errors");
         current.put("error getting owner list", JobUtil.getExceptionMessage(e));
         return ownerList;
      }
      finally {
        JDBCUtil.close(stmt, rs);
      }

      return ownerList;
   }

   //-----------------------------
   // showFilters
   //-----------------------------
   protected void showFilters(HttpServletRequest request, ServletContext context, Connection connection, boolean showSystemJobs, String ctxType)
   {
      // Publishes the filter dropdowns and their visibility flags. In advanced search every filter
      // is shown. In default search the active list shows only the status filter and the
      // advanced-search link, the library the type and owner filters, and the CA library the type,
      // target type and owner filters.
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);

      // The same localized "All" text heads the type, owner, status and timeframe lists.
      String all = bundle.getString("JOBS_TABLE_ALL_TYPE");
      boolean bLibrary = "ctxLibrary".equals(ctxType);
      boolean bCA = "userCA".equals(ctxType);

      // if advance search we show all filters
      boolean bShowStatusFilter = m_b_showAdvSearch;
      boolean bShowTypeFilter = m_b_showAdvSearch;
      boolean bShowOwnerFilter = m_b_showAdvSearch;
      boolean bShowTargetTypeFilter = m_b_showAdvSearch;
      boolean bShowAdvSearchLink = m_b_showAdvSearch;
      // on default search we show status filter
      // on library we show type and owner filters
      // on corrective actions list we show type, targettype and owner filters
      if (!m_b_showAdvSearch) {
          if (m_listType == LIST_TYPE_ACTIVE) {
              bShowStatusFilter = true;
              bShowAdvSearchLink = true;
          } else if (m_listType == LIST_TYPE_LIBRARY) {
              bShowTypeFilter = true;
              bShowOwnerFilter = true;
          } else if (m_listType == LIST_TYPE_CA_LIBRARY) {
              bShowTypeFilter = true;
              bShowTargetTypeFilter = true;
              bShowOwnerFilter = true;
          }
      }
      
      //-----------------------------
      // job type filter
      //-----------------------------
      if (bShowTypeFilter) {
        String jobTypeSQL = null;
  
        // The CA query lists the job types of library corrective actions. The other query lists
        // job types that have at least one matching non-CA job, split by system_job and is_library
        // to match the list shown. Both leave out category-3 types; the fixed "multitask" entry at
        // the end stands for them.
        if (bCA) {
          // select distinct job type from corrective actions which are in library
          jobTypeSQL = "SELECT DISTINCT job.job_type "
                + " FROM MGMT_JOB job, MGMT_CORRECTIVE_ACTION ca,"
                + "       MGMT_JOB_TYPE_INFO jobinfo , MGMT_JOB_TYPE_MAX_VERSIONS mv "
                + " WHERE job.job_id = ca.job_id "
                + " AND   job.job_type = mv.job_type  "
                + " AND   job.job_type_major_version = mv.major_version"
                + " AND   mv.job_type_id = jobinfo.job_type_id "
                + " AND   jobinfo.job_type_category != 3" // ignore any multi-task job types
                + " AND   ca.ca_scope = 4";              // select corrective actions in library
        } else {
          jobTypeSQL = "SELECT DISTINCT jobinfo.job_type "
                + " FROM     MGMT_JOB_TYPE_MAX_VERSIONS mv,"
                + "           MGMT_JOB_TYPE_INFO     jobinfo "
                + " WHERE           mv.job_type_id = jobinfo.job_type_id "
                + " AND             jobinfo.job_type_category != 3" // !multitask
                + " AND EXISTS"
                + "     (SELECT 1 FROM MGMT_JOB job"
                + "          WHERE    mv.job_type          = job.job_type"
                + "          AND      mv.major_version     = job.job_type_major_version"
                + "          AND      is_corrective_action = 0 ";
          if (showSystemJobs)
            jobTypeSQL += " AND system_job > 0 ";
          else
            jobTypeSQL += " AND system_job = 0 ";
          if (bLibrary)
            jobTypeSQL += " AND is_library = 1 ";
          else
            jobTypeSQL += " AND is_library = 0 ";
          jobTypeSQL += " AND nested = 0 )";
        }
  
        Vector jobTypeList = getJobTypes(request, context, connection, jobTypeSQL);
        // The sort runs only for two or more entries; the Vector is rebuilt from the sorted array
        // before "All" goes in at the front.
        if ((jobTypeList != null) && (jobTypeList.size() > 1)) {
          Object[] jobTypes = new Object[jobTypeList.size()];
          String[] keys = new String[jobTypeList.size()];
          for (int i = 0; i < jobTypeList.size(); i++)
          {
            jobTypes[i] = jobTypeList.get(i);
            keys[i] = (String) ((DictionaryData) jobTypes[i]).selectValue(null, "text");
          }
          Locale locale = NLSUtil.getClientLocale(request);
          JobUtil.localizedSort(keys, jobTypes, locale);
          jobTypeList = new Vector();
          for (int i = 0; i < jobTypes.length; i++) {
            jobTypeList.addElement(jobTypes[i]);
          }
        }
        // "All" carries the value "", which the data methods turn into the wildcard "%".
        DictionaryData jobTypeRowData = new DictionaryData();
        jobTypeRowData.put("text", all);
        jobTypeRowData.put("value", "");
        jobTypeList.insertElementAt(jobTypeRowData, 0);
  
        // At the end of the type dropdown, add an item for multi-task job type
        DictionaryData multiTaskRow = new DictionaryData();
        // Appended after "All" and the sorted types, so the multi-task entry is always last.
        multiTaskRow.put("text", bundle.getString("MULTI_TASK_JOB_TYPE"));
        multiTaskRow.put("value", "multitask");
        jobTypeList.add(multiTaskRow);
  
        request.setAttribute("filterList", jobTypeList);
        request.setAttribute("showTypeFilter", Boolean.TRUE);
      } else
        request.setAttribute("showTypeFilter", Boolean.FALSE);
  
      //-----------------------------
      // target type filter
      //-----------------------------
      if (bShowTargetTypeFilter)
      {
        // bCA picks which query and which leading entries getTargetTypes uses.
        Vector targetTypeList = getTargetTypes(request, context, connection, bCA);
        request.setAttribute("targetTypeList", targetTypeList);
        request.setAttribute("showTargetTypeFilter", Boolean.TRUE);
      } else
        request.setAttribute("showTargetTypeFilter", Boolean.FALSE);
  
      //-----------------------------
      // owner filter
      //-----------------------------
      if (bShowOwnerFilter) {
        String ownerSQL;
        if (bCA) {
          ownerSQL = "SELECT DISTINCT job_owner "
                + " FROM MGMT_JOB j , MGMT_CORRECTIVE_ACTION  c "
                + " WHERE j.job_id = c.job_id "
                + " AND c.ca_scope = 4";
        }
        else {
          ownerSQL = "SELECT DISTINCT job_owner "
                + " FROM MGMT_JOB "
                + " WHERE job_status != 5"
                + " AND is_corrective_action = 0 ";
          if (bLibrary)
            ownerSQL += " AND is_library = 1 ";
          else
            ownerSQL += " AND is_library = 0 ";
        }
  
        String currentUser = LoginUtil.getUserName(request);
        Vector ownerList = getOwners(request, context, connection, ownerSQL, currentUser);
        DictionaryData ownerRowData = new DictionaryData();
        ownerRowData.put("text", all);
        ownerRowData.put("value", "All Owners");
    
        // The order is fixed: "All" at 0 with value "All Owners", which the data methods map to
        // "%", the current user at 1, then the other owners in query order.
        ownerList.insertElementAt(ownerRowData, 0);
        // The current user always follows the "All" entry.
        DictionaryData currUserRowData = new DictionaryData();
        currUserRowData.put("text", currentUser);
        currUserRowData.put("value", currentUser);
  
        ownerList.insertElementAt(currUserRowData, 1);
  
        request.setAttribute("ownerList", ownerList);
        request.setAttribute("showOwnerFilter", Boolean.TRUE);
      } else
        request.setAttribute("showOwnerFilter", Boolean.FALSE);
  
      //-----------------------------
      // status filter
      //-----------------------------
      if (bShowStatusFilter) {
        Vector statusList = JobUtil.getJobStatusAndBucketList(request);
        DictionaryData statusRowData = new DictionaryData();
        statusRowData.put("text", all);
        // -999 is the value behind "All" in the status list. It is stored as text because the
        // status filter is kept as a string and parsed later by massageFilterDefaults.
        statusRowData.put("value", (new Integer(-999)).toString() );
  
        statusList.insertElementAt(statusRowData, 0);
        request.setAttribute("statusList", statusList);
        request.setAttribute("showStatusFilter", Boolean.TRUE);
      } else
        request.setAttribute("showStatusFilter", Boolean.FALSE);
  
      // The timeframe dropdown exists only in advanced search, so it is never built for non-active
      // lists.
      if (m_b_showAdvSearch) {
          Vector timeframeList = getJobTimeframes(request, all);
          request.setAttribute("timeframeList", timeframeList);
      }

      if (m_b_showAdvSearch) {
          String onlyOneTip = bundle.getString("SHOW_ONLY_ONECKBOX_TIP");
          request.setAttribute("accessTip", onlyOneTip);
      }

      // add always and let page disable if showDefSearch
      request.setAttribute("showAdvSearchLink", new Boolean(bShowAdvSearchLink));
   }

   //-----------------------------
   // showRunsOrExecutionsOptions
   //-----------------------------
   protected static void showRunsExecutionsOptions(HttpServletRequest request, ServletContext context, String viewChoice)
   {
     // Publishes the view dropdown and the current choice. The onChange script that resubmits the
     // form with the doRunsOrExecutions event is set only when auto query is enabled; otherwise
     // the new view applies on the next search.
     Vector runExecList = getRunExecOptions(request);
     request.setAttribute("runsOrExecutionsList", runExecList);      
     
     request.setAttribute("runsOrExecutionsChoice", viewChoice);
     if (JobUtil.isAuotQueryEnabledBySetting(request, context))
         request.setAttribute("runsOrExecutionsOnChange",  "submitForm('Jobs', true, {'event':'doRunsOrExecutions'})");
   }

// --------------------------------------------------------------------
//  Runs or Executions
// --------------------------------------------------------------------
   private static Vector getRunExecOptions(HttpServletRequest request)
   {
      // Two entries in fixed order: executions with value "exec", then runs with value "run", the
      // values showJobsTable compares against.
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
      DictionaryData rowData = new DictionaryData();

      Vector runsExecutionsList = new Vector();
      rowData = new DictionaryData();
      rowData.put("text", bundle.getString("JOBS_TABLE_EXECUTIONS"));
      rowData.put("value", "exec");
      runsExecutionsList.add(rowData);

      rowData = new DictionaryData();
      rowData.put("text", bundle.getString("JOBS_TABLE_RUNS"));
      rowData.put("value", "run");
      runsExecutionsList.add(rowData);

      return runsExecutionsList;
   }

// --------------------------------------------------------------------
//  Timeframe
// --------------------------------------------------------------------
   private static Vector getJobTimeframes(HttpServletRequest request, String allStr)
   {
      // Entries all, day, week and month, with values from JobConstants. The "All" text comes in
      // from the caller so it matches the other dropdowns.
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
      bundle.getString("JOBS_TABLE_CREATE_LIKE_BUTTON");
      DictionaryData rowData = new DictionaryData();

      Vector timeframeList = new Vector();
      // put if first
      rowData = new DictionaryData();
      rowData.put("text", allStr);
      // The first entry's value equals the default of m_i_filterTimeframe, so an unfiltered list
      // and "All" query alike.
      rowData.put("value", JobConstants.JOB_TIMEFRAME_ALL);
      timeframeList.add(rowData);

      rowData = new DictionaryData();
      rowData.put("text", bundle.getString("JOBS_TABLE_TIMEFRAME_DAY"));
      rowData.put("value", JobConstants.JOB_TIMEFRAME_DAY);
      timeframeList.add(rowData);

      rowData = new DictionaryData();
      rowData.put("text", bundle.getString("JOBS_TABLE_TIMEFRAME_WEEK"));
      rowData.put("value", JobConstants.JOB_TIMEFRAME_WEEK);
      timeframeList.add(rowData);

      rowData = new DictionaryData();
      rowData.put("text", bundle.getString("JOBS_TABLE_TIMEFRAME_MONTH"));
      rowData.put("value", JobConstants.JOB_TIMEFRAME_MONTH);
      timeframeList.add(rowData);

      return timeframeList;
   }

   //-----------------------------
   // showCreateOptions
   //-----------------------------
   protected static void showCreateOptions(HttpServletRequest request, ServletContext context, Connection connection, String ctxType)
   {
      // Publishes the job types the user can create. For "userCA" and "ctxLibrary" these are
      // editable types with a default create UI; for any other context, types with a creation URI
      // or with a default create UI. Each query uses a type's highest major version and keeps only
      // types whose single target types exist as targets or that have none.
      String typeQuery = null;
      Vector typeList = null;

      if ("userCA".equals(ctxType))
      {
          // editable job types with a default create UI
          typeQuery =
               " SELECT ji.job_type "
              + " FROM MGMT_JOB_TYPE_DISPLAY_INFO di,"
              + "       MGMT_JOB_TYPE_MAX_VERSIONS mv,"
              + "       MGMT_JOB_TYPE_INFO ji "
              + " WHERE di.job_type_id=ji.job_type_id "
              + "   AND di.job_type_id=mv.job_type_id "
              + "   AND mv.major_version=(SELECT MAX(major_version)"
              + "                          FROM MGMT_JOB_TYPE_MAX_VERSIONS"
              + "                          WHERE job_type=ji.job_type) "
              + "   AND di.use_default_create_ui=1 "
              + "   AND ji.editable=1"
              + "   AND (         EXISTS("
              + "                SELECT stt.single_target_type"
              + "                FROM   MGMT_JOB_SINGLE_TARGET_TYPES stt, MGMT_TARGETS t"
              + "                WHERE  stt.job_type_id=ji.job_type_id"
              + "                AND    stt.single_target_type=t.target_type"
              + "               )"
              + "        OR"
              + "         NOT EXISTS("
              + "                    SELECT single_target_type"
              + "                    FROM   MGMT_JOB_SINGLE_TARGET_TYPES"
              + "                    WHERE  job_type_id=ji.job_type_id"
              + "                   )"
              + "        ) ";
      }
      else if ("ctxLibrary".equals(ctxType))
      {
          typeQuery =
               " SELECT ji.job_type "
              + " FROM MGMT_JOB_TYPE_DISPLAY_INFO di, MGMT_JOB_TYPE_MAX_VERSIONS mv,"
              + "       MGMT_JOB_TYPE_INFO ji "
              + " WHERE di.use_default_create_ui = 1 "
              + "   AND ji.job_type_id=di.job_type_id "
              + "   AND di.job_type_id=mv.job_type_id "
              + "   AND mv.major_version=(SELECT MAX(major_version)"
              + "                          FROM MGMT_JOB_TYPE_MAX_VERSIONS"
              + "                          WHERE job_type=ji.job_type ) "
              + "   AND ji.editable=1 "
              + "   AND (         EXISTS("
              + "                SELECT stt.single_target_type"
              + "                FROM   MGMT_JOB_SINGLE_TARGET_TYPES stt, MGMT_TARGETS t"
              + "                WHERE  stt.job_type_id=ji.job_type_id"
              + "                AND    stt.single_target_type=t.target_type"
              + "               )"
              + "         OR"
              + "         NOT EXISTS("
              + "                    SELECT single_target_type"
              + "                    FROM   MGMT_JOB_SINGLE_TARGET_TYPES"
              + "                    WHERE  job_type_id=ji.job_type_id"
              + "                   )"
              + "        ) ";
      }
      else
      {
          // job types with a creation URI or a default create UI
          typeQuery =
               "(SELECT ji.job_type "
              + " FROM MGMT_JOB_TYPE_URI_INFO ui, MGMT_JOB_TYPE_MAX_VERSIONS mv, MGMT_JOB_TYPE_INFO ji "
              + " WHERE uri_use = 7 "
              + "  AND uri IS NOT NULL "
              + " AND ui.job_type_id=mv.job_type_id "
              + " AND ji.job_type_id=mv.job_type_id "
              + " AND mv.major_version=(SELECT MAX(major_version)"
              + "                        FROM MGMT_JOB_TYPE_MAX_VERSIONS"
              + "                        WHERE job_type=ji.job_type) "
              + " AND (         EXISTS("
              + "                SELECT stt.single_target_type"
              + "                FROM   MGMT_JOB_SINGLE_TARGET_TYPES stt, MGMT_TARGETS t"
              + "                WHERE  stt.job_type_id=ji.job_type_id"
              + "                AND    stt.single_target_type=t.target_type"
              + "               )"
              + "        OR"
              + "         NOT EXISTS("
              + "                    SELECT single_target_type"
              + "                    FROM   MGMT_JOB_SINGLE_TARGET_TYPES"
              + "                    WHERE job_type_id=ji.job_type_id"
              + "                   )"
              + "      ) "
              + " ) "
              + "UNION "
              + " (SELECT ji.job_type "
              + "  FROM MGMT_JOB_TYPE_DISPLAY_INFO di, MGMT_JOB_TYPE_MAX_VERSIONS mv, MGMT_JOB_TYPE_INFO ji "
              + " WHERE use_default_create_ui = 1 "
              + "  AND di.job_type_id=mv.job_type_id "
              + "  AND ji.job_type_id=mv.job_type_id "
              + "  AND mv.major_version=(SELECT MAX(major_version)"
              + "                         FROM MGMT_JOB_TYPE_MAX_VERSIONS"
              + "                         WHERE job_type=ji.job_type) "
              + "  AND (         EXISTS("
              + "                SELECT stt.single_target_type"
              + "                FROM   MGMT_JOB_SINGLE_TARGET_TYPES stt, MGMT_TARGETS t"
              + "                WHERE  stt.job_type_id=ji.job_type_id"
              + "                AND    stt.single_target_type=t.target_type"
              + "               )"
              + "        OR"
              + "         NOT EXISTS("
              + "                    SELECT single_target_type"
              + "                    FROM   MGMT_JOB_SINGLE_TARGET_TYPES"
              + "                    WHERE job_type_id=ji.job_type_id"
              + "                   )"
              + "       ) "
              + " ) ";
      }

      typeList = getJobTypes(request, context, connection, typeQuery);
      
      // Sorting by localized label runs only for two or more entries, as in showFilters.
      if ((typeList != null) && (typeList.size() > 1))
      {
          Object[] jobTypes = new Object[typeList.size()];
          String[] keys = new String[typeList.size()];
           for (int i = 0; i < typeList.size(); i++)
           {
               jobTypes[i] = typeList.get(i);
               keys[i] = (String) ((DictionaryData) jobTypes[i]).selectValue(null, "text");
           }

           Locale locale = NLSUtil.getClientLocale(request);
           JobUtil.localizedSort(keys, jobTypes, locale);
           typeList = new Vector();
           for (int i = 0; i < jobTypes.length; i++) {
               typeList.addElement(jobTypes[i]);
           }
      }

      // After the alphabetical list of job types, add in the multi-task options

      ResourceBundle jobsRB = NLSUtil.getBundle(JobsResource.class.getName(), (HttpServletRequest) request);
      DictionaryData multiTaskRow = new DictionaryData();
      multiTaskRow.put("text", jobsRB.getString("MULTI_TASK_JOB_TYPE"));
      multiTaskRow.put("value", "multitask");
      // The multi-task entry is always added last, even when no other type was found.
      if (typeList == null)
          typeList = new Vector();
      typeList.add(multiTaskRow);
      request.setAttribute("creatableJobList", typeList);

         // The create dropdown starts on "OSCommand" in every context.
         request.setAttribute("creatableJobSelected", "OSCommand");
   }

// --------------------------------------------------------------------
//
// --------------------------------------------------------------------
   private Vector getJobsTableHeaderList(PageInfo pageInfo, String viewChoice, ResourceBundle bundle)
   {
     // Builds one header entry per column: "text" is the localized key from the header array and
     // "value" the row key from the matching order-by array, so each pair of arrays must have the
     // same length and order. The runs view uses the m_run_ arrays, the library, CA library and CA
     // selection lists their own, and everything else the execution arrays.
     Vector headerList = new Vector();
     String[] headers = m_s_headerId;
     String[] orderBys = m_s_orderBy;
     int temp = headers.length;
     boolean isRunsPage = false;

     if (m_listType == LIST_TYPE_LIBRARY)
     {
       headers = m_s_libHeaderId;
       temp = headers.length;
       orderBys = m_s_libOrderBy;
     }
     else if (m_listType == LIST_TYPE_CA_LIBRARY)
     {
       headers = m_s_caLibHeaderId;
       temp = headers.length;
       orderBys = m_s_caLibOrderBy;
     }
     else if ((m_listType == LIST_TYPE_CA_FROM_LIBRARY)
             || (m_listType == LIST_TYPE_CA_REUSE_ACTION))
     {
       headers = m_s_caSelectHeaderId;
       temp = headers.length;
       orderBys = m_s_caSelectOrderBy;
     }
     else if ("run".equals(viewChoice))
     {
       isRunsPage = true;
       headers = m_run_headerId;
       orderBys = m_run_orderBy;
     }

     // With a cached table each header reports that table's sort state. Otherwise the defaults
     // follow createJobsTableDataSource: "jobName" ascending for library and CA lists and
     // "schedDate" descending. In the runs view "jobStatus" is marked not sortable, because run
     // rows hold status buckets instead of a "jobStatus" value.
     TableDataSource jobsDS = JobsListBean.getJobsTableDataSource(pageInfo);

     for (int i = 0; i < headers.length; i++) {
         DictionaryData header = new DictionaryData();
         header.put("text", bundle.getString(headers[i]));
         header.put("value", orderBys[i]);
         if (jobsDS != null)
         {
           header.put("sort", jobsDS.getSortedState(orderBys[i]));
         }
         else
         {
           if ((m_listType == LIST_TYPE_LIBRARY) && ("jobName".equals(orderBys[i])) )
             header.put("sort", "ascending");
           else if ((m_listType == LIST_TYPE_CA_LIBRARY) && ("jobName".equals(orderBys[i])) )
             header.put("sort", "ascending");
           else if (((m_listType == LIST_TYPE_CA_FROM_LIBRARY) 
                        || (m_listType == LIST_TYPE_CA_REUSE_ACTION))
                    && ("jobName".equals(orderBys[i])) )
             header.put("sort", "ascending");
           else if ("schedDate".equals(orderBys[i]))
             header.put("sort", "descending");
           else if (isRunsPage && ("jobStatus".equals(orderBys[i])) )
            header.put("sort", "no");
           else
             header.put("sort", "yes");
         }

         headerList.add(header);
     }

    return headerList;
  }

// --------------------------------------------------------------------
//
// --------------------------------------------------------------------
   private void setHeader(String ctxType, ResourceBundle bundle)
   {
    // Picks the title from the context first. The CA selection list types are checked only when
    // the context matches none of the five named contexts. A null bundle leaves m_header
    // unchanged.
    if (bundle == null)
     return;

    if ("ctxAll".equals(ctxType))
     m_header = bundle.getString("JOBS_TABLE_HEADER_ALL");
    else if ("ctxActive".equals(ctxType))
     m_header = bundle.getString("JOBS_TABLE_HEADER_ACTIVE");
    else if ("ctxHistory".equals(ctxType))
     m_header = bundle.getString("JOBS_TABLE_HEADER_HISTORY");
    else if ("ctxLibrary".equals(ctxType))
     m_header = bundle.getString("JOBS_TABLE_HEADER_LIBRARY");
    else if ("userCA".equals(ctxType))
     m_header = bundle.getString("JOBS_TABLE_HEADER_CA_LIBRARY");
    else if ((m_listType == LIST_TYPE_CA_FROM_LIBRARY)
              || (m_listType == LIST_TYPE_CA_REUSE_ACTION))
     m_header = bundle.getString("JOBS_TABLE_HEADER_CA_LIBRARY");
    else
     m_header = bundle.getString("JOBS_TABLE_HEADER");
   }

//-----------------------------
// used by navigation buttons
//-----------------------------
  static void setupJobLinkParam(Hashtable pageParam, String jobId, String jobName, String jobType,
                                String event, String ctxType)
  {
    // Adds each non-null value under its key and always sets "fromReq" to "true"; a null table
    // does nothing. A key already in the table keeps its old value when the matching argument is
    // null.
    if (pageParam == null)
      return;

    if (jobId != null)
      pageParam.put("jobId", jobId);
    if (event != null)
      pageParam.put("event", event);
    if (jobName != null)
      pageParam.put("jobName", jobName);
    if (ctxType != null)
      pageParam.put("ctxType", ctxType);
    if (jobType != null)
       pageParam.put("jobType", jobType);
    pageParam.put("fromReq", "true");
  }

// ---------------------------------------------------------------
// parse the category from a string, -1 if it is not a number
// ---------------------------------------------------------------
  private static int getTypeCategory(String type)
  {
    // A result of 0 counts as category 0 only when the text is exactly "0"; otherwise it becomes
    // -1, the no-category value used throughout the filter code.
    int category = JobUtil.getInt(type, -1);
    if ((category == 0) && (!"0".equals(type)))
     category = -1;

    return category;
  }

// --------------------------------------------------------------------
// set target type and category values
// --------------------------------------------------------------------
  private void setTargetTypeAndCategory(PageInfo pageInfo)
  {
    // test if we have a valid category as long type
    int category = getTypeCategory(m_s_filterTgtType);
    // The filterTgtType field may hold either a category number or a type name; this splits it
    // into the two fields. Null gives category 3, the first category entry of the target type
    // dropdown, and type "". "0" gives category 0 and type "". A type name is kept and takes its
    // category from the filterTgtTypeCategory property, or -1.
    if (null == m_s_filterTgtType)
    { // we don't have a type value
      m_i_filterTgtCategory = 3;
      m_s_filterTgtType = "";
     }
    else if (category >= 0)
    { // we have a valid category, set category and zero string
      m_i_filterTgtCategory = category;
      m_s_filterTgtType = "";
    }
    else
    { // we don't have a category, get it
      category = getTypeCategory(JobUtil.getProperty(pageInfo, "filterTgtTypeCategory"));
      if (category >= 0)
      { // we have category
        m_i_filterTgtCategory = category;
      }
      else
      { // don't have a category, lets make sure it's -1
        m_i_filterTgtCategory = -1;
      }
    }
  }

// --------------------------------------------------------------------
// construct dropdown selection - either category or category and type
// --------------------------------------------------------------------
  private String getTargetTypeDropdownSelection()
  {
    // The dropdown holds categories and type names in one list, so one value must be chosen. Type
    // "" with category 3 gives "3"; "host" with category -1 gives "host"; "host" with category 1
    // gives "1".
    return ((m_s_filterTgtType == null) || (m_s_filterTgtType.length() <= 0) || (m_i_filterTgtCategory == 1)) ?
            (""+m_i_filterTgtCategory) : m_s_filterTgtType;
  }

// --------------------------------------------------------------------
//
// --------------------------------------------------------------------
   private void getFiltersAndSort(PageInfo pageInfo, HttpServletRequest request, HttpSession session, String ctxType, String viewChoice)
   {
     // Filters come from the URL when any is present, otherwise from the session map for this
     // context; one-shot session overrides come next. The strings are then parsed into ints, saved
     // back to the session and copied into the request, and each step depends on the one before.
     Hashtable allFilters = null;

     // URL filters win: the session copy is cleared here and rewritten from the fields further
     // down.
     if ( (!getFiltersFromURL(pageInfo, session)))
     {
      // The map may be null on a first visit or when the saved filters were cleared.
      allFilters = getFiltersFromSession(pageInfo);
      if (allFilters != null)
      {
       getFiltersFromHashmap(pageInfo, allFilters);
      }
      else
      {
       // don't have all info yet - set defaults
       m_i_filterStatus = -990;
       // Only the status gets a default; the other fields keep what getFiltersFromURL assigned to
       // them.
       m_s_filterStatus = ""+m_i_filterStatus;
      }

      // One-shot overrides left in the session: a non-empty name or status replaces the loaded
      // value. Both attributes are removed just below, so each applies once.
      String filterName = (String)session.getAttribute("filterName");
      String filterStatus = (String)session.getAttribute("filterStatus");

      if ((filterName != null) && (filterName.length() > 0))
        m_s_filterName = filterName;

      if ((filterStatus != null) && (filterStatus.length() > 0))
        m_s_filterStatus = filterStatus;
      }
      else
      {
        // If there are filters saved on the session, we want to overwrite them with what is in the URL here.
        setFiltersOnSession(pageInfo, null);
      }

     session.removeAttribute("filterName");
     session.removeAttribute("filterStatus");

     // transform the filter values to ints for the db query
     massageFilterDefaults(pageInfo);

     // Saves the resolved filters under the per-context key so the next request without URL
     // filters restores them; the returned map is not needed here.
     allFilters = createFiltersMapStoreInSession(pageInfo);

     // Also parses status and timeframe into the int fields again before the queries bind them.
     setFiltersIntoRequest(request);
   }

   /**
    * Copies every non-empty filter field into a new map, plus the category when it is not -1,
    * stores the map with setFiltersOnSession and returns it. Empty fields are left out, so
    * getFiltersFromHashmap reads them back as null.
    */
   public Hashtable createFiltersMapStoreInSession(PageInfo pageInfo)
   {
     Hashtable filters = new Hashtable();

     if ((m_s_filterType != null) && (m_s_filterType.length() > 0))
       filters.put("filterType", m_s_filterType);
     if ((m_s_filterName != null) && (m_s_filterName.length() > 0))
       filters.put("filterName", m_s_filterName);
     if ((m_s_filterOwner != null) && (m_s_filterOwner.length() > 0))
       filters.put("filterOwner", m_s_filterOwner);
     if ((m_s_filterStatus != null) && (m_s_filterStatus.length() > 0))
       filters.put("filterStatus", m_s_filterStatus);
     if ((m_s_filterTimeframe != null) && (m_s_filterTimeframe.length() > 0))
       filters.put("filterTimeframe", m_s_filterTimeframe);
     if ((m_s_filterTgtType != null) && (m_s_filterTgtType.length() > 0))
       filters.put("filterTgtType", m_s_filterTgtType);
     if ((m_s_filterTgtName != null) && (m_s_filterTgtName.length() > 0))
       filters.put("filterTgtName", m_s_filterTgtName);
     if ((m_s_showAllJobs != null) && (m_s_showAllJobs.length() > 0))
       filters.put("showAllJobs", m_s_showAllJobs);
     if (m_i_filterTgtCategory != -1)
       filters.put("filterTgtTypeCategory", new Integer(m_i_filterTgtCategory).toString() );

     setFiltersOnSession(pageInfo, filters);

     return filters;
   }

   /**
    * Static form that reads the filter properties straight from the request, upper-cases the name,
    * keeps only non-empty values and stores the map as the session filters for the current cache
    * key, without touching any instance.
    */
   public static Hashtable getFiltersFromRequest(PageInfo pageInfo)
   {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession        session = request.getSession(true);

    String filterType = JobUtil.getProperty(pageInfo, "filterType");
    String filterName = JobUtil.getProperty(pageInfo, "filterName");
    String filterOwner = JobUtil.getProperty(pageInfo, "filterOwner");
    String filterStatus = JobUtil.getProperty(pageInfo, "filterStatus");
    String filterTimeframe = JobUtil.getProperty(pageInfo, "filterTimeframe");
    String filterTgtType = JobUtil.getProperty(pageInfo, "filterTgtType");
    String filterTgtName = JobUtil.getProperty(pageInfo, "filterTgtName");
    String filterTgtCategory = JobUtil.getProperty(pageInfo, "filterTgtTypeCategory");
    String showAllJobs = JobUtil.getProperty(pageInfo, "showAllJobs");
    Hashtable filters = new Hashtable();

    if ((filterType != null) && (filterType.length() > 0))
     filters.put("filterType", filterType);
    if ((filterName != null) && (filterName.length() > 0))
     filters.put("filterName", filterName.toUpperCase());
    if ((filterOwner != null) && (filterOwner.length() > 0))
     filters.put("filterOwner", filterOwner);
    if ((filterStatus != null) && (filterStatus.length() > 0))
     filters.put("filterStatus", filterStatus);
    if ((filterTimeframe != null) && (filterTimeframe.length() > 0))
     filters.put("filterTimeframe", filterTimeframe);
    if ((filterTgtType != null) && (filterTgtType.length() > 0))
    {
     filters.put("filterTgtType", filterTgtType);
    }
    if ((filterTgtName != null) && (filterTgtName.length() > 0))
     filters.put("filterTgtName", filterTgtName);
    if ((showAllJobs != null) && (showAllJobs.length() > 0))
     filters.put("showAllJobs", showAllJobs);
    if ((filterTgtCategory != null) && (filterTgtCategory.length() > 0))
    {
     filters.put("filterTgtTypeCategory", filterTgtCategory);
    }

    setFiltersOnSession(pageInfo, filters);
    m_log.debug("**        - in JobsListBean.getFiltersFromRequest() just put filter hashmap on session");

    return filters;
   }
   
   /**
    * Returns the cache key used for the given request for storing the filter settings
    */
   private static String getCacheKey(PageInfo pageInfo)
   {
    // Filters are saved per context under "allFilters" plus ctxType, such as
    // "allFiltersctxLibrary". For "ctxAll" the advanced-search flag is appended too, taken from
    // the URL, else the session, else "false". That gives "allFiltersctxAllfalse" or
    // "allFiltersctxAlltrue", so default and advanced search keep separate filters.
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession        session = request.getSession(true);
    String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
    if ( ctxType == null || ctxType.length() == 0)
     ctxType = "ctxAll";

    if ("ctxAll".equals(ctxType))
    {
     String showAdvSearch = JobUtil.getURLParam(pageInfo, "showAdvSearch");
     if (showAdvSearch == null || showAdvSearch.length() == 0)
     {
          showAdvSearch = (String) session.getAttribute("showAdvSearch");
          if (showAdvSearch == null || showAdvSearch.length() == 0)
              showAdvSearch = "false";
     }
     ctxType += showAdvSearch;
    }
    
    String key = "allFilters" + ctxType;
    return key;
   }
   /**
    * Returns the cached filters for the given request, null if no cached filter found or pageInfo is null
    */
   public static Hashtable getFiltersFromSession(PageInfo pageInfo)
   {
     // Returns null for a null pageInfo or when nothing is saved under this request's key;
     // getSession(true) creates a session if needed.
     if (pageInfo == null)
      return null;

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession        session = request.getSession(true);       
    String key = getCacheKey(pageInfo);
    
    Hashtable sessionFilters = null;
    sessionFilters = (Hashtable) session.getAttribute(key);

    return sessionFilters;
   }
   
   /**
    * A null map clears the entry, since the servlet API treats setAttribute with null as
    * removeAttribute.
    */
   public static void setFiltersOnSession(PageInfo pageInfo, Hashtable filters)
   {
     if (pageInfo == null)
      return;

    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession        session = request.getSession(true);       
    String key = getCacheKey(pageInfo);
    
    session.setAttribute(key, filters);
   }
   
   /**
    * Overwrites every filter text field with its URL parameter, even when the parameter is absent.
    * It returns false when all nine values are empty, and only when it returns true does it set
    * m_s_showAllJobs: "true" for any non-empty showAllJobs value.
    */
   public boolean getFiltersFromURL(PageInfo pageInfo, HttpSession session)
   {
    m_s_filterType = JobUtil.getURLParam(pageInfo, "filterType");
    m_s_filterName = JobUtil.getURLParam(pageInfo, "filterName");
    m_s_filterTgtType = JobUtil.getURLParam(pageInfo, "filterTgtType");
    m_s_filterTgtCategory = JobUtil.getURLParam(pageInfo, "filterTgtTypeCategory");
    m_s_filterTgtName = JobUtil.getURLParam(pageInfo, "filterTgtName");
    m_s_filterOwner = JobUtil.getURLParam(pageInfo, "filterOwner");
    m_s_filterStatus = JobUtil.getURLParam(pageInfo, "filterStatus");
    m_s_filterTimeframe = JobUtil.getURLParam(pageInfo, "filterTimeframe");
    String showAllJobs = JobUtil.getURLParam(pageInfo, "showAllJobs");

    // Runs before the emptiness test, so a URL carrying only filterType=RefreshFromMetalink also
    // sets the target type to "0" and counts as a URL filter.
    forceSystemCategoryForUpdateARUTables();

    // test if one parameter in filter list is set
    if ( ((m_s_filterType == null) || (m_s_filterType.length() == 0))
       && ((m_s_filterName == null) || (m_s_filterName.length() == 0))
       && ((m_s_filterTgtType == null) || (m_s_filterTgtType.length() == 0))
       && ((m_s_filterTgtCategory == null) || (m_s_filterTgtCategory.length() == 0))
       && ((m_s_filterTgtName == null) || (m_s_filterTgtName.length() == 0))
       && ((m_s_filterOwner == null) || (m_s_filterOwner.length() == 0))
       && ((m_s_filterStatus == null) || (m_s_filterStatus.length() == 0))
       && ((m_s_filterTimeframe == null) || (m_s_filterTimeframe.length() == 0)) 
       && ((showAllJobs == null) || (showAllJobs.length() == 0)))
          {
                return false;
          }

    m_s_showAllJobs = ( (showAllJobs != null) && (showAllJobs.length() != 0) ? "true" : "false" );
    return true;
   }

   //-----------------------------
   // setFiltersIntoRequest
   //-----------------------------
   private void setFiltersIntoRequest(HttpServletRequest request)
   {
    // Publishes each non-empty filter field. Status and timeframe are parsed into the int fields
    // again, so a non-numeric value throws NumberFormatException, which reaches prepareData.
    if ((m_s_filterType != null) && (m_s_filterType.length() > 0))
      request.setAttribute("filterType", m_s_filterType);
    if ((m_s_filterName != null) && (m_s_filterName.length() > 0))
      request.setAttribute("filterName", m_s_filterName);
    if ((m_s_filterOwner != null) && (m_s_filterOwner.length() > 0))
      request.setAttribute("filterOwner", m_s_filterOwner);
    if ((m_s_filterTgtName != null) && (m_s_filterTgtName.length() > 0))
      request.setAttribute("filterTgtName", m_s_filterTgtName);
    if ((m_s_filterTgtType != null) && (m_s_filterTgtType.length() > 0))
      request.setAttribute("filterTgtType", m_s_filterTgtType);

    if ((m_s_filterStatus != null) && (m_s_filterStatus.length() > 0))
    {
      Integer iStatus = new Integer(m_s_filterStatus);
      m_i_filterStatus = iStatus.intValue();
      request.setAttribute("filterStatus",m_s_filterStatus);
    }
    if ((m_s_filterTimeframe != null) && (m_s_filterTimeframe.length() > 0))
    {
      Integer iTimeframe = new Integer(m_s_filterTimeframe);
      m_i_filterTimeframe = iTimeframe.intValue();
      request.setAttribute("filterTimeframe", m_s_filterTimeframe);
    }

    // Only the exact text "true" in m_s_showAllJobs adds the attribute; it is never set to FALSE.
    if (showAllJobs())
      request.setAttribute("showAllJobs", Boolean.TRUE);
   }

   //-----------------------------
   // massageFilterDefaults
   //-----------------------------
   private void massageFilterDefaults(PageInfo pageInfo)
   {
    // Parses the status, timeframe and category strings into the int fields the queries use; an
    // empty string keeps the int from before. Without a category string, setTargetTypeAndCategory
    // derives one from the target type.
    if ((m_s_filterStatus != null) && (m_s_filterStatus.length() > 0))
    {
      Integer iStatus = new Integer(m_s_filterStatus);
      m_i_filterStatus = iStatus.intValue();
    }

    if ((m_s_filterTimeframe != null) && (m_s_filterTimeframe.length() > 0))
    {
      Integer iTimeframe = new Integer(m_s_filterTimeframe);
      m_i_filterTimeframe = iTimeframe.intValue();
    }

    if ((m_s_filterTgtCategory != null) && (m_s_filterTgtCategory.length() > 0))
    {
      Integer iCategory = new Integer(m_s_filterTgtCategory);
      m_i_filterTgtCategory = iCategory.intValue();
    }

    // did we have a hashmap with missing target category
    if ((m_s_filterTgtCategory == null) || (m_s_filterTgtCategory.length() == 0))
     setTargetTypeAndCategory(pageInfo);
   }

   //-----------------------------
   // getFilters from HashMap
   //-----------------------------
   private void getFiltersFromHashmap(PageInfo pageInfo, Hashtable allFilters)
   {
    // Absent keys become null fields, and showAllJobs falls back to "false"; the m_i_ fields are
    // left for massageFilterDefaults.
    m_s_filterType = (String) allFilters.get("filterType");
    m_s_filterName = (String) allFilters.get("filterName");
    m_s_filterOwner = (String) allFilters.get("filterOwner");
    m_s_filterStatus = (String) allFilters.get("filterStatus");
    m_s_filterTimeframe = (String) allFilters.get("filterTimeframe");
    m_s_filterTgtType = (String) allFilters.get("filterTgtType");
    m_s_filterTgtName = (String) allFilters.get("filterTgtName");
    m_s_filterTgtCategory = (String) allFilters.get("filterTgtTypeCategory");
    String showAllJobs = (String) allFilters.get("showAllJobs");

    if ( (showAllJobs != null) && (showAllJobs.length() > 0))
          m_s_showAllJobs = showAllJobs;
    else  m_s_showAllJobs =  "false";
   }

//-----------------------------
// generateTargetStr
// the target name for a single target, otherwise the target count
//-----------------------------
  private String generateTargetStr(String target_name, int target_count)
  {
    // Returns the name when there is exactly one target and the count as text otherwise, so 0
    // targets give "0" and 4 give "4".
    String targetNameLink = "";

    if (target_count == 1)
     targetNameLink = target_name;
    else
    {
     Integer iCount = new Integer(target_count);
     targetNameLink = iCount.toString();
    }

    return targetNameLink;
  }

//-----------------------------
// putStatusCodes
//-----------------------------
  private void putStatusCodes(ResourceBundle bundle, String job_name, HttpServletRequest request,
                                 Map row, Hashtable pageParam, String runDetailsPage,
                                 Vector vStatusCodes, Vector vStatusCounts)
  {
   // Stores a link and a label for each bucket code. Codes [-5, -4] with counts [2, 1] set
   // statusCompletedLinkDest and jobStatusBucketCompleted ("2", a non-breaking space, then the
   // localized status), then the problem keys with "1". Codes other than -6, -5, -4, -2 and -1
   // share the Other keys, so the last such bucket wins.
   String statusLinkKey = null, statusBucketKey=null;
   String statusLinkDest = null, statusNLS=null;

   for ( int i=0; i<vStatusCodes.size(); i++)
   {
     int statVal = ((Integer) vStatusCodes.get(i)).intValue();

     switch (statVal)
     {
       case -6:
         statusLinkKey = "statusSuspendedLinkDest";
         statusBucketKey = "jobStatusBucketSuspended";
        break;
       case -5:
         statusLinkKey = "statusCompletedLinkDest";
         statusBucketKey = "jobStatusBucketCompleted";
        break;
       case -4:
          statusLinkKey = "statusProblemLinkDest";
          statusBucketKey = "jobStatusBucketProblem";
         break;
       case -2:
         statusLinkKey = "statusRunningLinkDest";
         statusBucketKey = "jobStatusBucketRunning";
        break;
       case -1:
         statusLinkKey = "statusScheduledLinkDest";
         statusBucketKey = "jobStatusBucketScheduled";
        break;
       default:
         statusLinkKey = "statusOtherLinkDest";
         statusBucketKey = "jobStatusBucketOther";
         break;
       }
       // pageParam still holds the run's jobName and execId, so each link opens that run filtered
       // to this status; the last status stays in pageParam afterwards.
       pageParam.put("filterStatus",""+statVal);
       statusLinkDest = URLUtil.getURL(runDetailsPage, pageParam, null);      
       statusNLS = SchedulableEntity.getNLSStatus(request, statVal);
       row.put(statusLinkKey, statusLinkDest);
       row.put(statusBucketKey, (vStatusCounts.elementAt(i))+ "\u00A0"+statusNLS); // use non-breaking space here
   }
  }
  
  /**
   * True only for the exact text "true"; null, "TRUE" or "yes" give false.
   */
  public boolean showAllJobs()
  {
    boolean retval = false;
    if ("true".equals(m_s_showAllJobs))
      retval = true;
    return retval;
  }

  /**
   * The same test as showAllJobs, returned as 0 or 1 for the procedures' integer parameter.
   */
  public int showAllJobsFlag()
  {
    int retVal = 0;
    if ("true".equals(m_s_showAllJobs))
      retVal = 1;
    return retVal;
  }

  /**
   * True only for target category 1; here it is read only by the execution query's debug log.
   */
  public boolean addForMembersClause()
  {
    boolean addClause = false;
    if (m_i_filterTgtCategory == 1)
      addClause = true;
    return addClause;
  }

   //-----------------------------
   // getTargetLink
   //-----------------------------
   public static String getTargetLink(ServletContext context, ServletRequest request, String targetName, String typeName)
   {
       // Prefers the URL generator registered for the target type, passing target, type and
       // ctxType "All Targets", and returns its URL as it is. Without a generator it builds a
       // relative metrics/allMetrics URL and prefixes the application's context path and
       // "/console/". Returns null when any argument is null.
       String strTargetLink = null;
       if ((context == null) || (request == null) || (targetName == null) || (typeName == null))
       {
          return strTargetLink;
       }

       boolean appendSvltPath = true;
       IntegrationManager im = IntegrationManager.getInstance(context);        
       URLGenerator ug = im.getTargetURLGenerator(typeName);               

       if (ug != null)
       {
           HashMap paramsMap = new HashMap(3);
           paramsMap.put("target", targetName);
           paramsMap.put("type", typeName);
           paramsMap.put("ctxType", "All Targets");
           strTargetLink = ug.getURL(context, request, paramsMap);
           appendSvltPath = false;
       }
       else
       {
           HashMap propMap = new HashMap();
           propMap.put("target", targetName);
           propMap.put("type", typeName);
           strTargetLink = URLUtil.getURL("metrics/allMetrics", propMap);
       }	
       
       // append the targeturl path name as context name
       ServletContext ctx = ((HttpServletRequest)request).getSession().getServletContext();        
       // The context path comes from the session's servlet context and is used only on the metrics
       // branch.
       String ctxPath = EMServletUtil.getContextPath(ctx);

       if (appendSvltPath)
       {
           return ctxPath + "/console/" + strTargetLink;
       }
       else
       {
          return strTargetLink;
       }
   }


  //-----------------------------
  // getInternalTypeName
  //-----------------------------
  private String getInternalTypeName(HttpServletRequest request, ServletContext context, Connection connection, String display_type_name)
  {
   // Looks up the internal target type for a display name. With several rows the last one read
   // wins; with none, or on error, it returns "".
   PreparedStatement stmt = null;
   ResultSet rs = null;

   String sql = "select distinct target_type from mgmt_targets where type_display_name = ?";
   String internal_type_name = "";

   try
   {
     stmt = connection.prepareStatement(sql);
     stmt.setString(1, display_type_name);
     rs = stmt.executeQuery();

     while(rs.next())
     {
      internal_type_name = rs.getString(1);
     }
   }
   catch(Throwable e)
   {
     m_log.error("error in JobsListBean.getInternalTypeName", e);
     Hashtable current = JobUtil.getHashtable(request, "errors");
     current.put("error getting target type internal name", JobUtil.getExceptionMessage(e));
     return internal_type_name;
   }
   finally {
     JDBCUtil.close(stmt, rs);
   }

   return internal_type_name;
  }

//-----------------------------
// forceSystemCategoryForUpdateARUTables
// RefreshFromMetalink jobs are filtered with the targetless category
//-----------------------------
  private void forceSystemCategoryForUpdateARUTables()
  {
    // "0" later parses into category 0 in setTargetTypeAndCategory, the value of the targetless
    // entry at the end of the target type dropdown.
    if ("RefreshFromMetalink".equals(m_s_filterType))
      m_s_filterTgtType = String.valueOf(0);
  }

  // This is what we show when we're in the runs view.
  protected static final String[] m_run_headerId =
  {
      "JOBS_TABLE_HEADER_NAME",    // user defined name
      "JOBS_TABLE_HEADER_STATUS_EXEC",
      "JOBS_TABLE_HEADER_SCHEDULED",
      "JOBS_TABLE_HEADER_TARGET",
      "JOBS_TABLE_HEADER_TARGET_TYPE",
      "JOBS_TABLE_HEADER_OWNER",   // job Owner
      "JOBS_TABLE_HEADER_JOB_TYPE",
      "JOBS_TABLE_HEADER_REPEATING"
  };

  /**
   * Row keys for the runs view, in the same order as m_run_headerId. "jobStatus" has no row value
   * in this view, and its header is marked not sortable.
   */
  protected static final String[] m_run_orderBy =
  {
      "jobName",
      "jobStatus",
      "schedDate",
      "targetInfo",      // this shows the group name or target name
      "jobTargetType",   // this shows the target_type_name
      "jobOwner",
      "jobType",
      "repeating"
  };

  // Page column headers
  protected static final String[] m_s_headerId =
  {
      "JOBS_TABLE_HEADER_NAME",    // user defined name
      "JOBS_TABLE_HEADER_STATUS",
      "JOBS_TABLE_HEADER_SCHEDULED",
      "JOBS_TABLE_HEADER_TARGET",
      "JOBS_TABLE_HEADER_TARGET_TYPE",
      "JOBS_TABLE_HEADER_OWNER",   // job Owner
      "JOBS_TABLE_HEADER_JOB_TYPE",
      "JOBS_TABLE_HEADER_REPEATING"
  };

  /**
   * Row keys for the execution list, in the same order as m_s_headerId; "jobStatus" is filled by
   * getJobExecData.
   */
  protected static final String[] m_s_orderBy =
  {
      "jobName",
      "jobStatus",
      "schedDate",
      "targetInfo",      // this shows the group name or target name
      "jobTargetType",   // this shows the target_type_name
      "jobOwner",
      "jobType",
      "repeating"
  };

  // This is what we show when we're in the library.
  protected static final String[] m_s_libHeaderId =
  {
    "JOBS_TABLE_HEADER_NAME",
    "JOBS_TABLE_HEADER_JOB_TYPE",
    "JOBS_TABLE_HEADER_OWNER",
    "SUMMARY_JOB_TARGETS",
    "JOBS_TABLE_FILTER_TARGET_TYPE"
  };

  /**
   * Row keys for the library list, in the same order as m_s_libHeaderId; "jobTargets" holds the
   * count or name from getLibraryJobsData.
   */
  protected static final String[] m_s_libOrderBy =
  {
    "jobName",
    "jobType",
    "jobOwner",
    "jobTargets",
    "jobTargetType"
  };
  
  // CA Library results
  protected static final String[] m_s_caLibHeaderId =
  {
    "JOBS_TABLE_HEADER_NAME",
    "JOBS_TABLE_HEADER_JOB_TYPE",
    "JOBS_TABLE_HEADER_OWNER",
    "JOBS_TABLE_FILTER_TARGET_TYPE"
  };

  /**
   * Row keys for the CA library list, in the same order as m_s_caLibHeaderId.
   */
  protected static final String[] m_s_caLibOrderBy =
  {
    "jobName",
    "jobType",
    "jobOwner",
    "jobTargetType"
  };
  
  // CA Select from Library and Reuse results
  protected static final String[] m_s_caSelectHeaderId =
  {
    "JOBS_TABLE_HEADER_NAME",
    "JOBS_TABLE_HEADER_JOB_TYPE",
    "JOBS_TABLE_HEADER_OWNER"
  };

  
  /**
   * Row keys shared by both CA selection lists, in the same order as m_s_caSelectHeaderId.
   */
  protected static final String[] m_s_caSelectOrderBy =
  {
    "jobName",
    "jobType",
    "jobOwner"
  };

  /**
   * Target of the execution status links; the em2go app uses its own results page.
   */
  private String getResultPage(HttpServletRequest request)
  {
      String resultPage = null;

      if (EMServletUtil.isEm2goApp(request))
             return (resultPage = "jobs/em2go/results");
      else return (resultPage = "jobs/results");
  }

  /**
   * In the em2go app the run and status links open the em2go results page instead of run details.
   */
  private String getRunPage(HttpServletRequest request)
  {
      String runPage = null;

      if (EMServletUtil.isEm2goApp(request))
              return (runPage = "jobs/em2go/results");
      else return (runPage = "jobs/runDetails");
  }

  /**
   * Target of the library and CA library edit links; the em2go app has its own jobs table page.
   */
  private String getJobPage(HttpServletRequest request)
  {
      String page = null;

      if (EMServletUtil.isEm2goApp(request))
             return (page = "jobs/em2go/jobsTable");
      else return (page = "jobs/jobsTable");
  }


  // Filters
  String m_s_filterType               = "";
  /**
   * The m_s_ fields hold filter text as it comes from the URL or the session map; the data methods
   * replace an empty type or target type with "%" in place.
   */
  String m_s_filterName               = "";
  /**
   * -1 means no category, and createFiltersMapStoreInSession then leaves it out of the saved map;
   * setTargetTypeAndCategory sets 3 when no target type is given.
   */
  int    m_i_filterTgtCategory        = -1;
  /**
   * Only non-empty text here is parsed into m_i_filterTgtCategory; empty text lets
   * setTargetTypeAndCategory derive the category instead.
   */
  String m_s_filterTgtCategory        = "";
  /**
   * Holds either a type name or, from the dropdown, a category number; setTargetTypeAndCategory
   * and getTargetTypeDropdownSelection translate between the two forms.
   */
  String m_s_filterTgtType            = "";
  String m_s_filterTgtName            = "";
  String m_s_filterOwner              = "";
  /**
   * Filter strings fill the int fields in massageFilterDefaults and setFiltersIntoRequest; the
   * ints are what the queries use; a filter that names no status (the mobile list's name filter)
   * takes the status filter's default, the active jobs (-990), as the list without filters does.
   */
  int    m_i_filterStatus             = -990;
  /**
   * Status as text, parsed into m_i_filterStatus by massageFilterDefaults and
   * setFiltersIntoRequest, and also kept in the session by showJobsTable.
   */
  String m_s_filterStatus             = "";
  /**
   * Parsed from m_s_filterTimeframe only when that text is non-empty; it is bound as an integer
   * parameter of the run and execution queries.
   */
  int    m_i_filterTimeframe          = JobConstants.JOB_TIMEFRAME_ALL;
  String m_s_filterTimeframe          = "";
  /**
   * Only the exact text "true" enables the show-all access flag, in both showAllJobs and
   * showAllJobsFlag.
   */
  String m_s_showAllJobs              = "false";
  /**
   * Set by setSearchOptionAttr on each pass and read by showFilters to decide which filters
   * appear.
   */
  boolean m_b_showAdvSearch           = false;

  String m_s_displayTgtType         = "";
  String m_s_displayTgtName         = "";

  /**
   * Assigned in showJobsTable and read by getTableDataSource and prepareData.
   */
  protected TableDataSource m_jobsDS;

}
