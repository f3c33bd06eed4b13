package oracle.sysman.eml.gensvc.test.tns;

import oracle.sysman.emSDK.emd.dtd.ItemProperty;
import oracle.sysman.emSDK.testMetadata.CollectionDescriptor;
import oracle.sysman.emSDK.testMetadata.CollectionGeneratorException;
import oracle.sysman.emSDK.testMetadata.GenericCollectionGenerator;
import oracle.sysman.emSDK.testMetadata.MetricProperty;
import oracle.sysman.emSDK.testMetadata.TestBeacon;
import oracle.sysman.emSDK.testMetadata.TransactionDefinitionForPush;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;

/**
 * user defined test implementation of GenericCollectionGenerator
 * 
 */
public class TNSCollectionGenerator extends GenericCollectionGenerator {
  /**
   * Logs under the GenericCollectionGenerator category instead of a category of its own.
   */
  private final static Category m_log = Category
      .getInstance("emSDK.testMetadata.GenericCollectionGenerator");

  /**
   * creates a new instance of TNSCollectionGenerator
   *
   */
  public TNSCollectionGenerator() {
    super();
  } // constructor

  /**
   * Look up a given property for the given metric and return the resulting
   * ItemProperty 
   * @param beacon <code>TestBeacon</code> for collection
   * @param test <code>TransactionDefinitionForPush</code> for collection
   * @param metrics <code>CollectionDescriptor</code> containing the metric to be
   * collected
   * @param property <code>MetricProperty</code> object with all the
   * information needed about the property for collection
   * @return item property representing the given property whose value is
   * determined based on the given method
   */
  protected ItemProperty getItemProperty(
        TestBeacon beacon, TransactionDefinitionForPush test,
        CollectionDescriptor metrics, MetricProperty property)
        throws CollectionGeneratorException {
    m_log.debug("BEGIN getItemProperty");
    // can't do anything if either of the inputs to this method is null
    if (beacon == null || test == null || metrics == null
        || property == null) {
      throw new CollectionGeneratorException(
          "Input to getItemProperty is null.");
    }

    String beaconID = beacon.getId();
    String propertyName = property.getPropertyName();
    Object propertyValue = null;

    // for the ConnectString property - if not defined, parse from components
    if ("ConnectString".equals(propertyName)) {
      // An explicit connect string wins; host, port and sid are only used when it is not set.
      propertyValue = test.getResolvedProperty(beaconID, propertyName);
      if (propertyValue == null) {
        propertyValue = assembleConnectString(beaconID, test);
      }

      // Only reached when the connect string and host, port and sid are all unset.
      if (propertyValue == null)  {
        String error = "Connect String is null in metric "
            + property.getMetricName() + " in test " + test.getName() +
            " at " + beacon.getName();
        throw new CollectionGeneratorException(error);
      }

      ItemProperty prop = new ItemProperty();
      try {
        prop.setName(property.getPropertyName());
        prop.setValue(propertyValue.toString());
        // The encryption flag is taken from the metric property, not from the test.
        prop.setEncrypted(property.getEncrypt());
      } catch (SAXException ex) {
        m_log.error("SAXException", ex);
        throw new CollectionGeneratorException("SAXException");
      }

       return prop;
    }

    // get all other properties with the default implementation from the 
    // superclass
    return super.getItemProperty(beacon, test, metrics, property);

  } // getItemProperty

   /**
   * Build a tnsnames.ora format connect descriptor from the host, port
   * and sid components.
   * @param beaconID id of the beacon for collection
   * @param test <code>TransactionDefinitionForPush</code> for collection
   * @return the connect descriptor, or null if none of host, port and sid
   *   is set
   */  

  private  String assembleConnectString(
        String beaconID, TransactionDefinitionForPush test)
        throws CollectionGeneratorException
  {
    // Partial components still produce a descriptor with the missing parts left out; e.g. host
    // "db1", port 1521 and sid "orcl" give
    // (DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=db1)(PORT=1521)))(CONNECT_DATA=(SID=orcl))).
    StringBuffer sb = new StringBuffer(
      "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)"
    );

    Object host =  test.getResolvedProperty(beaconID, "host");
    Object port =  test.getResolvedProperty(beaconID, "port");
    Object sid =  test.getResolvedProperty(beaconID, "sid");
    
    // Returning null here lets getItemProperty report a missing connect string instead of sending
    // an empty descriptor.
    if (host == null && port == null && sid == null) {
      return null;
    }
    
    if (host != null) {
      sb.append("(HOST=");
      sb.append(host.toString());
      sb.append(")");
    }
 
    if (port != null) {
      sb.append("(PORT=");
      sb.append(port.toString());
      sb.append(")");
    }

    // Closes ADDRESS and ADDRESS_LIST, both opened in the initial buffer text.
    sb.append("))");
    sb.append("(CONNECT_DATA=");
    if (sid != null) {
      sb.append("(SID=");
      sb.append(sid.toString());
      sb.append(")");
    }
    // Closes CONNECT_DATA and the outer DESCRIPTION.
    sb.append("))");

    return sb.toString();
  }

} // TNSCollectionGenerator
