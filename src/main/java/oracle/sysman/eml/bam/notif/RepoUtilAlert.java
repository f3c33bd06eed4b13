/*
 * Manages, through stored procedures in EM_BAM_UTIL and EMD_NOTIFICATION, the EM notification
 * devices, rules and rule configurations that route alerts for BAM hubs and sessions. The delete
 * and configuration calls refer to devices as "_" + hub + "NotifyDevice" and to rules as "_" +
 * session + "NotifyRule". That rule form is the one JmsAlertNotifier parses back into a session
 * name, while the create calls pass only the bare hub and session names. Only
 * createBAMNotificationRule passes errors to its caller; the other methods log and return. Each
 * call runs on the caller's connection, which is neither closed nor committed here.
 */
package oracle.sysman.eml.bam.notif;

import java.sql.CallableStatement;
import java.sql.Connection;

import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class RepoUtilAlert
{
	private static final Category m_log = Category.getInstance(RepoUtilAlert.class); 

    private static final int _deviceType = 9;

    private static final String _createBamNotifDevice = " call EM_BAM_UTIL.CREATE_BAM_NOTIF_DEVICE(?)";
    private static final String _createBamNotifRule = " call EM_BAM_UTIL.CREATE_BAM_NOTIF_Rule(?,?)";

    public static final String _createNotifRule = "begin mgmt_preferences.create_notification_rule(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
    public static final String _addConfigToRule = "call EMD_NOTIFICATION.ADD_CONFIGURATION_TO_RULE (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    private static final String _deleteBAMNotificationDevice = "call EMD_NOTIFICATION.DELETE_DEVICE(?,?)";
    private static final String _deleteBAMNotificationRule = "call EMD_NOTIFICATION.DELETE_NOTIFICATION_RULE(?,?, '')";

    public static final String _deleteRuleConfigs = "call EMD_NOTIFICATION.DELETE_RULE_CONFIGURATIONS (?,?)";


    /**
     * Errors are logged and swallowed, so the caller gets no sign that the device was not created.
     */
    public static void createBAMNotificationDevice(
                                                 String hubName,
                                                 Connection conn)
    {
        CallableStatement cStmt = null;
        try
        {
            cStmt = conn.prepareCall(_createBamNotifDevice);
            cStmt.setString(1, hubName);
	    	cStmt.execute();
        }
        catch (Exception  e)
        {
        	m_log.error(e, e);
        }
        finally
        {
        	JDBCUtil.close(cStmt);
        }
    }
    
    
    /**
     * Unlike the device call, a failure here is logged and rethrown. An error while closing is
     * only logged, so it cannot replace the original exception.
     */
    public static void createBAMNotificationRule(String hubName, String sessionName, Connection conn) 
        throws Exception
    {
        CallableStatement cStmt = null;
        try
        {
            cStmt = conn.prepareCall(_createBamNotifRule);
            cStmt.setString(1, hubName);
            cStmt.setString(2, sessionName);
    	    cStmt.execute();
        }
        catch (Exception  e)
        {
        		m_log.error(e, e); 
    			throw e;
        }
        finally
        {
        	try
        	{
            if(cStmt != null)
            {
	        	cStmt.close();cStmt = null;
            }
            }
            catch ( Exception e )
            {
            		m_log.error(e, e);
            }
        }
     }
    
    
    public static void deleteNotificationDevice(String hubName, Connection conn)
    {
        CallableStatement cStmt = null;
	    try
	    {
	    	cStmt = conn.prepareCall(_deleteBAMNotificationDevice);
		    // Binds the repository user name first and the device name second, the reverse of the
		    // order used by the rule calls below.
		    cStmt.setString(1, RepoUtil.getUserName(conn));
		    cStmt.setString(2, "_" + hubName + "NotifyDevice");
		    cStmt.execute();
	    }
	    catch (Exception  e )
	    {
	    	m_log.error(e, e);
	    }
	    finally
	    {
	    	try
	    	{
		    if (cStmt != null)
		    {
                cStmt.close();cStmt=null;
		    }
		    }
		    catch ( Exception  e )
		    {
		    	m_log.error(e, e);
		    }
	    }

    }


    public static void deleteNotificationRule(String sessionName, Connection conn)
    {
        CallableStatement cStmt = null;
        try
        {
 	        // The third argument is fixed as an empty string in the call text, so only the rule
 	        // name and the owner are bound.
 	        cStmt = conn.prepareCall(_deleteBAMNotificationRule);
	        cStmt.setString(1, "_" + sessionName + "NotifyRule");
	        cStmt.setString(2, RepoUtil.getUserName(conn));
	        cStmt.execute();
	        }
	    catch (Exception  e )
	    {
    		m_log.error(e, e);
	    }
	    finally
	    {
	    	try
	    	{
		    if ( cStmt != null)
		    {
                cStmt.close();cStmt=null;
		    }
		    }
		    catch( Exception e)
		    {
		    		m_log.error(e, e);
		    }
	    }
    }

    /**
     * Adds one filter to the session's rule by target type, target name, metric name, metric
     * column and key value. Each null filter is bound as the string "%" instead of SQL NULL. For
     * example, a call with only targetType "host" binds "host", "%", "%", "%", "%" at positions 3,
     * 4, 6, 7 and 8.
     */
    public static void addConfigurationToRule(String sessionName, String targetType, String targetName, 
                                 String metricName,String metricColumn, String keyValue,
                                 Connection conn)
    {
        CallableStatement cStmt = null;
        try
        {
            cStmt = conn.prepareCall(_addConfigToRule);
            cStmt.setString(1, "_"+ sessionName + "NotifyRule");
            cStmt.setString(2, RepoUtil.getUserName(conn));
            if( targetType == null)
                targetType = "%";
            cStmt.setString(3, targetType);
            if (targetName == null)
                targetName = "%";
            cStmt.setString(4, targetName);
            // Position 5 is bound as SQL NULL and does not come from any argument.
            cStmt.setString(5, null);
            if (metricName == null)
                metricName = "%";
            cStmt.setString(6, metricName);
            if (metricColumn == null)
                metricColumn = "%";
            cStmt.setString(7, metricColumn);
            if (keyValue  == null)
                keyValue = "%";
            cStmt.setString(8, keyValue);
            // Positions 9 through 26 get fixed values: 0, null bytes, five empty strings, then
            // eleven 1s. All 26 placeholders in the call text must be bound before execute.
            cStmt.setInt(9, 0);
            cStmt.setBytes(10, null);
            cStmt.setString(11, "");
            cStmt.setString(12, "");
            cStmt.setString(13, "");
            cStmt.setString(14, "");
            cStmt.setString(15, "");
            cStmt.setInt(16, 1);
            cStmt.setInt(17, 1);
            cStmt.setInt(18, 1);
            cStmt.setInt(19, 1);
            cStmt.setInt(20, 1);
            cStmt.setInt(21, 1);
            cStmt.setInt(22, 1);
            cStmt.setInt(23, 1); 
            cStmt.setInt(24, 1);
            cStmt.setInt(25, 1);
            cStmt.setInt(26, 1);
            cStmt.execute();
	        }
	    catch (Exception  e )
	    {
            m_log.error(e, e);
	    }
	    finally
	    {
    		try
	    	{
			if( cStmt != null)
			{
                cStmt.close();cStmt=null;
			}
			}
			catch( Exception e)
			{
                m_log.error(e, e);
			}
	    }
    }

    /**
     * Clears the configurations on the session's rule, bound by rule name and repository user;
     * errors are only logged.
     */
    public static void deleteRuleConfigurations(String sessionName, Connection conn)
    {
        CallableStatement cStmt = null;
        try
        {
            cStmt = conn.prepareCall(_deleteRuleConfigs);
            cStmt.setString(1, "_"+ sessionName + "NotifyRule");
            cStmt.setString(2, RepoUtil.getUserName(conn));
            cStmt.execute();
        }
        catch (Exception  e)
        {
            m_log.error(e, e);
        }
        finally
        {
            JDBCUtil.close(cStmt);
        }
    }
}
