/*
 * Loads the details of one task step of a job run and turns them into UI data and breadcrumb
 * links. load calls MGMT_JOB_UI.get_task_details with a step id and sends its cursors and scalar
 * outputs into inherited ResultsBean state through the process* helpers and setters.
 * processExecution turns the inherited m_executions list into DictionaryData tree nodes and fills
 * the summary columns from the first execution. getNavigatorLinks calls
 * MGMT_JOB_UI.get_task_breadcrumbs to build a Vector of Link crumbs. getBreadCrumbs adapts that
 * call for UIX pages by copying page properties into request attributes first.
 */
package oracle.sysman.eml.jobs.results;

import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Task-level results bean: it overrides load, processExecution and processTaskInfo, and adds
 * static breadcrumb helpers that need no instance state.
 */
public class TaskBean extends ResultsBean
{

  protected static final Category m_log = Category.getInstance(TaskBean.class);

  /**
   * Name given to the first breadcrumb link that setMinimumJobLinks appends.
   */
  public static final String ROOT = "/";


  /**
   * Runs the 17-parameter procedure for stepId and reads its results in a fixed order. stepMap and
   * executionMap are passed to all three step/target cursor processors, so each of those
   * processors sees the entries left by the ones before it.
   */
  @Override
  public void load(Connection connection , String stepId) throws SQLException
  {
    clearHeaders();
    // Used only in the debug log; prepareCall below repeats the same text as a literal, so a
    // change to the parameter list must be made in both places.
    String SQL = "BEGIN MGMT_JOB_UI.get_task_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); END;";
    OracleCallableStatement stmt = null;
    ResultSet execTargetsCursor = null;
    ResultSet stepInfoCursor = null;
    ResultSet jobInfoCursor = null;
    ResultSet taskTargetsInfoCursor = null;
    ResultSet jobParamCursor=null;
    HashMap stepMap = new HashMap();
    HashMap executionMap = new HashMap();

    try {
      if (m_log.isDebugEnabled()) {
        m_log.debug("#%%#Calling procedure $"+SQL+"$");
        m_log.debug("#%%# Input Parameter stepid$"+ stepId +"$");
      }
      // Parameter 1 is the only input; every other position is registered as an output below.
      stmt = (OracleCallableStatement) connection.prepareCall("BEGIN MGMT_JOB_UI.get_task_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); END;");
      stmt.setString(1, stepId);
      // Positions 2, 3, 6, 7 and 8 are cursors, 4 is a timestamp, 10 is a MGMT_JOB_SCHEDULE_RECORD
      // struct, 16 is a string array and the NUMBER slots are read with getInt.
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.registerOutParameter(3, OracleTypes.CURSOR);
      stmt.registerOutParameter(4, OracleTypes.TIMESTAMP);
      stmt.registerOutParameter(5, OracleTypes.VARCHAR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      stmt.registerOutParameter(8, OracleTypes.CURSOR);
      stmt.registerOutParameter(9, OracleTypes.VARCHAR);
      stmt.registerOutParameter(10, OracleTypes.STRUCT, "MGMT_JOB_SCHEDULE_RECORD");
      stmt.registerOutParameter(11, OracleTypes.NUMBER);
      stmt.registerOutParameter(12, OracleTypes.NUMBER);
      stmt.registerOutParameter(13, OracleTypes.NUMBER);
      stmt.registerOutParameter(14, OracleTypes.NUMBER);
      stmt.registerOutParameter(15, OracleTypes.NUMBER);
      stmt.registerOutParameter(16, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
      stmt.registerOutParameter(17, OracleTypes.NUMBER);
      stmt.execute();

      stepInfoCursor = stmt.getCursor(2);
      execTargetsCursor = stmt.getCursor(3);
      m_scheduledTime = stmt.getTimestamp(4);
      m_scheduleTimeZone = stmt.getString(5);

      //jobInfoCursor contains the jobinformation for the task
      jobInfoCursor = stmt.getCursor(6);
      // The job type category from position 11 is stored before any cursor is processed.
      setJobTypeCategory(stmt.getInt(11));

      // The step info cursor is processed first, and its last argument is true.
      processStepInfoCursor(stepInfoCursor, stepMap, executionMap, true);
      processExecTargetsCursor(execTargetsCursor, stepMap, executionMap);
      processJobInfoCursor(jobInfoCursor);
     
      //need a cursor to get the parameters
      jobParamCursor = stmt.getCursor(7);

      processJobParameters(jobParamCursor);

      //need a cursor to get the targets for the task
      taskTargetsInfoCursor = stmt.getCursor(8);
      // Cursor 8 is the last of the three that take the shared step and execution maps.
      processAllTaskInRunTargetsCursor(taskTargetsInfoCursor, stepMap, executionMap);

      // set the jobname
      setJobName(stmt.getString(9));
      // get the schedule record for the job
      m_schedule = JobEngine.extractSchedule(stmt, 10);
      setExecStatus(stmt.getInt(12));
      setStatusCode(stmt.getInt(13));
      setStatusCodeCategory(stmt.getInt(14));
      setStatusDetail(stmt.getInt(15));

      java.sql.Array arr = stmt.getARRAY(16);
      // Only a returned value of exactly 1 marks a corrective action; 0 or any other number gives
      // false.
      m_isCorrectiveAction = (stmt.getInt(17) == 1);

      if(m_log.isDebugEnabled()){
        m_log.debug("#%%# Schedule is $"+m_schedule+"$ jobName is $"+getJobName()+"$"+" StatusCodeCategory $"+getStatusCodeCategory()+"$"+" getStatusDetail $"+getStatusDetail() +"$");
      }

      // Builds a comma-separated list of quoted ids, for example ids {"a","b"} become 'a','b'.
      // Null entries are skipped, and only the first non-null id is added without a leading comma.
      if (arr != null) {
        // The SMP_EMD_STRING_ARRAY output comes back as a String[]; the quoted ids are appended to
        // whatever m_output_ids already holds.
        String[] output_ids = (String[])arr.getArray();
        boolean firstId = true;
        for(int i = 0; i < output_ids.length; i++)
          if (output_ids[i] != null) {
            m_output_ids += (firstId ? "'"+output_ids[i]+"'" :",'"+output_ids[i]+"'");
            firstId = false;
          }
      }
    } finally {
      // The finally block closes all five cursors and then the statement, whether the call
      // succeeded or threw.
      JDBCUtil.close(stepInfoCursor);
      JDBCUtil.close(execTargetsCursor);
      JDBCUtil.close(jobInfoCursor);
      JDBCUtil.close(jobParamCursor);
      JDBCUtil.close(taskTargetsInfoCursor);
      JDBCUtil.close(stmt);
    }
  }

  /**
   * Builds one node per StepInfoNode in m_executions. executionNode is reassigned on each pass, so
   * the node returned is the one built for the last execution, or null when m_executions is empty.
   */
  @Override
  protected DictionaryData processExecution(HttpServletRequest request,
                                            String filterTgtName,
                                            String filterStatus)
  {
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
                                              request);

    bundle.getString("LINK_JOB_RESULTS_LINK");
    DictionaryData executionNode = null;
    // The task format pattern is filled with the step's NLS display name, both for the request
    // header and for the node title.
    String task = bundle.getString("LINK_JOB_TASK_LINK_FMT");

    processJobParameters(request);
    for (int i = 0; i < m_executions.size(); i++) {
      StepInfoNode sin = (StepInfoNode) m_executions.get(i);
      // Start and end times are formatted in the step's own time zone.
      String startTime = getFormatedDate(request,sin.getStartTime(),sin.getTimeZone(),false);
      String endTime = getFormatedDate(request,sin.getEndTime(),sin.getTimeZone(),false);

      // The step NLS id and the raw step name are passed together to JobUtil for the display name.
      String name = JobUtil.getNLSDisplayName(request, getJobtype(), sin.getStepNlsId(), 
                                              null, sin.getStepName());
      // get step subtitle
      request.setAttribute("summaryHeader", MessageFormat.format(task, name));

      executionNode =
        createNode(MessageFormat.format(task, name),
                   sin.getTargetDisplayInfo(request),
                   SchedulableEntity.getNLSStatus(request,
                                                  sin.getStepStatus()),
                   startTime, endTime,
                   sin.getElapsedTime(),null,
                   "expanded", 1, sin.getExecutionId(),
                   sin.getStepId(),sin.getTargetToolTip());

      // Only the first execution fills the summary columns through processTaskInfo.
      if (i == 0)
        processTaskInfo(request, sin);
      // The step's child nodes are filtered by target name and status, and then attached under the
      // node that getChilds returns.
      ArrayList list =
        applyFilter(request, sin.getChildNodes(), filterTgtName, filterStatus);
      executionNode = getChilds(executionNode, list, bundle, request);

    }
    return executionNode;
  }

  /**
   * Builds the breadcrumb trail for a task page. The ids come from request parameters, or from
   * request attributes when there is no stepId parameter; in that case the page is treated as UIX
   * and the fixed leading links are left out. The connection, statement and cursor are closed in
   * the finally block.
   */
  public static Vector getNavigatorLinks(HttpServletRequest request) throws SQLException
  {

    Vector links = new Vector(); //new vector for the navigator links
    int countExecutions=-1;
    ResultSet rs=null;
    oracle.jdbc.OracleCallableStatement cs=null;
    String name;
    String SQL =null;
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    Connection connection = null;
  	// A showRun parameter takes priority over the attribute of the same name; getBreadCrumbs sets
  	// that attribute.
  	String bypassRunPage = request.getParameter("showRun");
    if(bypassRunPage == null)
  	  bypassRunPage = (String) request.getAttribute("showRun");
    try{
      String executionid = request.getParameter("execId");
      String strStepId = request.getParameter("stepId");

      boolean isUIXPage = false;
      // When the stepId parameter is missing, execId is also taken from the attributes, even if an
      // execId parameter was present.
      if(strStepId == null) {          
        strStepId = (String)request.getAttribute("stepId");
        executionid=(String)request.getAttribute("execId");
        isUIXPage = true;
      }
      
      long stepId=-1L;
      if(strStepId!=null){
        try{
        // Integer.parseInt limits the id to the int range. A value such as "3000000000" throws, so
        // stepId stays -1 and -1 is passed to the procedure.
        stepId = Integer.parseInt(strStepId);
	  }catch(NumberFormatException pe){
         if (m_log.isDebugEnabled()) {
           m_log.debug("Exception in parsing StepId");
        }
      }
    }
      
      
      // The connection comes from the ConnectionService registered in the servlet context of the
      // session.
      ServletContext context = request.getSession().getServletContext();
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,ConnectionService.class.getName()); 
      connection = connSrv.getConnection(request);
      
      SQL = "BEGIN MGMT_JOB_UI.get_task_breadcrumbs(?,?,?,?,?,?,?,?,?,?); END;";
      cs = (OracleCallableStatement) connection.prepareCall(SQL);
      if(m_log.isDebugEnabled()){
        m_log.debug("#@@# SQL IS $"+SQL+"$ Paramters are executionID $"+executionid+"$ step ID $"+stepId);
      }
      cs.clearParameters();
      cs.setString(1,executionid); 
      cs.setLong(2,stepId);
      cs.registerOutParameter(3, oracle.jdbc.OracleTypes.VARCHAR);
      cs.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
      cs.registerOutParameter(5, oracle.jdbc.OracleTypes.NUMBER);/** Count executions **/
      cs.registerOutParameter(6, oracle.jdbc.OracleTypes.NUMBER);/** customResultsUICnt **/
      cs.registerOutParameter(7, oracle.jdbc.OracleTypes.NUMBER);/** jobCategory **/
      cs.registerOutParameter(8, oracle.jdbc.OracleTypes.NUMBER);/** singleStepJob **/
      cs.registerOutParameter(9, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");/** affectedTargets **/
      cs.registerOutParameter(10, OracleTypes.NUMBER);/** jobOrCA **/
      cs.execute();

      if(m_log.isDebugEnabled()){
        m_log.debug("#@@# Procedure completed successfully");
      }
      // The scalar outputs are read before cursor 4 is opened.
      countExecutions=cs.getInt(5);
      int customResultsUICnt=cs.getInt(6);
      int jobCategory=cs.getInt(7);
      int singleStepJob=cs.getInt(8);
      // fromStringArray gives an empty string for a null array, the name itself for exactly one
      // target, and otherwise an Integer count.
      Object targetName=fromStringArray((java.sql.Array)cs.getARRAY(9));
      int jobOrCA =cs.getInt(10);
      String targets = null;
      if (jobOrCA == 1)
          request.setAttribute("jobOrCA","jobIsCA");
      // A count is shown through the lower-case targets pattern; for example, three targets format
      // RESULTS_TARGETS_LOWER_FMT with 3.
      if (targetName instanceof Integer){
                targets = bundle.getString("RESULTS_TARGETS_LOWER_FMT");
                targets = MessageFormat.format(targets, (Integer) targetName);
      }else				
                targets = (String) targetName;
      
      // Non-UIX pages start with the three fixed links added by setMinimumJobLinks.
      if (!isUIXPage)
        setMinimumJobLinks(links,jobOrCA);
      name = cs.getString(3);
      String dest = null; //Destination String
      String message = null; //Message String format
      Hashtable table = null; //Parameters to be send to the servlet
      

      boolean showJobRunTitaleInExecPage=true;
      // add a run details link unless the run is shown directly on the results page
      if(countExecutions!=1 || ( (customResultsUICnt <= 0) && (jobCategory != 3) && (singleStepJob !=0))){
        showJobRunTitaleInExecPage=false;
        Link l = new Link();
        l.setName(name);

        table = new Hashtable();
        table.put("execId",executionid);
        table.put("ctxType","ctxAll");
        dest = ServletUtil.getServletContextPath(request,"jobs/runDetails");
        dest = getURL(dest, table,null,true);
        l.setDestination(dest);
        if (jobOrCA == 1)  
            message = MessageFormat.format(bundle.getString("LINK_CA_RUN_DETAILS_LINK_FMT"), name );
        else
            message = MessageFormat.format(bundle.getString("LINK_JOB_RUN_DETAILS_LINK_FMT"), name );
        l.setText(message);
        links.add(l);
      }
     
    bundle.getString("LINK_JOB_RESULTS_LINK");
    String task=bundle.getString("TASK");

      String step=bundle.getString("STEP");
      // Cursor 4 supplies one row per crumb below the run level.
      rs = (ResultSet)cs.getCursor(4);
    int count=1;
      String stepName=null;
    // The first row always becomes a results link, whatever its step type. Later rows become task
    // links when STEP_TYPE is 7, and step log links otherwise.
    while(rs!=null && rs.next()){
          stepName=rs.getString("step_name");
        Link ln = new Link();
          if(count==1){
        dest="jobs/results";
        table = new Hashtable();
        table.put("execId",executionid);
        table.put("ctxType","ctxSummary");
  	    // showRun is passed on to results and task links but not to step log links.
  	    if(bypassRunPage != null)
  	  	 table.put("showRun","showRun");
        dest = ServletUtil.getServletContextPath(request, dest);
        dest = getURL(dest,table,null,true);
        ln.setDestination(dest);
        // When no separate run crumb was added and showRun is set, the first crumb carries the
        // run-details text instead of the results text.
        if (showJobRunTitaleInExecPage && (bypassRunPage != null)) {
          if (jobOrCA == 1)  
            message = MessageFormat.format(bundle.getString("LINK_CA_RUN_DETAILS_LINK_FMT"), name);    
          else
            message = MessageFormat.format(bundle.getString("LINK_JOB_RUN_DETAILS_LINK_FMT"), name);
            ln.setText(message);
        } else if (jobOrCA == 1) {
            message = MessageFormat.format(bundle.getString("LINK_CA_RESULTS_LINK_FMT"), name);
            ln.setText(message);
          }
          else {   
            // For jobs, the results label is formatted with the targets string, which is either
            // the single target name or the formatted target count.
            message = MessageFormat.format(bundle.getString("LINK_JOB_RESULTS_LINK_FMT"), targets);
            ln.setText(message);
          }
        }
          else if(rs.getInt("STEP_TYPE")==7){
          dest="jobs/task";
          table = new Hashtable();
          table.put("execId",executionid);
          table.put("stepId",""+rs.getLong("step_id"));
  	      if(bypassRunPage != null)
  	  	     table.put("showRun","showRun");
          dest = ServletUtil.getServletContextPath(request, dest);
          dest = getURL(dest,table,null,true);
          ln.setDestination(dest);
          ln.setText(task+": "+rs.getString("step_name")); 
      }else{
        dest="jobs/stepLog";
        table = new Hashtable();
        table.put("execId",executionid);
        table.put("stepId",""+rs.getLong("step_id"));
        dest = ServletUtil.getServletContextPath(request, dest);
        dest = getURL(dest,table,null,false);
        ln.setDestination(dest);
        ln.setText(step+": "+rs.getString("step_name")); 
      }
          // Every row link is named after its step name, including the first results link.
          ln.setName(stepName);
       links.add(ln);  
       count++;
    }
  }
  finally{
      JDBCUtil.close(connection,cs,rs);
   }
    return links ;
  }


  /**
   * Rebuilds m_colValues1 from scratch. Status is always added; the started, ended and
   * running-time columns are added only when setRepeatingSummaryInfo returns false.
   */
  @Override
  public void processTaskInfo(HttpServletRequest request, StepInfoNode sin)
  {

    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),
                                              request);
    m_colValues1.clear();
    String val = null;

