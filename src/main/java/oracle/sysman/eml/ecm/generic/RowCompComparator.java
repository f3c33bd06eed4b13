package oracle.sysman.eml.ecm.generic;

import oracle.sysman.eml.ecm.util.table.UIXDataSourceCell;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorBase;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceRow;

/**
 * <B>Purpose: </B>Comparator used to sort the rows displayed <BR>on the screen a column at a time.<BR>
 *<BR>
 * <b>Usage: </b>Needs to be added to the tabledatasource and invoked by the table<BR> when sort& the column headers
 *<BR>
 *
 *
 */
public class RowCompComparator extends UIXDataSourceComparatorBase
{
   int m_targetNum = 0;
   /**
    * The cell at this index must hold a RowComp; the column index given to the parent is not used
    * for reading data here.
    */
   int m_rowCompColNum = 0;
   
   /**
    * Constructor. Parent initializes the comparator's column index
    * @param columnIndex Index of column to be compared
    * @param targetNum the number of the target to compare data for (1 or 2)
    * @param rowCompColNum the index of the rowComp col that holds the comp data
    */   
    public RowCompComparator(int columnIndex, int targetNum, int rowCompColNum)
    {
       super(columnIndex);
       m_targetNum = targetNum;
       m_rowCompColNum = rowCompColNum;
    }  

   
    /**
     * Comparison method that compares two rows and returns whether they are in
     * ascending order, descending order, or neither, based on the key of the row
     * @param o1 object that is compared
     * @param o2 object being compared against
     * @return int -1,0,1 depending on whether rows are in ascending order, or 
     * descending order or neither
     */
    public int compare(Object o1, Object o2)
    {
       int compVal = 0;
       
       UIXDataSourceRow row1 = (UIXDataSourceRow) o1;
       UIXDataSourceRow row2 = (UIXDataSourceRow) o2;
       
       //Get the row comp cells for the two rows
       UIXDataSourceCell c1 = row1.getCell(m_rowCompColNum);
       UIXDataSourceCell c2 = row2.getCell(m_rowCompColNum);

       RowComp rc1 = (RowComp)c1.getData();
       RowComp rc2 = (RowComp)c2.getData();
       
       // A row without a RowComp sorts first in ascending order and last in descending order; two
       // such rows compare equal.
       if (rc1 == null && rc2 == null)
       {
          return 0;
       }

       if (m_bAscending)
       {
          if (rc1 == null)
             compVal = -1;
          else if (rc2 == null)
             compVal = 1;
          else
             compVal = rc1.compareTo(rc2, m_targetNum);
       }
       else //sort descending
       {
          if (rc1 == null)
             compVal = 1;
          else if (rc2 == null)
             compVal = -1;
          else
             compVal = rc2.compareTo(rc1, m_targetNum);
       }
       return compVal;
    
    } 
}
