package oracle.sysman.eml.ecm.config;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.config.compareWizard.CompareWizUtils;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Table data source for saved configurations. Each row is a String[] of six display values;
 * per-row identifiers and URLs live in side maps keyed by the row's text key, so they stay
 * attached to the row whatever the sort order.
 */
public class SavedConfigResult extends AbstractTwoDDataSource
{
	public static final int MAX_MSG_SIZE = 40;
	public static final int COLLECTED_TIME_COLUMN = 0;
	public static final int NAME_COLUMN = 1;
	public static final int TYPE_COLUMN = 2;
	public static final int SAVED_TIME_COLUMN = 3;
	public static final int DESC_COLUMN = 4;
	public static final int OWNER_COLUMN = 5;
	public static final int MAX_COLUMN_INDEX = 6;
	/**
	 * Display columns run 0..5; MAX_COLUMN_INDEX is the column count, not the last index.
	 */
	private int m_columnCount = MAX_COLUMN_INDEX;
	private int[] m_columnTypes;
	private int[] m_columnSortingTypes;
	private String[] m_columnNames;
	private List m_rows;
	private HashMap m_configGuids;
	private HashMap m_snapshotTypes;
	private HashMap m_targetNames;
	private HashMap m_targetTypes;
	private HashMap m_messageTexts;
	private HashMap m_compareUrls;
	private HashMap m_viewUrls;
	private HashMap m_comparisonEnabled;
	protected int[] m_sortingStatus;
	protected int m_sortedColumnIndex = -1;
	protected boolean m_sortedColumnAscending = true;
	protected Comparator m_comparator = new Comparator();
	private ResourceBundle m_bundle = null;
	private String S_ERROR = null;
	private String S_WARNING = null;
	private String S_NOT_AVAILABLE = null;
	public ServletContext servletContext = null;
	public HttpServletRequest request = null;
	private static Category s_log = Category.getInstance(SavedConfigResult.class.getName());

	/**
	 * Constructor
	 * 
	 * @param pageInfo
	 */
	SavedConfigResult(PageInfo pageInfo)
	{
		request = pageInfo.getServletRequest();
		servletContext = pageInfo.getServletContext();
		setLocale(NLSUtil.getClientLocale(request));
		m_bundle = NLSUtil.getBundle(SavedConfigMsg.class.getName(), request);
		m_columnNames = initColumnNames();
		m_columnTypes = initColumnTypes();
		m_columnSortingTypes = initColumnSortingTypes();
		// Collected time starts marked as sorted descending (status 3), matching the initial sort
		// in updateResults.
		m_sortingStatus = initSortingStatus(); // default sort by collection time
		m_rows = new ArrayList();
		m_configGuids = new HashMap();
		m_snapshotTypes = new HashMap();
		m_targetNames = new HashMap();
		m_targetTypes = new HashMap();
		m_messageTexts = new HashMap();
		m_compareUrls = new HashMap();
		m_comparisonEnabled = new HashMap();
		m_viewUrls = new HashMap();
	}

	/**
	 * Use the SQL query to get the data and update the page
	 * attributes. Sort the table data according to selected sort index.
	 * 
	 * @param PageInfo
	 *           pageInfo
	 * @param String
	 *           sqlQuery
	 */
	public void updateResults(PageInfo pageInfo, String sqlQuery)
	{

		request = pageInfo.getServletRequest();
		servletContext = pageInfo.getServletContext();
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext,
				ConnectionService.class.getName());
		// set up database connection
		OracleConnection oconn = null;
		ArrayList result = null;

		// One entry per selected column, fifteen in all; the 4s are the two timestamp columns
		// (indexes 8 and 9) read back as Timestamp in getRows. Keep this array, the size array and
		// the query's select list in the same order.
		int[] returnTypes = new int[]
		{ 1, 1, 1, 1, 1, 1, 1, 1, 4, 4, 1, 1, 1, 1, 1 };

