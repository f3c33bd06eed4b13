/*
 * Supplies Brazilian Portuguese display text for the Linux host patching screens: group setup,
 * credentials, compliance reports, emergency patching, undo patching and ULN channel pages. It
 * does this as a java.util.ListResourceBundle, so all text sits in one static key/value table that
 * getContents hands to the ResourceBundle machinery. ResourceBundle.getBundle finds the class by
 * its _pt_BR name suffix and builds it with the no-argument constructor. On the first lookup it
 * reads getContents once and copies the pairs into its own map, so later lookups never go back to
 * the array. Keys missing here are resolved through any parent bundles in the chain.
 */
package oracle.sysman.resources.eml.ecm.hostpatch;

import java.util.ListResourceBundle;

/**
 * Must stay public and non-abstract, because ResourceBundle.getBundle loads it by its fully
 * qualified name and creates it by reflection. Under the standard lookup for Locale pt_BR, the
 * candidates are tried in this order: the _pt_BR class, then the _pt class, then the base name.
 * Renaming the class or moving its package detaches it from that lookup, and callers then silently
 * get text from a more general bundle.
 */
public class HostPatchResourceBundle_pt_BR extends ListResourceBundle
{
    /**
     * The empty public no-argument constructor is the one getBundle calls through reflection.
     * Adding required parameters, or making it non-public, causes instantiation to fail, and that
     * locale's text is no longer found.
     */
    public HostPatchResourceBundle_pt_BR()
    {
    }

