package oracle.sysman.eml.storage.group;

import java.util.HashMap;

import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.storage.common.StorageHistoryViewBean;

import org.apache.log4j.Category;

/**
 * This ViewBean implements the StorageHistoryViewBean
 */
public class GroupStorageHistoryViewBean extends StorageHistoryViewBean
{
  /**
   * Fields start unset; the history flag reads as "Y" until a tab sets it.
   */
  public GroupStorageHistoryViewBean()
  {
  }

  /**
   * Returns the storage history summary page title resource bundle.
   *
   * @return String The storage history summary page title resource bundle.
   */
  public String getPageTitleResourceBundle()
  {
    return "STORAGE_HISTORY";
  }

  /**
   * Return the cached storage history enabled flag, "Y" if none was set.
   *
   * @return String The storage history enabled flag, "Y" if none was set.
   */
  public String getStorageHistoryEnabledFlag()
  {
    // With no tab having set a value, history is shown as enabled. An empty string is returned as
    // it is, not replaced by "Y".
    if (m_storageHistoryEnabled == null)
    {
      return "Y";
    }

    return m_storageHistoryEnabled;
  }

  /**
   * Used by the ViewBean to cache whether storage history for the target was
   * enabled or disabled.
   */
  public void setStorageHistoryEnabledFlag(String storageHistoryEnabledFlag)
  {
    // Called after a tab's view data is set, so the common section follows that tab's state.
    m_storageHistoryEnabled = storageHistoryEnabledFlag;
  }

  private HashMap       m_headers = new HashMap();
  private GenDataObjectList m_periodSelector;
  private GenDataObjectList m_historyTypeSelector;
  private String     m_selectedPeriod;
  private String     m_selectedHistoryTypeText;
  private String    m_selectedHistoryType;
  private String m_pageTitle;
  private String m_storageHistoryEnabled;
  private static final Category s_logger = Category.getInstance(
                                           GroupStorageHistoryViewBean.class);
}
