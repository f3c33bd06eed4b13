/*
 * Serves the job activity page segment: prepareData builds a group job status table for the target
 * and type named in the request and binds the segment JSP. handleEvent reacts only to the
 * segment's create event with a chosen job type. It forwards to the job creation page with the job
 * type, target and type as parameters. It also attaches an inter-page message that carries the
 * current URL, so the creation flow can return here.
 */
package oracle.sysman.eml.jobs;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/*===================================================================

  Job Activity handler for job type selection page segment

  ===================================================================
*/

public class JobActivitySegmentHandler extends PageSegmentHandler {

    private static final Category m_log =
	Category.getInstance(JobActivitySegmentHandler.class);

    protected PageForward prepareData(PageSegmentContext psc)  {

	//Need to create a Job Status Table for the job activity segment

	HttpServletRequest request = psc.getHttpServletRequest();
	HttpSession session = request.getSession();

	String targetName = request.getParameter("target");
	String targetType = request.getParameter("type");

	// The hpage classes are used directly; the data source must be initialized before the UI
	// wrapper is built around it.
	oracle.sysman.eml.jobs.hpage.GrpJobDataSource jobDS = new oracle.sysman.eml.jobs.hpage.GrpJobDataSource();
	jobDS.initialize(session.getServletContext(),
			 request,
			 targetName,
			 targetType);
	oracle.sysman.eml.jobs.hpage.GrpJobUIDataSource jobStatusTable = new oracle.sysman.eml.jobs.hpage.GrpJobUIDataSource(jobDS);
	request.setAttribute("jobStatusTable", jobStatusTable);

	//The job activity segment needs to be bind to the request
	psc.setFileName("/jobs/jobActivitySegment.jsp");

	return super.prepareData(psc);
    }

    protected PageForward handleEvent(PageSegmentContext psc) {
	HttpServletRequest request = psc.getHttpServletRequest();

	String event = request.getParameter("event");
	String createEvent = "JOB_ACTIVITY_SEGMENT_createNew";
	// Other events, and a create event with no job type chosen, go to the parent handler
	// unchanged.
	if (!createEvent.equals(event))
	{
	    return super.handleEvent(psc);
	}

	// Job creation initiated through segment
	String jobType = request.getParameter("newJobChoice");
	if ((jobType == null) || jobType.equals(""))
	{
	    return super.handleEvent(psc);
	}

	String targetName = request.getParameter("target");
	String targetType = request.getParameter("type");

	// Only the exact value "multitask" picks the multi-task creation URI; every other job type
	// uses the single-task one.
	boolean bIsMultiTask = jobType.equals("multitask");
	String destinationPage = JobUtil.getCreateURI(bIsMultiTask, false);

	destinationPage = ServletUtil.getServletContextPath(request, destinationPage);
	Hashtable props = new Hashtable();
	props.put("jobType", jobType);
	props.put("target", targetName);
	props.put("type", targetType);

	destinationPage = URLUtil.getURL(destinationPage, props, null);

	// The createNew event is appended after the query parameters so the creation page opens in
	// create mode.
	destinationPage = URLUtil.appendEvent(destinationPage, "createNew");


	// Pack the current URI for the message manager

	String returnURL = JobUtil.getCurrentURL(request);

	// Append message to transition
	MessageManager mm = MessageManager.getInstance(request.getSession());

	InterPageMessage ipm = new InterPageMessage();

	// The message body is the URL of the current page, and the message is encoded into the
	// destination URL through the session's MessageManager.
	ipm.setBody(returnURL);

	destinationPage = mm.appendToURL(destinationPage, ipm);


	PageForward pf = new PageForward(destinationPage, true);

	return pf;
    }
}
