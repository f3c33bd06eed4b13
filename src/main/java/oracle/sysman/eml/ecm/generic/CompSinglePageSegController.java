package oracle.sysman.eml.ecm.generic;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

public class CompSinglePageSegController extends CompPageSegController
{

  private static final String JSP_PATH = "/ecm/generic/compSingleRow.jsp";
  
  protected PageForward prepareData(PageSegmentContext psc)
  {
    //prepare the bean before the super class does its work
    CompSinglePageSegBean bean = (CompSinglePageSegBean) psc.getPageSegmentBean();
    // The bean must be prepared before the base controller runs, since the base work relies on its
    // state.
    bean.prepareData(psc);

    //now call super class
    PageForward pageForward = super.prepareData(psc);
    
    String tableHeader = bean.getTableDisplayName();
    String headerAttr = bean.getTableHeaderAttr();
    // The header is stored both on the segment context and on the request, under the
    // segment-specific name, so the JSP can find it either way.
    psc.setAttribute(headerAttr, tableHeader);
    
    //set the header on the request as well
    HttpServletRequest request = psc.getHttpServletRequest();
    request.setAttribute(headerAttr, tableHeader);
    return pageForward;
  }
  
  protected String getJspFile()
  {
    return JSP_PATH;
  }  

}
