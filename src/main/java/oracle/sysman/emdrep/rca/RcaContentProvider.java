/*
 * Turns a notification into RCA content. getContent builds RcaResults for the notification's
 * source GUID with the default locale and the stored connection, then wraps them in
 * RcaNotificationContent. getInstance creates a new provider on each call.
 */
package oracle.sysman.emdrep.rca;

import java.sql.Connection;
import java.util.Locale;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emdrep.notification.Notification;

import org.apache.log4j.Category;

/**
 * Provides RCA content to the notification content framework. 
 * 
 */
public class RcaContentProvider {
	
	private OracleConnection connection;
	
	public  static synchronized RcaContentProvider getInstance(Connection connection) {
		return new RcaContentProvider(connection);		
	}
	
	private RcaContentProvider(Connection connection) {
		this.connection = (OracleConnection)connection;
	}
	
	public RcaNotificationContent getContent(Notification notif, ServletContext servletContext) {
		// Only device type 1 gets content; every other type returns null before RcaResults is
		// built.
		if (notif.getDeviceType() != 1) {
			return null;
		}
		
		RcaNotificationContent content = null;
		RcaResults results = null;
		try {
			// get the RCA results for the notification's source
			results = new RcaResults(notif.getSourceGUID().stringValue(), servletContext, Locale.getDefault(), connection);
			content = new RcaNotificationContent(results);
		} catch (Throwable t) {
			s_log.error(t);
		}
		
	
		return content;
	}

	static final Category s_log = Category.getInstance("em.rca");	
}
