package oracle.sysman.comm.ecm.trk;

import java.util.ArrayList;

/**
 * this class represents one single patch
 * <p/> For oracle oui patchs, this class would hold all the data.  Otherwise, only minimal bits would be used to
 * create the patchlist
 */
public class PatchBase implements ComparatorInterface
{

    /**
   * <code>NAME</code> - tag name for item name in xml 
   */
    public static final String NAME = "NAME";

    /**
   * <code>VERSION</code> - tag name for item version in xml 
   */
    public static final String VERSION = "VER";

    /**
     * These tag names are only declared here; reading or writing them is left to subclasses.
     */
    protected static final String LOCATION = "INV_LOC";

    protected static final String INSTALL_VERSION = "INST_VER";

    protected static final String MIN_DEINSTALL_VERSION = "DEINST_VER";

    protected static final String INSTALL_TIME = "INSTALL_TIME";

    protected static final String LANGUAGES = "LANGS";

    protected String m_name = null;

    protected String m_version = null;

    protected String m_installTime = null;

    protected String m_externalName = null;

    protected String m_description = null;

    protected String m_minDeinstallVersion = null;

    protected String m_installVersion = null;

    /**
   * Constructor
   */
    public PatchBase()
    {
    }

    /**
   * Constructor
   *
   * @param name    name
   * @param version version
   */
    public PatchBase(String name, String version)
    {
        m_name = name;
        m_version = version;
    }

    /**
   * Initilize the Variable value
   *
   * @param installTime        installTime
   * @param externalName       externalName
   * @param description        description
   * @param installVersion     installVersion
   * @param minDeinstallVersion minDeinstallVersion
   */
    public void init(String installTime, String externalName, String description, String installVersion,
            String minDeinstallVersion)
    {
        // Overwrites all five fields, including with null, so a value set earlier through a setter
        // is lost if null is passed.
        m_installTime = installTime;
        m_externalName = externalName;
        m_description = description;
        m_installVersion = installVersion;
        m_minDeinstallVersion = minDeinstallVersion;
    }

    /**
   * sets the external name of the patch
   *
   * @param name name
   */
    public void setExternalName(String name)
    {
        m_externalName = name;
    }

    /**
   * sets the description of the patch
   *
   * @param desc description
   */
    public void setDescription(String desc)
    {
        m_description = desc;
    }

    /**
   * returns the description of the patch
   *
   * @return m_description
   */
    public String getDescription()
    {
        return m_description;
    }

    /**
   * returns the external name (name exposed to gui) of the patch
   *
   * @return
   */
    public String getExternalName()
    {
        return m_externalName;
    }

    /**
   * returns the internal name of the patch
   *
   * @return name
   */
    public String getName()
    {
        return m_name;
    }

    /**
   * return the version of the patch as a string
   *
   * @return
   */
    public String getVersion()
    {
        return m_version;
    }

    /**
   * return the time the patch was installed as a string
   *
   * @return
   */
    public String getInstallTime()
    {
        return m_installTime;
    }

    /**
   * return the version of the installer
   *
   * @return
   */
    public String getInstallerVersion()
    {
        return m_installVersion;
    }

    /**
   * returns the minimum version of the deinstaller required to deinstall <b>this</b>
   * patch
   *
   * @return
   */
    public String getMinDeinstallerVersion()
    {
        return m_minDeinstallVersion;
    }

    /**
   * returns the full name of the patch, including its version small utility method for
   * printing messages
   *
   * @return
   */
    public String getFullCompName()
    {
        // Null parts are not replaced, so a missing external name prints as "null", e.g. "null
        // 1.2".
        return getExternalName() + " " + getVersion();
    }

    /**
   * This should pass the compare key when the class is compared for ordering <br />By
   * default, the external name is used.  However, derived classes could override this
   * @param mode the comparison mode
   *
   * @return the compare key
   */
    public String compareKey(int mode)
    {
        // The mode argument is ignored here; every mode orders by external name, which may be null
        // until set by init or setExternalName.
        return m_externalName;
    }

    /**
   * outputs this object as a one row string, with heading
   *
   * @return a string for this object
   */
    public String shortObjectDescription()
    {

        // The heading depends on the runtime class, so any BaseVendorComponent subclass of
        // BaseVersionedPatch is labelled as versioned even if it overrides nothing.
        StringBuffer result = new StringBuffer(this instanceof BaseVersionedPatch ? "Versioned (OUI) patch: " : "Patchset: ");
        // Null fields are shown as empty angle brackets rather than "null", unlike
        // getFullCompName.
        result.append("internal name: <" + (m_name != null ? m_name : "") + ">; ");
        result.append("external name: <" + (m_externalName != null ? m_externalName : "") + ">; ");
        result.append("version: <" + (m_version != null ? m_version : "") + ">; ");
        result.append("install time: <" + (m_installTime != null ? m_installTime : "") + ">; ");
        result.append("description: <" + (m_description != null ? m_description : "") + ">");

        return result.toString();
    }

    /**
   * returns multiple lists describing this object.  Derived class to create list strings
   *
   * @return ListString vector
   */
    public ArrayList objectDescriptionLists()
    {
        // Returns null rather than an empty list; callers must check for null unless a subclass
        // overrides this.
        return null;
    }
}
