/*
 * French message table for the DiffMsgID keys, picked by the _fr suffix; keys absent here resolve
 * through the base DiffMsg.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

/**
 * @ems.message text="French translation specific to Oracle EM diff utility"
 * @ems.translation language="fr"
 */
public class DiffMsg_fr extends ListResourceBundle
{
  /**
   * Values follow French typography, with a space before the colon, so each ends in " : ".
   */
  static final Object[][] contents = {
    { DiffMsgID.CANNOT_READ_FILE1, "Impossible de lire file1 : " },
    { DiffMsgID.CANNOT_READ_FILE2, "Impossible de lire file2 : " },
    { DiffMsgID.NOT_FOUND_FILE1, "File1 introuvable : " },
    { DiffMsgID.NOT_FOUND_FILE2, "File2 introuvable : " },
    { DiffMsgID.READ_ERROR_FILE1, "Erreur de lecture dans file1 : " },
    { DiffMsgID.READ_ERROR_FILE2, "Erreur de lecture dans file2 : " },
    { DiffMsgID.NULL_POINTER_OBJECT1, "Pointeur NULL dans Object1 : " },
    { DiffMsgID.NULL_POINTER_OBJECT2, "Pointeur NULL dans Object2 : " },
    { DiffMsgID.EXCEPTION, "Exception : " },
  };

  /**
   * Returns the static array directly rather than a copy.
   */
  @Override
  public Object[][] getContents()
  {
      return contents;
  }

}
