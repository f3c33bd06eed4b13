package oracle.sysman.emSDK.emd.dtd;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.SAXException;

/**
 * The properties of a target instance, in the order they were set, one per name.
 */
public class TargetProperties implements XmlPrintable
{
  private final Vector m_props = new Vector();

  public TargetProperties()
  {
  }

  public TargetProperty findProperty(String name)
  {
    for (int i = 0; i < m_props.size(); i++)
    {
      TargetProperty p = (TargetProperty)m_props.elementAt(i);
      if (p.getName().equals(name))
        return p;
    }
    return null;
  }

  /**
   * Adds the property, replacing one of the same name.
   */
  public void setProperty(TargetProperty prop)
  {
    TargetProperty old = findProperty(prop.getName());
    if (old != null)
      m_props.setElementAt(prop, m_props.indexOf(old));
    else
      m_props.addElement(prop);
  }

  public String getValue(String name)
  {
    TargetProperty p = findProperty(name);
    return (p == null) ? null : p.getValue();
  }

  /**
   * @throws SAXException for a null name
   */
  public void setValue(String name, String value) throws SAXException
  {
    if (name == null)
      throw new SAXException("Property needs NAME");
    TargetProperty p = findProperty(name);
    if (p == null)
      setProperty(new TargetProperty(name, value));
    else
      p.setValue(value);
  }

  /**
   * Sets the value and whether it is a secret (written encrypted).
   */
  public void setValue(String name, String value, boolean encrypted) throws SAXException
  {
    setValue(name, value);
    findProperty(name).setEncrypted(encrypted);
  }

  public void removeProperty(String name)
  {
    TargetProperty p = findProperty(name);
    if (p != null)
      m_props.removeElement(p);
  }

  public Enumeration elements()
  {
    return m_props.elements();
  }

  /**
   * The properties whose values are secret.
   */
  public Enumeration encryptedElements()
  {
    Vector v = new Vector();
    for (int i = 0; i < m_props.size(); i++)
    {
      TargetProperty p = (TargetProperty)m_props.elementAt(i);
      if (p.isEncrypted())
        v.addElement(p);
    }
    return v.elements();
  }

  public void printXml(XmlPrintWriter pw)
  {
    for (int i = 0; i < m_props.size(); i++)
      ((TargetProperty)m_props.elementAt(i)).printXml(pw);
  }
}
