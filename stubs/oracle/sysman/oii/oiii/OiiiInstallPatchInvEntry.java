// Stand-in for the installer inventory's OiiiInstallPatchInvEntry: a patch installed in a home.
// Nothing here reads the installer's inventory files (see OiicStandardInventorySession), so no
// instance is made.
package oracle.sysman.oii.oiii;

public abstract class OiiiInstallPatchInvEntry extends OiiiInstallCompInvEntry {
    public abstract OiiiCompInstallID getBaseID();

    public abstract OiiiCompIdOhPair getPSetIDOH();
}
