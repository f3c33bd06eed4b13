package oracle.sysman.eml.jobs.hpage;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.job.ui.JobUIUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.jobs.JobConstants;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * GrpJobDataSource provides executing job status of a group target and its member targets
 * 
 */
public class GrpJobDataSource extends AbstractTwoDDataSource
{

	private static final Category m_log = Category.getInstance("oracle.sysman.eml.jobs.GrpJobDataSource");

	// status label column, then the group and member count columns
	private int[] columnTypes = { 0, 100, 100 };

	private static final String [] s_columnNames = {
		"SUMMARY_STATUS",
		"SUMMARY_GROUP",
		"SUMMARY_MEMBER",
	};
	
	/**
	 * Row order must match the STATUS_*_ROW_IDX constants, because getUrlAt maps a row index to a
	 * status code by position.
	 */
	private String[] statusNames = {
		"JOBS_STATUS_BUCKET_SCHEDULED",
		"JOBS_STATUS_BUCKET_RUNNING",
		"JOBS_STATUS_BUCKET_SUSPENDED",
		"JOBS_STATUS_BUCKET_PROBLEM",
	};

	static final int STATUS_COLUMN_IDX = 0;
	static final int GROUP_COLUMN_IDX = 1;
	static final int MEMBER_COLUMN_IDX = 2;

	static final int STATUS_SCHEDULED_ROW_IDX	 = 0;
	static final int STATUS_EXECUTING_ROW_IDX	 = 1;
	static final int STATUS_SUSPENDED_ROW_IDX	 = 2;
	static final int STATUS_PROBLEMS_ROW_IDX	 = 3;
	private ArrayList 		m_rows = null;
	private ServletContext m_context = null;
	private Locale m_locale = null;
	private String m_targetName = "";
	private String m_targetType = "";
	private String m_nlsTargetType = "";
	private boolean m_hasJobActivity = false;
	private String  [] m_columnNames = s_columnNames;
	private Vector m_jobTypes = null;
	private boolean m_isEm2goApp = false;

	/**
	 * Maps each bucket resource key to the status code, as a string, that keys the maps built by
	 * getStatusMap. The codes must stay the same as those used in getStatusMap and getUrlAt.
	 */
	private static HashMap s_statusNVMap = new HashMap ();
	static {
		s_statusNVMap.put ("JOBS_STATUS_BUCKET_SCHEDULED", String.valueOf (-1));
		s_statusNVMap.put ("JOBS_STATUS_BUCKET_RUNNING", String.valueOf (-2));
		s_statusNVMap.put ("JOBS_STATUS_BUCKET_SUSPENDED", String.valueOf (-6));
		s_statusNVMap.put ("JOBS_STATUS_BUCKET_PROBLEM", String.valueOf (-4));
	}


	/**
	 * Default Constructor
	 */
	public GrpJobDataSource ()
	{
		super();
	}

