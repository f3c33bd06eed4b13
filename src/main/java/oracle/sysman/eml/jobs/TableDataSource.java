package oracle.sysman.eml.jobs;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * 
 * This class is responsible for maintaining the start index and block size
 * for paging through the list of data and re-sorting
 */
public class TableDataSource
{
    private static final Category s_log = Category.getInstance(TableDataSource.class);
    
    /**
     * the name of the table
     */
    private String m_name;
    /**
     * the list of data to retrieve values from
     */
    private List m_tableData;
    /**
     * maps column names to comparator instances to use to sort that column
     */
    private Map m_comparators = new HashMap();
    /**
     * this is a legal value (between 1 and total rows)
     */
    private int m_rowIndex = 1;
    /**
     * store the column name that is sorted, & the state (ascending, descending)
     */
    private String m_sortedColumn;
    private String m_sortedColumnState;
    /**
     * the block size if we're not showing all the data
     */
    public static final int SMALL_BLOCK_SIZE = 10;
    public static final int LARGE_BLOCK_SIZE = 25;
    private int m_blockSize = LARGE_BLOCK_SIZE;
    /**
     * if true show all the data
     */
    private boolean m_showAll = false;
    /**
     * do we have more data than showing?
     */
    private boolean m_hasAllData = true;
    
    /**
     * @param name the action name suffix
     * @param data the data to show
     */
    public TableDataSource(String name, List data)
    {
        m_name = name;
        m_tableData = data;
    }
    
    /**
     * @param name the action name suffix
     * @param data the data to show
     * @param initialSortedColumn the state when we started
     * @param initialSortOrder either ascending or descending
     */
    public TableDataSource(String name, List data, String initialSortedColumn, String initialSortOrder)
    {
        m_name = name;
        m_tableData = data;
        m_sortedColumn = initialSortedColumn;
        m_sortedColumnState = initialSortOrder;
    }
    
    /**
     * @param blockSize the number of rows shown per page
     */
    public void setBlockSize(int blockSize)
    {
        m_blockSize = blockSize;
    }
    
    /**
     * @param val when true we have all data
     */
    public void setHasAllData(boolean val)
    {
        m_hasAllData = val;
    }
    
    /**
     * @return when true we have all data
     */
    public boolean hasAllData()
    {
        return m_hasAllData;
    }
    
    /**
     * @param columnName is the column we are sorting
     * @param comp this guy decides how to sort the column
     */
    public void setComparator(String columnName, Comparator comp)
    {
        m_comparators.put(columnName, comp);
    }

    /**
     * @param rowIndex sets the row index we last saw in the table
     */
    public void setRowIndex(int rowIndex)
    {            
        m_rowIndex = rowIndex;
        // Setting an explicit row index always leaves show-all mode.
        m_showAll = false;
    }
    
    /**
     * @param value the row index value or all to show all 
     *        (null or empty is no op)
     */
    public void setIndexValue(String value)
    {
        // Null or empty input leaves the index and the show-all state unchanged.
        if(value == null || value.length() == 0)
        {
            if(s_log.isEnabledFor(Priority.WARN))
            {
                s_log.warn("value in table setValue is null or empty, not" +
                        " adjusting index");
            }
            return;
        }
        // all passed in
        if("all".equals(value))
        {
            m_rowIndex = 1;
            m_showAll = true;
        }
        else
        {
            // A non-numeric value throws NumberFormatException. The value is not checked against
            // the table size here.
            m_rowIndex = Integer.parseInt(value);
            m_showAll = false;
        }
    }
    
    /**
     * @param col the col to sort (must have a comparator set)
     * @param ascending if true sort in ascending order
     */
    public void sort(String col, boolean ascending)
    {
        Comparator comparator = (Comparator)m_comparators.get(col);
        if(comparator == null)
        {
            throw new RuntimeException("No comparator set for "
                    + "column name " + col);
        }
        // This sorts the caller's list in place. The descending order is the reverse of the
        // ascending one, so ties also appear in reverse order.
        Collections.sort(m_tableData, comparator);
        if(!ascending)
        {
            Collections.reverse(m_tableData);
        }
        
        // adjust the state
        m_sortedColumnState = ascending ? 
                "ascending" : "descending";
        m_sortedColumn = col;
        // go back to the first slot of data so we can see it after resort
        m_rowIndex = 1;
    }
    
    /**
     * @return returns the portion of the tableData that we display on the current
     * page
     */
    public List getTableData()
    {
        List shownRows;
        // The list is returned as is, not as a copy. In the other branch subList is a view backed
        // by m_tableData.
        if(m_showAll)
        {
            shownRows = m_tableData;
        }
        else
        {
            // internal row index is this index minus 1
            int start = m_rowIndex -1;
            // make sure we go no longer than the caller allows
            int end = Math.min(start + m_blockSize, m_tableData.size());
            // m_rowIndex is 1-based, so a value of 0, or one beyond size()+1, makes subList throw.
            // For example, with index 11, block size 10 and 15 rows, this returns rows 10 to 14.
            shownRows = m_tableData.subList(start, end);
        }
        return shownRows;
    }
    
