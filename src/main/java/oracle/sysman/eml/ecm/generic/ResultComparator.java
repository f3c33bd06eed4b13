package oracle.sysman.eml.ecm.generic;

import java.util.HashMap;

import oracle.sysman.eml.ecm.util.table.UIXDataSourceCell;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorBase;
import oracle.sysman.eml.ecm.util.table.UIXDataSourceRow;

/**
 * <B>Purpose: </B>generic comparator to compare the result columns of a cmp table based on their result strings<BR>
 *<BR>
 * <b>Usage: </b>used to sort the results displayed in a table initially<BR>
 *<BR>
 * For example:
 * <BR><BR>
 * Usage Example<BR>
 * <BR>
 *<FONT SIZE=2><PRE>
 * public class MyDataSource extends UIXDataSourceBase
 * public ResultComparator(int columnIndex)
 *  {
 *     super(columnIndex);
 *  }  
 *  public int compare(Object o1, Object o2)
 *  {
 *     ...code to compare two rows
 *  {
 *  ...more code
 ><BR>
 *</PRE></FONT>
 *
 * @see oracle.sysman.eml.ecm.util.table.UIXDataSourceComparatorBase - Base class
 *
 */

public class ResultComparator extends UIXDataSourceComparatorBase
{
   /**
    * Maps each result string to its sort rank, so ascending order puts DIFFERENT first and SAME
    * last; a value not in the map gets no rank.
    */
   static final private HashMap m_sResultMap = new HashMap(4);

   static {
		   m_sResultMap.put("DIFFERENT", new Integer(0));
		   m_sResultMap.put("LEFT_ONLY", new Integer(1));
		   m_sResultMap.put("RIGHT_ONLY", new Integer(2));
		   m_sResultMap.put("SAME", new Integer(3));
	   }
	
   /**
    * Constructor. Parent initializes the comparator's column index
    * @param columnIndex Index of column to be compared
    */   
    public ResultComparator(int columnIndex)
    {
       super(columnIndex);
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
       
       //Get the cells for the two rows
       UIXDataSourceCell c1 = row1.getCell(m_columnIndex);
       UIXDataSourceCell c2 = row2.getCell(m_columnIndex);

       //Get the integer values for the cell result
       Integer res1 = (Integer)m_sResultMap.get(c1.getData());
       Integer res2 = (Integer)m_sResultMap.get(c2.getData());

       // Two unranked results count as equal, whatever the sort direction.
       if (res1 == null && res2 == null)
       {
          return 0;
       }

       // Unranked results sort before ranked ones in ascending order and after them in descending
       // order. Descending swaps the operands instead of negating, so the ranked order simply
       // reverses.
       if (m_bAscending)
       {
          if (res1 == null)
             compVal = -1;
          else if (res2 == null)
             compVal = 1;
          else
             compVal = res1.compareTo(res2);
       }
       else //sort descending
       {
          if (res1 == null)
             compVal = 1;
          else if (res2 == null)
             compVal = -1;
          else
             compVal = res2.compareTo(res1);
       }
       return compVal;
    
    } 
     
}
