package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;

/**
 * Model class for Disks History tab
 */
public class HostStorageHistoryDisksModelBean extends StorageHistoryBaseModelBean
{
    /**
     * Returns procedure name that gets history for "Disks" table
     *
     * @return procedure name
     */
    public String getHistorySummaryProcName()
    {
        // Eleven placeholders, the same count used by every history tab procedure.
        return "begin storage_ui_common_pkg.get_storage_hist_disks( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
    }
}
