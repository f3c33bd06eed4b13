package oracle.sysman.eml.storage.group;

import oracle.sysman.eml.storage.common.StorageErrorPageModelBean;

public class GroupStorageErrorPageModelBean extends StorageErrorPageModelBean
{

  /**
   * Returns the storage errors PL/SQL procedure which is called to get storage errors.
   *
   * @return String The storage errors PL/SQL procedure.
   */
  public String getStorageErrorsProc()
  {
    // The call has nine placeholders; the caller must bind exactly nine parameters in the order
    // this procedure expects.
    return "begin " +
             "storage_ui_common_pkg.get_storage_errors( ?, ?, ?, ?, ?, ?, ?, ?, ? ); " +
           "end;";
  }
}
