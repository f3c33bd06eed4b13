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
 * This class represents the privilege element in a job type XML file
 */
public class Privilege implements XmlPrintable, XmlParseable
{
  public static final String TAGNAME = "privilege";

  private static final String ATTR_PRIV_NAME         = "name";
  private static final String ATTR_PRIV_TYPE         = "type";
  private static final String ATTR_PRIV_TNAMES_PARAM = "targetNamesParam";
  private static final String ATTR_PRIV_TTYPES_PARAM = "targetTypesParam";
  private static final String ATTR_PRIV_SUBMISSION   = "evaluateAtSubmission";

  public static final int TARGET_PRIVILEGE = 1;
  public static final int SYSTEM_PRIVILEGE = 2;

  public static final String TARGET_PRIVILEGE_STR = "target";
  public static final String SYSTEM_PRIVILEGE_STR = "system";

  private String  m_name               = null;
  /**
   * Stays 0 until a type is set, and 0 matches neither constant. That means addTarget rejects
   * targets until the type is TARGET_PRIVILEGE.
   */
  private int     m_type               = 0;
  private boolean m_atSubmission       = true;
  private String  m_targetNamesParam   = null;
  private String  m_targetTypesParam   = null;

  private Vector  m_targets = new Vector();

  private JobType m_jobType = null;


  /**
   * Constructor
   * @param jobType  JobType in which this object is defined
   */
  public Privilege(JobType jobType)
  {
    m_jobType = jobType;
  }

  /**
   * Define the corresponding elements for the XML attributes
   * @see org.xml.sax.DocumentHandler#startElement
   * @param atts  XML attributes
   */
  public void init(Attributes atts) throws SAXException
  {
    String name       = atts.getValue(ATTR_PRIV_NAME);
    String type       = atts.getValue(ATTR_PRIV_TYPE);
    this.m_targetNamesParam = atts.getValue(ATTR_PRIV_TNAMES_PARAM);
    this.m_targetTypesParam = atts.getValue(ATTR_PRIV_TTYPES_PARAM);

    if (name == null || type == null)
      throw new SAXException("Privilege name and type must be provided");

    // Both target parameter names must be given together or left out together; having just one of
    // them is rejected. Both null is allowed.
    if (this.m_targetNamesParam == null && this.m_targetTypesParam != null ||
        this.m_targetTypesParam == null && this.m_targetNamesParam != null)
      throw new SAXException("Both \"targetNamesParam\" and \"targetTypesParam\"" + 
                             " must be specified, if one of them is specified");

    m_name = name;
    // The type is matched without regard to case, so "SYSTEM" and "Target" are accepted. Any other
    // value fails the whole element.
    if (type.equalsIgnoreCase(SYSTEM_PRIVILEGE_STR))
      m_type = SYSTEM_PRIVILEGE;
    else if (type.equalsIgnoreCase(TARGET_PRIVILEGE_STR))
      m_type = TARGET_PRIVILEGE;
    else
      throw new SAXException("Invalid value for attribute \"type\"");


    // evaluateAtSubmission defaults to true when the attribute is absent.
    m_atSubmission = JobType.getBoolean(atts,ATTR_PRIV_SUBMISSION,true);
  }

  /**
   * Get the name of the privilege
   * @return The name of the privilege
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Get the type of the privilege
   * @return The type of the privilege
   */
  public int getType()
  {
    return m_type;
  }

  /**
   * Get the JobType object in which the Priviliege is defined
   */
  public JobType getJobType()
  {
    return m_jobType;
  }

  /**
   * Get the name of the parameter containing target names
   * @return Name of the parameter containing the target names
   */
  public String getTargetNamesParam()
  {
    return m_targetNamesParam;
  }

  /**
   * Get the name of the parameter containing target types
   * @return Name of the parameter containing the target types
   */
  public String getTargetTypeParam()
  {
    return m_targetTypesParam;
  }

