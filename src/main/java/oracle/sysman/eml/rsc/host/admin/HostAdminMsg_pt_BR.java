/*
 * Supplies Brazilian Portuguese display text for the host administration screens: the network
 * shell, the remote file editor and viewer, and their credential, session and file errors. The
 * class is a ListResourceBundle, so ResourceBundle lookup calls getContents once, loads every
 * key/value pair into its own map, and then answers getString or getObject by key. The static
 * contents table is the only state and holds no logic. Keys must stay identical to those in the
 * other locale variants of this bundle, because calling code looks text up by key, not by
 * position.
 */
package oracle.sysman.eml.rsc.host.admin;

import java.util.ListResourceBundle;

/**
 * The class name's locale suffix is what lets ResourceBundle.getBundle pick this class for a pt_BR
 * locale. A key missing here is searched in the parent bundles that getBundle chains behind it,
 * and getString throws MissingResourceException only if no bundle in that chain has the key.
 */
public class HostAdminMsg_pt_BR extends ListResourceBundle
{

  /**
   * @return the contents array
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call instead of building a new one, so each row must
    // stay a two-element {String key, value} pair. A null key or value makes ListResourceBundle's
    // loading step fail with a NullPointerException.
    return contents;
  }
  /**
   * Each row maps a key to its translated text. Numbered placeholders such as {0}, {1} and {2} are
   * left in the text for callers to fill, and several messages expect a fixed argument order. In
   * FILE_TOO_BIG, for example, {0} is the file, {1} is the mode word (RFE_EDITING or RFE_VIEWING)
   * and {2} is the size limit in KB. Leading and trailing spaces, as in CONNECTION_TO_HOST_FAILED
   * and PAGE_PROP_EXPECTED, are part of the stored value. The doubled backslash in
   * FILE_NAME_NOT_ABSOLUTE is Java string escaping, so the message shows a single backslash. Row
   * order does not matter for lookup. If two rows ever shared a key, the map load would keep only
   * one of them, so each key should appear once.
   */
  static final Object[][] contents =
  {
    { "TITLE_WITH_USER" ,"Oracle Enterprise Manager ({0}) - {1}"},
    { "LOGGED_IN_AS" ,"Usuário Host {0}"},
    { "SWITCH_USER" ,"Alterar"},
    { "HOST_USER" ,"Usuário"},
    { "CHANGE_HOST" ,"Alterar Host"},
    { "CHANGE" ,"Alterar"},
    { "OPEN" ,"Abrir"},
    { "NET_SHELL_HEADER" ,"Shell de Rede"},
    { "EXE_CMD_INSTRUCTION" ,"Executar um comando que não necessite de entrada de terminal do usuário."},
    { "CMD_OUTPUT" ,"Saída do Comando"},
    { "COMMANDS" ,"Comandos"},
    { "NEW_COMMAND" ,"Novo Comando"},
    { "NEW_COMMAND_SHORT_DESC" ,"Clique na lanterna para procurar o sistema de arquivos do host."},
    { "EXECUTE" ,"Executar"},
    { "ABORT" ,"Abortar"},
    { "CLOSE" ,"Fechar"},
    { "PREV_CMDS" ,"Comando Anterior"},
    { "SELECT_HOST" ,"Selecionar Host"},
    { "REM_FILE_EDITOR","Editor de Arquivos Remotos"},
    { "OS_CHK_FAILED" ,"Não é possível determinar o sistema operacional do host {0}."},
    { "EM_AGENT_DOWN" ,"O Agente de Gerenciamento está inativo."},
    { "SPEC_CREDS_INVALID" ,"O nome de usuário do host ou a senha é nula(o)."},
    { "PREF_CREDS_NOT_FOUND" ,"As credenciais do host especificadas são inválidas. As Credenciais Preferenciais não foram configuradas para esse host."},
    { "NEW_COMMAND_EMPTY" ,"Um Novo Comando deve ser especificado."},
    { "CONNECTION_TO_HOST_FAILED" ,"A conexão com o host {0} como usuário {1} falhou. "},
    { "NOT_SPECIFIED" ,"Não Especificado"},
    { "NOT_AVAILABLE" ,"Não Disponível"},
    { "FILE_NAME" ,"Nome do Arquivo"},
    { "FILE_NAME_SHORT_DESC" ,"Clique na lanterna para procurar o sistema de arquivos do host."},
    { "FILE_CONTENTS" ,"Conteúdo do Arquivo"},
    { "TARGET" ,"alvo"},
    { "TYPE" ,"tipo"},
    { "RFE_DEF_HEADER_EDIT_MODE" ,"Editor de Arquivos Remotos"},
    { "RFE_DEF_HEADER_VIEW_MODE" ,"Visualizador de Arquivos Remotos"},
    { "RFE_SELECT_FILE" ,"Selecionar Arquivo"},
    { "RFE_SAVE_A_COPY" ,"Salvar uma Cópia"},
    { "RFE_CONTINUE_TO_EDIT" ,"Continuar a Editar"},
    { "RFE_ORIGINAL_FILE" ,"Arquivo Original"},
    { "RFE_SAVED_FILE" ,"Arquivo Salvo"},
    { "RFE_WITHOUT_A_FILE_NAME" ,"Sem um Nome de Arquivo"},
    { "RFE_WITH_A_FILE_NAME" ,"Com um Nome de Arquivo"},

    { "SESSION_EXPIRED" ,"Sua sessão expirou."},
    { "CACHED_DATA_EXPIRED" ,"A sessão sofreu timeout e as informações da operação solicitada podem não estar mais disponíveis. Clique em OK para continuar."},
    { "KEY_NOT_SET" ,"cacheKey não foi recebida. Trata-se de um valor obrigatório no bean compreendido por esta página. Os integradores deverão se certificar de que há um valor exclusivo definido por integração. Recomenda-se a inclusão do nome da controladora (getClass().getName()) como parte da chave."},
    { "AGENT_VERSION_UNSUPPORTED" ,"Esta página usa recursos suportados por Agentes de Gerenciamento versão 10.2 ou mais recente. A versão do Agente de Gerenciamento que está monitorando este alvo no momento é {0}."},
    { "REMOTE_OP_ABORTED_ON_TIMEOUT" ,"Esta operação demorou muito para ser concluída e foi abortada. Repita a operação."},
    { "NO_MEMBER_HOSTS_FOUND" ,"O grupo {0} não contém nenhum alvo de membro do tipo Host."},
    { "NO_OPER_TO_ABORT" ,"Nenhuma operação de arquivo está em andamento para abortar."},
    { "ABORT_OPER_SUCCESS" ,"A operação do arquivo {0} foi abortada com sucesso."},
    { "PAGE_PROP_EXPECTED" ," propriedade de página esperada"},
    { "NO_HOST_SELECTED" ,"Selecione um host do membro na lista antes de executar operações de Shell de Rede."},
    { "FILE_NAME_EMPTY" ,"O Nome do arquivo deve ser especificado."},
    { "RFE_EDITING" ,"editando"},
    { "RFE_VIEWING" ,"exibindo"},
    { "FILE_NAME_NOT_ABSOLUTE" ,"O nome do arquivo deverá ser absoluto. Especifique um nome totalmente qualificado começando com o diretório-raiz; por exemplo, /var/adm/messages ou C:\\demo.txt."},
    { "FILE_IS_DIRECTORY" ,"Não é possível abrir {0} para {1}. É um diretório"},
    { "FILE_DOESNT_EXIST" ,"O arquivo {0} não existe. Um novo arquivo foi aberto para edição. Ele será criado no host {1} só depois de você clicar no botão Salvar."},
    { "FILE_DOESNT_EXIST_VIEW_MODE" ,"O arquivo {0} não existe."},
    { "NO_CREATE_PERMISSIONS" ,"Não é possível abrir {0} para {1}. O arquivo não existe. Os privilégios não são suficientes para criar um novo arquivo neste diretório."},
    { "CANT_ACCESS_FILE" ,"Não é possível abrir {0} para {1}. Não estão disponíveis privilégios de leitura."},
    { "NON_EDITABLE_FILE_CONTENTS" ,"Não é possível abrir {0} para {1}. O arquivo não contém texto editável."},
    { "NO_WRITE_PERMISSIONS" ,"Os privilégios não são suficientes para salvar {0}. Para salvar como outro arquivo, clique em Salvar uma Cópia."},
    { "FILE_TOO_BIG" ,"Não é possível abrir {0} para {1}. O tamanho do arquivo excede o limite de {2} KB."},
    { "FILE_IS_DIRECTORY_SAVE" ,"Não é possível salvar {0}. Trata-se de um diretório."},
    { "NEW_FILE_CREATED" ,"Um novo arquivo {0} foi criado."},
    { "FILE_DOESNT_EXIST_SAVE" ,"Não é possível salvar {0}. O arquivo não existe. Os privilégios não são suficientes para criar um novo arquivo neste diretório."},
    { "NO_SAVE_PERMISSIONS" ,"Não é possível salvar {0}. Não há privilégios de gravação disponíveis."},
    { "FILE_UNCHANGED" ,"Arquivo {0} inalterado. Operação Salvar ignorada."},
    { "FILE_NAME_UNCHANGED" ,"Nome do Arquivo {0} inalterado. Operação Salvar ignorada."},
    { "FILE_CONTENTS_UNCHANGED" ,"Conteúdo do Arquivo para {0} inalterado. Operação Salvar ignorada."},
    { "FILE_SAVE_SUCCESS" ,"Arquivo {0} salvo."},
    { "FILE_NOT_SAVED" ,"O arquivo alterado {0} não foi salvo. Clique no botão Salvar para salvar o arquivo. Clique no botão Fechar para fechar o arquivo sem salvar as alterações."},
    { "RFE_MODIFY_CONF_MESSAGE" ,"O arquivo {0} foi modificado. Deseja salvar as alterações?"},
    { "RFE_OVERWRITE_CONF_MESSAGE" ,"O Arquivo {0} já existe. Deseja substituir o arquivo existente?"},
    { "RFE_FILE_IS_EMPTY" ,"O arquivo {0} está vazio."},
    { "RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE" ,"Exibindo os últimos {0} bytes do arquivo {1}. O arquivo pode estar crescendo continuamente. Clique no botão Atualizar do browser para ver os dados mais recentes."}



  };
}
