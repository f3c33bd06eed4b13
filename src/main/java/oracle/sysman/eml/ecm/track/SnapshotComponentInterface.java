package oracle.sysman.eml.ecm.track;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.SnapshotComponentExporterInterface;

/**
 * A component of a snapshot held by the console, which it stores in the
 * repository.
 */
public interface SnapshotComponentInterface extends SnapshotComponentExporterInterface
{
  /**
   * Writes the component's rows for the snapshot of the given id.
   */
  public void saveIntoRepository(OracleConnection connection, RAW snapshotId)
    throws RepositoryOperationException;
}
