package oracle.sysman.eml.ip.render.elem.emr.services.controller.param;

import java.util.HashMap;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.elem.emr.services.util.SLUtil;

import org.apache.log4j.Category;

/**
 * This class is the parameter controller for the service header.
 * 
 */

public class SvcHeaderParamController extends ParamController {

  // Category for log messages
  private static Category s_log = Category.getInstance( SvcHeaderParamController.class );

  /**
   * Creates the pageSegmentBean
   * @param pageSegmentCtx PageSegmentContext
   * @param create boolean flag
   * @return null, this controller has no bean
   */
  public Object getPageSegmentBean(PageSegmentContext pageSegmentCtx, boolean create) {
    // No bean, so the base class has nothing to bind for this segment.
    return null;
  }

  /**
   * Updates the page segment bean.
   * @param pageSegmentCtx PageSegmentContext
   */
  public void updateForm(PageSegmentContext pageSegmentCtx) {    
  }

  /**
   * Prepares data for display. Updates the page segment bean with the data to be
   * displayed
   * @param pageSegmentCtx the page segment context
   * @return PageForward
   */
  public PageForward prepareData(PageSegmentContext pageSegmentCtx) {
    try {
      ElemRenderContext elemCtx = ElemRenderContext.getElemRenderContext(pageSegmentCtx);

      if(elemCtx.getParameters() != null) {
        HashMap paramMap = elemCtx.getParameters();
        // Any change to the map comes from SLUtil.getHeaderParam acting on the same map; the
        // returned reference is not used.
        paramMap = SLUtil.getHeaderParam( paramMap, pageSegmentCtx.getHttpServletRequest() );
      }

    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;  		
  }

  /**
   * Saves the changes to the Report segment.
   * @param pageSegmentCtx PageSegmentContext
   */
  public void saveCurrentParameterSettings(PageSegmentContext pageSegmentCtx) {
    updateForm(pageSegmentCtx);
  }
  
  /**
   * Returns the path to the JSP page corresponding to the page segment
   * @return null, there is no associated JSP page
   */
  public String getPagePath() {
  	// Null means this controller has no page of its own to render.
  	return null;
  }   
}
