/*
 * Drives the target access page: on display it loads the target's current access list into an
 * access page segment, and on OK it writes the user's edits back. populatePageSegmentBeans takes
 * the target from the request parameters or else from a session cache and loads it through
 * TargetAccessModelBean. It also sets the TARGET_NAME and TARGET_TYPE request attributes, which
 * handleEvent and getNavigatorPath read. On OK, handleEvent takes the edited segment bean from a
 * session cache keyed by target, reloads the stored list, and lets AccessUpdateData work out what
 * changed before saving. A save error re-renders the page with ERROR and ERROR_MSG set; cancel,
 * and OK when no save error occurs, clear cached data and redirect.
 */
package oracle.sysman.eml.admin.acs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AccessPageSegmentBean;
import oracle.sysman.eml.admin.rep.AccessUpdateData;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;

import org.apache.log4j.Category;

public class TargetAccessPageHandler extends PageHandler 
{
  private static final Category m_log 
      = Category.getInstance(TargetAccessPageHandler.class);
  
  /**
   * These are values of the event request parameter that handleEvent acts on; any other event goes
   * to the base handler.
   */
  private static final String OK_BUTTON_EVENT = "ct_ok";
  private static final String CANCEL_BUTTON_EVENT = "ct_cancel";

  
  /**
   * Handles cancel and OK for the target named in the TARGET_NAME request attribute. When that
   * attribute is absent, or the event is neither, it defers to the base handler.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext context = session.getServletContext();

    String returnURL = "";
    String eventName = request.getParameter("event");
   
    ResourceBundle rsb = NLSUtil.getBundle(
        AdminResourceBundle.class.getName(), request);

    PageForward pageForward = null;
    
    String target_name = (String) request.getAttribute("TARGET_NAME");
    
    String target_type = (String) request.getAttribute("TARGET_TYPE");
    
    if(target_name != null)
    {
      // Name and type joined together form the suffix of the segment cache key; for example, name
      // "db1" and type "host" give "Access_Page_Segmentdb1host".
      String uniqueID = (String)target_name + target_type;
      
      // Passes target and type as URL parameters for every destination built below.
      Map map = new HashMap();
      
      map.put("target", target_name);
      map.put("type", target_type);
      
      // Cancel discards the cached edit data and returns to the target home page without saving
      // anything.
      if (CANCEL_BUTTON_EVENT.equals(eventName))
        {
            returnURL = IntegrationManager.getTargetHomepageURL(context,
                       request, target_type, (Map) map);
            AccessUpdateData.removeCache(request, target_name, target_type);
            pageForward = new PageForward(returnURL, true);
        }
      if (OK_BUTTON_EVENT.equals(eventName))
        {
            CacheManager cacheManager = (CacheManager) ServiceUtil
                    .getService(context, CacheManager.class.getName());
            
            String cacheName = "Access_Page_Segment" 
                + uniqueID;
            
            HashMap cacheData = (HashMap) cacheManager.getCachedObject(session, cacheName);
            String dest = IntegrationManager.getTargetHomepageURL(context,
                request, target_type, (Map) map);
            // With no cached segment data, the forward goes to the target home page.
            if (cacheData != null)
            {
              AccessPageSegmentBean accessPageSegementBean
                    = (AccessPageSegmentBean) 
                cacheData.get("ACCESS_VIEW_CACHE");
                        
              ArrayList accessElementList = accessPageSegementBean.getAccessElementList();
                    
              String mode = accessPageSegementBean.getMode();
                        
              // Only a segment that is not in view mode can carry edits. handleOkEvent reloads the
              // stored list and saves the differences.
              if ( mode != null && !(mode.equals("view")))
              {
                TargetAccessModelBean targetAccessModelBean 
                      = new TargetAccessModelBean();
                targetAccessModelBean.setTargetName(target_name);
                targetAccessModelBean.setTargetType(target_type);
                targetAccessModelBean.setError("");
                
                boolean hasChanged 
                      = handleOkEvent(request, targetAccessModelBean, accessElementList);
                                
                if(hasChanged)
                {
                  String error = targetAccessModelBean.getError();
                                    
                  // A save error keeps the user on this page. The return comes before the cached
                  // segment is removed, so the edits are still there.
                  if ( (error != null ) && (!(error.equals("") ) ) )
                  {
                    request.setAttribute("ERROR", "error");
                    request.setAttribute("ERROR_MSG", error);
                    return super.handleEvent(pageInfo);
                  }
                  else
                  {
                    // On success the user goes to the confirmation page under the same servlet
                    // path, with target and type as parameters.
                    returnURL = "metrics/target/confirm";
                    dest = URLUtil.getURL(request.getContextPath() +
                        request.getServletPath() + '/' + returnURL, map, null, true);
                  }
                }
                else
                {
                  // With nothing changed, no update is sent and the user returns to the target
                  // home page.
                  dest = IntegrationManager.getTargetHomepageURL(context,
                      request, target_type, (Map) map);
                }
              }
              else if (mode.equals("view"))
              {
                dest = IntegrationManager.getTargetHomepageURL(context,
                    request, target_type, (Map) map);
              }
              // Once OK has been handled, the cached segment is dropped in every mode.
              cacheManager.removeCachedObject(session, cacheName);
            }
            
            AccessUpdateData.removeCache(request, target_name, target_type);
            
            pageForward = new PageForward(dest, true);
        }         
    }
    
    if (pageForward == null)
    {
      return super.handleEvent(pageInfo);
    }
    else
    {
      return pageForward;
    }
  }
  
  /**
   * Loads the stored access list with init and has AccessUpdateData compare it with the edited
   * list. It calls updateData only when the map's hasChanged entry is true and returns whether
   * that save was attempted; any failure is left in the bean's error.
   */
  private boolean handleOkEvent(HttpServletRequest request, 
      TargetAccessModelBean targetAccessModelBean, ArrayList newAccessElementList)
  {
    
    targetAccessModelBean.init(request);
    ArrayList previousAccessElementList = targetAccessModelBean.getAccessElementList();
    
    HashMap accessDataMap = AccessUpdateData.getAccessDataMap(previousAccessElementList
        , newAccessElementList);
    
    Boolean hasChanged = (Boolean)accessDataMap.get(
        "hasChanged");
      
    // A missing hasChanged entry counts as no change.
    if((hasChanged != null) && hasChanged) 
    {
      targetAccessModelBean.setAccessDataMap(accessDataMap);
      targetAccessModelBean.updateData(request);
      return true;
    }
    
    return false;
  }
  
