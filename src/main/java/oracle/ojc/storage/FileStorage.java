/*
 * A file on disk that reads its whole content at once and writes through one output stream. The
 * stream is held from the first write or truncate until close.
 */
package oracle.ojc.storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * A file on disk. Writing starts a new content: the first write after creation or close truncates
 * the file, later writes append until close.
 */
public class FileStorage extends AbstractStorage {
    File file;
    /**
     * Null while no write is in progress; write opens it on demand.
     */
    private FileOutputStream out;

    public FileStorage(File file) {
        super(null, file.getPath());
        this.file = file;
    }

    FileStorage(DirectoryStorage dir, String name) {
        super(dir, name);
        this.file = new File(dir.file, name);
    }

    public String getName() { return file.getName(); }

    public String getPath() { return parent == null ? file.getPath() : super.getPath(); }

    public String getCanonicalPath() {
        // Always resolved from the disk file, even when getPath is built from the parent chain.
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    public byte[] read() throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    void truncate() throws IOException {
        // Closes any open stream first; a FileOutputStream opened without append empties the file.
        close();
        out = new FileOutputStream(file);
    }

    public void write(byte[] buf, int offset, int length) throws IOException {
        if (out == null)
            truncate();
        out.write(buf, offset, length);
    }

    public void close() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {}
            out = null;
        }
    }

    public void setLastModified(long time) {
        file.setLastModified(time);
    }

    public int size() { return (int)file.length(); }

    public long modDate() { return file.lastModified(); }

    /**
     * False for a directory or a missing path.
     */
    public boolean exists() { return file.isFile(); }

    public boolean delete() { return file.delete(); }
}
