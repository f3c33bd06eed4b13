package oracle.sysman.eml.ecm.wizard;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.cabo.MapDataObject;

/**
 *
 * The <code>Page</code> object represents a page in a web UI application and
 * can store information about the page. The information includes the page data
 * objects and messages passed from the underlying models.
 *
 * For each page object created by the client application, it should be stored
 * in a later request with a unique name that is derived normally from the
 * model that it interacts with (consider using the fully qualified class name
 * of the model class for the name). Messages could be stored in this
 * <code>Page</code> object instance. The page data should be stored in the
 * <code>Page</code> object as well if it is possible to have multiple
 * instances of the same page active (e.g. page with a table where the user can
 * add rows).
 *
 *
 *
 */
public class Page
{
	/** used to identify informational message type */
	public static final String MESSAGE_TYPE_INFO = "INFO";

	/** used to identify warning message type */
	public static final String MESSAGE_TYPE_WARNING = "WARNING";

	/** used to identify error message type */
	public static final String MESSAGE_TYPE_ERROR = "ERROR";

	/** data name for passing a warning message to a JSP page */
	public static final String DATANAME_WARNING_MESSAGE = "warningMessageData";

	/** data name for passing a error message to a JSP page */
	public static final String DATANAME_ERROR_MESSAGE = "errorMessageData";

	/** data name for passing a information message to a JSP page */
	public static final String DATANAME_INFO_MESSAGE = "infoMessageData";

	/**
	 * data name for passing a list of itemized warning message to a JSP page
	 */
	public static final String DATANAME_ITEMIZED_WARNING_MESSAGE = "itemizedWarningMessageData";

	/** data name for passing a list of itemized error message to a JSP page */
	public static final String DATANAME_ITEMIZED_ERROR_MESSAGE = "itemizedErrorMessageData";

	/**
	 * data name for passing a list of itemized information message to a JSP
	 * page
	 */
	public static final String DATANAME_ITEMIZED_INFO_MESSAGE = "itemizedInfoMessageData";

	private HashMap theData;
	private ArrayList messages;
	private ArrayList itemizedMessages;
	private String text;

	private boolean showContentOnError = true;

	/**
	 * Add a message list passed from the underlying models to this
	 * <code>Page</code> object instance.
	 *
	 * @param type type of the message
	 * @param message message
	 *
	 * @exception NullPointerException if the type or message is null
	 */
	public final void addMessage(String type, String message)
	{
		if (type == null)
		{
			throw new NullPointerException("type = null"); //NO18N
		}
		if (message == null)
		{
			throw new NullPointerException("message = null"); //NO18N
		}
		if (messages == null)
		{
			messages = new ArrayList();
		}
		// Each entry is stored as a two-element array of type and text; the readers below rely on
		// this layout.
		messages.add(new String[]
		{ type, message });
	}

	/**
	 * Check if a specific message type exists in this <code>Page</code> object.
	 *
	 * @param type type of the message
	 *
	 * @return a boolean indicating if the message type exists in this object
	 */
	public final boolean hasMessage(String type)
	{
		boolean result = false;
		// A page with no messages added yet has a null list, which counts as empty. Type matching
		// ignores case.
		int size = messages == null ? 0 : messages.size();

		for (int i = 0; i < size; i++)
		{
			String[] element = (String[]) messages.get(i);
			// A null type throws NullPointerException here once at least one message exists.
			if (type.equalsIgnoreCase(element[0]))
			{
				result = true;
				break;
			}
		}

		return result;
	}
	
	/**
	 * Add a itemized message list passed from the underlying models to this
	 * <code>Page</code> object instance.
	 *
	 * @param type type of the message
	 * @param title title of the message
	 * @param message message
	 *
	 * @exception NullPointerException if the type, title or message is null
	 */
	public final void addItemizedMessage(
			String type,
			String title,
			String message)
	{
		if (type == null)
		{
			throw new NullPointerException("type = null"); //NO18N
		}
		if (title == null)
		{
			throw new NullPointerException("title = null"); //NO18N
		}
		if (message == null)
		{
			throw new NullPointerException("message = null"); //NO18N
		}
		if (itemizedMessages == null)
		{
			itemizedMessages = new ArrayList();
		}
		// Each entry is stored as a three-element array of type, title and text.
		itemizedMessages.add(new String[]
		{ type, title, message });
	}

