// Stand-in for the SNMP library's SnmpMessage: a message (version, community, PDU); version 0 is
// SNMPv1.
package oracle.sysman.snmp;

public class SnmpMessage extends SnmpValue {
    private final int version;
    private final String community;
    private final SnmpValue pdu;

    public SnmpMessage(int version, String community, SnmpV1TrapPdu pdu) {
        this.version = version;
        this.community = community;
        this.pdu = pdu;
    }

    byte[] encode() {
        return sequence(0x30, integer(0x02, version), new SnmpOString(community).encode(), pdu.encode());
    }
}
