// Stand-in for the web UI framework's ColumnGroupBean: the "columnGroup" element, holding what is
// set on it as attributes and children; BaseRenderer writes it as plain HTML.
package oracle.cabo.ui.beans.table;

public class ColumnGroupBean extends ColumnBean
{
  public ColumnGroupBean()
  {
  }
}
