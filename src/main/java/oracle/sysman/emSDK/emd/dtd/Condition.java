package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A threshold of a metric column: the agent raises a warning or critical alert when the column
 * value compared with the threshold by the operator holds for OCCURRENCES samples in a row.
 * Key columns narrow it to one key value; a fix-it job may run when it fires.
 */
public class Condition implements XmlPrintable, XmlParseable, Cloneable
{
  public static final String TAGNAME = "Condition";

  /** operator names, by operator code */
  public static final String[] OPERATORS = {"GT", "EQ", "LT", "LE", "GE", "CONTAINS", "NE", "MATCH"};

  private String m_columnName;
  private int m_condColumnType = 0;
  private String m_warning;
  private String m_critical;
  private int m_operator = 0;
  private int m_occurrence = 1;
  private String m_message;
  private String m_messageNLSID;
  private String m_clearMessage;
  private String m_clearMessageNLSID;
  private boolean m_push = false;
  private boolean m_generateInitClear = false;
  private boolean m_noClearOnNull = false;
  private FixitJob m_fixitJob;
  private Vector m_keyColumns;

  public Condition()
  {
  }

  public String getColumnName()
  {
    return m_columnName;
  }

  public void setColumnName(String columnName)
  {
    m_columnName = columnName;
  }

  /**
   * 0 for a number column, 1 for a string column.
   */
  public void setCondColumnType(int type)
  {
    m_condColumnType = type;
  }

  public String getWarning()
  {
    return m_warning;
  }

  public void setWarning(String warning)
  {
    m_warning = warning;
  }

  public String getCritical()
  {
    return m_critical;
  }

  public void setCritical(String critical)
  {
    m_critical = critical;
  }

  /**
   * The operator code: its index in OPERATORS.
   */
  public int getOperator()
  {
    return m_operator;
  }

  public void setOperator(int operator)
  {
    if (operator < 0 || operator >= OPERATORS.length)
      throw new IllegalArgumentException("Unknown operator code " + operator);
    m_operator = operator;
  }

  public void setOperator(String operator)
  {
    for (int i = 0; i < OPERATORS.length; i++)
    {
      if (OPERATORS[i].equalsIgnoreCase(operator))
      {
        m_operator = i;
        return;
      }
    }
    throw new IllegalArgumentException("Unknown operator " + operator);
  }

  public int getOccurrence()
  {
    return m_occurrence;
  }

  /**
   * @throws SAXException when the count is below 1
   */
  public void setOccurrence(int occurrence) throws SAXException
  {
    if (occurrence < 1)
      throw new SAXException("OCCURRENCES must be at least 1, not " + occurrence);
    m_occurrence = occurrence;
  }

  public void setOccurrence(String occurrence) throws SAXException
  {
    try
    {
      setOccurrence(Integer.parseInt(occurrence.trim()));
    }
    catch (NumberFormatException e)
    {
      throw new SAXException("OCCURRENCES is not a number: " + occurrence);
    }
  }

  public String getMessage()
  {
    return m_message;
  }

  public void setMessage(String message)
  {
    m_message = message;
  }

  public String getMessageNLSID()
  {
    return m_messageNLSID;
  }

  public void setMessageNLSID(String nlsid)
  {
    m_messageNLSID = nlsid;
  }

  public void setClearMessage(String message)
  {
    m_clearMessage = message;
  }

  public void setClearMessageNLSID(String nlsid)
  {
    m_clearMessageNLSID = nlsid;
  }

  /**
   * Whether the agent pushes the alert at once rather than with the next upload.
   */
  public boolean isPushCondition()
  {
    return m_push;
  }

  public void setIsPushCondition(Boolean push)
  {
    m_push = (push != null) && push.booleanValue();
  }

  /**
   * Whether a clear is sent when the condition is first evaluated and does not hold.
   */
  public boolean shouldGenerateInitClear()
  {
    return m_generateInitClear;
  }

  public void setGenerateInitClear(boolean generate)
  {
    m_generateInitClear = generate;
  }

  public void setGenerateInitClear(Boolean generate)
  {
    setGenerateInitClear((generate != null) && generate.booleanValue());
  }

