package oracle.sysman.comm.ecm.trk;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 * A snapshot component that writes itself out as XML.
 */
public interface SnapshotComponentExporterInterface
{
  /**
   * Whether the component is written as an escaped string rather than as
   * XML elements.
   */
  public boolean printAsString();

  public void printSnapshotComponent(XmlPrintWriter pw);
}
