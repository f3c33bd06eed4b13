/*
 * Turns a ping test's settings for one beacon into the item properties pushed for its collection.
 * getItemProperty resolves targetHost and mode itself through getResolvedPropertyValue, builds
 * optionalProps from the three ping settings via getOptionalProps, and hands any other name to the
 * generic parent. A null or empty value yields no item.
 */
package oracle.sysman.eml.chronos.data;

import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.CollectionGeneratorException;
import oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestBeacon;
import oracle.sysman.emSDK.testMetadata.TransactionDefinitionForPush;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

public class ICMPPingTxnCollGeneratorV1 extends GenericCollectionGenerator
{
  private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * Fills the column and property names declared by the generic parent with the ones this
   * collection uses, such as host_status as the status column.
   */
  public ICMPPingTxnCollGeneratorV1()
  {
    TRANSACTION_NAME_METRIC_COLUMN   = "transaction_name";
    BEACON_NAME_METRIC_COLUMN        = "beacon_name";
    STATUS_METRIC_COLUMN             = "host_status";
    TRANSACTION_NAME_METRIC_PROPERTY = "txnName";
    BEACON_NAME_METRIC_PROPERTY      = "beaconName";
  }

  protected ItemProperty getItemProperty(TestBeacon beacon, TransactionDefinitionForPush test,
      CollectionDescriptor metrics, MetricProperty property)
      throws CollectionGeneratorException
  {
    // All four inputs are required; a null one fails the whole property instead of yielding an
    // empty value.
    if (beacon == null || test == null || metrics == null || property == null)
    {
      throw new CollectionGeneratorException("Input to getItemProperty is null.");
    }
    String propertyName = property.getPropertyName();
    String value = null;
    if ("optionalProps".equals(propertyName))
    {
      value = getOptionalProps(beacon, test);
    }
    else
      if ("targetHost".equals(propertyName))
      {
        // The cast assumes the test is a TransactionData, otherwise a ClassCastException is
        // thrown.
        value = getResolvedPropertyValue(propertyName, (TransactionData)test, beacon);
      }
      else
        if ("mode".equals(propertyName))
        {
          value = getResolvedPropertyValue(propertyName, (TransactionData)test, beacon);
        }
        else
          return super.getItemProperty(beacon, test, metrics, property);
    // An unset property and an empty flag string both produce no item, so the caller gets null.
    if (value == null || value.equals(""))
    {
      return null;
    }
    else
    {
      ItemProperty itemProp = new ItemProperty();
      try
      {
        itemProp.setName(propertyName);
        itemProp.setValue(value);
        itemProp.setEncrypted(property.getEncrypt());
      }
      catch (SAXException sax)
      {
        m_log.error( "SAXException", sax);
        // The SAX error is logged with its cause, then rethrown as the collector's own checked
        // exception.
        throw new CollectionGeneratorException("SAXException");
      }
      return itemProp;
    }
  }

  private String getResolvedPropertyValue(String propertyName, TransactionData transaction,
      TestBeacon beacon)
  {
    TransactionData.Step step = null;
    // When the transaction has steps, only the first step is read, keyed by the beacon id; a
    // transaction without steps falls back to its own resolved property.
    if (transaction.getNumberOfSteps() > 0)
    {
      step = transaction.getStepAt(0);
    }
    String bcnid = beacon.getId();
    Object value = null;
    if (step != null)
    {
      value = step.getProperty(bcnid, propertyName, true, true);
    }
    else
    {
      value = transaction.getResolvedProperty(bcnid, propertyName);
    }
    if (value != null)
    {
      return value.toString();
    }
    return null;
  }

  private String getOptionalProps(TestBeacon beacon, TransactionDefinitionForPush test)
  {
    TransactionData txn = (TransactionData)test;
    String maxttl = getResolvedPropertyValue(PingTxnConfiguration.PING_MAX_TTL, txn, beacon);
    String timeout = getResolvedPropertyValue(PingTxnConfiguration.PING_TIMEOUT, txn, beacon);
    String numPackets = getResolvedPropertyValue(PingTxnConfiguration.PING_NUM_PACKETS, txn, beacon);
    // Flags come in the fixed order numpackets, maxtime, maxttl, each followed by a space, and
    // unset ones are skipped; e.g. 3 packets and maxttl 64 give "-numpackets 3 -maxttl 64 " with a
    // trailing space, and none set gives an empty string.
    StringBuffer sb = new StringBuffer();
    if (numPackets != null)
    {
      sb.append("-numpackets");
      sb.append(" ");
      sb.append(numPackets);
      sb.append(" ");
    }
    if (timeout != null)
    {
      sb.append("-maxtime");
      sb.append(" ");
      sb.append(timeout);
      sb.append(" ");
    }
    if (maxttl != null)
    {
      sb.append("-maxttl");
      sb.append(" ");
      sb.append(maxttl);
      sb.append(" ");
    }
    return sb.toString();
  }
}