    String timeZone = sin.getTimeZone();

    m_colValues1.add(getColumnData(bundle.getString("SUMMARY_STATUS"),
                                   SchedulableEntity.getNLSStatus(request,
                                                                  sin.getStepStatus()),
                                   null));

    if (!setRepeatingSummaryInfo(request, m_colValues1)) {
      m_colValues1.add(getColumnData(bundle.getString("SUMMARY_STARTED"),
                                     getFormatedDate(request, sin.getStartTime(),timeZone,false),
                                     null));

      m_colValues1.add(getColumnData(bundle.getString("JOBS_TABLE_HEADER_ENDED"),
                                     getFormatedDate(request, sin.getEndTime(),timeZone,false),
                                     null));


      String s = "";
      // Running time stays an empty string while the step has no end time. Otherwise the elapsed
      // value, for example 42, fills SUMMARY_SECONDS_FMT.
      if (sin.getEndTime() != null) {
        s = bundle.getString("SUMMARY_SECONDS_FMT");
        s = MessageFormat.format(s, Long.toString(sin.getElapsedTime()));
      }

      m_colValues1.add(getColumnData(bundle.getString("SUMMARY_RUNNING_TIME"),
                                     s, null));
    }

  }


  /**
   * Bridges a UIX page to getNavigatorLinks. It copies the page properties into request
   * attributes, so that call takes the attribute path when the request has no stepId parameter. On
   * SQLException it logs the error, records the message in the request's "errors" table and
   * returns the data without a breadCrumbs entry.
   */
  public static DataObject  getBreadCrumbs(RenderingContext context,
                                      String namespaceURI,
                                      String name)
 {
   DictionaryData data = new DictionaryData();
   BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
   ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
   HttpServletRequest request = bajaContext.getServletRequest();
   try {
     Page page = BajaRenderingContext.getPage(context);
     request.setAttribute("execId", (String) (page.getProperty("execId")));     
     // The page property is read as "stepID", but it is stored as the "stepId" attribute that
     // getNavigatorLinks reads.
     request.setAttribute("stepId",(String) (page.getProperty("stepID")));
  	 String showRun = (String) (page.getProperty("showRun"));     
  	 if(showRun != null)
 			 request.setAttribute("showRun", "showRun");
     Vector linksV = getNavigatorLinks(request);
    Link[] uixlinks = vectorToLinkArray(linksV); 
    String  BREAD_CRUMBS ="breadCrumbs";
    // All the links, from index 0 to the size of the vector, are converted into the UIX data list.
    data.put(BREAD_CRUMBS, LinkUtil.toDataObjectList(uixlinks, 0, linksV.size()));
   }catch(SQLException e){
     m_log.error(e,e);
     Hashtable current = JobUtil.getHashtable(request, "errors"); 
     current.put("page attribute error",JobUtil.getExceptionMessage(e));
   }
   return data;
 }

 /**
  * Returns null for a null vector; any element that is not a Link fails the cast.
  */
 private static Link[] vectorToLinkArray(Vector linksV){
   if(linksV==null)
     return null;
   Link[] ret = new Link[linksV.size()];
   for(int i=0;i<linksV.size();i++)
     ret[i]=(Link)linksV.get(i);
   return ret;
 }


 /**
  * Appends three links that carry names only, with no text or destination. A corrective action
  * (jobOrCA 1) gets ROOT, "targets" and "All Targets"; any other job gets ROOT and then
  * "jobs/jobsTable" twice.
  */
 public static void setMinimumJobLinks(Vector vect,int jobOrCA){
     Link tmpLink = new Link();
     tmpLink.setName(ROOT);
     vect.addElement(tmpLink);
     tmpLink= new Link();
     if (jobOrCA == 1)
       tmpLink.setName("targets");
     else
       tmpLink.setName("jobs/jobsTable");        
     vect.addElement(tmpLink);
     tmpLink= new Link();
     if (jobOrCA == 1)   
       tmpLink.setName("All Targets");
     else
       tmpLink.setName("jobs/jobsTable");        
     vect.addElement(tmpLink);
   }

  /**
   * Turns a target name array into a breadcrumb value: an empty string for null, the element for a
   * single entry, or the length boxed as an Integer for any other size, including 0.
   */
  public static  Object fromStringArray(java.sql.Array arr) throws SQLException{
    if(arr == null)
      return "";
    String[] tgts = (String[]) arr.getArray();
    if(tgts.length == 1) 
      return tgts[0];
    return new Integer(tgts.length);
  }

}
