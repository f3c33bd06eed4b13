// Stand-in for the installer inventory's OiiiInstallInventory: the installer's inventory of software
// homes and what is installed in them. The session's stand-in (OiicStandardInventorySession) makes it
// from the inventory's files.
package oracle.sysman.oii.oiii;

import java.util.Vector;

public abstract class OiiiInstallInventory {
    public abstract Vector getHomes();

    public abstract Vector getAllCompsVect(int homeIndex);

    public abstract Vector getAllOneoffInvEntries(int homeIndex);

    public abstract OiiiCloneInfo getCloneInfo(String homeLocation) throws OiiiNoSuchHomeException;

    public abstract OiiiCompInvEntry getCompInvEntry(OiiiCompInstallID id, int homeIndex);

    public abstract OiiiCompInvEntry getCompatCompEntry(OiiiCompInstallID id, int homeIndex);

    public abstract OiiiOracleHomeInfo getHomeInfo(int homeIndex);

    public abstract OiiiInstallCompInvEntry getInstallCompInvEntry(OiiiCompInstallID id, int homeIndex);

    public abstract long getTotalHomeSize(String homeLocation) throws OiiiNoSuchHomeException;

    public abstract boolean isPreCloneNeeded(String homeLocation);

    public abstract boolean checkHomeClonable(String homeLocation);
}
