package oracle.sysman.emdrep.jobs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sql.CLOB;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.emSDK.job.JobSDKMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Reads job step history rows and step output text. The rows are selected by one execution
 * (optionally one step name) or by a list of step ids.
 */
public class JobExecOutput 
{

  private static final Category m_log = Category.getInstance(JobExecOutput.class);

  private static final String getExecOutput = 
      "SELECT jo.output " +
      " FROM MGMT_JOB_OUTPUT jo " +
      " WHERE jo.output_id= HEXTORAW( ? ) ";

  private static final String getStepLog = 
       "SELECT JobExec.step_name, "
     + " JobExec.step_id, "
     + " JobExec.step_status, "
     + " JobExec.step_status_code, "
     + " JobExec.step_type, "
     + " JobExec.output_id, "
     + " JobExec.error_id, "
     + " JobExec.start_time, "
     + " JobExec.end_time, "
     + " JobExec.timezone_region, "
     + " (( DECODE ( JobExec.end_time, NULL, MGMT_GLOBAL.sysdate_utc, JobExec.end_time ) "
     + "        -JobExec.start_time)*24*60*60) "
     + "    run_time_seconds, "
     + " MGMT_JOB_UI.get_step_targets_str(JobExec.step_id) targets, "
     + " JobExec.iterate_param, JobExec.iterate_param_index, "
     + " ExecPlan.command_name, "
     + " JobExec.oms_name, "
     + " ExecPlan.step_nlsid, "
     + " ExecPlan.step_default, "
     + " JobTypeInfo.job_type "
     + " FROM MGMT_JOB_HISTORY JobExec, "
     + "      MGMT_JOB_EXECPLAN ExecPlan, MGMT_JOB_EXEC_SUMMARY JobExecSumm, "
     + "      MGMT_JOB_TYPE_INFO JobTypeInfo "
     + " WHERE ExecPlan.step_name=JobExec.step_name "
     + "    AND ExecPlan.job_type_id=MGMT_JOB_ENGINE.get_job_type_id(JobExec.job_id, JobExec.execution_id) "
     + "    AND JobExec.execution_id=JobExecSumm.execution_id "
     + "    AND ExecPlan.job_type_id=JobTypeInfo.job_type_id "
     + "    AND JobExecSumm.status != 19";

  private Connection  m_connection;  // Database Connection Object used to make DB Queries
  private String      m_executionId; // Execution Id used in query 
  private String      m_strStepIds;  // StepIds related to a target used in Query
  private String      m_stepName;    // Step name used to target a specific step

  /*
   * Constructor for reading the step logs of one execution
   * @param conn - Connection Object From DB
   * @param limitExecutionId - ExecutionId whose steps are queried
  */
  public JobExecOutput(Connection conn, String limitExecutionId)
  {
      m_connection = conn;
      m_executionId = limitExecutionId;
      m_strStepIds = null;
      m_stepName = null;
  }

  /**
   * Limits the results to the single step named stepName within executionId.
   */
  public JobExecOutput(Connection conn, String executionId, String stepName)
  {
      m_connection = conn;
      m_executionId = executionId;
      m_strStepIds = null;
      m_stepName = stepName;
  }

  /*
   * Constructor for reading the step logs of the given steps
   * @param conn - Connection Object From DB
   * @param stepIdList - Ids of the steps to be queried
   */
  public JobExecOutput(Connection conn, String stepIdList[])
  {
      m_connection = conn;

      // Loop through the stepList creating a comma delimited list to be used in a 
      // select statement
      for (int i=0; i < stepIdList.length; i++) 
      {
          String stepIdStr = stepIdList[i];
          m_strStepIds = ((m_strStepIds == null) ? stepIdStr : (m_strStepIds + " ," + stepIdStr));
      }

      m_executionId = null;
      m_stepName = null;
  }

