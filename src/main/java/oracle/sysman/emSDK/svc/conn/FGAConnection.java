/*
 * Wraps a pooled OracleConnection and runs one PL/SQL setup call on it while it is built, so later
 * statements run under a chosen EM user. The main constructor picks that call from its flags: the
 * view-user procedure, the user procedure with or without a key, or the key procedure alone. Each
 * call commits at once, and its statement and result set are closed in finally. close() either
 * does nothing or runs fgaClose, which commits and then closes the wrapped connection.
 */
package oracle.sysman.emSDK.svc.conn;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdbc.ConnectionListenerManager;
import oracle.sysman.util.jdbc.ConnectionWrapper;
import oracle.sysman.util.jdbc.JDBCUtil;

/*
 * FGAConnection wraps a database connection and sets the EM user
 * context on it when it is created.
 */

class FGAConnection extends ConnectionWrapper
{
    
    /**
     * When true, close() does nothing, and the connection ends only through fgaClose.
     */
    private boolean             m_overrideClose = false;

    private boolean             m_viewConn = false;
    private String              m_viewUser = null;
    private String              m_viewPwd = null;
    
    /**
     * Mode values passed to the context procedures; the set value goes with a user name, and the
     * clear value goes with null in the user's place.
     */
    private static final int SET_IDENTIFIER_OP = 1;
    private static final int CLEAR_IDENTIFIER_OP = 2;


	/**
	 * Passes a null user and overrideClose true with no key, so construction runs
	 * setEMUserContext(null, 1) and close() is a no-op.
	 */
	public FGAConnection(OracleConnection conn, ConnectionListenerManager mgr)
	throws SQLException
	{
        this(conn, mgr, null, true, false, null, null, false, null);
    }

    /**
     * Always asks for the context to be set (setEMContext true); use the ten-argument form to skip
     * it on a reused session.
     */
    public FGAConnection(OracleConnection conn, ConnectionListenerManager mgr, String trueUserName, boolean overrideClose, boolean viewConn, String viewUser, String viewPwd, boolean setEmKey, String emKey)
    throws SQLException
    {
		this(conn, mgr, trueUserName, overrideClose, viewConn, viewUser, viewPwd, true, setEmKey, emKey);
    }

    /**
     * super runs first so that prepareCall in the setup methods goes through the wrapped
     * connection; a failing setup call makes this constructor throw.
     */
    public FGAConnection(OracleConnection conn, ConnectionListenerManager mgr, String trueUserName, boolean overrideClose, boolean viewConn,
                         String viewUser, String viewPwd, boolean setEMContext, boolean setEmKey, String emKey)
    throws SQLException
    {
		super(conn, mgr);
	
		// View connections take the view procedure, with the key passed as given; otherwise
		// setEmKey chooses the keyed call, which rejects a null key, or the keyless one.
		if (setEMContext)
		{
			if (viewConn)
			{
				_setEMViewUserContext(trueUserName, viewUser, viewPwd, emKey);
			}
			else
			{
				if (setEmKey)
					_setEMContext(trueUserName, emKey);
				else
					_setEMContext(trueUserName);
			}
		}
		else
		{
			// With no context to set, only a non-view connection gets its key set; a view
			// connection with setEmKey true runs no call at all.
			if (setEmKey)
			{
				if (!viewConn)
					_setEMKey(emKey);
			}
		}
		
		// These fields are assigned only after the setup call has succeeded.
		m_viewConn =  viewConn;
		m_viewUser =  viewUser;
		m_viewPwd  =  viewPwd;
		m_overrideClose = overrideClose;
    }

    /**
     * Non-view form: viewConn is false and there are no view credentials.
     */
    public FGAConnection(OracleConnection conn, ConnectionListenerManager mgr, String trueUserName, boolean overrideClose,
                         boolean setEmKey, String emKey)
    throws SQLException
    {
    	this(conn, mgr, trueUserName, overrideClose, false, null, null, setEmKey, emKey);
    }


    @Override
    public void close() throws SQLException
    {
        if (!m_overrideClose)
            fgaClose();
    }

    /**
     * Commits before closing, so work done through this wrapper is kept; a holder of an
     * overrideClose wrapper must call this directly to end the connection.
     */
    public void fgaClose() throws SQLException
    {
        try
        {
            // A commit failure is printed and rethrown once the underlying close has been attempted.
            commit();
        }
        catch(SQLException e)
        {
           e.printStackTrace();
           super.close();
           throw e;
        }

        super.close();       
    }

