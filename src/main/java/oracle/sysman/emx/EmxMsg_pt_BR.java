/*
 * Supplies Brazilian Portuguese text for the EMX error and status messages, keyed by the same
 * string constants as the other EmxMsg bundles. A ResourceBundle lookup with base name
 * oracle.sysman.emx.EmxMsg and a pt_BR locale selects this class by its name suffix, then asks
 * getContents for the key/value table. Each value is returned as raw text. Numbered placeholders
 * such as {0} and {1} are left in place for the caller to fill with its own arguments. The
 * FUNC_DESC and REQ_DESC values stay in English here.
 */
package oracle.sysman.emx;

import java.util.ListResourceBundle;

// EMX error messages

public class EmxMsg_pt_BR extends ListResourceBundle
{
  //---------------------------------------------------------------------
  // PUBLIC METHODS
  //---------------------------------------------------------------------

  @Override
  public Object[][]
  getContents()
  {
    // Returns the shared static table itself, not a copy. ListResourceBundle reads it to build its
    // key lookup when a message is first requested. Each row must be a {String key, value} pair
    // with neither part null, or that build throws NullPointerException. A repeated key would let
    // the later row win. A key absent from this table is resolved through the parent bundle chain
    // instead. Messages split across several literals joined with + still form one string per key,
    // for example the two pieces of CANNOT_ACQUIRE_LOCK_ERROR.
    return contents;
  }

  //---static---------------------------------------------------------------
  // MEMBERS
  //---------------------------------------------------------------------

