package oracle.sysman.util.jdbc;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.util.perf.PerfLog;
import oracle.sysman.jdbc.wrapper.OraclePreparedStatementWrapper;

/**
 * Wraps an Oracle prepared statement so each execution is timed and reported to the connection
 * wrapper together with the SQL text and the bind values recorded so far. Calls that take SQL text
 * are passed to the inner StatementWrapper, so they are timed and logged with that text rather
 * than m_originalSql.
 */
class PreparedStatementWrapper extends OraclePreparedStatementWrapper
{
	/** the original sql string without bind variables */
	protected String m_originalSql;
	
	/** a map of integers (bind variable indexes) to Objects (or primitive types) bound at those indexes */
	protected HashMap m_bindVars;
	
	/** a wrapper for the actual Statement that is wrapped by this PreparedStatement */
	protected StatementWrapper m_stmtWrapper;
	
	/** returns the wrapper for the Connection that created this PreparedStatement */
	ConnectionWrapper getConnectionWrapper()
	{
		return m_stmtWrapper.getConnectionWrapper();
	}
	
	/** returns the underlying Oracle PreparedStatement implementation that this class wraps */
	OraclePreparedStatement getWrappedStmt()
	{
		return (OraclePreparedStatement)m_stmtWrapper.getWrappedStmt();
	}
	
	/**
	 * add a variable that is bound to the specified index
	 * @param index the index to bind the given value to
	 * @param variable the value to bind at the given index
	 */
	public void addBindVariable(int index, Object variable)
	{
		// Bind values are kept only while SQL history is enabled, so m_bindVars stays null when
		// history is off and the history record then carries no binds.
		if (!(getConnectionWrapper().isSqlHistoryEnabled()))
			return;
		if (m_bindVars == null)
			m_bindVars = new HashMap();
		// Binding the same index again replaces the earlier value, so the map holds only the
		// latest value for each index. A null value is stored as a key mapped to null, which
		// getSqlWithBinds prints as '?'.
		m_bindVars.put(new Integer(index), variable);
		
	}
	/** 
	 * create a statement wrapper for the given OraclePrepareStatement
	 * @param conn the Connection wrapper that created this PreparedStatement
	 * @param stmt the actual Prepared Statement that is being wrapped (probably never null)
	 */
	public PreparedStatementWrapper(ConnectionWrapper conn, OraclePreparedStatement stmt)
	{
		this(conn, stmt, null);
	}
	
	/** 
	 * create a statement wrapper for the given OraclePrepareStatement, with the given SQL
	 * @param conn the Connection wrapper that created this PreparedStatement
	 * @param stmt the actual Prepared Statement that is being wrapped (probably never null)
	 * @param sql the SQL query with no bind variables that this PreparedStatement represents
	 */
	public PreparedStatementWrapper(ConnectionWrapper conn, OraclePreparedStatement stmt, String sql)
	{
		super(stmt);
		// Building the inner StatementWrapper registers the statement with the connection wrapper
		// through its constructor, so every PreparedStatementWrapper is tracked as an open
		// statement.
		m_stmtWrapper = new StatementWrapper(conn, stmt);
		// May be null when the two-argument constructor is used; the executions below then report
		// null SQL text to saveStatementInfo.
		m_originalSql = sql;
	}
	
	/*
	 *  this method closes and invalidates this instance of a PreparedStatement
	 *  @exception java.sql.SQLException if there's an error closing this PreparedStatement
	 *  @see java.sql.Statement#close()
	 */
	public void	close() throws SQLException
	{
		// Closing goes through the inner wrapper so the connection wrapper is told the statement
		// is closing before the driver statement is closed.
		m_stmtWrapper.close();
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
		return m_stmtWrapper.execute(sql);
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
		return m_stmtWrapper.executeBatch();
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
		return m_stmtWrapper.executeQuery(sql);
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
		return m_stmtWrapper.executeUpdate(sql);
	}
	
	/**
	 * this method returns the current result as a ResultSet
	 * @exception java.sql.SQLException
	 *  if the active result is not a ResultSet
	 * @return
	 *  	the current ResultSet object (may be null)
	 *  @see java.sql.Statement#getResultSet()
	 */
	public ResultSet getResultSet() throws SQLException
	{
		return m_stmtWrapper.getResultSet();
	}
	
	//********************************************************************
	
	/**
	 * Bind a ResultSet into this Statement
	 *
	 * @param paramIndex - index of the bind variable
	 * @param rs - the ResultSet object to bind
	 * @exception SQLException
	 */
	
