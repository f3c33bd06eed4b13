/*
 * Supplies the Spanish topology strings as a java.util.ListResourceBundle, with one row for each
 * key of the default TopoResourceBundle table. ResourceBundle.getBundle selects it for locales
 * whose language is Spanish. The default table is its parent, so any key missing here would come
 * back in English. UNKNOWN_STATUS wraps its slot in square brackets rather than the parentheses
 * used by the other tables: "Desconocido [{0}]" with the argument X gives "Desconocido [X]". The
 * version message keeps its single {0} slot in the middle of the sentence.
 */
package oracle.sysman.eml.rsc.topo;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------

/**
 * The Spanish resource bundle for the Topology tier
 */
public class TopoResourceBundle_es extends ListResourceBundle
{

	/**
	 * ListResourceBundle calls this once per instance, on the first lookup, and loads the rows
	 * into a map. A null key or text throws NullPointerException during that load, and a
	 * duplicated key keeps the later row. Accented letters such as those in "Árbol" and "Política"
	 * are written directly in the source, so the compiler's source encoding must match the file.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself. As in the default table, the trailing comma
		// after the SVG_PLUGIN_ERROR text adds no third element to that row.
		return contents;
	}
	
	//----------------------------------------------------------------------
	// DATA MEMBERS
	//----------------------------------------------------------------------
	static final Object[][] contents = {
		{TopoResourceBundleID.ZOOM_IN,         "Ampliar"                   },
		{TopoResourceBundleID.ZOOM_OUT,        "Reducir"                  },
		{TopoResourceBundleID.EXPAND,          "Ampliar Árbol Secundario"            },
		{TopoResourceBundleID.COLLAPSE,        "Reducir Árbol Secundario"          },
		{TopoResourceBundleID.ORIGIN_VIEW,     "Zoom 100%"                 },
		{TopoResourceBundleID.FIT_IN_VIEW,     "Ajustar a Vista"               },
		{TopoResourceBundleID.SAVE_AS,		   "Guardar como"				   },
        {TopoResourceBundleID.CHANGE_TO_HIERARCHY_LAYOUT, "Cambiar a Diseño Jerárquico" },
		{TopoResourceBundleID.CHANGE_TO_GRID_LAYOUT,      "Cambiar a Diseño de Cuadrícula"         },
		{TopoResourceBundleID.OVERVIEW,        "Visión General"                  },
		{TopoResourceBundleID.SEARCH,          "Buscar"                    },
		{TopoResourceBundleID.SELECTION_DETAILS, "Detalles de Selección"       },
		{TopoResourceBundleID.SUMMARY,         "Resumen"                   },

		{TopoResourceBundleID.GO,              "Ir"              },
		{TopoResourceBundleID.LABEL,           "Etiqueta"           },
		{TopoResourceBundleID.NAME,            "Nombre"            },
		{TopoResourceBundleID.TYPE,            "Tipo"            },
		{TopoResourceBundleID.HOST,            "Host"            },
		{TopoResourceBundleID.CURRENT_STATUS,  "Estado"          },
          
		{TopoResourceBundleID.WARNING_ALERTS, "Alertas de Advertencia"      },
        {TopoResourceBundleID.CRITICAL_ALERTS,  "Alertas Críticas"    },
		{TopoResourceBundleID.POLICY_VIOLATIONS, "Violaciones de Política"   },

        {TopoResourceBundleID.FROM, "De"                        },
		{TopoResourceBundleID.TO,   "A"                          },
          
		{TopoResourceBundleID.SVG_PLUGIN_ERROR, "Necesita instalar Adobe SVG Viewer 3.0.X para ver el gráfico correctamente. Haga clic aquí para instalar el plugin", },

		{TopoResourceBundleID.UNKNOWN_STATUS, "Desconocido [{0}]"                          },
		{TopoResourceBundleID.TRUNCATED_LABEL, "{0}..."                          },

		{TopoResourceBundleID.ACCESSIBILITY_ON_MSG, "Esta página se muestra porque la accesibilidad está activada."},
		{
			TopoResourceBundleID.USER_AGENT_NOT_SUPPORTED_MSG, 
			"Esta página se muestra porque la combinación del explorador y el sistema operativo no está soportada. Para ver la topología visual, utilice Internet Explorer 5.5 o una versión posterior en Windows."
		},

		{
			TopoResourceBundleID.SVG_PLUGIN_NOT_AVAILABLE_MSG, 
			"Esta página se muestra porque no tiene el plugin Adobe SVG instalado. Para ver la topología visual, descargue el plugin Adobe SVG 3.0.x de la siguiente dirección."
		},
		{
			TopoResourceBundleID.WRONG_SVG_PLUGIN_VERSION_MSG, 
			"Esta página se muestra porque tiene el plugin Adobe SVG versión {0} instalado. Para ver la topología visual, desinstale este plugin, descargue e instale el plugin Adobe SVG Plugin 3.0.x desde la siguiente dirección y, a continuación, reinicie el explorador."
		},
		{
			TopoResourceBundleID.ACTIVEX_NOT_ENABLED_MSG,
	"Esta página se muestra porque ActiveX no está activado. Para ver la topología visual, active ActiveX."},
		 {
			TopoResourceBundleID.SVG_PLUGIN_OR_ACTIVEX_MSG,
  "Esta página se muestra porque no tiene el plugin Adobe SVG instalado o no tiene ActiveX activado. Para ver la topología visual, descargue el plugin Adobe SVG 3.0.x de la siguiente dirección y active ActiveX."
		},
		{TopoResourceBundleID.SVG_PLUGIN_DOWNLOAD, "Plugin Adobe SVG"                    },
		{TopoResourceBundleID.NO_DETAILS,          "No hay detalles disponibles"                },
		{TopoResourceBundleID.NOTHING_SELECTED,    "Ninguna Selección"  },
		{TopoResourceBundleID.MULTIPLE_OBJECTS_SELECTED,"Varios Objetos Seleccionados"}
	};
	
	
	
	
}
