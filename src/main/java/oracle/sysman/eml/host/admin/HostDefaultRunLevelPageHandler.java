/*
 * Serves the page for viewing and changing a host's default (boot) run level. doLoad decides
 * whether the page may render: it needs host credentials in an RfsMsgBean from the IPM cache or
 * from preferred credentials, and otherwise redirects to the host credentials page. getRunLevels
 * builds the dictionary the page renders: the run level table, the current level and any pending
 * inline message. doCommand handles the cancel and save events. A save stores an inline message
 * dictionary in the session cache under the page's "_inlineKey" name and redirects back here, and
 * getRunLevels shows that message once and then resets the entry.
 */
package oracle.sysman.eml.host.admin;

import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.rfs.RfsMsgBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This handler class contains the methods for managing the Host Default Run Level Page
 */
public class HostDefaultRunLevelPageHandler implements Constants
{

  /**
   * Log4j category shared by all handler methods; each debug call is guarded by isDebugEnabled so
   * the message strings are only built when debug output is on.
   */
  private static final Category m_log = Category
      .getInstance(HostDefaultRunLevelPageHandler.class);

  /**
   * The Number of columns in the table.
   */
  private final static int HOST_DEFAULT_RUNLEVEL_COLUMNS = 2;

  /**
   * doLoad()
   * This method checks for cached credentials in the page. If you do not have 
   * credentials, we will redirect you to the hostCreds page to enter credentials.
   *  
   * @param bajaContext
   * @param page
   * @param event
   * @return EventResult
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page,
      PageEvent event)
  {
    // Filled only when no cached RfsMsgBean exists, from the preferred credentials looked up for
    // this target.
    String[] prefCredArr = null;
    RfsMsgBean rfsMsgData = null;
    boolean credsFound = false;
    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostDefaultRunLevelPageHandler.doLoad: IN");
    }
    EventResult result = null;
    
    // check some parameters to perform this operation.
    String [] params = { "target", "type" };
    MessageData msgData = new MessageData();
    // Returns true when a required page property is missing, and msgData then carries the messages
    // shown on the error page.
    boolean error = PageUtil.checkParams(page, params, msgData);
    if (error)
    {
      // return an error page
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);   
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;      
    }
    else
    {
      // Holds the servlet request, session and cache manager for the whole else branch, including
      // the catch block that resets the OS services cache.
      ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = bajaContext.getServletRequest().getSession();
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, CacheManager.class.getName());
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");
  
      //Get the cached data from the IPM
      Object obj = HostAdminUtils.getIpmData(request, targetName, targetType, servletContext);
  
      // Falls back to a second IPM lookup under the "HostAdmin" key when the request-level lookup
      // finds nothing.
      if (obj == null)
      {
        obj = HostAdminUtils.getIpm(request, targetName, targetType, servletContext, "HostAdmin");
      }
  
      // A cached bean means credentials were already gathered, so the page renders without looking
      // up preferred credentials again.
      if (obj != null && obj instanceof RfsMsgBean)
      {
        if (obj instanceof RfsMsgBean)
        {
          result = new EventResult(page);
        }
      } 
      else
      {
        // Filled with defaults first so that processPrefCreds and the later setIpmData calls work
        // on a fully set-up bean.
        rfsMsgData = new RfsMsgBean();
        //Set the RfsMsgData so that it can be used in setIpm
        HostAdminUtils.setRfsMsgBeanDefaults(targetName, rfsMsgData, "HostAdmin");
        prefCredArr = HostAdminUtils.getPrefCreds(servletContext, request, targetName, targetType);
        credsFound = HostAdminUtils.processPrefCreds(prefCredArr, rfsMsgData, targetName);
        // Stores the bean only when credentials were found and the page is this page, and then
        // renders it.
        if (credsFound && "monitoring/host/admin/hostDefaultRunLevel".equals(page.getName()))
        {
          if (m_log.isDebugEnabled())
          {
            m_log.debug("Credntials found. Loading admin services page");
          }
          String defaultRunLevelPageURL = URLUtil.getUixURL(bajaContext, page);
          defaultRunLevelPageURL = HostAdminUtils.setIpmData(bajaContext, page, rfsMsgData, true,
              defaultRunLevelPageURL, "HostAdmin");
          result = new EventResult(page);
        }
        else if (!credsFound) // If credentials are not found
        {
          // Carries target, type and ctxType over to the credentials page so that page can come
          // back to the same target.
          String ctxType = page.getProperty("ctxType");
          HashMap propsMap = new HashMap();
          HashMap eventsMap = new HashMap();
          propsMap.put("target", targetName);
          propsMap.put("type", targetType);
          propsMap.put("ctxType", ctxType);

          String hostCredPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "page/hcr/hostCreds"),
              propsMap, eventsMap);

          // Tells the credentials flow to return to this page after login and to go to the host
          // admin page on cancel. setIpmData then stores the bean.
          rfsMsgData.setReturnUrl("monitoring/host/admin/hostDefaultRunLevel");
          rfsMsgData.setCancelUrl("monitoring/host/admin/hostAdmin");
          hostCredPageURL = HostAdminUtils.setIpmData(bajaContext, page, rfsMsgData, true,
              hostCredPageURL, "HostAdmin");

          result = new EventResult(RedirectUtils.getRedirectPage(bajaContext, hostCredPageURL));
          // Returns at once so the run level data below is never loaded without credentials.
          return result;
        }
      }
        
    // Here we load the data that we will display on the page
    try
    {
      // Fetches the boot and current run levels ahead of rendering. The values are discarded here,
      // and getRunLevels asks for them again with true.
      HostOSServicesManager theHostOSServicesManager = HostOSServicesPageHandler
          .getHostOSServicesObject(page, bajaContext);
      theHostOSServicesManager.getBootOSRunLevel(request, false);
      theHostOSServicesManager.getCurrentOSRunLevel(request, false);
    }
    catch (Exception e)
    {
      // just reset cached object for ORS
      String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostOSServices",
          page, "_HostOSServices");
      // A failed load clears the session's cached "_HostOSServices" object. doLoad still returns
      // its result, so getRunLevels meets the failure itself and shows its error node.
      cacheMgr.resetCachedObject(session, cacheName);

      if (m_log.isDebugEnabled())
        m_log.debug("HostOSServicesPageHandler.doLoad: Exception - " + e.getMessage());
    }
  }
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostDefaultRunLevelPageHandler.doLoad: OUT");
    }

    return result;
  }

  /**
   * doSwitchUser()
   * @param bajaContext
   * @param page
   * @param event
   * @return EventResult
   */
  public static EventResult doSwitchUser(BajaContext bajaContext, Page page,
      PageEvent event)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostDefaultRunLevelPageHandler.doSwitchUser: IN");
    }
    
    EventResult result = null;
    
    // Delegates to HostAdminUtils.switchUser under the "HostAdmin" key, with this page given for
    // both of the page name arguments.
    result = HostAdminUtils.switchUser(bajaContext, page, event, "HostAdmin",
        "monitoring/host/admin/hostDefaultRunLevel", "monitoring/host/admin/hostDefaultRunLevel");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostDefaultRunLevelPageHandler.doSwitchUser: OUT");
    }

    return result;
  }


  /**
   * doCommand()
   * This method contains the logic to perform host operations (ie Change 
   * the default run leve, cancel), selected by the event name.
   * @param context
   * @param page
   * @param event
   * @return EventResult
   */
  public static EventResult doCommand(BajaContext context, Page page,
      PageEvent event)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostDefaultRunLevelPageHandler.doCommand: IN");
    }
    //Define the return result
    EventResult result = null;
    Page newPage = null;
    // Set to the inline key once the save result is known.
    String cacheNam = "";
    // The event name alone picks the branch. An event other than "cancelDefault" or "save" leaves
    // result null.
    String splitEvent = event.getName();
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();
    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(servletContext, CacheManager.class.getName());

    // Cancel goes back to the host admin page with the current page properties and changes nothing
    // in the cache.
    if ("cancelDefault".equals(splitEvent)) {
      newPage = new Page("monitoring/host/admin/hostAdmin", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
      if (m_log.isDebugEnabled()) {
        m_log.debug("HostDefaultRunLevelPageHandler.doCommand: OUT");
      }
      return result;
    }

    if ("save".equals(splitEvent)) {
      boolean err = false;
      String inlineConfirm = "";
      HostOSServicesBean theBean = null;
      HostOSServicesManager theHostOSServicesManager = null;
      // this is for inline feedback
      DictionaryData data = new DictionaryData();
      String runL = "";
      String res = "";
      GenDataObjectList runLevel = null;
      try
      {
        // If the "runLevel" parameter is absent, res stays "" and no set is tried. The info entry
        // cached below then has an empty message, which getRunLevels shows with showConfirm false.
        theHostOSServicesManager = HostOSServicesPageHandler.getHostOSServicesObject(page, context);
        runL = event.getParameter("runLevel");
        if (runL != null) {
          res = theHostOSServicesManager.setOSRunLevel(runL, request);
        }
      }
      catch (Exception e)
      {
        // Any failure from the manager becomes an error-type inline message carrying the exception
        // text.
        err = true;
        inlineConfirm = e.getMessage();
        if (m_log.isDebugEnabled()) {
          m_log.debug("HostDefaultRunLevelPageHandler.doCommand: Exception - " + e.getMessage());
        }
      }
      if (err)
      {
        // need to add to cache
        data.put("inlineConfirm", inlineConfirm);
        data.put("inlineMessageType", "error");
      }
      else 
      {
        // need to add to cache
        data.put("inlineConfirm", res);
        data.put("inlineMessageType", "info");
        // need to reset ORS cached object
        cacheMgr.resetCachedObject(session, HostAdminUtils.getCacheName(
            "monitoring/host/admin/hostOSServices", page, "_HostOSServices"));
      }

      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostDefaultRunLevel", page,
          "_inlineKey");
      // The redirect that follows reloads this page, and getRunLevels picks this entry up on that
      // render.
      cacheMgr.setCachedObject(session, cacheNam, data);
      newPage = new Page("monitoring/host/admin/hostDefaultRunLevel", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostDefaultRunLevelPageHandler.doCommand: OUT");
    }
    return result;

  }

  /**
   * getRunLevels()
   * This method will get the run levels for the table columns
   * @param context
   * @param namespaceURI
   * @param name
   * @return DataObject
   */
  public static DataObject getRunLevels(RenderingContext context,
      String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostDefaultRunLevelPageHandler.getRunLevels: IN");
    }
    // cabo objects
    HostOSServicesManager theHostOSServicesManager=null;
    RfsMsgBean rfsMsgData = null;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class,
        null);
    HttpServletRequest request = bajaContext.getServletRequest();
    // Reads the client locale from the request. The returned value is not used in this method.
    NLSUtil.getClientLocale(request);

    Page page = BajaRenderingContext.getPage(context);
    HttpSession session = bajaContext.getServletRequest().getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext,
        CacheManager.class.getName());

    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");

    // Gathers one row per supported run level and also supplies the paging values written to
    // pageData.
    GenDataObjectList theTableData = new GenDataObjectList(true); // the incoming
                                                                  // boolean
                                                                  // will be
                                                                  // "wrap"
                                                                  // boolean
    DictionaryData pageData = new DictionaryData();
    String currentOSRunLevel = "";
    String bootOSRunLevel = "";
    String rl = "";
    String desc = "";
    DictionaryData tRow;

    boolean err = false;
    GenDataObjectList runLevel = null;	
    //Get the cached data from the IPM
		Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);  
		
		if (obj == null)
		{
			obj = HostAdminUtils.getIpm(request, hostTargetName, typeName, servletContext, "HostAdmin");
		}

		// When a credentials bean is cached, its host user name goes into the page under
		// "Credentials".
		if (obj != null && obj instanceof RfsMsgBean)
		{
			//Get the user information
			rfsMsgData = (RfsMsgBean)obj;			
			String hostUsername = rfsMsgData.getHostUserName();
			pageData.put("Credentials", hostUsername);
		}	    
    
    try
    {
      theHostOSServicesManager = HostOSServicesPageHandler.getHostOSServicesObject(page, bajaContext);
      // The current, boot and supported run levels all come from the same manager object, each
      // read with true as the second argument.
      currentOSRunLevel = theHostOSServicesManager.getCurrentOSRunLevel(request, true);
      bootOSRunLevel = theHostOSServicesManager.getBootOSRunLevel(request, true);
      runLevel = theHostOSServicesManager.getSupportedRunLevels(request, true);
      //in case refresh
      rl = "";
      desc = "";
    }
    catch (Exception e)
    {
      err = true;
      pageData.put("node", "errNode");
      pageData.put("errMsg", e.getMessage());
      if (m_log.isDebugEnabled()) {
        m_log.debug("HostDefaultRunLevelPageHandler.getRunLevels: Exception - " + e.getMessage());
      }
      // On failure the method returns at once with only "node"="errNode", "errMsg" and perhaps
      // "Credentials" set. No table keys are written.
      return pageData;
    }
    int i = 0;

    // getMax is used as the row count. For example, with supported levels "3" and "5", the loop
    // runs for i = 0 and i = 1.
    while (i < runLevel.getMax())
    {
      tRow = (DictionaryData) runLevel.getItem(i);
      rl = (String) tRow.selectValue(null, "RunLevelNo");
      desc = (String) tRow.selectValue(null, "Description");
      DictionaryData row = new DictionaryData();
      row.put("RunLevel", rl);
      // The shown text joins number and description. For example, "5" and "Full multiuser" become
      // "5: Full multiuser".
      row.put("Description", rl + ": " + desc);
      // pre-select the default (boot) run level
      if ( rl.equals(bootOSRunLevel.trim()))
      {
        row.put("selected", "true");
        pageData.put("selectedIndex", i + "");       	
      }
      else 
      {
        row.put("selected", "false");
      }
      theTableData.addItem(row);      
      i++;
    }
    
    //set the help topic for the page that is being displayed
    if ("monitoring/host/admin/hostDefaultRunLevel".equals(page.getName())){
      // The help topic is set only when the page rendering this data is the default run level
      // page.
      Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_default_runlevel");
    }
   
    /**
     * This part generates the header for the table.
     */
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
    String runLevelHeader = hostBundle.getString("RUNLEVEL");
    String descriptionHeader = hostBundle.getString("DESCRIPTION");

    String[] columnNames = {runLevelHeader, descriptionHeader};
    // Sized by the column constant, which must stay equal to the two headers in columnNames.
    ColumnInfo[] columnInfoArray = new ColumnInfo[HOST_DEFAULT_RUNLEVEL_COLUMNS];
    columnInfoArray[0] = new ColumnInfo(columnNames[0], new NamedStringComparator(
        "RunLevel"), true);
    columnInfoArray[1] = new ColumnInfo(columnNames[1], new NamedStringComparator(
        "Description"), true);

    theTableData.setColumnInfo(columnInfoArray);
    pageData.put("column", theTableData.getColumnData());
    pageData.put("row", theTableData);
    pageData.put("blockSize", theTableData.getBlockSize() + "");
    pageData.put("minValue", "1");
    pageData.put("maxValue", theTableData.getMax() + "");
    // The pager value is one-based. For example, a table start of 0 gives "1".
    pageData.put("value", (theTableData.getStart() + 1) + "");
    // Looks up the description of the trimmed current level in the same supported list. For
    // example, "3" becomes "3: <description>".
    desc = HostOSServicesPageHandler.getRunLevelDescription(runLevel,currentOSRunLevel.trim());
    pageData.put("currentSytemRunLevel", currentOSRunLevel + ": " + desc);
    if (!err) {
      // err can only be false at this point, because the catch block has already returned. So a
      // successful read always gets "okNode".
      pageData.put("node", "okNode");
    }

    /** 
     * get the page header and the refresh icon path 
     */
    String header = HostOSServicesPageHandler.getPageTitle(hostTargetName, typeName, request);
    pageData.put("header", header);
    pageData.put("title", MntrUtil.getFormattedPageTitle(request, header));
    // Built from the request context path. For example, a context path of "/em" gives
    // "/em/images/refresh.gif".
    pageData.put(
        "refreshIcon",
        request.getContextPath() + "/"
            + "images/refresh.gif");

    pageData.put("column", theTableData.getColumnData());
    pageData.put("row", theTableData);
    pageData.put("blockSize", theTableData.getBlockSize() + "");
    pageData.put("minValue", "1");
    pageData.put("maxValue", theTableData.getMax() + "");
    pageData.put("value", (theTableData.getStart() + 1) + "");
    // These put calls write the same table keys as the earlier block and add showSelection
    // "false".
    pageData.put("showSelection", "false");
    
    // Check for inline confirmation
    DictionaryData inlineData = null;
    String inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostDefaultRunLevel",
        page, "_inlineKey");

    // Reads the entry under the "_inlineKey" name that doCommand writes. If that is missing, it
    // tries the same page key with an empty suffix.
    inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
    if (inlineData == null)
    {
      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostDefaultRunLevel", page,
    		"");
      inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
    }
    if (inlineData != null)
    {
      String inlineConfirmMsg = (String) inlineData.selectValue(null, "inlineConfirm");
      String inlineMessageType = (String) inlineData.selectValue(null, "inlineMessageType");
      // A missing or empty message type falls back to "info".
      if (inlineMessageType == null || inlineMessageType.length() < 1)
      {
        inlineMessageType = "info";
      }

      // An empty message clears the text and sets showConfirm false. This is the case of a save
      // with no runLevel parameter.
      if (inlineConfirmMsg != null && inlineConfirmMsg.length() > 0)
      {
        pageData.put("inlineConfirm", inlineConfirmMsg);
        pageData.put("inlineMessageType", inlineMessageType);
        pageData.put("showConfirm", Boolean.TRUE);
      }
      else
      {
        pageData.put("inlineConfirm", "");
        pageData.put("showConfirm", Boolean.FALSE);
      }

      // Resetting the entry shows the confirmation only once, so the next load of the page,
      // without a new save, shows no message.
      cacheMgr.resetCachedObject(session, inlineCache);

    }
    else
    {
      // With no cached entry, the page still gets an empty message and showConfirm false.
      pageData.put("inlineConfirm", "");
      pageData.put("showConfirm", Boolean.FALSE);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostDefaultRunLevelPageHandler.getRunLevels: OUT");
    }

    return pageData;
  } // getRunLevels()

}
