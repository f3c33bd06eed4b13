/*
 * Picks and prepares the page that a job type supplies for inclusion in the jobs page, chosen by
 * the ctxType property. The job type's DisplayInfo is loaded over a pooled database connection and
 * cached in the session. getIncludedPageHandler maps the current tab to a UriSource index and
 * returns its handler object. setUriSourceAttributes runs that handler's prepareData and publishes
 * it on the request. Failures are logged and recorded in the request's "errors" table instead of
 * being thrown.
 */
package oracle.sysman.eml.jobs;

import java.sql.Connection;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.job.dtd.DisplayInfo;
import oracle.sysman.emSDK.job.dtd.UriSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.IncludingPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*===================================================================

 Handles job effects for in-line include

 maintain page selection state, validate state within page

  PROPERTIES
    jobType (String)
      name of the JobType
    ctxType (String)
      context (tab) within the includemodule
    
  ===================================================================
*/

public class IncludeController extends IncludingPageHandler  {

    private static final Category m_log =
	Category.getInstance(IncludeController.class);

    /**
     * Builds a DisplayInfo for the job type and tries to fill it from the database; if no row is
     * found, it keeps its defaults. On any exception the error goes into the request's "errors"
     * table and the default-constructed object is still returned, so callers never get null here.
     * The finally block closes the connection on both paths.
     */
    private static DisplayInfo initDisplayInfo(PageInfo pageInfo,
					       String jobType) {
	ServletContext context = pageInfo.getServletContext();
	HttpServletRequest request = pageInfo.getServletRequest();
	ConnectionService connSrv = (ConnectionService)ServiceUtil.
	    getService(context, ConnectionService.class.getName());
	Connection connection = null;
	DisplayInfo displayInfo = new DisplayInfo(jobType);
	try {
	    connection = connSrv.getConnection(request);
	    if (!displayInfo.initFromDataSource(connection)) {
		if (m_log.isDebugEnabled()) {
		    m_log.debug("Defaulting DisplayInfo; none found for " + jobType);
		}
	    }
	} catch (Exception e) {
	    m_log.error("jobType DisplayInfo" , e);
	    Hashtable current = JobUtil.getHashtable(request,"errors");
	    current.put("jobType DisplayInfo", JobUtil.getExceptionMessage(e));
	    return displayInfo;
	} finally {
	    JDBCUtil.close(connection);
	}
	return displayInfo;
    }

    /**
     * Returns null for a null job type; otherwise it serves the session-cached DisplayInfo,
     * reloading it when the cached one belongs to another job type.
     */
    protected static DisplayInfo getDisplayInfo(PageInfo pageInfo,
						String jobType) {
	if (jobType == null) {
	    return null;
	}

	HttpServletRequest request = pageInfo.getServletRequest();
	HttpSession session = request.getSession();
	String sessKey = jobType + "|" + "displayInfo";
	// The key actually used is the fixed "displayInfo", so the session holds one entry for all job
	// types. Switching from type A to B and back reloads from the database each time.
	sessKey = "displayInfo";

	DisplayInfo displayInfo = null;
	displayInfo = (DisplayInfo)session.getAttribute(sessKey);

	// the cached entry is only valid for the same job type
	if ((displayInfo != null) && (!jobType.equals(displayInfo.getJobTypeName())))
	{
	    displayInfo = null;
	}

	if (displayInfo == null)
	{
	    displayInfo = initDisplayInfo(pageInfo, jobType);
	    // A DisplayInfo that fell back to defaults after an error is cached too and is reused
	    // until the job type changes.
	    session.setAttribute(sessKey, displayInfo);
	}
	return displayInfo;
    }

    protected UriSource getUriSource(PageInfo pageInfo,
				     String jobType,
				     int uriSourceIndex) {
	DisplayInfo displayInfo = getDisplayInfo(pageInfo, jobType);
	if (displayInfo != null)
	{
	    return displayInfo.getUriSource(uriSourceIndex);
	}
	return null;
    }

