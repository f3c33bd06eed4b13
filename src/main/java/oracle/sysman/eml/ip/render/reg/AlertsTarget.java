package oracle.sysman.eml.ip.render.reg;

import java.util.HashMap;

/**
 * AlertsTarget is a specialized container for all of the target metric data
 * required by alerts element.
 * AlertsTarget is a container. It does not implement any business logic.
 * 
 */
public class AlertsTarget extends IPTarget {
    public AlertsTarget(String name, String type) {
        setName(name);
        setType(type);
    }
    
    /**
     *  Adds metric into hashmap of currently available MetricColumnData objects
     *
     */
    public void addMetric(MetricColumnData dd) {
        // The map is created lazily on the first add, so getMetrics returns null until a metric
        // has been added.
        if (m_metrics == null) m_metrics = new HashMap();
        
        // Metrics are keyed by their own key; adding a second one with the same key replaces the
        // first.
        m_metrics.put(dd.getKey(), dd);
    }
    
    /**
     *  return hashmap of target metric data.
     *
     *@return HashMap
     */
    public HashMap getMetrics() {
        return m_metrics;
    }
    
    /**
     *  return the specified target metric data if available. If not available, return null
     * 
     *@param key
     *@return MetricColumnData
     */
    public MetricColumnData getMetric(String key) {
        if (m_metrics == null) return null;
        return (MetricColumnData)m_metrics.get(key);
    }
    
    private HashMap m_metrics = null;
    

}
