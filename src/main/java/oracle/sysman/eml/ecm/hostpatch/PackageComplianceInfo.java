/*
 * Read-only holder for one host package compliance row, built by
 * HostPatchHost.getPackageComplianceData, carrying a package name, a version spec and rogue,
 * out-of-date and needs-reboot flags.
 */
package oracle.sysman.eml.ecm.hostpatch;

public class PackageComplianceInfo {
    // Instance fields
    private String  m_packageName;
    private String  m_versionSpec;
    private boolean m_rogue;
    private boolean m_outOfDate;
    private boolean m_needsReboot;

    // Constructor
    public PackageComplianceInfo(final String pkgName,
                                 final String verSpec,
                                 final boolean alien,
                                 final boolean ood,
                                 final boolean nr) {
        // The argument named alien fills the rogue flag; the constructor takes the flags in the
        // same order as the compliance columns it is built from.
        m_packageName = pkgName;
        m_versionSpec = verSpec;
        m_outOfDate = ood;
        m_rogue = alien;
        m_needsReboot = nr;
    }

    // Accessor methods
    public String getPackageName() {
        return m_packageName;
    }

    public String getVersionSpec() {
        return m_versionSpec;
    }

    public boolean isOutOfDate() {
        return m_outOfDate;
    }

    public boolean isRogue() {
        return m_rogue;
    }

    public boolean needsReboot() {
        return m_needsReboot;
    }
}
