package oracle.sysman.eml.jobs.results;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Bean for the results page(Execution status page)
 * 
 */
public class RunDetailsBean
{
  protected String m_executionId = null;

  protected Timestamp m_scheduledTime;
  
  protected String m_jobType = null;

  protected String m_jobOwner = null;

  protected String m_jobDescription = null;

  protected int m_jobStatus = 0;

  protected ArrayList m_executions = new ArrayList();

  protected static final int ROOT_NODE = 0;

  protected static final int JOB_NODE = 1;

  protected static final int STEP_NODE = 2;

  protected static final int EXECUTION_NODE = 3;

  protected String m_scheduleTimeZone;

  protected String m_jobName = null;

  protected static final int DEFAULT_BLOCK_SIZE = 25;

  private static final int MAXLINES = 6;

  protected static final Category m_log = Category.getInstance(RunDetailsBean.class);

  protected int m_customUICount;
  
  protected int m_jobTypeCategory;

  private String m_submittedTargetName;

  public String getSubmittedTargetName()
  {
    return m_submittedTargetName;
  }

  public final int getDefaultBlockSize()
  {
    return DEFAULT_BLOCK_SIZE;
  }

  public void setJobTypeCategory(int val)
  {
    m_jobTypeCategory = val;
  }
  
  public int getJobTypeCategory()
  {
    return m_jobTypeCategory;
  }
  /*
   * CA Step Output
   */
  protected boolean m_isCorrectiveAction = false;
  
  protected int m_caReferenceCount = -1;
  
  public static final String DELIMITER = "$$$";

  // flag to keep track if the job exists or not

  private boolean m_doesJobExist = false;

  // keeps track of number of rows fetched

  private int m_fetchedStepsCount;

  private Vector m_singleStepJobs = null;

  private boolean m_singleStepJob;

  // flag to keep track if it is a single execution job

  boolean m_singleExecutionJob;
  
  protected Schedule m_schedule;

  public RunDetailsBean(String executionId)
  {
    m_executionId = executionId;
  }

  public RunDetailsBean()
  {
  } // end constructor

  public final void setDoesJobExist(boolean doesJobExist)
  {
    m_doesJobExist = doesJobExist;
  }

  public final boolean getDoesJobExists()
  {
    return m_doesJobExist;
  }

  public String getJobtype()
  {
    return m_jobType;
  }

  public boolean isSingleStepJob()
  {
    return m_singleStepJob;
  }

  public void setSingleStepJob(boolean sjob)
  {
    m_singleStepJob = sjob;
  }

  public int getFetchedStepsCount()
  {
    return m_fetchedStepsCount;
  }

  // to see if multitask job or not
  public String getHiddenJobTypeName()
  {
    if(getJobTypeCategory() == 3)
        return "multitask";
    
    return getJobtype();
  }

  /**
   * Binds parameters 2 and 3, which both PL/SQL calls share. Parameter 1 (the execution id) is
   * bound by the caller.
   */
  private void setStatusAndTarget(OracleCallableStatement stmt,String filterstatus,String target) throws SQLException
  {
    
    /* format target in case any wild card has been given for target name
     * and change it to a format suitable for db SQL */
    target = formatDBSQL(target);
    
    // -999 is a sentinel meaning "no status filter". Any non-numeric or null filterstatus binds
    // SQL NULL to parameter 3.
    int status = -999;
    
    try 
    {
      status = Integer.parseInt(filterstatus);
    }catch (NumberFormatException nfe)
    {
      status = -999;
    }
   
    if (target == null || target.length() < 1)
      stmt.setNull(2, Types.VARCHAR);
    else
      stmt.setString(2, target);

    if (status == -999)
      stmt.setNull(3, Types.NUMERIC);
    else
      stmt.setLong(3, status);
  }
  
  // to find whether single execution job or not

  public void setSingleExecutionJob(boolean sej)
  {
    m_singleExecutionJob = sej;
  }

  public boolean isSingleExecutionJob()
  {
    return m_singleExecutionJob;
  }

  public void setCustomUICount(int cnt)
  {
    m_customUICount = cnt;
  }

  public int getCustomUICount()
  {
    return m_customUICount;
  }

  public List getExecutions()
  {
    return m_executions;
  }

  public int getJobStatus()
  {
    return m_jobStatus;
  }
  
  /**
   * Return true if this is a corrective action.
   * @return boolean
   */
  public boolean isCorrectiveAction()
  {
    return m_isCorrectiveAction;
  }

/**
 * Method getCAReferenceCount.
 * @return int
 */
public int getCAReferenceCount()
{
  return m_caReferenceCount;
}

/**
 * Method setCAReferenceCount.
 * @param caReferenceCount
 */
public void setCAReferenceCount(int caReferenceCount)
{
  m_caReferenceCount = caReferenceCount;
}

