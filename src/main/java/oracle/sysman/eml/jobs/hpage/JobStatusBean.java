package oracle.sysman.eml.jobs.hpage;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobConstants;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.resources.emSDK.job.JobSDKMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds the job status counts and job search links for one target, as shown in the job summary
 * area of a page. All values stay at their defaults ("0" counts, null links) until initialize
 * runs, and keep them if it fails.
 */
public class JobStatusBean 
{
	private static final Category m_log = Category.getInstance("oracle.sysman.eml.jobs.JobStatusBean");

	private String m_contextPath  = null;
	private Locale m_locale       = null;
	
	private String m_targetName   = "";
	private String m_targetType   = "";
	private String m_targetGuid   = "";
	private String m_typeDisplayName = "";
	
	private String m_jobScheduled = "0";
	private String m_jobRunning   = "0";
	private String m_jobProblems  = "0";
	private String m_jobSuspended = "0";

	private String m_jobRunningDest = null;
	private String m_jobScheduledDest = null;
	private String m_jobProblemsDest = null;
	private String m_jobSuspendedDest = null;
	
	public JobStatusBean()
	{
		//no-arg constructor
	}
	
	
	/**
	 * Initialize the bean with target information as well as locale info.
	 * Note: Must call this method before using any codes of this class.
	 * 
	 * @param context
	 * @param request
	 * @param targetName
	 * @param targetType
	 */
	public void initialize(ServletContext context, HttpServletRequest request, String targetName, String targetType)
	{
		// Passing a null guid makes the full variant look the guid up from the target name and
		// type.
		initialize(context, request, targetName, targetType, null);
	}

	
	
	/**
	 * Initialize the bean with target information as well as locale info.
	 * Note: Must call this method before using any codes of this class
	 * 
	 * @param context
	 * @param request
	 * @param targetName
	 * @param targetType
	 * @param targetGuid
	 */
	public void initialize(
			ServletContext context, HttpServletRequest request, String targetName, String  targetType, String  targetGuid )
	{
		m_contextPath = request.getContextPath();
		m_locale = NLSUtil.getClientLocale(request);
		m_targetName = targetName;
		m_targetType = targetType;
		m_targetGuid = targetGuid;
		
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
		OracleConnection conn = null;
		try
		{
			conn = (OracleConnection)connSrv.getConnection(request);
			
			// The guid is looked up only when the caller gave none. The lookup result must hold
			// exactly two entries (guid, is_group); any other shape leaves the guid as passed.
			if ( m_targetGuid == null || m_targetGuid.equals("")) 
			{
				String[] guidAndIsGroup = getTgtGuidAndIsGroup(conn,m_targetName, m_targetType);
				if(guidAndIsGroup != null && guidAndIsGroup.length == GROUP_INDEX + 1 )
				{
						m_targetGuid = guidAndIsGroup[TARGET_INDEX];
				}	
			}

			// Counts are fetched by name and type, not by guid, so a failed guid lookup does not
			// stop the counts from loading.
			HashMap statusMap = getTargetJobStatusCounts(conn, m_targetName, m_targetType);
			setStatusCounts(statusMap);
			// Must run after setStatusCounts, because a link is built only for a status whose
			// count is not "0".
			setStatusDestinations(context);
		}
		catch (SQLException e)
		{
			if(m_log.isDebugEnabled())
			{
				m_log.debug(" JobStatusBean failed to initialize: "+" target=" + m_targetName + ", type="+m_targetType + e.getMessage()) ;
			}

			// On SQL failure the counts and links keep their defaults, so the page shows zero
			// counts with no links rather than an error.
			return;
		}
		finally
		{
			// Runs on both the normal and the failure path, so the connection taken from the
			// connection service is always handed back.
			JDBCUtil.close(conn);
		}
	}

	
	
	/**
	 * Helper function to set all the job status counts
	 * 
	 * @param statusMap
	 */
	private void setStatusCounts(Map statusMap)
	{
		// An empty or null map leaves all four counts at "0". The keys are status codes as
		// strings, such as "-1", matching how getStatusMap stores them.
		if(statusMap != null && !statusMap.isEmpty())
		{
			//scheduled jobs
			String value = (String)statusMap.get(String.valueOf(-1));
			// A missing or empty count becomes "0", so the getters never return null or "" for a
			// count.
			m_jobScheduled = (value != null && !value.equals("")) ? value : "0";

			//running jobs
			value = (String)statusMap.get(String.valueOf(-2));
			m_jobRunning = (value != null && !value.equals("")) ? value : "0";

			//suspended jobs
			value = (String)statusMap.get(String.valueOf(-6));
			m_jobSuspended = (value != null && !value.equals("")) ? value : "0";

			//problem jobs
			value = (String)statusMap.get(String.valueOf(-4));
			m_jobProblems = (value != null && !value.equals("")) ? value : "0";
		}	// ~if input
	}

	
	
