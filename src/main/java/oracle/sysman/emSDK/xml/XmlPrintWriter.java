package oracle.sysman.emSDK.xml;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Enumeration;

/**
 * PrintWriter for XML documents: keeps the indent level, writes attributes and character data
 * with the XML special characters escaped.
 */
public class XmlPrintWriter extends PrintWriter
{
  private static final String INDENT = "  ";

  private int m_indent = 0;

  public XmlPrintWriter(OutputStream out)
  {
    super(out);
  }

  public XmlPrintWriter(OutputStream out, boolean autoFlush)
  {
    super(out, autoFlush);
  }

  public XmlPrintWriter(Writer out)
  {
    super(out);
  }

  public XmlPrintWriter(Writer out, boolean autoFlush)
  {
    super(out, autoFlush);
  }

  /**
   * Escapes the five XML special characters; null stays null.
   */
  public static String encodeChars(String s)
  {
    if (s == null)
      return null;
    StringBuffer sb = null;
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      String rep = null;
      switch (c)
      {
        case '&': rep = "&amp;"; break;
        case '<': rep = "&lt;"; break;
        case '>': rep = "&gt;"; break;
        case '"': rep = "&quot;"; break;
        case '\'': rep = "&apos;"; break;
        default: break;
      }
      if (rep != null)
      {
        if (sb == null)
        {
          sb = new StringBuffer(s.length() + 16);
          sb.append(s, 0, i);
        }
        sb.append(rep);
      }
      else if (sb != null)
        sb.append(c);
    }
    return (sb == null) ? s : sb.toString();
  }

  /**
   * The text as element content: '&', '<' and '>' escaped; null stays null.
   */
  public static String getPCData(String s)
  {
    if (s == null)
      return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '&')
        sb.append("&amp;");
      else if (c == '<')
        sb.append("&lt;");
      else if (c == '>')
        sb.append("&gt;");
      else
        sb.append(c);
    }
    return sb.toString();
  }

  /**
   * At most len characters of s; null stays null.
   */
  public static String substring(String s, int len)
  {
    if (s == null || s.length() <= len)
      return s;
    return s.substring(0, len);
  }

  /**
   * The XML text of one printable object.
   */
  public static String getXmlStr(XmlPrintable obj)
  {
    StringWriter sw = new StringWriter();
    XmlPrintWriter pw = new XmlPrintWriter(sw);
    obj.printXml(pw);
    pw.flush();
    return sw.toString();
  }

  /**
   * The XML text of all printable objects of the enumeration, one after another.
   */
  public static String getXmlStr(Enumeration objs)
  {
    StringWriter sw = new StringWriter();
    XmlPrintWriter pw = new XmlPrintWriter(sw);
    while (objs != null && objs.hasMoreElements())
      ((XmlPrintable)objs.nextElement()).printXml(pw);
    pw.flush();
    return sw.toString();
  }

  public void indentIn()
  {
    m_indent++;
  }

  public void indentOut()
  {
    if (m_indent > 0)
      m_indent--;
  }

  public void printIndent()
  {
    for (int i = 0; i < m_indent; i++)
      print(INDENT);
  }

  /**
   * Writes ' name="value"'; a null value writes nothing.
   */
  public void printAttr(String name, String value)
  {
    if (value == null)
      return;
    print(' ');
    print(name);
    print("=\"");
    print(encodeChars(value));
    print('"');
  }

  public void printAttr(String name, boolean value)
  {
    printAttr(name, String.valueOf(value));
  }

  public void printAttr(String name, int value)
  {
    printAttr(name, String.valueOf(value));
  }

  public void printAttr(String name, long value)
  {
    printAttr(name, String.valueOf(value));
  }

  /**
   * Writes character data, escaped; null writes nothing.
   */
  public void printPCData(String text)
  {
    if (text != null)
      print(getPCData(text));
  }

  /**
   * An indented start tag on its own line.
   */
  public void beginTag(String tag)
  {
    printIndent();
    print('<');
    print(tag);
    println('>');
  }

  public void startTag(String tag)
  {
    beginTag(tag);
  }

  /**
   * An end tag and a new line (the caller writes any indent before it).
   */
  public void endTag(String tag)
  {
    print("</");
    print(tag);
    println('>');
  }

  /**
   * An indented element holding only the escaped value.
   */
  public void printTagValue(String tag, String value)
  {
    printIndent();
    print('<');
    print(tag);
    print('>');
    printPCData(value);
    endTag(tag);
  }

  public void printXml(XmlPrintable obj)
  {
    obj.printXml(this);
  }
}
