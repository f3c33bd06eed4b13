/*
 * Page flow handler for the charts page. handleEvent marks every request as a "byDay" page type
 * before the base class handles it. prepareData then stores the refresh icon path, the last update
 * time in the target's time zone and a refresh link as request attributes, and delegates to the
 * base class. The refresh link points back to the current path with event=Refresh and with
 * whichever of ctxType, target and type are present.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;

/**
 * Content page flow handler for the charts page
 * 
 *
 */

public class GenSvcChartsHandler extends GenSvcViewBaseHandler
{

  /* (non-Javadoc)
   * @see oracle.sysman.eml.gensvc.view.ctrl.GenSvcViewBaseHandler#getPageID()
   */
  protected String getPageID()
  {
    // Page identifier handed to the base handler.
    return "VIEW_CHARTS_PAGE_ID";
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageFlowHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Set on every event, whatever it is, before the base handler runs.
    request.setAttribute("pageType", "byDay");
    return super.handleEvent(pageInfo);
  } //end of handleEvent()

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageFlowHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    Map query = new HashMap();

    //refreshLink.
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("refreshImage",HomeUtil.getContextPath(pageInfo, "images/refresh.gif"));
      
    // Records the time the page was built, expressed in the target's time zone.
    request.setAttribute("lastUpdateTime", GenSvcUtil.getTimestampInTargetTZ(request, null));
             
    String ctxType = (String) GenSvcUtil.getPropertyFromPageInfo("ctxType", 
                                                                 pageInfo);
    String targetName = (String) GenSvcUtil.getPropertyFromPageInfo("target", 
                                                                    pageInfo);
    String targetType = (String) GenSvcUtil.getPropertyFromPageInfo("type", 
                                                                    pageInfo);
      
    // Only non-null values are put in the query, so a missing ctxType, target or type is simply
    // left out of the link.
    if (ctxType != null)
    {
      query.put("ctxType", ctxType);
    }
      
    if (targetName != null)
    {
      query.put("target", targetName);
    }

    if (targetType != null)
    {
      query.put("type", targetType);
    }

    // Always added, so following the link reloads this page with a Refresh event.
    query.put("event", "Refresh");
    
    request.setAttribute("refreshLink",HomeUtil.getURL(pageInfo,
                                                       pageInfo.getPath(),
                                                       query));    
    
    return super.prepareData(pageInfo);
  } //end of prepareData()
}
