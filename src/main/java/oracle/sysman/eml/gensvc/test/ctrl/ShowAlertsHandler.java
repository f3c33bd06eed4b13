package oracle.sysman.eml.gensvc.test.ctrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * Page handler for the alerts page. It adds one alert table segment per selected test, or one per
 * entry in ALL_ALERT_CHOICES, after any segments the parent creates.
 */
public class ShowAlertsHandler extends PageHandler
{

	@Override
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();

		ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);

		return rb.getString("ALERTS");
	}

	/**
	 * Instantiates the alert table segments
	 */
	@Override
	protected PageSegmentContext[] instantiatePageSegmentContexts(String path, HttpServletRequest request, HttpServletResponse response)
	{
		// Segments from the parent come first in the combined array, and the alert segments are
		// appended after them.
		PageSegmentContext[] pgSegCtx = super.instantiatePageSegmentContexts(path, request, response);

		PageSegmentContext[] pgSegCtxs = null;

		String[] alertValues = null;

		// Use the test selected by the user, otherwise show all alert choices
		if (request.getParameter(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX) != null) {
			// A single chosen test gives exactly one alert segment. Otherwise there are two, one
			// per entry in ALL_ALERT_CHOICES.
			alertValues = new String[1];
			alertValues[0] = request.getParameter(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX);
		} else {
			alertValues = ALL_ALERT_CHOICES;
		}

		int numOfSegments = alertValues.length;
		int index = 0;

		if (pgSegCtx != null) {
			// For example, 3 parent segments plus 2 alert choices give an array of length 5.
			pgSegCtxs = new PageSegmentContext[pgSegCtx.length + numOfSegments];

			for (int i = 0; i < pgSegCtx.length; i++)
				pgSegCtxs[index++] = pgSegCtx[i];

		} else {
			pgSegCtxs = new PageSegmentContext[numOfSegments];
		}

		for (int i = 0; i < numOfSegments; i++) {
			// The alert value serves as both the segment instance name and its ref ID, so each
			// segment can be matched back to its value.
			PageSegmentContext psc = new PageSegmentContext(request, response, "gensvc/view/GenSvcHomeAlerts", alertValues[i]);
			psc.setRefID(alertValues[i]);
			pgSegCtxs[index++] = psc;
		}

		
		// save these actual refIds in a request-scoped attribute for subsequent use
		request.setAttribute(ShowAlertsHandler.class.getName() + "_refIds", alertValues);
		
		return pgSegCtxs;
	}

	/**
	 * Sets the selected alert value on each GenSvcHomeAlertsViewBean, using the refIds saved in the request.
	 * @param request
	 * @param allowPrivateCache
	 */
	@Override
	protected void populatePageSegmentBeans(HttpServletRequest request, boolean allowPrivateCache)
	{
		super.populatePageSegmentBeans(request, allowPrivateCache);

		PageSegmentContext[] pgSegCtx = getPageSegmentContexts(request);

		if (pgSegCtx != null) {
			
			// This attribute is written in instantiatePageSegmentContexts, so it is only present
			// if that method ran earlier in the same request.
			String[] alertValues = (String[]) request.getAttribute(ShowAlertsHandler.class.getName() + "_refIds");
			
			if (alertValues != null) {
				int index = 0;
				// Values are handed out in array order to matching segments only. This relies on
				// the alert segments keeping the same relative order they were created in. Any
				// extra segments beyond the number of saved values are left unset.
				for (int i = 0; i < pgSegCtx.length && index < alertValues.length; i++) {
					Object obj = pgSegCtx[i].getPageSegmentBean();
					String segmentType = pgSegCtx[i].getPageSegmentType();

					// Parent segments are skipped here, so they do not use up an alert value.
					if (("gensvc/view/GenSvcHomeAlerts".equals(segmentType)) && (obj instanceof GenSvcHomeAlertsViewBean)) {
						GenSvcHomeAlertsViewBean bean = (GenSvcHomeAlertsViewBean) obj;
						bean.setSelectedValue(alertValues[index++]);
					}
				}
			}
		}
	}

	/**
	 * Returns the map of properties while performing any additional processing required
	 * 
	 * @param path       - Jsp page which is rendering the tables.
	 * @param candidates - Map of properties.
	 * @return Map of properties
	 * @exception IllegalArgumentException, Something wrong with the values of the properties.
	 */
	@Override
	public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
	{
		// Keep the alert selection properties if the parent dropped them
		Map props = super.filterPageProperties(path, candidates);

		// Each of these keys is copied from the candidates only when the parent result lacks it or
		// maps it to null. Values the parent already kept are never overwritten.
		String[] keys = new String[] { "severityType", "alertType", GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX };

		int len = keys.length;

		for (int i = 0; i < len; i++) {
			Object value = props.get(keys[i]);

			if (value == null) {
				value = candidates.get(keys[i]);

				if (value != null) {
					props.put(keys[i], value);
				}
			}
		}

		return props;
	}

	/**
	 * Handles the OK event; other events go to the parent handler.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		String event = (String) request.getParameter("event");

		// Only the "ok" event is handled here. Every other event records the page name and is
		// passed to the parent.
		if ("ok".equals(event)) {
			// Check if there are any error messages before moving forward
			if (GenSvcUtil.hasError(request)) {
				// Show the page once again with the error message
				return null;
			}

			// Clear the page view beans
			GenSvcUtil.clearPageViewBeans(request);

			// The view beans are cleared before leaving so the next visit starts fresh.
			return getReturnPage(request);
		}

		request.setAttribute("pageName", pageInfo.getFileName());

		return super.handleEvent(pageInfo);
	}

	private PageForward getReturnPage(HttpServletRequest request)
	{
		String returnUrl = request.getParameter("returnUrl");

		// Go back to the return URL if there is one, otherwise to the home page
		if ((returnUrl != null) && (returnUrl.length() != 0)) {
			// An empty returnUrl is treated the same as a missing one.
			return GenSvcUtil.getReturnPage(request);
		}

		Map props = new HashMap(3);

		GenSvcUtil.prepareDefaultProperties(request, props);

		return GenSvcUtil.getPageForward(request, "gensvc/view/gensvcHome", props, null, true);
	}

	/**
	 * Figures out the page title, prepares return URL and sets the link for refresh.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{

		HttpServletRequest request = pageInfo.getServletRequest();

		request.setAttribute("pageHeader", getPageHeader(pageInfo));

		request.setAttribute("currentPage", "gensvc/test/gensvcShowAlerts");

		// Remember the return URL
		GenSvcUtil.prepareReturnURL(pageInfo);

		GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

		// This is a copy, so adding the "event" key does not change the page's own properties.
		Map query = new HashMap(pageInfo.getProperties());

		query.put("event", "Refresh");

		// Set the last update time and the refresh link
		request.setAttribute("lastUpdateTime", GenSvcUtil.getTimestampInTargetTZ(request, null));

		request.setAttribute("refreshLink", HomeUtil.getDestination(request, "gensvc/test/gensvcShowAlerts", null, query));

		// Set the refresh image
		request.setAttribute("refreshImage", HomeUtil.getContextPath(request, "images/refresh.gif"));

		// Request attributes are set before the parent runs, so they are available when the page
		// renders.
		return super.prepareData(pageInfo);

	}

	@Override
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		ServletContext context = pageInfo.getServletContext();

		HttpServletRequest request = pageInfo.getServletRequest();

		String targetName = (String) GenSvcUtil.getPropertyFromPageInfo("target", pageInfo);

		String targetType = (String) GenSvcUtil.getPropertyFromPageInfo("type", pageInfo);

		// With no target name or type there is no navigation path, and null is returned.
		if ((targetName == null) || (targetType == null)) {
			return null;
		}

		// Make a vector which will hold the navigation links
		Vector vect = new Vector();

		// Set the first title link
		Link link = new Link();

		link.setText(getPageHeader(pageInfo));

		link.setName(pageInfo.getPath());

		// Set the default properties
		GenSvcUtil.prepareDefaultProperties(request, link);

		// Add the JSP related target links
		GenSvcLinkFactory.addJSPTargetLinks(context, request, link, vect, true, link.getName());

		// The title link for this page is added last, after the target links, so it ends the path.
		vect.addElement(link);

		Link[] path = new Link[vect.size()];

		vect.copyInto(path);

		return path;
	}

	/**
	 * These are the alert choices used when no test is selected. Each one becomes its own segment
	 * and ref ID.
	 */
	private static String[] ALL_ALERT_CHOICES             = { "ALL", "ALL_TEST_ALERTS" };
}
