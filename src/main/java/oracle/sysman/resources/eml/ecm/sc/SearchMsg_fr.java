/*
 * Gives the French text for the SearchMsgID keys. getBundle loads it for a French locale, with the
 * base SearchMsg as parent for any key it lacks. The rows follow the base bundle's key order one
 * for one, and only the values differ.
 */
package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

public class SearchMsg_fr extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the static table, which it reads once per bundle into its lookup map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The doubled apostrophes in LBL_OPERATOR come out as one when the pattern is formatted with
   * java.text.MessageFormat, so "Liste d''options" becomes "Liste d'options". OPR_NOT_IS and
   * LBL_ANY carry no placeholder and are written with a single apostrophe.
   */
  static final Object[][] contents = 
  { 
  // LABELS
    { "ALL_CHOICE", "Tout"}, 
    { "BTN_SEARCH", "Ex\u00e9cuter"}, 
    { "BTN_CLEAR", "Effacer"}, 
    { "BTN_ADD", "Ajouter"}, 
    { "BTN_SIMPLE", "Recherche simple"}, 
    { "BTN_ADVANCED", "Recherche avanc\u00e9e"}, 

    { "OPR_AFTER", "apr\u00e8s"}, 
    { "OPR_BEFORE", "avant"}, 
    { "OPR_CONTAINS", "contient"}, 
    { "OPR_NOT_CONTAINS", "ne contient pas"}, 
    { "OPR_ENDS_WITH", "finit par"}, 
    { "OPR_NOT_ENDS_WITH", "ne finit pas par"}, 
    { "OPR_IS", "est"}, 
    { "OPR_NOT_IS", "n'est pas"}, 
    { "OPR_STARTS_WITH", "commence par"}, 
    { "OPR_NOT_STARTS_WITH", "ne commence pas par"}, 
    { "OPR_IS_EXACTLY", "est exactement"}, 
    { "OPR_STARTS_WITH_EXACTLY", "commence par exactement"}, 
    { "OPR_STARTS_WITH_UPCASED", "commence par (en majuscules)"}, 
    { "OPR_IS_NULL", "est NULL"}, 
    { "OPR_NOT_IS_NULL", "n'est pas NULL"}, 
    { "OPR_NUMERIC_EQUAL", "="}, 
    { "OPR_NOT_NUMERIC_EQUAL", "!="}, 
    { "OPR_NUMERIC_LESS", "<"}, 
    { "OPR_NUMERIC_LESS_EQUAL", "<="}, 
    { "OPR_NUMERIC_GREATER", ">"}, 
    { "OPR_NUMERIC_GREATER_EQUAL", ">="}, 

    { "LBL_AM", "AM"}, 
    { "LBL_PM", "PM"}, 
    { "DEFAULT_TIP", "(Exemple : {0})"}, 
    { "ERR_MSGNOTFOUND", "(MessageId {0} introuvable.)"}, 
    { "LBL_ALL", "Afficher les donn\u00e9es de table quand toutes les conditions sont remplies."}, 
    { "LBL_ANY", "Afficher les donn\u00e9es de table quand l'une des conditions est remplie."}, 
    { "TIME_UNIT_DAYS", "Jours"}, 
    { "TIME_UNIT_HOURS", "Heures"}, 
    { "TIME_UNIT_MINUTES", "Minutes"}, 

    // Keys and messages for Show Advanced/Hide Advanced buttons
    { "LBL_SHOWADV", "Afficher les param\u00e8tres avanc\u00e9s"}, 
    { "LBL_HIDEADV", "Masquer les param\u00e8tres avanc\u00e9s"}, 
    { "LBL_SEARCH", "Rechercher"}, 
    { "LBL_OPERATOR", "Liste d''options d''op\u00e9rateur pour {0}"}, 
    { "LBL_FILTER", "Filtre de recherche pour {0}"}, 

  };
}
