package oracle.sysman.eml.mntr.metrics;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.emSDK.page.mtrx.DetailCurrentBaseDB;
import oracle.sysman.emSDK.page.mtrx.GetDataException;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * DetailCurrentBaseDB that contain the DB specific
 * implementation for the current data for repository
 * collected metrics
 * 
 */
public class DetailCurrentReposDB extends DetailCurrentBaseDB
{	
    /**
     * Only the most recent PointData is kept; close releases that one alone.
     */
    PointData m_pointData;     	
   /**
    * get the point data
    * @return PointData pointer
    * @throws GetDataException
    */
   public DetailCurrentBaseDB.PointData getPointData()
      throws GetDataException
   { 
      // Each call replaces the stored PointData without closing the previous one.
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
    * Point data read from the repository cursors
    */
   public class PointData extends DetailCurrentBaseDB.PointData
   {
      /**
       * Iterates the numeric and string cursors of the parent's statement, which must have been
       * executed and still be open.
       */
      DetailCurrentBaseDB    m_parent;
      ResultSet       m_numericInfo;
      ResultSet       m_stringInfo;
      /**
       * Shared by both cursors, so after mixing nextNumeric and nextString the getters return
       * whichever row was read last.
       */
      String          m_val;
      Timestamp m_time;
      
      /**
       * Constructor
       * @param parent
       * @throws GetDataException
       */
      public PointData(DetailCurrentBaseDB parent) throws GetDataException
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
               // Cursor 13 of the parent statement holds the string values; it is fetched once on
               // first use.
               m_stringInfo =
                  (ResultSet)m_parent.getStmt().getCursor(13);
            }
            result = m_stringInfo.next();
            if (result)
            {
               m_time = DetailCurrentReposDB.this.getTimestamp(m_stringInfo);
               m_val = DetailCurrentReposDB.this.getString(m_stringInfo, "string_value");
            }
            return result;
         }
         catch (SQLException e)
         {
            DetailCurrentReposDB.this.setException(e);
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
               // Cursor 12 holds the numeric values.
               m_numericInfo =
                  (ResultSet)m_parent.getStmt().getCursor(12);
            }
            result = m_numericInfo.next();
            if (result)
            {
               m_time = DetailCurrentReposDB.this.getTimestamp(m_numericInfo);
               m_val = DetailCurrentReposDB.this.getString(m_numericInfo, "value");
            }
            return result;
         }
         catch (SQLException e)
         {
            DetailCurrentReposDB.this.setException(e);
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
       * Get the current numeric value
       * @return numeric value
       */
      public String getNumericValue()
      {
         return m_val;
      }
      
      
      /**
       * Get the current numeric value timestamp
       * @return numeric timestamp
       */
      public Timestamp getNumericTimestamp()
      {
         return m_time;
      }
      
      
      /**
       * Close the result sets
       */
      public void close()
      {
         // Either cursor may still be null if it was never read.
         JDBCUtil.close(m_numericInfo);
         JDBCUtil.close(m_stringInfo);
      }
   }
   
   private static final Category m_log = Category.getInstance(DetailCurrentReposDB.class);
}
