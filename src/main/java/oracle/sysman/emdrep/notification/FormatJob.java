/*
 * Builds the content of a job state change notification for each delivery channel: e-mail or SMS,
 * OS command, Java callback and SNMP trap. Each public get...Contents method first calls
 * getJobStateChangeDetails, which runs a stored procedure keyed by the notification's source GUID
 * and stores the job, target, timestamp and status values in instance fields. For source types 4
 * and 5 it also stores the metric or policy violation values. The method then reads those fields
 * to fill its content object, using getTimestamp to render times in the target's zone and
 * getStepOutput to pull step logs. The details call must come before any field is read, and the
 * key and context lists grow with every call on the same instance.
 */
package oracle.sysman.emdrep.notification;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.RAW;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emdrep.jobs.JobExecOutput;
import oracle.sysman.emdrep.jobs.StepLog;
import oracle.sysman.eml.app.Console;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.emSDK.job.JobSDKMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Contains functionality to generate job state change notification contents. 
 * Returns an object appropriate for the device type specified by caller (see Notification).
 * 
 * Formatting notes
 *     - SNMP uses the OID .1.3.6.1.4.1.111.15.2 for job state change notifications.
 */
public class FormatJob implements Notifiable
{
  /**
   * Message bundles are loaded once per class with a null locale argument; m_nrb supplies labels
   * and notification messages, and m_jrb supplies the job status names that mapStatus returns.
   */
  static public ResourceBundle      m_nrb              = NLSUtil.getBundle(NotifMsg.class.getName(), null);
  static public ResourceBundle      m_srb              = NLSUtil.getBundle(SDKUIMsg.class.getName(),      null);
  static public ResourceBundle      m_jrb              = NLSUtil.getBundle(JobSDKMsg.class.getName(),      null);
  static final Category     s_log = Category.getInstance("em.notification");
  private String m_job_name;
  private String m_job_type;
  private String m_job_type_nlsid;
  private String m_job_owner;
  /**
   * The target name and type arrays are parallel, so index t of one matches index t of the other;
   * element 0 is the target used for metric and policy links, labels and context.
   */
  private String m_target_names[];
  private String m_target_types[];
  private String m_target_timezone;
  private Timestamp m_logged;
  private Timestamp m_occurred;
  private String m_job_status;
  /**
   * Holds the numeric status from the repository; the e-mail step-log check compares it against
   * the constants below, and mapStatus turns it into m_job_status.
   */
  private int    m_job_status_id;
  private RAW    m_job_id;
  /**
   * The execution id keys both the job execution page link and the step log lookup in
   * getStepOutput.
   */
  private RAW    m_execution_id;
  private NUMBER m_step_id;
  private String m_metric_label;
  private String m_policy_label;
  /**
   * Raw label from the repository; for source type 4 it is localized into m_metric_label, and for
   * type 5 it is copied unchanged into m_policy_label.
   */
  private String m_label;
  private String m_label_nlsid;
  private String m_metric_name;
  private String m_metric_column;
  private String m_metric_value;
  private String m_violation_level;
  /**
   * Holds ColumnInfo entries for the alert's key columns; each details call appends to it.
   */
  private ArrayList m_keys              = new ArrayList();
  /**
   * Holds ColumnInfo entries for the violation context columns, filled the same way as m_keys.
   */
  private ArrayList m_violation_context = new ArrayList();
  /**
   * Passed as the character limit to JobExecOutput.getLastNCharOutput for each step's output or
   * error log.
   */
  private final int MAX_CHARS_OUTPUT = 4000;
  
  /**
   * Status codes matched against the number in attribute 9 of the details result; any code not
   * listed falls to mapStatus's default and is shown as its number.
   */
  final private static int SCHEDULED = 1;
  final private static int EXECUTING = 2;
  final private static int ABORTED   = 3;
  final private static int FAILED    = 4;
  final private static int COMPLETED = 5;
  final private static int SUSPENDED = 6;
  final private static int AGENTDOWN_STATUS = 7;
  final private static int STOPPED = 8;
  final private static int SUSPENDED_LOCK_STATUS = 9;
  final private static int SUSPENDED_EVENT_STATUS = 10;
  final private static int SUSPENDED_BLACKOUT_STATUS = 11;
  final private static int STOP_PENDING_STATUS = 12;
  final private static int SUSPEND_PENDING_STATUS = 13;
  final private static int INACTIVE_STATUS = 14;
  final private static int QUEUED_STATUS = 15;
  final private static int FAILED_RETRIED_STATUS = 16;
  final private static int WAITING_STATUS = 17;
  final private static int SKIPPED = 18;

