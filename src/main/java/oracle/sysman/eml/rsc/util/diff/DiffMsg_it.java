/*
 * Italian message table for the DiffMsgID keys; ResourceBundle uses it for Italian locales and
 * looks up missing keys in the base DiffMsg.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

/**
 * @ems.message text="Italian translation specific to Oracle EM diff utility"
 * @ems.translation language="it"
 */
public class DiffMsg_it extends ListResourceBundle
{
  /**
   * Each key must match a DiffMsgID constant exactly, because lookups compare key strings.
   */
  static final Object[][] contents = {
    { DiffMsgID.CANNOT_READ_FILE1, "Impossibile leggere file1: " },
    { DiffMsgID.CANNOT_READ_FILE2, "Impossibile leggere file2: " },
    { DiffMsgID.NOT_FOUND_FILE1, "File1 non trovato: " },
    { DiffMsgID.NOT_FOUND_FILE2, "File2 non trovato: " },
    { DiffMsgID.READ_ERROR_FILE1, "Errore di lettura su file1: " },
    { DiffMsgID.READ_ERROR_FILE2, "Errore di lettura su file2: " },
    { DiffMsgID.NULL_POINTER_OBJECT1, "Puntatore nullo su Object1: " },
    { DiffMsgID.NULL_POINTER_OBJECT2, "Puntatore nullo su Object2: " },
    { DiffMsgID.EXCEPTION, "Eccezione: " },
  };

    
  /**
   * Consumed by ListResourceBundle, which reads the pairs into its lookup map.
   */
  @Override
  public Object[][] getContents()
  {
      return contents;
  }

}
