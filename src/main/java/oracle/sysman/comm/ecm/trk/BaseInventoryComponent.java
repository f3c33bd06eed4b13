package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * Base class for inventory's Component entity.
 * See Inventory DTD and java doc for InventoryComponentInterface for more info
 * on the component's meaning
 */
public class BaseInventoryComponent implements InventoryComponentInterface,
                                           ComparatorInterface
{
  /**
   * Logger used by validate to record components that failed validation.
   */
  private static final Category s_log = Category.getInstance(BaseInventoryComponent.class.getName());

  public static final String TAG = "COMP";
  
  public static final String NAME = "NAME";

  public static final String VERSION = "VER";
  
  public static final String INSTALLATION_LOCATION = "INST_LOC";

  public static final String INSTALLER_VERSION = "ACT_INST_VER"; // Actual installer version

  public static final String MIN_DEINSTALLER_VER = "DEINST_VER";

  public static final String TIMESTAMP = "TIMESTAMP";

  public static final String LANGUAGES = "LANGS";

  public static final String IS_TOP_LEVEL = "IS_TOP_LEVEL";
  
  public static final String HOME_INDEX      = "HOME_IDX";

  public static final String DEPENDEE_TAG = "DEP";

  public static final String DEPENDEE_NAME = "NAME";

  public static final String DEPENDEE_VERSION = "VER";
  
  public static final String DEPENDEE_HOME_INDEX      = "HOME_IDX";

  public static final String DEPENDEE_LIST = "DEP_LIST";
  
  public static final String ONE_OFF_PATCH_TAG = "PATCHED_BY_ONE_OFF";

  public static final String ONE_OFF_PATCH_ID = "ID";

  public static final String ONE_OFF_PATCH_HOME_IDX = "HOME_IDX";
  
  public static final String PATCHED_FILE_TAG = "COMP_FILE";

  public static final String PATCHED_FILENAME = "NAME";
  
  public static final String EXTERNAL_NAME = "EXT_NAME";

  public static final String DESCRIPTION = "DESC";
  
  protected String m_name = null;

  protected String m_version = null;
  
  protected String m_installationLocation = null;

  protected String m_installerVersion = null;

  protected String m_minDeinstallerVersion = null;

  protected String m_timestamp = null;

  protected String m_languages = null;

  protected String m_externalName = null;
  
  protected String m_description = null;

  protected int m_homeIndex = -1;

  private ArrayList m_dependees = null;

  private ArrayList m_referencers = null;
  
  protected boolean m_isTopLevel = false;

  private BaseHome  m_home = null;

  private BaseVersionedPatch m_versionedPatch = null;

  private ArrayList m_oneOffPatches = null;

  private ArrayList m_patchedFiles = null;
  
  private ArrayList m_bugs = null;

  /** See getAllBaseComponents for details. Set in setAllComponents method */
  private BaseInventoryComponents m_allComponents = null;

  public static String UNKNOWN = "UNKNOWN";
  
  /**
   * Only the home index, name and version are set here; the other fields stay null (or false)
   * until init is called. The home index defaults to -1 only when this constructor is bypassed by
   * a subclass.
   */
  public BaseInventoryComponent(int homeIndex, String name, String version)             
  {
    // Initialize required fields
    m_homeIndex = homeIndex;
    m_name =  name;
    m_version = version;                
  }

  /**
   * Called after the main component parameters (e.g. name, version) were set
   * via the constructor. 
   * @param installLocation
   * @param installVersion
   * @param minDeinstallerVersion
   * @param languages
   * @param isTopLevel
   * @param description
   * @param externalName
   * @param timestamp
   */
  public void init(String installLocation,  String installVersion, String minDeinstallerVersion,  String languages, boolean isTopLevel, String description, String externalName, String timestamp)
  { 
    m_installationLocation = installLocation;
    m_installerVersion     = installVersion;
    m_minDeinstallerVersion = minDeinstallerVersion;      
    m_languages            = languages;   
    m_timestamp            = timestamp;
    
    if (isTopLevel)
      setTopLevel(true);
    else
      setTopLevel(false);

    setDescription(description);
    setExternalName(externalName);
  }
  
  /**
   * A null dependee is ignored. Duplicates are not checked, so adding the same dependee twice
   * lists it twice on both sides of the link.
   */
  public void addDependee(BaseInventoryComponent dependee)       
  {
    if (dependee == null)
      return;
      
    if (m_dependees == null)
      m_dependees =  new ArrayList(1);

    // Add dependee to the list
    m_dependees.add(dependee);
    // Link back from the dependee
    dependee.addReferencer(this);
    
  }
      
  /**
   * Called only from addDependee, so that both object linkages are
   * established in one step.
   * @param referencer
   */
  private void addReferencer(BaseInventoryComponent referencer)
  {
    if (m_referencers == null)
      m_referencers = new ArrayList(1);
    
    m_referencers.add(referencer);  
  }
  
  public String getName()
  {
    return m_name;
  }

  /**
   * If a versioned patch exists, returns the patch version; otherwise the
   * component version.
   */
  public String  getPatchedVersion()
  {
    if (m_versionedPatch != null)
      return m_versionedPatch.getVersion();

    return m_version;
  }

  public String  getVersion()
  {
    return m_version;
  }
  
  public String getInstallationLocation()
  {
    return m_installationLocation;
  }

  public String getInstallerVersion()
  {
    return m_installerVersion;
  }
  
  public String getMinDeinstallerVersion()
  {
    return m_minDeinstallerVersion;
  }
  
  public String getTimestamp()
  {
    return m_timestamp;
  }
  
  public String getLanguages()
  {
    return m_languages;
  }

  public String getExternalName()
  {
    return m_externalName;
  }
  
  public void setExternalName(String externalName)
  {
    m_externalName = externalName;
  }

  public String getDescription()
  {
    return m_description;
  }
  
  public void setDescription(String description)
  {
    m_description = description;
  }

  public int  getHomeIndex()
  {
    return m_homeIndex;
  }

  /**
   * Returns the live internal list, or null when nothing was added. Callers must handle null and
   * must not modify the list.
   */
  public ArrayList  getDependees()
  {
    return m_dependees;
  }
  
  public ArrayList  getReferencers()
  {
    return m_referencers;
  }
  
  public boolean  isTopLevel()
  {
    return m_isTopLevel;
  }

  /**
   * The home is told only when the flag becomes true; clearing it does not reach the home. setHome
   * does not repeat this call, so a component marked top-level before its home is attached is
   * never registered with that home.
   */
  public void     setTopLevel(boolean isTopLevel)
  {
    m_isTopLevel = isTopLevel;

    // If there is a home, make sure it is set as well
    if (m_home != null)
    {
      if (isTopLevel)
        m_home.setTopLevel(this);
    }
  }
  
  public BaseHome  getBaseHome()
  {
    return m_home;
  }

  /**
   * Establishes the anchor for the BaseHome object.
   * @param home
   */
  public void setHome(BaseHome home)
  {
    m_home = home;
  }
  
  public BaseVersionedPatch  getBaseVersionedPatch()
  {
    return m_versionedPatch;
  }

  public void setVersionedPatch(BaseVersionedPatch versionedPatch)
  {
    m_versionedPatch = versionedPatch;
  }

  void addBug(BaseBug bug)
  {
    // A bug is accepted only when it already points back at this component. Null bugs and bugs
    // owned by another component are silently dropped.
    if (bug == null || !this.equals(bug.getBaseComponent()))
      return;

    if (m_bugs == null)
      m_bugs = new ArrayList(1);

    m_bugs.add(bug);
  }

  public ArrayList getBugs()
  {
    return m_bugs;
    
  }
  
  /**
   * When homeIndexMap is non-null, every stored home index is translated through it, and each
   * child list is printed from a sorted copy so the output order is stable. Each index used must
   * then lie within the map, or an ArrayIndexOutOfBoundsException is thrown.
   */
  public void printXML(XmlPrintWriter pw, int[] homeIndexMap)
  {
    pw.printIndent();
    pw.print("<" + TAG);
    pw.printAttr(NAME, m_name);
    pw.printAttr(VERSION, m_version);
    pw.printAttr(INSTALLATION_LOCATION, m_installationLocation);
    // Actual installer version
    pw.printAttr(INSTALLER_VERSION, m_installerVersion);
    pw.printAttr(MIN_DEINSTALLER_VER, m_minDeinstallerVersion);
    pw.printAttr(TIMESTAMP, m_timestamp);
    pw.printAttr(LANGUAGES, m_languages);
    pw.printAttr(HOME_INDEX, homeIndexMap == null ? m_homeIndex : homeIndexMap[m_homeIndex]);
    if (isTopLevel())
      pw.printAttr(IS_TOP_LEVEL, "Y");
    else
      pw.printAttr(IS_TOP_LEVEL, "N");
    
    // The opening tag is closed here so that the nested elements below belong to this component.
    // The indentIn below must stay paired with the indentOut before the closing tag.
    pw.println(">");
    // Indent in order to print the nested elements
    pw.indentIn();

    // Print the external name first
    pw.printIndent();
    pw.print("<" + EXTERNAL_NAME  + ">");
    pw.printPCData(m_externalName);
    pw.println("</" + EXTERNAL_NAME  + ">");

    // Print the description
    pw.printIndent();
    pw.print("<" + DESCRIPTION  + ">");
    pw.printPCData(m_description);
    pw.println("</" + DESCRIPTION  + ">");
    
    // Print the dependee list as a separate section within the component's
    // main section
    int num = 0;
    BaseInventoryComponent comp = null;
    pw.printIndent();
    // The DEP_LIST element is always written, even when there are no dependees, so readers can
    // rely on it being present.
    pw.println("<" + DEPENDEE_LIST  + ">");

    if (m_dependees != null)
    {
      // Indent in order to print the actual dependees
      pw.indentIn();

      ArrayList dependees = m_dependees;
      // Sort it (copy) if the home map is present
      if (homeIndexMap != null)
        dependees = GenericComparator.sort(m_dependees);
      
      comp = null;
      num = dependees.size();
      for (int i = 0; i < num; i++)
      {
        comp = (BaseInventoryComponent) dependees.get(i);
        
        pw.printIndent();
        pw.print("<" + DEPENDEE_TAG);
        pw.printAttr(DEPENDEE_NAME, comp.getName());
        pw.printAttr(DEPENDEE_VERSION, comp.getVersion());
        pw.printAttr(DEPENDEE_HOME_INDEX, homeIndexMap == null ? comp.getHomeIndex() : homeIndexMap[comp.getHomeIndex()]);
        pw.println("/>");      // Closing tag for this dependee
      }
      
      // Done with printing dependees
      pw.indentOut();
    }
    pw.printIndent();
    pw.println("</" + DEPENDEE_LIST  + ">");

    // Print the versioned patch (if any)
    if (m_versionedPatch != null)
      m_versionedPatch.printXML(pw, homeIndexMap);
    
    if (m_oneOffPatches != null)
    {
      ArrayList oneOffPatches = m_oneOffPatches;

      // Sort it (copy) if the home map is present
      if (homeIndexMap != null)
        oneOffPatches = GenericComparator.sort(m_oneOffPatches);

      num = oneOffPatches.size();
      BaseOneOffPatch oneOffPatch = null;
      for (int i = 0; i < num; i++)
      {
        oneOffPatch = (BaseOneOffPatch) oneOffPatches.get(i);
        pw.printIndent();
        pw.print('<' + ONE_OFF_PATCH_TAG);
        pw.printAttr(ONE_OFF_PATCH_ID, oneOffPatch.getId());
        // The home index comes from the patch's own home, not from this component, because a
        // one-off patch may live in another home.
        pw.printAttr(ONE_OFF_PATCH_HOME_IDX, homeIndexMap == null ? oneOffPatch.getBaseHome().getIndex() : homeIndexMap[oneOffPatch.getBaseHome().getIndex()]);
        pw.println("/>");
      }
    }

    if (m_patchedFiles != null)
    {
      ArrayList patchedFiles = m_patchedFiles;
      
      // Sort it (copy) if the home map is present
      if (homeIndexMap != null)
        patchedFiles = GenericComparator.sort(m_patchedFiles);

      // Now the array list is final - sorted or not w/r/t HOME_IDX.
      num = patchedFiles.size();
      for (int i = 0; i < num; i++)
      {
        pw.printIndent();
        pw.print('<' + PATCHED_FILE_TAG);
        pw.printAttr(PATCHED_FILENAME, ((BasePatchedFile) patchedFiles.get(i)).getFileName());
        
        pw.println("/>");
      }
    }

    
    pw.indentOut();
    pw.printIndent();
    pw.println("</" + TAG  + ">");
    // Flushing after each component pushes the output through before the caller writes the next
    // one.
    pw.flush();
  }

  /**
   * This function returns the canonical instance of the BaseInventoryComponents collection 
   * containing this BaseInventoryComponent instance. 
   * Each BaseInventoryComponents object contains one complete collection of 
   * BaseInventoryComponent objects.
   * @return null if this object doesn't belong to any collection, 
   * BaseInventoryComponents object otherwise.
   */
  public BaseInventoryComponents getAllBaseComponents()
  {
    return m_allComponents;
  }

  /**
   * Sets the collection this component belongs to, after construction.
   * @param comps
   */
  void setAllComponents(BaseInventoryComponents comps)
  {
    m_allComponents = comps;
  }
  
  /**
   * Creates the versioned patch object for this component.
   */
  protected BaseVersionedPatch createBaseVersionedPatch()
  {
    return new BaseVersionedPatch(this);
  }
  
  /**
   * @param name
   * @param version
   * @param externalName
   * @param description
   * @param languages
   * @param installedLocation
   * @param installerVersion
   * @param minDeinstallerVersion
   * @param timestamp - UTC
   */
  public BaseVersionedPatch addVersionedPatchUTC(String name, String version, String externalName, String description,   String languages, String installedLocation, String installerVersion,  String minDeinstallerVersion, Timestamp timestamp) throws IllegalArgumentException
  {
    // Name, version and external name are mandatory. If an existing patch object is present, it is
    // reinitialised rather than replaced, so references already handed out see the new values. The
    // timestamp is formatted as UTC here; addVersionedPatch formats it in the local time zone.
    if (name != null && version != null && externalName != null)
    {
      if (m_versionedPatch == null)
        m_versionedPatch = createBaseVersionedPatch();

      m_versionedPatch.init(name, version, installedLocation, 
                            BaseTrackUtilities.convertTSToStringUTC(timestamp), 
                            externalName, description, languages, 
                            installerVersion, minDeinstallerVersion);
      return m_versionedPatch;
    }
    else
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory versioned (OUI) patch");
  }

  /**
   * @param name
   * @param version
   * @param externalName
   * @param description
   * @param languages
   * @param installedLocation
   * @param installerVersion
   * @param minDeinstallerVersion
   * @param timestamp - in local TZ
   * @throws IllegalArgumentException - no versioned patch will be added if
   * any of the mandatory (required) parameters are missing.
   */
  public BaseVersionedPatch addVersionedPatch(String name, String version, String externalName, String description,   String languages, String installedLocation, String installerVersion,  String minDeinstallerVersion, Timestamp timestamp) throws IllegalArgumentException
  {
    if (name != null && version != null && externalName != null)
    {
      if (m_versionedPatch == null)
        m_versionedPatch = createBaseVersionedPatch();

      m_versionedPatch.init(name, version, installedLocation, 
                            BaseTrackUtilities.convertTSToString(timestamp), 
                            externalName, description, languages, 
                            installerVersion, minDeinstallerVersion);
      return m_versionedPatch;
    }
    else
      throw new IllegalArgumentException("Internal Error: encountered an attempt to add an invalid inventory versioned (OUI) patch");
  }
  
  public ArrayList getOneOffPatches()
  {
    return m_oneOffPatches;
  }
    
  public ArrayList getPatchedFiles()
  {
    return m_patchedFiles;
  }
  
 /**
   * Builds the key from the external name, version and home location.
   * The mode parameter is ignored.
   * @param mode - one of BaseConstants.ECM_TYPE...
   * @return a 'compare key' for this object i.e. a value that can be compared with
   * the compare key for another object
   */
  public String compareKey(int mode)
  {
    return m_externalName + " " + m_version + " " + (m_home == null ? null : m_home.getLocation()); 
  }
  
  /**
   * Creates a string that returns a brief description of the object
   * @return a string with relevant info about the object
   */
  public String shortObjectDescription()
  {
    StringBuffer result = new StringBuffer("Inventory Component: ");
    result.append("internal name: <" + (m_name == null ? "" : m_name) + ">; ");
    result.append("version: <" + (m_version == null ? "" : m_version) + ">; ");
    BaseHome home = getBaseHome();
    if (home == null)
      result.append("component home is unknown; ");
    else
      result.append("component home location: <" + (home.getLocation() == null ? "" : home.getLocation()) + ">; ");

    result.append("external name: <" + (m_externalName == null ? "" : m_externalName) + ">; ");
    result.append("timestamp: <" + (m_timestamp == null ? "" : m_timestamp) + ">; ");
    result.append("is top level?: <" + m_isTopLevel + ">; ");
    result.append("description: <" + (m_description == null ? "" : m_description) + ">");
    
    return result.toString();
  }
  
  /**
   * Creates an array list of entries: each entry is, in turn, an array 
   * of 2 Objects. First one is for the 'name' for the list; 2nd one is 
   * for the list itself, which can be null.
   * @return array list that lists many of the complex members (e.g.
   * lists) for the object.
   */
  public ArrayList objectDescriptionLists()
  {
    // The capacity is only an initial size; five entries are added. The lists may be null.
    ArrayList result = new ArrayList(7); // Update number if more collections are added, below
    result.add(new Object[] {"Dependees", m_dependees});
    result.add(new Object[] {"Referencers", m_referencers});
    result.add(new Object[] {"Oneoff patches", m_oneOffPatches});
    result.add(new Object[] {"Patched files", m_patchedFiles});
    result.add(new Object[] {"Bugs", m_bugs});

    return result;
  }
  
  /**
   * Adds a BaseOneOffPatch to this component's list of one-off patches.
   */
  public void addPatch(PatchInterface patch)
  {
    if (patch == null)
      return;

    if (m_oneOffPatches == null)
      m_oneOffPatches = new ArrayList(1);

    m_oneOffPatches.add((BaseOneOffPatch) patch);

    // Link back from the patch
    ((BaseOneOffPatch) patch).addComponent(this);
  }

  /**
   * Same rules as addPatch: a null file is ignored, only BasePatchedFile is accepted, and the back
   * link is always created.
   */
  public void addPatchedFile(PatchedFileInterface file)
  {
    if (file == null)
      return;

    if (m_patchedFiles == null)
      m_patchedFiles = new ArrayList(1);

    m_patchedFiles.add((BasePatchedFile) file);

    // Link back from the patched file
    ((BasePatchedFile) file).addComponent(this);
  }

  public InventoryContainerInterface getContainer()
  {
    return getBaseHome();
  }
  

  /**
   * Validates this object after the object was populated from the XML.
   * Logs problems (e.g. parsing problems with the timestamp) to the 
   * default log file.
   * @return reason for validation failures.
   * The string is suitable to be printed out as a part of a message e.g. at the 
   * end a sentence
   */
  String validate()
  {
    String reason = null;

    if (m_name == null || "".equals(m_name))
    {
      m_name = UNKNOWN;
      reason = (reason == null ? "" : reason + ", ") + "unknown internal name";
    }

    if (m_version == null || "".equals(m_version))
    {
      m_version = UNKNOWN;        
      reason = (reason == null ? "" : reason + ", ") + "unknown version";
    }

    if (m_externalName == null || "".equals(m_externalName))
    {
      m_externalName = UNKNOWN;        
      reason = (reason == null ? "" : reason + ", ") + "unknown external name";
    }

    if (m_languages == null)
    {
      reason = (reason == null ? "" : reason + ", ") + "unknown languages";
    }
    else
    {
      if (m_languages.length() == 0)
        reason = (reason == null ? "" : reason + ", ") + "unknown / empty languages";        
    }

    if (m_installationLocation == null)
    {
      reason = (reason == null ? "" : reason + ", ") + "unknown installation location";      
    }
    else
    {
      if (m_installationLocation.length() == 0)        
        reason = (reason == null ? "" : reason + ", ") + "unknown / empty installation location";
    }

    if (m_timestamp != null)
    {
      try
      {
        BaseTrackUtilities.convertStringToTS(m_timestamp);
      }
      catch (ParseException e)
      {
        reason = (reason == null ? "" : reason + ", ") + "timestamp \"" + m_timestamp + "\" is invalid";
        // The timestamp is cleared so the bad value is not printed or parsed again later.
        m_timestamp = null;
      }
    }
    // The log gets the full object description, while the returned text uses the short form so it
    // can end a sentence.
    if (reason != null)
      s_log.warn("ECM: " + reason + " for the following component: " + BaseTrackUtilities.buildObjectDescription(this));
    
    return reason == null ? null : reason + " for the following component: " + shortObjectDescription();
  }

}
