package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 *
 * Snapshot component of the OS software documents of a host.
 * <p>
 */


public class BaseOSComponent implements SnapshotComponentExporterInterface
{

    /**
    * <code>m_osSubComponents</code> - OS software sub components of this component
    */
    private BaseOS[]   m_osSubComponents  = null;

    /**
    * <code>BaseOSComponent</code> - creates the component from OS software sub components
    *
    * @param array OS software sub components
    */
    public BaseOSComponent(BaseOS[] array)
    {
      m_osSubComponents = array;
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
    * <code>printSnapshotComponent</code> - prints the document of each
    * OS software sub component
    *
    * @param        XmlPrintWriter pw
    */
    public void printSnapshotComponent(XmlPrintWriter pw)
    {
      try
      {
        for (int i = 0; i < m_osSubComponents.length; i++)
        {
          m_osSubComponents[i].getDocument().print(pw);
        }
      }
      catch(IOException ioe)
      {
        throw new RuntimeException(ioe);
      }
    }

    /**
    * <code>getSnapshotSubcomponents</code> - returns the OS software sub components
    *
    * @return - OS software sub components
    */
    public BaseOS[] getSnapshotSubcomponents()
    {
        return m_osSubComponents;
    }

}
