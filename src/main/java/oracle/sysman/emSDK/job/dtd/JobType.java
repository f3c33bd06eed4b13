package oracle.sysman.emSDK.job.dtd;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.xml.TagException;
import oracle.sysman.emSDK.xml.XmlParseable;
import oracle.sysman.emSDK.xml.XmlPrintWriter;
import oracle.sysman.emSDK.xml.XmlPrintable;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/*
 * The JobType class is the top level of the Job Type Definition doc.
 */

public class JobType implements XmlPrintable,XmlParseable
{
  // Job type tag constants.

  public static final String TAGNAME = "jobtype";

  private static final String ATTR_VER = "version";
  private static final String ATTR_NAME = "name";
  private static final String ATTR_SERIALIZED = "serialized";
  private static final String ATTR_CATEGORY = "category";
  private static final String ATTR_AGENTBOUND = "agentBound";
  private static final String ATTR_SUSPEND_ON_NOCREDS = "suspendOnNoCreds";
  private static final String ATTR_SINGLETARGET = "singleTarget";
  private static final String ATTR_TARGETTYPES = "targetTypes";
  private static final String ATTR_DEFAULT_TTYPE = "defaultTargetType";
  private static final String ATTR_EDITABLE = "editable";
  private static final String ATTR_SUSPENDABLE = "suspendable";
  private static final String ATTR_RESTARTABLE = "restartable";
  private static final String ATTR_TRUSTED = "trusted";

  // PL/SQL code constants.

  static final String JOB_TYPE_NAME_VAR       = "l_job_type_name";
  static final String JOB_TYPE_ID_VAR         = "l_job_type_id";
  static final String JOB_TYPE_MAJOR_VER_VAR  = "l_major_version";
  static final String JOB_TYPE_MINOR_VER1_VAR = "l_minor_version1";
  static final String JOB_TYPE_MINOR_VER2_VAR = "l_minor_version2";

  // Job type category constants.

  public static final int CATEGORY_INTERNAL = 0;
  public static final int CATEGORY_DRAFT = 1;
  public static final int CATEGORY_SHARED = 2;
  public static final int CATEGORY_HIDDEN = 3;

  // Output echo type constants.

  public static final int NO_ECHO = 0;
  public static final int ECHO_ON = 1;
  public static final int ECHO_OFF = 2;

  // Job type "trusted" constants.

  public static final int TRUST_UNDEFINED = -1;
  public static final int TRUSTED = 1;
  public static final int UNTRUSTED = 0;


  private static final String ALL_TARGET_TYPES = "all";
  // The only supported meta data version
  private static final String CURRENT_VERSION = "1.0";

  // Meta data version
  private String m_metaVer = null;
  // Job type name
  private String m_name = null;
  // Category
  private int m_category = CATEGORY_INTERNAL;
  // Single target type boolean flags
  private boolean m_singleTargetJob = false;
  private boolean m_allTargetTypes = false;
  // Set of single targets
  private String[] m_targetTypes = null;
  // Default single target type
  private String m_defaultTargetType = null;
  // Might be simple (i.e. only one stepset) or complex
  StepSet m_initialStepSet = null;
  // Agent bound flag
  private boolean m_agentBound = false;
  // Suspend on no credentials
  private boolean m_suspendOnNoCreds = false;
  // Trusted
  private int m_trusted = TRUST_UNDEFINED;

  // Top level elements
  ParamInfo m_paramInfo = null;
  SecurityInfo m_securityInfo = null;
  LockInfo m_lockInfo = null;
  CallbackList m_callbackList = null;

  // STEP names must be unique in the jobtype!
  HashMap m_stepNames = new HashMap();

    // Display info
  DisplayInfo m_displayInfo = null;

  private boolean m_restartable = false;
  private boolean m_editable = false;
  private boolean m_suspendable = false;


  // logger - get the category
  private static final Category m_log =
    Category.getInstance("em.jobs");
 
  // Parameter type indicating that this is a vector parameter.
  static final String VEC_PARAMS_TYPE = "MGMT_JOB_VECTOR_PARAMS";

  /**
   * Getter for job type display info. 
   * @return JobTypeDisplayInfo
   */
  public JobTypeDisplayInfo getJobTypeDisplayInfo()
  {
    return m_jobTypeDisplayInfo;
  }
  
  /**
   * Setter for job type display info.
   * @param p_jobTypeDisplayInfo
   */
  public void setJobTypeDisplayInfo(JobTypeDisplayInfo p_jobTypeDisplayInfo)
  {
    m_jobTypeDisplayInfo = p_jobTypeDisplayInfo;
  }

  JobTypeDisplayInfo m_jobTypeDisplayInfo = null;

  private static boolean m_jdbcFlag = false; 

  /**
   * Set the JDBC flag.
   */
  public void setJdbcFlag()
  {
    m_jdbcFlag = true;
  }

  /**
   * Reset the JDBC flag.
   */
  public void resetJdbcFlag()
  {
    m_jdbcFlag = false;
  }

