package oracle.sysman.eml.storage.common;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Base modelbean for storage history data, to be extended by the
 * layer specific history model beans.
 *   
 **/
public abstract class StorageHistoryBaseModelBean extends StorageBaseModelBean
{         
  /**
   * Returns the name of the stored procedure to be invoked to retrieve history summary information.
   * 
   * @return the call string of the history summary procedure
   */
  abstract public String getHistorySummaryProcName();

  public StorageHistoryBaseModelBean()
  {
    super();
  }
  

  /**
   * Constructs a modelbean instance with the period passed in.
   *  
   * @param selectedPeriod
   */
  public StorageHistoryBaseModelBean(String selectedPeriod)
  {
    // Only this constructor sets the period; with the no-argument constructor it stays null until
    // setPeriodSelected is called, and that null is what gets bound as the period parameter.
    m_periodSelected = selectedPeriod;
  }
  
  /**
   * Sets the period for which history data is retrieved.
   * @param selectedPeriod
   */
  public void setPeriodSelected(String selectedPeriod)
  {
    m_periodSelected = selectedPeriod;
  }
  

  
  /* (non-Javadoc)
   * @see oracle.sysman.eml.storage.common.StorageBaseModelBean#setModelData(java.sql.Connection, java.lang.String, java.lang.String)
   */
  public void setModelData(Connection conn, String targetName, String targetType)
      throws SQLException, RepositoryOperationException
  {
    
    
    
    if (s_logger.isDebugEnabled())
    {
      s_logger.debug("Inside StorageHistoryBaseModelBean.setModelData");
    }
    
    OracleConnection  connection = (OracleConnection  ) conn;
        
    ResultSet storageHistorySummaryRset = null;
    ResultSet storageHistoryStatsRset = null;
    OracleCallableStatement stmt = null;
    try
    {
      // Get an instance of the callable statement defined for retrieving the history summary data
      stmt = (OracleCallableStatement) connection.prepareCall(getHistorySummaryProcName());
      
      // The three IN values bind to placeholders 1 to 3 in the order target name, target type,
      // period; the eight OUT entries bind to placeholders 4 to 11, so the procedure call string
      // must declare exactly eleven placeholders in that order.
      Object[] objects = StorageUtil.executeStatement(
          connection,
          stmt,
          new int[] {
              1, // in cur_target_name varchar := NULL,
              1, // in cur_target_type varchar:= NULL,
              1  // in cur_period varchar (128) := '1M'
          },
          new Object[] {
              targetName, // -- target name
              targetType, // -- target type
              m_periodSelected // -- in cur_period
          },
          new int[] {
              1, // in cur_target_name varchar := NULL
              2, // in cur_target_type varchar:= NULL
              3  // in cur_period
          },
          new int[] {
              1, // out varchar2,
              4, // out timestamp,
              6, // out refcursor,
              6, // out refcursor,
              1,  // out storage size unit
              4, // out xAxis min date
              4, // out xAxis max date
              1  // out Y/N
          },
          new int[] {
              4, // inout varchar2,  out storage provisioning timezone region
              5, // inout timestamp, out last refresh dash board time
              6, // inout refcursor, OUT in_hist_summary_rset
              7, // inout refcursor, OUT in_hist_stat_rset
              8, // out storage size unit
              9, // out xAxis min date
              10, // out xAxis max date
              11  // inout Y/N
          },
          null);
       
          // Results come back in the order the OUT parameters were listed, so each cast below must
          // stay aligned with the matching entry in the OUT type and index arrays.
          int i = 0;
          m_targetTimeZoneRegion  = (String) objects[i++];
          m_collectionTimestamp   = (Timestamp) objects[i++];         
          // Both cursors stay open until the finally block closes them, so they have to be read
          // into lists before this method returns.
          storageHistorySummaryRset = (ResultSet) objects[i++];
          storageHistoryStatsRset   = (ResultSet) objects[i++];
          m_storageUnit                 = (String) objects[i++];
          m_xAxisMinDate                = (Timestamp) objects[i++];
          m_xAxisMaxDate                = (Timestamp) objects[i++];
          // A null here is later reported as "Y" by getStorageHistoryEnabledFlag.
          m_storageHistoryEnabled       = (String) objects[i++];
                
          // Process the ResultSet returned by the above procedure to return the list.
          m_storageHistoryStats =
            StorageUtil.getResultsFromResultSet(
              storageHistoryStatsRset,
                new int[] {1,7,7,7,7});
            
          // Process the ResultSet returned by the above procedure to return the list.
          m_storageHistorySummary =
            StorageUtil.getResultsFromResultSet(
              storageHistorySummaryRset,
              getHistoryChartColumnTypes() );

          if (s_logger.isDebugEnabled()) 
          {
            s_logger.debug(toString());
          }

    }
    finally
    {
      // The statement and both cursors are closed even when execution or parsing fails; any of
      // them may still be null at this point.
      JDBCUtil.close(stmt);
      JDBCUtil.close(storageHistorySummaryRset);
      JDBCUtil.close(storageHistoryStatsRset);
    }
  }
  
  /**
   * Sub modelbeans would override this method if they have more
   * than 2 value columns in their output.
   */
  public int[] getHistoryChartColumnTypes()
  {
    // The first value is the time column and the rest are value columns, so subclasses with more
    // chart series return a longer array, one type per extra column.
    return new int[] {4,7,7};
  }

  public ArrayList getStorageHistoryStats()
  {
    return m_storageHistoryStats;
  }
  
  public ArrayList getStorageHistorySummary()
  {
    return m_storageHistorySummary;
  }
  
  public String getStorageUnit()
  {
    return m_storageUnit;
  }
  
  public Timestamp getCollectionTimestamp()
  {
    return m_collectionTimestamp;
  }
  
  public Date getMinTimeSeriesDate()
  {
    return m_xAxisMinDate;
  }
  
  public Date getMaxTimeSeriesDate()
  {
    return m_xAxisMaxDate;
  }
  
  public void setStorageHistoryEnabledFlag(String storageHistoryEnabledFlag)
  {
    m_storageHistoryEnabled = storageHistoryEnabledFlag;
  }
  
  public String getStorageHistoryEnabledFlag()
  {
    // A null flag is reported as "Y", so history counts as enabled when nothing has set the flag.
    if (m_storageHistoryEnabled == null)
    {
      // Treat a missing flag as enabled
      return "Y";
    }
    return m_storageHistoryEnabled;
  }

  /**
   * @return the targetTimeZoneRegion
   */
  public String getTargetTimeZoneRegion()
  {
    return m_targetTimeZoneRegion;
  }

  // Logger
  private static final Category s_logger = Category.getInstance(StorageHistoryBaseModelBean.class);

  // Time zone region of the target
  private String m_targetTimeZoneRegion;

  // timestamp to indicate when collection occurred
  private Timestamp m_collectionTimestamp;

  /**
   * History statistics rows.
   */
  private ArrayList m_storageHistoryStats;



  /**
   * History summary rows used for the chart.
   */
  private ArrayList m_storageHistorySummary;

  private String  m_periodSelected;
  
  private String m_storageUnit;
  
  /**
   * Declared as Date but filled with Timestamp values from the procedure.
   */
  private Date m_xAxisMinDate, m_xAxisMaxDate;

  private String m_storageHistoryEnabled;


}
