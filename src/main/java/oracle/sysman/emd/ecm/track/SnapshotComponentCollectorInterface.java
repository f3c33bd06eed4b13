package oracle.sysman.emd.ecm.track;

import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.TargetInfo;
import oracle.sysman.comm.ecm.trk.TypeInterface;

/**
 * A snapshot component type that the agent collects live from the host.
 */
public interface SnapshotComponentCollectorInterface extends TypeInterface
{
  /**
   * Collects the component for the target.
   *
   * @param params the collection parameters: the scripts directory, the
   *        perl directory, the additional inventories file, the agent root
   *        and the agent home
   * @return the component (a SnapshotComponentExporterInterface, or null if
   *         none was found) and a message (or null)
   */
  public Object[] createLiveSnapshotComponent(TargetInfo targetInfo, String[] params)
    throws GettingComponentException;
}
