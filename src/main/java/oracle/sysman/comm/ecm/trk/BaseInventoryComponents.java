package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * The base metadata model for a collection of inventory components belonging to a single target. This model
 * is used for getting inventory data from targets as well as displaying and working with inventory data in the frameworks.
 */
public class BaseInventoryComponents implements SnapshotComponentExporterInterface, InventoryInterface
{
  private static final Category s_log = Category.getInstance(BaseInventoryComponents.class.getName());
  private static final int      EXPECTED_NUMBER_OF_COMPONENTS = 150;


  /**
   * The XML document element tag used in exporting an object into XML for inventory components.
   */
  public static final String INVENTORY = "INVENTORY";

  // Component list
  public static final String COMPONENT_LIST  = "COMP_LIST";
  public static final String HOME_LIST       = "HOME_LIST";

  private Hashtable          m_components    = null;  // hashtable of component objects keyed by each object's unique id (from getId)
  protected BaseHome[]       m_homes         = null;

  public BaseInventoryComponents()
  {
    m_components = new Hashtable(199);
    m_homes      = createBaseHomeArray(0);
  }

  public BaseHome[] getBaseHomes()
  {
    return m_homes;
  }

  public BaseHome getBaseHome(int idx)
  {
    if (idx < 0 || idx >= m_homes.length)
    {
      return null;
    }
    else
    {
      return m_homes[idx];
    }
  }

  public BaseHome getBaseHome(String location)
  {
    for (int i = 0; i < m_homes.length; i++)
    {
      if (m_homes[i].getLocation().equals(location))
      {
        return m_homes[i];
      }
    }

    return null;
  }

  /**
   * Adds the list of homes to the internal list and assigns each new home its index.
   *
   * @param homeList a list of {@link BaseHome} objects (one or more)
   *
   * @param makeUnique - boolean indicating whether to ensure that no two containers have the same name or location by renaming duplicates
   * @throws IllegalArgumentException thrown if a home is null, has unknown parameters or conflicts with another container
   */
  public void addHomes(ArrayList homeList, boolean makeUnique) throws IllegalArgumentException
  {
    if (homeList == null)
    {
     return;
    }

    int addedSize = homeList.size();
    
    if (addedSize == 0)
    {
      return;
    }

    // Existing homes are copied in front, so each new home's index is its slot in the new array
    // (oldSize + i); m_homes is only replaced at the end, so a throw part-way through leaves the
    // old array in place.
    int oldSize   = m_homes.length;
    int newSize   = oldSize + addedSize;

    BaseHome[] homes = createBaseHomeArray(newSize);
    
    for (int i = 0; i < oldSize; i++)
    {
      homes[i] = m_homes[i];
    }
    
    BaseHome home = null;
    
    for (int i = 0; i < addedSize; i++)
    {
      home = (BaseHome) homeList.get(i);
      
      if (home == null)
      {
        throw new IllegalArgumentException("Internal Error: tried to add a list of homes with at least one of them being null");
      }
      
      String location = home.getLocation();
      String name     = home.getName();
      String type     = home.getType();
      
      if (name == null || location == null || type == null)
      {
        throw new IllegalArgumentException("Encountered inventory container with unknown parameters: " + home.shortObjectDescription());
      }
      
      // check for duplicates both with already existing containers and all those in the (addHomes(ArrayList)) call
      for (int j = (makeUnique ? oldSize : 0); j < (i + oldSize); j++)
      {
        if (location.equals(homes[j].getLocation()) || (name.equals(homes[j].getName()) && type.equals(homes[j].getType())))
        {
          throw new IllegalArgumentException("Tried to add a container conflicting with already existing one. Container to be added: " + home.shortObjectDescription() + "\nConflicting container: " + homes[j].shortObjectDescription() + "\n");
        }
      }

      // The index is set before any later home can fail, so a home in homeList may keep an index
      // even when the call throws and m_homes stays unchanged.
      home.setIndex(i + oldSize);
      homes[i + oldSize] = home;
    } // end for i

    if (makeUnique)
    {
      // Renaming counters per new home, applied only after all comparisons. For example, if "/u01"
      // clashes twice, numsForLocations becomes 2 and the location ends as "/u01 (2)".
      int[] numsForLocations = new int[addedSize];
      int[] numsForHomeNames = new int[addedSize];
      boolean foundAtLeastOneRenaming = false;
      
      for (int i = 0; i < addedSize; i++)
      {
        home = homes[i + oldSize];
        
        // we need to make sure that we use the most updated home location to compare with the rest of the containers'
        // locations or else extra renamings could occur
        // this happens only if this home was renamed at some point during this method
        boolean thisHomeGotModified = (numsForLocations[i] != 0 || numsForHomeNames[i] != 0);
        
        // check for duplicates both with already existing containers and all those in the (addHomes(ArrayList)) call
        for (int j = 0; j < oldSize + (thisHomeGotModified ? addedSize : 0); j++)
        {
          // the "(term ? A : B)" basically means "if (term) {A} else {B}"
          if (j != (i + oldSize))
          {
            String currentLocation    = rename(home.getLocation(),    numsForLocations[i]);
            String otherLocation      = j < oldSize ? homes[j].getLocation() : rename(homes[j].getLocation(), numsForLocations[j - oldSize]);
            
            if (currentLocation.equals(otherLocation))
            {
              foundAtLeastOneRenaming = true;
              // Decrementing i and breaking makes the outer loop run the same home again with the
              // bumped counter, until no clash is left. This ends because each clash raises a
              // counter.
              numsForLocations[i]++;
              i--; // compare against this new home again in case the renaming wasn't enough
              break;
            }

            String currentName        = rename(home.getName(),        numsForHomeNames[i]);
            String otherName          = j < oldSize ? homes[j].getName()     : rename(homes[j].getName(),     numsForHomeNames[j - oldSize]);
            
            // Names only clash within the same type, matching the conflict rule in the first loop;
            // locations clash regardless of type.
            if (currentName.equals(otherName) && home.getType().equals(homes[j].getType()))
            {
              foundAtLeastOneRenaming = true;
              numsForHomeNames[i]++;
              i--; // compare against this new home again in case the renaming wasn't enough
              break;
            }
          }
        }  // end for j
      }      // end for i
      
      if (foundAtLeastOneRenaming)
      {
        // Renames are written only after every counter is final, so comparisons above always use
        // the original strings plus suffixes and never stack suffixes.
        for (int i = 0; i < addedSize; i++)
        {
          homes[i + oldSize].setLocation(rename(homes[i + oldSize].getLocation(), numsForLocations[i]));
          homes[i + oldSize].setName(    rename(homes[i + oldSize].getName(),     numsForHomeNames[i]));
        }
      }
      
    } // end if (makeUnique)
    
    m_homes = homes;
  }

