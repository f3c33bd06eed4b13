// Stand-in for the installer inventory's OiiiCompInstallID: the identity of an installed component.
// Nothing here reads the installer's inventory files (see OiicStandardInventorySession), so no
// instance is made.
package oracle.sysman.oii.oiii;

public abstract class OiiiCompInstallID {
    public abstract int getCompType();

    public abstract String getName();

    public abstract OiiiVersion getVersion();
}
