package oracle.sysman.eml.ecm.util.table;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.PagedDataObjectList;

/**
 * DataSource for data to be rendered in Cabo UIXTable.
 *
 */
public class UIXDataSource implements DataSet {
    // sortable column status
    private final static String S_SORT_STATUS_NO   = "no";
    private final static String S_SORT_STATUS_YES  = "yes"; 
    private final static String S_SORT_STATUS_ASC  = "ascending";
    /**
     * Sort status codes map to these strings in getColumnSortingStatusString: 0 is "no", 1 "yes",
     * 2 "ascending", 3 "descending"; any other code yields null.
     */
    private final static String S_SORT_STATUS_DESC = "descending";
    
    // block sizes
    public final static int S_BLOCK_SIZE_INT = 10;
    public final static int S_BLOCK_SIZE_25 = 25;
    
    // DataSource column types
    public final static int TYPE_TEXT = 0;
    public final static int TYPE_FLOAT = 1;
    public final static int TYPE_DATE = 2;
    public final static int TYPE_BOOLEAN = 3; 
    public final static int TYPE_ENUM = 4;
    public final static int TYPE_LONG = 5;
    public final static int TYPE_DOUBLE = 6;
    
    // Keys used to distinguish between selectValue calls
    public final static String S_START_INDEX_ATTR = "startIndex";
    public final static String S_ROW_DATA_ATTR = "rowData";
    public final static String S_NUM_ROWS_ATTR = "numRows";
    public final static String S_BLOCK_SIZE_ATTR = "blockSize";
    public final static String S_SELECT_ATTR = "select";
    
    private final static int S_INITIAL_ROW_COUNT = 50;

    // protected for subclasses
    protected int[] m_colTypes = null;
    protected ArrayList m_rows = new ArrayList(S_INITIAL_ROW_COUNT);
    // number of rows, kept as an Integer object
    private Integer m_rowCountInteger = new Integer(0); 
    
    protected UIXDataSourceColumn[] m_columns = null;
    protected int m_rowIndex = 0;

    // 1-based
    private int m_startIndex = 1;
    
    // default block size value
    private int m_blockSize = S_BLOCK_SIZE_INT;
    
    // default value for block size
    private Integer m_blockSizeInteger = new Integer(S_BLOCK_SIZE_INT);
    
    private boolean m_showAll = false;
    protected Locale m_locale = null;
    protected NumberFormat m_floatFormat = null;
    protected NumberFormat m_longFormat = null;

    // default values
    private Vector m_selectedIndexes = new Vector();
	private Vector m_selectedValues = new Vector();

    /**
     * Constructor
     */
    public UIXDataSource() {
    }
 
    public UIXDataSource(int numCols) {
      initialize(numCols);
    }
    
    /**
     * Sets column types before initialize so setColumnComparators can read m_colTypes; the array
     * is kept, not copied.
     */
    public UIXDataSource(int[] colTypes) {
        m_colTypes = colTypes;
        initialize(colTypes.length);
        setColumnComparators();
    }

    /**
     * Implements DataSet.getItem method 
     * 
     * @param index Index of the given row 
     * @return DataObject reference to this class
     */
    public DataObject getItem(int index) {
        // Records the row being rendered and returns this same object for every row, so
        // selectValue must run before the next getItem call.
        m_rowIndex = index;
        return this;
    }

    public boolean isShowAll() 
    {
    	return m_showAll;
    }
        	
    public void setShowAll(boolean showAll) 
    {
    	m_showAll = showAll;
    }
    

    /**
     * Required by UIXTable DataObject interface.  Returns attribute specified by
     * the given key for the given row, e.g. the selected status of the current row.
     * 
     * @param context  The rendering context
     * @param item Hash key used for retrieving data from UIXDataSource
     *
     * @return an object value
     */
    public Object selectValue(RenderingContext context, Object item) {     
        Object retVal = null;
        // Selection status comes from the row most recently set by getItem.
        if (item.equals(S_SELECT_ATTR)) {
            UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(getRowIndex());
        	retVal = row.getSelected();
        } else if (item.equals(S_START_INDEX_ATTR)) {
            retVal = new Integer(getStartIndex());
        } else if (item.equals(S_ROW_DATA_ATTR)) {
            retVal = getRowData();
        } else if (item.equals(S_NUM_ROWS_ATTR)) {
            retVal = getRowCountInteger(); 
        } else if (item.equals(S_BLOCK_SIZE_ATTR)) {
            retVal = getBlockSizeInteger();
        }
		return retVal;		
    }
    
