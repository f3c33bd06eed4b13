/*
 * Loads the scheduled compliance evaluation jobs of one compliance standard and serves them as a
 * sortable table of ten rows per page. The caller sets the standard's guid with setComplianceGuid
 * before calling initContext or populateTable, since both bind m_complianceGuid into their
 * queries. initContext fills the standard name and target type used by the page title and context
 * labels. populateTable runs m_getJobs and hands the open result set to setDisplayResultSet, which
 * rebuilds the rows. selectValue then answers the page's keys from the row at m_rowIndex or from
 * those context fields, and passes unknown keys to the base class.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorDate;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorLong;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class ComplianceJobsJspBean extends UIXDataSource
{
	/**
	 * Positions of the values in each row; JOBID, EXECID and JOBDEST are stored per row but
	 * selectValue offers sort keys only for columns 0 to 3.
	 */
	public static final int S_COLIDX_JOBNAME		= 0;
	public static final int S_COLIDX_OWNER			= 1;
	public static final int S_COLIDX_DESCRIPTION	= 2;
	public static final int S_COLIDX_SCHEDULED		= 3;
	public static final int S_COLIDX_JOBID			= 4;
	public static final int S_COLIDX_EXECID			= 5;
	public static final int S_COLIDX_JOBDEST		= 6;
	/**
	 * Must equal the number of column constants and the length of m_colTypes, because the
	 * constructor walks indices 0 to S_NUM_COLS - 1 through both.
	 */
	private static final int S_NUM_COLS				= 7;

	private static Category logger = Category.getInstance(ComplianceJobsJspBean.class.getName());

	private String m_sqlStatement										= "";		
	private String m_complianceGuid										= null;
	private PageInfo m_pageInfo											= null;

	// Current evaluation context
	private String m_standardName										= null;
	private String m_targetType											= null;
	/**
	 * Localized label for m_targetType, set by initContext and returned for the LBL_TARGETTYPE
	 * key.
	 */
	private String m_dTargetType										= null;
	/**
	 * Link back to the library tab, taken from the request in the constructor and returned for
	 * DEST_RETURNURL.
	 */
	private String m_returnDest											= null;

	/**
	 * Held only for the page through the getters and setters below; no other code in this class
	 * reads these two fields.
	 */
	private String m_deleteJobName										= null;
	private String m_deleteJobId										= null;

	/**
	 * Bundle for the constructor's client locale; it supplies the page title pattern and the
	 * MSG_NA text for rows without a valid status.
	 */
	private ResourceBundle m_rb											= null;
	private Locale m_locale												= Locale.getDefault();
	// Column data types: 0 = string, 1 = integer, 2 = date
	private static int m_colTypes[]										= {0,
																		   0,
																		   0,
																		   2,
																		   0,
																		   0,
																		   0};
	
	/**
	 * For each evaluation of the standard, the sm sub-query finds the job's latest scheduled_time
	 * over executions whose status is not 17 or 19, and s then returns the executions at that
	 * time; if two executions share that time, both come back as rows. The guid is bound as hex
	 * text through HEXTORAW, and a missing status becomes -1. setDisplayResultSet reads the
	 * columns by these positions: name, owner, job id, description, status, execution id, region,
	 * time.
	 */
	private static final String m_getJobs =
		"select e.eval_name, e.eval_owner, e.job_id, e.eval_description, nvl(s.status, -1) jobStatus," +
		" s.execution_id jobExecId, s.timezone_region, s.scheduled_time from mgmt_cs_scheduled_eval e," +
		" mgmt_job_exec_summary s, (select job_id, max(scheduled_time) as scheduled_time from" +
		" mgmt_job_exec_summary " +
		" where status not in (17, 19) group by job_id) sm where e.cs_guid = HEXTORAW(?) and sm.job_id = e.job_id " +
        " and s.job_id = e.job_id and s.scheduled_time = sm.scheduled_time";
	
	public ComplianceJobsJspBean(HttpServletRequest request)
	{
		// The base table is sized to S_NUM_COLS, then cleared and set to show one block of 10 rows
		// rather than all rows.
		super(S_NUM_COLS);
		reset();
		setBlockSize(10);
		setShowAll(false);

		// m_locale belongs to this instance and holds the locale of the client that built it.
		m_locale = NLSUtil.getClientLocale(request, 1);
		m_rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), m_locale);

		m_returnDest = ComplianceJspUtil.getTabLibraryDest(request);

		// Every column starts with sorting status 1 and gets a comparator by its m_colTypes entry:
		// 1 gives a Long comparator, 2 a Date comparator using the locale from
		// NLSUtil.getClientLocale(request, 2), anything else a String comparator. With the current
		// entries, only column 3, the scheduled time, gets the Date comparator.
		for (int i = 0; i < S_NUM_COLS; i++)
		{
			setColumnSortingStatus(i, 1);
			switch (m_colTypes[i])
			{
				case 1:
					setComparator(i, new UIXDataSourceComparatorLong(i));
					break;
				case 2:
					setComparator(i, new UIXDataSourceComparatorDate(i, NLSUtil.getClientLocale(request, 2)));
					break;
				default:
					setComparator(i, new UIXDataSourceComparatorString(i));
					break;
			}
		}
	}

	public String getComplianceGuid()
	{
		return m_complianceGuid;
	}

	public void setComplianceGuid(String guid)
	{
		m_complianceGuid = guid;
	}

	public String getTargetType()
	{
		return m_targetType;
	}

	public void setTargetType(String tType)
	{
		m_targetType = tType;
	}

	public String getStandardName()
	{
		return m_standardName;
	}

	public void setStandardName(String name)
	{
		m_standardName = name;
	}

	public String getDeleteJobName()
	{
		return m_deleteJobName;
	}

	public void setDeleteJobName(String jobname)
	{
		m_deleteJobName = jobname;
	}

	public String getDeleteJobId()
	{
		return m_deleteJobId;
	}

	public void setDeleteJobId(String jobId)
	{
		m_deleteJobId = jobId;
	}

	/**
	 * Formats the PAGE_TITLE_COMPLIANCEJOBS pattern with m_standardName as its one argument;
	 * before initContext sets the name, MessageFormat renders that argument as "null".
	 */
	public String getPageTitle()
	{
		String msg = m_rb.getString("PAGE_TITLE_COMPLIANCEJOBS");
		Object j_args[] =
		{ m_standardName };
		String title = java.text.MessageFormat.format(msg, j_args);

		return title;
	}

	public String getPageHeader()
	{
		return getPageTitle();
	}

	/**
	 * A fresh connection is taken from ConnectionService on each call. CSSQLList.m_getStandard is
	 * bound with language, country and m_complianceGuid, in that order. Success returns an empty
	 * Hashtable; a failure returns titleText and mainText entries instead.
	 */
	public Hashtable initContext(PageInfo pageInfo)
	{
		ResultSet rset = null;
		PreparedStatement stmt = null;
		Hashtable errors = new Hashtable();

		HttpServletRequest request = pageInfo.getServletRequest();
		javax.servlet.ServletContext context = pageInfo.getServletContext();
		// This bundle uses the request's client locale and serves only the error texts of this
		// call, apart from m_rb.
		ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));

		java.sql.Connection conn = null;
		String lcountry = ComplianceJspUtil.getCountry(request);
		Locale locale = ComplianceJspUtil.getLocale(request);

		try
		{
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

			conn = connSrv.getConnection(pageInfo.getServletRequest());

			stmt = conn.prepareStatement(CSSQLList.m_getStandard);

			stmt.setString(1, locale.getLanguage());
			stmt.setString(2, ComplianceJspUtil.getCountry(request));
			stmt.setString(3, m_complianceGuid);

			rset = stmt.executeQuery();
			// Only the first row is read; when no row matches, the name and type fields keep their
			// previous values.
			if (rset != null && rset.next())
			{
				m_standardName = rset.getString(1);
				m_targetType = rset.getString(2);
				m_dTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, m_targetType);
			}
		}
		catch (SQLException e)
		{
			ComplianceJspUtil.logException(e, logger);

			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			return errors;
		}
		catch (Exception e)
		{
			ComplianceJspUtil.logException(e, logger);

			errors.put("titleText", rb.getString("SQL_ERROR"));
			// Some exceptions carry no message, so toString gives the page at least the exception
			// class.
			errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
			return errors;
		}
		finally
		{
			// Runs on the early error returns as well, so the connection, statement and result set
			// are closed on every path.
			JDBCUtil.close(conn, stmt, rset);
		}
		return errors;
	}

	//
    // For the "Compliance Jobs" page...
    //
    public Hashtable populateTable(PageInfo pageInfo)
    {
		ResultSet rset = null;
		PreparedStatement stmt = null;
		Hashtable errors = new Hashtable();

		HttpServletRequest request = pageInfo.getServletRequest();
        javax.servlet.ServletContext context = pageInfo.getServletContext();
        ResourceBundle rb = ResourceBundle.getBundle(ComplianceMsg.class.getName(), NLSUtil.getClientLocale(request));

		java.sql.Connection conn = null;
        String lcountry = ComplianceJspUtil.getCountry(request);

        try
        {
            ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

            conn = connSrv.getConnection(pageInfo.getServletRequest());
            int numRowsRetrieved = -1;
            // The query's single bind is m_complianceGuid; the fetch size of 200 asks the driver
            // for that many rows per round trip.
            stmt = conn.prepareStatement(m_getJobs);		
            stmt.setFetchSize(200);	
			stmt.setString(1, m_complianceGuid);

			rset = stmt.executeQuery();

			// Rows must be copied here, before the finally block closes the result set they are
			// read from.
			setDisplayResultSet(pageInfo, rset);
		}
		catch (SQLException e)
		{
			ComplianceJspUtil.logException(e, logger);

			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage());
			return errors;
		}
		catch (Exception e)
		{
			ComplianceJspUtil.logException(e, logger);

			errors.put("titleText", rb.getString("SQL_ERROR"));
			errors.put("mainText", e.getMessage() != null ? e.getMessage() : e.toString());
			return errors;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rset);
		}
		return errors;
	}

    /**
     * Rebuilds the table from the rows of m_getJobs, reading each column by its position in that
     * query. A null result set leaves the table empty.
     */
    public void setDisplayResultSet(PageInfo pageInfo, ResultSet rset) throws SQLException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

		String jobName = null;
		String jobOwner = null;
		String jobId = null;
		String desc = null;
		int jobStatus = -1;
		String execId = null;
		String status = null;
		String statusDest = null;
		String region = null;
		java.sql.Timestamp schedTime = null;
        int numRowsRetrieved = -1;

        // Clears earlier rows so a second population replaces the table instead of appending to
        // it.
        removeAllRows();	
        if (rset != null)
        {
			while (rset.next())
			{
				// Starting at -1 and incrementing first makes this the zero-based row index: the
				// first row gets 0, the third 2.
				numRowsRetrieved++;

                // When PolicyJspUtil reports the limit is exceeded for this index, the loop stops
                // before adding the row, so the table holds only the rows added before that point.
                if (PolicyJspUtil.checkExceededMaxRows(pageInfo, numRowsRetrieved))
                {
                    break;
                }

				addRows(1);
				jobName = rset.getString(1);
				jobOwner = rset.getString(2);
				jobId = rset.getString(3);
				desc = rset.getString(4);
				jobStatus = rset.getInt(5);
				execId = rset.getString(6);
				region = rset.getString(7);
				schedTime = rset.getTimestamp(8);

				setDataAt(numRowsRetrieved, S_COLIDX_JOBNAME, jobName);

				// Only a positive status gets a view-status link built from the execution id; 0,
				// or the -1 the query substitutes for a null status, stores a null link, which
				// DEST_JOBNAME then returns.
				if (jobStatus > 0)
				{
					status = oracle.sysman.emSDK.job.dtd.SchedulableEntity.getNLSStatus(request, jobStatus);
					statusDest = PolicyJspUtil.getViewJobStatusDest(request, execId);
				}
				else
				{
					status = m_rb.getString("MSG_NA");
					statusDest = null;
				}

				setDataAt(numRowsRetrieved, S_COLIDX_OWNER, jobOwner);
				setDataAt(numRowsRetrieved, S_COLIDX_DESCRIPTION, desc);
				setDataAt(numRowsRetrieved, S_COLIDX_JOBDEST, statusDest);

                // JobId and ExecId of the Compliance Job
				setDataAt(numRowsRetrieved, S_COLIDX_JOBID, jobId);
				setDataAt(numRowsRetrieved, S_COLIDX_EXECID, execId);

                // A null schedule becomes an empty string; otherwise the timestamp is formatted
                // using the time zone region from column 7 of the same row.
                String fschedTime = (schedTime == null) ? "" :
						JobUtil.getFormattedReposDate( schedTime, region, request);
                setDataAt(numRowsRetrieved, S_COLIDX_SCHEDULED, fschedTime);
			}
		}
	}

    
    /**
     * Row keys read the cell at m_rowIndex, the current row kept by the base class; SORT_ keys
     * return the column's sorting status text; the context keys return the fields that initContext
     * and the constructor set.
     */
    @Override
    public Object selectValue(RenderingContext context, Object select)
    {
		Object retVal = null;

		if (select.equals("LBL_JOBNAME"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_JOBNAME);
		}
		else if (select.equals("LBL_OWNER"))
		{
			retVal = (String) getDataAt(m_rowIndex, S_COLIDX_OWNER);
		}
		else if (select.equals("LBL_DESCRIPTION"))
		{
			retVal = (String) getDataAt(m_rowIndex, S_COLIDX_DESCRIPTION);
		}
		else if (select.equals("LBL_SCHEDULED"))
		{
			retVal = (String) getDataAt(m_rowIndex, S_COLIDX_SCHEDULED);
		}
		// View job status destination; null when there is no valid status
		else if (select.equals("DEST_JOBNAME"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_JOBDEST);
		}
		else if (select.equals("HIDDEN_JOBID"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_JOBID);
		}
		else if (select.equals("HIDDEN_EXECID"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_EXECID);
		}
		// Current evaluation context
		else if (select.equals("LBL_STANDARDNAME"))
		{
			retVal = m_standardName;
		}
		else if (select.equals("LBL_TARGETTYPE"))
		{
			retVal = m_dTargetType;
		}
		// Link back to the library tab
		else if (select.equals("DEST_RETURNURL"))
		{
			retVal = m_returnDest;
		}
		else if (select.equals("SORT_JOBNAME"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_JOBNAME);
		}
		else if (select.equals("SORT_OWNER"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_OWNER);
		}
		else if (select.equals("SORT_DESCRIPTION"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_DESCRIPTION);
		}
		else if (select.equals("SORT_SCHEDULED"))
		{
			retVal = getColumnSortingStatusString(S_COLIDX_SCHEDULED);
		}
		// Page Title
		else if (select.equals("pageTitle"))
		{
			retVal = getPageTitle();
		}
		else
		{
			// Any key not matched above is resolved by UIXDataSource.
			retVal = super.selectValue(context, select);
		}
	
		return retVal;
	}
}
