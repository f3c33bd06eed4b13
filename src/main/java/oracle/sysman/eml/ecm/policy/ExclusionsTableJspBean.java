/*
 * Backs an editable table of a policy's excluded objects that has one to five key columns. The
 * constructor fixes the key count and marks that many columns rendered and sortable.
 * initColumnHeaders then reads the policy's key column names and localized headers. populateTable
 * loads the excluded key values, one row per exclusion, and sorts on column 0. selectValue gives
 * the table its headers, cells, render flags and sort states by select key. validate drops blank
 * rows and reports incomplete ones, and database errors come back as a titleText/mainText map
 * rather than being thrown.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorString;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * ExclusionsTableJspBean
 * Bean that manages the UIXTable data source for the excluded objects of a policy.
 * Table displays S1 through S5 columns, but only displays/allows editing of those columns that
 * actually are used by policy rules.
 */
public class ExclusionsTableJspBean extends UIXDataSource
{
	/**
	 * Column indexes that selectValue uses to map the HDR_, LBL_ and RENDER_ keys onto array slots
	 * and table columns 0 to 4.
	 */
	public final static int	S_COLIDX_COL0	= 0;

	public final static int	S_COLIDX_COL1	= 1;

	public final static int	S_COLIDX_COL2	= 2;

	public final static int	S_COLIDX_COL3	= 3;

	public final static int	S_COLIDX_COL4	= 4;

	private static Category	logger			= Category.getInstance("em.ecm.exclusionsTableJsp.bean");

		/**
		 * Key count exactly as passed to the constructor, which may be 0 or less. It decides which
		 * cells are filled, rendered, sorted and validated, and which exclusion query runs.
		 */
		private int m_numKeys = 0;
		/**
		 * Filled in key order by initColumnHeaders. There are five slots, and unused slots keep
		 * their empty strings.
		 */
		private String[] m_metricColumnNames = {"","","","",""};
		/**
		 * Localized headers, parallel to m_metricColumnNames. selectValue returns them for the
		 * HDR_ keys, and validate names the blank column with them in its message.
		 */
		private String[] m_columnHeader = {"","","","",""};
	private PageInfo m_pageInfo = null;
	private Locale m_locale = Locale.getDefault();

	/**
	 * Returns the key columns (KEY_ORDER > 0) of the metric the policy evaluates, one row per
	 * column in key order, along with the label and label message ID used for localizing. The
	 * policy GUID is passed as a hex string.
	 */
	private static final String m_getTableColumns = "SELECT DISTINCT(MC.METRIC_COLUMN), MC.COLUMN_LABEL, MC.COLUMN_LABEL_NLSID, MC.KEY_ORDER "
													+ "FROM MGMT_POLICIES R, MGMT_METRICS MT, MGMT_METRICS MC "
													+ "WHERE R.POLICY_GUID = HEXTORAW(?) "
													+ "AND MT.METRIC_GUID = R.METRIC_GUID "
													+ "AND MT.TARGET_TYPE = R.TARGET_TYPE "
													+ "AND MC.METRIC_NAME = MT.METRIC_NAME "
													+ "AND MC.TARGET_TYPE = MT.TARGET_TYPE "
													+ "AND MC.KEY_ORDER > 0 "
													+ "ORDER BY MC.KEY_ORDER";

	/**
	 * Single-key case: the key value of each exception row for the given policy and object, in
	 * evaluation order.
	 */
	private static final String m_getExcludedObjects =  "SELECT AC.KEY_VALUE "
															+ "FROM MGMT_POLICY_ASSOC_CFG AC "
															+ "WHERE AC.POLICY_GUID = HEXTORAW(?) "
															+ "AND AC.OBJECT_GUID = HEXTORAW(?) "
															+ "AND AC.IS_EXCEPTION = 1 "
															+ "ORDER BY AC.EVAL_ORDER";
	
	/**
	 * Composite-key case: each exception row's key value is joined to the target's composite keys
	 * to get five key parts, in evaluation order.
	 */
	private static final String m_getExcludedObjectsCompositeKey =  "SELECT C.KEY_PART1_VALUE, C.KEY_PART2_VALUE, C.KEY_PART3_VALUE, C.KEY_PART4_VALUE, C.KEY_PART5_VALUE "
																	+ "FROM MGMT_POLICY_ASSOC_CFG AC, MGMT_METRICS_COMPOSITE_KEYS C "
																	+ "WHERE AC.POLICY_GUID = HEXTORAW(?) "
																	+ "AND AC.OBJECT_GUID = HEXTORAW(?) "
																	+ "AND AC.IS_EXCEPTION = 1 "
																	+ "AND C.TARGET_GUID = AC.OBJECT_GUID "
																	+ "AND C.COMPOSITE_KEY = AC.KEY_VALUE "
																	+ "ORDER BY AC.EVAL_ORDER";

