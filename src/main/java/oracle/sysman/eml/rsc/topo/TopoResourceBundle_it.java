/*
 * Supplies the Italian topology strings as a java.util.ListResourceBundle, with one row for each
 * key of the default TopoResourceBundle table. ResourceBundle.getBundle selects it for locales
 * whose language is Italian, and the default table is its parent, so a key left out here is
 * answered in English. The two texts with a {0} slot keep it inside the sentence. For example,
 * UNKNOWN_STATUS "Sconosciuto ({0})" with the argument X gives "Sconosciuto (X)", and the version
 * message puts the argument right after "versione". None of these texts contain apostrophes, so
 * they read the same as plain text or as MessageFormat patterns.
 */
package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------

/**
 * The Italian resource bundle for the Topology tier
 */
public class TopoResourceBundle_it extends ListResourceBundle
{

	/**
	 * ListResourceBundle calls this on an instance's first lookup and copies the rows into a map.
	 * A null cell throws NullPointerException there, and a repeated key keeps the text of its
	 * later row. Accented letters such as "è" and "perché" are written directly in the source, so
	 * the compiler must read the file in the encoding it was saved with.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, so all instances read the same rows. The
		// trailing comma after the SVG_PLUGIN_ERROR text leaves that row with the two cells a
		// key/text pair needs.
		return contents;
	}
	
	//----------------------------------------------------------------------
	// DATA MEMBERS
	//----------------------------------------------------------------------
	static final Object[][] contents = {
		{TopoResourceBundleID.ZOOM_IN,         "Zoom avanti"                   },
		{TopoResourceBundleID.ZOOM_OUT,        "Zoom indietro"                  },
		{TopoResourceBundleID.EXPAND,          "Espandi struttura secondaria"            },
		{TopoResourceBundleID.COLLAPSE,        "Comprimi struttura secondaria"          },
		{TopoResourceBundleID.ORIGIN_VIEW,     "Zoom 100%"                 },
		{TopoResourceBundleID.FIT_IN_VIEW,     "Adatta alla vista"               },
		{TopoResourceBundleID.SAVE_AS,         "Salva con nome"				   },
		{TopoResourceBundleID.CHANGE_TO_HIERARCHY_LAYOUT, "Passa a layout gerarchico" },
		{TopoResourceBundleID.CHANGE_TO_GRID_LAYOUT,      "Passa a layout griglia"         },
		{TopoResourceBundleID.OVERVIEW,        "Panoramica"                  },
		{TopoResourceBundleID.SEARCH,          "Cerca"                    },
		{TopoResourceBundleID.SELECTION_DETAILS, "Dettagli selezione"       },
		{TopoResourceBundleID.SUMMARY,         "Riepilogo"                   },
			
		{TopoResourceBundleID.GO,              "Vai"              },
		{TopoResourceBundleID.LABEL,           "Etichetta"           },
		{TopoResourceBundleID.NAME,            "Nome"            },
		{TopoResourceBundleID.TYPE,            "Tipo"            },
		{TopoResourceBundleID.HOST,            "Host"            },
		{TopoResourceBundleID.CURRENT_STATUS,  "Stato"          },
          
		{TopoResourceBundleID.WARNING_ALERTS, "Alert di avvertenza"      },
        {TopoResourceBundleID.CRITICAL_ALERTS,  "Alert critici"    },
		{TopoResourceBundleID.POLICY_VIOLATIONS, "Violazioni dei criteri"   },

        {TopoResourceBundleID.FROM, "Da"                        },
		{TopoResourceBundleID.TO,   "A"                          },
          
		{TopoResourceBundleID.SVG_PLUGIN_ERROR, "Per visualizzare correttamente il grafico, è necessario installare Adobe SVG Viewer 3.0.X . Per installare il plugin, fare clic qui.", },

		{TopoResourceBundleID.UNKNOWN_STATUS, "Sconosciuto ({0})"                          },
		{TopoResourceBundleID.TRUNCATED_LABEL, "{0}..."                          },

		{TopoResourceBundleID.ACCESSIBILITY_ON_MSG, "Viene visualizzata questa pagina perché la modalità Accesso facilitato è attivata."},
		{
			TopoResourceBundleID.USER_AGENT_NOT_SUPPORTED_MSG, 
			"Viene visualizzata questa pagina perché la combinazione corrente di browser e sistema operativo non è supportata. Per visualizzare la topologia visiva, utilizzare Internet Explorer 5.5 o versione successiva e il sistema operativo Windows."
		},

		{
			TopoResourceBundleID.SVG_PLUGIN_NOT_AVAILABLE_MSG, 
			"Viene visualizzata questa pagina perché non è disponibile una versione installata del plugin Adobe SVG Viewer. Per visualizzare la topologia visiva, scaricare il plugin Adobe SVG Viewer 3.0.x dal seguente sito."
		},
		{
			TopoResourceBundleID.WRONG_SVG_PLUGIN_VERSION_MSG, 
			"Viene visualizzata questa pagina perché è installata la versione {0} del plugin Adobe SVG Viewer. Per visualizzare la topologia visiva, disinstallare il plugin corrente, scaricare e installare il plugin Adobe SVG Viewer 3.0.x dal seguente sito, quindi riavviare il browser."
		},
		{
			TopoResourceBundleID.ACTIVEX_NOT_ENABLED_MSG,
	"Viene visualizzata questa pagina perché la funzione ActiveX non è abilitata. Per visualizzare la topologia visiva, abilitare ActiveX."},
		 {
			TopoResourceBundleID.SVG_PLUGIN_OR_ACTIVEX_MSG,
  "Viene visualizzata questa pagina perché non è disponibile una versione installata del plugin Adobe SVG Viewer oppure perché non è stata abilitata la funzione ActiveX. Per visualizzare la topologia visiva, scaricare il plugin Adobe SVG Viewer 3.0.x dal seguente sito e abilitare la funzione ActiveX."
		},
		{TopoResourceBundleID.SVG_PLUGIN_DOWNLOAD, "Plugin Adobe SVG Viewer"                    },
		{TopoResourceBundleID.NO_DETAILS,          "Nessun dettaglio disponibile"                },
		{TopoResourceBundleID.NOTHING_SELECTED,    "Nessuna selezione"  },
		{TopoResourceBundleID.MULTIPLE_OBJECTS_SELECTED,"Più oggetti selezionati"}
	};
	
	
	
	
}
