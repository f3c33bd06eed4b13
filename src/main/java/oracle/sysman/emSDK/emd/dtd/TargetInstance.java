/*
 * Models one monitored target, parsed from or printed as a Target element. It holds identity and
 * descriptive attributes, a property set, and three ordered lists: the composites it belongs to,
 * its own members, and its associated instances. init fills every attribute from the element and
 * requires TYPE and NAME. printXml writes the attributes back, followed by the properties,
 * memberships, members and associations in that order. The properties object is never null,
 * because both the field initializer and setProperties supply an empty one.
 */
package oracle.sysman.emSDK.emd.dtd;

import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A monitored target as an agent knows it: &lt;Target TYPE NAME ...&gt; with its properties,
 * the composites it belongs to, its members and its associations.
 */
public class TargetInstance implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "Target";

  private String m_type;
  private String m_name;
  private String m_displayName;
  private String m_typeDisplayName;
  private String m_tzRegion;
  private String m_host;
  private String m_guid;
  private String m_whyBroken;
  private TargetProperties m_properties = new TargetProperties();
  private final Vector m_memberships = new Vector();
  private final Vector m_members = new Vector();
  private final Vector m_assocs = new Vector();

  public TargetInstance()
  {
  }

  public TargetInstance(String type, String name)
  {
    m_type = type;
    m_name = name;
  }

  /**
   * The GUID and the broken reason stay null with this constructor.
   */
  public TargetInstance(String type, String name, String displayName, String tzRegion, String host)
  {
    this(type, name);
    m_displayName = displayName;
    m_tzRegion = tzRegion;
    m_host = host;
  }

  public String getType()
  {
    return m_type;
  }

  public String getName()
  {
    return m_name;
  }

  /**
   * The display name, or the name when none is set.
   */
  public String getDisplayName()
  {
    // For example, with no DISPLAY_NAME and the name "db1" this returns "db1". printXml writes the
    // raw field, so the fallback value is never printed as an attribute.
    return (m_displayName != null) ? m_displayName : m_name;
  }

  public void setDisplayName(String displayName)
  {
    m_displayName = displayName;
  }

  public String getTypeDisplayName()
  {
    // Falls back to the type in the same way, and printXml likewise writes only an explicitly set
    // value.
    return (m_typeDisplayName != null) ? m_typeDisplayName : m_type;
  }

  public void setTypeDisplayName(String typeDisplayName)
  {
    m_typeDisplayName = typeDisplayName;
  }

  public String getTZRegion()
  {
    return m_tzRegion;
  }

  public String getHost()
  {
    return m_host;
  }

  public String getGUID()
  {
    return m_guid;
  }

  public void setGUID(String guid)
  {
    m_guid = guid;
  }

  /**
   * Why the agent could not monitor the target, or null when it can.
   */
  public String getWhyBroken()
  {
    return m_whyBroken;
  }

  public TargetProperties getProperties()
  {
    return m_properties;
  }

  public void setProperties(TargetProperties properties)
  {
    // A null argument becomes an empty set, so getProperty and printXml can call through the field
    // without a check.
    m_properties = (properties == null) ? new TargetProperties() : properties;
  }

  /**
   * The value of the named property, or null.
   */
  public String getProperty(String name)
  {
    return m_properties.getValue(name);
  }

  public void addMembership(CompositeTarget composite)
  {
    m_memberships.addElement(composite);
  }

  /**
   * The composites this instance belongs to (CompositeTarget), or null when none.
   */
  public Vector getMemberships()
  {
    // Returns null rather than an empty Vector, unlike getMembers, so callers must check for null
    // here.
    return m_memberships.isEmpty() ? null : m_memberships;
  }

  public CompositeTarget findComposite(String name, String type, String association)
  {
    for (int i = 0; i < m_memberships.size(); i++)
    {
      CompositeTarget c = (CompositeTarget)m_memberships.elementAt(i);
      // A match needs equal name, equal type and equal association, where two nulls count as
      // equal; for example, a null association matches only a composite with no association. The
      // first match in insertion order wins.
      if (c.getName().equals(name) && c.getType().equals(type)
          && (association == null ? c.getAssociation() == null : association.equals(c.getAssociation())))
        return c;
    }
    return null;
  }

  void addMember(Member member)
  {
    m_members.addElement(member);
  }

  /**
   * The members of this composite (Member); empty when none.
   */
  public Vector getMembers()
  {
    return m_members;
  }

  public void addAssocTargetInstance(AssocTargetInstance assoc)
  {
    m_assocs.addElement(assoc);
  }

  public Vector getAssocTargetInstances()
  {
    return m_assocs;
  }

  public void init(Attributes atts) throws SAXException
  {
    m_type = atts.getValue("TYPE");
    m_name = atts.getValue("NAME");
    if (m_type == null || m_name == null)
      throw new SAXException("Target needs TYPE and NAME");
    // The optional attributes stay null when absent. init overwrites every field, so reusing an
    // instance drops its earlier values.
    m_displayName = atts.getValue("DISPLAY_NAME");
    m_typeDisplayName = atts.getValue("TYPE_DISPLAY_NAME");
    m_tzRegion = atts.getValue("TIMEZONE_REGION");
    m_host = atts.getValue("HOST");
    m_guid = atts.getValue("GUID");
    m_whyBroken = atts.getValue("BROKEN_REASON");
  }

  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print("<" + TAGNAME);
    pw.printAttr("TYPE", m_type);
    pw.printAttr("NAME", m_name);
    pw.printAttr("DISPLAY_NAME", m_displayName);
    pw.printAttr("TYPE_DISPLAY_NAME", m_typeDisplayName);
    pw.printAttr("TIMEZONE_REGION", m_tzRegion);
    pw.printAttr("HOST", m_host);
    pw.printAttr("GUID", m_guid);
    pw.printAttr("BROKEN_REASON", m_whyBroken);
    pw.println(">");
    pw.indentIn();
    m_properties.printXml(pw);
    // Each list is printed through its elements' own printXml, after the properties and in
    // insertion order.
    for (int i = 0; i < m_memberships.size(); i++)
      ((CompositeTarget)m_memberships.elementAt(i)).printXml(pw);
    for (int i = 0; i < m_members.size(); i++)
      ((Member)m_members.elementAt(i)).printXml(pw);
    for (int i = 0; i < m_assocs.size(); i++)
      ((AssocTargetInstance)m_assocs.elementAt(i)).printXml(pw);
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);
  }
}
