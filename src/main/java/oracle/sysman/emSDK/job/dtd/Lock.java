package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;

import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
  * The <code>Lock</code> class represents the <code><lock></code> tag in the 
  * job XML file.
  * A job can have any number of locks <code><lock ... ></code> and one lock 
  * action if the locks cannot be acquired. It then defines an array of 
  * target names and target types on which the lock is acquired or it may 
  * specify a tag and value in the profile parameters whose list of target 
  * names and target types contains the targets on which the lock should 
  * be acquired.
  * <p>Each <code><lock ... ></code> tag thus contains 5 attributes --
  * <li> <code>name</code> -- name of the lock which may be an arbitrary string
  * <li> <code>type</code> -- type of the lock. It can be one of <code>global</code> or
  * <code>targetExclusive</code> or <code>targetNamed</code>. <code>global</code>
  * lock means that the lock will be acquired globably. <code>targetExclusive</code>means that the lock identifier for each target will be unique and will be set to the target-name and target-type. <code>targetNamed</code> implies that the lock name can 
  * be any named string.
  * <li> <code>mode</code> -- lock mode which can be <code>exclusive</code> or 
  * <code>sharedExclusive</code>. If an exclusive lock is required all targets
  * in this entry will be locked in the exclusive mode against all other locks. 
  * A shared exclusive lock is compatible with other shared-exclusive locks 
  * with the same lock name. Shared exclusive locks on the resources are not
  * compatible with exlusive locks.This attribute is optional. If not 
  * specified, the default value will be <code>exclusive</code>.
  * </code>
  *<li><code>targetsNamesParam</code> -- this is the tag of a profile 
  * parameter whose value is itself an XML string of target names and types on 
  * which a lock must be acquired before executing the job. If specified, both 
  * <code>targetNamesParam</code> and <code>targetTypesParam</code> must 
  * be non empty and not null.
  * <li><code>targetsTypesParam</code> -- this is the tag of the profile parameter
  * and must be provided if <code>targetNamesParam</code> is provided.
  * </li>
  * <p>A <code><lock ... ></code> tag 
  * can contain zero or one child elements of 
  * <code><targetlist></code> (see {@link Target Target} class). The <code>Lock</code> class
  * provides a Java access to the tag attributes in the XML file. It also provides
  * methods to extract the XML file from an in-core representation.
  * <p>The <code>targetlist</code> tag is illegal 
  * if the lock <code>type</code> is <code>global</code> or if 
  * <code>targetsNamesParam</code> and <code>targetsTypesParam</code> 
  * attributes are provided.
  * 
  @see oracle.sysman.emSDK.job.dtd.JobInfo
*/

public class Lock  implements XmlPrintable, XmlParseable
{
	/** The XML tag used to represent this class.*/		
  public final static String TAGNAME = "lock";
  
  private static final String ATTR_LOCK_NAME = "name";		
  private static final String ATTR_LOCK_TYPE = "type";
  private static final String ATTR_LOCK_MODE = "mode";
  private static final String ATTR_TNAMES_PARAM = "targetNamesParam";
  private static final String ATTR_TTYPES_PARAM = "targetTypesParam";
  
  /** Constant for <code>global</code> lock type.*/
  public static final int LOCKTYPE_GLOBAL = 1;
  /** Constant for <code>targetExclusive</code> lock type.*/
  public static final int LOCKTYPE_TARGET_EXCLUSIVE = 2;
  /** Constant for <code>targetNamed</code> lock type.*/
  public static final int LOCKTYPE_TARGET_NAMED = 3;
  
	/** String value for <code>global</code> lock type.*/
  public static final String LOCKTYPE_GLOBAL_STR = "global";
  /** String value for <code>targetExclusive</code> lock type.*/
  public static final String LOCKTYPE_TARGET_EXCLUSIVE_STR = "targetExclusive";
  /** String value for <code>targetNamed</code> lock type.*/
  public static final String LOCKTYPE_TARGET_NAMED_STR = "targetNamed";

  static final int LOCKMODE_EXCLUSIVE = 1;
  static final int LOCKMODE_SHARED_EXCLUSIVE = 2;

    static final String LOCKMODE_EXCLUSIVE_STR = "exclusive";
    static final String LOCKMODE_SHARED_EXCLUSIVE_STR = "sharedExclusive";

  private String m_name = null;
  private int m_type = 0;
  private String m_typeStr = null;
  private int m_mode = 0;
  private String m_modeStr = null;
  private TargetList m_targetList = null;
  private String m_targetNamesParam = null;
  private String m_targetTypesParam = null;
  
  private JobType m_jobType = null;

