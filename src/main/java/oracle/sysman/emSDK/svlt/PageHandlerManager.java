package oracle.sysman.emSDK.svlt;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.svc.Service;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.eml.page.seg.PageSegmentInstance;

/**
 * Service that manages page handlers, page segment handlers and the
 * page segments referenced by each page.
 **/

public class PageHandlerManager implements Service
{
    /**
     *  Name under which this service is registered.
     **/
    public static final String SERVICE_NAME =
    "oracle.sysman.emSDK.svlt.PageHandlerManager";
    
    /*
     * Maps page names to the page handler objects that render them.
     */
    private HashMap handlers;
    
    /*
     * Maps page segment type to page segment handler objects that render them.
     */
    private HashMap pageSegmentHandlers;
    
    /*
     * Maps parent page to page segment instances (type+name).
     */
    private HashMap pageToPageSegmentMap;
    
    /**
     * Constructor.
     */
    public PageHandlerManager()
    {
        // Each map keys on the exact String passed to its setter; a null key is accepted by
        // HashMap like any other.
        this.handlers = new HashMap();
        this.pageSegmentHandlers = new HashMap();
        this.pageToPageSegmentMap = new HashMap();
    }
    
    /**
     * Returns the page handler for the specified page name.
     * If no handler were found for that page name, we attempt to locate the closest
     * page handler that can render a page with specified page name.  We do that by
     * scanning the page name from right to left, removing the rightmost / and everything
     * on the right of it.  For example, if the page name is abc/def/ghi.jsp, then do the
     * following while attempting to look up a page handler:
     * 1. lookup abc/def/ghi.jsp
     * 2. lookup abc/def
     * 3. lookup abc
     * 4. return null
     *
     * @param pageName Page name to look up
     * @return pageHandler PageHandler to use.
     **/
    public PageHandler getPageHandler(String pageName)
    {
        // The exact name is tried first, so a handler registered for the full page name wins over
        // one registered for any of its prefixes.
        PageHandler pageHandler = (PageHandler)this.handlers.get(pageName);
        // The loop ends when a handler is found or the name is used up. A null pageName gets only
        // the single lookup above, with no fallback.
        while (pageHandler == null && pageName != null)
        {
            int nLastSlash = pageName.lastIndexOf("/");
            // A slash at index 0 is not treated as a separator. So "/abc" stops after its exact
            // lookup instead of trying an empty name, and "abc/def/ghi.jsp" tries "abc/def", then
            // "abc", then stops.
            if (nLastSlash > 0)
            {
                pageName = pageName.substring(0, nLastSlash);
            } else {
                pageName = null;
            }
            if (pageName != null)
            {
                pageHandler = (PageHandler)this.handlers.get(pageName);
            }
        }
        return pageHandler;
    }
    
    /**
     * Adds the specified page handler to the PageHandlerManager.
     * @param pageName name of the page whose handler's being set
     * @param pageHandler page handler for the page
     **/
    public void setPageHandler(String pageName, PageHandler pageHandler)
    {
        // Registering the same page name again replaces the earlier handler.
        handlers.put(pageName, pageHandler);
    }
    
    /**
     * Called when the service is started. Does nothing.
     * 
     * @param anInstance The servlet context.
     * @exception Exception The exception to throw on service setup errors.
     * 
     * @see Service
     **/
    public void init(ServletContext anInstance) throws Exception
    {}

    /**
     * Called when the service is unloaded. Clears the registered page handlers.
     * 
     * @see Service
     **/
    public void destroy()
    {
        // Only the page handlers are cleared; segment handlers and page-to-segment entries stay as
        // they were.
        this.handlers.clear();
    }
    
   /**
    * Used for retrieving the instance of the PageHandlerManager.
    * @param anInstance the ServletContext instance.
    * @return PageHandlerManager The instance of the PageHandlerManager.
    **/
    public static PageHandlerManager getInstance(ServletContext anInstance)
    {
        // The cast fails with ClassCastException if something other than a PageHandlerManager is
        // registered under SERVICE_NAME.
        return (PageHandlerManager) ServiceUtil.getService(anInstance,
        SERVICE_NAME);
    }
    
