/*
 * Maps entry names to child storages for one directory. On the first lookup or listing it enters
 * what is on disk, and later calls see only that snapshot plus what create, createDir or
 * JarStorage add. open(String) goes through find, so a trailing slash limits the match to
 * directories.
 */
package oracle.ojc.storage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.ojc.interfaces.Storage;

/**
 * A directory. Its entries are kept by name in entries; those of a directory on disk are read
 * from the disk on first use, those of a jar are entered by JarStorage.
 */
public class DirectoryStorage extends AbstractStorage {
    File file;
    HashMap entries = new HashMap();
    /**
     * Set before the disk is read, so list() runs at most once even when the directory cannot be
     * listed.
     */
    private boolean listed;

    public DirectoryStorage(File file) {
        super(null, file.getPath());
        this.file = file;
    }

    public DirectoryStorage(AbstractStorage parent, String name) {
        super(parent, name);
        // Only a DirectoryStorage parent has a file to resolve against; any other parent leaves a
        // path relative to the working directory.
        this.file = parent instanceof DirectoryStorage
            ? new File(((DirectoryStorage)parent).file, name) : new File(name);
    }

    public String getName() { return file.getName(); }

    public String getPath() { return parent == null ? file.getPath() : super.getPath(); }

    public String getCanonicalPath() {
        if (parent != null)
            return super.getCanonicalPath();
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    /** Enters the files and directories found on disk, once. */
    private void list() {
        if (listed)
            return;
        listed = true;
        // File.list() gives null for a non-directory or on an I/O error, and either case leaves
        // entries as they were.
        String[] names = file.isDirectory() ? file.list() : null;
        if (names == null)
            return;
        for (int i = 0; i < names.length; i++) {
            // Entries added earlier by create or createDir win over what is on disk.
            if (entries.containsKey(names[i]))
                continue;
            if (new File(file, names[i]).isDirectory())
                entries.put(names[i], new DirectoryStorage(this, names[i]));
            else
                entries.put(names[i], new FileStorage(this, names[i]));
        }
    }

    public Storage find(String name) {
        list();
        return (Storage)entries.get(name);
    }

    public Storage open(String name) {
        if (name.endsWith("/")) {
            // For "com/", this looks up "com" and returns it only if it is a directory.
            Storage dir = find(name.substring(0, name.length() - 1));
            return dir != null && dir.isDirectory() ? dir : null;
        }
        return find(name);
    }

    public Storage create(String name) throws IOException {
        // The file is truncated on disk at once, and any existing entry of that name is replaced.
        FileStorage storage = new FileStorage(this, name);
        storage.truncate();
        entries.put(name, storage);
        return storage;
    }

    public Storage createDir(String name) throws IOException {
        Storage dir = find(name);
        if (dir == null) {
            File f = new File(file, name);
            f.mkdir();
            // mkdir's result is not checked: if a plain file holds the name, a FileStorage is
            // entered and returned instead.
            dir = f.isDirectory() ? (Storage)new DirectoryStorage(this, name) : new FileStorage(this, name);
            entries.put(name, dir);
        }
        return dir;
    }

    public ArrayList listStorage() {
        list();
        // A new list each time, so callers may replace its elements without touching entries.
        return new ArrayList(entries.values());
    }

    public long modDate() { return file.lastModified(); }

    public boolean exists() { return file.isDirectory(); }

    public boolean isDirectory() { return true; }

    public boolean delete() { return file.delete(); }
}
