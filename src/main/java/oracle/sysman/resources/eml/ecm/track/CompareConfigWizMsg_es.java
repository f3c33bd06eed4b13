/*
 * Supplies the Spanish text for the configuration comparison wizard: headers and window titles for
 * each step, step names, labels for target and snapshot columns, search and button captions, and
 * the messages shown for missing selections, past schedules, submitted jobs and missing result
 * pages. It is a java.util.ListResourceBundle, so ResourceBundle.getBundle picks it for a Spanish
 * locale and resolves each string by key from the array getContents returns. Keys absent here are
 * looked up in the parent bundle. Values with {0} or {1} are templates that receive their
 * arguments only when the looked-up text is formatted.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Holds no instance state; all text lives in the static table. The public class and its implicit
 * public no-argument constructor are what ResourceBundle.getBundle needs to instantiate it by
 * reflection for the _es suffix. If either changed, Spanish requests would fall back to another
 * bundle without any error.
 */
public class CompareConfigWizMsg_es extends ListResourceBundle

{

  /**
   * Invoked by ListResourceBundle when it lazily builds its key-to-value map, which it then
   * caches, so this runs once per loaded bundle rather than once per lookup. The static array is
   * returned directly without copying, and its rows at that point fix what the bundle returns
   * afterwards. A null key or value in any row makes that map-building step throw
   * NullPointerException.
   */
  public Object[][] getContents()

  {

    return contents;

  }

