package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.Type;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.SAXException;

/**
 *
 * Snapshot Component type for hardware
 * <p>
 */


public class BaseHardwareComponentType extends Type
{

  public static final String INTERNAL_NAME_STR = "oracle.hardware";

  public static final String HARDWARE_TAG = "<HARDWARE>";

  /**
  * <code>createHardwareArrayObject</code> - creates an array for hardware objects
  *
  * @param        int length
  */
  protected BaseHardware[] createHardwareArrayObject(int length)
  {
    return new BaseHardware[length];
  }

  /**
  * <code>createHardwareObject</code> - creates a hardware object from its document
  *
  * @param        XMLDocument hardwareDoc
  * @return - the hardware object
  * @throws SAXException
  * @throws IOException
  */
  protected BaseHardware createHardwareObject(XMLDocument hardwareDoc) throws SAXException,
      IOException
  {
    return new BaseHardware(hardwareDoc);
  }

  /**
  * <code>createHardwareComponentObject</code> - creates the component from hardware objects
  *
  * @param        BaseHardware[] hardwareArr
  * @return - the hardware component
  */
  protected BaseHardwareComponent createHardwareComponentObject( BaseHardware[] hardwareArr )
  {
    return new BaseHardwareComponent(hardwareArr);
  }

  /**
   * <code>getComponentFromXML</code> - builds the component from an xml string
   *
   * @param        String xmlString
   * @return - the hardware component, or null if the string is empty
   * @throws SAXException
   * @throws IOException
   */
  protected SnapshotComponentExporterInterface getComponentFromXML(String xmlString) throws SAXException,
      IOException
  {
    BaseHardwareComponent hardwareComponent = null;

    Object[] xmlDocs = BaseCommonUtility.getDocmentStrings(HARDWARE_TAG, xmlString);

    if (xmlDocs != null)
    {
      BaseHardware[] hardwareArray = createHardwareArrayObject(xmlDocs.length);

      for (int i = 0; i < xmlDocs.length; i++)
      {
        XMLDocument hardwareDoc = BaseCommonUtility.convertToXml((String) xmlDocs[i]);
        hardwareArray[i] = createHardwareObject( hardwareDoc );
      }
      hardwareComponent = createHardwareComponentObject( hardwareArray );
    }

    return hardwareComponent;
  }

    protected BaseHardwareComponentType()
    {
        super(INTERNAL_NAME_STR,
              BaseCommonUtility.getBaseHCResourceBundle(null).
                    getString("HW_SNAPSHOT_COMPONENT_NAME"),
              BaseCommonUtility.getBaseHCResourceBundle(null).
                    getString("HW_SNAPSHOT_COMPONENT_DESCRIPTION")
               );
    }
}