  /**
   * Loads the details, then shapes the content by device type: type 1 gets a subject and a labeled
   * item list with links, type 5 gets a single compact line, and any other type throws
   * NoContentsException.
   */
  public EmailContent getEmailContents(Notification n, Connection c, ServletContext sc)  throws NoContentsException
  {
    EmailContent contents = new EmailContent();
    // Must run first, since every field read below is filled here; a failed lookup throws
    // NoContentsException straight out of this method.
    getJobStateChangeDetails(c, n, sc);
    contents.setOccurredTimestamp(m_occurred);
    contents.setLoggedTimestamp(m_logged);
    contents.setTargetTimezone(m_target_timezone);
    switch (n.getDeviceType())
    {
      case 1: // e-mail
        // The EMAIL_SUBJECT text is joined directly to the status label, so any separator must be
        // part of that text; a status of Failed and a job named NIGHTLY end the subject in
        // "Failed: NIGHTLY".
        String subject = FormatJob.m_nrb.getString("EMAIL_SUBJECT") + m_job_status + ": " + m_job_name;
        contents.setEmailSubject(subject);
        String host_url = Console.getHostUrlWithProtocol(sc);
        ArrayList body = new ArrayList();
        String url  = "";
        IntegrationManager im = IntegrationManager.getInstance(sc);
        // The execution page link comes from the integration manager's JOB_EXECUTION generator
        // with execId set, and the host URL prefix makes it absolute.
        URLGenerator ug = im.getPageURLGenerator("JOB_EXECUTION");    

        Map properties = new HashMap();
        properties.put("execId", m_execution_id.stringValue());

        url = host_url+ug.getURL(sc, null, properties);
        // source types 4 and 5: metric alert and policy violation
        if (n.getSourceType() == 4 || n.getSourceType() == 5)
        {
          // For alert and violation sources the job is labeled as a corrective action with its
          // creator and task type; for other sources the same three values get plain job labels.
          body.add(new ContentItem(FormatJob.m_nrb.getString("EMAIL_CORRECTIVE_ACTION"), m_job_name, url));
          body.add(new ContentItem(FormatJob.m_nrb.getString("EMAIL_CREATED_BY"), m_job_owner, null));
          body.add(new ContentItem(FormatJob.m_nrb.getString("EMAIL_TASK_TYPE"), m_job_type, null));
        }
        else
        {
          body.add(new ContentItem(FormatJob.m_nrb.getString("JOB_NAME"), m_job_name, url));
          body.add(new ContentItem(FormatJob.m_nrb.getString("JOB_OWNER"), m_job_owner, null));
          body.add(new ContentItem(FormatJob.m_nrb.getString("JOB_TYPE"), m_job_type, null));
        }
        String console_url = Console.getSiteUrl(sc);
        String path        = console_url + "/redirect";
        HashMap props = null;
        // Adds two items per target: the name, linked to the target home page through the
        // console's /redirect path, and the localized type label.
        for (int t = 0; t < m_target_names.length; t++)
        {
          props = new HashMap();
          props.put("pageType", "TARGET_HOMEPAGE");
          props.put("targetType", m_target_types[t]);
          props.put("targetName", m_target_names[t]);
          props.put("encoded", "FALSE");
          url = URLUtil.getURL(path, props);
          body.add(new ContentItem(FormatJob.m_nrb.getString("EMAIL_TARGET"), m_target_names[t], url));
          String target_type_display = TargetMetricUtil.getLocalizedTargetTypeLabel(sc, Locale.getDefault(), m_target_types[t]);
          body.add(new ContentItem(FormatJob.m_nrb.getString("EMAIL_TARGET_TYPE"), target_type_display, null));
        }
        // The occurrence time is rendered in the target's own time zone by getTimestamp.
        body.add(new ContentItem(FormatJob.m_nrb.getString("TIMESTAMP"), getTimestamp(m_occurred), null));    
        body.add(new ContentItem(FormatJob.m_nrb.getString("STATUS"), m_job_status, null));
        
        if (n.getSourceType() == 4 || n.getSourceType() == 5)
        {
          // A source type 4 item links to the first target's METRIC_DETAILS page for a daily
          // period; keyValue is sent only when the composite key value is non-null.
          if (n.getSourceType() == 4)
          {
            props = new HashMap();
            props.put("pageType", "METRIC_DETAILS");
            props.put("targetType", m_target_types[0]);
            props.put("targetName", m_target_names[0]);
            props.put("metricColumn", m_metric_column);
            props.put("metric", m_metric_name);
            String compValue = ColumnInfo.getCompositeValue(m_keys);
            if (compValue != null)
              props.put("keyValue", compValue);
            props.put("timePeriod", "byDay");
            url = URLUtil.getURL(path, props);
            body.add(new ContentItem(FormatJob.m_nrb.getString("METRIC"), this.m_metric_label, url));
          }
          else
          {
            // The policy rule link is built by concatenation, with the rule, type and target
            // URL-encoded.
            url = console_url + "/console/ecm/policy/policyViolDetails" +
            "?pageName=/ecm/policy/policyViolDetails" + "&rule=" + URLUtil.encode(m_metric_name) +
            "&type=" + URLUtil.encode(m_target_types[0]) + "&target=" + URLUtil.encode(m_target_names[0]) + "&event=policyViolDetails";
            // The policy rule link shows m_policy_label, while the rule parameter carries
            // m_metric_name.
            body.add(new ContentItem(FormatJob.m_nrb.getString("POLICY_RULE"), m_policy_label, url));         
          }
          // The value is shown only when non-empty; getJobStateChangeDetails stores "" for a null
          // value, so the length check covers a missing value too.
          if (m_metric_value != null &&  m_metric_value.length() > 0)
          {
            body.add(new ContentItem(FormatJob.m_nrb.getString("METRIC_VALUE"), m_metric_value,  null));
          }
          body.add(new ContentItem(FormatJob.m_nrb.getString("SEVERITY"),     m_violation_level, null));
          // Keyed by localized label so that a context column sharing a key column's label is not
          // listed twice; a key and a context column both labeled Mount Point appear once, with
          // the key's value.
          HashMap alreadyIncluded = new HashMap();
          
          for (int i = 0; i < m_keys.size(); i++)
          {
            ColumnInfo kinfo = (ColumnInfo) m_keys.get(i);
            String key_label = TargetMetricUtil.getLocalizedLabel(sc, Locale.getDefault(), m_target_types[0], kinfo.getLabel(), kinfo.getLabelNlsid());
            body.add(new ContentItem(key_label, kinfo.getValue(), null));
            alreadyIncluded.put(key_label, kinfo);
          }
          
          for (int i = 0; i < m_violation_context.size(); i++)
          {
            ColumnInfo cinfo = (ColumnInfo) m_violation_context.get(i);  
            String key_label = TargetMetricUtil.getLocalizedLabel(sc, Locale.getDefault(), m_target_types[0], cinfo.getLabel(), cinfo.getLabelNlsid());
            if (!alreadyIncluded.containsKey(key_label))
            {
              body.add(new ContentItem(key_label, cinfo.getValue(), null));
            }
          }         
         
        }
        // The rule name and owner are added only when a rule name is present and non-empty.
        if (n.getRuleName() != null && n.getRuleName().length() > 0)
        {
          body.add(new ContentItem(FormatJob.m_nrb.getString("NOTIF_RULE_NAME"), n.getRuleName(), null));
          body.add(new ContentItem(FormatJob.m_nrb.getString("NOTIF_RULE_OWNER"), n.getRuleOwner(), null));
        }
        // Step logs are attached only for states outside scheduled, executing, skipped, waiting,
        // queued and inactive; status 4 (FAILED) includes them, status 2 (EXECUTING) does not.
        if (m_job_status_id != SCHEDULED &&
            m_job_status_id != EXECUTING &&
            m_job_status_id != SKIPPED &&
            m_job_status_id != WAITING_STATUS &&
            m_job_status_id != QUEUED_STATUS &&
            m_job_status_id != INACTIVE_STATUS)
        {
          // getStepOutput may return a message instead of log text, such as the no-output or
          // read-error text, and since it is non-blank it is attached too.
          String stepOutput = getStepOutput(c);
          if (stepOutput != null && !stepOutput.trim().equals(""))
          {
            // We need <pre> so that the string is properly formatted in the mail client
            // (like PRE tag in Html means)
            stepOutput = "<pre>" + escapeHtml(stepOutput) + "</pre>";
            body.add(new ContentItem(FormatJob.m_nrb.getString("STEP_LOG"), stepOutput));
          }
        }       
        contents.setItems(body);
        break;
      case 5: // SMS
        // The SMS subject carries a fixed prefix; the body is one line of target names, each
        // followed by a colon, then the time, a colon and the label, so targets db1 and host1 give
        // "db1:host1:<time>:<label>".
        subject = "EM:" + m_job_status + ":" + m_job_name;
        contents.setEmailSubject(subject);
        StringBuffer b = new StringBuffer("");
        for (int t = 0; t < m_target_names.length; t++)
        { 
          b.append(m_target_names[t]);
          b.append(":");
        }
        b.append(getTimestamp(m_occurred)); 
        String label = m_metric_label;
        if (n.getSourceType() == 5)
          label = m_policy_label;
        b.append(":");
        b.append(label); 
        // The whole line goes in as the item's label, with no value or link.
        ContentItem item = new ContentItem(b.toString(), null, null);                  
        ArrayList items = new ArrayList();
        items.add(item);
        contents.setItems(items);
        break;
      // Device types other than 1 and 5 have no format here.
      default:
        throw new NoContentsException("Unknown device type " + n.getDeviceType());
    }  
    return contents;     
}

/**
 * Encode markup characters so that text is shown as written
 */
private static String escapeHtml(String s)
{
    // Escapes in one pass over the input, with the buffer sized to the input length; the output is
    // never rescanned, so nothing is escaped twice, and "a<b & 'c'" becomes "a&lt;b &amp;
    // &#39;c&#39;".
    StringBuffer out = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char ch = s.charAt(i);
      switch (ch)
      {
        case '&': out.append("&amp;"); break;
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '"': out.append("&quot;"); break;
        case '\'': out.append("&#39;"); break;
        default: out.append(ch);
      }
    }
    return out.toString();
}

