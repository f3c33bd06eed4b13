package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.eml.ecm.policy.PolicyViolationsSummaryBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;

import org.apache.log4j.Category;

/**
 * 
 * @ingroup PolicyViolationsSummaryHandler
 * This class acts as the page segment handler for Policy Violations Summary(by target type)
 * and Policy Violations by Policy (by target). It caches the data sources underlying these views in the 
 * session based on whether event/source is meant for this particular instance of the page segment. 
 */
public class PolicyViolationsSummaryHandler extends PageSegmentHandler
{
  private static Category logger = Category.getInstance("em.ecm.policy.PolicyViolationsSummaryHandler");
  
  protected PageForward prepareData( PageSegmentContext pageSegmentContext )
  {
    
    // Determine if the page is rendered by target name or severity name based on the
    // rollup attribute set.
    PolicyViolationsSummaryBean policyViolSegmentBean = (PolicyViolationsSummaryBean)
      pageSegmentContext.getPageSegmentBean();
    String rollupType = policyViolSegmentBean.getRollupType();
    
    // Renders the table.
    createPolicyViolationsTable(pageSegmentContext);
    
    // Render the page by violations count (by target).
    if((rollupType!= null) && (rollupType.equals("Target")))
    {
       // Only the exact, case-sensitive value "Target" picks the by-target view; null or any other
       // value falls through to the by-severity view.
       pageSegmentContext.setFileName("/ecm/policy/policyViolationsSummaryByTarget");
    }
    else // Render the page by violations count (by severity type).
    {
      pageSegmentContext.setFileName("/ecm/policy/policyViolationsSummaryBySeverity");
    }
   
    return super.prepareData( pageSegmentContext );
  }
  
  /**
   *  Creates the table for Policy Violation Count by Target and Severity.
   *  Sorting and pagination are done here.
   */
  protected void createPolicyViolationsTable(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    String event = request.getParameter("event");

    // Table data
    UIXDataSource uiDataSource = null;

    // Get the bean of this page segment.
    PolicyViolationsSummaryBean policyViolSegmentBean = (PolicyViolationsSummaryBean)
       pageSegmentContext.getPageSegmentBean();
     
    // Set the Bean object.
    pageSegmentContext.setAttribute("policyViolSummBean", policyViolSegmentBean);

    pageSegmentContext.setAttribute( "policyBundle",
                      new BundleDataObject(NLSUtil.getBundle(PolicyJspMsg.class.getName(), request)) );

    try
    {
      // The cached data source is reused only for a "goto" or "sort" event whose "source"
      // parameter equals this bean's source name; any other request, including one with no event,
      // rebuilds the data from the bean so stale data is not shown.
      boolean bUseCache = isEventMeantForThisPageSeg(event, policyViolSegmentBean.getSourceName(),pageSegmentContext);

      if(!bUseCache)
      {
        uiDataSource = policyViolSegmentBean.createUiDataSource(pageSegmentContext);
        // This store is overwritten by the one after the event handling, so the cache ends up
        // holding whichever data source the events acted on.
        setUIDataSourceInSession(pageSegmentContext,uiDataSource); 
      }
      else
      {
        // The cached object may belong to an earlier request, so it is handed back to the bean
        // here; onSort and onGoto then find it through getUiDataSource.
        uiDataSource = getUIDataSourceFromSession(pageSegmentContext,policyViolSegmentBean);
        policyViolSegmentBean.setUiDataSource(uiDataSource);        
      }
      
      // Events other than "goto" and "sort" change nothing here, but the data source is still
      // cached and published below.
      if(event != null)
      {
          // Apply the required processing for user actions.
          if (event.equals("goto"))
          {
            onGoto(pageSegmentContext);
          }
          else if(event.equals("sort"))
          {
            onSort(pageSegmentContext);
          }  
      }

      // Stored again after sorting or paging so that the next "goto" or "sort" on this segment
      // sees the new order and start index.
      setUIDataSourceInSession(pageSegmentContext,uiDataSource);
      pageSegmentContext.setAttribute("policyViolSummJspBean", uiDataSource);

    }
    catch(Exception excep)
  {
      // Every exception, including a NumberFormatException from a non-numeric "value", is logged
      // and swallowed; the page still renders, and "policyViolSummJspBean" may then be unset.
      logException(excep);
  }

  }

