/*
 * Holds one target's type and name, one metric name, a list of fetchlet properties and a time
 * limit. Writes them as a single MetricQuery XML element whose children are the properties, in the
 * order they were added.
 */
package oracle.sysman.emSDK.emd.comm;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

/**
 * A request for the current values of one metric of one target, with properties for the
 * metric's fetchlet and an optional time limit in seconds.
 */
public class MetricQuery implements XmlPrintable
{
  private final String m_targetType;
  private final String m_targetName;
  private final String m_metricName;
  private final Vector m_props = new Vector();
  /**
   * Zero or less means no limit is sent, because printXml writes TIMEOUT only for values above 0.
   * So setMetricTimeout(0) or a negative value drops the attribute.
   */
  private int m_timeout = 0;

  public MetricQuery(String targetType, String targetName, String metricName)
  {
    m_targetType = targetType;
    m_targetName = targetName;
    m_metricName = metricName;
  }

  public void addNVProperty(NVProperty prop)
  {
    m_props.addElement(prop);
  }

  public void setMetricTimeout(int seconds)
  {
    m_timeout = seconds;
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<MetricQuery");
    pw.printAttr("TARGET_TYPE", m_targetType);
    pw.printAttr("TARGET_NAME", m_targetName);
    pw.printAttr("METRIC", m_metricName);
    if (m_timeout > 0)
      pw.printAttr("TIMEOUT", m_timeout);
    pw.println(">");
    pw.indentIn();
    // Each property prints one indent level deeper than the element, in the order addNVProperty
    // received it. indentOut below restores the level for the closing tag.
    for (int i = 0; i < m_props.size(); i++)
      ((NVProperty)m_props.elementAt(i)).printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag("MetricQuery");
  }
}
