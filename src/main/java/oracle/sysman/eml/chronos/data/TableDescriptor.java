package oracle.sysman.eml.chronos.data;

import java.util.Locale;

/**
 * Abstraction of details of table render: table decoration, columns, data
 *
 */
public class TableDescriptor {
	/**
	 * 
	 * @return array of rows of table data
	 */
	public Object[][] getData() {
		// The base descriptor has no rows; subclasses override this to supply them.
		return null;
	}

	/**
	 * 
	 * @return types of data in each table column
	 */
	public int[] getColTypes() {
		// One column type, matching the single label that getColLabels returns.
		return new int[] { 1 };
	}

	/**
	 * 
	 * @return  labels of columns
	 */
	public String[] getColLabels() {
		return new String[] { "SAMPLE" };
	}

	/**
	 * 
	 * @return  width of columns
	 */
	public String[] getColWidths() {
		return null;
	}

	/**
	 * 
	 * @return default sorting column index
	 */
	public int getDefaultSortingIdx() {
		// Index into the column arrays, so 0 means the first column.
		return 0;
	}

	/**
	 * 
	 * @return default sorting direction
	 */
	public boolean isAscendSort() {
		return true;
	}
	/**
	 * It is possible to disable wrapping on table columns. If you need to
	 * prevent wrapping make subclass overload this routine.
	 * If it returns null or empty no wrapping is applied.
	 * If table width does not occupy the entire page you may want to return
	 * array with all values set to true.
	 *
	 * @return index array of columns to be wrapped
	 */
	public Boolean[] getColumnWrapping() {
		return null;
	}

	/**
	 * 
	 * @return true to tell table to display all data on the same page.
	 */
	public boolean showAll() {
		return true;
	}

	/**
	 * The width is returned as a CSS-style string, for example "80%".
	 */
	public String getWidth() {
		return "80%";
	}

	public int getBlockSize() {
		return 25;
	}

	public String getTableID() {
		return "DEFAULT";
	}

	public String getContextPath() {
		return "none";
	}

	public Locale getLocale() {
		return Locale.getDefault();
	}

	public String getAlternateText() {
		return null;
	}

	public String getTableHeader() {
		return null;
	}

	/**
	 * 
	 * @return defines which columns are initially hidden
	 */
	public boolean[] getShowHideCols() {
		return null;
	}
	
	/**
	 * @return summary - the alternative text to describe table data
	 */
	public String getSummaryText() {
		return null;
	}

	public boolean getShowSortableHeader() {
		return true;
	}
}
