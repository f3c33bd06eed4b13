/*
 * Resolves the first configuration chosen on the previous wizard page into display details, then
 * builds the two inner queries used to list candidate second configurations. initFirstConfigInfo
 * must run first: it takes the fConfigGuid request parameter or, without one, looks up the current
 * snapshot for the requested target, type and snapshot type, then loads that snapshot's type,
 * target, collection time and compare URL key into fields the getters expose. The inner queries
 * are built from the loaded snapshot type and target type. getFirstConfigCollectedTime relies on
 * the inherited m_pageInfo that initFirstConfigInfo sets.
 */
package oracle.sysman.eml.ecm.config.compare;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This bean is to hold the required info for 2nd configuration and also additional configurations info from 1st page.
 * this could be latest or saved configs (from 1st page).
 */

public class CompareWizSecondConfigBean extends CompareWizFirstConfigBean
{
	// first configuration details.
	private String m_firstConfigTargetType = null;
	/**
	 * Set from the snapshot's target_name column (row[6]), the same column that also fills the
	 * display target name.
	 */
	private String m_firstConfigTargetName = null;
	private String m_firstConfigSnapType = null;
	private String m_firstConfigDisplayTargetType = null;
	/**
	 * Set from row[2], which is the target_name column, not a separate display-name column.
	 */
	private String m_firstConfigDisplayTargetName = null;
	private String m_firstConfigCollectedTime = null; // formatted
														// string
														// based
														// on
														// locale.
	private String m_firstConfigGuid = null;
	/**
	 * True only when the snapshot's is_current flag is 'Y'; it makes getFirstConfigCollectedTime
	 * return the "latest" label instead of a time.
	 */
	private boolean m_firstConfigIsCurrent = false;
	/**
	 * SQL fragment for saved configurations matching the first config's snapshot and target type;
	 * getInnerQuery in the search class returns it in advanced mode.
	 */
	private String m_savedConfigInnerQuery = null;
	/**
	 * SQL fragment for latest configurations, checked for license; returned by the search in
	 * simple mode.
	 */
	private String m_latestConfigInnerQuery = null;
	/**
	 * Taken from compare_url in the snapshot metadata row matched on snapshot type and target
	 * type.
	 */
	private String m_compareUrlKey = null;
	/**
	 * False until the details query returns a row; stays false if that query throws before
	 * finishing.
	 */
	private boolean m_firstConfigInfoAvailable = false;

	private static Category s_log = Category.getInstance(CompareWizSecondConfigBean.class.getName());

	/**
	 * methdod to  initializes the first config details.
	 * @param pageInfo
	 * @return
	 */
	public int initFirstConfigInfo(PageInfo pageInfo)
	{

		HttpServletRequest request = pageInfo.getServletRequest();
		// Creates an HTTP session if the request does not already have one.
		request.getSession(true);
		ServletContext servletContext = pageInfo.getServletContext();
		ConnectionService connSrv = null;
		OracleConnection oconn = null;
		String configGuid = null;

		m_pageInfo = pageInfo;

		connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class.getName());

		// When this parameter is absent the current snapshot is looked up instead.
		configGuid = request.getParameter("fConfigGuid");
		setLocale(NLSUtil.getClientLocale(request));

		if (configGuid == null)
		{
			// no guid given: look up the current snapshot of the requested target.
			String target = request.getParameter("target");
			String type = request.getParameter("type");
			String snapshotType = request.getParameter("snapshotType");

			// Each of the two UNION halves needs its own three bindings, so parameters 4 to 6
			// repeat 1 to 3; UNION also merges a GUID that appears in both tables.
			String query = "SELECT snapshot_guid " + "FROM MGMT_ECM_GEN_SNAPSHOT " + "WHERE target_name= ? AND target_type= ? AND snapshot_type= ? AND is_current ='Y' "
					+ " UNION SELECT snapshot_guid " + "FROM MGMT_ECM_SNAPSHOT " + "WHERE target_name= ? AND target_type= ? AND snapshot_type= ? AND is_current ='Y' ";
			
			PreparedStatement stmt = null;
			ResultSet rset = null;

			try
			{
				oconn = (OracleConnection) connSrv.getConnection(request);
				stmt = oconn.prepareStatement(query);
				stmt.setString(1, target);
				stmt.setString(2, type);
				stmt.setString(3, snapshotType);
				stmt.setString(4, target);
				stmt.setString(5, type);
				stmt.setString(6, snapshotType);
	            rset = stmt.executeQuery();

				// Only the first row is used; with no current snapshot configGuid stays null and
				// the method returns the error code below.
				if (rset.next())
				{
					configGuid = rset.getString(1);
				}

			}
			catch (SQLException e)
			{
				// The error is shown on the request and configGuid stays null, so the check below
				// returns the error code.
				CompareWizUtils.logException(s_log, e);
				CompareWizUtils.displayException(request, // request
						e, // SQLException
						PolicyJspMsg.class.getName(), // resourceBundle
						"SQL_ERROR", // msgKey
						null); // substitutionArgs
			}
			finally
			{
				// The connection is closed here and a new one is obtained for the details query.
				JDBCUtil.close(oconn, stmt, rset);
			}

		}