  /**
    * Construct a Lock object within a JobType object. Initially, this object is empty
    * and will set its attributes when a <code>parse()</code> is performed.
    @param jobType  The job type in which this lock object is present.
   */
  public Lock(JobType jobType)
  {
    m_jobType = jobType;
  }

  // true when the string is null or empty
  private boolean isNull(String s)
  {
    return s == null || s.length() == 0;
  }

  /**
    * This method does a Java personalisation of the contents of a newly defined
    * lock object. It sets the values of the variables of this object based on the
    * values defined in the XML attributes. This is done after a <code>parse()</code>
    * of the XML.
    * @param atts The XML attributes present in the <code><lock ... /></code> tag
    * of an XML file.
    */
  public void init(Attributes atts) throws SAXException
  {
    String name = atts.getValue(ATTR_LOCK_NAME);
    String type = atts.getValue(ATTR_LOCK_TYPE);
    String mode = atts.getValue(ATTR_LOCK_MODE);
    m_targetNamesParam = atts.getValue(ATTR_TNAMES_PARAM);
    m_targetTypesParam = atts.getValue(ATTR_TTYPES_PARAM);
    if (type == null)
      throw new SAXException("Lock type must be provided");

    if (type.equalsIgnoreCase(Lock.LOCKTYPE_GLOBAL_STR))
      m_type = Lock.LOCKTYPE_GLOBAL;
    else if (type.equalsIgnoreCase(Lock.LOCKTYPE_TARGET_EXCLUSIVE_STR))
      m_type = Lock.LOCKTYPE_TARGET_EXCLUSIVE;
    else if (type.equalsIgnoreCase(Lock.LOCKTYPE_TARGET_NAMED_STR))
      m_type = Lock.LOCKTYPE_TARGET_NAMED;
    else
      throw(new SAXException("Invalid value for attribute \"type\""));
    m_typeStr = type;

    // A name must be given for named locks, so that this name becomes
    // part of the lock GUID
    if (m_type != Lock.LOCKTYPE_TARGET_EXCLUSIVE && name == null)
      throw new SAXException("name must be provided for global or target named locks");

    m_name = name;

    if ((isNull(m_targetNamesParam) && !isNull(m_targetTypesParam)) ||
        (!isNull(m_targetNamesParam) && isNull(m_targetTypesParam)))
      throw new SAXException("Both targetNamesParam and targetTypesParam must be specified, if one is specified");
    
    // Set other values if any are present in the XML file
    if (mode == null)
      mode = LOCKMODE_EXCLUSIVE_STR;
    if (mode.equalsIgnoreCase(LOCKMODE_EXCLUSIVE_STR))
      m_mode = LOCKMODE_EXCLUSIVE;
    else if (mode.equalsIgnoreCase(LOCKMODE_SHARED_EXCLUSIVE_STR))
      m_mode = LOCKMODE_SHARED_EXCLUSIVE;
    else
      throw new SAXException("Invalid value for attribute \"mode\"");
    m_modeStr = mode;
  }

  /**
   * REturn the jobType in which this lock object is used.
   @return the parent JobType object
   */
  public JobType getJobType()
  {
    return m_jobType;
  }
  /**
    * Set the jobType in which this lock is used. This is done primarily to
    * setup the lock object in a consistent state. This method should not need
    * to be called by applications directly.
    @param jobType  the parent JobType object.
    */
  public void setJobType(JobType jobType)
  {
    m_jobType = jobType;
  }
  
  /**
   *Return the name of the lock object. This uniquely identifies a class of locks.
   @return lock name 
   */
  
  public String getName()
  {
    return m_name;
  }

  /**
   * Set the name of the new lock object.
   @param name name of the new lock
   */
  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * return the lock type as an int.
   @return lock type integer as defined in the class
   */
  public int getType()
  {
    return m_type;
  }
  
  /**
   * Set the lock type as an integer. The values passed should be one of
   * <code>global</code> or <code>targetExclusive</code> or <code>targetNamed</code>.
   @param type the type as an integer
   @throws org.xml.sax.SAXException error thrown when inconsistent values are set.
   */
  public void setType(int type) throws SAXException
  {
    if (type == LOCKTYPE_GLOBAL)
      m_typeStr = LOCKTYPE_GLOBAL_STR;
    else if (type == LOCKTYPE_TARGET_EXCLUSIVE)
      m_typeStr = LOCKTYPE_TARGET_EXCLUSIVE_STR;
    else if (type == LOCKTYPE_TARGET_NAMED)
      m_typeStr = LOCKTYPE_TARGET_NAMED_STR;
    else
      throw(new SAXException("Invalid value for attribute \"type\""));
    m_type = type;

    // A name must be given for named locks, so that this name becomes
    // part of the lock GUID
    if (m_type != Lock.LOCKTYPE_TARGET_EXCLUSIVE && m_name == null)
      throw new SAXException("name must be provided for global or target named locks");
    
  }

