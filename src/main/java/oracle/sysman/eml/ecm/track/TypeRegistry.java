package oracle.sysman.eml.ecm.track;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.sysman.comm.ecm.trk.BaseTypeRegistry;
import oracle.sysman.comm.ecm.trk.SnapshotTypeInterface;
import oracle.sysman.comm.ecm.trk.TypeInterface;
import oracle.sysman.comm.ecm.trk.hc.BaseHostConfigurationType;
import oracle.sysman.eml.ecm.track.cc.data.hc.HardwareComponentType;
import oracle.sysman.eml.ecm.track.cc.data.hc.OSComponentType;
import oracle.sysman.eml.ecm.track.cc.data.hc.VendorComponentType;

/**
 * Singleton registry that, in addition to the base registration, maps each target type to the set
 * of snapshot types able to handle it.
 */
public class TypeRegistry extends BaseTypeRegistry
{
    /**
     * An estimate of the number of target types any snapshot type could handle
     */
   private static final int EXPECTED_NUMBER_OF_TARGET_TYPES = 1; 

   /**
    * An estimate of the number of target types any snapshot component type
    * could handle
    */
   private static final int EXPECTED_NUMBER_OF_TARGET_TYPES_PER_COMPONENT = 1;

   /**
    * An estimate of the number of snapshot types that could handle a given
    * target type
    */
   private static final int EXPECTED_NUMBER_OF_SNAPSHOT_TYPES_PER_TARGET_TYPE = 1;

   // A reference from a target type to all of the snapshot types that
   // can handle data from it.  The snapshot types are intersections of the
   // target types handled by their known compnent types
   private Hashtable m_targetTypesToSnapshotTypes; 

   /**
    * Constructs a TypeRegistry
    */
   private TypeRegistry() 
   {
      // Keys are target type names and values are HashSets of snapshot types.
      m_targetTypesToSnapshotTypes = new Hashtable(EXPECTED_NUMBER_OF_TARGET_TYPES);
   }


   
   // The singleton instance 
    public synchronized static TypeRegistry getInstance()
    {
        // Synchronized, so the first caller builds and populates the single instance exactly once.
        if (s_registry == null)
        {
            s_registry = new TypeRegistry();
            ((TypeRegistry)s_registry).populateRegistry();
        }
        return (TypeRegistry) s_registry;
    }



