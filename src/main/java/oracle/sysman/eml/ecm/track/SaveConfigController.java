package oracle.sysman.eml.ecm.track;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.resources.eml.ecm.track.SaveConfigMsg;

import org.apache.log4j.Category;

/**
 * Controller for the SaveConfig page of the Configuration changes tracking feature in ECM
 * This control is responsible for handling events on Save Config page
 * This also extends the {@link PageHandler PageHandler} 
 */
public class SaveConfigController extends PageHandler implements Constants
{
	private static final Category s_log = Category.getInstance(SaveConfigController.class.getName());

	/**
	 * name of the default bean
	 */
	public static final String DEFAULT_BEAN = "defaultBean"; //$NON-NLS-1$

	/**
	 * name of the save config bean in the request
	 */
	public static final String SAVE_CONFIG_BEAN = "saveConfigBean"; //$NON-NLS-1$

	/**
	 * name of the session bean
	 */
	public static final String SESSION_BEAN = "oracle.sysman.eml.ecm.track.SAVE_CONFIG_BEAN"; //$NON-NLS-1$

	/**
	 * name of the save configs page Class 
	 */
	public static final String SAVE_CONFIG_CLASS = SaveConfigBean.class.getName();

	public static final String SAVE_CONFIG_BUNDLE = "saveConfigBundle"; //$NON-NLS-1$
	public static final String SDK_BUNDLE = "sdkBundle"; //$NON-NLS-1$

	/**
	 * property name of the composite config check option
	 */
	public static final String COMPOSITE_CONFIG_CHECK_PROP = "compositeConfigCheck";
	
	/**
	 * property name of the description
	 */
	public static final String DESCRIPTION_NAME_PROP = "descriptionName";
	
	/**
	 * the save type, repository or file
	 */
	public static final String SAVE_TYPE_PROP = "saveUsage";
	
	public static final String PAGE_FORWARD_ATTR = "fwdRqd"; //$NON-NLS-1$

	/**
	 * the name of the request parameter from the browser that represents the 
	 * event to be processed
	 */
	public static final String EVENT = "event"; //$NON-NLS-1$
	/**
	 * event to indicate the OK button has been pressed
	 */
	public static final String OK = "ok"; //$NON-NLS-1$
	/**
	 * event triggered when page is initially loaded
	 */
	public static final String DO_LOAD = "doLoad"; //$NON-NLS-1$
	/**
	 * event to indicate the Cancel button has been pressed
	 */
	public static final String CANCEL = "cancel"; //$NON-NLS-1$
	

	/**
	 * prepareData is called by PageHandler for every request that that page is associated with before the 
	 * request is actually processed, prepareData calls the super.prepareData
	 * 
	 * @param pageInfo The PageInfo object associated with this request
	 *  
	 * @return The PageForward if any page redirects and reforwards needs to be done. 
	 * Returns null if the same page needs to be rendered
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter(EVENT);

		// use getDefaultPage() to set the fileName attribute of pageInfo object
		// this is done to make this handler more generic,
		// use getMainPage() to return the Main Page name for this handler
		pageInfo.setFileName(getDefaultPage(pageInfo));


		try
		{
			OnlineHelp.setJSPHelpTopic(pageInfo);
		}
		catch (HelpNoTopicFoundException h)
		{
			Trace.displayException(h);
		}
		return super.prepareData(pageInfo);
	}

	/**
	 * this routine process the request based on the event that triggered the request
	 * the class uses {@link #getBean(PageInfo) getBean()} to get a SaveConfigBean
	 * @param event the event to be processed
	 * @param pageInfo the PageInfo object for the current request
	 * @return return the destination to forward to, or null if the page stays
	 * @throws ServletException
	 * @throws IOException
	 */
	protected String onEvent(String event, PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String destination = null;

		SaveConfigBean bean = (SaveConfigBean) getBean(pageInfo);
		if (event != null)
		{
			if (event.equals(OK))
			{
				// saving to a file is done here, saving to the repository
				// is handled in handleEvent
				String saveType = request.getParameter(SAVE_TYPE_PROP);
				// Only a file save is handled here. For any other save type, OK leaves the
				// destination null and the page stays.
				if("NEW_SAVETOFILE".equals(saveType))
				{
					destination = bean.onSave(pageInfo);
				}
			}
			// This is not an else-branch. The event can only equal one constant, so OK and CANCEL
			// cannot both apply.
			if (event.equals(CANCEL))
			{
				destination = bean.onCancel(pageInfo);
			}
		}

		if (destination != null)
		{
			PageForward pageFwd = new PageForward(destination, true);
			setPageForward(pageInfo, pageFwd);
		}

		return destination;
	}

