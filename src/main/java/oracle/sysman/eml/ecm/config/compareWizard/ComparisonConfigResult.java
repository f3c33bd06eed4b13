package oracle.sysman.eml.ecm.config.compareWizard;

import java.math.BigDecimal;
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

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ecm.track.SavedConfigMsg;

import org.apache.log4j.Category;

/**
 * Table data source for the comparison configurations chosen in the wizard. Each row is a String
 * array with one slot per column plus a trailing slot at MAX_COLUMN_INDEX that holds the config
 * GUID used as the row key.
 */
public class ComparisonConfigResult extends AbstractTwoDDataSource
{
	// Used for setting maximum length of description displayed.
	public static final int MAX_MSG_SIZE = 40;

	// Each column in a row corresponds to the following
	public static final int COLLECTED_TIME_COLUMN = 0;
	public static final int NAME_COLUMN = 1;
	public static final int TYPE_COLUMN = 2;
	public static final int SAVED_TIME_COLUMN = 3;
	public static final int DESC_COLUMN = 4;
	public static final int OWNER_COLUMN = 5;
	public static final int REMOVE_COLUMN = 6;
	/**
	 * Index of the hidden key slot, one past the last visible column; it is also the full visible
	 * column count.
	 */
	public static final int MAX_COLUMN_INDEX = 7;

	// Number of columns currently shown in the table
	private int m_columnCount = 7;

	// Type of object the column possesses.  Sorting differs based on this value
	private int[] m_columnTypes;

	// Stores the identifiers for the columns.
	private String[] m_columnNames;

	// Lists all rows
	private List m_rows;

	// Sorting status of each column
	protected int[] m_sortingStatus;
	/**
	 * The initial status array is shared by m_sortingStatus and m_savedSortingStatus, so
	 * setSortState writes through to the saved copy as well.
	 */
	protected int[] m_savedSortingStatus;
	/**
	 * Never assigned here, so it stays null unless set elsewhere.
	 */
	protected int[] m_disabledSortingStatus;

	// Stores index of column whose sorting has last been done.
	protected int m_sortedColumnIndex = -1;

	// Direction of the last sort
	protected boolean m_sortedColumnAscending = true;

	// Comparator is used by collections make to sort.
	protected Comparator m_comparator = new Comparator();
	private ResourceBundle m_bundle = null;

	private String S_ERROR = null;
	private String S_WARNING = null;
	private String S_NOT_AVAILABLE = null;
	public ServletContext servletContext = null;
	public HttpServletRequest request = null;
	private CompareConfigBaseWizInfo m_wizInfo = null;

	private static Category s_log = Category.getInstance(ComparisonConfigResult.class.getName());

	/**
	 * Compares rows on one column; setVals must be called before sorting. Type 2 compares as
	 * dates, type 1 as numbers, anything else as strings.
	 */
	class Comparator implements java.util.Comparator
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

