/*
 * Runs the host user and group administration pages. Event handlers react to load, sort,
 * page-jump, refresh, switch-user and command events, and data providers fill the list, add, edit
 * and delete-confirmation pages. The two sides share state through the session cache, under names
 * that HostAdminUtils.getCacheName builds from a page name and a suffix: the
 * HostGroupsAndUsersManager under "_HostUserGroup", the selected row key under "_key", result
 * messages under "_inlineKey" and a rejected user form under "_bean". doCommand writes these
 * entries and redirects, and the providers on the next page read them, clearing each message once
 * shown. Host credentials come from an RfsMsgBean kept as IPM data, and doLoad sends the browser
 * to the host credentials page when none are found.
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
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.host.HostResourceBundle;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * All members are static. Each handler and provider works only from the context and page passed in
 * and from the session cache.
 */
public class HostUserGroupPageHandler implements Constants
{  
  /**
   * Each debug message is guarded by isDebugEnabled, so the message strings are only built when
   * debug logging is on.
   */
  private static final Category m_log =            Category.getInstance(HostUserGroupPageHandler.class);
  /**
   * Length of the users column array that getHostUserGroup fills: name, full name, ID and group
   * memberships.
   */
  private static final int HOST_USERS_BASE_COLUMNS = 4;
  /**
   * Length of the groups column array: name, ID and members.
   */
  private static final int HOST_GROUPS_BASE_COLUMNS = 3;
  /**
   * Page property that doGoto writes and getHostUserGroup reads: either "all" or a 1-based start
   * row.
   */
  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";
  private static final String VALUE_SEPARATOR = ",";

  /**
   * Load handler for the list page, also called at the end of doGoto and doSort. It makes sure
   * host credentials exist before any agent call, then primes the cached manager.
   */
  public static EventResult doLoad(BajaContext bajaContext,
                                               Page page,
                                               PageEvent event)
  {
    String[] prefCredArr = null;
    RfsMsgBean rfsMsgData = null;
    boolean credsFound = false;

    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.doLoad: IN");

    EventResult result=null;

    // target and type are both required. checkParams puts the problem into msgData and returns
    // true when one is missing, and the error page then shows those messages instead of the admin
    // page.
    String[] params = {"target", "type"};
    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);

    if (error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult= new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
    ServletContext servletContext= (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request =  bajaContext.getServletRequest();
    HttpSession session = bajaContext.getServletRequest().getSession();
    String targetName =  page.getProperty("target");
    String targetType =  page.getProperty("type");

    // Credentials already chosen for this target are held as IPM data. getIpm with the "HostAdmin"
    // context is the fallback lookup, and an RfsMsgBean from either lookup means the page can
    // simply render.
    Object obj = HostAdminUtils.getIpmData(request, targetName, targetType, servletContext);

    if (obj == null) 
    {
      obj = HostAdminUtils.getIpm(request, targetName, targetType, servletContext, "HostAdmin");
    } 

    if (obj != null && obj instanceof RfsMsgBean) 
    {
      if (obj instanceof RfsMsgBean)
        result = new EventResult(page);
    } 
    else 
    {
      // No credentials held yet. A new RfsMsgBean gets defaults and is then filled from the
      // preferred credentials stored for the target, if processPrefCreds finds usable ones.
      rfsMsgData = new RfsMsgBean();
      HostAdminUtils.setRfsMsgBeanDefaults(targetName,rfsMsgData, "HostAdmin");

      prefCredArr = HostAdminUtils.getPrefCreds(servletContext, request, targetName, targetType);

      credsFound = HostAdminUtils.processPrefCreds(prefCredArr, rfsMsgData,targetName);

      // With preferred credentials on the list page itself, setIpmData stores the bean so later
      // getIpmData calls find it. The URL it returns is not used afterwards.
      if(credsFound == true && "monitoring/host/admin/hostUserGroup".equals(page.getName()))
      {
        if(m_log.isDebugEnabled())
        {
          m_log.debug("Credntials found. Loading admin user group page");
        }

        String userGroupPageURL = URLUtil.getUixURL(bajaContext, page);

        userGroupPageURL = HostAdminUtils.setIpmData(bajaContext, page, rfsMsgData, true, userGroupPageURL, "HostAdmin");

        result = new EventResult(page);
      }
      else if(credsFound == false)
      {
        String ctxType =  page.getProperty("ctxType");

        HashMap propsMap = new HashMap();
        HashMap eventsMap = new HashMap();

        propsMap.put("target", targetName);
        propsMap.put("type", targetType);
        propsMap.put("ctxType", ctxType);

        String hostCredPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request, "page/hcr/hostCreds"), propsMap, eventsMap);

        rfsMsgData.setReturnUrl("monitoring/host/admin/hostUserGroup");
        rfsMsgData.setCancelUrl("monitoring/host/admin/hostAdmin");

        hostCredPageURL = HostAdminUtils.setIpmData(bajaContext, page, rfsMsgData, true, hostCredPageURL,"HostAdmin");

        result = new EventResult(RedirectUtils.getRedirectPage(bajaContext, hostCredPageURL));

        return result;
      }
    }  