	/**
	 * Initialize the instance
	 * @param context a ServletContext
	 * @param request a HttpServletRequest
	 * @param grpTargetName group target name
	 * @param grpTargetType group target type
	 */
	public void initialize (ServletContext context,
			HttpServletRequest request,
			String grpTargetName,
			String grpTargetType)
	{
		// If any argument is null the instance stays uninitialized: m_rows stays null, so
		// getRowCount returns 0 and getDataAt would fail.
		if (context == null || request == null || grpTargetName == null || grpTargetType == null)
			return;

		m_context = context;
		m_locale = NLSUtil.getClientLocale (request);

		m_targetName = grpTargetName;
		m_targetType = grpTargetType;
		m_nlsTargetType = JobUtil.getLocalizedTargetTypeLabel (request, grpTargetType);
		m_isEm2goApp = EMServletUtil.isEm2goApp (request);

		final String SQL = "BEGIN MGMT_JOB_UI.get_aggregate_job_activity(?,?,?,?,?,?,?); END;"; 

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService (m_context, ConnectionService.class.getName ());

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
                ResultSet targetRs = null;
	        ResultSet memberTargetRs = null;
	        HashMap grpMap = null;
	        HashMap memberMap = null;
		try {
			conn = (OracleConnection) connSrv.getConnection (request);

			stmt = (OracleCallableStatement)conn.prepareCall(SQL);

			stmt.setString (1, m_targetName);
			stmt.setString (2, m_targetType);
			// Parameters 3 and 4 are passed as the fixed integers 1 and 7. The out parameters are
			// the group cursor (5), the member cursor (6) and the job type names (7).
			stmt.setInt (3, 1);
			stmt.setInt (4, 7);
			stmt.registerOutParameter (5, oracle.jdbc.OracleTypes.CURSOR);
			stmt.registerOutParameter (6, oracle.jdbc.OracleTypes.CURSOR);
			stmt.registerOutParameter (7, Types.ARRAY, "SMP_EMD_STRING_ARRAY");
			stmt.execute ();

			targetRs = stmt.getCursor (5);
			memberTargetRs = stmt.getCursor (6);

			grpMap = getStatusMap (targetRs);
			memberMap = getStatusMap (memberTargetRs);

			// Rows are built before the job types are read, so the status table is filled even if
			// reading the array later throws.
			setRows (grpMap, memberMap);

			String [] jobTypes = extractStringArray (stmt, 7);

			boolean addMTJobType = false;
			Object [] keys = null;
			Object [] values = null;
			if (jobTypes != null)
			{
				List keysList = new ArrayList ();
				List valuesList = new ArrayList ();
				for (int i = 0; i < jobTypes.length; ++ i)
				{
					// The "multitask" type is kept out of the locale sort and appended last, so it
					// always appears at the end of the list.
					if (!jobTypes [i].equals ("multitask"))
					{
						String key = JobUIUtil.getLocalizedJobTypeLabel (request, jobTypes [i]);
						keysList.add (key);

						Map jobType = new HashMap ();
						jobType.put ("text", key);
						jobType.put ("value", jobTypes [i]);
						valuesList.add (jobType);
					}
					else
					{
						addMTJobType = true;
					}
				}
				keys = new Object [keysList.size ()];
				keys = keysList.toArray (keys);

				values = new Object [valuesList.size ()];
				values = valuesList.toArray (values);


				Locale locale = NLSUtil.getClientLocale (request);
				// Sorts the localized labels and reorders values in step, so each label stays
				// paired with its type map.
				JobUtil.localizedSort (keys, values, locale);
			}

			// m_jobTypes stays null when there are no types, and getJobTypesAvailable relies on
			// that null.
			if (values != null && values.length > 0)
			{
				m_jobTypes = new Vector (values.length + 1);
				for (int i = 0; i < values.length; ++ i)
				{
					m_jobTypes.add (values [i]);
				}
			}

			if (addMTJobType)
			{
				if (m_jobTypes == null)
					m_jobTypes = new Vector (1);
				Map jobType = new HashMap ();
				jobType.put ("text", JobUIUtil.getLocalizedJobTypeLabel (request, "multitask"));
				jobType.put ("value", "multitask");
				m_jobTypes.add (jobType);
			}
			
		}
		catch (java.sql.SQLException e) {
			// A failure is only logged, and only at debug level. The rows and job types built
			// before the failure are kept, and the connection is still released in finally.
			if (m_log.isDebugEnabled ())
				m_log.debug (" GrpJobDataSource.initialize() Failed to initialize. target=" + 
						m_targetName + ", type=" +
						m_targetType + e.getMessage ());
		} finally {
			JDBCUtil.close (targetRs);
			JDBCUtil.close (memberTargetRs);
			JDBCUtil.close (stmt);
			JDBCUtil.close (conn);
		}
	} 

