/*
 * Wraps a list of Object[] rows in a sortable, paged table model and turns each cell into display
 * text on request. initialize sets column types, comparators, block size and the alias maps, then
 * initData loads the rows. During rendering, selectValue resolves a column or sort alias for the
 * current row, and formatData turns the raw value into text. selectValue stores the rendering
 * context that formatData later uses for hyphenation, so text formatted before any selectValue
 * call is not hyphenated. Date columns need setLocale to have run first, because that is where
 * m_dateFormat is built.
 */
package oracle.sysman.eml.ecm.generic;

import java.text.DateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.eml.ecm.util.Hyphenate;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorComparable;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class BaseTableDataSource extends UIXDataSource implements JspConstants {

	protected static Category s_log =
        Category.getInstance(BaseTableDataSource.class);

    // Format used to show date columns
    protected DateFormat m_dateFormat = null;
    
    // map (col alias) => (col index)
    private HashMap m_colIndexMap = null;
    
    /**
     * Maps sort aliases (ending in S_SORT_SUFFIX) to Integer column indexes; may be null, in which
     * case sort aliases fall through to the superclass.
     */
    private HashMap m_sortIndexMap = null;

    /**
     * The last context passed to selectValue; formatData only hyphenates when this is non-null.
     */
    private RenderingContext m_context = null;
    
    public static final String S_COL_SUFFIX = "_ecm_col";
    public static final String S_SORT_SUFFIX = "_ecm_sort";
    public static final int S_MAX_STRLEN = 5000;


    public BaseTableDataSource(int numCols) {
        super(numCols);
    }

    public BaseTableDataSource(int[] colTypes, HashMap colIndexMap, 
                               HashMap sortIndexMap, int blockSize) {
        // Passes null rows and null rendered flags, so the data source starts empty and its sort
        // status is left for a later initData call.
        this(null, colTypes, colIndexMap, sortIndexMap, null, blockSize);        
    }

    public BaseTableDataSource(List rows, int[] colTypes, HashMap colIndexMap, 
                               HashMap sortIndexMap, boolean[] rendered, 
                               int blockSize) {
        super(colTypes.length);
        initialize(rows, colTypes, colIndexMap, sortIndexMap, rendered, 
                   blockSize);
    }
    
    public void initialize(List rows, int[] colTypes, HashMap colIndexMap, 
                           HashMap sortIndexMap, boolean[] rendered, 
                           int blockSize) {
        // The column types must be set before any cell is formatted, because formatData indexes
        // m_colTypes by column; the column count itself comes from the superclass constructor.
        m_colTypes = colTypes;
        setColumnComparators();
        setBlockSize(blockSize);
        m_colIndexMap = colIndexMap;
        m_sortIndexMap = sortIndexMap;        
        initData(rows, rendered);        
    }

    public void initData(List rows, boolean[] rendered) {
        // Clearing first lets initData be called again to replace the data instead of appending to
        // it; null or empty input leaves the table empty and its sort status unchanged.
        removeAllRows();
        int numRows = (rows == null ? 0 : rows.size());
        if (numRows == 0) return;
        initializeColumnSortStatus(rendered);
        addRows(rows.size());
        Object[] row = (Object[])rows.get(0);
        // Only the first row's length is used to cap the column count, e.g. 6 columns in the model
        // but 4 values in the first row copies just columns 0 to 3 of every row.
        int numCols = Math.min(getNumCols(), row.length);
        for (int rowIdx=0; rowIdx < numRows; rowIdx++) {
            row = (Object[])rows.get(rowIdx);
            for (int colIdx=0; colIdx < numCols; colIdx++) {
                // Null cells are not written, so they stay unset in the model.
                if (row[colIdx] != null)
                    setDataAt(rowIdx,colIdx,row[colIdx]);
            }
        }
    }
    
    /* set comparators for each column for doing sort */
    protected void setColumnComparators() {
        int numCols = getNumCols();
        
        // set comparators for all columns
        for(int columnIndex = 0; columnIndex < numCols; columnIndex++) {            
            // Each column is sorted by comparing its values as Comparable objects, so every value
            // in a column must be mutually comparable.
            setComparator(columnIndex, new UIXDataSourceComparatorComparable(columnIndex));
        }
    }

    protected void initializeColumnSortStatus(boolean[] rendered) {
        int numCols = getNumCols();
        
        for(int i = 0; i < numCols; i++) {
            // Every column starts with sorting status 1; a rendered array, when given, must have
            // at least getNumCols entries.
            setColumnSortingStatus(i, 1);
            if (rendered != null)
                setColumnRendered(i, rendered[i]);
        }
    }

    public Object selectValue(RenderingContext context, Object select) {
        Object retVal = null;
        m_context = context;
        try {
            String selectStr = (String)select;
            // A column alias that has no index in m_colIndexMap is treated as extra data passed
            // from a parent table, which is null unless a subclass overrides getExtraData.
            if (selectStr.endsWith(S_COL_SUFFIX)) {
                Integer colNumObj = (Integer)m_colIndexMap.get(select);
                if (colNumObj != null) {
                    retVal = getFormatDataAt(m_rowIndex,colNumObj.intValue());
                }
                else {
                    retVal = getExtraData(m_rowIndex,selectStr);
                }
            }
            else if (retVal == null && m_sortIndexMap!=null  
                     && selectStr.endsWith(S_SORT_SUFFIX)) {
                Integer colNumObj = (Integer)m_sortIndexMap.get(select);
                if (colNumObj != null) {
                    int colNum = colNumObj.intValue();
                    // Returns at once, so a sort alias never reaches super.selectValue, even when
                    // the status string is null.
                    return getColumnSortingStatusString(colNum);
                }
            }
            if (retVal == null)
                retVal = super.selectValue(context,select);
        }
        catch (Exception e) {
            // Any failure, including a select that is not a String, is shown in the cell as the
            // exception text rather than thrown into the renderer.
            retVal = e.toString();
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error("Error getting data for " + select, e);
        }
        return retVal;
    }

    // Formats data in the current column of data at the current row
    public  Object getFormatDataAt(int rowIndex,int columnIndex) {
        Object data = getDataAt(rowIndex, columnIndex);
        return formatData(m_colTypes[columnIndex], data);
    }
    
    
    public String formatData(int colType, Object data) {
        if (data == null)   return null;
        String retVal   = null;
        try {            
            // Types 6 and 1 use the float format and type 5 the long format; each of these expects
            // the cell to hold a Double, and anything else ends in the catch below.
            if (colType == 6 || colType == 1) {
                retVal = m_floatFormat.format(((Double)data).doubleValue());
            }
            else if (colType == 5) {
                retVal = m_longFormat.format(((Double)data).doubleValue());
            }
            else if (colType == 2) {
                retVal = m_dateFormat.format(data);
            }
            else {
                String strData = data.toString();
                if (strData.length() > S_MAX_STRLEN) { //for long strings in table, cut off end
                	 
                	String[] args = new String[1];
                    args[0] = strData.substring(0, S_MAX_STRLEN);            		
                    // Text longer than 5000 characters is cut to its first 5000 and placed as the
                    // single argument of message 28 from the SDKUIMsg bundle.
                    strData = Util.formatString(m_locale, SDKUIMsg.class.getName(), 
                            "28", args);                	
                }
                if (m_context != null) {
                	retVal = Hyphenate.hyphenate(m_context, strData);
                } else {
                	retVal = strData;
                }
            }
        }
        catch (Exception e) {
            if (s_log.isEnabledFor(Priority.ERROR))
                s_log.error("Error processing value " + data, e);
            // The cell shows the exception text followed by the raw value, so a bad value stays
            // visible instead of blanking the cell.
            retVal = e.toString() + " " + data;
        }            
        return retVal;
    }

    public void setLocale(Locale locale) {
        // only do it when the locale has been changed
        if(m_locale != null && m_locale.equals(locale)) {
            return;
        }
        super.setLocale(locale);
        m_locale = locale;
        m_dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, 
                                                      DateFormat.MEDIUM,
                                                      locale);
    }

    /**
     * Override sort to handle special case of rendered status of columns 
     * 
     **/    
    public void sort(int visibleColumnIndex, boolean ascending) {
        // Converts an index counted over rendered columns into an index over all columns. For
        // rendered flags [true, false, true, true] and visible index 1, the loop passes column 0
        // and then skips hidden column 1, giving true index 2.
        int trueColumnIndex = visibleColumnIndex;
        int allColIndex = 0;
        for (int i=0; i<visibleColumnIndex; i++) {
           while (!isColumnRendered(allColIndex)) {
               trueColumnIndex++;
               allColIndex++;
           }
           allColIndex++;
        }
        while (!isColumnRendered(allColIndex)) {
            trueColumnIndex++;
            allColIndex++;
        }
        super.sort(trueColumnIndex, ascending);
        // When hidden columns shifted the index, the visible slot is reset to 1 and the true
        // column gets 2 for ascending or 3 for descending.
        if (visibleColumnIndex != trueColumnIndex) {
            setColumnSortingStatus(visibleColumnIndex, 1);
            setColumnSortingStatus(trueColumnIndex, 
                         ascending ? 2 : 3);
        }
    }

    /**
     * Provides for the transmission of other information for from a parent
     * table to a child table
     */
    public Object getExtraData(int rowNum, String key) {
        return null;
    }
}
