// Stand-in for the SNMP library's SnmpOString: an octet string (the UTF-8 bytes of a text).
package oracle.sysman.snmp;

import java.nio.charset.StandardCharsets;

public class SnmpOString extends SnmpValue {
    private final byte[] bytes;

    public SnmpOString(String s) {
        bytes = s.getBytes(StandardCharsets.UTF_8);
    }

    byte[] encode() {
        return tlv(0x04, bytes);
    }
}