	public void setCursor(int paramIndex, ResultSet rs) throws SQLException
	{
		ResultSet unwrappedRS = rs;
		if (unwrappedRS instanceof ResultSetWrapper)
		{
			// The driver's setCursor is given the unwrapped result set, not the wrapper, so the
			// driver receives its own result set type. Any other ResultSet is passed on unchanged.
			unwrappedRS = ((ResultSetWrapper)unwrappedRS).getUnwrappedResultSet();
		}
		// A cursor bind is not added to m_bindVars, so it never appears in the SQL history.
		this.getWrappedStmt().setCursor(paramIndex, unwrappedRS);
	}
	
	//********************************************************************************
	
	/**
	 * this method executes this prepared statement
	 * @exception java.sql.SQLException
	 * if something goes wrong
	 * @return
	 * true if ResultSet, false otherwise
	 * @see java.sql.PreparedStatement#execute()
	 */
	public boolean execute() throws SQLException
	{
		long 	startTime, endTime;
		boolean result;
		
		// The start time is taken before PerfLog is set up, so the recorded duration also includes
		// the PerfLog bookkeeping.
		startTime = System.currentTimeMillis();
		PerfLog.init();
		if (PerfLog.isEnabled())
		{
			// This label reads CallableStatementWrapper although it is logged from this class.
			PerfLog.begin("CallableStatementWrapper.execute()");
		}
		
		try
		{
			result = getWrappedStmt().execute();
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e)
		{
			// A failed execution is still recorded, with a duration of 0, before the exception is
			// rethrown, so failures count as executions in the history.
			getConnectionWrapper().saveStatementInfo(m_originalSql, startTime, 0, m_bindVars);
			throw (e);
		}
		finally
		{
			// The finally block closes the PerfLog section on both success and failure, so every
			// begin is matched by an end.
			if (PerfLog.isEnabled())
			{
				PerfLog.end();
				PerfLog.print();
			}
		}
		
		// Runs only after a successful execute. The duration is the wall-clock time in
		// milliseconds; for example, a start of 1000 and an end of 1250 give 250.
		getConnectionWrapper().saveStatementInfo(m_originalSql, startTime, endTime - startTime, m_bindVars);
		return result;
	}
	
	/**
	 * this method executes this prepared statement
	 * @exception java.sql.SQLException
	 * if something goes wrong
	 * @see java.sql.PreparedStatement#executeQuery()
	 */
	public ResultSet executeQuery() throws SQLException
	{
		long 		startTime, endTime;
		ResultSet 	rs;
		
		startTime = System.currentTimeMillis();
		
		PerfLog.init();
		if (PerfLog.isEnabled())
		{
			// This label says execute() even though it is logged from executeQuery().
			PerfLog.begin("PreparedStatementWrapper.execute()");
		}
		
		try
		{
			rs = getWrappedStmt().executeQuery();
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e)
		{
			getConnectionWrapper().saveStatementInfo(m_originalSql, startTime, 0, m_bindVars);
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
		
		// The driver result set is wrapped before the history is saved. The wrapper constructor
		// registers it with the connection wrapper, so callers must close the returned wrapper for
		// it to be deregistered.
		rs = new ResultSetWrapper(getConnectionWrapper(), (OracleResultSet) rs);
		// The history entry is written only after the wrapper has been created, so a failure while
		// wrapping leaves the execution unrecorded.
		getConnectionWrapper().saveStatementInfo(m_originalSql, startTime, endTime - startTime, m_bindVars);
		return rs;
	}
	
	/**
	 * this method executes this prepared statement
	 * @exception java.sql.SQLException
	 * if something goes wrong
	 * @see java.sql.PreparedStatement#executeUpdate()
	 */
	public int executeUpdate() throws SQLException
	{
		long 	startTime, endTime;
		int 	r;
		
		startTime = System.currentTimeMillis();
		
		PerfLog.init();
		if (PerfLog.isEnabled())
		{
			PerfLog.begin("PreparedStatementWrapper.executeUpdate()");
		}
		
		try
		{
			r = getWrappedStmt().executeUpdate();
			endTime = System.currentTimeMillis();
		}
		catch (SQLException e)
		{
			// As with execute and executeQuery, a failure is logged with a zero duration before
			// the exception is rethrown.
			getConnectionWrapper().saveStatementInfo(m_originalSql, startTime, 0, m_bindVars);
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
		
		// The recorded duration covers only the driver call and the PerfLog bookkeeping, not the
		// work of recording the history itself.
		getConnectionWrapper().saveStatementInfo(m_originalSql, startTime, endTime - startTime, m_bindVars);
		return r;
	}
	
	
	/*
	 *  this method sets the designated parameter to the given java.math.BigDecimal
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param bd
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setBigDecimal(int, BigDecimal)
	 */
	public void setBigDecimal(int parameterIndex, BigDecimal bd) throws SQLException
	{
		// Each setter binds on the driver first. If the driver throws, nothing is recorded, so the
		// history never shows a value the statement did not accept.
		getWrappedStmt().setBigDecimal(parameterIndex, bd);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, bd);
	}
	
	/*
	 *  this method sets the designated parameter to the given java.lang.Boolean
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param b
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setBoolean(int, boolean)
	 */
	public void setBoolean(int parameterIndex, boolean b) throws SQLException
	{
		getWrappedStmt().setBoolean(parameterIndex, b);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, b?Boolean.TRUE:Boolean.FALSE);
	}
	
