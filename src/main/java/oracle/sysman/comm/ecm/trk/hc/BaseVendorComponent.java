package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 *
 * Snapshot collector compnoent impliment.
 * <p>
 */


public class BaseVendorComponent implements SnapshotComponentExporterInterface
{

    /**
    * <code>m_vendorSubComponents</code> - vendor sub components of this component
    */
    private BaseVendor[]   m_vendorSubComponents  = null;
    /**
     * Exactly one of m_xmlString and m_vendorSubComponents is set by the public constructors; the
     * protected one leaves both null.
     */
    protected String m_xmlString = null;

    protected BaseVendorComponent()
    {
    }

    /**
    * <code>BaseVendorComponent</code> - creates the component from vendor sub components
    *
    * @param array vendor sub components
    */
    public BaseVendorComponent(BaseVendor[] array)
    {
      m_vendorSubComponents = array;
      m_xmlString = null;
    }

    public BaseVendorComponent(String xmlString)
    {
      m_vendorSubComponents = null;
      m_xmlString = xmlString;
    }

    /**
    * <code>printAsString</code> - <Print as a String implement>
    *
    * @return - always true
    */
    public boolean printAsString()
    {
      return true;
    }

    /**
    * <code>printSnapshotComponent</code> - prints the xml string if set,
    * otherwise the document of each vendor sub component
    *
    * @param        XmlPrintWriter pw
    */
    public void printSnapshotComponent(XmlPrintWriter pw)
    {

      try
      {
        // Raw XML takes precedence and is printed unchanged, without using the sub components.
        if ( m_xmlString != null )
        {
          pw.print(m_xmlString);
        }
        else
        {
          // Throws NullPointerException when neither field is set, as after the protected
          // constructor.
          for (int i = 0; i < m_vendorSubComponents.length; i++)
          {

            ((BaseVendor) m_vendorSubComponents[i]).getDocument()
                .print(pw);

          }
        }
      }
      catch(IOException ioe)
      {
        throw new RuntimeException(ioe);
      }

    }

    /**
    * <code>getSnapshotSubcomponents</code> - returns the vendor sub components
    *
    * @return - vendor sub components, or null
    */
    public BaseVendor[] getSnapshotSubcomponents()
    {
        // The internal array is returned as is, not copied, so changes made by a caller are
        // visible here.
        return m_vendorSubComponents;
    }

}
