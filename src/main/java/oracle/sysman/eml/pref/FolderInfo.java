package oracle.sysman.eml.pref;

import oracle.sql.RAW;

/**
 * A folder offered in the subtab preference shuttle: its name, its display
 * order (-1 when hidden) and the GUID of the target it is bound to (null
 * for a system folder).
 */
class FolderInfo
{
  private String folderName;
  private int displayOrder;
  private RAW targetGUID;

  FolderInfo(String folderName, int displayOrder, RAW targetGUID)
  {
    this.folderName = folderName;
    this.displayOrder = displayOrder;
    this.targetGUID = targetGUID;
  }

  String getFolderName()
  {
    return folderName;
  }

  RAW getTargetGUID()
  {
    return targetGUID;
  }
}
