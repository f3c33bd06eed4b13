package oracle.sysman.eml.ecm.compliance;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Schedule Compliance Evaluation Job Controller
 */

public class ScheduleComplianceController extends PageHandler
{
  private static Category logger = Category.getInstance(ScheduleComplianceController.class.getName());

  private static final String PAGE_FORWARD_ATTR = "fwdRqd"; 

  public boolean editJob = false; // specific to Standard Job

  private static final JobManager JOB_MANAGER = JobManager.instance();
  private static final JobEngine JOB_ENGINE = JobEngine.instance();
  
  private static final String TARGET_TYPES_PICKER = 
    " select distinct t.target_type as target_type "+ 
    " from  mgmt_targets t, "+
    "        (select unique a.source_target_guid as source_target_guid, t.target_name "+
    "           from mgmt_flat_target_assoc a, "+
    "                mgmt_targets t "+
    "          where a.is_membership=1 "+
    "            and   a.assoc_target_guid=t.target_guid "+
    "            and   t.target_type=? "+
    "		         and exists ( select 1 from  mgmt_licensed_targets lt "+
    "    		         where t.target_guid = lt.target_guid AND lt.pack_name "+
    "    		         in ('db_config', 'as_config','nos_config'))) b"+
    "	 where b.source_target_guid=t.target_guid ";
  
  private static final String TARGET_NAMES = 
    "select t.target_guid "+
    " from mgmt_targets t "+
    " where t.target_type= ? "+
    " union all " +    
    "select distinct t.target_guid "+  
    " from mgmt_targets t, "+
    "     (select unique a.source_target_guid as source_target_guid "+
	"        from mgmt_flat_target_assoc a, "+
    "             mgmt_targets t "+
    "       where a.is_membership=1 "+
	"         and   a.assoc_target_guid=t.target_guid "+
	"         and   t.target_type=? ) b "+
	" where b.source_target_guid=t.target_guid";

  
  /**
   * get navigation link information
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    return ComplianceJspUtil.setComplianceNavPath();
  }

  /**
   * prepareData method is called before event handling to prepare data
   * needed for rendering.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    pageInfo.setFileName("/ecm/compliance/scheduleComplianceJob");
    OnlineHelp.setComplianceHelpTopic(pageInfo);

    pageInfo.getServletContext();
    request.getSession();
    
    ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(pageInfo);

    getScheduleTargetsJspBean(request);
    
    scBean.getSegmentBean();

    return super.prepareData(pageInfo);
  }


  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    request.getParameter("pageName");
    String pageHeader = "";
    ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(pageInfo);
    pageHeader = scBean.getTitle();
    request.setAttribute("title", pageHeader);
    return pageHeader;
  }

  private Hashtable prefillJobData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable errors = new Hashtable();
    ScheduleComplianceJspBean scJspBean = getScheduleComplianceJspBean(request);
    scJspBean.setRenderEdit(true);
    errors = scJspBean.populateJobData(pageInfo);
    setScheduleComplianceJspBean(request, scJspBean);  
    
    return errors;
  }

  /**
   * onEvent to handle any button on the form
   */
  protected String onEvent(String event, PageInfo pageInfo) throws ServletException,IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    String pageName = request.getParameter("pageName");
    PageForward pageForward = null;
    ResourceBundle rb = NLSUtil.getBundle(ComplianceMsg.class.getName(), request);

    String destination = null;
    
    // preserve all selected targets on the each page request 
    preserveSelectedTargetsOnPage(pageInfo);
        
    if (event == null || (event.length() == 0 && pageName == null)) {

      // to go to GetTargets page from root.jsp
      String fromGetTargets = request.getParameter("select");
      if (fromGetTargets != null && fromGetTargets.equals("gettargets")) {
        return null;
      }
      
      // reset jsp bean
      resetBean(request);      
    }

