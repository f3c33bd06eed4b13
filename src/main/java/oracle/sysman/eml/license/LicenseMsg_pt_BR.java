/*
 * Supplies the Brazilian Portuguese text for the license and management-pack pages as a fixed
 * table of key/value pairs. The class name follows the ResourceBundle pattern of base name plus
 * language and country codes, so ResourceBundle.getBundle can pick it for the pt_BR locale.
 * getContents hands that table to ListResourceBundle, which reads it on the first lookup and then
 * answers getString and getObject calls from its own cached map. Keys that are missing here are
 * looked up in the parent bundles that getBundle chains behind this one. If no bundle in that
 * chain has the key, a MissingResourceException is thrown.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * This class is used to support Portuguese language
 */
public class LicenseMsg_pt_BR extends ListResourceBundle  
{
    /**
     * ListResourceBundle calls this method once, on the first key lookup, and copies every pair
     * into an internal map. For that reason, the table's state at that moment is what this bundle
     * serves for the rest of its life. ListResourceBundle requires each row to be a String key
     * followed by a non-null value, and a null in either place makes that first lookup throw
     * NullPointerException. If the same key appears twice, the later row overwrites the earlier
     * one in the map.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so a caller that changes a row
        // changes the table for every bundle loaded afterwards. A bundle that has already done its
        // first lookup keeps its cached map and does not see the change.
        return contents;
    }   

    static final Object[][] contents = {

        // nlsids

        {"CONFIG_PACK",  "Configuration Packs"},
        {"DB_DIAG_NLSID","Diagnostics Pack de Banco de Dados"},
        {"DB_TUNING_NLSID", "Tuning Pack de Banco de Dados"},
        {"DB_CONFIG_NLSID", "Management Pack para Configura\u00e7\u00e3o de Banco de Dados"},
        {"DB_CHGMGT_NLSID", "Change Management Pack para Banco de Dados"},
        {"DB_SADM_NLSID", "Pacote de M\u00e1scara de Dados"},
        {"AS_DIAG_NLSID", "Diagnostics Pack de Servidor de Aplica\u00e7\u00f5es"},
        {"AS_CONFIG_NLSID", "Management Pack de Configura\u00e7\u00e3o do Servidor de Aplica\u00e7\u00f5es"},
        {"IDENTITY_MGMT_NLSID","Pack de Gerenciamento de Identidades"},

        /* Heading Messages */
        {"MGMT_PACK_ACCESS","Acesso ao Management Pack"},
        {"GRANT_ACCESS", "Conceder Acesso"},
        {"REMOVE_ACCESS", "Remover Acesso"},

        /* DB Diag Pack Messages */
        {"DB_DIAG_1", "Monitoramento de Desempenho (Banco de Dados e Host)"},
        {"DB_DIAG_2", "ADDM (Automated Database Diagnostic Monitor)"},
        {"DB_DIAG_3", "Reposit\u00f3rio Autom\u00e1tico de Carga de Trabalho"},
        {"DB_DIAG_4", "Notifica\u00e7\u00f5es de Evento: M\u00e9todos, Regras e Programa\u00e7\u00f5es de Notifica\u00e7\u00e3o"},
        {"DB_DIAG_5", "Hist\u00f3rico de eventos/hist\u00f3rico de m\u00e9tricas (Banco de Dados e Host)"},
        {"DB_DIAG_6", "Blecautes"},

        /* DB Tuning Pack Messages */
        {"DB_TUNING_1", "Advisor de Acesso SQL"},
        {"DB_TUNING_2", "Advisor de Ajuste SQL"},
        {"DB_TUNING_3", "Conjuntos de Ajuste SQL"},
        {"DB_TUNING_4", "Reorganizar Objetos"},

        /* DB Config Pack Messages */
        {"DB_CONFIG_1", "Configura\u00e7\u00e3o do Banco de Dados e do Host"},

        /* General Messages */
        {"CONFIG_2", "Disponibiliza\u00e7\u00f5es"},
        {"CONFIG_3", "Aplicar Patch ao Banco de Dados e Exibir Cache de Patch"},
        {"CONFIG_4", "Prepara\u00e7\u00e3o de patch"},
        {"CONFIG_5", "Clonar Banco de Dados"},
        {"CONFIG_6", "Clonar Oracle Home"},
        {"CONFIG_7", "Configura\u00e7\u00e3o de pesquisa"},
        {"CONFIG_8", "Comparar configura\u00e7\u00e3o"},
        {"CONFIG_9", "Pol\u00edticas"},        
        

        /* App Server Diag Pack Messaes */
        {"AS_DIAG_1", "Dados hist\u00f3ricos/de tend\u00eancia (Servidor de Aplica\u00e7\u00f5es e Host)"},
        {"AS_DIAG_2", "Rastreamento de Transa\u00e7\u00f5es Interativas"},
        {"AS_DIAG_3", "Desempenho da P\u00e1gina"},
        {"AS_DIAG_4", "Notifica\u00e7\u00f5es de Evento: M\u00e9todos, Regras e Programa\u00e7\u00f5es de Notifica\u00e7\u00e3o"},
        {"AS_DIAG_5", "Hist\u00f3rico de eventos/hist\u00f3rico de m\u00e9tricas (Servidor de Aplica\u00e7\u00f5es e Host)"},
        {"AS_DIAG_6", "Blecautes"},
        


        /* App Server Config Pack Messages */
        {"AS_CONFIG_1", "Configura\u00e7\u00e3o do Servidor de Aplica\u00e7\u00f5es e do Host"},

