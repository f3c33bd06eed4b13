package oracle.sysman.emSDKsamples.uifwk.page.rfe;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfe.RfeMsgBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.host.admin.HostAdminUtils;
import oracle.sysman.util.jdk.HostNameResolution;
import oracle.sysman.util.servlet.ServletUtil;

public class RfeDemoController extends PageHandler
{
  /**
   * Logging category keyed to this class; the debug messages below carry the RfsDemoController
   * name, so filter on the category rather than on the message text.
   */
  private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance(RfeDemoController.class);

  public RfeDemoController()
  {
    super();
  }

  /**
   * Filters the page properties.
   * <p>
   * In addition to the properties kept by the PageHandler implementation,
   * the "ipMsgID" property is kept.
   * </p>
   * @param examplesCollectionId The page path.
   * @param startupProps The candidate properties.
   * @return The filtered properties.
   */
  public Map filterPageProperties(String examplesCollectionId, Map startupProps) throws IllegalArgumentException
  {
    // Get a list of properties extracted by the super implementation. If an
    // exception is thrown by
    // the super implementation so be it.
    Map newStartupProps = super.filterPageProperties(examplesCollectionId, startupProps);
    
    // Here, no cache id was being used and some optional paramer was expected
    // so "optionalProps" is defined below.
    Object[] optionalProps = { "ipMsgID" };
    // The false argument marks ipMsgID as optional: a request without it still passes filtering,
    // while one that carries it keeps it so the inter-page message can be looked up again.
    keepSpecificPageProperties(startupProps, newStartupProps, optionalProps, false);
   
    return newStartupProps;
  }

  /**
   * Processes form posts and generic onClick callbacks for this example application.
   * @param pageInfo Representation of the current client request.
   * @return A forward to the page to load, or null.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    // Debug output is guarded so the string is not built when debug logging is off.
    if(s_log.isDebugEnabled())
    {
      s_log.debug("RfsDemoController.handleEvent: IN");
    }
    String pageToLoad = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    // EVENT = launch
    //  - Non UI Event - sent when client makes initial request to this application
    if("launch".equals(event))
    {
      pageToLoad = _doHandleLaunch(pageInfo);
    }
    // Any other event (launchRfe1 .. launchRfe4) opens the Remote File Editor
    else
    if (event != null && !"rfsRetEvent".equals(event))
    {
      // Any non-null event other than launch and rfsRetEvent reaches the editor launch, including
      // names outside launchRfe1 to launchRfe4; those get no cache key, file name or view mode.
      pageToLoad = _doHandleRfeLaunch(pageInfo);
    }
    
    if(s_log.isDebugEnabled())
    {
      s_log.debug("RfsDemoController.handleEvent: OUT");
    }
    
    // A null page means no event parameter or the return event was sent; returning null lets the base handler fall
    // through to prepareData and render the page itself.
    if(pageToLoad == null)
      return null;
    
    // The true flag passed with the URL is what the example relies on to leave this page for the
    // built URL.
    return new PageForward(pageToLoad, true);
  }

  /**
   * Prepares data for specific pages.
   * <p>
   * This implementation wraps all startup parameters in a single bean used to hold request data for all pages related to this
   * example.
   * </p>
   * <p>
   * The page specific bean is placed in the request scope and is accessible to all JSPs to read data from.
   * </p>
   * @param pageInfo Representation of the current 'view' event.
   * @return Never returns any page.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    if(s_log.isDebugEnabled())
    {
      s_log.debug("RfsDemoController.prepareData: IN");
    }
 
    HttpServletRequest request = pageInfo.getServletRequest();
    
    String targetName = HostNameResolution.GetCanonicalHostName();

    String fileName = request.getParameter("fileName");
    String credChoice = request.getParameter("credChoice");
    String hostUserName = request.getParameter("hostUserName");
    String browseCriterion = request.getParameter("browseCriterion");
    String curDir = request.getParameter("curDir");
    String header = request.getParameter("header");
    String instruction = request.getParameter("instruction");
    String fileNameEdit = request.getParameter("fileNameEdit");
    String fileNameView = request.getParameter("fileNameView");
    String rfeFileSizeLimitKBStr = request.getParameter("rfeFileSizeLimitKB");
    
    // Initialize view bean and place in request for the query page to use
    RfeDemoBean pageData = new RfeDemoBean();
    // Host name is always the local canonical host, never a request parameter, so the page shows
    // the server's host even when a different target was passed in.
    pageData.setHostName(targetName);
    pageData.setFileName(fileName);
    pageData.setCredChoice(credChoice);
    pageData.setHostUserName(hostUserName);
    pageData.setBrowseCriterion(browseCriterion);
    pageData.setCurDir(curDir);
    pageData.setHeader(header);
    pageData.setInstruction(instruction);
    pageData.setFileNameEdit(fileNameEdit);
    pageData.setFileNameView(fileNameView);
    pageData.setRfeFileSizeLimitKB(rfeFileSizeLimitKBStr);
    // The attribute name rfeDemoBean must match the name the JSPs read the bean under.
    request.setAttribute("rfeDemoBean", pageData);
    if(s_log.isDebugEnabled())
    {
      s_log.debug("RfsDemoController.prepareData: OUT");
    }
    // Returning null keeps the current page; this method only publishes data.
    return null;
  }

  /**
   * Handles the 'launch' event.
   * @param pageInfo Representation of the current 'launch' event.
   * @return The URL of the page to load.
   */
  private String _doHandleLaunch(PageInfo pageInfo)
  {
    // The cast assumes the framework returns a HashMap; another Map type would throw
    // ClassCastException here.
    HashMap pageProps = (HashMap)pageInfo.getProperties();

    // If the host properties have been supplied to the example page in the
    // usual "target" and "type" manner,
    // use them for initializing the example application. Otherwise, use the
    // local host name and type "host".
    String targetName = HostNameResolution.GetCanonicalHostName();
    String targetType = "host";

    // Supplied target and type values win; the local host and type host are only defaults, so a
    // launch with target only still gets type host.
    if (!pageProps.containsKey("target"))
      pageProps.put("target", targetName);
    if (!pageProps.containsKey("type"))
      pageProps.put("type", targetType);

    // The map is copied into a Hashtable, which rejects null keys and values, so the properties
    // must not hold nulls at this point.
    String url = HostAdminUtils.getUrl(pageInfo, new Hashtable(pageProps));
    return url;
  } 

