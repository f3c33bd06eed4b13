/*
 * Supplies the Brazilian Portuguese text for a monitored storage appliance target: metric group
 * and column labels, shorter alternate labels, and alert and clear message patterns. The class
 * sits on the standard Java resource bundle path. ResourceBundle.getBundle with the pt_BR locale
 * finds it by the _pt_BR suffix on its class name, calls getContents once to build its lookup
 * table, and then answers getString calls by key. Keys missing here fall through to the parent
 * bundles for the broader locale and then the base name. Many values are patterns with numbered
 * placeholders such as {0}, which the caller fills in by position when it formats the text.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the class holds no state or logic beyond the key/value table;
 * handleGetObject, getKeys and the parent-locale fallback all come from the superclass. The class
 * name must stay exactly the base bundle name plus _pt_BR, because getBundle finds locale variants
 * by that naming rule. If the class is renamed, Brazilian Portuguese lookups quietly fall back to
 * a parent bundle instead of failing. It must also keep a public no-argument constructor (here the
 * implicit one), because the bundle loader creates the instance reflectively.
 */
public class netapp_filerMsg_pt_BR extends ListResourceBundle {
  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle calls this when
   * it first needs its lookup map and copies each row into that map, keyed by the first element of
   * the row. Each row must therefore be a two-element array whose first element is a String key
   * and whose second is a non-null value. A null key or value makes the superclass throw a
   * NullPointerException when it loads the table. Row order has no effect on lookup; only the key
   * text matters.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Every row is a key/value pair and every value is a String. The first four rows are generic
   * patterns; for example, "O valor de {0} é {1}" formatted with "CPU" and "42" gives "O valor de
   * CPU é 42". Then come labels grouped by metric, with _short variants as briefer labels. Last
   * come alert patterns, each paired with a _clear counterpart that shares its placeholder order.
   * For example, the CPU pattern with 95, 80 and 90 gives "A Utilização da CPU é 95%, o que
   * ultrapassou o limite de advertência (80) ou crítico (90)." Callers must pass arguments in the
   * order the matching pattern numbers them.
   */
  static final Object[][] contents = {

        // START OF MESSAGE FORMATS
        
    { "EMAGENT_DEFAULT_MESSAGE", "O valor de {0} é {1}" },
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "O valor de {0} para {1} é {2}" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "O alerta para {0} foi removido" },
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "O alerta para {0} e {1} foi removido" },
    // END OF MESSAGE FORMATS

    // START OF TARGET LEVEL RESOURCE STRING
  { "netapp_filer", "Filer de Appliance de Rede" },    
  { "netapp_filer_info", "Informações sobre o Produto" },
    { "netapp_filer_product_category", "Categoria do Produto" },
    { "netapp_filer_product_version", "Versão" },
    { "netapp_filer_product_id", "ID do Produto" },
    { "netapp_filer_product_vendor", "Fornecedor" },
    { "netapp_filer_product_model", "Modelo" },
    { "netapp_filer_firmware_version", "Versão de Firmware" },
    { "netapp_filer_prodVersionBucket", "Bucket de Versão do Produto" },
  { "netapp_filer_icmpping", "Teste de Ping ICMP" },
      
  { "netapp_filer_resp_tcpPing", "Ping TCP, Milissegundos" },
        
  { "netapp_filer_snmpping", "Teste de Ping SNMP" },
        
  { "netapp_filer_sysid", "Id do Sistema" },
  { "netapp_filer_resp", "Resposta" },
  { "netapp_filer_resp_status", "Status" },
  { "netapp_filer_enabled_software", "Software Ativado" },
  { "netapp_filer_is_nfs_enabled", "NFS" },      
  { "netapp_filer_is_cifs_enabled", "CIFS" },
  { "netapp_filer_is_clustered_failover_enabled", "Failover Clusterizado" },
  { "netapp_filer_is_snapmirror_enabled", "SnapMirror" },
  { "netapp_filer_health", "Situação do Appliance" },
    
  { "netapp_filer_temperature_exceeded", "Temperatura Excedida" },
  { "temperature_exceeded_short", "Temp Exced" },
    
  { "netapp_filer_fans_failed", "Falha nos Ventiladores" },
  { "fans_failed_short", "Falha nos Ventiladores" },
    
  { "netapp_filer_fans_failed_message", "Mensagem de Falha nos Ventiladores" },
  { "fans_failed_msg_short", "Mensagem de Falha nos Ventiladores" },
    
  { "netapp_filer_power_supplies_failed", "Falha nas Fontes de Alimentação" },
  { "power_supplies_failed_short", "Falha Font Alim" },
    
  { "netapp_filer_power_supplies_failed_message", "Mensagem de Falha nas Fontes de Alimentação" },
  { "power_supplies_failed_msg_short", "Mensagem de Falha Font Alim" },
    
  { "netapp_filer_nvram_real_battery_status", "Status Real da Bateria NVRAM" },
    
  { "netapp_filer_nvram_battery_status", "Status da Bateria NVRAM" },
  { "nvram_battery_status_short", "Status da Bateria" },
    
  { "netapp_filer_cpu", "CPU" },
  { "netapp_filer_numCpu", "Núm. de CPUs" },
  { "netapp_filer_up_time_raw", "Tempo de CPU Ativa (centésimos de segundo)" },
  { "netapp_filer_pct_busy", "Utilização da CPU (%)" },
  { "pct_busy_short", "Utilização da CPU (%)" },
  { "netapp_filer_up_time", "Tempo de Atividade da CPU (Segundos)" },
    
  { "netapp_filer_file_systems", "Sistemas de Arquivos" },
  { "netapp_filer_volume", "Volume" },    
  { "netapp_filer_volume_total_kb_hi32", "Total_hi32(KB)" },
  { "netapp_filer_volume_total_kb_lo32_internal", "Total_lo32(KB) Interno" },
  { "netapp_filer_volume_used_kb_hi32", "Used_hi32(KB)" },
  { "netapp_filer_volume_used_kb_lo32_internal", "Used_lo32(KB) Interno" },
  { "netapp_filer_volume_avail_kb_hi32", "Available_hi32(KB)" },
  { "netapp_filer_volume_avail_kb_lo32_internal", "Available_lo32(KB) Interno" },
  { "netapp_filer_volume_max_files", "Máx. de Arquivos" },
  { "netapp_filer_volume_files_used", "Arquivos Usados" },
  { "netapp_filer_volume_files_available", "Arquivos Disponíveis" },
  { "netapp_filer_volume_percent_files", "Arquivos Usados (%)" },
  { "netapp_filer_volume_percent_used", "Volume Usado (%)" },
  { "netapp_filer_volume_type_num", "Tipo de Volume Interno" },
  { "netapp_filer_volume_type_string", "Tipo de Volume" },
    
  { "netapp_filer_volume_total_kb_lo32", "Total_lo32(KB)" },
  { "netapp_filer_volume_used_kb_lo32", "Used_lo32(KB)" },
  { "netapp_filer_volume_avail_kb_lo32", "Available_lo32(KB)" },    
  { "netapp_filer_volume_total_kb", "Total (KB)" },
  { "netapp_filer_volume_total_gb", "Total (GB)" },
  { "netapp_filer_volume_used_kb", "Usado (KB)" },
  { "netapp_filer_volume_used_gb", "Usado (GB)" },
  { "netapp_filer_volume_avail_kb", "Disponível (KB)" },
  { "netapp_filer_volume_avail_gb", "Disponível (GB)" },
    
  { "netapp_filer_flexible_volumes", "Volumes Flexíveis" },
  { "netapp_filer_flexible_volumes_internal", "Volume Interno" },
  { "netapp_filer_flexible_volumes_name", "Agregar" },
  { "netapp_filer_flexible_volumes_status", "Status do Volume" },
  { "netapp_filer_flexible_volumes_volume", "Volume" },
    
  { "netapp_filer_volumes", "Volumes" },
  { "netapp_filer_volume_aggregate", "Agregar" },
  { "netapp_filer_snapshots", "Snapshots" },
  { "netapp_filer_snapshot", "Volume" },
    
  { "netapp_filer_snapshot_total_gb", "Reserva Total(GB)" },
  { "netapp_filer_snapshot_used_gb", "Reserva Usada(GB)" },
  { "netapp_filer_snapshot_avail_gb", "Reserva Disponível(GB)" },
  { "netapp_filer_snapshot_percent_used", "Reserva de Snapshot Usada (%)" },

  { "netapp_filer_qtrees_raw", "Qtrees (Bruto)" },
    
  { "netapp_filer_quotas", "Cotas" },
    
  { "netapp_filer_volume_id", "ID do Volume" },
  { "netapp_filer_volume_name", "Nome do Volume" },
  { "netapp_filer_quota_state", "Estado da Cota" },
  { "netapp_filer_path_name", "Nome do Caminho" },
  { "netapp_filer_quota_type", "Tipo de Cota" },
  { "netapp_filer_qtree_name", "Nome" },
  { "netapp_filer_qtree_volume", "Volume" },
  { "netapp_filer_qtree_index", "Índice em Qtree" },
    
  { "netapp_filer_qtree_total_kb", "Total (KB)" },
  { "netapp_filer_qtree_used_kb", "Usado (KB)" },
  { "netapp_filer_qtree_total_gb", "Total(GB)" },
  { "netapp_filer_qtree_used_gb", "Usado(GB)" },
    
  { "netapp_filer_qtree_total_kb_hi32", "Total_hi32(KB)" },
  { "netapp_filer_qtree_total_kb_lo32", "Total_lo32(KB)" },
  { "netapp_filer_qtree_used_kb_hi32", "Used_hi32(KB)" },
  { "netapp_filer_qtree_used_kb_lo32", "Used_lo32(KB)" },

    { "netapp_filer_qtrees", "Qtrees" },
  { "netapp_filer_qtree_percent_used", "Qtree Usada (%)" },
  { "netapp_filer_raidconfig", "Configuração do RAID" },
  { "netapp_filer_diskname", "Nome do Disco" },
  { "netapp_filer_raid_vol_plex", "Plex" },
  { "netapp_filer_raid_group_volume", "Volume" },
  { "netapp_filer_raid_group", "Grupo RAID" },
  { "netapp_filer_disk_status", "Status do Disco" },
  { "netapp_filer_total_mb", "Total (MB)" },
  { "netapp_filer_used_mb", "Usado (MB)" },
  { "netapp_filer_shelf", "Prateleira" },
  { "netapp_filer_bay", "Baia" },
    
  { "netapp_filer_total_gb", "Total(GB)" },
  { "netapp_filer_used_gb", "Usado(GB)" },
    
  { "netapp_filer_sparedisks", "Discos Sobressalentes" },
  { "netapp_filer_spare_disk_index", "Série" },
  { "netapp_filer_sdiskname", "Nome do Disco" },
  { "netapp_filer_sstatus", "Status Sobressalente" },
  { "netapp_filer_stotal_mb", "Total (MB)" },
  { "netapp_filer_sshelf", "Prateleira Sobressalente" },
  { "netapp_filer_sbay", "Baia Sobressalente" },
  { "netapp_filer_stotal_gb", "Total(GB)" },
  { "netapp_filer_disksummary", "Resumo do Disco" },
    
  { "netapp_filer_totaldisks", "Total de Discos" },
  { "netapp_filer_activedisks", "Discos Ativos" },
  { "netapp_filer_reconstructing", "Reconstruindo Discos" },
  { "netapp_filer_reconstructing_parity", "Reconstruindo Discos de Paridade" },
  { "netapp_filer_pverify", "Verificando Discos de Paridade" },
  { "netapp_filer_scrubbing", "Limpando Discos" },
    
  { "netapp_filer_failed", "Discos Danificados" },
  { "failed_short", "Discos Danificados" },
    
  { "netapp_filer_disk_failed_message", "Mensagem de Falha em Disco" },
  { "disk_failed_msg_short", "Mensagem de Falha em Disco" },
  
  { "netapp_filer_sparetotal", "Discos Sobressalentes" },
  
  { "sparetotal_short", "Discos Sobressalentes" },
  
  { "netapp_filer_adding_spare", "Adicionando Discos Sobressalentes" },
    // this section is used for both RPC and NFS
  { "netapp_filer_nfs_operations", "Operações NFS" },
  
  { "netapp_filer_nfs_calls", "Chamadas do NFS (v2 e v3)" },
  { "netapp_filer_nfs_server_bad_calls", "Chamadas NFS Incorretas" },
  { "netapp_filer_rpc_calls_rate", "Taxa de Chamadas RPC" },
  { "netapp_filer_rpc_bad_calls_rate", "Taxa de Chamadas Inválidas RPC" },
  { "netapp_filer_nfs_calls_rate", "Chamadas NFS por Segundo (v2 e v3)" },
  { "nfs_calls_rate_short", "Chamadas NFS por Segundo" },
  
  { "netapp_filer_nfs_server_bad_calls_rate", "Taxa de Chamadas Inválidas NFS (v2 e v3)" },
  
  { "netapp_filer_rpc_percent_bad_calls", "% Chamadas Inválidas RPC" },
  { "netapp_filer_nfs_server_percent_bad_calls", "Chamadas NFS Incorretas (v2 e v3) (%)" },
  { "nfs_server_percent_bad_calls_short", "Chamadas NFS Incorretas (v2 e v3) (%)" },
  
  { "netapp_filer_nfs_v2_stats", "Estatísticas de NFS V2" },
  { "netapp_filer_v2_nulls", "V2 Nulls" },
  { "netapp_filer_v2_getattrs", "V2 Getattrs" },
  { "netapp_filer_v2_setattrs", "V2 Setattrs" },
  { "netapp_filer_v2_roots", "V2 Roots" },
  { "netapp_filer_v2_lookups", "V2 Lookups" },
  { "netapp_filer_v2_readlinks", "V2 Readlinks" },
  { "netapp_filer_v2_reads", "V2 Reads" },
  { "netapp_filer_v2_wrcaches", "V2 Wrcaches" },
  { "netapp_filer_v2_writes", "V2 Writes" },
  { "netapp_filer_v2_creates", "V2 Creates" },
  { "netapp_filer_v2_removes", "V2 Removes" },
  { "netapp_filer_v2_renames", "V2 Renames" },
  { "netapp_filer_v2_links", "V2 Links" },
  { "netapp_filer_v2_symlinks", "V2 Symlinks" },
  { "netapp_filer_v2_mkdirs", "V2 Mkdirs" },
  { "netapp_filer_v2_rmdirs", "V2 Rmdirs" },
  { "netapp_filer_v2_readdirs", "V2 Readdirs" },
  { "netapp_filer_v2_statfss", "V2 Statfss" },
  { "netapp_filer_total_nfs_v2_calls", "Total de Chamadas NFS (v2)" },
  { "netapp_filer_nfs_v3_stats_part_one", "Estatísticas de NFS V3 (Parte 1)" },
  { "netapp_filer_v3_nulls", "V3 Nulls" },
  { "netapp_filer_v3_getattrs", "V3 Getattrs" },
  { "netapp_filer_v3_setattrs", "V3 Setattrs" },
  { "netapp_filer_v3_lookups", "V3 Lookups" },
  { "netapp_filer_v3_accesss", "V3 Accesss" },
  { "netapp_filer_v3_readlinks", "V3 Readlinks" },
  { "netapp_filer_v3_reads", "V3 Reads" },
  { "netapp_filer_v3_writes", "V3 Writes" },
  { "netapp_filer_v3_creates", "V3 Creates" },
  { "netapp_filer_v3_mkdirs", "V3 Mkdirs" },
  { "netapp_filer_v3_symlinks", "V3 Symlinks" },
  { "netapp_filer_nfs_v3_calls_subtotal1", "Chamadas NFS (v3) SubTotal-1" },
    
  { "netapp_filer_nfs_v3_stats_part_two", "Estatísticas de NFS V3 (Parte 2)" },
  { "netapp_filer_v3_mknods", "V3 Mknods" },
  { "netapp_filer_v3_removes", "V3 Removes" },
  { "netapp_filer_v3_rmdirs", "V3 Rmdirs" },
  { "netapp_filer_v3_renames", "V3 Renames" },
  { "netapp_filer_v3_links", "V3 Links" },
  { "netapp_filer_v3_readdirs", "V3 Readdirs" },
  { "netapp_filer_v3_readdirPluss", "V3 ReaddirPluss" },
  { "netapp_filer_v3_fsstats", "V3 Fsstats" },
  { "netapp_filer_v3_fsinfos", "V3 Fsinfos" },
  { "netapp_filer_v3_pathconfs", "V3 Pathconfs" },
  { "netapp_filer_v3_commits", "V3 Commits" },
  { "netapp_filer_nfs_v3_calls_subtotal2", "Chamadas NFS (v3) SubTotal-2" },
    
  { "netapp_filer_cifs_operations", "Operações CIFS" },
  { "netapp_filer_cifs_enabled", "CIFS Ativados ?" },
  { "netapp_filer_cifs_calls", "Chamadas CIFS" },
  { "netapp_filer_cifs_bad_calls", "Chamadas Inválidas CIFS" },
  { "netapp_filer_cifs_calls_rate", "Chamadas CIFS por Segundo" },
  { "cifs_calls_rate_short", "Chamadas CIFS por Segundo" },
  { "netapp_filer_cifs_bad_calls_rate", "Taxa de Chamadas Inválidas CIFS" },
  { "netapp_filer_cifs_percent_bad_calls", "Chamadas CIFS Incorretas (%)" },
  { "cifs_percent_bad_calls_short", "Chamadas CIFS Incorretas (%)" },
  
  { "netapp_filer_cifs_stats", "Estatísticas de CIFS" },

  { "netapp_filer_network_interfaces", "Interfaces de Rede" },
  { "netapp_filer_network_interface_index", "Índice da Interface de Rede" },    
  { "netapp_filer_name", "Nome" },
  { "netapp_filer_type", "Tipo" },
  { "netapp_filer_bandwidth_raw", "Largura de Banda (bits/segundo)" },
    
  { "netapp_filer_ip_address", "Endereço IP" },
  { "netapp_filer_phys_address", "Endereço MAC" },
  { "netapp_filer_desired_status", "Status Desejado" },
  { "netapp_filer_actual_status", "Status Real" },
  { "netapp_filer_ucast_pkts_in_raw", "Pkts Unicast (Entrada)" },    
  { "netapp_filer_n_ucast_pkts_in_raw", "Pkts Não Unicast (Entrada)" },    
  { "netapp_filer_discards_in_raw", "Descartes (Entrada)" },
    
  { "netapp_filer_discards_out_raw", "Descartes (Saída)" },
  { "netapp_filer_errors_in_raw", "Erros (Entrada)" },
  { "netapp_filer_errors_out_raw", "Erros (Saída)" },
    
  { "netapp_filer_unknown_proto_in_raw", "Pacotes de Protocolo Desconhecidos (Entrada)" },
  { "netapp_filer_bandwidth", "Largura de Banda (Mbits/segundo)" },
  
  { "netapp_filer_interface_status_error", "Interface de Rede (Status Real-Status Desejado)" },
    
  { "netapp_filer_total_packets_history", "Histórico do Total de Pacotes" },
  { "netapp_filer_percent_discards", "Descartes de Rede (%)" },
  { "netapp_filer_percent_errors", "Erros de Rede (%)" },
  { "netapp_filer_percent_unknown_prot_packets", "Pacotes de Protocolo Desconhecidos (%)" },
    
  { "netapp_filer_ucast_pkts_in_raw_hi32", "Pkts_hi32 Unicast (Entrada)" },    
  { "netapp_filer_ucast_pkts_in_raw_lo32", "Pkts_lo32 Unicast (Entrada)" },    
  { "netapp_filer_n_ucast_pkts_in_raw_hi32", "Pkts_hi32 Não Unicast (Entrada)" },    
  { "netapp_filer_n_ucast_pkts_in_raw_lo32", "Pkts_lo32 Não Unicast (Entrada)" },
  
  { "netapp_filer_discards_in_raw_hi32", "Discards_hi32 (Entrada)" },

  { "netapp_filer_discards_in_raw_lo32", "Discards_lo32 (Entrada)" },

  { "netapp_filer_discards_out_raw_hi32", "Discards_hi32 (Saída)" },
  { "netapp_filer_discards_out_raw_lo32", "Discards_lo32 (Saída)" },
  { "netapp_filer_errors_in_raw_hi32", "Errors_hi32 (Entrada)" },
  { "netapp_filer_errors_in_raw_lo32", "Errors_lo32 (Entrada)" },

  { "netapp_filer_errors_out_raw_hi32", "Errors_hi32 (Saída)" },
  { "netapp_filer_errors_out_raw_lo32", "Errors_lo32 (Saída)" },
  
  { "netapp_filer_unknown_proto_in_raw_hi32", "Packets_hi32 de Protocolo Desconhecidos (Entrada)" },
  { "netapp_filer_unknown_proto_in_raw_lo32", "Packets_lo32 de Protocolo Desconhecidos (Entrada)" },
    
  { "netapp_filer_network_interface_stats", "Estatísticas da Interface de Rede" },
  { "netapp_filer_net_int_stats_index", "Índice da Interface de Rede" },
  { "netapp_filer_network_recd_raw", "Recebidos pela Rede (octetos)" },
  { "netapp_filer_network_sent_raw", "Enviados pela (octetos)" },
  { "netapp_filer_network_recd_raw_hi32", "Received_hi32 pela Rede (octetos)" },
  { "netapp_filer_network_recd_raw_lo32", "Received_lo32 pela Rede (octetos)" },
  { "netapp_filer_network_sent_raw_hi32", "Sent_hi32 pela Rede (octetos)" },
    
  { "netapp_filer_network_sent_raw_lo32", "Sent_lo32 pela Rede (octetos)" },
    
  { "netapp_filer_gigabit_card_stats", "Estatísticas de Placas de Rede em Gigabit" },
  { "netapp_filer_gbit_card_stats_index", "Índice da Interface de Rede" },    
  { "netapp_filer_network_recd_kbits_history", "Histórico de Recebimento da Rede (Kilobits)" },
  { "netapp_filer_network_sent_kbits_History", "Histórico de Envio da Rede (Kilobits)" },
  { "netapp_filer_network_recd_rate", "Taxa de Recebimento da Rede (Kilobits/segundo)" },
  { "netapp_filer_network_sent_rate", "Taxa de Envio da Rede (Kilobits/segundo)" },
  
  { "netapp_filer_gigabit_cards", "Placas de Rede em Gigabits" },    
  { "netapp_filer_gbit_card_index", "Índice da Interface de Rede" },
  
  { "netapp_filer_100_megabit_card_stats","Estatísticas de Placas de Rede de 100 Megabits" },
    
  { "netapp_filer_100mbit_card_stats_index", "Índice da Interface de Rede" },
  
  { "netapp_filer_100_megabit_cards", "Placas de Rede de 100 Megabits" },    
  { "netapp_filer_100mbit_card_index", "Índice da Interface de Rede" },
    
  { "netapp_filer_10_megabit_card_stats", "Estatísticas de Placas de Rede de 10 Megabits" },

  { "netapp_filer_10mbit_card_stats_index", "Índice da Interface de Rede" },
  
  { "netapp_filer_10_megabit_cards", "Placas de Rede de 10 Megabits" },    
  { "netapp_filer_10mbit_card_index", "Índice da Interface de Rede" },
  
  { "netapp_filer_10mbps_interface_status_error", "Interface de Rede (Status Real-Status Desejado)" },

  { "netapp_filer_cluster_setting", "Definição de Cluster" },
  { "netapp_filer_config_setting", "Definição de Configuração de Cluster" },
  { "netapp_filer_cluster", "Cluster" },    
  { "netapp_filer_cluster_state", "Estado" },
  { "netapp_filer_reason_cant_takeover", "Razão da Impossibilidade de Takeover?" },
  { "netapp_filer_partner_name", "Nome do Parceiro" },
  { "netapp_filer_partner_sys_id", "ID do Sistema do Parceiro" },
    
  { "netapp_filer_partner_status", "Status do Parceiro de Cluster" },
  { "partner_status_short", "Status do Parceiro" },
  
  { "netapp_filer_interconnect_status", "Status de Interconexão de Cluster" },

  { "interconnect_status_short", "Status de Interconexão" },
  
  { "netapp_filer_filer_capacity", "Capacidade do Filer" },

  { "netapp_filer_volume_capacity_total_gb", "Capacidade Total do Volume Tradicional (GB)" },
  { "netapp_filer_volume_capacity_used_gb", "Capacidade do Volume Tradicional Usada (GB)" },
  { "netapp_filer_volume_capacity_percent_used", "Capacidade do Volume Tradicional Utilizada (%)" },
  
  { "netapp_filer_qtree_capacity_limit_gb", "Limite de Capacidade da Qtree (GB)" },
  { "netapp_filer_qtree_capacity_used_gb", "Capacidade de Qtree Utilizada (GB)" },
  { "netapp_filer_qtree_capacity_percent_used", "Capacidade de Qtree Usada (%)" },
    
  { "netapp_filer_Aggregate_capacity_total_gb", "Agregar Capacidade Total (GB)" },
  { "netapp_filer_Aggregate_capacity_allocated_gb", "Agregar Capacidade Alocada (GB)" },
  { "netapp_filer_Aggregate_capacity_percent_allocated", "Agregar Capacidade Alocada (%)" },
  
  { "netapp_filer_flexible_volume_capacity_total_gb", "Capacidade Total de Volumes Flexíveis (GB)" },
  { "netapp_filer_flexible_volume_capacity_used_gb", "Capacidade de Volumes Flexíveis Alocada (GB)" },
  { "netapp_filer_flexible_volume_capacity_percent_used", "Capacidade de Volumes Flexíveis Alocada (%)" },
  
  { "netapp_filer_volume_allocation", "Alocação do Volume" },
    
  { "netapp_filer_volume_alloc_gb", "Alocado (GB)" },
  { "netapp_filer_volume_unalloc_gb", "Não Alocado (GB)" },
  { "netapp_filer_volume_percent_allocated", "Volume Alocado (%)" },
    
  { "netapp_filer_snap_mirror_load", "Carga de SnapMirror" },
  
  { "netapp_filer_sm_read_mbytes_raw", "SnapMirrors Brutos Lidos (Mbytes)" },
  { "netapp_filer_sm_written_mbytes_raw", "SnapMirrors Brutos Lidos (Mbytes)" },
  { "netapp_filer_sm_read_rate", "Taxa de Leitura de SnapMirror (Kbytes/segundo)" },
  { "netapp_filer_sm_write_rate", "Taxa de Gravação de SnapMirror (Kbytes/segundo)" },
  { "netapp_filer_snap_mirror", "SnapMirror" },
  
  { "netapp_filer_sm_status_index", "Índice" },    
  { "netapp_filer_sm_source", "Origem" },
  { "netapp_filer_sm_destination", "Destino" },
  { "netapp_filer_sm_status", "Status" },
  { "netapp_filer_sm_state", "Estado" },
  { "netapp_filer_sm_time_lag_raw", "Lag de Tempo Bruto (centésimos de segundo)" },    
  { "netapp_filer_sm_time_lag", "Lag de SnapMirror (Min)" },

  { "netapp_filer_system_load", "Carga do Sistema" },

  { "netapp_filer_total_network_recd_bytes_hi32", "Total de Bytes Recebidos pela Rede Hi32" },
  { "netapp_filer_total_network_recd_bytes_lo32", "Total de Bytes Recebidos pela Rede Lo32" },
  { "netapp_filer_total_network_sent_bytes_hi32", "Total de Bytes Enviados pela Rede Hi32" },
  { "netapp_filer_total_network_sent_bytes_lo32", "Total de Bytes Enviados pela Rede Lo32" },
  { "netapp_filer_total_disk_read_bytes_hi32", "Total de Bytes Lidos pelo Disco Hi32" },
  { "netapp_filer_total_disk_read_bytes_lo32", "Total de Bytes Lidos pelo Disco Lo32" },
  { "netapp_filer_total_disk_written_bytes_hi32", "Total de Bytes Gravados pelo Disco Hi32" },
  { "netapp_filer_total_disk_written_bytes_lo32", "Total de Bytes Gravados pelo Disco Lo32" },
  { "netapp_filer_cache_age", "Defasagem de Cache (Minutos)" },
  { "netapp_filer_cache_age_short", "Defasagem de Cache (Minutos)" },
  { "netapp_filer_http_ops_hi32", "Http Ops Recebido Hi32" },
  { "netapp_filer_http_ops_lo32", "Http Ops Recebido Lo32" },

  { "netapp_filer_total_network_recd_bytes", "Total de Bytes Recebidos pela Rede" },
  { "netapp_filer_total_network_recd_rate", "Taxa de Recepção Total da Rede (KBytes/segundo)" },
  { "netapp_filer_total_network_recd_rate_short", "Taxa de Recepção Total da Rede (Kbytes/segundo)" },
  { "netapp_filer_total_network_sent_bytes", "Total de Bytes Enviados pela Rede" },
  { "netapp_filer_total_network_sent_rate", "Taxa de Envio Total da Rede (KBytes/segundo)" },
  { "netapp_filer_total_network_sent_rate_short", "Taxa de Envio Total da Rede (KBytes/segundo)" },
  { "netapp_filer_total_network_io_rate", "Taxa de E/S Total da Rede (KBytes/segundo)" },
  { "netapp_filer_total_network_io_rate_short", "Taxa de E/S Total da Rede (KBytes/segundo)" },
  { "netapp_filer_total_disk_read_bytes", "Total de Bytes Lidos pelo Disco" },
  { "netapp_filer_total_disk_read_rate", "Taxa de Leitura Total do Disco (KBytes/segundo)" },
  { "netapp_filer_total_disk_read_rate_short", "Taxa de Leitura Total do Disco (KBytes/segundo)" },
  { "netapp_filer_total_disk_written_bytes", "Total de Bytes Gravados pelo Disco" },
  { "netapp_filer_total_disk_written_rate", "Taxa de Gravação Total do Disco (KBytes/segundo)" },
  { "netapp_filer_total_disk_written_rate_short", "Taxa de Gravação Total do Disco (KBytes/segundo)" },
  { "netapp_filer_total_disk_io_rate", "Taxa de E/S Total do Disco (KBytes/segundo)" },
  { "netapp_filer_total_disk_io_rate_short", "Taxa de E/S Total do Disco (KBytes/segundo)" },
  

  { "netapp_filer_total_http_ops_received", "Total de Http Ops Recebido" },
  { "netapp_filer_total_http_ops_recd_rate", "Taxa de Recepção Total de Operações Http (Ops/segundo)" },
    
  { "netapp_filer_agent_host", "Nome do Host ou Endereço IP" },
    
  { "netapp_filer_community_string", "String da Comunidade de Leitura SNMP (Default: público)" },

  { "netapp_filer_timeout", "Timeout SNMP (Default: 5 segundos)" },
    
  { "netapp_filer_response_tcp_ping", "A resposta de Ping TCP é {0} milissegundos, o que ultrapassou o limite de advertência ({1}) ou crítico ({2})." },
    
  { "netapp_filer_response_tcp_ping_clear", "A resposta de Ping TCP é {0} milissegundos, abaixo dos limites de advertência ({1}) e crítico ({2})." },
    
  { "netapp_filer_response_status", "{0} é inacessível na rede ou está inativo." },
    
  { "netapp_filer_response_status_clear", "{0} está Ativo." },
    
  { "netapp_filer_cpu_pct_busy", "A Utilização da CPU é {0}%, o que ultrapassou o limite de advertência ({1}) ou crítico ({2})." },
  
  { "netapp_filer_cpu_pct_busy_clear", "A Utilização da CPU é {0}%, abaixo dos limites de advertência ({1}%) e crítico ({2}%)." },
  
  // {0}: variable percentage
  { "netapp_filer_nfs_operations_rpc_per_bad_calls", "Chamadas Inválidas de RPC são {0}%." },
    
  // {0}: variable percentage
  { "netapp_filer_nfs_operations_rpc_per_bad_calls_clear", "CLEARED - Chamadas Inválidas de RPC são {0}%." },

  // {0}: variable percentage   
  { "netapp_filer_nfs_operations_nfs_per_bad_calls", "Chamadas Incorretas NFS são {0}%, o que ultrapassou o limite de advertência ({1}%) ou crítico ({2}%)." },
  
  { "netapp_filer_nfs_operations_nfs_per_bad_calls_clear", "Chamadas Incorretas NFS são {0}%, abaixo dos limites de advertência ({1}%) e crítico ({2}%)." },
  
  // {0}: variable percentage   
  { "netapp_filer_cifs_operations_cifs_per_bad_calls", "Chamadas Incorretas CIFS são {0}%, o que ultrapassou o limite de advertência ({1}%) ou crítico ({2}%)." },
    
  // {0}: variable percentage      
  { "netapp_filer_cifs_operations_cifs_per_bad_calls_clear", "As Chamadas Incorretas CIFS são {0}%, abaixo dos limites de advertência ({1}%) e crítico ({2}%)." },
    // in minutes
  { "netapp_filer_snap_mirror_sm_time_lag", "Lag de SnapMirror entre a Origem:{0} e o Destino:{1} é de {2} minutos, o que ultrapassou o limite de advertência ({3}) ou crítico ({4})." },

  // in minutes
  { "netapp_filer_snap_mirror_sm_time_lag_clear", "Lag de SnapMirror entre a Origem:{0} e o Destino:{1} é de {2} minutos, abaixo dos limites de advertência ({3}) e crítico ({4})." },

  // volume percent used
  { "netapp_filer_volumes_type_vol_per_used", "{0} {1} está {2}% cheio, acima do limite de advertência ({3}%) ou crítico ({4}%)." },
  // volume percent used
  { "netapp_filer_volumes_type_vol_per_used_clear", "{0} {1} está {2}% cheio, abaixo dos limites de advertência {3}%) e crítico ({4}%)." },

  // volume percent files used
  { "netapp_filer_volumes_type_vol_per_files_used", "{0} {1} usou {2}% de arquivos do seu limite, acima do limite de advertência ({3}%) ou crítico ({4}%)." },
  // volume percent files used
  { "netapp_filer_volumes_type_vol_per_files_used_clear", "{0} {1} usou {2}% de arquivos do seu limite, abaixo dos limites de advertência ({3}%) e crítico ({4}%)." },

  // volume percent used
  { "netapp_filer_volumes_vol_per_used", "Volume {0} está {1}% cheio." },

  // volume percent used
  { "netapp_filer_volumes_vol_per_used_clear", "CLEARED - Volume {0} está {1}% cheio." },

  // volume files used
  { "netapp_filer_volumes_vol_per_files_used", "Volume {0} usou {1}% arquivos de seu limite." },
  // volume files used
  { "netapp_filer_volumes_vol_per_files_used_clear", "CLEARED - Volume {0} usou {1}% arquivos de seu limite." },

  // snapshot percent used
  { "netapp_filer_snapshots_snapshot_per_used", "O snapshot {0} está {1}% cheio, acima do limite de advertência ({2}%) ou crítico ({3}%)." },
  // snapshot percent used
  { "netapp_filer_snapshots_snapshot_per_used_clear", "O snapshot {0} está {1}% cheio, abaixo dos limites de advertência ({2}%) e crítico ({3}%)." },
    
  // qtree percent used
  { "netapp_filer_qtrees_qtree_per_used", "Qtree {0} está {1}% cheio, acima do limite de advertência ({2}%) ou crítico ({3}%)." },
  // qtree percent used
  { "netapp_filer_qtrees_qtree_per_used_clear", "Qtree {0} está {1}% cheio, abaixo dos limites de advertência ({2}%) e crítico ({3}%)." },
  // spare disk
  { "netapp_filer_disk_summary_spare_total", "O Appliance possui {0} disco(s) sobressalente(s), acima do limite de advertência ({1}) ou crítico ({2})." },
    
  // spare disk
  { "netapp_filer_disk_summary_spare_total_clear", "O Appliance possui {0} disco(s) sobressalente(s), acima dos limites de advertência ({1}) e crítico ({2})." },

  // failed disks
  { "netapp_filer_disk_summary_failed_disks", "O Appliance possui pelo menos {0} disco(s) com falha, acima do limite de advertência ({1}) ou crítico ({2}). Informações adicionais - {3}" },
    
  // failed disks
  { "netapp_filer_disk_summary_failed_disks_clear", "O Appliance possui {0} disco(s) com falha, abaixo dos limites de advertência ({1}) e crítico ({2})." },
  
  // cluster partner status 
  { "netapp_filer_cluster_partner_status", "Parceiro de cluster {0} pode estar inativo." },
  { "netapp_filer_cluster_partner_status_clear", "O parceiro de cluster {0} está Ativo." },
    
  { "netapp_filer_cluster_interconn_status", "O hardware de interconexão de cluster com parceiro {0} pode estar inativo. O status é {1}, acima do limite de advertência ({2}) ou crítico ({3})." },
  { "netapp_filer_cluster_interconn_status_clear", "O hardware de interconexão de cluster com o parceiro {0} está Ativo. O status é {1}, acima dos limites de advertência ({2}) e crítico ({3})." },
    //volume type allocated
  { "netapp_filer_volume_type_allocation_vol_per_allocated", "{0} {1} foi over allocated por {2}%, acima do limite de advertência ({3}%) ou crítico ({4}%)." },
  { "netapp_filer_vol_type_vol_per_allocated_clear", "{0} {1} foi alocado por {2}%, abaixo dos limites de advertência ({3}%) e crítico ({4}%)." },

  { "netapp_filer_network_interfaces_int_stat_error", "A Interface de Rede {0} falhou." },
  { "netapp_filer_network_interfaces_int_stat_error_clear", "A Interface de Rede {0} foi recuperada." },

  // for all interfaces
  { "netapp_filer_network_interfaces_per_discards", "Pacotes descartados na Interface de Rede {0} são {1}%, acima do limite de advertência ({2}%) ou crítico ({3}%)." },
  { "netapp_filer_network_interfaces_per_discards_clear", "Pacotes descartados na Interface de Rede {0} são {1}%, abaixo dos limites de advertência ({2}%) e crítico ({3}%)." },
    
  // for all interfaces
  { "netapp_filer_network_interfaces_per_errors", "Erros na Interface de Rede {0} são {1}%, acima do limite de advertência ({2}%) ou crítico ({3}%)." },
  { "netapp_filer_network_interfaces_per_errors_clear", "Erros na Interface de Rede {0} são {1}%, abaixo dos limites de advertência ({2}%) e crítico ({3}%)." },
    
  // for all interfaces
  { "netapp_filer_network_interfaces_per_unknown_proto_pkts", "Pacotes de protocolo desconhecidos ou não suportados recebidos na Interface de Rede {0} são {1}%, acima do limite de advertência ({2}%) ou crítico ({3}%)." },
  { "netapp_filer_network_inf_per_unknown_proto_pkts_clear", "Pacotes de protocolo desconhecidos ou não suportados recebidos na Interface de Rede {0} são {1}%, abaixo dos limites de advertência ({2}%) e crítico ({3}%)." },

  { "netapp_filer_volume_allocation_vol_per_allocated", "O volume {0} foi over allocated por {1}%." },
  { "netapp_filer_volume_allocation_vol_per_allocated_clear", "CLEARED - O volume {0} foi over allocated por {1}%." },
  
  { "netapp_filer_health_temp_exceeded", "O sistema está operando acima da temperatura máxima indicada." },
  { "netapp_filer_health_temp_exceeded_clear", "O sistema está operando abaixo da temperatura máxima indicada." },

  { "netapp_filer_health_fans_failed", "{0} ventiladores de chassis falharam, acima do limite de advertência ({1}) ou crítico ({2}). Informações adicionais - {3}" },
  { "netapp_filer_health_fans_failed_clear", "{0} ventiladores de chassis falharam, abaixo dos limites de advertência ({1}) e crítico ({2})." },

  { "netapp_filer_health_power_sup_failed", "{0} fontes de alimentação ou de energia falharam, acima do limite de advertência ({1}) ou crítico ({2}). Informações adicionais - {3}" },
  { "netapp_filer_health_power_sup_failed_clear","{0} fontes de alimentação ou energia falharam, abaixo dos limites de advertência ({1}) e crítico ({2})."},

  { "netapp_filer_health_nvram_battery_status", "A carga da bateria NVRAM está baixa. O status é {0}, acima do limite de advertência ({1}) ou crítico ({2})." },
  { "netapp_filer_health_nvram_battery_status_clear", "A carga da bateria NVRAM está Ok. O status é {0}, abaixo dos limites de advertência ({1}) e crítico ({2})." },

  { "netapp_filer_volume_type_allocation_vol_per_allocated_clear", "{0} {1} foi alocado por {2}%, abaixo dos limites de advertência ({3}%) e crítico ({4}%)." },

  { "netapp_filer_network_interfaces_per_unknown_proto_pkts_clear", "Pacotes de protocolo desconhecidos ou não suportados recebidos na Interface de Rede {0} são {1}%, abaixo dos limites de advertência ({2}%) e crítico ({3}%)." }
  };
}
