/*
 * Supplies the French topology strings as a java.util.ListResourceBundle, with one row for each
 * key of the default TopoResourceBundle table. ResourceBundle.getBundle selects it for locales
 * whose language is French, and the default table is its parent for any missing key. In
 * WRONG_SVG_PLUGIN_VERSION_MSG the apostrophes are doubled, as in d''extension.
 * java.text.MessageFormat reads a single apostrophe as the start of quoted text and two as one
 * literal apostrophe, so formatting that pattern with X gives "d'extension Adobe SVG version X".
 * The rows without {0} keep single apostrophes, so they read correctly only when used as plain
 * text rather than passed through MessageFormat.
 */
package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------

/**
 * The French resource bundle for the Topology tier
 */
public class TopoResourceBundle_fr extends ListResourceBundle
{

	/**
	 * ListResourceBundle calls this on the first lookup of an instance and copies the rows into
	 * its lookup map. A null key or text throws NullPointerException there, and a key given twice
	 * keeps its last row. Accented letters such as "é" and "ô" appear directly in the literals, so
	 * the compiler's source encoding must match the file's.
	 */
	public Object[][] getContents()
	{
		// Hands back the shared static array rather than a copy. Every row, including the one with
		// a trailing comma after its text, is a two-element key/text pair.
		return contents;
	}
	
	//----------------------------------------------------------------------
	// DATA MEMBERS
	//----------------------------------------------------------------------
	static final Object[][] contents = {
		{TopoResourceBundleID.ZOOM_IN,         "Zoom avant"                   },
		{TopoResourceBundleID.ZOOM_OUT,        "Zoom arrière"                  },
		{TopoResourceBundleID.EXPAND,          "Développer la sous-arborescence"            },
		{TopoResourceBundleID.COLLAPSE,        "Réduire la sous-arborescence"          },
		{TopoResourceBundleID.ORIGIN_VIEW,     "Zoom 100 %"                 },
		{TopoResourceBundleID.FIT_IN_VIEW,     "Adapter à : Vue"               },
		{TopoResourceBundleID.SAVE_AS,         "Enregistrer sous"				   },
        {TopoResourceBundleID.CHANGE_TO_HIERARCHY_LAYOUT, "Passer en mise en page Hiérarchie" },
		{TopoResourceBundleID.CHANGE_TO_GRID_LAYOUT,      "Passer en mise en page Grille"         },
        {TopoResourceBundleID.OVERVIEW,        "Aperçu"                  },
        {TopoResourceBundleID.SEARCH,          "Rechercher"                    },
        {TopoResourceBundleID.SELECTION_DETAILS, "Détails de la sélection"       },
        {TopoResourceBundleID.SUMMARY,         "Récapitulatif"                   },
			
		{TopoResourceBundleID.GO,              "Exécuter"              },
		{TopoResourceBundleID.LABEL,           "Libellé"           },
		{TopoResourceBundleID.NAME,            "Nom"            },
		{TopoResourceBundleID.TYPE,            "Type"            },
		{TopoResourceBundleID.HOST,            "Hôte"            },
		{TopoResourceBundleID.CURRENT_STATUS,  "Statut"          },
          
		{TopoResourceBundleID.WARNING_ALERTS, "Avertissements"      },
        {TopoResourceBundleID.CRITICAL_ALERTS,  "Alertes critiques"    },
		{TopoResourceBundleID.POLICY_VIOLATIONS, "Violations de règle"   },

        {TopoResourceBundleID.FROM, "De"                        },
		{TopoResourceBundleID.TO,   "A"                          },
          
		{TopoResourceBundleID.SVG_PLUGIN_ERROR, "Vous devez installer Adobe SVG Viewer 3.0.X pour visualiser le graphique correctement. Cliquez ici pour installer le module d'extension", },

		{TopoResourceBundleID.UNKNOWN_STATUS, "Inconnu ({0})"                          },
		{TopoResourceBundleID.TRUNCATED_LABEL, "{0}..."                          },

		{TopoResourceBundleID.ACCESSIBILITY_ON_MSG, "Vous voyez cette page parce que la fonction d'accessibilité est activée."},
		{
			TopoResourceBundleID.USER_AGENT_NOT_SUPPORTED_MSG, 
			"Vous voyez cette page parce que la combinaison navigateur Web/système d'exploitation que vous utilisez n'est pas prise en charge. Pour visualiser la topologie visuelle, utilisez Internet Explorer 5.5 ou supérieur sous Windows."
		},

		{
			TopoResourceBundleID.SVG_PLUGIN_NOT_AVAILABLE_MSG, 
			"Vous voyez cette page parce que vous n'avez pas installé le module d'extension Adobe SVG. Pour visualiser la topologie visuelle, téléchargez le module d'extension Adobe SVG 3.0.x depuis le site suivant."
		},
		{
			TopoResourceBundleID.WRONG_SVG_PLUGIN_VERSION_MSG, 
			"Vous voyez cette page parce que vous avez installé le module d''extension Adobe SVG version {0}. Pour visualiser la topologie visuelle, désinstallez ce module d''extension, téléchargez et installez le module d''extension Adobe SVG 3.0.x depuis le site suivant, puis redémarrez le navigateur Web."
		},
		{
			TopoResourceBundleID.ACTIVEX_NOT_ENABLED_MSG,
	"Vous voyez cette page parce que vous n'avez pas activé ActiveX. Pour visualiser la topologie visuelle, activez ActiveX."},
		 {
			TopoResourceBundleID.SVG_PLUGIN_OR_ACTIVEX_MSG,
 "Vous voyez cette page parce que vous n'avez pas installé le module d'extension Adobe SVG ou que vous n'avez pas activé ActiveX. Pour visualiser la topologie visuelle, téléchargez le module d'extension Adobe SVG 3.0.x depuis le site suivant, puis activez ActiveX."},
		{TopoResourceBundleID.SVG_PLUGIN_DOWNLOAD, "Module d'extension Adobe SVG"                    },
		{TopoResourceBundleID.NO_DETAILS,          "Aucun détail disponible"                },
		{TopoResourceBundleID.NOTHING_SELECTED,    "Aucun élément sélectionné"  },
		{TopoResourceBundleID.MULTIPLE_OBJECTS_SELECTED,"Objets multiples sélectionnés"}
	};
	
	
	
	
}