        /* Licensing Access View Page Messages */
        {"POPUP_INSTR_TEXT", "O Enterprise Manager oferece gerenciamento central do ambiente heterog\u00eaneo. Algumas funcionalidades Premium contidas nesta release do Enterprise Manager necessitam de uma licen\u00e7a Oracle \u00e0 parte."},
        {"INSTR_TEXT", "O Enterprise Manager oferece gerenciamento central do ambiente Oracle inteiro. Uma funcionalidade Premium contida nesta release do Enterprise Manager requer uma licen\u00e7a Oracle \u00e0 parte. Use a tabela abaixo para ativar ou desativar o acesso a cada Management Pack de cada alvo listado."},
        {"INSTR_TEXT_INFO", "O  Enterprise Manager oferece gerenciamento central do ambiente Oracle inteiro. A seguinte funcionalidade premium contida nesta release Enterprise Manager Grid Control requer uma licen\u00e7a Oracle \u00e0 parte:"},
        {"INSTR_TEXT_DBCONTROL", "O Database Control do Oracle Enterprise Manager oferece gerenciamento central do ambiente Oracle inteiro. Algumas funcionalidades premium contida nesta release do Database Control do Enterprise Manager requerem uma licen\u00e7a Oracle \u00e0 parte. Use os bot\u00f5es abaixo para ativar ou desativar o acesso a cada Management Pack."},
        {"INSTR_TEXT_DBCONTROL_INFO", "O Database Control do Enterprise Manager foi desenvolvido para o gerenciamento de um \u00fanico banco de dados, que pode ser uma inst\u00e2ncia simples ou um banco de dados de cluster. A seguinte funcionalidade premium contida nesta release do Database Control do Enterprise Manager s\u00f3 est\u00e1 dispon\u00edvel com uma licen\u00e7a Oracle:"},


        /* Links from Enterprise Manager Pages Messages */
        {"MISSING_PACKS_TEXT","A p\u00e1gina solicitada faz parte do {0}."},
        {"MULTI_MISSING_PACKS_TEXT","A p\u00e1gina solicitada faz parte do {0} ou do {1}."},
        {"MISSING_PACKS_INSTR","Voc\u00ea ainda n\u00e3o est\u00e1 licenciado para usar o {0}. Para ter esta funcionalidade, entre em contato com o superadministrador para saber como obter uma licen\u00e7a."},
        {"MULTI_MISSING_PACKS_INSTR","Voc\u00ea ainda n\u00e3o est\u00e1 licenciado para usar o {0} nem o {1}. Para ter esta funcionalidade, entre em contato com o superadministrador para saber como obter uma licen\u00e7a."},

        {"GRID_PACKS_DOC_LOC", "Para obter uma descri\u00e7\u00e3o detalhada das funcionalidades acima e saber onde \u00e9 poss\u00edvel us\u00e1-las no produto, consulte os documentos Oracle Database 10g Licensing Information ou Oracle Application Server 10g Licensing Information."},        

        {"DB_PACKS_DOC_LOC", "Para obter uma descri\u00e7\u00e3o detalhada da funcionalidade acima e saber onde \u00e9 poss\u00edvel us\u00e1-la no produto, consulte o documento Oracle Database 10g Licensing Information."},        


        /* DB Control Confirmation Page Messages  & Links from EM Home Page Message */
        {"LICENSING_INFO", "Informa\u00e7\u00f5es da Licen\u00e7a do Database Control do Oracle Enterprise Manager {0} Release 2"},
        {"I_ACKNOWLEDGE_AND_AGREE","Confirmo e concordo que o uso desta funcionalidade Premium requer a aquisi\u00e7\u00e3o de uma licen\u00e7a apropriada." },
        {"I_AGREE","Concordo"},





        {"AS_DB_CONFIG_PACK_LABEL","Configuration Management Pack (para Servidor de Aplica\u00e7\u00f5es e Banco de Dados)"},
        {"AS_DB_CONFIG_PACK_1", "Configura\u00e7\u00e3o do Servidor de Aplica\u00e7\u00f5es, do Banco de Dados e do Host"},


        /* Config Mgmt Active Access Setting Page Messages */
        {"CONFIG_MGMT_PACK","Configuration Management Pack"},
        {"NAME","Nome"},
        {"HOST","Host"},
        {"TYPE","Tipo"},
        {"AGREE_ACCESS", "Acesso ao Pack Contratado"},
        {"LICENSE_PACK_ERROR","Ocorreu um erro ao obter Informa\u00e7\u00f5es de Acesso do Management Pack.Tente novamente."},
        {"APPLY_PACK_ERROR","Ocorreu um erro ao aplicar packages. Tente novamente."},
        {"APPLY_PACK_SUCCESS","As altera\u00e7\u00f5es foram aplicadas."},
        {"APPLY_PACK_SUCCESS_NO_CHANGE", "Nenhuma altera\u00e7\u00e3o foi feita."},
        {"SHORT_NAME","Abrevia\u00e7\u00e3o"},
        {"PACK_NAME","Nome do Package"},
        {"PACK_DESC","Descri\u00e7\u00e3o"},
        {"NO_PACK_REQD_FOOTER_MSG", "Esta p\u00e1gina n\u00e3o requer packages"},
        {"PACK_REQD_FOOTER_MSG", "Esta p\u00e1gina requer package(s):"},
        {"SHOW_PACK_INFO","Mostrar Informa\u00e7\u00f5es sobre Management Pack"},
        {"HIDE_PACK_INFO","Ocultar Informa\u00e7\u00f5es sobre Management Pack"},



        /*Shorthand messages*/

