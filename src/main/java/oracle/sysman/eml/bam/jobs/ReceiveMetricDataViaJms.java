/*
 * Job command that pulls messages from the JMS topics of every data source in an inbound session
 * on a named hub and stores them in the repository. executeCommand looks up the hub's JMS
 * settings, receives each source's messages and sends them down one of two paths. Event sources
 * become alerts passed to the inbound event processor. Other sources have each listed KPI
 * bulk-inserted as a row of the Business metric on the source's service target. Every run shares
 * the static parser, bulk inserter, date format and event processor, and locks the parser and the
 * date format while using them. Once all sources are done, the received count and receive time for
 * each kind are written as diagnostics on the session.
 */
package oracle.sysman.eml.bam.jobs;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.collections.MetricCollectionsBulkInsert;
import oracle.sysman.emSDK.collections.MetricResult;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.InboundEventProcessor;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.DataSource;
import oracle.sysman.eml.bam.config.InboundDataSession;
import oracle.sysman.eml.bam.config.Metric;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.util.ElementMarshaller;
import oracle.sysman.eml.bam.util.JmsEncoder;
import oracle.sysman.eml.bam.util.Util;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.apache.log4j.Category;

/**
 * This job receives the Indicators and Alerts thru JMS from the remote Data Hubs.
 * The KPI values are filled in the "Business" metric. The events received are
 * raised as alerts.
 */

public class ReceiveMetricDataViaJms implements CommandExecutor, LongRunningCommand
{
	private static final Category m_log = Category.getInstance(ReceiveMetricDataViaJms.class);	
	/**
	 * Joins the data source name and the KPI name into the key of each inserted row; source Orders
	 * with KPI Total gives Orders_Total.
	 */
	private static final char _KPI_SEPARATOR = '_';
	public static final String jobName = "ReceiveMetricDataViaJms";
	public static final String SESSIONNAME_PARAM = "sessionName";
	public static final String HUBNAME_PARAM = "hubName";
	/**
	 * Target type, metric and column that incoming indicators are written to; executeCommand also
	 * resolves the column's metric GUID from these three values.
	 */
	private static final String _TARGET_TYPE = "generic_service";
	private static final String _METRIC_NAME = "Business";
	private static final String _METRIC_COLUMN_NAME = "BusinessValue";
	/**
	 * Fallback alert credentials, used only when the config properties below are not set.
	 */
	private static final String _USERNAME = "sysman";
	private static final String _PASSWORD = "CHANGE_ME";
	private static final String _USERNAME_PROPERTY = "oracle.sysman.eml.bam.alertUserName";
	private static final String _PASSWORD_PROPERTY = "oracle.sysman.eml.bam.alertPassword";
	private static final String _ALERT = "Alert";
	private static final String _DEFAULT_SEVERITY = "INFORMATIONAL";
	/**
	 * Key in the extracted message values that holds the reading time rather than a KPI or alert
	 * field.
	 */
	private static final String _TIMESTAMP = "Timestamp";
	
	private static CommandManager m_manager = null;
	/**
	 * Resolved on the first run and cached in a static field, so later runs skip the repository
	 * lookup.
	 */
	private static byte[] businessValueGuid = null;
	
	/**
	 * Each static initializer below logs a construction failure and leaves its field null. A run
	 * that then reaches the null instance gets a NullPointerException, which the per-message
	 * handlers log.
	 */
	private static InboundEventProcessor eventProcessor = initEventProcessor();

	private static InboundEventProcessor initEventProcessor() {
		try {
			return new InboundEventProcessor();
		} catch (Exception e) {
			m_log.error(e,e);
			return null;
		}
	}

	private static DOMParser parser = initDOMParser();

	private static DOMParser initDOMParser() {

		DOMParser parser = null;

		try {
			parser = new DOMParser();
			// Sets the parser's entity-reference expansion attribute to false before the parser is
			// first used.
			parser.setAttribute("oracle.xml.parser.XMLParser.ExpandEntityRef", Boolean.FALSE);
			parser.showWarnings(true);
		} catch (Exception e) {
			m_log.error(e,e);		// Log the problem instead
		}
		
		return parser;
	}


	private static MetricCollectionsBulkInsert mcbi = initMCBI();
	
	private static MetricCollectionsBulkInsert initMCBI() {
		try {
			return new MetricCollectionsBulkInsert();
		} catch (Exception e) {
			m_log.error(e,e);
		}
		
		return null;
	}