  /**
   * Rows are pairs of key and Spanish text, and the keys must stay exactly as the calling code
   * requests them; only the second element is translated. When a key is repeated, the later row
   * wins. Placeholders follow MessageFormat numbering: COMPARE_JOBDESC with arguments A and B
   * produces "Comparar Configuraciones: de A a B", and MSG_COMPARE_URL_NOT_FOUND with 3 produces
   * "La comparación de las 3 configuraciones...". Reworded text can move {0} or {1} but has to
   * keep both numbers. The embedded quotes around {0} in MSG_COMPARE_JOB_CONFIRM are escaped as \"
   * inside the Java string.
   */
  static final Object contents[][] = { {"COMPARE_CONFIGURATIONS_HDR", "Comparar Configuraciones"},

      {"COMPARE_FIRST_CONFIG_HDR", "Comparar Configuraciones: Primera Configuración"},

      {"COMPARE_SECOND_CONFIG_HDR", "Comparar Configuraciones: Segunda Configuración"},

      {"ADDMORE_CONFIGS_HDR", "Comparar Configuraciones: Agregar Configuraciones"},

      {"TITLE_COMPARE_FIRST_CONFIG",

       "Oracle Enterprise Manager - Comparar Configuraciones: Primera Configuración"},

      {"TITLE_COMPARE_SECOND_CONFIG",

       "Oracle Enterprise Manager - Comparar Configuraciones: Segunda Configuración"},

      {"TITLE_ADDMORE_CONFIGS",

       "Oracle Enterprise Manager - Comparar Configuraciones: Agregar Configuraciones"},

      {"COMPARE_WIZ_FIRSTCONFIG", "Primera Configuración"},

      {"COMPARE_WIZ_COMPARISONCONFIGS",

       "Configuraciones de Comparación"},

      {"COMPARE_WIZ_SCHEDULE", "Planificar"},

      {"COMPARE_WIZ_REVIEW", "Revisar"},

      {"CTX_FIRST_CONFIG_TARGET_LBL",

       "Primer Destino de Configuración"},

      {"CTX_FIRST_CONFIG_TARGET_TYPE_LBL",

       "Tipo de Primer Destino de Configuración"},

      {"CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL",

       "Recopilados"},

      {"SEARCH_NO_LBL", ""},

      {"SEARCH_CONFIG_LBL", "Buscar"},

      {"SEARCH_LATEST_CONFIG_LBL", "Últimas Configuraciones"},

      {"SEARCH_SAVED_CONFIG_LBL", "Configuraciones Guardadas"},

      {"BTN_COMPARE_CONFIGURATION", "Comparar Configuración"},

      {"BTN_COMPARE_CONFIGURATION_JOB", "Comparar con Varias Configuraciones (Trabajo)"},

      {"BTN_GO_SEARCH", "Ir"},

      {"BTN_ADD_CONFIGURATIONS", "Agregar Configuraciones"},

      {"BTN_IMPORT_CONFIG", "Importar"},

      {"MSG_NO_ITEMS_FOUND", "(No hay ninguna configuración)"},

      {"MSG_SELECT_ROW", "Seleccionar Fila"},

      {"MSG_NOT_AVAILABLE", "n/a"},

      {"MSG_ERROR", "Error"},

      {"MSG_WARNING", "Advertencia"},

      {"MSG_NOSELECT",

       "Debe seleccionar al menos una configuración de comparación para continuar."},

      {"MSGHDR_NOSELECT",

       "No se ha seleccionado ninguna configuración de comparación"},

      {"MSG_NOSELECT_SINGLE",

       "Debe seleccionar al menos una configuración de comparación para comparar."},

      {"MSG_SCHEDULE_PAST", "Una de las horas de planificación para este trabajo está en el pasado. Seleccione otra hora de planificación."},

      {"MSGHDR_SCHEDULE_PAST", "La hora de planificación del trabajo está en el pasado"},

      {"MSG_COMPARE_JOB_CONFIRM",

       "El trabajo de comparación de configuración \"{0}\" se ha enviado correctamente. Haga clic en Aceptar para seguir visualizando los resultados del trabajo."},

      {"LBL_CONFIG_GUID", "Guid de Configuración"},

      {"LBL_SNAPSHOT_TYPE", "Tipo de Instantánea"},

      {"LBL_DISPLAY_TARGET_NAME", "Nombre del Destino"},

      {"LBL_DISPLAY_TARGET_TYPE", "Tipo de Destino"},

      {"LBL_TARGET_NAME", "Nombre del Destino"},

      {"LBL_TARGET_TYPE", "Tipo de Destino"},

      {"LBL_COLLECTED_TIME", "Recopilados"},

      {"LBL_NAME", "Nombre del Destino"},

      {"LBL_TYPE", "Tipo de Destino"},

      {"LBL_SAVED_TIME", "Guardado en Repositorio"},

      {"LBL_DESC", "Descripción"},

      {"LBL_OWNER", "Propietario"},

      {"LBL_SCHEDULE", "Planificado"},

      {"LBL_JOBNAME", "Nombre del Trabajo"},

      {"LBL_COLLECTED_BEFORE", "Recopilado antes de"},

      {"LBL_COLLECTED_AFTER", "Recopilado después de"},

      {"LBL_LIST_TARGETS", "Lista de Destinos"},

      {"LBL_COLL_TIME_LATEST", "Última Configuración"},

      {"LBL_COLL_TIME_UNAVAILABLE", "No Disponible"},

      {"TXT_MULTIPLE_CONFIGS", "<varias configuraciones>"},

      {"HDR_TARGET_SEL", "Seleccionar Destinos"},

      {"COMPARED_CONFIGURATION_LABEL", "Configuración Comparada"},

      {"COMPARISON_RESULT_COLUMN_HDR", "Resultado de la Comparación"},

      {"CONFIGURATION_FOR_COLUMN_HDR", "Configuración para"},

      {"MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR",

       "Resumen de Comparación de Configuraciones Planificada"},

      //Target filter choices

      {"ALL_TARGETS", "Todos los Destinos"},

      {"HOST_TARGET", "Host"},

      {"DATABASE_TARGET", "Base de Datos"},

      {"IAS_TARGET", "Servidor de Aplicaciones"},

      {"COMPARE_JOBNAME",

       "Trabajo de Comparación de Configuraciones {0}"},

      {"COMPARE_JOBDESC",

       "Comparar Configuraciones: de {0} a {1}"},

      {"FIRST_CONFIG_PAGE_INFO", "Seleccione la primera configuración que desea comparar."},

      {"SECOND_CONFIG_PAGE_INFO", "Seleccione la segunda configuración para compararla con la primera"},

      {"COMPARISON_CONFIGS_PAGE_INFO",

       "Las siguientes configuraciones se compararán con el destino de la primera configuración. Haga clic en Agregar Configuraciones para rellenar la lista."},

      {"ADDMORE_CONFIGS_PAGE_INFO",

       "Busque y seleccione una o más configuraciones para compararlas con la primera configuración."},

      {"COMPARISON_CONFIGS_REVIEW_PAGE_INFO",

       "La primera configuración se planificará para su comparación con las siguientes configuraciones."},

      {"MSG_NO_JOB_RESULT",

       "El trabajo de comparación se ha planificado. Refresque para ver el resumen de resultados del trabajo de comparación."},

      {"MSG_COMPARE_URL_NOT_FOUND",

       "La comparación de las {0} configuraciones ha terminado correctamente pero no se ha encontrado la página Resultados de la Comparación."},

      {"ERROR_MSG_TITLE", "Error"},

      {"WARNING_MSG_TITLE", "Advertencia"},

      {"INFO_MSG_TITLE", "Información"},

      {"TITLE_VIEW_URL_MISSING", "Falta Página Ver Configuración"},

      {"TITLE_COMPARE_URL_MISSING", "Falta Página Resultado de la Comparación"},

      {"MSG_VIEW_URL_MISSING",

       "No se ha encontrado la página de visualización de detalles de configuración para {0}"},

      {"MSG_COMPARE_URL_MISSING",

       "No se ha encontrado los detalles de comparación de configuración para {0}"},

      {"MSG_FIRST_CONFIG_INFO_ERROR_HDR", "Error al buscar la primera configuración en el repositorio:"},

      {"MSG_FIRST_CONFIG_INFO_ERROR", "No se pueden cargar los datos para la primera configuración. Puede que la sesión haya vencido o que la primera configuración seleccionada se haya actualizado o suprimido del repositorio. Seleccione la primera configuración de nuevo o haga clic en Cancelar para salir de asistente de comparación."},

      {"MSG_FIRST_CONFIG_NOSELECT",

       "No se ha seleccionado ninguna configuración. Seleccione la primera configuración para continuar con la comparación."},

      {"SUMMARY_SELECTCONFIGITEM", "Esta tabla muestra una lista de las configuraciones de las que puede seleccionar para la comparación."},

      {"SUMMARY_SELECTEDCONFIGITEMS", "Esta tabla muestra una lista de las configuraciones de comparación seleccionadas."},

      {"MSG_REMOVE_ERROR",

       "La fila seleccionada ya no es válida."},

      {"REMOVE_ERROR",

       "Error en la eliminación."}

  };

}