  /**
   * Query whether the JDBC flag is set.
   * @return boolean
   */
  public boolean getJdbcFlag()
  {
    return m_jdbcFlag;
  }
  
  /**
   * Default constructor. 
   */

  public JobType()
  {
  }

  /**
   * Constructor.
   * @param metaVer the meta version
   * @param name name of the job type
   */
  public JobType(String metaVer, String name)
  {
    this();

    m_metaVer = metaVer;
    m_name = name;
  }

  /**
   * Constructor.
   * @param metaVer the meta version
   * @param name name of the job type
   * @param agentBound
   * @param editable
   * @param restartable
   * @param suspendable
   */
  public JobType(String metaVer, String name, boolean agentBound,
            boolean editable,
            boolean restartable,
            boolean suspendable)
  {
    this();

    m_metaVer = metaVer;
    m_name = name;
    m_agentBound = agentBound;
    m_editable = editable;
    m_restartable = restartable;
    m_suspendable = suspendable;
  }
  
  /**
   * Set the default target type.
   * @param defaultTargetType The default target type.
   */
  public void setDefaultTargetType(String defaultTargetType)
  {
    m_defaultTargetType = defaultTargetType;
  }

  /**
   * Set the all target types flag.
   * @param allTargetTypes boolean On or off.
   */
  public void setAllTargetTypesFlag(boolean allTargetTypes)
  {
    m_allTargetTypes = allTargetTypes;
  }

  /**
   * Get the all target types flag.
   * @return boolean true(on) or false (off)
   */
  public boolean getAllTargetTypesFlag()
  {
    return m_allTargetTypes;
  }

  /**
   * Init when parsing DTD file.
   * @param atts SAX attributes
   * @throws SAXException
   * @see Attributes
   */
  public void init(Attributes atts)
                    throws SAXException
  {
      // Get the version and the job type name.
    m_metaVer = atts.getValue(ATTR_VER);
    m_name = atts.getValue(ATTR_NAME);
    if (m_metaVer == null || m_metaVer.equals("")
        || !m_metaVer.equals(CURRENT_VERSION))
      throw new SAXException("Invalid value for " + ATTR_VER +
                             " in " + TAGNAME + ", must be " + CURRENT_VERSION);

    if (m_name == null || m_name.length() == 0)
      throw new SAXException("Attribute " + ATTR_NAME +
                             " must be provided in  " + TAGNAME);

    String serializedType = atts.getValue(ATTR_SERIALIZED);
    if (serializedType != null && m_log.isDebugEnabled())
    {
        m_log.debug("Warning: The \"" + ATTR_SERIALIZED + "\" attribute is " +
                    "deprecated and no longer supported. Use <lockInfo> " +
                    "to achieve the same effect. Serialized directive ignored.");
    }

    String singleTarget = atts.getValue(ATTR_SINGLETARGET);
    if (singleTarget != null && singleTarget.equalsIgnoreCase("true"))
    {
      m_singleTargetJob = true;
    }

    if (m_singleTargetJob)
    {
      m_agentBound = true;
      m_suspendOnNoCreds = true;

      m_targetTypes = getStrings(atts.getValue( ATTR_TARGETTYPES ),
                                 ATTR_TARGETTYPES );

      if (m_targetTypes == null || m_targetTypes.length == 0)
      {
        throw new SAXException("For single-target job types, \"" +
                               ATTR_TARGETTYPES + "\" must be specified");
      }

      if (m_targetTypes[0].equalsIgnoreCase(ALL_TARGET_TYPES))
        m_allTargetTypes = true;

      if (m_targetTypes.length > 1 || m_allTargetTypes)
      {
        m_defaultTargetType = atts.getValue( ATTR_DEFAULT_TTYPE );
      }
    }

    String agentBound = atts.getValue(ATTR_AGENTBOUND);
    if (agentBound != null)
    {
      if (agentBound.equalsIgnoreCase("true"))
          m_agentBound = true;
      else
          m_agentBound = false;
    }

    String suspendOnNoCreds = atts.getValue(ATTR_SUSPEND_ON_NOCREDS);
    if (suspendOnNoCreds != null)
    {
      if (suspendOnNoCreds.equalsIgnoreCase("true"))
          m_suspendOnNoCreds = true;
      else
          m_suspendOnNoCreds = false;
    }

    // Suspendable, restartable, and editable are optional

    String s = null;
    if ((s = atts.getValue("suspendable")) != null) m_suspendable = s.equalsIgnoreCase("true");

    if ((s = atts.getValue("restartable")) != null) m_restartable = s.equalsIgnoreCase("true");

    if ((s = atts.getValue("editable")) != null) m_editable = s.equalsIgnoreCase("true");

    String trusted = atts.getValue(ATTR_TRUSTED);
    if (trusted != null)
        m_trusted = trusted.equalsIgnoreCase("true") ? TRUSTED : UNTRUSTED;
  }

  // Get methods

  /**
   * Get the version of a Job Type.
   * @return meta verion
   */
  public String getMetaVer()
  {
    return m_metaVer;
  }

