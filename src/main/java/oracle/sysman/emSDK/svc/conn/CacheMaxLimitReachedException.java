/*
 * A SQLException subtype thrown when the connection cache has no connection to hand out.
 */
package oracle.sysman.emSDK.svc.conn;

import java.sql.SQLException;

public class	CacheMaxLimitReachedException
extends		SQLException
{
	public CacheMaxLimitReachedException()
	{
		super();
	}

	public CacheMaxLimitReachedException(String	errMsg)
	{
		super(errMsg);
	}
}
