// Stand-in for the installer inventory's OiiiCloneInfo: the clone settings of a home. Nothing here
// reads the installer's inventory files (see OiicStandardInventorySession), so no instance is made.
package oracle.sysman.oii.oiii;

import java.util.Iterator;

public abstract class OiiiCloneInfo {
    public abstract Iterator getCompCloneVars();

    public abstract Iterator getSessionCloneVars();
}
