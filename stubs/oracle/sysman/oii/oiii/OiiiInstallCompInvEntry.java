// Stand-in for the installer inventory's OiiiInstallCompInvEntry: a component installed in a home.
// Nothing here reads the installer's inventory files (see OiicStandardInventorySession), so no
// instance is made.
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
