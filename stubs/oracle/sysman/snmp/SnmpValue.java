// Part of the stand-in for the SNMP library (oracle.sysman.snmp): a value of an SNMP message,
// written in BER (the basic encoding rules of ASN.1) as SNMPv1 (RFC 1157) needs.
package oracle.sysman.snmp;

import java.io.ByteArrayOutputStream;

public abstract class SnmpValue {

    /** The value's BER encoding: tag, length, contents. */
    abstract byte[] encode();

    static byte[] tlv(int tag, byte[] contents) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = contents.length;
        if (n < 128) {
            out.write(n);
        } else {
            int bytes = n < 256 ? 1 : n < 65536 ? 2 : 3;
            out.write(0x80 | bytes);
            for (int i = bytes - 1; i >= 0; i--)
                out.write(n >> (8 * i));
        }
        out.write(contents, 0, n);
        return out.toByteArray();
    }

    /** A two's-complement integer (or, with unsigned, a non-negative one) in as few bytes as it takes. */
    static byte[] integer(int tag, long v) {
        int len = 1;
        while (len < 8 && (v >> (8 * len - 1)) != 0 && (v >> (8 * len - 1)) != -1)
            len++;
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++)
            b[len - 1 - i] = (byte) (v >> (8 * i));
        return tlv(tag, b);
    }

    static byte[] sequence(int tag, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts)
            out.write(p, 0, p.length);
        return tlv(tag, out.toByteArray());
    }
}
