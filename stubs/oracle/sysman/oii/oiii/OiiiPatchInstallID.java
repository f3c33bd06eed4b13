// Stand-in for the installer inventory's OiiiPatchInstallID: the identity of an installed patch.
// Nothing here reads the installer's inventory files (see OiicStandardInventorySession), so no
// instance is made.
package oracle.sysman.oii.oiii;

public abstract class OiiiPatchInstallID extends OiiiCompInstallID {
    public abstract OiiiVersion getBaseVersion();
}
