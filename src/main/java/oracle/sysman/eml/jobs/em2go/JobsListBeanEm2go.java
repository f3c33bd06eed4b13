package oracle.sysman.eml.jobs.em2go;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.jobs.JobsListBean;
import oracle.sysman.eml.jobs.results.SummaryBean;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Title: The Jobs Table Bean for em2go
 * <br>Description: This class extends JobsListBean to override some methods
 * <br>
 * Prerequisites and limitations: None
 *
 */
public class JobsListBeanEm2go extends JobsListBean
{
  private static final Category m_log =
    Category.getInstance(JobsControllerEm2go.class);

  public static final String TEXT_KEY =
    "textKey";
  public static final String VALUE_KEY =
    "valueKey";

  private String m_header = null;

  // Jobs can support a list of available actions on those jobs.
  // This holds the menu entries for performing those actions.
  static String summaryPageParamsEm2go [] = 
    {"JOBS_TABLE_VIEW_BUTTON",
      "JOBS_TABLE_SUSPEND_BUTTON",
      "JOBS_TABLE_RESUME_BUTTON" ,
      "JOBS_TABLE_RETRY_BUTTON",
      "JOBS_TABLE_STOP_BUTTON"
     };
  
  public JobsListBeanEm2go()
  {
    super();
  }

  /**
   * Loads the list data and its related options into request attributes. It returns false after
   * recording the error in the "errors" table, and the connection is always closed.
   */
  public boolean prepareData(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    // Get the connection.
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    Connection connection = null;
    try
    {
      connection = connSrv.getConnection(request);
      HttpSession session = request.getSession();

      // See if all jobs should be shown.
      String systemJobs = JobUtil.getProperty(pageInfo, "showSystemJobs");
      // Only "true", ignoring case, enables system jobs; null and any other value give false.
      Boolean bShowSystem = new Boolean(systemJobs);
      boolean showSystemJobs = bShowSystem.booleanValue();

      // get the page specification
      String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
      if(ctxType == null)
        ctxType = "ctxAll";
        
      String viewChoice = (String)session.getAttribute("runsOrExecutionsChoice");
        if(viewChoice == null)
          viewChoice = "exec";
       
      request.setAttribute("viewChoice", viewChoice);  
      JobUtil.getProperty(pageInfo, "showAdvSearch");
      
      // Insert the Jobs List.
      showJobsTable(pageInfo, connection, showSystemJobs, ctxType, viewChoice);
      request.setAttribute("tableDataSource", m_jobsDS);

      // show the filters
      showFilters(request, context, connection, showSystemJobs, ctxType);

      // show the create options
      showCreateOptions(request, context, connection, ctxType);
      
      // Generate the choice options from the selected facets.
      showRunsExecutionsOptions(request, context, viewChoice);
      
      setShowJobsTableAttr(request, ctxType);
      setEm2goAttributes(request);
    }
    catch(Throwable e)
    {
      m_log.error("error in JobsListBeanEm2go.prepareData", e);
      // Get the error hashtable and add this error to it.
      Hashtable current = JobUtil.getHashtable(request, "errors");
      current.put("error getting data", JobUtil.getExceptionMessage(e));
      return false;
    }
    finally
    {
      JDBCUtil.close(connection);
    }

    return true;
  }
  /**
   * Each action item pairs a resource text with its id, index by index.
   */
  public ListDataObjectList getActionsList()
  {
    ListDataObjectList actionslist = new ListDataObjectList();
    String texts[] = getOperationsText();
    String values[] = getOperationsId();

    for(int i = 0; i < texts.length; i++)
    {
      DictionaryData data = new DictionaryData();
      data.put(VALUE_KEY, values[i]);
      data.put(TEXT_KEY, texts[i]);
      actionslist.addItem(data);
    }
    return actionslist;
  }
  
  public String[]  getOperationsText() 
  { 
    String Ids[] = getOperationsId(); 
    if(Ids == null)
      return null;
    ResourceBundle rb = ResourceBundle.getBundle(JobsResource.class.getName(), Locale.getDefault());
    int len = Ids.length; 
    String[] operations = new String[len]; 
    for (int i=0; i < len; i++)  
      { 
    // A missing resource key throws MissingResourceException.
    operations[i] = rb.getString(Ids[i]);   
      }
    
    return operations;
    
  }
  public String[] getOperationsId() 
  {
    String[] operations = getSummaryParams();
    return operations;
  } 
  protected static String[] getSummaryParams()
  {
    return summaryPageParamsEm2go;
  }
  