  /**
   * Set Meta Version
   * @param ver
   */
  public void setMetaVer(String ver)
  {
      m_metaVer = ver;
  }

  /**
   * Get job type name
   * @return String job type name
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Set Job Type name
   * @param name
   */
  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * Get category.
   * @return category
   */
  public int getCategory()
  {
      return m_category;
  }

  /**
   * Set category.
   * @param category
   */
  public void setCategory(int category)
  {
    m_category = category;
  }

  /**
   * Query agent bound flag.
   * @return boolean agent bound
   */
  public boolean isAgentBound()
  {
    return m_agentBound;
  }

  /**
   * Set Agent Bound
   * @param agentBound
   * @throws SAXException
   */
  public void setAgentBound(boolean agentBound)
    throws SAXException
  {
    if (agentBound == false &&
        m_singleTargetJob)
        throw new SAXException("For single-target job types, \"" +
                               ATTR_AGENTBOUND +
                               "\" must be true");

    m_agentBound = agentBound;
  }

  /**
   * Query job type is editable
   * @return boolean true (editable) or false (not editable)
   */
  public boolean isEditable()
  {
    return m_editable;
  }

  /**
   * Set job type is editable
   * @param editable
   */
  public void setEditable(boolean editable)
  {
     m_editable = editable;
  }

  /**
   * Query restartable flag
   * @return boolean restartable
   */
  public boolean isRestartable()
  {
    return m_restartable;
  }

  /**
   * Set restartable flag
   * @param restartable
   */
  public void setRestartable(boolean restartable)
  {
     m_restartable = restartable;
  }

  /**
   * Query suspendable flag
   * @return boolean suspendable
   */
  public boolean isSuspendable()
  {
    return m_suspendable;
  }

  /**
   * Set suspendable flag
   * @param suspendable
   */
  public void setSuspendable(boolean suspendable)
  {
     m_suspendable = suspendable;
  }

  /**
   * Query single target flag
   * @return boolean singleTarget
   */
  public boolean isSingleTarget()
  {
    return m_singleTargetJob;
  }

  /**
   * Set single target properties
   * @param singleTarget
   * @param targetTypes
   * @param defaultTarget
   * @throws IllegalArgumentException
   */
  public void setSingleTarget(boolean singleTarget,
                              String[] targetTypes, String defaultTarget)
                                       throws IllegalArgumentException
  {
    if (singleTarget == true)
    {
      m_singleTargetJob = true;
      m_agentBound = true;
      m_targetTypes = targetTypes;

      if (m_targetTypes == null)
      {
        throw new IllegalArgumentException("For single-target job types, \"" +
          ATTR_TARGETTYPES + "\" must be specified");
      }

      if ( (m_targetTypes.length > 1) ||
        (m_targetTypes[0].equalsIgnoreCase(ALL_TARGET_TYPES)) )
      {
        m_defaultTargetType = defaultTarget;
      }
    }
    else
    {
      m_singleTargetJob = false;
      if (targetTypes != null || defaultTarget != null)
        throw new IllegalArgumentException("For non single-target job types, " +
          "\"targetTypes or \"defaultTargetType\" dont have any meaning");
    }
  }

  /**
   * Get single target type
   * @return String singleTargetType
   */
  public String getSingleTargetType()
  {
    return ( (m_targetTypes != null) &&
             (m_targetTypes.length == 1) &&
             (m_targetTypes[0] != null)
           ) ? m_targetTypes[0] : null;
  }

  /**
   * Get initial step set
   * @return StepSet
   */
  public StepSet getInitialStepSet()
  {
    return m_initialStepSet;
  }


  /**
   * Set the top-level step set, replacing any existing one
   * @param stepSet
   */
  public void setFirstStepSet(StepSet stepSet)
  {
    m_initialStepSet = stepSet;
  }

  /**
   * Set the top-level step set
   * @param stepSet
   * @throws SAXException
   */
  public void setInitialStepSet(StepSet stepSet)
    throws SAXException
  {
    if (m_initialStepSet != null)
      throw new SAXException("A job type can have only one top-level stepset");
    m_initialStepSet = stepSet;
  }

  /**
   * Set parameters for the job type.
   * @param pinfo
   */
  public void setParameterInfo(ParamInfo pinfo)
  {
      m_paramInfo = pinfo;
  }

  /**
   * Set parameters for the job type
   * @param pinfo
   * @throws SAXException
   */
  public void setParamInfo(ParamInfo pinfo)
    throws SAXException
  {
    if (m_paramInfo != null)
      throw new SAXException("Cannot have more than one paramInfo block in a job type");
    m_paramInfo = pinfo;
  }

  /**
   * Get param info object
   * @return ParamInfo
   */
  public ParamInfo getParamInfo()
  {
      return m_paramInfo;
  }

  /**
   * Set security properties
   * @param sinfo
   * @throws SAXException
   */
  public void setSecurityInfo(SecurityInfo sinfo)
    throws SAXException
  {
    if (m_securityInfo != null)
      throw new SAXException("Cannot have more than one securityInfo block in a job type");
    m_securityInfo = sinfo;
  }

