package oracle.sysman.util.jdbc;

import java.sql.Connection;

/**
 * Turns off the default behavior of setting the module and client info
 * on the database session. This can be used in cases where performance
 * reporting is deemed not necessary.
 */
public class NoE2EConnectionListener extends DefaultConnectionListener
{
	
		public NoE2EConnectionListener()
		{
		}

		/** This implementation does nothing, so connections made with this
		* listener are not tagged with module or client info in the database.
		*/
		@Override
		protected void invokeDbmsAppInfo(Connection conn)
		{
			
		}
}
