package oracle.sysman.eml.target.system;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.UIXConfigUtil;

import org.apache.log4j.Category;

/** <pre>
 *  public class IconLegendController extends PageHandler
 * This class is the Controller for creating IconLegendController related procedures
 * like validating the frm parameters, prepare data before hand etc.
 *</pre>
 */
public class IconLegendController extends PageHandler
{
	private static final Category m_log = Category.getInstance(IconLegendController.class);

  /**
   * Validates the event before it is handled.
   *
   * @param pageInfo The page information context structure.
   *
   * @return a PageForward object that redirects to an error page
   * if validation fails, returns null if validation succeeds.
   * @throws IOException if an I/O error occurs
   * @throws ServletException if a servlet error occurs
   */
  @Override
  protected PageForward validate(PageInfo pageInfo)
    throws IOException, ServletException
  {
	return super.validate(pageInfo);
  } // validate


  /**
   * Handle a user event like this.
   *
   * @param pageInfo The page information context structure.
   *
   * @return a PageForward object defining the result of the event
   * processing. A null value indicates this model has not
   * been modified as a result of this call.
   * @throws ServletException if a servlet error occurs
   * @throws IOException if an I/O error occurs
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    HttpServletRequest  request  = pageInfo.getServletRequest();
    // The return values of these calls are discarded. They have no effect on the result here.
    request.getSession();
    pageInfo.getServletContext();
    PageForward         pageForward = null;

    // Process event -- if handled, exit now.
    if (pageForward == null)
    {
      // pageForward is always null at this point, so every event goes to the superclass.
      return super.handleEvent(pageInfo);
    }
    else
    {
      return pageForward;
    }
  } // handleEvent


  /**
   * Prepare the data for retrieval.
   *
   * @param pageInfo The page information context structure.
   * @throws ServletException if a servlet error occurs
   * @throws IOException if an I/O error occurs
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    pageInfo.getProperties();
    HttpServletRequest  request = pageInfo.getServletRequest();
    request.getSession();
    
	// This switches the page to the dashboard UIX configuration before the data is built.
	String configName = "dashboardConfig";    
    
    // Use the dashboard UIX configuration for this page.
    UIXConfigUtil.setConfigName(pageInfo.getServletRequest(), configName);
    
    DataObject targetsData = null;
    DataObject metricsData = null;

    // A new bean is built on every prepare, so no table data carries over between requests.
    IconLegendBean iconLegendBean = new IconLegendBean(pageInfo);
    
    iconLegendBean.getTargetStatusObjectData(request);
    iconLegendBean.getMetricStatusObjectData(request);
    
    // getPageHeader and the page read the bean under "iconlegendbean". Both uses need this exact
    // name.
    request.setAttribute("iconlegendbean", iconLegendBean);
    
    return super.prepareData(pageInfo);
  } // prepareData
  
  /** Obtains the page header string for the Icon Legend page
   * @param pageInfo The page information context structure
   */
  @Override
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest  request = pageInfo.getServletRequest();
    
    String header = null;
    
    // This relies on prepareData having run first for this request. Without it the attribute is
    // null and getHeader throws NullPointerException.
    IconLegendBean iconLegendBean = (IconLegendBean) request.getAttribute("iconlegendbean");
    
    header = iconLegendBean.getHeader();
    
    // The header is also stored as request attribute "header" for the page to read.
    request.setAttribute("header", header);
    
    return header;
  } // getPageHeader
}
