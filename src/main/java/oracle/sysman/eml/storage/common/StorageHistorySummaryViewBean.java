package oracle.sysman.eml.storage.common;

/**
 * 
 * This class facilitates Storage Summary specific rendering in a
 * consistent way across all parts of the Storage Application UI that need display for Storage Summary.
 * 
 */
public class StorageHistorySummaryViewBean extends StorageHistoryBaseViewBean
{

  public int getMaxNumOfChartColumns()
  {
    // Four value columns plus one, matching the four entries returned by getChartColumnNames.
    return 5;
  }

  public String[] getHeaderResourceStrings()
  {
    // The header keys below line up one for one with these resource strings, five each.
    return new String[] { "USED", "FREE", "UNALLOCATED", "STORAGE_MGMT_OVERHEAD", "STORAGE"};
  }
  
  public String[] getHeaderKeys()
  {
    return new String[] { "used", "free", "unallocated", "overhead", "storageLabel"};
  }
  
  public String[] getChartColumnNames()
  {
    return new String[] { "used", "free", "unallocated", "overhead"};
  }
}
