/*
 * Loads one job execution's details from the repository through a single stored-procedure call and
 * turns them into the two summary column lists and the step tree of a job results page. load fills
 * the inherited execution fields, the job parameters, status codes, output ids and retry fields.
 * processExecution reads what load stored, through processJobParameters(request) and
 * processTaskInfo, to build m_colValues2 and m_colValues1. The step tree can be narrowed by target
 * name and step status: applyFilter keeps child steps that pass compareStepStatus and
 * isTargetMatchingSearchCriteria, whose helpers match lower-cased target names against quoted,
 * wildcard or plain patterns and descend into child steps. Long values are cut by
 * getHyperlinkString and linked to the jobs/largeParam page, and cacheReturnURL stores the current
 * page URL in the session cache.
 */
package oracle.sysman.eml.jobs.results;

import java.sql.Array;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.job.dtd.SchedulableEntity;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emdrep.jobs.JobEngine;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Instances keep state between calls; each load clears the headers and resets the output ids and
 * retry fields before refilling them, so one bean can be reused for another execution.
 */
public class ResultsBean extends RunDetailsBean
{
  	
  	 /* Parameter length for hyper link */
	private static final int MAX_PARAM_LENGTH = 32;


  	/**
  	 * Execution status from out parameter 17 of the load call; the values 3, 4 and 5 allow an info
  	 * or warning row, and 18 allows the skipped-reason row in processJobParameters(request).
  	 */
  	protected int m_execStatus;
  	
  	/**
  	 * Status code from out parameter 18; only a positive value is looked up as a localized job
  	 * type message.
  	 */
  	protected int m_statusCode;
  	
  	/**
  	 * Category of m_statusCode from out parameter 19; the message row is built only when it equals
  	 * 1.
  	 */
  	protected int	m_statusCodeCategory;
  	
  	/**
  	 * Notification count from out parameter 21; above zero, processTaskInfo shows Yes with a link
  	 * to the jobs/jobNotif page, otherwise No without a link.
  	 */
  	protected int m_jobNotifCount;
  	
  	/**
  	 * Detail from out parameter 20, mapped through JobUtil.getSkippedReasonID only when the
  	 * execution status is 18 and this value is positive.
  	 */
  	protected int m_statusDetail;
  	 
  	/**
  	 * Quoted, comma-separated output ids built in load; it stays empty when the procedure returned
  	 * no array or only null entries, and then no error row is built.
  	 */
  	protected String m_output_ids = "";

  	/**
  	 * Retry fields are cleared at the start of each load and filled only from the first row of the
  	 * matching retry cursor; a retry link row is shown only when both its id and its scheduled
  	 * time are set.
  	 */
  	private String m_retryPreviousExecId = null;

    private Timestamp m_retryPreviousScheduledTime = null;

    private String m_retryPreviousScheduledTimezone = null;

    private String m_retryNextExecId = null;

    private Timestamp m_retryNextScheduledTime = null;

    private String m_retryNextScheduledTimezone = null;

    protected String getRetryPreviousExecId()
  	{
    	return m_retryPreviousExecId;
  	}

  	protected void setRetryPreviousExecId(String retryPreviousExecId)
  	{
    	m_retryPreviousExecId = retryPreviousExecId;
  	}

  	protected String getRetryNextExecId()
  	{
    	return m_retryNextExecId;
  	}

  	protected void setRetryNextExecId(String retryNextExecId)
  	{
    	m_retryNextExecId = retryNextExecId;
  	}

  	protected Timestamp getRetryPreviousScheduledTime()
  	{
    	return m_retryPreviousScheduledTime;
  	}

  	protected void setRetryPreviousScheduledTime(Timestamp retryPreviousScheduledTime)
  	{
    	m_retryPreviousScheduledTime = retryPreviousScheduledTime;
  	}

  	protected Timestamp getRetryNextScheduledTime()
  	{
    	return m_retryNextScheduledTime;
  	}

  	protected void setRetryNextScheduledTime(Timestamp retryNextScheduledTime)
	{
		m_retryNextScheduledTime = retryNextScheduledTime;
  	}
 
   	protected String getRetryPreviousScheduledTimezone()
  	{
    	return m_retryPreviousScheduledTimezone;
  	}

  	protected void setRetryPreviousScheduledTimezone(String retryPreviousScheduledTimezone)
  	{
    	m_retryPreviousScheduledTimezone = retryPreviousScheduledTimezone;
    }
  
   	protected String getRetryNextScheduledTimezone()
	{
		return m_retryNextScheduledTimezone;
	}

  	
  	protected void setRetryNextScheduledTimezone(String retryNextScheduledTimezone)
  	{
    	m_retryNextScheduledTimezone = retryNextScheduledTimezone;
  	}
  	
  	
  	
  	/**
  	 * Parameters of the loaded job as ResultsParameterInfo entries, refilled by
  	 * processJobParameters(ResultSet) and turned into display rows by
  	 * processJobParameters(HttpServletRequest).
  	 */
  	Vector m_jobParmeter 	=new Vector();
  	
  	protected static final int ACCEPT_DELAY = 60;
  	
  	private static final Category m_log = Category.getInstance(ResultsBean.class);
  	
  	public void setExecStatus(int es)	{ m_execStatus=es;}
	public void setStatusCode(int sc)	{ m_statusCode=sc;}
	public void setStatusCodeCategory(int scc)	{ m_statusCodeCategory=scc;}
	public int  getStatusCode()			{ return m_statusCode;}
	public int  getStatusCodeCategory()	{ return m_statusCodeCategory;}
 	public int getStatusDetail(){ 	return m_statusDetail;} 
 	
