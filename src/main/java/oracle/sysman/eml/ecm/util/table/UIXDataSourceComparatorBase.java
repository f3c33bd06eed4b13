/*
 * Base for per-column row comparators. It holds the column to compare and an ascending flag that
 * UIXDataSource.sort sets before sorting.
 */
package oracle.sysman.eml.ecm.util.table;

import java.util.Comparator;

public abstract class UIXDataSourceComparatorBase implements Comparator {
    protected int m_columnIndex;
    protected boolean m_bAscending = true;
    
    public UIXDataSourceComparatorBase(int columnIndex) {
        m_columnIndex = columnIndex;
    }
    
    public abstract int compare(Object o1, Object o2);
    
    void setAscending(boolean value) {
        m_bAscending = value;
    }     
}
