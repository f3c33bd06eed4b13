/*
 * Serves one jar entry as an InputSource. Each getInputStream call returns a new stream that opens
 * the jar only on its first read and closes both the entry stream and the jar on close. length
 * returns the size given at construction, or -1 when none was given.
 */
package oracle.sysman.emx;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class JarInputSource
  implements InputSource
{
  private File m_jarFile = null;
  private String m_jarEntry = null;
  private long m_size = -1L;

  public JarInputSource(File jarFile, String jarEntry) {
    this.m_jarFile = jarFile;
    this.m_jarEntry = jarEntry;
  }

  public JarInputSource(File jarFile, String jarEntry, long size) {
    this(jarFile, jarEntry);
    this.m_size = size;
  }

  public InputStream getInputStream() throws IOException {
    return new JarEmxInputStream(this.m_jarFile, this.m_jarEntry);
  }

  public long length() throws IOException {
    return this.m_size;
  }

  private static class JarEmxInputStream extends EmxInputStream
  {
    private File m_jarFile = null;
    private String m_jarEntry = null;
    private InputStream m_in = null;
    private JarFile m_jar = null;

    public JarEmxInputStream(File jar, String path)
    {
      this.m_jarFile = jar;
      this.m_jarEntry = path;
    }

    /**
     * Repeated calls do nothing once open. A missing entry closes the jar before throwing, so no
     * jar handle stays open.
     */
    private void init() throws IOException {
      if (this.m_in != null)
        return;
      this.m_jar = new JarFile(this.m_jarFile);
      ZipEntry zentry = this.m_jar.getEntry(this.m_jarEntry);
      if (zentry == null) {
        this.m_jar.close();
        this.m_jar = null;
        throw new IOException("Entry not found in jar: " + this.m_jarEntry);
      }
      this.m_in = this.m_jar.getInputStream(zentry);
    }

    /**
     * Before the first read nothing is open, so it reports 0.
     */
    public int available() throws IOException
    {
      return this.m_in == null ? 0 : this.m_in.available();
    }

    /**
     * The nested finally closes the jar even if closing the entry stream throws. Nulling both
     * fields lets a later read reopen the entry from its start.
     */
    public void close() throws IOException {
      try {
        try {
          if (this.m_in != null)
            this.m_in.close();
        }
        finally
        {
          if (this.m_jar != null)
            this.m_jar.close();
        }
      }
      finally {
        this.m_in = null;
        this.m_jar = null;
      }
    }

    public int read(byte[] buf, int off, int len) throws IOException
    {
      init();
      return this.m_in.read(buf, off, len);
    }
  }
}
