package oracle.sysman.emSDK.emd.dtd;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The definition of a target type: &lt;TargetMetadata TYPE META_VER&gt; with its display, its
 * metrics, its instance properties and the category properties that tell versions apart.
 */
public class TargetMetadata implements XmlParseable
{
  public static final String TAGNAME = "TargetMetadata";

  /** at most this many category properties */
  private static final int MAX_CATEGORY_PROPS = 5;

  private static final Category s_log = Category.getInstance("emd.metadata");

  private String m_targetType;
  private String m_metaVer;
  private Display m_display;
  private final Vector m_metrics = new Vector();
  private final Vector m_instanceProps = new Vector();
  private final Vector m_catPropNames = new Vector();

  public TargetMetadata()
  {
  }

  public void init(Attributes atts) throws SAXException
  {
    m_targetType = atts.getValue("TYPE");
    if (m_targetType == null)
      throw new SAXException("TargetMetadata without TYPE");
    m_metaVer = atts.getValue("META_VER");
  }

  public String getTargetType()
  {
    return m_targetType;
  }

  public String getMetaVer()
  {
    return m_metaVer;
  }

  void setDisplay(Display display)
  {
    m_display = display;
  }

  /**
   * The target type's label, or null.
   */
  public String getDisplayLabel()
  {
    return (m_display == null) ? null : m_display.getLabelContents();
  }

  void addMetric(Metric metric)
  {
    m_metrics.addElement(metric);
  }

  public Vector getMetrics()
  {
    return m_metrics;
  }

  public Metric getMetric(String name)
  {
    for (int i = 0; i < m_metrics.size(); i++)
    {
      Metric m = (Metric)m_metrics.elementAt(i);
      if (m.getMetricId().equals(name))
        return m;
    }
    return null;
  }

  void addInstanceProperty(InstanceProperty prop)
  {
    m_instanceProps.addElement(prop);
  }

  public Vector getInstanceProperties()
  {
    return m_instanceProps;
  }

  void addCatPropName(String name)
  {
    m_catPropNames.addElement(name);
  }

  /**
   * The category property names.
   * @throws SAXException when there are more than the allowed number
   */
  public Vector getCatPropNames() throws SAXException
  {
    if (m_catPropNames.size() > MAX_CATEGORY_PROPS)
      throw new SAXException("At most " + MAX_CATEGORY_PROPS + " category properties are allowed");
    return m_catPropNames;
  }

  /**
   * Logs each instance property name given twice and each optional property without a default
   * that is read only.
   */
  public void validateInstanceProperties()
  {
    Set names = new HashSet();
    for (int i = 0; i < m_instanceProps.size(); i++)
    {
      InstanceProperty p = (InstanceProperty)m_instanceProps.elementAt(i);
      if (!names.add(p.getName()))
        s_log.error("Instance property " + p.getName() + " of target type " + m_targetType
                    + " is defined more than once");
      if (p.isReadOnly() && !p.isOptional() && !p.isComputed() && p.getdefaultValue() == null)
        s_log.warn("Instance property " + p.getName() + " of target type " + m_targetType
                   + " is read only and required but has no default");
    }
  }
}
