/*
 * Builds the DictionaryData objects behind the notification-device admin pages: mail settings with
 * the device list, create and edit forms for program, PL/SQL and SNMP devices, device detail and
 * delete pages, and test-result pages. Each public method takes the request and page from the
 * rendering context. It merges request attributes set by earlier event handling, session caches
 * kept through NotifRulesPref, and mgmt_preferences PL/SQL calls that return ref cursors. In edit
 * mode, the first visit loads the device from the repository into a per-type cache, and later
 * renders read only that cache. Numeric types 2, 3, 4 and 9 select program, SNMP, PL/SQL and Java
 * callback handling.
 */
package oracle.sysman.eml.admin.rep;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.notification.DeviceManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.notification.ContentItem;
import oracle.sysman.emdrep.notification.Email;
import oracle.sysman.emdrep.notification.OSCommand;
import oracle.sysman.emdrep.notification.SNMPContent;
import oracle.sysman.emdrep.notification.SNMPTrap;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.pref.Constants;
import oracle.sysman.eml.pref.NotifRulesPref;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Class that handles the data objects required in the Mail settings, Create program
 * device, Edit program device, Create plsql device, Edit plsql device, Test Gateway,
 * Test Program and Test Plsql pages.
 */
public class NotifPrefData
  implements Constants,RepConstants
{
  //DEVICE TYPE IDs
  protected static final String EMAIL_DEVICE_TYPE_ID          = "email";
  /**
   * getDeviceTypeIdName returns these identifiers for the numeric types 2, 4, 3 and 9. They become
   * the typeId values in the create-device type list and the deviceTypeName shown in the device
   * detail header. The email identifier is not produced by that mapping.
   */
  protected static final String PROGRAM_DEVICE_TYPE_ID        = "oscommand";
  protected static final String SNMP_DEVICE_TYPE_ID           = "snmp";
  protected static final String PLSQL_DEVICE_TYPE_ID          = "plsql";
  protected static final String JAVA_DEVICE_TYPE_ID           = "java";

  /**
   * Fallback community string. The SNMP form, cacheSnmpData and the SNMP test use it when a
   * community value is missing or blank. The detail query uses it when the stored column is SQL
   * NULL.
   */
  protected static final String   PUBLIC_COMMUNITY     = "public";
  /**
   * Fallback SNMP port. getTestSnmpData uses it when the port attribute is absent or does not
   * parse as an integer, so an entry such as "abc" ends up as 162.
   */
  protected static final int      DEFAULT_SNMP_PORT    = 162;
  protected static final int      MIN_SNMP_PORT        = 0;
  protected static final int      MAX_SNMP_PORT        = 65535;
  /**
   * Text form of the default port ("162"). Forms and caches hold the port as a String, so this is
   * the value written when no port is available.
   */
  protected static final String   DEFAULT_SNMP_PORT_STR= Integer.toString(DEFAULT_SNMP_PORT);
  /**
   * Most debug output is wrapped in isDebugEnabled checks, so the string concatenation only runs
   * when debug logging is on.
   */
  private static final Category   m_log = Category.getInstance(NotifPrefData.class);

  /**
   * Session cache keys passed to NotifRulesPref. One key holds the whole devices-setup page. Three
   * keys hold one device each, chosen by getDeviceCacheName from types 2, 4 and 3. The last key
   * holds the mail settings that the gateway test reads.
   */
  private static final String NOTIF_DEVICES_SETUP_CACHE_NAME = "notifDevicesSetupCacheName";
  private static final String PROGRAM_DEVICE_CACHE_NAME      = "programDeviceCacheName";
  private static final String PLSQL_DEVICE_CACHE_NAME        = "plsqlDeviceCacheName";
  private static final String SNMP_DEVICE_CACHE_NAME         = "snmpDeviceCacheName";
  /**
   * The mail cache is written whenever the devices page loads mail settings from the repository.
   * getTestSmtpGatewaysData prefers its password over the request, because the form only shows a
   * mask.
   */
  private static final String MAIL_CACHE_NAME                = "MailCacheName";

  /**
   * Mask displayed instead of a real password. getNotifDevicesData never writes a value equal to
   * this mask into the mail cache, so a password that comes back as the mask does not replace the
   * real one held there.
   */
  private static final String ENCRYPTED_STRING = "******";
  /**
   * Keys for hidden copies of the repeat frequency and count. The gateway test falls back to them
   * when the repeat checkbox is unchecked and the visible fields are not submitted.
   */
  protected static final String REPEAT_FREQUENCY_HIDDEN="REPEAT_FREQUENCY_HIDDEN";
  protected static final String REPEAT_COUNT_HIDDEN="REPEAT_COUNT_HIDDEN";

  //Mail settings - related methods

  /**
   * Returns the header data for the Mail Settings page
   */
  public static DataObject getNotifDevicesHeaderData(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getNotifDevicesHeaderData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundles
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // Only the title is produced, from the localized header run through MntrUtil formatting. The
    // namespaceURI and name arguments are not read.
    String notifDevicesMsg      = nrb.getString("NOTIF_DEVICES_HEADER");

    //Formatted title
    data.put("title", MntrUtil.getFormattedPageTitle(request, notifDevicesMsg));

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getNotifDevicesHeaderData(): OUT");
    }
    return data;
  }

  /**
   * Returns the data for the Mail Settings page
   */
  public static DataObject getNotifDevicesData(RenderingContext context, String namespaceURI, String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getNotifDevicesData(): IN");
    }

    //Get the principal objects in context
     BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
     Page page                   = BajaRenderingContext.getPage(context);
     HttpServletRequest request  = bajaContext.getServletRequest();

     DictionaryData data         = new DictionaryData();

     // Page values are filled from three sources, in order: the devices-setup cache, request
     // attributes after a failed submit or a test, and then the repository. A later put for the
     // same key overwrites an earlier one, so request values win over cached ones.
     Map repeatSettingMap       = new HashMap();
     String repeat              = "";
     String frequency           = "";
     String count               = "";
     String frequencyHidden     = "";
     String countHidden         = "";


     //Variables used in querying the repository
     GenDataObjectList list             = new GenDataObjectList(true);
     GenDataObjectList deviceTypeList   = new GenDataObjectList(false);

     String mailGateway       = "";
     ArrayList mailGatewayList = new ArrayList();
     String mailAddress       = "";
     String mailName          = "";
     String userName          = "";
     String password          = "";
     String confirmPassword   = "";
     // Cleared when the page is redisplayed after an error or a test. The repository query still
     // runs for the device table, but the values the user typed are not overwritten by stored mail
     // settings.
     boolean useMailServerValuesFromRep  = true;
     // When true, the repository query is skipped entirely, and the rows, column data and type
     // list come from the cached page object.
     boolean cachedDataAvailable         = false;

     //Get the relevant resource bundles
     ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

     String cacheName           = getNotifDevicesSetupCacheName();
     // This cache is only written further down when the device list spans more than one block, so
     // it exists mainly while the user pages through the table.
     DictionaryData cacheData   = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                                  cacheName);

     if (m_log.isDebugEnabled())
     {
      m_log.debug("OBJECT CACHE: in NotifPrefData.getNotifDevicesData(), " + cacheName + ", " + cacheData);
     }

     // Every field is copied from the cache, including the row list, column data and type list. As
     // a result the repository block below is skipped for this render.
     if (cacheData != null)
     {
      cachedDataAvailable = true;
      if (m_log.isDebugEnabled())
      {
        m_log.debug("\n\t\t\tObject found in cache ...\n");
      }

      data.put("mailGateway", (String) cacheData.selectValue(null, "mailGateway"));
      data.put("userName", (String) cacheData.selectValue(null, "userName"));
      data.put("password", (String) cacheData.selectValue(null, "password"));
      data.put("confirmPassword", (String) cacheData.selectValue(null, "confirmPassword"));
      data.put("mailName", (String) cacheData.selectValue(null, "mailName"));
      data.put("mailAddress", (String) cacheData.selectValue(null, "mailAddress"));
      data.put("row", (GenDataObjectList) cacheData.selectValue(null, "row"));
      data.put("column", (DataObjectList) cacheData.selectValue(null, "column"));
      data.put("typeList", (GenDataObjectList) cacheData.selectValue(null, "typeList"));
      String repeatValue=(String) cacheData.selectValue(null, "REPEAT_ENABLED");

      // An absent REPEAT_ENABLED entry is shown as "false", so the checkbox always receives a
      // value even from an older cache entry.
      data.put("REPEAT_ENABLED", (repeatValue!=null)?repeatValue:"false");
      data.put("REPEAT_FREQUENCY", (String) cacheData.selectValue(null, "REPEAT_FREQUENCY"));
      data.put("REPEAT_COUNT", (String) cacheData.selectValue(null, "REPEAT_COUNT"));
      data.put("REPEAT_FREQUENCY_HIDDEN", (String) cacheData.selectValue(null, "REPEAT_FREQUENCY_HIDDEN"));
      data.put("REPEAT_COUNT_HIDDEN", (String) cacheData.selectValue(null, "REPEAT_COUNT_HIDDEN"));
     }
     else
     {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("\n\t\t\tObject not found in cache ...\n");
      }
     }

     //Inline messages
     data.put("gatewayInlineMsg", nrb.getString("GATEWAY_INLINE_HELP_MSG"));
     data.put("userNameInlineMsg", nrb.getString("MAIL_SERVER_USER_NAME_MSG1"));
     data.put("passwordInlineMsg", nrb.getString("MAIL_SERVER_PASSWORD_MSG1"));

     // There are two triggers. One is any validation flag checked by mailServerErrorOccurred. The
     // other is a Boolean testActionPerformed attribute set to true when the user returns from the
     // gateway test.
     if (mailServerErrorOccurred(request) || testActionPerformed(request))
     {
      //Users has arrived at the page after an error has occurred.
      useMailServerValuesFromRep  = false;
      // Adds the errorData and errorOccurred entries that pair each raised flag with its field
      // message. The flags are defined in getMailServerSetupErrorData.
      getMailServerSetupErrorData(context, data);

      // Values echoed back by the event handler. They replace both the cached and the stored
      // settings, so the form shows exactly what the user submitted.
      mailGateway     = (String) request.getAttribute("notifPrefMailGateway");
      userName        = (String) request.getAttribute("notifPrefUserName");
      password        = (String) request.getAttribute("notifPrefPassword");
      confirmPassword = (String) request.getAttribute("notifPrefConfirmPassword");
      mailAddress     = (String) request.getAttribute("notifPrefMailAddress");
      mailName        = (String) request.getAttribute("notifPrefMailName");
      //Repeat notification fields
      repeat      =  (String) request.getAttribute("REPEAT_ENABLED");
      frequency   =  (String) request.getAttribute("REPEAT_FREQUENCY");
      count       =  (String) request.getAttribute("REPEAT_COUNT");
      frequencyHidden = (String) request.getAttribute("REPEAT_FREQUENCY_HIDDEN");
      countHidden = (String) request.getAttribute("REPEAT_COUNT_HIDDEN");

      // Missing attributes become empty strings so the page never receives null for these fields.
      // The mail address alone falls back to a single space.
      if (mailGateway != null)
      {
      }
      else
      {
        mailGateway = "";
      }

      if (userName != null)
      {
      }
      else
      {
        userName = "";
      }

      if (password != null)
      {
      }
      else
      {
        password = "";
      }

      if (confirmPassword != null)
      {
      }
      else
      {
        confirmPassword = "";
      }

      if (mailAddress != null)
      {
      }
      else
      {
        mailAddress = " ";
      }

      if (mailName != null)
      {
      }
      else
      {
        mailName = "";
      }

      if (repeat == null) {
        repeat="false";
      }

      // Frequency and count are trimmed, and blank input becomes an empty string. For example, "
      // 15 " becomes "15" and "   " becomes "". The hidden copies are passed through untrimmed.
      if (frequency != null && frequency.trim().length()>0){
        frequency= frequency.trim();
      }else{
        frequency = "";
      }
      if (count != null && count.trim().length()>0){
        count = count.trim();
      }else {
        count = "";
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("mailGateway     : " + mailGateway);
        m_log.debug("userName        : " + userName);
        m_log.debug("mailAddress     : " + mailAddress);
        m_log.debug("mailName        : " + mailName);
        m_log.debug("repeat          : " + repeat);
        m_log.debug("frequency       : " + frequency);
        m_log.debug("count           : " + count);
      }
      data.put("mailGateway", mailGateway);
      data.put("userName", userName);
      data.put("password", password);
      data.put("confirmPassword", confirmPassword);
      data.put("mailName", mailName);
      data.put("mailAddress", mailAddress);
      data.put("REPEAT_ENABLED", repeat);
      data.put("REPEAT_FREQUENCY",  frequency);
      data.put("REPEAT_COUNT", count);
      data.put("REPEAT_FREQUENCY_HIDDEN",  frequencyHidden);
      data.put("REPEAT_COUNT_HIDDEN", countHidden);
     }

     // The update banner is driven only by the exact strings "false" and "true". Any other value,
     // or none, leaves the banner keys unset.
     String updateValue = (String) request.getAttribute("updateSucceeded");
     if (updateValue != null)
     {
      if (updateValue.equals("false"))
      {
        // On failure a missing detail message becomes "", and blank text falls back to the
        // localized UPDATE_FAILED_MSG, so the error banner always has text.
        String updateMsg = (String) request.getAttribute("updateMessage");
        if (updateMsg == null)
          updateMsg = "";

        String updateText = (String) request.getAttribute("updateText");
        if (updateText == null || updateText.trim().length() == 0)
        {
          updateText = nrb.getString("UPDATE_FAILED_MSG");
        }
        data.put("showUpdateMessage", "true");
        data.put("updateResultType", "error");
        data.put("updateSucceeded", "false");
        data.put("updateText", updateText);
        data.put("updateMessage", updateMsg);
      }
      else if (updateValue.equals("true"))
      {
        // The success path sets the confirmation result type and "true" for updateSucceeded. The
        // detail message is defaulted the same way as in the failure path.
        String updateMsg = (String) request.getAttribute("updateMessage");
        if (updateMsg == null)
          updateMsg = "";

        String updateText = (String) request.getAttribute("updateText");
        if (updateText == null || updateText.trim().length() == 0)
        {
          updateText = nrb.getString("UPDATE_FAILED_MSG");
        }
        data.put("showUpdateMessage", "true");
        data.put("updateResultType", "confirmation");
        data.put("updateSucceeded", "true");
        data.put("updateText", "updateText");
        data.put("updateMessage", updateMsg);
      }
     }

     // The repository is read only when no cached page exists. A redisplay after an error still
     // runs this block, so the device table is filled.
     if (!cachedDataAvailable)
     {
      OracleConnection conn                 = null;
      OracleCallableStatement stmt          = null;
      // The connection is obtained per request from ConnectionService and released in the finally
      // block below.
      ConnectionService connSrv             = (ConnectionService) ServiceUtil.getService(bajaContext,ConnectionService.class.getName());
      Exception ex                          = null;
      String errMsg                         = "";
      String smtpPort                       = "";
      //Variables used for measuring query execution time
      long startTime     = 0;
      long endTime       = 0;

      //Resultset holding the result set values
      ResultSet gatewayResult      = null;
      ResultSet notifDevicesResult = null;

      try
      {
        //Measure query execution time
        startTime = System.currentTimeMillis();

        // A single anonymous block fills two ref cursors. The first holds the mail gateway rows
        // with the SMTP user, password, port and sender. The second holds the configured
        // notification devices.
        String query = "begin mgmt_preferences.get_notif_devices_data(?, ?); end; ";
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Query: " + query);
        }

        conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
        stmt = (OracleCallableStatement) conn.prepareCall(query);

        // Both parameters are registered as OracleTypes.CURSOR before execute. This allows
        // getCursor to return them as ResultSets afterwards.
        stmt.clearParameters();
        stmt.registerOutParameter(1, OracleTypes.CURSOR);
        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.execute();

        //Holds all mail gateways, user name, if any, and sending mail address
        gatewayResult = stmt.getCursor(1);

        //Holds all the created notification devices
        notifDevicesResult = stmt.getCursor(2);

        // Get column indices

        //Mail gateways
        int mhIndex = gatewayResult.findColumn("mail_host");
        // Column positions are looked up by name once, before iterating, so the loops below read
        // by index. The order of the cursor's columns can change without breaking this code.
        int suIndex = gatewayResult.findColumn("smtp_user");
        int spwdIndex = gatewayResult.findColumn("smtp_pwd");
        int sprtIndex = gatewayResult.findColumn("smtp_port");
        int eaIndex = gatewayResult.findColumn("email_address");
        int enIndex = gatewayResult.findColumn("email_name");

        //Notification devices
        int dnIndex = notifDevicesResult.findColumn("device_name");
        // The device cursor needs only the name and the numeric type. Display names and detail
        // links are derived per row.
        int tIndex = notifDevicesResult.findColumn("type");

        //Fetch all gateways
        while (gatewayResult != null && gatewayResult.next())
        {
          // Each gateway row overwrites the user, password, port, sender address and sender name,
          // so the values from the last row are the ones displayed. Only the host list grows with
          // every row.
          String tmp = gatewayResult.getString(mhIndex);
          userName = gatewayResult.getString(suIndex);
          password = gatewayResult.getString(spwdIndex);
          smtpPort = gatewayResult.getString(sprtIndex);
          mailAddress = gatewayResult.getString(eaIndex);
          mailName = gatewayResult.getString(enIndex);

          //Null check
          if (tmp == null)
            tmp = "";

          //Null check
          if (userName == null)
            userName = "";

          //Null check
          if (password == null)
            password = "";

          //Null check
          if (smtpPort == null)
            smtpPort = "";

          //Null check
          if (mailAddress == null)
            mailAddress = "";

          //Null check
          if (mailName == null)
            mailName = "";

          //If port is present, append to the mail host
          if (smtpPort.length() != 0)
          {
            // A port is appended as host:port. For example, host "smtp1" with port "587" gives
            // "smtp1:587", while an empty port leaves "smtp1". getTestSmtpGatewaysData splits on
            // the same colon later.
            tmp += ":" + smtpPort;
          }

          mailGatewayList.add(tmp);
        }

        if (useMailServerValuesFromRep)
        {
          //Mail gateways
          mailGateway = NotifRulesPref.convertArrayListToString(mailGatewayList, ",");

          // The gateways are joined into one string using the "," separator passed to
          // convertArrayListToString. The stored password is also used to pre-fill the confirm
          // field, so both fields match on the first display.
          data.put("mailGateway", mailGateway);
          data.put("userName",  userName);
          data.put("password",  password);
          data.put("confirmPassword",  password);
          data.put("mailName",  mailName);
          data.put("mailAddress",  mailAddress);

          //Repeat notification settings
          repeatSettingMap= DeviceManager.getGlobalRepeatSettings(conn);

          // An integer REPEAT_ENABLED of 1 becomes "true". A value of 0, any other value, or a
          // missing entry becomes "false". Frequency and count become decimal strings, or "" when
          // absent. A null map yields the same defaults.
          if (repeatSettingMap!=null){
            Integer intObj=null;
            intObj=(Integer)repeatSettingMap.get("REPEAT_ENABLED");
            if (intObj!=null && intObj.intValue()==1){
                repeat="true";
            }
            else if (intObj!=null && intObj.intValue()==0){
                repeat="false";
            }else{
              repeat="false";
            }
            intObj=(Integer)repeatSettingMap.get("REPEAT_FREQUENCY");
            if (intObj!=null){
                frequency=intObj.toString().trim();
            }else {
              frequency="";
            }
            intObj=(Integer)repeatSettingMap.get("REPEAT_COUNT");
            if (intObj!=null){
              count=intObj.toString().trim();
            }else {
               count="";
            }

          }else if (repeatSettingMap==null){
            //No settings available, set the default values
            repeat="false";
            frequency="";
            count="";
          }

          // The hidden copies start equal to the visible values. This gives the gateway test
          // something to read when the checkbox is later unchecked.
          frequencyHidden=frequency;
          countHidden=count;
          data.put("REPEAT_ENABLED",repeat);
          data.put("REPEAT_FREQUENCY",frequency);
          data.put("REPEAT_COUNT",count);
          data.put("REPEAT_FREQUENCY_HIDDEN",frequencyHidden);
          data.put("REPEAT_COUNT_HIDDEN",countHidden);

          if (m_log.isDebugEnabled()) {
            m_log.debug("getGlobalRepeatSettings:: repeatSettingMap="+repeatSettingMap);
            m_log.debug("Repeat : "+repeat);
            m_log.debug("Frequnecy: "+frequency);
            m_log.debug("count: "+count);
            m_log.debug("FrequnecyHidden: "+frequencyHidden);
            m_log.debug("CountHIdden: "+countHidden);
          }

          //Add the mail setup attributes to the cache to be used in sending test emails.
          String mailCacheName = MAIL_CACHE_NAME;
          // The mail cache is reused if present or created empty. It is stored with Long.MAX_VALUE
          // as the last argument, whereas the page cache further down uses the two-argument call.
          DictionaryData cachedData = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                                      mailCacheName);

          if (cachedData == null)
          {
            cachedData = new DictionaryData();
          }

          //Save the password only if the cached value is not previously set.
          String tempPassword = (String) cachedData.selectValue(null, "password");
          // A password is seeded only into an empty cache slot. The next check then overwrites it
          // unless the value equals the mask, so a repository password equal to "******" leaves an
          // earlier real password in place.
          if (tempPassword == null || tempPassword.equals(""))
          {
            cachedData.put("password", password);
          }

          cachedData.put("mailGateway", mailGateway);
          cachedData.put("userName", userName);
          if (!password.equals(ENCRYPTED_STRING))
          {
            cachedData.put("password", password);
          }
          if (!confirmPassword.equals(ENCRYPTED_STRING))
          {
            cachedData.put("confirmPassword", confirmPassword);
          }
          cachedData.put("mailName", mailName);
          cachedData.put("mailAddress", mailAddress);
          cachedData.put("REPEAT_ENABLED",repeat);
          cachedData.put("REPEAT_FREQUENCY",frequency);
          cachedData.put("REPEAT_COUNT",count);
          cachedData.put("REPEAT_FREQUENCY_HIDDEN",frequencyHidden);
          cachedData.put("REPEAT_COUNT_HIDDEN",countHidden);

          NotifRulesPref.setCachedObject(bajaContext,mailCacheName,cachedData,Long.MAX_VALUE);
        }

        if (m_log.isDebugEnabled())
        {
          m_log.debug("mailGateway: " + mailGateway);
          m_log.debug("userName: " + userName);
          m_log.debug("mailName: " + mailName);
          m_log.debug("mailAddress: " + mailAddress);
          m_log.debug("repeat: " + repeat);
          m_log.debug("frequency: " + frequency);
          m_log.debug("count: " + count);
        }

        boolean hasSelected = false;
        boolean hasJavaCallback = false;
        // Builds one row per device. Each row holds the name, the numeric type as a string, the
        // detail link, the localized type name, and the disabled and selected flags that drive the
        // table's selection column.
        while (notifDevicesResult != null && notifDevicesResult.next())
        {
          DictionaryData oneRow = new DictionaryData();
          String deviceName     = notifDevicesResult.getString(dnIndex);
          int deviceType        = notifDevicesResult.getInt(tIndex);

          //Null checks
          if (deviceName == null)
            deviceName = "";

          // Display names come from NotifRulesPref using the numeric type. The link built by
          // getDeviceNameDest carries the name and the type as page properties for the detail
          // page.
          String deviceTypeDisplayName = NotifRulesPref.getDeviceTypeDisplayName(bajaContext,deviceType);
          String deviceNameDest        = getDeviceNameDest(bajaContext,deviceName,deviceType);

          if (m_log.isDebugEnabled())
          {
            m_log.debug(deviceName + " - " + deviceType + " - " + deviceNameDest + " - " + deviceTypeDisplayName);
          }

          oneRow.put("deviceName",deviceName);
          oneRow.put("deviceType", deviceType + "");
          oneRow.put("deviceNameDest",deviceNameDest);
          oneRow.put("deviceTypeDisplayName", deviceTypeDisplayName);
          oneRow.put("disabled", "false");
          oneRow.put("selected", "false");

          //Java callback devices
          if (deviceType == 9)
          {
           // Rows with type 9 (Java callback) are marked disabled, so they cannot be chosen for
           // edit or delete from this table.
           oneRow.put("disabled", "true");
          }

          list.addItem(oneRow);
        }

        endTime = System.currentTimeMillis();

      }
      //Catch any errors that may occur during the data fetch operation
      catch (Exception e)
      {
        // Any failure marks the page with the error node and returns at once, so no sort data,
        // type list, selection or cache is produced. SQL error code 20221 becomes the
        // insufficient-privilege message with SUPER_USER as its argument. Any other error becomes
        // the internal-error text plus the exception message.
        ex = e;
        m_log.error(e.getMessage(), e);
        data.put("node","errNode");

        if (e instanceof SQLException)
        {
          int sqlCode = ((SQLException)e).getErrorCode();
          if (m_log.isDebugEnabled())
            m_log.debug("sqlCode: "+sqlCode+", exception message: "+e.getMessage());

          if (sqlCode == 20221)
          {
           Object[] args = {"SUPER_USER"};
           String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
           errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
          }
          else
          {
           errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + e.getMessage();
          }
        }
        else
        {
         if (m_log.isDebugEnabled())
           m_log.debug("exception message: "+e.getMessage());

         errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" + e.getMessage();
        }

        data.put("errMsg",errMsg);
        JDBCUtil.close(conn, stmt);
        JDBCUtil.close(gatewayResult);
        JDBCUtil.close(notifDevicesResult);
        return (data);
      }
      finally
      {
        // The connection, statement and both cursors are released on every path through the try
        // block.
        JDBCUtil.close(conn, stmt);
        JDBCUtil.close(gatewayResult);
        JDBCUtil.close(notifDevicesResult);
      }

      if (m_log.isDebugEnabled())
      {
        m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));

      }


      //Add the list to the data
      data.put("row",list);

      // Attaches the column definitions and sorts the row list according to the page's value and
      // state properties. It also puts the column data into data.
      addSortData(bajaContext, page, data, list);

      // The type list feeds the create-device choice. It holds program, PL/SQL and SNMP entries
      // only.
      deviceTypeList = NotifPrefData.getDeviceTypeList(bajaContext);
      data.put("typeList",deviceTypeList);
     }
     else
     {
      // Reuses the cached list object itself, so the selection pass below marks rows in the same
      // list that the cache holds.
      list = (GenDataObjectList) cacheData.selectValue(null, "row");
     }

     //Select the first visible row that is not a Java callback device
      int visibleStart = list.getStart();
      int maxRows      = list.getMax();
      int blockSize    = list.getBlockSize();

      if (m_log.isDebugEnabled())
      {
        m_log.debug("visibleStart="+visibleStart);
        m_log.debug("maxRows="+maxRows);
        m_log.debug("blockSize="+blockSize);
      }

      boolean hasSelected = false;
      boolean hasJavaCallback = false;
      for (int i = visibleStart; (i < maxRows) && (i < visibleStart+blockSize); i++)
      {
        DictionaryData oneRow = (DictionaryData) list.getActualItem(i);
        String deviceType     = (String) oneRow.selectValue(null,"deviceType");

        if (m_log.isDebugEnabled())
        {
          m_log.debug("deviceType="+deviceType);
        }
        // The type is compared as the string "9" because the rows store their numeric type as
        // text.
        if ("9".equals(deviceType))
        {
          hasJavaCallback = true;
        }
        else if (!hasSelected)
        {
          oneRow.put("selected", "true");
          hasSelected = true;
        }
      } //for

      if (hasJavaCallback)
      {
        data.put("showJavaTip", "true");
      }

      // edit and delete buttons are enabled only if
      // at least one device that is not of Java Callback type is selected.

      if (hasSelected)
      {
       // Edit and delete are enabled only when a non-Java row got the selection. A block made
       // entirely of Java callback rows leaves both disabled.
       data.put("disableButtons","false");
       data.put("hasSelection","true");
      }
      else
      {
       data.put("disableButtons","true");
       data.put("hasSelection","false");
      }

      // Marks the normal content node, in contrast to the errNode set when the repository fetch
      // fails.
      data.put("node","okNode");

      // Paging controls appear only when the list is longer than one block. For 25 rows with
      // blockSize 10 and start 10, this gives maxValue "25" and value "11", since the displayed
      // position is 1-based.
      if(list.getMax() > list.getBlockSize())
      {
        data.put("blockSize","" + list.getBlockSize());
        data.put("minValue","1");
        data.put("maxValue","" + list.getMax());
        data.put("value","" + (list.getStart()+1));
        // The page cache is written only on a fresh repository load. Its password entries hold the
        // plain value because the mask is applied to data afterwards, not to this cache.
        if (!cachedDataAvailable)
        {
          cacheName               = getNotifDevicesSetupCacheName();
          DictionaryData cachedData = new DictionaryData();

          cachedData.put("mailGateway", mailGateway);
          cachedData.put("userName", userName);
          cachedData.put("password", password);
          cachedData.put("confirmPassword", password);
          cachedData.put("mailName", mailName);
          cachedData.put("mailAddress", mailAddress);
          cachedData.put("REPEAT_ENABLED",repeat);
          cachedData.put("REPEAT_FREQUENCY",frequency);
          cachedData.put("REPEAT_COUNT",count);
          cachedData.put("REPEAT_FREQUENCY_HIDDEN",frequencyHidden);
          cachedData.put("REPEAT_COUNT_HIDDEN",countHidden);
          cachedData.put("row", list);
          cachedData.put("column", list.getColumnData());
          cachedData.put("typeList", deviceTypeList);

          // This two-argument call differs from the Long.MAX_VALUE variant used for the mail and
          // device caches.
          NotifRulesPref.setCachedObject(bajaContext, cacheName, cachedData);

          if (m_log.isDebugEnabled())
          {
            m_log.debug("OBJECT CACHE: set cache "+cacheName+", " + cachedData);
          }
        }
      }
      else
      {
        if (m_log.isDebugEnabled())
        {
          m_log.debug("OBJECT CACHE: condition unsatified, not set cache");
        }
      }

      // A password, stored or typed, is drawn as the mask, which the page's events take back as that password (the mail
      // cache holds it)
      for (String key : new String[] { "password", "confirmPassword" })
        if (data.selectValue(null, key) != null && data.selectValue(null, key).toString().length() > 0)
          data.put(key, ENCRYPTED_STRING);

      // The anchor and the fragment added to the page's own destination bring the browser back to
      // the table top after a sort or page change.
      data.put("anchor", "table_top");
      // The destination is the current page's name and properties resolved under the servlet
      // context path, with #table_top appended.
      String tableDestination = BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page.getName(), page.getProperties(), null)) + "#table_top";
      data.put("tableDestination", tableDestination);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getNotifDevicesData(): OUT");
    }

    return data;
  }

  //Create/Edit Program Device

  /**
   * Returns the header for the Program Device Setup page
   */
  public static DataObject getProgramDeviceSetupHeaderData(RenderingContext context,
                                                           String namespaceURI,
                                                           String name)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getProgramDeviceSetupHeaderData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();
    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundles
    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // Only "create" selects the create texts. Any other mode value, including null, is treated as
    // edit.
    String mode               = page.getProperty("mode");
    String createDeviceMsg    = "";
    String createDeviceHdrMsg = "";

    if ("create".equals(mode))
    {
      createDeviceMsg    = nrb.getString("CREATE_OS_COMMAND_DEVICE");
      createDeviceHdrMsg = nrb.getString("CREATE_OS_COMMAND_DEVICE_HDR_MSG");
    }
    else
    {
      //In edit mode, the device name is taken from the request or else from the cache
      String deviceName = (String) request.getAttribute("deviceName");
      // On later renders the request no longer carries the name, so it is taken from the type-2
      // (program) device cache. That cache is written when an edit first loads the device.
      if (deviceName == null)
      {
        DictionaryData cachedData = getCachedDeviceData(bajaContext,2);
        deviceName = (String) cachedData.selectValue(null,"deviceName");
      }

      // The device name is the single argument formatted into the localized edit title.
      Object args1[]     = {deviceName};
      createDeviceMsg    = nrb.getString("EDIT_OS_COMMAND_DEVICE");
      createDeviceMsg    = MessageFormat.format(createDeviceMsg,args1);
      createDeviceHdrMsg = nrb.getString("EDIT_OS_COMMAND_DEVICE_HDR_MSG");
    }

    //Formatted page title
    data.put("title", MntrUtil.getFormattedPageTitle(request, createDeviceMsg));

    //Header
    data.put("header",createDeviceMsg);

    //Header Message
    data.put("headerMsg",createDeviceHdrMsg);

    // The link back to the notification devices list page.
    data.put("notifDevicesSetupDest",getNotifDevicesSetupPageDest(bajaContext));
    
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getProgramDeviceSetupHeaderData(): OUT");
    }

    return data;
  }

  /**
   * Returns the data for the Program Device Setup page
   */
  public static DataObject getProgramDeviceSetupData(RenderingContext context,
                                                     String namespaceURI,
                                                     String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getProgramDeviceSetupData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String deviceName           = "";
    String deviceDesc           = "";
    String osCommandName        = "";
    GenDataObjectList rulesList = new GenDataObjectList(false);

    //Get mode as a page property
    String mode = page.getProperty("mode");

    //reVisit property indicates whether this page is re-visited or visited for the first time.
    String reVisit = page.getProperty("reVisit");
    // A revisit is assumed unless the reVisit property is exactly "false". A missing property
    // therefore counts as a revisit, and the form is filled from the cache.
    boolean isRevisit = true;

    if (m_log.isDebugEnabled())
    {
      m_log.debug("mode: " + mode);
      m_log.debug("reVisit: " + reVisit);
    }

    if (reVisit != null && reVisit.equals("false"))
    {
      isRevisit = false;
    }

    //Inline message
    data.put("osCommandInlineMsg", nrb.getString("OS_COMMAND_NAME_INLINE_MSG"));

    // set data for mode
    data.put("mode", mode);

    // Here mode is dereferenced directly, so the page must define a mode property. The createmode
    // and editmode flags let the page show or hide mode-specific regions.
    if (mode.equals("create"))
    {
     data.put("createmode", "true");
    }
    else
    {
     data.put("editmode", "true");
    }

    // When a submit failed validation, the field error messages are added. The form then still
    // shows the cached values below.
    if (programSetupErrorOccurred(request))
    {
      //Users has arrived at the page after an error has occurred.
      getProgramSetupErrorData(context, data);
    }

    // Read before the mode checks, so a create page or a revisited edit page is filled from
    // whatever the type-2 cache holds.
    DictionaryData cachedData = getCachedDeviceData(bajaContext,2);
    // On the first edit visit, the device is loaded from the repository. In "edit" mode
    // getProgramDeviceDetailData writes it into the program cache instead of into data, so the
    // cache is read again afterwards.
    if (mode.equals("edit") && !isRevisit)    {
      deviceName            = (String) request.getAttribute("deviceName");

      //Get the data related to program device to be edited.
      Exception _excep      = getProgramDeviceDetailData(bajaContext,deviceName,null,"edit");

      // A fetch error stops rendering with exceptionOccurred set. SQL code 20221 maps to the
      // insufficient-privilege message, and 20237 maps to the device-not-found message naming the
      // requested device.
      if (_excep != null)
      {
       data.put("exceptionOccurred","true");
       String errMsg       = "";

       if (_excep instanceof SQLException)
       {
         int sqlCode = ((SQLException) _excep).getErrorCode();
         if (m_log.isDebugEnabled())
           m_log.debug("sqlCode: " + sqlCode + ", exception message: " + _excep.getMessage());

         if (sqlCode == 20221)
         {
          Object[] args = {"SUPER_USER"};
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
         }
         else if (sqlCode == 20237)
         {
          Object[] args = {deviceName};
          String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
         }
         else
         {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
         }
       }
       else
       {
         if (m_log.isDebugEnabled())
           m_log.debug("exception message: " + _excep.getMessage());

         errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
       }

       data.put("errMsg",errMsg);

       if (m_log.isDebugEnabled())
       {
        m_log.debug("NotifPrefData.getProgramDeviceSetupData(): OUT");
       }
       return data;
      }
      else
      {
        data.put("exceptionOccurred","false");
        // Re-read because the detail call has just populated the cache that was read empty above.
        cachedData            = getCachedDeviceData(bajaContext,2);
      }
    }

    // A revisited edit page with no cache has lost its state. handleCachedDataLoss fills data so
    // the page can send the user back to the devices list.
    if (mode.equals("edit") && isRevisit && cachedData == null)
    {
      if (m_log.isDebugEnabled())
      {
       m_log.debug("cached program data not available ... ");
      }

      //The cached device data has been lost
      String continueDest = getNotifDevicesSetupPageDest(bajaContext);

      NotifRulesPref.handleCachedDataLoss(bajaContext,data,continueDest);

      if (m_log.isDebugEnabled())
      {
       m_log.debug("NotifPrefData.getProgramDeviceSetupData(): OUT");
      }
      return data;
    }

    // Cached values fill the form in both modes. A missing description becomes a single space,
    // while the other fields become empty strings.
    if (cachedData != null)
    {
      if (m_log.isDebugEnabled())
      {
       m_log.debug("cached program data is available");
      }

      deviceName           = (String) cachedData.selectValue(null, "deviceName");
      deviceDesc           = (String) cachedData.selectValue(null, "deviceDesc");
      osCommandName        = (String) cachedData.selectValue(null, "osCommandName");
      //Check for possible nulls in the above values
      if (deviceName == null)
      {
       deviceName = "";
      }
      if (deviceDesc == null)
      {
       deviceDesc = " ";
      }
      if (osCommandName == null)
      {
       osCommandName = "";
      }

      // The list of rules using this device is carried only in edit mode. A missing list becomes
      // an empty one, so the table always has a source.
      if (mode.equals("edit"))
      {
        rulesList = (GenDataObjectList) cachedData.selectValue(null, "deviceRulesList");
        if (rulesList == null)
        {
          rulesList = new GenDataObjectList(false);
        }
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("deviceName: " + deviceName);
      m_log.debug("deviceDesc: " + deviceDesc);
      m_log.debug("osCommandName: " + osCommandName);
    }

    data.put("deviceName", deviceName);
    data.put("deviceDesc", deviceDesc);
    data.put("osCommandName",osCommandName);

    if (mode.equals("edit"))
    {
      data.put("deviceRulesList",rulesList);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getProgramDeviceSetupData(): OUT");
    }
    return data;
  }

  //Create/Edit Plsql Device

  /**
   * Returns the header for the PLSQL Device Setup page
   */
  public static DataObject getPlsqlDeviceSetupHeaderData(RenderingContext context,
                                                           String namespaceURI,
                                                           String name)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getPlsqlDeviceSetupHeaderData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();
    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundles
    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String mode               = page.getProperty("mode");
    String createDeviceMsg    = "";
    String createDeviceHdrMsg = "";

    // Same title logic as the program page, but with the PL/SQL texts. In edit mode the fallback
    // name is read from the type-4 cache.
    if ("create".equals(mode))
    {
      createDeviceMsg    = nrb.getString("CREATE_PLSQL_PROC_DEVICE");
      createDeviceHdrMsg = nrb.getString("CREATE_PLSQL_PROC_DEVICE_HDR_MSG");
    }
    else
    {
      //In edit mode, the device name is taken from the request or else from the cache
      String deviceName = (String) request.getAttribute("deviceName");
      if (deviceName == null)
      {
        // The type-4 (PL/SQL) cache is filled by getPlsqlDeviceDetailData in edit mode or by
        // cachePlsqlProcData.
        DictionaryData cachedData = getCachedDeviceData(bajaContext,4);
        deviceName = (String) cachedData.selectValue(null,"deviceName");
      }

      Object args1[]     = {deviceName};
      createDeviceMsg    = nrb.getString("EDIT_PLSQL_PROC_DEVICE");
      createDeviceMsg    = MessageFormat.format(createDeviceMsg,args1);
      createDeviceHdrMsg = nrb.getString("EDIT_PLSQL_PROC_DEVICE_HDR_MSG");
    }

    //Formatted page title
    data.put("title", MntrUtil.getFormattedPageTitle(request, createDeviceMsg));

    //Header
    data.put("header",createDeviceMsg);

    //Header Message
    data.put("headerMsg",createDeviceHdrMsg);
    
    data.put("notifDevicesSetupDest",getNotifDevicesSetupPageDest(bajaContext));

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getPlsqlDeviceSetupHeaderData(): OUT");
    }

    return data;
  }


  /**
   * Returns the data for the PLSQL Device Setup page
   */
  public static DataObject getPlsqlDeviceSetupData(RenderingContext context,
                                                   String namespaceURI,
                                                   String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getPlsqlDeviceSetupData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String deviceName           = "";
    String deviceDesc           = "";
    String plsqlProcName        = "";
    GenDataObjectList rulesList = new GenDataObjectList(false);

    //Get mode as a page property
    String mode = page.getProperty("mode");

    //reVisit property indicates whether this page is re-visited or visited for the first time.
    String reVisit = page.getProperty("reVisit");
    // As on the program page, only the exact value "false" marks a first visit. That first visit
    // is when the repository is queried.
    boolean isRevisit = true;

    if (m_log.isDebugEnabled())
    {
      m_log.debug("mode: " + mode);
      m_log.debug("reVisit: " + reVisit);
    }

    if (reVisit != null && reVisit.equals("false"))
    {
      isRevisit = false;
    }

    //Inline message
    data.put("plsqlInlineMsg", nrb.getString("PLSQL_PROCEDURE_INLINE_MSG"));

    // set data for mode
    data.put("mode", mode);

    if (mode.equals("create"))
    {
     data.put("createmode", "true");
    }
    else
    {
     data.put("editmode", "true");
    }

    // The PL/SQL error flags add the procedure-name checks to the common device-name ones.
    if (plsqlSetupErrorOccurred(request))
    {
      //Users has arrived at the page after an error has occurred.
      getPlsqlSetupErrorData(context, data);
    }

    // The PL/SQL form reads the type-4 cache. Create mode uses whatever values the cache holds
    // without querying.
    DictionaryData cachedData = getCachedDeviceData(bajaContext,4);
    if (mode.equals("edit") && !isRevisit)
    {
      deviceName            = (String) request.getAttribute("deviceName");

      //Get the data related to plsql device to be edited.
      Exception _excep      = getPlsqlDeviceDetailData(bajaContext,deviceName,null,"edit");

      if (_excep != null)
      {
       data.put("exceptionOccurred","true");
       String errMsg       = "";

       if (_excep instanceof SQLException)
       {
         int sqlCode = ((SQLException) _excep).getErrorCode();
         if (m_log.isDebugEnabled())
           m_log.debug("sqlCode: " + sqlCode + ", exception message: " + _excep.getMessage());

         // The same mapping as the other setup pages: 20221 maps to the privilege message, 20237
         // to device-not-found with the name, and anything else to the internal error text with
         // the exception message.
         if (sqlCode == 20221)
         {
          Object[] args = {"SUPER_USER"};
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
         }
         else if (sqlCode == 20237)
         {
          Object[] args = {deviceName};
          String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
         }
         else
         {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
         }
       }
       else
       {
         if (m_log.isDebugEnabled())
           m_log.debug("exception message: " + _excep.getMessage());

         errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
       }

       data.put("errMsg",errMsg);

       if (m_log.isDebugEnabled())
       {
        m_log.debug("NotifPrefData.getPlsqlDeviceSetupData(): OUT");
       }
       return data;
      }
      else
      {
        data.put("exceptionOccurred","false");
        cachedData            = getCachedDeviceData(bajaContext,4);
      }
    }

    // The cache may have been reset, for example by resetDeviceDataCache. Recovery then sends the
    // user to the devices list rather than showing an empty edit form.
    if (mode.equals("edit") && isRevisit && cachedData == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("cached plsql data not available ... ");
      }

      //The cached device data has been lost
      String continueDest = getNotifDevicesSetupPageDest(bajaContext);

      NotifRulesPref.handleCachedDataLoss(bajaContext,data,continueDest);

      if (m_log.isDebugEnabled())
      {
       m_log.debug("NotifPrefData.getPlsqlDeviceSetupData(): OUT");
      }
      return data;
    }

    if (cachedData != null)
    {
      if (m_log.isDebugEnabled())
      {
       m_log.debug("cached plsql data is available");
      }

      deviceName           = (String) cachedData.selectValue(null, "deviceName");
      deviceDesc           = (String) cachedData.selectValue(null, "deviceDesc");
      // The procedure name is stored under plsqlProcName both by the detail fetch and by
      // cachePlsqlProcData, so both writers feed this read.
      plsqlProcName        = (String) cachedData.selectValue(null, "plsqlProcName");
      //Check for possible nulls in the above values
      if (deviceName == null)
      {
       deviceName = "";
      }
      if (deviceDesc == null)
      {
       deviceDesc = " ";
      }
      if (plsqlProcName == null)
      {
       plsqlProcName = "";
      }

      if (mode.equals("edit"))
      {
        rulesList = (GenDataObjectList) cachedData.selectValue(null, "deviceRulesList");
        if (rulesList == null)
        {
          rulesList = new GenDataObjectList(false);
        }
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("deviceName: " + deviceName);
      m_log.debug("deviceDesc: " + deviceDesc);
      m_log.debug("plsqlProcName: " + plsqlProcName);
    }

    data.put("deviceName", deviceName);
    data.put("deviceDesc", deviceDesc);
    data.put("plsqlProcName",plsqlProcName);

    if (mode.equals("edit"))
    {
      data.put("deviceRulesList",rulesList);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getPlsqlDeviceSetupData(): OUT");
    }
    return data;
  }

  //Create/Edit Snmp Device
  /**
   * Returns the header for the SNMP Device Setup page
   */
  public static DataObject getSnmpDeviceSetupHeaderData(RenderingContext context,
                                                        String namespaceURI,
                                                        String name)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getSnmpDeviceSetupHeaderData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();
    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundles
    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String mode               = page.getProperty("mode");
    String createDeviceMsg    = "";
    String createDeviceHdrMsg = "";

    // SNMP title texts. In edit mode a missing request name is read from the type-3 cache.
    if ("create".equals(mode))
    {
      createDeviceMsg    = nrb.getString("CREATE_SNMP_DEVICE");
      createDeviceHdrMsg = nrb.getString("CREATE_SNMP_DEVICE_HDR_MSG");
    }
    else
    {
      //In edit mode, the device name is taken from the request or else from the cache
      String deviceName = (String) request.getAttribute("deviceName");
      if (deviceName == null)
      {
        DictionaryData cachedData = getCachedDeviceData(bajaContext,3);
        deviceName = (String) cachedData.selectValue(null,"deviceName");
      }

      Object args1[]     = {deviceName};
      createDeviceMsg    = nrb.getString("EDIT_SNMP_DEVICE");
      createDeviceMsg    = MessageFormat.format(createDeviceMsg,args1);
      createDeviceHdrMsg = nrb.getString("EDIT_SNMP_DEVICE_HDR_MSG");
    }

    //Formatted page title
    data.put("title", MntrUtil.getFormattedPageTitle(request, createDeviceMsg));

    //Header
    data.put("header",createDeviceMsg);

    //Header Message
    data.put("headerMsg",createDeviceHdrMsg);
    
    data.put("notifDevicesSetupDest",getNotifDevicesSetupPageDest(bajaContext));

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getSnmpDeviceSetupHeaderData(): OUT");
    }

    return data;
  }

  /**
   * Returns the data for the SNMP Device Setup page
   */
  public static DataObject getSnmpDeviceSetupData(RenderingContext context,
                                                   String namespaceURI,
                                                   String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getSnmpDeviceSetupData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String deviceName           = "";
    String deviceDesc           = "";
    String snmpHostName         = "";
    // The port and community start from their defaults, so a create page without a cache shows 162
    // and "public".
    String snmpPort             = DEFAULT_SNMP_PORT_STR;
    String snmpCommunity        = PUBLIC_COMMUNITY;
    GenDataObjectList rulesList = new GenDataObjectList(false);

    //Get mode as a page property
    String mode = page.getProperty("mode");

    //reVisit property indicates whether this page is re-visited or visited for the first time.
    String reVisit = page.getProperty("reVisit");
    boolean isRevisit = true;

    if (m_log.isDebugEnabled())
    {
      m_log.debug("mode: " + mode);
      m_log.debug("reVisit: " + reVisit);
    }

    if (reVisit != null && reVisit.equals("false"))
    {
      isRevisit = false;
    }

    //Inline message
    data.put("snmpCommunityInlineMsg", nrb.getString("SNMP_COMMUNITY_INLINE_MSG"));
    // Inline help is given for both the community and port fields, which the SNMP setup errors
    // refer to.
    data.put("snmpPortInlineMsg", nrb.getString("SNMP_PORT_INLINE_MSG"));

    // set data for mode
    data.put("mode", mode);

    if (mode.equals("create"))
    {
     data.put("createmode", "true");
    }
    else
    {
     data.put("editmode", "true");
    }

    if (snmpSetupErrorOccurred(request))
    {
      //Users has arrived at the page after an error has occurred.
      getSnmpSetupErrorData(context, data);
    }

    // The SNMP form reads the type-3 cache, which holds the port as a string.
    DictionaryData cachedData = getCachedDeviceData(bajaContext,3);
    if (mode.equals("edit") && !isRevisit)
    {
      deviceName            = (String) request.getAttribute("deviceName");

      //Get the data related to snmp device to be edited.
      Exception _excep      = getSnmpDeviceDetailData(bajaContext,deviceName,null,"edit");

      if (_excep != null)
      {
       data.put("exceptionOccurred","true");
       String errMsg       = "";

       if (_excep instanceof SQLException)
       {
         int sqlCode = ((SQLException) _excep).getErrorCode();
         if (m_log.isDebugEnabled())
           m_log.debug("sqlCode: " + sqlCode + ", exception message: " + _excep.getMessage());

         // A privilege error (20221) and a missing device (20237) get specific messages. Other
         // failures show the internal error text.
         if (sqlCode == 20221)
         {
          Object[] args = {"SUPER_USER"};
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
         }
         else if (sqlCode == 20237)
         {
          Object[] args = {deviceName};
          String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
         }
         else
         {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
         }
       }
       else
       {
         if (m_log.isDebugEnabled())
           m_log.debug("exception message: " + _excep.getMessage());

         errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
       }

       data.put("errMsg",errMsg);

       if (m_log.isDebugEnabled())
       {
        m_log.debug("NotifPrefData.getSnmpDeviceSetupData(): OUT");
       }
       return data;
      }
      else
      {
        data.put("exceptionOccurred","false");
        cachedData            = getCachedDeviceData(bajaContext,3);
      }
    }

    // The edit-with-lost-cache case is handled the same way as on the program and PL/SQL pages.
    if (mode.equals("edit") && isRevisit && cachedData == null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("cached snmp data not available ... ");
      }

      //The cached device data has been lost
      String continueDest = getNotifDevicesSetupPageDest(bajaContext);

      NotifRulesPref.handleCachedDataLoss(bajaContext,data,continueDest);

      if (m_log.isDebugEnabled())
      {
       m_log.debug("NotifPrefData.getSnmpDeviceSetupData(): OUT");
      }
      return data;
    }

    if (cachedData != null)
    {
      if (m_log.isDebugEnabled())
      {
       m_log.debug("cached snmp data is available");
      }

      deviceName           = (String) cachedData.selectValue(null, "deviceName");
      deviceDesc           = (String) cachedData.selectValue(null, "deviceDesc");
      snmpHostName         = (String) cachedData.selectValue(null, "snmpHostName");
      snmpPort             = (String) cachedData.selectValue(null, "snmpPort");
      snmpCommunity        = (String) cachedData.selectValue(null, "snmpCommunity");

      //Check for possible nulls in the above values
      if (deviceName == null)
      {
       deviceName = "";
      }
      if (deviceDesc == null)
      {
       deviceDesc = " ";
      }
      if (snmpHostName == null)
      {
       snmpHostName = "";
      }
      // Missing cached port and community values fall back to 162 and "public", matching the
      // create-mode defaults.
      if (snmpPort == null)
      {
       snmpPort = DEFAULT_SNMP_PORT_STR;
      }
      if (snmpCommunity == null)
      {
       snmpCommunity = PUBLIC_COMMUNITY;
      }

      if (mode.equals("edit"))
      {
        rulesList = (GenDataObjectList) cachedData.selectValue(null, "deviceRulesList");
        if (rulesList == null)
        {
          rulesList = new GenDataObjectList(false);
        }
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("deviceName: " + deviceName);
      m_log.debug("deviceDesc: " + deviceDesc);
      m_log.debug("snmpHostName: " + snmpHostName);
      m_log.debug("snmpPort: " + snmpPort);
      m_log.debug("snmpCommunity: " + snmpCommunity);
    }

    data.put("deviceName", deviceName);
    data.put("deviceDesc", deviceDesc);
    data.put("snmpHostName", snmpHostName);
    data.put("snmpPort", snmpPort);
    data.put("snmpCommunity", snmpCommunity);

    if (mode.equals("edit"))
    {
      data.put("deviceRulesList",rulesList);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getSnmpDeviceSetupData(): OUT");
    }
    return data;
  }


  //Notification Device Detail Methods
  /**
   * Returns the header content for the notification device detail page
   */
  public static DataObject getNotifDeviceDetailHeaderData(RenderingContext context,
                                                          String namespaceURI,
                                                          String name)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getNotifDeviceDetailHeaderData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    // The name and type arrive as page properties. getDeviceNameDest puts them on the link from
    // the device table.
    String deviceName = page.getProperty("deviceName");
    String deviceType = page.getProperty("deviceType");
    // The numeric type is turned into its identifier string. A non-numeric or unknown type gives
    // "", so deviceTypeName is empty.
    String deviceTypeName = NotifPrefData.getDeviceTypeIdName(deviceType);

    Object args[]   = {deviceName};
    String viewDeviceMsg = nrb.getString("VIEW_NOTIF_DEVICE");
    String headerMsg = MessageFormat.format(viewDeviceMsg,args);

    //Header
    data.put("header",headerMsg);

    //Formatted page title
    data.put("title", MntrUtil.getFormattedPageTitle(request, headerMsg));

    //Device Type Name
    data.put("deviceTypeName", deviceTypeName);
    data.put("notifDevicesSetupDest",getNotifDevicesSetupPageDest(bajaContext));

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getNotifDeviceDetailHeaderData(): OUT");
    }

    return data;
  }

  /**
   * Returns the data content for the program device detail page
   */
  public static DataObject getProgramDeviceDetailData(RenderingContext context,
                                                      String namespaceURI,
                                                      String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getProgramDeviceDetailData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    Exception _excep = null;

    String deviceName = "";
    String deviceDesc = "";
    String osCommandName = "";

    deviceName = page.getProperty("deviceName");

    // In "view" mode the helper writes the device fields, the owner and the rules list straight
    // into this data object.
    _excep = getProgramDeviceDetailData(bajaContext,deviceName,data,"view");

    if (_excep == null)
    {
      data.put("exceptionOccurred","false");
    }
    else
    {
      data.put("exceptionOccurred","true");
      String errMsg = "";

      // SQL errors 20221 and 20237 get the privilege and device-not-found messages. Anything else
      // shows the internal error text followed by the exception message.
      if (_excep instanceof SQLException)
      {
        int sqlCode = ((SQLException) _excep).getErrorCode();
        if (m_log.isDebugEnabled())
          m_log.debug("sqlCode: " + sqlCode + ", exception message: " + _excep.getMessage());

        if (sqlCode == 20221)
        {
          Object[] args = {"SUPER_USER"};
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        }
        else if (sqlCode == 20237)
        {
          Object[] args = {deviceName};
          String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
        }
        else
        {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
        }
      }
      else
      {
         if (m_log.isDebugEnabled())
           m_log.debug("exception message: " + _excep.getMessage());

         errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
      }

      data.put("errMsg",errMsg);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getProgramDeviceDetailData(): OUT");
    }

    return data;
  }

  /**
   * Returns the data content for the plsql device detail page
   */
  public static DataObject getPlsqlDeviceDetailData(RenderingContext context,
                                                      String namespaceURI,
                                                      String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getPlsqlDeviceDetailData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    Exception _excep = null;

    String deviceName = "";
    String deviceDesc = "";
    String plsqlProcName = "";

    deviceName = page.getProperty("deviceName");

    // The PL/SQL helper fills the same keys as the program helper, except that it uses
    // plsqlProcName instead of osCommandName.
    _excep = getPlsqlDeviceDetailData(bajaContext,deviceName,data,"view");

    if (_excep == null)
    {
      data.put("exceptionOccurred","false");
    }
    else
    {
      data.put("exceptionOccurred","true");
      String errMsg = "";

      if (_excep instanceof SQLException)
      {
        int sqlCode = ((SQLException) _excep).getErrorCode();
        if (m_log.isDebugEnabled())
          m_log.debug("sqlCode: " + sqlCode + ", exception message: " + _excep.getMessage());

        if (sqlCode == 20221)
        {
          Object[] args = {"SUPER_USER"};
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        }
        else if (sqlCode == 20237)
        {
          Object[] args = {deviceName};
          String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
        }
        else
        {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
        }
      }
      else
      {
         if (m_log.isDebugEnabled())
           m_log.debug("exception message: " + _excep.getMessage());

         errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
      }

      data.put("errMsg",errMsg);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getPlsqlDeviceDetailData(): OUT");
    }

    return data;
  }

  /**
   * Returns the data content for the snmp device detail page
   */
  public static DataObject getSnmpDeviceDetailData(RenderingContext context,
                                                   String namespaceURI,
                                                   String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getSnmpDeviceDetailData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    Exception _excep = null;

    String deviceName = "";
    String deviceDesc = "";
    String snmpHostName = "";

    deviceName = page.getProperty("deviceName");

    // The SNMP helper adds snmpHostName, snmpPort as text and snmpCommunity to the common device
    // keys.
    _excep = getSnmpDeviceDetailData(bajaContext,deviceName,data,"view");

    if (_excep == null)
    {
      data.put("exceptionOccurred","false");
    }
    else
    {
      data.put("exceptionOccurred","true");
      String errMsg = "";

      if (_excep instanceof SQLException)
      {
        int sqlCode = ((SQLException) _excep).getErrorCode();
        if (m_log.isDebugEnabled())
          m_log.debug("sqlCode: " + sqlCode + ", exception message: " + _excep.getMessage());

        if (sqlCode == 20221)
        {
          Object[] args = {"SUPER_USER"};
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        }
        else if (sqlCode == 20237)
        {
          Object[] args = {deviceName};
          String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
        }
        else
        {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
        }
      }
      else
      {
         if (m_log.isDebugEnabled())
           m_log.debug("exception message: " + _excep.getMessage());

         errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
      }

      data.put("errMsg",errMsg);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getSnmpDeviceDetailData(): OUT");
    }

    return data;
  }

  /**
   * Returns the data content for the Java callback device detail page
   */
  public static DataObject getJavaCallbackDeviceDetailData(RenderingContext context,
                                                   String namespaceURI,
                                                   String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getJavaCallbackDeviceDetailData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    Exception _excep = null;

    String deviceName = "";
    String deviceDesc = "";
    String snmpHostName = "";

    deviceName = page.getProperty("deviceName");

    // The Java callback helper additionally provides parametersList and the program name with its
    // parameters appended (javaNameParam).
    _excep = getJavaCallbackDeviceDetailData(bajaContext, deviceName, data, "view");

    if (_excep == null)
    {
      data.put("exceptionOccurred","false");
    }
    else
    {
      data.put("exceptionOccurred","true");
      String errMsg = "";

      if (_excep instanceof SQLException)
      {
        int sqlCode = ((SQLException) _excep).getErrorCode();
        if (m_log.isDebugEnabled())
          m_log.debug("sqlCode: " + sqlCode + ", exception message: " + _excep.getMessage());

        if (sqlCode == 20221)
        {
          Object[] args = {"SUPER_USER"};
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        }
        else if (sqlCode == 20237)
        {
          Object[] args = {deviceName};
          String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
        }
        else
        {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
        }
      }
      else
      {
         if (m_log.isDebugEnabled())
           m_log.debug("exception message: " + _excep.getMessage());

         errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
      }

      data.put("errMsg",errMsg);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getJavaCallbackDeviceDetailData(): OUT");
    }

    return data;
  }


  /**
   * Returns the header content for the delete device page
   */
  public static DataObject getDeleteDeviceHeaderData(RenderingContext context,
                                                     String namespaceURI,
                                                     String name)
  {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getDeleteDeviceHeaderData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    //Device name is set as a request attribute in the previous page
    String deviceName = (String) request.getAttribute("deviceName");
    //Device type is set as a request attribute in the previous page
    String deviceType = (String) request.getAttribute("deviceType");

    // The name and type come from request attributes set by the previous page's event handler, not
    // from page properties. The type is read but not used for the header.
    Object args[]   = {deviceName};
    String viewDeviceMsg = nrb.getString("DELETE_NOTIF_DEVICE");
    String headerMsg = MessageFormat.format(viewDeviceMsg,args);

    //Header
    data.put("header",headerMsg);

    //Formatted page title
    data.put("title", MntrUtil.getFormattedPageTitle(request, headerMsg));

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getDeleteDeviceHeaderData(): OUT");
    }

    return data;
  }

  /**
   * Returns the data content for the delete device page
   */
  public static DataObject getDeleteDeviceData(RenderingContext context,
                                               String namespaceURI,
                                               String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getDeleteDeviceData(): IN");
    }

    //Get the principal objects in context
    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    Page page                   = BajaRenderingContext.getPage(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    DictionaryData data         = new DictionaryData();

    //Get the relevant resource bundle
    ResourceBundle nrb          = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    Exception _excep = null;

    String deviceName = "";
    String deviceType = "";
    // A type that fails to parse becomes -1. Only types 2, 4 and 3 trigger a fetch. For any other
    // type, including -1 or 9, no fetch runs and exceptionOccurred is "false" with no device
    // fields.
    int deviceTypeIntVal = 2;
    String osCommandName = "";

    deviceName = (String) request.getAttribute("deviceName");
    deviceType = (String) request.getAttribute("deviceType");

    try
    {
      deviceTypeIntVal = Integer.parseInt(deviceType);
    }
    catch (Exception _ex)
    {
      deviceTypeIntVal = -1;
    }

    if (deviceTypeIntVal == 2)
    {
      // In "delete" mode the helper also puts rulesExist and the confirmation message or messages,
      // depending on whether rules still use the device.
      _excep = getProgramDeviceDetailData(bajaContext,deviceName,data,"delete");
    }
    else if (deviceTypeIntVal == 4)
    {
      _excep = getPlsqlDeviceDetailData(bajaContext,deviceName,data,"delete");
    }
    else if (deviceTypeIntVal == 3)
    {
      _excep = getSnmpDeviceDetailData(bajaContext,deviceName,data,"delete");
    }

    if (_excep == null)
    {
      data.put("exceptionOccurred","false");
    }
    else
    {
      data.put("exceptionOccurred","true");
      String errMsg = "";

      // The same error translation as the detail pages. A device deleted by someone else between
      // pages shows up as code 20237.
      if (_excep instanceof SQLException)
      {
        int sqlCode = ((SQLException) _excep).getErrorCode();
        if (m_log.isDebugEnabled())
          m_log.debug("sqlCode: " + sqlCode + ", exception message: " + _excep.getMessage());

        if (sqlCode == 20221)
        {
          Object[] args = {"SUPER_USER"};
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        }
        else if (sqlCode == 20237)
        {
          Object[] args = {deviceName};
          String deviceDoesNotExistErrMsg = nrb.getString("DEVICE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(deviceDoesNotExistErrMsg, args);
        }
        else
        {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
        }
      }
      else
      {
         if (m_log.isDebugEnabled())
           m_log.debug("exception message: " + _excep.getMessage());

         errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
      }

      data.put("errMsg",errMsg);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getDeleteDeviceData(): OUT");
    }

    return data;
  }

  //Test Mail Settings

  /**
   * Returns the data content required for the Test Gateway page
   */
  public static DataObject getTestSmtpGatewaysData(RenderingContext context,String namespaceURI,String name)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request  = bajaContext.getServletRequest();
    Page page                   = BajaRenderingContext.getPage(context);

    DictionaryData data         = new DictionaryData();

    //Get the mail related attributes from the cache
    String cacheName            = MAIL_CACHE_NAME;
    // The mail cache is read first because the form only shows the mask. Its password is the one
    // actually used for the test, while the request values serve only when no cache exists.
    DictionaryData cacheData    = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                                  cacheName);

    String testType             = "";

    String smtpGateway       = "";
    String userName          = "";
    String password          = "";
    String confirmPassword   = "";
    String mailName          = "";
    String mailAddress       = "";
    String repeatEnabled     = "";
    String repeatCount       = "";
    String repeatFreq        = "";

    //Variables used for measuring query execution time
    long startTime     = 0;
    long endTime       = 0;

    //Get the relevant resource bundles
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String errorMsg         = crb.getString("ERROR");
    String testResultsMsg   = nrb.getString("TEST_RESULTS_MSG");

    //Error List
    GenDataObjectList errorList = new GenDataObjectList(false);
    DictionaryData rowData  = new DictionaryData();

    //Counters to maintain the number of successes and failures
    int numFailures = 0;
    int numSucs     = 0;

    // The test type must be present as a decoded page property. A missing or blank value throws a
    // RuntimeException instead of rendering an error.
    testType = PageUtil.getDecodedProperty(page, "testType");

    // The gateway list to test arrives as testValue. The remaining fields come from the notifPref
    // attributes that the devices page also echoes.
    smtpGateway = (String) request.getAttribute("testValue");
    userName = (String) request.getAttribute("notifPrefUserName");

    if (cacheData != null)
    {
      password = (String) cacheData.selectValue(null, "password");
      confirmPassword = (String) cacheData.selectValue(null, "confirmPassword");
    }
    else
    {
     password = (String) request.getAttribute("notifPrefPassword");
     confirmPassword = (String) request.getAttribute("notifPrefConfirmPassword");
    }

    mailName = (String) request.getAttribute("notifPrefMailName");
    mailAddress = (String) request.getAttribute("notifPrefMailAddress");
    //Repeat notification fields
    repeatEnabled = (String) request.getAttribute("REPEAT_ENABLED");
    repeatCount   = (String) request.getAttribute("REPEAT_COUNT");
    repeatFreq    = (String) request.getAttribute("REPEAT_FREQUENCY");
    // An unchecked repeat box submits no REPEAT_ENABLED value. "false" is then used, and count and
    // frequency are taken from the hidden copies so the values survive the round trip.
    if (repeatEnabled == null)  {
      repeatEnabled="false";
      repeatCount=(String) request.getAttribute("REPEAT_COUNT_HIDDEN");
      repeatFreq=(String) request.getAttribute("REPEAT_FREQUENCY_HIDDEN");
    }


    if (testType == null || testType.trim().length() == 0)
    {
      //Invalid
      throw new RuntimeException("Incorrect test type for getting test smtp gateway data");
    }
    else
    {
      testType = testType.trim();
    }

    if (smtpGateway == null)
    {
      smtpGateway = "";
    }
    else
    {
      smtpGateway = smtpGateway.trim();
    }

    if (userName == null)
    {
      userName = "";
    }
    else
    {
      userName = userName.trim();
    }

    if (password == null)
    {
      password = "";
    }
    else
    {
      password = password.trim();
    }

    if (confirmPassword == null)
    {
      confirmPassword = "";
    }
    else
    {
      confirmPassword = confirmPassword.trim();
    }

    if (mailName == null)
    {
      mailName = "";
    }
    else
    {
      mailName = mailName.trim();
    }

    if (mailAddress == null)
    {
      mailAddress = "";
    }
    else
    {
      mailAddress = mailAddress.trim();
    }




    if (m_log.isDebugEnabled())
    {
      m_log.debug("testType: " + testType);
      m_log.debug("smtpGateway: " + smtpGateway);
      m_log.debug("userName: " + userName);
      m_log.debug("mailName: " + mailName);
      m_log.debug("mailAddress: " + mailAddress);
      m_log.debug("repeatEnabled: "+ repeatEnabled);
      m_log.debug("repeatCount: "+ repeatCount);
      m_log.debug("repeatFreq: "+ repeatFreq);
    }

    //Pass the mail attributes back to the JSP component
    data.put("notifPrefMailGateway", smtpGateway);
    data.put("notifPrefUserName", userName);
    // Passwords are echoed back only as the mask, or "" when empty. The real value stays in the
    // mail cache for the next test or save.
    data.put("notifPrefPassword", (password.length() > 0) ? ENCRYPTED_STRING : "");
    data.put("notifPrefConfirmPassword", (confirmPassword.length() > 0) ? ENCRYPTED_STRING : "");
    data.put("notifPrefMailName", mailName);
    data.put("notifPrefMailAddress", mailAddress);
    // The test type is fixed to "testEmailGateway" for the returning page, whatever value was
    // received.
    data.put("testType", "testEmailGateway");
    data.put("REPEAT_ENABLED",repeatEnabled);
    data.put("REPEAT_COUNT",repeatCount);
    data.put("REPEAT_FREQUENCY",repeatFreq);
    //Pass the hidden values back to the JSP component
    data.put("REPEAT_FREQUENCY_HIDDEN",(String) request.getAttribute("REPEAT_FREQUENCY_HIDDEN"));
    data.put("REPEAT_COUNT_HIDDEN",(String) request.getAttribute("REPEAT_COUNT_HIDDEN"));


    //Check if a gateway is specified
    if(smtpGateway.length()==0)
    {
      //Formatted title
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));

      //Header
      data.put("header", errorMsg);

      //Error message type
      data.put("messageType","error");

      //Test failed
      data.put("testSucceeded","false");

      //Add the failure message into the error list
      rowData = new DictionaryData();
      // An empty gateway produces a single error row and returns before any connection attempt.
      rowData.put("errMsg",nrb.getString("NO_GATEWAY_SPECIFIED"));
      errorList.addItem(rowData);
      data.put("testFailedList",errorList);

      return data;
    }

    //Split the wrapper string into an Array of smtp gateways
    String[] gatewayArray = NotifRulesPref.convertStringToStringArray(smtpGateway,", ",true);

    //If the user-name is empty, password should implicitly be set to null
    if (userName == "" || userName.equals(""))
    {
      // A blank user name sends null for both the user and the password to the gateway test, even
      // when a cached password exists.
      userName = null;
      password = null;
    }

    //Array list of error messages
    ArrayList errorMessages = new ArrayList();

    // For each entry, the text after the first colon is the port. For example, "host:587" is
    // tested as host "host" on port 587, while "host" alone uses port 25. A colon in the first
    // position is not treated as a separator.
    for (int i = 0; i<gatewayArray.length; i++)
    {
      //If port is specified, port value has to be extracted from the gateway tuple(name, port)

      //SMTP Gateway name stripped off from the port component
      String smtpGateWay = gatewayArray[i];

      //Port to which SMTP gateway needs to be tested
      int smtpPort = 25;

      String tempSmtpPort = "";

      if (gatewayArray[i].indexOf(":") > 0)
      {
        tempSmtpPort = gatewayArray[i].substring(gatewayArray[i].indexOf(":")+1,gatewayArray[i].length());
      }

      if (tempSmtpPort.length() != 0)
      {
        smtpPort = Integer.parseInt(tempSmtpPort);
        smtpGateWay = gatewayArray[i].substring(0, gatewayArray[i].indexOf(":"));
      }

      // A null result counts as success. Any other string is the failure text reported for that
      // gateway.
      String err = Email.testEmailGateway( smtpGateWay,
                                     mailName,
                                     mailAddress,
                                     userName,
                                     password,
                                     smtpPort,
                                     request);

      // errorMessages stays index-aligned with gatewayArray. An empty string marks success, which
      // lets the next loop label each row with its own gateway entry.
      if (err == null)
      {
        //Succeded
        errorMessages.add("");
        numSucs++;
      }
      else
      {
        //Failed
        errorMessages.add(err);
        numFailures++;
      }

    } //for

    //Formatted title
    data.put("title", MntrUtil.getFormattedPageTitle(request, testResultsMsg));

    //Header
    data.put("header", testResultsMsg);

    //Error message type
    data.put("messageType","confirmation");

    //Test failed
    data.put("testSucceeded","false");

    // Builds one row per gateway. A failure shows the entry, the localized failure label and the
    // quoted error. A success shows the entry with a message formatted from the sender address the
    // test mail was addressed to.
    int size = errorMessages.size();
    for (int i = 0; i<size; i++)
    {
      m_log.debug("errorMessage["+i+"]: " + (String) errorMessages.get(i));

      String errMsg = (String) errorMessages.get(i);

      if (errMsg.length()>0)
      {
        String failedMsg = nrb.getString("TEST_FAILED_WITH_MSG");
        rowData = new DictionaryData();
        rowData.put("errMsg",gatewayArray[i] + ": "+ failedMsg + ": "+"\"" + errMsg + "\"");
        errorList.addItem(rowData);
      }
      else
      {
        String succeededMsg = nrb.getString("TEST_SUCCEEDED");
        String mailReceived = nrb.getString("GATEWAY_TEST_MAIL_RECEIVED");
        Object[] args = {mailAddress};
        mailReceived = MessageFormat.format(mailReceived,args);
        rowData = new DictionaryData();
        rowData.put("errMsg",gatewayArray[i] + ": "+ succeededMsg + " - " + mailReceived);
        errorList.addItem(rowData);
      }
    }

    data.put("testFailedList",errorList);

    //Formatted title
    data.put("title", MntrUtil.getFormattedPageTitle(request, testResultsMsg));

    if (m_log.isDebugEnabled())
    {
      m_log.debug("OUT");
    }

    return data;
  }

  //Test Program

  /**
   * Returns the data content required for the Test Program or a command
   */
  public static DataObject getTestProgramData(RenderingContext context,
                                              String namespaceURI,
                                              String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request  = bajaContext.getServletRequest();
    Page page                   = BajaRenderingContext.getPage(context);

    DictionaryData data         = new DictionaryData();
    String testType             = "";
    String scriptName           = "";
    String[] testParams         = null;
    String mode                 = "";


    //Variables used for measuring query execution time
    long startTime     = 0;
    long endTime       = 0;
    int ret            = 0;

    //Get the relevant resource bundles
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String errorMsg         = crb.getString("ERROR");
    String confMsg          = crb.getString("CONFIRMATION");

    // The script path comes from testValue, and the argument array comes from testParams. The mode
    // is echoed so the return link reopens the setup page in the same mode.
    testType = PageUtil.getDecodedProperty(page, "testType");
    scriptName = (String) request.getAttribute("testValue");
    testParams = (String[])request.getAttribute("testParams");
    mode = (String)request.getAttribute("mode");

    if (testType == null || testType.trim().length() == 0)
    {
      //Invalid
      throw new RuntimeException("Incorrect test type for getting test program data");
    }
    else
    {
      testType = testType.trim();
    }

    if (scriptName == null)
    {
      scriptName = "";
    }
    else
    {
      scriptName = scriptName.trim();
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("testType: " + testType);
      m_log.debug("testValue: " + scriptName);
      m_log.debug("testParams: " + testParams);
      m_log.debug("mode: " + mode);
    }


    //Pass the test attributes back to the JSP component
    data.put("testType", "testProgram");
    data.put("mode", mode);

    //Header

    Object args[] = {nrb.getString("OS_COMMAND_DEVICE")};
    // The header names the OS command device type inside the localized test-results pattern.
    String header = MessageFormat.format(nrb.getString("TEST_METHOD_RESULTS_MSG"),args);
    data.put("header", header);

    //Formatted title
    data.put("title", MntrUtil.getFormattedPageTitle(request, header));

    String returnUrl = "";
    // The return link points to the program device setup page and carries only the mode property.
    String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/programDeviceSetup");
    ArrayMap pagePropMap = new ArrayMap(1);
    pagePropMap.put("mode",mode);
    returnUrl = PageUtil.getDestination(pageName, pagePropMap, null);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("returnUrl: "+returnUrl);
    }

    data.put("returnUrl",returnUrl);

    //Check if the program name is empty
    if(scriptName.length()==0)
    {
      //Formatted title
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));

      //Header
      data.put("header", errorMsg);

      //Error message type
      data.put("messageType","error");

      //Test failed
      data.put("testSucceeded","false");

      //Add the failure message
      data.put("testFailedMessage",nrb.getString("NO_PROGRAM_SPECIFIED"));

      return data;
    }

    //Run the program and get the result.
    int timeout = 20;
    // The command runs with a MESSAGE environment variable holding the localized test text, and
    // with 20 as its timeout argument.
    String[] env_vars = {"MESSAGE=" + nrb.getString("OSCMD_TEST_MESSAGE")};

    // OSCommand is constructed with the servlet context, obtained from the Baja context as a
    // service.
    ServletContext sc = (ServletContext) bajaContext.getService(ServletContext.class,null);

    OSCommand cmd = new OSCommand(sc);
    // A non-zero return code is a failure. Its text comes from cmd.getError and is formatted into
    // TEST_FAILED_MSG, while zero shows the confirmation.
    int retCode = cmd.system(scriptName, testParams, env_vars, timeout);

    if(retCode != 0)
    {
      String retErrMsg = cmd.getError();
      m_log.debug("retErrMsg: "+retErrMsg);
      m_log.debug("ret code: "+retCode);

      //Formatted title
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));

      //Header
      data.put("header", errorMsg);

      //Error message type
      data.put("messageType","error");

      //Test failed
      data.put("testSucceeded","false");

      //Add the test info message
      data.put("testMessage",nrb.getString("TEST_FAILED"));

      //Add the failure message
      String testFailedMsg = nrb.getString("TEST_FAILED_MSG");
      args = new Object[]{retErrMsg};
      data.put("testFailedMessage",MessageFormat.format(testFailedMsg,args));
    }
    else
    {
      //Formatted title
      data.put("title", MntrUtil.getFormattedPageTitle(request, confMsg));

      //Header
      data.put("header", confMsg);

      //Error message type
      data.put("messageType","confirmation");

      //Test succeeded
      data.put("testSucceeded","true");

      //Add the test info message
      data.put("testMessage",nrb.getString("TEST_SUCCEEDED"));
    }


    if (m_log.isDebugEnabled())
    {
      m_log.debug("OUT");
    }

    return data;
  }