	/**
	 * Constructor
	 */
	public ExclusionsTableJspBean(HttpServletRequest request, int numKeys)
	{
		// The superclass always gets at least one column, so a key count of 0 still yields a
		// one-column table.
		super(((numKeys < 1) ? 1 : numKeys));

		// Clears any data first, then pages the table at 10 rows with show-all turned off.
		reset();
		setBlockSize(10);
		setShowAll(false);

		m_numKeys = numKeys;
		
		// always display column 0
		setColumnRendered(0, true);
		
		// dynamically render other key columns based on n/o key parts in policy rule
		if (numKeys > 1) setColumnRendered(1, true);
		if (numKeys > 2) setColumnRendered(2, true);
		if (numKeys > 3) setColumnRendered(3, true);
		if (numKeys > 4) setColumnRendered(4, true);

		m_locale = NLSUtil.getClientLocale(request);

		// apply comparators to all available columns 
		for (int i=0; i < numKeys; i++)
		{
			// Each key column starts with sorting status 1 and a string comparator on its own
			// index. initSortBy later sets column 0 to status 2.
			setColumnSortingStatus(i,1);
			setComparator(i, new UIXDataSourceComparatorString(i));
		}
	}


	/**
	 * Returns the bean itself as the table's data source. The matching setter does nothing.
	 */
	public UIXDataSource getPolicyExclusionsList()
	{
		return this;
	}

	public void setPolicyExclusionsList()
	{

	}

