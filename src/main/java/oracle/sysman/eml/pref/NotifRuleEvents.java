/*
 * Static event handlers and data providers for the notification-rule table, rule detail, device
 * assignment and user-preference pages. A handler reads posted table parameters and edits or
 * resets named caches through NotifRulesPref. Where data must persist, it calls one
 * mgmt_preferences stored procedure with driver ARRAY binds, and SQL error codes become bundle
 * messages stored as request attributes. Most handlers end by passing their target page to doLoad,
 * which checks that page's required properties and sets its help topic. The table handlers depend
 * on a cache filled before they run, and the create and edit paths load a rule into notifRuleCache
 * before redirecting to notif/ruleGeneral.
 */
package oracle.sysman.eml.pref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.notification.DeviceManager;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.admin.rep.AdminUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Event handlers for notification rules: their e-mail addresses, cached rule
 * state and the assignment of rules and devices.
 *
 * Event handlers and helpers for the notification rule and user preference pages. Each database
 * step runs in its own connection and is committed only on success; otherwise it is rolled back
 * before the connection is closed.
 */
public class NotifRuleEvents implements Constants
{

  /**
   * Every debug call in the class is wrapped in isDebugEnabled, so the string concatenation in the
   * messages is skipped when debug logging is off.
   */
  private static final Category m_log = Category.getInstance(NotifRuleEvents.class);
  private static final String EMAIL_ADDRESSES_SOURCE = "emailAddresses";
  /**
   * Keys of the per-address rows used by handleEmailAddrEvents, emailListToString and
   * stringToEmailList. updateUserPreferencesData writes the same keys as string literals, so
   * renaming one of these means changing those literals as well.
   */
  private static final String EMAIL_ADDR = "emailAddr";
  private static final String EMAIL_FORMAT = "format";
  private static final String SELECTED = "selected";

  /**
   * Central exit for nearly every handler here, so its checks apply to whatever page a handler
   * chooses. It picks the required page properties by page name: the rule detail page needs a name
   * and an owner, and the assignment confirmation page needs fromPage. When PageUtil.checkParams
   * reports an error, the result is the generic "error" page carrying the collected messages.
   * Otherwise the help topic is set and the requested page is returned unchanged. On the two rule
   * list pages, a load without a named event also drops the list cache.
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled())m_log.debug("NotifRulesPref.doLoad: IN");
    EventResult result = null;
    String[] params = null;
    String curPageName = page.getName();
    if(curPageName.equals("pref/notifRuleDetail"))
    {
      params = (new String []
          {
              "notifRuleName", "notifRuleOwner"
          });
    } else
    if(curPageName.equals("pref/assignDataConfirmation"))
    {
      params = (new String[] {
          "fromPage"
      });
    } else
    if(curPageName.equals("pref/configNotifRules"))
    {
      // The reset happens only on a plain load with no named event. Sort, goto and update events
      // call doLoad afterwards with a named event, so they keep the cache that getUserInput has
      // just merged the checkbox edits into.
      if(event == null || event.getName() == null)
        if(LoginUtil.isUserPrivileged(context))
        {
          // Privileged users work on superNotifRuleCache and others on myNotifRuleCache.
          // getUserInput and updateNotifRulesOverviewData make the same split, so all three must
          // stay in step.
          NotifRulesPref.resetCachedObject(context, "superNotifRuleCache");
        } else
        {
          NotifRulesPref.resetCachedObject(context, "myNotifRuleCache");
        }
    } else
    if(curPageName.equals("pref/publicNotifRules"))
    {
      if(event == null || event.getName() == null)
        NotifRulesPref.resetCachedObject(context, "publicNotifRuleCache");
    }
    MessageData msgData = new MessageData();
    // params is left null for every page other than the rule detail and assignment confirmation
    // pages. A true result diverts to the error page with the messages gathered in msgData.
    boolean error = PageUtil.checkParams(page, params, msgData);
    if(error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    } else
    {
      // Help is set only when the requested page is shown, not for the error page.
      setupHelp(context, page);
      result = new EventResult(page);
    }
    if (m_log.isDebugEnabled())m_log.debug("NotifRulesPref.doLoad: OUT");
    return result;
  }

  /**
   * Returns the page with its help topic set but skips doLoad, so there is no required-property
   * check and no cache reset. updateUserPreferencesData uses it for the e-mail deletion
   * confirmation page and confirmUpdate for the preferences page.
   */
  public static EventResult doNull(BajaContext context, Page page, PageEvent event)
  {
    setupHelp(context, page);
    return new EventResult(page);
  }

