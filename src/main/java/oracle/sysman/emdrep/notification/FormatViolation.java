/*
 * Turns one violation notification into the content each delivery channel needs: email or short
 * console text, OS command items, SNMP trap variables and a Java listener payload. Each
 * get*Contents method first calls getViolationDetails. That method runs a repository PL/SQL
 * procedure, keyed by the notification's source GUID and the default locale's language and
 * country, and stores localized target, metric, severity, key and context values in instance
 * fields. The builders then read those fields, so the load must finish before any field is used.
 * Source types 1 and 9 are rendered as metrics and every other type as a policy rule. PL/SQL
 * contents are always refused.
 */
package oracle.sysman.emdrep.notification;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emdrep.rca.RcaContentProvider;
import oracle.sysman.emdrep.rca.RcaNotificationContent;
import oracle.sysman.eml.app.Console;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Keeps the details of the violation most recently loaded in instance fields, and every
 * get*Contents call reloads them from the repository before it builds anything.
 */
public class FormatViolation implements Notifiable {
	/**
	 * Notification message bundle that supplies the email labels, the subject prefix and the
	 * NO_SEVERITY error text; it is loaded once, with a null locale argument passed to NLSUtil.
	 */
	public static ResourceBundle m_nrb = NLSUtil.getBundle(NotifMsg.class.getName(), null);
	/**
	 * SDK UI bundle that supplies only the severity labels returned by mapViolationLevel.
	 */
	public static ResourceBundle m_srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), null);
    static final Category s_log=Category.getInstance("em.notification");

	/*The Following are the defaults for missing details*/
	// All raw target dependent values are substituted for localized values if
	// defintions can be found.
	private String  m_target_name           = null;
	/**
	 * The raw target name and type, details[0] and details[1], go into console URLs and are the
	 * target type argument of every label lookup.
	 */
	private String  m_target_type           = null;

	//Display String for target name
	private String  m_target_display_name   = null;
	/**
	 * Localized target type label; when the lookup gives null or an empty string, the raw target
	 * type is used instead.
	 */
	private String 	m_target_type_display	= null;

	//Host NAme of the target - nullable
	private String  m_host_name             = null;
	/**
	 * Timezone text from details[4]; getSeverityTimestamp prefixes offsets such as "-8:00" with
	 * "GMT".
	 */
	private String  m_target_timezone       = null;

	/**
	 * For policy sources this holds the rule name, which feeds the policy URL and
	 * JavaContent.setPolicyName.
	 */
	private String  m_metric_name           = null;
	/**
	 * Empty rather than null when the repository returns no value, so the email body can skip the
	 * row with a length check.
	 */
	private String  m_metric_value          = null;
	private String  m_metric_column         = null;
	/**
	 * Localized from the nlsid in details[8]; policy sources show it as the rule label.
	 */
	private String  m_metric_display_name   = null;
	private String 	m_metric_column_display	= null;
	private String  m_metric_desc           = null;
	/**
	 * Holds the localized severity label produced by mapViolationLevel, not the numeric code.
	 */
	private String 	m_violation_level       = null;
	/**
	 * Severity message localized from its nlsid and parameter string, details[13] and details[14].
	 */
	private String 	m_sev_message           = null;
	/**
	 * Collection time, which getSeverityTimestamp formats; the load time is only reported as the
	 * logged timestamp.
	 */
	private Timestamp m_coll_timestamp      =null;
	private Timestamp m_load_timestamp      =null;

	/**
	 * One ColumnInfo per key column from out parameter 7; ColumnInfo combines them into the
	 * composite label and value used by URLs, OS command items and SNMP.
	 */
	private ArrayList m_keys                = new ArrayList();

	/**
	 * Uptime from details[16], clamped into 0..0xFFFFFFFF with negative or unparsable text
	 * replaced by 1, and handed to the SNMP contents.
	 */
	private long      m_target_uptime       = 0;

	/**
	 * One ColumnInfo per context column from out parameter 8; the email shows each one as a row,
	 * and the other channels flatten them with getAlertContext.
	 */
	private ArrayList m_violation_context       = new ArrayList();

    
    /**
     * Loads the violation, then branches on device type: type 1 gets a labeled body with console
     * links, type 5 gets a compact subject and one text line, and any other type throws
     * NoContentsException after the repository load has already run.
     */
    public EmailContent getEmailContents(Notification n,
                                         Connection c,
                                         ServletContext sc) throws NoContentsException {
        
        EmailContent contents = new EmailContent();
        getViolationDetails(c, n, sc);
        contents.setOccurredTimestamp(m_coll_timestamp);
        contents.setLoggedTimestamp(m_load_timestamp);
        contents.setTargetTimezone(m_target_timezone);
        
        switch(n.getDeviceType()) {
            
            
            
            case 1 :
                // The subject is the EMAIL_SUBJECT text followed by the severity label, ": " and
                // the target display name, for example ...Critical: db1.
                String subject = m_nrb.getString("EMAIL_SUBJECT") + m_violation_level + ": " +
                                 m_target_display_name;
                                 // Notification type 4 prefixes "[<REPEAT text> #n] " using the
                                 // repeat count; a count of 2 gives "[... #2] " in front of the
                                 // subject.
                                 if (n.getNotificationType()==4)
                                 {
                                     subject = "[" + m_nrb.getString("REPEAT") +" #"+
                                         n.getRepeatCount() + "] " + subject;
                                 }
                                 
                                 String sevMessage = m_sev_message;
                                 if (sevMessage!=null && sevMessage.length()>0)
                                 {
                                     // A message longer than 40 characters is cut to its first 39
                                     // characters plus "...". A 55-character message therefore
                                     // adds 42 characters after " - ", while a 40-character
                                     // message is appended whole.
                                     if (sevMessage.length()>40)
                                     {
                                         subject = subject  + " - " + sevMessage.substring(0,39)+"...";
                                     }
                                     else
                                     {
                                         subject = subject + " - "+ sevMessage;
                                     }
                                 }
                                 
                                 contents.setEmailSubject(subject);
                                 // Every console link points at the site URL's /redirect page, and
                                 // URLUtil.getURL builds each link from that path and a property
                                 // map.
                                 String console_url = Console.getSiteUrl(sc);
                                 ArrayList body = new ArrayList();
                                 String path = console_url+"/redirect";
                                 HashMap props = new HashMap();
                                 props.put("pageType","TARGET_HOMEPAGE");
                                 props.put("targetType", m_target_type);
                                 props.put("targetName", m_target_name);
                                 props.put("encoded","FALSE");
                                 
                                 String url = URLUtil.getURL(path,props);
                                 body.add(new ContentItem(m_nrb.getString("EMAIL_TARGET"),
                                                          m_target_display_name ,
                                                          url));
                                 body.add(new ContentItem(m_nrb.getString("EMAIL_TARGET_TYPE"),
                                                          m_target_type_display, null));
                                 // The host row uses the two-argument ContentItem constructor, so
                                 // it carries no link.
                                 body.add(new ContentItem(m_nrb.getString("HOST"), m_host_name));
                                 
                                 // Anything other than metric and RCA sources is a policy violation
                                 if ( (n.getSourceType() != 1) &&
                                      (n.getSourceType() != 9) ) {
                                     // Target and rule values are URL-encoded before they are
                                     // joined into this URL.
                                     url = console_url+"/console/ecm/policy/policyViolDetails?pageName=/ecm/policy/policyViolDetails&rule="+URLUtil.encode(m_metric_name)+"&type="+URLUtil.encode(m_target_type)+"&target="+URLUtil.encode(m_target_name)+"&event=policyViolDetails";
                                     // The policy details link is built by string concatenation,
                                     // not by URLUtil.getURL, and is attached to the rule's
                                     // localized name.
                                     body.add(new ContentItem(m_nrb.getString("POLICY_RULE"),
                                                              m_metric_display_name,
                                                              url));
                                 }
                                 else {
                                     
                                     // A new map is used so the metric link carries only the
                                     // metric page's properties, not the homepage ones.
                                     props = new HashMap();
                                     props.put("pageType","METRIC_DETAILS");
                                     props.put("targetType", m_target_type);
                                     props.put("targetName", m_target_name);
                                     props.put("metricColumn", m_metric_column);
                                     props.put("metric", m_metric_name);
                                     // keyValue is added only when getCompositeValue returns
                                     // non-null, so links for metrics without keys leave it out.
                                     String compValue = ColumnInfo.getCompositeValue(m_keys);
                                     if (compValue!=null)
                                     {
                                         props.put("keyValue",compValue);
                                     }
                                     
                                     props.put("timePeriod","byDay");
                                     
                                     url = URLUtil.getURL(path,props);
                                     body.add(new ContentItem(m_nrb.getString("METRIC"),
                                                              m_metric_column_display,
                                                              url));
                                     
                                 }
                                 
                                 // Because a missing value was stored as "", the length check
                                 // alone decides whether this row appears.
                                 if (m_metric_value!=null && m_metric_value.length()>0)
                                     body.add(new ContentItem(m_nrb.getString("METRIC_VALUE"),
                                                              m_metric_value, null));
                                 // DO this to avoid duplication of rendering key keys if exist in
                                 // alert context/violation context as well
                                 HashMap alreadyIncluded = new HashMap();
                                 for(int i=0;i < m_keys.size(); i++)
                                 {
                                     ColumnInfo kinfo = (ColumnInfo)m_keys.get(i);
                                     // Key labels are localized per target type from the stored
                                     // label and nlsid; the value is shown as returned by the
                                     // repository.
                                     String key_label = TargetMetricUtil.getLocalizedLabel(sc,
                                                                                           Locale.getDefault(),
                                                                                           m_target_type,
                                                                                           kinfo.getLabel(),
                                                                                           kinfo.getLabelNlsid());
                                             
                                             body.add(new ContentItem(key_label, kinfo.getValue(), null));
                                             alreadyIncluded.put(key_label,kinfo);
                                 }
                                 
                                 for(int i=0;i < m_violation_context.size(); i++)
                                 {
                                     ColumnInfo cinfo = (ColumnInfo)m_violation_context.get(i);
                                     String key_label = TargetMetricUtil.getLocalizedLabel(sc,
                                                                                           Locale.getDefault(),
                                                                                           m_target_type,
                                                                                           cinfo.getLabel(),
                                                                                           cinfo.getLabelNlsid());
                                     // Skip context columns already rendered as key columns
                                     if (!alreadyIncluded.containsKey(key_label))
                                     {
                                         body.add(new ContentItem(key_label, cinfo.getValue(), null));
                                     }
                                 }
                                 
                                 // Formats the collection time in the target's timezone.
                                 body.add(new ContentItem(m_nrb.getString("TIMESTAMP"), getSeverityTimestamp(), null));
                                 body.add(new ContentItem(m_nrb.getString("SEVERITY"), m_violation_level, null));
                                 body.add(new ContentItem(m_nrb.getString("MESSAGE"), m_sev_message, null));
                                 
                                 // For RCA sources the provider's items are appended after the
                                 // message row; a null content or a null item array adds nothing.
                                 if (n.getSourceType() == 9)
                                 {
                                     // Add RCA entries
                                     RcaContentProvider rcaCtProv = RcaContentProvider.getInstance(c);                             
                                     RcaNotificationContent rcaContent = rcaCtProv.getContent(n,sc);
                                     
                                     if (rcaContent != null)
                                     {
                                         ContentItem[] rcaItems = rcaContent.getItems();
                                         
                                         if (rcaItems != null)
                                         {
                                             for(int r=0; r<rcaItems.length; r++)
                                             {
                                                 body.add(rcaItems[r]);
                                             }
                                         }
                                     }
                                 }
                                 
                                 body.add(new ContentItem(m_nrb.getString("EMAIL_RULE_NAME"), 
                                                          n.getRuleName(), null));
                                 body.add(new ContentItem(m_nrb.getString("EMAIL_RULE_OWNER"),
                                                          n.getRuleOwner(), null));
                                 // Shows the repeat count plus one, so the first send, with repeat
                                 // count 0, reads 1.
                                 body.add(new ContentItem(m_nrb.getString("NOTIFICATION_COUNT"),
                                                          String.valueOf(n.getRepeatCount()+1), null));
                                 contents.setItems(body);
                                 
                                 break;
            case 5 :
                // The compact form is "EM:" plus the level and the target name, for example
                // "EM:Critical:db1", with no repeat or message suffix.
                subject = "EM:"+m_violation_level+":"+m_target_display_name;
                contents.setEmailSubject(subject);
                
                // The body is built as message + ":", then the timestamp, then ": <CNT text> n"
                // for type 4, for example "Disk full:<time>: <CNT> 3". Each part is skipped when
                // its value is null.
                String console_body_text = "";
                if (m_sev_message!=null)
                    console_body_text+=m_sev_message+":";
                if (getSeverityTimestamp()!=null)
                    console_body_text+=getSeverityTimestamp();
                if (n.getNotificationType()==4)
                    console_body_text+=": "+m_nrb.getString("CNT")+" "+n.getRepeatCount();
                
                // The whole text goes in the label of a single item with a null value and no link.
                ContentItem item = new ContentItem(console_body_text,null,null);
                ArrayList items = new ArrayList();
                items.add(item);
                contents.setItems(items);
                
                break;
        
            default: throw new NoContentsException("Unknown device type "+n.getDeviceType());
        }
        return contents;
    }

    /**
     * Builds OS Command contents for the notification.
     * @param n 
     * @param c 
     * @param sc 
     */
    public OSCommandContent getOSCommandContents(Notification n,
                                                 Connection c,
                                                 ServletContext sc) throws NoContentsException {
        // Loads the violation and lists it under fixed item names. The policy/metric choice sets
        // either POLICY_RULE or METRIC, never both, and the command line arguments are set last
        // from the connection and the notification.
        OSCommandContent contents = new OSCommandContent();
        getViolationDetails(c, n, sc);
        contents.setOccurredTimestamp(m_coll_timestamp);
        contents.setLoggedTimestamp(m_load_timestamp);
        contents.setTargetTimezone(m_target_timezone);
        
        ArrayList items = new ArrayList();
        items.add(new ContentItem("TARGET_NAME",m_target_display_name, null));
        items.add(new ContentItem("TARGET_TYPE",m_target_type_display, null));
        items.add(new ContentItem("HOST",m_host_name, null));
        
        // Anything other than metric and RCA sources is a policy violation
        if ( (n.getSourceType() != 1) &&
             (n.getSourceType() != 9) ) {
            
            items.add(new ContentItem("POLICY_RULE",m_metric_display_name, null) );
        }
        else {
            
            items.add(new ContentItem("METRIC",m_metric_column_display, null));
        }
        
        // Both key items are always added, even when ColumnInfo gives null for an empty key list.
        items.add(new ContentItem("KEY_VALUE_NAME", ColumnInfo.getCompositeLabel(m_keys), null));
        items.add(new ContentItem("KEY_VALUE", ColumnInfo.getCompositeValue(m_keys), null));
        items.add(new ContentItem("TIMESTAMP",getSeverityTimestamp(), null));
        items.add(new ContentItem("SEVERITY",m_violation_level, null));
        items.add(new ContentItem("MESSAGE",m_sev_message, null));
        items.add(new ContentItem("RULE_NAME", n.getRuleName(), null));
        items.add(new ContentItem("RULE_OWNER", n.getRuleOwner(), null));
        items.add(new ContentItem("METRIC_VALUE", m_metric_value, null));
        // All context columns are flattened into one value by ColumnInfo.getAlertContext, using
        // localized labels for the target type.
        items.add(new ContentItem("VIOLATION_CONTEXT",
                  ColumnInfo.getAlertContext(m_violation_context, sc, m_target_type), null));
        contents.setItems(items);
        contents.setCommandLineArgs(c, n);
                
        return contents;
    }

    /**
     * Builds SNMP content for the notification.
     * @param n 
     * @param c 
     * @param sc 
     */
    public SNMPContent getSNMPContents(Notification n,
                                       Connection c,
                                       ServletContext sc) throws NoContentsException {
        
        // Loads the violation and emits one trap variable per field, each named by a fixed OID
        // string, in a fixed order.
        SNMPContent contents = new SNMPContent();
        getViolationDetails(c, n, sc);
        contents.setOccurredTimestamp(m_coll_timestamp);
        contents.setLoggedTimestamp(m_load_timestamp);
        contents.setTargetTimezone(m_target_timezone);
        
        ArrayList items = new ArrayList();
        // Populate the Target Name
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.2.1", 
                                  m_target_display_name, null));
        
        // Populate the Target Type
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.3.1", 
                                  m_target_type_display, null));
        
        // Populate the Host
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.4.1", 
                                  m_host_name, null));
        
        // Anything other than metric and RCA sources is a policy violation
        if ( (n.getSourceType() != 1) &&
             (n.getSourceType() != 9) ) {
            
            // Policy and metric sources share this OID, so the receiver gets either the rule's
            // display name or the metric column label in the same variable.
            items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.5.1", 
                                      m_metric_display_name, null));
        }
        else {
            
            items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.5.1", 
                                      m_metric_column_display, null));
        } 
        
        // All key columns are sent as one composite label and value
        String compLabel = ColumnInfo.getCompositeLabel(m_keys); 
        String compValue = ColumnInfo.getCompositeValue(m_keys);
        // Without key columns both key variables are still sent, as empty strings, so every trap
        // carries the same set of variables.
        if (compLabel != null) {
            items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.6.1", 
                                      compLabel, null));
            items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.7.1", 
                                      compValue, null));
        } else {
            items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.6.1", 
                                      "", null));
            items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.7.1", 
                                      "", null));
        }
	     
        // Populate the Timestamp
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.8.1", 
                                  getSeverityTimestamp(), null));
	
        // Populate the Severity
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.9.1", 
                                  m_violation_level, null));
	
        // Populate the Message
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.10.1", 
                                  m_sev_message, null));
	
        // Populate the Rule Name
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.11.1", 
                                  n.getRuleName(), null));
	
        // Populate the Rule Owner
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.12.1", 
                                  n.getRuleOwner(), null));
	
        // Populate the metric value
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.13.1", 
                                  m_metric_value, null));
        // Populate the Sev Context
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.1.1.14.1", 
                                  ColumnInfo.getAlertContext(m_violation_context, sc, m_target_type), null));
        // The trap OID and the clamped uptime are set on the contents along with the items.
        contents.setSnmpTrapOID(".1.3.6.1.4.1.111.15.2");
        contents.setTargetUptime(m_target_uptime);
        contents.setItems(items);
        
        return contents;
    }

    /**
     * Builds java content for the notification.
     * @param n 
     * @param c 
     * @param sc 
     */
    public JavaContent getJavaContents(Notification n,Connection c, ServletContext sc) throws NoContentsException {
        
        // Loads the violation and fills JavaContent with both the raw names and the localized
        // labels. The policy/metric branch sets disjoint fields, and the device context is set
        // last.
        JavaContent contents = new JavaContent();
        getViolationDetails(c, n, sc);
        contents.setTargetName(m_target_name);
        contents.setTargetType(m_target_type);
        
        // Populate the Target Display Name
        contents.setTargetDisplayName(m_target_display_name);

        // Populate the Target Type Display Name
        contents.setTargetTypeDisplayName(m_target_type_display);
        contents.setOccurredTimestamp(m_coll_timestamp);
        contents.setLoggedTimestamp(m_load_timestamp);
        contents.setTargetTimezone(m_target_timezone);
        
        // Anything other than metric and RCA sources is a policy violation
        if ( (n.getSourceType() != 1) &&
             (n.getSourceType() != 9) ) {
            
            contents.setPolicyName(m_metric_name);
            contents.setPolicyDisplayName(m_metric_display_name);
            
        }
        
        else {
            contents.setMetricName(m_metric_name);
            contents.setMetricColumn(m_metric_column);
            
            // Populate the Metric Display Name
            contents.setMetricDisplayName(m_metric_display_name);
            
            // Populate the Metric Column Display Name
            contents.setMetricColumnDisplayName(m_metric_column_display);
        }
        
        // Populate the Metric Value
        contents.setMetricValue(m_metric_value);
        contents.setMetricDescription(m_metric_desc);
        // The key and context lists are passed through as ColumnInfo objects rather than flattened
        // as they are for the OS and SNMP channels.
        contents.setKeys(m_keys);
        
        // Populate the Severity
        contents.setViolationLevel(m_violation_level);
        contents.setSeverityMessage(m_sev_message);
        contents.setViolationContext(m_violation_context);
        contents.setRuleName(n.getRuleName());
        contents.setRuleOwner(n.getRuleOwner());
        // The source type is passed along so a listener can tell which of the policy or metric
        // fields were filled.
        contents.setSourceType(n.getSourceType());
        contents.setHost(m_host_name);
        
        contents.setDeviceContext(c,n);
        
        return contents;
    }

    /**
     * PL/SQL contents are not supported for violations.
     * @param n 
     * @param c 
     * @param sc 
     */
    public NotificationContent getPLSQLContents(Notification n,Connection c, ServletContext sc) throws NoContentsException { 
        // Always thrown, with an empty message, for every notification.
        throw new NoContentsException("");
    }

    /**
     * Loads the violation details of the notification source from the repository
     * and stores the localized values in this object.
     */
    private void getViolationDetails(Connection conn,
                                     Notification n, ServletContext sc) throws NoContentsException 
    {
        // Anonymous PL/SQL block with 8 binds: 1 is the source GUID, 2 and 3 are the language and
        // country, 4 is the string array of details, 5 and 6 are the collection and load dates,
        // and 7 and 8 are the key and context column arrays.
        String sql ="BEGIN EMD_NOTIFICATION.GET_VIOLATION_DETAILS(?, ?, ?, ?, ?, ?, ?, ?); END;";
        
        OracleCallableStatement stmt =null;
        ARRAY adetails=null;
        ARRAY kdetails=null;
        ARRAY ctx_details=null;
        
        String[] details=null;
        
        try
        {
            // The cast requires the Oracle JDBC driver, since setRAW and the typed array out
            // parameters are Oracle extensions.
            stmt = (OracleCallableStatement)conn.prepareCall(sql);
           Locale locale = Locale.getDefault();

            stmt.setRAW(1,n.getSourceGUID());
            stmt.setString(2,locale.getLanguage());
            stmt.setString(3,locale.getCountry());
            stmt.registerOutParameter( 4, Types.ARRAY,
                "MGMT_MAX_STRING_ARRAY" );

            stmt.registerOutParameter( 5, Types.DATE);    
            stmt.registerOutParameter( 6, Types.DATE);    
            stmt.registerOutParameter( 7, Types.ARRAY, "MGMT_NOTIFY_COLUMNS" );   
            stmt.registerOutParameter( 8, Types.ARRAY, "MGMT_NOTIFY_COLUMNS" );     
            stmt.execute();
            
            adetails = (ARRAY)stmt.getArray(4);
            // The DATE out parameters are read with getTimestamp so they can go straight into the
            // Timestamp fields.
            m_coll_timestamp   = stmt.getTimestamp(5);
            m_load_timestamp   = stmt.getTimestamp(6);
            kdetails           = (ARRAY)stmt.getArray(7);
            ctx_details        = (ARRAY)stmt.getArray(8);
            
            // A null detail array means no violation was found for the GUID, and the error names
            // that GUID through the NO_SEVERITY message.
            if(adetails == null)
            {
                
            	Object[] args = { n.getSourceGUID().stringValue() };
                String fmsg = m_nrb.getString("NO_SEVERITY");
                throw new NoContentsException(MessageFormat.format(fmsg, args));
            }
            
            // Fields are taken by fixed position 0 to 16, so this order must match what the
            // procedure fills.
            details = (String[])adetails.getArray();
            
            m_target_name          = details[0];
            m_target_type          = details[1];
            m_target_display_name  = details[2];
        	String ttype_display = details[3];
        	
	        // The target type label is looked up from the raw type, not from the display text in
	        // details[3].
	        m_target_type_display = TargetMetricUtil.getLocalizedTargetTypeLabel(sc, 
	        																	 Locale.getDefault(), 
	        																	 m_target_type);
	        if ( (m_target_type_display == null) || (m_target_type_display.length() == 0) ) {
	        	
	        	m_target_type_display = m_target_type;
	        }
        	
            m_target_timezone      = details[4];
            m_host_name            = details[5];
            m_metric_name          = details[6];
            m_metric_column        = details[7];
            String metric_nlsid    = details[8];
            // The metric and column labels are localized from their names and nlsids for the
            // target type.
            m_metric_display_name  = TargetMetricUtil.getLocalizedLabel(sc,
                                                                         Locale.getDefault(),
                                                                         m_target_type, 
                                                                         m_metric_name,
                                                                         metric_nlsid);
            String metric_column_nlsid = details[9];
            m_metric_column_display   = TargetMetricUtil.getLocalizedLabel(sc,
                                                                         Locale.getDefault(),
                                                                         m_target_type, 
                                                                         m_metric_column,
                                                                         metric_column_nlsid);
            
            m_metric_desc          = details[10];
            // A non-numeric details[11] raises NumberFormatException from Integer parsing, which
            // this method does not catch.
            m_violation_level      = mapViolationLevel(details[11]);
            String sev_message = details[12];
            String sev_message_nlsid= details[13];
            String sev_message_params= details[14];
            m_sev_message = TargetMetricUtil.getLocalizedSeverityMessage(sc, 
                                                         Locale.getDefault(), 
                                                         m_target_type, 
                                                         sev_message,
                                                         sev_message_nlsid,
                                                         sev_message_params);
            m_metric_value  = details[15]==null?"":details[15];
            
            try {
                // The parsed value is kept as a long and clamped by the range checks below.
                m_target_uptime = new Long(details[16]).longValue();
                // For example, "-5" becomes 1, "0" stays 0 and "5000000000" becomes 4294967295; a
                // null entry also lands in the catch and becomes 1.
                if ( m_target_uptime < 0) {
                    m_target_uptime = 1;
                } else if (m_target_uptime > 0xFFFFFFFFL) {
                    m_target_uptime = 0xFFFFFFFFL;
                } 
            } catch (NumberFormatException e) {
                // Fall back to an uptime of 1
                m_target_uptime = 1; 
            }
            
            // Each struct's attributes are read by position, 0 label, 1 nlsid and 2 value, with
            // null turned into "". Structs whose attribute array is null are skipped.
            if (kdetails != null) {
                Datum[] key_items = kdetails.getOracleArray();
                for(int i=0; i < key_items.length; i++) {
                    STRUCT column = (STRUCT) key_items[i];
                    Datum[] cattrs = column.getOracleAttributes();
                    if(cattrs != null) {
                        String label = (cattrs[0]==null)?"":cattrs[0].stringValue();
                        String nlsid = (cattrs[1]==null)?"":cattrs[1].stringValue();
                        String value = (cattrs[2]==null)?"":cattrs[2].stringValue();
                        m_keys.add(new ColumnInfo(label,nlsid,value));
                    }
                }    
            }
            // Context columns use the same positional layout as the key columns.
            if (ctx_details != null) {
                Datum[] ctx_items = ctx_details.getOracleArray();
                for(int i=0; i < ctx_items.length; i++) {
                    STRUCT column = (STRUCT) ctx_items[i];
                    Datum[] cattrs = column.getOracleAttributes();
                    if(cattrs != null) {
                        String label = (cattrs[0]==null)?"":cattrs[0].stringValue();
                        String nlsid = (cattrs[1]==null)?"":cattrs[1].stringValue();
                        String value = (cattrs[2]==null)?"":cattrs[2].stringValue();
                        m_violation_context.add(new ColumnInfo(label,nlsid,value));
                    }
                }    
            }
        } 
        catch(SQLException e) 
        {
                // Any SQL failure becomes a NoContentsException with the driver's message appended
                // to the NO_SEVERITY text.
                Object[] args = { n.getSourceGUID().stringValue() };
                String fmsg = m_nrb.getString("NO_SEVERITY");
                throw new NoContentsException(MessageFormat.format(fmsg, args) + ": " + e.getMessage());
        } finally {
                // The statement is closed on success, on the NO_SEVERITY throw and on SQL failure
                // alike.
                JDBCUtil.close(stmt);
        }
    
    }

    /**
     * Maps a violation level given as text to its localized label.
     */
    private static String mapViolationLevel(String violation_level) {
        
        // Parses the text form of the code and delegates to the int overload; text such as "25"
        // maps like 25.
        int level = (new Integer(violation_level).intValue());
        
        return mapViolationLevel(level);
    }

    /**
     * mapSeverity - returns the localized label for a violation level.
     */
    public static String mapViolationLevel(int violation_level) {
        
        String retValue = null;
        
        switch(violation_level) 
        {
            case 15  :   retValue = m_srb.getString("SEV_CLEAR");
                         break;        
            case 18  :   retValue = m_srb.getString("SEV_INFORMATIONAL");
                         break;
            case 20  :   retValue = m_srb.getString("SEV_WARNING");
                         break;
            case 25  :   retValue = m_srb.getString("SEV_CRITICAL");
                         break;
            case 115 :   retValue = m_srb.getString("SEV_UNREACHABLE_CLEAR");
                         break;
            case 125 :   retValue = m_srb.getString("SEV_UNREACHABLE_START");
                         break;
            case 215 :   retValue = m_srb.getString("SEV_BLACKOUT_END");
                         break;
            case 225 :   retValue = m_srb.getString("SEV_BLACKOUT_START");
                         break;
            case 315 :   retValue = m_srb.getString("SEV_METRIC_ERROR_CLEAR");
                         break;
            case 325 :   retValue = m_srb.getString("SEV_METRIC_ERROR_START");
                         break;            
            default :    retValue = m_srb.getString("AVAIL_UNKNOWN");
                         break;
        } //End Switch

        return retValue;    
    }

    /**
     * Formats the collection time in the target's timezone using the default locale. A leading
     * sign turns "-8:00" into "GMT-8:00", and other region text is passed on unchanged.
     */
    private String getSeverityTimestamp()
    {
        String region = m_target_timezone;
        //TZ could come as -8:00... in which case need to add "GMT" to the front of it
        if (region.startsWith("+")||region.startsWith("-"))
        {
            region = "GMT"+region;
        }
        
        return NLSUtil.getFormattedDateWithTZ(Locale.getDefault(),m_coll_timestamp,region,false);
    }

}
