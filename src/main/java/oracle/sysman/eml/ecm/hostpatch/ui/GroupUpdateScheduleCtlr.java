/*
 * Runs the update-schedule step of the group wizard. It builds the schedule bean that the page
 * segment shows and turns the user's entries into a Schedule kept in the wizard data.
 * populatePageSegmentBeans reuses a bean already kept in Steps data. Otherwise it loads the saved
 * schedule when editing a group and uses defaults for a new group. prepareData skips the page when
 * auto-update is off and otherwise keeps the bean in Steps data. doNext reports the segment's
 * validation errors or stores the Schedule and moves on. Each repository lookup opens its own
 * connection and closes it in a finally block.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchGroup;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class GroupUpdateScheduleCtlr extends GroupTrainWizCtlr
{
	/**
	 * Form name given to every schedule bean built here, both defaults and loaded schedules.
	 */
	private static final String FORM_NAME = "pageForm";
  private static final String SCHEDULE_INFO_MSG     = "scheduleInfoMsg";
  /**
   * Steps-data key that carries the schedule bean between visits to this page.
   */
  private static final String SCHEDULE_SEGMENT_BEAN = "scheduleSegmentBean";
  
  /**
   * Only the request is available here, so a PageInfo for this page's path is built to reach the
   * wizard's Steps.
   */
  protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
  {
    // The caller's choice is ignored; the private cache is always disabled.
    allowPrivateCache = false;
    String path = "ecm/hostpatch/groupUpdateSchedule";
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();
    PageInfo pageInfo = new PageInfo(path, null, null, context, request, null);
    Steps steps = getSteps(pageInfo);
    // Without wizard state there is nothing to restore, so the base behaviour applies.
    if(steps == null)
    {
    	super.populatePageSegmentBeans(request, allowPrivateCache);
    	return;
    }
    
    ScheduleSegmentBean scheduleSegmentBean = (ScheduleSegmentBean) steps.getData(SCHEDULE_SEGMENT_BEAN);
    // A bean kept by prepareData is reused, so entries made earlier in this wizard survive going
    // back and forth.
    if (scheduleSegmentBean == null)
    {
    	String action = (String) steps.getData(ACTION);
    	if (action.equals(EDIT_GROUP))
    	{
    		HostPatchManager hpm = HostPatchManager.getInstance();
    		String groupName = (String) steps.getData(GROUP_NAME);

    		Connection conn = HostPatchUtil.getConnection(pageInfo);
    		try{
    			HostPatchGroup hpGroup = hpm.findHostPatchGroup(conn, groupName);
    			Schedule schedule = hpGroup.getUpdateSchedule(conn);

    			// An edited group with no saved schedule gets the same defaults as a new group.
    			if (schedule == null)
    			{
    				scheduleSegmentBean = new ScheduleSegmentBean();
    				initializeScheduleSegmentBean(scheduleSegmentBean, pageInfo);
    			}
    			else
    			{
    				scheduleSegmentBean = JobUIUtil.getScheduleSegmentBean(schedule);
    				scheduleSegmentBean.setFormName(FORM_NAME);
    				scheduleSegmentBean.setShowDurationAsGracePeriod(true);
    				setTimezoneList(scheduleSegmentBean, pageInfo);
    			}
    		}catch (SQLException se) {
				showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
				HostPatchUtil.logError("GroupUpdateScheduleCtlr.populatePageSegmentBeans: ", se);
			} catch (ParseException pe) {
				showMessageWithDetails(pageInfo, "error", pe.toString(), HostPatchUtil.getStackTrace(pe), "HIDE_TRACE", "SHOW_TRACE");
				HostPatchUtil.logError("GroupUpdateScheduleCtlr.populatePageSegmentBeans: ", pe);
			}finally{
				try{
					conn.close();
				}catch(SQLException se){
					HostPatchUtil.logError("GroupUpdateScheduleCtlr.populatePageSegmentBeans:", se);
				}
			}
    	}
    	else
    	{
    		scheduleSegmentBean = new ScheduleSegmentBean();
    		initializeScheduleSegmentBean(scheduleSegmentBean, pageInfo);
    	}
    }
    // prepareData and doNext read the bean back from this same "SCHEDULE_SEGMENT" context.
    PageSegmentContext psc = getPageSegmentContext(request, "SCHEDULE_SEGMENT", null);
    psc.setPageSegmentBean(scheduleSegmentBean);
  } 

  /**
   * Defaults to a repeating schedule with frequency code 3 and interval 1, starting five minutes
   * from now; for example, a page built at 10:00 starts at 10:05.
   */
  protected void initializeScheduleSegmentBean(ScheduleSegmentBean sch, PageInfo pageInfo)
  {
    pageInfo.getServletRequest();
    sch.setStartType("repeating");   //default schedule is REPEATING
    sch.setFrequencyCode(3);
    sch.setRepeatInterval(1);
    Calendar cal = Calendar.getInstance();
    cal.add(Calendar.MINUTE, 5);
    sch.setStartTime(cal);
    sch.setFormName(FORM_NAME);

    sch.setShowDurationAsGracePeriod(true);

    setTimezoneList(sch, pageInfo);
  }
  
  /**
   * Loads the host time zones from the repository, adds an entry built from TimeZoneInfo(2, 1)
   * first and a no-argument TimeZoneInfo last; two host zones give four choices.
   */
  private void setTimezoneList(ScheduleSegmentBean sch, PageInfo pageInfo){
	List tzList = null;
	HostPatchManager hpm = HostPatchManager.getInstance();
	Connection conn = HostPatchUtil.getConnection(pageInfo);
	try{
		tzList = hpm.getHostTimezones(conn);
        //the host time zone list can be null
        if(tzList==null) tzList = new ArrayList();

        tzList.add(new TimeZoneInfo());
        
        // this entry is placed at the start of the list
        tzList.add(0, new TimeZoneInfo(2, 1));

         TimeZoneInfo[] tzInfo = new TimeZoneInfo[tzList.size()];
         tzInfo = (TimeZoneInfo[]) tzList.toArray(tzInfo);
         sch.setTimezoneList(tzInfo);
	}catch (SQLException se) {
		showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
		HostPatchUtil.logError("GroupUpdateScheduleCtlr.setTimezoneList: ", se);
	}finally{
		try{
			conn.close();
		}catch(SQLException se){
			HostPatchUtil.logError("GroupUpdateScheduleCtlr.setTimezoneList: ", se);
		}
	}
  }
  
  /**
   * Expects a Boolean stored under AUTO_UPD_CHK_BOX by an earlier step.
   */
  protected PageForward prepareData (PageInfo pageInfo) throws IOException, ServletException
  {
	Steps steps = getSteps(pageInfo);
	StepPage page = getCurrentPage(pageInfo); 
	Boolean hidePageForComplOnly = (Boolean) steps.getData(AUTO_UPD_CHK_BOX);
	// With auto-update off the page is disabled and the wizard advances through the base doNext,
	// skipping this class's schedule validation.
	if(hidePageForComplOnly.equals(Boolean.FALSE))
	{
		page.setEnabled(false);
		steps.setData("renderSchedule", Boolean.FALSE);
		return super.doNext(pageInfo);
	}
	else
	{
		steps.setData("renderSchedule", Boolean.TRUE);
	}
    PageSegmentContext psc = getPageSegmentContext(pageInfo.getServletRequest(), "SCHEDULE_SEGMENT", null);
    ScheduleSegmentBean scheduleSegmentBean = (ScheduleSegmentBean)psc.getPageSegmentBean();
    // Keeping the bean in Steps data lets populatePageSegmentBeans restore it on a later request.
    steps.setData(SCHEDULE_SEGMENT_BEAN, scheduleSegmentBean);
	return super.prepareData(pageInfo);
  }
  
  protected PageForward handleEvent (PageInfo pageInfo) throws IOException, ServletException
	{	
		return super.handleEvent(pageInfo);
	}
    
  /**
   * Returns null to stay on the page when the schedule has errors, otherwise stores the Schedule
   * and advances.
   */
  protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException {
    PageForward pageForward = null;
	Steps steps = getSteps(pageInfo);
    pageInfo.getQueryParams();
    HttpServletRequest request = pageInfo.getServletRequest();
    PageSegmentContext psc = getPageSegmentContext(request, "SCHEDULE_SEGMENT", null);
    ScheduleSegmentBean scheduleSegmentBean = (ScheduleSegmentBean)psc.getPageSegmentBean();
    DataObject errors = scheduleSegmentBean.getErrors(request);
    if (errors != null){
	  request.setAttribute("errors", errors);
      GenDataObjectList errorList = (GenDataObjectList) errors.selectValue(null, "errorList");
      int noOfErrors = errorList.getMax();
      // Each error's label and message go to setErrorMsg, which uses them as resource keys or as
      // plain text.
      for(int i=0; i<noOfErrors; i++){
    	DictionaryData errorDict = (DictionaryData) errorList.getItem(i);
    	String title = (String) errorDict.selectValue(null, "label");
    	String errorMsg = (String) errorDict.selectValue(null, "message");
    	setErrorMsg(pageInfo, title, errorMsg);
      }
      pageForward = null;
    } else {
      // Only a schedule without errors is stored under SCHEDULE for later steps.
      Schedule schedule = JobUIUtil.getSchedule(scheduleSegmentBean);
      steps.setData(SCHEDULE, schedule);
	  pageForward = super.doNext(pageInfo);
    }
    return pageForward;
  }
}
