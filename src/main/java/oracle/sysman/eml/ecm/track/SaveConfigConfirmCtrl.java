package oracle.sysman.eml.ecm.track;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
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
 * Controller for the Save Config Confirmation page of the Configuration changes tracking feature in ECM
 * This control is responsible for handling events on save config confirm page
 * This also extends the {@link PageHandler PageHandler} 
 */
public class SaveConfigConfirmCtrl extends PageHandler implements Constants
{
	private static final Category s_log = Category.getInstance(SaveConfigConfirmCtrl.class.getName());

	/**
	 * The name of the page send to server that is handled by this handler
	 */
	public static final String SAVE_CONFIG_CONFIRM = "SAVE_CONFIG_CONFIRM"; //$NON-NLS-1$

	/**
	 * name of the default bean
	 */
	public static final String DEFAULT_BEAN = "defaultBean"; //$NON-NLS-1$

	/**
	 * name of the save config confirm bean in the request
	 */
	public static final String SAVE_CONFIG_CONFIRM_BEAN = "saveConfigConfirmBean"; //$NON-NLS-1$

	/**
	 * name of the session bean
	 */
	public static final String SESSION_BEAN = "oracle.sysman.eml.ecm.track.SAVE_CONFIG_CONFIRM_BEAN"; //$NON-NLS-1$

	/**
	 * name of the save configs confirm page Class 
	 */
	public static final String SAVE_CONFIG_CLASS = SaveConfigConfirmBean.class.getName();

	public static final String SAVE_CONFIG_BUNDLE = "saveConfigBundle"; //$NON-NLS-1$
	public static final String SDK_BUNDLE = "sdkBundle"; //$NON-NLS-1$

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
	 * event to indicate that a page of results has been requested
	 */
	public static final String GOTO = "goto"; //$NON-NLS-1$
	/**
	 * event to indicate sorting of config details
	 */
	public static final String SORT = "sort"; //$NON-NLS-1$

	public static final int DEFAULT_BLOCK_SIZE = 10;
	public static final String TARGET_NAME_KEY  = "TARGET_NAME_KEY";
	public static final String TARGET_TYPE_KEY  = "TARGET_TYPE_KEY";
	public static final String MEMBERS_STRING_KEY  = "MEMBERS_STRING_KEY";
	public static final String SAVE_RESULT_KEY  = "SAVE_RESULT_KEY";
	public static final String RETURN_URL  = "RETURN_URL";
	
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
		int start = 1;
		String sortColumnIndex = null;
		boolean isAscending = true;

		// use getDefaultPage() to set the fileName attribute of pageInfo object
		// this is done to make this handler more generic,
		// use getMainPage() to return the Main Page name for this handler
		pageInfo.setFileName(getDefaultPage(pageInfo));

		// for sorting and paging
		if (event != null && !event.trim().equals(""))
		{
			// The event is trimmed before it is compared here, while onEvent compares the raw
			// value for OK, so " ok" is treated differently in the two places.
			if (event.trim().equals(SORT))
			{
				// Sorting and paging run in prepareData, before handleEvent. On a load event the
				// bean they change is then discarded by resetBean.
				doSort(pageInfo);
			}
			else
				if (event.trim().equals(GOTO))
				{
					doGoto(pageInfo);
				}
		}

		// A missing help topic is only traced and does not stop the page from rendering.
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
	 * the class uses {@link #getBean(PageInfo) getBean()} to get a SaveConfigConfirmBean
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

		SaveConfigConfirmBean bean = (SaveConfigConfirmBean) getBean(pageInfo);
		if ((event != null) && !event.trim().equals(""))
		{
			if (event.equals(OK))
			{
				// Forwards to the URL the bean holds as its return URL. A null return URL leaves
				// the page where it is, because no forward is stored.
				destination = bean.getReturnUrl();;
			}
			else
				if ("show".equals(event))
				{
					// "show" and "hide" only toggle a flag on the session bean and keep the same
					// page. The flag lasts until the bean is reset.
					bean.setShowConfirmDetails(true);
				}
				else
					if ("hide".equals(event))
					{
						bean.setShowConfirmDetails(false);
					}
		}
		
		if (destination != null)
		{
			// The second argument marks this forward as a redirect, which is what setPageForward's
			// documentation says it controls.
			PageForward pageFwd = new PageForward(destination, true);
			setPageForward(pageInfo, pageFwd);
		}

		return destination;
	}

	/**
	 * sorts the config details according to the requested sort column 
	 * @param pageInfo The PageInfo for the current page
	 */
	private void doSort(PageInfo pageInfo)
	{
		// get the request Object
		HttpServletRequest request = pageInfo.getServletRequest();
		SaveConfigConfirmBean bean = (SaveConfigConfirmBean) getBean(pageInfo);
		// The bean reads its own sort parameters from the request. Setting the request attribute
		// again keeps the JSP pointed at this same instance.
		bean.doSort(pageInfo);
		// add the bean to the request
		request.setAttribute(SaveConfigConfirmCtrl.SAVE_CONFIG_CONFIRM_BEAN, bean);
	}

