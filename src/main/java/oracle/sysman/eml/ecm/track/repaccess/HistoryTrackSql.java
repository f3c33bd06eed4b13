/*
 * Runs history queries against the repository for one host and turns each result row into a
 * HistoryDataObject. Each public get...History method picks one of the constant SQL strings and a
 * matching array of column keys, logs the SQL through Trace, and passes both to the seven-argument
 * getHistory. That method binds the host name and up to two more string values, reads the columns
 * by position and closes the statement and result set in a finally block. No state is kept between
 * calls; the class holds only constant SQL text.
 */
package oracle.sysman.eml.ecm.track.repaccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.HistoryDataObject;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.jdbc.JDBCUtil;

public class HistoryTrackSql
{    
        
    /**
     * Each query wraps an inner select that renames view columns to label names, and the outer
     * select lists those labels in the same order as its caller's colKeys array, because
     * getHistory reads columns by position rather than by name.
     */
    private static final String SELECT_OSKERNELHISTORY_ALL =
        "select LBL_DELTATIME, LBL_OPERATION, LBL_PARAMNAME,  " +
        "    LBL_OLDVALUE, LBL_NEWVALUE  from (" +
        "    select" +
        "      delta_time as LBL_DELTATIME," +
        "      operation as LBL_OPERATION," + 
        "      param_name as LBL_PARAMNAME," +
        "      old_value as LBL_OLDVALUE," +
        "      new_value as LBL_NEWVALUE" +
        "    from mgmt$delta_os_kernel_params" +
        "    where host_name = ? )";
   
    /**
     * Takes two binds: the host name first and the component type second, which getOSCompHistory
     * supplies as searchType.
     */
    private static final String SELECT_OSCOMPHISTORY_ALL =
        "select LBL_DELTATIME, LBL_COMPNAME, LBL_OPERATION,  " +
        "    LBL_ATTRNAME, LBL_OLDVALUE, LBL_NEWVALUE  from (" +
        "    select" +
        "      delta_time as LBL_DELTATIME," +
        "      name as LBL_COMPNAME," +
        "      operation as LBL_OPERATION," + 
        "      attribute_name as LBL_ATTRNAME," +
        "      old_value as LBL_OLDVALUE," +
        "      new_value as LBL_NEWVALUE" +
        "    from mgmt$delta_OS_COMP_DETAILS" +
        "    where host_name = ? and type = ? )";
    
    
    /**
     * The patch type is written into the SQL text, so only the host name is bound.
     */
    private static final String SELECT_OSPATCHHISTORY_ALL =
        "select LBL_DELTATIME, LBL_OPERATION, LBL_PATCHNAME  from (" +
        "    select" +
        "      delta_time as LBL_DELTATIME," +
        "      operation as LBL_OPERATION," + 
        "      name as LBL_PATCHNAME" +
        "    from mgmt$delta_OS_COMPONENTS" +
        "    where type = 'Patch' and host_name = ? )";
        
    /**
     * Same view and columns as the host config query, but limited to the five listed collection
     * types and closed with its own parenthesis, so it takes only the host name bind.
     */
    private static final String SELECT_ORACLEHARDWAREHISTORY_ALL =
        "select LBL_DELTATIME, LBL_OPERATION, LBL_CATEGORY, LBL_KEY, LBL_DETAILS  from (" +
        "    select" +
        "      refresh_time as LBL_DELTATIME," +
        "      operation as LBL_OPERATION," +
        "      coll_type_text as LBL_CATEGORY," +
        "      key as LBL_KEY," +
        "      details as LBL_DETAILS" +
        "   from mgmt$delta_host_config" +
        "    where host = ?" +
        "    and (collection_type = 'MGMT_HC_NIC_DETAILS'" +
        " or collection_type = 'MGMT_HC_CPU_DETAILS'" +
        " or collection_type = 'MGMT_HC_IOCARD_DETAILS'" +
        " or collection_type = 'MGMT_HC_HARDWARE_MASTER'" +
        " or collection_type = 'MGMT_HC_SYSTEM_SUMMARY') )";
                       
