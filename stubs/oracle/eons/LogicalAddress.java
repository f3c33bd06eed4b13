// Stand-in for the eONS LogicalAddress: a member of a tier, known by host and port.
package oracle.eons;

public class LogicalAddress {
    private final String hostName;
    private final int port;

    public LogicalAddress(String hostName, int port) {
        this.hostName = hostName;
        this.port = port;
    }

    public String getHostName() {
        return hostName;
    }

    public String toString() {
        return hostName + "[" + port + "]";
    }
}
