/*
 * Traditional Chinese message table for the DiffMsgID keys, selected for language zh with country
 * TW and falling back to the base DiffMsg.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

/**
 * @ems.message text="Traditional Chinese translation specific to Oracle EM diff utility"
 * @ems.translation language="zh_TW"
 */
public class DiffMsg_zh_TW extends ListResourceBundle
{
  /**
   * Each value keeps the ": " separator of the base table.
   */
  static final Object[][] contents = {
    { DiffMsgID.CANNOT_READ_FILE1, "無法讀取 file1: " },
    { DiffMsgID.CANNOT_READ_FILE2, "無法讀取 file2: " },
    { DiffMsgID.NOT_FOUND_FILE1, "找不到 File1: " },
    { DiffMsgID.NOT_FOUND_FILE2, "找不到 File2: " },
    { DiffMsgID.READ_ERROR_FILE1, "讀取 file1 時發生錯誤: " },
    { DiffMsgID.READ_ERROR_FILE2, "讀取 file2 時發生錯誤: " },
    { DiffMsgID.NULL_POINTER_OBJECT1, "Object1 有「空值指標」: " },
    { DiffMsgID.NULL_POINTER_OBJECT2, "Object2 有「空值指標」: " },
    { DiffMsgID.EXCEPTION, "異常狀況: " },
  };
 
  /**
   * ListResourceBundle reads this once to build its map.
   */
  @Override
  public Object[][] getContents()
  {
      return contents;
  }

}
