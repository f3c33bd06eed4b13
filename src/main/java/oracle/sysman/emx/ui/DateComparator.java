package oracle.sysman.emx.ui;

import java.util.Comparator;
import java.util.Date;

import oracle.sysman.emSDK.data.Cell;

/**
 * Orders rows of Cell arrays by one column, comparing as dates when both cells hold a Date and
 * otherwise as case-insensitive strings.
 */
public class DateComparator implements Comparator
{
  /**
   * The index of the column which is to be compared.
   */
  protected int columnIndex;

  public DateComparator(int columnIndex){
    this.columnIndex = columnIndex;
  }

  /**
   * Compares the data in the cells at the current columnIndex being compared. If the data
   * in either cell is not a Date, it will be compared
   * alphabetically ignoring case.
   * @return   a negative integer if c1 is of lower rank than c2
   *           zero if c1 is of the same rank as c2
   *           a positive integer if c1 is of greater rank than c2
   */
  public int compare(Object c1, Object c2){

    Cell[] o1 = (Cell[]) c1;
    Cell[] o2 = (Cell[]) c2;

    Cell cell1 = (Cell) o1[columnIndex];
    Cell cell2 = (Cell) o2[columnIndex];

    Date d1 = null;
    Date d2 = null;
	// Only when both cells hold a Date are they compared as dates.
	if((cell1.data instanceof Date)&&(cell2.data instanceof Date))
	{
		d1 = (Date) cell1.data;
		d2 = (Date) cell2.data;

		// sort nulls first
		if (d1==null && d2==null) return 0;
		if (d1==null && d2!=null) return -1;
		if (d1!=null && d2==null) return 1;

		return d1.compareTo(d2);
    }
    else
    {
    	String sd1 = null;
		String sd2 = null;
		if(cell1.data != null)
			sd1 = cell1.data.toString();
		if(cell2.data != null)
			sd2 = cell2.data.toString();

		// sort nulls first
		if (sd1==null && sd2==null) return 0;
		if (sd1==null && sd2!=null) return -1;
		if (sd1!=null && sd2==null) return 1;
		// For example "apple" sorts before "Banana" because case is ignored.
		return String.CASE_INSENSITIVE_ORDER.compare(sd1, sd2);
    }

  }
}
