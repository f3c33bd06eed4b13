// Stand-in for the web UI framework's SelectionUtils: which rows of a submitted table are selected
// (the table's "selected" value for one row, each row's "selected" value for many).
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

public class SelectionUtils
{
  /** The selected row, or -1. */
  public static int getSelectedIndex(DataObject tableData)
  {
    Object selected = tableData.selectValue(null, "selected");
    try
    {
      return (selected == null) ? -1 : Integer.parseInt(selected.toString().trim());
    }
    catch (NumberFormatException e)
    {
      return -1;
    }
  }

  /** The rows whose "selected" value is set (and not "false"), in order. */
  public static int[] getSelectedIndices(DataObjectList tableData)
  {
    int[] rows = new int[tableData.getLength()];
    int n = 0;
    for (int i = 0; i < rows.length; i++)
    {
      Object selected = tableData.getItem(i).selectValue(null, "selected");
      if (selected != null && !"false".equals(selected.toString()) && !Boolean.FALSE.equals(selected))
        rows[n++] = i;
    }
    return java.util.Arrays.copyOf(rows, n);
  }

  private SelectionUtils()
  {
  }
}
