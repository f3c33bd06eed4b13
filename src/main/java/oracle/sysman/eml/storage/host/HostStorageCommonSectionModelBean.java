package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageCommonSectionModelBean;
import oracle.sysman.eml.storage.common.StorageSQLConstants;

/**
 * Model bean for the common sections of the host storage details page.
 */
public class HostStorageCommonSectionModelBean extends StorageCommonSectionModelBean
{
  public String getSQLProcedureName()
  {
    return StorageSQLConstants.GET_HOST_STORAGE_SUMMARY_PROC;
  }
}
