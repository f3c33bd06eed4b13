/*
 * Supplies the Brazilian Portuguese text for a set of user-interface messages about security
 * policy violations, compliance scores and database privilege reports, keyed by fixed identifiers.
 * The class plugs into java.util.ResourceBundle. When a bundle is requested for the pt_BR locale
 * under this class's base name, the framework creates an instance, calls getContents once for that
 * instance and builds its key-to-value map from the returned table. Callers then fetch strings by
 * key, and entries holding {0}-style placeholders are patterns to be filled with MessageFormat.
 * The only state is the static table, which all instances share.
 */
package oracle.sysman.resources.eml.esa;

import java.util.ListResourceBundle;

/**
 * Each pair in the table becomes one lookup entry. ResourceBundle.getString(key) returns the
 * Portuguese value for a key listed here. For a key not listed, it asks the parent bundle that
 * ResourceBundle attached to this one, and throws MissingResourceException if no bundle in the
 * chain has the key. Keys are matched exactly and case-sensitively, so SEVERITY_LBL and
 * LBL_SEVERITY are separate entries even though both read Severidade. Adding a message means
 * adding a row with a unique String key and a non-null value, because ListResourceBundle rejects
 * null keys or values when it builds its map.
 */
public class EsaMsg_pt_BR extends ListResourceBundle
{

/**
 * ListResourceBundle calls this the first time any key is looked up on an instance, not on every
 * getString call. It reads index 0 of each row as the key and index 1 as the value, and puts them
 * into an internal hash map. After that, the instance no longer consults this array. If two rows
 * shared a key, the later row would overwrite the earlier one in that map, so only the later value
 * would ever be returned.
 */
public Object[][] getContents()
{
  // Returns the shared static array itself rather than a copy, so every instance of this bundle
  // reads the same rows. A caller that writes into the returned array would change what any
  // instance loaded later sees. Because the lookup map is built once per instance, such a change
  // would not reach an instance that has already been used.
  return contents;
}

/**
 * Rows whose values contain {0}, {1} or {2} are patterns to pass to java.text.MessageFormat with
 * matching arguments. For example, formatting UNLOCKED_IMG_SHRT_DESC with 3, 5 and 1 gives Há 3
 * Violações Críticas, 5 com Advertência e 1 Informativas, and LBL_TIME_PERIOD_IN_DAYS with 7 gives
 * 7 Últimos Dias. Rows without placeholders are used as plain text. The same wording can appear
 * under several keys, such as Removido for FIXED_LBL and LBL_CLEARED, so editing one key leaves
 * the others unchanged. Key names are what the code looking them up depends on: renaming a key
 * breaks that lookup, while editing a value only changes the displayed text.
 */
static final Object[][] contents =
{
    { "SECURITY","Segurança"},
    { "SECURITY_AT_A_GLANCE","Visão Geral da Segurança"},
    { "ENT_SECURITY_AT_A_GLANCE","Visão Geral da Segurança da Empresa"},
    { "LAST_24_HRS","24 Últimas Horas"},
    { "LAST_7_DAYS","7 Últimos Dias"},
    { "LAST_31_DAYS","31 Últimos Dias"},
    { "VIOL_FLUX_GRAPH_LABEL","Contagem de Violações"},
    { "COMPL_SCORE_GRAPH_LABEL","Pontuação de Conformidade (%)"},
    { "COMPL_SCORE_HDR","Pontuação de Conformidade (%)"},
    { "VIOL_FLUX_HDR","Fluxo de Violação"},
    { "FILTER_BY_HDR","Filtrar"},
    { "SEVERITY_LBL","Severidade"},
    { "SEVERITY_CRIT_LBL","Crítico"},
    { "SEVERITY_WARN_LBL","Advertência"},
    { "SEVERITY_INFO_LBL","Informativo"},
    { "SEC_VIOL_SINCE_LBL","Exibir Dados"},
    { "NEW_VIOL_IN_LAST_24_HRS","Novas Violações nas 24 Últimas Horas"},
    { "POLICY_VIOLATIONS","Violações de Política"},
    { "SEC_POLICY_VIOLATIONS","Violações à Política de Segurança"},
    { "TGT_GRP_LBL","Grupo-Alvo"},
    { "REL_LINKS_HDR","Links Relacionados"},
    { "FIXED_LBL","Removido"},
    { "NEW_LBL","Novo"},
    { "ALL","Tudo"},
    { "MEMBER","Membro"},
    { "TOP_VIOL_TARGETS_HDR","{0} Alvos Violadores"},
    { "TOP_VIOL_MEMBER_TARGETS_HDR","Alvos Violadores dos Membros"},
    { "TOP_VIOL_ALL_TARGETS_HDR","Todos os Alvos Violadores"},
    { "ALL_TARGETS","Todos os Alvos"},
    { "VIOL_SUMM_BY_SEVERITY_HDR","Estatísticas de Severidade"},
    { "CRIT_SEC_PATCH_ADV_HDR","Recomendações de Patch de Segurança Crítico"},
    { "CRIT_PATCH_ADV_HDR","Recomendações de Patch Crítico"},
    { "MANAGE_POLICY_LIB_LINK","Gerenciar Biblioteca de Política"},
    { "POLICY_VIOLATIONS_LINK","Violações de Política"},
    { "TREND_OVW_LINK","Visão Geral da Tendência"},
    { "CRIT_IMG_SHRT_DESC","Violações de Segurança Críticas"},
    { "WARN_IMG_SHRT_DESC","Violações de Segurança com Advertência"},
    { "INFO_IMG_SHRT_DESC","Violações de Segurança Informativas"},
    { "CRIT_RULE_IMG_SHRT_DESC","Regras de Segurança Críticas Violadas"},
    { "WARN_RULE_IMG_SHRT_DESC","Regras de Segurança com Advertência Violadas"},
    { "INFO_RULE_IMG_SHRT_DESC","Regras de Segurança Informativas Violadas"},
    { "VIOL_FLUX_SHRT_DESC","Gráfico de Fluxo de Violação"},
    { "COMPL_SCORE_SHRT_DESC","Gráfico de Pontuação de Conformidade"},
    { "CURRENT_VIOLATIONS","Atual"},
    { "RULES_VIOLATED","Regras Distintas Violadas"},
    { "SEV_SEL_ERR","Pelo menos um nível de segurança deve ser selecionado"},
    { "LAST_SEC_EVAL","Última Avaliação de Segurança"},
    { "LOCKED_IMG_SHRT_DESC","Sem Violações de Política de Segurança: 100% Compatível"},
    { "UNLOCKED_IMG_SHRT_DESC","Há {0} Violações Críticas, {1} com Advertência e {2} Informativas"},
    { "NO_VIOLATIONS_FOUND","(Nenhuma Violação de Política Encontrada)"},

    { "LBL_TARGETNAME","Nome"},   
    { "LBL_VIOLATIONCOUNT","Atual"},        
    { "LBL_CLEARED","Removido"},               
    { "LBL_NEW","Novo"},                   
    { "LBL_POLICY_VIOLATED","Regras Distintas Violadas"},           
    { "LBL_TARGETTYPE","Tipo"},               
    { "LBL_SEVERITY","Severidade"},               
    { "LBL_TIME_PERIOD_IN_DAYS","{0} Últimos Dias"},           
    { "LBL_TIME_PERIOD_IN_HRS","{0} Últimas Horas"},            
    { "POW_PRIV_INSTR_TEXT","Este relatório exibe os usuários e as atribuições que possuem CREATE no privilégio, acesso a qualquer dicionário, ANY no privilégio e, por último, os usuários e as atribuições com o privilégio ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE ou CREATE LIBRARY nos alvos do banco de dados selecionado. Por exemplo, se o privilégio ALTER SESSION tiver sido concedido ao usuário ADAMS por meio da atribuição CONNECT, a entrada mostrará ALTER SESSION->CONNECT->ADAMS."},                     
    { "DIR_PRIV_INSTR_TEXT","Este relatório exibe os usuários com privilégios no alvo do banco de dados selecionado. Esses privilégios foram concedidos a eles diretamente, não através de uma atribuição. O gráfico mostra apenas os 15 principais privilégios."},                
    { "ALL_PRIV_INSTR_TEXT","Este relatório exibe os usuários e as atribuições que possuem os privilégios GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY e BECOME USER no alvo do banco de dados selecionado. Por exemplo, se GRANT ANY PRIVILEGE tiver sido concedido ao usuário SYS por meio da atribuição DBA, a entrada mostrará GRANT ANY PRIVILEGE->DBA->SYS."},                 
    { "PUB_EXE_INSTR_TEXT","Este relatório exibe os pacotes do sistema nos quais PUBLIC tem privilégios de execução no alvo do banco de dados selecionado."},                
    { "CONN_RES_INSTR_TEXT","Este relatório exibe os usuários e as atribuições com a atribuição CONNECT ou RESOURCE, atribuição como '%CATALOG%' ou com atribuição DBA no alvo do banco de dados selecionado. Por exemplo, se a atribuição CONNECT tiver sido concedida ao usuário DBSNMP por meio da atribuição OEM_MONITOR, a entrada mostrará CONNECT->OEM_MONITOR->DBSNMP."},               
    { "TABSP_OWN_INSTR_TEXT","Este relatório exibe os tablespaces do alvo do banco de dados selecionado e seus proprietários."},               
    { "WITH_GRANT_INSTR_TEXT","Este relatório exibe os privilégios do banco de dados que foram concedidos com a opção WITH GRANT ou WITH ADMIN no alvo do banco de dados selecionado. Os gráficos mostram os 15 principais privilégios."},            
    { "DBA_GRP_INSTR_TEXT","Este relatório exibe os usuários do sistema operacional que estão no DBA do grupo de usuários."},               
    { "ORAHOME_OWN_INSTR_TEXT","Este relatório exibe os proprietários e as permissões de arquivos no Oracle Home e as permissões de arquivos de rastreamento e auditoria do alvo do banco de dados selecionado."},          
    { "PUB_PERM_INSTR_TEXT","Este relatório exibe os privilégios do banco de dados concedidos ao público no alvo do banco de dados selecionado."},           
    { "KEY_OBJ_INSTR_TEXT","Este relatório exibe os usuários com acesso às tabelas AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS no alvo do banco de dados selecionado."},     

    //All Policy Reports
    
    { "ALL_POW_PRIV_INSTR_TEXT","Este relatório exibe os usuários e as atribuições que possuem CREATE no privilégio, acesso a qualquer dicionário, ANY no privilégio e, por último, os usuários e as atribuições com o privilégio ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE ou CREATE LIBRARY nos alvos do banco de dados selecionado. Por exemplo, se o privilégio ALTER SESSION tiver sido concedido ao usuário ADAMS CONNECT, a entrada mostrará ALTER SESSION->CONNECT->ADAMS."},                     
    { "ALL_DIR_PRIV_INSTR_TEXT","Este relatório exibe os usuários com privilégios em todos os alvos do banco de dados. Esses privilégios foram concedidos diretamente a eles, não por meio de uma atribuição."},                
    { "ALL_ALL_PRIV_INSTR_TEXT","Este relatório exibe os usuários e as atribuições que possuem os privilégios GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY e BECOME USER em todos os alvos do banco de dados. Por exemplo, se o privilégio GRANT ANY PRIVILEGE foi concedido ao usuário SYS por meio da atribuição DBA e, seguida, a entrada mostrará GRANT ANY PRIVILEGE->DBA->SYS."},                 
    { "ALL_PUB_EXE_INSTR_TEXT","Este relatório exibe os pacotes do sistema nos quais PUBLIC tem privilégios de execução em todos os alvos do banco de dados."},                
    { "ALL_CONN_RES_INSTR_TEXT","Este relatório exibe os usuários e as atribuições com a atribuição CONNECT ou RESOURCE, atribuição como '%CATALOG%' ou com atribuição DBA no alvo do banco de dados selecionado. Por exemplo, se a atribuição CONNECT tiver sido concedida ao usuário DBSNMP por meio da atribuição OEM_MONITOR, a entrada mostrará CONNECT->OEM_MONITOR->DBSNMP."},               
    { "ALL_WITH_GRANT_INSTR_TEXT","Este relatório exibe os privilégios do banco de dados que foram concedidos com a opção WITH GRANT ou WITH ADMIN em todos os alvos do banco de dados."},            
    { "ALL_DBA_GRP_INSTR_TEXT","Este relatório exibe os usuários do sistema operacional que estão no DBA do grupo de usuários."},               
    { "ALL_ORAHOME_OWN_INSTR_TEXT","Este relatório exibe os proprietários e as permissões de arquivos por Oracle Home, e as permissões de arquivos de rastreamento e auditoria de todos os alvos do banco de dados."},          
    { "ALL_TABSP_OWN_INSTR_TEXT","Este relatório exibe os tablespaces de todos os alvos do banco de dados e seus proprietários."},               
    { "ALL_PUB_PERM_INSTR_TEXT","Este relatório exibe os privilégios do banco de dados que foram concedidos ao público em todos os alvos do banco de dados."},           
    { "ALL_KEY_OBJ_INSTR_TEXT","Este relatório exibe os usuários com acesso às tabelas AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS em todos os alvos do banco de dados."},     


    
    { "VIOL_FLUX_INSTR_TEXT","Este relatório exibe um gráfico que compara violações de segurança novas e removidas de todos os alvos em um período selecionado."},         
    { "SEC_COMPL_INSTR_TEXT","Este relatório exibe um gráfico que mostra a pontuação de conformidade da política de segurança de todos os alvos em relação ao tempo em um período selecionado."},        
    { "USER_OR_ROLE","Privilégios, Atribuições e Usuários"},
    { "PRIV_OR_ROLE","Privilégio ou Atribuição"},
    { "USER_ID","Usuário"},
    { "PRIVILEGE_ID","Privilégio"},
    { "PACKAGE_ID","Package"},
    { "GRANTED_ROLE","Atribuição Concedida"},
    { "TABSP_ID","Tablespace"},
    { "OS_USER_ID","Usuário do Sistema Operacional"},
    { "FILE_ID","Arquivo"},
    { "OWNER_ID","Proprietário"},
    { "PERMISSION_ID","Permissão"},
    { "PURPOSE_ID","Finalidade"},
    { "OBJECT_ID","Objeto"},
    { "OBJECT_NAME_ID","Nome do Objeto"},
    { "DB_TGT_NAME","Nome do Alvo do Banco de Dados"},
    { "ESAPROP_JOB_TYPE","Configuração de Política de Segurança"},
    { "ESAPROP_MAX_COUNT","Contagem Máx. de Linhas"},
    { "ESAPROP_MAX_COUNT_HINT","Informe o número máximo de linhas ('All' para todas as linhas) para upload com base na métrica de agente associada à política selecionada."},
    { "SEC_POL_LBL","Política de Segurança"},
    { "NO_POL_INFO_MSG","Nenhuma política de segurança definida para o tipo de alvo selecionado"},
    { "VALIDATE_ERROR_MSG","O campo obrigatório deve ser um inteiro positivo ou 'Tudo'"}

};
}
