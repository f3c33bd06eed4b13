package oracle.sysman.emd.ecm.clone;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * What the agent reports about a source home for cloning: a homeInfo
 * element holding its variable list, which the console parses with
 * eml.ecm.cloneHome.SourceHomeInfoHandler.
 */
public class SourceHomeInfo implements XmlPrintable
{
  public static final String TAGNAME = "homeInfo";

  private CloneVariableList m_varList = null;

  public void setVariableList(CloneVariableList varList)
  {
    m_varList = varList;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.beginTag(TAGNAME);
    pw.indentIn();
    if (m_varList != null)
      m_varList.printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
