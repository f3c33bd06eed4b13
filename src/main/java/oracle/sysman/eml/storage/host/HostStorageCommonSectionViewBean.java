/*
 * Supplies the host-specific title resource key, error page, history page and subtab destinations
 * to the shared storage section view.
 */
package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageCommonSectionViewBean;

public class HostStorageCommonSectionViewBean extends StorageCommonSectionViewBean
{

  public String getPageTitleResourceID()
  {
    return "HOST_STORAGE_DETAILS";
  }

  public String getErrorPageName()
  {
    return "storage/host/storageErrors";
  }

  public String getHistoryPageName()
  {
     return "storage/host/hostStorageHistory";
  }
  
  public String[] getSubtabDestinationPageNames()
  {
      final String PAGE_NAME =  "storage/host/hostStorageDetails";
      // All six subtabs lead to the same details page; the controller chooses which tab's data to
      // load.
      return new String[] {
          PAGE_NAME,
          PAGE_NAME,
          PAGE_NAME,
          PAGE_NAME,
          PAGE_NAME,
          PAGE_NAME};
  }
  
}
