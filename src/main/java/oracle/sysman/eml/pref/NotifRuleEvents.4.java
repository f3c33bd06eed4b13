package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Event handlers and helpers for the notification rule and user preference pages. Each database
 * step runs in its own connection and is committed only on success; otherwise it is rolled back
 * before the connection is closed.
 */
public class NotifRuleEvents
  implements Constants
{
  private static final Category m_log = Category.getInstance(NotifRuleEvents.class);

  /**
   * Deletes the rule named by the page's decoded properties. A failure is logged and returned
   * rather than thrown, so the caller decides how to report it. The rule caches are reset even
   * when the delete fails.
   */
  private static Exception deleteNotifRuleData(BajaContext bajaContext, Page page, PageEvent event)
  {
    if (m_log.isDebugEnabled()) m_log.debug("NotifRuleEvents.deleteNotifRuleData(): IN");

    String ruleName  = PageUtil.getDecodedProperty(page, "notifRuleName");
    String ruleOwnerId = PageUtil.getDecodedProperty(page, "notifRuleOwner");
    HttpServletRequest  request  = bajaContext.getServletRequest();
    // The page carries a hashed owner id, not a name; it is mapped back to a user name through the
    // session cache of user names.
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

      // Privileged users call the two-argument procedure that also takes the owner. Other users
      // can only name the rule, so the procedure receives no owner from them.
      if (LoginUtil.isUserPrivileged(bajaContext))
        query = "begin mgmt_preferences.delete_notification_rule_priv(?,?); end; ";
      else
        query = "begin mgmt_preferences.delete_notification_rule(?); end; ";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);
      stmt.clearParameters();

      if (LoginUtil.isUserPrivileged(bajaContext)) {
        // When a privileged user deletes their own rule, the owner is passed as an empty string
        // instead of their own name to the privileged delete procedure.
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
      // transactionDone is set only after commit, so any failure before or during commit leads to
      // a rollback here.
      if (!(transactionDone))
        JDBCUtil.forceTransactionRollback( conn);
      JDBCUtil.close(conn, stmt);
    }

    if (m_log.isDebugEnabled()) m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
    if (m_log.isDebugEnabled()) m_log.debug("clearing off the cache ...");

    // reset the notif rule caches visible to the current user
    NotifRulesPref.resetCachedObject(bajaContext, "notifRuleCache");
    // Privileged users only reset the super cache, while other users reset both their own cache
    // and the public cache. notifRuleCache is reset for everyone.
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

  /**
   * Sends the overview checkbox values for several rules in one call. All four arrays are indexed
   * by rule and must have the same length; the debug loop below reads the other arrays up to the
   * length of ruleNamesArray. Errors are returned, not thrown.
   */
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
      String query  = "begin mgmt_preferences.update_rule_overview_data(?,?,?,?); end; ";
      if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);
      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
      startTime = System.currentTimeMillis();
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      // Each Java array is turned into a SQL collection of the named database type. String arrays
      // become SMP_EMD_STRING_ARRAY and int arrays become SMP_EMD_INTEGER_ARRAY, matching the
      // procedure's parameters.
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

  /**
   * Saves the current user's email addresses and formats, then returns to the preferences page
   * with a success or failure message stored in the request attributes.
   */
  public static EventResult confirmUpdate(BajaContext context, Page page, PageEvent event)
  {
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

    // Both parameters are comma-separated lists paired by position. Pairing stops at the shorter
    // list, so "a@x,b@y" with format "1" keeps only the first pair. A null parameter makes the
    // StringTokenizer constructor throw before this check is reached.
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
      // A format token that is not an integer throws NumberFormatException here, outside the try
      // block, so no message is set for the page.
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

      // Parameter 3 is 0, so the password is not changed; parameter 2 only fills its slot.
      stmt.setString(2, "******"); // placeholder password, not updated
      stmt.setInt(3, 0); // shouldUpdatePwd

      ArrayDescriptor desc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
      ARRAY newArray = new ARRAY(desc, conn, emailAddresses );
      stmt.setARRAY(4, newArray ); // email addresses

      desc = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
      newArray = new ARRAY(desc, conn, emailFormats );
      stmt.setARRAY(5, newArray ); // email formats

      // All three out parameters must be registered for the call to bind, but only parameter 6 is
      // read afterwards.
      stmt.registerOutParameter(6, java.sql.Types.INTEGER); // isGatewaySetup
      stmt.registerOutParameter(7, java.sql.Types.INTEGER);
      stmt.registerOutParameter(8, java.sql.Types.INTEGER);

      stmt.execute();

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

      // A gateway flag of 0 appends the not-set-up notice to the success message. The flag is left
      // at 0 when the call fails, but that case takes the failure branch instead.
      if (isGatewaySetup == 0) // not setup, string this message at the end
        updateSucceededMsg += nrb.getString("GATEWAY_NOT_SETUP_MSG");

      request.setAttribute("updateSucceeded", "true");
      request.setAttribute("updateSucceededMessage", updateSucceededMsg);
    }
    else // update failed
    {
      // The failure message is the localized internal error text followed by the exception text on
      // a new line.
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
    int shouldUpdatePwd = 0;
    int isGatewaySetup = 0; int isOperationDone = 0;
    ArrayList emailUsedList = new ArrayList();
    long startTime = 0; long endTime = 0;

    // decide whether to upload the user's password.

    if ((userPwd == null)) userPwd = ""; else userPwd = userPwd.trim();
    // Null passwords become empty strings and surrounding whitespace is trimmed, so a password
    // made only of blanks counts as absent.
    if ((userConfirmPwd == null)) userConfirmPwd = ""; else userConfirmPwd = userConfirmPwd.trim();

    // The password is sent for update only for users not yet in the repository and only when it is
    // non-empty. userConfirmPwd is normalized but not compared against it.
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
      // retValues must have at least one slot. It receives "true" only when the procedure reports
      // the gateway flag as exactly 1.
      if (isGatewaySetup == 1) retValues[0] = "true"; else retValues[0] = "false";

      result = stmt.getCursor(10); // email devices

      // if operation has not been performed then also fetch the devices with
      // which the operation has failed.

      if (isOperationDone == 0) { // get the devices with which operation failed
        // findColumn runs before the null check in the loop, so the column lookup assumes the
        // cursor is non-null.
        int dnIdx = result.findColumn("device_name");
        while ((result != null) && (result.next())) {
          String deviceName = result.getString(dnIdx);
          // Rows with a null device name are skipped.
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

    // Unlike the other helpers, this one rethrows the failure, but only after the rollback and
    // close in the finally block have run.
    if (ex != null) throw ex;

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      m_log.debug("NotifRuleEvents.tryUpdateUserPref(): OUT");
    }

    return emailUsedList;
  }

}