  /**
   * Load the job run details using the given database connection.
   * @param connection
   * @param execId
   * @param target
   * @param filterstatus
   * @throws SQLException
   * @throws IOException
   */
  public void load(Connection connection, String execId, String target, String filterstatus) throws SQLException, IOException
  {
    // This single step job sql handles a job with single task and a job with single execution with single step
  	final String SINGLE_STEP_JOB_SQL = "BEGIN MGMT_JOB_UI.get_single_step_job_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); END;";
    final String SQL = "BEGIN MGMT_JOB_UI.get_run_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); END;";

    OracleCallableStatement stmt = null;
    OracleCallableStatement stmtSingleStepJob = null;
    ResultSet execTargetsCursor = null;
    ResultSet stepInfoCursor = null;
    ResultSet jobInfoCursor = null;
    ResultSet taskTargetsCursor = null;
    HashMap stepMap = new HashMap();
    HashMap executionMap = new HashMap();

    try
    {
    	stmtSingleStepJob = (OracleCallableStatement) connection.prepareCall(SINGLE_STEP_JOB_SQL);
      stmtSingleStepJob.setString(1, execId);
      setStatusAndTarget(stmtSingleStepJob,filterstatus,target);
     
      stmtSingleStepJob.registerOutParameter(4, Types.NUMERIC);
      stmtSingleStepJob.registerOutParameter(5, Types.TIMESTAMP);
      stmtSingleStepJob.registerOutParameter(6, Types.VARCHAR);
      stmtSingleStepJob.registerOutParameter(7, OracleTypes.CURSOR);
      stmtSingleStepJob.registerOutParameter(8, OracleTypes.CURSOR);
      stmtSingleStepJob.registerOutParameter(9, Types.VARCHAR);
      stmtSingleStepJob.registerOutParameter(10, Types.NUMERIC);
      stmtSingleStepJob.registerOutParameter(11, Types.STRUCT, "MGMT_JOB_SCHEDULE_RECORD");
      stmtSingleStepJob.registerOutParameter(12, Types.NUMERIC);
      stmtSingleStepJob.registerOutParameter(13, Types.NUMERIC);
      stmtSingleStepJob.registerOutParameter(14, Types.VARCHAR);
      stmtSingleStepJob.registerOutParameter(15, Types.NUMERIC);
      stmtSingleStepJob.registerOutParameter(16, Types.NUMERIC);

      stmtSingleStepJob.execute();

      int singleStepJob = stmtSingleStepJob.getInt(4);
      int singleExJob = stmtSingleStepJob.getInt(10);
      
      int resultsUIpresent = stmtSingleStepJob.getInt(12);
      setCustomUICount(resultsUIpresent);
      int jobCategory = stmtSingleStepJob.getInt(13);
      setJobTypeCategory(jobCategory);
      
      // A single execution is handed to a separate UI, and nothing else is loaded, when any of
      // these holds: a custom results UI exists, the job category is 3, or the run is not a single
      // step job. In that case no cursor is read and no step tree is built.
      if ((singleExJob == 1) && ((resultsUIpresent > 0) || (jobCategory == 3) || (singleStepJob == 0)))
      {
        setSingleExecutionJob(true);
        // Returning here still runs the finally block, which closes the statement. Both statement
        // references start as null, so the close calls receive null for the second statement.
        return;
      }
      setSingleExecutionJob(false);

      if (m_log.isDebugEnabled())
        m_log.debug("Single Step Job :" + singleStepJob);

      if (singleStepJob == 1)
      {
        setSingleStepJob(true);

        // In the single step branch the job info comes from cursor 7 and the steps from cursor 8.
        // The multi-step call uses other positions for these.
        jobInfoCursor = stmtSingleStepJob.getCursor(7);
        stepInfoCursor = stmtSingleStepJob.getCursor(8);
        m_scheduledTime = stmtSingleStepJob.getTimestamp(5);
        m_scheduleTimeZone = stmtSingleStepJob.getString(6);

        processJobInfoCursor(jobInfoCursor);
        processSingleStepJob(stepInfoCursor);
        // setting job name to be used by Job results UI
        setJobName(stmtSingleStepJob.getString(9));
        m_schedule = JobEngine.extractSchedule(stmtSingleStepJob, 11);

        // submitted target name, or the number of targets
        m_submittedTargetName = stmtSingleStepJob.getString(14);
        // CA Step Output
        m_isCorrectiveAction = (stmtSingleStepJob.getInt(15) == 1);
        setCAReferenceCount(stmtSingleStepJob.getInt(16));
      }
      else
      {
        
        stmt = (OracleCallableStatement) connection.prepareCall(SQL);

        stmt.setString(1, execId);
        setStatusAndTarget(stmt,filterstatus,target);
        
        stmt.registerOutParameter(4, OracleTypes.CURSOR);
        stmt.registerOutParameter(5, OracleTypes.CURSOR);
        stmt.registerOutParameter(6, Types.TIMESTAMP);
        stmt.registerOutParameter(7, Types.VARCHAR);
        stmt.registerOutParameter(8, OracleTypes.CURSOR);
        stmt.registerOutParameter(9, OracleTypes.CURSOR);
        stmt.registerOutParameter(10, Types.VARCHAR);
        stmt.registerOutParameter(11, Types.STRUCT, "MGMT_JOB_SCHEDULE_RECORD");
        stmt.registerOutParameter(12, Types.NUMERIC);
        stmt.registerOutParameter(13, Types.VARCHAR);
        stmt.registerOutParameter(14, Types.NUMERIC);
        stmt.registerOutParameter(15, Types.NUMERIC);

        stmt.execute();
        stepInfoCursor = stmt.getCursor(4);
        execTargetsCursor = stmt.getCursor(5);

        m_scheduledTime = stmt.getTimestamp(6);
        m_scheduleTimeZone = stmt.getString(7);

        jobInfoCursor = stmt.getCursor(8);

        // The category is read again from the second call. It overwrites the value taken from the
        // first call.
        setJobTypeCategory(stmt.getInt(12));
        
        // build the step TREE from the stepinfocursor.
        // last parameter of processStepInfoCursor is used to decide the behaviour 
        // of the method weather it is called from taskdetailspage or not.
        processStepInfoCursor(stepInfoCursor, stepMap, executionMap,false);
        
        processExecTargetsCursor(execTargetsCursor, stepMap, executionMap);
        processJobInfoCursor(jobInfoCursor);

        taskTargetsCursor = stmt.getCursor(9);
        
        processAllTaskInRunTargetsCursor(taskTargetsCursor, stepMap, executionMap);
       
        // setting job name to be used by Job results UI
        setJobName(stmt.getString(10));

        m_schedule = JobEngine.extractSchedule(stmt, 11);

        // submitted target name, or the number of targets
        m_submittedTargetName = stmt.getString(13);
        // CA Step Output
        m_isCorrectiveAction = (stmt.getInt(14) == 1);
        setCAReferenceCount(stmt.getInt(15));

      } // end if block

    }
    finally
    {
      // Clean up
      JDBCUtil.close(jobInfoCursor);
      JDBCUtil.close(stepInfoCursor);
      JDBCUtil.close(execTargetsCursor);
      JDBCUtil.close(taskTargetsCursor);
      JDBCUtil.close(stmt);
      JDBCUtil.close(stmtSingleStepJob);

    } // end finally

  } // end load(Connection)

