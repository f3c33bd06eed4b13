package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseOneOffPatchedFile;

/**
 * The change a one-off patch made to a file: the file's version and checksum
 * after it.
 */
public class OneOffPatchedFile extends BaseOneOffPatchedFile
{
  public OneOffPatchedFile(OneOffPatch patch, PatchedFile file, String version, String checksum)
  {
    super(patch, file, version, checksum);
  }

  public OneOffPatch getOneOff()
  {
    return (OneOffPatch) super.getBaseOneOff();
  }

  public PatchedFile getFile()
  {
    return (PatchedFile) super.getBaseFile();
  }
}