    else if (event.equals("initTargetSelection")) {
     
      Hashtable errors = new Hashtable();
      // the following step is important to track any changes user has
      // made on the page
      errors = saveToBean(pageInfo);
      if (errors != null && !errors.isEmpty()) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return pageName;
      }
      // preserve page entries
      errors = preservePageSelections(pageInfo, true);
      if (errors != null && !errors.isEmpty()) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return pageName;
      }
      
      // handle target select
      pageForward = handleTargetSelect(pageInfo);
    }
    
    else if (event.equals("processSelectedTargets")) {
      
      // handle target processing
      pageForward = handleProcessSelectedTargets(pageInfo);
    }

    else if (event.equals("cancel")) {
      String retURL = getReturnPage(pageInfo);
      setPageForward(pageInfo, new PageForward(retURL, true));
    }

    else if (event.equals("scheduleJob")) {
      
      Hashtable errors = new Hashtable();

      // the following step is important to track any changes user has
      // made on the page
      errors = saveToBean(pageInfo);
      if (errors != null && !errors.isEmpty()) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return pageName;
      }

      // preserve page entries
      errors = preservePageSelections(pageInfo, true);
      if (errors != null && !errors.isEmpty()) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return pageName;
      }
      
      errors = verifySelectedTarget(request);
      if (errors != null && !errors.isEmpty()) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return pageName;
      }
      
      String jobName = null;
      ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(pageInfo);
      try {
        String[] jobStatus = scheduleJob(pageInfo);
        if (jobStatus != null) {
          jobName = scBean.getJobName();
          String msg = rb.getString("MSG_JOBSUBMITTED");
          if (editJob)
            msg = rb.getString("MSG_JOBMODIFIED");
          Object[] j_args = { jobName };
          String confirmation = MessageFormat.format(msg,j_args);

          // set return URL
          MessageManager mm = MessageManager.getInstance(session);
          InterPageMessage ipm = new InterPageMessage();
          ipm.setBody(confirmation);
          String retURL = getReturnPage(pageInfo);
          destination = mm.appendToURL(retURL, ipm);
          PageForward pageFwd = new PageForward(destination, true);
          setPageForward(pageInfo, pageFwd);

          // reset the cached job name for next use
          scBean.setJobName("");
          setScheduleComplianceJspBean(request, scBean);  
        }
        
      } catch (java.lang.Throwable e) {
        String err = e.toString();
        String errMsg = null;
        if (err.indexOf("ORA-20401") > 0) {
          Object j_args[] = { scBean.getJobName() };
          String msg = rb.getString("ERR_DUPJOBNAME");
          errMsg = MessageFormat.format(msg, j_args);
          PolicyJspUtil.setMessageBox(null, errMsg, request, "info");
        }
        else if (err.indexOf("ORA-20403") > 0) {
          Object j_args[] = { scBean.getJobName() };
          String msghdr = rb.getString("ERRHDR_EDITJOB");
          String msg = rb.getString("ERR_EDIT_JOBDOESNOTEXIST");
          errMsg = MessageFormat.format(msg, j_args);
          PolicyJspUtil.setMessageBox(msghdr, errMsg, request, "info");
        }
        else {
          Object e_args[] = { err };
          String msg = rb.getString("ERR_JOBSUBMITTED");
          errMsg = MessageFormat.format(msg, e_args);
          PolicyJspUtil.setErrorMessage(null, errMsg, request);          
          // log exceptions
          ComplianceJspUtil.logException(e, logger);
        }
      }
    }

    else if (event.equals("editJob")) {
      // set editJob
      editJob = true; 

      // if edit, prefill entries
      Hashtable errors = prefillJobData(pageInfo);
      if (errors != null && !errors.isEmpty()) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return pageName;
      }
      
      // check for OPER permissions on all targets. Punts out if no access.
      ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(request);
      errors = scBean.checkOPERPrivs(pageInfo);
      if(errors != null && !errors.isEmpty()) {       
        MessageManager mm = MessageManager.getInstance(session);
        InterPageMessage ipm = new InterPageMessage();
        ipm.setBody(errors);
        String retURL = getReturnPage(pageInfo);
        destination = mm.appendToURL(retURL, ipm);
        PageForward pageFwd = new PageForward(destination, true);
        setPageForward(pageInfo, pageFwd);
      } 
      
      ScheduleTargetsJspBean stJspBean = getScheduleTargetsJspBean(request);
      stJspBean.populateTable(pageInfo, scBean.getTargetNames(),scBean.getTargetTypes());
      setScheduleTargetsJspBean(request, stJspBean);
      
      // preserve the schedule data onto JSPBean
      resetSchedule(pageInfo);      
    }    

    else if (event.equals("goto")) {
      destination = handleGoto(pageInfo);
    }    

    else if (event.equals("sort")) {
      destination = handleSort(pageInfo);
    }

    else if (event.equals("doRemoveTargets")) {
      preservePageSelections(pageInfo, true);
      
      Hashtable errors = doRemoveTargets(pageInfo);
      if (errors != null && !errors.isEmpty()) {
        PolicyJspUtil.setErrorMessage(errors, request);
        return pageName;
      }
    }    

    else if (pageName == null) {
      resetBean(request);
      destination = pageName;
    }
     
    if (pageForward != null) {
      setPageForward(pageInfo, pageForward);
    }
    return destination;
  }    

  /**
   * Gets java bean from session or creates a new one.
   * @param pageInfo            PageInfo
   * @return scJspBean          ScheduleComplianceJspBean instance
   */
  private ScheduleComplianceJspBean getScheduleComplianceJspBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    return getScheduleComplianceJspBean(request);                                   
  }
  
  private ScheduleComplianceJspBean getScheduleComplianceJspBean(HttpServletRequest request)
  {
    ScheduleComplianceJspBean scJspBean = (ScheduleComplianceJspBean)getCachedObject(request, "scheduleComplianceJspBean");
    if (scJspBean == null)
    {
      scJspBean = new ScheduleComplianceJspBean(NLSUtil.getClientLocale(request));
    }
    
    getRequestParameters(request, scJspBean);
    setScheduleComplianceJspBean(request, scJspBean);  
    request.setAttribute("scheduleComplianceJspBean", scJspBean);
        
    return scJspBean;

  }
  
  /**
   * Updates the java bean in session.
   * The setter and getter pattern keeps the bean in session.
   * @param request             ServletRequest
   * @param cJspBean            JspBean instance
   * @return void
   */
  protected void setScheduleComplianceJspBean(HttpServletRequest request, ScheduleComplianceJspBean cJspBean)
  {
    request.getSession(true);
    setCachedObject(request, "scheduleComplianceJspBean", cJspBean);  
  }

  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    // check if init from button
    String sched = request.getParameter("sched");

    String newPage = null;
    if (sched != null && sched.equals("init")) {
      editJob = false; //this page is currently not being edited
      initSchedule(request);
      request.removeAttribute("sched");
    }

    newPage = onEvent(event, pageInfo);
    PageForward pageFwd = getPageForward(pageInfo);
    request.getSession(true).setAttribute("pageName", newPage);
    return pageFwd;
  }
  

  /**
   * Retrieves the query parameters corresponding to Standard Job
   * and saves these into the java bean. These parameters will be rediscovered
   * from bean for any roundtrip to JSP page. 
   *
   * @param request       HttpServletRequest HTTP request
   * @param bean          ScheduleComplianceJspBean instance
   *
   */
  
  protected void getRequestParameters(HttpServletRequest request, ScheduleComplianceJspBean bean)
  {

    request.getParameter("event");
    String standard = request.getParameter("standard");
    String returnUrl = request.getParameter("return"); 
    String csid = request.getParameter("csid");
    String execid = request.getParameter("execId");
    String jobid = request.getParameter("jobId");
    String type = request.getParameter("type");
     
    if (bean != null) {
      if (standard != null) bean.setStandardName(standard);
      if (csid != null) bean.setStandardGuid(csid);
      if (returnUrl != null) bean.setReturnURL(returnUrl);
      if (execid != null) bean.setExecId(execid);
      if (jobid != null) bean.setJobId(jobid);      
      if (type != null) {
        bean.setTargetType(type);
        String dType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
        bean.setDisplayTargetType(dType == null?type:dType);
      }
    }

  }

  protected void resetBean(HttpServletRequest request)
  {
    request.getSession(true);
    setCachedObject(request, "scheduleComplianceJspBean", null);
    setCachedObject(request, "scheduleTargetsJspBean", null);
  }


  /**
   * Adds all page elements into the java bean.
   * Validate for empty fields and displays the error message.
   * @param pageInfo             PageInfo holds request information and session data
   */
  
  private Hashtable saveToBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    Hashtable errors = new Hashtable();

    // get the bean with all corresponding data from the page
    ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(request);
    ScheduleSegmentBean bean = getSegmentBean(scBean, request);
    Schedule schedule = null;
    schedule = JobUIUtil.getSchedule(bean);

    // check for errors in the schedule and display proper error message to user
    errors = verifyScheduleSettings(request, bean);
    if (!errors.isEmpty()) {
      PolicyJspUtil.setErrorMessage(errors, request);      
      return errors;
    }

    if (bean != null) {
      BeanUtil.setPropertiesFromRequest(bean, request,  errors);
    }

    // set the schedule and all segment data into a JSP Bean in session
    if (schedule != null) {
      scBean.setSchedule(schedule);
      scBean.setSegmentBean(bean);
    }
    
    return errors;
  }  

  /**
   * scheduleJob method calls a PLSQL procedure to submit or edit a job
   */
  public String[] scheduleJob(PageInfo pageInfo) throws java.lang.Throwable
  {
    String[] job = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv =
      (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    Connection conn = null;
    conn = connSrv.getConnection(pageInfo.getServletRequest());
    
    ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(pageInfo);
    String standardName = scBean.getStandardName();
    String standardGuid = scBean.getStandardGuid();
    scBean.getTargetType();
    String jobId = scBean.getJobId();
    String jobName = scBean.getJobName();
    String jobDesc = scBean.getDesc();
    
    String jobType = "ComplianceEvaluation";

    Target jobTargets[] = new Target[0];
    
    // build sets of things from target table.
    ScheduleTargetsJspBean sTable = getScheduleTargetsJspBean(request);
    int rows = sTable.getLength();
    String alljobTargets[] = new String[rows];
    String alltargetTypes[] = new String[rows];

    if (sTable != null && rows != 0) {
      for ( int i=0; i < rows; ++i) {
        alljobTargets[i] = (String)sTable.getDataAt(i,0);
        alltargetTypes[i] = (String)sTable.getDataAt(i,2);
      }
    }

    int paramsCnt = 5; 

    Parameter[] params = new Parameter[paramsCnt];
    int paramIndx = 0;

    Integer.toString(rows);

    String emUser = "repOwner";

    params[paramIndx++] = new Parameter("standard_name", standardName);
    params[paramIndx++] = new Parameter("standard_guid", standardGuid);
    params[paramIndx++] = new Parameter("em_user", emUser);
    params[paramIndx++] = new Parameter("all_targets", alljobTargets);
    params[paramIndx++] = new Parameter("all_target_types", alltargetTypes);

    ScheduleSegmentBean sBean = getSegmentBean(scBean, request);
    sBean.getStartType();

    Schedule schedule = null;

    Hashtable errors = new Hashtable();
    if (sBean != null) {
      schedule = JobUIUtil.getSchedule(sBean);
      
      // check for errors in the schedule and display proper error message to user
      errors = verifyScheduleSettings(request, sBean);
      if (!errors.isEmpty()) {
        PolicyJspUtil.setErrorMessage(errors, request);
        JDBCUtil.close(conn);
        return null;
      }
    }
    
    // submit the job
    try {    
      if(!editJob)
        job = scheduleEvaluation(conn, standardGuid, jobName, jobDesc, params, schedule); 
      else 
        job = editEvaluation(conn, jobId, jobDesc, params, schedule);
    
      conn.commit();

    } catch (java.lang.Throwable e) {
      conn.rollback();

      // log exceptions
      ComplianceJspUtil.logException(e, logger);

      throw e;
    } finally {
      JDBCUtil.close(conn);
    }
    return job;
  }
  

  /*
   * Method implementation to base class's pure virtual methods.
   */
  protected void populatePageSegmentBeans(HttpServletRequest request,
                                          boolean allowPrivateCache)
  {
    // Every page that uses a schedule segment needs a JspBean who
    // has the schedule segment bean we are about to populate.

    ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(request);

    // first we get the segment bean for this page
    ScheduleSegmentBean scheduleSegmentBean = getSegmentBean(scBean, request);
      
    // second, we initialize the bean with specific settings required on
    // this particular page.  For example, is duration shown or not?
    initializeScheduleSegmentBean(scheduleSegmentBean, request);

    // Now, we find the corresponding page segment context in the page
    PageSegmentContext psc = getPageSegmentContext(request,
                                                   "SCHEDULE_SEGMENT",
                                                   null);

    if (psc == null) 
      return;

    // And finally, we store the segment data into the segment context and
    // onto the JspBean.
    psc.setPageSegmentBean(scheduleSegmentBean);    
    scBean.setSegmentBean(scheduleSegmentBean);
  }


  protected void initializeScheduleSegmentBean(ScheduleSegmentBean sch,
                                               HttpServletRequest request)
  {
    sch.setFormName("scheduleComplianceJob");
    sch.setShowDurationAsGracePeriod(false);
    sch.setShowDurationOptions(false);        /* hide duration */
    sch.setShowRepeatUntilOptions(true);
  }

  /**
   * Return schedule bean after setting default values.
   */
  public ScheduleSegmentBean getSegmentBean(ScheduleComplianceJspBean cJspBean, HttpServletRequest request)
  {
    // let's set a frequency option

    ScheduleSegmentBean scheduleBean = cJspBean.getSegmentBean();

    if (scheduleBean == null) {

      scheduleBean = new ScheduleSegmentBean();
      setDefaultTimeZone(request, scheduleBean);
      
      scheduleBean.setStartType("repeating");

      scheduleBean.setFrequencyCode(9);
      scheduleBean.setRepeatInterval(1);

      // hide frequency type options 8 and 2
      scheduleBean.setShowFrequencyTypeOption(8, false);
      scheduleBean.setShowFrequencyTypeOption(2, false);
    }
    
    return scheduleBean;
  }

  /**
   * Sets the default time zone on the SchedulerBean.
   * For Compliance Library, the time zone needs to be set
   * to the current env's time zone.
   *
   */
  private void setDefaultTimeZone(HttpServletRequest request,
                                  ScheduleSegmentBean scheduleBean)
  {

    TimeZone zone = TimeZone.getDefault();
    String tzID = zone.getID();
    String tzRegion = null;
    
    /* first, scan NLSUtil's runtime list */
    
    TimeZoneDisplay[] tzd = 
      NLSUtil.getTimeZonesForDisplay(request,TimeZoneDisplay.SHORT);

    if (tzd != null) {
      for (int i = 0; i < tzd.length; ++i) {
        if (tzID.equals(tzd[i].getDisplayName())) {
          tzRegion = tzd[i].getTZRegion();
          break;
        } else if  (tzID.equals(tzd[i].getTZRegion())) {
          tzRegion = tzd[i].getTZRegion();
          break;
        }
      }
    }
    
    if (tzRegion == null) {
      
      /* now, look at the time zones imported into the servlet context */
      
      ServletContext context = request.getSession().getServletContext();
      
      Object[][] regions = (Object[][]) null;

      regions = (Object[][])context.getAttribute("timezoneRegions");
      
      if ((regions == null) || (regions.length < 1)) {
        /* nothing is listed, ask NLSUtil to fill the list */
        NLSUtil.getSupportedTZIDs(request, TimeZoneDisplay.SHORT);
        regions =  (Object[][])context.getAttribute("timezoneRegions");
      }
      
      if (regions != null) {
        int offset = 0;
        for (int i = 0; i < regions.length; ++i) {
          if (tzID.equals((String)regions[i][0])) {
            tzRegion = (String)regions[i][0];
            break;
          } else if (regions[i][1] instanceof Integer ) {
            offset = ((Integer)regions[i][1]).intValue();
            if ((offset*1000*60) == zone.getRawOffset()) {
              tzRegion = (String)regions[i][0]; 
              break; 
            }
          }
        }
      }
    }
    

    // if all else fails, use a fixed default

    if (tzRegion == null) {
      
      tzRegion = "America/Los_Angeles";
    }
    
    scheduleBean.setSelectedTimeZone(tzRegion);
  }
  
  /**
   * The keyword GOTO is significant. Handle this event.
   */
  protected String handleGoto(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest = request.getParameter("pageName");
    onGoto(pageInfo);    
    return dest;
  }

  /**
   * Actual processing on paging info and putting data in the appropriate
   * bean.
   */
  protected String onGoto(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getParameter("pageName");
    String value = request.getParameter("value");
    request.getParameter("source");
    int rowIndex = 1;
    boolean showAll = false;

    if (value != null && !value.equals("")) {
      if (value.equals("all")) {
        showAll = true;
      }
      else {
        rowIndex = ComplianceJspUtil.handleParseInt(value, rowIndex);
      }
    }
    
    // store the paging state on the table bean
    ScheduleTargetsJspBean schedTargetsJspBean = getScheduleTargetsJspBean(request);
    schedTargetsJspBean.setStartIndex(rowIndex);
    schedTargetsJspBean.setShowAll(showAll);
    setScheduleTargetsJspBean(request, schedTargetsJspBean);    
    
    return null;
  }

  private ScheduleTargetsJspBean getScheduleTargetsJspBean(HttpServletRequest request)
  {
    ScheduleTargetsJspBean scheduleTargetsJspBean =
      (ScheduleTargetsJspBean)getCachedObject(request, "scheduleTargetsJspBean");
    if ( scheduleTargetsJspBean == null )
      scheduleTargetsJspBean = new ScheduleTargetsJspBean(request);    
    setScheduleTargetsJspBean(request, scheduleTargetsJspBean);  
    request.setAttribute("scheduleTargetsJspBean", scheduleTargetsJspBean);

    return scheduleTargetsJspBean;
  }

  private void setScheduleTargetsJspBean(HttpServletRequest request, ScheduleTargetsJspBean schedBean)
  {
    if ( schedBean != null )
    {
      setCachedObject(request, "scheduleTargetsJspBean", schedBean);
    }
  }

  protected String handleSort(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String dest = request.getParameter("pageName");
    request.getParameter("source");
    
    ScheduleTargetsJspBean scheduleTargetsJspBean = getScheduleTargetsJspBean(request);
    String value = request.getParameter("value");
    if (value != null && !value.equals("")) {
      int columnIndex = ComplianceJspUtil.handleParseInt(value, 0);
      String state =
        scheduleTargetsJspBean.getColumnSortingStatusString(columnIndex);
      scheduleTargetsJspBean.sort(columnIndex,(state==null||!state.equals("ascending")));
    }
    setScheduleTargetsJspBean(request, scheduleTargetsJspBean);
    return dest;
  }

  /**
   * Stores specified object in session using KEY as the lookup.
   *
   * @param name    String Name of object to be stored in session
   * @param data    Object Object to be stored in session
   */
  private void setCachedObject(HttpServletRequest request, String name, Object data)
  {
    HttpSession session = request.getSession(true);
    session.setAttribute(name, data);
  }

  /**
   * Retrieves specified object from session.
   *
   * @param name       String Name of object to be accessed
   *
   * @return Object    cached object
   */
  private Object getCachedObject(HttpServletRequest request, String name)
  {
    HttpSession session = request.getSession(true);
    return session.getAttribute(name);
  }    
  
  
  /**
   * Handles deletion of selected targets
   * on removeButton press
   */
  private Hashtable doRemoveTargets(PageInfo pageInfo)
  {
    Hashtable errors = new Hashtable();
    
    HttpServletRequest request = pageInfo.getServletRequest();
    ScheduleTargetsJspBean tableBean;

    Vector removeItem = new Vector();
    
    // Get JSPBean storing the data on the jsp page
    tableBean = getScheduleTargetsJspBean(request);

    if (tableBean != null) {
      Vector selectedItems = tableBean.getSelectedItems();

      if (selectedItems.size() == 0) {
        ResourceBundle rb = ResourceBundle.getBundle(
          ComplianceMsg.class.getName(),
          NLSUtil.getClientLocale(request));
        
        errors.put("titleText", rb.getString("ERR_NO_SELECTION"));
        errors.put("mainText", rb.getString("ERRMSG_NO_SELECTION_REMOVE"));

      } 
      else {
        for (int i=0; i < selectedItems.size(); i++) {
          int totalRows = tableBean.getLength();
          
          String selItem = (String) selectedItems.get(i);
          int j = 0;
          for (j=0; j<totalRows; j++) {
            String target = (String) tableBean.getDataAt(j, 0);
            String dType = (String) tableBean.getDataAt(j, 1);
            String type = (String)tableBean.getDataAt(j, 2);
            String checkitem = target+type;
            if (checkitem.equals(selItem)) {
              tableBean.removeRow(j);
              removeItem.add(selItem);
              tableBean.removeAddTargetsItem(selItem);
              break;
            }
          }
        }
      }
      //once deleted, clear the selected items list
      for (int x=0; x<removeItem.size(); x++) {
        tableBean.removeSelectedItem((String)removeItem.get(x));
      }
      tableBean.setSelectedItems(null);
      tableBean.setStartIndex(1);
    }
    return errors;
  }

  private String getReturnPage (PageInfo pageInfo) {

    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap props = new HashMap();

    ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(pageInfo);
    String pageName = scBean.getReturnURL();

    if (pageName.indexOf("complianceJobs") > 0) {      
      String csid = scBean.getStandardGuid();
      props.put("csid", csid);
    }
    else if (pageName.indexOf("complianceLibrary") > 0) {
      props.put("event","doSearch");
    }
    String retURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, pageName),props,null);
    return retURL;
  }
  
  private Hashtable onRemove(PageInfo pageInfo)
  {
    Hashtable errors = new Hashtable();

    HttpServletRequest request = pageInfo.getServletRequest();
    ScheduleTargetsJspBean tableBean = getScheduleTargetsJspBean(request);

    String targetsListSelectedRowStr = request.getParameter("targetsList:selected");
    if (targetsListSelectedRowStr != null) {
      int relRow = Integer.decode(targetsListSelectedRowStr).intValue();
      int actRow = relRow + tableBean.getStartIndex() - 1 ;
      
      String target = (String) tableBean.getDataAt(actRow,0);
      String dType = (String) tableBean.getDataAt(actRow, 1);
      String type = (String)tableBean.getDataAt(actRow, 2);
      tableBean.removeRow(actRow);
      tableBean.removeSelectedItem(target+dType);
      tableBean.removeAddTargetsItem(target+type);
    }
    else {
      ResourceBundle rb = ResourceBundle.getBundle(
        ComplianceMsg.class.getName(),
        NLSUtil.getClientLocale(request));

      errors.put("titleText", rb.getString("ERR_NO_SELECTION"));
      errors.put("mainText", rb.getString("ERRMSG_NO_SELECTION_REMOVE"));
    }
    return errors;
  }

  /**
   * Handles 'Add Targets' button
   */
  protected PageForward handleTargetSelect(PageInfo pageInfo)
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(pageInfo);
    
    ConnectionService connSrv =
      (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

    String type = scBean.getTargetType();
    String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    
    TargetSelectionUIBean bean = new TargetSelectionUIBean();

    String[] targetTypes = getValidTargetTypes(connSrv, request, type);
    
    bean.setTargetTypes(targetTypes);
    bean.setAllowOnlySingleSelection(false);
    bean.setTargetPrivilege("MGMT_USER.OPERATOR_TARGET");

    // the type comes from the request, so quote it for the SQL literal
    String sqlType = (type == null) ? null : type.replace("'", "''");

    // build sql statement for restrict selection
    StringBuffer queryBuff = new StringBuffer();
    
    queryBuff.append(" select t.target_guid from mgmt_targets t ");
    queryBuff.append("   where t.target_type='").append(sqlType).append("' ");
    queryBuff.append("     and exists ( ");
    queryBuff.append("       select 1 from mgmt_licensed_targets lt, mgmt_targets ht ");
    queryBuff.append("       where ht.target_guid = t.target_guid ");
    queryBuff.append("         and ht.target_guid=lt.target_guid ");
    queryBuff.append("         and lt.pack_name in ('db_config','as_config','nos_config') ");
    queryBuff.append("       union ");
    queryBuff.append("       select 1 from mgmt_targets ht ");
    queryBuff.append("       where ht.target_type = t.target_type  ");
    queryBuff.append("         and ht.target_type NOT IN (select distinct target_type from mgmt_licensable_target_types))   ");
    queryBuff.append(" union all ");
    queryBuff.append(" select distinct t.target_guid ");
    queryBuff.append(" from mgmt_targets t, ");
    queryBuff.append("     (select unique a.source_target_guid as source_target_guid ");
    queryBuff.append("        from mgmt_flat_target_assoc a,mgmt_targets t ");
    queryBuff.append("      where a.is_membership=1 ");
    queryBuff.append("        and a.assoc_target_guid=t.target_guid ");
    queryBuff.append("        and t.target_type='").append(sqlType).append("'");
    queryBuff.append("        and exists (  ");
    queryBuff.append("           select 1 from mgmt_licensed_targets lt, mgmt_targets ht  ");
    queryBuff.append("           where ht.target_guid = t.target_guid  ");
    queryBuff.append("             and ht.target_guid = lt.target_guid  ");
    queryBuff.append("             and lt.pack_name in ('db_config','as_config','nos_config')  ");
    queryBuff.append("           union  ");
    queryBuff.append("           select 1 from mgmt_targets ht ");
    queryBuff.append("           where ht.target_type = t.target_type ");
    queryBuff.append("             and ht.target_type NOT IN (select distinct target_type from mgmt_licensable_target_types))) b  ");
    queryBuff.append(" where b.source_target_guid=t.target_guid");

    bean.setSqlToRestrictSelection(queryBuff.toString());

    SearchParamBean searchBean = new SearchParamBean();
    searchBean.setTargetType(type);
    bean.setSearchParamBean(searchBean);

    bean.setSearchOnLoad(true);

    String pageName = "/ecm/compliance/scheduleComplianceJob";
    bean.setReturnURL(consolePath + pageName + "?type="+type + "&select=gettargets");

    String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, bean);
    request.setAttribute("targetselectionURL", targetSelectionURL);
    return new PageForward(targetSelectionURL, true);
  }

  /**
   * Handles processing selected targets
   *
   * @param pageinfo   Contains request, response informationm
   *                   session related info, etc.
   */
  protected PageForward handleProcessSelectedTargets(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String type = request.getParameter("type");
    PageForward fwd = null;
    if (type != null) {
      fwd = handleSelectTargets(pageInfo);
    }
    
    // preserve the schedule data onto JSPBean
    resetSchedule(pageInfo);
    return fwd;
  }
  
  /**
   * initSchedule method Resets the schedule segment
   *
   * @param request  request related info, etc.
   */
  private void initSchedule(HttpServletRequest request)
  {
    ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(request);
    
    scBean.setSegmentBean(null);
    populatePageSegmentBeans(request, false);
  }  

  /**
   * resetSchedule method Resets the schedule segment
   *
   * @param pageInfo   Contains request, response informationm
   *                   session related info, etc.
   */
  private void resetSchedule(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ScheduleComplianceJspBean scBean = getScheduleComplianceJspBean(request);     

    ScheduleSegmentBean scheduleSegmentBean = JobUIUtil.getScheduleSegmentBean(scBean.getSchedule());

    scBean.setTimeZoneList(scheduleSegmentBean);

    PageSegmentContext psc = getPageSegmentContext(request,
                                                   "SCHEDULE_SEGMENT",
                                                   null);

    scheduleSegmentBean.setShowDurationAsGracePeriod(false);
    scheduleSegmentBean.setShowDurationOptions(false);        /* hide duration */

    // reset the following otherwise values are set back to default
    scheduleSegmentBean.setShowFrequencyTypeOption(8, false);
    scheduleSegmentBean.setShowFrequencyTypeOption(2, false);

    psc.setPageSegmentBean(scheduleSegmentBean);    
    scBean.setSegmentBean(scheduleSegmentBean);
  }
  
  /**
   * Contains logic for handling target selections
   *
   * @param pageinfo   Contains request, response informationm
   *                   session related info, etc.
   */
  protected PageForward handleSelectTargets(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletContext();
    request.getSession();

    EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()); 
    TargetSelectionUIBean bean = TargetSelectionUtil.getTargetSelectionUIBean(request);

    ScheduleTargetsJspBean tableBean;
    
    // Get JSPBean storing the data on the jsp page
    tableBean = getScheduleTargetsJspBean(request);
    
    ArrayList selectedTargets = bean.getSelectedTargets(); 
    
    if (selectedTargets.size() == 0)
      return null;
    
    for (int i=0; i < selectedTargets.size(); i++) {
      SelectedTarget target = (SelectedTarget) selectedTargets.get(i);
      
      String targetName = target.getTargetName();
      String targetType = target.getTargetType();
      String dTargetType = target.getTypeDisplayName();
      
      // check if the target existence
      boolean result = isDuplicate(tableBean, targetName, targetType);
      
      // Add the selections to the hidden fields
      if (result == false) {  
        tableBean.addTableRow(request, targetName,
                              targetType, dTargetType);
        tableBean.addAddTargetsItem(targetName+targetType);
      }            
    }
    return null;
  }
  
  protected PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageFwd = (PageForward)request.getAttribute(PAGE_FORWARD_ATTR);
    return pageFwd;
  }


  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);

  }

  /**
   * isDuplicate - check for duplicate in 'Add Targets' list.
   *
   * @param tableBean     Reference to table bean
   * @param target        target name
   * @param type          target type
   *
   * @return Returns true if a Duplicate entry.
   */    
  private boolean isDuplicate(ScheduleTargetsJspBean tableBean,
                              String target, String type)
  {
    if (tableBean.getAddTargetsList().contains(target+type))
      return true;
    else
      return false;
  }

  /**
   * preservePageSelections - preserve all entries data that 
   * is not affected by round trip on this Page
   *
   * @param pageInfo        Page request information
   * @param validate        Validate for empty data if required
   *
   * @return Returns errors
   */
  private Hashtable preservePageSelections(PageInfo pageInfo, boolean validate)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ScheduleComplianceJspBean pesJspBean = getScheduleComplianceJspBean(request);

    Hashtable errors = new Hashtable();

    ResourceBundle rb = NLSUtil.getBundle(ComplianceMsg.class.getName(), request);
    
    // Get description
    String desc = (String)pageInfo.getQueryParams().get("description");
    pesJspBean.setDesc(desc);

    // Save the page specific data
    // check for null data if the page is not entered with 'edit' Mode
    // i.e editJob is false
    if(!editJob) {
      String jobName = (String)pageInfo.getQueryParams().get("jobName");
      if (validate && (jobName == null || jobName.trim().length() == 0)) {
        errors.put("titleText", rb.getString("ERRHDR_MISSINGDATA"));
        errors.put("mainText", rb.getString("ERRMSG_MISSINGJOBNAME"));
      }
      pesJspBean.setJobName(jobName);    
    }
    return errors;
  }

  /**
   * preserveSelectedTargetsOnPage - preserve the selection from the page
   */
  private void preserveSelectedTargetsOnPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession(true);

    // Get JSPBean storing the data on the jsp page
    ScheduleTargetsJspBean tableBean = getScheduleTargetsJspBean(request);

    if (tableBean != null) {

      Vector v = tableBean.getSelectedItems();
          
      // Used DataObject to capture only the selected data
      ServletRequestDataSet selectDS = new ServletRequestDataSet(request, "targetsList");
      SelectionUtils.getSelectedIndices(selectDS);
      int i = 0;
      String sLen = request.getParameter("targetsList:length");
      int len = 0;
      if (sLen != null) {
        len = ComplianceJspUtil.handleParseInt(sLen, len);
      }

      int firstRow = tableBean.getStartIndex();
      for (i = 0; i < len; i++) {

        DataObject rowData = (DataObject) selectDS.getItem(i);
        String isSel = (String) rowData.selectValue(null, "selected");
        int index = firstRow - 1 + i;
        String target = (String) tableBean.getDataAt(index,0);
        String dType = (String) tableBean.getDataAt(index, 1);
        String type = (String)tableBean.getDataAt(index, 2);
        String selItem = target+type;
        
        if (isSel != null) { // selected... add if needed
          if (!v.contains(selItem)) {
            v.addElement(selItem);
          }
        }
        else { // unselect... remove
          tableBean.removeSelectedItem(selItem);
        }
      }
      
      tableBean.setSelectedItems(v);
    }
  }


  /**
   * verifySelectedTarget - verifies for target selection data
   *
   * @param request                  HttpServletRequest
   * @return errors                  Hashtable of error stack
   */
  private Hashtable verifySelectedTarget(HttpServletRequest request)
  {
    Hashtable errors = new Hashtable();
    ResourceBundle rb = NLSUtil.getBundle(ComplianceMsg.class.getName(), request);
    ScheduleTargetsJspBean tableBean = getScheduleTargetsJspBean(request); 
    
    if ( tableBean == null || tableBean.getLength() == 0) {
      errors.put("titleText", rb.getString("ERRHDR_MISSINGDATA"));
      errors.put("mainText", rb.getString("ERRMSG_MISSINGTARGETS"));
    }  
    
    return errors;
  }  

  /**
   * verifyScheduleSettings - verifies schedule related settings
   * and displays proper errors to user at jsp page.
   */
  
  private Hashtable verifyScheduleSettings(HttpServletRequest request, ScheduleSegmentBean schedBean)
  {
    Hashtable errors = new Hashtable();
    ResourceBundle rb = NLSUtil.getBundle(ComplianceMsg.class.getName(), request);
    
    // validate schedule
    if (schedBean != null) {
      DictionaryData schErrors = (DictionaryData) schedBean.getErrors();
      if (schErrors != null) {
        String errOccurred = (String)schErrors.selectValue(null,"errorOccurred");
        if (errOccurred.compareTo("true") == 0) {
          GenDataObjectList errorTable = (GenDataObjectList)schErrors.selectValue(null, "errorList");
          errors.put("titleText", rb.getString("ERRHDR_SCHEDULE"));
          errors.put("mainText", rb.getString("ERRMSG_SCHEDULE"));
          errorTable.getLength();
          for (int i = 0; i < errorTable.getLength(); ++i) {
            DictionaryData errorRow = (DictionaryData)errorTable.getItem(i);
            String errorText = (String) errorRow.selectValue(null,"message");
            errors.put("errors",errorText);
          } 
        } 
      }
    }
    return errors;
  }

  /**
   *
   * getValidTargetTypes method Interfaces with Policy Targets table
   * only to get valid target type
   */

  private String[] getValidTargetTypes(ConnectionService connSrv, HttpServletRequest request, String contextclass)
  {
    ResultSet result = null;
    PreparedStatement stmt = null;
    Connection conn = null;
    
    ArrayList types = new ArrayList();
    types.add(contextclass);
    String targetTypes[] = null;
    
    try {
      conn = connSrv.getConnection(request);
      stmt = conn.prepareStatement(TARGET_TYPES_PICKER);
      stmt.setString(1, contextclass);      
      
      result = stmt.executeQuery();
      
      while (result.next())
        types.add(result.getString("target_type"));
      
    } catch (SQLException e) {

      // log exceptions
      ComplianceJspUtil.logException(e, logger);

    } finally {
      JDBCUtil.close(conn, stmt, result);
    }

    targetTypes = new String[types.size()];
    types.toArray(targetTypes);

    return targetTypes;
  }

  /**
   * Method to invoke PL/SQL to submit a job. 
   */
  private String[] scheduleEvaluation(Connection conn, String standardGuid, String evalName, String description,
                                      Parameter[] params, Schedule schedule) throws SQLException
  {
    final String sql = "begin mgmt_config_std.submit_job( p_cs_guid => ?, p_eval_name => ?, p_description => ?, p_params => ?, " +
      "p_schedule => ?, p_job_id_out => ?, p_execution_id_out => ?); end;";
    
    OracleCallableStatement stmt = null;

    try {
      stmt = (OracleCallableStatement) conn.prepareCall(sql);

      int bindIndex = 0;
      // in parameters
      stmt.setString(++bindIndex, standardGuid);
      stmt.setString(++bindIndex, evalName);
      stmt.setString(++bindIndex, description);

      JDBCUtil.setArray(conn, stmt, ++bindIndex, "MGMT_JOB_PARAM_LIST",
                        JobEngine.getParamsList(conn, params));

      // schedule
      final Object[] repSchedule = (schedule==null)?
        (new Schedule().getRepositoryFormat(conn)):
        schedule.getRepositoryFormat(conn);
      
      JDBCUtil.setStruct(conn, stmt, ++bindIndex,
                         "MGMT_JOB_SCHEDULE_RECORD", repSchedule);

      // out parameters
      stmt.registerOutParameter(bindIndex, Types.STRUCT, "MGMT_JOB_SCHEDULE_RECORD");
      stmt.registerOutParameter(++bindIndex, Types.VARCHAR);
      stmt.registerOutParameter(++bindIndex, Types.VARCHAR);

      // finally invoke PL/SQL.
      stmt.execute();

      final String jobID = stmt.getString(6);
      final String execID = stmt.getString(7);
      return new String[] {jobID, execID};      
    
    } finally {
      JDBCUtil.close(stmt);
    }
  }  
  
  /**
   * Method to invoke PL/SQL to edit a job. 
   */
  private String[] editEvaluation(Connection conn, String jobId, String description,
                                  Parameter[] params, Schedule schedule) throws SQLException
  {
    final String sql = "begin mgmt_config_std.edit_job( p_job_id => ?, p_description => ?, p_params => ?, p_schedule => ?); end;";
    
    OracleCallableStatement stmt = null;

    try {
      stmt = (OracleCallableStatement) conn.prepareCall(sql);

      int bindIndex = 0;
      // in parameters
      stmt.setString(++bindIndex, jobId);
      stmt.setString(++bindIndex, description);

      JDBCUtil.setArray(conn, stmt, ++bindIndex, "MGMT_JOB_PARAM_LIST",
                        JobEngine.getParamsList(conn, params));

      // schedule
      final Object[] repSchedule = (schedule==null)?
        (new Schedule().getRepositoryFormat(conn)):
        schedule.getRepositoryFormat(conn);
      
      JDBCUtil.setStruct(conn, stmt, ++bindIndex,
                         "MGMT_JOB_SCHEDULE_RECORD", repSchedule);

      // finally invoke PL/SQL.
      stmt.execute();

      return new String[] {jobId};      
    
    } finally {
      JDBCUtil.close(stmt);
    }
  }    

}
