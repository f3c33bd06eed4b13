package oracle.sysman.emdrep.dbjava.rawmetrics;

import java.sql.Timestamp;

/**
 *  Java bean object implementation of JavaStruct (MGMT_METRIC_RAW_OBJ), an object
 *  represents one row inserted into table of MGMT_METRIC_RAW_OBJ (Repository)
 *  Object holds a number of attributes of JavaStruct
 *
 */
public class MetricRaw {
    
    // attributes used to store related metric columns
    private String m_targetGuid;
    private String m_metricGuid;
    private String [] m_keyValues;
    /**
     * Either the numeric or the string value is normally set; the other stays null.
     */
    private Double m_value;
    private String m_stringValue;
    private Timestamp m_collTimestamp;
    
    
    // public initialization Methods
    public MetricRaw(String targetGuid, String metricGuid, Double value, String stringValue, 
                    String[] keyValues, Timestamp collTimestamp) {
    //Fill in data passed into this function to the container object    
        m_targetGuid = targetGuid;
        m_metricGuid = metricGuid;
        m_value = value;
        m_keyValues = keyValues;
        m_stringValue = stringValue;
        m_collTimestamp = collTimestamp;
    }

    /**
     * Numeric value with several keys; the string value is left null.
     */
    public MetricRaw (String targetGuid, String metricGuid, Double value, 
                      String[] keyValues, Timestamp collTimestamp) {
        this(targetGuid, metricGuid, value, (String)null, keyValues, collTimestamp );
    }
    
    /**
     * Numeric value with a single key, wrapped in a one-element array.
     */
    public MetricRaw (String targetGuid, String metricGuid, Double value, String keyValue, Timestamp collTimestamp){
        this(targetGuid, metricGuid, value, (String)null, new String[] {keyValue}, collTimestamp);
    }
    
    /**
     * String value with several keys; the numeric value is left null.
     */
    public MetricRaw (String targetGuid, String metricGuid, String stringValue, String[] keyValues, Timestamp collTimestamp) {
        this(targetGuid, metricGuid, (Double)null, stringValue, keyValues, collTimestamp);
    }
    
    /**
     * String value with a single key, wrapped in a one-element array.
     */
    public MetricRaw (String targetGuid, String metricGuid, String stringValue, String keyValue, Timestamp collTimestamp) {
        this(targetGuid, metricGuid, (Double)null, stringValue, new String[] {keyValue}, collTimestamp);
    }
    
    // public get Methods
    public String getTargetGuid() {
        return m_targetGuid;
    }
    
    public String getMetricGuid() {
        return m_metricGuid;
    }
    
    public Double getValue() {
        return m_value;
    }
    public String getStringValue() {
        return m_stringValue;
    }
    
    /**
     * Returns the array held by the object, so changes made by a caller are seen here too.
     */
    public String[] getKeyValues() {
        return m_keyValues;
    }
    
    public Timestamp getCollectionTimestamp() {
        return m_collTimestamp;
    }
}
