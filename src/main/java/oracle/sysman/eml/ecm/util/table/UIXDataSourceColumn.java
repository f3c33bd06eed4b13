package oracle.sysman.eml.ecm.util.table;

import java.util.Comparator;

public class UIXDataSourceColumn {
    /**
     * Sorting status codes are 0 to 3; sort moves all columns to 1 and the sorted column to 2 or
     * 3.
     */
    private boolean m_bRendered = true;  // by default all columns are rendered
    private Comparator m_comparator = null;
    // 0 = not sortable, 1 = sortable, 2 = ascending, 3 = descending
    private int m_sortingStatus = 1; // by default columns are sortable
 
    /**
     * Package-private so only this package's data source creates columns.
     */
    UIXDataSourceColumn() {   
    }
    
    /**
     * package protected method for getting the rendered status
     */
    boolean getRendered() {
        return m_bRendered;
    }

    /**
     * package protected method for setting the rendered status
     */        
    void setRendered(boolean bRendered) {
        m_bRendered = bRendered;
    }
    
    /**
     * package private method for getting the comparator object for that column values
     */  
     Comparator getComparator() {
        return m_comparator;
    }
    
    /**
     * package protected method for setting a comparator
     */ 
    void setComparator(Comparator comparator) {
        m_comparator = comparator;
    }
    
    /**
     * Return sorting status
     * @return sortingStatus
     */
    int getSortingStatus() {
    	return m_sortingStatus;
    }
    
    /**
     * package protected method for setting the sorting status
     */ 
    void setSortingStatus(int sortingStatus) 
    {
    	m_sortingStatus = sortingStatus;    	
    }

}