  // Builds the step tree from the step info cursor
  protected void processStepInfoCursor(ResultSet rs, Map stepMap, Map executionMap, boolean calledFromTaskDetailsPage) throws SQLException
  {

    List missingChildren = new ArrayList();
    String tzone = null;
    String endtime = null;
    
    // find the indices (performance optimization for mapped columns)
    int execIdIndex = rs.findColumn("execution_id");
    int jobIdIndex = rs.findColumn("job_id");
    int stepIdIndex = rs.findColumn("step_id");
    int stepNameIndex = rs.findColumn("step_name");
    int steptypeIndex = rs.findColumn("step_type");
    int stepstatusIndex = rs.findColumn("step_status");
    int timezoneRegionIndex = rs.findColumn("timezone_region");
    int targetNameIndex = rs.findColumn("target_name");
    int targetTypeIndex = rs.findColumn("target_type");
    int startTimeIndex = rs.findColumn("start_time");
    int endTimeIndex = rs.findColumn("end_time");
    int elapsedTimeIndex = rs.findColumn("run_time_seconds");
    int parentStepIdIndex = rs.findColumn("parent_step_id");
    int stepNlsIdIndex = rs.findColumn("step_nlsid");
    int stepNlsDefaultIndex = rs.findColumn("step_default");
    int jobTypeIndex = rs.findColumn("job_type");
    if (m_log.isDebugEnabled())
      m_log.debug(" Just Before start Processing StepInfoCursor");

    while (rs.next())
    {
      // StepInfoNode for every row
      setDoesJobExist(true);
      // This counts rows, not distinct steps, so a step with three targets counts three times.
      m_fetchedStepsCount++;
      
      StepInfoNode snode = new StepInfoNode();
      // Column 1 is read by position. This assumes execution_id is the first column of the cursor.
      snode.setExecutionId(rs.getString(1));
      snode.setJobId(rs.getString(jobIdIndex));
      snode.setStepId(rs.getLong(stepIdIndex));
      snode.setStepName(rs.getString(stepNameIndex));
      snode.setStepType(rs.getInt(steptypeIndex));
      
      int stepStatus = rs.getInt(stepstatusIndex);
      snode.setStepStatus(stepStatus);
      String targetName = rs.getString(targetNameIndex);
      String targetType = rs.getString(targetTypeIndex);
      String t = null;

      // Target keys are name + "$$$" + type. Example: "db1" of type "oracle_database" gives
      // "db1$$$oracle_database".
      if (targetType != null && targetName != null)
      {
        t = targetName + DELIMITER + targetType;
      }
      // Start and end times are read only for the statuses listed in isSetStartDate. For other
      // statuses they stay unset and are displayed as empty.
      if (isSetStartDate(stepStatus))
      {
          snode.setStartTime(rs.getTimestamp(startTimeIndex));
        snode.setEndTime(rs.getTimestamp(endTimeIndex));
      }

      snode.setElapsedTime(rs.getLong(elapsedTimeIndex));
      snode.setParentStepId(rs.getLong(parentStepIdIndex));
      snode.setTimeZone(rs.getString(timezoneRegionIndex));
      snode.setStepNlsId(rs.getString(stepNlsIdIndex));
      snode.setStepNlsDefault(rs.getString(stepNlsDefaultIndex));
      snode.setJobType(rs.getString(jobTypeIndex));
      
      if (m_log.isDebugEnabled())
      {
        m_log.debug("$:::$Job ID is " + snode.getJobId() + "$  Execution ID$" + snode.getExecutionId() + "$ STEP ID $" + snode.getStepId() + "$ Parent StepID $" + snode.getParentStepId() + "$ Step Name $" + snode.getStepName() + "$ STEP type $" + snode.getStepType()
            + "$ Step Status $" + snode.getStepStatus() + "$ Target Name $" + targetName + "$ target Type $" + targetType + "$ JobType $" + snode.getJobType() + "$ TimeZone $" + snode.getTimeZone() + "$");
      }
      
      // Step ids are used as String keys throughout: here, in missingChildren, and in
      // processAllTaskInRunTargetsCursor. Lookups from a Long key or an int key would never match.
      StepInfoNode self = (StepInfoNode) stepMap.get(Long.toString(snode.getStepId()));
      
      // The cursor repeats a step once per target. Only the first row for a step id builds the
      // node. Later rows only add their target, and their other columns are ignored.
      if (self != null)
      { // node already exists: only add the target of this row
        if (m_log.isDebugEnabled())
        {
          m_log.debug("$@@$ Adding Targets Info to the parent Row " + "$Job ID is " + self.getJobId() + "$  Execution ID$" + self.getExecutionId() + "$ STEP ID $" + self.getStepId() + "$ Parent StepID $" + self.getParentStepId() + "$ Step Name $" + self.getStepName() + "$ STEP type $" + self.getStepType()
              + "$ Step Status $" + self.getStepStatus() + "$ Targets $" + self.getTargets() + "$ JobType $" + self.getJobType() + "$ TimeZone $" + self.getTimeZone() + "$ value of T is $"
              + t + "$");
        }
        if (t != null)
        {
          self.getTargets().put(t, targetName);
        }
      }
      else
      {
        if (targetName != null && targetType != null)
        {
          snode.getTargets().put(t, targetName);
        }
        // following is executed only if the step type is step or job task
        if (snode.getStepType() == 1 || snode.getStepType() == 7)
        {
          // find parent node
          StepInfoNode parentNode = snode;
          // This walks up through ancestors that are already mapped until it reaches a type 7
          // node. If an ancestor row has not been read yet, parentNode becomes null and the node
          // is handled as an execution or queued in missingChildren.
          do
          {
            parentNode = (StepInfoNode) stepMap.get(Long.toString(parentNode.getParentStepId()));
            if (m_log.isDebugEnabled() && parentNode != null)
            {
              m_log.debug("$%%$ Finding parent of the Step Type is $" + parentNode.getStepType() + "$ step ID IS $" + parentNode.getStepId() + "$");
            }
          } while (parentNode != null && parentNode.getStepType() != 7);

           if (parentNode != null)
           {
             parentNode.getChildNodes().add(snode);
             
             Collections.sort(parentNode.getChildNodes());
             
            }
           else
           {
        	     /* if the called from page is taskdetailspage, for the steps besides execution
        	       * child step, whose parent is not yet entered in the step info node tree
        	       * the parent is assumed to be already present in the report body info tree,
        	       * the steps whose parent is not yet found in the step info node tree are maintained separately. */
             if(!calledFromTaskDetailsPage)
             {
            	  // A parent id of -1 marks an execution root. Any other id means the parent row
            	  // comes later in the cursor, so the node is linked after the loop.
            	  if (snode.getParentStepId() != -1)
            	  {
            		  missingChildren.add(Long.toString(snode.getStepId()));
            	  }
            	  else
            	  {
            		  /* this node is execution node as the parent stepid = -1, as only the
    				   * execution nodes have parent id = -1, so this is execution node handling
    				   * so adding to executions list and executionHashmap */
    					m_executions.add(snode);
            			executionMap.put(snode.getExecutionId(),snode);
            		  }
             	}  
             else
             {
                /* need to verify if the node that was not found a parent is truly a execution node
                   * or only a child of other execution step node */  
                  	if (snode.getParentStepId() != -1)
                  	{
                	  	// From the task details page, an orphan is both queued for later linking
                	  	// and listed as an execution. If it is linked later, the pass below the
                	  	// loop finds its parent and removes it from m_executions again.
                	  	missingChildren.add(Long.toString(snode.getStepId()));
                	  	
                	  	m_executions.add(snode);
            			executionMap.put(snode.getExecutionId(),snode);
                	  	
                  	}
                  	else
                  	{ // this node is execution node as the parent stepid = -1, as only the
                		  // execution nodes have parent id = -1, so this is execution node handling
                 	  m_executions.add(snode);
        			  executionMap.put(snode.getExecutionId(),snode);
                  	}
             }     
           }
           // The recorded parent is the type 7 ancestor found above, or null. It is not the direct
           // parent given by parent_step_id.
           snode.setParent(parentNode);
        }
        // Only first-seen steps are stored, so a repeated step id keeps its first node.
        stepMap.put(Long.toString(snode.getStepId()), snode);
      }

    } // end while loop

    if (missingChildren.size() > 0)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug(" Few Missing Childs Found while Processing the Steps $" + missingChildren.size() + "$");
        m_log.debug("  Missing Children$" + missingChildren);
      }

