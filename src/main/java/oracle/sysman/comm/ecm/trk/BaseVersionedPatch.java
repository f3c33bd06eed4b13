package oracle.sysman.comm.ecm.trk;

import java.text.ParseException;

import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.log4j.Category;

/**
 *  Product tracking class encapsulating an OUI versioned patch.
 *  Base implementation.
 */

public class BaseVersionedPatch extends PatchBase
{
  /** Class specific logger */
  private final static Category s_log = Category.getInstance(BaseVersionedPatch.class.getName());

  /** XML tag for this type in the overall inventory XML schema */
  public final static String TAG = "VERSIONED_PATCH";
  /** XML tag for the external name in the overall inventory XML schema */
  public final static String EXT_NAME = "PATCH_EXT_NAME";
  /** XML tag for the description in the overall inventory XML schema */
  public final static String DESC = "PATCH_DESC";
  // in patchset information
  public final static String IN_PATCHSET_TAG = "IN_PATCHSET";
  public final static String PATCHSET_NAME = "NAME";
  public final static String PATCHSET_VERSION = "VERSION";
  public final static String PATCHSET_HOME_IDX = "HOME_IDX";

  /** Reference to the associated component */
  private BaseInventoryComponent m_component = null;

  /** Inventory relative location of the "patch properties" file in the oraInventory. */
  protected String m_location = null;

  /** Languages of the patch, as in the "patch properties" file. */
  protected String m_languages = null;

  /** Patchset to which this patch belongs to, if any. */
  private BasePatchSet m_patchset = null;

  /**
   * Constructor
   * @param component the base component this patch refers to
   */
  public BaseVersionedPatch(BaseInventoryComponent component) {
    super();
    m_component = component;
  }

  public BaseInventoryComponent getBaseComponent() {
    return m_component;
  }

  public BasePatchSet getBasePatchSet(){
    return m_patchset;
  }


  /**
   * Initializes the instance.
   * @param name internal name of the product
   * @param version version of the instance
   * @param location the inventory location relative to the oraInventory
   * @param installTime the timestamp identifying when the component version was first installed.
   * @param externalName product external name
   * @param description product description
   * @param languages the languages of the product as in the "patch properties file"
   * @param installVersion the version of inventory software, if available, that did the installation
   * @param minDeinstallVersion the minimum version of inventory that is able to perform a
   *   de-install of the component
   */
  public void init(final String name, final String version, final String location, final String installTime,
                   final String externalName, final String description, final String languages,
                   final String installVersion, final String minDeinstallVersion)
  {
    // The superclass init runs first; name, version, location and languages are set only here.
    super.init(installTime, externalName, description, installVersion, minDeinstallVersion);
    m_name = name;
    m_version = version;
    m_location = location;
    m_languages = languages;
  }

  /**
   * Get the languages of the product as in the "patch properties file".
   * @return the languages of the product, as a single string which is to be parsed using the
   *   StringTokenizer(languages, " ");
   */
  public String getLanguages()
  {
    return m_languages;
  }

  /**
   * Return the oraInventory-relative location of the patch.
   * By knowing only this string, one can not have a full listing of the
   * patched files.
   * @return the (oraInventory) relative location of the (versioned) patch.
   */
  public String getLocation()
  {
    return m_location;
  }

  void setPatchSet(BasePatchSet patchset){
    m_patchset = patchset ;
  }

  /** Print the XML representation of this object to the given XmlPrintWriter.
   * @param pw XmlPrintWriter to use
   * @param homeIndexMap if out of sync, then the indeces have been remapped for the home index;
   *   Format: map[old value] = mapped new value
   */
  public void printXML(final XmlPrintWriter pw, final int[] homeIndexMap)
  {
    pw.printIndent();
    pw.print("<" + TAG);
    pw.printAttr("NAME", m_name);
    pw.printAttr("VER", m_version);
    pw.printAttr("LANGS", m_languages);
    pw.printAttr("INV_LOC", m_location);
    pw.printAttr("INST_VER", m_installVersion);
    pw.printAttr("DEINST_VER", m_minDeinstallVersion);
    pw.printAttr("INSTALL_TIME", m_installTime);
    pw.println(">");
    pw.indentIn();
    pw.printIndent();
    pw.print("<" + EXT_NAME + ">");
    pw.printPCData(m_externalName);
    pw.println("</" + EXT_NAME + ">");
    pw.printIndent();
    pw.print("<" + DESC + ">");
    pw.printPCData(m_description);
    pw.println("</" + DESC + ">");

    if(m_patchset != null) {
      pw.printIndent();
      pw.print("<" + IN_PATCHSET_TAG);
      pw.printAttr(PATCHSET_NAME, m_patchset.getName());
      pw.printAttr(PATCHSET_VERSION, m_patchset.getVersion());
      // When homeIndexMap is given it must be indexable by the patchset home's index, or this
      // throws ArrayIndexOutOfBoundsException.
      pw.printAttr(PATCHSET_HOME_IDX, homeIndexMap == null ? m_patchset.getBaseHome().getIndex() : homeIndexMap[m_patchset.getBaseHome().getIndex()]);
      pw.println("/>");
    }

    pw.indentOut();
    pw.printIndent();
    pw.println("</" + TAG + ">");
    pw.flush();
  }

  /**
   * Overwrites invalid values (not available, empty, etc) with to something valid (typically UNKNOWN).
   * Trace on error.
   * @return the reason for the validation failure(s), or null if none.
   */
  String validate()
  {
    String reason = null;
    if (m_name == null || "".equals(m_name))
    {
      m_name = BaseInventoryComponent.UNKNOWN;
      // Reasons are joined with ", "; the first one is appended to "" so it has no leading
      // separator.
      reason = (reason == null ? "" : (reason + ", ")) + "unknown internal name";
    }
    if (m_version == null || "".equals(m_version))
    {
      m_version = BaseInventoryComponent.UNKNOWN;
      reason = (reason == null ? "" : (reason + ", ")) + "unknown version";
    }
    if (m_externalName== null || "".equals(m_externalName))
    {
      m_externalName= BaseInventoryComponent.UNKNOWN;
      reason = (reason == null ? "" : (reason + ", ")) + "unknown external name";
    }
    // Languages and location are reported but, unlike name, version and external name, are not
    // replaced with UNKNOWN.
    if (m_languages == null)
    {
      reason = (reason == null ? "" : (reason + ", ")) + "unknown languages";
    }
    else
    {
      if (m_languages.length() == 0)
      {
        reason = (reason == null ? "" : (reason + ", ")) + "unknown / empty languages";
      }
    }
    if (m_location == null)
    {
      reason = (reason == null ? "" : (reason + ", ")) + "unknown installation location";
    }
    else
    {
      if (m_location.length() == 0)
      {
        reason = (reason == null ? "" : (reason + ", ")) + "unknown / empty installation location";
      }
    }
    if (m_installTime != null) {
      try {
        // Parsed with no fallback zone, so an install time whose zone label isn't recognized is
        // reported and cleared.
        BaseTrackUtilities.convertStringToTS(m_installTime);
      } catch (ParseException e) {
        reason = (reason == null ? "" : (reason + ", ")) + "timestamp \"" +
                 m_installTime + "\" is invalid";
        m_installTime = null;
      }
    }
    if (reason != null)
      s_log.warn(BaseTrackUtilities.PREFIX_FOR_LOGGING +
                 reason + " for the following versioned (OUI) patch: " +
                 BaseTrackUtilities.buildObjectDescription(this));
    return
      (reason == null ?
       null :
       (reason + " for the following versioned (OUI) patch: " + shortObjectDescription()));
  }

}
