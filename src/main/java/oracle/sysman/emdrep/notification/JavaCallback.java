/*
 * Delivers notifications to a Java device by creating the configured listener class through
 * reflection and calling its notify with the message built by JavaContent. A listener is
 * initialized once and cached per device name and owner. The contents must be a JavaContent. The
 * helper's connection is returned in every case.
 */
package oracle.sysman.emdrep.notification;

import java.sql.SQLException;

import oracle.sysman.emSDK.notification.NotificationFailureException;
import oracle.sysman.emSDK.notification.NotificationHelper;
import oracle.sysman.emSDK.notification.NotificationListener;
import oracle.sysman.emSDK.notification.NotificationMessage;
import oracle.sysman.emSDK.notification.NotificationRetryException;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.apache.log4j.Category;

public class JavaCallback {
    static final Category s_log=Category.getInstance("em.notification");

    /**
     * Delivers the notification to the Java listener of the device, creating and
     * caching the listener on first use.
     */
    public void executeCallback(String className,
                                String deviceName,
                                String deviceOwner,
                                NotificationContent contents,
                                ConnectionService connSvc) throws NotificationRetryException,
                                                           NotificationFailureException {
        // The key is the length of the device name, the device name and the owner, so each pair
        // has its own key.
        String notificationDeviceKey = String.valueOf(deviceName).length() + ":" + deviceName + deviceOwner;
        // For example, name "ab" with owner "cd" gives "2:abcd", while "abc" with "d" gives
        // "3:abcd".
        NotificationListener nl = NotificationMgr.getJavaDeviceClass(notificationDeviceKey);
        NotificationHelper nh = new NotificationHelper(connSvc);
        Object obj = null;
        try {
            if(nl == null) {
                try {
                    // Only the three reflection exceptions are wrapped as
                    // NotificationFailureException; a class that does not implement
                    // NotificationListener fails at the cast unwrapped.
                    obj = Class.forName(className).newInstance();
                } catch(ClassNotFoundException ex) {
                    throw new NotificationFailureException(ex);
                } catch(java.lang.InstantiationException ie) {
                    throw new NotificationFailureException(ie);
                } catch(java.lang.IllegalAccessException iae) {
                    throw new NotificationFailureException(iae);
                }
                nl = (NotificationListener)obj;
                // init runs before caching, so a listener whose init throws is not stored and is
                // created again on the next call.
                nl.init(((JavaContent)contents).getDeviceContext(), nh);
                NotificationMgr.setJavaDeviceClass(notificationDeviceKey, nl);
            }

            NotificationMessage nm = ((JavaContent)contents).getNotificationMessage();
	        nl.notify(nm, nh);
		    
        } finally {
            try {
                // Runs even when creation or notify fails; a failed return is only logged at info
                // level.
                connSvc.returnJavaNotificationConnection(nh.getConnection());
            } catch(SQLException ignore) {
                if (s_log.isInfoEnabled()){
                    s_log.info("Java notification connection not closed successfully");
                }
            }
        }
    }
}
