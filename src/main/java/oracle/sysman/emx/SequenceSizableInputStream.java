package oracle.sysman.emx;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A SizableInputStream that sequences the contents of a List of SizableInputStreams.
 */
public class SequenceSizableInputStream extends EmxInputStream implements IOSizable
{
  /**
   * Streams are consumed from the head; exhausted ones are removed, so the list only ever shrinks.
   */
  private LinkedList m_streams = new LinkedList();

  private long m_len = 0;

  private long m_read = 0;


  /**
   * Construct a new SequenceSizableInputStream.
   * @param ISList A List of SizableInputStreams to be sequenced.
   */
  public SequenceSizableInputStream(List ISList)
    throws IOException
  {
    for (Iterator iter = ISList.iterator(); iter.hasNext();)
    {
      InputStream is = (InputStream) iter.next();

      m_streams.addLast(is);
      // Every element must implement IOSizable or construction fails with a ClassCastException;
      // the total is fixed here and never reduced as bytes are read.
      m_len += ((IOSizable) is).length();
    }
  }


  /**
   * Get the length of this InputStream in bytes.
   * @return The length of this InputStream.
   */
  public long length()
    throws IOException
  {
    return m_len;
  }


  /**
   * {@inheritDoc}
   */
  public int available()
    throws IOException
  {
    // Reports the bytes not yet read (zero once exhausted or closed), capped to fit an int.
    long remaining = m_streams.isEmpty() ? 0 : Math.max(0, m_len - m_read);
    return remaining > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) remaining;
  }


  /**
   * {@inheritDoc}
   */
  public void close()
    throws IOException
  {
    // close all SizableInputStreams; remembering the first exceptions
    // while trying to sort out which error to throw, if applicable
    IOException ioe = null;
    // A non-IOException failure is rethrown wrapped in Error and takes precedence over any
    // IOException.
    Throwable   te  = null;

    for (Iterator iter = m_streams.iterator(); iter.hasNext();)
    {
      InputStream is = (InputStream) iter.next();

      try
      {
        is.close();
      }
      catch (IOException e)
      {
        if (ioe == null) ioe = e;
      }
      catch (Throwable t)
      {
        if (te == null) te = t;
      }

      // Each stream is removed whether or not its close failed, so a second close() has nothing
      // left to close.
      iter.remove();
    }

    // throw the most important exception, if applicable
    if (te != null) throw new Error(te);
    if (ioe != null) throw ioe;
  }


  /**
   * {@inheritDoc}
   */
  public int read(byte[] buf, int off, int len)
    throws IOException
  {
    while (m_streams.size() > 0)
    {
      InputStream is = (InputStream) m_streams.getFirst();
      // Returns whatever the head stream gives, so a call may return fewer bytes than requested
      // even when later streams hold more.
      int n = is.read(buf, off, len);

      if (n >= 0)
      {
        m_read += n;
        return n;
      }

      // Close and drop the exhausted stream, then continue with the next one
      is.close();
      // Moving past an exhausted stream only happens after its close() returns normally; if close
      // throws, the stream stays at the head.
      m_streams.removeFirst();
    }

    // Reached when the list is empty, including after close().
    return -1;
  }
}
