/*
 * Converts a JobType read from the repository into a UserJobType tree of TaskNodes.
 * createUserJobType builds a creator whose constructor runs translateJobType: it takes an abort
 * task from the first step if one exists, then walks step sets recursively in createTaskNode,
 * turning each Job entity into a CustomJobTask held by a TaskNode. A map from entity name to node,
 * filled as jobs are visited, lets a later step set reached by a success or failure edge attach
 * its children under the node of its originating entity. main reads a job through JDBC and writes
 * both forms to files.
 */
package oracle.sysman.emSDK.jobtype;

import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.job.dtd.Job;
import oracle.sysman.emSDK.job.dtd.JobType;
import oracle.sysman.emSDK.job.dtd.JobTypeReader;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.ParameterList;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.job.dtd.StepSet;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.dtd.TargetList;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

public class JobTypeCreator {
  private JobType m_jobType;
  private UserJobType m_userJobType;
  private boolean m_hidden;
  private Map m_taskNodeMap;

  private JobTypeCreator(JobType jobType) {
    m_jobType = jobType;
    m_userJobType = null;
    // Never changed afterwards, so createTask always builds a task.
    m_hidden = true;
    m_taskNodeMap = new HashMap();
    translateJobType();
  }

  private UserJobType getUserJobType() {
    return m_userJobType;
  }

  private void translateJobType() {
    m_userJobType = new UserJobType(m_jobType.getName(), "sysman", "test");
    m_userJobType.setIsSingleTarget(m_jobType.isSingleTarget());
    m_userJobType.setTargetType(m_jobType.getSingleTargetType());

    StepSet topSS = m_jobType.getInitialStepSet();
    SchedulableEntity[] children = topSS.getSteps();
    // When the first child yields an abort task, getAbortTask has already confirmed that child is
    // type 2, so it is cast to StepSet and translated alone in place of the whole initial step
    // set.
    if (children != null && children.length > 0) {
      SchedulableEntity firstChild = children[0];
      Task abortTask = getAbortTask(firstChild);
      if (abortTask != null) {
        m_userJobType.setAbortTask(abortTask);
        topSS = (StepSet)firstChild;
      }
    }

    TaskNode topTaskNode = new TaskNode();
    m_userJobType.setTopTaskNode(topTaskNode);
    createTaskNode(topSS, topTaskNode, TaskCondition.ALWAYS);
  }

  /**
   * Returns a task only when origin is type 2 and its outgoing abort entity is a Job (type 7) or a
   * type 6 StepSet whose first step is a Job; any other shape returns null. The abort task is
   * created with no parent node.
   */
  private Task getAbortTask(SchedulableEntity origin) {
    SchedulableEntity abortEntity = null;
    if (origin != null) {
      abortEntity = origin.getOutgoingAbortOfEntity();
      Job abortJob = null;
      if (origin.getType() == 2) {
        if (abortEntity != null) {
          if (abortEntity.getType() == 6) {
            SchedulableEntity[] children = 
                                         ((StepSet)abortEntity).getSteps();
            if (children != null && children.length > 0) {
              abortEntity = children[0];
              if (abortEntity.getType() == 7) {
                abortJob = (Job)abortEntity; 
              }
            }
          }
          else if (abortEntity.getType() == 7) {
            abortJob = (Job)abortEntity;
          }
          if (abortJob != null) {
            return createTask(abortJob, null);
          }
        }
      }
    }
    return null;
  }

  /**
   * Type 7 entities become leaf TaskNodes with the given condition; types 2 and 6 add no node of
   * their own and only pass their steps down. Example: a step set whose originating entity is A
   * and whose edge type is 7 puts its steps under A's node with SUCCESS; edge type 8 gives
   * FAILURE; another edge type keeps the incoming condition; with no origin, ALWAYS.
   */
  private void createTaskNode(SchedulableEntity entity, TaskNode parentNode, TaskCondition condition) {
    if (entity.getType() == 7) {
      TaskNode curNode = new TaskNode();
      Task curTask = createTask((Job)entity, curNode);
      curNode.setTask(curTask);
      curNode.setTaskCondition(condition);
      // A null parent occurs when neither an origin node nor a parent was found; the job then goes
      // under the top node.
      if (parentNode == null) {
        parentNode = m_userJobType.getTopTaskNode();
      }
      parentNode.addChild(curNode);
      // Registered after being attached so later step sets originating from this job can find it;
      // a later job with the same name replaces the earlier entry.
      putEntityNode(entity, curNode);
    }
    else {
      if (entity.getType() == 2 || entity.getType() == 6) {
        SchedulableEntity origin = entity.getOriginatingEntity();
        TaskNode originTaskNode = null;
        TaskCondition ssCond = TaskCondition.ALWAYS;
        if (origin != null) {
          if (entity.getEdgeType() == 7) {
            ssCond = TaskCondition.SUCCESS;
            originTaskNode = getEntityNode(origin);
          }
          else if (entity.getEdgeType() == 8) {
            ssCond = TaskCondition.FAILURE;
            originTaskNode = getEntityNode(origin);
          }
          else {
            ssCond = condition;
          }
        }
        // Covers an origin with no registered node yet, as well as a missing origin or an edge
        // type other than 7 or 8.
        if (originTaskNode == null) {
          originTaskNode = parentNode;
        }
        SchedulableEntity[] children = ((StepSet)entity).getSteps();
        if (children != null) {
          for (int idx = 0; idx < children.length; idx++) {
            createTaskNode(children[idx], originTaskNode, ssCond);
          }
        }
      }
    }
  }

