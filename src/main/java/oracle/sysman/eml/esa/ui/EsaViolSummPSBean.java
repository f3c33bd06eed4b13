package oracle.sysman.eml.esa.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.ecm.policy.PolicyViolationsSummaryBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;

/**
 * Policy violation summary page segment restricted to the Security category, with a link to the
 * security-at-a-glance page.
 */
public class EsaViolSummPSBean extends PolicyViolationsSummaryBean
{
  private String m_secGlanceLink = null;
  private boolean m_groupCtx;
  
  public EsaViolSummPSBean(PageSegmentContext psc)
  {
    // Field initializers run after super, so m_groupCtx must be assigned in the constructor before
    // getSecurityAtGlanceLink reads it.
    super(psc);
    // use security categoryName
    setCategoryName("Security");
    HttpServletRequest request = psc.getHttpServletRequest();
    String targetType = request.getParameter("type");
    m_groupCtx = TargetUtil.isAggregate(request, targetType);
    m_secGlanceLink = getSecurityAtGlanceLink(request);
  }

  public String getSecAtGlanceLink()
  {
    return m_secGlanceLink;
  }

  private String getSecurityAtGlanceLink(HttpServletRequest request)
  {
    // Get the ESA URL
    String esaUrl = null;
    if (m_groupCtx) {
      String targetName = request.getParameter("target");
      // Add the target name as a parameter if in group context.
      esaUrl = EsaHelperUtil.getEsaUrl(request);
      // The target name is appended URL encoded, and assumes the ESA URL has no
      // query string yet.
      esaUrl = esaUrl + "?" + "target" + "=" + URLUtil.encode(targetName);
    } else {
      // target details are not required to be added as parameters
      esaUrl = EsaHelperUtil.getEsaUrl(request);
    }
    return esaUrl;
  }
}
