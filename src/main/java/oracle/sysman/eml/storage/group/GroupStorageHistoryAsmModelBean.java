package oracle.sysman.eml.storage.group;

import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;

public class GroupStorageHistoryAsmModelBean extends StorageHistoryBaseModelBean
{
  /**
   * Returns the storage history summary PL/SQL procedure which is called to get the
   * allocation information for chart and table.
   *
   * @return String The storage history summary PL/SQL procedure.
   */
  public String getHistorySummaryProcName()
  {
    // Eleven placeholders, the same count as the other history procedures, so the shared base
    // model bean can bind them alike.
    return "begin storage_ui_common_pkg.get_storage_hist_asm( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
  }
}
