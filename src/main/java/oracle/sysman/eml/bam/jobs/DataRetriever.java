/*
 * Reads metric values and target status for a named outbound session from the repository over one
 * JDBC connection and turns each reading into a marshalled message element. getMetrics walks the
 * session's targets, then each target's metrics, then each metric's values collected between the
 * session's last sent timestamp and the caller's timestamp. getStatus walks the session's status
 * targets and takes at most one status value per target. Both methods pick the identifying fields
 * from the session's message format: normalized sessions carry target and metric GUIDs as ASCII
 * strings, other sessions carry target and metric names. A single Hashtable per call is cleared,
 * refilled and handed to the marshaller for every element.
 */
package oracle.sysman.eml.bam.jobs;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.eml.bam.config.Metric;
import oracle.sysman.eml.bam.config.OutboundDataSession;
import oracle.sysman.eml.bam.config.Target;
import oracle.sysman.eml.bam.util.ElementMarshaller;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

public class DataRetriever 
{
    private static final Category m_log = Category.getInstance(DataRetriever.class);
    
	/**
	 * Supplied by the caller and used for every repository lookup in both methods; nothing here
	 * opens or closes it.
	 */
	private Connection _conn;
	
	public DataRetriever(Connection conn)
	{
		_conn = conn;
	}
	
    /**
     * Returns one MetricData element per non-null value, ordered by target, then metric, then
     * value. The window's lower bound is the stored last sent time, or one hour before now when
     * none is stored (now 10:00 gives 09:00), and the upper bound is currentTimestamp. A failure
     * inside the loops is logged and rethrown, so the caller gets either the full list or an
     * exception, never a partial list.
     */
    public List getMetrics(String sessionName, Timestamp currentTimestamp) throws Exception {
        // All metric data collected since the last sent timestamp of the session is retrieved and sent.
        List elements = new ArrayList();
        byte[] sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, _conn);
        Timestamp lastTimestamp = RepoUtil.getLastSentTimestampForSession(sessionGuid, 
                OutboundDataSession.METRIC, _conn);
        if(m_log.isDebugEnabled())
            m_log.debug("Getting metrics for session: " + sessionName + " Last sent timestamp for this session is: "
                    + lastTimestamp);
        
        if(lastTimestamp == null)
            lastTimestamp = new Timestamp(System.currentTimeMillis() -(3600*1000)); // return all data within the last hour
        byte[] targetGuid = null;
        List values = null;
        
