/*
 * Hands out FGAConnection wrappers from the pool and avoids repeating setup calls when a physical
 * connection comes back to the same user. Three tables, keyed by the string form of the physical
 * connection, record the user last set, its type (FULL or VIEW), and whether the key is set. A
 * getter reads these records, decides which setup the new wrapper must run, and updates the
 * records before building it. A view getter marks the key as unset, so the next full getter on
 * that connection sets the key again.
 */
package oracle.sysman.emSDK.svc.conn;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import oracle.jdbc.OracleConnection;
import oracle.sysman.util.jdbc.ConnectionCache;
import oracle.sysman.util.jdbc.ConnectionListener;
import oracle.sysman.util.jdbc.DefaultConnectionListener;

class FGAConnectionCache extends ConnectionCache
{
    /**
     * Uses a DefaultConnectionListener as the default listener.
     */
    public FGAConnectionCache(String          service,
                              String          username,
                              String          password,
                              Properties      cacheProps)
    throws SQLException
    {       
        this(service, username, password,
             cacheProps, 
             new DefaultConnectionListener());
    } 

    /**
     * Uses empty connection properties and a null cache name.
     */
    public FGAConnectionCache(String            service,
                              String            username,
                              String            password,
                              Properties        cacheProps,
                              ConnectionListener defaultListener)
    throws SQLException
    {
        this(service, username, password,
            new Properties(), 
            cacheProps,
            defaultListener,
            null);
    }

    /**
     * Fast connection failover is turned off.
     */
    public FGAConnectionCache(String            service,
                              String            username,
                              String            password,
                              Properties        connProps,
                              Properties        cacheProps,
                              ConnectionListener defaultListener,
                              String cacheName)
    throws SQLException
    {
      this(service, username, password,
           connProps, cacheProps, defaultListener, cacheName, 
           false);
    }

    public FGAConnectionCache(String            service,
                              String            username,
                              String            password,
                              Properties        connProps,
                              Properties        cacheProps,
                              ConnectionListener defaultListener,
                              String cacheName, boolean enableFCF)
    throws SQLException
    {
    	super(service, username, password, 
              connProps, 
              cacheProps, 
              false,
              defaultListener,
              cacheName,
              enableFCF);
    }

    /**
     * Physical connection name to the user whose context was last set on it.
     */
    private Hashtable           contextHash     = new Hashtable();
    /**
     * Physical connection name to "FULL" or "VIEW", the kind of context last set.
     */
    private Hashtable           contextTypeHash = new Hashtable();
    /**
     * Physical connection name to whether the key is known to be set; a full getter sets this to
     * true and a view getter sets it to false.
     */
    private Hashtable           emKeySetHash    = new Hashtable();

    private String viewType                     = new String("VIEW");
    private String fullType                     = new String("FULL");


