/*
 * Drives the schedule step of a compare wizard. On display it reuses or creates a ScheduleBean
 * kept in the HTTP session, records it in the shared wizard info, and passes it to the page with a
 * job name and description. On Next or Prev it first copies the submitted request values into that
 * session bean and refreshes the name and description in the wizard info. Next also rejects a
 * schedule that starts now but repeats on an interval. The name and description each fall back
 * from request parameter, to the stored wizard value, to a localized default.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.sch.ScheduleBean;
import oracle.sysman.emSDK.sch.ScheduleData;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.BeanUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;

public class CompareWizSchedulePageController extends CompareWizController
{

/**
 * Session key for the one ScheduleBean that getNewScheduleBean stores, getExistingScheduleBean
 * reads and prepareData copies into the request.
 */
public static final String s_JOBS_SCH = "CompareWizard-scheduleBean";

/**
 * Logs under the category name of StepPageCtlr rather than this class.
 */
private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance(oracle.sysman.eml.ecm.wizard.StepPageCtlr.class.getName());
/**
 * Used both as the request parameter name and as the page data key.
 */
private static final String s_jobNameId = "jobName";
private static final String s_jobDescId = "jobDesc";

protected PageForward doNext(PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException
{
	// Load New Values
	saveToBean(pageInfo);
	// Runs after saveToBean so it checks the values just submitted, and its exception stops the
	// call before super.doNext can advance the wizard.
	validateScheduleRepeatType(pageInfo);
	
	Steps steps = getSteps(pageInfo);

	CompareConfigBaseWizInfo wizInfo = (CompareConfigBaseWizInfo) steps.getData(COMPARE_CONFIG_BASE_WIZ_INFO);

	ScheduleData scData = new ScheduleData(wizInfo.getScheduleInfo());

	scData.getSchedule().getFrequencyCode();
	   	     	
	return super.doNext(pageInfo);
}
protected PageForward doPrev(PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException
{
	//Load New Values
	saveToBean(pageInfo);

	// Saving first means the entered schedule, name and description survive going back a step.
	return super.doPrev(pageInfo);
}

protected PageForward prepareData(PageInfo pageInfo) throws java.io.IOException, javax.servlet.ServletException {
	pageInfo.getServletContext();
	HttpServletRequest request = pageInfo.getServletRequest();
	javax.servlet.http.HttpSession session = request.getSession();
	oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle("oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg",request);
	Steps steps = getSteps(pageInfo);
	StepPage page = getCurrentPage(pageInfo);
	ScheduleBean bean;
	// Reusing the session bean keeps earlier entries when the page is revisited; a fresh bean with
	// defaults is made only when none exists.
	bean = getExistingScheduleBean(pageInfo);
	if (bean == null)
		bean = getNewScheduleBean(pageInfo, true);
	CompareConfigBaseWizInfo wizInfo = (CompareConfigBaseWizInfo) steps.getData(COMPARE_CONFIG_BASE_WIZ_INFO);
	wizInfo.setScheduleInfo(bean);
	// The session bean is exposed to the JSP under the fixed name "scheduleBean".
	request.setAttribute("scheduleBean", session.getAttribute(s_JOBS_SCH));
	page.setData(s_jobNameId, getJobName(pageInfo));
	page.setData(s_jobDescId, getJobDescription(pageInfo));
	try
	{
		OnlineHelp.setConfigHelpTopic(pageInfo);
	}
	catch (HelpNoTopicFoundException h)
	{
		// A missing help topic is only logged, so the page still renders.
		CompareWizUtils.logException(s_log, h);
	}
	return super.prepareData(pageInfo);
}

/**
 * Obtain the existing ScheduleBean from the session object. Returns null if
 * there is none.
 */
ScheduleBean getExistingScheduleBean(PageInfo pageInfo)
{
	HttpServletRequest request = pageInfo.getServletRequest();
	javax.servlet.http.HttpSession session = request.getSession();
	// Null on the first visit; the locale is reset on every lookup so it follows the current
	// client request.
	ScheduleBean schedBean = (ScheduleBean) session.getAttribute(CompareWizSchedulePageController.s_JOBS_SCH);
	if (schedBean != null)
	{ schedBean.setLocale(NLSUtil.getClientLocale(request, 2)); }
	return schedBean;
}

/**
 *  Create and initialize a new ScheduleBean. The ScheduleBean is placed
 * into the session with a name that other schedule JSP pages expect.
 * @param initBean true if we have want to initialize the bean, false otherwise.
 */
public ScheduleBean getNewScheduleBean(PageInfo pageInfo, boolean initBean)
{
	HttpServletRequest request = pageInfo.getServletRequest();
	oracle.sysman.emSDK.sch.ScheduleBean bean = new oracle.sysman.emSDK.sch.ScheduleBean();
	javax.servlet.http.HttpSession session = request.getSession();
	// The bean is put in the session before it is configured; later changes show up through the
	// session because it is the same object.
	session.setAttribute(CompareWizSchedulePageController.s_JOBS_SCH, bean);
	// do this BEFORE anything else
	bean.set5MinuteAccuracy();
	bean.setUseLocaleDateFormat(true);
    java.util.Locale locale = NLSUtil.getClientLocale(request, 2);
	bean.setLocale(locale);
	if (initBean)
	{
		// With initBean true the default is to start now and run one time only; with false the
		// bean keeps only the accuracy, date-format and locale settings above.
		bean.init(
			"now",
			"oneTimeOnly", // job only runs once
			"indefinite", -1, null,
			null,
			0,
			0,
			true);
	}
	return bean;
}

private Hashtable saveToBean(PageInfo pageInfo) {
    HttpServletRequest req = pageInfo.getServletRequest();
	boolean isSchPg;
	// Request values are copied into the bean only for this exact page path; on any other path
	// errors stays empty.
	isSchPg = pageInfo.getPath().equals("ecm/config/compareWizard/compareWizSchedule");
	Hashtable errors = new Hashtable();
	if (isSchPg) {
		ScheduleBean sb = getExistingScheduleBean(pageInfo);
		if (sb != null)
			BeanUtil.setPropertiesFromRequest(sb, req, errors);
	}

    // Called for its side effect of storing the job name in the wizard info.
    getJobName(pageInfo);

    getJobDescription(pageInfo);
	
	return errors;
}

private String getJobName(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
	Steps steps = getSteps(pageInfo);
	CompareConfigBaseWizInfo wizInfo = (CompareConfigBaseWizInfo) steps.getData(COMPARE_CONFIG_BASE_WIZ_INFO);
    String j_name = null;
    
    // A submitted value wins, even an empty string; only a missing parameter falls back to the
    // stored name.
    j_name = request.getParameter(s_jobNameId);
    if (j_name == null) {
        j_name = wizInfo.getJobName();
    }
    if (j_name == null) {
        java.util.Date date = new java.util.Date();
        java.util.Locale locale = NLSUtil.getClientLocale(request);
        // The default name puts the current time, as month/day/year with 12-hour time, into {0} of
        // the COMPARE_JOBNAME message.
        String ccatDate = NLSUtil.getFormattedDate(locale, date, "MM/dd/yyyy h:mm a");
        ResourceBundle rb = NLSUtil.getBundle("oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg", request);
        Object[] j_args = new Object[1];
        j_args[0] = ccatDate;
        String msg = rb.getString("COMPARE_JOBNAME");
        j_name = MessageFormat.format(msg, j_args);
    }
	// Storing the result means later calls return this same name instead of building a new
	// timestamp each time.
	wizInfo.setJobName(j_name);
	return wizInfo.getJobName();
}

private String getJobDescription(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
	Steps steps = getSteps(pageInfo);
	CompareConfigBaseWizInfo wizInfo = (CompareConfigBaseWizInfo) steps.getData(COMPARE_CONFIG_BASE_WIZ_INFO);
    String j_desc = null;
    
    j_desc = request.getParameter(s_jobDescId);
    if (j_desc == null) {
        j_desc = wizInfo.getJobDescription();
    }
    if ( j_desc == null ) {
        ResourceBundle rb = NLSUtil.getBundle("oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg", request);
        String msg = rb.getString("COMPARE_JOBDESC");
        Object[] d_args = new Object[2];
        // {0} is the target name of the first config and {1} is the TXT_MULTIPLE_CONFIGS text.
        d_args[0] = wizInfo.getFirstConfig().getTargetName();
        d_args[1] = EcmUIUtil.getResourceString(request, "oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg", "TXT_MULTIPLE_CONFIGS",null);
        j_desc = MessageFormat.format(msg, d_args);
    }
	wizInfo.setJobDescription(j_desc);
	return wizInfo.getJobDescription();
}

private void validateScheduleRepeatType(PageInfo pageInfo) throws java.lang.IllegalStateException
{
    HttpServletRequest request = pageInfo.getServletRequest();
    if (request != null) {
        ScheduleBean bean = getExistingScheduleBean(pageInfo);
        if (bean != null) {
            String nowOrLater = bean.getScheduleTypeSB();
            // Only "now" combined with "interval" is rejected; a later start may repeat, and "now"
            // with a one-time run passes.
            if ("now".equals(nowOrLater)) {
                String onceOrRepeat = bean.getRepeatTypeSB();
                if ("interval".equals(onceOrRepeat)) {
                    throw new IllegalStateException(
                    "Jobs scheduled to run immediately can only be run once.");
                }
            }
        }
    }
}

}
