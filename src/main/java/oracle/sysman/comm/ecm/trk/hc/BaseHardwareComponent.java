package oracle.sysman.comm.ecm.trk.hc;

import java.io.IOException;

import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 *
 * Snapshot component of the hardware documents of a host.
 * <p>
 */


public class BaseHardwareComponent implements SnapshotComponentExporterInterface
{

    /**
    * <code>m_hardwareSubComponents</code> - hardware sub components of this component
    */
    private BaseHardware[]   m_hardwareSubComponents  = null;

    /**
    * <code>BaseHardwareComponent</code> - creates the component from hardware sub components
    *
    * @param array hardware sub components
    */
    public BaseHardwareComponent(BaseHardware[] array)
    {
      m_hardwareSubComponents = array;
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
    * hardware sub component
    *
    * @param        XmlPrintWriter pw
    */
    public void printSnapshotComponent(XmlPrintWriter pw)
    {
      try
      {
        for (int i = 0; i < m_hardwareSubComponents.length; i++)
        {
          m_hardwareSubComponents[i].getDocument().print(pw);
        }
      }
      catch(IOException ioe)
      {
        throw new RuntimeException(ioe);
      }
    }

    /**
    * <code>getSnapshotSubcomponents</code> - returns the hardware sub components
    *
    * @return - hardware sub components
    */
    public BaseHardware[] getSnapshotSubcomponents()
    {
        return m_hardwareSubComponents;
    }

}
