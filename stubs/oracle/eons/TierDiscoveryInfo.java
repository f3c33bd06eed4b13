// Stand-in for the eONS TierDiscoveryInfo: how one member finds the others of its tier (a
// multicast group, a member list or gossip servers) and where it listens.
package oracle.eons;

import java.util.List;
import java.util.Properties;

public class TierDiscoveryInfo {

    public enum DiscoveryType { MULTICAST, LIST, GOSSIP }

    private final DiscoveryType type;
    private final String tierName;
    private final String host;
    private final int port;
    private final List<String> members;
    private String bindAddr;
    private final Properties tierProperties;

    TierDiscoveryInfo(DiscoveryType type, String tierName, String host, int port, List<String> members,
                      String bindAddr, Properties tierProperties) {
        this.type = type;
        this.tierName = tierName;
        this.host = host;
        this.port = port;
        this.members = members;
        this.bindAddr = bindAddr;
        this.tierProperties = tierProperties == null ? new Properties() : tierProperties;
    }

    public DiscoveryType getDiscoveryType() {
        return type;
    }

    public Properties getTierProperties() {
        return tierProperties;
    }

    public String getBindAddr() {
        return bindAddr;
    }

    public void setBindAddr(String bindAddr) {
        this.bindAddr = bindAddr;
    }

    /** The multicast group (MULTICAST) or this member's host (LIST, GOSSIP). */
    public String getMulticastAddr() {
        return host;
    }

    /** The multicast port (MULTICAST) or this member's listen port (LIST, GOSSIP). */
    public int getMulticastPort() {
        return port;
    }

    public List<String> getMembers() {
        return members;
    }

    public String toString() {
        return tierName + " " + type + " " + host + ":" + port + (members == null ? "" : " " + members);
    }
}
