package oracle.ojc.compiler;

import java.io.FileOutputStream;
import java.io.PrintStream;

import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Log2;
import oracle.ojc.interfaces.Storage;

/**
 * Log for a host program that reads the compiler's standard output: one line per message, in the
 * form path(line,column): Error #number: text.
 */
class IdeLog implements Log2 {
  private PrintStream ps = System.out;
  private int nerrors;
  private int nwarnings;

  /**
   * One message as one line. A message without a position gives only the path, and one without a
   * storage only the text.
   */
  static String formatMessage(Storage source, int pos, ErrorInfo info, boolean isWarning) {
    StringBuffer buf = new StringBuffer();
    if (source != null) {
      buf.append(source.getPath());
      if (pos != 0)
        buf.append('(').append(Scanner.positionToLine(pos)).append(',')
           .append(Scanner.positionToColumn(pos) + 1).append(')');
      buf.append(": ");
    }
    buf.append(isWarning ? Message.warningString : Message.errorString)
       .append(" #").append(info.getNumber()).append(": ").append(info.getMessage());
    return buf.toString();
  }

  public void redirect(String fileName) {
    try {
      ps = new PrintStream(new FileOutputStream(fileName));
    } catch (Exception e) {
      ps = System.out;
    }
  }

  public void print(String word) {
    ps.print(word);
  }

  public void println(String line) {
    ps.println(line);
    ps.flush();
  }

  public void printError(Storage source, int pos, ErrorInfo info) {
    nerrors++;
    println(formatMessage(source, pos, info, false));
  }

  public void printError(String errorMessage) {
    nerrors++;
    println(Message.errorColonString + errorMessage);
  }

  public void printWarning(Storage source, int pos, ErrorInfo info) {
    nwarnings++;
    println(formatMessage(source, pos, info, true));
  }

  public void printWarning(String warningMessage) {
    nwarnings++;
    println(Message.warningColonString + warningMessage);
  }

  public int nerrors() {
    return nerrors;
  }

  public int nwarnings() {
    return nwarnings;
  }
}