	/**
	 * Second timestamp format, tried when a value is not in JDBC escape form: month/day/year, then
	 * hours:minutes:seconds on a 24-hour clock.
	 */
	private static SimpleDateFormat sdf = initSDF();
	
	private static SimpleDateFormat initSDF() {
		try {
			return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		} catch (Exception e) {
			m_log.error(e,e);
		}
		
		return null;
	}
	
	public ReceiveMetricDataViaJms() {
	}

	/**
	 * Returns {5, 5} after all sources are processed and {4, 4} when any step throws. It returns
	 * {4, 1} when the session parameter is missing or empty, and null when the hub parameter is
	 * missing or empty. Failures inside a single message are absorbed by the helpers, so only the
	 * lookups, a JMS receive or a helper's own exception end the run early.
	 */
	public int[] executeCommand(String commandName, java.util.HashMap commandParams, oracle.sysman.emSDK.job.CommandManager commandManager)
	{
		String sessionName = null;
		String hubName = null;
		Connection conn = null;
		
		try
		{
			conn = commandManager.getConnection();
			m_manager = commandManager;
			
			// A null result leaves the field null, so the lookup is repeated on the next run.
			if (businessValueGuid == null)
				businessValueGuid = Metric.getMetricGuid(_TARGET_TYPE, _METRIC_NAME, _METRIC_COLUMN_NAME, conn); 
			
			sessionName = (String) commandParams.get(SESSIONNAME_PARAM);
			if ( (sessionName == null) || (sessionName.equalsIgnoreCase("")) )
			{
				m_log.error ("Missing mandatory " + SESSIONNAME_PARAM + " parameter for " + jobName + " job");
				return new int[]{4, 1};
			}
			
			hubName = (String) commandParams.get(HUBNAME_PARAM);
			if ( (hubName == null) || (hubName.equalsIgnoreCase("")) )
			{
				m_log.error ("Missing mandatory" + HUBNAME_PARAM + " parameter for " + jobName + " job");
				return null;
			}
			
            
            if(m_log.isInfoEnabled()) {
				m_log.info("In " + jobName + "::executeCommand job for session: " + sessionName 
		        		+ "  for hub: " + hubName);
            }
			DataHub server  = DataHub.getDataHubFromName(hubName, conn);
	        // One JMS client built from the hub's provider URL and credentials serves every source
	        // in the session; each receive still passes the source's own topic user and password.
	        JmsEncoder jmsEncoder = new JmsEncoder(server.getJndiProviderURL(), server.getUserName(), server.getPassword());

			int indicatorsReceived = 0;
			int eventsReceived = 0;
			Timestamp indicatorTimestamp = null;
			Timestamp eventTimestamp = null;

            Iterator sourceMsgs = DataSource.getInboundSessionSources(sessionName, conn).iterator();
			DataSource dataSource = null;
            List msgs = null;

            while (sourceMsgs.hasNext())
			{	
            	dataSource = (DataSource) sourceMsgs.next();
                if(m_log.isDebugEnabled()) {
                    m_log.debug("Getting data for source: " + dataSource.getName() 
                    		+ " using the topic: " + dataSource.getTopicName() + " with factory: " + dataSource.getTopicConnectionFactory() 
                    		+ " using the subscriber: " + dataSource.getSubscriber());
                }
				
				// Resolves the service target that owns this source within the session; both
				// insert paths write against that target.
				byte[] serviceGuid = DataSource.getDataSourceTargetGuid(InboundDataSession.getInboundSessionGuid(sessionName, conn), dataSource.getName(), conn);
				msgs = jmsEncoder.receiveMsgsViaJmsTopic(dataSource.getTopicConnectionFactory(), dataSource.getTopicName(), 
                        dataSource.getSubscriber(), dataSource.getUserName(), dataSource.getPassword());
			
                if(!msgs.isEmpty()) // got some data from the server
                {
					// Events and indicators keep separate counts and times so that each kind gets
					// its own diagnostic row below.
					if(dataSource.isEventType())
					{
						eventsReceived += msgs.size();
						if(m_log.isInfoEnabled())
							m_log.info (" Received " + msgs.size() + " alerts for the data source: " + dataSource.getName());

						// Just use the current timestamp for event handling
						eventTimestamp = new Timestamp(System.currentTimeMillis());

						validateMsgsAndInsertEvents(serviceGuid, msgs, conn);
					}
					else {
						// Messages are counted before the KPI-name check, so a source with no KPI
						// names still adds to the received count even though nothing is inserted.
						indicatorsReceived += msgs.size();
						if(m_log.isInfoEnabled())
							m_log.info (" Received " + msgs.size() + " metrics for the data source: " + dataSource.getName());

						if(dataSource.getKpiNames().size() == 0)
                    		continue;	// no kpi names found for this data source, so nothing to insert

						// Overwritten for each indicator source that gets this far; only the last
						// time is written, together with the total count.
						indicatorTimestamp = new Timestamp(System.currentTimeMillis());
						validateMsgsAndInsertIndicators(serviceGuid, dataSource, msgs, conn);
					}
                }
			}

            // Once all of the interval data is retrieved, store the diag info (1 = alerts, 0 = indicators).
            if(eventsReceived > 0){
                // Writes a row only when at least one message of that kind arrived; a run that
                // received nothing writes no diagnostic row.
                RepoUtil.addLastReceivedDiagToDataSession(InboundDataSession.getInboundSessionGuid(sessionName, conn), 1, eventTimestamp, 
					eventsReceived, conn);
            }
            if(indicatorsReceived > 0){
                RepoUtil.addLastReceivedDiagToDataSession(InboundDataSession.getInboundSessionGuid(sessionName, conn), 0, indicatorTimestamp, 
					indicatorsReceived, conn);
            }
        }catch (Exception e)
		{
	    	m_log.error(e,e);
			return new int[]{4, 4};
		}
		if(m_log.isInfoEnabled()) {
	        m_log.info(jobName + " job executed successfully for session: " + sessionName 
	        		+ "  for hub: " + hubName);
		}        	
        return new int[]{5, 5}; 
   	}
        


