/*
 * Holds the collection settings of one metric, parsed from or printed as a MetricColl element: the
 * metric name, the upload and transient flags, an ordered list of item properties and a list of
 * conditions. init reads only the element's attributes. The owning target type and collection name
 * come from the three-argument constructor or from setOwner, never from the element. printXml
 * writes the element back, giving UPLOAD and TRANSIENT only when they differ from the defaults
 * (upload on, transient off), then the item properties, then the conditions.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The collection of one metric in a collection item: &lt;MetricColl NAME [UPLOAD] [TRANSIENT]&gt;
 * with the properties handed to its fetchlet and its threshold conditions.
 */
public class MetricColl implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "MetricColl";

  private String m_targetType;
  private String m_collName;
  private String m_metricName;
  /**
   * These defaults match init: upload stays on unless the attribute says FALSE, and transient
   * stays off unless it says TRUE.
   */
  private boolean m_upload = true;
  private boolean m_transient = false;
  /**
   * Kept in insertion order. printXml writes them in that order, and getItemProperty returns the
   * first match, so a repeated name hides the later entries.
   */
  private final Vector m_itemProps = new Vector();
  private final Vector m_conditions = new Vector();

  MetricColl()
  {
  }

  public MetricColl(String targetType, String collName, String metricName)
  {
    m_targetType = targetType;
    m_collName = collName;
    m_metricName = metricName;
  }

  /**
   * Fills the owner fields that init never reads; the package-private no-argument constructor
   * leaves them null until this is called.
   */
  void setOwner(String targetType, String collName)
  {
    m_targetType = targetType;
    m_collName = collName;
  }

  public String getCollName()
  {
    return m_collName;
  }

  public String getMetricName()
  {
    return m_metricName;
  }

  public void setUpload(boolean upload)
  {
    m_upload = upload;
  }

  /**
   * A transient metric is collected for the collection's conditions only and never stored.
   */
  public void setTransient(boolean isTransient)
  {
    m_transient = isTransient;
  }

  public void addItemProperty(ItemProperty prop)
  {
    m_itemProps.addElement(prop);
  }

  public Vector getItemProperties()
  {
    // Returns the live Vector, so a caller's changes also change what printXml writes.
    return m_itemProps;
  }

  public ItemProperty getItemProperty(String name)
  {
    for (int i = 0; i < m_itemProps.size(); i++)
    {
      ItemProperty p = (ItemProperty)m_itemProps.elementAt(i);
      // The names must match exactly and case-sensitively; a null name argument finds nothing.
      if (p.getName().equals(name))
        return p;
    }
    return null;
  }

  /**
   * @throws SAXException for a condition without a column, which the collection could not
   *         write or the agent evaluate
   */
  public void addCondition(Condition condition) throws SAXException
  {
    if (condition.getColumnName() == null)
      throw new SAXException("Condition without COLUMN_NAME in MetricColl " + m_collName);
    m_conditions.addElement(condition);
  }

  public Vector getConditions()
  {
    return m_conditions;
  }

  public void removeAllConditions()
  {
    m_conditions.removeAllElements();
  }

  public void init(Attributes atts) throws SAXException
  {
    m_metricName = atts.getValue("NAME");
    if (m_metricName == null)
      throw new SAXException("MetricColl without NAME");
    // Any UPLOAD value other than FALSE (in any case) leaves upload on, including a missing one;
    // for example UPLOAD="no" still uploads. TRANSIENT must be TRUE in any case to turn transient
    // on.
    m_upload = !"FALSE".equalsIgnoreCase(atts.getValue("UPLOAD"));
    m_transient = "TRUE".equalsIgnoreCase(atts.getValue("TRANSIENT"));
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("NAME", m_metricName);
    // Only flags that differ from the defaults are written, so reading the printed element back
    // gives the same flags.
    if (!m_upload)
      pw.printAttr("UPLOAD", "FALSE");
    if (m_transient)
      pw.printAttr("TRANSIENT", "TRUE");
    pw.println(">");
    pw.indentIn();
    for (int i = 0; i < m_itemProps.size(); i++)
      ((ItemProperty)m_itemProps.elementAt(i)).printXml(pw);
    for (int i = 0; i < m_conditions.size(); i++)
      ((Condition)m_conditions.elementAt(i)).printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
