package oracle.sysman.emSDK.job.dtd;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class represents the sourceParam element in a job type XML file
 */
public class SourceParam implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "sourceParam";

  private static final String ATTR_NAME  = "name";
  private static final String ATTR_VALUE = "value";

  private static final Category m_log = Category.getInstance("em.jobs"); 

  private JobType m_jobType   = null;
  private String  m_name      = null;
  private String  m_value     = null;

  /**
   * Constructor
   * @param jobType  JobType in which this object is defined
   */
  public SourceParam(JobType jobType)
  {
    m_jobType = jobType;
  }

  /**
   * Constructor
   * @param jobType    JobType in which this object is defined
   * @param name       Name of the source parameter
   * @param value      Value of the source parameter
   */
  public SourceParam(JobType jobType, String name, String value)
  {
    m_jobType = jobType;
    m_name    = name;
    m_value   = value;
  }

  /**
   * @see org.xml.sax.DocumentHandler#startElement
   * @param atts  XML attributes
   */
  public void init(Attributes atts) throws SAXException
  {
    // Both name and value are required. A missing one fails before m_value is read, which can
    // leave m_name set from this element.
    m_name = atts.getValue(ATTR_NAME);
    if (m_name == null)
      throw new SAXException ("\"name\" missing in sourceParam");
    m_value = atts.getValue(ATTR_VALUE);
    if (m_value == null)
      throw new SAXException ("\"value\" missing in sourceParam");
  }

  /**
   * Get the JobType object in which the source parameter is defined
   */
  public JobType getJobType()
  {
    return m_jobType;
  }

  /**
   * Set the JobType object in which the source parameter is defined
   * @param jobType  The job type
   */
  public void setJobType(JobType jobType)
  {
    m_jobType = jobType;
  }

  /**
   * Get the name of the source parameter
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Set the name of the source parameter
   * @param name  The name
   */
  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * Get the value of the source parameter
   */
  public String getValue()
  {
    return m_value;
  }

  /**
   * Set the value of the source parameter
   * @param value  The value
   */
  public void setValue(String value)
  {
    m_value = value;
  }

  /**
   * @see oracle.sysman.emSDK.xml.XmlPrintable
   * @param pw  Underlying XML print writer
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_NAME,  m_name);
    pw.printAttr(ATTR_VALUE, m_value);
    // Written as a self-closing tag, since a sourceParam has no child elements.
    pw.println("/>");
  }
}
