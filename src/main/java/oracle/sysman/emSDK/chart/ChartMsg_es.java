package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * This class contains default Spanish translations for messages that are used
 * by Charts.  If the end user provides a different set of localized text, these
 * messages will be overriden.
 */
public class ChartMsg_es extends ListResourceBundle implements ChartMsgID {
//<-- Must have the same name prefix as the main resource and must have _xx appended for
//    the appropriate  ISO two-letter language code abbreviation

    public ChartMsg_es() {
    }
/**
 * The base ChartMsg bundle covers any key this table lacks.
 */
public Object[][] getContents() {
return contents;
}

  /**
   * Keys must match ChartMsg. Keep {0} inside the same keys as the English text, or the
   * substituted value is lost.
   */
  static final Object[][] contents = {
		  {"5001", "Actualmente no hay datos disponibles."},
		  {"5002", "Porción"},
		  {"5003", "Valor"},
		  {"5004", "Hora"},
		  {"5005", "Descripción Textual del Gráfico Titulado: {0}"},
		  {"5006", "Advertencia"},
		  {"5007", "Crítico"},
		  {"5008", "Segundo"},
		  {"5009", "Minuto"},
		  {"5010", "Hora"},
		  {"5011", "Día "},
		  {"5012", "Mes"},
		  {"5013", "Año"},
		  {"5014", "No se ha podido obtener la ubicación del agente para el destino {0}. Puede que no esté conectado actualmente."},
		  {"CHART_ALT_TEXT", "Gráfico Titulado: {0}"},
		  {"CHART_ALT_TEXT_NOT_TITLE", "Gráfico"},
		  {"TEXT_DESCRIPTION_NO_TITLE", "Descripción Textual del Gráfico"},
		  {"TITLE", "Título"},
		  {"SUBTITLE", "Subtítulo"},
		  {"CHART_TYPE", "Tipo de Gráfico"},
		  {"ORIENTATION", "Orientación"},
		  {"VERTICAL", "Vertical"},
		  {"HORIZONTAL", "Horizontal"},
		  {"BAR_CHART", "Gráfico de Barras"},
		  {"PIE_CHART", "Gráfico de Tarta"},
		  {"TIME_SERIES_CHART", "Gráfico de Serie Temporal"},
		  {"TIME_SERIES_BAR_CHART", "Gráfico de Barras de Serie Temporal"},
		  {"UNHANDLED_EXCEPTION", "Excepción no tratada durante la generación del gráfico {0}."},
		  {"UNHANDLED_EXCEPTION_NO_TITLE", "Excepción no tratada durante la generación de gráficos."},
		  {"CHART_DATA", "Datos del Gráfico"},
		  {"CHART_PROPERTIES", "Propiedades del Gráfico"}
  };

}
