package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _pt_BR suffix to the base name
 * EmdConfigResourceBundle, so renaming or moving it stops it from loading. It must stay public,
 * with its implicit no-argument constructor, so the loader can create it.
 */
public class EmdConfigResourceBundle_pt_BR extends ListResourceBundle {
    /**
     * Each row is one {key, value} pair. ListResourceBundle requires the key to be a String and
     * the value to be non-null, and when a key appears twice the later row replaces the earlier
     * one. Trailing spaces, and the trailing ": " of FILE_NOT_FOUND_ERR_MSG, are part of the
     * returned text.
     */
    static final Object[][] contents = {
        {"ADD_DB_USER_TIP_TEXT","Preencha os campos para estabelecer log-in no banco de dados que voc\u00eA deseja adicionar. Voc\u00eA deve estabelecer log-in com privil\u00e9gio de sistema sysdba e, em seguida, clicar no bot\u00e3o Submeter & Processar Script para criar um usu\u00e1rio monitorador"},
        {"CANCEL_BUTTON","Cancelar"},
        {"CONTINUE_BUTTON","Continuar"},
        {"BACK_BUTTON","Voltar"},
        {"REMOVE_BUTTON","Remover"},
        {"INSTALL_AGENT_LABEL","Instalar Agente"},
        {"INSTALL_AGENT_TITLE","Oracle Enterprise Manager - Instalar Agente"},
        {"INSTALL_AGENT_HEADER","Instalar Agente"},
        {"INSTALL_AGENT_DESC","As informa\u00e7\u00f5es a seguir s\u00e3o necess\u00e1rias para o download, instala\u00e7\u00e3o e configura\u00e7\u00e3o do agente."},
        {"DOWNLOAD_AGENT_LABEL","Fazer Download do Agente"},
        {"DOWNLOAD_AGENT_TITLE","Oracle Enterprise Manager - Fazer Download dos Arquivos do Agente"},
        {"DOWNLOAD_AGENT_HEADER","Download"},
        {"DOWNLOAD_AGENT_DESC","Siga as instru\u00e7\u00f5es na ordem estabelecida a seguir para fazer o download, instalar e configurar o agente."},
            {"MACHINE_NAME","Nome da M\u00e1quina"},
        {"HOST_NAME","Nome do Host"},
        {"HOST_NAME_ERR_MSG","O nome do host est\u00e1 vazio"},
        {"HOST_NAME_ERR_ACTION","Especifique um nome de host ..."},
        {"OPERATING_SYSTEM","Sistema Operacional"},
        {"OPERATING_SYSTEM_ERR_MSG","N\u00e3o foi selecionado um sistema operacional"},
        {"OPERATING_SYSTEM_ERR_ACTION","Selecione um sistema operacional v\u00e1lido ..."},
        {"ORACLE_HOME","Oracle Home"},
        {"SELECT_OS_DESC_BAK","Selecione o sistema operacional da m\u00e1quina na qual o EMD ser\u00e1 instalado."},
        {"SELECT_OS_DESC","Para fazer o download de um agente espec\u00edfico de plataforma, selecione o sistema operacional da m\u00e1quina na qual o agente ser\u00e1 instalado e pressione o bot\u00e3o Continuar a seguir."},
        {"SELECT_OS_INST", "<Selecionar Sistema Operacional>"},
        {"PAGE_ACCESS_ERR_MSG","Erro de acesso \u00e0 p\u00e1gina!"},
        {"INSTALL_AGENT_PRIV_ERR_MSG","Voc\u00ea n\u00e3o tem privil\u00e9gios(privil\u00e9gio de criar alvo) para acessar esta p\u00e1gina. Estabele\u00e7a log-in como usu\u00e1rio com os privil\u00e9gios apropriados para poder acessar esta p\u00e1gina."},
        {"RETURN_TO_AGENTS_PAGE_MSG","Retornar \u00e0 p\u00e1gina Agentes"},
        {"DOWNLOAD_AGENT_INSTR_TEXT","Instru\u00e7\u00f5es de download e instala\u00e7\u00e3o:"},
        {"DOWNLOAD_AGENT_ERR_MSG","Clique no bot\u00e3o Voltar e tente novamente."},
        {"INSUFFICIENT_DATA_MSG","Dados insuficientes"},
        {"ERR_MISSING_PROP","Propriedades n\u00e3o encontradas."},
        {"ERROR","Erro"},
        {"FILE_DOWNLOAD_ERR_MSG","Erro de download do arquivo!"},
        {"FILE_NOT_FOUND_ERR_MSG","Arquivo n\u00e3o encontrado: "},
        {"CORRECT_THE_ERROR_MSG","Corrija os erros a seguir"},
        {"INSTALL_AGENT_MSG","Onde deseja instalar o agente?"},
            {"DOWNLOAD_INSTR_MSG_1_P1","Fa\u00e7a download clicando "},
            {"DOWNLOAD_INSTR_MSG_1_P2","aqui"},
            {"DOWNLOAD_INSTR_MSG_2","Expanda o arquivo descarregado"},
            {"DOWNLOAD_INSTR_MSG_3","Processe a configura\u00e7\u00e3o"},
            {"DOWNLOAD_INSTR_MSG_4_P1","Clique "},
            {"DOWNLOAD_INSTR_MSG_4_P2","aqui"},
            {"DOWNLOAD_INSTR_MSG_4_P3","para concluir a instala\u00e7\u00e3o"},
        {"AGENT_TO_OMS_TIME","Tempo de Resposta do Servi\u00e7o de Gerenciamento de Agente (ms)"}
};
    /**
     * ListResourceBundle calls this to build its key lookup, and it gets back the static array
     * itself.
     */
    public Object[][] getContents() {
        return contents;
    }
}