  /*
   * Will connect to the DB to complete the query for Step Logs using the execution Id passed
   * in during the construction of this object otherwise it will use the stepIdList Result
   */
  public StepLog[] getStepLog() throws SQLException 
  {
      OracleResultSet result = null;
      OraclePreparedStatement statement = null;
      List stepLogs = new ArrayList();
      String sql = null;

      
      // m_strStepIds decides the query shape. The parameter indexes set below must match the
      // clauses added here.
      if (m_strStepIds == null)
      {
          // Execution id is available so use it in the query
          sql = getStepLog + " AND JobExec.execution_id=?";
          if (m_stepName != null)
              sql += " AND JobExec.step_name=?";
      } else
      {
          // We have an array of stepIds so build up string list to be used  with an IN condition
          String[] ids = m_strStepIds.split(",");
          StringBuffer marks = new StringBuffer("?");
          for (int i = 1; i < ids.length; i++)
              marks.append(", ?");
          sql = getStepLog + " AND JobExec.step_id in (" + marks + ")";
      }
     
      if (m_log.isDebugEnabled()) 
        m_log.debug("SQL >>>> " + sql);

      try 
      {
          statement = (OraclePreparedStatement )m_connection.prepareStatement(sql);
                                                                          
          if (m_strStepIds == null)
          {
            statement.setString(1, m_executionId);
            if (m_stepName != null)
                statement.setString(2, m_stepName);
          }
          else
          {
            String[] ids = m_strStepIds.split(",");
            for (int i = 0; i < ids.length; i++)
                statement.setString(i + 1, ids[i].trim());
          }

          result = (oracle.jdbc.OracleResultSet)statement.executeQuery();

          // Columns are looked up by name once, before the loop, so the order of the SELECT list
          // can change freely.
          if (result != null) 
          {
              int nameIndex = result.findColumn("step_name");
              int stepIdIndex = result.findColumn("step_id");
              int statusIndex = result.findColumn("step_status");
              int exitCodeIndex =  result.findColumn("step_status_code");
              int stepTypeIndex =  result.findColumn("step_type");
              int targetsIndex = result.findColumn("targets"); 
              int startIndex = result.findColumn("start_time");
              int endIndex = result.findColumn("end_time");
              int regionIndex = result.findColumn("timezone_region");
              int runTimeIndex = result.findColumn("run_time_seconds");
              int oidIndex = result.findColumn("output_id");
              int ridIndex = result.findColumn("error_id");
              int commandIndex = result.findColumn("command_name");
              int iterPmIndex = result.findColumn("iterate_param");
              int iterPmIIndex = result.findColumn("iterate_param_index");
              int omsNameIndex = result.findColumn("oms_name");
              int nStep_nlsid = result.findColumn("step_nlsid");
              int nStep_default = result.findColumn("step_default");
              int nJob_type = result.findColumn("job_type");  // Job_Type

              while(result.next()) 
              {
                  StepLog stepLog = new StepLog();
                  stepLog.setStepName(result.getString(nameIndex));
                  stepLog.setStepId(result.getInt(stepIdIndex));
                  stepLog.setStepNlsid(result.getString(nStep_nlsid));
                  stepLog.setStepDefault(result.getString(nStep_default));
                  stepLog.setJobType(result.getString(nJob_type));
                  // A null targets string is stored as "".
                  stepLog.setTargetsStr(result.getString(targetsIndex) == null? "": result.getString(targetsIndex));
                  stepLog.setNStatus(result.getInt(statusIndex));
                  stepLog.setNExitCode(result.getInt(exitCodeIndex));
                  stepLog.setNStepType(result.getInt(stepTypeIndex));
                  stepLog.setCommand(result.getString(commandIndex));
                  stepLog.setIterParam(result.getString(iterPmIndex));
                  stepLog.setIterParamIndex(result.getString(iterPmIIndex));
                  stepLog.setStartDate(result.getTimestamp(startIndex));
                  stepLog.setEndDate(result.getTimestamp(endIndex));
                  stepLog.setRegion(result.getString(regionIndex));
                  stepLog.setRunTime(result.getFloat(runTimeIndex));
                  stepLog.setOutputID(result.getString(oidIndex));
                  stepLog.setErrorID(result.getString(ridIndex));
                  stepLog.setOmsName(result.getString(omsNameIndex)); 

                  stepLogs.add(stepLog);
              }
          }

          // An empty array, never null, when no rows match.
          return (StepLog[])stepLogs.toArray(new StepLog[stepLogs.size()]);
      } finally 
      {
          JDBCUtil.close(statement, result);
      }
  }

  /*
   * Gets output from DB corresponding to the outputId input parameter
   * @param outputId
   * @return The exec output from DB
  */
  public static BufferedReader getOutputReader(Connection conn, String outputId) throws SQLException, IOException 
  {

    // Blank ids are rejected without running a query.
    if ((outputId == null) || (outputId.trim().equals(""))) {
        return null;
    } else 
    {
         String sql = getExecOutput;
         PreparedStatement stmt = null;
         ResultSet rs = null;
         Reader clobReader;
         BufferedReader bReader;

         try 
         {
             stmt = conn.prepareStatement(sql);
             stmt.setString(1,outputId);
             rs = stmt.executeQuery();

             if (m_log.isDebugEnabled()) 
             {
                   m_log.debug("*** resultset is null? : " + (rs == null));
             }
             
             if (rs.next())
             {
                    CLOB output = ((OracleResultSet)rs).getCLOB(1);
                    if  ( output == null ) {
                          return null;
                    }
                    else {
                          // Use Reader to get execution output
                          clobReader = output.getCharacterStream();
                          bReader = new BufferedReader(clobReader);
                          return bReader;
                    } 

             }
         } finally 
         {
            JDBCUtil.close(stmt, rs);
         }
    }
    return null;
  }

