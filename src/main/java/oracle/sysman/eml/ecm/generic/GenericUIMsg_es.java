/*
 * Supplies the Spanish text for the configuration view and compare screens as key/value pairs,
 * loaded by ResourceBundle.getBundle when the requested locale's language is Spanish.
 * ListResourceBundle calls getContents once and copies each row into its lookup table, then
 * answers getString and getObject from that table. A key not present here is looked up in the
 * parent bundle chain. The keys match those of the French, Italian and Japanese bundles beside it,
 * so callers use one key set for every language.
 */
package oracle.sysman.eml.ecm.generic;

import java.util.ListResourceBundle;

/**
 * The _es suffix is what ties this class to Spanish: getBundle builds candidate class names from
 * the base name plus locale suffixes, so renaming the class breaks the Spanish lookup.
 */
public class GenericUIMsg_es extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it when a value
   * is first needed and throws NullPointerException if any key or value in it is null.
   */
  public Object[][] getContents() { return contents; }

    /**
     * Each row is {key, text}: element 0 is cast to String as the key, and element 1 is what
     * getString returns. If a key appears twice, the later row replaces the earlier one when the
     * table is built. Placeholders are filled by position when the text goes through
     * MessageFormat, so "Comparar: {0} Detalles: {1}" with "a" and "b" yields "Comparar: a
     * Detalles: b".
     */
    final static Object[][] contents =
    { {"COMPARE_MULTIPLE", "Comparar Varias Configuraciones"},

      {"VIEW_HDR",                  "Ver Configuración: {0}"},

      {"NO_DATA",                   "No se ha encontrado ningún dato"},

      {"HISTORY_DESC",              "Historial {0}"}, 

      {"NO_DISPLAYABLE_DATA",        "Estos datos no se pueden mostrar como texto."},

      {"LATEST",                    "Última Configuración"},

      {"COLLECTED",                        "Recopilados"},

      {"COLL_GONE",                 "La recopilación ya no está disponible"},

      {"COMPARE_HDR",               "Comparar: {0}"}, 

      {"COMP_DRILL_HDR",            "Comparar: {0} Detalles: {1}"},

      {"FIRST_TARGET",              "Primero"},

      {"SECOND_TARGET",             "Segundo"},

      {"RESULT_COL",                "Resultado"},

      {"ATTR_COL",                   "Atributo"},

      {"KEY_COL",                    "Claves"},

      {"COMP_TABLE_SUMMARY",       "Comparación de los datos de configuración de {0}"},

      {"SHOW_DIFFS",               "Diferencias"},

      {"SHOW_ALL",                 "Todo"},

      {"DIFFERENT",                "Diferente"},

      {"SAME",                     "Igual"},

      {"LEFT_ONLY",                "Falta en Segunda"},

      {"RIGHT_ONLY",               "Falta en Primera"},

      {"SUMMARY",                   "Resumen"},

      {"NO_MORE_ATTRS",             "(Ningún atributo adicional)"},

      {"NO_DIFFS",                  "No se ha encontrado ninguna diferencia"},

      {"TABLE_SUMMARY",             "Datos de configuración de {0} para el destino {1}"},

      {"RETURN_TOP",                "Volver al Principio"},

      {"TOP_TIP",                   "Seleccionar para saltar al principio de la página"},

      {"VIEW_CONFIGURATION",                "Ver Configuración"},
      {"COMP_CONFIG",                  "Comparar Configuración"},
      {"CONFIG_MGMT",               "Gestión de Configuración"},
      {"CONFIG_REFRESHED",          "La configuración se ha refrescado correctamente"},
      {"VIEW_ERROR",                "Error al consultar la configuración: {0}"},
      {"VIEW_TABLE_ERROR",          "Error al consultar la tabla {0}: {1}"},
      {"REPOS_ERROR",               "Error al recuperar los datos de configuración del repositorio: {0}"},
      {"CONNECT_ERROR",             "Error al conectar al repositorio: {0}"},
      {"NO_LATEST_CONFIG",          "No se han encontrdo los últimos datos de configuración para el tipo de configuración {0}. No se han recopilado los datos. Al hacer clic en Refrescar se fuerza la recopilación de datos."},
      {"NO_SUCH_SNAPSHOT",          "No existen datos de configuración para el identificador de configuración {0}"},
      {"COMPARE_ERROR",             "Error al consultar la comparación de configuración: {0}"},
      {"EVENT_ERROR",               "Error al manejar el evento {0}"},
      {"FORM_ERROR",                "Error al actualizar la pantalla"},
      {"CONFIG_LINK_ERR",           "Error al crear los enlaces de configuración"},
      {"MSG_ERROR",                 "Error:"},
      {"DETAIL",                    "Detalles Relacionados"},
      {"REL_DETAILS",               "Detalles Relacionados de {0}"},
      {"COMPARE_SESSION_EXP_ERROR", "Ya no están disponibles los datos para la comparación. Puede que su sesión haya vencido o que los datos para la comparación se hayan depurado desde el repositorio."},
      {"VIEW_SESSION_EXP_ERROR",    "Ya no están disponibles los datos de visualización de configuración. Puede que su sesión haya vencido o que los datos de configuración se hayan depurado desde el repositorio."}

    };
}
