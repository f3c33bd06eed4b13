package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;

/**
 * Model class for Volumes History tab
 */
public class HostStorageHistoryVolumesModelBean extends StorageHistoryBaseModelBean
{
    /**
     * Returns procedure name that gets history for "Volumes" table
     *
     * @return procedure name
     */
    public String getHistorySummaryProcName()
    {
        // Eleven placeholders, like the other history tab procedures.
        return "begin storage_ui_common_pkg.get_storage_hist_vol( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
    }

    /**
     * Returns the types of various columns to be returned from the history chart data result set
     *
     * @return array containing the types of various columns
     */
    public int[] getHistoryChartColumnTypes()
    {
        // Four chart columns, the same layout as the ASM tab.
        return new int[]
        { 4, 7, 7, 7 };
    }
}