		// Maximum VARCHAR width per column, in the same order as returnTypes; the two 1s are the
		// single-character comparison flags read at indexes 12 and 13.
		int[] maxSizesForVARCHAR = new int[]
		{ 32, 64, 256, 64, 256, 128, 4000, 256, 64, 64, 256, 256, 1, 1, 16 };
		try
		{
			oconn = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
			result = TrackUtilities.executePreparedStatement(oconn, sqlQuery, null, null, returnTypes, maxSizesForVARCHAR,
					false);
		}
		catch (SQLException e)
		{
			CompareWizUtils.logException(s_log, e);
			CompareWizUtils.displayException(request, e, PolicyJspMsg.class.getName(), "SQL_ERROR", null);
		}
		catch (RepositoryOperationException e)
		{
			CompareWizUtils.logException(s_log, e);
			CompareWizUtils.displayException(request, e);
		}
		finally
		{
			// Closed on every path, including after a failed query; result then stays null and the
			// table is emptied below.
			JDBCUtil.close(oconn);
		}

		// update results
		if (result != null)
			m_rows = getRows(result, m_columnCount);
		else
			m_rows = new ArrayList();
		// Sort state is reset before sorting so that sort() never takes its reverse-in-place
		// branch on freshly loaded rows.
		m_sortedColumnIndex = -1;
		m_sortedColumnAscending = true;
		m_sortingStatus = initSortingStatus();
		// sort
		String event = request.getParameter("event");
		// After a successful save the newest saved time is shown first. Because status was just
		// reset to 1, the comparison with 2 is false and the sort runs descending, matching
		// m_sortedColumnAscending.
		if ("progressSuccess".equals(event))
		{
			// These are set after sort(), which has already recorded the same values through
			// setSortState.
			sort(SAVED_TIME_COLUMN, m_sortingStatus[SAVED_TIME_COLUMN] == 2);
			m_sortedColumnIndex = SAVED_TIME_COLUMN;
			m_sortedColumnAscending = false;
		}
		else
		{
			// Status for this column is 3 after the reset, so this sorts descending by collection
			// time.
			sort(COLLECTED_TIME_COLUMN, m_sortingStatus[COLLECTED_TIME_COLUMN] == 2);
		}
	}

	// Implementation of TwoDDataSource interface
	/**
	 * Return column count
	 * 
	 * @return the number of columns in two-dimensional data
	 */
	public int getColumnCount()
	{
		return m_columnCount;
	}

	/**
	 * Return row count
	 * 
	 * @return the number of rows in two-dimensional data
	 */
	public int getRowCount()
	{
		return m_rows.size();
	}

	/**
	 * Return table column names
	 * 
	 * @return the table column names
	 */
	public String[] getColumnNames()
	{
		return m_columnNames;
	}

	/**
	 * Return the display type of the column
	 * 
	 * @param columnIndex
	 *           - index of the column
	 * @return int
	 */
	public int getColumnType(int columnIndex)
	{
		return m_columnTypes[columnIndex];
	}

	/**
	 * Return the sorting status of the column specified.
	 * 
	 * @param columnIndex
	 *           - index of the column clicked by the user
	 * 
	 * @return int
	 */
	public int getColumnSortingStatus(int columnIndex)
	{
		// Returns 0 when no status array exists, so callers get a value instead of an exception.
		if (null == m_sortingStatus || 0 == m_sortingStatus.length)
			return 0;
		else
			return m_sortingStatus[columnIndex];
	}

	/**
	 * Return table data at the specified row and column
	 * 
	 * @param rowIndex
	 *           - index of the row
	 * @param columnIndex
	 *           - index of the column
	 * 
	 * @return Object - the data
	 */
	public Object getDataAt(int rowIndex, int columnIndex)
	{
		String result = null;
		// Resolved from the bundle once, on first use, and cached for later cells.
		if (S_NOT_AVAILABLE == null)
		{
			S_NOT_AVAILABLE = getString("MSG_NOT_AVAILABLE");
		}
		// row index within current bounds
		if (rowIndex < m_rows.size())
		{
			String[] row = (String[]) m_rows.get(rowIndex);
			// columnIndex within current bounds
			if (null != row && columnIndex < row.length)
			{
				result = row[columnIndex];
				// Null or empty cells render as the localized not-available text, so callers never
				// see an empty string from here.
				if (result == null || result.length() == 0)
					result = S_NOT_AVAILABLE;
			}
		}
		return result;
	}

	public String getDisplayTargetName(int rowIndex)
	{
		return (String) getDataAt(rowIndex, NAME_COLUMN);
	}

	public String getDisplayTargetType(int rowIndex)
	{
		return (String) getDataAt(rowIndex, TYPE_COLUMN);
	}

	public String getCollectedTime(int rowIndex)
	{
		return (String) getDataAt(rowIndex, COLLECTED_TIME_COLUMN);
	}

	public String getSnapshotType(int rowIndex)
	{
		String snapshotType = null;
		// row index within current bounds
		if (rowIndex < m_rows.size())
		{
			// Looked up by the row's text key rather than its position, so the value follows the
			// row after sorting.
			snapshotType = (String) m_snapshotTypes.get(getTextKey(rowIndex));
		}
		return snapshotType;
	}

	public String getConfigGuid(int rowIndex)
	{
		String configGuid = null;
		// row index within current bounds
		if (rowIndex < m_rows.size())
		{
			configGuid = (String) m_configGuids.get(getTextKey(rowIndex));
		}
		return configGuid;
	}

	public Boolean getComparisonEnabled(int rowIndex)
	{
		Boolean comparisonEnabled = null;
		// row index within current bounds
		if (rowIndex < m_rows.size())
		{
			comparisonEnabled = (Boolean) m_comparisonEnabled.get(getTextKey(rowIndex));
		}
		return comparisonEnabled;
	}

	public String getCompareUrl(int rowIndex)
	{
		String compareUrl = null;
		// row index within current bounds
		if (rowIndex < m_rows.size())
		{
			compareUrl = (String) m_compareUrls.get(getTextKey(rowIndex));
		}
		return compareUrl;
	}

	public String getViewUrl(int rowIndex)
	{
		String viewUrl = null;
		// row index within current bounds
		if (rowIndex < m_rows.size())
		{
			viewUrl = (String) m_viewUrls.get(getTextKey(rowIndex));
		}
		return viewUrl;
	}

	public String getTargetName(int rowIndex)
	{
		String targetName = null;
		// row index within currentbounds
		if (rowIndex < m_rows.size())
		{
			targetName = (String) m_targetNames.get(getTextKey(rowIndex));
		}
		return targetName;
	}

	public String getTargetType(int rowIndex)
	{
		String targetType = null;
		// row index within current bounds
		if (rowIndex < m_rows.size())
		{
			targetType = (String) m_targetTypes.get(getTextKey(rowIndex));
		}
		return targetType;
	}

	/**
	 * Assumes rowIndex is within bounds; public callers check the upper bound first.
	 */
	private String getTextKey(int rowIndex)
	{
		String[] values = (String[]) m_rows.get(rowIndex);
		return getTextKey(values);
	}

	/**
	 * Key is display name + display type + formatted saved time, skipping the saved time when it
	 * is null. Two rows with equal values share one key, and the later row overwrites the earlier
	 * one's entries in every side map.
	 */
	private String getTextKey(String[] values)
	{
		String key = values[NAME_COLUMN] + values[TYPE_COLUMN];
		if (values[SAVED_TIME_COLUMN] != null)
			key += values[SAVED_TIME_COLUMN];
		return key;
	}

	/**
	 * Method to initialize the column names
	 * 
	 * @return string array containing the column names
	 */
	private String[] initColumnNames()
	{
		String[] columnNames = new String[m_columnCount];

		columnNames[COLLECTED_TIME_COLUMN] = getString("LBL_COLLECTED_TIME");
		columnNames[NAME_COLUMN] = getString("LBL_NAME");
		columnNames[TYPE_COLUMN] = getString("LBL_TYPE");
		columnNames[SAVED_TIME_COLUMN] = getString("LBL_SAVED_TIME");
		// Literal indexes 4 and 5 are DESC_COLUMN and OWNER_COLUMN.
		columnNames[4] = getString("LBL_DESC");
		columnNames[5] = getString("LBL_OWNER");

		return columnNames;
	}

	/**
	 * Method to initialize the column types
	 * 
	 * @return int array containing the column types
	 */
	private int[] initColumnTypes()
	{
		int[] columnTypes = new int[m_columnCount];
		columnTypes[COLLECTED_TIME_COLUMN] = 100;
		columnTypes[NAME_COLUMN] = 100;
		columnTypes[TYPE_COLUMN] = 0;
		columnTypes[SAVED_TIME_COLUMN] = 2;
		columnTypes[DESC_COLUMN] = 0;
		columnTypes[OWNER_COLUMN] = 0;

		return columnTypes;
	}

	/**
	 * Method to initialize the types used during sorting for each column
	 * 
	 * @return int array containing the sort types .
	 */
	private int[] initColumnSortingTypes()
	{
		int[] columnTypes = new int[m_columnCount];
		// Sort type 2 parses the cell text as a date, 1 as a number, anything else compares as a
		// string. The time columns hold formatted text, so they are parsed back to sort in time
		// order rather than alphabetically.
		columnTypes[COLLECTED_TIME_COLUMN] = 2;
		columnTypes[NAME_COLUMN] = 0;
		columnTypes[TYPE_COLUMN] = 0;
		columnTypes[SAVED_TIME_COLUMN] = 2;
		columnTypes[DESC_COLUMN] = 0;
		columnTypes[OWNER_COLUMN] = 0;
		return columnTypes;
	}

	/**
	 * Method to initialize the sort enabling status of the col
	 * 
	 * @return int array containing the status .
	 */
	private int[] initSortingStatus()
	{
		int[] sortingStatus = new int[m_columnCount];

		// Status 0 means the column is not sortable, 1 sortable but unsorted, 2 sorted ascending,
		// 3 sorted descending.
		sortingStatus[COLLECTED_TIME_COLUMN] = 3;
		sortingStatus[NAME_COLUMN] = 1;
		sortingStatus[TYPE_COLUMN] = 1;
		sortingStatus[SAVED_TIME_COLUMN] = 1;
		sortingStatus[DESC_COLUMN] = 1;
		sortingStatus[OWNER_COLUMN] = 1;

		return sortingStatus;
	}

	/**
	 * Gets the rows of the table from the result by parsing it and also fiklls
	 * in the required Hash maps
	 * 
	 * @param result
	 * @param num
	 * @return List - 2d-array containing all the rows
	 */
	private List getRows(ArrayList result, int num)
	{
		List rows = new ArrayList();
		String configGuid = null;
		String snapshotType = null;
		String compareUrl = null;
		Boolean comparisonEnabled = null;
		String viewUrl = null;
		String displayTargetName = null;
		String displayTargetType = null;
		String targetName = null;
		String targetType = null;
		String description = null;
		String owner = null;
		Timestamp collectedTime = null;
		Timestamp savedTime = null;
		String timezone = null;
		// Resolved once per instance and then reused.
		if (S_ERROR == null)
		{
			S_ERROR = getString("MSG_ERROR");
		}
		if (S_WARNING == null)
		{
			S_WARNING = getString("MSG_WARNING");
		}
		for (int i = 0; i < result.size(); i++)
		{
			String[] values = new String[num];
			Object[] row = (Object[]) result.get(i);
			configGuid = (String) row[0];
			snapshotType = (String) row[1];
			targetName = (String) row[2];
			targetType = (String) row[3];
			displayTargetName = (String) row[4];
			displayTargetType = (String) row[5];
			description = (String) row[6];
			owner = (String) row[7];
			collectedTime = (Timestamp) row[8];
			savedTime = (Timestamp) row[9];
			compareUrl = (String) row[10];
			viewUrl = (String) row[11];
			// Index 14 carries the time zone used to format both timestamps of this row.
			timezone = (String) row[14];
			// Comparison is offered only when both flag columns hold exactly "Y"; a null or any
			// other value disables it.
			if ("Y".equals((String) row[12]) && "Y".equals((String) row[13]))
				comparisonEnabled = new Boolean(true);
			else
				comparisonEnabled = new Boolean(false);

			for (int j = 0; j < num; j++)
			{
				switch (j)
				{
				case 0:
					if (collectedTime == null)
						values[j] = null;
					else
						values[j] = NLSUtil.getFormattedDateWithTZ(getLocale(), collectedTime, timezone);
					break;
				case 1:
					values[j] = displayTargetName;
					break;
				case 2:
					values[j] = displayTargetType;
					break;
				case 3:
					if (savedTime == null)
						values[j] = null;
					else
						values[j] = NLSUtil.getFormattedDateWithTZ(getLocale(), savedTime, timezone);
					break;
				case 4:
					// An empty description is set to "N/A" here and then overwritten by the else
					// branch, so the cell ends up empty and getDataAt shows the not-available
					// text.
					if (description == null || description.length() == 0)
						values[j] = "N/A";
					// Long text is cut to 37 characters plus "...": a 50-character description
					// becomes 40 characters in total. The full text stays in m_messageTexts.
					if (null != description && description.length() > MAX_MSG_SIZE)
						values[j] = description.substring(0, MAX_MSG_SIZE - 3) + "...";
					else
						values[j] = description;
					break;
				case 5:
					if (owner == null || owner.length() == 0)
						values[j] = "N/A";
					else
						values[j] = owner;
					break;
				}
			}
			// The key must be built after columns 1–3 are filled, because it is made from those
			// display values.
			String key = getTextKey(values);
			m_configGuids.put(key, configGuid);
			m_snapshotTypes.put(key, snapshotType);
			m_targetNames.put(key, targetName);
			m_targetTypes.put(key, targetType);
			m_messageTexts.put(key, description);
			m_comparisonEnabled.put(key, comparisonEnabled);
			m_compareUrls.put(key, compareUrl);
			m_viewUrls.put(key, viewUrl);
			rows.add(values);
		}
		return rows;
	}

	/**
	 * Gets bundle string given its ID
	 * 
	 * @param MsgID
	 * @return attribute value
	 */
	public String getString(String MsgID)
	{
		return getBundle().getString(MsgID);
	}

	/**
	 * Gets a bundle object for the resourece (properties) file.
	 * 
	 * @return the bundle.
	 */
	private ResourceBundle getBundle()
	{
		return m_bundle;
	}

	/**
	 * Sort the table on basis of the value passed
	 * 
	 * @param columnIndex
	 * @param ascending
	 */
	public void sort(int columnIndex, boolean ascending)
	{
		// if already sorted by this column, just reverse the
		// contents of m_rows
		if (columnIndex == m_sortedColumnIndex)
		{
			if (m_sortedColumnAscending != ascending)
				return;
			// Rows are already ordered on this column, so reversing them flips the direction
			// without a fresh sort.
			Collections.reverse(m_rows);
			ascending = !m_sortedColumnAscending;
		}
		// otherwise, have to call sort
		else
		{
			// Set up compare method parameters
			m_comparator.setVals(m_columnSortingTypes[columnIndex], columnIndex, ascending, getLocale());
			// Sort
			Collections.sort(m_rows, m_comparator);
		}
		// Records the column and direction and updates the header status markers.
		setSortState(columnIndex, ascending);
	}

	/**
	 * Sets the state of sorting based on the column sorted by the user.
	 * 
	 * Modifies: m_sortedColumnIndex m_sortedColumnAscending m_sortingStatus[]
	 * 
	 */
	public void setSortState(int columnIndex, boolean ascending)
	{
		m_sortedColumnIndex = columnIndex;
		m_sortedColumnAscending = ascending;
		// Reflect the sort state in m_sortingStatus
		for (int i = 0; i < m_sortingStatus.length; i++)
		{
			// Every sortable column drops back to unsorted; columns with status 0 stay unsortable.
			if (0 != m_sortingStatus[i])
				m_sortingStatus[i] = 1;
		}
		// A column with status 0 is recorded as the sorted column but keeps no direction marker.
		if (0 != m_sortingStatus[columnIndex])
			m_sortingStatus[columnIndex] = ascending ? 2 : 3;
	}

	/**
	 * A Comparator class for sorting table rows by a single column, comparing
	 * the values as dates, numbers or strings.
	 */
	class Comparator implements java.util.Comparator
	{

		// instance variables

		private int m_compType;
		private int m_columnIndex;
		private boolean m_ascending;
		private DateFormat m_dateFormatter;

		// end instance variables

		public void setVals(int compType, int columnIndex, boolean ascending, Locale locale)
		{
			m_compType = compType;
			m_columnIndex = columnIndex;
			m_ascending = ascending;
			// If the locale is different for each page, the DateFormatter instance has to be refreshed for each page load.
			m_dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
		}

		public int compare(Object o1, Object o2)
		{
			// Get the strings in appropriate offset position in the object array that is passed in as the parameter.
			String[] row1 = (String[]) o1; // row 1
			String[] row2 = (String[]) o2; // row 2
			String value1 = null;
			String value2 = null;

			value1 = row1[m_columnIndex];
			value2 = row2[m_columnIndex];
			if (value1 == null && value2 == null)
				return 0;
			else if (value1 != null && value2 != null)
			{
				if (m_compType == 2)
				{
					Date date1 = null;
					Date date2 = null;
					try
					{
						date1 = m_dateFormatter.parse(value1);
						date2 = m_dateFormatter.parse(value2);
					}
					catch (ParseException e)
					{
						CompareWizUtils.logException(s_log, e);
					}
					if (m_ascending)
						if (date1 != null && date2 != null)
							return date1.compareTo(date2);
						else
							return (date1 == null) ? -1 : +1; // null is treated as lower values
					else if (date2 != null && date1 != null)
						return date2.compareTo(date1); // swap arg order
					else
						return (date2 == null) ? -1 : +1; // null is treated as lower values
				}
				else if (m_compType == 1)
				{
					BigDecimal n1 = null;
					BigDecimal n2 = null;
					try
					{
						n1 = new BigDecimal(value1.trim());
						n2 = new BigDecimal(value2.trim());
					}
					catch (NumberFormatException e)
					{
						CompareWizUtils.logException(s_log, e);
					}
					if (m_ascending)
						if (n1 != null && n2 != null)
							return n1.compareTo(n2);
						else
							return (n1 == null) ? -1 : +1; // null is treated as lower values
					else if (n2 != null && n1 != null)
						return n2.compareTo(n1); // swap arg order
					else
						return (n2 == null) ? -1 : +1; // null is treated as lower values
				}
				else
				{
					if (m_ascending)
						return ((value1).compareTo(value2));
					else
						return ((value2).compareTo(value1)); // swap arg order
				}
			}
			else
			{
				// Exactly one value is null here. In descending order the test reads value2, so a
				// null still sorts first in either direction.
				if (m_ascending)
					return (value1 == null) ? -1 : +1; // null is treated as lower values
				else
					return (value2 == null) ? -1 : +1; // null is treated as lower values
			}
		}
	}
}
