package oracle.sysman.emSDK.job;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;

import oracle.sql.CLOB;
import oracle.sysman.emSDK.creds.JobCredRecord;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.jobtype.JobTypeManager;
import oracle.sysman.emSDK.jobtype.UserJobType;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emdrep.jobs.JobEngine;

  /** Entry point for submitting, scheduling, editing and controlling jobs and CAs.  This class is a singleton.
   *  <br>Follow-up methods such as restart are also called via the JobManager instance.
   *  <br>All job-related errors are thrown as SQLExceptions.
   */
  
public class JobManager 
{
    /** The only instance of JobManager.
     */
    private static JobManager s_jobManager = null;

    public static final String BOUNCEAGENT_EVENT = "bounceAgent";
    public static final String BOUNCEAGENT_EMDURL = "emdUrl";

    /** Synch object
     */
    private static final Object syncObj = new Object();
    
    /** Array index that holds the job id
     */
    public static final int JOB_ID_INDEX = 0;

    /** Array index that holds the execution id
     */
    public static final int EXEC_ID_INDEX = 1;
    
    /** Returns the singleton instance.
     * @return  JobManager reference.
     */
    public static final JobManager instance()
    {
        // Fast path without locking once the instance exists.
        if (s_jobManager != null)
        {
            return s_jobManager;
        }
        // Checked again under the lock so that two threads arriving together create only one
        // instance.
        synchronized(syncObj) 
        {
            if (s_jobManager == null) 
            {
                s_jobManager = new JobManager();
            }
            return s_jobManager;
        }
    }

    /**
     * Private so the only instance comes from instance().
     */
    private JobManager() 
    {
    }
    
    /** Submit a job for immediate execution.
     * @param conn  Database connection 	
     * @param jobName Name of the job
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT
     * @param description text describing the job
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters.
     * @return String[] Element[0]=jobid, Element[1] =execid.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public String[] submitJob (Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params) throws SQLException
    {    	
        return JobEngine.instance().submitJob(conn, jobName, jobType, description, targets, params);
    }
    
    /** Schedule a MT job.
	 <br>Use this method if you already have a mt_job object initialized with all the required attributes.
         <br>The job type of the MT job is saved first. If the job has no schedule, it is submitted for immediate execution.
         <br>Notify states set on the job are passed on to the job engine.

     * @param conn  Database connection
     * @param mtJob  mt Job
     * @return String[] Element[0]=jobid, Element[1] =execid.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
	 */
	public String[] scheduleJob (Connection conn, MultiTaskJob mtJob) throws SQLException
      {
          // Must come first: it may rename the job type and rewrite the job's targets, and both
          // are read below.
          Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, true);
          UserJobType ujt = mtJob.getJobType();
          Schedule curSch = mtJob.getSchedule();

          // get the notification states..
          NotifyStates notifyStates = mtJob.getNotifyStates();
          int[] statesToNotify = null;
          
          // Notify states are optional; null is passed on to the engine as "no states".
          if (notifyStates != null) 
          {
              statesToNotify = notifyStates.getStatesToNotify();
          }

