package oracle.sysman.emd.ecm.clone;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * The clone variables of a home, written as a varList element in the order
 * they were added.
 */
public class CloneVariableList implements XmlPrintable
{
  public static final String TAGNAME = "varList";

  private ArrayList m_vars = new ArrayList();

  public void addVariable(CloneVariable var)
  {
    m_vars.add(var);
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    pw.indentIn();
    for (Iterator iter = m_vars.iterator(); iter.hasNext();)
      ((CloneVariable) iter.next()).printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
