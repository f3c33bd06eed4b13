package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;

/**
 * Model class for NFS History tab
 */
public class HostStorageHistoryNFSModelBean extends StorageHistoryBaseModelBean
{
    /**
     * Returns procedure name that gets history for "NFS Mounts" table
     *
     * @return procedure name
     */
    public String getHistorySummaryProcName()
    {
        // Eleven placeholders, like the other history tab procedures.
        return "begin storage_ui_common_pkg.get_storage_hist_nfs( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
    }
}
