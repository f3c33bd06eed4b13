package oracle.sysman.eml.storage.common;

/**
 * 
 * This class facilitates Storage Management Layer specific rendering in a
 * consistent way across all parts of the Storage Application UI that need display for Storage Management Layer.
 * 
 */
public class StorageHistoryMgmtLayerViewBean extends StorageHistoryBaseViewBean
{
  
  public int getMaxNumOfChartColumns()
  {
    // Three value columns plus one, matching the three entries returned by getChartColumnNames.
    return 4;
  }
  
  public String[] getHeaderResourceStrings()
  {
    return new String[] { "ALLOCATED", "UNALLOCATED", "STORAGE_MGMT_OVERHEAD", "STORAGE" };
  }
  
  public String[] getHeaderKeys()
  {
    return new String[] { "allocated", "unallocated", "overhead", "storageLabel" };
  }
  
  public String[] getChartColumnNames()
  {
    return new String[] { "allocated", "unallocated", "overhead" };
  }
}