  /**
   * @param str - the string to modify if the number is greater than 0
   * @param num - the number to use
   * @return the string with " (" + num + ")" appended to it if and only if num is greater than 0, else just str (unmodified) 
   */
  private String rename(String str, int num)
  {
    if (num > 0)
    {
      return str + " (" + num + ")";
    }
    
    return str;
  }

  /**
   * Creates a {@link BaseHome} object.
   *
   * @return the new {@link BaseHome} object
   */
  protected BaseHome createBaseHome()
  {
    return new BaseHome();
  }

  /**
   * Creates a {@link BaseHome} array of the specified size.
   *
   * @param size the size of the new {@link BaseHome} array
   * @return the new {@link BaseHome} array
   */
  protected BaseHome[] createBaseHomeArray(int size)
  {
    return new BaseHome[size];
  }

  /**
   * Creates a {@link BaseInventoryComponent} object.
   *
   * @param homeIndex the index of the Oracle home the newly created component will belong to
   * @param name the component name
   * @param version the component version
   * @return the new {@link BaseInventoryComponent} object
   */
  protected BaseInventoryComponent createBaseInventoryComponent(int homeIndex, String name, String version)
  {
    return new BaseInventoryComponent(homeIndex, name, version);
  }

  /**
   * Adds the supplied new component to the internal {@link Hashtable}. If a component
   * with the supplied homeIndex, name and version already exists, the existing component is returned and no new
   * component is created or added to the {@link Hashtable}. If the new component is added, it is also
   * added to the appropriate {@link BaseHome}'s internal component list and its home is set.
   *
   * @param homeIndex the index of the Oracle home which this component belongs to (such an index handled by {@link BaseHome})
   * @param name the component name
   * @param version the component version
   * @return the component that has been added or found to already exist, or null if the home doesn't exist
   */
  public BaseInventoryComponent getOrCreateComponent(int homeIndex, String name, String version)
  {
    // A null name or version returns null without touching the table; the key combines home index,
    // name and version, so the same name/version in two homes gives two components.
    if (name != null && version != null)
    {
      String key = BaseTrackUtilities.generateId(homeIndex, name, version);
      BaseInventoryComponent result = (BaseInventoryComponent) m_components.get(key);

      if (result == null)
      {
        // A home must exist before a component is created, so no component is ever stored under an
        // index that has no home.
        BaseHome home = getBaseHome(homeIndex);

        if (home == null)
        {
          return null;
        }

        result = createBaseInventoryComponent(homeIndex, name, version);
        // The component is put in the table, linked back to this collection and attached to its
        // home together, so the lookup table and the home's list stay consistent.
        m_components.put(key, result);
        result.setAllComponents(this);
        home.addComponent(result);
        result.setHome(home);
      }

      return result;
    }

    return null;
  }