    private static final String SELECT_ORACLESOFTWAREHISTORY_ALL =
        "select LBL_UPDATETIME, LBL_HOME, LBL_OPERATION, LBL_COMPTYPE,  "+
        "    LBL_DESCRIPTION  from ("+
        "    select" +
        "      delta_time as LBL_UPDATETIME," +
        "      home_path as LBL_HOME," +
        "      operation as LBL_OPERATION," +
        "      type as LBL_COMPTYPE," +
        "      description as LBL_DESCRIPTION" +
        "    from mgmt$delta_oracle_home" +
        "    where host_name = ? )";
        
    
    private static final String SELECT_OTHERSWHISTORY_ALL =
        "select LBL_UPDATETIME, LBL_OPERATION, LBL_PRODUCT, LBL_VENDOR," +
        "      LBL_VERSION, LBL_LOCATION, LBL_DESCRIPTION  from (" +
        "    select" +
        "      refresh_time as LBL_UPDATETIME," +
        "      operation as LBL_OPERATION," +
        "      product as LBL_PRODUCT," +
        "      vendor as LBL_VENDOR," +
        "      version as LBL_VERSION," +
        "      location as LBL_LOCATION," +
        "      description as LBL_DESCRIPTION" +
        "    from  mgmt$delta_vendor_sw" +
        "    where host_name = ? )";
        
   
        
    /**
     * Ends without the closing parenthesis of the inner select, so every use must append either
     * ")" or the filter text, which carries that parenthesis itself.
     */
    private static final String SELECT_HOSTCONFIGHISTORY_ALL =
        "select LBL_DELTATIME, LBL_OPERATION, LBL_CATEGORY, LBL_KEY, LBL_DETAILS  from (" +
        "    select" +
        "      refresh_time as LBL_DELTATIME," +
        "      operation as LBL_OPERATION," +
        "      coll_type_text as LBL_CATEGORY," +
        "      key as LBL_KEY," +
        "      details as LBL_DETAILS" +
        "   from mgmt$delta_host_config" +
        "    where host = ?";
                       
    private static final String SELECT_FILESYSTEMSHISTORY_ALL =
        "select LBL_DELTATIME, LBL_RESNAME, LBL_TYPE, LBL_MOUNT_LOC, LBL_OPERATION, LBL_MOUNT_OPT  from (" +
        "    select" +
        "      refresh_time as LBL_DELTATIME," +
        "      resource_name as LBL_RESNAME," +
        "      type as LBL_TYPE," +
        "      mount_location as LBL_MOUNT_LOC," +
        "      operation as LBL_OPERATION," +
        "      mount_options as LBL_MOUNT_OPT" +
        "   from mgmt$delta_fs_mount" +
        "    where host_name = ? )";

    /**
     * MessageFormat pattern whose {0} is replaced with a bind marker; the trailing parenthesis
     * closes the inner select left open by the host config query.
     */
    private static final String SELECT_FILTER_HISTORY_ALL =
        " and SYSDATE - refresh_time < {0})";
                                 

    
    public static ArrayList getOSKernelHistory(BajaContext bc, Connection conn, String hname)
                throws SQLException

    {
       String sql = null;
       
       // Order must match the select list of the kernel query; keys ending in TIME are formatted
       // as dates by getHistory.
       String[] colKeys = {"LBL_DELTATIME", "LBL_OPERATION", "LBL_PARAMNAME", 
                              "LBL_OLDVALUE", "LBL_NEWVALUE"};    
       
        sql = SELECT_OSKERNELHISTORY_ALL;
        
        // Logs only the SQL text; the bound host name is not part of the message.
        Trace.println("sql: " + sql); 
       
        return getHistory(bc,conn, hname, colKeys, sql);    
       
    }
    
