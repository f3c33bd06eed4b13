/*
 * Handles the events of the notification-method admin pages: the mail server settings, and the
 * devices that run an OS command, call a PL/SQL procedure or send SNMP traps. Each public handler
 * reads event parameters, trims and validates them, then does one of two things. It either saves
 * through a private helper that calls a stored procedure and returns any exception, or it sets
 * error flags and the typed values as request attributes. Named session caches carry data across
 * requests: the mail cache feeds the gateway save, the password cache refills the form after a
 * test, and device caches are cleared by saves, cancels and creates. Every other handler ends in
 * doNull.
 */
package oracle.sysman.eml.admin.rep;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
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
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.notification.DeviceManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.notification.Email;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.eml.pref.NotifRulesPref;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/*
 ** Event handling class for notification preferences page
 **
 */
public class NotifPrefEvents implements Constants, RepConstants
                               
{
   /**
    * Each debug call below is wrapped in isDebugEnabled, so the string concatenation in the
    * message is only built when debug logging is on.
    */
   private static final Category m_log =
        Category.getInstance (NotifPrefEvents.class);
   // cache names used for storing the mail gateway password data along with setup method data
   // for one session.
   private static String PASSWRD_CACHE_NAME = "SMTPPasswordCacheName";
   /**
    * Cache of the mail server form under keys mailGateway, userName, password, mailName,
    * mailAddress and the five REPEAT_ entries. testSmtpGateways and mailServerErrorOccurred write
    * it, and updateGatewayDataToRep and returnToGatewaySetup read it. The gateway save therefore
    * uses what was last validated, not the raw event.
    */
   private static String MAIL_CACHE_NAME = "MailCacheName";

   /**
    * Masked password text. Suppose a posted password equals this mask and the mail cache already
    * holds a non-empty password. Then testSmtpGateways and mailServerErrorOccurred keep the cached
    * one, and updateGatewayDataToRep sends the cached one. A form that redisplays the mask
    * therefore does not replace the stored password.
    */
   private static String ENCRYPTED_STRING = "******";

   /*
    ** Checks the mandatory page parameters and sets up the help topic.
    */
   public static EventResult doNull (BajaContext context, Page page, PageEvent event)
   {
      // Every other handler in this class returns through this method, so it is the last place
      // where a chosen page can be swapped for the error page.
      EventResult result = null;
      String[] params = null;

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doNull(): IN");

      // Only the three device setup pages and the detail page have required parameters. For any
      // other page params stays null and the check is left to PageUtil with no names to test.
      String curPageName = page.getName();

      // get the list of mandatory parameters required for the page
      if (curPageName.equals ("admin/rep/programDeviceSetup") ||
          curPageName.equals ("admin/rep/plsqlDeviceSetup") ||
          curPageName.equals ("admin/rep/snmpDeviceSetup"))
         params = new String[]{"mode"};
      else if (curPageName.equals ("admin/rep/notifDeviceDetail"))
         params = new String[]{"deviceName", "deviceType"};

      MessageData msgData = new MessageData ();
      // checkParams fills msgData and returns true when the page fails the check against params.
      // For example, the detail page without a deviceType property leads to the error page.
      boolean error = PageUtil.checkParams(page, params, msgData);

      // On failure the requested page is replaced by the generic "error" page carrying the
      // messages, and setupHelp is not called.
      if (error)
      {
         Page errorPage = new Page("error");
         UIEventResult errResult = new UIEventResult(errorPage);
         errResult.setDataProvider (msgData.toDataProvider ());
         result = errResult;
      }
      else
      {
         // Help is chosen from the final page's name, so handlers that switch pages get the help
         // of the page actually shown.
         setupHelp (context, page);
         result = new EventResult(page);
      }

      return result;
   }

  /**
   * This method takes the value and state of the sort link clicked in the 
   * pagelet, sorts the cached data based on this data, and refreshes the 
   * page. If cached data is not found, the <code>value</code> and
   * <code>state</code> properties are set to the page, and default
   * notification devices setup page is shown.
   */
   public static EventResult doSort
      (BajaContext context, Page page, PageEvent event)
      throws Throwable
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doSort(): IN");

      // Get the cache information
      DictionaryData cacheData = null;
      // The devices setup list is cached under this name together with its paging keys. Sorting
      // works on that cached copy without a new repository query.
      String cacheName = NotifPrefData.getNotifDevicesSetupCacheName();
      if (m_log.isDebugEnabled ())
         m_log.debug ("cacheName: " + cacheName);

      // Fetch the event parameters
      String sortValue = (String)event.getParameter ("value");
      String sortState = (String)event.getParameter ("state");

      // A null result means nothing is cached yet, for example right after doRefresh cleared it.
      cacheData = (DictionaryData) NotifRulesPref.getCachedObject (context, cacheName);

      if (cacheData != null)
      {
         // found the cached data
         if (m_log.isDebugEnabled ())
            m_log.debug ("Cached data for notif devices setup page found. Sorting based on cached data ...");

         // The clicked link's value picks the column index and its state picks the direction.
         // ascending is the negation of what getSortState returns for that state.
         int columnIndex = NotifPrefData.getSortColumn (sortValue);
         boolean ascending = ! NotifPrefData.getSortState (sortState);
         if (m_log.isDebugEnabled ())
            m_log.debug ("columnIndex: " + columnIndex + ", " +
                     "ascending: " + ascending + ", " +
                     "sortValue: " + sortValue + ", " +
                     "sortState: " + sortState);

         GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");
         // A blank or missing state uses the one-argument sort, whose direction is left to the
         // list itself. Only a real state gives an explicit direction.
         if (sortState != null && !"".equals (sortState.trim ()))
         {
            list.sort (columnIndex, ascending);
         }
         else
         {

            list.sort (columnIndex);
         }

         // set page param
         list.setStart (0);

         // Sorting moves the view back to the first row, so the paging keys are rewritten. value
         // is the 1-based position, getStart() plus one, so a start of 0 is stored as "1".
         // minValue is fixed at "1" and maxValue comes from getMax.
         cacheData.put ("blockSize", "" + list.getBlockSize());
         cacheData.put ("minValue", "1");
         cacheData.put ("maxValue", "" + list.getMax ());
         cacheData.put ("value", "" + (list.getStart () + 1));
         // The column entry is read from the list after sorting, so it reflects the sort just
         // applied.
         cacheData.put ("column", list.getColumnData ());
      }
      else
      {
         // cached data is not found.
         // set value and state as properties to the page
         if (m_log.isDebugEnabled ())
            m_log.debug ("Cached data for notif devices setup page not found. Setting values to page property ...");
         // With no cache, the sort request is kept as the page properties value and state, for
         // whatever later builds the list on this page.
         page.setProperty ("value", sortValue);
         page.setProperty ("state", sortState);
      }

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doSort(): OUT");