    /**
     * Implements the DataSet.getLength method 
     * 
     * @return Total number of rows in the DataSource
     */
    public int getLength() {
        return m_rows.size();
    }

    private void initialize(int numCols) {
      m_columns = new UIXDataSourceColumn[numCols];
      // The loop counter is an int, so any column count is covered.
      for (int i = 0; i < numCols; i++) {
          m_columns[i] = new UIXDataSourceColumn();
      }
    }
    
    /**
     * Sets sort comparator for a column
     * 
     * @param columnIndex  0-based column index
     * @param comparator  Comparator instance
     */
    protected void setComparator(int columnIndex, Comparator comparator) {
        m_columns[columnIndex].setComparator(comparator);
    }
    
    
    /**
     * Sets sort status for a column
     * 
     * @param columnIndex  0-based column index
     * @param sortingStatus  
     */
    protected void setColumnSortingStatus(int columnIndex, int sortingStatus) 
    {    	  	    	
    	m_columns[columnIndex].setSortingStatus(sortingStatus);
    }    
    
    protected int getColumnSortingStatus(int columnIndex) 
    {      	
    	return m_columns[columnIndex].getSortingStatus();
    }        
    
    public String getColumnSortingStatusString(int columnIndex) 
    {
        int colSortingStatus = getColumnSortingStatus(columnIndex);
        if (colSortingStatus == 0)
            return S_SORT_STATUS_NO;
        else if (colSortingStatus == 1) 
        	return S_SORT_STATUS_YES;
	    else if (colSortingStatus == 2) 
			return S_SORT_STATUS_ASC;
		else if (colSortingStatus == 3) 
		    return S_SORT_STATUS_DESC;     
		else
			return null;
    }          
    
    public void resetStartIndex() {
    	m_startIndex = 1;
    }
    
    protected void reset() {
       m_rows = new ArrayList(S_INITIAL_ROW_COUNT);
       m_startIndex = 1;
       m_rowCountInteger = new Integer(0);
    }

    public void setDataAt(int rowIndex, int columnIndex, Object data) {
        // Only the upper bound is checked; a negative rowIndex fails inside ArrayList.get.
        if (rowIndex >= m_rows.size()) {
           	throw new RuntimeException("UIXDataSource setDataAt: rowIndex out of bounds, rowIndex is: " + rowIndex + " size is: " + m_rows.size());      	
        }

        UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(rowIndex);
        UIXDataSourceCell cells[] = (UIXDataSourceCell[])row.getCells();
        cells[columnIndex].setData(data);
    }    

    /**
     * Gets data at a row and column
     * 
     * @param rowIndex 0-based row index
     * @param columnIndex 0-based column index
     */
    public Object getDataAt(int rowIndex, int columnIndex) {
      UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(rowIndex);
      UIXDataSourceCell cells[] = (UIXDataSourceCell[])row.getCells();
      return cells[columnIndex].getData();
    }

    /**
     * Gets  formatted data at a row and column.  For locale sensitive data e.g. numbers
     * 
     * @param rowIndex 0-based row index
     * @param columnIndex 0-based column index
     */
    public Object getFormatDataAt(int rowIndex, int columnIndex) {
        // Needs setLocale first for numeric columns, and the int[] constructor for m_colTypes;
        // otherwise the formatter or type lookup is null.
        Object data = getDataAt(rowIndex, columnIndex);        
        if (data != null) {
            if ((m_colTypes[columnIndex] == TYPE_DOUBLE) || 
                (m_colTypes[columnIndex] == TYPE_FLOAT)) {
                    data = m_floatFormat.format(data);
            }
            else if (m_colTypes[columnIndex] == TYPE_LONG) {
                data = m_longFormat.format(data);
            }
        }
        return data;
    }

    
    protected void setReadOnly(int rowIndex, int columnIndex, boolean bReadOnly) {
        UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(rowIndex);
        UIXDataSourceCell cells[] = (UIXDataSourceCell[])row.getCells();
        cells[columnIndex].setReadOnly(bReadOnly);
    }
    
    protected boolean isReadOnly(int rowIndex, int columnIndex) {
        UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(rowIndex);
        UIXDataSourceCell cells[] = (UIXDataSourceCell[])row.getCells();
        return cells[columnIndex].getReadOnly();
    }

