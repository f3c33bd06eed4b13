package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;

/**
 * Links one patch to one file and holds the file's version and checksum as that patch left them.
 * Patch and file are set once by the constructor and are never null; version and checksum may be.
 */
public class BaseOneOffPatchedFile implements ComparatorInterface
{
  private BaseOneOffPatch m_oneOff = null;
  private BasePatchedFile m_file = null;
  private String m_version = null;
  private String m_checksum = null;

  /**
   * Builds a link between a patch and a file, with additional
   * information being the state of the file within the context of that patch.
   * 
   * @param patch the patch; must not be null
   * @param file the patched file; must not be null
   * @param version the file's version in this patch
   * @param checkSum the file's checksum in this patch
   */
  public
    BaseOneOffPatchedFile(BaseOneOffPatch patch, BasePatchedFile file, String version, String checkSum)
  {
    if (patch == null || file == null)
      throw new IllegalArgumentException("Internal Error: tried to create a relationship between a patch and a file with one of them being null.");

    this.m_oneOff = patch;
    this.m_file = file;
    this.m_version = version;
    this.m_checksum = checkSum;
  }

  public BaseOneOffPatch
    getBaseOneOff()
  {
    return m_oneOff;
  }

  public BasePatchedFile
    getBaseFile()
  {
    return m_file;
  }

  public String
    getVersion()
  {
    return m_version;
  }

  public String
    getChecksum()
  {
    return m_checksum;
  }

  /**
   * Keyed on the file name only and compareCase is ignored, so links of different patches to the
   * same file share one key.
   */
  public String
    compareKey(int compareCase)
  {
    return this.m_file.getFileName();
  }

  public String
    shortObjectDescription()
  {
    StringBuffer result = new StringBuffer("Oneoff patched file: ");

    result.append("version: <" + (m_version == null ? "" : m_version) + ">; ");
    result.append("checksum: <" + (m_checksum == null ? "" : m_checksum) + ">; ");
    result.append("file: {" + (m_file == null ? "" : m_file.shortObjectDescription()) + "}; ");
    result.append("patch: {" + (m_oneOff == null ? "" : m_oneOff.shortObjectDescription()) + "}");

    return result.toString();
  }

  public ArrayList
    objectDescriptionLists()
  {
    return null;
  }
}
