/*
 * Moves parameter settings between the form and the element's stored parameter map.
 * getPageSegmentBean creates a new bean from the request. prepareData copies saved values from the
 * render context parameters into that bean so the form shows them. saveCurrentParameterSettings
 * writes the submitted form fields back into the same map, where TransactionPerformanceRenderBean
 * reads them when the tables are built.
 */
package oracle.sysman.eml.ip.render.elem.webapps.tp;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;

import org.apache.log4j.Category;

/**
 * Transaction performance param controller class.
 *
 */
public class TransactionPerformanceParamController extends ParamController
{

  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext,
                                   boolean printable)
  {
    return new TransactionPerformanceParamBean(pageSegmentContext
                                                   .getHttpServletRequest());
  }

 public void updateForm(PageSegmentContext pageSegmentContext)
  {
  }

  /**
   * The view only replaces the bean's beacon default when a saved value exists. Both key flags are
   * decided by the presence of their keys alone, so any stored value turns a flag on, and a
   * missing key turns it off. When params is null, the bean keeps its defaults.
   */
  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx
      = ElemRenderContext.getElemRenderContext(pageSegmentContext);

    TransactionPerformanceParamBean      paramBean =
      (TransactionPerformanceParamBean) pageSegmentContext.
      getPageSegmentBean();

    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

    HashMap<String,String> params = renderCtx.getParameters();
    String s;
    if (params != null)
    {
      // default "viewby"
      s = params.get(TransactionPerformanceParamBean.VIEW_BY);
      if (s != null)
      {
        paramBean.setCurrViewType(s);
      }

      s = params.get(TransactionPerformanceParamBean.KEY_TEST_TYPE);
      // Presence is enough: save always stores "Y", but prepareData accepts any value.
      paramBean.setIsKeyTest(s != null);

      s = params.get(TransactionPerformanceParamBean.KEY_BEACON_TYPE);
      paramBean.setIsKeyBeacon(s != null);
    }

    return null;
  }

  public String getPagePath()
  {
    return PAGE_PATH;
  }

  /**
   * Does nothing when there is no render context. Otherwise it updates the same map that
   * prepareData and the render bean read.
   */
  public void saveCurrentParameterSettings(
    PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx
      = ElemRenderContext.getElemRenderContext(pageSegmentContext);

    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

    if (renderCtx != null)
    {
      HashMap<String,String> params = renderCtx.getParameters();

      // Set parameters in the current page segment's parameter map
      String s = request.getParameter("viewType");
      // A missing viewType keeps the previously saved view. A missing key-type field removes its
      // flag, so the flags follow each submission while the view persists.
      if (s != null)
      {
        params.put(TransactionPerformanceParamBean.VIEW_BY, s);
      }
      s = request.getParameter("keyTestType");
      if (s != null)
      {
        // Only "Y" is stored because the render bean compares against exactly "Y" when it builds
        // the query arguments.
        params.put(TransactionPerformanceParamBean.KEY_TEST_TYPE, "Y");
      }
      else
      {
        params.remove(TransactionPerformanceParamBean.KEY_TEST_TYPE);
      }
      // The beacon flag is read from the request field named keyBeconType, as spelled here.
      s = request.getParameter("keyBeconType");
      if (s != null)
      {
        params.put(TransactionPerformanceParamBean.KEY_BEACON_TYPE, "Y");
      }
      else
      {
        params.remove(TransactionPerformanceParamBean.KEY_BEACON_TYPE);
      }
    }
  }

  private static Category s_log
    = Category.getInstance(TransactionPerformanceParamController.class);
  private static final String TRANSACTION_PERFORMANCE_TYPE
    = "elem/webapps/tp/tpType";

  /**
   * Returned by getPagePath as the form's page.
   */
  public static final String PAGE_PATH
    = "/ip/render/elem/webapps/tp/transactionPerformance.jsp";
}