  /**
   * Whether a null value leaves an alert standing instead of clearing it.
   */
  public boolean getNoClearOnNull()
  {
    return m_noClearOnNull;
  }

  public void setNoClearOnNull(Boolean noClear)
  {
    m_noClearOnNull = (noClear != null) && noClear.booleanValue();
  }

  public FixitJob getFixitJob()
  {
    return m_fixitJob;
  }

  public void setFixitJob(FixitJob job)
  {
    m_fixitJob = job;
  }

  public void addKeyColumn(KeyColumn key)
  {
    if (m_keyColumns == null)
      m_keyColumns = new Vector();
    m_keyColumns.addElement(key);
  }

  /**
   * The key columns, or null when the condition applies to every key.
   */
  public Vector getKeyColumns()
  {
    return m_keyColumns;
  }

  private static boolean flag(Attributes atts, String name)
  {
    return "TRUE".equalsIgnoreCase(atts.getValue(name));
  }

  public void init(Attributes atts) throws SAXException
  {
    m_columnName = atts.getValue("COLUMN_NAME");
    if (m_columnName == null)
      throw new SAXException("Condition without COLUMN_NAME");
    m_warning = atts.getValue("WARNING");
    m_critical = atts.getValue("CRITICAL");
    try
    {
      if (atts.getValue("OPERATOR") != null)
        setOperator(atts.getValue("OPERATOR"));
      if (atts.getValue("OCCURRENCES") != null)
        setOccurrence(atts.getValue("OCCURRENCES"));
    }
    catch (IllegalArgumentException e)
    {
      throw new SAXException("Condition on " + m_columnName + ": " + e.getMessage());
    }
    m_condColumnType = "STRING".equalsIgnoreCase(atts.getValue("COLUMN_TYPE")) ? 1 : 0;
    m_message = atts.getValue("MESSAGE");
    m_messageNLSID = atts.getValue("MESSAGE_NLSID");
    m_clearMessage = atts.getValue("CLEAR_MESSAGE");
    m_clearMessageNLSID = atts.getValue("CLEAR_MESSAGE_NLSID");
    m_push = flag(atts, "PUSH");
    m_generateInitClear = flag(atts, "GENERATE_INIT_CLEAR");
    m_noClearOnNull = flag(atts, "NO_CLEAR_ON_NULL");
  }

  /**
   * A copy with its own list of key columns (the key columns themselves are shared).
   */
  public Object clone() throws CloneNotSupportedException
  {
    Condition c = (Condition)super.clone();
    if (m_keyColumns != null)
      c.m_keyColumns = (Vector)m_keyColumns.clone();
    return c;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("COLUMN_NAME", m_columnName);
    if (m_condColumnType == 1)
      pw.printAttr("COLUMN_TYPE", "STRING");
    pw.printAttr("WARNING", m_warning);
    pw.printAttr("CRITICAL", m_critical);
    pw.printAttr("OPERATOR", OPERATORS[m_operator]);
    pw.printAttr("OCCURRENCES", m_occurrence);
    pw.printAttr("MESSAGE", m_message);
    pw.printAttr("MESSAGE_NLSID", m_messageNLSID);
    pw.printAttr("CLEAR_MESSAGE", m_clearMessage);
    pw.printAttr("CLEAR_MESSAGE_NLSID", m_clearMessageNLSID);
    if (m_push)
      pw.printAttr("PUSH", "TRUE");
    if (m_generateInitClear)
      pw.printAttr("GENERATE_INIT_CLEAR", "TRUE");
    if (m_noClearOnNull)
      pw.printAttr("NO_CLEAR_ON_NULL", "TRUE");
    if (m_keyColumns == null && m_fixitJob == null)
    {
      pw.println("/>");
      return;
    }
    pw.println(">");
    pw.indentIn();
    for (int i = 0; m_keyColumns != null && i < m_keyColumns.size(); i++)
      ((KeyColumn)m_keyColumns.elementAt(i)).printXml(pw);
    if (m_fixitJob != null)
      m_fixitJob.printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