  /**
   *  Returns the PolicyViolationsSummaryBean object. This method is required by the page segment handler API.
   */
  protected Object getPageSegmentBean( PageSegmentContext psc, boolean usePrivateCache ) 
  {
    Object obj = new PolicyViolationsSummaryBean(psc);
    return obj;
  }

  /**
   *  Process sort event
   */
  protected void onSort(PageSegmentContext pageSegmentContext)
    throws ServletException, IOException
  {
    HttpServletRequest request      = pageSegmentContext.getHttpServletRequest();
    String           source         = request.getParameter("source");
    // Get the component that the event is meant for. If this
    // component does not exist in the session, then return without 
    // doing anything.
    Object sourceObject = getSourceObject(pageSegmentContext, source);
    
    if (sourceObject != null)
    {
      String value = request.getParameter("value");
  
      // Return if the component-id or the value were not found.
  
      if (value != null && !value.equals(""))
      {
        UIXDataSource uiDataSource = (UIXDataSource)sourceObject;
      
        // Get the item that the sort was associated with and the current
        // sorting status on that item.
  
         int columnIndex = Integer.parseInt(value);
         // The sort flips direction: a column already ascending is sorted descending, and any
         // other state, including null for an unsorted column, sorts ascending.
         String state = uiDataSource.getColumnSortingStatusString(columnIndex);
  
        // Sort the attribute based on the current sorting status.
  
        uiDataSource.sort(columnIndex,(state != null && state.equals("ascending")) ? false : true);
     
        // Set the current page back to 1 following the sort (since
        // it doesn't make sense to have stayed on the page in the unsorted
        // attribute.
  
        uiDataSource.setStartIndex(1);
      }
    }
  }


  /**
   * Process the goto event
   */
  protected void onGoto(PageSegmentContext pageSegmentContext)
    throws ServletException, IOException
  {
    HttpServletRequest request  = pageSegmentContext.getHttpServletRequest();
    String       source         = request.getParameter("source");
    // Get the component that the event is meant for. If this
    // component does not exist in the session, then return without 
    // doing anything.
    Object sourceObject = getSourceObject(pageSegmentContext, source);

    if (sourceObject != null)
    {
      UIXDataSource uiDataSource = (UIXDataSource)sourceObject;
      String value = request.getParameter("value");

      // Missing or empty "value" means page from row 1 without showing all; "all" shows every row
      // and leaves the start index at 1.
      boolean showAll = false;
      int rowIndex = 1;

      if (value != null && !value.equals(""))
      {
        if (value.equals("all"))
          showAll = true;
        else
          rowIndex = Integer.parseInt(value);
      }

      uiDataSource.setStartIndex(rowIndex);
      uiDataSource.setShowAll(showAll);
    }
  }

  /**
   * Returns the bean's data source only when the non-empty "source" equals the bean's source name,
   * otherwise null, so events aimed at another instance of the segment are ignored.
   */
  protected Object getSourceObject(PageSegmentContext pageSegmentContext, String source)
  {
      Object sourceObject = null;

      if (source != null && !source.equals(""))
      {
        // Determine if the component on which the event is meant is policy table
        // rendered by policy name or severity name based on the rollup attribute set.

        PolicyViolationsSummaryBean policyViolSegmentBean = (PolicyViolationsSummaryBean)
          pageSegmentContext.getPageSegmentBean();

        String sourceName = policyViolSegmentBean.getSourceName();

        // The null check comes after getSourceName has already been called on the bean, so it
        // cannot prevent a NullPointerException from that call.
        if ((policyViolSegmentBean != null) && source.equals(sourceName))
      {
          sourceObject = policyViolSegmentBean.getUiDataSource( );
        }
       }
       return sourceObject;
  }
    

