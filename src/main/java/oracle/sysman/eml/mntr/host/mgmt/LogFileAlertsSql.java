/*
 * Builds the SQL and stored-procedure call strings used to list, clear and purge log file
 * monitoring alerts for one target; none of them is run here. Every method is static and returns a
 * new string, and the logger is the only shared state. The listing queries share one inner join of
 * targets, metrics and a severity table, limited by the METRIC_NAME and match-count constants and
 * by an optional time fragment from the caller. They then outer-join the composite key table to
 * get file name and patterns. Current-alert variants read mgmt_current_severity and drop severity
 * code 10; cleared variants read mgmt_severity and keep only code 15.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import org.apache.log4j.Category;

/**
 * This class contains all the SQL statements to be used for LogFile Alerts Pages
 */

public class LogFileAlertsSql 
{
    //---------------------------------------------------------------------
    // Member declaration
    //---------------------------------------------------------------------
    private static final Category m_log = 
                        Category.getInstance(LogFileAlertsController.class);


    /**
     * Embedded as a quoted literal in the metric_name filter of every listing query, so changing
     * it changes which metric rows each SELECT matches; nothing escapes it, so a single quote in
     * the value would break the SQL text.
     */
    public static final String METRIC_NAME                              = "LogFileMonitoring";
    
    /**
     * Paired with METRIC_NAME in the listing queries to pick one metric column; the purge-all
     * DELETE does not filter on any column, so it is not limited by this value.
     */
    public static final String METRIC_COLUMN_LOG_FILE_MATCH_COUNT      = "log_file_match_count";
    
    public static final String METRIC_COLUMN_LOG_FILE_MESSAGE           = "log_file_message";
    
    /**
     * One-based bind indices, as JDBC parameter numbering starts at 1, for the values named in the
     * trailing comments; each constant is the index passed to the statement setter for that value.
     */
    public static final int PARAM_CLEAR_TARGETNAME     = 1;  //Target Name   
    public static final int PARAM_CLEAR_TARGETTYPE     = 2;  //Target Type
    public static final int PARAM_CLEAR_METRICNAME     = 3;  //Metric Name
    public static final int PARAM_CLEAR_METRICCOLUMN   = 4;  //Metric Column: Name
    public static final int PARAM_CLEAR_KEYVALUE       = 5;  //Key Value
    public static final int PARAM_CLEAR_SEVERITY_TYPE  = 6;  //Type of alert
    public static final int PARAM_CLEAR_ANNOTATION     = 7;  //Acknowledgement Message
    public static final int PARAM_CLEAR_MESSAGE        = 8;  //Why it is being cleared.

    /**
     * Read against getPurgeLogAlertQuery, whose call has five placeholders with a fixed NULL
     * between :4 and :5, these five indices cover every bound value there.
     */
    public static final int PARAM_PURGE_KEYVALUE       = 1;  //Key Value
    /**
     * The order differs from the clear indices: key value and timestamp come before target name
     * and type here, so a clear index reused for purging would bind a value to the wrong argument.
     */
    public static final int PARAM_PURGE_COLLECTIONTIMESTAMP    = 2;  //Collection Time Stamp
    public static final int PARAM_PURGE_TARGETNAME     = 3;  //Target Name   
    public static final int PARAM_PURGE_TARGETTYPE     = 4;  //Target Type
    public static final int PARAM_PURGE_METRICNAME     = 5;  //Metric Name
    
    
    //---------------------------------------------------------------------
    // getLogFileAlertsQuery
    // Method to get the SQL statement to get all the log file alerts for 
    // this host.
    //---------------------------------------------------------------------
    public static String getLogFileAlertsQuery(String timeCondition)
    {
        // Only the debug output is guarded; the query text below is built whether or not debug
        // logging is on.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getLogFileAlertsQuery: ");
        }

        // Get the query
        String query =  
         " SELECT" +
           " data.key_value file_key," +           
           " comp.key_part1_value file_name," + 
           " comp.key_part2_value match_pattern, " +
           " comp.key_part3_value ignore_pattern," +
           " data.collection_timestamp , " +
           "  NVL(data.severity_code, 15) status, " +
           "data.message " +
           