    /**
     * Sorts data
     * 
     * @param columnIndex Sort key column index
     * @param ascending Sort ascending?
     */
    public void sort(int columnIndex, boolean ascending) {
        Comparator comparator = m_columns[columnIndex].getComparator();
        
        if (comparator == null) {
            throw new RuntimeException("UIXDataSource sort: No comparator set for column index " + columnIndex);
        }
        
        // update comparator with sort order
        ((UIXDataSourceComparatorBase)comparator).setAscending(ascending);
        // The cast needs a UIXDataSourceComparatorBase comparator. Sorting reorders m_rows but
        // leaves m_selectedIndexes unchanged, so index-based selection may point at other rows.
        Collections.sort(m_rows, comparator);

        // update status for the columns: all sortable
        for (int i = 0; i < m_columns.length; i++) {
        	// Every column is reset to sortable (1), then only the sorted column gets 2 or 3.
        	m_columns[i].setSortingStatus(1);
        } 
        // set status for column that is being sorted – either ascending (2) or descending (3)
        m_columns[columnIndex].setSortingStatus(ascending ? 2 : 3);
        
    }

    protected void setColumnRendered(int columnIndex, boolean bRendered) {
        m_columns[columnIndex].setRendered(bRendered);
    }
    
    protected boolean isColumnRendered(int columnIndex) {
        return m_columns[columnIndex].getRendered();
    }

    protected PagedDataObjectList getRowData() {
      // In show-all mode the page spans every row; start index becomes 0-based. Example: block
      // size 10 and start 11 show rows 10 to 19.
      return new PagedDataObjectList(this, isShowAll() ? getLength() : m_blockSize, m_startIndex - 1);
    }

    public void setStartIndex(int startIndex) {
        m_startIndex = startIndex;
    }    

    public int getStartIndex() {
        return m_startIndex;
    }    
    
    /**
     * Gets the row index that the DataSource class is working on.
     * @return row index that the DataSource class is working on.  A 0-based Index.
     */
    protected int getRowIndex() {
        return m_rowIndex;
    }

    protected void setBlockSize(int blockSize) {
        m_blockSize = blockSize;
        m_blockSizeInteger = new Integer(blockSize);
    }
    
    /**
     * Indexes at or past the size are ignored silently; negative ones fail.
     */
    public void removeRow(int removeIndex) {
        if (removeIndex < m_rows.size()) {
            m_rows.remove(removeIndex);
            m_rowCountInteger = new Integer(m_rows.size());
        }
    }
    
    protected Integer getBlockSizeInteger() {
        return m_blockSizeInteger;
    }
    
    protected int getNumCols() {
        if (m_columns != null) {
            return m_columns.length;
        }
        else {
            return 0;
        }
    }
    
    
    /**
     * This method returns the Integer object wrapper around the number of rows
     * @return number of rows
     */
    protected Integer getRowCountInteger() {
        return m_rowCountInteger;
    }
    
    /**
     * This method sets the Integer object wrapper around the number of rows
     * @param num scalar number of rows
     */
    protected void setRowCountInteger(int num) {
        m_rowCountInteger = new Integer(num);
    }
    
    public void removeAllRows() {
        // Also resets m_rowCountInteger, so getRowCount reports zero.
        m_rows.clear();
        m_rowCountInteger = new Integer(0);
    }    
    
	/**
	 * This is method is different to getSelected() call for DataObject 
	 * 
	 * @param rowIndex absolute row index within the data source
	 * @return Boolean indicating select status
	 */    
	protected Boolean getSelectStatus(int rowIndex) {
		// Membership is checked by Integer equality against absolute row indexes.
		if (m_selectedIndexes.contains(new Integer(rowIndex))) return new Boolean(
				true);
		else return new Boolean(false);
	}

	public void resetSelectedIndexes() {
		m_selectedIndexes.clear();
	}

	/**
	 * Always returns absolute row index within the data source not the visible
	 * row index within the current block
	 */
	public Vector getSelectedIndexes() {
		return m_selectedIndexes;
	}

	public int getRowCount() {
		// Returns the cached count, not m_rows.size().
		return m_rowCountInteger == null ? 0 : m_rowCountInteger.intValue();
	}

    public Boolean getSelected(int rowIndex)
	{
		if (rowIndex >= m_rows.size())
		{
			throw new RuntimeException(
					"UIXDataSource setDataAt: rowIndex out of bounds, rowIndex is: " + rowIndex + " size is: " + m_rows.size());
		}

		UIXDataSourceRow row = (UIXDataSourceRow) m_rows.get(rowIndex);
		return row.getSelected();
	}

