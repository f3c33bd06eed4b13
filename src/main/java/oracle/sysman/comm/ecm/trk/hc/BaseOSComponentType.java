package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.Type;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.SAXException;

/**
 *
 * Snapshot Component type for operating system software
 * <p>
 */


public class BaseOSComponentType extends Type
{

  public static final String INTERNAL_NAME_STR = "oracle.os_software";

  public static final String OS_SOFTWARE_TAG = "<OS_SOFTWARE>";

  /**
  * <code>createOSArrayObject</code> - creates an array for os objects
  *
  * @param        int length
  */
  protected BaseOS[] createOSArrayObject(int length)
  {
    return new BaseOS[length];
  }

  /**
  * <code>createOSObject</code> - creates a os object from its document
  *
  * @param        XMLDocument osDoc
  * @return - the os object
  * @throws SAXException
  * @throws IOException
  */
  protected BaseOS createOSObject(XMLDocument osDoc) throws SAXException,
      IOException
  {
    return new BaseOS(osDoc);
  }

  /**
  * <code>createOSComponentObject</code> - creates the component from os objects
  *
  * @param        BaseOS[] osArr
  * @return - the os component
  */
  protected BaseOSComponent createOSComponentObject( BaseOS[] osArr )
  {
    return new BaseOSComponent(osArr);
  }

  /**
   * <code>getComponentFromXML</code> - builds the component from an xml string
   *
   * @param        String xmlString
   * @return - the os component, or null if the string is empty
   * @throws SAXException
   * @throws IOException
   */
  protected SnapshotComponentExporterInterface getComponentFromXML(String xmlString) throws SAXException,
      IOException
  {
    BaseOSComponent osComponent = null;

    Object[] xmlDocs = BaseCommonUtility.getDocmentStrings(OS_SOFTWARE_TAG, xmlString);

    if (xmlDocs != null)
    {
      BaseOS[] osArray = createOSArrayObject(xmlDocs.length);

      for (int i = 0; i < xmlDocs.length; i++)
      {
        XMLDocument osDoc = BaseCommonUtility.convertToXml((String) xmlDocs[i]);
        osArray[i] = createOSObject( osDoc );
      }
      osComponent = createOSComponentObject( osArray );
    }

    return osComponent;
  }

    protected BaseOSComponentType()
    {
        super(INTERNAL_NAME_STR,
              BaseCommonUtility.getBaseHCResourceBundle(null).
                    getString("OS_SNAPSHOT_COMPONENT_NAME"),
              BaseCommonUtility.getBaseHCResourceBundle(null).
                    getString("OS_SNAPSHOT_COMPONENT_DESCRIPTION")
               );
    }
}