//Test Plsql

  /**
   * Returns the data content required for the Test Plsql page
   */
  public static DataObject getTestPlSqlData(RenderingContext context,
                                            String namespaceURI,
                                            String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request  = bajaContext.getServletRequest();
    Page page                   = BajaRenderingContext.getPage(context);

    DictionaryData data         = new DictionaryData();
    String testType             = "";
    String plsqlName            = "";
    String mode                 = "";


    //Variables used for measuring query execution time
    long startTime     = 0;
    long endTime       = 0;
    int ret            = 0;

    //Get the relevant resource bundles
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String errorMsg         = crb.getString("ERROR");
    String confMsg          = crb.getString("CONFIRMATION");

    testType = PageUtil.getDecodedProperty(page, "testType");
    plsqlName = (String) request.getAttribute("testValue");
    mode = (String)request.getAttribute("mode");

    if (testType == null || testType.trim().length() == 0)
    {
      //Invalid
      throw new RuntimeException("Incorrect test type for getting test program data");
    }
    else
    {
      testType = testType.trim();
    }

    if (plsqlName == null)
    {
      plsqlName = "";
    }
    else
    {
      plsqlName = plsqlName.trim();
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("testType: " + testType);
      m_log.debug("testValue: " + plsqlName);
      m_log.debug("mode: " + mode);
    }


    //Pass the test attributes back to the JSP component
    data.put("testType", "testPlSql");
    data.put("mode", mode);

    String returnUrl = "";
    // The return link reopens the PL/SQL device setup page with the same mode.
    String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/plsqlDeviceSetup");
    ArrayMap pagePropMap = new ArrayMap(1);
    pagePropMap.put("mode",mode);
    returnUrl = PageUtil.getDestination(pageName, pagePropMap, null);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("returnUrl: "+returnUrl);
    }

    data.put("returnUrl",returnUrl);

    //Check if the procedure name is empty
    if(plsqlName.length()==0)
    {
      //Formatted title
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));

      //Header
      data.put("header", errorMsg);

      //Error message type
      data.put("messageType","error");

      //Test failed
      data.put("testSucceeded","false");

      //Add the failure message
      data.put("testFailedMessage",nrb.getString("NO_PLSQL_SPECIFIED"));

      return data;
    }

    //Connection, statement objects
    OracleConnection conn       = null;
    OracleCallableStatement stmt = null;

    ConnectionService connSrc       =(ConnectionService) ServiceUtil.getService(bajaContext,
                                                                                ConnectionService.class.getName());


    Exception _excep               = null;
    String retErrMsg               = "";

    //Run the plsql and get the result.
    try
    {
        // The procedure name is bound as input. The function's integer result and an error text
        // come back as out parameters.
        String query =  "begin ? := mgmt_preferences.test_plsql_device(?,?); end; " ;

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Query: " + query);
        }

        // The connection is acquired before the timer starts, so the logged duration covers only
        // prepare and execute.
        conn = (OracleConnection) connSrc.getConnection(bajaContext.getServletRequest());

        //measure the query execution time
        startTime = System.currentTimeMillis();

        stmt = (OracleCallableStatement) conn.prepareCall(query);

        stmt.clearParameters();
        stmt.registerOutParameter(1,java.sql.Types.INTEGER);  //return value
        stmt.setString(2,plsqlName);
        stmt.registerOutParameter(3,java.sql.Types.VARCHAR);
        stmt.execute();
        ret = stmt.getInt(1);     //return value
        retErrMsg = stmt.getString(3); //error message - if any

         // Measure the time now
        endTime = System.currentTimeMillis();
    }
    //catch any errors that could happen during trying to fetch the data
    catch (Exception ex)
    {
        _excep = ex;
        m_log.error(ex.getMessage(), ex);
    }
    //Close all dependent objects
    finally
    {
        // The statement and connection are closed here on both success and failure, and no cursors
        // are involved.
        JDBCUtil.close(conn, stmt);
    }

    // A null error text becomes "", so a zero result with no message still formats cleanly.
    if (retErrMsg == null)
      retErrMsg = "";
    else
      retErrMsg = retErrMsg.trim();

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      m_log.debug("retErrMsg: "+retErrMsg);
      m_log.debug("ret code: "+ret);
    }

    //Test failed if there was an exception
    if (_excep != null)
    {
      // A database exception takes priority over the return code. Code 20221 maps to the privilege
      // message, and anything else to the internal error text.
      String errMsg = "";
      if (_excep instanceof SQLException)
      {
        int sqlCode = ((SQLException) _excep).getErrorCode();
        if (m_log.isDebugEnabled())
          m_log.debug("sqlCode: " + sqlCode + ", exception message: " + _excep.getMessage());

        if (sqlCode == 20221)
        {
          Object[] args = {"SUPER_USER"};
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        }
        else
        {
          errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
        }
      }
      else
      {
        if (m_log.isDebugEnabled())
          m_log.debug("exception message: " + _excep.getMessage());

        errMsg = nrb.getString("INTERNAL_ERR_MSG") + "\n" +  _excep.getMessage();
      }

      //Formatted title
      Object[] args = {errorMsg};
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));

      //Header
      data.put("header", errorMsg);

      //Error message type
      data.put("messageType","error");

      //Test failed
      data.put("testSucceeded","false");

      //Add the test info message
      data.put("testMessage",nrb.getString("TEST_FAILED"));

      //Add the exception message into the failure message
      data.put("testFailedMessage",errMsg);


    } //if - Test failed with exception
    else if (ret == 0)
    {
      //Formatted title
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));

      //Header
      data.put("header", errorMsg);

      //Error message type
      data.put("messageType","error");

      //Test failed
      data.put("testSucceeded","false");

      //Add the test info message
      data.put("testMessage",nrb.getString("TEST_FAILED"));

      //Add the failure message
      String testFailedMsg = nrb.getString("TEST_FAILED_MSG");
      Object[] args = {retErrMsg};
      data.put("testFailedMessage",MessageFormat.format(testFailedMsg,args));
    }
    else
    {
       //Formatted title
       Object[] args = {confMsg};
       data.put("title", MntrUtil.getFormattedPageTitle(request, confMsg));

       //Header
       data.put("header", confMsg);

       //Error message type
       data.put("messageType","confirmation");

       //Test succeeded
       data.put("testSucceeded","true");

       //Add the test info message
       data.put("testMessage",nrb.getString("TEST_SUCCEEDED"));
    }


    if (m_log.isDebugEnabled())
    {
      m_log.debug("OUT");
    }

    return data;
  }

