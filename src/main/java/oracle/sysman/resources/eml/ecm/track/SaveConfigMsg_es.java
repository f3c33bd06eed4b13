/*
 * Holds the Spanish texts of the save-configuration and configuration-collection pages in a
 * ListResourceBundle that ResourceBundle.getBundle selects for a Spanish locale. It uses the same
 * keys as the German, French and Italian bundles, so page code fetches one key in any of these
 * languages. Keys absent here resolve through the SaveConfigMsg parent bundle, and {n} markers
 * follow java.text.MessageFormat syntax.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

public class SaveConfigMsg_es extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle needs this public no-argument constructor to instantiate the bundle
   * by reflection.
   */
  public SaveConfigMsg_es()
  {
    super();
  }

  /**
   * Returns the static table itself, not a copy. ListResourceBundle reads it once, when the first
   * lookup builds its map.
   */
  public Object[][] getContents()
  {
      return contents;
  }

   static final Object[][] contents =
  {
  {  "TITLE_SAVECONFIG", "Oracle Enterprise Manager - Guardar Configuraci\u00f3n" },
  {  "HDR_SAVECONFIG", "Guardar Configuraci\u00f3n" },
  {  "MSG_SAVECONFIG", "Una configuraci\u00f3n guardada sirve de registro hist\u00f3rico point-in-time al que se puede hacer referencia en el futuro para su visualizaci\u00f3n o comparaci\u00f3n." },
  { "MSG_SAVE_COMPOSITE_CONFIG", "Tambi\u00e9n guarda las configuraciones para todos los {0} de este {1}"},
  {  "HDR_CONFIRMATION", "Confirmaci\u00f3n" },
  {  "HDR_COMPOSITE_CONFIG_SAVE_CONFIRM", "Las configuraciones para {0} de {1} {2} de {3} {4} se han guardado correctamente" },
  {  "HDR_COMPOSITE_CONFIG_SAVE_ERROR", "Las configuraciones para {0} de {1} {2} de {3} {4} no se han guardado debido a diferentes errores" },
  { "TXT_SHOW_DETAILS", "Mostrar Detalles"},
  { "TXT_HIDE_DETAILS", "Ocultar Detalles"},
  {  "MSG_SAVECONFIG_TOREPOS", "Guardar en Repositorio de Enterprise Manager" },
  {  "MSG_SAVECONFIG_TOREPOS1", "Permite el uso compartido con otros administradores y se le puede hacer referencia posteriormente mediante la p\u00e1gina de Configuraciones Guardadas." },
  {  "MSG_SAVECONFIG_TOFILE", "Exportar a Archivo" },
  {  "MSG_SAVECONFIG_TOFILE1", "Permite el uso compartido de la configuraci\u00f3n con otros entornos de Enterprise Manager que utilizan un repositorio diferente." },
  { "ALL_COUNT_MSG" , "Todo"},
  { "NONE_COUNT_MSG" , "Ninguno"},
  { "MSG_DESCRIPTION" , "Descripci\u00f3n"},
  { "DEFAULT_MEMBERS_STRING" , "miembros"},
  { "COL_TARGET_NAME" , "Nombre del Destino"},
  { "COL_TARGET_TYPE" , "Tipo de Destino"},
  { "COL_COLLECTION_TIME" , "Recopilados"},
  { "COL_ERROR_MSG" , "Mensaje"},
  {  "SAVE_CONFIG_PROGRESS_MESSAGE" , "El almacenamiento de la configuraci\u00f3n est\u00e1 en curso"},
  {  "SAVE_CONFIG_PROGRESS_PAGE_HEADER" , "Guardando configuraci\u00f3n de {0}"},
  {  "SAVE_CONFIG_UI_ERROR" , "Error al guardar la configuraci\u00f3n"},
  {"SQL_ERROR_CODE", "C\u00f3digo de error SQL: {0} "},
  { "SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE" , "La configuraci\u00f3n de {0} se est\u00e1 guardando"},
  { "SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE" , "Esta operaci\u00f3n puede tardar alg\u00fan tiempo en terminar, dependiendo de la cantidad de informaci\u00f3n de configuraci\u00f3n que se va a guardar."},
  {  "REFRESH_CONFIG_PROGRESS_MESSAGE" , "La recopilaci\u00f3n de la configuraci\u00f3n est\u00e1 en curso"},
  {  "REFRESH_CONFIG_PROGRESS_PAGE_HEADER" , "Recopilaci\u00f3n de la configuraci\u00f3n de {0}"},
  {  "REFRESH_CONFIG_UI_ERROR" , "Error al recopilar la informaci\u00f3n de configuraci\u00f3n para {0}"},
  { "REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE" , "La configuraci\u00f3n de {0} se est\u00e1 recopilando"},
  { "REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE" , "Esta operaci\u00f3n puede tardar alg\u00fan tiempo en terminar, dependiendo de la cantidad de informaci\u00f3n de configuraci\u00f3n que se va a recopilar."},
  };
}