	/**
	 * Helper function to set URLs for job status icons and labels
	 * 
	 * @param context
	 */
	private void setStatusDestinations(ServletContext context)
	{
		// A zero count gets no link, and its CountIsStr getter then returns "true" so the count is
		// shown as plain text.
		if (!"0".equals(m_jobScheduled))
		{
			// Each link reuses the status code used for its count and limits the search to the
			// last week. Passing showOnlyJobsWithAccess as false lets a named target add
			// showAllJobs.
			m_jobScheduledDest = getPrefilledJobSearchDest(context, String.valueOf(-1), m_targetName, m_targetType,  null, null, null, JobConstants.JOB_TIMEFRAME_WEEK.toString(),false,true);
		}

		if (!"0".equals(m_jobRunning))
		{
			m_jobRunningDest = getPrefilledJobSearchDest(context, String.valueOf(-2), m_targetName, m_targetType,  null, null,null, JobConstants.JOB_TIMEFRAME_WEEK.toString(),false,true);
		}

		if (!"0".equals(m_jobSuspended))
		{
			m_jobSuspendedDest = getPrefilledJobSearchDest(context, String.valueOf(-6), m_targetName, m_targetType, null, null, null, JobConstants.JOB_TIMEFRAME_WEEK.toString(),false,true);
		}

        if (!"0".equals(m_jobProblems))
        {
        	m_jobProblemsDest = getPrefilledJobSearchDest(context, String.valueOf(-4), m_targetName, m_targetType,  null, null,null, JobConstants.JOB_TIMEFRAME_WEEK.toString(), false, true);
        }
	}

	
	
	public void setTypeDisplayName(String typeDisplayName)
	{
		m_typeDisplayName = typeDisplayName;
	}
	
	
	/**
	 * Method to gather status counts for a target.
	 * 
	 * @param conn
	 * @param targetName
	 * @param targetType
	 * @return map of status code to count
	 */
	static HashMap getTargetJobStatusCounts(OracleConnection conn, String targetName, String targetType)
	{
		// Parameter 3 is 0 here, so the rollup counts the target itself.
		// getMemberTargetJobStatusCounts sends 1 for group members.
		return getStatusMap(conn, 
				   			"BEGIN mgmt_job_ui.get_status_rollup_counts(?,?,?,?,?,?); END;",
				   			targetName, 
				   			targetType,
				   			false);
	}
	
	
	/**
	 * Method to gather status counts for target group members.
	 * 
	 * @param conn
	 * @param grpTargetName
	 * @param grpTargetType
	 * @return map of status code to count
	 */
	static HashMap getMemberTargetJobStatusCounts(OracleConnection conn, String grpTargetName, String grpTargetType)
	{
		return getStatusMap(conn, 
							"BEGIN mgmt_job_ui.get_status_rollup_counts(?,?,?,?,?,?); END;",
							grpTargetName, 
							grpTargetType,
							true);
	}
	
	
	