  /**
   * Get security properties
   * @return SecurityInfo
   */
  public SecurityInfo getSecurityInfo()
  {
    return m_securityInfo;
  }

   /**
   * Set Lock Info
   * @param linfo
   * @throws SAXException
   */
  public void setLockInfo(LockInfo linfo)
    throws SAXException
  {
    if (m_lockInfo != null)
      throw new SAXException("Cannot have more than one lockInfo block in a job type");
    m_lockInfo = linfo;
  }

  /**
   * Get Lock Info
   * @param linfo
   * @return LockInfo
   */
  public LockInfo getLockInfo(LockInfo linfo)
  {
      return m_lockInfo;
  }

  /**
   * Set callback list
   * @param list
   * @throws SAXException
   */
  public void setCallbackList(CallbackList list)
    throws SAXException
  {
    if (m_callbackList != null)
      throw new SAXException("Cannot have more than one callbackList in a job type");
    m_callbackList = list;
  }

  /**
   * Get callback list
   * @return list
   */
  public CallbackList setCallbackList()
  {
    return m_callbackList;
  }

  void process()
    throws SAXException
  {
    if (m_paramInfo != null)
    {
      m_initialStepSet.addParamInfo(m_paramInfo);
    }
  }

  void addSchedulableEntity(String name, SchedulableEntity entity)
    throws SAXException
  {
    if (m_stepNames.get(name) != null)
      throw new SAXException("Step/Stepset/Job name " +
                             name + " is not unique");
    m_stepNames.put(name, entity);
  }

  SchedulableEntity getSchedulableEntity(String name)
  {
    SchedulableEntity e = (SchedulableEntity)m_stepNames.get(name);
    return e;
  }

  /**
   * Getter for display info.
   * @return DisplayInfo
   */
  public DisplayInfo getDisplayInfo()
  {
    return m_displayInfo;
  }

  /**
   * Setter for display info.
   * @param displayInfo
   * @throws SAXException
   */
  public void setDisplayInfo(DisplayInfo displayInfo)
                     throws SAXException
  {
    if (m_displayInfo != null)
      TagException.duplicateChildTag(TAGNAME, "displayInfo");
    m_displayInfo = displayInfo;
  }

  /**
   * Set info to display.
   * @param displayInfo
   */
  public void setDisplayMetadata(DisplayInfo displayInfo)
  {
    m_displayInfo = displayInfo;
  }

  // Utility to track the job types and commands embedded in this job
  private final HashMap m_nestedJobTypes = new HashMap();
  private final HashMap m_commands = new HashMap();

  void registerNestedJobType(String nestedJobTypeName)
  {
    m_nestedJobTypes.put(nestedJobTypeName, nestedJobTypeName);
  }

  HashMap getNestedJobTypes()
  {
    return m_nestedJobTypes;
  }

  void registerCommand(String commandName)
  {
    m_commands.put(commandName, commandName);
  }

  HashMap getCommands()
  {
    return m_commands;
  }

  static final String OPEN_VALUES_STRING = " VALUES\n\t( ";
  static final String CLOSE_VALUES_STRING = " );\n\n";

  // Returns the (highest) job type id of the job type indicated by the
  // argument job type name. Returns null if the job type name does not exist.
  static String getJobTypeId(Connection conn,
                             String jobTypeName)
                             throws SQLException
  {
    String SQL = "SELECT job_type_id " +
                 "FROM   MGMT_JOB_TYPE_MAX_VERSIONS " +
                 "WHERE  job_type=? " +
                 "AND    major_version = (" +
                 "   SELECT MAX(major_version) " +
                 "   FROM   MGMT_JOB_TYPE_MAX_VERSIONS " +
                 "   WHERE  job_type=? " +
                 ")";

    PreparedStatement stmt = null;
    ResultSet rs = null;

    try {
      stmt =
        conn.prepareStatement(SQL);
      stmt.setString(1, jobTypeName);
      stmt.setString(2, jobTypeName);
      rs = stmt.executeQuery();
      if (!rs.next()) return null;
      return rs.getString(1);
    } finally {
      JDBCUtil.close(stmt,rs);
    }
  }

  // Utilities to get parse comma-separated values into a parameter string array
  static String[] getStrings(String commaSep, String paramName)
    throws SAXException
  {
    if (commaSep == null) return null;

    Vector vparams = new Vector();
    StringTokenizer stok = new StringTokenizer(commaSep, ",");
    while (stok.hasMoreTokens())
    {
      String s = stok.nextToken().trim();
      if (s.length() == 0)
        throw new SAXException("Cannot have empty value(s) in " +
                               paramName);
      vparams.addElement(s);
    }
    String[] params = new String[vparams.size()];
    vparams.copyInto(params);
    return params;
  }

