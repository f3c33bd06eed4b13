package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * An inventory: the software homes of a host and the components installed in
 * them.
 */
public interface InventoryInterface
{
  /**
   * Adds the homes (InventoryContainerInterface) and returns the ones added.
   */
  public ArrayList addContainers(ArrayList containers)
    throws IllegalArgumentException;

  public InventoryComponentInterface addComponent(InventoryContainerInterface container,
                                                  String name, String version,
                                                  String externalName, String description,
                                                  String languages, String installedLocation,
                                                  String installerVersion,
                                                  String minDeinstallerVersion,
                                                  boolean isTopLevel, Timestamp timestamp)
    throws IllegalArgumentException;

  /**
   * The component of the given name and version in the home at the index,
   * or null.
   */
  public InventoryComponentInterface getComponent(int containerIndex, String name,
                                                  String version);

  /**
   * Records that the referencer component depends on the dependee.
   */
  public void addComponentDependency(InventoryComponentInterface dependee,
                                     InventoryComponentInterface referencer);
}
