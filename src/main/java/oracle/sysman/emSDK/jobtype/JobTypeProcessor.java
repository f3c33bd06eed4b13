package oracle.sysman.emSDK.jobtype;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.job.dtd.Job;
import oracle.sysman.emSDK.job.dtd.JobType;
import oracle.sysman.emSDK.job.dtd.ParamInfo;
import oracle.sysman.emSDK.job.dtd.ParamSource;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.ParameterList;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.job.dtd.SourceParam;
import oracle.sysman.emSDK.job.dtd.StepSet;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.dtd.TargetList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
Utility class used to generate a real job type, with steps and real
parameter linking, from a UserJobType object. The processor uses a visitor
pattern to traverse a tree of UserJobType objects.
*****************************************************************************/
public class JobTypeProcessor implements Visitor
{
  /**
  Constructor. Upon creation, this object will automatically convert the
  given UserJobType object into a JobType object. The methods getJobType()
  and getJobParameters() can be used to obtain the results of the conversion.

  @param conn A DB connection.
  @param userJobType A UserJobType object.*/
  public JobTypeProcessor(Connection conn, UserJobType userJobType)
  {
    // The whole conversion runs inside this constructor, so every field it touches must be set
    // before the visit below; the target parameter name lists stay null until a task with targets
    // creates them.
    m_conn        = conn;
    m_userJobType = userJobType;
    m_ssCounter = 1;
    m_jobType = null;

    // Name-keyed maps: two tasks with the same name overwrite each other's Job and success or
    // failure StepSet.
    m_taskMap = new HashMap();
    m_successMap = new HashMap();
    m_failureMap = new HashMap();
    m_jobParams = new ArrayList();

    // visit the UserJobType to generate the job parameters and a real JobType object
    m_userJobType.visit(this);
  }

  /**
  Gets an array of Parameter objects.
  @return An array of generated Parameter objects. */
  public Parameter[] getJobParameters()
  {
    // The array is sized exactly, so toArray fills it and returns the same instance.
    Parameter params[] = new Parameter[m_jobParams.size()];
    return (Parameter[])m_jobParams.toArray(params);
  }

  /**
  Gets a JobType object.
  @return A generated JobType object.*/
  public JobType getJobType()
  {
    return m_jobType;
  }

  /**
  @param userJobType A UserJobType object.*/
  public void visitUserJobType(UserJobType userJobType)
  {
    // get the top-level StepSet
    createMainStepSet();

    // iterate through each child TaskNode of the UserJobType's top
    // TaskNode and visit() it
    TaskNode topNode = userJobType.getTopTaskNode();

    List children = topNode.getChildren();
    if ((children != null) && !children.isEmpty())
    {
      Iterator itr = children.iterator();
      while (itr.hasNext())
      {
        TaskNode curNode = (TaskNode)itr.next();
        curNode.visit(this);
      }
    }

    // Parameter sources are added only after every task is visited, because visiting is what fills
    // the target name and type parameter lists.
    setParamSources();

  }

  private void setParamSources()
  {

    // Nothing is linked unless both lists exist with matching sizes, since names and types are
    // paired by index; a UserJobType with no drop-down tasks leaves both lists null.
    if (m_targetNamesParams == null || m_targetTypesParams == null ||
        m_targetNamesParams.size() != m_targetTypesParams.size())
    {
    return;
    }

    // One ParamInfo holds a "user" source for each task's name and type parameter pair. For a task
    // "t1" the pair is "t1_target_names" and "t1_target_types".
    ParamInfo paramInfo = new ParamInfo(m_jobType, null);

    ParamSource curParamSource = null;
    String curParamName = null;
    String curParamType = null;
    for (int idx = 0; idx < m_targetNamesParams.size(); idx++)
    {
      curParamName = (String)m_targetNamesParams.get(idx);
      curParamType = (String)m_targetTypesParams.get(idx);
      curParamSource = new ParamSource(m_jobType, "user",
                          new String[]{curParamName, curParamType});
      curParamSource.setBoolean(false,false,false,true,false);
      curParamSource.addSourceParam(new SourceParam(m_jobType,
                                                    "targetNameParams",
                                                    curParamName));
      curParamSource.addSourceParam(new SourceParam(m_jobType,
                                                    "targetTypeParams",
                                                    curParamType));
      curParamSource.processSourceParams();

      paramInfo.addParamSource(curParamSource);
    }

    // The sources are attached to the main StepSet, which is the top StepSet unless an abort task
    // caused a separate "main" StepSet to be created.
    m_mainStepSet.addParamInfo(paramInfo);
  }

