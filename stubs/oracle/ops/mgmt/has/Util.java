// Stand-in for the cluster tools' Util: the clusterware home is the system property "crs.home" or
// else the environment variable CRS_HOME.
package oracle.ops.mgmt.has;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Util {

    public String getCRSHome() throws UtilException {
        String home = System.getProperty("crs.home", System.getenv("CRS_HOME"));
        if (home == null)
            throw new UtilException("CRS home is not set (crs.home or CRS_HOME)");
        return home;
    }

    public String getLocalHostName() throws UtilException {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            throw new UtilException(e.getMessage());
        }
    }
}
