/*
 * Brazilian Portuguese message table for the DiffMsgID keys; the _pt_BR suffix matches locales
 * with language pt and country BR, falling back to the base DiffMsg.
 */
package oracle.sysman.eml.rsc.util.diff;

import java.util.ListResourceBundle;

/**
 * @ems.message text="Brazilian Portuguese translation specific to Oracle EM diff utility"
 * @ems.translation language="pt_BR"
 */
public class DiffMsg_pt_BR extends ListResourceBundle
{
  /**
   * Covers all nine DiffMsgID keys, so none resolve to the English fallback.
   */
  static final Object[][] contents = {
    { DiffMsgID.CANNOT_READ_FILE1, "Não é possível ler o arquivo1: " },
    { DiffMsgID.CANNOT_READ_FILE2, "Não é possível ler o arquivo2: " },
    { DiffMsgID.NOT_FOUND_FILE1, "Arquivo1 Não Encontrado: " },
    { DiffMsgID.NOT_FOUND_FILE2, "Arquivo2 Não Encontrado: " },
    { DiffMsgID.READ_ERROR_FILE1, "Erro de leitura no arquivo1: " },
    { DiffMsgID.READ_ERROR_FILE2, "Erro de leitura no arquivo2: " },
    { DiffMsgID.NULL_POINTER_OBJECT1, "Ponteiro Nulo no Objeto1: " },
    { DiffMsgID.NULL_POINTER_OBJECT2, "Ponteiro Nulo no Objeto2: " },
    { DiffMsgID.EXCEPTION, "Exceção: " },
  };

    
  /**
   * Returns the static array itself rather than a copy.
   */
  @Override
  public Object[][] getContents()
  {
      return contents;
  }

}