			// must create a formatter with our current locale to compare dates correctly
			m_dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);
		}

		/**
		   Compares two rows on the configured column, as dates, numbers or strings
		   depending on the column type.

		   @param o1 First element to compare
		   @param o2 Second element to compare
		   @return Negative, zero or positive depending on the order of the rows
		 */
		public int compare(Object o1, Object o2)
		{
			//Typecast the objects to arrays of string
			 String[] row1 = (String[])o1;
			 String[] row2 = (String[])o2;
			//Get the value to be compared from the array
			String value1 = row1[m_columnIndex];
			String value2 = row2[m_columnIndex];

			// Both values missing, treat them as equal
			if (value1 == null && value2 == null)
				return 0;

			// Both values present
			if (value1 != null && value2 != null)
			{
				// Date column
				if (m_compType == 2)
				{
					Date date1 = null;
					Date date2 = null;
					try
					{
						date1 = m_dateFormatter.parse(value1);
					}
					catch (ParseException pe)
					{
						// Unparsable dates are ordered as missing values below.
					}
					try
					{
						date2 = m_dateFormatter.parse(value2);
					}
					catch (ParseException pe)
					{
						// Unparsable dates are ordered as missing values below.
					}
					// When a date does not parse, the pair is ordered by which side is null; if
					// both fail, they are treated as equal.
					if (null == date1 && null == date2)
						return 0;
					if (m_ascending)
					{
						if (null != date1 && null != date2)
							return date1.compareTo(date2);
						else
							return (null == date1 ? -1 : 1);
					}
					else
					{
						if (null != date2 && null != date1)
							return date2.compareTo(date1);
						else
							return (null == date2 ? -1 : 1);
					}
				}
				//Handle numbers separately
				if (m_compType == 1)
				{
					BigDecimal n1 = null;
					BigDecimal n2 = null;
					try
					{
						//Create java objects of the two numbers
						n1 = new BigDecimal(value1.trim());
						n2 = new BigDecimal(value2.trim());
					}
					catch (NumberFormatException nfe)
					{
						// The values were not numbers; they are ordered as missing values below
						CompareWizUtils.logException(s_log, nfe);
					}
					//if the sort is ascending, send o1 and o2 properly.
					if (m_ascending)
					{
						// BigDecimal compares by value, so "1.0" and "1.00" are equal.
						if (null != n1 && null != n2)
							return (n1.compareTo(n2));
						else
							return (null == n1 ? -1 : 1);
					}
					else
					{
						if (null != n2 && null != n1)
							return (n2.compareTo(n1));
						else
							return (null == n2 ? -1 : 1);
					}
				}
				//Any other column type is compared as strings.
				if (m_ascending)
					return value1.compareTo(value2);
				else
					return value2.compareTo(value1);
			}
			// Exactly one of the values is missing
			else
			{
				// A missing value is ordered first
				if (m_ascending)
					return (null == value1 ? -1 : 1);
				else
					return (null == value2 ? -1 : 1);
			}
		}
	}

	/**
	 * Leaves m_rows null, so updateRows must run before getRowCount, getDataAt or sort are used.
	 */
	public ComparisonConfigResult(CompareConfigBaseWizInfo wizInfo, PageInfo pageInfo)
	{
		request = pageInfo.getServletRequest();
		this.setLocale(NLSUtil.getClientLocale(request));
		m_wizInfo = wizInfo;
		m_bundle = NLSUtil.getBundle(SavedConfigMsg.class.getName(),
					                   request);
		m_columnNames = initColumnNames();
		m_columnTypes = initColumnTypes();
		// Column arrays are sized from m_columnCount, which is 7 at this point, so all seven
		// columns get entries.
		m_sortingStatus = m_savedSortingStatus = initSortingStatus();

		//Initialize the rows

		m_rows = new ArrayList();
		// Rows stay null until updateRows fills them from the wizard info.
		m_rows = null;
	}


	/**
	 * Method that makes the call to getRows to get the Comparison Config records.
	 * @param pageInfo Contains the servletRequest Object and other pageinfo.
	 */
	public void updateRows(PageInfo pageInfo)
	{
		request = pageInfo.getServletRequest();
		this.setLocale(NLSUtil.getClientLocale(request));
		// Rows are always built with all columns, so the GUID stays at MAX_COLUMN_INDEX even
		// while the remove column is hidden.
		m_rows = getRows(MAX_COLUMN_INDEX,pageInfo);
	}

	/**
	 * Re-enable the sorting button.
	 *
	 */
	public void enableSortingAndRemoveColumn()
	{
		m_sortingStatus = m_savedSortingStatus;
		// Restores all seven columns and the saved sort status.
		m_columnCount = MAX_COLUMN_INDEX;
	}

	/**
	 * Disable the sorting button
	 *
	 */
	public void disableSortingAndRemoveColumn()
	{
		if (m_disabledSortingStatus !=null)
		{
			// This local array shadows the field, and the block runs only when the field is
			// already non-null, so the field itself never changes here.
			int[] m_disabledSortingStatus = new int[m_columnCount];
			m_disabledSortingStatus[COLLECTED_TIME_COLUMN] = 0;
			m_disabledSortingStatus[NAME_COLUMN] = 0;
			m_disabledSortingStatus[TYPE_COLUMN] = 0;
			m_disabledSortingStatus[SAVED_TIME_COLUMN] = 0;
			m_disabledSortingStatus[DESC_COLUMN] = 0;
			m_disabledSortingStatus[OWNER_COLUMN] = 0;
			m_disabledSortingStatus[REMOVE_COLUMN] = 0;
		}
		m_sortingStatus = m_disabledSortingStatus;
		// Hides the remove column by reporting six columns; the arrays keep all seven entries.
		m_columnCount = MAX_COLUMN_INDEX-1;
	}

	/**
	 * Decides how many rows available.
	 * @return Number or rows in the table.
	 */
	public int getRowCount()
	{
		// Throws if updateRows has not run yet.
		return m_rows.size();
	}

	/**
	 * returns the number of column in the table.
	 * @return the numbers of column
	 */
	public int getColumnCount()
	{
		return m_columnCount;
	}

	/**
	 * Returns the column names
	 * @return an array containing the names of all the columns in the table.
	 */
	public String[] getColumnNames()
	{
		return m_columnNames;
	}

	/**
	 * returns type of object for the column of interest
	 * @return the enumeration type of object that the given column contains
	 */
	public int getColumnType(int columnIndex)
	{
		return m_columnTypes[columnIndex];
	}

	/**
	 * @returns the sorting status of the column, 0 (not sortable) if no status is set
	 */
	public int getColumnSortingStatus(int columnIndex)
	{
		if (m_sortingStatus == null || m_sortingStatus.length == 0)
			return 0;
		else
			return m_sortingStatus[columnIndex];
	}

	/**
	 * Gets the particular table data at the object and row index.
	 * @param the row index.
	 * @param the column index.
	 */
	public Object getDataAt(int rowIndex, int columnIndex)
	{
		String result = null;
		//get the internationalized message only when it is accessed (speedup the page)
		if (null == S_NOT_AVAILABLE)
			S_NOT_AVAILABLE = getString("MSG_NOT_AVAILABLE");

		// Out-of-range row or column indexes return null instead of throwing.
		if(rowIndex < m_rows.size())
		{
			String []row = (String []) m_rows.get(rowIndex);
			if (row != null && columnIndex < row.length)
			{
				result = row[columnIndex];
				// Empty and null cells show the localized not-available text.
				if (result == null || result.length() == 0)
					result = S_NOT_AVAILABLE;
			}
		}
		return result;
	}

	/**
	 * Retrieve the text key for a row.
	 * @param The row of the configuration record
	 * @return Returns the Text Key.
	 *
	 */
	public String getTextKey(int rowIndex)
	{
		return getTextKey((String [])m_rows.get(rowIndex));
	}

	/**
	 * Gets the text Key from a record
	 * @param a row Record
	 * @return Text Key
	 */
	private String getTextKey(String []record)
	{
		// The key is read at index 7, so the row must have been built with all seven columns
		// visible.
		return record[MAX_COLUMN_INDEX];
	}

	/**
	 * Initialise the columns
	 * @return NameList of columns.
	 */
	private String[] initColumnNames()
	{
		String columnNames[] = new String[m_columnCount];
		columnNames[COLLECTED_TIME_COLUMN] = getString("LBL_COLLECTED_TIME");
		columnNames[NAME_COLUMN]  = getString("LBL_NAME");
		columnNames[TYPE_COLUMN] = getString("LBL_TYPE");
		columnNames[SAVED_TIME_COLUMN] = getString("LBL_SAVED_TIME");
		columnNames[DESC_COLUMN] = getString("LBL_DESC");
		columnNames[OWNER_COLUMN] = getString("LBL_OWNER");
		columnNames[REMOVE_COLUMN] = getString("LBL_REMOVE");
		return columnNames;
	}

	/*
	  Initialise the column types
	*/
	private int[] initColumnTypes()
	{
		int columnTypes[] = new int[m_columnCount];
		columnTypes[COLLECTED_TIME_COLUMN] = 0;
		columnTypes[NAME_COLUMN] = 0;
		columnTypes[TYPE_COLUMN] = 0;
		columnTypes[SAVED_TIME_COLUMN] = 2;
		columnTypes[DESC_COLUMN] = 0;
		columnTypes[OWNER_COLUMN] = 0;
		// Type 102 is not 1 or 2, so the comparator treats this column as strings.
		columnTypes[REMOVE_COLUMN] = 102;
		return columnTypes;
	}

	/**
	 * Initailize the sorting status for the columns.
	 * @return an array of codes describing each columns sorting state.  If the
	 * code is 0, no sorting is allowed.
	 */
	private int[] initSortingStatus()
	{
		int sortingStatus[] = new int[m_columnCount];
		sortingStatus[COLLECTED_TIME_COLUMN] = 1;
		sortingStatus[NAME_COLUMN] = 1;
		sortingStatus[TYPE_COLUMN] = 1;
		// The saved-time column starts marked as sorted ascending (2); every other sortable column
		// starts as unsorted (1).
		sortingStatus[SAVED_TIME_COLUMN] = 2;
		sortingStatus[DESC_COLUMN] = 1;
		sortingStatus[OWNER_COLUMN] = 1;
		// Status 0 means the column cannot be sorted; setSortState never changes it.
		sortingStatus[REMOVE_COLUMN] = 0;
		return sortingStatus;
	}


	/**
	 * Gets all the Comparison ConfigName Records to be displayed in the table.
	 * @param num The number of columns in the table.
	 * @param pageInfo
	 * @return A table of Strings containing row info.
	 */
	private List getRows(int num, PageInfo pageInfo)
	{
		List rows = new ArrayList();

		String configGuid = null;
		String displayTargetName = null;
		String displayTargetType = null;
		String targetName = null;
		String targetType = null;
		String description = null;
		String owner = null;
		String collectedTime = null;
		String savedTime = null;
                HashMap compConfigs = m_wizInfo.getComparisonConfigs();
 		// Row order follows the HashMap's iteration order, so it is not stable before a sort.
 		ConfigurationInfo[] configArr = (ConfigurationInfo[]) (compConfigs.values().toArray(new ConfigurationInfo[0]));

		if (null == S_ERROR)
			S_ERROR = getString("MSG_ERROR");

		if (null == S_WARNING)
			S_WARNING = getString("MSG_WARNING");

			// num is the visible column count; the loop runs up to num inclusive so the slot after
			// the last visible column is filled. With num 7 that slot is index 7 and holds the
			// GUID.
			for (int i = 0; i < configArr.length; i++)
			{
				// one extra slot holds the config GUID used as the row key
				String []row = new String[num+1];
				 configGuid = configArr[i].getConfigGuid();
				 displayTargetName = configArr[i].getDisplayTargetName();
				 displayTargetType = configArr[i].getDisplayTargetType();
				 description = configArr[i].getDescription();
				 owner = configArr[i].getOwner();
				 collectedTime = configArr[i].getCollected(pageInfo);
				 savedTime = configArr[i].getSavedToRepos();
				for( int j = 0; j <= num; j++)
				{
					switch(j)
					{
						case COLLECTED_TIME_COLUMN:
							if(collectedTime == null)
								row[j] = "N/A";
							else
								row[j] = collectedTime;
							break;

						case NAME_COLUMN:
							row[j] = displayTargetName;
							break;

						case TYPE_COLUMN:
							row[j] = displayTargetType;
							break;

						case SAVED_TIME_COLUMN:
							if(savedTime == null)
								row[j] = "N/A";
							else
								row[j] = savedTime;
							break;

						// Descriptions over 40 characters are cut to 37 plus "...", giving exactly
						// 40. An empty description ends up as the empty string, because the second
						// check overwrites "N/A".
						case DESC_COLUMN:
							if (description == null || description.length() == 0)
								row[j] = "N/A";
							 if(description != null && description.length() > MAX_MSG_SIZE)
								 row[j] = description.substring(0,MAX_MSG_SIZE-3)+"..." ;
							 else row[j] = description;
							 break;

						case OWNER_COLUMN:
							if (owner == null || owner.length() == 0)
								row[j] = "N/A";
							else
							    row[j] = owner;
							break;

							case REMOVE_COLUMN:
							row[j] = "";
							break;

						case MAX_COLUMN_INDEX:
							row[j] = configGuid;
							break;

					}
				}
				rows.add(row);
			}
		return rows;
	}

	/**
	 * Gets internationalized string from the properties file
	 * @param MsgID ID of the message from the corresponding properties file.
	 * @return Internationalized string corresponding to the key.
	 */
	public String getString(String MsgID)
	{
		// Throws MissingResourceException when the key is absent from the bundle.
		return(getBundle().getString(MsgID));
	}

	/**
	 * Returns the SavedConfigMsg bundle loaded for the request
	 * @return The SavedConfigMsg Bundle
	 */
	private ResourceBundle getBundle()
	{
		return m_bundle;
	}

	/**
	 * Takes care of sorting the column values.
	 * @param columnIndex Column to be sorted
	 * @param ascending Flag to find out if ascending or descending.
	 */
	public void sort(int columnIndex, boolean ascending)
	{
		// sort called on the column sorted last
		if(columnIndex == this.m_sortedColumnIndex)
		{
			// a different direction than the last sort is ignored;
			// the same direction reverses the rows and flips the state
			if(this.m_sortedColumnAscending != ascending)
			{
				// A repeated request in the other direction is ignored and leaves the sort state
				// unchanged.
				return;
			}
			else
			{
				// A repeat in the same direction reverses the rows and records the opposite
				// direction.
				Collections.reverse(m_rows);
				ascending = !m_sortedColumnAscending;
			}
		}
		else // sort the data...
		{
			this.m_comparator.setVals(m_columnTypes[columnIndex],
					columnIndex, ascending, getLocale());
			// Collections.sort is stable, so rows that compare equal keep their relative order.
			Collections.sort(m_rows,this.m_comparator);
		}
		setSortState(columnIndex, ascending);
	}

	/**
	 * Method to set the Ascending or descending state of the
	 * column
	 */
	public void setSortState(int columnIndex, boolean ascending)
	{
		// set data for next sort call
		m_sortedColumnIndex = columnIndex;
		m_sortedColumnAscending = ascending;

		// set sortability state so correct arrows will show up...
		for(int i = 0; i < this.m_sortingStatus.length; i++)
		{
			// skip all non-sortable columns...
			if(0 == this.m_sortingStatus[i])
				continue;
			// set all columns that are sortable to the unsorted state
			this.m_sortingStatus[i] = 1;
		}
		// mark the sorted column with its direction
		if(0 != this.m_sortingStatus[columnIndex])
		{
			// Status 2 marks ascending and 3 marks descending.
			this.m_sortingStatus[columnIndex] = ascending
								? 2
								: 3;
		}

	}
}
