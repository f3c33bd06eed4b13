// Stand-in for the SNMP library's SnmpOid: an object identifier, from its dotted form (1.3.6.1...).
package oracle.sysman.snmp;

import java.io.ByteArrayOutputStream;

public class SnmpOid extends SnmpValue {
    private final long[] parts;

    public SnmpOid(String dotted) {
        String[] s = dotted.trim().replaceFirst("^\\.", "").split("\\.");
        parts = new long[s.length];
        for (int i = 0; i < s.length; i++)
            parts[i] = Long.parseLong(s[i]);
        if (parts.length < 2)
            throw new NumberFormatException("Not an object identifier: " + dotted);
    }

    byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        base128(out, parts[0] * 40 + parts[1]);
        for (int i = 2; i < parts.length; i++)
            base128(out, parts[i]);
        return tlv(0x06, out.toByteArray());
    }

    private static void base128(ByteArrayOutputStream out, long v) {
        int groups = 1;
        while ((v >> (7 * groups)) != 0)
            groups++;
        for (int i = groups - 1; i >= 0; i--)
            out.write((int) ((v >> (7 * i)) & 0x7f) | (i > 0 ? 0x80 : 0));
    }
}
