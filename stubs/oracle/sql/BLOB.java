// Stand-in for the vendor JDBC driver's BLOB: hands on to a java.sql.Blob (a driver's, or the JDK's
// javax.sql.rowset.serial.SerialBlob).
package oracle.sql;

import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.SQLException;

public class BLOB extends Datum implements Blob {
    /** How long a temporary BLOB lives: the session (the driver frees it when the connection closes). */
    public static final int DURATION_SESSION = 10;
    /** Mode of open(): read only. */
    public static final int MODE_READONLY = 0;
    /** The chunk size that readers and writers of a BLOB are advised to use. */
    private static final int BUFFER_SIZE = 32768;

    private final Blob blob;

    public BLOB(Blob blob) {
        super(blob);
        this.blob = blob;
    }

    /** An empty BLOB made by the connection's driver (Connection.createBlob). */
    public static BLOB createTemporary(Connection conn, boolean cache, int duration) throws SQLException {
        return new BLOB(conn.createBlob());
    }

    public InputStream binaryStreamValue() throws SQLException {
        return blob.getBinaryStream();
    }

    /** Opening and closing bracket reads of a LOB; the handed-on Blob needs neither. */
    public void open(int mode) throws SQLException {
    }

    public void close() throws SQLException {
    }

    public int getBufferSize() throws SQLException {
        return BUFFER_SIZE;
    }

    /** A stream that writes from the first byte on. */
    public OutputStream getBinaryOutputStream() throws SQLException {
        return blob.setBinaryStream(1);
    }

    public long length() throws SQLException {
        return blob.length();
    }

    public byte[] getBytes(long pos, int length) throws SQLException {
        return blob.getBytes(pos, length);
    }

    public InputStream getBinaryStream() throws SQLException {
        return blob.getBinaryStream();
    }

    public InputStream getBinaryStream(long pos, long length) throws SQLException {
        return blob.getBinaryStream(pos, length);
    }

    public long position(byte[] pattern, long start) throws SQLException {
        return blob.position(pattern, start);
    }

    public long position(Blob pattern, long start) throws SQLException {
        return blob.position(pattern instanceof BLOB ? ((BLOB) pattern).blob : pattern, start);
    }

    public int setBytes(long pos, byte[] bytes) throws SQLException {
        return blob.setBytes(pos, bytes);
    }

    public int setBytes(long pos, byte[] bytes, int offset, int len) throws SQLException {
        return blob.setBytes(pos, bytes, offset, len);
    }

    public OutputStream setBinaryStream(long pos) throws SQLException {
        return blob.setBinaryStream(pos);
    }

    public void truncate(long len) throws SQLException {
        blob.truncate(len);
    }

    public void free() throws SQLException {
        blob.free();
    }
}