        {"DD", "DD"},
        {"DT", "DT"},
        {"DC", "DC"},
        {"CM", "CM"},
        {"DM", "DM"},
        {"AD", "AD"},
        {"AC", "AC"},
        {"OR", " ou "},
        {"CONFIRMED","Contratado"},
        {"NOT_CONFIRMED","N\u00e3o Contratado"},

        /*Targets Licensing Association Search Messages */

        {"OPTION_1","Alvos Licenci\u00e1veis"},
        {"OPTION_2","Todos os Alvos (Alvos licenci\u00e1veis e todos os alvos dependentes)"},
        {"ALL_TARGETS","Todos os Alvos"},
        {"SEARCH_TIP_PARENT","A ativa\u00e7\u00e3o e a desativa\u00e7\u00e3o de packages afetar\u00e1 o acesso de gerenciamento relacionado a packages para alvos dependentes."},
        {"SEARCH_TIP_ALL","Utilize a view Todos os Alvos somente para conceder ou revogar o acesso de gerenciamento relacionado a packs em uma base por alvo. Consulte a sua documenta\u00e7\u00e3o de licen\u00e7a para se certificar de estar em conformidade com as regras antes de fazer altera\u00e7\u00f5es."},

        {"DB_SPECIFIC_TIP","No Oracle Database 11g, voc\u00ea precisa definir o par\u00e2metro de inicializa\u00e7\u00e3o 'control_management_pack' para ativar e desativar o Diagn\u00f3stico de Banco de Dados e o Tuning Packs."},

        /* Targets info search page messages */
        {"VIEW", "Op\u00e7\u00f5es de Exibi\u00e7\u00e3o"},
        {"NOT_APPLICABLE","N\u00e3o Aplic\u00e1vel"},
        {"OPTION_TEXT","Escolha entre as op\u00e7\u00f5es abaixo para exibir informa\u00e7\u00f5es de acesso ao pack de gerenciamento."},
        {"SEARCH","Pesquisar"},

        /* Licensing Report Messages */
        {"LICENSING_RPT_TYPE","Tipo de Relat\u00f3rio"},
        {"LICENSABLE_TARGETS_PACK_ACCESS_AGREED","Alvos Licenci\u00e1veis com Acesso por Pack Contratado"},
        {"LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED","Alvos Licenci\u00e1veis com Acesso por Pack N\u00e3o Contratado"},
        {"ALL_TARGETS_PACK_ACCESS_AGREED","Todos os Alvos com Acesso por Pack Contratado"},
        {"ALL_TARGETS_PACK_ACCESS_NOT_AGREED","Todos os Alvos com Acesso por Pack N\u00e3o Contratado"},
        {"APPLICABLE_AND_NOT_LICENSED","Aplic\u00e1vel Mas N\u00e3o Concedido"},
        {"APPLICABLE_AND_LICENSED","Aplic\u00e1vel e Concedido"},
        {"LICENSABLE_TGTS_PACK_ACCESS_AGREED_DESC","Este Relat\u00f3rio exibe a lista de Alvos Licenci\u00e1veis para os quais o usu\u00e1rio confirmou o acesso a packs."},
        {"LICENSABLE_TGTS_PACK_ACCESS_NOT_AGREED_DESC","Este Relat\u00f3rio exibe a lista de Alvos Licenci\u00e1veis para os quais o usu\u00e1rio n\u00e3o confirmou o acesso a packs."},
        {"LICENSE_TABLE_SUMMARY","A tabela a seguir exibe alvos e packs associados."},
        {"SELECT","Clique para modificar o acesso ao pack"},


        /* Lic Controller Messages */
        {"WL_DIAG_NLSID","Diagnostics Pack para BEA WebLogic"},
        {"WS_DIAG_NLSID","Diagnostics Pack para IBM WebSphere"},
        {"WLD", "WLD"},
        {"WSD", "WSD"},

        {"WL_DIAG_DESCRIPTION_NLSID", "Garante a alta disponibilidade de aplica\u00e7\u00f5es de miss\u00e3o cr\u00edtica disponibilizadas no Servidor Gerenciado BEA WebLogic reduzindo as tarefas complexas de diagn\u00f3stico e corrigindo os problemas de desempenho de uma aplica\u00e7\u00e3o.<p><li>Dados hist\u00f3ricos/de tend\u00eancia (Servidor Gerenciado BEA WebLogic)</li><li>Desempenho de P\u00e1gina</li><li>Notifica\u00e7\u00f5es de Eventos:  M\u00e9todos de Notifica\u00e7\u00e3o, Regras e Programa\u00e7\u00f5es</li><li>Blecautes</li></p>"},
        {"WS_DIAG_DESCRIPTION_NLSID", "Garante a alta disponibilidade de aplica\u00e7\u00f5es de miss\u00e3o cr\u00edtica disponibilizadas no Servidor Gerenciado BEA WebSphere reduzindo as tarefas complexas de diagn\u00f3stico e corrigindo os problemas de desempenho de uma aplica\u00e7\u00e3o.<p><li>Dados hist\u00f3ricos/de tend\u00eancia (Servidor Gerenciado BEA WebSphere)</li><li>Desempenho de P\u00e1gina</li><li>Notifica\u00e7\u00f5es de Eventos:  M\u00e9todos de Notifica\u00e7\u00e3o, Regras e Programa\u00e7\u00f5es</li><li>Blecautes</li></p>"},