    /**
     * Reuses the recorded context when the same user with type FULL gets the same physical
     * connection back; otherwise it records the user and runs the full setup.
     */
    public FGAConnection getFGAConnection(String trueUserName, boolean overrideClose, boolean setEmKey, String emKey)
    throws SQLException
    {
    	_printConnectionStat();

    	Connection c = getUnwrappedConnection();

        // A null connection from the pool is reported as a busy server, so callers can retry.
        if (c == null)
            throw new CacheMaxLimitReachedException("Server Busy, Unable to store request. Retry");

        // The key is the physical connection, so logical handles over one session share the same
        // record.
        String connName = ((OracleConnection)c)._getPC().toString();

        String name     = null;
        String type     = null;

        boolean setEmKeyFlag = false;

   		if (connName != null) {
        	name = (String)contextHash.get(connName);
        	type = (String)contextTypeHash.get(connName);

			if (setEmKey)
			{
				if (emKey == null)
				{
					// The borrowed connection is closed before throwing, so it is not kept.
					c.close();
					throw new SQLException("EM Key is Missing");
				}

				// If the emKey was not earlier set on this physical connection, we MUST set the emKey
				Boolean isEmKeySet = (Boolean)emKeySetHash.get(connName);

				// Example: on first use the entry is null, so it is set to true and the key is
				// sent. On the next full call it is true, so the key is skipped. After a view call
				// it is false, so the key is sent again.
				if (isEmKeySet == null)
				{
					emKeySetHash.put(connName, new Boolean(true));
					setEmKeyFlag = true;
				}
				else if (!isEmKeySet.booleanValue())
				{
					emKeySetHash.put(connName, new Boolean(true));
					setEmKeyFlag = true;
				}
			}
        }

   		// An unknown connection gets full setup; a null user is not recorded, so the next call on
   		// it runs setup again.
   		if (name == null) {     
			if (connName != null && trueUserName != null)
			{
        		contextHash.put(connName, trueUserName);
        		contextTypeHash.put(connName, fullType);
        	}

            return new FGAConnection((OracleConnection)c, this, trueUserName, overrideClose, setEmKeyFlag, emKey);
        }
        else {
            // Same user and FULL type: the context call is skipped (setEMContext false), but the
            // key is still set if flagged.
            if (name.equals(trueUserName) && fullType.equals(type)) {
                return new FGAConnection((OracleConnection)c, this, trueUserName, overrideClose, false, null, null, false, setEmKeyFlag, emKey);
            }
        }
    
		// A different user, or a VIEW record, is overwritten; a null user drops the record, then
		// full setup runs.
		if (trueUserName != null)
		{
			contextHash.put(connName, trueUserName);
			contextTypeHash.put(connName, fullType);
		}
		else
		{
			contextHash.remove(connName);
			contextTypeHash.remove(connName);
		}

        return new FGAConnection((OracleConnection)c, this, trueUserName, overrideClose, setEmKeyFlag, emKey);
    }

    /**
     * overrideClose defaults to true, so the caller ends the connection with fgaClose.
     */
    public FGAConnection getFGAViewConnection(String trueUserName, String viewUser, String viewPwd, String emKey)
    throws SQLException
    {
    	return getFGAViewConnection(trueUserName, viewUser, viewPwd, true, emKey);
    }
    
    /**
     * Every call requires a key and marks the key as unset, because the full getter's key state
     * does not carry over to view use.
     */
    public FGAConnection getFGAViewConnection(String trueUserName, String viewUser, String viewPwd,
    		boolean overrideClose, String emKey)
    throws SQLException
    {
        _printConnectionStat();

    	Connection c = getUnwrappedConnection();

        if (c == null)
            throw new CacheMaxLimitReachedException("Server Busy, Unable to store request. Retry");

        // A full cache is reported the same way as in getFGAConnection.
        String connName = ((OracleConnection)c)._getPC().toString();

        String name     = null;
        String type     = null;

   		if (connName != null) {
        	name = (String)contextHash.get(connName);
        	type = (String)contextTypeHash.get(connName);

			if (emKey == null)
			{
				c.close();
				throw new SQLException("EM Key is Missing");
			}

			// Forces the next getFGAConnection on this physical connection to set the key again.
			emKeySetHash.put(connName, new Boolean(false));
        }

   		// An unknown connection is recorded as VIEW and the view procedure runs.
   		if (name == null)
   		{
			if (connName != null)
			{
        		contextHash.put(connName, trueUserName);
        		contextTypeHash.put(connName, viewType);
        	}
        	
            return new FGAConnection((OracleConnection)c, this, trueUserName, overrideClose, true, viewUser, viewPwd, true, emKey);
		}
   		else
   		{
   			// Same user and VIEW type: with setEMContext false and viewConn true, the constructor
   			// runs no database call.
   			if (name.equals(trueUserName) && viewType.equals(type))
			{
	            return new FGAConnection((OracleConnection)c, this, trueUserName, overrideClose,
	            	true, viewUser, viewPwd, false, true, emKey);
			}
       	}
   
		// A different user, or a FULL record, is replaced by this user as VIEW, and the view
		// procedure runs again.
		contextHash.put(connName, trueUserName);
		contextTypeHash.put(connName, viewType);
        return new FGAConnection((OracleConnection)c, this, trueUserName, overrideClose, true, viewUser, viewPwd, true, emKey);
    }
}
