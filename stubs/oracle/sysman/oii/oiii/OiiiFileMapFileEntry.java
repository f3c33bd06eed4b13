// Stand-in for the installer inventory's OiiiFileMapFileEntry: a file a patch changes. Nothing here
// reads the installer's inventory files (see OiicStandardInventorySession), so no instance is made.
package oracle.sysman.oii.oiii;

public abstract class OiiiFileMapFileEntry {
    public abstract String getFilePath();

    public abstract String getName();

    public abstract OiiiFileMapFileEntry getOwnerFileEntry();
}
