/*
 * Loads ASM storage rows for one host target from the repository. setModelData calls
 * storage_ui_host_pkg.get_host_asm_storage with the target name, the type and the unit "GB". It
 * takes the cursor returned at the fourth placeholder and copies its rows into the list that
 * getASMStorageData returns. The getter yields null until setModelData has completed.
 */
package oracle.sysman.eml.storage.host;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.storage.common.StorageBaseModelBean;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class HostStorageASMModelBean extends StorageBaseModelBean
{
  HostStorageASMModelBean()
  {
  }
  
  public void setModelData(Connection conn, String targetName, String targetType)
      throws SQLException, RepositoryOperationException
  {  
      if (s_logger.isDebugEnabled())
      {
        s_logger.debug("Inside HostStorageASMModelBean.setModelData");
      }
      
      OracleConnection connection = (OracleConnection)conn;
      
      ResultSet asmStorageRset                  = null;;
      OracleCallableStatement stmt             = null;

      try
      {             
          stmt = (OracleCallableStatement)connection.prepareCall("begin storage_ui_host_pkg.get_host_asm_storage( ?, ?, ?, ? ); end;");
          
          // The first three placeholders are bound from the name, type and unit; the fourth comes
          // back as objects[0].
          Object []objects = StorageUtil.executeStatement(
              connection,
              stmt,
              new int[] {1, 1, 1},
              new Object[] {targetName, targetType, "GB"},
              new int[] {1, 2, 3},
              new int[] {6},
              new int[] {4},
              null);
          
          asmStorageRset = (ResultSet)objects[0];
         
          // There is one read code per result column: five columns, with the name column read
          // using a different code from the four size columns.
          m_asmStorageData = StorageUtil.getResultsFromResultSet(asmStorageRset,
              new int[] {1, 7, 7, 7, 7}
          );
          
      }
      finally
      {
         // The finally block releases both the statement and the cursor even when the call fails.
         JDBCUtil.close(stmt);
         JDBCUtil.close(asmStorageRset);
      }
  }
  
  public ArrayList getASMStorageData()
  {
    return m_asmStorageData;
  }
      
  /**
   * Stays null until setModelData has read the cursor.
   */
  private ArrayList m_asmStorageData;
  private static final Category s_logger =
    Category.getInstance(HostStorageASMModelBean.class);
}