          "  FROM  " +
           " (  " +
           "SELECT errs.key_value , errs.COLLECTION_TIMESTAMP, errs.severity_code, errs.message, " +
           " errs.target_guid  " +
           " FROM mgmt_targets t, mgmt_metrics m, mgmt_current_severity errs  " +
           " WHERE t.target_name = ? AND t.target_type = ?  " +
           " AND m.target_type = t.target_type and m.metric_name = '"+METRIC_NAME+"'  " +
           " AND m.metric_column = '"+METRIC_COLUMN_LOG_FILE_MATCH_COUNT+"'  " +
           " AND m.type_meta_ver = t.type_meta_ver  " +
           " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  " +
           " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  " +
           " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  " +
           " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  " +
           " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')  " +
           " AND errs.target_guid = t.target_guid and errs.metric_guid = m.metric_guid " +
           timeCondition +
           "  AND (errs.severity_code != 10)  " +
           " )data,mgmt_metrics_composite_keys comp  " +
           " WHERE data.key_value = comp.composite_key(+)  " +
           " And data.target_guid = comp.target_guid(+)   " +
           " ORDER BY data.collection_timestamp desc " ;
        
           // The inner select keeps severity rows for this target's match-count metric, and a
           // metric category_prop equal to a single space matches any target value for that
           // property. timeCondition is pasted verbatim between two AND clauses, so it must be
           // empty or begin with AND; a null is concatenated as the text null and yields invalid
           // SQL.
           if (m_log.isDebugEnabled()){
               // Logs the full SQL text, including the pasted timeCondition, but never the values
               // bound later.
               m_log.debug("getLogFileAlertsQuery is : " + query);
           }
            
