package oracle.sysman.comm.ecm.trk;

/**
 * A type of snapshot (e.g. a host configuration), made of components of
 * the snapshot component types it names.
 */
public interface SnapshotTypeInterface extends TypeInterface
{
  /**
   * The internal names of the snapshot component types a snapshot of this
   * type holds; they must be registered before this type.
   */
  public String[] getComponentTypes();
}
