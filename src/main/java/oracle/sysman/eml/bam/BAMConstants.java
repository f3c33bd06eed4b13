package oracle.sysman.eml.bam;

/*
   DESCRIPTION
    This class is used to hold all the string constants used in BAM package
 */

/**
 * <code>BAMConstants</code> class holds all the string constants used by other
 * classes in this package  
 */
public class BAMConstants extends Thread
{
  // Start of constants used in Datahub Selection Servlet
  /**
   * Used for BAM inbound notification rule name
   */
  public static final String _BAMPREFIX = "_";

  /**
   * Used for BAM inbound notification device name
   */
  public static final String _DEVICESUFFIX = "NotifyDevice";

  /**
   * Used for BAM inbound notification rule name
   */
  public static final String _RULESUFFIX = "NotifyRule";

  // End of constants used in DatahubSelection Servlet

  // Start of constants used in subscriber
  /**
   * Used to lookup topic connection factory using JNDI
   */
  public static final String _TOPICFACTORY = "jms/EMSYSTopicConnectionFactory";

  /**
   * Topic name used for publishing target's 'Define target' events
   */
  public static final String _TARGETSTOPIC = "jms/EMSYSTargetsTopic";

  /**
   * Topic name used for publishing Metric definition data
   */
  public static final String _METRICSTOPIC = "jms/EMSYSMetricsTopic";

  /**
   * Topic name used for publishing Metric collection data
   */
  public static final String _METRICSDATATOPIC = "jms/EMSYSMetricsDataTopic";

  /**
   * Topic used for publishing alert data
   */
  public static final String _ALERTTOPIC = "jms/EMSYSAlertsDataTopic";

  /**
   * Topic used for publishing targets changed status to down/up
   */
  public static final String _TARGETSTATUSTOPIC = "jms/EMSYSTargetStatusTopic";

  /**
   * Topic used to subscribe security filter information
   */
  public static final String _SECURITYFILTERTOPIC =
    "jms/EMSYSSecurityFilterTopic";

  /**
   * Session name used by subscribers
   */
  public static final String _SESSIONNAME = "SessionName";
  // End of constants used in subscriber

  // Start of constants for XML processing data
  /**
   * This is xml tag used to save user name
   */
  public static final String _USERNAME = "UserName";

  /**
   * This is xml tag used to save target Guid information
   */
  public static final String _TARGETGUID = "TargetGUID";

  /**
   * This is xml tag used to save metric Guid information
   */
  public static final String _METRICGUID = "MetricGUID";

  /**
   * This is xml tag used to save string value of the metric
   */
  public static final String _STRINGVALUE = "StringValue";

  /**
   * This is xml tag used to save value of the metric
   */
  public static final String _VALUE = "Value";

  /**
   * This is xml tag used to save timestamp information of the metric
   */
  public static final String _TIMESTAMP = "Timestamp";

  /**
   * This is xml tag used to save key value of the metric
   */
  public static final String _KEY_VALUE = "KeyValue";

  /**
   * This is xml tag used to save target name information
   */
  public static final String _TARGETNAME = "TargetName";

  /**
   * This is xml tag used to save target type information
   */
  public static final String _TARGETTYPE = "TargetType";

  /**
   * This is xml tag used to save metric name information
   */
  public static final String _METRICNAME = "MetricName";

  /**
   * This is xml tag used to save metric column name information
   */
  public static final String _METRICCOLUMN = "MetricColumn";

  /**
   * This is xml tag used to string value of alert message
   */
  public static final String _MESSAGE = "Message";

  /**
   * This is xml tag used to save message id of the alert message
   */
  public static final String _MESSAGEID = "MessageId";

  /**
   * This is xml tag used to save message parameters of the alert message
   */
  public static final String _MESSAGEPARAMS = "MessageParams";

  /**
   * This is xml tag used to save severity of alert.
   */
  public static final String _SEVERITY = "Severity";

  /**
   * This is the status for the 'Target Status' messages sent
   */
  public static final String _STATUS = "Status";

