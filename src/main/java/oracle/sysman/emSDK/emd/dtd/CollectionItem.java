package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A collection the agent runs on a schedule: &lt;CollectionItem NAME ...&gt; with its schedule,
 * the metrics it collects (MetricColl) and the category conditions under which it applies
 * (ValidIf). A proxy collection runs for another target (e.g. a beacon for a service test).
 */
public class CollectionItem implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "CollectionItem";

  private String m_targetType;
  private String m_targetName;
  private String m_collName;
  private Schedule m_schedule;
  private boolean m_upload = true;
  private int m_uploadFreq = 1;
  private boolean m_disabled = false;
  private boolean m_required = false;
  private boolean m_collectWhenDown = false;
  private boolean m_uploadOnFetch = false;
  private boolean m_combine = true;
  private int m_timeout = 0;
  private String m_proxyTargetName;
  private String m_proxyTargetType;
  private String m_proxyTargetTZ;
  private int m_proxyTZOffset = Integer.MIN_VALUE;
  private final Vector m_metricColls = new Vector();
  private Vector m_validIfs;

  CollectionItem()
  {
  }

  public CollectionItem(String targetType, String collName)
  {
    m_targetType = targetType;
    m_collName = collName;
  }

  void setTarget(String targetType, String targetName)
  {
    m_targetType = targetType;
    m_targetName = targetName;
  }

  public String getCollName()
  {
    return m_collName;
  }

  /**
   * The target the item belongs to, null in a collection of defaults for a target type.
   */
  public String getTargetName()
  {
    return m_targetName;
  }

  public Schedule getSchedule()
  {
    return m_schedule;
  }

  public void setSchedule(Schedule schedule)
  {
    m_schedule = schedule;
  }

  public boolean isUpload()
  {
    return m_upload;
  }

  /**
   * Upload after every this many samples.
   */
  public int getUploadFreq()
  {
    return m_uploadFreq;
  }

  public void setUploadFreq(int freq)
  {
    m_uploadFreq = freq;
  }

  public boolean isDisabled()
  {
    return m_disabled;
  }

  public void setDisabled(boolean disabled)
  {
    m_disabled = disabled;
  }

  /**
   * A required collection cannot be disabled.
   */
  public boolean isRequired()
  {
    return m_required;
  }

  public void setCollectWhenDown(boolean collect)
  {
    m_collectWhenDown = collect;
  }

  public void setUploadOnFetch(boolean upload)
  {
    m_uploadOnFetch = upload;
  }

  /**
   * Seconds the collection may run; -1 for no limit.
   */
  public void setTimeout(int timeout)
  {
    m_timeout = timeout;
  }

  /**
   * Whether the agent may run this item together with other items of the same schedule.
   */
  public void setCombineWithOtherCollection(boolean combine)
  {
    m_combine = combine;
  }

  /**
   * Runs the item for the proxy target, whose time zone region is given.
   */
  public void setProxyCollProps(String targetName, String targetType, String tzRegion)
  {
    m_proxyTargetName = targetName;
    m_proxyTargetType = targetType;
    m_proxyTargetTZ = tzRegion;
    m_proxyTZOffset = Integer.MIN_VALUE;
  }

  /**
   * Runs the item for the proxy target, whose time zone is given as an offset in minutes.
   */
  public void setProxyCollProps(String targetName, String targetType, int tzOffsetMinutes)
  {
    m_proxyTargetName = targetName;
    m_proxyTargetType = targetType;
    m_proxyTargetTZ = null;
    m_proxyTZOffset = tzOffsetMinutes;
  }

  public String getProxyTargetName()
  {
    return m_proxyTargetName;
  }

  public String getProxyTargetType()
  {
    return m_proxyTargetType;
  }

  /**
   * @return false, adding nothing, when the item collects that metric already
   */
  public boolean addMetricColl(MetricColl coll)
  {
    for (int i = 0; i < m_metricColls.size(); i++)
    {
      if (((MetricColl)m_metricColls.elementAt(i)).getMetricName().equals(coll.getMetricName()))
        return false;
    }
    coll.setOwner(m_targetType, m_collName);
    m_metricColls.addElement(coll);
    return true;
  }

  public Enumeration getMetricCollsEn()
  {
    return m_metricColls.elements();
  }

  public MetricColl getMetricColl(String metricName)
  {
    for (int i = 0; i < m_metricColls.size(); i++)
    {
      MetricColl c = (MetricColl)m_metricColls.elementAt(i);
      if (c.getMetricName().equals(metricName))
        return c;
    }
    return null;
  }

  /**
   * The collection of the metric named like the item, else the first one; null when empty.
   */
  public MetricColl getDefaultMetricColl()
  {
    MetricColl c = getMetricColl(m_collName);
    if (c == null && !m_metricColls.isEmpty())
      c = (MetricColl)m_metricColls.elementAt(0);
    return c;
  }

  void addValidIf(ValidIf validIf)
  {
    if (m_validIfs == null)
      m_validIfs = new Vector();
    m_validIfs.addElement(validIf);
  }

  /**
   * The ValidIf conditions, or null when the item always applies.
   */
  public Vector getValidIfs()
  {
    return m_validIfs;
  }

  private static boolean flag(Attributes atts, String name, boolean dflt)
  {
    String v = atts.getValue(name);
    return (v == null) ? dflt : "TRUE".equalsIgnoreCase(v);
  }

  private static int number(Attributes atts, String name, int dflt) throws SAXException
  {
    String v = atts.getValue(name);
    try
    {
      return (v == null) ? dflt : Integer.parseInt(v.trim());
    }
    catch (NumberFormatException e)
    {
      throw new SAXException("CollectionItem: bad " + name + " " + v);
    }
  }

  public void init(Attributes atts) throws SAXException
  {
    m_collName = atts.getValue("NAME");
    if (m_collName == null)
      throw new SAXException("CollectionItem without NAME");
    m_upload = flag(atts, "UPLOAD", true);
    m_uploadFreq = number(atts, "UPLOAD_FREQUENCY", 1);
    m_disabled = flag(atts, "DISABLED", false);
    m_required = flag(atts, "REQUIRED", false);
    m_collectWhenDown = flag(atts, "COLLECT_WHEN_DOWN", false);
    m_uploadOnFetch = flag(atts, "UPLOAD_ON_FETCH", false);
    m_combine = flag(atts, "COMBINE", true);
    m_timeout = number(atts, "TIMEOUT", 0);
    m_proxyTargetName = atts.getValue("PROXY_TARGET_NAME");
    m_proxyTargetType = atts.getValue("PROXY_TARGET_TYPE");
    m_proxyTargetTZ = atts.getValue("PROXY_TARGET_TZ_REGION");
    m_proxyTZOffset = number(atts, "PROXY_TARGET_TZ_OFFSET", Integer.MIN_VALUE);
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("NAME", m_collName);
    if (!m_upload)
      pw.printAttr("UPLOAD", "FALSE");
    if (m_uploadFreq != 1)
      pw.printAttr("UPLOAD_FREQUENCY", m_uploadFreq);
    if (m_disabled)
      pw.printAttr("DISABLED", "TRUE");
    if (m_required)
      pw.printAttr("REQUIRED", "TRUE");
    if (m_collectWhenDown)
      pw.printAttr("COLLECT_WHEN_DOWN", "TRUE");
    if (m_uploadOnFetch)
      pw.printAttr("UPLOAD_ON_FETCH", "TRUE");
    if (!m_combine)
      pw.printAttr("COMBINE", "FALSE");
    if (m_timeout != 0)
      pw.printAttr("TIMEOUT", m_timeout);
    pw.printAttr("PROXY_TARGET_NAME", m_proxyTargetName);
    pw.printAttr("PROXY_TARGET_TYPE", m_proxyTargetType);
    pw.printAttr("PROXY_TARGET_TZ_REGION", m_proxyTargetTZ);
    if (m_proxyTZOffset != Integer.MIN_VALUE)
      pw.printAttr("PROXY_TARGET_TZ_OFFSET", m_proxyTZOffset);
    pw.println(">");
    pw.indentIn();
    if (m_schedule != null)
      m_schedule.printXml(pw);
    for (int i = 0; m_validIfs != null && i < m_validIfs.size(); i++)
    {
      ValidIf v = (ValidIf)m_validIfs.elementAt(i);
      pw.printIndent();
      pw.println("<ValidIf>");
      pw.indentIn();
      Vector cps = v.getCategoryProps();
      for (int j = 0; j < cps.size(); j++)
      {
        CategoryProp cp = (CategoryProp)cps.elementAt(j);
        pw.printIndent();
        pw.print("<CategoryProp");
        pw.printAttr("NAME", cp.getName());
        pw.printAttr("CHOICES", cp.getChoices());
        pw.println("/>");
      }
      pw.indentOut();
      pw.printIndent();
      pw.endTag("ValidIf");
    }
    for (int i = 0; i < m_metricColls.size(); i++)
      ((MetricColl)m_metricColls.elementAt(i)).printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
