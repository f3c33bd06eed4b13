// Stand-in for the vendor JDBC driver's CLOB: hands on to a java.sql.Clob (a driver's, or the JDK's
// javax.sql.rowset.serial.SerialClob).
package oracle.sql;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.SQLException;

public class CLOB extends Datum implements Clob {
    /** How long a temporary CLOB lives: the session (the driver frees it when the connection closes). */
    public static final int DURATION_SESSION = 10;
    /** Mode of open(): read only. */
    public static final int MODE_READONLY = 0;
    /** The chunk size that readers and writers of a CLOB are advised to use. */
    private static final int BUFFER_SIZE = 32768;

    private final Clob clob;

    public CLOB(Clob clob) {
        super(clob);
        this.clob = clob;
    }

    /** An empty CLOB made by the connection's driver (Connection.createClob). */
    public static CLOB createTemporary(Connection conn, boolean cache, int duration) throws SQLException {
        return new CLOB(conn.createClob());
    }

    /** The text as ASCII bytes (a serial CLOB gives no stream of its own). */
    public InputStream getAsciiStream() throws SQLException {
        return new java.io.ByteArrayInputStream(stringValue().getBytes(java.nio.charset.StandardCharsets.US_ASCII));
    }

    public InputStream asciiStreamValue() throws SQLException {
        return getAsciiStream();
    }

    public String stringValue() throws SQLException {
        return clob.getSubString(1, (int) clob.length());
    }

    /** Writes str from position pos (1 is the first character); returns the characters written. */
    public int setString(long pos, String str) throws SQLException {
        return clob.setString(pos, str);
    }

    public int putString(long pos, String str) throws SQLException {
        return clob.setString(pos, str);
    }

    /** Opening and closing bracket reads of a LOB; the handed-on Clob needs neither. */
    public void open(int mode) throws SQLException {
    }

    public void close() throws SQLException {
    }

    public int getBufferSize() throws SQLException {
        return BUFFER_SIZE;
    }

    /** A writer from the first character on. */
    public Writer getCharacterOutputStream() throws SQLException {
        return clob.setCharacterStream(1);
    }

    public Writer getCharacterOutputStream(long pos) throws SQLException {
        return clob.setCharacterStream(pos);
    }

    public long length() throws SQLException {
        return clob.length();
    }

    public String getSubString(long pos, int length) throws SQLException {
        return clob.getSubString(pos, length);
    }

    public Reader getCharacterStream() throws SQLException {
        return clob.getCharacterStream();
    }

    /** The characters from position pos (1 is the first) to the end. */
    public Reader getCharacterStream(long pos) throws SQLException {
        return clob.getCharacterStream(pos, clob.length() - pos + 1);
    }

    public Reader getCharacterStream(long pos, long length) throws SQLException {
        return clob.getCharacterStream(pos, length);
    }

    public long position(String searchstr, long start) throws SQLException {
        return clob.position(searchstr, start);
    }

    public long position(Clob searchstr, long start) throws SQLException {
        return clob.position(searchstr instanceof CLOB ? ((CLOB) searchstr).clob : searchstr, start);
    }

    public int setString(long pos, String str, int offset, int len) throws SQLException {
        return clob.setString(pos, str, offset, len);
    }

    public OutputStream setAsciiStream(long pos) throws SQLException {
        return clob.setAsciiStream(pos);
    }

    public Writer setCharacterStream(long pos) throws SQLException {
        return clob.setCharacterStream(pos);
    }

    public void truncate(long len) throws SQLException {
        clob.truncate(len);
    }

    public void free() throws SQLException {
        clob.free();
    }

    /** Frees a temporary CLOB (made by createTemporary). */
    public void freeTemporary() throws SQLException {
        clob.free();
    }
}
