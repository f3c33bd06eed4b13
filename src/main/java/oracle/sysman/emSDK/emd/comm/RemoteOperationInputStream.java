package oracle.sysman.emSDK.emd.comm;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The output of a remote operation as the agent streams it: frames of a type byte ('D' output,
 * 'E' error text, 'X' exit value), a four byte length and the payload. Reading gives the output;
 * after the end the exit value is known. An error frame ends the stream with an IOException whose
 * cause is a RemoteOperationException.
 */
public class RemoteOperationInputStream extends InputStream
{
  private final DataInputStream m_in;
  private byte[] m_frame = new byte[0];
  private int m_pos = 0;
  private boolean m_done = false;
  private int m_exitVal = -1;

  RemoteOperationInputStream(InputStream in)
  {
    m_in = new DataInputStream(in);
  }

  private boolean fill() throws IOException
  {
    while (!m_done && m_pos >= m_frame.length)
    {
      int type = m_in.read();
      if (type < 0)
        throw new IOException("Remote operation output ended without an exit value");
      byte[] payload = new byte[m_in.readInt()];
      m_in.readFully(payload);
      if (type == 'D')
      {
        m_frame = payload;
        m_pos = 0;
      }
      else if (type == 'X')
      {
        m_exitVal = Integer.parseInt(new String(payload, "UTF-8").trim());
        m_done = true;
      }
      else if (type == 'E')
      {
        m_done = true;
        IOException e = new IOException(new String(payload, "UTF-8"));
        e.initCause(new RemoteOperationException(new String(payload, "UTF-8")));
        throw e;
      }
      else
        throw new IOException("Unknown remote operation frame type " + type);
    }
    return m_pos < m_frame.length;
  }

  public int read() throws IOException
  {
    return fill() ? (m_frame[m_pos++] & 0xff) : -1;
  }

  public int read(byte[] b, int off, int len) throws IOException
  {
    if (len == 0)
      return 0;
    if (!fill())
      return -1;
    int n = Math.min(len, m_frame.length - m_pos);
    System.arraycopy(m_frame, m_pos, b, off, n);
    m_pos += n;
    return n;
  }

  /**
   * The command's exit value; reads (and drops) any output not read yet. -1 when the stream
   * failed before the exit value came.
   */
  public int getExitVal()
  {
    try
    {
      while (fill())
        m_pos = m_frame.length;
    }
    catch (IOException e)
    {
      m_done = true;
    }
    return m_exitVal;
  }

  public void close() throws IOException
  {
    m_in.close();
  }
}
