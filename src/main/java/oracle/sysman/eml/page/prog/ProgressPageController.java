/*
 * Runs a progress page for a ProcessBean that travels between pages as the body of an inter-page
 * message. On the first request prepareData finds a ProcessBean, wraps it in a ProgressPageBean,
 * starts the background work and puts the wrapper in the message body in its place. Later requests
 * find the wrapper, and handleRefresh reads the processing status: it either renders the page
 * again or builds a redirect to the success, error, cancel or return URL, carrying the event name
 * and the ProcessBean. validate and handleEvent handle expired pages and the cancel and return
 * events. The stored last redirect sends a repeated refresh or cancel after completion to the same
 * place.
 */
package oracle.sysman.eml.page.prog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.msg.MessageUtil;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.rsc.page.prog.ProgressPageResourceBundle;

import org.apache.log4j.Category;

/**
 *
 * Controller for the ProgressPage model.
 *
 */

public class ProgressPageController extends PageHandler
{
  /**
   * Request attribute key under which the wrapper is put for rendering; getNavigatorPath and
   * getPageHeader read it back and cast it without a null check.
   */
  private static final String RENDER_DATA_KEY = "oracle.sysman.eml.page.prog.ppb";
  private static final String ID_PARAM_NAME = "ipMsgID";
  /**
   * Codes compared with pb.getProcessingStatus() in handleRefresh; any other value is treated as
   * still running.
   */
  private static final int CANCELED = 0;
  private static final int SUCCESS = 1;
  private static final int ERROR = 2;
  private static final int RETURNED = 4;

  public static final Category log = Category.getInstance("em.console");

  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    PageForward pageForward = null;
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle progRB = NLSUtil.getBundle(ProgressPageResourceBundle.class.getName(), request);
    String eventValue = request.getParameter("event");
    Object messageBody = getMessageBody(request);

