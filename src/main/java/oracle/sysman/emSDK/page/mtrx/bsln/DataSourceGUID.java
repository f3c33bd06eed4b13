package oracle.sysman.emSDK.page.mtrx.bsln;

/**
 * An object that represents a Grid Unique IDentifier (GUID) for a data source,
 * together with its target name, metric and key value.
 * <p>
 * <i>It should never be necessary to instantiate <tt>DataSourceGUID</tt>s;</i>
 * GUIDs are passed to and from the {@link BaselineEngine}.
 */

public final class DataSourceGUID 
implements BaselineMetricMetadata, Comparable {

  /**
   * @return the GUID of the data source.
   */
  public String getGuid () {
    return m_guid;
  }

  /**
   * @return the name of the target for the data source.
   */
  public String getTargetName () {
    return m_targetName;
  }
  /**
   * @return the key value for the data source.
   */
  public String getKeyValue () {
    return m_keyValue;
  }
  /**
   * @return the meta data for the metric portion of the data source.
   */
  public BaselineMetricMetadata getMetric () {
    return m_bslnMet;
  }

  /**
   * @return the target type of the data source metric.
   */
  public String getTargetType () {
    return m_bslnMet.getTargetType();
  }
  /**
   * @return the name of the data source metric
   */
  public String getMetricName () {
    return m_bslnMet.getMetricName();
  }
  /**
   * @return the name of the data source metric column.
   */
  public String getMetricColumn () {
    return m_bslnMet.getMetricColumn();
  }
  /**
   * @return the category of the metric for the data source.
   */
  public String getCategory () {
    return m_bslnMet.getCategory();
  }
  /**
   * @return <tt>true</tt> if the data source metric supports a metric ID.
   */
  public boolean supportsMetricId () {
    return m_bslnMet.supportsMetricId();
  }
  /**
   * @return the metric ID for the data source.
   */
  public int getMetricId () {
    return m_bslnMet.getMetricId();
  }
  public boolean isTransposed () {
    return m_bslnMet.isTransposed();
  }
  /**
   * A non-DataSourceGUID argument compares as 0, which does not match equals for that case.
   */
  public int compareTo (Object o) {
    int comp = 0;

    if (o instanceof DataSourceGUID) {
      comp = m_guid.compareTo(((DataSourceGUID)o).m_guid);
    }

    return comp;
  }
  public boolean equals (Object o) {
    boolean equal = false;

    // Equality and ordering use only the GUID string. The target name, metric and key value are
    // ignored.
    if (o instanceof DataSourceGUID) {
      equal = m_guid.equals(((DataSourceGUID)o).m_guid);
    }

    return equal;
  }
  public int hashCode () {
    return m_guid.hashCode();
  }

  
  
  //unsupported construction
  DataSourceGUID (String guid, String targetName, BaselineMetric bslnMet, 
  String keyValue) {
    // The GUID, target name and metric are required. The key value may be null.
    if ((guid == null) || (targetName == null) || (bslnMet == null)) {
      throw new IllegalArgumentException();
    }

    m_guid = guid;
    m_targetName = targetName;
    m_bslnMet = bslnMet;
    m_keyValue = keyValue;
  }
  
  private String m_guid;
  private String m_targetName;
  private BaselineMetric m_bslnMet;
  private String m_keyValue;

}
