package oracle.sysman.eml.storage.group;

import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;

public class GroupStorageHistoryNFSModelBean extends
        StorageHistoryBaseModelBean
{
  /**
   * Returns the storage history summary PL/SQL procedure which is called to get the
   * allocation information for each NFS mount point, for chart and table.
   *
   * @return String The storage history summary PL/SQL procedure.
   */
  public String getHistorySummaryProcName()
  {
    // Eleven placeholders, matching the other history procedures bound by the shared base model
    // bean.
    return "begin storage_ui_common_pkg.get_storage_hist_nfs( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
  }
}