        {"MON_BPEL_NLSID","SOA Management Pack"},
        {"SOAM", "SOAM"},
        {"MON_BI_NLSID","Oracle BI Management Pack"},
        {"OBIM", "OBIM"},
        {"CMNOS", "CMNOS"},
        {"NOS_CONFIG_NLSID","Pacote de Gerenciamento de Configura\u00e7\u00e3o para Sistemas N\u00e3o Oracle"},
        {"SMH", "SMH"},
        {"PV", "PV"},
        {"SLM", "SLM"},
        {"SMNOD", "SMNOD"},
        {"SMNOM", "SMNOM"},
        {"SMS", "SMS"},
        {"SMND","SMND"},
        {"HOST_SMP_NLSID", "Plug-in de Monitoramento de Sistemas para Hosts"},
        {"PROVISIONING_NLSID", "Pacote de Aprovisionamento"},
        {"SERVICE_LEVEL_MGMT_NLSID","Pacote de Gerenciamento de N\u00edvel de Servi\u00e7o"},
        {"NODB_SMP_NLSID","Plug-in de Monitoramento de Sistemas para Bancos de Dados N\u00e3o Oracle"},
        {"NOM_SMP_NLSID","Plug-in de Monitoramento de Sistemas para Middleware N\u00e3o Oracle"},
        {"STORAGE_SMP_NLSID", "Plug-in de Monitoramento de Sistemas para Armazenamento"},
        {"ND_SMP_NLSID","Plug-in de Monitoramento de Sistemas para Dispositivos de Rede"},
        {"LINUX_HOST_PACK_NLSID","Linux Management Pack"},
        {"LM", "LM"},

