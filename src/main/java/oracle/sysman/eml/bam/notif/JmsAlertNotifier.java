/*
 * Acts as a notification listener that turns each EM alert into a JMS message for a BAM hub. init
 * resolves the hub named by the device context and keeps a JmsEncoder in a field. Every later
 * notify call uses that field and destroy clears it, so init must run before notify. notify
 * derives the outbound session from the notification rule's name and picks GUID or name fields by
 * the session's message format. It adds timestamp, severity, message and value, publishes to the
 * alerts topic and records the send against the session. Every failure is logged and surfaces as a
 * NotificationFailureException.
 */
package oracle.sysman.eml.bam.notif;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Hashtable;

import oracle.sysman.emSDK.notification.AlertNotificationMessage;
import oracle.sysman.emSDK.notification.NotificationFailureException;
import oracle.sysman.emSDK.notification.NotificationHelper;
import oracle.sysman.emSDK.notification.NotificationListener;
import oracle.sysman.emSDK.notification.NotificationMessage;
import oracle.sysman.emSDK.notification.NotificationRetryException;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.Metric;
import oracle.sysman.eml.bam.config.OutboundDataSession;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.jobs.RepoUtil;
import oracle.sysman.eml.bam.util.JmsEncoder;
import oracle.sysman.eml.bam.util.MsgUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class JmsAlertNotifier implements NotificationListener
{

    private static final Category m_log = Category.getInstance(JmsAlertNotifier.class);

    /**
     * Set by init and read by notify; destroy sets it back to null.
     */
    JmsEncoder jmsEncoder = null;

    public JmsAlertNotifier()
    {
    }

    //Overrides
    public void init(String[] deviceContext, NotificationHelper helper) 
        throws NotificationRetryException, NotificationFailureException
    {
        try {
            Connection conn = helper.getConnection();
    
            String bamServerName = null;
            // Exactly one context entry, the hub name, is accepted. The exception thrown here is
            // caught below and rethrown as a new NotificationFailureException with the same
            // message.
            if (deviceContext == null || deviceContext.length != 1)
            {
                m_log.error("Invalid device context passed for JmsAlertNotifier ");
                throw new NotificationFailureException("Invalid device context passed for JmsAlertNotifier");
            }
            bamServerName = deviceContext[0];
    
            DataHub dataHub = DataHub.getDataHubFromName(bamServerName, conn);
    
            jmsEncoder = new JmsEncoder(dataHub.getJndiProviderURL(), 
                                        dataHub.getUserName(), 
                                        dataHub.getPassword());
        } catch (Exception e) {
            m_log.error(e, e);
            throw new NotificationFailureException(e.getMessage());
        }
    }

    public void destroy()
    {
        jmsEncoder = null;
    }

    public void notify(NotificationMessage msg, NotificationHelper helper) 
        throws NotificationRetryException, NotificationFailureException
    {
        Connection conn = null;
        try {
            // This connection is closed in the finally block once the alert has been handled.
            conn = helper.getConnection();
    
            if (m_log.isInfoEnabled())
                m_log.info("JmsAlertNotifier::notify:begin");
    
            // Non-alert messages are rejected; like every exception in this block, the one thrown
            // here is wrapped again by the catch below.
            if (!(msg instanceof AlertNotificationMessage))
            {
                throw new NotificationFailureException("Message is not of AlertNotificationMessage type");
            }
    
            AlertNotificationMessage alert = (AlertNotificationMessage) msg;
    
            Hashtable ht = new Hashtable();
    
            String ruleName = alert.getRuleName();
    
            String sessionName = null;
            // Rule names follow "_<session>NotifyRule", the form RepoUtilAlert builds. For
            // example, "_OrdersNotifyRule" has "NotifyRule" at index 7, so substring(1, 7) yields
            // "Orders". Any other rule name leaves sessionName null, and that null is still passed
            // to the session lookups below.
            if (ruleName !=null && ruleName.indexOf("NotifyRule") != -1 && ruleName.startsWith("_"))
            {
                sessionName = ruleName.substring(1, ruleName.indexOf("NotifyRule"));
                ht.put("SessionName", sessionName);
            }
    
            int messageFormat = OutboundDataSession.getOutboundSessionMessageFormat(sessionName, conn);
            // Normalized sessions identify the target and metric by GUIDs converted with
            // StringUtil.byteArrayToAsciiString; any other format sends the plain target name,
            // type, metric name and column instead.
            boolean normalized = (messageFormat == OutboundDataSession.NORMALIZED_MESSAGE_FORMAT) ? true : false;
    
            if(normalized)
            {
                byte[] targetGuid = Target.getTargetGuid(alert.getTargetName(), alert.getTargetType(), conn);
                if(targetGuid == null)
                    throw new NotificationFailureException("Targetguid is null.");
    
                ht.put( "TargetGUID", StringUtil.byteArrayToAsciiString(targetGuid) );
                byte[] metricGuid = Metric.getMetricGuid(alert.getTargetType(), alert.getMetricName(), alert.getMetricColumn(), conn);
                if(metricGuid == null)
                    throw new NotificationFailureException("Metricguid is null.");
    
                ht.put("MetricGUID", StringUtil.byteArrayToAsciiString(metricGuid));
            }
            else
            {
                ht.put("TargetName", alert.getTargetName());
                ht.put("TargetType", alert.getTargetType());
                ht.put("MetricName", alert.getMetricName());
                ht.put("MetricColumn", alert.getMetricColumn());
            }
    
            Timestamp timestamp = alert.getCollectionTimestamp();
            // The collection timestamp goes into the message and is also stored below as the
            // session's last-sent time.
            ht.put("Timestamp", timestamp);
    
            //Violation severity
            ht.put("Severity", alert.getViolationLevel());
    
            //Message
            String tagValue = alert.getSeverityMessage();
            if(tagValue != null)
            {
                ht.put("Message", tagValue);
            }
    
            //Metric Value
            tagValue = alert.getMetricValue();
            // Unlike Message, Value is left out when it is empty as well as when it is null.
            if(tagValue != null && tagValue.length()>0)
            {
                ht.put("Value", tagValue);
            }
    
            // The alert's key values are passed along with the fixed fields under the tag names
            // "KeyValue" and "Alert". After publishing, one sent item is recorded for the session
            // with the collection timestamp.
            MsgUtil.sendMessageRecursively(jmsEncoder, ht, alert.getKeyValues(), 
                                           "KeyValue", "Alert", 
                                           "jms/EMSYSAlertsDataTopic");
    
            // lastsenttime update for Alert.
            RepoUtil.addLastSentDiagToDataSession(OutboundDataSession.getOutboundSessionGuid(sessionName, conn), 
                                   OutboundDataSession.ALERT, timestamp, 1, conn);
    
            if (m_log.isInfoEnabled())
                m_log.info("Alert sent successfully for session: " + sessionName);
        
        } catch (Exception e) {
            m_log.error(e, e);
            throw new NotificationFailureException(e);
        } finally {
            // close the connection
            try {
                // A failure to close also becomes a NotificationFailureException; if the try block
                // already threw, this one replaces it.
                if (conn != null) {
                    conn.close();
                    conn = null;
                }
            } catch (Exception e) {
                m_log.error(e, e);
                throw new NotificationFailureException(e);
            }
        }    
        if (m_log.isInfoEnabled())
            m_log.info("JmsAlertNotifier::notify:end");
    }

}
