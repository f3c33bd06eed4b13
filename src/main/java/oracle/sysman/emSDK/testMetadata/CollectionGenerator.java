package oracle.sysman.emSDK.testMetadata;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.CollectionItem;

/**
 * Makes the agent collections of a service test for its beacons: one collection item per beacon
 * (null where one could not be made).
 */
public interface CollectionGenerator
{
  public CollectionItem[] generateCollection(TestBeacon[] beacons, TransactionDefinitionForPush test,
                                             CollectionDescriptor metrics);

  public CollectionItem[] generateCollection(TestBeacon[] beacons, TransactionDefinitionForPush test,
                                             CollectionDescriptor metrics, OracleConnection conn);

  /**
   * The collection items that remove the test's collections from the beacons.
   */
  public CollectionItem[] generateCollectionToRemove(TestBeacon[] beacons, TransactionDefinitionForPush test);

  /**
   * Queries that run the test once on each beacon.
   */
  public MetricQuery[] generateInteractiveCollection(TestBeacon[] beacons, TransactionDefinitionForPush test,
                                                     CollectionDescriptor metrics, OracleConnection conn);
}
