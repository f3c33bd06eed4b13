package oracle.sysman.eml.ip.render.elem.licensing;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;

import org.apache.log4j.Category;

/**
 * The LicensingParamBean is the page segment bean for the
 * licensingParam.jsp page
 **/
public class LicensingParamBean
{
  /* Logger */

  private static Category s_log = Category.getInstance(LicensingParamBean.class);

  /* Instance variables */

  private String m_noOfRows;
  /**
   * Both values are held as strings because they come from request parameters and are stored in
   * the render parameter map as strings.
   */
  private String m_reportType;

  /* Parameter keys */

  protected final static String LICENSING_PARAM_NO_OF_ROWS =
                "oracle.sysman.eml.ip.render.elem.licensing.LicensingNoOfRows";
  protected final static String LICENSING_PARAM_REPORT_TYPE =
                "oracle.sysman.eml.ip.render.elem.licensing.LicensingReportType";

  /* Report Types */

  protected final static int LICENSABLE_TARGETS_PACK_ACCESS_AGREED = 1;
  /**
   * The report type codes are 1, 2, 4 and 5. No code 3 is defined here.
   */
  protected final static int LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED = 2;
  protected final static int ALL_TARGETS_PACK_ACCESS_AGREED = 4;
  protected final static int ALL_TARGETS_PACK_ACCESS_NOT_AGREED = 5;

  /* Defaults */

  protected final static int DEFAULT_BLOCK_SIZE = 10;

  /**
   * Create a new LicensingParamBean object.
   **/
  public LicensingParamBean(PageSegmentContext pageSegmentContext)
  {
    /* Get a Handle to the ElemRenderContext  and HttpServletRequest objects */

    ElemRenderContext renderCtx =
        ElemRenderContext.getElemRenderContext(pageSegmentContext);
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();

    if (renderCtx != null)
    {
      // The map may lack either key; the setters then fall back to the defaults, so a bean built
      // here always holds non-null values.
      this.setParameters(request.getSession().getServletContext(), request, renderCtx.getParameters());
    }
    else
    {
      /* Initialise the licensing report parameters to their default values */
      m_noOfRows = String.valueOf(DEFAULT_BLOCK_SIZE);
      m_reportType = String.valueOf(LICENSABLE_TARGETS_PACK_ACCESS_AGREED);
    }
  }

  /**
   * Set the parameters for the Licensing Report
   **/
  public void setParameters(ServletContext context,
      HttpServletRequest request, HashMap params)
  {
    setNoOfRows((String)params.get(LICENSING_PARAM_NO_OF_ROWS));
    setReportType((String)params.get(LICENSING_PARAM_REPORT_TYPE));
  }

  /**
   * Set the No of Rows to show in the Licensing Report
   **/
  public void setNoOfRows(String noOfRows)
  {
    int numRows=0;

    if (noOfRows != null) {
      try
      {
        // Any value that fails to parse, such as "abc" or "1.5", counts as zero and so gets the
        // default.
        numRows = Integer.parseInt(noOfRows);
      }
      catch (NumberFormatException e)
      {
        numRows = 0;
      }

      // Only a positive count is kept, and it is kept as the original string. For example "25"
      // stays "25", while "0" or "-3" becomes "10".
      if (numRows > 0)
        m_noOfRows = noOfRows;
      else
        m_noOfRows = String.valueOf(DEFAULT_BLOCK_SIZE);
    }
    else
      m_noOfRows = String.valueOf(DEFAULT_BLOCK_SIZE);

  }

  /**
   * Get the value of noOfRows
   *
   * @return noOfRows
   **/
  public String getNoOfRows()
  {
    return m_noOfRows;
  }

  /**
   * Set the Report Type for the Licensing Report
   *
   **/
  public void setReportType(String reportType)
  {
    // The report type is not checked against the report type constants, so any non-null string,
    // even one that is not a number, is stored as given.
    if (reportType != null)
      m_reportType = reportType;
    else
      m_reportType = String.valueOf(LICENSABLE_TARGETS_PACK_ACCESS_AGREED);
  }

  /**
   * Get the value of reportType
   *
   * @return reportType
   **/
  public String getReportType()
  {
    return m_reportType;
  }

}
