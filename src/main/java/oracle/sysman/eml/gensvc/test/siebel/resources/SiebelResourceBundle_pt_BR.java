/*
 * Supplies Brazilian Portuguese Siebel labels. getBundle chooses it only when the locale has
 * language pt and country BR, and a plain pt locale skips this class.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle_pt_BR extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * All six SiebelResourceBundleID keys are present, so lookups through this table never reach the
   * default parent.
   */
  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Transação Siebel" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "Nome do usuário" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "Senha" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "Descrição de Gravação" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "Intervalo de Coleta (minutos)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "Timeout da Transação (minutos)" }

  };
}
