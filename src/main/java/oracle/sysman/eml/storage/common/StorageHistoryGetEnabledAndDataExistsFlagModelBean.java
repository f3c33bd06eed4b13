package oracle.sysman.eml.storage.common;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Retrieves Y/N for the storage history enabled and data exists flags,
 * along with the refresh job information.
 *   
 **/
public class StorageHistoryGetEnabledAndDataExistsFlagModelBean extends StorageBaseModelBean
{
  public void setModelData(Connection con, String targetName, String targetType)
      throws SQLException, RepositoryOperationException
         {
           // The statement is prepared before the try block, so if prepareCall fails there is
           // nothing to close.
           OracleCallableStatement stmt = null;
           // Get an instance of the callable statement defined for getting the flags.
           stmt = (OracleCallableStatement) con.prepareCall(
             "begin storage_ui_common_pkg.get_hist_enabled_exists_flag(" +
             "  ?, ?, ?, ?, ?, ?, ?" +
             " ); end;"
              );
           try
           {
             // The two IN values bind to placeholders 1 and 2, and the five OUT values bind to 3
             // through 7 in the order they are read back below.
             Object[] objects = StorageUtil.executeStatement(
               (OracleConnection) con,
               stmt,
               new int[] {
                 1, // in varchar2  target_name,
                 1  // in varchar2  target_type
               },
               new Object[] {
                 targetName,
                 targetType
               },
               new int[] {
                 1, // in varchar2  target_name,
                 2  // in varchar2  target_type
               },
               new int[] {
                 1, // out history enabled flag
                 1, // out history data exists flag
                 1, // out refresh job name
                 1, // out refresh job execution id
                 2  // out refresh job status
                 
               },
               new int[] {
                 3, // out history enabled flag
                 4, // out history data exists flag
                 5, // out refresh job name
                 6, // out refresh job execution id
                 7  // out refresh job status
               },
               null
               
             );
             int i = 0;
             m_historyEnabledFlag      = (String) objects[i++];
             m_historyDataExistsFlag   = (String)objects[i++];
             m_refreshJobName          = (String) objects[i++];
             m_refreshJobExecId        = (String) objects[i++];
             // The fifth OUT parameter uses type code 2 and is cast to Integer, not String.
             m_refreshJobStatus        = (Integer) objects[i++];
             // Reset on every call, so a null status leaves the job reported as not running.
             m_refreshJobRunning       = false;
             if (null!= m_refreshJobStatus)
             {
               // A status of -1 means no job is running; any other non-null value marks the
               // refresh job as running.
               if ((long)-1 != m_refreshJobStatus.intValue())
               {
                 m_refreshJobRunning = true;
               }
             }
           }
           finally
           {
             JDBCUtil.close(stmt);
           }

  }
  
  public String getStorageHistoryEnabledFlag()
  {
    return m_historyEnabledFlag;
  }
  
  public String getHistoryDataExistsFlag()
  {
    return m_historyDataExistsFlag;
  }
  
  public boolean getRefreshJobRunningFlag()
  {
    return m_refreshJobRunning;
  }
  
  public Integer getRefreshJobStatus()
  {
    return m_refreshJobStatus;
  }
  
  public String getRefreshJobExecId()
  {
    return m_refreshJobExecId;
  }
  
  public String getRefreshJobName()
  {
    return m_refreshJobName;
  }
  
  private String m_refreshJobName;
  private String m_refreshJobExecId;
  private Integer m_refreshJobStatus;
  private boolean m_refreshJobRunning;
  private String m_historyEnabledFlag;
  private String m_historyDataExistsFlag;
}
