/*
 * Provides Spanish text for the search-and-select (list of values) pages as a ListResourceBundle.
 * ResourceBundle.getBundle loads this class for a Spanish locale whose base name matches. It then
 * reads the key/value table from getContents once and answers later lookups from its own index.
 * The keys mirror those in the German bundle, so code asking for a key gets the text in whichever
 * language was resolved. Keys missing here fall back to the parent bundle set up by getBundle, if
 * there is one.
 */
package oracle.sysman.eml.page.lov.util;

import java.util.ListResourceBundle;

/**
 * Carries no instance data; getBundle creates and caches the single instance it needs through the
 * implicit public no-argument constructor.
 */
public class LovMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle invokes this once, lazily, to build its key map. Each element must be a
   * two-element array holding a String key and a non-null value. Otherwise the build fails with
   * NullPointerException or ClassCastException, and no lookup in this bundle succeeds.
   */
  public Object[][] getContents()
  {
    // No copy is made, so all instances share the one static array declared below.
    return contents;
  }

  /**
   * Lookup is by key, so the order of pairs is free. A key listed twice would keep only its last
   * value. The SEARCH_FOR value ends with a space, which the German value does not, so any text
   * that follows it directly is separated by that space. MSG_TEXT_SEARCH_ITEM refers to the button
   * by its caption in escaped double quotes, and that caption equals BUTTON_GO, so the two entries
   * must change together. STATUS and STATE are distinct keys that both read Estado. Some entries
   * keep English product terms such as Tablespace, Host and Archive Log unchanged.
   */
  static final Object[][] contents =
  {
     {"TITLE_GENERIC", "Buscar y Seleccionar"}
    ,{"TITLE_FACT_SCHEMA", "Buscar y Seleccionar: Esquema de Hechos"}
    ,{"TITLE_FACT_TABLE", "Buscar y Seleccionar: Tabla de Hechos"}
    ,{"TITLE_SCHEMA", "Buscar y Seleccionar: Esquema"}
    ,{"TITLE_SCHEMA_TABLE", "Buscar y Seleccionar: Esquema y Tabla"}
    ,{"TITLE_TABLESPACE", "Buscar y Seleccionar: Tablespace"}
    ,{"TITLE_SCHEMA_TRANSFORMATION", "Buscar y Seleccionar: Transformación"}
    ,{"TITLE_SCHEMA_DBLINK", "Buscar y Seleccionar: Enlace de Base de Datos"}
    ,{"TITLE_SCHEMA_QTABLE", "Buscar y Seleccionar: Tabla de Colas"}
    ,{"EXTENT_MANAGEMENT", "Gestión de Extensiones"}
    ,{"FACT_SCHEMA", "Esquema de Hechos"}
    ,{"FACT_TABLE", "Tabla de Hechos"}
    ,{"FACT_TYPE", "Tipo de Hecho"}
    ,{"SCHEMA", "Esquema"}
    ,{"SEGMENT_MANAGEMENT", "Gestión de Segmentos"}
    ,{"STATUS", "Estado"}
    ,{"TABLE", "Tabla"}
    ,{"TABLE_NAME", "Nombre de la Tabla"}
    ,{"TABLESPACE", "Tablespace"}
    ,{"TABLESPACE_NAME", "Nombre de Tablespace"}
    ,{"TYPE", "Tipo"}
    ,{"TRANSFORMATION", "Transformación"}
    ,{"DBLINK", "Enlace de Base de Datos"}
    ,{"QTABLE", "Tabla de Colas"}
    ,{"BUTTON_GO", "Ir"}
    ,{"BUTTON_CANCEL", "Cancelar"}
    ,{"BUTTON_SELECT", "Seleccionar"}
    ,{"MSG_NO_ITEMS_FOUND", "No se ha encontrado ningún elemento."}
    ,{"MSG_TEXT_SEARCH_ITEM", "Para buscar un elemento, introduzca una palabra en el campo de texto y haga clic en el botón \"Ir\". Para ver una lista de todos los elementos, limpie el recuadro de búsqueda y haga clic en el botón \"Ir\"."}
    ,{"SEARCH_FOR", "Buscar "}
    ,{"SEARCH_FOR_FACT_SCHEMA", "Buscar Esquema de Hechos"}
    ,{"SEARCH_FOR_FACT_TABLE", "Buscar Tabla de Hechos"}
    ,{"SEARCH_FOR_SCHEMA", "Buscar Esquema"}
    ,{"SEARCH_FOR_TABLESPACE", "Buscar Tablespace"}
    ,{"SEARCH", "Buscar"}
    ,{"SELECT", "Seleccionar"}
    ,{"RESULT", "Resultado"}
    ,{"SEARCH_SELECT_DISKGROUP", "Buscar y Seleccionar: Grupo de Discos"}
    ,{"SEARCH_DISKGROUP", "Buscar Grupo de Discos"}
    ,{"DISK_GROUP_NAME", "Grupo de Discos"}
    ,{"STATE", "Estado"}
    ,{"REDUNDANCY", "Redundancia"}
    ,{"SIZE_MB", "Tamaño (MB)"}
    ,{"PHYSICAL_FREE", "Física Libre (MB)"}
    ,{"LOGICAL_FREE", "Lógica Libre (MB)"}
    ,{"SEARCH_SELECT_DIRECTORY_OBJECT", "Buscar y Seleccionar: Objeto de Directorio"}
    ,{"SEARCH_DIRECTORY_OBJECT", "Buscar Objeto de Directorio"}
    ,{"DIRECTORY_NAME", "Nombre del Directorio"}
    ,{"DIRECTORY_PATH", "Ruta de Acceso de Directorio"}
    ,{"SEARCH_SELECT_DATABASE", "Buscar y Seleccionar: Base de Datos"}
    ,{"SEARCH_DATABASE", "Buscar Base de Datos"}
    ,{"DATABASE", "Base de Datos"}
    ,{"HOST", "Host"}
    ,{"DATABASE_VERSION", "Versión de la Base de Datos"}
    ,{"ARCHIVELOG", "Archive Log"}
    ,{"OS", "Sistema Operativo"}
    ,{"OS_VERSION", "Versión del Sistema Operativo"}
    ,{"SEARCH_SELECT_OS", "Buscar y Seleccionar: Sistemas Operativos del Cliente"}
    ,{"SEARCH_CSA_OS", "Buscar Sistema Operativo del Cliente"}
    ,{"SEARCH_SELECT_HOST", "Buscar y Seleccionar: Host"}
    ,{"SEARCH_HOST", "Buscar Host"}
    ,{"SEARCH_SELECT_HISTORY_TARGET", "Buscar y Seleccionar: Destinos"}
    ,{"SEARCH_HISTORY_TARGET", "Buscar Destinos"}
    ,{"NAME", "Nombre"}
    ,{"AGENT", "Agente"}
    ,{"SEARCH_SELECT_HISTORY_GROUP", "Buscar y Seleccionar: Grupos"}
    ,{"SEARCH_HISTORY_GROUP", "Buscar Grupo"}
    ,{"SEARCH_SELECT_POLICY_RULE", "Buscar y Seleccionar: Reglas de Política"}
    ,{"CATEGORY", "Categoría"}
    ,{"ERROR_LOV_DESC", "Recopilación de lista de valores no válida"}
    ,{"SQL_ERROR", "Error SQL"}
    ,{"LOV_ERROR", "Error de lista de valores"}
    ,{"CSA_COLLECTOR", "Destino de Recopilador de CSA"}
    ,{"SEARCH_SELECT_CSA_COLLECTOR", "Buscar y Seleccionar: Recopilador de CSA"}
    ,{"SEARCH_CSA_COLLECTOR", "Buscar Recopilador de CSA"}
    ,{"CSA_APPID", "Etiqueta de Recopilación de CSA"}
    ,{"SEARCH_SELECT_CSA_APPID", "Buscar y Seleccionar: Etiqueta de Recopilación de CSA"}
    ,{"SEARCH_CSA_APPID", "Buscar Etiqueta de Recopilación de CSA"}
    ,{"CSA_MA", "Arquitectura de la Máquina"}
    ,{"SEARCH_SELECT_CSA_MA", "Buscar y Seleccionar: Arquitectura de la Máquina"}
    ,{"SEARCH_CSA_MA", "Buscar Arquitectura de la Máquina"}
    ,{"CSA_PROVIDER", "Proveedor de Hardware"}
    ,{"SEARCH_SELECT_CSA_PROVIDER", "Buscar y Seleccionar: Proveedor de Hardware"}
    ,{"SEARCH_CSA_PROVIDER", "Buscar Proveedor de Hardware"}
    ,{"CSA_AGENT", "Agente"}
    ,{"SEARCH_SELECT_CSA_AGENT", "Buscar y Seleccionar: Agente"}
    ,{"SEARCH_CSA_AGENT", "Buscar Agente"}
    ,{"CSA_AS", "Servidor de Aplicaciones"}
    ,{"SEARCH_SELECT_CSA_AS", "Buscar y Seleccionar: Servidor de Aplicaciones"}
    ,{"SEARCH_CSA_AS", "Buscar Servidor de Aplicaciones"}
    ,{"SEARCH_SELECT_APP_SERVER", "Buscar y Seleccionar: Servidores de Aplicaciones"}
    ,{"SEARCH_SELECT_OC4J", "Buscar y Seleccionar: OC4J"}
    ,{"SEARCH_SELECT_HTTP_SERVER", "Buscar y Seleccionar: Servidores HTTP"}
    ,{"SEARCH_SELECT_WEBCACHE", "Buscar y Seleccionar: Web Cache"}
    ,{"SEARCH_SELECT_APP_SERVER_COMPONENT", "Buscar y Seleccionar: Servidores de Aplicaciones y Componentes"}
  };
}
