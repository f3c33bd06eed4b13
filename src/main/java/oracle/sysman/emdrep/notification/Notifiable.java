package oracle.sysman.emdrep.notification;

import java.sql.Connection;

import javax.servlet.ServletContext;

/**
 * Each method builds content for one delivery channel and throws NoContentsException when there is
 * nothing to send.
 */
public interface Notifiable
{
	/** Get email contents(subject, body in plain text, and HTML).
	    NoContentsException will be thrown if no contents available.
	    @param n The notification object containing general information
	    @param conn The connection to the database
	    @param ctx ServletContext servlet context 
	    @return EmailContent object
		 @see EmailContent
	*/
	public EmailContent getEmailContents(Notification n, Connection conn, ServletContext ctx)
      throws NoContentsException; 

	/** Get OSCommand contents(program name, command-line args, and environment vars).
	    NoContentsException will be thrown if no contents available.
	    @param n The notification object containing general information
	    @param conn The connection to the database
	    @param ctx Servlet context
	    @return OSCommandContent object
		 @see OSCommandContent
	*/
	public OSCommandContent getOSCommandContents(Notification n, Connection conn, ServletContext ctx)
      throws NoContentsException; 

	/** Get SNMP contents.
	    NoContentsException will be thrown if no contents available.
	    @param n The notification object containing general information
	    @param conn The connection to the database
	    @param ctx Servlet context
	    @return SNMPContent object
		 @see SNMPContent
	*/
	public SNMPContent getSNMPContents(Notification n, Connection conn, ServletContext ctx)
      throws NoContentsException; 

	/** Get PL/SQL contents
	    NoContentsException will be thrown if no contents available.
	    @param n The notification object containing general information
	    @param conn The connection to the database
	    @param ctx Servlet context
	    @return NotificationContent object
		 @see NotificationContent
	*/
	public NotificationContent getPLSQLContents(Notification n, Connection conn, ServletContext ctx)
      throws NoContentsException; 

	/** Get JavaContent object. JavaContent object includes a
       * getNotificationMessage() method that includes all content. 
	    NoContentsException will be thrown if no contents available.
	    @param n The notification object containing general information
	    @param conn The connection to the database
	    @param ctx Servlet context
	    @return JavaContent object
		 @see JavaContent
	*/
	public JavaContent getJavaContents(Notification n, Connection conn, ServletContext ctx)
      throws NoContentsException; 
}
