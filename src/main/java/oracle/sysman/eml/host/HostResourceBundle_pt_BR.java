package oracle.sysman.eml.host;

import java.util.ListResourceBundle;

/**
 * HostResourceBundle_pt_BR.java
 *
 *  Host
 *    Portuguese resource bundle for Host
 *
 */

public class HostResourceBundle_pt_BR extends ListResourceBundle
{
    /**
     * Returns the same static array on every call rather than building a new one.
     * ListResourceBundle reads it once to load its lookup, so the order of entries only matters
     * when a key repeats, in which case the later pair overwrites the earlier one. A null key or
     * null value in any row makes that loading step throw a NullPointerException, so every row
     * must keep exactly a String key followed by a non-null String value.
     */
    public Object[][] getContents() {
       return contents;
    }
/**
 * Each row is a two-element pair of key and localized text, and callers look values up by the key,
 * so keys must match those the pages request exactly, letter case included. Values split with +
 * are joined by the compiler into one constant string, so the split has no effect at run time.
 * Values carrying {0}, such as TITLE, are returned unformatted, and a formatting step must fill
 * the slot: MessageFormat.format with "Oracle Enterprise Manager - {0}" and the host name "db01"
 * gives "Oracle Enterprise Manager - db01". In such a step single quotes act as quoting, so a
 * literal quote must be written twice.
 */
static final Object[][] contents = 
{
	//----------Labels
	
	{"TITLE", "Oracle Enterprise Manager - {0}" }, // {0} is host name
	{"EMD", "EMD"},
	{"NOT_AVAILABLE", "N\u00e3o dispon\u00edvel"},
	{"UPDATED_TIME", "Hor\u00e1rio da \u00daltima Atualiza\u00e7\u00e3o"},
	{"REFRESH_FROM", "Atualizar a partir de"},
	{"LAST_COLLECTED", "\u00daltimo coletado"},
	{"LAST_UPLOADED", "\u00daltimo com Upload"},
	{"REAL_TIME", "Tempo Real"},
	{"GO", "Ir"},
	{"GENERAL", "Geral"},
        {"SYSTEM_SERVICES", "Servi\u00e7os do Sistema"},
        {"SERVICES", "Servi\u00e7os"},
        {"DEFAULT_SYSTEM_RUN_LEVEL", "N\u00edvel de Execu\u00e7\u00e3o do Sistema Default" },
        {"HOST_LOOKUP_TABLE", "Tabela de Pesquisa de Host"},
        {"HOST_LOOKUP_TABLE_INSTRUCTION", "Esta p\u00e1gina permite exibir e modificar entradas no arquivo " + 
                                          "/etc/hosts, que \u00e9 usado para converter nomes de host em endere\u00e7os IP."},
        {"DONE", "Conclu\u00eddo"},
        {"CREDENTIALS", "Credenciais"},
        {"CHANGE", "Alterar" },
        {"ADD_HOST_CONFIGURATION", "Adicionar Configura\u00e7\u00e3o do Host"},
        {"ADD_HOST_CONFIGURATION_INSTRUCTION", "Especifique o nome do Host e o endere\u00e7o IP correspondente. " +
                                               "Opcionalmente, voc\u00ea pode especificar um ou mais apelidos para este host."},               
        {"ADD_HOST_CONFIGURATION_TIP", "Pode haver v\u00E1rios apelidos, mas devem ser separados por " +
                                       "espa\u00E7os."},
        {"EDIT_HOST_CONFIGURATION", "Editar Configura\u00E7\u00E3o do Host"},
        {"HOST_OSSERVICE", "Servi\u00E7o"},
        {"HOST_OSSERVICES_INSTRUCTION", ""},
        {"DESCRIPTION", "Descri\u00E7\u00E3o"},
        {"RUNSTATUS", "Status de Processamento"},
        {"RUNLEVEL", "N\u00EDvel da Execu\u00E7\u00E3o"},
        {"HOST_OSSERVICES_DETAILS_INSTRUCTION", "As altera\u00E7\u00F5es no N\u00EDvel de Execu\u00E7\u00E3o s\u00F3 ter\u00E3o efeito " + 
                                                "ap\u00F3s a reinicializa\u00E7\u00E3o do sistema"},
        {"CURRENT_SYSTEM_RUNLEVEL", "N\u00EDvel de Execu\u00E7\u00E3o do Sistema Atual"},
        {"HOST_DEFAULT_RUNLEVEL_INSTRUCTION", "Este \u00E9 o n\u00EDvel de execu\u00E7\u00E3o no qual o sistema \u00E9 " +
                                              "inicializado por default."}, 
        {"HOST_DEFAULT_RUNLEVEL", "N\u00EDvel de Execu\u00E7\u00E3o do Sistema Default"},
        {"HOST_DEFAULT_RUNLEVEL_AFTER_RESTART", "N\u00EDvel de Execu\u00E7\u00E3o do Sistema Default ap\u00F3s Reinicializa\u00E7\u00E3o"},
        {"HOST_NETWORK_CARD", "Placa de Rede"},
        {"HOST_NETWORK_CARDS_INSTRUCTION", ""},
        {"HOST_EM_NETWORK_CARD", "Placa de Rede do Enterprise Manager"}, 
        {"HOST_EM_NETWORK_CARDS_INSTRUCTION", "Esta \u00E9 a Placa de Rede usada pelo Enterprise Manager," +
                                              "e n\u00E3o pode ser configurada."}, 
        {"HOST_GLOBAL_DNS_SETTINGS", "Configura\u00E7\u00F5es Globais de DNS"},
        {"HOST_GLOBAL_DNS_SETTINGS_INSTRUCTION", "Defina aqui as configura\u00E7\u00F5es globais de DNS."},
        {"HOST_ROUTING_TABLE", "Tabela de Roteamento"}, 
        {"HOST_ROUTING_TABLE_INSTRUCTION", "A Tabela de Roteamento precisa ser configurada caso mais de uma placa de rede esteja sendo usada."},
        {"HOST_ROUTING_CONFIG_ADD", "Adicionar Configura\u00E7\u00E3o de Roteamento"},   
        {"HOST_ROUTING_CONFIG_ADD_INSTRUCTION", "Configure o roteamento de solicita\u00E7\u00F5es para um determinado destino (host ou rede), " +
                                                "especificando um gateway ou dispositivo de rede a ser usado. " +
                                                "Ao configurar o roteamento para uma rede, especifique a M\u00E1scara de rede, al\u00E9m do Destino." },              
        {"HOST_ROUTING_OPTION", "Op\u00E7\u00E3o de Roteamento"},
        {"HOST_CONFIGURE_NETWORK_CARD", "Configurar Placa de Rede"},
        {"HOST_CONFIGURE_NETWORK_CARD_INSTRUCTION", "Configure a placa de rede, especificando se o " +
                                                    "Endere\u00E7o IP \u00E9 est\u00E1tico ou din\u00E2mico. " +
                                                    "Al\u00E9m disso, voc\u00ea pode alterar o tamanho f\u00EDsico " + 
                                                    "m\u00E1ximo permitido para o pacote, especificando a Unidade M\u00E1xima de Transfer\u00EAncia."},
        {"NETWORK_DEVICE", "Dispositivo de Rede"},
        {"ADDRESS_SETUP_METHOD", "M\u00E9todo de Configura\u00E7\u00E3o de Endere\u00E7o"},
        {"MAXIMUM_TRANSFER_UNIT", "Unidade M\u00E1xima de Transfer\u00EAncia (Bytes)"},
        {"SUBNET_MASK", "M\u00E1scara de Sub-Rede"},
        {"UPDATE_NAME_SERVER", "Atualizar Servidores de Nomes e Lista de Pesquisa via DHCP"},
        {"HOST_NFS_CLIENT", "Cliente NFS"},
        {"HOST_NFS_CLIENT_INSTRUCTION", ""},
        {"HOST_EDIT_NFS_CLIENT", "Editar Cliente NFS"},    
        {"HOST_ADD_NFS_CLIENT", "Adicionar Cliente NFS"},   
        {"HOST_EDIT_NFS_CLIENT_INSTRUCTION", ""},
        {"HOST_ADD_NFS_CLIENT_INSTRUCTION", ""},
        {"HOST_EDIT_NFS_CLIENT_TIP", "Separe v\u00E1rias 'Op\u00E7\u00F5es' com V\u00EDrgula."},
        {"HOST_DOMAIN_NAME", "Nome do Dom\u00EDnio"},
        {"HOST_NAME_SERVER_1", "Servidor de Nomes 1"},
        {"HOST_NAME_SERVER_2", "Servidor de Nomes 2"},
        {"HOST_NAME_SERVER_3", "Servidor de Nomes 3"},
        {"HOST_DAFAULT_GATEWAY", "Gateway Default"}, 
        {"HOST_STATIC_ADDRESS_SETUP", "Configura\u00E7\u00E3o do Endere\u00E7o Est\u00E1tico"},  
        {"HOST_AUTOMATIC_ADDRESS_SETUP", "Configura\u00E7\u00E3o Autom\u00E1tica de Endere\u00E7o (via DHCP)"},
        {"UPDATE_NAME_SERVER_TIP", "Se voc\u00EA desmarcar esta caixa, ser\u00E3o usadas as defini\u00E7\u00F5es " +
                                   "globais de DNS e Nome de Dom\u00EDnio"},
        {"HOST_GATEWAY", "Gateway"},
        {"HOST_DEVICE", "Dispositivo"},
        {"HOST_CARD_ALREADY_ENABLED", "Placa de Rede j\u00E1 ativada"}, 
        {"HOST_CARD_ALREADY_DISABLED", "Placa de Rede j\u00E1 desativada"}, 
        {"HOST_NFS_MOUNTED_ALREADY", "Sistema de arquivos j\u00E1 montado"},
        {"HOST_NFS_UNMOUNTED_ALREADY", "Sistema de arquivos j\u00E1 desmontado"},     
        {"PERSIST_OVER_REBOOT", "Persistir ao Reinicializar"},   
        {"MOUNT_POINT_LOCAL", "Ponto de montagem (Local)"},
        {"NFS_SERVER_HOSTNAME", "Nome do Host do Servidor NFS"}, 
        {"REMOTE_FILE_SYSTEM","Sistema de Arquivos Remoto" },
        {"MOUNT_OPTIONS", "Op\u00E7\u00F5es"}, 
        {"REQUIRED_INSTALLATIONS", "Instala\u00E7\u00F5es Necess\u00E1rias"},
        {"INSTALLATION_INSTRUCTION", "Para administrar um host atrav\u00E9s do Enterprise Manager, ser\u00E1 necess\u00E1rio instalar os seguintes scripts. " +
                                     "Siga as etapas abaixo e clique no bot\u00E3o \"Finalizar\" quando concluir."},
        {"STEP", "Etapa"},
        {"SCRIPT_INSTALLATION", "Instalar Scripts EM Wrapper de"},
        {"YAST_INSTALLATION", "Instalar Scripts YAST e EM Wrapper de"},
        {"PATCH_INSTALLATION", "Instalar o patch SUSE para YAST de"}, 
        {"GROUPS", "Grupos" },
        {"USER_GROUP_ADMIN", "Administra\u00E7\u00E3o do Usu\u00E1rio e do Grupo"},
        {"USER_GROUP_ADMIN_INSTRUCTION", "Esta p\u00E1gina permite que voc\u00ea edite e gerencie os usu\u00E1rios e grupos."},
        {"HOST_ADMIN_FEATURE_UNAVAILABLE", "Este recurso somente est\u00E1 dispon\u00EDvel nos hosts que executam " +
                                           "os Sistemas Operacionais Enterprise Linux, Red Hat Linux e SUSE Linux."},
        {"ADD_NEW_LOCAL_USER", "Adicionar Novo Usu\u00E1rio Local"},
        {"HOST_USER_ADD_INSTRUCTION", "Fornecer detalhes para o novo usu\u00E1rio local."},
        {"PROFILE_INFORMATION", "Informa\u00E7\u00F5es de Perfil"},
        {"USERS_FULL_NAME", "Nome Completo do Usu\u00E1rio" },
        {"HOST_USER_PASSWORD_TIP", "A senha deve ter de 5 a 72 caracteres."},
        {"DISABLE_USER_LOGIN", "Desativar Log-in do Usu\u00E1rio"},
        {"PROFILE_DETAILS", "Detalhes do Perfil"},
        {"USER_ID", "ID do Usu\u00E1rio (UID)"},    
        {"USER_ID_TIP", "O UID deve ser maior que 499."},    
        {"HOME_DIRECTORY", "Diret\u00F3rio Home"},    
        {"EMPTY_HOME", "Home Vazio"},  
        {"ADDITIONAL_USER_INFORMATION", "Informa\u00E7\u00F5es Adicionais sobre o Usu\u00E1rio"},
        {"LOGIN_SHELL", "Shell de Log-in"},
        {"DEFAULT_GROUP", "Grupo Default"},
        {"GROUP_MEMBERSHIPS", "Associa\u00E7\u00F5es de Grupos"},
        {"HOST_PASSWORD_MISMATCH", "As senhas devem coincidir."},
        {"HOST_INCORRECT_USERID", "O id do usu\u00E1rio deve ser maior que 499."},
        {"EDIT_LOCAL_USER", "Editar Usu\u00E1rio Local"},
        {"HOST_USER_EDIT_INSTRUCTION", "Editar detalhes do usu\u00E1rio local."},
        {"ADD_NEW_LOCAL_GROUP", "Adicionar Novo Grupo Local"},
        {"HOST_GROUP_ADD_INSTRUCTION", "Fornecer detalhes do novo grupo local."},
        {"GROUP_INFORMATION", "Informa\u00E7\u00F5es do Grupo"},
        {"GROUP_NAME", "Nome do Grupo"},
        {"GROUP_ID", "ID do Grupo"},
        {"GROUP_MEMBERS", "Membros do Grupo"},
        {"EDIT_LOCAL_GROUP", "Editar Grupo Local"},
        {"HOST_GROUP_EDIT_INSTRUCTION", "Edite os detalhes do grupo."},   
        {"SETTINGS", "Defini\u00E7\u00F5es"},
        {"USER_GROUP_ADMINISTRATION", "Administra\u00E7\u00E3o do Usu\u00E1rio e do Grupo"},

	//----------Common
	{"HOST_NAME", "Nome do Host"},
	{"HOST_ALIASES", "Apelidos do Host"},
	{"MOUNT", "Montar"},
	{"UNMOUNT", "Desmontar"},
	{"SERVER", "Servidor" },
	{"MOUNTED", "Montado"},
	{"ENABLE", "Ativar"},
	{"DISABLE", "Desativar"},
	{"DESTINATION", "Destino"},
	{"NETMASK", "M\u00E1scara de rede"},
	{"START", "Iniciar"},
	{"STOP", "Interromper"},
	{"RESTART", "Reiniciar"},
	{"ENABLED", "Ativado"},
	{"NETWORK", "Rede"},
	{"NETWORK_CARDS", "Placas de Rede"},
	{"NFS_CLIENT", "Cliente NFS"},

	//----------Host Home
	{"BOOT_TIME_STATUS", "Status do hor\u00E1rio de inicializa\u00E7\u00E3o"},
	{"CURRENT_STATUS", "Status Atual"},
	{"STATUS", "Status"}, 
  	{"UP", "Ativo" },
	{"DOWN", "Inativo" },
	{"UNKNOWN", "Desconhecido"},
	{"UP_SINCE", "Ativo Desde"},
	{"OS", "Sistema Operacional"},
	{"PLATFORM", "Plataforma de Hardware"},
	{"IP_ADDRESS", "Endere\u00E7o IP"},
	{"TOTAL_PHY_MEM", "Mem\u00F3ria F\u00EDsica Total (MB)"}, 
	{"TOTAL_DISK_CAP","Capacidade Total do Disco (GB)" },
	{"TOTAL_SWAP_SPACE", "Espa\u00E7o de Swap Total (MB)"},
	{"HOST_INVENTORY", "Invent\u00E1rio do Host"},
	{"FULL_INVENTORY", "Configura\u00E7\u00E3o do Host"},
	
	{"STATE", "Estado" },
	{"MEMORY_USAGE", "Utiliza\u00E7\u00E3o da Mem\u00F3ria"},
	{"DISK_IO_USAGE", "Utiliza\u00E7\u00E3o da Entrada/Sa\u00EDda de Disco"},
	{"PROBLEM_FILESYSTEMS", "Sistemas de Arquivos com Problemas"},
	{"MEMORY_DETAIL", "Detalhes da Mem\u00F3ria"},
	{"DISK_IO_DETAIL", "Detalhes do Disco"},
	{"OTHER_ALERTS", "Outros Alertas"},

	{"CPU_PIE_CHART", "Gr\u00E1fico de Setores Circulares da CPU"},
	{"CPU_MEM", "CPU e Mem\u00F3ria"},

	// LOAD
	{"LOAD", "Carregar"},
	{"LENGTH_RUN_QUEUE", "Tamanho da Fila de Processamento (m\u00E9dia de 5 minutos)"},
	{"LENGTH_RUN_QUEUE_NOW", "Tamanho da Fila de Processamento"},
	{"TOTAL_CPU_UTIL", "Utiliza\u00E7\u00E3o da CPU (%)"},
	{"NUM_PROCESSES", "N\u00FAmero de Processos"},
	{"MEM_UTIL", "Utiliza\u00E7\u00E3o da Mem\u00F3ria (%)"},
	{"CUR_MEM_UTIL", "Utiliza\u00E7\u00E3o Atual da Mem\u00F3ria (%)"},
	{"SWAP_UTIL", "Utiliza\u00E7\u00E3o de Swap (%)"}, 
	{"CUR_SWAP_UTIL", "Utiliza\u00E7\u00E3o Atual de Swap (%)"},
	{"MEM_SCAN_RATE", "Taxa de Varredura da Mem\u00F3ria (p\u00E1ginas por segundo)"},

	// DISK ACTIVITY
	{"DISK_ACTIVITY", "Atividade do Disco"},
  	{"DISK_DETAILS", "Exibir Todos os Dispositivos de Disco"},
	{"TOTAL_IO", "Entrada/sa\u00EDda total por segundo"},
	{"LONGEST_SER_TIME", "Maior Tempo de Servi\u00E7o (ms)"},
	{"CUR_LONGEST_SER_TIME", "Tempo de Servi\u00E7o Atual Mais Longo (ms)"},
	{"ALL_DISK_DEVICES", "Todos os Dispositivos de Disco"},
	{"TOP_DISK_DEVICES", "Principais Dispositivos de Disco (ordenados por % de Ocupa\u00E7\u00E3o)"},
	{"TOP_FILE_SYSTEM",  "Principais Servi\u00E7os de Arquivo (ordenados por % de Utiliza\u00E7\u00E3o)"},


	// FILESYSTEM
	{"FILESYSTEMS", "Sistemas de Arquivos"},
	{"FILESYSTEMS_ALT", "(N\u00E3o foi encontrado um sistema de arquivos)"},
	{"FILESYSTEM", "Sistema de Arquivos"},
	{"MOUNT_POINT", "Ponto de Montagem"},
	{"SIZE", "Tamanho (MB)"},
	{"USED", "Usado (MB)"},
	{"USED_PCT", "Usado (%)"},
	{"FILESYSTEM_DESC", "Percentual de Utiliza\u00E7\u00E3o e Disponibilidade"},
	{"ALL_FILESYSTEMS",  "Sistemas de Arquivos"},
	
	{"MONITORING", "Monitoramento"},
	{"RELATED_LINKS", "Links Relacionados"},
	{"HOST_OVERVIEW", "Vis\u00E3o Geral do Host"},
	{"HOST_TARGET_LIST", "Alvos"},
	{"HOST_PERF_OVERVIEW", "Vis\u00E3o Geral do Desempenho"},
	{"PERFORMANCE", "Desempenho"},
	{"ADMINISTRATION", "Administra\u00E7\u00E3o"},

	// Other pages
	{"ALL_CPUS", "Todas as CPUs"},
	{"PAGING_DETAILS", "Detalhes de Pagina\u00E7\u00E3o"},
	{"ALL_DISKS", "Todos os Discos"},
	{"REALTIME_BROWSING", "M\u00E9tricas em Tempo Real"},
	{"CURRENT_USERS", "Exibir Usu\u00E1rios Atuais"},
	{"LOGON_USER", "Usu\u00E1rios Atualmente Conectados"},
	{"PAGING_ACT_DETAIL", "Pager" },
	{"TOP_PROC", "Principais Processos"},
	{"DISK_ACT_DETAIL", "Entrada/Sa\u00EDda de Disco"},
	{"CPU_USAGE", "Uso da CPU"},
	{"TARGETS_ON_NODE", "Alvos"},
	{"TARGETS_ALT", "(Nenhum alvo encontrado)"},
	{"NAME", "Nome"},
	{"AVAIL", "Dispon\u00EDvel"},
	{"PROGRAM_TOTAL_CPU_TIME", "Tempo Total de CPU Acumulado (minutos)"},
	{"MONITORED_PROGRAMS", "Programas Monitorados"},
	{"PROGRAM_NAME", "Nome do Programa"},
	{"TOTAL_CPU_UTILIZATION", "Utiliza\u00E7\u00E3o Total de CPU (%)"},
	{"TOTAL_CPU_TIME_ACCUMULATED", "Tempo Total de CPU Acumulado (minutos)"},
	{"MAX_CPU_UTILIZATION", "Utiliza\u00E7\u00E3o M\u00E1xima de CPU (%)"},
	{"MAX_CPU_TIME_ACCUMULATED", "Tempo M\u00E1ximo de CPU Acumulado (Minutos)"},
	{"MAX_RESIDENT_MEMORY", "Tamanho M\u00E1ximo da Mem\u00F3ria Residente (MB)"},
	{"PROCESS_COUNT", "Contagem de Processo"},
	{"PROGRAM_OWNER", "Propriet\u00E1rio"},
	{"REALTIME_FROM_TARGET", "Dados de Tempo Real Coletados De Alvo Em"},
	
	{"AVAIL_DOWN_DESC", "O alvo est\u00E1 desativado"},  
	{"AVAIL_UP_DESC", "O alvo est\u00E1 ativado"},
	{"AVAIL_ERROR_DESC", "Erro de status do alvo"},	
	{"AVAIL_AGENT_DOWN_DESC", "O agente est\u00E1 desativado"},
	{"AVAIL_UNREACHABLE_DESC", "O alvo n\u00E3o pode ser acessado"},
	{"AVAIL_BLACKOUT_DESC", "O alvo est\u00E1 em blecaute"},
	{"AVAIL_UNKNOWN_DESC", "O status do alvo \u00E9 desconhecido"},
	{"AVAILABILITY", "Disponibilidade"},
	
	{"ALERTS", "Alertas"},
	{"TYPE", "Tipo"},
	
	{"ALL_METRICS", "Todas as M\u00E9tricas"},
	{"VIEW_ALL_METRICS", "Exibir Todas as M\u00E9tricas"},
	{"TELNET",  "Abrir Sess\u00E3o Telnet"},
    
	{"CPU_TIMESERIES_CHART", "Gr\u00E1fico de S\u00E9ries de Tempo de CPU"},
	{"CPU_UTILIZATION", "Utiliza\u00E7\u00E3o da CPU"},
        {"CUR_CPU_UTILIZATION", "Utiliza\u00E7\u00E3o Atual da CPU"},
  
	{"USERS", "Usu\u00E1rios"},
	{"USER_NAME", "Nome do Usu\u00E1rio"},
        {"NUM_LOGONS", "N\u00FAmero de Log-ons"},
	{"LOGONS", "Log-ons"},
	{"COMMAND", "Comando"},
	{"CPU_UTIL_PCT", "Utiliza\u00E7\u00E3o da CPU (%)"},
	{"CPU_TOTAL_SEC", "Total para CPU (segundos)"},
	{"RESIDENT_SIZE", "Tamanho Residente (KB)"},
	{"VIRTUAL_SIZE", "Tamanho Virtual (KB)"},
	{"MEM_UTIL_PCT", "Utiliza\u00E7\u00E3o da Mem\u00F3ria (%)"},
	{"OWNER", "Propriet\u00E1rio"},
	{"PROCESS_ID", "ID do Processo"},
  
	
	{"TOP", "Superior"},
	{"PROC_BY_CPU", "Processos por Utiliza\u00E7\u00E3o de CPU"},
	{"PROC_BY_MEM", "Processos por Utiliza\u00E7\u00E3o de Mem\u00F3ria"},
	{"CPU_NUM", "CPU"},
	{"USER_TIME_PCT", "Tempo do Usu\u00E1rio (%)"},
	{"SYSTEM_TIME_PCT", "Tempo do Sistema (%)"},
	{"WAIT_TIME_PCT", "Tempo de Espera (%)"},
	{"IDLE_TIME_PCT", "Tempo de Inatividade (%)"},
        {"PAGING_ACTIVITY", "Atividade de Pagina\u00E7\u00E3o"},
        {"PAGE_OUT_REQUESTS", "Solicita\u00E7\u00F5es de Page-out por segundo"},
        {"PAGES_PAGED_OUT", "P\u00E1ginas Emitidas por segundo"},
        {"PAGES_ON_FREELIST", "P\u00E1ginas Colocadas na Freelist pelo Daemon de P\u00E1gina por segundo"},
        {"PAGES_SCANNED", "P\u00E1ginas Varridas pelo Daemon de P\u00E1gina por segundo"},
        {"IGETS", "Igets com Descargas de P\u00E1gina (%)"},
        {"PAGE_FAULTS_MEM_PAGE_RECLAIM", "Falhas de P\u00E1gina Satisfeitas pela Restitui\u00E7\u00E3o"+
                                         " de P\u00E1gina da Mem\u00F3ria por segundo"},
        {"PAGE_IN_REQUESTS", "Solicita\u00E7\u00F5es de Page-in por segundo"},
        {"PAGES_PAGED_IN", "P\u00E1ginas Recebidas por segundo"},
        {"PAGE_FAULTS_PROTECTION_ERRS", "Falhas de P\u00E1gina dos Erros de Prote\u00E7\u00E3o por segundo"},
        {"PAGE_FAULTS_ADDRESS_TRANS","Falhas de P\u00E1gina de Tradu\u00E7\u00E3o de Endere\u00E7o por segundo"},
        {"PAGE_FAULTS_SOFTWARE_LOCK", "Falhas de P\u00E1gina por Solicita\u00E7\u00F5es de Bloqueio de Software por segundo"},
        {"DISK_DEVICES", "Dispositivos de Disco"}, 
	{"DEVICE_NAME", "Dispositivo"},
	{"PCT_BUSY", "Ocupado (%)"},
	{"AVG_NUM_REQUESTS", "M\u00E9dia de Solicita\u00E7\u00F5es Pendentes"},
	{"NUM_READS", "Leituras por segundo"},
	{"NUM_WRITES", "Grava\u00E7\u00F5es por segundo"},
	{"NUM_BLOCKS_READ", "Blocos Lidos (512 bytes por segundo)"},
	{"NUM_BLOCKS_WRITTEN", "Blocos Gravados (512 bytes por segundo)"},
	{"AVG_IDLE_TIME", "Tempo M\u00E9dio de Espera (ms)"},
	{"AVG_SERVICE_TIME", "Tempo M\u00E9dio de Servi\u00E7o (ms)"},
	{"CUR_AVG_SERVICE_TIME", "Tempo de Servi\u00E7o M\u00E9dio Atual (ms)"},
		
	{"CPU", "CPU"},
	{"MEMORY", "Mem\u00F3ria"},
	{"DISK_IO", "Entrada/Sa\u00EDda de Disco"},
	{"FILE_SYSTEM", "Sistema de Arquivos"},
	{"CPU_UTILIZATION_DESC", "Utiliza\u00E7\u00E3o Total da CPU e Espera de Entrada/Sa\u00EDda para CPU (%)"},
	{"CPU_IO_WAIT_PCT", "CPU em Espera de Entrada/Sa\u00EDda (%)"},
	{"CUR_CPU_IO_WAIT_PCT", "CPU em Espera de Entrada/Sa\u00EDda Atual (%)"},
	{"CPU_IO_WAIT_DESC", "CPU em Espera de Entrada/Sa\u00EDda"},
	{"CPU_LOAD_5MIN_AVG", "Carga de CPU; m\u00E9dia de 5 minutos"},
	{"CUR_CPU_LOAD", "Carga de CPU Atual"},
	{"CUR_CPU_LOAD_5MIN_AVG", "Carga de CPU Atual, m\u00E9dia de 5 minutos"},
	{"CPU_LOAD_DESC", "M\u00E9dia da Carga de CPU em milissegundos"},	
	{"MEMORY_SCAN_RATE_DESC", "Taxa de Varredura de P\u00E1gina da Mem\u00F3ria (p\u00E1ginas/seg.)"},
	{"CUR_MEMORY_SCAN_RATE_DESC", "Taxa de Varredura de P\u00E1gina de Mem\u00F3ria Atual (p\u00E1ginas/s)"},
	{"MEMORY_SCAN_RATE", "Taxa de Varredura de P\u00E1gina da Mem\u00F3ria"},
	{"MEM_SWAP_UTIL_DESC", "Espa\u00E7o de Mem\u00F3ria e Swap Utilizado (%)"},
	{"MEM_UTIL_DESC", "Utiliza\u00E7\u00E3o da Mem\u00F3ria (%)"},
	{"SWAP_UTIL_DESC", "Utiliza\u00E7\u00E3o de Espa\u00E7o de Swap (%)"},
	{"AVG_IO_DESC", "Maior tempo de servi\u00E7o de entrada/sa\u00EDda em milissegundos"},


	// Host Processes Page
	{"PROCESSES", "Processos"},
	{"TOTAL_NUM_PROCESSES", "N\u00FAmero de Processos"},
	{"TOP_10_PROC_BY_CPU", "10 Principais Processos (ordenados por CPU)"},
	{"TOP_10_PROC_BY_MEM", "10 Principais Processos (ordenados por Mem\u00F3ria)"},

	// Host Performance Chart Page
	{"ORDER_BY_CPU", "Ordenar por CPU"},
	{"ORDER_BY_MEM", "Ordenar por Mem\u00F3ria"},
	{"CPU_TOTAL", "Total para CPU"},
	{"CPU_IO_WAIT", "Espera de Entrada/Sa\u00EDda para CPU"},
	{"CPU_LOAD", "Carga da CPU"},
	{"AVG_IO", "Maior tempo de servi\u00E7o de entrada/sa\u00EDda (ms)"},
	
	{"CPU_DETAIL", "Detalhes da CPU"},
	{"CPU_DETAIL_ALT", "(N\u00E3o h\u00E1 m\u00E9tricas)"},

	{"USERS_ALT", "(N\u00E3o h\u00E1 usu\u00E1rios)"},
	{"TOP_PROC_DETAIL_ALT", "(N\u00E3o h\u00E1 processos)"},
	{"CPU_USAGE_ALT", "(N\u00E3o h\u00E1 CPUs)"},
	{"DISK_DETAIL_ALT", "(N\u00E3o h\u00E1 discos)"},
	{"VIEW_ALL", "Exibir Tudo"},
	{"VIEW_INSTALLED_ORCL_SOFTWARE", "Exibir Softwares Oracle Instalados"},
	{"VIEW_HOST_CONFIG", "Exibir Configura\u00E7\u00E3o do Host"},
	{"SAVE_HOST_CONFIG_TO_FILE", "Salvar Configura\u00E7\u00E3o do Host em Arquivo"},
	

	//------------ Errors
	{"ERR_MISSING_PROP", "Propriedades n\u00E3o encontradas."},
	{"ERR_GET_HOSTNAME", "N\u00E3o \u00E9 poss\u00EDvel obter nome do host de EMD."},
	{"ERR_EXCEPTION", "Exce\u00E7\u00E3o: {0}"}, 
	{"ERR_OCCUR", "Ocorreu um erro!"},
	{"ERR_RETRIEVE", "Erro ao recuperar informa\u00E7\u00F5es de {0}."},
	{"ERROR", "Erro"},
	{"EX_METRIC_COLUMNS", "Nenhuma das colunas necess\u00E1rias foi encontrada " +
	                      "no resultado da medi\u00E7\u00E3o."},

	// OTHER Strings
	{"NET_ADMIN_LINK", "Administra\u00E7\u00E3o do Oracle Net Services"},
	{"ADDITIONAL_METRIC", "M\u00E9trica Adicional"},
	{"WARNING_ALERT", "N\u00FAmero do Alerta de Advert\u00EAncia {0}"},  // {0} is an index number  
	{"CRITICAL_ALERT", "N\u00FAmero de Alerta Cr\u00EDtico {0}"}, // {0} is an index number
	{"CPU_IN_SYSTEM_MODE","CPU no Modo de Sistema"},
	{"CPU_IN_USER_MODE", "CPU no Modo de Usu\u00E1rio"},
	{"CPU_ON_IO_WAIT", "CPU em Espera de Entrada/Sa\u00EDda"},
	{"CPU_IDLE", "CPU Inativa"},
	{"CPU_INTERRUPT", "Tempo de Interrup\u00E7\u00E3o da CPU"},
	{"MEMORY_USED", "Usado"},
	{"MEMORY_AVAILABLE", "Dispon\u00EDvel"},
	{"USED_DISK_SIZE", "Tamanho do disco usado"},
	{"AVAILABLE_DISK_SIZE", "Tamanho do disco dispon\u00EDvel"},
        {"IO_WAIT", "Espera por Entrada/Sa\u00EDda"},
	{"SYSTEM", "Sistema"},
	{"USER", "Usu\u00E1rio"},
        {"TOTAL", "Total"},
	{"TIME_SERIES", "S\u00E9ries de Tempo"},
	{"PENDING_REQUEST", "Solicita\u00E7\u00F5es Pendentes "},
	{"RUNNING_REQUEST", "Solicita\u00E7\u00F5es em Processamento "},
	{"STANDBY_REQUEST", "Solicita\u00E7\u00F5es Stand-by "},

        {"NUM_CURRENT_FORM_SESSION","N\u00FAmero de Sess\u00F5es de Form Atuais"},
	// "Paging Chart Page"
	{"PAGING_CACHE_FAULTS", "Falhas de Cache por Segundo"},
	{"PAGING_WRITE_COPY_FAULTS", "Falhas de c\u00F3pia na grava\u00E7\u00E3o por segundo"},
	{"PAGING_PAGE_FAULTS", "Falhas de P\u00E1gina por segundo"},
	{"PAGING_TRANS_FAULTS", "Falhas de Transi\u00E7\u00E3o por segundo"},
	{"PAGING_DEMAND_ZERO_FAULTS", "Falhas Zero de Demanda por segundo"},
        {"PAGE_FAULTS_RATE", "Taxa de Falhas de P\u00E1gina"},

         // Disk Group
	{"ALL_DISKGROUPS", "Todos os Grupos de Discos"},
	{"DISKGROUPS", "Grupos de Discos"},
	{"DISKGROUPS_ALT", "(N\u00E3o foram encontrados grupos de discos)"},  
	{"DISKGROUP", "Grupo de Discos" },
	{"DISMOUNTED", "Desmontado"},
	{"VOLUME", "Volume" },
	{"VOLUME_DEVICE", "Dispositivo de Volume" },
	{"SIZE_GB", "Tamanho (GB)"},
	{"USED_GB", "Usado (GB)"},
	{"FREE", "Livre (MB)"},
	{"OFS", "Sistemas de Arquivos do Cluster do ASM"},
	{"OFS_ALT", "(Nenhum Oracle File Systems do ASM encontrado)" },  
	// Disk Groups Space page
	{"OFS_SPACE",  "Sistemas de Arquivos do Cluster do ASM (GB)"},
	{"DISKGROUPS_SPACE", "Espa\u00E7o nos Grupos de Discos (GB)"},
	{"TOTAL_SIZE", "Tamanho Total (MB)"},
	{"USABLE_SPACE", "Espa\u00E7o Utiliz\u00E1vel"},
	{"USABLE_SPACE_TIP", "O Espa\u00E7o Utiliz\u00E1vel \u00E9 a quantidade de espa\u00E7o dispon\u00EDvel no grupo de discos para dados de usu\u00E1rio " +
                             "ap\u00F3s os requisitos de espelhamento serem considerados. Se a quantidade de Espa\u00E7o Utiliz\u00E1vel Dispon\u00EDvel for negativa, " +
                             "n\u00E3o h\u00E1 perda de dados, mas o ASM talvez n\u00E3o possa recuperar a redund\u00E2ncia total ap\u00F3s uma falha de disco."},
	{"PATCHADV_WARNING", "H\u00E1 recomenda\u00E7\u00F5es de patch importantes que se aplicam a este home"},

        {"TOP_10_PROC", "10 Principais Processos"},
        {"VIEW_BY", "Exibir Por" },
        {"HOST_OPERATIONS", "Opera\u00E7\u00F5es do Host" }
    };

}
