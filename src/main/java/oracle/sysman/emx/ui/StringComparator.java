/*
 * Orders table rows, each a Cell array, by the text in one column. Nulls sort first, and the rest
 * compare case-insensitively.
 */
package oracle.sysman.emx.ui;

import java.util.Comparator;

import oracle.sysman.emSDK.data.Cell;

public class StringComparator implements Comparator
{
  protected int columnIndex;

  public StringComparator(int columnIndex)
  {
    this.columnIndex = columnIndex;
  }

  /**
   * Both arguments must be Cell arrays with at least columnIndex + 1 elements; anything else
   * throws.
   */
  public int compare(Object c1, Object c2)
  {
    Cell[] o1 = (Cell[])c1;
    Cell[] o2 = (Cell[])c2;

    Cell cell1 = o1[columnIndex];
    Cell cell2 = o2[columnIndex];

    String s1 = null;
    String s2 = null;

    // If both cells hold a String, both are cast; otherwise each non-null value is
    // converted with toString().
    if (cell1.data instanceof String &&
        cell2.data instanceof String)
    {
      s1 = (String)cell1.data;
      s2 = (String)cell2.data;
    }
    else
    {
      if (cell1.data != null)
      {
        s1 = cell1.data.toString();
      }

      if (cell2.data != null)
      {
        s2 = cell2.data.toString();
      }
    }

    // Null sorts before any text. For example, null against "x" gives -1; "apple" against "Banana"
    // is negative because case is ignored.
    if (s1 == null &&
        s2 == null)
    {
      return 0;
    }
    else if (s1 == null && s2 != null)
    {
      return -1;
    }
    else if (s1 != null && s2 == null)
    {
      return 1;
    }

    return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
  }
}
