package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.emSDK.page.mtrx.DetailBaseDB;
import oracle.sysman.emSDK.page.mtrx.GetDataException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * DetailBaseDB with the repository specific implementation
 * for the detail data
 */
public class DetailReposDB extends DetailBaseDB
{
   
   /**
    * Only the latest PointData is closed by close; getPointData replaces it without closing the
    * old one.
    */
   PointData m_pointData;     
   /**
    * populate the base data
    * @return
    * @throws GetDataException
    */
   public boolean populate() throws GetDataException
   {
      boolean bSucc = false;
      try
      {
         // The latest value and time are read from outputs 7 and 8 even when the base populate
         // returns false.
         bSucc = super.populate();

         m_latestValue = m_stmt.getString(7);

         m_latestTime   = m_stmt.getTimestamp(8);
         
         return bSucc;
      }
      catch(SQLException sqle)
      {
         setException(sqle);
         throw new GetDataException(sqle);
      }
   }
   /**
    * get the point data
    * @return PointData pointer
    * @throws GetDataException
    */
   public DetailBaseDB.PointData getPointData()
      throws GetDataException
   { 
      m_pointData = new PointData(this);
      return m_pointData;
   }
   
   /**
    * Close the point data and the base data
    */
   public void close()
   {
      if (m_pointData != null)
      {
         m_pointData.close();
      }
      super.close();
   }
   
   /**
    * 
    * @return m_latestValue
    */
   public String getLatestValue()
   {
      return m_latestValue;
   }

   /**
    * 
    * @return m_latestTime
    */
   public Timestamp getLatestTime()
   {
      return m_latestTime;
   }

   
   /**
    * Point data read from the repository cursors
    */
   public class PointData extends DetailBaseDB.PointData
   {
      DetailBaseDB    m_parent;
      ResultSet       m_numericInfo;
      ResultSet       m_stringInfo;
      String          m_val;
      Timestamp m_time;
      /**
       * Numeric rows carry average, minimum and maximum by position; string rows carry a value and
       * timestamp, so m_time is set only by nextString.
       */
      String          m_avg;
      String          m_min;
      String          m_max;

      /**
       * Constructor
       * @param parent
       * @throws GetDataException
       */
      public PointData(DetailBaseDB parent) throws GetDataException
      {
         m_parent = parent;
         m_numericInfo = null;
         m_stringInfo = null;
      }
      
      /**
       * goto next record
       * @return true if there is data, false e.o.f
       * @throws GetDataException
       */
      public boolean nextString() throws GetDataException
      {
         boolean result = false;

         try
         {
            if (m_stringInfo == null)
            {
               // Cursor 16 of the parent statement holds the string values; it is fetched once on
               // first use.
               m_stringInfo =
                  (ResultSet)m_parent.getStmt().getCursor(16);
            }
            result = m_stringInfo.next();
            if (result)
            {
               m_time = DetailReposDB.this.getTimestamp(m_stringInfo);
               m_val = DetailReposDB.this.getString(m_stringInfo, "string_value");
            }
            return result;
         }
         catch (SQLException e)
         {
            DetailReposDB.this.setException(e);
            throw new GetDataException(e);
         }
      }

      /**
       * goto next record
       * @return true if there is data, false e.o.f
       * @throws GetDataException
       */
      public boolean nextNumeric() throws GetDataException
      {
         boolean result = false;

         try
         {
            if (m_numericInfo == null)
            {
               // Cursor 15 holds the numeric aggregates, read as columns 1 to 3: average, minimum,
               // maximum.
               m_numericInfo =
                  (ResultSet)m_parent.getStmt().getCursor(15);
            }
            result = m_numericInfo.next();
            if (result)
            {
               m_avg = DetailReposDB.this.getString(m_numericInfo, 1);
               m_min = DetailReposDB.this.getString(m_numericInfo, 2);
               m_max = DetailReposDB.this.getString(m_numericInfo, 3);
            }
            return result;
         }
         catch (SQLException e)
         {
            DetailReposDB.this.setException(e);
            throw new GetDataException(e);
         }
      }

      /**
       * Get the current string value
       * @return string value
       */
      public String getStringValue()
      {
         return m_val;
      }
      
      /**
       * Get the current string value timestamp
       * @return string timestamp
       */
      public Timestamp getStringTimestamp()
      {
         return m_time;
      }
      
      /**
       * Get the current numeric average value
       * @return numeric value
       */
      public String getAvgValue()
      {
         return m_avg;
      }
      
      /**
       * Get the current numeric min value
       * @return numeric value
       */
      public String getMinValue()
      {
         return m_min;
      }
      
      /**
       * Get the current numeric max value
       * @return numeric value
       */
      public String getMaxValue()
      {
         return m_max;
      }
      
      /**
       * Close the result sets
       */
      public void close()
      {
         // Either cursor may be null if it was never read.
         JDBCUtil.close(m_numericInfo);
         JDBCUtil.close(m_stringInfo);
      }
   }
   
   private static final Category m_log = Category.getInstance(DetailReposDB.class);
   String          m_latestValue;
   Timestamp m_latestTime;
}
