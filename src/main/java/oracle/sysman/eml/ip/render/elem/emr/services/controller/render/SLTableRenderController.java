/*
 * Prepares the service-level table page segment: it creates an SLTableBean, adds header image and
 * dashboard links (or a printable-page message) when an element render context exists, then fills
 * the bean from the element parameters as updated by SLUtil.updateParamMap. After setDataFromStore
 * has run, only an informational scheduling message is shown. Failures become error strings in the
 * bean, and prepareData always returns null.
 */
package oracle.sysman.eml.ip.render.elem.emr.services.controller.render;

import java.io.Serializable;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.SLTableBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

public class SLTableRenderController extends ElemController
{
  private static Category s_log = Category.getInstance(SLTableRenderController.class);
  private static final String PAGE_PATH = "/ip/render/elem/emr/services/render/slTableRender.jsp";
  /**
   * Set once stored data is handed back; from then on prepareData skips all rendering and only
   * shows the scheduling message.
   */
  private boolean m_stored;

  public SLTableRenderController()
  {
    m_stored = false;
  }

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean isEditMode)
  {
    return new SLTableBean();
  }

  public PageForward prepareData( PageSegmentContext pageSegmentContext )
  {
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    SLTableBean bean = new SLTableBean();
    pageSegmentContext.setPageSegmentBean(bean);
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    HttpServletResponse response = pageSegmentContext.getHttpServletResponse();
    ResourceBundle rb = NLSUtil.getBundle(ServicesMsg.class.getName(),pageSegmentContext.getHttpServletRequest());

    // Checked before any rendering work so a stored segment only shows the message.
    if(m_stored)
    {
      bean.setErrorWithString(request,rb.getString("SCHEDULE_ERROR_MSG"),"info");

      return null;
    }

    if ( renderCtx != null )
    {
      if ( renderCtx.isPrintablePage() )
      {  
        ServiceStatusUtil.generateOnlineURLMessage(request,renderCtx);  
      } 
      else 
      {  
        ServiceStatusUtil.setHeaderImage(request,renderCtx);
        ServiceStatusUtil.generateDashboardGlobalLinks(request,response, renderCtx,"info_pub_gc_cs_svc_summary");
      }
    }

    HashMap paramMap = null;

    try
    {
      String delimitedString = null;


      // Without a render context the bean stays unpopulated and the page renders it empty.
      if( renderCtx != null)
      {
        paramMap        = SLUtil.updateParamMap(renderCtx, request);

        bean.populateBean(paramMap,pageSegmentContext);

      }
    }
    catch(Exception e)
    {
      bean.setErrorStrings(e,
                           pageSegmentContext.getHttpServletRequest(),
                           rb.getString("INTERNAL_SERVER_ERROR"),
                           rb.getString("INTERNAL_SERVER_ERROR_DET"),
                           "error");
    }

    return null;
  }

  /**
   * Any non-null value works here, since setDataFromStore ignores the data and only sets the flag.
   */
  public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
  {
    return " ";
  }

  public void setDataFromStore(PageSegmentContext pageSegmentContext,
                                                 Object                       data) 
  {
    m_stored=true;
  }

  public String getPagePath() {
    return( PAGE_PATH );
  }

}
