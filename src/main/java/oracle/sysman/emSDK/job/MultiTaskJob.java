package oracle.sysman.emSDK.job;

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
import oracle.sql.CLOB;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.jobtype.CustomJobTask;
import oracle.sysman.emSDK.jobtype.JobTypeCategory;
import oracle.sysman.emSDK.jobtype.OverrideCredentialStripper;
import oracle.sysman.emSDK.jobtype.TaskNode;
import oracle.sysman.emSDK.jobtype.UserJobType;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
## A MultiTaskJob is defined to build and store repository job metadata
## <br><br>
## MultiTaskJob includes an optional job description,
## a job owner, a job type holding the tasks,
## and an optional list of targets assigned at this time
*/
public class MultiTaskJob implements Cloneable
{
  private String m_name;                  // Name of the job
  private String m_owner;                 // Owner of this job
  private String m_description;           // Job description
  private UserJobType m_jobType;          // Job instance

  private List m_jobTargets;              // Assigned targets

  private Schedule m_schedule;            // Job schedule

  private NotifyStates m_notifyStates;    // Job States to Notify

  private boolean m_isLibraryJob;         // whether the job is part
		                          // of the library
  private boolean m_isCorrectiveAction;   // whether the job is a corrective
                                          // action

/**
## Construct a MultiTaskJob with given job name, owner, 
## and optional job description.
@param name name of Job being defined
@param owner name of owner of job
@param description optional Job Description
*/

   public MultiTaskJob(String name,
		       String owner,
            	       String description)
   {
      // Both constructors go through init so every optional field starts out null or false; the
      // job type must be set before isSingleTarget or the target-list generation is called.
      init(name, owner, description);
   }

/**
## Same as above, but without job description
@param name name of Job being defined
@param owner name of owner of job
*/

   public MultiTaskJob(String name,
		       String owner)
   {
      init(name, owner, null);
   }

   private void init(String name,
		     String owner,
                     String description)
   {
      m_name = name;
      m_owner = owner;
      m_description = description;

      m_jobType = null;
      m_jobTargets = null;
      m_schedule = null;
      m_notifyStates = null;
      m_isLibraryJob = false;
      m_isCorrectiveAction = false;
   }

/**
## Set name of job
@param name name of job
*/

   public void setName(String name) { m_name = name; }

/**
## Obtain name of job
@return name of job
*/

   public String getName() { return m_name; }

/**
## Obtain owner of job
@return owner of job
*/

   public String getOwner() { return m_owner; }

/**
## Obtain description of job
@return description of job
*/

   public String getDescription()  { return m_description; }

/**
## Set this Job to run the provided UserJobType. A UserJobType is where
## the list of Tasks and their dependencies are defined.
@param userJobType UserJobType to associate with this Job
*/

   public void setJobType(UserJobType userJobType)
   {
      // job instance will never be listed on a jobType page
      m_jobType = userJobType;
      // Setting the job type also changes the shared UserJobType's category to HIDDEN, so the
      // object passed in is altered, not only referenced.
      userJobType.setCategory(JobTypeCategory.HIDDEN);
   }

/**
## Obtain UserJobType that defines both Root Job and Child Jobs run by this job.
@return UserJobType that defines both Root Job and Child Jobs run by this job.
*/

   public UserJobType getJobType()
   {
      return m_jobType;
   }

/**
## Set Target list associated with this job.
@param targets list of flat Targets to be associated with this job instance
*/

   public void setJobTargets(List targets)
   {
      m_jobTargets = targets;
   }

/**
## Get Target list associated with this job.
@return targets list of flat Targets to be associated with this job instance
*/

   public List getJobTargetList()
   {
      return m_jobTargets;
   }

   /**
    * Add all targets for the specified node, and its children
    */
   private void addTaskTargets(TaskNode n, Map targets)
   {
      // Every task in the tree is assumed to be a CustomJobTask; any other task type fails here
      // with ClassCastException.
      CustomJobTask task = (CustomJobTask)n.getTask();
      
      Collection taskTargets = task.getTargets();
      if (taskTargets != null) 
      {
         Iterator i = taskTargets.iterator();
         while (i.hasNext()) 
         {
            oracle.sysman.emSDK.job.dtd.Target t =
              (oracle.sysman.emSDK.job.dtd.Target)i.next();
            // The key is name plus type joined by a colon, so a target named in several tasks is
            // kept once; a later duplicate replaces the earlier entry. For example, "db1" of type
            // "oracle_database" becomes "db1:oracle_database".
            targets.put(t.getName()+":"+t.getType(),t);
         }
      }
      List childNodes = n.getChildren();
      if (childNodes != null) 
      {
         for (int j=0; j<childNodes.size(); j++) 
         {
           // The recursion walks the whole subtree depth first, so targets at any depth below a
           // top-level node are collected.
           addTaskTargets((TaskNode)childNodes.get(j), targets);
         }
      }
   }


