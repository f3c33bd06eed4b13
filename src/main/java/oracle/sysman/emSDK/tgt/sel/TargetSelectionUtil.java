/*
 * Builds the URLs and client-side calls that carry a TargetSelectionUIBean between a calling page
 * and the target selection page, and rebuilds the bean on arrival. On the way out, the bean is
 * wrapped in an InterPageMessage and appended to the URL by the request's MessageManager. The
 * selection page finds it again through the 'ipMsgID' request parameter, and the calling page gets
 * it back with the 'processSelectedTargets' event. A separate path fills a bean's selected targets
 * from '$'-separated webtester request parameters.
 */
package oracle.sysman.emSDK.tgt.sel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.target.sel.TargetSelectionDataBean;
import oracle.sysman.eml.target.sel.TargetSelectionMsg;

import org.apache.log4j.Category;

public class TargetSelectionUtil
{
  private static final Category m_log =
    Category.getInstance(TargetSelectionUtil.class);
  private static final String WEBTST_TARGET_NAME = "webtesterTarget";
  private static final String WEBTST_TARGET_TYPE = "webtesterType";

  /**
   * Gives the bean a localized default page header when it has none, before wrapping it. It then
   * builds the console servlet path plus '/target/sel/targetSelection', adds event=search and
   * appends the message. It also leaves 'event' and 'currentevent' attributes on the request.
   */
  public static String getTargetSelectionURL(HttpServletRequest request, TargetSelectionUIBean targetselectionUIbean)
  {
    ServletContext context = request.getSession(true).getServletContext();
    request.setAttribute("event","initializeTargetSelection" );

    String strtargetselectionURL = EMServletUtil.getConsoleServletPath( context ) + "/target/sel/targetSelection";
    if (targetselectionUIbean.getTargetSelectionPageHeader() == null)
    {
        ResourceBundle m_targetSelectionBundle = NLSUtil.getBundle(TargetSelectionMsg.class.getName(), request);
        targetselectionUIbean.setTargetSelectionPageHeader (m_targetSelectionBundle.getString( "PAGE_TITLE_MSG" ));
    }
    InterPageMessage interPageMessage = new InterPageMessage();
    interPageMessage.setBody( targetselectionUIbean );


    MessageManager messageManager = MessageManager.getInstance(request);

    Map newmap = new HashMap();
    newmap.put( "event", "search" );

    strtargetselectionURL = URLUtil.getURL( strtargetselectionURL, null, newmap );

    strtargetselectionURL = messageManager.appendToURL( strtargetselectionURL, interPageMessage );
    if ( m_log.isDebugEnabled() )
    {
      m_log.debug("strtargetselectionURL" + strtargetselectionURL);
    }

    if ( m_log.isDebugEnabled() )
    {
      m_log.debug("TargetSelectionUtil.: OUT");
    }
    request.setAttribute("currentevent","currentevent");

    return strtargetselectionURL;
  }

  public static TargetSelectionUIBean getTargetSelectionUIBean(HttpServletRequest request)
  {
    MessageManager messageManager = MessageManager.getInstance(request);
    String stripMsgID = request.getParameter("ipMsgID");

    // The message id comes from the 'ipMsgID' parameter, and the message body is cast back to
    // TargetSelectionUIBean.
    InterPageMessage    interpagemessage = messageManager.peekMessage(stripMsgID);
    TargetSelectionUIBean targetSelectionUIBean = (TargetSelectionUIBean)interpagemessage.getBody();

    return targetSelectionUIBean;
  }

  public static TargetSelectionUIBean processWebtesterRequest(HttpServletRequest request)
  {
    TargetSelectionUIBean targetselectionUIBean = new TargetSelectionUIBean();
    String targetTypeString = request.getParameter(WEBTST_TARGET_TYPE);
    String targetNameString = request.getParameter(WEBTST_TARGET_NAME);
    // The data bean is built with its own new TargetSelectionUIBean, separate from the bean this
    // method returns.
    TargetSelectionDataBean targetSelectionDataBean = new TargetSelectionDataBean(request, new TargetSelectionUIBean());

    if(targetTypeString!=null)
    {
      // Types and names are paired by position. For example, types 'host$database' with names
      // 'h1$db1' query (host, h1) and then (database, db1). The loop follows the type tokens, so
      // the names string must hold at least as many tokens.
      StringTokenizer targetTypeToken = new StringTokenizer(targetTypeString, "$");
      StringTokenizer targetNameToken = new StringTokenizer(targetNameString, "$");
      ArrayList allSelectedTargets = new ArrayList();

      while(targetTypeToken.hasMoreTokens())
      {
        String targetType = targetTypeToken.nextToken();
        String targetName = targetNameToken.nextToken();
        ArrayList selectedTargets = targetSelectionDataBean.getSelectedTarget(targetType, targetName);

        // A null result for a pair is skipped, and the other results are merged in query order.
        if(selectedTargets != null)
        {
          allSelectedTargets.addAll(selectedTargets);
        }
      }

      targetselectionUIBean.setSelectedTargets(allSelectedTargets);

    }
    else
    {
      // Without a type parameter, the data bean is queried with an empty type and name, and its
      // result is stored directly.
      ArrayList selectedTargets = targetSelectionDataBean.getSelectedTarget("", "");
      targetselectionUIBean.setSelectedTargets(selectedTargets);
    }

    return targetselectionUIBean;
  }

  public static String getCallingPageURL(TargetSelectionUIBean targetSelectionUIBean, HttpServletRequest request, String CallingPageURL)
  {

    InterPageMessage interPageMessage = new InterPageMessage();
    interPageMessage.setBody( targetSelectionUIBean );
    MessageManager  messageManager = MessageManager.getInstance(request);
    // The message is appended before the event, so the returned URL carries both the bean and
    // processSelectedTargets.
    CallingPageURL  = messageManager.appendToURL( CallingPageURL, interPageMessage );
    CallingPageURL  = URLUtil.appendEvent( CallingPageURL, "processSelectedTargets" );

    return CallingPageURL;
  }
  public static String getOnClick()
  {
    // JavaScript that opens the postBackWithEvent page with eventParam=initializeTargetSelection
    // in a 750 by 550 dialog window named lovWindow.
    String strOnClick = "openWindow(window,'/em/console/target/sel/postBackWithEvent?" +
                        "eventParam=initializeTargetSelection','lovWindow', {width:750, height:550}," +
                        "true, 'dialog', '');";
    return strOnClick;
  }

  // same as getOnClick(), but posts back with the given event
  public static String getOnClick(String event)
  {
    // For example, event 'search' gives 'postBackWithEvent?eventParam=search' in the same
    // openWindow call.
    String strOnClick = "openWindow(window,'/em/console/target/sel/postBackWithEvent?" +
                        "eventParam="+event+"','lovWindow', {width:750, height:550}," +
                        "true, 'dialog', '');";
    return strOnClick;
  }
}
