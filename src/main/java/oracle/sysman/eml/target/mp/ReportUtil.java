/*
 * Runs the database calls behind the per-type homepage reports. getUIReports reads them through a
 * procedure that returns a cursor, addUIReport and deleteUIReport call procedures to change them,
 * and hasReports checks whether any row exists for a type. Each method uses the caller's
 * connection, closes only the statements and result sets it opens, and lets SQLException reach the
 * caller.
 */
package oracle.sysman.eml.target.mp;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Set;
import java.util.TreeSet;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.util.jdbc.JDBCUtil;

public class ReportUtil
{
  public static final String GET_REPORTS = "begin mgmt_mp_homepage.get_reports(?, ?); end;";
  public static final String ADD_REPORT = "begin mgmt_mp_homepage.add_report(?, ?, ?, ?, ?); end;";
  public static final String DELETE_REPORT = "begin mgmt_mp_homepage.delete_report(?, ?, ?); end;";
  /**
   * DISTINCT limits the result to at most one row per type.
   */
  public static final String HAS_REPORT =  "select distinct target_type from mgmt_mp_homepage_reports where target_type = ? ";
  
  public static Set  getUIReports(Connection conn, String type) throws SQLException
  {
    Set reports = new TreeSet();

    OracleCallableStatement stmt = null;
    ResultSet rs = null;
    
    try
    {
      stmt = (OracleCallableStatement)conn.prepareCall(GET_REPORTS);
      stmt.setString(1, type);
      // Parameter 2 is an OUT ref cursor; after execute, getCursor(2) yields rows of type, title,
      // owner and order.
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.execute();
      rs = stmt.getCursor(2);
      // Rows are fetched from the cursor 100 at a time.
      rs.setFetchSize(100);
    
      while (rs.next())
      {
          String           dbType = (String)rs.getString(1);
          String     reportTitle  = (String)rs.getString(2);
          String     reportOwner  = (String)rs.getString(3);
          int reportOrder = rs.getInt(4);
          
          // The TreeSet keeps reports sorted and drops any that compare equal to one already
          // added.
          reports.add(new HomepageReport(reportTitle, reportOwner, reportOrder));
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    
    return reports;
  }
  
  public static void addUIReport(Connection conn, String type, String reportTitle, String reportOwner, String reportOrder)  throws SQLException
  {
    CallableStatement stmt = null;

    try
    {
       stmt = conn.prepareCall(ADD_REPORT);
       stmt.setString(1, type);
       stmt.setString(2, reportTitle);
       stmt.setString(3, reportOwner);
       // The order is bound as a string here, while getUIReports reads it back with getInt.
       stmt.setString(4, reportOrder);
       stmt.execute();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }
  
  public static void deleteUIReport(Connection conn, String type, String reportTitle, String reportOwner)  throws SQLException
  {
    CallableStatement stmt = null;

    try
    {
      stmt = conn.prepareCall(DELETE_REPORT);
      stmt.setString(1, type);
      stmt.setString(2, reportTitle);
      stmt.setString(3, reportOwner);
      stmt.execute();
    }
    finally
    {
      JDBCUtil.close(stmt);
    }
  }
  
  public static boolean hasReports(Connection conn, String type) throws SQLException
  {
    boolean        hasReports = false;
    PreparedStatement  stmt  = null;
    ResultSet          rset  = null;

    try
    {
      stmt = conn.prepareCall(HAS_REPORT);

      stmt.clearParameters();

      int iBind = 1;

      stmt.setString(iBind++, type );

      rset = stmt.executeQuery();

      // report available if result contains a line
      if (rset != null && rset.next())
        hasReports = true;
    }
    finally
    {
      JDBCUtil.close(stmt, rset);
    }

    return hasReports;
  }
}
