package oracle.sysman.comm.ecm.trk;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Base type registry supporting multiple "snapshot types" and "snapshot component types".
 *
 */
public class BaseTypeRegistry
{
  /** Factor for the HashSet initial capacity to avoid rehashing. */
  static protected final double HASHSET_INITIAL_CAPACITY_FACTOR = 1.33;

  /**
   * The expected number of snapshot types in the registry. This is not a prediction, just
   * a best guess. Exceeding this is not fatal, it's only causing a rehashing.
   */
  static protected final int EXPECTED_NUMBER_OF_SNAPSHOT_TYPES = 1;

  /**
   * The expected number of snapshot component types in the registry, like CF or SP types
   * that need not to export themselves in a  snapshot.
   * This is not a prediction, just a best guess. Exceeding this is not fatal, it's only
   * causing a rehashing.
   */
  static private final int EXPECTED_NUMBER_OF_SNAPSHOT_COMPONENT_TYPES = 4;

  /** Our SnapshotTypeInterface objects. */
   protected HashSet m_snapshotTypes = null;

  /** Our associated snapshot component types (like CF, SP etc). */
  protected HashSet m_snapshotComponentTypes = null;

  /** Our mapping between snapshot types and the set of componet types they export via ProviderRegistries. */
  protected Hashtable m_snapshotTypesToComponentTypes = null;

  /** Flag indicating whether the registry has been populated to avoid repeated runs. */
  static protected boolean m_populatedRegistry = false;

  /** The registry singleton.
   * Use getTypeRegistry() (on the derived classes) to get the singleton. */
  static protected BaseTypeRegistry s_registry = null;

  /**
   * Create an empty BaseTypeRegistry. Derived classes should provide a private constructor and
   * a static method that acts as a singleton interface, getting the sole instance of the
   * BaseTypeRegistry.
   *
   */
  protected BaseTypeRegistry()
  {
    m_snapshotTypes = new HashSet(EXPECTED_NUMBER_OF_SNAPSHOT_TYPES);
    // One slot above the expected count, so the expected entries fit before the set grows.
    m_snapshotComponentTypes = new HashSet(EXPECTED_NUMBER_OF_SNAPSHOT_COMPONENT_TYPES + 1);
    m_snapshotTypesToComponentTypes = new Hashtable(EXPECTED_NUMBER_OF_SNAPSHOT_TYPES);
  }

  /**
   * Register a type in the TypeRegistry.
   * The objects within our TypeRegistry can only be <b>snapshot types</b> (they must be
   * <code>SnapshotTypeInterface</code> themselves)  or <b>snapshot component types</b> (like
   * CfType or SpType).
   * <b>The snapshot component types must be entered first.</b>. We keep a link between a snapshot type and the snapshot component types that
   * it is capable of exporting via its provider registry.
   * @param type the object to register
   * @param asComponent flag indicating whether the type is to be registered as a snapshot
   *   component type or not (if false, then it's a snapshot type).
   * @return true if the object has been successfully registered, or false
   *   if the object is null or it has already been registered.
   * @throws IllegalArgumentException if a component that's supposed to be registered first
   *   from within a snapshot type was not already registered.
   */
  public boolean register(final TypeInterface type, boolean asComponent)
  {
    if (type == null)
      return false;
    if (asComponent)
    {
      // Sets use the types' equals/hashCode, so a type that is already registered gives false and
      // leaves the earlier one in place.
      if (!m_snapshotComponentTypes.add((Object)type))
        return false;
    }
    else
    {
      // A non-component type must implement SnapshotTypeInterface, otherwise this cast throws
      // ClassCastException.
      SnapshotTypeInterface snapshotType = (SnapshotTypeInterface)type;
      if (!m_snapshotTypes.add((Object)snapshotType))
        return false;

      String[] componentNames = snapshotType.getComponentTypes();
      if (componentNames == null || componentNames.length == 0)
        return true;
      // we have to link the snapshot type to its component types;
      // we make sure that the component types have been registered at this point
      // (in other words snapshot component types must be registered first, as
      // soon as you decide to allow transitive registration of types - which is
      // not allowed at this point)
      TypeInterface[] registeredComponentTypes =
          createSnapshotComponentTypeArray(componentNames.length);
      // Component types are looked up by internal name, so each must already be registered with
      // asComponent true.
      for (int i = 0; i < componentNames.length; i++)
      {
        registeredComponentTypes[i] = getSnapshotComponentExporterType(componentNames[i]);
        // The snapshot type stays in m_snapshotTypes even when this throws, with no component
        // mapping recorded.
        if (registeredComponentTypes[i] == null)
          throw new IllegalArgumentException("Internal Type Registration Error: " +
                                             "snapshot type " + type.getExternalName() +
                                             " needs snapshot component type " +
                                             componentNames[i] +
                                             ", but the component type is not registered yet.");
      }
      m_snapshotTypesToComponentTypes.put((Object)type, (Object)registeredComponentTypes);
    }
    return true;
  }

