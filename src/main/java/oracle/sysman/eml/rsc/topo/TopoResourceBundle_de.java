/*
 * Supplies the German topology strings as a java.util.ListResourceBundle, with one row for each
 * key of the default TopoResourceBundle table. ResourceBundle.getBundle selects it for locales
 * whose language is German. It extends ListResourceBundle directly rather than TopoResourceBundle,
 * but getBundle links the default class as its parent, so a key dropped from here would return the
 * English text instead of failing. Texts with {0} keep the slot and move it where German word
 * order needs it. With the argument X, UNKNOWN_STATUS yields "(X) unbekannt", where the default
 * table yields "Unknown (X)".
 */
package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------

/**
 * The German resource bundle for the Topology tier
 */
public class TopoResourceBundle_de extends ListResourceBundle
{

	/**
	 * ListResourceBundle calls this on an instance's first lookup and copies the rows into a map.
	 * During that copy a null cell throws NullPointerException, and a repeated key keeps its last
	 * row. Umlauts such as those in "Vergrößern" are written directly in the source, so the file
	 * must be compiled with an encoding that matches how it is saved.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static array, not a copy. The SVG_PLUGIN_ERROR row ends with a
		// trailing comma, which Java ignores in array initializers, so that row is still a
		// two-element key/text pair like every other row.
		return contents;
	}
	
	//----------------------------------------------------------------------
	// DATA MEMBERS
	//----------------------------------------------------------------------
	static final Object[][] contents = {
		{TopoResourceBundleID.ZOOM_IN,         "Vergrößern"                   },
		{TopoResourceBundleID.ZOOM_OUT,        "Verkleinern"                  },
		{TopoResourceBundleID.EXPAND,          "Unterbaum einblenden"            },
		{TopoResourceBundleID.COLLAPSE,        "Unterbaum ausblenden"          },
		{TopoResourceBundleID.ORIGIN_VIEW,     "100% zoomen"                 },
		{TopoResourceBundleID.FIT_IN_VIEW,     "An Ansicht anpassen"               },
		{TopoResourceBundleID.SAVE_AS,         "Speichern unter"				   },
        {TopoResourceBundleID.CHANGE_TO_HIERARCHY_LAYOUT, "In hierarchisches Layout wechseln" },
		{TopoResourceBundleID.CHANGE_TO_GRID_LAYOUT,      "In Raster-Layout wechseln"         },
        {TopoResourceBundleID.OVERVIEW,        "Überblick"                  },
        {TopoResourceBundleID.SEARCH,          "Suchen"                    },
        {TopoResourceBundleID.SELECTION_DETAILS, "Auswahl-Details"       },
        {TopoResourceBundleID.SUMMARY,         "Zusammenfassung"                   },
			
		{TopoResourceBundleID.GO,              "Los"              },
		{TopoResourceBundleID.LABEL,           "Beschriftung"           },
		{TopoResourceBundleID.NAME,            "Name"            },
		{TopoResourceBundleID.TYPE,            "Typ"            },
		{TopoResourceBundleID.HOST,            "Host"            },
		{TopoResourceBundleID.CURRENT_STATUS,  "Status"          },
          
		{TopoResourceBundleID.WARNING_ALERTS, "Warnungs-Alerts"      },
        {TopoResourceBundleID.CRITICAL_ALERTS,  "Kritische Alerts"    },
		{TopoResourceBundleID.POLICY_VIOLATIONS, "Policy-Verletzungen"   },

        {TopoResourceBundleID.FROM, "Von"                        },
		{TopoResourceBundleID.TO,   "Bis"                          },
          
		{TopoResourceBundleID.SVG_PLUGIN_ERROR, "Sie müssen Adobe SVG Viewer 3.0.X installieren, um das Diagramm richtig anzuzeigen. Klicken Sie hier, um das Plug-In zu installieren.", },

		{TopoResourceBundleID.UNKNOWN_STATUS, "({0}) unbekannt"                          },
		{TopoResourceBundleID.TRUNCATED_LABEL, "{0}..."                          },

		{TopoResourceBundleID.ACCESSIBILITY_ON_MSG, "Diese Seite wird angezeigt, weil Zugänglichkeit aktiviert ist."},
		{
			TopoResourceBundleID.USER_AGENT_NOT_SUPPORTED_MSG, 
			"Diese Seite wird angezeigt, weil die Kombination von Browser und BS nicht unterstützt wird. Um die visuelle Topologie anzuzeigen, verwenden Sie Internet Explorer 5.5 oder eine höhere Version unter Windows."
		},

		{
			TopoResourceBundleID.SVG_PLUGIN_NOT_AVAILABLE_MSG, 
			"Diese Seite wird angezeigt, weil Adobe SVG Plug-In nicht installiert ist. Um die visuelle Topologie anzuzeigen, laden Sie das Adobe SVG Plug-In 3.0.x aus der folgenden Site herunter."
		},
		{
			TopoResourceBundleID.WRONG_SVG_PLUGIN_VERSION_MSG,
			"Diese Seite wird angezeigt, weil Adobe SVG Plug-In Version {0} installiert ist. Um die visuelle Topologie anzuzeigen, deinstallieren Sie das Plug-In, laden Adobe SVG Plug-In 3.0.x aus der folgenden Site herunter und installieren es, und starten den Browser dann neu."
		},
		{
			TopoResourceBundleID.ACTIVEX_NOT_ENABLED_MSG,
		    "Diese Seite wird angezeigt, weil ActiveX nicht aktiviert ist. Um die visuelle Topologie anzuzeigen, aktivieren Sie ActiveX."},
		  {
			TopoResourceBundleID.SVG_PLUGIN_OR_ACTIVEX_MSG,
		   "Diese Seite wird angezeigt, weil das Adobe SVG Plug-In nicht installiert ist oder weil ActiveX nicht aktiviert ist. Um die visuelle Topologie anzuzeigen, laden Sie das Adobe SVG Plug-In 3.0.x aus der folgenden Site herunter und aktivieren ActiveX."
			  },
		{TopoResourceBundleID.SVG_PLUGIN_DOWNLOAD, "Adobe SVG Plug-In"                    },
		{TopoResourceBundleID.NO_DETAILS,          "Keine Details verfügbar"                },
		{TopoResourceBundleID.NOTHING_SELECTED,    "Nichts ausgewählt"  },
		{TopoResourceBundleID.MULTIPLE_OBJECTS_SELECTED,"Mehrere Objekte ausgewählt"}
	};
	
	
	
	
}
