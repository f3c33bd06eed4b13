package oracle.sysman.eml.ecm.compliance;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sch.TimeZoneInfo;
import oracle.sysman.emSDK.schl.ScheduleSegmentBean;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This is a backing bean for the Compliance Schedule Evaluation page.
 * The bean gets the job related data from EM repository
 */
public class ScheduleComplianceJspBean
{
  /**
   * The CCAT logger
   */
  private static Category logger = 
            Category.getInstance(ScheduleComplianceJspBean.class.getName());
  /**
   * The locale
   */
  private Locale m_locale = null;

  /**
   * The context path of the console
   */
  private String m_contextPath = null;

  /**
   * The name of the job
   */
  private String m_ceJobName = null;
  
  /**
   * The type of the target for the job
   */
  private String m_ceTargetType = null;

  /**
   * The displayable type of the target for the job
   */
  private String m_ceDTargetType = null;
  
  /**
   * The description of the job
   */
  private String m_ceDesc = null;
  
  /**
   * The name of the Compliance Standard to evaluate
   */
  private String m_ceStandardName = null;

  /**
   * The GUID of the Compliance Standard for the job
   */
  private String m_ceStandardGuid = null;

  /**
   * The execution ID
   */
  private String m_execId = null;

  /**
   * The job ID
   */
  private String m_jobId = null;

  /**
   * The return URL for the schedule evaluation page
   */
  private String m_returnUrl = null;

  /**
   * Set true if the page is in an Edit state
   */
  private boolean m_renderEdit = false;

  /**
   * Set true if the page is in an OK, normal render state
   */
  private boolean m_renderOK = true;

  /**
   * The schedule data used to edit a job
   */
  private Schedule m_schedule = new Schedule();

  /**
   * The targets assigned to the job
   */
  private String[] m_targetNamesList = null;
    
  /**
   * The target types assigned to the job
   */
  private String[] m_targetTypesList = null;
  
  /**
   * The schedule segment bean
   */
  private ScheduleSegmentBean m_scheduleBean = null;
  
  /**
   * Constructor
   * 
   * @param locale the locale 
   */
  public ScheduleComplianceJspBean(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Gets the locale
   * 
   * @return the locale 
   */
  public Locale getLocale()
  {
    return m_locale;
  }
  
  /**
   * Gets the page title
   * 
   * @return the page title
   */
  public String getTitle()
  {
    // The title pattern takes the standard name as argument {0}; a null name formats as the text
    // "null".
    ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), getLocale());
    String title = null;
    if (getRenderEdit())
      title = rb.getString("PAGE_TITLE_EDIT_SCHEDULE_EVALUATION");
    else
      title = rb.getString("PAGE_TITLE_SCHEDULE_EVALUATION");

    MessageFormat mf = new MessageFormat(title);
    String[] s = {m_ceStandardName};