	    /**
	     * Parses each indicator message and bulk-inserts every listed KPI into the Business metric
	     * of the service; a single bad KPI or message is logged and skipped, and the
	     * remaining messages are still processed.
	     */
	    private static void validateMsgsAndInsertIndicators(byte[] serviceGuid, DataSource dataSource, List msgs, Connection conn) throws Exception {
    		XMLDocument xDoc = null;
            Hashtable result = null;
            Enumeration resultEnumer = null;
            Iterator msgsIter = msgs.iterator();
			List kpiNames = dataSource.getKpiNames();
        	String dsNamespace = dataSource.getNamespace();
        	String dsName = dataSource.getName();
			Timestamp timestamp = null;
			String kpi = null;
    		// The map and the one-slot array are reused for every KPI, so each bulk insert carries
    		// exactly one row with one column value.
    		HashMap metrics = new HashMap();
    		MetricResult[] mr = new MetricResult[1];
			// The service name and type are looked up once. A null for either throws, which ends
			// the whole job run with {4, 4}.
			String targetName = Target.getTargetName(serviceGuid, conn);
			String targetType = Target.getTargetType(serviceGuid, conn);
			String message = null;
			int count = 0;

            if(m_log.isInfoEnabled()) {
                m_log.info(new StringBuilder().append("Inserting data into service: ").append(targetName).append("").append(" with type is: ").append(targetType).toString());
            }
			
			if(targetName == null || targetType == null) {
				m_log.error("Invalid service istance: " + targetName);
				throw new Exception("Invalid service istance: " + targetName);
			}
			
        	try {
            	while(msgsIter.hasNext()) {
					message = (String) msgsIter.next();
					try {

					// The shared static parser is locked while in use, so concurrent runs of this job
					// parse one at a time.
					synchronized (parser) {
						parser.parse(new StringReader(message));
		    			xDoc = parser.getDocument();
					}

					// The root element must match the data source's name and namespace; a message
					// that does not match is logged and skipped whole.
					if(!ElementMarshaller.validateRootName(xDoc, dataSource.getName(), dataSource.getNamespace())) {
						m_log.error("Incoming message element name [<" + ElementMarshaller.getRootNS(xDoc)
								+ "> " + ElementMarshaller.getRootName(xDoc) + "] doesn't match the dataSource name : [<" 
								+ dsNamespace + "> " + dsName + "]");
						continue;
					}

					// Maps element names to their text; a null result skips the message.
					result = Util.extractValues(xDoc);
					if(result == null) {
						continue;
					}
						
					// Holds the raw time text. JDBC escape form is tried first, then the shared
					// date format. A value in neither form, or a missing Timestamp key, leaves
					// timestamp null, and the null is passed to bulkInsert as is.
					String metric = (String) result.get(_TIMESTAMP);
					if(metric != null) {
						try {
							timestamp = Timestamp.valueOf(metric);
						}catch(IllegalArgumentException iae) {
							try {
								// SimpleDateFormat keeps parse state inside the instance, so the
								// shared one is locked for each parse.
								synchronized (sdf) {
									timestamp = new Timestamp(sdf.parse(metric).getTime());
								}
							} catch (ParseException pe) {
								if(m_log.isInfoEnabled())
									m_log.info("Timestamp " + metric + " is invalid. Defaulting to current");
	
								timestamp = null;
							}
						}
					}else {
						timestamp = null;
					}
					
					resultEnumer = result.keys();
					while (resultEnumer.hasMoreElements()) {
						kpi = (String) resultEnumer.nextElement();
	
						if(kpi.equalsIgnoreCase(_TIMESTAMP))
							continue;
							
						// Only keys in the data source's KPI name list are inserted, and this
						// match is case-sensitive, while the Timestamp skip above ignores case.
						// Any other key is logged as a warning.
						if(kpiNames.indexOf(kpi) >= 0) {
							try {
								if(m_log.isDebugEnabled())
									m_log.debug("Inserting indicator: " 
											+ kpi + " with value: " + result.get(kpi) + " timestamp is: " + timestamp);
										
								metrics.clear();
								metrics.put(_METRIC_COLUMN_NAME, (String)result.get(kpi));
								// The row key is source name, separator and KPI, such as
								// Orders_Total, and the same string is passed as bulkInsert's key
								// argument.
								mr[0] = new MetricResult(dsName + _KPI_SEPARATOR + kpi, metrics);
		
								mcbi.bulkInsert(conn, targetName, 
													targetType, _METRIC_NAME,
                                                    mr, 1, dsName + _KPI_SEPARATOR + kpi, 
                                              			1, timestamp);
								// Counts only inserts that return without throwing; a failing KPI
								// is logged and the loop moves on to the next key.
								count++;
							}catch(Exception e) {
								m_log.error("Cannot insert indicator " + kpi 
											+ " with value: " + result.get(kpi) + " timestamp is: " + timestamp 
											+ " cause: " + e.getMessage());
							}
						}
						else {
							m_log.warn("Invalid key received: " + kpi);
						}
					}
					}catch(Exception e) {
						// Catches any failure within one message, such as a parse error, so the
						// remaining messages are still processed.
						m_log.error(e,e);
					}
				}
			}catch(Exception e) {
				m_log.error(e,e);
			}

            if(m_log.isInfoEnabled()) {
                m_log.info("Inserted " + count + " metrics for service: " + targetName + " datasource: " + dsName);
            }
			
		}

