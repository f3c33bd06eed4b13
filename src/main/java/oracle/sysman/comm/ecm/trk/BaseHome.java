package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * A home in the inventory with its components, patch sets, one-off patches, files and properties
 */
public class BaseHome implements InventoryContainerInterface, ComparatorInterface { 
    
    /**
     * Logger for this class
     */
    private static final Category  s_log = Category.getInstance(BaseHome.class.getName());

    /**
     * OUI_PLATFORM for unknown platform (if some old inventory is loaded which does not have oui_plat tag)
     */
    public static final int UNKNOWN_OUI_PLATFORM = 0;
        
    /**
     * A home that was never given an index through init or setIndex keeps -1; printXML with a
     * non-null index map would then read homeIndexMap[-1] and throw.
     */
    private static final int FAKE_INDEX_TO_CREATE_NEW_INDEX = -1;

    private static final int EXPECTED_NUMBER_OF_COMPONENTS = 10;
    private static final int EXPECTED_NUMBER_OF_ONE_OFF_PATCHES = 10;
    private static final int EXPECTED_NUMBER_OF_FILES = 10;


    /**
     * XML names
     */
    public static final String   TAG = "HOME",
                                 NAME = "NAME",
                                 LOCATION = "LOC",
                                 TYPE = "TYPE",
                                 INDEX = "IDX",
                                 IS_CLONABLE = "CLONABLE",
                                 OUI_PLATFORM = "OUI_PLAT",

                                 PROPERTY_TAG      = "PROPERTY",
                                 PROPERTY_NAME     = "NAME",
                                 PROPERTY_VALUE    = "VALUE";

    /**
     * Name given to the home at install time
     */
    protected String m_name = null;

    /**
     * Home location (absolute path)
     */
    protected String m_location = null;

    /**
     * Home type
     */
    protected String m_type = null;

    /**
     * Home index
     */
    protected int m_index = FAKE_INDEX_TO_CREATE_NEW_INDEX;

    /**
     * Specifies if home is clonable
     */
    protected boolean m_isClonable = false;

    /**
     * ID of the platform on which the home exists
     */
    protected int m_ouiPlatform = UNKNOWN_OUI_PLATFORM;
    
    /**
     * List of all components in home
     */
    private         ArrayList   m_components = null;
    
    /**
     * List of patchsets of this home
     */
    private         ArrayList   m_patchSets = null;

    /**
     * List of top level components in home.
     */
    private         ArrayList   m_topLevelComponents = null;

    /**
     * BaseOneOffPatch map in home: <patchID, patch>
     */
    private         HashMap   m_oneOffs = null;
    
    /**
     * BasePatchedFile map in home: <fileName, patchedFile>
     */
    private         HashMap   m_files = null;

    /**
     * Home properties
     */
    private Properties m_properties = null;

    /**
     * Create this home object
     */
    public BaseHome() {
        // The component list is the only collection created up front, so getComponents never
        // returns null; patch sets, top level components, one-offs, files and properties stay null
        // until the first entry and their getters can return null.
        m_components = new ArrayList(EXPECTED_NUMBER_OF_COMPONENTS);
    }

    /**
     * Initialize this home object
     */
    public void init(String name, String loc, String type, int index, int ouiplatform, boolean isClonable) {
        m_name = name;
        m_location = loc;
        m_type = type;
        m_index = index;

        m_isClonable = isClonable;
        m_ouiPlatform = ouiplatform;
    }
    
    
    /**
     * Get home name
     * @return home name
     */
    public String getName() {
        return m_name;
    }

    /**
     * Set home name
     * @param name home name
     */
    public void setName(String name) {
        m_name = name;
    }

    /**
     * Get home location
     * @return home location
     */
    public String getLocation() {
        return m_location;
    }

    /**
     * Set home location
     * @param location home location
     */
    public void setLocation(String location) {
        m_location = location;
    }

