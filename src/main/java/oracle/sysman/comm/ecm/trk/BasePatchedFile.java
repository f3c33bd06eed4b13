package oracle.sysman.comm.ecm.trk;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 * A file of one home, with the patches that changed it and the components it belongs to; a null
 * home or name is rejected at construction.
 */
public class BasePatchedFile implements PatchedFileInterface, ComparatorInterface
{
  public final static String TAG = "FILE"; // File element's XML tag;
  public final static String FILENAME = "NAME"; // File element's filename XML attribute;
  public final static String PARENT_FILENAME = "PARENT_NAME"; // File element's parent filename XML attribute;
  
  private BaseHome m_home = null;

  // note: several patches may have changed this file, so the BasePatchedFile keeps a list
  // of patch-specific data (relationship between a patch and a file), called m_oneOffPatchedFiles.
  // When only one patch changed this file, its version info is available to the BasePatchedFile object.
  // When the file was changed by multiple patches and the latest one can't be established,
  // the BasePatchedFile's version and checksum are null.
  private ArrayList m_oneOffPatchedFiles = null;
  // value of the latest BaseOneOffPatchedFile found in the list
  private BaseOneOffPatchedFile m_latest = null;

  private String m_fileName = null;
  protected String m_parentFileName = null;

  private ArrayList m_components = null;

  public
    BasePatchedFile(BaseHome home, String filename)
  {
    if (home == null)
      throw new IllegalArgumentException("Internal Error: tried to add a file (" + filename + ") with unknown home.");

    if (filename == null)
      throw new IllegalArgumentException("Encountered a file with no name in the inventory of the following home: " + home.shortObjectDescription());

    this.m_home = home;
    this.m_fileName = filename;
  }

  public BaseHome
    getBaseHome()
  {
    return m_home;
  }

  public BaseOneOffPatchedFile
    getLatestBasePatch()
  {
    return m_latest;
  }

  public String
    getVersion()
  {
    // Null when no patch changed the file, or when the latest of several patches can't be
    // established.
    return m_latest == null ? null : m_latest.getVersion();
  }

  public String
    getChecksum()
  {
    return m_latest == null ? null : m_latest.getChecksum();
  }

  public ArrayList
    getOneOffPatchedFiles()
  {
    return m_oneOffPatchedFiles;
  }

  void
    addOneOffPatchedFile(BaseOneOffPatchedFile oneOffPatchedFile)
  {
    // step 0: sanity check
    BaseOneOffPatch oneOff = null;
    // Links that belong to another file or have no patch are dropped silently; equals decides
    // whether the link's file is this object.
    if (oneOffPatchedFile == null || !this.equals(oneOffPatchedFile.getBaseFile()) || (oneOff = oneOffPatchedFile.getBaseOneOff()) == null)
      return;
    
    // step 1: add the oneOffPatchedFile to the list
    if (m_oneOffPatchedFiles == null)
      m_oneOffPatchedFiles = new ArrayList(1); // expected to be one entry only for most records
    // The list is created on first use, so getOneOffPatchedFiles returns null until a link is
    // added.
    m_oneOffPatchedFiles.add(oneOffPatchedFile);

    // step 2: update the latest entry
    // if there is only one record in the list, then assign m_latest with that oneOffPatchedFile.
    // otherwise, if m_latest is not already null, check whether the timestamp of the oneOffPatch to be
    // added is later than the timestamp of m_latest; if a timestamp is missing or invalid, set m_latest to null.
    if (this.m_oneOffPatchedFiles.size() > 1)
    {
      // we've got multiple entries; check the timestamp
      if (m_latest != null)
        try
        {
          Timestamp ts, latest;
          ts = BaseTrackUtilities.convertStringToTS(oneOff.getTimestamp());
          latest = BaseTrackUtilities.convertStringToTS(m_latest.getBaseOneOff().getTimestamp());
          if (latest != null && ts != null)
          {
            // Equal timestamps keep the existing record, because before is strict.
            if (latest.before(ts))
              // the new timestamp is later: keep the current record as the latest one.
              m_latest = oneOffPatchedFile;
          }
          else
            m_latest = null;   // a timestamp is missing: the latest record can't be established.
        }
        // an invalid timestamp: the latest record can't be established either.
        catch (ParseException pe)
        {
          this.m_latest = null;
        }
    }
    else
      // only one record in the list; store the file's version in the current record.
      this.m_latest = oneOffPatchedFile;
  }

  public String
    getFileName()
  {
    return m_fileName;
  }

  public void
    setFileName(String filename)
  {
    this.m_fileName = filename;
  }

  public String
    getParentFileName()
  {
    return m_parentFileName;
  }

  public void
    setParentFileName(String parentFilename)
  {
    this.m_parentFileName = parentFilename;
  }

  public ArrayList
    getComponents()
  {
    return m_components;
  }

  void
    addComponent(BaseInventoryComponent component)
  {
    if (component == null)
      return;
    // Created on first use, so getComponents returns null until a component is added; duplicates
    // are not checked.
    if (m_components == null)
      m_components = new ArrayList(1);
    m_components.add(component);
  }

  // Beware: the following print method doesn't print the data referenced in here (patches, components);
  // only the file name and parent file name are written.
  public void
    printXML(XmlPrintWriter pw, int [] homeIndexMap)
  {
    pw.printIndent();
    pw.print("<" + TAG);
    pw.printAttr("NAME", this.m_fileName);
    pw.printAttr("PARENT_NAME", this.m_parentFileName);
    pw.println("/>");
    pw.flush();
  }

  public String
    compareKey(int compareCase)
  {
    // compareCase is ignored; the file name is the only key.
    return this.m_fileName;
  }

  public String
    shortObjectDescription()
  {
    StringBuffer result = new StringBuffer("Patched File: ");

    result.append("filename: <" + (m_fileName == null ? "" : m_fileName) + ">; ");

    if (m_home == null)
      result.append(" home is unknown; ");
    else
      result.append("home location: <" + (m_home.getLocation() == null ? "" : m_home.getLocation()) + ">; ");

    result.append("parent filename(s): <" + (m_parentFileName == null ? "" : m_parentFileName) + ">");

    return result.toString();
  }

  public ArrayList
    objectDescriptionLists()
  {
    // Either list may be null when nothing was added to it yet.
    ArrayList result = new ArrayList(2);

    result.add(new Object[] { "Oneoff patches", m_oneOffPatchedFiles });
    result.add(new Object[] { "Components", m_components });

    return result;
  }
}
