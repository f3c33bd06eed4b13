package oracle.sysman.emd.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseInventorySnapshotComponentType;
import oracle.sysman.comm.ecm.trk.BaseTrackUtilities;
import oracle.sysman.comm.ecm.trk.GettingComponentException;
import oracle.sysman.comm.ecm.trk.TargetInfo;

import org.apache.log4j.Category;

/**
 * Lazily created singleton that collects the OUI inventory component by delegating to
 * OracleInventory.
 */
public class InventorySnapshotComponentType
    extends BaseInventorySnapshotComponentType implements
    SnapshotComponentCollectorInterface
{
  private static final Category s_log = Category.getInstance(InventorySnapshotComponentType.class.getName());

  /**
   * the singleton instance
   */
  private static InventorySnapshotComponentType s_type = null;

  /**
   * private constructor to prevent instantiation
   */
  private InventorySnapshotComponentType()
  {
  }

  /**
   * static factory method for obtaining a singleton instance of
   * <code>InventorySnapshotComponentType</code>.
   * @return the singleton instance
   */
  public static synchronized InventorySnapshotComponentType getInstance()
  {
    // Synchronized, so concurrent first calls create only one instance.
    if (s_type == null)
    {
      s_type = new InventorySnapshotComponentType();
    }
    return s_type;
  }   

    /**
     * The result is a two element Object array. The first (0th)
     * element is the collected component or null if unable to find
     * where in the case of an error, the second (1st) element will
     * have a non-null value (which is the error message) and the
     * first element will be null.
     * @param targetInfo TargetInfo
     * @param params String[]
     * @throws GettingComponentException
     * @return Object[]
     */
    public Object[] createLiveSnapshotComponent(TargetInfo targetInfo,
                                                String[] params) throws
        GettingComponentException
    {
        try
        {
            // NoClassDefFoundError surfaces here when the OUI libraries are not on the class path,
            // because OracleInventory is first resolved at this point.
            OracleInventory oInv = new OracleInventory();
            return oInv.createLiveSnapshotComponent( targetInfo, params );
        } catch (final NoClassDefFoundError e)
        {
            final String message = "Cannot find required OUI class libraries: ";
            s_log.error("ECM: " + message +
                BaseTrackUtilities.getMessageAndStackTrace(e));
            // The error is turned into a checked GettingComponentException carrying the localized
            // prefix plus the error message, so callers can record it as a component failure.
            throw new GettingComponentException(SnapshotFactory.getTrkMsgBundle().
                                                getString("OUI_CLASSNOTFOUND_EXCEPTION") + e.getMessage());          
        }
    }
}
