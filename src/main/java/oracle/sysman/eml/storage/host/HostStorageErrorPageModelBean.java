/*
 * Returns the PL/SQL block with nine bind placeholders that calls
 * storage_ui_common_pkg.get_storage_errors for the host error page.
 */
package oracle.sysman.eml.storage.host;

import oracle.sysman.eml.storage.common.StorageErrorPageModelBean;

/**
 * Model bean for Host Error Page
 */
public class HostStorageErrorPageModelBean extends StorageErrorPageModelBean
{

    public String getStorageErrorsProc()
    {
    	return "begin storage_ui_common_pkg.get_storage_errors( ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
    }

}
