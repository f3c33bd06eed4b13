// Stand-in for the installer inventory's OiiiInstallPatchSetInvEntry: a patch set installed in a
// home. Nothing here reads the installer's inventory files (see OiicStandardInventorySession), so
// no instance is made.
package oracle.sysman.oii.oiii;

public abstract class OiiiInstallPatchSetInvEntry extends OiiiInstallCompInvEntry {}
