/*
 * Serves the host network administration pages: static handlers react to page events (load, sort,
 * goto, refresh, switch user, and a doCommand dispatcher), and the get* data methods build the
 * DictionaryData the pages render. A HostNetworkConfigurationManager is kept in the session cache
 * under a page-derived name. getHostNetworkcardObject fetches it or creates it, and on every call
 * re-points its agent proxy at the current host credentials. Commands that change the host store a
 * result entry under one of several inline cache keys and then redirect to the network cards page.
 * doLoad reads those keys to decide which sections to reload, and getHostNetworkcard shows the
 * message and clears the entry it found; selected row keys reach the configuration and
 * confirmation pages through session cache entries too.
 */
package oracle.sysman.eml.host.admin;

import java.text.MessageFormat;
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
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.data.ServletRequestDataSet;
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
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/*
 * This class handles actions to be performed on events
 * originating on the "Host Network Card" page.
 */
public class HostNetworkCardPageHandler implements Constants {
  /**
   * Log4j Logger use to obtain debugging messages
   */
  private static final Category m_log = Category.getInstance(HostNetworkCardPageHandler.class);

  /**
   * Number of columns in the table
   */
  private static final int HOST_NETWORKCARD_BASE_COLUMNS = 4;
  /**
   * Column count of the EM network card table, which uses the name, device and IP address columns
   * and leaves out the status column of the main network card table.
   */
  private static final int HOST_EM_NETWORKCARD_BASE_COLUMNS = 3;
  /**
   * Column count of the routing table: destination, gateway, netmask and device, in that order,
   * matching the comparators set in getHostNetworkcard.
   */
  private static final int HOST_ROUTING_TABLE_COLUMNS = 4;

  /**
   * Page property that indicates table navigation action
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

  private final static String VALUE_SEPARATOR = ",";

  /**
   * Default constructor
   */
  public HostNetworkCardPageHandler() {
  }

  /**
   * This method is called immediately prior to loading the page
   *  
   * @param bajaContext 	The BajaContext
   * @param page			The current page
   * @param event			The current event
   *  
   * @return				EventResult representing the outcome of this method
   */
  public static EventResult doLoad(BajaContext bajaContext, Page page, PageEvent event) {
    // Used only when no RfsMsgBean is found; holds the preferred credentials looked up for this
    // target and type.
    String[] prefCredArr = null;
    RfsMsgBean rfsMsgData = null;
    boolean credsFound = false;
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.doLoad: IN");
    }
    // Assigned by the parameter check or by the credential branches below. On the path where
    // credentials are found but the page name is not the network cards page, it is left null.
    EventResult result = null;

    // Check to see if we have all the parameters for this page...
    // and if so, go ahead and load data.
    String[] params = {"target", "type"};
    MessageData msgData = new MessageData();
    // A true result routes to a page named error, with msgData as its data provider, and none of
    // the cache or credential work below runs.
    boolean error = PageUtil.checkParams(page, params, msgData);

    if(error) {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    } else {
      ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);  

      HttpServletRequest request = bajaContext.getServletRequest();
      HttpSession session = bajaContext.getServletRequest().getSession();