    /**
     * Get home type
     * @return home type
     */
    public String getType() {
        return m_type;
    }
    
    /**
     * Set home type
     * @param type home type
     */
    public void setType(String type) {
        m_type = type;
    }

    /**
     * Set clonable attribute of the home
     * @param isClonable Y/N
     */
    public void setIsClonable(boolean isClonable) {
        m_isClonable = isClonable;
    }


    /**
     * Get clonable attribute of the home
     * @return Y/N
     */
    public boolean getIsClonable() {
        return m_isClonable;
    }

    /**
     * Get home index
     */
    public int getIndex() {
        return m_index;
    }

    /**
     * Set home index
     */
    public void setIndex(int index) {
        m_index = index;
    }

    /**
     * Set OUI_PLATFORM
     */
    public void setOUIPlatform(int ouiplatform) {
        m_ouiPlatform = ouiplatform;
    }

    /**
     * Get OUI_PLATFORM
     */
    public int getOUIPlatform() {
        return m_ouiPlatform;
    }

    /**
     * Sets the value of the specified property
     *
     * @param pName - the name of the property
     * @param pValue - the new value of the property
     *
     * @return the old value of the property
     */
    public String setProperty(String pName, String pValue) {
        if (pName == null || pValue == null) {
            return null;
        }
        
        if (m_properties == null) {
            m_properties = new Properties();
        }

        // Properties.setProperty returns the previous value or null, so a null result means the
        // name was new; null names or values are ignored and leave the map untouched.
        return (String)m_properties.setProperty(pName, pValue);
    }
    
    /**
     * Returns the value of the specified property
     *
     * @param pName - the property name
     *
     * @return the value of the property
     */
    public String getProperty(String pName) {
        if (pName == null) {
            return null;
        }

        return m_properties == null ? null : m_properties.getProperty(pName);
    }

    /**
     * Returns a list containing all property names
     *
     * @return the list
     */
    public Enumeration getPropertyNames() {
        if (m_properties == null) {
            // Null is returned, not an empty enumeration, when no property was ever set.
            return null;
        }

        return m_properties.propertyNames();
    }

    /**
     * Returns a patch set if already present in the home
     * @param name - the name of the patch set
     * @param version - the version of the patch set
     * @return the desired patch set object 
     */
    public BasePatchSet getBasePatchSet(String name, String version) {
        if (m_patchSets == null) {
            return null;
        }

        int size = m_patchSets.size();
        for(int i=0; i<size; i++) {
            BasePatchSet ps = (BasePatchSet)m_patchSets.get(i);
            // Name and version are compared with equals on the stored patch set, so stored patch
            // sets must have non-null names and versions; getOrCreatePatchSet guarantees this for
            // those it creates.
            if(ps.getName().equals(name) && ps.getVersion().equals(version)) {
                return ps;
            }
        }

        return null;
    }

    /**
     * Creates a patch object corresponding with this home
     * Use factory pattern
     */
    protected BaseOneOffPatch createBaseOneOffPatch(String id) {
        return new BaseOneOffPatch(this, id);
    }

    /**
     * Creates a file object corresponding with this home
     * Use factory pattern
     */
    protected BasePatchedFile createBasePatchedFile(String fileName) {
        return new BasePatchedFile(this, fileName);
    }

    /**
     * Create a patchset object corresponding with this home
     * Use factory pattern
     * @param name name of the patchset
     * @param version version of the patchset
     */
    protected BasePatchSet createBasePatchSet(String name, String version) {
        return new BasePatchSet(this, name, version);
    }

