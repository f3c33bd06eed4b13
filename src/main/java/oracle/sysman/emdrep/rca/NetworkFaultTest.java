/*
 * Runs the network connectivity check of a root cause analysis. It asks the network target's
 * agent, through a command handler, to test the service's component and beacon hosts, then reads
 * back which connectivity violations were correlated with the service's RCA event. evaluateTest
 * drives the flow: testNetwork first triggers collection, where errors are only logged, and then
 * looks up results in two queries. The first query fetches a semicolon-separated event id list
 * stored under the RCA event's severity GUID, and the second fetches the matching current
 * violations. Each violation becomes an Event, the test is marked failed, and its confidence is
 * based on the oldest violation's collection time.
 */
package oracle.sysman.emdrep.rca;

import java.net.InetAddress;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.comm.NVProperty;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.ValueRow;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class NetworkFaultTest extends FaultTest {
  private static final String GET_NET_CORR_SQL =
    "SELECT c.string_value"
    + " FROM   mgmt_current_metrics c, mgmt_metrics m, mgmt_targets t"
    + " WHERE  t.target_guid = HEXTORAW(?)"
    + " AND    m.metric_name = ?"
    + " AND    m.metric_column = ?"
    + " AND    m.target_type = t.target_type"
    + " AND    t.type_meta_ver = m.type_meta_ver"
    + " AND    (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ')"
    + " AND    (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ')"
    + " AND    (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ')"
    + " AND    (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ')"
    + " AND    (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ')"
    + " AND    c.target_guid = t.target_guid"
    + " AND    c.metric_guid = m.metric_guid"
    + " AND    c.key_value = ? ";


  /**
   * Passed through MessageFormat before use, so each doubled quote here becomes one quote and {0}
   * is replaced by the bind placeholders from getKeyInList.
   */
  private static final String GET_NET_EVENTS_SQL = 
    "SELECT v.violation_guid, v.collection_timestamp, v.message, v.message_nlsid,"
    + " v.message_params, v.key_value"
    + " FROM     mgmt_current_violation v, mgmt_targets t, mgmt_metrics m"
    + " WHERE  t.target_guid = HEXTORAW(?)"
    + " AND    m.metric_name = ?"
    + " AND    m.metric_column = ?"
    + " AND    m.target_type = t.target_type"
    + " AND    t.type_meta_ver = m.type_meta_ver"
    + " AND    (t.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = '' '')"
    + " AND    (t.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = '' '')"
    + " AND    (t.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = '' '')"
    + " AND    (t.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = '' '')"
    + " AND    (t.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = '' '')"
    + " AND    v.target_guid = t.target_guid"
    + " AND    v.policy_guid = m.metric_guid"
    + " AND    v.key_value in ({0}) ";

  /**
   * Pieces of the argument string sent to the agent's NetworkCommand metric; buildCommandArgs
   * shows how they combine.
   */
  public static final String NETWORK_COMMAND_ARGS_PROP_NAME = "commandargs";
  public static final String NETWORK_COMMAND_TYPE_ARG = "com_type";
  public static final String NETWORK_COMMAND_REQUEST_ARG = "req_event_id";
  public static final String NETWORK_COMMAND_IP_ARG = "ip_addresses";
  public static final String NETWORK_COMMAND_TYPE_REQUEST = "request";
  public static final String NETWORK_COMMAND_EVENT_DELIM = ";";
  public static final String NETWORK_COMMAND_IP_DELIM = ",";
  public static final String NETWORK_COMMAND_ARG_PREF = "--";
  public static final String NETWORK_COMMAND_ARG_EQ = "=";
  public static final String NETWORK_CMD_HANDLER_OK = "ok";

  /**
   * Ties the test to the network target's connectivity state metric, scoped to the analysed
   * service, with a blank key and a default critical threshold of 1 under operator 2.
   */
  protected NetworkFaultTest(RootCauseAnalysis rca, Target service, Target network) 
  {
    setGuid(GUIDGen.generateGUID("network;NetworkConnectivity;State"));
    setTarget(network);
    setRca(rca);
    setScopeObject(rca.getService());
    setScopeGuid(rca.getService().getGuid());
    setRawKey(" ");
    setThresholdSource(1);
    setMetric(((NetworkTarget)network).getNetworkConnectivityMetric());
    MetricThreshold thr = new MetricThreshold(getGuid(), 2);
    thr.addByKey(null, "1", true);
    setRcaThreshold(thr);
  }
  @Override
  protected ArrayList evaluateTest() throws SQLException {
    try {
      getRca().startStep(RcaStep.EVALUATE_TEST, this);
      // Reset so a repeated evaluation does not keep the previous run's outcome.
      setFailed(Boolean.FALSE);
      setEvents(null);
      ArrayList events = null;
      Date oldestEventTime = null;
      ArrayList severities = testNetwork();
      if (severities != null && !severities.isEmpty()) {
        Severity severity = null;
        events = new ArrayList();
	Iterator sevIt = severities.iterator();
	while (sevIt.hasNext()) {
	  severity = (Severity)sevIt.next();
	  Event event = new Event(getRca(), severity, this);
	  event.getEventAction(getRca());
	  events.add(event);
	  // Tracks the earliest collection time across all violations; it sets the test confidence
	  // below.
	  if (oldestEventTime == null) {
	    oldestEventTime = severity.getCollectionTimestamp();
	  } else if (severity.getCollectionTimestamp().before(oldestEventTime)) {
	    oldestEventTime = severity.getCollectionTimestamp();
	  }
	}
        setFailed(Boolean.TRUE);

	setTestConfidence(oldestEventTime);
        // The step status shows the message of the last severity in the list.
        getRca().setStepStatus(severity.getMessage(), 
			       severity.getMessageNlsId(), 
			       severity.getMessageParams(), 
			       "RcaCause");
      } else {
        getRca().setStepStatus(getRca().getString("TEST_SUCCEEDED"),
                               "TEST_SUCCEEDED",
                               null,
                               "RcaOk");
      }
      // Null here means no violation was found; the finally block still records a possible
      // confidence of 10 and ends the step.
      return events;
    } catch (SQLException sqlEx) {
      getRca().logException(sqlEx);
    } catch (RcaException rcaEx) {
      getRca().logException(rcaEx);
    } finally {
      setTestConfidencePossible(10);
      getRca().updateConfidence
	(getConfidencePossible(), getConfidenceActual(), 
	 0);
      getRca().endStep();
    }
    // Reached only after a caught SQL or RCA exception, which is logged and not passed on.
    return null;
  }
  
  /**
   * returns a non-null value if the test fails
   **/
  protected ArrayList testNetwork() throws SQLException, RcaException {
    // Collection failures are only logged; the lookup below still runs against whatever the
    // repository holds.
    try {
      collectNetworkEvents();
    } catch(SQLException e) {
      s_log.error(e);
    } catch(RcaException e) {
      s_log.error(e);
    }

    ArrayList severities = null;
    try {
      severities = lookupNetworkEvents();
    } catch(SQLException e) {
      s_log.error(e);
      // Lookup failures set a short collection-error status before rethrowing.
      getRca().setStepStatus(getRca().getString("COLLECTION_ERROR_SHORT"), "COLLECTION_ERROR_SHORT",
			     null);
      throw e;
    }
    return severities;
  }

  private void collectNetworkEvents() throws SQLException, RcaException {
    NetworkTarget network = (NetworkTarget)getTarget();
    // Failed beacon hosts and the network's component hosts together form the address list passed
    // to the agent.
    ArrayList beaconHosts = network.getFailedBeaconHosts(getRca());
    ArrayList componentHosts = network.getComponentHosts(getRca());    

    invokeCommandHandler(componentHosts, beaconHosts);
  }

  private ArrayList lookupNetworkEvents() throws SQLException {
    OracleConnection conn = null;
    OraclePreparedStatement stmt = null;
    ResultSet cursor = null;
    String eventIdList = null;
    
    try {
      conn = getRca().getConnection();
      stmt = (OraclePreparedStatement)conn.prepareStatement(GET_NET_CORR_SQL);
      stmt.setString(1, getTarget().getGuid());
      stmt.setString(2, "NetworkCorrelation");
      stmt.setString(3, "NetworkEventList");
      stmt.setString(4, getRca().getService().getRcaEvent().getSeverity().getGuid());
      cursor = stmt.executeQuery();
      
      // If several rows match, the last one read wins.
      while (cursor.next()) {
	eventIdList = cursor.getString(1);
      }
    } finally {
      JDBCUtil.close(stmt, cursor);
    }

    if (eventIdList == null)
      return null;

    String eventIds[];
    // String.split drops trailing empty strings, so a value such as ";;" yields no ids and the
    // method returns null.
    eventIds = eventIdList.split(NETWORK_COMMAND_EVENT_DELIM);
    
    if (eventIds == null || eventIds.length == 0) {
      return null;
    }

    ArrayList severities = new ArrayList();
    try {
      conn = getRca().getConnection();
      // For ids "a;b;c" the placeholder list is "?,?,?", and the ids bind to parameters 4, 5 and 6
      // after the target GUID, metric name and column.
      String sql = MessageFormat.format(GET_NET_EVENTS_SQL, new String[]{getKeyInList(eventIds)});
      stmt = (OraclePreparedStatement)conn.prepareStatement(sql);
      stmt.setString(1, getTarget().getGuid());
      stmt.setString(2, "NetworkConnectivity");
      stmt.setString(3, "State");
      for (int i = 0; i < eventIds.length; i++) {
	stmt.setString(i + 4, eventIds[i]);
      }
      cursor = stmt.executeQuery();

      while (cursor.next()) {
	Severity sev = new Severity(cursor.getString("VIOLATION_GUID"));
	sev.setCollectionTimestamp(cursor.getTimestamp("COLLECTION_TIMESTAMP"));
	sev.setMessage(cursor.getString("MESSAGE"));
	sev.setMessageNlsId(cursor.getString("MESSAGE_NLSID"));
	sev.setMessageParams(cursor.getString("MESSAGE_PARAMS"));
	sev.setKeyValue(cursor.getString("KEY_VALUE"));
	sev.setMetric(getMetric());
	sev.setTarget(getTarget());
	sev.setLoaded(true);
	severities.add(sev);
      }
    } finally {
      JDBCUtil.close(stmt, cursor);
    }
    return severities;
  }

  /**
   * Returns where-clause parameters for list of keys
   */
  public String getKeyInList(String[] eventIds) {
    StringBuffer clause = new StringBuffer(); 
    for (int i=0; i<eventIds.length; i++)
      {
	clause.append("?");
	if (i < eventIds.length-1) clause.append(",");
      }
    return clause.toString();
  } 
  
  /**
   * Sends the command-args property as a query for the NetworkCommand metric to the agent at the
   * network target's URL. Only the first value of the first returned row is checked. A status
   * other than "ok" is logged at debug level and does not fail the call, while any exception is
   * wrapped in an RcaException.
   */
  private void invokeCommandHandler(ArrayList hosts, ArrayList beaconHosts) throws RcaException {
    try {
      Exception collExc = null;
      MetricQuery query = new MetricQuery(getTarget().getType(), getTarget().getName(),
					  "NetworkCommand");
      
      query.addNVProperty(new NVProperty(NETWORK_COMMAND_ARGS_PROP_NAME, buildCommandArgs(hosts, beaconHosts)));
      EMDClient client = getRca().getRcaMgr().getEmdClient(getTarget().getEmdUrl());
      MetricResult result = client.getMetric(query, false);

      boolean cmdHandlerSuccess = false;
      Vector rows = result.getValueRows();
      if (rows != null && rows.size() > 0) {
        ValueRow row = (ValueRow)rows.elementAt(0);
        if (row.getValues() != null && row.getValues().size() > 0) {
          String status = row.getValue(0);
          cmdHandlerSuccess = NETWORK_CMD_HANDLER_OK.equals(status);
        }
      }
      if (!cmdHandlerSuccess && s_log.isDebugEnabled()) {
        s_log.debug("NetworkFaultTest: command handler did not return status");
      }
    } catch(Exception e) {
      throw new RcaException(e);
    }    
  }
  
  /**
   * Produces space-separated --name=value pairs with a trailing space, for example
   * "--com_type=request --req_event_id=G --ip_addresses=A,B " where G is the RCA event's severity
   * GUID.
   */
  private String buildCommandArgs(ArrayList hosts, ArrayList beaconHosts) {
    StringBuffer buf = new StringBuffer();
    buf.append(getArg(NETWORK_COMMAND_TYPE_ARG, NETWORK_COMMAND_TYPE_REQUEST));
    buf.append(getArg(NETWORK_COMMAND_REQUEST_ARG, 
		      getRca().getService().getRcaEvent().getSeverity().getGuid()));
    buf.append(getArg(NETWORK_COMMAND_IP_ARG, buildHostList(hosts, beaconHosts)));
    return buf.toString();
  }
    
  private String getArg(String argName, String argValue) {
    return (NETWORK_COMMAND_ARG_PREF + argName +
	    NETWORK_COMMAND_ARG_EQ + argValue + " ");
  }

  /**
   * Resolves a host name to its textual IP address; if the lookup throws, the error is logged and
   * the name itself is returned, and a null host yields null.
   */
  private static String getIpAddr(String host) {
    String ipAddress = null;
    if (host != null) {
      try {
	ipAddress = InetAddress.getByName(host).getHostAddress();
      } catch(Exception e) {
	s_log.error(e);
      }
    }
    if (ipAddress == null) {
      ipAddress = host;
    }
    return ipAddress;
  }

  /**
   * Lists component hosts that are not beacon hosts first, then every beacon host, so each beacon
   * host appears once. With hosts [h1, h2] and beacons [h2, h3] the result is the addresses of h1,
   * h2 and h3 joined by commas.
   */
  private String buildHostList(ArrayList hosts, ArrayList beaconHosts) {
    StringBuffer buf = new StringBuffer();

    int n = 0;
    if (hosts != null) {
      Iterator h = hosts.iterator();
      while(h.hasNext()) {
	// beaconHosts are not guaranteed to be in non-beacon hosts list, so we do the check
	String host = (String)h.next();
	if (beaconHosts != null && !beaconHosts.contains(host)) {
	  // n counts entries written so far across both loops, so the delimiter goes only between
	  // entries.
	  if (n > 0) {
	    buf.append(NETWORK_COMMAND_IP_DELIM);
	  }
	  buf.append(getIpAddr(host));
	  n++;
	}
      }
    }
    
    if (beaconHosts != null) {
      Iterator h = beaconHosts.iterator();
      while(h.hasNext()) {
	String host = (String)h.next();
	if (n > 0) {
	  buf.append(NETWORK_COMMAND_IP_DELIM);
	}
	buf.append(getIpAddr(host));
	n++;
      }
    }

    return buf.toString();
  }

  static final Category s_log = Category.getInstance("em.rca");
}
