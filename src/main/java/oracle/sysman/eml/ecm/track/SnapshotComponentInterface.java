package oracle.sysman.eml.ecm.track;

import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;

/**
 * A component of a snapshot held by the console, which it stores in the
 * repository.
 */
public interface SnapshotComponentInterface
{
  /**
   * Writes the component's rows for the snapshot of the given id.
   */
  public void saveIntoRepository(OracleConnection connection, RAW snapshotId)
    throws RepositoryOperationException;
}
