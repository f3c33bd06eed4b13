// Stand-in for the SuperCluster tier API's SCDiscoveryServer: a server that members of a tier ask
// for each other (a gossip server), at an address and port.
package oracle.supercluster.common;

import java.net.InetAddress;

public interface SCDiscoveryServer {

    void start() throws DiscoveryServerException;

    boolean status() throws DiscoveryServerException;

    void stop() throws DiscoveryServerException;

    InetAddress address();

    int port();
}