  /**
  @param taskNode A TaskNode object.*/
  public void visitTaskNode(TaskNode taskNode)
  {
    // visit the Task contained in this node
    Task curTask = taskNode.getTask();
    // The task is visited before its children so that its Job is in m_taskMap when
    // getParentStepSet looks up the parent by name for a SUCCESS or FAILURE child.
    curTask.visit(this);

    // visit each child node
    List children = taskNode.getChildren();
    if ((children != null) && !children.isEmpty())
    {
      Iterator itr = children.iterator();
      while (itr.hasNext())
      {
        TaskNode curNode = (TaskNode)itr.next();
        curNode.visit(this);
      }
    }
  }

  // currently no default handler implemented
  /**
  @param curTask A Task object.*/
  public void visitTask(Task curTask)
  {
    // Plain Tasks produce no Job and no m_taskMap entry, so a SUCCESS or FAILURE child of a plain
    // Task finds no origin entity.
    s_log.warn("TBD JobTypeProcessor.visitTask");
  }

  private boolean isSingleTargetJobType(
                  String jobType) throws SQLException
  {
    final String singleTargetSql =
                   "BEGIN MGMT_JOB_ENGINE.is_single_target_job_type(" +
                   "?,?); END;";
    OracleCallableStatement stmt = null;
    int val = 0;
    try
    {
      // The PL/SQL block reports through a NUMERIC out parameter; only a value of 1 counts as
      // single target.
      stmt =(OracleCallableStatement)m_conn.prepareCall(singleTargetSql);
      stmt.setString(1, jobType);
      stmt.registerOutParameter(2, Types.NUMERIC);
      stmt.execute();
      val = stmt.getInt(2);
      return (val == 1);
    }
    finally
    {
      // The statement is closed on both the return path and the exception path.
      JDBCUtil.close(stmt);
    }

  }


