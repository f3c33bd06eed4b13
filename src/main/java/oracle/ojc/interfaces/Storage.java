package oracle.ojc.interfaces;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A file or a directory that the compiler reads from or writes to: a file on disk, a directory,
 * a jar, or an entry inside a jar.
 */
public interface Storage {
    /** The last name of the path. */
    String getName();

    String getPath();

    String getCanonicalPath();

    /** Prepares a file for reading. */
    void open() throws IOException;

    /**
     * Finds an entry of this directory by name; a trailing '/' asks for a directory. Returns null
     * when there is no such entry.
     */
    Storage open(String name);

    void close();

    /** Reads the whole content. */
    byte[] read() throws IOException;

    /** Reads the content into buf and returns the content's size. */
    int read(byte[] buf) throws IOException;

    void write(byte[] buf, int offset, int length) throws IOException;

    /** Creates (or truncates) a file in this directory, open for writing. */
    Storage create(String name) throws IOException;

    /** Returns the named subdirectory, creating it if needed. */
    Storage createDir(String name) throws IOException;

    /** The entries of a directory, or null for a file. */
    ArrayList listStorage();

    int size();

    long modDate();

    boolean exists();

    boolean isDirectory();

    boolean isInJar();

    boolean delete();

    Object getProperty(String key);

    void setProperty(String key, Object value);
}
