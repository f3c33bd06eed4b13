package oracle.sysman.util.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleResultSet;
import oracle.sysman.jdbc.wrapper.OracleResultSetWrapper;

/**
 * This class wraps an OracleResultSet so that its creation and closing can be tracked.
 */
class ResultSetWrapper extends OracleResultSetWrapper
{
	/** the connection wrapper which created this ResultSet wrapper */
	private ConnectionWrapper m_conn;
	
	/** the actual ResultSet that this class wraps */
	private OracleResultSet m_rs;

	/** 
	 * create a ResultSet wrapper around an existing ResultSet around the given Connection wrapper   
	 * @param conn the Connection wrapper that created this ResultSet wrapper
	 * @param rs the actual ResultSet that is being wrapped (probably never null)
	 */
	public ResultSetWrapper(ConnectionWrapper conn, OracleResultSet rs)
	{
		// Wraps a driver result set so the connection wrapper can track when it is opened and when
		// it is closed.
		super(rs);
		m_conn = conn;
		m_rs = rs;
		// Registration happens inside the constructor, so every wrapper that is built must later
		// be closed, or it stays counted as open.
		m_conn.resultSetCreated(this);
	}
	
	/** returns the ResultSet that this object wraps */
	public ResultSet getUnwrappedResultSet()
	{
		return m_rs;
	}
	
	public void close() throws SQLException
	{
		// The connection wrapper is notified before the driver close, so the result set is
		// deregistered even if the driver close then throws.
		m_conn.resultSetClosing(this);
		m_rs.close();
	}
	
	public ResultSet getCursor(int columnIndex) throws SQLException
	{
		ResultSet rs = m_rs.getCursor(columnIndex);
        // A nested cursor column is wrapped and registered like any other result set, so it must
        // also be closed through its wrapper.
        rs = new ResultSetWrapper(m_conn, (OracleResultSet)rs);
		return rs;
		
		
	}
	
	public ResultSet getCursor(String columnName) throws SQLException
	{
		ResultSet rs = m_rs.getCursor(columnName);
        rs = new ResultSetWrapper(m_conn, (OracleResultSet)rs);
		return rs;
	}
	
	
}
