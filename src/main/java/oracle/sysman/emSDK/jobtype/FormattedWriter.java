/*
 * Wraps a PrintWriter for indented text output. Callers raise and lower an indent level around
 * nested blocks; tprint and tprintln prefix four spaces per level, while print and println write
 * text unchanged. Errors while opening, flushing or closing are logged to the "em.jobs" category
 * rather than thrown.
 */
package oracle.sysman.emSDK.jobtype;

import java.io.FileWriter;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.apache.log4j.Category;

public class FormattedWriter {

  private int m_indentLevel = 0;
  private PrintWriter m_writer;
  /**
   * Set only by the file-name constructor, so close shuts only writers this class opened itself
   * and leaves a caller's OutputStream open.
   */
  private boolean m_isFileOpen;
  
  private static final String tab = "    ";

  public FormattedWriter(String fileName) {
    try {
      m_writer = new PrintWriter(new FileWriter(fileName, false));
      m_isFileOpen = true;
    }
    catch (Throwable th) {
      s_log.error(th.getMessage());
    }
  }

  public FormattedWriter(OutputStream out) {
    try {
      m_writer = new PrintWriter(out);
    }
    catch (Throwable th) {
      s_log.error(th.getMessage());
    }
  }

  public void flush() {
    try {
      m_writer.flush();
    }
    catch (Throwable th) {
      s_log.error(th.getMessage());
    }
  }

  public void close() {
    if (m_isFileOpen) {
      try {
        m_writer.close();
      }
      catch (Throwable th) {
        s_log.error(th.getMessage());
      }
    }
  }

  public void resetIndentLevel() {
    m_indentLevel = 0;
  }

  public void incrIndentLevel() {
    m_indentLevel++;
  }

  public void decrIndentLevel() {
    // Has no lower bound; at zero or below, the loop in tprint and tprintln runs no times, so no
    // indent is written.
    m_indentLevel--;
  }

  public void println(String str) {
    m_writer.println(str);
  }

  public void tprintln(String str) {
    // At level 2 this writes eight spaces before the text, then a line separator.
    for (int idx=0; idx < m_indentLevel; idx++) 
      m_writer.print(tab);
    m_writer.println(str);
  }

  public void print(String str) {
    m_writer.print(str);
  }

  public void tprint(String str) {
    for (int idx=0; idx < m_indentLevel; idx++) 
      m_writer.print(tab);
    m_writer.print(str);
  }
  private static final Category s_log = Category.getInstance("em.jobs");
}
