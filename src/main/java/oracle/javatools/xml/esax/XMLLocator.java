package oracle.javatools.xml.esax;

import java.io.IOException;

import org.xml.sax.InputSource;

/**
 * Where a document comes from, and the position the parser has reached in it.
 */
public abstract class XMLLocator {
  private int _lineNumber;
  private int _columnNumber;

  /** @return a new input source for the document */
  public abstract InputSource createInputSource() throws IOException;

  public int getLineNumber() {
    return _lineNumber;
  }

  public void setLineNumber(int lineNumber) {
    _lineNumber = lineNumber;
  }

  public int getColumnNumber() {
    return _columnNumber;
  }

  public void setColumnNumber(int columnNumber) {
    _columnNumber = columnNumber;
  }
}
