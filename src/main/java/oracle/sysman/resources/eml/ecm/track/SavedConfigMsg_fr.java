/*
 * Provides the French strings for the saved-configuration pages under the same keys that the
 * German, Spanish and Italian bundles use, so page code can fetch any of them by key whatever the
 * locale. ResourceBundle.getBundle selects this class for a French locale by its _fr suffix and
 * falls back to the parent bundle for any key not listed. Each key and value sits on its own line,
 * which changes nothing at run time.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Must remain public and constructible without arguments so that ResourceBundle can instantiate it
 * by name.
 */
public class SavedConfigMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, when the first key is looked up, to fill its internal map;
   * later lookups on the same instance do not call it again.
   */
  public Object[][] getContents ()
  {
    // Returns the static table directly, with no defensive copy.
    return contents;
  }

  /**
   * Rows pair a String key with its text. In strings carrying {n} arguments, apostrophes are
   * doubled as java.text.MessageFormat requires. Formatting MSG_SAVE_SINGLE_SUCCESS with "db1"
   * gives "L'enregistrement de la configuration de la cible db1 a réussi.", whereas a single
   * apostrophe there would start a quoted section and leave {0} unreplaced. Accented characters
   * are written as Unicode escapes so the source stays ASCII, and the compiler turns them into the
   * real characters.
   */
  static final Object[][] contents = {
      {
      "TITLE_SAVED_CONFIG",
      "Oracle Enterprise Manager - Configurations enregistr\u00e9es"},

      {
      "HDR_SEARCH",
      "Rechercher"},
      {
      "HDR_SAVED_CONFIG",
      "Configurations enregistr\u00e9es"},

      {
      "MSG_NOT_AVAILABLE",
      "N/A"},
      {
      "MSG_ERROR",
      "Erreur"},
      {
      "MSG_WARNING",
      "Avertissement"},
      {
      "MSG_SELECT_ROW",
      "S\u00e9lectionner une ligne"},
      {
      "MSG_NO_ITEMS_FOUND",
      "(Aucune configuration enregistr\u00e9e trouv\u00e9e)"},
      {
      "LBL_COLLECTED_TIME",
      "Collect\u00e9"},
      {
      "LBL_NAME",
      "Nom de cible"},
      {
      "LBL_TYPE",
      "Type de cible"},
      {
      "LBL_SAVED_TIME",
      "Enregistr\u00e9 dans le r\u00e9f\u00e9rentiel"},
      {
      "LBL_DESC",
      "Description"},
      {
      "LBL_OWNER",
      "Propri\u00e9taire"},
      {
      "LBL_REMOVE",
      "Enlever"},

      {
      "BTN_GO_SEARCH",
      "Ex\u00e9cuter"},
      {
      "BTN_EXPORT_CONFIG",
      "Exporter"},
      {
      "BTN_IMPORT_CONFIG",
      "Importer"},
      {
      "BTN_MULTIPLE_DELETE_CONFIG",
      "Suppression multiple"},
      {
      "BTN_VIEW_SAVED_CONFIG",
      "Visualiser"},
      {
      "BTN_COMPARE_CONFIG",
      "Comparer"},
      {
      "BTN_COMPARE_MULTIPLE_CONFIG",
      "Comparer \u00e0 plusieurs \u00e9l\u00e9ments"},

      {
      "ERROR_MSG_TITLE",
      "Erreur"},
      {
      "WARNING_MSG_TITLE",
      "Avertissement"},
      {
      "INFO_MSG_TITLE",
      "Informations"},
      {
      "CONFIRM_MSG_TITLE",
      "Confirmation"},
      {
      "MSG_SAVE_SINGLE_SUCCESS",
      "L''enregistrement de la configuration de la cible {0} a r\u00e9ussi."},
      {
      "MSG_COMPARISON_OFF",
      "La fonction de comparaison des configurations n''est pas activ\u00e9e pour le clich\u00e9 de type {0} pour la cible {1} s\u00e9lectionn\u00e9e."},
      {
      "MSG_VIEW_URL_NOT_FOUND",
      "Page Visualiser la configuration introuvable pour la configuration {0}."},
      {
      "CONFIG_DELETION_MESSAGE",
      "Souhaitez-vous supprimer la configuration enregistr\u00e9e pour {0} {1}, collect\u00e9e le {2} ?"},
      {
      "CONFIG_MULTIPLE_DELETION_MESSAGE",
      "Souhaitez-vous supprimer les {0} configurations enregistr\u00e9es s\u00e9lectionn\u00e9es ?"},
      {
      "HDR_NO_CONFIG_TO_DELETE",
      "Aucune configuration s\u00e9lectionn\u00e9e"},
      {
      "MSG_NO_CONFIG_TO_DELETE",
      "Aucune configuration s\u00e9lectionn\u00e9e. S\u00e9lectionnez au moins une configuration \u00e0 supprimer ou cliquez sur Annuler pour revenir \u00e0 la page Configurations enregistr\u00e9es."},
      {
      "BTN_DELETE_CONFIG",
      "Supprimer"},

      {
      "MSG_SAVED_CONFIG",
      "Enterprise Manager tient automatiquement \u00e0 jour les informations de configuration des cibles, telles que les h\u00f4tes, les bases de donn\u00e9es et les serveurs d'applications. Vous pouvez (facultatif) enregistrer une configuration en tant qu'enregistrement historique pour un point dans le temps donn\u00e9, en vue d'une utilisation ult\u00e9rieure. Toutes les configurations enregistr\u00e9es peuvent \u00eatre visualis\u00e9es sur cette page."},
      {
      "MSG_SAVE_PROGRESS_ERR",
      "La configuration n''a pas pu \u00eatre enregistr\u00e9e. Une erreur s''est produite lors de l''enregistrement de la configuration. {0}"},
      {
      "SAVED_CONFIG_DELETE_SUCCESS",
      "La configuration enregistr\u00e9e s\u00e9lectionn\u00e9e a \u00e9t\u00e9 supprim\u00e9e."},
      {
      "SAVED_CONFIG_MULTI_DELETE_SUCCESS",
      "Les configurations enregistr\u00e9es s\u00e9lectionn\u00e9es ont \u00e9t\u00e9 supprim\u00e9es."},

      {
      "TITLE_MULTIDELETE_SAVED_CONFIG",
      "Oracle Enterprise Manager - Supprimer plusieurs configurations enregistr\u00e9es"},
      {
      "HDR_MULTIDELETE_SAVED_CONFIG",
      "Supprimer plusieurs configurations enregistr\u00e9es"},
      
      {
      "SUMMARY_SAVEDCONFIG",
      "Cette table contient les configurations enregistr\u00e9es."},
      {
	"ROW_SELECT_DATA_NOT_FOUND",
	"Les donn\u00e9es de la ligne s\u00e9lectionn\u00e9e sont introuvables. La session est peut-\u00eatre arriv\u00e9e \u00e0 expiration ou les r\u00e9sultats de la recherche ne sont plus valides. R\u00e9ex\u00e9cutez la recherche pour continuer."}};
}
