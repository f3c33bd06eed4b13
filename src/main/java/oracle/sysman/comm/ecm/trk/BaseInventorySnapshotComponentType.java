package oracle.sysman.comm.ecm.trk;

/**
 * Snapshot component type of the managed software installed on a host (its
 * inventory of software homes, components and patches).
 */
public class BaseInventorySnapshotComponentType extends Type
{
  public static final String INTERNAL_NAME_STR = "oracle.oracle_inventory";

  protected BaseInventorySnapshotComponentType()
  {
    super(INTERNAL_NAME_STR,
          BaseTrackUtilities.getBaseTrkMsgBundle().getString("ORACLE_INSTALLED_SOFTWARE"));
  }
}