		/**
		 * Turns each alert message into an Alert, fills it from the message's elements and passes
		 * it to the shared event processor. Every Alert starts from a base that already holds the
		 * credentials and the service's name and type. A message is logged and dropped when its
		 * root is not Alert in the expected namespace, when its target name or type differs from
		 * the service, or when it has an unknown element; the other messages still go through.
		 */
		private static void validateMsgsAndInsertEvents(byte[] serviceGuid, List msgs, Connection conn) {
			XMLDocument xDoc = null;
			Hashtable result = null;
			Enumeration resultEnumer = null;
			Iterator msgsIter = msgs.iterator();
			String alertElement = null;
			Alert alert = null, baseAlert = null;
			String targetName = Target.getTargetName(serviceGuid, conn);
			String targetType = Target.getTargetType(serviceGuid, conn);

			baseAlert = new Alert();
			ConfigManager mgr = ConfigManager.getInstance();
			// Credentials come from the config manager and fall back to the constants when the
			// properties are absent.
			baseAlert.setUsername(mgr.getProperty(_USERNAME_PROPERTY, _USERNAME));
			baseAlert.setPassword(mgr.getProperty(_PASSWORD_PROPERTY, _PASSWORD));
			baseAlert.setTargetName(targetName);
			baseAlert.setTargetType(targetType);

			try {
				while(msgsIter.hasNext()) {
					try {
						synchronized (parser) {
							parser.parse(new StringReader((String) msgsIter.next()));
							xDoc = parser.getDocument();
						}
					
						result = Util.extractValues(xDoc);
						resultEnumer = result.keys();
						// The base is never changed after setup, so each message starts from the
						// same fields and values set for one message do not carry into the next.
						alert = (Alert)baseAlert.clone();
						
						if(!ElementMarshaller.validateRootName(xDoc, _ALERT, "http://xmlns.oracle.com/EnterpriseManager/DataExchange/10203/InboundEvents/")) {
							m_log.error(new StringBuilder().append("Incoming alert element name [<")
									.append(ElementMarshaller.getRootNS(xDoc)).append("> ")
									.append(ElementMarshaller.getRootName(xDoc)).append("] doesn't match the [<")
									.append("http://xmlns.oracle.com/EnterpriseManager/DataExchange/10203/InboundEvents/").append(">] Alert name").toString());
							continue;
						}
	
						String value = null;
						Timestamp timestamp = null;
						while (resultEnumer.hasMoreElements()) {
							alertElement = (String) resultEnumer.nextElement();
							value = (String) result.get(alertElement);
								
							// Any key containing Alert is skipped before the exact-name checks;
							// this test is case-sensitive.
							if(alertElement.indexOf(_ALERT) >= 0){
								continue;
							}
							else if( alertElement.equalsIgnoreCase("TargetName") )
							{
								// The comparison ignores case, and a mismatch throws so the whole
								// message is dropped rather than raised against the wrong target.
								if(!value.equalsIgnoreCase(targetName))
									throw new IllegalArgumentException("Target name mismatch. Expected: " + targetName + " Received: " + value);
							}else if(alertElement.equalsIgnoreCase("TargetType"))
							{
								if(!value.equalsIgnoreCase(targetType))
									throw new IllegalArgumentException("Target type mismatch. Expected: " + targetType + " Received: " + value);
							}else if(alertElement.equalsIgnoreCase("Category"))
							{
								alert.setCategory(value);
							}else if(alertElement.equalsIgnoreCase("ProducerID"))
							{
								alert.setProducerID(value);
							}else if(alertElement.equalsIgnoreCase("MetricName"))
							{
								alert.setMetricName(value);
							}else if(alertElement.equalsIgnoreCase("Severity"))
							{
								alert.setSeverity(value);
							}else if( alertElement.equalsIgnoreCase("Message") )
							{
								alert.setMessage(value);
							}else if(alertElement.equalsIgnoreCase(_TIMESTAMP)) {
								// Same two-format parse as for indicators; an unparsable value
								// sets a null time on the alert.
								if(value != null) {
									try {
										timestamp = Timestamp.valueOf(value);
									}catch(IllegalArgumentException iae) {
										try {
											synchronized (sdf) {
												timestamp = new Timestamp(sdf.parse(value).getTime());
											}
										} catch (ParseException pe) {
											if(m_log.isInfoEnabled())
												m_log.info("Timestamp " + value + " is invalud. Defaulting to current");
				
											timestamp = null;
										}
									}
								}else {
									timestamp = null;
								}
								alert.setTimeStamp(timestamp);
							}else if(alertElement.equalsIgnoreCase("Value")){
								alert.setValue(value);
							}else if(alertElement.equalsIgnoreCase("Key1")){
								alert.setKey1(value);
							}else if(alertElement.equalsIgnoreCase("Key2")){
								alert.setKey2(value);
							}else if(alertElement.equalsIgnoreCase("Key3")){
								alert.setKey3(value);
							}else if(alertElement.equalsIgnoreCase("Key4")){
								alert.setKey4(value);
							}else if(alertElement.equalsIgnoreCase("Key5")){
								alert.setKey5(value);
							}else {
								// Any element name not listed above rejects the whole message.
								m_log.warn("Invalid tag element in the Alert: " + alertElement);
								throw new Exception("Invalid Alert tag: " + alertElement);
							}
						}
						
						String attribute =alert.getSeverity();
						// An absent or empty severity becomes INFORMATIONAL before the alert is
						// sent.
						if( (attribute == null) || ((attribute != null) && (attribute.equals("")))  )
						{
							alert.setSeverity(_DEFAULT_SEVERITY);
						}
						eventProcessor.notify(alert);
					}catch(Exception e) {
						// Per-message handler: the rejection or failure is logged with the service
						// name and the loop goes on to the next message.
						m_log.error("Cannot insert alert for " + targetName + " : " + e.getMessage());
					}
				}
			}catch(Exception e) {
				m_log.error(e,e);
			}
		}
			

}
