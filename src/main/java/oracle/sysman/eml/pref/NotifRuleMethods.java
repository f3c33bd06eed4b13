/*
 * Builds the notification-methods page data for a rule: the user's email addresses, the
 * notification devices shown as a selectable table, and the repeat-notification settings. It reads
 * the rule cache held in the session; when any email, device or repeat value is missing there, it
 * calls the mgmt_preferences.get_rule_devices_data procedure, which returns two cursors, and
 * fetches the global repeat settings from DeviceManager. Fetched values are written back to the
 * cache, so later builds with the same cache skip the database. It then turns each cached
 * "name|type" device key into a row map whose selected flag comes from the devices chosen earlier
 * and kept in the cache. Every getter builds the data on first use through getRuleMethodsData,
 * which does its work at most once per instance.
 */
package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.notification.DeviceManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NotifRuleMethods extends NotifRule
{
    /**
     * Null until a build completes, so several getters use it as the "not yet loaded" marker.
     */
    private Boolean m_sendEmail = null;
    private ArrayList m_selectedDevices = null;
    private ArrayList m_tableData = null;
    private boolean m_disableSendEmail = false;
    
    private Boolean m_repeat = null;
    /**
     * Holds "true", "false", "" or whatever string was cached under GLOBAL_REPEAT_ENABLED.
     */
    private String  m_globalRepeat = null;
    private String  m_repeatFrequency = null;
    private String  m_repeatCount = null;
    
    private static final Category m_log = Category.getInstance(NotifRuleMethods.class);

    public NotifRuleMethods(PageInfo pageInfo)
    {
        super(pageInfo);
    }
    
  	 public boolean getSendEmail()
    {
        if ( m_sendEmail == null )
           getRuleMethodsData();
        return m_sendEmail.booleanValue();
    }

    public boolean getDisableSendEmail()
    {
        if ( m_sendEmail == null )
            getRuleMethodsData();
        return m_disableSendEmail;
    }

	 public String getActionMsg()
    {
        if ( m_sendEmail == null )
            getRuleMethodsData();
        // With no email address on record the page shows the "no email" message instead of
        // offering to send email.
        return (m_disableSendEmail) ? m_notifRB.getString("NO_ME_EMAIL_MSG") : m_notifRB.getString("SEND_ME_EMAIL_MSG");
    }

    public ArrayList getDeviceData()
    {
        if ( m_tableData == null )
            getRuleMethodsData();
        return m_tableData;
    }

    public boolean getRepeat()
    {
        if ( m_repeat == null )
            getRuleMethodsData();
        return m_repeat.booleanValue();
    }
    
    /**
     * Only "true" and "false", after trimming, are replaced by localized text; any other value,
     * such as the "" used when no setting exists, is returned unchanged.
     */
    public String getGlobalRepeatSetting()
    {
        if ( m_globalRepeat == null )
            getRuleMethodsData();
        
        if (m_globalRepeat.trim().equals("true"))
           return m_notifRB.getString("ENABLED");
        else if (m_globalRepeat.trim().equals("false"))
           return m_notifRB.getString("NOT_ENABLED");
        else 
           return m_globalRepeat;
    }

    /**
     * Every value other than "true", including "", gets the second tip text.
     */
    public String getRuleRepeatTip()
    {
        if ( m_globalRepeat == null )
            getRuleMethodsData();
        
        if (m_globalRepeat.trim().equals("true"))
           return m_notifRB.getString("REPEAT_ENABLE_RULE_TIP");
        else
           return m_notifRB.getString("REPEAT_ENABLE_RULE_TIP_1");
    }
    
    public String getRepeatFrequency()
    {
        if ( m_repeatFrequency == null )
            getRuleMethodsData();
        return m_repeatFrequency;
    }
    
    /**
     * Uses m_repeat as its load marker and returns m_repeatCount, which the same build fills.
     */
    public String getRepeatCount()
    {
        if ( m_repeat == null )
            getRuleMethodsData();
        return m_repeatCount;
    }
    
    @Override
    protected int getPageIndex()
    {
        return 5;
    }

    @Override
    protected void getRulePageData()
    {
        getRuleMethodsData();
    }

    private void getRuleMethodsData()
    {
        // Either outcome ("okNode" or "errNode") sets m_nodeValue, so the cache and database are
        // read at most once per instance.
        if( m_nodeValue != null )
            return;
      
        HashMap cacheData = (HashMap) NotifRule.getCachedObject(m_context, m_request.getSession(), "notifRuleCache");
        // Without the session cache the page is routed to the error node and every field stays
        // unset.
        if( cacheData == null ) 
        {
            m_cacheLost = true;
            m_nodeValue = "errNode";
            return;
        }

        checkCommonErrors();

        ArrayList emailList = (ArrayList) cacheData.get("EMAIL_ADDR_LIST");
        ArrayList deviceList = (ArrayList) cacheData.get("DEVICE_LIST");
        HashMap deviceNameDescMap = (HashMap) cacheData.get("DEVICE_NAME_DESC_MAP");
        m_repeat             = (Boolean) cacheData.get("REPEAT_ENABLED");
        m_globalRepeat       = (String) cacheData.get("GLOBAL_REPEAT_ENABLED");
        m_repeatFrequency    = (String) cacheData.get("REPEAT_FREQUENCY");
        m_repeatCount        = (String) cacheData.get("REPEAT_COUNT");

        if (m_log.isDebugEnabled()) {
           m_log.debug("emailAddress=" + emailList);
           m_log.debug("deviceList="  + deviceList);
           m_log.debug("deviceNameDescMap=" + deviceNameDescMap);
           m_log.debug("From cache m_repeat="  + m_repeat);
           m_log.debug("From cache m_globalRepeat="  + m_globalRepeat);
           m_log.debug("From cache m_repeatFrequency="  + m_repeatFrequency);
           m_log.debug("From cache m_repeatCount="  + m_repeatCount);
        }

        // REPEAT_ENABLED is only read from the cache here; it is not fetched below or written
        // back.
        if (m_repeat == null) {
            m_repeat = Boolean.FALSE; // Default to false when not cached
        }

        // If any one of these values is missing, all three email and device collections are
        // rebuilt from the database, and the repeat settings are fetched only if one of them is
        // missing.
        if (emailList == null || deviceList == null || deviceNameDescMap == null || m_repeatFrequency == null || 
            m_repeatCount == null || m_globalRepeat == null) 
        {
           emailList = new ArrayList();
           deviceList = new ArrayList();
           deviceNameDescMap = new HashMap();
             
            // Timing is only used for the debug log; both stay 0 when the query fails.
            long start, end;
            start = end = 0;

            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());

            OracleConnection conn = null;
            OracleCallableStatement stmt = null;
            ResultSet emailResult = null;
            ResultSet devicesResult = null;
            Exception ex = null;
            try {
               String query = "begin mgmt_preferences.get_rule_devices_data(?,?); end; ";
               if (m_log.isDebugEnabled()) {
                  m_log.debug("Query: " + query);
               }

               conn = (OracleConnection)connSrv.getConnection(m_request);

               start = System.currentTimeMillis();
               stmt = (OracleCallableStatement)conn.prepareCall(query);
               stmt.clearParameters();

               // Both out parameters are cursors: the first returns email addresses, the second
               // returns devices.
               stmt.registerOutParameter(1,OracleTypes.CURSOR);
               stmt.registerOutParameter(2,OracleTypes.CURSOR);
               stmt.execute();

               emailResult = (ResultSet)stmt.getCursor(1);
               devicesResult = (ResultSet)stmt.getCursor(2);

               // Column positions are looked up once by name so the loops below read by index.
               int eIndex = emailResult.findColumn("email_address");
               int dnIndex = devicesResult.findColumn("device_name");
               int ddIndex = devicesResult.findColumn("device_description");
               int tIndex = devicesResult.findColumn("type");

               // Null or blank addresses are dropped, so an empty result leaves emailList empty
               // and disables sending email.
               while( emailResult != null && emailResult.next() ) {
                  String email = emailResult.getString(eIndex);
                  // Sanity check to filter off accidental failures.
                  if (email != null && email.trim().length() != 0) {
                     // Add to the Result list 
                     emailList.add(email);
                  }
               }

               while( devicesResult != null && devicesResult.next() ) {
                  String deviceName = devicesResult.getString(dnIndex);
                  String deviceDescription = devicesResult.getString(ddIndex);
                  int deviceType = devicesResult.getInt(tIndex);
                  String deviceTypeDisplayName = getDeviceTypeDisplayName(deviceType);
                  // A device is kept only if its name is not blank and its type has a label; types
                  // without a label yield "" and are dropped.
                  if (deviceName != null && deviceName.trim().length() != 0 && deviceTypeDisplayName != null && deviceTypeDisplayName.trim().length() != 0) {
                     if (deviceDescription == null) deviceDescription = ""; 
                     if (m_log.isDebugEnabled()) {
                        m_log.debug(deviceName + " - " + deviceDescription + " - " + deviceType + " - " + deviceTypeDisplayName);
                     }
                     // The key is "name|type". The table code below splits at the last '|', so a
                     // device name containing '|' stays whole.
                     deviceNameDescMap.put(deviceName+"|"+deviceType, deviceDescription);
                     deviceList.add(deviceName+"|"+deviceType);
                  }
               }

                // Repeat Notification Settings - Get the global settings 
                if ( m_repeatFrequency == null || m_repeatCount == null || m_globalRepeat == null )
                {
                    // Map of settings
                    Map repeatSettingMap = DeviceManager.getGlobalRepeatSettings(conn);

                    // REPEAT_ENABLED maps 1 to "true", 0 to "false" and anything else, or a
                    // missing entry, to ""; frequency and count become their decimal text or "".
                    if (repeatSettingMap != null)
                    {
                        Integer intObj = null;
                        
                        // REPEAT_ENABLED
                        intObj = (Integer)repeatSettingMap.get("REPEAT_ENABLED");
                        if (intObj != null && intObj.intValue() == 1)
                            m_globalRepeat = "true";
                        else if (intObj != null && intObj.intValue() == 0)
                            m_globalRepeat = "false";
                        else
                            m_globalRepeat = "";
                        
                        // REPEAT_FREQUENCY
                        intObj = (Integer)repeatSettingMap.get("REPEAT_FREQUENCY");
                        if (intObj != null)
                            m_repeatFrequency = intObj.toString().trim();
                        else
                            m_repeatFrequency = "";
                        
                        // REPEAT_COUNT
                        intObj = (Integer)repeatSettingMap.get("REPEAT_COUNT");
                        if (intObj != null)
                            m_repeatCount = intObj.toString().trim();
                        else
                            m_repeatCount = "";
                    }
                    else if (repeatSettingMap == null)
                    {
                        m_globalRepeat = "";
                        m_repeatFrequency = "";
                        m_repeatCount = "";
                    }
                    
                    if (m_log.isDebugEnabled())
                       m_log.debug("getGlobalRepeatSettings:: repeatSettingMap="+repeatSettingMap);
                }
                
                end = System.currentTimeMillis();
            }
            catch (SQLException e) {
                m_log.error(e.getMessage(), e);
                ex = e;
            }
            finally
            {
               JDBCUtil.close(emailResult);
               JDBCUtil.close(devicesResult);
               JDBCUtil.close(conn,stmt);
            }
            
            // On failure the cache is left unchanged, so a later build with the same cache queries
            // again.
            if(ex != null) {
              m_nodeValue = "errNode";
              m_errMsg = ex.getMessage();
              return;
           }
           
           // Written back so later builds with the same cache find every value and skip the
           // database.
           cacheData.put("EMAIL_ADDR_LIST",emailList);
           cacheData.put("DEVICE_LIST",deviceList);
           cacheData.put("DEVICE_NAME_DESC_MAP",deviceNameDescMap);
           cacheData.put("GLOBAL_REPEAT_ENABLED", m_globalRepeat);
           cacheData.put("REPEAT_FREQUENCY", m_repeatFrequency);
           cacheData.put("REPEAT_COUNT", m_repeatCount); 
           
           if (m_log.isDebugEnabled())
              m_log.debug("No.of milliseconds for executing query: "+(end-start));
        }

        // Sending email is disabled exactly when no email address was found.
        m_disableSendEmail = (emailList.size() == 0)? true : false;

        // The user's earlier choices come from the cache and default to not sending email and no
        // devices selected.
        m_sendEmail = (Boolean) cacheData.get("METHODS_SEND_EMAIL");
        m_selectedDevices = (ArrayList) cacheData.get("METHODS_SELECTED_DEVICES");
        if (m_sendEmail == null) m_sendEmail = Boolean.FALSE;
        if (m_selectedDevices == null) m_selectedDevices = new ArrayList();

        // Build array of maps. Each map will contain data required for one row in table.
        m_tableData = new ArrayList(); 
        // One map per device forms a table row; "deviceID" keeps the full "name|type" key, the
        // same key used for the selection check and the description lookup.
        for (int i = 0; i < deviceList.size(); i++) {
            String device = (String)deviceList.get(i);
            // This splits at the last '|', matching the "name|type" key built above; the type is
            // parsed back to an int for its label.
            int sep = device.lastIndexOf("|");
            String deviceName = device.substring(0,sep);
            String deviceType = device.substring(sep+1);
            String deviceDesc = (String)deviceNameDescMap.get(device);

            // state of check box can used to identify whether entry has been selected or not.
            HashMap oneRow = new HashMap();
            oneRow.put("deviceID", device);
            oneRow.put("deviceName",deviceName);
            oneRow.put("deviceType",deviceType);
            // The type text is always the digits written from getInt when the key was built, so it
            // parses back to the same code.
            oneRow.put("typeDisplay", getDeviceTypeDisplayName(Integer.parseInt(deviceType)));
            oneRow.put("deviceDesc",deviceDesc);
            oneRow.put("selected",new Boolean(m_selectedDevices.contains(device)));
            m_tableData.add(oneRow);
        } 

        m_nodeValue = "okNode";

        if (m_log.isDebugEnabled()) {
           m_log.debug("emailList="+emailList);
           m_log.debug("deviceList="+deviceList);
        }
    }

    /**
     * Only the codes 2, 3, 4 and 9 have labels; every other code returns "", which the device loop
     * above treats as a reason to drop the device.
     */
    protected String getDeviceTypeDisplayName(int deviceType)
    {
       if (deviceType == 2) {
           return m_notifRB.getString("OS_COMMAND_DEVICE");
       } else if (deviceType == 3) {
           return m_notifRB.getString("SNMP_DEVICE");
       } else if (deviceType == 4) {
           return m_notifRB.getString("PLSQL_DEVICE");
       } else if (deviceType == 9) {
           return m_notifRB.getString("JAVA_CALLBACK_DEVICE");
       }
       // Device Type is not identifiable.
       return "";
    }
}
