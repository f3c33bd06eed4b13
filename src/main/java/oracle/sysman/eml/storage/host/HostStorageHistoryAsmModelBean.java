/*
 * Supplies the ASM history procedure call, with eleven bind markers, and four chart column types
 * (4, then three 7s) to the shared history base model.
 */
package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;

public class HostStorageHistoryAsmModelBean extends StorageHistoryBaseModelBean
{

    public String getHistorySummaryProcName()
    {
        return "begin storage_ui_common_pkg.get_storage_hist_asm( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
    }

    public int[] getHistoryChartColumnTypes()
    {
        return new int[]
        { 4, 7, 7, 7 };
    }
}
