// Stand-in for the installer inventory's OiiiCompIdOhPair: a component and the index of its software
// home. Nothing here reads the installer's inventory files (see OiicStandardInventorySession), so
// no instance is made.
package oracle.sysman.oii.oiii;

public abstract class OiiiCompIdOhPair {
    public abstract OiiiCompInstallID getCompID();

    public abstract int getOHIndex();
}
