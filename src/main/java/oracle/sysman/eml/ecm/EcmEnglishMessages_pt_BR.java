/*
 * Supplies Brazilian Portuguese text for the ECM message keys as a ListResourceBundle, which
 * ResourceBundle.getBundle chooses for a pt_BR locale by the class-name suffix. Lookups go through
 * the base class, which reads the static table returned by getContents and falls back to parent
 * bundles for missing keys.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

public class EcmEnglishMessages_pt_BR extends ListResourceBundle
{
  /**
   * Key/value pairs use the same keys as the other locale bundles, and values reading "obsoleto"
   * mark keys kept only with that placeholder text. In MISSING_CREDENTIALS and NO_CURRENT_JOB, one
   * string carries both sentences with "::" between them. The {0} and {1} markers are left for the
   * caller to fill.
   */
  static final Object[][] contents =
  {
     {"LIBRARY_HEADER","obsoleto"}
     ,{"DISABLE","obsoleto"}
     ,{"DISABLED_BY","obsoleto"}
     ,{"POLICY_RULE_ID","obsoleto"}
     ,{"IGNORED_CT_INDICATOR","obsoleto"}

     ,{"MISSING_CREDENTIALS","As informações do Supervisor de Patch podem estar desatualizadas.::As credenciais do Oracle MetaLink não estão configuradas."}
     ,{"NO_CURRENT_JOB","As informações do Supervisor de Patch podem estar desatualizadas.::O job de atualização do Oracle MetaLink não foi processado com sucesso em 72 horas."}
     ,{"CPA_CRED_LBL","Credenciais do Oracle MetaLink"}
     ,{"CPA_CRED_NOT_CONFIGURED","Não Configurado"}
     ,{"CPA_JOB_LBL","Job"}
     ,{"CPA_JOB_LINK","RefreshFromMetalink"}

     ,{"FUNC_POLICY_HDR","obsoleto"}
     ,{"MANAGE_POLICY_VIOLATIONS_HDR","obsoleto"}
     ,{"VIOLATION_NAME","obsoleto"}
     ,{"VIOLATION_VALUE","obsoleto"}
     ,{"GROUP_HINT_FOR_ANY_TARGETTYPE","Especifique grupos contendo alvos"}
     ,{"INCLUDE_IGNORED_VIOLATIONS","obsoleto"}
     ,{"MARK_ALL_IGNORED","obsoleto"}
     ,{"UNMARK_ALL_IGNORED","obsoleto"}
     ,{"MANAGE_POLICY_VIOLATIONSPAGE_HELP","obsoleto"}
     ,{"MANAGE_POLICY_VIOLATIONSRESULTS_HELP","obsoleto"}

     // summary page
     ,{"FUNC_INVENTORY_HOSTS_REFRESHED","Todos os {0} hosts estão incluídos."}

     // oms page
     ,{"INSTANCES_PAGE","Esta tabela lista as instâncias de alvo de <b>{0}</b>{1}."}
     ,{"INSTALLATION_PAGE","Esta tabela lista as instalações de <b>{0}</b>{1}."}
     
     ,{"OCS_LABEL","Instalações de Componentes do Collaboration Suite "}
     ,{"DB_TYPE_LABEL","Instalações de Bancos de Dados"}
     ,{"IAS_LABEL","Instalações de Servidores de Aplicações"}

     // reports page
     ,{"TARGETS_NOT_INCL","Alvos de Software Sem Inventário:"}
     ,{"OS_DETAILS","Detalhes do Sistema Operacional"}
     ,{"HW_DETAILS","Detalhes do Hardware"}
     ,{"ERRMSG_UNEXPECTED","Exceção durante {0}."}
     ,{"ECMMSG_INSTALLATIONS","{0} Instalações"}
     ,{"ECMMSG_PATCH_SET_DIFF","Diferenças de conjuntos de patch de homes correspondentes"}

     // generic addl help
     ,{"RELATED_ACTION","Ação Relacionada: "}
     
     ,{"SHORTDESC_HELPICON","Ajuda Adicional"}
  };

  /**
   * ListResourceBundle calls this when it first needs its lookup map, so the array returned here
   * defines every key this bundle answers for.
   */
  public Object[][] getContents()
  {
      return contents;
  }
}
