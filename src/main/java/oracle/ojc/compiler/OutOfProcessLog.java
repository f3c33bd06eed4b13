/*
 * Writes every message as one tagged line through IdeLog.println, so a process reading the
 * compiler's output can tell words, lines, diagnostics and markers apart by their prefixes. Errors
 * and warnings are counted as they are printed, and OutOfProcessMain reads the error count to
 * choose its exit status.
 */
package oracle.ojc.compiler;

import oracle.ojc.interfaces.ErrorInfo;
import oracle.ojc.interfaces.Storage;

class OutOfProcessLog extends IdeLog {

  private int nerrors;
  private int nwarnings;

  public void print(String word) {
    // Each word goes out as its own tagged line, not as an unterminated fragment.
    super.println(OutOfProcessMain.WORD_PREFIX + word);
  }

  public void println(String line) {
    super.println(OutOfProcessMain.LINE_PREFIX + line);
  }

  /**
   * Used for markers such as the started and authorize prefixes, which carry their own prefix
   * text.
   */
  void println(String prefix, String line) {
    super.println(prefix + line);
  }

  public void printError(Storage source, int pos, ErrorInfo info) {
    nerrors++;
    super.println(getDiagnostic(source, pos, false, info.getNumber(), info.getMessage()));
  }

  public void printError(String errorMessage) {
    nerrors++;
    super.println(getDiagnostic(null, -1, false, -1, errorMessage));
  }

  public void printWarning(Storage source, int pos, ErrorInfo info) {
    nwarnings++;
    super.println(getDiagnostic(source, pos, true, info.getNumber(), info.getMessage()));
  }

  public void printWarning(String warningMessage) {
    nwarnings++;
    super.println(getDiagnostic(null, -1, true, -1, warningMessage));
  }

  public int nerrors() {
    return nerrors;
  }

  public int nwarnings() {
    return nwarnings;
  }

  /**
   * Builds six comma-separated fields: kind prefix, path, line, column, number and message.
   * Missing values become blanks so the field count stays fixed; printError(String) with message
   * msg yields "OutOfProcessError, , , , ,msg".
   */
  private String getDiagnostic(Storage source, int pos, boolean isWarning,
                               int diagnosticNumber, String diagnosticMessage)
  {
    StringBuffer buf = new StringBuffer();
    if (isWarning) {
      buf.append(OutOfProcessMain.WARNING_PREFIX);
    }
    else {
      buf.append(OutOfProcessMain.ERROR_PREFIX);
    }
    buf.append(',');
    if (source != null) {
      buf.append(source.getPath());
    }
    else {
      buf.append(' ');
    }
    buf.append(',');
    if (pos >= 0) {
      buf.append(Scanner.positionToLine(pos));
      buf.append(',');
      buf.append(Scanner.positionToColumn(pos));
    }
    else {
      // This blank includes its own comma, filling both the line and the column field.
      buf.append(" , ");
    }
    buf.append(',');
    // Numbers of zero or below, such as the -1 the string-only overloads pass, print as a blank.
    if (diagnosticNumber > 0) {
      buf.append(diagnosticNumber);
    }
    else {
      buf.append(' ');
    }
    buf.append(',');
    buf.append(diagnosticMessage);
    return buf.toString();
  }
}