    // Reached once credentials are in place. Getting the manager creates and caches it on first
    // use and applies the current credentials to its agent proxy.
    try
    {
      HostGroupsAndUsersManager theHostGroupsAndUsersManager = getHostGroupsAndUsersManagerObject(page,bajaContext);

      String ename = "";

      if(event != null)
      {
        ename = event.getName();
      }

      // Sort and goto events skip the two list calls made with false, and any other event or a
      // null event runs them. The name test ignores case, so "Sort" counts as well.
      if(event == null ||
         (("sort".compareToIgnoreCase(event.getName())) != 0
           && ("goto".compareToIgnoreCase(event.getName())) != 0 ))
      {
        theHostGroupsAndUsersManager.getHostUsers(request,false);
        theHostGroupsAndUsersManager.getHostGroups(request,false);
      }
    }
    catch(Exception e)
    {
      CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

      String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_HostUserGroup");

      cacheMgr.resetCachedObject(session,cacheName);

      if(m_log.isDebugEnabled())
      {
        m_log.debug("HostUserGroupPageHandler.doLoad: Exception - " + e.getMessage());
      }
    }
    
    }

    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.doLoad: OUT");

    return result;
  }

  /**
   * Hands credential switching to HostAdminUtils.switchUser. It passes the list page for both page
   * arguments and the same "HostAdmin" context used for IPM data.
   */
  public static EventResult doSwitchUser(BajaContext bajaContext, Page page, PageEvent event) 
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.doSwitchUser: IN");

    EventResult result = null;

    result = HostAdminUtils.switchUser(bajaContext,page,event,"HostAdmin","monitoring/host/admin/hostUserGroup","monitoring/host/admin/hostUserGroup");

    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.doSwitchUser: OUT");

    return result;
  }

  /**
   * Handles the table navigation control. The chosen position is stored as a page property for
   * getHostUserGroup to apply when the page is rendered.
   */
  public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.doGoto: IN");

    String value = event.getParameter("value");

    page.setProperty(TABLE_NAVIGATION_VALUE,value);
    // A non-empty userTable:length parameter is taken to mean the users table posted the event,
    // and a missing or empty one means the groups table did. doSort and doCommand use the same
    // test.
    String check = event.getParameter("userTable:length");
      
    if(check == null || "".equals(check))
    {
      page.setProperty("viewOption","groups");
    }
    else
    {
      page.setProperty("viewOption","users");
    }
 
    return doLoad(context, page, event);
  }

  /**
   * Sorts one column of the table that sent the event, storing the order on the cached manager
   * before the page is reloaded.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.doSort: IN");

    HostGroupsAndUsersManager theHostGroupsAndUsersManager = getHostGroupsAndUsersManagerObject(page,context);

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    // HostAdminUtils maps the posted column value to an index and the posted state to a direction.
    // The direction is then inverted, so each click on a header sorts the opposite way from the
    // state the table reported.
    int columnIndex = HostAdminUtils.getSortColumn(sortValue);

    boolean ascending = HostAdminUtils.getAscending(sortState);

    ascending = !ascending;

    String check = event.getParameter("userTable:length");
      
    if(check == null || "".equals(check))
    {
      theHostGroupsAndUsersManager.setSortOnGroupsList(columnIndex, ascending);
    }
    else
    {
      theHostGroupsAndUsersManager.setSortOnUsersList(columnIndex, ascending);
    }

    return doLoad(context, page, event);
  }

  /**
   * Re-renders the same page without a redirect, so the page's data providers run again for the
   * response.
   */
  public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
  { 
    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.doRefresh");

    return new EventResult(page);
  }

  /**
   * Supplies the delete confirmation page from the row key that doCommand cached on doDelete and
   * the operatedTable property it set.
   */
  public static DataObject getDelConfirmData(RenderingContext context, String namespaceURI, String name) 
  {
    DictionaryData data = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.getDelConfirmData()");

    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String targetName =  page.getProperty("target");
    String targetType =  page.getProperty("type");

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpSession session = request.getSession();

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_key");

    int key = -1;

    // The cached value is cast and unboxed directly, so the "_key" entry written by doDelete has
    // to be present. A key of -1 switches the page to its error node.
    key = (Integer) cacheMgr.getCachedObject(session,cacheName);

    if( key == -1 )
    {
      data.put("node", "errNode");

      return data;
    }

    data.put("node", "okNode");

    HostUserBean userBean  = null;
    HostGroupBean groupBean  = null;

    // Users are the default. Only an operatedTable value of "groups" switches to groups.
    boolean users = true;

    String table = page.getProperty("operatedTable");

    if(table != null && "groups".equals(table))
    {
      users = false;
    }

    try
    {
      HostGroupsAndUsersManager theHostGroupsAndUsersManager = getHostGroupsAndUsersManagerObject(page, bajaContext);

      if(users)
      {
        userBean = theHostGroupsAndUsersManager.getHostUserBean(key, request);
      }
      else
      {
        groupBean = theHostGroupsAndUsersManager.getHostGroupBean(key, request);
      }
    }
    catch(Exception e)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("HostUserGroupPageHandler:getDelConfirmData Exception - " + e.getMessage());

      data.put("delErrMsg", e.getMessage());

      return data;
    }

    String message = "";

    // The bundle pattern gets the name as {0} and the ID as {1}.
    if(users)
    {
      message = MessageFormat.format(mrb.getString("HOST_USER_DELETE_CONFIRMATION"), userBean.getUserName(), userBean.getUserID());
    }
    else
    {
      message = MessageFormat.format(mrb.getString("HOST_GROUP_DELETE_CONFIRMATION"), groupBean.getGroupName(), groupBean.getGroupID());
    }

    data.put("confirmationMsg", message);

    return data;
  }

  /**
   * Supplies the group add and edit forms. The add form needs no row, so it returns at once with
   * okNode and the add help topic. The edit form loads the group by the key that doEdit cached.
   */
  public static DataObject getCachedGroupData(RenderingContext context, String namespaceURI, String name)
  {
    DictionaryData data = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.getCachedGroupData()");

    String targetName =  page.getProperty("target");
    String targetType =  page.getProperty("type");

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpSession session = request.getSession();

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_key");

    int key = -1;

    if("monitoring/host/admin/hostGroupAdd".equals(page.getName()))
    {
      data.put("node", "okNode");
      Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_group_add");
      return data;
    }

    key = (Integer) cacheMgr.getCachedObject(session,cacheName);

    if( key == -1 )
    {
       data.put("node", "errNode");

       return data;
    }

    data.put("node", "okNode");

    HostGroupBean theBean  = null;

    try
    {
      HostGroupsAndUsersManager theHostGroupsAndUsersManager = getHostGroupsAndUsersManagerObject(page,bajaContext);
   
      theBean = theHostGroupsAndUsersManager.getHostGroupBean(key,request); 
    }
    catch(Exception e)
    {
      if(m_log.isDebugEnabled())
         m_log.debug("HostUserGroupPageHandler:getCachedRowData Exception - " + e.getMessage());

      data.put("inlineConfirm", e.getMessage());
      data.put("inlineMessageType", "error");
      data.put("showConfirm", Boolean.TRUE);
    }

    if(theBean != null)
    {
      data.put("groupName", theBean.getGroupName());
      data.put("groupID", theBean.getGroupID());
      data.put("groupMembers", theBean.getGroupMembers());
    }

    if("monitoring/host/admin/hostGroupEdit".equals(page.getName()))
    {
        Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_group_edit");
    }
    else if("monitoring/host/admin/hostGroupAdd".equals(page.getName()))
    {
        Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_group_add");
    }

    return data;
  }

  /**
   * Supplies the user add and edit forms. The name "editRowData" selects the edit page's cache
   * entries, and any other name selects the add page's. It collects a pending message, the user
   * bean and the option lists for login shell and default group.
   */
  public static DataObject getCachedRowData(RenderingContext context, String namespaceURI, String name)
  {
    DictionaryData pageData = new DictionaryData();

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    boolean err = false;

    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.getCachedRowData()");

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String targetName =  page.getProperty("target");
    String targetType =  page.getProperty("type");

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpSession session = request.getSession();

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HostGroupsAndUsersManager theHostGroupsAndUsersManager = null;
    GenDataObjectList loginShellList = null;
    GenDataObjectList groupList = null;

    int key = -1;

    try
    {
      DictionaryData inlineData = null;
      String inlineCache = "";

      if("editRowData".equals(name))
      {
        inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserEdit", page, "_inlineKey");
      }
      else
      {
        inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserAdd", page, "_inlineKey");
      }

      inlineData = (DictionaryData) cacheMgr.getCachedObject(session,inlineCache);

      // A message left by a rejected submission is shown once. After it is copied the entry is
      // reset, so a reload shows no message. A blank message type becomes info.
      if (inlineData != null)
      {
        String inlineConfirmMsg = (String) inlineData.selectValue(null, "inlineConfirm");
        String inlineMessageType = (String) inlineData.selectValue(null, "inlineMessageType");

        if(inlineMessageType == null || inlineMessageType.length() < 1)
          inlineMessageType = "info";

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

        cacheMgr.resetCachedObject(session,inlineCache);
      }
      else
      {
        pageData.put("inlineConfirm", "");
        pageData.put("showConfirm", Boolean.FALSE);
      }

      HostUserBean userBean  = null;

      theHostGroupsAndUsersManager = getHostGroupsAndUsersManagerObject(page,bajaContext);

      // The edit form prefers the bean cached by a rejected okEditUser, which holds the values
      // typed. Only without one does it fetch the user by the cached row key, and a key of -1 ends
      // in the error node.
      if("editRowData".equals(name))
      {
        String beanCacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserEdit", page, "_bean");

        userBean = (HostUserBean) cacheMgr.getCachedObject(session,beanCacheName);

        if(userBean == null)
        {
          String cacheNam = "";

          cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_key");

          key = (Integer) cacheMgr.getCachedObject(session,cacheNam);

          if( key == -1 )
          {
            err = true;
          }

          if(!err)
          {
            userBean = theHostGroupsAndUsersManager.getHostUserBean(key,request);
          }
        }
      }
      else
      {
        String beanCacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserAdd", page, "_bean");

        userBean = (HostUserBean) cacheMgr.getCachedObject(session,beanCacheName);
      }

      String loginShell = "";
      String defaultGroup = "";

      loginShellList = theHostGroupsAndUsersManager.listUserLoginShells(request);

      loginShellList.setPieceMeal(false);

      if(loginShellList != null)
      {
        DictionaryData optionData = null;
        DictionaryData temp = null;

        int i=0;

        DataObject shell[] = new DataObject[loginShellList.getLength()];

        // Each shell becomes a one-entry dictionary under "option". loginShellSelected holds the
        // matching position as a string. For example, shells /bin/sh, /bin/bash and /bin/ksh with
        // a bean shell of /bin/bash give "1". When several match the last one wins, and with no
        // match or no bean it is not set.
        for(i=0; i < shell.length ; i++)
        {
          optionData = new DictionaryData();
          temp = (DictionaryData)loginShellList.getItem(i);

          String lShell = (String)temp.selectValue(null,"LoginShell");

          if(userBean != null && userBean.getLoginShell().equals(lShell))
          {
            pageData.put("loginShellSelected",i+"");
          }
 
          optionData.put("option",lShell);
   
          shell[i] = optionData;
        }

        pageData.put("loginShell", shell);
      }

      // Default group options come from the same group list the groups table shows, and the bean's
      // default group is selected the same way as the shell.
      groupList = theHostGroupsAndUsersManager.getHostGroups(request,true);

      groupList.setPieceMeal(false);

      if(groupList != null)
      {
        DictionaryData optionData = null;
        DictionaryData temp = null;

        int i=0;

        DataObject dGroup[] = new DataObject[groupList.getLength()];

        for(i=0; i < dGroup.length ; i++)
        {
          optionData = new DictionaryData();
          temp = (DictionaryData)groupList.getItem(i);

          String grp = (String)temp.selectValue(null,"GroupName");

          if(userBean != null && userBean.getDefaultGroup().equals(grp))
          {
            pageData.put("defaultGroupSelected",i+"");
          }
          
          optionData.put("option",grp);

          dGroup[i] = optionData;
        }

        pageData.put("defaultGroup", dGroup);
      }

      // Copies the bean's values into the form. With no bean, as on a first add, these keys are
      // absent.
      if(userBean != null)
      {
        pageData.put("fullUserName", userBean.getFullName());
        pageData.put("userName",userBean.getUserName());

        // The password field gets a fixed string, not a value from the bean. okEditUser reads the
        // password inputs only when passwordChanged is "yes".
        pageData.put("password","dummyvalue");

        pageData.put("disableUserLogin", userBean.getDisableUserLogin());

        pageData.put("userID",userBean.getUserID());

        pageData.put("homeDirectory", userBean.getHomeDirectory());
       
        pageData.put("emptyHome", userBean.getEmptyHome());

        pageData.put("additionalUserInfo", userBean.getAdditionalUserInformation());

        pageData.put("groupMembership", userBean.getGroupMemberships());
      }
    }
    catch(Exception e)
    {
      err = true;

      if(m_log.isDebugEnabled())
         m_log.debug("HostUserGroupPageHandler:getCachedRowData Exception - " + e.getMessage());

      pageData.put("inlineConfirm", e.getMessage());
      pageData.put("inlineMessageType", "error");
      pageData.put("showConfirm", Boolean.TRUE);
    }

    if(err)
    {
      pageData.put("node", "errNode");
    }
    else
    {
      pageData.put("node", "okNode");
    }

    if("monitoring/host/admin/hostUserEdit".equals(page.getName()))
    {
        Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_user_edit");
    }
    else if("monitoring/host/admin/hostUserAdd".equals(page.getName()))
    {
        Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_user_add");
    }

    return pageData;
  }

  /**
   * Dispatches on the event name. Pure navigation events are handled before any agent access, and
   * the rest need the manager. Most branches end in a redirect, so results reach the next page
   * through the session cache rather than the response.
   */
  public static EventResult doCommand(BajaContext context,
                                      Page page,
                                      PageEvent event)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.doCommand: IN");

    HttpServletRequest request = context.getServletRequest();
    HttpSession session   = request.getSession();

    ServletContext servletContext= (ServletContext)context.getService(ServletContext.class, null);

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    EventResult result = null;

    Page newPage = null;

    HostUserBean userBean = null;
    HostGroupBean groupBean = null;

    DictionaryData data = null;

    String cacheNam = "";

    String returnUrl = "";

    String targetName =  page.getProperty("target");

    // Leaves the user and group pages for the host admin page, keeping the current page
    // properties.
    if("done".equals(event.getName()))
    {
      newPage = new Page("monitoring/host/admin/hostAdmin", page.getProperties());

      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

      return result;
    }
    else if("cancel".equals(event.getName()))
    {
      String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_key");

      newPage = new Page("monitoring/host/admin/hostUserGroup", page.getProperties());

      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

      cacheMgr.resetCachedObject(session,cacheName);

      cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserAdd", page, "_bean");
      cacheMgr.resetCachedObject(session,cacheName);

      cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserEdit", page, "_bean");
      cacheMgr.resetCachedObject(session,cacheName);

      if(m_log.isDebugEnabled())
        m_log.debug("HostUserGroupPageHandler.doCommand: OUT");

      return result;
    }
    else if("cancelDelete".equals(event.getName()))
    {
      String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_key");

      page = HostAdminUtils.removePageProperty(page,"operatedTable");

      newPage = new Page("monitoring/host/admin/hostUserGroup", page.getProperties());

      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

      cacheMgr.resetCachedObject(session,cacheName);

      if(m_log.isDebugEnabled())
        m_log.debug("HostUserGroupPageHandler.doCommand: OUT");

      return result;
    }
    else if("refToOpt".equals(event.getName()))
    {
      String viewOption = event.getParameter("viewChoice");
      if(viewOption != null && viewOption.equals("groups"))
      {
        page.setProperty("viewOption", "groups");
      }
      else
      {
        page.setProperty("viewOption","users");
      }

      return new EventResult(page);
    }
    else if("doAdd".equals(event.getName()))
    {
      // doAdd chooses the user or group add form with the userTable:length test used by the other
      // handlers.
      boolean users = false;
      String check = event.getParameter("userTable:length");
      
      if(check == null || "".equals(check))
      {
        users = false;
      }
      else
      {
        users = true;
      }
         
      if(users)
      {
        newPage = new Page("monitoring/host/admin/hostUserAdd", page.getProperties());
      }
      else
      {
        newPage = new Page("monitoring/host/admin/hostGroupAdd", page.getProperties());
      }

      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

      return result;
    }

    HostGroupsAndUsersManager theHostGroupsAndUsersManager = null;

    // If the manager cannot be built, the message is stored for the list page, which shows it as
    // an inline error after the redirect.
    try
    {
      theHostGroupsAndUsersManager = getHostGroupsAndUsersManagerObject(page,context);
    }
    catch(Exception e)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("HostUserGroupPageHandler Exception - " + e.getMessage());

      data = new DictionaryData();
      data.put("inlineConfirm", e.getMessage());
      data.put("inlineMessageType", "error");

      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_inlineKey");
      cacheMgr.setCachedObject(session,cacheNam, data);

      newPage = new Page("monitoring/host/admin/hostUserGroup", page.getProperties());

      return new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }

    // Edit and delete share the lookup of the selected row's key. A key of -1 means no row was
    // selected or the lookup failed, and the same page re-renders with no message.
    if("doEdit".equals(event.getName()) || "doDelete".equals(event.getName()))
    {
      boolean users = false;
      int key = -1;
      String check = event.getParameter("userTable:length");
      
      if(check == null || "".equals(check))
      {
        users = false;
        key = getSelectedObjectKey(request, theHostGroupsAndUsersManager, "groupTable");        
      }
      else
      {
        users = true;
        key = getSelectedObjectKey(request, theHostGroupsAndUsersManager, "userTable");
      }

      if(key == -1)
      {
        return new EventResult(page);
      }

      if("doEdit".equals(event.getName()))
      {
        if(users)
        {
          newPage = new Page("monitoring/host/admin/hostUserEdit", page.getProperties());
        }
        else
        {
          newPage = new Page("monitoring/host/admin/hostGroupEdit", page.getProperties());
        }
      }
      else if ("doDelete".equals(event.getName()))
      {
        // The table is recorded so the confirmation page and yesDelete know which kind of bean the
        // key refers to.
        if(users)
        {
          page.setProperty("operatedTable","users");
        }
        else
        {
          page.setProperty("operatedTable","groups");
        }

        newPage= new Page("monitoring/host/admin/hostUserGroupDelConfirm", page.getProperties());
      }

      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_key");

      // The key is cached with a Long.MAX_VALUE lifetime. The edit and confirmation providers and
      // the ok and yes branches read it. Cancel, cancelDelete and successful updates and deletes
      // reset it.
      cacheMgr.setCachedObject(session,cacheNam,new Integer(key),Long.MAX_VALUE);

      result = new EventResult(RedirectUtils.getRedirectPage(context,newPage));
    }
    else if("yesDelete".equals(event.getName()))
    {
      String inlineConfirm = "";
      boolean err = false;

      data = new DictionaryData();

      String res = "";

      boolean users = true;

      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_key");

      // The table choice is read before operatedTable is removed, so the redirect back to the list
      // does not carry it.
      String checkTable = page.getProperty("operatedTable");

      if(checkTable != null && "groups".equals(checkTable))
      {
        users = false;
      }

      page = HostAdminUtils.removePageProperty(page,"operatedTable");

      // A missing cached key counts as -1. A key of -1 sets err but the try still runs with it, and
      // any exception there also ends as an error message.
      Integer cachedKey = (Integer) cacheMgr.getCachedObject(session,cacheNam);
      int key = (cachedKey != null) ? cachedKey.intValue() : -1;
      
      if( key == -1)
      {
         err = true;
      }

      try
      {
        if(users)
        {
          userBean = theHostGroupsAndUsersManager.getHostUserBean(key,request);
          res = theHostGroupsAndUsersManager.deleteUser(userBean, request);
        }
        else
        {
          groupBean = theHostGroupsAndUsersManager.getHostGroupBean(key,request);
          res = theHostGroupsAndUsersManager.deleteGroup(groupBean, request);
        }
      }
      catch(Exception e)
      {
        err = true;
        inlineConfirm = e.getMessage(); 
        if(m_log.isDebugEnabled())
          m_log.debug("HostUserGroupPageHandler.doCommand: Exception - " + e.getMessage());
      }

      // On success the "_key" entry is cleared. Either way the outcome text goes to the list
      // page's message entry, which getHostUserGroup shows once.
      if(err)
      {
        data.put("inlineConfirm", inlineConfirm);
        data.put("inlineMessageType", "error");
      }
      else
      {
        data.put("inlineConfirm", res);
        data.put("inlineMessageType", "info");

        cacheMgr.resetCachedObject(session,cacheNam);
      }
        
      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_inlineKey");

      cacheMgr.setCachedObject(session,cacheNam, data);

      newPage = new Page("monitoring/host/admin/hostUserGroup", page.getProperties());

      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

    }
    else if("okEditUser".equals(event.getName()) || "okEditGroup".equals(event.getName()))
    {
      String inlineConfirm = "";
      boolean err = false;

      data = new DictionaryData();

      String res = "";

      boolean users = true;

      // Users unless the event is okEditGroup. With a key of -1 both updates are skipped and an
      // error is stored with an empty text, which getHostUserGroup does not display.
      if("okEditGroup".equals(event.getName()))
        users=false;

      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_key");

      Integer cachedKey = (Integer) cacheMgr.getCachedObject(session,cacheNam);
      int key = (cachedKey != null) ? cachedKey.intValue() : -1;
      
      if( key == -1)
      {
         err = true;
      }

      try
      {
        if(users && !err)
        {
          userBean = theHostGroupsAndUsersManager.getHostUserBean(key,request);

          String fullUserName = event.getParameter("fullUserNameInput");

          // The user name comes from the stored bean, not from the form, so an edit does not
          // rename the user.
          String userName = userBean.getUserName();

          String disableUserLogin = event.getParameter("disableUserLoginCheckBox");

          // An unchecked HTML checkbox posts no parameter, so null is read as "false".
          if(disableUserLogin == null)
          {
             disableUserLogin = "false";
          }
          
          String homeDirectory = event.getParameter("homeDirectoryInput");

          String emptyHome = event.getParameter("emptyHomeCheckBox");

          if(emptyHome == null)
          {
             emptyHome = "false";
          }

          String additionalUserInfo = event.getParameter("additionalUserInfoInput");

          String loginShell = event.getParameter("loginShellChoice");
          String defaultGroup = event.getParameter("defaultGroupChoice");
 
          String groupMembership = event.getParameter("groupMembershipInput");     

          String passwordChanged = event.getParameter("passwordChanged");

          String password = "";
          String confirmPassword = "";

          // Password inputs are read only when passwordChanged is "yes". Otherwise both stay ""
          // and pass the equality test below.
          if(passwordChanged != null && "yes".equals(passwordChanged))
          {
            password = event.getParameter("passwordInput");
            confirmPassword = event.getParameter("confirmPasswordInput"); 
          }
          
          String userID = event.getParameter("userIDInput");

          // A missing or mismatched password rejects the edit. A bean built from the form with an
          // empty password is cached with the message for the edit page, and getCachedRowData then
          // shows the typed values instead of fetching the stored user.
          if(password == null || confirmPassword == null || (!(password.equals(confirmPassword))))
          {
            ResourceBundle hrb = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);

            String message = "";

            userBean = new HostUserBean(fullUserName,userName,disableUserLogin,userID,homeDirectory,emptyHome,additionalUserInfo,loginShell,defaultGroup,groupMembership,"");

            message = MessageFormat.format(hrb.getString("HOST_PASSWORD_MISMATCH"), new Object[]{});

            data.put("inlineConfirm", message);
            data.put("inlineMessageType", "error");

            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserEdit", page, "_inlineKey");

            cacheMgr.setCachedObject(session,cacheNam, data);

            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserEdit", page, "_bean");

            cacheMgr.setCachedObject(session,cacheNam, userBean);

            newPage = new Page("monitoring/host/admin/hostUserEdit", page.getProperties());

            result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

            if(m_log.isDebugEnabled())
            {
              m_log.debug("HostUserGroupPageHandler.doCommand: OUT");
            }

            return result;
          }
          else
          {
             // The stored bean has each editable field replaced before updateUser, and the text
             // that updateUser returns becomes the info message.
             if(userBean != null)
             {
                userBean.setFullName(fullUserName);
                userBean.setPassword(password);
                userBean.setUserID(userID);
                userBean.setDisableUserLogin(disableUserLogin);
                userBean.setHomeDirectory(homeDirectory);
                userBean.setEmptyHome(emptyHome);
                userBean.setAdditionalUserInformation(additionalUserInfo);
                userBean.setLoginShell(loginShell);
                userBean.setDefaultGroup(defaultGroup);
                userBean.setGroupMemberships(groupMembership);

                res = theHostGroupsAndUsersManager.updateUser(userBean, request);
             }
          }
        }
        else if (!err)
        {
          // A group edit changes only ID and members, and the name stays as stored.
          groupBean = theHostGroupsAndUsersManager.getHostGroupBean(key,request);

          String groupID = event.getParameter("groupIDInput");
          groupBean.setGroupID(groupID);

          String groupMembers = event.getParameter("groupMembersInput");
          groupBean.setGroupMembers(groupMembers);

          res = theHostGroupsAndUsersManager.updateGroup(groupBean, request);
        }
      }
      catch(Exception e)
      {
        err = true;
        inlineConfirm = e.getMessage();

        if(m_log.isDebugEnabled())
          m_log.debug("HostUserGroupPageHandler.doCommand: Exception - " + e.getMessage());
      }

      if(err)
      {
         data.put("inlineConfirm", inlineConfirm);
         data.put("inlineMessageType", "error");
      }
      else
      {
         data.put("inlineConfirm", res);
         data.put("inlineMessageType", "info");

         // On this path cacheNam still names the "_key" entry, because the mismatch branch
         // returned earlier, so success clears the selected row key.
         cacheMgr.resetCachedObject(session,cacheNam);
      }
          
      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_inlineKey");

      cacheMgr.setCachedObject(session,cacheNam, data);

      newPage = new Page("monitoring/host/admin/hostUserGroup", page.getProperties());

      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }
    else if("okAddUser".equals(event.getName()) || "okAddGroup".equals(event.getName()))
    {
      String inlineConfirm = "";
      boolean err = false;

      data = new DictionaryData();

      String res = "";

      boolean users = true;

      // For user adds, each missing parameter becomes an empty string and each unchecked checkbox
      // becomes "false".
      if("okAddGroup".equals(event.getName()))
        users=false;

      try
      {
        if(users)
        {
          String fullUserName = event.getParameter("fullUserNameInput");

          if(fullUserName == null)
          {
             fullUserName = "";
          }

          String userName = event.getParameter("userNameInput");

          if(userName == null)
          {
             userName = "";
          }

          String disableUserLogin = event.getParameter("disableUserLoginCheckBox");

          if(disableUserLogin == null)
          {
             disableUserLogin = "false";
          }

          String userID = event.getParameter("userIDInput");

          if(userID == null)
          {
             userID = "";
          }

          String homeDirectory = event.getParameter("homeDirectoryInput");

          if(homeDirectory == null)
          {
             homeDirectory = "";
          }
          
          String emptyHome = event.getParameter("emptyHomeCheckBox");

          if(emptyHome == null)
          {
             emptyHome = "false";
          }

          String additionalUserInfo = event.getParameter("additionalUserInfoInput");

          if(additionalUserInfo == null)
          {
             additionalUserInfo = "";
          }

          String loginShell = event.getParameter("loginShellChoice");

          if(loginShell == null)
          {
             loginShell = "";
          }

          String defaultGroup = event.getParameter("defaultGroupChoice");

          if(defaultGroup == null)
          {
             defaultGroup = "";
          }
 
          String groupMembership = event.getParameter("groupMembershipInput");

          if(groupMembership == null)
          {
             groupMembership = "";
          }
        
          String password = event.getParameter("passwordInput");
          String confirmPassword = event.getParameter("confirmPasswordInput"); 

          // A non-numeric or empty user ID parses to -1 and fails the check below. For example,
          // "abc" gives -1 and "499" also fails, while "1001" with matching passwords reaches
          // addUser.
          int usrID = -1;

          try
          {
             usrID = Integer.parseInt(userID);
          }
          catch(NumberFormatException ne)
          {
             usrID = -1;
          }

          // When the ID and the password both fail, the ID message is chosen. A rejected ID is
          // dropped from the cached bean, so that field comes back empty, while a password
          // mismatch keeps it. Neither cached bean carries a password.
          if(password == null || confirmPassword == null || (!(password.equals(confirmPassword))) || usrID < 500)
          {
            ResourceBundle hrb = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);

            String message = "";

            if(usrID < 500)
            {
               userBean = new HostUserBean(fullUserName,userName,disableUserLogin,"",homeDirectory,emptyHome,additionalUserInfo,loginShell,defaultGroup,groupMembership,"");

               message = MessageFormat.format(hrb.getString("HOST_INCORRECT_USERID"), new Object[]{});
            }
            else
            {
               userBean = new HostUserBean(fullUserName,userName,disableUserLogin,userID,homeDirectory,emptyHome,additionalUserInfo,loginShell,defaultGroup,groupMembership,"");

               message = MessageFormat.format(hrb.getString("HOST_PASSWORD_MISMATCH"), new Object[]{});
            }

            data.put("inlineConfirm", message);
            data.put("inlineMessageType", "error");

            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserAdd", page, "_inlineKey");

            cacheMgr.setCachedObject(session,cacheNam, data);

            cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserAdd", page, "_bean");

            cacheMgr.setCachedObject(session,cacheNam, userBean);

            newPage = new Page("monitoring/host/admin/hostUserAdd", page.getProperties());

            result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

            if(m_log.isDebugEnabled())
            {
              m_log.debug("HostUserGroupPageHandler.doCommand: OUT");
            }

            return result;
          }
          else
          {
             userBean = new HostUserBean(fullUserName,userName,disableUserLogin,userID,homeDirectory,emptyHome,additionalUserInfo,loginShell,defaultGroup,groupMembership,password);

             res = theHostGroupsAndUsersManager.addUser(userBean, request);
          }
        }
        else 
        {
          // Group parameters are passed as read, nulls included, and any checking is left to
          // addGroup.
          String groupName = event.getParameter("groupNameInput");

          String groupID = event.getParameter("groupIDInput");

          String groupMembers = event.getParameter("groupMembersInput");

          groupBean = new HostGroupBean(groupName, groupID, groupMembers);

          res = theHostGroupsAndUsersManager.addGroup(groupBean, request);
        }
      }
      catch(Exception e)
      {
        err = true;
        inlineConfirm = e.getMessage();

        if(m_log.isDebugEnabled())
          m_log.debug("HostUserGroupPageHandler.doCommand: Exception - " + e.getMessage());
      }

      if(err)
      {
         data.put("inlineConfirm", inlineConfirm);
         data.put("inlineMessageType", "error");
      }
      else
      {
         data.put("inlineConfirm", res);
         data.put("inlineMessageType", "info");

         cacheMgr.resetCachedObject(session,cacheNam);
      }
          
      // The add form's bean is cleared on every outcome that reaches here, so the next add form
      // starts empty.
      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserAdd", page, "_bean");

      cacheMgr.resetCachedObject(session,cacheNam);

      cacheNam = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_inlineKey");

      cacheMgr.setCachedObject(session,cacheNam, data);

      newPage = new Page("monitoring/host/admin/hostUserGroup", page.getProperties());

      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }

    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.doCommand: OUT");

    return result;
  }

  /**
   * Supplies the list page with both tables, their column headers, paging values, the credential
   * user name and any pending result message.
   */
  public static DataObject getHostUserGroup(RenderingContext context, String namespaceURI, String name)
  {
    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.getHostUserGroup: IN");

    HostGroupsAndUsersManager theHostGroupsAndUsersManager = null;
    RfsMsgBean rfsMsgData = null;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext =
      (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    NLSUtil.getClientLocale(request);

    Page page = BajaRenderingContext.getPage(context);
    HttpSession session = bajaContext.getServletRequest().getSession();

    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String hostTargetName =  page.getProperty("target");
    String typeName =  page.getProperty("type");
    GenDataObjectList usersTableData  = null;
    GenDataObjectList groupsTableData  = null;
    DictionaryData pageData = new DictionaryData();
    boolean err = false;

    // If the manager or either list cannot be obtained, the method returns early with the error
    // node and the message, skipping the table setup.
    try
    {
      theHostGroupsAndUsersManager = getHostGroupsAndUsersManagerObject(page,bajaContext);
      usersTableData = theHostGroupsAndUsersManager.getHostUsers(request,true);
      groupsTableData = theHostGroupsAndUsersManager.getHostGroups(request,true);
    }
    catch (Exception e)
    {
      err = true;
      pageData.put("node", "errNode");
      pageData.put("errMsg", e.getMessage());

      if(m_log.isDebugEnabled())
        m_log.debug("HostUserGroupPageHandler.getHostUserGroup: Exception - " + e.getMessage());

      return pageData;
    }  
    
    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);

    String[] userColumnNames =  {hostBundle.getString("USER_NAME"),
           hostBundle.getString("USERS_FULL_NAME"), hostBundle.getString("USER_ID"), hostBundle.getString("GROUPS")};
    // Headers come from the host bundle. Each comparator is named after the row field it reads,
    // with NamedNumericComparator for the ID columns.
    ColumnInfo[] columnInfoArray = new ColumnInfo[HOST_USERS_BASE_COLUMNS];
    columnInfoArray[0] = new ColumnInfo( userColumnNames[0],new NamedStringComparator("UserName"), true);
    columnInfoArray[1] = new ColumnInfo( userColumnNames[1] ,new NamedStringComparator("FullName"), true); 
    columnInfoArray[2] = new ColumnInfo( userColumnNames[2] ,new NamedNumericComparator("UserID"), true);
    columnInfoArray[3] = new ColumnInfo( userColumnNames[3] ,new NamedStringComparator("GroupMemberships"), true);
    usersTableData.setColumnInfo(columnInfoArray);

    String[] groupColumnNames =  {hostBundle.getString("GROUP_NAME"), hostBundle.getString("GROUP_ID"),
             hostBundle.getString("GROUP_MEMBERS")};
    columnInfoArray = new ColumnInfo[HOST_GROUPS_BASE_COLUMNS];
    columnInfoArray[0] = new ColumnInfo( groupColumnNames[0] ,new NamedStringComparator("GroupName"), true);
    columnInfoArray[1] = new ColumnInfo( groupColumnNames[1] ,new NamedNumericComparator("GroupID"), true); 
    columnInfoArray[2] = new ColumnInfo( groupColumnNames[2] ,new NamedStringComparator("GroupMembers"), true);
    groupsTableData.setColumnInfo(columnInfoArray);

    String value = page.getProperty(TABLE_NAVIGATION_VALUE);
    String operatedTable = page.getProperty("viewOption");

    boolean users = true;
    if(operatedTable != null && "groups".equals(operatedTable))
    {
      users = false;
    }
    boolean showAll = false;
    int start = 0;
    // "all" shows every row. Any other value is parsed as a 1-based start row, and a null or
    // non-numeric value gives 0, which leaves the start untouched.
    if(value != null  && value.equals("all"))
    {
      showAll = true;
    }
    else
    {
      try
      {
        start = Integer.parseInt(value);
      }
      catch (NumberFormatException e)
      {
        start = 0;
      }
    }

	  // Only the table in view gets the show-all and start settings.
	  if(users)
	  {
      usersTableData.setShowAll(showAll);
	  }
	  else
	  {
	    groupsTableData.setShowAll(showAll);
	  }
    if(start > 0)
    {
	  // The table start is 0-based. For example, a navigation value of "26" sets start 25, which
	  // is reported back below as value "26".
	  if(users)
	  {
	    usersTableData.setStart(start - 1);
	  }
	  else
	  {
	    groupsTableData.setStart(start - 1);
	  }
    }
 
    Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);

    if (obj == null) 
    {
      obj = HostAdminUtils.getIpm(request, hostTargetName, typeName, servletContext, "HostAdmin");
    } 

    // Shows which host user the current credentials belong to.
    if (obj != null && obj instanceof RfsMsgBean) 
    {
       rfsMsgData = (RfsMsgBean) obj;

       String hostUsername = rfsMsgData.getHostUserName();

       pageData.put("Credentials", hostUsername);
    } 

    if("monitoring/host/admin/hostUserGroup".equals(page.getName()))
    {
      if(users)
      {
        Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_user");
      }
      else
      {
        Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_group");
      }
    }

    if(!err)
    {
      pageData.put("node", "okNode");
    }

    String header = getPageTitle(hostTargetName,typeName,request);
    pageData.put("header", header);
    pageData.put("title", MntrUtil.getFormattedPageTitle(request, header));

    // The refresh icon path is built from the request's context path.
    pageData.put("refreshIcon",(new StringBuilder()).append(request.getContextPath()).append("/").append("images/refresh.gif").toString());
    
    pageData.put("usersColumn", usersTableData.getColumnData());
    pageData.put("groupsColumn", groupsTableData.getColumnData());
    pageData.put("usersRow", usersTableData);
    pageData.put("groupsRow", groupsTableData);

    String viewOption = "";

    viewOption = page.getProperty("viewOption");

    // Any non-empty view other than "users", such as "groups", selects choice "1", and anything
    // else selects "0".
    if(viewOption != null && !"".equals(viewOption) && !("users".equals(viewOption)))
    {
      pageData.put("viewSelected", "1");
    }
    else
    {
      pageData.put("viewSelected", "0");
    }

    // Once read, viewOption is passed to removePageProperty, and the returned page is used for the
    // cache names below.
    if(viewOption != null)
    {
      page = HostAdminUtils.removePageProperty(page,"viewOption");
    }

    // Paging values for the table in view. minValue is 1, and value is the 1-based first row.
    pageData.put("minValue", "1");
    if (users) {
    pageData.put("value", "" + (usersTableData.getStart() + 1));
    pageData.put("blockSize", "" + usersTableData.getBlockSize());
    pageData.put("maxValue", "" + usersTableData.getMax());
    }
    else
    {
     pageData.put("blockSize", "" + groupsTableData.getBlockSize());
     pageData.put("maxValue", "" + groupsTableData.getMax());
     pageData.put("value", "" + (groupsTableData.getStart() + 1));
    }
    pageData.put("showSelection", "false");

    DictionaryData inlineData = null;
    String inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_inlineKey");

    inlineData = (DictionaryData) cacheMgr.getCachedObject(session,inlineCache);

    // Falls back to the entry cached under this page with an empty suffix. Whichever entry is
    // found is shown once and then reset.
    if(inlineData == null)
    {
      inlineCache = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "");
      inlineData = (DictionaryData) cacheMgr.getCachedObject(session,inlineCache);
    }

    if (inlineData != null)
    {
      String inlineConfirmMsg = (String) inlineData.selectValue(null, "inlineConfirm");
      String inlineMessageType = (String) inlineData.selectValue(null, "inlineMessageType");

      if(inlineMessageType == null || inlineMessageType.length() < 1)
        inlineMessageType = "info";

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

      cacheMgr.resetCachedObject(session,inlineCache);
    }
    else
    {
      pageData.put("inlineConfirm", "");
      pageData.put("showConfirm", Boolean.FALSE);
    }

    return pageData;
  }

