/*
 * Drives the beacon synchronization page segment and keeps one GenSvcBeaconSyncViewBean in the
 * cache helper under a key built from the request's "target" and "type" parameters.
 * getPageSegmentBean returns the cached bean or creates and caches a new one. handleEvent either
 * clears that entry on Refresh, which is also the default when no event is sent, or syncs one
 * beacon and reloads the bean's data. prepareData recreates and loads the bean when it was
 * cleared, then hands it to the segment's JSP.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.ui.GenSvcBeaconSyncViewBean;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * Beacon synchronization page segment handler.
 */
public 
class GenSvcBeaconSync extends PageSegmentHandler
{
  private static final Category m_log = Category.getInstance( GenSvcBeaconSync.class );

  /**
   * Gets cache key;
   */  
  private String getCacheKey( HttpServletRequest inRequest )
  {
    // The raw request parameters form the key, so requests with the same target and type share one
    // cached bean.
    String targetName = inRequest.getParameter( "target" );
    String targetType = inRequest.getParameter( "type" );
    String key = CacheHelper.getCachedObjectKey( targetName, targetType, GenSvcBeaconSyncViewBean.class );
    return key;
  }
  
  /**
   * Return the existed GenSvcBeaconSyncViewBean from the cache.
   * Create a new GenSvcBeaconSyncViewBean if not exist.
   * 
   * @param inCtx PageSegmentBean context
   * */
  @Override
  protected Object getPageSegmentBean( PageSegmentContext inCtx, boolean inPrivateCache )
  {
    HttpServletRequest request = inCtx.getHttpServletRequest();
    String   key = getCacheKey(request);
    GenSvcBeaconSyncViewBean ui_bean = (GenSvcBeaconSyncViewBean)CacheHelper.getCachedObject(request.getSession().getServletContext(), request, key);
    // A new bean is made when none is cached or private caching is off, but never on a refresh
    // event. In that case the cached bean, possibly null, is returned and handleEvent clears it.
    if((ui_bean == null || !inPrivateCache) && !GenSvcUtil.isRefreshEvent( request ))  
    {
      ui_bean = new GenSvcBeaconSyncViewBean(inCtx);
      CacheHelper.setCachedObject(request.getSession().getServletContext(), request, key, ui_bean, 60000L, 1);
      inCtx.setPageSegmentBean(ui_bean);
    }
    if( ui_bean != null )
    {
      // A cached bean also gets the current request, not only a new one.
      ui_bean.setRequest( request );
    }
    return ui_bean;
  }
  
  /**
   * Handle different kinds of events according to the type of the event.
   * 
   * @param inCtx PageSegmentBean context
   */   
  @Override
  protected PageForward handleEvent( PageSegmentContext inCtx ) 
  {
    HttpServletRequest request = inCtx.getHttpServletRequest();
    String event = request.getParameter( "event" );
    // A missing event counts as Refresh, so the null check below always passes.
    if( event == null ) event = "Refresh";
    if(event!=null) 
    {
      if( "Refresh".equals( event ) )
      {
        String   key = getCacheKey(request);
        // Clearing both the cache entry and the segment bean makes prepareData build a new bean
        // and load its data.
        CacheHelper.cleanCache(request.getSession().getServletContext(), request, key);
        inCtx.setPageSegmentBean(null);
      }
      else if( "beaconSync".equals( event ) )
      {
        String type = request.getParameter( "type" );
        String bcn = request.getParameter( GenSvcBeaconSyncViewBean.TESTS_CHOICE_BOX );
        // For a beacon target the target itself is synced, and the value from the tests choice box
        // is ignored.
        if( "oracle_beacon".equals(type) )
        {
          bcn = request.getParameter( "target" );
        }
        GenSvcBeaconSyncViewBean ui_bean = (GenSvcBeaconSyncViewBean)inCtx.getPageSegmentBean();
        // With no beacon or no bean nothing is synced, and the superclass still handles the event.
        if( bcn != null && ui_bean!= null )
        {
          ui_bean.syncBeacon(bcn);
          refreshData( inCtx, ui_bean );
        }
      }
    } 
    return super.handleEvent( inCtx );
  }
    
  /**
   * Refresh the bean's data.
   */   
  private void refreshData( PageSegmentContext inCtx,  GenSvcBeaconSyncViewBean inBean )
  {
    HttpServletRequest request = inCtx.getHttpServletRequest();
    try
    {
      inBean.prepareData( request );
    }
    catch(GenSvcException e)
    {
      // The failure is logged and recorded on the request but not rethrown, so the segment still
      // renders.
      m_log.error( e.getMessage(), e );
      GenSvcUtil.handleException( request, e );
    }
  }
  
  /**
   * Forward to the page segment jsp.
   * 
   * @param inCtx PageSegmentBean context
   */   
  @Override
  protected PageForward prepareData( PageSegmentContext inCtx )
  {
    HttpServletRequest request = inCtx.getHttpServletRequest();

    GenSvcBeaconSyncViewBean ui_bean = (GenSvcBeaconSyncViewBean)inCtx.getPageSegmentBean();
    // The bean is null after a Refresh. Only a bean created here gets its data loaded at once; a
    // bean from getPageSegmentBean is not reloaded.
    if( ui_bean == null )
    {
      String key = getCacheKey(request);
      ui_bean =  new GenSvcBeaconSyncViewBean(inCtx);
      CacheHelper.setCachedObject(request.getSession().getServletContext(), request, key, ui_bean, 60000L, 1);
      inCtx.setPageSegmentBean(ui_bean);
      refreshData( inCtx, ui_bean );
    }
    // The JSP finds the bean under this attribute name.
    inCtx.setAttribute( "GenSvcBeaconSyncViewBean", ui_bean );
    inCtx.setFileName( "/gensvc/test/segments/beaconSync.jsp" );
    return super.prepareData( inCtx );
  }
}