  /**
   * parentNode is the node that will hold this task, or null for the abort task; returns null if
   * m_hidden is false.
   */
  private Task createTask(Job job, TaskNode parentNode) {
    CustomJobTask curTask = null;
    if (m_hidden) {
      curTask = new CustomJobTask(job.getName(), job.getNestedJobType());
      curTask.setTargetType(job.getTargetType());
      curTask.setParent(parentNode);
      setTaskTargets(job, curTask);
      setTaskParameters(job, curTask);
      curTask.setOverrideCredentials(job.getOverrideCreds());
    }
    return curTask;
  }

  private void setTaskTargets(Job job, CustomJobTask curTask) {
    TargetList targetList = job.getTargets();
    if (targetList != null) {
      Target[] targets = targetList.getTargets();
      if (targets != null) {
        for (int idx=0; idx < targets.length; idx++) 
          curTask.addTarget(targets[idx]);
      }
    }
  }

  /**
   * Parameters are added in array order; a null list or array adds none.
   */
  public void setTaskParameters(Job job, Task curTask)
  {
    ParameterList paramList = job.getParams();
    if (paramList != null) {
      Parameter [] params = paramList.getParams();
      if (params != null) {
        for (int idx=0; idx < params.length; idx++) 
          curTask.addParameter(params[idx]);
      }
    }
  }

  private void putEntityNode(SchedulableEntity entity, TaskNode node) {
    m_taskNodeMap.put(entity.getName(), node);
  }

  // compound entities report their first child's task node as their own
  private TaskNode getEntityNode(SchedulableEntity entity) {
    // Example: step set S whose first step is step set T whose first step is job J resolves to J's
    // node, if J was already registered.
    if (entity.getType() == 7) {
      return (TaskNode)m_taskNodeMap.get(entity.getName());
    }
    else {
      if (entity.getType() == 2 || entity.getType() == 6) {
        SchedulableEntity[] children = ((StepSet)entity).getSteps();
        if (children != null && children.length > 0) {
          return getEntityNode(children[0]);
        }
      }
    }
    return null;
  }
  
  /**
   * Each call uses a fresh creator, so the name-to-node map is never shared between conversions.
   */
  public static UserJobType createUserJobType(JobType jobType) {
    JobTypeCreator jtc = new JobTypeCreator(jobType);
    return jtc.getUserJobType();
  }

  public static void main(String[] args) {
    // Exits with status 1 when fewer than seven arguments are given, and with status 2 on any
    // exception below.
    if (args.length < 7) {
      System.err.println("usage: java JobTypeCreator repHost repPort repSid repUser repPassword jobName jobOwner");
      System.exit(1);
    }
    {
      String repHost = args[0];
      String repPort = args[1];
      String repSid = args[2];
      String repUser = args[3];
      String repPassword = args[4];
      String jobName = args[5];
      String jobOwner = args[6];
      try { 
        Class.forName("oracle.jdbc.OracleDriver");
        String connectString = "jdbc:oracle:thin:@" + repHost + ":" +
                                repPort + ":" + repSid;
        Connection conn = DriverManager.getConnection(connectString, repUser,
                                                      repPassword);
        try {
        JobType jobType = JobTypeReader.createMultiTaskJobType(conn, jobName, jobOwner);
        // Files go to the working directory, named after the lowercased job type name with ".xml"
        // and the user job type name with ".out".
        XmlPrintWriter xpw = new XmlPrintWriter(new FileOutputStream(jobType.getName().toLowerCase() + ".xml"));
        jobType.printXml(xpw);
        xpw.flush();
        xpw.close();
        UserJobType userJobType = createUserJobType(jobType);
        JobTypeWriter jtwriter = new JobTypeWriter(userJobType.getName().toLowerCase() + ".out");
        userJobType.visit(jtwriter);
        } finally {
          // Runs whether the reading or writing steps succeed or throw.
          conn.close();
        }
      }
      catch (Exception ex) {
        System.err.println("caught exception ex " + ex.toString());
        ex.printStackTrace();
        System.exit(2);
      }
    }
  }
}
