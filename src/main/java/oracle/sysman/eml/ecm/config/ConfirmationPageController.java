package oracle.sysman.eml.ecm.config;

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

public class ConfirmationPageController extends PageHandler
{
  private static final String ID_PARAM_NAME    = "ipMsgID";
  private static final String RENDER_DATA_KEY  = "renderDataKey";

  private static final String OK_BUTTON_EVENT = "cfm_ok";

  protected PageForward handleEvent(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ConfirmationPageData cpData = getData(request);
    
    // no confirmation data available: go back to the console home page
    if (cpData == null)
    {
      String consoleHomeURL = getConsoleHomeURL(request);      
      PageForward pageForward = new PageForward(consoleHomeURL, true);
      return pageForward;
    }
    
    String buttonEventName = null;
    String eventName = getEventName(request);
    if (OK_BUTTON_EVENT.equals(eventName))
    {
      buttonEventName = cpData.getYesEventName();
    }
    else
    {
      // Any event other than the OK button returns null, so the confirmation page is shown again
      // and the pending message is kept.
      return null;
    }
    
    String URL = cpData.getReturnURL();
    // The forward URL carries the yes event and the same confirmation data as a new message, so
    // the return page receives both the user's choice and the original context.
    PageForward pageForward = getPageForward(URL, buttonEventName, cpData, request);

    // The message is consumed only after the forward has been built from it; consuming first would
    // leave nothing to read on a repeat visit, which is why prepareData and handleEvent only peek.
    removeData(request);
    
    return pageForward;
  }
 
  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException{
      super.prepareData(pageInfo);
      HttpServletRequest request = pageInfo.getServletRequest();
      
      ConfirmationPageData cpData = getData(request);
    
      // no confirmation data available: go back to the console home page
      if (cpData == null)
      {
        String consoleHomeURL = getConsoleHomeURL(request);      
        PageForward pageForward = new PageForward(consoleHomeURL, true);
        return pageForward;
      }
      
      // Help for this page uses the topic supplied by the page that asked for the confirmation.
      Help.setHelpTopic(request, cpData.getHelpTopic());
      
      ConfirmationPageBean cpRenderBean = new ConfirmationPageBean();
    cpRenderBean.setCpData(cpData);
    request.setAttribute(RENDER_DATA_KEY, cpRenderBean);
    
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
   * Return the navigator path page property as an array of Link objects,
   * built from the selected global tab or button and the selected global
   * header of the confirmation data.
   * 
   * @param pageInfo <b>required</b> - The well known page info object that 
   * identifies this webpage.
   *  
   * @return The navigator path page property represented as an array of
   * Link objects.
   * 
   * @see oracle.sysman.emSDK.nav.Link
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
      Link[] links = new Link[2];
      HttpServletRequest request = pageInfo.getServletRequest();
      // Unlike the event handlers, this has no null check, so it throws when no confirmation
      // message is present.
      ConfirmationPageData cpData = getData(request);
      String selectedGlobalTabOrButton = cpData.getSelectedGlobalTabOrButton();
      String selectedGlobalHeader = cpData.getSelectedGlobalHeader();

      links[0] = new SelectionLink(selectedGlobalTabOrButton);
      links[1] = new SelectionLink(selectedGlobalHeader);
      return links;
  }
  
  /**
   * Return this page's header, the NLS string <code>CONFIRMATION</code>
   * from the SDK UI message bundle.
   * 
   * @param   pageInfo  A <code>PageInfo</code> object containing all
   * information for the current webpage
   * 
   * @return  The page header for this webpage
   */
  protected String getPageHeader(PageInfo pageInfo) {
      HttpServletRequest request = pageInfo.getServletRequest();
      ResourceBundle rb = 
        NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
      String pageHeader = rb.getString("CONFIRMATION");
      return pageHeader;
  }

  /**
   * Filter the page properties, additionally keeping the inter-page
   * message id.
   * 
   * @param address The address of the webpage.
   * 
   * @param candidates Page Properties key value pairs which are
   * candidates to be kept.
   * 
   * @return Filtered properties for this page.
   * 
   * @see #keepSpecificPageProperties(Map, Map, Object[],boolean)
   */
  public Map filterPageProperties(String address, Map candidates) throws IllegalArgumentException {
    Map newProps = super.filterPageProperties(address, candidates);
    // The message id parameter is kept alongside the inherited page properties so that the
    // confirmation message can still be found on later requests.
    Object[] optKeys = {ID_PARAM_NAME};
    keepSpecificPageProperties(candidates, newProps, optKeys, false);
    return newProps;
  }
  
  
  private ConfirmationPageData getData(HttpServletRequest request)
  {
    ConfirmationPageData cpData = null;
    // Peek leaves the message in place, so both prepareData and handleEvent can read it in the
    // same flow.
    InterPageMessage interPageMessage = MessageManager.peekMessage(request);
    if (interPageMessage == null) return null;
    
    Object messageBody = interPageMessage.getBody();
    // A message whose body is not confirmation data is treated the same as no message and yields
    // null.
    if (messageBody instanceof ConfirmationPageData)
    {
      cpData = (ConfirmationPageData) messageBody;
    }
    return cpData;
  }
  
  private void removeData(HttpServletRequest request)
  {
    MessageManager.consumeMessage(request);
  }
  
  private PageForward getPageForward(String URL, String buttonEventName, 
                                     ConfirmationPageData cpData,
                                     HttpServletRequest request)
  {
     String eventAppendedURL = appendEventParameter(URL, buttonEventName);
     InterPageMessage ipm = new InterPageMessage();
     ipm.setBody(cpData);
     MessageManager mm = MessageManager.getInstance( request );
     String messageAppendedURL = mm.appendToURL(eventAppendedURL, ipm);
     PageForward pageForward = new PageForward(messageAppendedURL, true);
     return pageForward;
  }
  
  
  private static String appendEventParameter(String URL, String eventName)
  {
    StringBuffer retURL = new StringBuffer(URL);
    
    // find first occurrence of "?" in URL
    int tmpInt = URL.indexOf("?");

    // There are 3 cases to handle:
    //
    //  1) there is no "?"
    //
    //  2) there is a "?" and it is the last character
    //
    //  3) there is a "?" not at the end of the string
  
    if(tmpInt >= 0)
    {
      // A trailing question mark already opens an empty query, so no separator is added; "a.jsp?"
      // becomes "a.jsp?event=x".
      if(tmpInt == URL.length() - 1)
      {
        retURL.append("event=").append(eventName);
      }
      else
      {
        // Existing parameters need an ampersand; "a.jsp?p=1" becomes "a.jsp?p=1&event=x". The
        // event name is appended without URL encoding.
        retURL.append("&event=").append(eventName);
      }
    }
    else
    {
      // With no query string, "a.jsp" becomes "a.jsp?event=x".
      retURL.append("?event=").append(eventName);
    }
    
    return retURL.toString();
  }
  
  
}
