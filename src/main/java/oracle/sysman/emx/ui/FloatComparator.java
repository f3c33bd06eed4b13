/*
 * Orders rows of Cell arrays by the cell at one fixed column, so a table can sort that column
 * numerically when its values are numeric strings. When both cells hold strings that parse as
 * floats, their numeric values decide; for example "10" and "9" compare as 10.0 and 9.0, giving a
 * positive result where plain text order would put "10" first.
 */
package oracle.sysman.emx.ui;

import java.util.Comparator;

import oracle.sysman.emSDK.data.Cell;

public class FloatComparator implements Comparator
{
    /**
     * Index into each row array; both rows must have a cell at this position.
     */
    protected int columnIndex;

    public FloatComparator(int index)
    {
      columnIndex = index;
    }

    public int compare(Object c1, Object c2)
    {
      Cell[] o1 = (Cell[])((Cell[])c1);
      Cell[] o2 = (Cell[])((Cell[])c2);

      Cell cell1 = o1[columnIndex];
      Cell cell2 = o2[columnIndex];

      String s1 = null;
      String s2 = null;
      
      // If both cells hold a String, both are cast to String; otherwise each non-null value is
      // converted with toString().
      if((cell1.data instanceof String) && (cell2.data instanceof String))
      {
        s1 = (String) cell1.data;
        s2 = (String) cell2.data;
      }
      else
      {
        // Non-String values are compared through their toString() text, with a null value ordered
        // before any non-null value.
        String sd1 = null;
        String sd2 = null;
        
        if(cell1.data != null)
          sd1 = cell1.data.toString();
        if(cell2.data != null)
          sd2 = cell2.data.toString(); 

        if (sd1 == null && sd2 == null)
          return 0;
        else if (sd1 == null && sd2 != null)
          return -1;
        else if (sd1 != null && sd2 == null)
          return 1;

        // Case-insensitive, so "abc" and "ABC" compare as equal (0).
        return String.CASE_INSENSITIVE_ORDER.compare(sd1,sd2);
      }
      
      if (s1 == null && s2 == null)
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
      
      try
      {
        // Both strings must parse for a numeric result.
        Float f1 = Float.valueOf(s1);
        Float f2 = Float.valueOf(s2);
      
        return f1.compareTo(f2);
      }
      catch(NumberFormatException e)
      {
        // If either string does not parse, for example "N/A" against "2.5", the order falls back
        // to case-sensitive text comparison.
        return s1.compareTo(s2);
      }  
    }
  }
