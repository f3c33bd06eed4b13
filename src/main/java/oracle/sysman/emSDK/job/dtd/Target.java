/*
 * Holds the name and type of one target. init reads both attributes and passes them through set,
 * which rejects null or empty values. printXml writes them back as a self-closing element.
 */
package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This is the data structure to keep the targets. This element
 * can occur as a child of "targetList" element.
 */
public class Target
  implements XmlPrintable, XmlParseable, Cloneable
{
  public static final String TAGNAME = "target";
  
  private final static String ATTR_TARGET_NAME = "name";
  private final static String ATTR_TARGET_TYPE = "type";

  private String m_targetName = null;
  private String m_targetType = null;

  private static final Category m_log =
    Category.getInstance("em.jobs");
  
  /**
   * Leaves name and type null until init or the setters fill them.
   */
  public Target()
  {    
  }
  public Target(String name, String type)
  {
    m_targetName = name;
    m_targetType = type;
  }

  /**
   * Copies both values through the other target's getters without the emptiness checks that set
   * applies.
   */
  public Target(Target target)
  {
    m_targetName = target.getName();
    m_targetType = target.getType();    
  }
  
  void set(String name, String type)
    throws SAXException
  {
    // Both values are checked before either is assigned, so a failure leaves the target unchanged.
    if (name == null ||
        name.length() == 0 ||
        type == null ||
        type.length() == 0)
      throw new SAXException("Target name/type cannot be empty");
    m_targetName = name;
    m_targetType = type;
  }

  /**
   * Initialize this object from the given attributes
   * @see oracle.sysman.emSDK.xml.XmlParseable#init(org.xml.sax.Attributes)
   */
  public void init(Attributes atts)
    throws SAXException
  {
    String name = atts.getValue(ATTR_TARGET_NAME);
    String type = atts.getValue(ATTR_TARGET_TYPE);
    set(name,type);
  }

  public String getName()
  {
    return m_targetName;
  }
  
  public String getType()
  {
    return m_targetType;
  }
  
  public void setName(String name)
    throws SAXException
  {
    if (name == null ||
        name.length() == 0)
      throw new SAXException("Target name cannot be empty");
    m_targetName = name;      
  }
    
  public void setType(String type)
    throws SAXException
  {
    if (type == null ||
        type.length() == 0)
      throw new SAXException("Target type cannot be empty");
    m_targetType = type;
  }

  /**
   * @see oracle.sysman.emSDK.xml.XmlPrintable#printXml(
   * oracle.sysman.emSDK.xml.XmlPrintWriter)
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_TARGET_NAME,m_targetName);
    pw.printAttr(ATTR_TARGET_TYPE, m_targetType);
    pw.println("/>");
  }

  /* 
   * Returns a copy of this target
   * 
   */
  public Object clone()
  {
    Target target = null;
    
    try {
      // Object.clone copies both fields; because the class implements Cloneable this does not
      // throw here. If it did, null would be returned.
      target = (Target) super.clone();
    }
    catch (CloneNotSupportedException e) {
      // ignore this exception
    }

    return target;
  }
}
