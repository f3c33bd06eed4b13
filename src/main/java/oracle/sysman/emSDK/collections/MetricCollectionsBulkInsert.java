package oracle.sysman.emSDK.collections;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 This class is used to bulk insert target metric information into the repository. It takes the metric results for a target and stores them using the MGMT_COLLECTION.STORE_METRIC_DATA PL/SQL API. 
 */
public class MetricCollectionsBulkInsert
{
  /**
   * Each of these names must match a collection type visible to the connection's schema, or
   * createDescriptor fails before any data is sent.
   */
  private final static String     MGMT_MEDIUM_STRING_ARRAY  = "MGMT_MEDIUM_STRING_ARRAY";
  private final static String     MGMT_NAMEVALUE_ARRAY      = "MGMT_NAMEVALUE_ARRAY";
  private final static String     MGMT_METRIC_RESULTS_TABLE = "MGMT_METRIC_RESULTS_TABLE";
  /**
   * The eight placeholders are bound by position in bulkInsert, so their order here must match the
   * setXxx index order there.
   */
  private final static String     BULK_INSERT_SQL           = " begin MGMT_COLLECTION.STORE_METRIC_DATA(p_target_type    => ?, "+ 
                                                                " p_target_name    => ?, " +
                                                                " p_metric_name    => ?, " +
                                                                " p_metric_results => ?, " +           
                                                                " p_store_metric   => ?, " +               
                                                                " p_coll_name      => ?, " +               
                                                                " p_check_thresholds => ?, " +     
                                                                " p_collection_timestamp => ?); end;";
	
  public static final Category    m_log                     = Category.getInstance("sdk.collections.MetricCollectionsBulkInsert"); 

  /**
 	 The constructor for MetricCollectionsBulkInsert.
 	 */
  public MetricCollectionsBulkInsert(){}

  /**
 	 Bulk insert metric result information for a target and metric. You can specify one or more key values for target metrics. 
 	 This method is a shortcut for bulkInsert(conn, targetName, targetType, metricName, metricResultArray, 1, " ", 0, collTimestamp);

 	 @param  Connection conn The DB connection object to use.
 	 @param  String targetType The type of the target that was originally discovered (as available in the MGMT_TARGETS table for target_type).
 	 @param  String metricName The name of metric whose result information is being inserted.
 	 @param  MetricResult[] metricResultArray An array of one or more metric results corresponding to the metric being inserted.
 	 
 	 @exception SQLException if the database complains to the JDBC driver.
 	 */
  public void bulkInsert(Connection conn, String targetName, String targetType, 
                         String metricName, MetricResult[] metricResultArray, 
                         Timestamp collTimestamp)
                      throws SQLException
  {
    // Defaults used by the short form: store the metric (1), collection name of a single space,
    // and no threshold check (0).
    bulkInsert(conn, targetName, targetType, metricName, metricResultArray, 1, " ",0, collTimestamp);
  }

  /**
 	 Bulk insert metric result information for a target and metric by also specifying the flag that informs whether the metric data must be saved in the repository or not. You can specify one or more key values for target metrics. 
 	 This method is a shortcut for bulkInsert(conn, targetName, targetType, metricName, metricResultArray, storeMetric, " ", 0, collTimestamp);

 	 @param  Connection conn The DB connection object to use.
 	 @param  String targetType The type of the target that was originally discovered (as available in the MGMT_TARGETS table for target_type).
 	 @param  String metricName The name of metric whose result information is being inserted.
   @param  int storeMetric The flag which indicates whether the metrics must be saved in the repository or not.
 	 @param  MetricResult[] metricResultArray An array of one or more metric results corresponding to the metric being inserted.
 	 
 	 @exception SQLException if the database complains to the JDBC driver.
 	 */
  public void bulkInsert(Connection conn, String targetName, String targetType, 
                         String metricName, MetricResult[] metricResultArray, int storeMetric, 
                         Timestamp collTimestamp)
                      throws SQLException
  {  bulkInsert(conn, targetName, targetType, metricName, metricResultArray, storeMetric, " ",0,collTimestamp);
  }
  