    /**
     * Maps ctxSummary to 1 and ctxLogs to 2; any other value, including a missing property, gives
     * 0.
     */
    protected int getPageTabIndex(PageInfo pageInfo) {
	// derive a tab index from ctxType
	String ctxType = JobUtil.getProperty(pageInfo, "ctxType");
	int whichPage = 0;
	if ("ctxSummary".equals(ctxType))
	{
	    whichPage = 1;
	}
	else if ("ctxLogs".equals(ctxType))
	{
	    whichPage = 2;
	}
	return whichPage;
    }

    protected IncludedPageHandler getIncludedPageHandler(PageInfo pageInfo,
							 String pageName) {
	HttpServletRequest request = pageInfo.getServletRequest();

	UriSource pageInclude = null;
	String jobType = JobUtil.getProperty(pageInfo, "jobType");
	if (jobType == null) {
	    return null;
	}

	int whichTab = getPageTabIndex(pageInfo);

	// The UriSource index is the tab index plus one, so tab 0 reads source 1 and tab 2 reads
	// source 3.
	switch(whichTab)
	{
	case 0:
	    pageInclude = getUriSource(pageInfo,
				       jobType,
				       1);
	    break;

	case 1:
	    pageInclude = getUriSource(pageInfo,
				       jobType,
				       2);
	    break;

	case 2:
	    pageInclude = getUriSource(pageInfo,
				       jobType,
				       3);
	    break;
	}

	try {
	    if (pageInclude == null)
	    {
		return null;
	    }
	    Object incObj = pageInclude.getClassObject();
	    // A source whose class object is not an IncludedPageHandler yields null, just as a missing
	    // source does.
	    if ((incObj != null) && incObj instanceof IncludedPageHandler)
	    {
		return (IncludedPageHandler)incObj;
	    }
	} catch (Exception e) {
	    m_log.error("include handler creation error" , e);
	    Hashtable current = JobUtil.getHashtable(request,"errors");
	    current.put("include handler creation error", JobUtil.getExceptionMessage(e));
	}
	return null;
    }

    /**
     * Returns false for a null include, a failed prepareData, or an exception. On success, the
     * object is stored under its uriUse name and the URI under that name plus ".uri", for example
     * "foo" and "foo.uri". Objects that are not handlers are stored without a prepareData call.
     */
    public boolean setUriSourceAttributes(PageInfo pageInfo,
					  UriSource include) {
	if (include == null)
	{
	    return false;
	}
	HttpServletRequest request = pageInfo.getServletRequest();

	try {
	    Object incObj = include.getClassObject();
	    if (incObj != null)
	    {
		if (incObj instanceof IncludedPageHandler)
		{
		    IncludedPageHandler handler = (IncludedPageHandler)incObj;
		    if (!handler.prepareData(pageInfo))
		    {
			return false;
		    }
		}
		request.setAttribute(include.getUriUse(), incObj);
	    }
	} catch (Exception e) {
	    m_log.error("page include error" , e);
	    Hashtable current = JobUtil.getHashtable(request,"errors");
	    current.put("page include error", JobUtil.getExceptionMessage(e));
	    return false;
	}
	request.setAttribute(include.getUriUse() + ".uri",
			     include.getUri());
	return true;
    }

    /**
     * Exceptions from the parent's included-event handling are logged and recorded in "errors",
     * and null is returned in place of a forward.
     */
    protected PageForward handleIncludedEvent(PageInfo pageInfo,
					      PageForward parentPageForward) {
	PageForward pageForward = null;
	try {
	    pageForward = super.handleIncludedEvent(pageInfo,
						    parentPageForward);
	} catch (Exception e) {
	    m_log.error("page include event error" , e);
	    HttpServletRequest request = pageInfo.getServletRequest();
	    Hashtable current = JobUtil.getHashtable(request,"errors");
	    current.put("page include event error", JobUtil.getExceptionMessage(e));
	}
	return pageForward;
    }
}
