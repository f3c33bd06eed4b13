/*
 * Represents one managed host, identified by its name, and answers questions about it by querying
 * repository views and host-patching tables over a Connection the caller supplies. Every query
 * binds the host name, reads the first row (or, for compliance data, all rows), and closes its
 * statement and result set in a finally block. The GUID and the canonical architecture are fetched
 * once and cached in the instance, while the counts, group, compliance data and privilege are
 * queried again on each call. isCompatiblePackage relies on the canonical names produced by
 * getArch, and getComplianceStatus combines two of the count methods into a three-way result.
 */
package oracle.sysman.eml.ecm.hostpatch;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import oracle.sysman.util.jdbc.JDBCUtil;

public class HostPatchHost {
    /**
     * Shared by all instances and set once, when the class loads, by the static initializer at the
     * end of the class.
     */
    private static final org.apache.log4j.Category s_logger;
    /**
     * The host's target name: the bind value for every query and the only field used by equals and
     * hashCode.
     */
    private String                                 m_name;
    /**
     * Cached hex GUID that stays null until getGUID finds a row, so a host missing from the target
     * view is queried again on every call.
     */
    private String                                 m_guid;
    /**
     * Cached canonical architecture, one of i686, x86_64, i586, i486, i386 or unknown; it stays
     * null until a hardware summary row is found.
     */
    private String                                 m_arch;

    // Constructor
    HostPatchHost(final String hostName) {
        // Only the name is set here; the GUID and architecture are loaded lazily on first use.
        m_name = hostName;
    }

    // Accessor methods
    public String getName() {
        return m_name;
    }

    /**
     * RAWTOHEX turns the raw GUID into a hex String; only the first matching row is read.
     */
    public String getGUID(final Connection conn) throws SQLException {
        if (m_guid == null) {
            PreparedStatement pStmt = null;
            ResultSet rs = null;

            try {
                pStmt = conn.prepareStatement("SELECT RAWTOHEX(target_guid) FROM mgmt$target WHERE target_type='host' AND target_name=?");
                pStmt.clearParameters();
                pStmt.setString(1, m_name);

                rs = pStmt.executeQuery();

                if (rs.next()) {
                    m_guid = rs.getString(1);
                }
            } finally {
                JDBCUtil.close(pStmt, rs);
            }
        }

        return m_guid;
    }

    /**
     * Reads the raw "ma" value from the hardware summary, then caches its canonical form so later
     * calls, including those from isCompatiblePackage, make no query.
     */
    public String getArch(final Connection conn) throws SQLException {
        if (m_arch == null) {
            PreparedStatement pStmt = null;
            ResultSet rs = null;

            try {
                pStmt = conn.prepareStatement("SELECT ma FROM mgmt$os_hw_summary WHERE host_name=?");
                pStmt.clearParameters();
                pStmt.setString(1, m_name);
                rs = pStmt.executeQuery();

                if (rs.next()) {
                    final String machArch = rs.getString(1);
                    m_arch = machineArchToCanonicalArch(machArch);
                }
            } finally {
                JDBCUtil.close(pStmt, rs);
            }
        }

        return m_arch;
    }

    /**
     * Tests for substrings in a fixed order, and the first match wins. For example, a value
     * containing "x86_64" yields "x86_64", while a value such as "sparc" matches nothing, logs a
     * warning and yields "unknown", which isCompatiblePackage treats as compatible with no
     * package.
     */
    protected String machineArchToCanonicalArch(final String machArch) {
        String retVal = null;

        // i686 is tested first, so a value that contains i686 together with another tag maps to
        // i686.
        if (machArch.indexOf("i686") >= 0) {
            // i686 is special: i686 machines can only handle i386, i486, i586, i686, and noarch packages
            retVal = "i686";
        } else if (machArch.indexOf("x86_64") >= 0) {
            // x86_64 is special: x86-64 machines can only handle i386, i486, i586, i686, x86_64, and
            // noarch packages
            retVal = "x86_64";
        } else if (machArch.indexOf("i586") >= 0) {
            retVal = "i586";
        } else if (machArch.indexOf("i486") >= 0) {
            retVal = "i486";
        } else if (machArch.indexOf("i386") >= 0) {
            retVal = "i386";
        }

        else {
            // Exotic architecture, not handled yet
            s_logger.warn("machineArchToCanonicalArch: Host \"" + m_name + "\" has an unsupported architecture \"" + machArch + "\"");
            retVal = "unknown";
        }

        return retVal;
    }

