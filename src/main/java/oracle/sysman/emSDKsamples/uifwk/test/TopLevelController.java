package oracle.sysman.emSDKsamples.uifwk.test;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * PageHandler for the top level test page of the UI Framework SDK.
 */
public class TopLevelController extends PageHandler
{
  /**
   * Prepares the page and filters out the data that is to be
   * displayed on this page.
   *
   * @param pageInfo - PageInfo object containing all the information about the page.
   * @return PageForward object
   * @throws IOException Thrown if any File IO errors occur.
   * @throws ServletException Thrown if any unexpected errors occur.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // Set up the title in the header
    HttpServletRequest request = pageInfo.getServletRequest();
    String title = this.getPageHeader(pageInfo);
    request.setAttribute("title", title);
    return super.prepareData(pageInfo);
  }

  /**
   * Builds the navigator path: the targets link followed by the test page link.
   *
   * @param pageInfo The core information passed to the PageHandler during
   *                 initialization representing the current request.
   * @return Links[] The navigator links built from this included page.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] navigatorLinks = new Link[2];
    // Add the target type link
    navigatorLinks[0] = new SelectionLink("targets");
    // Add the Test Page Link
    navigatorLinks[1] = new Link();
    navigatorLinks[1].setText("UI Framework Tests");
    navigatorLinks[1].setShortDesc("UI Framework Tests");
    String returnUrl = URLUtil.getURL(ServletUtil.getServletContextPath(pageInfo.getServletRequest(), "/" + UiFwkTestIntg.TESTMAINDIR),null);
    navigatorLinks[1].setDestination(returnUrl);
    return navigatorLinks;
  }

  /**
   * Render the top level test page.
   *
   * @param pageInfo - PageInfo object containing all the information about the current page and request.
   *
   * @throws IOException Thrown if any File IO errors occur.
   * @throws ServletException Thrown if any unexpected errors occur.
   */
  protected void render(PageInfo pageInfo) throws IOException, ServletException
  {
    pageInfo.setFileName(UiFwkTestIntg.TESTMAINDIR + "/index.jsp");
    super.render(pageInfo);
  }

  /**
   * Get the header for the top level page.
   * @param pageInfo The core information passed to the PageHandler during
   *                 initialization representing the current request.
   * @return title The page header.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    String title = "UI Framework SDK Test Page";
    return title;
  }
}
