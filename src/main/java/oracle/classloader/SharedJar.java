/*
 * Exposes a JAR file as a shared code source, serving resources, manifests, lengths and streams
 * through a JarFile that doOpen opens and doClose releases. The lookups dereference the jar field
 * and so depend on doOpen having run. Size and modification time come from the file on disk, and
 * the digest covers the raw file bytes. canSubstituteFor decides whether another JAR file may
 * stand in for this one under a numeric equality policy, moving from manifest and entry-count
 * checks to a per-entry name, size and CRC comparison or a byte-by-byte file comparison.
 */
package oracle.classloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.classloader.util.ClassLoadLogger;

/**
 * Represents a JAR as a SharedCodeSource.
 */
public class SharedJar extends SharedCodeSource {

  /**
   * file is the canonical JAR path given at construction; jar is the open handle, null until
   * doOpen and again after doClose.
   */
  File     file;
  JarFile  jar;

  protected SharedJar(File existingCanonicalFile, URL url) {
    super(url, existingCanonicalFile.lastModified(), existingCanonicalFile.length());
    this.file = existingCanonicalFile;
  }

  /**
   * Policy 0 accepts any target. Other policies require a regular file of equal byte length, equal
   * manifests (both absent counts as equal) and the same entry count; then policy 3 also compares
   * entries, policy 4 compares file bytes, and any other value accepts. Any exception, including
   * one from opening the target, is logged at CONFIG and leaves the result false. Reads this.jar,
   * so this source must be open.
   */
  public boolean canSubstituteFor(int equalityPolicy, File targetFile, PolicyClassLoader subscriber) {
    if (equalityPolicy == 0)
      return true;

    boolean result = false;

    if (targetFile.isFile() && file.length() == targetFile.length()) {
      try {
        // The target's JarFile is a local handle that the finally below always closes, separate
        // from this source's jar field.
        JarFile jar = new JarFile(targetFile);
        try {
          Manifest ours = this.getManifest();
          Manifest theirs = jar.getManifest();

          if ((ours == null && theirs == null) || ours.equals(theirs)) {
            if (this.jar.size() == jar.size()) {
              if (equalityPolicy == 3)
                result = entriesEqual(this.jar, jar);
              else if (equalityPolicy == 4)
                result = bitwiseEqual(file, targetFile);
              else
                result = true;
            }
          }
        }
        finally {
          jar.close();
        }
      }
      catch (Throwable t) {
        ClassLoadLogger.log(Level.CONFIG, "comparison.error", t, this, targetFile);
      }
    }

    return result;
  }

  /**
   * Walks both entry enumerations in step and stops at the first differing name, uncompressed size
   * or CRC, so entries must appear in the same order to match; any exception, such as the right
   * side running out of entries, makes the result false.
   */
  private static boolean entriesEqual(ZipFile left, ZipFile right) {
    boolean result = true;
    Enumeration enumL;
    Enumeration enumR;
    ZipEntry el;
    ZipEntry er;

    try {
      enumL = left.entries();
      enumR = right.entries();

      for (;enumL.hasMoreElements();) {
        el = (ZipEntry) enumL.nextElement();
        er = (ZipEntry) enumR.nextElement();

        if (! el.getName().equals(er.getName())) {
          result = false;
          break;
        }
        if (el.getSize() != er.getSize()) {
          result = false;
          break;
        }
        if (el.getCrc() != er.getCrc()) {
          result = false;
          break;
        }
      }
    }
    catch (Throwable t) {
      result = false;
    }

    return result;
  }

  /**
   * Reads both files in 4096-byte chunks, requiring each read of the right file to return the same
   * count as the left and every byte to match; reaching the end of the left file with no mismatch
   * gives true. Exceptions are swallowed and leave false, and both streams are then closed in a
   * separately guarded step.
   */
  private static boolean bitwiseEqual(File left, File right) {
    boolean        result  = false;
    FileInputStream leftStream  = null,
                   rightStream = null;
    byte[]         leftBuffer  = new byte[4096],
                   rightBuffer = new byte[4096];
    try {
      leftStream = new FileInputStream(left);
      rightStream = new FileInputStream(right);

      int bytesRead = -1;

      for (;;) {
        bytesRead = leftStream.read(leftBuffer);
        if (bytesRead <= 0) {
          result = true;           // reached the end without a mismatch
          break;
        }

        if (bytesRead != rightStream.read(rightBuffer))
          break;

        int i = 0;
        while (i < bytesRead && leftBuffer[i] == rightBuffer[i])
          ++i;

        if (i < bytesRead)         // mismatch found in i-th byte offset
          break;
      }
    }
    catch (Throwable t) { }

    try {
      if (leftStream != null)  leftStream.close();
      if (rightStream != null) rightStream.close();
    }
    catch (Throwable t) { }

    return result;
  }

