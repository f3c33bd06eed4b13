// Stand-in for the installer inventory's OiiiInstallAreaControl: an installer inventory area (where
// the inventory lives). Nothing here reads the installer's inventory files (see
// OiicStandardInventorySession), so no instance is made.
package oracle.sysman.oii.oiii;

public abstract class OiiiInstallAreaControl {
    public abstract String getAreaRoot();

    public abstract OiiiInstallInventory getInstallInventory();
}
