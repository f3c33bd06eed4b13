package oracle.sysman.eml.pref;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.sec.auth.OSSOLogin;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class NotifRuleEvents implements Constants
{

  private static final Category m_log = Category.getInstance(NotifRuleEvents.class);
  private static final String EMAIL_ADDRESSES_SOURCE = "emailAddresses";
  private static final String EMAIL_ADDR = "emailAddr";
  private static final String EMAIL_FORMAT = "format";
  private static final String SELECTED = "selected";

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
      // The cache is cleared only on a plain page load with no named event. Sort, goto and update
      // events come through here with an event name, so they keep their cached data.
      if(event == null || event.getName() == null)
        if(LoginUtil.isUserPrivileged(context))
        {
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
    // params stays null for pages that declare no required parameters.
    boolean error = PageUtil.checkParams(page, params, msgData);
    if(error)
    {
      Page errorPage = new Page("error");
      UIEventResult errResult = new UIEventResult(errorPage);
      errResult.setDataProvider(msgData.toDataProvider());
      result = errResult;
    } else
    {
      setupHelp(context, page);
      result = new EventResult(page);
    }
    if (m_log.isDebugEnabled())m_log.debug("NotifRulesPref.doLoad: OUT");
    return result;
  }

  public static EventResult doNull(BajaContext context, Page page, PageEvent event)
  {
    setupHelp(context, page);
    return new EventResult(page);
  }

  public static EventResult doSort(BajaContext context, Page page, PageEvent event)
  throws Throwable
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.doSort(): IN");
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");
    // The user's checkbox edits are merged into the cache before sorting, so sorting does not lose
    // unsaved changes.
    DictionaryData cacheData = NotifRuleEvents.getUserInput(context, page, event);
    if(cacheData != null)
    {
      if (m_log.isDebugEnabled()) m_log.debug("Cached data for notif devices setup page found. Sorting based on cached data ...");
      int columnIndex = NotifRulesPref.getSortColumn(sortValue, context, page);
      // getSortState's result is negated here, so the value passed as ascending is the reverse of
      // what getSortState returns.
      boolean ascending = !NotifRulesPref.getSortState(sortState);
      if (m_log.isDebugEnabled()) m_log.debug("columnIndex: " + columnIndex + ", " + "ascending: " + ascending + ", " + "sortValue: " + sortValue + ", " + "sortState: " + sortState);
      GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
      // A sort state that is null or blank sorts by the column alone, using the list's default
      // direction.
      if(sortState != null && !"".equals(sortState.trim()))
        list.sort(columnIndex, ascending);
      else
        list.sort(columnIndex);
      // Sorting jumps back to the first row, so the pager value becomes 1 (start 0 + 1).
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

  public static EventResult doGotoForTable(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.doGotoForTable(): IN");
    EventResult result = null;
    String strValue = event.getParameter("value");
    int gotoStart = 1;
    int intValue = 0;
    boolean showAll = false;
    // "all" shows every row starting from row 1. Any other value is a 1-based row number, and a
    // non-numeric value makes parseInt throw.
    if("all".equals(strValue))
    {
      intValue = 1;
      showAll = true;
    } else
    if(strValue != null && strValue.length() > 0)
      intValue = Integer.parseInt(strValue);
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
      // A gotoStart of 0 or less, such as an empty parameter, leaves the list position unchanged.
      // It is still written to the cache as gotoStart.
      if(list != null && gotoStart > 0)
      {
        // The pager value is 1-based and the list start is 0-based; for example, value 11 gives
        // start 10.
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

  public static EventResult doSearch(BajaContext context, Page page, PageEvent event)
  {
    context.getServletRequest();
    String search = event.getParameter("search");
    if(search == null)
      search = "";
    page.setProperty("search", search);
    // A new search always goes back to the first row.
    page.setProperty("value", "1");
    return new EventResult(page);
  }

  public static EventResult updateNotifRulesOverviewData(BajaContext context, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateNotifRulesOverviewData(): IN");
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(oracle.sysman.resources.NotifMsg.class.getName(), request);
    Page newPage = page;
    DictionaryData cacheData = NotifRuleEvents.getUserInput(context, page, event);
    if(cacheData == null)
    {
      if (m_log.isDebugEnabled()) m_log.debug("no rules to update data for ...");
      return doLoad(context, newPage, event);
    }
    GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
    // getMax is taken as the total number of cached rules, and all four arrays are sized to it and
    // kept index-aligned.
    int allSize = list.getMax();
    if (m_log.isDebugEnabled()) m_log.debug("allSize: " + allSize);
    String currentOwner = NotifRulesPref.getCurrentOwner(context);
    if (m_log.isDebugEnabled()) m_log.debug("CURRENT USER NAME FROM SESSION: " + currentOwner);
    int privilegedUser = 0;
    // Flags are sent as 1/0 ints rather than booleans.
    if(LoginUtil.isUserPrivileged(context))
      privilegedUser = 1;
    String ruleNamesArray[] = new String[allSize];
    String ruleOwnersArray[] = new String[allSize];
    int publicCBIntArray[] = new int[allSize];
    int emailCBIntArray[] = new int[allSize];
    for(int i = 0; i < allSize; i++)
    {
      // getActualItem ignores paging, so every cached rule is sent, including rules on pages that
      // were never shown. Those rules keep whatever checkbox state the cache last held.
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
    Exception ex = updateOverviewData(context, currentOwner, privilegedUser, ruleNamesArray, ruleOwnersArray, publicCBIntArray, emailCBIntArray);
    if(ex != null)
    {
      String updateMsg = nrb.getString("UPDATE_RULE_OVERVIEW_DB_ERR");
      String errMsg = "";
      if(ex instanceof SQLException)
      {
        int sqlCode = ((SQLException)ex).getErrorCode();
        if (m_log.isDebugEnabled()) m_log.debug("sqlCode: " + sqlCode);
        // These are application error numbers raised by the database call; each one gets its own
        // localized message, and any other code falls back to the raw SQL message.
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
      request.setAttribute("updateSucceeded", "false");
      request.setAttribute("updateMessage", updateMsg);
      request.setAttribute("updateFailedMessage", errMsg);
    } else
    {
      request.setAttribute("updateSucceeded", "true");
      request.setAttribute("updateMessage", nrb.getString("UPDATE_SUCCEEDED_MSG"));
      request.setAttribute("updateSucceededMessage", nrb.getString("UPDATE_SUCCEEDED_MSG"));
    }
    // Caches are cleared whether or not the update succeeded, so the next load re-reads the
    // current state from the database.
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
   * Returns the cached table data for the current page, with the checkbox states from the
   * submitted visible rows merged in, or null when nothing is cached. An unchecked box sends no
   * value, so anything other than "true" is stored as "false".
   */
  private static DictionaryData getUserInput(BajaContext context, Page page, PageEvent event)
  {
    // For any other page name the cache name stays empty, and the lookup runs with that empty
    // name.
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
    // The row count comes from the request's "notifRuleTable:length" parameter; when that
    // parameter is absent or not a number, Integer.parseInt throws and the calling event fails.
    String lengthStr = event.getParameter("notifRuleTable:length");
    if (m_log.isDebugEnabled()) m_log.debug("lengthStr=" + lengthStr);
    int visibleSize = Integer.parseInt(lengthStr);
    // copy the checkbox states of the visible table rows into the cached rows
    for(int i = 0; i < visibleSize; i++)
    {
      String ruleName = event.getParameter("notifRuleTable:notifRuleName:" + i);
      if(ruleName == null || ruleName.length() == 0)
        continue;
      String publicValue = event.getParameter("notifRuleTable:makePublicCheckbox:" + i);
      if(!"true".equals(publicValue))
        publicValue = "false";
      String sendEmail = event.getParameter("notifRuleTable:emailCheckbox:" + i);
      if(!"true".equals(sendEmail))
        sendEmail = "false";
      // Visible row i is matched to list.getItem(i), which is relative to the list's current start
      // position, so the cache must still hold the start it had when the page was rendered.
      // Otherwise the checkbox states land on the wrong rules.
      DictionaryData oneRow = (DictionaryData)list.getItem(i);
      oneRow.put("publicChecked", publicValue);
      oneRow.put("sendEmail", sendEmail);
    }

    return cacheData;
  }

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
    boolean reposUser = false;
    // The repository user check ignores case. currentOwner must not be null here.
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
      // Blank entries are skipped, but the loop still uses the original row index i for the radio
      // selection match.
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
        // Format "0" is stored as code 1 with the long flag set; every other value, including a
        // missing one, is stored as code 5 with the short flag set.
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
        // The selected radio value is compared with the form row index i, so every address split
        // out of the selected field is marked selected.
        if(selectedVal != null && selectedVal.equals(i + ""))
          oneRow.put("selected", "true");
        else
          oneRow.put("selected", "false");
        // value is a running index k over the parsed addresses, not over the form rows.
        oneRow.put("value", k + "");
        emailAddrList.addItem(oneRow);
        k++;
        if(userEmail.trim().length() == 0)
          userEmail = item;
        else
          userEmail = userEmail + ", " + item;
      }
    } 

    request.setAttribute("emailAddrList", emailAddrList);
    if (m_log.isDebugEnabled()) m_log.debug("userEmail=" + userEmail);
    // Both arrays are built from the deduplicated lists, so address i and format i stay paired.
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
      // The placeholder passwords let the validation below pass for these user types.
      if(type != null && (type.equals("2") || type.equals("3")))
      {
        userPwd = "dummy";
        userConfirmPwd = "dummy";
      }
    }
    if(m_log.isDebugEnabled())
      m_log.debug("user email from event parameter: " + userEmail);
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
    // The trimmed values from before removeSplats are kept because the validation receives both
    // forms of each password.
    String oldUserPwdBeforeRemovingSplats = oldUserPwd.trim();
    oldUserPwd = NotifRulesPref.removeSplats(oldUserPwd);
    String userPwdBeforeRemovingSplats = userPwd.trim();
    userPwd = NotifRulesPref.removeSplats(userPwd);
    userConfirmPwd = NotifRulesPref.removeSplats(userConfirmPwd);
    if(userEmail == null)
      userEmail = "";
    else
      userEmail = userEmail.trim();
    // When validation fails, nothing is written, and the entered values are sent back to the
    // request so the form can be refilled.
    if(userPreferencesErrorOccurred(reposUser, context, oldUserPwdBeforeRemovingSplats, oldUserPwd, userPwdBeforeRemovingSplats, userPwd, userConfirmPwd, userEmail))
      shouldUpdate = false;
    ArrayList emailUsedList = null;
    if(shouldUpdate)
    {
      // retValues is an out-parameter. It stays "false" unless tryUpdateUserPref sets it, and
      // "false" adds the gateway-not-set-up note to the success message.
      String retValues[] = new String[1];
      retValues[0] = "false";
      try
      {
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
        // If any removed address is still in use, the user is sent to a confirmation page. The
        // parsed lists are passed along there so the update can be finished after confirming.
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
          // Error code 988 gets the invalid-password message; any other SQL error shows its raw
          // message.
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
      request.setAttribute("oldUserPwd", oldUserPwd);
      request.setAttribute("userPwd", userPwd);
      request.setAttribute("userConfirmPwd", userConfirmPwd);
      request.setAttribute("userEmail", userEmail);
    }
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.updateUserPreferencesData(): OUT");
    return doLoad(context, newPage, event);
  }



}