    // No inter-page message on the request yields a null body, so an info page saying the page has
    // expired is shown instead.
    if (messageBody == null)
    {
      // no message found: show the page expired info page
      String mainText = progRB.getString("PAGE_EXPIRED");
      pageForward = getInfoPage(request, mainText);
    }
    else if (messageBody instanceof ProgressPageBean)
    {
      ProgressPageBean ppb = (ProgressPageBean)messageBody;
      ProcessBean pb = ppb.getProcessBean();

      // If refresh or cancel happens after processing is finished,
      // redirect using the last pageForward that is stored during processing.
      if (("cancel".equals(eventValue) || "refresh".equals(eventValue)) && ppb.isProcessingDone())
      {
        // Reuses the redirect stored when processing finished and adds dupProgParam set to the
        // event name, unless the path already carries that param.
        pageForward = ppb.getLastPageForward();
        String path = pageForward.getPath();
        String appendedPath = appendParamToURL(path, "dupProgParam", eventValue);
        pageForward = new PageForward(appendedPath, true);
        log.info("redirecting to the last redirected page: " + pageForward.getPath()
                  + " current event encountered: " + eventValue);
      }

    }
    return pageForward;
  }

  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    PageForward pageForward = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String eventValue = request.getParameter("event");

    Object messageBody=getMessageBody(request);



    // Handle cancel event and return event if occurred
    if ("cancel".equals(eventValue))
    {
      // Casts without a type check, so a cancel is expected only after the initial load has
      // replaced the body with the wrapper.
      ProgressPageBean ppb = (ProgressPageBean)messageBody;
      ProcessBean pb = ppb.getProcessBean();
      // Set before anything else so the step loop in doFwkUpdatedProcessing stops after its
      // current step, and getShowCancelingMessage turns true.
      pb.setCancelButtonPressed(true);

      String methodName = pb.getCancelMethodName();
      // With no cancel method name only the flag is set and no redirect is built here; the page
      // keeps refreshing until handleRefresh sees a finished status.
      if (methodName != null)
      {
        Object processingObject = pb.getProcessingObject();
        Class processingClass = processingObject.getClass();

        try
        {
          Method method = processingClass.getMethod(methodName, (Class[])null);
          // Registers pb through the static setter before the invoke, the same order
          // doClientUpdatedProcessing uses before the work method.
          oracle.sysman.emSDK.page.prog.ProcessBean.setProcessBean(pb);
          method.invoke(processingObject, (Object[])null);
        }
        catch (java.lang.NoSuchMethodException me)
        {
          throw new IllegalStateException("invoked cancel method not found");
        }
        catch (Exception e)
        {
          throw new IllegalStateException("error in invoking cancel method");
        }

        String cancelURL = pb.getCancelURL();
        String cancelEventName = pb.getCancelEventName();
        pageForward = getPageForward(cancelURL, cancelEventName, pb, request);

        // Marking the wrapper done and storing this forward lets validate send any later refresh
        // or cancel to the same cancel URL.
        pb.setProcessingCanceled(true);
        ppb.setProcessingDone(true);
        ppb.setLastPageForward(pageForward);
      }

    }
    // return button pressed just save the info in the ProcessBean and processing will take care of the rest
    else if ("return".equalsIgnoreCase(eventValue))
    {
      ProgressPageBean ppb = (ProgressPageBean)messageBody;
      ProcessBean pb = ppb.getProcessBean();
      // Only records the press; the redirect to the return URL is made later by handleRefresh when
      // the status reads RETURNED.
      pb.setReturnButtonPressed();
    }
    // Return events and cancels without a cancel method reach the base handler.
    if (pageForward != null)
    {
      return pageForward;
    }
    else
    {
      return super.handleEvent(pageInfo);
    }
  }

  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // The body's type marks the phase: a ProcessBean on the first request, then a ProgressPageBean
    // once handleInitialLoad has replaced it.
    Object messageBody = getMessageBody(request);
    if (messageBody == null)
    {
      throw new IllegalStateException("No message body found");
    }
    else if (messageBody instanceof ProcessBean)
    {
      ProcessBean pb = (ProcessBean)messageBody;
      handleInitialLoad(pb, request);
      super.prepareData(pageInfo);
      return null;
    }
    else if (messageBody instanceof ProgressPageBean)
    {
      ProgressPageBean ppb = (ProgressPageBean)messageBody;
      // A null result means processing is still running, so page data is prepared and the page
      // renders again; a forward skips that step.
      PageForward pageForward = handleRefresh(ppb, request);
      if (pageForward == null)
      {
        super.prepareData(pageInfo);
      }
      return pageForward;
    }
    else
    {
      throw new IllegalStateException("Unexpected message body type");
    }
  }

  /**
   * Wrap processing bean in a ProgressPageBean, store it as message body and start processing.
   */
  private void handleInitialLoad(ProcessBean pb, HttpServletRequest request)
  {
    ProgressPageBean ppb = new ProgressPageBean();
    ppb.setProcessBean(pb);
    ppb.setPageHeader(pb, request);
    ppb.setRefreshInterval(ProgressPageBean.INITIAL_REFRESH_INTERVAL);
    // startProcessing starts a worker thread and returns at once, so the page first renders with
    // the 2000 ms initial interval while the work goes on.
    ppb.startProcessing(pb.isClientUpdatedStatus());
    request.setAttribute(RENDER_DATA_KEY, ppb);

    Help.setHelpTopic(request, pb.getHelpTopic());
    // Replaces the body inside the current message so the next request sees the wrapper rather
    // than the ProcessBean.
    setMessageBody(request, ppb);
  }

  /**
   * Checks whether processing has been completed and if so creates PageForward
   * for next URL, Else returns null.
   *
   */
  private PageForward handleRefresh(ProgressPageBean ppb, HttpServletRequest request)
  {
    ProcessBean pb = ppb.getProcessBean();
    PageForward pageForward = null;
    // Read once so every branch below and the completion check at the end act on the same value
    // even while the worker thread changes it.
    int processingStatus = pb.getProcessingStatus();

    if (processingStatus == SUCCESS)
    {
      String successURL = pb.getSuccessURL();
      String successEventName = pb.getSuccessEventName();
      pageForward = getPageForward(successURL, successEventName, pb, request);
    }
    else if (processingStatus == ERROR)
    {
      String errorURL = pb.getErrorURL();
      String errorEventName = pb.getErrorEventName();
      pageForward = getPageForward(errorURL, errorEventName, pb, request);
    }
    else if (processingStatus == CANCELED)
    {
      String cancelURL = pb.getCancelURL();
      String cancelEventName = pb.getCancelEventName();
      pageForward = getPageForward(cancelURL, cancelEventName, pb, request);
    }
    else if (processingStatus == RETURNED)
    {
      String returnURL = pb.getReturnURL();
      String returnEventName = pb.getReturnEventName();
      pageForward = getPageForward(returnURL, returnEventName, pb, request);
    }
    else
    {

      // Still running: the wrapper is exposed for rendering again and the refresh interval
      // switches to the bean's custom value.
      request.setAttribute(RENDER_DATA_KEY, ppb);

      Help.setHelpTopic(request, pb.getHelpTopic());

      ppb.setRefreshInterval(pb.getCustomRefreshInterval());

      // Cancel was pressed but the work has not stopped yet, so an info message tells the user
      // cancellation is under way.
      if (ppb.getShowCancelingMessage())
      {
        ResourceBundle rb = NLSUtil.getBundle(ProgressPageResourceBundle.class.getName(), request);
        PageMsgBoxData pageMsgBoxData = MessageUtil.getPageMsgBoxData(request);
        pageMsgBoxData.setMessage(
            "info",
            rb.getString("CANCELING_MESSAGE"));
        MessageUtil.setPageMsgBoxData(request, pageMsgBoxData);
      }
    }

    // RETURNED is not in this list, so no done flag or stored forward is kept for a returned
    // process.
    if ((processingStatus == SUCCESS) ||
        (processingStatus == ERROR)   ||
        (processingStatus == CANCELED))
    {
      ppb.setProcessingDone(true);
      ppb.setLastPageForward(pageForward);
    }

    return pageForward;
  }

  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Two selection links: the selected global tab or button first, then the selected global
    // header.
    Link[] links = new Link[2];

    HttpServletRequest request = pageInfo.getServletRequest();
    ProgressPageBean ppb =
        (ProgressPageBean)request.getAttribute(RENDER_DATA_KEY);
    ProcessBean pb = ppb.getProcessBean();
    String selectedGlobalTabOrButton =	pb.getSelectedGlobalTabOrButton();
    String selectedGlobalHeader = pb.getSelectedGlobalHeader();
    
    links[0] = new SelectionLink(selectedGlobalTabOrButton);
    links[1] = new SelectionLink(selectedGlobalHeader);

    return links;
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ProgressPageBean ppb =
        (ProgressPageBean)request.getAttribute(RENDER_DATA_KEY);
    String pageHeader = ppb.getPageHeader();

    return pageHeader;
  }


  /**
   *
   * Apart from the default properties a custom property "ipMsgID" is kept from the incoming properties
   *
   */
  public Map filterPageProperties(String path, Map candidates)
    throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(path, candidates);
    // Keeps ipMsgID from the incoming candidates next to the properties the base class allows.
    Object optKeys[] = { ID_PARAM_NAME };
    keepSpecificPageProperties(candidates, newProps, optKeys, false);
    return newProps;
  }

  private PageForward getPageForward(String URL, String eventName, Object message,
                                HttpServletRequest request)
  {
    // The event param goes on first, then the message; the ProcessBean given as message, not the
    // wrapper, becomes the body the target page receives.
    String eventAppendedURL = appendEventToURL(URL, eventName);
    InterPageMessage ipMessage = new InterPageMessage();
    ipMessage.setBody(message);
    MessageManager messageManager = MessageManager.getInstance(request);
    String messageAppendedURL =
        messageManager.appendToURL(eventAppendedURL, ipMessage, true);
    PageForward pageForward = new PageForward(messageAppendedURL, true);

    return pageForward;
  }

  private String appendEventToURL(String URL, String eventName)
  {
    return appendParamToURL(URL, "event", eventName);
  }

  /**
   *
   * Returns the URL with the desired param.
   *
   * When the query string already has a param of the supplied name (directly after
   * '?' or '&') the URL is returned as is; otherwise URLUtil.appendQueryParams()
   * is called to add the supplied name and value.
   *
   */

  private String appendParamToURL(String URL, String pName, String pValue)
  {
    int tmpInt = URL.indexOf("?");
    if (tmpInt >= 0 )
    {
      // Searching from the '?' keeps path text from matching; only the first match is checked.
      // Example: "a.jsp?event=x" with "event" gives index 6, the char before is '?', so the URL is
      // returned unchanged; "a.jsp?subevent=x" finds 'b' before and appends.
      int pNameIndex = URL.indexOf( pName + "=", tmpInt);
      if (pNameIndex != -1)
      {
        char charBeforeParam = URL.charAt(pNameIndex - 1);
        if (charBeforeParam == '?' || charBeforeParam == '&')
        {
          return URL;
        }
      }
    }
    Map queryParams = new HashMap();
    queryParams.put(pName, pValue);
    String retURL = URLUtil.appendQueryParams(URL, queryParams);
    return retURL;
  }

  private Object getMessageBody(HttpServletRequest request)
  {
    // Returns null when the request carries no inter-page message, which validate treats as an
    // expired page.
    InterPageMessage interPageMessage = MessageManager.peekMessage(request);
    if (interPageMessage == null) return null;

    Object messageBody = interPageMessage.getBody();
    return messageBody;
  }

  private void setMessageBody(HttpServletRequest request,
                              ProgressPageBean ppb)
  {
    // Expects a message to be present; prepareData only gets here after finding a non-null body.
    InterPageMessage interPageMessage =
        MessageManager.peekMessage(request);
    interPageMessage.setBody(ppb);
  }

  /**
   * show user this message when page is expired
   */
  private PageForward getInfoPage(HttpServletRequest request, String mainText)
  {
    ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(),
                                          request);
    String titleText = rb.getString("INFORMATION");

    request.setAttribute("em.page.message.title", titleText);
    request.setAttribute("em.page.message.text", titleText);
    request.setAttribute("em.page.message.messageType", "info");
    request.setAttribute("em.page.message.message", mainText);

    // Renders the shared message page with the title, text and type set in the request attributes
    // above.
    PageForward pf = new PageForward("/page/message.jsp", false);
    return pf;
  }

}
