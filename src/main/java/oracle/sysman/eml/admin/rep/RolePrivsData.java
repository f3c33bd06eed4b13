/*
 * Drives the role administration screens: the role list, a seven-step create and edit wizard, a
 * read-only role view, user assignment, role deletion and job privilege selection. Data providers
 * returning DictionaryData run while a page renders, and event handlers returning EventResult run
 * when a form is submitted. Both kinds read and write one per-session Hashtable fetched through
 * PrivData, so a handler must store its changes with setCachedObject and fetch the table again
 * after any helper that may have stored it. init fills that table once, setData copies each wizard
 * step's form into it, and checkPage validates the operation and role name. doFinish turns the
 * cached selections into arrays for a mgmt_user stored procedure, and errors travel between
 * requests as text under "errMsg".
 */
package oracle.sysman.eml.admin.rep;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Connection;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleTypes;
import oracle.jdbc.OracleResultSet;
import oracle.sql.RAW;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Static data providers for the role administration pages. Each method builds a DictionaryData for
 * its page. Messages and lists pass between requests through a cache table read with
 * getCachedObject and stored with setCachedObject.
 *
 * Static data providers for the role create and edit pages. Each call builds a fresh
 * DictionaryData from page properties and the cached Hashtable, and that cache is the only state
 * carried between renders.
 *
 * Data handlers for the role privilege pages: the summary, the target selection step, and the
 * target privilege step. Each handler reads the wizard state from a cached Hashtable and returns a
 * DictionaryData keyed by names the page definition binds to.
 *
 * Data providers for the role job-privilege pages. State carried between requests lives in the
 * Hashtable from getCachedObject, under keys such as "selected_job_privs", "avail_jobs" and
 * "jobIndex".
 *
 * Data providers and the finish handler for the role create and edit pages, which keep their state
 * in a per-session Hashtable between requests.
 *
 * Finishes the role create or edit wizard. It reads the wizard state from the session cache, calls
 * the repository procedure, and stores the outcome back in the cache.
 *
 * Event handlers for the role administration pages. They pass state between requests through a
 * per-session Hashtable stored under cacheStr.
 *
 * Static event handlers for the role privilege wizard pages. State between requests is kept in a
 * Hashtable read with getCachedObject and written back with setCachedObject. Each handler that
 * changes the table writes it back before returning.
 *
 * Static helpers for the role administration pages: event handlers, the system privilege list,
 * role deletion, URL builders and cached role data. All state lives in the cache entry keyed by
 * cacheStr.
 *
 * Collects the role wizard's page inputs into one cached Hashtable under the "role_cache" key, one
 * branch per wizard page.
 *
 * Builds and caches the data behind the role privilege pages, passing most work to PrivData under
 * this class's cache name.
 */
public class RolePrivsData implements Constants, RepConstants
{
  /** Log4j logger for RolePrivsData */
  private static final Category m_log = Category.getInstance(RolePrivsData.class);
  /**
   * Name of cache
   *
   * Session cache key shared by every handler here. updateUsers resets it.
   *
   * Every PrivData call from this class passes this key, so role pages share one cache entry,
   * kept apart from callers that use another key.
   *
   * Cache name passed when loading the available targets.
   *
   * Given as the cache name to every PrivData helper below.
   */
  private static String cacheStr = "role_cache";
  /** View parameter */
  private static final String VIEW = "View";


  /**
   * Get role attributes (for calling servlet to pass to webcabo page)
   *
   * @param context    RenderingContext
   * @param namespaceURI  namespace
   * @param name          name of element
   *
   * @return DictionaryData  Baja data object
   */
  public static DataObject getRoleAttributes(RenderingContext context, String namespaceURI, String name)
  {
    // Builds the role list page. It clears the finish flag, lists the roles that match the search
    // text with paging attributes, and shows any error or success message that an earlier handler
    // left in the cache.
    if (m_log.isInfoEnabled()) m_log.info("entry");
    // Get context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    Page page = BajaRenderingContext.getPage(context);

    String thisPageName = page.getName();

    DictionaryData data = new DictionaryData();

    Hashtable cacheData = getCachedObject(context);

    // Removing "done" here ends the stretch in which doFinish sends a repeated finish request
    // straight back to this page instead of calling the repository again.
    cacheData.remove("done");

    // An error cached by an event handler reaches this page through the table. It is displayed
    // below and then removed, so a later refresh does not show it again.
    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";

    // Get resource bundle
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

    // Get Cache Manager
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = bajaContext.getServletRequest().getSession();

    String searchName = page.getProperty("searchName");

    String header = rb.getString("ROLE_ADMIN_HEADER");
    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
    thisPageName = page.getName();
    data.put("node", "okNode");

    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    // A missing search name becomes an empty string, which getAvailableRolesList treats as
    // matching every role. Only a real search name is echoed back into the page data for the
    // search field.
    if (searchName == null) searchName = "";
    else data.put("searchName", searchName);

    // getAvailableRolesList goes through PrivData, which may store the table, so the table is
    // fetched again afterwards before this method changes it.
    GenDataObjectList list = getAvailableRolesList(bajaContext, cacheData, searchName);
    cacheData = getCachedObject(bajaContext);

    // With no matching roles, the disabled attribute is set in the page data and one placeholder
    // row carrying the not-found text is added, so the table still has a row to render.
    if (list.getLength() < 1)
    {
      data.put(UIConstants.DISABLED_ATTR.getAttributeName(), "true");
      DictionaryData oneRow = new DictionaryData();
      oneRow.put("value", rb.getString("ROLE_TABLE_DOES_NOT_EXIST"));
      list.addItem(oneRow);
    }
    data.put("table", "okTable");
    data.put("row", list);

    // If a search or page turn is initiated, retain those values
    String val = page.getProperty("value");
    // The value property is the 1-based first row that the navigation control asked for.
    // Non-numeric input adds an error and leaves start at 0, which keeps the first block on
    // screen.
    int start = 0;
    if ((val != null) && (val.length() > 0))
    {
      try
      {
        start = Integer.parseInt(val);
      } catch (NumberFormatException ne)
      {
        errMsg += rb.getString("ERROR_NO_OPERATION");
        m_log.warn("errMsg=" + errMsg + " val=" + val);
      }
    }

    // Paging attributes are published only when there are more rows than one block holds. For
    // example, value "11" with block size 10 calls setStart(10), and value 11 is sent back because
    // the list start is 0-based.
    if (list.getMax() > list.getBlockSize())
    {
      if (start > 0) list.setStart(start - 1);
      data.put("blockSize", ("" + list.getBlockSize()));
      data.put("minValue", "1");
      data.put("maxValue", ("" +  list.getMax()));
      data.put("value", ("" +  (list.getStart() + 1)));
    }

    // An error takes priority. The success message stays in the cache whenever an error is shown
    // instead.
    if ((errMsg != null) && (errMsg.length() > 0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      // A success message left by doFinish or deleteRoleConfirm is shown once and removed from the
      // table.
      String sucMsg = (String)cacheData.get("sucMsg");

      if (sucMsg != null)
      {
        cacheData.remove("sucMsg");
        data.put("updateResult", "updateSucceeded");
        data.put("sucMsg", sucMsg);
      }
    }

    return data;
  }


  /**
   * Get role information (for calling servlet to pass to webcabo page for delete confirmation)
   *
   * @param context    RenderingContext
   * @param namespaceURI  namespace
   * @param name          name of element
   *
   * @return DictionaryData  Baja data object
   */
  public static DataObject deleteRoleData(RenderingContext context, String namespaceURI, String name)
  {
    // Prepares the delete confirmation page for the roleName property, which the deleteRole event
    // handler sets from the selected row.
    if (m_log.isInfoEnabled()) m_log.info("entry");
    // Get context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    // Get resource bundle
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

    Page page = BajaRenderingContext.getPage(context);
    String thisPageName = page.getName();

    String operation    = PageUtil.getDecodedProperty(page, "operation");
    String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cacheData = getCachedObject(context);

    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";

    // The role name arrives encoded in the page properties, and getDecodedProperty returns it in
    // readable form, or null when it is absent.
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (m_log.isInfoEnabled()) m_log.info("roleName=" + roleName);

    String confirmImage = BajaUtil.getContextPath(bajaContext, "images/confirmation.gif");

    DictionaryData data = new DictionaryData();

    // Without a role name, the confirmation message and image are left out, the error is added,
    // and the title is formatted with an empty name.
    if (roleName == null)
    {
      errMsg += rb.getString("ROLE_NAME_NOT_SPECIFIED");
      roleName = "";
    }
    else
    {
      String message = MessageFormat.format(rb.getString("ROLE_DELETE_CONFIRM_MESSAGE"), new Object[] {roleName});
      data.put("message", message);
      data.put("confirmation", confirmImage);
    }

    // Any error, including one cached earlier, marks the page as failed and is removed from the
    // cache after being copied into the page data.
    if ((errMsg != null) && (errMsg.length() > 0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    // The title is built even on the error path, so the page always has a heading. With no role
    // name it contains an empty name.
    String header = MessageFormat.format(rb.getString("ROLE_DELETE_TITLE"), new Object[] {roleName});
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    return data;
    }


  /**
   * Get view role information (for calling servlet to pass to webcabo page)
   *
   * @param context    RenderingContext
   * @param namespaceURI  namespace
   * @param name          name of element
   *
   * @return DictionaryData  Baja data object
   */
  public static DataObject viewRoleData(RenderingContext context, String namespaceURI, String name)
  {
    // Builds the read-only view of one role. It keeps a stack of return URLs so that nested role
    // views can step back, loads the role's grants and users from the repository, and caches them
    // for later dialogs. It then renders tables for granted roles, system privileges, target
    // privileges and users.
    if (m_log.isInfoEnabled()) m_log.info("entry");

    int columnSize = 0;
    int i = 0;
    int j = 0;

    // Get context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    // Get page
    Page page = BajaRenderingContext.getPage(context);

    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();

    // Get Cache Manager
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // Get resource bundle
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    String thisPageName = page.getName();
    String roleName     = PageUtil.getDecodedProperty(page, "roleName");
    String returnURL    = PageUtil.getDecodedProperty(page, "returnUrl");

    DictionaryData data = new DictionaryData();

    // The cached table carries the return URL stack, the candidate lists and the role's grants, so
    // other role pages opened from this view reuse them.
    Hashtable cacheData = getCachedObject(context);

    int index = 0;

    boolean found = false;

    // The returnUrl entry in the cache is a Vector of {role name, URL} pairs that acts as a stack
    // of pages to go back to.
    Vector returnURLs = (Vector)cacheData.get("returnUrl");
    if (returnURLs == null) returnURLs = new Vector();

    // Save returnUrl, to be used by refresh of this page
    if (m_log.isInfoEnabled()) m_log.info("roleName=" + roleName);

    String[] thisReturnURL = null;

    if (m_log.isInfoEnabled()) m_log.info("returnURLs.size()=" + returnURLs.size());
    // At debug level the whole return stack is listed, which helps trace how nested role views
    // moved through it.
    for (i = 0; i < returnURLs.size(); i++)
    {
      String[] urlPair = (String[])returnURLs.elementAt(i);
      if (m_log.isDebugEnabled()) m_log.debug("returnURLs " + i + "=" + urlPair[0] + " " + urlPair[1]);
    }

    // A new returnUrl pushes an entry. The role name is taken as the text between "Name=" and the
    // next "?", so "p?roleName=R1?x" gives "R1". A URL without that shape, or with "Name=" at its
    // very start, is not pushed.
    if ((returnURL != null) && (returnURL.length() >= 1))
    {
      int nameIndex = returnURL.indexOf("Name=");
      if (nameIndex > 0)
      {
        int endIndex = returnURL.indexOf("?", nameIndex + 5);
        if (endIndex > nameIndex)
        {
          String returnName = returnURL.substring(nameIndex + 5, endIndex);
          thisReturnURL = new String[] {returnName, returnURL};
          if (m_log.isDebugEnabled()) m_log.debug("returnName=" + returnName + " returnURL=" + returnURL);
          returnURLs.addElement(thisReturnURL);
          cacheData.put("returnUrl", returnURLs);
        }
      }

    }
    else if ((returnURLs != null) && (returnURLs.size() >= 1))
    {
      // Without a new URL, as on a refresh, the default back link is the role list with the
      // refresh event. The stack is then searched, and entries for this role are removed.
      returnURL = getReturnUrl(bajaContext, "", "refresh", "", "");
      boolean done = false;
      index = 0;
      // index advances only when nothing was removed, because removeElementAt shifts the later
      // entries down into the current slot.
      while (done == false)
      {
        thisReturnURL = (String[])returnURLs.elementAt(index);
        if (m_log.isDebugEnabled()) m_log.debug("thisReturnURL=" + thisReturnURL[0] + " " + thisReturnURL[1]);
        if (thisReturnURL[0].equals(roleName))
        {
          // found self
          if (m_log.isDebugEnabled()) m_log.debug("removing our URL");
          returnURLs.removeElementAt(index);
        }
        else index++;

        if (index >= returnURLs.size()) done = true;
      }

      // If entries remain, the last one is popped and its URL becomes the back link. For a stack
      // {R1, R2} viewed as R3, R2's URL is used and R1 is left.
      if (returnURLs.isEmpty() == false)
      {
        thisReturnURL = (String[])returnURLs.elementAt(returnURLs.size() - 1);
        returnURL = thisReturnURL[1];
        if (m_log.isInfoEnabled()) m_log.info("removing and setting returnURL to " + thisReturnURL[0] + " " + thisReturnURL[1]);
        returnURLs.removeElementAt(returnURLs.size() - 1);
      }

      cacheData.put("returnUrl", returnURLs);
    }
    else
    {
      // With neither a new URL nor a stack, the back link is the role list with the refresh event.
      returnURL = getReturnUrl(bajaContext, "", "refresh", "", "");
    }
    if (m_log.isInfoEnabled()) m_log.info("returnUrl=" + returnURL);
    data.put("returnUrl", returnURL);

    // Without a role name only an error is cached, and the page data then holds just the return
    // URL.
    if (roleName == null)
    {
      page.setProperty("updateResult", "updateFailed");
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      String errMsg = "";
      String tmpErrMsg = "";
      String operation = PageUtil.getDecodedProperty(page, "operation");

      Vector temp = new Vector();
      Vector sysPrivsVector = new Vector();
      GenDataObjectList list = new GenDataObjectList(true);

      String[][] roles = new String[0][2];
      String[] sysPrivs = new String[0];

      // Each helper below may add text under errMsg and store the table. The table is therefore
      // fetched again after each call, and new text is appended only when it differs from what has
      // been collected.
      String[][] targetTypes = getTargetTypes(bajaContext, cacheData);

      GenDataObjectList jobPrivs = new GenDataObjectList(true);

      cacheData = getCachedObject(bajaContext);

      tmpErrMsg = (String)cacheData.get("errMsg");
      if ((tmpErrMsg != null) && (tmpErrMsg.equals(errMsg) == false)) errMsg += tmpErrMsg;

      // Job types, the user-defined target privileges and the candidate roles are loaded in turn.
      // Each is placed in the cache below, so wizard pages reached from this view do not load them
      // again.
      String[] availJobsTypes = getJobTypes(bajaContext, cacheData);

      cacheData = getCachedObject(bajaContext);

      tmpErrMsg = (String)cacheData.get("errMsg");
      if ((tmpErrMsg != null) && (tmpErrMsg.equals(errMsg) == false)) errMsg += tmpErrMsg;

      String[] userPrivs = getUserTargetPrivs(bajaContext, cacheData);

      cacheData = getCachedObject(bajaContext);

      tmpErrMsg = (String)cacheData.get("errMsg");
      if ((tmpErrMsg != null) && (tmpErrMsg.equals(errMsg) == false)) errMsg += tmpErrMsg;

      String[][] availRoles = getAvailableRoles(bajaContext, cacheData);

      cacheData = getCachedObject(bajaContext);

      tmpErrMsg = (String)cacheData.get("errMsg");
      if ((tmpErrMsg != null) && (tmpErrMsg.equals(errMsg) == false)) errMsg += tmpErrMsg;

      // The description comes from the cached candidate roles, which getDescription loads when
      // they are missing.
      String description = getDescription(bajaContext, roleName);

      cacheData.put("target_type", targetTypes);
      cacheData.put("roleDescription", description);

      // Number of target privilege columns
      Integer columnInteger = new Integer(10 + userPrivs.length);
      // Target privilege rows have 10 columns plus one per user-defined privilege, so with two
      // user privileges a row has 12 columns.
      cacheData.put("targetPrivColumns", columnInteger);

      cacheData.put("userPrivs", userPrivs);

      cacheData.put("availRole", availRoles);

      cacheData.put("avail_jobs_types", availJobsTypes);

      setCachedObject(bajaContext, cacheData);

      // The column count is read after the table is stored, so it reflects the targetPrivColumns
      // value just written.
      columnSize = PrivData.getColumnSize(bajaContext, cacheData);
      String[][] targetPrivs = new String[0][columnSize];

      // getSelectedRoles returns five elements on success: roles, system privileges, target
      // privilege rows, the job privilege list, and a message. Fewer elements come back when
      // loading stops, so the size check guards the casts.
      temp = getSelectedRoles(bajaContext, roleName, operation);

      int start = 0;
      String val = null;

      // The role's grants are cached under the same keys the wizard uses, so an edit started from
      // this view can reuse them.
      if (temp.size() == 5)
      {
        cacheData = getCachedObject(context);

        roles = (String[][])(temp.elementAt(0));
        sysPrivs = (String[])(temp.elementAt(1));
        targetPrivs = (String[][])(temp.elementAt(2));
        jobPrivs = (GenDataObjectList)(temp.elementAt(3));

        cacheData.put("selected_target_privs", targetPrivs);

        // Keep these in cache for future dialogs
        cacheData.put("roles", temp.elementAt(0));
        cacheData.put("sys_privs", temp.elementAt(1));
        cacheData.put("selected_job_privs", temp.elementAt(3));
      }
      // The message is the last element whatever the vector's size.
      errMsg += (String)(temp.lastElement());

      if (errMsg == null) errMsg = "";

      // Setting init means a later init call skips its loading step, so a wizard page opened after
      // this view uses what was just cached.
      cacheData.put("init", "init");

      setCachedObject(bajaContext, cacheData);

      Vector allUsers;
      String[] users = null;

      try
      {
        // getSelectedUsers returns the cached availUser and selected_users when both exist.
        // viewTargets removes them first, so the viewed role's users are read from the repository.
        allUsers = getSelectedUsers(bajaContext, roleName);
        users = (String[])(allUsers.elementAt(1));

        // Keep these in cache for future dialogs
        cacheData.put("availUser", (String[])(allUsers.elementAt(0)));
        cacheData.put("selected_users", (String[])(allUsers.elementAt(1)));
      }
      catch (Exception e)
      {
        m_log.error(e.getMessage(), e);
        errMsg += e.getMessage();
      }

      tmpErrMsg = (String)cacheData.get("errMsg");
      if ((tmpErrMsg != null) && (tmpErrMsg.equals(errMsg) == false)) errMsg += tmpErrMsg;

      // The header and the window title both carry the role name through the
      // VIEW_ROLE_PRIVS_HEADER pattern.
      String header = MessageFormat.format(rb.getString("VIEW_ROLE_PRIVS_HEADER"), new Object[] {roleName});
      data.put("editHeader", header);
      data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

      data.put("roleName", roleName);

      // hasRoleDescription tells the page whether to render the description row at all.
      if ((description != null) && (description.length() > 0))
      {
        data.put("roleDescription", description);
        data.put("hasRoleDescription", "true");
      }
      else data.put("hasRoleDescription", "false");

      // The roles are displayed in a table with View button in each role row.
      if ((roles != null) && (roles.length > 0))
      {
        // Each granted role row links to that role's own view. Its back URL reloads this role's
        // view through doLoad with the viewTargets operation, which keeps nested views on the
        // return stack.
        String back = getReturnUrl(bajaContext, thisPageName, "doLoad", roleName, "viewTargets");
        if (m_log.isDebugEnabled()) m_log.debug("back=" + back);

        list = new GenDataObjectList(true);

        for (i = 0; i < roles.length; i++)
        {
          DictionaryData oneRow = new DictionaryData();
          oneRow.put("value", roles[i][0]);
          oneRow.put("roleDescription", roles[i][1]);
          oneRow.put("roleDestination", getViewRoleUrl(bajaContext, roles[i][0], back));
          list.addItem(oneRow);
        }

        // Granted roles are paged ten at a time. The roleTableValue property, which doGoTo sets
        // for the roleRoleTable source, selects the block.
        list.setStart(0);
        list.setBlockSize(10);

        // If a search or page turn is initiated, retain those values
        val = page.getProperty("roleTableValue");
        // roleTableValue is 1-based. For example "21" with ten rows per block starts the list at
        // index 20.
        start = 0;
        if ((val != null) && (val.length() > 0))
        {
          try
          {
            start = Integer.parseInt(val);
          } catch (NumberFormatException ne)
          {
            errMsg += rb.getString("ERROR_NO_OPERATION");
            m_log.warn("errMsg=" + errMsg + " roleTableValue" + "=" + val);
          }
        }

        // Only a table longer than one block receives its paging attributes, so a short table
        // shows no navigation control.
        if (list.getMax() > list.getBlockSize())
        {
          if (start > 0) list.setStart(start - 1);
          data.put("roleTableBlockSize", ("" + list.getBlockSize()));
          data.put("roleTableMinValue", "1");
          data.put("roleTableMaxValue", ("" +  list.getMax()));
          data.put("roleTableValue", ("" +  (list.getStart() + 1)));
        }

        data.put("row", list);
        data.put("roleValue", list);
      }

      // System Privileges are displayed as text on the page.
      if (m_log.isInfoEnabled()) m_log.info("sysPrivs.length=" + sysPrivs.length + " SYS_PRV_LEN=" + SYS_PRIV_LEN);
      // sysPrivs holds "true" or "false" per slot in a fixed order. Slot i is labelled by the
      // resource keys SYS_PRIV_(i+1) and SYS_PRIV_DESC_(i+1), so slot 0 uses SYS_PRIV_1, and
      // arrays shorter than SYS_PRIV_LEN are not listed.
      if ((sysPrivs != null) && (sysPrivs.length >= SYS_PRIV_LEN))
      {
        for (i = 0; i < sysPrivs.length; i++)
        {
          if ((sysPrivs[i] != null) && (sysPrivs[i].equals("true")))
          {
            String[] priv = new String[2];
            priv[0] = rb.getString("SYS_PRIV_" + (new Integer( i + 1)).toString());
            priv[1] = rb.getString("SYS_PRIV_DESC_" + (new Integer( i + 1)).toString());
            sysPrivsVector.addElement(priv);
          }
        }
      }

      // Only granted system privileges get a row. When none are granted, sysPrivsValue is left out
      // of the page data.
      if (sysPrivsVector.size() > 0)
      {
        list = new GenDataObjectList(true);
        for (i = 0; i < sysPrivsVector.size(); i++)
        {
          DictionaryData oneRow = new DictionaryData();
          String[] priv = (String[])sysPrivsVector.elementAt(i);
          oneRow.put("value", priv[0]);
          oneRow.put("roleDescription", priv[1]);
          list.addItem(oneRow);
        }
        data.put("sysPrivsValue", list);
      }

      // Get the target privilege headers
      GenDataObjectList columnList = getTargetPrivilegesHeaderList(bajaContext, cacheData);
      // getTargetPrivilegesHeaderList may store the table, so it is fetched again before the
      // format list is built from it.
      cacheData = getCachedObject(bajaContext);

      // Get the target privilege columns
      data.put("column", columnList);

      // Get the column formats (alignment)
      GenDataObjectList columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
      // The header and format lists are built even when the role has no target rows, so the table
      // still shows its columns.
      data.put("columnFormats", columnFormatList);

      // Determine dynamic column renders (Target Name and Target Type are always the first two columns)
      if ((targetPrivs != null) && (targetPrivs.length > 0))
      {
        // The render flags count from the column total less two. With 12 columns that is 10, so
        // the loop sets tarPriRen1 to tarPriRen5 and leaves i at 6, and the pre-increment then
        // sets tarPriRen7.
        columnSize = PrivData.getColumnSize(bajaContext, cacheData);
        columnSize -= 2;
        for (i = 1; i <= columnSize - 5; i++) data.put("tarPriRen" + (new Integer(i)).toString(), "true");
        data.put("tarPriRen" + (new Integer(++i)).toString(), "true");

        // Get the list for Target Privileges
        list = getTargetPrivilegesList(bajaContext, page, cacheData);
        // getTargetPrivilegesList may store the table, so it is fetched again before the paging
        // below.
        cacheData = getCachedObject(bajaContext);
        data.put("row", list);

        // Target privilege rows are paged ten at a time under privTableValue, the property doGoTo
        // sets for the roleAdminTargetPrivsTable source.
        list.setStart(0);
        list.setBlockSize(10);

        // If a search or page turn is initiated, retain those values
        val = page.getProperty("privTableValue");
        start = 0;
        if ((val != null) && (val.length() > 0))
        {
          try
          {
            start = Integer.parseInt(val);
          } catch (NumberFormatException ne)
          {
            errMsg += rb.getString("ERROR_NO_OPERATION");
            m_log.warn("errMsg=" + errMsg + " privTableValue" + "=" + val);
          }
        }

        if (list.getMax() > list.getBlockSize())
        {
          if (start > 0) list.setStart(start - 1);
          data.put("privTableBlockSize", ("" + list.getBlockSize()));
          data.put("privTableMinValue", "1");
          data.put("privTableMaxValue", ("" +  list.getMax()));
          data.put("privTableValue", ("" +  (list.getStart() + 1)));
        }

        data.put("row", list);
      }

      // Users are also displayed in a table
      if ((users != null) && (users.length > 0))
      {
        // Users are sorted with the default locale's collation before display, then paged ten per
        // block under userTableValue.
        list = new GenDataObjectList (true, 10);
        data.put("hasUsers", "true");

        // Sort the list of users for display
        Collator coll = Collator.getInstance(Locale.getDefault());

        // Fall back to an empty key where no collation key is produced
        CollationKey[] keys = new CollationKey[users.length];
        // The empty-string key stands in for any user whose collation key is null, so the sort
        // never receives a null key.
        CollationKey nullKey = coll.getCollationKey("");

        for (i = 0; i < users.length; i++)
        {
          keys[i] = coll.getCollationKey(users[i]);
          if (keys[i] == null)
          {
            keys[i] = nullKey;
          }
        }

        // keys and users are parallel arrays built index by index, so sorting by the keys reorders
        // the user names along with them.
        SortVector.quickSortItemsByCollKey(keys, users);

        for (i = 0; i < users.length; i++)
        {
          DictionaryData oneRow = new DictionaryData();
          oneRow.put("value", users[i]);
          list.addItem(oneRow);
        }
        // The list starts at its first row, and the page property below may move it to another
        // block.
        list.setStart(0);

        // If a search or page turn is initiated, retain those values
        val = page.getProperty("userTableValue");
        start = 0;
        if ((val != null) && (val.length() > 0))
        {
          try
          {
            start = Integer.parseInt(val);
          } catch (NumberFormatException ne)
          {
            errMsg += rb.getString("ERROR_NO_OPERATION");
            m_log.warn("errMsg=" + errMsg + " userTableValue" + "=" + val);
          }
        }

        if (list.getMax() > list.getBlockSize())
        {
          if (start > 0) list.setStart(start - 1);
          data.put("userTableBlockSize", ("" + list.getBlockSize()));
          data.put("userTableMinValue", "1");
          data.put("userTableMaxValue", ("" +  list.getMax()));
          data.put("userTableValue", ("" +  (list.getStart() + 1)));
        }

        data.put("userValue", list);
      }
      else data.put("hasUsers", "false");

      // The collected message is shown here, while the cached errMsg entry is left in place.
      if ((errMsg != null) && (errMsg.length() > 0))
      {
        data.put("updateResult", "updateFailed");
        data.put("errMsg", errMsg);
        m_log.warn("errMsg=" + errMsg);
      }
    }
    return data;
  }

  /*************************************************************
  * Public Methods
  *************************************************************/

  /**
  * getRoleData This method will return selected values for the role
  *             to the select role data page.
  *             ${ns}:${func} is bound to this method
  **/
  public static DataObject getRoleData(RenderingContext context,
      String       namespaceURI,
      String       name)
  {
    // Renders the first wizard step, where the name and description are entered. init runs first
    // so that, when editing, the cache already holds the role's grants. The header is chosen by
    // operation: edit uses the role name, createLike the source role, and anything else the create
    // header.
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
    
    int
      i = 0,
      j = 0;

    
    BajaContext
      bajaContext = BajaRenderingContext.getBajaContext(context);

    Page
      page = BajaRenderingContext.getPage(context);

    HttpServletRequest
      req = bajaContext.getServletRequest();

    ResourceBundle
      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),req);

    DictionaryData
     data = new DictionaryData();

    String
      pageName,      // name of page for operations that support
                     // multiple pages.
      result,        // last error (if any) from operation
      errMsg,        // errors that may need to be accumulated
      header;        // header for the page/table

    String
      oldRole       = "";

    Vector
      result2 = new Vector();

    String
      roleName;

    String[]
      selectedUsers = new String[0];

    String 
      typeChoice;

    Hashtable 
      cacheData;

    // pageName and result are set but not consulted later in this method.
    pageName = page.getName();
    result = "Incomplete parameters";

    //
    //Get the parameters passed into this page
    //
    roleName = PageUtil.getDecodedProperty(page, "roleName");
    // A missing role name becomes empty, which is what the add operation starts with.
    if (roleName==null)
       roleName = "";

    //
    // Check for editRole, skipped privs, skipped users
    //
    String operation = PageUtil.getDecodedProperty(page, "operation");

    if (m_log.isInfoEnabled())
    {
      m_log.info("operation=" + operation);
    }
      // The operation property is logged before and after init, which makes it easy to see whether
      // init changed the cached state.
      String updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    // The cached message is read before init, so an error set by the handler that led here is
    // combined with init's own.
    cacheData = getCachedObject(context);

    // A missing cached error becomes an empty string so it can be concatenated with init's message
    // below.
    errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null)
    {
      errMsg = "";
    }

    typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    // Text from init is appended unless it equals the cached text, so the same message is not
    // shown twice.
    String tmpErrMsg = init(bajaContext,page);

    if (!tmpErrMsg.equals(errMsg))
      errMsg += tmpErrMsg;

    // init may have stored new data, so the table is fetched again before the description is read.
    cacheData = getCachedObject(context);


    if (m_log.isInfoEnabled())
    {
      m_log.info("operation=" + operation);
    }
    // The operation goes into the page data so the form can send it back with its events.
    data.put("operation", operation);

    // The description comes from the cache. It is set by assignTargets, init, setData or the
    // navigation handlers, and defaults to empty.
    String roleDescription = (String)cacheData.get("roleDescription");
    if (roleDescription == null)
    {
      roleDescription = "";
    }

    header = null;
    // operation is dereferenced here, so this provider relies on the operation page property that
    // doLoad, addRole, assignTargets and the navigation handlers set.
    if (operation.equals("edit"))
    {
      header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIV_SYS_HEADER"), roleName);
    }
    else if (operation.equals("createLike"))
    {
      // For createLike, the source role comes from the cache, where assignTargets stores it, and
      // falls back to the oldRole page property. If both are empty, an error is added and the
      // header uses an empty name.
      oldRole = (String)cacheData.get("oldRole");
      if ((oldRole==null) || (oldRole.length()<1))
      {
        oldRole = PageUtil.getDecodedProperty(page, "oldRole");
      }

      if ((oldRole==null) || (oldRole.length()<1))
      {
        errMsg += rb.getString("ERROR_NO_OPERATION");  // set the message here.
        m_log.warn("errMsg=" + errMsg);
        oldRole = "";
      }
      
      if (m_log.isInfoEnabled())
      {
        m_log.info("oldRole=" + oldRole);
      }
      header = MessageFormat.format(rb.getString("CREATE_LIKE_ROLE_PRIV_SYS_HEADER"), oldRole);
    } 
    else
    {
      header = rb.getString("CREATE_NEW_PRIV_ROLE_HEADER");
    }

    // The header is reused as the window title through getFormattedPageTitle.
    data.put("editHeader", header);
    String windowTitle  = MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header);			  
    data.put("title", windowTitle);