    /**
     * Get one-off patches related to the home. If necessary, create one. 
     * If id is null, return null.
     * @param id patch id
     * @return oneOff patch
     */
    public BaseOneOffPatch getOrCreateOneOffPatch(String id) {
        if (id == null) {
            return null;
        }
        // Lookup goes through getPatch so a subclass overriding it controls what counts as an
        // existing patch; a second call with the same id returns the same object instead of
        // replacing it.
        BaseOneOffPatch oneoff = (BaseOneOffPatch)getPatch(id);
        if (oneoff == null) {
            //create
            oneoff = createBaseOneOffPatch(id);
           //add to container
            if (m_oneOffs == null)
                m_oneOffs = new HashMap(13);
            // One-offs are keyed by id, so adding an existing id never creates a duplicate.
            m_oneOffs.put(id, oneoff);
        }
        return oneoff;
    }

    /**
     * Get file related to the home. If necessary, create one. 
     * If fileName is null, return null.
     * @param fileName file name
     * @return patched file object
     */
    public BasePatchedFile getOrCreateFile(String fileName) {
        if (fileName == null) {
            return null;
        }
        BasePatchedFile file = (BasePatchedFile)getFile(fileName);
        if (file == null) {
            //create
            file = createBasePatchedFile(fileName);
           //add to container
            if (m_files == null)
                m_files = new HashMap(13);
            // Files are keyed by name; a repeated name returns the stored file object.
            m_files.put(fileName, file);
        }
        return file;
    }

    /**
     * Get patchset related to the home. If necessary, create one. 
     * If name or version is null, return null.
     * @param name name of the patchset
     * @param version version of the patchset
     * @return patchset object
     */
    public BasePatchSet getOrCreatePatchSet(String name, String version) {
        if (name == null || version == null) {
            return null;
        }
        BasePatchSet patchset = getBasePatchSet(name, version);
        if (patchset == null) {
            //create
            patchset = createBasePatchSet(name, version);
           //add to container
            if (m_patchSets == null)
                m_patchSets = new ArrayList(1); //1 patch set per home expected
            // Patch sets are kept in insertion order in a list and found by a linear search, so
            // the same name and version pair is stored once.
            m_patchSets.add(patchset);
        }
        return patchset;
    }

    /**
     * Get top level components in this home
     * @return component list
     */
    public ArrayList getTopLevelComponents() {
        return m_topLevelComponents;
    }

    /**
     * Adds a component to the home; top level components of this home are also registered as such
     * @param component component to be added
     */
    public void addComponent(BaseInventoryComponent component) {
        if (component == null) {
            return;
        }

        m_components.add(component);
        
        //check if really top level
        if (component.isTopLevel() && component.getHomeIndex() == m_index) {
            if (m_topLevelComponents == null)
                m_topLevelComponents = new ArrayList(1);
            m_topLevelComponents.add(component);
        }               
    }

    /**
     * Registers the component as top level if it is top level in this home and not registered yet
     */
    void setTopLevel(BaseInventoryComponent component) {
        // The contains check prevents a component that addComponent already registered from
        // appearing twice in the top level list.
        if (component.isTopLevel() && component.getHomeIndex() == m_index &&
            (m_topLevelComponents == null || !m_topLevelComponents.contains(component)))
        {
            if (m_topLevelComponents == null)
                m_topLevelComponents = new ArrayList(1);
            m_topLevelComponents.add(component);
        }
    }

