/*
 * Holds one column's display label, the optional comparator used to sort its rows, and its default
 * sort direction.
 */
package oracle.sysman.eml.page.lov.util;

public class ColumnInfo
{
  public String label = null;
  public java.util.Comparator comparator = null;
  public boolean ascending = true;

  public ColumnInfo(
     String label, 
     java.util.Comparator comparator,
     boolean ascending
  )
  {
    this.label=label;
    this.comparator=comparator;
    this.ascending=ascending;
  }
}
