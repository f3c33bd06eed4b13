package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;

/**
 * Model class for Database History tab
 */
public class HostStorageHistoryDatabasesModelBean extends StorageHistoryBaseModelBean
{
    /**
     * Returns procedure name that gets history for "Database" table
     *
     * @return procedure name
     */
    public String getHistorySummaryProcName()
    {
        // Eleven placeholders, the same count used by every history tab procedure.
        return "begin storage_ui_common_pkg.get_storage_hist_db( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
    }
}