		// An empty GUID is rejected like a missing one, before any snapshot fields are changed.
		if (configGuid == null || configGuid.equals(""))
		{
			return CompareWizSecondConfigCtrl.ERROR_INIT_FIRST_CONFIG;
		}

		setFirstConfigGuid(configGuid);

		ArrayList result = null;
		// Entries follow the nine selected columns in order; the fifth differs from the rest and
		// lines up with start_timestamp, which is cast to Timestamp below.
		int returnTypes[] = { 1, 1, 1, 1, 4, 1, 1, 1, 1 };
		// Sizes follow the same column order, for example 1 for the is_current flag and 4000 for
		// compare_url.
		int maxSizesForVARCHAR[] = { 64, 64, 256, 128, 64, 1, 256, 4000, 16 };

		// The outer joins on mgmt_targets keep the row when no target row exists, leaving
		// timezone_region null. The join on metadata is inner, so a snapshot whose type pair has
		// no metadata row yields nothing and info is marked unavailable.
		String query = "SELECT s1.snapshot_type, s1.target_type, s1.target_name,"
				+ "s1.display_target_type, s1.start_timestamp, s1.is_current, s1.target_name, m.compare_url,t.timezone_region "
				+ " from MGMT_ECM_GEN_SNAPSHOT s1, " + "MGMT_ECM_SNAPSHOT_METADATA m, mgmt_targets t" + " where s1.snapshot_guid = hextoraw(?) "
				+ "AND s1.snapshot_type=m.snapshot_type " + "and s1.target_type = m.target_type "
				+ "AND s1.target_name = t.target_name(+) and s1.target_type = t.target_type(+) " + " union "

				+ "SELECT s2.snapshot_type, s2.target_type, s2.target_name," + "s2.display_target_type, s2.start_timestamp, s2.is_current, s2.target_name, m.compare_url, t.timezone_region "
				+ "from MGMT_ECM_SNAPSHOT s2, " + "MGMT_ECM_SNAPSHOT_METADATA m, mgmt_targets t" + " where s2.snapshot_guid = hextoraw(?) "
				+ "and s2.snapshot_type=m.snapshot_type " + "and s2.target_type = m.target_type "
				+ "AND s2.target_name = t.target_name(+) and s2.target_type = t.target_type(+)" + " ";

		try
		{
			s_log.debug("get first configuration details, sql=" + query);

			oconn = (OracleConnection) connSrv.getConnection(request);

			// Two string parameters, both the same GUID, one for each UNION half; qry_params holds
			// a single set of values, so the statement runs once.
			int pTypes[] = { 1, 1 };

			ArrayList qry_params = new ArrayList(1);

			Object[] pValues = new Object[] { m_firstConfigGuid, m_firstConfigGuid };

			qry_params.add(pValues);

			result = TrackUtilities.executePreparedStatement(oconn, // Connection
					query, // SQL query
					pTypes, // Parameter
					// types
					qry_params, // Parameter
					// values
					returnTypes, maxSizesForVARCHAR, false);

			// Set before the row check and reset below when no row comes back; an exception skips
			// both.
			m_firstConfigInfoAvailable = true;

			if ((result != null) && (result.size() > 0))
			{
				// Only the first row is read, even if both tables return one.
				Object row[] = (Object[]) result.get(0);
				setFirstConfigSnapType((String) row[0]);
				setFirstConfigTargetType((String) row[1]);
				setFirstConfigDisplayTargetName((String) row[2]);
				setFirstConfigDisplayTargetType((String) row[3]);
				// Formats the collection time in the client locale using the target's timezone
				// region, which is null when mgmt_targets had no match.
				String collTime = NLSUtil.getFormattedDateWithTZ(getLocale(), (Timestamp) row[4], (String) row[8]);
				String isCurrent = (String) row[5];

				// Comparing from the literal side treats a null flag as not current.
				if ("Y".equals(isCurrent))
				{
					m_firstConfigIsCurrent = true;
				}
				else
				{
					m_firstConfigIsCurrent = false;
				}

				setFirstConfigCollectedTime(collTime);
				setFirstConfigTargetName((String) row[6]);
				setCompareUrlKey((String) row[7]);

			}
			else
			{
				m_firstConfigInfoAvailable = false;
			}

		}
		catch (SQLException e)
		{
			CompareWizUtils.logException(s_log, e);
			CompareWizUtils.displayException(request, // request
					e, // SQLException
					PolicyJspMsg.class.getName(), // resourceBundle
					"SQL_ERROR", // msgKey
					null); // substitutionArgs
		}
		catch (RepositoryOperationException e)
		{
			CompareWizUtils.logException(s_log, e);
			CompareWizUtils.displayException(request, e);
		}
		finally
		{
			JDBCUtil.close(oconn);
		}

