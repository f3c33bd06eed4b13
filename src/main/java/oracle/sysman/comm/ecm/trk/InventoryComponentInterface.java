package oracle.sysman.comm.ecm.trk;

/**
 * A component installed in a software home, as the inventory records it.
 */
public interface InventoryComponentInterface
{
  /**
   * Records a file of the component that a patch changed.
   */
  public void addPatchedFile(PatchedFileInterface file);

  /**
   * Records a patch applied to the component.
   */
  public void addPatch(PatchInterface patch);
}
