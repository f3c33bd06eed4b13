/*
 * Supplies the default English text for the topology screens as a java.util.ListResourceBundle
 * whose getContents hands back a static table of key/text rows, each key taken from a
 * TopoResourceBundleID constant. ResourceBundle.getBundle falls back to this class when no
 * locale-specific class matches. It is also the root of the parent chain that getBundle builds, so
 * a key missing from a locale table such as TopoResourceBundle_de is answered from here.
 * TopoResourceBundle_en extends this class without adding rows, so English lookups get exactly
 * these strings. Rows whose text holds {0}, such as UNKNOWN_STATUS and
 * WRONG_SVG_PLUGIN_VERSION_MSG, are patterns with one argument slot.
 */
package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------

/**
 * The default resource bundle for the Topology tier
 */
public class TopoResourceBundle extends ListResourceBundle
{

	/**
	 * ListResourceBundle calls this on an instance's first key lookup and copies the rows into its
	 * own map, so the table is read once per bundle instance. While that map is built, a null key
	 * or text in any row throws NullPointerException. A key listed twice keeps the text of its
	 * later row. A first cell that is not a String fails its cast to String.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy, so every instance of this
		// class and of TopoResourceBundle_en reads the same rows. Each row must stay a two-element
		// pair of key and text.
		return contents;
	}
	
	//----------------------------------------------------------------------
	// DATA MEMBERS
	//----------------------------------------------------------------------
	static final Object[][] contents = {
		{TopoResourceBundleID.ZOOM_IN,         "Zoom In"                   },
		{TopoResourceBundleID.ZOOM_OUT,        "Zoom Out"                  },
		{TopoResourceBundleID.EXPAND,          "Expand Subtree"            },
		{TopoResourceBundleID.COLLAPSE,        "Collapse Subtree"          },
		{TopoResourceBundleID.ORIGIN_VIEW,     "Zoom 100%"                 },
		{TopoResourceBundleID.FIT_IN_VIEW,     "Fit To View"               },
		{TopoResourceBundleID.SAVE_AS,         "Save As"				   },
		{TopoResourceBundleID.CHANGE_TO_HIERARCHY_LAYOUT, "Change To Hierarchical Layout" },
		{TopoResourceBundleID.CHANGE_TO_GRID_LAYOUT,      "Change To Grid Layout"         },
		{TopoResourceBundleID.OVERVIEW,        "Overview"                  },
		{TopoResourceBundleID.SEARCH,          "Search"                    },
		{TopoResourceBundleID.SELECTION_DETAILS, "Selection Details"       },
		{TopoResourceBundleID.SUMMARY,         "Summary"                   },
			
		{TopoResourceBundleID.GO,              "Go"              },
		{TopoResourceBundleID.LABEL,           "Label"           },
		{TopoResourceBundleID.NAME,            "Name"            },
		{TopoResourceBundleID.TYPE,            "Type"            },
		{TopoResourceBundleID.HOST,            "Host"            },
		{TopoResourceBundleID.CURRENT_STATUS,  "Status"          },
          
		{TopoResourceBundleID.WARNING_ALERTS, "Warning Alerts"      },
        {TopoResourceBundleID.CRITICAL_ALERTS,  "Critical Alerts"    },
		{TopoResourceBundleID.POLICY_VIOLATIONS, "Policy Violations"   },

        {TopoResourceBundleID.FROM, "From"                        },
		{TopoResourceBundleID.TO,   "To"                          },
          
		{TopoResourceBundleID.SVG_PLUGIN_ERROR, "Need install Adobe SVG Viewer 3.0.X to view the graph properly. Click here to install the plug-in", },

		{TopoResourceBundleID.UNKNOWN_STATUS, "Unknown ({0})"                          },
		{TopoResourceBundleID.TRUNCATED_LABEL, "{0}..."                          },

		{TopoResourceBundleID.ACCESSIBILITY_ON_MSG, "You are seeing this page because Accessibility is turned on."},
		{
			TopoResourceBundleID.USER_AGENT_NOT_SUPPORTED_MSG, 
			"You are seeing this page because the combination of your browser and OS is not supported. To view the visual topology, please use Internet Explorer 5.5 or a later version on Windows."
		},

		{
			TopoResourceBundleID.SVG_PLUGIN_NOT_AVAILABLE_MSG, 
			"You are seeing this page because you do not have the Adobe SVG Plugin installed. To view the visual topology, please download the Adobe SVG Plugin 3.0.x from the following site."
		},
		{
			TopoResourceBundleID.WRONG_SVG_PLUGIN_VERSION_MSG, 
			"You are seeing this page because you have the Adobe SVG Plugin version {0} installed. To view the visual topology, please uninstall this plugin, download and install Adobe SVG Plugin 3.0.x from the following site and then restart the browser."
		},
		{
			TopoResourceBundleID.ACTIVEX_NOT_ENABLED_MSG,
		     "You are seeing this page because you do not have ActiveX enabled. To view the visual topology, please enable ActiveX."},
		  {
			TopoResourceBundleID.SVG_PLUGIN_OR_ACTIVEX_MSG,
          "You are seeing this page because either you do not have the Adobe SVG Plugin installed or you do not have ActiveX enabled. To view the visual topology, please download the Adobe SVG Plugin 3.0.x from the following site and enable ActiveX."
 			 },
		{TopoResourceBundleID.SVG_PLUGIN_DOWNLOAD, "Adobe SVG Plugin"                    },
        {TopoResourceBundleID.NO_DETAILS,          "No Details Available"                },
		{TopoResourceBundleID.NOTHING_SELECTED,    "Nothing Selected"  },
		{TopoResourceBundleID.MULTIPLE_OBJECTS_SELECTED,"Multiple Objects Selected"}
	};
	
	
	
	
}