		// Latest and saved inner queries are obtained.
		m_latestConfigInnerQuery = CompareWizUtils.getLatestConfigInnerQueryWithLicenseCheck(m_firstConfigSnapType, m_firstConfigTargetType);
		m_savedConfigInnerQuery = CompareWizUtils.getSavedConfigInnerQuery(m_firstConfigSnapType, m_firstConfigTargetType);

		s_log.debug("list latest configurations SQL=" + m_latestConfigInnerQuery);
		s_log.debug("list saved configurations SQL=" + m_savedConfigInnerQuery);

		// Success only means a GUID was found; whether details loaded is reported by
		// getFirstConfigInfoAvailable.
		return CompareWizSecondConfigCtrl.SUCCESS;
	}

	public String getSavedConfigInnerQuery()
	{
		return m_savedConfigInnerQuery;
	}

	public String getLatestConfigInnerQuery()
	{
		return m_latestConfigInnerQuery;
	}

	public String getFirstConfigSnapType()
	{
		return m_firstConfigSnapType;
	}

	private void setFirstConfigSnapType(String FirstConfigSnapType)
	{
		m_firstConfigSnapType = FirstConfigSnapType;
	}

	public String getFirstConfigTargetName()
	{
		return m_firstConfigTargetName;
	}

	private void setFirstConfigTargetName(String FirstConfigTargetName)
	{
		this.m_firstConfigTargetName = FirstConfigTargetName;
	}

	public String getFirstConfigTargetType()
	{
		return m_firstConfigTargetType;
	}

	private void setFirstConfigTargetType(String FirstConfigTargetType)
	{
		this.m_firstConfigTargetType = FirstConfigTargetType;
	}

	public String getFirstConfigDisplayTargetType()
	{
		return m_firstConfigDisplayTargetType;
	}

	private void setFirstConfigDisplayTargetType(String FirstConfigDisplayTargetType)
	{
		this.m_firstConfigDisplayTargetType = FirstConfigDisplayTargetType;
	}

	public String getFirstConfigDisplayTargetText()
	{
		// For example, name "db1" and type "Database" give "db1 (Database)"; an unset part appears
		// as "null".
		return m_firstConfigDisplayTargetName + " (" + this.getFirstConfigDisplayTargetType() + ")";
	}

	private void setFirstConfigDisplayTargetName(String FirstConfigDisplayTargetName)
	{
		this.m_firstConfigDisplayTargetName = FirstConfigDisplayTargetName;
	}

	/**
	 * returns the colleceted time of first configuration It is formatted
	 * based on locale.
	 * 
	 * If m_firstConfigIsCurrent is true, returns string "Latest".
	 * 
	 * @return
	 */
	public String getFirstConfigCollectedTime()
	{
		// Requires m_pageInfo, which is set only by initFirstConfigInfo.
		HttpServletRequest request = m_pageInfo.getServletRequest();

		// A current snapshot shows the latest label even when a formatted time is stored.
		if (m_firstConfigIsCurrent)
		{
			return EcmUIUtil.getResourceString(request, CompareConfigWizMsg.class.getName(), "LBL_COLL_TIME_LATEST", null);
		}

		if (m_firstConfigCollectedTime != null)
		{
			return m_firstConfigCollectedTime;
		}

		// Reached when the snapshot is not current and no time was loaded.
		return EcmUIUtil.getResourceString(request, CompareConfigWizMsg.class.getName(), "LBL_COLL_TIME_UNAVAILABLE", null);
	}

	private void setFirstConfigCollectedTime(String FirstConfigCollectedTime)
	{
		this.m_firstConfigCollectedTime = FirstConfigCollectedTime;
	}

	public String getFirstConfigGuid()
	{
		return m_firstConfigGuid;
	}

	/**
	 * Public, unlike the other setters; initFirstConfigInfo overwrites it with the resolved GUID.
	 */
	public void setFirstConfigGuid(String FirstConfigGuid)
	{
		this.m_firstConfigGuid = FirstConfigGuid;
	}

	public boolean getFirstConfigIsCurrent()
	{
		return m_firstConfigIsCurrent;
	}

	public String getCompareUrlKey()
	{
		return m_compareUrlKey;
	}

	private void setCompareUrlKey(String CompareUrlKey)
	{
		this.m_compareUrlKey = CompareUrlKey;
	}

	public boolean getFirstConfigInfoAvailable()
	{
		return m_firstConfigInfoAvailable;
	}
}
