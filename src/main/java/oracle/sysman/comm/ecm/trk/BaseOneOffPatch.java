package oracle.sysman.comm.ecm.trk;

import java.text.ParseException;
import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 * A base metadata model for an interim patch.
 */
public class BaseOneOffPatch implements PatchInterface, ComparatorInterface
{
  private static final Category s_log = Category.getInstance(BaseOneOffPatch.class.getName());

  public static final String TAG           = "ONE_OFF_PATCH";
  public static final String ID            = "ID";
  public static final String HOME_IDX      = "HOME_IDX";
  public static final String INSTALL_TIME  = "INSTALL_TIME";
  public static final String DESCRIPTION   = "ONEOFF_DESC";
  public static final String ROLLBACKABLE  = "ROLLBACKABLE";

  public static final String BUG           = "BUG";

  public static final String BUG_ID        = "ID";
  public static final String COMP_NAME     = "COMP_NAME";
  public static final String COMP_VER      = "COMP_VERSION";
  public static final String COMP_HOME_IDX = "COMP_HOME_IDX";

  public static final String PATCHED_FILE    = "PATCHED_FILE";
  public static final String FILENAME        = "NAME";
  public static final String FILE_VERSION    = "VER";
  public static final String FILE_CHECKSUM   = "CHKSUM";

  private BaseHome           m_home          = null;


  protected String           m_id            = null;
  protected String           m_timestamp     = null;
  protected String           m_description   = null;

  protected boolean          m_isRollbackable = false;


  // direct children that this patch affect
  private ArrayList              m_components           = null;

  // patched files that this patch affects
  private ArrayList              m_oneOffPatchedFiles    = null;

  // bugs that this patch fixes
  private ArrayList              m_bugs                 = null;


  /**
   * The home is fixed at construction; printXML reads its index and expects it to be non-null.
   */
  public BaseOneOffPatch(BaseHome home, String id)
  {
    m_home = home;
    m_id   = id;
  }


  // getter/setters
  public BaseHome getBaseHome()
  {
    return m_home;
  }

  public String getId()
  {
    return m_id;
  }

  public void setId(String id)
  {
    m_id = id;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }
  
  public boolean canBeRolledBack()
  {
    return m_isRollbackable;
  }
  
  public void setRollback(boolean canBeRolledBack)
  {
    m_isRollbackable = canBeRolledBack;
  }

  public String getTimestamp()
  {
    return m_timestamp;
  }

  public void setTimestamp(String timestamp)
  {
    m_timestamp = timestamp;
  }

  public ArrayList getFiles()
  {
    return m_oneOffPatchedFiles;
  }

  public ArrayList getBugs()
  {
    return m_bugs;
  }

  protected BaseOneOffPatchedFile createOneOffPatchedFile(BasePatchedFile file, String version, String checksum)
  {
    return new BaseOneOffPatchedFile(this, file, version, checksum);
  }

  /**
   * Creates a new {@link BaseBug} with the given id and component.
   * 
   * @param bugId The id of the new bug.
   * @param comp The component that the new bug belongs to
   * @return the new {@link BaseBug} with the given parameters.
   */
  protected BaseBug createBaseBug(String bugId, BaseInventoryComponent comp)
  {
    return new BaseBug(this, bugId, comp);
  }

  /**
   * Adds the {@link BasePatchedFile}, file, to the internal list of patched files for this interim patch. The
   * new file added to the internal list is contained in a newly created {@link BaseOneOffPatchedFile}.
   * 
   * @param file The file to add
   * @param version The version of the patched file
   * @param checksum The checksum of the patched file
   */
  public void addFile(PatchedFileInterface file, String version, String checksum)
  {
    if (file == null)
    {
      return;
    }
    
    if (m_oneOffPatchedFiles == null)
    {
      m_oneOffPatchedFiles = new ArrayList(1);
    }

    // The file must be a BasePatchedFile; the cast throws otherwise.
    BaseOneOffPatchedFile oneOffPatchedFile = createOneOffPatchedFile((BasePatchedFile) file, version, checksum);
    m_oneOffPatchedFiles.add(oneOffPatchedFile);
    
    // back reference from the file to its patched version
    ((BasePatchedFile) file).addOneOffPatchedFile(oneOffPatchedFile);
  }

