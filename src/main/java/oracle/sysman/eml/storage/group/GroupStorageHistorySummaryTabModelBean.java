package oracle.sysman.eml.storage.group;

import java.sql.Types;

import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;

public class GroupStorageHistorySummaryTabModelBean extends
        StorageHistoryBaseModelBean
{
  public GroupStorageHistorySummaryTabModelBean()
  {
    super();
  }

  /**
   * Returns the storage history summary PL/SQL procedure which is called to get the
   * allocation information for chart and table.
   *
   * @return String The storage history summary PL/SQL procedure.
   */
  public String getHistorySummaryProcName()
  {
    return "begin storage_ui_common_pkg.get_storage_hist_summary( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
  }

  /**
   * Get the list of database table column types for the storage history chart data.
   * This is an array of data stored in <code>java.sql.Types</code>
   *
   * @return int Array of column types.
   */
  public int[] getHistoryChartColumnTypes()
  {
    // Five chart columns: one integer followed by four reals. The count and order must match the
    // columns the summary procedure returns, or the chart data will be read with the wrong types.
    return new int[] { Types.INTEGER,
                       Types.REAL,
                       Types.REAL,
                       Types.REAL,
                       Types.REAL
                     };
  }
}
