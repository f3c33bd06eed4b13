/*
 * Supplies French display strings for shared labels, buttons, time units and page titles as a
 * ListResourceBundle. ResourceBundle.getBundle selects this class for French locales by adding the
 * _fr suffix to the base bundle name. ListResourceBundle then calls getContents on the first
 * lookup and indexes the returned pairs by key. Keys absent here are looked up in the parent
 * bundle that getBundle links, and a MissingResourceException results only if no bundle in that
 * chain has the key.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * French common resource strings.
 */
public class CommonResourceBundle_fr extends ListResourceBundle
  {

    /**
     * @return An array of resource strings.
     */
    public Object[][] getContents()
    {
      // Returns the shared static table itself rather than a copy. ListResourceBundle reads it
      // once, under its own lock, when the first lookup builds the key map. The table is filled by
      // a static initializer, so it is complete before any getString call can reach this method.
      return contents;
    }


    /**
     * Each row is a key followed by its French text. Both must be non-null, or building the lookup
     * map throws NullPointerException, and a repeated key would keep only its last value. Rows
     * such as TITLE_WITH_USER hold numbered placeholders that the bundle returns unchanged, so a
     * caller must fill them: with values A and B it reads as the product title, A in brackets, a
     * dash, then B. Accented letters are written as Unicode escape sequences, which the compiler
     * turns into the characters, so the source stays ASCII.
     */
    static final Object[][] contents =  {
      {"HELP", "Aide"},
      {"EDIT", "Modifier"},
      {"ADD", "Ajouter"},
      {"SET", "Définir"},
      {"DELETE", "Supprimer"},
      {"REMOVE", "Enlever"},
      {"VIEW", "Visualiser"},
      {"REFRESH", "R\u00E9g\u00E9n\u00E9rer"},
      {"REFRESH_DATA", "R\u00E9g\u00E9n\u00E9rer les donn\u00E9es"},
      {"SHOW_ALL", "Afficher tout"},
      {"SHOW_NAVIGATION", "Afficher la navigation"},
      {"REORDER", "Re-trier"},
      {"COMPARE", "Comparer"},
      {"BEFORE", "Avant"},
      {"AFTER", "Apr\u00E8s"},
      {"SEARCH_RESULTS", "R\u00E9sultats de la recherche"},
      {"SEARCH", "Rechercher"},
      {"RESULTS", "R\u00E9sultats"},
      {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
      {"TITLE", "Oracle Enterprise Manager - {0}"},
      {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
      {"PRIVACY_STATEMENT", "Clause de confidentialit\u00E9"},
      {"VERSION", "Version"},
      {"LEGEND", "L\u00E9gende"},
      {"SUMMARY", "R\u00E9capitulatif"},
      {"CONFIRMATION", "Confirmation"},
      {"WARNING", "Avertissement"},
      {"PREVIOUS", "Pr\u00E9c\u00E9dent"},
      {"NEXT", "Suivant"},
      {"CANCEL", "Annuler"},
      {"CANCEL_SHORT_DESC", "Annuler cette activit\u00E9"},
      {"OK", "OK"},
      {"OK_SHORT_DESC", "OK - activit\u00E9 termin\u00E9e"},
      {"NAME", "Nom"},
      {"TYPE", "Type"},
      {"PASSWORD", "Mot de passe"},
      {"CONFIRM_PASSWORD", "Confirmer le mot de passe"},
      {"CREATE", "Cr\u00E9er"},
      {"CREATE_LIKE", "Cr\u00E9er comme"},
      {"BACK", "Pr\u00E9c\u00E9dent"},
      {"FINISH", "Fin"},
      {"DESCRIPTION", "Description"},
      {"YES", "Oui"},
      {"NO", "Non"},
      {"CANCEL_BUTTON", "Annuler"},
      {"OK_BUTTON", "OK"},
      {"UP", "d\u00E9marr\u00E9"},
      {"DOWN", "arr\u00EAt\u00E9"},
      {"UPDATE_TIME", "Heure de la derni\u00E8re mise \u00E0 jour :"},
      {"UNKNOWN", "Inconnu"},
      {"NOT_AVAILABLE", "Non disponible"},
      {"NOT_APPLICABLE", "Non applicable"},
      {"GENERAL", "G\u00E9n\u00E9ral"},
      {"OTHER", "Autre"},
      {"TIMESTAMP", "Horodatage"},
      {"MINUTES", "Minutes"},
      {"HOURS", "Heures"},
      {"DAYS", "Jours"},
      {"MONTHS", "Mois"},
      {"PROPERTIES", "Propri\u00E9t\u00E9s"},
      {"ERROR", "Erreur"},
      {"OPTION", "Option"},
      {"PARAMETER", "Param\u00E8tre"},
      {"VALUE", "Valeur"},
      {"APPLY", "Appliquer"},
      {"REVERT", "R\u00E9tablir"},
      {"GO", "Ex\u00E9cuter"},
      {"ON", "Actif"},
      {"OFF", "Inactif"},
      {"TEST", "Tester"},
      {"WELCOME", "Bienvenue"},
      {"DETAILS", "DETAILS"},
      {"INTRODUCTION", "Introduction"},
      {"REPOSITORY", "R\u00E9f\u00E9rentiel"},
      {"XML_PARSER", "Analyseur XML"},
      {"ERROR_TYPE", "Type d'erreur"},
      {"ERROR_TEXT", "Texte d'erreur"},
      {"STATE", "Etat"},
      {"CONFIGURE", "Configurer"},
      {"DISCOVER_TARGETS", "Rechercher les cibles"},
      {"TEST_CONNECTION", "Tester la connexion"},
      {"TOTAL", "Total"},
      {"ORACLE_HOME", "R\u00E9pertoire d'origine Oracle Home"},
      {"HOST", "H\u00F4te"},
      {"STATUS", "Statut"},
      {"AM", "AM"},
      {"PM", "PM"},
      {"CONTINUE", "Continuer"},
      {"SELECT", "S\u00E9lectionner"},
      {"INFORMATION", "Informations"},
      {"PARENT_TYPE", "Type de parent"},
      {"PARENT_NAME", "Nom de parent"},
      {"TIMEZONE", "Fuseau horaire"},
      {"TIME_ZONE", "Fuseau horaire"},
      {"MOVEUP", "Monter"},
      {"MOVEDOWN", "Descendre"},
      {"UNIMPLEMENTED_PAGE", "Cette page n'a pas encore \u00E9t\u00E9 impl\u00E9ment\u00E9e."},
      {"SETUP_HEADER", "Configuration"},
      {"LAUNCH_DASHBOARD", "Lancer le tableau de bord"},
      {"LAUNCH_DASHBOARD_TARGET", "Lancer tableau de bord cumul\u00E9"},
      {"TZ_UTC", "(UTC{0})"},
      {"TZ_AND_REGION", "{0} ({1}) ({2})"},
      {"TZ_NO_REGION", "{0} ({1})"},
      {"COMPARE_SETTINGS","Comparer des param\u00E8tres"}
    };
  }
