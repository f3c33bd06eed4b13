package oracle.sysman.emdrep.dbjava.loader;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Runnable that deletes shared filesystem files under the receive directory older than a cutoff
 * derived from the repository. SQL failures are logged, not rethrown.
 */
class SharedFilesystemCleaner implements Runnable
{
	/**
	 * Single log instance to be shared by all SharedFilesystemCleaner instances
	 */
	private static final Category m_log = Category.getInstance("emdrep.SharedFilesystemCleaner");


	/**
	 * The top level directory containing files 
	 * 
	 * <dl>
	 * <dt>Valid Values<dd>Any non-null, non-empty String that is the fully qualified name of a directory
	 * <dt>Default Value<dd>null
	 * <dt>CPS Values<dd>none 
	 * </dl>
	 */
	private String m_recvDir;

	/**
	 * The connection Service
	 * 
	 * <dl>
	 * <dt>Valid Values<dd>any non-null instance of a ConnectionService
	 * <dt>Default Value<dd>null
	 * <dt>CPS Values<dd>none
	 * </dl>
	 */
	private ConnectionService m_connSvc;


	public SharedFilesystemCleaner(String recvDir, ConnectionService connSvc)
	{
		m_recvDir = recvDir;
		m_connSvc = connSvc;
	}

	public void run()
	{
		Connection conn = null;
		long purgeAge = 0;
		try
		{
			// With no connection service, conn stays null and is still passed to
			// getOldestFileAgeInSeconds.
			if (m_connSvc != null)
			{
				 // always use the system connection
				conn = m_connSvc.getSystemConnection();
			}

			// The purge interval is the age of the oldest file we know about plus 2 days
			purgeAge = (SharedFilesystemLC.getOldestFileAgeInSeconds(conn) * 1000L) + (2 * 24 * 60 * 60 * 1000);
			// purgeAge is in milliseconds: an oldest age of 3600 s gives 3,600,000 + 172,800,000 =
			// 176,400,000 ms. The seconds value is widened to long before multiplying so it cannot
			// overflow int.
			if (m_log.isInfoEnabled())
			{
				 m_log.info("Cleaning files older than " + purgeAge + "ms");
			}
			JLoadFileUtils.cleanupSharedFilesystemFiles(m_recvDir, purgeAge);

		}
		catch (SQLException ex)
		{
			 m_log.error("Error cleaning orphaned shared filesystem files:" + ex);
		}
		finally
		{
			// Runs even when the age query fails, so the system connection is always released.
			JDBCUtil.close(conn);
		}
	}


}
