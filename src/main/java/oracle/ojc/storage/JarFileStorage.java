/*
 * Exposes one zip archive entry as a read-only storage item, reading its bytes on demand through
 * the owning JarStorage's shared RandomAccessFile. Each read checks the entry's local header and
 * skips its variable-length fields to reach the data. Stored entries are returned as they are, and
 * any other compression method is inflated as raw deflate data into a buffer of the uncompressed
 * size.
 */
package oracle.ojc.storage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

final class JarFileStorage extends AbstractStorage {
    JarStorage jarStorage;
    DirectoryStorage dir;
    String name;
    /**
     * Offset of the entry's local header within the archive; size is the uncompressed length and
     * csize is the stored length.
     */
    int offset;
    int size, csize;

    JarFileStorage(JarStorage jarStorage, DirectoryStorage dir,
                   String name, int offset, int size, int csize) {
        super(null, name);
        this.jarStorage = jarStorage;
        this.dir = dir;
        this.name = name;
        this.offset = offset;
        this.size = size;
        this.csize = csize;
    }

    /**
     * Seeking first makes each read independent of where the shared file pointer was left, and the
     * pointer ends just past the 30-byte fixed header. Bit 0 of the flags at offset 6 marks
     * encryption.
     */
    private byte[] header() throws IOException {
        jarStorage.raf.seek(offset);
        byte[] header = new byte[30];
        jarStorage.raf.readFully(header);
        if (JarStorage.get4LE(header, 0) != 0x04034b50)
            throw new IOException("zip file is corrupted");
        if ((JarStorage.get2LE(header, 6) & 0x1) != 0)
            throw new IOException("zip file is encrypted");
        return header;
    }

    /**
     * Serves an in-memory byte array as a stream, so InflaterInputStream can consume compressed
     * data that has already been read.
     */
    private static class ZippedFileInputStream extends InputStream {
        private int bytesRead;
        private int bytesLeft;
        private byte[] cbuf;

        ZippedFileInputStream(byte[] buf) throws IOException {
            this.cbuf = buf;
            bytesRead = 0;
            bytesLeft = buf.length;
        }

        public int available() { return bytesLeft; }

        public int read(byte[] b, int off, int len) throws IOException {
            if (bytesLeft <= 0) return -1;
            if (len < 0) len = 0;
            if (len > bytesLeft) len = bytesLeft;
            System.arraycopy(cbuf, bytesRead, b, off, len);
            bytesRead += len;
            bytesLeft -= len;
            return len;
        }

        public int read() throws IOException {
            if (bytesLeft <= 0) return -1;
            int n = cbuf[bytesRead] & 0xff;
            ++bytesRead;
            --bytesLeft;
            return n;
        }

        public long skip(long n) {
            if (n < 0) n = 0;
            if (n > bytesLeft) n = bytesLeft;
            bytesRead += n;
            bytesLeft -= n;
            return n;
        }
    }

    private boolean inflateFully(byte[] dest, byte[] src) {
        InflaterInputStream inf = null;
        try {
            try {
                ZippedFileInputStream in = new ZippedFileInputStream(src);
                // Nowrap mode is required because zip entries hold raw deflate data with no zlib
                // header.
                inf = new InflaterInputStream(in, new Inflater(true),
                                              src.length);
                // One read call is taken as the whole result, so success means it filled dest
                // exactly. Any IOException, such as bad deflate data, is reported as false.
                int readLength = inf.read(dest, 0, dest.length);
                return readLength == dest.length;
            } finally {
                if (inf != null) inf.close();
            }
        } catch (IOException e) {}
        return false;
    }

    public byte[] read() throws IOException {
        byte[] header = header();
        byte[] cbuf = new byte[csize];
        // The name length (offset 26) plus the extra field length (offset 28) lie between the
        // fixed header and the entry's data.
        jarStorage.raf.skipBytes(JarStorage.get2LE(header, 26) + JarStorage.get2LE(header, 28));
        jarStorage.raf.readFully(cbuf, 0, csize);
        if (JarStorage.get2LE(header, 8) == 0) {
            // stored entry
            return cbuf;
        }
        byte[] buf = new byte[size];
        if (!inflateFully(buf, cbuf))
            throw new IOException("zip file is corrupted");
        return buf;
    }

    public int read(byte[] buf) throws IOException {
        byte[] header = header();
        boolean deflated = JarStorage.get2LE(header, 8) != 0;
        jarStorage.raf.skipBytes(JarStorage.get2LE(header, 26) + JarStorage.get2LE(header, 28));

        if (!deflated) {
            // At most buf.length bytes are copied, but the full length is returned, so callers can
            // detect a short buffer. The deflated path below likewise returns size without
            // touching buf.
            int nbytes = csize < buf.length ? csize : buf.length;
            jarStorage.raf.readFully(buf, 0, nbytes);
            return csize;
        }

        if (size > buf.length)
            return size;

        byte[] cbuf = new byte[csize];
        jarStorage.raf.readFully(cbuf, 0, csize);
        byte[] ucbuf = new byte[size];
        if (!inflateFully(ucbuf, cbuf))
            throw new IOException("zip file is corrupted");
        System.arraycopy(ucbuf, 0, buf, 0, size);
        return size;
    }

    public String getName() { return name; }

    public String getPath() {
        return dir.getPath() + File.separatorChar + name;
    }

    public String getCanonicalPath() {
        return dir.getCanonicalPath() + File.separatorChar + name;
    }

    public boolean isInJar() { return true; }

    public int size() { return size; }
}
