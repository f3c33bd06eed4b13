package oracle.sysman.eml.gensvc.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.tgt.svc.ServiceUILinkDetail;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcIntegration;

/**
 * Static helpers that look up a target type's admin links and build configuration URLs.
 */
public class ServiceConfigUtil
{

    /**
     * Private constructor
     */
    private ServiceConfigUtil() {}
    
  public static ArrayList getAdminLinks(ServletContext context, String targType)
  {
    if (targType == null) return null;
    // Assumes the ServiceConfigManager service is registered; if it is not, svcCfgMgr is null and
    // this throws.
    ServiceConfigManager svcCfgMgr = (ServiceConfigManager)ServiceUtil.getService(context, ServiceConfigManager.class.getName());	
    return svcCfgMgr.getTypeAdminLinks(targType);
  }

  public static String getSystemConfigurationLink (PageInfo pageInfo, String returnURL) 
  {
    // Reads the target, type and context type from the page properties.
    String targ = (String)pageInfo.getProperties().get("target");
    String targType = (String)pageInfo.getProperties().get("type");
    String ctxType = (String)pageInfo.getProperties().get("ctxType");
    return getSystemConfigurationLink(pageInfo.getServletContext(), pageInfo.getServletRequest(), targ, targType, ctxType, returnURL);
  } 
    
  public static String getSystemConfigurationLink (ServletContext svlt, HttpServletRequest request, String targName, String targType, String ctxType, String returnURL)
  {
    if (targType == null || targName == null) return null;

    ArrayList targTypeadminLinks = getAdminLinks(svlt, targType);

    if(targTypeadminLinks == null || targTypeadminLinks.size() == 0) 
      return null;

    ServiceUILinkDetail linkDetail;
    // Returns the URL for the first link whose page id is GENERAL_PAGE; every entry must be a
    // ServiceUILinkDetail.
    for (int i = 0; i < targTypeadminLinks.size(); i++)
    {
      linkDetail = (ServiceUILinkDetail)targTypeadminLinks.get(i);
      if ("GENERAL_PAGE".equals(linkDetail.getPageId()))
      {
        HashMap p = new HashMap();
        p.put("target", targName);
        p.put("type", targType);
        // Optional parameters are added only when present, so they never appear as null values.
        if(ctxType != null) p.put("ctxType", ctxType);
        if(returnURL != null) p.put("returnUrl", returnURL);
        return linkDetail.getURLGenerator().getURL(svlt, request, p);	
      }
    }//end of for	
    return null;
  }
        

  /**
   * Gets the return url to the generic monitoring configuration page.
   * @param pageInfo The PageInfo instance for the currently request page.
   * @return The return url to the generic monitoring configuration page.
   */
  public static String getMonitringConfigReturnUrl(PageInfo pageInfo)
    {
      // Get target name
    String targ = (String)pageInfo.getProperties().get("target");
      
      // Get type
    String targType = (String)pageInfo.getProperties().get("type");
      
      // Get Context Type
    String ctxType  = (String)pageInfo.getProperties().get("ctxType");
      
      // Get return URL
    return getMonitringConfigReturnUrl(targ,targType,ctxType);
  }

  /**
   * Gets the return url to the generic monitoring configuration page.
   * @param targetName The name of the target
   * @param targetType The type of the target
   * @param targetCtxType The context type of the target
   * @return The return url to the generic monitoring configuration page.
   */
  public static String getMonitringConfigReturnUrl(String targetName,
                                                   String targetType,
                                                   String targetCtxType)
    {
    // Both name and type are needed; the context type is put in even when it is null.
    if (targetName != null && targetType != null)
      {
      
        // Generate return to URL            
      Map properties = new HashMap(3);
      properties.put("target", targetName);
      properties.put("type",   targetType);
      properties.put("ctxType",targetCtxType);
      return URLUtil.getURL(GenSvcIntegration.getDefaultMntrConfigPath(),properties);
      }
    else
      {
      return null;
      }
  }
}