    /**
     * @return the current value, this is row in the table we are currently indexing at
     */
    public int getValue()
    {
        return m_rowIndex;
    }
    
    /**
     * @return returns the block size
     */
    public int getBlockSize()
    {
        return m_blockSize;
    }    
    
    /**
     * @return returns the number of rows we have to display
     */
    public int getMaxValue()
    {
        return m_tableData.size();
    }
    
    /**
     * @return returns if there is data we have to display
     */
    public boolean getNotEmpty()
    {
        return m_tableData.size() > 0;
    }
    
    /**
     * @return the table name
     */
    public String getName()
    {
        return m_name;
    }
    
    /**
     * get the sorted state for the passed in column name
     * @param colName the bean fqn for which values to get sorted state for
     * @return returns no, yes, descending or ascending
     */
    public String getSortedState(Object colName)
    {
        if(colName == null)
        {
            return "no";
        }
        // The sorted column reports its order even when it has no comparator. Other columns report
        // "yes" only when a comparator is set.
        if(colName.equals(m_sortedColumn))
        {
            return m_sortedColumnState;
        }
        else
        {
            // non sorted columns start off with a no or yes state
            Comparator comparator = (Comparator)m_comparators.get(colName);
            if(comparator == null)
            {
                return "no";
            }
            else
            {
                return "yes";
            }
        }
    }

    /**
     * @return returns the interface implementation for the sort method in jsp
     */
    public DataObject getSortable()
    {
        return new DataObject()
        {
            public Object selectValue(RenderingContext renderingContext, Object key)
            {
                return getSortedState(key);
            }   
        };        
    }
    
    /**
     * sets a locale sensitive string comparator for the column name
     * @param col the column name
     * @param locale the locale from the jsp
     */
    public void setStringComparator(String col, Locale locale)
    {
        setComparator(col, (Comparator)new JobsTableStringComparator(col, locale));
    }
    
    /**
     * sets a date comparator for the column name
     * @param col the column name
     * @param sortCol the column to sort by 
     */
    public void setDateComparator(String col, String sortCol)
    {
        setComparator(col, (Comparator)new JobsTableDateComparator(col, sortCol));
    }
    
    /**
     * Comparator that sorts a column based on string comparisons.
     */
    private class JobsTableStringComparator implements Comparator
    {
        private static final int COLUMN1_GREATER = 1;
        private static final int COLUMN2_GREATER = -1;

        private final String m_columnName;
        private final Collator m_collator;
        
        /**
         * @param columnName the column names are beans in my tables so this is
         * the bean key fully qualified
         * @param locale the locale in the jsp
         */
        public JobsTableStringComparator(String columnName, Locale locale)
        {
            m_columnName = columnName;
            m_collator = Collator.getInstance(locale);
        }
        
        /* (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        public int compare(final Object obj1, final Object obj2)
        {
            final Map map1 = (Map) obj1, map2 = (Map) obj2;
            final Object value1 = map1.get(m_columnName), value2 = map2.get(m_columnName);
            // A null value sorts before any non-null one. When both values are null they compare
            // as equal.
            if (value1 == null)
                return value2 == null ? 0 : COLUMN2_GREATER;
            else if (value2 == null)
                return COLUMN1_GREATER;
            else
                return m_collator.compare(value1, value2);
        }
    }
    
    /**
     * Comparator that sorts a column based on the dates in the sort column.
     */
    private class JobsTableDateComparator implements Comparator
    {
        private static final int COLUMN1_GREATER = 1;
        private static final int COLUMN2_GREATER = -1;

        private final String m_columnName;
        
        // the column in the map to sort by
        private final String m_sortColumn;
        
        /**
         * @param columnName the column names are beans in my tables so this is
         * the bean key fully qualified
         * @param sortColumn the column in the map to sort by
         */
        public JobsTableDateComparator(String columnName, String sortColumn)
        {
            m_columnName = columnName;
            m_sortColumn = sortColumn;
        }
        
        /* (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        public int compare(final Object obj1, final Object obj2)
        {
            final Map map1 = (Map) obj1, map2 = (Map) obj2;
            // The comparator is keyed by the display column, but the values come from sortCol,
            // which must hold java.util.Date objects.
            final Date value1 = (Date)map1.get(m_sortColumn), value2 = (Date)map2.get(m_sortColumn);
            // The same null rule applies as for strings: nulls come first, and two nulls are
            // treated as equal.
            if (value1 == null)
                return value2 == null ? 0 : COLUMN2_GREATER;
            else if (value2 == null)
                return COLUMN1_GREATER;
            else
                return value1.compareTo(value2);
        }
    }
}