    /**
     * Prints this object into XML format
     *
     * @param pw - the writer used to print the XML
     * @param homeIndexMap - maps home indexes to the printed ones (null keeps them and skips sorting)
     */
    public void printXML(XmlPrintWriter pw, int[] homeIndexMap) {
        /* print the opening tag */
        pw.printIndent();
        pw.print("<" + TAG);

        /* print the name */
        pw.printAttr(NAME, m_name);

        /* print the home location (absolute path) */
        pw.printAttr(LOCATION, m_location);

        /* print the type of the home */
        pw.printAttr(TYPE, m_type);

        /* print the index of the home */
        pw.printAttr(INDEX, homeIndexMap == null ? m_index : homeIndexMap[m_index]);
        
        /* print the platform id if present (if ouiPlatform is unknown do not print the field) */
        if (m_ouiPlatform != UNKNOWN_OUI_PLATFORM) {
            pw.printAttr(OUI_PLATFORM, m_ouiPlatform);
        }
        
        /* print clonable flag */
        if (m_isClonable) {
            pw.printAttr(IS_CLONABLE, "Y");
        }
        else {
            pw.printAttr(IS_CLONABLE, "N");
        }

        /* if there are any patchsets or properties or files associated with the home, print them too */
        if (((m_patchSets != null && !m_patchSets.isEmpty()) ||
            m_properties != null ||
            (m_files != null && !m_files.isEmpty())) ) {
            pw.println(">");

            pw.indentIn();

            int num = 0;

            // print the patchsets objects
            if (m_patchSets != null) {
                ArrayList patchSets = m_patchSets;
                // Sorting happens only when remapping indexes; without a map patch sets keep
                // insertion order and properties keep hash order, so output order is then not
                // stable.
                if (homeIndexMap != null) {
                    //sort only when changing home Indexes
                    patchSets = GenericComparator.sort(m_patchSets);
                }
                num = patchSets.size();
                for(int i=0; i<num; i++) {
                    ((BasePatchSet)patchSets.get(i)).printXML(pw, homeIndexMap);
                }
            }

            //print properties
            if (m_properties != null) {
                Set pNames = m_properties.keySet();
                Collection pNamesSorted = pNames;
                if (homeIndexMap != null) {
                    //sort only when changing home Indexes
                    pNamesSorted = GenericComparator.sortByNaturalOrder(pNames);
                }
                Iterator iter = pNamesSorted.iterator();
                while(iter.hasNext()) {
                    pw.printIndent();
                    pw.print("<" + PROPERTY_TAG);
                    String pName = (String)iter.next();
                    pw.printAttr(PROPERTY_NAME, pName);
                    pw.printAttr(PROPERTY_VALUE, m_properties.getProperty(pName));
                    pw.println("/>");
                 }
            }

            if (m_files != null) {
                // Files are always sorted, unlike patch sets and properties, because they come
                // from a hash map whose order is otherwise arbitrary.
                ArrayList files = getFiles();
                //Put files in alphabetical order
                files = GenericComparator.sort(files);
                  
                num = files.size();
                for(int i=0; i<num; i++) {
                    ((BasePatchedFile)files.get(i)).printXML(pw, homeIndexMap);
                }
            }

            pw.indentOut();
            pw.printIndent();

            // print the ending tag
            pw.println("</" + TAG + ">");
        } else {
            pw.println("/>");
        }

        // Flushing after each home pushes its output to the writer before the caller continues.
        pw.flush();
    }

    /**
    * Get components in this home
    *
    * @return list of components
    */
    public ArrayList getComponents() {
        return m_components;
    }

    /**
    * Get one-off patches related to the home
    *
    * @return list of patches
    */
    public ArrayList getOneOffPatches() {
        if (m_oneOffs == null)
            return null;
        Collection collection = m_oneOffs.values();
        // A fresh list is returned on each call, so callers can reorder or change it without
        // touching the map.
        return collection == null ? null : new ArrayList(collection);
    }

    /**
    * Get files related to the home
    *
    * @return list of files
    */
    public ArrayList getFiles() {
        if (m_files == null)
            return null;
        Collection collection = m_files.values();
        return collection == null ? null : new ArrayList(collection);
    }

    /**
    * Get patch sets related to the home
    *
    * @return list of patches
    */
    public ArrayList getPatchSets() {
        return m_patchSets;
    }
    
    /**
     * Get one off patch by id
     * @param id id of a oneOff patch
     * @return patch if in home
     */
    public PatchInterface getPatch(String id) {
        // A null map returns null here instead of throwing, which lets getOrCreateOneOffPatch use
        // this before any patch exists.
        return m_oneOffs == null ? null : (BaseOneOffPatch)m_oneOffs.get(id);
    }
    