/**
 * Get job step output string
 */
private String getStepOutput(Connection c)
{
    // Reads the step logs for the current execution id, so getJobStateChangeDetails must already
    // have run.
    JobExecOutput jobExecOutput = new JobExecOutput(c, m_execution_id.stringValue());
    try
    {
      StepLog[] stepLogs = jobExecOutput.getStepLog();
      // A null or empty step list returns null, and the e-mail caller then adds no step log item.
      if (stepLogs == null || stepLogs.length <= 0)
        return null;

      int len = 0;
      // First counts the steps that have an output or error id; if the count is zero, the
      // no-output message is returned instead of an empty string.
      for (int i=0; i < stepLogs.length; i++)
      {
        if (stepLogs[i].getOutputID() != null || stepLogs[i].getErrorID() != null)
          len++;
      }
      if (len > 0)
      {
        StringBuffer output = new StringBuffer();
        String lineSep = System.getProperty("line.separator");
        for (int i=0; i < stepLogs.length; i++)
        {
          if (stepLogs[i].getOutputID() != null || stepLogs[i].getErrorID() != null)
          {
            // The error log is used only when a step has no output id, so a step with both ids
            // shows only its normal output.
            if (stepLogs[i].getOutputID() == null && stepLogs[i].getErrorID() != null)
            { // error output
              output.append(FormatJob.m_nrb.getString("STEP_LOG_ERROR_HEADER") + ":" + stepLogs[i].getStepName() + lineSep);
              // Each block holds a header, at most MAX_CHARS_OUTPUT characters read from the
              // step's log, and an end line, separated by the platform line separator.
              output.append(JobExecOutput.getLastNCharOutput(JobExecOutput.getOutputReader(c, stepLogs[i].getErrorID()), MAX_CHARS_OUTPUT));
              output.append(lineSep + FormatJob.m_nrb.getString("STEP_LOG_END_LINE") + lineSep);
            }
            else
            { // normal output
              output.append(stepLogs[i].getStepName() + ":" + FormatJob.m_nrb.getString("STEP_LOG_OUTPUT_HEADER") + lineSep);
              output.append(JobExecOutput.getLastNCharOutput(JobExecOutput.getOutputReader(c, stepLogs[i].getOutputID()), MAX_CHARS_OUTPUT));
              output.append(lineSep + FormatJob.m_nrb.getString("STEP_LOG_END_LINE") + lineSep);

            }
          }
        }
        return output.toString();
      }
      else 
      {
        return FormatJob.m_nrb.getString("STEP_LOG_NO_OUTPUT");
      }
    }
    catch (SQLException sqe)
    {
      // Read failures come back as text rather than being thrown, so the notification still goes
      // out with the error message in its step log section.
      return FormatJob.m_nrb.getString("STEP_LOG_ERROR")+sqe.getMessage();
    }
    catch (IOException ioe)
    {
      return FormatJob.m_nrb.getString("STEP_LOG_ERROR")+ioe.getMessage();
    }
  }
  
  // Returns the items that can be passed to an OS command.
  public OSCommandContent getOSCommandContents(Notification n, Connection c, ServletContext sc) throws NoContentsException
  {
    OSCommandContent contents = new OSCommandContent();  
    getJobStateChangeDetails(c, n, sc);
    contents.setOccurredTimestamp(m_occurred);
    contents.setLoggedTimestamp(m_logged);
    contents.setTargetTimezone(m_target_timezone);
    ArrayList items = new ArrayList();

    // Items use fixed names as keys so an OS command can pick them out by name; unlike the e-mail
    // path, the rule name and owner are added even when null.
    items.add(new ContentItem("JOB_NAME", m_job_name, null));
    items.add(new ContentItem("JOB_TYPE", m_job_type, null));
    items.add(new ContentItem("JOB_OWNER", m_job_owner, null));
    items.add(new ContentItem("JOB_STATUS", m_job_status, null));
    items.add(new ContentItem("TIMESTAMP", getTimestamp(m_occurred), null));
    items.add(new ContentItem("RULE_NAME", n.getRuleName(), null));
    items.add(new ContentItem("RULE_OWNER", n.getRuleOwner(), null));
    // Targets are numbered from 1, so two targets give NUM_TARGETS "2" and the entries
    // TARGET_NAME1, TARGET_TYPE1, TARGET_NAME2 and TARGET_TYPE2.
    items.add(new ContentItem("NUM_TARGETS", Integer.toString(m_target_names.length), null));

    for (int t = 0; t < m_target_names.length; t++)
    {
      items.add(new ContentItem("TARGET_NAME"+(t+1), m_target_names[t], null));
      String target_type_display = TargetMetricUtil.getLocalizedTargetTypeLabel(sc, Locale.getDefault(), m_target_types[t]);
      items.add(new ContentItem("TARGET_TYPE"+(t+1), target_type_display, null));
    }
    if (n.getSourceType() == 4 || n.getSourceType() == 5)
    {
      // Source type 4 reports its label under METRIC and type 5 under POLICY_RULE; the remaining
      // alert items are shared by both types.
      if (n.getSourceType() == 4)
        items.add(new ContentItem("METRIC", m_metric_label, null));
      else
        items.add(new ContentItem("POLICY_RULE", m_policy_label, null));
      items.add(new ContentItem("METRIC_VALUE", m_metric_value, null));
      // Context labels are localized for the first target's type.
      items.add(new ContentItem("VIOLATION_CONTEXT", ColumnInfo.getAlertContext(m_violation_context, sc, m_target_types[0]), null));
      items.add(new ContentItem("KEY_VALUE_NAME", ColumnInfo.getCompositeLabel(m_keys), null));
      items.add(new ContentItem("KEY_VALUE", ColumnInfo.getCompositeValue(m_keys), null));      
      items.add(new ContentItem("SEVERITY", m_violation_level, null));
    }
    contents.setItems(items);
    contents.setCommandLineArgs(c,n);
    return contents;  
  }

  // Returns an Java Content that can be passed to callback.
  public JavaContent getJavaContents(Notification n,Connection c,ServletContext sc) throws NoContentsException
  {
    // Passes the fields to the callback as stored, without link building or escaping.
    JavaContent contents = new JavaContent();  
    getJobStateChangeDetails(c, n, sc);
    contents.setJobName(m_job_name);
    contents.setJobType(m_job_type);
    contents.setJobOwner(m_job_owner);
    contents.setJobStatus(m_job_status);
    contents.setTargetNames(m_target_names);
    contents.setTargetTypes(this.m_target_types);
    contents.setOccurredTimestamp(m_occurred);
    contents.setLoggedTimestamp(m_logged);
    contents.setTargetTimezone(m_target_timezone);

    if (n.getSourceType() == 4 || n.getSourceType() == 5)
    {
      if (n.getSourceType() == 4)
      {
        contents.setMetricName(this.m_metric_name);
        contents.setMetricDisplayName(this.m_metric_label);
        contents.setMetricColumn(this.m_metric_column);
      }
      else
      {
        // For a policy source, m_metric_name holds the rule name, so it is passed as the policy
        // name.
        contents.setPolicyName(this.m_metric_name);
        contents.setPolicyDisplayName(this.m_policy_label);   
      }
      contents.setMetricValue(m_metric_value);
      contents.setKeys(m_keys);
      contents.setViolationLevel(m_violation_level);
      contents.setViolationContext(m_violation_context);     
    }

    contents.setRuleName(n.getRuleName());
    contents.setRuleOwner(n.getRuleOwner());  
    contents.setSourceType(n.getSourceType());
    contents.setDeviceContext(c,n);
    // Unlike the e-mail path, step output is fetched here for every job status.
    contents.setStepOutput(getStepOutput(c));
    return contents;  
  }

  public NotificationContent getPLSQLContents(Notification n, Connection c, ServletContext sc) throws NoContentsException
  {
    // This class provides no PL/SQL content; every call throws with an empty message.
    throw new NoContentsException(""); 
  }
  
  /**
   * Builds trap variables in a fixed order, each keyed by its identifier string.
   */
  public SNMPContent getSNMPContents(Notification n, Connection c, ServletContext sc) throws NoContentsException
  {
    SNMPContent contents = new SNMPContent();
   
    getJobStateChangeDetails(c, n, sc);

    contents.setOccurredTimestamp(m_occurred);
    contents.setLoggedTimestamp(m_logged);
    contents.setTargetTimezone(m_target_timezone);
    
    ArrayList items = new ArrayList();
    items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.2.1", m_job_name, null));
    items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.3.1", m_job_owner, null));
    items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.4.1", m_job_type, null));
    items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.5.1", m_job_status, null));
 
    // Targets are joined as "name (type)" with ", " between them, e.g. "db1 (Database), host1
    // (Host)".
    StringBuffer b = new StringBuffer("");
    for (int t = 0; t < m_target_names.length; t++)
    {
      if (t > 0)
        b.append(", ");
      b.append(m_target_names[t]); 
      b.append(" (");
      String target_type_display = TargetMetricUtil.getLocalizedTargetTypeLabel(sc, Locale.getDefault(), m_target_types[t]);
      b.append(target_type_display);
      b.append(")");      
    }
    items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.6.1", b.toString(), null));
    items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.7.1", getTimestamp(m_occurred), null));
    items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.8.1", n.getRuleName(), null));
    items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.9.1", n.getRuleOwner(), null));

    if (n.getSourceType() == 4 || n.getSourceType() == 5)
    {
      if (n.getSourceType() == 4)
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.10.1", this.m_metric_label, null));
      else
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.10.1", this.m_policy_label, null));
      items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.11.1", m_metric_value, null));
      items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.12.1", ColumnInfo.getAlertContext(m_violation_context, sc, m_target_types[0]), null));
      String label = ColumnInfo.getCompositeLabel(m_keys);
      // Null composite labels and values are sent as "" rather than null.
      items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.13.1", (label==null) ? "" : label, null));
      String value = ColumnInfo.getCompositeValue(m_keys);

      items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.14.1", (value==null) ? "" : value, null));      
      items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.15.1", m_violation_level, null));
    } else {
        // Non-alert sources send the same six identifiers with empty strings, so every trap
        // carries the same variable list whatever its source type.
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.10.1", "", null));
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.11.1", "", null));
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.12.1", "", null));
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.13.1", "", null));
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.14.1", "", null));      
        items.add(new ContentItem("1.3.6.1.4.1.111.15.1.2.1.15.1", "", null));
    }
    // Trap identifier named in the class comment; the target uptime value is fixed at 1.
    contents.setSnmpTrapOID(".1.3.6.1.4.1.111.15.2");
    contents.setTargetUptime(1);
    contents.setItems(items);
    return contents;
  }
    
  private void getJobStateChangeDetails(Connection conn, Notification n, ServletContext sc) throws NoContentsException
  {
    // Calls the procedure with the source GUID and the default locale's language and country, and
    // reads back one STRUCT of the MGMT_NOTIFY_JOB_SC type.
    String sql = "BEGIN EMD_NOTIFICATION.GET_JOB_STATE_CHANGE_DETAILS(?, ?, ?, ?); END;";
    OracleCallableStatement stmt = null; 
    try
    {
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
      Locale locale = Locale.getDefault(); //Send locale info.
      stmt.setRAW  (1, n.getSourceGUID());
      stmt.setString(2, locale.getLanguage());
      stmt.setString(3, locale.getCountry());    
      stmt.registerOutParameter(4, OracleTypes.STRUCT, "MGMT_NOTIFY_JOB_SC");
      stmt.execute();
      STRUCT result = stmt.getSTRUCT(4);
      // A null result means no state change was found; the GUID is formatted into the
      // NO_STATE_CHANGE message and thrown as NoContentsException.
      if (result == null)
      {
        Object  args[] = {n.getSourceGUID().stringValue()};
        String  fmsg  = FormatJob.m_nrb.getString("NO_STATE_CHANGE");
        throw new NoContentsException(MessageFormat.format(fmsg, args));
      }
      // Attributes are read by position, so this order must match the type: 0 to 3 job values, 4
      // and 5 target arrays, 6 time zone, 7 and 8 times, 9 status, 10 to 12 ids, 13 to 20 alert
      // values.
      Datum[] details = result.getOracleAttributes(); 
      // Null string attributes become "", so later length and startsWith checks do not meet null.
      m_job_name      = (details[0] == null) ? "" : details[0].stringValue();
      m_job_type      = (details[1] == null) ? "" : details[1].stringValue();
      m_job_type_nlsid= (details[2] == null) ? "" : details[2].stringValue();
      m_job_owner     = (details[3] == null) ? "" : details[3].stringValue();
      // A null target array leaves the field as it was.
      ARRAY names = (ARRAY)details[4];
      if (names != null)
        m_target_names = (String[])names.getArray();
      ARRAY types = (ARRAY)details[5];
      if (types != null)
        m_target_types = (String[])types.getArray();
      m_target_timezone = (details[6] == null) ? "" : details[6].stringValue();

      // Attributes 7 to 9 are read without a null check, so the procedure must always supply both
      // timestamps and a status number.
      m_logged        = details[7].timestampValue();
      m_occurred      = details[8].timestampValue();
      NUMBER i        = (NUMBER)details[9];
      m_job_status_id = i.intValue();
      m_job_status    = mapStatus(m_job_status_id);
      m_job_id        = (RAW)details[10];   
      m_execution_id  = (RAW)details[11]; 
      m_step_id       = (NUMBER)details[12];       
      // Attributes 13 onward are read only for source types 4 and 5; for other types the alert
      // fields keep their previous values.
      if (n.getSourceType() == 4 || n.getSourceType() == 5)
      {       
        m_label         = (details[13] == null) ? "" : details[13].stringValue();
        m_label_nlsid   = (details[14] == null) ? "" : details[14].stringValue();
        m_metric_name   = (details[15] == null) ? "" : details[15].stringValue();
        m_metric_column = (details[16] == null) ? "" : details[16].stringValue();
        m_metric_value  = (details[17] == null) ? "" : details[17].stringValue(); 
        //Get localized label. Depends on m_target_types.
        if (n.getSourceType() == 4)      
          m_metric_label  = TargetMetricUtil.getLocalizedLabel(sc, Locale.getDefault(), m_target_types[0], m_label, m_label_nlsid);
        else
          m_policy_label = m_label;
        // The numeric violation level is turned into display text by
        // FormatViolation.mapViolationLevel.
        NUMBER vl = (NUMBER) details[18];
        m_violation_level = FormatViolation.mapViolationLevel( vl.intValue());
        // Each key element is a STRUCT of label, nlsid and value; unlike context elements, its
        // attributes are read with no null defaults.
        ARRAY kdetails = (ARRAY) details[19];
        if (kdetails != null)
        {
          Datum[] key_items =  kdetails.getOracleArray(); 
          for (int k=0; k < key_items.length; k++)
          {
            STRUCT column  = (STRUCT) key_items[k];
            Datum[] cattrs = column.getOracleAttributes();
    	    	     	      
            m_keys.add(new ColumnInfo(cattrs[0].stringValue(), cattrs[1].stringValue(), cattrs[2].stringValue()));
          }
        } 
        // Context elements whose attribute array is null are skipped, and null attributes inside
        // an element become "".
        ARRAY ctx_details = (ARRAY) details[20];
        if (ctx_details != null)
        {
          Datum[] ctx_items =  ctx_details.getOracleArray(); 
          for (int c=0; c < ctx_items.length; c++)
          {
              STRUCT column  = (STRUCT) ctx_items[c];
              Datum[] cattrs = column.getOracleAttributes();
              if (cattrs != null)
              {
                String label = (cattrs[0] == null) ? "" : cattrs[0].stringValue();
                String nlsid = (cattrs[1] == null) ? "" : cattrs[1].stringValue(); 
                String value = (cattrs[2] == null) ? "" : cattrs[2].stringValue();
                                
                m_violation_context.add(new ColumnInfo(label, nlsid, value));
              }             
          }         
        }
      }    
    }
    catch (SQLException e)
    {
      // A SQL failure is reported as NoContentsException with the same NO_STATE_CHANGE message
      // plus the driver's text.
      Object  args[] = {n.getSourceGUID().stringValue()};
      String  fmsg  = FormatJob.m_nrb.getString("NO_STATE_CHANGE");
      throw new NoContentsException(MessageFormat.format(fmsg, args) + ": " + e.getMessage());
    }
    finally
    {
      // Closes the statement on every path, including when NoContentsException is thrown.
      JDBCUtil.close(stmt);
    }
  }
    
  /**
   * Does not check for a null message.
   */
  private String mapStatus(int s)
  {
    // Maps each status code to an m_jrb key; an unlisted code returns its decimal string, so 42
    // becomes "42".
    switch (s)
    {
      case SCHEDULED:
        return FormatJob.m_jrb.getString("STATUS_SCHEDULED");
      case EXECUTING:
          return FormatJob.m_jrb.getString("STATUS_EXECUTING");
      case ABORTED:                     
          return FormatJob.m_jrb.getString("STATUS_ABORTED");
      case FAILED:                      
          return FormatJob.m_jrb.getString("STATUS_FAILED");
      case COMPLETED:                     
          return FormatJob.m_jrb.getString("STATUS_COMPLETED");
      case SUSPENDED:                      
          return FormatJob.m_jrb.getString("");
      case AGENTDOWN_STATUS:
          return FormatJob.m_jrb.getString("STATUS_SUSPENDED_AGENT_DOWN");
      case STOPPED:                      
          return FormatJob.m_jrb.getString("STATUS_STOPPED");
      case SUSPENDED_LOCK_STATUS:
          return FormatJob.m_jrb.getString("STATUS_SUSPENDED_LOCK");
      case SUSPENDED_EVENT_STATUS:                      
          return FormatJob.m_jrb.getString("STATUS_SUSPENDED_EVENT");
      case SUSPENDED_BLACKOUT_STATUS:
          return FormatJob.m_jrb.getString("STATUS_SUSPENDED_BLACKOUT");
      case STOP_PENDING_STATUS:
          return FormatJob.m_jrb.getString("STATUS_STOP_PENDING");
      case SUSPEND_PENDING_STATUS:
          return FormatJob.m_jrb.getString("STATUS_SUSPEND_PENDING");
      case INACTIVE_STATUS:
          return FormatJob.m_jrb.getString("STATUS_INACTIVE");
      case QUEUED_STATUS:                      
          return FormatJob.m_jrb.getString("STATUS_QUEUED");
      case FAILED_RETRIED_STATUS:
          return FormatJob.m_jrb.getString("STATUS_RETRIED_FAILURE");
      case WAITING_STATUS:                      
          return FormatJob.m_jrb.getString("STATUS_WAITING");
      case SKIPPED:                      
          return FormatJob.m_jrb.getString("STATUS_SKIPPED");     
      default:
        return Integer.toString(s);
    }
  }
 
      
 private String getTimestamp(Timestamp t)
  {
    // Offset zones gain a GMT prefix, so "+05:30" becomes "GMT+05:30", while region ids and ""
    // pass through unchanged; the zone string must be non-null, which getJobStateChangeDetails
    // ensures by storing "" for null.
    String region = m_target_timezone;
    
    if (region.startsWith("+") || region.startsWith("-"))
	    {
      region = "GMT" + region;
	    }

    return NLSUtil.getFormattedDateWithTZ(Locale.getDefault(), t, region, false);
  }
}
