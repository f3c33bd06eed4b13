package oracle.sysman.emdrep.dbjava.rawmetrics;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class provides methods to bulk insert Metric Collection values 
 * into the Repository db in a single call, instead of inserting row 
 * by row.
 *
 */
public class MetricCollectionsBulkInsert {
    
    public static final Category m_log =
                                    Category.getInstance("emdrep.dbjava.rawmetrics.MetricCollectionsBulkInsert");
    
    /**
     * Global Consts
     */
    private final static String MGMT_MEDIUM_STRING_ARRAY        = "MGMT_MEDIUM_STRING_ARRAY";
    /**
     * The type names must match SQL types in the connected schema; each element of the table type
     * is built from six values in the order used below.
     */
    private final static String MGMT_METRIC_RAW_OBJ             = "MGMT_METRIC_RAW_OBJ";
    private final static String MGMT_METRIC_RAW_TABLE           = "MGMT_METRIC_RAW_TABLE";
    /**
     * Parameters are bound by position 1 to 4 below, so their order here must stay in step with
     * the setter calls.
     */
    private final static String BULK_INSERT_SQL                 =
        " begin " + "EM_COLL_UTIL.INSERT_METRIC_RAW" + "(p_metric_values  => ?, " +
        " p_store_metric   => ?,  " + " p_coll_name      => ?,  " + " p_check_threshold => ? )" + "; " + "end;";
    
    
    /**
     * Default Constructor. Does Nothing.
     *
     */
    public MetricCollectionsBulkInsert()
    {

    }

    /**
     * Bulk Insert Method for metric collections. Inserts arrays of MetricRaw
     * into Database. p_store_metric is 1, p_coll_name is " " and
     * p_check_threshold is 0.
     * 
     * @param conn
     * @param metricRawArray
     * @throws SQLException
     */
    public void bulkInsert(Connection conn,
                           MetricRaw[] metricRawArray) throws SQLException
    {
        // Defaults to storing the values, a single blank collection name and a threshold flag of
        // 0.
        bulkInsert(conn, metricRawArray, 1, " ", 0);
    }

    /**
     * Bulk Insert Method for metric collections. Inserts arrays of MetricRaw
     * into Database. p_coll_name is " " and p_check_threshold is 0.
     * 
     * @param conn: Valid connection object
     * @param metricRawArray: Array of Metric data to be inserted
     * @param p_store_metric: 1 for storing to Rep or 0 for not inserting 
     *                        metric value into raw metric tables
     * @throws SQLException
     */
    public void bulkInsert(Connection conn, MetricRaw[] metricRawArray,
                           int p_store_metric) throws SQLException
    {
        bulkInsert(conn, metricRawArray, p_store_metric, " ", 0);
    }
    
    /**
     * Bulk Insert Method for metric collections. Inserts arrays of MetricRaw
     * into Database through EM_COLL_UTIL.INSERT_METRIC_RAW.
     * 
     * @param conn: Valid connection object
     * @param metricRawArray: Array of Metric data to be inserted
     * @param p_store_metric: 1 for storing to Rep or 0 for not inserting 
     *                        metric value into raw metric tables
     * @param p_coll_name: Specify collection name associated with target
     * @param p_check_threshold: threshold checking flag passed to the
     *                           procedure
     * @throws SQLException
     */
    public void bulkInsert(Connection conn, MetricRaw[] metricRawArray,
                           int p_store_metric, String p_coll_name,
                           int p_check_threshold) throws SQLException
    {
        // Kept outside the try so the finally block can close it even when prepareCall fails, in
        // which case it is still null.
        OracleCallableStatement cStmt = null;
        try
        {
            cStmt = (OracleCallableStatement)conn.prepareCall(BULK_INSERT_SQL);
           
            // Each element holds: target_guid, metric_guid,
            // key values (medium string array), collection_time,
            // value, string_value
            
            // descriptor for the key value array (medium string array)
            ArrayDescriptor arrayDesc = 
                ArrayDescriptor.createDescriptor(MGMT_MEDIUM_STRING_ARRAY, 
                                                 conn);
            // One row of six attributes per metric; the column order is the attribute order of the
            // SQL object type, not a name mapping.
            Object[][] metricArray = new Object[metricRawArray.length][6];
            
            // process metric objects and create Object[] representations in metricArray[]
            for (int i = 0; i < metricArray.length ; i++)
            {
                // insert target and metric guids
                metricArray[i][0] =
                                RAW.hexString2Bytes(metricRawArray[i].getTargetGuid());
                // Both GUIDs are hex strings turned into bytes; a malformed or null GUID fails
                // here before anything is sent.
                metricArray[i][1] =
                                RAW.hexString2Bytes(metricRawArray[i].getMetricGuid());
                
                // key values need to be bound as an ARRAY type
                String[] keys = metricRawArray[i].getKeyValues(); //key set
                
                // A null key array throws here, while an empty one binds an empty collection.
                Object[] keysArray = new Object[keys.length];
                
                for (int k = 0; k < keys.length; k++)
                {             
                    keysArray[k] = keys[k];
                }
                
                ARRAY keyArrayObj;
                keyArrayObj = new ARRAY(arrayDesc, conn, keysArray);
                
                metricArray[i][2] = keyArrayObj;
                
                // insert collection_timestamp
                metricArray[i][3] = metricRawArray[i].getCollectionTimestamp();
                
                // insert value
                metricArray[i][4] = metricRawArray[i].getValue();
                
                // insert string_value
                metricArray[i][5] = metricRawArray[i].getStringValue();
            }    

            // Populate and execute the stored procedure for raw metrics.
            // MGMT_METRIC_RAW_TABLE is a table of MGMT_METRIC_RAW_OBJ.
            ArrayDescriptor structArrayDesc = 
                ArrayDescriptor.createDescriptor(MGMT_METRIC_RAW_TABLE, conn);
            
            // The whole batch goes to the procedure in one call, so it is stored or rejected as a
            // unit by that call.
            ARRAY structArray = new ARRAY(structArrayDesc, conn, metricArray);

            // pass in parameters
            cStmt.setARRAY(1, structArray);
            cStmt.setInt(2, p_store_metric);
            cStmt.setString(3, p_coll_name);
            cStmt.setInt(4, p_check_threshold);
            cStmt.execute();
        }
        catch (SQLException sq){
          // Only the message is logged; the same exception is rethrown so callers still see the
          // failure.
          m_log.error(sq.getMessage());
          throw(sq);
        }
        finally
        {
            // Runs on success and failure; the connection itself belongs to the caller and is left
            // open.
            JDBCUtil.close(cStmt);
        }
    }

}
