/*
 * Turns sort request values into usable settings.
 */
package oracle.sysman.eml.ecm;

import oracle.sysman.eml.ecm.track.Constants;

import org.apache.log4j.Category;

public class FunctionsData implements Constants {
  private static final Category s_log =
          Category.getInstance(FunctionsData.class.getName());

  static public int getSortColumn(String sortValue)
  {
      int columnIndex = -1;
      try
      {
          // Both a null value and non-numeric text make parseInt throw NumberFormatException, so
          // -1 means no valid column.
          columnIndex = Integer.parseInt(sortValue);
      }
      catch (NumberFormatException nfe) {}

      return columnIndex;
  }

  static public boolean getAscending(String sortState)
  {
      boolean ascending = false;
      // This comparison is case-sensitive: only "ascending" gives true, and null gives false.
      if ("ascending".equals(sortState))
      {
          ascending = true;
      }

      return ascending;
  }

}
