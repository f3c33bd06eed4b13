/*
 * Supplies Brazilian Portuguese text for the agent's message keys as a ListResourceBundle.
 * ResourceBundle.getBundle finds this class by adding the pt_BR locale suffix to the base name,
 * then calls getContents once and indexes the returned pairs by key. Each row is a key followed by
 * its translated string, and the keys match those of the sibling locale bundles, so a caller's
 * lookup works in any of these locales. Strings holding {0}, {1} or {2} are MessageFormat patterns
 * whose arguments the caller fills in by index.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Must stay public with a public no-argument constructor, which it gets implicitly, because
 * getBundle instantiates the class reflectively by name. Renaming the class changes which locale
 * it serves.
 */
public class oracle_emdMsg_pt_BR extends ListResourceBundle
{
    /**
     * Returns the shared static table itself rather than a copy. ListResourceBundle reads it into
     * its own key map; a key absent from this table falls through to the parent bundle chosen by
     * getBundle, and a null key or value makes that load throw NullPointerException.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys must be spelled exactly as callers request them, including emd_upoloadstats_ftu, and a
     * duplicated key would leave only the later row's value. The _cond and _clear pairs take one
     * argument: emd_hostinfo_cpu_cond with 85 yields Consumo da CPU do Agente é 85%, and its
     * _clear twin puts the literal CLEARED - prefix in front of the same text.
     */
    static final Object[][] contents =
    { 
        {"EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido"},
        {"oracle_emd_name", "Agente"},
        {"emd_resp", "Resposta"},
        {"emd_resp_stat", "Status"},
        {"emd_resp_stat_short", "Status"},
        {"emd_nmo_stat", "Status Nmo Setuid"},
        {"emd_nmo_stat_short", "Status Nmo"},
        {"emd_ulimit", "Informações Sobre Limite do Usuário"},
        {"emd_ulimit_time", "Tempo (segundos)"},
        {"emd_ulimit_file", "Arquivo (blocos)"},
        {"emd_ulimit_data", "Dados (kbytes)"},
        {"emd_ulimit_stack", "Pilha (kbytes)"},
        {"emd_ulimit_coredump", "Dump de Memória (blocos)"},
        {"emd_ulimit_nofiles", "Não Há Arquivos (descritores)"},
        {"emd_ulimit_vmemory", "Memória Virtual (kbytes)"},
        {"emd_hostinfo", "Estatísticas de Processos do Agente"},
        {"emd_hostinfo_pid", "ID do Processo"},
        {"emd_hostinfo_pid_short", "ID do Processo"},
        {"emd_hostinfo_cpu", "Uso da CPU (%)"},
        {"emd_hostinfo_cpu_short", "Percentual da Utilização da CPU"},
        {"em__sys__standard_percent", "%"},
        {"emd_hostinfo_vsz", "Utilização da Memória Virtual (KB)"},
        {"emd_hostinfo_vsz_short", "Memória Virtual (KB)"},
        {"emd_hostinfo_asz", "Utilização da Memória Residente (KB)"},
        {"emd_hostinfo_asz_short", "Memória Residente"},
        {"emd_hostinfo_szp", "Utilização da Memória Residente (%)"},
        {"emd_hostinfo_szp_short", "Percentual de Memória Residente"},
        {"emd_hostinfo_regf", "Número de Arquivos Abertos"},
        {"emd_hostinfo_regf_short", "Arquivos abertos"},
        {"emd_hostinfo_regh", "Número de Handles Abertos"},
        {"emd_hostinfo_regh_short", "Handles abertos"},
        {"emd_hostinfo_numt", "Número de Threads Criados"},
        {"emd_hostinfo_numt_short", "Número de Threads"},
        {"agent_info_vsz", "Utilização da Memória Virtual do Agente (KB)"},
        {"agent_info_vsz_short", "Memória Virtual do Agente (KB)"},
        {"agent_info_res", "Utilização da Memória Residente do Agente (KB)"},
        {"agent_info_res_short", "Memória Residente do Agente (KB)"},
        {"emd_hostinfo_vszg", "Crescimento da Utilização da Memória Virtual (%)"},
        {"emd_hostinfo_vszg_short", "Crescimento da Memória Virtual (%)"},
        {"em__sys__generic_percent", "%"},
        {"emd_id", "Identificação do Usuário"},
        {"emd_username", "Nome do Usuário"},
        {"emd_groupname", "Nome do Grupo"},
        {"emd_groups", "Outros Grupos"},
        {"emd_location", "Localização"},
        {"emd_uploadstats", "Upload de Estatísticas"},
        {"emd_upoloadstats_ftu", "Número de Arquivos para Upload"},
        {"emd_uploadstats_stu", "Tamanho de Arquivos para Upload (MB)"},
        {"emd_uploadstats_ut", "Último Upload Bem-Sucedido"},
        {"emd_uploadedsofar", "KB do Upload até Agora"},
        {"emd_uploadstats_ur", "Taxa de Upload (KB/seg)"},
        {"emd_hostinfo_vszg_cond", "Crescimento da Memória Virtual do Agente é {0}%"},
        {"emd_hostinfo_vszg_cond_clear", "CLEARED - Crescimento da Memória Virtual do Agente é {0}%"},
        {"emd_hostinfo_cpu_cond", "Consumo da CPU do Agente é {0}%"},
        {"emd_hostinfo_cpu_cond_clear", "CLEARED - Consumo da CPU do Agente é {0}%"},
        {"emd_hostinfo_regf_cond", "Número de arquivos abertos pelo Agente é {0}"},
        {"emd_hostinfo_regf_cond_clear", "CLEARED - Número de arquivos abertos pelo Agente é {0}"},
        {"emd_hostinfo_sza_cond", "Utilização da memória residente do Agente em KB é {0}"},
        {"emd_hostinfo_sza_cond_clear", "CLEARED - Utilização da memória residente do Agente em KB é {0}"},
        {"emd_hostinfo_szp_cond", "Utilização da memória residente do Agente é {0}%"},
        {"emd_hostinfo_szp_cond_clear", "CLEARED - Utilização da memória residente do Agente é {0}%"}
	};
}
