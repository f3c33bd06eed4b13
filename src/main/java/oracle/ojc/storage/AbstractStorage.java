/*
 * Holds what all storage kinds share: a path built from the names up the parent chain, a property
 * table made on demand, and defaults that make a storage a read-only, empty leaf that is not a
 * directory. Subclasses override what they support; until they do, read, write, create and
 * createDir throw IOException.
 */
package oracle.ojc.storage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.ojc.interfaces.Storage;

/**
 * Base of all storages: a name inside a parent storage, and a table of properties. By default a
 * storage is a read-only file that is not in a jar.
 */
public abstract class AbstractStorage implements Storage {
    AbstractStorage parent;
    String name;
    private HashMap properties;

    AbstractStorage(AbstractStorage parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    public String getName() { return name; }

    public String getPath() {
        if (parent == null)
            return name;
        // For a root named classes and a child named Foo.class, this gives classes/Foo.class when
        // the separator is '/'.
        return parent.getPath() + File.separatorChar + name;
    }

    public String getCanonicalPath() {
        if (parent == null)
            return name;
        return parent.getCanonicalPath() + File.separatorChar + name;
    }

    public void open() throws IOException {}

    public Storage open(String name) { return null; }

    public void close() {}

    public byte[] read() throws IOException {
        throw new IOException("not a file: " + getPath());
    }

    public int read(byte[] buf) throws IOException {
        // Copies at most buf.length bytes but returns the full length: with 10 bytes of content
        // and a 4-byte buffer, it copies 4 and returns 10.
        byte[] content = read();
        System.arraycopy(content, 0, buf, 0, Math.min(content.length, buf.length));
        return content.length;
    }

    public void write(byte[] buf, int offset, int length) throws IOException {
        throw new IOException("read only");
    }

    public Storage create(String name) throws IOException {
        throw new IOException("read only");
    }

    public Storage createDir(String name) throws IOException {
        throw new IOException("read only");
    }

    public ArrayList listStorage() { return null; }

    public int size() { return 0; }

    public long modDate() {
        // A storage with no date of its own takes its parent's; a root that does not override this
        // reports 0.
        return parent != null ? parent.modDate() : 0;
    }

    public boolean exists() { return true; }

    public boolean isDirectory() { return false; }

    public boolean isInJar() { return false; }

    public boolean delete() { return false; }

    public Object getProperty(String key) {
        // The map exists only after the first setProperty, so a storage that is only read from
        // carries none.
        return properties == null ? null : properties.get(key);
    }

    public void setProperty(String key, Object value) {
        if (properties == null)
            properties = new HashMap();
        properties.put(key, value);
    }

    public String toString() { return getPath(); }
}
