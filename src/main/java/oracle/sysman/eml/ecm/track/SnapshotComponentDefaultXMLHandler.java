package oracle.sysman.eml.ecm.track;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the SAX handlers that read one component's part of a snapshot
 * document. SnapshotXMLHandler hands the component's elements on to it and
 * then takes the component it built, and any warning.
 */
public abstract class SnapshotComponentDefaultXMLHandler extends DefaultHandler
{
  /**
   * The component built from the elements read.
   */
  public abstract SnapshotComponentInterface getSnapshotComponent();

  /**
   * A warning about the component read, or null.
   */
  public String getWarningMessage()
  {
    return null;
  }
}
