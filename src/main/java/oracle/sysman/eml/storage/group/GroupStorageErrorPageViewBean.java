package oracle.sysman.eml.storage.group;

import oracle.sysman.eml.storage.common.StorageErrorPageViewBean;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

/**
 * This ViewBean implements the StorageErrorPageViewBean and provides the information regarding 
 * Group Storage Errors
 */
public class GroupStorageErrorPageViewBean extends StorageErrorPageViewBean
{
  public GroupStorageErrorPageViewBean()
  {
    super();
  }

  /**
   * Method returns the error table column information.
   * @return String[][] The error table column information which matches 
   * the TableIterator format.
   */
  protected String[][] getStorageMappingTableColumnInfo()
  {
    return s_groupStorageMappingIssuesUITableColumns;
  }

  /**
   * Method returns the resource bundle string to derive the page title.
   * @return String The method returns the resource bundle string for the page title.
   */
  public String getPageTitleResourceBundleID()
  {
    return "RELATED_ERRORS";
  }

  /**
   * Each row is a column key, resource bundle class, header resource id and a "yes" flag, in the
   * format the table iterator reads. Order here is the column order on the page.
   */
  private static final String[][] s_groupStorageMappingIssuesUITableColumns = new String[][]
  {
    { "target_name"                 ,
      StorageResourceBundle.class.getName(),
      "HOST_NAME" ,
      "yes"
    },
    { "storageMappingMessage"      ,
      StorageResourceBundle.class.getName(),
      "STORAGE_MAPPING_MESSAGE",
      "yes"
    },
    { "storageMappingAction"       ,
      StorageResourceBundle.class.getName(),
      "STORAGE_MAPPING_ACTION",
      "yes"
    },
    { "collection_timestamp"     ,
      StorageResourceBundle.class.getName(),
      "COLLECTION_TIMESTAMP",
      "yes"
    }

  };

  private static final Category s_logger
    = Category.getInstance(GroupStorageErrorPageViewBean.class);
}