  // Helper method to return a boolean value from an attribute value. If the
  // attribute named by paramName does not exist, return defaultValue.
  static boolean getBoolean(Attributes atts,
                            String paramName,
                            boolean defaultValue)
  {
    String s = atts.getValue(paramName);
    if (s != null)
      return new Boolean(s).booleanValue();
    return defaultValue;
  }

  // Generates PL/SQL code to ensure that commands and jobs types referenced
  // by the job type actually exist
  private void genJobTypeCheck(StringBuffer sql)
  {
    final String COMMANDS_STRING = "l_commands";
    final String JOBTYPES_STRING = "l_nested_jobtypes";
    final String STRINGARRAY_TYPE = "SMP_EMD_STRING_ARRAY";

    String[] VAR_ARRAY =
    { COMMANDS_STRING, JOBTYPES_STRING };
    String[] TYPE_ARRAY =
    { STRINGARRAY_TYPE, STRINGARRAY_TYPE };
    final String SQL = "MGMT_JOB_ENGINE.validate_job_type(";
    
    Collection valueCommands = m_commands.values();
    String[] commands = new String[valueCommands.size()];
    valueCommands.toArray(commands);
    
    Collection valueJobTypes = m_nestedJobTypes.values();
    String[] nestedJobTypes = new String[valueJobTypes.size()];
    valueJobTypes.toArray(nestedJobTypes);

    comment(sql, "CHECK TO VALIDATE REFERENCED COMMANDS/NESTED JOB TYPES", 0);
    beginPLSQLBlock(sql, VAR_ARRAY, TYPE_ARRAY, 0);
    appendArray(sql, COMMANDS_STRING, commands, 1);
    appendArray(sql, JOBTYPES_STRING, nestedJobTypes, 1);
    indent(sql, 1);
    sql.append(SQL);
    appendVariable(sql, JOB_TYPE_NAME_VAR, true);
    appendVariable(sql, COMMANDS_STRING, true);
    appendVariable(sql, JOBTYPES_STRING, false);
    sql.append(CLOSE_VALUES_STRING);
    endPLSQLBlock(sql);
   }

  // Generate output header. If echo is ECHO_OFF, output the SQL SET ECHO OFF
  // statement to suppress command echoing during loads; if ECHO_ON, output
  // SET ECHO ON.

  private void genHeader(Writer w, int echo)
    throws IOException
  {
    StringBuffer sb = new StringBuffer();

    sb.append("REM############################################################################\n");
    sb.append("REM\n");
    sb.append("REM Copyright (c) 2002, 2003, Example Corp.  All rights reserved.  \n");
    sb.append("REM\n");
    sb.append("REM\n");
    sb.append("REM PRODUCT\n");
    sb.append("REM\tOracle Enterprise Manager\n");
    sb.append("REM\n");
    sb.append("REM THIS FILE IS MACHINE GENERATED. DO NOT EDIT!\n");
    sb.append("REM\n");
    sb.append("REM JOB TYPE SQL FOR JOB TYPE: " + m_name + "\n");
    sb.append("REM\n");
    sb.append("REM#############################################################################\n\n");

    if (echo == ECHO_OFF)
    {
      sb.append("SET ECHO OFF\n\n");
      // Reduce the number of feedback messages as well.
      sb.append("SET FEEDBACK OFF\n\n");
    }
    else if (echo == ECHO_ON)
      sb.append("SET ECHO ON\n\n");

    // Turn off substitution variable replacement.
    sb.append("SET DEFINE OFF\n\n");

    // Turn off SQL prefix processing.
    sb.append("SET SQLPREFIX OFF\n\n");

    w.write(sb.toString());
    w.flush();
  }

  // Generate output footer. If echo is ECHO_ON, output the SQL SET ECHO OFF
  // statement to turn command echoing off again.

  private void genFooter(Writer w, int echo)
    throws IOException
  {
    StringBuffer sb = new StringBuffer();

    if (echo == ECHO_ON) sb.append("SET ECHO OFF\n\n");
    // Restore parameter replacement.
    sb.append("SET DEFINE ON\n\n");
    // Restore SQL prefix processing.
    sb.append("SET SQLPREFIX ON\n\n");

    w.write(sb.toString());
  }

  // Generate the prologue PL/SQL for this job type