  /**
  @param curTask A CustomJobTask object.*/
  public void visitCustomJobTask(CustomJobTask curTask)
  {
    ParameterList params = new ParameterList(m_jobType);

    if (curTask.getParameters() != null)
    {
      Iterator itr = curTask.getParameters().iterator();
      while (itr.hasNext())
      {
        Parameter curParam = (Parameter)itr.next();
        params.addParameter(curParam);
      }
    }

    //find out if this is a single target job type or not and set the related stuff
    // For custom jobs, the target info depends on the nested job type
    //  and the parent custom job type

    boolean stTaskType = true;
    // If the lookup fails, the error is logged and stTaskType keeps its default of true, so the
    // task is handled as single target.
    try
    {
      stTaskType = isSingleTargetJobType(curTask.getJobType());
    } catch (SQLException ex)
    {
      s_log.error(ex, ex);
    }
    TargetList targets = null;
    String targetType = null;

    Collection taskTargets = curTask.getTargets();
    // A single-target UserJobType ignores the task's own targets and uses an empty TargetList with
    // the UserJobType's target type.
    if (m_userJobType.isSingleTarget())
    {
      targets = new TargetList(m_jobType, true);
      targetType = m_userJobType.getTargetType();
    }
    else if (stTaskType && taskTargets != null)
    {
      // this is a drop down type of model.  We need to add two
      // parameters with <task>_target_names and <task>_target_types
      // we also need to populate the targets.

      String targetNames[] = new String[taskTargets.size()];
      // The arrays are filled in iteration order, so names and types at the same index belong to
      // the same target.
      String targetTypes[] = new String[taskTargets.size()];

      Target curTarget = null;
      targets = new TargetList(m_jobType);

      int idx = 0;
      Iterator targetItr = taskTargets.iterator();
      while (targetItr.hasNext())
      {
        curTarget = (Target)targetItr.next();
        targets.addTgt(curTarget);
        targetNames[idx] = curTarget.getName();
        targetTypes[idx] = curTarget.getType();
        idx++;
      }

      String targetNamesParamName = curTask.getName() + "_target_names";
      if ( m_targetNamesParams == null)
        m_targetNamesParams = new ArrayList();
      // Names are appended in matching order to both lists, which keeps setParamSources' index
      // pairing in step.
      m_targetNamesParams.add(targetNamesParamName);

      Parameter targetNamesParam = new Parameter(targetNamesParamName, targetNames);
      m_jobParams.add(targetNamesParam);

      String targetTypesParamName = curTask.getName() + "_target_types";
      if ( m_targetTypesParams == null)
        m_targetTypesParams = new ArrayList();
      m_targetTypesParams.add(targetTypesParamName);

      Parameter targetTypesParam = new Parameter(targetTypesParamName, targetTypes);
      m_jobParams.add(targetTypesParam);

      // finally set the targetType
      targetType = curTask.getTargetType();
    }
    else if (taskTargets != null)
    {
      // this handles the case "suborchestration" or some multitarget
      // job type
      targets = new TargetList(m_jobType);
      Target curTarget = null;
      Iterator targetItr = taskTargets.iterator();
      while (targetItr.hasNext())
      {
        curTarget = (Target)targetItr.next();
        targets.addTgt(curTarget);
      }

      // finally set the targetType
      targetType = curTask.getTargetType();
    }
    else
    {
      // no targets or inserted targets.  
      targets = new TargetList(m_jobType);
    }

    // get the parent StepSet for this Job, create a new Job, and set the
    // appropriate members
    StepSet curParent = getParentStepSet(curTask);
    // The Job is attached to its parent StepSet by this constructor, which must run after the
    // target handling above has built params and targets.
    Job curJob = new Job(m_jobType, curParent, curTask.getName(),
                         7, params, targets);
    curJob.setNestJobType(curTask.getJobType());
    curJob.setTargetType(targetType);
    curJob.setOverrideCreds(curTask.getOverrideCredentials());

    // set the job as an implicit sibling of the previous
    // since tasks in a UserJobType are ordered
    curJob.setImplicitEdge();

    // put the Job into the map
    m_taskMap.put(curTask.getName(), curJob);
  }

  /**
  Creates the JobType and its top-level StepSet. If the UserJobType has
  an abort Task, a "main" StepSet is created under the top-level StepSet
  and the abort Task's entity is set to handle its abort.*/
  private void createMainStepSet()
  {
    // create the parameters and JobType
    m_jobType = new JobType("1.0", m_userJobType.getName(), true, true, true, true);
    if (m_userJobType.isSingleTarget())
    {
      m_jobType.setSingleTarget(true, new String[]{m_userJobType.getTargetType()}, null);
    }



    // get the top-level StepSet and add it to the JobType
    StepSet top = new StepSet(m_jobType, null, "top", 2);
    m_jobType.setFirstStepSet(top);
    m_topStepSet = top;

    m_mainStepSet = top;

    Task abortOfTask = m_userJobType.getAbortTask();

    if (abortOfTask != null)
    {
      StepSet main = new StepSet(m_jobType, top, "main", 2);
      m_mainStepSet = main;

      // The top StepSet is pointed at "main" for its status, and the abort task is visited here,
      // before any normal task, so its entity sits directly under top.
      m_topStepSet.setStepsetStatus("main");
      main.setImplicitEdge();

      abortOfTask.visit(this);
      // This relies on the abort task being a CustomJobTask; a plain Task puts no entry in the
      // map, and abortEntity would then be null.
      SchedulableEntity abortEntity = (SchedulableEntity)m_taskMap.get(abortOfTask.getName());
      abortEntity.setAbortOfEntity(main);
    }

  }

