/*
 * Database checks for forms targets, each opening a connection from the request through
 * GenSvcUtil. isFormsEUM runs a PL/SQL call that returns an integer through an out parameter, and
 * isOracleEbs counts matching type property rows. Both return false on null arguments or on any
 * caught exception, time the statement only when debug logging is on, and close their JDBC
 * resources in finally.
 */
package oracle.sysman.eml.formsapp;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is util class for fetching Forms config.
 * 
 */
public class FormsappUtil
{
  // ---------------------------------------
  // Class attributes
  // ---------------------------------------
  private static final Category m_log = Category.getInstance(FormsappUtil.class);

  /**
   * Three bind positions: target name and target type are inputs, and the third is the integer out
   * parameter.
   */
  private static final String IS_FORMS_EUM = "BEGIN  " +
		  "emd_mntr_user.isFormsEUM(?, ?, ?)" +
		  ";END;";

  /**
   * Binds target type, property name and property value in that order; a count above zero means a
   * matching row exists.
   */
  private static final String IS_ORACLE_EBS = "SELECT count(1) FROM mgmt_type_properties WHERE target_type = ? AND property_name = ? AND property_value = ? ";


  /**
   * This method checks whether forms end-user monitoring is enabled for the target <br>
   * @param  request
   * @param  targetName
   * @param  targetType
   */
  public static boolean isFormsEUM(HttpServletRequest request, String targetName, String targetType)
  {
    // Returns false without touching the database when any argument is null.
    if (request == null || targetName == null || targetType == null)
    {
      return false;
    }
    
    OracleConnection           conn         = null;
    OracleCallableStatement    stmt         = null;
    int                        iBind        = 1;
    Integer                    isFormsEum   = null;
    
    try
    {
      conn = GenSvcUtil.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall(IS_FORMS_EUM);
      stmt.clearParameters();      
      // After the two inputs iBind is 3, so the out parameter is registered and later read at
      // position 3.
      stmt.setString(iBind++, targetName);
      stmt.setString(iBind++, targetType);
      
      stmt.registerOutParameter (iBind, java.sql.Types.INTEGER);

      Date dateStart = null;
      // dateStart is only set when debug is enabled; the elapsed time is then computed in seconds,
      // for example 1500 ms gives 1.5.
      if(m_log.isDebugEnabled())
      {
          dateStart = new Date (System.currentTimeMillis ());
          m_log.debug("==================================");
          m_log.debug("PL/SQL stmt " + "IS_FORMS_EUM" + ":" + IS_FORMS_EUM);
      }
      stmt.execute();
      if(m_log.isDebugEnabled())
      {
          Date dateEnd = new Date (System.currentTimeMillis ());
          float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime ())/1000;
          m_log.debug("   Elapsed Time:  " + iElapsed + " seconds");
          m_log.debug("==================================");
      }
      // isFormsEum stays null if execute or an earlier step throws, which makes the method return
      // false.
      isFormsEum = new Integer(stmt.getInt(iBind));
    } catch (GenSvcException gsex)
    {
      // A GenSvcException is passed to GenSvcUtil.handleException with the request, while
      // SQLException is only logged.
      GenSvcUtil.handleException(request, gsex);
    } catch (SQLException sqlex)
    {
      String msg = "SQLException message: " + sqlex.getMessage();
      m_log.error("SQLException", sqlex);
    } finally
    {
      // Runs on both success and failure paths.
      JDBCUtil.close(conn, stmt);
    }

    // Only a positive value counts as enabled; zero or a negative result returns false.
    if (isFormsEum != null && isFormsEum.intValue() > 0)
    {
      return true;
    }
    else
    {
      return false;
    }
    
  }

  /**
   * This method checks whether the target type is flagged as an Oracle EBS service <br>
   * @param  request
   * @param  targetType
   */
  public static boolean isOracleEbs(HttpServletRequest request, String targetType)
  {
    if (request == null || targetType == null)
    {
      return false;
    }
    
    OracleConnection           conn         = null;
    OraclePreparedStatement    stmt         = null;
    ResultSet                  cursor       = null;
    int                        iBind        = 1;
    int                        isEbsService = 0;
    
    try
    {
      conn = GenSvcUtil.getConnection(request);
      stmt = (OraclePreparedStatement) conn.prepareStatement(IS_ORACLE_EBS);
      // The property name is fixed to "isEbsService" and the value to "1", so only type properties
      // explicitly set to "1" are counted.
      stmt.setString(iBind++, targetType);
      stmt.setString(iBind++, "isEbsService");
      stmt.setString(iBind++, "1");

      Date dateStart = null;
      if(m_log.isDebugEnabled())
      {
          dateStart = new Date (System.currentTimeMillis ());
          m_log.debug("==================================");
          m_log.debug("PL/SQL stmt " + "IS_ORACLE_EBS" + ":" + IS_ORACLE_EBS);
      }
      cursor = stmt.executeQuery();
      if(m_log.isDebugEnabled())
      {
          Date dateEnd = new Date (System.currentTimeMillis ());
          float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime ())/1000;
          m_log.debug("   Elapsed Time:  " + iElapsed + " seconds");
          m_log.debug("==================================");
      }

      // The count query yields one row; the loop keeps the last value read, and isEbsService stays
      // 0 if no row is read.
      while (cursor.next())
      {
        isEbsService = cursor.getInt(1);
      }
      
    } catch (GenSvcException gsex)
    {
      GenSvcUtil.handleException(request, gsex);
    } catch (SQLException sqlex)
    {
      String msg = "SQLException message: " + sqlex.getMessage();
      m_log.error("SQLException", sqlex);
    } finally
    {
      // Closes the cursor as well as the statement and connection.
      JDBCUtil.close(conn, stmt, cursor);
    }

    // A count of zero, or a query that failed before the read, returns false.
    if (isEbsService > 0)
    {
      return true;
    }
    else
    {
      return false;
    }
    
  }
}
