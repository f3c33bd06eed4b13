package oracle.sysman.emSDK.emd.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The key value a condition applies to: &lt;KeyColumn COLUMN [OPERATOR]&gt;value&lt;/KeyColumn&gt;.
 * Operator 0 compares the value exactly, 1 matches it as a pattern in which '%' stands for any
 * text and '_' for one character.
 */
public class KeyColumn implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "KeyColumn";

  public static final int EXACT = 0;
  public static final int LIKE = 1;

  private static final char ESCAPE = '\\';

  private String m_name;
  private String m_value;
  private int m_operator = EXACT;

  public KeyColumn()
  {
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getValue()
  {
    return m_value;
  }

  /**
   * @throws SAXException for a null value
   */
  public void setValue(String value) throws SAXException
  {
    if (value == null)
      throw new SAXException("KeyColumn " + m_name + " needs a value");
    m_value = value;
  }

  void appendValue(String text)
  {
    m_value = (m_value == null) ? text : m_value + text;
  }

  public void setOperator(int operator)
  {
    m_operator = operator;
  }

  /**
   * LIKE when the text has a '%' or '_' that is not escaped with '\', else EXACT.
   */
  public static int parseInputForOperator(String text)
  {
    if (text == null)
      return EXACT;
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      if (c == ESCAPE)
        i++;
      else if (c == '%' || c == '_')
        return LIKE;
    }
    return EXACT;
  }

  /**
   * The key value as stored for the operator: for EXACT the pattern characters and the escape
   * character are escaped, so the stored text reads back as EXACT.
   */
  public static String getEncodedKeyValue(String value, int operator)
  {
    if (value == null || operator == LIKE)
      return value;
    StringBuffer sb = new StringBuffer(value.length() + 4);
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      if (c == '%' || c == '_' || c == ESCAPE)
        sb.append(ESCAPE);
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * The stored key value with its escapes removed.
   */
  public static String getUnencodedKeyValue(String encoded)
  {
    if (encoded == null || encoded.indexOf(ESCAPE) < 0)
      return encoded;
    StringBuffer sb = new StringBuffer(encoded.length());
    for (int i = 0; i < encoded.length(); i++)
    {
      char c = encoded.charAt(i);
      if (c == ESCAPE && i + 1 < encoded.length())
        c = encoded.charAt(++i);
      sb.append(c);
    }
    return sb.toString();
  }

  public void init(Attributes atts) throws SAXException
  {
    m_name = atts.getValue("COLUMN");
    if (m_name == null)
      throw new SAXException("KeyColumn without COLUMN");
    String op = atts.getValue("OPERATOR");
    m_operator = "LIKE".equalsIgnoreCase(op) ? LIKE : EXACT;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("COLUMN", m_name);
    if (m_operator == LIKE)
      pw.printAttr("OPERATOR", "LIKE");
    pw.print(">");
    pw.printPCData(m_value);
    pw.endTag(TAGNAME);
  }
}
