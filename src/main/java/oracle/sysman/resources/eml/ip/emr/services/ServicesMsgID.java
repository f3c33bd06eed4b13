package oracle.sysman.resources.eml.ip.emr.services;

/**
 * Lookup keys for ServicesMsg that are not written as literals there. Each
 * constant's value is the same text as its name.
 */
public class ServicesMsgID
{
  public static final String PERF_METRIC_ROLLOVER_TEXT = "PERF_METRIC_ROLLOVER_TEXT";
  public static final String USAGE_METRIC_ROLLOVER_TEXT = "USAGE_METRIC_ROLLOVER_TEXT";
  public static final String USER_SELECTED_PERF_METRIC_ROLLOVER_TEXT = "USER_SELECTED_PERF_METRIC_ROLLOVER_TEXT";
  public static final String USER_SELECTED_USAGE_METRIC_ROLLOVER_TEXT = "USER_SELECTED_USAGE_METRIC_ROLLOVER_TEXT";
}