	/**
	 * Runs the status rollup call and collects status code to count pairs.
	 * 
	 * @param conn
	 * @param sql
	 * @param targetName
	 * @param targetType
	 * @param forMembers
	 * @return map of status code to count, empty on error
	 */
	private static HashMap getStatusMap(OracleConnection conn, String sql, String targetName, String targetType, boolean forMembers)
	{
		// The map is returned empty rather than null on bad input or SQL failure, so callers can
		// read it without a null check.
		HashMap statusMap = new HashMap();

		if (conn == null  || sql == null)
		{
			return statusMap;
		}

		OracleCallableStatement jobStmt = null;
		ResultSet jobCur = null;

		try
		{
			jobStmt = (OracleCallableStatement)conn.prepareCall(sql);
			jobStmt.setString(1,targetName);
			jobStmt.setString(2,targetType);
			// Parameters 4 and 5 are always 1 and 7 for every caller of this method.
			jobStmt.setInt(3, forMembers ? 1: 0);
			jobStmt.setInt(4, 1);
			jobStmt.setInt(5, 7);
			// out parameter is a ref cursor
			jobStmt.registerOutParameter(6, -10);
			jobStmt.execute();
			jobCur = jobStmt.getCursor(6);

			//Now we have status info
			if (jobCur != null)
			{
				while (jobCur.next())
				{
				   int jobStatus  = jobCur.getInt("status");
				   int statusCount = jobCur.getInt("status_count");
				   // Both the status code and the count are stored as strings, for example status
				   // -2 with count 3 becomes "-2" -> "3".
				   statusMap.put(String.valueOf(jobStatus), String.valueOf(statusCount));
				}
			}
		}
		catch(SQLException e)
		{
			if(m_log.isDebugEnabled())
			{
                m_log.debug(" getStatusMap(): SQLException " + e.getMessage());
			}
		}
        finally
        {
            // Closes both the statement and the cursor whether or not the call succeeded.
            JDBCUtil.close(jobStmt,jobCur);
        }
		return statusMap;
	}

	
	
	
	/**
	 * Function to get the target guid and whether or not target is group
	 * First item in the array is guid and second item is is_group value 
	 * 
	 * @param conn
	 * @param targetName
	 * @param targetType
	 * @return
	 */
	static String[] getTgtGuidAndIsGroup(OracleConnection conn, String targetName, String targetType)
	{
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String guid = "";
		String isGroup = "";
		// Only the first matching row is used.
		String sql = "select target_guid, is_group from mgmt_targets where target_name=? and target_type=?";

		try
		{
		   stmt =  conn.prepareStatement(sql);
		   stmt.setString(1,targetName);
		   stmt.setString(2,targetType);
		   rs = stmt.executeQuery();
		   // When no row matches, the method falls through and returns null, the same result as on
		   // SQL failure.
		   if(rs.next())
		   {
			   guid =  rs.getString("target_guid");
			   isGroup = rs.getString("is_group");
			   // The order must stay in line with TARGET_INDEX and GROUP_INDEX.
			   String[] guidAndIsGroup = {guid, isGroup};
			   return guidAndIsGroup;
		   }
		}
		catch (SQLException e)
		{
		   if(m_log.isDebugEnabled())
		   {
		      m_log.debug(" Failed to get target guid: " + targetName + targetType);
		   }
		   
		   return null;
		}
		finally
        {
            JDBCUtil.close(stmt,rs);
        }

		return null;
	}
	
	
	/**
	 * Returns the job search URL for all job statuses of the target over the
	 * last week, showing only jobs with access.
	 * 
	 * @param context
	 * @param targetName
	 * @param targetType
	 * @param targetGuid
	 * @param isGroup
	 * @return the destination URL
	 */
	public static String getDefaultTargetJobDest(
			ServletContext context, 
			String targetName, 
			String targetType,
			String targetGuid,
			boolean isGroup)
	{
		// -999 is passed as the status filter. Unlike the status links, showOnlyJobsWithAccess is
		// true here, so showAllJobs is never added. The guid and isGroup arguments are not used.
		return getPrefilledJobSearchDest(context, String.valueOf(-999), targetName, targetType, null, null, null, JobConstants.JOB_TIMEFRAME_WEEK.toString(), true, true);
	}

	
	
	/**
	 * Same as the full variant with showOnlyJobsWithAccess false and
	 * showOnlyDirectSubmitted true.
	 */
	static String getPrefilledJobSearchDest(
			ServletContext context, 
			String statusCode, 
			String targetName, 
			String targetType, 
			String owner, 
			String jobType,
			String jobName, 
			String timeFrame)
	{
		return getPrefilledJobSearchDest(context, statusCode, targetName, targetType, owner, jobType, jobName, timeFrame, false, true);
	}
	/**
	 * Create a URL for the JobsTab using hidden parameters that correspond to
	 * the following pre-fill values in the advanced search form.
	 *
	 * @param owner - advanced search form combo box "Owner"
	 * @param jobType - advanced search form combo box "Type"
	 * @param jobName - advanced search form text field "Name"
	 * @param targetName - advanced search form text field "Target"
	 * @param targetType - advanced search form combo box "Target Type"
	 */
	static String getPrefilledJobSearchDest(
			ServletContext context, 
			String statusCode, 
			String targetName, 
			String targetType, 
			String owner, 
			String jobType,
			String jobName, 
			String timeFrame,
			boolean showOnlyJobsWithAccess,
			boolean showOnlyDirectSubmitted)
	{
		// Null filters become empty strings so every query parameter is always present in the URL.
		if (statusCode == null)
		{
			statusCode = "";
		}

		if (targetName == null)
		{
			targetName = "";
		}

		if (targetType == null)
		{
			targetType = "";
		}

		if (owner == null)
		{
			// PRE-fill with "All owners"
			owner = "All Owners";
		}

		if (jobType == null)
		{
			jobType = "";
		}

		if (jobName == null)
		{
			jobName = "";
		}

		if (timeFrame == null)
		{
			timeFrame = "";
		}

		// Show all jobs for the target unless only jobs with access are wanted
		String showAll = null;
		// Checked before the name is quoted, so an empty target never adds showAllJobs.
		if (!showOnlyJobsWithAccess && !targetName.equals(""))
		{
			showAll = "true";
		}

		// Wrap the target name in double quotes
		if (targetName.length() > 0)
		{
			// For example, the name db1 is sent as "db1" with the quotes included. An empty name
			// stays empty.
			targetName = "\"" + targetName + "\"";
		}

		final HashMap params = new HashMap();
		params.put("showAdvSearch", "true");
		params.put("event", "doJobFilter");
		params.put("filterStatus", statusCode);
		params.put("filterTgtName", targetName);
		params.put("filterTgtType", targetType);
		params.put("filterOwner", owner);
		params.put("filterType", jobType);
		params.put("filterName", jobName);
		params.put("filterTimeframe", timeFrame);
		params.put("runsOrExecutionsChoice", "default");

		if(showAll != null) {
			params.put("showAllJobs", showAll);
		}
		
		if(!showOnlyDirectSubmitted)
		{
			// Added only when showOnlyDirectSubmitted is false. Every caller here passes true, so
			// this parameter is never added by them.
			params.put("filterTgtTypeCategory", String.valueOf(1));	
		}

		String dest = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "jobs/jobsTable", params);

