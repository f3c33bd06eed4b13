/*
 * Builds and edits the state of one task inside a multi-task job. initialize picks one of two
 * paths: a single-target path that reads task metadata through MultiTaskJobBean, or a
 * single-execution path that calls a stored procedure which also returns target types and, when
 * editing, the task's targets. Both paths create the GeneralBean, ParametersBean and
 * CredentialsBean, and cache the fetched TaskMetadata in the map held by TaskInfo, keyed by job
 * type and target type. changeTargetType rebuilds the parameter and credential beans for a new
 * target type, and saveTask validates the beans and writes a new CustomJobTask into the TaskNode
 * held by TaskInfo. setTaskInfo must be called before initialize, and the locale and MS Compliance
 * settings only affect beans built after they are set.
 */
package oracle.sysman.eml.jobs.create;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.job.dtd.CredSet;
import oracle.sysman.emSDK.job.dtd.CredSetColumn;
import oracle.sysman.emSDK.job.dtd.OverrideCreds;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersMetadata;
import oracle.sysman.emSDK.jobtype.CustomJobTask;
import oracle.sysman.emSDK.jobtype.Task;
import oracle.sysman.emSDK.jobtype.TaskCondition;
import oracle.sysman.emSDK.jobtype.TaskNode;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * TaskBean is a JavaBean sub-class that encapsulates the state of a Job task.
 *
 */
public class TaskBean
{
  /**
   * Created in initialize and null until then; changeTargetType, saveTask and getTaskMetadata all
   * dereference it, so initialize must run first.
   */
  private GeneralBean     m_generalBean;
  /**
   * Either reused from TaskInfo, keeping values already entered, or built fresh from the
   * parameters metadata; changeTargetType always replaces it with a fresh one.
   */
  private ParametersBean  m_parametersBean;
  /**
   * Built from the credential source of the task metadata; replaced whenever the target type
   * changes.
   */
  private CredentialsBean m_credentialsBean;
  private FlagsBean       m_flagsBean;
  /**
   * Job type of the task; taken from TaskInfo, or from the existing task when TaskInfo gives no
   * job type.
   */
  private String          m_type;

  private String          m_username;

  /**
   * Becomes true only when TaskInfo supplies no job type, which means an existing TaskNode is
   * being edited; saveTask then replaces the task inside that node instead of creating a new node.
   */
  private boolean         m_isEdit          = false;

  //Used by MS Compliance jobs
  private int             m_msNumKeyColumns = 0;
  /**
   * The key column count and the key column array are stored separately and passed on exactly as
   * given, without checking that the count matches the array length.
   */
  private String[]        m_msKeyColumns    = null;
  /**
   * Defaults to 1 when setMSPolicyType is never called; like the other MS fields it is only
   * forwarded to ParametersBean.setTargetProperties.
   */
  private int             m_msPolicyType    = 1;
  private String[]        m_msViolCtxtColumns;
  /**
   * Used for every resource bundle lookup, SQL error message and target property built here;
   * ResourceBundle.getBundle throws NullPointerException on a null locale, so setLocale should run
   * before initialize.
   */
  private Locale          m_locale;
  /**
   * Supplies the job type, target type, flags, existing TaskNode, shared metadata cache, parent
   * task name and the names of the job's other tasks.
   */
  private TaskInfo        m_taskInfo;

  /**
   * Constructs a new TaskBean - requires a username (to retrieve credential
   * information later on)
   */
  TaskBean(String username)
  {
    // Only the username is set here; TaskInfo and locale must be set through their setters before
    // initialize.
    m_username = username;
  }

  /**
   * Returns the GeneralBean for this TaskBean
   */
  public GeneralBean getGeneralBean()
  {
    return m_generalBean;
  }

  /**
   * Returns the ParametersBean for this TaskBean
   */
  public ParametersBean getParametersBean()
  {
    return m_parametersBean;
  }

  /**
   * Returns the CredentialsBean for this TaskBean
   */
  public CredentialsBean getCredentialsBean()
  {
    return m_credentialsBean;
  }

  /**
   * Sets the CredentialsBean for this TaskBean
   */
  public void setCredentialsBean(CredentialsBean credBean)
  {
    m_credentialsBean = credBean;
  }

  /**
   * This method returns the FlagsBean for this TaskBean
   */
  public FlagsBean getFlagsBean()
  {
    return m_flagsBean;
  }

  /**
   * Sets the FlagsBean for this TaskBean.
   */
  public void setFlagsBean(FlagsBean flagsBean)
  {
    m_flagsBean = flagsBean;
  }

