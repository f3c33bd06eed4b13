/*
 * Runs the integration bean's post-submit callback for each task of a submitted multi-task job,
 * and for the job type's abort task. Task names come from MTJobMetaInfo. A task that has no
 * parameters context gets one built from the source job, which is initialized on one private
 * connection opened lazily and closed in a finally block. Two helpers support this: one checks
 * whether a Parameter holds a value, and one turns a parameter collection into a map keyed by
 * name.
 */
package oracle.sysman.eml.jobs.create;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.job.MultiTaskJob;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.ParametersContext;
import oracle.sysman.emSDK.job.ui.ParametersController;
import oracle.sysman.emSDK.jobtype.CustomJobTask;
import oracle.sysman.emSDK.jobtype.TaskNode;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Utility methods for the parameters of multi-task job tasks.
 */
public class ParamUtil
{
  private static final Category m_log = Category.getInstance(ParamUtil.class);
  
  /**
   * Returns without doing anything when there is no multi-task job. The "TOP_TASK_NODE_KEY" entry
   * is skipped, and each other task name gets exactly one postSubmit call on the caller's
   * connection, in list order.
   */
  public static void performMultiTaskCallbacks(Connection conn,
		  MTJobMetaInfo mTJobMetaInfo, ParametersIntgBean intgBean,
		  String jobId, String sourceJobId) throws SQLException,
		  IOException
  {
	Connection connectionForInitializeTask = null;
	boolean isConnectionForInitializeTaskInitialized = false;
    MultiTaskJob mtJob = mTJobMetaInfo.getMultiTaskJob();
    try
    {
	    if (null == mtJob) 
	    {
	      if(m_log.isDebugEnabled()) 
	      {
	          m_log.debug(" Multitask job is NULL returning from performMultiTaskCallbacks " +
	          		"without calling ctrl.postSubmit");
	      }
	      return;
	    }
	
	    List taskNames = new ArrayList();
	
	    // The initial empty list is replaced at once; when there is an abort task, its name is
	    // appended to the list obtained here.
	    taskNames = mTJobMetaInfo.getTaskNames();
	    Map tasksMap = mTJobMetaInfo.getTasksMap();
	
	    CustomJobTask abortTask = (CustomJobTask) mTJobMetaInfo
	        .getUserJobType().getAbortTask();
	
	    if (null != abortTask) 
	    {
	     
	      if (null == taskNames) 
	      {
	        taskNames = new ArrayList();
	      }
	
	      taskNames.add(abortTask.getName());
	    }
	
	    if (null != taskNames)
	    {
	      Target[] jobTgts = null;
	
	      for (int i = 0; i < taskNames.size(); i++) 
	      {
	        String taskName = (String) taskNames.get(i);
	
	        if (taskName.equals("TOP_TASK_NODE_KEY")) 
	        {
	          continue;
	        }
	
	        CustomJobTask task = null;
	
	        // Only a name equal to the abort task's name bypasses tasksMap, so every other name
	        // must map to a TaskNode or this lookup fails.
	        if ((null == abortTask) || (!taskName.equals(abortTask.getName()))) 
	        {
	          TaskNode taskNode = (TaskNode) tasksMap.get(taskName);
	
	          task = (CustomJobTask) taskNode.getTask();
	        } 
	        else 
	        {
	          task = abortTask;
	        }
	
	        ParametersContext context = mTJobMetaInfo.getParametersContext(taskName);
	
	        // This is null when the task has no parameters or an empty collection.
	        Map params = retrieveParametersFromCollection(task.getParameters());
	       
	        if (null == context)
	        {
	        	 // The private connection is opened on the first task that lacks a context and is
	        	 // reused for every later one.
	        	 if (!isConnectionForInitializeTaskInitialized)
	        	 {
	        		 connectionForInitializeTask = getNewConnection(intgBean.getHttpServletRequest());
        			 isConnectionForInitializeTaskInitialized=true;        		 
	        	 }
	        	    
	        	  // No context yet: build it from the source job and initialize it with a private connection
	        	  context = mTJobMetaInfo.getParametersContext(taskName,sourceJobId);

	              String uiAction = mTJobMetaInfo.getFlagsBean().getAction();
	                
	              // All create-like actions are reduced to "createLike" before being given to the
	              // context.
	              if(JobUtil.isCreateLikeAction(uiAction))
	              {
	                uiAction = "createLike";
	              }
	              // A source model CA without a job id cannot be edited, so treat it as a new one
	              CorrectiveAction modelCA = mTJobMetaInfo.getSourceModelCA();
	              // A source model CA with no job id is handled as "createNew" even when the
	              // action is "editJob".
	              if(null != modelCA
	            		  && modelCA.getJobID() == null
						&& "editJob".equals(uiAction))
	              {
	            	  uiAction = "createNew";	              
				  }
	              
	              context.setUIAction(uiAction);

	              ParametersController ctrl = null;
	              
		          try
		          {
		              // Any failure to load the controller class is swallowed, so initialize can
		              // receive a null controller.
		              ctrl = (ParametersController) context
		              .getParametersMetadata().getParameterUriSource().getClassObject();
		          }
		          catch (Exception e) 
		          {
		              // Ignored; ctrl stays null
		          }                
	             
		          // Give the context the source multi-task job while initializing
		          context.setMultiTaskJob(mTJobMetaInfo.getSourceMultiTaskJob());
		          
		          // Without a source multi-task job, the new context goes to postSubmit without
		          // being initialized.
		          if (null != mTJobMetaInfo.getSourceMultiTaskJob() )
		          {
		        	 intgBean.initialize(connectionForInitializeTask, ctrl, params, context);
		          }
	        }
	        ((ParametersContext) context).setTaskName(taskName);
	        ((ParametersContext) context).setMultiTaskJob(mtJob);

	        intgBean.postSubmit(conn, (ParametersContext) context, jobId, params);
	      }
	    }
    }
    finally
    {
    	// This also runs on the early return and when no connection was opened, in which case it
    	// is given null.
    	JDBCUtil.close(connectionForInitializeTask);
    }
  }

  
  /**
   * Type 2 is always complete, type 1 needs a non-null, non-empty scalar, type 0 needs non-null
   * vector values (an empty vector still counts), and any other type is complete.
   */
  public static boolean isCompleteParameter(Parameter param)
  {
    if(param == null)
    {
      return false;
    }

    if(param.getParamType() == 2)
    {
      return true;
    }
    else if (param.getParamType() == 1 && (param.getScalarValue() == null || param.getScalarValue().equals("") )) 
    {
    	return false;
      }    
    else 
      if(param.getParamType() == 0 && param.getVectorValues() == null)
      {
    	  return false;
      }
    return true;
  }

  /**
   * Returns null for a null or empty collection. Null elements are skipped, and for duplicate
   * names the last parameter wins.
   */
  private static Map retrieveParametersFromCollection(Collection collection)
  {
    if (null == collection || (null != collection && collection.size() == 0)) 
    {
      return null;
    }
    
    Map params = new HashMap();
    Iterator iter = collection.iterator();
    
    while (iter.hasNext())
    {
      Parameter parameter = (Parameter) iter.next();
      
      if (null != parameter) 
      {
        params.put(parameter.getName(), parameter);
      }
    }
    
    return params;
  }
  
  /**
   * Utility method to return a new private connection
   * @param request
   * @return conn
   * @throws SQLException 
   */
  private static OracleConnection getNewConnection(HttpServletRequest request) throws SQLException
  {
    // The ConnectionService is looked up through the session's servlet context. The connection it
    // returns belongs to the caller, which must close it.
    ServletContext context = request.getSession().getServletContext();
    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context,   ConnectionService.class.getName());
    return (OracleConnection)connSrv.getPrivateConnection(request);
  }
}