/**
 * Returns the session's HostGroupsAndUsersManager for this page, creating it on first use, and
 * applies the current IPM credentials to its agent proxy. When no RfsMsgBean is found, both
 * credential strings stay empty.
 */
public static HostGroupsAndUsersManager getHostGroupsAndUsersManagerObject(Page page, BajaContext bajaContext)throws Exception
{
  if(m_log.isDebugEnabled())
    m_log.debug("HostUserGroupPageHandler.getHostGroupsAndUsersManagerObject: IN");

  HostGroupsAndUsersManager theHostGroupsAndUsersManager = null;

  ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
  HttpServletRequest request = bajaContext.getServletRequest();
  HttpSession session = bajaContext.getServletRequest().getSession();
  RfsMsgBean rfsMsgData = null;

  String hostUsername = "";
  String hostPassword = "";
  String hostTargetName =  page.getProperty("target");
  String typeName =  page.getProperty("type");

  CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

  String cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostUserGroup", page, "_HostUserGroup");

  theHostGroupsAndUsersManager = (HostGroupsAndUsersManager) cacheMgr.getCachedObject(session, cacheName);

  Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);

  if (obj == null)
  {
      obj = HostAdminUtils.getIpm(request, hostTargetName, typeName, servletContext, "HostAdmin");
  }

  if (obj != null && obj instanceof RfsMsgBean)
  {
    rfsMsgData = (RfsMsgBean) obj;
    hostUsername = rfsMsgData.getHostUserName();
    hostPassword = rfsMsgData.getHostPassword();
  }

  // A new manager is built around an agent proxy opened with the current credentials. The entry
  // stays until doLoad's failure path resets it.
  if(theHostGroupsAndUsersManager == null)
  {
    AgentProxy theAgentProxy= HostAdminUtils.getAgentProxy(servletContext, request, hostTargetName, typeName, hostUsername, hostPassword);
    theHostGroupsAndUsersManager = new HostGroupsAndUsersManager(theAgentProxy,request);
    cacheMgr.setCachedObject(session, cacheName, theHostGroupsAndUsersManager, Long.MAX_VALUE);  // setting the cache for ever

    if(m_log.isDebugEnabled())
      m_log.debug("HostUserGroupPageHandler.getHostGroupsAndUsersManagerObject: HostGroupsAndUsersManager object created and saved in cache");
  }

  // overriding the username and password with the current host credentials
  theHostGroupsAndUsersManager.getAgentProxy().overrideUserInfo(hostUsername, hostPassword);
 
  if(m_log.isDebugEnabled())
    m_log.debug("HostUserGroupPageHandler.getHostGroupsAndUsersManagerObject: HostGroupsAndUsersManager object returned from cache");

  return theHostGroupsAndUsersManager;
}

  /**
   * Builds the page header as the localized target type label, a colon and the target name. A null
   * label falls back to "Host", giving "Host: myhost". A label that is blank after trimming leaves
   * the header as the bare target name.
   */
  public static String getPageTitle(String hostTargetName, String typeName, HttpServletRequest request)
  {
    String header = hostTargetName;
    String hostTypeDisplayName = "Host";

    String localizedHostTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName);

    hostTypeDisplayName = (localizedHostTypeDisplayName != null) ? localizedHostTypeDisplayName : hostTypeDisplayName;

    if (hostTypeDisplayName != null && !hostTypeDisplayName.trim().equals(""))
    {
      header =  hostTypeDisplayName + ": " + hostTargetName;
    }

    return header;
  }

  /**
   * Maps the row selected in the named table to the "key" field of that row in the manager's list.
   * It returns -1 when no row is selected or the lookup fails. A name other than the two tables
   * leaves the list null, and the resulting exception also gives -1.
   */
  private static int getSelectedObjectKey(HttpServletRequest request, HostGroupsAndUsersManager theHostGroupsAndUsersManager, String name)
  {
    int key = -1;

    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, name);
    int index = SelectionUtils.getSelectedIndex(dataSet);

    if(index > -1)
    {
      try
      {
        GenDataObjectList list = null;
        if("userTable".equals(name))
        {
          list = theHostGroupsAndUsersManager.getHostUsers(request,true);
        }
        else if("groupTable".equals(name))
        {
          list = theHostGroupsAndUsersManager.getHostGroups(request,true);
        }

        DictionaryData repData = (DictionaryData)(list.getItem(index));
        key = (Integer) repData.selectValue(null, "key");
      }
      catch(Exception e)
      {
        key = -1;
        if(m_log.isDebugEnabled())
          m_log.debug("HostUserGroupPageHandler Exception - " + e.getMessage());

      }
    }

    return key;
  } 
}
