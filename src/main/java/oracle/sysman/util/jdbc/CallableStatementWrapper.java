/*
 * Wraps an OracleCallableStatement so that most statement work goes through a
 * PreparedStatementWrapper built over the same statement and connection wrapper. The superclass
 * also receives the raw statement. Execution, batching, closing, result-set retrieval, cursor
 * binding and scalar parameter binding are forwarded to the inner wrapper. Ref-cursor output
 * parameters are read from the raw statement and wrapped in a ResultSetWrapper tied to the same
 * connection wrapper.
 */
package oracle.sysman.util.jdbc;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.jdbc.wrapper.OracleCallableStatementWrapper;

class CallableStatementWrapper extends OracleCallableStatementWrapper
{
    /**
     * The connection wrapper is not stored here; it is taken from the inner prepared-statement
     * wrapper each time.
     */
    ConnectionWrapper getConnectionWrapper()
    {
        return m_stmtWrapper.getConnectionWrapper();
    }

    /**
     * The cast only works if the inner wrapper returns the callable statement it was built with;
     * any other statement type would throw ClassCastException.
     */
    OracleCallableStatement getWrappedStmt()
    {
        return (OracleCallableStatement)m_stmtWrapper.getWrappedStmt();
    }

    /**
     * Assigned once in the constructor, and every forwarded call uses it, so a subclass that
     * replaces it changes where all those calls go.
     */
    protected PreparedStatementWrapper m_stmtWrapper;
    
    public CallableStatementWrapper(ConnectionWrapper conn, OracleCallableStatement stmt)
    {
        // A null SQL string is passed when the caller does not supply the statement text.
        this(conn, stmt, null);
    }

    public CallableStatementWrapper(ConnectionWrapper conn, OracleCallableStatement stmt,
                                    String sql)
    {
        // The superclass and the inner wrapper share the same underlying statement, so binds made
        // through either act on one cursor.
        super(stmt);
        m_stmtWrapper = new PreparedStatementWrapper(conn, stmt, sql);
    }

    public ResultSet getCursor(int parameterIndex) throws SQLException
    {
        // The output parameter at parameterIndex must be a ref cursor already fetched by an
        // execute call before it can be read here.
        ResultSet rs = getWrappedStmt().getCursor(parameterIndex);
        // Wrapping the cursor ties the result set to the same connection wrapper as this
        // statement.
        rs = new ResultSetWrapper(getConnectionWrapper(), (OracleResultSet) rs);
        return rs;
    }

    public void close() throws SQLException
    {
        // Closing goes through the inner wrapper, so any bookkeeping it does on close also runs
        // for callable statements.
        m_stmtWrapper.close();
    }

    /**
     * The SQL-string forms of execute are forwarded too, even though the prepared statement
     * already holds its own SQL.
     */
    public boolean execute(String sql) throws SQLException
    {
        return m_stmtWrapper.execute(sql);
    }

    public int[] executeBatch() throws SQLException
    {
        return m_stmtWrapper.executeBatch();
    }

    public ResultSet executeQuery(String sql) throws SQLException
    {
        return(m_stmtWrapper.executeQuery(sql));
    }

    public int executeUpdate(String sql) throws SQLException
    {
        return m_stmtWrapper.executeUpdate(sql);
    }

    public ResultSet getResultSet() throws SQLException
    {
        return m_stmtWrapper.getResultSet();
    }

    public void setCursor(int paramIndex, ResultSet rs) throws SQLException
    {
        m_stmtWrapper.setCursor(paramIndex, rs);
    }

    // PreparedStatementWrapper overrides        
    public boolean execute() throws SQLException
    {
        // The parameterless forms run the SQL the statement was prepared with, using the binds set
        // through the inner wrapper.
        return m_stmtWrapper.execute();
    }

    public ResultSet executeQuery() throws SQLException
    {
        return m_stmtWrapper.executeQuery();
    }

    public int executeUpdate() throws SQLException
    {
        return m_stmtWrapper.executeUpdate();
    }

    /**
     * Each setter forwards its index and value unchanged; parameter indexes start at 1, following
     * JDBC.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal x) throws SQLException
    {
        m_stmtWrapper.setBigDecimal(parameterIndex, x);
    }

    public void setBoolean(int parameterIndex, boolean x) throws SQLException
    {
        m_stmtWrapper.setBoolean(parameterIndex, x);
    }

    public void setByte(int parameterIndex, byte x) throws SQLException
    {
        m_stmtWrapper.setByte(parameterIndex, x);
    }

    public void setDate(int parameterIndex, Date x) throws SQLException
    {
        m_stmtWrapper.setDate(parameterIndex, x);
    }

    public void setDate(int parameterIndex, Date x, Calendar cal) throws SQLException
    {
        m_stmtWrapper.setDate(parameterIndex, x, cal);
    }

    public void setDouble(int parameterIndex, double x) throws SQLException
    {
        m_stmtWrapper.setDouble(parameterIndex, x);
    }
    
    public void setFloat(int parameterIndex, float x) throws SQLException
    {
        m_stmtWrapper.setFloat(parameterIndex, x);
    }

    public void setInt(int parameterIndex, int x) throws SQLException
    {
        m_stmtWrapper.setInt(parameterIndex, x);
    }

    public void setLong(int parameterIndex, long x) throws SQLException
    {
        m_stmtWrapper.setLong(parameterIndex, x);
    }
    
    public void setShort(int parameterIndex, short x) throws SQLException
    {
        m_stmtWrapper.setShort(parameterIndex, x);
    }
    
    public void setString(int parameterIndex, String x) throws SQLException
    {
        m_stmtWrapper.setString(parameterIndex, x); 
    }
    
    public void setTime(int parameterIndex, Time x) throws SQLException
    {
        m_stmtWrapper.setTime(parameterIndex, x);
    }
    
    public void setTime(int parameterIndex, Time x, Calendar cal) throws SQLException
    {
        // The Calendar argument is passed on, so the time is bound in the Calendar's time zone.
        m_stmtWrapper.setTime(parameterIndex, x, cal);
    }

    public void setTimestamp(int parameterIndex, Timestamp x) throws SQLException
    {
        m_stmtWrapper.setTimestamp(parameterIndex, x); 
    }
    
    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal) throws SQLException
    {
        // The Calendar argument is passed on, so the timestamp is bound in the Calendar's time
        // zone.
        m_stmtWrapper.setTimestamp(parameterIndex, x, cal);
    }
}
