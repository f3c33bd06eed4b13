package oracle.sysman.emSDKsamples.uifwk.page.rfs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.host.admin.HostAdminUtils;
import oracle.sysman.util.jdk.HostNameResolution;
import oracle.sysman.util.servlet.ServletUtil;

public class RfsDemoController extends PageHandler
{
  private static final org.apache.log4j.Category s_log = org.apache.log4j.Category.getInstance(RfsDemoController.class);

  public RfsDemoController()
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
    // The false argument marks ipMsgID as optional, so a request that carries it keeps it for the
    // selector's return message and one without it still passes filtering.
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
    if(s_log.isDebugEnabled())
    {
      s_log.debug("RfsDemoController.handleEvent: IN");
    }
 
    String pageToLoad = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    // 'launch' -  Non UI event, sent when client access the page.
    if("launch".equals(event))
    {
       pageToLoad = _doHandleLaunch(pageInfo);
    }
    // 'handleRfsLaunch' - opens the Remote File Selector
    else
    if ("handleRfsLaunch".equals(event))
    {
      pageToLoad = _doHandleRfsLaunch(pageInfo);
    }
    
    if(s_log.isDebugEnabled())
    {
      s_log.debug("RfsDemoController.handleEvent: OUT");
    }
    
    // Null means no forward, so the base handler renders this page through prepareData.
    if(pageToLoad == null)
      return null;
    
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
   
    // Host name is always the server's canonical host, not the requested target.
    String targetName = HostNameResolution.GetCanonicalHostName();

    String fileName = request.getParameter("fileName");
    String credChoice = request.getParameter("credChoice");
    String hostUserName = request.getParameter("hostUserName");
    String browseCriterion = request.getParameter("browseCriterion");
    String curDir = request.getParameter("curDir");
    String header = request.getParameter("header");
    String instruction = request.getParameter("instruction");
    String retEvent = request.getParameter("retEvent");
    // Initialize view bean and place in request for the query page to use
    RfsDemoBean pageData = new RfsDemoBean();
    pageData.setHostName(targetName);
    pageData.setFileName(fileName);
    pageData.setCredChoice(credChoice);
    pageData.setHostUserName(hostUserName);
    pageData.setBrowseCriterion(browseCriterion);
    pageData.setCurDir(curDir);
    pageData.setHeader(header);
    pageData.setInstruction(instruction);
    pageData.setRetEvent(retEvent);
    // The attribute name rfsDemoBean must match the name the JSPs read the bean under.
    request.setAttribute("rfsDemoBean", pageData);
    if(s_log.isDebugEnabled())
    {
      s_log.debug("RfsDemoController.prepareData: OUT");
    }
    return null;
  }

  /**
   * Handles the 'launch' event.
   * @param pageInfo Representation of the current 'launch' event.
   * @return The URL of the page to load.
   */
  private String _doHandleLaunch(PageInfo pageInfo)
  {
    // The cast assumes the framework gives a HashMap.
    HashMap pageProps = (HashMap)pageInfo.getProperties();

    // If the host properties have been supplied to the example page in the
    // usual "target" and "type" manner,
    // use them for initializing the example application. Otherwise, use the
    // local host name and type "host".
    String targetName = HostNameResolution.GetCanonicalHostName();
    String targetType = "host";

    // Target and type passed in are kept; the local host and type host only fill in what is
    // missing.
    if (!pageProps.containsKey("target"))
      pageProps.put("target", targetName);
    if (!pageProps.containsKey("type"))
      pageProps.put("type", targetType);

    // Hashtable does not accept null values, so none of the properties may be null here.
    String url = HostAdminUtils.getUrl(pageInfo, new Hashtable(pageProps));
    return url;
  } 

  /**
   * Builds the URL that opens the Remote File Selector for this example.
   * @param pageInfo Representation of the current 'handleRfsLaunch' event.
   * @return The Remote File Selector URL carrying the inter-page message.
   */
  private String _doHandleRfsLaunch(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    HashMap pageProps = (HashMap)pageInfo.getProperties();
    // Null when launch has not set them; they are then passed to the selector URL as null.
    String targetName = (String)pageProps.get("target");
    String targetType = (String)pageProps.get("type");
    HashMap propsMap = new HashMap();
    HashMap eventsMap = new HashMap();
    propsMap.put("target", targetName);
    propsMap.put("type", targetType);
    eventsMap.put("event", "launch");
    String rfsPageURL = null;
    //Create URL for the Remote File Selector
    rfsPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,
      "page/rfs/remoteFileSelector"), propsMap, eventsMap);

    String credChoice = request.getParameter("credChoice");
    String hostUserName = request.getParameter("hostUserName");
    String hostPassword = request.getParameter("hostPassword");
    String browseCriterion = request.getParameter("browseCriterion");
    String curDir = request.getParameter("curDir");
    String header = request.getParameter("header");
    String instruction = request.getParameter("instruction");
    String retEvent = request.getParameter("retEvent");

    RfsMsgBean rfsMsgData = new RfsMsgBean();
    rfsMsgData.setLovName("fileName");
    // Only exact PREFERRED or OVERRIDE values set credentials; anything else leaves both unset.
    if("PREFERRED".equals(credChoice))
    {
      rfsMsgData.setUseHostPrefCredsOfHostTgt(true);
    } else
    if("OVERRIDE".equals(credChoice))
    {
      rfsMsgData.setHostUserName(hostUserName);
      rfsMsgData.setHostPassword(hostPassword);
    }
    rfsMsgData.setFetchFileType(browseCriterion);
    rfsMsgData.setCurDir(curDir);
    rfsMsgData.setPageHeader(header);
    rfsMsgData.setPageInstruction(instruction);
    // The return event comes from the request, so the caller decides which event the selector
    // sends back; an empty or null value is passed on as it is.
    rfsMsgData.setRetEvent(retEvent);// This event gets sent back to the RfsDemoController
    // One cache key per controller class, so every selector launch from this page shares the same
    // cached entry.
    rfsMsgData.setCacheKey(this.getClass().getName());
    rfsMsgData.setUseCachedCreds(false);
    // The message is kept in the session's message manager and only its reference is appended to
    // the URL, so the selector must run in the same session.
    MessageManager mm = MessageManager.getInstance(request.getSession());
    InterPageMessage ipm = new InterPageMessage();
    ipm.setBody(rfsMsgData);
    rfsPageURL = mm.appendToURL(rfsPageURL, ipm);
    return rfsPageURL;
  }   
}
