package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BasePatchedFile;

import org.xml.sax.Attributes;

/**
 * A file of a Home that one-off patches changed, built from its FILE element.
 */
public class PatchedFile extends BasePatchedFile
{
  public PatchedFile(Home home, String fileName)
  {
    super(home, fileName);
  }

  public void init(Attributes attribs)
  {
    setParentFileName(attribs.getValue(PARENT_FILENAME));
  }

  public Home getHome()
  {
    return (Home) super.getBaseHome();
  }

  /**
   * The latest one-off's change of this file, or null when it cannot be told.
   */
  public OneOffPatchedFile getLatest()
  {
    return (OneOffPatchedFile) super.getLatestBasePatch();
  }
}
