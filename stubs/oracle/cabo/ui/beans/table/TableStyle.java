// Stand-in for the web UI framework's TableStyle: how a table is banded and gridded (flags), as data
// the table bean holds (keys "tableBanding" and "displayGrid").
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.data.DictionaryData;

public class TableStyle extends DictionaryData
{
  private static final int ROW_BANDING = 1;
  private static final int COLUMN_BANDING = 2;
  private static final int SHOW_GRID = 4;
  private static final int HIDE_GRID = 8;

  public TableStyle(int flags)
  {
    if ((flags & ROW_BANDING) != 0)
      put("tableBanding", "rowBanding");
    else if ((flags & COLUMN_BANDING) != 0)
      put("tableBanding", "columnBanding");
    if ((flags & (SHOW_GRID | HIDE_GRID)) != 0)
      put("displayGrid", ((flags & HIDE_GRID) != 0) ? "no" : "yes");
  }

  public static TableStyle getRowBandingFormat() { return new TableStyle("tableBanding", "rowBanding"); }
  public static TableStyle getColumnBandingFormat() { return new TableStyle("tableBanding", "columnBanding"); }
  public static TableStyle getShowGridFormat() { return new TableStyle("displayGrid", "yes"); }
  public static TableStyle getHideGridFormat() { return new TableStyle("displayGrid", "no"); }
  public static TableStyle getNumberFormat() { return new TableStyle("columnDataFormat", "numberFormat"); }
  public static TableStyle getTextFormat() { return new TableStyle("columnDataFormat", "textFormat"); }
  public static TableStyle getIconButtonFormat() { return new TableStyle("columnDataFormat", "iconButtonFormat"); }

  private TableStyle(String key, String value)
  {
    put(key, value);
  }
}