  protected void setEm2goAttributes(HttpServletRequest request)
  {
    request.setAttribute("jobAction", summaryPageParamsEm2go);
    request.setAttribute("summaryBean", new SummaryBean());
  }
  
  protected void showJobsTable(PageInfo pageInfo, Connection connection,
                               boolean showSystemJobs)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);

    // Get the filter values, if any
    String filterType = (String)session.getAttribute("filterType");
    String filterName = (String)session.getAttribute("filterName");
    String orderBy = (String)session.getAttribute("orderBy");
    String orderDir = (String)session.getAttribute("orderDir");

    if(filterType == null)
    {
      filterType = "";
    }

    if(filterName == null)
    {
      filterName = "";
    }

    // An unknown or empty sort column falls back to START_TIME, descending, and the stored
    // direction is ignored.
    if(orderBy == null || orderBy.length() == 0 || !isSortColumn(orderBy))
    {
      orderBy = "START_TIME";
      orderDir = "descending";
    }
    else
    {
      // Toggle the stored sort direction.
      if(orderDir != null && orderDir.length() != 0 &&
         orderDir.equals("descending") == false)
      {
        orderDir = "descending";
      }
      else
      {
        orderDir = "ascending";
      }

    }

    // Building the table header. 
    Vector headerList = new Vector();
    int i;
    for(i = 0; i < m_s_headerId.length; i++)
    {
      DictionaryData header = new DictionaryData();
      header.put("text", bundle.getString(m_s_headerId[i]));
      header.put("value", m_s_orderBy[i]);
      if (m_s_orderBy[i].equals(orderBy))
      {
        header.put("sort", orderDir);
      }
      else
      {
        header.put("sort", "yes");
      }
      headerList.add(header);
    }
    
    request.setAttribute("columnHeaders", headerList);

    String filterTypeNLS = null;

    String altText = null;
    if(filterType.equals(""))
    {
      filterTypeNLS = bundle.getString("JOBS_TABLE_ALL_TYPE");
      altText = bundle.getString("JOBS_TABLE_NO_JOBS");
      m_header = bundle.getString("JOBS_TABLE_HEADER");
    }
    else
    {
      filterTypeNLS = filterType;

      altText = bundle.getString("JOBS_TABLE_NO_TYPE_JOBS_FMT");
      altText = MessageFormat.format(altText, filterTypeNLS);

      m_header = bundle.getString("JOBS_TABLE_HEADER_TYPE_FMT");
      m_header = MessageFormat.format(m_header, filterTypeNLS);
    }

    request.setAttribute("filterType", filterType);
    request.setAttribute("filterName", filterName);
    request.setAttribute("alternateText", altText);
    request.setAttribute("header", m_header);

    // Check the value that is passed in and remember it. If the value is not passed in then
    // we will use the one from the session. If the value is not in the session then we
    // will assume a value of one.
    String startStr = JobUtil.getProperty(pageInfo, "startRow");
    if(startStr == null)
    {
      startStr = (String)session.getAttribute("startRow");
    }

    // A missing or unparseable start row defaults to 1 and is saved to the session for the next
    // request.
    int startRow = JobUtil.getInt(startStr, 1);
    session.setAttribute("startRow", Integer.toString(startRow));

    // See if we are viewing jobs or steps
    String stepsets = JobUtil.getProperty(pageInfo, "showStepsets");
    if(stepsets != null)
    {
      session.setAttribute("showStepsets", stepsets);
    }
    else
    {
      stepsets = (String)session.getAttribute("showStepsets");
    }

    // Get all jobs that match the filter and order criteria.
    int startIdx = startRow - 1;
    int blockSize = 25;
    Vector jobsData = getJobsData(request, connection, startIdx, blockSize,
                                  filterType, filterName, orderBy, orderDir,
                                  stepsets, showSystemJobs);

    // Check to see if we got enough data. If we specified a row to start at and
    // we did not get that many rows then we must have done a delete and the correct set of rows
    // is off the end of the list.
    if(jobsData.size() <= startIdx && jobsData.size() > 0)
    {
      startRow = 1;
      startIdx = startRow - 1;
      // Store the reset start row in the session for the next request.
      session.setAttribute("startRow", Integer.toString(startRow));
    }

    // Create the data for the table.
    Vector jobsTable = new Vector();
    Object job;
    // The slice is cut down at the end of the data. With startRow 26 and 30 rows, it returns rows
    // 25 to 29.
    int end = Math.min(startIdx + blockSize, jobsData.size());
    for(i = startIdx; i< end; i++)
    {
      job = jobsData.elementAt(i);
      jobsTable.addElement(job);
    }

    
    request.setAttribute("tableData", jobsTable);

    request.setAttribute(UIConstants.VALUE_ATTR.getAttributeName(), 
                         new Integer(startRow));

    request.setAttribute(UIConstants.BLOCK_SIZE_ATTR.getAttributeName(), 
                         new Integer(blockSize));

    // The maximum value is the full row count, padding included, so the pager can show every page.
    request.setAttribute(UIConstants.MAX_VALUE_ATTR.getAttributeName(), 
                         new Integer(jobsData.size()));


  }

  /**
   * START_TIME is accepted even if it is absent from m_s_orderBy. This check also guards the ORDER
   * BY text, which is concatenated into the SQL rather than bound.
   */
  private boolean isSortColumn(String column)
  {
    if("START_TIME".equals(column))
      return true;
    for(int i = 0; i < m_s_orderBy.length; i++)
    {
      if(m_s_orderBy[i].equals(column))
        return true;
    }
    return false;
  }

  private Vector getJobsData(HttpServletRequest request, Connection connection,
                             int startIndex, int maxNum, String filterType,
                             String filterName, String sortBy, String sortOrder,
                             String stepsets, boolean showSystemJobs)
  {
    Vector jobs = new Vector();

    // Any sort order other than "ascending", including a misspelled one, sorts descending.
    if(sortOrder.equals("ascending") == false)
    {
      sortOrder = " DESC";
    }
    else
    {
      sortOrder = " ASC";
    }

    OraclePreparedStatement stmt = null;

    String sql = "SELECT Job.job_type, " +
     " Job.job_name, " +
     " Job.job_description, " +
     " Job.job_owner, " +
     " JobSumm.scheduled_time, " +
     " JobSumm.end_time, " +
     " JobSumm.timezone_region, " +
     " JobSumm.status, JobSumm.job_id, JobSumm.execution_id" +
     " FROM MGMT_JOB Job, MGMT_JOB_EXEC_SUMMARY JobSumm" + 
     " WHERE JobSumm.job_id=Job.job_id " + 
     " AND JobSumm.status NOT IN (17,19) AND "
     + "  is_corrective_action = 0 ";
    
     OracleResultSet rs = null;
    try
    {
      // Apply filters
      if(showSystemJobs)
        sql += " AND Job.system_job > 0 ";
       else 
         sql += " AND Job.system_job = 0 ";
      if(filterType.length() > 0)
        sql += " AND Job.job_type = ?";
      if(filterName.length() > 0)
      {
        // Replace the wildcard '*' in the string that the user enters with the SQL wildcard '%'.
        filterName = filterName.replace('*', '%');
        sql += " AND Job.job_name like ?";
      }


      sql += " ORDER BY " + sortBy + sortOrder;

      if (m_log.isDebugEnabled())
      {
        m_log.debug("SQL >>>> " + sql);
      }

      stmt =
          (OraclePreparedStatement)connection.prepareStatement(sql);
      // Bind the filter values.
      int paramIndex = 1;
      // The values are bound in the same order in which their placeholders were appended above.
      if(filterType.length() > 0)
        stmt.setString(paramIndex++, filterType);
      if(filterName.length() > 0)
        stmt.setString(paramIndex++, filterName.toUpperCase() + "%");
      rs = (OracleResultSet)stmt.executeQuery();

      int typeIndex = rs.findColumn("job_type");
      int nameIndex = rs.findColumn("job_name");
      int ownerIndex = rs.findColumn("job_owner");
      int schIndex = rs.findColumn("scheduled_time");
      int complIndex = rs.findColumn("end_time");
      int regionIndex = rs.findColumn("timezone_region");
      int statIndex = rs.findColumn("status");
      int jobIdIndex = rs.findColumn("job_id");
      int execIdIndex = rs.findColumn("execution_id");
      String type = null;
      String name = null;
      String desc = null;
      String owner = null;
      String sch = null;
      String compl = null;
      int nStat = 0;
      String jobId = null;
      String execId = null;
      String status = null;
      Hashtable pageParam = new Hashtable();
      Hashtable pageParamLog = new Hashtable();
      String page = ServletUtil.getServletContextPath(request, "jobs/em2go/results");
      String dest = null;
      String logdest = null;
      DictionaryData row = null;
      String selExecId = (String)request.getSession().getAttribute("selectedExecId");
      int foundIndex = -1;
      int i = 0;
      
      // Only rows up to the end of the requested page are fully built; for example, startIndex 25
      // with maxNum 25 reads at most 50 rows.
      for(i = 0; i < startIndex + maxNum && rs.next(); i++)
      {
        type = rs.getString(typeIndex);
        name = rs.getString(nameIndex);
        owner = rs.getString(ownerIndex);
        // get dates and format them
        Locale locale = NLSUtil.getClientLocale(request);
        sch = JobUtil.getFormattedReposDate(rs, schIndex, regionIndex,
                                             request, locale);
        compl = JobUtil.getFormattedReposDate(rs, complIndex, regionIndex,
                                              request, locale);
        
        nStat = rs.getInt(statIndex);
        jobId = rs.getString(jobIdIndex);
        execId = rs.getString(execIdIndex);
        
        // Convert nulls to empty strings.
        
       if(sch == null)  sch = "";
       if(compl == null)  compl = "";

       status = SchedulableEntity.getNLSStatus(request, nStat);

         // Add the parameter information here.
        pageParam.put("jobName", name);
        pageParam.put("execId", execId);

        pageParamLog.put("jobName", name);
        pageParamLog.put("execId", execId);
        // Pass the stepsets choice on.
        if(stepsets != null)
        {
          pageParam.put("showStepsets", stepsets);
          pageParamLog.put("showStepsets", stepsets);
        }

        dest = URLUtil.getURL(page, pageParam, null);
        logdest = URLUtil.getURL(page, pageParamLog, null);

        // Add the row to the table.
        row = new DictionaryData();
        row.put("jobType", type);
        row.put("jobName", name);
        row.put("jobOwner", owner);
        row.put("schedDate", sch);
        row.put("compDate", compl);
        row.put("execId", execId);
        row.put("jobId", jobId);
        row.put("jobStatus", status);
        row.put("jobDest", dest);

        if(stepsets != null)
          row.put("showStepsets", stepsets);

        jobs.addElement(row);
        
        // If execution_id is null, this call throws and the whole list load fails into the error
        // table.
        if(execId.equals(selExecId))
          foundIndex = i;
        
       if(maxNum == i) 
       { 
         for(; i < startIndex - 1 && rs.next(); i++)
         {
           // Fill out the Vector with one object per row so this class does not get out of sync.
           jobs.addElement("");
         }
       }
      }
      
      // The found index is converted to a position relative to the page start.
      if(startIndex < jobs.size())
      {
        foundIndex -= startIndex;
      }
      
      // Reset the selection if it is not on this page.
      if(foundIndex < 0 || maxNum <= foundIndex)
        foundIndex = 0;

      request.setAttribute("selectedRow", new Integer(foundIndex) );
      
      // Count the number of rows that we have if there are more than fill them with a dummy value.
      while(rs.next())
      {
        // Fill out the Vector with one object so we do not get out of sync.
        jobs.addElement("");
      }

    }
    catch(Throwable e)
    {
      m_log.error("error in JobsListBeanEm2go.getJobsData", e);
      // Get the error hashtable and add this error to it.
      Hashtable current = JobUtil.getHashtable(request, "errors");
      current.put("Error getting jobs list", JobUtil.getExceptionMessage(e));
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return jobs;
  }
}
