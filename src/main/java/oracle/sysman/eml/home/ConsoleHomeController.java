/*
 * Serves the console home page and a release-notes page. handleRequest routes by path: "home" goes
 * through the base handler, whose handleEvent override keeps session-cached form state, runs
 * target searches and adds mobile image URLs. Its prepareData override stores the request
 * attributes the page renders: a partial-refresh action, the header object, the inventory table
 * and, when the repository is not large, patch and security regions. getPageHeader reads the
 * header object that prepareData stored, and isLargeRepository reads a configuration flag that
 * decides which regions are built.
 */
package oracle.sysman.eml.home;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.esa.ui.EsaSecInfoBean;
import oracle.sysman.eml.home.em2go.ConsoleHomeEm2go;
import oracle.sysman.eml.mntr.target.targetSearch.TgtSrchBean;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ConsoleHomeController extends PageHandler
{
	/**
	 * Number of characters read and written per step when copying the release notes file to the
	 * response.
	 */
	private static final int      BUFFER_SIZE = 4096;
	/**
	 * Relative path that handleReleaseNotesPage appends to the ORACLE_HOME system property.
	 */
	private static final String   RELEASE_NOTES_URL = "relnotes" + File.separator + "README_EM.htm";
	private static final Category m_log = Category.getInstance (ConsoleHomeController.class);

	public PageForward handleRequest (
		 				  String             path,
						  Map                properties,
	 					  Map                queryParams,
						  ServletContext     context, 
						  HttpServletRequest request,
						  HttpServletResponse response) throws IOException, ServletException
	{
		// Paths must match exactly, so only "home" and "home/releaseNotes" are served; any other
		// path, including "home/", returns null without calling the base handler.
		if (path.equals("home"))
			return super.handleRequest(path, properties, queryParams, context, request, response);
		else if (path.equals("home/releaseNotes"))
		    return handleReleaseNotesPage(context, response, request);
		else
			return null;
	}

	protected PageForward handleEvent (PageInfo pageInfo) throws ServletException, IOException
	{	
		ServletContext      context    = pageInfo.getServletContext ();
		HttpServletRequest  request    = pageInfo.getServletRequest ();
		HttpServletResponse response   = pageInfo.getServletResponse ();
		HttpSession         session    = request.getSession ();
		String              event      = Em2goUtil.getParameterFromRequest (request, "event");
		String              typeChoice = (String) request.getParameter("typeChoice");
		String              configType = (String) request.getParameter("configChoice");
		String              value      = (String) request.getParameter("value");
		String              sortState  = (String) request.getParameter("state");
		String              sortValue  = (String) request.getParameter("value");
		CacheManager        cacheMgr   = (CacheManager)ServiceUtil.getService (context, CacheManager.class.getName());
		// cacheData is null until a map has been stored under CACHE_NAME for this session.
		HashMap             cacheData  = (HashMap)cacheMgr.getCachedObject (session, ConsoleHomeConstants.CACHE_NAME);

		// Initialize form input values with defaults, if not already exists
		if (event == null)
		{
			// On a plain load with no event, an empty map is created if none exists and stored
			// with a Long.MAX_VALUE lifetime, so later events in this session find it.
			if (cacheData == null)
				cacheData = new HashMap();
			cacheMgr.setCachedObject (session, ConsoleHomeConstants.CACHE_NAME, cacheData, Long.MAX_VALUE);
		}
		// Handle search event
		else if (event.equals("SCPES"))
		{
			// Returns null only when the search matched no target; otherwise it is a redirect that
			// ends event handling here.
			PageForward redirectPage = handleSearchEvent (context, request, response, pageInfo);
			
			// forward to search result page if found result
			if (redirectPage != null)
			{
				return redirectPage;
			}
			// forward to home page with not found error if not found result
			else
			{
				// With no match, processing falls through and renders the home page, which can
				// show the not-found message from this attribute.
				request.setAttribute (ConsoleHomeConstants.TARGET_NOT_FOUND_ERROR, Boolean.TRUE);
			}
		}
		// Handle target type change
		else if (event.equals("viewType"))
		{
			if (cacheData == null)
				cacheData = new HashMap();
			// A missing or whitespace-only choice stores null, clearing any earlier type filter: "
			// " stores null, while "x" stores "x".
			if (typeChoice != null && typeChoice.trim().length() > 0)
				cacheData.put (ConsoleHomeConstants.TARGET_TYPE,   typeChoice);
			else	
				cacheData.put (ConsoleHomeConstants.TARGET_TYPE,   null);

            // The map is stored again so that a map created just above is kept in the session.
            cacheMgr.setCachedObject (session, ConsoleHomeConstants.CACHE_NAME, cacheData, Long.MAX_VALUE);
		}
	    // Handle target search events
        TgtSrchBean.handleEvent (pageInfo);
		
		// The em2go home page needs several images and URLs for display purposes
		if (EMServletUtil.isEm2goApp (request))
	    {
			// Mobile requests use a different page file, and each image URL is built from the
			// context path; with a context path of "/em", upImage becomes "/em/images/up.gif".
			pageInfo.setFileName ("/em2go/home");
			request.setAttribute("oraclelogo", request.getContextPath() + "/" + "images/em2go/pdaOracle.gif");
			request.setAttribute("upImage", request.getContextPath() + "/" + "images/up.gif");
			request.setAttribute("downImage", request.getContextPath() + "/" + "images/down.gif");
			request.setAttribute("unknownImage", request.getContextPath() + "/" + "images/unknown.gif");
			request.setAttribute("blackedOutImage", request.getContextPath() + "/" + "images/blackout.gif");
		}

		return super.handleEvent (pageInfo);
	}
		
	protected PageForward prepareData (PageInfo pageInfo) throws ServletException, IOException
	{
		HttpServletRequest          request                   = pageInfo.getServletRequest ();
		// Decides both which regions a type change refreshes and whether the patch and security
		// regions are built.
		boolean                     largeRepository = isLargeRepository(pageInfo.getServletContext());

		// Add event handling for input fields
		FirePartialAction partialAction = null;
		// For a large repository, changing the target type refreshes only three of the six
		// regions; otherwise all six are refreshed.
		if( largeRepository )
		{
			partialAction = new FirePartialAction (
			        "viewType", 
			        true,
			        new String[]{"homePage1", "homePage3", "homePage5"} 
			);
		}
		else // Small Repository
		{
			partialAction = new FirePartialAction (
	                "viewType", 
	                true,
	                new String[]{
	                        "homePage1", "homePage2", "homePage3", "homePage4", "homePage5", "homePage6"
	                }		
	        );
		}
		
		// Attribute holding the action that the target type drop-down fires when its value
		// changes.
		request.setAttribute ("onChangeTargetTypeDropBox", partialAction);

		// Overall create the header of Console home page for display
		if (! EMServletUtil.isEm2goApp (request))
		{
			request.setAttribute ("consoleHome", new ConsoleHome (pageInfo, largeRepository));
			Help.setHelpTopic(request, "oemtop_cs_console_home_page"); 
		}
		else
		{
			request.setAttribute ("consoleHome", new ConsoleHomeEm2go (pageInfo));
		}
		Help.setHelpTopic(request, "oemtop_cs_console_home_page"); 

		// Create the inventory view
		EcmInvBean bean = new EcmInvBean ();
		// The inventory table is registered as "default" and bound to the form named "refForm".
		bean.register ("default");
		bean.setFormName ("refForm");
		UINode invNode =  bean.createInventoryTable (pageInfo);
		request.setAttribute ("EcmInv", invNode);

		// For a large repository, EcmPatch and SecInfo are never set on the request.
		if (!largeRepository)
		{
			// Create the critical patch warning region
			UINode patchNode = bean.getCriticalPatchWarning (pageInfo);
			request.setAttribute ("EcmPatch", patchNode);

            // Create the security compliance region
            EsaSecInfoBean secInfo = new EsaSecInfoBean();
            secInfo.createEmHomeData(pageInfo);
            request.setAttribute ("SecInfo", secInfo);
		}

		return super.prepareData(pageInfo);
	}

	/**
	 * Returns the page header and stores it as a request attribute.
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{	
		HttpServletRequest  request    = pageInfo.getServletRequest ();
		// Expects the ConsoleHome object that prepareData stores under "consoleHome".
		ConsoleHome consoleHome        = (ConsoleHome) request.getAttribute ("consoleHome");

		String header = consoleHome.getHeader ();
		request.setAttribute ("header", header);
		
		return header;
	}
	
	/**
	 * Method to handle search events. If query returns 0 result, then 
	 * return null, if 1 result,  redirect to the target home page, otherwise 
	 * redirect to the search page.
	 * 
	 * @param context
	 * @param request
	 * @param response
	 * @param pageInfo
	 * @return PageForward
	 * @throws ServletException
	 * @throws IOException
	 */
	private PageForward handleSearchEvent (ServletContext context, HttpServletRequest request, HttpServletResponse response, PageInfo pageInfo) throws ServletException, IOException 
	{ 			
		// Trailing slash lets the relative page URLs built below be appended directly.
		String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";	
		PageForward  pageWard = null;
		// The search bean built from this request supplies the SQL whose rows are counted.
		TgtSrchBean tgtSrch = TgtSrchBean.handleEvent (pageInfo);

		int targetCount = 0;
		String sqlStmt = tgtSrch.getSqlStmt (pageInfo);
		String targetName = null;
		String targetType = null;
		
		ConnectionService    connSrv  = (ConnectionService)ServiceUtil.getService (context, ConnectionService.class.getName ());
		Connection           conn	  = null;
		PreparedStatement    stmt	  = null;
		ResultSet            result   = null;

		boolean isMobile = EMServletUtil.isEm2goApp (request);
		try
		{
			int targetNameIdx = 0;
			int targetTypeIdx = 0;

			conn = connSrv.getConnection (request);
			stmt = conn.prepareStatement (sqlStmt);
			result = stmt.executeQuery ();
			// Columns are found by label, so the search SQL must return LBL_TGT_NAME and
			// LBL_TGT_TYPE.
			targetNameIdx = result.findColumn("LBL_TGT_NAME");
			targetTypeIdx = result.findColumn("LBL_TGT_TYPE");	
	
			// Counting stops at the second row, since only zero, one or more than one match
			// matters; with five matches targetCount ends at 2.
			while (result != null && result.next())
			{
				targetName = result.getString (targetNameIdx);
				targetType = result.getString (targetTypeIdx);
				targetCount++;
				if(targetCount > 1)
				{
					break;
				}
			} // end of while loop
		}
		catch (SQLException se)
		{
			// The SQL error is logged and not rethrown, so the count reached so far decides the
			// outcome; a query that fails before any row is read gives 0 and the not-found
			// message.
			m_log.error(se.getMessage(), se);
		}	
		finally
		{
			// Connection, statement and result set are closed on both the success and the error
			// path.
			JDBCUtil.close (conn, stmt, result);
		}
		if (targetCount == 0)
		{
			return null;
		}
		else if (targetCount == 1 && (!isMobile || Em2goUtil.isTargetTypeSitemapSupported(targetType)))
		{ 
			// redirect to target home page
			IntegrationManager im     = IntegrationManager.getInstance (context);
			// A single match goes to that target type's registered URL generator if there is one;
			// on mobile this branch is taken only when the type is sitemap-supported, and
			// otherwise the search page is shown.
			URLGenerator       ug     = im.getTargetURLGenerator (targetType);
			String             urlStr = null;
			if (ug != null)
			{
				Map properties = new HashMap(3);
				properties.put ("target", targetName);
				properties.put ("type",   targetType);
				properties.put ("ctxType","All Targets");
			    urlStr = ug.getURL (context, request, properties);
			}
			else
			{
				// With no generator for the type, the generic target home page is used and loaded
				// with event=doLoad.
				String   pageName      = "target/homepage";
				Map      pProperties   = new HashMap(3);
				pProperties.put ("target", targetName);
				pProperties.put ("type",   targetType);
				pProperties.put ("ctxType","All Targets");
				Map      qParams       = new HashMap(1);
				qParams.put ("event", "doLoad");
				urlStr = consoleServletPath + URLUtil.getUixURL (request, response, context, pageName, pProperties, qParams); 
			
			}
			pageWard = new PageForward (urlStr, true);
		}
		else
		{
			// redirect to the search page
			Map properties = new HashMap(1); 
			// Two or more matches, or one unsupported mobile match, go to the targets search page;
			// the current query parameters are passed on so the search carries over, and mobile
			// requests use the em2go form of the path.
			properties.put ("ctxType","All Targets");
			String urlstr = "";
			if (isMobile)
			{
				urlstr = consoleServletPath + URLUtil.getUixURL (request, response, context, Em2goUtil.getEm2goPathForLink ("targets"), properties, pageInfo.getQueryParams());
			}
			else
			{
				urlstr = consoleServletPath + URLUtil.getUixURL (request, response, context, "targets", properties, pageInfo.getQueryParams());
			}
			pageWard = new PageForward (urlstr, true);
		}
		return pageWard;  
	} 
	
	/**
	 * Method to handle displaying the Release Notes. Writes the release notes HTML file
	 * to the response, or redirects to the unimplemented page if the file is missing.
	 * 
	 * @param context
	 * @param response
	 * @param request
	 * @return PageForward
	 * @throws IOException
	 */
	private PageForward handleReleaseNotesPage(ServletContext context, HttpServletResponse response, HttpServletRequest request) throws IOException 
	{				
		String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";	
		String  frwdURI 	  = null;
		
		try
		{
			String file = System.getProperty("ORACLE_HOME") + File.separator +
						  RELEASE_NOTES_URL;
			BufferedReader in = new BufferedReader(new FileReader(file));
			try
			{
			char[] buff = new char[BUFFER_SIZE];
			int len = 0;

			// The content type is set before getWriter is called, as the servlet API requires for
			// it to affect the writer.
			response.setContentType("text/html");
			PrintWriter out = response.getWriter();

			while ((len = in.read(buff, 0, BUFFER_SIZE)) != -1) 
				out.write(buff, 0, len);

			out.close();
			}
			finally
			{
				// The inner finally closes the reader even when writing to the response fails.
				in.close();
			}
		
		}
		catch (FileNotFoundException fne)
		{
			// Only a missing file leads to the "unimpl" page; any other IOException propagates to
			// the caller.
			frwdURI = consoleServletPath + URLUtil.getUixURL(request, response, context, "unimpl", null, null);
		}
		
		// A null return means the release notes have already been written to the response.
		return (frwdURI == null) ? null : new PageForward(frwdURI, true);
	}
	
	/**
	 * Keeps the inventory table navigation and sort properties in the page properties.
	 * 
	 * @param path
	 * @param candidates
	 * @return Map
	 * @throws IllegalArgumentException
	 */
	public Map filterPageProperties (String path, Map candidates) throws IllegalArgumentException
	{
		Map newProps = super.filterPageProperties (path, candidates);
		Object passKeys[] = { "invNavValue", "invSortState", "invSortValue" };
		// Carries the inventory table's navigation and sort values over to the new page
		// properties, in addition to those the base class keeps.
		keepSpecificPageProperties (candidates, newProps, passKeys, false);
		return newProps;
	}
	
	/**
     * Checks whether the repository is large or not. The setting is 
     * read from the ConfigManager.
     * @return true if repository is large, false otherwise
     */
    private boolean isLargeRepository( ServletContext context )
    {
        ConfigManager mgr = ConfigManager.getInstance( context );
        
        String largeRepository = null;
        
        largeRepository = mgr.getProperty( "LargeRepository" );
        
        // Boolean.valueOf gives true only for "true" in any letter case, so a missing property
        // (null) or any other value means a small repository.
        return ( Boolean.valueOf(largeRepository) );        
    }
}
