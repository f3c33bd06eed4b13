package oracle.sysman.eml.gensvc.test.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.PendingChangesBean;

/**
 * A <code> JSP PageSegment controller </code> class to be used with the
 * pending changes page segment on the Pending Changes page.
 */

public class PendingChangesPageSegController
  extends GenSvcPageSegController
{
  /**
   * Retrieve the PageSegment-specific page view bean.
   * <p>
   * If a suitable page view bean is found in the cache, it is returned.
   * Otherwise, a new page view bean is created and, if the private cache is
   * used, stored for later retrieval.
   * 
   * @param psc
   *          the <code> PageSegmentContext </code> object
   * @param usePrivateCache
   *          true if a private cache should be used; false otherwise.
   * @return the newly-created or cached bean object
   */
  protected Object getPageSegmentBean(PageSegmentContext psc, 
    boolean usePrivateCache)
  {    
    HttpServletRequest request = psc.getHttpServletRequest();
   
    PendingChangesBean bean = (PendingChangesBean) 
      GenSvcUtil.getPageViewBean(request, 
      PendingChangesBean.class.getName());

    boolean createBean = false;
    
    String showPastChanges = request.getParameter("showPastChanges");

    // A cached bean is reused only with the private cache and only when its past/pending mode
    // matches this request's showPastChanges value.
    if (usePrivateCache && bean != null)
    {
      // ONLY create a new bean if there is no bean cached or the cached bean
      // isn't the right for the new request
      //
      if (("true".equals(showPastChanges) && bean != null && 
           bean.getShowPastChanges()) ||
          (!"true".equals(showPastChanges) && bean != null &&
           !bean.getShowPastChanges()))
      {
        
      }
      else
      {
        // The cached bean isn't the right bean for the new request.
        // Don't try to re-use the existing bean and create a new bean for the
        // new request
        //
        createBean = true;
      }
    }
    else
    {
      // Without the private cache, or with nothing cached, a new bean is always built.
      createBean = true;
    }
    
    if (createBean)
    {
      // Create a new bean
      //
      bean = createPendingChangesBean(request, showPastChanges);
      
      // Only cache the bean if the private cache is used
      //
      if (usePrivateCache)
      {
        // Caching replaces any bean of the wrong mode, so the next request in the same mode can
        // reuse it.
        GenSvcUtil.setPageViewBean(request, 
          PendingChangesBean.class.getName(), bean);
      }
    }

    return bean;
  }

  /**
   * Handle events that occur on the PendingChanges page segment.
   * This class overrides the basic class so it can handle table events.
   *
   * @param psc the <code> PageSegmentContext </code> object
   *
   * @return page forward instance if this call changed
   *         the content of the page, <code>null</code> otherwise
   */
  protected PageForward handleEvent (PageSegmentContext psc)
  {
    Object obj = psc.getPageSegmentBean();

    if (obj instanceof PendingChangesBean)
    {
      PendingChangesBean bean = (PendingChangesBean)obj;

      HttpServletRequest request = psc.getHttpServletRequest();
     
      String event = request.getParameter("event");
      if (event != null)
      {
        String tableId = "pendingChanges";
        // Table events are applied to the bean's table data before the base handling runs.
        if (GenSvcUtil.isTableEvent(request, tableId))
        {
          GenSvcUtil.handleTableEvent(request, tableId, bean.getTableData());
          return super.handleEvent(psc);          
        }
      }
    }

    return super.handleEvent(psc);
  }

  /**
   * Create a new <code> PendingChangesBean </code> object.
   * <p>
   * @param request  the <code> HttpServletRequest </code> object
   * @param showPastChangesStr a string indicating if past changes are shown
   * @return a new <code> PendingChangesBean </code> object
   */
  private PendingChangesBean createPendingChangesBean(
    HttpServletRequest request, String showPastChangesStr)
  {
    PendingChangesBean bean = null;
    
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");    

    boolean showPastChanges = false;
    boolean showBeacons = true;
    
    if ("true".equals(showPastChangesStr))
    {
      showPastChanges = true;
    }

    // Beacon targets do not list beacons in their changes.
    if ("oracle_beacon".equals(targetType))
    {
      // Changes of a beacon target do NOT show beacons
      //
      showBeacons = false;
    }
    
    // The third constructor argument is passed as null.
    bean = new PendingChangesBean(targetName, targetType, null, showPastChanges);
    bean.setShowBeacons(showBeacons);
    
    return bean;
  }
}