    String msg = mf.format(s);
    return msg;
  }

  /**
   * Gets the standard name
   * 
   * @return the standard name
   */
  public String getStandardName()
  {
    return m_ceStandardName;
  }
  
  /**
   * Sets the standard name
   * 
   * @param name
   */
  public void setStandardName(String name)
  {
    m_ceStandardName = name;
  }
 
  /**
   * Gets the return URL
   * 
   * @return the return URL
   */
  public String getReturnURL()
  {
    return m_returnUrl;
  }
 
  /**
   * Sets the return URL
   * 
   * @param url
   */
  public void setReturnURL(String url)
  {
    m_returnUrl = url;
  }
 
  /**
   * Gets the standard GUID
   * 
   * @return the standard GUID
   */
  public String getStandardGuid()
  {
    return m_ceStandardGuid;
  }
 
  /**
   * Sets the standard GUID
   * 
   * @param guid
   */
  public void setStandardGuid(String guid)
  {
	m_ceStandardGuid = guid;
  }

  /**
   * Gets the execution ID
   * 
   * @return the execution ID
   */
  public String getExecId()
  {
    return m_execId;
  }

  /**
   * Sets the execution ID
   * 
   * @param eid
   */
  public void setExecId(String eid)
  {
    m_execId = eid;
  }
  
  /**
   * Gets the job ID
   * 
   * @return the job ID
   */
  public String getJobId()
  {
    return m_jobId;
  }

  /**
   * Sets the job ID
   * 
   * @param jid
   */
  public void setJobId(String jid)
  {
    m_jobId = jid;
  }

  /**
   * Gets the job name
   * 
   * @return the job name
   */
  public String getJobName()
  {
    // Create a default job name
    if ((m_ceJobName == null) && (m_renderOK))
    {
      // Only a page in the OK state gets a generated name; in the edit state the name comes from
      // the stored job and stays null until initialize runs.
      m_ceJobName = initJobName();
    }
      
    return m_ceJobName;
  }

  /**
   * Sets the job name
   * 
   * @param jName
   */
  public void setJobName(String jName)
  {
    m_ceJobName = jName;
  }

  /**
   * Gets the target type
   * 
   * @return the target type
   */
  public String getTargetType()
  {
    // Default target type is Host
    if (m_ceTargetType == null)
      m_ceTargetType = "host";
      
    return m_ceTargetType;
  }

  /**
   * Sets the target type
   * 
   * @param type
   */
  public void setTargetType(String type)
  {
    m_ceTargetType = type;
  }

  /**
   * Gets the displayable target type
   * 
   * @return the displayable target type
   */
  public String getDisplayTargetType()
  {
    // Only the host target type gets a default display type
    if ((m_ceDTargetType == null) && (getTargetType().equals("host")))
      m_ceDTargetType = "Host";
      
    return m_ceDTargetType;
  }

  /**
   * Sets the displayable target type
   * 
   * @param dTargetType
   */
  public void setDisplayTargetType(String dTargetType)
  {
    m_ceDTargetType = dTargetType;
  }

  /**
   * Gets the job description
   * 
   * @return the job description
   */
  public String getDesc()
  {
    return m_ceDesc;
  }
    
  /**
   * Sets the job description
   * 
   * @param desc
   */
  public void setDesc(String desc)
  {
    // A null description is replaced by the localized default job text, so the stored description
    // is never null after this setter.
    if (desc == null)
    { 
      ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), getLocale());
      desc = rb.getString("CE_JOB");
    }
    m_ceDesc = desc;    
  }
  
        
  /**
   * Gets the rendering OK state
   * 
   * @return rendering OK state
   */
  public boolean getRenderOK()
  {
    return m_renderOK;
  }
  
  /**
   * Sets the rendering OK state
   * 
   * @param isOK
   */
  public void setRenderOK(boolean isOK)
  {
    // The OK and edit flags are always kept as opposites; set either one through these setters,
    // never the field alone.
    m_renderOK = isOK;
    m_renderEdit = !isOK;
  }

  /**
   * Gets the rendering edit state
   * 
   * @return rendering edit state
   */
  public boolean getRenderEdit()
  {
    return m_renderEdit;
  }
  
  /**
   * Sets the rendering edit state
   * 
   * @param isEdit
   */
  public void setRenderEdit(boolean isEdit)
  {
    // Keeps the edit flag and the OK flag mutually exclusive, mirroring setRenderOK.
    m_renderEdit = isEdit;
    m_renderOK = !isEdit;
  }

  /**
   * Gets the schedule
   * 
   * @return the job schedule
   */
  public Schedule getSchedule()
  {
    return m_schedule;
  }
  
  /**
   * Sets the schedule
   * 
   * @param sched the schedule
   */
  public void setSchedule(Schedule sched)
  {
    m_schedule = sched;
  }
  
  /**
   * Gets the target names associated with the job
   * 
   * @return the target names
   */
  public String[] getTargetNames()
  {
    return m_targetNamesList;
  }

  /**
   * Sets the target names associated with the job
   * 
   * @param tNames the target names
   */
  public void setTargetNames(String[] tNames)
  {
    m_targetNamesList = tNames;
  }
    
  /**
   * Gets the target types associated with the job
   * 
   * @return the target types
   */
  public String[] getTargetTypes()
  {
    return m_targetTypesList;
  }

  /**
   * Sets the target types associated with the job
   * 
   * @param tTypes the target types
   */
  public void setTargetTypes(String[] tTypes)
  {
    m_targetTypesList = tTypes;
  }

  /**
  * Gets the values for all parameters.
  *
  */
  public Hashtable populateJobData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Hashtable errors = new Hashtable();
    
    // The connection service is looked up per call from the servlet context rather than cached in
    // the bean.
    ConnectionService connSrv = (ConnectionService)
        ServiceUtil.getService(context, ConnectionService.class.getName());

    // Do any special processing to populate the edit page here
    errors = this.initialize(pageInfo, connSrv);
     
    return errors;
  }

  /**
   * Sets the schedule segment bean
   * 
   * @param sb the schedule segment bean
   */
  public void setSegmentBean(ScheduleSegmentBean sb)
  {
    m_scheduleBean = sb;
  }
  
  /**
   * Gets the schedule segment bean
   * 
   * @return the schedule segment bean
   */
  public ScheduleSegmentBean getSegmentBean()
  {
    return m_scheduleBean;
  }
  
  /**
   * Sets targets related data
   * 
   * @param param the job parameters
   */
  public void setTargets(Parameter[] param)
  {
    // Only the "all_targets" and "all_target_types" parameters are kept; a later duplicate of
    // either replaces the earlier array, and if one is absent its list keeps its previous value.
    for (int i=0; i<param.length; i++)
    {
      if (param[i].getName().equals("all_targets"))
        m_targetNamesList = (String[]) param[i].getVectorValues();
      else if (param[i].getName().equals("all_target_types"))
        m_targetTypesList = (String[]) param[i].getVectorValues();
    }
  }
  
  /*
   * Generate a default job name
   */
  private String initJobName()
  {
    // The generated name is the standard name, a blank and the formatted date, capped at 64
    // characters.
    int maxJobNameLen = 64;
    String standard = this.getStandardName();
    // Throws if no standard name has been set, since the default name is built from it.
    int standardLen = standard.length();
    String blank = " ";
    int blankLen = blank.length();

    // Get the current date
    Date date = new Date();
    String ccatDate = NLSUtil.getFormattedDate(m_locale, date, 2);
    int dateLen = ccatDate.length();

    // When too long the standard name is cut and marked with "*". With a 20-character date the
    // name keeps 64 - (1 + 20 + 1) = 42 characters, plus "*", blank and date, giving exactly 64.
    if ((standardLen + blankLen + dateLen) > maxJobNameLen)
    {
      // If the date alone is close to 64 characters this length goes negative and substring
      // throws.
      int substrLen = maxJobNameLen - (blankLen + dateLen + 1);
      standard = standard.substring(0, substrLen) + "*";
    }
    
    standard = standard + blank + ccatDate;
    return standard;
  }

  /*
    * Gets basic information for an existing job. This information 
    * provides context for the job editor 
    */
  public Hashtable initialize(PageInfo pageInfo, 
                              ConnectionService connSrv)
  {
    Hashtable errors = null;
    OracleCallableStatement stmt = null;
    Connection conn = null;

    // The bind order is job id, then name, description, parameter list and schedule; the reads
    // after execute depend on this order.
    String sql =
      "begin " +
        "mgmt_config_std.get_job_info(" +
          "p_job_id => ?, " +
          "p_eval_name_out => ?, " +
          "p_description_out => ?, " +
          "p_params_out => ?, " +
          "p_schedule_out => ?" + 
        "); " +
      "end;" ;
    try
    {
      conn = connSrv.getConnection(pageInfo.getServletRequest());
      stmt = (OracleCallableStatement) conn.prepareCall(sql);

      // Set the query bind variables, then execute      
      int bindIndex = 0;
      // Bind positions are 1-based, so the pre-increment makes the job id position 1.
      stmt.setString(++bindIndex, m_jobId);

      stmt.registerOutParameter(++bindIndex, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(++bindIndex, java.sql.Types.VARCHAR);
      stmt.registerOutParameter(++bindIndex, OracleTypes.ARRAY, "MGMT_JOB_PARAM_LIST");
      stmt.registerOutParameter(++bindIndex, OracleTypes.STRUCT, "MGMT_JOB_SCHEDULE_RECORD");
      stmt.execute();

      // The out parameters start after the job id bind
      int index = 1;
      m_ceJobName = stmt.getString(++index);
      m_ceDesc = stmt.getString(++index);
      // The targets must be extracted before the schedule because the shared index advances with
      // each read.
      Parameter[] params = extractParams(stmt, ++index);
      setTargets(params);
      Schedule s = JobEngine.extractSchedule(stmt, ++index);
      setSchedule(s);
    }
    catch (SQLException e)
    {
      // Any failure leaves earlier fields partly updated and returns a map whose "mainText" holds
      // the message; a null return means success.
      String msg = e.getMessage();
      if (errors == null)
        errors = new Hashtable();
      errors.put("mainText", msg);
      ComplianceJspUtil.logException(e, logger);
    }
    catch (Exception e)
    {
      if (errors == null)
        errors = new Hashtable();
      errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
      ComplianceJspUtil.logException(e, logger);
    }
    finally
    {
      // Closed in finally so the connection is returned even when the call fails.
      JDBCUtil.close(conn, stmt);
    }

    return errors;
  }

  /**
   * This allows the SelectOneChoice component to display a single, valid
   * timezone in the case when another timezone was set for the 
   * Schedule label.
   * 
   * @param scheduleSegmentBean
   */
  public void setTimeZoneList(ScheduleSegmentBean scheduleSegmentBean)
  {
    // Lets the time zone option field work without using the complete list of time zones
    List tzList = new ArrayList();

    TimeZoneInfo selectedTz = scheduleSegmentBean.getSelectedTimezone();
    // Only a selected time zone whose type is not 1 is offered; otherwise the segment bean's list
    // is left untouched.
    if (selectedTz != null && selectedTz.getTimezoneType() != 1)
    {
      tzList.add(selectedTz);
    }
    if (tzList.size() > 0) {

      TimeZoneInfo[] tzInfo = new TimeZoneInfo[tzList.size()];
      tzInfo = (TimeZoneInfo[])((TimeZoneInfo[])tzList.toArray(tzInfo));
      scheduleSegmentBean.setTimezoneList(tzInfo);
    }  
  }

  /*
   * extracts the 'ARRAY of STRUCT of (ARRAY of String)' to Parameter[]
   */
  private static Parameter[] extractParams(OracleCallableStatement stmt, int index)
      throws SQLException
  {
    // Each element is a struct of name, numeric type, scalar value and string array; the type code
    // picks which value field is used.
    ARRAY array = stmt.getARRAY(index);
    Object[] paramArray = (Object[]) array.getArray();
    Parameter[] p = new Parameter[paramArray.length];
    for (int i = 0; i < p.length; i++)
    {
      STRUCT struct = (STRUCT) paramArray[i];
      Object[] fields = struct.getAttributes();
      String paramName = (String) fields[0];
      BigDecimal bd = (BigDecimal) fields[1];
      int paramType = bd.intValue();

      //paramType=1 which is scalar and type =0 is vector and type 2 is NULL Param
      if (paramType == 1)
      {
        String scalarValue = (String) fields[2];
        p[i] = new Parameter(paramName, scalarValue);
      }
      else if (paramType == 0)
      {
        ARRAY vectorParamsArray = (ARRAY) fields[3];
        Object[] vectorParamObjs = (Object[]) vectorParamsArray.getArray();
        String[] vectorParams = new String[vectorParamObjs.length];
        for (int j = 0; j < vectorParamObjs.length; j++)
        {
          vectorParams[j] = (String) vectorParamObjs[j];
        }

        p[i] = new Parameter(paramName, vectorParams);
      }
      else if (paramType == 2)
      {
        p[i] = new Parameter(paramName);
      }
    }
    return p;
  }

  /**
   * Checks the Operator through Privileges for the individual targets
   * 
   * @param pageInfo the page info
   */
  public Hashtable checkOPERPrivs(PageInfo pageInfo)
  {
    Hashtable errors = new Hashtable();
    String[] names = getTargetNames();
    String[] types = getTargetTypes();
    // Assumes the names and types arrays are set, parallel and of equal length; a null names array
    // throws here.
    for (int i = 0; i < names.length; i++)
    {
      boolean hasPriv = hasOperatorPriv(pageInfo, names[i], types[i]);
      if (!hasPriv)
      {
        ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class
            .getName(), getLocale());
        String msghdr = rb.getString("ERRHDR_INSUFFPRIVS");
        String errMsg = rb.getString("ERR_INSUFFPRIVS");
        MessageFormat mf = new MessageFormat(errMsg);
        String[] s =
        { m_ceJobName };
        String msg = mf.format(s);
        errors.put("msgType", "info");
        errors.put("titleText", msghdr);
        errors.put("mainText", msg);
        // Stops at the first target lacking the privilege, so only one message is reported; an
        // empty map means every target passed.
        break;
      }
    }

    return errors;
  }

  /**
   * Gets the Operator through privileges for a single target
   * 
   * @param pageInfo the page info
   * @param targetName the target name
   * @param targetType the target type
   */
  private static boolean hasOperatorPriv(PageInfo pageInfo, String targetName,
                                         String targetType)
  {
    boolean hasPriv = false;
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
        context, ConnectionService.class.getName());

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    try
    {
      String query = 
        "begin "
        + "? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),mgmt_user.OPERATOR_TARGET,?,?); "
        + "end; ";
      conn = (OracleConnection) connSrv.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall(query);

      stmt.clearParameters();
      // Set the query bind variables, then execute
      stmt.registerOutParameter(1, java.sql.Types.NUMERIC);
      stmt.setString(2, targetName);
      stmt.setString(3, targetType);
      stmt.execute();

      // The PL/SQL function returns 0 for no privilege and any other number for granted.
      int rs = stmt.getInt(1);

      if (rs == 0)
        hasPriv = false;
      else
        hasPriv = true;
    }
    catch (SQLException e)
    {
      // A database error is logged and counts as no privilege.
      ComplianceJspUtil.logException(e, logger);
      return hasPriv;
    }
    finally
    {
      JDBCUtil.close(conn, stmt);
    }
    return hasPriv;
  }

}
