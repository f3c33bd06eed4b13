// Stand-in for the installer inventory's OiiiCompInstallID: the identity of an installed component. The
// session's stand-in (OiicStandardInventorySession) makes it from the inventory's files.
package oracle.sysman.oii.oiii;

public abstract class OiiiCompInstallID {
    public abstract int getCompType();

    public abstract String getName();

    public abstract OiiiVersion getVersion();
}
