/*
 * Supplies the Spanish display text for the configuration history search and detail pages, as
 * key/value pairs that java.util.ResourceBundle serves when a Spanish locale is requested under
 * the ConfigHistoryMsg base name. The only logic is getContents handing the static table to
 * ListResourceBundle. ListResourceBundle builds its lookup map from that table the first time a
 * key is asked for, and callers then read text by key with getString. The keys match those of the
 * _fr and _it classes alongside. A key added to only one of them is missing in the others, so
 * lookups there fall back to a parent bundle or end in MissingResourceException.
 */
package oracle.sysman.resources.eml.ecm.history;

import java.util.ListResourceBundle;

/**
 * The class name must be the base name plus the _es suffix. ResourceBundle.getBundle finds a
 * locale variant by appending the locale to the base name, so changing either part stops Spanish
 * lookups from reaching this class.
 */
public class ConfigHistoryMsg_es extends ListResourceBundle {
  /**
   * Returns the static table itself rather than a copy. ListResourceBundle calls this the first
   * time it needs a key and loads every pair into its own map, so the table is read once per
   * bundle instance and not on each lookup.
   */
  public Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents =
  {
    {"TITLE_CONFIGURATION_HISTORY" ,         "" },
    {"TEXT_CONFIGURATION_HISTORY" ,"Enterprise Manager recopila automáticamente la información de configuración para destinos como hosts y bases de datos. Los cambios en estas configuraciones se registran y se pueden consultar desde esta página."},

    {"TITLE_HISTORY_RECORD_DETAIL" ,         "Detalles de Registro del Historial" },
    {"TEXT_HISTORY_RECORD_DETAIL" ,"Se han producido los siguientes cambios entre {0} y {1}."},

    {"TITLE_MAX_ROWS_EXCEEDED" ,         "Máximo de Filas Excedido" },

    {"TITLE_PROCESSING_SEARCH" ,         "Procesando: Historial de Configuración de Búsqueda" },
    {"TEXT_PROCESSING_SEARCH"  ,       "Búsqueda en Curso" },
    {"TEXT_PROCESSING_INFO"    ,       "Espere mientras se realiza su búsqueda. Puede utilizar el botón Cancelar para cancelar esta operación de búsqueda." },
    {"MSG_PROCESS_IN_PROGRESS" ,       "Ejecutando Búsqueda" },

    {"HDR_PARENT_SUMMARY"      ,       "{0} (Resumen)" },

    // general
    {"LBL_SEARCH_CRITERIA"     ,       "Buscar" },
    {"LBL_SIMPLE_SEARCH_CRITERIA"     ,  "Excluir Filtros Específicos de Categoría" },
    {"LBL_ADVANCED_SEARCH_CRITERIA"   ,  "Incluir Filtros Específicos de Categoría" },
    {"LBL_ADVANCED_GROUP_HEADER"      ,  "Filtros Específicos de Categoría" },
    {"LBL_GHOST_GROUP_HEADER"         ,  "\u00a0" },

    // search criteria
    {"LBL_DELTAGUID"           ,       "GUID de Entrada" },
    {"LBL_TIMEZONE"            ,       "Zona Horaria" },
    {"LBL_DELTATIME"           ,       "Cambio Detectado" },

    {"LBL_TARGETNAME"          ,       "Nombre del Destino" },
    {"LBL_TARGETPROP"          ,       "Propiedad del Destino" },
    {"LBL_TARGETTYPE"          ,       "Tipo de Destino" },
    {"LBL_HOSTNAME"            ,       "En Host" },
    {"LBL_TARGETNAME$"         ,       "Miembro de" },

    {"LBL_OPERATION"           ,       "Tipo de Cambio" },
    {"LBL_CHANGETYPE"          ,       "Tipo de Cambio" },
    {"LBL_CHANGES"             ,       "Registros del Historial" },
    {"LBL_ENTRIES"             ,       "Entradas del Historial" },
    {"LBL_DESCRIPTOR"          ,       "Descriptor" },
    {"LBL_NAME"                ,       "Nombre" },
    {"LBL_VALUE"               ,       "Valor" },
    {"LBL_KEY"                 ,       "Clave" },
    {"LBL_KEY1"                ,       "Clave 1" },
    {"LBL_KEY2"                ,       "Clave 2" },
    {"LBL_KEY3"                ,       "Clave 3" },
    {"LBL_KEY4"                ,       "Clave 4" },
    {"LBL_KEY5"                ,       "Clave 5" },
    {"LBL_KEY6"                ,       "Clave 6" },
    {"LBL_ATTRIBUTE"           ,       "Atributo" },
    {"LBL_NEWVALUE"            ,       "Valor Nuevo" },
    {"LBL_OLDVALUE"            ,       "Valor Anterior" },

    {"LBL_DETAIL"              ,       "Detalles" },
    {"LBL_DETAIL_DESC"         ,       "Mostrar Registro de Detalles del Historial" },
    {"LBL_CATEGORY"            ,       "Categoría" },
    {"LBL_STARTDATE"           ,       "Cambio Detectado" },
    {"LBL_ENDDATE"             ,       "Cambio Detectado" },

    // grouping and filtering
    // filters
    {"LBL_GHOST_FILTER"        ,       "\u00a0" },

    {"LBL_LISTTARGETNAME"      ,       "Lista de Nombres de Destino" },
    {"LBL_LISTHOSTNAME"        ,       "Lista de Nombres de Host" },
    {"LBL_LISTGROUPNAME"       ,       "Lista de Nombres de Grupo" },

    // grouping
    {"LBL_GROUPBY"             ,       "Ver Registros del Historial" },
    {"LBL_GROUPBY_NONE"        ,       "Mostrar Todo" },
    {"LBL_GROUPBY_CATEGORY"    ,       "Agrupado" },
    {"GROUPBY_TYPES"           ,       "Seleccionar de la Lista de Tipos de Ver Registros del Historial" },
    {"CATEGORY_TYPES"          ,       "Seleccionar de la Lista de Tipos de Categoría"},

    {"LBL_ALL"                 ,       "Todo" },
    {"LBL_ANY"                 ,       "Cualquiera" },

    {"LBL_SQL"                 ,       "Sentencia SQL" },
    {"BTN_SEARCHSQL"           ,       "Buscar por SQL" },

    // misc buttons
    {"BTN_SAVETOFILE"          , "Guardar en Archivo" },
    {"BTN_CANCEL"              , "Cancelar" },
    {"BTN_OK"                  , "Aceptar" },

    // misc messages
    {"NEW_OPTION"              ,       "Nuevo {0}" },
    {"OLD_OPTION"              ,       "Antiguo {0}" },
    {"ATTR_OPTION"             ,       "(Atributos de {0}...)" },
    {"MSG_EMPTYSEARCH"         ,       "(No se ha encontrado ningún registro del historial)" },
    {"MSG_PRESSSEARCH"         ,       "(No se ha realizado ninguna búsqueda)" },
    {"TBLSUM_RESULTSTABLE"     ,       "Tabla de resultados de la búsqueda." },
    {"MSG_SEARCHABORTED"       ,       "Se ha cancelado la búsqueda." },
    {"MSG_NONFOUND"            ,       "No se han encontrado resultados de la búsqueda que coincidan con los criterios especificados." },
    {"MSG_NOCHANGES"           ,       "No se han encontrado resultados de la búsqueda para guardar." },
    {"MSG_DATEINVALID"         ,       "\"Cambio Detectado: {0}\": El rango de fechas no es válido." },
    {"MSG_CHANGES"             ,       "cambios" },
    {"SQL_ERROR"               ,       "Error SQL" },
    {"SQL_TOOLONG"               ,     "Se ha excedido la longitud del parámetro" },

    // tips
    {"TIP_CATEGORYUSAGE"       ,       "Al cambiar la categoría se limpian todos los resultados existentes." },
    {"TIP_DATEUSAGE"           ,       "La visualización del historial durante más de 7 días puede llevar bastante tiempo, según el resto de filtros." },
    {"TIP_MAXROWSEXCEEDED"     ,       "{0} Tenga en cuenta que una única fila de la tabla de resultados puede resumir varios cambios y, por tanto, el número de filas puede ser inferior a {1}." },

    // partial phrases
    // query search criteria
    {"OPR_IS"                  ,       "es" },

    {"LBL_ALL_TARGET_TYPES"      ,     "Todos los Tipos de Destinos"},

    {"LBL_CHANGES_COUNT" ,               "Cambios"},
    {"TEXT_CONFIGURATION_CHANGES_FOR_DAYS"           ,      "Cambios detectados en la configuración durante los últimos {0} días" },

    {"TITLE_CONFIGURATION_HISTORY_SEG_INTEGR_SAMPLE" ,     "Ejemplo de Integración de Segmento de Página de Historial de Configuración" },
    {"TITLE_CONFIGURATION_CHANGES"                   ,      "Cambios de Configuración" },
  };
}
