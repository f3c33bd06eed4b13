/*
 * Exposes a file-system directory as a shared code source, answering resource, manifest, length,
 * stream and URL lookups by resolving relative paths against the directory File. The constructor
 * hands the superclass the directory's modification time and entry count, while
 * doGetLastModifiedTime and doGetSize re-read those values on demand. Path listing and digesting
 * are recursive walks over the whole tree. Resources that are found are reported either as file:
 * URLs or as URLs built from the source's location, depending on an environment setting read once
 * when the class loads.
 */
package oracle.classloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.jar.Manifest;

import oracle.classloader.util.ClassLoadEnvironment;

/**
 * Represents a directory as a SharedCodeSource.  The File reference
 * is used internally.  A URL will also be retained for external queries.
 * <p>
 * The lastModifiedTime value is the time the directory was last modified.
 * The length value is the number of files and sub-directories within the
 * directory.
 */
public class SharedDirectory extends SharedCodeSource {

  private File directory;

  /**
   * Read once per class load, so every instance makes the same choice in doGetResource between
   * file: URLs and location-based URLs.
   */
  private static final boolean FILE_SCHEME_URLS = ClassLoadEnvironment.useFileSchemeForDirectoryURLs();

  protected SharedDirectory(File dir, URL location) {
    // File.list() returns null when the path cannot be listed as a directory, so -1 is passed up
    // as the size in that case.
    super(location, dir.lastModified(), dir.list() == null ? -1 : dir.list().length);
    this.directory = dir;
  }

  /**
   * True only when every current subscriber lists this exact instance, compared by identity rather
   * than equals, among its native code sources; with no subscribers the loop never runs and the
   * result is true.
   */
  public boolean nativeOnly() {
    PolicyClassLoader subscribers[] = getSubscribers().getSubscribers();
    for (int i = 0; i < subscribers.length; ++i) {
      PolicyClassLoader subscriber = subscribers[i];
      SharedCodeSource natives[] = subscriber.getNativeCodeSources();
      boolean found = false;
      if (natives != null) {
        for (int j = 0; j < natives.length; ++j) {
          if (natives[j] == this) {
            found = true;
            break;
          }
        }
      }
      if (! found)
        return false;
    }
    return true;
  }

  /**
   * Only rejects a missing path or a regular file; nothing is opened or held, so doClose has
   * nothing to release.
   */
  protected void doOpen() throws IOException {
    if (! directory.exists())
      throw new IOException(directory + " does not exist.");
    if (directory.isFile())
      throw new IOException(directory + " is not a directory.");
  }

  protected long doGetLastModifiedTime() throws IOException {
    return directory.lastModified();
  }

  /**
   * Counts immediate entries only, not the whole tree; unlike the constructor, a failed listing
   * yields 0 rather than -1.
   */
  protected long doGetSize() throws IOException {
    String list[] = directory.list();
    return list == null ? 0 : list.length;
  }

  protected Manifest doGetManifest() throws IOException {
    File manifestFile = getFile("META-INF/MANIFEST.MF");
    // getFile may return null, so both a null result and a missing file produce a null manifest.
    if (manifestFile != null && manifestFile.exists()) {
      FileInputStream fis = new FileInputStream(manifestFile);
      Manifest m;
      try {
        m = new Manifest(fis);
      }
      finally {
        // The stream is closed whether or not Manifest parsing succeeds.
        fis.close();
      }
      return m;
    }
    return null;
  }

  protected RecoverableByteBuffer doGetResourceBytes(int currentMaintenanceTick,
                                                     String relativePath,
                                                     RecoverableByteBuffer buffer)
                                                                 throws IOException {
    File file = new File(directory, relativePath);
    if (file.exists()) {
      InputStream stream = new FileInputStream(file);
      // For a FileInputStream, available() gives the bytes remaining in the file, which becomes
      // the read size; a new buffer of that size is made only when the caller passes none,
      // otherwise the caller's buffer is reused.
      int size = stream.available();
      if (buffer == null) {
        buffer = new RecoverableByteBuffer(size);
      }
      buffer.read(this, currentMaintenanceTick, stream, size);
      return buffer;
    }
    return null;
  }

  protected boolean doContainsResource(String relativePath) {
    File file = new File(directory, relativePath);
    return file.exists();
  }

  protected URL doGetResource(String relativePath) throws IOException {
    File file = new File(directory, relativePath);
    if (file.exists()) {
      // With the setting off, a path such as "a/b.class" becomes a SharedCodeSourceURL built from
      // getLocation() and "a/b.class" instead of the file's own path.
      if (FILE_SCHEME_URLS)
        return file.toURL();
      else
        return SharedCodeSourceURL.create(getLocation(), relativePath);
    }
    return null;
  }

  protected InputStream doGetStream(String relativePath) throws IOException {
    // No existence check here: a missing file surfaces as the FileNotFoundException thrown by the
    // FileInputStream constructor.
    return new FileInputStream(new File(directory, relativePath));
  }