  private void genPrologue(StringBuffer s)
  {
    String[] varNames =
    {
      JOB_TYPE_NAME_VAR + " " + "MGMT_JOB_TYPE_INFO.job_type%TYPE",
      JOB_TYPE_ID_VAR + " " + "MGMT_JOB_TYPE_INFO.job_type_id%TYPE",
      JOB_TYPE_MAJOR_VER_VAR + " " +
          "MGMT_JOB_TYPE_INFO.major_version%TYPE",
      JOB_TYPE_MINOR_VER1_VAR + " " +
          "MGMT_JOB_TYPE_INFO.minor_version1%TYPE",
      JOB_TYPE_MINOR_VER2_VAR + " " +
          "MGMT_JOB_TYPE_INFO.minor_version2%TYPE"
    };

    String SQL = "\n" +
                 "BEGIN \n" +
                 "MGMT_JOB_ENGINE.fix_flatten_steps(TRUE); \n" +
                 "MGMT_JOB_ENGINE.get_max_versions(" + JOB_TYPE_NAME_VAR +
                     ", " + JOB_TYPE_MAJOR_VER_VAR + ",\n" +
                 "                   " + JOB_TYPE_MINOR_VER1_VAR + ", " +
                     JOB_TYPE_MINOR_VER2_VAR + ", \n" +
                 "                   " + JOB_TYPE_ID_VAR + "); \n" +
                 "                         \n" +
                 JOB_TYPE_MINOR_VER2_VAR + " := " +
                 JOB_TYPE_MINOR_VER2_VAR + "+1; \n     \n" +
                 "EXCEPTION \n" +
                 "    WHEN OTHERS THEN \n" +
                 "        IF SQLCODE=MGMT_GLOBAL.INVALID_JOB_TYPE_ERR THEN " +
                 "            " + JOB_TYPE_MAJOR_VER_VAR + " := 1; \n" +
                 "            " + JOB_TYPE_MINOR_VER1_VAR + " := 0; \n" +
                 "            " + JOB_TYPE_MINOR_VER2_VAR + " := 1; \n" +
                 "        ELSE \n" +
                 "            RAISE;\n" +
                 "        END IF; \n" +
                 "END; \n\n";

    beginPLSQLBlock(s, varNames, null, 0);
    s.append("\n" + JOB_TYPE_NAME_VAR + ":= ");
    appendValue(s, m_name, false);
    s.append(";\n");
    s.append(SQL);
  }

  // Generate the epilogue PL/SQL for this job type

  private void genEpilogue(Writer w)
    throws IOException
  {
    StringBuffer s = new StringBuffer();

    comment(s, "Ensure that all existing scheduled executions use " +
               "the new jobtype version", 0);

    s.append("MGMT_JOB_ENGINE.reschedule_on_new_jobtype_ver(" +
                JOB_TYPE_ID_VAR + ");\n");

    comment(s, "Patch NLS information for backward-compatibility" ,0);

    s.append("MGMT_JOB_ENGINE.update_job_type_nls_info(" +
              JOB_TYPE_ID_VAR + ", " + JOB_TYPE_NAME_VAR + ");\n");

    endPLSQLBlock(s);
    w.write(s.toString());
  }

