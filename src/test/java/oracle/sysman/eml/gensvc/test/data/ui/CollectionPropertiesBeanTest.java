/*
 * Gives a transaction a test-wide timeout and its own timeout for each of three beacons. It then
 * removes the timeout through a properties bean viewed by property, with no beacon named, and
 * checks that each beacon's own value is gone.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import static org.junit.Assert.assertNull;

import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;

import org.junit.Test;

/**
 * The collection properties tree of a test.
 */
public class CollectionPropertiesBeanTest
{
  @Test
  public void removingAPropertyForAllBeaconsDropsEveryBeaconsValue() throws Exception
  {
    TransactionData txnData = new TransactionData();
    txnData.setProperty("timeout", "30");
    Beacon[] beacons = new Beacon[3];
    for (int i = 0; i < beacons.length; i++)
    {
      beacons[i] = new Beacon();
      beacons[i].setId("b" + i);
      txnData.setProperty("b" + i, "timeout", "60");
    }
    TestProperty property = new TestProperty();
    property.setPropertyName("timeout");
    // Marked as varying per beacon, so the property has per-beacon values for the removal to
    // reach.
    property.setVariesPerBeacon(true);

    CollectionPropertiesBean bean = new CollectionPropertiesBean(txnData, "sol", beacons, new TestProperty[] { property }, null);
    bean.setViewBy(CollectionPropertiesBean.VIEW_BY_PROPERTY);
    bean.removeEntry("timeout", null);

    for (int i = 0; i < beacons.length; i++)
      assertNull(txnData.getProperty("b" + i, "timeout", false));
  }
}
