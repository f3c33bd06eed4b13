package oracle.sysman.emx.telint;

/**
 * Representing the error.
 */
public class XmlError
{
  /**
   * level of severity.
   */ 
  private int m_severity;

  /**
   * Text of the error.
   */ 
  private String m_text;

  /**
   * A flag indicating whether this error is related to parsing.
   */ 
  private boolean m_isParseError;

  /**
   * Line number (if it is related to parsing).
   */ 
  private int m_lineNum;

  /**
   * Column number (if it is related to parsing).
   */ 
  private int m_colNum;

  /**
   * Construct an XmlError that is not related to parse errors.
   *
   * @param severity Level of severity.
   * @param msg Message related to the error/warning/info.
   */
  public XmlError(int severity, String msg)
  {
    // Non-parse errors keep line and column at 0, and getIsParseError() returns false.
    m_severity = severity;
    m_text = msg;
  }

  /**
   * Construct an XmlError that is related to parse errors.
   *
   * @param severity Level of severity.
   * @param msg Message related to the error/warning/info.
   * @param line Line number.
   * @param col Column number.
   */
  public XmlError(int severity, String msg, int line, int col)
  {
    m_severity = severity;
    m_text = msg;
    // Line and column are meaningful only when this flag is true.
    m_isParseError = true;
    m_lineNum = line;
    m_colNum = col;
  }

  /**
   * @return the level of severity.
   */
  public int getSeverity()
  {
    return m_severity;
  }

  /**
   * @return the error text.
   */
  public String getText()
  {
    return m_text;
  }

  /**
   * @return Whether it is a parse error.
   */
  public boolean getIsParseError()
  {
    return m_isParseError;
  }

  /**
   * @return line number.
   */
  public int getLineNum()
  {
    return m_lineNum;
  }

  /**
   * @return column number.
   */
  public int getColNum()
  {
    return m_colNum;
  }

  /**
   * Checks if this error is an error.
   * 
   * @return TRUE if this error is really an error.
   */
  public boolean isError()
  {
    // Severity classification is done by ErrorUtil, so warnings and info return false.
    return ErrorUtil.isError(m_severity);
  }

} // end of class XmlError