          // With no schedule the job runs at once through submitJob instead of being scheduled.
          if(curSch == null)
          {
               return JobEngine.instance().submitJob(conn, mtJob.getName(), ujt.getName(), mtJob.getDescription(),mtJob.getJobTargets(),jobParams,statesToNotify);
          }
          else
          {
              // The last argument is 0 here, as in every scheduleJob path of this class; only
              // submitInteractiveJob passes 3.
              return JobEngine.instance().scheduleJob(conn, mtJob.getName(), ujt.getName(), mtJob.getDescription(), null, mtJob.getJobTargets(), jobParams, curSch, null, statesToNotify, 0);
         }         
      }

    /**
     * Saves the job type of an MT job and returns the parameters to hand on to the job engine.
     * When creating is true the type is first renamed to a fresh value from sysGuid, so every
     * create stores a new type; when editing, the existing name is kept so the stored type is
     * overwritten in place. A multi-target job has its single-execution target list generated
     * here, so every caller must call this before reading getJobTargets.
     */
    private Parameter[] saveMultiTaskJobType(Connection conn, MultiTaskJob mtJob, boolean creating) throws SQLException
   {
     UserJobType ujt = mtJob.getJobType();
     // a new job type gets a generated unique name
     if(creating)
     ujt.setName(JobEngine.instance().sysGuid(conn));

     Parameter[] jobParams = null;
     try
     {
       // The returned instance is not used; saveJobType is called statically on the next line.
       JobTypeManager.instance();
       jobParams = JobTypeManager.saveJobType(conn, ujt, true);
     }
     catch (SQLException sexc)
     {
       throw sexc;
     }
     catch (Exception ex)
     {
       ex.printStackTrace(); 
       SQLException sqlExc = new SQLException("Unable to save jobtype");
       throw sqlExc;
     }

     // Runs after the type is saved, so a failed save leaves the target list unchanged.
     if(!mtJob.isSingleTarget())
     {
       mtJob.generateSingleExecutionTargetList();
     }
     return(jobParams);
   }
    /** Schedule a job.
     * @param conn  Database connection 	
     * @param jobName Name of the job.
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT
     * @param description Text describing the job.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters.
     * @param schedule Schedule to be used.
     * @return String[] Element[0]=jobid, Element[1] =execid.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public String[] scheduleJob (Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params, Schedule schedule) throws SQLException
    {
      // Same as the overload below with no job target type and no overridden credentials.
      return scheduleJob(conn, jobName, jobType, description, null, targets, params, schedule, null);
    }

    /** Schedule a job.
     * @param conn  Database connection 	
     * @param jobName Name of the job.
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT
     * @param description Text describing the job.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters.
     * @param schedule Schedule to be used.
     * @param overridenCreds Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String[] Element[0]=jobid, Element[1] =execid.
     */
    public String[] scheduleJob (Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] overridenCreds) throws SQLException
    {       
            // Delegates with no job target type and no notify states.
            return JobEngine.instance().scheduleJob(conn, jobName, jobType, description, null, targets, params, schedule, overridenCreds, null, 0);          
    }
    
    /**Submits an interactive job and associates it with the HTTP session of the request.
     * @param conn  Database connection 	
     * @param jobName Name of the job.
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT.
     * @param description Text describing this job.
     * @param jobTargetType  Type of the job target.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters.
     * @param overridenCreds Credential to use if you are overriding the credentials.
     * @param request Http request object.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String[] Element[0]=jobid, Element[1] =execid.
     */
    public String[] submitInteractiveJob (Connection conn, String jobName, String jobType, String description, String jobTargetType, Target[] targets, Parameter[] params, JobCredRecord[] overridenCreds, HttpServletRequest request) throws SQLException
    {
      // A null schedule is passed, and the last argument is 3 rather than the 0 used by the plain
      // scheduleJob calls.
      String[] ret = JobEngine.instance().scheduleJob(conn, jobName, jobType, description, jobTargetType, targets, params, null, overridenCreds, null,  3);
      // The job id from the engine's result is tied to the caller's HTTP session; getSession()
      // creates a session if the request has none. The request must not be null.
      JobEngine.instance().associateJobWithSession(conn, ret[JobManager.JOB_ID_INDEX], request.getSession());
      return ret;
    }
    
    /** Schedule a job.
     * @param conn  Database connection 	
     * @param jobName Name of the job.
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT
     * @param description Text describing the job.
     * @param jobTargetType  Type of the job target.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters.
     * @param  schedule Schedule to be used.
     * @param overridenCreds Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions. 
     * @return String[] Element[0]=jobid, Element[1] =execid.
     */
    public String[] scheduleJob (Connection conn, String jobName, String jobType, String description, String jobTargetType, Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] overridenCreds) throws SQLException
    {
           return JobEngine.instance().scheduleJob(conn, jobName, jobType, description, jobTargetType, targets, params, schedule, overridenCreds, null, 0);
    }    
    
    /** Schedule a job. 
     * @param conn  Database connection 	
     * @param jobName Name of the job.
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT
     * @param description Text describing the job.
     * @param jobTargetType  Type of the job target.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters.
     * @param schedule Schedule to be used.
     * @param overridenCreds Credential to use if you are overriding the credentials.
     * @param notifyStates  States for which notification is sent when the job finishes; may be null.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String[] Element[0]=jobid, Element[1] =execid.
     */
    public String[] scheduleJob (Connection conn, String jobName, String jobType, String description, String jobTargetType, Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] overridenCreds,NotifyStates notifyStates) throws SQLException
    {
        // Null notify states are passed on as a null array rather than an empty one.
        int[] statesToNotify = null;

        if(notifyStates != null)
        {
            statesToNotify = notifyStates.getStatesToNotify();
        }
        return JobEngine.instance().scheduleJob(conn, jobName, jobType, description, jobTargetType, targets, params, schedule, overridenCreds, statesToNotify, 0);
    }


    /** Create a library job.
     * @param conn  Database connection 	
     * @param jobName Name of the job.
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT
     * @param description Text describing the job.
     * @param jobTargetType Type of the job target.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters.
     * @param schedule Schedule to be used.
     * @param overridenCreds Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String Job ID of the job.
     */
    public String createLibraryJob (Connection conn, String jobName, String jobType, String description, String jobTargetType, Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] overridenCreds) throws SQLException
    {
            return JobEngine.instance().createLibraryJob(conn, jobName, jobType, description, jobTargetType, targets, params, schedule, overridenCreds, null);
    }

    
    /** Create a library job.
     * @param conn  Database connection 	
     * @param jobName Name of the job.
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT
     * @param description Text describing the job.
     * @param jobTargetType  Type of the job target.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters.
     * @param schedule Schedule to be used.
     * @param overridenCreds Credential to use if you are overriding the credentials.
     * @param notifyStates  States for which notification is sent when the job finishes; may be null.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String Job ID of the job.
     */
    public String createLibraryJob (Connection conn, String jobName, String jobType, String description, String jobTargetType, Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] overridenCreds,NotifyStates notifyStates) throws SQLException
    {
        int[] statesToNotify = null;

        if(notifyStates != null)
        {
            statesToNotify = notifyStates.getStatesToNotify();
        }
        return JobEngine.instance().createLibraryJob(conn, jobName, jobType, description, jobTargetType, targets, params, schedule, overridenCreds, statesToNotify);
    }

    
    /** Create a library job without a job target type. 
     * @param conn  Database connection 	
     * @param jobName Name of the job.
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT
     * @param description Text describing the job.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters
     * @param schedule Schedule to be used.
     * @param overridenCreds Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String Job ID of the job.
     */
    public String createLibraryJob (Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params, Schedule schedule, JobCredRecord[] overridenCreds) throws SQLException
    {
        return JobEngine.instance().createLibraryJob(conn, jobName, jobType, description, null, targets, params, schedule, overridenCreds, null);
    }

    
    /**Create a library job without a job target type or overridden credentials. 
     * @param conn  Database connection 	
     * @param jobName Name of the job.
     * @param jobType Type of the job, such as HOST_COMMAND, SQL_SCRIPT
     * @param description Text describing the job.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters.
     * @param schedule Schedule to be used.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String Job ID of the job.
     */
    public String createLibraryJob (Connection conn, String jobName, String jobType, String description, Target[] targets, Parameter[] params, Schedule schedule) throws SQLException
    {
        return JobEngine.instance().createLibraryJob(conn, jobName, jobType, description, null, targets, params, schedule, null, null);
    }
   

     /** Create a library job, MT specific 
     * @param conn  Database connection 	
     * @param mtJob  MT Job
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String Job ID of the job.
     */
    public String createLibraryJob (Connection conn, MultiTaskJob mtJob) throws SQLException
    {
      // Saves a new job type first; the library job is then created under that type's generated
      // name.
      Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, true);
      UserJobType ujt = mtJob.getJobType();
      // Notify states are read twice; a null NotifyStates becomes a null array for the engine.
      return JobEngine.instance().createLibraryJob(conn, mtJob.getName(), ujt.getName(), mtJob.getDescription(), null, mtJob.getJobTargets(), jobParams, mtJob.getSchedule(), null, (mtJob.getNotifyStates() != null) ? mtJob.getNotifyStates().getStatesToNotify() : null);
    }

    
    /**Submit a job from a library job, while overriding targets, schedule, or parameters. 
     * @param conn  Database connection 	
     * @param libJobName Name of the library job
     * @param libJobOwner Owner of the library job 
     * @param newJobName Name of the job submitted
     * @param description Text describing the job.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters
     * @param replaceTargets Whether the argument targets is used to replace the targets in the library job 
     * @param replaceParams  Whether the argument params is used to replace the parameter list in the library job
     * @param schedule Schedule to be used.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String[] Element[0]=jobid, Element[1] =execid.
     */
    public String[] submitJobFromLibrary (Connection conn, String libJobName, String libJobOwner, String newJobName, String description, Target[] targets, Parameter[] params, boolean replaceTargets, boolean replaceParams, Schedule schedule) throws SQLException
    {
      return JobEngine.instance().submitJobFromLibrary(conn, libJobName, libJobOwner, newJobName, description, targets, params, replaceTargets, replaceParams, schedule, null, null);
    }
    
    /**Submit a job from a library job, while overriding targets, schedule, or parameters. 
     * @param conn  Database connection 	
     * @param libJobName Name of the library job
     * @param libJobOwner Owner of the library job 
     * @param newJobName Name of the job submitted
     * @param description Text describing the job.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters
     * @param replaceTargets Whether the argument targets is used to replace the targets in the library job 
     * @param replaceParams  Whether the argument params is used to replace the parameter list in the library job
     * @param schedule Schedule to be used.
     * @param overriddenCreds Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String[] Element[0]=jobid, Element[1] =execid.
     */
    public String[] submitJobFromLibrary (Connection conn, String libJobName, String libJobOwner, String newJobName, String description, Target[] targets, Parameter[] params, boolean replaceTargets, boolean replaceParams, Schedule schedule, JobCredRecord[] overriddenCreds) throws SQLException
    {
      return JobEngine.instance().submitJobFromLibrary(conn, libJobName, libJobOwner, newJobName, description, targets, params, replaceTargets, replaceParams, schedule, overriddenCreds, null);
    }
    
    /**Submit a job from a library job, while overriding targets, schedule, or parameters. 
     * @param conn  Database connection 	
     * @param libJobName Name of the library job
     * @param libJobOwner Owner of the library job 
     * @param newJobName Name of the job submitted
     * @param description Text describing the job.
     * @param targets Target list in which this job is to be executed.
     * @param params Arguments as Parameters
     * @param replaceTargets Whether the argument targets is used to replace the targets in the library job 
     * @param replaceParams  Whether the argument params is used to replace the parameter list in the library job
     * @param schedule Schedule to be used.
     * @param overriddenCreds Credential to use if you are overriding the credentials.
     * @param notifyStates  States for which notification is sent when the job finishes; may be null.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String[] Element[0]=jobid, Element[1] =execid.
     */
    public String[] submitJobFromLibrary (Connection conn, String libJobName, String libJobOwner, String newJobName, String description, Target[] targets, Parameter[] params, boolean replaceTargets, boolean replaceParams, Schedule schedule, JobCredRecord[] overriddenCreds, NotifyStates notifyStates) throws SQLException
    {
        int[] statesToNotify = null;

        if(notifyStates != null)
        {
            statesToNotify = notifyStates.getStatesToNotify();
        }
        return JobEngine.instance().submitJobFromLibrary(conn, libJobName, libJobOwner, newJobName, description, targets, params, replaceTargets, replaceParams, schedule, overriddenCreds, statesToNotify);
    }


    /**Edit a job that has been created. If the job itself is a library type, an argument has to be passed in to indicate so.
     * @param conn  Database connection 	
     * @param jobName Name of the job to edit
     * @param isLibrary Whether the job is a library type
     * @param owner Owner of the job
     * @param description Text describing the job.
     * @param params Arguments as Parameters.
     * @param targets Target list in which this job is to be executed.
     * @param schedule Schedule to be used.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void editJob (Connection conn, String jobName, boolean isLibrary, String owner, String description, Parameter[] params, Target[] targets, Schedule schedule) throws SQLException
    {
            // The engine takes owner before isLibrary, the reverse of this method's parameter
            // order.
            JobEngine.instance().editJob(conn, jobName, owner, isLibrary, description, params, targets, schedule, null, null);
    }
    
    /**Edit a job that has been created. If the job itself is a library type, an argument has to be passed in to indicate so.
     * @param conn  Database connection 	
     * @param jobName Name of the job to edit
     * @param isLibrary Whether the job is a library type
     * @param owner Owner of the job
     * @param description Text describing the job.
     * @param params Arguments as Parameters.
     * @param targets Target list in which this job is to be executed.
     * @param schedule Schedule to be used.
     * @param overridenCreds Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void editJob (Connection conn, String jobName, boolean isLibrary, String owner, String description, Parameter[] params, Target[] targets, Schedule schedule, JobCredRecord[] overridenCreds) throws SQLException
    {
            JobEngine.instance().editJob(conn, jobName, owner, isLibrary, description, params, targets, schedule, overridenCreds, null);
    }

    
    /**Edit a job that has been created. If the job itself is a library type, an argument has to be passed in to indicate so.
     * @param conn  Database connection 	
     * @param jobName Name of the job to edit
     * @param isLibrary Whether the job is a library type
     * @param owner  Owner of the job
     * @param description Text describing the job.
     * @param params Arguments as Parameters.
     * @param targets Target list in which this job is to be executed.
     * @param schedule Schedule to be used.
     * @param overridenCreds Credential to use if you are overriding the credentials.
     * @param notifyStates  States for which notification is sent when the job finishes; may be null.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void editJob (Connection conn, String jobName, boolean isLibrary, String owner, String description, Parameter[] params, Target[] targets, Schedule schedule, JobCredRecord[] overridenCreds, NotifyStates notifyStates) throws SQLException
    {
        int[] statesToNotify = null;

        if(notifyStates != null)
        {
            statesToNotify = notifyStates.getStatesToNotify();
        }
        JobEngine.instance().editJob(conn, jobName, owner, isLibrary, description, params, targets, schedule, overridenCreds, statesToNotify);
    }

    /**Edit a MT job that has been created.
     * @param conn  Database connection
     * @param mtJob  mt Job
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */

    public void editJob(Connection conn, MultiTaskJob mtJob) throws SQLException
    {
       // Editing keeps the job type's existing name, so the type saved with the job is updated
       // rather than replaced.
       Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, false);
       // Credentials are never overridden on this path.
       JobEngine.instance().editJob(conn, mtJob.getName(), mtJob.getOwner(), mtJob.isLibraryJob(), mtJob.getDescription(), jobParams, mtJob.getJobTargets(), mtJob.getSchedule(), null, (mtJob.getNotifyStates() != null) ? mtJob.getNotifyStates().getStatesToNotify() : null);
    }


     /**Get the MT job object corresponding to a job
     * @param conn  Database connection 	
     * @param jobID ID of the job.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return MultiTaskJob detailed representation of the job.
     */
    public MultiTaskJob getMultiTaskJob(Connection conn, String jobID) throws SQLException
    {
      // The engine's job object is returned with its job type filled in from JobTypeManager; both
      // lookups use the same job id.
      MultiTaskJob mtJob = JobEngine.instance().getMultiTaskJob(conn, jobID);
      UserJobType userJobType = JobTypeManager.getMultiTaskJobType(conn, jobID);
      mtJob.setJobType(userJobType);
      return mtJob;
    }

     /**Get the MT job object corresponding to the jobname and jobowner passed.
     * @param conn  Database connection
     * @param jobName Name of the job.
     * @param jobOwner Owner of the job
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return MultiTaskJob detailed representation of the job.
     */
    public MultiTaskJob getMultiTaskJob(Connection conn, String jobName, String jobOwner) throws SQLException
    {
      // Same as the id-based lookup, but both the job and its type are found by name and owner.
      MultiTaskJob mtJob = JobEngine.instance().getMultiTaskJob(conn, jobName, jobOwner);
      UserJobType userJobType = JobTypeManager.getMultiTaskJobType(conn, jobName, jobOwner);
      mtJob.setJobType(userJobType);
      return mtJob;
    }

    
    /**Delete a job.
     * @param conn  Database connection 	
     * @param jobID ID of the job.
     * @param doIntermediateCommits Whether intermediate commits are done.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void deleteJob(Connection conn, String jobID, boolean doIntermediateCommits) throws SQLException
    {
            JobEngine.instance().deleteJob(conn, jobID, doIntermediateCommits);
    }



   /**Delete a job.
    * @param conn  Database connection
    * @param jobName Name of the job.
    * @param doIntermediateCommits Whether intermediate commits are done.
    * @param isLibrary Whether the job is a library job.
    * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
    */
    public void deleteJob(Connection conn, String jobName, boolean doIntermediateCommits, boolean isLibrary) throws SQLException
    {
          JobEngine.instance().deleteJob(conn, jobName, doIntermediateCommits, isLibrary);
    }

    /**Delete job.
     * @param conn  Database connection 	
     * @param jobName Name of the job to delete
     * @param jobOwner Job owner 
     * @param doIntermediateCommits Whether intermediate commits are done.
     * @param isLibrary Whether the job is a library job.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void deleteJob(Connection conn, String jobName, String jobOwner, boolean doIntermediateCommits, boolean isLibrary) throws SQLException
    {
       JobEngine.instance().deleteJob(conn, jobName, jobOwner, doIntermediateCommits, isLibrary);
    }


    /**Delete one execution of a job.
     * @param conn  Database connection 	
     * @param executionID Execution ID 
     * @exception SQLException all database and job-related errors are signalled as SQLExceptions.
     */
    public void deleteJobExecution(Connection conn, String executionID) throws SQLException
    {
            JobEngine.instance().deleteJobExecution(conn, executionID);
    }
   
    /**Delete one execution of a job, found by looking up on the scheduled time and the name of the job and its owner. 
     * @param conn  Database connection 	
     * @param jobName Name of the job 
     * @param jobOwner Job owner 
     * @param scheduledTime Scheduled time of the job 
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void  deleteJobRun(Connection conn, String jobName, String jobOwner, Timestamp scheduledTime) throws SQLException
    {
       JobEngine.instance().deleteJobRun(conn, jobName, jobOwner, scheduledTime);
    }


    /**Stop a scheduled or running job.
     * @param conn  Database connection 	
     * @param jobID ID of the job.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void stopJob(Connection conn, String jobID) throws SQLException
    {
      JobEngine.instance().stopJob(conn, jobID);
    }

   /**Stop a scheduled or running job.
     * @param conn  Database connection
     * @param jobName Name of the job.
     * @param jobOwner Job owner
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void stopJob(Connection conn, String jobName, String jobOwner) throws SQLException
    {
       JobEngine.instance().stopJob(conn, jobName, jobOwner);
    }


    /**Stop a job execution found by looking up on the scheduled time and the name of the job and its owner. 
     * @param conn  Database connection 	
     * @param jobName Name of the job 
     * @param jobOwner Job owner 
     * @param scheduledTime Scheduled time of the job 
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void stopJobRun(Connection conn, String jobName, String jobOwner, Timestamp scheduledTime) throws SQLException
    {
         JobEngine.instance().stopJobRun(conn, jobName, jobOwner, scheduledTime);
    }

    
    /**Stop a scheduled or running job execution.
     * @param conn  Database connection 	
     * @param executionID ID of the execution of the job.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void stopJobExecution(Connection conn, String executionID) throws SQLException
    {
            JobEngine.instance().stopJobExecution(conn, executionID);
    }


    /**Suspend a job.
     * @param conn  Database connection 	
     * @param jobName Job name 
     * @param jobOwner Job owner 
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void suspendJob(Connection conn, String jobName, String jobOwner) throws SQLException
    {
       JobEngine.instance().suspendJob(conn, jobName, jobOwner);
    }

    /**Suspend a job execution.
     * @param conn  Database connection 	
     * @param executionID execution_id of the job execution to be suspended
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void suspendJobExecution(Connection conn, String executionID) throws SQLException
    {
        JobEngine.instance().suspendJobExecution(conn, executionID);
    }
   
   /**Resume a suspended job. 
     * @param conn  Database connection 	
     * @param jobName Job name 
     * @param jobOwner Job owner 
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void resumeJob(Connection conn, String jobName, String jobOwner) throws SQLException
    {
       JobEngine.instance().resumeJob(conn, jobName, jobOwner);
    }

    /**Resume a suspended job execution. 	
     * @param conn  Database connection
     * @param executionID ID of the execution to be resumed
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void resumeJobExecution(Connection conn, String executionID) throws SQLException
    {
        JobEngine.instance().resumeJobExecution(conn, executionID);
    }


    /**Restarts a job.
     * @param conn  Database connection 
     * @param jobID Original job ID to execute the new one from  
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String Job ID of the new job.
     */
    public String restartJob(Connection conn, String jobID) throws SQLException
    {
       return JobEngine.instance().restartJob(conn, jobID);
    }


    /**Restarts a job with overriding parameters.
     * @param conn  Database connection 
     * @param jobID Original job ID to execute the new one from  
     * @param params List of Parameters
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String Job ID of the new job.
     */
    public String restartJob(Connection conn, String jobID, Parameter[] params) throws SQLException
    {
      return JobEngine.instance().restartJob(conn, jobID, params);
    }

    
    /**Restarts a job execution.
     * @param conn  Database connection 
     * @param execID Original execution ID  
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String execution ID of the new execution.
     */
    public String restartJobExecution(Connection conn, String execID) throws SQLException
    {
        return JobEngine.instance().restartJobExecution(conn, execID);
    }

    
    /**Restarts a job execution with overriding parameters.
     * @param  conn  Database connection 
     * @param  execID Original execution ID  
     * @param  params List of Parameters
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String Execution ID of the new execution.
     */
    public String restartJobExecution(Connection conn, String execID, Parameter[] params) throws SQLException
    {
        return JobEngine.instance().restartJobExecution(conn, execID, params);
    }

    
    /**
     * Same call as restartJobExecution; kept as a second name for it.
     */
    public String restartJobExec(Connection conn, String execID) throws SQLException
    {
        return JobEngine.instance().restartJobExecution(conn, execID);
    }

    /**
     * Same call as restartJobExecution with parameters.
     */
    public String restartJobExec(Connection conn, String execID, Parameter[] params) throws SQLException
    {
        return JobEngine.instance().restartJobExecution(conn, execID, params);
    }
    
    
    /**Given the name of a large parameter of a job, returns a handle to the data that can be used for a subsequent SQL call.
     * @param conn  Database connection 
     * @param jobID Job ID
     * @param execID Execution ID of the job 
     * @param parameterName Name of the parameter
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return oracle.sql.CLOB Handle to the CLOB that can be used for a subsequent SQL call.
     */
    public CLOB getLargeParameter(Connection conn, String jobID, String execID, String parameterName) 
      throws SQLException
    {
        // false asks the engine for a read handle; getLargeParameterForUpdate passes true for an
        // update handle.
        return JobEngine.instance().getLargeParameter(conn, jobID, execID, parameterName, false);
    }
    
    
    /**
     * Same as getLargeParameter but passes true, asking the engine for a handle meant for updating
     * the CLOB.
     */
    public CLOB getLargeParameterForUpdate(Connection conn, String jobID, String execID, String parameterName) 
      throws SQLException
    {
        return JobEngine.instance().getLargeParameter(conn, jobID, execID, parameterName, true);
    }

    /**Creates a user CA.
     * @param conn  Database connection 
     * @param name Name of the CA
     * @param owner Owner 
     * @param targetType Type of the target
     * @param description Description of the CA
     * @param jobType  Job type of the CA
     * @param params List of Parameters.
     * @param overriddenCreds   Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String New CA's id
     */
    public String createUserCA(Connection conn, String name, String owner, String targetType, String description, String jobType, Parameter[] params, JobCredRecord[] overriddenCreds) throws SQLException
    {
        return JobEngine.instance().createUserCA(conn, name, owner, targetType, description, jobType, params, overriddenCreds);
    }


    /**Creates a target CA.
     * @param conn  Database connection 
     * @param name Name of the CA
     * @param target  Name of the target on which this CA will be set
     * @param targetType Type of the target
     * @param description Description of the CA
     * @param jobType  Job type of the CA
     * @param params List of Parameters.
     * @param owner Name of the owner 
     * @param overriddenCreds   Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String New CA's ID.
     */
    public String createTargetCA(Connection conn, String name, String target, String targetType, String description, String jobType, Parameter[] params, String owner, JobCredRecord[] overriddenCreds) throws SQLException
    {
        return JobEngine.instance().createTargetCA(conn, name, target, targetType, description, jobType, params, owner, overriddenCreds);
    }

    
    /**Creates a template CA.
     * @param conn  Database connection 
     * @param name Name of the CA
     * @param template  Name of the template on which this CA will be set
     * @param targetType Type of the target
     * @param description Description of the CA
     * @param jobType  Job type of the CA
     * @param params List of Parameters.
     * @param owner Name of the owner 
     * @param overriddenCreds   Not passed on; the CA is created without overridden credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String New CA's ID.
     */
    public String createTemplateCA(Connection conn, String name, String template, String targetType, String description, String jobType, Parameter[] params, String owner, JobCredRecord[] overriddenCreds) throws SQLException
    {
        // The overriddenCreds argument is ignored; the template CA is always created with null
        // credentials.
        return JobEngine.instance().createTemplateCA(conn, name, template, targetType, description, jobType, params, owner, null);
    }
    
    /**Creates a template CA from an existing target CA.
     * @param conn  Database connection 
     * @param templateName Name of the template
     * @param targetType Type of the target
     * @param sourceCAId ID of the target CA to copy from
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String New CA's ID.
     */     
    public String createTemplateCAfromTargetCA(Connection conn, String templateName, String targetType, String sourceCAId) throws SQLException
    {
            return JobEngine.instance().createTemplateCAfromTargetCA(conn, templateName, targetType, sourceCAId);
    }
  

    /**Creates a CA for an entire target type.
     * @param conn  Database connection 
     * @param name Name of the CA.
     * @param targetType Type of the target.
     * @param description Description of the CA.
     * @param jobType Type of the Job.
     * @param params List of Parameters.
     * @param overriddenCreds   Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String New CA's ID.
     */
    public String createTargetTypeCA(Connection conn, String name, String targetType, String description, String jobType, Parameter[] params, JobCredRecord[] overriddenCreds) throws SQLException
    {
            return JobEngine.instance().createTargetTypeCA(conn, name, targetType, description, jobType, params, overriddenCreds);
    }


    /**Creates a user CA from a MT job.
     * @param conn  Database connection 
     * @param owner Owner.
     * @param targetType Type of the target.
     * @param mtJob MT Job.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String New CA's ID.
     */
    public String createMultitaskUserCA(Connection conn, String owner, String targetType, MultiTaskJob mtJob) throws SQLException
    {
      // Each multitask CA creation saves a new job type under a generated name, which the CA then
      // uses.
      Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, true);
      UserJobType ujt = mtJob.getJobType();
      return JobEngine.instance().createUserCA(conn, mtJob.getName(), owner, targetType, mtJob.getDescription(), ujt.getName(), jobParams, null);
    }

    
    /**Creates a target CA from a MT job.
     * @param conn  Database connection 
     * @param target Name of the target on which this CA will be set.
     * @param targetType Type of the target.
     * @param mtJob MT Job.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String New CA's ID.
     */
    public String createMultitaskTargetCA(Connection conn, String target, String targetType, MultiTaskJob mtJob) throws SQLException
    {
       Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, true);
       UserJobType ujt = mtJob.getJobType();

       // Credentials are never overridden for multitask CAs.
       String jobID = JobEngine.instance().createTargetCA(conn, mtJob.getName(), target, targetType, mtJob.getDescription(), ujt.getName(), jobParams, mtJob.getOwner(), null);
       
       // For a multi-target job the CA's single-execution targets are inserted after the CA
       // exists, matched by job name, target and target type.
       if (!mtJob.isSingleTarget())
       {
          JobEngine.instance().insertSingleExecutionCATargets(conn, mtJob.getName(), target, targetType, mtJob.getJobTargets(), true);
       }
       return jobID;
    }
    
    /**Creates a template CA from a MT job. Only single-target jobs are supported.
     * @param conn  Database connection 
     * @param template Name of the template on which this CA will be set.
     * @param targetType Type of the target.
     * @param mtJob MT Job.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String New CA's ID, or null if the job is not single-target.
     */
    public String createMultitaskTemplateCA(Connection conn, String template, String targetType, MultiTaskJob mtJob) throws SQLException
    {
       // Multi-target jobs are not supported: nothing is saved and null is returned instead of a
       // CA id.
       if (!mtJob.isSingleTarget()) return null;

       Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, true);
       UserJobType ujt = mtJob.getJobType();

       return JobEngine.instance().createTemplateCA(conn, mtJob.getName(), template, targetType, mtJob.getDescription(), ujt.getName(), jobParams, mtJob.getOwner(), null);
    }
    
    /**Creates a CA for an entire target type from a MT job.
     * @param conn  Database connection 
     * @param targetType Type of the target.
     * @param mtJob MT Job.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     * @return String New CA's ID.
     */
    public String createMultitaskTargetTypeCA(Connection conn, String targetType, MultiTaskJob mtJob) throws SQLException
    {
       Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, true);
       UserJobType ujt = mtJob.getJobType();

       return JobEngine.instance().createTargetTypeCA(conn, mtJob.getName(), targetType, mtJob.getDescription(), ujt.getName(), jobParams, null);
    }
    

    /**Edits a user CA.
     * @param conn  Database connection 
     * @param name Name of the CA.
     * @param owner Name of the owner.
     * @param description Description of the CA.
     * @param params List of Parameters.
     * @param overriddenCreds   Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void editUserCA(Connection conn, String name, String owner, String description, Parameter[] params, JobCredRecord[] overriddenCreds) throws SQLException
    {
        JobEngine.instance().editUserCA(conn, name, owner, description, params, overriddenCreds);
    }

    
    /**Edits a target CA.
     * @param conn  Database connection 
     * @param name Name of the CA.
     * @param target Name of the target.
     * @param targetType Type of the target.
     * @param description Description of the CA.
     * @param params List of Parameters.
     * @param overriddenCreds   Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void editTargetCA(Connection conn, String name, String target, String targetType, String description, Parameter[] params, JobCredRecord[] overriddenCreds) throws SQLException
    {
        JobEngine.instance().editTargetCA(conn, name, target, targetType, description, params, overriddenCreds);
    }

    
    /**Edits a template CA.
     * @param conn  Database connection 
     * @param name Name of the CA.
     * @param template Name of the template.
     * @param targetType Type of the target.
     * @param description Description of the CA.
     * @param params List of Parameters.
     * @param overriddenCreds   Not passed on; the CA is edited without overridden credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void editTemplateCA(Connection conn, String name, String template, String targetType, String description, Parameter[] params, JobCredRecord[] overriddenCreds) throws SQLException
    {
        // The overriddenCreds argument is ignored; null is always passed on.
        JobEngine.instance().editTemplateCA(conn, name, template, targetType, description, params, null);
    }


    /**Edits a CA for an entire target type.
     * @param conn  Database connection 
     * @param name Name of the CA
     * @param targetType Type of the target.
     * @param description Description of the CA
     * @param params List of Parameters
     * @param overriddenCreds   Credential to use if you are overriding the credentials.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions
     */
    public void editTargetTypeCA(Connection conn, String name, String targetType, String description, Parameter[] params, JobCredRecord[] overriddenCreds) throws SQLException
    {
            JobEngine.instance().editTargetTypeCA(conn, name, targetType, description, params, overriddenCreds);
    }

    
    /**Edits a user CA from a MT job.
     * @param conn  Database connection 
     * @param owner Name of the owner
     * @param mtJob MT Job.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions
     */
    public void editMultitaskUserCA(Connection conn, String owner, MultiTaskJob mtJob) throws SQLException
    {
       // false keeps the job type's existing name so the CA's type is updated in place.
       Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, false);
       JobEngine.instance().editUserCA(conn, mtJob.getName(), owner, mtJob.getDescription(), jobParams, null);
    }
    
    /**Edit mt target CA.
     * @param conn  Database connection 
     * @param target Name of the target
     * @param targetType Type of the target
     * @param mtJob  Mt job
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions
     */
    public void editMultitaskTargetCA(Connection conn, String target, String targetType, MultiTaskJob mtJob) throws SQLException
    {
       Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, false);
       JobEngine.instance().editTargetCA(conn, mtJob.getName(), target, targetType, mtJob.getDescription(), jobParams, null);

       // As on creation, a multi-target job re-inserts its single-execution targets after the CA
       // is edited.
       if (!mtJob.isSingleTarget())
       {
          JobEngine.instance().insertSingleExecutionCATargets(conn, mtJob.getName(), target, targetType, mtJob.getJobTargets(), true);
       }
    }    
     
    /**Edit mt template CA. Only single-target jobs are handled.
     * @param conn  Database connection 
     * @param template Name of the template
     * @param targetType         Type of the target
     * @param mtJob  Mt job
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions
     */
    public void editMultitaskTemplateCA(Connection conn, String template, String targetType, MultiTaskJob mtJob) throws SQLException
    {
       // Multi-target jobs are skipped silently: no job type is saved and the CA is left
       // unchanged.
       if (!mtJob.isSingleTarget()) return;

       Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, false);
       JobEngine.instance().editTemplateCA(conn, mtJob.getName(), template, targetType, mtJob.getDescription(), jobParams, null);
    }
  
    /**Edit mt target type CA.
     * @param conn  Database connection 
     * @param targetType Type of the target
     * @param mtJob  Mt job
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions
     */
    public void editMultitaskTargetTypeCA(Connection conn, String targetType, MultiTaskJob mtJob) throws SQLException
    {
       Parameter[] jobParams = saveMultiTaskJobType(conn, mtJob, false);
       JobEngine.instance().editTargetTypeCA(conn, mtJob.getName(), targetType, mtJob.getDescription(), jobParams, null);
    }


    /** Deletes a user CA. 
     * @param conn  Database connection 	 
     * @param name Name of the CA
     * @param owner Owner 
     * @param doIntermediateCommits Whether intermediate commits are done.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void deleteUserCA(Connection conn, String name, String owner, boolean doIntermediateCommits) throws SQLException
    {
         JobEngine.instance().deleteUserCA(conn, name, owner, doIntermediateCommits);
    }

    
    /**Deletes a target CA. 
     * @param conn  Database connection 
     * @param name Name of the CA
     * @param target Name of the target
     * @param targetType Type of the target
     * @param doIntermediateCommits Whether intermediate commits are done.
     * @exception SQLException   all database and job-related errors are signalled as SQLExceptions.
     */
    public void deleteTargetCA(Connection conn, String name, String target, String targetType, boolean doIntermediateCommits) throws SQLException
    {
         JobEngine.instance().deleteTargetCA(conn, name, target, targetType, doIntermediateCommits);
    }

    
    /**Deletes a template CA. 
     * @param conn  Database connection 																			  
     * @param name Name of the CA
     * @param template Name of the template 
     * @param targetType Type of the target
     * @param doIntermediateCommits Whether intermediate commits are done.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void deleteTemplateCA(Connection conn, String name, String template, String targetType, boolean doIntermediateCommits) throws SQLException
    {
        JobEngine.instance().deleteTemplateCA(conn, name, template, targetType, doIntermediateCommits);
    }

    
    /**Deletes a CA for an entire target type. 
     * @param conn  Database connection 
     * @param name Name of the CA
     * @param targetType Type of the target
     * @param doIntermediateCommits Whether intermediate commits are done.
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */
    public void deleteTargetTypeCA(Connection conn, String name, String targetType, boolean doIntermediateCommits) throws SQLException
    {
         JobEngine.instance().deleteTargetTypeCA(conn, name, targetType, doIntermediateCommits);
    }



  /**Link a CA to a target metric.
     * @param conn  Database connection
     * @param targetType Type of the target.
     * @param targetName Name of the target.
     * @param metricName  Name of the metric on that target.
     * @param metricColumn   Name of the metric column.
     * @param collName Name of the metric collection.
     * @param keyValue Value that identifies a metric row.
     * @param keyOperator Operator to be applied on the key value.
	 * @param violationLevel Violation level the CA is linked to.
     * @param caName Name of the CA.
     * @exception SQLException all database and job-related errors are signalled as SQLExceptions.
     */
    public void setTargetMetricAssocCA(Connection conn, String targetType, String targetName, String metricName, String metricColumn, String collName, String keyValue, int keyOperator, int violationLevel, String caName) throws SQLException
    {
            JobEngine.instance().setTargetMetricAssocCA(conn, targetType, targetName, metricName, metricColumn, collName, keyValue, keyOperator, violationLevel, caName);
   }


    /**Link a CA to a target policy.
       @param conn  Database connection
       @param targetType Type of the target.
       @param targetName Name of the target.
       @param policyName  Name of the policy on that target.
       @param collName Name of the collection.
       @param keyValue Value that identifies a row.
       @param keyOperator Operator to be applied on the key value.
       @param violationLevel Violation level the CA is linked to.
       @param caName Name of the CA.
       @exception SQLException all database and job-related errors are signalled as SQLExceptions.
    */

    public void setTargetPolicyAssocCA(Connection conn, String targetType, String targetName, String policyName, String collName, String keyValue, int keyOperator, int violationLevel, String caName) throws SQLException
    {
            JobEngine.instance().setTargetPolicyAssocCA(conn, targetType, targetName, policyName, collName, keyValue, keyOperator, violationLevel, caName);
   }


    /**Runs a metric collection on a target.
     * @param conn  Database connection 
     * @param targetType Type of the target on which the metric is defined.
     * @param target Name of the target.
     * @param metricName  Name of the metric.
     * @param collName Name of the collection.	
     * @exception SQLException  all database and job-related errors are signalled as SQLExceptions.
     */	 
     
    public void runCollection(Connection conn, String targetType, String target, String metricName, String collName) throws SQLException
    {
        JobEngine.instance().runCollection(conn, targetType, target, metricName, collName);
    }
    
}
