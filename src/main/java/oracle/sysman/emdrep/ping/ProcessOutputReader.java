package oracle.sysman.emdrep.ping;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.apache.log4j.Category;

/**
 * This class captures the output of a given InputStream in
 * a ByteArrayOutputStream
 *
 */
class ProcessOutputReader implements Runnable
{
  private static final Category m_log =
    Category.getInstance(
      "emdrep.ping.ProcessExecutor.OutputReader");
  private BufferedInputStream m_inpStream = null;
  private ByteArrayOutputStream m_outStream =
    new ByteArrayOutputStream();

  private Exception m_e = null;
  /**
   * Written by the pool worker and read by the polling thread; the field is volatile, so
   * writes made before it is set are visible once it reads true.
   */
  private volatile boolean m_finished = false;

  ProcessOutputReader(InputStream inpStream)
  {
    m_inpStream =
      new BufferedInputStream(inpStream);
  }

  public Exception getException()
  {
    return (m_e);
  }

  public boolean isFinished()
  {
    return (m_finished);
  }

  /**
   * Returns a fresh copy of what has been read so far; meant to be called once isFinished is true.
   */
  byte[] getOutputBytes()
  {
    return (m_outStream.toByteArray());
  }

  public void run()
  {
    m_finished = false;

    try
    {
      int ch;

      while ((ch =
                m_inpStream.read()) != -1)
      {
        m_outStream.write(
          ch);
      }
    }
    catch (Exception e)
    {
      m_log.error(
        "Error reading from process output, msg = " +
        e.getMessage());
      m_e = e;
    }
    finally
    {
      // Set even after an exception, so callers must check getException before trusting the bytes.
      m_finished = true;

      if (m_inpStream != null)
      {
        try
        {
          m_inpStream.close();
        }
        catch (Exception e)
        {
        }
        try
        {
          m_outStream.close();
        }
        catch (Exception e)
        {
        }
      }
    }
  }
}
