/*
 * Gives the French wording for the save-configuration and configuration-collection pages as a
 * ListResourceBundle, chosen by ResourceBundle.getBundle for a French locale. The key set matches
 * the sibling language bundles. A key not listed here is looked up in the SaveConfigMsg parent
 * bundle. Strings with {n} markers are written for java.text.MessageFormat, which affects how
 * apostrophes are spelled in them.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

public class SaveConfigMsg_fr extends ListResourceBundle
{
  /**
   * Kept public with no arguments so ResourceBundle.getBundle can create the bundle reflectively.
   */
  public SaveConfigMsg_fr()
  {
    super();
  }

  /**
   * ListResourceBundle calls this once to build its lookup map and gets the shared static array,
   * not a copy.
   */
  public Object[][] getContents()
  {
      return contents;
  }

   /**
    * Entries with placeholders write the apostrophe doubled, because MessageFormat turns '' into
    * one apostrophe, while a single one would open quoted text and hide the placeholders after it.
    * Formatting SQL_ERROR_CODE with 942 therefore gives "Code d'erreur SQL : 942 ", trailing space
    * included. Keys and texts must be non-null, and a repeated key keeps its later row.
    */
   static final Object[][] contents =
  {
  {  "TITLE_SAVECONFIG", "Oracle Enterprise Manager - Enregistrer la configuration" },
  {  "HDR_SAVECONFIG", "Enregistrer la configuration" },
  {  "MSG_SAVECONFIG", "Une configuration enregistr\u00e9e fait office d'enregistrement historique pour un point dans le temps, qui peut \u00eatre r\u00e9f\u00e9renc\u00e9 ult\u00e9rieurement pour visualisation ou comparaison." },
  { "MSG_SAVE_COMPOSITE_CONFIG", "Enregistrer aussi les configurations pour tou(te)s les {0} de ce(te) {1}"},
  {  "HDR_CONFIRMATION", "Confirmation" },
  {  "HDR_COMPOSITE_CONFIG_SAVE_CONFIRM", "L''enregistrement des configurations pour {0} de {1} {2} de {3} {4} a r\u00e9ussi" },
  {  "HDR_COMPOSITE_CONFIG_SAVE_ERROR", "Les configurations pour {0} de {1} {2} de {3} {4} n''ont pas \u00e9t\u00e9 enregistr\u00e9es \u00e0 cause de plusieurs erreurs" },
  { "TXT_SHOW_DETAILS", "Afficher les d\u00e9tails"},
  { "TXT_HIDE_DETAILS", "Masquer les d\u00e9tails"},
  {  "MSG_SAVECONFIG_TOREPOS", "Enregistrer dans le r\u00e9f\u00e9rentiel Enterprise Manager" },
  {  "MSG_SAVECONFIG_TOREPOS1", "Permet le partage avec d'autres administrateurs et peut \u00eatre r\u00e9f\u00e9renc\u00e9 ult\u00e9rieurement dans la page Configurations enregistr\u00e9es." },
  {  "MSG_SAVECONFIG_TOFILE", "Exporter vers un fichier" },
  {  "MSG_SAVECONFIG_TOFILE1", "Permet le partage de la configuration avec d'autres environnements Enterprise Manager utilisant un r\u00e9f\u00e9rentiel diff\u00e9rent." },
  { "ALL_COUNT_MSG" , "Tout"},
  { "NONE_COUNT_MSG" , "Aucun"},
  { "MSG_DESCRIPTION" , "Description"},
  { "DEFAULT_MEMBERS_STRING" , "membres"},
  { "COL_TARGET_NAME" , "Nom de cible"},
  { "COL_TARGET_TYPE" , "Type de cible"},
  { "COL_COLLECTION_TIME" , "Collect\u00e9"},
  { "COL_ERROR_MSG" , "Message"},
  {  "SAVE_CONFIG_PROGRESS_MESSAGE" , "Enregistrement de la configuration en cours"},
  {  "SAVE_CONFIG_PROGRESS_PAGE_HEADER" , "Enregistrement de la configuration {0}"},
  {  "SAVE_CONFIG_UI_ERROR" , "Erreur lors de l'enregistrement de la configuration"},
  {"SQL_ERROR_CODE", "Code d''erreur SQL : {0} "},
  { "SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE" , "Enregistrement de la configuration {0} en cours"},
  { "SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE" , "Cette op\u00e9ration peut \u00eatre assez longue, selon la quantit\u00e9 d'informations de configuration \u00e0 enregistrer."},
  {  "REFRESH_CONFIG_PROGRESS_MESSAGE" , "La collecte de la configuration est en cours"},
  {  "REFRESH_CONFIG_PROGRESS_PAGE_HEADER" , "Collecte de la configuration {0}"},
  {  "REFRESH_CONFIG_UI_ERROR" , "Erreur lors de la collecte des informations de configuration pour {0}"},
  { "REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE" , "La collecte de la configuration {0} est en cours"},
  { "REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE" , "Cette op\u00e9ration peut \u00eatre assez longue, selon la quantit\u00e9 d'informations de configuration \u00e0 collecter."},
  };

}
