/*
 * Serves the file-systems page for one client target. It keeps an OSFileSystemsBean in the session
 * cache under the target name plus the bean class name. A plain page load discards any cached
 * bean, then builds, initializes and caches a new one. Sort and goto events skip that rebuild in
 * prepareData; handleEvent reuses the cached bean, or builds one if none is cached, and applies
 * the sort or paging to it. In both paths the JSP reads the bean from the request attribute
 * osFileSystemsBean.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;

public class OSFileSystemsController extends PageHandler
{

	private final static int s_DEFAULT_INACTIVE_TIME = 300000; // 5 minutes

	protected PageForward prepareData(PageInfo jspPageInfo) throws ServletException, IOException
    {
 		 // set up to get cached object
		HttpServletRequest request = jspPageInfo.getServletRequest();
		ServletContext context = jspPageInfo.getServletContext();
		HttpSession session = request.getSession();

		// set the jsp help topic
        try
        {
            // Help setup failures are only traced, so the page still renders without a help topic.
            Help.setHelpTopic(request,"invclient_configuration_operating_system_details_file_systems_page");
        }
        catch(Exception h)
        {
            Trace.displayException(h);
        }

        try
        {
            OnlineHelp.setJSPHelpTopic(jspPageInfo);
        }
        catch(HelpNoTopicFoundException h)
        {
            Trace.displayException(h);
        }

        // For sort and goto the cached bean is left alone, because handleEvent works on it;
        // rebuilding it here would drop its sort and paging state.
        String event = request.getParameter("event");
        if (event != null && (event.equals("sort") || event.equals("goto")))
            return super.prepareData(jspPageInfo);

 		String targetName = request.getParameter("target");

        // clear the cache object
    	CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    	// The same key is used in every lookup, so each target has its own cached bean within a
    	// session.
    	cacheMgr.removeCachedObject(session, targetName + OSFileSystemsBean.class.getName());
		    // create a new data bean
    	OSFileSystemsBean osFileSystemsBean = new OSFileSystemsBean(targetName);
    	Hashtable errors = osFileSystemsBean.init(jspPageInfo);

        // The errors attribute is set only when init reported something; an empty table means
        // success.
        if (errors != null && ! errors.isEmpty())
            request.setAttribute("errors", errors);

		// cache the data bean
    	cacheMgr.setCachedObject(session, targetName + OSFileSystemsBean.class.getName(), osFileSystemsBean, s_DEFAULT_INACTIVE_TIME);

        // set the bean as an attribute so the jsp can access it
        request.setAttribute("osFileSystemsBean", osFileSystemsBean);

        return super.prepareData(jspPageInfo);

    }

	protected PageForward handleEvent(PageInfo jspPageInfo) throws ServletException, IOException
	{
		ServletContext context = jspPageInfo.getServletContext();
		HttpServletRequest request = jspPageInfo.getServletRequest();
		HttpSession session = request.getSession();
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());

        String event = request.getParameter("event");
        if (event != null && (event.equals("sort") || event.equals("goto")))
        {
      		String targetName = request.getParameter("target");
	        OSFileSystemsBean osFileSystemsBean =
				(OSFileSystemsBean)cacheMgr.getCachedObject(session, targetName + OSFileSystemsBean.class.getName());
			// A missing bean is built and cached here, so a sort or goto still works when no
			// cached bean is found.
			if (osFileSystemsBean == null)
			{
	        	osFileSystemsBean = new OSFileSystemsBean(targetName);
	        	osFileSystemsBean.init(jspPageInfo);
	        	cacheMgr.setCachedObject(session, targetName + OSFileSystemsBean.class.getName(), osFileSystemsBean, s_DEFAULT_INACTIVE_TIME);
			}

            if (event.equals("sort"))
            {
                String source     = request.getParameter("source");
                String value      = request.getParameter("value");
                String state      = request.getParameter("state");
                // Stays 0, the first column, when value is missing or not a number.
                int    colIndex   = 0;

           	    try
                {
                    colIndex = Integer.parseInt(value);
                }
                catch(NumberFormatException e){}

	            boolean ascending = true;
    	        // The state gives the column's current order, so the new order is the reverse:
    	        // "ascending" gives descending, while any other value or a missing state gives
    	        // ascending.
    	        if (state != null)
        	        ascending = !state.equals("ascending");

            	osFileSystemsBean.sortColumn(source, colIndex, ascending, jspPageInfo);
            }

            if (event.equals("goto"))
            {
                String source = request.getParameter("source");
                String value  = request.getParameter("value");

                // The value is passed through unparsed; the table's own paging interprets it.
                osFileSystemsBean.navigate(source, value, jspPageInfo);
            }

	        request.setAttribute("osFileSystemsBean", osFileSystemsBean);
        }

		return super.handleEvent(jspPageInfo);
	}

	/**
	 * The title comes from the resource bundle alone, so it is the same for every target.
	 */
	public String getPageHeader(PageInfo jspPageInfo)
	{
		HttpServletRequest request = jspPageInfo.getServletRequest();
       	String targetName = request.getParameter("target");
    	ResourceBundle hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(), request);
    	String title = hcRB.getString("HC_OS_VIEW_HEADER");

		return title;
	}
}