	/**
	 * Check if a specific message type exists in this <code>Page</code> object.
	 *
	 * @param type type of the itemized message
	 *
	 * @return a boolean indicating if the itemized message type exists in this object
	 */
	public final boolean hasItemizedMessage(String type)
	{
		boolean result = false;
		int size = itemizedMessages == null ? 0 : itemizedMessages.size();

		for (int i = 0; i < size; i++)
		{
			String[] element = (String[]) itemizedMessages.get(i);
			if (type.equalsIgnoreCase(element[0]))
			{
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * From the <code>Page</code> object, get a <code>DataObject</code> object
	 * containing list of messages of a particular type.
	 *
	 * @param type type of the message
	 *
	 * @return a data object containing the list of messages
	 */
	private DataObject getMessageData(String type)
	{
		// The "rendered" key starts false and becomes true only when a message of the type is
		// found.
		MapDataObject messageData = new MapDataObject();
		messageData.put("rendered", Boolean.FALSE);

		if (messages != null)
		{
			StringBuffer sb = new StringBuffer();
			int size = messages.size();
			ArrayList tmpArray = new ArrayList(size);

			for (int i = 0; i < size; i++)
			{
				String[] element = (String[]) messages.get(i);
				if (type.equalsIgnoreCase(element[0]))
				{
					// Matching messages are joined with a newline after each one, including the
					// last.
					sb.append(element[1]);
					sb.append("\n"); //NO18N
				}
			}

			if (sb.length() > 0)
			{
				messageData.put("rendered", Boolean.TRUE);
				messageData.put("message", sb.toString());
			}
		}

		return messageData;
	}
	
	/**
	 * From the <code>Page</code> object, get a <code>DataObject</code> object
	 * containing list of itemized messages of a particular type.
	 *
	 * @param type type of the message
	 *
	 * @return a data object containing the list of messages
	 */
	private DataObject getItemizedMessageData(String type)
	{
		MapDataObject messageData = new MapDataObject();
		messageData.put("rendered", Boolean.FALSE);
		
		// This reads the plain message list as well, so plain messages of the type show up
		// together with the itemized ones in one data object.
		if (messages != null)
		{
			StringBuffer sb = new StringBuffer();
			int size = messages.size();
			ArrayList tmpArray = new ArrayList(size);

			for (int i = 0; i < size; i++)
			{
				String[] element = (String[]) messages.get(i);
				if (type.equalsIgnoreCase(element[0]))
				{
					sb.append(element[1]);
					sb.append("\n"); //NO18N
				}
			}

			if (sb.length() > 0)
			{
				messageData.put("rendered", Boolean.TRUE);
				messageData.put("message", sb.toString());
			}
		}

		// When the itemized list exists, "childData" is always set, even as an empty set, so the
		// renderer gets no child rows rather than a missing key.
		if (itemizedMessages != null)
		{
			int size = itemizedMessages.size();
			ArrayList tmpArray = new ArrayList(size);

			for (int i = 0; i < size; i++)
			{
				String[] element = (String[]) itemizedMessages.get(i);
				if (type.equalsIgnoreCase(element[0]))
				{
					MapDataObject tmpData = new MapDataObject();
					tmpData.put("title", element[1]);
					tmpData.put("text", element[2]);
					tmpArray.add(tmpData);
				}
			}

			DataObject[] dataArray = new DataObject[tmpArray.size()];
			tmpArray.toArray(dataArray);
			messageData.put("childData", new ArrayDataSet(dataArray));
			if (dataArray.length > 0)
			{
				messageData.put("rendered", Boolean.TRUE);
			}
		}

		return messageData;
	}

	/**
	 * Get a <code>boolean</code> that indicates if the content should be
	 * rendered when the page is displaying error messages.
	 *
	 * @return a <code>boolean</code> that indicates if the content should be
	 *         rendered when the page is displaying error messages
	 */
	public boolean getShowContentOnError()
	{
		return showContentOnError;
	}

	/**
	 * Set a <code>boolean</code> that indicates if the content should be
	 * rendered when the page is displaying error messages.
	 *
	 * @param showContentOnError a <code>boolean</code> that indicates if the
	 *        content should be rendered when the page is displaying error
	 *        messages
	 */
	public void setShowContentOnError(boolean showContentOnError)
	{
		this.showContentOnError = showContentOnError;
	}

	/**
	 * Get a <code>String</code> object that is the text of the future page.
	 *
	 * @return a <code>String</code> object that is the text of the future page
	 */
	public String getText()
	{
		return text;
	}

	/**
	 * Set a <code>String</code> object that is the text of the future page.
	 *
	 * @param text a <code>String</code> object that is the text of the future
	 *        page
	 */
	public void setText(String text)
	{
		this.text = text;
	}

	/**
	 * Get the page data stored in this <code>Page</code> object. Page data are
	 * the objects to be sent as data objects to the renderer. For example, the
	 * names and descriptions of selected targets in the page in step 1 of a
	 * two-step steps will be stored as page data in the next page in step 2.
	 *
	 * @param dataName data name
	 *
	 * @return an object that is stored as page data
	 */
	public Object getData(String dataName)
	{
		Object result = null;
		if (theData != null)
		{
			result = theData.get(dataName);
		}

		return result;
	}

	/**
	 * Set the page data in this <code>Page</code> object. Page data are the
	 * objects to be sent as data objects to the renderer. For example, the
	 * names and descriptions of selected targets in the page in step 1 of a
	 * two-step wizard will be stored as page data in the next page in step 2.
	 *
	 * @param dataName data name
	 * @param data an <code>Object</code> to be set as page data
	 */
	public void setData(String dataName, Object data)
	{
		if (theData == null)
		{
			theData = new HashMap();
		}

		theData.put(dataName, data);
	}

	/**
	 * Clear the page data in this <code>Page</code> object.
	 */
	public void clearData()
	{
		if (theData != null)
		{
			theData.clear();
		}
		// Messages are dropped along with the data, but the text and the showContentOnError flag
		// are kept.
		messages = null;
		itemizedMessages = null;
	}

	/**
	 * Convert this <code>Page</code> object to a Cabo <code>DataObject</code>
	 * object. The only usage intended for this method is for a class in this
	 * package to get a data object which represents what the page wants to
	 * display.
	 *
	 * @return a <code>DataObject</code> object representing this
	 *         <code>Page</code>
	 */
	public DataObject toDataObject(ServletRequest request)
	{
		MapDataObject pageData = null;

		if (theData != null)
		{
			// The map is shallow-cloned, so keys added to the result do not change the stored page
			// data, but the stored values themselves are shared.
			HashMap newMap = (HashMap) theData.clone();
			pageData = new MapDataObject(newMap);
		}
		else
		{
			pageData = new MapDataObject();
		}

		boolean hasError = false;
		if (hasMessage(Page.MESSAGE_TYPE_WARNING)
			|| hasItemizedMessage(Page.MESSAGE_TYPE_WARNING))
		{
			// All three message types go out under the itemized data names; getItemizedMessageData
			// also collects the plain messages of the same type.
			pageData.put(Page.DATANAME_ITEMIZED_WARNING_MESSAGE, getItemizedMessageData(Page.MESSAGE_TYPE_WARNING));
		}
		if (hasMessage(Page.MESSAGE_TYPE_ERROR)
			|| hasItemizedMessage(Page.MESSAGE_TYPE_ERROR))
		{
			hasError = true;
			pageData.put(Page.DATANAME_ITEMIZED_ERROR_MESSAGE, getItemizedMessageData(Page.MESSAGE_TYPE_ERROR));
		}
		if (hasMessage(Page.MESSAGE_TYPE_INFO)
			|| hasItemizedMessage(Page.MESSAGE_TYPE_INFO))
		{
			pageData.put(Page.DATANAME_ITEMIZED_INFO_MESSAGE, getItemizedMessageData(Page.MESSAGE_TYPE_INFO));
		}

		// The whole page body is hidden only when error messages exist and showContentOnError was
		// set to false.
		if (showContentOnError == false && hasError == true)
		{
			pageData.put("rendered", Boolean.FALSE);
		}

		if (text != null)
		{
			pageData.put("pageHeader", text); //NO18N
		}

		// store the text in request for the page title
		request.setAttribute("_emSDK_pageHeader", text);

		return pageData;
	}

	/**
	 * Store the instance of a <code>Page</code> object to a session as the
	 * given page name.
	 *
	 * @param pageName page name
	 * @param page a <code>Page</code> object to be stored
	 */
	public static void storePage(
			String pageName, Page page, ServletRequest request)
	{
		// A session is created if needed, so a page can be stored on a first request.
		HttpSession session = ((HttpServletRequest) request).getSession(true);
		ServletContext context = session.getServletContext();

		// get CacheManager service object
		CacheManager cacheMgr =
				(CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());

		// The page is cached under the bare page name, while getPage keys its request attribute
		// with a class-name prefix, so the two stores do not collide.
		cacheMgr.setCachedObject(session, pageName, page);
	}

	/**
	 * Retrieve the instance of a <code>Page</code> object from a session based
	 * on a given name.
	 *
	 * @param pageName page name
	 * @param request a <code>ServletRequest</code> for the current request
	 *
	 * @return a <code>Page</code> object (whose class is a sub-class of this
	 *         <code>Page</code> object) for the given <code>pageName</code>
	 *         cached in the session
	 */
	public static Page getPage(String pageName, ServletRequest request)
	{
		Page thePage = null;

		// getSession() returns null when no session exists; session.getServletContext() then
		// throws before the null check further down is ever reached.
		HttpSession session = ((HttpServletRequest) request).getSession();
		ServletContext context = session.getServletContext();

		String pageCacheName = Page.class.getName() + "." + pageName; //NO18N

		// if Page object is already in this request, return it directly
		thePage = (Page) request.getAttribute(pageCacheName);
		if (thePage == null)
		{
			// get CacheManager service object
			CacheManager cacheMgr =
					(CacheManager) ServiceUtil.getService(
							context, CacheManager.class.getName());

			if (session != null)
			{
				thePage = (Page) cacheMgr.getCachedObject(session, pageName);
				if (thePage != null)
				{
					// Reading a page removes it from the session cache, so it survives one later
					// request only unless it is stored again.
					cacheMgr.removeCachedObject(session, pageName);
				}
			}

			if (thePage == null)
			{
				// A missing page yields a new empty Page, never null; callers that cast the result
				// to a subclass would fail with ClassCastException.
				thePage = new Page();
			}

			// store this instance for use in this request
			request.setAttribute(pageCacheName, thePage);
		}

		return thePage;
	}
}