  /**
   * Fetches and returns UIXDataSource from cache.
   * @param psc PageSegmentContext instance for the page segment
   * @param policyViolSegmentBean PolicyViolationsSummaryBean instance for this page segment
   */
  private UIXDataSource  getUIDataSourceFromSession(PageSegmentContext psc, PolicyViolationsSummaryBean policyViolSegmentBean )
  {
      HttpSession session = psc.getHttpServletRequest().getSession(true);
      String beanKey =  getUIDataSrcBeanKey(psc);  //Set this to the attribute name that will represent the table data bean in the session cache.
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(session.getServletContext(), CacheManager.class.getName());
      // A missing cache entry, for example after the session is new or the entry was evicted, is
      // rebuilt from the bean and cached without expiry.
      UIXDataSource uixDs = (UIXDataSource)cacheMgr.getCachedObject(session, beanKey);
      if(uixDs == null)
      {
        uixDs = policyViolSegmentBean.createUiDataSource(psc);
        cacheMgr.setCachedObject(session, beanKey, uixDs, Long.MAX_VALUE);
      }
      else
      {
        // A cached source that is not a PolicyViolationsSummaryJspBean is assumed to be the
        // by-target bean; any other type would fail this cast with ClassCastException.
        if(uixDs instanceof PolicyViolationsSummaryJspBean)
                  ((PolicyViolationsSummaryJspBean)uixDs).setPageSegmentContext(psc);
        else
                  ((PolicyViolationsSummaryByTargetJspBean)uixDs).setPageSegmentContext(psc);
      }
      return uixDs;
  }

  /**
   * sets UIXDataSource in cache.
   * @param  psc PageSegmentContext instance for the page segment
   * @param uiDataSource UIXDataSource to be cached.
   */
  private void setUIDataSourceInSession(PageSegmentContext psc, UIXDataSource uiDataSource )
  {
      HttpSession session = psc.getHttpServletRequest().getSession(true);
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(session.getServletContext(), CacheManager.class.getName());
      String beanKey =  getUIDataSrcBeanKey(psc);
      // Removes before setting so the key always maps to the latest object; Long.MAX_VALUE keeps
      // it for as long as the session lasts.
      cacheMgr.removeCachedObject(session, beanKey);
      cacheMgr.setCachedObject(session, beanKey, uiDataSource, Long.MAX_VALUE);
  }

  /**
   * Implements logic for creating key string under which UIXDataSource must be saved in cache.
   * This implementation requires that the page segment instance type and name combination must
   * be unique across the application.
   * @param psc PageSegmentContext instance for the page segment
   */
  private String getUIDataSrcBeanKey(PageSegmentContext psc)
  {
      // Example: type "policySumm" with instance "p1" gives "policySumm_p1_JspBean"; with no
      // instance name it gives "policySumm_JspBean", so unnamed instances of one type share a
      // single cache entry.
      String beanKey=psc.getPageSegmentType();
      if(psc.getPageSegmentInstanceName()!= null)
              beanKey= beanKey +"_" + psc.getPageSegmentInstanceName();
      beanKey = beanKey +"_" + "JspBean";
        
      return beanKey;
  }

  /**
   * Checks whether the incoming event is intended for the page segment
   * by matching the page segment instance name with the parameter 'source'
   * in the http post request.
   * @param event name of the event(value of parameter 'event' in the http post request. )
   * @param sourceName Name of the page segment instance
   * @param psc PageSegmentContext instance for this page segment
   */
  private boolean isEventMeantForThisPageSeg(String event, String sourceName, PageSegmentContext psc)
  {
      boolean bUseCache= false;
      HttpServletRequest request = psc.getHttpServletRequest();
      String source = request.getParameter("source");
      
     // If the event for this page segment and if event-source is same as this instance of page
     // segment then use the cached version of UIXDataSource. 
      if((event != null) && (source != null) && (event.equals("goto") || event.equals("sort"))&& (source.equals(sourceName)))
      {
              bUseCache = true;
      }
      return bUseCache;
  }
  

  private static void logException(Throwable t) 
  {
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }
  
     
}
