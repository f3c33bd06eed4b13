/*
 * Represents one installed component: it fills its base-class fields from installer XML
 * attributes, keeps the repository GUID assigned when the component is saved, and narrows the base
 * home, versioned patch and component-list accessors to this package's types.
 */
package oracle.sysman.eml.ecm.track;

import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BaseInventoryComponent;
import oracle.sysman.comm.ecm.trk.BaseVersionedPatch;

import org.xml.sax.Attributes;

public class InventoryComponent extends BaseInventoryComponent
{
  /**
   * Stays null until saveComponentsEtc stores the GUID returned by the component insert, and
   * dependency rows read it from there.
   */
  private RAW m_guid = null;

  public InventoryComponent(int homeIndex, String name, String version)
  {
    super(homeIndex, name, version);
  }

  /**
   * Absent attributes leave the matching fields null; IS_TOP_LEVEL counts as true only for exactly
   * "Y", so "y" or a missing value clears the flag.
   */
  void init(Attributes attribs)
  {
    m_installationLocation = attribs.getValue("INST_LOC");
    m_installerVersion     = attribs.getValue("ACT_INST_VER");
    m_minDeinstallerVersion= attribs.getValue("DEINST_VER");

    m_timestamp = attribs.getValue("TIMESTAMP");
    m_languages = attribs.getValue("LANGS");

    if ("Y".equals(attribs.getValue("IS_TOP_LEVEL")))
    {
      setTopLevel(true);
    }
    else
    {
      setTopLevel(false);
    }
  }

  public RAW getGuid()
  {
    return m_guid;
  }

  public void setGuid(RAW guid)
  {
    m_guid = guid;
  }

  public Home getHome()
  {
    return (Home) super.getBaseHome();
  }
  
  public VersionedPatch getVersionedPatch()
  {
    return (VersionedPatch) super.getBaseVersionedPatch();
  }

  public InventoryComponents getAllComponents()
  {
    return (InventoryComponents) super.getAllBaseComponents();
  }

  /**
   * Supplies a VersionedPatch bound to this component, the type that getVersionedPatch casts to.
   */
  protected BaseVersionedPatch createBaseVersionedPatch()
  {
    return new VersionedPatch(this);
  }

}
