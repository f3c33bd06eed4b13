/*
 * Presents an optional short string and an optional CLOB as one byte stream: the string is read
 * first as UTF-8 bytes, then the CLOB. The CLOB's characters pass through ParamReplaceReader,
 * which adds the pre and post text around them and may substitute job parameters, and are then
 * turned back into bytes by ReaderInputStream with the UTF-8 charset name. Each source is dropped
 * once it reports end of stream, so later reads go to the next one. Mark is not supported, and
 * close releases both sources.
 */
package oracle.sysman.emdrep.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.sql.SQLException;

import oracle.sql.CLOB;
import oracle.sysman.emdrep.jobs.CommandManager;

import org.apache.log4j.Category;

/**
 * An input stream that reads from an input parameter and/or a large
 * parameter. The stream looks like that:
 * 
 *   { m_input + preInput + m_largeInput + postInput }
 *
 * where preInput and postInput are only used together with m_largeInput.
 */

class LargeInputStream extends InputStream
{
  private String m_input = null;  //not large input 
  private CLOB m_largeInput = null;
  private ByteArrayInputStream m_inputByteStream = null;
  private ReaderInputStream m_largeInputStream = null;
  private boolean m_substitute = false;

  private static final Category s_log = Category.getInstance("em.jobs");

  public LargeInputStream(String input, CLOB largeInput, String preInput, String postInput, 
                          CommandManager manager, boolean substitute)
          throws SQLException, IOException
  {
    m_input = input;
    m_largeInput = largeInput;
    m_substitute = substitute;

    // A null or empty string gets no byte stream, so reads go straight to the large input.
    if (m_input != null && m_input.length() > 0)
    {
      m_inputByteStream = new ByteArrayInputStream(m_input.getBytes("UTF8"));
    }
    else
      m_inputByteStream = null;

    // Without a CLOB, preInput and postInput are never used, so the stream holds only m_input.
    if (m_largeInput != null)
    {
      Reader reader = new ParamReplaceReader(m_largeInput.getCharacterStream(), 
                                             preInput, postInput, manager, m_substitute);

      m_largeInputStream = new ReaderInputStream(reader, "UTF-8");
    }
  }

  @Override
  public boolean markSupported()
  {
    return false;
  }

  @Override
  public int available() throws IOException
  {
    int numAvail = 0;

    if (m_inputByteStream != null)
      numAvail += m_inputByteStream.available();

    if (m_largeInputStream != null)
      numAvail += m_largeInputStream.available();

    return numAvail;
  }

  @Override
  public int read() throws IOException
  {
    if (m_inputByteStream != null)
    {
      int b = m_inputByteStream.read();
      // At end of the small stream it is nulled, so this call and every later one fall through to
      // the large input.
      if (b >= 0)
        return b;
      else
        m_inputByteStream = null;
    }

    if (m_largeInputStream != null)
      return m_largeInputStream.read();
    else
      return -1;
  }

  @Override
  public int read(byte[] b, int offset, int len) throws IOException
  {
    // A zero-length request returns 0 without touching either source.
    if (len == 0)
      return 0;

    if (s_log.isDebugEnabled())
      s_log.debug("LargeInputStream.read(): requested bytes " + len);

    if (m_inputByteStream != null)
    {
      int sz = m_inputByteStream.read(b, offset, len);

      if (s_log.isDebugEnabled())
        s_log.debug("LargeInputStream.read(): returning " + sz + " bytes from input");

      // One call never spans both sources: with 10 bytes left and 16 requested, only those 10 are
      // returned and the next call reads the CLOB.
      if (sz >= 0)
        return sz;
      else
      {  // reading from m_inputByteStream returned nothing

        m_inputByteStream.close();      // clean up the source.
        m_inputByteStream = null;
      }
    }

    if (m_largeInputStream != null)
    {                               // Need to read the data from the LOB.
      int l = m_largeInputStream.read(b, offset, len);

      s_log.debug("LargeInputStream.read(): read " + l + " bytes from largeOutput");

      return l;
    }
    else
    {
      // Returns -1 when both sources are exhausted or were never present.
      return -1;
    }
  }

  @Override
  public int read(byte[] b) throws IOException
  {
    return read(b, 0, b.length);
  }

  @Override
  public void close()
      throws IOException
  {
    if (m_inputByteStream != null)
    {
      m_inputByteStream.close();
      m_inputByteStream = null;
    }

    if (m_largeInputStream != null)
    {
      m_largeInputStream.close();
      m_largeInputStream = null;
    }

    super.close();
  }
}