	/*
	 *  this method sets the designated parameter to the given java.Byte
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param b
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setByte(int, byte)
	 */
	public void setByte(int parameterIndex, byte b) throws SQLException
	{
		getWrappedStmt().setByte(parameterIndex, b);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, new Byte(b));
	}
	
	/*
	 *  this method sets the designated parameter to the given java.sql.Date
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param d
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setDate(int, Date)
	 */
	public void setDate(int parameterIndex, Date d) throws SQLException
	{
		getWrappedStmt().setDate(parameterIndex, d);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, d==null?null:(Date)d.clone());
	}
	
	/*
	 *  this method sets the designated parameter to the given java.sql.Date
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param d
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setDate(int, Date, Calendar)
	 */
	public void setDate(int parameterIndex, Date d, Calendar c) throws SQLException
	{
		getWrappedStmt().setDate(parameterIndex, d, c);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, d==null?null:(Date)d.clone());
	}
	
	/*
	 *  this method sets the designated parameter to the given java.Double
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param d
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setDouble(int, double)
	 */
	public void setDouble(int parameterIndex, double d) throws SQLException
	{
		getWrappedStmt().setDouble(parameterIndex, d);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, new Double(d));
	}
	
	/*
	 *  this method sets the designated parameter to the given java.Float
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param f
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setFloat(int, float)
	 */
	public void setFloat(int parameterIndex, float f) throws SQLException
	{
		getWrappedStmt().setFloat(parameterIndex, f);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, new Float(f));
	}
	
	/*
	 *  this method sets the designated parameter to the given java.Integer
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param i
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setInt(int, int)
	 */
	public void setInt(int parameterIndex, int i) throws SQLException
	{
		getWrappedStmt().setInt(parameterIndex, i);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, new Integer(i));
	}
	
	/*
	 *  this method sets the designated parameter to the given java.Long
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param l
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setLong(int, long)
	 */
	public void setLong(int parameterIndex, long l) throws SQLException
	{
		getWrappedStmt().setLong(parameterIndex, l);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, new Long(l));
	}
	
	/*
	 *  this method sets the designated parameter to the given java.Short
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param s
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setShort(int, short)
	 */
	public void setShort(int parameterIndex, short s) throws SQLException
	{
		getWrappedStmt().setShort(parameterIndex, s);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, new Short(s));
	}
	
	/*
	 *  this method sets the designated parameter to the given java.String
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param s
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setString(int, String)
	 */
	public void setString(int parameterIndex, String s) throws SQLException
	{
		getWrappedStmt().setString(parameterIndex, s);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, s);
		
	}
	
	/*
	 *  this method sets the designated parameter to the given of java.sql.Time
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param t
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setTime(int, java.sql.Time)
	 */
	public void setTime(int parameterIndex, Time t) throws SQLException
	{
		getWrappedStmt().setTime(parameterIndex, t);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, t==null?null:(Time)t.clone());
		
	}
	
	/*
	 *  this method sets the designated parameter to the given of java.sql.Time
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param t
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setTime(int, java.sql.Time, Calendar)
	 */
	public void setTime(int parameterIndex, Time t, Calendar c) throws SQLException
	{
		getWrappedStmt().setTime(parameterIndex, t, c);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, t==null?null:(Time)t.clone());
		
	}
	
	/*
	 *  this method sets the designated parameter to the given timestamp
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param t
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setTimestamp(int, Timestamp)
	 */
	public void setTimestamp(int parameterIndex, Timestamp t) throws SQLException
	{
		getWrappedStmt().setTimestamp(parameterIndex, t);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, t==null?null:(Timestamp)t.clone());
		
	}
	
	/*
	 *  this method sets the designated parameter to the given timestamp
	 * value
	 * @param parameterIndex
	 *  	the first parameter is 1, the second is 2, ...
	 * @param t
	 *  	the parameter value
	 * @exception java.sql.SQLException
	 *  if there is an error setting the parameter
	 *  @see java.sql.PreparedStatement#setTimestamp(int, Timestamp, Calendar)
	 */
	public void setTimestamp(int parameterIndex, Timestamp t, Calendar c) throws SQLException
	{
		getWrappedStmt().setTimestamp(parameterIndex, t, c);
		if (getConnectionWrapper().isSqlHistoryEnabled())
			addBindVariable(parameterIndex, t==null?null:(Timestamp)t.clone());
		
	}
	
}
