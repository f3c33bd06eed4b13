/*
 * Gives the Italian text for the SearchMsgID keys. getBundle loads it for an Italian locale and
 * keeps the base SearchMsg as parent, so a lookup of a key not listed here returns the English
 * value instead of failing.
 */
package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

public class SearchMsg_it extends ListResourceBundle
{
  /**
   * Returns the static table that ListResourceBundle turns into its lookup map on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys must be spelled exactly as in SearchMsgID, since getString matches them case-sensitively;
   * a key spelled otherwise falls through to the English parent value. The {0} in DEFAULT_TIP,
   * ERR_MSGNOTFOUND, LBL_OPERATOR and LBL_FILTER takes the same argument as in the English
   * pattern.
   */
  static final Object[][] contents = 
  { 
  // LABELS
    { "ALL_CHOICE", "Tutto"}, 
    { "BTN_SEARCH", "Vai"}, 
    { "BTN_CLEAR", "Cancella"}, 
    { "BTN_ADD", "Aggiungi"}, 
    { "BTN_SIMPLE", "Ricerca semplice"}, 
    { "BTN_ADVANCED", "Ricerca avanzata"}, 

    { "OPR_AFTER", "dopo"}, 
    { "OPR_BEFORE", "prima di"}, 
    { "OPR_CONTAINS", "contiene"}, 
    { "OPR_NOT_CONTAINS", "non contiene"}, 
    { "OPR_ENDS_WITH", "termina con"}, 
    { "OPR_NOT_ENDS_WITH", "non termina con"}, 
    { "OPR_IS", "\u00e8"}, 
    { "OPR_NOT_IS", "non \u00e8"}, 
    { "OPR_STARTS_WITH", "inizia con"}, 
    { "OPR_NOT_STARTS_WITH", "non inizia con"}, 
    { "OPR_IS_EXACTLY", "\u00e8 esattamente"}, 
    { "OPR_STARTS_WITH_EXACTLY", "inizia esattamente con"}, 
    { "OPR_STARTS_WITH_UPCASED", "inizia con lettera maiuscola"}, 
    { "OPR_IS_NULL", "\u00e8 nullo"}, 
    { "OPR_NOT_IS_NULL", "non \u00e8 nullo"}, 
    { "OPR_NUMERIC_EQUAL", "="}, 
    { "OPR_NOT_NUMERIC_EQUAL", "!="}, 
    { "OPR_NUMERIC_LESS", "<"}, 
    { "OPR_NUMERIC_LESS_EQUAL", "<="}, 
    { "OPR_NUMERIC_GREATER", ">"}, 
    { "OPR_NUMERIC_GREATER_EQUAL", ">="}, 

    { "LBL_AM", "AM"}, 
    { "LBL_PM", "PM"}, 
    { "DEFAULT_TIP", "(esempio: {0})"}, 
    { "ERR_MSGNOTFOUND", "ID messaggio {0} non trovato."}, 
    { "LBL_ALL", "Mostra i dati della tabella quando vengono soddisfatte tutte le condizioni."}, 
    { "LBL_ANY", "Mostra i dati della tabella quando viene soddisfatta qualsiasi condizione."}, 
    { "TIME_UNIT_DAYS", "Giorni"}, 
    { "TIME_UNIT_HOURS", "Ore"}, 
    { "TIME_UNIT_MINUTES", "Minuti"}, 

    // Keys and messages for Show Advanced/Hide Advanced buttons
    { "LBL_SHOWADV", "Mostra avanzate"}, 
    { "LBL_HIDEADV", "Nascondi avanzate"}, 
    { "LBL_SEARCH", "Cerca"}, 
    { "LBL_OPERATOR", "Lista di opzioni operatore per {0}"}, 
    { "LBL_FILTER", "Filtro di ricerca per {0}"}, 

  };
}