        // Shared by every element of this call; clearing it before each value stops keys from an
        // earlier metric, such as KeyValue, Value or StringValue, from leaking into the next
        // element.
        Hashtable element = new Hashtable();
        try{
        	Iterator targets = RepoUtil.getTargetsForMetricSession(sessionGuid, _conn).iterator();
        	Iterator metrics = null;
        	Metric metric = null;
        	MetricValue value = null;
        	int messageFormat = OutboundDataSession.getOutboundSessionMessageFormat(sessionName, _conn); 
        	// Computed once per call and decides, for every element below, whether GUIDs or names
        	// identify the target and metric.
        	boolean normalized = (messageFormat == OutboundDataSession.NORMALIZED_MESSAGE_FORMAT);
        	String targetName = null;
        	String targetType = null;
        	while (targets.hasNext()) {
        		targetGuid = (byte[])targets.next();
        		targets.remove();
                if(m_log.isDebugEnabled())
                    m_log.debug("Getting metric values for target: " + Target.getTargetName(targetGuid, _conn));
                // Name and type are looked up once per target, and only for the non-normalized
                // format, where every element of that target reuses them.
                if(!normalized) {
	        		targetName = Target.getTargetName(targetGuid, _conn);
	        		targetType = Target.getTargetType(targetGuid, _conn);
                }
        		
        		metrics = RepoUtil.getMetricMetaInformation(sessionGuid, targetGuid, _conn).iterator();
        		while (metrics.hasNext()) {
        			metric = (Metric)metrics.next();
                    if(m_log.isDebugEnabled())
                        m_log.debug("Getting metric values for metric name: " + metric.getName() + "  column: " 
                            + metric.getColumn());
        			metrics.remove();
        			values = RepoUtil.getMetricValuesByMetric(targetGuid, metric, lastTimestamp, 
        										currentTimestamp, _conn);
        			if(values.isEmpty()) // no values collected for this metric
        				continue;
        	        
        	        for (int i = 0; i < values.size(); i++) {
        				value = (MetricValue)values.get(i);
        				element.clear();
        				element.put("SessionName", sessionName);
        	            if(normalized) {
	        	            element.put("TargetGUID", StringUtil.byteArrayToAsciiString(targetGuid));
	        	            element.put("MetricGUID", StringUtil.byteArrayToAsciiString(metric.getGuid()));
        	            } else {
	        				element.put("TargetName", targetName);
	        				element.put("TargetType", targetType);
	        				element.put("MetricName", metric.getName());
	        				element.put("MetricColumn", metric.getColumn());
        	            }
        				// KeyValue belongs to the metric rather than the reading, so every value
        				// of a keyed metric carries the same key.
        				if(metric.getKeyValue() != null)
        					element.put("KeyValue", metric.getKeyValue());
                        // A reading with a null payload produces no element, so the list can be
                        // shorter than the number of values read.
                        if(value.getValue() != null){
                            if(m_log.isDebugEnabled())
                                m_log.debug("Metric Value is: " + value.getValue() + " key is : " + metric.getKeyValue()
                                        + " collectionTimestamp is " + value.getCollectionTimestamp());
                        
                            // metric type 0 is sent as "Value", all other types as "StringValue"
                            if(metric.getMetricType() == 0) {
        						element.put("Value", value.getValue());		
                            }
                            else {
        						element.put("StringValue", value.getValue());
                            }
                            
                            // Each element carries the reading's own collection time, not
                            // currentTimestamp.
                            element.put("Timestamp", value.getCollectionTimestamp());
                            elements.add(ElementMarshaller.createSingleMetricElement("MetricData", element));
                        }
					}
    			}
        	}
        }catch(Exception e){
        	// Only the message text is logged; the exception itself is rethrown unchanged to the
        	// caller.
        	m_log.error(e.getMessage());
        	throw e;
        }
        
		return elements;
    }
    
    /**
     * Builds one TargetStatus element per status target whose lookup returns a value and skips
     * targets that return null. There is no time window: each target yields at most one element.
     * Exceptions inside the loop are rethrown as a RuntimeException that carries only the original
     * message. Exceptions from the lookups before the loop propagate unwrapped.
     */
    public List getStatus(String sessionName) {
    	List elements = new ArrayList();
    	byte[] sessionGuid = OutboundDataSession.getOutboundSessionGuid(sessionName, _conn);
        if(m_log.isDebugEnabled())
            m_log.debug("Getting target availability for session: " + sessionName);
    	
    	Iterator targets = RepoUtil.getTargetsForStatusSession(sessionGuid, _conn).iterator();
    	byte[] targetGuid = null;
    	String targetName = null;
    	MetricValue value = null;
    	Hashtable element = new Hashtable();
    	String keyName = null;
    	int messageFormat = OutboundDataSession.getOutboundSessionMessageFormat(sessionName, _conn); 
    	boolean normalized = (messageFormat == OutboundDataSession.NORMALIZED_MESSAGE_FORMAT);
    	try {
	    	while (targets.hasNext()) {
	    		targetGuid = (byte[])targets.next();
	    		targets.remove();
	    		value = RepoUtil.getStatusFromGuid(sessionGuid, targetGuid, _conn);
	    		if(value == null)
	    			continue;
	    		element.clear();
				element.put("SessionName", sessionName);
	            if(normalized) {
		            element.put("TargetGUID", StringUtil.byteArrayToAsciiString(targetGuid));
	            } else {
		    		targetName = Target.getTargetName(targetGuid, _conn);
					element.put("TargetName", targetName);
        	        element.put("TargetType", Target.getTargetType(targetGuid, _conn));
	            }
				keyName = "Status";
				element.put(keyName, value.getValue());		
				element.put("Timestamp", value.getCollectionTimestamp());
	
	    		elements.add(ElementMarshaller.createSingleMetricElement("TargetStatus", element));
	    	}
    	}catch(Exception e) {
    		throw new RuntimeException(e.getMessage());
    	}
		
		return elements;
    		            	
    }
    
}