    public static ArrayList getOSCompHistory(BajaContext bc, Connection conn, String hname, String searchType)
                throws SQLException
    {
       String sql = null;
       
       String[] colKeys = {"LBL_DELTATIME", "LBL_COMPNAME", "LBL_OPERATION",
                             "LBL_ATTRNAME","LBL_OLDVALUE",  "LBL_NEWVALUE"};    
       
        sql = SELECT_OSCOMPHISTORY_ALL;
     
        Trace.println("sql: " + sql); 
       
        // searchType fills the type = ? placeholder as bind position 2.
        return getHistory(bc, conn, hname, searchType, colKeys, sql);        
    }
    
    
     public static ArrayList getOSPatchHistory(BajaContext bc,Connection conn, String hname)
                throws SQLException
    {
       String sql = null;
       
       String[] colKeys = {"LBL_DELTATIME", "LBL_OPERATION", "LBL_PATCHNAME"};    
       
        sql = SELECT_OSPATCHHISTORY_ALL;
     
        Trace.println("sql: " + sql);         
        
        return getHistory(bc, conn, hname,colKeys, sql);     
    }
    
    public static ArrayList getOracleHardwareHistory(BajaContext bc,Connection conn, String hname)
                throws SQLException
    {
       String sql = null;
       
       String[] colKeys = {"LBL_DELTATIME", "LBL_OPERATION", "LBL_CATEGORY", 
                              "LBL_KEY","LBL_DETAILS"};    
       
        sql = SELECT_ORACLEHARDWAREHISTORY_ALL;
        
        Trace.println("sql: " + sql);                  
        
        return getHistory(bc, conn, hname, colKeys, sql);  
    }
    
    public static ArrayList getOtherSoftwareHistory(BajaContext bc,Connection conn, String hname)
                throws SQLException
    {
       String sql = null;
       
       // Seven keys for the seven labels of the vendor software query, in select-list order.
       String[] colKeys = {"LBL_UPDATETIME", "LBL_OPERATION", "LBL_PRODUCT", 
                              "LBL_VENDOR","LBL_VERSION","LBL_LOCATION",
                               "LBL_DESCRIPTION"};    
       
        sql = SELECT_OTHERSWHISTORY_ALL;
  
        Trace.println("sql: " + sql);         
        
        return getHistory(bc, conn, hname, colKeys, sql);  
        
    }
    
     public static ArrayList getOracleSoftwareHistory(BajaContext bc,Connection conn, String hname)
                throws SQLException
    {
    
       String sql = null;
       
       String[] colKeys = {"LBL_UPDATETIME", "LBL_HOME", "LBL_OPERATION", 
                              "LBL_COMPTYPE","LBL_DESCRIPTION"};    
     
        sql = SELECT_ORACLESOFTWAREHISTORY_ALL;
        
        Trace.println("sql: " + sql); 
        
        return getHistory(bc, conn, hname, colKeys, sql);  
        
                
    }
    

    public static ArrayList getFileSystemsHistory(BajaContext bc, Connection conn, String hname)
                throws SQLException
    {
       String sql = null;
       
       String[] colKeys = {"LBL_DELTATIME", "LBL_RESNAME", "LBL_TYPE", 
                              "LBL_MOUNT_LOC", "LBL_OPERATION", "LBL_MOUNT_OPT"};    
       
        sql = SELECT_FILESYSTEMSHISTORY_ALL;
        
        Trace.println("sql: " + sql);       
        
        return getHistory(bc, conn, hname, colKeys, sql);  
        
    } 
    
