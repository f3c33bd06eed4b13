// Stand-in for the installer inventory's OiiiInstallOneoffInvEntry: a one-off patch installed in a
// home. Nothing here reads the installer's inventory files (see OiicStandardInventorySession), so
// no instance is made.
package oracle.sysman.oii.oiii;

import java.util.Date;
import java.util.Vector;

public abstract class OiiiInstallOneoffInvEntry {
    public abstract Vector getBugs();

    public abstract Vector getCompatBaseComps();

    public abstract String getDescription();

    public abstract Vector getFilesPatched();

    public abstract OiiiOneoffInstallID getID();

    public abstract Date getTimestamp();

    public abstract boolean isRollbackable();
}
