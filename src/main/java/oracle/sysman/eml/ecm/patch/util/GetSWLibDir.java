package oracle.sysman.eml.ecm.patch.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * <b>DESCRIPTION :</b> Utility method to retrieve the Data directory names from a 
 *  repository.  A data directory contains data for Software Library objects and types.
 * <br>
 */
public class GetSWLibDir
{
  /**
   * <b>DESCRIPTION : </b>Convenience method to retrieve the OMS software library storage directories
   * corresponding to a specific DB connection.
   * <b>USAGE : </b>Calling code is responsible for providing a valid database connection.  This
   * connection is assumed to represent a valid Management Repository database.
   * @param conn a Database connection.
   * @return an array of directory names (pathnames), or null if none are found.
   * @throws SQLException to indicate a problem during Access.
   */
  public static String[] getSoftwareLibraryDirectories(Connection conn) throws SQLException
  {
    PreparedStatement stmt = null;
    ResultSet set = null;
    String[] retArray= null;

    try 
    { 
      String selectStatement;
      // DISTINCT collapses repeated paths, so each directory appears once in the result.
      selectStatement = "select distinct FILEPATH from MGMT_SWLIB_DATA_DIRECTORIES";
      stmt= conn.prepareStatement(selectStatement);
      set = stmt.executeQuery();
      Vector directories = new Vector(); 

      while (set.next()) 
      { 
        directories.addElement(set.getString("FILEPATH"));
      }  
      // An empty table gives null, not an empty array, as the Javadoc says; callers must check for
      // null.
      if(directories.size()>0)
        retArray = (String[])directories.toArray(new String[0]);
    } 
    catch(SQLException e) 
    { 
      // Rethrown unchanged; the finally block still closes the statement and result set first.
      throw e;
    } 
    finally 
    {
      // Close Cursor and statement
      JDBCUtil.close(stmt, set);
    }
    return retArray; 
  } 
}
