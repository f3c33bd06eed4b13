/*
 * Stores a history-enabled flag for a storage group target in the repository: it reads the target
 * name and type from the request, passes them with the caller's flag to
 * storage_ui_group_pkg.set_group_history_flag, and commits.
 */
package oracle.sysman.eml.storage.group;

import java.sql.SQLException;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;

public class StorageHistoryEnablerModelBean
{
  StorageHistoryEnablerModelBean()
  {
  }
    
  public void setStorageHistoryEnablingFlag(PageInfo pageInfo, String storageHistoryEnabledFlag)
      throws SQLException, RepositoryOperationException
  {  
      HttpServletRequest request     = pageInfo.getServletRequest();
      ServletContext servletContext  = pageInfo.getServletContext();
      
      // Both values come straight from request parameters and are passed on unchecked, so a
      // missing parameter reaches the procedure as null.
      String target = request.getParameter("target");
      String type   = request.getParameter("type");
      
      OracleConnection connection = null;
                    
      connection = TrackUtilities.getConnection(servletContext, request);     
      String callableStmt = "begin storage_ui_group_pkg.set_group_history_flag( ?, ?, ? ); end;";
      int[] paramTypes = new int[] {1, 1, 1};
      Object[] params = new Object[] {target, type, storageHistoryEnabledFlag};
      int[] outValuePositions = new int[] {1, 2, 3};          
      TrackUtilities.executeCallableStatement(connection, callableStmt, paramTypes, params, outValuePositions, null, null);    
      // The commit makes the procedure's change persist on this connection.
      connection.commit();     
  } 

}