  /**
   * Should the privilege be evaluated at submission time?
   * @return  True if the privilege should be evaluated
   * at submission time
   */
  public boolean evaluateAtSubmission()
  {
    return m_atSubmission;
  }

  /**
   * Get a copy of the vector of targets defined in this object
   * @return the vector of targets for this privilege
   */
   public java.util.Vector getTargetVector()
  {
    // Returns a new Vector, so a caller that adds or removes entries does not change this
    // privilege's target list. The Target objects themselves are shared.
    Vector p = new Vector();
    p.addAll(m_targets);
    return p;
  }


  /**
   * Set the JobType object in which the Privilege is defined
   * @param jobType  The job type
   */
  public void setJobType(JobType jobType)
  {
    m_jobType = jobType;
  }

  /**
   * Set the name of the privilege
   * @param name  The privilege name; must not be null
   */
  public void setName(String name) throws SAXException
  {
    if(name == null)
       throw new SAXException("Invalid value for attribute Name");
    m_name = name;
  }

  /**
   * Set the type of the privilege
   * @param type  "system" or "target"
   */
  public void setType(String  type) throws SAXException
  {
   // A null type throws NullPointerException here instead of SAXException.
   if (type.equalsIgnoreCase(SYSTEM_PRIVILEGE_STR))
      m_type = SYSTEM_PRIVILEGE;
    else if (type.equalsIgnoreCase(TARGET_PRIVILEGE_STR))
      m_type = TARGET_PRIVILEGE;
    else
      throw new SAXException("Invalid value for attribute \"type\"");
   }

  /**
   * Set the type of the privilege
   * @param type  SYSTEM_PRIVILEGE or TARGET_PRIVILEGE
   */
  public void setType(int  type) throws SAXException
  {
   if (type == SYSTEM_PRIVILEGE) 
        m_type = SYSTEM_PRIVILEGE;
   else if  (type == TARGET_PRIVILEGE)
        m_type = TARGET_PRIVILEGE;
   else
     throw new SAXException("Invalid value for attribute \"type\"");

  }

  /**
   * Set the names of the parameters containing target names and types
   * @param targetNameParam  Name of the parameter containing the target names
   * @param targetTypeParam  Name of the parameter containing the target types
   */
   public void setTarget(String targetNameParam, String targetTypeParam) throws SAXException
  {
    // Both fields are assigned before the pairing check. When the check throws, the mismatched
    // pair is already stored.
    m_targetNamesParam = targetNameParam;
    m_targetTypesParam = targetTypeParam;

    if( m_targetNamesParam == null && m_targetTypesParam!=null
        ||m_targetTypesParam == null && m_targetNamesParam!=null)
      throw new SAXException("Both \"targetNamesParam\" and \"targetTypesParam\"" +
                             " must be specified, if one of them is specified");
   }//end of function



   /**
    * Set whether the privilege is evaluated at submission time
    * @param evaluateAtSubmission  "true" or "false"
    */
   public void setEvaluateAtSubmission(String evaluateAtSubmission) throws SAXException
   {
     // Only "true" or "false" are accepted, in any case. A null argument throws
     // NullPointerException.
     if(evaluateAtSubmission.equalsIgnoreCase("true"))
            m_atSubmission = true;
     else if(evaluateAtSubmission.equalsIgnoreCase("false"))
             m_atSubmission = false;
     else
        throw new SAXException("Invalid value for evaluateAtSubmission");
   }

    /**
     * Set whether the privilege is evaluated at submission time
     * @param evaluateAtSubmission  True if evaluated at submission time
     */
    public void setEvaluateAtSubmission(boolean evaluateAtSubmission)
    {
      m_atSubmission = evaluateAtSubmission;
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
    pw.printAttr(ATTR_PRIV_NAME,           m_name);
    // The type is written as "target" or "system", as init reads it.
    // The target-parameter attributes are not written at all.
    pw.printAttr(ATTR_PRIV_TYPE,
                 m_type == SYSTEM_PRIVILEGE ? SYSTEM_PRIVILEGE_STR : TARGET_PRIVILEGE_STR);
    pw.printAttr(ATTR_PRIV_SUBMISSION,     m_atSubmission);

    // The start tag is closed here, and the nested target elements follow on their own lines.
    pw.println('>');
    pw.indentIn();

    for (int i=0;i<m_targets.size();i++)
      pw.printXml((XmlPrintable)m_targets.elementAt(i));

    pw.indentOut();

    pw.printIndent();
    pw.endTag(TAGNAME);
  }

