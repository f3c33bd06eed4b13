/*
 * Holds the Brazilian Portuguese counterpart of the list-of-values message table. It follows the
 * same ListResourceBundle pattern: a static two-column array of keys and display strings, handed
 * to ResourceBundle through getContents and turned into a lookup map on first use. Page code asks
 * the bundle for a key such as BUTTON_GO or TITLE_SCHEMA, and ResourceBundle answers from this
 * table when the requested locale is pt_BR. A key missing here is searched for in the parent
 * bundle, if getBundle chained one. If no bundle in the chain has the key, getString throws
 * MissingResourceException. For that reason, every key the pages request should be kept in this
 * table as well.
 */
package oracle.sysman.eml.page.lov.util;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix carries both the language and the country. getBundle therefore picks this
 * class for a pt_BR locale ahead of any bundle that has only the language suffix.
 */
public class LovMsg_pt_BR extends ListResourceBundle
 {
/**
 * Returns the shared static table itself. ResourceBundle calls this while building its lookup map,
 * so the array has to be fully set up before the first lookup, and static initialization
 * guarantees that.
 */
public Object[][] getContents()
 {
        // The array is not copied, so each call returns the same object.
        return contents;
 }

   /**
    * Rows are {key, value} pairs, and keys must be spelled exactly as the page code requests them.
    * The SEARCH_FOR value ends with a trailing space, which is part of the returned string.
    * MSG_TEXT_SEARCH_ITEM quotes the BUTTON_GO label Ir twice inside escaped quotes, so the two
    * texts need to change together. The titles for application servers, OC4J, HTTP servers and web
    * caches are plural here, while the matching CSA entries are singular. AGENT and CSA_AGENT both
    * map to Agente.
    */
   static final Object contents[][] = 
{


        {"TITLE_GENERIC", "Pesquisar e Selecionar"},
        {"TITLE_FACT_SCHEMA", "Pesquisar e Selecionar: Esquema de Fatos"},
        {"TITLE_FACT_TABLE", "Pesquisar e Selecionar: Tabela de Fatos"},
        {"TITLE_SCHEMA", "Pesquisar e Selecionar: Esquema"},
        {"TITLE_SCHEMA_TABLE", "Pesquisar e Selecionar: Esquema e Tabela"},
        {"TITLE_TABLESPACE","Pesquisar e Selecionar: Tablespace"},
        {"TITLE_SCHEMA_TRANSFORMATION","Pesquisar e Selecionar: Transformação"},
        {"TITLE_SCHEMA_DBLINK","Pesquisar e Selecionar: Link de Banco de Dados"},
        {"TITLE_SCHEMA_QTABLE","Pesquisar e Selecionar: Tabela de Filas"},
        {"EXTENT_MANAGEMENT","Gerenciamento de Extensões"},
        {"FACT_SCHEMA", "Esquema de Fato"},
        {"FACT_TABLE", "Tabela de Fatos"},
        {"FACT_TYPE", "Tipo de Fato"},
        {"SCHEMA", "Esquema"},
        {"SEGMENT_MANAGEMENT","Gerenciamento de Segmentos"},
        {"STATUS","Status"},
        {"TABLE", "Tabela"},
        {"TABLE_NAME", "Nome da Tabela"},
        {"TABLESPACE", "Tablespace"},
        {"TABLESPACE_NAME", "Nome do Tablespace"},
        {"TYPE", "Tipo"},
        {"TRANSFORMATION", "Transformação"},
        {"DBLINK", "Link de Banco de Dados"},
        {"QTABLE", "Tabela de Filas"},


        {"BUTTON_GO","Ir"},
        {"BUTTON_CANCEL","Cancelar"},
        {"BUTTON_SELECT","Selecionar"},


        {"MSG_NO_ITEMS_FOUND", "Não há itens."},

        {"MSG_TEXT_SEARCH_ITEM", "Para localizar seu item, digite uma palavra no campo de texto e, em seguida, selecione o botão \"Ir\". Para ver uma lista de todos os itens, limpe a caixa de pesquisa e clique no botão \"Ir\"."},
        {"SEARCH_FOR", "Procurar "},
        {"SEARCH_FOR_FACT_SCHEMA", "Procurar Esquema de Fato"},
        {"SEARCH_FOR_FACT_TABLE", "Procurar Tabela de Fatos"},
        {"SEARCH_FOR_SCHEMA", "Procurar Esquema"},
        {"SEARCH_FOR_TABLESPACE", "Procurar Tablespace"},
        {"SEARCH", "Pesquisar"},
        {"SELECT", "Selecionar"},
        {"RESULT", "Resultado"},
        {"SEARCH_SELECT_DISKGROUP", "Pesquisar e Selecionar: Grupo de Discos"},
        {"SEARCH_DISKGROUP", "Procurar Grupo de Discos"},
        {"DISK_GROUP_NAME", "Grupo de Discos"},
        {"STATE", "Estado"},
        {"REDUNDANCY", "Redundância"},
        {"SIZE_MB", "Tamanho (MB)"},
        {"PHYSICAL_FREE", "Memória Física Livre (MB)"},
        {"LOGICAL_FREE", "Memória Lógica Livre (MB)"},
        {"SEARCH_SELECT_DIRECTORY_OBJECT", "Pesquisar e Selecionar: Objeto de Diretório"},
        {"SEARCH_DIRECTORY_OBJECT", "Procurar Objeto de Diretório"},
        {"DIRECTORY_NAME", "Nome do Diretório"},
        {"DIRECTORY_PATH", "Caminho do Diretório"},
        {"SEARCH_SELECT_DATABASE","Pesquisar e Selecionar: Banco de Dados"},
        {"SEARCH_DATABASE","Procurar Banco de Dados"},
        {"DATABASE","Banco de Dados"},
        {"HOST","Host"},
        {"DATABASE_VERSION","Versão do Banco de Dados"},
        {"ARCHIVELOG","Log de Arquivamento"},
        {"OS","Sistema Operacional"},
        {"OS_VERSION","Versão do Sistema Operacional"},
        {"SEARCH_SELECT_OS","Pesquisar e Selecionar: Sistemas Operacionais do Cliente"},
        {"SEARCH_CSA_OS","Procurar Sistema Operacional do Cliente"},
        {"SEARCH_SELECT_HOST","Pesquisar e Selecionar: Host"},
        {"SEARCH_HOST","Procurar Host"},

        {"SEARCH_SELECT_HISTORY_TARGET","Pesquisar e Selecionar: Alvos"},
        {"SEARCH_HISTORY_TARGET","Procurar Alvo"},
        {"NAME","Nome"},
        {"AGENT","Agente"},

        {"SEARCH_SELECT_HISTORY_GROUP","Pesquisar e Selecionar: Grupos"},
        {"SEARCH_HISTORY_GROUP","Procurar Grupo"},
        {"SEARCH_SELECT_POLICY_RULE","Pesquisar e Selecionar: Regras da Política"},
        {"CATEGORY","Categoria"},
        {"ERROR_LOV_DESC","Coleta de LOV inválida"},
        {"SQL_ERROR","Erro SQL"},
        {"LOV_ERROR","Erro LOV"},


        // CSA
        {"CSA_COLLECTOR", "Alvo de Coletor CSA"},
        {"SEARCH_SELECT_CSA_COLLECTOR", "Pesquisar e Selecionar: Coletor CSA"},
        {"SEARCH_CSA_COLLECTOR", "Procurar Coletor CSA"},
        {"CSA_APPID", "Tag de Coleta CSA"},
        {"SEARCH_SELECT_CSA_APPID", "Pesquisar e Selecionar: Tag de Coleta CSA"},
        {"SEARCH_CSA_APPID", "Procurar Tag de Coleta CSA"},
        {"CSA_MA", "Arquitetura da Máquina"},
        {"SEARCH_SELECT_CSA_MA", "Pesquisar e Selecionar: Arquitetura da Máquina"},
        {"SEARCH_CSA_MA", "Procurar Arquitetura da Máquina"},
        {"CSA_PROVIDER", "Provedor de Hardware"},
        {"SEARCH_SELECT_CSA_PROVIDER", "Pesquisar e Selecionar: Provedor de Hardware"},
        {"SEARCH_CSA_PROVIDER", "Procurar Provedor de Hardware"},
        {"CSA_AGENT", "Agente"},
        {"SEARCH_SELECT_CSA_AGENT", "Pesquisar e Selecionar: Agente"},
        {"SEARCH_CSA_AGENT", "Procurar Agente"},
        {"CSA_AS", "Servidor de Aplicações"},
        {"SEARCH_SELECT_CSA_AS", "Pesquisar e Selecionar: Servidor de Aplicações"},
        {"SEARCH_CSA_AS", "Procurar Servidor de Aplicações"},

        {"SEARCH_SELECT_APP_SERVER", "Pesquisar e Selecionar: Servidores de Aplicações"},
        {"SEARCH_SELECT_OC4J", "Pesquisar e Selecionar: OC4Js"},
        {"SEARCH_SELECT_HTTP_SERVER", "Pesquisar e Selecionar: Servidores HTTP"},

        {"SEARCH_SELECT_WEBCACHE", "Pesquisar e Selecionar: Web Caches"},
        {"SEARCH_SELECT_APP_SERVER_COMPONENT", "Pesquisar e Selecionar: Servidores de Aplicações e Componentes"},

};

 }
