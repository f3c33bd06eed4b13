/*
 * Reads the request's "event" parameter and picks one of three paths. For "goBackError" it takes
 * the destination message box data, sets an error message and one item with a label, text and
 * link, stores it back, and returns a forward built from the context and servlet paths with the
 * flag true. For "goBackCfm" it sets a confirmation message, stores it and forwards to a relative
 * path. Any other event, or none, sets the page file name and hands the request to the superclass.
 */
package oracle.sysman.emSDKsamples.uifwk.page.msgBox;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.MessageUtil;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.page.msg.PageMsgBoxItem;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

public class MsgBoxPageHandler extends PageHandler
{
  /**
   * Handles the event requested by the end user.
   * @param pageInfo
   * @return PageForward
   * @throws IOException, ServletException
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
          throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String event = request.getParameter("event");

    if ("goBackError".equals(event)) {
      
      // The data is read, changed, then written back below with setDestinationPageMsgBoxData.
      PageMsgBoxData pageMsgBoxData = MessageUtil.getDestinationPageMsgBoxData(request);
     
      pageMsgBoxData.setMessage("error", "redirected to this page with error message");
      pageMsgBoxData.addItem(new PageMsgBoxItem("label1", "item error message", "http://www.sample-site.example") );

      MessageUtil.setDestinationPageMsgBoxData(request, pageMsgBoxData);


     // For example, context path "/em" and servlet path "/console" give
     // "/em/console/uifwksamples/index".
     return new PageForward(request.getContextPath() + request.getServletPath() + "/uifwksamples/index", true);

    }
    else if ("goBackCfm".equals(event)) {
      
        PageMsgBoxData pageMsgBoxData = MessageUtil.getDestinationPageMsgBoxData(request);
      
        pageMsgBoxData.setMessage("confirmation", "fwd-ed to this page with Confirmation message");    
        MessageUtil.setDestinationPageMsgBoxData(request, pageMsgBoxData);
        
       // Unlike the error branch, this path has no context or servlet prefix and uses the
       // one-argument constructor.
       return new PageForward("uifwksamples/index");

      }
    // The file name must be set before super.handleEvent, which receives this same pageInfo.
    pageInfo.setFileName("/uifwksamples/page/msgBox/myPage");
    PageForward pf = super.handleEvent(pageInfo);
    
    return pf;
  }

  private static final Category m_log = Category.getInstance(MsgBoxPageHandler.class);

}