  static final Object[][] contents = {
      // LOCALIZEME
      {"AGENT_COMMUNICATION_ERROR",
          "Ocorreu um erro durante a comunicação com o agente. Ele pode estar inativo ou inacessível."},

      // LOCALIZEME
      {"AGENT_DEPLOYMENT_FAILED_ERROR",
          "A operação de disponibilização falhou no agente com um status de erro"},

      // LOCALIZEME
      {"AGENT_INVALID_CREDS_ERROR",
          "O agente não reconheceu as credenciais fornecidas"},

      // LOCALIZEME
      {"AGENT_OPERATION_ERROR",
          "Não é possível executar operações no agente"},

      // LOCALIZEME
      {"AGENT_RELOAD_ERROR",
          "Não é possível recarregar o agente"},

      // LOCALIZEME
      {"AGENT_UNDEPLOYMENT_FAILED_ERROR",
          "A operação de indisponibilização falhou no agente com um status de erro"},

      // LOCALIZEME
      {"CANNOT_ACQUIRE_LOCK_ERROR",
          "Não é possível adquirir um bloqueio. Há outra operação em " +
          "andamento. tente mais tarde."},

      // LOCALIZEME
      {"CANNOT_RENAME_FILE_ERROR",
          "Não é possível atualizar o Archive do Plugin de Gerenciamento " +
          "(renomeação do arquivo {0} para {1} falhou)"},

      // LOCALIZEME
      {"CORRUPT_MPA_INVENTORY_ERROR",
          "O inventário do Plugin de Gerenciamento está danificado"},

      // LOCALIZEME
      {"FILE_NOT_FOUND_ERROR",
          "O arquivo {0} não foi encontrado"},

      // LOCALIZEME
      {"FUNC_DESC",
          "FUNCTIONAL DESCRIPTION"},

       // LOCALIZEME
     {"INCONSISTENT_REPORT_VERSIONS_ERR",
         // LOCALIZEME
         "O repositório do EM está inconsistente." +
         // LOCALIZEME
         " Todas as definições de relatório para o Plugin de Gerenciamento " +
         // LOCALIZEME
         "\"{0}\" não têm a mesma versão: {1}"},

      // LOCALIZEME
      {"INTERNAL_ERROR",
          "Ocorreu um erro interno. Os detalhes foram gravados no arquivo de " +
          "log OMS."},

      // LOCALIZEME
      {"INVALID_AGENT_ERROR",
          "O agente {0} não está funcional. Certifique-se de que o agente " +
          "esteja instalado e configurado corretamente."},

      // LOCALIZEME
      {"INVALID_AGENT_OS_ERROR",
          "Este Plugin de Gerenciamento não é compatível com a plataforma de " +
          "Sistema Operacional do agente {0}"},

      // LOCALIZEME
      {"INVALID_AGENT_VERSION_ERROR",
          "Este Plugin de Gerenciamento não é compatível com a versão {0} do " +
          "agente"},

      // LOCALIZEME
      {"INVALID_TTD_ERROR",
          "A definição de tipo de alvo (metadados) armazenada neste Plugin de " +
          "Gerenciamento é inválida"},

      // LOCALIZEME
      {"IO_ERROR",
          "Ocorreu um erro durante a leitura ou a gravação do conteúdo do " +
          "Plugin de Gerenciamento"},

      // LOCALIZEME
      {"METADATA_DEPLOY_INTERNAL_ERROR",
          "Ocorreu um erro interno durante a disponibilização da definição do " +
          "tipo de alvo. Certifique-se de que este Plugin de Gerenciamento " +
          "seja válido. Consulte o(s) arquivo(s) de log OMS para obter mais " +
          "detalhes."},

      // LOCALIZEME
      {"METADATA_UNDEPLOY_INTERNAL_ERROR",
          "Ocorreu um erro interno ao cancelar a disponibilização da " +
          "definição do tipo de alvo. Consulte o(s) arquivo(s) de log OMS " +
          "para obter mais detalhes."},

      // LOCALIZEME
      {"MP_PROPERTY_MISMATCH_ERROR",
          "A propriedade do Plugin de gerenciamento {0} tem um valor {1} que " +
          "não é compatível com o valor {2}"},

      // LOCALIZEME
      {"NO_PREF_CREDS_FOUND_ERROR",
          "As credenciais preferenciais não foram definidas para {0}"},

      // LOCALIZEME
      {"NO_SUCH_MP_ERROR",
          "O Plugin de Gerenciamento {0}:{1} não existe"},

      // LOCALIZEME
      {"NO_SUCH_GROUP_ERROR",
          "O grupo {0} não existe"},

      // LOCALIZEME
      {"OPERATION_FAILED_ERROR",
          "Ocorreu pelo menos um erro. Consulte a página Status de " +
          "Disponibilização para obter mais detalhes."},

      // LOCALIZEME
      {"REPORTS_BAD_COMPONENT_ERR",
          "O Plugin de Gerenciamento tem relatório(s) inválido(s)"},

      // LOCALIZEME
      {"REPORTS_DEPLOY_INTERNAL_ERROR",
          "Ocorreu um erro interno ao disponibilizar as definições de " +
          "relatório. Certifique-se de que este Plugin de Gerenciamento seja " +
          "válido. Consulte o(s) arquivo(s) de log OMS para obter mais " +
          "detalhes."},

      // LOCALIZEME
      {"REPORTS_UNDEPLOY_INTERNAL_ERROR",
          "Ocorreu um erro interno ao cancelar a disponibilização da(s) " +
          "definição(ões) de relatório. Consulte o(s) arquivo(s) de log OMS " +
          "para obter mais detalhes."},

      // LOCALIZEME
      {"REPOSITORY_COMMUNICATION_ERROR",
          "Ocorreu um erro durante a comunicação com o Repositório do EM. Ele " +
          "pode estar inativo ou inacessível."},

      // LOCALIZEME
      {"REQ_DESC",
          "REQUIREMENTS DESCRIPTION"},

      // LOCALIZEME
      {"SAX_PARSE_ERROR",
          "O Plugin de Gerenciamento tem um formato XML incorreto"},

      // LOCALIZEME
      {"SQL_DEPLOY_INTERNAL_ERROR",
          "Ocorreu um erro interno ao disponibilizar entrada(s) do Plugin de " +
          "Gerenciamento {0}. Certifique-se de que este Plugin de " +
          "Gerenciamento seja válido. Consulte o(s) arquivo(s) de log OMS " +
          "para obter mais detalhes."},

      // LOCALIZEME
      {"SQL_UNDEPLOY_INTERNAL_ERROR",
          "Ocorreu um erro interno ao cancelar a disponibilização da(s) " +
          "entrada(s) do Plugin de gerenciamento do tipo {0}. Certifique-se " +
          "de que este Plugin de Gerenciamento seja válido. Consulte o(s) " +
          "arquivo(s) de log OMS para obter mais detalhes."},

      // LOCALIZEME
      {"TARGET_EXISTS_ERROR",
          "Foram encontrados alvos do tipo {0} no agente {1}. Todos os " +
          "alvos desse tipo deverão ser removidos do agente antes do " +
          "cancelamento " + "da disponibilização do Plugin de " +
          "Gerenciamento."},

      // LOCALIZEME
      {"UNKNOWN_ERROR",
          "O status de disponibilização é desconhecido. Outra operação está " +
          "em andamento ou a última operação encontrou uma falha no sistema. " +
          "Se o status desconhecido persistir, repita a " +
          "disponibilização ou o cancelamento dela."},

      // LOCALIZEME
      {"WRITE_TO_BLOB_ERROR",
          "Ocorreu um erro durante a comunicação com o Repositório do EM: " +
          "não é possível gravar um objeto BLOB. O repositório pode estar " +
          "inativo ou inacessível."},

      // LOCALIZEME
      {"INVALID_JOB_TYPE_ERROR",
          "Este Plugin de Gerenciamento possui definição(ões) de tipo de job inválido."},

      // LOCALIZEME
      {"JOB_TYPE_DEPLOY_INTERNAL_ERROR",
          "Ocorreu um erro interno durante a disponibilização da(s) definição(ões) do tipo de job." +
          " Certifique-se de que este Plugin de Gerenciamento seja válido." +
          " Consulte o(s) arquivo(s) de log OMS para obter mais detalhes."},

      // LOCALIZEME
      {"JOB_TYPE_UNDEPLOY_INTERNAL_ERROR",
          "Ocorreu um erro interno ao remover a disponibilização da(s) definição(ões) do tipo de job." +
          " Consulte o(s) arquivo(s) de log OMS para obter mais detalhes."}
  };


}
