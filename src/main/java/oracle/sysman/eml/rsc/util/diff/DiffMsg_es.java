/*
 * Spanish message table for the DiffMsgID keys, chosen by ResourceBundle for Spanish locales, with
 * the base DiffMsg as its fallback parent.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

/**
 * @ems.message text="Spanish translation specific to Oracle EM diff utility"
 * @ems.translation language="es"
 */
public class DiffMsg_es extends ListResourceBundle
{
  /**
   * If a key appeared twice, only the later row would remain, because ListResourceBundle stores
   * the rows in a map.
   */
  static final Object[][] contents = {

    { DiffMsgID.CANNOT_READ_FILE1, "No se puede leer el archivo 1: " },
    { DiffMsgID.CANNOT_READ_FILE2, "No se puede leer el archivo 2: " },
    { DiffMsgID.NOT_FOUND_FILE1, "No se ha encontrado el archivo 1: " },
    { DiffMsgID.NOT_FOUND_FILE2, "No se ha encontrado el archivo 2: " },
    { DiffMsgID.READ_ERROR_FILE1, "Error de lectura en el archivo 1: " },
    { DiffMsgID.READ_ERROR_FILE2, "Error de lectura en el archivo 2: " },
    { DiffMsgID.NULL_POINTER_OBJECT1, "Puntero nulo en el objeto 1: " },
    { DiffMsgID.NULL_POINTER_OBJECT2, "Puntero nulo en el objeto 2: " },
    { DiffMsgID.EXCEPTION, "Excepción: " },

  };
    
  /**
   * ListResourceBundle calls this on the first lookup to build its key map.
   */
  @Override
  public Object[][] getContents()
  {
      return contents;
  }

}