  /**
   * Gets the component corresponding to the supplied unique id within this collection of components. If no corresponding
   * component exists in this collection, null is returned.
   *
   * @param id the unique identifier of the component whose {@link BaseInventoryComponent} is to be retrieved.
   * @return the found {@link BaseInventoryComponent}, or null if not found
   */
  public BaseInventoryComponent getBaseComponent(String id)
  {
    if(m_components == null)
    {
      return null;
    }

    return (BaseInventoryComponent) m_components.get(id);
  }
  
  /**
   * Gets or creates the component matching the specified name, version and homeIndex and adds it
   * as a dependee of the supplied component.
   *
   * @param component the existing {@link BaseInventoryComponent} which is to be added a new dependee
   * @param homeIndex the index of the Oracle home which this component belongs to
   * @param name the component name
   * @param version the component version
   */
  public void addDependee(BaseInventoryComponent component, int homeIndex, String name, String version)
  {
    if (component != null && name != null && version != null)
    {
      // The dependee may be null when its home index is not a valid home; that null is passed on
      // to component.addDependee.
      BaseInventoryComponent dependee = getOrCreateComponent(homeIndex, name, version);
      component.addDependee(dependee);
    }
  }

  /**
   * Gets the top-level components of all homes.
   *
   * @return list containing the top-level components, or null if there are none
   */
  public ArrayList getTopLevelComponents()
  {
    ArrayList result = new ArrayList();

    for (int i = 0; i < m_homes.length; i++)
    {
      ArrayList topLevelComponents = m_homes[i].getTopLevelComponents();
      
      if (topLevelComponents != null)
      {
        result.addAll(topLevelComponents);
      }
    }

    // Returns null, not an empty list, when no home has top-level components; callers must check
    // for null.
    if (result.isEmpty())
    {
      return null;
    }
    else
    {
    return result;
    }
  }
  
  /**
   * 
   * @param homeIndex - index of the home to use
   * @return list containing the top-level components (belonging to the home at the specified index)
   */
  public ArrayList getTopLevelComponents(int homeIndex)
  {
    BaseHome home = getBaseHome(homeIndex);
    
    if (home == null)
    {
      return null;
    }
    
    return home.getTopLevelComponents();
  }

  /**
   * Gets all the {@link BaseInventoryComponent}s contained within this collection.
   * The returned list is a shallow copy of the internal collection.
   * The order of the returned list is random.
   *
   * @return the list of components in this collection
   */
  public ArrayList getAllComponents()
  {
    if (m_components == null)
    {
      return new ArrayList(1);
    }

    Collection collection = m_components.values();

    return collection == null ? null : new ArrayList(collection);
  }

  public boolean printAsString()
  {
    return false;
  }

  public void printSnapshotComponent(XmlPrintWriter pw)
  {
    printSnapshotComponent(pw, true);
  }

