package oracle.sysman.emSDKsamples.uifwk.page;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Page handler for the UI framework samples; maps the page segment
 * sample directory to its index page.
 *
 */

public class UiFwkSamplePageHandler extends PageHandler
{
  // Logger for this class.
  private static final Category s_log = Category.getInstance(UiFwkSamplePageHandler.class);

  // Called for any local event received by the page
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    // Get the event request. Could be any event in this case
    String event = pageInfo.getServletRequest().getParameter("event");
    if (s_log.isDebugEnabled())
      s_log.debug("event " + event + " received.");

    return super.handleEvent(pageInfo);
  }

  /**
   * Maps the page segment sample directory to its index page.
   */
  protected PageForward prepareData(PageInfo pageInfo)  throws ServletException, IOException {
    HttpServletRequest   request   = pageInfo.getServletRequest();

    //
    // Requests for the page segment sample directory are mapped to its index.jsp
    String path = request.getPathInfo();
    // Matches the directory with a leading slash, without one, and with a trailing slash.
    // getPathInfo can return null, in which case this line throws.
    if (path.equals("/uifwksamples/page/seg/") || path.equals("uifwksamples/page/seg") || path.equals("/uifwksamples/page/seg"))
    {
      pageInfo.setFileName("/uifwksamples/page/seg/index.jsp");
    }
    return super.prepareData(pageInfo);
  }

}
