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
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * This class handles all the Host Name and IP address related code.<br>
 * The main methods are<br>
 * doLoad() - Page event method for getting load event on the page. Checks for required
 * parameters, then loads the page. <br>
 * doGoto() - Page event method for control on the page that adjusts the current display to the correct
 * table rows based on the selected page in a paged table. <br>
 * doSort() - Page event method for clicking on a table column.  Sorts the table by the selected column. <br>
 * doCommand() - Page event method for the command buttons.<li>Delete</li><li>Update</li><li>Add</li><br>
 * updateLookupTable()  - Method called for Update/Add of Host Names and IP Address <br>
 * doSwitchUser() - Page event method for "Switch Host Credentials" button.
 *    Changes the Host Name/password if modified by customer  <br>
 * getHostLookupTable() - Data method for accessing the host name and IP address data and returning to the
 * page for display.<br>
 *
 */
public class HostLookupPageHandler implements Constants
{
  /**
   * Log messages are built only when debug is enabled, so message string work is skipped
   * otherwise.
   */
  private static final Category m_log = Category.getInstance(HostLookupPageHandler.class);

  ////////////////////////////////////////////////////////
  //     VARIABLE Definitions                           //
  ////////////////////////////////////////////////////////

  //////////////////////////////////////////////////////////
  ///////////// Host Lookup Table Sort NAMES   /////////////
  /////////////        columnNames[0]                  ////
  //columnNames[0] ip_address
  //columnNames[1] host_name
  //columnNames[2] host_aliases
  private static final int HOST_LOOKUP_TABLE_BASE_COLUMNS = 3;
  //////////////////////////////////////////////////////////

  private static final String TABLE_NAVIGATION_VALUE = "tableNavValue";

  ////////////////////////////////////////////////////////
  //     Handler Methods for Host Lookup Table          //
  ////////////////////////////////////////////////////////

