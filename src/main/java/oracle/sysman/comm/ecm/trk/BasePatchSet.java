/*
 * Models a patch set installed in a home: it holds the versioned patches added to it and writes
 * its own fields as a PATCHSET XML element. addVersionedPatch links each added patch back to this
 * set through setPatchSet. validate fills missing names and version with UNKNOWN, clears an
 * unparsable install time, logs the reasons and returns them. printXML writes the set's
 * attributes, external name and description, but not its patches.
 */
package oracle.sysman.comm.ecm.trk;

import java.text.ParseException;
import java.util.ArrayList;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

public class BasePatchSet extends PatchBase implements PatchSetInterface
{
  private final static Category s_log = Category.getInstance(BasePatchSet.class.getName());
  
  /**
   * Only the starting capacity of the patch list; the list still grows past ten entries.
   */
  private final static int EXPECTED_NUMBER_OF_OUI_PATCHES = 10;

  public final static String TAG = "PATCHSET"; // PatchSet's element XML tag;
  public final static String EXT_NAME = "PATCHSET_EXT_NAME"; // PatchSet's external name XML element;
  public final static String DESC = "PATCHSET_DESC"; // PatchSet's description XML element;
  
  private BaseHome m_home = null;
  private ArrayList m_patches = null;

  public
    BasePatchSet(BaseHome home, String name, String version)
  {
    super(name, version);

    // Note: home is not checked and may be null
    this.m_home = home;
    this.m_patches = new ArrayList(EXPECTED_NUMBER_OF_OUI_PATCHES);
  }

  public BaseHome
    getBaseHome()
  {
    return m_home;
  }

  public void
    addVersionedPatch(BaseVersionedPatch patch)
  {
    if (patch == null)
      return;

    this.m_patches.add(patch);
    // The back-link is set only after the add, and a null patch is ignored without error.
    patch.setPatchSet(this);
  }

  public ArrayList
    getVersionedPatches()
  {
    return m_patches;
  }

  public void
    printXML(XmlPrintWriter pw, int [] homeIndexMap)
  {
    pw.printIndent();
    pw.print("<" + TAG);
    pw.printAttr("NAME", this.m_name);
    pw.printAttr("VER", this.m_version);
    pw.printAttr("INST_VER", this.m_installVersion);
    pw.printAttr("DEINST_VER", this.m_minDeinstallVersion);
    pw.printAttr("INSTALL_TIME", this.m_installTime);
    pw.println(">");
    pw.indentIn();
    
    pw.printIndent();
    pw.print("<" + EXT_NAME + ">");
    // A null external name still yields an empty EXT_NAME element, so the element is always
    // present.
    if (m_externalName != null)
      pw.printPCData(m_externalName);
    pw.println("</" + EXT_NAME + ">");

    pw.printIndent();
    pw.print("<" + DESC + ">");
    if (m_description != null)
      pw.printPCData(m_description);
    pw.println("</" + DESC + ">");

    pw.indentOut();
    pw.printIndent();
    pw.println("</" + TAG + ">");
    
    pw.flush();
  }
  
  /**
   * Worked example: a null name and an empty version give the reason "unknown internal name,
   * unknown version", since the first reason starts from "" and adds no leading comma.
   */
  String
    validate()
  {
    // Replaces missing fields with UNKNOWN and drops an unparsable install time;
    // returns the collected reasons, or null if everything was valid.

    String reason = null;

    if (this.m_name == null || "".equals(this.m_name))
    {
      this.m_name = BaseInventoryComponent.UNKNOWN;
      reason = (reason == null ? "" : (reason + ", ")) + "unknown internal name";
    }

    if (this.m_version == null || "".equals(this.m_version))
    {
      this.m_version = BaseInventoryComponent.UNKNOWN;
      reason = (reason == null ? "" : (reason + ", ")) + "unknown version";
    }

    if (this.m_externalName == null || "".equals(this.m_externalName))
    {
      this.m_externalName = BaseInventoryComponent.UNKNOWN;
      reason = (reason == null ? "" : (reason + ", ")) + "unknown external name";
    }

    if (this.m_installTime != null)
      try
      {
        // The parsed value is discarded; the call only checks that the stored string parses.
        BaseTrackUtilities.convertStringToTS(this.m_installTime);
      }
      catch (ParseException pe)
      {
        // the timestamp is not valid
        reason = (reason == null ? "" : (reason + ", ")) + "timestamp \"" + this.m_installTime + "\" is invalid";
        // Cleared so the invalid string is not written by printXML afterwards.
        this.m_installTime = null;
      }

    if (reason != null)
    {
      s_log.warn("ECM: " + reason + " for the following patchset: " + BaseTrackUtilities.buildObjectDescription(this));
      // The log gets the full object description, while the caller gets only the short one.
      return (reason + " for the following patchset: " + shortObjectDescription());
    }
    else
      return null;
  }
}
