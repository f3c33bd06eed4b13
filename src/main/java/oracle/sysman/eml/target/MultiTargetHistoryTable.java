/*
 * Keeps a history of commands run against many targets as a paged UIX table of 25 rows, with the
 * newest entry inserted at row 0. Rows come from the bean's current command (putCommandInHistory)
 * or from a jobs table (loadFromJobsTable). load and loadResults copy a row back into the shared
 * MultiTargetBean; loadResults also queries the repository for each target's job results and fills
 * the bean's MultiTargetTable. Nearly every branch switches on the bean's execute app, SQL or host
 * command, which picks the header texts, whether the OS script column shows and how visible sort
 * indices map to data columns.
 */
package oracle.sysman.eml.target;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.rsc.target.MultiTargetMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Answers the UIX select keys used by the history page and falls back to UIXDataSource for any
 * other key.
 */
public class MultiTargetHistoryTable extends UIXDataSource
{

  private static final Category s_log = Category.getInstance(
    "target.multiTarget"
  );

  /**
   * Shared state: read for the execute app and locale, written by load and loadResults, and
   * replaceable through setMultiTargetBean.
   */
  private MultiTargetBean m_multiTargetBean;

  // The column index of the command
  protected static final int COL_IDX_COMMAND = 0;

  // The column index of the OS script
  protected static final int COL_IDX_OS_SCRIPT = 1;

  // The column index of the execution date
  protected static final int COL_IDX_EXE_DATE = 2;

  // The column index of the execution date formatted String
  protected static final int COL_IDX_EXE_DATE_FORMATTED = 3;

  // The column index of the keep
  protected static final int COL_IDX_KEEP = 4;

  // The column index of the load
  protected static final int COL_IDX_LOAD = 5;

  // The column index of the load command only
  protected static final int COL_IDX_LOAD_CMD_ONLY = 6;

  // The column index of the remove
  protected static final int COL_IDX_REMOVE = 7;

  // The column index of the job name
  protected static final int COL_IDX_JOB_NAME = 8;

  // The column index of the job id hex string
  protected static final int COL_IDX_JOB_ID = 9;

  // Total number of columns of the table
  private static final int NUM_COLS = 10;

  // The type of the columns
  private static int[] m_columnTypes =
  {
    0,
    0,
    2,
    0,
    0,
    0,
    0,
    0,
    0,
    0
  };
  
  public MultiTargetHistoryTable(MultiTargetBean bean, PageInfo pageInfo)
  {
    super(m_columnTypes);
    m_multiTargetBean = bean;
    setShowAll(false);
    // Paging is fixed at 25 rows per block because show-all is turned off on the line above.
    setBlockSize(25);
    // Adding and then removing one row leaves the table empty. The single-argument removeRow is
    // the inherited one, so no job deletion is attempted here.
    addRows(1);
    removeRow(0);
    // Sorting on the raw date column with a date comparator orders rows by time, not by the text
    // of the formatted date in column 3.
    setComparator(COL_IDX_EXE_DATE, new UIXDataSourceComparatorDate(COL_IDX_EXE_DATE));
  }
  
