package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This class represents the securityInfo element in a job type XML file
 */
public class SecurityInfo implements XmlPrintable, XmlParseable {
  public static final String TAGNAME = "securityInfo";

  private JobType m_jobType = null;
  private Vector m_privileges = new Vector();

  /**
   * Constructor
   * @param jobType  JobType in which this object is defined
   */ 
  public SecurityInfo(JobType jobType) {
    m_jobType = jobType;
  }

  /**
   * Do nothing
   *
   * @param atts XML attributes
   * @see org.xml.sax.DocumentHandler#startElement
   * @exception org.xml.sax.SAXException
   */
  public void init(Attributes atts) throws SAXException {
    // no attributes
  }

  /**
   * Add a privilege to securityinfo
   * @param priv  Privilege to add
   */
  public void addPrivilege(Privilege priv) {
    m_privileges.addElement(priv);
  }

  /**
  * Add vector of priviliges to securityinfo
  * @param privs  vector of privileges to add
  */
  public void addPrivilegeVector(Vector privs) {
    m_privileges.addAll(privs);
  }

  /**
   * Get vector of priviliges in securityinfo
   * @return vector of privileges
  */
  public Vector getPrivilegeVector() {
    // Returns the live list, not a copy, so changes the caller makes affect what is printed and
    // written.
    return m_privileges;
  }

  /**
   * Get the JobType object in which the securityinfo is defined
   */
  public JobType getJobType() {
    return m_jobType;
  }

  /**
   * Set the JobType object in which the securityinfo is defined
   * @param jobType  The job type
   */
  public void setJobType(JobType jobType) {
    m_jobType = jobType;
  }

  /**
   * 
   * @see oracle.sysman.emSDK.xml.XmlPrintable
   * @param pw  Underlying XML print writer
   */

  public void printXml(XmlPrintWriter pw) {
    pw.printIndent(); 
    pw.print('<');
    pw.print(TAGNAME);
    // The start tag is closed with ">" even when the list is empty. The element is then printed
    // with no children.
    pw.println(">");
    int sz = m_privileges.size();
    pw.indentIn();

    for (int i=0;i<sz;i++)
    {
      pw.printXml((XmlPrintable)m_privileges.elementAt(i));
    }
    pw.indentOut();

    pw.println("");
    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  /**
   * Write out to database: a comment followed by the entries of each privilege
   * @param w  Database output stream for storeing jobtypes
   */
  public void writeSQL(Writer w) throws IOException {
    StringBuffer sb = new StringBuffer();
    // The comment header is always written, even when there are no privileges. Each privilege then
    // writes its own PL/SQL block.
    JobType.comment(sb, "SECURITY INFO ENTRIES", 0);
    w.write(sb.toString());

    int sz = m_privileges.size();
    for(int i=0; i < sz; i++)
    {
      ((Privilege)m_privileges.elementAt(i)).writeSQL(w);
    }
  }
}
