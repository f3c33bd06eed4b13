package oracle.sysman.eml.ecm.track;

import oracle.sql.RAW;
import oracle.sysman.comm.ecm.trk.BasePatchSet;

import org.xml.sax.Attributes;

/**
 * A patch set applied to a Home, built from the attributes of its PATCHSET
 * element; its external name and description come from child elements.
 */
public class PatchSet extends BasePatchSet
{
  private RAW m_guid = null;

  public PatchSet(Home home, String name, String version)
  {
    super(home, name, version);
  }

  /**
   * Sets the installer versions and install time; the names read so far are
   * kept.
   */
  public void init(Attributes attribs)
  {
    init(attribs.getValue(INSTALL_TIME), m_externalName, m_description,
         attribs.getValue(INSTALL_VERSION), attribs.getValue(MIN_DEINSTALL_VERSION));
  }

  public Home getHome()
  {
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
}