	public void setSelected(int[] selectedRows)
	{
		// First clears only the current page's rows, then marks the given page-relative rows.
		// Example: start 11 with selectedRows {0, 2} selects absolute rows 10 and 12.
		int numRows = getRowCount();
		int endVal = Math.min(m_blockSize + m_startIndex - 1, numRows);
		for (int i = m_startIndex - 1; i < endVal; i++)
		{
			UIXDataSourceRow row = (UIXDataSourceRow) m_rows.get(i);
			row.setSelected(Boolean.FALSE);
		}
		for (int i = 0; i < selectedRows.length; i++)
		{
			int selectedRow = selectedRows[i] + m_startIndex - 1;
			UIXDataSourceRow row = (UIXDataSourceRow) m_rows.get(selectedRow);
			row.setSelected(Boolean.TRUE);
		}
	}
	
    public void setSelected(int visibleRow)
	{
		// Clears every row, not just the page, then marks the one page-relative row, so exactly
		// one row stays selected.
		int numRows = getRowCount();
		if (numRows > 0)
		{
			for (int i = 0; i < numRows; i++)
			{
				UIXDataSourceRow row = (UIXDataSourceRow) m_rows.get(i);
				row.setSelected(Boolean.FALSE);
			}
			int selectedRow = visibleRow + m_startIndex - 1;
			UIXDataSourceRow row = (UIXDataSourceRow) m_rows.get(selectedRow);
			row.setSelected(Boolean.TRUE);
		}
	}
    
	protected int getBlockSize()
	{
		return m_blockSize;
	}	
	
    public int getColumnType(int columnIndex) {
        return m_colTypes[columnIndex];
    }
    
    /**
     * Types without a case, including TYPE_DATE and TYPE_FLOAT, fall back to string comparison.
     */
    private void setColumnComparators() {
        int numCols = getNumCols();
        for (int columnIndex = 0; columnIndex < numCols; columnIndex++) {
            int colType = getColumnType(columnIndex);
        
            // set column comparator for values of that column
            switch (colType) {
                case UIXDataSource.TYPE_LONG:  
                    setComparator(columnIndex, new UIXDataSourceComparatorLong(columnIndex));
                    break;
                case UIXDataSource.TYPE_DOUBLE:
                    setComparator(columnIndex, new UIXDataSourceComparatorDouble(columnIndex));
                    break;
                default:  
                    setComparator(columnIndex, new UIXDataSourceComparatorString(columnIndex));
                    break;
            }
        }
    }
    
    protected void setUrlAt(int rowIndex, int columnIndex, String url) {
        UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(rowIndex);
        UIXDataSourceCell[] cells = (UIXDataSourceCell[])row.getCells();
        cells[columnIndex].setUrl(url);
    }
    
    protected String getUrlAt(int rowIndex, int columnIndex) {
        UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(rowIndex);
        UIXDataSourceCell[] cells = (UIXDataSourceCell[])row.getCells();
        return cells[columnIndex].getUrl();
    }    

    protected void setImageAt(int rowIndex, int columnIndex, String image) {
        UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(rowIndex);
        UIXDataSourceCell[] cells = (UIXDataSourceCell[])row.getCells();
        cells[columnIndex].setImage(image);
    }
    
