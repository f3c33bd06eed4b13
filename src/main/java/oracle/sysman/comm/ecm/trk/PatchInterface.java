package oracle.sysman.comm.ecm.trk;

/**
 * A one-off patch applied to a software home.
 */
public interface PatchInterface
{
  public String getId();

  /**
   * Records a bug the patch fixes, and the component the fix is for (or
   * null).
   */
  public void addBug(String bugId, InventoryComponentInterface component);

  /**
   * Records a file the patch changed, with the file's version and checksum
   * after the patch.
   */
  public void addFile(PatchedFileInterface file, String version, String checksum);
}
