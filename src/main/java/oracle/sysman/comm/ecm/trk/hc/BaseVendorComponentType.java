package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.comm.ecm.trk.Type;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.SAXException;

/**
 *
 * Snapshot Component type for OS-registered vendor software
 * <p>
 */


public class BaseVendorComponentType extends Type
{

  public static final String INTERNAL_NAME_STR = "oracle.vendor_software";

  public static final String VENDOR_TAG = "<VENDOR_SOFTWARE>";

  protected static final String VENDOR_INTERNAL_NAME = "VENDOR_SOFTWARE";

  /**
  * <code>createVendorArrayObject</code> - creates an array for vendor objects
  *
  * @param        int length
  */
  protected BaseVendor[] createVendorArrayObject(int length)
  {
    return new BaseVendor[length];
  }

  /**
  * <code>createVendorObject</code> - creates a vendor object from its document
  *
  * @param        XMLDocument vendorDoc
  * @return - the vendor object
  * @throws SAXException
  * @throws IOException
  */
  protected BaseVendor createVendorObject(XMLDocument vendorDoc) throws SAXException,
      IOException
  {
    return new BaseVendor(vendorDoc);
  }

  /**
  * <code>createVendorComponentObject</code> - creates the component from vendor objects
  *
  * @param        BaseVendor[] vendorArr
  * @return - the vendor component
  */
  protected BaseVendorComponent createVendorComponentObject( BaseVendor[] vendorArr )
  {
    return new BaseVendorComponent(vendorArr);
  }


    /**
   * <code>getComponentFromXML</code> - builds the component from an xml string
   *
   * @param        String xmlString
   * @return - the vendor component, or null if the string is empty
   * @throws SAXException
   * @throws IOException
   */
  protected SnapshotComponentExporterInterface getComponentFromXML(String xmlString) throws SAXException,
      IOException
  {

    BaseVendorComponent vendorComponent = null;

    // Each piece begins at a VENDOR_TAG occurrence, so each parses as one document. Any text
    // before the first tag stays in the first piece.
    Object[] xmlDocs = BaseCommonUtility.getDocmentStrings(VENDOR_TAG, xmlString);

    // Null only when the string or tag is empty. Input without the tag still yields one piece,
    // which is then parsed.
    if (xmlDocs != null)
    {

      BaseVendor[] vendorArray = createVendorArrayObject(xmlDocs.length);

      for (int i = 0; i < xmlDocs.length; i++)
      {
        String vendorStr = (String) xmlDocs[i];
        // A parse failure in any piece aborts the whole component; earlier pieces are discarded.
        XMLDocument vendorDoc = BaseCommonUtility.convertToXml( vendorStr);
        vendorArray[i] = createVendorObject( vendorDoc );
      }
      vendorComponent = createVendorComponentObject ( vendorArray );
    }

    return vendorComponent;
  }

    protected BaseVendorComponentType()
    {
        // The display name and description come from the default locale, because no request is
        // available when the type is built.
        super(INTERNAL_NAME_STR,
              BaseCommonUtility.getBaseHCResourceBundle(null).
                    getString("VENDOR_SNAPSHOT_COMPONENT_NAME"),
              BaseCommonUtility.getBaseHCResourceBundle(null).
                    getString("VENDOR_SNAPSHOT_COMPONENT_DESCRIPTION")
               );
    }
}
