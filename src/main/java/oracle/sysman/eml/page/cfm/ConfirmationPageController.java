package oracle.sysman.eml.page.cfm;

import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Shows a yes/no question whose data arrives as an inter-page message on the request. Answering it
 * forwards to the data's return URL with the chosen event name appended.
 */
public class ConfirmationPageController extends PageHandler
{

  private static final String ID_PARAM_NAME = "ipMsgID";

  private static final String RENDER_DATA_KEY = "renderDataKey";

  private static final String YES_BUTTON_EVENT = "cfm_yes";

  private static final String NO_BUTTON_EVENT = "cfm_no";

  /** 
   * Handles the yes/no button events and forwards to the return URL.
   *
   * @param pageInfo The page information
   * @return the page forward, or null if the event is not a yes/no event
   */
  protected PageForward handleEvent(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    ConfirmationPageData cpData = getData(request);

    // Missing or foreign message data means there is nothing to confirm, so the user is redirected
    // to the console home page.
    if (cpData == null)
    {
      String consoleHomeURL = getConsoleHomeURL(request);

      PageForward pageForward = new PageForward(consoleHomeURL, true);

      return pageForward;
    }

    String buttonEventName = null;
    String eventName = getEventName(request);
    if (YES_BUTTON_EVENT.equals(eventName))
    {
      buttonEventName = cpData.getYesEventName();
    }
    else if (NO_BUTTON_EVENT.equals(eventName))
    {
      buttonEventName = cpData.getNoEventName();
    }
    else
    {
      // Any other event, including none, is left to the normal page flow by returning null.
      return null;
    }

    String returnURL = cpData.getReturnURL();
    // The same data object is re-attached to the return URL as a new inter-page message, so the
    // receiving page can still read it.
    PageForward pageForward = getPageForward(returnURL, buttonEventName, cpData, request);

    // We need to remove the data after it has been used in the event.
    removeData(request);

    return pageForward;
  }

  /**
   * @param pageInfo The page information
   * @exception IOException
   * @exception ServletException
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    // The base class runs first, before the page-specific render data is set up.
    super.prepareData(pageInfo);
    
    HttpServletRequest request = pageInfo.getServletRequest();

    ConfirmationPageData cpData = getData(request);

    // Same fallback as handleEvent: without confirmation data, nothing can be rendered, so
    // redirect home.
    if (cpData == null)
    {
      String consoleHomeURL = getConsoleHomeURL(request);

      PageForward pageForward = new PageForward(consoleHomeURL, true);

      return pageForward;
    }

    Help.setHelpTopic(request, cpData.getHelpTopic());

    ConfirmationPageRenderData cpRenderData = new ConfirmationPageRenderData();
    cpRenderData.setCpData(cpData);

    // The page template reads the question text through this request attribute.
    request.setAttribute(RENDER_DATA_KEY, cpRenderData);

    return null;
  }

  private String getConsoleHomeURL(HttpServletRequest request)
  {
    String consoleHomeURL = ServletUtil.getServletContextPath(request, "home");

    return consoleHomeURL;
  }

  private String getEventName(HttpServletRequest request)
  {
    String eventName = request.getParameter("event");

    return eventName;
  }

  /**
   * Returns the navigation path for the page.
   *
   * @param pageInfo the page information
   * @return An <code>Link[]</code> array with new links.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // Unlike the other entry points, this does not check for missing data; a null cpData throws a
    // NullPointerException here.
    Link[] links = new Link[2];
    HttpServletRequest request = pageInfo.getServletRequest();
    ConfirmationPageData cpData = getData(request);

    String selectedGlobalTabOrButton = cpData.getSelectedGlobalTabOrButton();
    String selectedGlobalHeader = cpData.getSelectedGlobalHeader();

    // The level one tab or button, as appropriate.
    links[0] = new SelectionLink(selectedGlobalTabOrButton);

    // The second level selects the global header named by the data.
    links[1] = new SelectionLink(selectedGlobalHeader);

    return links;
  }

  /**
   * Returns the page title, which is "Confirmation"
   *  
   * @param pageInfo The page information
   * @return a String with the page title
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(),request);

    String pageHeader = rb.getString("CONFIRMATION");

    return pageHeader;
  }

  /** <p/>This method filters out parameters that are not required in the URL.
   * Filters out all page properties, except interPage message ID parameter. 
   * The base class implementation is also called.
   * <p/>
   * @param path a String with the path
   * @param candidates a Map containing all variable-value pairs
   * @exception IllegalArgumentException is thrown if the method call fails 
   *
   * @return a Map containing all variable-value pairs that are to be kept
   */
  public Map filterPageProperties(String path, Map candidates)
                                  throws IllegalArgumentException
  {
    // The first call goes to the base class to make sure that the filtering is successful so far.
    Map newProps = super.filterPageProperties(path, candidates);

    // Only the inter-page message ID is kept, so reloading the page can still find its message.
    Object[] optKeys = {ID_PARAM_NAME};
    keepSpecificPageProperties(candidates, newProps, optKeys, false);

    return newProps;
  }

  private ConfirmationPageData getData(HttpServletRequest request)
  {
    ConfirmationPageData cpData = null;
    // Peeks without consuming, so repeated renders within the flow still see the message until
    // removeData runs.
    InterPageMessage interPageMessage = MessageManager.peekMessage(request);

    if (interPageMessage == null)
    {
      return null;
    }

    Object messageBody = interPageMessage.getBody();
    // A message carrying any other body type is treated like no message at all.
    if ((messageBody != null) && (messageBody instanceof ConfirmationPageData))
    {
      cpData = (ConfirmationPageData) messageBody;
    }

    return cpData;
  }

  private void removeData(HttpServletRequest request)
  {
    MessageManager.consumeMessage(request);
  }

  private PageForward getPageForward(String URL, String buttonEventName, ConfirmationPageData cpData,
                                     HttpServletRequest request)
  {
    String eventAppendedURL = appendEventParameter(URL, buttonEventName);

    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(cpData);

    MessageManager mm = MessageManager.getInstance(request);

    // The message is attached to the URL by MessageManager, not stored in the request.
    String messageAppendedURL = mm.appendToURL(eventAppendedURL, ipm);

    PageForward pageForward = new PageForward(messageAppendedURL, true);

    return pageForward;
  }

  /**
   * Adds "event=<name>" with the right separator. For example, "a" becomes "a?event=x", "a?"
   * becomes "a?event=x", and "a?b=1" becomes "a?b=1&event=x". The name is not URL-encoded, and a
   * null URL throws.
   */
  private static String appendEventParameter(String URL, String eventName)
  {
    StringBuffer retURL = new StringBuffer(URL);

    int tmpInt = URL.indexOf("?");
    if (tmpInt >= 0)
    {
      if (tmpInt == URL.length() - 1)
      {
        retURL.append("event=").append(eventName);
      }
      else
      {
        retURL.append("&event=").append(eventName);
      }
    }
    else
    {
      retURL.append("?event=").append(eventName);
    }

    return retURL.toString();
  }

}
