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
 * A list of lock objects (<code><lock > ... <lock></code> tags) 
 * must be contained in atleast one <code><lockInfo> ... </code> tags. 
 * A lock is associated with this <code>LockInfo</code> class only if it
 * occurs after the start of <code><lockInfo><code> and before its matching
 * <code></lockInfo><code> tag. There can be exactly zero or one instance of 
 * the tag in an XML file. Each <code><lockInfo></code> contain one attribute 
 * which tells what to do when a lock cannot be acquired. Currently two actions
 * are defined - <code>suspend<code> action implies that the job will be 
 * suspended for a later execution. <code>abort<code> will result in the 
 * job not executing at all, returning an error.
 * <p>
 * In an in-core structure, each object of this class points to a JobType object.
 * It also contains a vector of {@link Lock Lock} objects.
 * <p>The lock action must be specified; a missing or unknown action
 * is rejected with a SAXException.
 @see oracle.sysman.emSDK.job.dtd.Lock
*/


public class LockInfo implements XmlPrintable, XmlParseable
{
	/** The XML tag used to represent this class.*/		
  public final static String TAGNAME = "lockInfo";
  
  private JobType m_jobType = null;
  
  int m_lockAction = 0;
  static final int ACTION_SUSPEND = 1;
  static final int ACTION_ABORT = 2;
  
  static final String ACTION_ATTR = "action";
  static final String ACTION_ATTR_SUSPEND = "suspend";
  static final String ACTION_ATTR_ABORT = "abort";
  private Vector m_locks = new Vector();
  
  /** 
    * Construct the lock object. This called from <code>parse()</code> of JobType,
    * but can also be called directly.
    @param jobType The JobType object in which this LockInfo is defined.
   */

  public LockInfo(JobType jobType)
  {
    m_jobType = jobType;
  }
  
  /**
    * Personalise the newly XML parsed LockInfo object. This is called by
    * the parser after at the end of the <code><lockInfo ... ></code> tag.
    @param atts XML attributes in the tag.
   */
  public void init(Attributes atts) throws SAXException
  {
    String actionString = atts.getValue(ACTION_ATTR);
    if (actionString == null) 
      throw new SAXException("\"action\" must be specified for lockInfo");    
    
    if (actionString.equalsIgnoreCase(ACTION_ATTR_SUSPEND))
      m_lockAction = ACTION_SUSPEND;
    else if (actionString.equalsIgnoreCase(ACTION_ATTR_ABORT))
      m_lockAction = ACTION_ABORT;
    else 
      throw new SAXException("The \"action\" attribute must be one of \"suspend\" or \"abort");
    
  }
  
  /**
   * return the JobType object in which this object is contained. There
   * can be exactly one such JobType associated with this object.
   @return the JobType object
   */

  public JobType getJobType()
  {
    return m_jobType;
  }
  
  /**
   * Set the JobType object in which this object is defined. This method is not 
   * needed to be called directly.
   @param jobType the JobType object
   */
  public void setJobType(JobType jobType)
  {
    m_jobType = jobType;
  }

  /**
   * Add a lock to the vector of lock objects. Each addition of lock results
   * in one <code><lock></code> tag when this object prints out an XML to
   * persist it.
   @param lock the lock object
   */

  public void addLock(Lock lock)
  {
    m_locks.addElement(lock);
  }

  /**
   * A vector can be set as a set of lock objects. This is useful
   * when objects are arbitrarily manipulated by non-xml-parser method.
   @param lock A java.util.Vector of Lock objects.
   */
  public void addLockVector(Vector lock)
  {
    m_locks.addAll(lock);
  }

  /**
   * Return the vector of lock objects.
   @return the vector of lock objects
   */
  
  public Vector getLockVector()
  {
    return m_locks;
  }

  /**
   * return the lock action, one of <code>suspend</code> or <code>abort</code>
   @return lock action
   */

  public int getLockAction()
  {
    return m_lockAction;
  }
  /**
   * Set the <code>aciton</code> attribute of the <code>lockinfo</code>
   * class from its string form, <code>suspend</code> or <code>abort</code>.
   @param actionString the type of action.
   @throws org.xml.sax.SAXException thrown when an illegal action is specified.
   */

  public void setLockAction(String actionString) throws SAXException
  {
    if (actionString == null)
      throw new SAXException("\"action\" must be specified for lockInfo");

    if (actionString.equalsIgnoreCase(ACTION_ATTR_SUSPEND))
      m_lockAction = ACTION_SUSPEND;
    else if (actionString.equalsIgnoreCase(ACTION_ATTR_ABORT))
      m_lockAction = ACTION_ABORT;
    else
      throw new SAXException("The \"action\" attribute must be one of \"suspend\" or \"abort");
    
  }
  /** 
   * Set the lock action. It can be one of <code>#ACTION_SUSPEND</code> or 
   * <code>#ACTION_ABORT</code>.
   @param action The action to be performed.
   @throws org.xml.sax.SAXException thrown when an illegal action value is provided.
   */
  public void setLockAction(int action) throws SAXException
  {
    if (action == ACTION_SUSPEND || action == ACTION_ABORT)
      m_lockAction = action;
    else
      throw new SAXException("The \"action\" attribute must be one of \"suspend\" or \"abort");
  }

  /**
   * called automatically by an XML printer when this instace's XML use is needed.
   * <p>Basically persists this in-core object.
   @param pw  the XML print writer
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    if (m_lockAction == ACTION_SUSPEND)
      pw.print(" " + ACTION_ATTR + "=\"" + ACTION_ATTR_SUSPEND + "\"");
    else if (m_lockAction == ACTION_ABORT)
      pw.print(" " + ACTION_ATTR + "=\"" + ACTION_ATTR_ABORT + "\"");
    pw.println(">");
    int sz = m_locks.size();
    pw.indentIn();
    for (int i=0;i<sz;i++)
    {
      pw.printXml((XmlPrintable)m_locks.elementAt(i));
    }
    pw.println("");
    pw.indentOut();
    pw.printIndent();
    pw.endTag(TAGNAME);

  }
  
  
  /**
   * writes the PL/SQL commands to persist this lockInfo tag in a relational
   * repository.
   @param w Writer to which the PL/SLQ commands are sent.
   @throws java.io.IOException when errors write to the Writer
   */

  public void writeSQL(Writer w) throws IOException
  {
    final String SQL1 = "UPDATE MGMT_JOB_TYPE_INFO SET lock_action=";
    final String SQL2 = " WHERE job_type_id=";
    StringBuffer sql = new StringBuffer();
    JobType.comment(sql, "LOCKINFO ENTRIES ",0);
    sql.append(SQL1);
    JobType.appendValue(sql, m_lockAction, false);
    sql.append(SQL2);
    JobType.appendVariable(sql, "l_job_type_id", false);
    sql.append(";\n\n");
    w.write(sql.toString());
    
    int sz = m_locks.size();
    for (int i=0; i < sz; i++)
    {
      ((Lock)m_locks.elementAt(i)).writeSQL(w, i+1);
    }

  }

}
