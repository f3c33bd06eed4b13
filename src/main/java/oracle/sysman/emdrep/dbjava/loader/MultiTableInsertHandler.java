/*
 * Writes one parsed row into a repository table using prepared statements from the loader context.
 * handleRow tries the insert and, on an SQLException, routes by Oracle error code: some codes drop
 * the row, some lead to the update statement, and others go to processInsertException. That method
 * returns true when it has absorbed the error and false when the caller should re-execute once.
 * The update path uses processUpdateException the same way. Errors still unabsorbed after the one
 * re-execution clear the statements, roll back and are rethrown. After any successful insert or
 * update of a table with LOB columns, updateLobColumns streams the column data from temp files.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.apache.soap.encoding.soapenc.Base64;

public class MultiTableInsertHandler
{
  /**
   * Supplies the connection, per-table statements, LOB temp files and the document splitter for
   * the row being loaded.
   */
  private XMLLoaderContext m_ctxt = null;
  public static final Category m_log =  Category.getInstance("eml.XMLLoader.Handler");


  public MultiTableInsertHandler(XMLLoaderContext ctxt)
  {
    m_ctxt = ctxt;
  }

  public void init()
  {
    
  }

  public void rowsetBegin()
  {

  }


  public void handleRow( String version, String protocolVer, String tableName, HashMap columnValueList)
    throws RetryLoadException, Exception
  {
        TableStatements tblStmt = null;
        PreparedStatement insertStatement = null;
        PreparedStatement updateStatement = null;

        int rowsUpdated = 0;
        Connection conn = m_ctxt.getConnection();

      // Statements are fetched for this table, protocol version and row values; updatePS is used
      // only when the context marks an update as possible.
      tblStmt = m_ctxt.getTableStatements(tableName, protocolVer, columnValueList, null );
      insertStatement = tblStmt.insertPS;
      if (tblStmt.isUpdatePossible)
      {
	      updateStatement = tblStmt.updatePS;
      }
    try
    {
      rowsUpdated = insertStatement.executeUpdate();
      //If the table had LOB columns, now update it using stream.
      if (tblStmt.hasLOBColumns)
      {
        updateLobColumns(tblStmt, columnValueList);
      }
      return;
    }
    catch(SQLException ex)
    {
      // With an execute batch above one, the failed row cannot be redone on its own. The code then
      // clears all statements, rolls back and throws RetryLoadException.
      int  batch_size =  ( (OraclePreparedStatement) insertStatement).getExecuteBatch();
      int sql_errcode = ex.getErrorCode();

      // 20620 is logged at info level and the row is dropped with no update.
      if (sql_errcode == 20620)
      {
        if (m_log.isInfoEnabled())
        {
          m_log.info("Received severity for metric (crs_event, Status) for cluster target type.  Exception is: " + ex.toString());
        }
        return;
      }

      //ORA-00001 [unique constraint violated] or 20601: the row may be updated instead.
      if ( (sql_errcode == 1) || (sql_errcode == 20601) )
      {
        //If the batchsize is greater than 1, this is a serious error.
        if (batch_size > 1)
        {
          if (m_log.isInfoEnabled())
          {
            m_log.info("PK Error returned on batch larger than 1. Exception is: " + ex.toString());
          }
          m_ctxt.clearAllStatements();
          conn.rollback();

          if (m_log.isDebugEnabled())
          {
            m_log.debug("RetryLoadException thrown from MultitableInsertHandler...");
          }
          throw new RetryLoadException("PK Error returned on batch larger than 1.",ex);
        }
        // 20601 ends here with no update; error 1 falls through to the update below.
        if (sql_errcode == 20601)
        {
          return;
        }
      }
      else if (sql_errcode == 20617)
      {
        //Severity received out of sequence: record the target as discarded.
        String targetGuid = (String)columnValueList.get("TARGET_GUID");
        m_log.warn("Severity received out of sequence. Adding target in discarded targets list."); 
        XMLDocumentSplitter splitter = m_ctxt.getDocumentSplitter();
        // Records the target's name and type for this GUID with the splitter; the flow then
        // continues to the update step below.
        splitter.addDiscardedTarget(m_ctxt.getTargetNameType(targetGuid));
      }
      else
      {
        // False means the error was not absorbed, so the insert is run once more. A second
        // unabsorbed failure rolls back and rethrows.
        if ( !processInsertException( m_ctxt, ex, tableName) )
        {
          try
          {
            rowsUpdated = insertStatement.executeUpdate();
            //If the table had LOB columns, now update it using stream.
            if (tblStmt.hasLOBColumns)
            {
              updateLobColumns(tblStmt, columnValueList);
            }
          }
          catch(SQLException ex2)
          {
            if ( !processInsertException( m_ctxt, ex2, tableName) )
            {
              m_ctxt.clearAllStatements();
              conn.rollback();
              throw ex2;
            }
          }
        }
        // Every other insert error returns here and never reaches the update step.
        return;
      }

      //Continue with update only if an UpdateStatement is possible here.
      if (!tblStmt.isUpdatePossible) return;

      try
      {
        rowsUpdated = -1;
        rowsUpdated = updateStatement.executeUpdate();
        //If the table had LOB columns, now update it using stream.
        if (tblStmt.hasLOBColumns)
        {
          updateLobColumns(tblStmt, columnValueList);
        }
        // Zero rows updated is only logged at debug level and is not treated as an error.
        if (rowsUpdated == 0)
        {
          StringBuffer errMsg = new StringBuffer("Zero Rows Updated for SQL = ");
          errMsg.append(updateStatement.toString());
          if (m_log.isDebugEnabled())
          {
            m_log.debug(errMsg.toString());
          }
        }
      }
      catch(SQLException ex1)
      {
        // Batch size is read from the insert statement here only for the debug message.
        int  batch_size1 =  ( (OraclePreparedStatement) insertStatement).getExecuteBatch();
        int sql_errcode1 = ex1.getErrorCode();
        if (m_log.isDebugEnabled())
        {
          m_log.debug("SQLException received on UPDATE :  batch_size = " + batch_size1 + " sql error = " + sql_errcode1 + " sql msg = " + ex1.toString() + " update SQL = " + updateStatement.toString());
        }
        // Same single retry as the insert path, judged by processUpdateException; the method
        // always returns after this block.
        if ( !processUpdateException( m_ctxt, ex1, tableName) )
	    { 
		  	try
			{
				rowsUpdated = -1;
				rowsUpdated = updateStatement.executeUpdate();
				//If the table had LOB columns, now update it using stream.
				if (tblStmt.hasLOBColumns)
				{
					updateLobColumns(tblStmt, columnValueList);
				}
 				if (rowsUpdated == 0)
				{
				        StringBuffer errMsg = new StringBuffer("Zero Rows Updated for SQL = ");
        				errMsg.append(updateStatement.toString());
        				if (m_log.isDebugEnabled())
       					 {
        				  m_log.debug(errMsg.toString());
        				}
				}
	    		}
			catch(SQLException ex2)
			{
   				if ( !processUpdateException( m_ctxt, ex2, tableName) )
   				{
       					m_ctxt.clearAllStatements();
       					conn.rollback();
       					throw ex2;
				}
	    		}
	    }
 	    return;
      }
    }
  }

  /**
   * Returns true when the error is absorbed and false when the caller should re-execute.
   * Duplicate-target errors are recorded with the splitter and absorbed. Agent-deletion errors and
   * 20603 on MGMT_TARGETS return false. 20619 and 20613 are logged at info level. Application
   * codes matched by no branch return true without logging, so the row is dropped.
   */
  private static boolean processInsertException(XMLLoaderContext ctxt, SQLException ex, String tableName)
    throws Exception
  {
    boolean retVal = true;
    int errorCode = ex.getErrorCode();
    XMLDocumentSplitter splitter = ctxt.getDocumentSplitter();
    String emdUrl = splitter.getEMDURL();
    if (m_log.isDebugEnabled())
    {
      StringBuffer infoBuf = new StringBuffer();
      infoBuf.append("Process Insert SQL Exception " + ex.getMessage());
      infoBuf.append(" loadFile = " + ctxt.getLoadFile());
      infoBuf.append(" emdURL = " + ctxt.getEMDURL());
      m_log.debug(infoBuf.toString(), ex);
    }
    //Application errors raised by the repository code
    if (ex.getErrorCode() > 20000 && ex.getErrorCode() < 21000)
    {
      if (XMLLoader.isDuplicateTargetError(tableName, errorCode))
      {
        XMLLoader.insertDuplicateTarget(ctxt.getConnection(), emdUrl, splitter.getColumnValueList());
        splitter.addDuplicateTarget();
      }
      else if (XMLLoader.isAgentDeletionInProgressError(tableName, errorCode) ||
               ("MGMT_TARGETS".equals(tableName) && ex.getErrorCode() == 20603))
      {
        retVal = false;
      }
      else if (ex.getErrorCode() == 20619)
      {
        if (m_log.isInfoEnabled())
        {
          m_log.info(ex.getMessage());
        }
      }
      else if (ex.getErrorCode() == 20613)
      {
        if (m_log.isInfoEnabled())
        {
          m_log.info(ex.getMessage());
        }
      }
      else if (XMLLoader.isFatalApplicationError(ex.getErrorCode()))
      {
        m_log.error(ex);
        ctxt.logLoadError(ex, null);
      }
    }
    else if (XMLLoader.isFatalOracleError(ex.getErrorCode()))
    {
      ctxt.logLoadError(ex, null);
    }
    else
    {
      // Oracle errors that are not fatal return false, which makes handleRow run the statement
      // once more.
      retVal = false;
    }
    return retVal;
  }

  /**
   * Uses the same true/false contract as processInsertException but with fewer branches. There is
   * no agent-deletion check and no info logging for 20619 or 20613, so those codes return true
   * silently. The URL comes from the context rather than the splitter.
   */
  private static boolean processUpdateException(XMLLoaderContext ctxt, SQLException ex, String tableName)
    throws Exception
  {
    boolean retVal = true;
    XMLDocumentSplitter splitter = ctxt.getDocumentSplitter();
    String emdUrl = ctxt.getEMDURL();
    if (m_log.isDebugEnabled())
    {
      StringBuffer infoBuf = new StringBuffer();
      infoBuf.append("Process Update SQL Exception " + ex.getMessage());
      infoBuf.append(" loadFile = " + ctxt.getLoadFile());
      infoBuf.append(" emdURL = " + ctxt.getEMDURL());
      m_log.debug(infoBuf.toString());
    }
    //Application errors raised by the repository code
    if (ex.getErrorCode() > 20000 && ex.getErrorCode() < 21000)
    {
      if (XMLLoader.isDuplicateTargetError(tableName, ex.getErrorCode()))
      {
        XMLLoader.insertDuplicateTarget(ctxt.getConnection(), emdUrl, splitter.getColumnValueList());
        splitter.addDuplicateTarget();
      }
      else if ("MGMT_TARGETS".equals(tableName) && ex.getErrorCode() == 20603)
      {
        retVal = false;
      }
      else if (XMLLoader.isFatalApplicationError(ex.getErrorCode()))
      {
        ctxt.logLoadError(ex, null);
      }
    }
    else if (XMLLoader.isFatalOracleError(ex.getErrorCode()))
    {
      ctxt.logLoadError(ex, null);
    }
    else
    {
      retVal = false;
    }
    return retVal;
  }

  /**
   * Runs the row's LOB select and takes its first row. It then walks the table's sorted columns
   * and, for each LOB column with a non-blank file name, streams that temp file into the matching
   * CLOB or BLOB. Each file is deleted once it is copied. Only IOExceptions are converted;
   * SQLExceptions pass straight to the caller.
   */
  public void updateLobColumns(TableStatements tblStmt, HashMap columnValueList)
    throws SQLException, RetryLoadException
  {

    PreparedStatement selectStatement = tblStmt.selectLOBPS;
    String fileName = "";
    File file = null;
    Writer writer = null;
    OutputStream outputStream = null;
    BufferedReader reader = null;
    ResultSet rs = null;
    TableObject to = null;
    String columnName = null;
    String columnType = null;
    int bufLen = 0;

    try
    {
    //Firstly before processing anything, we try executing the query for selecting.
    rs = selectStatement.executeQuery();
    to = m_ctxt.getTableObject(tblStmt.tableName);
    rs.next();

        Iterator columnList = tblStmt.sortedColumnList.iterator();
        while (columnList.hasNext())
        {
          columnName = (String) columnList.next();
          if (to.lobColumnList.containsKey(columnName.toUpperCase()))
          {
            // For LOB columns the row value is the temp file's name, not the data itself.
            fileName = (String)columnValueList.get(columnName);
            //If the attribute was null, then do nothing, just continue.
            if (fileName == null || fileName.trim().equals(""))
            {
                continue;
            }
           columnType = ((TableColumnObject)(to.lobColumnList.get(columnName.toUpperCase()))).columnType;
           if (columnType.equalsIgnoreCase("clob"))
           {
              //Get CLOB, and open a stream for writing character data.
              CLOB clob = (CLOB)rs.getObject(columnName);
              writer = clob.getCharacterOutputStream();
              bufLen = clob.getBufferSize();
           }
           else
           {
              //Get BLOB, and open a stream for writing binary data.
              //The file holds Base64 text, so read 4 chars per 3 bytes of buffer.
              BLOB blob = (BLOB)rs.getObject(columnName);
              outputStream = blob.getBinaryOutputStream();
              bufLen = blob.getBufferSize();
              // Example: a 32768-byte buffer gives 32768/3 = 10922, times 4 = 43688 chars. That is
              // a multiple of four whose decoded size, 32766 bytes, fits the buffer.
              bufLen = (int)(bufLen/3)*4;
           }
            file = m_ctxt.getLOBFile(fileName);
            reader  = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            char cbuf[] = new char[bufLen];
            for(int len;(len = reader.read(cbuf, 0, bufLen)) >= 0;)
            {
              // Signals the context on every chunk, so a large file does not go long between
              // signals.
              m_ctxt.keepAlive();
              if (columnType.equalsIgnoreCase("clob"))
              {
                writer.write(cbuf, 0, len);
              }
              else
              {
                Base64.decode(cbuf,0,len,outputStream);
              }
            }
            reader.close();
            // Streams are nulled after closing so the finally block does not close them a second
            // time.
            reader = null;
            if(writer != null)
            {
              writer.flush();
              writer.close();
              writer = null;
            }
            if(outputStream != null)
            {
              outputStream.flush();
              outputStream.close();
              outputStream = null;
            }
            file.delete();

          }
        }
    }
    catch(IOException e)
    {
      //On any I/O error, delete the temp LOB files of this row.
      m_ctxt.deleteAllLOBFiles(to.lobColumnList, columnValueList);
      m_log.debug(e.getMessage());
      // The I/O error is wrapped in LOBProcessException inside a RetryLoadException.
      throw new RetryLoadException("error while updating clob column", new LOBProcessException("Error while updating clob column", e));
    }
    finally
    {
        // Runs on every exit. It closes anything still open and deletes the current temp file if
        // its name was non-blank; IOExceptions here are ignored.
        JDBCUtil.close(rs);
        try
        {
          if(reader != null) reader.close();
          if(writer != null) writer.flush();
          if(writer != null) writer.close();
          if(outputStream != null) outputStream.flush();
          if(outputStream != null) outputStream.close();
          if (!(fileName == null || fileName.trim().equals(""))) 
          {
            if (file != null) file.delete();
          }
        }
        catch(IOException e)
        {
        }
    }
  }

  public void rowsetEnd()
  {
  }
}