        // Binds run target name at position 1 and target type at 2, followed by any placeholders
        // inside timeCondition. The outer join on composite_key and target_guid keeps alerts with
        // no composite key row, returning null file name and patterns for them; rows come newest
        // first.
        return query;
    }
    
    
    //---------------------------------------------------------------------
    // getSelectedLogFileAlertsQuery
    // Method to get the SQL statement to get selected (based on the log file name selected)
    // the log file alerts for this host.
    //---------------------------------------------------------------------
    public static String getSelectedLogFileAlertsQuery(String timeCondition)
    {
        // Wraps the same inner query as getLogFileAlertsQuery so the file_name alias from the
        // select list can be filtered, since a WHERE clause cannot use a select alias from its own
        // level.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getSelectedLogFileAlertsQuery: ");
        }

        // Get the query
        String query =  
         "SELECT * FROM (" +

         " SELECT" +
           " data.key_value file_key," +           
           " comp.key_part1_value file_name," + 
           " comp.key_part2_value match_pattern, " +
           " comp.key_part3_value ignore_pattern," +
           " data.collection_timestamp , " +
           "  NVL(data.severity_code, 15) status, " +
           "data.message " +
           
          "  FROM  " +
           " (  " +
           "SELECT errs.key_value, errs.COLLECTION_TIMESTAMP, errs.severity_code, errs.message, " +
           " errs.target_guid  " +
           " FROM mgmt_targets t, mgmt_metrics m, mgmt_current_severity errs  " +
           " WHERE t.target_name = ? AND t.target_type = ?  " +
           " AND m.target_type = t.target_type and m.metric_name = '"+METRIC_NAME+"'  " +
           " AND m.metric_column = '"+METRIC_COLUMN_LOG_FILE_MATCH_COUNT+"'  " +
           " AND m.type_meta_ver = t.type_meta_ver  " +
           " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  " +
           " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  " +
           " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  " +
           " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  " +
           " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')  " +
           " AND errs.target_guid = t.target_guid and errs.metric_guid = m.metric_guid " +
           timeCondition +
           " AND (errs.severity_code != 10)  " +
           " ) data, mgmt_metrics_composite_keys comp  " +
           " WHERE data.key_value = comp.composite_key(+)  " +
           " And data.target_guid = comp.target_guid(+)   " +
           " ORDER BY data.collection_timestamp desc ) " +

           " WHERE file_name like ? " //key_part1_value
           ;


           // The LIKE placeholder comes after target name, target type and any timeCondition
           // placeholders, so it is position 3 when the fragment adds none. LIKE treats % and _ in
           // the bound value as wildcards, and alerts with a null file_name never match.
           if (m_log.isDebugEnabled()){
               m_log.debug("getSelectedLogFileAlertsQuery is : " + query);
           }
            
        // The text depends only on timeCondition and the constants, so equal arguments give equal
        // SQL.
        return query;
    }
    
    
    //---------------------------------------------------------------------
    // getLogFileNamesQuery
    // Method to get the SQL statement to get the log file names
    // for which the log alerts exist. The log file names are got based on the
    // target name and type.
    //---------------------------------------------------------------------
    public static String getLogFileNamesQuery(String timeCondition)
    {
        // The inner query selects only key_value and target_guid, the two columns the outer join
        // to the composite key table needs.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getLogFileNamesQuery: ");
        }

        // Get the query
        String query =  

           " SELECT" +
           " distinct comp.key_part1_value file_name " +
           " FROM  " +
           " (  " +
           "SELECT errs.key_value," +
           " errs.target_guid  " +
           " FROM mgmt_targets t, mgmt_metrics m, mgmt_current_severity errs  " +
           " WHERE t.target_name = ? AND t.target_type = ?  " +
           " AND m.target_type = t.target_type and m.metric_name = '"+METRIC_NAME+"'  " +
           " AND m.metric_column = '"+METRIC_COLUMN_LOG_FILE_MATCH_COUNT+"'  " +
           " AND m.type_meta_ver = t.type_meta_ver  " +
           " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  " +
           " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  " +
           " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  " +
           " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  " +
           " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')  " +
           " AND errs.target_guid = t.target_guid and errs.metric_guid = m.metric_guid " +
           timeCondition +
           
           " AND (errs.severity_code != 10)  " +
           " ) data," +
           "mgmt_metrics_composite_keys comp  " +
           " WHERE data.key_value = comp.composite_key(+)  " +
           " AND data.target_guid = comp.target_guid(+)   ";
          
        
           // DISTINCT folds repeated file names into one row. Because the composite key join is
           // outer, any alerts without a key row add one null file_name to the list. No ORDER BY
           // is applied, so names come back in whatever order the database returns.
           if (m_log.isDebugEnabled()){
               m_log.debug("getLogFileNamesQuery is : " + query);
           }
            
        // Binds: target name at 1, target type at 2, then any placeholders in timeCondition.
        return query;
    }
    
    //---------------------------------------------------------------------
    // getClearLogAlertQuery
    // Method to get the call statement for clearing an alert
    //---------------------------------------------------------------------
    public static String getClearLogAlertQuery()
    {
        // The statement takes exactly five bound values, :1 to :5, in a single CALL; no target or
        // time filter is built here, so the bound values alone pick the alerts.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getClearLogAlertQuery: ");
        }

        // Get the query
        String query = "CALL mgmt_violation.clear_open_alerts(:1, :2, :3, :4, :5)";

           if (m_log.isDebugEnabled()){
               m_log.debug("getClearLogAlertQuery is : " + query);
           }
            
        return query;
    }
    
    //---------------------------------------------------------------------
    // getPurgeLogAlertQuery
    // Method to get the call statement for purging an alert
    //---------------------------------------------------------------------
    public static String getPurgeLogAlertQuery()
    {
        // Four bound values fill the first four procedure arguments, the literal NULL fills the
        // fifth, and :5 fills the sixth.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getPurgeLogAlertQuery: ");
        }

        // Get the query
        String query = "CALL mgmt_violation.purge_alerts(:1, :2, :3, :4, NULL, :5)";

           // For example, binding the metric name at PARAM_PURGE_METRICNAME, index 5, supplies the
           // sixth procedure argument, not the fifth.
           if (m_log.isDebugEnabled()){
               m_log.debug("getPurgeLogAlertQuery is : " + query);
           }
            
        return query;
    }
    
    //---------------------------------------------------------------------
    // getPurgeAllLogAlertsQuery
    // Method to get the SQL statement for purging all the alerts
    //---------------------------------------------------------------------
    public static String getPurgeAllLogAlertsQuery()
    {
        // Deletes from mgmt_severity, the table the cleared-alert queries read, not from
        // mgmt_current_severity, which the current-alert queries read.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getPurgeAllLogAlertsQuery: ");
        }

        // Get the query
        String query =  " DELETE FROM mgmt_severity errs WHERE (errs.target_guid, errs.metric_guid ) IN" +
        " (SELECT t.target_guid, " +
        "m.metric_guid " +
        " FROM mgmt_targets t, mgmt_metrics m " +
        "WHERE t.target_name = :1" +
        " AND t.target_type = :2 AND m.target_type = t.target_type" +
        " AND m.metric_name = :3 AND m.type_meta_ver = t.type_meta_ver" +
        " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')" +
        " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')" +
        " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')" +
        " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')" +
        " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' '))";
          
           // Three binds: :1 target name, :2 target type, :3 metric name. The metric name is bound
           // rather than embedded, and there is no column or time filter, so every severity row
           // for every column of that metric on the target is deleted.
           if (m_log.isDebugEnabled()){
               m_log.debug("getPurgeAllLogAlertsQuery is : " + query);
           }
            
        // The subquery applies the same type_meta_ver and category_prop matching as the listing
        // queries, so for the same metric name it selects the metric guids they join on.
        return query;
    }
    
    
    //---------------------------------------------------------------------
    // getAllUnclearedAlertsQuery
    // Method to get the SQL statement to get all the log file alerts 
    // for which severity != 10
    //---------------------------------------------------------------------
    public static String getAllUnclearedAlertsQuery()
    {
        // Takes no time fragment and skips the composite key join, so it returns raw key values
        // and timestamps for every current row on the match-count column whose severity code is
        // not 10.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getAllUnclearedAlertsQuery: ");
        }

        // Get the query
        String query =  

         "      SELECT errs.key_value, errs.COLLECTION_TIMESTAMP  " +
          " FROM mgmt_targets t, mgmt_metrics m, mgmt_current_severity errs  " +
          " WHERE t.target_name = ? AND t.target_type = ?  " +
          " AND m.target_type = t.target_type and m.metric_name = '"+METRIC_NAME+"'  " +
          " AND m.metric_column = '"+METRIC_COLUMN_LOG_FILE_MATCH_COUNT+"'  " +
          " AND m.type_meta_ver = t.type_meta_ver  " +
          " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  " +
          " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  " +
          " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  " +
          " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  " +
          " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')  " +
          " AND errs.target_guid = t.target_guid and errs.metric_guid = m.metric_guid " +
          " AND (errs.severity_code != 10)  ";

           // Binds: target name at 1 and target type at 2; there are no other placeholders.
           if (m_log.isDebugEnabled()){
               m_log.debug("getAllUnclearedAlertsQuery is : " + query);
           }
            
        // The key values returned are the same composite keys that the listing queries map to file
        // name and patterns through mgmt_metrics_composite_keys.
        return query;
    }
    
    
    //---------------------------------------------------------------------
    // getLogFileAlertsQueryForClearedAlerts
    // Method to get the SQL statement to get all the cleared log file
    // alerts for this host.
    //---------------------------------------------------------------------
    public static String getLogFileAlertsQueryForClearedAlerts(String timeCondition)
    {
        // Same shape as getLogFileAlertsQuery, but reads mgmt_severity and keeps only severity
        // code 15 instead of excluding code 10.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getLogFileAlertsQueryForClearedAlerts: ");
        }

        // Get the query
        String query =  
         " SELECT" +
           " data.key_value file_key," +           
           " comp.key_part1_value file_name," + 
           " comp.key_part2_value match_pattern, " +
           " comp.key_part3_value ignore_pattern," +
           " data.collection_timestamp , " +
           "  NVL(data.severity_code, 15) status, " +
           "data.message " +
           
          "  FROM  " +
           " (  " +
           "SELECT errs.key_value , errs.COLLECTION_TIMESTAMP, errs.severity_code, errs.message, " +
           " errs.target_guid  " +
           " FROM mgmt_targets t, mgmt_metrics m, mgmt_severity errs  " +
           " WHERE t.target_name = ? AND t.target_type = ?  " +
           " AND m.target_type = t.target_type and m.metric_name = '"+METRIC_NAME+"'  " +
           " AND m.metric_column = '"+METRIC_COLUMN_LOG_FILE_MATCH_COUNT+"'  " +
           " AND m.type_meta_ver = t.type_meta_ver  " +
           " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  " +
           " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  " +
           " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  " +
           " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  " +
           " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')  " +
           " AND errs.target_guid = t.target_guid and errs.metric_guid = m.metric_guid " +
           timeCondition +
           "  AND (errs.severity_code = 15)  " +
           " )data,mgmt_metrics_composite_keys comp  " +
           " WHERE data.key_value = comp.composite_key(+)  " +
           " And data.target_guid = comp.target_guid(+)   " +
           " ORDER BY data.collection_timestamp desc " ;
        
           // timeCondition again follows the metric join, so it must be empty or start with AND,
           // and its placeholders come after the two target binds.
           if (m_log.isDebugEnabled()){
               m_log.debug("getLogFileAlertsQueryForClearedAlerts is : " + query);
           }
            
        // Rows come newest collection timestamp first; alerts without a composite key still appear
        // with null file name and patterns.
        return query;
    }
    
    
    //---------------------------------------------------------------------
    // getSelectedLogFileAlertsQueryForClearedAlerts
    // Method to get the SQL statement to get selected (based on the 
    // log file name selected)
    // the log file cleared alerts for this host.
    //---------------------------------------------------------------------
    public static String getSelectedLogFileAlertsQueryForClearedAlerts(String timeCondition)
    {
        // Unlike getSelectedLogFileAlertsQuery, this filters inside the join's own WHERE clause
        // and compares by equality, not LIKE.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getSelectedLogFileAlertsQueryForClearedAlerts: ");
        }

        // Get the query
        String query =  

        " SELECT" +
          " data.key_value file_key," +           
          " comp.key_part1_value file_name," + 
          " comp.key_part2_value match_pattern, " +
          " comp.key_part3_value ignore_pattern," +
          " data.collection_timestamp , " +
          "  NVL(data.severity_code, 15) status, " +
          "data.message " +
          
         "  FROM  " +
          " (  " +
          "SELECT errs.key_value , errs.COLLECTION_TIMESTAMP, errs.severity_code, errs.message, " +
          " errs.target_guid  " +
          " FROM mgmt_targets t, mgmt_metrics m, mgmt_severity errs  " +
          " WHERE t.target_name = ? AND t.target_type = ?  " +
          " AND m.target_type = t.target_type and m.metric_name = '"+METRIC_NAME+"'  " +
          " AND m.metric_column = '"+METRIC_COLUMN_LOG_FILE_MATCH_COUNT+"'  " +
          " AND m.type_meta_ver = t.type_meta_ver  " +
          " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  " +
          " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  " +
          " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  " +
          " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  " +
          " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')  " +
          " AND errs.target_guid = t.target_guid and errs.metric_guid = m.metric_guid " +
          timeCondition +
          "  AND (errs.severity_code = 15)  " +
          " )data,mgmt_metrics_composite_keys comp  " +
         " WHERE comp.key_part1_value = ? " +
          " And data.key_value = comp.composite_key(+)  " +
          " And data.target_guid = comp.target_guid(+)   " +
          " ORDER BY data.collection_timestamp desc " ;
           

           // Because comp.key_part1_value = ? carries no (+), rows without a composite key fail
           // the test and are dropped, so the outer join acts as an inner one here. The file name
           // placeholder is the last bind, position 3 when timeCondition adds none.
           if (m_log.isDebugEnabled()){
               m_log.debug("getSelectedLogFileAlertsQueryForClearedAlerts is : " + query);
           }
            
        // Equality means the caller must pass the exact stored file name; a % or _ in the bound
        // value is compared as a literal character, not as a wildcard.
        return query;
    }
    
    
    //---------------------------------------------------------------------
    // getLogFileNamesQueryForClearedAlerts
    // Method to get the SQL statement to get the log file names 
    // for which the cleared log alerts exist. The log file names are got based on the
    // target name and type.
    //---------------------------------------------------------------------
    public static String getLogFileNamesQueryForClearedAlerts(String timeCondition)
    {
        // Mirrors getLogFileNamesQuery, but against mgmt_severity with severity code 15.
        if (m_log.isDebugEnabled())
        {
            m_log.debug("Entering getLogFileNamesQueryForClearedAlerts: ");
        }

        // Get the query
        String query =  

          " SELECT" +
          " distinct comp.key_part1_value file_name " +
          " FROM  " +
          " (  " +
          "SELECT errs.key_value," +
          " errs.target_guid  " +
          " FROM mgmt_targets t, mgmt_metrics m, mgmt_severity errs  " +
          " WHERE t.target_name = ? AND t.target_type = ?  " +
          " AND m.target_type = t.target_type and m.metric_name = '"+METRIC_NAME+"'  " +
          " AND m.metric_column = '"+METRIC_COLUMN_LOG_FILE_MATCH_COUNT+"'  " +
          " AND m.type_meta_ver = t.type_meta_ver  " +
          " AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = ' ')  " +
          " AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = ' ')  " +
          " AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = ' ')  " +
          " AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = ' ')  " +
          " AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = ' ')  " +
          " AND errs.target_guid = t.target_guid and errs.metric_guid = m.metric_guid " +
          timeCondition +
          
          " AND (errs.severity_code = 15)  " +
          " ) data," +
          "mgmt_metrics_composite_keys comp  " +
          " WHERE data.key_value = comp.composite_key(+)  " +
          " AND data.target_guid = comp.target_guid(+)   " ;
         
        
           // DISTINCT again folds duplicate names, alerts lacking a composite key row contribute a
           // single null name, and no ordering is applied.
           if (m_log.isDebugEnabled()){
               m_log.debug("getLogFileNamesQueryForClearedAlerts is : " + query);
           }
            
        // Binds: target name at 1, target type at 2, then any placeholders in timeCondition.
        return query;
    }
}