  /**
   * Set the lock type as a string. The values can be one of
   * <code>global</code> or <code>targetExclusive</code> or <code>targetNamed</code>.
   @param type value of lock type
   @throws org.xml.sax.SAXException error thrown when inconsistent values are set.
   */
  
  public void setType(String type) throws SAXException
  {
    if (type == null)
      throw new SAXException("Lock type must be provided");
    
    if (type.equalsIgnoreCase(Lock.LOCKTYPE_GLOBAL_STR))
      m_type = Lock.LOCKTYPE_GLOBAL;
    else if (type.equalsIgnoreCase(Lock.LOCKTYPE_TARGET_EXCLUSIVE_STR))
      m_type = Lock.LOCKTYPE_TARGET_EXCLUSIVE;
    else if (type.equalsIgnoreCase(Lock.LOCKTYPE_TARGET_NAMED_STR))
      m_type = Lock.LOCKTYPE_TARGET_NAMED;
    else
      throw(new SAXException("Invalid value for attribute \"type\""));
    m_typeStr = type;

    // A name must be given for named locks, so that this name becomes
    // part of the lock GUID
    if (m_type != Lock.LOCKTYPE_TARGET_EXCLUSIVE && m_name == null)
      throw new SAXException("name must be provided for global or target named locks");
  }

  /**
   * Return the Lock mode
   @return lock mode as integer
   */
  public int getMode()
  {
    return m_mode;
  }

  /**
   * Set the lock mode for this lock class. It can be one of 
   <code>exclusive</code> or <code>sharedExclusive</code>.
   @param mode lock mode as integer
   @throws org.xml.sax.SAXException error thrown when incosistent values are set.
   */
  public void setMode(int mode) throws SAXException
  {
    if (mode == LOCKMODE_EXCLUSIVE)
    {
      m_mode = LOCKMODE_EXCLUSIVE;
      m_modeStr = LOCKMODE_EXCLUSIVE_STR;
    }
    else if (mode == LOCKMODE_SHARED_EXCLUSIVE)
    {
      m_mode = LOCKMODE_SHARED_EXCLUSIVE;
      m_modeStr = LOCKMODE_SHARED_EXCLUSIVE_STR;
    }
    else
      throw(new SAXException("Invalid value for attribute \"mode\""));
  }
  /**
   * Set the lock mode as a string
   @param mode mode as a string
   @throws org.xml.sax.SAXException error thrown when inconsistent value is set.
   */
  public void setMode(String mode) throws SAXException
  {
    if (mode.equalsIgnoreCase(LOCKMODE_EXCLUSIVE_STR))
      m_mode = LOCKMODE_EXCLUSIVE;
    else if (mode.equalsIgnoreCase(LOCKMODE_SHARED_EXCLUSIVE_STR))
      m_mode = LOCKMODE_SHARED_EXCLUSIVE;
    else
      throw(new SAXException("Invalid value for attribute \"mode\""));
    m_modeStr = mode;
  }

  /**
   * Return the profile param tag whose list of target names may be used as targetnames
   * list.
   @return profile param tag
   */
  public String getTargetNamesParam()
  {
    return m_targetNamesParam;
  }
  /**
   * Return the profile param tag whose list of target types may be used as targettypes
   * list.
   @return profile param tag
   */
  public String getTargetTypesParam()
  {
    return m_targetTypesParam;
  }
  /**
   * Set the profile param tag whose value is a list of target names and list
   * of target types to be used as targetnames and targettypes. If these are specified
   * no targets list may be specified.
   @param tnames profile parameter tag of target names
   @param ttypes profile parameter tag of target types.
   @throws SAXException when inconsistent values are provided for the parameters.
   */
  
  public void setTargetParam(String tnames, String ttypes) throws SAXException
  {
    m_targetNamesParam = tnames;
    m_targetTypesParam = ttypes;
    if ((isNull(m_targetNamesParam) && !isNull(m_targetTypesParam)) ||
        (!isNull(m_targetNamesParam) && isNull(m_targetTypesParam)))
      throw new SAXException("Both targetNamesParam and targetTypesParam must be specified, if one is specified");
  }

