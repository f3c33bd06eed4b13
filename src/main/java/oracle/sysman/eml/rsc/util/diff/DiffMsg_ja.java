/*
 * Japanese message table for the DiffMsgID keys, picked by the _ja suffix, with the base DiffMsg
 * as the fallback for absent keys.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

/**
 * @ems.message text="Japanese translation specific to Oracle EM diff utility"
 * @ems.translation language="ja"
 */
public class DiffMsg_ja extends ListResourceBundle
{
  /**
   * Values keep the ASCII ": " separator used by the base table.
   */
  static final Object[][] contents = {
    { DiffMsgID.CANNOT_READ_FILE1, "file1を読取りできません: " },
    { DiffMsgID.CANNOT_READ_FILE2, "file2を読取りできません: " },
    { DiffMsgID.NOT_FOUND_FILE1, "file1が見つかりません: " },
    { DiffMsgID.NOT_FOUND_FILE2, "file2が見つかりません: " },
    { DiffMsgID.READ_ERROR_FILE1, "file1の読取りエラー: " },
    { DiffMsgID.READ_ERROR_FILE2, "file2の読取りエラー: " },
    { DiffMsgID.NULL_POINTER_OBJECT1, "Object1のNULLポインタ: " },
    { DiffMsgID.NULL_POINTER_OBJECT2, "Object2のNULLポインタ: " },
    { DiffMsgID.EXCEPTION, "例外: " },
  };

  /**
   * Returns the shared static array, not a copy.
   */
  @Override
  public Object[][] getContents()
  {
      return contents;
  }
}
