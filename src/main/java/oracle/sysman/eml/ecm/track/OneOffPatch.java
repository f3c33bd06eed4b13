/*
 * Specializes the base one-off patch for this package. init reads the install time and rollback
 * flag from XML attributes, and an optional RAW guid is kept through the getter and setter. The
 * base class's factory hooks create this package's Bug and OneOffPatchedFile objects tied to this
 * patch.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseBug;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponent;
import oracle.sysman.comm.ecm.trk.BaseOneOffPatch;
import oracle.sysman.comm.ecm.trk.BaseOneOffPatchedFile;
import oracle.sysman.comm.ecm.trk.BasePatchedFile;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;

public class OneOffPatch extends BaseOneOffPatch  {
  private static final Category s_log =
  Category.getInstance(OneOffPatch.class.getName());

  private RAW    m_guid = null;

  public OneOffPatch(Home home, String id) {
    super(home, id);
  }

  public void init(Attributes attribs) {
    setTimestamp(attribs.getValue("INSTALL_TIME"));
    // Only the exact value Y sets the flag; a missing attribute makes Attributes.getValue return
    // null, which gives false.
    if ("Y".equals(attribs.getValue("ROLLBACKABLE"))) {
      m_isRollbackable = true;
    } else {
      m_isRollbackable = false;
    }
  }

  public Home getHome() {
    // The cast holds for the home passed to this class's constructor, which takes a Home.
    return (Home) super.getBaseHome();
  }

  public RAW getGuid() 
  {
    return m_guid;
  }

  public void setGuid(RAW guid) 
  {
    m_guid = guid;
  }

  protected BaseBug createBaseBug (String bugId, BaseInventoryComponent comp)
  {
    // The component must be an InventoryComponent, or the cast throws ClassCastException.
    return new Bug (this, bugId, (InventoryComponent)comp);
  }

  protected BaseOneOffPatchedFile createOneOffPatchedFile(BasePatchedFile file, String version, String checksum)
  {
    // The file must likewise be a PatchedFile, or the cast throws ClassCastException.
    return new OneOffPatchedFile(this, (PatchedFile)file, version, checksum);
  }

}