  protected PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException 
  {
      HttpServletRequest request = pageInfo.getServletRequest();
      return super.prepareData(pageInfo);
  }

  protected PageSegmentContext[] instantiatePageSegmentContexts(String path
      , HttpServletRequest request, HttpServletResponse response) 
  {
    PageSegmentContext[] pageSegmentContext = null;
    pageSegmentContext = super.instantiatePageSegmentContexts(
        path, request, response);
    
    // The base class must return at least one context. The first one gets the reference ID
    // INCLUDING_PAGE_NODE.
    pageSegmentContext[0].setRefID("INCLUDING_PAGE_NODE");
    
    return pageSegmentContext;
  }

  /**
   * Builds an access segment bean for each ACCESS_PAGE_SEGMENT context; other segment types are
   * left as they are.
   */
  protected void populatePageSegmentBeans(HttpServletRequest request
      , boolean allowPrivateCache)
  {
    PageSegmentContext[] psc = getPageSegmentContexts(request);
    
    ResourceBundle rsb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
    
    HttpSession session = request.getSession();

    ServletContext context = session.getServletContext();
    
    if(psc == null)
    {
      return;
    }
    
    for(int i = 0; i < psc.length; i++)
    { 
      String pageSegmentType = psc[i].getPageSegmentType();
      
      if (pageSegmentType.equals("ACCESS_PAGE_SEGMENT"))
      {          
        // The privilege codes and their resource IDs are the same three strings in the same order.
        ArrayList privArrayList = new ArrayList();
        privArrayList.add("VIEW_TARGET");
        privArrayList.add("OPERATOR_TARGET");
        privArrayList.add("FULL_TARGET");
        
        ArrayList nlsIDList = new ArrayList();
        nlsIDList.add("VIEW_TARGET");
        nlsIDList.add("OPERATOR_TARGET");
        nlsIDList.add("FULL_TARGET");
        
        String target_name = request.getParameter("target");
        
        String target_type = request.getParameter("type");
        
        // This session cache remembers the target for later requests that carry no target and type
        // parameters.
        String cacheName = "TARGET_ACCESS_CACHE";

        CacheManager cacheManager = (CacheManager) ServiceUtil.getService(
                  context, CacheManager.class.getName());
        
        HashMap cacheData = (HashMap) cacheManager.getCachedObject(
                         session, cacheName);
        
        if(target_name != null)
        {
          //Target given in the request: remember its name and type
          //in the session cache
          cacheData = new HashMap();
          // Replaces any earlier entry, so the target opened most recently is the one that is
          // remembered.
          cacheData.put("TARGET_NAME", target_name);
          cacheData.put("TARGET_TYPE", target_type);
          cacheManager.setCachedObject(session, cacheName, cacheData
              , Long.MAX_VALUE);
        }
        else if(cacheData != null)
        {
          //Taking target name and target type from cacheData.
          target_name = (String) cacheData.get("TARGET_NAME");
          // If neither the request nor the cache names a target, name and type stay null and the
          // bean loads with nulls.
          target_type = (String) cacheData.get("TARGET_TYPE");
        }
        
        TargetAccessModelBean targetAccessModelBean = new TargetAccessModelBean();
        
        targetAccessModelBean.setTargetName(target_name);
        targetAccessModelBean.setTargetType(target_type);
        // handleEvent and getNavigatorPath read the target from these attributes.
        request.setAttribute("TARGET_NAME", target_name);
        request.setAttribute("TARGET_TYPE", target_type);
        
        targetAccessModelBean.setError("");
        
        targetAccessModelBean.init(request);
        
        String error = targetAccessModelBean.getError();

        // A load failure is shown as an error, but the segment is still built from whatever list
        // init produced.
        if ( (error != null ) && (!(error.equals("") ) ) )
        {
          request.setAttribute("ERROR", "error");
          request.setAttribute("ERROR_MSG", error);
        }
        
        ArrayList accessElementList = targetAccessModelBean.getAccessElementList();
        
        String superOrOwner = targetAccessModelBean.getSuperOrOwner();
        
        String returnURL = "../../admin/access/targetAccessPage";

        AccessPageSegmentBean accessPageSegmentBean = 
            new AccessPageSegmentBean(target_name, target_type, ""
                , privArrayList, AdminResourceBundle.class.getName()
                , nlsIDList, accessElementList, returnURL);
        
        // Only the exact string "false" switches to view mode; null or any other value leaves the
        // mode unset.
        if(superOrOwner != null && superOrOwner.equals("false"))
        {
          // mode sets to prevent the user from making changes 
          accessPageSegmentBean.setMode("view"); 
          request.setAttribute("NOTSUPER", Boolean.FALSE);
        }
        
        psc[i].setPageSegmentBean(accessPageSegmentBean);
      }
    }
  }
  