    /**
     * Add a patch to the home by given ID. If the patch already exists, it is updated.
     * The descriptions parameters are optional (null) 
     * @param id id of a oneOff patch
     * @return patch added to home
     */
    public PatchInterface addPatchUTC(String id, Timestamp timestamp, String description,
                                        boolean canBeRolledBack) throws IllegalArgumentException
    {
        if (id == null ) {
            throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory patch");
        }
        BaseOneOffPatch oneOffPatch = getOrCreateOneOffPatch(id);

        // This UTC variant differs from addPatch only in the timestamp conversion; existing
        // patches are updated in place, so the description and rollback flag are overwritten,
        // including with null.
        oneOffPatch.setTimestamp(BaseTrackUtilities.convertTSToStringUTC(timestamp));
        oneOffPatch.setDescription(description);
        oneOffPatch.setRollback(canBeRolledBack);
        return oneOffPatch;
    }

    public PatchInterface addPatch(String id, Timestamp timestamp, String description,
                                   boolean canBeRolledBack) throws IllegalArgumentException
    {
        if (id == null ) {
            throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory patch");
        }
        BaseOneOffPatch oneOffPatch = getOrCreateOneOffPatch(id);

        oneOffPatch.setTimestamp(BaseTrackUtilities.convertTSToString(timestamp));
        oneOffPatch.setDescription(description);
        oneOffPatch.setRollback(canBeRolledBack);
        return oneOffPatch;
    }

    /**
     * Get patched files which exist in inventory (for example .dll, .jar)
     * @param fileName name of the file
     * @return file (object)
     */
    public PatchedFileInterface getFile(String fileName) {
        return m_files == null ? null : (BasePatchedFile)m_files.get(fileName);
    }
    
    /**
     * Add a file to the home. If parentFileName = null, this is original file, 
     * else this is patched file which overrides the parent
     * @param filename name of the file
     * @param parentFileName name of the parent file
     * @return patched file added to the home
     */
    public PatchedFileInterface addFile(String filename, String parentFileName) throws IllegalArgumentException {
        if (filename == null ) {
            throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid file");
        }
        BasePatchedFile file = getOrCreateFile(filename);
        // The parent name is always overwritten, so re-adding a file with a null parent makes it
        // an original file again.
        file.setParentFileName(parentFileName);
        return file;
    }

    /**
     * Returns the string on which the comparisons of this home will be based
     *
     * @param type - type of comparison (min-max, all, ...)
     *
     * @return the key
     */
    public String compareKey(int type) {
        String location = getLocation();

        // Homes without a location all share the key "N/A" and therefore compare as the same home.
        return location == null ? "N/A" : location;
    }

    /**
     * Returns the short object description of this object
     *
     * @return the description
     */
    public String shortObjectDescription() {
        StringBuffer result = new StringBuffer("Home: ");
        result.append("home location: <" + (getLocation() == null ? "" : getLocation()) + ">; ");
        result.append("home type: <" + (m_type == null ? "" : m_type) + ">; ");
        result.append("home name: <" + (m_name == null ? "" : m_name) + ">; ");
        result.append("home index: <" + m_index + ">; ");

        return result.toString();
    }

    /**
     * Returns the list of lists of object descriptions of this object that are to be compared by the comparator tool.
     * The lists are independent sets of names and distinct values of these names.
     * @return list of pairs of distincts attributes list name and the list
     */
    public ArrayList objectDescriptionLists() {
        ArrayList result = new ArrayList(5);
    
        // The raw collections, possibly null, are passed; the comparator sees one-offs and files
        // as maps keyed by id and name.
        result.add(new Object[] {"Patchsets", m_patchSets});
        result.add(new Object[] {"Top level components", m_topLevelComponents});
        result.add(new Object[] {"Oneoff patches", m_oneOffs});
        result.add(new Object[] {"Patched files", m_files});
        result.add(new Object[] {"Properties", m_properties});
        
        return result;
    }
}
