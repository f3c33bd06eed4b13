/*
 * Holds the Brazilian Portuguese text for the same search-form keys, and ResourceBundle.getBundle
 * chooses it through the _pt_BR suffix. Here the equality operators are words such as "é", while
 * the numeric comparisons keep symbols like <= as in the other locales.
 */
package oracle.sysman.resources.eml.ecm.sc;

import java.util.ListResourceBundle;

/**
 * For a pt_BR request the lookup chain tries this bundle first, then a pt bundle, then the base
 * bundle, stopping at the first one that holds the key.
 */
public class SearchMsg_pt_BR extends ListResourceBundle
{

  /**
   * Returns the table below, which ListResourceBundle turns into its key map on the first lookup.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Accented letters are written directly rather than as escapes, so the compiler must read this
   * file in its real encoding or those values will come out garbled. The {0} in DEFAULT_TIP, for
   * example, becomes "(Exemplo: 10)" when the caller supplies 10.
   */
  static final Object[][] contents =
  { 
    { "ALL_CHOICE", "Tudo"},
    { "BTN_SEARCH", "Ir"},
    { "BTN_CLEAR", "Limpar"},
    { "BTN_ADD", "Adicionar"},
    { "BTN_SIMPLE", "Pesquisa Simples"},
    { "BTN_ADVANCED", "Pesquisa Avançada"},

    { "OPR_AFTER", "após"},
    { "OPR_BEFORE", "antes"},
    { "OPR_CONTAINS", "contém"},
    { "OPR_NOT_CONTAINS", "não contém"},
    { "OPR_ENDS_WITH", "termina com"},
    { "OPR_NOT_ENDS_WITH", "não termina com"},
    { "OPR_IS", "é"},
    { "OPR_NOT_IS", "não é"},
    { "OPR_STARTS_WITH", "começa com"},
    { "OPR_NOT_STARTS_WITH", "não começa com"},
    { "OPR_IS_EXACTLY", "é exatamente"},
    { "OPR_STARTS_WITH_EXACTLY", "começa com exatamente"},
    { "OPR_STARTS_WITH_UPCASED", "começa com letra maiúscula"},
    { "OPR_IS_NULL", "é nulo"},
    { "OPR_NOT_IS_NULL", "não é nulo"},
    { "OPR_NUMERIC_EQUAL", "="},
    { "OPR_NOT_NUMERIC_EQUAL", "!="},
    { "OPR_NUMERIC_LESS", "<"},
    { "OPR_NUMERIC_LESS_EQUAL", "<="},
    { "OPR_NUMERIC_GREATER", ">"},
    {"OPR_NUMERIC_GREATER_EQUAL", ">="},

    { "LBL_AM", "AM"},
    { "LBL_PM", "PM"},

    { "DEFAULT_TIP", "(Exemplo: {0})"},
    { "ERR_MSGNOTFOUND", "(Id de mensagem {0} não encontrado.)"},
    { "LBL_ALL", "Mostrar dados da tabela quando todas as condições forem atendidas."},
    { "LBL_ANY", "Mostrar dados da tabela quando qualquer condição for atendida."},
    { "TIME_UNIT_DAYS", "Dias"},
    { "TIME_UNIT_HOURS", "Horas"},
    { "TIME_UNIT_MINUTES", "Minutos"},
    { "LBL_SHOWADV", "Mostrar Avançado"},
    { "LBL_HIDEADV", "Ocultar Avançado"},
    {"LBL_SEARCH", "Pesquisar"},
    {"LBL_OPERATOR", "Lista de Opções de Operadores para {0}"},
    {"LBL_FILTER", "Filtro de Pesquisa para {0}"}
  };
}