  /*
   * Reads the output from the given reader, starting at offset. If the output is longer
   * than maxSize it is truncated to maxSize characters
   * @param br BufferedReader
   * @param offset Offset in char
   * @param maxSize 
   * @return String containing the Output 
  */
  public static String getTextOutput(BufferedReader br, long offset, long maxSize) throws IOException   
  {
    String str = null;
    StringBuffer sb = new StringBuffer();
    String nextLine = System.getProperty("line.separator");
    long sbLength = 0;

    // Make sure we were passed an offset
    if ( offset > 0 )
    {
      // Skip for the offset and then read for the max size
      br.skip(offset);
    }

    while (sbLength < maxSize) 
    {
      str = br.readLine();
      if (str == null) 
          break;

      sbLength += str.length();

      // Make sure the output does not exceed maxSize
      if (sbLength > maxSize)
      {
          // The overshoot. Lines are shorter than int range, so the cast cannot lose bits.
          int endIndex  = (int )(sbLength - maxSize);
          str = str.substring(0, str.length() - endIndex);
      }
      sb.append(str);
      sb.append(nextLine);
    }
    
    return sb.toString();
  }

  /**
   * This method will return the last "numChars" amount of buffer from the reader
   * If any line in the output is over 999 chars long that line will be truncated
   * @param reader the BufferedReader to be read from
   * @param numChars the number of chars to be retrieved from the reader
   * @return a String that consists of the last "numChars" number of characters read from the reader
   */
  public static String getLastNCharOutput(BufferedReader reader, int numChars) throws IOException
  {
    if ( reader == null )
      throw new IOException("Reader is null");

    String currLine;
    int iChars = 0;
    int lineNo = 0;
    final int hardLimit = 65536;

    LinkedList queue = new LinkedList();
    while ( ( currLine = reader.readLine() ) != null )
    {
      int lineLength = currLine.length();

      // Truncate line if over 999 in length
      if ( lineLength > 999 )
      {
        // Keeps 998 chars but counts 999, so the running total slightly overestimates.
        currLine = currLine.substring( 0, 998 );
        lineLength = 999;
      }

      // Increment char counter
      iChars += lineLength;

      // Increment line counter
      lineNo++;

      // If we have read more chars than allowed and we have at least one line to display
      while ( iChars > numChars && !queue.isEmpty() )
      {
        // Remove the oldest lines until the character count is within the limit
        String removed = (String)queue.removeFirst();
        int removedLength = removed.length();
        iChars -= ( removedLength == 998 ) ? 999 : removedLength;
      }

      queue.add(currLine);

      if ( lineNo > hardLimit )
      {
        // We have exceeded our artificial hard limit on number of lines
        ResourceBundle jrb = NLSUtil.getBundle(JobSDKMsg.class.getName(), null);
        queue.add(jrb.getString("OUTPUT_HARD_LIMIT_EXCEEDED"));
        break;
      }
    }

    String[] outArray = new String[queue.size()];
    outArray = (String[])queue.toArray( outArray );
    StringBuffer sb = new StringBuffer();
    final String lineSep = "\r\n";

    for ( int i = 0; i < outArray.length; i++ )
    {
      sb.append( outArray[i] );
      sb.append( lineSep );
    }

    // If we have more characters than allowed, chop chunk off front
    int currLength = sb.length();
    // The cut counts separators and may start partway through a line. For example, a 120-char
    // buffer with numChars 100 loses its first 20 chars.
    if ( currLength > numChars )
      sb.delete( 0, currLength - numChars );

    return sb.toString();
 }

  /**
   * This method will return the last "numLines" number of lines from the reader
   * @param reader the BufferedReader to be read from
   * @param numlines the number of lines to be retrieved from the reader
   * @return a String that consists of the last "numlines" number of lines read from the reader
   */

  public static String getLastNLinesOutput(BufferedReader reader, int numLines) throws IOException
  {
    if ( reader == null )
      throw new IOException("Reader is null");

    String currLine;
    int lineNo = 0;
    final int hardLimit = 65536;

    LinkedList queue = new LinkedList();
    while ( ( currLine = reader.readLine() ) != null )
    {
      // Increment line counter
      lineNo++;

      if ( lineNo > numLines )
      {
        // Drop the oldest line
        queue.removeFirst();
      }

      queue.add(currLine);

      if ( lineNo > hardLimit )
      {
        // We have exceeded our artificial hard limit on number of lines
        ResourceBundle jrb = NLSUtil.getBundle(JobSDKMsg.class.getName(), null);
        queue.add(jrb.getString("OUTPUT_HARD_LIMIT_EXCEEDED"));
        break;
      }
    }

    String[] outArray = new String[queue.size()];
    outArray = (String[])queue.toArray( outArray );
    StringBuffer sb = new StringBuffer();
    // Uses the platform separator, unlike the "\r\n" in getLastNCharOutput.
    final String lineSep = System.getProperty("line.separator");

    for ( int i = 0; i < outArray.length; i++ )
    {
      sb.append( outArray[i] );
      sb.append( lineSep );
    }

    return sb.toString();
 }
}