    /**
     * Joins the host target to the host-patching hosts table and back to the target view to get
     * the group's target name. Only the first row is used; if the host has no row, an error is
     * logged and null is returned.
     */
    public HostPatchGroup getGroup(final Connection conn) throws SQLException {
        HostPatchGroup retVal = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;

        try {
            pStmt = conn.prepareStatement("SELECT t2.target_name FROM mgmt$target t1, mgmt_ecm_hostpatch_hosts h, mgmt$target t2 WHERE t1.target_guid=h.host_guid AND t2.target_guid=h.group_guid AND t1.target_name=?");
            pStmt.clearParameters();
            pStmt.setString(1, m_name);
            rs = pStmt.executeQuery();

            if (rs.next()) {
                retVal = new HostPatchGroup(rs.getString(1));
            } else {
                s_logger.error("getGroup: Host \"" + m_name + "\" does not have a Host Patching Group");
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }

        return retVal;
    }

    /**
     * COUNT always returns one row, so a host with no Package components gets 0 rather than -1.
     */
    public int getNumPackages(final Connection conn) throws SQLException {
        int retVal = -1;
        PreparedStatement pStmt = null;
        ResultSet rs = null;

        try {
            pStmt = conn.prepareStatement("SELECT COUNT(name) FROM mgmt$os_components WHERE host=? AND type='Package'");
            pStmt.clearParameters();
            pStmt.setString(1, m_name);
            rs = pStmt.executeQuery();

            if (rs.next()) {
                retVal = rs.getInt(1);
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }

        return retVal;
    }

    /**
     * Reads the stored out-of-date count from the host's host-patching row and returns -1 when the
     * host has no such row, which getComplianceStatus reports as unknown.
     */
    public int getNumOutOfDatePackages(final Connection conn) throws SQLException {
        int retVal = -1;
        PreparedStatement pStmt = null;
        ResultSet rs = null;

        try {
            pStmt = conn.prepareStatement("SELECT h.out_of_date_pkgs FROM mgmt_ecm_hostpatch_hosts h, mgmt$target t WHERE t.target_guid=h.host_guid AND t.target_name=?");
            pStmt.clearParameters();
            pStmt.setString(1, m_name);
            rs = pStmt.executeQuery();

            if (rs.next()) {
                retVal = rs.getInt(1);
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }

        return retVal;
    }

    /**
     * Does the same lookup as getNumOutOfDatePackages for the rogue column, returning -1 when the
     * host has no row.
     */
    public int getNumRoguePackages(final Connection conn) throws SQLException {
        int retVal = -1;
        PreparedStatement pStmt = null;
        ResultSet rs = null;

        try {
            pStmt = conn.prepareStatement("SELECT h.rogue_pkgs FROM mgmt_ecm_hostpatch_hosts h, mgmt$target t WHERE t.target_guid=h.host_guid AND t.target_name=?");
            pStmt.clearParameters();
            pStmt.setString(1, m_name);
            rs = pStmt.executeQuery();

            if (rs.next()) {
                retVal = rs.getInt(1);
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }

        return retVal;
    }

    /**
     * Does the same lookup for the need-reboot column, returning -1 when the host has no row.
     */
    public int getNumNeedRebootPackages(final Connection conn) throws SQLException {
        int retVal = -1;
        PreparedStatement pStmt = null;
        ResultSet rs = null;

        try {
            pStmt = conn.prepareStatement("SELECT h.need_reboot_pkgs FROM mgmt_ecm_hostpatch_hosts h, mgmt$target t WHERE t.target_guid=h.host_guid AND t.target_name=?");
            pStmt.clearParameters();
            pStmt.setString(1, m_name);
            rs = pStmt.executeQuery();

            if (rs.next()) {
                retVal = rs.getInt(1);
            }
        } finally {
            JDBCUtil.close(pStmt, rs);
        }

        return retVal;
    }

    // Utility methods
    public boolean equals(final Object another) {
        // Two instances for the same host name are equal whatever they have cached, and hashCode
        // uses the same field so the two stay consistent.
        if (another != null && another instanceof HostPatchHost) {
            return m_name.equals(((HostPatchHost) another).m_name);
        }

        else {
            return false;
        }
    }

    public int hashCode() {
        return m_name.hashCode();
    }

    /**
     * Each x86 host level accepts its own architecture, every lower i*86 level and noarch, and
     * x86_64 also accepts i686 and below. For example, an i586 host accepts an i486 package but
     * rejects an i686 one, and an "unknown" host matches no branch, so it returns false. The first
     * call may query the database through getArch.
     */
    public boolean isCompatiblePackage(final Connection conn,
                                       final Package pkg) throws SQLException {
        final String myArch = getArch(conn);
        final String pkgArch = pkg.getArch();
        boolean retVal = false;

        if (myArch.equals("i686")) {
            if (pkgArch.equals("i686") ||
                pkgArch.equals("i586") ||
                pkgArch.equals("i486") ||
                pkgArch.equals("i386") ||
                pkgArch.equals("noarch")) {
                retVal = true;
            }
        }

        else if (myArch.equals("x86_64")) {
            if (pkgArch.equals("x86_64") ||
                pkgArch.equals("i686") ||
                pkgArch.equals("i586") ||
                pkgArch.equals("i486") ||
                pkgArch.equals("i386") ||
                pkgArch.equals("noarch")) {
                retVal = true;
            }
        }

        else if (myArch.equals("i586")) {
            if (pkgArch.equals("i586") ||
                pkgArch.equals("i486") ||
                pkgArch.equals("i386") ||
                pkgArch.equals("noarch")) {
                retVal = true;
            }
        }

        else if (myArch.equals("i486")) {
            if (pkgArch.equals("i486") ||
                pkgArch.equals("i386") ||
                pkgArch.equals("noarch")) {
                retVal = true;
            }
        }

        else if (myArch.equals("i386")) {
            if (pkgArch.equals("i386") ||
                pkgArch.equals("noarch")) {
                retVal = true;
            }
        }

        return retVal;
    }

    /**
     * Returns one entry per compliance row for this host, in result-set order, or a zero-length
     * array rather than null when there are no rows.
     */
    public PackageComplianceInfo[] getPackageComplianceData(final Connection conn) throws SQLException {
        PackageComplianceInfo[] retVal = null;
        PreparedStatement pStmt = null;
        ResultSet rs = null;

        try {
            pStmt = conn.prepareStatement("SELECT pkg_name,pkg_verspec,is_rogue,is_out_of_date,needs_reboot FROM mgmt_ecm_hostpatch_host_compl hc, mgmt$target t WHERE t.target_guid=hc.host_guid AND t.target_name=?");
            pStmt.clearParameters();
            pStmt.setString(1, m_name);

            final Vector aVect = new Vector(10);
            rs = pStmt.executeQuery();

            while (rs.next()) {
                final String pkgName = rs.getString(1);
                final String verSpec = rs.getString(2);
                // Only the stored value 1 counts as true; SQL NULL reads as 0 through getInt and
                // so becomes false.
                final boolean rogue = rs.getInt(3) == 1 ? true : false;
                final boolean outOfDate = rs.getInt(4) == 1 ? true : false;
                final boolean needsReboot = rs.getInt(5) == 1 ? true : false;

                aVect.addElement(new PackageComplianceInfo(pkgName, verSpec, rogue, outOfDate, needsReboot));
            }

            retVal = new PackageComplianceInfo[aVect.size()];
            aVect.copyInto(retVal);
        } finally {
            JDBCUtil.close(pStmt, rs);
        }

        return retVal;
    }

    // Returns 0 for non-compliant, 1 for compliant, -1 if unknown
    public int getComplianceStatus(final Connection conn) throws SQLException {
        // Traced cases: 3 out-of-date packages return 0 without the rogue query; 0 out-of-date and
        // 2 rogue return 0; both 0 return 1; a host with no host-patching row gives -1 for both
        // counts and falls through to -1.
        final int oodPkgs = getNumOutOfDatePackages(conn);

        if (oodPkgs > 0) {
            return 0;
        }
        final int roguePkgs = getNumRoguePackages(conn);

        if (roguePkgs > 0) {
            return 0;
        } else if (oodPkgs == 0 && roguePkgs == 0) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Runs an anonymous database block that calls has_priv with the user from get_current_em_user,
     * privType, this host's name and the target type "host", and returns that function's integer
     * result as is.
     */
    public int havePrivilege(final Connection conn,
                             final String privType) throws SQLException {
        CallableStatement cStmt = null;
        int retValue = 0;

        try {
            cStmt = conn.prepareCall("BEGIN ? := mgmt_user.has_priv( mgmt_user.get_current_em_user(), ?, ?, ?);       END;");
            cStmt.clearParameters();
            // Placeholder 1 receives the function's return value, so it must be registered as an
            // out parameter before execute.
            cStmt.registerOutParameter(1, Types.INTEGER);
            cStmt.setString(2, privType);
            cStmt.setString(3, m_name);
            cStmt.setString(4, "host");
            cStmt.execute();
            retValue = cStmt.getInt(1);
        } finally {
            JDBCUtil.close(cStmt);
        }

        return retValue;
    }

    // ---------------------------< Static fields >---------------------------------------------------------------------//
    static {
        s_logger = HostPatchManager.getLogger();
    }
}