  /**
   * Adds the <tt>BaseBug</tt> with the given bugId and component to the internal m_bugs list of this patch.
   * 
   * @param bugId The unique id of the bug that this patch fixes
   * @param component The component that will contain the bug.
   */
  public void addBug(String bugId, InventoryComponentInterface component)
  {
    if (bugId == null)
    {
      return;
    }
    
    if (m_bugs == null)
    {
      m_bugs = new ArrayList(1);
    }
    
    // A bug with a null component is still recorded on this patch but is linked to no component,
    // and it prints without component attributes.
    BaseBug bug = createBaseBug(bugId, (BaseInventoryComponent) component);
    m_bugs.add(bug);
    
    if (component != null)
    {
      ((BaseInventoryComponent) component).addBug(bug);
    }
  }

  /**
   * Adds a new component to the internal direct children component list.
   * 
   * @param component The component to be added to this interim patch's internal list, m_components.
   */
  void addComponent(BaseInventoryComponent component)
  {
    if (component == null)
    {
      return;
    }
    
    if (m_components == null)
    {
      m_components = new ArrayList(1);
    }
    
    m_components.add(component);
  }

  /**
   * Gets the internal <tt>ArrayList</tt> object that holds components that this patch affects. The result may
   * be modified.
   * 
   * @return the internal list of components. This may be null.
   */
  public ArrayList getComponents()
  {
    return m_components;
  }

  /**
   * Prints the XML stream representation of this object to the supplied print writer. This classes TAG is used
   * to delimit the object in the stream.
   * 
   * @param pw The XML stream writer to contain the object's XML representation
   * @param homeIndexMap homeIndexMap[oldIndex] = newIndex (possibly a non-identity map)
   */
  public void printXML(XmlPrintWriter pw, int[] homeIndexMap)
  {
    pw.printIndent();
    pw.print("<" + TAG);
    pw.printAttr(ID, m_id);
    // When the homes were re-sorted for output, the index written is the home's position in that
    // sorted order, not its stored index.
    pw.printAttr(HOME_IDX, homeIndexMap == null ? m_home.getIndex() : homeIndexMap[m_home.getIndex()]);
    pw.printAttr(INSTALL_TIME, m_timestamp);
    pw.printAttr(ROLLBACKABLE, (m_isRollbackable ? "Y" : "N"));
    
    // The element is written as an empty tag when there is no description and no bugs or files; an
    // empty list counts as none.
    if ((m_bugs != null && !m_bugs.isEmpty()) || (m_oneOffPatchedFiles != null && !m_oneOffPatchedFiles.isEmpty()) || m_description != null)
    {
      pw.println(">");
      pw.indentIn();
      
      if (m_description != null)
      {
        pw.printIndent();
        pw.print("<" + DESCRIPTION + ">");
        pw.printPCData(m_description);
        pw.println("</" + DESCRIPTION + ">");
      }

      int num = 0;
      
      if (m_bugs != null)
      {
        ArrayList bugs = m_bugs;
        // A non-null homeIndexMap means normalized output, so children are sorted too, making the
        // order of bugs and files deterministic.
        if (homeIndexMap != null)
        {
          bugs = GenericComparator.sort(m_bugs);
        }
        num = bugs.size();
        
        BaseBug bug = null;
        BaseInventoryComponent component = null;
        
        for (int i = 0; i < num; i++)
        {
          bug = (BaseBug) bugs.get(i);
          pw.printIndent();
          pw.print("<" + BUG);
          pw.printAttr(BUG_ID, bug.getBugId());
          
          if ((component = bug.getBaseComponent()) != null)
          {
            pw.printAttr(COMP_NAME, component.getName());
            pw.printAttr(COMP_VER, component.getVersion());
            pw.printAttr(COMP_HOME_IDX, homeIndexMap == null ? component.getHomeIndex() : homeIndexMap[component.getHomeIndex()]);
          }
          
          pw.println("/>");
        }
      }
      
      if (m_oneOffPatchedFiles != null)
      {
        ArrayList oneOffPatchedFiles = m_oneOffPatchedFiles;
        if (homeIndexMap != null)
        {
          oneOffPatchedFiles = GenericComparator.sort(m_oneOffPatchedFiles);
        }
        num = oneOffPatchedFiles.size();
        
        BaseOneOffPatchedFile oneOffPatchedFile = null;
        
        for (int i = 0; i < num; i++)
        {
          oneOffPatchedFile = (BaseOneOffPatchedFile) oneOffPatchedFiles.get(i);
          pw.printIndent();
          pw.print("<" + PATCHED_FILE);
          pw.printAttr(FILENAME, oneOffPatchedFile.getBaseFile().getFileName());
          pw.printAttr(FILE_VERSION, oneOffPatchedFile.getVersion());
          pw.printAttr(FILE_CHECKSUM, oneOffPatchedFile.getChecksum());
          pw.println("/>");
        }
      }
      
      pw.indentOut();
      pw.printIndent();
      pw.println("</" + TAG + ">");
    }
    else
    {
      pw.println("/>");
    }
    
    pw.flush();
  }