	/**
	 * Set rows.
	 * @param grpMap     Map between job status and number of jobs at the group level.
	 * @param memberMap  Map between job status and number of member jobs. 
	 */
	private void setRows (Map grpMap, Map memberMap)
	{
		m_rows = new ArrayList ();

		ResourceBundle rb = ResourceBundle.getBundle (JobsResource.class.getName (), m_locale);

		// Counts every non-empty cell. Because getStatusMap fills every known status with "0", any
		// successful query makes activity greater than 0.
		int activity = 0;
		for (int i = 0; i < statusNames.length; ++ i)
		{
			String [] oneRow = new String [m_columnNames.length];
			oneRow [STATUS_COLUMN_IDX] = rb.getString (statusNames [i]);

			String key = (String) s_statusNVMap.get (statusNames [i]);
			if (grpMap != null)
			{
				String value = (String) grpMap.get (key);
				if (value != null && !value.equals (""))
				{
					++ activity;
				}
				oneRow [GROUP_COLUMN_IDX] = value;
			}
			if (memberMap != null)
			{
				String value = (String) memberMap.get (key);
				if (value != null && !value.equals (""))
				{
					++ activity;
				}
				oneRow [MEMBER_COLUMN_IDX] = value;
			}
			m_rows.add (oneRow);
		}

		// getRowCount reports 0 rows unless at least one count was found, which hides the table
		// when there is no activity.
		m_hasJobActivity = (activity > 0);

	}

	/**
	 * Get an instance of ServletContext from the object
	 * @return  an instance of ServletContext
	 */
	ServletContext getServletContext ()
	{
		return m_context;
	}

	/**
	 * Get the rows of the twoD data.
	 * @return a List that containing all the rows of the twoD data.
	 */
	public List getRows ()
	{
		return m_rows;
	}

	/**
	 * Returns the number of columns.
	 * @return the number of columns in this table
	 */
	public int getColumnCount ()
	{
		return columnTypes.length;
	}

	/**
	 * Returns the type of the given column's data.
	 * @param columnIndex  the column being queried
	 * @return a int value of the column type.  The type could be:<br>
	 *             - TwoDDataSource.INTEGER<br>
	 *             - TwoDDataSource.FLOAT<br>
	 *             - TwoDDataSource.STRING<br>
	 *             - TwoDDataSource.IMAGE<br>
	 */
	public int getColumnType (int columnIndex)
	{
		return columnTypes [columnIndex];
	}

	/**
	 * This method returns the names of columns.  Both of the returned array length
	 * and the getColumnCount() value have to be the same.
	 * 
	 * @return string array containing the column names.
	 */
	public String [] getColumnNames ()
	{
		ResourceBundle rb1 = ResourceBundle.getBundle (JobsResource.class.getName (), m_locale);

		String [] newcol =  new  String[m_columnNames.length];
		for (int i = 0; i < m_columnNames.length; i++)
		{
			// Only the group column header takes a placeholder, filled with the localized target
			// type label.
			if ("SUMMARY_GROUP".equals (m_columnNames[i]))
				newcol [i] = MessageFormat.format (rb1.getString (m_columnNames[i]), m_nlsTargetType);
			else
				newcol [i] = rb1.getString (m_columnNames[i]);
		}
		return newcol;
	}

	/**
	 * Returns the number of rows.
	 * @return the number of rows
	 */
	public int getRowCount ()
	{
		return (m_hasJobActivity && m_rows != null) ? m_rows.size() : 0;
	}

	/**
	 * Returns the object to be displayed.
	 * @param rowIndex  the row being queried
	 * @param columnIndex  the column being queried
	 * @return String object containing data<br>
	 *             the returned object should match the column type specified in getColumnType() 
	 */
	public Object getDataAt (int rowIndex, int columnIndex)
	{
		Object data = null;
		// Throws if initialize did not complete and m_rows is null, or if rowIndex is out of
		// range.
		Object[] row = (Object [])m_rows.get (rowIndex);
		if (0 <= columnIndex && columnIndex < m_columnNames.length)
			data = (String) row [columnIndex];

		return data;
	}

