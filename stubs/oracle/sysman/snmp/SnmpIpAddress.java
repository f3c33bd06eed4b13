// Stand-in for the SNMP library's SnmpIpAddress: an IPv4 address.
package oracle.sysman.snmp;

import java.net.InetAddress;

public class SnmpIpAddress extends SnmpValue {
    private final byte[] address;

    public SnmpIpAddress(InetAddress address) {
        byte[] a = address.getAddress();
        this.address = a.length == 4 ? a : new byte[4];
    }

    byte[] encode() {
        return tlv(0x40, address);
    }
}
