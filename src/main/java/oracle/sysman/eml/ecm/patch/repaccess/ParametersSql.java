package oracle.sysman.eml.ecm.patch.repaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is wrapper around the Parameters table
 *
 */
public class ParametersSql
{

    private static final Category logger = Category.getInstance("eml.ecm.patch");
    /**
     * The name of the parameter that stores Patch Search url
     */
    public static final String PATCH_SEARCH_URL = "Patch_Search_URL";
    
    /**
     * The name of the parameter that stores Maximum number of patches in cache
     */
    public static final String PATCH_CACHE_MAX = "Patch_Cache_Max";

    /**
     * The name of the parameter that stores How patch should be validated
     */
    public static final String PATCH_VALIDATION = "Patch Validation";

    /**
     * Insert first and, on a unique-key violation (ORA-00001), update the existing row instead, so
     * the call acts as an upsert keyed on parameter_name. The update changes only the value; the
     * comment of an existing row is kept. Any other error rolls back and is raised again to the
     * caller.
     */
    private static final String setParameter =
                                    "DECLARE "
                                  +" vName VARCHAR2(32) := ?; "
                                  +" vValue VARCHAR(256) := ?; "
                                  +" vComment VARCHAR(256) := ?; "
                                  +" unique_constraint EXCEPTION; "
                                  +" PRAGMA EXCEPTION_INIT(unique_constraint, -1); "
                                  +"BEGIN "
                                  +" INSERT INTO MGMT_PARAMETERS ("
                                  +"    parameter_name, parameter_value, parameter_comment ) "
                                  +" VALUES ("
                                  +"    vName, vValue, vComment ); "
                                  +" COMMIT; "
                                  +" EXCEPTION "  
                                  +"  WHEN unique_constraint THEN "
                                  +" UPDATE MGMT_PARAMETERS "
                                  +"  SET parameter_value = vValue "
                                  +" WHERE parameter_name = vName; "
                                  +" COMMIT; "
                                  +"  WHEN OTHERS THEN "
                                  +" ROLLBACK; "
                                  +" RAISE; "
                                  +"END;";
    private static final String getParameter =
                        "SELECT parameter_name, parameter_value "
                       +" FROM MGMT_PARAMETERS WHERE parameter_name = ? ";
    

    /**
     * This method returns the value of a Parameter
     * @param conn   - the database connection
     * @param parameterName - the name of the parameter
     * @return String - the Value of the parameter
     * @throws SQLException
     */
    public static String getParameterValue(Connection conn, String parameterName)
    throws SQLException
    {
       PreparedStatement stmt = null;
       ResultSet rs = null;
       String sql = getParameter;
       String name = null;
       String value = null;
       try
        {
            stmt = conn.prepareStatement(sql);
            stmt.setString(1, parameterName );
            rs = stmt.executeQuery();
           
            // Parameter names are expected to be unique, so at most one row is read; if several
            // matched, the last one's value would win. With no match the method returns null.
            while (rs.next() )
            {
        
                name = rs.getString( 1 );
                value = rs.getString( 2 );
                    
            }
        }
       finally
       {
           // Closes the statement and result set even when the query throws.
           JDBCUtil.close(stmt,rs);
       }
       return value;
    }

        /**
         * Sets the value of a parameter
         * @param conn   - the database connection
         * @param parameterName - the name of the parameter
         * @param parameterValue - the value for the parameter
         * @throws SQLException
         */
        public static void setParameterValue(
                                                                                        Connection conn, 
                                                                                        String parameterName,
                                                                                        String parameterValue
                                                                                )
                throws SQLException      
            {
                if (logger.isDebugEnabled())
                {
                    StringBuffer log = new StringBuffer();
                    log.append("ParameterName:").append(parameterName).append(";");
                    log.append("ParameterValue:").append(parameterValue);
                    logger.debug(log);
                }
                PreparedStatement stmt = null; 
                String sql = setParameter;
                String listeners = null; 
                // Null or empty values are skipped without touching the table, so a parameter
                // cannot be cleared through this method.
                if ((parameterValue != null) && (parameterValue.length() != 0))
                {

                    try
                    {
                        // Auto-commit is turned off because the PL/SQL block commits or rolls back
                        // itself; the connection is left with auto-commit off afterwards.
                        conn.setAutoCommit(false);
                        stmt = conn.prepareStatement(sql);


                        stmt.setString(1, parameterName);
                        stmt.setString(2, parameterValue);
                        // The comment is only used when a new row is inserted.
                        stmt.setString(3, "");
                        stmt.executeUpdate();

                    }
                    finally
                    {

                        // The statement is closed even when the block raises an error.
                        JDBCUtil.close( stmt );

                    }

                    logger.debug("Done");
                }
            }

}