	/**
	 * this routine is used to filter the properties passed to this page
	 * only target, type, configType, cancelUrl and configGuid are kept
	 * @see oracle.sysman.emSDK.svlt.PageHandler#filterPageProperties(String, Map) filterPageProperties
	 */
	public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
	{
		// The superclass result is discarded. Only the keys kept below survive into the returned
		// map.
		super.filterPageProperties(path, candidates);

		HashMap newProps = new HashMap(10);
		// Any property not in this list is dropped, including the save type and the description.
		Object[] keepKeys = new Object[] {"target", "type", "configType", "cancelUrl", "configGuid"};
														

		// The false flag is passed straight through to the base class helper.
		keepSpecificPageProperties(candidates, newProps, keepKeys, false);

		return newProps;
	}

	/**
	 * Sets the session bean for this handler to null.
	 * @param pageInfo The PageInfo for the current page
	 */
	protected void resetBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		// Storing null removes the session attribute, so the next getBean starts from a new bean.
		session.setAttribute(SESSION_BEAN, null);
	}

	/**
	 * Sets the DEFAULT_BEAN, SAVE_CONFIG_BEAN and web resource bundle objects in the request
	 * @param pageInfo The PageInfo for the current page
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		Object beanObject = getBean(pageInfo);
		if (beanObject != null)
		{
			request.setAttribute(DEFAULT_BEAN, beanObject);
			request.setAttribute(SAVE_CONFIG_BEAN, beanObject);
			// The bundles are resolved per request, so they follow the client locale.
			request.setAttribute(SAVE_CONFIG_BUNDLE, new BundleDataObject(NLSUtil.getBundle(SaveConfigMsg.class.getName(), request)));
			request.setAttribute(SDK_BUNDLE, new BundleDataObject(NLSUtil.getBundle(SDKUIMsg.class.getName(), request)));
		}
	}

	/**
	 * Gets the PageForward object, if any, that is stored in the request.
	 * Stored for redirects and forwards.
	 * @param pageInfo The PageInfo for the current page
	 * @return The PageForward object
	 */
	protected PageForward getPageForward(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// Null unless onEvent stored a forward earlier in the same request.
		PageForward pageFwd = (PageForward) request.getAttribute(PAGE_FORWARD_ATTR);
		return pageFwd;
	}

	/**
	 * Sets the PageForward object based on the next page the event triggered
	 * @param pageInfo The PageInfo for the current page
	 * @param pageFwd The String name of the next page, and whether to redirect to it.
	 */
	protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		request.setAttribute(PAGE_FORWARD_ATTR, pageFwd);
	}

	/**
	 * Gets the name of the new page this event transitions to. 
	 * @param pageInfo The PageInfo for the current page
	 * @return The String that is the name of the next page
	 */
	protected String getNewPage(PageInfo pageInfo)
	{
		return getDefaultPage(pageInfo);
	}

	/**
	 * Overrides {@link PageHandler#handleEvent(PageInfo)} in order to execute business logic
	 * @param pageInfo the PageInfo object associated with this request
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{

		String newPage = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = (String) request.getParameter(EVENT);
		// The bean is fetched before the reset check. On a load event a new bean is created later
		// by onEvent, so this reference may point to the discarded bean.
		SaveConfigBean bean = (SaveConfigBean) getBean(pageInfo);
		SaveConfigProgressPage saveConfigProgressObject = null;

		// Unlike the confirm page, "progressSuccess" is not treated as a load here.
		if (event == null || event.equals(DO_LOAD))
		{
			resetBean(pageInfo);
			event = DO_LOAD;
		}

		// saving to the repository runs through the progress page
		try
		{
			if(OK.equals(event))
			{
				String saveType = request.getParameter(SAVE_TYPE_PROP);
				// Saving to the repository bypasses onEvent and returns the progress page forward
				// directly. The display values are copied from the current bean first.
				if("NEW_SAVETOREPOS".equals(saveType))
				{
					ProcessBean pb = new ProcessBean();
					saveConfigProgressObject = new SaveConfigProgressPage();
					saveConfigProgressObject.initialize(pageInfo, pb);
					saveConfigProgressObject.setDisplayTargetName(bean.getDisplayTargetName());
					saveConfigProgressObject.setDisplayTargetType(bean.getDisplayTargetType());
					saveConfigProgressObject.setDisplayMemberString(bean.getDisplayMemberString());
					return saveConfigProgressObject.saveConfigurations(pageInfo);
				}
			}
		}
		catch (Exception e)
		{
			// Any failure while starting the save is handed to the bean's handler, and processing
			// falls through to onEvent. There, OK with a repository save type matches nothing, so
			// the save page is shown again.
			SaveConfigBean.handleException(request, e);
		}
		
		// handle the remaining events
		newPage = onEvent(event, pageInfo);

		PageForward pageFwd = getPageForward(pageInfo);
		if (pageFwd != null)
			return pageFwd;
		if (newPage == null)
		{
			newPage = getNewPage(pageInfo);
		}
		pageInfo.setFileName(newPage);
		setRequestAttributes(pageInfo);

		// Returning null tells the superclass "you just continue on to your JSP".
		return null;
	}

	/**
	 * this method implements the <code>getNavigatorPath</code> method of pageHandler
	 * we need to display the navPath "/targets/All Targets" when the page is visited
	 * @param pageInfo the PageInfo for the current request
	 * @return Link[] 
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();

		// create a Vector to store all the links in the navigatorPath
		Vector links = new Vector();

		Link tmpLink = new Link();
		tmpLink.setName("/");
		links.addElement(tmpLink);

		tmpLink = new Link();
		tmpLink.setName("targets");
		links.addElement(tmpLink);

		tmpLink = new Link();
		tmpLink.setName("All Targets");
		links.addElement(tmpLink);

		// create an Array of links from the vector     
		Link[] path = new Link[links.size()];
		links.copyInto(path);

		return path;
	}

	/**
	 * this routines gets the SaveConfigBean from the session variable <code> SESSION_BEAN</code>
	 * if the bean is already set in the session 
	 * else if the bean object is null or if bean is not of type <code>SaveConfigBean</code> then
	 * a new SaveConfigBean is constructed and initialized and set to the session
	 * @param pageInfo the PageInfo for the current request
	 * @return Object The SaveConfigBean object 
	 */
	protected Object getSaveConfigBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		SaveConfigBean bean = null;
		Object beanObject = session.getAttribute(SESSION_BEAN);

		// An object of another type under this key is overwritten with a new bean.
		if (beanObject != null && beanObject instanceof SaveConfigBean)
		{
			bean = (SaveConfigBean) beanObject;
		}
		else
		{
			String servletContextPath = EcmSessionUtil.getContextPath(request);
			bean = new SaveConfigBean();
			// The context path must be set before initSaveTargetInfo runs, in case that step
			// relies on it.
			bean.setServletContextPath(servletContextPath);
			bean.initSaveTargetInfo(pageInfo);
			// Without a client locale, the bean keeps its default locale.
			if (NLSUtil.getClientLocale(request) != null)
			{
				bean.setLocale(NLSUtil.getClientLocale(request));
			}
			session.setAttribute(SESSION_BEAN, bean);
		}
		return bean;
	}

	/**
	 * this routine gets the SaveConfigBean Object from the HttpSession
	 * if that Object exists else instantiate a SaveConfigBean Object and set this to session
	 * and set this object to pages default Bean and the SaveConfigBean object.
	 * @param pageInfo the PageInfo for the current request
	 * @return the SaveConfigBean object
	 */
	protected Object getBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		String event = request.getParameter(EVENT);
		SaveConfigBean bean = null;
		Object beanObject = session.getAttribute(SESSION_BEAN);

		if (beanObject != null && beanObject instanceof SaveConfigBean)
		{
			bean = (SaveConfigBean) beanObject;
		}
		else
		{
			bean = (SaveConfigBean) getSaveConfigBean(pageInfo);
		}

		// this is needed so that any statesaving done at a lower level can access
		// request data
		bean.setPageInfo(pageInfo);

		// add Bean to request scope so that the JSP can gain access to it
		request.setAttribute(DEFAULT_BEAN, bean);
		// Both names point to one bean so the JSP can use either.
		request.setAttribute(SAVE_CONFIG_BEAN, bean);

		return bean;
	}

	private String getMainPage()
	{
		return "ecm/track/saveConfig";
	}

	/**
	 * The event is read but does not affect the result. The main page is always returned.
	 */
	protected String getDefaultPage(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter(EVENT);
		return getMainPage();
	}
}
