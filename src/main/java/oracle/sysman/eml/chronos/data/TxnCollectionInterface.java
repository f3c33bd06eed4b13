package oracle.sysman.eml.chronos.data;

import oracle.sysman.emSDK.emd.dtd.CollectionItem;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.eml.beacon.data.Beacon;

/** Collection Interface
 *  Generic interface for use with Collection Behaviors
 */
public interface TxnCollectionInterface {
  /*
   Generate collection info for collection associated with specified beacon
   @param beacons Beacon objects for beacons associate with this key
   @param bcnsLocal true = shared between bcns (i.e. local to transaction), false = one thread approach
   @param collDesc Collection Descriptor object for this test
   @return Collection object populated with generated metric
   */
  public CollectionItem[] generateCollections(Beacon beacons[], boolean bcnsLocal, CollectionDescriptor collDesc);
  
  /*
   Populate collection info for collection associated with specified beacon
   @param beacons Beacon objects for beacons associate with this key
   @param bcnsLocal true = shared between bcns (i.e. local to transaction), false = one thread approach
   @param collDesc Collection Descriptor object for this test
   */
  public boolean populateCollections(Beacon beacons[], boolean bcnsLocal, CollectionDescriptor collDesc);  
  
     
}