    public static ArrayList getHostConfigHistory(BajaContext bc,Connection conn, String hname,  String filterValue)
        throws SQLException
    {
        
       String sql = null;
       
       String[] colKeys = {"LBL_DELTATIME", "LBL_OPERATION", "LBL_CATEGORY", 
                              "LBL_KEY","LBL_DETAILS"};  

       // the filter value is bound as the second parameter, not spliced into the SQL
       String filterBind = null;
      
       // Any value other than null or the literal "all" turns on the age filter; for example "7"
       // gives "... where host = ? and SYSDATE - refresh_time < ?)" with 7 bound second, keeping
       // rows whose difference is below 7.
       if ((filterValue != null) && (!(filterValue.equals("all"))))   
       {
            Object args[] = {"?"};
            String message = MessageFormat.format(SELECT_FILTER_HISTORY_ALL, args);  
            sql = SELECT_HOSTCONFIGHISTORY_ALL + message;
            filterBind = filterValue;
       }
       else
       {
            // Without a filter only the closing parenthesis is added, leaving the host name as the
            // single placeholder.
            sql = SELECT_HOSTCONFIGHISTORY_ALL + ")" ;  
       }
       
       
        Trace.println("sql: " + sql);    
         
        // filterBind travels in the searchType slot, so it lands at bind position 2; when it is
        // null nothing beyond the host name is bound, matching the unfiltered SQL.
        return getHistory(bc, conn, hname, filterBind, colKeys, sql);  
               
    }
        
    
    // Used by the history queries that bind only the host name
    public static ArrayList getHistory(BajaContext bc,
                                        Connection conn,
                                        String hname,
                                        String[] colKeys,
                                        String sql)
                throws SQLException
    {
        return getHistory(bc, conn, hname, null, null, colKeys,
                            sql);
    }
    
    /**
     * Passes a null extraValue, so at most two parameters are bound.
     */
    public static ArrayList getHistory(BajaContext bc,
                                        Connection conn,
                                        String hname,
                                        String searchType,
                                        String[] colKeys,
                                        String sql)
                throws SQLException
    {
        return getHistory(bc, conn, hname, searchType, null, colKeys,
                            sql);
    }
    
    /**
     * Binds hname at position 1, then searchType at 2 and extraValue at 3, each only when
     * non-null, so the SQL must hold exactly as many placeholders as the non-null values supplied.
     * Returns an empty list when no row matches.
     */
    public static ArrayList getHistory(BajaContext bc,
                                        Connection conn,
                                        String hname,
                                        String searchType,
                                        String extraValue,
                                        String[] colKeys,
                                        String sql)
                throws SQLException
    {
         ArrayList  searchRows = new ArrayList();
         OraclePreparedStatement stmt = null;
         OracleResultSet rs = null;
         HistoryDataObject hobj = null;
         Timestamp ts = null;  
         // The cast requires an Oracle JDBC connection; any other Connection type throws
         // ClassCastException before a statement is prepared.
         OracleConnection oconn = (OracleConnection)conn;
         try
         {
             stmt = (OraclePreparedStatement)oconn.prepareStatement(sql);
             stmt.setString(1,hname);
             
             if (searchType != null)
                 stmt.setString(2,searchType);
             
             if (extraValue != null)
                 stmt.setString(3,extraValue);
             
             rs = (OracleResultSet)stmt.executeQuery();
                          
             while (rs != null && rs.next())
             {  
                // Adding elements to the row.
                ArrayMap row = new ArrayMap();
                // Key i is read from result column i + 1 because JDBC indexes from 1; a key array
                // shorter than the select list drops trailing columns, and a longer one makes the
                // read throw SQLException.
                for (int i = 0; i < colKeys.length; i++)
                {  
                   // Keys such as LBL_DELTATIME and LBL_UPDATETIME are read as timestamps and
                   // turned into strings through NLSUtil with the BajaContext; every other column
                   // is stored as its string value.
                   if (colKeys[i].endsWith("TIME"))
                   {    
                        Timestamp tStamp = rs.getTimestamp(i + 1);  
                        String zStr = NLSUtil.getFormattedDate(bc,tStamp);
                        row.put(colKeys[i],zStr);
                   }    
                   else   
                         row.put(colKeys[i],rs.getString(i + 1));
                }
                // Each row map, keyed by label, becomes one HistoryDataObject, added in the order
                // the result set returns rows.
                hobj = new HistoryDataObject(row);
                searchRows.add(hobj);         
             }
         } 
         finally
         {
             // Runs after success and after any exception, so the statement and result set are
             // released; either may still be null if preparing or executing failed.
             JDBCUtil.close(stmt, rs);
         }   
         
         return searchRows;
    }
 
}
