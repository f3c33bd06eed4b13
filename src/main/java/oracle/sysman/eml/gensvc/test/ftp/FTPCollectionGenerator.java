package oracle.sysman.eml.gensvc.test.ftp;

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
 * Only the "filename" property gets FTP-specific handling; every other property is built by the
 * generic generator.
 */
public class FTPCollectionGenerator extends GenericCollectionGenerator 
{	
  /**
   * Logs under the parent generator's category name, so this class's messages share that logger's
   * level and appenders.
   */
  private static final Category m_log      = Category.getInstance("emSDK.testMetadata.GenericCollectionGenerator");
  

  /**
   * Returns a parameter's ItemProperty.
   * For the filename property, appends test name, beacon name, target name
   * and target type when appendBeacon is set and not "n".
   * 
   * @param beacon TestBeacon
   * @param test TransactionDefinitionForPush
   * @param metrics CollectionDescriptor
   * @param property MetricProperty
   * @throws CollectionGeneratorException
   * @return ItemProperty 
   */
  protected ItemProperty getItemProperty(TestBeacon beacon, 
                                         TransactionDefinitionForPush test,
                                         CollectionDescriptor metrics,
                                         MetricProperty property) throws CollectionGeneratorException 
  {
    m_log.debug("BEGIN getItemProperty");
    
    // Every argument is dereferenced below, so a null anything is rejected up front rather than
    // failing part way.
    if (beacon == null || test == null || metrics == null || property == null)
      throw new CollectionGeneratorException("Input to getItemProperty is null.");

    String beaconID = beacon.getId();
    String propertyName = property.getPropertyName();
    Object propertyValue = null;
    
    // Find and append filename for ftp test          
    if ("filename".equals(propertyName)) 
    {
      String append = (String)test.getResolvedProperty(beaconID,"appendBeacon");
      String filename = (String)test.getResolvedProperty(beaconID,"filename");

      // Only the exact lowercase "n" turns appending off; a null value also turns it off, while
      // any other value, including "N", turns it on.
      if ((append != null) && (!"n".equals(append)))
      {
        StringBuffer sb = new StringBuffer();
        // With no configured filename the value starts at the test name, with no leading
        // underscore.
        if (filename != null)
        {
          sb.append(filename);
          sb.append("_");
        }
        
        // Append test name, beacon name, target name and target type
        sb.append(test.getName());
        sb.append("_");
        sb.append(beacon.getName());
        sb.append("_");
        sb.append(test.getTargetName());
        sb.append("_");
        sb.append(test.getTargetType());

        propertyValue = sb.toString();
      }
      else
      {
        // No filename gives no property, as for other unset values; the filename is optional.
        if (filename == null)
          return null;
        propertyValue = filename;
      }

      ItemProperty prop = new ItemProperty();
      try 
      {
        // The encryption flag is copied from the metric property, so a filename marked encrypted
        // stays encrypted.
        prop.setName(property.getPropertyName());
        prop.setValue(propertyValue.toString());
        prop.setEncrypted(property.getEncrypt());
        
        return prop;
      } 
      catch (SAXException ex) 
      {
        // The cause is logged here because the CollectionGeneratorException thrown next carries
        // only the message text.
        m_log.error("SAXException", ex);
        throw new CollectionGeneratorException("SAXException");
      }
    } // end if
    else
    {
      return super.getItemProperty(beacon, test, metrics, property);
    }
  }               
}
