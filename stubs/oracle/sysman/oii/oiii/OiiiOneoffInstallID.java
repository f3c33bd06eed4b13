// Stand-in for the installer inventory's identity of an installed one-off patch.
// Nothing here reads the installer's inventory files (see OiicStandardInventorySession), so no
// instance is made.
package oracle.sysman.oii.oiii;

public abstract class OiiiOneoffInstallID {
    public abstract String getID();
}