	/**
	 * initColumnHeaders()
	 * Extract column headers from policy rule and populate headers/column labels
	 * @param targetType Target Type 
	 * @param policyGuid Policy Rule GUID
	 */
	public Hashtable initColumnHeaders(PageInfo pageInfo, String targetType, String policyGuid)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		Hashtable errors = new Hashtable();
		ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);
		
		OracleConnection conn=null;
		ResultSet rset=null;
		PreparedStatement stmt=null;
		
		String contextPath = EcmSessionUtil.getServletContextPath(pageInfo.getServletRequest(), "") + "/";

		try
		{
			// get database connection
			conn = TrackUtilities.getConnection(context, request);

			// retrieve column headers for policy rule
			stmt = conn.prepareStatement(m_getTableColumns);
			stmt.clearParameters();
			stmt.setString(1, policyGuid);

			// i indexes both arrays, so the query must return at most five key columns, the size
			// of the arrays.
			int i = 0;
			rset = stmt.executeQuery();
			while (rset.next())
			{
				String metricName = rset.getString(1);
				String metricLabel = rset.getString(2);
				String metricLabelNLSID = rset.getString(3);
				// get localized label of metric
				String metricDisplayName = TargetMetricUtil.getLocalizedLabel(request, targetType, metricLabel, metricLabelNLSID);
				// Falls back to the raw column name when no localized label is found.
				if (metricDisplayName == null) metricDisplayName = metricName;
				// let's understand that we never will have more than 5 columns here
				m_metricColumnNames[i] = metricName;
				m_columnHeader[i] = metricDisplayName;
				i++;
			}
		}
		catch(SQLException e)
		{
			// The exception is logged with its stack trace and returned with the localized
			// SQL_ERROR title and its own message. The header arrays may be left partly filled.
			logException(e);
			errors.put("titleText",rb.getString("SQL_ERROR"));
			errors.put("mainText",e.getMessage());
			return errors;
		}
		catch(Exception e)
		{
			logException(e);
			errors.put("titleText",rb.getString("SQL_ERROR"));
			errors.put("mainText",e.getMessage());
			return errors;
		}
		finally
		{
			// Also runs after the early returns in the catch blocks, so connection, statement and
			// result set are closed on every path.
			JDBCUtil.close(conn, stmt, rset);
		}
		// An empty map means the headers loaded without error.
		return errors;
	}
	
	public void addBlankRow()
	{
		// Appends an all-empty row for entering a new exclusion. validate removes it if it is
		// still blank.
		addTableEntry("","","","","");
	}

	public void addTableEntry(String keyPart1Value, String keyPart2Value, String keyPart3Value, String keyPart4Value, String keyPart5Value)
	{
		// The new row's index is the length before adding: with 3 rows, the entry lands at index
		// 3. Only the first m_numKeys cells are set, and the remaining arguments are ignored.
		int idx = getLength();
		addRows(1);
		setDataAt(idx, 0, keyPart1Value);
		if (m_numKeys > 1) setDataAt(idx, 1, keyPart2Value);
		if (m_numKeys > 2) setDataAt(idx, 2, keyPart3Value);
		if (m_numKeys > 3) setDataAt(idx, 3, keyPart4Value);
		if (m_numKeys > 4) setDataAt(idx, 4, keyPart5Value);
	}

	public Hashtable populateTable(PageInfo pageInfo, String policyGuid, String objectGuid)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		Hashtable errors = new Hashtable();
		ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), m_locale);
		
		OracleConnection conn=null;
		ResultSet rset=null;
		PreparedStatement stmt=null;
		
		String contextPath = EcmSessionUtil.getServletContextPath(pageInfo.getServletRequest(), "") + "/";

		try
		{
			// get database connection
			conn = TrackUtilities.getConnection(context, request);

			// retrieve table data for policy rule and object
			String sql = (m_numKeys == 1) ? m_getExcludedObjects : m_getExcludedObjectsCompositeKey;
			// The single-column query is used only when there is exactly one key. Any other count,
			// including 0, uses the five-part composite query.
			stmt = conn.prepareStatement(sql);
			stmt.clearParameters();
			stmt.setString(1, policyGuid);
			stmt.setString(2, objectGuid);

			rset = stmt.executeQuery();
			// Parts 2 to 5 are assigned only when m_numKeys > 1, so for a single key they stay
			// null, and addTableEntry ignores them anyway.
			String keyPart1Value = null;
			String keyPart2Value = null;
			String keyPart3Value = null;
			String keyPart4Value = null;
			String keyPart5Value = null;
			while (rset.next())
			{
				keyPart1Value = rset.getString(1);
				if (m_numKeys > 1)
				{
					keyPart2Value = rset.getString(2);
					keyPart3Value = rset.getString(3);
					keyPart4Value = rset.getString(4);
					keyPart5Value = rset.getString(5);
				}
				addTableEntry(keyPart1Value, keyPart2Value, keyPart3Value, keyPart4Value, keyPart5Value);
			}
			// apply sort on data
			initSortBy();
		}
		catch(SQLException e)
		{
			logException(e);
			errors.put("titleText",rb.getString("SQL_ERROR"));
			errors.put("mainText",e.getMessage());
			return errors;
		}
		catch(Exception e)
		{
			logException(e);
			errors.put("titleText",rb.getString("SQL_ERROR"));
			errors.put("mainText",e.getMessage());
			return errors;
		}
		finally
		{
			JDBCUtil.close(conn, stmt, rset);
		}
		return errors;
	}


	public void initSortBy()
	{
		// An empty table is left unsorted. Otherwise rows are sorted on column 0 and that column
		// is marked with sorting status 2.
		if (getLength() < 1) return;
		sort(0,true);
		setColumnSortingStatus(0,2);
	}

	/**
	 * @see oracle.cabo.datasource.collection.ListDataSource#selectValue(RenderingContext, Object)
	 */
	@Override
	public Object selectValue(RenderingContext context, Object select)
	{
		Object retVal = null;
		
		// HDR_COLn returns header n and LBL_COLn returns column n of row m_rowIndex. RENDER_COLn
		// returns a Boolean and SORT_COLn returns the sorting status string. Any other key goes to
		// the superclass.
		if (select.equals("HDR_COL0"))
		{
			retVal = m_columnHeader[S_COLIDX_COL0]; 
		}
		else if (select.equals("HDR_COL1"))
		{
			retVal = m_columnHeader[S_COLIDX_COL1]; 
		}
		else if (select.equals("HDR_COL2"))
		{
			retVal = m_columnHeader[S_COLIDX_COL2]; 
		}
		else if (select.equals("HDR_COL3"))
		{
			retVal = m_columnHeader[S_COLIDX_COL3]; 
		}
		else if (select.equals("HDR_COL4"))
		{
			retVal = m_columnHeader[S_COLIDX_COL4]; 
		}
		else if (select.equals("LBL_COL0"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_COL0); 
		}
		else if (select.equals("LBL_COL1"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_COL1); 
		}
		else if (select.equals("LBL_COL2"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_COL2); 
		}
		else if (select.equals("LBL_COL3"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_COL3); 
		}
		else if (select.equals("LBL_COL4"))
		{
			retVal = getDataAt(m_rowIndex, S_COLIDX_COL4); 
		}
		else if (select.equals("RENDER_COL1"))
		{
			// Column 1 is shown only when there are more than one key and the current row's cell
			// is non-null. A true answer also marks the column rendered. Columns 2 to 4 follow the
			// same rule with key counts above 2, 3 and 4.
			retVal = new Boolean(false);
			if (m_numKeys > 1  && getDataAt(m_rowIndex, S_COLIDX_COL1) != null) 
			{
				setColumnRendered(1, true);
				retVal = new Boolean(true);
			}
		}
		else if (select.equals("RENDER_COL2"))
		{
			retVal = new Boolean(false);
			if (m_numKeys > 2  && getDataAt(m_rowIndex, S_COLIDX_COL2) != null) 
			{
				setColumnRendered(2, true);
				retVal = new Boolean(true);
			}
		}
		else if (select.equals("RENDER_COL3"))
		{
			retVal = new Boolean(false);
			if (m_numKeys > 3  && getDataAt(m_rowIndex, S_COLIDX_COL3) != null) 
			{
				setColumnRendered(3, true);
				retVal = new Boolean(true);
			}
		}
		else if (select.equals("RENDER_COL4"))
		{
			retVal = new Boolean(false);
			if (m_numKeys > 4  && getDataAt(m_rowIndex, S_COLIDX_COL4) != null) 
			{
				setColumnRendered(4, true);
				retVal = new Boolean(true);
			}
		}
		else if (select.equals("SORT_COL0"))
		{
			retVal = getColumnSortingStatusString(0);
		}
		else if (select.equals("SORT_COL1"))
		{
			retVal = getColumnSortingStatusString(1);
		}
		else if (select.equals("SORT_COL2"))
		{
			retVal = getColumnSortingStatusString(2);
		}
		else if (select.equals("SORT_COL3"))
		{
			retVal = getColumnSortingStatusString(3);
		}
		else if (select.equals("SORT_COL4"))
		{
			retVal = getColumnSortingStatusString(4);
		}

		else retVal = super.selectValue(context,select);
		
		return retVal;		
	}

	public int getNumKeyCols()
	{
		return m_numKeys;
	}

		public String getMetricColumnName(int i)
		{
				// No bounds check, so i must be between 0 and 4.
				return m_metricColumnNames[i];
		}

	public Hashtable validate(HttpServletRequest request)
	{
		// Holds one row's trimmed cells and is sized like the superclass columns, with at least
		// one slot.
		String[] td = new String [(m_numKeys < 1) ? 1 : m_numKeys];
		Hashtable errors = new Hashtable();

		// process any rows that have data in them before validing. 
		int len = getLength();
		StringBuffer msg1 = new StringBuffer(200);
		// Rows are walked from last to first so that removeRow(i) does not shift the rows still to
		// be visited.
		for (int i=len-1; i >= 0; i--)
		{
			// Cells in the first m_numKeys columns must be non-null Strings, because each one is
			// cast and trimmed.
			td[0] = ((String)getDataAt(i,0)).trim();
			if (m_numKeys > 1) td[1] = ((String)getDataAt(i,1)).trim();
			if (m_numKeys > 2) td[2] = ((String)getDataAt(i,2)).trim();
			if (m_numKeys > 3) td[3] = ((String)getDataAt(i,3)).trim();
			if (m_numKeys > 4) td[4] = ((String)getDataAt(i,4)).trim();
			
			// A row with any non-blank key part is kept and checked for completeness. For example,
			// with 2 keys, ("a", "") is kept and reported, while ("", " ") is removed.
			if ((td[0].length() != 0) || 
					((m_numKeys > 1) && (m_numKeys > 1) && td[1].length() != 0) || 
					((m_numKeys > 2) && (m_numKeys > 2) && td[2].length() != 0) || 
					((m_numKeys > 3) && (m_numKeys > 3) && td[3].length() != 0) || 
					((m_numKeys > 4) && (m_numKeys > 4) && td[4].length() != 0))
			{
				// Only the first blank cell of a row is reported. Rows with lower indexes are
				// checked later and overwrite the same map keys, so the message names the blank
				// column of the lowest-index incomplete row.
				for (int j=0; j < m_numKeys; j++)
				{
					if (td[j].length() == 0)
					{
						String[] args = { m_columnHeader[j] };
						String msg = EcmUIUtil.getResourceString(request,  PolicyJspMsg.class.getName(), "ERRHDR_MISSING_DATA_EXCLUDEDOBJECTS", args);
						errors.put("titleText", msg);
						msg = EcmUIUtil.getResourceString(request,  PolicyJspMsg.class.getName(), "ERRMSG_MISSING_DATA_EXCLUDEDOBJECTS", null);
						errors.put("mainText", msg);
						break;
					}
				}
			}
			// remove rows where all values are empty
			else removeRow(i);
		}
		// An empty map means every remaining row has all its key parts filled in.
		return errors;
	}

	
	protected static void logException(Throwable t)
	{
		// The stack trace is captured as text so it is written as a single error log entry.
		StringWriter stack = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(stack));
		logger.error(stack.toString());
	}

}