  protected void doOpen() throws IOException {
    // Every entry lookup below reads through this handle.
    jar = new JarFile(file);
  }

  protected long doGetLastModifiedTime() throws IOException {
    return file.lastModified();
  }

  protected long doGetSize() throws IOException {
    return file.length();
  }

  protected Manifest doGetManifest() throws IOException {
    return jar.getManifest();
  }

  protected RecoverableByteBuffer doGetResourceBytes(int currentMaintenanceTick,
                                                     String relativePath,
                                                     RecoverableByteBuffer buffer)
                                                                 throws IOException {
    JarEntry entry = jar.getJarEntry(relativePath);
    if (entry != null) {
      // JarEntry.getSize() returns -1 when the size is unknown; the value is cast to int and used
      // both to size a new buffer and as the read length.
      int size = (int) entry.getSize();
      if (buffer == null) {
        buffer = new RecoverableByteBuffer(size);
      }
      InputStream in = null;
      try {
        in = jar.getInputStream(entry);
        buffer.read(this, currentMaintenanceTick, in, size);
        // Certificates are read after the stream, since JarEntry.getCertificates() reports signers
        // only once the entry's data has been fully read.
        buffer.setCertificates(entry.getCertificates());
      }
      finally {
        if (in != null)
          in.close();
      }
      return buffer;
    }
    return null;
  }

  protected boolean doContainsResource(String relativePath) throws IOException {
    return jar.getJarEntry(relativePath) != null;
  }

  protected URL doGetResource(String relativePath) throws IOException {
    JarEntry entry = jar.getJarEntry(relativePath);
    // The URL is built from this source's location plus the entry path, not a jar: URL.
    if (entry != null)
      return SharedCodeSourceURL.create(getLocation(), relativePath);
    return null;
  }

  protected InputStream doGetStream(String relativePath) throws IOException {
    JarEntry entry = jar.getJarEntry(relativePath);
    if (entry != null)
      return jar.getInputStream(entry);
    else
      throw new FileNotFoundException(relativePath + " not found in " + getLocation());
  }

  protected long doGetLength(String relativePath) {
    JarEntry entry = jar.getJarEntry(relativePath);
    if (entry != null)
      return entry.getSize();
    return -1;
  }

  protected File doGetFile(String relativePath) {
    // Only a null path maps to a File, the JAR itself; entries inside the archive have no file of
    // their own.
    if (relativePath == null)
      return file;
    return null;
  }

  protected void doClose() throws IOException {
    if (jar != null) {
      // The field is cleared before closing, so a second doClose does nothing even if this close
      // throws.
      JarFile theJar = jar;
      jar = null;
      theJar.close();
    }
  }

  protected void doUpdateDigest(MessageDigest digest) throws IOException {
    FileInputStream in = null;

    try {
      byte[]  buffer     = new byte[4096];

      in = new FileInputStream(file);
      int bytesRead = 0;

      // Hashes the raw JAR bytes, so any change to the file alters the digest, even one that
      // leaves the entry contents unchanged.
      while ((bytesRead = in.read(buffer)) > 0) {
        digest.update(buffer, 0, bytesRead);
      }
    }
    finally {
      if (in != null) in.close();
    }
  }

  protected boolean addPaths(ArrayList list, boolean includeDirectoryPaths) {
    // Names are added in the JAR's enumeration order; directory entries are skipped unless
    // includeDirectoryPaths is set, and the method always returns true.
    for (Enumeration e = jar.entries(); e.hasMoreElements();) {
      JarEntry je = (JarEntry) e.nextElement();
      String name = je.getName();
      if (includeDirectoryPaths)
        list.add(name);
      else {
        if (! je.isDirectory())
          list.add(name);
      }
    }
    return true;
  }
}
