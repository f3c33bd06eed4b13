package oracle.sysman.emSDKsamples.uifwk.page.sys;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * PageHandler for the system test page for the UI Framework SDK.
 */
public class SystemTestController extends PageHandler
{
  private static final Category log = Category.getInstance(SystemTestController.class);
  
  /**
   * Handles the events triggered by the user action.
   *
   * @param pageInfo - PageInfo object containing all the information about the current page and request.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    if (log.isDebugEnabled()) log.debug("debug: handleEvent SystemTest IN");
    return null;
  }

  /**
   * Prepares the page and filters out the data that is to be
   * displayed on this page.
   *
   * @param pageInfo - PageInfo object containing all the information about the page.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    return null;
  }
  
  /**
   * Filters the PageProperties defined for the page, keeping the page type
   * property in addition to the ones kept by the superclass.
   *
   * @param pageId The current page id.
   * @param pageProperties All the PageProperties defined in the plugin.xml
   * @return Map of the plugin's PageProperties that are kept.
   * @exception IllegalArgumentException Thrown if the page parameter requirements for pageId are not met.
   */
  public Map filterPageProperties(String pageId, Map pageProperties) throws IllegalArgumentException
  {
    Map filteredPageProperties = super.filterPageProperties(pageId, pageProperties);
    Object [] pageProperty = new Object [] {"topoPageType"};
    keepSpecificPageProperties(pageProperties, filteredPageProperties, pageProperty, false);
    return filteredPageProperties;
  }

}