  public Object selectValue(RenderingContext context, Object select)
  {
    // A null key becomes the empty string so the equals calls below cannot throw; it then falls
    // through to the superclass.
    if (select == null)
    {
      select = "";
    }
    
    Object retVal = null;
    if (select.equals("commandColumnHeader"))
    {
      // getExecuteApp must not be null here or in the other branches, since equals is called on
      // its result.
      if (m_multiTargetBean.getExecuteApp().equals(
        MultiTargetUtil.EXECUTE_APP_SQL))
      {
        ResourceBundle rb = ResourceBundle.getBundle(
          MultiTargetMsg.class.getName(), m_multiTargetBean.getLocale());
        retVal = rb.getString("SQL");
      }
      else
      {
        ResourceBundle rb = ResourceBundle.getBundle(
          JobsResource.class.getName(), m_multiTargetBean.getLocale());
        retVal = rb.getString("CREATE_JOB_OS_COMMAND");
      }
    }
    else if (select.equals("commandColumnData"))
    {
      // m_rowIndex is the row currently being rendered, so each data key reads from that row.
      retVal = getDataAt(m_rowIndex, COL_IDX_COMMAND);
    }
    else if (select.equals("commandColumnSortable"))
    {
      retVal = getColumnSortingStatusString(COL_IDX_COMMAND);
    }
    
    else if (select.equals("osScriptColumnRendered"))
    {
      if (m_multiTargetBean.getExecuteApp().equals(
        MultiTargetUtil.EXECUTE_APP_SQL))
      {
        // The OS script column is hidden only in SQL mode, which is why sort shifts visible
        // indices by one in SQL mode.
        retVal = new Boolean(false);
      }
      else
      {
        retVal = new Boolean(true);
      }
    }
    else if (select.equals("osScriptColumnData"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_OS_SCRIPT);
    }
    
    else if (select.equals("executedColumnData"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_EXE_DATE_FORMATTED);
    }
    else if (select.equals("executedColumnSortable"))
    {
      retVal = getColumnSortingStatusString(COL_IDX_EXE_DATE);
    }
    
    else if (select.equals("keepColumnData"))
    {
      retVal = getDataAt(m_rowIndex, COL_IDX_KEEP);
    }
    else if (select.equals("keepColumnSortable"))
    {
      retVal = getColumnSortingStatusString(COL_IDX_KEEP);
    }
    
    else if (select.equals("loadColumnIcon"))
    {
      retVal = getImageAt(m_rowIndex, COL_IDX_LOAD);
    }
    else if (select.equals("loadColumnDestination"))
    {
      // Builds a JavaScript call that posts the form with the row index, e.g. row 3 gives
      // submitForm('multiTargetHistory',true,{event:'loadHistoryRow',value:'3'}).
      String dest = "submitForm('multiTargetHistory',true,"
        + "{event:'loadHistoryRow',value:'" +
        String.valueOf(m_rowIndex) + "'})";
      retVal = dest;
    }

    else if (select.equals("loadCommandOnlyColumnHeader"))
    {
      ResourceBundle rb = ResourceBundle.getBundle(
        MultiTargetMsg.class.getName(), m_multiTargetBean.getLocale());
      if (m_multiTargetBean.getExecuteApp().equals(
        MultiTargetUtil.EXECUTE_APP_SQL))
      {
        retVal = rb.getString("LOAD_SQL_ONLY");
      }
      else
      {
        retVal = rb.getString("LOAD_CMD_ONLY");
      }
    }
    else if (select.equals("loadCommandOnlyColumnIcon"))
    {
      retVal = getImageAt(m_rowIndex, COL_IDX_LOAD_CMD_ONLY);
    }
    else if (select.equals("loadCommandOnlyColumnDestination"))
    {
      String dest = "submitForm('multiTargetHistory',true,"
        + "{event:'loadHistoryRowCommandOnly',value:'" +
        String.valueOf(m_rowIndex) + "'})";
      retVal = dest;
    }
    
    else if (select.equals("removeColumnIcon"))
    {
      retVal = getImageAt(m_rowIndex, COL_IDX_REMOVE);
    }
    else if (select.equals("removeColumnDestination"))
    {
      String dest = "submitForm('multiTargetHistory',true,"
        + "{event:'removeHistoryRow',value:'" +
        String.valueOf(m_rowIndex) + "'})";
      retVal = dest;
    }

    else if (select.equals("renderRemoveAllButton"))
    {
      // The Remove All button is rendered only while at least one history row exists.
      if (getLength() > 0)
      {
        retVal = new Boolean(true);
      }
      else
      {
        retVal = new Boolean(false);
      }
    }
    
    else
    {
      retVal = super.selectValue(context, select);
    }
    
    return retVal;
  }

  /**
   * Records the bean's current command, script and execute date. It sets no job name, job ID or
   * keep value, so for such a row loadResults returns false and removeRow returns without removing
   * anything.
   */
  public void putCommandInHistory(PageInfo pageInfo)
  {
    // Add a row for the latest-executed command
    addRows(1, 0);
    
    // Add information to row 0
    if (m_multiTargetBean.getExecuteApp().equals(
      MultiTargetUtil.EXECUTE_APP_SQL))
    {
      setDataAt(0, COL_IDX_COMMAND, m_multiTargetBean.getSqlText());
    }
    else if (m_multiTargetBean.getExecuteApp().equals(
      MultiTargetUtil.EXECUTE_APP_CMD))
    {
      setDataAt(0, COL_IDX_COMMAND, m_multiTargetBean.getHostCommandText());
      setDataAt(0, COL_IDX_OS_SCRIPT, m_multiTargetBean.getHostScriptText());
    }
    setDataAt(0, COL_IDX_EXE_DATE, m_multiTargetBean.getExecuteDate());
    setDataAt(0, COL_IDX_EXE_DATE_FORMATTED,
      m_multiTargetBean.getFormattedExecuteDate());

    addImagesToRow(pageInfo, 0);
  }

