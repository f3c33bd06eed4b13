/*
 * Supplies pt_BR text for the oracle_csa_collectorMsg bundle family. getContents hands this static
 * key/value table to ListResourceBundle, which indexes it on the first lookup.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg_pt_BR extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys here are plain literals rather than constants, so each one must match the key the caller
   * asks for letter for letter.
   */
  static final Object[][] contents =
  {
    { "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}" },
    
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}" },
    
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido" },
    
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido" },
    
    { "oracle_csa_collector", "Coletor CSA" },
    
    { "oracle_csa", "Configuração CSA" },
    
    { "ora_recvFileDir_iprop", "Diretório para Receber Arquivos" },
    
    { "csa_resp", "Resposta" },
    
    { "csa_resp_stat", "Status" },
    
    { "csa_resp_stat_short", "Status" } 
  };
}
