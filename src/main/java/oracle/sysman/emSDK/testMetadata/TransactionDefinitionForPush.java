package oracle.sysman.emSDK.testMetadata;

import oracle.sysman.emSDK.emd.dtd.Condition;

/**
 * This is a specific subset of the transaction definition class that is
 * required to do the push collection.  Having this set be the seperate
 * interface allows metadata and other implementers to implement just
 * what is asked for.
 * 
 * @see TransactionDefinition
 */
public interface TransactionDefinitionForPush
{
  /**
   * Property names that implementers resolve with getResolvedProperty; the strings must match the
   * stored property names exactly.
   */
  public static final String INTERVAL_PROPERTY_NAME = "Collection Interval";
  public static final String TIME_ZONE_PROPERTY_NAME = "Time Zone";
  public static final String TIME_ZONE_REGION_PROPERTY_NAME = "Time Zone Region";

  /**
   * get the macro version of this metric
   * @return the macro version
   */
  public int getVersion();
  /**
   * The name of this transaction
   * @return the name
   * @see TransactionDefinition
   */
  public String getName();

  /**
   * get the id of this definition.
   * build id should specifically <b>not</b> be used.
   * @return the id
   * @see TransactionDefinition
   */
  public String getId();

  /**
   * Type of definition. see supported types in DTD
   * @return the type
   * @see TransactionDefinition
   */
  public String getType();

  
  /**
   * Target Type of this entry,  should match the source type "unless it is global"
   * @return the target type
   * @see TransactionDefinition
   */
  public String getTargetType();

  /**
   * Target id of this specific transaction
   * @return the target id.
   */
  public String getTargetId();
  
  /**
   * Target name of this specific transaction
   * @return the target name
   */
  public String getTargetName();

  /**
   * Get Time Zone Region
   */
  public String getTimeZoneRegion();

  /**
   * get a resolved property with default
   * @param propertyName name of the property
   * @param defaultString the default string, which may be null
   * @return resolved property value
   */
  public Object getResolvedProperty(String propertyName, String defaultString);

  /**
   * get a resolved condition, return default if passed in is null
   * @param conditionName the cond name
   * @param metricName the metric name if supported (only used for metric threshold type)
   * @param defaultString the default string, which may be null
   * @return resolved condition resolved if null passed
   */
  public Condition getResolvedCondition(String conditionName,String metricName, String defaultString);

  /**
   * get collection interval
   * @param defaultString the default string which may be null
   * @return resolved collection interval
   */
  public Integer getResolvedCollectionInterval(String defaultString);


}
