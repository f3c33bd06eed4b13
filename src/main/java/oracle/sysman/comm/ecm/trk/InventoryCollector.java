package oracle.sysman.comm.ecm.trk;

/** This interface is implemented by classes willing to collect the (mandatory)
 * oracle inventory into a snapshot.
 */
public interface InventoryCollector
{

  /**
   * Collect the inventory of the software running on this host.
   *
   * @param inv the InventoryInterface object defining the inventory
   * @param gennedId a string buffer for the generated id
   */
  public boolean collectInventory(final InventoryInterface inv, final StringBuffer gennedId);

}
