package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;

/**
 * A software home of an inventory: holds its properties, its patched files
 * and its one-off patches.
 */
public interface InventoryContainerInterface
{
  /**
   * The home's position in the inventory.
   */
  public int getIndex();

  /**
   * Sets a property of the home; returns the value it had, or null.
   */
  public String setProperty(String name, String value);

  public PatchedFileInterface addFile(String fileName, String parentFileName)
    throws IllegalArgumentException;

  public PatchedFileInterface getFile(String fileName);

  public PatchInterface addPatch(String id, Timestamp timestamp, String description,
                                 boolean canBeRolledBack)
    throws IllegalArgumentException;

  public PatchInterface getPatch(String id);
}
