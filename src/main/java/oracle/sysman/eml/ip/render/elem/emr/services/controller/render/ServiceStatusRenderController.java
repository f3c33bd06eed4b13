package oracle.sysman.eml.ip.render.elem.emr.services.controller.render;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.emr.services.bean.ServiceStatusBean;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;
import oracle.sysman.eml.ip.render.elem.emr.services.util.ServiceStatusUtil;
import oracle.sysman.resources.eml.ip.emr.services.ServicesMsg;

import org.apache.log4j.Category;

/**
 * ElemController class for Service Status Element
 * It initializes Bean Class and displays error message on screen
 * It is called during dashboard rendering
 *
 * @see 	ElemController
 * @see 	ServiceStatusBean
 */
public class ServiceStatusRenderController extends ElemController{
  
  private boolean m_stored = false;
  
  /**
   * @param ctx
   * @param overlay
   * @return object of PageSegmentBean
   */
  public Object getPageSegmentBean(PageSegmentContext ctx, boolean overlay)
  {
    return new ServiceStatusBean();
  }

  /**
   * Method to fetch the main list of services that would be displayed on the screen.
   * and assigns the page handler function on the portlet 
   * @param ctx
   * @return null
   */
  public PageForward prepareData(PageSegmentContext ctx)
  {
    ElemRenderContext  renderCtx = ElemRenderContext.getElemRenderContext(ctx);
    ServiceStatusBean serviceStatusBean = new ServiceStatusBean();
    ctx.setPageSegmentBean(serviceStatusBean);
    HttpServletRequest req = ctx.getHttpServletRequest();
    HttpServletResponse response = ctx.getHttpServletResponse(); 
    
    // After stored data has been restored, only the schedule message is shown and no service data
    // is loaded.
    if(m_stored) {
      ResourceBundle ssRB = NLSUtil.getBundle(ServicesMsg.class.getName(), req);
      serviceStatusBean.setErrorWithString(req,ssRB.getString("SCHEDULE_ERROR_MSG"), "info");
      return null;
    }
    
    //setting the path for javascript library that would be used for handling ajax calls 
    req.setAttribute("dashboardJSFilePath", req.getContextPath() + "/jsLibs/serviceStatusRender.js");
    
    // renderCtx may be null here; the online message, links and header image are only generated
    // when a context exists.
    if (renderCtx != null && renderCtx.isPrintablePage() )
    {
      ServiceStatusUtil.generateOnlineURLMessage(ctx.getHttpServletRequest(), renderCtx);
    }
    else if (renderCtx != null)
    {
      ServiceStatusUtil.generateDashboardGlobalLinks(req, response, renderCtx, "info_pub_gc_cs_svc_dash");
      ServiceStatusUtil.setHeaderImage(req, renderCtx);
    }
    HashMap paramMap = null;
    if (renderCtx != null)
    {
      paramMap = (HashMap) renderCtx.getParameters();
      
      //Setting the boolean for Just In Time usage of feature to show LateBound Parameters
      paramMap.put("lateBoundParam", renderCtx.getReport().getIsJIT());
      
      paramMap = (HashMap)SLUtil.updateParamMap(renderCtx, req);
    }
    try{
      // When renderCtx is null, paramMap is still null at this call.
      serviceStatusBean.populateBean(ctx, paramMap);
    }
    catch(SQLException e)
    {
      e.printStackTrace();
      // SQL failures are shown to the user as an info message holding the exception text, and
      // rendering still continues.
      serviceStatusBean.setErrorWithString(ctx.getHttpServletRequest(), e.getMessage(), "info");
    }
    return null;
  }

  /**
   * Place-holder function for storing the selected filter parameters to Table
   * Returns blank.
   *  
   * @param pageSegmentContext
   * @return string : 
   */
  public Serializable getDataToStore(PageSegmentContext pageSegmentContext)
  {
    // A non-null blank string is returned so that storage happens and setDataFromStore later marks
    // this controller as stored.
    return " ";
  }

  /**
   * Marks that stored data exists, so prepareData shows the schedule message instead
   * @param pageSegmentContext
   * @param serializable is the object returned by getDataToStore(pageSegmentContext) [no use]
   */
  public void setDataFromStore(PageSegmentContext pageSegmentContext, Object serializable)
  {
    m_stored = true;
    
  }

  /**
   * @return the path of JSP page to be rendered on the screen for ElemController
   */  
  public String getPagePath()
  {
    return "/ip/render/elem/emr/services/render/serviceStatusRender.jsp";
  }
  
  private static Category s_log = Category.getInstance(ServiceStatusRenderController.class);

  
}
