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
import oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceDetailsBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

/**
 * Controller Class for displaying Service Details on EMR dashboard
 */
public class ServiceDetailsRenderController extends ElemController {
  private static Category m_log = Category.getInstance(SLTableRenderController.class);
  
  private static final String PAGE_PATH = "/ip/render/elem/emr/services/render/serviceDetailsRender.jsp";
  
  /**
   * Returns the page segment bean to be used with the Service Details Page
   * @param ctx - PageSegmentContext
   * @return object : PageSegment bean for the page 
   */

  public Object getPageSegmentBean(PageSegmentContext ctx, boolean overlay)
  {
    return new ServiceDetailsBean();
  }

  /**
   * Prepares the data to be used in the Service Details Page
   * @param ctx - PageSegmentContext
   * @return null
   */
  
  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext  renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    ServiceDetailsBean serviceDetailsBean = new ServiceDetailsBean();
    pageSegmentContext.setPageSegmentBean(serviceDetailsBean);
    ResourceBundle slRB = null;
    try{
    String delimitedStringList = null;
    HttpServletRequest req = pageSegmentContext.getHttpServletRequest();
    HttpServletResponse response = pageSegmentContext.getHttpServletResponse();
     
    //set the common links on the report;
   
    ServiceStatusUtil.generateDashboardGlobalLinks(req, response, renderCtx, "info_pub_gc_cs_svc_elem_details");
    ServiceStatusUtil.setHeaderImage(req, renderCtx);
    
    // The global links and header image are generated before this null check, so they receive
    // renderCtx even when it is null.
    if (renderCtx != null)
    {
      SLUtil.logDebugMsg(m_log, "In renderCTX");
      // Works on a copy, so adding "rootList" does not change the render context's own parameters.
      HashMap paramMap = new HashMap((HashMap)renderCtx.getParameters());
      // A "rootList" request parameter takes precedence over the stored one; if neither is
      // present, rendering stops with a missing-service error.
      if (req.getParameter("rootList") != null)
      {
        paramMap.put("rootList", req.getParameter("rootList"));
      }
      else
      {
        if (paramMap.get("rootList") == null)
        {
          slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), pageSegmentContext.getHttpServletRequest());
          serviceDetailsBean.setErrorStrings(null, pageSegmentContext.getHttpServletRequest(), slRB.getString("INPUT_PARAM_MISSING"),
                                          slRB.getString("MISSING_SERVICE"), "error");
          return null; 
        }
      
        
    
      }
      SLUtil.logDebugMsg(m_log, "Populating Bean");
      serviceDetailsBean.populateBean(paramMap, pageSegmentContext.getHttpServletRequest(), pageSegmentContext.getHttpServletResponse());
      SLUtil.logDebugMsg(m_log, "Bean Populated");
    }
    else
    {
      return null;
    }
     
    }
    catch(Exception e)
    {
      e.printStackTrace();
        slRB = NLSUtil.getBundle(ServicesMsg.class.getName(), pageSegmentContext.getHttpServletRequest());
        serviceDetailsBean.setErrorStrings(e, pageSegmentContext.getHttpServletRequest(), slRB.getString("INTERNAL_SERVER_ERROR"),
                                           slRB.getString("INTERNAL_SERVER_ERROR_DET"), "error");
        return null; 
    }
    return null;
  }
  
  /**
   * Placeholder for inserting data into DataStorage
   * @param ctx - PageSegmentContext
   * @return Serializable 
   */

  public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
  {
      return null;
  }

  /**
   * Placeholder for getting data from DAtaStorage
   * 
   * @param ctx - PageSegmentContext
   * @param serializable 
   */
  
  public void setDataFromStore(PageSegmentContext pageSegmentContext, Object serializable)
  {
  }
  
  /**
   * Returns page path to Service details page
   * @return String : path to the service details page
   */
  
  public String getPagePath()
  {
    return PAGE_PATH;
  }
}
