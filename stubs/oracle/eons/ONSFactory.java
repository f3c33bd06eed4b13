// Stand-in for the eONS factory: builds tier discovery descriptions (checking that their address
// resolves) and proxy listeners. Started
// without a farm configuration, the service's own tier is the multicast group 239.x.y.z and port
// that the farm GUID (system property oracle.farm.guid) hashes to.
package oracle.eons;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class ONSFactory {

    public static String createNewGuid() {
        return UUID.randomUUID().toString();
    }

    public static ONS bootstrapONS() throws UnknownHostException {
        int h = String.valueOf(System.getProperty("oracle.farm.guid")).hashCode();
        String group = "239." + ((h >>> 16) & 0xff) + "." + ((h >>> 8) & 0xff) + "." + (h & 0xff);
        return new ONS(createMulticastTierDiscoveryInfo("farm", group, 10000 + ((h >>> 1) % 50000), null, null));
    }

    public static ProxyListener createLazyProxy(TierDiscoveryInfo tierInfo, ONS.TierName tierName, int port) throws IOException {
        return new ProxyListener(tierInfo, tierName, port);
    }

    public static TierDiscoveryInfo createMulticastTierDiscoveryInfo(String tierName, String mcastAddr, int mcastPort,
                                                                     String bindAddr, Properties tierProperties)
        throws UnknownHostException {
        InetAddress.getByName(mcastAddr);
        return new TierDiscoveryInfo(TierDiscoveryInfo.DiscoveryType.MULTICAST, tierName, mcastAddr, mcastPort, null, bindAddr, tierProperties);
    }

    public static TierDiscoveryInfo createListTierDiscoveryInfo(String tierName, String host, int port, List<String> members,
                                                                String bindAddr, Properties tierProperties)
        throws UnknownHostException {
        InetAddress.getByName(host);
        return new TierDiscoveryInfo(TierDiscoveryInfo.DiscoveryType.LIST, tierName, host, port, members, bindAddr, tierProperties);
    }

    public static TierDiscoveryInfo createGossipTierDiscoveryInfo(String tierName, String host, int port, List<String> servers,
                                                                  String bindAddr, Properties tierProperties)
        throws UnknownHostException {
        InetAddress.getByName(host);
        return new TierDiscoveryInfo(TierDiscoveryInfo.DiscoveryType.GOSSIP, tierName, host, port, servers, bindAddr, tierProperties);
    }
}