	/**
	 * Sets the start page number for the results table
	 * @param pageInfo The PageInfo for the current page
	 */
	private void doGoto(PageInfo pageInfo)
	{
		// get the request Object
		HttpServletRequest request = pageInfo.getServletRequest();
		SaveConfigConfirmBean bean = (SaveConfigConfirmBean) getBean(pageInfo);
		// The bean reads its paging parameters from pageInfo. With DEFAULT_BLOCK_SIZE 10, the rows
		// shown start at the requested offset.
		bean.doGoto(pageInfo);
		// add the bean to the request
		request.setAttribute(SAVE_CONFIG_CONFIRM_BEAN, bean);
	}

	/**
	 * Sets the session bean for this handler to null.
	 * @param pageInfo The PageInfo for the current page
	 */
	protected void resetBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// getSession(true) creates a session if there is none, so the session here is never null.
		HttpSession session = request.getSession(true);
		// Storing null removes the attribute under the servlet API, so the next lookup builds a
		// new bean.
		session.setAttribute(SESSION_BEAN, null);
	}

	/**
	 * Sets the DEFAULT_BEAN, SAVE_CONFIG_CONFIRM_BEAN and web resource bundle objects in the request
	 * @param pageInfo The PageInfo for the current page
	 */
	protected void setRequestAttributes(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		Object beanObject = getBean(pageInfo);
		if (beanObject != null)
		{
			request.setAttribute(DEFAULT_BEAN, beanObject);
			request.setAttribute(SAVE_CONFIG_CONFIRM_BEAN, beanObject);
			// The bundles follow the request locale, so the labels match the client's language.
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
		// Null when no event stored a forward during this request.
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

		// A missing event, an explicit load, or a return from the progress page with
		// "progressSuccess" all count as a fresh visit. The session bean is dropped so that
		// getBean builds a new one, and the event is normalised to DO_LOAD so onEvent matches none
		// of its branches.
		if (event == null || event.equals(DO_LOAD) || event.equals("progressSuccess"))
		{
			resetBean(pageInfo);
			event = DO_LOAD;
		}
		// onEvent calls getBean, so after a reset this is where the new session bean is created.
		newPage = onEvent(event, pageInfo);

		// A forward stored by onEvent takes priority, and the JSP file name and request attributes
		// are then left unset.
		PageForward pageFwd = getPageForward(pageInfo);
		if (pageFwd != null)
			return pageFwd;
		if (newPage == null)
		{
			newPage = getNewPage(pageInfo);
		}
		// Only reached when no forward was stored, so the main page is always rendered here.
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
	 * this routines gets the SaveConfigConfirmBean from the session variable <code> SESSION_BEAN</code>
	 * if the bean is already set in the session 
	 * else if the bean object is null or if bean is not of type <code>SaveConfigConfirmBean</code> then
	 * a new SaveConfigConfirmBean is constructed and initialized and set to the session
	 * @param pageInfo the PageInfo for the current request
	 * @return Object The SaveConfigConfirmBean object 
	 */
	protected Object getSaveConfigConfirmBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		SaveConfigConfirmBean bean = null;
		Object beanObject = session.getAttribute(SESSION_BEAN);

		// Any object stored under this key that is not a SaveConfigConfirmBean is replaced, not
		// cast.
		if (beanObject != null && beanObject instanceof SaveConfigConfirmBean)
		{
			bean = (SaveConfigConfirmBean) beanObject;
		}
		else
		{
			String servletContextPath = EcmSessionUtil.getContextPath(request);
			bean = new SaveConfigConfirmBean();
			// initPageData runs once, when the bean is created. Changing the page input later has
			// no effect until the bean is reset.
			bean.initPageData(pageInfo);
			// Without a client locale, the bean keeps whatever default locale it was constructed
			// with.
			if (NLSUtil.getClientLocale(request) != null)
			{
				bean.setLocale(NLSUtil.getClientLocale(request));
			}
			session.setAttribute(SESSION_BEAN, bean);
		}
		return bean;
	}

	/**
	 * this routine gets the SaveConfigConfirmBean Object from the HttpSession
	 * if that Object exists else instantiate a SaveConfigConfirmBean Object and set this to session
	 * and set this object to pages default Bean and the SaveConfigConfirmBean object.
	 * @param pageInfo the PageInfo for the current request
	 * @return the SaveConfigConfirmBean object
	 */
	protected Object getBean(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		String event = request.getParameter(EVENT);
		SaveConfigConfirmBean bean = null;
		Object beanObject = session.getAttribute(SESSION_BEAN);

		if (beanObject != null && beanObject instanceof SaveConfigConfirmBean)
		{
			bean = (SaveConfigConfirmBean) beanObject;
		}
		else
		{
			// Builds the bean and stores it in the session when it is missing or has the wrong
			// type.
			bean = (SaveConfigConfirmBean) getSaveConfigConfirmBean(pageInfo);
		}

		// this is needed so that any statesaving done at a lower level can access
		// request data
		bean.setPageInfo(pageInfo);

		// add Bean to request scope so that the JSP can gain access to it
		request.setAttribute(DEFAULT_BEAN, bean);
		// Both attribute names point to one instance, so a JSP reading either name sees the same
		// state.
		request.setAttribute(SAVE_CONFIG_CONFIRM_BEAN, bean);

		return bean;
	}

	private String getMainPage()
	{
		return "ecm/track/saveConfigConfirm";
	}

	/**
	 * Every event maps to the same main page.
	 */
	protected String getDefaultPage(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String event = request.getParameter(EVENT);
		return getMainPage();
	}
}
