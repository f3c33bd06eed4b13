/*
 * Gives the Spanish text for the SearchMsgID keys. getBundle loads it for a Spanish locale and
 * puts SearchMsg behind it as parent, so a key missing here falls back to English. A locale such
 * as es_MX with no class of its own also lands here, because getBundle drops the country and tries
 * es before the base bundle.
 */
package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

public class SearchMsg_es extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its lookup map and keeps that map
   * afterwards. The array returned is the class's static table.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The {0} patterns keep the placeholder, so the caller's argument is substituted by index. AM
   * and PM read as a.m. and p.m. here, and the comparison symbols are kept from English.
   */
  static final Object[][] contents = 
  { 
  // LABELS
    { "ALL_CHOICE", "Todo"}, 
    { "BTN_SEARCH", "Ir"}, 
    { "BTN_CLEAR", "Limpiar"}, 
    { "BTN_ADD", "Agregar"}, 
    { "BTN_SIMPLE", "B\u00fasqueda Simple"}, 
    { "BTN_ADVANCED", "B\u00fasqueda Avanzada"}, 

    { "OPR_AFTER", "despu\u00e9s de"}, 
    { "OPR_BEFORE", "antes de"}, 
    { "OPR_CONTAINS", "contiene"}, 
    { "OPR_NOT_CONTAINS", "no contiene"}, 
    { "OPR_ENDS_WITH", "termina por"}, 
    { "OPR_NOT_ENDS_WITH", "no termina en"}, 
    { "OPR_IS", "es"}, 
    { "OPR_NOT_IS", "no es"}, 
    { "OPR_STARTS_WITH", "empieza por"}, 
    { "OPR_NOT_STARTS_WITH", "no empieza por"},  
    { "OPR_IS_EXACTLY", "es exactamente"}, 
    { "OPR_STARTS_WITH_EXACTLY", "empieza exactamente por"},
    { "OPR_STARTS_WITH_UPCASED", "empieza por may\u00fascula"}, 
    { "OPR_IS_NULL", "es nulo"}, 
    { "OPR_NOT_IS_NULL", "no es nulo"}, 
    { "OPR_NUMERIC_EQUAL", "="}, 
    { "OPR_NOT_NUMERIC_EQUAL", "!="}, 
    { "OPR_NUMERIC_LESS", "<"}, 
    { "OPR_NUMERIC_LESS_EQUAL", "<="}, 
    { "OPR_NUMERIC_GREATER", ">"}, 
    { "OPR_NUMERIC_GREATER_EQUAL", ">="}, 

    { "LBL_AM", "a.m."}, 
    { "LBL_PM", "p.m."}, 
    { "DEFAULT_TIP", "(Ejemplo: {0})"}, 
    { "ERR_MSGNOTFOUND", "(No se ha encontrado el identificador de mensaje {0}.)"}, 
    { "LBL_ALL", "Mostrar datos de la tabla si se cumplen todas las condiciones."}, 
    { "LBL_ANY", "Mostrar datos de la tabla si se cumple alguna de las condiciones."}, 
    { "TIME_UNIT_DAYS", "D\u00edas"}, 
    { "TIME_UNIT_HOURS", "Horas"}, 
    { "TIME_UNIT_MINUTES", "Minutos"}, 

    // Keys and messages for Show Advanced/Hide Advanced buttons
    { "LBL_SHOWADV", "Mostrar Avanzadas"}, 
    { "LBL_HIDEADV", "Ocultar Avanzadas"}, 
    { "LBL_SEARCH", "Buscar"}, 
    { "LBL_OPERATOR", "Lista de Opciones de Operador para {0}"}, 
    { "LBL_FILTER", "Filtro de B\u00fasqueda para {0}"}, 

  };
}
