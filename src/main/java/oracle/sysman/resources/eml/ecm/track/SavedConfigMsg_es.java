/*
 * Spanish counterpart of the saved-configuration text table, holding the same keys as the German,
 * French and Italian bundles with Spanish values. ResourceBundle picks it for a Spanish locale
 * through the _es class-name suffix, and lookups for keys missing here fall through to the parent
 * bundle.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than another bundle in this package, so language
 * fallback comes only from the parent chain that ResourceBundle.getBundle builds.
 */
public class SavedConfigMsg_es extends ListResourceBundle {


  /**
   * The only hook ListResourceBundle needs: key lookups and key enumeration both answer from the
   * map it builds out of this array on first use.
   */
  public Object[][] getContents() {
    // No copy is made; the array returned is the static field shared by every instance.
    return contents;
  }

  /**
   * Values are plain Strings even though the element type is Object, so getString works on every
   * key; a non-String value would make getString throw ClassCastException. With MessageFormat,
   * MSG_COMPARISON_OFF takes two arguments: "X" and "Y" give "...para la instantánea del tipo X
   * para el destino seleccionado Y."
   */
  static final Object[][] contents = {
      {"TITLE_SAVED_CONFIG", "Oracle Enterprise Manager - Configuraciones Guardadas"},

      {"HDR_SEARCH", "Buscar"},
      {"HDR_SAVED_CONFIG", "Configuraciones Guardadas"},

      {"MSG_NOT_AVAILABLE", "N/A"},
      {"MSG_ERROR", "Error"},
      {"MSG_WARNING", "Advertencia"},
      {"MSG_SELECT_ROW", "Seleccionar Fila"},
      {"MSG_NO_ITEMS_FOUND", "(No se ha encontrado ninguna configuraci\u00f3n guardada.)"},
      {"LBL_COLLECTED_TIME", "Recopilados"},
      {"LBL_NAME", "Nombre del Destino"},
      {"LBL_TYPE", "Tipo de Destino"},
      {"LBL_SAVED_TIME", "Guardado en Repositorio"},
      {"LBL_DESC", "Descripci\u00f3n"},
      {"LBL_OWNER", "Propietario"},
      {"LBL_REMOVE", "Eliminar"},

      {"BTN_GO_SEARCH", "Ir"},
      {"BTN_EXPORT_CONFIG", "Exportar"},
      {"BTN_IMPORT_CONFIG", "Importar"},
      {"BTN_MULTIPLE_DELETE_CONFIG", "Supresi\u00f3n M\u00faltiple"},
      {"BTN_VIEW_SAVED_CONFIG", "Ver"},
      {"BTN_COMPARE_CONFIG", "Comparar"},
      {"BTN_COMPARE_MULTIPLE_CONFIG", "Comparar con Varios"},

      {"ERROR_MSG_TITLE", "Error"},
      {"WARNING_MSG_TITLE", "Advertencia"},
      {"INFO_MSG_TITLE", "Informaci\u00f3n"},
      {"CONFIRM_MSG_TITLE", "Confirmaci\u00f3n"},
      {"MSG_SAVE_SINGLE_SUCCESS", "La configuraci\u00f3n del destino {0} se ha guardado correctamente."},
      {"MSG_COMPARISON_OFF", "La caracter\u00edstica de comparaci\u00f3n de configuraciones no est\u00e1 activada para la instant\u00e1nea del tipo {0} para el destino seleccionado {1}."},
      {"MSG_VIEW_URL_NOT_FOUND", "No se ha encontrado la p\u00e1gina Ver Configuraci\u00f3n para la configuraci\u00f3n de {0}."},
      {"CONFIG_DELETION_MESSAGE", "\u00bfSeguro que desea suprimir la configuraci\u00f3n guardada para {0} {1} recopilado el {2}?"},
      {"CONFIG_MULTIPLE_DELETION_MESSAGE", "\u00bfSeguro que desea suprimir las configuraciones guardadas de {0} seleccionadas?"},
      {"HDR_NO_CONFIG_TO_DELETE", "No se ha seleccionado ninguna configuraci\u00f3n"},
      {"MSG_NO_CONFIG_TO_DELETE", "No se ha seleccionado ninguna configuraci\u00f3n. Seleccione al menos una configuraci\u00f3n para suprimir o cancelar y volver a la p\u00e1gina Configuraciones Guardadas."},
      {"BTN_DELETE_CONFIG", "Suprimir"},

      {"MSG_SAVED_CONFIG", "Enterprise Manager mantiene autom\u00e1ticamente informaci\u00f3n de configuraci\u00f3n de destinos como hosts, bases de datos y servidores de aplicaciones. Tambi\u00e9n puede guardar una configuraci\u00f3n como un registro hist\u00f3rico point-in-time para usarla posteriormente. Todas las configuraciones guardadas se pueden consultar desde esta p\u00e1gina."},
      {"MSG_SAVE_PROGRESS_ERR", "No se ha podido guardar la configuraci\u00f3n. Se ha producido un error al guardar la configuraci\u00f3n. {0}"},
      {"SAVED_CONFIG_DELETE_SUCCESS", "Se ha suprimido la configuraci\u00f3n guardada seleccionada."},
      {"SAVED_CONFIG_MULTI_DELETE_SUCCESS", "Se han suprimido las configuraciones guardadas seleccionadas."},

      {"TITLE_MULTIDELETE_SAVED_CONFIG", "Oracle Enterprise Manager - Suprimir Varias Selecciones Guardadas"},
      {"HDR_MULTIDELETE_SAVED_CONFIG", "Suprimir Varias Selecciones Guardadas"},
      {"SUMMARY_SAVEDCONFIG", "Esta tabla muestra configuraciones guardadas."},

      {"ROW_SELECT_DATA_NOT_FOUND", "No se ha encontrado ning\u00fan dato para la fila seleccionada. Puede que la sesi\u00f3n haya vencido o que los resultados de la b\u00fasqueda ya no sean v\u00e1lidos, ejecute la b\u00fasqueda de nuevo para continuar."},

      };
}