  /**
   * Returns -1 for a null path or a missing file, so callers can tell absence apart from an empty
   * file of length 0.
   */
  protected long doGetLength(String relativePath) {
    if (relativePath != null) {
      File file = new File(directory, relativePath);
      if (file.exists())
        return file.length();
    }
    return -1;
  }

  protected File doGetFile(String relativePath) {
    // A null path means the directory itself, returned without an existence check; any other path
    // is returned only if the child exists.
    if (relativePath == null)
      return directory;
    File result = new File(directory, relativePath);
    if (result.exists())
      return result;
    return null;
  }

  protected void doClose() {
  }

  protected void doUpdateDigest(MessageDigest digest) throws IOException {
    // One 4096-byte buffer is reused for every file in the recursive walk.
    byte[] buffer = new byte[4096];
    String[] files = directory.list();
    if (files != null) {
      for (int i = 0; i < files.length; ++i) {
        // Each top-level entry starts with an empty prefix, so the digest covers paths relative to
        // the directory and does not depend on where the directory sits.
        digestFile(directory, "", files[i], buffer, digest);
      }
    }
  }

  protected boolean addPaths(ArrayList list, boolean includeDirectoryPaths) {
    String[] files = directory.list();
    if (files != null) {
      for (int i = 0; i < files.length; ++i) {
        appendPaths(directory, "", files[i], list, includeDirectoryPaths);
      }
    }
    return false;
  }

  private void appendPaths(File rootDir, String rootPath, String fileName,
                           ArrayList list, boolean includeDirectoryPaths) {
    // Builds slash-separated relative paths: top-level entry "com" becomes "com/" and its child
    // "Foo.class" becomes "com/Foo.class"; directory paths get a trailing slash and are added only
    // when includeDirectoryPaths is set, while files are always added.
    String relativePath = rootPath + fileName;
    File absoluteFile = new File(rootDir, fileName);

    if (absoluteFile.isDirectory()) {
      if (! relativePath.endsWith("/"))
        relativePath += '/';
      if (includeDirectoryPaths)
        list.add(relativePath);

      String[] files = absoluteFile.list();
      if (files != null) {
        for (int i = 0; i < files.length; ++i) {
          appendPaths(absoluteFile, relativePath, files[i], list, includeDirectoryPaths);
        }
      }
    }
    else
      list.add(relativePath);
  }

  private static final byte TRUE_AS_BYTE = 0;
  private static final byte FALSE_AS_BYTE = 1;

  private void digestFile(File rootDir, String rootPath, String fileName,
                          byte[] buffer, MessageDigest digest) throws IOException {
    String relativePath = rootPath + fileName;
    // Unlike appendPaths, every entry gets a trailing slash, files included, so "a.txt" is hashed
    // as "a.txt/"; a directory's children then extend that prefix.
    if (! relativePath.endsWith("/"))
      relativePath += '/';
    File absoluteFile = new File(rootDir, fileName);
    boolean isDir = absoluteFile.isDirectory();

    // getBytes() uses the platform default charset, so the bytes hashed for non-ASCII names depend
    // on the platform.
    digest.update(relativePath.getBytes());

    long lastModifiedTime = absoluteFile.lastModified();
    // Bytes taken from the modification time, then from the size, then three permission flags are
    // fed in a fixed order, which every digest of the same tree repeats.
    digest.update((byte) ((lastModifiedTime & 0xF000L) >> 24));
    digest.update((byte) ((lastModifiedTime & 0xF00L) >> 16));
    digest.update((byte) ((lastModifiedTime & 0xF0L) >> 8));
    digest.update((byte) (lastModifiedTime & 0xFL));

    long size = absoluteFile.length();
    digest.update((byte) ((size & 0xF000L) >> 24));
    digest.update((byte) ((size & 0xF00L) >> 16));
    digest.update((byte) ((size & 0xF0L) >> 8));
    digest.update((byte) (size & 0xFL));

    digest.update(absoluteFile.canRead() ? TRUE_AS_BYTE : FALSE_AS_BYTE);
    digest.update(absoluteFile.canWrite() ? TRUE_AS_BYTE : FALSE_AS_BYTE);
    digest.update(absoluteFile.isHidden() ? TRUE_AS_BYTE : FALSE_AS_BYTE);

    // Directories recurse into their children, while regular files have their full content
    // streamed into the digest in buffer-sized chunks.
    if (isDir) {
      String[] files = absoluteFile.list();
      if (files != null) {
        for (int i = 0; i < files.length; ++i) {
          digestFile(absoluteFile, relativePath, files[i], buffer, digest);
        }
      }
    }
    else {
      int readSize = 0;
      FileInputStream in = new FileInputStream(absoluteFile);
      try {
        while ((readSize = in.read(buffer, 0, buffer.length)) != -1) {
          digest.update(buffer, 0, readSize);
        }
      }
      finally {
        // Closed in finally so an IOException partway through a file still releases the
        // descriptor.
        in.close();
      }
    }
  }
}