    /**
     * Populates the registry with the known snapshot component types and
     * snapshot types.
     */
    protected void populateRegistry()
    {
      // If we've already done this we're done
      if (m_populatedRegistry) return;
      
      // Register known snapshot component types
      register(InventorySnapshotComponentType.getInstance(), true);
      // Component types must be registered before the snapshot types that use them, because
      // registering a snapshot type reads its component types' handled target types.
      register(HardwareComponentType.getInstance(), true);
      register(OSComponentType.getInstance(), true);
      register(VendorComponentType.getInstance(), true);
      
      // Register the known snapshot types
      register(BaseHostConfigurationType.getInstance(), false);

      m_populatedRegistry = true;
    }
    
    
    /**
     * Called to register a snapshot type.  As part of this, we will update the
     * list of target types handled for the snapshot type.  It's computed from
     * the list of target types handled by the snapshot type's component types.
     * This method also updates the mapping from target types to snapshot
     * types that use them
     * 
     * @see oracle.sysman.comm.ecm.trk.BaseTypeRegistry#register(oracle.sysman.comm.ecm.trk.TypeInterface, boolean)
     */
    public boolean register(TypeInterface type, boolean asComponent)
    {
       // Try to register the type.  If that fails we are done
       boolean status = super.register(type, asComponent);
       // When the base registration refuses the type, the target type map is left unchanged.
       if (!status) return false;

       // If the type is not a component type then we have a bit of work to do
       // so we do it
       if (!asComponent)
       {
          // This is an array of the component types registered with the
          // snapshot type.  They have already been registered above.
          SnapshotComponentTypeInterface [] registeredComponentTypes = 
             (SnapshotComponentTypeInterface [])
                getSnapshotComponentTypes((SnapshotTypeInterface)type);
   
          // Get the first set of target types, this is what we will intersect
          // with for all others.  Make sure that we get a new array so that we
          // do NOT modify returned values
          String [] targetTypes0 = registeredComponentTypes[0].getHandledTargetTypes();
          // The array is copied so that blanking entries does not alter the array owned by the
          // first component type.
          String [] intersection = new String[targetTypes0.length];
          System.arraycopy(targetTypes0, 0, intersection, 0, targetTypes0.length);
   
          // Loop for all of the remaining types
          for (int i = 1; i < registeredComponentTypes.length; i++)
          {
             String [] targetTypes = registeredComponentTypes[i].getHandledTargetTypes();
   
             // If it has no defined target types then our snapshot type's
             // intersection current target types
             if (targetTypes == null)
             {
                // A component type with no target types leaves the intersection empty, so the
                // snapshot type is mapped to no target types.
                intersection = new String[0];
                break;
             }
   
             else
             {
                // Look at each target type
                for (int j = 0; j < intersection.length; j++)
                {
                   // If there isn't an element at this position then
                   // skip it
                   if (intersection[j] == null) continue;
      
                   // Determine if it was also in the current list
                   boolean found = false;
                   for (int k = 0; k < targetTypes.length; k++)
                   {
                      // If found then note it and break to move on
                      if (targetTypes[k].equals(intersection[j]))
                      {
                         found = true;
                         break;
                      }
                   }
   
                   // If it wasn't found then nullify the value at this 
                   // position.  That documents that in effect it isn't
                   // in the intersection and saves us from coming up with
                   // a new list for the intersection or copying it over
                   // every time.
                   if (!found)
                   {
                      // A removed entry becomes null instead of shrinking the array. For example,
                      // {host, db} intersected with {host} leaves {host, null}.
                      intersection[j] = null;
                   }
                }
             }
          }
   
          // We have the intersection so now we just add it to the snapshot
          // type registry, all of them
          ArrayList result = new ArrayList(intersection.length);
          // The null slots are dropped here, so only target types handled by every component type
          // remain.
          for (int i = 0; i < intersection.length; i++)
          {
             if (intersection[i] != null)
             {
                result.add(intersection[i]);
             }
          }
   
          String [] supportedTypes = (String [])result.toArray(new String[0]);
   
          // Now handle these as new target types or additional ones for this
          // snapshot type
          for (int i = 0; i < supportedTypes.length; i++)
          {
             // Each supported target type maps to a set, so registering the same snapshot type
             // twice adds it only once.
             HashSet snapshotTypes = (HashSet)m_targetTypesToSnapshotTypes.get(supportedTypes[i]);
             if (snapshotTypes == null)
             {
                snapshotTypes = new HashSet(1);
                m_targetTypesToSnapshotTypes.put(supportedTypes[i], snapshotTypes);
             }
   
             // Save the snapshot type in set
             snapshotTypes.add(type);
          }
          
          return true;
       } // Was a snapshot type for which we need to do this work

       // Otherwise it was a component type so just return with what we got
       // from the super class
       else return true;
    }



   /**
    * @see oracle.sysman.comm.ecm.trk.BaseTypeRegistry#createSnapshotComponentTypeArray(int)
    */
   protected TypeInterface[] createSnapshotComponentTypeArray(int size)
   {
      // Makes the base class build arrays of the subinterface, so the cast in
      // getSnapshotComponentTypes succeeds.
      return new SnapshotComponentTypeInterface[size];
   }



   /**
    * Returns an iterator over the snapshot type interfaces that would be
    * able to handle data from the target type passed
    * 
    * @param targetType The name of the target type for which we're finding
    *                   the snapshot types
    * 
    * @return null if none otherwise, an iterator over the snapshot types
    */
   public Iterator getSnapshotTypes(String targetType)
   {
      // If it is null we are done
      if (targetType == null) return null;
      
      // Otherwise look up the set of snapshot types for it.  If nothing in
      // there then we are done
      HashSet snapshotTypes = null;
      // An unknown target type gives null, not an empty iterator, so callers must check for null.
      if ((snapshotTypes = (HashSet)m_targetTypesToSnapshotTypes.get(targetType)) == null)
         return null;
      
      // Otherwise return an iterator over the entries
      return snapshotTypes.iterator();
   }


   //===================================================================
   // Wrappers for BaseTypeRegistry methods because of inconvenience of
   // being "generic.
   //===================================================================
   
   /**
    * Returns the snapshot component types registered for the snapshot type
    * passed.
    * 
    * @see oracle.sysman.comm.ecm.trk.BaseTypeRegistry#getSnapshotComponentExporterTypes(SnapshotTypeInterface)
    */
   public SnapshotComponentTypeInterface [] 
      getSnapshotComponentTypes(SnapshotTypeInterface snapshotType)
   {
      return (SnapshotComponentTypeInterface [])
             super.getSnapshotComponentExporterTypes(snapshotType);
   }


   /**
    * Returns the snapshot component type registered under the name passed.
    * 
    * @see oracle.sysman.comm.ecm.trk.BaseTypeRegistry#getSnapshotComponentExporterType(String)
    */
   public SnapshotComponentTypeInterface 
      getSnapshotComponentType(String typeName)
   {
      return (SnapshotComponentTypeInterface)
         super.getSnapshotComponentExporterType(typeName);
   }

}
