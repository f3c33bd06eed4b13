package oracle.sysman.eml.storage.common;

import java.sql.Connection;
import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;

import org.apache.log4j.Category;

/**  Base model bean for Storage Sections of Server and RAC pages
 */
public abstract class StorageBaseModelBean
{
  /**
   * Default constructor of the class 
   */  
  public StorageBaseModelBean()
  {
  }  

  /**
   * Sets the model data object from the specified connection, target name and target type.
   * Derived classes implement this method to fill in their model data object.
   * 
   * @param conn The java.sql.Connection to be used in order to get the results.
   * @param targetName  The name of the required target
   * @param targetType  The type of the required target
   */
  public abstract void setModelData(Connection conn, String targetName,
                                    String targetType) 
  throws SQLException,
         RepositoryOperationException;


  /**
   * Sets the model data object from the specified PageInfo.
   * This method basically creates a connection from the PageInfo and starts a SQL Trace 
   * if instructed to do so via request parameter. It then invokes the setModelData method
   * and then ends the SQL Trace if instructed to do so via request parameter.
   * 
   * @param pageInfo  The PageInfo object of the requested page.
   */
  public void setModelData(PageInfo pageInfo) 
  throws SQLException,
         RepositoryOperationException
  {
    // The request must carry "target" and "type"; a missing one reaches the abstract setModelData
    // as null, since nothing here checks for it.
    HttpServletRequest    request           = pageInfo.getServletRequest();
    ServletContext        servletContext    = pageInfo.getServletContext(); 
    String                targetName        = request.getParameter ("target");
    String                targetType        = request.getParameter ("type");
    String                sqlTraceIndicator = request.getParameter ("storageSQLTrace");
    OracleConnection      connection        = TrackUtilities.getConnection(servletContext, 
                                                                           request);
    if (s_logger.isDebugEnabled())
    {
      s_logger.debug ("sqlTraceIndicator = " + sqlTraceIndicator);
    } // end of if (s_logger.isDebugEnabled())
    
    // Only the exact string "1" turns tracing on; a null or any other value, including "true",
    // leaves it off.
    if ("1".equals(sqlTraceIndicator))
    {
      String serverProcessID = StorageUtil.startSQLTrace(connection);
      if (s_logger.isDebugEnabled())
      {
        s_logger.debug ("starting trace: server process id: " + serverProcessID);
      } // end of if (s_logger.isDebugEnabled())
    } // end of if ("1".equals(sqlTraceIndicator))

    // The end-trace step below runs even if this call throws, so a trace started above does not
    // stay open on the connection.
    try
    {
      setModelData (connection, targetName, targetType);
    }
    finally
    {
      // The same parameter is tested again so that a trace is ended only when one was started above.
      if ("1".equals(sqlTraceIndicator))
      {
        if (s_logger.isDebugEnabled())
        {
          s_logger.debug ("ending trace");
        } // end of if (s_logger.isDebugEnabled())
        StorageUtil.endSQLTrace (connection);
      } // end of if ("1".equals(sqlTraceIndicator))
    }
  }

  /**
   * The logger is keyed by this base class, so debug output from every subclass appears under this
   * one category.
   */
  private static final Category s_logger = Category.getInstance(StorageBaseModelBean.class);
}