    /**
     * The null key is rejected before any statement is prepared, so no database call is made
     * without it.
     */
    private void _setEMContext(String trueUserName, String emKey)
    throws SQLException
    {
		String sqlString = "begin setEMUserContext(?, ?, ?); end;";

		if (emKey == null)
			throw new SQLException("EM Key is Missing");

		CallableStatement stmt = null;
    	ResultSet rs = null;

		try
		{
	    	stmt = this.prepareCall(sqlString);
	    	stmt.setString (1, trueUserName);
	    	stmt.setInt (2, SET_IDENTIFIER_OP);
	    	stmt.setString (3, emKey);
	    	rs = stmt.executeQuery();
	    	this.commit();
	    }
	    catch(SQLException e)
	    {
			e.printStackTrace();
			throw e;  
	    }
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
    }

    /**
     * Same as the keyed call, but it passes only the user and the set mode.
     */
    private void _setEMContext(String trueUserName)
    throws SQLException
    {
		String sqlString = "begin setEMUserContext(?, ?); end;";

		CallableStatement stmt = null;
    	ResultSet rs = null;

		try
		{
	    	stmt = this.prepareCall(sqlString);
	    	stmt.setString (1, trueUserName);
	    	stmt.setInt (2, SET_IDENTIFIER_OP);
	    	rs = stmt.executeQuery();
	    	this.commit();
	    }
	    catch(SQLException e)
	    {
			e.printStackTrace();
			throw e;  
	    }
	    finally
	    {
			JDBCUtil.close(stmt, rs);
	    }
    }

    private void _clearEMContext()
    {
		String sqlString = "begin setEMUserContext(null, ?); end;";
		
		CallableStatement stmt = null;
		ResultSet rs = null;
		
		try
		{
	    	stmt = this.prepareCall(sqlString);
	    	stmt.setInt (1, CLEAR_IDENTIFIER_OP);
	    	rs = stmt.executeQuery();
	    	this.commit();
	    }
	    catch(SQLException e)
	    {
	       /* ignore exceptions */
	    }
	    finally   {
	    	JDBCUtil.close(stmt, rs);
	    }
    }

    /**
     * Five arguments: user, set mode, view user, view password and key; the key is not checked for
     * null here.
     */
    private void _setEMViewUserContext(String trueUserName, String viewUser, String viewPwd, String emKey)
    throws SQLException
    {
        String sqlString = "begin SETEMVIEWUSERCONTEXT(?, ?, ?, ?, ?); end;";

        CallableStatement stmt = null;
        ResultSet rs = null;

        try
        {
            stmt = this.prepareCall(sqlString);
            stmt.setString (1, trueUserName);
            stmt.setInt (2, SET_IDENTIFIER_OP);
            stmt.setString (3, viewUser);
            stmt.setString (4, viewPwd);
            stmt.setString(5, emKey);
            rs = stmt.executeQuery();
            this.commit();
        }
        catch(SQLException e)
        {
        	e.printStackTrace();
            throw e;  
        }
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
    }

    private void _clearEMViewUserContext(String viewUser, String viewPwd)
    {
        String sqlString = "begin SETEMVIEWUSERCONTEXT(null, ?,?,?); end;";
		
		CallableStatement stmt = null;
    	ResultSet rs = null;

        try
        {
            stmt = this.prepareCall(sqlString);
            stmt.setInt (1, CLEAR_IDENTIFIER_OP);
            stmt.setString (2, viewUser);
            stmt.setString (3, viewPwd);
            rs = stmt.executeQuery();
            this.commit();
        }
        catch(SQLException e)
        {
            e.printStackTrace();
        }
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
    }


    /**
     * Sets only the key through the time-sync procedure and leaves the user context as it was.
     */
    private void _setEMKey(String emKey)
    throws SQLException
    {
		String sqlString = "begin MGMT_TIME_SYNC.setTimeCoff(?); end;";

		if (emKey == null)
			throw new SQLException("EM Key is Missing");

	    CallableStatement stmt = null;
    	ResultSet rs = null;

		try
		{
	    	stmt = this.prepareCall(sqlString);
	    	stmt.setString (1, emKey);
	    	rs = stmt.executeQuery();
	    	this.commit();
	    }
	    catch(SQLException e)
	    {
	       e.printStackTrace();
		   throw e;
	    }
		finally
		{
			JDBCUtil.close(stmt, rs);
		}
    }
}
