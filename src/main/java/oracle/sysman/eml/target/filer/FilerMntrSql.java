package oracle.sysman.eml.target.filer;

/**
 * This class manages SQL statements used for retrieval of information about monitored
 * Netapp_Filers.
 */
public class FilerMntrSql
{

    /**
     * SQL for fetching error count corresponding to NetAppFiler target
     * with name = 'target_name' and type = 'target_type'
     */
    public static final String ERROR_COUNT_SQL = " SELECT count(metric_guid)  "
        + "FROM   mgmt_current_metric_errors err, mgmt_targets tgt  " + "WHERE  tgt.target_guid = err.target_guid AND"
        + "         tgt.target_name = ? AND         tgt.target_type = ? AND"
        + "         err.metric_error_message IS NOT NULL";

    /**
     * Binds, in order: target name, target type, metric name, metric column. Returns one row per
     * threshold defined for that column on that target, or none if no threshold is set.
     */
    public static final String getThresholdsCurrent = "select "
        +  "thr.warning_threshold, thr.critical_threshold, thr.num_occurences  " 
        + "from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr "
        +  "where " 
        + " tgt.target_name= ? and tgt.target_type=? and " 
        + " tgt.target_type = met.target_type and " 
        + " met.metric_name = ? and met.metric_column = ? and " 
        + " met.metric_guid = thr.metric_guid and "
        +  " tgt.target_guid = thr.target_guid ";

}