    /**
     * Associates a PageSegmentHandler to a page segment type.  At registration time, 
     * user can register multiple types of page segments.
     * @param pageSegmentType page segment type, such as Apps Target Search, etc.
     * @param pageSegmentHandler PageSegmentHandler instance.  
     */
    public void setPageSegmentHandler(String pageSegmentType, PageSegmentHandler pageSegmentHandler)
    {
        // A later registration for the same type replaces the earlier handler.
        pageSegmentHandlers.put(pageSegmentType, pageSegmentHandler);
    }
    
    /**
     * Returns the page segment handler for the specified page segment type.  If no
     * page segment handler was found for that type, null is returned.  Package private.
     * @param pageSegmentType page segment type.
     * @return PageSegmentHandler.
     */
    PageSegmentHandler getPageSegmentHandler(String pageSegmentType)
    {
        return (PageSegmentHandler) pageSegmentHandlers.get(pageSegmentType);
    }
    
    /**
     * Returns true if the pageSegmentType is already registered, builtin or otherwise;
     * false, if not.
     * @param pageSegmentType page segment type.
     * @return boolean.
     */
    public boolean isPageSegmentTypeRegistered(String pageSegmentType)
    {
        // A type mapped to a null handler counts as not registered.
        if (pageSegmentHandlers.get(pageSegmentType) == null)
        {
            return false;
        }
        return true;
    }
    
    /**
     * Adds a page segment type to the specified parent page.  The instance name is null.
     * There could be more than one page segment type referenced in a parent page.
     * @param pageName page name
     * @param pageSegmentType page segment type
     */
    public void addPageSegment(String pageName, String pageSegmentType)
    {
        // A null instance name marks the unnamed instance of the type.
        addPageSegment(pageName, pageSegmentType, null);
    }
    
    /**
     * Adds a page segment type to the specified parent page.  The instance name is not null.
     * A page segment instance is differentiated by its page segment type and its page segment
     * instance name.  There could be more than one page segment type referenced in a parent page.
     * @param pageName page name
     * @param pageSegmentType page segment type
     * @param pageSegmentInstanceName instance name
     */
    public void addPageSegment(String pageName, String pageSegmentType, String pageSegmentInstanceName)
    {
        // The list is created on the first segment added for a page. Later segments are appended,
        // so order follows the calls and duplicates are kept.
        ArrayList pageSegmentInstances = (ArrayList) pageToPageSegmentMap.get(pageName);
        
        if (pageSegmentInstances == null)
        {
            pageSegmentInstances = new ArrayList();
        }
        pageSegmentInstances.add(new PageSegmentInstance(pageSegmentType, pageSegmentInstanceName));
        // This put matters only for a newly created list; for an existing one it stores the same
        // list again.
        pageToPageSegmentMap.put(pageName, pageSegmentInstances);
    }
    
    /**
     * Returns page segment instances (type+name) for the specified page name.  
     * Note that there might be more than one page segment instances per page.
     * Package private.
     * @param pageName parent page name.
     * @return PageSegmentInstance[].
     */
    PageSegmentInstance[] getPageSegmentInstances(String pageName)
    {
        ArrayList pageSegmentInstances = (ArrayList) pageToPageSegmentMap.get(pageName);
        
        if (pageSegmentInstances == null) 
        {
            // Returns null, not an empty array, when nothing was added for the page, so callers
            // must check for null.
            return null;
        }
        // The result is a new array, so callers cannot change the stored list through it; the
        // instances themselves are shared.
        PageSegmentInstance[] psegs = new PageSegmentInstance[pageSegmentInstances.size()];
        
        for (int i=0; i<pageSegmentInstances.size(); i++)
        {
            psegs[i] = (PageSegmentInstance)pageSegmentInstances.get(i);
        }
        return psegs;
    }
}
