/*
 * Drives the tests and beacons editing page through the inherited handler phases.
 * populatePageSegmentBeans clears session state when the page is entered from elsewhere, ensures
 * service data exists, and puts the tests and beacons beans in edit mode with key columns.
 * prepareData reloads service details and type metadata from the database unless the request is
 * only a table event on existing data. It also builds the header, return URL, related links and
 * help topic. The POPULATE_SERVICE_DATA request attribute carries newly created data from the
 * first phase to the second, and an error-free "ok" event clears session state and leaves for the
 * return page.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.ui.BeaconsPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestsPageViewBean;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

public class GenSvcTestsBcnsHandler extends GenSvcEditBaseHandler
{
	/**
	 * Request attribute name, set to "true" when populatePageSegmentBeans has just created the
	 * service data, so prepareData reloads it even on a table event.
	 */
	private static final String POPULATE_SERVICE_DATA = "populateServiceData";

	@Override
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
		return rb.getString("TESTS_AND_BCNS");
	}

	/**
	 * Removes the session service data and, for each page segment on this page, the view bean
	 * stored under its segment type; a null segment array clears only the service data.
	 */
	private void clearSessionData(HttpServletRequest request)
	{
		// clear service data
		GenSvcUtil.clearServiceData(request);

		// clear page view beans
		PageSegmentContext[] pscs = getPageSegmentContexts(request);
		if (pscs != null)
		{
			for (int i=0; i<pscs.length; i++)
			{
				PageSegmentContext psc = pscs[i];
				String psType = psc.getPageSegmentType();
				GenSvcUtil.clearPageViewBean(request, psType);
			}
		}
	}

	@Override
	protected void populatePageSegmentBeans(HttpServletRequest request,
		boolean allowPrivateCache)
	{
		String currentPage = request.getParameter("currentPage");
		String event = request.getParameter("event");

		// not from gensvcTestsBcns and not processing selected targets
		if (!"gensvc/admin/gensvcTestsBcns".equals(currentPage) &&
			!"processSelectedTargets".equals(event))
			this.clearSessionData(request);

		// first check for existing service data
		GenServiceTargetConfigData data = GenSvcUtil.getServiceData(request, false);
		// getServiceData with false only looks up existing data; when none exists it is created
		// with true and flagged for loading in prepareData.
		if (data == null)
		{
			data = GenSvcUtil.getServiceData(request, true); // true -> new data
			request.setAttribute(POPULATE_SERVICE_DATA, "true");
		}

		// Runs after the service data exists so the inherited bean population can use it.
		super.populatePageSegmentBeans(request, allowPrivateCache);

		PageSegmentContext[] pscs = getPageSegmentContexts(request);
		if (pscs != null)
		{
			for (int i=0; i<pscs.length; i++)
			{
				PageSegmentContext psc = pscs[i];
				Object obj = psc.getPageSegmentBean();
				// Every PageViewBean is switched to edit mode; the beacons and tests beans also
				// show editable and read-only key columns.
				if (obj instanceof PageViewBean)
				{
					PageViewBean bean = (PageViewBean)obj;
					bean.setMode("editMode");
				}
				if (obj instanceof BeaconsPageViewBean)
				{
					BeaconsPageViewBean bean = (BeaconsPageViewBean)obj;
					bean.setShowKeyColumn(true);
					bean.setShowReadOnlyKeyColumn(true);
				}
				else if (obj instanceof TestsPageViewBean)
				{
					TestsPageViewBean bean = (TestsPageViewBean)obj;
					bean.setShowKeyColumn(true);
					bean.setShowReadOnlyKeyColumn(true);
				}
			}
		}
	}

	@Override
	protected PageForward validate(PageInfo pageInfo)
		throws IOException, ServletException
	{
		// Stores the PageInfo through GenSvcUtil before the inherited validation runs.
		GenSvcUtil.setPageInfo(pageInfo.getServletRequest(), pageInfo);
		return super.validate(pageInfo);
	}

	@Override
	protected PageForward handleEvent(PageInfo pageInfo)
		throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter("event");

		if ("ok".equals(event))
		{
			// With recorded errors it returns null and leaves session data in place; only an
			// error-free ok clears it before forwarding to the return page.
			if (GenSvcUtil.hasError(request))
				return null;

			this.clearSessionData(request);

			return this.getReturnPage(request);
		}
		else
			return super.handleEvent(pageInfo);
	}

	@Override
	protected PageForward prepareData(PageInfo pageInfo)
		throws IOException, ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		PageSegmentContext[] pscs =
			getPageSegmentContexts(request);

		String testsTableId = "tests";
	    String bcnsTableId = "beacons";

		String populateData =
			(String)request.getAttribute(POPULATE_SERVICE_DATA);
	    // Any request that is not a tests or beacons table event reloads the data, while a table
	    // event reloads only when populatePageSegmentBeans flagged new data. For example, a
	    // beacons table event on existing data leaves populateData null and skips the database.
	    if (!GenSvcUtil.isTableEvent(request, testsTableId) &&
	    		!GenSvcUtil.isTableEvent(request, bcnsTableId))
			populateData = "true";

		if ("true".equals(populateData))
		{
			GenServiceTargetConfigData serviceData =
				GenSvcUtil.getServiceData(request, false);
			// With no service data there is nothing to load; the beans are still configured below.
			if (serviceData != null)
			{
				OracleConnection conn = null;
			    try
			    {
			    	conn = GenSvcUtil.getConnection(request);
					serviceData.getSvcDtlsForTestsBcns(conn);
					serviceData.populateTypeMetaVer(conn);
			    }
			    catch(GenSvcException ex)
			    {
			      // A GenSvcException is reported on the request and the rest of page preparation
			      // continues, while the finally block releases the connection.
			      GenSvcUtil.handleException(request, ex);
			    }
			    finally
			    {
			      JDBCUtil.close(conn);
			    }
			}
		}
		if (pscs != null)
		{
			for (int i=0; i<pscs.length; i++)
			{
				PageSegmentContext psc = pscs[i];
				Object obj = psc.getPageSegmentBean();
				// The key column is set on each request, but doPopulateData only when the data was
				// reloaded above.
				if (obj instanceof BeaconsPageViewBean)
				{
					BeaconsPageViewBean bean = (BeaconsPageViewBean)obj;
					bean.setShowKeyColumn(true);
					if ("true".equals(populateData))
						bean.setDoPopulateData(true);
				}
				else if (obj instanceof TestsPageViewBean)
				{
					TestsPageViewBean bean = (TestsPageViewBean)obj;
					bean.setShowKeyColumn(true);
					if ("true".equals(populateData))
						bean.setDoPopulateData(true);
				}
			}
		}

		request.setAttribute("pageHeader", getPageHeader(pageInfo));
		// Matches the page path that populatePageSegmentBeans checks in the currentPage parameter.
		request.setAttribute("currentPage", "gensvc/admin/gensvcTestsBcns");

		GenSvcUtil.prepareReturnURL(pageInfo);
		prepareRelatedLinks(request);

		//Set help topic
		GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

		return super.prepareData(pageInfo);
	}

	/**
	 * Builds three related links, for tests monitoring settings, availability definition and past
	 * changes. Each link gets the default properties plus a returnUrl back to this page, built
	 * from its own separate map, and the past changes link also carries showPastChanges=true.
	 */
	private void prepareRelatedLinks(HttpServletRequest request)
	{
		ServletContext context = request.getSession().getServletContext();

	    ArrayList links = new ArrayList();

		// Tests
		String name =
			GenSvcUtil.getLocalizedString(request, "MONITORING_SETTINGS_FOR_TESTS",
				GensvcResourceBundle.class.getName(), "Monitoring Settings for Tests"); 	// NOI18N

		String desc = name;
		Map props = new HashMap();
		GenSvcUtil.prepareDefaultProperties(request, props);

		// Add the return url
		Map returnProps = new HashMap();
		GenSvcUtil.prepareDefaultProperties(request, returnProps);
		String returnUrl = URLUtil.getURL("gensvc/admin/gensvcTestsBcns", returnProps);
		props.put("returnUrl", returnUrl);
		// The destination is the console servlet path, a slash, then the target page URL with its
		// properties.
		String dest = EMServletUtil.getConsoleServletPath(context) + "/" + URLUtil.getURL("metrics/target/tests", props);

		GenSvcUtil.addRelatedLink(request, name, desc, dest, links);

		// Availability Definition
		name =
			GenSvcUtil.getLocalizedString(request, "AVAILABILITY_DEFINITION",
				GensvcResourceBundle.class.getName(), "Availability Definition"); 	// NOI18N

		desc = name;
		props = new HashMap();
		GenSvcUtil.prepareDefaultProperties(request, props);

		// Add the return url
		returnProps = new HashMap();
		GenSvcUtil.prepareDefaultProperties(request, returnProps);
		returnUrl = URLUtil.getURL("gensvc/admin/gensvcTestsBcns", returnProps);
		props.put("returnUrl", returnUrl);
		dest = EMServletUtil.getConsoleServletPath(context) + "/" + URLUtil.getURL("gensvc/admin/gensvcAvail", props);

		GenSvcUtil.addRelatedLink(request, name, desc, dest, links);

		// Past Changes
		name =
			GenSvcUtil.getLocalizedString(request, "PAST_CHANGES",
				GensvcResourceBundle.class.getName(), "Past Changes"); 	// NOI18N

		desc = name;
		props = new HashMap();
		GenSvcUtil.prepareDefaultProperties(request, props);

		// Add the return url
		returnProps = new HashMap();
		GenSvcUtil.prepareDefaultProperties(request, returnProps);
		returnUrl = URLUtil.getURL("gensvc/admin/gensvcTestsBcns", returnProps);
		props.put("returnUrl", returnUrl);
		props.put("showPastChanges", "true");
		dest = EMServletUtil.getConsoleServletPath(context) + "/" + URLUtil.getURL("gensvc/test/gensvcPendingChanges", props);

		GenSvcUtil.addRelatedLink(request, name, desc, dest, links);

		GenSvcUtil.prepareRelatedLinks(request, links);
	}

	/**
	 * A missing or empty returnUrl parameter falls back to the monitoring configuration view with
	 * the default properties; otherwise GenSvcUtil resolves the return page.
	 */
	private PageForward getReturnPage(HttpServletRequest request)
	{
		String returnUrl = request.getParameter("returnUrl");
		if (returnUrl == null || returnUrl.length() == 0)
		{
			Map props = new HashMap(3);

			GenSvcUtil.prepareDefaultProperties(request, props);

			return GenSvcUtil.getPageForward(request, "gensvc/view/gensvcMntrConfig", props, null, true);
		}
		else
			return GenSvcUtil.getReturnPage(request);
	}
}
