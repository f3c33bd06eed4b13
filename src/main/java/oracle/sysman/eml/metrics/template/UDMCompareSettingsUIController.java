package oracle.sysman.eml.metrics.template;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminData;

import org.apache.log4j.Category;

/**
Controller class for the UDM compare settings UI.
*/
public class UDMCompareSettingsUIController extends PageHandler
{

	private static final Category m_log =
		Category.getInstance(UDMCompareSettingsUIController.class);

	/**
	 * String to hold the pageheader
	 */
	private String pageHeader = null;


	/**
	 * Constructor
	 */
	public UDMCompareSettingsUIController()
	{
		super();
	}


	/**
	 * Overriding the method to store additional request parameters that we
	 * are interested in.
	 * @param uri The URI to be processed for page specific parameters.
	 * @param parameters The parameters to add the page specific parameters to.
	 * @return The parameters specified in parameters with any page specific
	 * parameters added.
	 */
	public Map filterPageProperties(String uri, Map parameters) throws IllegalArgumentException
	{
		// Copies only the page-specific request parameters onto the properties the base class
		// returns, so that they are kept in the page properties for later events.
		Map properties = super.filterPageProperties(uri, parameters);

		String templateName = (String) parameters.get("templateName");
		String templateType = (String) parameters.get("templateTargetType");
		String returnURL = (String) parameters.get("returnURL");
		String templateMetricName = (String) parameters.get("templateMetricName");
		String templateMetricColumn = (String) parameters.get("templateMetricColumn");
		String targetMetricName = (String) parameters.get("targetMetricName");
		String targetMetricColumn = (String) parameters.get("targetMetricColumn");
		String collectionName = (String) parameters.get("collectionName");
		String templateOwner = (String) parameters.get("templateOwner");
		String targetName = (String) parameters.get("targetName");
		String localizedTemplateType= (String) parameters.get("localizedTargetType");

		// A parameter that is absent from the request is left out rather than stored as null, so
		// any value the base class already put under that key stays.
		if (templateName != null)
			properties.put("templateName", templateName);

		if (templateType != null)
			properties.put("templateTargetType", templateType);

		if (returnURL != null)
			properties.put("returnURL", returnURL);

		if (templateMetricName != null)
			properties.put("templateMetricName", templateMetricName);

		if (templateMetricColumn != null)
			properties.put("templateMetricColumn", templateMetricColumn);

		if (targetMetricColumn != null)
			properties.put("targetMetricColumn", targetMetricColumn);

		if (targetMetricName != null)
			properties.put("targetMetricName", targetMetricName);

		if (collectionName != null)
			properties.put("collectionName", collectionName);

		if (targetName != null)
			properties.put("targetName", targetName);

		if (templateOwner != null)
			properties.put("templateOwner", templateOwner);

		if (localizedTemplateType != null)
			properties.put("localizedTargetType", localizedTemplateType);

		return properties;
	}


	/**
	 * Builds the localized header and also publishes it in the request "viewBean" map, creating
	 * that map when no earlier step has set it.
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{
		// Get the servlet context.
		ServletContext context = pageInfo.getServletContext();

		// Get the servlet request.
		HttpServletRequest request = pageInfo.getServletRequest();

		// Retrieve the NLS resource bundle.
		ResourceBundle bundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);

		String key = "COMPARE_SETTINGS_UI_HEADER";
		String pageHeader = bundle.getString(key);

		// Reuses a viewBean that some earlier step placed on the request, so that values it
		// already holds are kept next to the header.
		HashMap viewBean = (HashMap)request.getAttribute("viewBean");

		if(viewBean == null) {
			viewBean = new HashMap();
		}

		viewBean.put("pageHeader", pageHeader);
		request.setAttribute("viewBean", viewBean);

		return pageHeader;
	}


	/**
	 * Only the "cancel" event is handled here. Every other event, and a cancel that yields no
	 * forward, goes to the base class.
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
		throws javax.servlet.ServletException, java.io.IOException
		{
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		String fileName = pageInfo.getFileName();
		Map pageProps = pageInfo.getProperties();

		PageForward forward = null;

		String event = request.getParameter("event");

		if ("cancel".equals(event))
			forward = handleCancelEvent(pageInfo);

		// A null forward means this controller declined the event, and the base class then decides
		// what page comes next.
		return ((forward == null) ? super.handleEvent(pageInfo) : forward);

	}

	protected PageForward prepareData(PageInfo pageInfo)
	throws ServletException, IOException
	{
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();

		// Create the model Bean and save it in the request.
		UDMCompareSettingsUIBean bean = new UDMCompareSettingsUIBean(pageInfo);
		// The bean is initialized before it is stored on the request, so the page only ever sees a
		// bean that has been through init.
		bean.init(context, request);
		request.setAttribute("modelBean", bean);

		// save setupLinks to the request, so these links can be displayed.
		Link links[] = AdminData.getSetupTabs(request);
		request.setAttribute("setupLinks", links);

		return super.prepareData(pageInfo);
	}


	/**
	* Handles the cancel event by forwarding to the return URL.
	* @param pageInfo The page related information.
	* @return The PageForward object specifying what page to display next.
	*/
	private PageForward handleCancelEvent(PageInfo pageInfo)
	{
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		String fileName = pageInfo.getFileName();
		Map pageProps = pageInfo.getProperties();
		String returnURL = (String) pageProps.get("returnURL");

		// A null returnURL is not checked and is passed to PageForward as it stands.
		if (returnURL != null && !isLocalURL(returnURL, request))
			return null;

		PageForward forward = new PageForward( returnURL, true );

		return forward;
	}


	/**
	* Checks that a URL is relative or points to the host of the request.
	* @param url The URL to check.
	* @param request The current servlet request.
	* @return true if the URL stays on the current host.
	*/
	private static boolean isLocalURL(String url, HttpServletRequest request)
	{
		try
		{
			URI uri = new URI(url.trim());
			String scheme = uri.getScheme();
			// With no scheme and no authority the URL is relative, for example "/em/console". A
			// network-path URL such as "//other.host/x" has an authority, so it falls through to
			// the host check below.
			if (scheme == null && uri.getRawAuthority() == null)
				return true;
			// Schemes such as javascript: or ftp: are rejected, and so is a scheme-less URL that
			// carries an authority.
			if (scheme == null || !("http".equalsIgnoreCase(scheme)
				|| "https".equalsIgnoreCase(scheme)))
				return false;
			String host = uri.getHost();
			return host != null && host.equalsIgnoreCase(request.getServerName());
		}
		catch (URISyntaxException e)
		{
			return false;
		}
	}


}