    data.put("roleDescription", roleDescription);
    data.put("roleName", roleName);

    // An error is removed from the cache once it is copied into the page data. Otherwise
    // updateResult reports success.
    if ((errMsg!=null) && (errMsg.length()>0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    // The operation and role name are written back to page properties so the event handled on
    // submit can read them.
    page.setProperty("operation", operation);
    page.setProperty("roleName", roleName);


    return data;
  }


 /**
  * getRoleSystem This method will return system privs for the role for display on the create/edit
  * ${ns}:${func} is bound to this method
  **/
  public static DataObject getRoleSystem(RenderingContext context,
      String       namespaceURI,
      String       name)
  {
    // Renders the system privilege step. It supplies the target type choice list, a header chosen
    // by operation, and one selectable row per system privilege from getSysPrivs, paged through
    // the value property.
    if (m_log.isInfoEnabled())
    {
      m_log.info("entry");
    }
    
    int
      i = 0,
      j = 0;

    BajaContext
      bajaContext = BajaRenderingContext.getBajaContext(context);

    Page
      page = BajaRenderingContext.getPage(context);

    HttpServletRequest
      req = bajaContext.getServletRequest();

    ResourceBundle
      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),req);

    DictionaryData
     data = new DictionaryData();

    String
      pageName,      // name of page for operations that support
                     // multiple pages.
      result,        // last error (if any) from operation
      errMsg,        // errors that may need to be accumulated
      header;        // header for the page/table

    String
      oldRole       = "";

    String
      roleName;

    pageName = page.getName();
    result = "Incomplete parameters";

    //
    //Get the parameters passed into this page
    //
    roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (roleName==null)
       roleName = "";


    String
      operation,
      typeChoice,
      updateResult;

    Hashtable 
      cacheData;

    GenDataObjectList
      targetTypeList;



    //
    // Check for editRole, skipped privs, skipped users
    //
    operation = PageUtil.getDecodedProperty(page, "operation");
    updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    // The cached table is read through the BajaContext overload, which reaches the same
    // per-session entry as the RenderingContext overload.
    cacheData = getCachedObject(bajaContext);

    errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null)
    {
      errMsg = "";
    }

    // init loads the role data on the first visit. Its message is appended unless it equals the
    // cached one.
    String tmpErrMsg = init(bajaContext,page);

    if (!errMsg.equals(tmpErrMsg))
      errMsg += tmpErrMsg;
  
    // Success is assumed first and replaced below only when an error has been collected.
    data.put("updateResult", "updateSucceeded");
    
    cacheData = getCachedObject(bajaContext);

    if (m_log.isInfoEnabled())
    {
      m_log.info("roleName=" + roleName + " operation=" + operation);
    }
    // typeChoice carries the target type picked earlier and is handed to the choice list so it
    // shows the current selection.
    typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    data.put("operation", operation);

    // getTargetTypeList may store the table with an error, so the table is fetched again and its
    // message appended when new.
    targetTypeList = getTargetTypeList(context, typeChoice, cacheData);

    cacheData = getCachedObject(bajaContext);

    // The cached message is compared with everything collected so far, so text that init already
    // returned is not added twice.
    tmpErrMsg = (String)cacheData.get("errMsg");
    if ((tmpErrMsg != null) && (!tmpErrMsg.equals(errMsg)))
         errMsg += tmpErrMsg;
  
    data.put("tgt", targetTypeList);

    header = null;
    // Edit uses the edit header, and both add and createLike use the create header, each formatted
    // with the role name.
    if (operation.equals("edit"))
    {
      header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIV_HEADER_1"), roleName);
      if (m_log.isDebugEnabled())
        m_log.debug("editHeader=" + header);
    }
    else
    {
      header = MessageFormat.format(rb.getString("CREATE_NEW_PRIV_ROLE_HEADER_1"), roleName);
      if (m_log.isDebugEnabled())
        m_log.debug("editHeader=" + header);
    }

    data.put("editHeader", header);
    String windowTitle  = MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header);			  
    data.put("title", windowTitle);
    data.put("roleName", roleName);

    data.put("node", "okNode");
    data.put("table", "okTable");

    // The description is copied into the page data so the summary line of this step can show it.
    String roleDescription = (String)cacheData.get("roleDescription");
    if (roleDescription == null)
    {
      roleDescription = "";
    }
    
    data.put("roleDescription", roleDescription);

    // get data for the system privilege list
    GenDataObjectList
      list  = getSysPrivs(bajaContext);

    // The list has one row per system privilege slot with a selected flag that drives its
    // checkbox.
    if (m_log.isInfoEnabled())
    {
      m_log.info("list.length()=" + list.getLength());
    }

    // The rows go under "row", the key the page's table binds to.
    data.put("row", list);

    // value is the 1-based first row from the navigation control. Bad input adds an error and
    // keeps the first block.
    String val = page.getProperty("value");
    int start = 0;
    if ((val!=null)&&(val.length()>0))
    { 
      try
      {
        start = Integer.parseInt(val);
      }
      catch (NumberFormatException e)
      {
        errMsg +=  rb.getString("ERROR_NO_OPERATION");  // set the message here.
        m_log.warn("errMsg=" + errMsg + " value".concat("=").concat(val));
      }
    }
   
    // Paging attributes appear only when the privileges exceed one block.
    if (list.getMax()>list.getBlockSize())
    {
      if (start>0)
        list.setStart(start-1);
      data.put("blockSize", list.getBlockSize()+"");
      data.put("minValue", "1");
      data.put("maxValue", list.getMax()+"");
      data.put("value", (list.getStart()+1)+"");
    }

    // An error is shown and removed from the cache. Without one, the success value set earlier
    // stands.
    if ((errMsg!=null)&&(errMsg.length()>0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }

    return data;
  }
    
 /**
  * getUsers This method will return role users data for the create/edit
  * ${ns}:${func} is bound to this method
  **/
  public static DataObject getUsers(RenderingContext context,
      String       namespaceURI,
      String       name)
  {
    // Renders the users step of the wizard as a shuttle. Selected users come from the cache as
    // init or setData left them, and available users are the cached candidates minus those
    // selected.
    if (m_log.isInfoEnabled())
    {
      m_log.info("entry"); 
    }
    
    int
      i = 0,
      j = 0;

    BajaContext
      bajaContext = BajaRenderingContext.getBajaContext(context);

    Page
      page = BajaRenderingContext.getPage(context);

    HttpServletRequest
      req = bajaContext.getServletRequest();

    ResourceBundle
      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),req);

    DictionaryData
     data = new DictionaryData();

    String
      pageName,      // name of page for operations that support
                     // multiple pages.
      result,        // last error (if any) from operation
      errMsg,        // errors that may need to be accumulated
      header;        // header for the page/table

    pageName = page.getName();
    result = "Incomplete parameters";

    //
    //Get the parameters passed into this page
    //
    String
      roleName = PageUtil.getDecodedProperty(page, "roleName");

    String
      operation,
      updateResult;

    Hashtable 
      cacheData;

    //
    // Check for editRole, skipped privs, skipped users
    //
    operation = PageUtil.getDecodedProperty(page, "operation");

    updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    // The table is read before init, so a message cached by the previous handler is combined with
    // init's own.
    cacheData = getCachedObject(context);

    errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null)
    {
      errMsg = "";
    }

    // init loads the candidate and assigned users on the first visit through getSelectedUsers.
    String tmpErrMsg = init(bajaContext,page);

    if (!tmpErrMsg.equals(errMsg))
      errMsg += tmpErrMsg;

    // The message is published before the lists are built, so nothing later in this method adds to
    // it.
    if ((errMsg!=null)&&(errMsg.length()>0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    // init may have stored the table, so it is fetched again before the user lists are read.
    cacheData = getCachedObject(bajaContext);


    data.put("roleName", roleName);

    data.put("operation", operation);

    header = null;
    // Edit gets the edit header, and any other operation the create header.
    if (operation.equals("edit"))
    {
      header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIVS_USERS_HEADER"), roleName);
    }
    else
    {
      header = MessageFormat.format(rb.getString("CREATE_ROLE_PRIVS_USERS_HEADER"), roleName);
    }
    data.put("editHeader", header);
    String windowTitle  = MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header);			  
    data.put("title", windowTitle);

  
    String[] selectedUsers;
    // selected_users holds plain user names, and a missing entry becomes an empty list.
    selectedUsers = (String[])cacheData.get("selected_users");
    if (selectedUsers == null)
    {
      selectedUsers = new String[0];
    }

    if (m_log.isInfoEnabled())
    {
      m_log.info("selectedUsers length=" + selectedUsers.length);
    }

    GenDataObjectList
      sUsers = new GenDataObjectList(false); // mutable

    // getAvailableUsers drops every name found in selectedUsers from the cached candidates, so a
    // user never appears on both sides.
    GenDataObjectList
      aUsers = getAvailableUsers(bajaContext, selectedUsers, roleName);

    DictionaryData 
      rowData;

    // for those users selected we need to get their names
    // for the selected list
    if (selectedUsers.length > 0)
    {
      // Each selected name becomes one row keyed selUser, the key the trailing side of the shuttle
      // binds to.
      for (i=0; i<selectedUsers.length; i++)
      {
        rowData = new DictionaryData();
        rowData.put("selUser", selectedUsers[i]);
        sUsers.addItem(rowData);
      }
    }


    // The shuttle is marked noData only when both sides are empty, and the page then shows a
    // message instead.
    if ((aUsers.getLength() <= 0) && (sUsers.getLength() <=0))
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
    }

    // Both lists go into the page data even when empty, so the shuttle's bindings always resolve.
    data.put("availableUsers", aUsers);
    data.put("selectedUserList", sUsers);

    // Get the headers for the lists
    data.put("availableUsersHeader", rb.getString("AVAILABLE_USERS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_USERS"));

    return data;
  }

 /**
  * getUserUpdate This method will return role users data 
  * when updates to users fail and need to be entered again.
  * ${ns}:${func} is bound to this method
  **/
  public static DataObject getUserUpdate(RenderingContext context,
      String       namespaceURI,
      String       name)
  {
    // Renders the standalone assign-users page entered through assignUsers. It reads the lists
    // through getSelectedUsers and adds a cancel link back to the role list. The header uses the
    // edit wording unconditionally.
    if (m_log.isInfoEnabled())
    {
      m_log.info("entry"); 
    }

    int
      i = 0,
      j = 0;

    BajaContext
      bajaContext = BajaRenderingContext.getBajaContext(context);

    Page
      page = BajaRenderingContext.getPage(context);

    HttpServletRequest
      req = bajaContext.getServletRequest();

    ResourceBundle
      rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),req);

    DictionaryData
     data = new DictionaryData();

    String
      pageName,      // name of page for operations that support
                     // multiple pages.
      result,        // last error (if any) from operation
      errMsg,        // errors that may need to be accumulated
      header,        // header for the page/table
      cancelDest;    // where to send a cancel

    pageName = page.getName();
    result = "Incomplete parameters";

    String
      updateResult;

    Hashtable 
      cacheData;

    //
    // Check for editRole, skipped privs, skipped users
    //
    updateResult = PageUtil.getDecodedProperty(page, "updateResult");

    // The cached message is collected first, so an error from assignUsers is still shown here.
    cacheData = getCachedObject(bajaContext);

    errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null)
    {
      errMsg = "";
    }

  
    //
    //Get the parameters passed into this page
    //
    String
      roleName = PageUtil.getDecodedProperty(page, "roleName");
    String
     operation = PageUtil.getDecodedProperty(page, "operation");
    if (m_log.isInfoEnabled())
    {
      m_log.info("roleName=" + roleName);
    }

    data.put("roleName", roleName);
    data.put("operation", operation);

    // The header takes the role name from the page property that assignUsers set.
    header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIVS_USERS_HEADER"), roleName);
    data.put("editHeader", header);
    String windowTitle  = MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header);			  
    data.put("title", windowTitle);

    // we need to clear out any display based on updateResult and display 
    // rest of page.
    String[]
      selectedUsers = null,
      availUsers    = null;

    // getSelectedUsers returns the lists that assignUsers cached and queries the repository only
    // when either is missing. It throws for anything other than SQL errors, and those exceptions
    // are collected here.
    try
    {
      Vector 
        allUsers = getSelectedUsers(bajaContext, roleName);

      availUsers = (String[])allUsers.elementAt(0);
      selectedUsers = (String[])allUsers.elementAt(1);
    }
    catch(Exception e)
    {
      m_log.error(e.getMessage(),e);
      errMsg += e.getMessage();
    }

    // On error, the cache entry is removed and stored, then the table is fetched again before the
    // lists are built.
    if ((errMsg!=null)&&(errMsg.length()>0))
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
      cacheData = getCachedObject(bajaContext);
    }
    else
    {
      data.put("updateResult", "updateSucceeded");
    }

    // A failed lookup leaves selectedUsers null, and it is replaced by an empty list so the
    // shuttle can still render.
    if (selectedUsers == null)
    {
      selectedUsers = new String[0];
    }

    if (m_log.isInfoEnabled())
    {
      m_log.info("selectedUsers length=" + selectedUsers.length);
    }

    GenDataObjectList
      sUsers = new GenDataObjectList(false); // mutable

    // Available users come from the cached availUser list, minus the names already selected.
    GenDataObjectList
      aUsers = getAvailableUsers(bajaContext, selectedUsers, roleName);

    DictionaryData 
      rowData;

    // for those users selected we need to get their names
    // for the selected list
    if ((selectedUsers != null) && (selectedUsers.length > 0))
    {
      for (i=0; i<selectedUsers.length; i++)
      {
        rowData = new DictionaryData();
        rowData.put("selUser", selectedUsers[i]);
        sUsers.addItem(rowData);
        if (m_log.isDebugEnabled())
          m_log.debug("adding user " + selectedUsers[i] + " to selected list");
      }
    }


    // The shuttle is hidden only when there is nothing to show on either side.
    if ((aUsers.getLength() <= 0) && (sUsers.getLength() <=0))
    {
      data.put("displayShuttle", "noData");
    }
    else
    {
      data.put("displayShuttle", "hasData");
    }

    data.put("availableUsers", aUsers);
    data.put("selectedUserList", sUsers);

    // Get the headers for the lists
    data.put("availableUsersHeader", rb.getString("AVAILABLE_USERS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_USERS"));

    // Cancel returns to the role list with the refresh event.
    cancelDest = getCancelDest(bajaContext);

    data.put("cancelDestination", cancelDest);

    return data;
  }

  /**
   * This is the main handler that tells NULS framework how to handle
   * the data object that is stored in the handler class.  To get
   * the value from the packaged data, call myObject.get("idx") where
   * "idx" is depicted in the <data key="idx"> tag in the XML page
   * definition.
   *
   * @param context      rendering context
   * @param namespaceURI handler namespace
   * @param name         handler name
   */
  public static DataObject getSummary(RenderingContext context,
                                      String namespaceURI,
                                      String name)
  {
    // Renders the summary step only from cached selections: granted roles, system privileges,
    // target privilege rows, job privileges and users, each paged through its own property. When
    // init or the cache reports an error, it returns at once with just the error fields.
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    int i = 0, j = 0, k = 0;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    Page page = BajaRenderingContext.getPage(context);
    HttpServletRequest req = bajaContext.getServletRequest();
    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();
    page.getName();
    Vector sysPrivsVector = new Vector();

    GenDataObjectList list = new GenDataObjectList(true);
    DataObjectList jobcolumnList;
    GenDataObjectList columnList;
    GenDataObjectList columnFormatList; // for target priv list

    // roleName and operation come from the page properties that the navigation handlers set on the
    // summary page.
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    PageUtil.getDecodedProperty(page, "updateResult");
    int start = 0;
    String val = null;

    // The cached message from the previous handler is combined with init's result below.
    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String) cacheData.get("errMsg");
    if (errMsg == null)
      errMsg = "";

    // init normally finds the data already loaded by earlier steps and only loads it when the
    // summary is reached first.
    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg))
    {
      errMsg = errMsg + tmpErrMsg;
    }

    // Returning early leaves the summary without tables while an error is pending. The error is
    // removed, so the next render can proceed.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
      return data;
    }
    else
      data.put("updateResult", "updateSucceeded");

    // The table is fetched again, since init and the early branch may have stored it.
    cacheData = getCachedObject(context);

    data.put("roleName", roleName);
    data.put("operation", operation);

    // whether to render user_job_fullview link
    data.put("jobFullRen", "false");

    // if job not exists display as text rather than shuttle from job privilege lists
    data.put("nojobmsg", rb.getString("NO_JOB_PRIV"));
    // Edit uses the edit summary header, and any other operation the create header.
    String header = null;
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_ROLE_PRIVS_SUMMARY_HEADER"), new Object[]{roleName});
    else
      header = MessageFormat.format(rb.getString("CREATE_ROLE_PRIVS_SUMMARY_HEADER"), new Object[]{roleName});
    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));


    // hasRoleDescription lets the page skip the description row when the description is empty.
    String description = (String) cacheData.get("roleDescription");
    if (description != null && description.length() > 0)
    {
      data.put("roleDescription", description);
      data.put("hasRoleDescription", "true");
    }
    else
      data.put("hasRoleDescription", "false");

    // roles rows are {name, description} pairs, as stored by setData or init.
    String[][] roles = (String[][]) cacheData.get("roles");
    if (roles != null && roles.length > 0)
    {
      list = new GenDataObjectList(true);
      for (i = 0; i < roles.length; i++)
      {
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("value", roles[i][0]); //role name
        oneRow.put("roleDescription", roles[i][1]);
        list.addItem(oneRow);
        if (m_log.isDebugEnabled())
          m_log.debug("roleDescription adding role " + roles[i][0] +
                      " description=" + roles[i][1]);
      }
      // Granted roles are paged ten per block under roleTableValue. For example "11" shows rows 11
      // to 20.
      list.setStart(0);
      list.setBlockSize(10);
      val = page.getProperty("roleTableValue");
      start = 0;
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "roleTableValue" +
                     "=" + val);
        }
      }
      // Only a roles table longer than one block gets the paging attributes.
      if (list.getMax() > list.getBlockSize())
      {
        if (start > 0)
        {
          list.setStart(start - 1);
        }
        data.put("roleTableBlockSize", "" + list.getBlockSize());
        data.put("roleTableMinValue", "1");
        data.put("roleTableMaxValue", "" + list.getMax());
        data.put("roleTableValue", "" + (list.getStart() + 1));
      }
      data.put("roleValue", list);
    } // roles

    // sys_privs is written by setData for the system privilege step, by init, and by viewRoleData.
    String[] sysPrivs = (String[]) cacheData.get("sys_privs");

    // Only an array of exactly SYS_PRIV_LEN slots is listed, which is the length setData, init and
    // getSelectedRoles produce.
    if (sysPrivs != null && sysPrivs.length == SYS_PRIV_LEN)
    {
      for (i = 0; i < sysPrivs.length; i++)
      {
        if (sysPrivs[i] != null &&
            sysPrivs[i].equals("true"))
        {
          String [] priv = new String[2];
          priv[0] =
            rb.getString("SYS_PRIV_" +
                         new Integer(i + 1).toString());
          priv[1] =
            rb.getString("SYS_PRIV_DESC_" +
                         new Integer(i + 1).toString());
          sysPrivsVector.addElement(priv);
        }
      }
    }

    if (sysPrivsVector.size() > 0)
    {
      list = new GenDataObjectList(true);
      for (i = 0; i < sysPrivsVector.size(); i++)
      {
        DictionaryData oneRow = new DictionaryData();
        String [] priv = (String[])sysPrivsVector.elementAt(i);
        oneRow.put("value", priv[0]); //priv name
        oneRow.put("roleDescription", priv[1]);
        list.addItem(oneRow);
      }
      data.put("sysPrivsValue", list);
    }

    // Retrieve and display the target privs

    String[][] targetPrivs = (String[][]) cacheData.get("selected_target_privs");
    // The column count and header list are computed even when there are no target rows, so the
    // table keeps its headings.
    int columns = PrivData.getColumnSize(bajaContext, cacheData);
    columnList = getTargetPrivilegesHeaderList(bajaContext, cacheData);
    cacheData = getCachedObject(bajaContext);
    data.put("column", columnList);

    // The format list sets each column's alignment and is built from the same cached layout as the
    // headers.
    columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);

    data.put("columnFormats", columnFormatList);
    // Without target rows, only the headers and formats reach the page.
    if (targetPrivs != null && targetPrivs.length > 0)
    {
      columns = PrivData.getColumnSize(bajaContext, cacheData);
      // vpdColumnSize drops the two group columns. With 12 columns it is 10, so the loops set
      // tarPriRen1 to tarPriRen5 and the single put sets tarPriRen7.
      int vpdColumnSize = columns - 2;
      for (i = 1; i <= (vpdColumnSize) - 5; i++)
        data.put("tarPriRen" + new Integer(i).toString(), "true");
      data.put("tarPriRen" + new Integer(++i).toString(), "true");
      for (i = 1; i <= (vpdColumnSize) - 5; i++)
        data.put("tarPriRen" + new Integer(i).toString(), "true");

      // getTargetPrivilegesList may store the table, so it is fetched again right after.
      list = getTargetPrivilegesList(bajaContext, page, cacheData);
      cacheData = getCachedObject(bajaContext);
      data.put("row", list);
      // Target rows are paged ten per block under privTableValue.
      list.setStart(0);
      list.setBlockSize(10);
      val = page.getProperty("privTableValue");
      start = 0;
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "privTableValue" + "=" +
                     val);
        }
      }
      if (list.getMax() > list.getBlockSize())
      {
        if (start > 0)
        {
          list.setStart(start - 1);
        }
        data.put("privTableBlockSize", "" + list.getBlockSize());
        data.put("privTableMinValue", "1");
        data.put("privTableMaxValue", "" + list.getMax());
        data.put("privTableValue", "" + (list.getStart() + 1));
      }

      data.put("row", list);

    }

    // Retrieve and display the job privs
    GenDataObjectList selectedJobPrivs = (GenDataObjectList)cacheData.get("selected_job_privs");
    // The header list is built from the list variable as it stands after the sections above. The
    // header call may store the table, so the table is fetched again before sorting.
    jobcolumnList = getJobPrivilegesHeaderList(bajaContext, cacheData, true, list);
    cacheData = getCachedObject(bajaContext);
    // Sorting goes through PrivData with the job sort column and direction that doSort or
    // doJobSort cached.
    selectedJobPrivs =
      getSortedJobPrivilegesList(bajaContext, cacheData, true,
                                 selectedJobPrivs);
    // When the sorted job list has rows, its own column data is used for the headers. Otherwise
    // the header list built above is used.
    if (selectedJobPrivs.getMax() > 0){
    	data.put("jobColumn", selectedJobPrivs.getColumnData());
    } else {
    	data.put("jobColumn", jobcolumnList);
    }
    // The job column formats come from PrivData and may store the table, so it is fetched again.
    columnFormatList = getJobPrivilegesFormatList(bajaContext, cacheData);
    cacheData = getCachedObject(bajaContext);
    data.put("jobColumnFormats", columnFormatList);
    // jobDeleteRen false hides the per-row delete icon on the summary, while the job step sets it
    // to true.
    data.put("jobDeleteRen", "false");
    // Job rows are paged ten per block under jobPrivTableValue.
    if (selectedJobPrivs != null && selectedJobPrivs.getLength() > 0)
    {
      data.put("jobRow", selectedJobPrivs);
      val = page.getProperty("jobPrivTableValue");
      start = 0;
      // The job list is reset to its first block before the page property is applied.
      selectedJobPrivs.setStart(0);
      selectedJobPrivs.setBlockSize(10);
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "jobPrivTableValue" +
                     "=" + val);
        }
      }
      if (selectedJobPrivs.getMax() > selectedJobPrivs.getBlockSize())
      {
        if (start > 0)
        {
          selectedJobPrivs.setStart(start - 1);
        }
        data.put("jobPrivTableBlockSize", "" + selectedJobPrivs.getBlockSize());
        data.put("jobPrivTableMinValue", "1");
        data.put("jobPrivTableMaxValue", "" + selectedJobPrivs.getMax());
        data.put("jobPrivTableValue", "" + (selectedJobPrivs.getStart() + 1));
      }

    } // end job

    // Users are listed in cached order, ten per block, under userTableValue.
    String[] users = (String[]) cacheData.get("selected_users");
    if (users != null && users.length > 0)
    {
      // The block size is passed to the constructor here, while the other tables call
      // setBlockSize.
      list = new GenDataObjectList(true, 10);
      for (i = 0; i < users.length; i++)
      {
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("value", users[i]);
        list.addItem(oneRow);
      }
      list.setStart(0);
      val = page.getProperty("userTableValue");
      start = 0;
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "userTableValue" +
                     "=" + val);
        }
      }
      if (list.getMax() > list.getBlockSize())
      {
        if (start > 0)
        {
          list.setStart(start - 1);
        }
        data.put("userTableBlockSize", "" + list.getBlockSize());
        data.put("userTableMinValue", "1");
        data.put("userTableMaxValue", "" + list.getMax());
        data.put("userTableValue",
                 "" + (list.getStart() + 1));
      }
      data.put("userValue", list);

    }
    // An error collected while paging is shown and removed from the cache.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }

    return data;
  }


  /**
   * This is the handler for handling information required
   * in Role Create Step 3: Assign Targets
   * @param context The rendering context
   * @param namespaceURI  namespace of hander file
   * @param name   Handler name
   */
  public static DataObject getRoleTargets(RenderingContext context,
                                          String namespaceURI, String name)
  {
    // Renders the target selection step as a shuttle. PrivData builds the available side from the
    // chosen target type, leaving out what is already selected, and the selected side shows each
    // cached target privilege row.
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    int i = 0, j = 0, k = 0;
    Page page;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    page = BajaRenderingContext.getPage(context);

    HttpServletRequest req = bajaContext.getServletRequest();
    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();
    page.getName();
    PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cacheData = getCachedObject(context);
    String errMsg = (String) cacheData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    // init loads the target types and user privileges on the first visit, which fixes the column
    // count used below.
    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg))
    {
      errMsg = errMsg + tmpErrMsg;
    }

    // On error the page still renders its shuttle below, with the message shown above it.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
      data.put("updateResult", "updateSucceeded");

    // The column count sizes the empty selection used when nothing is cached.
    cacheData = getCachedObject(bajaContext);
    int columns = PrivData.getColumnSize(bajaContext, cacheData);

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");

    data.put("roleName", roleName);
    data.put("operation", operation);
    // getTargetTypeList may store the table with an error, so the table is fetched again and its
    // message appended when new.
    GenDataObjectList targetTypeList = getTargetTypeList(context, typeChoice, cacheData);
    cacheData = getCachedObject(context);

    // tmpString is compared with the text collected so far, so the same message is not appended
    // twice.
    String tmpString = (String) cacheData.get("errMsg");
    if (tmpString != null && !tmpString.equals(errMsg))
      errMsg = errMsg + tmpString;
    data.put("tgt", targetTypeList);

    String header = null;
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_ROLE_STEP_3_HEADER"), new Object[]{roleName});
    else
      header = MessageFormat.format(rb.getString("CREATE_ROLE_STEP_3_HEADER"), new Object[]{roleName});
    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    // This step always shows its shuttle, even when both sides are empty.
    data.put("displayShuttle", "hasData");

    // Code for the shuttle component
    String[][] selectedTargetPrivs = (String [][]) cacheData.get("selected_target_privs");
    // Without cached rows, an empty array with the current column count is used, so the shuttle
    // starts with nothing selected.
    if (selectedTargetPrivs == null)
      selectedTargetPrivs = (String[][]) new String[0][columns];


    // The available list depends on typeChoice, so switching type through doGoType shows that
    // type's targets while keeping the selection.
    GenDataObjectList aTargets = getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData);
    cacheData = getCachedObject(context);

    // The selected list is mutable, so the shuttle can move entries in and out of it on the page.
    GenDataObjectList sTargets = new GenDataObjectList(false);
    for (i = 0; i < selectedTargetPrivs.length; i++)
    {
      DictionaryData rowData = new DictionaryData();
      // target name followed by its type in parentheses
      rowData.put("selTarget",
                      selectedTargetPrivs[i][2] + "(" +
                      selectedTargetPrivs[i][3] + ")");
      sTargets.addItem(rowData);
    }
    // setData for this step reads the trailing items back through AdminUtil.getNestedShuttleItems.
    data.put("availableTargets", aTargets);
    data.put("selectedTargets", sTargets);
    data.put("availableTargetsHeader", rb.getString("AVAILABLE_TARGETS"));
    data.put("selectedTargetsHeader", rb.getString("SELECTED_TARGETS"));
    return data;
  }


  /**
   * This is the handler for handling information required
   * in Role Create Step 4: Set Target Privileges
   * @param context The rendering context
   * @param namespaceURI  namespace of hander file
   * @param name   Handler name
   */
  public static DataObject getRoleTargetPrivs(RenderingContext context,
                                              String namespaceURI, String name)
  {
    // Renders the target privilege step. It shows a table of the selected targets with one
    // checkbox column per privilege, paged 25 rows at a time. With no selected targets, it shows a
    // message instead of the table.
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    int i = 0, j = 0, k = 0;
    Page page;
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    page = BajaRenderingContext.getPage(context);

    HttpServletRequest req = bajaContext.getServletRequest();
    ResourceBundle rb =
      NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);
    DictionaryData data = new DictionaryData();
    page.getName();
    String result = "Incomplete parameters";
    PageUtil.getDecodedProperty(page, "updateResult");

    Hashtable cacheData = getCachedObject(bajaContext);
    String errMsg = (String) cacheData.get("errMsg");
    if (errMsg == null)
      errMsg = "";
    // init's message is appended only when it differs from the cached one.
    String tmpErrMsg = init(bajaContext, page);
    if (!tmpErrMsg.equals(errMsg))
    {
      errMsg = errMsg + tmpErrMsg;
    }

    cacheData = getCachedObject(context);

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    String operation = PageUtil.getDecodedProperty(page, "operation");
    String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
    data.put("roleName", roleName);
    data.put("operation", operation);
    // The target type list is built here too, and may store the table with an error, so the table
    // is fetched again.
    GenDataObjectList targetTypeList = getTargetTypeList(context, typeChoice, cacheData);
    cacheData = getCachedObject(bajaContext);
    String tmpString = (String) cacheData.get("errMsg");
    if (tmpString != null && !tmpString.equals(errMsg))
      errMsg = errMsg + tmpString;
    data.put("tgt", targetTypeList);
    String header = null;
    if (operation.equals("edit"))
      header = MessageFormat.format(rb.getString("EDIT_ROLE_STEP_4_HEADER"), new Object[]{roleName});
    else
      header = MessageFormat.format(rb.getString("CREATE_ROLE_STEP_4_HEADER"), new Object[]{roleName});
    data.put("editHeader", header);
    data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

    data.put("node", "okNode");
    data.put("table", "okTable");

    GenDataObjectList list = new GenDataObjectList(true);
    // The selected rows are read before the header call, so they reflect what setData stored for
    // the target step.
    String[][] selectedTargetPrivileges = (String[][]) cacheData.get("selected_target_privs");

    // The header and format lists may each store the table, so it is fetched again after each.
    GenDataObjectList columnList = getTargetPrivilegesHeaderList(bajaContext, cacheData);
    cacheData = getCachedObject(bajaContext);
    data.put("column", columnList);

    GenDataObjectList columnFormatList;
    columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
    data.put("columnFormats", columnFormatList);

    cacheData = getCachedObject(bajaContext);

    // if targets selected from previous page, display in format
    // otherwise display message in response to selection to load
    // defaults
    if ((selectedTargetPrivileges != null) &&
        selectedTargetPrivileges.length >= 1)
    {
      // hasData shows both the table and the batch assignment controls.
      data.put("displayShuttle", "hasData");
      data.put("batchPriv", "hasData");

      // With 12 columns, columns becomes 10, the loop sets tarPriRen1 to tarPriRen5, and
      // tarPriRen5 is then set once more explicitly.
      int columns = PrivData.getColumnSize(bajaContext, cacheData);
      columns -= 2;
      for (i = 1; i <= columns - 5; i++)
      {
        data.put("tarPriRen" + new Integer(i).toString(), "true");
      }
      data.put("tarPriRen5", "true");
      if (m_log.isDebugEnabled())
        m_log.debug("columns=" + columns + " TAR_PRI_REN+MANAGE_TARGET_COL_STRING=" +
                    "tarPriRen" + "5");
      // getTargetPrivilegesList applies any cached sort column and direction to the rows.
      list = getTargetPrivilegesList(bajaContext, page, cacheData);
      cacheData = getCachedObject(bajaContext);
      data.put("row", list);
      String val = page.getProperty("privTableValue");
      int start = 0;
      list.setStart(0);
      // This step pages 25 rows per block, while the view and summary pages use 10. setData reads
      // the same privTableValue and size properties to work out which rows were on screen.
      list.setBlockSize(25);
      if (val != null && val.length() > 0)
      {
        try
        {
          start = Integer.parseInt(val);
        }
        catch (NumberFormatException e)
        {
          errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg=" + errMsg + " " + "privTableValue" + "=" +
                     val);
        }
      }
      if (list.getMax() > list.getBlockSize())
      {
        if (start > 0)
          list.setStart(start - 1);

        data.put("privTableBlockSize",
                 "" + list.getBlockSize());
        data.put("privTableMinValue",
                 "1");
        data.put("privTableMaxValue",
                 "" + list.getMax());
        data.put("privTableValue",
                 "" + (list.getStart() + 1));
      }
    }
    else
    {
      // Without selected targets, the page shows its message in place of the table.
      data.put("displayShuttle", "noData");
    }

    // The error branch here does not log. It only shows the message and removes it from the cache.
    if (errMsg != null && errMsg.length() > 0)
    {
      data.put("updateResult", "updateFailed");
      data.put("errMsg", errMsg);
      cacheData.remove("errMsg");
      setCachedObject(bajaContext, cacheData);
    }
    else
      data.put("updateResult", "updateSucceeded");

    return data;
  }
     
  /**
   * Renders the job privilege step, applying pending changes first. A delete request removes one
   * job from selected_job_privs, identified by the delete and jobGuid page properties. Otherwise,
   * indexes cached under jobIndex mark rows of the visible block of avail_jobs as selected, and
   * each selected job not already present is appended. The result is stored, sorted, paged 25 per
   * block and rendered with delete icons.
   */
  public static DataObject getRoleJobPrivs(RenderingContext context, String namespaceURI, String name) {
         m_log.info("entry");
         int i = 0, j = 0, k = 0, comp = 0, startSel = 0;
         BajaContext  bajaContext = BajaRenderingContext.getBajaContext(context);
         Page         page  = BajaRenderingContext.getPage(context);
         HttpServletRequest req = bajaContext.getServletRequest();
         bajaContext.getServletRequest().getSession();

         Dictionary d = page.getProperties();
         ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), req);

         // either from cache or empty if first time here
         Hashtable          cacheData = getCachedObject(bajaContext);
         // selected_job_privs holds one DictionaryData per job with at least value, TYPE and
         // jobGuid entries, as built by getSelectedRoles and PrivData.
         GenDataObjectList selectedJobPrivs = (GenDataObjectList)cacheData.get("selected_job_privs");
         String guid = null;
         boolean delete = false;
         boolean sortable = true;
         DictionaryData data = new DictionaryData();
         Object o = page.getName();
         String result = "Incomplete parameters";
         Object oupdateResult = PageUtil.getDecodedProperty(page, "updateResult");
         // pick up potential errMsg from the cache here
         String errMsg = (String)cacheData.get("errMsg");
         if (errMsg == null) errMsg = "";
              
         // roleName and operation come from the cache first and fall back to page properties
         // below. doRoleJobSelect and doJobSelect read the same cache keys.
         String roleName = (String)cacheData.get("roleName"); 
         String operation = (String)cacheData.get("operation");
         // Only the presence of a delete property is checked, not its value. The jobGuid value is
         // trimmed before comparison.
         if (d != null)
         {
              Enumeration e = d.keys();
              while (e.hasMoreElements())
              {
                   try {
                        String parm = (String)e.nextElement();
                        String val = (String)d.get(parm);
                        if (m_log.isInfoEnabled()) m_log.info("page parameter =" + parm + " value=" + val);   
                        
                        if (parm.equals("jobGuid")) {
                             guid = val.trim();
                        }
                        if (parm.equals("delete")) {
                            delete = true;
                       } 

                   }
                   catch (Exception ex) {
                      m_log.error("Error " + ex.getMessage());
                   }
              }
         }

         data.put("nojobmsg", rb.getString("NO_JOB_PRIV"));
         
         // A first visit with nothing cached starts from an empty sortable list.
         if (selectedJobPrivs == null) selectedJobPrivs = new GenDataObjectList(true);
         
         // Deletion matches on the trimmed jobGuid and removes only the first match, storing the
         // table immediately.
         if (delete) {
             for (i = 0; i < selectedJobPrivs.getLength(); i++) {
                  DictionaryData temp = (DictionaryData)selectedJobPrivs.getItem(i); 
                  String thisGuid = ((String)temp.selectValue(null, "jobGuid")).trim();
                  if (thisGuid.equals(guid)) {
                      if (m_log.isDebugEnabled()) m_log.debug("Removing " + thisGuid);
                      selectedJobPrivs.removeItem(i);
                      cacheData.put("selected_job_privs", selectedJobPrivs);
                      cacheData.remove("jobGuid");
                      setCachedObject(bajaContext, cacheData);
                      cacheData = getCachedObject(bajaContext); 
                      break;  
                  }
             }             
         }
         else {
         
                   // The else branch merges a selection made on the job selection page into the
                   // selected list.
                   String[][] newSelectedJobPrivs = new String[0][9];
                   GenDataObjectList availJobs = (GenDataObjectList)cacheData.get("avail_jobs");
                   if (availJobs == null) availJobs = new GenDataObjectList(false);

                   // jobIndex is written by doJobSelect or doJobSearch and removed below once
                   // applied.
                   String[] jobIndexes = (String[]) cacheData.get("jobIndex");
                   GenDataObjectList tempSel = new GenDataObjectList(true);

                   if (m_log.isDebugEnabled()) m_log.debug("selectedJobPrivs is length " + selectedJobPrivs.getLength() + " availJobs is length " + availJobs.getLength()); 
                   // jobIndex entries are offsets within the block of avail_jobs that was on
                   // screen, not absolute positions in the list.
                   if ( (jobIndexes != null) && (availJobs.getLength() > 0))
                   {
                        int[] jobI = new int[jobIndexes.length];
                        for(i = 0; i < jobI.length; i++) {
                             try {
                                  // An unparsable index becomes -1. After sorting, such entries
                                  // come first and are skipped before marking starts.
                                  jobI[i] = (new Integer(jobIndexes[i])).intValue();
                                  if (m_log.isDebugEnabled()) m_log.debug("Adding index " + jobI[i]);
                             }
                             catch (Exception e) {
                                m_log.error("Error " + e.getMessage() + " trying to get index " + i);   
                                jobI[i] = -1;
                             } 
                        } 
                        if (m_log.isDebugEnabled()) {
                             for(i = 0; i < jobI.length; i++) {
                                  m_log.debug("jobI["+i+"]="+jobI[i]);
                             } 
                        }
                        // The offsets are sorted ascending so that one pass over the block can
                        // consume them in order.
                        AdminUtil.quickSort(jobI);
                        if (m_log.isDebugEnabled()) {
                             for(i = 0; i < jobI.length; i++) {
                                  m_log.debug("jobI["+i+"]="+jobI[i]);
                             } 
                        }
                        // listStart is the 0-based first row of the block that was displayed on
                        // the selection page.
                        int listStart = availJobs.getStart();
                        
                        if (m_log.isDebugEnabled()) m_log.debug("availJobs start=" + listStart);
                        int max = availJobs.getMax();
                        int block = availJobs.getBlockSize();
                        // The marking window is the visible block. With start 25, block 25 and 60
                        // jobs it covers items 25 to 49, and with 40 jobs it stops at 40.
                        if (listStart+block < max) {
                            max = listStart+block;
                        } 
                        // If every index is negative, the skip loop runs off the array and the
                        // exception is logged, leaving the block unmarked.
                        try {
                             j = 0;
                             int thisIndex = jobI[j++];
                             while(thisIndex < 0) {
                                 thisIndex = jobI[j++]; 
                             }
                             // Because the offsets are sorted, one pass is enough. For offsets {3,
                             // 0} sorted to {0, 3} with start 25, items 25 and 28 become selected
                             // and the rest of the block false.
                             for(i = listStart; i < max; i++) {
                                 DictionaryData thisObject = (DictionaryData) availJobs.getActualItem(i);
                                 String thisJob = (String)thisObject.selectValue(null, "value");
                                 if ( thisIndex == (i-listStart) )
                                 {
                                      thisObject.updateValue(null, "selected", "true");
                                      if (m_log.isDebugEnabled()) m_log.debug("thisIndex="+thisIndex + " thisJob="+thisJob+ " set true");  
                                      if (j < jobI.length) {
                                          thisIndex = jobI[j++]; 
                                      }
                                      else {
                                           thisIndex = -1;
                                      }
                                 }
                                 else {
                                      thisObject.updateValue(null, "selected", "false");
                                      if (m_log.isDebugEnabled()) m_log.debug("thisIndex="+thisIndex + " thisJob="+thisJob+ " set false");
                                 } 
                             
                                 availJobs.setItem(thisObject, i); 
                             } 
                        }
                        catch (Exception e) {
                           m_log.error("Error " + e.getMessage() + " trying to get availJob index " + i); 
                        }                
                        // The marked list is stored and jobIndex removed, so the same offsets are
                        // not applied again on a later render.
                        cacheData.put("avail_jobs", availJobs);
                        cacheData.remove("jobIndex");
                        setCachedObject(bajaContext, cacheData); 
                        cacheData = getCachedObject(bajaContext); 
                        availJobs = (GenDataObjectList)cacheData.get("avail_jobs");
                        // After marking, every item of avail_jobs whose selected value is "true"
                        // is gathered, including items marked in other blocks earlier.
                        int listSize = (int)availJobs.getMax();
                        for(i = 0; i < listSize; i++) {
                             DictionaryData thisObject = (DictionaryData) availJobs.getActualItem(i);
                             String selected = (String)thisObject.selectValue(null, "selected");
                             if (selected.equals("true")) {
                                 String thisguid = (String)thisObject.selectValue(null, "jobGuid");
                                 if (m_log.isDebugEnabled()) {
                                     String thisJob = (String)thisObject.selectValue(null, "value");
                                     m_log.debug("Adding " + thisJob + " to selected list");
                                 }
                                      tempSel.addItem(thisObject); 
                             }
                        }
                        // The gathered jobs and the selected list are both sorted with
                        // GenDataObjectList.sort(4) before they are compared.
                        tempSel.sort(4);
                        
                   
                        // A gathered job is added only when its jobGuid is not already in the
                        // selected list. New jobs are collected first and then appended after the
                        // existing ones.
                        if (selectedJobPrivs != null)
                        {
                             if (m_log.isInfoEnabled()) m_log.info("Merging new selection list with existing list");
                             selectedJobPrivs.sort(4);
                             GenDataObjectList tempList = new GenDataObjectList(true);
                             startSel = 0;
                             int endtempSel = tempSel.getMax();
                             int endSel = selectedJobPrivs.getMax();
                             // The scan for each gathered job restarts at the position of the last
                             // match. For example, if the previous gathered job matched at
                             // position 3, the next search begins there.
                             for (i = 0; i < endtempSel; i++)
                             {     
                                  DictionaryData temp = (DictionaryData)tempSel.getActualItem(i); 
                                  String thisGuid = (String)temp.selectValue(null, "jobGuid");
                                  j = startSel;
                                  while (j < endSel)
                                  {
                                      DictionaryData sel = (DictionaryData)selectedJobPrivs.getActualItem(j);
                                      String thisselGuid = (String)sel.selectValue(null, "jobGuid");
                                      comp = thisGuid.compareTo(thisselGuid);
                                      if (m_log.isDebugEnabled()) m_log.debug("comparing thisselGuid=" + thisselGuid + " to thisGuid=" + thisGuid);
                                      if (comp == 0) {
                                         startSel = j;
                                         if (m_log.isDebugEnabled()) m_log.debug("new guid matches existing guid");
                                         break;  
                                      }
                                      j++;
                                  }
                                  // Reaching the end of the selected list without a match marks
                                  // the job as new.
                                  if (j >= endSel) {
                                        if (m_log.isDebugEnabled()) m_log.debug("Adding new selected job " + thisGuid);
                                       // new guid to add
                                       tempList.addItem(temp);
                                  } 
                             }           

                             // The new jobs are appended in the order they were gathered.
                             endSel = tempList.getMax();
                             for (i = 0; i < endSel; i++) {
                                  selectedJobPrivs.addItem(tempList.getActualItem(i));
                             }
                        }
                        cacheData.remove("jobIndex");
                   } 
         }

         // set the selected cache objs.-I need to have all the potential jobs selected though
         if (selectedJobPrivs == null)
         {
              if (m_log.isInfoEnabled()) m_log.info("selectedJobPrivs is null");
              selectedJobPrivs = new GenDataObjectList(true); 
         }
         else {
            if (m_log.isInfoEnabled()) m_log.info("selectedJobPrivs is length=" + selectedJobPrivs.getLength());
         }         
         // The merged list is stored before the headers and sort are built, so the PrivData
         // helpers below read the current selection.
         cacheData.put("selected_job_privs", selectedJobPrivs);
         setCachedObject(bajaContext, cacheData);
         cacheData = getCachedObject(bajaContext);
         
         // When the cache lacks roleName or operation, the page properties fill them in, so later
         // job pages that read the cache keep the context.
         if ( (roleName == null) || (operation == null) )
         {
             if (roleName == null) {
                 roleName = (String) PageUtil.getDecodedProperty(page, "roleName");
                 cacheData.put("roleName", roleName);
             }

             if (operation == null) {
                 operation = (String) PageUtil.getDecodedProperty(page, "operation");
                 cacheData.put("operation", operation);
             }
             setCachedObject(bajaContext, cacheData);
         } 
         
         // jobTypeChoice is read here but does not change what this step renders.
         Object ojobTypeChoice = PageUtil.getDecodedProperty(page, "jobTypeChoice");
         if (roleName != null) data.put("roleName", roleName);
         if (operation != null) data.put("operation", operation);
         
         String tmpErrMsg = (String)cacheData.get("errMsg");
         if ( (tmpErrMsg != null) && (tmpErrMsg.equals(errMsg) == false) )
         {
              errMsg = errMsg + tmpErrMsg;
         }
         String header = null;
         // operation is dereferenced here, so by this point the cache or the page must supply it.
         if (operation.equals("edit")) {
             header = MessageFormat.format(rb.getString("EDIT_ROLE_STEP_5_HEADER"), roleName);
         }
         else {
             header = MessageFormat.format(rb.getString("CREATE_ROLE_STEP_5_HEADER"), roleName);
         }
         data.put("editHeader", header);
         data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
         // The select link opens the job selection page with the role name and operation as
         // properties.
         ArrayMap map = new ArrayMap(6);
         String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsJobSelect");
         map.put("roleName", roleName);
         map.put("operation", operation);
         String dest = PageUtil.getDestination(pageName, map, null);
         data.put("job_privs_selectDest", dest);
         data.put("node", "okNode");
         data.put("table", "okTable");
         data.put("jobFullRen", "false");
         data.put("jobSelectPrivsMessage", rb.getString("JOB_PRIV_ROLE_MESSAGE"));
  
         // An empty selection disables the table and turns sorting off for the header list.
         if ( (selectedJobPrivs == null) || (selectedJobPrivs.getLength() < 1) ) {
             data.put("selecteddisabled", "true");
             sortable = false;
         }
         else {
             data.put("selecteddisabled", "false");
             sortable = true; 
         }
         // The header call may store the table, so it is fetched again before the sorted list and
         // the formats are built.
         DataObjectList columnList = getJobPrivilegesHeaderList(bajaContext, cacheData, sortable, selectedJobPrivs); 
         cacheData = getCachedObject(bajaContext);
         selectedJobPrivs = getSortedJobPrivilegesList(bajaContext, cacheData, sortable, selectedJobPrivs);
         cacheData = getCachedObject(bajaContext);
         
         GenDataObjectList columnFormatList = getJobPrivilegesFormatList(bajaContext, cacheData);
         cacheData = getCachedObject(bajaContext);
         
         // When rows exist, their own column data is used for the headers so that the sort
         // indicators follow the list.
         if (selectedJobPrivs.getMax() > 0) {
             data.put("jobColumn", selectedJobPrivs.getColumnData());
         }
         else {
             data.put("jobColumn", columnList);
         }
         data.put("jobColumnFormats", columnFormatList);
         // jobDeleteRen true shows the per-row delete icon, whose link fires the delete event for
         // that job's guid.
         data.put("jobDeleteRen", "true");
        
         // jobPrivTableValue is 1-based. An unparsable value adds an error and resets start to 0,
         // and a negative start is raised to 0.
         String val = (String)page.getProperty("jobPrivTableValue");
         
         int start = selectedJobPrivs.getStart();
         selectedJobPrivs.setBlockSize(25); 
         if ( (val != null) && (val.length() > 0) ) {
              try {
                  start = Integer.parseInt(val);
              }
              catch(NumberFormatException e) {
                  errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                  m_log.warn("errMsg="+errMsg+" "+"privTableValue"+"="+val);      
                  start = 0;
              } 
         }
         // start 0 leaves the list where it is, and any positive start moves it to start - 1.
         if (start < 0 ) start = 0;
         // Paging attributes appear only when the selection exceeds 25 rows.
         if ( ((int)selectedJobPrivs.getMax()) > (((int)selectedJobPrivs.getBlockSize())) ) {
               if (start > 0) selectedJobPrivs.setStart(start-1);
               data.put("jobPrivTableBlockSize", "" + (selectedJobPrivs.getBlockSize())); 
               data.put("jobPrivTableMinValue", "1");
               data.put("jobPrivTableMaxValue", "" + ((selectedJobPrivs.getMax())));
               data.put("jobPrivTableValue", "" + (selectedJobPrivs.getStart() + 1));
         }        
         data.put("jobRow", selectedJobPrivs);
         if ( (errMsg != null) && (errMsg.length() > 0) ) {
            data.put("updateResult", "updateFailed");
            data.put("errMsg", errMsg);
            cacheData.remove("errMsg");
         }
         else {
            data.put("updateResult", "updateSucceeded");
         }
         // The job list and the remembered search entries are dropped from the stored table, so
         // the selection page builds them again on its next visit.
         cacheData.remove("select_job_privs");
         cacheData.remove("avail_jobs");
         cacheData.remove("oldJobSearch");
         cacheData.remove("oldJobTypeChoice");   
         setCachedObject(bajaContext, cacheData);
         return data;
    }

    /**
     * Renders the job selection page. PrivData.getJobData builds the candidate jobs for the role.
     * The list is sorted, cached as avail_jobs so that getRoleJobPrivs can map selected row
     * offsets back to jobs, and paged 25 per block under privTableValue.
     */
    public static DataObject getJobData(RenderingContext context, String namespaceURI, String name) {
         
         if (m_log.isDebugEnabled()) m_log.debug("Entry");
             
         int i = 0, j = 0, k = 0;
         BajaContext  bajaContext = BajaRenderingContext.getBajaContext(context);

         Hashtable          cacheData = getCachedObject(bajaContext);
         DictionaryData data = new DictionaryData();
         GenDataObjectList         list = new GenDataObjectList(true);
         HttpServletRequest req = bajaContext.getServletRequest();
         bajaContext.getServletRequest().getSession();
         // The context path and icon URL are prepared here, but the rows come from
         // PrivData.getJobData.
         String contextpath = req.getContextPath();
         String selectIconURL = contextpath + "/" + "images/remove_enabled.gif";
         
         Page   page=BajaRenderingContext.getPage(context);
         String[] jobArray = new String[0];
         boolean sortable = true;
         boolean doSearch = false;
         Vector   v;
         ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());
         String errMsg = "";
         String roleName = (String)PageUtil.getDecodedProperty(page, "roleName");  // for roles
         String operation = (String)PageUtil.getDecodedProperty(page, "operation");

         // The page properties are only logged.
         Dictionary d = page.getProperties();
         if (d != null)
         {
              Enumeration e = d.keys();
              while (e.hasMoreElements())
              {
                   try {
                        String parm = (String)e.nextElement();
                        String val = (String)d.get(parm);
                        if (m_log.isInfoEnabled()) m_log.info("page parameter =" + parm + " value=" + val); 
                   }
                   catch (Exception ex) {
                      m_log.error("Error " + ex.getMessage());
                   }
              }
         }

         // operation comes from the page property set by doRoleJobSelect. Edit uses the edit
         // drilldown header, and anything else the create header.
         String header = null;
         if (operation.equals("edit")) {
             header = MessageFormat.format(rb.getString("EDIT_ROLE_STEP_5_HEADER_DRILLDOWN"), roleName);
         }
         else {
             header = MessageFormat.format(rb.getString("CREATE_ROLE_STEP_5_HEADER_DRILLDOWN"), roleName);
         }
         data.put("editHeader", header);
         data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));
         ArrayMap map = new ArrayMap(6);
         String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsJobPriv");
         map.put("roleName", roleName);
         map.put("operation", operation);
         String dest = PageUtil.getDestination(pageName, map, null);   
         data.put("job_privsDest", dest);
         
         // Cancel returns to the job privilege step with the cleanPage event.
         map = new ArrayMap(6);
         pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsJobPriv");
         map.put("roleName", roleName);
         map.put("operation", operation);
         ArrayMap eventParams = new ArrayMap(1);
         eventParams.put("event", "cleanPage");
         dest = PageUtil.getDestination(pageName, map, eventParams);   
         data.put("cancelDestination", dest);  
         
         // PrivData.getJobData receives the page data, the cache and this class's cache key, and
         // returns the list of candidate jobs.
         list = PrivData.getJobData(bajaContext, data, list, cacheData, cacheStr, "false", roleName, operation, page);
         // The header call may store the table, so it is fetched again before the sort.
         DataObjectList columnList = getJobPrivilegesHeaderList(bajaContext, cacheData, sortable, list); 
         cacheData = getCachedObject(bajaContext);
         list = getSortedJobPrivilegesList(bajaContext, cacheData, true, list);
         data.put("jobRow", list); 
         // With no candidate jobs, the header list built above is used. Otherwise the list's own
         // column data is used, which can carry the current sort state.
         if (((int)list.getMax()) < 1) {
               data.put("jobColumn", columnList);
         } 
         else {
              data.put("jobColumn", list.getColumnData()); // if we have sort info session, use it
         }
         // getRoleJobPrivs reads avail_jobs to turn the selected offsets into jobs, so the list
         // cached here must be the one displayed.
         cacheData.put("avail_jobs", list);
         cacheData = getCachedObject(bajaContext);
         if (m_log.isDebugEnabled()) m_log.debug("set AVAIL_JOBS to object of length " + list.getLength());  

         GenDataObjectList columnFormatList = getJobPrivilegesFormatList(bajaContext, cacheData);
         data.put("jobColumnFormats", columnFormatList);

         // NO_JOBS is the text shown when the candidate list is empty.
         data.put("nojobmsg", rb.getString("NO_JOBS"));
         data.put("jobSelectMessage", rb.getString("JOB_SELECT_ROLE_MESSAGE"));
         
         // Paging uses privTableValue with 25 rows per block, the same size getRoleJobPrivs
         // assumes when it maps offsets.
         String val = (String)page.getProperty("privTableValue");
         int start = 0;
         list.setStart(0);
         list.setBlockSize(25);
         
         if ( (val != null) && (val.length() > 0) ) {
              try {
                   start = Integer.parseInt(val);
              }
             catch(NumberFormatException ex) {
                  errMsg = errMsg + rb.getString("ERROR_NO_OPERATION");
                  m_log.warn("errMsg="+errMsg+" "+"privTableValue"+"="+val);      
              } 
         } 
         if ( ((int)list.getMax()) > (((int)list.getBlockSize()))) {
               if (start > 0) list.setStart(start-1);
               data.put("privTableBlockSize", "" + (list.getBlockSize())); 
               data.put("privTableMinValue", "1");
               data.put("privTableMaxValue", "" + ((list.getMax())));
               data.put("privTableValue", "" + (list.getStart() + 1));
         }
         if ( (errMsg != null) && (errMsg.length() > 0) ) {
             data.put("updateResult", "updateFailed");
             data.put("errMsg", errMsg);
             data.put("node", "errNode");
             if (m_log.isInfoEnabled()) m_log.info("errMsg='" + errMsg + "'");
         }
         else
         {
              data.put("updateResult", "updateSucceeded"); 
         } 
         return data;
    }

    /**
     * Renders the granted-roles step as a shuttle. Available roles are the cached or freshly
     * loaded candidates minus those already selected and minus the role being edited, so a role is
     * never offered to itself. Both sides show name and description, with a null description shown
     * as empty.
     */
    public static DataObject getRoleRoles(RenderingContext context,
                                              String namespaceURI, String name)
    {
        String header  = null;

        // Set up general variables and constants
        if (m_log.isInfoEnabled()) m_log.info("Entry");
        BajaContext   bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page        = BajaRenderingContext.getPage(context);
        String pageName  = page.getName();
        ResourceBundle rb = NLSUtil.getBundle(
                                 AdminResourceBundle.class.getName(), 
                                 bajaContext.getServletRequest());
        String roleName   = PageUtil.getDecodedProperty(page, "roleName");
        String operation  = PageUtil.getDecodedProperty(page, "operation");

        DictionaryData data = new DictionaryData();

        String updateResult = PageUtil.getDecodedProperty(page, "updateResult");
        // The cached message from the previous handler is combined with init's result below.
        Hashtable cacheData = getCachedObject(context);
        String errMsg = (String) cacheData.get("errMsg");
        if (errMsg == null) errMsg = "";
        
        // init's text is appended only when it differs from the cached text.
        String tmpErrMsg = init(bajaContext, page);
        if ( !tmpErrMsg.equals(errMsg ))
        {
            errMsg = errMsg + tmpErrMsg;
        }
        if (errMsg != null && errMsg.length() >0)
        {
            data.put("updateResult", "updateFailed");
            data.put("errMsg", errMsg);
            m_log.warn("errMsg=" + errMsg);
            cacheData.remove("errMsg");
            setCachedObject(bajaContext, cacheData);
        }
        else
        {
            data.put("updateResult", "updateSucceeded");
        }

        cacheData = getCachedObject(context);

        // Edit uses the edit header, and add and createLike the create header, both formatted with
        // the role name.
        if (operation.equals("edit"))
        {
          header  = MessageFormat.format(rb.getString("ROLE_PRIVS_ROLE_EDIT_HEADER"), roleName);
        }
        else
        {
          header  = MessageFormat.format(rb.getString("ROLE_PRIVS_ROLE_CREATE_HEADER"), roleName);
        }
        data.put("editHeader", header);
        data.put("title", MntrUtil
                            .getFormattedPageTitle(
                                                bajaContext.getServletRequest(),
                                                header));

        String [][] selectedRoles = new String[0][2];
        Vector availableRoles = new Vector();
        Vector selectedRowSelection = new Vector();

        //Since this is a shuttle, we need two lists - available and selected.
        
        String [][] availRoles = (String[][])cacheData.get("availRole");
        // availRole is loaded and stored once, and later renders reuse the cached array.
        if (availRoles == null)
        {
            availRoles = getAvailableRoles(bajaContext, cacheData);
            cacheData.put("availRole", availRoles);
            setCachedObject(bajaContext, cacheData);
            cacheData = getCachedObject(bajaContext);
        }

        // roles holds the {name, description} rows that setData or init stored.
        selectedRoles = (String [][])cacheData.get("roles");
        if (selectedRoles == null) 
        {
          if (m_log.isInfoEnabled()) m_log.info("selectedRoles is null");
        }
        else
        {
          if (m_log.isDebugEnabled())
          {
            for (int i=0;i< selectedRoles.length;i++)
            {
                m_log.debug("selected role from cache="+selectedRoles[i][0]+" "+selectedRoles[i][1]);
            }
          }
        }

        // Missing arrays become empty, so the loops below need no null checks.
        if (selectedRoles == null) selectedRoles = new String[0][2];
        if (availRoles == null) availRoles = new String[0][2];


        //Fill up the available list 
        for (int i = 0; i < availRoles.length; i++)
        {
          //Check if it is already in the list of selected roles.
          //Also compare with roleName in case we are editing a role.
          int j =0;
          // A linear search per candidate role. For 30 candidates and 5 selected roles that is at
          // most 150 comparisons.
          for (j=0;j<selectedRoles.length;j++)
          {
            if (selectedRoles[j][0]!=null && selectedRoles[j][0].equals(availRoles[i][0])) break;
          }

          // j reaching the end means the role was not selected, and the name check keeps the role
          // being edited off the available side.
          if (j >= selectedRoles.length && !(roleName.equals(availRoles[i][0]))) 
          {
            if (m_log.isDebugEnabled()) m_log.debug("Adding role "+availRoles[i][0]+" to available roles - description "+availRoles[i][1]);
            availableRoles.addElement(availRoles[i]);
          }
          else
          {
            if (m_log.isDebugEnabled()) m_log.debug("not adding role "+availRoles[i][0]+" j="+j+" roleName="+roleName);
          }
        }

        // Both lists are mutable, so the shuttle can move entries between them on the page.
        GenDataObjectList aTargets = 
                new GenDataObjectList(false);
        GenDataObjectList sTargets = 
                new GenDataObjectList(false);

        // fill up available list
        for (int i=0;i<availableRoles.size();i++)
        {
            DictionaryData rowData = new DictionaryData();
            String thisRole[] = (String [])availableRoles.elementAt(i);
            rowData.put("availRole",  thisRole[0]);

            //set description to empty string when it is null
            if (thisRole[1] != null) 
            {
                if (m_log.isDebugEnabled()) m_log.debug("decription for "+thisRole[0]+"="+thisRole[1]);
                rowData.put("availDesc",  thisRole[1]);
            }
            else
            {
                if (m_log.isDebugEnabled()) m_log.debug("decription for "+thisRole[0]+" is null");
                rowData.put("availDesc",  "");
            }

            aTargets.addItem(rowData);
            
        }

        // fill up selected list
        for (int i=0;i<selectedRoles.length;i++)
        {
          // Selected rows with a null name are skipped.
          if (selectedRoles[i][0] != null)
          {
            DictionaryData rowData = new DictionaryData();
            rowData.put("selRole",selectedRoles[i][0]);

            //set description to empty string when it is null
            if (selectedRoles[i][1] != null) 
            {
                if (m_log.isDebugEnabled()) m_log.debug("decription for "+selectedRoles[i][0]+"="+selectedRoles[i][1]);
                rowData.put("selDesc",  selectedRoles[i][1]);
            }
            else
            {
                if (m_log.isDebugEnabled()) m_log.debug("decription for "+selectedRoles[i][0]+" is null");
                rowData.put("selDesc",  "");
            }

            sTargets.addItem(rowData);
          }
        }
        if (m_log.isInfoEnabled()) m_log.info("aTargets.getLength = "+aTargets.getLength()+ " sTargets.getlength="+sTargets.getLength());

        // If both lists are empty, indicate that there is no data
        if (aTargets.getLength() < 1 && sTargets.getLength() < 1)
        {
          data.put("displayShuttle", "noData");
        }
        else
        {
          data.put("displayShuttle", "hasData");
          data.put("availableRoles", aTargets);
          data.put("selectedRoles", sTargets);
        }
        return data;
    }


    /**
     * Supplies the step indicator: selectedIndex is the 1-based step of the current page and
     * selectedItem the 0-based item. The steps match the value numbers doGoTo maps to pages, 1 for
     * the first step up to 7 for the summary. Any page not listed is treated as step 7, whose
     * button reads Finish instead of Summary.
     */
    public static DataObject getSteps(RenderingContext context,
                                              String namespaceURI, String name)
    {
        BajaContext   bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page        = BajaRenderingContext.getPage(context);

        String pageName  = page.getName();
        ResourceBundle rb = NLSUtil.getBundle(
                                 AdminResourceBundle.class.getName(), 
                                 bajaContext.getServletRequest());

        DictionaryData data = new DictionaryData();
        // Cancel leads to the role list with the refresh event.
        String cancelDest = getCancelDest(bajaContext);
        data.put("cancelDestination", cancelDest);
        data.put("finishButtonText", rb.getString("SUMMARY"));

        // Page names are compared exactly, so a renamed page definition falls through to the last
        // branch.
        if (pageName.equals("admin/rep/rolePrivsSystem"))
        {
            data.put("selectedIndex", "1");
            data.put("selectedItem",  "0");
        }
        else if (pageName.equals("admin/rep/rolePrivsRoles"))
        {
            data.put("selectedIndex", "2");
            data.put("selectedItem",  "1");
        }
        else if (pageName.equals("admin/rep/rolePrivsSystemPriv"))
        {
            data.put("selectedIndex", "3");
            data.put("selectedItem",  "2");
        }
        else if (pageName.equals("admin/rep/rolePrivsTarget"))
        {
            data.put("selectedIndex", "4");
            data.put("selectedItem",  "3");
        }
        else if (pageName.equals("admin/rep/rolePrivsTargetPriv"))
        {
            data.put("selectedIndex", "5");
            data.put("selectedItem",  "4");
        }
        else if (pageName.equals("admin/rep/rolePrivsUsers"))
        {
            data.put("selectedIndex", "6");
            data.put("selectedItem",  "5");
        }
        else    // must be last panel
        {
            // Only the last panel replaces the Summary button text with Finish.
            data.put("selectedIndex", "7");
            data.put("selectedItem",  "6");
            data.put("finishButtonText", rb.getString("FINISH"));
        }
        return data;
    }


    /**
     * Handles the Summary button on a wizard step. When checkPage accepts the page, it validates
     * the first step's fields, saves the current step with setData and moves to the summary page.
     * Any error sends the user back to the first step with the message cached.
     */
    public static EventResult finish(BajaContext context, Page page, PageEvent event)
                        throws Throwable
    {
        
        int i = 0;
        int j = 0;
        HttpServletRequest request = context.getServletRequest();
        ResourceBundle rb = NLSUtil.getBundle(
                                 AdminResourceBundle.class.getName(),
                                 request);
        String errMsg = "";

        if (m_log.isDebugEnabled())
        {
          m_log.debug("entry");
          Enumeration names = event.getParameterNames();
          while (names.hasMoreElements())
          {
            String parm = (String) names.nextElement();
            String val = event.getParameter(parm);
            m_log.debug("Event parameter ="+parm+" value="+val);
          }
        }

        // The table is read first so that validation errors can be cached in it.
        Hashtable cacheData = getCachedObject(context);
        String pageName  = page.getName();
        String operation = PageUtil.getDecodedProperty(page, "operation");
        String roleDesc  = new String();
        String roleName  = new String();
        String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
        //Make sure we have all the required information.
        Page newPage = checkPage(context, page, event);

        // checkPage returns the same page object only when the operation and name are acceptable.
        // Otherwise it has already built an error page.
        if (newPage.equals(page))
        {
            if (m_log.isInfoEnabled()) m_log.info("checkpage OK");
            // The summary page is the default target. Validation below may replace it with the
            // current page or the first step.
            newPage = new Page("admin/rep/rolePrivsSummary");

            // Only the first step holds the name and description fields, so only there are they
            // read from the event.
            if (page.getName().equals("admin/rep/rolePrivsSystem"))
            {
                // Except when editing, the name typed on the first step is validated. An edit
                // keeps the name already in the page properties.
                if (!operation.equals("edit"))
                {
                    roleName     = event.getParameter("roleName");
                    // Verify role name 
                    if (!AdminUtil.verifyName(roleName))
                    {
                      newPage = page;
                      errMsg = errMsg + MessageFormat.format(
                                    rb.getString("ERROR_NAME_INVALID"),
                                    roleName);
                      newPage.setProperty("updateResult",
                                        "updateFailed");
                      cacheData.put("errMsg", errMsg);
                      m_log.warn("roleName is invalid");
                    }
                }
                else
                {
                    // Don't change role name if editing.
                    roleName     = PageUtil.getDecodedProperty(page, "roleName");
                }

                // A description is rejected when its trimmed length exceeds 256 characters. It is
                // still cached, so the form keeps the text the user typed.
                roleDesc     = event.getParameter("roleDescription");
                if (roleDesc==null) roleDesc=""; //don't store null objects in ht
                else if (roleDesc.trim().length() >256)
                {
                    newPage = page;
                    errMsg = errMsg + rb.getString("ERROR_DESCRIPTION_TOO_LONG");
                    newPage.setProperty("updateResult",
                                        "updateFailed");
                    cacheData.put("errMsg", errMsg);
                    m_log.warn("description is too long");
                }
                // The description is cached even on error, so the first step redisplays it.
                cacheData.put("roleDescription", roleDesc);
                setCachedObject(context, cacheData);
            }
            else // not system priv page
            {
                roleName = PageUtil.getDecodedProperty(page, "roleName");
            }

            // createLike carries oldRole to the next page so the source role stays known.
            if (operation.equals("createLike"))
            {
              String oldRoleName = PageUtil.getDecodedProperty(page, "oldRole");
              newPage.setProperty("oldRole", oldRoleName);
              if (m_log.isInfoEnabled()) m_log.info("Setting OLD_ROLE_NAME_PROPERTY to "+oldRoleName);
            }
     
            // setData runs only when validation passed, and an error from it sends the user to the
            // first step.
            if (errMsg.length() < 1)
            {
              errMsg = setData(context, page, event);
            }
            // A setData error overrides the target page with the first step and caches the message
            // for its provider.
            if (errMsg != null && errMsg.length() >0)
            {
                cacheData = getCachedObject(context);
                newPage = new Page("admin/rep/rolePrivsSystem");

                cacheData.put("errMsg", errMsg);
                m_log.warn("errMsg="+errMsg);
                setCachedObject(context, cacheData);
                newPage.setProperty("updateResult", "updateFailed");
            }

            // The role name, type choice and operation travel to the next page as properties, so
            // its provider and the following events can read them.
            newPage.setProperty("roleName", roleName);
            if (typeChoice !=null) newPage.setProperty("typeChoice", typeChoice);
            newPage.setProperty("operation", operation);
        }
        else
        {
            // checkPage has already chosen an error page and cached the message.
            m_log.warn("Error in check page");
        }
        return doNull(context, newPage, event);
    }


    /**
     * Submits the wizard. A cached done flag means the role was already submitted, and the user is
     * sent straight back to the role list. Otherwise the current step is saved, the cached
     * selections become role, privilege and user arrays, and mgmt_user.modify_role (edit) or
     * create_role (other operations) is called, with commit on success and rollback otherwise.
     * Success resets the cache, stores done and a success message, and redirects to the role list.
     * Failure returns to the first step.
     */
    public static EventResult doFinish(BajaContext context, Page page, PageEvent pageEvent) throws Throwable {

	String errMsg, sucMsg;

	int i = 0, j = 0;

	if (m_log.isInfoEnabled()) m_log.info("entry");

	Page newPage = null;
	// Only the done entry is consulted before the page check.
	Hashtable cacheData = getCachedObject(context);
	// getRoleAttributes removes done when the role list renders, which ends this short-cut.
	String done = (String) cacheData.get("done");
	if(done != null){
	       newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsAdmin"));
	       return (new EventResult(newPage));
	}
	OracleCallableStatement stmt = null;
	boolean finished = false;
	Connection conn = null;
	String roleName = "", description = "", operation = "";
	String thisGuid = "", jobName = "", jobType = "";

	// get i18n
	HttpServletRequest request =  context.getServletRequest();
	HttpSession session = request.getSession();
	ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

	// get the useful information out of the cache
	String[] userPrivs = (String [])(cacheData.get("userPrivs"));

	ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

        Collator	coll = Collator.getInstance(Locale.getDefault());
	coll.getCollationKey("");

	Object thisPriv[] = null;

	Object rolesOArray[] = new Object[0];
	Object usersOArray[] = new Object[0];
	Vector privsVector = new Vector();

	// Submission goes ahead only when checkPage returns the page unchanged.
	newPage = checkPage(context, page, pageEvent);
	if (newPage.equals(page))
	{
	    if (m_log.isInfoEnabled()) m_log.info("checkpage ok");
	    // the step's own form data saved first, as finish does
	    String dataErrMsg = setData(context, page, pageEvent);
	    // setData may have stored the table, so it is fetched again before the selections are
	    // read.
	    cacheData = getCachedObject(context);
	    operation = (String)PageUtil.getDecodedProperty(page, "operation");

	    // The column count decides which target row columns are read below.
	    int columns = PrivData.getColumnSize(context, cacheData);

	    // get the list of granted roles
	    String roles[][] = (String [][]) cacheData.get("roles");
	    // With no granted roles, an empty array is sent as the roles argument.
	    if (roles == null) {
		if ( m_log.isInfoEnabled() ) m_log.info("No roles defined");
		// Unlikely case - no role grants at all
		roles = new String[0][2];
	    }

	    if ( m_log.isInfoEnabled() ) m_log.info("roles length = "+roles.length);

	    // get the list of system privileges
	    String[] sysPrivs = (String[])cacheData.get("sys_privs");
	    // Without cached system privileges, the defaults are copied in, so a role submitted before
	    // that step was visited gets DEFAULT_SYSTEM_PRIVS.
	    if (sysPrivs == null) {
		sysPrivs =new String[SYS_PRIV_LEN];
		System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivs, 0, SYS_PRIV_LEN);
	    }

	    // get the list of target privileges
	    String [][] targetPrivs = (String[][])cacheData.get("selected_target_privs");
	    // Without cached target rows, no target privileges are granted.
	    if (targetPrivs == null)
		targetPrivs = new String[0][columns];

	    // get the list of job privileges
	    GenDataObjectList jobPrivs =
		(GenDataObjectList) cacheData.get("selected_job_privs");

	    // getting role name: on the first step, unless editing, the name typed there, as checkPage reads it
	    if (page.getName().equals("admin/rep/rolePrivsSystem") && !operation.equals("edit"))
		roleName = pageEvent.getParameter("roleName");
	    else
		roleName = PageUtil.getDecodedProperty(page, "roleName");
	    // The updateResult property is read but not used here.
	    PageUtil.getDecodedProperty(page, "updateResult");
	    errMsg = (String)cacheData.get("errMsg");
	    if (errMsg==null) errMsg="";
	    // A setData error is appended to any cached error, and any text at all blocks the
	    // repository call.
	    if (dataErrMsg != null) errMsg += dataErrMsg;

	    String selectedUsers[] =
		(String[])cacheData.get("selected_users");
	    if (selectedUsers == null) {
	        selectedUsers = new String[0];
	    }

	    // getting role description
	    description = (String) cacheData.get("roleDescription");
	    // An empty description is passed as it is, and a non-empty one goes through
	    // AdminUtil.oracleizeText first.
	    if (description == null) description = "";
			else
				description = AdminUtil.oracleizeText(description);

		    // check the role_name
		    if (!AdminUtil.verifyName(roleName)) {
		    	errMsg += MessageFormat.format(rb.getString("ERROR_NAME_INVALID"), roleName);
		    }

		    // The repository is contacted only when no error has been collected.
		    if (errMsg==null || errMsg.length()<1) {
		    	try {
						// The connection is obtained per request through ConnectionService.
						conn = connSrc.getConnection(context.getServletRequest());

			// get a connection and start looking at some of the details of our
			// page
						if (conn == null) {
				    m_log.error("Connection is null");
				    errMsg += rb.getString("NULL_CONNECTION");
						} else {
				    // edit calls modify_role and every other operation calls create_role, both
				    // taking five positional arguments.
				    if (operation.equals("edit"))
					stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.modify_role(?,?,?,?,?); end; ");
				    else
					stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.create_role(?,?,?,?,?); end; ");

				    // Assemble the data for the privArray
				    for (i=0;i<sysPrivs.length; i++) {
					// Each privilege is a six-element row: name, kind, guid, two name fields and a
					// user-defined flag. System privileges use kind 0 with NULL_GUID and no names,
					// and slot i maps to a fixed name: 0 VIEW_ANY_TARGET, 1 CREATE_TARGET, 2
					// USE_ANY_BEACON, 3 EM_MONITOR, 4 PUBLISH_REPORT.
					if (sysPrivs[i]!=null && sysPrivs[i].equals("true")) {
					    thisPriv = new Object[6];
					    thisPriv[1] = new Integer(0);
					    thisPriv[2] = NULL_GUID;
					    thisPriv[3] = null;
					    thisPriv[4] = null;
					    thisPriv[5] = new Integer(0);
					    if (i==0)
						thisPriv[0] = "VIEW_ANY_TARGET";
					    else if (i==1)
						thisPriv[0] = "CREATE_TARGET";
					    else if (i==2)
						thisPriv[0] = "USE_ANY_BEACON";
					    else if (i==3)
						thisPriv[0] = "EM_MONITOR";
							else if (i==4)
						thisPriv[0] = "PUBLISH_REPORT";
					    privsVector.addElement(thisPriv);
					}
				    }

				    // Target row columns from 5 are examined. With 12 columns (two user
				    // privileges), columns 5 to 7 are TARGET_PRIVS[0..2] with kind 1, columns 10
				    // and 11 are TARGET_GROUP_PRIVS[0..1] with kind 2, and columns 8 and 9 are
				    // userPrivs[0..1] with kind 1 and user-defined flag 1.
				    for (i=0;i<targetPrivs.length; i++) {
					for (j=5;j<columns;j++) {
					    if (targetPrivs[i][j].equals("true")) {
						thisPriv = new Object[6];
						// Columns below 8 are the standard target privileges, indexed from column
						// 5.
						if (j<8) {
						    if (m_log.isInfoEnabled())
							m_log.info("Granting privilege "+TARGET_PRIVS[j-5]+" on target "+targetPrivs[i][2]+" "+targetPrivs[i][3]+" to "+roleName);
						    thisPriv[0] =  TARGET_PRIVS[j-5];
						    thisPriv[1] =  new Integer(1);
						    thisPriv[5] = new Integer(0);
						}else if (j>=columns-2) {
						    if (m_log.isInfoEnabled())
			    			m_log.info("Granting privilege "+TARGET_GROUP_PRIVS[j-(columns-2)]+" on target "+targetPrivs[i][2]+" "+targetPrivs[i][3]+" to "+roleName);
						    thisPriv[0] =  TARGET_GROUP_PRIVS[j-(columns-2)];
						    thisPriv[1] =  new Integer(2);
						    thisPriv[5] = new Integer(0);
						}else {
						    // A user privilege slot with no name is skipped.
						    if ( (j-8 > userPrivs.length) ||
							 userPrivs[j-8] == null) continue;
						    if (m_log.isInfoEnabled())
			    			m_log.info("Adding privilege"+userPrivs[j-8]+" to "+roleName);
						    thisPriv[0] =  userPrivs[j-8];
						    thisPriv[1] =  new Integer(1);
						    thisPriv[5] = new Integer(1);
						}
						// Target privilege rows use NULL_GUID and take the first two row columns
						// as their name fields.
						thisPriv[2] = NULL_GUID;
						thisPriv[3] = targetPrivs[i][0];
						thisPriv[4] = targetPrivs[i][1];
						privsVector.addElement(thisPriv);
						}
					}
				    }

				    // Each cached job becomes a kind-3 VIEW_JOB row. Its guid is the jobGuid hex
				    // text converted to bytes, and its name fields are the job name and type. A
				    // row that cannot be read is logged and left out.
				    if (jobPrivs != null) {
					int jobPrivlen = jobPrivs.getMax();
					for (i=0;i<jobPrivlen; i++) {
					    thisPriv = new Object[6];
					    try {
						DictionaryData temp = (DictionaryData) jobPrivs.getActualItem(i);
						if (temp == null) {
						    m_log.warn("jobPriv index "+i+" is null");
						    continue;
						}
						// The guid, name and type are trimmed before use.
						thisGuid = ((String)temp.selectValue(null, "jobGuid")).trim();
						jobName = ((String)temp.selectValue(null, "value")).trim();
						jobType = ((String)temp.selectValue(null, "TYPE")).trim();
						// AdminUtil.hexToByte turns the guid text into the byte array the
						// procedure expects.
						byte[] thisg = AdminUtil.hexToByte(thisGuid);
						thisPriv[0] = "VIEW_JOB";
						thisPriv[1] = new Integer(3);
						thisPriv[2] = thisg;
						thisPriv[3] = jobName;
						thisPriv[4] = jobType;
						privsVector.addElement(thisPriv);
					    }
					    catch (Exception e) {
						m_log.error("Invalid guid: "+thisGuid+" jobName="+jobName);
					    }
					}
				    }

				    // Granted roles go in as an array of role names only. Their descriptions are
				    // not sent.
				    rolesOArray = new Object[roles.length];
				    for (i=0;i<rolesOArray.length;i++) {
					if ( m_log.isInfoEnabled() ) m_log.info("Adding role "+roles[i][0]+" to "+roleName);
					rolesOArray[i] = roles[i][0];
				    }

				    // Users go in as plain names in cached order.
				    usersOArray = new Object[selectedUsers.length];
				    for (i=0;i<usersOArray.length;i++) {
					if ( m_log.isInfoEnabled() ) m_log.info("Adding user "+selectedUsers[i]+" to "+roleName);
					usersOArray[i] = selectedUsers[i];
				    }

				    // The vector of six-element rows is copied into an Object matrix, which is the
				    // form the ARRAY constructor takes.
				    Object[][] privsOArray = new Object[privsVector.size()][6];
				    for (i = 0; i<privsOArray.length; i++) {
					privsOArray[i] = (Object[])privsVector.elementAt(i);
				    }

				    // The Java arrays are wrapped as SQL collection values of the named database
				    // types. The procedure takes name, description, roles, privileges and users in
				    // that order.
				    ArrayDescriptor rolesDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",conn);
				    ARRAY rolesArray = new oracle.sql.ARRAY(rolesDesc, conn, rolesOArray);

				    ArrayDescriptor usersDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY",conn);
				    ARRAY usersArray = new oracle.sql.ARRAY(usersDesc, conn, usersOArray);

				    ArrayDescriptor privsDesc = ArrayDescriptor.createDescriptor("MGMT_USER_PRIVILEGES",conn);
				    ARRAY privsArray = new oracle.sql.ARRAY(privsDesc, conn, privsOArray);

				    // Parameters are cleared before being bound by position.
				    stmt.clearParameters();

				    // set the various parameters of our procedure call
				    stmt.setString(1,roleName);
				    stmt.setString(2,description);
				    stmt.setARRAY(3,rolesArray);
				    stmt.setARRAY(4,privsArray);
				    stmt.setARRAY(5,usersArray);

				    // finished is set only after execute returns, so any failure leads to a
				    // rollback.
				    stmt.execute();

				    finished = true;
						} // if conn != null
		    	} // try
		    	catch (java.sql.SQLException e) {
						// SQL errors are formatted with SQL_ERROR and other exceptions with
						// SYSTEM_ERROR, and both are appended to errMsg.
						m_log.error(e.getMessage());
						errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage());
		    	}
		    	catch (Exception e) {
						m_log.error(e.getMessage(), e);
						errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), e.getMessage());
		    	}
		    	finally {
						// Commit or rollback happens only when a statement was prepared, and a
						// failure there adds to the message.
						if (stmt!=null) {
							JDBCUtil.close(stmt);
							try {
								if (finished) {
									conn.commit();
								}
								else {
									conn.rollback();
								}
							}
							catch (java.sql.SQLException e) {
								m_log.error(e.getMessage());
								errMsg += MessageFormat.format(rb.getString("SQL_ERROR"), e.getMessage());
							}
							catch (Exception e) {
								m_log.error(e.getMessage(), e);
								errMsg += MessageFormat.format(rb.getString("SYSTEM_ERROR"), e.getMessage());
							}
						}
		    	}
		    } // if errMsg

		    // The role list is the default target. On failure it is replaced by the first step
		    // below.
		    newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsAdmin"));

		    // On success the whole role cache is reset. The table is then fetched again and given
		    // the done flag and the success message, so none of the wizard's selections remain.
		    if (errMsg==null || errMsg.length()<=0) {
			// success!
			// reset the cache and get back to our roles admin page
			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

			// Resetting here means a new wizard run starts with no cached selections.
			cacheMgr.resetCachedObject(session, cacheStr);
			newPage.setProperty("updateResult", "updateSucceeded");
			// The table fetched after the reset receives only done and sucMsg.
			cacheData = getCachedObject(context);
			cacheData.put("done", "done");
			// put the appropriate message in the cache
			if (operation.equals("edit"))
				sucMsg = MessageFormat.format(rb.getString("EDIT_ROLE_SUCCESS_MSG"), roleName);
			else
	      sucMsg = MessageFormat.format(rb.getString("CREATE_ROLE_SUCCESS_MSG"), roleName);

			// The role list shows sucMsg once and then removes it.
			cacheData.put("sucMsg", sucMsg);

			// Store the updated cache
			setCachedObject(context, cacheData);

			return( new EventResult(newPage) );
		    }
		    // else build a new page
		    // make sure that we stay on the system privilege page
		    newPage = new Page("admin/rep/rolePrivsSystem");

		    // pass through the relevant values
		    newPage.setProperty("updateResult", "updateFailed");
		    // On failure the first step is shown again with the operation, name and description it
		    // needs to continue.
		    newPage.setProperty("operation", operation);
		    newPage.setProperty("roleName", roleName);
		    newPage.setProperty("roleDescription", description);
		    // createLike also needs the source role, which comes from the cache.
		    if (operation.equals("createLike")) {
			String oldRole = (String) cacheData.get("oldRole");
			newPage.setProperty("oldRole", oldRole);
		    }

		    // Invalidate some values...
		    cacheData.remove("availRole");
		    // The cached lists are dropped so that they reload. Granted roles are dropped only
		    // when the message contains 20205, and selected target rows only when it contains
		    // 20206.
		    if (errMsg.indexOf("20205")>=0)
		    	cacheData.remove("roles");
		    cacheData.remove("availTargets");
		    if (errMsg.indexOf("20206")>=0)
		    	cacheData.remove("selected_target_privs");
		    // Removing init makes the next page's init call load the role data again.
		    cacheData.remove("init");
		    cacheData.put("errMsg", errMsg);
		    setCachedObject(context, cacheData);
		    m_log.warn("errMsg="+errMsg);
		} // if newPage & page are the same
		return (doNull(context, newPage, pageEvent));
    }

  /**
   * Saves the user assignment from the standalone assign-users page. It calls
   * mgmt_user.modify_role with the cached description, SQL nulls for the roles and privileges
   * arguments, and the names from the user shuttle. Success redirects to the role list, failure
   * keeps the current page with the message as a property, and the role cache is reset in both
   * cases.
   */
  public static EventResult updateUsers(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    // Without an event, the page is redisplayed unchanged.
    if (event == null) return doNull(context, page, event);
    if (m_log.isInfoEnabled()) m_log.info("entry");

    int i = 0; int j = 0;
    ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleCallableStatement stmt = null;
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession();

    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

    // The cached message from earlier handlers is carried into this save.
    Hashtable cacheData = getCachedObject(context);
    boolean finished = false;
    Connection conn = null;
    Object[] usersOArray = new Object[0];

    // The description cached by assignUsers is sent back unchanged with the new user list.
    String errMsg = (String)cacheData.get("errMsg");
    if (errMsg == null) errMsg = "";
    String roleDesc = (String)cacheData.get("roleDescription");
    if (roleDesc == null) roleDesc = "";
    if (m_log.isInfoEnabled()) m_log.info("roleDesc=" + roleDesc);

    // Each submitted shuttle value can hold several items, and AdminUtil.getShuttleItems appends
    // them to the vector.
    String[] tempUsers = (String[])event.getParameterValues("userShuttle:trailing:items");
    Vector tempUserVector = new Vector();
    if (tempUsers == null) tempUsers = new String[0];
    for (i = 0; i < tempUsers.length; i++)
    {
      tempUserVector = AdminUtil.getShuttleItems(tempUsers[i], tempUserVector);
    }
    tempUsers = new String[tempUserVector.size()];
    tempUserVector.copyInto(tempUsers);

    // roleName comes from the page property that assignUsers set.
    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (m_log.isDebugEnabled()) {
      for (i = 0; i < tempUsers.length; i++)
      {
        m_log.debug("user["+i+"]="+tempUsers[i]);
      }
    }

    try
    {
      // A null connection adds NULL_CONNECTION and skips the call.
      conn = connSrc.getConnection(context.getServletRequest());
      if (conn == null)
      {
        m_log.error("Connection is null");
        errMsg = errMsg + rb.getString("NULL_CONNECTION");
      }
      else
      {
        // The same modify_role procedure the wizard uses is called here, with only the users
        // argument filled.
        stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.modify_role(?,?,?,?,?); end; ");
        usersOArray = new Object[tempUsers.length];
        for (i=0; i<usersOArray.length; i++)
        {
          if (m_log.isInfoEnabled()) m_log.info("Adding user " + tempUsers[i] + " to "+roleName);
          usersOArray[i] = (Object)tempUsers[i];
        }

        ArrayDescriptor usersDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
        ARRAY usersArray = new ARRAY(usersDesc, conn, usersOArray);

        // Parameters are cleared before being bound by position.
        stmt.clearParameters();
        stmt.setString(1, roleName);
        stmt.setString(2, roleDesc);
        // The typed nulls name their SQL collection types, so the driver can bind them.
        stmt.setNull(3, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
        stmt.setNull(4, OracleTypes.ARRAY, "MGMT_USER_PRIVILEGES");
        stmt.setARRAY(5, usersArray);
        stmt.execute();
        finished = true;
      }
    } catch (SQLException e)
      {
        m_log.error(e.getMessage());
        errMsg = errMsg+MessageFormat.format(rb.getString("SQL_ERROR"), new Object[]{e.getMessage()});
      } catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          errMsg = errMsg+MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[]{e.getMessage()});
        } finally {
                    // Commit or rollback runs only when a statement was prepared.
                    if(stmt != null)
                    {
                        JDBCUtil.close(stmt);
                        try {
                            if(finished)
                              conn.commit();
                            else
                              conn.rollback();
                        } catch (SQLException e)
                          {
                            m_log.error(e.getMessage());
                            errMsg = errMsg+MessageFormat.format(rb.getString("SQL_ERROR"), new Object[]{e.getMessage()});
                          } catch (Exception e)
                            {
                              m_log.error(e.getMessage(), e);
                              errMsg = errMsg+MessageFormat.format(rb.getString("SYSTEM_ERROR"), new Object[]{e.getMessage()});
                            }
                    }

        }

    // The role list is the default target, replaced by the current page on error.
    Page newPage = (Page) RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsAdmin"));
    if (errMsg != null && errMsg.length() > 0)
    {
      newPage = page;
      newPage.setProperty("updateResult", "updateFailed");
      newPage.setProperty("errMsg", errMsg);
      m_log.warn("errMsg=" + errMsg);
    }
    else
      newPage.setProperty("updateResult", "updateSucceeded");

    // The reset discards the cached users, so the next visit reads them from the repository.
    CacheManager cacheMgr = (CacheManager)oracle.sysman.emSDK.svc.ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.resetCachedObject(session, cacheStr);
    return new EventResult(newPage);
  } // updateUsers


  /**
   * Starts a new role by opening the first wizard step with an empty name and the add operation.
   */
  public static EventResult addRole(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (event == null) return doNull(context, page, event);
    if (m_log.isInfoEnabled()) m_log.info("entry");

    // The add operation makes checkPage accept the first step with a blank name until the user
    // types one.
    Page newpage = new Page("admin/rep/rolePrivsSystem");
    newpage.setProperty("roleName", "");
    newpage.setProperty("operation", "add");
    newpage.setProperty("updateResult", "updateSucceeded");
    // The help topic is set for every role page.
    Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
    return new EventResult(newpage);
  } // addRole

  /**
   * Handles the create-like, edit and add buttons of the role list. The selected row index in
   * roleAdminPrivsTable:selected picks that row's name and description fields, and the event name
   * becomes the wizard operation. createLike stores the source role as oldRole with an empty new
   * name, edit carries the name, add starts with an empty name, and an unknown event returns to
   * the list with an error.
   */
  public static EventResult assignTargets(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    int i = 0;
    boolean found = false;
    // The table is read before the null-event check, so it is fetched even when nothing else
    // happens.
    Hashtable cacheData = getCachedObject(context);
    if (m_log.isInfoEnabled()) m_log.info("entry");
    // Without an event, the page is redisplayed unchanged.
    if (event == null) return doNull(context, page, event);
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());


    if (m_log.isDebugEnabled())
    {
      Enumeration a = event.getParameterNames();
      while (a.hasMoreElements())
      {
        m_log.debug("event parameter =" + (String)a.nextElement());
      }
    }
    // The selectedTable property is read but not used.
    String selectedTable = PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    // The selected index is the row number within the list table.
    String selectedIndex = (String)event.getParameter("roleAdminPrivsTable:selected");
    // Row fields are named table:column:index, so index 2 reads roleAdminPrivsTable:roleName:2.
    String selected = (String)event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    String description = (String)event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);
    if (description == null) description = "";
    if (m_log.isInfoEnabled()) m_log.info("name="+ selected+ " description="+ description);

    // The event name itself decides the operation, so the list's buttons must be named createLike,
    // edit or add.
    String operation = event.getName();

    Page newpage;
    // An empty selection returns to the list with ERROR_NO_NAME.
    if (selected != null && selected.length() >= 1)
    {
      newpage = new Page("admin/rep/rolePrivsSystem");
      // createLike caches oldRole, which getRoleData and init use to load the source role's
      // grants.
      if (operation.equals("createLike"))
      {
        newpage.setProperty("roleName", "");
        newpage.setProperty("oldRole", selected);
        if (m_log.isInfoEnabled()) m_log.info("oldRoleName=" + selected);
        cacheData.put("oldRole", selected);
      }
      else if (operation.equals("edit"))
        {
          newpage.setProperty("roleName", selected);
          if (m_log.isInfoEnabled()) m_log.info("roleName=" + selected);
        }
        else if (operation.equals("add"))
        {
          newpage.setProperty("roleName", "");
        }
        else
        {
          // Any other event name goes back to the list with ERROR_NO_OPERATION.
          newpage = new Page("admin/rep/rolePrivsAdmin");
          newpage.setProperty("updateResult", "updateFailed");
          cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
        }
        // The row's description is cached so the first step shows it, and the operation becomes a
        // page property.
        cacheData.put("roleDescription", description);
        newpage.setProperty("operation", operation);
        setCachedObject(context, cacheData);
    }
    else
    {
      // With no row selected, the list is shown again with the error.
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult", "updateFailed");
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
      setCachedObject(context, cacheData);
    }
    return doNull(context, newpage, event);
  } // assignTargets

  /**
   * Opens the read-only view of a role chosen in the list, or named by a roleName event parameter.
   * It passes on any returnUrl, so viewRoleData can push it onto its back stack.
   */
  public static EventResult viewTargets(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (m_log.isInfoEnabled()) m_log.info("entry");
    if (event == null) return doNull(context, page, event);
    int i = 0;
    boolean found = false;
    // viewRoleData reads the users through getSelectedUsers, which returns cached lists when they
    // exist.
    Hashtable cacheData = getCachedObject(context);
    // the role viewed reads its administrators anew, as it reads its roles and privileges
    cacheData.remove("selected_users");
    // The emptied entries are stored before the view renders.
    cacheData.remove("availUser");
    setCachedObject(context, cacheData);

    if (m_log.isDebugEnabled())
    {
      Enumeration a = event.getParameterNames();
      while (a.hasMoreElements())
      {
        m_log.debug("event parameter =" + (String)a.nextElement());
      }
    }
    String selectedTable = PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    // The list's selected row supplies the name first, and the roleName event parameter is the
    // fallback for links.
    String selectedIndex = (String)event.getParameter("roleAdminPrivsTable:selected");
    String selected = (String)event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);

    // The view page is the default target, replaced by the role list when no name is found.
    Page newpage = new Page("admin/rep/viewRolePrivs");
    // An empty name from the table falls back to the roleName event parameter.
    if (selected == null || selected.length() < 1)
    {
      selected = (String) event.getParameter("roleName");

      if (selected == null || selected.length() < 1)
      {
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
        newpage = new Page("admin/rep/rolePrivsAdmin");
        newpage.setProperty("updateResult", "updateFailed");
        cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
        setCachedObject(context, cacheData);
      }
    }

    // Only a non-null name is set as a page property.
    if (selected != null)
      newpage.setProperty("roleName", selected);

    // returnUrl is passed on only when the event carries one.
    String returnURL = (String) event.getParameter("returnUrl");

    if (returnURL != null)
      newpage.setProperty("returnUrl", returnURL);

    return doNull(context,newpage,event);
  }// viewTargets

  /**
   * Opens the assign-users page for the selected role. It caches the role's current users, a copy
   * of them as origUsers, its candidate users and its description, and getUserUpdate renders from
   * these.
   */
  public static EventResult assignUsers(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (m_log.isInfoEnabled()) m_log.info("entry");
    if (event == null) return doNull(context, page, event);
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());

    String selectedTable = PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = (String)event.getParameter("roleAdminPrivsTable:selected");
    // The assign-users page is the default target, replaced by the list on error.
    Page newpage = new Page("admin/rep/rolePrivsAddUsers");

    String selected = (String)event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    String roleDesc = (String)event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);

    Hashtable cacheData = getCachedObject(context);

    // No selected row returns to the list with ERROR_NO_NAME.
    if (selected == null || selected.length() < 1)
    {
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult", "updateFailed");
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
    }
    else
    {
      // A missing description becomes empty so the cached value is never null.
      if (roleDesc == null) roleDesc = "";

      newpage.setProperty("roleName", selected);
      newpage.setProperty("operation", "assignUsers");

      if (m_log.isInfoEnabled()) m_log.info("role="+ selected + " roleDesc=" + roleDesc);

      String[] users = new String[0];
      String[] availUsers = new String[0];

      // A lookup failure sends the user back to the list with the exception text, and empty lists
      // are cached.
      try
      {
        Vector allUsers = getSelectedUsers(context, selected);
        availUsers = (String[])allUsers.elementAt(0);
        users = (String[])allUsers.elementAt(1);
      } catch (Exception e)
        {
          m_log.error(e.getMessage(), e);
          String errMsg = e.getMessage();
          newpage = new Page("admin/rep/rolePrivsAdmin");
          newpage.setProperty("updateResult", "updateFailed");
          cacheData.put("errMsg", errMsg);
        }

      // The lists are cached even when the lookup failed.
      cacheData.put("selected_users", users);
      cacheData.put("availUser", availUsers);
      // origUsers keeps the users as they were when the page opened.
      cacheData.put("origUsers", users);
      cacheData.put("roleDescription", roleDesc);
    }
    // The table is stored once, whichever branch ran.
    setCachedObject(context, cacheData);
    return doNull(context, newpage, event);
  } // assignUsers

  /**
   * Opens the delete confirmation page for the selected row, or returns to the list with an error
   * when no row is selected.
   */
  public static EventResult deleteRole(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (m_log.isInfoEnabled()) m_log.info("entry");
    if (event == null) return doNull(context, page, event);

    // The confirmation page is the default target.
    Page newpage = new Page("admin/rep/confirmPrivsUsers");

    String selectedTable = PageUtil.getDecodedProperty(page, "roleAdminPrivsTable");
    String selectedIndex = (String)event.getParameter("roleAdminPrivsTable:selected");
    String selected = (String)event.getParameter("roleAdminPrivsTable:roleName:"+selectedIndex);
    String description = (String)event.getParameter("roleAdminPrivsTable:roleDescription:"+selectedIndex);

    // No selected row returns to the list with ERROR_NO_NAME.
    if (selected == null || selected.length() < 1)
    {
      ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
      newpage = new Page("admin/rep/rolePrivsAdmin");
      newpage.setProperty("updateResult", "updateFailed");
      Hashtable cacheData = getCachedObject(context);
      cacheData.put("errMsg", rb.getString("ERROR_NO_NAME"));
      setCachedObject(context, cacheData);
    }
    else
    {
      if (m_log.isInfoEnabled()) m_log.info("name=" + selected+ " description="+description);
      newpage.setProperty("roleName", selected);
    }

    return doNull(context, newpage, event);
  } // deleteRole

  /**
   * Handles the confirmation page buttons. Only the update event drops the role, and any other
   * event just returns to the role list. The outcome is cached as errMsg or sucMsg for
   * getRoleAttributes to show.
   */
  public static EventResult deleteRoleConfirm(BajaContext context, Page page, PageEvent event)
    throws Throwable
  {
    if (event == null) return doNull(context, page, event);

    Hashtable cacheData = getCachedObject(context);
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (m_log.isInfoEnabled()) m_log.info("roleName=" + roleName);

    // The role list is the target for every event from this page.
    Page newpage = (Page) RedirectUtils.getRedirectPage(context,new Page("admin/rep/rolePrivsAdmin"));

    // Only an event named update performs the deletion.
    if (event.getName().equals("update"))
    {
      // The private deleteRole helper also caches its message, and it is cached here a second time
      // along with the failure state.
      String errMsg = deleteRole(roleName, context);
      if (errMsg != null && errMsg.length() > 0)
      {
        cacheData.put("errMsg", errMsg);
        m_log.warn("errMsg=" + errMsg);
        newpage.setProperty("updateResult", "updateFailed");
      }
      else
      {
        String sucMsg = MessageFormat.format(rb.getString("DELETE_ROLE_SUCCESS_MSG"), new Object[]{roleName});
        cacheData.put("sucMsg", sucMsg);
        newpage.setProperty("updateResult", "updateSucceeded");
      }
      setCachedObject(context, cacheData);
    }

    return new EventResult(newpage);
  } // deleteRoleConfirm
  
  /**
   * Entry event for pages reached by URL, such as view and edit links. It requires the roleName
   * and operation page properties and shows the error page with the messages PageUtil.checkParams
   * collected when either is missing. Otherwise it decodes the properties and redisplays the page.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event) throws Throwable
  {
    if (event == null)
    {
      return doNull(context, page, event);
    }

    //  Check for the mandatory parameters in the page
    EventResult result = null;
    String[] params = null;
    // Both properties must be present. getAddRoleUrl and getViewRoleUrl always set them.
    params = new String[]{"roleName", "operation"};
    MessageData msgData = new MessageData();
    //  Check for mandatory parameter
    boolean error = PageUtil.checkParams(page, params, msgData);
    //  If a mandatory parameter is missing, go to the error page
    if (error)
    {
      // The error page receives the collected messages as its data provider.
      m_log.error("Error occured in edit role page property validation ");
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    }
    else
    {
      // Decode all page properties
      PageUtil.decodePageProperties(page);
      // Decoding here lets the providers read plain values through the page properties.
      result = doNull(context, page, event);
    }
    return result;
  } // End of - doLoad

    /*
      doGoTo
      Go to next/previous view or next/previous page (previous button)
    */
    public static EventResult doGoTo(BajaContext context, Page page,
                                     PageEvent event) throws Throwable {

        // Handles the wizard's step navigation and table paging. value carries either the target
        // step (1 system, 2 roles, 3 system privileges, 4 targets, 5 target privileges, 6 users, 7
        // summary) or a table's 1-based first row, and source names the table being paged. A
        // source of adminNav marks a step change from the navigation bar.
        if (m_log.isInfoEnabled()) m_log.info("Entry");

        //without an event, just redisplay the page
        if (event == null) {
            return doNull(context, page, event);
        }

        //log event parameters
        if (m_log.isDebugEnabled()) {
            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                String parm = (String) parameterNames.nextElement();
                String val  = event.getParameter(parm);
                m_log.debug("Event parameter ="+parm+" value="+val);
            }
        }

        // The table is read below, after the page properties are decoded.
        Page newPage = null;
        Hashtable cacheData = null;
        String roleName = new String();
        // Page properties are decoded before being read, so the later reads get plain values.
        PageUtil.decodePageProperties(page);
        String pageName = page.getName();
        // The meaning of value depends on source: a step number for navigation, or a row for
        // paging.
        String value = event.getParameter("value");
        String size = null;
        String source = event.getParameter("source");
        String operation = PageUtil.getDecodedProperty(page, "operation");

        if (m_log.isInfoEnabled())
            m_log.info("Operation="+operation+" pageName="+pageName);

        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");

        HttpServletRequest request = context.getServletRequest();
        request.getSession();

        String description = new String();
        String typeChoice = PageUtil.getDecodedProperty(page, "typeChoice");
        String errMsg = "";
        // The table collects errors for the page shown next.
        cacheData = getCachedObject(context);

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        //no value: report the missing operation
        if (value == null) {
            // Without value there is nothing to navigate to, so the first step is shown with an
            // error.
            newPage = new Page("admin/rep/rolePrivsSystem");
            cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
            setCachedObject(context, cacheData);
            newPage.setProperty("updateResult", "updateFailed");
            return doNull(context, newPage, event);
        }

        // size is passed on when a table's page size changes.
        size = event.getParameter("size");
        if (m_log.isInfoEnabled())
            m_log.info("pageName="+pageName+" value="+value+" size="+size);

        //get/set values from last page
        if (source == null || !source.equals("adminNav"))
        {
            //see if value needs to be overridden
            if (pageName.equals("admin/rep/rolePrivsTargetPriv")) {
                // On the target privilege step the visible checkboxes are saved first, for paging
                // as well as step changes, so ticks on the current block are not lost.
                errMsg += setData(context, page, event);
                if (errMsg != null && errMsg.length() > 0) {
                    page = new Page("admin/rep/rolePrivsSystem");
                    cacheData.put("errMsg", errMsg);
                    setCachedObject(context, cacheData);
                    m_log.warn("errMsg="+errMsg);
                    page.setProperty("updateResult", "updateFailed");
                } else {
                    // No error in setting data, figure out what to display next
                    page.setProperty("privTableValue", value);
                }
            } else {
                // Paging events map each table's source to the page property its provider reads:
                // roleRoleTable to roleTableValue, roleUserTable to userTableValue,
                // roleAdminTargetPrivsTable to privTableValue, and anything else to value.
                if (source != null) {
                    if (m_log.isDebugEnabled()) {
                        m_log.debug("Processing next/prev from "+source+" table for page "+pageName);
                    }
                    if (source.equals("roleRoleTable")) {
                        page.setProperty("roleTableValue", value);
                    } else if (source.equals("roleUserTable")) {
                        page.setProperty("userTableValue", value);
                    } else if (source.equals("roleAdminTargetPrivsTable")) {
                        page.setProperty("privTableValue", value);
                    } else {
                        page.setProperty("value", value);
                    }
                } else {
                    page.setProperty("value", value);
                }
            }

            // size is set only when it has content.
            if (size != null && size.length() > 0) {
                page.setProperty("size", size);
            }
            // A paging event redisplays the same page and stops here. Only a step change
            // continues.
            if (source != null && source.length() > 0) {
                // set help topic
                Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
                return new EventResult(page);
            }
        } // source == adminNav

        //no operation: report it and redirect
        if (operation == null) {
            // Without an operation, the user is redirected to the first step with an error.
            newPage = RedirectUtils.getRedirectPage(context, new Page("admin/rep/rolePrivsSystem"));
            cacheData.put("errMsg", rb.getString("ERROR_NO_OPERATION"));
            setCachedObject(context, cacheData);
            newPage.setProperty("updateResult", "updateFailed");
            return new EventResult(newPage);
        }
        else {
            //pick the page for the requested step
            String tmpErrMsg = init(context, page);
            if (!tmpErrMsg.equals(errMsg))
                errMsg += tmpErrMsg;

            // An unknown step number falls back to the first step.
            if (value.equals("1")) {
                newPage = new Page("admin/rep/rolePrivsSystem");
            } else if (value.equals("2")) {
                newPage = new Page("admin/rep/rolePrivsRoles");
            } else if (value.equals("3")) {
                newPage = new Page("admin/rep/rolePrivsSystemPriv");
            } else if (value.equals("4")) {
                newPage = new Page("admin/rep/rolePrivsTarget");
            } else if (value.equals("5")) {
                newPage = new Page("admin/rep/rolePrivsTargetPriv");
            } else if (value.equals("6")) {
                newPage = new Page("admin/rep/rolePrivsUsers");
            } else if (value.equals("7")) {
                newPage = new Page("admin/rep/rolePrivsSummary");
            } else {
                newPage = new Page("admin/rep/rolePrivsSystem");
            }
        }

        // checkPage returns the same page object when the operation and name are acceptable.
        // Otherwise its error page replaces the chosen step.
        Page verifyPage = checkPage(context, page, event);

        if (verifyPage.equals(page)) {
            // Leaving the first step validates the typed name (except when editing) and the
            // description length, and caches the description. An error keeps the user on this
            // step.
            if (pageName.equals("admin/rep/rolePrivsSystem")) {
                description = event.getParameter("roleDescription");
                if (operation.equals("edit")) {
                    roleName = PageUtil.getDecodedProperty(page, "roleName");
                } else {
                    roleName = event.getParameter("roleName");
                    //check name
                    if (!AdminUtil.verifyName(roleName)) {
                        newPage = page;
                        errMsg += MessageFormat.format(rb.getString("ERROR_NAME_INVALID"), roleName);
                        newPage.setProperty("updateResult", "updateFailed");
                        cacheData.put("errMsg", errMsg);
                        m_log.warn("roleName is invalid");
                    }
                }
                //check description length
                if (description == null)
                    description = "";
                else if (description.trim().length() > 256) {
                    newPage = page;
                    errMsg += rb.getString("ERROR_DESCRIPTION_TOO_LONG");
                    newPage.setProperty("updateResult", "updateFailed");
                    cacheData.put("errMsg", errMsg);
                    m_log.warn("description is too long");
                }

                if (m_log.isInfoEnabled())
                    m_log.info("roleName="+roleName+" roleDesc="+description);
                // The description is cached even when it failed validation, so the first step
                // keeps the text.
                cacheData.put("roleDescription", description);
                setCachedObject(context, cacheData);
            } else {
                // Later steps keep the name from the page and the description from the cache.
                roleName = PageUtil.getDecodedProperty(page, "roleName");
                description = (String)cacheData.get("roleDescription");
                if (m_log.isInfoEnabled())
                    m_log.info("roleName="+roleName+" roleDesc="+description);
                // On later steps the current form is saved only when moving to the next step, for
                // example value 3 from the roles step. Other moves do not save it here, except on
                // the target privilege step, which saved it above.
                if (pageName.equals("admin/rep/rolePrivsRoles")) {
                    if (value.equals("3")) {
                        errMsg += setData(context, page, event);
                    } else {
                        newPage.setProperty("roleDescription", description);
                    }
                } else if (pageName.equals("admin/rep/rolePrivsSystemPriv")) {
                    if (value.equals("4")) {
                        errMsg += setData(context, page, event);
                    }
                } else if (pageName.equals("admin/rep/rolePrivsTarget")) {
                    if (value.equals("5")) {
                        errMsg += setData(context, page, event);
                    }
                } else if (pageName.equals("admin/rep/rolePrivsTargetPriv")) {
                    if (value.equals("6")) {
                        errMsg += setData(context, page, event);
                    }
                } else if (pageName.equals("admin/rep/rolePrivsUsers")) {
                    if (value.equals("7")) {
                        errMsg += setData(context, page, event);
                    }
                } else {
                    if (m_log.isDebugEnabled())
                        m_log.debug("from summary page");
                }
                // A save error sends the user to the first step with the message.
                if (errMsg != null && errMsg.length() > 0) {
                    newPage = new Page("admin/rep/rolePrivsSystem");
                    cacheData.put("errMsg", errMsg);
                    setCachedObject(context, cacheData);
                    m_log.warn("errMsg="+errMsg);
                    newPage.setProperty("updateResult", "updateFailed");
                } else {
                    newPage.setProperty("updateResult", "updateSucceeded");
                }
            }
            // typeChoice and roleName travel to the next page as properties.
            newPage.setProperty("typeChoice", typeChoice);
            newPage.setProperty("roleName", roleName);

            //for the create like operation
            if (operation.equals("createLike")) {
                // createLike carries oldRole along, so getRoleData keeps showing the source role.
                String oldName = PageUtil.getDecodedProperty(page, "oldRole");
                newPage.setProperty("oldRole", oldName);
            }
        } else {
            // A rejected page is replaced by checkPage's error page, which already carries its
            // properties.
            newPage = verifyPage;
        }
        // The operation is set on whichever page is shown, including error pages.
        newPage.setProperty("operation", operation);
        return doNull(context, newPage, event);
    }

    /*
      doGoType
      Change the target type and keep the selected targets
    */
    public static EventResult doGoType(BajaContext context, Page page,
                                        PageEvent event) throws Throwable {

        // Handles a change of target type on the target step. The step is saved first, then the
        // new type and the current shuttle selection, converted by PrivData.putItemsInList, are
        // stored so the page can redisplay with the same selection.
        Page newPage = page;
        String errMsg = null;
        String typeChoice = null;
        String selectItems = null;
        GenDataObjectList selectedList = null;
        Hashtable cacheData = getCachedObject(context);

        //get values from last page to see if it needs to be saved
        errMsg = setData(context, page, event);

        // A save error sends the user to the first step with the message.
        if (errMsg != null && errMsg.length() > 0) {
            newPage = new Page("admin/rep/rolePrivsSystem");
            cacheData.put("errMsg", errMsg);
            m_log.warn("errMsg="+errMsg);
            newPage.setProperty("updateResult", "updateFailed");
        } else {
            // The new type becomes a page property, which the target step's provider reads.
            typeChoice = event.getParameter("typeChoice");
            //Get value from Transfer component
            selectItems = event.getParameter("targetShuttle:trailing:items");
            //Convert String to GenDataObjectList and store in cache
            selectedList = PrivData.putItemsInList(selectItems);
            // The shuttle's trailing items are kept under selectedList.
            cacheData.put("selectedList", selectedList);

            newPage.setProperty("typeChoice", typeChoice);
        }
        setCachedObject(context, cacheData);
        return doNull(context, newPage, event);
    }

    /*
      doGoJobType
      Change job list based on job type
    */
    public static EventResult doGoJobType(BajaContext context, Page page, PageEvent event)
      throws Throwable
    {
        // Stores the chosen job type as a page property and redisplays the page, so the redisplay
        // carries the choice.
        String typeChoice = event.getParameter("jobTypeChoice");
        page.setProperty("jobTypeChoice", typeChoice);
        return doNull(context, page, event);
    }

    /*
      doSort
      Sort job and target privilege tables
    */
    public static EventResult doSort(BajaContext context, Page page, PageEvent event)
      throws Throwable
    {
        // Handles column sorts on the job and target privilege tables. The current step is saved
        // first, then the sort column and direction are cached for PrivData to apply on the next
        // render.
        if (m_log.isDebugEnabled()) {
            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                m_log.debug("Event parameter ="+(String) parameterNames.nextElement());
            }
        }

        // The current page is the default target.
        Page newPage = null;
        String pageName = page.getName();

        String errMsg = null;
        String sortValue = null;

        newPage = page;
        Hashtable cacheData = getCachedObject(context);

        //get values from last page to see if it needs to be saved
        errMsg = setData(context, page, event);

        // On error the summary and view pages stay where they are, and other pages go to the first
        // step.
        if (errMsg != null && errMsg.length() > 0) {
            if (!pageName.equals("admin/rep/rolePrivsSummary") && !pageName.equals("admin/rep/viewRolePrivs")) {
                newPage = new Page("admin/rep/rolePrivsSystem");
            }
            cacheData.put("errMsg", errMsg);
            setCachedObject(context, cacheData);
            newPage.setProperty("updateResult", "updateFailed");
            m_log.warn("errMsg="+errMsg);
        } else {
            // source names the table, value the column and state the current direction.
            PageUtil.decodePageProperties(page);
            String source = event.getParameter("source");
            sortValue = event.getParameter("value");
            String sortState = event.getParameter("state");
            // The stored direction is the reverse of the reported state. A column shown ascending
            // sorts descending next, and any other state sorts ascending.
            String ascending = "true";
            if ("ascending".equals(sortState)) {
                ascending = "false";
            }

            // Only the two known tables store a sort, and other sources are ignored.
            if (source.equals("roleAdminJobPrivsTable")) {
                cacheData.put("jobPrivSortIndex", sortValue);
                cacheData.put("jobPrivSortAscending", ascending);
            } else if (source.equals("roleAdminTargetPrivsTable")) {
                cacheData.put("targetPrivSortIndex", sortValue);
                cacheData.put("targetPrivSortAscending", ascending);
            }
            setCachedObject(context, cacheData);
        }
        return doNull(context, newPage, event);
    }

    /*
      doJobSort
      Sort selected job privileges
    */
    public static EventResult doJobSort(BajaContext context, Page page, PageEvent event)
      throws Throwable
    {
        // Records the job table's sort column and direction without saving any form data,
        // reversing the reported state as doSort does, and redisplays the page.
        if (m_log.isDebugEnabled())
            m_log.debug("Entry");

        Enumeration parameterNames = event.getParameterNames();
        while(parameterNames.hasMoreElements()) {
            String parm = (String) parameterNames.nextElement();
            String value = event.getParameter(parm);
            if (m_log.isDebugEnabled())
                m_log.debug("Event parameter ="+parm+" value="+value);
        }

        // The table is fetched after the parameters are logged.
        Hashtable cacheData = getCachedObject(context);
        PageUtil.decodePageProperties(page);
        String sortValue = event.getParameter("value");
        String sortState = event.getParameter("state");
        String ascending = "true";
        // A state of ascending stores "false" for the next sort, and any other state stores
        // "true".
        if ("ascending".equals(sortState)) {
            ascending = "false";
        }
        cacheData.put("jobPrivSortIndex", sortValue);
        cacheData.put("jobPrivSortAscending", ascending);
        setCachedObject(context, cacheData);

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }

    /*
      doJobSearch
      Search for job by name or job type
    */
    public static EventResult doJobSearch(BajaContext context, Page page, PageEvent event)
      throws Throwable
    {
        // Handles a job search on the selection page. The selected row offsets are cached under
        // jobIndex so the current ticks reach getRoleJobPrivs, then the search name and type are
        // set as page properties for the redisplay.
        if (m_log.isDebugEnabled())
            m_log.debug("Entry");

        // The vector collects the offsets of ticked rows.
        Vector indexes = new Vector();

        Hashtable cacheData = getCachedObject(context);

        // Without an event, jobIndex is not touched.
        if (event != null)
        {
            if (m_log.isInfoEnabled())
                m_log.info("Event name ="+event.getName());

            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                Object parmO = parameterNames.nextElement();
                if (parmO instanceof String) {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    if (valO instanceof String) {
                        String val = (String) valO;
                        if (m_log.isInfoEnabled())
                            m_log.info("Event parameter ="+parm+" value="+val);
                        // Any parameter starting with jobTable:selected that has a non-empty value
                        // counts as a selected row.
                        if (parm.startsWith("jobTable:selected") &&
                            (val != null && val.length() > 0))
                            {
                                if (m_log.isInfoEnabled())
                                    m_log.info("Adding index "+val);
                                indexes.addElement(val);
                            }
                    }
                }
            }

            // An empty selection still stores an empty jobIndex array, replacing an earlier one.
            String[] indexArray = new String[indexes.size()];
            indexes.copyInto(indexArray);
            cacheData.put("jobIndex", indexArray);
            setCachedObject(context, cacheData);
        }

        // The page properties are decoded before the search values are set.
        PageUtil.decodePageProperties(page);
        String searchValue = event.getParameter("jobName");
        String typeValue = event.getParameter("jobTypeChoice");

        // A missing search name becomes empty, so the property is still set.
        if (searchValue == null)
            searchValue = "";
        page.setProperty("jobName", searchValue);

        // The job type is set only when it was sent.
        if (typeValue != null)
            page.setProperty("jobTypeChoice", typeValue);

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }

    //Saves the page data and records any error in the cache
    public static EventResult doBatch(BajaContext context, Page page, PageEvent event) {
        // Saves the current step through setData. On the target privilege step, an event named
        // batchAssign applies privChoice to every visible row, and an error stays on the current
        // page with the message cached.
        String errMsg = setData(context, page, event);
        if (errMsg != null && errMsg.length() > 0) {
            Hashtable cacheData = getCachedObject(context);
            cacheData.put("errMsg", errMsg);
            m_log.warn("errMsg="+errMsg);
            setCachedObject(context, cacheData);
            page.setProperty("updateResult", "updateFailed");
        }

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }

    /*
      doSearch
      Search by name
    */
    public static EventResult doSearch(BajaContext context, Page page,
                                       PageEvent event)
    {
        // Stores the trimmed search text as the searchName page property. getRoleAttributes reads
        // it, and getAvailableRolesList upper-cases it before matching.
        if (m_log.isInfoEnabled())
            m_log.info("Entry");

        String searchName = null;
        EventResult result = null;

        if (event != null)
            searchName = event.getParameter("searchName");

        // Surrounding spaces are removed. A missing event or parameter becomes an empty search,
        // which lists every role.
        if (searchName != null) {
            //get rid of any white space
            searchName = searchName.trim();
        } else
            searchName = "";

        // The role list provider reads searchName on the redisplay.
        page.setProperty("searchName", searchName);
        result = doNull(context, page, event);
        return result;
    }

    //Clears the cached role data and redisplays the page
    public static EventResult doRefresh(BajaContext context, Page page,
                                        PageEvent event)
    {
        // Resets the whole role cache, so the next render reloads everything from the repository.
        if (m_log.isInfoEnabled())
            m_log.info("Entry");

        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();

        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                                                   "oracle.sysman.emSDK.svc.cache.CacheManager");
        // All cached selections, messages and candidate lists are discarded together.
        cacheMgr.resetCachedObject(session, cacheStr);
        return doNull(context, page, event);
    }

    /*
      doRoleJobSelect
      Choose jobs to grant privs for on role page
    */
    public static EventResult doRoleJobSelect(BajaContext context, Page page, PageEvent event)
    {
        // Opens the job selection page and copies the cached roleName and operation onto it.
        // Without an event, the current page is shown again.
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();

        // roleName and operation come from the cache, where getRoleJobPrivs stores them.
        Hashtable cacheData = getCachedObject(context);
        String roleName = (String)cacheData.get("roleName");

        String operation = (String)cacheData.get("operation");
        // The job selection page is the default target.
        Page newPage = new Page("admin/rep/rolePrivsJobSelect");

        if (event != null)
        {
            //display parms
            if (m_log.isInfoEnabled())
                m_log.info("Event name ="+event.getName());

            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                Object parmO = parameterNames.nextElement();
                if (parmO instanceof String) {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    if (valO instanceof String) {
                        String val = (String) valO;
                        if (m_log.isInfoEnabled()) {
                            m_log.info("Event parameter ="+parm+" value="+val);
                        }
                    }
                }
            }

            // Only properties present in the cache are set on the new page.
            if (operation != null) {
                newPage.setProperty("operation", operation);
            }
            if (roleName != null)
                newPage.setProperty("roleName", roleName);
        } else {
            newPage = page;
        }

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(newPage);
    }

    /*
      doJobSelect
      Choose jobs to grant privs for
    */
    public static EventResult doJobSelect(BajaContext context, Page page, PageEvent event)
    {
        // Returns from the job selection page to the job privilege step, carrying the chosen rows.
        // Selected offsets come either from jobTable:selected parameters or from a comma-separated
        // jobsSelected list, and when both are sent the individual parameters win. They are cached
        // under jobIndex for getRoleJobPrivs.
        CacheManager cacheMgr =
            (CacheManager)ServiceUtil.getService(context,
                                                 "oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpServletRequest request = context.getServletRequest();
        HttpSession session = request.getSession();

        // The guids vector gathers the jobTable:jobGuid values but is not stored.
        Vector guids = new Vector();

        // roleName and operation come from the cache.
        Hashtable cacheData = getCachedObject(context);
        String roleName = (String)cacheData.get("roleName");

        String operation = (String)cacheData.get("operation");
        // The job privilege step is the default target.
        Page newPage = new Page("admin/rep/rolePrivsJobPriv");

        String[] indexA = new String[0];
        Vector selectedVector = new Vector();

        if (event != null)
        {
            //display parms
            if (m_log.isInfoEnabled())
                m_log.info("Event name ="+event.getName());

            Enumeration parameterNames = event.getParameterNames();
            while(parameterNames.hasMoreElements()) {
                Object parmO = parameterNames.nextElement();
                if (parmO instanceof String) {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    if (valO instanceof String) {
                        String val = (String) valO;
                        if (m_log.isInfoEnabled()) {
                            m_log.info("Event parameter ="+parm+" value="+val);
                        }

                        // Each parameter is classified by its name prefix.
                        if (parm.startsWith("jobTable:jobGuid")) {
                            if (m_log.isInfoEnabled())
                                m_log.info("Adding guid "+val);
                            guids.addElement(val);
                        } else if (parm.startsWith("jobTable:selected")) {
                            // jobTable:selected values are offsets within the displayed block.
                            if (m_log.isInfoEnabled())
                                m_log.info("Adding selected index "+val);
                            selectedVector.addElement(val);
                        } else if (parm.equals("jobsSelected") && val != null) {
                            // For example, jobsSelected "0,3,7" caches {"0", "3", "7"}.
                            StringTokenizer thisTokenizer = new StringTokenizer(val, ",");
                            Vector thisVector = new Vector();
                            while(thisTokenizer.hasMoreElements()) {
                                thisVector.addElement(thisTokenizer.nextElement());
                            }
                            indexA = new String[thisVector.size()];
                            thisVector.copyInto(indexA);
                            cacheData.put("jobIndex", indexA);

                            setCachedObject(context, cacheData);

                            if (m_log.isDebugEnabled()) {
                                for (int i=0;i<indexA.length;i++) {
                                    m_log.debug("index["+i+"] is "+indexA[i]);
                                }
                            }
                        }
                    }
                }
            }

            // Individual selections replace the jobsSelected list when there are any.
            if (selectedVector.size()> 0) {
                indexA = new String[selectedVector.size()];
                selectedVector.copyInto(indexA);
            }

            // jobIndex is stored only when at least one offset was found.
            if (indexA.length > 0) {
                cacheData.put("jobIndex", indexA);
                setCachedObject(context, cacheData);
            }

            if (operation != null) {
                newPage.setProperty("operation", operation);
            }
            if (roleName != null)
                newPage.setProperty("roleName", roleName);
        } else {
            newPage = page;
        }

        //set help topic
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(newPage);
    }

    /**
     * Marks a delete request by setting the delete page property when the event is named delete.
     * getRoleJobPrivs then removes the job named by the jobGuid property when the page is
     * redisplayed.
     */
    public static EventResult doJobDelete(BajaContext context, Page page, PageEvent event)
    {
        String eventName = null;
        if (event != null)
        {
            eventName = event.getName().trim();
            if(m_log.isInfoEnabled())
            {
            m_log.info("Event name ="+ eventName);
            };
            // The event name is trimmed before comparison.
            if (eventName.equals("delete"))
            {
                page.setProperty("delete", "true");
            }
            Enumeration a = event.getParameterNames();
            while (a.hasMoreElements())
            {
                Object parmO = a.nextElement();
                if (parmO instanceof String)
                {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    if (valO instanceof String)
                    {
                        String val = (String)valO;
                        if(m_log.isInfoEnabled())
                        {
                        m_log.info("Event parameter =" + parm +
                                          " value ="+ val);
                        };
                    }
                }
            }
        }
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }


    /**
     * Common ending for most handlers. It logs the event's parameters, single or multiple valued,
     * sets the roles help topic, and displays the given page without other changes.
     */
    public static EventResult doNull(BajaContext context, Page page, PageEvent event)
    {
        if (event != null)
        {
            if(m_log.isInfoEnabled())
            {
                m_log.info("Event name =" + event.getName());
            };
            // Parameter names are normally strings. Array-valued names are handled further down.
            Enumeration a = event.getParameterNames();
            while (a.hasMoreElements())
            {
                Object parmO = a.nextElement();
                if (parmO instanceof String)
                {
                    String parm = (String) parmO;
                    Object valO = event.getParameter(parm);
                    String val = null;
                    String[] valArray = new String[0];
                    // A value is either a single string or a string array, and the array form is
                    // logged element by element at debug level.
                    if (valO instanceof String)
                    {
                        val = (String)valO;
                    }
                    else if (valO instanceof String[])
                    {
                        valArray = (String[]) valO;
                    }
                    if(m_log.isInfoEnabled())
                    {
                        m_log.info("Event parameter =" + parm);
                    };
                    if(valArray != null)
                    {
                        for(int i=0; i<valArray.length; i++)
                        {
                                if(m_log.isDebugEnabled())
                                {
                                    m_log.debug("Event parameter =" + parm +
                                                     " value[" + i + "] = " +
                                                     valArray[i]);
                                }
                        }
                    }
                    continue;
                }
                // Names that arrive as String arrays are looked up one by one and logged.
                if (parmO instanceof String[])
                {
                    String[] parm = (String[]) parmO;
                    for (int j=0; j<parm.length; j++)
                    {
                        Object valO = event.getParameter(parm[j]);
                        if (valO instanceof String)
                        {
                            String val= (String)valO;
                            if(m_log.isInfoEnabled())
                            {
                            m_log.info("Event parameter =" + parm
                                        + " value=" + val);
                            };
                        }
                        else if (valO instanceof String[])
                        {
                            String[] val = (String[])valO;
                            for (int i=0; i < val.length; i++)
                            {
                                if(m_log.isInfoEnabled())
                                {
                                m_log.info("Event parameter =" + parm +
                                                   " value[" + i + "] = " +
                                                   val[i]);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The help topic is set whether or not there was an event.
        Help.setHelpTopic(context, "oem_admin_cs_cfg_roles");
        return new EventResult(page);
    }



    //*************************** Role Access Specific Methods  ******************************
    // - Lists - getSysPrivs
    // - deleteRole - drops a role through a DB call
    // - various get Url methods - getAddRoleUrl, getViewRoleUrl, getCancelDest, getReturnUrl
    // - calls to PrivData
    // - getAvailableRolesList - used by page to display results of a role search


    public static GenDataObjectList getSysPrivs(BajaContext bajaContext)
    {
        // Builds one row per system privilege slot with its label, description and a selected flag
        // of "true" or "false". It uses the cached selection, or DEFAULT_SYSTEM_PRIVS when none is
        // cached.
        if(m_log.isInfoEnabled())
        {
            m_log.info("Entry");
        }

        String privName = new String();
        String privDesc = new String();

        // The cached sys_privs array is the source of the selected flags.
        Hashtable cacheData = getCachedObject(bajaContext);

        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());

        String [] selectedSysPrivData = (String[]) cacheData.get("sys_privs");

        // Without a cached array, the defaults are copied into a new array of SYS_PRIV_LEN slots.
        if(selectedSysPrivData == null)
        {
            if(m_log.isInfoEnabled())
            {
                m_log.info("selectedSysPrivData.length is null") ;
            }
            selectedSysPrivData = new String[SYS_PRIV_LEN];
            System.arraycopy(DEFAULT_SYSTEM_PRIVS,0, selectedSysPrivData,
                             0, SYS_PRIV_LEN);
        }
        else
        {
            if(m_log.isInfoEnabled())
            {
                m_log.info("selectedSysPrivData.length=" + selectedSysPrivData.length);
            }
        }
        // The list is sortable and has one row per slot, whatever each slot's value.
        GenDataObjectList list = new GenDataObjectList(true);

        // Slot i uses the resource keys SYS_PRIV_(i+1) and SYS_PRIV_DESC_(i+1), so slot 0 reads
        // SYS_PRIV_1.
        for(int i=0;i<selectedSysPrivData.length; i++)
        {
            DictionaryData oneRow = new DictionaryData();
            privName = rb.getString("SYS_PRIV_" +
                                    new Integer(i+1).toString());
            privDesc = rb.getString("SYS_PRIV_DESC_" +
                                    new Integer(i+1).toString());
            // A null slot becomes "false" in the array itself before it is used.
            if(selectedSysPrivData[i] == null)
                selectedSysPrivData[i] = "false";
            oneRow.put("value", privName);
            oneRow.put("roleDescription", privDesc);
            oneRow.put("selected", selectedSysPrivData[i]);
            list.addItem(oneRow);
        }
        return list;
    }


    /**
     * deleteRole
     * @param roleName - String name of the role to be deleted
     * @param context - BajaContext
     * This method will delete an EM role from the Database.
     * @return String - the accumulated error message, "" if there is none
     */
    private static String deleteRole(String roleName, BajaContext context)
    {

        // Drops the role through mgmt_user.drop_role, committing on success and rolling back
        // otherwise. Any message is added to the cached errMsg, and the returned text includes it.
        Connection conn = null;
        OracleCallableStatement stmt  = null;
        boolean finished = false;
        // The cached message is the starting text, so earlier errors are returned too.
        Hashtable cacheData = getCachedObject(context);
        String errMsg = (String) cacheData.get("errMsg");

        if(errMsg == null)
        {
            errMsg = "";
        }
        ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), context.getServletRequest());
        ConnectionService connSrc=null;

        connSrc = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

        try
        {
            // A null connection adds NULL_CONNECTION and skips the call.
            conn = connSrc.getConnection(context.getServletRequest());
            if(conn == null)
            {
                 m_log.error("Connection is null");
                 errMsg = errMsg + rb.getString("NULL_CONNECTION");
            }
            else
            {
                // The procedure takes the role name as its only argument.
                stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_user.drop_role(?); end; ");

                stmt.clearParameters();

                stmt.setString(1, roleName);

                stmt.execute();

                finished = true;
            }
        }
        catch (SQLException e)
        {
            m_log.error(e.getMessage());
            errMsg = errMsg + MessageFormat.format((rb.getString("SQL_ERROR")), e.getMessage());
        }
        catch (Exception e)
        {
            m_log.error(e.getMessage(), e);
            errMsg = errMsg + MessageFormat.format((rb.getString("SYSTEM_ERROR")), e.getMessage());
        }
        finally
        {

            // The statement is closed before the transaction is ended.
            if(stmt != null)
            {
                JDBCUtil.close(stmt);
            }

            // finished is set only after execute returns, so a failed call is rolled back.
            try
            {
                if(finished)
                {

                    conn.commit();
                }
                else
                {
                    conn.rollback();
                }
            }
            catch (SQLException e)
            {
                m_log.error(e.getMessage());
                errMsg = errMsg + MessageFormat.format((rb.getString("SQL_ERROR")), e.getMessage());
            }
            catch (Exception e)
            {
                m_log.error(e.getMessage(), e);
                errMsg = errMsg + MessageFormat.format((rb.getString("SYSTEM_ERROR")), e.getMessage());
            }
        }

        // A non-empty message is stored back into the cache before returning.
        if((errMsg != null) && (errMsg.length() > 0))
        {
            cacheData.put("errMsg", errMsg);

            setCachedObject(context, cacheData);
            m_log.warn("errMsg=" + errMsg);
        }
        return errMsg;
    }


    /**
     * getAddRoleUrl
     *
     * @param bajaContext
     * @param roleName
     * @param operation
     * @return String - URL to the page to create or modify role depending on operation
     */
    private static String getAddRoleUrl(BajaContext bajaContext, String roleName, String operation)

    {
        // Builds a link to the first wizard step that fires doLoad with roleName and operation, so
        // doLoad's parameter check passes.
        ArrayMap userMap = new ArrayMap(6);

        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsSystem");
        //BAJA level roleName used by page
        userMap.put("roleName", roleName);

        userMap.put("operation", operation);

        ArrayMap eventParams = new ArrayMap(1);

        eventParams.put("event", "doLoad");

        // getDestination joins the page path, the page properties and the event parameter into one
        // URL.
        return PageUtil.getDestination(pageName, userMap, eventParams);
    }


    protected static String getViewRoleUrl(BajaContext bajaContext, String roleName, String returnURL)

    {
        // Builds a view link for a role with the viewTargets operation and a return URL, which
        // defaults to the role list. viewRoleData pushes that URL onto its back stack.
        ArrayMap userMap = new ArrayMap(6);

        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/viewRolePrivs");
        // A null returnURL is replaced by the role list path.
        if (returnURL == null)
          returnURL = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsAdmin");
        userMap.put("roleName", roleName);

        userMap.put("operation", "viewTargets");
        userMap.put("returnUrl", returnURL);
        if(m_log.isInfoEnabled())
        {
          m_log.info("returnUrl=" + returnURL);
        }
        ArrayMap eventParams = new ArrayMap(1);

        eventParams.put("event", "doLoad");

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    protected static String getViewRoleUrl(BajaContext bajaContext, String roleName)

    {
        // The same link without a return URL. viewRoleData then pops its stack or falls back to
        // the role list.
        ArrayMap userMap = new ArrayMap(6);

        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/viewRolePrivs");

        userMap.put("roleName", roleName);

        userMap.put("operation", "viewTargets");

        ArrayMap eventParams = new ArrayMap(1);

        eventParams.put("event", "doLoad");

        return PageUtil.getDestination(pageName, userMap, eventParams);
    }

    protected static String getReturnUrl(BajaContext bajaContext,
                                         String page, String event,
                                         String roleName,
                                         String operation)

    {
        // Builds a link to the given page, or to the role list when page is empty. Only the
        // roleName, operation and event values that are non-empty are added.
        ArrayMap eventParams = new ArrayMap(1);

        ArrayMap userMap = new ArrayMap(2);

        String pageName = "";

        // An empty page name selects the role list.
        if((page != null) && (page.length() >= 1))
        {
            pageName = BajaUtil.getServletContextPath(bajaContext, page);
        }
        else
        {
            pageName = BajaUtil.getServletContextPath(bajaContext,"admin/rep/rolePrivsAdmin");
        }

        // Empty values are left out rather than sent as empty properties.
        if(roleName != null && roleName.length() > 0)
            userMap.put("roleName", roleName);

        if(operation != null && operation.length() > 0)
            userMap.put("operation", operation);

        if(event != null && event.length() > 0)
            eventParams.put("event", event);

        return PageUtil.getDestination(pageName, userMap,eventParams);
    }

    protected static String getCancelDest(BajaContext bajaContext)
    {

        // Builds the role list link with the refresh event, used by the Cancel buttons of the
        // wizard and the assign-users page.
        ArrayMap userMap = new ArrayMap(0);

        String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/rolePrivsAdmin");

        ArrayMap eventParams = new ArrayMap(1);

        eventParams.put("event", "refresh");

        return PageUtil.getDestination(pageName, userMap,eventParams);
    }


    private static GenDataObjectList getTargetTypeList(RenderingContext context, String itemType, Hashtable cachedData)
    {
        // The type list is built by PrivData for this class's cache entry, with itemType as the
        // current choice.
        return PrivData.getTargetTypeList(context, itemType, cachedData,
                                          cacheStr);
    }

    private static GenDataObjectList getAvailableTargetList(RenderingContext context, String[][] selectedTargetPrivs, String typeChoice, Hashtable cacheData)

    {
        // PrivData leaves out the targets already in selectedTargetPrivs.
        return PrivData.getAvailableTargetList(context, selectedTargetPrivs, typeChoice, cacheData, cacheStr);
    }


    public static GenDataObjectList getAvailableRolesList(BajaContext bajaContext,
            Hashtable cacheData)

    {
        // Lists every role, since an empty search matches all names.
        return getAvailableRolesList(bajaContext, cacheData, "");
    }

    private static GenDataObjectList getAvailableRolesList(BajaContext bajaContext,
            Hashtable cacheData,
            String searchName)
    {
        // The search uses this class's cache key.
        return getAvailableRolesList(bajaContext, cacheData, searchName, cacheStr);

    }

    /**
     * Returns role list rows (name, description, edit link) for roles whose name contains the
     * search text, ordered by default-locale collation. The search text is trimmed, upper-cased
     * and matched case-sensitively, so "adm" matches "ADMIN" but not a name stored as "admin". An
     * empty search matches every name because indexOf("") is 0.
     */
    public static GenDataObjectList getAvailableRolesList(BajaContext bajaContext,
            Hashtable cacheData,
            String searchName,
            String cacheString)
    {

        // The search text is logged as received, before trimming.
        if(m_log.isInfoEnabled())
        {
            m_log.info("Entry: searchName=" + searchName);
        }

        GenDataObjectList availableRolesList = new GenDataObjectList(true);

        // The candidate roles are {name, description} rows from PrivData.
        String[][] roles = PrivData.getAvailableRoles(bajaContext, cacheData,
                                                      cacheString);

        GenDataObjectList rolesList = new GenDataObjectList(true);

        // Sort the roles by name
        Collator coll = Collator.getInstance(Locale.getDefault());
        // Each role's collation key comes from its name, and the empty-string key stands in for a
        // null key.
        CollationKey[] keys = new CollationKey[roles.length];
        CollationKey nullKey = coll.getCollationKey("");
        for (int i=0; i < roles.length; i++)
        {
            keys[i] = coll.getCollationKey(roles[i][0]);
            if (keys[i] == null)
                keys[i] = nullKey;
        }
        // keys and roles are parallel arrays, so sorting by the keys reorders the role rows with
        // them.
        SortVector.quickSortItemsByCollKey(keys, roles);

        // The search is normalised once before the loop.
        searchName = searchName.trim().toUpperCase();
        if(roles != null && roles.length > 0)
        {
            for(int i=0; i < roles.length; i++)
            {
                // keep only roles whose name contains the search text
                if(roles[i][0].indexOf(searchName) >= 0)
                {
                    // Each matching row links to the first wizard step with the edit operation
                    // through getAddRoleUrl.
                    DictionaryData oneRow = new DictionaryData();
                    oneRow.put("value", roles[i][0]);
                    oneRow.put("roleDescription", roles[i][1]);

                    oneRow.put("roleDestination",
                               getAddRoleUrl(bajaContext,
                                             roles[i][0],
                                             "edit"));

                    rolesList.addItem(oneRow);
                }

            }
        }
        return rolesList;
    }

    public static String [] getJobTypes(BajaContext bajaContext,
                                        Hashtable cacheData)
    {
        // Job types come from PrivData for this class's cache entry.
        return PrivData.getJobTypes(bajaContext, cacheData, cacheStr);
    }

    public static GenDataObjectList getJobTypeList(RenderingContext context, String itemType, Hashtable cachedData)
    {
        // itemType is the current choice handed to PrivData.
        return PrivData.getJobTypeList(context, itemType, cachedData, cacheStr);
    }


    private static Hashtable getCachedObject(RenderingContext context)
    {
        // get the cache object
        BajaContext bajaContext        = BajaRenderingContext.getBajaContext(context);
        // Both overloads reach the same per-session table through PrivData, so a RenderingContext
        // and a BajaContext of one request see the same data.
        return getCachedObject(bajaContext);
    }

    private static Hashtable getCachedObject(BajaContext context)
    {
        // The table lives in the session cache under cacheStr.
        return PrivData.getCachedObject(context, cacheStr);
    }

    private static void setCachedObject(RenderingContext context, Hashtable cachedData)
    {
        BajaContext bajaContext        = BajaRenderingContext.getBajaContext(context);
        // The RenderingContext is converted to its BajaContext before storing.
        setCachedObject(bajaContext, cachedData);
    }

    private static void setCachedObject(BajaContext context, Hashtable cachedData)
    {
        // Handlers in this class call this after changing a fetched table and before other helpers
        // fetch it again.
        PrivData.setCachedObject(context, cachedData, cacheStr);
    }

    /**
     * Returns the available roles, as fetched through PrivData for the role cache.
     */
    private static String[][] getAvailableRoles(BajaContext bajaContext,
                                                Hashtable cacheData)
    {
        // The candidate roles are {name, description} rows.
        return PrivData.getAvailableRoles(bajaContext, cacheData, cacheStr);
    }

    /**
     * Loads a role's current grants from the repository and returns them as a Vector: granted
     * roles with descriptions, the system privilege flags, the target privilege rows matched to
     * the available targets, the sorted job privilege list, and finally the collected message.
     * Fewer elements are present when there is no connection or an exception stops the work. The
     * message is appended last in every case.
     */
    public static Vector getSelectedRoles(BajaContext bajaContext, String roleName,
                                          String operation)
    {
        if (m_log.isInfoEnabled())
            m_log.info("Entry roleName=" + roleName);

        HttpServletRequest request = bajaContext.getServletRequest();
        request.getSession();
        Connection conn = null;

        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ResultSet privs = null;
        // The connection service supplies the repository connection for this request.
        ConnectionService connSrc = (ConnectionService)
            ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
        String[][] selectedRoles = null;
        Vector sysPriv = new Vector();
        Vector targetPriv = new Vector();
        Vector userPriv = new Vector();
        GenDataObjectList jobPriv = new GenDataObjectList(true);
        String privName = new String();
        int privType = 0;
        int userDefined = 0;
        String targetName = new String();
        String targetType = new String();
        RAW rawguid = null;
        String guid = new String();        
        Vector results = new Vector();
        String errMsg = "";

        ResultSet availRolesRes = null;
        ResultSet selRolesRes = null;
        Vector availRolesVec = new Vector();
        Vector selRolesVec = new Vector();        
        Hashtable cacheData = getCachedObject(bajaContext);        
        String[] newSelRoles = null;
        String[] newAvailRoles = null;
        
        // The candidate roles, job types and target types are loaded into the cache first when
        // missing, and the target types are also kept under targetTypeTable.
        String[][] availRoles = (String[][])cacheData.get("availRole");
        if (availRoles == null)
        {
            availRoles = getAvailableRoles(bajaContext, cacheData);
            cacheData = getCachedObject(bajaContext);
        }
        // avail_jobs is read but not used here.
        GenDataObjectList availJobs = (GenDataObjectList )cacheData.get("avail_jobs");        
        String[] availJobTypes = (String[])cacheData.get("avail_jobs_types");
        if (availJobTypes == null)
        {
            availJobTypes = getJobTypes(bajaContext, cacheData);
            cacheData = getCachedObject(bajaContext);
        }                
        // Target types are refreshed on every call and stored under targetTypeTable.
        String[][] targetTypes = getTargetTypes(bajaContext, cacheData);
        cacheData = getCachedObject(bajaContext);
        cacheData.put("targetTypeTable", targetTypes);
        
        // The target row layout used below is: columns 5 up to targetPrivEnd hold standard
        // privileges, targetPrivEnd up to userPrivEnd hold user privileges, and the last two hold
        // group privileges. With 12 columns and two user privileges, targetPrivEnd is 8 and
        // userPrivEnd is 10.
        int columns = PrivData.getColumnSize(bajaContext, cacheData);
        String[] userPrivs = (String[])cacheData.get("userPrivs");        
        int targetPrivEnd = columns - (userPrivs.length + 2);
        int userPrivEnd = columns - 2;
	String deleteIcon = request.getContextPath() + "/" + "images/remove_enabled.gif";                

        if (m_log.isInfoEnabled())
            m_log.info("columns=" + columns);

        // oldRole is kept among the candidate roles during the narrowing below.
        String oldRole = (String)cacheData.get("oldRole");
        if (m_log.isInfoEnabled())
            m_log.info("oldRole=" + oldRole);
        
        Collator coll = Collator.getInstance(Locale.getDefault());
        CollationKey nullKey = coll.getCollationKey("");

        // An empty array stands in for missing user privileges in the logging and matching below.
        if (userPrivs == null)
        {
            if (m_log.isInfoEnabled())
                m_log.info("userPrivs is null");
            userPrivs = new String[0];
        }
        else
        if (m_log.isDebugEnabled())
        {
            for(int i = 0; i < userPrivs.length; i++)
                m_log.debug("userPrivs[" + i + "]=" + userPrivs[i]);       
        }        
        
        ResourceBundle rb =
            NLSUtil.getBundle(AdminResourceBundle.class.getName(),
                              bajaContext.getServletRequest());
        
        try
        {         
            conn = connSrc.getConnection(bajaContext.getServletRequest());

            String temp[]; // used for copying selected and available roles
            int i;         // generic counters
            int j;
            CollationKey[] keys;
            
            // A null connection adds NULL_CONNECTION, and the result then holds only the message.
            if (conn == null)
            {
                m_log.error("Connection is null");
                errMsg += rb.getString("NULL_CONNECTION");
            }
            else
            {
                // get selected and available roles from role priv
                stmt =
                    (OracleCallableStatement)conn.prepareCall("begin mgmt_user.GET_ROLES_FOR_ROLE(?, ?, ?); end; ");

                // GET_ROLES_FOR_ROLE fills two cursors: the second parameter gives the roles
                // placed in the available list and the third those placed in the granted list,
                // each reading column 1 as the role name.
                stmt.clearParameters();        
                stmt.setString(1, roleName);
                stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.registerOutParameter(3, OracleTypes.CURSOR);
                stmt.execute();
                availRolesRes = stmt.getCursor(2);
                selRolesRes = stmt.getCursor(3);
                // A null cursor is treated as empty.
                while ((availRolesRes != null) && (availRolesRes.next())) 
                {
                    availRolesVec.addElement(availRolesRes.getString(1));
                }
                while ((selRolesRes != null) && (selRolesRes.next())) 
                {
                    selRolesVec.addElement(selRolesRes.getString(1));
                }
                // The vectors are copied into arrays so they can be merged and sorted.
                newAvailRoles = new String[availRolesVec.size()];    
                availRolesVec.copyInto(newAvailRoles);
                newSelRoles = new String[selRolesVec.size()];    
                selRolesVec.copyInto(newSelRoles);

                // When the repository returns fewer roles in total than the cached candidates, the
                // cache is narrowed to names returned by either cursor. Both sides are sorted by
                // collation and walked together: equal names are kept, a smaller cached name is
                // skipped unless it is oldRole, and a larger one advances the returned side.
                if ((newSelRoles.length + newAvailRoles.length) < availRoles.length)
                {
                    // available roles for the role should only include the
                    // returned roles and the old selected role.
                    Vector newAvailVector = new Vector();
                    temp = new String[newSelRoles.length + newAvailRoles.length];
                    System.arraycopy(newSelRoles, 0, temp, 0, newSelRoles.length);
                    System.arraycopy(newAvailRoles, 0, temp, newSelRoles.length, newAvailRoles.length);        
                    // sort
                    keys = new CollationKey[temp.length];
                    for(i = 0; i < temp.length; i++)
                    {
                        keys[i] = coll.getCollationKey(temp[i]);
                        if (keys[i] == null)
                            keys[i] = nullKey;                        
                    }
                    SortVector.quickSortItemsByCollKey(keys, temp);

                    if (m_log.isDebugEnabled())
                        for(i = 0; i < temp.length; i++)
                            m_log.debug("temp[" + i + "]=" + temp[i]);
                    keys = new CollationKey[availRoles.length];
                    for(i = 0; i < availRoles.length; i++)
                    {
                        keys[i] = coll.getCollationKey(availRoles[i][0]);
                        if (keys[i] == null)
                            keys[i] = nullKey;                        
                    }
                    SortVector.quickSortItemsByCollKey(keys, availRoles);
                    if (m_log.isDebugEnabled())
                        for(i = 0; i < availRoles.length; i++)
                            m_log.debug("availRoles[" + i + "]=" + availRoles[i][0]);

                    // now compare
                    i = 0;
                    j = 0;
                    // Example: cached {A, B, C, D} and returned {B, D} keep {B, D}, and A is kept
                    // too when A is oldRole.
                    while ((i < availRoles.length) && (j < temp.length))
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug("comparing " + availRoles[i][0] +
                                        " to " + temp[j]);

                        // Collator.compare uses the same rules as the keys used for sorting, so
                        // the merge order agrees with the sort.
                        int comp = coll.compare(availRoles[i][0], temp[j]);
                        if (comp == 0)
                        {
                            newAvailVector.addElement(availRoles[i]);
                            i++;
                            j++;
                            continue;
                        }                            
                        if (comp < 0)
                        {
                            // oldRole is kept even when the repository did not return it, so a
                            // createLike can still show its source role.
                            if ((oldRole != null) && (oldRole.equals(availRoles[i][0])))
                                newAvailVector.addElement(availRoles[i]);
                            i++;
                            continue;
                        }
                        j++; // if the available role is greater than temp
                    }
                    // The narrowed candidates replace the cached list and are stored immediately.
                    availRoles = new String[newAvailVector.size()][2];
                    newAvailVector.copyInto(availRoles);                    
                    // reset cache
                    cacheData.put("availRole", availRoles);
                    setCachedObject(bajaContext, cacheData);
                    cacheData = getCachedObject(bajaContext);                                    
                }
                
                // create a names array for the selected roles
                selectedRoles = new String[newSelRoles.length][2];
                // Granted roles start with empty descriptions, which are filled by the merge
                // below.
                for(i = 0; i < newSelRoles.length; i++)
                {
                    selectedRoles[i][0] = newSelRoles[i];
                    selectedRoles[i][1] = "";
                }
                // sort both selected and available roles list                
                keys = new CollationKey[selectedRoles.length];
                // Both arrays are sorted by name before the merge.
                for(i = 0; i < selectedRoles.length; i++)
                {
                    keys[i] = coll.getCollationKey(selectedRoles[i][0]);
                    if (keys[i] == null)
                        keys[i] = nullKey;
                }
                SortVector.quickSortItemsByCollKey(keys, selectedRoles);
                keys = new CollationKey[availRoles.length];
                for(i = 0; i < availRoles.length; i++)
                {
                    keys[i] = coll.getCollationKey(availRoles[i][0]);
                    if (keys[i] == null)
                        keys[i] = nullKey;
                }
                SortVector.quickSortItemsByCollKey(keys, availRoles);                
                        
                // get the descriptions from the available roles
                i = 0;
                j = 0;
                // Descriptions are copied by a merge of the two sorted arrays, and a granted role
                // missing from the candidates keeps its empty description.
                while ((i < availRoles.length) && (j < selectedRoles.length))
                {
                    if (m_log.isDebugEnabled())
                        m_log.debug("comparing available" + availRoles[i][0] +
                                    " to selected " + selectedRoles[j][0]);

                    int comp = coll.compare(availRoles[i][0], selectedRoles[j][0]);
                    if (comp == 0)
                    {
                        selectedRoles[j][1] = availRoles[i][1];
                        i++;
                        j++;
                        continue;
                    }
                    if (comp < 0)
                    {
                        i++;
                        continue;
                    }
                    j++;
                    continue;
                } // end of while

                // The first element of the result is the granted roles array.
                if (selectedRoles == null)
                  selectedRoles = new String[0][2];                
                results.addElement(selectedRoles);                
                
                // close old statement
                if (stmt != null)
                    JDBCUtil.close(stmt);

                stmt = (OracleCallableStatement)conn.prepareCall(
                        "begin mgmt_user.get_role_grants(?, ?, ?); end; ");
                
                // get_role_grants returns the grants through its second parameter as a cursor.
                // Each row gives the privilege name, kind, user-defined flag, name, type, guid,
                // and for job rows an owner and library flag in columns 7 and 8.
                stmt.clearParameters();
                
                stmt.setString(1, roleName);                
                stmt.registerOutParameter(2, OracleTypes.CURSOR);
                stmt.registerOutParameter(3, OracleTypes.CURSOR);                
                stmt.execute();
                // Only the cursor of the second parameter is read.
                privs = stmt.getCursor(2);
                while ((privs != null) && (privs.next()))
                {
                    privName = privs.getString(1);
                    privType = privs.getInt(2);
                    userDefined = privs.getInt(3);
                    targetName = privs.getString(4);
                    targetType = privs.getString(5);
                    // The guid is read as a RAW and turned into its text form, which is also used
                    // for the delete link.
                    rawguid = ((OracleResultSet)privs).getRAW(6);
                    guid = rawguid.stringValue();

                    boolean found = false;
                    // Rows without a privilege name are skipped.
                    if (privName == null)
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug("Found a privilege with no name. privType=" +
                                        privType + " targetName=" + targetName +
                                        " targetType=" + targetType);
                        continue;
                    }
                    // Kind 0 rows are system privileges and are collected by name.
                    if (privType == 0)
                    {
                        sysPriv.addElement(privName);
                        continue;
                    }

                    // Kind 3 rows are job privileges. Each becomes a display row with the job
                    // name, type, owner, a Yes or No library label, the guid, and a delete link
                    // that fires the delete event on the job privilege page for that guid.
                    if (privType == 3)
                    {
                        if (targetName == null)
                        {
                            m_log.warn("targetName is null for job privilege " +
                                       guid + " type=" + targetType);
                            continue;
                        }

                        // The owner and library flag are read only for job rows.
                        String jobOwner = privs.getString(7);
                        int islib = privs.getInt(8);
                        String isLibString = rb.getString("NO");                        
                        if (islib == 1)
                            isLibString = rb.getString("YES");
                                                
                        // The link carries roleName, operation and jobGuid, which getRoleJobPrivs
                        // reads as page properties.
                        ArrayMap map = new ArrayMap(6);
                        String pageName = BajaUtil.getServletContextPath(
                            bajaContext, "admin/rep/rolePrivsJobPriv");
                        map.put("roleName", roleName);
                        map.put("operation", operation);
                        map.put("jobGuid", guid);                        
                        ArrayMap eventParams = new ArrayMap(1);
                        eventParams.put("event", "delete");
                        String dest = PageUtil.getDestination(pageName, map, eventParams);                        
                        DictionaryData oneRow = new DictionaryData();
                        oneRow.put("value", targetName);
                        oneRow.put("TYPE", targetType);
                        oneRow.put("jobOwner", jobOwner);
                        oneRow.put("jobIsLib", isLibString);                        
                        oneRow.put("jobGuid", guid);
                        // Only the first job privilege type is rendered, and the second is hidden
                        // and disabled.
                        oneRow.put(JOB_PRIV_TYPES[0] + "Ren", "true");
                        oneRow.put(JOB_PRIV_TYPES[1] + "Ren", "false");
                        oneRow.put(JOB_PRIV_TYPES[1] + "disabled", "true");                        
                        oneRow.put("jobDeleteDest", dest);
                        oneRow.put("jobDeleteImage", deleteIcon);
                        oneRow.put("selected", "false");
                        jobPriv.addItem(oneRow);
                        if (m_log.isDebugEnabled())
                            m_log.debug("Added job privilege " + targetName + " " +
                                        targetType + " " + guid + " " + dest);
                        continue;
                    }

                    // Kind 1 and 2 rows set a flag in the row for their target, and the row is
                    // created on first sight. Rows lacking a name or type are skipped.
                    if (privType == 1 || privType == 2) 
                    {
                        // insert into target privs or user privs 
                        if ((targetName == null) || (targetName.length() < 1) ||
                            (targetType == null) || (targetType.length() < 1))
                            continue;
                                
                        // targetPriv is kept in descending order of name+type text. For rows "Zb"
                        // and "Mb", a new "Pa" stops the scan at "Mb" and is inserted before it.
                        for(i = 0; i < targetPriv.size(); i++)
                        {
                            String target[] = (String[])targetPriv.elementAt(i);
                            if ((targetName + targetType).compareTo(target[0] +
                                                                    target[1]) > 0)
                                break;
                            // A row for the same name and type already exists, so only a flag is
                            // added to it.
                            if ((targetName.equals(target[0])) &&
                                (targetType.equals(target[1])))
                            {
                                found = true;
                                boolean pfound = false;
                                // Standard privileges are matched by name against TARGET_PRIVS and
                                // then TARGET_GROUP_PRIVS, and user-defined ones against
                                // userPrivs. The first matching column is set to "true".
                                if (userDefined == 0)
                                {
                                    // does this priv go with this target
                                    for(int k = 5, l = 0; k < targetPrivEnd; k++, l++)
                                    {
                                        if (TARGET_PRIVS[l].equals(privName))
                                        {                                            
                                            pfound = true;
                                            target[k] = "true";
                                            break;
                                        }
                                    }
                                    // Group privileges are tried only when no standard column
                                    // matched.
                                    if (!pfound)
                                    {                                            
                                        // check group privileges
                                        for(int k = userPrivEnd, l = 0; k < columns; k++, l++)
                                        {
                                            if (TARGET_GROUP_PRIVS[l].equals(privName))
                                            {
                                                pfound = true;
                                                target[k] = "true";
                                                break;
                                            }
                                        }
                                    }
                                    
                                }
                                else
                                {
                                    // does this priv go with this target
                                    for(int k = targetPrivEnd, l = 0; k < userPrivEnd; k++, l++)
                                    {
                                        if (userPrivs[l].equals(privName))
                                        {                                            
                                            pfound = true;
                                            target[k] = "true";
                                            break;
                                        }
                                    }
                                    
                                }
                                if (m_log.isDebugEnabled())
                                {
                                    if (pfound)
                                        m_log.debug("added " + targetName + " " +
                                                    targetType + " " + privName);                                    
                                    else
                                        m_log.debug("did not add " + targetName +
                                                    " " + targetType + " " + privName);
                                }
                                break;
                            }
                        }
                        // No row yet for this name and type, so a new one is built.
                        if (!found)
                        {                                
                            // A new row gets name and type in columns 0 and 1 and "false" in every
                            // privilege column except the one matching the privilege. Columns 2 to
                            // 4 stay null until the available targets are joined below.
                            String target[] = new String[columns];
                            found = false;
                            target[0] = targetName;
                            target[1] = targetType;
                            // does this priv go with this target
                            for(int k = 5, l = 0; k < targetPrivEnd; k++, l++)
                            {
                                if (userDefined != 1)
                                {
                                    if (TARGET_PRIVS[l].equals(privName))
                                    {
                                        found = true;
                                        target[k] = "true";
                                    }
                                    else
                                        target[k] = "false";
                                }
                                else
                                    target[k] = "false";
                            }
                            // User privilege columns are considered only for user-defined grants
                            // and only when no standard column matched.
                            for(int k = targetPrivEnd, l = 0; k < userPrivEnd; k++, l++)
                            {
                                if (!found && userDefined == 1)
                                {
                                    if (userPrivs[l].equals(privName))
                                    {
                                        found = true;
                                        target[k] = "true";
                                    }
                                    else
                                        target[k] = "false";
                                }
                                else
                                    target[k] = "false";
                            }
                            // Group columns are considered only for grants that are not
                            // user-defined and not yet matched.
                            for(int k = userPrivEnd, l = 0; k < columns; k++, l++)
                            {
                                if (!found && userDefined != 1)
                                {
                                    if (TARGET_GROUP_PRIVS[l].equals(privName))
                                    {
                                        found = true;
                                        target[k] = "true";
                                    }
                                    else
                                        target[k] = "false";
                                }
                                else
                                    target[k] = "false";
                            }
                            // A row whose privilege matched no column is not added.
                            if (found)
                            {
                                if (m_log.isDebugEnabled())
                                    m_log.debug("added " + targetName + " " +
                                                targetType + " " + privName);                            
                                targetPriv.insertElementAt(target, i);
                            }
                            else
                            {
                                if (m_log.isDebugEnabled())
                                    m_log.debug("Did not add " + targetName + " " +
                                                targetType + " " + privName);
                            }
                        } // end of if (!found)
                    } // end of privType == 1 || 2
                } // end of while
                
                // format priv.. sys priv is a string array
                String[] sysPrivArray = new String[SYS_PRIV_LEN];
                // System privilege names map back to fixed slots, in the order doFinish uses:
                // VIEW_ANY_TARGET 0, CREATE_TARGET 1, USE_ANY_BEACON 2, EM_MONITOR 3,
                // PUBLISH_REPORT 4. Other names are ignored.
                System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0,
                                 sysPrivArray, 0, SYS_PRIV_LEN);
                for(i = 0; i < sysPriv.size(); i++)
                {
                    if ("VIEW_ANY_TARGET".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[0] = "true";
                    else
                    if ("CREATE_TARGET".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[1] = "true";
                    else
                    if ("USE_ANY_BEACON".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[2] = "true";
                    else
                    if ("EM_MONITOR".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[3] = "true";
                    else
                    if ("PUBLISH_REPORT".equals((String)sysPriv.elementAt(i)))
                  sysPrivArray[4] = "true";
                }                                
                // The second element of the result is the system privilege flags.
                results.addElement(sysPrivArray);

                // format new TargetPriv array                
                String targetPArray[][] = new String[targetPriv.size()][columns];                
                // The vector of rows becomes an array for sorting.
                targetPriv.copyInto(targetPArray);

                // get the available targets
                String availArray[][] = (String[][])cacheData.get("availTargets");
                // Available targets come from the cache or from PrivData. Each has five columns,
                // and its first two are compared with the grant rows' name and type.
                if (availArray == null)
                {
                    Vector availVector = PrivData.getAvailableTargets(bajaContext,
                                                                      cacheData, cacheStr);
                    cacheData = getCachedObject(bajaContext);
                    availArray = new String[availVector.size()][5];
                    availVector.copyInto(availArray);
                    cacheData.put("availTargets", availArray);
                }
                // sort both selected and available targets list                
                keys = new CollationKey[targetPArray.length];
                // Grant rows are keyed by column 0 followed by column 1.
                for(i = 0; i < targetPArray.length; i++)
                {                    
                    keys[i] =
                  coll.getCollationKey(targetPArray[i][0] + targetPArray[i][1]);
                    if (keys[i] == null)
                        keys[i] = nullKey;                    
                }
                SortVector.quickSortItemsByCollKey(keys, targetPArray);
                // The available targets use the same key, so both arrays share one order.
                CollationKey[] availKeys = new CollationKey[availArray.length];
                Vector definedTargets = new Vector();                
                for(i = 0; i < availArray.length; i++)
                {
                    availKeys[i] =
                  coll.getCollationKey(availArray[i][0] + availArray[i][1]);
                    if (availKeys[i] == null)
                        availKeys[i] = nullKey;                    
                }
                SortVector.quickSortItemsByCollKey(availKeys, availArray);
                
                // Sorted merge join: a grant row whose key matches an available target copies that
                // target's columns 2 to 4 and is kept, and grant rows with no available target are
                // dropped. For example, grants {db1, host1} against available {db1, web1} keep
                // only db1.
                i = 0;
                j = 0;
                while ((i < targetPArray.length) && (j < availArray.length))
                {
                    if (m_log.isDebugEnabled())
                        m_log.debug("Comparing " + targetPArray[i][0] +
                                    targetPArray[i][1] + " to " + availArray[j][0] +
                                    availArray[j][1]);

                    int comp = coll.compare(targetPArray[i][0] + targetPArray[i][1],
                                            availArray[j][0] + availArray[j][1]);
                    // A match fills the display columns that the target steps and the summary
                    // show.
                    if (comp == 0)
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug("Found a match");
                        targetPArray[i][2] = availArray[j][2];
                        targetPArray[i][3] = availArray[j][3];                        
                        targetPArray[i][4] = availArray[j][4];
                        definedTargets.addElement(targetPArray[i]);
                        i++;
                        j++;
                    }
                    else
                    if (comp < 0)
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug("Did not find " + targetPArray[i][0] +
                                        targetPArray[i][1] + " in current " +
                                        "available target array - skipping");
                        i++;
                    }
                    else
                        j++;
                }                
                //  Reset targetPArray with definedTargets
                targetPArray = new String[definedTargets.size()][columns];
                // Only matched rows remain.
                definedTargets.copyInto(targetPArray);
                // sort by the columns copied from the available targets
                keys = new CollationKey[targetPArray.length];
                for(i = 0; i < targetPArray.length; i++)
                {
                    keys[i] = coll.getCollationKey(targetPArray[i][2] + targetPArray[i][3]);
                    if (keys[i] == null)
                        keys[i] = nullKey;
                }                
                SortVector.quickSortItemsByCollKey(keys, targetPArray);                
                // A null array is replaced by an empty one before it is returned.
                if (targetPArray == null)
                    targetPArray = new String[0][columns];
                results.addElement(targetPArray);

                // Add job privileges list header
                getJobPrivilegesHeaderList(bajaContext, cacheData, true, jobPriv);
                // The header call may store the table, so it is fetched again before the job list
                // is sorted.
                cacheData = getCachedObject(bajaContext);                
                
                // The fourth element is the job list sorted through PrivData.
                jobPriv = getSortedJobPrivilegesList(bajaContext, cacheData, true, jobPriv);
                results.addElement(jobPriv);

            } // end of if conn != null            
        }
        catch(Exception e)
        {
            // Any exception ends loading. Its message joins errMsg, and the elements already added
            // stay in the result.
            m_log.error(e.getMessage(), e);
            errMsg += e.getMessage();
        }
        finally
        {
          // Cursors and the statement are closed whatever happened.
          if (privs != null)
            JDBCUtil.close(privs);
          
          if (stmt != null)
            JDBCUtil.close(stmt, result);
	    
  	  if (availRolesRes != null)
            JDBCUtil.close(availRolesRes);
          
          if (selRolesRes != null)
            JDBCUtil.close(selRolesRes);
        }

        // The message, possibly empty, is always the last element.
        results.addElement(errMsg);
        return results;
    }
/**
 * Gets the users that are not assigned the given role and the users that
 * are assigned it, loading them from the repository when they are not cached.
 * <p>
 * @param   bajaContext
 *            Handle to user's session.
 * @param   roleName
 *            Role name.
 * @return vector holding the array of available users followed by the
 *         array of selected users.
 */
public static Vector getSelectedUsers(BajaContext bajaContext, String roleName)
throws Exception
{
  // The cached lists are returned when both exist. Otherwise the repository is queried.
  if (m_log.isInfoEnabled())
    m_log.info("Entry roleName=" + roleName);
  // Initialize the indices
  int i=0;
  int j=0;
  // Get the cached object which is used to store "transient" data
  Hashtable cacheData = getCachedObject(bajaContext);
  // selected_users and availUser are the cache keys that init, viewRoleData, assignUsers and
  // setData write.
  String[] users = (String[]) cacheData.get("selected_users");
  String[] availUsers = (String[]) cacheData.get("availUser");
  Connection conn = null;
  OracleCallableStatement stmt=null;
  ResultSet result = null;
  ResultSet availUserRes = null;
  ResultSet selUserRes = null;
  // Get a handle to the connection service.
  ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext,ConnectionService.class.getName());  
  Vector availUserVector = new Vector();
  Vector selUserVector = new Vector();
  Vector userVector = new Vector();
  String errMsg = (String)cacheData.get("errMsg");
  if (errMsg == null)
  {
    errMsg = "";
  }
  // Get the internationalized resources.
  ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), bajaContext.getServletRequest());  
  // Both cached arrays present means no query is made.
  if (users == null || availUsers == null)
  {
    try
    {
      // Get a connection
      conn = connSrc.getConnection(bajaContext.getServletRequest());          
      if (conn == null)
      {
        m_log.error("Connection is null");
        errMsg = errMsg + rb.getString("NULL_CONNECTION");
      }  
      else
      {
        // get_role_users fills two cursors: the second parameter gives the candidate users and the
        // third the assigned users.
        stmt=(OracleCallableStatement)conn.prepareCall("begin mgmt_user.get_role_users(?,?,?); end; ");
        stmt.clearParameters();
        stmt.setString(1, roleName);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.registerOutParameter(3, OracleTypes.CURSOR);
        stmt.execute();
        availUserRes = stmt.getCursor(2);
        selUserRes = stmt.getCursor(3);
        // A null cursor is treated as empty.
        while(availUserRes != null && availUserRes.next())
        {
          availUserVector.addElement(availUserRes.getString(1));
        }
        while(selUserRes != null && selUserRes.next())
        {
          selUserVector.addElement(selUserRes.getString(1));
        }
        availUsers = new String[availUserVector.size()];
        availUserVector.copyInto(availUsers);
        
        users = new String[selUserVector.size()];
        selUserVector.copyInto(users);
        if (m_log.isInfoEnabled())
        {
          m_log.info("availUsers.length = "+availUsers.length);
          m_log.info("users.length = "+users.length);
        }
      }
    }
    catch (SQLException e )
    {
      // Only SQL errors are caught and cached under errMsg. Other exceptions reach the caller,
      // which is why callers wrap this in a try block.
      errMsg = errMsg + MessageFormat.format(rb.getString("SQL_ERROR"), 
                                             new Object[]{e.getMessage()});
      m_log.error(errMsg);
    }
    finally
    {
      // Close the result set and statement.
      JDBCUtil.close(availUserRes);
      // Both cursors are closed, and the statement too when it was prepared.
      JDBCUtil.close(selUserRes);
  
      if (stmt != null)
      {
        JDBCUtil.close(stmt,result);
      }
  
    }
  
    // A non-empty message is stored in the cache for the next page to show.
    if (errMsg!=null && errMsg.length() > 0)
    {
      cacheData.put("errMsg", errMsg);
      setCachedObject(bajaContext, cacheData);
    }
  }  
  // Missing lists become empty arrays, so elements 0 and 1 are never null.
  if (availUsers== null)
  {
    availUsers = new String[0];
  }
  if (users==null)
  {
    users = new String[0];
  }
  // Element 0 is the candidate users and element 1 the assigned users.
  userVector.addElement(availUsers);
  userVector.addElement(users);
  return userVector;
}
/**
 * This method populates the UserRole availUser DataSource.
 * Gets a list of users that are not assigned the given role.
 * <p>
 * @param   context
 *            Handle to user's session.
 * @param   selectedUsers
 *            list of selected users.
 * @param   roleName
 *            Role name.
 * @return  GenDataObjectList of Users not assigned role.
 */
public static GenDataObjectList getAvailableUsers(BajaContext context, String[] selectedUsers,
                                                  String roleName)
{
  // Builds the available side of a user shuttle from the cached availUser list.
  if (m_log.isInfoEnabled())
    m_log.info("entry");
  // Initialize the indices
  int i=0;
  int j=0;
  int k=0;
  // Get the cached object which is used to store "transient" data
  Hashtable cacheData = getCachedObject(context);
  // Create a GenDataObjectList for holding the available user vector.
  GenDataObjectList aUsers = new GenDataObjectList(false);
  // Candidates come only from the cache, as loaded by getSelectedUsers.
  String[] availableUsers = (String[]) cacheData.get("availUser");
  if (availableUsers == null)
  {
    availableUsers = new String[0];
  } 
  // If no selected users then make it a zero length array
  if (selectedUsers == null)
  {
    selectedUsers = new String[0];
  }
  // Make sure that we do not show already selected users
  if (selectedUsers.length > 0 && availableUsers.length > 0)
  {
    // Both arrays are sorted by default-locale collation and walked together. Candidate names
    // equal to a selected name are dropped, and the rest are kept in sorted order.
    Vector available= new Vector();
    Vector tmpSelected = new Vector();
    Collator coll = Collator.getInstance(Locale.getDefault());
    // First sort the list of users
    // Create empty collection key arrays
    CollationKey[] keys1 = new CollationKey[availableUsers.length];
    CollationKey[] keys2= new CollationKey[selectedUsers.length];
    // Create a null collation key
    CollationKey nullKey = coll.getCollationKey("");
    // First sort the available users collation keys
    for(i=0;i<availableUsers.length;i++)
    {
      keys1[i]=coll.getCollationKey(availableUsers[i]);
      if (keys1[i]==null)
        keys1[i]=nullKey;
    }
    // Sort using the collation key array and putting the actual array starting
    // from index 0
    SortVector.quickSortItemsByCollKey(keys1,availableUsers);
    // Second sort the selected users collation keys
    for(i=0;i<selectedUsers.length;i++)
    {
      keys2[i]=coll.getCollationKey(selectedUsers[i]);
      if (keys2[i]==null)
        keys2[i]=nullKey;
    }
    // Sort using the collation key array and putting the actual array starting
    // from index 0
    SortVector.quickSortItemsByCollKey(keys2,selectedUsers);
    // Remove all entries from availableUsers that are contained in
    // the selected user list and put it in available. We can use
    // a quick compare because both lists are sorted.
    i=0; j=0;
    // For candidates {ann, bob, cy} and selected {bob}, ann is kept in the loop, bob is skipped,
    // and cy is added by the tail loop.
    while(i < availableUsers.length && j < selectedUsers.length)
    {
      int comp = coll.compare(availableUsers[i],selectedUsers[j]);
      if (comp == 0)
      {
        // Found a match. Go to the next index in each array
        if (m_log.isDebugEnabled())
          m_log.debug("Found selected user " + selectedUsers[j]);
        i++; j++;
      }
      else if (comp < 0)
      {
        if (m_log.isDebugEnabled())
          m_log.debug("Found available user " + availableUsers[i]);
        available.addElement(availableUsers[i]);
        // Go to next index in available array
        i++;
      }
      else
      {
        // Go to next index in selected array
        j++;
      }
    }
    // If still more thru available array then add the rest to available list
    while(i< availableUsers.length)
    {
      // Candidates past the last selected name are all kept.
      if (m_log.isDebugEnabled())
        m_log.debug("Found available user " + availableUsers[i]);
      available.addElement(availableUsers[i]);
      i++;
    }
    // Now put the previous vector into the available users array
    availableUsers = new String[available.size()];
    available.copyInto(availableUsers);
  }
  // Add all the users from the loaded available users to the new aUsers
  for (i = 0; i < availableUsers.length; i++)
  {
    // Without selected users, the cached list is used in its stored order.
    DictionaryData rowData = new DictionaryData();
    // Value for key availUser.
    rowData.put("availUser", availableUsers[i]);
    aUsers.addItem(rowData);
    if (m_log.isDebugEnabled())
      m_log.debug("Adding available user " + availableUsers[i]);
  }
  return aUsers;
}

  /**
   * This method sets all the data needed for the current page.
   * In all cases where a shuttle possibly exists, the name values of the selected
   * values are loaded into the cache.
   */
  private static String setData(BajaContext context, Page page, PageEvent event)
  {
    // Copies the submitted form of the current wizard step into the cached table and returns the
    // error text, which is empty when there is none. Each step has its own branch: first-step
    // description, roles shuttle, system privilege checkboxes, target shuttle, target privilege
    // table and users shuttle, while the summary adds nothing. The table is stored once at the
    // end.
    if (m_log.isInfoEnabled())
      m_log.info("Entry");

    // Properties are decoded first, so the reads below get plain values.
    PageUtil.decodePageProperties(page);
    String errMsg="";
    String pageName=page.getName();
    String operation=PageUtil.getDecodedProperty(page, "operation");
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                                                      "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpServletRequest request=context.getServletRequest();
    request.getSession();
    ResourceBundle rb = NLSUtil.getBundle(AdminResourceBundle.class.getName(),request);
    String roleDesc="";  //role desc is optional field
    String roleName="";
    PageUtil.getDecodedProperty(page, "typeChoice");
    int i, j;
    int len=0;
    // The event name matters only on the target privilege step, where batchAssign and sort change
    // how rows are kept.
    String eventName=event.getName();

    //retrieve the data cached previously and make changes to that Hashtable
    Hashtable cacheData=getCachedObject(context);
    // The column count sizes empty target arrays and new target rows.
    int columns=PrivData.getColumnSize(context, cacheData);
    if (m_log.isInfoEnabled())
    m_log.info("pageName="+pageName);

    // The first step caches only the description. The role name read here is not stored in the
    // cache.
    if (pageName.equals("admin/rep/rolePrivsSystem"))
    {
      roleDesc = event.getParameter("roleDescription");
      // Editing keeps the existing name from the page, and other operations take the typed one.
      if (operation.equals("edit"))
      {
        roleName=PageUtil.getDecodedProperty(page, "roleName");
      }
      else
      {
        roleName=event.getParameter("roleName");
      }
      if (roleDesc == null)
      {
        roleDesc = "";
      }
      if (m_log.isInfoEnabled())
      m_log.info("roleName="+roleName+" roleDesc="+roleDesc);
      // A missing description is cached as an empty string.
      cacheData.put("roleDescription", roleDesc);
    }
    else
    {
      // Later steps take the name from the page and the description from the cache.
      roleName=PageUtil.getDecodedProperty(page, "roleName");
      roleDesc=(String) cacheData.get("roleDescription");
      if (m_log.isInfoEnabled())
      m_log.info("roleName="+roleName+" roleDesc="+roleDesc);

      // Roles step: the shuttle's trailing items are the granted role names. They are sorted along
      // with the candidates and joined to them to copy each description, and a name with no
      // candidate gets an empty description.
      if (pageName.equals("admin/rep/rolePrivsRoles"))
      {
        // The candidates are loaded and stored when missing, so the join has descriptions to copy.
        String [][] availRoles=(String [][]) cacheData.get("availRole");
        if (availRoles == null)
        {
          availRoles=getAvailableRoles(context, cacheData);
          cacheData=getCachedObject(context);
          cacheData.put("availRole", availRoles);
          setCachedObject(context, cacheData);
          cacheData=getCachedObject(context);
        }
        //Unload the shuttle selections
        String[] tempRoles=event.getParameterValues("roleShuttle:trailing:items");
        // Each submitted shuttle value can hold several items, collected by
        // AdminUtil.getShuttleItems.
        Vector tempRoleVector = new Vector();
        if (tempRoles == null)
        {
          tempRoles = new String[0];
        }
        for (i = 0; i < tempRoles.length; i++)
        {
           tempRoleVector=AdminUtil.getShuttleItems(tempRoles[i], tempRoleVector);
        }
        tempRoles = new String[tempRoleVector.size()];
        tempRoleVector.copyInto(tempRoles);
        
        // Both sides are sorted with the same collator, which the merge needs.
        Collator coll = Collator.getInstance(Locale.getDefault());
        CollationKey[] keys = new CollationKey[tempRoles.length];
        CollationKey nullKey = coll.getCollationKey("");
        for (i = 0; i < tempRoles.length; i++)
          {
            keys[i] = coll.getCollationKey(tempRoles[i]);
            if (keys[i] == null)
              keys[i] = nullKey;
          }
        SortVector.quickSortItemsByCollKey(keys, tempRoles);
        
        // Sort availRoles
        CollationKey[] keys1 = new CollationKey[availRoles.length];
        for (i = 0; i < availRoles.length; i++)
          {
            keys1[i] = coll.getCollationKey(availRoles[i][0]);
            if (keys1[i] == null)
              keys1[i] = nullKey;
          }
        SortVector.quickSortItemsByCollKey(keys1, availRoles);

        // newRoles has one row per submitted name.
        String [][] newRoles = new String[tempRoles.length][2];
        // Example: selected {B, X} and candidates {A, B, C}. B takes the candidate row {B, desc},
        // A and C are passed over, and X reaches the tail loop with an empty description.
        for (i=0, j=0; i<tempRoles.length && j<availRoles.length;)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("comparing temp " + tempRoles[i] + " to " + availRoles[j][0]);
            int comp = coll.compare(tempRoles[i], availRoles[j][0]);
            if (comp == 0)
              {
                // selected role found among the available roles
                newRoles[i] = availRoles[j];
                // A matched row shares the candidate's array rather than copying it.
                i++;
                j++;
                continue;
              }
            if (comp < 0)
              {
                // A name that sorts before the current candidate has no candidate and gets an
                // empty description.
                newRoles[i][0] = tempRoles[i];
                newRoles[i][1] = "";
                i++;
                continue;
              }
            j++;
          }
        // add rest
        for (; i<tempRoles.length; i++)
          {
            // Names left after the candidates run out also get empty descriptions.
            newRoles[i][0] = tempRoles[i];
            newRoles[i][1] = "";
          }
        // The new list replaces the cached granted roles entirely.
        cacheData.put("roles", newRoles);
      }
      else if (pageName.equals("admin/rep/rolePrivsSystemPriv"))
      {
        //detect No Operation button - not required on this page - flash message
        try
        {
          // System privileges step: each slot starts from DEFAULT_SYSTEM_PRIVS and becomes "true"
          // when the checkbox roleAdminSysPrivsTable:sysPriv:i was sent.
          String[] newPrivs = new String[SYS_PRIV_LEN];
          System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, newPrivs, 0, SYS_PRIV_LEN);
          
          String priv,privSel;
          // A missing or non-numeric length parameter, which parseInt rejects, adds
          // ERROR_NO_OPERATION and leaves the cached privileges unchanged.
          len=Integer.parseInt(event.getParameter("roleAdminSysPrivsTable:length"));

          for (i=0; i<newPrivs.length; i++)
          {
             // Checkbox fields are indexed from 0, matching the slot order.
             priv=event.getParameter("roleAdminSysPrivsTable:value:"+(new Integer(i)).toString());
             privSel=event.getParameter("roleAdminSysPrivsTable:sysPriv:"+(new Integer(i).toString()));
             if (privSel != null)
             {
               if (m_log.isDebugEnabled())
               m_log.debug("found system priv "+priv+" privSel "+privSel);
               newPrivs[i]="true";
             }
          }
          // The new array replaces the cached system privileges.
          cacheData.put("sys_privs", newPrivs);
        }
        catch(java.lang.NumberFormatException e)
        {
          // The length is logged with the error to help trace the bad request.
          errMsg=errMsg+rb.getString("ERROR_NO_OPERATION");
          m_log.warn("errMsg="+errMsg+" len="+len);
        }
      }
      else if (pageName.equals("admin/rep/rolePrivsTarget"))
      {
        //unload the target shuttle
        String[] tempTargets=event.getParameterValues("targetShuttle:trailing:items");
        // Target step: the shuttle's trailing items become name and type pairs, and the cached
        // target rows are rebuilt to match. Existing rows keep their privilege flags, each new
        // target gets a new row, and rows no longer selected are dropped.
        Vector tempTargetVector = new Vector();

        //Unload Targets being currently viewed - titles, values and data
        String[][] tempTargetNames;
        // Available targets for all types are loaded when not cached, and they supply the title
        // columns of new rows.
        String [][]availTargets = (String[][]) cacheData.get("availTargets");
        if (availTargets == null)
          {
            Vector availTs = getAvailableTargets(context);
            availTargets = new String [availTs.size()][5];
            availTs.copyInto(availTargets);
            cacheData.put("availTargets", availTargets);
          }

        if (tempTargets == null)
        {
          tempTargets = new String[0];
        }
        // AdminUtil.getNestedShuttleItems collects the submitted items into pairs.
        for (i = 0; i < tempTargets.length; i++)
        {
          tempTargetVector = AdminUtil.getNestedShuttleItems(tempTargets[i], tempTargetVector);
        }
        if (m_log.isInfoEnabled())
         {
          m_log.info("temp_selected_vector.size()="+tempTargetVector.size());
          m_log.info("tempTargets.length="+tempTargets.length);
         }
        // Each pair is {name, type}.
        tempTargetNames = new String[tempTargetVector.size()][2];
        tempTargetVector.copyInto(tempTargetNames);
        // Without cached rows, an empty array with the current column count is used.
        String [][] selectedTargetPrivileges = (String [][])cacheData.get("selected_target_privs");
        if (selectedTargetPrivileges == null)
          selectedTargetPrivileges = new String [0][columns];
        
        //      sort selectedTargetPrivs
        Collator coll = Collator.getInstance(Locale.getDefault());
        // The collator and the empty-string key are set up as in the other sorts in this class.
        CollationKey[] keys1 = new CollationKey[selectedTargetPrivileges.length];
        CollationKey [] keys2 = new CollationKey[tempTargetNames.length]; 
        CollationKey nullKey = coll.getCollationKey("");
        Vector selectedTargetPrivsVector = new Vector();
        // Both sides are keyed by type followed by name: column 3 + column 2 for existing rows and
        // pair[1] + pair[0] for the shuttle.
        for (i = 0; i < selectedTargetPrivileges.length; i++)
        {
          keys1[i] = coll.getCollationKey(selectedTargetPrivileges[i][3]
                                          + selectedTargetPrivileges[i][2]);
          if (keys1[i] == null)
          {
            keys1[i] = nullKey;
          }
        }
        // The existing rows are sorted before the merge.
        SortVector.quickSortItemsByCollKey(keys1, selectedTargetPrivileges);

        for (i = 0; i < tempTargetNames.length; i++)
        {
          keys2[i] = coll.getCollationKey(tempTargetNames[i][1]
                                          + tempTargetNames[i][0]);
          if (keys2[i] == null)
          {
            keys2[i] = nullKey;
          }
        }
        SortVector.quickSortItemsByCollKey(keys2, tempTargetNames);

        // Merge example: existing {host:h1, db:d1} and shuttle {db:d1, db:d2}. d1 keeps its row,
        // d2 gets a new row, and h1 is dropped because it is no longer in the shuttle.
        for (i=0, j=0; i< selectedTargetPrivileges.length && j < tempTargetNames.length;)
        {
          int comp = coll.compare(selectedTargetPrivileges[i][3]+selectedTargetPrivileges[i][2], 
                                  tempTargetNames[j][1]+tempTargetNames[j][0]);
          if (comp == 0)
          {
            // found existing target
            if (m_log.isDebugEnabled())
              m_log.debug("Found existing target "+tempTargetNames[j][0]+" "+tempTargetNames[j][1]);
            selectedTargetPrivsVector.addElement(selectedTargetPrivileges[i]);
            i++;
            j++;
            continue;
          }
          // An existing row whose key sorts first was removed from the shuttle and is not kept.
          if (comp < 0)  
          {
            // previous selectedTargetPrivilege
            i++;
            continue;
          }
          // comp > 0  new target
          String thisPriv[] = new String[columns];
          // A new row takes name and type from the pair in columns 2 and 3.
          thisPriv[2] = tempTargetNames[j][0];
          thisPriv[3] = tempTargetNames[j][1];
          // The title columns are copied from the first available target with the same name and
          // type, and stay null when none matches.
          for (int l=0; l < availTargets.length; l++)
          {
            if (thisPriv[2].equals(availTargets[l][2])
                && thisPriv[3].equals(availTargets[l][3]))
            {
              thisPriv[0] = availTargets[l][0]; // group title
              thisPriv[1] = availTargets[l][1]; // target title
              thisPriv[4] = availTargets[l][4]; // target type title
              break;
            }
          }
          // Column 5 is the first standard privilege column, which doFinish grants as
          // TARGET_PRIVS[0].
          thisPriv[5] = "true"; // selected
          for (int k=6; k< columns; k++)
            thisPriv[k] = "false"; // no privs selected
          selectedTargetPrivsVector.addElement(thisPriv);
          if (m_log.isDebugEnabled())
            m_log.debug("Adding selected target "+tempTargetNames[j][0]+" "+tempTargetNames[j][1]);
          j++;
        } // end for loop
        // add rest
        for (; j < tempTargetNames.length; j++, i++)
        {
          // Shuttle entries left after the existing rows run out each get a new row built the same
          // way.
          String thisPriv[] = new String[columns];
          thisPriv[2] = tempTargetNames[j][0]; // target name
          thisPriv[3] = tempTargetNames[j][1]; // target type name
          for (int l=0; l < availTargets.length; l++)
          {
            if (thisPriv[2].equals(availTargets[l][2])
                && thisPriv[3].equals(availTargets[l][3]))
            {
              thisPriv[0] = availTargets[l][0]; // group title
              thisPriv[1] = availTargets[l][1]; // target title
              thisPriv[4] = availTargets[l][4]; // target type title
              break;
            }
          }
          thisPriv[5] = "true"; // selected
          for (int k=6; k< columns; k++)
            thisPriv[k] = "false"; // no privs selected
          selectedTargetPrivsVector.addElement(thisPriv);
        } // end for loop
        // The rebuilt rows replace the cached selection.
        selectedTargetPrivileges = new String [selectedTargetPrivsVector.size()][columns];
        selectedTargetPrivsVector.copyInto(selectedTargetPrivileges);
        // getRoleTargets and getRoleTargetPrivs read this selection on their next render.
        cacheData.put("selected_target_privs", selectedTargetPrivileges);
        if (m_log.isInfoEnabled())
          m_log.info("Setting SELECTED_TARGET_PRIVS length="+selectedTargetPrivileges.length);
      }
      else if (pageName.equals("admin/rep/rolePrivsTargetPriv"))
      {
        /* look up all the selected values of the visible rows and save them */
        if (m_log.isInfoEnabled())
          m_log.info("from target privileges page");
        // Target privilege step: the rows that were on screen are rewritten from the submitted
        // checkboxes and combo boxes, and rows outside that block are kept as they were.
        String groupPriv=event.getParameter("groupKey");
        if (m_log.isInfoEnabled())
          m_log.info("groupPriv is "+groupPriv);
        // selected_target_privs is the array written by the target step branch above.
        String privData[][] = (String[][])cacheData.get("selected_target_privs");
        int start=0;
        Vector targetPrivsChoices=new Vector();
        // size and privTableValue describe the block that was shown, and their event versions
        // describe the block requested next.
        String size = page.getProperty("size");
        String val = page.getProperty("privTableValue");
        String eventSize = event.getParameter("size");
        String eventVal = event.getParameter("privTableValue");
        boolean listing = false;
        // A size parameter in the event marks a page-size change, which keeps every visible row.
        if (eventSize != null && eventSize.length() > 0)
          listing = true;
        if (privData == null)
        {
          privData = new String[0][columns];
        }
        if (m_log.isInfoEnabled())
          m_log.info("size="+size+" val="+val+ 
                     " eventSize=" + eventSize +
                     " eventVal=" + eventVal);
        // The first visible row is taken from privTableValue (1-based) only when a size property
        // exists. For size 25 and value 26, start is 25.
        if (size != null && size.length() > 0)
        {
          if (val != null && val.length() > 0)
          {
            try
            {
              start = Integer.parseInt(val) - 1;
            }
            catch(java.lang.NumberFormatException e)
            {
              errMsg=errMsg+rb.getString("ERROR_NO_OPERATION");
              m_log.warn("errMsg="+errMsg+" val="+val);
            }
          }
          if (start < 0)
            start = 0;
        }

        try
        {
          // privLen marks the end of the visible block. For start 25 and a table length of 25,
          // rows 25 to 49 are read. A missing or bad length empties the target rows.
          len=Integer.parseInt(event.getParameter("roleAdminTargetPrivsTable:length"));
          int privLen = start + len;
          // addTargetIndex is the first group column. With 12 columns it is 10.
          int addTargetIndex = columns - 2;
          int columnIndex = 1;
          int index=0; // to handle start != 0
          if (m_log.isInfoEnabled())
            m_log.info("roleAdminTargetPrivsTable:length="+len+" privLen="+privLen+
                       " start="+start+" privData.length="+privData.length);
          
          // Rows outside the visible block are copied through unchanged.
          for (i=0; i<privData.length; i++)
          {
            if (i < start || i >= privLen)
            {
              targetPrivsChoices.addElement(privData[i]);
              continue; // get next one
            }
            boolean found = false;
            // Checkbox names count privilege columns from 1, so column j is field tarPri(j-4) and
            // column 5 is tarPri1. The row part of the name is the position within the block.
            for (j = 5, columnIndex=1; j < columns; j++, columnIndex++)
            {
              String columnString = (new Integer(columnIndex)).toString();
              String priv=event.getParameter("roleAdminTargetPrivsTable:tarPri"+
                                             columnString+":"+
                                             (new Integer(index)).toString());
              if (m_log.isDebugEnabled())
                m_log.debug("found j="+j+" "+"roleAdminTargetPrivsTable"+":"+
                            "tarPri"+
                            columnString+":"+
                            (new Integer(i)).toString()+" = "+
                            priv);
              if (priv != null)
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("Setting privData["+i+"]["+j+"] true");
                found = true;
                privData[i][j] = "true";
              }
              else
              {
                if (m_log.isDebugEnabled())
                  m_log.debug("Setting privData["+i+"]["+j+"] false");
                privData[i][j] = "false";
              }
            } // end for loop over privileges
            
            // The privilege level choice, from the batch control or from each row's combo box,
            // sets exactly one of columns 5 to 7 for View, Operator or Full, or clears all three
            // for None. None also resets the row's found flag.
            if (eventName.equals("batchAssign"))
            {
              // The batch choice applies the same level to every visible row.
              String value = event.getParameter("privChoice");
              if (value != null)
                {
                  found = true;
                  if (value.equals(VIEW))
                    {
                      privData[i][5] = "true";
                      privData[i][6] = "false";
                      privData[i][7] = "false";
                    }
                  else if (value.equals("Operator"))
                    {
                      privData[i][5] = "false";
                      privData[i][6] = "true";
                      privData[i][7] = "false";
                    }
                  else if (value.equals("Full"))
                    {
                      privData[i][5] = "false";
                      privData[i][6] = "false";
                      privData[i][7] = "true";
                    }
                  else if (value.equals("None"))
                    {
                      privData[i][5] = "false";
                      privData[i][6] = "false";
                      privData[i][7] = "false";
                      found = false;
                    }
                }
            }
            else
              {
                String comboNameString = "privilegeChoice";
                // The row combo box is indexed by position within the block, i - start.
                String value = event.getParameter("roleAdminTargetPrivsTable:"+comboNameString
                                                  +":"+(new Integer(i-start)).toString());
                if (value != null)
                  {
                    found = true;
                    if (value.equals(VIEW))
                      {
                        privData[i][5] = "true";
                        privData[i][6] = "false";
                        privData[i][7] = "false";
                      }
                    else if (value.equals("Operator"))
                      {
                        privData[i][5] = "false";
                        privData[i][6] = "true";
                        privData[i][7] = "false";
                      }
                    else if (value.equals("Full"))
                      {
                        privData[i][5] = "false";
                        privData[i][6] = "false";
                        privData[i][7] = "true";
                      }
                    else if (value.equals("None"))
                      {
                        privData[i][5] = "false";
                        privData[i][6] = "false";
                        privData[i][7] = "false";
                        found = false;
                      }
                }
              }
            
            // Turn on addTarget privilege for target that user indicated he wanted to associate.
            if (privData[i][0] != null &&
                privData[i][0].equals(groupPriv))
            {
              // A row whose first column equals the submitted groupKey gets its add-target flag in
              // the first group column, columns - 2.
              privData[i][addTargetIndex] = "true";
              if (m_log.isInfoEnabled())
                m_log.info("Set add target to group for "+privData[i][0]+" "+
                           privData[i][2]+" index="+addTargetIndex);
              found = true;
            }
            else
              {
                if (m_log.isInfoEnabled())
                  m_log.info("name="+privData[i][0]+" groupPriv="+groupPriv);
              }
            // Visible rows are kept only when some privilege was set, or during a sort or a
            // page-size change. A visible row left with no privilege drops out of the selection.
            if (found || eventName.equals("sort") || listing)
            {
              targetPrivsChoices.addElement(privData[i]);
            }
            index++;
          } // end for #visible rows
          // The kept rows replace the array.
          privData = new String[targetPrivsChoices.size()][columns];
          targetPrivsChoices.copyInto(privData);
        }
        catch(java.lang.NumberFormatException e)
        {
          // A bad length empties the selection.
          len=0;
          privData = new String[0][columns];
        }
        // The rewritten rows are cached before the batch handling.
        cacheData.put("selected_target_privs", privData);
        // The page and event are handed to PrivData.doGenericBatch with this class's cache key.
        PrivData.doGenericBatch(context, page, event, cacheStr);
      }
      else if (pageName.equals("admin/rep/rolePrivsUsers"))
      {
        if (m_log.isInfoEnabled())
          m_log.info("from users page");
        // Users step: the shuttle's trailing items replace selected_users, in the order they were
        // submitted.
        String[] tempUser=event.getParameterValues("userShuttle:trailing:items");
        Vector tempUserVector = new Vector();

        if (tempUser == null)
        {
          tempUser = new String[0];
        }
        for (i = 0; i < tempUser.length; i++)
        {
           tempUserVector=AdminUtil.getShuttleItems(tempUser[i], tempUserVector);
        }
        tempUser = new String[tempUserVector.size()];
        tempUserVector.copyInto(tempUser);
        if (m_log.isDebugEnabled())
          for (i=0; i<tempUser.length; i++)
          {
            m_log.debug("user["+i+"]="+tempUser[i]);
          }
        
        // doFinish sends this array as the users argument.
        cacheData.put("selected_users", tempUser);
      }
      else
      {
        //from summary page
        if (m_log.isDebugEnabled())
        m_log.debug("from summary page");
      }
    }

    // A single store at the end persists every branch's changes, and branches that called helpers
    // fetched the table again before changing it.
    setCachedObject(context, cacheData);
    return(errMsg);
  }
	
	
	
	//---------------------------------------------------------------------
	private static String init(BajaContext bajaContext, Page page)
	{
		// Loads, once per cache lifetime, the data every wizard page needs: target types, user
		// privileges and the column count, candidate roles, job types, and the candidate and
		// assigned users. For edit and createLike it also loads the role's existing grants, taken
		// from oldRole for createLike, and for edit it keeps originals under
		// orig_selected_target_privs and origUsers. The init key marks the work as done until
		// doFinish or a reset clears it.
		if (m_log.isInfoEnabled())
			m_log.info("entry");
		
		String errMsg = "";
		String tmpErrMsg = "";
		
		String roleName = null;
		// operation is the only page property read before the cache check.
		String operation= PageUtil.getDecodedProperty(page,"operation");
		Hashtable cacheData = getCachedObject(bajaContext);
		
		ResourceBundle rb = NLSUtil.getBundle (AdminResourceBundle.class.getName (),bajaContext.getServletRequest());
		
		// Without an operation nothing is loaded, and the error is both cached and returned.
		if (operation == null) {
			errMsg = rb.getString ("ERROR_NO_OPERATION");
			
			cacheData.put("errMsg", rb.getString ("ERROR_NO_OPERATION"));
			setCachedObject(bajaContext, cacheData);
			m_log.warn("errMsg="+errMsg);
			
			return errMsg;
		}
		
		// get the cached data.
		String init = (String)cacheData.get("init");
		
		// With init already set, nothing is loaded and the returned message is empty.
		if (init==null)
		{
			// Each helper may store the table with an error, so the table is fetched again after
			// each call and any new message is appended.
			String [][] targetTypes = getTargetTypes(bajaContext, cacheData);
			
			//since message are added to the cache in above methods, pull it out.
			cacheData = getCachedObject(bajaContext);
			tmpErrMsg = (String)cacheData.get("errMsg");
			
			if(tmpErrMsg != null && !tmpErrMsg.equals(errMsg))
			{
				errMsg += tmpErrMsg;
			}
			
			// this gets a list of all the privileges a user is allowed.
			String [] userPrivs = getUserTargetPrivs(bajaContext, cacheData);
			
			//since message are added to the cache in above methods, pull it out.
			cacheData = getCachedObject(bajaContext);
			// The user privilege names decide how many columns a target row has.
			tmpErrMsg = (String)cacheData.get("errMsg");
			
			if(tmpErrMsg != null && !tmpErrMsg.equals(errMsg))
			{
				errMsg += tmpErrMsg;
			}
			
			// The candidate roles and job types are loaded in turn.
			String [][] availRoles = getAvailableRoles(bajaContext, cacheData);
			
			String [] availJobsTypes = getJobTypes(bajaContext, cacheData );
			
			//since message are added to the cache in above methods, pull it out.
			cacheData = getCachedObject(bajaContext);
			tmpErrMsg = (String)cacheData.get("errMsg");
			
			if( tmpErrMsg != null && !tmpErrMsg.equals(errMsg) )
			{
				errMsg += tmpErrMsg;
			}
			
			// add this data to the cache.
			cacheData.put("target_type", targetTypes);
			// The column count is 10 plus one per user privilege, the same formula viewRoleData
			// uses.
			cacheData.put("userPrivs", userPrivs);
			cacheData.put("availRole", availRoles);
			// With two user privileges, 12 is stored.
			cacheData.put("targetPrivColumns", new Integer(10+userPrivs.length));
			cacheData.put("avail_jobs_types",availJobsTypes);
			
			setCachedObject(bajaContext, cacheData);
			
			// Existing grants are loaded only for edit and createLike.
			if (operation.equals("edit") || operation.equals("createLike"))
			{
				if (operation.equals("createLike"))
					roleName = PageUtil.getDecodedProperty(page,"oldRole");
				else
					roleName = PageUtil.getDecodedProperty(page,"roleName");
				
				// Nothing is loaded for an empty name.
				if (roleName!=null && roleName.length()>0)
				{
					
					String description   = getDescription(bajaContext, roleName);
					
					// getSelectedRoles returns five elements when loading succeeded.
					Vector temp = getSelectedRoles(bajaContext, roleName, operation);
					
					// The grants are cached only when all five elements came back.
					if (temp.size()==5)
					{
						cacheData = getCachedObject(bajaContext);
						cacheData.put("roles", temp.elementAt(0));
						
						cacheData.put("sys_privs", temp.elementAt(1));
						cacheData.put("selected_target_privs", temp.elementAt(2));
						cacheData.put("selected_job_privs", temp.elementAt(3));
						
						// Edit keeps the loaded target rows as originals before any step changes
						// them.
						if (operation.equals("edit"))
							cacheData.put("orig_selected_target_privs", temp.elementAt(2));
					}
					
					// The message from getSelectedRoles becomes init's message.
					errMsg = (String)temp.lastElement();
					
					cacheData.put("roleDescription", description);
				}
			}
			else
			{
				// For add, the system privileges default to DEFAULT_SYSTEM_PRIVS unless already
				// cached.
				cacheData = getCachedObject(bajaContext);
				String [] sysPrivData = (String [])cacheData.get("sys_privs");
				
				// see if we find the entry in the cache
				if (sysPrivData==null)
				{
					// create the default entries and add it to the cache.
					sysPrivData = new String[SYS_PRIV_LEN];
					// A copy is made, so the defaults array is never changed through the cache.
					System.arraycopy(DEFAULT_SYSTEM_PRIVS, 0, sysPrivData, 0, SYS_PRIV_LEN);
					cacheData.put("sys_privs", sysPrivData);
				}
			}
			
			// get a list of users to display.
			String [] selectedUsers = new String[0];
			String [] availableUsers = new String[0];
			
			try
			{
				// For add, roleName is still null here when the users are looked up.
				Vector allUsers = getSelectedUsers(bajaContext, roleName);
				availableUsers = (String[])allUsers.elementAt(0);
				selectedUsers = (String[])allUsers.elementAt(1);
			}
			catch (Exception e)
			{
				m_log.error(e.getMessage(),e);
				errMsg += e.getMessage();
			}
			
			cacheData.put("availUser", availableUsers);
			cacheData.put("selected_users", selectedUsers);
			
			// Edit keeps the users as loaded before any change.
			if (operation.equals("edit"))
				//keep a copy of users before any update maybe made
				cacheData.put("origUsers",selectedUsers);
			
			// init is set after everything is stored, so later calls skip the loading.
			cacheData.put("init", "init");
			setCachedObject(bajaContext, cacheData);
			
		}
		if (m_log.isInfoEnabled())
			m_log.info("errMsg="+errMsg);
		
		return errMsg; //could be ""
		
	} // init().
	//---------------------------------------------------------------------
	
	
	//---------------------------------------------------------------------
	private  static Page checkPage(BajaContext context, Page page, PageEvent event)
	{
		// Validates the operation and role name before a step change or finish. It returns the
		// given page object when everything is acceptable, so callers test with equals. Otherwise
		// it returns an error page and caches the message.
		if (m_log.isInfoEnabled())
			m_log.info("entry");
		ResourceBundle rb = NLSUtil.getBundle (AdminResourceBundle.class.getName (),context.getServletRequest());
		
		String roleName = null;
		String oldRoleName = null;
		
		// The given page is returned unchanged unless a check fails.
		Page newPage = page;
		String operation = PageUtil.getDecodedProperty(page,"operation");
		
		Hashtable cacheData = getCachedObject(context);
		// The description is read but not validated here.
		String description=(String)cacheData.get("roleDescription");
		
		if (description==null) description = "";
		
		// The operation is trimmed before comparison.
		if(operation != null)
		{
			operation = operation.trim();
		}
		
		// See if the operation is defined.
		if(operation == null || !(operation.equals("add") || operation.equals("edit") || operation.equals("createLike")))
		{
			// Only add, edit and createLike are accepted, and anything else goes back to the role
			// list.
			newPage = new Page("admin/rep/rolePrivsAdmin");
			newPage.setProperty("updateResult", "updateFailed");
			
			cacheData.put("errMsg", rb.getString ("ERROR_NO_OPERATION"));
			setCachedObject(context, cacheData);
			m_log.warn("operation is null");
		}
		else
		{
			// See if the name field has a valid entry.
			if(!operation.equals("edit") && page.getName().equals("admin/rep/rolePrivsSystem"))
				roleName = event.getParameter("roleName");
			else
				roleName = PageUtil.getDecodedProperty(page, "roleName");
			
			// The name is trimmed, so a blank name counts as missing.
			if(roleName != null)
				roleName = roleName.trim();
			
			if(roleName == null || roleName.length() < 1)
			{
				// A blank name is an error when editing (back to the role list) and on every step
				// after the first (back to the first step). On the first step of add or createLike
				// it passes, since the name is still being typed.
				if(operation.equals("edit") || !(operation.equals("edit") || page.getName().equals("admin/rep/rolePrivsSystem")))
				{
					if(operation.equals("edit"))
						newPage = new Page("admin/rep/rolePrivsAdmin");
					else
					{
						newPage = new Page("admin/rep/rolePrivsSystem");
						newPage.setProperty("operation", operation);
						newPage.setProperty("roleName", roleName);
					}
					
					newPage.setProperty("updateResult", "updateFailed");
					
					cacheData.put("errMsg", rb.getString ("ERROR_NO_NAME"));
					setCachedObject(context, cacheData);
					m_log.warn("roleName is null");
				}
			}
			else
			{
				// Name syntax is checked here only off the first step. On the first step, finish
				// and doGoTo check it themselves.
				if(!page.getName().equals("admin/rep/rolePrivsSystem") && !(AdminUtil.verifyName(roleName)))
				{
					newPage = new Page("admin/rep/rolePrivsSystem");
					newPage.setProperty("operation", operation);
					newPage.setProperty("roleName", roleName);
					
					String errMsg = MessageFormat.format(rb.getString ("ERROR_NAME_INVALID"), roleName);
					newPage.setProperty("updateResult", "updateFailed");
					
					cacheData.put("errMsg", errMsg);
					setCachedObject(context, cacheData);
					m_log.warn("roleName is invalid");
				}
			}
		}
		return newPage;
		
	}
	//---------------------------------------------------------------------
	
	
	//---------------------------------------------------------------------
	private static String[][] getTargetTypes(BajaContext bajaContext, Hashtable cacheData)
	{
		// Target types are loaded through PrivData with this class's cache key.
		return PrivData.getTargetTypes( bajaContext, cacheData, cacheStr);
  }
	
	
	//
	//---------------------------------------------------------------------
	/**
	 *  Function to get description from role.
	 *
	 *          @param bajaContext - The BajaContext parameter
	 *          @param roleName - name of role
	 */
	public static String getDescription(BajaContext bajaContext,String roleName)
	{
		if (m_log.isInfoEnabled())
			m_log.info("Entry roleName="+roleName);
		
		// The description is found by a linear search of the cached candidate roles, which are
		// loaded when needed. An unknown role gives an empty string.
		String description = "";
		Hashtable cacheData = getCachedObject(bajaContext);
		
		// availRole rows are {name, description} pairs.
		String [][] availRoles = (String [][])cacheData.get("availRole");
		
		// get all the roles and their descriptions.
		if(availRoles == null)
		{
			availRoles = getAvailableRoles(bajaContext, cacheData);
			cacheData = getCachedObject(bajaContext);
			cacheData.put("availRole", availRoles);
			setCachedObject(bajaContext, cacheData);
		}
		
		// The first exact name match wins.
		for(int i = 0; i < availRoles.length; i++)
		{
			if(availRoles[i][0].equals(roleName))
			{
				description = availRoles[i][1];
				break;
			}
		}
		
		return description;
	}
	//---------------------------------------------------------------------
	//
	
	
	//---------------------------------------------------------------------
	private static Vector getAvailableTargets(BajaContext context)
	{
		// Loads the available targets for all target types, named by the ALL_TARGET_TYPE resource
		// text.
		if (m_log.isInfoEnabled())
			m_log.info("Entry");
		
		HttpServletRequest  request = context.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle (AdminResourceBundle.class.getName (),request);
		// The resource text is used as the type choice, so the lookup covers every type.
		return getAvailableTargets(context, rb.getString("ALL_TARGET_TYPE"));
		
	}
	
	//---------------------------------------------------------------------
	private static Vector getAvailableTargets(BajaContext context, String typeChoice)
	{
		// The cache is fetched here and handed to PrivData with this class's key.
		return PrivData.getAvailableTargets(context,typeChoice,getCachedObject(context),cacheStr);
	}
	
	private static GenDataObjectList getTargetPrivilegesList(BajaContext bajaContext, Page page, Hashtable cacheData)
	{
		// Rows come from PrivData, which applies the cached target sort.
		return PrivData.getTargetPrivilegesList( bajaContext, page, cacheData, cacheStr );
	}
	
	//---------------------------------------------------------------------
	private static GenDataObjectList getTargetPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData)
	{
		// Headers come from PrivData for the same cached layout.
		return PrivData.getTargetPrivilegesHeaderList( bajaContext, cacheData, cacheStr);
	}
	//---------------------------------------------------------------------
	
	//---------------------------------------------------------------------
	private static GenDataObjectList getSortedJobPrivilegesList(BajaContext bajaContext, Hashtable cacheData, boolean sortable, GenDataObjectList jobList)
	{
		// sortable controls whether PrivData applies sorting to the job list.
		return PrivData.getSortedJobPrivilegesList(bajaContext, cacheData, cacheStr, sortable, jobList);
	}
	//---------------------------------------------------------------------
	
	//---------------------------------------------------------------------
	private static DataObjectList getJobPrivilegesHeaderList(BajaContext bajaContext, Hashtable cacheData, boolean sortable, GenDataObjectList jobList)
	{
		// jobList is passed so PrivData can shape the headers for its rows.
		return PrivData.getJobPrivilegesHeaderList(bajaContext, cacheData, cacheStr,sortable, jobList);
	}
	
	//---------------------------------------------------------------------
	protected static GenDataObjectList getJobPrivilegesFormatList(BajaContext bajaContext, Hashtable cacheData )
	{
		// The formats set the alignment of the job columns.
		return PrivData.getJobPrivilegesFormatList(bajaContext, cacheData, cacheStr );
	}
	
	//---------------------------------------------------------------------
	private static int getSortIndex(BajaContext context, Hashtable cacheData)
	{
		// The sort index comes from PrivData for this class's cache entry.
		return PrivData.getSortIndex(context, cacheData, cacheStr);
	}//End of Method
	
	//---------------------------------------------------------------------
	private static String[] getUserTargetPrivs(BajaContext bajaContext, Hashtable cacheData)
	{
		// The user privilege names are loaded through PrivData, and their count sets the column
		// count in init.
		return PrivData.getUserTargetPrivs(bajaContext, cacheData, cacheStr);
	}
	//---------------------------------------------------------------------
	
	//---------------------------------------------------------------------
	public static DataObject getSelectedPrivilege(RenderingContext context, String namespaceURI,String name)
	{
		// Supplies the default privilege level for the combo box from the SELECTED_COMBO cache
		// entry.
		DictionaryData data = new DictionaryData();
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Hashtable cacheData = getCachedObject(context);
		bajaContext.getServletRequest();
		String priv;
		//get selected Combo box value from cache
		priv=(String)cacheData.get("SELECTED_COMBO");
		// A missing or empty entry falls back to View, the first of the levels that setData
		// recognises.
		if(priv == null || priv.equals("") )priv=VIEW;
		
		data.put("selectedPriv", priv);
		return data;
	}//end of method

}
