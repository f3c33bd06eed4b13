/*
 * Reads per-key column history rows from a cursor on the parent's statement and exposes each row's
 * values through getters. getKeyData builds a KeyData and keeps it so that close() can release its
 * cursor before the base class cleanup runs. KeyData.next advances the cursor and copies the
 * current row into fields, which the getters then return. The column layout it reads depends on
 * whether setStringType was called first.
 */
package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.emSDK.page.mtrx.ColumnHistoryBaseDB;
import oracle.sysman.emSDK.page.mtrx.GetDataException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Gathers column history key data from the repository.
 * 
 */
public class ColumnHistoryReposDB extends ColumnHistoryBaseDB
{
  private static final Category m_log = Category.getInstance(ColumnHistoryReposDB.class);
  KeyData                       m_keyData;
  
  /** {@inheritDoc} */ @Override
  public ColumnHistoryBaseDB.KeyData
  getKeyData() throws GetDataException
  {
    // Each call replaces the stored KeyData, so only the most recent one is closed by close(). If
    // the constructor throws, the earlier value is kept.
    return m_keyData = new KeyData(this);
  }
  
  /** {@inheritDoc} */ @Override
  public void
  close()
  {
    // Null when getKeyData was never called or its first call failed.
    if (m_keyData != null)
    {
      m_keyData.close();
    }
    
    super.close();
  }
  
  /**
   * Differs from the base class implementation by fetching data from the database, using
   * the cursor of the parent's statement. 
   */
  public class KeyData extends ColumnHistoryBaseDB.KeyData
  {
    ColumnHistoryBaseDB m_parent;
    ResultSet           m_keyInfo;
    /**
     * Stays false until setStringType is called. It selects which column layout next() reads.
     */
    boolean             m_isStringType  = false;
    String              m_keyValue;
    String              m_avg;
    String              m_min;
    String              m_max;
    String              m_curVal;
    String              m_severity;
    String              m_severityGuid;
    Timestamp           m_lastCollectionTime;
    Timestamp           m_lastAlertTime;
	
    public KeyData(ColumnHistoryBaseDB parent) throws GetDataException
    {
      super();
      
      m_parent = parent;
      
      try
      {
        // The result set is output cursor 9 of the parent's statement. On failure the SQLException
        // is recorded on the outer object before it is wrapped and rethrown.
        m_keyInfo = m_parent.getStmt().getCursor(9);
      }
      catch (SQLException e)
      {
        ColumnHistoryReposDB.this.setException(e);
        throw new GetDataException(e);
      }
    }
    
    /** {@inheritDoc} */ @Override
    public boolean
    next() throws GetDataException
    {
      boolean result = false;
      
      try
      {
        result = m_keyInfo.next();

        // Numeric layout: columns 1 to 7 are key, average, minimum, maximum, current value,
        // severity and severity GUID, and column 8 gives the timestamp.
        if (result && !m_isStringType)
        {
          m_keyValue = ColumnHistoryReposDB.this.getString(m_keyInfo, 1);
          m_avg = ColumnHistoryReposDB.this.getString(m_keyInfo, 2);
          m_min = ColumnHistoryReposDB.this.getString(m_keyInfo, 3);
          m_max = ColumnHistoryReposDB.this.getString(m_keyInfo, 4);
          m_curVal = ColumnHistoryReposDB.this.getString(m_keyInfo, 5);
          m_severity = ColumnHistoryReposDB.this.getString(m_keyInfo, 6);
          m_severityGuid = ColumnHistoryReposDB.this.getString(m_keyInfo, 7);
          m_lastCollectionTime = m_keyInfo.getTimestamp(8);
          m_lastAlertTime = m_keyInfo.getTimestamp(8);
        }
        else if (result)
        {
          // String layout has six columns with no average, minimum or maximum. Those fields keep
          // values from earlier numeric rows, or null if there were none.
          m_keyValue = ColumnHistoryReposDB.this.getString(m_keyInfo, 1);
          m_curVal = ColumnHistoryReposDB.this.getString(m_keyInfo, 2);
          m_lastCollectionTime = m_keyInfo.getTimestamp(3);
          m_severity = ColumnHistoryReposDB.this.getString(m_keyInfo, 4);
          m_severityGuid = ColumnHistoryReposDB.this.getString(m_keyInfo, 5);
          m_lastAlertTime = m_keyInfo.getTimestamp(6);
        }
      }
      catch (SQLException e)
      {
        ColumnHistoryReposDB.this.setException(e);
        throw new GetDataException(e);
      }
      
      // False once the cursor is exhausted. The fields then still hold the last row read.
      return result;
    }
    
    /** {@inheritDoc} */ @Override
    public void
    setStringType()
    {
      // Affects only rows read by later calls to next().
      this.m_isStringType = true;
    }
    
    /** {@inheritDoc} */ @Override
    public String
    getKeyValue()
    {
      return m_keyValue;
    }
    
    /** {@inheritDoc} */ @Override
    public String
    getAvgValue()
    {
      return m_avg;
    }
    
    /** {@inheritDoc} */ @Override
    public String
    getMinValue()
    {
      return m_min;
    }
    
    /** {@inheritDoc} */ @Override
	public String
	getMaxValue()	
	{
      return m_max;
    }
    
    /** {@inheritDoc} */ @Override
	public String
	getCurVal()	
	{
      return m_curVal;
    }
    
    /** {@inheritDoc} */ @Override
    public String
    getSeverity()
    {
      return m_severity;
    }
    
    /** {@inheritDoc} */ @Override
    public String
    getSeverityGuid()
    {
      return m_severityGuid;
    }
    
    /** {@inheritDoc} */ @Override
    public Timestamp
    getLastCollectionTime()
    {
      return m_lastCollectionTime;
    }
    
    /** {@inheritDoc} */ @Override
	public Timestamp
	getLastAlertTime()	
	{
      return m_lastAlertTime;
    }
    
    /** {@inheritDoc} */ @Override
    public void
    close()
    {
      // Closes only this object's cursor. The parent's statement is left to the outer class's
      // close().
      JDBCUtil.close(m_keyInfo);
    }
  }
}
