package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

/**
 * Korean bundle for the topology view, found by getBundle for locale "ko" through the class name
 * suffix. It uses the same key set as the Japanese and Brazilian Portuguese bundles; a key left
 * out here falls back to the parent bundle and does not raise an error.
 */
public class TopoResourceBundle_ko extends ListResourceBundle
{
  /**
   * getBundle instantiates this class by reflection, so a public no-arg constructor has to exist.
   */
  public TopoResourceBundle_ko()
  {
    super();
  }

  /**
   * The static array is handed over as is; ListResourceBundle copies the rows into its own map the
   * first time a key is looked up.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Rows are {key, translated text}. UNKNOWN_STATUS and WRONG_SVG_PLUGIN_VERSION_MSG each take one
   * argument at {0}, and the placeholder must survive translation. For example, a value of "2.0"
   * fills the {0} in the version message. TRUNCATED_LABEL is "{0}..." in every locale, so a label
   * passed in as "db01" is shown as "db01...".
   */
  static final Object[][] contents = {
    { "ZOOM_IN",                    "\ud655\ub300" },           // "Zoom In"          (with Korean)
    { "ZOOM_OUT",                   "\ucd95\uc18c" },           // "Zoom Out"          (with Korean)
    { "EXPAND",                     "\ud558\uc704 \ud2b8\ub9ac \ud655\uc7a5" },  // "Expand Subtree"   (with Korean)
    { "COLLAPSE",                   "\ud558\uc704 \ud2b8\ub9ac \ucd95\uc18c" },  // "Collapse Subtree"   (with Korean)
    { "ORIGIN_VIEW",                "100% \ud45c\uc2dc" },         // "Zoom 100%"         (with Korean)
    { "FIT_IN_VIEW",                "\ud654\uba74\uc5d0 \ub9de\ucda4" },         // "Fit In View"       (with Korean)

    { "SAVE_AS",                    "\ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uc800\uc7a5" },      // "Save As" (with Korean)

    { "CHANGE_TO_HIERARCHY_LAYOUT", "\uacc4\uce35\uc801 \ub808\uc774\uc544\uc6c3\uc73c\ub85c \ubcc0\uacbd" },   // "Change to Hierarchy Layout"   (with Korean)
    { "CHANGE_TO_GRID_LAYOUT",      "\uaca9\uc790 \ub808\uc774\uc544\uc6c3\uc73c\ub85c \ubcc0\uacbd" },  // "Change to Grid Layout"      (with Korean)
    { "OVERVIEW",                   "\uac1c\uc694" },      // "Overview"                (with Korean)

    { "SEARCH",                     "\uac80\uc0c9" },       // "Search"                 (with Korean)

    { "SELECTION_DETAILS",          "\uc120\ud0dd \uc0ac\ud56d \uc138\ubd80 \uc815\ubcf4" },  // "Selection Details"   (with Korean)
    { "SUMMARY",                    "\uc694\uc57d" },       // "Summary"                     (with Korean)
    { "GO",                         "\uc2e4\ud589" },       // "Go"                               (with Korean)

    { "LABEL",                      "\ub808\uc774\ube14" },       // "Label"                 (with Korean)
    { "NAME",                       "\uc774\ub984" },        // "Name"                     (with Korean)
    { "TYPE",                       "\uc720\ud615" },      // "Type"                      (with Korean)
    { "HOST",                       "\ud638\uc2a4\ud2b8" },        // "Host"                    (with Korean)
    { "CURRENT_STATUS",             "\uc0c1\ud0dc" },      // "Status"                    (with Korean)

    { "WARNING_ALERTS",             "\uacbd\uace0 \uacbd\ubcf4" },  // "Warning Alerts"    (with Korean)
    { "CRITICAL_ALERTS",            "\uc704\uae30 \uacbd\ubcf4" },  // "Critical Alerts"  (with Korean)
    { "POLICY_VIOLATIONS",          "\uc815\ucc45 \uc704\ubc18" },  // "Policy Violations"  (with Korean)

    { "FROM",                       "\uc2dc\uc791" },       // "From"                         (with Korean)
    { "TO",                         "\ub05d" },    // "To"                           (with Korean)

    { "SVG_PLUGIN_ERROR",           "\uadf8\ub798\ud504\ub97c \uc81c\ub300\ub85c \ubcf4\ub824\uba74 Adobe SVG Viewer 3.0.X\ub97c \uc124\uce58\ud574\uc57c \ud569\ub2c8\ub2e4. \ud50c\ub7ec\uadf8\uc778\uc744 \uc124\uce58\ud558\ub824\uba74 \uc5ec\uae30\ub97c \ub204\ub974\uc2ed\uc2dc\uc624." },

    { "UNKNOWN_STATUS",             "\uc54c \uc218 \uc5c6\uc74c({0})" },

    { "TRUNCATED_LABEL",            "{0}..."  },

    //Legal messages
    /////////////////////////////////////////////////////////
    { "ACCESSIBILITY_ON_MSG",       "\uc811\uadfc\uc131\uc774 \uc124\uc815\ub418\uc5b4 \uc788\uc73c\ubbc0\ub85c \uc774 \ud398\uc774\uc9c0\uac00 \ud45c\uc2dc\ub429\ub2c8\ub2e4." },                              // No args

    { "USER_AGENT_NOT_SUPPORTED_MSG",
                                    "\ube0c\ub77c\uc6b0\uc800\uc640 OS \uc870\ud569\uc774 \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc73c\ubbc0\ub85c \uc774 \ud398\uc774\uc9c0\uac00 \ud45c\uc2dc\ub429\ub2c8\ub2e4. \uc2dc\uac01\uc801 \ud1a0\ud3f4\ub85c\uc9c0\ub97c \ubcf4\ub824\uba74 Windows\uc5d0\uc11c Explorer 5.5 \ub610\ub294 \uc774\ud6c4 \ubc84\uc804\uc744 \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624." },                              // No args

    { "SVG_PLUGIN_NOT_AVAILABLE_MSG",
                                    "Adobe SVG Plugin\uc774 \uc124\uce58\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc73c\ubbc0\ub85c \uc774 \ud398\uc774\uc9c0\uac00 \ud45c\uc2dc\ub429\ub2c8\ub2e4. \uc2dc\uac01\uc801 \ud1a0\ud3f4\ub85c\uc9c0\ub97c \ubcf4\ub824\uba74 \ub2e4\uc74c \uc0ac\uc774\ud2b8\uc5d0\uc11c Adobe SVG Plugin 3.0.x\ub97c \ub2e4\uc6b4\ub85c\ub4dc\ud558\uc2ed\uc2dc\uc624." },                              // No args

    { "WRONG_SVG_PLUGIN_VERSION_MSG",
                                    "Adobe SVG Plugin \ubc84\uc804 {0}\uc774(\uac00) \uc124\uce58\ub418\uc5b4 \uc788\uc73c\ubbc0\ub85c \uc774 \ud398\uc774\uc9c0\uac00 \ud45c\uc2dc\ub429\ub2c8\ub2e4. \uc2dc\uac01\uc801 \ud1a0\ud3f4\ub85c\uc9c0\ub97c \ubcf4\ub824\uba74 \uc774 \ud50c\ub7ec\uadf8\uc778 \uc124\uce58\ub97c \ud574\uc81c\ud558\uace0 \ub2e4\uc74c \uc0ac\uc774\ud2b8\uc5d0\uc11c Adobe SVG Plugin 3.0.x\ub97c \ub2e4\uc6b4\ub85c\ub4dc\ud558\uc5ec \uc124\uce58\ud55c \ub2e4\uc74c \ube0c\ub77c\uc6b0\uc800\ub97c \uc7ac\uc2dc\uc791\ud558\uc2ed\uc2dc\uc624." },    // one-arg message {0} would map to version number

    { "ACTIVEX_NOT_ENABLED_MSG",
                                    "ActiveX\uac00 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc73c\ubbc0\ub85c \uc774 \ud398\uc774\uc9c0\uac00 \ud45c\uc2dc\ub429\ub2c8\ub2e4. \uc2dc\uac01\uc801 \ud1a0\ud3f4\ub85c\uc9c0\ub97c \ubcf4\ub824\uba74 ActiveX\ub97c \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ud558\uc2ed\uc2dc\uc624." },                              // No args

    { "SVG_PLUGIN_OR_ACTIVEX_MSG",
                                    "Adobe SVG Plugin\uc774 \uc124\uce58\ub418\uc5b4 \uc788\uc9c0 \uc54a\uac70\ub098 ActiveX\uac00 \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc73c\ubbc0\ub85c \uc774 \ud398\uc774\uc9c0\uac00 \ud45c\uc2dc\ub429\ub2c8\ub2e4. \uc2dc\uac01\uc801 \ud1a0\ud3f4\ub85c\uc9c0\ub97c \ubcf4\ub824\uba74 \ub2e4\uc74c \uc0ac\uc774\ud2b8\uc5d0\uc11c Adobe SVG Plugin 3.0.x\ub97c \ub2e4\uc6b4\ub85c\ub4dc\ud558\uace0 ActiveX\ub97c \uc0ac\uc6a9\uc73c\ub85c \uc124\uc815\ud558\uc2ed\uc2dc\uc624." },                              // No args

    { "SVG_PLUGIN_DOWNLOAD",        "Adobe SVG Plugin" },

    //Messages in the summary panel
    ////////////////////////////////////////
    { "NO_DETAILS",                 "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \uc138\ubd80 \uc815\ubcf4 \uc5c6\uc74c" },       // "No Details Available"    (with Korean)
    { "NOTHING_SELECTED",           "\uc120\ud0dd\ud55c \uc0ac\ud56d \uc5c6\uc74c" },           // "Nothing Selected"        (with Korean)
    { "MULTIPLE_OBJECTS_SELECTED",  "\ub2e4\uc911 \uac1d\uccb4\uac00 \uc120\ud0dd\ub428" },  // "Multiple Objects Selected"   (with Korean)
  };
}
