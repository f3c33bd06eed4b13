// Stand-in for the installer inventory's OiiiInstallAreaControl: an installer inventory area (where the
// inventory lives). The session's stand-in (OiicStandardInventorySession) makes it from the inventory's
// files.
package oracle.sysman.oii.oiii;

public abstract class OiiiInstallAreaControl {
    public abstract String getAreaRoot();

    public abstract OiiiInstallInventory getInstallInventory();
}
