/*
 * Simplified Chinese message table for the DiffMsgID keys, selected for language zh with country
 * CN, with the base DiffMsg as the final fallback.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

/**
 * @ems.message text="Simplified Chinese translation specific to Oracle EM diff utility"
 * @ems.translation language="zh_CN"
 */
public class DiffMsg_zh_CN extends ListResourceBundle
{
  /**
   * Most values here end in a bare ":" with no trailing space; only EXCEPTION keeps ": ".
   */
  static final Object[][] contents = {
      { DiffMsgID.CANNOT_READ_FILE1, "无法读取 file1:" },
      { DiffMsgID.CANNOT_READ_FILE2, "无法读取 file2:" },
      { DiffMsgID.NOT_FOUND_FILE1, "找不到 File1:" },
      { DiffMsgID.NOT_FOUND_FILE2, "找不到 File2:" },
      { DiffMsgID.READ_ERROR_FILE1, "读取 file1 时出错:" },
      { DiffMsgID.READ_ERROR_FILE2, "读取 file2 时出错:" },
      { DiffMsgID.NULL_POINTER_OBJECT1, "Object1 上的指针为空:" },
      { DiffMsgID.NULL_POINTER_OBJECT2, "Object2 上的指针为空:" },
      { DiffMsgID.EXCEPTION, "异常错误: " },
  };
    
  @Override
  public Object[][] getContents()
  {
      return contents;
  }

}
