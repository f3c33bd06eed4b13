/*
 * Supplies Brazilian Portuguese display text for host-monitoring screens: labels for credential
 * fields, labels, descriptions and alert messages for the patch-advisory and host-security checks,
 * and column headings for storage summaries. The Java runtime calls getContents when the bundle is
 * first used and indexes each key-value pair, so that getString on a key then returns the matching
 * Portuguese text. Some keys are written as string literals and others are constants from
 * host_ExtMsgID. A key must be spelled the same in every locale's bundle, or a lookup in that
 * locale will not find its translation.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
* Non-translatable NLS IDs are defined in host_ExtMsgID.java
**/

public class host_ExtMsg_pt_BR extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this to build its lookup table. It returns the same static array on
   * every call, not a copy, so any code that writes into the result changes the text for every
   * later reader of this array.
   */
  public Object[][] getContents()
  {
    // No work is done per call, because the table is filled once by the static initializer when
    // the class is loaded.
    return contents;
  }

  /**
   * Each inner array is one pair of key and value, and ResourceBundle requires each key to be a
   * String. The order of rows has no effect on lookup. Values that contain {0}, such as the
   * advisory, open-port and insecure-service messages, come back from getString with the
   * placeholder unchanged, so the caller must put in the advisory name, port number or service
   * name, for example through MessageFormat. Rows that share one source line, as with the
   * database-free and local-file-system-used storage entries and the two writeable NFS entries,
   * are still separate pairs.
   */
  static final Object[][] contents =
  {

 // Credential Fields

 {"CREDS_HOST_USERNAME","Nome do Usuário"},
 {"CREDS_HOST_PASSWORD","Senha"},

 {"CREDS_HOST_HOSTCREDS","Credenciais do Host"},
 {"CREDS_NORMAL_USER","Nome do Usuário Normal"},
 {"CREDS_NORMAL_PASSWORD","Senha Normal"},
 {"CREDS_PRIV_USER","Nome do Usuário Privilegiado"},
 {"CREDS_PRIV_PASSWORD","Senha Privilegiada"},
 {"CREDS_HOST_NORMAL","Credenciais do Host Normal"},
 {"CREDS_HOST_PRIV","Credenciais do Host Privilegiado"},
 {"CREDS_OH_USER","Usuário Oracle Home"},
 {"CREDS_OH_PASSWORD","Senha do Oracle Home"},
 {"CREDS_OH","Credenciais Oracle Home"},

//CPF metrics
 {host_ExtMsgID.CPF_METRIC_NLSID, "Métrica de recomendações de patch crítico"},
 {host_ExtMsgID.CPF_METRIC_DESC_NLSID, "Recomendações de Patch Crítico para Oracle Homes"},
 {host_ExtMsgID.CPF_METRIC_SNAME_NLSID, "Métrica CPF"},
 {host_ExtMsgID.CPF_HOME_LOCATION_NLSID, "Oracle Home"},
 {host_ExtMsgID.CPF_ADVISORY_NAME_NLSID, "Recomendação"},
 {host_ExtMsgID.CPF_IMPACT_NLSID, "Impacto"},
 {host_ExtMsgID.CPF_PATCHES_NLSID, "Patches"},
 {host_ExtMsgID.CPF_ADVISORY_ABSTRACT_NLSID, "Abstrato"},
 {host_ExtMsgID.CPF_HOME_LOCATION_DISPLAY_NLSID, "Oracle Home"},
 {host_ExtMsgID.CPF_HOST_NAME_NLSID , "Nome do Host"},
 {host_ExtMsgID.CPF_ADVISORY_URL_NLSID, "URL da Recomendação"},
 {host_ExtMsgID.CPF_PATCH_GUIDS_NLSID, "GUIDs do Patch"},
 {host_ExtMsgID.CPF_MESSAGE_NLSID , "O seu host está vulnerável à recomendação {0}. Patches ou conjuntos de patches específicos devem ser aplicados a ele"},
 {host_ExtMsgID.CPF_HOST_HOME_VALUE_NLSID, "Par do Home do Host"},
 {host_ExtMsgID.CPF_CONTAINER_GUID_NLSID, "Guid de Container"},
 {host_ExtMsgID.CPF_IS_VALID_NLSID, "É Válido"},
 {host_ExtMsgID.CPF_VIOLATION_GUID_NLSID, "Guid de Violação"},
 {host_ExtMsgID.STATUS_COL , "Status"},

//ExecStack
 {host_ExtMsgID.EXE_STACK_METRIC_LABEL, "Executar Pilha"},
 {host_ExtMsgID.EXE_STACK_METRIC_DESC , "Coleta as informações sobre o fato de a execução da pilha ser permitida"},
 {host_ExtMsgID.EXE_STACK_MESG , "O estado do host é inseguro. O código executável na pilha do usuário está ativado."},

//Open ports
 {host_ExtMsgID.PORT_COL , "Número da Porta"},
 {host_ExtMsgID.DUMMY_COL , "Fictício"},
 {host_ExtMsgID.OPEN_PORT_METRIC_LABEL, "Portas Abertas"},
 {host_ExtMsgID.OPEN_PORT_METRIC_DESC , "Coleta as informações sobre portas abertas TCP/UDP"},
 {host_ExtMsgID.OPEN_PORTS_MESG , "O estado do host é inseguro. A porta {0} está aberta."},

//Insecure services
 {host_ExtMsgID.SERVICE_COL , "Nome do Serviço"},
 {host_ExtMsgID.INSEC_SERV_METRIC_LABEL, "Serviços Não Seguros"},
 {host_ExtMsgID.INSEC_SERV_METRIC_DESC , "Coleta as informações sobre os serviços que estão sendo processados com base na lista hard coded de nomes de serviços"},
 {host_ExtMsgID.INSEC_SERV_MESG , "O estado do host é inseguro. O serviço inseguro {0} está sendo processado no host."},

//NTFS_or_Not
 {host_ExtMsgID.FILE_SYS_COL , "Sistema de Arquivos"},
 {host_ExtMsgID.FILE_SYS_TYPE_METRIC_LABEL, "Tipo de Sistema de Arquivos"},
 {host_ExtMsgID.FILE_SYS_TYPE_METRIC_DESC , "Coleta o tipo de sistema de arquivos de informação no Windows"},
 {host_ExtMsgID.FILE_SYS_TYPE_MESG , "O estado do host é inseguro. O NTFS está configurado no sistema operacional Windows."},



  // Strings used in Storage Pages (nlsids)

  { host_ExtMsgID.host_hist_metric_nlsid, "Resumo do Armazenamento"},
  { host_ExtMsgID.vol_unallocated_nls, "Armazenamento de Volumes Não Alocados (GB)"},
  { host_ExtMsgID.vol_allocated_nls, "Armazenamento de Volumes Alocados (GB)"},
  { host_ExtMsgID.vol_overhead_nls, "Overhead de Armazenamento de Volumes (GB)"},
  { host_ExtMsgID.asm_allocated_nls, "Armazenamento de ASM Alocado (GB)"},
  { host_ExtMsgID.asm_unallocated_nls, "Armazenamento de ASM Não Alocado (GB)"},
  { host_ExtMsgID.asm_overhead_nls, "Overhead de Armazenamento ASM (GB)"},
  { host_ExtMsgID.disks_allocated_nls, "Armazenamento em Disco Alocado (GB)"},
  { host_ExtMsgID.disks_unallocated_nls, "Armazenamento em Disco Não Alocado (GB)"},
  { host_ExtMsgID.host_summarized_hosts_nls, "Host Resumido"},
  { host_ExtMsgID.summarized_asm_nls, "Número de Instâncias ASM Resumidas"},
  { host_ExtMsgID.summarized_dbs_nls, "Número de Bancos de Dados Resumidos"},
  { host_ExtMsgID.unmonitored_nfs_nls, "Erros de Mapeamento de Servidor NFS Não Monitorado"},
  { host_ExtMsgID.other_map_err_nls, "Outros Erros de Mapeamento"},
  { host_ExtMsgID.host_metric_err_nls, "Erros de Coleta de Métrica de Armazenamento do Host"},
  { host_ExtMsgID.db_metric_err_nls, "Erros de Coleta de Métrica de Armazenamento de Bancos de Dados"},
  { host_ExtMsgID.asm_metric_err_nls, "Erros de Coleta de Métrica de Armazenamento ASM"},
  { host_ExtMsgID.total_dbs_nls, "Número Total de Bancos de Dados"},
  { host_ExtMsgID.total_asm_nls, "Número Total de Instâncias ASM"},
  { host_ExtMsgID.total_used_nls, "Total de Armazenamento Utilizado (GB)"},
  { host_ExtMsgID.total_free_nls, "Armazenamento Total Livre (GB)"},
  { host_ExtMsgID.total_unallocated_nls, "Armazenamento Total Não Alocado (GB)"},
  { host_ExtMsgID.total_allocated_nls, "Armazenamento Total Alocado (GB)"},
  { host_ExtMsgID.total_overhead_nls, "Overhead Total de Armazenamento (GB)"},
  { host_ExtMsgID.db_used_nls, "Armazenamento de Bancos de Dados Utilizado (GB)"},
  { host_ExtMsgID.db_free_nls, "Armazenamento de Bancos de Dados Livre (GB)"},  {host_ExtMsgID.local_fs_used_nls, "Armazenamento dos Sistemas de Arquivos Locais Utilizado (GB)"},
  { host_ExtMsgID.local_fs_free_nls, "Armazenamento dos Sistemas de Arquivos Locais Livre (GB)"},
  { host_ExtMsgID.writeable_nfs_used_nls, "Armazenamento NFS Gravável Utilizado (GB)"},   {host_ExtMsgID.writeable_nfs_free_nls, "Armazenamento NFS Gravável Livre (GB)"},

  {"host_response_nlsid","Resposta"},
  {"host_status_nlsid","Status"}

  };

} // end ListResourceBundle
