package oracle.sysman.eml.storage.common;

/**
 * 
 * <p><b>Title:</b>StorageHistoryDisksViewBean</p>
 * This class facilitates disks specific chart data rendering in a
 * consistent way across all parts of the Storage Application UI 
 * that need display for disk information.
 */
public class StorageHistoryDisksViewBean extends StorageHistoryBaseViewBean
{
  
  public String[] getHeaderResourceStrings()
  {
    // The last key is the chart label and has no matching chart column, so there is one more
    // header than there are columns.
    return new String[] { "ALLOCATED", "UNALLOCATED", "STORAGE"};
  }
  
  public String[] getHeaderKeys()
  {
    return new String[] { "allocated", "unallocated", "storageLabel"};
  }
  
  public String[] getChartColumnNames()
  {
    // Two value columns, which fit within the default limit of three chart columns.
    return new String[] { "allocated", "unallocated"};
  }
}