   /**
   ## If this job is not a single target job, set our target list
   ## to the unique targets of all its tasks.
   */
   void generateSingleExecutionTargetList()
   {
      // No need to build the multi-execution target list for 
      // single execution jobs
      if (isSingleTarget()) return;

      // The keys are only used to drop duplicates, so the order of the resulting list follows
      // HashMap iteration and is not the order of the tasks.
      HashMap jobTargets = new HashMap();
      
      // begin with the top task node, and go through its children
      // accumulating the set of unique Targets from the tasks
      List topLevelNodes = m_jobType.getTopTaskNode().getChildren();
      // The top task node itself is skipped; only its children and their descendants add targets.
      for (int i=0; i<topLevelNodes.size(); i++) 
      {
        addTaskTargets((TaskNode)topLevelNodes.get(i), jobTargets);
      }
      // convert the hash table to a list and set it in the job
      List jobTargetList = new ArrayList();
      Iterator ti = jobTargets.values().iterator();
      while (ti.hasNext()) 
      {
        jobTargetList.add((oracle.sysman.emSDK.job.dtd.Target)ti.next());
      }
      // This replaces any target list set earlier.
      setJobTargets(jobTargetList);
   }

/**
## Obtain the list of Targets that define targets
## this Job runs on.  The return array is empty if
## no targets are assigned. <br><br>
## See also:
## @see #isSingleTarget
@return Target array of targets that this job runs on
*/

   public Target[] getJobTargets()
   {
      // An empty array, never null, is returned when no targets are set, so callers can loop
      // without a null check.
      Target[] targets = new Target[0];
      if (m_jobTargets != null && !m_jobTargets.isEmpty())
      {
	      targets = new Target[m_jobTargets.size()];
	      targets = (Target[])m_jobTargets.toArray(targets);
      }
       return targets;
   }

/**
## Determine if this Job is considered a single target job. <br>
## See also:
## @see #getJobTargets
@return <i>true</i> if this is a single target job, <i>false</i> otherwise
*/

   public boolean isSingleTarget()
   { 
      // This relies on the job type being set; with no job type it throws NullPointerException.
      return m_jobType.isSingleTarget();
   }

/**
## Set Job Schedule to be associated to this job
@param sch Schedule associated with this job
*/

   public void setSchedule(Schedule sch) { m_schedule = sch; }

/**
## Obtain Job Schedule associated to this job
@return Schedule associated with job
*/

   public Schedule getSchedule() { return m_schedule; }

/**
## Set Job Notification states
@param nStates Notification States
*/

   public void setNotifyStates(NotifyStates nStates)
   { m_notifyStates = nStates; }

/**
## Obtain Job Notification states
@return Notification States
*/

   public NotifyStates getNotifyStates() { return m_notifyStates; }


/**
## Set if the job is a library job
@param val <I>true<I> if a library job. <I>false<I> if not
*/
   public void setIsLibraryJob(boolean val) { m_isLibraryJob = val;}

/**
## Obtain if the job is a library job
@return isLibraryJob status
*/
   public boolean isLibraryJob() { return m_isLibraryJob; }

   public void setIsCorrectiveAction(boolean val) { m_isCorrectiveAction = val;}
   public boolean isCorrectiveAction() { return m_isCorrectiveAction; }

   public void stripOverrideCredentials()
   {
      // The stripper works on the job type this job holds, so a clone made earlier keeps its own
      // copy of the credentials.
      OverrideCredentialStripper stripper = new OverrideCredentialStripper(m_jobType);
      stripper.strip();
   } 
 
   @Override
   public Object clone()
   {
      MultiTaskJob multiTaskJob = null;

      //-------------------------------------------------------------------
      // Copy the job type and the target list so the clone does not
      // share them with this instance
      //-------------------------------------------------------------------
      try
      {
         // The class implements Cloneable, so the exception cannot occur here.
         multiTaskJob = (MultiTaskJob) super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         // should never get here
      }

      if (m_jobType != null)
      {
         // The job type is cloned so the two jobs can change tasks independently; schedule and
         // notify states stay shared.
         multiTaskJob.m_jobType = (UserJobType) m_jobType.clone();
      }

      if (m_jobTargets != null)
      {
         int numJobTargets = m_jobTargets.size();
         // A new list is built but the Target objects in it are the same instances as in this job.
         multiTaskJob.m_jobTargets = new ArrayList(numJobTargets);
   
         for(int i=0; i < numJobTargets; i++)
         {
            multiTaskJob.m_jobTargets.add(m_jobTargets.get(i));
         }
      }

      return multiTaskJob;
   }

   /*
    *  Simple way to read large param
    */
   public CLOB getLargeParameter( Connection conn, String jobId, String taskName, String parameterName, boolean forUpdate ) 
      throws SQLException
   {
      // The first placeholder is the CLOB return value and the next five are inputs, so the bind
      // positions below must follow exactly this order, after the thread name that
      // createCallableStatement binds at 1.
      String largeParamSql = "BEGIN ? := MGMT_JOB_ENGINE.get_large_param(?,?,?,?,?); END;"; 
      
      OracleCallableStatement stmt=null;

      try
      {
         stmt = JobEngine.createCallableStatement(conn, largeParamSql);

         int bindIndex = 1;
         
         /* bind out */
         bindIndex++;
         stmt.registerOutParameter(bindIndex, Types.CLOB);
         
         /* bind in */
         bindIndex++;
         stmt.setString(bindIndex, jobId);
         
         bindIndex++;
         // The second input is always bound as a VARCHAR null; only the job id, task name,
         // parameter name and flag come from the caller.
         stmt.setNull(bindIndex, Types.VARCHAR);

         bindIndex++;
         stmt.setString(bindIndex, taskName);
         
         bindIndex++;
         stmt.setString(bindIndex, parameterName);
         
         bindIndex++;
         // The boolean is sent as 1 or 0.
         stmt.setInt(bindIndex, (forUpdate ? 1 : 0) );


      stmt.execute();
      CLOB val=stmt.getCLOB(2);

      return val;
      }
      finally
      {
        // The statement is closed even when execute throws; the CLOB is read before that happens.
        JDBCUtil.close(stmt);
      }
   }
}
