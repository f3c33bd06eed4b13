/*
 * Drains an input stream byte by byte into an in-memory buffer on its own thread until the stream
 * ends. OSCommandExecutor starts one reader each for a process's stdout and stderr, joins both,
 * and only then collects the bytes.
 */
package oracle.sysman.emSDK.util.jdk;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.log4j.Category;

class OSCommandOutputReader extends Thread {
  static private final Category m_log 
   = Category.getInstance("emd.task.OSCommandExecutor.Output");

  private ByteArrayOutputStream m_out = new ByteArrayOutputStream();
  private InputStream m_in;

  OSCommandOutputReader(InputStream in) {
    m_in = new BufferedInputStream(in);
    // As a daemon, this thread does not keep the JVM from exiting while the stream stays open.
    setDaemon(true);
  } // constructor

  String getOutputString() {
    return m_out.toString();
  }

  /**
   * Read this after join(), since run() may still be appending before then.
   */
  byte[] getOutputBytes() {
    return m_out.toByteArray();
  }

  public void run() {
    try {
      int ch;
      while ( (ch = m_in.read()) != -1) {
        m_out.write(ch);
      } 
    } catch (IOException e) {
      // Bytes read before the failure stay in the buffer and are still returned.
      m_log.error("Error reading from job output, msg = "+ e.getMessage());
    } finally {
      // clean work
      if (m_in != null) {
        try { m_in.close(); } catch (IOException e) {} 
        try { m_out.close(); } catch (IOException e) {} 
      }
    }
  } // run()

}
