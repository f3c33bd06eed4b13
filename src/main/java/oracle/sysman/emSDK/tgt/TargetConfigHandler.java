/*
 * Describes how one target type's configuration pages behave: whether the home page is used,
 * whether add, modify or delete is disabled, and an optional readme doc name. It also builds the
 * console URLs for the add, modify and delete pages. Each URL joins the console servlet path, a
 * slash and a fixed relative page, and passes the caller's properties to URLUtil.getURL.
 */
package oracle.sysman.emSDK.tgt;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

/**
 * Config page handler of a target type: which config pages are used and
 * which operations are disabled.
 */

public class TargetConfigHandler
{
	/**
	 * The page paths are relative and carry no leading slash, because each URL builder inserts the
	 * "/" between them and the console servlet path.
	 */
	private static String CONFIG_PAGE = "admin/rep/emdConfig/targetConfig";
	private static String DELETE_PAGE = "admin/rep/emdConfig/targetDelete";
	private static String DOC_PAGE = "targets/config/readme";

	/**
	 * The field initialisers are the defaults the no-argument constructor keeps: home page used,
	 * nothing disabled and no doc name.
	 */
	private String m_docName = null;
	private boolean m_useHomePage = true;
	private boolean m_disableAdd = false;
	private boolean m_disableModify = false;
	private boolean m_disableDelete = false;

	public TargetConfigHandler()
	{
	}

	public TargetConfigHandler(boolean useHomePage)
	{
		this(useHomePage, false, false, false, null );
	}

	/**
	 * Giving a doc name also turns off home page use, unlike the boolean-only constructors.
	 */
	public TargetConfigHandler(String docName)
	{
		this(false, false, false, false, docName );
	}

	public TargetConfigHandler(boolean useHomePage, 
							   boolean disableAdd, 
							   boolean disableModify, 
							   boolean disableDelete)
	{
		this(useHomePage, disableAdd, disableModify, disableDelete, null);
	}

	public TargetConfigHandler(boolean useHomePage, 
							   boolean disableAdd, 
							   boolean disableModify, 
							   boolean disableDelete, 
							   String docName)
	{
		m_useHomePage   = useHomePage;
		m_disableAdd    = disableAdd;
		m_disableModify = disableModify;
		m_disableDelete = disableDelete;
		m_docName       = docName;
	}

	/**
	 * Reports the useHomePage flag passed to the constructor.
	 */
	public boolean useHostPage()
	{
		return m_useHomePage;
	}

	public boolean disableAdd()
	{
		return m_disableAdd;
	}

	public boolean disableModify()
	{
		return m_disableModify;
	}

	public boolean disableDelete()
	{
		return m_disableDelete;
	}

	public void setDisableDelete(boolean disableDelete)
	{
		m_disableDelete = disableDelete;
	}

	public void setDocName(String docName)
	{
		m_docName = docName;
	}

	public String getDocName()
	{
		return m_docName;
	}

	public String getDocPageName()
	{
		return DOC_PAGE;
	}

	public String getAddURL(ServletContext sc, ServletRequest request, Map properties)
	{
		HttpServletRequest req = (HttpServletRequest)request;
		// The request must be an HttpServletRequest, or the cast throws ClassCastException. Add
		// and modify both target CONFIG_PAGE, so the two URLs differ only through the properties
		// passed in. For example, a servlet path of "/em/console" yields the base
		// "/em/console/admin/rep/emdConfig/targetConfig".
		return URLUtil.getURL (EMServletUtil.getConsoleServletPath(sc) + "/" + CONFIG_PAGE, properties, null, true);
	}
	
	public String getModifyURL(ServletContext sc, ServletRequest request, Map properties)
	{
		HttpServletRequest req = (HttpServletRequest)request;
		return URLUtil.getURL (EMServletUtil.getConsoleServletPath(sc) + "/" + CONFIG_PAGE, properties, null, true);
	}

	public String getDeleteURL(ServletContext sc, ServletRequest request, Map properties)
	{
		HttpServletRequest req = (HttpServletRequest)request;
		// Same construction as the add URL, but it uses DELETE_PAGE.
		return URLUtil.getURL (EMServletUtil.getConsoleServletPath(sc) + "/" + DELETE_PAGE, properties, null, true);
	}
}
