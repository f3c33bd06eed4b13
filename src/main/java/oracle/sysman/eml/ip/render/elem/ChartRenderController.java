/*
 * Connects the chart render element to the page-segment framework. It creates a ChartRenderBean
 * from the request, fills it from the element render context before the page renders, and passes
 * saved-report data into and out of that bean. prepareData and setDataFromStore read the
 * ElemRenderContext that must already sit in the segment context. They also fetch the bean back
 * from the segment context, so getPageSegmentBean has to have produced it first. ElemController's
 * transformToStoredData and transformFromStoredData call the two stored-data methods.
 */
package oracle.sysman.eml.ip.render.elem;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;

import org.apache.log4j.Category;

/**
 *  Chart render element specific controller.
 */
public class ChartRenderController extends ElemController
{

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean create)
  {
    // A new bean is built from the current request on every call; the create flag is not
    // consulted.
    return new ChartRenderBean(pageSegmentContext.getHttpServletRequest());
  }

  
  // gets data ready to render 
  public PageForward prepareData(PageSegmentContext pageSegmentContext) {
    
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    
    ChartRenderBean dataBean  = (ChartRenderBean) pageSegmentContext.getPageSegmentBean();
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

    // set bind parameter context for the current render mode
    ElemUtil.setBindParameterContext(request, pageSegmentContext);
      
    
    // without a render context there is nothing to prepare
    if (renderCtx != null)
    {
      dataBean.setParameters(request.getSession().getServletContext(),
                             request, renderCtx.getParameters());

      // Set title
      String elemHeader = (String)renderCtx.getParameters().
        get("oracle.sysman.eml.ip.render.elem.headerParam");
      // The title falls back in order: the headerParam definition parameter, then the element's
      // display header, then the segment instance name. If all three are null, no title is set.
      if (elemHeader == null)
        elemHeader = renderCtx.getElement().getDisplayHeader();
      if (elemHeader == null)
        elemHeader = pageSegmentContext.getPageSegmentInstanceName();
      if (elemHeader != null)
        dataBean.setTitle(elemHeader);
      
      dataBean.prepareData(request.getSession().getServletContext(),
                           request,renderCtx.getTargets(), renderCtx.getParameters());
    }
    return null;
  }
 
  // gets data ready to be stored serialables only.
  public Serializable getDataToStore(PageSegmentContext pageSegmentContext) {
    
    ChartRenderBean dataBean  = 
      (ChartRenderBean) pageSegmentContext.getPageSegmentBean();
    // The returned value is what transformToStoredData serializes into the stored report's BLOB.
    return dataBean.getDataToStore();
  }

  // set data from store into page segement bean
  public void setDataFromStore(PageSegmentContext pageSegmentContext,
                               Object data) {
    
    ChartRenderBean dataBean  = 
      (ChartRenderBean) pageSegmentContext.getPageSegmentBean();

    ElemRenderContext renderCtx = 
      ElemRenderContext.getElemRenderContext(pageSegmentContext);
    
    // transformFromStoredData sets the saving timezone on the render context before it calls this
    // method, so the bean receives the timezone of the saved row.
    dataBean.setDataFromStore(data, renderCtx.getSavingOMSTimezone());
  }
  
  public String getPagePath() {
    
    return "/ip/render/elem/chartRender.jsp";
  }  

  private static Category s_log = Category.getInstance(TableRenderController.class);
}
