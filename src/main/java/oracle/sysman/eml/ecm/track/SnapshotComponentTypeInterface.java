package oracle.sysman.eml.ecm.track;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.TypeInterface;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A snapshot component type as the console handles it: it reads
 * components from uploaded snapshot XML and from the repository.
 */
public interface SnapshotComponentTypeInterface extends TypeInterface
{
  /**
   * The target types whose snapshots hold this component.
   */
  public String[] getHandledTargetTypes();

  /**
   * The SAX handler that reads this component's part of a snapshot
   * document, or null if the component is read with
   * importSnapshotComponent.
   */
  public SnapshotComponentDefaultXMLHandler getXMLHandler(Locator locator);

  /**
   * Reads the component from its XML text; null for empty text.
   */
  public SnapshotComponentInterface importSnapshotComponent(String xmlString)
    throws SAXException;

  /**
   * Reads the component of the snapshot of the given id from the repository.
   */
  public SnapshotComponentInterface retrieve(OracleConnection connection, RAW snapshotId)
    throws RepositoryOperationException;
}