//Test SNMP

  /**
   * Returns the data content required for the Test SNMP page
   */
  public static DataObject getTestSnmpData(RenderingContext context,
                                           String namespaceURI,
                                           String name)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("IN");
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request  = bajaContext.getServletRequest();
    Page page                   = BajaRenderingContext.getPage(context);

    DictionaryData data         = new DictionaryData();
    String testType             = "";
    String snmpHostName         = "";
    String snmpPort             = "";
    String snmpCommunity        = "";
    String mode                 = "";


    //Variables used for measuring query execution time
    long startTime     = 0;
    long endTime       = 0;
    int ret            = 0;

    //Get the relevant resource bundles
    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String errorMsg         = crb.getString("ERROR");
    String confMsg          = crb.getString("CONFIRMATION");

    testType = PageUtil.getDecodedProperty(page, "testType");
    snmpHostName = (String) request.getAttribute("testValue");
    snmpPort = (String) request.getAttribute("snmpPort");
    snmpCommunity = (String) request.getAttribute("snmpCommunity");
    mode = (String)request.getAttribute("mode");

    if (testType == null || testType.trim().length() == 0)
    {
      //Invalid
      throw new RuntimeException("Incorrect test type for getting test program data");
    }
    else
    {
      testType = testType.trim();
    }

    if (snmpHostName == null)
    {
      snmpHostName = "";
    }
    else
    {
      snmpHostName = snmpHostName.trim();
    }

    // A missing port becomes "162" and a missing community becomes "public". Present values are
    // trimmed.
    if (snmpPort == null)
    {
      snmpPort = DEFAULT_SNMP_PORT_STR;
    }
    else
    {
      snmpPort = snmpPort.trim();
    }

    if (snmpCommunity == null)
    {
      snmpCommunity = PUBLIC_COMMUNITY;
    }
    else
    {
      snmpCommunity = snmpCommunity.trim();
    }

    int snmpPortIntVal = DEFAULT_SNMP_PORT;
    // A port that does not parse falls back to 162. For example, "16x" is tested on 162 while the
    // echoed snmpPort keeps the typed text.
    try
    {
      snmpPortIntVal = Integer.parseInt(snmpPort);
    }
    catch (Exception ez)
    {
      snmpPortIntVal = DEFAULT_SNMP_PORT;
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("testType: " + testType);
      m_log.debug("testValue: " + snmpHostName);
      m_log.debug("snmpPort: " + snmpPort);
      m_log.debug("snmpCommunity: " + snmpCommunity);
      m_log.debug("mode: " + mode);
    }


    //Pass the test attributes back to the JSP component
    data.put("testType", "testSnmpHost");
    data.put("mode", mode);

    String returnUrl = "";
    // The return link reopens the SNMP device setup page with the same mode.
    String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/snmpDeviceSetup");
    ArrayMap pagePropMap = new ArrayMap(1);
    pagePropMap.put("mode",mode);
    returnUrl = PageUtil.getDestination(pageName, pagePropMap, null);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("returnUrl: "+returnUrl);
    }

    data.put("returnUrl",returnUrl);

    //Check if the SNMP host name is empty
    if(snmpHostName.length()==0)
    {
      //Formatted title
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));

      //Header
      data.put("header", errorMsg);

      //Error message type
      data.put("messageType","error");

      //Test failed
      data.put("testSucceeded","false");

      //Add the failure message
      data.put("testFailedMessage",nrb.getString("NO_SNMP_HOST_SPECIFIED"));

      return data;
    }


    // The trap payload holds one content item carrying the localized test message, a fixed trap
    // OID and a target uptime of 1.
    SNMPContent content = new SNMPContent();
    ContentItem item = new ContentItem("1.3.6.1.4.1.111.15.1.1.1.10.1",nrb.getString("SNMP_TEST_MESSAGE"), null);
    ContentItem[] items = {item};

    ArrayList itemList = new ArrayList(1);
    itemList.add(item);

    content.setItems(itemList);
    content.setSnmpTrapOID(".1.3.6.1.4.1.111.15.2");
    content.setTargetUptime(1L);

    //Send a test trap to the SNMP host
    String retErrMsg  = SNMPTrap.sendTrap(snmpHostName, snmpPortIntVal, snmpCommunity, content);

    // A non-null result from sendTrap is the failure text. Null means the trap was sent and
    // produces the confirmation.
    if(retErrMsg != null)
    {
      m_log.debug("retErrMsg: "+retErrMsg);

      //Formatted title
      data.put("title", MntrUtil.getFormattedPageTitle(request, errorMsg));

      //Header
      data.put("header", errorMsg);

      //Error message type
      data.put("messageType","error");

      //Test failed
      data.put("testSucceeded","false");

      //Add the test info message
      data.put("testMessage",nrb.getString("TEST_FAILED"));

      //Add the failure message
      String testFailedMsg = nrb.getString("TEST_FAILED_MSG");
      Object[] args = {retErrMsg};
      data.put("testFailedMessage",MessageFormat.format(testFailedMsg,args));
    }
    else
    {
      //Formatted title
      data.put("title", MntrUtil.getFormattedPageTitle(request, confMsg));

      //Header
      data.put("header", confMsg);

      //Error message type
      data.put("messageType","confirmation");

      //Test succeeded
      data.put("testSucceeded","true");

      //Add the test info message
      data.put("testMessage",nrb.getString("TEST_SUCCEEDED"));
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("OUT");
    }

    return data;
  }

  // Methods to deal with the Cacheing

  // Program

  /**
   * Caches the Program Device data.
   */
  protected static boolean cacheCommandData(BajaContext bajaContext, 
                                            String deviceName, 
                                            String deviceTypeDName, 
                                            String deviceDesc, 
                                            String osCommandName,
                                            GenDataObjectList list)
  {

    // Returns false only for a null context. All string inputs are trimmed, and null inputs become
    // "" before caching.
    if (bajaContext == null)
    {
      return false;
    }

    if (deviceName == null)
    {
      deviceName = "";
    }
    else
    {
      deviceName = deviceName.trim();
    }

    if (deviceTypeDName == null)
    {
      deviceTypeDName = "";
    }
    else
    {
      deviceTypeDName = deviceTypeDName.trim();
    }

    if (deviceDesc == null)
    {
      deviceDesc = "";
    }
    else
    {
      deviceDesc = deviceDesc.trim();
    }

    if (osCommandName == null)
    {
      osCommandName = "";
    }
    else
    {
      osCommandName = osCommandName.trim();
    }

    // The values are merged into the existing program cache entry. The rules list is replaced only
    // when a non-null list is passed, so a later call with null keeps the earlier list.
    String cacheName = getDeviceCacheName(2);

    //Get the current cache
    DictionaryData data = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                          cacheName);
    if (data == null)
    {
      data = new DictionaryData();
    }

    data.put("deviceName",deviceName);
    data.put("deviceTypeDName",deviceTypeDName);
    data.put("deviceDesc",deviceDesc);
    data.put("osCommandName",osCommandName);
    if (list != null)
    {
      data.put("deviceRulesList", list);
    }

    // Long.MAX_VALUE is passed as the last argument for device caches, as it is for the mail
    // cache.
    NotifRulesPref.setCachedObject(bajaContext, cacheName, data, Long.MAX_VALUE);

    return true;

  }

  // Plsql

  /**
   * Caches the PLSQL Device data.
   */
  protected static boolean cachePlsqlProcData(BajaContext bajaContext,
                                            String deviceName,
                                            String deviceTypeDName,
                                            String deviceDesc,
                                            String plsqlProcName,
                                            GenDataObjectList list)
  {

    if (bajaContext == null)
    {
      return false;
    }

    if (deviceName == null)
    {
      deviceName = "";
    }
    else
    {
      deviceName = deviceName.trim();
    }

    if (deviceTypeDName == null)
    {
      deviceTypeDName = "";
    }
    else
    {
      deviceTypeDName = deviceTypeDName.trim();
    }

    if (deviceDesc == null)
    {
      deviceDesc = "";
    }
    else
    {
      deviceDesc = deviceDesc.trim();
    }

    if (plsqlProcName == null)
    {
      plsqlProcName = "";
    }
    else
    {
      plsqlProcName = plsqlProcName.trim();
    }

    // Writes under the type-4 key, which getPlsqlDeviceSetupData and its header read back.
    String cacheName = getDeviceCacheName(4);

    //Get the current cache
    DictionaryData data = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                          cacheName);
    if (data == null)
    {
      data = new DictionaryData();
    }

    data.put("deviceName",deviceName);
    data.put("deviceTypeDName",deviceTypeDName);
    data.put("deviceDesc",deviceDesc);
    data.put("plsqlProcName",plsqlProcName);
    if (list != null)
    {
      data.put("deviceRulesList", list);
    }

    NotifRulesPref.setCachedObject(bajaContext, cacheName, data, Long.MAX_VALUE);

    return true;

  }

  // SNMP

  /**
   * Caches the SNMP Device data.
   */
  protected static boolean cacheSnmpData(BajaContext bajaContext,
                                         String deviceName,
                                         String deviceTypeDName,
                                         String deviceDesc,
                                         String snmpHostName,
                                         String snmpPort,
                                         String snmpCommunity,
                                         GenDataObjectList list)
  {

    if (bajaContext == null)
    {
      return false;
    }

    if (deviceName == null)
    {
      deviceName = "";
    }
    else
    {
      deviceName = deviceName.trim();
    }

    if (deviceTypeDName == null)
    {
      deviceTypeDName = "";
    }
    else
    {
      deviceTypeDName = deviceTypeDName.trim();
    }

    if (deviceDesc == null)
    {
      deviceDesc = "";
    }
    else
    {
      deviceDesc = deviceDesc.trim();
    }

    if (snmpHostName == null)
    {
      snmpHostName = "";
    }
    else
    {
      snmpHostName = snmpHostName.trim();
    }

    // Unlike the other fields, a blank port or community is replaced by the default rather than
    // stored empty. A non-blank value is stored untrimmed.
    if (snmpPort == null || snmpPort.trim().length() == 0)
    {
      snmpPort = DEFAULT_SNMP_PORT_STR;
    }


    if (snmpCommunity == null || snmpCommunity.trim().length() == 0)
    {
      snmpCommunity = PUBLIC_COMMUNITY;
    }

    // Writes under the type-3 key, which getSnmpDeviceSetupData reads back.
    String cacheName = getDeviceCacheName(3);

    //Get the current cache
    DictionaryData data = (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                          cacheName);
    if (data == null)
    {
      data = new DictionaryData();
    }

    data.put("deviceName",deviceName);
    data.put("deviceTypeDName",deviceTypeDName);
    data.put("deviceDesc",deviceDesc);
    data.put("snmpHostName",snmpHostName);
    data.put("snmpPort",snmpPort);
    data.put("snmpCommunity",snmpCommunity);
    if (list != null)
    {
      data.put("deviceRulesList", list);
    }

    NotifRulesPref.setCachedObject(bajaContext, cacheName, data, Long.MAX_VALUE);

    return true;

  }

  /**
   * Returns the device specific data
   */
  protected static DictionaryData getCachedDeviceData(BajaContext bajaContext, int deviceType)
  {

    String cacheName = "";

    // Only types 2, 4 and 3 have device caches. Any other type returns null without touching the
    // cache.
    if (deviceType == 2)
    {
      cacheName = getDeviceCacheName(2);
    }
    else if (deviceType == 4)
    {
      cacheName = getDeviceCacheName(4);
    }
    else if (deviceType == 3)
    {
      cacheName = getDeviceCacheName(3);
    }
    else
    {
      return null;
    }

    DictionaryData data =  (DictionaryData) NotifRulesPref.getCachedObject(bajaContext,
                                                                           cacheName);

    return data;
  }

  /**
   * Returns the cache name for the given device type
   */
  protected static String getDeviceCacheName(int deviceType)
  {
    // Types other than 2, 4 and 3 return "", which callers treat as having no cache.
    if (deviceType == 2)
    {
      return PROGRAM_DEVICE_CACHE_NAME;
    }
    else if (deviceType == 4)
    {
      return PLSQL_DEVICE_CACHE_NAME;
    }
    else if (deviceType == 3)
    {
      return SNMP_DEVICE_CACHE_NAME;
    }
    else
    {
      return "";
    }
  }

  /**
   * The cache required for the notification devices setup page
   */
  protected static String getNotifDevicesSetupCacheName()
  {
    return NOTIF_DEVICES_SETUP_CACHE_NAME;
  }


  //Reset cache methods

  /**
   * Resets the cache data for a particular notification device
   * @param bajaContext
   * @param deviceType type of device
   * @return boolean
   */
  protected static boolean resetDeviceDataCache(BajaContext bajaContext,
                                                int deviceType)
  {
    if (bajaContext == null)
    {
      return false;
    }

    String cacheName = "";

    // An unknown type returns false and resets nothing. A known type removes that device's cache,
    // so the next edit page goes through the lost-cache path.
    if (deviceType == 2)
    {
      cacheName = getDeviceCacheName(2);
    }
    else if (deviceType == 4)
    {
      cacheName = getDeviceCacheName(4);
    }
    else if (deviceType == 3)
    {
      cacheName = getDeviceCacheName(3);
    }
    else
    {
      return false;
    }

    NotifRulesPref.resetCachedObject(bajaContext,cacheName);

    return true;
  }

  /**
   * Removes the devices-setup page cache, so the next render of the devices page queries the
   * repository again. Returns false only for a null context.
   */
  protected static boolean resetNotifDevicesSetupDataCache(BajaContext bajaContext)
  {
    if (bajaContext == null)
    {
      return false;
    }

    String cacheName = getNotifDevicesSetupCacheName();

    NotifRulesPref.resetCachedObject(bajaContext,cacheName);

    return true;
  }

  //Sorting methods

  /**
   * Returns the sort column index, 1 if the value is not a number
   */
  protected static int getSortColumn(String sortValue)
  {
    // For example, "2" gives 2, while "abc" or null gives 1, because parseInt throws
    // NumberFormatException on both.
    int columnIndex = 1;
    try
    {
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException nfe)
    {
      columnIndex = 1;
    }

    return columnIndex;
  }

  /**
   * Returns whether the sort state is ascending
   */
  protected static boolean getSortState(String sortState)
  {
    // Only the exact string "ascending" yields true. Null, "", "descending" and any other value
    // yield false.
    boolean ascending = false;
    if (sortState == null)
    {
      return false;
    }

    if ("ascending".equals(sortState))
    {
      ascending = true;
    }

    return ascending;
  }
  /**
   * Returns the failure instead of throwing it. In "view" and "delete" modes it fills data, in
   * "edit" mode it writes the program cache, and in other modes it only reads. Null mode or
   * context, or "create" or "delete" without data, returns null at once.
   */
  private static Exception getProgramDeviceDetailData(BajaContext bajaContext,String deviceName,DictionaryData data,String mode)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getProgramDeviceDetailData(): IN");
    }

    if (mode == null)
    {
      return null;
    }

    if (bajaContext == null)
    {
      return null;
    }

    if (mode.equals("create") && data == null)
    {
      return null;
    }

    if (mode.equals("delete") && data == null)
    {
      return null;
    }

    HttpServletRequest request = bajaContext.getServletRequest();

    //Get the relevant resource bundle
    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    //Variables used in querying the repository
    GenDataObjectList list     = new GenDataObjectList(false);

    int deviceType             = 2;
    String deviceDesc          = "";
    String deviceOwner         = "";
    String osCommandName       = "";
    // The type is fixed at 2 for this helper, so the display name is looked up before the query.
    String deviceTypeDName     = NotifRulesPref.getDeviceTypeDisplayName(bajaContext,2);

    if (deviceName == null)
    {
      deviceName = "";
    }
    else
    {
      deviceName = deviceName.trim();
    }

    //Connection, statement and resultset objects
    OracleConnection conn                      = null;
    OracleCallableStatement stmt               = null;
    ConnectionService connSrv                  =(ConnectionService) ServiceUtil.getService(bajaContext,
                                                                                           ConnectionService.class.getName());


    Exception _excep            = null;
    String errMsg                 = "";


    //Variables used for measuring query execution time
    long startTime     = 0;
    long endTime       = 0;

    //Resultset holding the result set values
    ResultSet deviceResult       = null;
    ResultSet rulesResult        = null;
    ResultSet paramsResult       = null;

    try
    {
        //Measure the query execution time
        startTime = System.currentTimeMillis();

        // Four parameters: the device name as input, then cursors for the device row, the rules
        // that use it, and its parameters.
        String query =  "begin mgmt_preferences.get_program_device_data(?,?,?,?); end; " ;

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Query: " + query);
        }

        conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
        stmt = (OracleCallableStatement) conn.prepareCall(query);

        stmt.clearParameters();
        stmt.setString(1,deviceName);                           //Device name
        stmt.registerOutParameter(2, OracleTypes.CURSOR);       //Holds the program device details
        stmt.registerOutParameter(3, OracleTypes.CURSOR);       //Holds the rules created for the device details
        stmt.registerOutParameter(4, OracleTypes.CURSOR);       //Holds the device parameters
        stmt.execute();

        deviceResult = stmt.getCursor(2);
        rulesResult = stmt.getCursor(3);
        paramsResult = stmt.getCursor(4);

        // Get column indices
        int dnIndex = deviceResult.findColumn("device_name");
        int ddIndex = deviceResult.findColumn("device_description");
        int dtIndex = deviceResult.findColumn("type");
        int pnIndex = deviceResult.findColumn("profile_name");
        int pIndex  = deviceResult.findColumn("program");

        int rnIndex = rulesResult.findColumn("rule_name");
        int roIndex = rulesResult.findColumn("owner");

        int paIndex = paramsResult.findColumn("parameter");
        int poIndex = paramsResult.findColumn("position");

        // Only the first device row is read. next() runs before the count test, so a second row is
        // fetched but ignored.
        int count = 0;
        //Fetch the program device first
        while (deviceResult != null
               &&  deviceResult.next()
               &&  count < 1)  //Only one set of values should be obtained
        {

              count++;

              deviceName = deviceResult.getString(dnIndex);
              deviceDesc = deviceResult.getString(ddIndex);
              osCommandName = deviceResult.getString(pIndex);
              deviceOwner = deviceResult.getString(pnIndex);

              //Null checks
              if (deviceName == null)
                deviceName = "";

              if (deviceDesc == null)
                deviceDesc = "";

              if (osCommandName == null)
                osCommandName = "";

              if (deviceOwner == null)
                deviceOwner = "";
        }

        while (rulesResult!= null
               &&  rulesResult.next())
        {

              DictionaryData oneRow = new DictionaryData();
              String ruleName = rulesResult.getString(rnIndex);
              String ruleOwner = rulesResult.getString(roIndex);

              //Null checks
              if(ruleName == null)
                ruleName = "";

              if(ruleOwner == null)
                ruleOwner = "";

             if (m_log.isDebugEnabled())
             {
               m_log.debug(ruleName + " - " + ruleOwner);
             }

              oneRow.put("ruleName",ruleName);
              oneRow.put("ruleOwner",ruleOwner);

              list.addItem(oneRow);
        } //while

        //Fetch the parameters of the program device, if any
        //Add the parameters at the end of the command
        while (paramsResult!= null
               &&  paramsResult.next())
        {

              DictionaryData oneRow = new DictionaryData();

              // Parameters are appended in cursor order, and position is only logged. For example,
              // program "/bin/notify" with parameters "a" and "b c" becomes /bin/notify a "b c",
              // quoted because of the space.
              String parameter = paramsResult.getString(paIndex);
              int position = paramsResult.getInt(poIndex);

              //Null checks
              if(parameter == null)
                parameter = "";

              if (m_log.isDebugEnabled())
              {
                m_log.debug(parameter + " - " + position);
              }

              //Add the parameter to the command, quoted if it contains spaces
              if (parameter.indexOf(" ") < 0)
                osCommandName = osCommandName + " " + parameter;
              else
                osCommandName = osCommandName + " " + "\"" + parameter + "\"";

        } //while

        // View and delete expose the owner (from profile_name) and the rules list. Delete also
        // decides which confirmation the user sees.
        if (mode.equals("view")||mode.equals("delete"))
        {
          data.put("deviceName",deviceName);
          data.put("deviceType",(deviceType)+"");
          data.put("deviceDesc",deviceDesc);
          data.put("deviceTypeDName",deviceTypeDName);
          data.put("osCommandName",osCommandName);
          data.put("deviceOwner",deviceOwner);
          data.put("deviceRulesList",list);

          if (mode.equals("delete"))
          {
            Object[] args = {deviceName};
            // With no rules, a single confirmation names the device. Otherwise a device-specific
            // message and a general second message warn that rules use it.
            if (list.getLength() == 0)
            {
              data.put("rulesExist","false");
              String confMsg = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG");
              data.put("confirmationMsg",MessageFormat.format(confMsg,args));
            }
            else
            {
              data.put("rulesExist","true");
              String confMsg1 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_1");
              data.put("confirmationMsg1",MessageFormat.format(confMsg1,args));

              String confMsg2 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_2");
              data.put("confirmationMsg2",confMsg2);
            }
          }
        }
        else if (mode.equals("edit"))
        {
          // In edit mode, data is not written, so null is allowed. The command with its parameters
          // appended, plus the rules list, go into the type-2 cache for the setup page.
          cacheCommandData(bajaContext,deviceName,deviceTypeDName,deviceDesc,osCommandName,list);
        }

      endTime = System.currentTimeMillis();
    }
    //Catch any errors that may occur during the data fetch operation
    catch (Exception ex)
    {
      // The exception is logged and returned. The caller decides the message from its SQL error
      // code.
      _excep = ex;
      m_log.error(ex.getMessage(), ex);

      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(rulesResult);
      JDBCUtil.close(paramsResult);
      return _excep;
    }
    finally
    {
       JDBCUtil.close(conn, stmt);
       JDBCUtil.close(deviceResult);
       JDBCUtil.close(rulesResult);
       JDBCUtil.close(paramsResult);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      m_log.debug("NotifPrefData.getProgramDeviceDetailData(): OUT");
    }

    return _excep;
  }


  private static Exception getPlsqlDeviceDetailData(BajaContext bajaContext,String deviceName,DictionaryData data,String mode)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getPlsqlDeviceDetailData(): IN");
    }

    if (mode == null)
    {
      return null;
    }

    if (bajaContext == null)
    {
      return null;
    }

    if (mode.equals("create") && data == null)
    {
      return null;
    }

    if (mode.equals("delete") && data == null)
    {
      return null;
    }

    HttpServletRequest request = bajaContext.getServletRequest();

    //Get the relevant resource bundle
    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    //Variables used in querying the repository
    GenDataObjectList list     = new GenDataObjectList(false);

    int deviceType             = 4;
    String deviceDesc          = "";
    String deviceOwner         = "";
    String plsqlProcName       = "";
    String deviceTypeDName     = NotifRulesPref.getDeviceTypeDisplayName(bajaContext,4);

    if (deviceName == null)
    {
      deviceName = "";
    }
    else
    {
      deviceName = deviceName.trim();
    }

    //Connection, statement and resultset objects
    OracleConnection conn                      = null;
    OracleCallableStatement stmt               = null;
    ConnectionService connSrv                  =(ConnectionService) ServiceUtil.getService(bajaContext,
                                                                                           ConnectionService.class.getName());


    Exception _excep            = null;
    String errMsg                 = "";


    //Variables used for measuring query execution time
    long startTime     = 0;
    long endTime       = 0;

    //Resultset holding the result set values
    ResultSet deviceResult       = null;
    ResultSet rulesResult        = null;

    try
    {
        //Measure the query execution time
        startTime = System.currentTimeMillis();

        // Three parameters: the name as input, then cursors for the device row and the rules that
        // use it. PL/SQL devices have no parameter cursor.
        String query =  "begin mgmt_preferences.get_plsql_device_data(?,?,?); end; " ;

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Query: " + query);
        }

        conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
        stmt = (OracleCallableStatement) conn.prepareCall(query);

        stmt.clearParameters();
        stmt.setString(1,deviceName);                           //Device name
        stmt.registerOutParameter(2, OracleTypes.CURSOR);       //Holds the plsql device details
        stmt.registerOutParameter(3, OracleTypes.CURSOR);       //Holds the rules created for the device details

        stmt.execute();

        deviceResult = stmt.getCursor(2);
        rulesResult = stmt.getCursor(3);

        // Get column indices
        int dnIndex = deviceResult.findColumn("device_name");
        int ddIndex = deviceResult.findColumn("device_description");
        int dtIndex = deviceResult.findColumn("type");
        int pnIndex = deviceResult.findColumn("profile_name");
        int pIndex  = deviceResult.findColumn("program");

        int rnIndex = rulesResult.findColumn("rule_name");
        int roIndex = rulesResult.findColumn("owner");

        int count = 0;
        //Fetch the device first
        while (deviceResult != null
               &&  deviceResult.next()
               &&  count < 1)  //Only one set of values should be obtained
        {

              count++;

              deviceName = deviceResult.getString(dnIndex);
              deviceDesc = deviceResult.getString(ddIndex);
              // The procedure name is read from the same program column that the program device
              // uses for its command.
              plsqlProcName = deviceResult.getString(pIndex);
              deviceOwner = deviceResult.getString(pnIndex);

              //Null checks
              if (deviceName == null)
                deviceName = "";

              if (deviceDesc == null)
                deviceDesc = "";

              if (plsqlProcName == null)
                plsqlProcName = "";

              if (deviceOwner == null)
                deviceOwner = "";
        }

        while (rulesResult!= null
               &&  rulesResult.next())
        {

              DictionaryData oneRow = new DictionaryData();
              String ruleName = rulesResult.getString(rnIndex);
              String ruleOwner = rulesResult.getString(roIndex);

              //Null checks
              if(ruleName == null)
                ruleName = "";

              if(ruleOwner == null)
                ruleOwner = "";

             if (m_log.isDebugEnabled())
             {
               m_log.debug(ruleName + " - " + ruleOwner);
             }

              oneRow.put("ruleName",ruleName);
              oneRow.put("ruleOwner",ruleOwner);

              list.addItem(oneRow);
        } //while

        if (mode.equals("view")||mode.equals("delete"))
        {
          data.put("deviceName",deviceName);
          data.put("deviceType",(deviceType)+"");
          data.put("deviceDesc",deviceDesc);
          data.put("deviceTypeDName",deviceTypeDName);
          data.put("plsqlProcName",plsqlProcName);
          data.put("deviceOwner",deviceOwner);
          data.put("deviceRulesList",list);

          if (mode.equals("delete"))
          {
            Object[] args = {deviceName};
            if (list.getLength() == 0)
            {
              data.put("rulesExist","false");
              String confMsg = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG");
              data.put("confirmationMsg",MessageFormat.format(confMsg,args));
            }
            else
            {
              data.put("rulesExist","true");
              String confMsg1 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_1");
              data.put("confirmationMsg1",MessageFormat.format(confMsg1,args));

              String confMsg2 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_2");
              data.put("confirmationMsg2",confMsg2);
            }
          }
        }
        else if (mode.equals("edit"))
        {
          // In edit mode the device goes into the type-4 cache, which the PL/SQL setup page reads.
          cachePlsqlProcData(bajaContext, deviceName,deviceTypeDName,deviceDesc,plsqlProcName,list);
        }

      endTime = System.currentTimeMillis();
    }
    //Catch any errors that may occur during the data fetch operation
    catch (Exception ex)
    {
      _excep = ex;
      m_log.error(ex.getMessage(), ex);

      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(rulesResult);
      return _excep;
    }
    finally
    {
       JDBCUtil.close(conn, stmt);
       JDBCUtil.close(deviceResult);
       JDBCUtil.close(rulesResult);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      m_log.debug("NotifPrefData.getPlsqlDeviceDetailData(): OUT");
    }

    return _excep;
  }


  private static Exception getSnmpDeviceDetailData(BajaContext bajaContext,String deviceName,DictionaryData data,String mode)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getSnmpDeviceDetailData(): IN");
    }

    if (mode == null)
    {
      return null;
    }

    if (bajaContext == null)
    {
      return null;
    }

    if (mode.equals("create") && data == null)
    {
      return null;
    }

    if (mode.equals("delete") && data == null)
    {
      return null;
    }

    HttpServletRequest request = bajaContext.getServletRequest();

    //Get the relevant resource bundle
    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    //Variables used in querying the repository
    GenDataObjectList list     = new GenDataObjectList(false);

    int deviceType             = 3;
    String deviceDesc          = "";
    String deviceOwner         = "";
    String snmpHostName        = "";
    int snmpPortIntVal          = DEFAULT_SNMP_PORT;
    String snmpCommunity       = PUBLIC_COMMUNITY;
    String deviceTypeDName     = NotifRulesPref.getDeviceTypeDisplayName(bajaContext,3);

    if (deviceName == null)
    {
      deviceName = "";
    }
    else
    {
      deviceName = deviceName.trim();
    }

    //Connection, statement and resultset objects
    OracleConnection conn                      = null;
    OracleCallableStatement stmt               = null;
    ConnectionService connSrv                  =(ConnectionService) ServiceUtil.getService(bajaContext,
                                                                                           ConnectionService.class.getName());


    Exception _excep            = null;
    String errMsg                 = "";


    //Variables used for measuring query execution time
    long startTime     = 0;
    long endTime       = 0;

    //Resultset holding the result set values
    ResultSet deviceResult       = null;
    ResultSet rulesResult        = null;

    try
    {
        //Measure the query execution time
        startTime = System.currentTimeMillis();

        // Three parameters: the name, the device row with its SNMP host, port and community, and
        // the rules cursor.
        String query =  "begin mgmt_preferences.get_snmp_device_data(?,?,?); end; " ;

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Query: " + query);
        }

        conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
        stmt = (OracleCallableStatement) conn.prepareCall(query);

        stmt.clearParameters();
        stmt.setString(1,deviceName);                           //Device name
        stmt.registerOutParameter(2, OracleTypes.CURSOR);       //Holds the snmp device details
        stmt.registerOutParameter(3, OracleTypes.CURSOR);       //Holds the rules created for the device details

        stmt.execute();

        deviceResult = stmt.getCursor(2);
        rulesResult = stmt.getCursor(3);

        // Get column indices
        int dnIndex = deviceResult.findColumn("device_name");
        int ddIndex = deviceResult.findColumn("device_description");
        int dtIndex = deviceResult.findColumn("type");
        int pnIndex = deviceResult.findColumn("profile_name");
        int shIndex  = deviceResult.findColumn("snmp_host");
        int spIndex  = deviceResult.findColumn("snmp_port");
        int scIndex  = deviceResult.findColumn("snmp_community");

        int rnIndex = rulesResult.findColumn("rule_name");
        int roIndex = rulesResult.findColumn("owner");

        int count = 0;
        //Fetch the device first
        while (deviceResult != null
               &&  deviceResult.next()
               &&  count < 1)  //Only one set of values should be obtained
        {

              count++;

              deviceName =  deviceResult.getString(dnIndex);
              deviceDesc =  deviceResult.getString(ddIndex);
              snmpHostName = deviceResult.getString(shIndex);
              // getInt returns 0 for a SQL NULL port, so such a device shows port 0 rather than
              // the default.
              snmpPortIntVal = deviceResult.getInt(spIndex);
              snmpCommunity = deviceResult.getString(scIndex);
              deviceOwner = deviceResult.getString(pnIndex);

              //Null checks
              if (deviceName == null)
                deviceName = "";

              if (deviceDesc == null)
                deviceDesc = "";

              if (snmpHostName == null)
                snmpHostName = "";

              if (snmpCommunity == null)
                snmpCommunity = PUBLIC_COMMUNITY;


              if (deviceOwner == null)
                deviceOwner = "";
        }

        while (rulesResult!= null
               &&  rulesResult.next())
        {

              DictionaryData oneRow = new DictionaryData();
              String ruleName = rulesResult.getString(rnIndex);
              String ruleOwner = rulesResult.getString(roIndex);

              //Null checks
              if(ruleName == null)
                ruleName = "";

              if(ruleOwner == null)
                ruleOwner = "";

             if (m_log.isDebugEnabled())
             {
               m_log.debug(ruleName + " - " + ruleOwner);
             }

              oneRow.put("ruleName",ruleName);
              oneRow.put("ruleOwner",ruleOwner);

              list.addItem(oneRow);
        } //while

        if (mode.equals("view")||mode.equals("delete"))
        {
          data.put("deviceName",deviceName);
          data.put("deviceType",(deviceType)+"");
          data.put("deviceDesc",deviceDesc);
          data.put("deviceTypeDName",deviceTypeDName);
          data.put("snmpHostName",snmpHostName);
          data.put("snmpPort",snmpPortIntVal+"");
          data.put("snmpCommunity",snmpCommunity);
          data.put("deviceOwner",deviceOwner);
          data.put("deviceRulesList",list);

          if (mode.equals("delete"))
          {
            Object[] args = {deviceName};
            if (list.getLength() == 0)
            {
              data.put("rulesExist","false");
              String confMsg = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG");
              data.put("confirmationMsg",MessageFormat.format(confMsg,args));
            }
            else
            {
              data.put("rulesExist","true");
              String confMsg1 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_1");
              data.put("confirmationMsg1",MessageFormat.format(confMsg1,args));

              String confMsg2 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_2");
              data.put("confirmationMsg2",confMsg2);
            }
          }
        }
        else if (mode.equals("edit"))
        {
          // The port is cached as text because the setup form and cacheSnmpData handle it as a
          // String.
          cacheSnmpData(bajaContext, deviceName, deviceTypeDName, deviceDesc, snmpHostName, (snmpPortIntVal+""), snmpCommunity, list);
        }

      endTime = System.currentTimeMillis();
    }
    //Catch any errors that may occur during the data fetch operation
    catch (Exception ex)
    {
      _excep = ex;
      m_log.error(ex.getMessage(), ex);

      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(rulesResult);
      return _excep;
    }
    finally
    {
       JDBCUtil.close(conn, stmt);
       JDBCUtil.close(deviceResult);
       JDBCUtil.close(rulesResult);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      m_log.debug("NotifPrefData.getSnmpDeviceDetailData(): OUT");
    }

    return _excep;
  }


  private static Exception getJavaCallbackDeviceDetailData(BajaContext bajaContext,String deviceName,DictionaryData data,String mode)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.getJavaCallbackDeviceDetailData(): IN");
    }

    if (mode == null)
    {
      return null;
    }

    if (bajaContext == null)
    {
      return null;
    }

    if (mode.equals("create") && data == null)
    {
      return null;
    }

    if (mode.equals("delete") && data == null)
    {
      return null;
    }

    HttpServletRequest request = bajaContext.getServletRequest();

    //Get the relevant resource bundle
    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    //Variables used in querying the repository
    GenDataObjectList list     = new GenDataObjectList(false);
    GenDataObjectList paramList     = new GenDataObjectList(false);

    int deviceType             = 3;
    String deviceDesc          = "";
    String deviceOwner         = "";
    String javaProgramName     = "";
    String deviceTypeDName     = NotifRulesPref.getDeviceTypeDisplayName(bajaContext, 9);

    if (deviceName == null)
    {
      deviceName = "";
    }
    else
    {
      deviceName = deviceName.trim();
    }

    //Connection, statement and resultset objects
    OracleConnection conn                      = null;
    OracleCallableStatement stmt               = null;
    ConnectionService connSrv                  =(ConnectionService) ServiceUtil.getService(bajaContext,
                                                                                           ConnectionService.class.getName());


    Exception _excep            = null;
    String errMsg                 = "";


    //Variables used for measuring query execution time
    long startTime     = 0;
    long endTime       = 0;

    //Resultset holding the result set values
    ResultSet deviceResult       = null;
    ResultSet paramsResult       = null;
    ResultSet rulesResult        = null;

    try
    {
        //Measure the query execution time
        startTime = System.currentTimeMillis();

        // Four parameters, with the cursors in a different order from the program query: the
        // device row, then the parameters, then the rules.
        String query =  "begin mgmt_preferences.get_java_device_data(?,?,?,?); end; " ;

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Query: " + query);
        }

        conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());
        stmt = (OracleCallableStatement) conn.prepareCall(query);

        stmt.clearParameters();
        stmt.setString(1,deviceName);                           //Device name
        stmt.registerOutParameter(2, OracleTypes.CURSOR);       //Holds the java device details
        stmt.registerOutParameter(3, OracleTypes.CURSOR);       //Holds the java device parameter details
        stmt.registerOutParameter(4, OracleTypes.CURSOR);       //Holds the rules created for the device details

        stmt.execute();

        deviceResult = stmt.getCursor(2);
        paramsResult = stmt.getCursor(3);
        rulesResult = stmt.getCursor(4);

        // Get column indices
        int dnIndex = deviceResult.findColumn("device_name");
        int ddIndex = deviceResult.findColumn("device_description");
        int dtIndex = deviceResult.findColumn("type");
        int pnIndex = deviceResult.findColumn("profile_name");
        int jpIndex = deviceResult.findColumn("program");

        int rnIndex = rulesResult.findColumn("rule_name");
        int roIndex = rulesResult.findColumn("owner");

        int count = 0;
        //Fetch the device first
        while (deviceResult != null
               &&  deviceResult.next()
               &&  count < 1)  //Only one set of values should be obtained
        {

              count++;

              deviceName = deviceResult.getString(dnIndex);
              deviceDesc = deviceResult.getString(ddIndex);
              javaProgramName = deviceResult.getString(jpIndex);
              deviceOwner = deviceResult.getString(pnIndex);

              //Null checks
              if (deviceName == null)
                deviceName = "";

              if (deviceDesc == null)
                deviceDesc = "";

              if (javaProgramName == null)
                javaProgramName = "";
        }

        // javaNameParam is the program name followed by its parameters, quoted when they contain
        // spaces. javaProgramName keeps the bare program.
        String javaNameParam = javaProgramName;
        while (paramsResult!= null
               &&  paramsResult.next())
        {

              // The parameter columns are read by name on each row instead of through precomputed
              // indexes.
              String parameter = paramsResult.getString("parameter");
              int position = paramsResult.getInt("position");

              //Null checks
              if(parameter == null)
                parameter = "";

             if (m_log.isDebugEnabled())
             {
               m_log.debug(parameter + " - " + position);
             }

              //Add the parameter to the program name, quoted if it contains spaces
              if (parameter.indexOf(" ") < 0)
                javaNameParam = javaNameParam + " " + parameter;
              else
                javaNameParam = javaNameParam + " " + "\"" + parameter + "\"";

              DictionaryData oneRow = new DictionaryData();
              String label = "";
              // Only the first parameter row gets the JAVA_PARAMETERS label, while getMax() is
              // still 0. Later rows get an empty label, so the heading appears once.
              if (paramList.getMax() == 0)
              {
                label = nrb.getString("JAVA_PARAMETERS");
              }

              oneRow.put("label", label);
              oneRow.put("paramName",parameter);

              paramList.addItem(oneRow);


        } //while


        while (rulesResult!= null
               &&  rulesResult.next())
        {

              DictionaryData oneRow = new DictionaryData();
              String ruleName = rulesResult.getString(rnIndex);
              String ruleOwner = rulesResult.getString(roIndex);

              //Null checks
              if(ruleName == null)
                ruleName = "";

              if(ruleOwner == null)
                ruleOwner = "";

             if (m_log.isDebugEnabled())
             {
               m_log.debug(ruleName + " - " + ruleOwner);
             }

              oneRow.put("ruleName",ruleName);
              oneRow.put("ruleOwner",ruleOwner);

              list.addItem(oneRow);
        } //while

        // Only view and delete are handled. An "edit" call fetches the data but caches nothing,
        // since there is no Java callback setup page.
        if (mode.equals("view")||mode.equals("delete"))
        {
          data.put("deviceName",deviceName);
          data.put("deviceType", deviceType+"");
          data.put("deviceDesc",deviceDesc);
          data.put("deviceTypeDName",deviceTypeDName);
          data.put("javaProgramName", javaProgramName);
          data.put("javaNameParam", javaNameParam);
          data.put("deviceOwner",deviceOwner);
          data.put("parametersList", paramList);
          data.put("deviceRulesList",list);

          if (mode.equals("delete"))
          {
            Object[] args = {deviceName};
            if (list.getLength() == 0)
            {
              data.put("rulesExist","false");
              String confMsg = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG");
              data.put("confirmationMsg",MessageFormat.format(confMsg,args));
            }
            else
            {
              data.put("rulesExist","true");
              String confMsg1 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_1");
              data.put("confirmationMsg1",MessageFormat.format(confMsg1,args));

              String confMsg2 = nrb.getString("DELETE_NOTIF_DEVICE_CONF_MSG_2");
              data.put("confirmationMsg2",confMsg2);
            }
          }
        }

      endTime = System.currentTimeMillis();
    }
    //Catch any errors that may occur during the data fetch operation
    catch (Exception ex)
    {
      _excep = ex;
      m_log.error(ex.getMessage(), ex);

      JDBCUtil.close(conn, stmt);
      JDBCUtil.close(deviceResult);
      JDBCUtil.close(paramsResult);
      JDBCUtil.close(rulesResult);
      return _excep;
    }
    finally
    {
       JDBCUtil.close(conn, stmt);
       JDBCUtil.close(deviceResult);
       JDBCUtil.close(paramsResult);
       JDBCUtil.close(rulesResult);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("No.of milliseconds for executing query: " + (endTime-startTime));
      m_log.debug("NotifPrefData.getJavaCallbackDeviceDetailData(): OUT");
    }

    return _excep;
  }


  /**
   * Any of these request flags means the mail form failed validation. The list matches, in order,
   * the keys used in getMailServerSetupErrorData.
   */
  private static boolean mailServerErrorOccurred(HttpServletRequest request)
  {
    if (request == null)
    {
      return false;
    }

    String[] errorPropertyKeyArray = {"showEmptyMailGatewayError", "showInvalidMailGatewayError",
                                      "showUserNameError", "showPasswordError", "showEmptyConfirmPasswordError",
                                      "showConfirmPasswordError", "showEmptyMailNameError", "showEmptyMailAddressError",
                                      "showRepeatFreqError","showRepeatCountError"};

    return NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray);
  }

  /**
   * Flags for the program form: three device-name checks plus an empty or unparsable command.
   */
  private static boolean programSetupErrorOccurred(HttpServletRequest request)
  {
    if (request == null)
    {
      return false;
    }

    String[] errorPropertyKeyArray = {"showEmptyDeviceNameError", "showInvalidDeviceNameError",
                                      "showDuplicateDeviceNameError", "showEmptyCommandNameError",
                                      "showInvalidCommandError"};

    return NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray);
  }

  /**
   * Flags for the PL/SQL form: three device-name checks plus an empty or invalid procedure.
   */
  private static boolean plsqlSetupErrorOccurred(HttpServletRequest request)
  {
    if (request == null)
    {
      return false;
    }

    String[] errorPropertyKeyArray = {"showEmptyDeviceNameError", "showInvalidDeviceNameError",
                                      "showDuplicateDeviceNameError", "showEmptyPlsqlNameError",
                                      "showInvalidProcedureError"};

    return NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray);
  }


  /**
   * Flags for the SNMP form: three device-name checks plus an empty host and an invalid port.
   */
  private static boolean snmpSetupErrorOccurred(HttpServletRequest request)
  {
    if (request == null)
    {
      return false;
    }

    String[] errorPropertyKeyArray = {"showEmptyDeviceNameError", "showInvalidDeviceNameError",
                                      "showDuplicateDeviceNameError", "showEmptySnmpHostNameError",
                                      "showInvalidSnmpPortError"};

    return NotifRulesPref.pageErrorOccurred(request, errorPropertyKeyArray);
  }

  private static void getMailServerSetupErrorData(RenderingContext context, DictionaryData data)
  {
    if (context == null || data == null)
    {
      return;
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String[] errorPropertyKeyArray = {"showEmptyMailGatewayError", "showInvalidMailGatewayError",
                                      "showUserNameError", "showPasswordError", "showEmptyConfirmPasswordError",
                                      "showConfirmPasswordError", "showEmptyMailNameError", "showEmptyMailAddressError",
                                      "showRepeatFreqError","showRepeatCountError"};

    // The entries are paired with errorPropertyKeyArray by position. For example,
    // showPasswordError is at index 3, so errorDataObj[3] supplies its message and field anchor. A
    // new check needs entries at the same index in both arrays.
    ErrorData[] errorDataObj = new ErrorData[10];

    String msg1 = nrb.getString("OUTGOING_MAIL_SERVER");
    String msg2 = nrb.getString("OUTGOING_MAIL_SERVER_ERR");
    String msg3 = nrb.getString("OUTGOING_MAIL_SERVER_ERR_ACTION");

    errorDataObj[0] = new ErrorData(false, msg1, msg2, "gatewayAnchor",
                                    "gateway", "gatewayInlineMsg",
                                    msg3, "gatewayMsgType");

    msg2 = nrb.getString("OUTGOING_MAIL_SERVER_ERR_INVALID");
    msg3 = nrb.getString("OUTGOING_MAIL_SERVER_ERR_INVALID_ACTION");

    errorDataObj[1] = new ErrorData(false, msg1, msg2, "gatewayAnchor",
                                    "gateway", "gatewayInlineMsg",
                                    msg3, "gatewayMsgType");

    msg1 = nrb.getString("MAIL_SERVER_USER_NAME");
    msg2 = nrb.getString("MAIL_SERVER_USER_NAME_MSG2");
    msg3 = nrb.getString("MAIL_SERVER_USER_NAME_MSG1");

    errorDataObj[2] = new ErrorData(false, msg1, msg2, "userNameAnchor",
                                    "userName", "userNameInlineMsg",
                                    msg3, "userNameMsgType");

    msg1 = nrb.getString("MAIL_SERVER_PASSWORD");
    msg2 = nrb.getString("MAIL_SERVER_PASSWORD_MSG2");
    msg3 = nrb.getString("MAIL_SERVER_PASSWORD_MSG1");

    errorDataObj[3] = new ErrorData(false, msg1, msg2, "passwordAnchor",
                                    "password", "passwordInlineMsg",
                                    msg3, "passwordMsgType");

    msg1 = nrb.getString("MAIL_SERVER_CONFIRM_PASSWORD");
    msg2 = nrb.getString("MAIL_SERVER_CONFIRM_PASSWORD_MSG1");
    msg3 = nrb.getString("MAIL_SERVER_CONFIRM_PASSWORD_MSG2");

    // Indexes 4 and 5 share the confirm-password anchor and field. They differ in the error text,
    // one for an empty value and one for a mismatch.
    errorDataObj[4] = new ErrorData(false, msg1, msg2, "confirmPasswordAnchor",
                                    "confirmPassword", "confirmPasswordInlineMsg",
                                    msg3, "confirmPasswordMsgType");

    msg1 = nrb.getString("MAIL_SERVER_CONFIRM_PASSWORD");
    msg2 = nrb.getString("MAIL_SERVER_CONFIRM_PASSWORD_MSG3");
    msg3 = nrb.getString("MAIL_SERVER_CONFIRM_PASSWORD_MSG2");

    errorDataObj[5] = new ErrorData(false, msg1, msg2, "confirmPasswordAnchor",
                                    "confirmPassword", "confirmPasswordInlineMsg",
                                    msg3, "confirmPasswordMsgType");

    msg1 = nrb.getString("IDENTIFY_SENDER");
    msg2 = nrb.getString("IDENTIFY_SENDER_ERR");
    msg3 = nrb.getString("IDENTIFY_SENDER_ERR_ACTION");

    errorDataObj[6] = new ErrorData(false, msg1, msg2, "mailNameAnchor",
                                    "mailname", "mailNameInlineMsg",
                                    msg3, "mailNameMsgType");

    msg1 = nrb.getString("SENDERS_MAIL_ADDRESS");
    msg2 = nrb.getString("SENDERS_MAIL_ADDRESS_ERR");
    msg3 = nrb.getString("SENDERS_MAIL_ADDRESS_ERR_ACTION");

    errorDataObj[7] = new ErrorData(false, msg1, msg2, "mailAddressAnchor",
                                    "mailaddress", "mailAddressInlineMsg",
                                    msg3, "mailAddressMsgType");
    /* repeat notification related **/

    msg1 = nrb.getString("REPEAT_NOTIFICATION_FREQUENCY");
    msg2 = nrb.getString("REPEAT_NOTIFICATION_FREQUENCY_ERR");
    msg3 = nrb.getString("REPEAT_NOTIFICATION_FREQUENCY_ERR_ACTION");
    errorDataObj[8] = new ErrorData(false, msg1, msg2,
        "repeatFrequencyAnchor",
        "REPEAT_FREQUENCY", "repeatFreqInlineMsg", msg3,
        "repeatFreqMsgType");
    msg1 = nrb.getString("MAX_REPEAT_NOTIFICATION");
    msg2 = nrb.getString("MAX_REPEAT_NOTIFICATION_ERR");
    msg3 = nrb.getString("MAX_REPEAT_NOTIFICATION_ERR_ACTION");
    errorDataObj[9] = new ErrorData(false, msg1, msg2, "repeatCountAnchor",
                                    "REPEAT_COUNT", "repeatCountInlineMsg",
                                    msg3, "repeatCountMsgType");

    // ErrorUtil writes the matching entries under errorData and sets errorOccurred, which the page
    // uses to show the message box and the inline field errors.
    ErrorUtil.getErrorData(data,
                           request,
                           errorPropertyKeyArray,
                           errorDataObj,
                           "errorData",
                           "errorOccurred");
  }

  private static void getProgramSetupErrorData(RenderingContext context, DictionaryData data)
  {
    if (context == null || data == null)
    {
      return;
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String[] errorPropertyKeyArray = {"showEmptyDeviceNameError", "showInvalidDeviceNameError",
                                      "showDuplicateDeviceNameError", "showEmptyCommandNameError",
                                      "showInvalidCommandError"};

    // There are five entries, aligned by index with the program error keys. The first three all
    // point at the device name field.
    ErrorData[] errorDataObj = new ErrorData[5];

    String msg1 = nrb.getString("DEVICE_NAME");
    String msg2 = nrb.getString("DEVICE_NAME_ERR");
    String msg3 = nrb.getString("DEVICE_NAME_ERR_ACTION");

    errorDataObj[0] = new ErrorData(false, msg1, msg2, "dnameAnchor",
                                    "devicename", "dnameInlineMsg",
                                    msg3, "dnameMsgType");

    msg1 = nrb.getString("DEVICE_NAME");
    msg2 = nrb.getString("DEVICE_NAME_INVALID_ERR");
    msg3 = nrb.getString("DEVICE_NAME_INVALID_ERR_ACTION");

    errorDataObj[1] = new ErrorData(false, msg1, msg2, "dnameAnchor",
                                    "devicename", "dnameInlineMsg",
                                    msg3, "dnameMsgType");

    msg1 = nrb.getString("DEVICE_NAME");
    msg2 = nrb.getString("DEVICE_NAME_DUP_ERR");
    msg3 = nrb.getString("DEVICE_NAME_DUP_ERR_ACTION");

    errorDataObj[2] = new ErrorData(false, msg1, msg2, "dnameAnchor",
                                    "devicename", "dnameInlineMsg",
                                    msg3, "dnameMsgType");

    msg1 = nrb.getString("OS_COMMAND_DEV_NAME");
    msg2 = nrb.getString("OS_COMMAND_NAME_ERR");
    msg3 = nrb.getString("OS_COMMAND_NAME_ERR_ACTION");

    errorDataObj[3] = new ErrorData(false, msg1, msg2, "osCommandAnchor",
                                    "oscommandname", "osCommandInlineMsg",
                                    msg3, "osCommandMsgType");

    msg1 = nrb.getString("OS_COMMAND_DEV_NAME");
    msg2 = nrb.getString("OS_COMMAND_PARSING_ERR");
    msg3 = nrb.getString("OS_COMMAND_PARSING_ERR_ACTION");

    errorDataObj[4] = new ErrorData(false, msg1, msg2, "osCommandAnchor",
                                    "oscommandname", "osCommandInlineMsg",
                                    msg3, "osCommandMsgType");

    ErrorUtil.getErrorData(data,
                           request,
                           errorPropertyKeyArray,
                           errorDataObj,
                           "errorData",
                           "errorOccurred");
  }


  private static void getPlsqlSetupErrorData(RenderingContext context, DictionaryData data)
  {
    if (context == null || data == null)
    {
      return;
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String[] errorPropertyKeyArray = {"showEmptyDeviceNameError", "showInvalidDeviceNameError",
                                      "showDuplicateDeviceNameError", "showEmptyPlsqlNameError",
                                      "showInvalidProcedureError"};

    // Five entries aligned with the PL/SQL keys. The last two share the procedure field and the
    // same corrective action text.
    ErrorData[] errorDataObj = new ErrorData[5];

    String msg1 = nrb.getString("DEVICE_NAME");
    String msg2 = nrb.getString("DEVICE_NAME_ERR");
    String msg3 = nrb.getString("DEVICE_NAME_ERR_ACTION");

    errorDataObj[0] = new ErrorData(false, msg1, msg2, "dnameAnchor",
                                    "devicename", "dnameInlineMsg",
                                    msg3, "dnameMsgType");

    msg1 = nrb.getString("DEVICE_NAME");
    msg2 = nrb.getString("DEVICE_NAME_INVALID_ERR");
    msg3 = nrb.getString("DEVICE_NAME_INVALID_ERR_ACTION");

    errorDataObj[1] = new ErrorData(false, msg1, msg2, "dnameAnchor",
                                    "devicename", "dnameInlineMsg",
                                    msg3, "dnameMsgType");

    msg1 = nrb.getString("DEVICE_NAME");
    msg2 = nrb.getString("DEVICE_NAME_DUP_ERR");
    msg3 = nrb.getString("DEVICE_NAME_DUP_ERR_ACTION");

    errorDataObj[2] = new ErrorData(false, msg1, msg2, "dnameAnchor",
                                    "devicename", "dnameInlineMsg",
                                    msg3, "dnameMsgType");

    msg1 = nrb.getString("PLSQL_DEV_NAME");
    msg2 = nrb.getString("PLSQL_PROCEDURE_ERR");
    msg3 = nrb.getString("PLSQL_PROCEDURE_ERR_ACTION");

    errorDataObj[3] = new ErrorData(false, msg1, msg2, "plsqlAnchor",
                                    "plsqlname", "plsqlInlineMsg",
                                    msg3, "plsqlMsgType");

    msg1 = nrb.getString("PLSQL_DEV_NAME");
    msg2 = nrb.getString("INVALID_PLSQL_PROCEDURE_ERR");
    msg3 = nrb.getString("PLSQL_PROCEDURE_ERR_ACTION");

    errorDataObj[4] = new ErrorData(false, msg1, msg2, "plsqlAnchor",
                                    "plsqlname", "plsqlInlineMsg",
                                    msg3, "plsqlMsgType");

    ErrorUtil.getErrorData(data,
                           request,
                           errorPropertyKeyArray,
                           errorDataObj,
                           "errorData",
                           "errorOccurred");
  }

  private static void getSnmpSetupErrorData(RenderingContext context, DictionaryData data)
  {
    if (context == null || data == null)
    {
      return;
    }

    BajaContext bajaContext     = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request  = bajaContext.getServletRequest();

    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String[] errorPropertyKeyArray = {"showEmptyDeviceNameError", "showInvalidDeviceNameError",
                                      "showDuplicateDeviceNameError", "showEmptySnmpHostNameError",
                                      "showInvalidSnmpPortError"};

    // Five entries aligned with the SNMP keys. Index 3 is the host field and index 4 is the port
    // field.
    ErrorData[] errorDataObj = new ErrorData[5];

    String msg1 = nrb.getString("DEVICE_NAME");
    String msg2 = nrb.getString("DEVICE_NAME_ERR");
    String msg3 = nrb.getString("DEVICE_NAME_ERR_ACTION");

    errorDataObj[0] = new ErrorData(false, msg1, msg2, "dnameAnchor",
                                    "devicename", "dnameInlineMsg",
                                    msg3, "dnameMsgType");

    msg1 = nrb.getString("DEVICE_NAME");
    msg2 = nrb.getString("DEVICE_NAME_INVALID_ERR");
    msg3 = nrb.getString("DEVICE_NAME_INVALID_ERR_ACTION");

    errorDataObj[1] = new ErrorData(false, msg1, msg2, "dnameAnchor",
                                    "devicename", "dnameInlineMsg",
                                    msg3, "dnameMsgType");

    msg1 = nrb.getString("DEVICE_NAME");
    msg2 = nrb.getString("DEVICE_NAME_DUP_ERR");
    msg3 = nrb.getString("DEVICE_NAME_DUP_ERR_ACTION");

    errorDataObj[2] = new ErrorData(false, msg1, msg2, "dnameAnchor",
                                    "devicename", "dnameInlineMsg",
                                    msg3, "dnameMsgType");

    msg1 = nrb.getString("SNMP_DEV_NAME");
    msg2 = nrb.getString("SNMP_HOST_ERR");
    msg3 = nrb.getString("SNMP_HOST_ERR_ACTION");

    errorDataObj[3] = new ErrorData(false, msg1, msg2, "snmpHostAnchor",
                                    "snmphostname", "snmpHostInlineMsg",
                                    msg3, "snmpHostMsgType");

    msg1 = nrb.getString("SNMP_PORT");
    msg2 = nrb.getString("SNMP_PORT_ERR");
    msg3 = nrb.getString("SNMP_PORT_ERR_ACTION");

    errorDataObj[4] = new ErrorData(false, msg1, msg2, "snmpPortAnchor",
                                    "snmpport", "snmpPortInlineMsg",
                                    msg3, "snmpPortMsgType");

    ErrorUtil.getErrorData(data,
                           request,
                           errorPropertyKeyArray,
                           errorDataObj,
                           "errorData",
                           "errorOccurred");
  }



  private static boolean testActionPerformed(HttpServletRequest request)
  {
    if (request == null)
    {
      return false;
    }

    // The attribute must be a Boolean if present. Only Boolean.TRUE counts as a performed test.
    Boolean testActionPerformed = (Boolean) request.getAttribute("testActionPerformed");

    if (m_log.isDebugEnabled())
    {
      m_log.debug("testActionPerformed: "+testActionPerformed);
    }
    if (testActionPerformed != null && testActionPerformed.booleanValue())
    {
      return true;
    }

    return false;
  }


  private static void addSortData(BajaContext bajaContext,Page page, DictionaryData data, GenDataObjectList list)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.addSortData(): IN");
      m_log.debug("page.getName(): "+page.getName());
    }

    HttpServletRequest request = bajaContext.getServletRequest();

    //Get the relevant resource bundle(s)
    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    if (bajaContext == null || page == null || data == null || list == null)
    {
      return;
    }

    String nameLabel = nrb.getString("DEVICE_NAME");
    String typeLabel = nrb.getString("DEVICE_TYPE");

    // Column 0 sorts on deviceName and column 1 on deviceTypeDisplayName, matching the keys
    // written into each row.
    NamedStringComparator m_nameComparator     = new NamedStringComparator("deviceName");
    NamedStringComparator m_typeComparator     = new NamedStringComparator("deviceTypeDisplayName");

    ColumnInfo[] columnInfoArray = new ColumnInfo[2];

    columnInfoArray[0] = new ColumnInfo(nameLabel,m_nameComparator,true);
    columnInfoArray[1] = new ColumnInfo(typeLabel,m_typeComparator,true);

    list.setColumnInfo(columnInfoArray);

    // The value and state come from the table's sort event as page properties. Without a value,
    // the list gets the default sort.
    String sortValue = PageUtil.getDecodedProperty(page, "value");
    String sortState = PageUtil.getDecodedProperty(page, "state");

    if (sortValue != null)
    {
      int columnIndex = getSortColumn(sortValue);
      // The new direction is the opposite of the current state. A state of "ascending" sorts
      // descending next, and any other non-blank state sorts ascending.
      boolean ascending = !getSortState(sortState);

      // A blank state calls the one-argument sort, leaving the direction to GenDataObjectList.
      if (sortState == null || "".equals(sortState.trim()))
      {
        list.sort(columnIndex);
      }
      else
      {
        //Sort in the reverse of the current sort state
        list.sort(columnIndex,ascending);
      }
    }
    else
    {
      list.sort(1,true);
    }

    // The column data, including the sort indicators after sorting, is put into data so the header
    // renders the current sort.
    data.put("column", list.getColumnData());

    if (m_log.isDebugEnabled())
    {
      m_log.debug("NotifPrefData.addSortData(): OUT");
    }
  }

  //Interpret device types

  private static String getDeviceTypeIdName(String deviceType)
  {
    // A non-numeric string becomes -1, which the int overload maps to "".
    int deviceTypeIntVal = 2;
    try
    {
      deviceTypeIntVal = Integer.parseInt(deviceType);
    }
    catch (Exception _ex)
    {
      deviceTypeIntVal = -1;
    }

    return getDeviceTypeIdName(deviceTypeIntVal);
  }

  private static String getDeviceTypeIdName(int deviceType)
  {
    // Types 2, 4, 3 and 9 map to the program, PL/SQL, SNMP and Java identifiers. Any other number
    // gives "".
    if (deviceType == 2)
    {
      return PROGRAM_DEVICE_TYPE_ID;
    }
    else if (deviceType == 4)
    {
      return PLSQL_DEVICE_TYPE_ID;
    }
    else if (deviceType == 3)
    {
      return SNMP_DEVICE_TYPE_ID;
    }
    else if (deviceType == 9)
    {
      return JAVA_DEVICE_TYPE_ID;
    }
    else
    {
      return "";
    }
  }

  //Get the device type list

  private static GenDataObjectList getDeviceTypeList(BajaContext bajaContext)
  {
    // Only program, PL/SQL and SNMP are offered, in that order. Java callback devices cannot be
    // created from these pages.
    if (bajaContext == null)
    {
      return new GenDataObjectList(false);
    }

    HttpServletRequest request = bajaContext.getServletRequest();

    //Get the relevant resource bundle(s)
    ResourceBundle nrb         = NLSUtil.getBundle(NotifMsg.class.getName(), request);


    GenDataObjectList list = new GenDataObjectList(false);
    DictionaryData rowData = new DictionaryData();
    rowData.put("typeName",nrb.getString("OS_COMMAND_DEVICE"));
    rowData.put("typeId",getDeviceTypeIdName(2));
    list.addItem(rowData);

    rowData = new DictionaryData();
    rowData.put("typeName",nrb.getString("PLSQL_DEVICE"));
    rowData.put("typeId",getDeviceTypeIdName(4));
    list.addItem(rowData);

    rowData = new DictionaryData();
    rowData.put("typeName",nrb.getString("SNMP_DEVICE"));
    rowData.put("typeId",getDeviceTypeIdName(3));
    list.addItem(rowData);

    return list;
  }

  //Get the page destinations

  /**
   * Returns the destination to the Notification Devices Setup page
   */
  private static String getNotifDevicesSetupPageDest(BajaContext bajaContext)
  {
    if (bajaContext == null)
    {
      return "";
    }

    String notifDevicesSetupDest = "";
    // The devices list page is resolved under the servlet context path with no properties. It
    // serves as the back link and the lost-cache continue target.
    String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/notifDevicesSetup");
    notifDevicesSetupDest = PageUtil.getDestination(pageName, null, null);

    return notifDevicesSetupDest;
  }

  private static String getDeviceNameDest(BajaContext bajaContext,
                                          String deviceName,
                                          int deviceType)
  {
    if (bajaContext == null)
    {
      return "";
    }

    if (deviceName == null)
    {
      return "";
    }

    String deviceNameDest = "";
    // The detail link carries deviceName and deviceType as properties.
    // getNotifDeviceDetailHeaderData and the detail data methods read them back through
    // page.getProperty.
    String pageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/notifDeviceDetail");
    ArrayMap deviceDetailMap = new ArrayMap(2);
    deviceDetailMap.put("deviceName",deviceName);
    deviceDetailMap.put("deviceType",deviceType+"");

    deviceNameDest = PageUtil.getDestination(pageName, deviceDetailMap, null);

    return deviceNameDest;
  }
}
