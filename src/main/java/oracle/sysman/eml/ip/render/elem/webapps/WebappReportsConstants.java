/*
 * Holds the string constants shared by the web application report elements: parameter-map keys,
 * report names, chart, index and column-format options, report types and target type identifiers.
 * Every member is a public static final String, and the class has no behavior.
 */
package oracle.sysman.eml.ip.render.elem.webapps;

public class WebappReportsConstants
{
  public static final String CIGAR_INFO = "cigarInfo";

  public static final String COLUMN_FORMATS = "ColumnFormats";

  public static final String DURATION = "Duration";

  /**
   * Uses HH, a 24-hour clock.
   */
  public static final String DATE_FORMAT = "MM/dd/yyyy HH:mm";

  // general report config
  public static final String ROWS_TO_SHOW_ON_REPORT = "max_rows_to_display_on_report";

  public static final String PARAMS_ONLY = "reports.elem.webapps.paramsOnly";

  public static final String VALIDATION_ERROR = "reports.elem.webapps.validationError";

  public static final String USE_LATE_BIND = "reports.elem.webapps.uselateBind";

  public static final String TABLE_CALL_BACK = "reports.elem.webapps.tableCallback";

  /**
   * Key in a chart's parameter map whose value TimeSeriesChartRenderBean treats as a class name.
   * It loads and instantiates that class as a Processor to post-process the result data; if
   * loading fails, the data is left unprocessed.
   */
  public static final String CHART_CALL_BACK = "reports.elem.webapps.chartCallback";

  public static final String TABLE_ALTERNATE_TEXT_RB_NAME = "reports.elem.webapps.tableAlternateTextRBName";

  public static final String USE_DATES = "useDates";

  public static final String REPORT_BY_URL = "reportByURL";

  public static final String REPORT_HEADER = "reportHeader";

  public static final String PRINTABLE = "printable";

  public static final String TRANS_PERF_DETAILS_REPORT_NAME = "IPMSG_WEBAPP_TRANSPERF_DTLS_REPORT";

  public static final String RCA_REPORT_NAME = "IPMSG_ROOTCAUSE_IMPACTS_REPORT";

  public static final String EMIP_BIND_TARGET_NAME = "??EMIP_BIND_TARGET_NAME??";

  /* Chart Type */
  public static final String TIME_SERIES_CHART = "timeSeriesChart";

  /* Indecis Types */
  public static final String CUMMULATIVE = "cumulative";

  // Break down Other
  public static final String NONE = "none";

  public static final String SOUTH = "south";

  // Ignore Decimal
  public static final String IGNORE_DECIMAL = "IGNORE_DECIMAL";

  public static final String DECIMAL_FORMAT_COLUMNS = "DECIMAL_FORMAT_COLUMNS";

  // HTTP_RESPONSE report
  public static final String HTTP_RESPONSE = "http_response";

  public static final String HTTP_UAGROUP = "http_uagroup";

  public static final String HTTP_PAGE = "http_page";

  public static final String HTTP = "HTTP";

  // DHTML_RESPONSE report
  public static final String DHTML = "DHTML";

  public static final String DHTML_PAGE = "dhtml_page";

  public static final String DHTML_UAGROUP = "dhtml_uagroup";

  public static final String DHTML_RESPONSE = "dhtml_response";

  // IP target type
  public static final String WEBSITE = "website";

  public static final String GEN_SVC = "generic_service";

  public static final String AGG_SVC = "aggregate_service";

  /**
   * With WEBSITE, one of the only two target types that TimeSeriesChartRenderBean.validateTargets
   * accepts when it checks the first target's type.
   */
  public static final String FORMSAPP = "formsapp";

}
