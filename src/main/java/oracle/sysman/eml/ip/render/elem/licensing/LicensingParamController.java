package oracle.sysman.eml.ip.render.elem.licensing;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;

import org.apache.log4j.Category;

/**
 * The LicensingParamController is used for Licensing Report Parameters.
 **/
public class LicensingParamController extends ParamController
{

  /* Logger */

  private static Category s_log =
                          Category.getInstance(LicensingParamController.class);

  /* constants */

  private static final String PAGE_PATH =
                "/ip/render/elem/licensing/licensingParam.jsp";

  /**
   * Create a new LicensingParamController object.
   *
   **/
  public LicensingParamController()
  {
  }

  /**
   * Return the page segment bean for this controller.
   *
   **/
  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext,
      boolean isListingDirective)
  {
    // A new bean is built on each call, so its values always reflect the render context at this
    // moment.
    return new LicensingParamBean(pageSegmentContext);
  }

  /**
   * Save the current Page segment parameter context to be used at runtime
   *
   **/
  public void saveCurrentParameterSettings(
      PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx =
        ElemRenderContext.getElemRenderContext(pageSegmentContext);
    LicensingParamBean pageSegmentBean =
        (LicensingParamBean)pageSegmentContext.getPageSegmentBean();
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

    /* Get the report parameters we need to save */

    String noOfRows = request.getParameter("numRows");
    String reportType = request.getParameter("reportType");

    int numRows=0;

    if (noOfRows != null) {
      try
      {
        numRows = Integer.parseInt(noOfRows);
      }
      catch (NumberFormatException e)
      {
        numRows = 0;
      }

      // This is the same rule as LicensingParamBean.setNoOfRows: text that does not parse, or a
      // value of zero or less, is replaced by DEFAULT_BLOCK_SIZE before saving.
      if (numRows <= 0)
        noOfRows = String.valueOf(LicensingParamBean.DEFAULT_BLOCK_SIZE);
    }

    /* Debugging */

    if (s_log.isDebugEnabled())
    {
      s_log.debug("Licensing Report Params - noOfRows :" + noOfRows);
      s_log.debug("Licensing Report Params - reportType :" + reportType);
    }

    /* Set the report parameters for use later when the Page segment will be
       executed. */

    if (renderCtx != null)
    {
      // Entries are put straight into the context's own map, so they take effect only if
      // getParameters returns the stored map itself.
      HashMap params = renderCtx.getParameters();

      // A missing request parameter leaves any value already in the map unchanged instead of
      // clearing it. The bean then supplies its default only if the key was never set.
      if (noOfRows != null)
        params.put(LicensingParamBean.LICENSING_PARAM_NO_OF_ROWS, noOfRows);

      // The report type is saved without validation. The bean stores whatever string it later
      // reads back.
      if (reportType != null)
        params.put(LicensingParamBean.LICENSING_PARAM_REPORT_TYPE, reportType);
    }
  }

  /**
   * Prepares the page context
   *
   **/
  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx =
        ElemRenderContext.getElemRenderContext(pageSegmentContext);
    HttpServletRequest req = pageSegmentContext.getHttpServletRequest();
    LicensingParamBean pageSegmentBean =
        (LicensingParamBean)pageSegmentContext.getPageSegmentBean();

    /* Set the page segment bean as an attribute into page scope */

    pageSegmentContext.setAttribute("licensingParamBean", pageSegmentBean);

    // Returning null gives no forward, and the page at PAGE_PATH is rendered with the bean
    // attribute set above.
    return null;
  }

  /**
   * Returns the path to the page rendered by this controller.
   *
   **/
  public String getPagePath()
  {
    return PAGE_PATH;
  }
}