  public void reset()
  {
    super.reset();
    // The row count is forced to zero after the superclass reset.
    setRowCountInteger(0);
  }

  /**
   * Copies only the command text, plus the script in host command mode, back into the bean; with
   * any other execute app nothing changes.
   */
  public void load(int row)
  {
    if (m_multiTargetBean.getExecuteApp().equals(
      MultiTargetUtil.EXECUTE_APP_SQL))
    {
      m_multiTargetBean.setSqlText((String)getDataAt(row, COL_IDX_COMMAND));
    }
    else if (m_multiTargetBean.getExecuteApp().equals(
      MultiTargetUtil.EXECUTE_APP_CMD))
    {
      m_multiTargetBean.setHostCommandText((String)getDataAt(row,
        COL_IDX_COMMAND));
      m_multiTargetBean.setHostScriptText((String)getDataAt(row,
        COL_IDX_OS_SCRIPT));
    }
  }

  /**
   * Returns true only when the job is still running and a WorkProcessingBean was started with the
   * open connection. A finished job, a missing job ID, no connection, an unknown execute app or an
   * exception all return false.
   */
  public boolean loadResults(int row, PageInfo pageInfo)
  {
    if (getDataAt(row, COL_IDX_JOB_ID) == null)
    {
      return false;
    }
 
    EMConnection repConn = MultiTargetUtil.getPrivateRepositoryConnection(
      pageInfo);
    if (repConn == null)
    {
      return false;
    }
 
    // Only SQL and host command modes go on; any other mode closes the connection and returns
    // false.
    String executeApp = m_multiTargetBean.getExecuteApp();
    
    boolean hostCommandDBTarget = false;
    if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_SQL))
    {
      MultiTargetUtil.initializeAppSQL(pageInfo, m_multiTargetBean);
      m_multiTargetBean.setSqlText((String)getDataAt(row, COL_IDX_COMMAND));
    }
    else if (executeApp.equals(MultiTargetUtil.EXECUTE_APP_CMD))
    {
      // In host command mode, the target type is looked up from the job ID before the app is
      // initialized, so that the bean's selected target type is set for the database check below.
      String type = MultiTargetUtil.getJobTargetType(
        (String)getDataAt(row, COL_IDX_JOB_ID), repConn);
      MultiTargetUtil.initializeAppCMD(pageInfo, m_multiTargetBean, type);
      m_multiTargetBean.setHostCommandText((String)getDataAt(row,
        COL_IDX_COMMAND));
      m_multiTargetBean.setHostScriptText((String)getDataAt(row,
        COL_IDX_OS_SCRIPT));

      if (m_multiTargetBean.getTargetTypeSelectedValue().equals(
        "oracle_database"))
      {
        hostCommandDBTarget = true;
      }
    }
    else
    {
      JDBCUtil.close(repConn, (PreparedStatement)null, (ResultSet)null);
      return false;
    }
    
    // Credentials are loaded from the job before the query, while the connection is still open.
    MultiTargetJobsTable.loadCredentials((String)getDataAt(row, COL_IDX_JOB_ID),
      m_multiTargetBean, pageInfo, repConn);
    
    PreparedStatement stmt = null;
    ResultSet result = null;
    boolean jobStillExecuting = false;
    
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle mtrb = NLSUtil.getBundle(MultiTargetMsg.class.getName(), request);
      String noResultsAvailable = mtrb.getString("NO_RESULTS_AVAILABLE");

      int numSucceeded = 0;
      int numFailed = 0;
      int numRemaining = 0;
      ArrayList currexeclist = new ArrayList();
      boolean executeDateSet = false;
      MultiTargetTable table = m_multiTargetBean.getMultiTargetTable();

      // Select the stuff we need to get out of the database
      String sql =
        "select t.target_name, t.target_type, e.scheduled_time,  " +
        " e.status, e.start_time, e.end_time, o.output, t.host_name,  " +
        "e.timezone_region from mgmt_job j, mgmt_job_target jt,  " +
        "mgmt_job_exec_summary e, mgmt_targets t,  mgmt_job_history h, " +
        "mgmt_job_output o where j.job_id=HEXTORAW(?)  " +
        "and j.job_id=e.job_id and e.job_id=jt.job_id  " +
        "and e.execution_id=jt.execution_id  " +
        "and jt.target_guid=t.target_guid  " +
        "and h.execution_id=jt.execution_id  " +
        "and h.step_type=1 and h.output_id=o.output_id (+)";
      // prepareCall returns a CallableStatement, which is a PreparedStatement. The single bind
      // value is the hex job ID, converted by HEXTORAW in the query.
      stmt = (PreparedStatement)repConn.prepareCall(sql);
      stmt.clearParameters();
      stmt.setString(1, (String)getDataAt(row, COL_IDX_JOB_ID));
      // The (+) outer join on mgmt_job_output keeps targets that have no output row; their column
      // 7 comes back null.
      result = stmt.executeQuery();
      
      while ((result != null) && (result.next()))
      {
        table.addTargetToTable(
          pageInfo,
          result.getString(1),
          result.getString(2));
        
        // Index of the target we just added
        int targetIndex = table.getLength() - 1;

        // Scheduled time
        // Since the table may already have data in it, we want to make sure
        // that the final execute date and region of all the targets are the
        // same. Since the tables are reloaded after reset, the new data
        // for the execute date and region necessarily has targets with
        // this date and region
        String region = result.getString(9);
        // Only the first row's scheduled time and region are written to the bean; later rows keep
        // them unchanged.
        if (!executeDateSet)
        {
          m_multiTargetBean.setExecuteDate(result.getTimestamp(3));
          m_multiTargetBean.setExecuteRegion(region);
          executeDateSet = true;
        }

        boolean targetStillExecuting = false;
        
        // Status
        int status = result.getInt(4);
        // Status 5 counts as succeeded, 1 or 2 as still executing, and any other value as failed.
        if (status == 5)
        {
          table.setExecutionStatus(targetIndex, true);
          table.setExecutionStatusDest(targetIndex, pageInfo);
          ++numSucceeded;
        }
        else if (status == 2 || status == 1)
        {
          targetStillExecuting = true;
          jobStillExecuting = true;
          ++numRemaining;
          if (hostCommandDBTarget)
          {
            // For a database target under a host command, the entry joins target and host, e.g.
            // "db1:hostA"; otherwise it is the target name alone.
            currexeclist.add(result.getString(1) + ":" + result.getString(8));
          }
          else
          {
            currexeclist.add(result.getString(1));
          }
        }
        else
        {
          table.setExecutionStatus(targetIndex, false);
          table.setExecutionStatusDest(targetIndex, pageInfo);
          ++numFailed;
        }

        if (!targetStillExecuting)
        {
          // Output
          if (result.getClob(7) == null)
          {
            // When no output CLOB exists, column 8 of the target row gets the localized no-results
            // text; otherwise it gets this row's job name.
            table.setDataAt(targetIndex, 8,
              noResultsAvailable);
          }
          else
          {
            table.setDataAt(targetIndex, 8,
              getDataAt(row, COL_IDX_JOB_NAME));
          }
          
          // Execution time
          table.setDataAt(targetIndex,
            25, region);
          // The start and end timestamps are converted with JobUtil.getOmsDate using the row's own
          // region before being stored.
          table.setStartEndTimeUsingRowIndex(targetIndex, JobUtil.getOmsDate(
            result.getTimestamp(5), region), JobUtil.getOmsDate(
            result.getTimestamp(6), region));
  
          // Mark the output of this target as available
          table.setDataAt(targetIndex,
            26,
            new Boolean(true));
        }
      }

      if (jobStillExecuting)
      {
        // The work processing bean will handle the updating of the targets
        // tables for those that are in mid-execution

        m_multiTargetBean.setNumRemaining(numRemaining);
        // The preset count is the targets already finished, e.g. 3 succeeded and 1 failed gives 4.
        m_multiTargetBean.setPresetNum(numSucceeded+numFailed);
        m_multiTargetBean.setNumSucceeded(numSucceeded);
        m_multiTargetBean.setNumFailed(numFailed);
        // Accessibility mode uses the accessible refresh rate with a refresh count of 0; otherwise
        // the ongoing rate starts with the initial number of refreshes.
        if (MultiTargetUtil.isAccessibilityOn(pageInfo))
        {
          m_multiTargetBean.setRefreshRate(MultiTargetUtil.REFRESH_RATE_ADA);
          m_multiTargetBean.setRefreshCount(0);
          m_multiTargetBean.setADAMode(true);
        }
        else
        {
          m_multiTargetBean.setRefreshRate(MultiTargetUtil.REFRESH_RATE_ONGOING);
          m_multiTargetBean.setRefreshCount(
            MultiTargetUtil.NUM_REFRESHES_AT_INITIAL_RATE);
          m_multiTargetBean.setADAMode(false);
        }
  
        // Track the remaining targets in a work process
        WorkProcessingBean wpb = new WorkProcessingBean(m_multiTargetBean,
          (String)getDataAt(row, COL_IDX_JOB_NAME), true, currexeclist,
          LoginUtil.getUserName(request));
        // The WorkProcessingBean takes over repConn, which is why the finally block leaves it open
        // on this path.
        wpb.setOracleConnection(repConn);
        m_multiTargetBean.setWorkProcessingBean(wpb);
        wpb.start();
      }
      else
      {
        // Results are available immediately since the job has already
        // finished executing.
        table.setExecutionResultsAvailable(true);
        // No work bean is needed, so the final counts are written directly.
        m_multiTargetBean.setNumSucceeded(numSucceeded);
        m_multiTargetBean.setNumFailed(numFailed);
      }
    }

    catch(Exception e)
    {
      // Errors are only logged. No work processing bean was started, so the connection is closed
      // and false is returned.
      s_log.error("Exception in loadResults()", e);
      jobStillExecuting = false;
    }

    finally
    {
      // The connection stays open while the work processing bean uses it
      if (jobStillExecuting)
      {
        // Only the statement and result set are closed; the connection now belongs to the work
        // processing bean.
        JDBCUtil.close(stmt, result);
      }
      else
      {
        JDBCUtil.close(repConn, stmt, result);
      }
    }

    return jobStillExecuting;
  }

  /**
   * Every later lookup of execute app, locale and texts goes to the bean set here.
   */
  public void setMultiTargetBean(MultiTargetBean bean)
  {
    m_multiTargetBean = bean;
  }

  // Load the history table from the contents of jobsTable
  public void loadFromJobsTable(PageInfo pageInfo, MultiTargetJobsTable jobsTable)
  {
    // Clearing first means repeated loads replace the history instead of appending to it.
    reset();

    for (int i=0; i<jobsTable.getLength(); i++)
    {
      // Add a row for the next job
      addRows(1, 0);

      // Add information to row 0
      if (m_multiTargetBean.getExecuteApp().equals(
        MultiTargetUtil.EXECUTE_APP_SQL))
      {
        // Columns 8 to 11, 0 and 7 of the jobs table are copied into the command, script, execute
        // date, formatted date, job name and job ID columns.
        setDataAt(0, COL_IDX_COMMAND, jobsTable.getDataAt(i, 8));
      }
      else if (m_multiTargetBean.getExecuteApp().equals(
        MultiTargetUtil.EXECUTE_APP_CMD))
      {
        setDataAt(0, COL_IDX_COMMAND, jobsTable.getDataAt(i, 8));
        setDataAt(0, COL_IDX_OS_SCRIPT, jobsTable.getDataAt(i, 9));
      }
      
      ResourceBundle rb = ResourceBundle.getBundle(
        SDKUIMsg.class.getName(), m_multiTargetBean.getLocale());
      String keep;
      // The keep column shows the localized YES or NO from SDKUIMsg, depending on whether the job
      // is persistent.
      if (jobsTable.isJobPersistent(i))
      {
        keep = rb.getString("YES");
      }
      else
      {
        keep = rb.getString("NO");
      }
      setDataAt(0, COL_IDX_KEEP, keep);

      setDataAt(0, COL_IDX_EXE_DATE, jobsTable.getDataAt(i, 10));
      setDataAt(0, COL_IDX_EXE_DATE_FORMATTED,
        jobsTable.getDataAt(i, 11));

      setDataAt(0, COL_IDX_JOB_NAME, jobsTable.getDataAt(i, 0));
      setDataAt(0, COL_IDX_JOB_ID, jobsTable.getDataAt(i, 7));

      // Each job is inserted at row 0, so the loop reverses the jobs table's order; the sort below
      // restores newest-first order.
      addImagesToRow(pageInfo, 0);
    }

    if (m_multiTargetBean.getExecuteApp().equals(
      MultiTargetUtil.EXECUTE_APP_SQL))
    {
      // Visible index 1 in SQL mode and 2 otherwise both map to COL_IDX_EXE_DATE in sort, giving a
      // descending sort by execution date.
      sort(1, false);
    }
    else
    {
      sort(2, false);
    }
  }

  private void addImagesToRow(PageInfo pageInfo, int row)
  {
    // Image paths are prefixed with the servlet context path so they resolve under the deployed
    // web application.
    String contextPath = pageInfo.getServletRequest().getContextPath();
    
    // Assign values to the load images
    String destLoad = contextPath + "/images/adddocumenttolist_enabled.gif";
    // The three images are always set on row 0, where callers insert each new row.
    setImageAt(0, COL_IDX_LOAD, destLoad);
    String destLoadCmdOnly = contextPath + "/images/addicon_enabled.gif";
    setImageAt(0, COL_IDX_LOAD_CMD_ONLY, destLoadCmdOnly);
    
    // Assign values to the remove image
    String destRemove = contextPath + "/images/remove_enabled.gif";
    setImageAt(0, COL_IDX_REMOVE, destRemove);
  }
  
  /**
   * Removes rows from the top while the row count is fixed up front. Each removal shifts the
   * remaining rows up, so every row is visited once. Rows that removeRow leaves in place, such as
   * those without a job ID, are stepped past.
   */
  public void removeAll(PageInfo pageInfo)
  {
    int rowCount = getLength();
    int row = 0;
    // Example: with rows [A without job ID, B, C], A stays and row becomes 1, B is removed, C
    // shifts to index 1 and is removed, leaving [A].
    for (int i=0; i<rowCount; i++)
    {
      int lengthBefore = getLength();
      removeRow(row, pageInfo);
      if (getLength() == lengthBefore)
      {
        row++;
      }
    }
  }
  
  public void removeRow(int row, PageInfo pageInfo)
  {
    // Delete the corresponding Job
    String jobID = (String)getDataAt(row, COL_IDX_JOB_ID);
    // Without a job ID there is no job to delete, and the row is kept.
    if (jobID == null)
    {
      return;
    }

    EMConnection repConn =
      MultiTargetUtil.getRepositoryConnection(pageInfo);
    if (repConn == null)
    {
      return;
    }
    
    try
    {
      // The false argument is passed through to JobManager.deleteJob unchanged.
      JobManager.instance().deleteJob(repConn, jobID, false);
    }
    
    catch (Exception e)
    {
      // A failed delete is only logged; the history row is still removed below.
      s_log.error("Exception deleting command execution job: ", e);
    }

    // Remove the history row
    super.removeRow(row);
  }
  
  public void sort(int visibleIndex, boolean ascending)
  {
    // Map the visible column index to the data column index
    int actualIndex;
    // The mapping depends on the mode because SQL mode hides the OS script column, shifting the
    // later visible columns left by one.
    if (m_multiTargetBean.getExecuteApp().equals(
      MultiTargetUtil.EXECUTE_APP_SQL))
    {
      switch (visibleIndex)
      {
        case 1:
          // Example: in SQL mode, visible column 1 is the execution date, data column 2, which
          // sorts with the date comparator.
          actualIndex = COL_IDX_EXE_DATE;
          break;
          
        case 2:
          actualIndex = COL_IDX_KEEP;
          break;
          
        default:
          actualIndex = visibleIndex;
      }
    }
    else
    {
      switch (visibleIndex)
      {
        case 2:
          actualIndex = COL_IDX_EXE_DATE;
          break;

        case 3:
          // Example: in host command mode, visible column 3 is keep, data column 4.
          actualIndex = COL_IDX_KEEP;
          break;
          
        default:
          // Unmapped indices pass through unchanged, e.g. visible 0 sorts the command column.
          actualIndex = visibleIndex;
      }
    }
    
    super.sort(actualIndex, ascending);
  }
  
}
