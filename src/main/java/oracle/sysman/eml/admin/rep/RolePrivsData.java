package oracle.sysman.eml.admin.rep;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * Static data providers for the role administration pages. Each method builds a DictionaryData for
 * its page. Messages and lists pass between requests through a cache table read with
 * getCachedObject and stored with setCachedObject.
 */
public class RolePrivsData implements Constants, RepConstants
{
  /** Log4j logger for RolePrivsData */
  private static final Category m_log = Category.getInstance(RolePrivsData.class);
  /** Name of cache */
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
    if (m_log.isInfoEnabled()) m_log.info("entry");
    // Get context
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

    Page page = BajaRenderingContext.getPage(context);

    String thisPageName = page.getName();

    DictionaryData data = new DictionaryData();

    Hashtable cacheData = getCachedObject(context);

    // The "done" entry is cleared each time this page data is built.
    cacheData.remove("done");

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

    if (searchName == null) searchName = "";
    else data.put("searchName", searchName);

    GenDataObjectList list = getAvailableRolesList(bajaContext, cacheData, searchName);
    // The cache is read again after the roles list is built, and this newer table is the one
    // stored below.
    cacheData = getCachedObject(bajaContext);

    // An empty result still gets one row carrying the "does not exist" message, and the disabled
    // attribute is set in the page data.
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

    if (list.getMax() > list.getBlockSize())
    {
      // The page value is 1-based and the list start 0-based. A value of "11" with a block size of
      // 10 gives setStart(10) and writes "11" back. Zero, a negative value or an unparsable one
      // keeps the first page. The paging attributes are set only when the list has more rows than
      // one block.
      if (start > 0) list.setStart(start - 1);
      data.put("blockSize", ("" + list.getBlockSize()));
      data.put("minValue", "1");
      data.put("maxValue", ("" +  list.getMax()));
      data.put("value", ("" +  (list.getStart() + 1)));
    }

    // An error wins over a success message. The error is removed from the cache and the cache is
    // stored, so it is shown once.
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
      // A pending success message is taken out of the cache and shown only when there is no error.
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

    String roleName = PageUtil.getDecodedProperty(page, "roleName");
    if (m_log.isInfoEnabled()) m_log.info("roleName=" + roleName);

    String confirmImage = BajaUtil.getContextPath(bajaContext, "images/confirmation.gif");

    DictionaryData data = new DictionaryData();

    if (roleName == null)
    {
      errMsg += rb.getString("ROLE_NAME_NOT_SPECIFIED");
      // An empty name keeps the title below from showing the text "null" when the name is
      // formatted into it.
      roleName = "";
    }
    else
    {
      String message = MessageFormat.format(rb.getString("ROLE_DELETE_CONFIRM_MESSAGE"), new Object[] {roleName});
      data.put("message", message);
      data.put("confirmation", confirmImage);
    }

    // Only a missing role name fails; otherwise updateSucceeded lets the confirmation message and
    // image show.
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

    Hashtable cacheData = getCachedObject(context);

    int index = 0;

    boolean found = false;

    Vector returnURLs = (Vector)cacheData.get("returnUrl");
    if (returnURLs == null) returnURLs = new Vector();

    // Save returnUrl, to be used by refresh of this page
    if (m_log.isInfoEnabled()) m_log.info("roleName=" + roleName);

    String[] thisReturnURL = null;

    if (m_log.isInfoEnabled()) m_log.info("returnURLs.size()=" + returnURLs.size());
    for (i = 0; i < returnURLs.size(); i++)
    {
      String[] urlPair = (String[])returnURLs.elementAt(i);
      if (m_log.isDebugEnabled()) m_log.debug("returnURLs " + i + "=" + urlPair[0] + " " + urlPair[1]);
    }

    if ((returnURL != null) && (returnURL.length() >= 1))
    {
      // The return name is the text between "Name=" and the next "?" after it; for
      // "p?roleName=DBA?x=1" it is "DBA". A URL with "Name=" at position 0, or with no later "?",
      // is not pushed, though it is still used as this page's return URL.
      int nameIndex = returnURL.indexOf("Name=");
      if (nameIndex > 0)
      {
        int endIndex = returnURL.indexOf("?", nameIndex + 5);
        if (endIndex > nameIndex)
        {
          String returnName = returnURL.substring(nameIndex + 5, endIndex);
          thisReturnURL = new String[] {returnName, returnURL};
          if (m_log.isDebugEnabled()) m_log.debug("returnName=" + returnName + " returnURL=" + returnURL);
          // Pairs are kept as {name, url} and used as a stack; the last element is the one popped
          // on refresh.
          returnURLs.addElement(thisReturnURL);
          cacheData.put("returnUrl", returnURLs);
        }
      }

    }
    else if ((returnURLs != null) && (returnURLs.size() >= 1))
    {
      returnURL = getReturnUrl(bajaContext, "", "refresh", "", "");
      boolean done = false;
      index = 0;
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
      returnURL = getReturnUrl(bajaContext, "", "refresh", "", "");
    }
    if (m_log.isInfoEnabled()) m_log.info("returnUrl=" + returnURL);
    data.put("returnUrl", returnURL);

    // Without a role name nothing is looked up. The error goes into the cache for the next render,
    // and the page data holds only the return URL.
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

      String[][] targetTypes = getTargetTypes(bajaContext, cacheData);

      GenDataObjectList jobPrivs = new GenDataObjectList(true);

      cacheData = getCachedObject(bajaContext);

