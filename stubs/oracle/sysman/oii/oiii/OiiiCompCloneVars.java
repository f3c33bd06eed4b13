// Stand-in for the installer inventory's OiiiCompCloneVars: the clone variables of a component.
// Nothing here reads the installer's inventory files (see OiicStandardInventorySession), so no
// instance is made.
package oracle.sysman.oii.oiii;

import java.util.Iterator;

public abstract class OiiiCompCloneVars {
    public abstract OiiiCompInstallID getCompInstallID();

    public abstract Iterator iterator();
}