      // Session-scoped cache that holds the configuration manager and the inline confirmation
      // entries written by doCommand.
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, 
      "oracle.sysman.emSDK.svc.cache.CacheManager");

      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");

      // store the ipm object in cache
      // check for the some of the values of IPM
      // get the values from cache
      // if property is not present it returns null
      Object obj = HostAdminUtils.getIpmData(request, targetName, targetType, servletContext);
      // Credentials are looked up first with getIpmData and, if that gives nothing, with getIpm in
      // the HostAdmin context. An RfsMsgBean from either means the host login is already known.
      if ( obj == null) {
        obj = HostAdminUtils.getIpm(request, targetName, targetType, servletContext, "HostAdmin");
      }
      // The inner instanceof test repeats the outer one, so with a bean present this branch just
      // renders the requested page.
      if(obj != null && (obj instanceof RfsMsgBean)) {
        if(obj instanceof RfsMsgBean) {
          result = new EventResult(page);
        }
      } else {
          // create a RfsMsgBean object 
          rfsMsgData = new RfsMsgBean();
          // set the defaults of the bean object
          HostAdminUtils.setRfsMsgBeanDefaults(targetName, rfsMsgData, "HostAdmin");
          // We could not get the credentials from the IPM object
          // So let's see if we have any named/preferred credentials available.
          prefCredArr = HostAdminUtils.getPrefCreds(servletContext, request, targetName, targetType);
          credsFound = HostAdminUtils.processPrefCreds(prefCredArr, rfsMsgData, targetName);
          // Only the network cards page stores the bean through setIpmData and renders here; the
          // URL returned by setIpmData is not used any further in this branch.
          if(credsFound && "monitoring/host/admin/hostNetworkCards".equals(page.getName())) {
            // if credentials are found then load the host Admin page.
            if (m_log.isDebugEnabled()) {
                m_log.debug("Credntials found. Loading admin Network card page");
            }
            String networkcardPageURL = URLUtil.getUixURL(bajaContext, page);
            // set the ipmObject for this page, which is to be used for forwarding to the next page
            networkcardPageURL = HostAdminUtils.setIpmData(bajaContext, page, rfsMsgData, true, networkcardPageURL, "HostAdmin");
            result = new EventResult(page);
          } else if(!credsFound) {
            // The credentials are not found, so show the "Host Credentials" page.
            String ctxType = page.getProperty("ctxType");
            // Builds the host credentials page URL carrying target, type and ctxType as
            // properties, with an empty events map.
            HashMap propsMap = new HashMap();
            HashMap eventsMap = new HashMap();
            propsMap.put("target",targetName);
            propsMap.put("type",targetType);
            propsMap.put("ctxType",ctxType);
            String hostCredPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "page/hcr/hostCreds"), propsMap, eventsMap);
            // set the ipmObject for this page, which is to be used for forwarding to the next page
            rfsMsgData.setReturnUrl("monitoring/host/admin/hostNetworkCards");
            rfsMsgData.setCancelUrl("monitoring/host/admin/hostAdmin");
            hostCredPageURL = HostAdminUtils.setIpmData(bajaContext, page, rfsMsgData, true, hostCredPageURL, "HostAdmin");
            result = new EventResult(RedirectUtils.getRedirectPage(bajaContext, hostCredPageURL));
            // Returns at once, so the cache refresh below never runs for a request that still has
            // to collect credentials.
            return result;
          }
      }
      
      /**
       * If an in-line confirmation message was stored to cache, refresh only the
       * data it belongs to; otherwise refresh all cached data.
       */ 
      try {
        // Any exception from here on, including one from building the manager, lands in the catch
        // block. That block drops the cached manager so the next load builds a new one.
        HostNetworkConfigurationManager theHostNetworkConfigurationManager = getHostNetworkcardObject(page, bajaContext);
        
        String ename = "";
        if(event != null)
          ename = event.getName();
        
          // The inline keys are checked in the order card, rout, dns, gateway, cancel, and the
          // first one present limits the reload to that one section; for example, after a routing
          // add only getRoutingTable runs. These entries are left in place so getHostNetworkcard
          // can still show their message.
          boolean refreshAll = true;
          DictionaryData inlineData = null;
          String inlineCache="";
          inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey_card");
          inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
          if(inlineData !=null) {
              theHostNetworkConfigurationManager.getNetworkCardsConfig(request, false);
              refreshAll = false;
          }
          else {
              inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey_rout");
              inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
              if(inlineData !=null) {
                  theHostNetworkConfigurationManager.getRoutingTable(request, false);
                  refreshAll = false;
              }
              else {
                  inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey_dns");
                  inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
                  if(inlineData !=null) {
                      theHostNetworkConfigurationManager.getDNSConfig(request, false);
                      refreshAll = false;
                  }
                  else {
                      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey_gateway");
                      inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
                      if(inlineData !=null) {
                          theHostNetworkConfigurationManager.getDefaultGateway(request, false);
                          refreshAll = false;
                      }
                      else {
                          inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey_cancel");
                          inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
                          // A cancel has nothing to reload and no message to show, so its marker
                          // is cleared right here. That is why getHostNetworkcard never looks for
                          // the cancel key.
                          if(inlineData !=null) {
                              refreshAll = false;
                              cacheMgr.resetCachedObject(session, inlineCache);
                          }
                      }
                  }
              }
        }
          
        
        
        // With no inline entry, every section reloads unless the event is named sort or goto
        // (case-insensitive). Those only reorder or page the data the manager already holds. A
        // null event or null event name counts as a full reload.
        if(refreshAll) {
            if(event == null || ename == null ||
                    ((("sort").compareToIgnoreCase(ename)!=0)&&(("goto").compareToIgnoreCase(ename) != 0))) {
                theHostNetworkConfigurationManager.getNetworkCardsConfig(request, false);
                theHostNetworkConfigurationManager.getEMNetworkCardsConfig(request, false);
                theHostNetworkConfigurationManager.getRoutingTable(request, false);
                theHostNetworkConfigurationManager.getDNSConfig(request, false);
                theHostNetworkConfigurationManager.getDefaultGateway(request, false);
            }
        }
        
        
      } catch(Exception e) {
        // something went wrong, so reset the cache
        String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_HostNetworkcard");
        // Removing the cached manager makes getHostNetworkcardObject build a new one, with a new
        // agent proxy, on the next request. The failure is only logged, and result keeps whatever
        // the credential branches set.
        cacheMgr.resetCachedObject(session, cacheName);
        if (m_log.isDebugEnabled()) {
          m_log.debug("HostNetworkcardPageHandler.doLoad: Exception - " + e.getMessage());
        }
      }
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkcardPageHandler.doLoad: OUT");
    }

    return result;
  }

  /**
   * This method changes the page to User custom Preferred Credentials
   * 
   * @param bajaContext   The BajaContext
   * @param page          The current page
   * @param event         The current event
   * 
   * @return              EventResult representing the outcome of this method
   */
  public static EventResult doSwitchUser (BajaContext bajaContext, Page page, PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.doSwitchUser: IN");
    }
    EventResult result = null;
    // Delegates to HostAdminUtils.switchUser in the HostAdmin context, passing the network cards
    // page name for both of its page arguments so the flow comes back here.
    result =HostAdminUtils.switchUser(bajaContext, page, event, "HostAdmin", "monitoring/host/admin/hostNetworkCards", "monitoring/host/admin/hostNetworkCards");
	    if (m_log.isDebugEnabled()) {
      m_log.debug("HostOSServicesPageHandler.doSwitchUser: OUT");
    }
    return result;
  }

  /**
   * This method handles the "Goto" and "Selelect" table actions
   *  
   * @param context 		The BajaContext
   * @param page			The current page
   * @param event			The current event
   * 
   * @return				EventResult representing the outcome of this method
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event) {
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.doGoto: IN");
    }      

    // The value is either the string all or a 1-based start row, which getHostNetworkcard parses.
    // For example, 11 makes the table start at index 10.
    String value = event.getParameter("value");
    // Set the value of the TABLE_NAVIGATION_VALUE property with the
    // value of the navigation action.  Then read this property when
    // building the table data and set the table range appropriately.
    page.setProperty(TABLE_NAVIGATION_VALUE, value);

    // Rendering the same page lets getHostNetworkcard read the new navigation property and set the
    // table range from it.
    return new EventResult(page);
  }

  /**
   * This method is called when a column in the table header is clicked
   * for sorting
   *  
   * @param context 		The BajaContext
   * @param page			The current page
   * @param event			The current event
   * 
   * @return				EventResult representing the outcome of this method
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  throws Throwable {
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.doSort: IN");
    }

    // Get Host Network Card object
    HostNetworkConfigurationManager theHostNetworkConfigurationManager = getHostNetworkcardObject(page, context);

    // value names the clicked column and state its current sort direction. HostAdminUtils turns
    // them into a column index and an ascending flag.
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    // If the sort state is ascending, we actually want to sort descending
    // because the sort state represents the current condition
    int columnIndex = HostAdminUtils.getSortColumn(sortValue);
    boolean ascending = !HostAdminUtils.getAscending(sortState);
    // The sort setting is stored on the cached manager, not on the page, so it carries over to
    // later requests in the session. When the event is named sort, doLoad then skips the full
    // reload and the reordered data is what renders.
    theHostNetworkConfigurationManager.setSortOnNetworkCardsConfig(columnIndex, ascending);

    // Reload the page data through doLoad
    return doLoad(context, page, event);
  }

  /**
   * @param context
   * @param page
   * @param event
   * @return EventResult
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event) {
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.doRefresh");
    }
    // No extra processing on the refresh button
    return new EventResult(page);
  }
  
  /*
   * gets the delete confirmation message for routing 
   * @param context 
   * @param namespaceURI 
   * @param name 
   * 
   * @return DictionaryData 
   */
  public static DataObject getDelConfirmData(RenderingContext context, String namespaceURI, String name ) {
    // The node entry, errNode or okNode, selects which part of the confirmation page is shown; the
    // confirmation text is added only when the route bean is found.
    DictionaryData data = new DictionaryData();
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);

    if (m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.getDelConfirmData()");
    }  
    
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);  
    
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, 
                           "oracle.sysman.emSDK.svc.cache.CacheManager");
    
    // The routing row key was cached here by the doDelete command. A value of -1 gives the error
    // node without touching the manager.
    String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostRoutingConfigConfirm", page, "_key");
    int key = -1;
    key = ((Integer)cacheMgr.getCachedObject(session, cacheName)).intValue();
    
    if (key == -1) {
      data.put("node", "errNode");
      return data;
    }
    
    data.put("node", "okNode");
    HostRoutingTableEntryBean theBean = null;
    
    try {
      HostNetworkConfigurationManager theHostNetworkConfigurationManager = getHostNetworkcardObject(page, bajaContext);
      // On failure the exception message goes under delErrMsg while node stays okNode, and no
      // confirmationMsg is added.
      theBean = theHostNetworkConfigurationManager.getRoutingTableEntryBean(key, request);
    } catch(Exception e) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("HostNetworkCardPageHandler:getDelConfirmData Exception - " + e.getMessage());
      }
      data.put("delErrMsg",e.getMessage());
    }
    
    if (theBean != null) {
      String message = "";
      // The route destination is substituted as argument 0 of the localized
      // HOST_ROUTING_DELETE_CONFIRMATION pattern through MessageFormat.
      message = MessageFormat.format(mrb.getString("HOST_ROUTING_DELETE_CONFIRMATION"),
          theBean.getDestination());  
      data.put("confirmationMsg",message);
    }
    
    return data;
   }
  
  /*
   * gets the data of a particular network card and loads in on the targets page
   * @param context 
   * @param namespaceURI 
   * @param name 
   * 
   * @return DictionaryData 
   */
  
  public static DataObject getCachedRowData(RenderingContext context, String namespaceURI, String name) {
    DictionaryData data = new DictionaryData();
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.getCachedRowData()");
    }    
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);  
    HttpSession session = request.getSession();
    
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, 
                           "oracle.sysman.emSDK.svc.cache.CacheManager");
    
    // Reads the network card key that the doConfigure command cached; -1 gives the error node
    // before any bean lookup.
    String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCardsConfig", page, "_key");
    int key = -1;
    key = ((Integer)cacheMgr.getCachedObject(session, cacheName)).intValue();
    
    if (key == -1) {
      data.put("node", "errNode");
      return data;
    }
    
    data.put("node", "okNode");
    HostNetworkCardConfigBean theBean = null;
    
    try {
      HostNetworkConfigurationManager theHostNetworkConfigurationManager = getHostNetworkcardObject(page, bajaContext);
      theBean = theHostNetworkConfigurationManager.getNetworkCardConfigBean(key, request);
    } catch(Exception e) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("HostNetworkCardPageHandler:getCachedRowData Exception - " + e.getMessage());
      }
      data.put("node", "errNode");
      return data;
    }
    
    // If the bean lookup threw, the error node was already returned above.
    data.put("networkCardName", theBean.getName());
    if(theBean.getDevice() != null) {
      // The device id is optional; the networkDeviceId key is left out when the bean has no
      // device.
      data.put("networkDeviceId", theBean.getDevice());
    }
    
    // Setup method precedence is: the page property set by the refToOpt command, then the bean's
    // own method, then static. For example, if a card's bean method is not static and the user
    // picks static, the page shows static with no address or mask filled in.
    String setupMethod = "";
    setupMethod = page.getProperty("addressSetupMethod");
    if(setupMethod == null || "".equals(setupMethod)) {
      setupMethod = theBean.getAddressSetupMethod();
      if(setupMethod == null || "".equals(setupMethod))
        setupMethod = "static";
    }
    // The property is removed right after it is read, so the radio choice applies to this render
    // only and later loads fall back to the bean.
    page = HostAdminUtils.removePageProperty(page, "addressSetupMethod");    
    data.put("addressSetupMethod", setupMethod);
    
    // setupSelected is 0 for static and 1 for any other method. The stored address, mask and DHCP
    // values are shown only when the chosen method equals the card's current one; otherwise
    // updateViaDHCP defaults to false.
    if ("static".equals(setupMethod)) {
      if(setupMethod.equals(theBean.getAddressSetupMethod())) {
        data.put("ipAddress", theBean.getIPAddress());
        data.put("subnetMask", theBean.getSubnetMask());
      }
      data.put("setupSelected", "0");
    }
    else {
      data.put("setupSelected", "1"); 
      if(setupMethod.equals(theBean.getAddressSetupMethod())) {
        data.put("updateViaDHCP", theBean.getUpdateDHCP());
      }
      else {
        data.put("updateViaDHCP", "false");
      }
    }
    
    // The MTU is always copied from the bean, whichever setup method is chosen.
    data.put("mtu", theBean.getMaximumTransferUnit());
    
    // work around
    if("monitoring/host/admin/hostNetworkCardsConfig".equals(page.getName()))
      Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_networkcard_config");    

    return data;
  }
  
  /*
   * Load the Routing Add object.
   * @param context 
   * @param namespaceURI 
   * @param name 
   * 
   * @return DictionaryData 
   */
  public static DataObject getRoutingData(RenderingContext context, String namespaceURI, String name) {
    DictionaryData data = new DictionaryData();
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.getRoutingData()");
    }
    
    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);  
    
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, 
                           "oracle.sysman.emSDK.svc.cache.CacheManager");
    
    GenDataObjectList deviceList = null;
    GenDataObjectList emList = null;
    String selectedOption = "";
    boolean err = false;
    
    // selectedOption is set by the refToRoutOpt command; when it is missing or empty the gateway
    // option is the default.
    selectedOption = page.getProperty("selectedOption");
    
    if(selectedOption == null || "".equals(selectedOption))
      selectedOption = "gateway";
    data.put("selectedOption", selectedOption);
    
    // Only the device option needs the list of cards, which fills the device combobox; the gateway
    // option just sets the two flags.
    if ("device".equals(selectedOption)) {
      data.put("selectedDevice", "true");
      data.put("selectedGateway", "false");
      /*
       * load the combobox
       */
      try {
        HostNetworkConfigurationManager theHostNetworkConfigurationManager = getHostNetworkcardObject(page, bajaContext);
        deviceList = theHostNetworkConfigurationManager.getNetworkCardsConfig(request, true);
        emList = theHostNetworkConfigurationManager.getEMNetworkCardsConfig(request, true);
        
        if(deviceList != null) {
          DictionaryData optionData = null;
          DictionaryData temp = null;
          int i = 0;
          
          // One slot per network card plus one for the first EM network card. For example, 3 cards
          // fill indices 0 to 2 from deviceList and index 3 from emList.
          DataObject[] dev = new DataObject[deviceList.getLength() + 1];
          for(i = 0; i<dev.length-1; i++) {
            optionData = new DictionaryData();
            temp = (DictionaryData)deviceList.getItem(i);
            String dname = (String) temp.selectValue(null,"Device");
            optionData.put("option", dname);
            dev[i] = optionData;
          }
           // After the loop i equals the deviceList length, which is exactly the extra last slot.
           // If the first EM item is null, that slot stays null.
           temp = (DictionaryData)emList.getItem(0);
           if(temp != null) {
            optionData = new DictionaryData();
            String dname = (String) temp.selectValue(null,"Device");
            optionData.put("option", dname);
            dev[i] = optionData;
          }
          data.put("DeviceID", dev);  
        }        
      } catch(Exception e) {
        // Any failure while building the list switches node to errNode, but the selection flags
        // already put are still returned.
        err = true;
        
        if (m_log.isDebugEnabled()) {
          m_log.debug("HostNetworkCardPageHandler:getCachedRowData Exception - " + e.getMessage());
        }
      }
    } else {
      data.put("selectedGateway", "true");
      data.put("selectedDevice", "false");
    }
    
    // Cleared after use, so the next visit to the add page starts again from the default gateway
    // option.
    page.setProperty("selectedOption", "");
    
    if (!err) {
      data.put("node", "okNode");
    }
    else data.put("node", "errNode");
    
    // work around
    if("monitoring/host/admin/hostRoutingConfigAdd".equals(page.getName()))
      Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_networkcard_addrouting_config");    
    
    return data;
  }

  /**
   * This method handles events and associated commands.
   *  
   * @param context 		The BajaContext
   * @param page			The current page
   * @param event			The current event
   * 
   * @return				EventResult representing the outcome of this method
   */
  public static EventResult doCommand(BajaContext context, Page page, PageEvent event) {
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.doCommand: IN");
    }

    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);  
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    EventResult result = null;
    Page newPage = null;
    HostNetworkCardConfigBean theBean = null;
    String cacheNam  ="";
    String returnUrl = "";
    
    // A null event has nothing to dispatch, so the page is rendered again unchanged.
    if(event == null){
            return new EventResult(page);
    }
    
    String ename = event.getName();
    // done leaves for the host admin page and carries the current page properties along in the
    // redirect.
    if ("done".equals(event.getName())) {
      // return to the host administration page
      newPage = new Page("monitoring/host/admin/hostAdmin",page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
      return result;
    }
    
    // cancel stores an entry with an empty inlineConfirm under _inlineKey_cancel. The next doLoad
    // sees it, skips every reload and clears it, so no message appears.
    if ("cancel".equals(ename)) {
      String inlineConfirm = "";
      boolean err = false;
      DictionaryData data = new DictionaryData();
      String res = "";
      
      data.put("inlineConfirm", "");
      
      // addressSetupMethod is dropped so a later visit to the configuration page starts from the
      // card's own setup method.
      page=HostAdminUtils.removePageProperty(page, "addressSetupMethod");
      newPage = new Page("monitoring/host/admin/hostNetworkCards", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
      
      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards",page,"_inlineKey_cancel");
      cacheMgr.setCachedObject(session,cacheNam,data);
      return result;
    }
    // refToOpt and refToRoutOpt only record the radio choice as a page property and re-render, so
    // getCachedRowData and getRoutingData show the matching fields. Any value other than static or
    // device falls back to automatic or gateway.
    if ("refToOpt".equals(ename)) {      
     String setupChoice = event.getParameter("setupChoice");
     if(setupChoice != null && setupChoice.equals("static"))
        page.setProperty("addressSetupMethod", "static");
      else
        page.setProperty("addressSetupMethod", "automatic");
      return new EventResult(page);
    }
    // doAdd opens the add routing page with the current properties; no manager is needed yet.
    if ("doAdd".equals(ename)) {
      newPage = new Page("monitoring/host/admin/hostRoutingConfigAdd", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
     return result; 
    }
    if ("refToRoutOpt".equals(ename)) {
      String routingChoice = event.getParameter("routingOption");
      if(routingChoice != null && routingChoice.equals("device")) {
        page.setProperty("selectedOption", "device");
      }
      else
        page.setProperty("selectedOption", "gateway");
      
      return new EventResult(page);
    }
    
    
    // Get Host Network Card object
    HostNetworkConfigurationManager theHostNetworkConfigurationManager = null;
    // The manager is needed only by the commands below. If it cannot be obtained, the failure is
    // logged and the variable stays null.
    try {
      theHostNetworkConfigurationManager = getHostNetworkcardObject(page, context);
    } catch(Exception e) {
      if (m_log.isDebugEnabled()) {
        m_log.debug("HostNetworkCardPageHandler Exception - " + e.getMessage());
      }
    }

    // doDelete reads the selected routing table row. With no selection, or on any lookup failure,
    // the page is shown again unchanged.
    if ("doDelete".equals(event.getName())) {
      final int key = getSelectedObjectKey(request, theHostNetworkConfigurationManager, "routingTable");
      if(key == -1) {
        return new EventResult(page);
      }
      newPage = new Page("monitoring/host/admin/hostRoutingConfigConfirm", page.getProperties());
      
      // cache the selected row key for the confirmation page
      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostRoutingConfigConfirm",page,"_key");
      // The key is cached with Long.MAX_VALUE as its last argument. The confirmation page reads it
      // on a later request through getDelConfirmData, and yesDelete reads it as well.
      cacheMgr.setCachedObject(session,cacheNam,new Integer(key), Long.MAX_VALUE);
      
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    else if("yesDelete".equals(event.getName())) {
      String inlineConfirm = "";
      boolean err = false;
      DictionaryData data = new DictionaryData();
      String res = "";
      HostRoutingTableEntryBean routingBean = null;
      
      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostRoutingConfigConfirm",page,"_key");
      // yesDelete takes the routing row key stored by doDelete and looks up the matching bean
      // before asking the manager to delete it.
      int key = ((Integer)cacheMgr.getCachedObject(session,cacheNam)).intValue();
      
      if (key == -1) {
        err = true;
      }
      
      try {
        routingBean = theHostNetworkConfigurationManager.getRoutingTableEntryBean(key, request);
        res = theHostNetworkConfigurationManager.deleteRoutingOption(routingBean, request);
        
        
      } catch(Exception e) {
        err = true;
        inlineConfirm = e.getMessage();
        if(m_log.isDebugEnabled()) {
          m_log.debug("HostNetworkCardPageHandler.doCommand: Exception - " + e.getMessage());
        }   
      }
      
      // The outcome becomes an entry with inlineConfirm and an inlineMessageType of error or info.
      // On success the cached row key is also removed.
      if(err) {
        data.put("inlineConfirm", inlineConfirm);
        data.put("inlineMessageType", "error");
      }
      else {
        data.put("inlineConfirm", res);
        data.put("inlineMessageType", "info");
        cacheMgr.resetCachedObject(session,cacheNam);
      }
      // Storing under _inlineKey_rout makes doLoad reload only the routing table, and
      // getHostNetworkcard shows the message after the redirect.
      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards",page,"_inlineKey_rout");
      cacheMgr.setCachedObject(session,cacheNam,data);

      newPage = new Page("monitoring/host/admin/hostNetworkCards", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    else if("okRoutingAdd".equals(event.getName())) {
          String inlineConfirm = "";
          boolean err = false;
          DictionaryData data = new DictionaryData();
          String res = "";
          
          try {
            HostRoutingTableEntryBean routingBean = null;
            
            String cardID = "";
            String gateway = "";
            // A device route gets a dash as its gateway, and a gateway route gets a dash as its
            // device. Any other routingOption value adds nothing and reports an empty message as
            // info.
            String netMask = event.getParameter("netmaskInput");
            String destination = event.getParameter("destinationInput");
            String routOption = event.getParameter("routingOption");
            if("device".equals(routOption)) {
                cardID = event.getParameter("cardsID");
                routingBean = new HostRoutingTableEntryBean(destination, netMask, "-", cardID);
                res = theHostNetworkConfigurationManager.addDeviceRoutingOption(routingBean, request); 
                }
            else if("gateway".equals(routOption)) {
                gateway = event.getParameter("gatewayInput");
                routingBean = new HostRoutingTableEntryBean(destination, netMask, gateway, "-");
                res = theHostNetworkConfigurationManager.addGatewayRoutingOption(routingBean, request);
            }
              } catch(Exception e) {
            err = true;
            inlineConfirm = e.getMessage();
            if(m_log.isDebugEnabled()) {
              m_log.debug("HostNetworkCardPageHandler.doCommand: Exception - " + e.getMessage());
            }   
          }
          
          if(err) {
            data.put("inlineConfirm", inlineConfirm);
            data.put("inlineMessageType", "error");
          }
          else {
            data.put("inlineConfirm", res);
            data.put("inlineMessageType", "info");
            cacheMgr.resetCachedObject(session,cacheNam);
          }
          cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards",page,"_inlineKey_rout");
          cacheMgr.setCachedObject(session,cacheNam,data);
          
          newPage = new Page("monitoring/host/admin/hostNetworkCards", page.getProperties());
          result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
     else if("cardsConfigOk".equals(event.getName())) {
     String inlineConfirm = "";
      boolean err = false;
      DictionaryData data = new DictionaryData();
      String res = "";
      
      // Reads the card key cached by doConfigure, sets the MTU, then sets either the static
      // address and mask or the DHCP update flag. The result is applied through the static or the
      // automatic configure call.
      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCardsConfig",page,"_key");
      int key = ((Integer)cacheMgr.getCachedObject(session,cacheNam)).intValue();
      
      if (key == -1) {
        err = true;
      }
      
      try {
    theBean = theHostNetworkConfigurationManager.getNetworkCardConfigBean(key, request);
    String setupChoice = event.getParameter("setupChoice");
    String mtu = event.getParameter("mtuInput");
    theBean.setMaximumTransferUnit(mtu);
    if(setupChoice != null && setupChoice.equals("static")) {//static setup
      String ip = event.getParameter("ipAddressInput");
      String mask = event.getParameter("subnetMaskInput");
      theBean.setIPAddress(ip);
      theBean.setSubnetMask(mask);
      res = theHostNetworkConfigurationManager.configureNetworkCardStatic(theBean, request);
    }
    else {
      String updateViaDHCP = event.getParameter("updateViaDHCPInput"); 
      // Any value other than the exact string true, including a missing parameter, is stored as
      // false.
      if("true".equals(updateViaDHCP))
        theBean.setUpdateDHCP("true");
      else
        theBean.setUpdateDHCP("false");
      res = theHostNetworkConfigurationManager.configureNetworkCardAutomatic(theBean, request);
      }
      } catch(Exception e) {
        err = true;
        inlineConfirm = e.getMessage();
        if(m_log.isDebugEnabled()) {
          m_log.debug("HostNetworkCardPageHandler.doCommand: Exception - " + e.getMessage());
        }
      }
          
          if(err) {
            data.put("inlineConfirm", inlineConfirm);
            data.put("inlineMessageType", "error");
          }
          else {
            data.put("inlineConfirm", res);
            data.put("inlineMessageType", "info");
            cacheMgr.resetCachedObject(session,cacheNam);
          }
          // The setup choice from refToOpt is dropped before the result is stored under
          // _inlineKey_card, which makes doLoad reload only the network cards.
          page=HostAdminUtils.removePageProperty(page, "addressSetupMethod");
          cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards",page,"_inlineKey_card");
          cacheMgr.setCachedObject(session,cacheNam,data);
          
          newPage = new Page("monitoring/host/admin/hostNetworkCards", page.getProperties());
          result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    else if("okGateway".equals(event.getName())) {
            String inlineConfirm = "";
            boolean err = false;
            DictionaryData data = new DictionaryData();
            String res = "";
          
          try {
      String defaultGateway =  event.getParameter("defaultGateway");
      // A missing field is sent as an empty gateway string instead of null.
      if(defaultGateway == null)
        defaultGateway = "";
      res = theHostNetworkConfigurationManager.setDefaultGateway(request, defaultGateway);
          } catch(Exception e) {
            err = true;
            inlineConfirm = e.getMessage();
            if(m_log.isDebugEnabled()) {
              m_log.debug("HostNetworkCardPageHandler.doCommand: Exception - " + e.getMessage());
            }   
          }
          
          if(err) {
            data.put("inlineConfirm", inlineConfirm);
            data.put("inlineMessageType", "error");
          }
          else {
            data.put("inlineConfirm", res);
            data.put("inlineMessageType", "info");
          }
          // _inlineKey_gateway makes the next doLoad reload only the default gateway.
          cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards",page,"_inlineKey_gateway");
          cacheMgr.setCachedObject(session,cacheNam,data);
          
          newPage = new Page("monitoring/host/admin/hostNetworkCards", page.getProperties());
          result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    else if("okDNS".equals(event.getName())) {
          
      String inlineConfirm = "";
      boolean err = false;
      DictionaryData data = new DictionaryData();
      String res = "";
    
    try {
      // Each of the four fields is sent as an empty string when missing, so the DictionaryData
      // passed to setDNSConfig always holds all four keys.
      String domainName = event.getParameter("dname");
      String nameServer1 = event.getParameter("ns1");
      String nameServer2 = event.getParameter("ns2");
      String nameServer3 = event.getParameter("ns3");
      
      DictionaryData theDNSConfig = new DictionaryData();
      
      if(domainName == null)
        domainName = "";
      theDNSConfig.put("DomainName", domainName);
      
      if(nameServer1 == null)
        nameServer1 = "";
      theDNSConfig.put("NameServer1", nameServer1);
      if(nameServer2 == null)
        nameServer2 = "";
      theDNSConfig.put("NameServer2", nameServer2);
      if(nameServer3 == null)
        nameServer3 = "";
      theDNSConfig.put("NameServer3", nameServer3);
      res = theHostNetworkConfigurationManager.setDNSConfig(request, theDNSConfig);
    } catch(Exception e) {
      err = true;
      inlineConfirm = e.getMessage();
      if(m_log.isDebugEnabled()) {
        m_log.debug("HostNetworkCardPageHandler.doCommand: Exception - " + e.getMessage());
      }   
    }
    
    if(err) {
      data.put("inlineConfirm", inlineConfirm);
      data.put("inlineMessageType", "error");
    }
    else {
      data.put("inlineConfirm", res);
      data.put("inlineMessageType", "info");
    }
    // _inlineKey_dns makes the next doLoad reload only the DNS settings.
    cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards",page,
                        "_inlineKey_dns");
    cacheMgr.setCachedObject(session,cacheNam,data);
    newPage = new Page("monitoring/host/admin/hostNetworkCards", page.getProperties());
    result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    else if("doConfigure".equals(event.getName())) {
      // Takes the selected network card row; with no selection the page is shown again and nothing
      // is cached.
      final int key = getSelectedObjectKey(request, theHostNetworkConfigurationManager, "networkCards");
      if(key == -1) {
        return new EventResult(page);
      }
      
      newPage = new Page("monitoring/host/admin/hostNetworkCardsConfig", page.getProperties());
      
      // cache the selected row key for the configuration page
      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCardsConfig",page,"_key");
      cacheMgr.setCachedObject(session,cacheNam,new Integer(key), Long.MAX_VALUE);
      
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    else if(("doEnable".equals(event.getName())) || ("doDisable".equals(event.getName())))  {
        String inlineConfirm = "";
        boolean err = false;
        
        String res = "";
        DictionaryData data = new DictionaryData();
        
        // doEnable and doDisable share this branch, and disableEvent picks the action.
        boolean disableEvent = false;
        if("doDisable".equals(event.getName()))
          disableEvent = true;
        
        final int key = getSelectedObjectKey(request, theHostNetworkConfigurationManager, "networkCards");
        if(key == -1) {
          return new EventResult(page);
        }
        
        theBean = null;
        try {
          theBean = theHostNetworkConfigurationManager.getNetworkCardConfigBean(key, request);
          // If the card's status already matches the request (ENABLED or DISABLED, compared
          // case-insensitively), a localized note is returned as info and the manager's enable or
          // disable call is not made.
          if(!disableEvent && ("ENABLED").compareToIgnoreCase(theBean.getStatus()) == 0) {
	    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
            res = hostBundle.getString("HOST_CARD_ALREADY_ENABLED");

          }            
          else if(disableEvent && ("DISABLED").compareToIgnoreCase(theBean.getStatus()) == 0) {
            ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);
            res = hostBundle.getString("HOST_CARD_ALREADY_DISABLED");
          }  
          else if(!disableEvent)
            res = theHostNetworkConfigurationManager.enableNetworkCard(theBean, request);
          else if(disableEvent )
            res = theHostNetworkConfigurationManager.disableNetworkCard(theBean, request);
            
        } catch(Exception e) {
          err = true;
          inlineConfirm = e.getMessage();
          if(m_log.isDebugEnabled()) {
            m_log.debug("HostNetworkCardPageHandler:doCommand Exception - " + e.getMessage());
          }
        }
        
        if(err) {
          data.put("inlineConfirm", inlineConfirm);
          data.put("inlineMessageType", "error");
        }
        else {
          data.put("inlineConfirm", res);
          data.put("inlineMessageType", "info");
        }
        // _inlineKey_card limits the next load to the network cards table.
        cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards",page,
                            "_inlineKey_card");
        cacheMgr.setCachedObject(session,cacheNam,data);
        newPage = new Page("monitoring/host/admin/hostNetworkCards", page.getProperties());
        result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }

    if (m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkCardPageHandler.doCommand: OUT");
    }
    // result is null only when the event name matches none of the branches above.
    return result;
  }

  /**
   * Builds the data for the network card, EM network card and routing tables
   * as well as the DNS and default gateway settings of the page.
   *  
   * @param context 					The Renderingcontext 
   * @param namespaceURI 
   * @param name 
   * 
   * @return DataObject					DictionaryData containing network card table data
   */
  public static DataObject getHostNetworkcard(RenderingContext context, String namespaceURI, String name) {
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkConfigurationManager.getHostNetworkcard: IN");
    }

    HostNetworkConfigurationManager theHostNetworkConfigurationManager = null;
    RfsMsgBean rfsMsgData = null;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    
    HttpServletRequest request = bajaContext.getServletRequest();
    NLSUtil.getClientLocale(request);
    Page page = BajaRenderingContext.getPage(context);

    HttpSession session = bajaContext.getServletRequest().getSession();
    
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, 
                           "oracle.sysman.emSDK.svc.cache.CacheManager");

    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");

    GenDataObjectList theTableData=null;
    GenDataObjectList emTableData=null;
    GenDataObjectList routingTableData=null;
    GenDataObjectList dnsConfig = null;
    GenDataObjectList dGateway = null;
    
    // not used
    GenDataObjectList runLevel = null;

    // Build the DictionaryData object that contains the entire page data.
    DictionaryData pageData = new DictionaryData();

    boolean err = false;

    // All five sections are read with true. Any failure returns just node errNode and errMsg, so
    // nothing below runs without its lists.
    try {
      theHostNetworkConfigurationManager = getHostNetworkcardObject(page, bajaContext);
      theTableData = theHostNetworkConfigurationManager.getNetworkCardsConfig(request, true);
      emTableData = theHostNetworkConfigurationManager.getEMNetworkCardsConfig(request, true);
      routingTableData = theHostNetworkConfigurationManager.getRoutingTable(request, true);      
      dnsConfig = theHostNetworkConfigurationManager.getDNSConfig(request, true);
      dGateway = theHostNetworkConfigurationManager.getDefaultGateway(request, true);
    } catch (Exception e) {
      err = true;

    pageData.put("node", "errNode");
    pageData.put("errMsg", e.getMessage());

      if (m_log.isDebugEnabled()) {
        m_log.debug("HostNetworkConfigurationManager.getHostNetworkcard: Exception - " + e.getMessage());
      }

      return pageData;
    }

    // work around
    if("monitoring/host/admin/hostNetworkCards".equals(page.getName()))
      Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_networkcard");    

    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);

    // Header labels come from the host resource bundle. The EM table reuses the name, device and
    // IP address labels, leaving out the status one.
    String[] columnNames = {hostBundle.getString("NAME"),// Object Name header
        hostBundle.getString("DEVICE_NAME"),// Device header
        hostBundle.getString("BOOT_TIME_STATUS"),// Status header
        hostBundle.getString("IP_ADDRESS")};//IP Address header;


    //Set the column information
    ColumnInfo[] columnInfoArray = new ColumnInfo[HOST_NETWORKCARD_BASE_COLUMNS];
    // Each column pairs a header with a NamedStringComparator given a row field name; the true
    // flag is passed the same way for every column.
    columnInfoArray[0] = new ColumnInfo(columnNames[0], 
        new NamedStringComparator("Name"), true);
    columnInfoArray[1] = new ColumnInfo(columnNames[1], 
        new NamedStringComparator("Device"), true);
    columnInfoArray[2] = new ColumnInfo(columnNames[2], 
        new NamedStringComparator("Status"), true);
    columnInfoArray[3] = new ColumnInfo(columnNames[3], 
        new NamedStringComparator("IPAddress"), true);

    theTableData.setColumnInfo(columnInfoArray);
    
    //Em Devices table
    columnInfoArray = new ColumnInfo[HOST_EM_NETWORKCARD_BASE_COLUMNS];
    columnInfoArray[0] = new ColumnInfo(columnNames[0], 
        new NamedStringComparator("Name"), true);
    columnInfoArray[1] = new ColumnInfo(columnNames[1], 
        new NamedStringComparator("Device"), true);
    columnInfoArray[2] = new ColumnInfo(columnNames[3], 
        new NamedStringComparator("IPAddress"), true);
    emTableData.setColumnInfo(columnInfoArray);
    
    //Routing table
    String[] rColumnNames = {hostBundle.getString("DESTINATION"),//Destination
                hostBundle.getString("HOST_GATEWAY"),//Gateway
                hostBundle.getString("NETMASK"),//NetMask
                hostBundle.getString("DEVICE_NAME")};// Device header
    
    columnInfoArray = new ColumnInfo[HOST_ROUTING_TABLE_COLUMNS];
    columnInfoArray[0] = new ColumnInfo(rColumnNames[0], 
        new NamedStringComparator("Destination"), true);
    columnInfoArray[1] = new ColumnInfo(rColumnNames[1], 
        new NamedStringComparator("Gateway"), true);
    columnInfoArray[2] = new ColumnInfo(rColumnNames[2], 
        new NamedStringComparator("Netmask"), true);
    columnInfoArray[3] = new ColumnInfo(rColumnNames[3], 
        new NamedStringComparator("Device"), true);
    routingTableData.setColumnInfo(columnInfoArray);
    
    //  Set up the display for paging
    String value = page.getProperty(TABLE_NAVIGATION_VALUE);
    boolean showAll = false;
    int start = 0;

    if(value != null && value.equals("all")) {
      showAll = true;
    }
    else {
      // If the property does not contain "all", we should be able to
      // parse it as an integer.
      try {
        // Integer.parseInt(null) also throws NumberFormatException, so a missing property lands on
        // start 0 as well.
        start = Integer.parseInt(value);
      }
      catch(NumberFormatException e) {
        start = 0;  // default value
      }
    }

    theTableData.setShowAll(showAll);

    // The 1-based value becomes a 0-based start. For example, 11 sets start 10 and 1 sets start 0,
    // while 0 or negative values leave the start untouched.
    if(start > 0) {
      theTableData.setStart(start - 1);
    }

    // store the ipm object in cache
    // check for the some of the values of IPM
    // get the values frmo cache
    // if property is not present it returns null
    Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);
    if ( obj == null) {
        obj = HostAdminUtils.getIpm(request, hostTargetName, typeName, servletContext, "HostAdmin");
    }

    // When a credential bean is found, its host user name is shown under Credentials.
    if(obj != null && (obj instanceof RfsMsgBean)) {
        rfsMsgData = (RfsMsgBean) obj;
        String hostUsername = rfsMsgData.getHostUserName();
        pageData.put("Credentials", hostUsername);
       }

    if(!err)
      pageData.put("node", "okNode");
    String header = "";
    pageData.put("header", header);
    pageData.put("title",MntrUtil.getFormattedPageTitle(request, header) );
    // For example, a context path of /app gives /app/images/refresh.gif.
    pageData.put("refreshIcon", new StringBuilder().append(request.getContextPath()).append("/").append("images/refresh.gif").toString());  
    pageData.put("column", theTableData.getColumnData());
    pageData.put("emcolumn", emTableData.getColumnData());
    pageData.put("routingcolumn", routingTableData.getColumnData());
    
    // Lastly add the table data to the data structure so we can loop through it
    pageData.put("row", theTableData);
    pageData.put("emrow", emTableData);
    pageData.put("routingrow", routingTableData);
    pageData.put("targetName", hostTargetName);
    
    String defGateway = "";
    String domainName = "";
    String nameServer1 = "";
    String nameServer2 = "";
    String nameServer3 = "";
    
    // The default gateway and DNS values come from the first row of each list. A key is added only
    // for a non-empty value, and ns1 to ns3 flag which name servers to display.
    if(dGateway.getLength() > 0)
      defGateway = (String)((DictionaryData)dGateway.getItem(0)).selectValue(null, "DefaultGateway");
    if(defGateway != null && defGateway.length() > 0)
      pageData.put("defaultGateway", defGateway);
    
    if(dnsConfig.getLength() > 0) {
      domainName = (String)((DictionaryData)dnsConfig.getItem(0)).selectValue(null, "DomainName");
      nameServer1 = (String)((DictionaryData)dnsConfig.getItem(0)).selectValue(null, "NameServer1");
      nameServer2 = (String)((DictionaryData)dnsConfig.getItem(0)).selectValue(null, "NameServer2");
      nameServer3 = (String)((DictionaryData)dnsConfig.getItem(0)).selectValue(null, "NameServer3");
    }
    
    if(domainName != null && domainName.length() > 0) {
      pageData.put("domainName", domainName);
    }
    if(nameServer1 != null && nameServer1.length() > 0) {
      pageData.put("ns1", "yes");
      pageData.put("nameServer1", nameServer1);
    }
    if(nameServer2 != null && nameServer2.length() > 0) {
      pageData.put("ns2", "yes");
      pageData.put("nameServer2", nameServer2);
    }
    if(nameServer3 != null && nameServer3.length() > 0) {
      pageData.put("ns3", "yes");
      pageData.put("nameServer3", nameServer3);
    }
    
    // minValue 1, and value as start plus 1, turn the 0-based start back into the 1-based numbers
    // that doGoto receives.
    pageData.put("blockSize", "" + theTableData.getBlockSize());
    pageData.put("minValue", "1");
    pageData.put("maxValue", "" + theTableData.getMax());
    pageData.put("value", "" + (theTableData.getStart() + 1));
    // We aren't showing the table selection
    // and we need this false because it appears that the table handling will show the
    // most recently selected row otherwise
    pageData.put("showSelection", "false");

    //check the cache for any in-line confirmation messages
    DictionaryData inlineData = null;
    String inlineCache="";
    // Lookup order is _inlineKey, the bare page name, then rout, card, gateway and dns. Only the
    // first entry found is shown and cleared, so a second pending entry shows on a later render.
    inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey");
    inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
    if(inlineData ==null) {
      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "");
      inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
    }
    if(inlineData ==null) {
      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey_rout");
      inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
    }
    if(inlineData ==null) {
      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey_card");
      inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
    } 
    if(inlineData ==null) {
      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey_gateway");
      inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
    }
    if(inlineData ==null) {
      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_inlineKey_dns");
      inlineData = (DictionaryData)cacheMgr.getCachedObject(session, inlineCache);
    }
    
    
    
    if (inlineData !=null) {
      String inlineConfirmMsg = (String)inlineData.selectValue(null, "inlineConfirm");
      String inlineMessageType = (String)inlineData.selectValue(null, "inlineMessageType");
        
      // A missing or empty type defaults to info. An empty message hides the confirmation area but
      // still clears the entry.
      if(inlineMessageType == null || inlineMessageType.length() < 1)
        inlineMessageType = "info";
      if(inlineConfirmMsg != null && inlineConfirmMsg.length()>0) {
        pageData.put("inlineConfirm", inlineConfirmMsg);
        pageData.put("inlineMessageType", inlineMessageType);
        pageData.put("showConfirm", Boolean.TRUE);
      }
      else {
        pageData.put("inlineConfirm", "");
        pageData.put("showConfirm", Boolean.FALSE);
      }
      //Clear the context cache of this page
      cacheMgr.resetCachedObject(session,inlineCache);
    }
    else {
      pageData.put("inlineConfirm", "");
      pageData.put("showConfirm", Boolean.FALSE);
    }

    return pageData;
  }

  /**
   * Get the Host Networkcard object from cache or from a new instance
   * @param page the page
   * @param bajaContext the Baja context
   * @return HostNetworkConfigurationManager Object
   * @throws Exception
   */
  public static HostNetworkConfigurationManager getHostNetworkcardObject(Page page, BajaContext bajaContext) throws Exception {
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkConfigurationManager.getHostNetworkcardObject: IN");
    }

    HostNetworkConfigurationManager theHostNetworkConfigurationManager = null;
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = bajaContext.getServletRequest().getSession();

    RfsMsgBean rfsMsgData = null;
    String hostUsername = "";
    String hostPassword = "";

    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, 
                           "oracle.sysman.emSDK.svc.cache.CacheManager");
    // The cache name is derived from the network cards page and _HostNetworkcard; doLoad resets
    // this same name after a failure.
    String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostNetworkCards", page, "_HostNetworkcard");
    theHostNetworkConfigurationManager = (HostNetworkConfigurationManager)cacheMgr.getCachedObject(session, cacheName);

    // read the credential data
    Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);
    if ( obj == null) {
      obj = HostAdminUtils.getIpm(request, hostTargetName, typeName, servletContext, "HostAdmin");
    }

    // Without a credential bean, the user name and password stay empty strings and are still
    // passed to the agent proxy.
    if(obj != null && (obj instanceof RfsMsgBean)) {
        rfsMsgData = (RfsMsgBean) obj;
        hostUsername = rfsMsgData.getHostUserName();
      hostPassword = rfsMsgData.getHostPassword();
    }
    
    // A new manager is built only on a cache miss, around an agent proxy for this target and type,
    // and cached with Long.MAX_VALUE.
    if(theHostNetworkConfigurationManager == null) {
      AgentProxy theAgentProxy = HostAdminUtils.getAgentProxy(servletContext, request,hostTargetName,typeName, hostUsername, hostPassword);
      theHostNetworkConfigurationManager = new HostNetworkConfigurationManager(theAgentProxy, request);
      cacheMgr.setCachedObject(session, cacheName, theHostNetworkConfigurationManager, Long.MAX_VALUE);

      if(m_log.isDebugEnabled()) {
        m_log.debug("HostNetworkConfigurationManager.getHostNetworkcardObject: HostNetworkConfigurationManager object created and saved in cache");
      }
    }
    
    // Credentials are reapplied on every call, for a cached or a new manager, so a user switch
    // takes effect without rebuilding the manager.
    theHostNetworkConfigurationManager.getAgentProxy().overrideUserInfo(hostUsername, hostPassword);
    
    if(m_log.isDebugEnabled()) {
      m_log.debug("HostNetworkConfigurationManager.getHostNetworkcardObject: HostNetworkConfigurationManager object returned from cache");
    }

    return theHostNetworkConfigurationManager;
  }

  /**
   * Return the Key of the selected Row
   * @param request the Servlet request
   * @param theHostNetworkConfigurationManager the network configuration manager
   * @param name name of the table
   * @return int Key of the selected Row
   */
  private static int getSelectedObjectKey(HttpServletRequest request, HostNetworkConfigurationManager theHostNetworkConfigurationManager, String name)  {
    int key = (-1);
  
    // Reads the selected row index for the named table from the request parameters; a value below
    // 0 means nothing is selected.
    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, name);
    int index = SelectionUtils.getSelectedIndex(dataSet);

    // The index is a position in the list as the manager currently holds it (read with true), and
    // the row's own key field is returned. For example, selecting the third row returns that row's
    // key, not 2.
    if(index > -1) {
      try {
         GenDataObjectList list = null;
         if("networkCards".equals(name))
           list = theHostNetworkConfigurationManager.getNetworkCardsConfig(request, true);
         else if("routingTable".equals(name))
           list = theHostNetworkConfigurationManager.getRoutingTable(request, true);
        
        DictionaryData repData = (DictionaryData) list.getItem(index);
        key = ((Integer) repData.selectValue(null, "key")).intValue();
      } catch(Exception e) {
        // Any failure, including an unknown table name that leaves the list null, yields -1, so
        // callers simply redisplay the page.
        key = (-1);
        if (m_log.isDebugEnabled()) {
          m_log.debug("HostNetworkCardPageHandler Exception - " + e.getMessage());
        }
      }
    }
    return key;
  }
}