  /**
   * Generate SQL.
   * @param w
   * @param echo
   * @throws IOException
   */
  public void writeSQL(Writer w, int echo)
    throws IOException
  {
    if (!m_jdbcFlag) 
      genHeader(w, echo);

    final String DELSQL =
      "DELETE FROM MGMT_JOB_TYPE_INFO WHERE job_type=";
    final String TARGET_TYPES_SQL =
      "INSERT INTO MGMT_JOB_SINGLE_TARGET_TYPES(job_type_id, single_target_type) ";

    StringBuffer sql = new StringBuffer();
    sql.append("\nBEGIN \n");

    // load prologue
    genPrologue(sql);

    // genJobTypeCheck
    genJobTypeCheck(sql);

    final String SQL =
      "INSERT INTO MGMT_JOB_TYPE_INFO" +
      "(job_type, version, major_version, " +
      "minor_version1, minor_version2, " +
      "job_type_category, all_target_types, " +
      "agent_bound, single_target, " +
      "suspend_on_nocreds, " +
      "default_target_type, " +
      "restartable, " +
      "editable, " +
      "suspendable, " +
      "trusted," +
      "job_type_nlsid," +
      "job_type_default," +
      "create_text_nlsid," +
      "create_text_default," +
      "delete_text_nlsid," +
      "delete_text_default" + 
      ") ";

    final String RETURNING_SQL =
      "RETURNING job_type_id INTO " + JOB_TYPE_ID_VAR + ";\n\n";

    comment(sql, "JOBTYPE ENTRY", 0);
    sql.append(SQL);
    sql.append(OPEN_VALUES_STRING);
    appendVariable(sql, JOB_TYPE_NAME_VAR, true);
    appendValue(sql, m_metaVer, true);
    appendVariable(sql, JOB_TYPE_MAJOR_VER_VAR, true);
    appendVariable(sql, JOB_TYPE_MINOR_VER1_VAR, true);
    appendVariable(sql, JOB_TYPE_MINOR_VER2_VAR, true);
    appendValue(sql, m_category, true);
    appendValue(sql, m_allTargetTypes, true);
    appendValue(sql, m_agentBound, true);
    appendValue(sql, m_singleTargetJob, true);
    appendValue(sql, m_suspendOnNoCreds, true);
    appendValue(sql, m_defaultTargetType, true);
    appendValue(sql, m_restartable, true);
    appendValue(sql, m_editable, true);
    appendValue(sql, m_suspendable, true);
    
    appendValue(sql, m_trusted, true);
    //   m_jobTypeDisplayInfo has JobTypeDisplayInfo : set job type nls_values     
    if ( m_jobTypeDisplayInfo != null && 
         m_jobTypeDisplayInfo.getNlsValue() !=null)
    {
     appendValue(sql, m_jobTypeDisplayInfo.getNlsValue().getNlsId(), true);
     appendValue(sql, m_jobTypeDisplayInfo.getNlsValue().getNlsTextValue(), true);
    }
    else
    {
      appendValue(sql, null, true);
      appendValue(sql, null, true);
    }
    
    // Add display info for create and delete instructions 
 
    if (m_displayInfo != null && 
        m_displayInfo.getCreateInstructionText() != null && 
        m_displayInfo.getCreateInstructionText().getNlsValue() != null)
    {
      appendValue(sql, 
                  m_displayInfo.getCreateInstructionText().getNlsValue().getNlsId(), true);
      appendValue(sql, 
                  m_displayInfo.getCreateInstructionText().getNlsValue().getNlsTextValue(), true);
    }
    else
    {
      appendValue(sql, null, true);
      appendValue(sql, null, true);
    }

    if (m_displayInfo != null && 
        m_displayInfo.getDeleteInstructionText() != null && 
        m_displayInfo.getDeleteInstructionText().getNlsValue() != null)
    {
      appendValue(sql, 
                  m_displayInfo.getDeleteInstructionText().getNlsValue().getNlsId(), true);            
      appendValue(sql, 
                  m_displayInfo.getDeleteInstructionText().getNlsValue().getNlsTextValue(), false);
    }
    else
    {
      appendValue(sql, null, true);
      appendValue(sql, null, false);
    }
   
    sql.append(")\n");
    sql.append(RETURNING_SQL);
    if (m_allTargetTypes)
    {
      sql.append("MGMT_JOB_ENGINE.insert_host_cred_target_types(");
      sql.append(JOB_TYPE_ID_VAR);
      sql.append(");\n\n");
    }
    else if (m_targetTypes != null)
    {
      for (int i = 0; i < m_targetTypes.length; i++)
      {
        sql.append(TARGET_TYPES_SQL);
        sql.append(OPEN_VALUES_STRING);
        appendVariable(sql, JOB_TYPE_ID_VAR, true);
        appendValue(sql, m_targetTypes[i], false);
        sql.append(CLOSE_VALUES_STRING);
      }
      sql.append("MGMT_JOB_ENGINE.insert_cluster_target_types(");
      sql.append(JOB_TYPE_ID_VAR);
      sql.append(");\n\n");
    }

    w.write(sql.toString());

    m_initialStepSet.writeSQL(w);
    if (m_securityInfo != null)
      m_securityInfo.writeSQL(w);
    if (m_lockInfo != null)
      m_lockInfo.writeSQL(w);
    if (m_displayInfo != null)
      m_displayInfo.writeSQL(w);
    if (m_callbackList != null)
      m_callbackList.writeSQL(w);

    genEpilogue(w);

    // close the outer block

    w.write("MGMT_JOB_ENGINE.fix_flatten_steps(FALSE); \n");
    w.write("EXCEPTION \n");
    w.write("    WHEN OTHERS THEN \n");
    w.write("        MGMT_JOB_ENGINE.fix_flatten_steps(FALSE); \n");
    w.write("        RAISE; \n");
    w.write("END; \n");
    if (!m_jdbcFlag) 
      w.write("/\n");

    if (!m_jdbcFlag) {
      w.write("COMMIT;\n"); 
      genFooter(w, echo);
    }
  }
  
  /**
   * Generate XML.
   * @param pw
   */
  public void printXml(XmlPrintWriter pw)
  {
    pw.printIndent();
    pw.print('<');
    pw.print(TAGNAME);
    pw.printAttr(ATTR_VER, m_metaVer);
    pw.printAttr(ATTR_NAME, m_name);
    pw.printAttr(ATTR_AGENTBOUND, m_agentBound ? "true" : "false");
    pw.printAttr(ATTR_SINGLETARGET, m_singleTargetJob ? "true" : "false");

    if (m_defaultTargetType != null)
      pw.printAttr(ATTR_DEFAULT_TTYPE, m_defaultTargetType);

    if (m_targetTypes != null)
    {
      String targetTypesStr = m_targetTypes[0];
      for (int i = 1; i < m_targetTypes.length; i++)
        targetTypesStr += "," + m_targetTypes[i];
      pw.printAttr(ATTR_TARGETTYPES, targetTypesStr);
    }

    pw.println('>');

    if (m_paramInfo != null)
    {
      pw.indentIn();
      pw.printXml(m_paramInfo);
      pw.indentOut();
    }
    if (m_lockInfo != null)
    {
      pw.indentIn();
      pw.printXml(m_lockInfo);
      pw.indentOut();
    }

    pw.indentIn();
    pw.printXml(m_initialStepSet);
    pw.indentOut();

    pw.printIndent();
    if (m_displayInfo != null)
    {
      m_displayInfo.printXml(pw);  //displayInfo is optional
    }
    pw.endTag(TAGNAME);
  }

