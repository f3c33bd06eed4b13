/*
 * Tracks the blackout windows of one target and, when asked whether a time is blacked out, also
 * raises or clears blackout severities in the repository. The constructor loads windows through a
 * stored function into three parallel arrays (start, end and status, all indexed by the same row),
 * plus the query time the function returns. isBlackedOut reloads these when the given time is
 * later than the query time and checks every window. It then calls the end and start procedures
 * and commits on the context's connection.
 */
package oracle.sysman.emdrep.blackout;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emdrep.dbjava.loader.XMLLoaderContext;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Represents the blackout windows of one target.
 */
public class BlackoutWindowGraph
{
  /**
   * Supplies the connection and callable statements for every database call in this class.
   */
  private XMLLoaderContext    m_ctxt       = null;
  // Arrays of start and end times
  private long[]              m_startTimes = null;
  /**
   * An entry of -1 marks a window whose end time was null, and such a window is treated as
   * open-ended.
   */
  private long[]              m_endTimes = null;
  /**
   * Statuses are compared as raw numbers in isBlackedOut: 0 or 2 inside a window triggers a start,
   * and anything but 10 or 11 after a window's end triggers a clear.
   */
  private int[]               m_statuses = null;
  String                      m_targetGuid = null;
  /**
   * The time the database returned with the last load; any later timestamp passed to isBlackedOut
   * forces a reload.
   */
  Timestamp                   m_queryTime = null;

  static final Category s_log = Category.getInstance("em.blackouts");

  public BlackoutWindowGraph(XMLLoaderContext ctxt, String targetGuid) throws SQLException
  {
    m_ctxt = ctxt;
    m_targetGuid = targetGuid;
    loadWindows();
  }

  /**
   * Load windows from the database.
   */
  private void loadWindows() throws SQLException
  {
    final String sql = "BEGIN ? := MGMT_BLACKOUT_ENGINE.get_blackout_windows(?,?); END;";
    OracleCallableStatement stmt = null;
    ResultSet               rs = null;
    try
    {
      stmt = (OracleCallableStatement) m_ctxt.getConnection().prepareCall(sql);
      stmt.clearParameters();
      stmt.registerOutParameter(1, OracleTypes.CURSOR);
      stmt.setString(2, m_targetGuid);
      stmt.registerOutParameter(3, java.sql.Types.TIMESTAMP);
      stmt.execute();
      // Columns 2, 3 and 4 of the cursor are read as start, end and status; column 1 is not used.
      rs = (ResultSet) stmt.getCursor(1);
      m_queryTime = stmt.getTimestamp(3);

      ArrayList startTimesList = new ArrayList();
      ArrayList endTimesList = new ArrayList();
      ArrayList statusList   = new ArrayList();
      while(rs.next())
      {
        Timestamp startTime = rs.getTimestamp(2);
        Timestamp endTime   = rs.getTimestamp(3);
        int status = rs.getInt(4);
        startTimesList.add(startTime);
        endTimesList.add(endTime);
        statusList.add(new Integer(status));
        if ( s_log.isDebugEnabled() )
        {
          s_log.debug("Window: Start time "+ startTime + " End time " + endTime + " status " + Integer.toString(status));
        }
      }
      // The lists are copied into primitive arrays only after the cursor is drained, so all three
      // arrays have the same length and row order.
      m_startTimes = new long[startTimesList.size()];
      for(int i=0;i<m_startTimes.length;i++)
      {
        m_startTimes[i] = ((Timestamp)startTimesList.get(i)).getTime();
      }
      //Load end times
      m_endTimes = new long[endTimesList.size()];
      for(int i=0;i<m_endTimes.length;i++)
      {
        if ( endTimesList.get(i) == null )
          m_endTimes[i] = -1;
        else
          m_endTimes[i] = ((Timestamp)endTimesList.get(i)).getTime();
      }

      //Load statuses
      m_statuses = new int[statusList.size()];
      for(int i=0;i<m_statuses.length;i++)
      {
       m_statuses[i] = ((Integer)statusList.get(i)).intValue();
      }
    }
    finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
  }