    /**
     * Returns the shared static array itself, so every call yields the same object.
     * ListResourceBundle reads it once to fill its lookup map, and it throws NullPointerException
     * if any key or value is null. When a key appears twice, the later pair overwrites the earlier
     * one in that map. TOTAL_HOSTS, COMPLIANT_HOSTS, VERSION, NON_COMPLIANT_HOSTS, NAME and
     * PACKAGE are each listed twice here with identical text, so whichever copy wins gives the
     * same string.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a two-element {key, text} pair, and the key must match exactly, case included,
     * the key callers pass to getString or getObject. A key absent from every bundle in the chain
     * makes getString throw MissingResourceException. Accented letters are written as octal
     * escapes such as \343 so the source stays pure ASCII whatever encoding the build uses.
     * Entries holding {0}, {1} or {2} are patterns whose arguments are filled in by the caller.
     * Under java.text.MessageFormat, NUMBER_OF_HOSTS_SELECTED with the arguments "G1", 3 and 10
     * yields "G1 (3 de 10 Hosts Selecionados)". In such patterns, a literal apostrophe must be
     * written as two apostrophes, since a single one starts a quoted section.
     */
    static final Object contents[][] = {
        {
            "CONTEXTUAL_TEXT", "Manter hosts Linux atualizados com atualiza\347\365es do fornecedor."
        }, {
            "LINUX_HOST_PATCHING_HEADER", "Patch para Hosts Linux"
        }, {
            "COMPLIANCE_SUBTAB", "Compatibilidade"
        }, {
            "GROUPS_SUBTAB", "Grupos"
        }, {
            "PATCHABLE_LINUX_GROUPS", "Grupos Linux Que Podem Ser Inclu\355dos em Patches"
        }, {
            "NONE", "Nenhum"
        }, {
            "GROUP", "Grupo"
        }, {
            "MATURITY", "Maturidade"
        }, {
            "PATCHABLE_HOSTS", "Hosts Quem Podem Ser Inclu\355dos em Patches"
        }, {
            "PACKAGE_REPOSITORIES", "Reposit\363rios de Packages"
        }, {
            "PATCHING_INFORMATION", "Informa\347\365es sobre Patch"
        }, {
            "REPOSITORIES", "Reposit\363rios"
        }, {
            "MSG_NO_GROUPS_FOUND", "Nenhum Grupo de Patches Linux Encontrado"
        }, {
            "GROUP_DELETION_MESSAGE", "Voc\352 optou por remover o grupo {0}"
        }, {
            "GROUP_DELETION_CONFIRMATION", "Deseja prosseguir?"
        }, {
            "PACKAGES_UPDATE_JOB", "Job de Atualiza\347\343o de Packages"
        }, {
            "SCHEDULE_NOT_SET", "A programa\347\343o n\343o foi definida."
        }, {
            "NO_JOB_FOUND", "Nenhum Job Encontrado"
        }, {
            "REVIEW", "Verificar"
        }, {
            "ERROR", "Erro"
        }, {
            "INVALID_EVENT", "Evento Inv\341lido: {0}"
        }, {
            "CREATE_GROUP", "Criar Grupo"
        }, {
            "EDIT_GROUP", "Editar Grupo"
        }, {
            "PROPERTIES", "Propriedades"
        }, {
            "GROUP_MATURITY", "N\355vel de Maturidade do Grupo"
        }, {
            "AVAILABLE_TARGETS", "Hosts Dispon\355veis"
        }, {
            "SELECTED_TARGETS", "Hosts Selecionados"
        }, {
            "GROUP_NAME_IS_EMPTY", "Voc\352 n\343o especificou um Nome de Grupo."
        }, {
            "SPECIFY_NAME_FOR_GROUP", "Especifique um nome exclusivo para este grupo."
        }, {
            "SPECIFY_UNIQUE_NAME_FOR_GROUP", "Especifique um nome exclusivo para este grupo"
        }, {
            "ALREADY_EXISTING_GROUP_ERR", "J\341 existe um Grupo com o nome {0}."
        }, {
            "NAME", "Nome"
        }, {
            "SEL_TARGET_LIST_IS_EMPTY", "A lista de Alvos selecionados est\341 vazia."
        }, {
            "ATLEAST_ONE_TARGET_SHOULD_BE_SELECTED", "Voc\352 deve selecionar pelo menos um alvo."
        }, {
            "COMMA_SEPARATED_TIP", "Use v\355rgulas (,) para separar a lista de packages."
        }, {
            "REGULAR_EXPRESSION_TIP", "Voc\352 tamb\351m pode usar express\365es regulares para especificar packages, por exemplo, kernel-*"
        }, {
            "ADD_ANOTHER_ROW", "Adicionar Outra Linha"
        }, {
            "NO_PKG_REP_PROVIDED", "N\343o foi fornecido um reposit\363rio de packages."
        }, {
            "AT_LEAST_ONE_REP_MUST_BE_PROVIDED", "Voc\352 deve especificar pelo um reposit\363rio de packages."
        }, {
            "PKG_REP_URL", "URL do Reposit\363rio de Packages"
        }, {
            "URL", "URL"
        }, {
            "MALFORMED_URL", "Erro na forma\347\343o do URL"
        }, {
            "IMPROPER_URL_PROVIDED", "Voc\352 forneceu um URL incorreto."
        }, {
            "MSG_SUPPORTED_PROTOCOLS", "Os protocolos suportados s\343o http, ftp e de arquivos."
        }, {
            "UPDATE_SCHEDULE", "Programa\347\343o"
        }, {
            "SCHEDULED", "Programado"
        }, {
            "PRIORITY", "Prioridade"
        }, {
            "GROUP_NOT_FOUND", "Grupo N\343o Encontrado"
        }, {
            "GROUP_CREATION_CFM_MSG", "O grupo {0} foi criado com sucesso. Os seguintes Jobs foram submetidos:"
        }, {
            "GROUP_MODIFICATION_CFM_MSG", "O grupo {0} foi modificado com sucesso. Os seguintes Jobs foram submetidos"
        }, {
            "GROUP_CREATION_ERR_MSG", "Ocorreu um erro durante a cria\347\343o do Grupo {0}"
        }, {
            "GROUP_MODIFICATION_ERR_MSG", "Ocorreu um erro durante a configura\347\343o do Grupo {0}."
        }, {
            "CREDENTIALS", "Credenciais"
        }, {
            "USE_PREFERRED_CREDENTIALS", "Usar Credenciais Preferenciais"
        }, {
            "OVERRIDE_PREFERRED_CREDENTIALS", "Sobrepor Credenciais Preferenciais"
        }, {
            "SPECIFY_CREDENTIALS_FOR", "Especifique Credenciais para"
        }, {
            "SPECIFY_CREDENTIALS_FOR_SHORT_DESC", "Especifica Credenciais para todos os hosts ou para cada host individualmente."
        }, {
            "HOST_CREDENTIALS", "Credenciais do Host"
        }, {
            "HOST_CREDENTIALS_TYPE", "Tipo de Credenciais do Host"
        }, {
            "USERNAME", "Nome do usu\341rio"
        }, {
            "PASSWORD", "Senha"
        }, {
            "CFM_PASSWORD", "Confirmar Senha"
        }, {
            "PREF_NORMAL_HOST_CRED", "Credenciais do Host Normal Preferencial"
        }, {
            "PREF_PRIV_HOST_CRED", "Credenciais do Host Privilegiado Preferencial"
        }, {
            "EXPLICIT_CRED", "Credenciais Especificadas Explicitamente"
        }, {
            "EACH_HOST", "Cada Host"
        }, {
            "USERNAME_IS_EMPTY", "O campo de Nome do Usu\341rio est\341 vazio."
        }, {
            "USERNAME_CANNOT_BE_EMPTY", "O nome do usu\341rio n\343o pode ficar vazio"
        }, {
            "PASSWORD_IS_EMPTY", "O campo de Senha est\341 vazio."
        }, {
            "PASSWORD_CANNOT_BE_EMPTY", "A senha n\343o pode ficar vazia"
        }, {
            "CFM_PASSWORD_IS_EMPTY", "O campo Confirmar Senha est\341 vazio."
        }, {
            "CFM_PASSWORD_CANNOT_BE_EMPTY", "O campo Confirmar Senha n\343o pode ficar vazio."
        }, {
            "PASSWORD_DOES_NOT_MATCH_THE_ORIGINAL", "A senha n\343o coincide com a original."
        }, {
            "SPECIFY_CREDENTIALS_TEXT", "Especifique as credenciais a serem usadas para a cria\347\343o de patches. Voc\352 pode usar o conjunto de credenciais preferenciais para os respectivos hosts ou sobrep\364-los com credenciais explicitamente especificadas. Observe que o usu\341rio especificado aqui por cada host dever\341 ter permiss\343o para usar \"sudo\" e atualizar packages nesse host."
        }, {
            "CREDENTIALS_TYPE", "Tipo de Credenciais"
        }, {
            "TARGETS", "Alvos"
        }, {
            "PACKAGE_COMPLIANCE", "Conformidade de Package"
        }, {
            "PKG_REP_URL_TEXT", "Adiciona URLs para os reposit\363rios de packages deste grupo em ordem crescente de suas prioridades. Para cada novo reposit\363rio de packages, um job de Disponibilidade de Packages atualizar\341 as informa\347\365es de packages dispon\355veis nesse reposit\363rio."
        }, {
            "PKG_COMPLIANCE_CFG_TEXT", "Configura os par\342metros de concord\342ncia do host. Um job de Coleta de Conformidade di\341rio coletar\341 informa\347\365es de conformidade para os hosts deste grupo. Um package de host n\343o presente em um dos reposit\363rios de packages aplic\341veis \351 denominado package \"ausente\"."
        }, {
            "ROGUE_PKG_CHK_BOX_TEXT", "Considerar Packages Ausentes para Determinar a Conformidade"
        }, {
            "IGNORE_UNKNOWN_PKGS_TEXT", "Ignorar Estes Packages Desconhecidos"
        }, {
            "HIGHER_VERSION_CHK_BOX_TEXT", "N\343o Marcar Packages com Vers\365es Mais Altas como Ausentes"
        }, {
            "STRICT_CHECKING_TEXT", "Usar Verifica\347\343o R\355gida para Esses Packages"
        }, {
            "NEED_REBOOT_PKGS_TEXT", "Especifique os packages de hosts que dever\343o ser atualizados somente quando o host for reinicializado."
        }, {
            "SCHEDULE_TEXT", "Defina a programa\347\343o para o job Atualizador de Packages. Esse job atualizar\341 os packages instalados nos hosts do grupo de modo que eles sejam atualizados com rela\347\343o aos reposit\363rios de packages desse grupo."
        }, {
            "CONSIDER_ROGUE_PACKAGES", "Considerar Packages Ausentes"
        }, {
            "MARK_HIGHER_VER_TEXT", "Marcar Pacotes de Vers\343o Mais Alta como Ausentes"
        }, {
            "PACKAGES_TO_BE_STRICTLY_CHECKED", "Pacotes Que Ter\343o Verifica\347\343o R\355gida"
        }, {
            "PACKAGES_TO_BE_IGNORED", "Packages Desconhecidos a Serem Ignorados"
        }, {
            "ALPHA", "alfa"
        }, {
            "BETA", "beta"
        }, {
            "STABLE", "est\341veis"
        }, {
            "EMERGENCY_PATCHING", "Patch de Emerg\352ncia"
        }, {
            "AVAILABLE_PACKAGES", "Packages Dispon\355veis"
        }, {
            "SELECTED_PACKAGES", "Packages Selecionados"
        }, {
            "SELECT_HOST_SUMMARY", "Selecionar Hosts para Patches de Emerg\352ncia"
        }, {
            "PACKAGES", "Packages"
        }, {
            "SELECT_HOSTS", "Selecionar Hosts"
        }, {
            "GROUPS", "Grupos"
        }, {
            "SEL_PKG_LIST_IS_EMPTY", "A lista de packages selecionados est\341 vazia."
        }, {
            "ATLEAST_ONE_PKG_SHOULD_BE_SELECTED", "Voc\352 deve selecionar pelo menos um package."
        }, {
            "SELECTED_HOSTS", "Hosts Selecionados"
        }, {
            "NO_HOST_SELECTED", "Nenhum Host Foi Selecionado"
        }, {
            "ATLEAST_ONE_HOST_SHOULD_BE_SELECTED", "Voc\352 deve selecionar pelo menos um host."
        }, {
            "NO_PKG_REPOSITORIES_DEFINED", "N\343o H\341 Reposit\363rios de Packages"
        }, {
            "NUMBER_OF_HOSTS_SELECTED", "{0} ({1} de {2} Hosts Selecionados)"
        }, {
            "SELECT_PKGS_TEXT", "Selecione os packages que dever\343o ser imediatamente atualizados nos hosts selecionados."
        }, {
            "SPECIFY_NAME_AND_MATURITY", "Especifique um nome exclusivo para o grupo e selecione o n\355vel de maturidade dos packages instalados no host."
        }, {
            "SELECT_HOSTS_TEXT", "Selecione os hosts em que os packages selecionados dever\343o ser imediatamente atualizados. Em cada um desses hosts, um job de Patch de Emerg\352ncia atualizar\341 os packages selecionados."
        }, {
            "EPATCH_JOB_SUBMIT_MSG", "O Job de Patch de Emerg\352ncia a seguir foi submetido"
        }, {
            "EPATCH_JOB_SUBMIT_ERROR_MSG", "Erro ao submeter o Job de Patch de Emerg\352ncia"
        }, {
            "PKG_LIST_TOO_LONG", "A lista de packages selecionados \351 muita longa"
        }, {
            "DESELECT_PKGS", "Cancele a sele\347\343o de packages a partir de {0}"
        }, {
            "JOB_STATUS", "Status do Job"
        }, {
            "RELATED_LINKS", "Links Relacionados"
        }, {
            "PATCHABLE_LINUX_HOSTS", "Hosts Linux Que Podem Ser Inclu\355dos em Patches"
        }, {
            "PROBLEM_EXECUTIONS", "Execu\347\365es Problem\341ticas (7 \372ltimos dias)"
        }, {
            "SUSPENDED_EXECUTIONS", "Execu\347\365es Suspensas (7 \372ltimos dias)"
        }, {
            "COMPLIANCE_HISTORY", "Hist\363rico de Compatibilidade"
        }, {
            "COMPLIANCE_SUMMARY", "Sum\341rio de Compatibilidade"
        }, {
            "JOB_TYPE", "Tipo de Job"
        }, {
            "PACKAGES_UPDATE", "Atualiza\347\343o de Packages"
        }, {
            "COMPLIANCE_COLLECTION", "Conjunto de Compatibilidade"
        }, {
            "PACKAGES_AVAILABILITY", "Disponibilidade de Packages"
        }, {
            "PATCHING_CONFIGURATION", "Configura\347\343o de Patch"
        }, {
            "LAST_SEVEN_DAYS", "7 \332ltimos Dias"
        }, {
            "LAST_THIRTY_ONE_DAYS", "31 \332ltimos Dias"
        }, {
            "HISTORY", "Hist\363rico"
        }, {
            "VIEW_DATA", "Exibir Dados"
        }, {
            "COMPLIANCE_PERCENTAGE", "Compatibilidade (%)"
        }, {
            "COMPLIANCE", "Compatibilidade"
        }, {
            "HOSTS", "Hosts"
        }, {
            "HOSTS_WITH_OUT_OF_DATE_PACKAGES", "Hosts com Packages Desatualizados"
        }, {
            "HOSTS_WITH_ROGUE_PKGS", "Hosts com Packages Ausentes"
        }, {
            "NON_COMPLIANT", "Fora de Conformidade"
        }, {
            "PACKAGE", "Package"
        }, {
            "VERSION", "Vers\343o"
        }, {
            "STATUS", "Status"
        }, {
            "NEEDS_REBOOT", "Precisa de Reinicializa\347\343o"
        }, {
            "ROGUE", "Ausente"
        }, {
            "OUT_OF_DATE", "Desatualizado"
        }, {
            "YES", "Sim"
        }, {
            "NO", "N\343o"
        }, {
            "NA", "N/A"
        }, {
            "HOST_SUMMARY", "Resumo do Host"
        }, {
            "HOST_NON_COMPLIANCE", "N\343o Conformidade do Host: {0}"
        }, {
            "COMPLIANT", "Em Conformidade"
        }, {
            "TOTAL_PACKAGES", "Total de Packages"
        }, {
            "UP_TO_DATE", "Atualizado"
        }, {
            "MSG_HOST_FULLY_COMPLIANT", "Este host \351 totalmente compat\355vel"
        }, {
            "UNKNOWN", "Desconhecido"
        }, {
            "INVALID_HOST", "Host inv\341lido: {0}"
        }, {
            "NO_HOST_SPECIFIED", "Nenhum Host Foi Especificado"
        }, {
            "GROUP_DETAILS", "Detalhes do Grupo: {0}"
        }, {
            "HOST", "Host"
        }, {
            "OUT_OF_DATE_PKGS", "Packages Desatualizados"
        }, {
            "PKGS_NEEDING_REBOOT", "Packages Atualizados na Reinicializa\347\343o"
        }, {
            "ROGUE_PKGS", "Packages Ausentes"
        }, {
            "MSG_NO_HOSTS_FOUND", "N\343o Foram Encontrados Hosts"
        }, {
            "TOTAL_HOSTS", "Total de Hosts"
        }, {
            "INVALID_GROUP", "Grupo Inv\341lido: {0}"
        }, {
            "NO_GROUP_SPECIFIED", "Nenhum Grupo Especificado"
        }, {
            "ALL_HOSTS", "Todos os Hosts"
        }, {
            "COMPLIANT_HOSTS", "Hosts Compat\355veis"
        }, {
            "NON_COMPLIANT_HOSTS", "Hosts N\343o Compat\355veis"
        }, {
            "COMPLIANCE_UNKNOWN", "Compatibilidade Desconhecida"
        }, {
            "COMPLIANCE_UNKNOWN_HOSTS", "Hosts de Compatibilidade Desconhecida"
        }, {
            "INVALID_FILTER", "Filtro Inv\341lido: {0}"
        }, {
            "GROUP_NAME", "Grupo"
        }, {
            "TOTAL_HOSTS", "Total de Hosts"
        }, {
            "COMPLIANT_HOSTS", "Hosts Compat\355veis"
        }, {
            "HOST_NAME", "Host"
        }, {
            "OUT_OF_DATE_PACKAGES", "Packages Desatualizados"
        }, {
            "ROGUE_PACKAGES", "Packages Ausentes"
        }, {
            "NON_COMPLIANT_PACKAGES", "Packages Fora de Conformidade"
        }, {
            "VERSION", "Vers\343o"
        }, {
            "LAST_CHECKED_ON", "\332ltima Verifica\347\343o"
        }, {
            "NON_COMPLIANT_HOSTS", "Hosts N\343o Compat\355veis"
        }, {
            "NAME", "Nome"
        }, {
            "INSTR_TXT", "Um package desatualizado \351 um package de host para o qual h\341 uma vers\343o atualizada dispon\355vel. Um package ausente \351 um package de host que n\343o deve ser instalado no host."
        }, {
            "PACKAGE", "Package"
        }, {
            "INSUFFICIENT_PRIVILEGES", "Privil\351gios insuficientes para esta a\347\343o."
        }, {
            "PREF_CREDS_NOT_SET", "N\343o h\341 credenciais preferenciais definidas para os hosts selecionados. Defina credenciais preferenciais para todos os hosts selecionados ou use Sobrepor Credenciais Preferenciais."
        }, {
            "SHOW_HOSTS_WITHOUT_NORM_CREDS", "Mostrar Hosts Sem Credenciais Normais Preferenciais"
        }, {
            "SHOW_HOSTS_WITHOUT_PRIV_CREDS", "Mostrar Hosts Sem Credenciais Privilegiadas Preferenciais"
        }, {
            "HIDE_HOSTS_WITHOUT_NORM_CREDS", "Ocultar Hosts Sem Credenciais Normais Preferenciais"
        }, {
            "HIDE_HOSTS_WITHOUT_PRIV_CREDS", "Ocultar Hosts Sem Credenciais Privilegiadas Preferenciais"
        }, {
            "SHOW_TRACE", "Mostrar Informa\347\365es Adicionais de Rastreamento"
        }, {
            "HIDE_TRACE", "Ocultar Informa\347\365es Adicionais de Rastreamento"
        }, {
            "SUMMARY", "Resumo"
        }, {
            "VIEW", "Exibir"
        }, {
            "VIEW_COMPLIANCE_SCORE", "Exibir Pontua\347\343o de Conformidade"
        }, {
            "COMPLIANCE_HISTORY_FOR_GROUP", "Hist\363rico de Conformidade para o Grupo {0}"
        }, {
            "GROUP_REMOVAL_MSG", "Grupo {0} removido com Sucesso"
        }, {
            "LINUX_HOSTS", "Hosts Linux"
        }, {
            "OVERRIDDEN_PREF_CREDS_ALL_HOSTS", "Credenciais Preferenciais Sobrepostas para todos os hosts"
        }, {
            "OVERRIDDEN_PREF_CREDS_EACH_HOST", "Credenciais Preferenciais Sobrepostas para cada host"
        }, {
            "SELECTED_LINUX_HOSTS", "Hosts Linux Selecionados"
        }, {
            "COMPLIANCE_HOME_INST_TEXT", "Voc\352 pode organizar hosts Linux em grupos de patches para mant\352-los atualizados e monitorar sua conformidade. Um grupo em conformidade cont\351m apenas hosts em conformidade. Um host em conformidade cont\351m apenas packages atualizados."
        }, {
            "GROUPS_HOME_INST_TEXT", "Organize os hosts Linux em grupos de patches para mant\352-los atualizados. Observe que voc\352 dever\341 criar esses grupos de patches usando esta p\341gina, pois eles s\343o diferentes dos grupos comuns do Enterprise Manager."
        }, {
            "COMPLIANCE_ALL_GROUPS_INST_TEXT", "Um package desatualizado \351 um package de host para o qual h\341 uma vers\343o atualizada dispon\355vel. Um package \"ausente\" \351 um package de host que n\343o deve ser instalado no host. Um host que n\343o tem um package desatualizado ou ausente \351 um host em conformidade. Um grupo de patches que cont\351m apenas hosts em conformidade \351 um grupo em conformidade."
        }, {
            "COMPLIANCE_ALL_HOSTS_INST_TEXT", "Um package desatualizado \351 um package de host para o qual h\341 uma vers\343o atualizada dispon\355vel. Um package \"ausente\" \351 um package de host que n\343o deve ser instalado no host. Um host que n\343o tem um package desatualizado ou ausente \351 um host em conformidade. Um host dever\341 ser reinicializado se uma vers\343o dispon\355vel de um package s\363 puder ser aplicada quando o host for reinicializado."
        }, {
            "COMPLIANCE_GROUP_INST_TEXT", "Um package desatualizado \351 um package de host para o qual h\341 uma vers\343o atualizada dispon\355vel. Um package \"ausente\" \351 um package de host que n\343o deve ser instalado no host. Um host que n\343o tem um package desatualizado ou ausente \351 um host em conformidade. Clique no bot\343o \"Programar Patching\" para atualizar os packages desatualizados."
        }, {
            "COMPLIANCE_HOST_INST_TEXT", "Um package desatualizado \351 um package de host para o qual h\341 uma vers\343o atualizada dispon\355vel. Um package \"ausente\" \351 um package de host que n\343o deve ser instalado no host. Alguns packages desatualizados s\363 podem ser atualizados quando o host \351 reinicializado. Selecione o link Patch de Emerg\352ncia para atualizar packages desatualizados. "
        }, {
            "COMPLIANCE_HISTORY_INST_TEXT", "Esta p\341gina mostra como a conformidade de grupo de patches mudou com o passar do tempo. A pontua\347\343o de conformidade \351 o percentual de hosts em conformidade entre os hosts que formam o grupo."
        }, {
            "SELECT_LINUX_HOSTS_INST_TEXT", "Selecione os hosts Linux que devem fazer parte deste grupo de patches. Um host Linux s\363 pode pertencer a um grupo de patches de cada vez. Um job de Configura\347\343o de Patch ser\341 processado em carga host adicionado ao grupo e um job Desfazer Configura\347\343o de Patch ser\341 processado no host quando o host for removido."
        }, {
            "PATCHING_SCRIPTS", "Scripts de Patch"
        }, {
            "PRE_PATCHING_SCRIPT", "Script Pr\351-Patch"
        }, {
            "SCRIPT_TXT", "Voc\352 deve especificar se os scripts de patch devem ser processados antes (ou depois) da atualiza\347\343o dos packages em um host. Voc\352 tamb\351m pode especificar se esses scripts dever\343o ser processados como root usando \"sudo\". Observe que se o script pr\351-patch falhar, nenhum package ser\341 atualizado. Se o script p\363s-patch falhar, o job de atualiza\347\343o falhar\341."
        }, {
            "PRE_SCRIPT_CHK_BOX_TXT", "Aplicar Script Pr\351-Patch"
        }, {
            "SCRIPT_LOCATION_TXT", "Localiza\347\343o do Script"
        }, {
            "PRE_SCRIPT_ROOT_CHK_BOX_TXT", "Aplicar Como Root"
        }, {
            "POST_PATCHING_SCRIPT", "Script P\363s-Patch"
        }, {
            "POST_SCRIPT_CHK_BOX_TXT", "Aplicar Script P\363s-Patch"
        }, {
            "POST_SCRIPT_ROOT_CHK_BOX_TXT", "Aplicar Como Root"
        }, {
            "SPECIFY_PATH_TIP", "Voc\352 pode usar propriedades de alvo como %emd_root% (localiza\347\343o do Agente) para especificar o caminho dos scripts."
        }, {
            "ESCAPE_CHAR_TIP", "Voc\352 pode criar um escape '%' utilizando '%%'."
        }, {
            "NO_PRE_SCRIPT_LOC", "A localiza\347\343o do script pr\351-patch n\343o foi fornecida."
        }, {
            "NO_POST_SCRIPT_LOC", "A localiza\347\343o do script p\363s-patch n\343o foi fornecida."
        }, {
            "NO_SCRIPTS_LOC", "A localiza\347\343o dos scripts n\343o foi fornecida."
        }, {
            "UNDO_PATCHING", "Desfazer Patch"
        }, {
            "ACTION", "A\347\343o"
        }, {
            "UNDO_PATCHING_ACTION_TEXT", "Voc\352 pode cancelar totalmente a instala\347\343o de um package, revert\352-lo a uma vers\343o anterior ou executar um rollback dos efeitos da \372ltima sess\343o de atualiza\347\343o."
        }, {
            "UNDO_PATCHING_ACTION_OPTIONS_TEXT", "Selecione a a\347\343o que deseja executar"
        }, {
            "UNINSTALL_PACKAGES", "Cancelar a Instala\347\343o de Packages"
        }, {
            "ROLLBACK_PACKAGES", "Fazer Rollback de Packages"
        }, {
            "ROLLBACK_LAST_UPDATE_SESSION", "Sess\343o de \332ltima Atualiza\347\343o de Rollback"
        }, {
            "UNDO_PATCHING_UNINSTALL_PKGS_TEXT", "Selecione os packages a serem desinstalados nos hosts selecionados."
        }, {
            "UNDO_PATCHING_ROLLBACK_PKGS_TEXT", "Selecione os packages que devem passar por rollback nos hosts selecionados."
        }, {
            "UNDO_PATCHING_EXPLICITLY_SPECIFY_PKGS", "Especifique explicitamente os packages a serem desinstalados"
        }, {
            "MSG_NO_PKGG_FOUND_FOR_ROLLBACK", "Nenhum package encontrado para rollback."
        }, {
            "UNDO_PATCHING_SELECT_HOSTS_TEXT", "Selecione os hosts em que os packages selecionados devem ser desinstalados ou sofrer rollback. Em cada um desses hosts, um job Desfazer Patch desinstalar\341 ou efetuar\341 rollback nos packages selecionados."
        }, {
            "UNDO_PATCHING_CREDS_TEXT", "Especifique as credenciais a serem usadas para processar o Job Desfazer Patch. Voc\352 pode usar o conjunto de credenciais preferenciais definidas para os respectivos hosts ou sobrep\364-los com credenciais explicitamente especificadas. Observe que o usu\341rio especificado aqui por cada host dever\341 ter permiss\343o para usar \"sudo\" e desinstalar packages nesse host."
        }, {
            "ROLLBACK_TO_VERSION", "Rollback Para Vers\343o"
        }, {
            "SELECTED_ACTION", "A\347\343o Selecionada"
        }, {
            "EXPLICITLY_SPECIFIED_PKGS", "Packages Especificados Explicitamente"
        }, {
            "NO_PKG_SELECTED_FOR_ROLLBACK", "Nenhum Package Selecionado para Rollback."
        }, {
            "UNDO_HOST_PATCH_JOB_SUBMIT_MSG", "O Job Desfazer Patch de Host a seguir foi submetido"
        }, {
            "UNDO_HOST_PATCH_JOB_SUBMIT_ERROR_MSG", "Erro ao submeter o Job Desfazer Patch de Host."
        }, {
            "INVALID_LIST_OF_PKG", "Lista De Packages Inv\341lidos"
        }, {
            "JOBS_STATUS_TABLE_SUMMARY", "Uma tabela que mostra execu\347\365es de problemas e execu\347\365es suspensas durante os 7 \372ltimos dias para os jobs HostPatching"
        }, {
            "COMPLIANCE_ALL_GROUPS_SUMMARY", "Uma tabela que mostra as informa\347\365es de conformidade de todos os grupos de patches de host."
        }, {
            "COMPLIANCE_ALL_HOSTS_SUMMARY", "Uma tabela que mostra as informa\347\365es de conformidade de todos os hosts."
        }, {
            "COMPLIANCE_HISTORY_SUMMARY", "Uma tabela que mostra os grupos e seus respectivos n\372meros de hosts."
        }, {
            "COMPLIANCE_GROUP_SUMMARY", "Uma tabela que mostra as informa\347\365es de conformidade de um grupo."
        }, {
            "COMPLIANCE_HOST_SUMMARY", "Uma tabela que mostra as informa\347\365es de conformidade de um host."
        }, {
            "GROUPS_HOME_TABLE_SUMMARY", "Uma tabela que mostra os grupos de patches de host"
        }, {
            "GROUP_REP_TABLE_SUMMARY", "Uma tabela para aceitar URLs dos reposit\363rios de pacote"
        }, {
            "SELECTED_HOSTS_TABLE", "Uma tabela que mostra os hosts selecionados."
        }, {
            "PACKAGE_REP_TABLE", "Uma tabela que mostra os URLs dos reposit\363rios de pacote a serem usados na atualiza\347\343o de hosts."
        }, {
            "SELECTED_PACKAGES_TABLE", "Uma tabela que mostra os pacotes selecionados."
        }, {
            "HGRID_SEL_HOSTS_SUMMARY", "Uma tabela para selecionar hosts."
        }, {
            "SELECT_HOSTS_PKGS", "Seleciona Hosts e Packages"
        }, {
            "NO_HOST_PKGS_SELECTED", "Nenhum Host e Package est\341 selecionado."
        }, {
            "ATLEAST_ONE_HOST_PKGS_SHOULD_BE_SELECTED", "Voc\352 deve selecionar pelo menos um host e um package."
        }, {
            "SELECTED_HOSTS_PACKAGES", "Hosts e Packages"
        }, {
            "HOSTS_PKGS", "Hosts e Packages"
        }, {
            "AUTO_UPD_TEXT", "Marque a caixa de sele\347\343o para atualizar automaticamente os hosts que n\343o est\343o em conformidade."
        }, {
            "AUTO_UPD_CHKBOX", "Atualizar Hosts Automaticamente"
        }, {
            "AUTO_UPD_TIP", "N\343o marque a caixa de sele\347\343o para gerar somente o Relat\363rio de Compatibilidade."
        }, {
            "PATCH_GROUP", "Programar Patching"
        }, {
            "NUMBER_OF_PKGS_SELECTED", "{0} ({1} de {2} Packages Selecionados)"
        }, {
            "SELECT_HOSTS_PKGS_TEXT", "Um job ser\341 programado imediatamente nos hosts selecionados que atualizar\343o/instalar\343o os packages selecionados."
        }, {
            "UPD_HOSTS", "Atualizar Hosts"
        }, {
            "DWLD_PKGS", "Fazer Download de Packages do ULN"
        }, {
            "HOST_VER", "Vers\343o do Host"
        }, {
            "REPOS_VER", "Vers\343o do Reposit\363rio"
        }, {
            "ULN_CHANNELS", "Canais ULN"
        }, {
            "ULN_CHANNEL_DETAILS", "Detalhes do Canal ULN: {0}: {1}"
        }, {
            "STAGING_SERVER", "Servidor de teste"
        }, {
            "ULN_CHANNEL", "Canal ULN"
        }, {
            "DIRECTORY", "Diret\363rio"
        }, {
            "CONFIG_FILES", "Arquivos de Configura\347\343o"
        }, {
            "ULN_CHANNELS_HOME_PAGE_INST_TEXT", "Esta p\341gina mostra todos os canais ULN que voc\352 assinou."
        }, {
            "ULN_CHANNELS_TABLE_SUMMARY", "Uma tabela que mostra todos os canais ULN que voc\352 assinou"
        }, {
            "MSG_NO_CHANNEL_FOUND", "N\343o Foi Localizado o Canal ULN"
        }, {
            "NO_CHANNEL_SPECIFIED", "Nenhum Canal Especificado."
        }, {
            "RELEASE", "Release"
        }, {
            "TYPE", "Tipo"
        }, {
            "SYNOPSIS", "Sinopse"
        }, {
            "FILENAME", "Nome do arquivo"
        }, {
            "OWNER", "Propriet\341rio"
        }, {
            "PERMISSIONS", "Permiss\365es"
        }, {
            "REVISION", "Revis\343o"
        }, {
            "BYTES", "Bytes"
        }, {
            "LAST_MODIFIED", "\332ltima Modifica\347\343o"
        }, {
            "ULN_CHANNEL_DETAILS_INST_TXT", "Esta p\341gina mostra os packages e arquivos de configura\347\343o associados ao canal."
        }, {
            "PKGS_TABLE_INST_TXT", "Os packages associados \340 tabela s\343o mostrados na tabela. Voc\352 pode retirar packages da atualiza\347\343o regular, selecionando os packages e clicando em Ignorar. Para remover os packages do reposit\363rio de canal e adicion\341-los \340 lista de itens a serem ignorados, selecione e clique em Remover. Para adicionar um novo package ao reposit\363rio de canal, clique em Adicionar."
        }, {
            "PKGS_TABLE_SUMMARY", "Uma tabela que mostra a lista de packages associados ao canal"
        }, {
            "MSG_NO_PKGS_FOUND", "Nenhum Pacote encontrado"
        }, {
            "SKIP", "Ignorar"
        }, {
            "SKIP_LIST", "Ignorar Lista"
        }, {
            "SKIP_LIST_INST_TXT", "Os packages que n\343o s\343o extra\355dos do ULN. Para remover packages da lista de itens a serem ignorados, selecione os packages e clique em Remover."
        }, {
            "SKIP_PKGS_TABLE_SUMMARY", "Uma tabela que mostra a lista de packages que s\343o ignorados ao recuperar vers\365es mais recentes do ULN"
        }, {
            "CFG_FILES", "Arquivos de Configura\347\343o"
        }, {
            "CFG_FILES_TABLE_SUMMARY", "Uma tabela que mostra arquivos de configura\347\343o associados ao canal."
        }, {
            "MSG_NO_CFG_FILE_FOUND", "Nenhum arquivo de configura\347\343o encontrado"
        }, {
            "CFG_FILES_TABLE_INST_TXT", "A tabela mostra os arquivos de configura\347\343o associados a este canal. Para remover um arquivo do canal, selecione-o e clique em Remover. Para disponibilizar um arquivo em um host gerenciado, selecione o arquivo e clique em Disponibilizar. Para associar o arquivo de configura\347\343o a este canal, clique em Adicionar."
        }, {
            "DEPLOY", "Disponibilizar"
        }, {
            "DEPLOY_CFG_FILES", "Disponibilizar Arquivos de Configura\347\343o"
        }
    };
}