 	public void setStatusDetail(int sd){ m_statusDetail=sd;}
 	 
  	/**
  	 * Runs MGMT_JOB_UI.get_execution_details with the execution id as the only input and reads 23
  	 * out parameters: cursors at 2, 3, 6, 7, 8, 23 and 24, scalars, a schedule struct at 11 and a
  	 * string array at 22. Any SQLException propagates after the finally block has closed every
  	 * cursor and the statement.
  	 */
  	public void load(Connection connection, String execId)
        throws SQLException
    {
        // Clear all data stored by a previous load
        clearHeaders();

        final String SQL =
            "BEGIN MGMT_JOB_UI.get_execution_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); END;";

        OracleCallableStatement stmt = null;
        ResultSet execTargetsCursor = null;
        ResultSet stepInfoCursor = null;
        ResultSet jobInfoCursor = null;
        ResultSet taskTargetsInfoCursor = null;
        ResultSet jobParamCursor = null;
        ResultSet previousJobCursor = null;
        ResultSet nextJobCursor = null;
        HashMap stepMap = new HashMap();
        HashMap executionMap = new HashMap();

        try
        {
            // The statement is cast to OracleCallableStatement because getCursor and getARRAY are
            // used to read the out parameters.
            stmt = (OracleCallableStatement)connection.prepareCall(SQL);
            stmt.setString(1, execId);
            stmt.registerOutParameter(2, OracleTypes.CURSOR);
            stmt.registerOutParameter(3, OracleTypes.CURSOR);
            stmt.registerOutParameter(4, OracleTypes.TIMESTAMP);
            stmt.registerOutParameter(5, OracleTypes.VARCHAR);
            stmt.registerOutParameter(6, OracleTypes.CURSOR);
            stmt.registerOutParameter(7, OracleTypes.CURSOR);
            stmt.registerOutParameter(8, OracleTypes.CURSOR);
            stmt.registerOutParameter(9, OracleTypes.VARCHAR);
            stmt.registerOutParameter(10, OracleTypes.NUMBER);
            stmt.registerOutParameter(11, OracleTypes.STRUCT, "MGMT_JOB_SCHEDULE_RECORD");
            stmt.registerOutParameter(12, OracleTypes.NUMBER);
            stmt.registerOutParameter(13, OracleTypes.NUMBER);
            stmt.registerOutParameter(14, OracleTypes.NUMBER);
            stmt.registerOutParameter(15, OracleTypes.NUMBER);
            stmt.registerOutParameter(16, OracleTypes.NUMBER);
            stmt.registerOutParameter(17, OracleTypes.NUMBER);
            stmt.registerOutParameter(18, OracleTypes.NUMBER);
            stmt.registerOutParameter(19, OracleTypes.NUMBER);
            stmt.registerOutParameter(20, OracleTypes.NUMBER);
            stmt.registerOutParameter(21, OracleTypes.NUMBER);
            stmt.registerOutParameter(22, OracleTypes.ARRAY, "SMP_EMD_STRING_ARRAY");
            stmt.registerOutParameter(23, OracleTypes.CURSOR);
            stmt.registerOutParameter(24, OracleTypes.CURSOR);

            stmt.execute();

            // Kept for later page building: processJobParameters(request) uses it for parameter
            // links and processTaskInfo for the notification link.
            m_executionId = execId;

            stepInfoCursor = stmt.getCursor(2);
            execTargetsCursor = stmt.getCursor(3);
            m_scheduledTime = stmt.getTimestamp(4);
            m_scheduleTimeZone = stmt.getString(5);
            jobInfoCursor = stmt.getCursor(6);

            // processJobParameters(request) later checks this category for the value 3, which
            // selects the multi-task type label.
            setJobTypeCategory(stmt.getInt(12));
            // The same stepMap and executionMap are handed to the step info, execution target and
            // task target passes, which run in this order.
            processStepInfoCursor(stepInfoCursor, stepMap, executionMap, false);
            processExecTargetsCursor(execTargetsCursor, stepMap, executionMap);
            processJobInfoCursor(jobInfoCursor);
            jobParamCursor = stmt.getCursor(7);
            processJobParameters(jobParamCursor);
            taskTargetsInfoCursor = stmt.getCursor(8);
            processAllTaskInRunTargetsCursor(taskTargetsInfoCursor, stepMap, executionMap);
            setJobName(stmt.getString(9));
            int singleExJob = stmt.getInt(10);
            // A value of 1 marks a single-execution job; any other value, including 0, sets false.
            setSingleExecutionJob(singleExJob==1);
            setSingleStepJob(stmt.getInt(13) == 1);
            setCustomUICount(stmt.getInt(14));

            // The struct registered as MGMT_JOB_SCHEDULE_RECORD at index 11 is converted by
            // JobEngine.extractSchedule.
            m_schedule = JobEngine.extractSchedule(stmt, 11);

            m_caReferenceCount = stmt.getInt(15);
            m_isCorrectiveAction = stmt.getInt(16) == 1;

            setExecStatus(stmt.getInt(17));
            setStatusCode(stmt.getInt(18));
            setStatusCodeCategory(stmt.getInt(19));
            setStatusDetail(stmt.getInt(20));
            m_jobNotifCount = stmt.getInt(21);
			// Output ids are joined into a quoted, comma-separated list, for example 'a','b'. The
			// list is later passed to JobUtil.getExecutionLevelErrors. The field is reset on
			// each load, so it holds only this execution's ids.
			Array arr = stmt.getARRAY(22);
			// Example: an array holding "x", null and "y" yields 'x','y'; the null entry is
			// skipped and no leading comma is written.
			m_output_ids = "";
			if (arr !=null ){
				String output_ids[]=(String[])arr.getArray();
				for (int i=0;i<output_ids.length;i++){
					if (output_ids[i]!=null)m_output_ids+=m_output_ids.length()==0?"'"+output_ids[i]+"'":",'"+output_ids[i]+"'";
				}
			}

            // The retry information is only available when the job was retried.

            setRetryPreviousExecId(null);
            // Resetting every retry field first keeps a previous load of another execution from
            // leaving stale links behind.
            setRetryPreviousScheduledTime(null);
            setRetryPreviousScheduledTimezone(null);
            setRetryNextExecId(null);
            setRetryNextScheduledTime(null);
            setRetryNextScheduledTimezone(null);
            previousJobCursor = stmt.getCursor(23);
            // Only the first row of each retry cursor is read. A null cursor or an empty one
            // leaves the retry fields null.
            if(previousJobCursor != null && previousJobCursor.next())
            {
                // Columns are located by name, so the order of the cursor's columns does not
                // matter.
                int execIdIndex = previousJobCursor.findColumn("execution_id");
                int schTime = previousJobCursor.findColumn("scheduled_time");
                int schTz = previousJobCursor.findColumn("timezone_region");

                setRetryPreviousExecId(previousJobCursor.getString(execIdIndex));
                setRetryPreviousScheduledTime(previousJobCursor.getTimestamp(schTime));
                setRetryPreviousScheduledTimezone(previousJobCursor.getString(schTz));
            }

            nextJobCursor = stmt.getCursor(24);
            if(nextJobCursor != null && nextJobCursor.next())
            {
                // The next-retry cursor names its id column retried_next_execution_id, unlike
                // execution_id in the previous-retry cursor.
                int execIdIndex = nextJobCursor.findColumn("retried_next_execution_id");
                int schTime = nextJobCursor.findColumn("scheduled_time");
                int schTz = nextJobCursor.findColumn("timezone_region");

                setRetryNextExecId(nextJobCursor.getString(execIdIndex));
                setRetryNextScheduledTime(nextJobCursor.getTimestamp(schTime));
                setRetryNextScheduledTimezone(nextJobCursor.getString(schTz));
            }
        }
        finally
        {
            // Closing in finally releases the cursors and the statement whether processing
            // succeeds or throws.
            JDBCUtil.close(stepInfoCursor);
            JDBCUtil.close(execTargetsCursor);
            JDBCUtil.close(jobInfoCursor);
            JDBCUtil.close(taskTargetsInfoCursor);
            JDBCUtil.close(jobParamCursor);
            JDBCUtil.close(previousJobCursor);
            JDBCUtil.close(nextJobCursor);
            JDBCUtil.close(stmt);
        }

    } // end load


