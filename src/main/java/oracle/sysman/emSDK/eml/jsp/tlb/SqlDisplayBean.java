package oracle.sysman.emSDK.eml.jsp.tlb;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

/**
 * Shows SQL statements as they will be run, each in its own preformatted block, escaped.
 */
public class SqlDisplayBean extends BaseMutableUINode
{
  protected static final String LOCALNAME = "SqlDisplay";
  protected static final String NAMESPACE = "http://xmlns.oracle.com/oem/ui/beans";

  private Vector m_statements;

  public SqlDisplayBean()
  {
    super(NAMESPACE, LOCALNAME);
  }

  /**
   * The statements, as Strings (any other element is shown by its toString()).
   */
  public void setSqlStatements(Vector statements)
  {
    m_statements = statements;
  }

  public void render(RenderingContext context, UINode node) throws IOException
  {
    Object rendered = getAttributeValue(context, UIConstants.RENDERED_ATTR);
    if (Boolean.FALSE.equals(rendered) || m_statements == null)
      return;
    Writer out = context.getWriter();
    for (int i = 0; i < m_statements.size(); i++)
    {
      Object sql = m_statements.elementAt(i);
      out.write("<pre class=\"OraInstructionText\">");
      out.write(XmlPrintWriter.encodeChars(String.valueOf(sql)));
      out.write("</pre>\n");
    }
  }
}