      for (int cnt = 0; cnt < missingChildren.size(); cnt++)
      {
        // Find Parent of this StepInfoNode;
        StepInfoNode sin = (StepInfoNode) stepMap.get((String) missingChildren.get(cnt));

        if (sin != null)
        {
          StepInfoNode parent = null;
          // getParent recurses through the map until it reaches a type 7 node or a node whose
          // parent id is -1. So an orphan may be attached to an execution root rather than to a
          // task.
          parent = getParent(sin, stepMap);
          if (parent != null)
          {
            parent.getChildNodes().add(sin);
            Collections.sort(parent.getChildNodes());
            
          }
        }
      }

    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Total Steps : " + stepMap.size());
      m_log.debug("STEPS -:\n" + stepMap);
    }

    if (m_log.isDebugEnabled())
      m_log.debug(" Just AFTER END Processing StepInfoCursor ");

    // to delete tmp nodes
    ArrayList markForDeletion = new ArrayList();

    // Executions whose parent step appears in this cursor are nested under that step and dropped
    // from the top-level list. This only happens on the task details path, where parent ids other
    // than -1 reach m_executions.
    for (int n = 0; n < m_executions.size(); n++)
    {
      // Find Parent of this StepInfoNode;
      StepInfoNode sin = (StepInfoNode) m_executions.get(n);
      if (sin != null)
      {
        StepInfoNode parent = (StepInfoNode) stepMap.get(Long.toString(sin.getParentStepId()));
        if (parent != null)
        {
          // add the current execution to parent step node
          parent.getChildNodes().add(sin);

          // also mark this node for deletion
          markForDeletion.add(new Integer(n));
        }

      }

    }

    // delete all marked nodes
    // delete in reverse order of array to remain safe
    for (int k = markForDeletion.size() - 1; k >= 0; k--)
    {
      m_executions.remove(((Integer) markForDeletion.get(k)).intValue());
    }

  }

  private StepInfoNode getParent(StepInfoNode sin, Map stepMap)
  {
    if (sin == null)
      return null;

    StepInfoNode parent = (StepInfoNode) stepMap.get(Long.toString(sin.getParentStepId()));

    if (parent == null)
      return null;

    // Recursion stops at a type 7 node or at a node whose parent id is -1. A cycle in parent ids
    // with neither marker would never end.
    if (parent.getStepType() != 7 && parent.getParentStepId() != -1)
    {
      return (getParent(parent, stepMap));
    }
    else
    {
      // Return parent
      return parent;
    }

  }

  /**
   * Only these five status codes carry meaningful start and end times from the cursor.
   */
  protected boolean isSetStartDate(int status)
  {
    if (status == 8 || status == 5 || status == 4 || status == 2 || status == 3)
      return true;
    else
      return false;
  }

  protected void processExecTargetsCursor(ResultSet rs, Map stepMap, Map executionMap) throws SQLException
  {
    String prevExecutionId = null;
    while (rs.next())
    {
      String executionId = rs.getString(1);
      String targetName = rs.getString(2);
      String targetType = rs.getString(3);
      StepInfoNode snode = null;
      // snode is declared inside the loop and is always null here. The map lookup therefore runs
      // for every row, and the previous-id check has no effect.
      if (snode == null || !executionId.equals(prevExecutionId))
      {
        snode = (StepInfoNode) executionMap.get(executionId);
      }
      if (snode != null)
      {
        if (targetName != null && targetType != null)
        {
          snode.m_targets.put(targetName + DELIMITER + targetType, targetName);
        }
      }
      prevExecutionId = executionId;
    }
  } // end processExecTargetsCursor()

  protected void processAllTaskInRunTargetsCursor(ResultSet rs, Map stepMap, Map executionMap) throws SQLException
  {
    String prevstepId = null;
    while (rs.next())
    {
      String stepId = rs.getString(1);
      String targetName = rs.getString(2);
      String targetType = rs.getString(3);
      String executionid = rs.getString(4);
      StepInfoNode snode = null;
      // Same as above: snode is reset on each row, so the step is looked up for every row.
      if (snode == null || !stepId.equals(prevstepId))
      {
        snode = (StepInfoNode) stepMap.get(stepId);
      }
      if (snode != null)
      {
        StepInfoNode snodeE = null;
        // Each target row is added both to its step and to the step's execution. The map keys
        // deduplicate repeats on either node.
        snodeE = (StepInfoNode) executionMap.get(executionid);
        if (snodeE != null)
        {
          if (targetName != null && targetType != null)
          {
            snodeE.m_targets.put(targetName + DELIMITER + targetType, targetName);
          }
        }
        if (targetName != null && targetType != null)
        {
          snode.m_targets.put(targetName + DELIMITER + targetType, targetName);
        }

      }
      prevstepId = stepId;
    }

  }

  // end processAllTaskInRunTargetsCursor()

  // Plain - Vanilla
  protected void processJobInfoCursor(ResultSet rs) throws SQLException
  {
    // Only the first row is read. With no rows, the job fields keep their defaults.
    if (rs.next())
    {
      m_jobType = rs.getString(1);
      m_jobOwner = rs.getString(2);
      m_jobDescription = rs.getString(3);
      m_jobStatus = rs.getInt(4);
      m_jobName = rs.getString(5);
    }

  } // end processJobInfoCursor()

  // Plain - Vanilla
  private static void dumpNode(StepInfoNode snode, int indentLevel, PrintWriter o)
  {
    // Each level of depth is indented by four spaces.
    for (int i = 0; i < indentLevel * 4; i++)
    {
      o.print(" ");
    }
    o.println(snode.getStepName() + " " + snode.getStepTypeString() + " " + snode.getStepStatus() + " " + snode.getStartTime() + " " + snode.getEndTime() + " " + snode.getTargetDisplayInfo());
    o.flush();
    for (int i = 0; i < snode.getChildNodes().size(); i++)
    {
      dumpNode((StepInfoNode) snode.getChildNodes().get(i), indentLevel + 1, o);
    }

  }

  // Plain - Vanilla
  public void dump(PrintWriter o) throws SQLException
  {
    o.println("*** Dump for execution id " + m_executionId);

    int sz = m_executions.size();
    for (int i = 0; i < sz; i++)
    {
      int indentLevel = 0;
      StepInfoNode execNode = (StepInfoNode) m_executions.get(i);
      dumpNode(execNode, indentLevel, o);
    }
  }

  public static void main(String[] args)
  {

    if (args.length < 4)
    {
      System.out.println("Usage: <executionId> <host> <port> <sid>");
      System.exit(1);
    }

    String executionId = args[0];
    String repHost = args[1];
    String repPort = args[2];
    String repSid = args[3];

    RunDetailsBean b = new RunDetailsBean(executionId);
    Connection conn = null;
    String alias = repHost + ":" + repPort + ":" + repSid;
    String connectString = "jdbc:oracle:thin:@" + alias;

    try
    {

      // Load the Oracle JDBC driver
      Class.forName("oracle.jdbc.OracleDriver");

      // Connect to the database
      conn = DriverManager.getConnection(connectString, "SYSMAN", "<password>");

      Date before = new Date();
      // A null execution id, target and status are passed through, so the filters bind as SQL
      // NULL.
      b.load(conn, null, null, null);
      Date after = new Date();
      b.dump(new PrintWriter(System.out));

      // let's see timing information for loading the bean
      System.out.println("\nLoad time: " + (after.getTime() - before.getTime()) + " ms");

    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  private void addChildToParent(DictionaryData parentNode, DictionaryData childNode)
  {
    // The list is taken from the parent's "nodes" entry. createNode always puts one there. A new
    // list created when that entry is missing is never stored, so the child would be lost.
    GenDataObjectList childList = (GenDataObjectList) parentNode.selectValue(null, "nodes");

    if (childList == null)
      childList = new GenDataObjectList(false);

    childList.addItem(childNode);
  }

  // default is nonexpandand node,
  protected DictionaryData createNode(String label, String targetName, String status, String startTS, String endTS, long elapsedTime, String destination, String expandKey, int nodeType, String executionid, long stepId, String tooltip)
  {
    DictionaryData data = new DictionaryData();

    data.put("text", label);
    if (destination != null && destination.length() > 0)
      data.put("destination", destination);
    if (targetName != null && targetName.length() > 0)
      data.put("target", targetName);

    if (status != null && status.length() > 0)
      data.put("status", status);

    if (startTS != null)
      data.put("startTime", startTS);

    if (endTS != null)
      data.put("endTime", endTS);

    // -1 means no elapsed time; the root node passes it so that the key is left out.
    if (elapsedTime > -1)
      data.put("elapsedTime", Long.toString(elapsedTime));

    if (expandKey != null)
      data.put("expandable", expandKey);

    // The execution id is stored only when an expand key is given. All factory methods here pass
    // one, including "no" for steps.
    if (expandKey != null)
      data.put("execId", executionid);

    // Only execution nodes are enabled in the tree; root, job and step nodes are built disabled.
    if (nodeType == EXECUTION_NODE)
      data.put("disabled", new Boolean("false"));
    else
      data.put("disabled", new Boolean("true"));

    if (stepId != 0)
      data.put("stepId", Long.toString(stepId));

    if (tooltip != null && tooltip.length() > 0)
      data.put("shortDesc", tooltip);

    // empty node list
    data.put("nodes", new GenDataObjectList(false));
    return data;
  }

  // default is nonexpandand node

  protected DictionaryData createStepNode(String label, String targetName, String status, String startTS, String endTS, long elapsedTime, String destination, String executionid, long stepId, String tooptip)
  {

    // The tooltip argument is not forwarded, so step nodes never carry a short description.
    return createNode(label, targetName, status, startTS, endTS, elapsedTime, destination, "no", STEP_NODE, executionid, stepId, null);
  }

  // expandable node
  protected DictionaryData createJobNode(String label, String targetName, String status, String startTS, String endTS, long elapsedTime, String destination, String executionid, long stepId, String tooltip)
  {
    return createNode(label, targetName, status, startTS, endTS, elapsedTime, destination, "collapsed", JOB_NODE, executionid, stepId, tooltip);
  }

  protected DictionaryData getChilds(DictionaryData parentNode, ArrayList elementList, ResourceBundle bundle, HttpServletRequest request)
  {
    if (elementList == null || elementList.size() < 1)
      return parentNode;
    String resPage = null;
    Hashtable pageParam = null;
    String bypassRunPage = request.getParameter("showRun");
    
    for (int i = 0; i < elementList.size(); i++)
    {

      StepInfoNode sin = (StepInfoNode) elementList.get(i);
      
      // null start and end dates are shown as empty values
	  String startTime = getFormatedDate(request, sin.getStartTime(), sin.getTimeZone(), false);
      String endTime = getFormatedDate(request, sin.getEndTime(), sin.getTimeZone(), false);
      String stepName = request.getParameter("jobName");
      // These branches compare by reference, so a type string matches only when it is the same
      // String instance as the literal. A node matching neither branch is skipped.
      if (sin.getStepTypeString() == "STEP")
      {
        pageParam = new Hashtable();
        String step = bundle.getString("LINK_JOB_STEP_LINK_FMT");
        pageParam.put("stepName", sin.getStepName());
        pageParam.put("stepID", ""+ sin.getStepId());
        pageParam.put("execId", sin.getExecutionId());

        // the forward page requires to know whether it is a CA or not.
        if (this.m_isCorrectiveAction)
        	pageParam.put("jobOrCA", "jobIsCA");
        
        // If job is disabled, we want to preserve run tab selection in breadcrumb trail.
        if (bypassRunPage != null)
        	pageParam.put("showRun", "showRun");

        
        // adding place holder for the forward page
        if (getJobName() != null)
          pageParam.put("jobName", getJobName());
        else
          pageParam.put("jobName", "DummyJob");

        resPage = ServletUtil.getServletContextPath(request, getStepPage()); // Only
        // top
        // level
        // string

        resPage = getURL(resPage, pageParam, null,false);

        String name = JobUtil.getNLSDisplayName(request, sin.getJobType(), sin.getStepNlsId(), sin.getStepNlsDefault(), sin.getStepName());

        DictionaryData stepNode = createStepNode( 
            MessageFormat.format(step, name),
            sin.getTargetDisplayInfo(request), 
            SchedulableEntity.getNLSStatus(request, sin.getStepStatus()), 
            startTime, 
            endTime, 
            sin.getElapsedTime(), 
            resPage, 
            sin.getExecutionId(), 
            sin.getStepId(), null);
        addChildToParent(parentNode, stepNode);

      }
      else if (sin.getStepTypeString() == "JOB")
      {
        String task = bundle.getString("LINK_JOB_TASK_LINK_FMT");

        pageParam = new Hashtable();
        pageParam.put("stepId", ""+sin.getStepId());
        pageParam.put("execId", sin.getExecutionId());
        
        // If job is disabled, we want to preserve run tab selection in breadcrumb trail.
        if (bypassRunPage != null)
        	pageParam.put("showRun", "showRun");

        
        // the forward page requires to know whether it is a CA or not.
        if (this.m_isCorrectiveAction)
        	pageParam.put("jobOrCA", "jobIsCA");
                      
        resPage = ServletUtil.getServletContextPath(request, getTaskPage()); // Only
        // top
        // level
        // string

        resPage = getURL(resPage, pageParam, null,true);

        /*
         * retrieve name from the job and step labels tables for NLS.
         */
        String name = JobUtil.getNLSDisplayName(request, sin.getJobType(), sin.getStepNlsId(), sin.getStepNlsDefault(), sin.getStepName());
        DictionaryData jobNode = createJobNode(
        		MessageFormat.format(task, name), 
        		sin.getTargetDisplayInfo(request), 
        		SchedulableEntity.getNLSStatus(request, sin.getStepStatus()), 
        		startTime, 
        		endTime, 
        		sin.getElapsedTime(), 
        		resPage, 
        		sin.getExecutionId(), 
        		sin.getStepId(), 
        		sin.getTargetToolTip());

        // recursively add the child nodes of this task
        jobNode = getChilds(jobNode, sin.getChildNodes(), bundle, request);
        addChildToParent(parentNode, jobNode);

      }
    }
    return parentNode;
  }

  /**
   * Receives the all the executions and builds the step tree for each execution
   * under root node.
   * @param request
   * @return
   */
  public DictionaryData getAllExecutions(HttpServletRequest request)
  {
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    String allExec = bundle.getString("ALL_EXECUTIONS");

    // The root is built as expanded with an empty target and status. Its tooltip is the joined,
    // capped tooltip of all executions.
    DictionaryData rootNode = createNode(allExec, "", "", null, null, -1, "", "expanded", ROOT_NODE, "", 0, getTargetToolTipforAllExecutions());
    rootNode = processAllExecutions(rootNode, request);
    return rootNode;
  }

  /**
   * Returns the values of the first summary column.
   * @return
   */
  public Vector getSumCol1()
  {
    return m_colValues1;
  }
  
  public Vector getSumCol2()
  {
    return m_colValues2;
  }

  public String getJobName()
  {
    return m_jobName;
  }
  
  /**
   * Added for Job results UI. Sets the job name to this bean.
   * @param jobName job name
   */
  public void setJobName(String jobName)
  {
    m_jobName = jobName;
    
  }

  /**
   * processTaskInfo runs first, so the summary columns match the tree built here.
   */
  private DictionaryData processAllExecutions(DictionaryData rootNode, HttpServletRequest request)
  {
    // call the method to fill the form variables
     processTaskInfo(request);

     ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    String exec = null;
    
    // Corrective action runs use their own link format, chosen from the request attribute rather
    // than from m_isCorrectiveAction.
    if ("jobIsCA".equals(request.getAttribute("jobOrCA")))
      exec = bundle.getString("LINK_CA_RESULTS_LINK_FMT");
    else
      exec = bundle.getString("LINK_JOB_RESULTS_LINK_FMT");
    
    String resPage = ServletUtil.getServletContextPath(request, getResultsPage()); // Only
    // top
    // level
    // string
    Hashtable pageParam = new Hashtable();
    String jobName = request.getParameter("jobName");
    boolean isfound = false;
    int waitingStatusCount = 0;
    for (int i = 0; i < m_executions.size(); i++)
    {
      StepInfoNode sin = (StepInfoNode) m_executions.get(i);
      
      // Waiting executions are not shown, only counted.
      if (sin.getStepStatus() == 17)
      {
        waitingStatusCount += 1;
        continue;
      }
      // One Hashtable is reused for every execution. Keys set for an earlier execution (such as
      // jobName) remain for later ones.
      pageParam.put("execId", sin.getExecutionId());

      pageParam.put("ctxType", "ctxSummary");

      // this is required to highlight the appropriate tab in the forward page
      if (jobName != null)
        pageParam.put("jobName", jobName);

    
      // null start and end dates are shown as empty values
      String startTime = getFormatedDate(request, sin.getStartTime(), sin.getTimeZone(), false);
      String endTime = getFormatedDate(request, sin.getEndTime(), sin.getTimeZone(), false);
      DictionaryData executionNode = createNode(
    		  MessageFormat.format(exec, sin.getTargetDisplayInfo(request)), 
    		  sin.getTargetDisplayInfo(), 
    		  SchedulableEntity.getNLSStatus(request, sin.getStepStatus()), 
    		  startTime, 
    		  endTime, 
    		  sin.getElapsedTime(), 
    		  getURL(resPage, pageParam, null,true),
    		  "collapsed", 
    		  EXECUTION_NODE, 
    		  sin.getExecutionId(), 
    		  sin.getStepId(), 
    		  sin.getTargetToolTip());
      executionNode = getChilds(executionNode, sin.getChildNodes(), bundle, request);

      addChildToParent(rootNode, executionNode);
      isfound = true;
    }
    
    if (waitingStatusCount > 0)
      setWaitingExecInfoMessage(waitingStatusCount, request);

    // Returns null when every execution was skipped or none exist, even though a root node was
    // built.
    if (isfound)
      return rootNode;
    return null;
  }

  /**
   * Set info message denoting number of scheduled executions available.
   * @param num
   * @param request
   */
  private void setWaitingExecInfoMessage(int num, HttpServletRequest request)
  {
	ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    String message = bundle.getString("EXECUTION_NOT_SCHEDULED_FMT");
    message = MessageFormat.format(message, Integer.toString(num));
    
    // Inform this message in the info area now.
    Hashtable errorTable = new Hashtable();
    errorTable.put("mainText", message);
    request.setAttribute("info", errorTable);

    return;
  }
  
  /**
   * @param destPage
   * @param pageParam
   * @param eventParam
   * @param isJsp  set it to true for jsp based pages,  and false for others
   * @return
   */
  protected static String getURL(String destPage, Hashtable pageParam, Hashtable eventParam,boolean isJsp)
  {
    if (isJsp)
      destPage = URLUtil.getURL(destPage, pageParam, eventParam);
    else
      destPage = PageUtil.getDestination(destPage, pageParam, eventParam);
    
    return destPage;
  }
  
  protected String getFormatedDate(HttpServletRequest request, Timestamp date, String timezone, boolean isReposFormat)
  {
    // A null timestamp is shown as an empty string.
    if (date == null)
      return "";
    if (isReposFormat)
      return JobUtil.getFormattedReposDate(date, timezone, request);
    else
      return JobUtil.getFormattedReposUTCDate(date, timezone, NLSUtil.getClientLocale(request, 2));
  }
  
  protected String getResultsPage()
  {
    return "jobs/results";
  }

  protected String getTaskPage()
  {
    return "jobs/task";
  }

  protected String getStepPage()
  {
    return "jobs/stepLog";
  }

    /*
     * Method formatDBSQL(String str) 
     * It goes through the string given in  and replaces any '*' that are present within
     * the string with a SQL % character so that it can be used for a SQL
     * query.                                                                                
     */
  private String formatDBSQL(String str)
  {
    // check for null or empty string
    if(str == null || str.trim().equals(""))
      return null;

    // go through the string and replace “*” with ‘%’

    int loc = -1;

    // Every "*" is replaced, so "a*b*" becomes "a%b%". A trailing "%" is then added only if one is
    // not already there.
    while((loc = str.indexOf("*")) > -1)
    {
      str = str.substring(0,loc) + "%" +str.substring(loc+1);
    }

    // if str does not end with ‘%’ then add a ‘%’ to the end 
    if(!str.endsWith("%"))
     str += "%";
    
    // return str
    return str;
    
    
  }// end function 
  
  /**
   * The vectors keeps track of the column and value columns appearing before multiple execution UI table
   */
  protected Vector m_colValues1 = new Vector();
  protected Vector m_colValues2 = new Vector();
  /**
   * Fills the summary columns for the job results UI.
   */
  public void processTaskInfo(HttpServletRequest request)
  {
    m_colValues1.clear();
    m_colValues2.clear();
    
    try
    {
      ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
      
      // First Column
      int timeZoneType = 0;
      if (this.m_schedule != null && this.m_schedule.getTimeZoneInfo() != null)
        timeZoneType = this.m_schedule.getTimeZoneInfo().getTimezoneType();
      // Timezone type 2 passes a null zone to the repository date formatter. Every other type uses
      // the schedule's own zone.
      String val = getFormatedDate(request, this.m_scheduledTime, (timeZoneType == 2 ? null : this.m_scheduleTimeZone), true);
      m_colValues1.add(getColumnData(bundle.getString("SUMMARY_SCHEDULED"), val, null));
      
      setRepeatingSummaryInfo(request,m_colValues1);    

      //target name 
      String targets = bundle.getString("RESULTS_TARGETS_LOWER_FMT");
      val = null;
      
      // Single execution job which shows the result UI.
      if (m_submittedTargetName != null)
      {
        // If this is an int, let us display this as number of targets.
        try
        {
          // A purely numeric submitted name is read as a target count. Example: "3" is formatted
          // into the targets message, while any other text is shown as the name itself.
          Integer.parseInt(m_submittedTargetName);
          val = MessageFormat.format(targets, m_submittedTargetName);
        }
        catch (NumberFormatException nfe)
        {
          val = getSubmittedTargetName();
        }
      }
      else
      {
        // With no submitted target name, the column shows a count of zero.
        val = MessageFormat.format(targets, Integer.toString(0));
      }
      m_colValues1.add(getColumnData(bundle.getString("JOBS_TABLE_HEADER_TARGET"), val, null));
            
      // job type
      String s = null;
      if (this.getJobTypeCategory() == 3)
        s = bundle.getString("MULTI_TASK_JOB_TYPE");
      else
        try {
            s = JobUIUtil.getLocalizedJobTypeLabel(request, m_jobType);
        }
        catch (Exception e) {
            s = m_jobType;
        }
      m_colValues2.add(getColumnData(bundle.getString("SUMMARY_JOB_TYPE"),s == null ? m_jobType : s, null )); 
      
      // job owner
      m_colValues2.add(getColumnData(bundle.getString("SUMMARY_JOB_OWNER"), m_jobOwner, null));
      
      // job description
      m_colValues2.add(getColumnData(bundle.getString("SUMMARY_JOB_DESC"), m_jobDescription, null));
      
    } // end try
    catch (Exception m)
    {
      m_log.debug("Exception in processtaskInfo RunDetailsbean"+m.getMessage());
      //             set error message in the page attribute
      Hashtable current = JobUtil.getHashtable(request, "errors");
      current.put("page attribute error", JobUtil.getExceptionMessage(m));
    }
      
  } // end processTaskInfo()
  
  
  protected boolean setRepeatingSummaryInfo(HttpServletRequest request, Vector vct)
  {
    Map m = null;
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    // Frequency codes 0 and 1 add no repeating row. The return value reports only whether a
    // schedule string was built, not whether a row was added.
    if (this.m_schedule == null || this.m_schedule.getFrequencyCode() == 1 || this.m_schedule.getFrequencyCode() == 0)
      return false;

    ServletContext context = request.getSession().getServletContext();
    String sched = this.m_schedule.toString(request, context, "<br>");
    // before adding check if the schedule is not null.
    if (sched != null)
      vct.add(getColumnData(bundle.getString("JOBS_TABLE_HEADER_REPEATING"), sched, null));
    return true;
       
  }
  
  /**
   * This method returns the targets for all the executions
   * @param request
   * @return
   */
  private String getTargetsforAllExecutions(HttpServletRequest request)
  {
    int count = 0;
    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
    String targets = bundle.getString("RESULTS_TARGETS_LOWER_FMT");
    
    for (int i = 0; i < m_executions.size(); i++)
    {
      StepInfoNode sin = (StepInfoNode) m_executions.get(i);
      
      // With exactly one execution, its own target text is returned on the first pass. Otherwise
      // the result is the total target count formatted into the message; with no executions, that
      // count is "0".
      if (m_executions.size() == 1)
        return sin.getTargetDisplayInfo();
      
      
      count += sin.getTargets().size();
     
    }
    
    return MessageFormat.format(targets, Integer.toString(count));
    
  }
  
  /**
   * This method returns targets tool tip for All Execution Results.
   * @return
   */
  private String getTargetToolTipforAllExecutions()
  {
    StringBuffer sb = new StringBuffer();
    
    if (m_executions ==null)
      return "";
    
    for (int i = 0; i < m_executions.size(); i++)
    {
      StepInfoNode sin = (StepInfoNode) m_executions.get(i);
      
      String s = sin.getTargetToolTip();
      if (s != null)
      {
        // The tooltip is capped near 80 characters. Once the buffer or the next entry would reach
        // 80, "..." is appended and the loop stops, so one long first tooltip yields just "...".
        if (sb.length() >= 80)
        {
          sb.append("...");
          break;
        }
        if (s.length() + sb.length() >= 80)
        {
          // Add "..." and bail out
          sb.append("...");
          break;
        }
        
        // The separator is chosen by index, not by buffer length. If execution 0 has no tooltip,
        // the text starts with " , ".
        if(i == 0)
          sb.append(s);
        else
          sb.append(" , ").append(s);
      }
    }
  
    return sb.toString();
    
  }
  
  
  
  public void processSingleStepJob(ResultSet stepInfoCursor) throws SQLException, IOException
  {
    // The list is replaced on every call. A null cursor leaves it empty and does not mark the job
    // as existing.
    m_singleStepJobs = new Vector();
    
    if(stepInfoCursor == null)
      return;
    
    // The job is marked as existing once a cursor is present, even if the cursor returns no rows.
    setDoesJobExist(true);
    
    int execIdIndex = stepInfoCursor.findColumn("execution_id");
    int stepIdIndex = stepInfoCursor.findColumn("step_id");
    int stepNameIndex = stepInfoCursor.findColumn("step_name");
    
    int stepstatusIndex = stepInfoCursor.findColumn("step_status");
    int targetNameIndex = stepInfoCursor.findColumn("target_name");
    int targetTypeIndex = stepInfoCursor.findColumn("target_type");
    int startTimeIndex = stepInfoCursor.findColumn("start_time");
    int endTimeIndex = stepInfoCursor.findColumn("end_time");
    int timezoneRegionIndex = stepInfoCursor.findColumn("timezone_region");
    int elapsedTimeIndex = stepInfoCursor.findColumn("run_time_seconds");
    int stepOutputIndex = stepInfoCursor.findColumn("output");
    int stepNlsIdIndex = stepInfoCursor.findColumn("step_nlsid");
    

    
    
    while(stepInfoCursor.next())
    {
      StepInfoNode sin = new StepInfoNode();
      m_log.debug("***$EXEC ID: "+stepInfoCursor.getString(execIdIndex));
      sin.setExecutionId(stepInfoCursor.getString(execIdIndex));
      sin.setStepId(stepInfoCursor.getLong(stepIdIndex));
      sin.setStepName(stepInfoCursor.getString(stepNameIndex));
      sin.setStepStatus(stepInfoCursor.getInt(stepstatusIndex));
      
      String tName = stepInfoCursor.getString(targetNameIndex);
      String tType = stepInfoCursor.getString(targetTypeIndex);
      if (tName != null && tType != null)
        sin.getTargets().put(tName + DELIMITER + tType, tName);
      
      if (isSetStartDate(sin.getStepStatus()))
      {
         sin.setStartTime(stepInfoCursor.getTimestamp(startTimeIndex));
         sin.setEndTime(stepInfoCursor.getTimestamp(endTimeIndex));
      }
      sin.setElapsedTime(stepInfoCursor.getLong(elapsedTimeIndex));
      sin.setTimeZone(stepInfoCursor.getString(timezoneRegionIndex));
      sin.setStepNlsId(stepInfoCursor.getString(stepNlsIdIndex));
      // now handling stepoutput clob
      // create a buffered reader
      Reader isr = null;
      Clob clob = stepInfoCursor.getClob(stepOutputIndex);
      long len = -1;
      if (clob != null)
      {
        try
        {
          isr = clob.getCharacterStream();
          len = clob.length();
          BufferedReader rdr = new BufferedReader(isr);
          int numLinesRead = 0;
          String nextLine = null;
          StringBuffer output = new StringBuffer();
          // At most MAXLINES lines are read (six with MAXLINES = 6). Each line is prefixed with
          // "\n", so the kept text always starts with a newline.
          while((numLinesRead++ < MAXLINES) && ((nextLine = rdr.readLine()) != null))
          {
          output.append("\n").append(nextLine);
          }// end while()
          
          sin.setSingleStepJobOutput(output.toString());
          
          // Truncation is judged by comparing character counts. The stored text gains one "\n" per
          // line read and loses the line terminators readLine strips. The flag is therefore set
          // only when the CLOB holds more characters than the kept text.
          if (len > output.length())
            sin.setStepOutputTruncted(true);
        }
        finally
        {
          if( isr != null)
            isr.close();
        }// end finally
      }// end if()
        
      // Each single step row is added to both lists, so these nodes appear in the executions list
      // as well.
      m_executions.add(sin); 
      m_singleStepJobs.add(sin);
    }// end while()
  }// end processSingleStepJob()
  
  public GenDataObjectList getSingleStepJobDetails(HttpServletRequest request, Map disclosedObjects, String goToEventvalue, String currentSeletedValue)
  {
    
     // call the method to fill the form variables
     processTaskInfo(request);
     
    GenDataObjectList list = new GenDataObjectList();
    
    // If processSingleStepJob never ran, this returns null after processTaskInfo has already
    // filled the summary columns.
    if(m_singleStepJobs == null)
      return null;
    
    String output = null;

    ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
      
      int waitingStatusCount = 0;
      for (int i = 0; i < m_singleStepJobs.size(); i++)
      {
        StepInfoNode sin = (StepInfoNode) m_singleStepJobs.get(i);
        
        // Waiting executions are not shown, only counted.
        if (sin.getStepStatus() == 17)
        {
          waitingStatusCount += 1;
          continue;
        }
        DictionaryData data = new DictionaryData();
        
        data.put("execid", sin.getExecutionId());
        data.put("stepStatus", SchedulableEntity.getNLSStatus(request, sin.getStepStatus()));
        data.put("targetname", sin.getTargetDisplayInfo(request));
        
        boolean showAll = false;
        
        if (disclosedObjects != null)
        { 
          // Any non-null value under "showAll" turns show-all on, including Boolean.FALSE.
          Boolean b = (Boolean) disclosedObjects.get("showAll");
          if (b != null)
            showAll = true;
        }

        // "showAll" discloses every row and records each index in disclosedObjects, so rows stay
        // disclosed on later requests. Otherwise only rows whose index is already recorded are
        // disclosed.
        if (disclosedObjects != null && (showAll || disclosedObjects.get(Integer.toString(i)) != null))
        {
          if (showAll)
            disclosedObjects.put(Integer.toString(i), Integer.toString(i));
          data.put("disclosed", new Boolean(true));
        }
        else
          data.put("disclosed", new Boolean(false));
        
        output = sin.getSingleStepJobOutput();
        data.put("output", output == null ? bundle.getString("STEP_LOG_NO_OUTPUT") : output);
        
        if(sin.getStartTime() != null)
           data.put("startTime", getFormatedDate(request,sin.getStartTime(),sin.getTimeZone(),false));
        
        if(sin.getEndTime() != null)
           data.put("endTime", getFormatedDate(request,sin.getEndTime(),sin.getTimeZone(),false));
        
        // A negative elapsed time leaves the key out, and the view then shows no duration.
        if(sin.getElapsedTime() > -1)
        {
          String s = bundle.getString("SUMMARY_SECONDS_FMT");
          s = MessageFormat.format(s, Long.toString(sin.getElapsedTime()));
          data.put("elapsedTime", s);
        }
        
        Hashtable pageParam = new Hashtable();  
        String step = bundle.getString("STEP");
        String stepName = sin.getStepName(); 
        pageParam.put("stepName", stepName == null ? "" : stepName);
        pageParam.put("stepID", ""+ sin.getStepId());
        pageParam.put("execId", sin.getExecutionId());
        
        String resPage = null;
        // adding place holder for the forward page
        if (getJobName() != null)
          pageParam.put("jobName", getJobName());
        else
          pageParam.put("jobName", "DummyJob");
        
        // The step log link appears only for truncated output; the full log is on that page.
        if (sin.isStepOutputTruncted())
        {
          data.put("showMoreLink", "true");
          // the forward page requires to know whether it is a CA or not.
          if (this.m_isCorrectiveAction)
          	pageParam.put("jobOrCA", "jobIsCA");
          
          resPage = ServletUtil.getServletContextPath(request, getStepPage()); // Only top level string  
          resPage = getURL(resPage, pageParam, null,false);
          data.put("destination", resPage);
          
        }
        
        Hashtable resultsPageParam = new Hashtable();
        resultsPageParam.put("execId", sin.getExecutionId());
        resultsPageParam.put("ctxType", "ctxSummary");

        resPage = ServletUtil.getServletContextPath(request, getResultsPage()); // Only top level string
        resPage = getURL(resPage, resultsPageParam, null,true);
        data.put("statusdestination", resPage);
        list.addItem(data);
        
      }// end for()
      
      // Inform this message in the info area now if the single execution job.
      if (waitingStatusCount > 0)
        setWaitingExecInfoMessage(waitingStatusCount, request);
      
      // now handle pagination /show all in the list
      paginateListData(list, goToEventvalue);
      // the list itself is updated
      
    
      return list;
      
  }// end getSingleStepJobDetails()
  
  /**
   * This method updates a GenDataObjectList by setting start and pieceMeal.
   * @param viewList
   * @param value
   */
  public void paginateListData(GenDataObjectList viewList, String value)
  {
    int start = 0;
    boolean showAll = false;
    
    // "all" switches on show-all. Any other non-numeric value, including null, leaves start at 0,
    // and then the list is not changed.
    if (value != null && value.equals("all"))
      showAll = true;
    else
    {
      try
      {
        start = Integer.parseInt(value);
      }
      catch (NumberFormatException e)
      {
        start = 0;
      }
    }
      
    // check if a start has been set by this time
    if(viewList != null && start > 0 || viewList != null && showAll)
    {
      // set the start of the list
      // need to subtract one since we want the start to be page relative
      if (start > 0)
      {
        // Incoming values count from 1, while setStart counts from 0. Example: "26" starts at
        // index 25, the first row of the second 25-row block.
        viewList.setStart(start-1);
        viewList.setPieceMeal(true);
      }
      else if (showAll)
      {
        viewList.setShowAll(true);
      }
      
    }// end if()
    
  }// end paginateListData()
  
  /**
   * Creates and returns a new column data map with the supplied attribute values.
   * @param text Column text
   * @param value Column value text
   * @param dest Hyperlink destination (can be null for non-link values)
   * @return Map Column data map
   */
 public static Map getColumnData(String text, String value, String dest)
 {
   Map data = new HashMap();

   data.put("text", text);
   // A null value is stored as "", so the page never receives null.
   data.put("value", value == null ? "" : value);

   // Link columns carry "dest". Plain columns get the "OraDataText" style instead.
   if (dest != null)
     data.put("dest", dest);
   else
     data.put("style", "OraDataText");

   return data;
 } // end getColumnData()
 
 
// following two functions keep the state of the h grid between requests
 public static boolean  preserveHGridStateInfo(Map cache, HttpServletRequest request, boolean retriveFromQueryString)
 {
   if( cache == null)
     return false;
   
   // With query string input, the previous "CurrentStepsCount" becomes "PreviousStepsCount", but
   // the current count is left as it was. The other branch copies both counts from request
   // attributes.
   if(retriveFromQueryString)
   {  // store only in the cache
      cache.put("_event",request.getParameter("event"));
      cache.put("_state",request.getParameter("state"));
      cache.put("_node",request.getParameter("node"));
      cache.put("_root",request.getParameter("root"));
      
      // the current step count becomes the previous one
      cache.put("PreviousStepsCount",cache.get("CurrentStepsCount"));
      
      if( m_log.isDebugEnabled())
       m_log.debug( "inside preserveHGridStateInfo IF PART event $"+request.getParameter("event")+"$, state $"+
            request.getParameter("state")+"$ node $"+request.getParameter("node")+"$, root $"+request.getParameter("root")+
            "$, PrevCount $"+cache.get("CurrentStepsCount")+"$, Execution Id $"+request.getParameter("execId"));
   } 
   else
   {
     // store only req attr in the cache
     cache.put("_event",request.getAttribute("_event"));
     cache.put("_state",request.getAttribute("_state"));
     cache.put("_node",request.getAttribute("_node"));
     cache.put("_root",request.getAttribute("_root"));
     cache.put("PreviousStepsCount",request.getAttribute("PreviousStepsCount"));
     cache.put("CurrentStepsCount",request.getAttribute("CurrentStepsCount"));
     if( m_log.isDebugEnabled())
       m_log.debug( "inside preserveHGridStateInfo ELSE PART event $"+request.getAttribute("_event")+"$, state $"+
           request.getAttribute("_state")+"$, node $"+request.getAttribute("_node")+"$, root $"+request.getAttribute("_root")+
           "$, PrevCount $"+request.getAttribute("PreviousStepsCount")+
           "$, Current Steps Count"+request.getAttribute("CurrentStepsCount")+ "$, Execution Id"+
           request.getParameter("execId"));
   }
  
   return true;
 }

 /**
  * Copies the cached grid state back to request attributes. Any key never cached is set to null.
  */
 public static boolean retriveHGridLastStateInfo(Map cache, HttpServletRequest request)
 {
   if (cache == null)
     return false;
   
   request.setAttribute("_event",cache.get("_event"));
   request.setAttribute("_state",cache.get("_state"));
   request.setAttribute("_node",cache.get("_node"));
   request.setAttribute("_root",cache.get("_root"));
   request.setAttribute("PreviousStepsCount",cache.get("PreviousStepsCount"));
   request.setAttribute("CurrentStepsCount",cache.get("CurrentStepsCount"));
   
   if( m_log.isDebugEnabled())
     m_log.debug( "Inside retriveHGridLastStateInfo event $"+cache.get("_event")+"$, State $"+cache.get("_state")+"$, Node $"+
       cache.get("_node")+"$, root$"+cache.get("_root")+"$, PrevCopunt $"+
       cache.get("PreviousStepsCount")+"$, Current Steps Count $"+
       cache.get("CurrentStepsCount"));
   
   return true;
 }
 
 // cache the root node
 private DictionaryData m_rootNode;
 
 public void setRootNode(DictionaryData data)
 {
   m_rootNode = data;
 }
 
 public DictionaryData getRootNode()
 {
   return m_rootNode;
 }

} // end class