  	/**
  	 * Builds a tree node for each execution in m_executions, labelled with the job or
  	 * corrective-action results format chosen by the jobOrCA request parameter, and refills both
  	 * summary lists. executionNode and m_colValues1 are overwritten on each pass, so the returned
  	 * node and the task summary come from the last execution in the list; with an empty list the
  	 * result is null and only the skipped summary is built.
  	 */
  	protected DictionaryData processExecution(HttpServletRequest request, String filterTgtName, String filterStatus)
	{
		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),request);
		String exec= null;
		if("jobIsCA".equals(request.getParameter("jobOrCA")))
			exec = bundle.getString("LINK_CA_RESULTS_LINK_FMT");
		else
			exec = bundle.getString("LINK_JOB_RESULTS_LINK_FMT");
		String startTime,endTime;
		DictionaryData executionNode= null;
		ArrayList list=null;
		
		// m_colValues2 is filled first, so the type, message and parameter rows exist whatever the
		// number of executions.
		processJobParameters(request);

		for(int i=0; i<this.m_executions.size(); ++i)
		{
				StepInfoNode sin = (StepInfoNode) m_executions.get(i);
				startTime = getFormatedDate(request, sin.getStartTime(),sin.getTimeZone(),false);
				endTime = getFormatedDate(request, sin.getEndTime(),sin.getTimeZone(),false);
				String execLabel =MessageFormat.format(exec, new Object[]{ sin.getTargetDisplayInfo(request)});
				// The node is created expanded and carries the localized status text, the
				// formatted start and end times and the elapsed time of the step.
				executionNode = createNode(execLabel, sin.getTargetDisplayInfo(), ""+oracle.sysman.emSDK.job.dtd.SchedulableEntity.getNLSStatus(request,sin.getStepStatus()), startTime, endTime, sin.getElapsedTime() ,null, "expanded",1,sin.getExecutionId(), sin.getStepId(),null);
				//task level info
				processTaskInfo(request, sin);
				
				// Child steps are filtered before they are attached; with no filter the original
				// child list is passed on unchanged.
				list = applyFilter(request, sin.getChildNodes(),filterTgtName, filterStatus);
				executionNode = getChilds(executionNode, list, bundle, request);
		}
		if(m_executions.size()==0)processSkippedTaskInfo(request); // an execution without steps only gets the skipped summary
		return executionNode;
	}
  	
  	/**
  	 * Returns the child list itself when the search text is blank and the status filter is blank
  	 * or -999; otherwise returns a new list of the children whose own status passes
  	 * compareStepStatus and whose target names, or whose descendants' names, match the search. A
  	 * status filter that is not a number falls back to -999. Example: filter "-5" with a blank
  	 * search keeps only children with status 5.
  	 */
  	protected ArrayList applyFilter(HttpServletRequest request, ArrayList childs, String search, String filterStatus) {
  		if((search==null || search.trim().length()==0 ) && (filterStatus==null || filterStatus.trim().length()==0 || filterStatus.equals(Integer.toString(-999))))
  			return childs;
  		else
  		{
  			// Unquoted text is lower-cased and % becomes *, so "%DB%" is matched as "*db*"; a null
  			// search stays null and later falls back to the status test.
  			search = formatSearchString(search);
  			int numericFilterStatus = -999;
  			try{
  				numericFilterStatus = Integer.parseInt(filterStatus);
  			}catch(NumberFormatException nfe)
  			{
  			}
  			
  			ArrayList list = new ArrayList(); 
  			for(int i=0; i< childs.size();i++)
  			{
  				StepInfoNode sin = (StepInfoNode)childs.get(i);
  				if(compareStepStatus(sin.getStepStatus(), numericFilterStatus)){
  				boolean value = isTargetMatchingSearchCriteria(sin, search, numericFilterStatus);
  				if(value) 
  				{
	  				list.add(sin);
  				}
  				
  			
  				}//end if compareStep
  				
  			}//end for
  			return list;
  		}//end else
  	
  			
  	}
  	
  	/**
  	 * load calls this first, so a bean reused for another execution starts without old rows.
  	 */
  	public void clearHeaders()
	{
		m_colValues1.clear();
		m_colValues2.clear();
	}
	
	/**
	 * Used when the execution has no steps: the summary then holds only the status label for code
	 * 18 and the scheduled time.
	 */
	public void processSkippedTaskInfo(HttpServletRequest request)
	{
	
		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
		m_colValues1.clear();
		m_colValues1.add(getColumnData(bundle.getString("SUMMARY_STATUS"),oracle.sysman.emSDK.job.dtd.SchedulableEntity.getNLSStatus(request, 18), null));
		m_colValues1.add(getColumnData(bundle.getString("SUMMARY_SCHEDULED"), getFormatedDate(request, m_scheduledTime,m_scheduleTimeZone,true), null));		

	}
	
	/**
	 * Rebuilds m_colValues1 for one step: status, the execution's scheduled time, start and end
	 * time in the step's time zone, running time, optional previous and next retry links and the
	 * notification row. The scheduled time passes true as the last getFormatedDate argument while
	 * the step times pass false.
	 */
	public void processTaskInfo(HttpServletRequest request, StepInfoNode sin)
	{
		String s;

		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(), request);
		
		
		m_colValues1.clear();
		
		m_colValues1.add(getColumnData(bundle.getString("SUMMARY_STATUS"),oracle.sysman.emSDK.job.dtd.SchedulableEntity.getNLSStatus(request, sin.getStepStatus()), null));
		m_colValues1.add(getColumnData(bundle.getString("SUMMARY_SCHEDULED"), getFormatedDate(request, m_scheduledTime,m_scheduleTimeZone,true), null));
		m_colValues1.add(getColumnData(bundle.getString("SUMMARY_STARTED"), getFormatedDate(request, sin.getStartTime(),sin.getTimeZone(),false), null));
		m_colValues1.add(getColumnData(bundle.getString("JOBS_TABLE_HEADER_ENDED"), getFormatedDate(request, sin.getEndTime(),sin.getTimeZone(),false), null));

        // Running time stays empty until the step has an end time; then the elapsed value fills
        // the SUMMARY_SECONDS_FMT pattern, so an elapsed time of 42 fills its first argument with
        // "42".
        s="";
        if(sin.getEndTime() != null)
        {
           s = bundle.getString("SUMMARY_SECONDS_FMT");
           s = MessageFormat.format(s, Long.toString(sin.getElapsedTime()));
        }
		
		m_colValues1.add(getColumnData(bundle.getString("SUMMARY_RUNNING_TIME"), s, null));

		if (getRetryPreviousExecId() != null && getRetryPreviousScheduledTime() != null)
		{
        	// Both retry links point to the jobs/results page with execId set to the other
        	// execution and ctxType set to ctxSummary.
        	String destPage = ServletUtil.getServletContextPath(request, "jobs/results");
            Hashtable pageParam = new Hashtable(4,4);
            pageParam.put("execId", getRetryPreviousExecId());
            pageParam.put("ctxType","ctxSummary");
            String srcExecPg = URLUtil.getURL(destPage, pageParam, null);

            m_colValues1.add(getColumnData(
            	bundle.getString("SUMMARY_JOB_RETRY_PREV_EXEC"),
            	getFormatedDate(request, getRetryPreviousScheduledTime(),getRetryPreviousScheduledTimezone(),true),
            	 srcExecPg)
            );

        }

        if (getRetryNextExecId() != null && getRetryNextScheduledTime() != null)
        {
        	String destPage = ServletUtil.getServletContextPath(request, "jobs/results");
            Hashtable pageParam = new Hashtable(4,4);
            pageParam.put("execId", getRetryNextExecId());
            pageParam.put("ctxType","ctxSummary");
            String srcExecPg = URLUtil.getURL(destPage, pageParam, null);

            m_colValues1.add(getColumnData(
            	bundle.getString("SUMMARY_JOB_RETRY_NEXT_EXEC"),
            	getFormatedDate(request, getRetryNextScheduledTime(),getRetryNextScheduledTimezone(),true),
            	 srcExecPg)
            );
		}
			
		ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),request);
		String notifLabel = crb.getString("NO");
		String notifLink = null;
		Hashtable pageParam = new Hashtable(4,4);

		String destPage =null;
		if(m_log.isDebugEnabled())
		{
			m_log.debug("jobNotifCount="+m_jobNotifCount);
		}
		// The link carries this execution id, the job name and the step's display target, plus
		// showRun when the request has that parameter and showExec when it has that attribute.
		if(m_jobNotifCount > 0)
		{
			notifLabel = crb.getString("YES");
			destPage = ServletUtil.getServletContextPath(request, "jobs/jobNotif");
                String jobTarget = sin.getTargetDisplayInfo(request);
                
                pageParam.clear();
                pageParam.put("execId", m_executionId);
                pageParam.put("jobName", m_jobName);
                pageParam.put("jobTarget", jobTarget);
				if (request.getParameter("showRun")!=null)pageParam.put("showRun", "showRun");
				if (request.getAttribute("showExec")!=null)pageParam.put("showExec", "showExec");
                
                notifLink = URLUtil.getURL(destPage, pageParam, null);
		}

		ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(),request);
		String nlsNotif = nrb.getString("NOTIFICATION");

		m_colValues1.add(getColumnData(nlsNotif, notifLabel, notifLink));
	}

    /**
     * Replaces m_jobParmeter with one ResultsParameterInfo per cursor row, copying name, type,
     * encryption flag, label ids and large value id. The cursor is read to its end but not closed
     * here; load closes it.
     */
    public void processJobParameters(ResultSet rs)
        throws SQLException
    {
    
    	m_jobParmeter.clear();

        while(rs.next())
       	 {
        	ResultsParameterInfo param = new ResultsParameterInfo();
            param.setParameterName(rs.getString("parameter_name"));
            param.setParameterType(rs.getInt("parameter_type"));
            param.setEncrypted(rs.getInt("encrypted") == 1);
            param.setNlsId(rs.getString("label_nlsid"));
            param.setDefaultParameterName(rs.getString("label_default"));
            param.setLargeValue(rs.getString("large_value"));

            // type 0 holds a vector value, joined here with commas
            if(param.getParameterType() == 0)
            {
               // Each element is cast to String and followed by a comma, and the last comma is
               // removed, so the elements "a" and "b" give "a,b"; a null or empty array leaves the
               // value unset.
               Array vectorParams = rs.getArray("vectorvalue");
               StringBuffer name = new StringBuffer();

                if(vectorParams != null)
                {
                    Object [] elements = (Object []) vectorParams.getArray();
                    
                    if(elements != null && elements.length >0)
                    {
                    	for(int i=0 ;i < elements.length;i++) 
                    	{
                    		name.append((String)elements[i]).append(",");
                    	}
                    	
                    	if(name != null && name.length() >0) {
                    	name.delete(name.length()-1,name.length());
                    	}
                    	
                    	param.setParameterValue(name.toString());
                }

               }
            }
            else
            {
                // Types other than 0 take the scalar column, which may be null; later display code
                // turns a null value into an empty string for types 0 and 1.
                param.setParameterValue(rs.getString("scalarvalue"));
            }
            
              m_jobParmeter.add(param);

       }
       
  }

    /**
     * Builds m_colValues2: job type, owner and description, then optional rows for the status
     * message, skipped reason and output id errors, then one row per job parameter, and finally
     * caches the page URL. Parameter links use the loaded execution id, or the execId request
     * parameter when none is set.
     */
    public void processJobParameters(HttpServletRequest request)
	{
		ResourceBundle bundle = NLSUtil.getBundle(JobsResource.class.getName(),request);
		String s = null;
		String execId = m_executionId;
		
		m_colValues2.clear();
		        // fall back to the request parameter when no execution id is set
		        if (execId==null || execId.trim().equals(""))
		          execId = request.getParameter("execId");
        // Category 3 uses the fixed multi-task label; for other categories a failing lookup or a
        // null label falls back to the raw job type.
        if(getJobTypeCategory() == 3)
        {
            s = bundle.getString("MULTI_TASK_JOB_TYPE");
        }
        else
        {
            try
            {
                s = JobUIUtil.getLocalizedJobTypeLabel(request, m_jobType);
            }
            catch(Exception e)
            {
                s = m_jobType;
            }

        }

        m_colValues2.add(getColumnData(bundle.getString("SUMMARY_JOB_TYPE"), s == null ? m_jobType : s, null));
        m_colValues2.add(getColumnData(bundle.getString("SUMMARY_JOB_OWNER"), m_jobOwner, null));
        m_colValues2.add(getColumnData(bundle.getString("SUMMARY_JOB_DESC"), m_jobDescription, null));
        //execution level errors/warnings
 
      if(m_statusCode > 0 && m_statusCodeCategory == 1 && (m_execStatus == 5 || m_execStatus == 4 || m_execStatus == 3) )
      {
      	// Reached only for a positive status code in category 1 with execution status 3, 4 or 5;
      	// status 5 is labelled with WARNING_MSG, 3 and 4 with INFO_MSG.
      	String warningMsg= JobUtil.getLocalizedJobTypeErrMsg(request, m_statusCode,this.getJobtype());
      	
      	if (warningMsg!=null){
      		String headerID = "INFO_MSG";
      		if (m_execStatus == 5)headerID="WARNING_MSG";
      		String dest = null;
      		// When the message is long or spans lines, the shortened text is shown and the row
      		// links to jobs/largeParam with the header name, error id and job type.
      		String warnHyp = getHyperlinkString(warningMsg);
            if(warnHyp != null)
            {
                warningMsg = warnHyp;
                
				String destPage = ServletUtil.getServletContextPath(request, "jobs/largeParam");
				HashMap pageParam = new HashMap();
				pageParam.put("name", headerID);
				pageParam.put("errorId", ""+this.m_statusCode);
				pageParam.put("jobTypeCategory", this.getJobtype());
				
				dest = URLUtil.getURL( destPage, pageParam, null);
            }
        	m_colValues2.add(getColumnData(bundle.getString(headerID),warningMsg, dest));
      	}
      }
      
      // Status 18 with a positive detail adds a row only when JobUtil maps the detail to a bundle
      // key; a null key adds nothing.
      if (m_execStatus==18 && m_statusDetail > 0){
         String skippedReasonID = JobUtil.getSkippedReasonID(m_statusDetail);
         if (skippedReasonID!=null){
             String reason = bundle.getString(skippedReasonID);
             String dest = null; 
             String reasonHyp = getHyperlinkString(reason);
             if(reasonHyp != null)
             {        
                 reason = reasonHyp;
                
                 String destPage = ServletUtil.getServletContextPath(request, "jobs/largeParam");
                 HashMap pageParam = new HashMap();
                 pageParam.put("name", "SKIPPED_REASON");
                 pageParam.put("SKIPPED_REASON_ID", skippedReasonID);
                
                 dest = URLUtil.getURL( destPage, pageParam, null);
             }
             m_colValues2.add(getColumnData(bundle.getString("SKIPPED_REASON"),reason, dest));
         }
      }

      if (m_output_ids != null && m_output_ids.trim().length() > 0 )
      {
         try 
         {
             // Any exception here is logged and recorded in the errors table from
             // JobUtil.getHashtable, and the remaining rows are still built.
             String errorMsg = JobUtil.getExecutionLevelErrors(request,m_output_ids);
             if (errorMsg!=null)
             {
                 String dest = null; 
                 String errorHyp = getHyperlinkString(errorMsg);
                 if(errorHyp != null)
                 {        
                     errorMsg = errorHyp;
                
                     String destPage = ServletUtil.getServletContextPath(request, "jobs/largeParam");
                     HashMap pageParam = new HashMap();
                     pageParam.put("name", "ERROR");
                     pageParam.put("OUTPUT_IDS", m_output_ids);
                     dest = URLUtil.getURL( destPage, pageParam, null);
                 }
                 m_colValues2.add(getColumnData(bundle.getString("ERROR"),errorMsg, dest));
             }
          
        } catch (Exception e) {              
         m_log.error(e, e);
         Hashtable current = JobUtil.getHashtable(request, "errors");              
         current.put("Error getting execution level errors", JobUtil.getExceptionMessage(e));         
        }
       
      }
      
        String pname = null;
        int encrypted = -1;
        int ptype = -1;
        String nlsId = null;
        String scalarvalue = null;
        Array vectorParams=null;
        

        // Each parameter becomes one row named through its NLS id, default label or raw name.
        // Encrypted values are masked, types 0 and 1 show their value with a link when shortened,
        // type 2 shows a SHOW_LINK link keyed by its large value id, and other types show an empty
        // string.
        for(int i = 0; i < m_jobParmeter.size(); i++)
        {
       
        	 ResultsParameterInfo param = (ResultsParameterInfo)m_jobParmeter.get(i);
        	 String name = JobUtil.getNLSDisplayName(request, this.getJobtype(), param.getNlsId(), param.getDefaultParameterName(), param.getParameterName());
			 String scalarValue = param.getParameterValue() ;
			 String displayValue = null;
			 String dest = null;


        	if(param.getEncrypted())
		{
		  displayValue = "******";
		}
		else if(param.getParameterType() == 1 ||
			param.getParameterType() == 0)
		{
                String valueHyp = getHyperlinkString(scalarValue);
		  // getHyperlinkString returns null for a null value, so a null value becomes empty and
		  // gets no link.
		  if(scalarValue == null)
		  {
		    scalarValue = "";
		  }
               else if(valueHyp != null)
                {
            
				scalarValue = valueHyp;
				String destPage = ServletUtil.getServletContextPath(request, "jobs/largeParam");
				HashMap pageParam = new HashMap();
				pageParam.put("name", param.getParameterName());
				// The link identifies the parameter by its raw name and the execution id resolved
				// above.
				pageParam.put("execId", execId);
				dest = URLUtil.getURL( destPage, pageParam, null);
             }
              
            displayValue = scalarValue;

            }
            else if(param.getParameterType() == 2)
            {
                if(param.getLargeValue() == null)
                {
                    displayValue = "";
                }
                else
                {
                    displayValue = bundle.getString("SHOW_LINK");
                    String destPage = ServletUtil.getServletContextPath(request, "jobs/largeParam");
                    HashMap pageParam = new HashMap();
                    // Unlike the scalar links, this one passes the large value id and the
                    // localized display name.
                    pageParam.put("id", param.getLargeValue());
                    pageParam.put("name", name);
                    dest = URLUtil.getURL( destPage, pageParam, null);
                }
            }
		
               m_colValues2.add(getColumnData(name, displayValue==null ? "" : displayValue , dest));
           }

		// Cache the current URL in the session.
		cacheReturnURL(request);
	}


	/**
	 * Stores the current request URL in the CacheManager service under a key made of
	 * jobLargeParamCurrentUrl and the session's hash code, with Long.MAX_VALUE as the last
	 * argument. The service is looked up by its class name from the servlet context.
	 */
	protected void cacheReturnURL(HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		String returnURL = JobUtil.getCurrentURL(request);
		String cacheKey = "jobLargeParamCurrentUrl"+request.getSession().hashCode();
		CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(session.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.setCachedObject(session, cacheKey, returnURL, Long.MAX_VALUE);
	}


  /**
   * Returns a shortened display form, or null when the string needs no link. After trimming, a
   * string with a second line keeps only its first line and always gets an ellipsis, cut to 32
   * characters when that line is longer than 33; a single-line string is shortened only when
   * longer than 33. Examples: "abc\ndef" gives "abc...", a 40-character line gives its first 32
   * characters plus "...", a 33-character line gives null.
   */
  private String getHyperlinkString(String str )
  {
    if(str == null)
    {
      return null;
    }
    str = str.trim();
    
    // trim has already removed any leading newline, so an index above zero means the text really
    // has a second line.
    int index = str.indexOf("\n"); 
    
    if (index > 0)
    {
      str = str.substring(0,index);
      if (str.length() > MAX_PARAM_LENGTH + 1)
      {
            return str.substring(0, MAX_PARAM_LENGTH) + "...";
      }
      else
      {
            return str + "...";
      }
    }

    if (str.length() > MAX_PARAM_LENGTH + 1)
    {
        return str.substring(0, MAX_PARAM_LENGTH) + "...";
    }
    
    return null;
  }

	
	//******************************************************************
protected static boolean compareStepStatus(int actualStepStatus, int filterStatus) {
	  	// Matches a step status against a filter value: -999 matches everything; the values -990,
	  	// -1, -2 and -6 match statuses 1, 2 and 6, -5 matches 5, and -4 matches 3, 4, 8, 14, 18
	  	// and 20; any other value must equal the status. Example: filter -4 with status 14 gives
	  	// true, filter 7 with status 6 gives false.
	  	boolean isBucketValue = false;
	  	if(filterStatus == -999){ 
	  		// every step matches
	  		return true;
	  	} else {
	  		// negative values stand for groups of statuses
	  		if(filterStatus == -990  ||
	  		   filterStatus == -4 ||
	  		   filterStatus == -5 ||
	  		   filterStatus == -1 ||
	  		   filterStatus == -2 ||
	  		   filterStatus == -6)
	  		{
	  				isBucketValue = true;
	  		}
	  	
	  			if(!isBucketValue){
				  	return (actualStepStatus == filterStatus); 
				} else {
					if(filterStatus == -990 || filterStatus == -1 || 
						filterStatus == -2 || filterStatus == -6){
						if(actualStepStatus == 1 ||
						   actualStepStatus == 2 || 
						   actualStepStatus == 6){
							return true;
						}
					} else if(filterStatus == -5){
						if(actualStepStatus == 5){
							return true;
						}
					} else if(filterStatus == -4){
						if(actualStepStatus == 3 ||
						   actualStepStatus == 4 ||
						   actualStepStatus == 8 ||
						   actualStepStatus == 14 ||
						   actualStepStatus == 18 ||
						   actualStepStatus == 20 ){
							return true;
						}
					} 
				} //end else
		  	} //end else
		  return false;
	  }
	  
	  
	  
/**
 * Decides whether a step or any descendant has a target name matching the search as normalised by
 * applyFilter. A blank or lone * search falls back to the status test. Quoted text is compared
 * exactly with the names as stored; otherwise names are lower-cased and the number of * chooses
 * the method: none acts as a trailing *, one gives a suffix, prefix or start-and-end test, and two
 * or more go to isLikeSearch.
 */
protected static boolean isTargetMatchingSearchCriteria(StepInfoNode sin, String search, int filterStatus) {
	if((search != null && !search.trim().equals("") && !search.trim().equals("*")) )
	{	
		int wildCardCount = 0;
		int wildPos = 0;
		// Quoted text of two characters or fewer, such as an empty pair of quotes, matches
		// nothing.
		if(search.startsWith("\"") && search.endsWith("\"")){
			if(search.length()>2) {
				search = search.substring(1, search.length()-1);
				return performExactSearch(sin, search, filterStatus);
			} else {
				return false;
			}
		} else {
			while(search.indexOf("*", wildPos)>=0){
				wildCardCount++;
				wildPos = search.indexOf("*", wildPos)+1;
			}
			switch(wildCardCount){
				// No break after case 0: "db" becomes "db*" and falls into the single-wildcard
				// case, so a plain term is a prefix search.
				case 0:
					search += "*";
				case 1:
					if(search.startsWith("*") ){
								String[] tgtNames = getTargetNames(sin);
								if(tgtNames!=null && tgtNames.length>0){
									for(int i=0; i<tgtNames.length; i++){
										if(tgtNames[i].endsWith(search.substring(1))){
											return true;
										}
									}
								} 
					}else if(search.endsWith("*") ){
								String[] tgtNames = getTargetNames(sin);
								if(tgtNames!=null && tgtNames.length>0){
									for(int i=0; i<tgtNames.length; i++){
										if(tgtNames[i].startsWith(search.substring(0, search.length()-1))){
											return true;
										}
									}
								}
					}else {
							//It contains * and in between. 
							
							String firstSearch = search.substring(0, search.indexOf("*"));
							// For "ab*yz" a name must start with "ab" and end with "yz".
							String secondSearch = search.substring(search.indexOf("*")+1);
							boolean result = performContainsSearch(sin, firstSearch, secondSearch, filterStatus);
							if(result){
								return true;
							}
					}
					break;
				default:
					return isLikeSearch(sin, search, filterStatus);
			}
			
			
			// Reached only in the single-wildcard case when no name of this node matched; the same
			// pattern is tried on each child in turn.
			for(int i=0; i<sin.getChildNodes().size(); i++){
					boolean value = isTargetMatchingSearchCriteria((StepInfoNode)sin.getChildNodes().get(i), search, filterStatus);
					if(value ){
						return true;
					}//end if
				}//end for
			return false;
		}//end else
	}//end if
	else {		
		return compareStepStatus(sin.getStepStatus(), filterStatus);
	}
	
}

  
  /**
   * Matches patterns with two or more * by walking the parts between them through each lower-cased
   * target name: the first part must be a prefix unless the pattern starts with *, middle parts
   * must appear in order after the previous match, and the last part must end the name unless the
   * pattern ends with *. Example: "a*b*c" matches "axxbyyc", since "a" is the prefix, "b" is found
   * at index 3 and the name ends with "c". Failing every name, each child is tried with the
   * original pattern.
   */
  private static boolean isLikeSearch(StepInfoNode sin, String search, int filterStatus) {

	String orgSearch = search;
	boolean isStartWithAstric  = false;
	if(search.startsWith("*")){
		search = search.substring(1);
		isStartWithAstric  = true;
	}
			String[] ar = getTargetNames(sin);
			boolean success = false;
			
			for (int i=0;i<ar.length; i++){
				String elem = ar[i];
				//for every target name of this node.
				int initialIndex = 0;
				int foundIndex = 0;
				boolean isLast = false;
				boolean prefixDone = isStartWithAstric;
				String part = "";
				while (initialIndex != -1){
					//while we find * in search
					if (search.indexOf("*", initialIndex)==-1){
						//* not found
						part = search.substring(initialIndex);
						isLast = true;
						if (search.endsWith("*")){
							success = true;
							break;
						}
					}else{
						part = search.substring(initialIndex,search.indexOf("*", initialIndex));
						// initialIndex moves just past each *, and it never becomes -1, so the
						// loop ends only through a break.
						initialIndex = 1 + search.indexOf("*", initialIndex);
					}
					if (prefixDone==false){
						//the first part has to match the start of the name
						prefixDone = true;
						if (elem.startsWith(part)){
							// foundIndex marks the position after the latest matched part, so each
							// later part must appear after it.
							foundIndex = elem.indexOf(part,foundIndex) + part.length();
						}else break;
						continue;
					}
					if (elem.indexOf(part,foundIndex) >= 0){
						foundIndex = elem.indexOf(part,foundIndex) + part.length();
						// Success needs only that the name ends with the last part; otherwise the
						// loop keeps moving past later occurrences until none remain and then
						// stops.
						if (isLast && elem.endsWith(part)){
							success = true;
							break;
						}
					}else {
						//not successful,
						break;
					}
					
				}
				if (success) break;
			}
			//for each elem
			if(success){
				return true;
			}
			for(int i=0; i<sin.getChildNodes().size(); i++){
					StepInfoNode stepChild = (StepInfoNode) sin.getChildNodes().get(i);
					boolean value = isTargetMatchingSearchCriteria(stepChild, orgSearch, filterStatus);
					if(value ){
						return true;
					}//end if
				}//end for
	return false;
}

/**
 * Compares the quoted text with the target names as stored, without lower-casing, so this match is
 * case-sensitive; each child subtree is searched in full before the next.
 */
private static boolean performExactSearch(StepInfoNode sin, String search, int filterStatus){
	
	String[] tgtNames = sin.getTargetNames();
	if(tgtNames!=null && tgtNames.length>0){
		for(int i=0; i<tgtNames.length; i++){
			if(tgtNames[i].equals(search)){
				return true;
			}
		}
	} 
	for(int i=0; i<sin.getChildNodes().size(); i++){
		boolean value = performExactSearch((StepInfoNode)sin.getChildNodes().get(i), search, filterStatus);
		if(value ){
			return true;
		}//end if
	}//end for
	return false;
}


/**
 * Text both starting and ending with a double quote, including a lone quote character, is returned
 * as is; any other non-null text has every % replaced by * and is lower-cased.
 */
private String formatSearchString(String search) {
	if(search != null){
		if(search.startsWith("\"") && search.endsWith("\"")){
			return search;
		} else {
			search = search.replaceAll("%", "*").toLowerCase();
		}
	}
	return search;
}


/**
 * Used for a single * in the middle: a lower-cased name must start with the text before it and end
 * with the text after it; children are tried recursively when no name of this node matches.
 */
private static boolean performContainsSearch(StepInfoNode sin, String firstSearch, String secondSearch, int filterStatus){
	
	String[] tgtNames = getTargetNames(sin);
	if(tgtNames!=null && tgtNames.length>0){
		for(int i=0; i<tgtNames.length; i++){
			if(tgtNames[i].startsWith(firstSearch) && tgtNames[i].endsWith(secondSearch)){
				return true;
			}
		}
	} 
	for(int i=0; i<sin.getChildNodes().size(); i++){
		boolean value = performContainsSearch((StepInfoNode)sin.getChildNodes().get(i), firstSearch, secondSearch, filterStatus);
		if(value ){
			return true;
		}//end if
	}//end for
	return false;
}



/**
 * Builds a new array of lower-cased names and leaves the node's own array as it is; with
 * formatSearchString this makes unquoted searches case-insensitive.
 */
private static final String[] getTargetNames(StepInfoNode sin){
	String[] retvalue = new String[sin.getTargetNames().length];
	String[] tgtNames = sin.getTargetNames();
	for (int i=0;i<tgtNames.length;i++)
	{
		retvalue[i]=tgtNames[i].toLowerCase();
	}
	return retvalue;
}

/**
 * Tests the node's status and, when that fails, the status of each direct child with
 * compareStepStatus, returning true as soon as one child passes.
 */
private static boolean performStatusOnlySearch(StepInfoNode sin, int filterStatus){
	boolean success = compareStepStatus(sin.getStepStatus(), filterStatus);
	
	if(!success){
		for(int i=0; i<sin.getChildNodes().size(); i++){
			success = compareStepStatus(((StepInfoNode)sin.getChildNodes().get(i)).getStepStatus(), filterStatus);
			if(success ){
				return true;
			}//end if
		}//end for
	}
	
	return false;
}


}
