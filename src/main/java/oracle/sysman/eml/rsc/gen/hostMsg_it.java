/*
 * Supplies Italian text for host monitoring labels and alert messages as a Java resource bundle.
 * The text sits in one static table of key/value pairs, which the standard ResourceBundle
 * machinery reads through getContents. Keys name metrics, metric groups, credentials, hardware
 * items and alert conditions. Many keys come in pairs, such as a full label with a "_short" form,
 * or an alert text with a "_cond_clear" counterpart for when the alert ends. Values containing
 * {0}, {1} and so on are positional patterns that the caller fills in. The table is read on the
 * first lookup, and the class holds no other state.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Because the class name ends in _it, ResourceBundle.getBundle picks this class for Italian
 * locales when asked for the base name oracle.sysman.eml.rsc.gen.hostMsg. The class must stay
 * public and keep a public no-argument constructor, here the implicit one, so that getBundle can
 * create it by reflection. On the first getString or getObject call, ListResourceBundle calls
 * getContents once and copies the pairs into a hash map. Keys not found there are looked up in the
 * parent bundle, if getBundle set one. If no bundle in the chain supplies a key, getString throws
 * MissingResourceException.
 */
public class hostMsg_it extends ListResourceBundle
{
    static final Object[][] contents = {

        { "EMAGENT_DEFAULT_MESSAGE", "Il valore di {0} \u00e8 {1}" },
        { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Il valore di {0} per {1} \u00e8 {2}" },
        { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert per {0} cancellato" },
        { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert per {0} per {1} cancellato" },

          { "host_name" , "Host" },
          { "host_load" , "Caricamento" },
          { "host_load_cpuLoad_1min" , "Lunghezza coda di esecuzione (media 1 minuto)" },
          { "host_load_cpuLoad_1min_short" , "Carico della CPU (1 minuto)" },
          { "host_load_cpuLoad" , "Lunghezza della coda di esecuzione (media 5 minuti)" },
          { "host_load_cpuLoad_short" , "Carico della CPU (5 minuti)" },
          { "host_load_cpuLoad_15min" , "Lunghezza coda di esecuzione (media 15 minuti)" },
          { "host_load_cpuLoad_15min_short" , "Carico della CPU (15 minuti)" },
          { "host_load_activity_pgpgin" , "Pagine inserite con pagein da Page Stealing Daemon (raw)" },
          { "host_load_activity_pgpgout" , "Pagine inserite con pageout da Page Stealing Daemon (raw)" },
          { "host_load_noOfProcs" , "Processi totali" },
          { "host_load_noOfUsers" , "Utenti totali" },
          { "host_transfers" , "Trasferimenti" },
          { "host_longest_serv" , "Tempo di servizio pi\u00F9 lungo (ms)" },
          { "host_longest_serv_short" , "Tempo massimo I/O (ms)" },
          { "host_load_cpuIdle_raw" , "CPU inattiva raw" },
          { "host_load_cpuUser_raw" , "CPU in modalit\u00e0 utente raw" },
          { "host_load_cpuSysRaw" , "CPU in modalit\u00e0 sistema raw" },
          { "host_load_cpuIOWait_raw" , "CPU in attesa raw" },
          { "host_load_pagesize" , "Dimensione pagine in memoria" },
          { "host_load_realMem" , "Memoria reale, KB" },
          { "host_load_freeMem_raw" , "Memoria libera raw" },
          { "host_load_usedSwap_raw" , "Utilizzo dell'area di swap raw" },
          { "host_load_freeSwap_raw" , "Area di swap libera raw" },
          { "host_load_pgpginrate" , "Frequenza pagein" },
          { "host_load_pgpgoutrate" , "Frequenza pageout" },
          { "host_load_pgscanrate" , "Frequenza di scansione pagine in memoria (al secondo)" },
          { "host_load_pgscanrate_short" , "Frequenza di scansione pagine" },
          { "host_tot_io" , "Totale I/O disco al secondo" },
          { "host_tot_io_short" , "Totale IO/sec" },
          { "host_load_freeMem" , "Memoria libera, kilobyte" },
          { "host_load_freeLogicMem" , "Memoria logica libera, kilobyte" },
          { "host_load_activeMem" , "Memoria attiva, KB" },
          { "host_load_usedSwap" , "Utilizzo dell'area di swap, kilobyte" },
          { "host_load_freeSwap" , "Area di swap libera (KB)" },
          { "host_load_swapUtil" , "Utilizzo dell'area di swap (%)" },
          { "host_load_swapUtil_short" , "% util. area di swap" },
          { "host_load_memfreePct" , "Memoria libera (%)" },
          { "host_load_logicMemfreePct" , "Memoria logica libera (%)" },
          { "host_load_memUsedPct" , "Utilizzo della memoria (%)" },
          { "host_load_memUsedPct_short" , "% util. mem." },
          { "host_idle_time_raw_diff" , "Differenza raw tempo di inattivit\u00e0" },
          { "host_user_time_raw_diff" , "Differenza raw tempo utente" },
          { "host_system_time_raw_diff" , "Differenza raw tempo sistema" },
          { "host_wait_time_raw_diff" , "Differenza raw tempo di attesa" },
          { "host_total_time_raw_diff" , "Differenza raw tempo totale" },
          { "host_load_cpuIdle" , "Utilizzo CPU (%)" },
          { "host_load_cpuIdle_short" , "% util. CPU" },
          { "host_load_cpuUser" , "CPU in modalit\u00e0 utente (%)" },
          { "host_load_cpuKernel" , "CPU in modalit\u00e0 sistema (%)" },
          { "host_load_cpuIOWait" , "CPU in attesa di I/O (%)" },
          { "host_load_cpuIOWait_short" , "% CPU attesa I/O" },
          { "host_load_internal" , "_LoadInternal" },
          { "host_load_noOfProcs_short" , "Conteggio processi" },
          { "host_load_cpuUser_short" , "CPU in modalit\u00e0 utente (%)" },
          { "host_load_cpuKernel_short" , "CPU in modalit\u00e0 sistema (%)" },
          { "host_filesys" , "File system" },
          { "host_filesys_mountPoint" , "Punto di accesso" },
          { "host_filesys_fileSystem" , "File system" },
          { "host_filesys_size" , "Dimensione file system (MB)" },
          { "host_filesys_used" , "Usato (MB)" },
          { "host_filesys_available" , "Disponibile (MB)" },
          { "host_filesys_pctAvailable" , "Spazio disponibile nel file system (%)" },
          { "host_network" , "Interfacce di rete" },
          { "host_network_interface" , "Nome interfaccia di rete" },
          { "host_network_inputErrorsRaw" , "Errori di input raw" },
          { "host_network_inputPacketsRaw" , "Pacchetti di input raw" },
          { "host_network_outputErrorsRaw" , "Errori di output raw" },
          { "host_network_outputPacketsRaw" , "Pacchetti di output raw" },
          { "host_network_collisionsRaw" , "Collisioni raw" },
          { "host_network_ispeedRaw" , "Velocit\u00e0 interfaccia (Mbit/sec)" },
          { "host_network_rbytesRaw" ,  "Rbyte raw" },
          { "host_network_wbytesRaw" ,  "Wbyte raw" },
          { "host_network_counter_max" , "Valore massimo contatore" },
          { "host_network_inputErrorsDelta" , "Errori di input delta" },
          { "host_network_inputPacketsDelta" , "Pacchetti di input delta" },
          { "host_network_outputErrorsDelta" , "Errori di output delta" },
          { "host_network_outputPacketsDelta" , "Pacchetti di output delta" },
          { "host_network_collisionsDelta" , "Collisioni delta" },
          { "host_network_rbytesDelta" ,  "Rbyte delta" },
          { "host_network_wbytesDelta" ,  "Wbyte delta" },
          { "host_network_inpErrors" , "Errori di input interfaccia di rete (%)" },
          { "host_network_outErrors" , "Errori di output interfaccia di rete (%)" },
          { "host_network_collisions" , "Collisioni interfaccia di rete (%)" },
          { "host_network_readRate" , "Lettura interfaccia di rete (MB/s)" },
          { "host_network_writeRate" , "Scrittura interfaccia di rete (MB/s)" },
          { "host_network_readthroughput" , "Utilizzo lettura interfaccia di rete (%)" },
          { "host_network_writeThroughput" , "Utilizzo scrittura interfaccia di rete (%)" },
          { "host_network_totalThroughput" , "Utilizzo combinato interfaccia di rete (%)" },
          { "host_network_totalRate" , "Totale frequenza I/O interfaccia di rete (MB/sec)" },
          { "host_network_totalErrorRate" , "Totale percentuale errori interfaccia di rete (%)" },
          { "host_users" , "Utenti" },
          { "host_users_user" , "Nome utente" },
          { "host_users_numLogons" , "Numero di collegamenti" },
          { "host_topProcs" , "Primi processi" },
          { "host_topProcs_pmem" , "Utilizzo della memoria per i primi processi (%)" },
          { "host_topProcs_pcpu" , "Utilizzo della CPU per i primi processi (%)" },
          { "host_topProcs_tottime" , "Tempo CPU per i primi processi" },
          { "host_topProcs_pvmsize" , "Utilizzo della memoria virtuale (KB)" },
          { "host_topProcs_pressize" , "Utilizzo della memoria fisica (KB)" },
          { "host_topProcs_userName" , "ID utente processo" },
          { "host_topProcs_pid" , "ID processo" },
          { "host_topProcs_commandArgs" , "Comando e argomenti" },
          { "host_cpu_usage" , "Uso CPU" },
          { "host_cpu_number" , "Numero della CPU" },
          { "host_user_time_raw" , "Tempo utente raw" },
          { "host_system_time_raw" , "Tempo sistema raw" },
          { "host_wait_time_raw" , "Tempo di attesa raw" },
          { "host_idle_time_raw" ,   "Tempo di inattivit\u00e0 raw" },
          { "host_user_time_pct" , "Tempo utente CPU (%)" },
          { "host_system_time_pct" , "Tempo sistema CPU (%)" },
          { "host_idle_time_pct" ,   "Tempo di inattivit\u00e0 CPU (%)" },
          { "host_buffer_activity" , "Attivit\u00e0 del buffer" },
          { "host_buffer_activity_bread" , "Letture fisiche (al secondo)" },
          { "host_buffer_activity_bwrit" , "Scritture fisiche (al secondo)" },
          { "host_buffer_activity_lread" , "Letture della buffer cache (al secondo)" },
          { "host_buffer_activity_lwrit" , "Scritture della buffer cache (al secondo)" },
          { "host_buffer_activity_rcache" , "Percentuale delle corrispondenze delle letture trovate nella buffer cache (%)" },
          { "host_buffer_activity_wcache" , "Percentuale delle corrispondenze delle scritture trovate nella buffer cache (%)" },
          { "host_buffer_activity_pread" , "Letture I/O fisici (al secondo)" },
          { "host_buffer_activity_pwrit" , "Scritture I/O fisici (al secondo)" },
          { "host_disk_activity" , "Attivit\u00e0 del disco" },
          { "host_disk_activity_device" , "Dispositivo disco" },
          { "host_disk_activity_nreads" , "Letture disco" },
          { "host_disk_activity_nwrites" , "Scritture disco" },
          { "host_disk_activity_bytesrd" , "Byte letti" },
          { "host_disk_activity_byteswr" , "Byte scritti" },
          { "host_disk_activity_cumsrvtm" , "Tempo di servizio cumulativo" },
          { "host_disk_activity_wtlastupdt" , "Last Time Wait Q Changed" },
          { "host_disk_activity_wtlentime" , "Wait Length*Time" },
          { "host_disk_activity_rnlastupdt" , "Ultimo tempo di esecuzione Q modificato" },
          { "host_disk_activity_rnlentime" , "Run Length*Time" },
          { "host_disk_activity_busy" , "Dispositivo disco occupato (%)" },
          { "host_disk_activity_reads_per_sec" , "Letture su disco (al secondo)" },
          { "host_disk_activity_writes_per_sec" , "Scritture su disco (al secondo)" },
          { "host_disk_activity_blkioticks" , "Tempo impiegato per le operazioni di Input/Output (ms)" },
          { "host_disk_activity_nreadsdiff" , "Differenza nel numero di letture" },
          { "host_disk_activity_nwritesdiff" , "Differenza nel numero di scritture" },
          { "host_disk_activity_rps" , "Trasferimenti (al secondo)" },
          { "host_disk_activity_avserv" , "Tempo medio di servizio I/O del disco (ms)" },
          { "host_disk_activity_blocks_read_per_sec" , "Letture dei blocchi del disco (al secondo)" },
          { "host_disk_activity_blocks_written_per_sec" , "Scritture dei blocchi del disco (al secondo)" },
          { "host_paging_activity" , "Attivit\u00e0 di paging" },
          { "host_paging_activity_ppgoutraw" , "Pagine rimosse con pageout (raw)" },
          { "host_paging_activity_pgactive" , "Pagine attive" },
          { "host_paging_activity_pgdirty" , "Pagine non corrette inattive" },
          { "host_paging_activity_pgclean" , "Pagine pulite inattive" },
          { "host_paging_activity_ppginraw" , "Pagine inserite con pagein (raw)" },
          { "host_paging_activity_ppgout" , "Pagine rimosse con pageout (al secondo)" },
          { "host_paging_activity_ppgin" , "Pagine inserite con pagein (al secondo)" },
          { "host_paging_activity_pgscan" , "Pagine esaminate da Page Stealing Daemon (al secondo)" },
          { "host_paging_activity_pgactive_per_sec" , "Pagine attive al secondo" },
          { "host_paging_activity_pgdirty_per_sec" , "Pagine non corrette inattive al secondo" },
          { "host_paging_activity_pgclean_per_sec" , "Pagine pulite inattive al secondo" },
          { "host_tables_status" , "Statistiche relative alle tabelle dei processi, degli inode e dei file" },
          { "host_tables_status_filesz" , "Numero di handle di file utilizzati" },
          { "host_tables_status_filepsz" , "Percentuale di handle di file utilizzati" },
          { "host_tables_status_inodsz" , "Dimensione tabella degli inode" },
          { "host_tables_status_supersz" , "Numero di handler di blocchi superiori allocati" },
          { "host_tables_status_psupersz" , "Percentuale di handler di blocchi superiori allocati" },
          { "host_tables_status_dquotsz" , "Numero di voci quota del disco allocate" },
          { "host_tables_status_pdquotsz" , "Percentuale di voci quota del disco allocate" },
          { "host_tables_status_rtsigsz" , "Numero di segnali RT accodati" },
          { "host_tables_status_prtsigsz" , "Percentuale di segnali RT accodati" },
          { "host_sss_activity" , "Attivit\u00e0 di commutazione/swap" },
          { "host_sss_activity_swpin" , "Inserimenti nel sistema tramite swap (al secondo)" },
          { "host_sss_activity_swpot" , "Estrazioni nel sistema tramite swap (al secondo)" },
          { "host_sss_activity_bswin" , "Trasferimenti degli inserimenti tramite swap (al secondo)" },
          { "host_sss_activity_bswot" , "Trasferimenti delle estrazioni tramite swap (al secondo)" },
          { "host_sss_activity_bswch" , "Commutazioni di contesto del processo (al secondo)" },
          { "host_Inventory" , "Inventario" },
          { "host_linuxProvision" , "Linux_Provision"},
          { "host_collectSnapshot" , "Raccogli snapshot"},
          { "host_collectSnapshot_name" , "Nome"},
          { "host_udm" , "Metriche definite dall'utente"},
          { "host_udm_id" , "Script"},
          { "host_udm_value" , "Metrica numerica definita dell'utente"},
          { "host_udm_strvalue" , "Metrica della stringa definita dall'utente"},
          { "host_udm_message" , "Messaggio"},
          { "host_swap" , "Stato area di swap"},
          { "host_swap_swapfile" , "File di swap"},
          { "host_swap_swaplen" , "Dimensione area di swap"},
          { "host_swap_swapfree" , "Area di swap libera"},
          { "host_osConfig" , "_OSConfig" },
          { "host_osConfig_osName" , "Sistema operativo" },
          { "host_osConfig_osVersion" , "Versione sistema operativo" },
          { "host_osConfig_osPatchLevel" , "Livello delle patch del sistema operativo" },
          { "host_osConfig_platform" , "Piattaforma" },
          { "host_osConfig_boottime" , "Avviata da" },
          { "host_osConfig_ipAddress" , "Indirizzo IP" },
          { "host_open_ports_ESM" , "Porte aperte" },
          { "host_insecure_services_ESM" , "Servizi non sicuri" },
          { "execute_stack_ESM" , "Esecuzione dello stack" },
          { "file_monitoring" , "Controllo file e directory" },
          { "host_file_name" , "Nome file o directory" },
          { "host_file_attribute_not_found" , "Attributo di file o directory non trovato" },
          { "host_file_permissions" , "Autorizzazioni su file o directory" },
          { "host_file_size_kb" , "Dimensione file o directory (KB)" },
          { "host_file_size" , "Dimensione file o directory (MB)" },
          { "host_file_sizechangerate" , "Velocit\u00e0 di modifica dimensione file o directory (KB/minuto)" },
          { "host_proc_zombie" , "Processi zombie" },
          { "host_proc_zombie_percnt" , "Processi in stato zombie (%)" },
          { "host_prog_util" , "Utilizzo delle risorse del programma" },
          { "host_prog_name" , "Nome programma" },
          { "host_prog_owner" , "Proprietario" },
          { "host_prog_max_cpu_util" , "Utilizzo massimo CPU del programma (%)" },
          { "host_prog_max_cpu_util_pid" , "PID utilizzo massimo CPU del programma" },
          { "host_prog_total_cpu_util" , "Utilizzo totale CPU del programma (%)" },
          { "host_prog_max_cpu_time" , "Tempo massimo accumulato CPU del programma (minuti)" },
          { "host_prog_max_cpu_time_pid" , "PID tempo massimo accumulato CPU del programma" },
          { "host_prog_total_cpu_time" , "Tempo totale accumulato CPU del programma (minuti)" },
          { "host_prog_max_rss" , "Memoria residente massima del programma (MB)" },
          { "host_prog_max_rss_pid" , "PID memoria residente massima del programma" },
          { "host_prog_max_process_count" , "Numero massimo processi del programma" },
          { "host_prog_min_process_count" , "Numero minimo processi del programma" },
          { "log_file_monitoring" , "Controllo file di log" },
          { "host_log_file_name" , "Nome file di log" },
          { "host_log_file_match_pattern" , "Corrispondenza pattern in Perl" },
          { "host_log_file_ignore_pattern" , "Ignora pattern in Perl" },
          { "host_time_stamp" , "Indicatore orario" },
          { "host_log_file_match_count" , "Conteggio righe corrispondenti a pattern file di log" },
          { "host_log_file_message" , "Contenuto corrispondente a pattern file di log"},

   //Host Hardware - Power Supply

            { "host_PowerSupply" , "Alimentatori"},
            { "host_PSChassisIndex" , "Indice chassis" },
            { "host_PSIndex" , "Indice alimentatori" },
            { "host_PowerSupplyStatus" , "Stato alimentatore" },
            { "host_TempOutputWatts" , "Watt uscita temp" },
            { "host_SupplyLocation" , "Posizione" },
            { "host_OutputWatts" , "Uscita (decimi di Watt)" },

    //Host Hardware - PCI Device

            { "host_PCIDevice" , "Dispositivi PCI"},
            { "host_PCIDChassisIndex" , "Indice chassis" },
            { "host_PCIDeviceIndex" , "Indice dispositivi PCI" },
            { "host_PCIIndex" , "Indice slot di sistema" },
            { "host_PCIDeviceStatus" , "Stato dispositivi PCI" },
            { "host_Manufacturer" , "Produttore" },
            { "host_Description" , "Descrizione" },


   //Host Hardware - Bios
            { "host_Bios" , "BIOS di sistema" },
            { "host_BChassisIndex" , "Indice chassis" },
            { "host_BiosIndex" , "Indice BIOS di sistema" },
            { "host_BiosStatus" , "Stato BIOS di sistema" },
            { "host_BiosSize" , "Dimensione" },
            { "host_BiosVersion" , "Versione" },
            { "host_BiosManufacturer" , "Produttore" },

   //Host Hardware - Fans

            { "host_Fan" , "Ventole" },
            { "host_FChassisIndex" , "Indice chassis" },
            { "host_FanIndex" , "Indice ventole" },
            { "host_FanStatus" , "Stato ventola" },
            { "host_FanLocation" , "Posizione" },

    // Host Hardware - Temperature

            { "host_Temperature" , "Temperatura" },
            { "host_TChassisIndex" , "Indice chassis" },
            { "host_ProbeIndex" , "Indice sonde temperatura" },
            { "host_TemperatureStatus" , "Stato sonda temperatura" },
            { "host_TemperatureLocation" , "Posizione" },
            { "host_TempReading" , "Lettura temp" },
            { "host_TemperatureReading" , "Temperatura corrente" },

   // Host Hardware - Processors

            { "host_Processor" , "Processori" },
            { "host_PChassisIndex" , "Indice chassis" },
            { "host_ProcessorIndex" , "Indice processori" },
            { "host_ProcessorManufacturer" , "Produttore" },
            { "host_ProcessorStatus" , "Stato processore" },
            { "host_ProcessorFamily" , "Famiglia" },
            { "host_ProcessorMaxSpeed" , "Velocit\u00e0 (MHz)" },
            { "host_ProcessorVersion" , "Versione" },

    // Host Hardware - Memory Devices

            { "host_Memory" , "Dispositivi di memoria" },
            { "host_MChassisIndex" , "Chassis" },
            { "host_MemoryIndex" , "Indice" },
            { "host_MemoryStatus" , "Stato memoria" },
            { "host_MemoryType" , "Tipo" },
            { "host_MemoryLocation" , "Posizione" },
            { "host_MemoryBankLocation" , "Posizione banco" },
            { "host_MemorySizeKBytes" , "Dimensione (KB)" },
            { "host_MemorySize" , "Dimensione (MB)" },

   // Host Hardware - RemoteAccessCard

            { "host_RemoteAccessCard" , "Scheda accesso remoto" },
            { "host_StateSettings" , "Condizione scheda accesso remoto" },
            { "host_RACStatus" , "Stato scheda accesso remoto" },
            { "host_ProductName" , "Nome prodotto" },
            { "host_Version" , "Versione" },
            { "host_LanSettings" , "Impostazioni LAN" },
            { "host_IPAddress" , "Indirizzo IP" },
            { "host_NetmaskAddress" , "Formato indirizzo di rete" },
            { "host_GatewayAddress" , "Indirizzo gateway" },
            { "host_DHCPSettings" , "Impostazioni DHCP" },

// Host Storage Reporting

            { "storage_reporting_data" , "Dati sulla memoria" },
            { "host_storage_report_key_value" , "chiave per entit\u00e0 di memorizzazione" },
            { "host_storage_report_key_value_short" , "chiave" },
            { "host_storage_report_global_unique_id" , "GUID per entit\u00e0 di memorizzazione" },
            { "host_storage_report_global_unique_id_short" , "GUID" },
            { "host_storage_report_name" , "Nome per entit\u00e0 di memorizzazione" },
            { "host_storage_report_name_short" , "Nome" },
            { "host_storage_report_storage_layer" , "Layer di memorizzazione per entit\u00e0 di memorizzazione" },
            { "host_storage_report_storage_layer_short" , "Layer di memorizzazione" },
            { "host_storage_report_em_query_flag" , "Flag query per entit\u00e0 di memorizzazione" },
            { "host_storage_report_em_query_flag_short" , "Flag query" },
            { "host_storage_report_entity_type" , "Tipo di entit\u00e0 per entit\u00e0 di memorizzazione" },
            { "host_storage_report_entity_type_short" , "Tipo di entit\u00e0" },
            { "host_storage_report_rawsizeb" , "Dimensione raw per entit\u00e0 di memorizzazione" },
            { "host_storage_report_rawsizeb_short" , "Dimensione raw" },
            { "host_storage_report_sizeb" , "Dimensione per entit\u00e0 di memorizzazione" },
            { "host_storage_report_sizeb_short" , "Dimensione" },
            { "host_storage_report_usedb" , "Dimensione utilizzata per entit\u00e0 di memorizzazione" },
            { "host_storage_report_usedb_short" , "Dimensione utilizzata" },
            { "host_storage_report_freeb" , "Dimensione libera per entit\u00e0 di memorizzazione" },
            { "host_storage_report_freeb_short" , "Dimensione libera" },
            { "host_storage_report_a1" , "Attributo per entit\u00e0 di memorizzazione" },
            { "host_storage_report_a1_short" , "Attributo" },
            { "host_storage_report_a2" , "Attributo per entit\u00e0 di memorizzazione" },
            { "host_storage_report_a2_short" , "Attributo" },
            { "host_storage_report_a3" , "Attributo per entit\u00e0 di memorizzazione" },
            { "host_storage_report_a3_short" , "Attributo" },
            { "host_storage_report_a4" , "Attributo per entit\u00e0 di memorizzazione" },
            { "host_storage_report_a4_short" , "Attributo" },
            { "host_storage_report_a5" , "Attributo per entit\u00e0 di memorizzazione" },
            { "host_storage_report_a5_short" , "Attributo" },
            { "host_storage_report_a6" , "Attributo per entit\u00e0 di memorizzazione" },
            { "host_storage_report_a6_short" , "Attributo" },
            { "host_storage_report_a7" , "Attributo per entit\u00e0 di memorizzazione" },
            { "host_storage_report_a7_short" , "Attributo" },
            { "host_storage_report_a8" , "Attributo per entit\u00e0 di memorizzazione" },
            { "host_storage_report_a8_short" , "Attributo" },

            { "storage_reporting_keys" , "Chiavi dei dati sulla memoria" },
            { "host_storage_report_parent_key_value" , "Chiave per entit\u00e0 di memorizzazione" },
            { "host_storage_report_parent_key_value_short" , "Chiave per entit\u00e0 di memorizzazione padre" },

            { "storage_reporting_alias" , "Alias dei dati sulla memoria" },
            { "host_storage_report_alias_value" , "Valore alias per entit\u00e0 di memorizzazione" },
            { "host_storage_report_alias_value_short" , "Valore alias per entit\u00e0 di memorizzazione" },
            { "host_storage_report_alias_file_type" , "Tipo di file entit\u00e0 di memorizzazione" },
            { "host_storage_report_alias_file_type_short" , "Tipo di file entit\u00e0 di memorizzazione" },

            { "storage_reporting_issues" , "Problemi dei dati sulla memoria" },
            { "host_storage_report_type" , "Tipo di messaggio" },
            { "host_storage_report_type_short" , "Tipo" },
            { "host_storage_report_message_counter" , "Contatore messaggi" },
            { "host_storage_report_message_counter_short" , "Contatore messaggi" },
            { "host_storage_report_message_id" , "ID messaggio" },
            { "host_storage_report_message_id_short" , "ID messaggio" },
            { "host_storage_report_message_paramms" , "Parametri messaggio" },
            { "host_storage_report_message_params_short" , "Parametri messaggio" },
            { "host_storage_report_action_id" , "ID azione" },
            { "host_storage_report_action_id_short" , "ID azione" },
            { "host_storage_report_action_params" , "Parametri azione" },
            { "host_storage_report_action_params_short" , "Parametri azione" },

            {"hs_support" , "Supporto memoria host"},
            {"hs_supportparam" , "Parametro di supporto"},
            {"hs_IsSupported" , "Supportato"},

          //CRS
            { "host_crs_vip_relocation" , "Stato riposizionamento IP virtuale CRS"},
            { "host_crs_vip_name" , "Nome IP virtuale"},
            { "host_crs_vip_relocated" , "IP virtuale riposizionato"},
            { "host_crs_current_node" , "Nodo corrente"},
            { "host_crs_nodeapp_status" , "Stato di Nodeapp CRS"},
            { "host_crs_nodeapps" , "Nodeapp"},
            { "host_nodeapps_status" , "Stato di Nodeapp"},
            { "host_crs_alert_log" , "Alert log CRS"},
            { "alertLog_timeLine" , "Numero ora/riga"},
            { "alertLog_clusterwareErrStack" , "Errore dell'alert log - Servizio clusterware"},
            { "alertLog_resourceErrStack" , "Errore dell'alert log - Risorsa CRS"},
            { "alertLog_ocrErrStack" , "Errore dell'alert log - OCR"},
            { "alertLog_errCodes" , "Codici di errore dimostrati"},
            { "alertLog_fileName" , "Nome alert log"},
            { "crs_metric_status" , "Stato clusterware"},

            { "CREDS_HOST_HOSTCREDS" , "Credenziali host"},
            { "CREDS_HOST_USERNAME" , "Nome utente"},
            { "CREDS_HOST_Password" , "Password"},
            { "CREDS_HOST_HOSTCREDS_NORMAL" , "Credenziali host normale"},
            { "CREDS_NORMAL_USER" , "Nome utente normale"},
            { "CREDS_NORMAL_PASSWORD" , "Password normale"},
            { "CREDS_HOST_HOSTCREDS_PRIVILEGED" , "Credenziali host privilegiato"},
            { "CREDS_PRIV_USER" , "Nome utente privilegiato"},
            { "CREDS_PRIV_PASSWORD" , "Password privilegiata"},
            { "CREDS_OH_USER" , "Nome utente Oracle home"},
            { "CREDS_OH_PASSWORD" , "Password Oracle home"},
            { "CREDS_UDM_USER" , "Nome utente"},
            { "CREDS_UDM_PASSWORD" , "Password"},
            { "host_snmp_community_string" , "Stringa comunit\u00e0 SNMP (valore predefinito: pubblica)"},


            // CONDITIONS FOR LEGACY AGENTS : START
            //------------------------------------------------
            { "host_load_cpuIdle_10_2_cond" , "L''utilizzo della CPU \u00e8 pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."                },
            { "host_load_cpuIdle_10_2_cond_clear" , "L''utilizzo della CPU \u00e8 pari a {0}%. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) o critica ({2})."               },
            { "host_load_swapUtil_10_2_cond" , "L''utilizzo dell''area di swap \u00e8 pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."                },
            { "host_load_swapUtil_10_2_cond_clear" , "L''utilizzo dell''area di swap \u00e8 pari a {0}%. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) o critica ({2})."               },
            { "host_load_memUsedPct_10_2_cond" , "L''utilizzo della memoria \u00e8 pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."                },
            { "host_load_memUsedPct_10_2_cond_clear" , "L''utilizzo della memoria \u00e8 pari a {0}%. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) o critica ({2})."               },
            { "host_load_cpuIOWait_10_2_cond" , "L''attesa di I/O della CPU \u00e8 pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."                },
            { "host_load_cpuIOWait_10_2_cond_clear" , "L''attesa di I/O della CPU \u00e8 pari a {0}%. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) o critica ({2})."               },
            { "host_load_cpuLoad_10_2_cond" , "Il carico della CPU \u00e8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."                     },
            { "host_load_cpuLoad_10_2_cond_clear" , "Il carico della CPU \u00e8 pari a {0}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) o critica ({2})."              },
            { "host_load_pgscanrate_10_2_cond" , "La frequenza di scansione pagine \u00e8 di {0} /sec. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."           },
            { "host_load_pgscanrate_10_2_cond_clear" , "La frequenza di scansione pagine \u00e8 di {0} /sec. Questo valore \u00e8 inferiore la soglia di avvertenza ({1}) o critica ({2})."},
            { "host_network_totalThroughput_10_2_cond" , "L''utilizzo della rete per {0} \u00e8 pari a {1}%. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."    },
            { "host_network_totalThroughput_10_2_cond_clear" , "L''utilizzo della rete per {0} \u00e8 pari a {1}%. Questo valore \u00e8 inferiore alla soglia di avvertenza ({2}) o critica ({3})." },
            { "host_network_totalRate_10_2_cond" , "La frequenza di I/O della rete per {0} \u00e8 {1} MB/sec. Questo valore supera la soglia di avvertenza ({2} MB/sec) o critica ({3} MB/sec)."                                      },
            { "host_network_totalRate_10_2_cond_clear" , "La frequenza di I/O della rete per {0} \u00e8 {1} MB/sec. Questo valore \u00e8 inferiore alla soglia di avvertenza ({2} MB/sec) o critica ({3} MB/sec)."                                     },
            { "host_network_totalErrorRate_10_2_cond" , "La frequenza di errori della rete per {0} \u00e8 pari a {1}%. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."                                                  },
            { "host_network_totalErrorRate_10_2_cond_clear" , "La frequenza di errori della rete per {0} \u00e8 pari a {1}%. Questo valore \u00e8 inferiore alla soglia di avvertenza ({2}) o critica ({3})."                                      },
            { "host_filesys_pctAvailable_10_2_cond" , "Lo spazio disponibile del file system {0} \u00e8 pari a {1}%. Questo valore \u00e8 inferiore alla soglia di avvertenza ({2}) o critica ({3})."                                           },
            { "host_filesys_pctAvailable_10_2_cond_clear" , "Lo spazio disponibile del file system {0} \u00e8 pari a {1}%. Questo valore \u00e8 superiore alla soglia di avvertenza ({2}) o critica ({3})."                                      },
            { "host_disk_activity_avrun_10_2_cond" , "Il tempo di servizio medio per il disco {0} \u00e8 di {1} ms. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."                                                  },
            { "host_disk_activity_avrun_10_2_cond_clear" , "Il tempo di servizio medio per il disco {0} \u00e8 di {1} ms. Questo valore \u00e8 inferiore alla soglia di avvertenza ({2}) o critica ({3})."                                  },
            { "host_proc_zombie_percnt_10_2_cond" , "{0}% di tutti i processi si trova in stato zombie. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."                                                              },
            { "host_proc_zombie_percnt_10_2_cond_clear" , "{0}% di tutti i processi si trova in stato zombie. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) o critica ({2})."                                             },
            { "host_prog_max_cpu_util_cond" , "Il processo {0} la cui corrispondenza viene trovata in base al nome del programma ''{1}'' e al proprietario ''{2}'' sta utilizzando il {3}% della CPU. Questo valore supera la soglia di avvertenza ({4}) o critica ({5})."                       },
            { "host_prog_max_cpu_util_cond_clear" , "Il processo {0} la cui corrispondenza viene trovata in base al nome del programma \"{1}\" e al proprietario ''{2}'' sta utilizzando il {3}% di CPU. Questo valore \u00e8 inferiore alla soglia di avvertenza ({4}) e critica ({5})."          },
            { "host_prog_total_cpu_util_cond" , "{0} processi la cui corrispondenza viene trovata in base al nome del programma \"{1}\" e al proprietario ''{2}'' stanno utilizzando il {3}% della CPU. Questo valore supera la soglia di avvertenza ({4}) o critica ({5})."                          },
            { "host_prog_total_cpu_util_cond_clear" , "{0} processi la cui corrispondenza viene trovata in base al nome del programma ''{1}'' e al proprietario ''{2}'' stanno utilizzando il {3}% della CPU. Questo valore \u00e8 inferiore alla soglia di avvertenza ({4}) e critica ({5})."    },
            { "host_prog_max_cpu_time_cond" , "Il processo {0} la cui corrispondenza viene trovata in base al nome del programma \"{1}\" e al proprietario ''{2}'' ha accumulato {3} minuti di tempo della CPU. Questa durata supera la soglia di avvertenza ({4}) o critica ({5})."                 },
            { "host_prog_max_cpu_time_cond_clear" , "Il processo {0} la cui corrispondenza viene trovata in base al nome del programma \"{1}\" e al proprietario ''{2}'' ha accumulato {3} minuti di tempo della CPU. Questa durata \u00e8 inferiore alla soglia di avvertenza ({4}) e critica ({5})."},
            { "host_prog_total_cpu_time_cond" , "{0} processi la cui corrispondenza viene trovata in base al nome del programma ''{1}'' e al proprietario ''{2}'' hanno accumulato {3} minuti di tempo della CPU. Questa durata supera la soglia di avvertenza ({4}) o critica ({5})."               },
            { "host_prog_total_cpu_time_cond_clear" , "{0} processi la cui corrispondenza viene trovata in base al nome del programma ''{1}'' e al proprietario ''{2}'' hanno accumulato {3} minuti di tempo della CPU. Questa durata \u00e8 inferiore alla soglia di avvertenza ({4}) e critica ({5})."       },
            { "host_prog_max_rss_cond" , "Il processo {0} la cui corrispondenza viene trovata in base al nome del programma \"{1}\" e al proprietario ''{2}'' sta utilizzando {3} (MB) di memoria residente. Questo valore supera la soglia di avvertenza ({4}) o critica ({5})."                           },
            { "host_prog_max_rss_cond_clear" , "Il processo {0} la cui corrispondenza viene trovata in base al nome del programma \"{1}\" e al proprietario ''{2}'' sta utilizzando {3} (MB) di memoria residente. Questo valore \u00e8 inferiore alla soglia di avvertenza ({4}) e critica ({5})."},
            { "host_prog_max_process_count_cond" , "La corrispondenza tra {0} processi viene trovata in base al nome del programma \"{1}\" e al proprietario \"{2}\". Questo numero supera la soglia di avvertenza ({3}) o critica ({4})."                                 },
            { "host_prog_max_process_count_cond_clear" , "La corrispondenza tra {0} processi viene trovata in base al nome del programma \"{1}\" e al proprietario \"{2}\". Questo numero \u00e8 inferiore alla soglia di avvertenza ({3}) e critica ({4})."},
            { "host_prog_min_process_count_cond" , "La corrispondenza tra {0} processi viene trovata in base al nome del programma \"{1}\" e al proprietario \"{2}\". Questo valore \u00e8 inferiore alla soglia di avvertenza ({3}) o critica ({4})."                                 },
            { "host_prog_min_process_count_cond_clear" , "La corrispondenza tra {0} processi viene trovata in base al nome del programma \"{1}\" e al proprietario ''{2}''. Questo valore supera la soglia di avvertenza ({3}) e critica ({4})."},
            { "host_log_file_match_count_cond" , "{0}. {1} supera la soglia di avvertenza ({2}) o critica ({3})."   },
            { "host_log_file_match_count_cond_clear" , "CANCELLATO - {0}. {1} supera la soglia di avvertenza ({2}) o critica ({3})."   },
            { "host_file_attribute_not_found_cond" , "{0} ."},
            { "host_file_attribute_not_found_cond_clear" , "Attributo di file o directory trovato"},
            { "host_file_sizechangerate_cond" , "{0} aumenta alla velocit\u00e0 di {1} (KB/ora). Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."               },
            { "host_file_sizechangerate_cond_clear" , "{0} aumenta alla velocit\u00e0 di {1} (KB/ora). Questo valore \u00e8 inferiore alla soglia di avvertenza ({2}) o critica ({3})."},
            { "host_file_size_cond" , "La dimensione di {0} \u00e8 {1} MB. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."                          },
            { "host_file_size_cond_clear" , "La dimensione di {0} \u00e8 {1} MB. Questo valore \u00e8 inferiore alla soglia di avvertenza ({2}) o critica ({3})."                },
            { "host_file_permissions_cond" , "Le autorizzazioni correnti per {0} sono {1}. Questo valore \u00e8 diverso dalla soglia di avvertenza ({2}) o critica ({3})."},
            { "host_file_permissions_cond_clear" , "Le autorizzazioni correnti per {0} sono {1}. Questo valore \u00e8 uguale alla soglia di avvertenza ({2}) o critica ({3})."},
            { "host_power_supply_status_cond" , "Lo stato dell''alimentatore {0} nello chassis {1} \u00e8 {2}. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."                 },
            { "host_power_supply_status_cond_clear" , "Lo stato dell''alimentatore {0} nello chassis {1} \u00e8 {2}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({3}) o critica ({4})." },
            { "host_pci_device_status_cond" , "Lo stato del dispositivo PCI {0} nello chassis {1} \u00e8 {2}. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."                          },
            { "host_pci_device_status_cond_clear" , "Lo stato del dispositivo PCI {0} nello chassis {1} \u00e8 {2}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({3}) o critica ({4})."         },
            { "host_fan_status_cond" , "Lo stato della ventola del dispositivo {0} nello chassis {1} \u00e8 {2}. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."                    },
            { "host_fan_status_cond_clear" , "Lo stato della ventola del dispositivo {0} nello chassis {1} \u00e8 {2}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({3}) o critica ({4})."   },
            { "host_temperature_status_cond" , "La temperatura alla sonda {0} nello chassis {1} \u00e8 {2} (C). Lo stato \u00e8 {3}. Questo valore supera la soglia di avvertenza ({4}) o critica ({5})."                },
            { "host_temperature_status_cond_clear" , "La temperatura alla sonda {0} nello chassis {1} \u00e8 {2} (C). Lo stato \u00e8 {3}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({4}) o critica ({5})." },
            { "host_processor_status_cond" , "Lo stato del processore {0} nello chassis {1} \u00e8 {2}. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."                              },
            { "host_processor_status_cond_clear" , "Lo stato del processore {0} nello chassis {1} \u00e8 {2}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({3}) o critica ({4})."             },
            { "host_memory_status_cond" , "Lo stato della memoria nelle posizioni di banco {0} e {1} \u00e8 {2}. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."                 },
            { "host_memory_status_cond_clear" , "Lo stato della memoria nelle posizioni di banco {0} e {1} \u00e8 {2}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({3}) o critica ({4})."},
            { "host_bios_status_cond" , "Lo stato del BIOS {0} nello chassis {1} \u00e8 {2}. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."                                  },
            { "host_bios_status_cond_clear" , "Lo stato del BIOS {0} nello chassis {1} \u00e8 {2}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({3}) o critica ({4})."                 },
            { "host_remote_access_card_status_cond" , "Lo stato della scheda di accesso remoto \u00e8 {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."                                                                },
            { "host_remote_access_card_status_cond_clear" , "Lo stato della scheda di accesso remoto \u00e8 {0}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) o critica ({2})."                                               },
            { "host_crs_resource_relocated", "La risorsa CRS {0} \u00e8 stata riposizionata su {1}" },
            { "host_crs_resource_relocated_clear", "CANCELLATO - La risorsa CRS {0} \u00e8 stata riposizionata su {1}" },
            { "host_crs_resource_status_report", "La risorsa CRS {0} \u00e8 {1}" },
            { "host_crs_resource_status_report_clear", "CANCELLATO - La risorsa CRS {0} \u00e8 {1}" },
            { "alertLog_crs_alertmessage", "{0}. Vedere {1} per i dettagli." },
            { "alertLog_crs_alertmessage_clear", "CANCELLATO - {0}. Vedere {1} per i dettagli." },

    //Host Load - cpuQLen

            { "host_load_cpuQLen" , "Lunghezza della coda della CPU" },
            { "host_load_cpuQLen_short" , "Lunghezza coda CPU" },

    //Host Load - cpuIntr

            { "host_load_cpuIntr" , "Tempo di interrupt della CPU (%)" },
            { "host_load_cpuIntr_short" , "% interrupt CPU" },

    //Host Load - pgtrnsfrrate

            { "host_load_pgtrnsfrrate" , "Velocit\u00e0 di trasferimento pagina" },
            { "host_load_pgtrnsfrrate_short" , "Trasferimenti/sec" },

    //Host Disk Activity - avque

            { "host_disk_activity_avque" , "Media richieste I/O del disco in sospeso" },

    //Host Disk Activity - avrun

            { "host_disk_activity_avrun" , "Tempo medio di esecuzione (ms)" },

    //Host Disk Activity - avwait

            { "host_disk_activity_avwait" , "Tempo medio attesa di I/O del disco (ms)" },

    //Host Load - Trap time

            { "host_intr_time_pct" , "Tempo di interrupt della CPU (%)" },

    //Host Paging Activity - pgout

            { "host_paging_activity_pgout" , "Richieste di pageout (al secondo)" },

    //Host Paging Activity - pgin

            { "host_paging_activity_pgin" , "Richieste di pagein (al secondo)" },

    //Host Paging Activity - cflt

            { "host_paging_activity_cflt" , "Cache Fault (al secondo)" },

    //Host Paging Activity - dzflt

            { "host_paging_activity_dzflt" , "Demand Zero Fault (al secondo)" },

    //Host Paging Activity - pflt

            { "host_paging_activity_pflt" , "Pagefault (al secondo)" },

    //Host Paging Activity - trflt

            { "host_paging_activity_trflt" , "Transition Fault (al secondo)" },

    //Host Paging Activity - wrflt

            { "host_paging_activity_wrflt" , "Errore di copia su scrittura (al secondo)" },

    //Host Windows Event Log

            { "host_win_eventlog" , "Log degli eventi di Windows" },
            { "host_win_eventlog_logfile" , "Nome log" },
            { "host_win_eventlog_sourcename" , "Origine" },
            { "host_win_eventlog_eventcode" , "ID evento" },
            { "host_win_eventlog_timegenerated" , "Data/ora" },
            { "host_win_eventlog_recordnumber" , "Numero di record" },
            { "host_win_eventlog_type" , "Severit\u00e0 evento Windows" },
            { "host_win_eventlog_categorystring" , "Categoria" },
            { "host_win_eventlog_user" , "Utente" },

    //------------------------------------------------

    // Conditions for new LM Host Load - cpuIntr

        { "host_load_cpuIntr_10_2_cond", "Il tempo di interrupt (%) della CPU \u00e8 pari a {0}%. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },
        { "host_load_cpuIntr_10_2_cond_clear", "Il tempo di interrupt (%) della CPU \u00e8 pari a {0}%. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) e critica ({2})." },

    //Host Load - cpuQLen

        { "host_load_cpuQLen_10_2_cond", "La lunghezza della coda della CPU \u00e8 pari a {0}. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },
        { "host_load_cpuQLen_10_2_cond_clear", "La lunghezza della coda della CPU \u00e8 pari a {0}. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) e critica ({2})." },

    //Host Load - pgtrnsfrrate

        { "host_load_pgtrnsfrrate_10_2_cond", "La frequenza di trasferimento pagine \u00e8 di {0} /sec. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },
        { "host_load_pgtrnsfrrate_10_2_cond_clear", "La frequenza di trasferimento pagine \u00e8 di {0} /sec. Questo valore \u00e8 inferiore la soglia di avvertenza ({1}) e critica ({2})." },

    //Host Disk Activity - busy

        { "host_disk_activity_busy_10_2_cond", "L''utilizzo del disco per {0} \u00e8 pari a {1}%. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})." },
        { "host_disk_activity_busy_10_2_cond_clear", "L''utilizzo del disco per {0} \u00e8 pari a {1}%. Questo valore \u00e8 inferiore alla soglia di avvertenza ({2}) e critica ({3})." },

    //Host Disk Activity - avwait

        { "host_disk_activity_avwait_10_2_cond", "Il tempo di attesa medio per il disco {0} \u00e8 di {1} ms. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})." },
        { "host_disk_activity_avwait_10_2_cond_clear", "Il tempo di attesa medio per il disco {0} \u00e8 di {1} ms. Questo valore \u00e8 inferiore alla soglia di avvertenza ({2}) e critica ({3})." },

    //Host Windows Event Log

        { "host_win_eventlog_type_cond", "Utente[{0}]:Categoria[{1}]:Descrizione[{2}]" },
        { "host_win_eventlog_type_cond_clear", "CANCELLATO - Utente[{0}]:Categoria[{1}]:Descrizione[{2}]" },

    //WMIHostConnection

        { "host_username_iprop", "Nome utente host per l'accesso al servizio WBEM" },
        { "host_password_iprop", "Password host per l'accesso al servizio WBEM" },

        { "host_system_calls" , "Chiamate di sistema" },
        { "host_system_calls_scall" , "Chiamate di sistema (al secondo)" },
        { "host_system_calls_sread" , "Chiamate di sistema read() (al secondo)" },
        { "host_system_calls_swrit" , "Chiamate di sistema write() (al secondo)" },
        { "host_system_calls_fork" , "Chiamate di sistema fork() (al secondo)" },
        { "host_system_calls_exec" , "Chiamate di sistema exec() (al secondo)" },
        { "host_system_calls_rchar" , "Caratteri trasferiti dalle chiamate di sistema di lettura (al secondo)" },
        { "host_system_calls_wchar" , "Caratteri trasferiti dalle chiamate di sistema di scrittura (al secondo)" },

        { "host_paging_activity_pgfree" , "Pagine inserite nella freelist da Page Stealing Daemon (al secondo)" },
        { "host_paging_activity_ufsipf" , "igets con scaricamenti pagine (%)" },
        { "host_paging_activity_vflt" , "Pagefault di conversione indirizzo (al secondo)" },
        { "host_paging_activity_slock" , "Pagefault da richieste di lock del software" },

        { "host_message_activity" , "Attivit\u00e0 messaggi e semaforo" },
        { "host_message_activity_msg" , "Chiamate di sistema msgrcv() (al secondo)" },
        { "host_message_activity_sema" , "Chiamate di sistema semop() (al secondo)" },

        { "host_tables_status_procsz" , "Dimensione tabella dei processi" },
        { "host_tables_status_procszmax" , "Dimensione massima tabella dei processi" },
        { "host_tables_status_pov" , "Ricorrenze di overflow della tabella dei processi" },
        { "host_tables_status_inodszmax" , "Dimensione massima tabella degli inode" },
        { "host_tables_status_iov" , "Ricorrenze di overflow della tabella degli inode" },
        { "host_tables_status_fileszmax" , "Dimensione massima tabella dei file di sistema" },
        { "host_tables_status_fov" , "Ricorrenze di overflow della tabella dei file" },

        { "host_tty_activity" , "Attivit\u00e0 TTY" },
        { "host_tty_activity_rawch" , "Input raw TTY (car/s)" },
        { "host_tty_activity_canch" , "Caratteri di input elaborati da canon()" },
        { "host_tty_activity_outch" , "Caratteri di output TTY (al secondo)" },
        { "host_tty_activity_rcvin" , "Interrupt dei caratteri in entrata (al secondo)" },
        { "host_tty_activity_xmtin" , "Interrupt dei caratteri in uscita (al secondo)" },
        { "host_tty_activity_mdmin" , "Velocit\u00e0 di interrupt del modem (al secondo)" },

        { "host_kernel_memory" , "Memoria del kernel" },
        { "host_kernel_memory_alloc" , "KMA per richieste di memoria di piccole dimensioni" },
        { "host_kernel_memory_salloc" , "Memoria allocata per richieste di memoria di piccole dimensioni (byte)" },
        { "host_kernel_memory_sfail" , "Richieste per memoria di piccole dimensioni del kernel non riuscite" },
        { "host_kernel_memory_lgmem" , "KMA disponibile per richieste di memoria di grandi dimensioni (byte)" },
        { "host_kernel_memory_galloc" , "Memoria allocata per richieste di memoria di grandi dimensioni (byte)" },
        { "host_kernel_memory_gfail" , "Richieste per memoria del kernel di grandi dimensioni non riuscite" },
        { "host_kernel_memory_ovszalloc" , "KMA per richieste di memoria sovradimensionata (byte)" },
        { "host_kernel_memory_ovszfail" , "Richieste di memoria sovradimensionata del kernel non riuscite" },

        { "host_file_access" , "Chiamate di sistema per l'accesso ai file" },
        { "host_file_access_iget" , "Chiamate iget() (al secondo)" },
        { "host_file_access_namei" , "Chiamate lookuppn() (al secondo)" },
        { "host_file_access_dirbk" , "Blocchi letti dalla routine di ricerca nelle directory (al secondo)" },

        { "host_diskerrors" , "Errori del dispositivo disco" },
        { "host_diskerrors_device" , "Dispositivo" },
        { "host_diskerrors_softerrors" , "Errori software" },
        { "host_diskerrors_harderrors" , "Errori hardware" },
        { "host_diskerrors_transporterrors" , "Errori di trasporto" },
        { "host_diskerrors_total" , "Totale" },

        { "host_user_perf" , "Statistiche d'uso delle risorse aggregate (per utente)" },
        { "host_user_id" , "ID utente" },
        { "host_user_numProcs" , "Numero di processi di propriet\u00e0 dell'utente" },
        { "host_user_modetime" , "Tempo cumulativo modalit\u00e0 utente (secondi)" },
        { "host_user_systime" , "Tempo cumulativo modalit\u00e0 sistema (secondi)" },
        { "host_user_traptime" , "Tempo cumulativo interrupt sistema (secondi)" },
        { "host_user_tpagefaulttime" , "Tempo di inattivit\u00e0 cumulativo pagefault testo (secondi)" },
        { "host_user_dpagefaulttime" , "Tempo di inattivit\u00e0 cumulativo pagefault dati (secondi)" },
        { "host_user_spagefaulttime" , "Tempo di inattivit\u00e0 cumulativo pagefault sistema (secondi)" },
        { "host_user_lockwaittime" , "Tempo di inattivit\u00e0 cumulativo attese di lock utente (secondi)" },
        { "host_user_othersleeptime" , "Tempo di inattivit\u00e0 cumulativo altri processi utente (secondi)" },
        { "host_user_cpuwaittime" , "Tempo cumulativo di attesa CPU (secondi)" },
        { "host_user_stoptime" , "Tempo cumulativo di arresto (secondi)" },
        { "host_user_minPageFaults" , "Pagefault non gravi cumulativi" },
        { "host_user_majPageFaults" , "Pagefault gravi cumulativi" },
        { "host_user_swapOperations" , "Operazioni di swapping cumulative" },
        { "host_user_blocksRead" , "Numero cumulativo di blocchi letti" },
        { "host_user_blocksWritten" , "Numero cumulativo di blocchi scritti" },
        { "host_user_mesgRecvd" , "Numero cumulativo di messaggi ricevuti" },
        { "host_user_mesgSent" , "Numero cumulativo di messaggi inviati" },
        { "host_user_signalsReceived" , "Numero cumulativo di segnali ricevuti" },
        { "host_user_vCtxtSwitches" , "Numero cumulativo di cambi di contesto volontari" },
        { "host_user_invCtxtSwitches" , "Numero cumulativo di cambi di contesto involontari" },
        { "host_user_systemCallsMade" , "Numero cumulativo di chiamate di sistema effettuate"},
        { "host_user_ioUsage"  , "Numero cumulativo di I/O di caratteri (byte) letti e scritti"},
        { "host_user_processHeapSize" , "Dimensione totale heap processi dell'utente (KB)"},
        { "host_user_processVMSize" , "Dimensione totale memoria virtuale processi dell'utente (KB)"},
        { "host_user_processResidentSetSize" , "Dimensione totale set residente processi dell'utente (KB)" },
        { "host_user_cputime" , "Tempo CPU dell'utente (%)" },
        { "host_user_memsize" , "Dimensione memoria processi utente (%)" },
        { "host_user_numThreads" , "Numero totale di thread nei processi dell'utente" },

        { "host_proj_perf" , "Statistiche d'uso delle risorse aggregate (per progetto)" },
        { "host_project_id" , "Nome progetto" },
        { "host_project_numProcs" , "Numero di processi di propriet\u00e0 del progetto" },
        { "host_project_modetime" , "Tempo cumulativo modalit\u00e0 utente (secondi)" },
        { "host_project_systime" , "Tempo cumulativo modalit\u00e0 sistema (secondi)" },
        { "host_project_traptime" , "Tempo cumulativo interrupt sistema (secondi)" },
        { "host_project_tpagefaulttime" , "Tempo di inattivit\u00e0 cumulativo pagefault testo (secondi)" },
        { "host_project_dpagefaulttime" , "Tempo di inattivit\u00e0 cumulativo pagefault dati (secondi)" },
        { "host_project_spagefaulttime" , "Tempo di inattivit\u00e0 cumulativo pagefault sistema (secondi)" },
        { "host_project_lockwaittime" , "Tempo di inattivit\u00e0 cumulativo attese di lock progetto (secondi)" },
        { "host_project_othersleeptime" , "Tempo di inattivit\u00e0 cumulativo altri processi progetto (secondi)" },
        { "host_project_cpuwaittime" , "Tempo cumulativo di attesa CPU (secondi)" },
        { "host_project_stoptime" , "Tempo cumulativo di arresto (secondi)" },
        { "host_project_minPageFaults" , "Pagefault non gravi cumulativi" },
        { "host_project_majPageFaults" , "Pagefault gravi cumulativi" },
        { "host_project_swapOperations" , "Operazioni di swapping cumulative" },
        { "host_project_blocksRead" , "Numero cumulativo di blocchi letti" },
        { "host_project_blocksWritten" , "Numero cumulativo di blocchi scritti" },
        { "host_project_mesgRecvd" , "Numero cumulativo di messaggi ricevuti" },
        { "host_project_mesgSent" , "Numero cumulativo di messaggi inviati" },
        { "host_project_signalsReceived" , "Numero cumulativo di segnali ricevuti" },
        { "host_project_vCtxtSwitches" , "Numero cumulativo di cambi di contesto volontari" },
        { "host_project_invCtxtSwitches" , "Numero cumulativo di cambi di contesto involontari" },
        { "host_project_systemCallsMade" , "Numero cumulativo di chiamate di sistema effettuate"},
        { "host_project_ioUsage"  , "Numero cumulativo di I/O di caratteri (byte) letti e scritti"},
        { "host_project_processHeapSize" , "Dimensione totale heap processi del progetto (KB)"},
        { "host_project_processVMSize" , "Dimensione totale memoria virtuale processi del progetto (KB)"},
        { "host_project_processResidentSetSize" , "Dimensione totale set residente processi del progetto (KB)" },
        { "host_project_cputime" , "Tempo CPU del progetto (%)" },
        { "host_project_memsize" , "Dimensione memoria processi progetto (%)" },
        { "host_project_numThreads" , "Numero totale di thread nei processi del progetto" },

    // ESM
        { "host_file_not_found" , "Attributo di file o directory non trovato" },
        { "host_prog_pid_list" , "Lista di PID" },

        { "host_disk_activity_busy_cond" , "Il dispositivo disco {0} \u00e8 occupato al {1}%." },
        { "host_disk_activity_busy_cond_clear" , "CANCELLATO - Il dispositivo disco {0} \u00e8 occupato al {1}%." },
        { "host_wait_time_pct" , "Tempo di attesa CPU (%)" },

        { "host_disk_activity_bps" , "Blocchi del disco trasferiti (al secondo)" },

       //NEW FOR EMAGENT
        { "host_load_cpuIdle_cond" , "L''utilizzo della CPU \u00e8 {0}%"},
        { "host_load_cpuIdle_cond_clear" , "CANCELLATO - L''utilizzo della CPU \u00e8 {0}%" },
        { "host_load_swapUtil_cond" , "L''utilizzo dell''area di swap \u00e8 di {0}%" },
        { "host_load_swapUtil_cond_clear" , "CANCELLATO - L''utilizzo dell''area di swap \u00e8 di {0}%" },
        { "host_load_memUsedPct_cond" , "L''utilizzo della memoria \u00e8 {0}%" },
        { "host_load_memUsedPct_cond_clear" , "CANCELLATO - L''utilizzo della memoria \u00e8 {0}%" },
        { "host_load_cpuIOWait_cond" , "L''attesa di I/O della CPU \u00e8 di {0}%" },
        { "host_load_cpuIOWait_cond_clear" , "CANCELLATO - L''attesa di I/O della CPU \u00e8 di {0}%" },
        { "host_load_cpuLoad_cond" , "Il carico della CPU \u00e8 di {0}" },
        { "host_load_cpuLoad_cond_clear" , "CANCELLATO - Il carico della CPU \u00e8 di {0}" },
        { "host_load_pgscanrate_cond" , "La frequenza di scansione pagine \u00e8 di {0} /sec" },
        { "host_load_pgscanrate_cond_clear" , "CANCELLATO - La frequenza di scansione pagine \u00e8 di {0}/sec" },
        { "host_network_totalThroughput_cond" , "L''utilizzo della rete per {0} \u00e8 di {1}%" },
        { "host_network_totalThroughput_cond_clear" , "CANCELLATO - L''utilizzo della rete per {0} \u00e8 di {1}%" },
        { "host_network_totalRate_cond" , "La frequenza di I/O della rete per {0} \u00e8 {1} MB/sec" },
        { "host_network_totalRate_cond_clear" , "CANCELLATO - La frequenza di I/O della rete per {0} \u00e8 {1} MB/sec" },
        { "host_network_totalErrorRate_cond" , "La percentuale di errori della rete per {0} \u00e8 del {1}%" },
        { "host_network_totalErrorRate_cond_clear" , "CANCELLATO - La percentuale di errori della rete per {0} \u00e8 del {1}%" },
        { "host_filesys_pctAvailable_cond" , "Il file system {0} ha solo {1}% di spazio disponibile" },
        { "host_filesys_pctAvailable_cond_clear" , "CANCELLATO - Il file system {0} ha solo {1}% di spazio disponibile" },
        { "host_disk_activity_avrun_cond" , "Il tempo di servizio medio per il disco {0} \u00e8 di {1} ms" },
        { "host_disk_activity_avrun_cond_clear" , "CANCELLATO - Il tempo di servizio medio per il disco {0} \u00e8 di {1} ms" },
        { "host_disk_activity_avwait_cond" , "Il tempo di attesa medio per il disco {0} \u00e8 di {1} ms" },
        { "host_disk_activity_avwait_cond_clear" , "CANCELLATO - Il tempo di attesa medio per il disco {0} \u00e8 di {1} ms" },
        { "host_file_not_found_cond" , "%file_name% del file mancante." },
        { "host_file_not_found_cond_clear" , "CANCELLATO - %file_name% del file mancante." },

        { "host_diskerrors_readerrors" , "Errori di lettura" },
        { "host_diskerrors_writeerrors" , "Errori di scrittura" },

        { "host_filesys_fileSystem_Type" , "Tipo di dispositivo" },
        { "host_filesys_use_count" , "Conteggio file system in uso"},
        { "Free_Cyls" , "Cilindri liberi"},
        { "Free_Trks" , "Tracce libere"},
        { "Free_Contig_Cyls" , "Cilindri contigui liberi"},
        { "Free_Contig_Trks" , "Tracce contigue libere"},
        { "Mount_attr_1" , "Attributi di accesso 1"},
        { "Mount_attr_2" , "Attributi di accesso 2"},

    // file mon
        { "FileMon" , "Controllo file"},
        { "file_mon_name" , "Nome file"},
        { "file_mon_Status" , "Stato"},
        { "file_mon_permissions" , "Autorizzazioni file"},
        { "file_mon_sizechangerate" , "Velocit\u00e0 di modifica file (KB/ora)"},
        { "file_mon_size" , "Dimensione file (KB)"},
        { "file_mon_last_changed" , "Ultima modifica al file"},

    //process mon
        { "host_proc_crit" , "Processo critico"},
        { "host_proc_crit_proc_name" , "Nome processo ([proprietario]:comando)"},
        { "host_proc_crit_count" , "Processi critici - Conteggio istanze processi"},

        { "host_proc_unwanted" , "Processi non desiderati"},
        { "host_proc_unwanted_proc_name" , "Nome processo ([proprietario]:comando)"},
        { "host_proc_unwanted_pid" , "ID processi non desiderati"},
        { "host_proc_unwanted_count" , "Conteggio istanze processi non desiderati"},

        { "host_proc_util" , "Utilizzo risorse del processo"},
        { "host_proc_util_proc_name" , "Nome processo ([proprietario]:comando)"},
        { "host_proc_util_proc_count" , "Conteggio istanze processi"},
        { "host_proc_util_pids" , "ID processi"},
        { "host_proc_util_cpu" , "CPU totale utilizzo risorse del processo (%)"},
        { "host_proc_util_max_res_mem_pid" , "ID processo massima memoria residente"},
        { "host_proc_util_percent_mem" , "Massima memoria residente utilizzo risorse del processo (MB)"},


    // log file mon
        { "log_file_alerts_header" , "Alert file di log"},
        { "log_file_alerts_key" , "Chiave"},
        { "log_file_alerts_stat" , "Alert"},
        { "log_file_alerts_msg" , "Pattern corrispondente"},

        { "host_storage_report_message" , "Messaggio"},
        { "host_storage_report_message_short" , "Messaggio"},

        { "host_disk_activity_tps" , "Trasferimenti (al secondo)" },

        { "host_kernel_memory_avail" , "Memoria disponibile (byte)" },
        { "host_kernel_memory_used" , "Memoria allocata (byte)" },
        { "host_kernel_memory_fail" , "Richieste non riuscite" },
        { "alertLog_genericErrStack" , "Alert generico"},
        { "alertLog_ocrErrStack" , "Alert OCR"},
        { "alertLog_crsErrStack" , "Alert CRS"},
        { "alertLog_evmErrStack" , "Alert EVM"},
        { "alertLog_cssErrStack" , "Alert CSS"},
        { "alertLog_traceFileName" , "Errore dell'alert log - File di trace"},
        { "file_system_type" , "Tipo di file system"},

        { "host_disk_activity_blocks_transfer_per_sec" , "Blocchi trasferiti (512 byte al secondo)" },

        { "host_proc_zombie_percnt_cond" , "{0}% di tutti i processi si trova in stato zombie. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})." },
        { "host_proc_zombie_percnt_cond_clear" , "{0}% di tutti i processi si trova in stato zombie. Questo valore \u00e8 inferiore alla soglia di avvertenza ({1}) o critica ({2})."},

        { "host_load_cpuIntr_cond" , "Il tempo di interrupt della CPU \u00e8 {0}%" },
        { "host_load_cpuIntr_cond_clear" , "CANCELLATO - Il tempo di interrupt della CPU \u00e8 {0}%" },

        { "host_load_cpuQLen_cond" , "La lunghezza della coda della CPU \u00e8 {0}" },
        { "host_load_cpuQLen_cond_clear" , "CANCELLATO - La lunghezza della coda della CPU \u00e8 {0}" },
        { "host_load_pgtrnsfrrate_cond" , "La velocit\u00e0 di trasferimento pagina \u00e8 {0}/sec" },
        { "host_load_pgtrnsfrrate_cond_clear" , "CANCELLATO - La velocit\u00e0 di trasferimento pagina \u00e8 {0}/sec" },

    //WIN WMI Event Log - FOR BUNDLES

        { "win_wmi_eventlog" , "Log degli eventi di Windows" },
        { "win_wmi_sourcename" , "Nome log" },
        { "win_wmi_eventcode" , "ID evento" },
        { "win_wmi_timegenerated" , "Data/ora" },
        { "win_wmi_recordnumber" , "Numero di record" },
        { "win_wmi_type" , "Severit\u00e0 evento Windows" },
        { "win_wmi_categorystring" , "Categoria" },
        { "win_wmi_user", "Utente" }
    };
    /**
     * ListResourceBundle calls this when it first needs its lookup map, and the method hands back
     * the shared static array itself. Entries with placeholders write apostrophes doubled, as in
     * L''utilizzo. When such a value goes through java.text.MessageFormat, each '' becomes one
     * apostrophe. For example, formatting host_load_cpuIdle_10_2_cond with 85, 80 and 90 gives
     * "L'utilizzo della CPU è pari a 85%. Questo valore supera la soglia di avvertenza (80) o
     * critica (90)." In that syntax, a single apostrophe would start a quoted span and stop the
     * placeholders after it from being filled.
     */
    @Override
    public Object[][] getContents() {
        // The array is returned as is, not copied, so a caller that edits its rows changes the
        // table itself. Once the bundle has built its map, such edits no longer change what
        // lookups return. The map was filled from the array at that one moment and is not rebuilt
        // afterwards.
        return contents;
    }
}
