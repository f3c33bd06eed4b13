package oracle.sysman.eml.ip.render.elem.emr.services.controller.render;

import java.io.Serializable;
import java.util.HashMap;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceChartsBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;

import org.apache.log4j.Category;

/**
 * Render Controller Class for Generating charts on EMR dashboard
 */
public class ServiceChartsController extends ElemController {

  private static Category m_log = Category.getInstance(ServiceChartsController.class);
  /**
   * Returns the page segment bean to be used with the charts Pages
   * @param ctx - PageSegmentContext
   * @return object : PageSegment bean for the page 
   */
  
  public Object getPageSegmentBean(PageSegmentContext ctx, boolean isPerformanceLevel){
    return new ServiceChartsBean();
  }
  
  /**
   * Prepares the data to be used in the Chart
   * @param ctx - PageSegmentContext
   * @return null
   */
  
  public PageForward prepareData(PageSegmentContext ctx){
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(ctx);
    ServiceChartsBean chartBean = new ServiceChartsBean();
    HashMap paramMap = null;
    ctx.setPageSegmentBean(chartBean);
    // The request attribute "styleConfiguration" is set before the bean prepares data, so anything
    // reading it during chart preparation sees "myConfig".
    ctx.getHttpServletRequest().setAttribute("styleConfiguration","myConfig");
    //Setting common dashboard parameters.
    ServiceStatusUtil.setHeaderImage(ctx.getHttpServletRequest(), renderCtx);
    ctx.getHttpServletRequest();
    // Chart parameters come from the request parameters, not from the render context.
    paramMap = (HashMap) ServiceStatusUtil.createParameterMap(ctx.getHttpServletRequest());
    chartBean.prepareData(paramMap, ctx);
    return null;
  }

  /**
   * Returns the placeholder method for inserting data into DataStorage
   * @param ctx - PageSegmentContext
   * @return Serializable 
   */
  
  public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
  {
    // Nothing is stored for charts, so setDataFromStore has nothing to restore.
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
   * Returns page path to Charts on dashboard
   * @return String : path to the charts Page
   */
  
  public String getPagePath(){
    return "/ip/render/elem/emr/services/render/serviceChartsRender.jsp";
  }
  private static Category s_log = Category.getInstance(ServiceChartsController.class);
  
}
