package oracle.sysman.emd.ecm.track;

import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.TypeInterface;
import oracle.sysman.comm.ecm.trk.hc.BaseHostConfigurationType;
import oracle.sysman.emd.ecm.track.hc.HardwareComponentType;
import oracle.sysman.emd.ecm.track.hc.OSComponentType;
import oracle.sysman.emd.ecm.track.hc.VendorComponentType;

/**
 * Registry of all known snapshot component types.
 * This class maintains the universe of all ECM component types known to the
 * system.
 */
public class TypeRegistry
  extends BaseTypeRegistry
{
  /**
   * Constructor (to prevent instantiation).
   */
  private TypeRegistry()
  {
  }

  /**
   * Returns the singleton instance of TypeRegistry.
   *
   * @return  the singleton TypeRegistry object
   */
  public static synchronized TypeRegistry getInstance()
  {
    // The registry is created and populated under the class lock, so concurrent first callers
    // never see a half-filled registry.
    if (s_registry == null)
    {
      s_registry = new TypeRegistry();
      ((TypeRegistry)s_registry).populateRegistry();
    }

    return ((TypeRegistry)s_registry);
  }

  /**
   * Create a TypeInterface[] with snapshot component type fields.
   *
   * @param  nRegTypes  number of entries in TypeInterface array
   *
   * @return  new TypeInterface[nRegTypes]
   */
  @Override
  protected TypeInterface[] createSnapshotComponentTypeArray(int nRegTypes)
  {
    // The array is typed as collector interfaces, so storing a type that does not implement
    // SnapshotComponentCollectorInterface fails with ArrayStoreException.
    return(new SnapshotComponentCollectorInterface[nRegTypes]);
  }

  /**
   * Add internal samples of component types to this registry object.
   */
  protected void populateRegistry()
  {
    // Guards against registering the same types twice if populateRegistry is called again on this
    // instance.
    if (m_populatedRegistry)
    {
      return;
    }

    // inventory snapshot components:
    register(InventorySnapshotComponentType.getInstance(), true);

    // host configuration components:
    register(HardwareComponentType.getInstance(), true);
    // The second argument is true for every collectable host component and false only for the base
    // host configuration type.
    register(OSComponentType.getInstance(), true);
    register(VendorComponentType.getInstance(), true);

    // host configuration base components:
    register(BaseHostConfigurationType.getInstance(), false);

    // Set last, so a registration that throws leaves the flag false and a later call registers
    // again.
    m_populatedRegistry = true;
  }
}
