package oracle.classloader;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;

/**
 * A reusable buffer for the bytes of one resource at a time. It grows as larger resources are
 * read and can be given back (shrunk) when a series of reads is over.
 */
public class RecoverableByteBuffer {

    private byte[] array;
    private int bytesUsed;
    private Certificate[] certificates;

    public RecoverableByteBuffer(int size) {
        array = new byte[Math.max(size, 0)];
    }

    /**
     * Reads a resource into the buffer, replacing what it held.
     *
     * @param source code-source the resource belongs to (for error messages)
     * @param tick maintenance tick of the read
     * @param in stream positioned at the start of the resource
     * @param size the resource size, or a negative value if unknown (then read to the end)
     * @throws IOException on a read error, or if the stream ends before <code>size</code> bytes
     */
    public void read(SharedCodeSource source, int tick, InputStream in, int size) throws IOException {
        bytesUsed = 0;
        certificates = null;
        if (size >= 0) {
            ensureCapacity(size);
            while (bytesUsed < size) {
                int count = in.read(array, bytesUsed, size - bytesUsed);
                if (count < 0) {
                    throw new EOFException("Resource truncated after " + bytesUsed + " of " + size
                                           + " bytes in " + source);
                }
                bytesUsed += count;
            }
        } else {
            for (;;) {
                ensureCapacity(bytesUsed + 4096);
                int count = in.read(array, bytesUsed, array.length - bytesUsed);
                if (count < 0) {
                    break;
                }
                bytesUsed += count;
            }
        }
    }

    private void ensureCapacity(int size) {
        if (array.length < size) {
            byte[] grown = new byte[Math.max(size, array.length * 2)];
            System.arraycopy(array, 0, grown, 0, bytesUsed);
            array = grown;
        }
    }

    /**
     * Returns the backing array; only the first {@link #getBytesUsed()} bytes are valid.
     */
    public byte[] getArray() {
        return array;
    }

    public int getBytesUsed() {
        return bytesUsed;
    }

    public int getCapacity() {
        return array.length;
    }

    public void setCertificates(Certificate[] certificates) {
        this.certificates = certificates;
    }

    public Certificate[] getCertificates() {
        return certificates;
    }

    /**
     * Empties the buffer after use and, when <code>shrink</code> is set, drops storage beyond
     * <code>size</code> bytes.
     */
    public void recover(int size, boolean shrink) {
        bytesUsed = 0;
        certificates = null;
        if (shrink && array.length > size) {
            array = new byte[size];
        }
    }
}