        {"AS_CONFIG_DESCRIPTION_NLSID", "Automatiza o processo demorado e geralmente propenso a erros de configura\u00e7\u00e3o e disponibiliza\u00e7\u00f5es de software e hardware. Este pack fornece recursos como pesquisar e comparar em todos os sistemas, monitoramento de configura\u00e7\u00f5es, gerenciamento de pol\u00edticas e gera\u00e7\u00e3o de relat\u00f3rios abrangentes. O Configuration Management Pack inclui:<br><li>Descoberta autom\u00e1tica da configura\u00e7\u00e3o do servidor de aplica\u00e7\u00f5es e configura\u00e7\u00e3o do host/SO subjacente</li><li>Exibir e analisar o servidor de aplica\u00e7\u00f5es e a instala\u00e7\u00e3o/configura\u00e7\u00e3o do host/SO subjacente</li><li>Rastreamento de altera\u00e7\u00e3o de configura\u00e7\u00e3o</li><li>Pesquisar configura\u00e7\u00e3o</li><li>Comparar configura\u00e7\u00e3o</li><li>Gerenciar pol\u00edticas e notifica\u00e7\u00f5es da pol\u00edtica</li><li>Recomenda\u00e7\u00e3o de Patch Cr\u00edtico</li><li>Vis\u00e3o Geral da Seguran\u00e7a</li><li>Relat\u00f3rios de configura\u00e7\u00e3o</li><li>Tabelas/views do reposit\u00f3rio que armazenam/exp\u00f5em os dados acima</li>"},
        {"AS_DIAG_DESCRIPTION_NLSID", "Oferece uma solu\u00e7\u00e3o completa, de custo efetivo e f\u00e1cil de usar para gerenciar o desempenho dos ambientes do Oracle Application Server, fornecendo funcionalidade exclusiva, como identifica\u00e7\u00e3o autom\u00e1tica de gargalos de desempenho, resolu\u00e7\u00e3o orientada de problemas e monitoramento abrangente do sistema. O Pack de Diagn\u00f3sticos inclui:<br><li>Diagn\u00f3stico da causa-raiz dos problemas de desempenho da aplica\u00e7\u00e3o Java</li><li>Monitoramento e tend\u00eancia de desempenho do hist\u00f3rico (alvo do host e do Servidor de Aplica\u00e7\u00f5es)</li><li>Monitoramento dos pontos finais do JMX/Web Services hospedados no Oracle Application Server</li><li>Evento/Notifica\u00e7\u00f5es de Alerta: M\u00e9todos de Notifica\u00e7\u00e3o, Regras e Programa\u00e7\u00f5es</li><li>Evento/Hist\u00f3rico de alerta/hist\u00f3rico da m\u00e9trica (alvo do Host e do Servidor de Aplica\u00e7\u00f5es)</li><li>M\u00e9tricas definidas pelo usu\u00e1rio</li><li>Blecautes/Paralisa\u00e7\u00f5es do Sistema Planejadas</li><li>Modelos de monitoramento</li><li>A\u00e7\u00f5es Corretivas (incluindo a\u00e7\u00f5es de resposta)</li><li>Instant\u00e2neos da M\u00e9trica</li><li>Monitoramento de desempenho do usu\u00e1rio final real</li><li>Rastreamento ponta-a-ponta com camada intermedi\u00e1ria e drill-downs do banco de dados (diagn\u00f3stico em n\u00edvel de SQL do banco de dados exige Pack de Diagn\u00f3stico do Banco de Dados Oracle)</li><li>Diagn\u00f3stico da solicita\u00e7\u00e3o do componente</li><li>Relat\u00f3rios de Diagn\u00f3stico, Desempenho e Evento</li><li>Tabelas/views do Reposit\u00f3rio que armazenam/exp\u00f5em os dados acima</li>"},
        {"DB_CHGMGT_DESCRIPTION_NLSID","<dl>Fornece aos administradores do banco de dados a capacidade de avaliar, planejar e implementar as altera\u00e7\u00f5es do esquema do banco de dados para suportar novos requisitos da aplica\u00e7\u00e3o sem erro e perda de dados, minimizando o per\u00edodo de indisponibilidade. O Change Management Pack inclui:<dt><li>Capturar banco de dados e defini\u00e7\u00f5es do esquema (linhas de base)</dt><dt><li>Comparar</dt><dd><li type=\"circle\">Linha de Base com Banco de Dados</dd><dd><li type=\"circle\">Banco de Dados com banco de dados</dd><dd><li type=\"circle\">Esquema com esquema</dd><dt><li>Sincronizar bancos de dados</dt><dt><li>Propagar altera\u00e7\u00f5es</dt></dl>"},
        {"DB_CONFIG_DESCRIPTION_NLSID", "Automatiza o processo demorado e geralmente propenso a erros de configura\u00e7\u00e3o e disponibiliza\u00e7\u00f5es de software e hardware. Este pack fornece recursos como, pesquisar e comparar em todos os sistemas, monitoramento de configura\u00e7\u00f5es, gerenciamento de pol\u00edticas e suporte de conformidade, pontua\u00e7\u00e3o de configura\u00e7\u00e3o de seguran\u00e7a e pain\u00e9is de controle e gera\u00e7\u00e3o de relat\u00f3rios abrangentes. O Configuration Management Pack inclui:<br><li>Exibir e analisar o banco e dados e a configura\u00e7\u00e3o do host</li><li>Exibir e analisar disponibiliza\u00e7\u00f5es/instala\u00e7\u00f5es do banco de dados e do host</li><li>Rastreamento da altera\u00e7\u00e3o de configura\u00e7\u00e3o</li><li>Pesquisar configura\u00e7\u00e3o</li><li>Comparar configura\u00e7\u00e3o</li><li>Gerenciar pol\u00edticas e notifica\u00e7\u00f5es da pol\u00edtica</li><li>Painel de Conformidade</li><li>Grupos de Pol\u00edticas</li><li>Recomenda\u00e7\u00e3o de Patch Cr\u00edtico</li><li>Vis\u00e3o Geral da Seguran\u00e7a</li><li>Relat\u00f3rios de configura\u00e7\u00e3o</li><li>Tabelas/views do reposit\u00f3rio que armazenam/exp\u00f5em os dados acima</li>"},
        {"DB_DIAG_DESCRIPTION_NLSID", "Oferece uma solu\u00e7\u00e3o completa, de custo efetivo e f\u00e1cil de usar para gerenciar o desempenho dos ambientes do Oracle Database, fornecendo funcionalidade exclusiva, como identifica\u00e7\u00e3o autom\u00e1tica de gargalos de desempenho, resolu\u00e7\u00e3o orientada de problemas e monitoramento abrangente do sistema. O Pack de Diagn\u00f3sticos inclui:<br><li>Monitoramento e tend\u00eancia de desempenho do hist\u00f3rico (Banco de Dados, RAC, Host e alvo do Cluster)</li><li>Monitoramento de RAC/Interconex\u00e3o de Cluster</li><li>ADDM (Automated Database Diagnostic Monitor)</li><li>Reposit\u00f3rio Autom\u00e1tico de Carga de Trabalho</li><li>Evento/Notifica\u00e7\u00f5es de Alerta: M\u00e9todos de Notifica\u00e7\u00e3o, Regras e Programa\u00e7\u00f5es</li><li>Evento/Hist\u00f3rico de alerta/hist\u00f3rico da m\u00e9trica (Banco de Dados, RAC, Host e alvo do Cluster)</li><li>M\u00e9tricas definidas pelo usu\u00e1rio</li><li>Blecautes/Paralisa\u00e7\u00f5es do Sistema Planejadas</li><li>Modelos de Monitoramento</li><li>A\u00e7\u00f5es Corretivas (incluindo a\u00e7\u00f5es de resposta)</li><li>Limites de m\u00e9trica adaptativa</li><li>Linhas de Base da M\u00e9trica</li><li>Modo de Acesso de Mem\u00f3ria</li><li>Relat\u00f3rios de Diagn\u00f3stico, Desempenho e Evento</li><li>Tabelas/views/api do Banco de dados e do reposit\u00f3rio que armazenam/exp\u00f5em os dados acima</li>"},
        {"DB_TUNING_DESCRIPTION_NLSID","Oferece um conjunto de tecnologias novas e revolucion\u00e1rias que automatizam todo o processo de ajuste de aplica\u00e7\u00f5es, diminuindo significativamente os custos de gerenciamento de banco de dados e aumentando o desempenho e a confiabilidade. O Tuning Pack inclui: <p><li>Advisor de Acesso SQL</li><li>Advisor SQL de Ajuste</li><li>Conjuntos de Ajuste SQL</li><li>Reorganizar Objetos</li><br>Observa\u00e7\u00e3o:  O Tuning Pack requer licen\u00e7a do Diagnostics Pack do Oracle Database."},
        {"IDENTITY_MGMT_DESCRIPTION_NLSID", "Permite que as empresas monitorem de forma pr\u00f3-ativa a disponibilidade, desempenho, carga e m\u00e9tricas de seguran\u00e7a dos servidores de Identidade. Os administradores podem monitorar o desempenho da transa\u00e7\u00e3o do servi\u00e7o de Identidade externamente a partir da perspectiva do usu\u00e1rio final, definir n\u00edveis de servi\u00e7o nos Servi\u00e7os de Identidade e rastrear os n\u00edveis de servi\u00e7os em tempo real."},
        {"MON_BI_DESCRIPTION_NLSID", "Oferece monitoramento e gerenciamento dos Componentes do Oracle BI (Servidor de Apresenta\u00e7\u00e3o, Cluster Controller, Analytics Server, Scheduler e Servidor DAC). O Oracle BI Management Pack inclui:<li>Disponibilidade e monitoramento de todos os componentes</li><li>Controle de processos</li><li>Monitoramento do painel de controle</li><li>Gerenciamento da Configura\u00e7\u00e3o</li>"},
        {"PROVISIONING_DESCRIPTION_NLSID", "Automatiza a disponibiliza\u00e7\u00e3o de softwares, de aplica\u00e7\u00f5es e de patches. Esse pack oferece funcionalidade de aprovisionamento de metal vazio de sistemas operacionais e imagens de softwares, clonando as instala\u00e7\u00f5es existentes e as imagens de software (como um CRS/RAC e AS) e aplicando patches. O Pacote de Aprovisionamento inclui:<li>Biblioteca de Imagem do Software</li><li>Clonagem do Banco de Dados e do Oracle Home</li><li>Aprovisionamento do Banco de Dados, RAC, Servidor de Aplica\u00e7\u00f5es e da Aplica\u00e7\u00e3o</li><li>Estender Cluster e Adicionar Inst\u00e2ncia</li><li>Convers\u00e3o de inst\u00e2ncia \u00danica para RAC</li><li>Aprovisionamento de metal vazio</li><li>Gerenciador de Procedimento de Disponibiliza\u00e7\u00e3o</li><li>Automatizar patch (incluindo prepara\u00e7\u00e3o) para software Oracle, Oracle Homes e sistemas operacionais</li><li>Recursos de Patch Cr\u00edtico</li><li>Recomenda\u00e7\u00f5es de Seguran\u00e7a do Enterprise</li><li>Relat\u00f3rios de Aprovisionamento e disponibiliza\u00e7\u00e3o</li>"},
        {"SERVICE_LEVEL_MGMT_DESCRIPTION_NLSID", "Oferece funcionalidade para monitorar e reportar ativamente a disponibilidade e o desempenho de aplica\u00e7\u00f5es cr\u00edticas (servi\u00e7os e aplica\u00e7\u00f5es da Web), sites e componentes da infra-estrutura usando transa\u00e7\u00f5es sint\u00e9ticas executadas em sites remotos (beacons). O Pacote de Gerenciamento de N\u00edvel de Servi\u00e7o inclui:<li>Cria\u00e7\u00e3o automatizada do sistema e servi\u00e7o de aplica\u00e7\u00f5es disponibilizadas</li><li>Hist\u00f3rico do rastreamento de altera\u00e7\u00f5es do membro do sistema</li><li>Disponibilidade, desempenho e testes de uso do servi\u00e7o (para todos os tipos de teste)</li><li>Beacons para execu\u00e7\u00e3o de testes</li><li>Regras de N\u00edvel de Servi\u00e7o</li><li>Monitoramento do Servi\u00e7o: Desempenho do Hist\u00f3rico e Eventos/Alertas</li><li>Instant\u00e2neos da M\u00e9trica</li><li>Linhas de Base da M\u00e9trica</li><li>Modelos de Monitoramento</li><li>Monitorar disponibilidade, desempenho, uso e cumprimento do n\u00edvel de servi\u00e7o do Forms Application</li><li>Relat\u00f3rios de N\u00edvel de Servi\u00e7o</li><li>Tabelas/views do Reposit\u00f3rio que armazenam/exp\u00f5em os dados acima</li>"},
        {"ND_SMP_DESCRIPTION_NLSID", "Fornece coleta de dados de desempenho e disponibilidade, monitoramento em tempo real e de hist\u00f3rico, gerenciamento/monitoramento de eventos, notifica\u00e7\u00f5es e relat\u00f3rio de desempenho para dispositivos de rede. Este plug-in inclui:<li>Monitoramento e tend\u00eancia de desempenho em tempo real e de hist\u00f3rico (alvo do Dispositivo de Rede)</li><li>Gerenciamento/monitoramento do evento (alvo do Dispositivo de Rede)</li><li>Evento/Alerta/Notifica\u00e7\u00f5es: M\u00e9todos de Notifica\u00e7\u00e3o, Regras e Programa\u00e7\u00f5es</li><li>Evento/Hist\u00f3rico de Alerta/Hist\u00f3rico de m\u00e9trica (alvo do Dispositivo de Rede)</li><li>Instant\u00e2neos da M\u00e9trica</li><li>Blecautes/Paralisa\u00e7\u00f5es do Sistema Planejadas</li><li>Modelos de monitoramento</li><li>A\u00e7\u00f5es corretivas (incluindo a\u00e7\u00f5es de resposta)</li><li>Relat\u00f3rios de Desempenho e Evento</li><li>Exibi\u00e7\u00e3o e compara\u00e7\u00e3o dos dados de configura\u00e7\u00e3o, bem como rastreamento das altera\u00e7\u00f5es da configura\u00e7\u00e3o (alvo do Dispositivo de Rede)</li><li>Tabelas/views do reposit\u00f3rio que armazenam/exp\u00f5em os dados acima</li><li>Monitoramento dos dispositivos de rede atrav\u00e9s do Agente de Gerenciamento. Para monitoramento remoto, o Agente de Gerenciamento n\u00e3o precisa estar na mesma m\u00e1quina do dispositivo de rede.</li>"},
        {"NOM_SMP_DESCRIPTION_NLSID", "Fornece coleta de dados de desempenho e disponibilidade, monitoramento em tempo real e de hist\u00f3rico, gerenciamento/monitoramento de eventos, notifica\u00e7\u00f5es e relat\u00f3rio de desempenho para middleware n\u00e3o-oracle. Este plug-in inclui:<li>monitoramento e tend\u00eancia de desempenho em tempo real e de hist\u00f3rico (alvo do Middleware N\u00e3o-Oracle)</li>Gerenciamento/monitoramento de eventos (Alvo do Middleware N\u00e3o-Oracle)</li>Evento/Alerta/Notifica\u00e7\u00f5es: M\u00e9todos de Notifica\u00e7\u00e3o, Regras e Programa\u00e7\u00f5es</li><li>Evento/Hist\u00f3rico de Alerta/Hist\u00f3rico de m\u00e9trica (Alvo do Middleware n\u00e3o-Oracle)</li><li>Instant\u00e2neos da M\u00e9trica</li>Blecautes/Paralisa\u00e7\u00f5es do Sistema Planejadas</li><li>Modelos de monitoramento</li>A\u00e7\u00f5es corretivas (incluindo a\u00e7\u00f5es de resposta)<li>Relat\u00f3rios de desempenho e Evento<li>Exibi\u00e7\u00e3o e compara\u00e7\u00e3o dos dados de configura\u00e7\u00e3o, bem como rastreamento das altera\u00e7\u00f5es da configura\u00e7\u00e3o (alvos do Microsoft Active Directory e Microsoft Internet Information Services)<li>Tabelas/views do reposit\u00f3rio que armazenam/exp\u00f5em os dados acima<li>Monitoramento do software do middleware n\u00e3o-Oracle atrav\u00e9s do Agente de Gerenciamento remoto. Para monitoramento remoto, o Agente de Gerenciamento n\u00e3o precisa estar no mesmo host do software do middleware n\u00e3o-Oracle."},
        {"NOS_CONFIG_DESCRIPTION_NLSID", "Automatiza o processo demorado e geralmente propenso a erros de configura\u00e7\u00e3o e disponibiliza\u00e7\u00f5es de software e hardware. Este pack fornece recursos, como pesquisar e comparar em todos os sistemas, monitoramento da configura\u00e7\u00e3o, gerenciamento de pol\u00edticas e suporte de compatibilidade, pontua\u00e7\u00e3o de configura\u00e7\u00e3o de seguran\u00e7a e pain\u00e9is e relat\u00f3rios abrangentes. O Configuration Management Pack inclui:<li>Exibir e analisar a configura\u00e7\u00e3o</li><li>Exibir e analisar disponibiliza\u00e7\u00f5es/instala\u00e7\u00f5es</li><li>Pesquisar configura\u00e7\u00e3o</li><li>Comparar configura\u00e7\u00e3o</li><li>Client System Analyzer</li><li>Gerenciar pol\u00edticas e notifica\u00e7\u00f5es da pol\u00edtica</li><li>Vis\u00e3o Geral da Seguran\u00e7a</li><li>Relat\u00f3rios de configura\u00e7\u00e3o</li><li>Tabelas/views do reposit\u00f3rio que armazenam/exp\u00f5em os dados acima</li>"},
        {"HOST_SMP_DESCRIPTION_NLSID", "Fornece coleta de dados de desempenho e disponibilidade, monitoramento em tempo real e de hist\u00f3rico, gerenciamento/monitoramento de eventos, notifica\u00e7\u00f5es e relat\u00f3rio de desempenho para sistemas de host. Este plug-in inclui:<li>monitoramento e tend\u00eancia de desempenho em tempo real e de hist\u00f3rico (alvo do host)</li><li>Gerenciamento/monitoramento de eventos (Alvo do host)</li><li>Evento/Alerta/Notifica\u00e7\u00f5es: M\u00e9todos de Notifica\u00e7\u00e3o, Regras e Programa\u00e7\u00f5es</li><li>Evento/Hist\u00f3rico de Alerta/Hist\u00f3rico de m\u00e9trica (Alvo do host)</li><li>M\u00e9tricas definidas pelo usu\u00e1rios</li><li>Instant\u00e2neos da M\u00e9trica</li><li>Blecautes/Paralisa\u00e7\u00f5es do Sistema Planejadas</li><li>Modelos de monitoramento</li><li>A\u00e7\u00f5es corretivas (incluindo a\u00e7\u00f5es de resposta)</li><li>Relat\u00f3rios de Desempenho e Evento</li><li>Tabelas/views do reposit\u00f3rio que armazenam/exp\u00f5em os dados acima</li>"},
        {"NODB_SMP_DESCRIPTION_NLSID", "Fornece coleta de dados de desempenho e disponibilidade, monitoramento em tempo real e de hist\u00f3rico, gerenciamento/monitoramento de eventos, notifica\u00e7\u00f5es e relat\u00f3rio de desempenho para bancos de dados n\u00e3o-oracle. Este plug-in inclui:<li>monitoramento e tend\u00eancia de desempenho em tempo real e de hist\u00f3rico (alvo do banco de dados n\u00e3o-Oracle)</li>Gerenciamento/monitoramento de eventos (Alvo do Banco de Dados N\u00e3o-Oracle)</li>Evento/Alerta/Notifica\u00e7\u00f5es: M\u00e9todos de Notifica\u00e7\u00e3o, Regras e Programa\u00e7\u00f5es</li>Evento/Hist\u00f3rico de Alerta/Hist\u00f3rico de m\u00e9trica (Alvo banco de dados n\u00e3o-Oracle)</li>Instant\u00e2neos da M\u00e9trica</li>Blecautes/Paralisa\u00e7\u00f5es do Sistema Planejadas</li>Modelos de monitoramento</li>A\u00e7\u00f5es corretivas (incluindo a\u00e7\u00f5es de resposta)<li>Relat\u00f3rios de desempenho e Evento<li>>Exibi\u00e7\u00e3o e compara\u00e7\u00e3o dos dados de configura\u00e7\u00e3o, bem como altera\u00e7\u00f5es da configura\u00e7\u00e3o de rastreamento (alvo do Banco de Dados N\u00e3o-Oracle)<li>Tabelas/views do repos\u00edt\u00f3rio que armazenam/exp\u00f5em os dados acima<li>Monitoramento do software do banco de dados n\u00e3o-Oracle atrav\u00e9s do Agente de Gerenciamento remoto. Para monitoramento remoto, o Agente de Gerenciamento n\u00e3o precisar estar no mesmo host do software do banco de dados n\u00e3o-Oracle."},
        {"STORAGE_SMP_DESCRIPTION_NLSID", "Fornece coleta de dados de desempenho e disponibilidade, monitoramento em tempo real e de hist\u00f3rico, gerenciamento/monitoramento de eventos, notifica\u00e7\u00f5es e relat\u00f3rio de desempenho para dispositivos de armazenamento. Este plug-in inclui:<li> Monitoramento e tend\u00eancia de desempenho em tempo real e de hist\u00f3rico (alvo do Dispositivo de Armazenamento)<li>Gerenciamento/monitoramento de eventos (alvo do Dispositivo de Armazenamento)<li>Evento/Alerta/Notifica\u00e7\u00f5es: M\u00e9todos de Notifica\u00e7\u00e3o, Regras e Programa\u00e7\u00f5es<li>Evento/Hist\u00f3rico de Alerta/Hist\u00f3rico de m\u00e9trica (alvo do Dispositivo de Armazenamento)<li>Instant\u00e2neos da M\u00e9trica<li>Blecautes/Paralisa\u00e7\u00f5es do Sistema Planejadas<li>Modelos de monitoramento<li>A\u00e7\u00f5es corretivas (incluindo a\u00e7\u00f5es de resposta)<li>relat\u00f3rios de Desempenho e Evento<li>Exibi\u00e7\u00e3o e compara\u00e7\u00e3o dos dados de configura\u00e7\u00e3o, bem como altera\u00e7\u00f5es da configura\u00e7\u00e3o de rastreamento (alvo do Dispositivo de Armazenamento)<li>Tabelas/views do repos\u00edt\u00f3rio que armazenam/exp\u00f5em os dados acima<li>Monitoramento dos dispositivos de armazenamento atrav\u00e9s do Agente de Gerenciamento. Para monitoramento remoto, o Agente de Gerenciamento n\u00e3o precisa estar no mesmo computador que o dispositivo de armazenamento."},
        {"MON_BPEL_DESCRIPTION_NLSID","<dl>Fornece capacidades abrangentes de gerenciamento para um ambiente SOA. O Enterprise Manager torna mais f\u00e1cil para o administrador de TI gerenciar os ambientes de runtime do SOA, descobrindo processos BPEL, gerenciando n\u00edveis de servi\u00e7o para processos comerciais e links de parceiros e fornecendo solu\u00e7\u00f5es de gerenciamento de erros para inst\u00e2ncias do processo. O SOA Suite Management Pack inclui:<dt><li>Console de gerenciamento centralizado</li></dt><dt><li>Modelagem de Descoberta e Servi\u00e7o</li></dt><dd><li type='circle'>BPEL PM Server</dd></li><dd><li type='circle'>BPEL Processes</dd></li><dd><li type='circle'>Links do Parceiro</dd></li><dt><li>Monitoramento de Web Services</li></dt><dd><li type='circle'>Usu\u00e1rio final: testes de SOAP</dd></li><dd><li type='circle'>Solicita\u00e7\u00e3o baseada no monitoramento</dd></li><dt><li>Diagn\u00f3sticos de BPEL e integra\u00e7\u00e3o de erros</li></dt><dt><li>Gerenciamento da Infra-Estrutura</li></dt><dd><li type='circle'>Servidor de Aplica\u00e7\u00f5es</dd></li><dd><li type='circle'>Armazenamento de Desidrata\u00e7\u00e3o</dd></li><dt><li>Alinhamento de Neg\u00f3cios-TI</li></dt><dd><li type='circle'>Integra\u00e7\u00e3o de BAM-EM</dd></li><dt><li>Gerenciamento de N\u00edvel de Servi\u00e7o</li></dt><dt><li>An\u00e1lise e Relat\u00f3rio de Hist\u00f3rico</li></dt><dt><li>Monitoramento do Gerenciador de Processos BPEL</li></dt></dl>"},
        {"LINUX_HOST_PACK_DESCRIPTION_NLSID", "Fornece um conjunto de recursos avan\u00e7ados para gerenciamento de sistemas de host do Linux atrav\u00e9s de seu ciclo de vida. O pacote inclui a seguinte funcionalidade somente para os tipos de alvo Linux listados:<li>Aprovisionamento e patch de metal vazio dos sistemas operacionais Linux</li><li>Monitoramento, hist\u00f3rico e resumo da configura\u00e7\u00e3o do host</li><li>Gerenciamento de pol\u00edticas e suporte de compatibilidade</li><li>Monitoramento de hist\u00f3rico e tempo real</li><li>Administra\u00e7\u00e3o do SO do Host</li><li>Verbos CLI correspondentes para os recursos acima</li>"},
        {"DB_SADM_DESCRIPTION_NLSID", "Oferece a capacidade de mascarar dados regulados ou confidenciais em sistemas de desenvolvimento ou de teste. O Pacote de Mascaramento de Dados pode:><li>Criar ou Usar Defini\u00e7\u00f5es de Mascaramento: Especifique quais tabelas e colunas devem ser mascaradas, e tamb\u00e9m os formatos usados para mascarar colunas</li><li>Definir as bibliotecas de formato para reutiliza\u00e7\u00e3o de formatos padr\u00e3o entre alvos</li><li>Exportar ou Importar modelos de mascaramento de aplica\u00e7\u00f5es</li><li>Exportar ou Importar bibliotecas de formato</li>"},

    };

}
