package oracle.sysman.comm.ecm.trk;

/**
 * A file of a software home that patches changed.
 */
public interface PatchedFileInterface
{
  public String getFileName();
}
