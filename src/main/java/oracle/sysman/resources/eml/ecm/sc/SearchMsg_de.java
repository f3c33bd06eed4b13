/*
 * Gives the German text for the SearchMsgID keys. ResourceBundle.getBundle picks it for a German
 * locale and sets the base SearchMsg as its parent, so a key absent here still resolves to the
 * English value. It extends ListResourceBundle directly, not SearchMsg, so this fallback comes
 * from getBundle's parent chain rather than from inheritance.
 */
package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

public class SearchMsg_de extends ListResourceBundle
{
  /**
   * Returns the static table, which ListResourceBundle reads once per bundle to build its lookup
   * map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = 
  { 
  // LABELS
    { "ALL_CHOICE", "Alle"}, 
    { "BTN_SEARCH", "Los"}, 
    { "BTN_CLEAR", "L\u00f6schen"}, 
    { "BTN_ADD", "Hinzuf\u00fcgen"}, 
    { "BTN_SIMPLE", "Einfache Suche"}, 
    { "BTN_ADVANCED", "Erweiterte Suche"}, 

    { "OPR_AFTER", "nach"}, 
    { "OPR_BEFORE", "vor"}, 
    { "OPR_CONTAINS", "enth\u00e4lt"}, 
    { "OPR_NOT_CONTAINS", "enth\u00e4lt nicht"}, 
    { "OPR_ENDS_WITH", "endet mit"}, 
    { "OPR_NOT_ENDS_WITH", "endet nicht mit"}, 
    { "OPR_IS", "ist"}, 
    { "OPR_NOT_IS", "ist nicht"}, 
    { "OPR_STARTS_WITH", "beginnt mit"}, 
    { "OPR_NOT_STARTS_WITH", "beginnt nicht mit"}, 
    { "OPR_IS_EXACTLY", "ist genau"}, 
    { "OPR_STARTS_WITH_EXACTLY", "beginnt mit genau"}, 
    { "OPR_STARTS_WITH_UPCASED", "beginnt mit Gro\u00dfbuchstaben"}, 
    { "OPR_IS_NULL", "ist null"}, 
    { "OPR_NOT_IS_NULL", "ist nicht null"}, 
    { "OPR_NUMERIC_EQUAL", "="}, 
    { "OPR_NOT_NUMERIC_EQUAL", "!="}, 
    { "OPR_NUMERIC_LESS", "<"}, 
    { "OPR_NUMERIC_LESS_EQUAL", "<="}, 
    { "OPR_NUMERIC_GREATER", ">"}, 
    { "OPR_NUMERIC_GREATER_EQUAL", ">="}, 

    { "LBL_AM", "AM"}, 
    { "LBL_PM", "PM"}, 
    { "DEFAULT_TIP", "(Beispiel: {0})"}, 
    { "ERR_MSGNOTFOUND", "(Meldungs-Id {0} nicht gefunden.)"}, 
    { "LBL_ALL", "Tabellendaten anzeigen, wenn alle Bedingungen erf\u00fcllt sind."}, 
    { "LBL_ANY", "Tabellendaten anzeigen, wenn eine der Bedingungen erf\u00fcllt ist."}, 
    { "TIME_UNIT_DAYS", "Tag(en)"}, 
    { "TIME_UNIT_HOURS", "Stunde(n)"}, 
    { "TIME_UNIT_MINUTES", "Minute(n)"}, 

    // Keys and messages for Show Advanced/Hide Advanced buttons
    { "LBL_SHOWADV", "Erweiterte Kriterien anzeigen"}, 
    { "LBL_HIDEADV", "Erweiterte Kriterien verbergen"}, 
    { "LBL_SEARCH", "Suchen"}, 
    { "LBL_OPERATOR", "Operator-Auswahlliste f\u00fcr {0}"}, 
    { "LBL_FILTER", "Filter f\u00fcr {0} suchen"}, 

  };
}
