/*
 * Orders rows by the Double value in one column, for the columns that UIXDataSource sets up as
 * TYPE_DOUBLE.
 */
package oracle.sysman.eml.ecm.util.table;

public class UIXDataSourceComparatorDouble extends UIXDataSourceComparatorBase {
    public UIXDataSourceComparatorDouble(int columnIndex) {
        super(columnIndex);
    }
 
    
    public int compare(Object o1, Object o2) {
         
        UIXDataSourceRow row1 = (UIXDataSourceRow)o1;
        UIXDataSourceRow row2 = (UIXDataSourceRow)o2;

        UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
        UIXDataSourceCell c2 = row2.getCell(m_columnIndex);

        Double l1 = (Double)c1.getData();
        Double l2 = (Double)c2.getData();
        
        // A null counts as 0.0, so it sorts among the real values: ascending, 2.5, null, -1.0
        // gives -1.0, null, 2.5.
        if (l1 == null) {
            l1 = new Double(0.0);
        }
        if (l2 == null) {
            l2 = new Double(0.0);
        }
    
        // Descending order swaps the operands of compareTo.
        if (m_bAscending) {
            return l1.compareTo(l2);
        }
        else {
            return l2.compareTo(l1);
        }
    }    
}