      tmpErrMsg = (String)cacheData.get("errMsg");
      // A helper may leave an errMsg in the cache. It is appended unless it equals the text
      // collected so far, so a message still sitting in the cache is not added twice in a row.
      if ((tmpErrMsg != null) && (tmpErrMsg.equals(errMsg) == false)) errMsg += tmpErrMsg;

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

      String description = getDescription(bajaContext, roleName);

      cacheData.put("target_type", targetTypes);
      cacheData.put("roleDescription", description);

      // Number of target privilege columns
      Integer columnInteger = new Integer(10 + userPrivs.length);
      cacheData.put("targetPrivColumns", columnInteger);

      cacheData.put("userPrivs", userPrivs);

      cacheData.put("availRole", availRoles);

      cacheData.put("avail_jobs_types", availJobsTypes);

      // The role details put above are stored before the column size and the selected roles are
      // read.
      setCachedObject(bajaContext, cacheData);

      columnSize = PrivData.getColumnSize(bajaContext, cacheData);
      String[][] targetPrivs = new String[0][columnSize];

      temp = getSelectedRoles(bajaContext, roleName, operation);

      int start = 0;
      String val = null;

      // The getSelectedRoles results are used only when the vector has five elements: roles,
      // system privileges, target privileges, job privileges and an error text. Otherwise the
      // empty defaults above stay and no selection is cached. The last element is always added to
      // errMsg.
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
      errMsg += (String)(temp.lastElement());

      if (errMsg == null) errMsg = "";

      cacheData.put("init", "init");

      setCachedObject(bajaContext, cacheData);

      Vector allUsers;
      String[] users = null;

      try
      {
        // If reading users fails, users stays null, so the page gets hasUsers "false" and the
        // exception message is added to errMsg. Element 0 is cached as availUser and element 1 as
        // selected_users.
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

      String header = MessageFormat.format(rb.getString("VIEW_ROLE_PRIVS_HEADER"), new Object[] {roleName});
      data.put("editHeader", header);
      data.put("title", MntrUtil.getFormattedPageTitle(bajaContext.getServletRequest(), header));

      data.put("roleName", roleName);

      if ((description != null) && (description.length() > 0))
      {
        data.put("roleDescription", description);
        data.put("hasRoleDescription", "true");
      }
      else data.put("hasRoleDescription", "false");

      // The roles are displayed in a table with View button in each role row.
      if ((roles != null) && (roles.length > 0))
      {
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

        list.setStart(0);
        // Roles are shown 10 rows per page, using the same 1-based paging rule as the other
        // tables.
        list.setBlockSize(10);

        // If a search or page turn is initiated, retain those values
        val = page.getProperty("roleTableValue");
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
      // sysPrivs[i] maps to the resource keys SYS_PRIV_(i+1) and SYS_PRIV_DESC_(i+1), so element 0
      // reads SYS_PRIV_1. Only entries equal to "true" are listed, and an array shorter than
      // SYS_PRIV_LEN lists nothing.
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
      cacheData = getCachedObject(bajaContext);

      // Get the target privilege columns
      data.put("column", columnList);

      // Get the column formats (alignment)
      GenDataObjectList columnFormatList = PrivData.getTargetPrivilegesFormatList(bajaContext, cacheData);
      data.put("columnFormats", columnFormatList);

      // Determine dynamic column renders (Target Name and Target Type are always the first two columns)
      if ((targetPrivs != null) && (targetPrivs.length > 0))
      {
        // Two columns are taken off for target name and type. For n remaining columns, the loop
        // sets tarPriRen1 through tarPriRen(n-5) and leaves i at n-4. The line after it then sets
        // tarPriRen(n-3), so tarPriRen(n-4) stays unset. For a column size of 12, n is 10: flags 1
        // to 5 and flag 7 are set. When n-5 is below 1 the loop does not run and only tarPriRen2
        // is set.
        columnSize = PrivData.getColumnSize(bajaContext, cacheData);
        columnSize -= 2;
        for (i = 1; i <= columnSize - 5; i++) data.put("tarPriRen" + (new Integer(i)).toString(), "true");
        data.put("tarPriRen" + (new Integer(++i)).toString(), "true");

        // Get the list for Target Privileges
        list = getTargetPrivilegesList(bajaContext, page, cacheData);
        cacheData = getCachedObject(bajaContext);
        // "row" is overwritten here, so it holds the last table built; the roles table stays
        // reachable as roleValue.
        data.put("row", list);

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
        list = new GenDataObjectList (true, 10);
        data.put("hasUsers", "true");

        // Sort the list of users for display
        Collator coll = Collator.getInstance(Locale.getDefault());

        // Fall back to an empty key where no collation key is produced
        CollationKey[] keys = new CollationKey[users.length];
        // Collator.getCollationKey returns null for a null source, so null user names sort as the
        // empty string instead of leaving a null key in the sort.
        CollationKey nullKey = coll.getCollationKey("");

        for (i = 0; i < users.length; i++)
        {
          keys[i] = coll.getCollationKey(users[i]);
          if (keys[i] == null)
          {
            keys[i] = nullKey;
          }
        }

        // keys and users are reordered together, so keys[i] stays the key of users[i] and the rows
        // below come out in collation order.
        SortVector.quickSortItemsByCollKey(keys, users);

        for (i = 0; i < users.length; i++)
        {
          DictionaryData oneRow = new DictionaryData();
          oneRow.put("value", users[i]);
          list.addItem(oneRow);
        }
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
            errMsg = rb.getString("ERROR_NO_OPERATION");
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

      if ((errMsg != null) && (errMsg.length() > 0))
      {
        data.put("updateResult", "updateFailed");
        data.put("errMsg", errMsg);
        m_log.warn("errMsg=" + errMsg);
      }
    }
    return data;
  }

}
