// Stand-in for the installer inventory's OiiiCompInvEntry: a component of the inventory. Nothing
// here reads the installer's inventory files (see OiicStandardInventorySession), so no instance is
// made.
package oracle.sysman.oii.oiii;

import java.util.Vector;

public abstract class OiiiCompInvEntry {
    public abstract OiiiCompInstallID getCompInstallID();

    public abstract Vector getDependees();

    public abstract String getDescription();

    public abstract Vector getLanguages();

    public abstract String getName();

    public abstract OiiiVersion getVersion();

    public abstract boolean isTopLevel();
}
