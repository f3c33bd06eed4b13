// Stand-in for the installer inventory's OiiiInstallCompInvEntry: a component installed in a home. The
// session's stand-in (OiicStandardInventorySession) makes it from the inventory's files.
package oracle.sysman.oii.oiii;

import java.util.Date;

public abstract class OiiiInstallCompInvEntry {
    public abstract OiiiCompInstallID getCompInstallID();

    public abstract String getDescription();

    public abstract Date getInstallTime();

    public abstract OiiiVersion getInstallerVersion();

    public abstract String getProdHomeLoc();

    public abstract OiiiVersion getVersion();
}
