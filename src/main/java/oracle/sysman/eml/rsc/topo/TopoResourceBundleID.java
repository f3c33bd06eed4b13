/*
 * Holds the string keys shared by TopoResourceBundle and its German, Spanish, French and Italian
 * tables. Each constant's value is spelled exactly like its name, and that value is what
 * ResourceBundle.getString matches against the first column of every contents table. These are
 * compile-time constant strings, so Java copies their values into every class that uses them.
 * Changing a value therefore means rebuilding each user as well as editing the row in every bundle
 * table. The private constructor keeps the class from being instantiated.
 */
package oracle.sysman.eml.rsc.topo;

//-----------------------------------------------------------------------

/**
 * The resource bundle ID for the Topology tier
 */
public final class TopoResourceBundleID
{
    //----------------------------------------------------------------------
    // DATA MEMBERS
    //----------------------------------------------------------------------
    public static final String ZOOM_IN = "ZOOM_IN";
    public static final String ZOOM_OUT = "ZOOM_OUT";
    public static final String EXPAND = "EXPAND";
    public static final String COLLAPSE = "COLLAPSE";
    public static final String ORIGIN_VIEW = "ORIGIN_VIEW";
    public static final String FIT_IN_VIEW = "FIT_IN_VIEW";
	public static final String SAVE_AS = "SAVE_AS";
	/**
	 * There are two separate keys for the two layout-switch actions, and every table has a row for
	 * each.
	 */
	public static final String CHANGE_TO_HIERARCHY_LAYOUT = "CHANGE_TO_HIERARCHY_LAYOUT";
	public static final String CHANGE_TO_GRID_LAYOUT = "CHANGE_TO_GRID_LAYOUT";
	
	public static final String OVERVIEW = "OVERVIEW";
    public static final String SEARCH = "SEARCH";
    public static final String SELECTION_DETAILS = "SELECTION_DETAILS";
    public static final String SUMMARY = "SUMMARY";
    
    public static final String GO = "GO";
    public static final String LABEL = "LABEL";
    public static final String NAME = "NAME";
    public static final String TYPE = "TYPE";
    public static final String HOST = "HOST";
    public static final String CURRENT_STATUS = "CURRENT_STATUS";
    public static final String WARNING_ALERTS = "WARNING_ALERTS";
    public static final String CRITICAL_ALERTS = "CRITICAL_ALERTS";
    public static final String POLICY_VIOLATIONS = "POLICY_VIOLATIONS";
    public static final String FROM = "FROM";
    public static final String TO = "TO";
    
    /**
     * This key names a one-line notice, while the *_MSG keys below name full-sentence texts that
     * open with an explanation of why the page is being shown.
     */
    public static final String SVG_PLUGIN_ERROR = "SVG_PLUGIN_ERROR"; 
    /**
     * In every table its text is a pattern with one {0} slot, and the slot's position differs by
     * locale, since the German text puts it first. The argument therefore has to be substituted
     * into the pattern, not appended to it.
     */
    public static final String UNKNOWN_STATUS = "UNKNOWN_STATUS"; 
    public static final String ACCESSIBILITY_ON_MSG = "ACCESSIBILITY_ON_MSG";
    public static final String USER_AGENT_NOT_SUPPORTED_MSG = "USER_AGENT_NOT_SUPPORTED_MSG";
    public static final String SVG_PLUGIN_NOT_AVAILABLE_MSG = "SVG_PLUGIN_NOT_AVAILABLE_MSG";
    public static final String WRONG_SVG_PLUGIN_VERSION_MSG = "WRONG_SVG_PLUGIN_VERSION_MSG";
    public static final String ACTIVEX_NOT_ENABLED_MSG = "ACTIVEX_NOT_ENABLED_MSG";
    public static final String SVG_PLUGIN_OR_ACTIVEX_MSG = "SVG_PLUGIN_OR_ACTIVEX_MSG";
    public static final String SVG_PLUGIN_DOWNLOAD= "SVG_PLUGIN_DOWNLOAD";
    /**
     * In all five tables this key maps to the same text, "{0}...", which appends three dots after
     * the argument.
     */
    public static final String TRUNCATED_LABEL = "TRUNCATED_LABEL";
    public static final String NO_DETAILS = "NO_DETAILS";
    public static final String NOTHING_SELECTED = "NOTHING_SELECTED";
	public static final String MULTIPLE_OBJECTS_SELECTED = "MULTIPLE_OBJECTS_SELECTED";

  /**
   * Constructor
   */ 
  private TopoResourceBundleID ()
  {    
    // do nothing
  }
}