  /**
   * The <code>doLoad</code> method is the start of the processing for the Host Name/IP Address Lookup Table.
   * This is the event method that is called on the first page load.
   * The parameters passed into the base host administation page are the following:<br>
   * <li>target</li><li>type</li><br>
   *
   * The target and type are used to get the RfsMsgBean object which has the Host name and password being used. This
   * information is then passed into the underlying Host Name/IP Address Lookup Table handler to access the agent
   * for the correct information.<br>
   *
   *
   * @param ctx    The BajaContext
   * @param page   The Page that we are on
   * @param event  The PageEvent that is being generated
   * @return EventResult   Returns the page to display
   */
  public static EventResult doLoad(final BajaContext ctx, final Page page, final PageEvent event)
  {
    String[] prefCredArr = null;
    RfsMsgBean rfsMsgData = null;
    boolean credsFound = false;

    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doLoad: IN");

    EventResult result = null;

    String[] params = new String[] { "target", "type" };
    MessageData msgData = new MessageData();
    boolean error = PageUtil.checkParams(page, params, msgData);

    if (error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;

    }
    else
    {
      ServletContext servletContext = (ServletContext) ctx.getService(ServletContext.class, null);
      HttpServletRequest request = ctx.getServletRequest();
      HttpSession session = ctx.getServletRequest().getSession();
      String targetName = page.getProperty("target");
      String targetType = page.getProperty("type");

      Object obj = HostAdminUtils.getIpmData(request, targetName, targetType, servletContext);

      if (obj == null)
      {
        obj = HostAdminUtils.getIpm(request, targetName, targetType, servletContext, "HostAdmin");
      }

      // Page data was already stored for this target, so the credentials step is skipped.
      if ((obj != null) && (obj instanceof RfsMsgBean))
      {
        if (obj instanceof RfsMsgBean)
        {
          result = new EventResult(page);
        }
      }
      else
      {
        // Create new RfsMsgBean and return that object
        rfsMsgData = new RfsMsgBean();

        HostAdminUtils.setRfsMsgBeanDefaults(targetName, rfsMsgData, "HostAdmin");

        // Check for Host Credentials
        prefCredArr = HostAdminUtils.getPrefCreds(servletContext, request, targetName, targetType);
        credsFound = HostAdminUtils.processPrefCreds(prefCredArr, rfsMsgData, targetName);

        // Credentials were found but the page is not the lookup config page, so result stays null
        // and the method returns null after the fetch below.
        if (credsFound && "monitoring/host/admin/hostLookupTableConfig".equals(page.getName()))
        {
          if (m_log.isDebugEnabled())
            m_log.debug("Credntials found. Loading admin lookup page");
          
          // Credentials found, store them with the lookup page
          String lookupPageURL = URLUtil.getUixURL(ctx, page);
          lookupPageURL = HostAdminUtils.setIpmData(ctx, page, rfsMsgData, true, lookupPageURL,
                                                    "HostAdmin");
          result = new EventResult(page);
        }
        else if (!credsFound)
        {
          // go to host credentials
          String ctxType = page.getProperty("ctxType");

          HashMap propsMap = new HashMap();
          HashMap eventsMap = new HashMap();

          propsMap.put("target", targetName);
          propsMap.put("type", targetType);
          propsMap.put("ctxType", ctxType);
          String hostCredPageURL = URLUtil.getURL(ServletUtil.getServletContextPath(request,
                                                                                    "page/hcr/hostCreds"),
                                                  propsMap, eventsMap);

          // After the credentials page completes it returns to the lookup page; cancelling goes
          // back to the host admin page.
          rfsMsgData.setReturnUrl("monitoring/host/admin/hostLookupTableConfig");
          rfsMsgData.setCancelUrl("monitoring/host/admin/hostAdmin");

          hostCredPageURL = HostAdminUtils.setIpmData(ctx, page, rfsMsgData, true, hostCredPageURL,
                                                      "HostAdmin");

          // Returns at once so the table is not fetched from the agent without credentials.
          result = new EventResult(RedirectUtils.getRedirectPage(ctx, hostCredPageURL));
          return result;
        }
      }

      try
      {
        HostLookupTable theHostLookupTable = getHostLookupTableObject(page, ctx);
        String ename = "";
        if (event != null)
          ename = event.getName();
        // The agent is queried again only on a plain load or other events; sort and goto reuse the
        // rows already held in the cached HostLookupTable so the new order or page position is
        // kept.
        if ((event == null) ||
            ((("sort".compareToIgnoreCase(event.getName()) != 0) &&
              ("goto".compareToIgnoreCase(event.getName()) != 0))))
        {
          theHostLookupTable.getHostLookupTable(request, false);
        }
      }
      catch (Exception e)
      {
        // Delete the cached HostLookupTable object since the data wasn't successfully retrieved from the Agent
        CacheManager cacheMgr =
          (CacheManager) ServiceUtil.getService(servletContext, CacheManager.class.getName());
        String cacheName =
          HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableConfig", page,
                                      "_HostLookupTable");

        // The cached table is dropped after a failed fetch so the next request builds a new
        // HostLookupTable and agent proxy instead of reusing one with stale or missing data.
        cacheMgr.resetCachedObject(session, cacheName);

        if (m_log.isDebugEnabled())
          m_log.debug("HostLookupPageHandler.doLoad: Exception - " + e.getMessage());
      }
    }

    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doLoad: OUT");
    return result;
  }

  /**
   * The <code>doSwitchUser</code> method handles the button selection for Switch User.
   * The work is delegated to HostAdminUtils.switchUser for the host lookup table page.<br>
   *
   * @param ctx  The BajaContext
   * @param page The Page we are on
   * @param event The PageEvent that is being generated
   * @return EventResult  Returns the page to display
   */
  public static EventResult doSwitchUser(final BajaContext ctx, final Page page,
                                         final PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doSwitchUser: IN");

    EventResult result = null;

    result =
      HostAdminUtils.switchUser(ctx, page, event, "HostAdmin",
                                "monitoring/host/admin/hostLookupTableConfig",
                                "monitoring/host/admin/hostLookupTableConfig");

    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doSwitchUser: OUT");
    return result;
  }

  /**
   * The <code>doGoto</code> method handles the value selection from the user.  It is used in combination with
   * goto.  We save the selection and then return the same page and continue to
   * display.<br>
   *
   * @param context The BajaContext
   * @param page The Page we are on
   * @param event  The PageEvent that is being generated
   * @return EventResult  Returns the page
   */
  public static EventResult doGoto(final BajaContext context, final Page page, final PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doGoto: IN");

    String value = event.getParameter("value");

    // The value is saved on the page so getHostLookupTable can apply it when the page renders
    // again.
    page.setProperty(TABLE_NAVIGATION_VALUE, value);
    return new EventResult(page);
  }

  /**
   * The <code>doSort</code> method handles the sorting of the table. The
   * parameters passed in are the value and state.  The value indicates the
   * column sorting should take place on, and the state is the sorting order
   * (ascending or descending).  This is converted to an integer then passed into the Host Lookup
   * Table handling and stored so table toggle sorting works.  Returns the page with the
   * table paged properly to handle the change.<br>
   *
   * @param context The BajaContext
   * @param page  The Page we are on
   * @param event The PageEvent that is being generated
   * @return EventResult  Returns the page
   * @throws Throwable thrown if an error occurs
   */
  public static EventResult doSort(final BajaContext context, final Page page,
                                   final PageEvent event) throws Throwable
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doSort: IN");

    HostLookupTable theHostLookupTable = getHostLookupTableObject(page, context);

    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    int columnIndex = HostAdminUtils.getSortColumn(sortValue);
    boolean ascending = HostAdminUtils.getAscending(sortState);
    // The incoming state is inverted, so the column toggles from its current displayed order; each
    // sort click flips the order of the same column.
    ascending = !ascending;
    theHostLookupTable.setSort(columnIndex, ascending);

    // Delegates to doLoad, which skips the agent re-fetch for "sort" and "goto" events, so the
    // cached table is re-sorted rather than reloaded.
    return doLoad(context, page, event);
  }

  /**
   * The <code>doRefresh</code> method returns the same page so that it is
   * loaded again.<br>
   *
   *
   * @param context  The BajaContext
   * @param page   The Page we are on
   * @param event  The PageEvent that is being generated
   * @return EventResult  Returns the page  to display
   */
  public static EventResult doRefresh(final BajaContext context, final Page page,
                                      final PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doRefresh: IN");
    return new EventResult(page);
  }

  /////////////////////////////////////////////////////////
  //     Page Events  for Host Lookup Table              //
  ////////////////////////////////////////////////////////

  /**
   * The <code>updateLookupTable</code> event handler is called on the add or update of a lookup table entry
   * (Host Name and IP Address pair), or on cancel. Gets the Host Lookup Table bean,
   * gets the new data from the page, executes the Update or the Add to the agent side,
   * caches the result as an inline confirmation message and redirects to the lookup table page.
   *
   * @param context  The BajaContext
   * @param page  The Page we are on
   * @param event The PageEvent that is being generated
   * @return EventResult   Returns the page to display to the user
   */
  public static EventResult updateLookupTable(final BajaContext context, final Page page,
                                              final PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.okAdd: IN");

    EventResult result;
    boolean addEvent = false;
    boolean cancel = false;
    String res = "";

    // Determine which button was pressed
    if ("okAdd".equals(event.getName()))
      addEvent = true;
    else if ("okUpdate".equals(event.getName()))
      addEvent = false;
    else if ("cancel".equals(event.getName()))
      cancel = true;

    ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(servletContext, CacheManager.class.getName());
    HttpSession session = request.getSession();

    String cacheName;

    // The result message is cached under the add or update page name with an empty suffix, and
    // getHostLookupTable reads and then resets it on the next render.
    if (addEvent)
      cacheName = HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableAdd", page, "");
    else
      cacheName =
        HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableUpdate", page, "");

    // Cancel discards any pending result message for the update page and returns to the table
    // without contacting the agent.
    if (cancel)
    {
      Page newPage = new Page("monitoring/host/admin/hostLookupTableConfig", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

      cacheMgr.resetCachedObject(session, cacheName);
      return result;
    }

    String ipAddress = "";
    boolean err = false;
    int key = -1;

    String inlineConfirm = "";
    HostLookupTable theHostLookupTable = null;
    HostConfigurationBean theBean = null;

    try
    {
      theHostLookupTable = getHostLookupTableObject(page, context);

      String hostName = event.getParameter("hostName");
      String hostAlias = event.getParameter("hostAlias");

      if (addEvent)
      {
        // Get the ip address entered in the page
        ipAddress = event.getParameter("ipAddress");
      }
      else
      {
        String cacheN =
          HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableUpdate", page, "_key");
        // The key was stored by doCommand under the update page's "_key" cache name; if that entry
        // is missing the cast and unboxing throw and the catch below reports the message as an
        // error.
        key = ((Integer) cacheMgr.getCachedObject(session, cacheN)).intValue();
        // -1 is the "no row selected" marker returned by getSelectedObjectKey.
        if (key == -1)
        {
          err = true;
        }
        else
        {
          // Get the HostConfigurationBean for the selected key
          theBean = theHostLookupTable.getHostConfigurationBean(key, request);

          // Set the new host name and aliases from the page event information
          theBean.setHostName(hostName);
          // Only the name and aliases change on update; the IP address of the selected row is
          // kept.
          theBean.setHostAlias(hostAlias);
        }
      }
      if (addEvent)
      {
        HostConfigurationBean newHostConfigurationBean =
          new HostConfigurationBean(ipAddress, hostName, hostAlias);
        res = theHostLookupTable.AddNewHostConfig(newHostConfigurationBean, request);
      }
      else
        res = theHostLookupTable.UpdateHostConfig(theBean, request);
    }
    catch (Exception e)
    {
      err = true;
      inlineConfirm = e.getMessage();

      if (m_log.isDebugEnabled())
        m_log.debug("HostLookupPageHandler.doAdd: Exception - " + e.getMessage());
    }

    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    // Save the add/update results for display as a confirm message
    DictionaryData data = new DictionaryData();

    if (!err)
    {
      data.put("inlineConfirm",
                         res);
      data.put("inlineMessageType", "info");
    }
    else
    {
      data.put("inlineConfirm", inlineConfirm);
      data.put("inlineMessageType", "error");
    }
    // Stored without an expiry argument so the message survives the redirect below and is shown
    // once on the lookup page.
    cacheMgr.setCachedObject(session, cacheName, data);

    Page newPage = new Page("monitoring/host/admin/hostLookupTableConfig", page.getProperties());
    // A redirect rather than a direct page result, so a browser refresh does not resubmit the add
    // or update.
    result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

    return result;
  }

  /**
   * The <code>getSelectedObjectKey</code> method returns the key to the currently selected object
   * in a table. This key is the list key
   * in the cache and needs to be stored for later use in setting up for updating, editing, adding.<br>
   *
   * @param request   The HttpServletRequest
   * @param theHostLookupTable  The HostLookupTable bean which holds the table of data for Host names and
   * IP addresses.
   * @return int containing the selected list key
   */
  private static int getSelectedObjectKey(final HttpServletRequest request,
                                          final HostLookupTable theHostLookupTable)
  {
    GenDataObjectList list;

    int key = -1;
    int index;

    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "hostLookups");
    // A selected index of -1 or less means no row is selected and the key stays -1.
    index = SelectionUtils.getSelectedIndex(dataSet);
    if (index > -1)
    {
      try
      {
        // The index is from the displayed rows, so the list is read with true to match what the
        // page shows; the stored "key" field, not the index, identifies the row for later edit or
        // delete.
        list = theHostLookupTable.getHostLookupTable(request, true);
        DictionaryData repData = (DictionaryData) list.getItem(index);
        key = ((Integer) repData.selectValue(null,
                                             "key")).intValue();
      }
      catch (Exception e)
      {
        // Any failure reading the row is treated the same as no selection.
        key = -1;
        if (m_log.isDebugEnabled())
          m_log.debug("HostLookupPageHandler Exception - " + e.getMessage());
      }
    }
    return key;
  }

  /**
   * The <code>setSelections</code> method sets the selected GenDataObject item in the list, so that it
   * will show as highlighted in the display.<br>
   *
   * @param request   The HttpServletRequest
   * @param event The PageEvent that is being generated
   * @param list  The list of GenDataObjects to be used for selection of the right data
   * element.
   */
  private static void setSelections(final HttpServletRequest request, final PageEvent event,
                                    final GenDataObjectList list)
  {
    int index;
    DictionaryData repData;

    ServletRequestDataSet dataSet = new ServletRequestDataSet(request, "hostLookups");
    index = SelectionUtils.getSelectedIndex(dataSet);
    if (index > -1)
    {
      // All rows are cleared first so only one row is ever marked selected.
      for (int i = 0; i < list.getLength(); i++)
      {
        repData = (DictionaryData) list.getItem(i);
        repData.put("selected", "false");
      }
      repData = (DictionaryData) list.getItem(index);
      repData.put("selected", "true");
    }
  }

  /**
   * The <code>getCachedRowData</code> is called to get the current row of information so it can be
   * used to return it to the page.<br>
   *
   * @param context The RenderingContext
   * @param namespaceURI The namespace of the data retrieval
   * @param name            Name of the data method to call.<br>
   *                        getCachedRowData gets delConfirmData or editRowData depending on the context.
   * @return DataObject  Returns the data object containing the row data
   */
  public static DataObject getCachedRowData(final RenderingContext context,
                                            final String namespaceURI, final String name)
  {
    DictionaryData data = new DictionaryData();
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);

    String delErr = (String) request.getAttribute("delErr");
    String delErrMsg = (String) request.getAttribute("delErrMsg");

    if (m_log.isDebugEnabled())
      m_log.debug("Error deleting Host Lookup entry:? " + delErr + "--message: " + delErrMsg);

    ResourceBundle mrb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    String inTarget = page.getProperty("target");
    String inType = page.getProperty("type");

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpSession session = request.getSession();
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(servletContext, CacheManager.class.getName());

    String cacheName;

    if ("delConfirmData".equals(name))
      cacheName =
        HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableDelConfirm", page, "_key");
    else
      cacheName =
        HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableUpdate", page, "_key");

    // The cached key is read before the delete error check, so a missing key entry throws even
    // when only an error is to be shown.
    int key = ((Integer) cacheMgr.getCachedObject(session, cacheName)).intValue();

    data.put("delErr", "false");
    // A delete error set on the request takes priority; the row data and confirmation message are
    // then left out.
    if ((delErr != null) && delErr.equals("true"))
    {
      data.put("delErr", "true");
      data.put("delErrMsg", delErrMsg);
      return data;
    }

    HostConfigurationBean theBean = null;
    try
    {
      HostLookupTable theHostLookupTable = getHostLookupTableObject(page, bajaContext);
      theBean = theHostLookupTable.getHostConfigurationBean(key, request);
    }
    catch (Exception e)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("HostLookupPageHandler:getCachedRowData Exception - " + e.getMessage());
      data.put("delErr", "true");
      data.put("delErrMsg", e.getMessage());
      return data;
    }
    // If the table lookup above failed, the error data was returned instead of these reads.
    if ("editRowData".equals(name))
    {
      data.put("ipAddress", theBean.getIPAddress());
      data.put("hostName", theBean.getHostName());
      data.put("hostAlias", theBean.getHostAlias());
    }

    String message;
    // The message format takes the host name as the first argument and the IP address as the
    // second.
    if ("delConfirmData".equals(name))
      message =
        MessageFormat.format(mrb.getString("HOST_LOOKUP_DELETE_CONFIRMATION"),
                             theBean.getHostName(), theBean.getIPAddress());
    else
      message = "";
    data.put("confirmationMsg", message);

    return data;
  }

  /**
   * The handler method for the confirm buttons Yes/No for deleting
   * Handles confirmation information for delete of the table rows. Returns the yes or no and
   * if yes, it then does the delete based on the row's key and the agent credentials, then
   * performs a refresh of the Host Name/IP Lookup data.  If no, it just goes back to the base display.
   * This is used in concert with the doCommand, which is where the event starts.
   *
   * @param context  The BajaContext
   * @param page The Page that we are on
   * @param event   The PageEvent that is being generated
   * @return EventResult   Returns the page to display
   */
  public static EventResult doConfirm(final BajaContext context, final Page page,
                                      final PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doConfirm: OUT");

    EventResult resultPage = null;
    String eventName = event.getName();

    ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
    HttpServletRequest request = context.getServletRequest();
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(servletContext, CacheManager.class.getName());
    HttpSession session = request.getSession();

    String cacheName =
      HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableDelConfirm", page, "_key");

    // "No" clears the stored key and returns to the table without deleting.
    if (eventName.equals("No"))
    {
      Page newPage = new Page("monitoring/host/admin/hostLookupTableConfig", page.getProperties());
      resultPage = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

      cacheMgr.resetCachedObject(session, cacheName);
      return resultPage;
    }

    // The key was cached by doCommand under the delete confirm page's "_key" name.
    int key = ((Integer) cacheMgr.getCachedObject(session, cacheName)).intValue();
    HostLookupTable theHostLookupTable = null;
    HostConfigurationBean bean = null;
    String result;

    DictionaryData data = new DictionaryData();

    try
    {
      theHostLookupTable = getHostLookupTableObject(page, context);

      // Get the HostConfigurationBean for the selected key
      bean = theHostLookupTable.getHostConfigurationBean(key, request);

      result = theHostLookupTable.DeleteHostConfig(bean, request);
      if (m_log.isDebugEnabled())
        m_log.debug("HostLookupPageHandler.Delete: Returned - " + result);
      Page newPage = new Page("monitoring/host/admin/hostLookupTableConfig", page.getProperties());
      resultPage = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

      // Delete the entry from the cache
      cacheMgr.resetCachedObject(session, cacheName);

      // create new cache to hold the return results from the delete, clear previous and then save the
      // delete results for display as a confirm message
      cacheName =
        HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableDelConfirm", page, "");

      ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
      String delErrMsg =
        MessageFormat.format(mntrRB.getString("LOOKUP_DEL_RESULT"), bean.getHostName(),
                             bean.getIPAddress());

      data.put("inlineConfirm", result);
      data.put("inlineMessageType", "info");

      cacheMgr.setCachedObject(session, cacheName, data);
    }
    catch (Exception e)
    {
      // On failure the error message is cached and shown on the lookup table page.
      data.put("inlineConfirm", e.getMessage());
      data.put("inlineMessageType", "error");
      cacheName =
        HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableDelConfirm", page, "");
      cacheMgr.setCachedObject(session, cacheName, data);
      Page newPage = new Page("monitoring/host/admin/hostLookupTableConfig", page.getProperties());
      resultPage = new EventResult(RedirectUtils.getRedirectPage(context, newPage));

      if (m_log.isDebugEnabled())
        m_log.debug("HostLookupPageHandler.Delete: Exception - " + e.getMessage());
    }
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doConfirm: OUT");

    return resultPage;
  }

  /**
   * The handler method for the Add/Edit/Delete command buttons on the bottom of the table page.
   * It handles the add page navigation, edit page navigation, and the delete button click with
   * its confirm page navigation.<br>
   *
   *
   * @param context The BajaContext
   * @param page The Page we are on
   * @param event   The PageEvent that is being generated
   * @return EventResult (Page)  Returns the page to display based on the which command button was selected.
   */
  public static EventResult doCommand(final BajaContext context, final Page page,
                                      final PageEvent event)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doCommand: IN");

    EventResult result;
    HttpSession session = context.getServletRequest().getSession();
    ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(servletContext, CacheManager.class.getName());

    Page newPage = null;

    // "done" and "doAdd" need no selected row and return before the table object is looked up.
    if ("done".equals(event.getName()))
    {
      newPage = new Page("monitoring/host/admin/hostAdmin", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
      return result;
    }

    if ("doAdd".equals(event.getName()))
    {
      newPage = new Page("monitoring/host/admin/hostLookupTableAdd", page.getProperties());
      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
      if (m_log.isDebugEnabled())
        m_log.debug("HostLookupPageHandler.doCommand: OUT");
      return result;
    }

    HttpServletRequest request = context.getServletRequest();
    HostLookupTable theHostLookupTable = null;

    try
    {
      // On failure theHostLookupTable stays null; getSelectedObjectKey then catches the resulting
      // exception and returns -1 when a row is selected.
      theHostLookupTable = getHostLookupTableObject(page, context);
    }
    catch (Exception e)
    {
      if (m_log.isDebugEnabled())
        m_log.debug("HostLookupPageHandler Exception - " + e.getMessage());
    }
    int key = getSelectedObjectKey(request, theHostLookupTable);

    // With no valid selection the same page is shown again and nothing is cached.
    if (key == -1)
    {
      result = new EventResult(page);
    }
    else
    {
      String cacheNam = "";
      if ("doDelete".equals(event.getName()))
      {
        newPage =
          new Page("monitoring/host/admin/hostLookupTableDelConfirm", page.getProperties());
        cacheNam =
          HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableDelConfirm", page,
                                      "_key");
      }
      else if ("doEdit".equals(event.getName()))
      {
        newPage = new Page("monitoring/host/admin/hostLookupTableUpdate", page.getProperties());
        cacheNam =
          HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableUpdate", page, "_key");
      }

      // Save the item selected so we display the right row in the configure page
      cacheMgr.setCachedObject(session, cacheNam, new Integer(key), Long.MAX_VALUE);

      result = new EventResult(RedirectUtils.getRedirectPage(context, newPage));
    }

    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.doCommand: OUT");

    return result;
  }

  /////////////////////////////////////////////////////////
  //     Data Methods  for Host Lookup Table             //
  ////////////////////////////////////////////////////////

  /**
   * The <code>getHostLookupTable</code> method builds up the body of the table with the new information
   * from the agent. Initiates the Host Lookup Table variables and properties if they are not accessible and
   * then gets the latest data set of host names and IP Addresses from the agent side.<br>
   *
   * @param context The RenderingContext
   * @param namespaceURI The namespace of the data retrieval.
   * @param name     The name of the data to retrieve
   * @return DataObject  Returns the Data Object containing the current table data
   */
  public static DataObject getHostLookupTable(final RenderingContext context,
                                              final String namespaceURI, final String name)
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.getHostLookupTable: IN");
    HostLookupTable theHostLookupTable = null;

    RfsMsgBean rfsMsgData = null;

    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();

    NLSUtil.getClientLocale(request);

    Page page = BajaRenderingContext.getPage(context);
    HttpSession session = bajaContext.getServletRequest().getSession();
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(servletContext, CacheManager.class.getName());

    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");

    GenDataObjectList theTableData = null;

    DictionaryData pageData = new DictionaryData();
    boolean err = false;

    try
    {
      theHostLookupTable = getHostLookupTableObject(page, bajaContext);

      // Reading with true returns the rows already held by the table object, as used by the other
      // handlers; doLoad is where a fresh fetch happens.
      theTableData = theHostLookupTable.getHostLookupTable(request, true);
    }
    catch (Exception e)
    {
      err = true;
      pageData.put("node", "errNode");
      pageData.put("errMsg", e.getMessage());

      if (m_log.isDebugEnabled())
        m_log.debug("HostLookupPageHandler.getHostLookupTable: Exception - " + e.getMessage());
      // On failure only the error node and message are returned, so none of the table or header
      // keys below are set.
      return pageData;
    }

    // Check and set the Help topics
    if ("monitoring/host/admin/hostLookupTableConfig".equals(page.getName()))
      Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_lookup");
    else if ("monitoring/host/admin/hostLookupTableUpdate".equals(page.getName()))
      Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_lookup_hostconfig_edit");
    else if ("monitoring/host/admin/hostLookupTableAdd".equals(page.getName()))
      Help.setHelpTopic(bajaContext, "host_common_cs_host_admin_lookup_hostconfig_add");

    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);

    //////////////////////////////////////////////////////////
    ///////////// Host Lookup Table Sort NAMES   /////////////
    /////////////        columnNames[0]                  ////
    String[] columnNames = new String[] { hostBundle.getString("IP_ADDRESS"), hostBundle.getString("HOST_NAME"), hostBundle.getString("HOST_ALIASES")};

    //columnNames[0] is ip_address
    //columnNames[1] is host_name
    //columnNames[2] is host aliases
    ////////////////////////////////////////////////////////
    ColumnInfo[] columnInfoArray = new ColumnInfo[HOST_LOOKUP_TABLE_BASE_COLUMNS];

    // In each case, instantiate a new NamedStringComparator
    columnInfoArray[0] =
        new ColumnInfo(columnNames[0], new NamedStringComparator("IPAddress"), true);
    columnInfoArray[1] = new ColumnInfo(columnNames[1], new NamedStringComparator("HostName"), true);
    columnInfoArray[2] =
        new ColumnInfo(columnNames[2], new NamedStringComparator("HostAlias"), true);

    theTableData.setColumnInfo(columnInfoArray);
    String value = page.getProperty(TABLE_NAVIGATION_VALUE);
    boolean showAll = false;

    int start = 0;
    if ((value != null) && value.equals("all"))
      showAll = true;
    else
    {
      try
      {
        // A null or non-numeric navigation value falls back to start 0, the first block.
        start = Integer.parseInt(value);
      }
      catch (NumberFormatException e)
      {
        start = 0;
      }
    }

    theTableData.setShowAll(showAll);

    // The navigation value is 1-based while the table start is 0-based, for example a value of 11
    // sets start 10.
    if (start > 0)
      theTableData.setStart(start - 1);

    Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);

    if (obj == null)
    {
      obj = HostAdminUtils.getIpm(request, hostTargetName, typeName, servletContext, "HostAdmin");
    }
    if ((obj != null) && (obj instanceof RfsMsgBean))
    {
      rfsMsgData = (RfsMsgBean) obj;

      String hostUsername = rfsMsgData.getHostUserName();
      pageData.put("Credentials",
                         hostUsername);
    }

    if (!err)
    {
      pageData.put("node", "okNode");
    }

    String header;

    header = hostTargetName;

    String hostTypeDisplayName = "Host";
    String localizedHostTypeDisplayName =
      TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName);

    hostTypeDisplayName =
        (localizedHostTypeDisplayName != null) ? localizedHostTypeDisplayName : hostTypeDisplayName;
    // The header gets a type prefix, such as "Host: name", only when the label is non-blank;
    // otherwise it is just the target name.
    if (hostTypeDisplayName != null && !hostTypeDisplayName.trim().equals(""))
    {
      header = hostTypeDisplayName + ": " + hostTargetName;
    }
    pageData.put("header", header);
    String pageTitle = MntrUtil.getFormattedPageTitle(request, header);
    pageData.put("title", pageTitle);
    pageData.put("refreshIcon",
                       request.getContextPath() + "/" + "images/refresh.gif");
    pageData.put("column", theTableData.getColumnData());
    pageData.put("row", theTableData);
    // The following are needed for paged table processing once a row has been selected
    pageData.put("blockSize",
                       Integer.toString(theTableData.getBlockSize()));
    // The paging control is 1-based: minValue is 1 and value is start + 1, for example start 10
    // shows 11.
    pageData.put("minValue", "1");
    pageData.put("maxValue",
                       Integer.toString(theTableData.getMax()));
    pageData.put("value",
                       Integer.toString(theTableData.getStart() + 1));
    pageData.put("showSelection", "false");

    // Check for inline messages
    DictionaryData inlineData = null;
    // Inline messages are checked in the order delete, add, update, and only the first one found
    // is shown and reset; any others stay until a later render.
    String inlineCache =
      HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableDelConfirm", page, "");
    inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);

    if (inlineData == null)
    {
      inlineCache =
        HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableAdd", page, "");
      inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
    }
    if (inlineData == null)
    {
      inlineCache =
        HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableUpdate", page, "");
      inlineData = (DictionaryData) cacheMgr.getCachedObject(session, inlineCache);
    }
    if (inlineData != null)
    {
      // Now set up the confirm messages and message types
      String inlineConfirmMsg = (String) inlineData.selectValue(null, "inlineConfirm");
      String inlineMessageType = (String) inlineData.selectValue(null, "inlineMessageType");
      // A missing or empty message type defaults to "info".
      if (inlineMessageType == null || inlineMessageType.length() < 1)
        inlineMessageType = "info";
      if ((inlineConfirmMsg != null) && (inlineConfirmMsg.length() > 0))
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
      // The message is removed after it is read so it shows only once.
      cacheMgr.resetCachedObject(session, inlineCache);
    }
    else
    {
      pageData.put("inlineConfirm", "");
      pageData.put("showConfirm", Boolean.FALSE);
    }

    return pageData;
  }

  /**
   * The <code>getHostLookupTableObject</code> method performs the creation of the Host Lookup Table
   * object and the storing of it in cache for later access.
   * It does this so that you don't have to regather all the Host Lookup Tables details
   * every time.<br>
   *
   * @param page  The Page we are on
   * @param bajaContext The BajaContext
   * @return HostLookupTable Returns the HostLookupTable bean which holds the lookup table associated
   * with the host.
   * @throws Exception thrown if execption occurs
   */
  private static HostLookupTable getHostLookupTableObject(final Page page,
                                                          final BajaContext bajaContext) throws Exception
  {
    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.getHostLookupTableObject: IN");

    HostLookupTable theHostLookupTable = null;

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = bajaContext.getServletRequest().getSession();
    RfsMsgBean rfsMsgData = null;
    String hostUsername = "";
    String hostPassword = "";

    String hostTargetName = page.getProperty("target");
    String typeName = page.getProperty("type");

    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(servletContext, CacheManager.class.getName());

    String cacheName =
      HostAdminUtils.getCacheName("monitoring/host/admin/hostLookupTableConfig", page,
                                  "_HostLookupTable");

    // The table object is cached per page under the "_HostLookupTable" suffix with no expiry
    // (Long.MAX_VALUE), so it lives until reset explicitly, as doLoad does on a fetch error.
    theHostLookupTable = (HostLookupTable) cacheMgr.getCachedObject(session, cacheName);

    Object obj = HostAdminUtils.getIpmData(request, hostTargetName, typeName, servletContext);

    if (obj == null)
    {
      obj = HostAdminUtils.getIpm(request, hostTargetName, typeName, servletContext, "HostAdmin");
    }
    if ((obj != null) && (obj instanceof RfsMsgBean))
    {
      rfsMsgData = (RfsMsgBean) obj;

      hostUsername = rfsMsgData.getHostUserName();
      hostPassword = rfsMsgData.getHostPassword();
    }

    // Only a missing cache entry creates a new agent proxy; a cached table keeps its original
    // proxy.
    if (theHostLookupTable == null)
    {
      /////////////////////////////////////////////
      //// Get the proxy to the agent
      ////////////////////////////////////////////
      AgentProxy theAgentProxy =
        HostAdminUtils.getAgentProxy(servletContext, request, hostTargetName, typeName,
                                     hostUsername, hostPassword);
      //////////////////////////////////////////////
      // Create the HostLookupTable bean object   //
      //////////////////////////////////////////////
      theHostLookupTable = new HostLookupTable(theAgentProxy, request);
      // Store bean in cache for later retrieval
      cacheMgr.setCachedObject(session, cacheName, theHostLookupTable, Long.MAX_VALUE);
      if (m_log.isDebugEnabled())
        m_log.debug("HostLookupPageHandler.getHostLookupTableObject: HostLookupTable object created and saved in cache");
    }

    // Set the user's login and password on the agent proxy
    theHostLookupTable.getAgentProxy().overrideUserInfo(hostUsername, hostPassword);

    if (m_log.isDebugEnabled())
      m_log.debug("HostLookupPageHandler.getHostLookupTableObject: HostLookupTable object returned from cache");
    return theHostLookupTable;
  }
}
