/*
 * Orders rows by the Comparable value in one column, in the direction given by the inherited
 * ascending flag.
 */
package oracle.sysman.eml.ecm.util.table;

public class UIXDataSourceComparatorComparable extends UIXDataSourceComparatorBase {

    public UIXDataSourceComparatorComparable(int columnIndex) {
        super(columnIndex);
   }
    
    public int compare(Object o1, Object o2) {
         
        UIXDataSourceRow row1 = (UIXDataSourceRow)o1;
        UIXDataSourceRow row2 = (UIXDataSourceRow)o2;

        UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
        UIXDataSourceCell c2 = row2.getCell(m_columnIndex);

        Comparable data1 = (Comparable)c1.getData();
        Comparable data2 = (Comparable)c2.getData();
        
        // Two null values compare as equal.
        if (data1 == null && data2 == null) {
            return 0;
        }
        
        int compVal;
        // Ascending puts a null before any value, so 3, null, 1 sorts as null, 1, 3.
        if (m_bAscending) {    
            if (data1 == null)
                compVal = -1;
            else if (data2 == null)
                compVal = 1;
            else
                compVal = data1.compareTo(data2);
        }
        else {
            // Descending mirrors this: nulls go last and the operands are swapped, so 3, null, 1
            // sorts as 3, 1, null.
            if (data1 == null)
                compVal = 1;
            else if (data2 == null)
                compVal = -1;
            else
                compVal = data2.compareTo(data1);
        }
        return compVal;
    }
}