  private void startBlackoutsOnTarget(Timestamp ts) throws SQLException
  {
     final String sql = "BEGIN MGMT_BLACKOUT_ENGINE.start_blackouts_on_target(?,?); END;";
     CallableStatement cstmt = null;
     // The statement is obtained from the context and is not closed in this method.
     cstmt = m_ctxt.getCallableStatement(sql);
     cstmt.clearParameters();
     cstmt.setString(1, m_targetGuid);
     cstmt.setTimestamp(2, ts);
     cstmt.execute();
  }

  private void endBlackoutsOnTarget(Timestamp ts) throws SQLException
  {
     final String sql = "BEGIN MGMT_BLACKOUT_ENGINE.end_blackouts_on_target(?,?); END;";
     CallableStatement cstmt = null;
     cstmt = m_ctxt.getCallableStatement(sql);
     cstmt.clearParameters();
     cstmt.setString(1, m_targetGuid);
     cstmt.setTimestamp(2, ts);
     cstmt.execute();
  }

  public boolean isBlackedOut(Timestamp ts) throws SQLException
  {
     // When the load returned no query time, the answer is false without reading windows or
     // touching severities.
     if ( m_queryTime == null ) return false;
     long curTime = ts.getTime();
     if ( curTime > m_queryTime.getTime() )
     {
       loadWindows();
     }
     boolean blackedOut = false;
     boolean startBlackouts = false;
     boolean stopBlackouts = false;
     for(int i=0;i<m_startTimes.length;i++)
     {
         long blkStartTime = m_startTimes[i];
         long blkEndTime   = m_endTimes[i];
         // Window bounds are inclusive. For example, with start 1000 and end 2000 in milliseconds,
         // 1000, 1500 and 2000 fall inside and 2001 falls after, while an end of -1 matches every
         // time from the start onward.
         if ( curTime >= blkStartTime && ( blkEndTime == -1L || curTime <= blkEndTime ) )
         {
           if ( s_log.isInfoEnabled() )
           {
              s_log.info("Timestamp " + ts + " falls in bo window " + " with start time " + new Timestamp(blkStartTime) + " and end time " + new Timestamp(blkEndTime));
           }
           blackedOut=true;
           if ( (m_statuses[i] == 0) || (m_statuses[i] == 2) )
           {
             if ( s_log.isInfoEnabled() )
             {
                s_log.info("Timestamp " + ts + " falls before window " + " with start time " + new Timestamp(blkStartTime) + " and end time " + new Timestamp(blkEndTime) + ", blackout needs to be started");
             }
             startBlackouts = true;
           }
         }
         else
         {
           // Times before a window's start match neither branch and leave both flags unchanged.
           if ( blkEndTime != -1L && curTime > blkEndTime )
           {
             // See if we need to turn blackout severities off
             if ( (m_statuses[i] != 11) && (m_statuses[i] != 10) )
             {
               if ( s_log.isInfoEnabled() )
               {
                 s_log.info("Timestamp " + ts + " falls after window " + " with start time " + new Timestamp(blkStartTime) + " and end time " + new Timestamp(blkEndTime) + ", blackout needs to be cleared");
               }
               stopBlackouts = true;
             }
           }
         }
     }
     /* Now start/stop blackouts if necessary */
     if ( stopBlackouts )
     {
       if ( s_log.isInfoEnabled() )
       {
          s_log.info("Blackout severities need to be cleared for target "+ m_targetGuid);
       }
       // Clearing runs before raising. When one window has ended and another is current, the end
       // procedure is called first and the start procedure after it, both with ts.
       endBlackoutsOnTarget(ts);
     }
     if ( startBlackouts )
     {
       if ( s_log.isInfoEnabled() )
       {
          s_log.info("Blackout severities need to be raised for target "+ m_targetGuid);
       }
       startBlackoutsOnTarget(ts);
     }
     // Commits only when a procedure ran, on the context's shared connection, so any other pending
     // work on that connection is committed too.
     if ( startBlackouts || stopBlackouts )
     {
        m_ctxt.getConnection().commit();
     }
     // True if ts fell in any window regardless of status; several matching windows still lead to
     // at most one start call and one end call.
     return blackedOut;
  }
}
