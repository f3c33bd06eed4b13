package oracle.sysman.emSDK.collections;

import java.util.HashMap;

/**
 This class stores target metric result information. An array of MetricResult objects is used in the bulk insert method of the MetricCollectionsBulkInsert class.     
 */
public class MetricResult
{
  /**
   * Stored as given, not copied, so later changes by the caller to the array or map show up in
   * this result.
   */
  private String[] m_keyValues;
  private HashMap m_metricColValues;

  /**
 	 The constructor for MetricResult. Use this constructor when your metrics have a single key value. Do not use metric column names as input values.
 	 
 	 @param String keyValue The key value for the metric being collected.
 	 @param HashMap metricColValues Metric column values, keyed by column name. 
 	 */
  public MetricResult(String keyValue, HashMap metricColValues)
  {
    // The one-element array is filled after delegation because a constructor call must be the
    // first statement.
    this(new String[1] , metricColValues);
    m_keyValues[0] = keyValue;
  }
  
  /**
 	 The constructor for MetricResult. 
 	 
 	 @param String[] The key value(s) for metrics being collected. Do not use metric column names as key values.
 	 @param HashMap metricColValues Metric column values (including the keys). 
 	 */
  public MetricResult(String[] keyValues, HashMap metricColValues)
  {
    m_keyValues = keyValues;
    m_metricColValues = metricColValues;
  }
  
  /**
 	 Use this method to get the HashMap of key value pairs in the result where key is the column name and value is the column value. 
 	 
 	 @return     HashMap The metric column values (including the keys).
 	 */
  public HashMap getMetricColValues(){
    return m_metricColValues;
  }

  /**
 	 Use this method to get an array of key values in the result set.
 	 
 	 @return     String[] The key value(s) for metrics being collected. 
 	 */
  public String[] getKeyValues(){
    return m_keyValues;
  }

} // End of class MetricResult
