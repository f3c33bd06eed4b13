package oracle.sysman.eml.jobs.results;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class JobNotifController extends PageHandler
{
  private static final Category m_log = Category.getInstance(JobNotifController.class);

  public static final String ROOT = "/";

  /**
   * Method Name: prepareData Description: creates the job notification bean
   *
   * @param pageInfo
   *            Contains all the information about the request
   * @return forward
   * @throws ServletException
   *             If a servlet error occurs while processing the request
   * @throws IOException
   *             If an I/O error occurs while processing the request
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String fileName = pageInfo.getFileName();

    /* get properties */
    Map prop = pageInfo.getProperties();
    String type = (String) prop.get("type");
    
    if(m_log.isDebugEnabled())
    {
    	m_log.debug("fileName="+ fileName);
    	m_log.debug("type="+ type);
    }
    
    // The bean is only created for this page, and it is stored as the "jobNotif" request attribute
    // that the page reads.
    if(fileName.equals("jobs/jobNotif"))
    {
	    JobNotif jnBean = new JobNotif(pageInfo);
	    request.setAttribute("jobNotif", jnBean);
    }

    return super.prepareData(pageInfo);
  }

  /**
   * Description: Handles html events from the client and moves control to
   * other pages
   *
   * @param pageInfo
   *            Contains all the information about the request
   * @return forward
   * @throws ServletException
   *             If a servlet error occurs while processing the request
   * @throws IOException
   *             If an I/O error occurs while processing the request
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    // consoleServletPath and event are only computed or logged; the event is handled by the
    // superclass.
    String consoleServletPath = EMServletUtil.getConsoleServletPath( context ) + "/";

    HttpServletRequest request = pageInfo.getServletRequest();
    
    String fileName = pageInfo.getFileName();  

    String event = request.getParameter("event");
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("fileName="+ fileName +"    event="+ event);
    }

    return super.handleEvent(pageInfo);
  }

  /**
   * Description: Returns a Map of acceptable properties for this page
   *
   * @param path
   *            The path of the page. This is needed to determine the appropriate
   *            property set to select
   * @param candidates
   *            Contains all the keys that are potentially valid properties
   * @return Map A Map of acceptable properties contained in the candidates map
   */
  public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
  {

    if( path.equals( "jobs/jobNotif" ) )
    {
      // Only a non-empty execId, jobName or jobTarget is added to the properties, so JobNotif sees
      // a missing or empty execId as null and shows its error.
      Map newProps = super.filterPageProperties( path, candidates );
      // add all the required parameters to the new Map
      String execId = (String) candidates.get("execId");
      if( execId != null && execId.length() > 0 )
      {
        newProps.put("execId", execId);
      }
      String jobName = (String) candidates.get("jobName");
      if( jobName != null && jobName.length() > 0 )
      {
        newProps.put("jobName", jobName);
      }
      String jobTarget = (String) candidates.get("jobTarget");
      if( jobTarget != null && jobTarget.length() > 0 )
      {
        newProps.put( "jobTarget", jobTarget );
      }
      return newProps;
    }
    else
    {
      return super.filterPageProperties( path, candidates );
    }
  }

	protected String getPageHeader(PageInfo pageInfo)
	{
		// The superclass header is computed but discarded; the localized notifications title takes
		// its place.
		super.getPageHeader(pageInfo);
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle bundle = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    String path = pageInfo.getPath();
    String nlsHeader = bundle.getString("JOB_NOTIFICATIONS");

		request.setAttribute("header", nlsHeader);
    return nlsHeader;
	}
  
  /* getNavigatorPath - UI calls this method when displaying navigator links
   *
   * This overridden method builds the messages in the Jobs drilldown case
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();

    Link l = new Link();
    ArrayList list = new ArrayList();

    setMinimumJobLinks(list);

    String jobName = request.getParameter("jobName");
    String jobTarget = request.getParameter("jobTarget");
    // Get the value of either showRun or showExec (only one will have a value)
    String runOrExec = request.getParameter("showRun");
    if (runOrExec == null)
    {
      runOrExec = request.getParameter("showExec");
    }
    // Returns null, so no navigator path is shown, when neither showRun nor showExec is present.
    if (runOrExec == null)
    {
      // This should never happen.
      return null;
    }

    l.setName(jobName);
    Map table = new Hashtable();
    if (request.getParameter("execId") != null)
    {
      table.put("execId",request.getParameter("execId"));
    }
    table.put("ctxType","ctxSummary");
    if (runOrExec.equals("showRun"))
    {
      // This put is the same as the put on the next line; both map the chosen flag to itself.
      table.put("showRun","showRun");
    }
    table.put(runOrExec,runOrExec);
    String dest = ServletUtil.getServletContextPath( request, "jobs/results" );
    dest = URLUtil.getURL(dest, table, null);
    l.setDestination(dest);

    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    String message=null;
    // The run link text uses the job name and the execution link text uses the target name; any
    // other flag value leaves the link without text.
    if (runOrExec != null && runOrExec.equals("showRun"))
    {
      message = MessageFormat.format(bundle.getString("LINK_JOB_RUN_DETAILS_LINK_FMT"),jobName);
      l.setText(message);
    }
    else if (runOrExec != null && runOrExec.equals("showExec"))
    {
      message = MessageFormat.format(bundle.getString("LINK_JOB_RESULTS_LINK_FMT"), jobTarget);
      l.setText(message);
    }
    list.add(l);

    //create job notification(s) section
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);
    // The last crumb has no destination, so it names the current page.
    l = new Link();
    l.setName("jobNotif");
    l.setText(nrb.getString("JOB_NOTIFICATIONS"));
    list.add(l);

    return listToLinkArray(list);
  }

  /**
   * Copies the list into an array in order; a null list gives null.
   */
  private static Link[] listToLinkArray(ArrayList linksV)
  {
    if (linksV == null)
    {
      return null;
    }
    Link [] ret = new Link[linksV.size()];
    for (int i = 0; i < linksV.size(); i++)
    {
      ret[i] = (Link) linksV.get(i);
    }
    return ret;
  }
  
  /**
   * Appends the root crumb and then two "jobs/jobsTable" crumbs; callers add page-specific links
   * after these.
   */
  public static void setMinimumJobLinks(ArrayList list)
  {
    Link tmpLink;

    tmpLink = new Link();
    tmpLink.setName(ROOT);
    list.add(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("jobs/jobsTable");
    list.add(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("jobs/jobsTable");
    list.add(tmpLink);
  }

}