	/**
	 * Returns the URL of the row/column.
	 * @param  rowIndex	    the row being clicked
	 * @param  columnIndex   the column being clicked
	 * @return String object containing URL
	 */
	public String getUrlAt (int rowIndex, int columnIndex)
	{
		String countData = (String) getDataAt (rowIndex, columnIndex);
		// Zero or missing counts get no link, so only cells with actual jobs are clickable.
		if (countData == null || countData.equals ("") || countData.equals ("0"))
			return null;

		// The group column searches jobs submitted directly against the group. The member column
		// includes jobs on member targets.
		boolean showOnlyDirectSubmitted = true; // we are showing the job activity of the group itself
		if (columnIndex == MEMBER_COLUMN_IDX) // we are showing the job activity of its member jobs
			showOnlyDirectSubmitted = false;

		switch (rowIndex)
		{
			case STATUS_SCHEDULED_ROW_IDX:
				return JobStatusBean.getPrefilledJobSearchDest (m_context, 
					String.valueOf (-1),
					m_targetName, 
					m_targetType, 
					null,
					null, 
					null, 
					JobConstants.JOB_TIMEFRAME_WEEK.toString (),
					false,
					showOnlyDirectSubmitted);
			case STATUS_EXECUTING_ROW_IDX:
				return JobStatusBean.getPrefilledJobSearchDest (m_context, 
					String.valueOf (-2),
					m_targetName, 
					m_targetType, 
					null,
					null, 
					null, 
					JobConstants.JOB_TIMEFRAME_WEEK.toString (),
					false,
					showOnlyDirectSubmitted);
			case STATUS_SUSPENDED_ROW_IDX:
				return JobStatusBean.getPrefilledJobSearchDest (m_context, 
					String.valueOf (-6),
					m_targetName, 
					m_targetType, 
					null,
					null, 
					null, 
					JobConstants.JOB_TIMEFRAME_WEEK.toString (),
					false,
					showOnlyDirectSubmitted);
			case STATUS_PROBLEMS_ROW_IDX:
				return JobStatusBean.getPrefilledJobSearchDest (m_context, 
					String.valueOf (-4),
					m_targetName, 
					m_targetType, 
					null,
					null, 
					null, 
					JobConstants.JOB_TIMEFRAME_WEEK.toString (),
					false,
					showOnlyDirectSubmitted);
		}
		return null;
	}
	
	/**
	 * Get the i18n string for status section instructions
	 * @return a String representing the instructions for status section
	 */
	public String getStatusInstrString ()
	{
		ResourceBundle rb = ResourceBundle.getBundle (JobsResource.class.getName (), m_locale);
		return rb.getString ("EXEC_SCHEDULED_START_LAST_WEEK_HINT");
	}


	/**
	 * Return a list of job types available for all job status
	 * @return a List containing all job types
	 */
	public Vector getJobTypes ()
	{
		return m_jobTypes;
	}

	/*
	 * Given a result set, returns a map between job status and job count. 
	 * @param rs the result set returned by Jobs backend API
	 * @return a HashMap between job status and job count.
	 * @throws SQLException
	 */
	private HashMap getStatusMap (ResultSet rs) throws SQLException
	{
		// Every tracked status starts at "0", so a status absent from the cursor still shows 0 and
		// not an empty cell.
		HashMap map = new HashMap ();

		map.put (String.valueOf (-1), String.valueOf (0));
		map.put (String.valueOf (-2), String.valueOf (0));
		map.put (String.valueOf (-6), String.valueOf (0));
		map.put (String.valueOf (-4), String.valueOf (0));

		if (rs != null)
		{
			while (rs.next ())
			{
				int jobStatus = rs.getInt ("status");
				int statusCount = rs.getInt ("status_count");

				// A status the cursor returns that is not in s_statusNVMap is stored but never
				// shown, because setRows looks up only the four known codes.
				map.put (String.valueOf (jobStatus), String.valueOf (statusCount));		
			}
		}

		return map;
	}

	/**
	 * Extract string array from an OracleCallableStatement object
	 * @param stmt an OracleCallableStatement object
	 * @param index the index of the ARRAY column
	 * @return a specified string array
	 */
	private static String[] extractStringArray (oracle.jdbc.OracleCallableStatement stmt, int index)
		throws SQLException
	{
		// Returns null when the out array is null, which leaves m_jobTypes null. An empty array
		// gives a zero-length result.
		ARRAY array = stmt.getARRAY (index);
		if (array == null)
		{
			return null;
		}

		Object [] arrayObjs = (Object []) array.getArray ();
		String [] s = new String [arrayObjs.length];
		for (int j = 0; j < arrayObjs.length; ++ j)
		{
			s [j] = (String) arrayObjs [j];
		}

		return s;
	}
}