  /**
   * Builds the URL that opens the Remote File Editor for this example.
   * @param pageInfo Representation of the current request.
   * @return The Remote File Editor URL carrying the inter-page message.
   */
  private String _doHandleRfeLaunch(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap pageProps = (HashMap)pageInfo.getProperties();
    // Target and type may be null if the launch event never ran; they are then put into the editor
    // URL's properties as null.
    String targetName = (String)pageProps.get("target");
    String targetType = (String)pageProps.get("type");
    HashMap propsMap = new HashMap();
    HashMap eventsMap = new HashMap();
    propsMap.put("target", targetName);
    propsMap.put("type", targetType);
    eventsMap.put("event", "launch");
    String rfePageURL = null;
    //Create URL for the Remote File Editor
    rfePageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,
      "page/rfe/remoteFileEditor"), propsMap, eventsMap);
    
    String event = request.getParameter("event");
    String credChoice = request.getParameter("credChoice");
    String hostUserName = request.getParameter("hostUserName");
    // The password is read only to be forwarded in the message for the OVERRIDE choice; it is not
    // put into the bean.
    String hostPassword = request.getParameter("hostPassword");
    String browseCriterion = request.getParameter("browseCriterion");
    String curDir = request.getParameter("curDir");
    String header = request.getParameter("header");
    String instruction = request.getParameter("instruction");
    String fileNameEdit = request.getParameter("fileNameEdit");
    String fileNameView = request.getParameter("fileNameView");
    String rfeFileSizeLimitKBStr = request.getParameter("rfeFileSizeLimitKB");

    RfeMsgBean rfeMsgData = new RfeMsgBean();
    rfeMsgData.setLovName("fileName");

    // Only the exact strings PREFERRED and OVERRIDE are matched; any other or missing choice sets
    // neither preferred credentials nor a user name and password.
    if("PREFERRED".equals(credChoice))
    {
      rfeMsgData.setUseHostPrefCredsOfHostTgt(true);
    } 
    else
    if("OVERRIDE".equals(credChoice))
    {
      rfeMsgData.setHostUserName(hostUserName);
      rfeMsgData.setHostPassword(hostPassword);
    }
    // Cached credentials are always turned off, whichever credential choice was made.
    rfeMsgData.setUseCachedCreds(false);
    rfeMsgData.setFetchFileType(browseCriterion);
    rfeMsgData.setCurDir(curDir);
    // rfsRetEvent is the event the editor sends back on return; this controller's handleEvent
    // launches nothing for it, so this page is drawn again.
    rfeMsgData.setRetEvent("rfsRetEvent");
    rfeMsgData.setRfePageHeader(header);
    rfeMsgData.setRfePageInstruction(instruction);
    rfeMsgData.setRfeReturnUrl(HostAdminUtils.getUrl(pageInfo));
    if("launchRfe1".equals(event))
    {
      // Each launch variant uses its own cache key, the class name plus the event, for example
      // RfeDemoController's full name followed by _launchRfe1, so the four launches do not share
      // cached state.
      rfeMsgData.setCacheKey(this.getClass().getName()+"_launchRfe1");
    } 
    else if("launchRfe2".equals(event))
    {
      rfeMsgData.setCacheKey(this.getClass().getName()+"_launchRfe2");
      rfeMsgData.setRfeFileName(fileNameEdit);
    } 
    else if("launchRfe3".equals(event))
    {
      rfeMsgData.setCacheKey(this.getClass().getName()+"_launchRfe3");
      // Variants 3 and 4 open in view mode; 2 and 4 also preset the file, from fileNameEdit or
      // fileNameView.
      rfeMsgData.setRfeViewMode(true);
    } 
    else if("launchRfe4".equals(event))
    {
      rfeMsgData.setCacheKey(this.getClass().getName()+"_launchRfe4");
      rfeMsgData.setRfeViewMode(true);
      rfeMsgData.setRfeFileName(fileNameView);
    }

    try
    {
      // The limit must fit a short, -32768 to 32767, so 40000 fails parsing; a missing parameter
      // also throws NumberFormatException, so the limit is then left unset.
      short rfeFileSizeLimitKB = Short.parseShort(rfeFileSizeLimitKBStr);
      rfeMsgData.setRfeFileLizeLimitKB(rfeFileSizeLimitKB);
    }
    catch (NumberFormatException nfe)
    {
      // A missing or invalid size limit is logged and otherwise ignored.
      s_log.error(nfe.getMessage(),nfe);
    }

    // The message is stored in the session-scoped manager and only its reference goes onto the
    // URL, so the editor page must be opened in the same session.
    MessageManager mm = MessageManager.getInstance(request.getSession());
    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(rfeMsgData);
    rfePageURL = mm.appendToURL(rfePageURL, ipm);
    return rfePageURL;
  }   
}