  public void writeSQL(Writer w) throws IOException
  {
    String SQL = "\n\tINSERT INTO MGMT_JOB_SEC_INFO("+
                 "job_type_id, "+ " apply_at_submission, privilege_name, privilege_type, "+
                 " target_names, target_types, target_names_param,  target_types_param) ";

    String TARGET_NAMES_VAR   = "l_target_names";
    String TARGET_TYPES_VAR   = "l_target_types";

    String[] VAR_ARRAY  = { "l_target_names", "l_target_types" }; 

    String[] TYPE_ARRAY = { "MGMT_JOB_VECTOR_PARAMS", "MGMT_JOB_VECTOR_PARAMS" }; 

    StringBuffer sql = new StringBuffer();

    // The two declared variables are both of type MGMT_JOB_VECTOR_PARAMS and must match the names
    // in TARGET_NAMES_VAR and TARGET_TYPES_VAR below.
    JobType.beginPLSQLBlock(
      sql, VAR_ARRAY, TYPE_ARRAY, 0);

    int sz = m_targets.size();
    String[] targetNames = null;
    String[] targetTypes = null;

    // With no targets, both arrays stay null and are passed to appendArray and appendVariable as
    // null.
    if (sz > 0)
    {
       targetNames = new String[sz];
       targetTypes = new String[sz];

       for (int i =0; i< sz; i++)
       {
         Target t = (Target)m_targets.elementAt(i);
         targetNames[i] = t.getName();
         targetTypes[i] = t.getType();
       }
    }

    JobType.appendArray(sql,TARGET_NAMES_VAR, targetNames, 1);
    JobType.appendArray(sql,TARGET_TYPES_VAR, targetTypes, 1);

    JobType.indent(sql,1);
    sql.append(SQL);
    sql.append(" VALUES\n\t( ");

    
    JobType.indent(sql,1);

    // Values must follow the INSERT column order exactly. Only the last one is written without a
    // trailing comma.
    boolean comma = true;
    JobType.appendVariable(sql,"l_job_type_id", comma);
    JobType.appendValue(sql,m_atSubmission, comma);
    JobType.appendValue(sql,m_name, comma);
    JobType.appendValue(sql,m_type, comma);
    JobType.appendVariable(sql,TARGET_NAMES_VAR, targetNames, comma);
    JobType.appendVariable(sql,TARGET_TYPES_VAR, targetTypes, comma);

    JobType.appendValue(sql,m_targetNamesParam, comma);
    JobType.appendValue(sql,m_targetTypesParam, false);
    
    sql.append(" );\n\n");

    JobType.endPLSQLBlock(sql);
    w.write(sql.toString());
  }

  /**
   * Add a target to the privilege
   * @param t  Target to add
   */
  public void addTarget(Target t) throws SAXException
  {
    // Targets are allowed only once the type is TARGET_PRIVILEGE, so a system privilege, or one
    // with no type yet, cannot hold targets.
    if (m_type!= TARGET_PRIVILEGE)
      throw new SAXException( "<target> tag cannot be specified for a system privilege");
    m_targets.addElement(t);
  }

  /**
   * Add vector of targets to privilege
   * @param t  vector of targets to add
   */
  public void addTargetVector(Vector t) throws SAXException
  {
    if (m_type != TARGET_PRIVILEGE)
      throw new SAXException( "<target> tag cannot be specified for a system privilege");
    // Adds every element unchecked, so the caller must pass only Target objects; writeSQL casts
    // each one to Target.
    m_targets.addAll(t);
  }


}//end of class
