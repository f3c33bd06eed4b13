package oracle.sysman.comm.ecm.trk.hc;

import java.util.ResourceBundle;

import oracle.sysman.comm.ecm.trk.BaseInventorySnapshotComponentType;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.comm.ecm.trk.Type;

/**
 *
 * Snapshot type of a host's configuration: its hardware, operating system,
 * managed software and OS-registered software.
 * <p>
 */


public class BaseHostConfigurationType extends Type implements SnapshotTypeInterface
{

  public static final String INTERNAL_NAME_STR = "host_configuration";

  /**
   * The internal names of the component types a host configuration has.
   */
  private static final String[] COMPONENT_TYPES =
  {
    BaseHardwareComponentType.INTERNAL_NAME_STR,
    BaseOSComponentType.INTERNAL_NAME_STR,
    BaseInventorySnapshotComponentType.INTERNAL_NAME_STR,
    BaseVendorComponentType.INTERNAL_NAME_STR
  };

  /**
   * The singleton.
   */
  private static BaseHostConfigurationType s_type = null;

  public static synchronized BaseHostConfigurationType getInstance()
  {
    if (s_type == null)
    {
      s_type = new BaseHostConfigurationType(BaseTrackUtilities.getBaseTrkMsgBundle());
    }
    return s_type;
  }

  /**
   * <code>getComponentTypes</code> - the internal names of the component types
   *
   * @return - a copy of the names
   */
  public String[] getComponentTypes()
  {
    return COMPONENT_TYPES.clone();
  }

  private BaseHostConfigurationType(ResourceBundle bundle)
  {
    super(INTERNAL_NAME_STR,
          bundle.getString("HC_SNAPSHOT_EXTERNAL_NAME"),
          bundle.getString("HC_SNAPSHOT_DESCRIPTION"));
  }
}
