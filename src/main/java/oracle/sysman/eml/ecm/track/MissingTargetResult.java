/*
 * Builds an in-memory table of missing targets for a web page. The constructor takes SQL text from
 * a session bean, appends an ordering by target name and runs it. getRows then turns each
 * five-column result row into display strings, including a localized type label and a link
 * destination. Table callers read cells through getDataAt and may reorder the rows in place with
 * sort, which uses the inner Comparator and records the new state through setSortState. The
 * constructor must finish first, since getString, getRows, getDataAt and getTargetType read the
 * bundle, request, servlet context and label map it stores.
 */
package oracle.sysman.eml.ecm.track;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.resources.eml.ecm.track.MissingTargetMsg;

public class MissingTargetResult
	extends AbstractTwoDDataSource
{

	public static final int MAX_MSG_SIZE = 60;
	public static final int TARGET_NAME_COLUMN = 0;
	public static final int TARGET_TYPE_COLUMN = 1;
	public static final int HOST_NAME_COLUMN = 2;
	public static final int ORACLE_HOME_COLUMN = 3;
	public static final int TARGET_DEST_COLUMN = 4;
	/**
	 * The five columns use indexes 0 to 4, with the link-destination column last, so this value is
	 * one past the last index and also serves as the column count.
	 */
	public static final int MAX_COLUMN_INDEX = TARGET_DEST_COLUMN + 1;
	private int m_columnCount = MAX_COLUMN_INDEX;
	private int[] m_columnTypes;
	private String[] m_columnNames;
	/**
	 * Each element is a String[] of m_columnCount cells in column-index order; sort reorders this
	 * list in place.
	 */
	private List m_rows;
	/**
	 * Per-column status read by the table: setSortState leaves a 0 unchanged, gives 2 to the
	 * column sorted ascending, 3 to the column sorted descending and 1 to the others.
	 */
	protected int[] m_sortingStatus;
	protected int m_sortedColumnIndex;
	protected boolean m_sortedColumnAscending;
	protected Comparator m_comparator;
	private ResourceBundle m_bundle = null;
	private ServletContext m_servletContext = null;
	private HttpServletRequest m_request = null;
	/**
	 * Maps each displayed type label to the internal target type it came from, so getTargetType
	 * can undo the localization; if two types share a label, the row read last wins.
	 */
	private HashMap m_targetTypes = null;
	/**
	 * Loaded from the bundle on the first getDataAt call and reused for every empty cell after
	 * that.
	 */
	private String S_NOT_AVAILABLE = null;

	MissingTargetResult(PageInfo pageInfo)
	{

		// initSortingStatus below overwrites this with 0, matching the ORDER BY on target name
		// that the query gets.
		m_sortedColumnIndex = -1;
		m_sortedColumnAscending = true;
		m_comparator = new Comparator();
		m_bundle = null;
		m_servletContext = null;
		m_request = null;
		m_targetTypes = null;
		S_NOT_AVAILABLE = null;
		m_servletContext = pageInfo.getServletContext();
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(m_servletContext, ConnectionService.class.getName());
		OracleConnection oconn = null;
		m_request = pageInfo.getServletRequest();
		HttpSession session = m_request.getSession(true);
		m_targetTypes = new HashMap();
		MissingTargetBean bean =
			(MissingTargetBean) session.getAttribute("oracle.sysman.eml.ecm.track.MISSING_TARGET_BEAN");
		// The locale and bundle must be set before initColumnNames, because its labels come from
		// getString.
		setLocale(NLSUtil.getClientLocale(m_request, 2));
		m_bundle = NLSUtil.getBundle(MissingTargetMsg.class.getName(), m_request);
		m_columnNames = initColumnNames();
		m_columnTypes = initColumnTypes();
		m_sortingStatus = initSortingStatus();
		m_rows = new ArrayList();
		ArrayList missingTargetResult = null;
		// One entry per selected column, in the positions getRows reads; maxSizesForVARCHAR gives
		// a size for each column in the same positions.
		int returnTypes[] =
		{ 1, 1, 1, 1, 1

		};
		int maxSizesForVARCHAR[] =
		{ 256, 64, 256, 256, 1024

		};
		try
		{
			oconn = (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
			// With no bean in the session or no SQL in it, missingTargetResult stays null and the
			// table has zero rows.
			if (bean != null)
			{

				String missingTargetSQL = bean.getSqlStatement();
				if (null != missingTargetSQL)
				{
					// The appended clause delivers rows in ascending name order, which is the
					// state initSortingStatus records for column 0.
					missingTargetSQL = missingTargetSQL + " ORDER BY LBL_TARGET_NAME asc ";
					missingTargetResult =
						TrackUtilities.executePreparedStatement(oconn, missingTargetSQL, null, null, returnTypes,
							maxSizesForVARCHAR, false);
				}
			}

		} // end try
		catch (SQLException e)
		{
			// Failures are only traced; the rows list stays empty, so the page shows an empty
			// table.
			Trace.displayException(e);
		} catch (RepositoryOperationException e) {
			Trace.displayException(e);
		}
		if (missingTargetResult != null)
		{
			m_rows = getRows(missingTargetResult, m_columnCount);
		}
		
	}

	public int getColumnCount()
	{
		return m_columnCount;
	}

	public int getRowCount()
	{
		return m_rows.size();
	}

	public String[] getColumnNames()
	{
		return m_columnNames;
	}

	public int getColumnType(int columnIndex)
	{
		return m_columnTypes[columnIndex];
	}

	public int getColumnSortingStatus(int columnIndex)
	{
		// With no status array, every column reports 0.
		if (m_sortingStatus == null || m_sortingStatus.length == 0)
		{
			return 0;
		}
		return m_sortingStatus[columnIndex];
	}

	/**
	 * Returns null when either index is past the row or cell bounds, and the not-available text
	 * when the stored cell is null or empty, so an in-range cell never comes back as an empty
	 * string.
	 */
	public Object getDataAt(int rowIndex, int columnIndex)
	{

		String result = null;
		if (S_NOT_AVAILABLE == null)
		{
			S_NOT_AVAILABLE = getString("MSG_NOT_AVAILABLE");
		}
		if (rowIndex < m_rows.size())
		{
			String row[] = (String[]) m_rows.get(rowIndex);
			if (row != null && columnIndex < row.length)
			{
				result = row[columnIndex];
				if (result == null || result.length() == 0)
				{
					result = S_NOT_AVAILABLE;
				}
			}
		}

		return result;
	}

	private String[] initColumnNames()
	{
		String columnNames[] = new String[m_columnCount];
		columnNames[TARGET_NAME_COLUMN] = getString("LBL_TARGET_NAME");
		columnNames[TARGET_TYPE_COLUMN] = getString("LBL_TARGET_TYPE");
		columnNames[HOST_NAME_COLUMN] = getString("LBL_HOST_NAME");
		columnNames[ORACLE_HOME_COLUMN] = getString("LBL_ORACLE_HOME");
		columnNames[TARGET_DEST_COLUMN] = " ";
		return columnNames;
	}

	private int[] initColumnTypes()
	{
		int columnTypes[] = new int[m_columnCount];
		// Columns 0 and 2 get type 100 and the rest get 0; the Comparator treats any type other
		// than 1 or 2 as text, so every column sorts with String.compareTo.
		columnTypes[TARGET_NAME_COLUMN] = 100;
		columnTypes[TARGET_TYPE_COLUMN] = 0;
		columnTypes[HOST_NAME_COLUMN] = 100;
		columnTypes[ORACLE_HOME_COLUMN] = 0;
		columnTypes[TARGET_DEST_COLUMN] = 0;
		return columnTypes;
	}

	private int[] initSortingStatus()
	{
		int sortingStatus[] = new int[m_columnCount];
		// Only the name column starts at 2, since the query already orders by it ascending;
		// m_sortedColumnIndex is set to match.
		sortingStatus[TARGET_NAME_COLUMN] = 2;
		sortingStatus[TARGET_TYPE_COLUMN] = 1;
		sortingStatus[HOST_NAME_COLUMN] = 1;
		sortingStatus[ORACLE_HOME_COLUMN] = 1;
		sortingStatus[TARGET_DEST_COLUMN] = 1;
		m_sortedColumnIndex = 0;
		return sortingStatus;
	}

	/**
	 * Reads each source row by position: 0 name, 1 internal type, 2 host, 3 type display name from
	 * the database, 4 Oracle home; num sets the width of each row produced.
	 */
	private List getRows(ArrayList dbResult, int num)
	{
		List results = new ArrayList();
		String rows[] = null;
		String targetName = null;
		String targetType = null;
		String displayTargetType = null;
		String hostName = null;
		String diagnostic = null;
		String oracleHome = null;
		String localized_display_targetType = null;
		for (int i = 0; i < dbResult.size(); i++)
		{

			rows = new String[num];
			Object[] row = (Object[]) dbResult.get(i);

			targetName = (String) row[0];
			targetType = (String) row[1];
			hostName = (String) row[2];
			displayTargetType = (String) row[3];
			oracleHome = (String) row[4];

			// The type label falls back in three steps: the localized label for the request, then
			// the display name from the query, then the raw type. For example, a type with no
			// localized label and a null display name shows as its raw type text.
			localized_display_targetType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, targetType);
			/**
			 * display type from db is just a fall back in case it is not found from targetMetricUtil
			 */
			localized_display_targetType = localized_display_targetType != null ? localized_display_targetType : displayTargetType;

			/**
			 * if both are null, then we have no other choice but to display the non localized target name
			 */
			localized_display_targetType = localized_display_targetType != null ? localized_display_targetType : targetType;

			for (int j = 0; j < num; j++)
			{
				switch (j)
				{
				case TARGET_NAME_COLUMN:
					rows[j] = targetName;
					break;
				case TARGET_TYPE_COLUMN:
					rows[j] = localized_display_targetType;
					break;
				case HOST_NAME_COLUMN:
					rows[j] = hostName;
					break;
				case ORACLE_HOME_COLUMN:
					rows[j] = oracleHome;
					break;
				case TARGET_DEST_COLUMN:
					// Uses the request and servlet context stored by the constructor, which are
					// set before getRows is called there.
					rows[j] = TargetUtil.getTargetDest(getServletContext(), getServletRequest(), null, targetName, targetType, null);
					break;

				}

			}
			// Keyed by the label actually shown, so getTargetType can map a displayed cell back to
			// its internal type.
			m_targetTypes.put(localized_display_targetType, targetType);
			results.add(rows);
		}

		return results;
	}

	public String getString(String MsgID)
	{
		// ResourceBundle.getString throws MissingResourceException when the key is absent.
		return getBundle().getString(MsgID);
	}

	private ResourceBundle getBundle()
	{
		return m_bundle;
	}

	/**
	 * For the column already sorted, a call whose flag differs from the stored direction returns
	 * with no change; otherwise the rows are reversed instead of re-sorted and the stored
	 * direction flips. A different column is sorted by the Comparator with the inverted flag. In
	 * every case that does not return early, setSortState records the column and the final flag.
	 */
	public void sort(int columnIndex, boolean ascending)
	{
		if (columnIndex == m_sortedColumnIndex)
		{
			if (m_sortedColumnAscending != ascending)
				return;
			Collections.reverse(m_rows);
			ascending = !m_sortedColumnAscending;
		}
		else
		{
			ascending = !ascending;
			m_comparator.setVals(m_columnTypes[columnIndex], columnIndex, ascending, getLocale());
			Collections.sort(m_rows, m_comparator);
		}
		setSortState(columnIndex, ascending);
	}

	/**
	 * Statuses of 0 stay 0 and all others reset to 1; then the chosen column gets 2 for ascending
	 * or 3 for descending, unless its status is 0. For example, sorting column 2 descending leaves
	 * column 0 at 1 and sets column 2 to 3.
	 */
	public void setSortState(int columnIndex, boolean ascending)
	{
		m_sortedColumnIndex = columnIndex;
		m_sortedColumnAscending = ascending;
		for (int i = 0; i < m_sortingStatus.length; i++)
			if (0 != m_sortingStatus[i])
				m_sortingStatus[i] = 1;

		if (0 != m_sortingStatus[columnIndex])
		{
			m_sortingStatus[columnIndex] = (ascending ? 2 : 3);
		}
	}

	/**
	 * Orders String[] rows by one cell, as a date, a number or text, depending on the type passed
	 * to setVals; setVals must be called before the rows are sorted.
	 */
	class Comparator
		implements java.util.Comparator
	{

		private int m_compType;
		private int m_columnIndex;
		private boolean m_ascending;
		private DateFormat m_dateFormatter;

		public void setVals(int compType, int columnIndex, boolean ascending, Locale locale)
		{
			m_compType = compType;
			m_columnIndex = columnIndex;
			m_ascending = ascending;
			// Style 2 is DateFormat.MEDIUM for both date and time, in the page locale, rebuilt on
			// each setVals call.
			m_dateFormatter = DateFormat.getDateTimeInstance(2, 2, locale);
		}

		public int compare(Object o1, Object o2)
		{
			String row1[] = (String[]) o1;
			String row2[] = (String[]) o2;
			String value1 = row1[m_columnIndex];
			String value2 = row2[m_columnIndex];
			// Nulls sort first when ascending and last when descending; for example, an ascending
			// compare(null, "a") returns -1.
			if (value1 == null && value2 == null)
				return 0;
			if (value1 == null || value2 == null)
				if (m_ascending)
					return value1 != null ? 1 : -1;
				else
					return value2 != null ? 1 : -1;
			// Type 2 parses both cells as dates; parsing stops at the first failure, leaving that
			// date and any not yet parsed as null, and the null branches below decide the order.
			if (m_compType == 2)
			{
				java.util.Date date1 = null;
				java.util.Date date2 = null;
				try
				{
					date1 = m_dateFormatter.parse(value1);
					date2 = m_dateFormatter.parse(value2);
				}
				catch (ParseException e)
				{
					Trace.displayException(e);
				}
				if (m_ascending)
				{
					if (date1 != null && date2 != null)
						return date1.compareTo(date2);
					else
						return date1 != null ? 1 : -1;
				}
				if (date2 != null && date1 != null)
					return date2.compareTo(date1);
				else
					return date2 != null ? 1 : -1;
			}
			// Type 1 compares the trimmed cells as BigDecimal, so "10" sorts after "9", unlike in
			// the text branch.
			if (m_compType == 1)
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
					Trace.displayException(e);
				}
				if (m_ascending)
				{
					if (n1 != null && n2 != null)
						return n1.compareTo(n2);
					else
						return n1 != null ? 1 : -1;
				}
				if (n2 != null && n1 != null)
					return n2.compareTo(n1);
				else
					return n2 != null ? 1 : -1;
			}
			else
			{
				// Text order is String.compareTo, which is case-sensitive: "Zeta" sorts before
				// "alpha" because 'Z' has a lower code than 'a'.
				if (m_ascending)
					return value1.compareTo(value2);
				else
					return value2.compareTo(value1);
			}
		}

	}

	public ServletContext getServletContext()
	{
		return this.m_servletContext;
	}

	public void setServletContext(ServletContext servletContext)
	{
		this.m_servletContext = servletContext;
	}

	public void setServletRequest(HttpServletRequest request)
	{
		this.m_request = request;
	}

	public HttpServletRequest getServletRequest()
	{
		return m_request;
	}

	/**
	 * Reads the displayed label (the not-available text when the label is empty) and maps it back
	 * through m_targetTypes; returns null when the row is out of range or the label is not in the
	 * map.
	 */
	public String getTargetType(int rowIndex)
	{
		String displayTargetType = (String) getDataAt(rowIndex, TARGET_TYPE_COLUMN);
		if (null != displayTargetType)
		{
			return (String) m_targetTypes.get(displayTargetType);

		}
		return null;
	}

}
