package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A blackout on an agent: the targets it suspends monitoring of and when.
 */
public class Blackout implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "Blackout";

  private String m_guid;
  private String m_name;
  private String m_description;
  private boolean m_consoleCreated = false;
  private boolean m_nodeLevel = false;
  private final Vector m_targets = new Vector();
  private final Vector m_schedules = new Vector();

  public Blackout()
  {
  }

  public String getGUID()
  {
    return m_guid;
  }

  public void setGUID(String guid)
  {
    m_guid = guid;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }

  /**
   * Marks a blackout started from the console (not from the agent's command line).
   */
  public void setConsoleCreated(boolean consoleCreated)
  {
    m_consoleCreated = consoleCreated;
  }

  /**
   * Marks a blackout of the whole node: all targets on the host.
   */
  public void setNodeLevel(boolean nodeLevel)
  {
    m_nodeLevel = nodeLevel;
  }

  /**
   * Sets when the blackout runs; a blackout has one schedule, so a second one is refused.
   */
  public void addSchedule(Schedule schedule) throws BlackoutException
  {
    if (!m_schedules.isEmpty())
      throw new BlackoutException("Blackout " + m_name + " already has a schedule");
    m_schedules.addElement(schedule);
  }

  /**
   * Adds a target; the same target twice is refused.
   */
  public void addTarget(Target target) throws SAXException
  {
    for (int i = 0; i < m_targets.size(); i++)
    {
      Target t = (Target)m_targets.elementAt(i);
      if (t.getType().equals(target.getType()) && t.getName().equals(target.getName()))
        throw new SAXException("Target " + target.getName() + ":" + target.getType()
                                    + " is already in blackout " + m_name);
    }
    m_targets.addElement(target);
  }

  public void init(Attributes atts) throws SAXException
  {
    m_guid = atts.getValue("GUID");
    m_name = atts.getValue("NAME");
    m_description = atts.getValue("DESCRIPTION");
    m_consoleCreated = "TRUE".equalsIgnoreCase(atts.getValue("CONSOLE_CREATED"));
    m_nodeLevel = "TRUE".equalsIgnoreCase(atts.getValue("NODE_LEVEL"));
    if (m_name == null)
      throw new SAXException("Blackout needs NAME");
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("GUID", m_guid);
    pw.printAttr("NAME", m_name);
    pw.printAttr("DESCRIPTION", m_description);
    pw.printAttr("CONSOLE_CREATED", m_consoleCreated ? "TRUE" : "FALSE");
    pw.printAttr("NODE_LEVEL", m_nodeLevel ? "TRUE" : "FALSE");
    pw.println(">");
    pw.indentIn();
    for (int i = 0; i < m_targets.size(); i++)
      ((Target)m_targets.elementAt(i)).printXml(pw);
    for (int i = 0; i < m_schedules.size(); i++)
      ((Schedule)m_schedules.elementAt(i)).printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