  /**
   * Builds a three-step breadcrumb: the targets list, the target's home page labelled with its
   * type and name, and the access page itself with no destination.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ResourceBundle rsb 
        = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    
    String access = rsb.getString("TGT_ACCESS");
    
    Map map = new HashMap();
    
    Link[] links = new Link[3];
    
    String target_name = (String)request.getAttribute("TARGET_NAME");
    
    String target_type = (String)request.getAttribute("TARGET_TYPE");
    
    map.put("target", (String)target_name);
    map.put("type", (String)target_type);
    
    String displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,
        target_type);
    
    // With no localized label, the raw type string is used, so the link text becomes, for example,
    // "host: db1".
    if(displayType == null)
    {
      displayType = target_type;
    }
    
    String dest = IntegrationManager.getTargetHomepageURL(context,
        request, target_type, (Map)map);
    
    links[0] = new SelectionLink("targets");
    links[1] = new Link();
    links[1].setName(displayType);
    links[1].setText(displayType + ": " + target_name);
    links[1].setDestination(dest);
    links[2] = new Link();
    links[2].setName(access);
    links[2].setText(access);
    
    return links;
  }
  
  /**
   * Uses the localized TGT_ACCESS text as the page header and also stores it in the header request
   * attribute.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle rsb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    String access = rsb.getString("TGT_ACCESS");
    String header = null;
    header = access;
    request.setAttribute("header", header);
    return header;
  }
}