  /**
   * Interim patches are sorted by id whatever the mode; a null id gives a null key.
   */
  public String compareKey(int mode)
  {
    // interim patches are sorted by id in every mode
    return m_id;
  }

  public String shortObjectDescription()
  {
    StringBuffer result = new StringBuffer("Oneoff patch: ");

    // Null fields print as empty brackets, so the description never shows "null".
    result.append("id: <" + (m_id == null ? "" : m_id) + ">; ");

    BaseHome home = getBaseHome();
    if (home == null)
    {
      result.append("patch home is unknown; ");
    }
    else
    {
      result.append("patch home location: <" + (home.getLocation() == null ? "" : home.getLocation()) + ">; ");
    }

    result.append("timestamp: <" + (m_timestamp == null ? "" : m_timestamp) + ">; ");

    result.append("can be rolled back?: <" + m_isRollbackable + ">");

    return result.toString();
  }
  
  public ArrayList objectDescriptionLists()
  {
    ArrayList result = new ArrayList(3);
    
    result.add(new Object[] {"Patched files", (Object) m_oneOffPatchedFiles});
    result.add(new Object[] {"Components", (Object) m_components});
    result.add(new Object[] {"Bugs", (Object) m_bugs});
    
    return result;
  }

  /**
   * Validates the data for this object. Specifically it assures that all attributes like <tt>timestamp</tt>
   * are valid non-null data.
   * The following actions are performed:
   * if the id is unknown (null or ""), set to UNKNOWN (into this object, not the file)
   * if the timestamp is invalid, set to null (into this object, not the file)
   * 
   * @return a warning or/and error message if something fishy was detected, null otherwise
   */
  String validate()
  {
    String reason = null;
    
    // the id cannot be null
    if (m_id == null || "".equals(m_id))
    {
      m_id = BaseInventoryComponent.UNKNOWN;
      // Reasons are joined with ", " so several problems appear in one warning.
      reason = (reason == null) ? "" : (reason + ", ");
      reason += "patch id is unknown";
    }
    
    if (m_timestamp != null)
    {
      // check m_timestamp isn't badly formatted
      try
      {
        BaseTrackUtilities.convertStringToTS(m_timestamp);
      }
      catch (ParseException dfe)
      {
        reason = (reason == null) ? "" : (reason + ", ");
        reason += "timestamp \"" + m_timestamp + "\" is invalid";
        // An unparseable timestamp is cleared so later printing and comparing never see it; a null
        // timestamp is allowed and not reported.
        m_timestamp = null;
      }
    }
    
    if (reason != null)
    {
      // The same reason is logged with the full description and also returned with the short one,
      // so the caller can collect it.
      s_log.warn("ECM: " + reason + " for the following interim patch: " + BaseTrackUtilities.buildObjectDescription(this));
    }
    
    return reason == null ? null : (reason + " for the following interim patch: " + shortObjectDescription());
  }

}
