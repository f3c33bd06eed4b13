package oracle.sysman.eml.ecm.track.cc.data.persistence;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Purpose - This class encapsulates all database operations.
 * 
 */
public class DBOperations 
{		
	/**
	* 
	* @param connection - Database connection
	* @param stmts - InsertStatement objects will be present in this hashtable 
	* in the entry corresponding to the relevant table name.
	* Insert all rows from all tables in the repository.
	*/
	static void carryOutInsertOperations(OracleConnection connection, Hashtable stmts) 
	throws InsertFailureException 
	{
		// Tables are visited in the schema's insertion order rather than the hashtable's order, so
		// parent rows go in before rows of tables that follow them; tables with no entry are
		// skipped.
		int totalNumberOfTablesInSchema = SchemaMapping.getTotalNumberOfSubcomponents();
		String tableName = null;
		for(int i = 0; i < totalNumberOfTablesInSchema; i++)
		{
			tableName =  SchemaMapping.getTableNameAsPerInsertionOrder(i);
			Vector listOfStmts = (Vector)stmts.get(tableName);
			if(listOfStmts != null) // There are statements for that table.
				_insertAllRowsInOneTable(connection, tableName, listOfStmts);
		}
	}
	
	/**
	* Purpose - Get the value of the given sequence expression as a RAW.
	*@param  conn - Database connection
	*@param  sequenceStr - Name of the sequence from which value is sought.
	*@return - Sequence Value
	*/
	static RAW getSequenceValue(OracleConnection conn, String sequenceStr) 
	throws QueryFailureException
	{			
		ResultSet rset 		= null;
		Statement stmt 		= null;
		RAW sequenceValue	= null;
		
		// The expression is concatenated into the SQL text, so it must be a full sequence
		// expression such as a NEXTVAL reference, not a bind value.
		String selectStmt = "Select " + sequenceStr + " from dual";
		try
		{
			stmt =  conn.createStatement();
			((OracleStatement)stmt).defineColumnType(1, Types.BINARY);
			// The column is defined as BINARY beforehand so the driver returns the value as raw
			// bytes for the RAW built below.
			rset = stmt.executeQuery(selectStmt);
			// The result of next() is not checked; a query with no row fails on getBytes and
			// surfaces as a QueryFailureException.
			rset.next();
			sequenceValue = new RAW(rset.getBytes(1));
		}
		catch(SQLException e)
		{
			String[] selectStmtArr = new String[1];
			selectStmtArr[0] = selectStmt;
			String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_EXECUTING_QUERY");
			msg = EcmUtil.formatMessage(msg,selectStmtArr);
			throw new QueryFailureException(msg, e);		
		}
		finally
		{		
			JDBCUtil.close(stmt, rset);
		}
		
		return sequenceValue;    
	}

    /**
    * Purpose - Get the timezone of the snapshot's target as a String in the format of GMT[+|-]xx:xx
    *@param  conn - Database connection
    *@param  snapshotID - snapshot_id
    *@return - GMT offset, or null if it could not be determined
    */
    public static String getGMToffset(OracleConnection conn, RAW snapshotID) 
    {
        // Every failure, including a missing snapshot or target, is swallowed and yields null
        // instead of an exception.
        OraclePreparedStatement stmt 	= null;
        OracleResultSet rset 			= null;
        String GMToffset = null;
        String GMTtimezone = null;
        final String selectStmt = "SELECT TZ_OFFSET(t.timezone_region) " +  
        		                  " FROM mgmt_ecm_snapshot s," +
                		          " mgmt_targets t " + 
                		          " WHERE (s.snapshot_guid = ?) " + 
                		          "   AND (s.target_name = t.target_name) " +   
                		          "   AND (s.target_type = t.target_type) ";
        try
        {
            stmt = (OraclePreparedStatement)conn.prepareStatement(selectStmt);   		
            stmt.setRAW(1, snapshotID);   
            stmt.defineColumnType(1, java.sql.Types.VARCHAR);
            rset = (OracleResultSet)stmt.executeQuery();
            if (rset != null)
            {
                // When no row matches, getString throws and the caller gets null; only the first
                // matching target is used.
                rset.next();
                GMToffset = rset.getString(1);
                if (GMToffset != null && GMToffset.length() > 0)
                {
                	// Index of the last character; a non-empty offset of "+05:30" gives 5, and
                	// "GMT+05:30" is returned.
                	int offsetLen =  GMToffset.length() - 1;
                	// Drop a trailing NUL character.
                	if (GMToffset.charAt(offsetLen) == '\0')
                	{
                		GMToffset = GMToffset.substring(0, offsetLen);
                	}
                	GMTtimezone = "GMT" + GMToffset;
                }
            }
        }
        catch(Throwable t)
        {
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }

        return GMTtimezone;
    }

    /**
	* Purpose - Get the snapshot GUID from the database. This is useful when testing code for
	* reading the database.
	* @param connection connection to the database.
	* @return - snapshot ID.
	*/	
	public static RAW getTestingSnapshotID(OracleConnection connection) 
	throws Exception
	{
		ResultSet rset = null;
		Statement stmt = null;
		RAW snapshotID = null;
		
		// Takes the first row returned, in whatever order the database gives; with an empty table
		// getBytes throws.
		String selectStmt = "Select snapshot_guid from mgmt_hc_system_summary";
		
		try		
		{
			stmt = connection.createStatement();
			((OracleStatement)stmt).defineColumnType(1, Types.BINARY);
			rset = stmt.executeQuery(selectStmt);
			rset.next();
			snapshotID = new RAW(rset.getBytes(1));
		}
		finally
		{
			JDBCUtil.close(stmt, rset);
		}
        
        return snapshotID;
        
    }
			
