/*
 * Holds the collection items of one target, or of a target type when NAME is absent, and is parsed
 * from or printed as a TargetCollection element. addCollectionItem stamps each item with this
 * collection's type and name. It keeps collection names unique by replacing an item of the same
 * name in place. Lookup, removal and printing all walk the Vector in order.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * What an agent collects for a target (or, without NAME, the defaults of a target type):
 * &lt;TargetCollection TYPE [NAME]&gt; with its collection items.
 */
public class TargetCollection implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "TargetCollection";

  private String m_targetType;
  private String m_targetName;
  private final Vector m_items = new Vector();

  TargetCollection()
  {
  }

  public TargetCollection(String targetType, String targetName)
  {
    m_targetType = targetType;
    m_targetName = targetName;
  }

  /**
   * Adds the item, replacing one of the same name.
   */
  public void addCollectionItem(CollectionItem item)
  {
    // The item is stamped before the duplicate check; for a type-level collection the target name
    // passed on is null.
    item.setTarget(m_targetType, m_targetName);
    CollectionItem old = getCollectionItem(item.getCollName());
    // A replacement keeps the old item's position; for example, adding a new b to [a, b, c] gives
    // [a, b', c].
    if (old != null)
      m_items.setElementAt(item, m_items.indexOf(old));
    else
      m_items.addElement(item);
  }

  public CollectionItem getCollectionItem(String collName)
  {
    for (int i = 0; i < m_items.size(); i++)
    {
      CollectionItem c = (CollectionItem)m_items.elementAt(i);
      // Collection names must match exactly and case-sensitively.
      if (c.getCollName().equals(collName))
        return c;
    }
    return null;
  }

  public void removeCollectionItem(String collName)
  {
    CollectionItem c = getCollectionItem(collName);
    if (c != null)
      m_items.removeElement(c);
  }

  public Enumeration getCollections()
  {
    return m_items.elements();
  }

  public Vector getColls()
  {
    // Returns the live Vector. Items added through it are not stamped with the target and not
    // checked for a duplicate name.
    return m_items;
  }

  public void init(Attributes atts) throws SAXException
  {
    // init only sets these fields; items already added keep the target they were stamped with.
    m_targetType = atts.getValue("TYPE");
    if (m_targetType == null)
      throw new SAXException("TargetCollection without TYPE");
    m_targetName = atts.getValue("NAME");
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("TYPE", m_targetType);
    pw.printAttr("NAME", m_targetName);
    pw.println(">");
    pw.indentIn();
    for (int i = 0; i < m_items.size(); i++)
      ((CollectionItem)m_items.elementAt(i)).printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
