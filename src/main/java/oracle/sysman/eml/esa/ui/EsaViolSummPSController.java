/*
 * Prepares the security violation summary page segment. getPageSegmentBean builds a new
 * EsaViolSummPSBean on each call. prepareData publishes that bean as "esaViolSummPSBean", has the
 * parent build the policy violations table, publishes the ESA message bundle as
 * "esaResourceBundle" and points the segment at its esaViolSummBySev file.
 */
package oracle.sysman.eml.esa.ui;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.PolicyViolationsSummaryHandler;
import oracle.sysman.resources.eml.esa.EsaMsg;

public class EsaViolSummPSController extends PolicyViolationsSummaryHandler
{
  @Override
  protected PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();  
    // The cast holds only for beans made by getPageSegmentBean below.
    EsaViolSummPSBean psbean = (EsaViolSummPSBean)pageSegmentContext.getPageSegmentBean();
    pageSegmentContext.setAttribute("esaViolSummPSBean", psbean);
    super.createPolicyViolationsTable(pageSegmentContext);

    // Get the data object that represents the ResourceBundle
    pageSegmentContext.setAttribute( "esaResourceBundle",new BundleDataObject(
      NLSUtil.getBundle( EsaMsg.class.getName(), request )));
    pageSegmentContext.setFileName( "/esa/esaViolSummBySev" );
    return null;
  }
  
  @Override
  protected Object getPageSegmentBean( PageSegmentContext pageSegmentContext, boolean usePrivateCache )
  {
    final Object psbean = new EsaViolSummPSBean(pageSegmentContext);
    return psbean;
  }
 
}
