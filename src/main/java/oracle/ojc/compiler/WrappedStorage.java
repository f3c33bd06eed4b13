/*
 * Wraps a Storage so the compiler can later tell whether it was read at all. Every call goes to
 * the wrapped storage. Only the two read methods set the used flag, on this wrapper and on every
 * wrapper above it through the parent links. Entries reached through open(String) or listStorage()
 * get new wrappers that point back here.
 */
package oracle.ojc.compiler;

import java.io.IOException;
import java.util.ArrayList;

import oracle.ojc.interfaces.Storage;

/**
 * Hands every call on to a wrapped storage and records whether anything was read through it.
 * Entries opened through a wrapper are wrapped in turn, with the wrapper as their parent, so
 * reading an entry counts as use of every wrapper above it.
 */
final class WrappedStorage implements Storage {
    private Storage storage;
    /**
     * The wrapper this one was reached from, or null at the top; markUsedForIO climbs these links.
     */
    private WrappedStorage parent;
    private boolean usedForIO;

    WrappedStorage(Storage storage) {
        this.storage = storage;
    }

    void setParent(WrappedStorage parent) {
        this.parent = parent;
    }

    boolean hasBeenUsedForIO() {
        return usedForIO;
    }

    private void markUsedForIO() {
        // For a file wrapper opened from a directory wrapper opened from a jar wrapper, one read
        // sets all three flags.
        for (WrappedStorage w = this; w != null; w = w.parent)
            w.usedForIO = true;
    }

    private Storage wrap(Storage s) {
        // A failed lookup stays null instead of becoming a wrapper around nothing.
        if (s == null)
            return null;
        WrappedStorage w = new WrappedStorage(s);
        w.parent = this;
        return w;
    }

    public String getName() { return storage.getName(); }

    public String getPath() { return storage.getPath(); }

    public String getCanonicalPath() { return storage.getCanonicalPath(); }

    public void open() throws IOException { storage.open(); }

    public Storage open(String name) { return wrap(storage.open(name)); }

    public void close() { storage.close(); }

    public byte[] read() throws IOException {
        markUsedForIO();
        return storage.read();
    }

    public int read(byte[] buf) throws IOException {
        markUsedForIO();
        return storage.read(buf);
    }

    public void write(byte[] buf, int offset, int length) throws IOException {
        storage.write(buf, offset, length);
    }

    /**
     * Storages from create and createDir come back unwrapped, and write sets no flag, so output
     * never counts as use.
     */
    public Storage create(String name) throws IOException { return storage.create(name); }

    public Storage createDir(String name) throws IOException { return storage.createDir(name); }

    public ArrayList listStorage() {
        ArrayList list = storage.listStorage();
        // Replaces each element of the delegate's list in place; a null list, as for a file,
        // passes through.
        if (list != null)
            for (int i = 0; i < list.size(); i++)
                list.set(i, wrap((Storage)list.get(i)));
        return list;
    }

    public int size() { return storage.size(); }

    public long modDate() { return storage.modDate(); }

    public boolean exists() { return storage.exists(); }

    public boolean isDirectory() { return storage.isDirectory(); }

    public boolean isInJar() { return storage.isInJar(); }

    public boolean delete() { return storage.delete(); }

    public Object getProperty(String key) { return storage.getProperty(key); }

    public void setProperty(String key, Object value) { storage.setProperty(key, value); }

    public String toString() { return storage.toString(); }
}