      // The sorted result is shown through doNull on the same page, so the parameter check and
      // help still apply.
      return doNull (context, page, event);
   }

  /**
   * This method moves the cached notification devices list to the position
   * selected in the pagelet and refreshes the page.
  */
  public static EventResult doGoto (BajaContext context, Page page, 
    PageEvent event) throws Throwable
  {
    if (m_log.isDebugEnabled ())
      m_log.debug ("NotifPrefEvents.doGoto");
    
    EventResult result = null;
    // value is the 1-based row the navigation asked for. A missing or non-numeric value makes
    // parseInt throw, and the exception leaves the method because it declares Throwable.
    int start = Integer.parseInt ((String) event.getParameter ("value"));
    if (m_log.isDebugEnabled ())
      m_log.debug ("start: " + start);

    // Get the cache information
    String cacheName = NotifPrefData.getNotifDevicesSetupCacheName ();
    if (m_log.isDebugEnabled ())
    {
      m_log.debug ("cacheName: " + cacheName);
    }
    DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject 
                               (context, cacheName);
    // Without a cache there is nothing to page through, and the page is simply shown again.
    if (cacheData != null)
    {
      GenDataObjectList list = (GenDataObjectList) cacheData.selectValue 
                               (null, "row");
      // Only positive positions move the list, and start is converted to the list's 0-based index.
      // For example, value "11" sets start 10. value is then read back from the list plus one, so
      // it matches whatever start the list kept.
      if ((list != null) && (start > 0))
      {
        list.setStart (start - 1);
        cacheData.put ("blockSize", "" + list.getBlockSize());
        cacheData.put ("minValue", "1");
        cacheData.put ("maxValue", "" + list.getMax ());
        cacheData.put ("value", "" + (list.getStart () + 1));
      }
    }
    // Go back to the null handler
    return doNull (context, page, event);
  }

  /**
   * This method resets the cached data so that it is queried again from the
   * repository, and then shows the notification devices setup page.
  */
   public static EventResult doRefresh (BajaContext context, Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doRefresh(): IN");

      Page newPage = page;

      String cacheName = NotifPrefData.getNotifDevicesSetupCacheName ();
      if (m_log.isDebugEnabled ())
         m_log.debug ("Resetting cache: " + cacheName);
      // Dropping the cached devices list forces the next render of the setup page to query the
      // repository again.
      NotifRulesPref.resetCachedObject (context, cacheName);

      // Whatever page raised the event, the result is always the devices setup page.
      newPage = new Page ("admin/rep/notifDevicesSetup");

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doRefresh(): OUT");
      return doNull (context, newPage, event);
   }

   /**
   * This method is intended to update the Global Mail Gateway Data to Repository.  
   * if an exception occurs during the update, an appropriate error message is
   * sent to the UI, along with the currently entered data.
   */
   public static EventResult updateGatewayData (BajaContext context, 
     Page page, PageEvent event)
   {
      // Saves the mail server settings when mailServerErrorOccurred accepts them; otherwise it
      // sets one flag per faulty field. Either way the devices setup page is returned, with the
      // outcome carried only on the request.
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.updateGatewayData(): IN");

      // Get the bundle
      HttpServletRequest request = context.getServletRequest();
      Page newPage = new Page ("admin/rep/notifDevicesSetup");
      Exception ex = null;
      boolean shouldUpdate = true;
      // Messages come from the NotifMsg bundle in the locale NLSUtil picks for this request.
      ResourceBundle nrb = NLSUtil.getBundle (NotifMsg.class.getName(), request);

      String mailGateway = (String) event.getParameter ("notifPrefMailGateway");
      String userName = (String) event.getParameter ("notifPrefUserName");
      String password = (String) event.getParameter ("notifPrefPassword");
      String confirmPassword = (String) event.getParameter 
                                        ("notifPrefConfirmPassword");
      String mailAddress = (String) event.getParameter ("notifPrefMailAddress");
      String mailName = (String) event.getParameter ("notifPrefMailName");

      // When REPEAT_ENABLED is not posted, frequency and count are taken from the hidden fields so
      // validation and the save still get numbers. For example, hidden "5" and "3" replace the
      // visible values.
      String repeat = (String) event.getParameter("REPEAT_ENABLED");
      String frequency=(String)event.getParameter("REPEAT_FREQUENCY");
      String count = (String) event.getParameter("REPEAT_COUNT");
      String frequencyHidden = (String)event.getParameter("REPEAT_FREQUENCY_HIDDEN");
      String countHidden = (String) event.getParameter("REPEAT_COUNT_HIDDEN");

      // repeat disabled - take the frequency and count from the hidden fields
      if (repeat == null)
      { 
         repeat="false";
         frequency = frequencyHidden;
         count = countHidden;
      }

      // The password fields are left out of the debug output; only the other fields are logged.
      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("mail gateway from event parameter: " + mailGateway);
         m_log.debug ("mail userName from event parameter: " + userName);
         m_log.debug ("mail address from event parameter: " + mailAddress);
         m_log.debug ("mail name from event parameter: " + mailName);
         m_log.debug ("repeat from event parameter: " + repeat);
         m_log.debug ("frequency from event parameter: " + frequency);
         m_log.debug ("count from event parameter: " + count);
      }


      // If any of the mail gateway data entered is incorrect, set the error
      // related to the corresponding data entered to the http servlet request,
      // which will be read from the page.
      if (mailGateway == null)
         mailGateway = "";
      else
         mailGateway = mailGateway.trim ();

      // Like the gateway above, each field becomes "" when absent and is trimmed otherwise. The
      // checks below therefore compare trimmed text and never see null.
      if (userName == null)
         userName = "";
      else
         userName = userName.trim ();

      if (password == null)
         password = "";
      else
         password = password.trim ();

      if (confirmPassword == null)
         confirmPassword = "";
      else
         confirmPassword = confirmPassword.trim ();

      if (mailAddress == null)
         mailAddress = "";
      else
         mailAddress = mailAddress.trim ();

      if (mailName == null)
         mailName = "";
      else
         mailName = mailName.trim ();

      // mailServerErrorOccurred must run before the save. Besides validating, it writes the
      // trimmed values into the mail cache when they pass, and updateGatewayDataToRep reads its
      // values from that cache.
      if (mailServerErrorOccurred (context, mailGateway, userName, password, 
            confirmPassword, mailAddress, mailName, repeat, frequency, count) )
         shouldUpdate = false;

      if (shouldUpdate)
      // No mail server setup error - proceed
      {
         // Reset the notif devices setup data in cache so that the latest data is displayed again
         NotifPrefData.resetNotifDevicesSetupDataCache (context);

         // updateGatewayDataToRep reports failure by returning the exception instead of throwing,
         // so both outcomes are handled here.
         ex = updateGatewayDataToRep (context, page, event);

         if (ex == null)
         {
             // No exception occurred - show the success message
             request.setAttribute ("updateSucceeded", "true");
             request.setAttribute ("updateMessage", 
                    nrb.getString ("UPDATE_SUCCEEDED_MSG"));
         }
         else
         {
            // show the error message depending on the exception
            String errMsg = "";

            // Only the SQL error code is examined. Code 20221 gives the privilege message with
            // "SUPER_USER" filled into its placeholder. Any other code, or a non-SQL exception,
            // gives the internal error text with the exception message after a newline.
            if (ex instanceof SQLException)
            {
               int sqlCode = ((SQLException) ex).getErrorCode ();
               if (m_log.isDebugEnabled ())
                  m_log.debug ("sqlCode: " + sqlCode + ", " +
                    "exception message: " + ex.getMessage ());

               if (sqlCode == 20221)
               {
                  // insufficient privileges
                  Object[] args = new Object[] { "SUPER_USER" };
                  String insufficientPrivErrMsg = 
                    nrb.getString ("INSUFFICIENT_PRIV_ERR_MSG");
                  errMsg = MessageFormat.format (insufficientPrivErrMsg, args);
               }
               else
               {
                  errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                    ex.getMessage ();
               }
            }
            else
            {
               if (m_log.isDebugEnabled ())
                  m_log.debug ("exception message: " + ex.getMessage ());

               errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                        ex.getMessage ();
            }

            // On failure the message goes under the same updateMessage key as on success, and
            // updateSucceeded "false" tells the page which case it is.
            request.setAttribute ("updateSucceeded", "false");
            request.setAttribute ("updateMessage", errMsg);
         }
      }
      else
      // mail setup errors have occured - so set the errors accordingly
      {
         // mailServerErrorOccurred only answers true or false, so each field is checked again here
         // to set its own error flag for the page.
         if (m_log.isDebugEnabled ())
            m_log.debug ("Setting the mail server error properties to the " +
              "http servlet request ...");

         // if the mail gateway is empty, show appropriate error
         if (mailGateway.length() == 0)
            request.setAttribute ("showEmptyMailGatewayError", Boolean.TRUE);
         else if ( mailGatewayNameErrorOccurred (mailGateway) )
            request.setAttribute ("showInvalidMailGatewayError", Boolean.TRUE);

         // if the user name is entered, the password fields are required and
         // must match; if only the password fields are filled, show the user
         // name error
         if (userName.length() != 0)
         {
            // With a user name, the passwords are required. For example, user "u", password "" and
            // confirm "x" sets showConfirmPasswordError and showPasswordError, while confirm ""
            // sets showEmptyConfirmPasswordError instead.
            if (password.length() == 0)
            {
               if (confirmPassword.length() == 0)
                  request.setAttribute ("showEmptyConfirmPasswordError", 
                      Boolean.TRUE);
               else
                  request.setAttribute ("showConfirmPasswordError", 
                      Boolean.TRUE);
               request.setAttribute ("showPasswordError", Boolean.TRUE);
            }
            else if (confirmPassword.length() == 0)
               request.setAttribute ("showEmptyConfirmPasswordError", 
                 Boolean.TRUE);
            else if (!confirmPassword.equals (password))
               request.setAttribute ("showConfirmPasswordError", 
                 Boolean.TRUE);
         }
         else if (password.length() == 0)
         {
            // With no user name and no password, a confirm value alone flags all three fields. If
            // all three are empty, nothing is flagged.
            if (confirmPassword.length() != 0)
            {
               request.setAttribute ("showUserNameError", Boolean.TRUE);
               request.setAttribute ("showPasswordError", Boolean.TRUE);
               request.setAttribute ("showConfirmPasswordError", Boolean.TRUE);
            }
         }
         else
         {
            // A password without a user name always flags the user name. It also flags the confirm
            // field when it differs, which includes an empty confirm: password "p" with confirm ""
            // sets both flags.
            request.setAttribute ("showUserNameError", Boolean.TRUE);
            if (!confirmPassword.equals (password))
               request.setAttribute ("showConfirmPasswordError", Boolean.TRUE);
         }

         // If the mail id name field is empty/invalid, show the corresponding error
         if (mailName.length() == 0)
            request.setAttribute ("showEmptyMailNameError", Boolean.TRUE);

         // if the mail address from field is empty, show appropriate error
         if (mailAddress.trim().length() == 0)
            request.setAttribute ("showEmptyMailAddressError", Boolean.TRUE);

         // If any of the repeat frequency or count fields are empty/invalid, show the corresponding error
         if (frequency == null || frequency.trim().length()==0)
            request.setAttribute ("showRepeatFreqError", Boolean.TRUE);
         else
         {
            try
            {
               // Frequency must parse as a positive int. "0" and "-2" fail the comparison, and
               // "abc" or " 5" with spaces fails parseInt because the value is not trimmed before
               // parsing. Each case sets showRepeatFreqError.
               if (Integer.parseInt (frequency) <= 0)
                  request.setAttribute ("showRepeatFreqError", Boolean.TRUE);
            }
            catch (NumberFormatException nfex)
            {
               request.setAttribute ("showRepeatFreqError", Boolean.TRUE);
            }
         }

         if (count == null || count.trim().length()==0)
            request.setAttribute ("showRepeatCountError", Boolean.TRUE);
         else
         {
            try
            {
               // Count follows the same rule as frequency: "3" passes, while "0", blank or
               // non-numeric values set showRepeatCountError.
               if (Integer.parseInt (count) <= 0)
                  request.setAttribute ("showRepeatCountError", Boolean.TRUE);
            }
            catch (NumberFormatException nfex)
            {
               request.setAttribute ("showRepeatCountError", Boolean.TRUE);
            }
         }

         // Add the data entered by the user to the request
         request.setAttribute ("notifPrefMailGateway", mailGateway);
         // The typed values, passwords included, are put back on the request so the setup page
         // shows them with the errors instead of the stored settings.
         request.setAttribute ("notifPrefUserName", userName);
         request.setAttribute ("notifPrefPassword", password);
         request.setAttribute ("notifPrefConfirmPassword", confirmPassword);
         request.setAttribute ("notifPrefMailAddress", mailAddress);

         request.setAttribute ("notifPrefMailName", mailName);

         // The repeat values go back as well, including the hidden copies, so a form with
         // repeating off still keeps the numbers it had.
         request.setAttribute ("REPEAT_ENABLED", repeat);
         request.setAttribute ("REPEAT_FREQUENCY", frequency);
         request.setAttribute("REPEAT_COUNT", count);
         request.setAttribute("REPEAT_FREQUENCY_HIDDEN",frequencyHidden);
         request.setAttribute("REPEAT_COUNT_HIDDEN", countHidden);
      }

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.updateGatewayData(): OUT");

      // newPage is the devices setup page in every branch; doNull adds the parameter check and
      // help.
      return doNull (context, newPage, event);
   }

   /**
    * Saves a program (OS command) notification device. It validates the name and command, splits
    * the command text into a program and its arguments, writes them through
    * updateOsCommandDataToRep, and maps the outcome to request attributes. Success and unexpected
    * failures return the devices list. Bad input, a quote error or a duplicate name return the
    * program setup page in the same mode, with the entered data cached.
    */
   public static EventResult doSetupOsCommandDevice (
     BajaContext context, Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doSetupOsCommandDevice(): IN");

      // Get the bundle
      HttpServletRequest request = context.getServletRequest();
      Page newPage = new Page ("admin/rep/notifDevicesSetup");
      Exception ex = null;
      boolean shouldUpdate = true;
      boolean duplicateDeviceNameErrOccurred = false;
      ResourceBundle nrb = NLSUtil.getBundle (NotifMsg.class.getName(), request);

      // If command setup data is provided and correct, proceed to update.
      String deviceName = (String) event.getParameter ("deviceName");
      String deviceDesc = (String) event.getParameter ("deviceDesc");
      String osCommandName = (String) event.getParameter ("osCommandName");
      // Type 2 is the type this method saves. Its display name is needed only to cache the entered
      // data for redisplay.
      String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName (
                               context, 2);
      // The mode ("create" from createDevice, "create" or "edit" from createLikeEditDevice) lives
      // on the page, not in the event. It decides the flag the helper sends (1 for "edit", 0
      // otherwise) and the success message.
      String mode = (String) page.getProperty ("mode");

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceDesc: " + deviceDesc);
         m_log.debug ("osCommandName: " + osCommandName);
         m_log.debug ("mode: " + mode);
      }

      if (deviceName == null)
         deviceName = "";
      else
         deviceName = deviceName.trim ();

      if (deviceDesc == null)
         deviceDesc = "";
      else
         deviceDesc = deviceDesc.trim ();

      if (osCommandName == null)
         osCommandName = "";
      else
         osCommandName = osCommandName.trim ();

      // commandName starts as the whole trimmed text and is replaced by the first parsed token
      // only when parsing succeeds.
      String commandName = osCommandName;
      String[] commandParams = null;

      if (mode == null)
         mode = "";
      else
         mode = mode.trim ();

      // The check fails on an empty name, a name containing "|", or an empty command. The page
      // then goes back to program setup, and the error branch further down sets the specific
      // flags.
      if (osCommandSetupErrorOccurred (deviceName, osCommandName))
      {
         shouldUpdate = false;
         newPage = new Page ("admin/rep/programDeviceSetup");
         newPage.setProperty ("mode", mode);
      }
      else
      {
        // parseScriptParameters splits on spaces and keeps double-quoted text as one argument. For
        // example, mail -s "disk full" ops gives command "mail" and the parameters -s, disk full
        // and ops.
        try
        {
          // parse os command string and set parameters accordingly
          // so that update method in mgmt_preferences is correctly called.
          Object[] parsed
            = parseScriptParameters (osCommandName);
          commandName = (String) parsed[0];
          commandParams = (String[]) parsed[1];
        }
        catch (RuntimeException e)
        {
          shouldUpdate = false;
          newPage = new Page ("admin/rep/programDeviceSetup");
          newPage.setProperty ("mode", mode);
          request.setAttribute ("showInvalidCommandError", Boolean.TRUE);
        }

      }

      if (shouldUpdate)
      {
         // reset cached device data and reset notif devices setup data 
         // so that the latest data is displayed again for these pages
         NotifPrefData.resetDeviceDataCache (context, 2);
         NotifPrefData.resetNotifDevicesSetupDataCache (context);

         // update the os command data to rep.
         ex = updateOsCommandDataToRep (context, page, event, commandName, commandParams);

         if (ex == null)
         {
             // No exception occurred - show the success message
             String updateMsg = nrb.getString ("UPDATE_SUCCEEDED_MSG");

             // In create mode the generic success text is replaced by the creation message naming
             // the device.
             if ("create".equals (mode))
             {
                Object[] deviceNameArgs = new Object[] { deviceName };
                updateMsg = MessageFormat.format 
                        (nrb.getString ("CREATE_NOTIF_DEVICE_SUCCESS_MSG"), 
                        deviceNameArgs);
             }

             request.setAttribute ("updateSucceeded", "true");
             request.setAttribute ("updateMessage", updateMsg);
         }
         else
         {
            String errMsg = "";

            // Code 20221 gives the privilege message, 20236 marks a duplicate name, and 20237
            // gives the not-found message with the device name. Any other code, or a non-SQL
            // exception, gives the internal error with the exception text.
            if (ex instanceof SQLException)
            {
               int sqlCode = ((SQLException) ex).getErrorCode ();
               if (m_log.isDebugEnabled ())
                  m_log.debug ("sqlCode: " + sqlCode + ", " +
                    "exception message: " + ex.getMessage ());

               if (sqlCode == 20221)
               {
                  // insufficient privileges
                  Object[] args = new Object[] { "SUPER_USER" };
                  String insufficientPrivErrMsg = 
                    nrb.getString ("INSUFFICIENT_PRIV_ERR_MSG");
                  errMsg = MessageFormat.format (insufficientPrivErrMsg, args);
               }
               else if (sqlCode == 20236)
               {
                  // EM_DUPLICATE_DEVICE_NAME
                  duplicateDeviceNameErrOccurred = true;
               }
               else if (sqlCode == 20237)
               {
                  // EM_DEVICE_DOES_NOT_EXIST
                  Object[] args = new Object[] { deviceName };
                  String deviceDoesNotExistErrMsg = 
                    nrb.getString ("DEVICE_DOES_NOT_EXIST_ERR_MSG");
                  errMsg = MessageFormat.format (deviceDoesNotExistErrMsg, args);
               }
               else
               {
                  errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                    ex.getMessage ();
               }
            }
            else
            {
               if (m_log.isDebugEnabled ())
                  m_log.debug ("exception message: " + ex.getMessage ());

               errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                        ex.getMessage ();
            }

            // A duplicate name is handled as an input error. The form is shown again in the same
            // mode with the entered values cached, and errMsg is not used.
            if (duplicateDeviceNameErrOccurred)
            {
               newPage = new Page ("admin/rep/programDeviceSetup");
               newPage.setProperty ("mode", mode);
               request.setAttribute ("showDuplicateDeviceNameError", Boolean.TRUE);

               // Preserve the data entered for re-editing
               NotifPrefData.cacheCommandData (context, deviceName, deviceTypeDName,
                                               deviceDesc, osCommandName, null);
            }
            else
            {
               // show internal error page
               request.setAttribute ("updateSucceeded", "false");
               // Other failures return to the devices list under updateFailedMessage, a different
               // key from the updateMessage used on success.
               request.setAttribute ("updateFailedMessage", errMsg);
            }
         }
      }
      else
      // command setup errors have occured - so set the errors accordingly
      {
         // This branch is reached on a validation failure and on a parse failure. After a parse
         // failure none of the flags below apply, since the name and command already passed the
         // check.
         if (m_log.isDebugEnabled ())
            m_log.debug ("Setting the command setup error properties to the " +
              "http servlet request ...");

         // If the device name field is empty/invalid , show the corresponding error
         if (deviceName.length() == 0)
            request.setAttribute ("showEmptyDeviceNameError", Boolean.TRUE);
         else
         {
            // A "|" in the name is rejected; for example, "ops|mail" sets
            // showInvalidDeviceNameError.
            if (deviceName.indexOf ("|") != -1)
               request.setAttribute ("showInvalidDeviceNameError", Boolean.TRUE);
         }

         // If the command name field is empty, show the corresponding error
         if (osCommandName.length() == 0)
            request.setAttribute ("showEmptyCommandNameError", Boolean.TRUE);

         // Preserve the data entered for re-editing
         NotifPrefData.cacheCommandData (context, deviceName, deviceTypeDName,
                                         deviceDesc, osCommandName, null);
      }

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doSetupOsCommandDevice(): OUT");

      // Every switch to the program setup page above also sets the mode property that doNull
      // requires for that page.
      return doNull (context, newPage, event);
   }

   /**
    * Saves a PL/SQL procedure device the same way the OS command handler saves a program device,
    * but without argument parsing. One more repository code, 20233, sends the user back to the
    * form with showInvalidProcedureError.
    */
   public static EventResult doSetupPlsqlDevice (
     BajaContext context, Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doSetupPlsqlDevice(): IN");

      // Get the bundle
      HttpServletRequest request = context.getServletRequest();
      Page newPage = new Page ("admin/rep/notifDevicesSetup");
      Exception ex = null;
      boolean shouldUpdate = true;
      boolean duplicateDeviceNameErrOccurred = false;
      boolean invalidProcedureErrOccurred = false;
      ResourceBundle nrb = NLSUtil.getBundle (NotifMsg.class.getName(), request);

      // If plsql procedure data is provided and correct, proceed to update.
      String deviceName = (String) event.getParameter ("deviceName");
      String deviceDesc = (String) event.getParameter ("deviceDesc");
      String plsqlProcName = (String) event.getParameter ("plsqlProcName");
      // Type 4 is the type this method saves. Its display name is used only when caching the
      // entered data.
      String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName (
                               context, 4);
      String mode = (String) page.getProperty ("mode");

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceDesc: " + deviceDesc);
         m_log.debug ("plsqlProcName: " + plsqlProcName);
         m_log.debug ("mode: " + mode);
      }

      if (deviceName == null)
         deviceName = "";
      else
         deviceName = deviceName.trim ();

      if (deviceDesc == null)
         deviceDesc = "";
      else
         deviceDesc = deviceDesc.trim ();

      if (plsqlProcName == null)
         plsqlProcName = "";
      else
         plsqlProcName = plsqlProcName.trim ();

      if (mode == null)
         mode = "";
      else
         mode = mode.trim ();

      // The check rejects an empty name, a name containing "|", or an empty procedure name. For
      // example, name "notify" with procedure "" fails.
      if (plsqlProcSetupErrorOccurred (deviceName, plsqlProcName))
      {
         shouldUpdate = false;
         newPage = new Page ("admin/rep/plsqlDeviceSetup");
         newPage.setProperty ("mode", mode);
      }

      if (shouldUpdate)
      {
         // reset cached device data and reset notif devices setup data 
         // so that the latest data is displayed again for these pages
         NotifPrefData.resetDeviceDataCache (context, 4);
         NotifPrefData.resetNotifDevicesSetupDataCache (context);

         // update the plsql procedure data to rep.
         ex = updatePlsqlProcDataToRep (context, page, event);

         if (ex == null)
         {
             // No exception occurred - show the success message
             String updateMsg = nrb.getString ("UPDATE_SUCCEEDED_MSG");

             // In create mode the message names the new device; in edit mode the generic success
             // text stays.
             if ("create".equals (mode))
             {
                Object[] deviceNameArgs = new Object[] { deviceName };
                updateMsg = MessageFormat.format 
                        (nrb.getString ("CREATE_NOTIF_DEVICE_SUCCESS_MSG"), 
                        deviceNameArgs);
             }

             request.setAttribute ("updateSucceeded", "true");
             request.setAttribute ("updateMessage", updateMsg);
         }
         else
         {
            String errMsg = "";

            if (ex instanceof SQLException)
            {
               int sqlCode = ((SQLException) ex).getErrorCode ();
               if (m_log.isDebugEnabled ())
                  m_log.debug ("sqlCode: " + sqlCode + ", " +
                    "exception message: " + ex.getMessage ());

               // Of the repository codes, 20236 and 20233 become form errors. 20221, 20237 and all
               // others build errMsg for the devices list.
               if (sqlCode == 20221)
               {
                  // insufficient privileges
                  Object[] args = new Object[] { "SUPER_USER" };
                  String insufficientPrivErrMsg = 
                    nrb.getString ("INSUFFICIENT_PRIV_ERR_MSG");
                  errMsg = MessageFormat.format (insufficientPrivErrMsg, args);
               }
               else if (sqlCode == 20236)
               {
                  // EM_DUPLICATE_DEVICE_NAME
                  duplicateDeviceNameErrOccurred = true;
               }
               else if (sqlCode == 20233)
               {
                  // EM_NOTIF_DEVICE_PROCEDURE_INVALID
                  invalidProcedureErrOccurred = true;
               }
               else if (sqlCode == 20237)
               {
                  // EM_DEVICE_DOES_NOT_EXIST
                  Object[] args = new Object[] { deviceName };
                  String deviceDoesNotExistErrMsg = 
                    nrb.getString ("DEVICE_DOES_NOT_EXIST_ERR_MSG");
                  errMsg = MessageFormat.format (deviceDoesNotExistErrMsg, args);
               }
               else
               {
                  errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                    ex.getMessage ();
               }
            }
            else
            {
               if (m_log.isDebugEnabled ())
                  m_log.debug ("exception message: " + ex.getMessage ());

               errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                        ex.getMessage ();
            }

            // A duplicate name and an invalid procedure both return the form in the same mode and
            // cache the typed values; they differ only in the flag set.
            if (duplicateDeviceNameErrOccurred)
            {
               newPage = new Page ("admin/rep/plsqlDeviceSetup");
               newPage.setProperty ("mode", mode);
               request.setAttribute ("showDuplicateDeviceNameError", Boolean.TRUE);

               // Preserve the data entered for re-editing
               NotifPrefData.cachePlsqlProcData (context, deviceName, deviceTypeDName,
                                               deviceDesc, plsqlProcName, null);
            }
            else if (invalidProcedureErrOccurred)
            {
               newPage = new Page ("admin/rep/plsqlDeviceSetup");
               newPage.setProperty ("mode", mode);
               request.setAttribute ("showInvalidProcedureError", Boolean.TRUE);

               // Preserve the data entered for re-editing
               NotifPrefData.cachePlsqlProcData (context, deviceName, deviceTypeDName,
                                               deviceDesc, plsqlProcName, null);
            }
            else
            {
               // show internal error page
               request.setAttribute ("updateSucceeded", "false");
               // Any remaining failure goes back to the devices list, with the message under
               // updateFailedMessage.
               request.setAttribute ("updateFailedMessage", errMsg);
            }
         }
      }
      else
      // command setup errors have occured - so set the errors accordingly
      {
         // Validation failed. The flags below repeat the checks of plsqlProcSetupErrorOccurred one
         // by one so the page can mark each field.
         if (m_log.isDebugEnabled ())
            m_log.debug ("Setting the command setup error properties to the " +
              "http servlet request ...");

         // If the device name field is empty/invalid, show the corresponding error
         if (deviceName.length() == 0)
            request.setAttribute ("showEmptyDeviceNameError", Boolean.TRUE);
         else
         {
            if (deviceName.indexOf ("|") != -1)
               request.setAttribute ("showInvalidDeviceNameError", Boolean.TRUE);
         }

         // If the plsql procedure name field is empty, show the corresponding error
         if (plsqlProcName.length() == 0)
            request.setAttribute ("showEmptyPlsqlNameError", Boolean.TRUE);

         // Preserve the data entered for re-editing
         NotifPrefData.cachePlsqlProcData (context, deviceName, 
           deviceTypeDName, deviceDesc, plsqlProcName, null);
      }

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doSetupPlsqlDevice(): OUT");

      // The plsql setup page, when chosen, carries the mode property that doNull checks for it.
      return doNull (context, newPage, event);
   }

   /**
    * Saves an SNMP device. It validates the name, host and port, writes them through
    * updateSnmpDataToRep, and maps the result as the other device handlers do. A blank port
    * defaults to 162 and a blank community to "public".
    */
   public static EventResult doSetupSnmpDevice (
     BajaContext context, Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doSetupSnmpDevice(): IN");

      // Get the bundle
      HttpServletRequest request = context.getServletRequest();
      Page newPage = new Page ("admin/rep/notifDevicesSetup");
      Exception ex = null;
      boolean shouldUpdate = true;
      boolean duplicateDeviceNameErrOccurred = false;
      ResourceBundle nrb = NLSUtil.getBundle (NotifMsg.class.getName(), request);

      // If snmp device setup data is provided and correct, proceed to update.
      String deviceName = (String) event.getParameter ("deviceName");
      String deviceDesc = (String) event.getParameter ("deviceDesc");
      String snmpHostName = (String) event.getParameter ("snmpHostName");
      String snmpPort = (String) event.getParameter ("snmpPort");
      String snmpCommunity = (String) event.getParameter ("snmpCommunity");
      // Type 3 is the type this method saves. The display name serves only the caching of the
      // entered data.
      String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName (
                               context, 3);
      String mode = (String) page.getProperty ("mode");

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceDesc: " + deviceDesc);
         m_log.debug ("snmpHostName: " + snmpHostName);
         m_log.debug ("snmpPort: " + snmpPort);
         m_log.debug ("snmpCommunity: " + snmpCommunity);
         m_log.debug ("mode: " + mode);
      }

      if (deviceName == null)
         deviceName = "";
      else
         deviceName = deviceName.trim ();

      if (deviceDesc == null)
         deviceDesc = "";
      else
         deviceDesc = deviceDesc.trim ();

      if (snmpHostName == null)
         snmpHostName = "";
      else
         snmpHostName = snmpHostName.trim ();

      // Blank port and community get defaults; for example, an empty port becomes "162". A
      // non-blank port keeps its spaces, so " 163" later fails parseInt in the validation.
      if (snmpPort == null || snmpPort.trim().length() == 0)
         snmpPort = "162";
      if (snmpCommunity == null || snmpCommunity.trim().length() == 0)
         snmpCommunity = "public";

      if (mode == null)
         mode = "";
      else
         mode = mode.trim ();

      // snmpSetupErrorOccurred fails on an empty or "|"-containing name, an empty host, or a port
      // that is not an int in 0..65535.
      if (snmpSetupErrorOccurred (deviceName, snmpHostName, snmpPort))
      {
         shouldUpdate = false;
         newPage = new Page ("admin/rep/snmpDeviceSetup");
         newPage.setProperty ("mode", mode);
      }

      if (shouldUpdate)
      {
         // reset cached device data and reset notif devices setup data 
         // so that the latest data is displayed again for these pages
         NotifPrefData.resetDeviceDataCache (context, 3);
         NotifPrefData.resetNotifDevicesSetupDataCache (context);

         // update the snmp device setup data to rep.
         ex = updateSnmpDataToRep (context, page, event);

         if (ex == null)
         {
             // No exception occurred - show the success message
             String updateMsg = nrb.getString ("UPDATE_SUCCEEDED_MSG");

             // Create mode replaces the generic text with a message naming the device.
             if ("create".equals (mode))
             {
                Object[] deviceNameArgs = new Object[] { deviceName };
                updateMsg = MessageFormat.format 
                        (nrb.getString ("CREATE_NOTIF_DEVICE_SUCCESS_MSG"), 
                        deviceNameArgs);
             }

             request.setAttribute ("updateSucceeded", "true");
             request.setAttribute ("updateMessage", updateMsg);
             
         }
         else
         {
            String errMsg = "";

            if (ex instanceof SQLException)
            {
               int sqlCode = ((SQLException) ex).getErrorCode ();
               if (m_log.isDebugEnabled ())
                  m_log.debug ("sqlCode: " + sqlCode + ", " +
                    "exception message: " + ex.getMessage ());

               // Code 20236 sends the user back to the form. 20221, 20237 and other failures build
               // errMsg, which is shown on the devices list.
               if (sqlCode == 20221)
               {
                  // insufficient privileges
                  Object[] args = new Object[] { "SUPER_USER" };
                  String insufficientPrivErrMsg = 
                    nrb.getString ("INSUFFICIENT_PRIV_ERR_MSG");
                  errMsg = MessageFormat.format (insufficientPrivErrMsg, args);
               }
               else if (sqlCode == 20236)
               {
                  // EM_DUPLICATE_DEVICE_NAME
                  duplicateDeviceNameErrOccurred = true;
               }
               else if (sqlCode == 20237)
               {
                  // EM_DEVICE_DOES_NOT_EXIST
                  Object[] args = new Object[] { deviceName };
                  String deviceDoesNotExistErrMsg = 
                    nrb.getString ("DEVICE_DOES_NOT_EXIST_ERR_MSG");
                  errMsg = MessageFormat.format (deviceDoesNotExistErrMsg, args);
               }
               else
               {
                  errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                    ex.getMessage ();
               }
            }
            else
            {
               if (m_log.isDebugEnabled ())
                  m_log.debug ("exception message: " + ex.getMessage ());

               errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                        ex.getMessage ();
            }

            // On a duplicate name the form returns in the same mode, with host, port and community
            // cached along with the name and description.
            if (duplicateDeviceNameErrOccurred)
            {
               newPage = new Page ("admin/rep/snmpDeviceSetup");
               newPage.setProperty ("mode", mode);
               request.setAttribute ("showDuplicateDeviceNameError", Boolean.TRUE);

               // Preserve the data entered for re-editing
               NotifPrefData.cacheSnmpData (context, deviceName, 
                 deviceTypeDName, deviceDesc, snmpHostName, snmpPort, snmpCommunity, null);
            }
            else
            {
               // show internal error page
               request.setAttribute ("updateSucceeded", "false");
               // Other failures are reported on the devices list under updateFailedMessage.
               request.setAttribute ("updateFailedMessage", errMsg);
            }
         }
      }
      else
      // command setup errors have occured - so set the errors accordingly
      {
         // Validation failed. Each field is checked again to set its own flag, and the typed
         // values are cached for the form.
         if (m_log.isDebugEnabled ())
            m_log.debug ("Setting the snmp setup error properties to the " +
              "http servlet request ...");

         // If the device name field is empty/invalid, show the corresponding error
         if (deviceName.length() == 0)
            request.setAttribute ("showEmptyDeviceNameError", Boolean.TRUE);
         else
         {
            // A name containing "|", such as "trap|1", sets showInvalidDeviceNameError.
            if (deviceName.indexOf ("|") != -1)
               request.setAttribute ("showInvalidDeviceNameError", Boolean.TRUE);
         }

         // If the snmp port is not within the range of 0..65535, show the corresponding error
         // Also, any text in the text area should be invalid and should be caught
         // here.
         if (!isSnmpPortValid (snmpPort))
            request.setAttribute ("showInvalidSnmpPortError", Boolean.TRUE);

         // If the snmp hostName field is empty, show the corresponding error
         if (snmpHostName.length() == 0)
            request.setAttribute ("showEmptySnmpHostNameError", Boolean.TRUE);

         // Preserve the data entered for re-editing
         NotifPrefData.cacheSnmpData (context, deviceName, 
           deviceTypeDName, deviceDesc, snmpHostName, snmpPort, snmpCommunity, null);
      }

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doSetupSnmpDevice(): OUT");

      return doNull (context, newPage, event);
   }

   /**
    * Cancelling the program setup clears the cache of entered program device data, so the next
    * visit to that form does not show it, and returns to the devices list.
    */
   public static EventResult doCancelOsCommandSetup (
     BajaContext context, Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doCancelOsCommandSetup(): IN");

      Page newPage = new Page ("admin/rep/notifDevicesSetup");

      String cacheName = NotifPrefData.getDeviceCacheName (2);
      if (m_log.isDebugEnabled ())
         m_log.debug ("cacheName: " + cacheName);
      NotifRulesPref.resetCachedObject (context, cacheName);

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doCancelOsCommandSetup(): OUT");
      return doNull (context, newPage, event);
   }

   /**
    * Same as the program cancel, for the cache of type 4, the PL/SQL devices.
    */
   public static EventResult doCancelPlsqlSetup (
     BajaContext context, Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doCancelPlsqlSetup(): IN");

      Page newPage = new Page ("admin/rep/notifDevicesSetup");

      String cacheName = NotifPrefData.getDeviceCacheName (4);
      if (m_log.isDebugEnabled ())
         m_log.debug ("cacheName: " + cacheName);
      NotifRulesPref.resetCachedObject (context, cacheName);

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doCancelPlsqlSetup(): OUT");
      return doNull (context, newPage, event);
   }

   /**
    * Same as the program cancel, for the cache of type 3, the SNMP devices.
    */
   public static EventResult doCancelSnmpSetup (
     BajaContext context, Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doCancelSnmpSetup(): IN");

      Page newPage = new Page ("admin/rep/notifDevicesSetup");

      String cacheName = NotifPrefData.getDeviceCacheName (3);
      if (m_log.isDebugEnabled ())
         m_log.debug ("cacheName: " + cacheName);
      NotifRulesPref.resetCachedObject (context, cacheName);

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.doCancelSnmpSetup(): OUT");
      return doNull (context, newPage, event);
   }

   /**
    * Opens the setup form for a new device of the chosen kind, in create mode.
    */
   public static EventResult createDevice (BajaContext context, Page page, 
      PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.createDevice(): IN");

      Page newPage = new Page ("admin/rep/notifDevicesSetup");
      String typeId = (String) event.getParameter ("createTypeChoice");

      if (m_log.isDebugEnabled ())
         m_log.debug ("typeId: " + typeId);

      // createTypeChoice "oscommand", "plsql" or "snmp" picks the form. Any other value leaves the
      // devices list page, which still gets the mode property.
      if ("oscommand".equals (typeId))
         newPage = new Page ("admin/rep/programDeviceSetup");
      else if ("plsql".equals (typeId))
         newPage = new Page ("admin/rep/plsqlDeviceSetup");
      else if ("snmp".equals (typeId))
         newPage = new Page ("admin/rep/snmpDeviceSetup");

      newPage.setProperty ("mode", "create");

      // reset all cached device data so that it will be fetched again for all device pages
      NotifRulesPref.resetCachedObject (context, NotifPrefData.getDeviceCacheName( 2));
      NotifRulesPref.resetCachedObject (context, NotifPrefData.getDeviceCacheName( 4));
      NotifRulesPref.resetCachedObject (context, NotifPrefData.getDeviceCacheName( 3));

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.createDevice(): OUT");

      return doNull (context, newPage, event);
   }

   /**
    * Opens the detail page for the device selected in the devices table.
    */
   public static EventResult viewDevice (BajaContext context, Page page, 
     PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.viewDevice(): IN");

      // Get the name and type of the device whose details are to be viewed
      String selectedIndex = (String) event.getParameter 
                             ("devicesTable:selected");
      // The table posts the selected row index, and each row's fields are named with it. For
      // example, index "2" reads "devicesTable:deviceName:2" and "devicesTable:deviceType:2".
      String deviceName = (String) event.getParameter ("devicesTable:" +
                          "deviceName:" + selectedIndex);
      String deviceType = (String) event.getParameter ("devicesTable:" +
                          "deviceType:" + selectedIndex);

      if (deviceName == null)
         deviceName = "";
      if (deviceType == null)
         deviceType = "";

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("selectedIndex: " + selectedIndex);
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceType: " + deviceType);
      }

      // doNull requires deviceName and deviceType on the detail page, so both are set as page
      // properties; missing values are passed as "".
      Page newPage = new Page ("admin/rep/notifDeviceDetail");
      newPage.setProperty ("deviceName", deviceName);
      newPage.setProperty ("deviceType", deviceType);

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.viewDevice(): OUT");

      return doNull (context, newPage, event);
   }

   /**
    * Shares createLikeEditDevice with editDevice and differs only in passing "create", which the
    * save handlers turn into mode flag 0 and a creation message.
    */
   public static EventResult createLikeDevice (BajaContext context, Page page, 
      PageEvent event)
   {
      return createLikeEditDevice (context, page, event, "create");
   }

   /**
    * Same as createLikeDevice but with mode "edit", which the save helpers send as mode flag 1.
    */
   public static EventResult editDevice (BajaContext context, Page page, 
      PageEvent event)
   {
      return createLikeEditDevice (context, page, event, "edit");
   }

   /**
    * Picks the setup form from the selected row's numeric type and passes the device name and type
    * on as request attributes.
    */
   private static EventResult createLikeEditDevice (BajaContext context, Page page, 
     PageEvent event, String mode)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.createLikeEditDevice(): IN");

      // Get the name and type of the device to be cloned or edited.
      int deviceTypeIntVal = 2;

      // Get the bundle
      HttpServletRequest request = context.getServletRequest();
      Page newPage = new Page ("admin/rep/programDeviceSetup");

      String selectedIndex = (String) event.getParameter 
                             ("devicesTable:selected");
      String deviceName = (String) event.getParameter ("devicesTable:" +
                          "deviceName:" + selectedIndex);
      String deviceType = (String) event.getParameter ("devicesTable:" +
                          "deviceType:" + selectedIndex);

      if (deviceName == null)
         deviceName = "";
      if (deviceType == null)
         deviceType = "";

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("selectedIndex: " + selectedIndex);
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceType: " + deviceType);
      }

      // The type arrives as text. A non-numeric value becomes -1, which matches no branch, so the
      // program setup page chosen at the start is kept.
      try
      {
        // Device type in int format
        deviceTypeIntVal = Integer.parseInt (deviceType);
      }
      catch (Exception e)
      {
        deviceTypeIntVal = -1;
      }

      if (deviceTypeIntVal == 2)
         newPage = new Page ("admin/rep/programDeviceSetup");
      else if (deviceTypeIntVal == 4)
         newPage = new Page ("admin/rep/plsqlDeviceSetup");
      else if (deviceTypeIntVal == 3)
         newPage = new Page ("admin/rep/snmpDeviceSetup");

      // The mode decides how the save handlers treat the form, and reVisit is reset to "false" for
      // the setup page.
      newPage.setProperty ("mode", mode);
      newPage.setProperty ("reVisit", "false");        // reset the reVisit flag

      // Name and type go on the request rather than the page, so they last only for this render.
      request.setAttribute ("deviceName", deviceName);
      request.setAttribute ("deviceType", deviceType);

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.createLikeEditDevice(): OUT");

      return doNull (context, newPage, event);
   }

   /**
    * Shows the delete confirmation for the selected table row.
    */
   public static EventResult confirmDeleteDevice (BajaContext context, Page page, 
     PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.confirmDeleteDevice(): IN");

      // Get the name and type of the device to be deleted.
      HttpServletRequest request = context.getServletRequest();
      Page newPage = new Page ("admin/rep/programDeviceSetup");

      String selectedIndex = (String) event.getParameter 
                             ("devicesTable:selected");
      String deviceName = (String) event.getParameter ("devicesTable:" +
                          "deviceName:" + selectedIndex);
      String deviceType = (String) event.getParameter ("devicesTable:" +
                          "deviceType:" + selectedIndex);

      if (deviceName == null)
         deviceName = "";
      if (deviceType == null)
         deviceType = "";

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("selectedIndex: " + selectedIndex);
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceType: " + deviceType);
      }

      // The confirmation page is always shown. deleteDevice later reads the device as the event
      // parameters deviceName and deviceType.
      newPage = new Page ("admin/rep/notifDeviceDelConfirm");

      // pass the selected device to the confirmation page
      request.setAttribute ("deviceName", deviceName);
      request.setAttribute ("deviceType", deviceType);

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.confirmDeleteDevice(): OUT");

      return doNull (context, newPage, event);
   }

   /**
    * Deletes a device when the confirmation answer is "Yes", then returns to the devices list with
    * a result message.
    */
   public static EventResult deleteDevice (BajaContext context, Page page, 
     PageEvent event)
   {
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.deleteDevice(): IN");

      EventResult result = null;


      HttpServletRequest request = context.getServletRequest();
      NLSUtil.getBundle( CommonResourceBundle.class.getName(),request);
      ResourceBundle nrb = NLSUtil.getBundle (NotifMsg.class.getName(), request);

      String deviceName = (String) event.getParameter ("deviceName");
      String deviceType = (String) event.getParameter ("deviceType");

      if (deviceName == null)
         deviceName = "";
      if (deviceType == null)
         deviceType = "";

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceType: " + deviceType);
      }

      Page newPage = new Page ("admin/rep/notifDevicesSetup");

      // Only an event named "Yes" deletes. Any other answer returns to the list without touching
      // the repository or the cache.
      if (event.getName().equals("Yes")) 
      {
         // deleteNotifDevice returns null both after a delete and for a type it has no procedure
         // for, so both show the success message.
         Exception ex = deleteNotifDevice (context, page, event);

         if (ex == null)
         {
            // No exception occurred - show the success message
            Object[] deviceNameArgs = new Object[] {deviceName};
            String updateMsg = nrb.getString ("DELETE_NOTIF_DEVICE_SUCCESS_MSG");

            request.setAttribute ("updateSucceeded", "true");
            request.setAttribute ("updateMessage", 
                     MessageFormat.format(updateMsg, deviceNameArgs));

            // update cached data
            String cacheName = NotifPrefData.getNotifDevicesSetupCacheName ();
            if (cacheName == null)
               cacheName = "";
            if (m_log.isDebugEnabled ())
               m_log.debug ("Resetting cache: " + cacheName);
            NotifRulesPref.resetCachedObject (context, cacheName);
         }
         else
         {
            String errMsg = "";
            // On failure the page gets a fixed headline under updateText and the detail under
            // updateMessage.
            String updateText = nrb.getString ("DELETE_NOTIF_DEVICE_DB_ERR");

            if (ex instanceof SQLException)
            {
               int sqlCode = ((SQLException) ex).getErrorCode ();
               if (m_log.isDebugEnabled ())
                  m_log.debug ("sqlCode: " + sqlCode + ", " +
                    "exception message: " + ex.getMessage ());

               // Codes 20221 and 20237 get their own messages; other failures show the internal
               // error text with the exception message.
               if (sqlCode == 20221)
               {
                  // insufficient privileges
                  Object[] args = new Object[] { "SUPER_USER" };
                  String insufficientPrivErrMsg = 
                    nrb.getString ("INSUFFICIENT_PRIV_ERR_MSG");
                  errMsg = MessageFormat.format (insufficientPrivErrMsg, args);
               }
               else if (sqlCode == 20237)
               {
                  // EM_DEVICE_DOES_NOT_EXIST
                  Object[] args = new Object[] { deviceName };
                  String deviceDoesNotExistErrMsg = 
                    nrb.getString ("DEVICE_DOES_NOT_EXIST_ERR_MSG");
                  errMsg = MessageFormat.format (deviceDoesNotExistErrMsg, args);
               }
               else
               {
                  errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                    ex.getMessage ();
               }
            }
            else
            {
               if (m_log.isDebugEnabled ())
                  m_log.debug ("exception message: " + ex.getMessage ());

               errMsg = nrb.getString ("INTERNAL_ERR_MSG") + "\n" + 
                        ex.getMessage ();
            }

            request.setAttribute ("updateSucceeded", "false");
            request.setAttribute ("updateText", updateText);
            request.setAttribute ("updateMessage", errMsg);
         }
      }

      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.deleteDevice(): OUT");

      result = doNull (context, newPage, event);

      return result;
   }

 /* The method validates the mail gateway data entered, caches it for use
 ** once the page is posted back, and shows the test results page for the
 ** mail gateway if the data is valid.
 */
   public static EventResult testSmtpGateways (BajaContext context, Page page, 
      PageEvent event)
   {
      // Fields are not trimmed or defaulted before validation here; they are trimmed only when the
      // test goes ahead.
      if (m_log.isDebugEnabled ()) m_log.debug("IN");

      HttpServletRequest request = context.getServletRequest();
      Page newPage = null;

      String smtpGateway = (String) event.getParameter("notifPrefMailGateway");
      String userName = (String) event.getParameter("notifPrefUserName");
      String password = (String) event.getParameter("notifPrefPassword");
      String confirmPassword=(String)event.getParameter("notifPrefConfirmPassword");
      String mailName =(String) event.getParameter("notifPrefMailName");
      String mailAddress =(String) event.getParameter("notifPrefMailAddress");

      String repeatEnabled = (String) event.getParameter("REPEAT_ENABLED");
      String repeatCount = (String) event.getParameter("REPEAT_COUNT");
      String repeatFreq = (String) event.getParameter("REPEAT_FREQUENCY");

      String repeatCountHidden= (String) event.getParameter("REPEAT_COUNT_HIDDEN");
      String repeatFreqHidden = (String) event.getParameter ("REPEAT_FREQUENCY_HIDDEN");

      // With repeating off, the hidden copies supply count and frequency, as in updateGatewayData.
      if (repeatEnabled == null)
      {
         repeatEnabled = "false";
         repeatCount = repeatCountHidden;
         repeatFreq = repeatFreqHidden;
      }


      // proceed turns false on any failed check. Every check still runs, so all flags are set at
      // once.
      boolean proceed = true;

      
      // if the mail gateway is empty or invalid, show appropriate error
      if ((smtpGateway.length() == 0) ||
          (mailAddress.length()==0))
      {
         // An empty gateway or sender address stops the test. The gateway text is put on the
         // request here only when the address is the empty one.
         proceed = false;
         if (smtpGateway.length() == 0)
             request.setAttribute("showEmptyMailGatewayError", Boolean.TRUE);
         
         // if the mail address from field is empty, show appropriate error
         if (mailAddress.trim().length()==0)
         {
            request.setAttribute ("showEmptyMailAddressError", Boolean.TRUE);
            request.setAttribute("notifPrefMailGateway", smtpGateway);
         }
      }
          
      // If nothing is entered in the user name and password fields, 
      // the confirm password field is not required to be entered. 
      // However, if anything is entered in the password field, then 
      // the confirm field has to be entered.
      if (userName != null && userName.length()!= 0 )
      {
         // if the password user name is not empty, the password field is 
         // required. It should match the confirm password field.
         if (password != null && !password.equals(""))
         {// if anything is entered in the password field, the 
          // confirm field is required.
            if (confirmPassword != null && confirmPassword.length() == 0)
            {
               // When both user and password are given, an empty confirm sets
               // showEmptyConfirmPasswordError and a different one, such as "p" against "q", sets
               // showConfirmPasswordError.
               request.setAttribute ("showEmptyConfirmPasswordError", 
                     Boolean.TRUE);
               proceed = false;
            }
            else if (!confirmPassword.equals(password) )
            {
               request.setAttribute("showConfirmPasswordError",Boolean.TRUE);
               proceed = false;
            }
         }
         else
         {
            // A user name without a password is always an error. The confirm flag depends on
            // whether confirm was typed, and showPasswordError is set in both cases.
            if ( (confirmPassword != null) && (!confirmPassword.equals("")))
            {
               request.setAttribute("showConfirmPasswordError", Boolean.TRUE);
            }  
            else
            {
                  request.setAttribute("showEmptyConfirmPasswordError", 
                      Boolean.TRUE);
            }

            request.setAttribute("showPasswordError", Boolean.TRUE);
            proceed = false;
         }
         
      }// if user name is not empty
      else if ( (password != null) && ( password.length()!= 0) )
      {
         // password is specified and user name is not specified
         request.setAttribute("showUserNameError", Boolean.TRUE);
         // Confirm password is specified.
         if ( (confirmPassword != null) && (!confirmPassword.equals("")) )
         {
            // A password without a user name flags the user name, and also flags the confirm field
            // if it is empty or differs.
            if (!confirmPassword.equals(password))
            {
                   request.setAttribute ("showConfirmPasswordError", 
                      Boolean.TRUE);
            } 
         }
         else
         {   
                request.setAttribute("showEmptyConfirmPasswordError", Boolean.TRUE);
         }
            
         proceed = false;
               
      }     
      else if ((confirmPassword != null)&&(confirmPassword.length()!=0))
      {
         //user name and password are not specified but the confirm password is specified.
         request.setAttribute("showUserNameError", Boolean.TRUE);
         // A confirm value with no user name and no password flags all three fields.
         request.setAttribute("showPasswordError", Boolean.TRUE );                  
         request.setAttribute("showConfirmPasswordError", Boolean.TRUE );
         proceed = false;
      }         
      
      // Frequency and count must be positive ints, checked as in updateGatewayData. For example,
      // frequency "10" with count "0" sets only showRepeatCountError.
      if (repeatFreq == null || repeatFreq.trim().length() == 0)
      {
         request.setAttribute("showRepeatFreqError", Boolean.TRUE);
         proceed = false;
      }
      else
      {
         try
         {
            if (Integer.parseInt (repeatFreq) <= 0 )
            {
               request.setAttribute("showRepeatFreqError", Boolean.TRUE);
               proceed = false;
            }
         }
         catch (NumberFormatException nfex)
         {
            request.setAttribute("showRepeatFreqError", Boolean.TRUE);
            proceed = false;
         } 
      }// else repeat field is not valid
      

      if (repeatCount == null || repeatCount.trim().length() == 0)
      {
         request.setAttribute("showRepeatCountError", Boolean.TRUE);
         proceed = false;
      }
      else
      {
         try
         {
            if (Integer.parseInt (repeatCount) <= 0)
            {
               request.setAttribute("showRepeatCountError", Boolean.TRUE);
               proceed = false;
            }
         }
         catch (NumberFormatException nfex)
         {
            request.setAttribute("showRepeatCountError", Boolean.TRUE);
            proceed = false;
         } 
      }// else repeat field is not valid

      // Code to cache the entered information for use once the page is posted back.
      String cacheName = MAIL_CACHE_NAME;
      // The form is cached whether or not validation passed, so updateGatewayDataToRep and
      // returnToGatewaySetup see the values from the last test.
      DictionaryData cachedData = (DictionaryData) NotifRulesPref.
                               getCachedObject (context, cacheName);
      if (cachedData == null)
         cachedData = new DictionaryData();

      String tempPassword = (String) cachedData.selectValue (null, 
                            "password");

      // A password is stored when the cache has none yet, even if it is the mask. Below, any
      // non-mask password replaces the cached one, so a mask never replaces a non-empty password
      // already cached.
      if ((tempPassword == null) || (tempPassword.equals("")))
      {
         if (password != null )
         {
            cachedData.put ("password", password);
         }
      }
            // Gateway, names and repeat values are written unconditionally, replacing any earlier
            // cached values.
            cachedData.put ("mailGateway", smtpGateway);
            
            if (userName != null)
            {            
               cachedData.put ("userName", userName);
            }
            
            if (password != null && (! password.equals (ENCRYPTED_STRING)) )
            {
               cachedData.put ("password", password);
            }
            
            cachedData.put("mailName", mailName);
            cachedData.put("mailAddress",mailAddress);
            
            cachedData.put ("REPEAT_COUNT", repeatCount);

            cachedData.put ("REPEAT_FREQUENCY", repeatFreq);
            cachedData.put ("REPEAT_ENABLED", repeatEnabled);
            cachedData.put ("REPEAT_FREQUENCY_HIDDEN", repeatFreqHidden);
            cachedData.put ("REPEAT_COUNT_HIDDEN", repeatCountHidden);

      // The mail cache is stored with Long.MAX_VALUE as the last argument, while the password
      // cache below uses the three-argument form.
      NotifRulesPref.setCachedObject (context, cacheName, cachedData, 
                                             Long.MAX_VALUE);

      if (proceed)
      {
         // On success the shared testResults page is told through testType which test to run, with
         // the gateway text as testValue.
         newPage = new Page ("testResults");

         if (smtpGateway == null) 
            smtpGateway = ""; 
         else
            smtpGateway = smtpGateway.trim ();

         if (userName == null) 
            userName = ""; 
         else
            userName = userName.trim ();

         if (password == null) 
            password = ""; 
         else
            password = password.trim ();

         if (confirmPassword == null) 
            confirmPassword = ""; 
         else
            confirmPassword = confirmPassword.trim ();

         if (mailName == null) 
            mailName = ""; 
         else
            mailName = mailName.trim ();

         // The address is echoed with one trailing space: "x" becomes "x ", and a missing address
         // becomes " ".
         if (mailAddress == null) 
            mailAddress = " "; 
         else
            mailAddress = mailAddress.trim ()+" ";

         if (m_log.isDebugEnabled ())
         {
            m_log.debug ("testType: testEmailGateway");
            m_log.debug ("testValue: " + smtpGateway);
            m_log.debug ("userName: " + userName);
            m_log.debug ("mailName: " + mailName);
            m_log.debug ("mailAddress: " + mailAddress);
            m_log.debug ("repeatCount: " + repeatCount);
            m_log.debug ("repeatFreq "+repeatFreq);
            m_log.debug ("repeatEnabled: " + repeatEnabled);
         }
       
         newPage.setProperty ("testType", "testEmailGateway");
         request.setAttribute ("testValue", smtpGateway);
      }
      else
      {
          // On failure the devices setup page shows the flags, with the values below as typed,
          // untrimmed.
          newPage= new Page("admin/rep/notifDevicesSetup");
      }
      // These attributes are set in both branches, so the setup page and the test page both see
      // the form values.
      request.setAttribute ("notifPrefMailGateway", smtpGateway);
      request.setAttribute ("notifPrefUserName", userName);
      request.setAttribute ("notifPrefPassword", password);
      request.setAttribute ("notifPrefConfirmPassword", confirmPassword);
      request.setAttribute ("notifPrefMailName", mailName);
      request.setAttribute ("notifPrefMailAddress", mailAddress);
      request.setAttribute("REPEAT_ENABLED",repeatEnabled);
      request.setAttribute("REPEAT_COUNT", repeatCount);
      request.setAttribute("REPEAT_FREQUENCY", repeatFreq);
      request.setAttribute("REPEAT_COUNT_HIDDEN",repeatCountHidden);
      request.setAttribute("REPEAT_FREQUENCY_HIDDEN",repeatFreqHidden);

      // Passwords also go to a separate cache, so returnToGatewaySetup can refill both password
      // fields after the test.
      String passwordCacheName = PASSWRD_CACHE_NAME;
      DictionaryData cacheData = (DictionaryData) NotifRulesPref.
                                 getCachedObject (context, passwordCacheName);

      if (cacheData == null)
         cacheData = new DictionaryData();

      if (password != null)
         cacheData.put ("password", password);

      if (confirmPassword != null)
         cacheData.put ("confirmPassword", confirmPassword);

      NotifRulesPref.setCachedObject (context, passwordCacheName, cacheData);


      if (m_log.isDebugEnabled ()) m_log.debug("OUT");
      return doNull (context, newPage, event);
   }

   /**
    * Validates the program device form. When it is valid, the test page opens with the parsed
    * command and its arguments; otherwise the user returns to the program setup form with error
    * flags.
    */
   public static EventResult testProgram (BajaContext context, Page page, 
     PageEvent event)
   {
      if (m_log.isDebugEnabled ()) m_log.debug("IN");

      Page newPage = new Page ("testResults");

      HttpServletRequest request = context.getServletRequest();
      NLSUtil.getBundle (NotifMsg.class.getName(), request);


      // If command setup data is provided and correct, proceed to test.
      String deviceName = (String) event.getParameter ("deviceName");
      String deviceDesc = (String) event.getParameter ("deviceDesc");
      String osCommandName = (String) event.getParameter ("osCommandName");
      String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName (
                               context, 2);
      String mode = (String) page.getProperty ("mode");

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceDesc: " + deviceDesc);
         m_log.debug ("osCommandName: " + osCommandName);
         m_log.debug ("mode: " + mode);
      }

      if (deviceName == null)
         deviceName = "";
      else
         deviceName = deviceName.trim ();
      if (deviceDesc == null)
         deviceDesc = "";
      else
         deviceDesc = deviceDesc.trim ();
      if (osCommandName == null)
         osCommandName = "";
      else
         osCommandName = osCommandName.trim ();
      // testCommand stays the whole trimmed text unless parsing succeeds.
      String testCommand = osCommandName;
      String[] testParams = null;

      if (mode == null)
         mode = "";
      else
         mode = mode.trim ();

      // testType is set on the testResults page before validation. If the setup form replaces that
      // page, the property is discarded with it.
      newPage.setProperty ("testType", "testProgram");

      // The same checks as the save apply: an empty name, a "|" in the name, or an empty command
      // returns to the form.
      if (osCommandSetupErrorOccurred (deviceName, osCommandName))
      // command setup errors have occured - so set the errors accordingly
      {
         newPage = new Page ("admin/rep/programDeviceSetup");
         newPage.setProperty ("mode", mode);

         // If the device name field is empty/invalid, show the corresponding error
         if (deviceName.length() == 0)
            request.setAttribute ("showEmptyDeviceNameError", Boolean.TRUE);
         else
         {
            if (deviceName.indexOf ("|") != -1)
               request.setAttribute ("showInvalidDeviceNameError", Boolean.TRUE);
         }

         // If the command name field is empty, show the corresponding error
         if (osCommandName.length() == 0)
            request.setAttribute ("showEmptyCommandNameError", Boolean.TRUE);
      } 
      else
      {
        // Parsing splits the command. For example, ls -l "/tmp dir" gives "ls" with the arguments
        // -l and /tmp dir. A quote error returns to the form with showInvalidCommandError.
        try
        {
          Object[] parsed = parseScriptParameters (osCommandName);
          testCommand = (String) parsed[0];
          testParams = (String[]) parsed[1];
        }
        catch (RuntimeException e)
        {
          newPage = new Page ("admin/rep/programDeviceSetup");
          newPage.setProperty ("mode", mode);
          request.setAttribute ("showInvalidCommandError", Boolean.TRUE);
        }
      }

      // testValue and mode are set whatever page was chosen; testParams is set only when parsing
      // succeeded.
      request.setAttribute ("testValue", testCommand);
      request.setAttribute ("mode", mode);

      if (testParams != null)
          request.setAttribute ("testParams", testParams);

      // Preserve the data entered for re-editing
      NotifPrefData.cacheCommandData (context, deviceName, deviceTypeDName,
                                      deviceDesc, osCommandName, null);

      // The entered data was cached just above in every case, so returning from the test page can
      // refill the form.
      if (m_log.isDebugEnabled ()) m_log.debug("OUT");
      return doNull (context, newPage, event);
   }

   /**
    * Validates the PL/SQL device form and opens the test page with the procedure name as
    * testValue, or returns to the form with flags. The entered data is cached either way.
    */
   public static EventResult testPlSql (BajaContext context, Page page, 
     PageEvent event)
   {
      if (m_log.isDebugEnabled ()) m_log.debug("IN");

      Page newPage = new Page ("testResults");

      HttpServletRequest request = context.getServletRequest();
      NLSUtil.getBundle (NotifMsg.class.getName(), request);


      // If plsql procedure data is provided and correct, proceed to test.
      String deviceName = (String) event.getParameter ("deviceName");
      String deviceDesc = (String) event.getParameter ("deviceDesc");
      String plsqlProcName = (String) event.getParameter ("plsqlProcName");
      String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName (
                               context, 4);
      String mode = (String) page.getProperty ("mode");

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceDesc: " + deviceDesc);
         m_log.debug ("plsqlProcName: " + plsqlProcName);
         m_log.debug ("mode: " + mode);
      }

      if (deviceName == null)
         deviceName = "";
      else
         deviceName = deviceName.trim ();
      if (deviceDesc == null)
         deviceDesc = "";
      else
         deviceDesc = deviceDesc.trim ();
      if (plsqlProcName == null)
         plsqlProcName = "";
      else
         plsqlProcName = plsqlProcName.trim ();
      if (mode == null)
         mode = "";
      else
         mode = mode.trim ();

      // As in testProgram, testType goes on the testResults page and is lost if the form replaces
      // that page.
      newPage.setProperty ("testType", "testPlSql");

      // Fails on an empty name, a name containing "|", or an empty procedure name.
      if (plsqlProcSetupErrorOccurred (deviceName, plsqlProcName))
      // command setup errors have occured - so set the errors accordingly
      {
         newPage = new Page ("admin/rep/plsqlDeviceSetup");
         newPage.setProperty ("mode", mode);

         // If the device name field is empty/invalid, show the corresponding error
         if (deviceName.length() == 0)
            request.setAttribute ("showEmptyDeviceNameError", Boolean.TRUE);
         else
         {
            if (deviceName.indexOf ("|") != -1)
               request.setAttribute ("showInvalidDeviceNameError", Boolean.TRUE);
         }

         // If the plsql name field is empty, show the corresponding error
         if (plsqlProcName.length() == 0)
            request.setAttribute ("showEmptyPlsqlNameError", Boolean.TRUE);
      } 

      // testValue is set even when the form is shown instead of the test page.
      request.setAttribute ("testValue", plsqlProcName);
      request.setAttribute ("mode", mode);

      // Preserve the data entered for re-editing
      NotifPrefData.cachePlsqlProcData (context, deviceName, deviceTypeDName, 
                      deviceDesc, plsqlProcName, null);

      if (m_log.isDebugEnabled ()) m_log.debug("OUT");
      return doNull (context, newPage, event);
   }

   /**
    * Validates the SNMP device form and opens the test page with host, port and community, or
    * returns to the form with flags. The entered data is cached either way.
    */
   public static EventResult testSnmpHost (BajaContext context, Page page, 
     PageEvent event)
   {
      if (m_log.isDebugEnabled ()) m_log.debug("IN");

      Page newPage = new Page ("testResults");

      HttpServletRequest request = context.getServletRequest();
      NLSUtil.getBundle (NotifMsg.class.getName(), request);


      // If snmp setup data is provided and correct, proceed to test.
      String deviceName = (String) event.getParameter ("deviceName");
      String deviceDesc = (String) event.getParameter ("deviceDesc");
      String snmpHostName = (String) event.getParameter ("snmpHostName");
      String snmpPort = (String) event.getParameter ("snmpPort");
      String snmpCommunity = (String) event.getParameter ("snmpCommunity");

      String deviceTypeDName = NotifRulesPref.getDeviceTypeDisplayName (
                               context, 3);
      String mode = (String) page.getProperty ("mode");

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceDesc: " + deviceDesc);
         m_log.debug ("snmpHostName: " + snmpHostName);
         m_log.debug ("snmpPort: " + snmpPort);
         m_log.debug ("snmpCommunity: " + snmpCommunity);
         m_log.debug ("deviceTypeDName: " + deviceTypeDName);
         m_log.debug ("mode: " + mode);
      }

      if (deviceName == null)
         deviceName = "";
      else
         deviceName = deviceName.trim ();
      if (deviceDesc == null)
         deviceDesc = "";
      else
         deviceDesc = deviceDesc.trim ();
      if (snmpHostName == null)
         snmpHostName = "";
      else
         snmpHostName = snmpHostName.trim ();
      // A typed port and community are trimmed here, so " 163" becomes "163" and passes; blank
      // values become "162" and "public".
      if (snmpPort == null || snmpPort.trim().length() == 0)
         snmpPort = "162";
      else
         snmpPort = snmpPort.trim ();
      if (snmpCommunity == null || snmpCommunity.trim().length() == 0)
         snmpCommunity = "public";
      else
         snmpCommunity = snmpCommunity.trim ();
      if (mode == null)
         mode = "";
      else
         mode = mode.trim ();

      newPage.setProperty ("testType", "testSnmpHost");

      // Fails for an empty or "|"-containing name, an empty host, or a port that is outside
      // 0..65535 or not a number; for example, port "70000" fails.
      if (snmpSetupErrorOccurred (deviceName, snmpHostName, snmpPort))
      // command setup errors have occured - so set the errors accordingly
      {
         newPage = new Page ("admin/rep/snmpDeviceSetup");
         newPage.setProperty ("mode", mode);

         // If the device name field is empty/invalid, show the corresponding error
         if (deviceName.length() == 0)
            request.setAttribute ("showEmptyDeviceNameError", Boolean.TRUE);
         else
         {
            if (deviceName.indexOf ("|") != -1)
               request.setAttribute ("showInvalidDeviceNameError", Boolean.TRUE);
         }
         // If the snmp port is not within the range of 0..65535, show the corresponding error
         // Also, any text in the text area should be invalid and should be caught
         // here.
         if (!isSnmpPortValid (snmpPort))
             request.setAttribute ("showInvalidSnmpPortError", Boolean.TRUE);

         // If the snmp host name field is empty, show the corresponding error
         if (snmpHostName.length() == 0)
            request.setAttribute ("showEmptySnmpHostNameError", Boolean.TRUE);
      } 

      // Port and community travel as separate attributes next to the host in testValue.
      request.setAttribute ("testValue", snmpHostName);
      request.setAttribute ("snmpPort", snmpPort);
      request.setAttribute ("snmpCommunity", snmpCommunity);
      request.setAttribute ("mode", mode);

      // Preserve the data entered for re-editing
      NotifPrefData.cacheSnmpData (context, deviceName, deviceTypeDName, 
                      deviceDesc, snmpHostName, snmpPort, snmpCommunity, null);

      if (m_log.isDebugEnabled ()) m_log.debug("OUT");
      return doNull (context, newPage, event);
   }

   /**
    * Rebuilds the mail server form on the devices setup page. Each value is taken from the event,
    * the mail cache or the password cache, and the page gets the testActionPerformed mark.
    */
   public static EventResult returnToGatewaySetup (BajaContext context, 
                             Page page, PageEvent event)
   {
      if (m_log.isDebugEnabled ()) m_log.debug("IN");

      HttpServletRequest request = context.getServletRequest();
      Page newPage = new Page ("admin/rep/notifDevicesSetup");
      String smtpGateway = (String) event.getParameter ("notifPrefMailGateway");
      String userName = (String) event.getParameter ("notifPrefUserName");
      String password = (String) event.getParameter ("notifPrefPassword");
      String confirmPassword = (String) event.getParameter 
                               ("notifPrefConfirmPassword");
      String mailName = (String) event.getParameter ("notifPrefMailName");
      String mailAddress= (String) event.getParameter ("notifPrefMailAddress");

      String repeatEnabled = (String) event.getParameter("REPEAT_ENABLED");
      String repeatCount = (String) event.getParameter("REPEAT_COUNT");
      String repeatFreq = (String) event.getParameter("REPEAT_FREQUENCY");
      String repeatCountHidden= (String) event.getParameter("REPEAT_COUNT_HIDDEN");
      String repeatFreqHidden = (String) 
                                event.getParameter ("REPEAT_FREQUENCY_HIDDEN");

      // A page that does not carry the mail server's fields (the test results, a method viewed) returns to those
      // typed for the test or stored, as the mail cache holds them (its password, where no test cached one).
      DictionaryData mailCacheData = (DictionaryData) NotifRulesPref.getCachedObject (context, MAIL_CACHE_NAME);
      // The mail cache is used only when the gateway parameter is absent. In that case the cached
      // password fills both password fields.
      if (smtpGateway == null && mailCacheData != null)
      {
         smtpGateway = (String) mailCacheData.selectValue (null, "mailGateway");
         userName = (String) mailCacheData.selectValue (null, "userName");
         password = confirmPassword = (String) mailCacheData.selectValue (null, "password");
         mailName = (String) mailCacheData.selectValue (null, "mailName");
         mailAddress = (String) mailCacheData.selectValue (null, "mailAddress");
      }
      
      //Populate the data from cache.
      String cacheName = PASSWRD_CACHE_NAME;
      DictionaryData cacheData = (DictionaryData) NotifRulesPref.
                                 getCachedObject (context, cacheName);

      // Whenever the password cache exists, its values win over both posted and mail-cache
      // passwords.
      if (cacheData != null)
      {
         password = (String) cacheData.selectValue (null, "password");
         confirmPassword = (String) cacheData.selectValue (null, 
                                    "confirmPassword");
      }

      // If REPEAT_ENABLED, REPEAT_COUNT or REPEAT_FREQUENCY is missing, all five repeat values,
      // hidden ones included, are taken from the mail cache when it exists.
      if ((repeatEnabled==null )||
          (repeatCount==null ) ||
          (repeatFreq==null ))
      {
         String repaetCacheName = MAIL_CACHE_NAME;

         DictionaryData repeatCacheData = (DictionaryData) NotifRulesPref.
                               getCachedObject (context, repaetCacheName);
         if (repeatCacheData != null)
         {
            repeatEnabled = (String) repeatCacheData.selectValue (null, 
                            "REPEAT_ENABLED");
            repeatCount = (String) repeatCacheData.selectValue (null, 
                          "REPEAT_COUNT");
            repeatFreq = (String) repeatCacheData.selectValue (null, 
                         "REPEAT_FREQUENCY");
            repeatCountHidden= (String) repeatCacheData.selectValue (null, 
                               "REPEAT_COUNT_HIDDEN");
            repeatFreqHidden = (String) repeatCacheData.selectValue (null, 
                               "REPEAT_FREQUENCY_HIDDEN");
         }

      }



      if (smtpGateway == null) 
         smtpGateway = ""; 
      else
         smtpGateway = smtpGateway.trim ();

      if (userName == null) 
         userName = ""; 
      else
         userName = userName.trim ();

      if (password == null) 
         password = ""; 
      else
         password = password.trim ();

      if (confirmPassword == null) 
         confirmPassword = ""; 
      else
         confirmPassword = confirmPassword.trim ();

      if (mailName == null) 
         mailName = ""; 
      else
         mailName = mailName.trim ();

      // As in testSmtpGateways, the address gets one trailing space, and a missing one becomes "
      // ".
      if (mailAddress == null) 
         mailAddress = " "; 
      else
         mailAddress = mailAddress.trim ()+" ";


         if (m_log.isDebugEnabled ())
         {
            m_log.debug ("testType: testEmailGateway");
            m_log.debug ("testValue: " + smtpGateway);
            m_log.debug ("userName: " + userName);
            m_log.debug ("mailName: " + mailName);
            m_log.debug ("mailAddress: " + mailAddress);
            m_log.debug ("REPEAT_ENABLED: " + repeatEnabled);
            m_log.debug ("REPEAT_COUNT: " + repeatCount);
            m_log.debug ("REPEAT_FREQUENCY: " + repeatFreq);
         }
      
      // Preserve the data entered for reediting
      request.setAttribute ("testActionPerformed", Boolean.TRUE);
      request.setAttribute ("notifPrefMailGateway", smtpGateway);
      request.setAttribute ("notifPrefUserName", userName);
      request.setAttribute ("notifPrefPassword", password);
      request.setAttribute ("notifPrefConfirmPassword", confirmPassword);
      request.setAttribute ("notifPrefMailName", mailName);
      request.setAttribute ("notifPrefMailAddress", mailAddress);

      request.setAttribute ("REPEAT_ENABLED", repeatEnabled);
      request.setAttribute ("REPEAT_COUNT", repeatCount);
      request.setAttribute ("REPEAT_FREQUENCY", repeatFreq);
      request.setAttribute ("REPEAT_COUNT_HIDDEN", repeatCountHidden);
      request.setAttribute ("REPEAT_FREQUENCY_HIDDEN", repeatFreqHidden);

      if (m_log.isDebugEnabled ()) m_log.debug("OUT");
      return doNull (context, newPage, event);
   }


   /**
    * The following method will update the Global Mail Gateway Data to the Repository.
    * This method is related to the 'NotifPrefEvents.updateGatewayData(..)' method, 
    * and is invoked from that method to update the gateway data to the Repository
    * if all errors in the gateway data entered are fixed.
    */
   private static Exception updateGatewayDataToRep (BajaContext bajaContext, 
                               Page page, PageEvent event)
   {
      // Sends the validated mail settings to the repository and the repeat settings to
      // DeviceManager in one transaction, then calls gatewaysUpdated on Email. It returns the
      // exception instead of throwing.
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.updateGatewayDataToRep(): IN");

      String cacheName = MAIL_CACHE_NAME;
      // Values come from the mail cache that mailServerErrorOccurred just filled, not from the
      // event. Only a posted password that is not the mask overrides the cached one.
      DictionaryData cacheData = (DictionaryData) NotifRulesPref.getCachedObject (bajaContext, cacheName);

      String mailGateway="";
      String userName="";
      String password="";
      String mailAddress="";
      String mailName="";
      String repeat="";
      String frequency="";
      String count="";

      // Without a cache every field stays "". The empty frequency then makes parseInt throw after
      // the procedure ran, so that exception is returned and the work rolled back.
      if(cacheData != null){
        mailGateway = (String)cacheData.selectValue(null, "mailGateway");        
        userName = (String)cacheData.selectValue(null, "userName");        
        password = (String)cacheData.selectValue(null, "password");        
        if(event.getParameter("notifPrefPassword") != null){
        if(!event.getParameter("notifPrefPassword").equals(ENCRYPTED_STRING))
          password = event.getParameter("notifPrefPassword");
        }
        mailAddress = (String)cacheData.selectValue(null, "mailAddress");        
        mailName = (String)cacheData.selectValue(null, "mailName");        
        repeat = (String)cacheData.selectValue(null, "REPEAT_ENABLED");
        frequency = (String)cacheData.selectValue(null, "REPEAT_FREQUENCY");
        count = (String)cacheData.selectValue(null, "REPEAT_COUNT");
      }
      else if(m_log.isDebugEnabled()){
        m_log.debug("Cache is null whilst in updateGatewayDataToRep");
      }

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("mailGateway: " + mailGateway);
         m_log.debug ("userName: " + userName);
         m_log.debug ("mailAddress: " + mailAddress);
         m_log.debug ("mailName: " + mailName);
         m_log.debug ("repeat : "+repeat );
         m_log.debug ("frequency : "+frequency);
         m_log.debug ("count: "+count);
      }

      if (mailGateway == null)
         mailGateway = "";
      else
         mailGateway = mailGateway.trim ();

      if (userName == null)
         userName = "";
      else
         userName = userName.trim ();

      if (password == null)
         password = "";
      else
         password = password.trim ();

      if (mailAddress == null)
         mailAddress = "";
      else
         mailAddress = mailAddress.trim ();

      if (mailName == null)
         mailName = "";
      else
         mailName = mailName.trim ();

      // The checkbox text becomes the number passed to DeviceManager: "true" in any case gives
      // "1", and anything else, or null, gives "0".
      if ( repeat == null)
         repeat = "0";
      else if (repeat.equalsIgnoreCase ("true"))
         repeat ="1";
      else
         repeat = "0";

      if(frequency == null || frequency.trim().length() <= 0)
        frequency="";
      if(count == null || count.trim().length() <= 0)
        count= "";
    // The gateway text is turned into an array by NotifRulesPref with the delimiter characters ",
    // ", and that array is bound as the procedure's first parameter.
    String [] mailServerArray = NotifRulesPref.convertStringToStringArray(mailGateway, ", ", true);

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;

      ConnectionService connSrc = (ConnectionService) ServiceUtil.getService 
                                  (bajaContext, ConnectionService.class.getName());
      // ex stays null on success; the caller treats any non-null value as failure.
      Exception ex = null;
      boolean transactionDone = false;
      long startTime = 0, endTime = 0;

      try
      {
         String query = 
           "begin mgmt_preferences.update_mail_gateway_data(?,?,?,?,?); end; ";
         if (m_log.isDebugEnabled ())
            m_log.debug ("Query: " + query);

         // get the connection from the service
         conn = (OracleConnection) connSrc.getConnection
                    (bajaContext.getServletRequest());
         // The timing covers the database work from after getting the connection to the commit,
         // and is logged at the end.
         startTime = System.currentTimeMillis ();

         stmt  = (OracleCallableStatement) conn.prepareCall (query);
         stmt.clearParameters ();
          // The server list is bound as an instance of the named collection type
          // SMP_EMD_STRING_ARRAY, built on the same connection.
          ArrayDescriptor desc = 
      ArrayDescriptor.createDescriptor ("SMP_EMD_STRING_ARRAY" , conn );

           ARRAY newArray = new ARRAY( desc, conn, mailServerArray);
           stmt.setARRAY(1,newArray);
         stmt.setString (2, userName);
         stmt.setString (3, password);
         stmt.setString (4, mailAddress);
         stmt.setString (5, mailName);
        stmt.execute ();

         //call the java plsql callable procedure to set the global repeat intervals
         DeviceManager.setGlobalRepeatSettings(conn,Integer.parseInt(repeat),Integer.parseInt(frequency),Integer.parseInt(count));
         // The repeat settings were written on the same connection before this commit, so the
         // gateway and repeat changes commit or roll back together.
         conn.commit ();
        
         endTime = System.currentTimeMillis ();
         // transactionDone is set right after the commit. A failure in the Email call below
         // therefore does not roll back: the save stands, but ex still reports the error to the
         // caller.
         transactionDone= true;

         HttpServletRequest request = bajaContext.getServletRequest();
         Email em = Email.getInstance(conn,request);
         em.gatewaysUpdated();

      }
      catch (InstantiationException e)
      {
         // InstantiationException is caught ahead of Exception and handled the same way.
         ex = e;
         // log error
         m_log.error (e.getMessage(), e);
      }
      catch (Exception e)
      {
         ex = e;
         // log error
         m_log.error (e.getMessage(), e);
      }
      finally
      {
         // Any failure before the commit rolls back on this connection. The connection and
         // statement are closed in every case.
         if (! transactionDone)
            JDBCUtil.forceTransactionRollback (conn);
         JDBCUtil.close(conn, stmt);
      }

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("No.of milliseconds for executing query: " + (endTime - startTime));
         m_log.debug ("NotifPrefEvents.updateGatewayDataToRep(): OUT");
      }

      return ex;
   }

   /**
    * The following method will update the OS Command Data to the Repository.

    */
   private static Exception updateOsCommandDataToRep (BajaContext bajaContext, 
     Page page, PageEvent event, String osCommandName, String[] commandParams)
   {
      // Writes a program device through edit_program_device with the parsed command and argument
      // array. The name, description and mode are read again from the event and page.
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.updateOsCommandDataToRep(): IN");

      int modeIntVal = 0;
      String deviceName = (String) event.getParameter ("deviceName");
      String deviceDesc = (String) event.getParameter ("deviceDesc");
      String mode = (String) page.getProperty ("mode");

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceDesc: " + deviceDesc);
         m_log.debug ("osCommandName: " + osCommandName);
         m_log.debug ("commandParams: " + commandParams);
         m_log.debug ("mode: " + mode);
      }

      if (deviceName == null)
         deviceName = "";
      else
         deviceName = deviceName.trim ();

      if (deviceDesc == null)
         deviceDesc = "";
      else
         deviceDesc = deviceDesc.trim ();

      if (osCommandName == null)
         osCommandName = "";
      else
         osCommandName = osCommandName.trim ();

      if (mode == null)
         mode = "";
      else
         mode = mode.trim ();

      // Mode "edit" is sent as 1; "create" and anything else as 0.
      if (mode.equals ("edit"))
         modeIntVal = 1;

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;

      ConnectionService connSrc = (ConnectionService) ServiceUtil.getService 
                                  (bajaContext, ConnectionService.class.getName());

      Exception ex = null;

      boolean transactionDone = false;
      long startTime = 0, endTime = 0;

      try
      {
         String query = 
           "begin mgmt_preferences.edit_program_device(?,?,?,?,?); end; ";
         if (m_log.isDebugEnabled ())
            m_log.debug ("Query: " + query);

         // get the connection from the service
         conn = (OracleConnection) connSrc.getConnection
                    (bajaContext.getServletRequest());
         startTime = System.currentTimeMillis ();

         stmt  = (OracleCallableStatement) conn.prepareCall (query);
         stmt.clearParameters ();
         stmt.setString (1, deviceName);
         stmt.setString (2, deviceDesc);
         stmt.setString (3, osCommandName);
 
         // The argument array is bound as the named collection type EMDSYSTEM_ARGS. A command with
         // no arguments sends an empty array.
         ArrayDescriptor desc = 
           ArrayDescriptor.createDescriptor ("EMDSYSTEM_ARGS", conn);

         ARRAY newArray = new ARRAY( desc, conn, commandParams);
         stmt.setARRAY (4, newArray);

         stmt.setInt (5, modeIntVal);

         stmt.execute ();
         // The commit follows execute directly; transactionDone then keeps the finally block from
         // rolling back.
         conn.commit ();

         endTime = System.currentTimeMillis ();
         transactionDone= true;
      }
      catch (Exception e)
      {
         ex = e;
         // log error
         m_log.error (e.getMessage(), e);
      }
      finally
      {
         if (! transactionDone)
            JDBCUtil.forceTransactionRollback (conn);
         JDBCUtil.close(conn, stmt);
      }

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("No.of milliseconds for executing query: " + (endTime - startTime));
         m_log.debug ("NotifPrefEvents.updateOsCommandDataToRep(): OUT");
      }

      return ex;
   }

   /**
    * The following method will update the PLSQL Procedure Data to the Repository.

    */
   private static Exception updatePlsqlProcDataToRep (BajaContext bajaContext, 
     Page page, PageEvent event)
   {
      // Writes a PL/SQL device through edit_plsql_device from the event fields and the page mode,
      // and returns any exception.
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.updatePlsqlProcDataToRep(): IN");

      int modeIntVal = 0;
      String deviceName = (String) event.getParameter ("deviceName");
      String deviceDesc = (String) event.getParameter ("deviceDesc");
      String plsqlProcName = (String) event.getParameter ("plsqlProcName");
      String mode = (String) page.getProperty ("mode");

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceDesc: " + deviceDesc);
         m_log.debug ("plsqlProcName: " + plsqlProcName);
         m_log.debug ("mode: " + mode);
      }

      if (deviceName == null)
         deviceName = "";
      else
         deviceName = deviceName.trim ();

      if (deviceDesc == null)
         deviceDesc = "";
      else
         deviceDesc = deviceDesc.trim ();

      if (plsqlProcName == null)
         plsqlProcName = "";
      else
         plsqlProcName = plsqlProcName.trim ();

      if (mode == null)
         mode = "";
      else
         mode = mode.trim ();

      // "edit" is sent as 1 in the fourth parameter, anything else as 0.
      if (mode.equals ("edit"))
         modeIntVal = 1;

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;

      ConnectionService connSrc = (ConnectionService) ServiceUtil.getService 
                                  (bajaContext, ConnectionService.class.getName());

      Exception ex = null;

      boolean transactionDone = false;
      long startTime = 0, endTime = 0;

      try
      {
         String query = 
           "begin mgmt_preferences.edit_plsql_device(?,?,?,?); end; ";

         // get the connection from the service
         conn = (OracleConnection) connSrc.getConnection
                    (bajaContext.getServletRequest());
         startTime = System.currentTimeMillis ();

         if (m_log.isDebugEnabled ())
            m_log.debug ("Query: " + query);

         stmt  = (OracleCallableStatement) conn.prepareCall (query);
         stmt.clearParameters ();
         stmt.setString (1, deviceName);
         stmt.setString (2, deviceDesc);
         stmt.setString (3, plsqlProcName);
         stmt.setInt (4, modeIntVal);

         stmt.execute ();
         conn.commit ();

         endTime = System.currentTimeMillis ();
         transactionDone= true;
      }
      catch (Exception e)
      {
         ex = e;
         // log error
         m_log.error (e.getMessage(), e);
      }
      finally
      {
         if (! transactionDone)
            JDBCUtil.forceTransactionRollback (conn);
         JDBCUtil.close(conn, stmt);
      }

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("No.of milliseconds for executing query: " + (endTime - startTime));
         m_log.debug ("NotifPrefEvents.updatePlsqlProcDataToRep(): OUT");
      }

      return ex;
   }

   /**
    * The following method will update the SNMP Setup Data to the Repository.

    */
   private static Exception updateSnmpDataToRep (BajaContext bajaContext, 
     Page page, PageEvent event)
   {
      // Writes an SNMP device through edit_snmp_device with the port as a number, and returns any
      // exception.
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.updateSnmpDataToRep(): IN");

      int modeIntVal = 0, snmpPortIntVal = 162;
      String deviceName = (String) event.getParameter ("deviceName");
      String deviceDesc = (String) event.getParameter ("deviceDesc");
      String snmpHostName = (String) event.getParameter ("snmpHostName");
      String snmpPort = (String) event.getParameter ("snmpPort");
      String snmpCommunity = (String) event.getParameter ("snmpCommunity");
      String mode = (String) page.getProperty ("mode");

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceDesc: " + deviceDesc);
         m_log.debug ("snmpHostName: " + snmpHostName);
         m_log.debug ("snmpPort: " + snmpPort);
         m_log.debug ("snmpCommunity: " + snmpCommunity);
         m_log.debug ("mode: " + mode);
      }

      if (deviceName == null)
         deviceName = "";
      else
         deviceName = deviceName.trim ();

      if (deviceDesc == null)
         deviceDesc = "";
      else
         deviceDesc = deviceDesc.trim ();

      if (snmpHostName == null)
         snmpHostName = "";
      else
         snmpHostName = snmpHostName.trim ();

      // A blank port becomes 162, and an unparsable one also falls back to 162, so "abc" is sent
      // as 162. The callers validate the port before calling.
      if (snmpPort == null || snmpPort.trim().length() == 0)
         snmpPort = "162";
      try
      {
        snmpPortIntVal = Integer.parseInt (snmpPort);
      }
      catch (Exception e)
      {
        snmpPortIntVal = 162;
      }
      // A blank community is sent as "public".
      if (snmpCommunity == null || snmpCommunity.trim().length() == 0)
         snmpCommunity = "public";

      if (mode == null)
         mode = "";
      else
         mode = mode.trim ();

      // "edit" gives mode flag 1, anything else 0.
      if (mode.equals ("edit"))
         modeIntVal = 1;

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;

      ConnectionService connSrc = (ConnectionService) ServiceUtil.getService 
                                  (bajaContext, ConnectionService.class.getName());

      Exception ex = null;

      boolean transactionDone = false;
      long startTime = 0, endTime = 0;

      try
      {
         String query = 
           "begin mgmt_preferences.edit_snmp_device(?,?,?,?,?,?); end; ";

         // get the connection from the service
         conn = (OracleConnection) connSrc.getConnection
                    (bajaContext.getServletRequest());
         startTime = System.currentTimeMillis ();

         if (m_log.isDebugEnabled ())
            m_log.debug ("Query: " + query);

         stmt  = (OracleCallableStatement) conn.prepareCall (query);
         stmt.clearParameters ();
         stmt.setString (1, deviceName);
         stmt.setString (2, deviceDesc);
         stmt.setString (3, snmpHostName);
         stmt.setInt (4, snmpPortIntVal);
         stmt.setString (5, snmpCommunity);
         stmt.setInt (6, modeIntVal);

         stmt.execute ();
         conn.commit ();

         endTime = System.currentTimeMillis ();
         transactionDone= true;
      }
      catch (Exception e)
      {
         ex = e;
         // log error
         m_log.error (e.getMessage(), e);
      }
      finally
      {
         if (! transactionDone)
            JDBCUtil.forceTransactionRollback (conn);
         JDBCUtil.close(conn, stmt);
      }

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("No.of milliseconds for executing query: " + (endTime - startTime));
         m_log.debug ("NotifPrefEvents.updateSnmpDataToRep(): OUT");
      }

      return ex;
   }

   /**
    * deletes the notification device from the repository
    */
   private static Exception deleteNotifDevice (BajaContext bajaContext, 
     Page page, PageEvent event)
   {
      // Deletes a device by name with the delete procedure for its type, and returns any
      // exception, or null.
      if (m_log.isDebugEnabled ())
         m_log.debug ("NotifPrefEvents.deleteNotifDevice(): IN");

      int modeIntVal = 0;

      String deviceName = (String) event.getParameter ("deviceName");
      String deviceType = (String) event.getParameter ("deviceType");

      int deviceTypeIntVal = 2;

      if (deviceName == null)
         deviceName = "";
      if (deviceType == null)
         deviceType = "";

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("deviceName: " + deviceName);
         m_log.debug ("deviceType: " + deviceType);
      }

      // A non-numeric type becomes -1, which falls into the branch below that returns null without
      // touching the repository.
      try
      {
        // Device type in int format
        deviceTypeIntVal = Integer.parseInt (deviceType);
      }
      catch (Exception e)
      {
        deviceTypeIntVal = -1;
      }

      // The type picks the procedure: 2 program, 4 PL/SQL, 3 SNMP. Each procedure takes only the
      // device name.
      String query = "";

      // Check the type of the device, and delete accordingly
      if (deviceTypeIntVal == 2)
      // Program command
         query = "begin mgmt_preferences.delete_program_device_data(?); end; ";
      else if (deviceTypeIntVal == 4)
      // PL/SQL procedure
         query = "begin mgmt_preferences.delete_plsql_device_data(?); end; ";
      else if (deviceTypeIntVal == 3)
      // SNMP procedure
         query = "begin mgmt_preferences.delete_snmp_device_data(?); end; ";
      else
      // notification method chosen anything else than 
      // program command/pl-sql procedure/snmp. 
      // So, no need for deletion from the repository.
      // Return successful.
         return null;

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;

      ConnectionService connSrc = (ConnectionService) ServiceUtil.getService 
                                  (bajaContext, ConnectionService.class.getName());

      Exception ex = null;

      boolean transactionDone = false;
      long startTime = 0, endTime = 0;

      try
      {
         // get the connection from the service
         conn = (OracleConnection) connSrc.getConnection
                    (bajaContext.getServletRequest());
         startTime = System.currentTimeMillis ();

         if (m_log.isDebugEnabled ())
            m_log.debug ("Query: " + query);

         stmt  = (OracleCallableStatement) conn.prepareCall (query);
         stmt.clearParameters ();
         stmt.setString (1, deviceName);

         stmt.execute ();
         // The commit follows execute directly; until then a failure makes the finally block roll
         // back.
         conn.commit ();

         endTime = System.currentTimeMillis ();
         transactionDone= true;
      }
      catch (Exception e)
      {
         ex = e;
         // log error
         m_log.error (e.getMessage(), e);
      }
      finally
      {
         if (! transactionDone)
            JDBCUtil.forceTransactionRollback (conn);
         JDBCUtil.close(conn, stmt);
      }

      if (m_log.isDebugEnabled ())
      {
         m_log.debug ("No.of milliseconds for executing query: " + (endTime - startTime));
         m_log.debug ("NotifPrefEvents.deleteNotifDevice(): OUT");
      }

      return ex;
   }

   /**
    * returns true if mail server data entered is not valid
    */

   private static boolean mailServerErrorOccurred (BajaContext context, 
                String mailGateway, String userName, String password, 
                String confirmPassword, String mailAddress, String mailName, 
                String repeat, String frequency, String count)
   {

      // Validates the mail server form and returns true on the first failed rule. Only when every
      // rule passes are the values written to the mail cache.
      String cacheName = MAIL_CACHE_NAME;
      DictionaryData cachedData = (DictionaryData) NotifRulesPref.
                               getCachedObject (context, cacheName);

      if (cachedData == null)
         cachedData = new DictionaryData ();

      if (mailGateway == null) mailGateway = "";
      if (userName == null) userName = "";
      if (password == null) password = "";
      if (confirmPassword == null) confirmPassword = "";
      if (mailAddress == null) mailAddress = "";
      if (mailName == null) mailName = "";
      if (repeat == null) repeat = "false";

      // The hidden repeat values are taken from the cache, not from the arguments, so they are
      // written back unchanged below.
      String frequencyHidden = (String) cachedData.selectValue 
                               (null, "REPEAT_FREQUENCY_HIDDEN");
      String countHidden = (String) cachedData.selectValue 
                               (null, "REPEAT_COUNT_HIDDEN");

      // The repeat notification frequency and count must be entered 
      // as positive numbers
      if ( (frequency == null || frequency.trim ().length() == 0) ||
           (count == null || count.trim ().length() == 0) )

         return true;
      else
      {
         try
         {
            if (Integer.parseInt (frequency) <= 0 ||
                Integer.parseInt (count) <= 0)
               return true;
         }
         catch (NumberFormatException ex)
         {
            return true;
         }
      }


      // If nothing is entered in any of the mail server setup fields, 
      // it is an error.
      if ( (mailGateway.trim().length() == 0) &&
           (userName.trim().length() == 0) &&
           (password.trim().length() == 0) &&
           (confirmPassword.trim().length() == 0) &&
           (mailAddress.trim().length() == 0) &&
           (mailName.trim().length() == 0) )
         return true;

      // If something is entered in any of the mail setup field, all fields
      // have to be entered and must be correct. In addition, if the user name
      // field is entered, then the password and confirm password fields
      // should be correct

      // Mail gateway, mail address and mail name fields should be entered
      if ((mailGateway.trim().length() == 0) ||
          (mailAddress.trim().length() == 0) ||
          (mailName.trim().length() == 0) )
          return true;

      // If the user name is entered or not entered, the password fields
      // should be entered properly
      if (userName.trim().length() != 0)
      {
         if ((password.trim().length() == 0) ||
             (confirmPassword.trim().length() == 0) ||
             (!confirmPassword.equals (password)) )
          return true;
      }
      else if ( (password.trim().length() != 0) ||
                (confirmPassword.trim().length() != 0) )
      {
         return true;
      }

      // The password is put into the cache object when it holds none, before the gateway format
      // check.
      String tempPassword = (String) cachedData.selectValue (null, "password");

      if ((tempPassword == null) || (tempPassword.equals("")))
      {
         cachedData.put("password", password);
      }


      // Check the format of the mail gateway names entered
      if ( mailGateway.trim().length() > 0 &&
           mailGatewayNameErrorOccurred (mailGateway) )
         return true;
      

      // Copying back the variables into the cache so that it is used when the
      // user moves away from notifDevicesSetup page.
      cachedData.put("mailGateway", mailGateway);
      // This point is reached only when every rule passed, so the cache gets the trimmed values
      // the caller validated.
      cachedData.put("userName", userName);


      // A mask password is not stored, so the cached real password stays.
      if (! password.equals (ENCRYPTED_STRING))
         cachedData.put("password", password);
      
      cachedData.put("mailName", mailName);
      cachedData.put("mailAddress" ,mailAddress);

      cachedData.put ("REPEAT_ENABLED", repeat);
      cachedData.put ("REPEAT_FREQUENCY", frequency);
      cachedData.put ("REPEAT_COUNT", count);
      cachedData.put ("REPEAT_FREQUENCY_HIDDEN", frequencyHidden);
      cachedData.put ("REPEAT_COUNT_HIDDEN", countHidden);

      // The cache is saved with Long.MAX_VALUE as the last argument, as in testSmtpGateways.
      NotifRulesPref.setCachedObject (context, cacheName, cachedData, 
                                             Long.MAX_VALUE);


      return false;      
   }

   /**
    * returns true if mail server name (smtp gateway) data entered is not valid
    */
   private static boolean mailGatewayNameErrorOccurred (String mailGateway)
   {
      // Checks only the separators of the gateway list: "a,b" passes, ",a" and "a," fail, and a
      // blank string fails.
      if (mailGateway == null) mailGateway = "";
      if (m_log.isDebugEnabled ())
         m_log.debug ("mailGateway: " + mailGateway);

      if (mailGateway.trim().length() != 0)
      {
         mailGateway = mailGateway.trim ();
         if ( (mailGateway.startsWith (",")) ||
              (mailGateway.endsWith (",")) )
            return true;

         // Semicolons are refused when they split the text into two or more parts. "a;b" gives two
         // tokens and fails, while "a;" gives one token and passes, since StringTokenizer skips
         // empty tokens.
         StringTokenizer tokens = new StringTokenizer(mailGateway, ";");
         if (tokens.countTokens()> 1)//Gateways have to be separated by ','s, not ';'s
              return true;
         return false;
      }
      else
         return true;
   }

   /**
    * returns true if the command name data entered is not valid
    */
   private static boolean osCommandSetupErrorOccurred (
                          String deviceName, String osCommandName)
   {
      // Returns false only for a non-blank name without "|" and a non-blank command. The "|" test
      // runs on the untrimmed name.
      if (deviceName == null)
         deviceName = "";
      if (osCommandName == null)
         osCommandName = "";

      if ( (deviceName.trim().length() != 0) &&
           (deviceName.indexOf ("|") == -1) &&
           (osCommandName.trim().length() != 0) )
         return false;
      else
         return true;
   }

   /**
    * returns true if the pl/sql procedure name data entered is not valid
    */
   private static boolean plsqlProcSetupErrorOccurred (
                          String deviceName, String plsqlProcName)
   {
      // Same rule as for commands, with the procedure name in place of the command.
      if (deviceName == null)
         deviceName = "";
      if (plsqlProcName == null)
         plsqlProcName = "";

      if ( (deviceName.trim().length() != 0) &&
           (deviceName.indexOf ("|") == -1) &&
           (plsqlProcName.trim().length() != 0) )
         return false;
      else
         return true;
   }

   /**
    * returns true if the snmp device data entered is not valid
    */
   private static boolean snmpSetupErrorOccurred (
                          String deviceName, String snmpHostName, String snmpPort)
   {
      // Returns false only for a non-blank name without "|", a non-blank host, and a port that
      // parses to 0..65535.
      if (deviceName == null)
         deviceName = "";
      if (snmpHostName == null)
         snmpHostName = "";

      boolean snmpPortIsInvalid = false;

      int portValue = 0;
      try
      {
        // A null or non-numeric port makes parseInt throw, which marks the port invalid. An
        // out-of-range port such as "70000" returns true at once.
        portValue = Integer.parseInt (snmpPort);
        if (portValue < 0 || portValue > 65535)
           return true;
        else
           snmpPortIsInvalid = false;
      }
      catch (Exception e)
      {
        snmpPortIsInvalid = true;
      }

      if ( (deviceName.trim().length() != 0) &&
           (deviceName.indexOf ("|") == -1) &&
           (snmpHostName.trim().length() != 0) &&
           (!snmpPortIsInvalid) )
         return false;
      else
         return true;
   }

   /**
    * returns true if the snmp port is valid
    */
   private static boolean isSnmpPortValid (String snmpPort)
   {
      // True only for a non-blank port that parses to an int from 0 to 65535 inclusive: "0" and
      // "65535" pass, while "65536", "-1" and "x" fail.
      if (snmpPort != null && snmpPort.trim().length() != 0)
      {
        try
        {
          int portValue = Integer.parseInt (snmpPort);
          if (portValue < 0 || portValue > 65535)
             return false;
          else
             return true;
        }
        catch (Exception e)
        {
          return false;
        }
      }
      else
        return false;
   }

   /**
    * parses script parameters
    */
   private static Object[] parseScriptParameters (String command)
   {
    // Splits a command into ret[0], the program, and ret[1], its arguments, with double-quoted
    // text kept as one argument. For example, a "b c" d gives "a" and the arguments b c and d.
    ArrayList argList = new ArrayList ();
    StringTokenizer tokens;
    // The added spaces let a quote at the very start or end of the text match the space-quote and
    // quote-space patterns.
    command = " " + command + " ";
    while(command.length() > 0)
    {
       // Each pass handles one quoted argument. Words before the opening quote are split on
       // spaces, the quoted text is added whole, and the rest of the text is parsed again.
       if(command.indexOf("\"") >= 0)
       {
            int start = command.indexOf(" \"");
            int end = command.indexOf("\" ");
            // A missing closing quote gives end -1 and throws. So does a quote inside a word such
            // as a"b, where no space-quote pair exists.
            if((start + 2) > end) // if there are double quotes, make sure there are two
             throw new RuntimeException("double quotes not matching");

            String strBeforeStart = command.substring(0, start + 1);
            // A quote in the text before the matched opening quote throws too, since it cannot be
            // paired.
            if (strBeforeStart.indexOf("\"") >= 0)
             throw new RuntimeException("extra double quote");

           tokens = new StringTokenizer (strBeforeStart, " ");
           while (tokens != null && tokens.hasMoreTokens ())
           {
             argList.add (tokens.nextToken());
           }

            // Empty quotes are accepted but add no argument; for example, cmd "" gives "cmd" and
            // no arguments.
            if((start + 2) < end)// empty string is allowable.
               argList.add(command.substring(start + 2, end));

            // The rest keeps the space after the closing quote, so the next opening quote is still
            // found with its leading space.
            command = command.substring(end + 1);// include the extra blank in begin of the command
       }
       else
       {
          // With no quotes left, the remainder is split on spaces and the loop ends.
          tokens = new StringTokenizer (command, " ");
          while (tokens != null && tokens.hasMoreTokens ())
            argList.add(tokens.nextToken());
          break;
       }
    }

    Object[] ret = new Object[2];
    // The first token is the program. The callers call this method only with non-blank text, so
    // the list has at least one token here.
    ret[0] = (String) argList.get (0);

    int argLength = argList.size()-1;
    // The remaining tokens become the argument array, which is empty when the command has no
    // arguments.
    String[] args = new String [argLength];

    for (int i = 0; i < argLength; i++)
      args[i] = (String) argList.get (i+1);
    
    ret[1] = args;
    return ret;
   }

   /**
    * Maps the page name to its help topic. Any page not listed, such as testResults, gets the
    * topic "".
    */
   private static void setupHelp(BajaContext context, Page page)
   {
      String helpID = "";
      String curPageName = page.getName();

      if (m_log.isDebugEnabled ())
         m_log.debug ("setting help for page: " + curPageName);

      if (curPageName.equals ("admin/rep/notifDevicesSetup"))
         helpID = "oem_admin_cs_cfg_notifications";
      else if (curPageName.equals ("admin/rep/programDeviceSetup"))
         helpID = "oem_admin_cs_add_os_command";
      else if (curPageName.equals ("admin/rep/plsqlDeviceSetup"))
         helpID = "oem_admin_cs_add_plsql";
      else if (curPageName.equals ("admin/rep/snmpDeviceSetup"))
         helpID = "oem_admin_cs_add_snmp";
      else if (curPageName.equals ("admin/rep/notifDeviceDetail"))
         helpID = "oem_admin_cs_view_method";

      Help.setHelpTopic (context, helpID);
   }
}