    protected String getImageAt(int rowIndex, int columnIndex) {
        UIXDataSourceRow row = (UIXDataSourceRow)m_rows.get(rowIndex);
        UIXDataSourceCell[] cells = (UIXDataSourceCell[])row.getCells();
        return cells[columnIndex].getImage();
    }      
    
    
    /**
     * Builds a cigar kind of image from up to four images
     * img0, img1, img2 and img3; img0 is always used.
     * 
     * @param imagesInfo
     * @return UINode
     */
    public UINode getCigarImage(Hashtable imagesInfo)
    {
    	FlowLayoutBean fl = new FlowLayoutBean();
    	ImageBean btImg = new ImageBean((String) imagesInfo.get("img0Src"));
    	btImg.setHeight((String) imagesInfo.get("img0Height"));
    	btImg.setWidth((String) imagesInfo.get("img0Width"));
    	fl.addIndexedChild(btImg);
    	if (imagesInfo.get("img1Src") != null)
    	{
    		ImageBean pgImg = new ImageBean((String) imagesInfo.get("img1Src"));
    		pgImg.setHeight((String) imagesInfo.get("img1Height"));
    		pgImg.setWidth((String) imagesInfo.get("img1Width"));
    		fl.addIndexedChild(pgImg);
    	}
    	if (imagesInfo.get("img2Src") != null)
    	{
    		ImageBean btImg1 = new ImageBean((String) imagesInfo
    				.get("img2Src"));
    		btImg1.setHeight((String) imagesInfo.get("img2Height"));
    		btImg1.setWidth((String) imagesInfo.get("img2Width"));
    		fl.addIndexedChild(btImg1);
    	}
    	if (imagesInfo.get("img3Src") != null)
    	{
    		ImageBean pgImg1 = new ImageBean((String) imagesInfo
    				.get("img3Src"));
    		pgImg1.setHeight((String) imagesInfo.get("img3Height"));
    		pgImg1.setWidth((String) imagesInfo.get("img3Width"));
    		fl.addIndexedChild(pgImg1);
    	}


    	ImageBean tImg = new ImageBean("/em/cabo/images/t.gif");
    	tImg.setHeight((String) imagesInfo.get("img0Height"));
    	tImg.setWidth("20");

    	return fl;

    }
    
    private UIXDataSourceRow createRow() {
      UIXDataSourceRow row = new UIXDataSourceRow(m_columns.length);
      return row;
    }
    
    /**
     * Used for restoring the selected indexes
     * @param Vector object containing the selected indexes
     */
    public void setSelectedIndexes(Vector v){
      // Stores a copy, so later changes to the caller's Vector do not affect this source; null
      // becomes empty.
      if(v == null)
        m_selectedIndexes = new Vector();
      else
        m_selectedIndexes = (Vector)v.clone();
    }
    
    /**
     * This method is used to restore the selected values of this composite table and also
     * used by addSelectedItem and removeSelectedItems as utility methods   
     */
    public void setSelectedItems(Vector v){
      // Null and empty both become a new empty Vector, stored as a copy.
      if(v == null || v.size() == 0)
        m_selectedValues = new Vector();
      else
        m_selectedValues = (Vector)v.clone();	
    }
    
    /**
     * Returns the key values of the selected items
     */
    public Vector getSelectedItems(){
      return m_selectedValues;	
    }  
    
    /**
     * Used to add a single item to the selected items of a composite table
     * @param item String item to be added as selected item
     */
    public void addSelectedItem(String item){
      // Null is ignored and duplicates are not added, so each item appears at most once.
      if(item != null){
        if(!m_selectedValues.contains(item))
          m_selectedValues.add(item);
      }
    }
    
    /**
     * Used to remove an item from the selected items list of a the table component
     * @param item String item to be removed from the list of selected items
     */
    public void removeSelectedItem(String item){
      if(m_selectedValues != null){
        if(m_selectedValues.contains(item))
          m_selectedValues.remove(item);
      }
    }     
        
    public void addRows(int howMany){
      for (int i = 0; i < howMany; i++) {
          m_rows.add(createRow());
      }
      int numRows = m_rows.size();
      m_rowCountInteger = new Integer(numRows); 
    }
    /**
     * Inserts blank rows starting at index and shifts later rows down; index must be within 0 to
     * size.
     */
    protected void addRows(int howMany, int index){ 
      for (int i  = 0; i < howMany; i++) {
          m_rows.add(index + i, createRow());
      }
      int numRows = m_rows.size();
      m_rowCountInteger = new Integer(numRows);
    }
    
    /*
     * Sets locale sensitive resources
     */
    public void setLocale(Locale locale) {
        // Skips rebuilding for the same locale, but m_locale is never assigned here, so formatters
        // are rebuilt on every call.
        if ((m_locale != null) && m_locale.equals(locale)) return;
        
        m_floatFormat = NumberFormat.getInstance(locale);
        // Floats always show two decimals, e.g. 1234.5 formats as 1,234.50 in an English locale.
        m_floatFormat.setMaximumFractionDigits(2);
        m_floatFormat.setMinimumFractionDigits(2);
        m_floatFormat.setGroupingUsed(true);
        
        m_longFormat = NumberFormat.getInstance(locale);
        // Longs show no fraction digits, with grouping.
        m_longFormat.setMaximumFractionDigits(0);
        m_longFormat.setGroupingUsed(true);
    }    
}
