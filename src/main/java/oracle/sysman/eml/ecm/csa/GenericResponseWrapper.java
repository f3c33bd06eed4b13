package oracle.sysman.eml.ecm.csa;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * A response that keeps the page body in memory instead of sending it, so a
 * filter can send it later after content of its own. getData returns what
 * the page wrote through either the stream or the writer.
 */
public class GenericResponseWrapper extends HttpServletResponseWrapper
{
  private ByteArrayOutputStream m_output = new ByteArrayOutputStream();
  private PrintWriter m_writer = null;

  public GenericResponseWrapper(HttpServletResponse response)
  {
    super(response);
  }

  public byte[] getData()
  {
    if (m_writer != null)
      m_writer.flush();
    return m_output.toByteArray();
  }

  public ServletOutputStream getOutputStream()
  {
    return new ServletOutputStream()
    {
      public void write(int b)
      {
        m_output.write(b);
      }

      public void write(byte[] b, int off, int len)
      {
        m_output.write(b, off, len);
      }
    };
  }

  public PrintWriter getWriter() throws UnsupportedEncodingException
  {
    if (m_writer == null)
      m_writer = new PrintWriter(new OutputStreamWriter(m_output, getCharacterEncoding()));
    return m_writer;
  }

  /**
   * The length of the buffered body is not the length of what is finally
   * sent, so it is not passed on.
   */
  public void setContentLength(int len)
  {
  }

  public void flushBuffer() throws IOException
  {
    if (m_writer != null)
      m_writer.flush();
  }
}
