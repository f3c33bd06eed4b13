/*
 * Supplies Brazilian Portuguese chart message text through ListResourceBundle. The base class
 * calls getContents once, copies each key/value pair into its lookup map, and then answers
 * getString by key. The same key set appears in every chart message bundle shown here, so a key
 * used by callers resolves in each of these locales.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

public class ChartMsg_pt_BR extends ListResourceBundle implements ChartMsgID
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is {key, text}. A null key or value makes the base class throw NullPointerException
   * when it builds its map, and a repeated key keeps only the later row.
   */
  static final Object[][] contents = {
    { "5001", "Não há dados disponíveis atualmente." },
    { "5002", "Fatia" },
    { "5003", "Valor" },
    { "5004", "Horário" },
    { "5005", "Descrição do Texto do Gráfico com o Título: {0}" },

    { "5006", "Advertência" },
    { "5007", "Crítico" },

    { "5008", "Segundo" },
    { "5009", "Minuto" },
    { "5010", "Hora" },
    { "5011", "Dia" },
    { "5012", "Mês" },
    { "5013", "Ano" },

    { "5014", "Não é possível obter a localização do Agente para o alvo {0}. Talvez você não tenha estabelecido log-in." },

    { "CHART_ALT_TEXT",             "Gráfico com o Título: {0}" },
    { "CHART_ALT_TEXT_NOT_TITLE",   "Gráfico" },
    { "TEXT_DESCRIPTION_NO_TITLE",  "Texto de Descrição do Gráfico" },
    { "TITLE",                      "Título" },
    { "SUBTITLE",                   "Subtítulo" },
    { "CHART_TYPE",                 "Tipo de Gráfico" },
    { "ORIENTATION",                "Orientação" },
    { "VERTICAL",                   "Vertical" },
    { "HORIZONTAL",                 "Horizontal" },
    { "BAR_CHART",                  "Gráfico de Barras" },
    { "PIE_CHART",                  "Gráfico de Setores Circulares" },
    { "TIME_SERIES_CHART",          "Gráfico de Séries de Tempo" },
    { "TIME_SERIES_BAR_CHART",      "Gráfico de Barras de Série de Tempo" },
    { "UNHANDLED_EXCEPTION", "Exceção não tratada durante a geração do gráfico {0}." },
    { "UNHANDLED_EXCEPTION_NO_TITLE", "Exceção não tratada durante a geração do gráfico." },
    { "CHART_DATA", "Dados do Gráfico" },
    { "CHART_PROPERTIES", "Propriedades do Gráfico" }
  };
}
