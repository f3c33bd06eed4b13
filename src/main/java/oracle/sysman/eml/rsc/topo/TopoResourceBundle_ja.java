package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

/**
 * Japanese bundle for the topology view, picked by ResourceBundle lookup for locale "ja" through
 * the class name suffix; keys must stay identical to the other locale bundles, because a key
 * missing here is looked up in the parent bundle instead.
 */
public class TopoResourceBundle_ja extends ListResourceBundle
{
  /**
   * The public no-arg constructor is required, since ResourceBundle.getBundle creates the class by
   * reflection; removing it or making it private makes lookup fail for this locale.
   */
  public TopoResourceBundle_ja()
  {
    super();
  }

  /**
   * The same array is returned on every call; ListResourceBundle reads it once to build its lookup
   * table, so changing the array later has no effect on a bundle that is already loaded.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, value}, and every key must be a non-null String or the bundle fails when it
   * is first used. Values are later passed through MessageFormat by callers that supply arguments,
   * so {0} marks where an argument goes, and a literal single quote would have to be doubled in
   * any value that is formatted.
   */
  static final Object[][] contents = {
    { "ZOOM_IN",                    "\u30ba\u30fc\u30e0\u30fb\u30a4\u30f3" },           // Zoom In (with Japanese)
    { "ZOOM_OUT",                   "\u30ba\u30fc\u30e0\u30fb\u30a2\u30a6\u30c8" },           // Zoom Out (with Japanese)
    { "EXPAND",                    "\u30b5\u30d6\u30c4\u30ea\u30fc\u3092\u958b\u304f" },  // Expand Subtree (with Japanese)
    { "COLLAPSE",                  "\u30b5\u30d6\u30c4\u30ea\u30fc\u3092\u9589\u3058\u308b" },  // Collapse Subtree (with Japanese)
    { "ORIGIN_VIEW",               "\u30ba\u30fc\u30e0100%" },         // Zoom 100% (with Japanese)
    { "FIT_IN_VIEW",               "\u30d3\u30e5\u30fc\u306b\u5408\u305b\u308b" },         // Fit In View (with Japanese)

    { "SAVE_AS",                   "\u5225\u540d\u4fdd\u5b58" },      // Save As (with Japanese)

    { "CHANGE_TO_HIERARCHY_LAYOUT","\u968e\u5c64\u30ec\u30a4\u30a2\u30a6\u30c8\u3078\u306e\u5909\u66f4" },   // Change to Hierarchy Layout   (with Japanese)
    { "CHANGE_TO_GRID_LAYOUT",  "\u30b0\u30ea\u30c3\u30c9\u30fb\u30ec\u30a4\u30a2\u30a6\u30c8\u3078\u306e\u5909\u66f4" },  // Change to Grid Layout  (with Japanese)
    { "OVERVIEW",                  "\u6982\u8981" },      // Overview  (with Japanese)

    { "SEARCH",                   "\u691c\u7d22" },       // "Search"  (with Japanese)

    { "SELECTION_DETAILS",         "\u9078\u629e\u306e\u8a73\u7d30" },  // "Selection Details"   (with Japanese)
    { "SUMMARY",                   "\u30b5\u30de\u30ea\u30fc" },       // "Summary"  (with Japanese)
    { "GO",                        "\u5b9f\u884c" },       // "GO"       (with Japanese)

    { "LABEL",                     "\u30e9\u30d9\u30eb" },       // "Label"    (with Japanese)
    { "NAME",                      "\u540d\u524d" },        // "Name"        (with Japanese)
    { "TYPE",                      "\u30bf\u30a4\u30d7" },      // "Type"        (with Japanese)
    { "HOST",                      "\u30db\u30b9\u30c8" },        // "Host"      (with Japanese)
    { "CURRENT_STATUS",            "\u30b9\u30c6\u30fc\u30bf\u30b9" },      // "Status"  (with Japanese)

    { "WARNING_ALERTS",            "\u8b66\u544a\u30a2\u30e9\u30fc\u30c8" },  // "Warning Alerts"   (with Japanese)
    { "CRITICAL_ALERTS",           "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u30fb\u30a2\u30e9\u30fc\u30c8" },  // "Critical Alerts" (with Japanese)
    { "POLICY_VIOLATIONS",         "\u30dd\u30ea\u30b7\u30fc\u9055\u53cd" },  // "Policy Violations"   (with Japanese)

    { "FROM",                      "\u958b\u59cb" },       // "From"        (with Japanese)
    { "TO",                        "\u7d42\u4e86" },    // "To"          (with Japanese)

    { "SVG_PLUGIN_ERROR",          "\u30b0\u30e9\u30d5\u3092\u6b63\u3057\u304f\u8868\u793a\u3059\u308b\u306b\u306fAdobe SVG Viewer 3.0.X\u3092\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u30d7\u30e9\u30b0\u30a4\u30f3\u3092\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3059\u308b\u306b\u306f\u3053\u3053\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044" },    //  "You must install the Adobe SVG Viewer 3.0.X to see the graph properly.  Click here to install the plugin."  (with Japanese)

    { "UNKNOWN_STATUS",            "\u4e0d\u660e({0})" },       // "Unknown({0})" where {0} maps to status code              (with Japanese)

    { "TRUNCATED_LABEL",           "{0}..."  },

    //Legal messages
    /////////////////////////////////////////////////////////
    { "ACCESSIBILITY_ON_MSG",      "\u30a2\u30af\u30bb\u30b7\u30d3\u30ea\u30c6\u30a3\u6a5f\u80fd\u304c\u30aa\u30f3\u306b\u306a\u3063\u3066\u3044\u308b\u305f\u3081\u3053\u306e\u30da\u30fc\u30b8\u304c\u8868\u793a\u3055\u308c\u3066\u3044\u307e\u3059\u3002" },                              // No arg msg

    { "USER_AGENT_NOT_SUPPORTED_MSG",
                                  "\u30d6\u30e9\u30a6\u30b6\u3068OS\u306e\u7d44\u5408\u305b\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u3053\u306e\u30da\u30fc\u30b8\u304c\u8868\u793a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c8\u30dd\u30ed\u30b8\u3092\u8996\u899a\u7684\u306b\u8868\u793a\u3059\u308b\u306b\u306f\u3001Windows\u3067Internet Explorer 5.5\u4ee5\u4e0a\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3092\u4f7f\u7528\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },                              // No arg msg

    { "SVG_PLUGIN_NOT_AVAILABLE_MSG",
                                  "Adobe SVG Plugin\u304c\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u3053\u306e\u30da\u30fc\u30b8\u304c\u8868\u793a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c8\u30dd\u30ed\u30b8\u3092\u8996\u899a\u7684\u306b\u8868\u793a\u3059\u308b\u306b\u306f\u3001\u6b21\u306e\u30b5\u30a4\u30c8\u304b\u3089Adobe SVG Plugin 3.0.x\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },                              // No arg msg

    { "WRONG_SVG_PLUGIN_VERSION_MSG",
                                  "Adobe SVG Plugin\u30d0\u30fc\u30b8\u30e7\u30f3{0}\u304c\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u308b\u305f\u3081\u3001\u3053\u306e\u30da\u30fc\u30b8\u304c\u8868\u793a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c8\u30dd\u30ed\u30b8\u3092\u8996\u899a\u7684\u306b\u8868\u793a\u3059\u308b\u306b\u306f\u3001\u3053\u306e\u30d7\u30e9\u30b0\u30a4\u30f3\u3092\u30a2\u30f3\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3057\u3066\u3001\u6b21\u306e\u30b5\u30a4\u30c8\u304b\u3089Adobe SVG Plugin 3.0.x\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u304a\u3088\u3073\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3057\u3001\u30d6\u30e9\u30a6\u30b6\u3092\u518d\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },    //one-arg msg {0} would map to version number

    { "ACTIVEX_NOT_ENABLED_MSG",
                                  "ActiveX\u304c\u6709\u52b9\u306b\u306a\u3063\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u3053\u306e\u30da\u30fc\u30b8\u304c\u8868\u793a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c8\u30dd\u30ed\u30b8\u3092\u8996\u899a\u7684\u306b\u8868\u793a\u3059\u308b\u306b\u306f\u3001ActiveX\u3092\u6709\u52b9\u306b\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },                              // No arg msg

    { "SVG_PLUGIN_OR_ACTIVEX_MSG",
                                  "Adobe SVG Plugin\u304c\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u306a\u3044\u304b\u3001ActiveX\u304c\u6709\u52b9\u306b\u306a\u3063\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u3053\u306e\u30da\u30fc\u30b8\u304c\u8868\u793a\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30c8\u30dd\u30ed\u30b8\u3092\u8996\u899a\u7684\u306b\u8868\u793a\u3059\u308b\u306b\u306f\u3001\u6b21\u306e\u30b5\u30a4\u30c8\u304b\u3089Adobe SVG Plugin 3.0.x\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3057\u3001ActiveX\u3092\u6709\u52b9\u306b\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },                              // No arg msg

    { "SVG_PLUGIN_DOWNLOAD",       "Adobe SVG Plugin" },

    //Messages in the summary panel
    /////////////////////////////////////////////////////////
    { "NO_DETAILS",                   "\u53c2\u7167\u3067\u304d\u308b\u8a73\u7d30\u306f\u3042\u308a\u307e\u305b\u3093" },       // "No Details Available"    (with Japanese)
    { "NOTHING_SELECTED",             "\u4f55\u3082\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },           // "Nothing Selected"        (with Japanese)
    { "MULTIPLE_OBJECTS_SELECTED",    "\u8907\u6570\u306e\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u9078\u629e\u3055\u308c\u307e\u3057\u305f" },  // "Multiple Objects Selected"   (with Japanese)
  };
}
