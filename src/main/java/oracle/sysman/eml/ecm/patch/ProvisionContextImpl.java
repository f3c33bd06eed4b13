/*
 * Holds a repository connection and caller user name from the constructor and hands both back
 * unchanged through the ProvisionContext interface.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;

/**
* An implementation of ProvisionContext interface.
* 
*/
public class ProvisionContextImpl implements ProvisionContext
{

	private Connection	_connection	= null;
	private String			_userName	= null;

	public ProvisionContextImpl(Connection connection, String userName)
	{
		_connection = connection;
		_userName = userName;
	}

	/**
	 * Returns the exact connection given at construction, which may be null.
	 */
	public Connection getRepositoryConnection() throws ProvisionContextException
	{
		return _connection;
	}

	public String getCallerUsername()
	{
		return _userName;
	}

	/**
	 * Rollback requests are ignored and leave the connection untouched.
	 */
	public void setRollbackOnly()
	{
		// do nothing
	}
}
