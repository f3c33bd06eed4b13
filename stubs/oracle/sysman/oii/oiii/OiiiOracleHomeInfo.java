// Stand-in for the installer inventory's OiiiOracleHomeInfo: a software home of the inventory. The
// session's stand-in (OiicStandardInventorySession) makes it from the inventory's files.
package oracle.sysman.oii.oiii;

import java.util.Vector;

public abstract class OiiiOracleHomeInfo {
    public abstract int getARUID();

    public abstract String getGUID();

    public abstract int getHomeType();

    public abstract int getIndex();

    public abstract String getLocation();

    public abstract String getName();

    public abstract Vector getNodeList();

    public abstract String getUniqueName();

    public abstract boolean isCRSHome();
}