  /**
  Helper method that returns the parent StepSet for a given Task, based
  upon the condition of the corresponding TaskNode and its parent,
  or if no TaskNode, the top-level StepSet created above.
  Success and failure StepSets are created lazily if they don't already exist.
  @param task A Task object.
  @return The parent StepSet.*/
  private StepSet getParentStepSet(Task task)
  {
    // A task not wrapped in a TaskNode goes under the top StepSet, not under main.
    TaskNode taskNode = task.getParent();

    // if no task node for task, then use top-level step set
    if (taskNode == null)
      return m_topStepSet;

    TaskNode parentNode = taskNode.getParent();
    // A root node, or an ALWAYS node, gets a fresh numbered StepSet under main only when it has
    // children; for example, the first one created is "ss-1".
    if (parentNode == null ||
        taskNode.getTaskCondition() == TaskCondition.ALWAYS)
    {
      // if the task node has children, create a new StepSet to hold
      // the children.
      List children = taskNode.getChildren();
      if (children != null && children.size() > 0)
      {
        StepSet topLevelSS = new StepSet(m_jobType, m_mainStepSet, s_ssPrefix + (m_ssCounter++),
                                       2);
        topLevelSS.setImplicitEdge();
        return topLevelSS;
      }

      // otherwise use the "main" step set for ALWAYS parents.
      else
      {
        return m_mainStepSet;
      }
    }

    // get the Job object of the parent Task from the task map
    Task parentTask = parentNode.getTask();
    // The parent task must already have been visited and must have produced an entity, or origin
    // is null here.
    SchedulableEntity origin = (SchedulableEntity)m_taskMap.get(parentTask.getName());

    // get the parent StepSet for the parent Task
    StepSet originParent = origin.getParentStepSet();

    // check that the stepset for this state has not been set already
    // if it has use it, otherwise create one.
    if (taskNode.getTaskCondition() == TaskCondition.SUCCESS)
    {
      // All SUCCESS children of one parent share one StepSet, created on first use beside the
      // parent entity.
      StepSet successSS = (StepSet)m_successMap.get(parentTask.getName());
      if (successSS == null)
      {
        successSS = new StepSet(m_jobType, originParent, s_ssPrefix + (m_ssCounter++),
                                2);
        successSS.setSuccessOfEntity(origin);

        m_successMap.put(parentTask.getName(), successSS);
      }

      return successSS;
    }
    else if (taskNode.getTaskCondition() == TaskCondition.FAILURE)
    {
      StepSet failureSS = (StepSet)m_failureMap.get(parentTask.getName());
      if (failureSS == null)
      {
        failureSS = new StepSet(m_jobType, originParent, s_ssPrefix + (m_ssCounter++),
                                2);
        failureSS.setFailureOfEntity(origin);

        m_failureMap.put(parentTask.getName(), failureSS);
      }

      return failureSS;
    }

    // A node with a null condition that has a parent falls through to here, and the Job is built
    // with a null parent StepSet.
    return null;
  }

  // class members
  /** log4j category for debugging/logging.*/
  private static final Category s_log = Category.getInstance("em.jobs");

  /** String used to prefix the names of all StepSets generated for a
      UserJobType. This prefix is used with an incremented counter.*/
  private static final String s_ssPrefix = "ss-";

  /** Counter used to number the automatically generated StepSets.*/
  private int m_ssCounter = 1;

  /** The generated JobType object.*/
  private JobType m_jobType;

  /** The main StepSet that all top-level jobs in this UserJobType
      should be placed in.*/
  private StepSet m_mainStepSet;

  /** The top-level (first to run) StepSet object.*/
  private StepSet m_topStepSet;

  /** The UserJobType object whose structure will be generated into
      a real JobType.*/
  private UserJobType m_userJobType;

  /** A map that maps Task names to the objects derived from them.*/
  private Map m_taskMap;

  /** A map that maps Task names to the StepSet objects generated
      to contain their success children.*/
  private Map m_successMap;

  /** A map that maps Task names to the StepSet objects generated
      to contain their failure children.*/
  private Map m_failureMap;

  /** A list of Parameter objects generated for the target names and
      types of tasks with targets.*/
  private List m_jobParams;

  /** A list of names for the target name Parameter objects generated
     for tasks with targets.*/
  private List m_targetNamesParams;

  /** A list of names for the target type Parameter objects generated
     for tasks with targets.*/
  private List m_targetTypesParams;

  private Connection m_conn;

  private static final String JOB_ITERATE_INDEX="job_iterate_index";
}
