/*
 * Runs the PL/SQL callable statement prepared for a row and its action. One DELETE error is
 * absorbed after being logged; any other SQLException is logged as a load error where the
 * repository's checks mark it fatal, then rethrown.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import org.apache.log4j.Category;

public class PLSQLHandler
{
  private XMLLoaderContext m_ctxt = null;
  private static final int INVALID_PARAM_ERROR = 20233;
  public static final Category m_log =  Category.getInstance("eml.XMLLoader.PLSQLHandler");

  public PLSQLHandler(XMLLoaderContext ctxt)
  {
    m_ctxt = ctxt;
  }

  public void rowsetBegin()
  {

  }

  public void handleRow( String version, String protocolVer, String tableName, HashMap columnValueList, String action)
    throws RetryLoadException, Exception
  {
    TableStatements tblStmt = null;
    int rowsUpdated = 0;
    Connection conn = m_ctxt.getConnection();

    tblStmt = m_ctxt.getTableStatements(tableName, protocolVer, columnValueList, action );
    try
    {
      conn = m_ctxt.getConnection();
      tblStmt.plsqlCS.execute();
    }
    catch(SQLException ex)
    {
      // A DELETE failing with INVALID_PARAM_ERROR is recorded as a load error and the row is
      // skipped, with no rollback.
      if ( ("DELETE".equals(action)) &&
          (ex.getErrorCode() == INVALID_PARAM_ERROR))
      {
        // Do not re throw ORA-20233.
        m_ctxt.logLoadError(ex, null);
        return;
      }

      if ( m_log.isDebugEnabled() )
      {
        m_log.debug("SQLException while executing PLSQL proc", ex);
      }

      // Codes above 20000 are checked as application errors and lower codes as Oracle errors. Only
      // the fatal ones are logged, and every such error is rethrown regardless.
      if (ex.getErrorCode() > 20000)
      {
        if( XMLLoader.isFatalApplicationError(ex.getErrorCode()) )
        {
          m_ctxt.logLoadError(ex, null);
        }
      }
      else if ( XMLLoader.isFatalOracleError(ex.getErrorCode()) )
      {
        m_ctxt.logLoadError(ex, null);
      }

      // rethrow the SQLException to
      // trigger the rollback of the transaction
      throw ex;
    }
  }

  public void rowsetEnd()
  {
  }
}
