package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;

/**
 * Model class for Summary History tab
 */
public class HostStorageHistorySummaryTabModelBean extends StorageHistoryBaseModelBean
{
    /**
     * Returns procedure name that gets the summary
     *
     * @return procedure name
     */
    public String getHistorySummaryProcName()
    {
        // Eleven placeholders, like the other history tab procedures.
        return "begin storage_ui_common_pkg.get_storage_hist_summary( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
    }

    /**
     * Returns the types of various columns to be returned from the history chart data result set
     *
     * @return array containing the types of various columns
     */
    public int[] getHistoryChartColumnTypes()
    {
        // Five chart columns, one more than the ASM and volumes tabs.
        return new int[]
        { 4, 7, 7, 7, 7 };
    }
}
