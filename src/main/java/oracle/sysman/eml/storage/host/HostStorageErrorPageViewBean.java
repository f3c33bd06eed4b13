package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageErrorPageViewBean;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

/**
 * Error page for host storage; it supplies only its own title key and keeps the mapping-issues
 * column layout.
 */
public class HostStorageErrorPageViewBean extends StorageErrorPageViewBean {
	
	/**
	 * The resource bundle ID for the page title
	 * @return the resource bundle ID of the page title
	 */
	public String getPageTitleResourceBundleID() {
		// Key looked up in the resource bundle, not literal title text.
		return "HOST_STORAGE_ERRORS";
	}

	/*
	 * Data used for Storage Mapping Issues table - for constructing UITable
	 */
	private static final String[][] s_hostStorageMappingIssuesUITableColumns = new String[][] {
			{ "storageMappingMessage", StorageResourceBundle.class.getName(),
					"STORAGE_MAPPING_MESSAGE", "yes" },
			{ "storageMappingAction", StorageResourceBundle.class.getName(),
					"STORAGE_MAPPING_ACTION", "yes" }, 
			{ "collection_timestamp", StorageResourceBundle.class.getName(),
					"COLLECTION_TIMESTAMP", "yes" } }; 

	private String m_pageTitle;
	private String m_collectionTimestamp;
	

	private static final Category s_logger = Category.getInstance(HostStorageErrorPageViewBean.class);
}