	/**
	* Per-thread pool of prepared statements, keyed by table name and then by
	* insert statement string.
	*/
	private static ThreadLocal _listOfOraclePreparedStatements = 
	new ThreadLocal()
	{
		// Each thread gets its own table of statements, so batches built on one thread are never
		// flushed or closed by another.
		protected synchronized Object initialValue()
		{
			return new Hashtable();
		}
	};
	
	/**	
	*  Purpose - Batch size for an OraclePreparedStatement, i.e. the number of statements
	* collected before a batch is executed.
	*/
	private static int BATCH_SIZE = 30;
	
	/**
	* Purpose - Get the pooled 'OraclePreparedStatement' of the current thread for the given
	* table and insert statement string, creating it with batching enabled when missing.
    *@param   connection - Oracle connection object
	* @param tableName - Name of the table on which insert statement needs to be executed
	* @param insertStmtString Insert statement string
    *@return - OraclePreparedStatement
	* @exception SQLException - if the statement cannot be prepared.
	*/
	private static OraclePreparedStatement _getOraclePreparedStatement(
	OracleConnection connection, String tableName, String insertStmtString) throws SQLException
	{
		OraclePreparedStatement oraclePreparedStmt = null;
		Hashtable tableWiseOraclePreparedStmts = 
		(Hashtable)((Hashtable)_listOfOraclePreparedStatements.get()).get(tableName);
		if(tableWiseOraclePreparedStmts == null)
		{
			tableWiseOraclePreparedStmts = new Hashtable();
			((Hashtable)_listOfOraclePreparedStatements.get()).put(tableName,tableWiseOraclePreparedStmts);
		}
		
		// Statements are keyed by their SQL text, so rows of one table with different column sets
		// use separate statements.
		oraclePreparedStmt = (OraclePreparedStatement)tableWiseOraclePreparedStmts.get(insertStmtString);
		if(oraclePreparedStmt == null)
		{
			oraclePreparedStmt = 
			(OraclePreparedStatement)connection.prepareStatement(insertStmtString);
			oraclePreparedStmt.setExecuteBatch(BATCH_SIZE);
			tableWiseOraclePreparedStmts.put(insertStmtString, oraclePreparedStmt);
		}
		
		return oraclePreparedStmt;
	}
	
    /**
	* Purpose - Insert all rows of one table using batched prepared statements, then close
	* the current thread's pooled statements for that table.
	* @param connection connection to the database.
	* @param tableName - Name of the table which needs to be populated.
	* @param listOfStmts List of InsertStatement objects for that table
	* @exception InsertFailureException if an insert fails.
	*/
	private static void _insertAllRowsInOneTable(
	OracleConnection connection, String tableName, Vector listOfStmts)
	throws InsertFailureException
	{
		// An empty list returns at once; nothing is prepared, so there is nothing to close.
		int numOfStmts = listOfStmts.size();
		if(numOfStmts == 0)
			return;
		
		int numberOfStatementsExecuted = 0;
		InsertStatement stmt = null;
		OraclePreparedStatement oraclePreparedStmt = null;

		try
		{
			for(int i = 0; i < numOfStmts; i++)
			{			
				stmt = (InsertStatement)listOfStmts.elementAt(i);
				String insertStmtString = stmt.getInsertStatementString();
				oraclePreparedStmt = _getOraclePreparedStatement(connection, tableName, insertStmtString);
				stmt.setValuesInOraclePreparedStatement(connection, oraclePreparedStmt);
			
				// The count covers only rows that were actually sent; queued rows are counted when
				// their batch goes out.
				numberOfStatementsExecuted += oraclePreparedStmt.executeUpdate();
			}
			//Send the remaining batches of all the statements used for this table. 
			Enumeration pendingStmts = 
			((Hashtable)((Hashtable)_listOfOraclePreparedStatements.get()).get(tableName)).elements();
			while(pendingStmts.hasMoreElements())
				numberOfStatementsExecuted += ((OraclePreparedStatement)pendingStmts.nextElement()).sendBatch();
		}
		catch(SQLException e)
		{
			String[] msgArr = new String[1];		
			// stmt is the row being processed when the error came up, so the message names the
			// failing row.
			msgArr[0] = stmt.toString();
			String msg = CommonUtility.getHCResourceBundle(null).getString("ERROR_REPOSITORY_OPERATION");
			msg = EcmUtil.formatMessage(msg,msgArr);
			
			msg += "->" + "Error Code: " + e.getErrorCode() + " Error Message: " + e.getMessage();
			throw new InsertFailureException(msg, e);
		}
		finally
		{            
			//Close all the prepared statements of this thread for this table & remove them from the pool.
			Hashtable tableWiseOraclePreparedStmts = 
			(Hashtable)((Hashtable)_listOfOraclePreparedStatements.get()).get(tableName);
			if(tableWiseOraclePreparedStmts != null)
			{
				Enumeration theEnum = tableWiseOraclePreparedStmts.elements();
				if(theEnum != null)
				{
					while(theEnum.hasMoreElements())
					{
						oraclePreparedStmt = (OraclePreparedStatement)theEnum.nextElement();
						JDBCUtil.close(oraclePreparedStmt);
					}
				}
				// The pool entry for the table is emptied so the next call prepares new statements
				// on the given connection, not closed ones.
				tableWiseOraclePreparedStmts.clear();
			}			
		}
	}	
}
