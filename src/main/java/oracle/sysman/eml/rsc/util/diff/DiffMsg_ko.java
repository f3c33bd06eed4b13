/*
 * Korean message table for the DiffMsgID keys; ResourceBundle selects it for Korean locales and
 * falls back to the base DiffMsg.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

/**
 * @ems.message text="Korean translation specific to Oracle EM diff utility"
 * @ems.translation language="ko"
 */
public class DiffMsg_ko extends ListResourceBundle
{
  /**
   * There are nine rows, one per DiffMsgID constant, so no key falls through to the English text.
   */
  static final Object[][] contents = {
    { DiffMsgID.CANNOT_READ_FILE1, "file1을 읽을 수 없음: " },
    { DiffMsgID.CANNOT_READ_FILE2, "file2를 읽을 수 없음: " },
    { DiffMsgID.NOT_FOUND_FILE1, "File1을 찾을 수 없음: " },
    { DiffMsgID.NOT_FOUND_FILE2, "File2를 찾을 수 없음: " },
    { DiffMsgID.READ_ERROR_FILE1, "file1에 읽기 오류 발생: " },
    { DiffMsgID.READ_ERROR_FILE2, "file2에 읽기 오류 발생: " },
    { DiffMsgID.NULL_POINTER_OBJECT1, "Object1에 널 포인터가 있음: " },
    { DiffMsgID.NULL_POINTER_OBJECT2, "Object2에 널 포인터가 있음: " },
    { DiffMsgID.EXCEPTION, "예외 사항: " },
  };

  /**
   * ListResourceBundle reads this once to fill its map.
   */
  @Override
  public Object[][] getContents()
  {
      return contents;
  }
}