		return dest;
	}
	

	
	/*
	 * the following methods provide the needed job status information for job page
	 */
	public String getJobScheduled(){ return m_jobScheduled; }
	public String getJobScheduledDest(){ return m_jobScheduledDest;  }
	
	public String getJobRunning() { return m_jobRunning;   }
	public String getJobRunningDest() { return m_jobRunningDest; }
	
	public String getJobProblems() { return m_jobProblems;   }
	public String getJobProblemsDest() { return m_jobProblemsDest;   }

	public String getJobSuspend() { return m_jobSuspended; }
	public String getJobSuspendDest() { return m_jobSuspendedDest;  }

	/**
	 * Returns "true" when no link was built, meaning the count is shown as plain text. That is
	 * exactly when the count is "0" or initialize did not finish.
	 */
	public String getJobScheduledCountIsStr(){ return m_jobScheduledDest == null?"true":"false"; }
	public String getJobRunningCountIsStr(){ return m_jobRunningDest == null?"true":"false"; }
	public String getJobSuspendCountIsStr(){ return m_jobSuspendedDest == null?"true":"false";  }
	public String getJobProblemsCountIsStr(){ return m_jobProblemsDest == null ?"true" : "false";}
	
	public String getJobSuspendImgSrc(){ return "0".equals(m_jobSuspended) ? m_contextPath + "/" + "images/okind_status.gif" :  m_contextPath + "/" + "images/warning.gif"; }
	public String getJobProblemsImgSrc(){ return "0".equals(m_jobProblems) ? m_contextPath + "/" + "images/okind_status.gif" :   m_contextPath + "/" + "images/criticalind_status.gif";}
	
	public String getJobHeaderString()
	{
	    ResourceBundle rb = ResourceBundle.getBundle(JobSDKMsg.class.getName(), m_locale);
	    // Uses "All Targets" from the preferences bundle only when the display name was set to
	    // null. The field starts as "", so without a setter call the header is built with an empty
	    // name.
	    if(m_typeDisplayName != null)
	    {
	    	return MessageFormat.format(((String)(rb.getString("ALLTGT_JOB"))), m_typeDisplayName);
	    }
	    else
	    {
	    	ResourceBundle prefRB = ResourceBundle.getBundle(PrefMsg.class.getName(), m_locale);
	    	return MessageFormat.format(((String)(rb.getString("ALLTGT_JOB"))), ((String)(prefRB.getString("All Targets"))));	
	    }
	}
	
	//dup function to be used on target home page
	public String getJobSuspendImgSrcHome(){ return "0".equals(m_jobSuspended) ? m_contextPath + "/" + "images/okind_status.gif" : m_contextPath + "/" + "images/warningind_active.gif"; }
	public String getJobProblemsImgSrcHome(){ return "0".equals(m_jobProblems) ? m_contextPath + "/" + "images/okind_status.gif" : m_contextPath + "/" + "images/criticalind_active.gif";}
	public String getStatusInstrString()
	{ 
	    ResourceBundle rb = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
	    return ((String)(rb.getString("SCHEDULED_START_LAST_WEEK_HINT"))); 
	}
	public String getProblemLabel()
	{ 
	    ResourceBundle rb = ResourceBundle.getBundle(JobSDKMsg.class.getName(), m_locale);
	    return ((String)(rb.getString("SUMMARY_PROBLEMS_LAST_WEEK"))); 
	}
	public String getSuspendedLabel()
	{ 
	    ResourceBundle rb = ResourceBundle.getBundle(JobsResource.class.getName(), m_locale);
	    return ((String)(rb.getString("SUMMARY_SUSPENDED_LAST_WEEK"))); 
	}
	
	
	/**
	 * These index the array from getTgtGuidAndIsGroup. initialize also uses GROUP_INDEX + 1 as the
	 * expected array length.
	 */
	static int TARGET_INDEX = 0; 
	static int GROUP_INDEX = 1; 
}