  /**
   * Writes INVENTORY with HOME_LIST, then COMPONENT_LIST (interim patches of each home, then
   * components). When normalize is true, homes and children are sorted so equal inventories print
   * the same, and home indices are rewritten through homeIndexMap.
   */
  public void printSnapshotComponent(XmlPrintWriter pw, boolean normalize)
  {
    int[] homeIndexMap = null;
    
    pw.printIndent();
    pw.println("<" + INVENTORY + ">");
    pw.indentIn();
    
    pw.printIndent();
    pw.println("<" + HOME_LIST + ">");
    pw.indentIn();
    BaseHome[] homes = m_homes;
    
    if (normalize)
    {
      // Sorting a clone keeps m_homes and each home's stored index unchanged; only the printed
      // order and indices change.
      homes = (BaseHome[]) m_homes.clone();
      if (homes == null)
      {
        homes = createBaseHomeArray(0);
      }
      Arrays.sort(homes, new GenericComparator(0));
      homeIndexMap = new int[homes.length];
      for (int i = 0; i < homes.length; i++)
      {
        // Maps each home's stored index to its sorted position, for example stored index 2 sorted
        // first gives homeIndexMap[2] = 0. This assumes the stored indices are exactly
        // 0..length-1, which addHomes keeps.
        homeIndexMap[homes[i].getIndex()] = i;
      }
    }
    
    for (int i = 0; i < homes.length; i++)
    {
      // A null homeIndexMap tells the children to print their stored indices unchanged.
      homes[i].printXML(pw, homeIndexMap);
    }
    
    pw.indentOut();
    pw.printIndent();
    pw.println("</" + HOME_LIST + ">");
    
    pw.printIndent();
    pw.println("<" + COMPONENT_LIST + ">");
    pw.indentIn();
    
    ArrayList oneOffPatches = null;
    int num = 0;
    
    for (int i = 0; i < homes.length; i++)
    {
      oneOffPatches = homes[i].getOneOffPatches();
      
      if (oneOffPatches != null)
      {
        if(normalize)
        {
          oneOffPatches = GenericComparator.sort(oneOffPatches);
        }
        
        num = oneOffPatches.size();
        
        for (int j = 0; j < num; j++)
        {
          ((BaseOneOffPatch) oneOffPatches.get(j)).printXML(pw, homeIndexMap);
        }
      }
    }

    if (m_components != null)
    {
      Collection comps = m_components.values();

      if(normalize)
      {
        comps = GenericComparator.sort(comps);
      }

      Iterator iter = comps.iterator();
      
      while (iter.hasNext())
      {
        ((BaseInventoryComponent) iter.next()).printXML(pw, homeIndexMap);
      }
    }
    
    pw.indentOut();
    pw.printIndent();
    pw.println("</" + COMPONENT_LIST + ">");
    pw.indentOut();
    pw.printIndent();
    pw.println("</" + INVENTORY + ">");
    pw.flush();
  }

  public ArrayList addContainers(ArrayList containers) throws IllegalArgumentException
  {
    if (containers == null)
    {
      return null;
    }
    
    int size = containers.size();
    ArrayList homeList = new ArrayList(size);
    
    for (int i = 0; i < size; i++)
    {
      ArrayList values = (ArrayList) containers.get(i);
      int homeInfoSize = 0;
      // could be any number of attributes but must be at least name, type, location
      
      if (values == null || ((homeInfoSize = values.size()) < 3))
      {
        throw new IllegalArgumentException("Tried to add a null container.");
      }
      
      BaseHome home = createBaseHome();
      
      int index = 0;
      // the container attributes (name, type, location) must always be present
      
      home.setName((String) values.get(index++));
      home.setType((String) values.get(index++));
      home.setLocation((String) values.get(index++));
      
      // optional attributes
      if (homeInfoSize > index)
      {
        // this is the platform of the Oracle installer (OUI)
        Integer ouiPlatform = (Integer) values.get(index++);
        // A missing (null) installer platform is stored as 0.
        home.setOUIPlatform(ouiPlatform == null ? 0 : ouiPlatform.intValue());
        
        if (homeInfoSize > index)
        {
          // this value indicates whether the inventory of this home can be cloned ("Y" = clonable, others = not clonable)
          home.setIsClonable("Y".equals((String) values.get(index++)));
        }
      }
      
      homeList.add(home);
    }
    
    // Always asks for unique names and locations, so clashes with existing homes are renamed
    // rather than rejected; a null, incomplete or same-batch clashing home still throws.
    addHomes(homeList, true);
    
    return homeList; // now homeList contains containers with newly assigned local indices
  }

  public InventoryContainerInterface getContainer(int containerIndex)
  {
    return getBaseHome(containerIndex);
  }

  public InventoryComponentInterface addComponentUTC(InventoryContainerInterface container, String name, String version, String externalName, String description, String languages, String installedLocation, String installerVersion, String minDeinstallerVersion, boolean isTopLevel, Timestamp timestamp) throws IllegalArgumentException
  {
    if (container == null || name == null || version == null || externalName == null)
    {
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory component");
    }

    // The container must be a BaseHome from this collection; the cast throws ClassCastException
    // for any other implementation.
    BaseInventoryComponent component = getOrCreateComponent(((BaseHome) container).getIndex(), name, version);

    if (component == null)
    {
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an inventory component without valid container");
    }

    // This differs from addComponent only in the timestamp conversion, which is the UTC variant
    // here. init runs on an existing component too, so a repeated add overwrites its attributes.
    component.init(installedLocation, installerVersion, minDeinstallerVersion, languages, isTopLevel, description, externalName, BaseTrackUtilities.convertTSToStringUTC(timestamp));

    return component;
  }

