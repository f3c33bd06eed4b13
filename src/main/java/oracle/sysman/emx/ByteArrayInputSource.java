package oracle.sysman.emx;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Creates an InputSource that uses an array of bytes
 * in memory as the InputSource. The byte array is not copied.
 */
public class ByteArrayInputSource implements InputSource
{
  /**
   * Subclass of ByteArrayInputStream that implements IOSizable
   * and it's close() method calls reset()
   */
  private static class SizableByteArrayInputStream extends ByteArrayInputStream  implements IOSizable
  {
    public SizableByteArrayInputStream(byte[] buf)
    {
      super(buf);
    }

    public SizableByteArrayInputStream(byte[] buf, int off, int len)
    {
      super(buf, off, len);
    }

    /**
     * Mark and reset are not supported on this stream.
     */
    public boolean markSupported()
    {
      // mark and reset do nothing, so readers cannot rewind; only close rewinds.
      return false;
    }
    public void mark(int readlimit)
    {
      return;
    }

    public void reset()
    {
      return;
    }

    public long length() throws IOException
    {
      // Reports count, which is the full buffer size with the one-argument constructor, no matter
      // how much has been read.
      return count;
    }

    public void close() throws IOException
    {
      // Rewinds to the start instead of releasing anything, so the same stream can be read again
      // after close.
      super.reset();
    }
  }

  private byte[] m_buf = null;

  /**
   * Creates a ByteArrayInputSource from a byte array. The byte
   * array is not copied.
   */
  public ByteArrayInputSource(byte[] buf)
  {
    m_buf = buf;
  }

  public InputStream getInputStream() throws IOException
  {
    // Each call returns a new stream with its own position over the same array. Later changes to
    // the caller's array are visible.
    return new SizableByteArrayInputStream(m_buf);
  }

  public long length() throws IOException
  {
    return m_buf.length;
  }
}