  /**
 	 This is the actual method that gets called from the above two methods and does all the work. 
 	 
 	 @exception SQLException if the database complains to the JDBC driver.
 	 
 	 @see  #bulkInsert(Connection conn, String targetName, String targetType, 
                          String metricName, MetricResult[] metricResultArray, Timestamp collTimestamp)
  	 @see  #bulkInsert(Connection conn, String targetName, String targetType, 
                          String metricName, MetricResult[] metricResultArray, int storeMetric, Timestamp collTimestamp)
 	 */
  public void bulkInsert(Connection conn, String targetName, String targetType, 
                         String metricName, MetricResult[] metricResultArray, int storeMetric, String collName, int checkThreshold, Timestamp collTimestamp) 
                  throws SQLException
  {
    // Null until prepareCall succeeds; the finally block passes it to JDBCUtil.close either way.
    OracleCallableStatement cStmt = null;
    try {
      // Prepare the call
      cStmt = (OracleCallableStatement)conn.prepareCall(BULK_INSERT_SQL);

      // Setup up metric_results object
      ArrayDescriptor stringArrayDesc = ArrayDescriptor.createDescriptor(MGMT_MEDIUM_STRING_ARRAY, conn);
      ArrayDescriptor nameValueArrayDesc = ArrayDescriptor.createDescriptor(MGMT_NAMEVALUE_ARRAY, conn);
      // Each row holds two elements, the key-value array and then the column name-value array,
      // matching the two attributes of one result record.
      Object[][] metricResultsObj = new Object[metricResultArray.length][2];
      for (int i=0;i<metricResultsObj.length;i++)
      {
        // A null key array or a null entry in metricResultArray throws NullPointerException here,
        // before anything is executed.
        String[] keys = metricResultArray[i].getKeyValues();
        Object[] keysArray = new Object[keys.length];
        for (int k=0;k<keys.length;k++){
          keysArray[k] = (Object)keys[k];
        }

        // An empty key array still yields an empty collection rather than being skipped.
        ARRAY keyArrayObj = new ARRAY(stringArrayDesc, conn, keysArray);
        metricResultsObj[i][0] = keyArrayObj;

        HashMap metricColVal = metricResultArray[i].getMetricColValues();

        // HashMap iteration order is unspecified, so the order of name-value pairs sent to the
        // database is not stable between runs.
        Set s = metricColVal.keySet();
        // Each pair is stored as [columnName, value], the two attributes of one name-value
        // element.
        Object[][] metricColValues = new Object[s.size()][2];

        Iterator it = s.iterator();
        int j=0;
        String metricColumn=null;
                
        while (it.hasNext()) {
          metricColumn = (String)it.next();
          metricColValues[j][0] = metricColumn;
          metricColValues[j][1] = metricColVal.get(metricColumn);
          j++;
        }
        
        ARRAY colValArrayObj = new ARRAY(nameValueArrayDesc, conn, metricColValues);
        metricResultsObj[i][1] = colValArrayObj;
      }

      // Built only after all rows, because the outer table needs the finished two-element rows as
      // its elements.
      ArrayDescriptor structArrayDesc = ArrayDescriptor.createDescriptor(MGMT_METRIC_RESULTS_TABLE, conn);
      ARRAY structArray = new ARRAY(structArrayDesc, conn, metricResultsObj);
                  
      // Map the in parameters
      
      cStmt.setString(1, targetType);
      // Parameter 1 is the target type and 2 the target name, which is the reverse of this
      // method's argument order.
      cStmt.setString(2, targetName);
      cStmt.setString(3, metricName);
      cStmt.setARRAY(4, structArray);
      cStmt.setInt(5, storeMetric);
      cStmt.setString(6, collName);
      cStmt.setInt(7, checkThreshold);
      cStmt.setTimestamp(8, collTimestamp);

      // Only the statement is closed here; commit or rollback is left to the owner of conn.
      cStmt.execute();
    }
    catch (SQLException sq)
    {
      // Only the message is logged; the original exception is rethrown unchanged so callers still
      // see the vendor error code.
      m_log.error(sq.getMessage());        
      throw sq;
    } finally {
      JDBCUtil.close(cStmt);
    }
  }
	
} // End of class MetricCollectionsBulkInsert
