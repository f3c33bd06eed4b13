package oracle.sysman.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.sysman.emSDK.util.perf.PerfLog;
import oracle.sysman.jdbc.wrapper.OracleStatementWrapper;

/**
	This class wraps an Oracle JDBC Statement in order to keep track of
	statement execution time.
*/
class StatementWrapper extends OracleStatementWrapper
{
      
	/** the wrapper for the Connection that created this Statement */
	protected ConnectionWrapper	m_conn;
	
	/** the Statement that this class actually wraps */
	protected OracleStatement	m_stmt = null;

	/** returns the Connection wrapper implementation that created this Statement */
	ConnectionWrapper getConnectionWrapper()
	{
		return m_conn;
	}
	
	/** returns the underlying Statement implementation that this class wraps */
	OracleStatement getWrappedStmt()
	{
		return m_stmt;
	}
	
	/**
	   create a new statement wrapper around an existing Statement
	   @param conn the Connection wrapper that created this Statement wrapper
	   @param stmt the actual Statement that is wrapped by this object (probably never null)
	*/
	public StatementWrapper(ConnectionWrapper conn, OracleStatement stmt)
	{
		super(stmt);
		m_conn = conn;
		m_stmt = stmt;
		// Registration happens in the constructor, so close() must be called for the statement to
		// be deregistered.
		m_conn.statementCreated(this);
	}
	
	/** 
	 *  this method closes this Statement
	 */
	public void close() throws SQLException
	{
		// Deregistration comes before the driver close, so the statement stops being tracked even
		// if the driver close throws.
		m_conn.statementClosing(this);
		m_stmt.close();
	}
	
	/**
	 * this method executes the given SQL command
	 * @param sql
	 *  	command to be executed
	 * @return
	 *  	true if the command executed successfully and returned a ResultSet;
	 *  	  false otherwise
	 * @exception java.sql.SQLException
	 *  if a database access error occurs, or if you try to execute a SELECT
	 *  statement using this method
	 *  @see java.sql.Statement#execute(String)
	 */
	public boolean execute(String sql) throws SQLException
	{
		long startTime = System.currentTimeMillis();
		boolean result;
		long endTime;
		
		PerfLog.init();
		if (PerfLog.isEnabled())
		{
			// The SQL text is placed in the PerfLog label, so long statements produce long labels.
			PerfLog.begin("StatementWrapper.execute(" + sql + ")");
		}
		
		try
		{
			result = m_stmt.execute(sql);
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e)
		{
			// A failed statement is recorded with a duration of 0 and the exception is then
			// rethrown.
			m_conn.saveStatementInfo(sql, startTime, 0);
			throw (e);
		}
		finally
		{
			if (PerfLog.isEnabled())
			{
				PerfLog.end();
				PerfLog.print();
			}
		}
		
		m_conn.saveStatementInfo(sql, startTime, endTime - startTime);
		return result;
	}


	/**
	 * this method submits the SQL commands in this Statement object for
	 * processing as a batch.
	 * @return
	 *  	an array of values, the number of values corresponding to the
	 * number of elements in the batch
	 * @exception java.sql.SQLException
	 *  if a database access error occurs or if one of the elements in the
	 * batch is a SELECT statement
	 *  @see java.sql.Statement#executeBatch()
	 */
	public int[] executeBatch() throws SQLException
	{
		PerfLog.init();
		if (PerfLog.isEnabled())
		{
			PerfLog.begin("StatementWrapper.executeBatch()");
		}
		
		int[] results;
		
		try
		{
			// batch executions are not recorded in the SQL history
			results = m_stmt.executeBatch();
		}
		finally
		{
			if (PerfLog.isEnabled())
			{
				PerfLog.end();
				PerfLog.print();
			}
		}
		
		return results;
	}

	/**
	 * this method sends the given (non-update) SQL command to the database.
	 * @param sql
	 *  	a command that returns a ResultSet object
	 * @exception java.sql.SQLException
	 *  if a database access error occurs
	 * @return
	 *  	a ResultSet object
	 *  @see java.sql.Statement#executeQuery(String)
	 */
	public ResultSet executeQuery(String sql) throws SQLException
	{
		ResultSet rs;
		long startTime = System.currentTimeMillis();
		long endTime;

		PerfLog.init();
		if (PerfLog.isEnabled())
		{
			PerfLog.begin("StatementWrapper.executeQuery(" + sql + ")");
		}
		
		try
		{
			rs = m_stmt.executeQuery(sql);
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e)
		{
			m_conn.saveStatementInfo(sql, startTime, 0);
			throw (e);
		}
		finally
		{
			if (PerfLog.isEnabled())
			{
				PerfLog.end();
				PerfLog.print();
			}
		}
		
		// Query results are wrapped, and so registered, before the history entry is saved.
		rs = new ResultSetWrapper(m_conn, (OracleResultSet)rs);
		m_conn.saveStatementInfo(sql, startTime, endTime - startTime);
		return rs;
	}

	/**
	 * this method sends the given (update) SQL command to the database
	 * @param sql
	 *  	an update command
	 * @exception java.sql.SQLException
	 *  if a database access error occurs or if you try
	 * to execute it using a SELECT statement
	 * @return
	 *  	number of rows affected, or 0 if nothing was affected
	 *  @see java.sql.Statement#executeUpdate(String)
	 */
	public int executeUpdate(String sql) throws SQLException
	{
		int r;
		long startTime = System.currentTimeMillis();
		long endTime;
		
		PerfLog.init();
		if (PerfLog.isEnabled())
		{
			PerfLog.begin("StatementWrapper.executeUpdate(" + sql + ")");
		}
		
		try
		{
			r = m_stmt.executeUpdate(sql);
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e)
		{
			m_conn.saveStatementInfo(sql, startTime, 0);
			throw (e);
		}
		finally
		{
			if (PerfLog.isEnabled())
			{
				PerfLog.end();
				PerfLog.print();
			}
		}
		
		m_conn.saveStatementInfo(sql, startTime, endTime - startTime);
		return r;
	}

	/**
	 * this method returns the current result as a ResultSet
	 * @exception java.sql.SQLException
	 *  if the active result is not a ResultSet
	 * @return
	 *  	the current ResultSet object
	 *  @see java.sql.Statement#getResultSet()
	 */
	public ResultSet getResultSet() throws SQLException
	{
		ResultSet rs = m_stmt.getResultSet();
        // A ResultSetWrapper is created only when the driver returns a result, and each such
        // call registers a new wrapper that must be closed.
        if (rs == null)
        {
            return null;
        }
        rs = new ResultSetWrapper(m_conn, (OracleResultSet)rs);
        return rs;
	}
}
