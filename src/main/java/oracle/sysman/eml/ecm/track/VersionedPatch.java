package oracle.sysman.eml.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseVersionedPatch;

import org.xml.sax.Attributes;

/**
 * The installer (versioned) patch of an inventory component, built from the
 * attributes of its VERSIONED_PATCH element; its external name and
 * description come from child elements.
 */
public class VersionedPatch extends BaseVersionedPatch
{
  public VersionedPatch(InventoryComponent component)
  {
    super(component);
  }

  public void init(Attributes attribs)
  {
    init(attribs.getValue(NAME), attribs.getValue(VERSION), attribs.getValue(LOCATION),
         attribs.getValue(INSTALL_TIME), m_externalName, m_description,
         attribs.getValue(LANGUAGES), attribs.getValue(INSTALL_VERSION),
         attribs.getValue(MIN_DEINSTALL_VERSION));
  }

  public InventoryComponent getComponent()
  {
    return (InventoryComponent) super.getBaseComponent();
  }

  public PatchSet getPatchSet()
  {
    return (PatchSet) super.getBasePatchSet();
  }
}
