/*
 * Provides the Brazilian Portuguese display text for the DHTML test objects through Java's
 * resource-bundle lookup. Only a locale with language pt and country BR matches the _pt_BR suffix.
 * A plain Portuguese locale without a country resolves to a shorter bundle name instead. Once this
 * bundle is selected, ListResourceBundle reads getContents on the first lookup and keeps the rows
 * in a key table. Any key missing here is looked up in the parent chain, which ends at the base
 * name.
 */
package oracle.sysman.eml.gensvc.test.dhtml.resources;

import java.util.ListResourceBundle;

/**
 * <p>Contains the Portuguese localized strings for the display of the DHTML
 * test objects.
 */
public class DHTMLTestResource_pt_BR extends ListResourceBundle {
  /**
   * This is the single data source for the bundle. ListResourceBundle calls it lazily and caches
   * the result.
   */
  @Override
  public Object[][] getContents() {
    // Returns the static array itself, so every caller sees the same rows.
    return contents;
  }

  /**
   * This table holds the same 35 keys as the Japanese and Korean bundles. A key added to only one
   * of them makes lookups in the other languages fall back to the parent. Every value here is a
   * String, which matters because getString casts the stored value and would throw
   * ClassCastException for any other type.
   */
  static final Object[][] contents = {

  {"DHTML", "Transação Web (Browser)"},
  {"DHTML_INPUT_VALUES", "Parâmetros de Entrada"},
  {"DHTML_ACTIONS_GROUP", "Ações"},
  {"DHTML_VALIDATION", "Validação"},
  {"DHTML_METRIC_COLL", "Coleta de Métrica"},
  {"DHTML_MISC", "Diversos"},
  {"DHTML_SENSITIVE_VALUES", "Parâmetros Que Diferenciam Maiúsculas e Minúsculas"},
  {"DHTML_SENSITIVE_VALUES_TIP", "Os valores são mascarados."},
  {"DHTML_SUCCESS_STRING", "Strings Bem-Sucedidas"},
  {"DHTML_SUCCESS_STRING_TIP", "Uma transação está ativa quando cada string bem-sucedida aparece pelo menos uma vez dentro da transação. O modo Expressão Regular é suportado por beacons da versão 10.2.0.4 ou mais recentes."},
  {"DHTML_SUCCESS_STRING_MODES", "Modos de String Bem-Sucedida"},
  {"DHTML_FAILURE_STRING", "Strings de Falha"},
  {"DHTML_FAILURE_STRING_TIP", "Uma transação está inativa quando alguma string de falha aparece dentro da transação. O modo Expressão Regular é suportado por beacons da versão 10.2.0.4 ou mais recentes."},
  {"DHTML_FAILURE_STRING_MODES", "Modos de String com Falha"},
  {"DHTML_TIMEOUT", "Timeout da Transação (ms)"},
  {"DHTML_CONN_TIMEOUT", "Timeout de Conexão (ms)"},
  {"DHTML_READ_TIMEOUT", "Timeout de Leitura (ms)"},
  {"DHTML_RETRIES", "Número de Repetições em Caso de Falha"},
  {"DHTML_RETRY_INTERVAL", "Tempo Entre Repetições (ms)"},
  {"DHTML_GRANULARITY", "Granularidade da Coleta"},
  {"DHTML_GRANULARITY_TIP", "O volume de dados coletados pelo Agente. O modo Etapa coleta a maior parte do volume de dados e o modo Transação coleta o mínimo volume de dados."},
  {"DHTML_TRANSACTION", "Transação"},
  {"DHTML_UAGROUP", "Grupo de Etapas"},
  {"DHTML_PAGE", "Etapa"},
  {"DHTML_YES", "Sim"},
  {"DHTML_NO", "Não"},

  {"DHTML_NONSENSITIVE_VALUES", "Parâmetros Que Não Distinguem Maiúsculas de Minúsculas"},
  {"DHTML_NONSENSITIVE_VALUES_TIP", "por exemplo: Name = USR, Value = jsmith. Durante a reprodução, \"[USR]\" nos campos de dados URL ou POST serão substituídos por \"jsmith\"."},
  {"DHTML_REC_VERSION", "Versão do Gravador"},
  {"DHTML_ACTIONS", "Script DHTML"},
  {"DHTML_REGULAR_TEXT", "Texto Normal"},
  {"DHTML_REGULAR_EXPRESSION", "Expressão Regular"},

    {"DHTML_VISIBLE", "Visibilidade do Browser"},
    {"DHTML_VISIBLE_TIP","Se este parâmetro for definido como Sim, e o agente de gerenciamento for executado como conta do Sistema Local e com a opção Permitir que o serviço interaja com a área de trabalho assinalada, o browser ficará visível durante a reprodução da transação."},
    
    {"DHTML_PASSWORD","Senha"},
    };
}