  public InventoryComponentInterface addComponent(InventoryContainerInterface container, String name, String version, String externalName, String description, String languages, String installedLocation, String installerVersion, String minDeinstallerVersion, boolean isTopLevel, Timestamp timestamp) throws IllegalArgumentException
  {
    if (container == null || name == null || version == null || externalName == null)
    {
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory component");
    }

    BaseInventoryComponent component = getOrCreateComponent(((BaseHome) container).getIndex(), name, version);

    if (component == null)
    {
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an inventory component without valid container");
    }

    component.init(installedLocation, installerVersion, minDeinstallerVersion, languages, isTopLevel, description, externalName, BaseTrackUtilities.convertTSToString(timestamp));

    return component;
  }

  public PatchSetInterface addPatchSetUTC(InventoryContainerInterface container, String name, String version, String externalName, String description, String installerVersion, String minDeinstallerVersion, Timestamp timestamp) throws IllegalArgumentException
  {
    if (container == null || name == null || version == null || externalName == null)
    {
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory patchset");
    }

    // Patch sets live on their home, not in m_components, so they are looked up by name and
    // version within that container.
    BasePatchSet patchset = ((BaseHome) container).getOrCreatePatchSet(name, version);

    patchset.init(BaseTrackUtilities.convertTSToStringUTC(timestamp), externalName, description, installerVersion, minDeinstallerVersion);

    return patchset;
  }

  public PatchSetInterface addPatchSet(InventoryContainerInterface container, String name, String version, String externalName, String description, String installerVersion, String minDeinstallerVersion, Timestamp timestamp) throws IllegalArgumentException 
  {
    if (container == null || name == null || version == null || externalName == null)
    {
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory patchset");
    }

    BasePatchSet patchset = ((BaseHome) container).getOrCreatePatchSet(name, version);

    patchset.init(BaseTrackUtilities.convertTSToString(timestamp), externalName, description, installerVersion, minDeinstallerVersion);

    return patchset;
  }

  public InventoryComponentInterface getComponent(int containerIndex, String name, String version)
  {
    // No null check on name or version, unlike getOrCreateComponent; the key is built directly
    // from the arguments.
    return (BaseInventoryComponent) m_components.get(BaseTrackUtilities.generateId(containerIndex, name, version));
  }

  public PatchSetInterface getPatchSet(int containerIndex, String name, String version)
  {
    BaseHome home = (BaseHome) getContainer(containerIndex);

    if (home == null)
    {
      return null;
    }
    else
    {
      return home.getBasePatchSet(name, version);
    }
  }

  public void addComponentDependency(InventoryComponentInterface dependee, InventoryComponentInterface referencer)
  {
    BaseInventoryComponent referencerComponent = (BaseInventoryComponent) referencer;
    BaseInventoryComponent dependeeComponent = (BaseInventoryComponent) dependee;

    referencerComponent.addDependee(dependeeComponent);
  }

  public String validate()
  {
    // Warnings are joined with the line separator, so a non-empty result starts with a separator;
    // null means nothing was reported.
    String warning = "";
    String newWarning = null;   
    int num = 0;

    ArrayList components = getAllComponents();
    if (components != null)
    {
      num = components.size();
      for (int i = 0; i < num; i++)
      {
        BaseInventoryComponent comp = (BaseInventoryComponent) components.get(i);
        newWarning = comp.validate();
        
        if (newWarning != null)
        {
          // Validation may change the objects, for example setting unknown ids or clearing bad
          // timestamps, so calling this changes the data, not just checks it.
          warning += BaseTrackUtilities.getLineSeparator() + newWarning;
        }
        
        // versioned patches are validated together with their component
        if (comp.getBaseVersionedPatch() != null)
        {
          newWarning = comp.getBaseVersionedPatch().validate();
          
          if (newWarning != null)
          {
            warning += BaseTrackUtilities.getLineSeparator() + newWarning;
          }
        }
      }
    }

    if (m_homes != null)
    {
      for (int i = 0; i < m_homes.length; i++)
      {
        ArrayList patchSets = m_homes[i].getPatchSets();
        if (patchSets != null)
        {
          num = patchSets.size();
          
          for (int j = 0; j < num; j++)
          {
            newWarning = ((BasePatchSet) patchSets.get(j)).validate();
            
            if (newWarning != null)
            {
              warning += BaseTrackUtilities.getLineSeparator() + newWarning;
            }
          }
        }

        ArrayList oneOffPatches = m_homes[i].getOneOffPatches();
        if (oneOffPatches != null)
        {
          num = oneOffPatches.size();
          
          for (int j = 0; j < num; j++)
          {
            newWarning = ((BaseOneOffPatch) oneOffPatches.get(j)).validate();
            
            if (newWarning != null)
            {
              warning += BaseTrackUtilities.getLineSeparator() + newWarning;
            }
          }
        }
      }
    }
    
    return warning.length() == 0 ? null : warning;
  }
  
}
