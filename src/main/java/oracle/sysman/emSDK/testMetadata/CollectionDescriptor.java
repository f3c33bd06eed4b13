package oracle.sysman.emSDK.testMetadata;

import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;

/**
 * The metadata of a service test type with the metrics its collections gather. The test type's
 * collection generator class makes the collections.
 */
public class CollectionDescriptor extends TestMetadata
{
  private final List m_metrics = new ArrayList();
  private boolean m_metricsMutable = true;

  public CollectionDescriptor()
  {
  }

  /**
   * @throws IllegalStateException when the metrics are frozen (see setMutability)
   */
  public void addMetric(CollectionMetric metric)
  {
    if (!m_metricsMutable)
      throw new IllegalStateException("The metrics of test type " + getTestType() + " cannot be changed");
    m_metrics.add(metric);
  }

  public CollectionMetric[] getMetricList()
  {
    return (CollectionMetric[])m_metrics.toArray(new CollectionMetric[m_metrics.size()]);
  }

  /**
   * The metric that can be collected on demand, or null.
   */
  public CollectionMetric getInteractiveMetric()
  {
    for (int i = 0; i < m_metrics.size(); i++)
    {
      CollectionMetric m = (CollectionMetric)m_metrics.get(i);
      if (m.getIsInteractive())
        return m;
    }
    return null;
  }

  /**
   * Freezes or frees the test metadata and, separately, the list of metrics and the metrics.
   */
  public void setMutability(boolean metadataMutable, boolean metricsMutable)
  {
    setMutability(metadataMutable);
    m_metricsMutable = metricsMutable;
    for (int i = 0; i < m_metrics.size(); i++)
      ((CollectionMetric)m_metrics.get(i)).setMutability(metricsMutable);
  }

  /**
   * @throws TestMetadataException when the test type's generator class cannot be had
   */
  private CollectionGenerator generator() throws TestMetadataException
  {
    String cls = getCollectionGenerator();
    if (cls == null)
      return new GenericCollectionGenerator();
    try
    {
      return (CollectionGenerator)Class.forName(cls).newInstance();
    }
    catch (Exception e)
    {
      throw new TestMetadataException("Cannot create collection generator " + cls + ": " + e);
    }
  }

  /**
   * The collection of the test on the beacon, or null when it could not be made.
   */
  public CollectionItem generateCollection(TestBeacon beacon, TransactionDefinitionForPush test,
                                           OracleConnection conn)
    throws TestMetadataException
  {
    return generator().generateCollection(new TestBeacon[] {beacon}, test, this, conn)[0];
  }

  /**
   * The collection item that removes the test from the beacon, or null.
   */
  public CollectionItem generateCollectionToRemove(TestBeacon beacon, TransactionDefinitionForPush test)
    throws TestMetadataException
  {
    return generator().generateCollectionToRemove(new TestBeacon[] {beacon}, test)[0];
  }

  public MetricQuery[] generateInteractiveCollection(TestBeacon[] beacons, TransactionDefinitionForPush test,
                                                     OracleConnection conn)
    throws TestMetadataException
  {
    return generator().generateInteractiveCollection(beacons, test, this, conn);
  }
}