  // Utility to append a variable to the argument SQL
  private static final Object dobj = new Object();

  static void appendVariable(StringBuffer s,
                             String varName,
                             Object var,
                             boolean addComma)
  {
    if (var == null)
      s.append("null");
    else
      s.append(varName);
    if (addComma)
      s.append(", ");
  }

  static void appendVariable(StringBuffer s,
                             String varName,
                             boolean addComma)
  {
    appendVariable(s, varName, dobj, addComma);
  }

  // Utility to escape SQL strings
  public static String escapeChars(String inString)
  {
    final String DELIM_STRING = "'@";
    StringTokenizer st = new StringTokenizer(inString, DELIM_STRING, true);
    StringBuffer sb = new StringBuffer();
    while (st.hasMoreTokens())
    {
      String t = st.nextToken();
      if (t.length() == 1 && DELIM_STRING.indexOf(t) >= 0)
      {
        if (t.equals("'"))
          sb.append("''");
        else {
          sb.append("' || CHR(ASCII('");
          sb.append(t);
          sb.append("')) || '");
        }
      }
      else
        sb.append(t);
    }
    return sb.toString();
  }

  // Utility to append a value to the argument SQL
  static void appendValue(StringBuffer s, String v, boolean addComma)
  {
    if (v == null)
      s.append("null");
    else
    {
      s.append("'");
      s.append(escapeChars(v));
      s.append("'");
    }
    if (addComma)
      s.append(", ");
  }

  // Utility to append an integer to the argument SQL
  static void appendValue(StringBuffer s, int i, boolean addComma)
  {
    s.append(new Integer(i).toString());
    if (addComma)
      s.append(", ");
  }

  // Utility to append a boolean (as 1 or 0) to the argument SQL
  static void appendValue(StringBuffer s, boolean b, boolean addComma)
  {
    s.append(b ? new String("1") : new String("0"));
    if (addComma)
      s.append(", ");
  }

  // Utility to append a number of blanks to a StringBuffer
  static void indent(StringBuffer s, int level)
  {
    for (int i = 0; i < level; i++)
      s.append("    ");
  }

  static void beginPLSQLBlock(StringBuffer s,
                              String[] vars,
                              String[] types,
                              int indentLevel)
  {
    if (indentLevel > 0)
      indent(s, indentLevel);
    s.append("BEGIN\nDECLARE\n");
    if (vars != null && vars.length > 0)
    {
      for (int i = 0; i < vars.length; i++)
      {
        indent(s, indentLevel + 1);
        s.append(vars[i]);
        if (types != null && types[i] != null)
        {
          s.append(" ");
          s.append(types[i]);
          s.append(" := ");
          s.append(types[i]);
          s.append("();\n");
        }
        else
          s.append(";\n");
      }
    }
    s.append("BEGIN\n");
  }

  static void endPLSQLBlock(StringBuffer s)
  {
    endPLSQLBlock(s, false);
  }

  static void endPLSQLBlock(StringBuffer s, boolean outerBlock)
  {
    if (!m_jdbcFlag && outerBlock)
      s.append("\nEND;\nEND;\n/\n\n");
    else
      s.append("\nEND;\nEND;\n\n\n");
  }

  // Utility to append an array to the argument SQL
  static void appendArray(StringBuffer s, String var, String[] values, int indentLevel)
  {
    if (values == null || values.length == 0) return;
    s.append("\n");
    indent(s, indentLevel);
    s.append(var);
    s.append(".trim(");
    s.append(var);
    s.append(".count);\n");
    s.append("\n");
    indent(s, indentLevel);
    s.append(var);
    s.append(".extend(");
    s.append(values.length);
    s.append(");\n");

    for (int i = 0; i < values.length; i++)
    {
      indent(s, indentLevel);
      s.append(var);
      s.append("(");
      s.append(i + 1);
      s.append(") := ");
      appendValue(s, values[i], false);
      s.append(";\n");
    }
  }

  // Utility to append an array to the argument SQL
  static void appendArray(StringBuffer s, String var, int[] values, int indentLevel)
  {
    if (values == null || values.length == 0) return;
    s.append("\n");
    indent(s, indentLevel);
    s.append(var);
    s.append(".trim(");
    s.append(var);
    s.append(".count);\n");
    s.append("\n");
    indent(s, indentLevel);
    s.append(var);
    s.append(".extend(");
    s.append(values.length);
    s.append(");\n");

    for (int i = 0; i < values.length; i++)
    {
      indent(s, indentLevel);
      s.append(var);
      s.append("(");
      s.append(i + 1);
      s.append(") := ");
      appendValue(s, values[i], false);
      s.append(";\n");
    }
  }

  // Utility to append a SQL comment line to the argument SQL
  static void comment(StringBuffer s,
                      String c,
                      int indentLevel)
  {
    if (m_jdbcFlag)
    { // no comments in JDBC mode
      return ;
    }

    if (indentLevel > 0)
      indent(s, indentLevel);
    s.append("-- ");
    s.append(c);
    s.append("\n");
  }
}
