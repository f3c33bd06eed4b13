/*
 * Builds a read-only directory tree from a zip archive's central directory at construction and
 * keeps the file open, so JarFileStorage entries can read their data later. The
 * end-of-central-directory record is found by scanning backwards, and the whole central directory
 * is loaded with the entry count prefixed. Entries are then parsed in sequence, with an
 * intermediate directory node for each path component. Attempts to create entries are refused.
 */
package oracle.ojc.storage;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import oracle.ojc.interfaces.Storage;

public final class JarStorage extends DirectoryStorage {
    RandomAccessFile raf;
    
    public JarStorage(AbstractStorage storage, String name) {
        super(storage, name);
        readJarDirectory();
    }

    public JarStorage(File file) {
        super(file);
        readJarDirectory();
    }

    /**
     * Any IOException while opening or parsing closes the file and leaves raf null. Entries added
     * before the failure stay in the tree.
     */
    private void readJarDirectory() {
        try {
            raf = new RandomAccessFile(file, "r");
            byte[] dirvec = findDir();
            int entryCount = get2LE(dirvec, 0);
            int pos = 2;
            for (int i = 0; i < entryCount; ++i) {
                pos = readEntry(dirvec, pos);
            }
        } catch (IOException e) {
            close();
        }
    }

    // Reads the zip file's central directory, prefixed by the
    // two-byte entry count.

    private byte[] findDir() throws IOException {
        // Search backwards for end-of-central-directory record.
        byte[] endbuf = new byte[1024];
        int endbufLen = endbuf.length;

        long endbufEnd = raf.length();
        // Scans 1024-byte windows from the end. For a 5000-byte file the first window covers
        // 3976..5000 and the next ends at 3997, so consecutive windows overlap by 21 bytes. A
        // window shrinks when fewer than 1024 bytes remain before its end.
        while (endbufEnd >= 22) {
            if ((endbufEnd < endbufLen))
                endbufLen = (int)endbufEnd;
            long endbufPos = endbufEnd - endbufLen;
            raf.seek(endbufPos);
            if (raf.read(endbuf, 0, endbufLen) != endbufLen)
                throw new IOException("read error");
            for (int i = endbufLen - 22; i >= 0; --i) {
                // A match also needs the record plus its comment length (offset 20) to end exactly
                // at the file's end. Signature bytes found elsewhere are passed over unless they
                // fit that length.
                if (endbuf[i] == 'P' && endbuf[i+1] == 'K' &&
                    endbuf[i+2] == 5 && endbuf[i+3] == 6 &&
                    (endbufPos+i + 22 + get2LE(endbuf, i+20)) == raf.length()) {
                    // Read end of central directory record
                    int cenlen = get4LE(endbuf, i+12);
                    int cenoff = get4LE(endbuf, i+16);
                    // get4LE gives negative values at or above 2^31, and these are rejected. A
                    // directory that would reach into the record itself is also rejected.
                    if (cenlen < 0 || cenoff < 0 ||
                        (long)cenoff + (long)cenlen > endbufPos + i)
                        throw new IOException("bad zip file");

                    // Load entire central directory record

                    byte[] dirvec = new byte[cenlen + 2];
                    dirvec[0] = endbuf[i+10]; // number of entries
                    dirvec[1] = endbuf[i+11]; //
                    raf.seek(cenoff);
                    if (raf.read(dirvec, 2, dirvec.length - 2) != dirvec.length - 2)
                        throw new IOException("read error");
                    return dirvec;
                }
            }
            // Overlap the next window so a record split across the boundary is found
            endbufEnd = endbufPos + 21;
        }
        throw new IOException("bad zip file");
    }

    private int readEntry(byte[] dirbuf, int pos) throws IOException {
        // Each central header has 46 fixed bytes before its name. These checks keep the following
        // reads inside dirbuf and the local header inside the file.
        if (pos < 0 || pos + 46 > dirbuf.length) {
            throw new IOException("bad dir entry");
        }
        if (get4LE(dirbuf, pos) != 0x02014B50) {
            throw new IOException("bad dir entry");
        }
        int csize = get4LE(dirbuf, pos + 20);
        int size = get4LE(dirbuf, pos + 24);
        int offset = get4LE(dirbuf, pos + 42);
        int len = get2LE(dirbuf, pos + 28);
        long fileLength = raf.length();
        if (pos + 46 + len > dirbuf.length || csize < 0 || size < 0 ||
            offset < 0 || (long)offset + 30 > fileLength || csize > fileLength) {
            throw new IOException("bad dir entry");
        }
        char[] cbuf = new char[len];
        int clen = 0;
        DirectoryStorage curDir = this;
        String name;
        // Name bytes map one-to-one to chars. Each '/' or '\\' closes a path component and reuses
        // or creates a JarDirectoryStorage, so "a/b/C.class" yields directories a and b holding
        // C.class.
        for (int i = 0;  i < len;  ++i) {
        byte b = dirbuf[pos + 46 + i];
        switch (b) {
        case (byte)'/':
        case (byte)'\\':
            name = new String(cbuf, 0, clen);
            clen = 0;
            {
            DirectoryStorage d = (DirectoryStorage)curDir.find(name);
            if (d != null)
                curDir = d;
            else {
                DirectoryStorage dir = new JarDirectoryStorage(curDir, name);
                curDir.entries.put(name, dir);
                curDir = dir;
            }
            }
            break;
        default:
            cbuf[clen++] = (char)(b & 0xff);
            break;
        }
        }
        name = new String(cbuf, 0, clen);
        JarFileStorage jarFile =
            new JarFileStorage(this, curDir, name, offset, size, csize);
        curDir.entries.put(name, jarFile);
        // The next header follows this entry's name, its extra field (length at offset 30) and its
        // comment (length at offset 32).
        return pos + 46 + get2LE(dirbuf, pos + 28) +
            get2LE(dirbuf, pos + 30) + get2LE(dirbuf, pos + 32);
    }

    // Retrieves an integer, 2 byte long,
    // stored in little-endian format.

    static int get2LE(byte b[], int off) {
        // For bytes {0x34, 0x12} this gives 0x1234, and the result always lies in 0..65535.
        return (b[off + 1] & 0xff) << 8 | (b[off] & 0xff);
    }

    static int get4LE(byte b[], int off) {
        return ((b[off + 3] & 0xff) << 24)
             | ((b[off + 2] & 0xff) << 16)
             | ((b[off + 1] & 0xff) << 8)
             | ((b[off] & 0xff));
    }

    public void close() {
        try {
            if (raf != null) raf.close();
        } catch (IOException e) {}
        raf = null;
    }

    protected void finalize() throws IOException {
        close();
    }

    public Storage create(String name) throws IOException {
        throw new IOException("read only");
    }

    public Storage createDir(String name) throws IOException {
        throw new IOException("read only");
    }
}