  // Start of tags used for generate xml message
  /**
   * This is xml tag used to save content of root element and is used 
   * to generate the xml document
   */
  public static final String _ROOTELEMENT = "EMSYSData";

  /**
   * This is xml tag used to save metric data information
   */
  public static final String _METRICELEMENT = "Metric";

  /**
   * This is xml tag used to save alert information in xml document
   */
  public static final String _ALERTELEMENT = "Alert";

  /**
   * This is xml tag used to save target information in xml document
   */
  public static final String _TARGETELEMENT = "Target";

  /**
   * This is xml tag used to save metric data information in xml document
   */
  public static final String _METRICDATAELEMENT = "MetricData";

  /**
   * This is xml tag used to save target status change information in the
   * xml document
   */
  public static final String _TARGETSTATUSELEMENT = "TargetStatus";

  /**
   * This is xml tag used to save the security filter changes information
   */
  public static final String _SECURITYFILTERELEMENT = "SecurityFilter";

  /**
   * This is xml tag used to save categoty information with metric data.
   */
  public static final String _CATEGORY = "Category";

  /**
   * This is xml tag used to save producer id information of metric data.
   */
  public static final String _PRODUCERID = "ProducerID";

  /**
   * This is xml tag used to save key(1) information of metric data.
   */
  public static final String _KEY1 = "Key1";

  /**
   * This is xml tag used to save key(2) information of metric data.
   */
  public static final String _KEY2 = "Key2";

  /**
   * This is xml tag used to save key(3) information of metric data.
   */
  public static final String _KEY3 = "Key3";

  /**
   * This is xml tag used to save key(4) information of metric data.
   */
  public static final String _KEY4 = "Key4";

  /**
   * This is xml tag used to save key(5) information of metric data.
   */
  public static final String _KEY5 = "Key5";
  // End of tags used for generate xml message

  // Constants used by message processors

  /**
   * First message window of 60 mins is used to get all the data from 
   * emsys publish history table while retrieving the messages
   */
  public static final int _FIRST_MSG_WINDOW_MINS = 60;

  /**
   * Timewindow for retrieving the data from emsys publish history table 
   * while retrieving messages
   */
  public static final int _MSG_INTERVAL_GAP_SECS = 2;  // secs

  /*
   * Maximum rows fetched for retrieving messages per metric
   */
  public static final int _MAX_ROWS_PER_METRIC = 100;

  /*
   * Start of name spaces for outbound metric and inbound events 
   */
  public static final String _ROOT_NS =
    "http://xmlns.oracle.com/EnterpriseManager/DataExchange/10203/";
  /**
   * Prefix paired with the namespaces below when elements are written or matched. It is kept apart
   * from the URIs so a URI can be bound to the prefix once and element names written as "de:" plus
   * a local name. Changing it changes every qualified name built from it, but not the namespace
   * URIs themselves.
   */
  public static final String _NS_PREFIX = "de:";
  /**
   * Derived from _ROOT_NS, so this resolves to the root URI followed by "InboundEvents/", ending
   * in ".../DataExchange/10203/InboundEvents/". The trailing slash on _ROOT_NS is what keeps the
   * two parts apart. If the root is edited without its final slash, this becomes
   * ".../10203InboundEvents/", a different namespace, and documents using the old URI would no
   * longer match. Namespace URIs are compared as exact strings, so case, slashes and spelling must
   * stay the same on both sides of the exchange.
   */
  public static final String _INBOUND_EVENT_NS =
    _ROOT_NS + "InboundEvents/";
  /**
   * Built the same way as the inbound namespace, giving ".../DataExchange/10203/OutboundData/".
   * Both namespaces share one root, so changing _ROOT_NS moves inbound and outbound together.
   * Because static final String fields built by concatenating constants are compile-time
   * constants, classes that reference these fields copy the value into themselves. After changing
   * the root or suffix, every such class must be recompiled, or it keeps the old URI.
   */
  public static final String _OUTBOUND_METRICS_NS =
    _ROOT_NS + "OutboundData/";
}