  /**
   * Sorts the rule table held in the cache. Posted checkbox states are merged into the cached rows
   * first, so sorting does not lose unsaved edits. With a cache, the list is sorted in place,
   * paging goes back to the first row and the paging values the table reads are refreshed. Without
   * a cache, the column and state are only stored as page properties. doLoad then runs with a
   * named event, so the sorted cache survives.
   */
  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  throws Throwable
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.doSort(): IN");
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    DictionaryData cacheData = NotifRuleEvents.getUserInput(context, page, event);
    if(cacheData != null)
    {
      if (m_log.isDebugEnabled()) m_log.debug("Cached data for notif devices setup page found. Sorting based on cached data ...");
      int columnIndex = NotifRulesPref.getSortColumn(sortValue, context, page);
      // The direction is the negation of what NotifRulesPref.getSortState returns for the posted
      // state.
      boolean ascending = !NotifRulesPref.getSortState(sortState);
      if (m_log.isDebugEnabled()) m_log.debug("columnIndex: " + columnIndex + ", " + "ascending: " + ascending + ", " + "sortValue: " + sortValue + ", " + "sortState: " + sortState);
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      // A missing or blank state sorts by the column alone, leaving the direction to the
      // one-argument sort.
      if(sortState != null && !"".equals(sortState.trim()))
        list.sort(columnIndex, ascending);
      else
        list.sort(columnIndex);
      // value is 1-based, so after setStart(0) it becomes "1". minValue is fixed at 1 and maxValue
      // is the list's getMax, the range the table navigator is given.
      list.setStart(0);
      cacheData.put("blockSize", "" + list.getBlockSize());
      cacheData.put("minValue", "1");
      cacheData.put("maxValue", "" + list.getMax());
      cacheData.put("value", "" + (list.getStart() + 1));
      cacheData.put("column", list.getColumnData());
    } else
    {
      if (m_log.isDebugEnabled()) m_log.debug("Cached data for notif devices setup page not found. Setting values to page property ...");
      page.setProperty("value", sortValue);
      page.setProperty("state", sortState);
    }
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.doSort(): OUT");
    return doLoad(context, page, event);
  }

  /**
   * Moves the cached rule table to a posted 1-based row. The value "all" means start at row 1 and
   * show all rows; a number such as "11" gives setStart(10) and value "11". A non-numeric value
   * other than "all" makes Integer.parseInt throw out of the handler.
   */
  public static EventResult doGotoForTable(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.doGotoForTable(): IN");
    EventResult result = null;
    String strValue = event.getParameter("value");
    int gotoStart = 1;
    int intValue = 0;
    boolean showAll = false;
    if("all".equals(strValue))
    {
      intValue = 1;
      showAll = true;
    } else
    if(strValue != null && strValue.length() > 0)
      intValue = Integer.parseInt(strValue);
    // A missing or empty value leaves gotoStart at 0.
    gotoStart = intValue;
    DictionaryData cacheData = NotifRuleEvents.getUserInput(context, page, event);
    if(m_log.isDebugEnabled())
    {
      m_log.debug("showAll=" + showAll);
      m_log.debug("strValue=" + strValue);
      m_log.debug("gotoStart=" + gotoStart);
    }
    if(cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      cacheData.put("gotoStart", "" + gotoStart);
      // With gotoStart 0 the list is not moved, but gotoStart "0" is still stored in the cache.
      // The paging values are refreshed only when the list exists and has really moved.
      if(list != null && gotoStart > 0)
      {
        list.setStart(gotoStart - 1);
        list.setShowAll(showAll);
        cacheData.put("blockSize", "" + list.getBlockSize());
        cacheData.put("minValue", "1");
        cacheData.put("maxValue", "" + list.getMax());
        cacheData.put("value", "" + (list.getStart() + 1));
      }
    }
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.doGotoForTable(): OUT");
    return doLoad(context, page, event);
  }

  /**
   * Stores the search text, with null turned into "", and sets value to "1" so results are shown
   * from the first row. The page is returned directly, without doLoad, so no help topic is set and
   * no cache is reset.
   */
  public static EventResult doSearch(BajaContext context, Page page, PageEvent event)
  {
    context.getServletRequest();
    String search = event.getParameter("search");
    if(search == null)
      search = "";
    page.setProperty("search", search);
    page.setProperty("value", "1");
    return new EventResult(page);
  }

  /**
   * Saves the public and send-email checkboxes of every cached rule in one stored-procedure call.
   * getUserInput first copies the posted states into the cached rows. The loop then walks indices
   * 0 to getMax()-1 with getActualItem and builds four index-aligned arrays. The returned
   * exception is turned into request attributes. Afterwards the caches this user's list pages read
   * are reset, so the next load reflects the repository rather than the edited cache.
   */
  public static EventResult updateNotifRulesOverviewData(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateNotifRulesOverviewData(): IN");
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(oracle.sysman.resources.NotifMsg.class.getName(), request);
    Page newPage = page;
    DictionaryData cacheData = NotifRuleEvents.getUserInput(context, page, event);
    // Without a cache there is nothing to save; the page is reloaded with no message attributes.
    if(cacheData == null)
    {
      if (m_log.isDebugEnabled()) m_log.debug("no rules to update data for ...");
      return doLoad(context, newPage, event);
    }
    GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
    int allSize = list.getMax();
    if (m_log.isDebugEnabled()) m_log.debug("allSize: " + allSize);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    int privilegedUser = 0;
    if(LoginUtil.isUserPrivileged(context))
      privilegedUser = 1;
    String ruleNamesArray[] = new String[allSize];
    String ruleOwnersArray[] = new String[allSize];
    int publicCBIntArray[] = new int[allSize];
    int emailCBIntArray[] = new int[allSize];
    // Entry i of each array describes the same rule. A checkbox string counts as 1 only when it is
    // exactly "true"; a missing or any other value counts as 0.
    for(int i = 0; i < allSize; i++)
    {
      DictionaryData oneRow = (DictionaryData)list.getActualItem(i);
      ruleNamesArray[i] = (String)oneRow.selectValue(null, "notifRuleName");
      ruleOwnersArray[i] = (String)oneRow.selectValue(null, "notifRuleOwner");
      if("true".equals((String)oneRow.selectValue(null, "publicChecked")))
        publicCBIntArray[i] = 1;
      else
        publicCBIntArray[i] = 0;
      if("true".equals((String)oneRow.selectValue(null, "sendEmail")))
        emailCBIntArray[i] = 1;
      else
        emailCBIntArray[i] = 0;
    }

    if(m_log.isDebugEnabled())
    {
      for(int i = 0; i < allSize; i++)
        m_log.debug(ruleNamesArray[i] + ", " + ruleOwnersArray[i] + ", " + publicCBIntArray[i] + ", " + emailCBIntArray[i]);

    }
    // updateOverviewData does not throw: null means committed, and otherwise it returns the caught
    // exception after rolling back.
    Exception ex = updateOverviewData(context, currentOwner, privilegedUser, ruleNamesArray, ruleOwnersArray, publicCBIntArray, emailCBIntArray);
    if(ex != null)
    {
      String updateMsg = nrb.getString("UPDATE_RULE_OVERVIEW_DB_ERR");
      String errMsg = "";
      if(ex instanceof SQLException)
      {
        int sqlCode = ((SQLException)ex).getErrorCode();
        if (m_log.isDebugEnabled()) m_log.debug("sqlCode: " + sqlCode);
        // Procedure error codes map to specific bundle messages: 20204 to missing users, 20300 to
        // missing rules and 20302 to invalid rule data. Any other SQL code, or a non-SQL
        // exception, shows "Internal error." followed by the exception message.
        if(sqlCode == 20204)
          errMsg = nrb.getString("USERS_DO_NOT_EXIST_ERR_MSG");
        else
          if(sqlCode == 20300)
            errMsg = nrb.getString("RULES_DO_NOT_EXIST_ERR_MSG");
          else
            if(sqlCode == 20302)
              errMsg = nrb.getString("INVALID_RULE_DATA_ERR_MSG");
            else
              errMsg = "Internal error.\n" + ((SQLException)ex).getMessage(); 
      } else
        errMsg = "Internal error.\n" + ex.getMessage(); 
      // The page shows the outcome from these request attributes: updateSucceeded selects success
      // or failure, and the message keys carry the text.
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", updateMsg);
      request.setAttribute("updateFailedMessage", errMsg);
    } else
    {
      request.setAttribute("updateSucceeded", "true");
      request.setAttribute("updateMessage", nrb.getString("UPDATE_SUCCEEDED_MSG"));
      request.setAttribute("updateSucceededMessage", nrb.getString("UPDATE_SUCCEEDED_MSG"));
    }
    // Caches are reset after both success and failure. Privileged users also lose the snmp and
    // program rule caches; other users lose both the private and the public list caches.
    if(LoginUtil.isUserPrivileged(context))
    {
      if (m_log.isDebugEnabled()) m_log.debug("resetting cache: superNotifRuleCache");
      NotifRulesPref.resetCachedObject(context, "superNotifRuleCache");
      if (m_log.isDebugEnabled()) m_log.debug("resetting cache: snmpNotifRuleCache");
      NotifRulesPref.resetCachedObject(context, "snmpNotifRuleCache");
      if (m_log.isDebugEnabled()) m_log.debug("resetting cache: programNotifRuleCache");
      NotifRulesPref.resetCachedObject(context, "programNotifRuleCache");
    } else
    {
      if (m_log.isDebugEnabled()) m_log.debug("resetting cache: myNotifRuleCache");
      NotifRulesPref.resetCachedObject(context, "myNotifRuleCache");
      if (m_log.isDebugEnabled()) m_log.debug("resetting cache: publicNotifRuleCache");
      NotifRulesPref.resetCachedObject(context, "publicNotifRuleCache");
    }
    if(m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateNotifRulesOverviewData(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Finds the cached rule table for the current page and merges the posted checkbox states into
   * it. On configNotifRules the cache depends on privilege; on publicNotifRules it is the public
   * cache; any other page gets an empty cache name. notifRuleTable:length must be present and
   * numeric, or Integer.parseInt throws. Returns null when no cache exists, and callers treat null
   * as nothing to work on.
   */
  private static DictionaryData getUserInput(BajaContext context, Page page, PageEvent event)
  {
    String cacheName = "";
    String pageName = page.getName();
    if(pageName.equals("pref/configNotifRules"))
    {
      if(LoginUtil.isUserPrivileged(context))
        cacheName = "superNotifRuleCache";
      else
        cacheName = "myNotifRuleCache";
    } else
    if(pageName.equals("pref/publicNotifRules"))
      cacheName = "publicNotifRuleCache";
    if (m_log.isDebugEnabled()) m_log.debug("cacheName: " + cacheName);
    DictionaryData cacheData = (DictionaryData)NotifRulesPref.getCachedObject(context, cacheName);
    if(cacheData == null)
      return null;
    GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
    String lengthStr = event.getParameter("notifRuleTable:length");
    if (m_log.isDebugEnabled()) m_log.debug("lengthStr=" + lengthStr);
    int visibleSize = Integer.parseInt(lengthStr);
    // copy the checkbox states of the visible table rows into the cached rows
    for(int i = 0; i < visibleSize; i++)
    {
      String ruleName = event.getParameter("notifRuleTable:notifRuleName:" + i);
      // Rows whose name field is missing or empty are left as they are in the cache.
      if(ruleName == null || ruleName.length() == 0)
        continue;
      String publicValue = event.getParameter("notifRuleTable:makePublicCheckbox:" + i);
      // A browser does not submit unchecked checkboxes, so any value other than "true", including
      // absence, is stored as "false".
      if(!"true".equals(publicValue))
        publicValue = "false";
      String sendEmail = event.getParameter("notifRuleTable:emailCheckbox:" + i);
      if(!"true".equals(sendEmail))
        sendEmail = "false";
      // The posted row index is passed straight to getItem, so the posted rows must arrive in the
      // order the list returns its items.
      DictionaryData oneRow = (DictionaryData)list.getItem(i);
      oneRow.put("publicChecked", publicValue);
      oneRow.put("sendEmail", sendEmail);
    }

    return cacheData;
  }

  /**
   * Handles the user-preferences save. The posted e-mail rows are split into addresses, duplicates
   * are dropped, and the result is rebuilt both as a display list and as aligned address and
   * format arrays. The password fields are normalised and checked by userPreferencesErrorOccurred.
   * When that check passes, tryUpdateUserPref runs. Devices that still use a removed address lead
   * to pref/delEmailConfirm; otherwise a success or mapped error message is set. When validation
   * fails, the entered values are echoed back. The page is pref/userPreferences unless the
   * confirmation page is chosen.
   */
  public static EventResult updateUserPreferencesData(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateUserPreferencesData(): IN");
    HttpServletRequest request = context.getServletRequest();
    Page newPage = new Page("pref/userPreferences");
    boolean shouldUpdate = true;
    Exception ex = null;
    ResourceBundle nrb = NLSUtil.getBundle(oracle.sysman.resources.NotifMsg.class.getName(), request);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    String repositoryUserName = NotifRulesPref.getRepositoryUser(context);
    if (m_log.isDebugEnabled()) m_log.debug("Repository User : " + repositoryUserName);
    // For the repository user, userPreferencesErrorOccurred skips the password checks and
    // tryUpdateUserPref never requests a password change. The name comparison ignores case.
    boolean reposUser = false;
    if(currentOwner.equalsIgnoreCase(repositoryUserName))
      reposUser = true;
    String oldUserPwd = event.getParameter("oldUserPwd");
    String userPwd = event.getParameter("userPwd");
    String userConfirmPwd = event.getParameter("userConfirmPwd");
    String userEmail = "";
    String lengthStr = event.getParameter("emailAddresses:length");
    int length = 0;
    if(lengthStr != null && lengthStr.length() > 0)
      length = Integer.parseInt(lengthStr);
    if(m_log.isDebugEnabled())
      m_log.debug("length=" + length);
    ArrayList emailAddrOnlyList = new ArrayList();
    ArrayList emailFormatList = new ArrayList();
    HashSet parsedEmailAddrs = new HashSet();
    GenDataObjectList emailAddrList = new GenDataObjectList();
    int k = 0;
    for(int i = 0; i < length; i++)
    {
      String emailAddr = event.getParameter("emailAddresses:emailAddr:" + i);
      String formatVal = event.getParameter("emailAddresses:format:" + i);
      String selectedVal = event.getParameter("emailAddresses:selected:" + i);
      if (m_log.isDebugEnabled()) m_log.debug("emailAddr=" + emailAddr + " formatVal=" + formatVal);
      if(emailAddr == null || emailAddr.trim().length() <= 0)
        continue;
      emailAddr = emailAddr.trim();
      // one field may hold several addresses; duplicates are skipped case-insensitively
      StringTokenizer tokens = new StringTokenizer(emailAddr, ", ;");
      while(tokens != null && tokens.hasMoreTokens()) 
      {
        String item = tokens.nextToken();
        if(parsedEmailAddrs.contains(item.toUpperCase()))
          continue;
        parsedEmailAddrs.add(item.toUpperCase());
        emailAddrOnlyList.add(item);
        DictionaryData oneRow = new DictionaryData();
        oneRow.put("emailAddr", item);
        // Format "0" adds 1 to the format list and marks the row long. Any other value, including
        // a missing one, adds 5 and marks it short. The format list is what the stored procedure
        // receives.
        if(formatVal != null && formatVal.equals("0"))
        {
          emailFormatList.add(new Integer(1));
          oneRow.put("long", "true");
          oneRow.put("short", "false");
        } else
        {
          emailFormatList.add(new Integer(5));
          oneRow.put("long", "false");
          oneRow.put("short", "true");
        }
        // The selected parameter carries the posted row index, so every address split out of the
        // selected field is marked selected.
        if(selectedVal != null && selectedVal.equals(i + ""))
          oneRow.put("selected", "true");
        else
          oneRow.put("selected", "false");
        // k counts the addresses actually emitted, so row values stay consecutive from 0 even when
        // posted rows are empty or their addresses are duplicates.
        oneRow.put("value", k + "");
        emailAddrList.addItem(oneRow);
        k++;
        // The distinct addresses are also joined with ", " into userEmail. That string is
        // validated by userEmailErrorOccurred and echoed back when validation fails.
        if(userEmail.trim().length() == 0)
          userEmail = item;
        else
          userEmail = userEmail + ", " + item;
      }
    } 

    // The rebuilt, de-duplicated list goes on the request whatever the outcome, so the page shows
    // the normalised addresses.
    request.setAttribute("emailAddrList", emailAddrList);
    if (m_log.isDebugEnabled()) m_log.debug("userEmail=" + userEmail);
    // From here on length is the number of distinct addresses, and the two arrays built from it
    // are index-aligned.
    length = emailAddrOnlyList.size();
    String userEmailAddresses[] = new String[length];
    int userEmailFormats[] = new int[length];
    for(int i = 0; i < length; i++)
    {
      userEmailAddresses[i] = (String)emailAddrOnlyList.get(i);
      userEmailFormats[i] = ((Integer)emailFormatList.get(i)).intValue();
    }

    // externally authenticated users of these types do not manage a password here
    if(OSSOLogin.isExternAuthEnabled())
    {
      String type = OSSOLogin.getUserType(request, currentOwner);
      // Empty password fields let the validation below skip the password checks for these user types.
      if(type != null && (type.equals("2") || type.equals("3")))
      {
        oldUserPwd = "";
        userPwd = "";
        userConfirmPwd = "";
      }
    }
    if(m_log.isDebugEnabled())
      m_log.debug("user email from event parameter: " + userEmail);
    // Null password fields become "" and the others are trimmed. This happens after the blanking
    // above, so both paths end with non-null trimmed strings.
    if(oldUserPwd == null)
      oldUserPwd = "";
    else
      oldUserPwd = oldUserPwd.trim();
    if(userPwd == null)
      userPwd = "";
    else
      userPwd = userPwd.trim();
    if(userConfirmPwd == null)
      userConfirmPwd = "";
    else
      userConfirmPwd = userConfirmPwd.trim();
    // Trimmed copies are kept before splats are removed. userPreferencesErrorOccurred validates
    // the old password using the raw form and reports an empty new password from the raw form, and
    // uses the stripped forms for the other checks. Only the stripped new password reaches
    // tryUpdateUserPref.
    String oldUserPwdBeforeRemovingSplats = oldUserPwd.trim();
    oldUserPwd = NotifRulesPref.removeSplats(oldUserPwd);
    String userPwdBeforeRemovingSplats = userPwd.trim();
    userPwd = NotifRulesPref.removeSplats(userPwd);
    userConfirmPwd = NotifRulesPref.removeSplats(userConfirmPwd);
    if(userEmail == null)
      userEmail = "";
    else
      userEmail = userEmail.trim();
    // Each failed check sets its own request attribute, so several field errors can show at once.
    if(userPreferencesErrorOccurred(reposUser, context, oldUserPwdBeforeRemovingSplats, oldUserPwd, userPwdBeforeRemovingSplats, userPwd, userConfirmPwd, userEmail))
      shouldUpdate = false;
    ArrayList emailUsedList = null;
    if(shouldUpdate)
    {
      // One-slot out parameter filled by tryUpdateUserPref. It stays "false" if the call fails
      // before setting it.
      String retValues[] = new String[1];
      retValues[0] = "false";
      try
      {
        // tryUpdateUserPref rethrows after its own rollback and close, so any failure arrives here
        // as ex.
        emailUsedList = tryUpdateUserPref(context, currentOwner, userPwd, userConfirmPwd, userEmailAddresses, userEmailFormats, retValues, reposUser);
      }
      catch(Exception e)
      {
        ex = e;
      }
      if (m_log.isDebugEnabled()) m_log.debug("emailUsedList=" + emailUsedList + " ex=" + ex);
      if (m_log.isDebugEnabled()) m_log.debug("retValues[0]=" + retValues[0]);
      if(ex == null)
      {
        // A non-empty list names the devices reported by the procedure when the operation was not
        // done. The address and format lists go on the request for the confirmation page, and
        // doNull shows it without doLoad's checks.
        if(emailUsedList != null && emailUsedList.size() > 0)
        {
          newPage = new Page("pref/delEmailConfirm");
          if(m_log.isDebugEnabled())
          {
            m_log.debug("emailUsedList=" + emailUsedList);
            m_log.debug("emailAddrOnlyList=" + emailAddrOnlyList + " emailFormatList=" + emailFormatList);
          }
          request.setAttribute("emailUsedList", emailUsedList);
          request.setAttribute("emailAddrOnlyList", emailAddrOnlyList);
          request.setAttribute("emailFormatList", emailFormatList);
          if(m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.updateUserPreferencesData(): OUT");
          return doNull(context, newPage, event);
        }
        String updateSucceededMsg = nrb.getString("PREF_DATA_UPDATED_MSG");
        // retValues[0] "false" appends the gateway-not-set-up notice to the success text.
        if(retValues[0].equals("false"))
          updateSucceededMsg = updateSucceededMsg + nrb.getString("GATEWAY_NOT_SETUP_MSG");
        if (m_log.isDebugEnabled()) m_log.debug("updateSucceededMsg=" + updateSucceededMsg);
        request.setAttribute("updateSucceeded", "true");
        request.setAttribute("updateSucceededMessage", updateSucceededMsg);
      } else
      {
        String errMsg = "";
        if(ex instanceof SQLException)
        {
          int sqlCode = ((SQLException)ex).getErrorCode();
          if (m_log.isDebugEnabled()) m_log.debug("sqlCode: " + sqlCode + ", exception message: " + ex.getMessage());
          // SQL code 988 is reported as an invalid password. Any other SQL or non-SQL failure
          // shows the internal-error text followed by the exception message.
          if(sqlCode == 988)
            errMsg = nrb.getString("PASSWORD_INVALID_ERR");
          else
            errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        } else
        {
          if (m_log.isDebugEnabled()) m_log.debug("exception message: " + ex.getMessage());
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
        }
        if (m_log.isDebugEnabled()) m_log.debug("errMsg=" + errMsg);
        request.setAttribute("updateSucceeded", "false");
        request.setAttribute("updateFailedMessage", errMsg);
      }
    } else
    {
      if (m_log.isDebugEnabled()) m_log.debug("Setting the error conditions and user pref value to the http servlet request ...");
      // The stripped passwords and the joined address string are echoed back so the form can be
      // shown again with its error flags.
      request.setAttribute("oldUserPwd", oldUserPwd);
      request.setAttribute("userPwd", userPwd);
      request.setAttribute("userConfirmPwd", userConfirmPwd);
      request.setAttribute("userEmail", userEmail);
    }
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateUserPreferencesData(): OUT");
    return doLoad(context, newPage, event);
  }

  /**
   * Rebuilds the posted e-mail rows for the addRows, delete and testEmails events. delete drops
   * every address split from the selected row. testEmails gathers the selected row's addresses and
   * switches to the testResults page. Duplicates are removed only within one posted row. Any other
   * event name simply re-renders the rebuilt list.
   */
  public static EventResult handleEmailAddrEvents( BajaContext context,
                                                   Page page,
                                                   PageEvent event )
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.handleEmailAddrEvents(): IN");
    }

    Page newPage = page;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(NotifMsg.class.getName(), request);
    
    String lengthStr = event.getParameter( "emailAddresses:length" );
    int length = 0;
    if ( lengthStr!=null && lengthStr.length() > 0) {
      length = Integer.parseInt( lengthStr );
    }

    String emailAddr;
    String formatVal;
    String selectedVal;
    String emailsTest = "";
    boolean selectedForRemove = false;

    GenDataObjectList emailAddrList = new GenDataObjectList( false ) ;

    if(m_log.isDebugEnabled()){
      m_log.debug( "length="+ length );
    }

    DictionaryData oneRow;

    // Get the input for rows
    int k = 0;
    for (int i = 0; i < length; i++) {
      emailAddr = event.getParameter( "emailAddresses:emailAddr:"+ i );
      formatVal = event.getParameter( "emailAddresses:format:"+ i );
      selectedVal = event.getParameter( "emailAddresses:selected:"+ i );

      if(m_log.isDebugEnabled()){
        m_log.debug( "emailAddr="+ emailAddr+" formatVal="+ formatVal+" selectedVal="+ selectedVal );
      }

      // The set is created inside the row loop, so the same address typed in two different rows
      // appears twice, unlike in updateUserPreferencesData.
      HashSet parsedEmailAddrs = new HashSet();

      if( emailAddr != null && emailAddr.trim().length() > 0 ){
        emailAddr = emailAddr.trim();
        StringTokenizer tokens = new StringTokenizer(emailAddr, ", ;");

        while( tokens!=null && tokens.hasMoreTokens() )
        {
          String item = tokens.nextToken();
          // skip addresses already seen in this row, ignoring case
          if( parsedEmailAddrs.contains(item.toUpperCase()) )
            continue;

          parsedEmailAddrs.add(item.toUpperCase());

          oneRow = new DictionaryData();
          oneRow.put( EMAIL_ADDR, item );
          if( formatVal!=null && formatVal.equals("0") ) {
            oneRow.put( "long", "true" );
            oneRow.put( "short", "false" );
          }
          else {
            oneRow.put( "long", "false" );
            oneRow.put( "short", "true" );
          }
          // The selected marker is compared with the posted row index i, not with k.
          if( selectedVal!=null && selectedVal.equals( i +"") ) {
            oneRow.put( SELECTED, "true" );
            if( event.getName().equals( "delete" ) ) {
              selectedForRemove = true;
              continue;
            }
            else if( event.getName().equals( "testEmails" ) )
            {
              if( emailsTest.length()==0 )
                emailsTest = item;
              else
                emailsTest += ", "+item;
            }
          }
          else {
            oneRow.put( SELECTED, "false" );
          }
          oneRow.put( "value", k+"" );
          emailAddrList.addItem( oneRow );
          k++;
        }
      }
    }


    // put it in request
    request.setAttribute( "emailAddrList", emailAddrList );

    // put other stuff in request attrs

    if( event.getName().equals( "addRows" ) )
    {
      // Only a flag is set here; no blank row is added to emailAddrList.
      request.setAttribute( "addRowActionPerformed", Boolean.TRUE );

    } // remove
    else if( event.getName().equals( "delete" ) ) {
      request.setAttribute( "deleteActionPerformed", Boolean.TRUE );

      if(m_log.isDebugEnabled()){
        m_log.debug("selectedForRemove="+selectedForRemove);
      }
      // When no address was dropped, the page is flagged so it can report that nothing was
      // selected.
      if( !selectedForRemove )
      {
        request.setAttribute( "noSelectionForDeletion", Boolean.TRUE );
      }
    }
    // test e-mails
    else if( event.getName().equals( "testEmails" ) ) {
      // The rebuilt emailAddrList stays on the request while the testResults page is shown with
      // testType testEmailDevice.
      newPage = new Page("testResults");
      newPage.setProperty("testType", "testEmailDevice");
    }

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.handleEmailAddrEvents(): OUT");
    }

    return doLoad( context, newPage, event);
	
  } // handleEmailAddrEvents()


  // shows the detail page of the selected rule
  public static EventResult viewNotifRule( BajaContext context,
                                           Page               page,
                                           PageEvent          event )
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.viewNotifRule(): IN");
    }

    String returnUrl = "";
    // returnUrl is the destination of the current page. getNotifRuleDetailData later passes it to
    // isPrefPage to choose the pref or conf layout.
    String retPageName = BajaUtil.getServletContextPath(context, page.getName());
    returnUrl = PageUtil.getDestination(retPageName, null, null);

    // The radio value is the row index that suffixes the per-row name and owner parameters. With
    // no selection the suffix is "null". doLoad then checks the name and owner as required
    // properties of the detail page.
    String selectedIndex = 
      event.getParameter( "notifRuleTable:selected" );
    String ruleName =
      event.getParameter( "notifRuleTable:notifRuleName:"+selectedIndex );
    String ruleOwner = 
      event.getParameter( "notifRuleTable:notifRuleOwner:"+selectedIndex ); 
    if(m_log.isDebugEnabled()){
      m_log.debug( "selectedIndex: "+selectedIndex );
      m_log.debug( "ruleName: "+ruleName );
      m_log.debug( "ruleOwner: "+ruleOwner );
      m_log.debug( "returnUrl: "+returnUrl );
    }
    Page newPage = new Page( "pref/notifRuleDetail" );
    newPage.setProperty( "notifRuleName", ruleName);
    newPage.setProperty( "notifRuleOwner", ruleOwner);
    newPage.setProperty( "returnUrl", returnUrl);

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.viewNotifRule(): OUT");
    }
    return doLoad( context, newPage, event);
  }



  // starts the create flow with a fresh rule cache and redirects to the general page
  public static EventResult createNewNotifRule(BajaContext context,
                                               Page        page,
                                               PageEvent   event)
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.createNewNotifRule(): IN");
    }           

    // Any rule left from an earlier create or edit is dropped before the new cache is set.
    NotifRulesPref.resetCachedObject(context, "notifRuleCache");

    ServletContext servletContext =
              (ServletContext)context.getService(ServletContext.class, null);

    // The new cache holds only MODE, none of the rule keys that getNotifRuleDetailData writes in
    // edit mode.
    HashMap cacheData = new HashMap();
    cacheData.put("MODE", "MODE_CREATE");
    NotifRule.setCachedObject(servletContext, 
                     context.getServletRequest().getSession(), 
                     "notifRuleCache", cacheData);

    // The redirect goes to notif/ruleGeneral under the console servlet path, so no doLoad runs and
    // this page flow ends here.
    String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext)+"/";
    String url = URLUtil.getURL( consoleServletPath+"notif/ruleGeneral", null);
    if(m_log.isDebugEnabled()){
      m_log.debug("consoleServletPath="+consoleServletPath);
      m_log.debug("url="+url);
    }

    return new EventResult( RedirectUtils.getRedirectPage( url ) );

  } 


  // creates a new rule based on the selected one
  public static EventResult createLikeNotifRule(BajaContext context, Page page, PageEvent event)
  { 
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.createLikeNotifRule(): IN");
    }
    
    NotifRulesPref.resetCachedObject(context, "notifRuleCache");

    // With mode "create", createEditNotifRule blanks GENERAL_NAME after loading, so the copied
    // rule carries no name.
    return createEditNotifRule( context, page, event, "create" );
  }


  // edits the selected rule
  public static EventResult editNotifRule(BajaContext context, Page page, PageEvent event)
  { 

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.editNotifRule(): IN");
    }
    
    NotifRulesPref.resetCachedObject(context, "notifRuleCache");

    // With mode "edit", the loaded cache is marked MODE_EDIT and the rule keeps its name.
    return createEditNotifRule( context, page, event, "edit");
  }





  // shared by create-like and edit: loads the selected rule into the cache
  // and redirects to the general page, or reports why it could not be loaded
  private static EventResult createEditNotifRule( BajaContext context, Page page, PageEvent event, String mode)
  { 

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.createEditNotifRule(): IN");
    }
    
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String currentOwner = NotifRulesPref.getCurrentOwner(context);

    if(m_log.isDebugEnabled()){
      m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);
    }

    String selectedIndex = 
      event.getParameter( "notifRuleTable:selected" );
    String ruleName =
      event.getParameter( "notifRuleTable:notifRuleName:"+selectedIndex );
    String ruleOwner = 
      event.getParameter( "notifRuleTable:notifRuleOwner:"+selectedIndex ); 
    if(m_log.isDebugEnabled()){
      m_log.debug( "selectedIndex: "+selectedIndex );
      m_log.debug( "ruleName: "+ruleName );
      m_log.debug( "ruleOwner: "+ruleOwner );
    }

    Page newPage;
    
    // A user who neither owns the rule nor is privileged gets the confirmation page with
    // hasPrivileges "false" and operation "edit", even for create-like, and the repository is not
    // read.
    if (!currentOwner.equals(ruleOwner) && 
        !LoginUtil.isUserPrivileged(context)) {
      
      newPage = new Page("pref/notifRuleConfirmation");
      newPage.setProperty("notifRuleName", ruleName);
      newPage.setProperty("notifRuleOwner", ruleOwner);
      newPage.setProperty("hasPrivileges", "false");
      newPage.setProperty("operation", "edit");
    }

    else{

    // editMode with null data makes getNotifRuleDetailData replace notifRuleCache. The cast that
    // follows depends on that call succeeding.
    Exception ex = getNotifRuleDetailData(context, null, ruleName, ruleOwner, null, "editMode");

    if( ex == null ) 
    {
      HashMap cacheData =(HashMap)NotifRulesPref.getCachedObject(context, "notifRuleCache");
      if (mode.equals("create")) {
        cacheData.put("GENERAL_NAME", "");
        cacheData.put("MODE", "MODE_CREATE");
      }
      else {
        cacheData.put("MODE", "MODE_EDIT");
      }

      ServletContext servletContext = 
                (ServletContext)context.getService(ServletContext.class, null);

      String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext)+"/";
      String url = URLUtil.getURL( consoleServletPath+"notif/ruleGeneral", null);

      // On success the redirect replaces doLoad, so the trailing doLoad below runs only for the
      // privilege and failure paths.
      return new EventResult( RedirectUtils.getRedirectPage( url) );
      
    }
    // failed
    else
    {
      // After a failed load the user is sent back to the rule list with the error attributes.
      newPage = new Page( "pref/configNotifRules" );
      String updateMsg;
      String errMsg = "";

      
      updateMsg = nrb.getString("EDIT_RULE_DB_ERR");
      
      if( ex instanceof SQLException)
      {
        int sqlCode = ((SQLException)ex).getErrorCode();
        if(m_log.isDebugEnabled()){
          m_log.debug("sqlCode: "+sqlCode);
        }
        // Codes 20204 and 20300 format the owner or the rule name into their messages. 20221
        // formats the literal "SUPER_USER" into the privilege message, and other codes add the
        // exception text.
        if( sqlCode == 20204 ) {
          Object[] args = { ruleOwner };
          String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(userDoesNotExistMsg, args);
        }
        else if( sqlCode == 20300 )
        {
          Object[] args = { ruleName };
          String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
        }
        else if( sqlCode == 20221 )
        {
          Object[] args = { "SUPER_USER" };
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        }
        else{
          errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
        }
      }
      else
      {
        errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
      }

      request.setAttribute( "updateSucceeded", "false");
      request.setAttribute( "updateMessage", updateMsg );
      request.setAttribute( "updateFailedMessage", errMsg );
    } 

    } // else

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.createEditNotifRule(): OUT");
    }
    return doLoad( context, newPage, event);
  }




  // shows the delete confirmation page for the selected rule
  public static EventResult confirmDelete( BajaContext context,
                                           Page                   page,
                                           PageEvent               event )
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.confirmDelete(): IN");
    }

    // Shows pref/notifRuleConfirmation for deleting the selected rule. hasPrivileges says whether
    // the user owns the rule or is privileged. The owner is stored as the value from
    // convertUserNametoHash, which deleteNotifRule and deleteNotifRuleData turn back into a name
    // with resolveHashtoUserName using the same cache name. publicRule is only logged.
    String currentOwner = NotifRulesPref.getCurrentOwner(context);

    if(m_log.isDebugEnabled()){
      m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);
      m_log.debug("event.getName(): "+event.getName());
    }

    Page newPage = new Page( "pref/notifRuleConfirmation" );

    String selectedIndex = 
      event.getParameter( "notifRuleTable:selected" );
    String ruleName =
      event.getParameter( "notifRuleTable:notifRuleName:"+selectedIndex );
    String ruleOwner = 
      event.getParameter( "notifRuleTable:notifRuleOwner:"+selectedIndex ); 

    HttpServletRequest request = context.getServletRequest();
    String ruleOwnerId = 
          NotifRulesPref.convertUserNametoHash(request, "NOTIF_USER_NAMES_CACHE", ruleOwner);
    String publicRule = 
      event.getParameter( "notifRuleTable:makePublicCheckbox:"+selectedIndex ); 

    newPage.setProperty("notifRuleName", ruleName);
    newPage.setProperty("notifRuleOwner", ruleOwnerId);
    newPage.setProperty("operation", "delete");

    // only the rule owner or a privileged user may delete a rule
    if (!currentOwner.equals(ruleOwner) && !LoginUtil.isUserPrivileged(context)) {
      newPage.setProperty( "hasPrivileges", "false");
    }
    else {
      newPage.setProperty( "hasPrivileges", "true");
    }


    if(m_log.isDebugEnabled()){
      m_log.debug( "selectedIndex: "+selectedIndex );
      m_log.debug( "ruleName: "+ruleName );
      m_log.debug( "ruleOwner: "+ruleOwner );
      m_log.debug( "publicRule: "+publicRule );


      m_log.debug("NotifRuleEvents.confirmDelete(): OUT");
    }
    return doLoad( context, newPage, event);
  }
 





  // deletes the rule once the user has confirmed
  public static EventResult deleteNotifRule(BajaContext context, Page page, PageEvent event)
  { 
    
    // Runs on the confirmation page. Only the "Yes" event deletes; any other event returns to the
    // rule list without a message. The owner resolved here is used only in the error text, because
    // deleteNotifRuleData reads the page properties again itself.
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.deleteNotifRule(): IN");
    }
    
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    Page newPage = new Page( "pref/configNotifRules" );

    String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
    String ruleOwner = NotifRulesPref.resolveHashtoUserName(request, "NOTIF_USER_NAMES_CACHE",
      PageUtil.getDecodedProperty(page, "notifRuleOwner"));
  
    if(m_log.isDebugEnabled()){
      m_log.debug( "ruleName: "+ruleName );
      m_log.debug( "ruleOwner: "+ruleOwner );
    }

    if( event.getName().equals("Yes") )
    {
      Exception ex = deleteNotifRuleData(context, page, event);

      if(ex != null)
      {
        String updateMsg;
        String errMsg = "";

        updateMsg = nrb.getString("DELETE_RULE_DB_ERR");

        if( ex instanceof SQLException)
        {
          int sqlCode = ((SQLException)ex).getErrorCode();
          if(m_log.isDebugEnabled()){
            m_log.debug("sqlCode: "+sqlCode);
          }
          // 20204 formats the owner and 20300 the rule name into their messages. 20221 formats the
          // literal "SUPER_USER". Any other failure shows the internal-error text with the
          // exception message.
          if( sqlCode == 20204 ) {
            Object[] args = { ruleOwner };
            String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(userDoesNotExistMsg, args);
          }
          else if( sqlCode == 20300 )
          {
            Object[] args = { ruleName };
            String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
          }
          else if( sqlCode == 20221 )
          {
            Object[] args = { "SUPER_USER" };
            String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
            errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
          }
          else{
            errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
          }
        }
        else
        {
          errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
        }

        request.setAttribute( "updateSucceeded", "false");
        request.setAttribute( "updateMessage", updateMsg );
        request.setAttribute( "updateFailedMessage", errMsg );
      } 
      else
      {
        // Success text formats the deleted rule's name into DELETE_NOTIF_RULE_SUCCESS_MSG.
        request.setAttribute("updateSucceeded", "true");
        request.setAttribute("updateMessage", nrb.getString("CONFIRMATION"));
        request.setAttribute("updateSucceededMessage", 
          MessageFormat.format(nrb.getString("DELETE_NOTIF_RULE_SUCCESS_MSG"), ruleName));
      }
    }

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.deleteNotifRule(): OUT");
    }
    return doLoad( context, newPage, event);
  }





  // opens the assignment of devices to rules with fresh caches
  public static EventResult assignDevices(BajaContext context,
                                          Page        page,
                                          PageEvent   event)
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.assignDevices(): IN");
    }

    // Opens the devices-to-rules assignment page. noRules is flagged when the table length is
    // missing or exactly "0" after trimming. Both assignment caches are reset so each view starts
    // from the repository.
    HttpServletRequest request = context.getServletRequest();
    String numOfRules = 
      event.getParameter( "notifRuleTable:length" );
    if (numOfRules == null || numOfRules.trim().equals("0") ) {
      request.setAttribute( "noRules", Boolean.TRUE);
    }



    page.getName();

    Page newPage = new Page("pref/assignDevicesToRules");

    // reset the caches
    String cacheName = "assignDevicesToRules";
    if(m_log.isDebugEnabled()){
      m_log.debug( "resetting cache: "+cacheName );	
    }
    NotifRulesPref.resetCachedObject(context, cacheName);

    cacheName = "assignRulesToDevices";
    if(m_log.isDebugEnabled()){
      m_log.debug( "resetting cache: "+cacheName );	
    }

    NotifRulesPref.resetCachedObject(context, cacheName);

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.assignDevices(): OUT");
    }
    return doLoad( context, newPage, event);
  }


  
  // handles "Cancel" on the assignment pages and "No" on the assignment
  // confirmation page
  public static EventResult cancelAssignData(BajaContext context,
                                          Page        page,
                                          PageEvent   event)
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.cancelAssignData(): IN");
    }


    // Any event other than Cancel on the two assignment pages, and any event other than "No" on
    // the confirmation page, also ends on configNotifRules with no cache reset.
    String pageName = page.getName();

    Page newPage = new Page("pref/configNotifRules");
    String cacheName = "";


    if( pageName.equals("pref/assignDevicesToRules") || pageName.equals("pref/assignRulesToDevices") )
    {
      if( event.getName().equals("Cancel") )
      {
        // reset the caches
        cacheName = "assignDevicesToRules";
        if(m_log.isDebugEnabled()){
          m_log.debug( "resetting cache: "+cacheName );	
        }
        NotifRulesPref.resetCachedObject(context, cacheName);
        cacheName = "assignRulesToDevices";
        if(m_log.isDebugEnabled()){
          m_log.debug( "resetting cache: "+cacheName );	
        }
        NotifRulesPref.resetCachedObject(context, cacheName);
      }
    }

    else if( pageName.equals("pref/assignDataConfirmation") && event.getName().equals("No") ){

      // On "No", the edits of the view named by fromPage are discarded and the other view is
      // shown. "ruleView" resets assignDevicesToRules and opens assignRulesToDevices, while
      // "deviceView" does the reverse. Any other fromPage resets the cache named "".
      String fromPage = page.getProperty("fromPage");
      if( fromPage.equals("ruleView"))
      {
        cacheName = "assignDevicesToRules";
        newPage = new Page("pref/assignRulesToDevices");
      }
      else if( fromPage.equals("deviceView"))
      {
        cacheName = "assignRulesToDevices";
        newPage = new Page("pref/assignDevicesToRules");
      }

      // reset the cache
      if(m_log.isDebugEnabled()){
        m_log.debug( "resetting cache: "+cacheName );	
      }
      NotifRulesPref.resetCachedObject(context, cacheName);

    }
   

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.cancelAssignData(): OUT");
    }
    return doLoad( context, newPage, event);
  }

    /**
     * Saves the device-rule assignments or moves between the two assignment views. The page, and
     * for the confirmation page its fromPage, select the cache and viewMode. Posted checkboxes are
     * merged into that cache. The dataModified flag then decides: no change skips the save, and a
     * view switch after a change goes to the confirmation page first. A save reports any
     * unavailable devices, rules or users, after which both caches are reset. When the cache is
     * missing, an error is reported on the current page.
     */
    public static EventResult doAssignData(BajaContext bajaContext,
                                           Page page,
                                           PageEvent event) {
        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.doAssignData(): IN");

        Page newPage = page;

        String updateMsgForCacheErr = "";
        String errMsgForCacheErr = "";
        String updateMsgForDbErr = "";
        String errMsg = "";
        String cacheName = "";
        // viewMode is passed to NotifRulesPref.updateCheckBoxValues: 1 for the devices-to-rules
        // cache and 2 for the rules-to-devices cache.
        int viewMode = 1;

        HttpServletRequest request = bajaContext.getServletRequest();

        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(),
                                               request);
        String assignDataConfPageProp = "";
        String updateSucceededMsg = "";
        boolean isAssignDataConfPage = false;

        if (page.getName().equals("pref/assignDataConfirmation")) {
            isAssignDataConfPage = true;
            assignDataConfPageProp = page.getProperty("fromPage");

            if (assignDataConfPageProp == null)
                assignDataConfPageProp = "";
        }

        /**the devices-to-rules page, or the confirmation page
        * reached from the rule view, saves the data cached
        * for the devices-to-rules view
        **/
        if (page.getName().equals("pref/assignDevicesToRules") ||
            (isAssignDataConfPage && (assignDataConfPageProp.equals("ruleView")))) {
            viewMode = 1;
            cacheName = "assignDevicesToRules";
            updateMsgForCacheErr = nrb.getString("ASSIGN_DEVICES_TO_RULES_DB_ERR");
            errMsgForCacheErr = nrb.getString("ASSIGN_DEVICES_TO_RULES_ERR_MSG");
            updateMsgForDbErr = nrb.getString("ASSIGN_DEVICES_TO_RULES_DB_ERR");
        }

        /**the rules-to-devices page, or the confirmation page
        * reached from the device view, saves the data cached
        * for the rules-to-devices view
        **/
        else if (page.getName().equals("pref/assignRulesToDevices") ||
                 isAssignDataConfPage && (assignDataConfPageProp.equals("deviceView"))) {
            viewMode = 2;
            cacheName = "assignRulesToDevices";
            updateMsgForCacheErr = nrb.getString("ASSIGN_RULES_TO_DEVICES_DB_ERR");
            errMsgForCacheErr = nrb.getString("ASSIGN_RULES_TO_DEVICES_ERR_MSG");
            updateMsgForDbErr = nrb.getString("ASSIGN_RULES_TO_DEVICES_DB_ERR");
        }

        // After the confirmation page, the target is the view the user asked for with viewBy. For
        // example, "ruleView", raised from assignDevicesToRules, continues to
        // assignRulesToDevices.
        if (isAssignDataConfPage) {
            if (assignDataConfPageProp.equals("ruleView"))
                newPage = new Page("pref/" + "assignRulesToDevices");
            else if (assignDataConfPageProp.equals("deviceView"))
                newPage = new Page("pref/" + "assignDevicesToRules");
        }

        // When neither branch above matched, cacheName is still "".
        DictionaryData cacheData =
            (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, cacheName);

        if (m_log.isDebugEnabled())
            m_log.debug("cacheData==null: " + ((cacheData == null) ? "true" : "false"));

        if (cacheData == null) {
            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgForCacheErr);
            request.setAttribute("updateFailedMessage", errMsgForCacheErr);

            // Even on the confirmation page the error is shown on the current page, not on the
            // view it would have led to.
            newPage = page;

            return doLoad(bajaContext, newPage, event);
        }

        // The merge happens before any branch, so the save and the unsaved view switch both see
        // the latest checkbox states.
        NotifRulesPref.updateCheckBoxValues(bajaContext, cacheData, viewMode);

        String dataModified = (String)cacheData.selectValue(null, "dataModified");

        // A missing or blank flag counts as modified, so the data is saved rather than silently
        // skipped.
        if ((dataModified == null) || (dataModified.trim().length() == 0))
            dataModified = "true";

        if (page.getName().equals("pref/assignDevicesToRules")) {
            if (event.getName().equals("Ok")) {
                newPage = new Page("pref/configNotifRules");

                if (!dataModified.equals("true")) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has not been modifed, no update to be done, displaying config notif rules page");

                    return doLoad(bajaContext, newPage, event);
                }
            } else if (event.getName().equals("viewBy")) {
                if (dataModified.equals("true")) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has been modifed, displaying confirmation page");

                    newPage = new Page("pref/assignDataConfirmation");
                    newPage.setProperty("fromPage", "ruleView");

                    return doLoad(bajaContext, newPage, event);
                } else {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has not been modifed, no update to be done, displaying assign rules to devices page");

                    // noRules is flagged unless the posted value is present and not "true"; for
                    // example "false" leaves it unset.
                    String noRules = event.getParameter("noRules");

                    if ((noRules == null) || (noRules.trim().equals("true")))
                        request.setAttribute("noRules", Boolean.TRUE);

                    newPage = new Page("pref/assignRulesToDevices");

                    return doLoad(bajaContext, newPage, event);
                }
            }
        } else if (page.getName().equals("pref/assignRulesToDevices")) {
            if (event.getName().equals("Ok")) {
                newPage = new Page("pref/configNotifRules");

                if (!dataModified.equals("true")) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has not been modifed, no update to be done, displaying config notif rules page");

                    return doLoad(bajaContext, newPage, event);
                }
            } else if (event.getName().equals("viewBy")) {
                if (dataModified.equals("true")) {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has been modifed, displaying confirmation page");

                    newPage = new Page("pref/assignDataConfirmation");
                    newPage.setProperty("fromPage", "deviceView");

                    return doLoad(bajaContext, newPage, event);
                } else {
                    if (m_log.isDebugEnabled())
                        m_log.debug("data has not been modifed, no update to be done, displaying assign devices to rules page");

                    String noRules = event.getParameter("noRules");

                    if ((noRules == null) || (noRules.trim().equals("true")))
                        request.setAttribute("noRules", Boolean.TRUE);

                    newPage = new Page("pref/assignDevicesToRules");

                    return doLoad(bajaContext, newPage, event);
                }
            }
        } else if (page.getName().equals("pref/assignDataConfirmation")) {
            // "Yes" without changes skips the save; newPage is already the requested view.
            if (event.getName().equals("Yes") && (!dataModified.equals("true"))) {
                if (m_log.isDebugEnabled())
                    m_log.debug("data has not been modifed, no update to be done, displaying the next page");

                return doLoad(bajaContext, newPage, event);
            }
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("page name: " + page.getName());
            m_log.debug("viewMode: " + viewMode);
            m_log.debug("cacheName: " + cacheName);
            m_log.debug("viewMode: " + viewMode);
        }

        // Three out slots filled by saveAssignData: unavailable devices, rules and users, each as
        // a comma-joined string. An empty slot means none.
        String[] retValues = new String[3];
        retValues[0] = "";
        retValues[1] = "";
        retValues[2] = "";

        Exception ex = saveAssignData(bajaContext, cacheName, retValues);

        if (m_log.isDebugEnabled()) {
            m_log.debug("retValues[0]: " + retValues[0]);
            m_log.debug("retValues[1]: " + retValues[1]);
            m_log.debug("retValues[2]: " + retValues[2]);
        }

        if (ex == null) {
            updateSucceededMsg = "";

            // Each non-empty slot adds one formatted line, joined with newlines. For example
            // {"d1,d2","",""} yields only the NO_DEVICES_FOR_ASSIGN_ERR_MSG line with "d1,d2".
            // With all slots empty the success message is "".
            if (retValues[0].trim().length() > 0) {
                if (updateSucceededMsg.trim().length() > 0)
                    updateSucceededMsg = updateSucceededMsg + "\n";

                Object[] args = { retValues[0] };
                String nonAvailMsg = nrb.getString("NO_DEVICES_FOR_ASSIGN_ERR_MSG");
                updateSucceededMsg = updateSucceededMsg + MessageFormat.format(nonAvailMsg, args);
            }

            if (retValues[1].trim().length() > 0) {
                if (updateSucceededMsg.trim().length() > 0)
                    updateSucceededMsg = updateSucceededMsg + "\n";

                Object[] args = { retValues[1] };
                String nonAvailMsg = nrb.getString("NO_RULES_FOR_ASSIGN_ERR_MSG");
                updateSucceededMsg = updateSucceededMsg + MessageFormat.format(nonAvailMsg, args);
            }

            if (retValues[2].trim().length() > 0) {
                if (updateSucceededMsg.trim().length() > 0)
                    updateSucceededMsg = updateSucceededMsg + "\n";

                Object[] args = { retValues[2] };
                String nonAvailMsg = nrb.getString("NO_USERS_FOR_ASSIGN_ERR_MSG");
                updateSucceededMsg = updateSucceededMsg + MessageFormat.format(nonAvailMsg, args);
            }

            request.setAttribute("updateSucceeded", "true");
            request.setAttribute("updateSucceededMessage", updateSucceededMsg);
        } else {
            errMsg = "";

            if (ex instanceof SQLException) {
                int sqlCode = ((SQLException)ex).getErrorCode();

                if (m_log.isDebugEnabled())
                    m_log.debug("sqlCode: " + sqlCode);

                // 20302 is reported as invalid rule data; any other failure shows the
                // internal-error text with the exception message.
                if (sqlCode == 20302) {
                    errMsg = nrb.getString("INVALID_RULE_DATA_ERR_MSG");

                } else {
                    errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
                }
            } else {
                errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
            }

            request.setAttribute("updateSucceeded", "false");
            request.setAttribute("updateMessage", updateMsgForDbErr);
            request.setAttribute("updateFailedMessage", errMsg);
        }

        // Both caches are reset after success and failure alike, so the next view reloads from the
        // repository and edits that failed to save are not kept.
        cacheName = "assignDevicesToRules";

        if (m_log.isDebugEnabled())
            m_log.debug("resetting cache: " + cacheName);

        NotifRulesPref.resetCachedObject(bajaContext, cacheName);
        cacheName = "assignRulesToDevices";

        if (m_log.isDebugEnabled())
            m_log.debug("resetting cache: " + cacheName);

        NotifRulesPref.resetCachedObject(bajaContext, cacheName);

        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.doAssignData(): OUT");

        return doLoad(bajaContext, newPage, event);
    }

    /**
     * Data provider for pref/notifRuleDetail. It reads the rule name, owner and returnUrl from the
     * page properties and passes the owner through resolveHashtoUserName with the cache name used
     * by confirmDelete. The private overload then fills a fresh DictionaryData in readOnlyMode.
     * Success adds updateSucceeded; failure adds updateFailed with messages, next to whatever was
     * filled before the error.
     */
    public static DataObject getNotifRuleDetailData(RenderingContext context,
                                                    String namespaceURI, String name) {
        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.getNotifRuleDetailData() calling getNotifRuleDetailData : IN");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(),
                                               request);
        Page page = BajaRenderingContext.getPage(context);
        String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
        String ruleOwnerId = PageUtil.getDecodedProperty(page, "notifRuleOwner");
        String ruleOwner =
            NotifRulesPref.resolveHashtoUserName(request, "NOTIF_USER_NAMES_CACHE", ruleOwnerId);
        String returnUrl = PageUtil.getDecodedProperty(page, "returnUrl");

        if (m_log.isDebugEnabled()) {
            m_log.debug("page name: " + page.getName());
            m_log.debug("ruleName: " + ruleName);
            m_log.debug("ruleOwner: " + ruleOwner);
            m_log.debug("returnUrl: " + returnUrl);
        }

        String updateMsg;
        String errMsg;

        DictionaryData data = new DictionaryData();
        Exception ex = getNotifRuleDetailData(bajaContext, data, ruleName, ruleOwner, returnUrl,
                                              "readOnlyMode");

        if (ex == null) {
            data.put("updateSucceeded", "true");
            data.put("updateSucceededMessage", "");
        } else {
            updateMsg = nrb.getString("VIEW_RULE_DB_ERR");
            errMsg = "";

            if (ex instanceof SQLException) {
                int sqlCode = ((SQLException)ex).getErrorCode();

                if (m_log.isDebugEnabled())
                    m_log.debug("sqlCode: " + sqlCode);

                // 20204 formats the owner and 20300 the rule name into their messages; any other
                // failure shows the internal-error text with the exception message.
                if (sqlCode == 20204) {
                    Object[] args = { ruleOwner };
                    String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
                    errMsg = MessageFormat.format(userDoesNotExistMsg, args);
                } else if (sqlCode == 20300) {
                    Object[] args = { ruleName };
                    String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
                    errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
                } else {
                    errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
                }
            } else {
                errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
            }

            data.put("updateFailed", "true");
            data.put("updateMessage", updateMsg);
            data.put("updateFailedMessage", errMsg);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.getNotifRuleDetailData() calling getNotifRuleDetailData : OUT");

        return data;
    }

    /**
    * Goes back to the user preferences page, showing
    * the email list passed in the "userEmail" parameter.
    */
    public static EventResult returnToEmailSetup(BajaContext context, Page page, PageEvent event) {
        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.returnToEmailSetup(): IN");

        HttpServletRequest request = context.getServletRequest();

        Page newPage = new Page("pref/userPreferences");

        // userEmail must use the record format written by emailListToString, because
        // stringToEmailList parses it field by field.
        String userEmail = event.getParameter("userEmail");

        if (m_log.isDebugEnabled()) {
            m_log.debug("userEmail: " + userEmail);
        }

        // testActionPerformed tells the preferences page it was reached from the e-mail test.
        request.setAttribute("testActionPerformed", Boolean.TRUE);
        request.setAttribute("emailAddrList", stringToEmailList(userEmail));

        if (m_log.isDebugEnabled()) {
            m_log.debug("NotifRuleEvents.returnToEmailSetup(): OUT");
        }

        return doLoad(context, newPage, event);
    }

    /**
    * Writes the assignments held in the named cache to the repository.
    * retValues receives the unavailable devices, rules and users.
    */
    private static Exception saveAssignData(BajaContext bajaContext, String cacheName,
                                            String[] retValues) {
        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.saveAssignData(): IN");

        // Five index-aligned lists, one entry per leaf node, become the first five procedure
        // arguments.
        ArrayList ruleNameList = new ArrayList();
        ArrayList ruleOwnerList = new ArrayList();
        ArrayList deviceNameList = new ArrayList();
        ArrayList deviceTypeList = new ArrayList();
        ArrayList notifyList = new ArrayList();
        long startTime = 0L;
        long endTime = 0L;

        NotifRulesPref.getCurrentOwner(bajaContext);

        // A null name or a missing cache returns null, which doAssignData treats as a save with no
        // out values.
        if (cacheName == null) {
            if (m_log.isDebugEnabled())
                m_log.debug("empty data, so returning ...");

            return null;
        }

        if (m_log.isDebugEnabled())
            m_log.debug("cacheName: " + cacheName);

        DictionaryData cacheData =
            (DictionaryData)NotifRulesPref.getCachedObject(bajaContext, cacheName);

        if (cacheData == null)
            return null;

        // The cache is a two-level tree: root "nodes" holds parent nodes, and each parent's
        // "nodes" holds the leaves. For example two parents with three leaves each give six
        // entries. Every leaf is sent, checked or not.
        DictionaryData rootNode = ((DictionaryData)cacheData.selectValue(null, "nodes"));
        GenDataObjectList childNodesForRootNode =
            (GenDataObjectList)rootNode.selectValue(null, "nodes");

        int size2 = childNodesForRootNode.getLength();

        for (int i = 0; i < size2; i++) {
            DictionaryData parentNode = ((DictionaryData)childNodesForRootNode.getItem(i));

            GenDataObjectList childNodesForParentNode =
                (GenDataObjectList)parentNode.selectValue(null, "nodes");

            int size3 = childNodesForParentNode.getLength();

            for (int j = 0; j < size3; j++) {
                DictionaryData childNode = ((DictionaryData)childNodesForParentNode.getItem(j));
                String ruleName = (String)childNode.selectValue(null, "ruleName");
                String ruleOwner = (String)childNode.selectValue(null, "ruleOwner");
                String deviceName = (String)childNode.selectValue(null, "deviceName");
                String deviceType = (String)childNode.selectValue(null, "deviceType");
                String checkBoxValue = (String)childNode.selectValue(null, "assign");

                if (m_log.isDebugEnabled())
                    m_log.debug(ruleName + " - " + ruleOwner + " - " + deviceName + " - " +
                                deviceType + " - " + checkBoxValue);

                ruleNameList.add(ruleName);
                ruleOwnerList.add(ruleOwner);
                deviceNameList.add(deviceName);
                deviceTypeList.add(deviceType);
                notifyList.add(checkBoxValue);
            }
        }

        String[] ruleNameArray = new String[ruleNameList.size()];
        ruleNameList.toArray(ruleNameArray);
        String[] ruleOwnerArray = new String[ruleOwnerList.size()];
        ruleOwnerList.toArray(ruleOwnerArray);
        String[] deviceNameArray = new String[deviceNameList.size()];
        deviceNameList.toArray(deviceNameArray);
        int[] deviceTypeIntArray = new int[deviceTypeList.size()];

        int size = deviceTypeList.size();

        // Each device type string is converted with NotifRulesPref.getIntVal, passing 2 as its
        // second argument.
        for (int i = 0; i < size; i++)
            deviceTypeIntArray[i] =
                NotifRulesPref.getIntVal((String)deviceTypeList.get(i), 2);

        int[] notifyIntArray = new int[notifyList.size()];

        int size1 = notifyList.size();

        for (int i = 0; i < size1; i++) {
            String assignValue = (String)notifyList.get(i);

            // Only an exact "true" becomes 1 and anything else 0. assignValue must not be null,
            // since equals is called on it.
            if (assignValue.equals("true"))
                notifyIntArray[i] = 1;
            else
                notifyIntArray[i] = 0;
        }

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        ConnectionService connSrv =
            (ConnectionService)ServiceUtil.getService(bajaContext,
                                                      ConnectionService.class.getName());

        Exception ex = null;

        String errMsg = "";
        boolean transactionDone = false;

        ARRAY array = null;

        try {
            String query =
                "begin mgmt_preferences.update_assign_data(?,?,?,?,?,?,?,?); end; ";

            if (m_log.isDebugEnabled())
                m_log.debug("Query: " + query);

            conn =
(OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
            startTime = System.currentTimeMillis();
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            stmt.clearParameters();

            // String arrays bind as SMP_EMD_STRING_ARRAY and int arrays as SMP_EMD_INTEGER_ARRAY.
            // Positions 1 to 5 must follow the procedure's order: rule names, owners, device
            // names, device types, notify flags.
            ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

            ARRAY newArray = new ARRAY(desc, conn, ruleNameArray);

            stmt.setARRAY(1, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

            newArray = new ARRAY(desc, conn, ruleOwnerArray);

            stmt.setARRAY(2, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);

            newArray = new ARRAY(desc, conn, deviceNameArray);

            stmt.setARRAY(3, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);

            newArray = new ARRAY(desc, conn, deviceTypeIntArray);

            stmt.setARRAY(4, newArray);

            desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);

            newArray = new ARRAY(desc, conn, notifyIntArray);

            stmt.setARRAY(5, newArray);

            // Positions 6 to 8 return the unavailable devices, rules and users as string arrays,
            // read after the commit.
            stmt.registerOutParameter(6, oracle.jdbc.OracleTypes.ARRAY,
                                      "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(7, oracle.jdbc.OracleTypes.ARRAY,
                                      "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(8, oracle.jdbc.OracleTypes.ARRAY,
                                      "SMP_EMD_STRING_ARRAY");

            stmt.execute();
            conn.commit();

            array = stmt.getARRAY(6);

            // Each out array is joined with "," by convertStringArrayToString and stored in the
            // matching retValues slot.
            String[] nonAvailDevicesArray = (String[])array.getArray();
            String nonAvailDevicesStr =
                NotifRulesPref.convertStringArrayToString(nonAvailDevicesArray, ",");
            retValues[0] = nonAvailDevicesStr;
            array = stmt.getARRAY(7);

            String[] nonAvailRulesArray = (String[])array.getArray();
            String nonAvailRulesStr =
                NotifRulesPref.convertStringArrayToString(nonAvailRulesArray, ",");
            retValues[1] = nonAvailRulesStr;
            array = stmt.getARRAY(8);

            String[] nonAvailUsersArray = (String[])array.getArray();
            String nonAvailUsersStr =
                NotifRulesPref.convertStringArrayToString(nonAvailUsersArray, ",");
            retValues[2] = nonAvailUsersStr;

            if (m_log.isDebugEnabled()) {
                m_log.debug("retValues[0]: " + retValues[0]);
                m_log.debug("retValues[1]: " + retValues[1]);
                m_log.debug("retValues[2]: " + retValues[2]);
            }

            endTime = System.currentTimeMillis();
            transactionDone = true;
        } catch (Exception e) {
            ex = e;
            m_log.error(e.getMessage(), e);
        } finally {
            if (!transactionDone)
                JDBCUtil.forceTransactionRollback(conn);

            JDBCUtil.close(conn, stmt);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

        if (m_log.isDebugEnabled())
            m_log.debug("data written to repository, so clearing off the cache ...");

        // The named cache is reset whether or not the call succeeded; doAssignData resets both
        // caches again afterwards.
        NotifRulesPref.resetCachedObject(bajaContext, cacheName);

        if (m_log.isDebugEnabled())
            m_log.debug("NotifRuleEvents.saveAssignData(): OUT");

        return ex;
    }

  private static Exception deleteNotifRuleData(BajaContext bajaContext, Page page, PageEvent event)
  {
    // Deletes the rule named in the page properties in one call. A privileged user calls
    // delete_notification_rule_priv with the name and owner; others call delete_notification_rule
    // with only the name bound. Returns null after commit, or the caught exception after rollback.
    // The rule list caches are reset either way.
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.deleteNotifRuleData(): IN");

    String ruleName  = PageUtil.getDecodedProperty(page, "notifRuleName");
    String ruleOwnerId = PageUtil.getDecodedProperty(page, "notifRuleOwner");
    HttpServletRequest  request  = bajaContext.getServletRequest();
    String ruleOwner = NotifRulesPref.resolveHashtoUserName(request, "NOTIF_USER_NAMES_CACHE", ruleOwnerId);

    long startTime = 0;
    long endTime = 0;

    if (m_log.isDebugEnabled()) {m_log.debug("ruleName: " + ruleName); m_log.debug("ruleOwner: " + ruleOwner);}

    String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);

    if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Exception ex = null; String errMsg = ""; boolean transactionDone = false;

    try {
      String query = "";
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      startTime = System.currentTimeMillis();

      // The privilege check is made twice, once for the query and once for the binds; both must
      // agree so the placeholder count matches.
      if (LoginUtil.isUserPrivileged(bajaContext))
        query = "begin mgmt_preferences.delete_notification_rule_priv(?,?); end; ";
      else
        query = "begin mgmt_preferences.delete_notification_rule(?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);
      stmt.clearParameters();

      if (LoginUtil.isUserPrivileged(bajaContext)) {
        if (currentOwner.equals(ruleOwner)) ruleOwner = ""; // current user is the owner
        stmt.setString(1, ruleName);
        stmt.setString(2, ruleOwner);
      } else {
        stmt.setString(1, ruleName);
      }
      stmt.execute();
      conn.commit();
      endTime = System.currentTimeMillis();
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error("This exception is harmless. The rule has been removed by another user.");
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if (!(transactionDone))
        JDBCUtil.forceTransactionRollback( conn);
      JDBCUtil.close(conn, stmt);
    }

    if (m_log.isDebugEnabled()) m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
    if (m_log.isDebugEnabled()) m_log.debug("clearing off the cache ...");

    // reset the notif rule caches visible to the current user
    NotifRulesPref.resetCachedObject(bajaContext, "notifRuleCache");
    if (LoginUtil.isUserPrivileged(bajaContext)) {
      if (m_log.isDebugEnabled()) m_log.debug("resetting cache: superNotifRuleCache");
      NotifRulesPref.resetCachedObject(bajaContext, "superNotifRuleCache");
    }
    else
    {
      if (m_log.isDebugEnabled()) m_log.debug("resetting cache: myNotifRuleCache");
      NotifRulesPref.resetCachedObject(bajaContext, "myNotifRuleCache");

      if (m_log.isDebugEnabled()) m_log.debug("resetting cache: publicNotifRuleCache");
      NotifRulesPref.resetCachedObject(bajaContext, "publicNotifRuleCache");
    }

    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.deleteNotifRuleData(): OUT");

    return ex;
  }

  private static Exception updateOverviewData(BajaContext bajaContext, String currentOwner,
                                              int privilegedUser,
                                              String[] ruleNamesArray, String[] ruleOwnersArray,
                                              int[] publicCBIntArray, int[] emailCBIntArray)
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateOverviewData(): IN");

    long startTime = 0;
    long endTime = 0;

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    Exception ex = null; String errMsg = ""; int retValue = 0; int isEmailSetup = 0; int isTrapSetup = 0;
    boolean transactionDone = false;

    if (m_log.isDebugEnabled())
      for (int i = 0;  i < ruleNamesArray.length; i++)
        m_log.debug(ruleNamesArray[i] + ", " + ruleOwnersArray[i] + ", " + publicCBIntArray[i] + ", " +
                    emailCBIntArray[i]);

    try {
      // The four arrays must be index-aligned and are bound in the order names, owners, public
      // flags, e-mail flags. Returns null after commit, or the caught exception after rollback.
      String query  = "begin mgmt_preferences.update_rule_overview_data(?,?,?,?); end; ";
      if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      ARRAY newArray = new ARRAY(desc, conn, ruleNamesArray);
      stmt.setARRAY(1, newArray);

      desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      newArray = new ARRAY(desc, conn, ruleOwnersArray);
      stmt.setARRAY(2, newArray);

      desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
      newArray = new ARRAY(desc, conn, publicCBIntArray);
      stmt.setARRAY(3, newArray);

      desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
      newArray = new ARRAY(desc, conn, emailCBIntArray);
      stmt.setARRAY(4, newArray);

      stmt.execute();
      conn.commit();
      endTime = System.currentTimeMillis();
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if (!(transactionDone))
        JDBCUtil.forceTransactionRollback( conn);
      JDBCUtil.close(conn, stmt);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      m_log.debug("NotifRuleEvents.updateOverviewData(): OUT");
    }

    return ex;
  }

  public static EventResult confirmUpdate(BajaContext context, Page page, PageEvent event)
  {
    // Saves only the e-mail addresses and formats, posted as comma-separated userEmails and
    // userEmailsFormat, without touching the password. Tokens are paired until either list runs
    // out, so "a@x,b@x" with formats "1" keeps only a@x. Each format token must parse as an int.
    // The outcome is reported on pref/userPreferences through doNull.
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.confirmUpdate(): IN");

    HttpServletRequest  request  = context.getServletRequest();
    Page newPage = new Page("pref/userPreferences");
    Exception ex = null;
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String currentOwner = NotifRulesPref.getCurrentOwner(context);

    if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);

    ArrayList emailAddrList  = new ArrayList();
    ArrayList emailFormatList = new ArrayList();
    String emails = event.getParameter("userEmails");
    String format = event.getParameter("userEmailsFormat");

    if (m_log.isDebugEnabled()) m_log.debug("emails=" + emails + " format=" + format);

    StringTokenizer st1 = new StringTokenizer(emails, ",");
    StringTokenizer st2 = new StringTokenizer(format, ",");

    while ((st1 != null) && (st1.hasMoreTokens()) &&
           (st2 != null) && (st2.hasMoreTokens())) {
      emailAddrList.add(st1.nextToken());
      emailFormatList.add(st2.nextToken());
    }

    int length = emailAddrList.size();

    String[] emailAddresses = new String[length];
    int[] emailFormats = new int[length];

    for (int i = 0; i < length; i++)
    {
      emailAddresses[i] = (String)emailAddrList.get(i);
      emailFormats[i] = Integer.parseInt((String)emailFormatList.get(i));
    }

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    boolean transactionDone = false; int result = 0; int isGatewaySetup = 0;
    long startTime = 0; long endTime = 0;

    try {
      String query  = "begin mgmt_preferences.update_user_pref_data(?,?,?,?,?,?,?,?); end; ";
      if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);
      conn = (OracleConnection)connSrv.getConnection(context.getServletRequest());
      startTime = System.currentTimeMillis();

      stmt = (OracleCallableStatement)conn.prepareCall(query);

      // update user's pref data

      if (m_log.isDebugEnabled()) m_log.debug("Updating user's pref data");
      stmt.clearParameters();

      stmt.setString(1, currentOwner ); // user name

      // With flag 0 at position 3 the password is not changed; position 2 only fills the
      // placeholder.
      stmt.setString(2, "******"); // placeholder password, not updated
      stmt.setInt(3, 0); // shouldUpdatePwd

      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      ARRAY newArray = new ARRAY(desc, conn, emailAddresses );
      stmt.setARRAY(4, newArray ); // email addresses

      desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
      newArray = new ARRAY(desc, conn, emailFormats );
      stmt.setARRAY(5, newArray ); // email formats

      stmt.registerOutParameter(6, java.sql.Types.INTEGER); // isGatewaySetup
      stmt.registerOutParameter(7, java.sql.Types.INTEGER);
      stmt.registerOutParameter(8, java.sql.Types.INTEGER);

      stmt.execute();

      // The gateway flag is read before the commit; 0 appends the not-set-up notice to the success
      // text.
      isGatewaySetup = stmt.getInt(6);

      conn.commit();
      endTime = System.currentTimeMillis();
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if (!(transactionDone))
        JDBCUtil.forceTransactionRollback( conn);
      JDBCUtil.close(conn, stmt);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      m_log.debug("NotifRuleEvents.confirmUpdate(): OUT");
    }

    // return the message

    if (ex == null)
    {
      String updateSucceededMsg = nrb.getString("PREF_DATA_UPDATED_MSG");

      if (isGatewaySetup == 0) // not setup, string this message at the end
        updateSucceededMsg += nrb.getString("GATEWAY_NOT_SETUP_MSG");

      request.setAttribute("updateSucceeded", "true");
      request.setAttribute("updateSucceededMessage", updateSucceededMsg);
    }
    else // update failed
    {
      String errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + ex.getMessage();
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateFailedMessage", errMsg);
    }

    return doNull(context, newPage, event);
  }

  /**
   * Tries to update the user's preference data (and password, if given and the
   * user is not a repository user). Sets retValues[0] to whether the gateway is
   * set up and returns the device names reported when the operation was not done.
   */
  private static ArrayList tryUpdateUserPref(BajaContext bajaContext, String userName,
                                        String userPwd, String userConfirmPwd,
                                        String[] emailAddresses, int[] emailFormats,
                                        String[] retValues, boolean reposUser) throws Exception
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.tryUpdateUserPrefData(): IN");

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    ResultSet result = null;
    Exception ex = null; String errMsg = "";
    boolean transactionDone = false;
    // shouldUpdatePwd becomes 1 only for a non-repository user whose trimmed new password is
    // non-empty; otherwise the password is still bound but with flag 0.
    int shouldUpdatePwd = 0;
    int isGatewaySetup = 0; int isOperationDone = 0;
    ArrayList emailUsedList = new ArrayList();
    long startTime = 0; long endTime = 0;

    // decide whether to upload the user's password.

    if ((userPwd == null)) userPwd = ""; else userPwd = userPwd.trim();
    if ((userConfirmPwd == null)) userConfirmPwd = ""; else userConfirmPwd = userConfirmPwd.trim();

    if (!reposUser) // not yet at repository
    {
      if (userPwd.length() > 0) shouldUpdatePwd = 1;
    }

    if (m_log.isDebugEnabled())
      if (shouldUpdatePwd == 1) m_log.debug("Will update user's password ... ");
      else                      m_log.debug("Will not update user's password ... ");

    try {
      String query  = "begin mgmt_preferences.try_update_user_pref(?,?,?,?,?,?,?,?,?,?); end; ";
      if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      startTime = System.currentTimeMillis();

      stmt = (OracleCallableStatement)conn.prepareCall(query);

      // update user's pref data

      if (m_log.isDebugEnabled()) m_log.debug("Updating user's pref data");
      stmt.clearParameters();

      stmt.setString(1, userName ); // user name

      stmt.setString(2, userPwd); // user's password
      stmt.setInt(3, shouldUpdatePwd);

      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      ARRAY newArray = new ARRAY(desc, conn, emailAddresses );
      stmt.setARRAY(4, newArray ); // email addresses

      desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
      newArray = new ARRAY(desc, conn, emailFormats );
      stmt.setARRAY(5, newArray ); // email formats

      stmt.registerOutParameter(6, java.sql.Types.INTEGER); // isGatewaySetup
      stmt.registerOutParameter(7, java.sql.Types.INTEGER);
      stmt.registerOutParameter(8, java.sql.Types.INTEGER);
      stmt.registerOutParameter(9, java.sql.Types.INTEGER); // was operation performed
      stmt.registerOutParameter(10, oracle.jdbc.OracleTypes.CURSOR); // email devices

      stmt.execute();

      isOperationDone = stmt.getInt(9);

      isGatewaySetup = stmt.getInt(6);
      // The gateway flag is reported as the string "true" for 1 and "false" for any other value.
      if (isGatewaySetup == 1) retValues[0] = "true"; else retValues[0] = "false";

      result = stmt.getCursor(10); // email devices

      // if operation has not been performed then also fetch the devices with
      // which the operation has failed.

      if (isOperationDone == 0) { // get the devices with which operation failed
        // The cursor is read only when position 9 returned 0. Null device names are skipped, so
        // the list may be shorter than the cursor.
        int dnIdx = result.findColumn("device_name");
        while ((result != null) && (result.next())) {
          String deviceName = result.getString(dnIdx);
          if (deviceName != null) emailUsedList.add(deviceName);
        }
      }

      conn.commit();
      endTime = System.currentTimeMillis();
      transactionDone = true;
    }
    catch(Exception e)
    {
      ex = e;
      m_log.error(e.getMessage(), e);
    }
    finally
    {
      if (!(transactionDone))
        JDBCUtil.forceTransactionRollback( conn);
      JDBCUtil.close( conn, stmt, result);
    }

    // Unlike the sibling update methods this one throws, after rollback and close have already run
    // in finally.
    if (ex != null) throw ex;

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      m_log.debug("NotifRuleEvents.tryUpdateUserPref(): OUT");
    }

    return emailUsedList;
  }
    /**
     * Loads one rule with a single get_notification_rule_details call, binding name, owner and
     * client language and country and receiving eleven cursors. The cursors are read into parallel
     * arrays and maps, then the target selection mode and the availability bitmask are derived.
     * editMode replaces notifRuleCache with a map of GENERAL_, TYPE_SELECTED_ and METHODS_ keys;
     * readOnlyMode fills data with display strings instead. Returns null, or the exception from
     * the catch after all cursors are closed. readOnlyMode needs non-null data and a non-null
     * returnUrl.
     */
    private static Exception getNotifRuleDetailData(BajaContext bajaContext, DictionaryData data, String ruleName, String ruleOwner, String returnUrl, String mode) {
        if (m_log.isDebugEnabled())
        {
            m_log.debug("NotifRuleEvents.getNotifRuleDetailData(): IN");
        }

		int allTargetsCount = 0;
		int visibleTargetsCount = 0;
		boolean allTargetsVisible = true;

        String selectMode = "";
        ArrayList selectedTargets = null;
        ArrayList displayNames = null;
        String sevRenderMode = "";
        String availRenderMode = "";
        String ruleDesc = "";
        String ruleRepeat = "false";
        
        String globalRepeat = null;
        String globalRepeatFrequency = null;
        String globalRepeatCount = null;
                
        String targetType = "";
        String publicRule = "";
        String targetTypeDisplayName = "";
        String[] targetNamesArray = null;
        String[] targetTypesArray = null;
        String[] typeDisplayNames = null;
        String[] metricNamesArray = null;
        String[] metricNameLabelsArray = null;
        String[] metricColumnsArray = null;
        String[] metricColumnLabelsArray = null;
        String[] metricKeyColumnsArray = null;
        String[] keyValuesArray = null;
        Integer[] wantCriticalAlerts = null;
        Integer[] wantWarningAlerts = null;
        Integer[] wantClearAlerts = null;
        Integer[] wantWarningSucceededArray = null;
        Integer[] wantWarningProblemsArray = null;
        Integer[] wantCriticalSucceededArray = null;
        Integer[] wantCriticalProblemsArray = null;

        String[] policyNamesArray = null;
        String[] policyLabelArray = null;
        String[] policyCategoryArray = null;
        String[] categoryLabelArray = null;
        Integer[] wantPolicyViolationsArray = null;
        Integer[] wantPolicyClearsArray = null;
        Integer[] wantPolicyJobSucceedArray = null;
        Integer[] wantPolicyJobProblemArray = null;
        HashMap policyLabelMap = new HashMap();  // key is target type|policyName, value is policy label

        String[] jobNamesArray = null;
        String[] jobOwnerArray = null;
        String[] jobTypesArray = null;
        Integer[] jobTypeCategoriesArray = null;
        Integer[] wantJobScheduledArray = null;
        Integer[] wantJobStartedArray = null;
        Integer[] wantJobSuspendedArray = null;
        Integer[] wantJobSucceedArray = null;
        Integer[] wantJobProblemArray = null;

        HashMap metricLabelMap = new HashMap();  // key is target type|metricName|metricCol, value is metric column label
        HashMap selectedKeyValueMap = new HashMap();  // key is target type|metricName|metricColumn, value is map of severity key to key values and severities
        HashMap keyValuesMap = new HashMap();
        HashMap compositeKeyMap = new HashMap();   // key is 'targettype|metricname|metriccol|keyvalue', value is key part value array

        HashMap keyColumnMap = new HashMap();// key is targettype|metricname|metricColumn, value is the key column string.
        HashMap renderableKeyColMap = new HashMap(); // key is targettype|metricname|metricColumn, value is the is_renderable flag.
        int wantTargetUp = 0;
        int wantTargetDown = 0;
        int wantTargetUnreachableStart = 0;
        int wantTargetUnreachableEnd = 0;
        int wantTargetMetricErrorStart = 0;
        int wantTargetMetricErrorEnd = 0;
        int wantTargetBlackoutStarted = 0;
        int wantTargetBlackoutEnded = 0;
        int succeedOnDown = 0;
        int problemOnDown = 0;
        int ignoreRCA = 0;

        String emailAddress = "";
        String[] emailAddressArray = null;
        String[] ruleEmailDeviceUserArray = null;  // email notifyees of the rule
        String[] ruleEmailDeviceAddressArray = null;
        String[] ruleDeviceNameArray = null;
        String[] ruleDeviceDescArray = null;
        String[] ruleDeviceTypeArray = null;
        String[] userPrefEmailAddressArray = null;
        HashMap deviceNameDescMap = new HashMap();  // key is device name|device type, value is device description
        ArrayList deviceList = new ArrayList();     // entries are device name|device type
        ArrayList emailAddressList = new ArrayList();  // contains only the current logged in user's email address
        ArrayList userEmailAddrList = new ArrayList();  // contains logged in user's preferred email address(es)
        ArrayList tempList1 = null;
        ArrayList tempList2 = null;
        ArrayList tempList3 = null;
        ArrayList tempList4 = null;
        ArrayList tempList5 = null;
        ArrayList tempList6 = null;
        ArrayList tempList7 = null;
        ArrayList tempList8 = null;
        ArrayList tempList9 = null;
        ArrayList tempList10 = null;
        ArrayList tempList11 = null;
        ArrayList tempList12 = null;
		ArrayList tempList13 = null;

        long startTime = 0;
        long endTime = 0;
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle crb  = (ResourceBundle) NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
        ResourceBundle nrb = (ResourceBundle) NLSUtil.getBundle(NotifMsg.class.getName(), request);

        //to obtain the current logged in user's email address(es).
        String currentOwner = NotifRulesPref.getCurrentOwner(bajaContext);
        if (m_log.isDebugEnabled())
        {
            m_log.debug("rule name: "+ruleName);
            m_log.debug("rule owner: "+ruleOwner);
            m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);
        }
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        ConnectionService connSrv = (ConnectionService)
        	ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

        Exception ex = null;
        ResultSet result1 = null;
        ResultSet result2 = null;
        ResultSet result3 = null;
        ResultSet result4 = null;
        ResultSet result5 = null;
        ResultSet result6 = null;
        ResultSet result7 = null;
        ResultSet result8 = null;
        ResultSet result9 = null;
        ResultSet result10 = null;
        ResultSet result11 = null;

        // The header and title are set before the query, so they are present on the detail page
        // even when loading fails.
        if (mode.equals("readOnlyMode")){
            Object[] args = new Object[]{ruleName};
            String viewMsg = nrb.getString("VIEW_NOTIF_RULE_HDR");
            viewMsg = MessageFormat.format(viewMsg, args);

            data.put("notifRuleDetailHeader", viewMsg);
            data.put("title", MntrUtil.getFormattedPageTitle(request,viewMsg));
            if (isPrefPage(returnUrl))
            {
                data.put("prefOrConf", "pref");
            }
            else
            {
                data.put("prefOrConf", "conf");
            }
        }
        try{
            String query = "begin "+
                    "mgmt_preferences.get_notification_rule_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
            if(m_log.isDebugEnabled())
                m_log.debug("Query: "+query);
            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

            startTime = System.currentTimeMillis();

            stmt = (OracleCallableStatement)conn.prepareCall(query);

            // An empty country is bound as a single space, so a locale with language "en" and no
            // country binds "en" and " ".
            Locale locale = NLSUtil.getClientLocale(request);
            String language = locale.getLanguage();
            String country = locale.getCountry();
            if (m_log.isDebugEnabled())
            {
                m_log.debug("language="+language);
                m_log.debug("country="+country);
            }
            if ((country == null) || (country.length() == 0))
                country = " ";
            stmt.clearParameters();
            stmt.setString(1, ruleName);
            stmt.setString(2, ruleOwner);
            stmt.setString(3, language);
            stmt.setString(4, country);
            // -10 is the Oracle cursor type
            stmt.registerOutParameter(5, -10);
            stmt.registerOutParameter(6, -10);
            stmt.registerOutParameter(7, -10);
            stmt.registerOutParameter(8, -10);
            stmt.registerOutParameter(9, -10);
            stmt.registerOutParameter(10, -10);
            stmt.registerOutParameter(11, -10);
            stmt.registerOutParameter(12, -10);
            stmt.registerOutParameter(13, -10);
            stmt.registerOutParameter(14, -10);
            stmt.registerOutParameter(15, -10);
            stmt.execute();
            //1. get basic rule info
            result1 = (ResultSet) stmt.getCursor(5);
            //2. get targets info
            result2 = (ResultSet) stmt.getCursor(6);
            //3. get metric target status
            result3 = (ResultSet) stmt.getCursor(7);
			//5. get key values
			result8 = (ResultSet) stmt.getCursor(8);
            //6. get policy info
            result9 = (ResultSet) stmt.getCursor(9);
	    //7. get jobs info
            result10 = (ResultSet) stmt.getCursor(10);
            //4. get email notifyees
            result4 = (ResultSet) stmt.getCursor(11);
            //8. get rule devices info
            result5 = (ResultSet) stmt.getCursor(12);
            //9. user pref. email addr
            result6 = (ResultSet) stmt.getCursor(13);
            //10. get all the devices that belong to this user
            result7 = (ResultSet) stmt.getCursor(14);
	    //11. cursor for metric index related data
            result11 = (ResultSet) stmt.getCursor(15);

            // At most one row of the first cursor is read. With no row the defaults stay: empty
            // description, publicRule "", ruleRepeat "false", empty target type.
            for (int count =0; (result1 != null && result1.next()) && count < 1; count++){
                ruleDesc = result1.getString(result1.findColumn("rule_desc"));
                if (ruleDesc == null)
                    ruleDesc = "";

                int pVal = result1.getInt(result1.findColumn("rule_public"));
                if(pVal == 1) {publicRule = "true";}
                else {publicRule = "false";}

                int ruleRepeatInt = result1.getInt(result1.findColumn("rule_repeat"));
                if(ruleRepeatInt == 1) {ruleRepeat = "true";}
                else {ruleRepeat = "false";}

                // Global repeat settings are read only for the read-only view, on the same
                // connection. 1 gives "true", 0 gives "false", and a missing entry gives "". In
                // editMode they stay null and are not used.
                if(mode.equals("readOnlyMode")){

                   //Calling method getGlobalRepeatSettings 
                   Map repeatSettingMap = DeviceManager.getGlobalRepeatSettings(conn);
                   if(repeatSettingMap != null)
                   { 
                     Integer intObj = null;
                     
                     intObj = (Integer)repeatSettingMap.get("REPEAT_ENABLED");
                     if (intObj != null && intObj.intValue() == 1)
                         globalRepeat = "true";
                     else if (intObj != null && intObj.intValue() == 0)
                         globalRepeat = "false";
                     else 
                         globalRepeat = ""; 

                     intObj = (Integer)repeatSettingMap.get("REPEAT_FREQUENCY");
                     if (intObj != null)
                         globalRepeatFrequency = (intObj).toString().trim();
                     else 
                         globalRepeatFrequency = "";
  
                     intObj = (Integer)repeatSettingMap.get("REPEAT_COUNT");
                     if (intObj != null)
                        globalRepeatCount = (intObj).toString().trim(); 
                     else
                        globalRepeatCount = ""; 
                   }
                   else if (repeatSettingMap == null)
                   {
                     globalRepeat = "";
                     globalRepeatFrequency = "";
                     globalRepeatCount = "";
                   }                    
                   if(m_log.isDebugEnabled())
                       m_log.debug("getGlobalRepeatSettings:: repeatSettingMap="+repeatSettingMap); 
                   
                   //end calling method getGlobalRepeatSettings
                }
		targetType = result1.getString(result1.findColumn("target_type"));
		if (targetType == null)
		{
		    targetType = "";
		    targetTypeDisplayName = "";
		}
		else
		{
		    targetTypeDisplayName = result1.getString(result1.findColumn("type_display_name"));
		    // A localized label is preferred, then the cursor's type_display_name, then the raw
		    // type.
		    String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,targetType);
		    targetTypeDisplayName = (localizedType != null) ? localizedType : targetTypeDisplayName;
		    if (targetTypeDisplayName == null)
			targetTypeDisplayName = targetType;
		}
            }
            if(m_log.isDebugEnabled())
            {
                m_log.debug("ruleDesc: "+ruleDesc);
                m_log.debug("publicRule: "+publicRule);
		m_log.debug("targetType: "+targetType);
		m_log.debug("targetTypeDisplayName: "+targetTypeDisplayName);
                m_log.debug("Repeat enabled-> ruleRepeat: "+ruleRepeat);
                m_log.debug("getting targets related data");
            }
	   // get targets related data from result2
	   boolean gotAvail = false;
           selectedTargets = new ArrayList();
           displayNames = new ArrayList();
           // For each target row, a composite target name is preferred, then the target itself
           // when it has a visible name. A "%" name also adds a wildcard entry. A row with none of
           // these marks the selection as not fully visible.
           while(result2 != null && result2.next())
	   {
		String targetName = result2.getString(result2.findColumn("target_name"));
		String compTargetName = result2.getString(result2.findColumn("comp_target_name"));
		String compTargetType = result2.getString(result2.findColumn("comp_target_type"));
		String compTypeDisplayName = result2.getString(result2.findColumn("comp_type_display_name"));
		String visibleTargetName = result2.getString(result2.findColumn("visible_target_name"));
	    // The counts are read on every row, so the last row's values are the ones kept.
	    allTargetsCount = result2.getInt("targets_count");
	    visibleTargetsCount = result2.getInt("visible_targets_count");

	    if (m_log.isDebugEnabled())
	    {
		m_log.debug("allTargetsCount="+allTargetsCount);
		m_log.debug("visibleTargetsCount="+visibleTargetsCount);
		m_log.debug("visibleTargetName="+visibleTargetName);
	    }
		if ("%".equals(targetName))
		{
		    selectedTargets.add(targetName + "|" + targetType);
		    displayNames.add(targetTypeDisplayName);
		}

		if (compTargetName != null && compTargetName.trim().length() > 0)
		{
		    selectedTargets.add(compTargetName + "|" + compTargetType);
		    displayNames.add(compTypeDisplayName);
		}
		else if (visibleTargetName != null && visibleTargetName.length() > 0)
		{
		    selectedTargets.add(targetName + "|" + targetType);
		    displayNames.add(targetTypeDisplayName);
		}
		else
		{
		    allTargetsVisible = false;
		}
		if (!gotAvail)
		{
               	    // the availability states are read from the first row only

		    wantTargetUp = result2.getInt(result2.findColumn("want_target_up"));
		    // Each availability flag other than 0 or 1 is normalised to 1.
		    if (wantTargetUp != 0 && wantTargetUp != 1)
				wantTargetUp = 1;
		    wantTargetDown = result2.getInt(result2.findColumn("want_target_down"));
		    if (wantTargetDown != 0 && wantTargetDown != 1)
				wantTargetDown = 1;
		    wantTargetUnreachableStart = result2.getInt(result2.findColumn("want_target_unreachable_start"));
		    if (wantTargetUnreachableStart != 0 && wantTargetUnreachableStart != 1)
				wantTargetUnreachableStart = 1;

		    wantTargetUnreachableEnd = result2.getInt(result2.findColumn("want_target_unreachable_end"));
		    if (wantTargetUnreachableEnd != 0 && wantTargetUnreachableEnd != 1)
				wantTargetUnreachableEnd = 1;

		    wantTargetMetricErrorStart = result2.getInt(result2.findColumn("want_target_metric_err_start"));

		    wantTargetMetricErrorEnd = result2.getInt(result2.findColumn("want_target_metric_err_end"));
		    if (wantTargetMetricErrorEnd != 0 && wantTargetMetricErrorEnd != 1)
			wantTargetMetricErrorEnd = 1;

		    wantTargetBlackoutStarted = result2.getInt(result2.findColumn("want_target_blackout_start"));
		    if (wantTargetBlackoutStarted != 0 && wantTargetBlackoutStarted != 1)
			wantTargetBlackoutStarted = 1;

		    wantTargetBlackoutEnded = result2.getInt(result2.findColumn("want_target_blackout_end"));
		    if (wantTargetBlackoutEnded != 0 && wantTargetBlackoutEnded != 1)
			wantTargetBlackoutEnded = 1;

		    ignoreRCA = result2.getInt(result2.findColumn("ignore_rca"));
		    if (ignoreRCA != 0 && ignoreRCA != 1)
			ignoreRCA = 1;

		    gotAvail = true;
		}
	    }
		targetNamesArray = new String[selectedTargets.size()];
		targetTypesArray = new String[selectedTargets.size()];
		typeDisplayNames = new String[displayNames.size()];
		// Each entry is split at its first "|": "host1|host" gives name "host1" and type "host".
		for (int k = 0; k < selectedTargets.size(); k++)
		{
		    String targetNameType = (String)selectedTargets.get(k);
		    int sep = targetNameType.indexOf("|");
		    targetNamesArray[k] = targetNameType.substring(0, sep);
		    targetTypesArray[k] = targetNameType.substring(sep+1);
		}
		displayNames.toArray(typeDisplayNames);

                if(m_log.isDebugEnabled())
                {
                    m_log.debug("wantTargetUp: "+wantTargetUp);
                    m_log.debug("wantTargetDown: "+wantTargetDown);

                    m_log.debug("wantTargetUnreachableStart: "+wantTargetUnreachableStart);
                    m_log.debug("wantTargetUnreachableEnd: "+wantTargetUnreachableEnd);

                    m_log.debug("wantTargetMetricErrorStart: "+wantTargetMetricErrorStart);
                    m_log.debug("wantTargetMetricErrorEnd: "+wantTargetMetricErrorEnd);

                    m_log.debug("wantTargetBlackoutStarted: "+wantTargetBlackoutStarted);
                    m_log.debug("wantTargetBlackoutEnded: "+wantTargetBlackoutEnded);

                    m_log.debug("ignoreRCA: "+ignoreRCA);

                    m_log.debug("getting metrics index related data");
                }
	     // from result11 get composite key info from notif rule key columns table
	   while(result11 != null && result11.next())
		{
            // The result11 rows fill three maps keyed targetType|metric|column: localized column
            // label, key column, and renderable flag. Response/Status rows are skipped, and an
            // empty label falls back to the column name.
            String mnName = (String)result11.getString("metric_name"); //metric name

			result11.getString("metric_label");
			result11.getString("column_label_NLSID");

			String mcName = (String)result11.getString("metric_column"); //metric col name
			String mcLabel = (String)result11.getString("column_label"); //metric col label
			String mcLabelNLSId = (String)result11.getString("metric_label_NLSID"); //metric label nls id
			String keyColumn = (String)result11.getString("key_column");
			int isRenderable = result11.getInt("is_renderable");
			if (mnName.equals("Response") && mcName.equals("Status"))
			{
				if (m_log.isDebugEnabled())
					m_log.debug("response metric found, skipping ...");
				continue;
			}
			mcLabel = TargetMetricUtil.getLocalizedLabel(
				request,targetType,mcLabel,mcLabelNLSId);
			if (mcLabel == null || mcLabel.trim().length() == 0)
				mcLabel = mcName;
			if (keyColumn == null || keyColumn.trim().length() == 0)
			    keyColumn = "";
			String metricIdWithTypeStr = targetType + "|" + mnName + "|" + mcName;
			metricLabelMap.put(metricIdWithTypeStr, mcLabel);
			keyColumnMap.put(metricIdWithTypeStr, keyColumn);
			// A stored flag is replaced only by 0. For example rows with 1 then 0 leave 0, and
			// rows with 0 then 1 also leave 0.
			Integer oldValue = (Integer)renderableKeyColMap.get(metricIdWithTypeStr);
			if (oldValue != null && isRenderable != 0)
			{
			    // an existing entry is only overwritten by a non-renderable one
			    continue;
			}
			renderableKeyColMap.put(metricIdWithTypeStr, new Integer(isRenderable));
		}// end while()
		if (m_log.isDebugEnabled())
			m_log.debug("renderableKeyColMap=" + renderableKeyColMap);

            //key values
			int[] keyPartIndex = new int[5];
			for (int i = 0; i< 5; i++)
			{
			    keyPartIndex[i] = result8.findColumn("key_part" + (i+1) + "_value");
			}
	    while(result8 != null && result8.next())
		{
		    String metricName = result8.getString(result8.findColumn("metric_name"));
		    String metricColumn = result8.getString(result8.findColumn("metric_column"));
		    String keyValue = result8.getString(result8.findColumn("key_value"));
		    if (metricName.equals("Response") && metricColumn.equals("Status"))
		    {
		    	if (m_log.isDebugEnabled())
		    		m_log.debug("response metric found, skipping ...");
		    	continue;
		    }
		    boolean isCompositeKey = false;
		    String[] keyPartValue = new String[5];
		    // A row counts as composite if any of its five parts is non-empty. Only composite rows
		    // are stored in compositeKeyMap, keyed type|metric|column|key_value, with empty parts
		    // as "". For example parts "eth0","up","","","" are stored.
		    for (int i = 0; i < 5; i++)
		    {
		    	keyPartValue[i] = result8.getString(keyPartIndex[i]);
		    	if (keyPartValue[i] == null || keyPartValue[i].trim().length() == 0)
		    	{
		    		// key part empty or null indicates single part key
		    		keyPartValue[i] = "";
		    		continue;
		    	}
		    	isCompositeKey = true;
		    }
		    if (m_log.isDebugEnabled())
				m_log.debug(metricName+" "+metricColumn+" "+keyPartValue);
		    if (isCompositeKey)
		    {
		    	String item = targetType + "|" + metricName + "|" + metricColumn + "|" + keyValue;
		 		compositeKeyMap.put(item, keyPartValue);
		    }
		}

		// variables can be re-used because keyvalues from previous call are already added to a HashMap now.
		tempList1 = new ArrayList();
		tempList2 = new ArrayList();
		tempList3 = new ArrayList();
		tempList4 = new ArrayList();
		tempList5 = new ArrayList();
		tempList6 = new ArrayList();
		tempList7 = new ArrayList();
		tempList8 = new ArrayList();
		tempList9 = new ArrayList();
		tempList10 = new ArrayList();
		tempList11 = new ArrayList();
		tempList12 = new ArrayList();
		tempList13 = new ArrayList();

		// Each metric row except Response/Status appends to the thirteen lists at the same index.
		// Each flag is normalised to 0 or 1. The Response/Status row only sets the
		// corrective-action-on-down flags.
		while(result3 != null && result3.next())
		{
		     String metricName = result3.getString(result3.findColumn("metric_name"));
		     String metricColumn = result3.getString(result3.findColumn("metric_column"));
		     String metricNameLabel = result3.getString(result3.findColumn("metric_label")); 
		     String metricColumnLabel = result3.getString(result3.findColumn("column_label"));
		     String metricKeyColumn = result3.getString(result3.findColumn("key_column"));
		     String keyValue = result3.getString(result3.findColumn("key_value"));
			 String metricNameLabelNLSId  = result3.getString(result3.findColumn("metric_label_nlsid"));
			 String metricColumnLabelNLSId  = result3.getString(result3.findColumn("column_label_nlsid"));
		     metricNameLabel = TargetMetricUtil.getLocalizedLabel(
				bajaContext.getServletRequest(),targetType,metricNameLabel,metricNameLabelNLSId);
			 metricColumnLabel = TargetMetricUtil.getLocalizedLabel(
				bajaContext.getServletRequest(),targetType,metricColumnLabel,metricColumnLabelNLSId);
		     if (metricNameLabel == null)
            	 	metricNameLabel = metricName;
		     if (metricColumnLabel == null) 
            	 	metricColumnLabel = metricColumn;
             if (metricName.equals("Response") && metricColumn.equals("Status"))
            {
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("response metric found");
                }
                succeedOnDown = result3.getInt("want_critical_job_succeeded");
                problemOnDown = result3.getInt("want_critical_job_problems");
            }
            else
            {
		int wantClears = result3.getInt(result3.findColumn("want_clears"));
                if (wantClears != 0)
                        wantClears = 1;
		int wantWarnings = result3.getInt(result3.findColumn("want_warnings"));
                if (wantWarnings != 0)
                        wantWarnings = 1;
				
		int wantCriticals = result3.getInt(result3.findColumn("want_critical_alerts"));
                if (wantCriticals != 0)
                        wantCriticals = 1;
                int wantWarningSucceeded = result3.getInt(result3.findColumn("want_warning_job_succeeded"));
                if (wantWarningSucceeded != 0)
                    wantWarningSucceeded = 1;
                int wantWarningProblems= result3.getInt(result3.findColumn("want_warning_job_problems"));
                if (wantWarningProblems != 0)
                    wantWarningProblems = 1;
                int wantCriticalSucceeded = result3.getInt(result3.findColumn("want_critical_job_succeeded"));
                if (wantCriticalSucceeded != 0)
                    wantCriticalSucceeded = 1;
                int wantCriticalProblems = result3.getInt(result3.findColumn("want_critical_job_problems"));
                if (wantCriticalProblems != 0)
                    wantCriticalProblems = 1;
		
		int keyColumnCount = result3.getInt(result3.findColumn("num_Keys"));

                tempList1.add(metricName);
                tempList2.add(metricColumn);
		tempList3.add(metricNameLabel);
		tempList4.add(metricColumnLabel);
                tempList5.add(metricKeyColumn);
                tempList6.add(new Integer(wantClears));
                tempList7.add(new Integer(wantWarnings));
		tempList8.add(new Integer(wantCriticals));
				tempList9.add(new Integer(wantWarningSucceeded));
				tempList10.add(new Integer(wantWarningProblems));
				tempList11.add(new Integer(wantCriticalSucceeded));
				tempList12.add(new Integer(wantCriticalProblems));
		// The unmodified key value is recorded here, before a composite key is rewritten below, so
		// keyValuesArray keeps the original value.
		tempList13.add(keyValue);
		
		String item = targetType + "|" + metricName + "|" + metricColumn;
		// For composite keys, only the parts whose key column is renderable (1) are kept, joined
		// with ";". For example key columns "a;b" with parts "x","y", where only a is renderable,
		// give "x". When none is renderable, keyValue becomes null.
		if (keyColumnCount > 1)
		{
				// composite key
				String[] keyPartValue = (String[]) compositeKeyMap.get(item + "|" + keyValue);
				if (keyPartValue != null)
				{
			    	String[] keyCols = metricKeyColumn.split(";");
			    	ArrayList kpCols = new ArrayList();
			    	String kpvs = null;
			    	for (int j = 0; j < keyColumnCount; j++)
			    	{
			    		// looked up by 'targettype|metricname|keyColumn'
			    		Integer isRenderable = (Integer)renderableKeyColMap.get(targetType + "|" + metricName + "|" + keyCols[j]);
			    		if (isRenderable != null && isRenderable.intValue() == 1)
			    		{
				    		if (kpvs == null)
					    		kpvs = keyPartValue[j];
					    	else
					    		kpvs += (";" + keyPartValue[j]);
			    		}
			    	}
			    	if (m_log.isDebugEnabled())
			     		m_log.debug("keyValue=" + keyValue + " kpvs=" + kpvs);
			    	keyValue = kpvs;
				}
		}

		// Rows of one metric column are grouped by their seven flags, concatenated in the order
		// critical, warning, clear, critical succeeded, critical problems, warning succeeded,
		// warning problems. Flags 1,1,0,0,0,0,0 give "1100000". Rows with the same pattern join
		// their key values, so "k1" then "k2" become "k1,k2".
		HashMap severityMap = (HashMap)selectedKeyValueMap.get(item);
		if (severityMap == null)
		{
		    severityMap = new HashMap();
		    selectedKeyValueMap.put(item, severityMap);
		}

		int[] severityArray = {
                                wantCriticals, wantWarnings, wantClears,
                                wantCriticalSucceeded, wantCriticalProblems,
                                wantWarningSucceeded, wantWarningProblems};
		String severityKey = "";
		for (int j = 0; j < severityArray.length; j++)
		{
		    severityKey += severityArray[j];
		}
		if (m_log.isDebugEnabled())
		    m_log.debug("severityKey=" + severityKey + " severityArray=" + severityArray);

		Object[] severityValues = (Object[])severityMap.get(severityKey);
		if (severityValues == null)
		{
		    severityValues = new Object[]{keyValue, severityArray};
		    severityMap.put(severityKey, severityValues);
		}
		else
		{
		    String keyValueList = (String)severityValues[0];
		    keyValueList = keyValueList + "," + keyValue;
		    severityValues[0] = keyValueList;
		}
            }
        }
		// Every array built here has one entry per non-Response metric row, at the same index.
		metricNamesArray = new String[tempList1.size()];
		tempList1.toArray(metricNamesArray);
		metricColumnsArray = new String[tempList2.size()];
		tempList2.toArray(metricColumnsArray);
		metricNameLabelsArray = new String[tempList3.size()];
		tempList3.toArray(metricNameLabelsArray);
		metricColumnLabelsArray = new String[tempList4.size()];
		tempList4.toArray(metricColumnLabelsArray);
		metricKeyColumnsArray = new String[tempList5.size()];
		tempList5.toArray(metricKeyColumnsArray);
		wantClearAlerts = new Integer[tempList6.size()];
		tempList6.toArray(wantClearAlerts);
		wantWarningAlerts = new Integer[tempList7.size()];
		tempList7.toArray(wantWarningAlerts);
		wantCriticalAlerts = new Integer[tempList8.size()];
		tempList8.toArray(wantCriticalAlerts);
		wantWarningSucceededArray = new Integer[tempList9.size()];
		tempList9.toArray(wantWarningSucceededArray);
		wantWarningProblemsArray = new Integer[tempList10.size()];
		tempList10.toArray(wantWarningProblemsArray);
		wantCriticalSucceededArray = new Integer[tempList11.size()];
		tempList11.toArray(wantCriticalSucceededArray);
		wantCriticalProblemsArray = new Integer[tempList12.size()];
		tempList12.toArray(wantCriticalProblemsArray);
		keyValuesArray = new String[tempList13.size()];
		tempList13.toArray(keyValuesArray);

        if (m_log.isDebugEnabled())
        {
            m_log.debug("metricNamesArray.length: "+metricNamesArray.length);
            m_log.debug("getting policy related data");
        }
        tempList1 = new ArrayList();
        tempList2 = new ArrayList();
        tempList3 = new ArrayList();
        tempList4 = new ArrayList();
        tempList5 = new ArrayList();
        tempList6 = new ArrayList();
        tempList7 = new ArrayList();
        tempList8 = new ArrayList();
            
        while(result9 != null && result9.next())
        {
				String policyName = (String)result9.getString(result9.findColumn("policy_name"));
				String policyNlsID = (String)result9.getString(result9.findColumn("policy_label_nlsid"));
				String policyLabel = (String)result9.getString(result9.findColumn("policy_label"));
				int policyType = result9.getInt(result9.findColumn("policy_type"));
				String category = (String)result9.getString(result9.findColumn("category_name"));
				String categoryLabel = (String)result9.getString(result9.findColumn("category_label"));
				if(m_log.isDebugEnabled())
				{ 			
					m_log.debug("policyName=" + policyName);
					m_log.debug("policyNlsID=" + policyNlsID);	
					m_log.debug("policyLabel=" + policyLabel);
					m_log.debug("policyType=" + policyType);
					m_log.debug("category=" + category);
					m_log.debug("categoryLabel=" + categoryLabel);
				}
			
	            // A null category is replaced with " " for both the name and the label.
	            if (category == null) {
    	            category = " ";
					categoryLabel = " ";
				}
	            
				int wantPolicyViolation = result9.getInt(result9.findColumn("want_policy_violations"));
	            if (wantPolicyViolation != 0)
	                    wantPolicyViolation = 1;
				int wantPolicyClear = result9.getInt(result9.findColumn("want_policy_clears"));
	            if (wantPolicyClear != 0)
	            	wantPolicyClear = 1;
	            int wantPolicyJobSucceed = result9.getInt(result9.findColumn("want_policy_job_succeeded"));
	            if (wantPolicyJobSucceed != 0)
	            	wantPolicyJobSucceed = 1;
	            int wantPolicyJobProblem = result9.getInt(result9.findColumn("want_policy_job_problems"));
	            if (wantPolicyJobProblem != 0)
	            	wantPolicyJobProblem = 1;
	            
	            tempList1.add(policyName);
	            tempList2.add(new Integer(wantPolicyViolation));
	            tempList3.add(new Integer(wantPolicyClear));
	            tempList4.add(new Integer(wantPolicyJobSucceed));
	            tempList5.add(new Integer(wantPolicyJobProblem));
				tempList6.add(category);
				
				//get policy label and category label to show on the page instead of internal name.				
				tempList7.add(policyLabel);
				tempList8.add(categoryLabel);
        }
       
        policyNamesArray = new String[tempList1.size()];
        tempList1.toArray(policyNamesArray);
        wantPolicyViolationsArray = new Integer[tempList2.size()];
        tempList2.toArray(wantPolicyViolationsArray);
        wantPolicyClearsArray = new Integer[tempList3.size()];
        tempList3.toArray(wantPolicyClearsArray);
        wantPolicyJobSucceedArray = new Integer[tempList4.size()];
        tempList4.toArray(wantPolicyJobSucceedArray);
        wantPolicyJobProblemArray = new Integer[tempList5.size()];
        tempList5.toArray(wantPolicyJobProblemArray);            
        policyCategoryArray = new String[tempList6.size()];
        tempList6.toArray(policyCategoryArray);
        
        policyLabelArray = new String[tempList7.size()];
    	tempList7.toArray(policyLabelArray);
   	
    	categoryLabelArray = new String[tempList8.size()];
    	tempList8.toArray(categoryLabelArray);
        
        if (m_log.isDebugEnabled())
        {
        	m_log.debug("policyNamesArray.length(): "+policyNamesArray.length);
        	m_log.debug("getting rule jobs data");
        }
        tempList1 = new ArrayList();
        tempList2 = new ArrayList();
        tempList3 = new ArrayList();
        tempList4 = new ArrayList();
        tempList5 = new ArrayList();
        tempList6 = new ArrayList();
        tempList7 = new ArrayList();
        tempList8 = new ArrayList();
        tempList9 = new ArrayList();


       // from result10 get jobs related data
        while(result10 != null && result10.next())
        {
            String jobName = (String)result10.getString(result10.findColumn("job_name"));
            String jobOwner = (String)result10.getString(result10.findColumn("job_owner"));
            String jobType = (String)result10.getString(result10.findColumn("job_type"));
            int jobTypeCategory = result10.getInt("job_type_category");
            int wantJobScheduled = result10.getInt(result10.findColumn("want_job_scheduled"));
            if (wantJobScheduled != 0)
                wantJobScheduled = 1;
            int wantJobStarted = result10.getInt(result10.findColumn("want_job_running"));
            if (wantJobStarted != 0)
                    wantJobStarted = 1;
            int wantJobSucceed = result10.getInt(result10.findColumn("want_job_succeeded"));
            if (wantJobSucceed != 0)
                    wantJobSucceed = 1;
            int wantJobSuspended = result10.getInt(result10.findColumn("want_job_suspended"));
            if (wantJobSuspended != 0)
                    wantJobSuspended = 1;
            int wantJobProblem = result10.getInt(result10.findColumn("want_job_problems"));
            if (wantJobProblem != 0)
                    wantJobProblem = 1;
            
            tempList1.add(jobName);
            tempList2.add(jobOwner);
            tempList3.add(jobType);
            tempList4.add(new Integer(wantJobScheduled));
            tempList5.add(new Integer(wantJobStarted));
            tempList6.add(new Integer(wantJobSucceed));
            tempList7.add(new Integer(wantJobSuspended));
            tempList8.add(new Integer(wantJobProblem));
            tempList9.add(new Integer(jobTypeCategory));
        }
        
        jobNamesArray = new String[tempList1.size()];
        tempList1.toArray(jobNamesArray);
        jobOwnerArray = new String[tempList2.size()];
        tempList2.toArray(jobOwnerArray);
        jobTypesArray = new String[tempList3.size()];
        tempList3.toArray(jobTypesArray);
        wantJobScheduledArray = new Integer[tempList4.size()];
        tempList4.toArray(wantJobScheduledArray);
        wantJobStartedArray = new Integer[tempList5.size()];
        tempList5.toArray(wantJobStartedArray);
        wantJobSuspendedArray = new Integer[tempList7.size()];
        tempList7.toArray(wantJobSuspendedArray);
        wantJobSucceedArray = new Integer[tempList6.size()];
        tempList6.toArray(wantJobSucceedArray);
        wantJobProblemArray = new Integer[tempList8.size()];
        tempList8.toArray(wantJobProblemArray);
        jobTypeCategoriesArray = new Integer[tempList9.size()];
        tempList9.toArray(jobTypeCategoriesArray);
   
        if (m_log.isDebugEnabled())
        {
            m_log.debug("jobNamesArray.length: "+jobNamesArray.length);
            m_log.debug("getting rule email notifyees data");
        }

        tempList2 = new ArrayList();
        tempList3 = new ArrayList();

        // from result4 get email notifyees
        while(result4 != null && result4.next())
        {
            String notifyeeName = result4.getString(result4.findColumn("email_notifyee"));
            String notifyeeAddress = result4.getString(result4.findColumn("email_address"));
            if (notifyeeAddress == null)
                notifyeeAddress = "";
            // Only addresses whose notifyee is the current user go into emailAddressList; later
            // METHODS_SEND_EMAIL is true only when that list is non-empty.
            if(currentOwner.equals(notifyeeName)){
                emailAddressList.add(notifyeeAddress);
            }
            tempList2.add(notifyeeName);
            tempList3.add(notifyeeAddress);
        }
        emailAddressArray = new String[emailAddressList.size()];
        emailAddressList.toArray(emailAddressArray);
        ruleEmailDeviceUserArray = new String[tempList2.size()];
        tempList2.toArray(ruleEmailDeviceUserArray);
        ruleEmailDeviceAddressArray = new String[tempList3.size()];
        tempList3.toArray(ruleEmailDeviceAddressArray);

        if (m_log.isDebugEnabled())
            m_log.debug("getting rule devices data");

        tempList1 = new ArrayList();
        tempList2 = new ArrayList();
        tempList3 = new ArrayList();

        // from result5 get devices
        while(result5 != null && result5.next()){

            String deviceName = result5.getString(result5.findColumn("device_name"));
            String deviceDescription = result5.getString(result5.findColumn("device_description"));
            int deviceType = result5.getInt(result5.findColumn("type"));
            String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(
                    bajaContext, deviceType);
            if (deviceName == null)
                deviceName = "";
            if (deviceDescription == null)
                deviceDescription = "";
            if (deviceTypeDisplayName == null)
                deviceTypeDisplayName = "";

            tempList1.add(deviceName);
            tempList2.add(deviceDescription);
            // The device type is kept as its decimal string and later joined as name|type for
            // METHODS_SELECTED_DEVICES.
            tempList3.add(deviceType+"");
        }

        ruleDeviceNameArray = new String[tempList1.size()];
        tempList1.toArray(ruleDeviceNameArray);
        ruleDeviceDescArray = new String[tempList2.size()];
        tempList2.toArray(ruleDeviceDescArray);
        ruleDeviceTypeArray = new String[tempList3.size()];
        tempList3.toArray(ruleDeviceTypeArray);

        if(m_log.isDebugEnabled())
            m_log.debug("getting user pref email address data");

        // from result6 get pref. email address
        while(result6 != null && result6.next()){

            String prefEmailAddress = result6.getString(result6.findColumn("email_address"));
            if (prefEmailAddress == null)
                prefEmailAddress = "";
            userEmailAddrList.add(prefEmailAddress);
        }

        userPrefEmailAddressArray = new String[userEmailAddrList.size()];
        userEmailAddrList.toArray(userPrefEmailAddressArray);

        if (m_log.isDebugEnabled())
            m_log.debug("getting all devices list data");

        tempList1 = new ArrayList();
        // from result7 get all devices of the user
        while(result7 != null && result7.next()){
            String deviceName = result7.getString(result7.findColumn("device_name"));
            String deviceDescription = result7.getString(result7.findColumn("device_description"));
            int deviceType = result7.getInt(result7.findColumn("type"));
            String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(
                    bajaContext, deviceType);
            if (deviceName == null)
                    deviceName = "";
            if (deviceDescription == null)
                    deviceDescription = "";
            if (deviceTypeDisplayName == null)
                    deviceTypeDisplayName = "";
            if (m_log.isDebugEnabled())
                m_log.debug(deviceName+" - "+deviceDescription+" - "+deviceType+" - "+deviceTypeDisplayName);

            // All of the user's devices are keyed name|type, both in deviceList and in the
            // description map, the same key form as the rule's selected devices.
            deviceNameDescMap.put(deviceName+"|"+deviceType, deviceDescription);
            deviceList.add(deviceName+"|"+deviceType);
        }
        if(m_log.isDebugEnabled())
        {
		m_log.debug("targetType: "+targetType);
		m_log.debug("targetTypeDisplayName: "+targetTypeDisplayName);
		for (int i = 0; i < targetNamesArray.length; i++)
		{
        		m_log.debug("targetNamesArray["+i+"]: "+ targetNamesArray[i] + " targetTypesArray["+i+"]: " + targetTypesArray[i]);
		}
            for(int i=0;i<metricNamesArray.length;i++)
            {
                m_log.debug(i+": metricName:metricCol:           "+metricNamesArray[i]+":"+metricColumnsArray[i]);
            }
	    for(int i=0;i<metricNameLabelsArray.length;i++)
            {
                m_log.debug(i+": metricNameLabel:metricColLabel: "+metricNameLabelsArray[i]+":"+metricColumnLabelsArray[i]);
            }

            for(int i=0;i<emailAddressArray.length;i++)
            {
                m_log.debug("emailAddressArray["+i+"]: "+emailAddressArray[i]);
            }
            for(int i=0;i<ruleEmailDeviceUserArray.length;i++)
            {
                m_log.debug("ruleEmailDeviceUserArray["+i+"]: "+ruleEmailDeviceUserArray[i]);
            }
            for(int i=0;i<ruleEmailDeviceAddressArray.length;i++)
            {
                m_log.debug("ruleEmailDeviceAddressArray["+i+"]: "+ruleEmailDeviceAddressArray[i]);
            }
           for(int i=0;i<ruleDeviceNameArray.length;i++)
            {
                m_log.debug("ruleDeviceNameArray["+i+"]: "+ruleDeviceNameArray[i]);
            }
            for(int i=0;i<ruleDeviceDescArray.length;i++)
            {
                m_log.debug("ruleDeviceDescArray["+i+"]: "+ruleDeviceDescArray[i]);
            }
			for(int i=0;i<ruleDeviceTypeArray.length;i++)
            {
                m_log.debug("ruleDeviceTypeArray["+i+"]: "+ruleDeviceTypeArray[i]);
            }
            for(int i=0;i<userPrefEmailAddressArray.length;i++)
            {
                m_log.debug("userPrefEmailAddressArray["+i+"]: "+ userPrefEmailAddressArray[i]);
            }
        }
	// endTime is set only on success, so the timing logged after a failure is meaningless.
	endTime = System.currentTimeMillis();
        }catch (Exception e){
            ex = e;
            m_log.error(e.getMessage(), e);
            return ex;
        }
        finally{
            JDBCUtil.close(result1);
            JDBCUtil.close(result2);
            JDBCUtil.close(result3);
            JDBCUtil.close(result4);
            JDBCUtil.close(result5);
            JDBCUtil.close(result6);
            JDBCUtil.close(result7);
		JDBCUtil.close(result8);
		JDBCUtil.close(result9);
		JDBCUtil.close(result10);
		JDBCUtil.close(result11);
            JDBCUtil.close(conn, stmt);
        }
        if(m_log.isDebugEnabled())
        {
            m_log.debug("No.of milliseconds for executing query: "+(endTime-startTime));
        }

	String selectAll = "all";
        // "All" is chosen when there are no targets and all rows were visible, or when the only
        // target is "%". Zero targets with one invisible row gives "individual", because
        // allTargetsVisible is then false.
        if ((targetNamesArray.length == 0 && allTargetsVisible) ||
		(targetNamesArray.length == 1 && targetNamesArray[0].trim().equals("%")))
        {
            selectMode = "0";
            // all targets
            selectAll = "all";
        }
        else
            {
            selectMode = "1";
            // individual targets, or some selected targets are invisible
            selectAll = "individual";
        }
        if (m_log.isDebugEnabled())
        {
            m_log.debug("selectMode: "+selectMode);
            m_log.debug("sevRenderMode: "+sevRenderMode);
            m_log.debug("mode: "+mode);
        }

	    // For example, with up and down wanted, ignoreRCA 1 and no corrective actions, renderValue
	    // is 1|2|4 = 7. The RCA bit is added when ignoreRCA is 0.
	    int renderValue = 1; // bit 0

		if(wantTargetUp == 1) {   // bit 1
		    renderValue |= 2;
		}
		if(wantTargetDown == 1) { // bit 2
		    renderValue |= 4;
		}
		if(wantTargetUnreachableStart == 1) { // bit 3
		    renderValue |= 8;
		}
		if(wantTargetUnreachableEnd == 1) { // bit 4
		    renderValue |= 0x10;
		}
		if(wantTargetMetricErrorStart == 1) { // bit 5
		    renderValue |= 0x20;
		}
		if(wantTargetMetricErrorEnd == 1) { // bit 6
		    renderValue |= 0x40;
		}
		if(wantTargetBlackoutStarted == 1) { // bit 7
		    renderValue |= 0x80;
		}
		if(wantTargetBlackoutEnded == 1) {  // bit 8
		    renderValue |= 0x100;
		}
		if(succeedOnDown == 1) {
		    renderValue |= NotifRulesPref.CA_SUCCEED_VALUE;
		}
		if(problemOnDown == 1) {
		    renderValue |= NotifRulesPref.CA_PROBLEM_VALUE;
		}
		if(ignoreRCA == 0) {
			renderValue |= NotifRulesPref.RCA_VALUE;
		}

			availRenderMode = renderValue+"";
		if(m_log.isDebugEnabled())
            m_log.debug("availRenderMode: "+availRenderMode);

		// The keys written below form the whole of notifRuleCache; createEditNotifRule then adds
		// MODE to it.
		if(mode.equals("editMode"))
		{
			NotifRulesPref.resetCachedObject(bajaContext, "notifRuleCache");
            HashMap cacheData = new HashMap();
            cacheData.put("OWNER", ruleOwner);
            cacheData.put("GENERAL_NAME", ruleName);
            cacheData.put("GENERAL_DESC", ruleDesc);
            cacheData.put("GENERAL_PUBLIC", publicRule);
	        cacheData.put("GENERAL_TYPE", targetType);
            cacheData.put("GENERAL_ALL", selectAll);
            cacheData.put("REPEAT_ENABLED", new Boolean(ruleRepeat));
            // The target list is stored only for an individual selection.
            if (!selectAll.equals("all"))
            {
                HashMap typeSelectedTargetsMap = new HashMap();
                typeSelectedTargetsMap.put(targetType, selectedTargets);
                cacheData.put("TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap);
            }
            HashMap typeSelectedAvailMap = new HashMap();
			typeSelectedAvailMap.put(targetType, availRenderMode);
			cacheData.put("TYPE_SELECTED_AVAIL_MAP", typeSelectedAvailMap);
			ArrayList selectedMetrics = new ArrayList();

			HashMap metricSelectedObjectsMap = new HashMap(); // key is targettype|metricname|metriccolumn[|keyvalues], value is map of metric config details
			HashMap metricKeyColMap = new HashMap(); // key is targettype|metricname|metriccolumn, value is key column
	        // For each metric row, the severity key is rebuilt exactly as in the grouping loop to
	        // fetch its joined key values. Several rows sharing a pattern yield one entry. For
	        // example "M|C" with key values "k1,k2" becomes "M|C|k1,k2", while "%" adds no suffix.
	        for (int i = 0, size = metricNamesArray.length; i < size; i++)
	        {
	            String metricNameColumn = metricNamesArray[i] + "|" + metricColumnsArray[i];
	            HashMap severityMap = (HashMap)selectedKeyValueMap.get(targetType + "|" + metricNameColumn);
	            int[] severityArray = new int[]
				{
					wantCriticalAlerts[i],wantWarningAlerts[i],wantClearAlerts[i],
					wantCriticalSucceededArray[i],wantCriticalProblemsArray[i],
					wantWarningSucceededArray[i],wantWarningProblemsArray[i]
				};
				String severityKey = "";
				for (int j = 0; j < severityArray.length; j++)
				{
					severityKey += severityArray[j];
				}
				if (m_log.isDebugEnabled())
	               m_log.debug("severityKey=" + severityKey + " severityArray=" + severityArray);

	            Object[] severityValues = (Object[])severityMap.get(severityKey);
				String keyValues = (String)severityValues[0];
				String metricNameColumnKeyVal = metricNameColumn;
				if (!"%".equals(keyValues))
					metricNameColumnKeyVal += ("|" + keyValues);
				if (!selectedMetrics.contains(metricNameColumnKeyVal))
				{
	                selectedMetrics.add(metricNameColumnKeyVal);
					metricLabelMap.put(targetType + "|" + metricNameColumn, metricColumnLabelsArray[i]);
					metricKeyColMap.put(targetType + "|" + metricNameColumn, metricKeyColumnsArray[i]);

					HashMap metricConfig = new HashMap();
	        	    metricSelectedObjectsMap.put(targetType + "|" + metricNameColumnKeyVal, metricConfig);
					String keyValuesField = keyValues;
					// Null or empty key values are stored as "%", which selects the "all" choice.
					if (keyValuesField == null || keyValuesField.length() == 0)
					{
						keyValuesField = "%";
					}

					metricConfig.put("METRIC_KEY_VALUES_FIELD", keyValuesField);
					if (keyValuesField.equals("%"))
					{
						metricConfig.put("METRIC_KEY_VALUES_CHOICE", "all");
					}
					else
					{
						metricConfig.put("METRIC_KEY_VALUES_CHOICE", "select");
					}

					// The j-th cache ID receives the j-th flag in the severity order above, so
					// s_metricCheckBoxCacheID may hold at most seven entries.
					for (int j = 0; j < NotifRule.s_metricCheckBoxCacheID.length; j++)
					{
                    	metricConfig.put(NotifRule.s_metricCheckBoxCacheID[j], severityArray[j] == 1 ? "true" : "false");
					}
                }
	        }

	        // The metric maps are stored only when at least one metric was selected; the same
	        // holds for the policy and job maps below.
	        if (selectedMetrics.size() > 0)
	        {
	            HashMap typeSelectedMetricsMap = new HashMap();
	            typeSelectedMetricsMap.put(targetType, selectedMetrics);
	            cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
				cacheData.put("METRIC_LABEL_MAP", metricLabelMap);
				cacheData.put("METRIC_KEY_COLUMN_MAP", metricKeyColMap);
				cacheData.put("METRIC_SELECTED_OBJECTS_MAP", metricSelectedObjectsMap);
				cacheData.put("RENDERABLE_KEY_COLUMN_MAP", renderableKeyColMap);
	        }

	        ArrayList selectedPolicies = new ArrayList();
	        HashMap policySelectedObjectsMap = new HashMap(); // key is targettype|policyname, value is map of policy config details
	        HashMap policyCategoryMap = new HashMap(); // key is targettype|policyname, value is policy category
			HashMap categoryLabelMap = new HashMap(); // key is targettype|category, value is category label

	 	   // Every policy row is added without de-duplication, keyed targetType|policyName.
	 	   for (int i = 0, size = policyNamesArray.length; i < size; i++)
			{
		    	String policyName = policyNamesArray[i];
			selectedPolicies.add(policyName);
			policyLabelMap.put(targetType + "|" + policyName, policyLabelArray[i]);
			policyCategoryMap.put(targetType + "|" + policyName, policyCategoryArray[i]);
			categoryLabelMap.put(targetType + "|" + policyCategoryArray[i], categoryLabelArray[i]);
			HashMap policyConfig = new HashMap();
			policySelectedObjectsMap.put(targetType + "|" + policyName, policyConfig);
			policyConfig.put(NotifRule.s_policyCheckBoxCacheID[0], wantPolicyViolationsArray[i].intValue() == 1 ? "true" : "false");
			policyConfig.put(NotifRule.s_policyCheckBoxCacheID[1], wantPolicyClearsArray[i].intValue() == 1 ? "true" : "false");
			policyConfig.put(NotifRule.s_policyCheckBoxCacheID[2], wantPolicyJobSucceedArray[i].intValue() == 1 ? "true" : "false");
			policyConfig.put(NotifRule.s_policyCheckBoxCacheID[3], wantPolicyJobProblemArray[i].intValue() == 1 ? "true" : "false");
	        }
			
			if (m_log.isDebugEnabled())
				m_log.debug("policyLabelMap=" + policyLabelMap);

	        if (selectedPolicies.size() > 0)
	        {
                HashMap typeSelectedPoliciesMap = new HashMap();
	            typeSelectedPoliciesMap.put(targetType, selectedPolicies);
	            cacheData.put("TYPE_SELECTED_POLICIES_MAP", typeSelectedPoliciesMap);
	            cacheData.put("POLICY_LABEL_MAP", policyLabelMap);
	            cacheData.put("POLICY_SELECTED_OBJECTS_MAP", policySelectedObjectsMap);
	            cacheData.put("POLICY_CATEGORY_MAP", policyCategoryMap);
				cacheData.put("CATEGORY_LABEL_MAP", categoryLabelMap);
	        }

	        ArrayList selectedJobs = new ArrayList();
	        ArrayList multiTaskJobTypes = new ArrayList();
	        HashMap jobSelectedObjectsMap = new HashMap();
	        // Jobs are keyed name|type|owner. Types with category 3 are also collected into
	        // MULTI_TASK_JOB_TYPES. The check box IDs take the flags in the order scheduled,
	        // started, suspended, succeeded, problem.
	        for (int i = 0, size = jobNamesArray.length; i < size; i++)
	        {
	        	if(jobTypeCategoriesArray[i].intValue()==3){
			    multiTaskJobTypes.add(jobTypesArray[i]);
	    	    }
	    	     String job =  jobNamesArray[i]+"|"+jobTypesArray[i]+"|"+jobOwnerArray[i];
		    		 selectedJobs.add(job);
		    		HashMap jobConfig = new HashMap();
		    		jobSelectedObjectsMap.put(targetType+"|"+ job, jobConfig);
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[0], wantJobScheduledArray[i].intValue() == 1? "true" : "false");
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[1], wantJobStartedArray[i].intValue() == 1? "true" : "false");
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[2], wantJobSuspendedArray[i].intValue() == 1? "true" : "false");
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[3], wantJobSucceedArray[i].intValue() == 1? "true" : "false");
		    		jobConfig.put(NotifRule.s_jobCheckBoxCacheID[4], wantJobProblemArray[i].intValue() == 1? "true" : "false");
	        }
	         
		if (selectedJobs.size() > 0) 
		{
	            HashMap typeSelectedJobsMap = new HashMap();
	            typeSelectedJobsMap.put(targetType, selectedJobs);
	            cacheData.put("TYPE_SELECTED_JOBS_MAP", typeSelectedJobsMap);
	            cacheData.put("JOB_SELECTED_OBJECTS_MAP", jobSelectedObjectsMap);
	            if(multiTaskJobTypes.size()>0)
				cacheData.put("MULTI_TASK_JOB_TYPES", multiTaskJobTypes);
		}

             // Sending e-mail is shown as on only when the current user is one of the rule's
             // e-mail notifyees.
             cacheData.put("METHODS_SEND_EMAIL", new Boolean(emailAddressArray.length != 0));
             cacheData.put("EMAIL_ADDR_LIST", userEmailAddrList );
             ArrayList selectedDevices =  new ArrayList();
             for (int i = 0, size = ruleDeviceNameArray.length; i < size; i++)
             {
                 selectedDevices.add(ruleDeviceNameArray[i]+"|"+ruleDeviceTypeArray[i]);
             }
             cacheData.put("METHODS_SELECTED_DEVICES", selectedDevices );
	        cacheData.put("DEVICE_NAME_DESC_MAP", deviceNameDescMap );
	        cacheData.put("DEVICE_LIST", deviceList);
            NotifRulesPref.setCachedObject(bajaContext, "notifRuleCache", cacheData, Long.MAX_VALUE);
        }
        else if(mode.equals("readOnlyMode")){

            data.put("notifRuleName", ruleName);
            data.put("notifRuleOwner", ruleOwner);
            data.put("notifRuleDesc", ruleDesc);
            String nlsYes = crb.getString("YES");
            String nlsNo = crb.getString("NO");
            if(publicRule.trim().equals("true"))
                data.put("publicRule", nlsYes);
            else
                data.put("publicRule", nlsNo);
            if(ruleRepeat.trim().equals("true"))
            {
		data.put("REPEAT_ENABLED", nlsYes);
            }
            else
            {  
		data.put("REPEAT_ENABLED", nlsNo);
            }

	   
                  // "true" shows ENABLED with the first tip, "false" shows NOT_ENABLED with the
                  // second, and an empty value is shown as is with the second tip.
                  if(globalRepeat.trim().equals("true"))
                  {
                    data.put("GLOBAL_REPEAT_ENABLED", nrb.getString("ENABLED"));
                    data.put("REPEAT_ENABLE_RULE_TIP", nrb.getString("REPEAT_ENABLE_RULE_TIP"));
		  }
                  else if(globalRepeat.trim().equals("false"))
                  {
			data.put("GLOBAL_REPEAT_ENABLED", nrb.getString("NOT_ENABLED"));
                        data.put("REPEAT_ENABLE_RULE_TIP", nrb.getString("REPEAT_ENABLE_RULE_TIP_1"));
                  }
                  else
                  {
			data.put("GLOBAL_REPEAT_ENABLED", globalRepeat);
                        data.put("REPEAT_ENABLE_RULE_TIP", nrb.getString("REPEAT_ENABLE_RULE_TIP_1"));
                  }

                  data.put("REPEAT_FREQUENCY", globalRepeatFrequency);
                  data.put("REPEAT_COUNT", globalRepeatCount);
	
	    ArrayList row = new ArrayList();

	    // Only availability states that shouldRenderAvailCheckBox allows for the target type get a
	    // row. Integer.decode accepts hex strings, and a state shows Yes when all its bits are
	    // set. For example renderValue 7 with value 4 gives Yes, and value 8 gives No.
	    String[][] availTextNamesHints = NotifRulesPref.getAvailTextNamesHints(bajaContext);
	    String[] availTextNames = availTextNamesHints[0];

            for(int i=0; i<NotifRulesPref.m_availNames.length; i++)
			{

		if (!NotifRulesPref.shouldRenderAvailCheckBox(targetType,NotifRulesPref.m_availNames[i]))
		{
		    continue;
		}
		ArrayMap oneRow = new ArrayMap(4, 4);
		oneRow.put("availName", availTextNames[i]);
				int value = Integer.decode(NotifRulesPref.m_availValues[i]).intValue();

				int res = renderValue & value;
				if(res == value) {
					oneRow.put("availValue", nlsYes);
				}
				else {
					oneRow.put("availValue", nlsNo);
				}
				row.add(new DictionaryData(oneRow));

		// After the Target Down row, a corrective-action row shows Problem, Succeeded, both, or
		// No.
		if (i == 1) // on Target Down
		{
		    String onDown = null;
		    if (problemOnDown == 1)
			onDown = nrb.getString("PROBLEM");
		    if (succeedOnDown == 1)
		    {
			if (onDown == null)
			    onDown = nrb.getString("SUCCEEDED");
			else
			    onDown += (", " + nrb.getString("SUCCEEDED"));
		    }
		    if (onDown == null)
			onDown = nlsNo;
		    oneRow = new ArrayMap(4, 4);
		    oneRow.put("availName", nrb.getString("CORRECTIVE_ACTION_ON_DOWN"));
		    oneRow.put("availValue", onDown);
		    row.add(new DictionaryData(oneRow));
		}

		if (i == 1 && TargetUtil.isService(request, targetType) &&
		    res == value)
		{
		    // rca option is applicable only to services and only
		    // if Target Down (i==1) is enabled in the rule
		    oneRow = new ArrayMap(4, 4);
		    oneRow.put("availName", nrb.getString("ROOT_CAUSE_ANALYSIS"));
		    if ((renderValue & NotifRulesPref.RCA_VALUE) == 0)
		        oneRow.put("availValue", nrb.getString("SEND_NOTIF_IMMEDIATELY"));
		    else
		        oneRow.put("availValue", nrb.getString("WAIT_FOR_RCA"));
		    row.add(new DictionaryData(oneRow));
		}

            }

            DataObject[] rowArray = new DataObject[row.size()];
			rowArray = (DataObject[]) row.toArray(rowArray);
            data.put("availStates", new ArrayDataSet(rowArray));
            // With no availability rows, a message naming the target type is shown instead of an
            // empty table.
            if(row.size()==0){
                data.put("showNoAvailStates", "true");
                Object[] args = new Object[]{targetTypeDisplayName};
                data.put("noAvailStatesMsg", MessageFormat.format(nrb.getString("NO_AVAIL_STATES_FOR_TARGET_TYPE"), args));
            }
	 if (targetType != null && targetType.length() > 0) {
             data.put("targetType", targetTypeDisplayName);
	     } else {
			 data.put("targetType", nrb.getString("TARGET_TYPE_EMPTY_ERR")); 
		 }

            // target names table
            if(selectMode.equals("0"))
            {
                data.put("allTargetsSelected", "true");
                if (targetType != null && targetType.length() > 0) {
                    data.put("targetSelectLabel", nrb.getString("ALL_TARGETS_OF_TYPE")); 
                    data.put("targetType2", targetTypeDisplayName);
		} else {
			data.put("targetSelectLabel", nrb.getString("TARGETS_EMPTY_ERR"));
			data.put("targetType2", "");
			}
            }
            else
            {
                data.put("allTargetsSelected", "false");

                // show selectedTargets into GenDataObjectList data to be passed to the page
                GenDataObjectList targetList = new GenDataObjectList(false);

		// Targets of the rule's own type show only their name; others append their localized type,
		// or failing that the cursor's display name or the raw type.
		for (int i = 0; i < targetNamesArray.length; i++)
		{
		    String tName = targetNamesArray[i];
		    String tType = targetTypesArray[i];
		if (tType.equals(targetType))
		{
		    DictionaryData tData = new DictionaryData();
		    tData.put("available", tName);
                targetList.addItem(tData);
		}
		else
		{
		    String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,tType);
		    String tDisplayName = (localizedType != null) ? localizedType : typeDisplayNames[i];
		    if (tDisplayName == null)
		    {
			tDisplayName = tType;
		    }

		    DictionaryData tData = new DictionaryData();
		    tData.put("available", tName + " ("+tDisplayName+")");
                    targetList.addItem(tData);
                }
		}
                data.put("selectedTargets", targetList);
		// The hidden-targets notice is shown only to users who are neither privileged nor the
		// owner, and only when some targets are not visible to them.
		if (allTargetsCount > visibleTargetsCount && !LoginUtil.isUserPrivileged(bajaContext) && !currentOwner.equals(ruleOwner))
		    data.put("showInvisibleTargetsMsg", "true");
            }

            //metric names table
            GenDataObjectList metricList = new GenDataObjectList(false);
            if(metricNamesArray != null && metricNamesArray.length != 0)
            {
                data.put("metricsSelected", "true");
		ArrayList selectedMetrics = new ArrayList();

		// The same de-duplication as in edit mode gives one table row per distinct key value
		// pattern. Flags 0 to 2 form the severity text, 3 and 4 onCritical, and 5 and 6 onWarning.
		for (int i = 0, size = metricNamesArray.length; i < size; i++)
		{
		    String metricNameColumn = metricNamesArray[i] + "|" + metricColumnsArray[i];

		    HashMap severityMap = (HashMap)selectedKeyValueMap.get(targetType + "|" + metricNameColumn);

		    int[] severityArray = new int[]
			{
			    wantCriticalAlerts[i],wantWarningAlerts[i],wantClearAlerts[i],
			    wantCriticalSucceededArray[i],wantCriticalProblemsArray[i],
			    wantWarningSucceededArray[i],wantWarningProblemsArray[i]
			};
		    String severityKey = "";

		    for (int j = 0; j < severityArray.length; j++)
		    {
		    	severityKey += severityArray[j];
		    }

		    if (m_log.isDebugEnabled())
	    		m_log.debug("severityKey=" + severityKey + " severityArray=" + severityArray);

		    Object[] severityValues = (Object[])severityMap.get(severityKey);
		    String keyValues = (String)severityValues[0];
		    String metricNameColumnKeyVal = metricNameColumn;

		    if (!"%".equals(keyValues))
			metricNameColumnKeyVal += ("|" + keyValues);

		    if (!selectedMetrics.contains(metricNameColumnKeyVal))
		    {
			selectedMetrics.add(metricNameColumnKeyVal);

			String element = metricColumnLabelsArray[i];

			DictionaryData mData = new DictionaryData();
			mData.put("available", element);

			String indexes = keyValues;

			// A null or "%" key value shows ALL_OBJECTS when the metric has a key column,
			// otherwise NOT_APPLICABLE.
			if (indexes == null || indexes.equals("%"))
			{
			    if (m_log.isDebugEnabled())
				m_log.debug("metricKeyColumnsArray[i]=" + metricKeyColumnsArray[i]);

			    if (metricKeyColumnsArray[i] != null && metricKeyColumnsArray[i].trim().length() > 0)
				    indexes = nrb.getString("ALL_OBJECTS");
			    else
				indexes = nrb.getString("NOT_APPLICABLE");
			}

			mData.put("selectedIndexes", indexes);

			String severity = null;
			if (severityArray[0] == 1)
			{
			    if (severity == null)
				severity = nrb.getString("CRITICAL");
			    else
			    {
				severity += (", "+nrb.getString("CRITICAL"));
			    }
			}

			if (severityArray[1] == 1)
			{
			    if (severity == null)
				severity = nrb.getString("WARNING");
			    else
				severity += (", "+nrb.getString("WARNING"));
			}

			if (severityArray[2] == 1)
			{
			    if (severity == null)
				severity = nrb.getString("CLEAR");
			    else
				severity += (", "+nrb.getString("CLEAR"));
			}

			if (severity == null)
			    severity = "";

			mData.put("severity", severity);

			String onCritical = null;
			if (severityArray[3] == 1)
			{
			    if (onCritical == null)
				onCritical = nrb.getString("SUCCEEDED");
			    else onCritical += (", "+nrb.getString("SUCCEEDED"));
			}

			if (severityArray[4] == 1)
			{
			    if (onCritical == null)
				onCritical = nrb.getString("PROBLEM");
			    else
				onCritical += (", "+nrb.getString("PROBLEM"));
			}

			if (onCritical == null)
			    onCritical = "";

			mData.put("onCritical", onCritical);

			String onWarning = null;
			if (severityArray[5] == 1)
			{
			    if (onWarning == null)
				onWarning = nrb.getString("SUCCEEDED");
			    else
				onWarning += (", "+nrb.getString("SUCCEEDED"));
			}

			if (severityArray[6] == 1)
			{
			    if (onWarning == null)
				onWarning = nrb.getString("PROBLEM");
			    else
				onWarning += (", "+nrb.getString("PROBLEM"));
			}

			if (onWarning == null)
			    onWarning = "";

			mData.put("onWarning", onWarning);

                    	metricList.addItem(mData);
		    }
		}

                data.put("selectedMetrics", metricList);
            }
            else
                data.put("metricsSelected", "false");

            //policy names table
            GenDataObjectList policyList = new GenDataObjectList(false);
            if(policyNamesArray != null && policyNamesArray.length != 0)
            {
                data.put("policiesSelected", "true");
                for (int i = 0, size = policyNamesArray.length; i < size; i++)
                {
					String policy = policyNamesArray[i];

                    DictionaryData mData = new DictionaryData();
					mData.put("available", policyLabelArray[i]);
					mData.put("category", categoryLabelArray[i]);
				
                    // With both flags set the text is "Violation, Clear" in localized form; the
                    // corrective-action text is built the same way from the succeeded and problem
                    // flags.
                    String severity = null;
                    if (wantPolicyViolationsArray[i].intValue() == 1)
		            {
                        if (severity == null)
                        {
                            severity = nrb.getString("VIOLATION");
                        }
                        else
                        {
                            severity += (", "+nrb.getString("VIOLATION"));
                        }
                    }
                    if (wantPolicyClearsArray[i].intValue() == 1)
                    {
                        if (severity == null)
                        {
                            severity = nrb.getString("CLEAR");
                        }
                        else
                        {
                            severity += (", "+nrb.getString("CLEAR"));
                        }
                    }
                    if (severity == null)
                    {
                        severity = "";
                    }
                    mData.put("severity", severity);

                    String onViolation = null;
                    if (wantPolicyJobSucceedArray[i].intValue() == 1)
                    {
                        if (onViolation == null)
                        {
                            onViolation = nrb.getString("SUCCEEDED");
                        }
                        else
                        {
                        	onViolation += (", "+nrb.getString("SUCCEEDED"));
                        }
                    }
                    if (wantPolicyJobProblemArray[i].intValue() == 1)
                    {
                        if (onViolation == null)
                        {
                            onViolation = nrb.getString("PROBLEM");
                        }
                        else
                        {
                        	onViolation += (", "+nrb.getString("PROBLEM"));
                        }
                    }
                    if (onViolation == null)
                    {
                    	onViolation = "";
                    }
                    mData.put("onViolation", onViolation);

                    policyList.addItem(mData);
                 }

                data.put("selectedPolicies", policyList);
            }
            else
                data.put("policiesSelected", "false");

            //job names table
            GenDataObjectList jobList = new GenDataObjectList(false);
            
            if(jobNamesArray != null && jobNamesArray.length != 0)
            {
               data.put("jobsSelected", "true");
               ResourceBundle jtbundle  = (ResourceBundle)NLSUtil.getBundle(
                 JobsResource.class.getName(), request);
               String multiTaskJobTypeLabel = jtbundle.getString("MULTI_TASK_JOB_TYPE");             
               
               for (int i = 0, size = jobNamesArray.length; i < size; i++)
               {
                  // "%" type shows ALL_JOB_TYPES, category 3 shows the multi-task label, and any
                  // other type uses its localized label. "%" owner shows ALL_OWNERS.
                  String jobType = jobTypesArray[i];
                  String jobOwner = jobOwnerArray[i];
                  String jobTypeLabel = jobType;
                  if ("%".equals(jobType))
                  {
                  	jobTypeLabel = nrb.getString("ALL_JOB_TYPES");
                  }
                  else 
                   if(jobTypeCategoriesArray[i].intValue()==3){
                  	jobTypeLabel = multiTaskJobTypeLabel;
                 }else{
                  	jobTypeLabel = JobUIUtil.getLocalizedJobTypeLabel(request,jobType);
                  }         
                  String jobOwnerLabel = jobOwner;
                  if ("%".equals(jobOwner))
                  {
                  	jobOwnerLabel = nrb.getString("ALL_OWNERS");
                  }
				   DictionaryData mData = new DictionaryData();
						mData.put("nameLabel", jobNamesArray[i]);
						mData.put("typeLabel",jobTypeLabel);
						mData.put("owner",jobOwnerLabel);

							String jobStatus = null;

						// job status for display		
						if(wantJobScheduledArray[i].intValue() == 1){
	    						if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_SCHEDULED");
							else
				        			jobStatus += (", "+nrb.getString("JOB_SCHEDULED"));
						}
						if(wantJobStartedArray[i].intValue() == 1){
	    						if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_STARTED");
							else
				        			jobStatus += (", "+nrb.getString("JOB_STARTED"));
						}
						if(wantJobSuspendedArray[i].intValue() == 1){
	    						if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_SUSPENDED");
							else
				        			jobStatus += (", "+nrb.getString("JOB_SUSPENDED"));
						}
						if(wantJobSucceedArray[i].intValue() == 1){
    							if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_SUCCEEDED");
							else
				        			jobStatus += (", "+nrb.getString("JOB_SUCCEEDED"));
						}
						if(wantJobProblemArray[i].intValue() == 1){
    							if(jobStatus == null)
				        			jobStatus = nrb.getString("JOB_PROBLEM");
							else
				        			jobStatus += (", "+nrb.getString("JOB_PROBLEM"));
						}
						if(jobStatus == null)
    			     			jobStatus = "";

						mData.put("status", jobStatus );

					jobList.addItem(mData);            
               }
                  
               data.put("selectedJobs", jobList);
            }
            else    
               data.put("jobsSelected", "false");

            if(ruleEmailDeviceUserArray.length == 0)
            {
                data.put("hasNotifyees", "false");
                data.put("sendEmailMsg", nrb.getString("NO_EMAIL_NOTIFYEES_FOR_RULE"));
            }
            else
            {
                data.put("hasNotifyees", "true");
                data.put("sendEmailMsg", nrb.getString("SEND_EMAIL_MSG"));
                // show email notifiees into GenDataObjectList data to be passed to the page
                Hashtable userTable = new Hashtable();
		GenDataObjectList emailNotifyeeList = new GenDataObjectList(false);
		for (int i = 0; i < ruleEmailDeviceUserArray.length; i++)
		{
		    String userName = ruleEmailDeviceUserArray[i];
		    if (userName != null && userName.trim().length() > 0)
		    {
			if (!userTable.contains(userName))
			{
			    userTable.put(userName, userName);

			    DictionaryData nData = new DictionaryData();
			    nData.put("available", userName);
			    emailNotifyeeList.addItem(nData);
			}
		    }
		}

                data.put("notifyees", emailNotifyeeList);
            }

            //show notification devices into GenDataObjectList data to be passed to the page
            GenDataObjectList ruleDevicesList = new GenDataObjectList(false);
            if(ruleDeviceNameArray.length == 0){
                data.put("hasDevices", "false");
                data.put("notifDevices", ruleDevicesList);
            }
            else{

                data.put("hasDevices", "true");
                for (int i = 0; i < ruleDeviceNameArray.length; i++)
                {
                    String deviceName = ruleDeviceNameArray[i];
                    String deviceDesc = ruleDeviceDescArray[i];
					String deviceType = ruleDeviceTypeArray[i];
					// An unparseable device type falls back to 0 for its display name.
					int deviceTypeIntVal = 0;
					try{
						deviceTypeIntVal = Integer.parseInt(deviceType);
					}catch(Exception e){
						// just continue with deviceType = 0, unknown constant
						deviceTypeIntVal = 0;
					}

                    String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(
                            bajaContext, deviceTypeIntVal);

                    DictionaryData nData = new DictionaryData();
                    nData.put("deviceName",deviceName);
                    nData.put("deviceDesc",deviceDesc);
					nData.put("deviceType",deviceType);
                    nData.put("typeDisplay", deviceTypeDisplayName);
                    ruleDevicesList.addItem(nData);
                }
		data.put("notifDevices", ruleDevicesList);
            }
        }
        if (m_log.isDebugEnabled())
        {
            m_log.debug("NotifRuleEvents.getNotifRuleDetailData(): OUT");
        }
        return ex;
    }

    /**
     * Method used to display error message box and highlight fields in error
     * that are on the user preferences page (case when user is viewing own
     * preferences or a repository user).
     *
     * @param bajaContext baja context
     * @param oldUserPwd password that must match current password of owner
     * @param userPwd new password value
     * @param userConfirmPwd password confirmation
     * @return boolean value indicating if there was an error or not
     */
    private static boolean userPreferencesErrorOccurred(boolean reposUser, BajaContext bajaContext,
                                                        String oldUserPwdBeforeRemovingSplats,
                                                        String oldUserPwd,
                                                        String userPwdBeforeRemovingSplats,
                                                        String userPwd,
                                                        String userConfirmPwd,
                                                        String userEmail)
    {
        // The null guards let callers pass raw request values.
        HttpServletRequest request = bajaContext.getServletRequest();
        if(oldUserPwdBeforeRemovingSplats == null) oldUserPwdBeforeRemovingSplats = "";
        if(oldUserPwd == null) oldUserPwd = "";
        if(userPwdBeforeRemovingSplats == null) userPwdBeforeRemovingSplats = "";
        if(userPwd == null) userPwd = "";
        if(userConfirmPwd == null) userConfirmPwd = "";
        if(userEmail == null) userEmail = "";
        // remove any splats
        userPwd = NotifRulesPref.removeSplats(userPwd);
        userConfirmPwd = NotifRulesPref.removeSplats(userConfirmPwd);

        boolean hasError = false;
        // user has email, make sure email values are okay
        if(userEmail.trim().length() > 0)
        {
            if(userEmailErrorOccurred(userEmail))
            {
                hasError=true;
                request.setAttribute("invalidEmailAddressError", Boolean.TRUE);
            }
        }
        
        if(!reposUser) // user's preferences
        {
            // make sure something was entered in at least one of the fields,
            // otherwise, skip pwd validation
            if(
                ("".equals(oldUserPwdBeforeRemovingSplats)) &&
                ("".equals(oldUserPwd)) &&
                ("".equals(userPwdBeforeRemovingSplats)) &&
                ("".equals(userPwd)) &&
                ("".equals(userConfirmPwd))
            ) { return hasError; } // user left password fields empty meaning no password change wanted
            
            
            // An empty old password is reported without calling validateCredential; otherwise the
            // raw old password is checked for the current owner, and an SQLException counts as a
            // failed check.
            if(oldUserPwdBeforeRemovingSplats.trim().length()==0)
            {
                hasError=true;
                request.setAttribute("showEmptyOldPwdError", Boolean.TRUE);
            }
            else
            {
                // case where owner has a password + user typed in something
                boolean success = false;
                String errMsg = null;
                try
                { // test the password first
                    ConnectionService connSrc =
                        (ConnectionService)
                        ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
                    // test for correct
                    success = connSrc.validateCredential(
                        NotifRulesPref.getCurrentOwner(bajaContext),
                        oldUserPwdBeforeRemovingSplats, "Normal");
                }
                catch (SQLException se)
                {
                    errMsg = se.getMessage();
                    success = false;
                }
                if(m_log.isDebugEnabled())
                {
                    m_log.debug("success=" + success);
                    m_log.debug("errMsg=" + errMsg);
                }
                if(!success)
                {
                    hasError=true;
                    request.setAttribute("showInvalidOldPwdError", Boolean.TRUE);
                }
            }

            // The empty check uses the raw new password, while the name rule, the 32-character
            // limit and the match with the confirmation use the stripped values. For example old
            // empty, new "pw1", confirm "pw1" sets at least showEmptyOldPwdError.
            if(userPwdBeforeRemovingSplats.trim().length()==0)
            {
                hasError=true;
                request.setAttribute("showEmptyPwdError", Boolean.TRUE);
            }
            if((userPwd.length() > 0) && (!AdminUtil.verifyName(userPwd)))
            {
                hasError=true;
                request.setAttribute("showInvalidPwdError", Boolean.TRUE);
            }
            if(userPwd.length() > 32)
            {
                hasError=true;
                request.setAttribute("showPwdTooLongError", Boolean.TRUE);
            }

            if(!userPwd.equals(userConfirmPwd))
            {
                hasError=true;
                request.setAttribute("showPwdMismatchError", Boolean.TRUE);
            }
        }

        return hasError;
    }

    /**
     * Method used to check Email Address
     *
     * @param userEmail Email Address
     * @return boolean value indicating if userEmail is malformed
     */
    private static boolean userEmailErrorOccurred(String userEmail)
    {
        if(userEmail == null) userEmail = "";
        if(m_log.isDebugEnabled())
        {
            m_log.debug("userEmail: " + userEmail);
        }
        // Malformed means a leading or trailing comma, or more than one ';'-separated part. For
        // example ",a@x" and "a@x;b@x" are errors, "a@x, b@x" is not, and an empty string is not.
        if(userEmail.trim().length() > 0)
        {
            userEmail = userEmail.trim();
            if(userEmail.startsWith(",") || userEmail.endsWith(",")) return true;
            StringTokenizer tokens = new StringTokenizer(userEmail, ";");
            if(tokens.countTokens() > 1) return true;
        }


        return false;
    }

    /**
     * Convert email list (GenDataObjectList) to email address String
     */
    protected static Object[] emailListToString(GenDataObjectList list)
    {
        // Each row becomes "address;long;selected;value", and rows are joined with ",". For
        // example a row a@x, true, false, 0 gives "a@x;true;false;0". obj[0] holds the whole
        // string; obj[1] and obj[2] hold the address and long flag of the selected rows only.
        // Addresses built by the handlers here are split on ',' and ';', so they contain neither
        // separator.
        String emails = "";
        ArrayList emailList = new ArrayList();
        ArrayList formatList = new ArrayList();
        // debug
        if(m_log.isDebugEnabled())
            m_log.debug("list=" + list);
        if(list != null)
        {
            // the total number of email address
            int size = list.getLength();
            // debug
            if(m_log.isDebugEnabled())
                m_log.debug("size=" + size);
            for(int i=0 ; i < size ; i++)
            {
                DictionaryData row = (DictionaryData)list.getItem(i);
                String emailAddr = (String)row.selectValue(null, EMAIL_ADDR);
                String longFormat = (String)row.selectValue(null, "long");
                String selected = (String)row.selectValue(null, SELECTED);
                String value = (String)row.selectValue(null, "value");

                // email address is saved in a String with a format like:
                // emailAddress;long;selected;value,emailAddress;long;selected;value,...
                String oneEmail = emailAddr + ";" + longFormat + ";" + selected + ";" + value;
                // debug
                if(m_log.isDebugEnabled())
                    m_log.debug("oneEmail=" + oneEmail);
                if(emails.length() == 0)
                {
                    // first email address
                    emails = oneEmail;
                }
                else
                {
                    // add subsequent email address
                    emails = emails + "," + oneEmail;
                }

                // collect selected email address and its format
                if(selected != null && selected.equals("true"))
                {
                    emailList.add(emailAddr);
                    formatList.add(longFormat);
                }
            }
        }

        // debug
        if(m_log.isDebugEnabled())
            m_log.debug("emails=" + emails + " emailList.size()=" + emailList.size());
        Object[] obj = new Object[3];
        // save email addresses as String
        obj[0] = emails;

        // prepare emailList as array
        int size = emailList.size();
        String[] emailArray = new String[size];
        for(int i=0 ; i < size ; i++) emailArray[i] = (String)emailList.get(i);
        obj[1] = emailArray;

        // prepare formatList as array
        size = formatList.size();
        String[] formatArray = new String[size];
        for(int i=0 ; i < size ; i++) formatArray[i] = (String)formatList.get(i);
        obj[2] = formatArray;

        return obj;
    }

    /**
     * Convert email address String to list (GenDataObjectList)
     */
    protected static GenDataObjectList stringToEmailList(String emails)
    {
        // Each comma-separated record needs four ';' fields, or nextToken throws
        // NoSuchElementException. StringTokenizer skips empty fields, so "a@x;;true;0" shifts the
        // values. "false" in the second field gives a short row; anything else gives a long one.
        GenDataObjectList list = new GenDataObjectList(false);
        // debug
        if(m_log.isDebugEnabled())
            m_log.debug("stringToEmailList emails=" + emails);
        if((emails != null) && emails.length() != 0)
        {
            // emails String is a format like:
            // emailAddress;long;selected;value,emailAddress;long;selected;value,...
            StringTokenizer emailsToken = new StringTokenizer(emails, ",");


            while((emailsToken != null) && (emailsToken.hasMoreTokens()))
            {
                DictionaryData oneRow = new DictionaryData();
                StringTokenizer tokens = new StringTokenizer(emailsToken.nextToken(), ";");
                oneRow.put(EMAIL_ADDR, tokens.nextToken());
                String longFormat = tokens.nextToken();
                if(longFormat != null && longFormat.equals("false"))
                {
                    oneRow.put("long", "false");
                    oneRow.put("short", "true");
                }
                else
                {
                    oneRow.put("long", "true");
                    oneRow.put("short", "false");
                }
                String selected = tokens.nextToken();
                if(selected != null && selected.equals("true"))
                    oneRow.put(SELECTED, "true");
                else
                    oneRow.put(SELECTED, "false");
                oneRow.put("value", tokens.nextToken());
                list.addItem(oneRow);
            }
        }

        return list;
    }

    /**
     * Determines if the URL is for a preference page
     */
    public static boolean isPrefPage(String url)
    {
        // Matching is by substring anywhere in the URL, so "…/pref/userPreferences?x=1" counts.
        // url must not be null.
        if ((url.indexOf("pref/configNotifRules") != -1) ||
            (url.indexOf("pref/publicNotifRules") != -1) ||
            (url.indexOf("pref/userPreferences") != -1) ||
            (url.indexOf("pref/customTab") != -1))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    private static void setupHelp(BajaContext context, Page page)
    {
        // Pages not listed below get the help topic "", and both rule list pages share one topic.
        String helpID="";
        String curPageName = page.getName();
        if(m_log.isDebugEnabled())
        {
            m_log.debug("setting help for page: " + curPageName);
        }
        if(curPageName.equals("pref/configNotifRules"))
        {
            helpID="oem_admin_cs_notificationrules";
        }
        else if(curPageName.equals("pref/publicNotifRules"))
        {
            helpID="oem_admin_cs_notificationrules";
        }
        else if(curPageName.equals("pref/assignDevicesToRules"))
        {
            helpID="oem_admin_cs_assign_devices_rules";
        }
        else if(curPageName.equals("pref/assignRulesToDevices"))
        {
            helpID="oem_admin_cs_assign_rule2device";
        }
        else if(curPageName.equals("pref/notifRuleDetail"))
        {
            helpID="oem_admin_cs_view_rule";
        }
        else if(curPageName.equals("pref/userPreferences"))
        {
            helpID="oem_admin_cs_pref_general";
        }
        Help.setHelpTopic(context, helpID);
    }



}
