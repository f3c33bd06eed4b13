/*
 * Looks up, once at construction, the integration URLs of the three sub-tab pages and stores them
 * under the PATCH_ADVISORIES, AFFECTED_HOMES and REMEDIES keys. The page names passed to
 * IntegrationManager differ from the map keys: "PATCHADVISORIES" and "AFFECTEDHOMES" have no
 * underscore, and only REMEDIES is the same.
 */
package oracle.sysman.eml.ecm.patch.critical.uidata;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;

public class CPFUtilBean
{
  /**
   * getSubTabDest returns this map itself, not a copy, so callers see and share the same instance.
   */
  private HashMap              m_subTabDest              = null;
  private ServletContext       m_servletContext          = null;
  private HttpServletRequest   m_servletRequest          = null;

  private static final String  PATCH_ADVISORIES          = "PATCH_ADVISORIES";
  private static final String  AFFECTED_HOMES            = "AFFECTED_HOMES";
  private static final String  REMEDIES                  = "REMEDIES";

  
  public CPFUtilBean( PageInfo pageInfo )
  {
    String patchAdvisories =  null;
    String affectedHomes   =  null;
    String remedies = null;
      m_subTabDest      = new HashMap(3);
      m_servletRequest  = pageInfo.getServletRequest();
      m_servletContext  = pageInfo.getServletContext ();
      
      patchAdvisories = IntegrationManager.getPageURL(m_servletContext, m_servletRequest, "PATCHADVISORIES", null);
      affectedHomes = IntegrationManager.getPageURL(m_servletContext, m_servletRequest, "AFFECTEDHOMES", null);
      remedies = IntegrationManager.getPageURL(m_servletContext, m_servletRequest, "REMEDIES", null);
      m_subTabDest.put(PATCH_ADVISORIES, patchAdvisories);
      m_subTabDest.put(AFFECTED_HOMES, affectedHomes);
      m_subTabDest.put(REMEDIES, remedies);
  }
  public HashMap getSubTabDest()
  {
    return m_subTabDest;
  }


}
