/*
 * Wraps a file as an InputSource whose size is read once at construction, and each getInputStream
 * call returns a fresh stream reporting that size.
 */
package oracle.sysman.emx;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileInputSource implements InputSource
{
  private File m_file = null;
  private long m_size = -1;

  public FileInputSource(File f)
  {
    m_file = f;
    // The size is fixed here, so later changes to the file are not reflected by length.
    m_size = m_file.length();
  }

  public InputStream getInputStream() throws IOException
  {
    return new SizableFileInputStream(m_file, m_size);
  }

  public long length()
    throws IOException
  {
    return m_size;
  }

  /**
   * The file is opened lazily on the first read, so available reports 0 until then, and after
   * close a further read reopens the file from the start.
   */
  private static class SizableFileInputStream extends EmxInputStream implements IOSizable
  {
    private long        m_size = 0;
    private File        m_file = null;
    private InputStream m_in = null;

    public SizableFileInputStream(File file, long len)
    {
      m_file = file;
      m_size = len;
    }

    public long length() throws IOException
    {
      return m_size;
    }

    // opens the file lazily on first read
    private void init() throws IOException
    {
      if (m_in != null)
        return;
      m_in = new BufferedInputStream(new FileInputStream(m_file));
    }

    public int available() throws IOException
    {
      return (m_in == null ? 0:m_in.available());
    }

    public void close() throws IOException
    {
      if (m_in == null)
        return;
      try
      {
        m_in.close();
      }
      finally
      {
        m_in = null;
      }
    }

    public int read(byte b[], int off, int len) throws IOException
    {
      init();
      return m_in.read(b, off, len);
    }

  }

}