  /**
   * Method that derived classes can override to change the type of array of snapshot component types.
   * @param size
   * @return the newly created array of snapshot component types
   */
  protected TypeInterface[] createSnapshotComponentTypeArray(final int size)
  {
    return new TypeInterface[size];
  }

  /**
   * Get the objects which are of type <b>snapshot types</b> within our TypeRegistry.
   * @return iterator for the set of snapshot types (the iterator may have
   *   no mappings).
   */
  public Iterator getSnapshotTypes()
  {
    return m_snapshotTypes.iterator();
  }

  /**
   * Get the objects which are of type <b>snapshot component types</b> within our TypeRegistry.
   * @return iterator for the set of snapshot component types (the iterator may have
   *   no mappings).
   */
  public Iterator getSnapshotComponentTypes()
  {
    return m_snapshotComponentTypes.iterator();
  }

  /**
   * Get the snapshot component types that the give snapshot type can export.
   * @param snapshotType the snapshot type to query for the exporter
   * @return the types registered as the exporters of the snapshot component
   *   types (like CF or SP data), or null if the snapshot type is null or not registered.
   */
  public TypeInterface[] getSnapshotComponentExporterTypes(final SnapshotTypeInterface snapshotType)
  {
    // A registered snapshot type with no component names has no entry here, so this gives null for
    // it too.
    return snapshotType == null ? null : (TypeInterface[])m_snapshotTypesToComponentTypes.get((Object)snapshotType);
  }

  /**
   * Get the registered snapshot type for the given internal name.
   * @return the type registered as the registry of the snapshot
   *   type, or null if it is not registered.
   * @param typeName the internal name identifying the snapshot type
   */
  public SnapshotTypeInterface getSnapshotType(String typeName)
  {
    return (SnapshotTypeInterface)getRegisteredType(typeName, true);
  }

  /**
   * Get the registered snapshot component type for the given internal name.
   * @return the type registered as the exporter of the snapshot component
   *   type (like CF or SP data), or null if it is not registered.
   * @param typeName the internal name identifying the snapshot component type.
   * @see #getSnapshotComponentExporterTypes(SnapshotTypeInterface)
   */
  public TypeInterface getSnapshotComponentExporterType(String typeName)
  {
    return getRegisteredType(typeName, false);
  }

  /**
   * Return the type with the given internal name.
   * @param typeName the type to return
   * @param snapshotType if true, then look among the snapshot types, otherwise look among
   *  the snapshot component types.
   * @return the type for the given internal name, or null if typeName is null or not found.
   */
  private TypeInterface getRegisteredType(String typeName, boolean snapshotType)
  {
    if (typeName == null)
      return null;
    TypeInterface registeredType;
    // A linear scan on internal name; with duplicate names, the first one the HashSet iterator
    // yields wins.
    for (Iterator iterator = (snapshotType ? getSnapshotTypes() : getSnapshotComponentTypes());
        iterator.hasNext();)
    {
      registeredType = (TypeInterface)iterator.next();
      if (registeredType.getInternalName().equals(typeName))
        return registeredType;
    }
    return null;
  }

  /**
   * Checks whether the given version is supported by the framework. The version "1" is
   * always supported; any other version is accepted only if "1" appears among the
   * space separated entries of the version list.
   *
   * @param version the version to check
   * @param versionList space separated list of versions
   * @throws UnsupportedVersionException if the version is null or not supported.
   */
  static public void checkVersionSupport(final String version, final String versionList)
      throws UnsupportedVersionException
  {
    if (version == null)
      throw new UnsupportedVersionException("Internal Error: could not determine software version");
    // Any other version passes when "1" is in the list; the version itself is never looked up in
    // the list.
    if (version.equals("1"))
      return;
    if (versionList == null)
      throw new UnsupportedVersionException();
    boolean found = false;
    // Tokens are split on single spaces only; tabs or commas would make one token and not match
    // "1".
    for (StringTokenizer st = new StringTokenizer(versionList.trim(), " "); st.hasMoreTokens(); )
    {
      if ("1".equals((String)st.nextElement()))
      {
        found = true;
        break;
      }
    }
    if (!found)
      throw new UnsupportedVersionException();
  }
}
