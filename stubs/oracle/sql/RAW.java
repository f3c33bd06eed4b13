// Stand-in for the vendor JDBC driver's RAW: a binary value (e.g. a GUID), handed on as byte[];
// its string form is upper-case hex.
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.sql.SQLException;

public class RAW extends Datum {

    public RAW(byte[] bytes) {
        super(bytes);
    }

    public byte[] getBytes() {
        return (byte[]) value;
    }

    /** Upper-case hex, two digits a byte. */
    public String stringValue() {
        byte[] b = (byte[]) value;
        if (b == null)
            return null;
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++)
            sb.append(Character.toUpperCase(Character.forDigit((b[i] >> 4) & 0xf, 16)))
              .append(Character.toUpperCase(Character.forDigit(b[i] & 0xf, 16)));
        return sb.toString();
    }

    public String toString() {
        return stringValue();
    }

    public InputStream binaryStreamValue() {
        return new ByteArrayInputStream((byte[]) value);
    }

    /** The bytes of hex text (two digits a byte; an odd length starts with one digit). */
    public static byte[] hexString2Bytes(String hex) throws SQLException {
        int len = hex.length();
        byte[] out = new byte[(len + 1) / 2];
        int j = out.length - 1;
        for (int i = len; i > 0; i -= 2, j--) {
            int lo = Character.digit(hex.charAt(i - 1), 16);
            int hi = i > 1 ? Character.digit(hex.charAt(i - 2), 16) : 0;
            if (lo < 0 || hi < 0)
                throw new SQLException("Not a hex string: " + hex);
            out[j] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