  /**
   * Returns the type of the task.
   */
  public String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    m_type = type;
  }

  /**
   * Returns the username of the owner of this task
   */
  public String getUsername()
  {
    return m_username;
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  /**
   * Stored for the next ParametersBean build; beans already built keep their old target
   * properties.
   */
  public void setMSKeyColumns(int numKeyColumns, String[] keyColumns)
  {
    m_msNumKeyColumns = numKeyColumns;
    m_msKeyColumns = keyColumns;
  }

  public void setMSPolicyType(int msPolicyType)
  {
    m_msPolicyType = msPolicyType;
  }

  public void setMSViolCtxtColumns(String[] msViolCtxtColumns)
  {
    m_msViolCtxtColumns = msViolCtxtColumns;
  }

  /**
   * Returns the TaskInfo for this TaskBean.
   */
  public TaskInfo getTaskInfo()
  {
    return m_taskInfo;
  }

  public void setTaskInfo(TaskInfo taskInfo)
  {
    m_taskInfo = taskInfo;
  }

  /**
   * Initializes this TaskBean with the required data. The Connection is used to
   * obtain the task metadata from the database. The information passed in
   * TaskInfo is used to initialize this Task Bean.
   */
  public List initialize(Connection conn)
  {
    List errors = null;

    // The flags bean from TaskInfo is shared by every bean that initialize builds.
    m_flagsBean = m_taskInfo.getFlagsBean();
    boolean isSingleTarget = m_taskInfo.isSingleTarget();
    // Single-target tasks take their target type from TaskInfo; single-execution tasks let the
    // user choose a target type, so they need the extra lookup in the database.
    if (isSingleTarget)
    {
      errors = initializeSingleTargetTask(conn);
    }
    else
    {
      errors = initializeSingleExecutionTask(conn);
    }

    return errors;
  }

  /**
   * Finds the metadata for the job type and target type in the shared cache or, on a miss, in the
   * database, then builds the three beans and fills them from the existing task when editing.
   * Returns null on success, or a one-element list holding the SQL error message.
   */
  private List initializeSingleTargetTask(Connection conn)
  {
    List errors = null;
    m_type = m_taskInfo.getJobType();
    String targetType = m_taskInfo.getTargetType();
    TaskNode taskNode = null;
    // A null job type in TaskInfo marks edit mode; the type then comes from the task already held
    // in the TaskNode.
    if (m_type == null)
    {
      taskNode = m_taskInfo.getTaskNode();
      Task task = taskNode.getTask();
      m_isEdit = true;
      m_type = task.getJobType();
    }

    String taskMetadataKey = JobUtil.getTaskMetadataKey(m_type, targetType);

    Map taskMetadataMap = m_taskInfo.getTaskMetadataMap();
    TaskMetadata taskMetadata = (TaskMetadata) taskMetadataMap
        .get(taskMetadataKey);
    ParametersMetadata parametersMetadata = null;
    CredentialSource[] credentialSource = null;
    TargetProperty[] targetProperty = null;
    try
    {
      boolean bMetadataExists = false;
      // Cache miss: the metadata is read from the database and is cached at the end of this
      // method, only after all beans were built.
      if (taskMetadata == null)
      {
        taskMetadata = getSingleTargetTaskInfo(conn);
        parametersMetadata = taskMetadata.getParametersMetadata();
        credentialSource = taskMetadata.getCredentialSource();
        targetProperty = taskMetadata.getTargetProperty();
      }
      else
      {
        parametersMetadata = taskMetadata.getParametersMetadata();
        credentialSource = taskMetadata.getCredentialSource();
        targetProperty = taskMetadata.getTargetProperty();
        // Only metadata reused from the cache has its credential source cleaned before building
        // the CredentialsBean; freshly fetched metadata is used as read.
        CredentialsBean.cleanupCredentialSource(credentialSource);
        bMetadataExists = true;
      }

      m_generalBean = new GeneralBean(m_flagsBean);
      m_generalBean.setIsTask(true);

      m_generalBean.setIsAbortTask(m_taskInfo.isAbortTask());

      m_generalBean.setType(m_type);
      m_generalBean.setSelectedTargetType(targetType);
      m_generalBean.setDependsOnTasks(m_taskInfo.getDependsOnTasks());

      // A ParametersBean kept in TaskInfo is reused as is, so populateData and the target
      // properties are applied only to a newly built bean.
      m_parametersBean = m_taskInfo.getParametersBean();
      if (m_parametersBean == null)
      {
        m_parametersBean = new ParametersBean(m_flagsBean);
        m_parametersBean.populateData(parametersMetadata, m_type, targetType);
        initializeTaskParametersBean(m_parametersBean, m_taskInfo);
        // Target properties are added when the metadata has no parameter URI source, or when that
        // source asks for target properties to be shown; null metadata adds none.
        if ((parametersMetadata != null)
            && ((parametersMetadata.getParameterUriSource() == null) || (parametersMetadata
                .getParameterUriSource().getShowTargetProperties())))
        {
          m_parametersBean.setTargetProperties(targetProperty, m_locale,
              m_msNumKeyColumns, m_msKeyColumns, m_msPolicyType,
              m_msViolCtxtColumns);
        }
      }

      m_credentialsBean = new CredentialsBean(credentialSource);
      m_credentialsBean.setTargetType(targetType);
      m_credentialsBean.setJobOwner(m_taskInfo.getJobOwner());

      if (m_isEdit)
      {
        // Copies the existing task's name, condition, parameters and credentials into the beans
        // just built.
        initializeTaskData();
      }

      // Skipped on SQLException, because the exception jumps past this step, so failed lookups are
      // never cached.
      if (!bMetadataExists)
      {
        taskMetadataMap.put(taskMetadataKey, taskMetadata);
      }
    }
    catch (SQLException e)
    {
      ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);

      String error = JobUtil.getSQLExceptionMessage(e, m_locale);
      // errors is always null here, so the returned list holds exactly this one message.
      if (errors == null)
      {
        errors = new ArrayList();
      }
      errors.add(error);
    }
    return errors;
  }

  /**
   * Wraps a single request in a one-element array for MultiTaskJobBean.initializeMetadataArray and
   * returns the first element of the array it gives back.
   */
  private TaskMetadata getSingleTargetTaskInfo(Connection conn)
      throws SQLException
  {
    TaskMetadata taskMetadata = new TaskMetadata();
    taskMetadata.setJobType(m_type);
    taskMetadata.setTargetType(m_taskInfo.getTargetType());

    TaskMetadata[] taskMetadataArr =
    { taskMetadata };
    taskMetadataArr = MultiTaskJobBean.initializeMetadataArray(conn,
        taskMetadataArr);

    return taskMetadataArr[0];
  }

  /**
   * Calls MGMT_JOB_UI.get_single_exec_task_info to get the selected target type, the cluster,
   * group and job target types, the task metadata and, when editing, a cursor over the task's
   * targets; then builds the beans. Returns null on success or a one-element list with the SQL
   * error message; the statement and cursor are always closed.
   */
  private List initializeSingleExecutionTask(Connection conn)
  {
    List errors = null;
    m_type = m_taskInfo.getJobType();
    String targetType = null;
    TaskNode taskNode = null;
    CustomJobTask task = null;
    Collection targetList = null;
    if (m_type == null)
    {
      taskNode = m_taskInfo.getTaskNode();
      task = (CustomJobTask) taskNode.getTask();
      m_isEdit = true;
      m_type = task.getJobType();
      // In edit mode the target type and target list come from the existing task; for a new task
      // targetType stays null and the procedure returns one through parameter 2.
      targetType = task.getTargetType();
      targetList = task.getTargets();
    }

    // The key is built with a null target type for a new task, so the cache is looked up under
    // that key.
    String taskMetadataKey = JobUtil.getTaskMetadataKey(m_type, targetType);

    Map taskMetadataMap = m_taskInfo.getTaskMetadataMap();
    TaskMetadata taskMetadata = (TaskMetadata) taskMetadataMap
        .get(taskMetadataKey);

    TaskMetadata[] taskMetadataArr = null;
    // A metadata request is built when nothing is cached or the target type is still unknown;
    // otherwise the array stays null and is bound as null at parameter 8.
    if ((taskMetadata == null) || (targetType == null))
    {
      TaskMetadata mdata = new TaskMetadata();
      mdata.setJobType(m_type);
      mdata.setTargetType(targetType);
      taskMetadataArr = new TaskMetadata[]
      { mdata };
    }

    if (taskMetadata != null)
    {
      // Cached credential source is cleaned before this task builds its CredentialsBean from it.
      CredentialsBean.cleanupCredentialSource(taskMetadata.getCredentialSource());
    }

    OracleCallableStatement stmt = null;
    ResultSet targetsRs = null;
    try
    {
      String SQL = "BEGIN " + "MGMT_JOB_UI.get_single_exec_task_info(?,?,?,?,?,?,?,?); "
          + "END;";
      stmt = (OracleCallableStatement) conn.prepareCall(SQL);

      // Parameter 1 carries the job type; parameters 2 and 8 are both bound and registered as OUT,
      // so they are IN OUT.
      stmt.setString(1, m_type);

      // Register the first OUT param targetType
      stmt.registerOutParameter(2, Types.VARCHAR);

      // Set targetType if one exists
      if (targetType == null)
      {
        // A single space is bound when no target type is known yet, instead of a null.
        stmt.setString(2, " ");
      }
      else
      {
        stmt.setString(2, targetType);
      }

      // set the list of targets if there are any
      Target[] targets = null;
      // targets stays null for a new task and is passed to JobEngine.getTargetsList in that form.
      if (targetList != null)
      {
        targets = new Target[targetList.size()];
        targets = (Target[]) targetList.toArray(targets);
      }
      JDBCUtil.setArray(conn, stmt, 3,
          "MGMT_JOB_TARGET_LIST", JobEngine
              .getTargetsList(conn, targets));

      //Cluster target types
      stmt.registerOutParameter(4, Types.ARRAY,
          "SMP_EMD_STRING_ARRAY");

      //Group target types
      stmt.registerOutParameter(5, Types.ARRAY,
          "SMP_EMD_STRING_ARRAY");

      //Job target types
      stmt.registerOutParameter(6, Types.ARRAY,
          "SMP_EMD_STRING_ARRAY");

      //Targets cursor
      stmt.registerOutParameter(7, OracleTypes.CURSOR);

      //Task metadata
      TaskMetadata
          .bindArray(conn, stmt, 8, taskMetadataArr);
      // Registered after binding so the procedure can return filled metadata in the same
      // parameter.
      stmt.registerOutParameter(8, Types.ARRAY,
          "MGMT_PARAM_CRED_TGT_MET_ARR");

      //Execute the call
      stmt.execute();

      // Obtain the targetType returned by the call
      if (targetType == null)
      {
        // The target type chosen by the procedure is read back only when none was known before the
        // call.
        targetType = stmt.getString(2);
      }

      //Obtain the cluster, group and job targetTypes
      String[] clusterTargetTypes = JobUtil.extractStringArray(stmt, 4);
      String[] groupTargetTypes = JobUtil.extractStringArray(stmt, 5);
      String[] jobTargetTypes = JobUtil.extractStringArray(stmt, 6);

      //Obtain the targets information
      if (targetList != null)
      {
        // Targets of the task being edited
        targetsRs = stmt.getCursor(7);
      }

      //Obtain the task metadata
      taskMetadataArr = TaskMetadata.fromARRAY(stmt.getARRAY(8));
      // The result is cached under its own job type and target type only when exactly one element
      // comes back; otherwise taskMetadata keeps the value found in the cache earlier.
      if ((taskMetadataArr != null) && (taskMetadataArr.length == 1))
      {
        taskMetadata = taskMetadataArr[0];
        String key = JobUtil.getTaskMetadataKey(taskMetadata.getJobType(),
            taskMetadata.getTargetType());
        taskMetadataMap.put(key, taskMetadata);
      }

      m_generalBean = new GeneralBean(m_flagsBean);
      m_generalBean.setIsTask(true);

      m_generalBean.setIsAbortTask(m_taskInfo.isAbortTask());

      m_generalBean.setType(m_type);
      m_generalBean.setDependsOnTasks(m_taskInfo.getDependsOnTasks());
      // For a single exec task, we give the user the choice of targettype.
      // So, we set the targetTypes (all targetTypes) and the selected
      // target type for this task
      m_generalBean.setTargetTypes(jobTargetTypes);
      m_generalBean.setSelectedTargetType(targetType);

      m_generalBean.setClusterTargetTypes(clusterTargetTypes);
      m_generalBean.setGroupTargetTypes(groupTargetTypes);
      // Single-execution tasks always allow submission to a group.
      m_generalBean.setCanSubmitToGroup(true);

      m_parametersBean = m_taskInfo.getParametersBean();
      if (m_parametersBean == null)
      {
        ParametersMetadata parametersMetadata = taskMetadata
            .getParametersMetadata();
        m_parametersBean = new ParametersBean(m_flagsBean);
        // Here the parameters context is filled before populateData, while the single-target path
        // fills it after populateData.
        initializeTaskParametersBean(m_parametersBean, m_taskInfo);

        m_parametersBean.populateData(parametersMetadata, m_type, targetType);
        if ((parametersMetadata != null)
            && ((parametersMetadata.getParameterUriSource() == null) || (parametersMetadata
                .getParameterUriSource().getShowTargetProperties())))
        {
          m_parametersBean.setTargetProperties(taskMetadata
              .getTargetProperty(), m_locale, m_msNumKeyColumns,
              m_msKeyColumns, m_msPolicyType, m_msViolCtxtColumns);
        }
      }

      m_credentialsBean = new CredentialsBean(taskMetadata
          .getCredentialSource());
      m_credentialsBean.setTargetType(targetType);
      m_credentialsBean.setJobOwner(m_taskInfo.getJobOwner());

      if (m_isEdit)
      {
        // Edit mode also rebuilds the existing target list and the selected targets from the
        // cursor.
        initializeTaskData(targetsRs);
      }

    }
    catch (SQLException e)
    {
      ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);

      String error = JobUtil.getSQLExceptionMessage(e, m_locale);
      if (errors == null)
      {
        errors = new ArrayList();
      }
      errors.add(error);
    }
    finally
    {
      // Both are closed whether the call succeeded or failed; targetsRs is null when the cursor
      // was never read.
      JDBCUtil.close(stmt);
      JDBCUtil.close(targetsRs);
    }

    return errors;
  }

  /**
   * Changes the targetType of this Task to the specified targetType. Returns a
   * List of Strings containing error messages, if any
   */
  public List changeTargetType(Connection conn, String targetType)
  {
    // Calls MGMT_JOB_UI.get_meta_group_cluster_info for the new target type and rebuilds the
    // parameter and credential beans from its metadata. Returns null on success, or one message
    // made from the TARGET_TYPE_CHANGE_FAILED template.
    List errors = null;
    String SQL = "BEGIN " + "MGMT_JOB_UI.get_meta_group_cluster_info(?,?,?,?,?,?); "
        + "END;";
    CallableStatement stmt = null;
    ResultSet rs = null;
    String taskMetadataKey = JobUtil.getTaskMetadataKey(m_type, targetType);
    Map taskMetadataMap = m_taskInfo.getTaskMetadataMap();
    TaskMetadata taskMetadata = (TaskMetadata) taskMetadataMap
        .get(taskMetadataKey);
    // 1 asks the procedure to also return parameter, credential and target metadata; 0 means it is
    // cached. For example, the first switch to a type fetches with 1 and caches the result, and a
    // later switch back to that type uses 0.
    int fetchParamCredsTtypes = (taskMetadata == null) ? 1 : 0;
    try
    {
      stmt = conn.prepareCall(SQL);

      stmt.setString(1, m_type);
      stmt.setString(2, targetType);
      stmt.setInt(3, fetchParamCredsTtypes);
      stmt.registerOutParameter(4, Types.ARRAY,
          "MGMT_PARAM_CRED_TGT_MET_ARR");

      stmt.registerOutParameter(5, Types.ARRAY,
          "SMP_EMD_STRING_ARRAY");
      stmt.registerOutParameter(6, Types.ARRAY,
          "SMP_EMD_STRING_ARRAY");

      stmt.execute();

      if (fetchParamCredsTtypes == 1)
      {
        ARRAY taskMetadataArray = ((OracleCallableStatement)stmt).getARRAY(4);
        TaskMetadata[] taskMetadataArr = TaskMetadata.fromARRAY(taskMetadataArray);
        // The first element of the returned array is taken as the metadata for the new type.
        taskMetadata = taskMetadataArr[0];
      }

      String[] clusterTypes = JobUtil
          .extractStringArray((OracleCallableStatement)stmt, 5);
      String[] groupTypes = JobUtil.extractStringArray((OracleCallableStatement)stmt, 6);

      ParametersMetadata parametersMetadata = taskMetadata
          .getParametersMetadata();
      // The new beans are built in locals and assigned to the fields only after every step
      // succeeded, so on SQLException this object keeps its previous beans and target type.
      ParametersBean parametersBean = new ParametersBean(m_flagsBean);
      initializeTaskParametersBean(parametersBean, m_taskInfo);

      parametersBean.populateData(parametersMetadata, m_type, targetType);
      if ((parametersMetadata != null)
          && ((parametersMetadata.getParameterUriSource() == null) || (parametersMetadata
              .getParameterUriSource().getShowTargetProperties())))
      {
        parametersBean.setTargetProperties(taskMetadata.getTargetProperty(),
            m_locale, m_msNumKeyColumns, m_msKeyColumns, m_msPolicyType,
            m_msViolCtxtColumns);
      }

      CredentialsBean credentialsBean = new CredentialsBean(taskMetadata
          .getCredentialSource());
      credentialsBean.setTargetType(targetType);
      credentialsBean.setJobOwner(m_taskInfo.getJobOwner());

      m_parametersBean = parametersBean;
      m_credentialsBean = credentialsBean;

      // Targets picked for the old target type are cleared, as they do not belong to the new one.
      m_generalBean.setTargets(null);
      m_generalBean.setExistingTargetList(null);
      m_generalBean.setSelectedTargetType(targetType);
      m_generalBean.setClusterTargetTypes(clusterTypes);
      m_generalBean.setGroupTargetTypes(groupTypes);

      // Cached metadata has its credential source cleaned after use; freshly fetched metadata is
      // stored in the cache instead.
      if (fetchParamCredsTtypes == 0)
      {
        CredentialsBean.cleanupCredentialSource(taskMetadata
            .getCredentialSource());
      }
      else
      {
        taskMetadataMap.put(taskMetadataKey, taskMetadata);
      }
    }
    catch (SQLException e)
    {
      ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(),
          m_locale);
      // The template is formatted with the SQL error message as its single argument.
      String errorTemplate = jobsRB.getString("TARGET_TYPE_CHANGE_FAILED");
      String sqlError = JobUtil.getSQLExceptionMessage(e, m_locale);
      String error = MessageFormat.format(errorTemplate,
          new Object[]
          { sqlError });
      errors = new ArrayList();
      errors.add(error);
    }
    finally
    {
      JDBCUtil.close(stmt);
    }

    return errors;
  }

  /**
   * Saves the information in this TaskBean in the session. This method also
   * does validations and returns a List of String error messages, if any exist
   */
  public List saveTask()
  {
    // Validates the beans and, only when there are no errors, writes a new CustomJobTask with
    // name, type, condition, parameters, override credentials and targets into the TaskNode held
    // by TaskInfo. Returns the validation errors, or null after a save.
    List errors = null;
    // On any validation error it returns before anything in TaskInfo is changed.
    errors = doTaskValidation();
    if (errors != null)
    {
      return errors;
    }

    String name = m_generalBean.getName();
    TaskCondition taskCondition = m_generalBean.getTaskCondition();
    String parentTaskName = m_generalBean.getSelectedDependsOnTask();
    Parameter[] parameters = getTaskParameters();

    TaskNode taskNode = null;
    CustomJobTask task = null;
    // A new task object is built on every save, even when editing, so anything not copied below is
    // not carried over from the old task.
    task = new CustomJobTask(name, m_type);
    task.setTargetType(m_generalBean.getSelectedTargetType());

    if (!m_isEdit)
    {
      taskNode = new TaskNode(task);
      m_taskInfo.setTaskNode(taskNode);
    }
    else
    {
      // Replace the task of the existing task node
      taskNode = m_taskInfo.getTaskNode();
      taskNode.setTask(task);
    }
    // The condition is set on the node, not on the task, so it applies to both new and replaced
    // tasks.
    taskNode.setTaskCondition(taskCondition);

    // An empty parent task name counts as no parent, like null.
    if ((parentTaskName != null)
        && (!parentTaskName.equals("")))
    {
      m_taskInfo.setParentTaskName(parentTaskName);
    }
    else
    {
      // No parent task chosen, so clear any previously set one
      m_taskInfo.setParentTaskName(null);
    }

    if (parameters != null)
    {
      for (int i = 0; i < parameters.length; i++)
      {
        task.addParameter(parameters[i]);
      }
    }

    //handle the overridden credentials, if any
    List overrideCredSets = m_credentialsBean.getOverridenCredentialList();
    // Override credentials are attached only when at least one credential set was overridden.
    if ((overrideCredSets != null) && (overrideCredSets.size() != 0))
    {
      OverrideCreds overrideCreds = new OverrideCreds();
      Iterator iter = overrideCredSets.iterator();
      while (iter.hasNext())
      {
        CredSet credSet = (CredSet) iter.next();
        overrideCreds.addCredSet(credSet);
      }
      task.setOverrideCredentials(overrideCreds);
    }

    // Only single-execution tasks carry their chosen target type and target list; single-target
    // tasks get only the target type set above.
    if (!m_taskInfo.isSingleTarget())
    {
      // Set target information
      String targetType = m_generalBean.getSelectedTargetType();
      task.setTargetType(targetType);

      Target[] targets = m_generalBean.getTargets();
      if (targets != null)
      {
        List targetList = Arrays.asList(targets);
        task.setTargets(targetList);
      }
    }

    // cleanup credential source
    String taskMetadataKey = JobUtil.getTaskMetadataKey(m_type, m_generalBean
        .getSelectedTargetType());
    Map taskMetadataMap = m_taskInfo.getTaskMetadataMap();
    TaskMetadata taskMetadata = (TaskMetadata) taskMetadataMap
        .get(taskMetadataKey);
    // Credential source of the cached metadata for the saved target type is cleaned, as in the
    // other paths after it has been used.
    if (taskMetadata != null)
    {
      CredentialsBean.cleanupCredentialSource(taskMetadata.getCredentialSource());
    }
    // Always null here, since any validation errors were returned earlier.
    return errors;
  }

  /**
   * Validates that the name of the task has been specified, that there is no
   * other task in this job that has the same name. Returns a List of String
   * error messages, if any exist
   */
  private List doTaskValidation()
  {
    // Collects every error instead of stopping at the first, so the user sees all problems at
    // once.
    List errors = new ArrayList();

    String name = m_generalBean.getName();
    ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(),
        m_locale);

    String nameError = m_generalBean.validateName(m_locale);
    if (nameError != null)
    {
      errors.add(nameError);
    }

    // The duplicate name check runs only when the name itself passed validation.
    if ((name != null) && (nameError == null))
    {
      List existingTaskNames = m_taskInfo.getTasks();
      if ((existingTaskNames != null) && (existingTaskNames.contains(name)))
      {
        String duplicateError = jobsRB.getString("DUPLICATE_TASK_ERROR");
        errors.add(duplicateError);
      }
    }

    if (!m_parametersBean.validateRequiredParameters())
    {
      String parametersError = jobsRB.getString("PARAMETERS_REQUIRED_ERROR");
      errors.add(parametersError);
    }

    if (!m_credentialsBean.doOverrideCredsValidation())
    {
      String credsError = jobsRB.getString("CREDENTIALS_REQUIRED_ERROR");
      errors.add(credsError);
    }
    // An empty list is turned into null, which callers read as no errors.
    return errors.size() == 0 ? null : errors;
  }

  /**
   * Reads each row of the targets cursor into a map for the existing target list and a Target for
   * the selected targets, then fills the rest of the beans from the existing task. Columns 1, 2,
   * 4, 5 and 6 give the GUID, host, name, type and time zone region.
   */
  private void initializeTaskData(ResultSet targetsRs) throws SQLException
  {
    if (targetsRs != null)
    {
      ArrayList targetList = new ArrayList();
      List targets = new ArrayList();
      while (targetsRs.next())
      {
        String tgtGUID = targetsRs.getString(1);
        String hostName = targetsRs.getString(2);
        String tgtName = targetsRs.getString(4);
        String tgtType = targetsRs.getString(5);
        String tgtTZRegion = targetsRs.getString(6);

        HashMap targetData = new HashMap();
        // The display name and type display name are filled with the raw target name and type.
        targetData.put("DISPLAY_NAME", tgtName);
        targetData.put("TARGET_NAME", tgtName);
        targetData.put("TARGET_TYPE", tgtType);
        targetData.put("TARGET_GUID", tgtGUID);
        targetData.put("HOST_NAME", hostName);
        targetData.put("TYPE_DISPLAY_NAME", tgtType);
        targetData.put("TIMEZONE_REGION", tgtTZRegion);
        targetList.add(targetData);

        targets.add(new Target(tgtName, tgtType));
      }
      m_generalBean.setExistingTargetList(targetList);

      Target[] tgtArray = new Target[targets.size()];
      tgtArray = (Target[]) targets.toArray(tgtArray);
      m_generalBean.setTargets(tgtArray);
    }

    // Runs even when targetsRs is null, so name, condition, parameters and credentials are always
    // restored in edit mode.
    initializeTaskData();
  }

  /**
   * Copies the name, condition, parent task, parameters and credentials of the existing task in
   * the TaskNode into the beans built for it.
   */
  private void initializeTaskData()
  {
    // Populate the beans from the existing task
    String name = m_taskInfo.getTaskName();
    m_generalBean.setName(name);

    TaskNode taskNode = m_taskInfo.getTaskNode();
    TaskCondition taskCondition = taskNode.getTaskCondition();

    m_generalBean.setTaskCondition(taskCondition);
    // A parent task is restored only for a condition other than ALWAYS; a null condition also
    // leaves it unset.
    if ((taskCondition != null) && (!taskCondition.equals(TaskCondition.ALWAYS)))
    {
      String parentTaskName = m_taskInfo.getParentTaskName();
      m_generalBean.setSelectedDependsOnTask(parentTaskName);
    }

    CustomJobTask task = (CustomJobTask) taskNode.getTask();
    OverrideCreds overrideCreds = task.getOverrideCredentials();

    // If there are parameters and preferred creds, then set them
    Collection taskParameters = task.getParameters();
    List parameters = new ArrayList();
    // The task's parameters are copied into a new list so the split below works on this copy
    // rather than the task's own collection.
    parameters.addAll(taskParameters);

    // Split out the pref credentials from the parameters
    CredentialsBean.splitPrefCredsAndParams(m_credentialsBean
        .getCredentialSourceList(), parameters);

    Parameter[] paramsArr = new Parameter[parameters.size()];
    paramsArr = (Parameter[]) parameters.toArray(paramsArr);
    m_parametersBean.setParameters(paramsArr);

    boolean isPreferred = true;
    // Overridden credentials are loaded unless the flags drop them; the preferred flag is then 2
    // when they were loaded and 1 otherwise.
    if ((overrideCreds != null) && (!m_flagsBean.dropCACredentials()))
    {
      isPreferred = false;
      // If there are overridden credentials, then initialize them
      Iterator setIter = overrideCreds.getCredSets();
      while (setIter.hasNext())
      {
        CredSet credSet = (CredSet) setIter.next();
        String credSetName = credSet.getSetName();

        Iterator setColIter = credSet.getCredSetColumns();
        while (setColIter.hasNext())
        {
          CredSetColumn credSetColumn = (CredSetColumn) setColIter.next();
          String credSetCol = credSetColumn.getCredentialSetColumn();
          String credSetColValue = credSetColumn.getCredentialValue();

          m_credentialsBean.setOverridenCredentials(credSetName, credSetCol,
              credSetColValue, credSet.getPdpValues(), true);
        }
      }
    }

    if (isPreferred)
    {
      m_credentialsBean.setPreferredFlag(1);
    }
    else
    {
      m_credentialsBean.setPreferredFlag(2);
    }

  }

  /**
   * Joins the credential parameters and the ordinary parameters into one array, credentials first.
   * For example, 2 credential and 3 ordinary parameters give an array of 5, credentials at 0 and 1
   * and the rest at 2 to 4; when both are null the array is empty, never null.
   */
  private Parameter[] getTaskParameters()
  {
    Parameter[] parameters = m_parametersBean.getParameters();
    Parameter[] credParameters = m_credentialsBean.getCredentialParameters();

    int arrLength = 0;
    if (parameters != null)
    {
      arrLength += parameters.length;
    }

    if (credParameters != null)
    {
      arrLength += credParameters.length;
    }

    Parameter[] taskParams = new Parameter[arrLength];
    int index = 0;
    if (credParameters != null)
    {
      for (int i = 0; i < credParameters.length; i++)
      {
        taskParams[index] = credParameters[i];
        index++;
      }
    }

    if (parameters != null)
    {
      for (int i = 0; i < parameters.length; i++)
      {
        taskParams[index] = parameters[i];
        index++;
      }
    }

    return taskParams;
  }

  /**
   * Returns the TaskMetadata cached for the job type and the selected target
   * type of this task, if any
   */
  public TaskMetadata getTaskMetadata()
  {
    // Uses the same job type and target type key as the initialize paths, so it returns whatever
    // those paths or changeTargetType cached, or null when nothing was cached.
    String taskMetadataKey = JobUtil.getTaskMetadataKey(m_type,
        getGeneralBean().getSelectedTargetType());
    Map taskMetadataMap = m_taskInfo.getTaskMetadataMap();
    return (TaskMetadata) taskMetadataMap.get(taskMetadataKey);
  }

  /**
   * This method returns true if this TaskBean is being used to edit an
   * existing task.
   */
  public boolean isEdit()
  {
    return m_isEdit;
  }

  /**
   * Initialize the ParametersBean for the task
   */
  private static void initializeTaskParametersBean(
      ParametersBean parametersBean, TaskInfo taskInfo)
  {
    // Marks the bean as a task and tells its context the source job id, whether the source job has
    // several tasks, and the task name taken from TaskInfo.
    ParametersContext context = parametersBean.getParametersContext();
    parametersBean.setIsTask(true);
    context.setSourceJobId(taskInfo.getSourceJobId());
    // Pass the multitask flag and the task name of the source job
    context.setMultiTaskJob(taskInfo.getSourceMultiTaskJob());
    context.setTaskName(taskInfo.getTaskName());
  }

}
