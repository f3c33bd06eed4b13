/*
 * Supplies the Brazilian Portuguese text for the inventory and patch screens as a
 * ListResourceBundle, the pt_BR variant that ResourceBundle.getBundle picks for that locale. The
 * static contents table holds key and text pairs. getContents hands that table to the
 * ListResourceBundle base class, which reads it into a lookup map the first time any key is
 * requested. Keys missing here are looked up in the parent bundles along the locale fallback
 * chain, ending at the base bundle. Many texts hold numbered placeholders such as {0} and bold
 * tags, so callers fill in the arguments by position and show the result as HTML.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/**
  *   M E S S A G E S
  */
/*   **********************************************************************   */
/*                                                                            */
/*   To add/modify any messages please make the changes in the English        */
/*   Resource Bundle. Please inform RTD after you have made the necessary     */
/*   changes so that it can be sent for translation.                          */
/*                                                                            */
/*   **********************************************************************   */
public class EcmInvResourceBundle_pt_BR extends ListResourceBundle
{
  /**
   * Each row pairs a String key with its text. Keys must match the keys the screens request
   * exactly: a lookup that finds no match here or in any parent bundle throws
   * MissingResourceException. A null key or value makes the base class throw NullPointerException
   * when it loads the table, and if a key appeared twice, the later row would replace the earlier
   * one. Placeholder numbers must keep the same meaning as in the other language bundles. For
   * example, OS_LABEL takes four arguments, and A, B, C, D give "Sistema Operacional: A B CD"
   * because {2}{3} have no space between them.
   */
  static final Object[][] contents = 
  {
    //COMPOSITE_TARGET_DRILL_ID_MSG
    {"COMPOSITE_TARGET_DRILL_ID_MSG"," em alvo composto {0}"},
    //COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED
    {"COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED"," no alvo composto <b>{0}</b>"},

    //PATCHES_LBL_STRING
    {"PATCHES_LBL_STRING","Esta tabela lista os Patches Temporários exclusivos para todas as instalações de <b>{0}</b> {1} e mostra o número de <b>{2}</b> instalações em que cada patch foi instalado e não foi instalado."},
    //OS_LABEL
    {"OS_LABEL","Sistema Operacional: {0} {1} {2}{3}"},
    //OS_PATCHES_LBL
    {"OS_PATCHES_LBL","Esta tabela lista os Patches do SO exclusivos para todas as instalações de <b>{0}</b>{1} e mostra o número de <b>{2}</b> instalações em que cada patch do SO está instalado e não está instalado."},
    //HW_LABEL
    {"HW_LABEL","Hardware: {0} {1}{2}"},
    //OS_WITH_PATCH
    {"OS_WITH_PATCH","A tabela a seguir lista hosts que possuem o patch <b>{0}</b> instalado em <b>{1}</b>."},
    //OS_NO_PATCH
    {"OS_NO_PATCH","A tabela a seguir lista hosts que não possuem patch <b>{0}</b> instalado em <b>{1}</b>."},
    //SW_WITH_PATCH
    {"SW_WITH_PATCH","A tabela a seguir lista Oracle Homes que possuem patch temporário <b>{0}</b> aplicado a <b>{1}</b>."},
    //SW_NO_PATCH
    {"SW_NO_PATCH","A tabela a seguir lista Oracle Homes que não possuem patch temporário <b>{0}</b> aplicado a <b>{1}</b>."},

    //CLASS_NOT_REGISTERED
    {"CLASS_NOT_REGISTERED","A classe não foi registrada de forma adequada para o tipo de configuração:{0}."},
    //TABLE_CREATION_FAILED
    {"TABLE_CREATION_FAILED","A tabela de inventário não foi criada com sucesso"},

    //SW_PATCH_HEADER
    {"SW_PATCH_HEADER","Instalações: Patch Temporário "},
    //SW_NO_PATCH_HEADER
    {"SW_NO_PATCH_HEADER","Não Instalado: Patch Temporário "},

    // --------------------------------------------------------------------
    // Column heads for the MASTER TABLE (parent)
    // --------------------------------------------------------------------
    //DB_COL_HEADER
    {"DB_COL_HEADER","Bancos de Dados"},
    //IAS_COL_HEADER
    {"IAS_COL_HEADER","Servidores de Aplicações"},
    //OCS_COL_HEADER
    {"OCS_COL_HEADER","Componentes do Oracle Collaboration Suite"},

    // --------------------------------------------------------------------
    // Pulldown labels
    // --------------------------------------------------------------------
    //HW_PULLDOWN_LABEL
    {"HW_PULLDOWN_LABEL","Hardware"},
    //OS_PULLDOWN_LABEL
    {"OS_PULLDOWN_LABEL","Sistemas Operacionais"},
    //DB_PULLDOWN_LABEL
    {"DB_PULLDOWN_LABEL","Bancos de Dados"},
    //IAS_PULLDOWN_LABEL
    {"IAS_PULLDOWN_LABEL","Servidores de Aplicações"},
    //OCS_PULLDOWN_LABEL
    {"OCS_PULLDOWN_LABEL","Componentes do Oracle Collaboration Suite"},

    //CRITICAL_PATCH_NOT_AVAIL
    {"CRITICAL_PATCH_NOT_AVAIL","Recomendações Críticas de Patch Não Configuradas"},
    //CONFIGURE
    {"CONFIGURE","Configurar"},

    // --------------------------------------------------------------------
    // Column heads for the CRITICAL_PATCH_RECOMMENDATIONS
    // --------------------------------------------------------------------
    //CRITICAL_PATCH_COUNT
    {"CRITICAL_PATCH_COUNT","Recomendações de Patch"},
    //CRITICAL_PATCH_HOMES
    {"CRITICAL_PATCH_HOMES","Oracle Homes Afetados"},
    //NO_CRITICAL_PATCHES
    {"NO_CRITICAL_PATCHES","Nenhuma Recomendação Crítica de Patch Pendente"},

    // --------------------------------------------------------------------
    // Interim Patch Messages
    // --------------------------------------------------------------------
    //INTERIM_PATCHES_APPLIED
    {"INTERIM_PATCHES_APPLIED","Patches Temporários Aplicados a {0}{1}"},
    //INTERIM_PATCH_EXPLANATION
    {"INTERIM_PATCH_EXPLANATION","O Enterprise Manager só detecta patches temporários aplicados a versões recentes do software Oracle. Patches temporários podem ser detectados para bancos de dados Oracle versão 9.2 ou mais recente e para servidores de aplicação Oracle versão 10g ou mais recente."},

    //CRITICAL_PATCHES_WARNING_MSG
    {"CRITICAL_PATCHES_WARNING_MSG","Há {0} recomendações críticas de patch que se aplicam a este home."},
    //CRITICAL_PATCHES_WARNING_LABEL
    {"CRITICAL_PATCHES_WARNING_LABEL","Exibir Recomendações de Patch Crítico"},

    // --------------------------------------------------------------------
    // Column headers for patch tables
    // --------------------------------------------------------------------
    //NAME
    {"NAME","Nome"},
    //HOST
    {"HOST","Host"},
    //OS
    {"OS","Sistema Operacional"},
    //HARDWARE
    {"HARDWARE","Hardware"},
    //DETAILS
    {"DETAILS","Exibir Detalhes"},
    //NUM_HOSTS_INSTALLED
    {"NUM_HOSTS_INSTALLED","Número de Hosts com Patch Instalado"},
    //NUM_HOSTS_NOT_INSTALLED
    {"NUM_HOSTS_NOT_INSTALLED","Número de Hosts sem Patch Instalado"},
    //OS_PATCHES_HEADER
    {"OS_PATCHES_HEADER","Patches de Sistema Operacional: {0}{1}"},
    //PATCHES_INSTALLED_HEADER
    {"PATCHES_INSTALLED_HEADER","Instalado: Patch {0}"},
    //PATCHES_NOT_INSTALLED_HEADER
    {"PATCHES_NOT_INSTALLED_HEADER","Não Instalado: Patch {0}"},
    //APPLY_PATCH
    {"APPLY_PATCH","Aplicar Patch"},
    //NO
    {"NO","Não"},

    //INTERIM_PATCHES_APPLIED_COL
    {"INTERIM_PATCHES_APPLIED_COL","Patches Temporários Aplicados"},

    //ARU_JOB_FAILED
    {"ARU_JOB_FAILED","O Job Atualizar Tabela para Release não foi processado com sucesso nas últimas 72 horas. A Oracle recomenda o processamento diário desse job para garantir a atualização da tabela para release."},
    //RUN_JOB_LBL
    {"RUN_JOB_LBL","Processe o Job Atualizar Tabela para Release"},
  };

  /**
   * The base class calls this to build its lookup map. It returns the same static array on every
   * call rather than a copy, so that array must not be altered by anyone who receives it.
   */
  public Object[][] getContents()
  {
    // The base class keeps the map it builds on first use, so a change made to this array after
    // that first lookup would not show up in this bundle's results.
    return contents;
  }
}
