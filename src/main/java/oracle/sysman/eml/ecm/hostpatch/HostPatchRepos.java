/*
 * Represents a package repository identified by a hex GUID and reads or updates its rows in the
 * host-patching tables over a Connection the caller supplies. Each query binds the GUID through
 * HEXTORAW, collects its rows into an array and closes its statement in a finally block.
 * setRefreshSchedule uses getURL and getRefresherJobId to either edit the existing refresher job
 * or schedule a new one through JobManager, and records a new job's id on the repository row.
 */
package oracle.sysman.eml.ecm.hostpatch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.util.jdbc.JDBCUtil;

public class HostPatchRepos {
	private static final org.apache.log4j.Category s_logger;
	/**
	 * Identity for equals and hashCode; every query passes it through HEXTORAW, so it must be a
	 * hex string.
	 */
	private String m_guid;

	// Constructor
	HostPatchRepos(final String reposGUID) {
		m_guid = reposGUID;
	}

	// Accessor methods
	public String getGUID() {
		return m_guid;
	}

	/**
	 * Returns the repository URL, or null with an error log when the GUID has no row.
	 */
	public String getURL(final Connection conn) throws SQLException {
		String retVal = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try {
			pStmt = conn.prepareStatement("SELECT repos_url FROM mgmt_ecm_hostpatch_repos WHERE repos_guid=HEXTORAW(?)");
			pStmt.clearParameters();
			pStmt.setString(1, m_guid);
			rs = pStmt.executeQuery();

			if (rs.next()) {
				retVal = rs.getString(1);
			} else {
				s_logger.error("getURL: URL not found for package repository with GUID \"" + m_guid + "\"");
			}
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

		return retVal;
	}

	/**
	 * Returns the groups linked through the group-to-repository table, as a zero-length array when
	 * there are none; that case is logged at info level after the statement is closed.
	 */
	public HostPatchGroup[] getGroups(final Connection conn) throws SQLException {
		HostPatchGroup[] retVal = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try {
			pStmt = conn.prepareStatement("SELECT t.target_name FROM mgmt_ecm_hostpatch_group_repos gr, mgmt$target t WHERE gr.group_guid=t.target_guid AND gr.repos_guid=HEXTORAW(?)");
			pStmt.clearParameters();
			pStmt.setString(1, m_guid);
			rs = pStmt.executeQuery();

			final Vector aVect = new Vector(5);

			while (rs.next()) {
				aVect.addElement(new HostPatchGroup(rs.getString(1)));
			}

			retVal = new HostPatchGroup[aVect.size()];
			aVect.copyInto(retVal);
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

		if (s_logger.isInfoEnabled() && retVal.length == 0) {
			s_logger.info("getGroups: Package repository with GUID \"" + m_guid + "\" is not associated with any Host Patching Group");
		}

		return retVal;
	}

	/**
	 * Builds one Package per repository row, combining the version, release and epoch columns into
	 * a PackageVersion; the cursor is forward-only and read-only because each row is read once, in
	 * order.
	 */
	public Package[] getPackages(final Connection conn) throws SQLException {
		Package[] retVal = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try {
			pStmt = conn.prepareStatement("SELECT pkg_name,pkg_version,pkg_release,pkg_epoch,pkg_arch FROM mgmt_ecm_hostpatch_repos_pkgs WHERE repos_guid=HEXTORAW(?)", ResultSet.TYPE_FORWARD_ONLY,
					ResultSet.CONCUR_READ_ONLY);
			pStmt.clearParameters();
			pStmt.setString(1, m_guid);

			final Vector aVect = new Vector(100);
			rs = pStmt.executeQuery();

			while (rs.next()) {
				final String pkgName = rs.getString(1);
				final String pkgVer = rs.getString(2);
				final String pkgRelease = rs.getString(3);
				final String pkgEpoch = rs.getString(4);
				final String pkgArch = rs.getString(5);
				final PackageVersion pkgVersion = new PackageVersion(pkgVer, pkgRelease, pkgEpoch);

				aVect.addElement(new Package(pkgName, pkgArch, pkgVersion));
			}

			retVal = new Package[aVect.size()];
			aVect.copyInto(retVal);
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

		return retVal;
	}

	// Utility functions
	public boolean equals(final Object another) {
		if (another != null && another instanceof HostPatchRepos) {
			return m_guid.equals(((HostPatchRepos) another).m_guid);
		} else {
			return false;
		}
	}

	public int hashCode() {
		return m_guid.hashCode();
	}

	public void setRefreshSchedule(final Connection conn, final Schedule sch) throws SQLException {
		final String myURL = getURL(conn);

		if (s_logger.isInfoEnabled()) {
			s_logger.info("setRefreshSchedule: Setting refresher Job schedule to \"" + sch.toString() + "\" for package repository with URL \"" + myURL + "\"");
		}

		// Disable auto-commit mode
		final boolean autoCommitWasEnabled = conn.getAutoCommit();

		if (autoCommitWasEnabled) {
			conn.setAutoCommit(false);
		}

		final JobManager jobMgr = JobManager.instance();
		final String refresherJobId = getRefresherJobId(conn);

		// A recorded job id means a job exists to edit, and null means a new job has to be
		// created.
		if (refresherJobId != null) {
			if (s_logger.isInfoEnabled()) {
				s_logger.info("setRefreshSchedule: Modifying existing Job");
			}

			String jobName = null;
			String jobOwner = null;
			PreparedStatement pStmt = null;
			ResultSet rs = null;

			try {
				// Reads the existing job's name and owner, which editJob receives together with
				// the new schedule and description.
				pStmt = conn.prepareStatement("SELECT job_name, job_owner, job_type FROM mgmt_job WHERE job_id=HEXTORAW(?)");
				pStmt.clearParameters();
				pStmt.setString(1, refresherJobId);
				rs = pStmt.executeQuery();

				if (rs.next()) {
					jobName = rs.getString(1);
					jobOwner = rs.getString(2);
				}
			} finally {
				JDBCUtil.close(pStmt, rs);
			}

			jobMgr.editJob(conn, jobName, false, jobOwner, "Refresh packages information from " + myURL, null, null, sch);
		}

		else {
			if (s_logger.isInfoEnabled()) {
				s_logger.info("setRefreshSchedule: Creating a new Job");
			}

			// The new job has no targets and one parameter, reposGUID, which carries this
			// repository's GUID.
			final Target[] tgts = new Target[0];
			final Parameter[] params = new Parameter[1];
			params[0] = new Parameter("reposGUID", m_guid);

			final String jobName = "Packages Information " + HostPatchManager.getFormattedTimeStamp();
			final String sa[] = jobMgr.scheduleJob(conn, jobName, "RefreshPackagesInfo", "Refresh packages information from " + myURL, tgts, params, sch);
			PreparedStatement pStmt = null;

			try {
				pStmt = conn.prepareStatement("UPDATE mgmt_ecm_hostpatch_repos SET refresher_job_guid=HEXTORAW(?) WHERE repos_guid=HEXTORAW(?)");
				pStmt.clearParameters();
				// The first element returned by scheduleJob is stored as the refresher job id, so
				// the next call takes the edit branch.
				pStmt.setString(1, sa[0]);
				pStmt.setString(2, m_guid);

				pStmt.executeUpdate();
			} finally {
				JDBCUtil.close(pStmt);
			}

			if (s_logger.isInfoEnabled()) {
				s_logger.info("setRefreshSchedule: Created refresher Job with Id \"" + sa[0] + "\" for package repository with URL \"" + myURL + "\"");
			}
		}

		// Commit all transactions
		conn.commit();

		// Restore original auto-commit mode
		if (autoCommitWasEnabled) {
			conn.setAutoCommit(true);
		}
	}

	/**
	 * Returns the refresher job GUID as hex, or null when the repository row is missing or has no
	 * job recorded.
	 */
	public String getRefresherJobId(final Connection conn) throws SQLException {
		String retVal = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;

		try {
			pStmt = conn.prepareStatement("SELECT RAWTOHEX(refresher_job_guid) FROM mgmt_ecm_hostpatch_repos WHERE repos_guid=HEXTORAW(?)");
			pStmt.clearParameters();
			pStmt.setString(1, m_guid);
			rs = pStmt.executeQuery();

			if (rs.next()) {
				retVal = rs.getString(1);
			}
		} finally {
			JDBCUtil.close(pStmt, rs);
		}

		return retVal;
	}

	// ----------------------------< Static variables >----------------------------------------------------------------//
	static {
		s_logger = HostPatchManager.getLogger();
	}
}