  /**
   * Print the XML representation of the lock in this lock class.
   @param pw An XML Print writer. 
   */
  
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);

    pw.printAttr(ATTR_LOCK_NAME, m_name);
    pw.printAttr(ATTR_LOCK_TYPE, m_typeStr);
    pw.printAttr(ATTR_LOCK_MODE, m_modeStr);
    if (!isNull(m_targetNamesParam))
    {
      pw.printAttr(ATTR_TNAMES_PARAM, m_targetNamesParam);
      pw.printAttr(ATTR_TTYPES_PARAM, m_targetTypesParam);
    }
    pw.println('>');
    if (m_targetList != null)
    {
      pw.indentIn();
      pw.printXml(m_targetList);
      pw.indentOut();
    }
    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  /**
   * Write PLSQL commands for the lock class. This is used primarily
   * for registering the XML file in the DB repository. Basically an
   * XML file's in-core representation might be generated manually to 
   * be persisted in the repository.
   @param w write to which the PLSQL command is written
   @param index the index in the list of locks.
   @throws java.io.IOException when error writing to the output
   */
  
  public void writeSQL(Writer w, int index) throws IOException
  {
    final String LOCK_GUID_VAR = "l_lock_guid";

    final String[] TYPE_ARRAY = { LOCK_GUID_VAR + " RAW(16)" };
    final String SQLLOCK = "INSERT INTO MGMT_JOB_LOCK_INFO(lock_guid,  job_type_id, lock_index,  lock_name, lock_type,  lock_mode, target_names_param, target_types_param) ";
    final String SQLTARGETS = "INSERT INTO MGMT_JOB_LOCK_TARGETS(lock_guid, job_type_id, target_name, target_type, target_index) ";

    StringBuffer sql = new StringBuffer();
    JobType.beginPLSQLBlock(sql, TYPE_ARRAY, null, 0);

    JobType.indent(sql,1);
    sql.append(LOCK_GUID_VAR);
    sql.append(" := MGMT_JOB_ENGINE.generate_lock_guid(");
    JobType.appendValue(sql, m_name, true);
    JobType.appendValue(sql, m_type, false);
    sql.append(");\n");
    
    JobType.indent(sql,1);
    sql.append(SQLLOCK);
    sql.append(" VALUES\n\t( ");
    JobType.appendVariable(sql, LOCK_GUID_VAR, true);
    JobType.appendVariable(sql, "l_job_type_id", true);    
    JobType.appendValue(sql, index, true);
    JobType.appendValue(sql, m_name, true);
    JobType.appendValue(sql, m_type, true);
    JobType.appendValue(sql, m_mode, true);
    JobType.appendValue(sql, m_targetNamesParam, true);
    JobType.appendValue(sql, m_targetTypesParam, false);
    sql.append(" );\n\n");


    String[] targetNames  = null;
    String[] targetTypes  = null;

    Target[] m_targets = null;
    int sz = 0;
    if (m_targetList != null)
    {
      m_targets = m_targetList.getTargets();
      sz = m_targets.length;
    }

    if (sz > 0)
    {
      targetNames  = new String[sz];
      targetTypes  = new String[sz];

      for (int i = 0; i < sz; i++)
      {
        Target t = (Target)m_targets[i];
        targetNames[i] = t.getName();
        targetTypes[i] = t.getType();
      }


      for (int i = 0; i < sz; i++)
      {
        JobType.indent(sql,1);
        sql.append(SQLTARGETS);        
        sql.append(" VALUES\n\t( ");
        JobType.appendVariable(sql, LOCK_GUID_VAR, true);
        JobType.appendVariable(sql, "l_job_type_id", true);    
        JobType.appendValue(sql, targetNames[i], true);
        JobType.appendValue(sql, targetTypes[i], true);
        JobType.appendValue(sql, i+1, false);
        sql.append(" );\n\n");
      }
    }
    
    JobType.endPLSQLBlock(sql);
    w.write(sql.toString());
  }

  /**
   * Set the {@link TargetList TargetList} for this lock.
   @param t the target list
   @throws org.xml.sax.SAXException thrown when inconsistent information is specified.
   */
  public void setTargets(TargetList t) throws SAXException
  {
    // targetlist cannot be specified for a global lock
    if (m_type == LOCKTYPE_GLOBAL)
      throw new SAXException("<targetlist> tag cannot be specified for a global lock");
    if (m_targetNamesParam != null)
      throw new SAXException("Target list cannot be specified when targetNamesParam and targetTypesParam are specified");
    m_targetList = t;
  }
  /**
   * Get the {@link TargetList TargetList} associated with this Lock object.
   @return the target list
   */

  public TargetList getTargets()
  {
    return m_targetList;
  }
}
