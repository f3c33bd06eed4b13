// Stand-in for the SNMP library's SnmpV1TrapPdu: an SNMPv1 trap (enterprise, agent address, generic
// and specific trap type, time stamp in hundredths of a second, variable bindings).
package oracle.sysman.snmp;

import java.util.ArrayList;
import java.util.List;

public class SnmpV1TrapPdu extends SnmpValue {
    private final SnmpOid enterprise;
    private final SnmpIpAddress agent;
    private final int generic;
    private final int specific;
    private final long timeStamp;
    private final List<byte[]> bindings = new ArrayList<byte[]>();

    public SnmpV1TrapPdu(SnmpOid enterprise, SnmpIpAddress agent, int generic, int specific, long timeStamp) {
        this.enterprise = enterprise;
        this.agent = agent;
        this.generic = generic;
        this.specific = specific;
        this.timeStamp = timeStamp;
    }

    /** Adds the variable binding of the OID to the value. */
    public void addVar(SnmpOid oid, SnmpValue value) {
        bindings.add(sequence(0x30, oid.encode(), value.encode()));
    }

    byte[] encode() {
        return sequence(0xa4, enterprise.encode(), agent.encode(), integer(0x02, generic),
                        integer(0x02, specific), integer(0x43, timeStamp & 0xffffffffL),
                        sequence(0x30, bindings.toArray(new byte[bindings.size()][])));
    }
}
