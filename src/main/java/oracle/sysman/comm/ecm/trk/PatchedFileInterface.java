package oracle.sysman.comm.ecm.trk;

/**
 * A file of an Oracle Home that patches changed.
 */
public interface PatchedFileInterface
{
  public String getFileName();
}
