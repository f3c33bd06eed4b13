/*
 * Loads database storage rows and instance counts for one host target. setModelData calls
 * storage_ui_host_pkg.get_host_db_storage with the name, the type and "GB". It reads the non-RAC
 * count, the RAC count and a cursor from the last three placeholders, then reads the cursor with a
 * column layout that depends on the counts. The counts stay 0 and the list null until a load sets
 * them.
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

public class HostStorageDBListModelBean extends StorageBaseModelBean
{
  HostStorageDBListModelBean()
  {
  }
  
  public void setModelData(Connection conn, String targetName, String targetType)
      throws SQLException, RepositoryOperationException
  {  
      if (s_logger.isDebugEnabled())
      {
        s_logger.debug("Inside HostStorageDBListModelBean.setModelData");
      }
      
      OracleConnection connection = (OracleConnection)conn;
      
      ResultSet dbStorageRset                  = null;
      ResultSet hostDBListResourceTypesRset    = null;
      OracleCallableStatement stmt             = null;
    
      try
      {             
          stmt = (OracleCallableStatement)connection.prepareCall("begin storage_ui_host_pkg.get_host_db_storage( ?, ?, ?, ?, ?, ? ); end;");
          
          // Placeholders 1 to 3 are inputs; 4, 5 and 6 come back as objects[0], objects[1] and
          // objects[2] in that order.
          Object []objects = StorageUtil.executeStatement(
              connection,
              stmt,
              new int[] {1, 1, 1},
              new Object[] {targetName, targetType, "GB"},
              new int[] {1, 2, 3},
              new int[] {2, 2, 6},
              new int[] {4, 5, 6},
              null);
          
          // A null count leaves the field at its previous value, which is 0 on a fresh bean.
          if (objects[0] != null)
             m_nonRacDBCount = ((Integer)objects[0]).intValue();
          if (objects[1] != null)
             m_racDBCount = ((Integer)objects[1]).intValue();
           
          dbStorageRset = (ResultSet)objects[2];
          
          // if the host has either single instance or RAC's in the host, then display only one table
          if ((m_nonRacDBCount > 0 && m_racDBCount <= 0) ||
              (m_nonRacDBCount <= 0 && m_racDBCount > 0) ||
               (m_nonRacDBCount == 0 && m_racDBCount == 0))
          {
            m_dbStorageData = StorageUtil.getResultsFromResultSet(dbStorageRset,
                new int[] {1, 7, 7}
            );           
          }
          
          // now if the host has single instances and as well as RAC's in it, then define the structure
          if (m_nonRacDBCount > 0 && m_racDBCount > 0)
          {
            m_dbStorageData = StorageUtil.getResultsFromResultSet(dbStorageRset,
                new int[] {1, 1, 7, 7, 1}
            );              
          }

      }
      finally
      {
         JDBCUtil.close(stmt);
         JDBCUtil.close(dbStorageRset);
      }
  }
  
  public ArrayList getDBStorageData()
  {
    return m_dbStorageData;
  }
  
  public int getRacDBCount()
  {
    return m_racDBCount;
  }
  
  public int getNonRacDBCount()
  {
    return m_nonRacDBCount;
  }
   
  private ArrayList m_dbStorageData;
  private int m_racDBCount, m_nonRacDBCount;
  private static final Category s_logger =
    Category.getInstance(HostStorageDBListModelBean.class);
}
