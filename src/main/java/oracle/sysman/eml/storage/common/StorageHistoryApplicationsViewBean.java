package oracle.sysman.eml.storage.common;

/**  View Bean responsible for getting data of the 
 * Applications trend section of the Storage Pages.
 */
public class StorageHistoryApplicationsViewBean extends StorageHistoryBaseViewBean
{
  /** 
   * Constructs the storage usage string table header resource string for Applications trend graph
   */
  @Override
  public String[] getHeaderResourceStrings()
  {
    // This array and getHeaderKeys are parallel and must stay the same length and order.
    return new String[] {"USED", "FREE", "STORAGE"};
  } // end of getHeaderResourceStrings()

  /** 
   * Constructs the storage usage string table header key for Applications trend graph
   */
  @Override
  public String[] getHeaderKeys()
  {
    return new String[] {"used", "free", "storageLabel"};
  } // end of getHeaderKeys()

  /** 
   * Constructs the storage usage String array for Applications trend graph
   */
  @Override
  public String[] getChartColumnNames()
  {
    // Only used and free are charted; the storage label appears in the table only.
    return new String[] {"used", "free"};
  } // end of getChartColumnNames()

}
