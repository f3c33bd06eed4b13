package oracle.ojc.storage;

/**
 * A directory inside a jar. Its entries are entered by the JarStorage that reads the jar.
 */
final class JarDirectoryStorage extends DirectoryStorage {
    JarDirectoryStorage(DirectoryStorage parent, String name) {
        super(parent, name);
    }

    public String getName() { return name; }

    public long modDate() { return parent.modDate(); }

    public boolean exists() { return true; }

    public boolean isInJar() { return true; }

    public boolean delete() { return false; }
}
