/*
 * Supplies Italian text for a load-balancer switch monitor as a static table of key and value
 * string pairs, served through the standard ResourceBundle lookup. ResourceBundle.getBundle can
 * pick this class for an Italian locale because its name ends in the locale suffix. The bundle
 * then calls getContents once and indexes the pairs. A caller's getString or getObject then
 * returns the value stored under an exact key. The values are display names for metrics, columns
 * and properties, plus alert texts with numbered placeholders that a formatter fills with live
 * values.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means the only thing this class provides is the pair table, because
 * the base class does all key lookup. The class must stay public with a usable no-argument
 * constructor, here the implicit default one, so that ResourceBundle.getBundle can create it by
 * reflection. When a key is not in this table, the lookup asks the parent bundle set by getBundle,
 * such as a base-name bundle without a locale suffix. If no bundle in that chain has the key,
 * getString or getObject throws MissingResourceException rather than returning null.
 */
public class slbMsg_it  extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this the first time any key is looked up and copies each row into
     * an internal map, with column 0 as the key and column 1 as the value. The order of rows
     * therefore does not affect lookups, except that a key listed twice keeps only its later
     * value. A row with a null key or null value makes that loading step throw
     * NullPointerException.
     */
    public Object[][] getContents()
        {
        // Returns the shared static table directly, so every call and every instance of this
        // bundle sees the same array.
        return contents;
        }

    /**
     * Each row must hold exactly two elements, a String key and its value. Keys match
     * case-sensitively, so slb_response_Status and slb_response_status are two separate entries.
     * Values with numbered placeholders follow MessageFormat syntax, where a lone apostrophe
     * starts quoted text, so those values write it as two quotes. For example, "L''utilizzo della
     * memoria ... pari a {0}%" formatted with 85 becomes "L'utilizzo della memoria ... pari a
     * 85%". In the threshold alerts, the current value comes first, then the warning and critical
     * thresholds. A virtual server alert puts its address and port before these, as {0}:{1}. Each
     * alert key has a matching _clear key that takes the same arguments.
     */
    static final Object[][] contents = {
 // LOCALIZE THE VALUE BELOW 

        {"EMAGENT_DEFAULT_MESSAGE","Il valore di {0} è {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","Il valore di {0} per {1} è {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Alert per {0} cancellato"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert per {0} per {1} cancellato"},
        {"slb_name","Load Balancer Switch"},
        {"slb_response","Risposta test"},
        {"slb_response_tcpPing","Ping TCP di Switch (millisecondi)"},
        {"slb_response","Risposta test"},

        {"slb_response_Status","Stato di Switch"},
        {"Switch","Switch"},
    
        
        {"Switch_cpu_idle_percentage","Inattività CPU Switch (%)"},
        {"Switch_memory_used","MemUsedbyKrnl (byte)"},
        {"Switch_total_memory","Totale memoria disponibile Switch al kernel (byte)"},        
        {"Switch_total_bits_in_lo32","Bit totali Switch in entrata (Lo32)"}, 
        {"Switch_total_bits_in_hi32","Bit totali Switch in entrata (Hi32)"}, 
        {"Switch_total_bits_out_lo32","Bit totali Switch in uscita (Lo32)"}, 
        {"Switch_total_bits_out_hi32","Bit totali Switch in uscita (Hi32)"}, 
        {"Switch_current_connections","Connessioni correnti"}, 
        {"Switch_highest_connections","Numero massimo di connessioni"},
        {"Switch_total_connections","Connessioni totali"},
        {"Switch_software_version","Versione software Switch"},
        {"Switch_serial_number","Numero di serie Switch"},
        {"Switch_up_time","Tempo di attività Switch (secondi)"},
        {"Switch_failover_state","Stato failover di Switch"},
        
        
        {"Switch_total_connections_prev","Connessioni totali precedenti Switch"},
        {"Switch_connections_sec","Connessioni switch/secondo"},
        {"Switch_total_bits_in","Bit totali Switch in entrata"},
        {"Switch_total_bits_in_prev","Bit totali Switch precedenti in entrata"},
        {"Switch_bits_in_sec","Velocità bit in entrata (Kbps)"},
        {"Switch_total_bits_out","Bit totali Switch in uscita"},
        {"Switch_total_bits_out_prev","Bit totali Switch precedenti in uscita"},
        {"Switch_bits_out_sec","Velocità bit in uscita (Kbps)"},
        {"Switch_memory_utilization_percentage","Utilizzo della memoria (%)"},
        {"Switch_cpu_utilization_percentage","Utilizzo CPU (%)"},
        
        {"Switch_active_to_standby","Passa da modalità attiva a standby"},
        {"Switch_standby_to_active","Passa da modalità standby ad attiva"},

    {"addressMap","Mappa di indirizzi IP"},
    {"addressMap_ipAddress","Indirizzo IP"},
    {"addressMap_hostName","Nome host"},

    {"physIntf","Interfacce fisiche"},
    {"physIntf_index","Indice dell'interfaccia fisica"},
    {"physIntf_description","Descrizione dell'interfaccia fisica"},
    {"physIntf_total_bytes_in","Bit totali dell'interfaccia fisica in entrata"},
    {"physIntf_total_bytes_out","Bit totali dell'interfaccia fisica in uscita"},
    {"physIntf_status","Stato dell'interfaccia fisica"},
    {"physIntf_total_bytes_in_prev","Bit totali dell'interfaccia fisica precedenti in entrata"},
    {"physIntf_bits_in_sec","Velocità bit in entrata dell'interfaccia fisica (KB al secondo)"},
    {"physIntf_total_bytes_out_prev","Bit totali dell'interfaccia fisica precedenti in uscita"},
    {"physIntf_bits_out_sec","Velocità bit in uscita dell'interfaccia fisica (KB al secondo)"},

    {"ip_intf","Interfacce IP"},
    {"ip_intf_address","Indirizzo dell'interfaccia IP"},
    {"ip_intf_mask","Subnet mask interfaccia IP"},
    {"ip_intf_broadcast_address","Indirizzo trasmissione dell'interfaccia IP"},
    {"ip_intf_vlan","Vlan interfaccia IP"},

    {"virtual_servers_raw","Dati raw server virtuali"},
    {"virtual_servers_address","Indirizzo IP server virtuale"},
    {"virtual_servers_port","Porta server virtuale"},
    {"virtual_servers_total_bytes_in_lo32","Byte totali del server virtuale in entrata (Lo32)"}, 
    {"virtual_servers_total_bytes_in_hi32","Byte totali del server virtuale in entrata (Hi32)"}, 
    {"virtual_servers_total_bytes_out_lo32","Byte totali del server virtuale in uscita (Lo32)"}, 
    {"virtual_servers_total_bytes_out_hi32","Byte totali del server virtuale in uscita (Hi32)"}, 
    {"virtual_servers_current_connections","Connessioni correnti del server virtuale"}, 
    {"virtual_servers_total_connections","Connessioni totali del server virtuale"}, 
    {"virtual_servers_highest_connections","Numero massimo di connessioni del server virtuale"}, 
    {"virtual_servers_status","Stato del server virtuale"},
    {"virtual_servers_connection_limit","Limite di connessione server virtuale"},
    {"virtual_servers_cookie_mode","Modalità cookie del server virtuale"},
    {"virtual_servers_rule","Regola del server virtuale"},
    {"virtual_servers_server_group","Gruppo di server del server virtuale"},
    {"virtual_servers_failover_flag","Flag di failover del server virtuale"},

    {"virtual_servers","Server virtuali"}, 
    {"virtual_servers_total_connections_prev","Connessioni totali precedenti del server virtuale"},
    {"virtual_servers_connections_sec","Connessioni del server virtuale al secondo"},
    {"virtual_servers_total_bytes_in","Byte totali del server virtuale in entrata"},
    {"virtual_servers_bits_in_sec","Velocità bit in entrata del server virtuale (KB al secondo)"},
    {"virtual_servers_total_bytes_out","Byte totali del server virtuale in uscita"},
    {"virtual_servers_bits_out_sec","Velocità bit in uscita del server virtuale (KB al secondo)"},
    {"virtual_servers_current_connections_percentage","Connessioni del server virtuale (%)"},

    {"server_pools","Pool di server"},
    {"server_pool_name","Nome gruppo di server"},
    {"server_pool_num_members","Numero di membri del gruppo di server"},
    {"server_pool_lb_metric","Metrica di bilanciamento del carico del gruppo di server"},
    {"server_pool_total_bits_in_lo32","Bit totali del gruppo di server in entrata (Lo32)"},   
    {"server_pool_total_bits_in_hi32","Bit totali del gruppo di server in entrata (Hi32)"},   
    {"server_pool_total_bits_out_lo32","Bit totali del gruppo di server in uscita (Lo32)"},   
    {"server_pool_total_bits_out_hi32","Bit totali del gruppo di server in uscita (Hi32)"},   
    {"server_pool_current_connections","Connessioni correnti del gruppo di server (F5)"},
    {"server_pool_total_connections","Connessioni totali del gruppo di server"},
    {"server_pool_highest_connections","Numero massimo di connessioni del gruppo di server"},
    {"server_pool_health_check_url","URL controllo dello stato del gruppo di server"},
    {"server_pool_persistence_binding","Associazione persistenza del gruppo di server"},
    {"server_pool_ssl_timeout","Timeout SSL del gruppo di server"},
    {"server_pool_simple_timeout","Timeout semplice del gruppo di server"},
    {"server_pool_cookie_mode","Modalità cookie del gruppo di server"},
    {"server_pool_cookie_expiration","Scadenza cookie del gruppo di server"},
    {"server_pool_cookie_name","Nome cookie del gruppo di server"},
    {"server_pool_cookie_offset","Offset cookie del gruppo di server"},
    {"server_pool_cookie_length","Lunghezza cookie del gruppo di server"},
   
    {"server_pool_total_connections_prev","Connessioni totali precedenti del gruppo di server"},    
    {"server_pool_connections_sec","Connessioni del gruppo di server al secondo (F5)"},
    {"server_pool_total_bits_in","Bit totali del gruppo di server in entrata"},
    {"server_pool_total_bits_in_prev","Bit totali del gruppo di server precedenti in entrata"},    
    {"server_pool_bits_in_sec","Velocità bit in entrata del gruppo di server (KB al secondo)"},
    {"server_pool_total_bits_out","Bit totali del gruppo di server in uscita"},    
    {"server_pool_total_bits_out_prev","Bit totali del gruppo di server precedenti in uscita"},    
    {"server_pool_bits_out_sec","Velocità bit in uscita del gruppo di server (KB al secondo)"},    
  
    {"server_group_members","Dati raw dei membri del gruppo di server"},
    {"server_group_members_group_name","Nome gruppo di server reali"},
    {"server_group_members_address","Indirizzo IP server reale"},
    {"server_group_members_port","Porta server reale"},
    {"server_group_members_weight","Rilevanza del server reale (rapporto)"},
    {"server_group_members_highest_connections","Numero massimo di connessioni server reale"},
    {"server_group_members_current_connections","Connessioni correnti server reale"},
    {"server_group_members_total_connections","Connessioni totali server reale"},
    {"server_group_members_connection_limit","Limite di connessione server reale"},
    {"server_group_members_total_bits_in_lo32","Bit totali server reale in entrata (Lo32)"},
    {"server_group_members_total_bits_in_hi32","Bit totali server reale in entrata (Hi32)"},
    {"server_group_members_total_bits_out_lo32","Bit totali server reale in uscita (Lo32)"},
    {"server_group_members_total_bits_out_hi32","Bit totali server reale in uscita (Hi32)"},
    {"server_group_members_status","Stato server reale (F5)"},
    {"server_group_members_address_status","Stato dell'indirizzo del server reale"},
   
    {"server_group_members_total_bits_in","Bit totali server reale in entrata"},    
    {"server_group_members_bits_in_sec","Velocità bit in entrata del server reale (KB al secondo)"},
    {"server_group_members_total_bits_out","Bit totali server reale in uscita"},    
    {"server_group_members_bits_out_sec","Velocità bit in uscita del server reale (KB al secondo)"},    
    {"server_group_members_connections_sec","Connessioni server reale al secondo"},
  
    {"Nodes","Nodi raw"},
    {"node_virtual_address","Indirizzo IP virtuale del server reale"},
    {"node_virtual_port","Porta virtuale del server reale"},
    {"node_ordinal","Ordinale server reale"},
    {"node_address","Indirizzo IP server reale"},
    {"node_port","Porta server reale"},
    {"node_status","Stato server reale (F5)"},
    {"node_total_bits_in_lo32","Bit totali server reale in entrata (Lo32)"},
    {"node_total_bits_in_hi32","Bit totali server reale in entrata (Hi32)"},
    {"node_total_bits_out_lo32","Bit totali server reale in uscita (Lo32)"},
    {"node_total_bits_out_hi32","Bit totali server reale in uscita (Hi32)"},
    {"node_current_connections","Connessioni correnti server reale"},
    {"node_highest_connections","Numero massimo di connessioni server reale"},
    {"node_connection_limit","Limite di connessione server reale"},
    {"node_total_connections","Connessioni totali server reale"},

    {"node_total_bits_in","Bit totali server reale in entrata"},    
    {"node_total_bits_in_prev","Bit totali server reale precedenti in entrata"},    
    {"node_bits_in_sec","Velocità bit in entrata del server reale (KB al secondo)"},    
    {"node_total_bits_out","Bit totali server reale in uscita"},    
    {"node_total_bits_out_prev","Bit totali server reale precedenti in uscita"},    
    {"node_bits_out_sec","Velocità bit in uscita del server reale (KB al secondo)"}, 
    {"node_total_connections_prev","Connessioni totali server reale precedenti"},    
    {"node_connections_sec","Connessioni server reale al secondo"},  
    {"node_current_connections_percentage","Connessioni server reale (%)"},


    {"Switch_total_cache_server_hits", "Accessi totali di Switch a cache server"},
    {"Switch_total_origin_server_hits", "Accessi totali di Switch a server di origine"},
    {"Switch_cache_server_hits_sec", "Accessi di Switch a cache server al secondo"},
    
    {"gateway", "Gateway"},
    {"gateway_index", "Indice del gateway"},

    {"ip_intf_index", "Indice dell'interfaccia IP"},

    {"port", "Porte di Switch"},
    {"port_index", "Indice della porta di Switch"},
    {"port_real_server_index", "Indice del server reale della porta di Switch"},
    {"port_current_connections", "Connessioni correnti della porta di Switch"},
    {"port_total_connections", "Connessioni totali della porta di Switch"},
    {"port_total_octets", "Ampiezza di banda della porta di Switch (KB)"},
    {"port_octets_sec", "Utilizzo dell'ampiezza di banda della porta di Switch (KB al secondo)"},


    {"virtual_ip", "IP virtuali"},
    {"virtual_ip_index","Indice IP virtuale"},
    {"virtual_ip_address","Indirizzo IP virtuale"},
    {"virtual_ip_current_connections","Connessioni IP virtuali correnti"},
    {"virtual_ip_total_connections","Connessioni IP virtuali totali"},
    {"virtual_ip_highest_connections","Numero massimo di connessioni IP virtuali correnti"},
    {"virtual_ip_state","Stato IP virtuale"},
    {"virtual_ip_connections_sec","Connessioni IP virtuali al secondo"},
    {"virtual_ip_octets_sec","Utilizzo dell'ampiezza di banda IP virtuale (KB al secondo)"},
    {"virtual_services", "Servizi virtuali"}, 
    {"virtual_servers_virtual_ip_index","Indice IP virtuale del server virtuale"},
    {"virtual_servers_index","Indice del server virtuale"},


    {"server_groups", "Gruppi di server"},
    {"server_groups_index","Indice gruppo di server"},
    {"server_groups_name","Nome gruppo di server"},
    {"server_groups_current_connections","Connessioni correnti del gruppo di server"},
    {"server_groups_total_connections","Connessioni totali del gruppo di server"},
    {"server_groups_highest_connections","Numero massimo di connessioni del gruppo di server"},
    {"server_groups_connections_sec","Connessioni del gruppo di server al secondo"},
    {"server_groups_octets_sec","Utilizzo dell'ampiezza di banda del gruppo di server (KB al secondo)"},

    
    {"url_rules", "Regole URL"}, 
    {"url_rules_index","Indice della regola URL"},


    {"real_servers_config", "Configurazione dei server reali"}, 
    {"real_servers_config_index","Indice server reale"},
    {"real_servers_config_address","Indirizzo IP server reale"},
    {"real_servers_config_current_connections","Connessioni correnti server reale"},
    {"real_servers_config_total_connections","Connessioni totali server reale"},
    {"real_servers_config_highest_connections","Numero massimo di connessioni server reale"},


    {"real_servers_info", "Informazioni sui server reali"}, 
    {"real_servers_info_index", "Indice server reale"},
    {"real_servers_info_address", "Indirizzo IP server reale"},
    {"real_servers_info_status", "Stato server reale"},



    {"real_servers", "Server reali"}, 
    {"real_servers_index", "Indice server reale"},
    {"real_servers_address", "Indirizzo IP server reale"},
    {"real_servers_current_connections", "Connessioni correnti server reale"},
    {"real_servers_total_connections", "Connessioni totali server reale"},
    {"real_servers_highest_connections", "Numero massimo di connessioni server reale"},
    {"real_servers_status", "Stato server reale"},
    {"real_servers_connections_sec","Connessioni server reale al secondo"},
    {"real_servers_octets_sec","Utilizzo dell'ampiezza di banda del server reale (KB al secondo)"},


    {"filters", "Filtri"}, 
    {"filters_index", "Indice del filtro"},



{"real_server_ports", "Porte server reale"}, 
{"real_server_ports_real_server_index", "Porta server reale/indice server reale"}, 
{"real_server_ports_index", "Indice porta server reale"}, 


    {"slb_vendor_iprop","Fornitore (F5 o Nortel, con distinzione tra maiuscole e minuscole)"},
    {"slb_agentHost_iprop","Nome host/indirizzo IP di Switch"},
    {"slb_readCommStr_iprop","Stringa comunità di lettura SNMP"},
    {"slb_write_commstr_iprop","Stringa comunità di scrittura SNMP"},
    {"slb_webAccessUserName_iprop","Nome utente accesso Web"},
    {"slb_webAccessPassword_iprop","Password accesso Web"},
    {"slb_snmpTimeout_iprop","Timeout SNMP (valore predefinito: 5 secondi)"},

    {"slb_response_status","Il Load Balancer Switch è inattivo"},
    {"slb_response_status_clear","CANCELLATO - Il Load Balancer Switch è inattivo"},
    {"slb_switch_cpu_utilization_percentage","La percentuale di utilizzo della CPU del Load Balancer Switch è pari a {0}%. Questo valore supera la soglia di avvertenza ({1}%) o critica ({2}%)."},
    {"slb_switch_cpu_utilization_percentage_clear","La percentuale di utilizzo della CPU è pari a {0}%. Questo valore è inferiore alla soglia di avvertenza ({1}%) e critica ({2}%)."},
    {"slb_switch_memory_utilization_percentage","L''utilizzo della memoria del Load Balancer Switch è pari a {0}%. Questo valore supera la soglia di avvertenza ({1}%) o critica ({2}%)."},
    {"slb_switch_memory_utilization_percentage_clear","L''utilizzo della memoria del Load Balancer Switch è pari a {0}%. Questo valore è inferiore alla soglia di avvertenza ({1}%) e critica ({2}%)."},

    {"slb_switch_current_connections","Il Load Balancer Switch dispone attualmente di {0} connessioni aperte. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"slb_switch_current_connections_clear","Il Load Balancer Switch dispone attualmente di {0} connessioni aperte. Questo valore è inferiore alla soglia di avvertenza ({1}) e critica ({2})."},
    {"slb_switch_connections_sec","Il Load Balancer Switch attualmente sta fornendo {0} connessioni al secondo. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"slb_switch_connections_sec_clear","Il Load Balancer Switch attualmente sta fornendo {0} connessioni al secondo. Questo valore è inferiore alla soglia di avvertenza ({1}) e critica ({2})."},
    {"slb_switch_bits_in_sec","Il Load Balancer Switch attualmente sta ricevendo {0} KB al secondo dalla rete. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"slb_switch_bits_in_sec_clear","Il Load Balancer Switch attualmente sta ricevendo {0} KB al secondo dalla rete. Questo valore è inferiore alla soglia di avvertenza ({1}) e critica ({2})."},    
    {"slb_switch_slb_switch_bits_out_sec","Il Load Balancer Switch attualmente sta inviando {0} KB al secondo alla rete. Questo valore supera la soglia di avvertenza ({1}) o critica ({2})."},
    {"slb_switch_slb_switch_bits_out_sec_clear","Il Load Balancer Switch attualmente sta inviando {0} KB al secondo alla rete. Questo valore è inferiore alla soglia di avvertenza ({1}) e critica ({2})."},    
{"slb_switch_active_to_standby","La modalità del Load Balancer Switch è stata modificata da attiva a standby."},
{"slb_switch_active_to_standby_clear","CANCELLATO - La modalità del Load Balancer Switch è stata modificata da attiva a standby."},
{"slb_switch_standby_to_active","La modalità del Load Balancer Switch è stata modificata da standby ad attiva."},
{"slb_switch_standby_to_active_clear","CANCELLATO - La modalità del Load Balancer Switch è stata modificata da standby ad attiva."},



    {"slb_physical_interfaces_bits_in_sec","L''interfaccia fisica {0} attualmente sta ricevendo {1} KB al secondo dalla rete. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."},
    {"slb_physical_interfaces_bits_in_sec_clear","L''interfaccia fisica {0} attualmente sta ricevendo {1} KB al secondo dalla rete. Questo valore è inferiore alla soglia di avvertenza ({2}) e critica ({3})."},
    {"slb_physical_interfaces_bits_out_sec","L''interfaccia fisica {0} attualmente sta inviando {1} KB al secondo alla rete. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."},
    {"slb_physical_interfaces_bits_out_sec_clear","L''interfaccia fisica {0} attualmente sta inviando {1} KB al secondo alla rete. Questo valore è inferiore alla soglia di avvertenza ({2}) o critica ({3})."},
    {"slb_physical_interfaces_status","L''interfaccia fisica {0} è inattiva"},
    {"slb_physical_interfaces_status_clear","L''interfaccia fisica {0} è attiva"},

    {"slb_virtual_servers_bits_in_sec","Il server virtuale {0}:{1} attualmente sta ricevendo {2} KB al secondo dalla rete. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."},
    {"slb_virtual_servers_bits_in_sec_clear","Il server virtuale {0}:{1} attualmente sta ricevendo {2} KB al secondo dalla rete. Questo valore è inferiore alla soglia di avvertenza ({3}) e critica ({4})."},
    {"slb_virtual_servers_bits_out_sec","Il server virtuale {0}:{1} attualmente sta inviando {2} KB al secondo alla rete. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."},
    {"slb_virtual_servers_bits_out_sec_clear","Il server virtuale {0}:{1} attualmente sta inviando {2} KB al secondo alla rete. Questo valore è inferiore alla soglia di avvertenza ({3}) e critica ({4})."},

    {"slb_virtual_servers_current_connections","Il server virtuale {0}:{1} attualmente dispone di {2} connessioni aperte. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."},
    {"slb_virtual_servers_current_connections_clear","Il server virtuale {0}:{1} attualmente dispone di {2} connessioni aperte. Questo valore è inferiore alla soglia di avvertenza ({3}) e critica ({4})."},
    {"slb_virtual_servers_connections_sec","Il server virtuale {0}:{1} attualmente sta fornendo {2} connessioni al secondo. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."},
    {"slb_virtual_servers_connections_sec_clear","Il server virtuale {0}:{1} attualmente sta fornendo {2} connessioni al secondo. Questo valore è inferiore alla soglia di avvertenza ({3}) e critica ({4})."},
    {"slb_virtual_servers_current_connections_percentage","Il server virtuale {0}:{1} ha raggiunto il limite massimo di {2}% connessioni consentite. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."},
    {"slb_virtual_servers_current_connections_percentage_clear","Il server virtuale {0}:{1} ha raggiunto il limite massimo di {2}% connessioni consentite. Questo valore è inferiore alla soglia di avvertenza ({3}) e critica ({4})."},

    {"slb_virtual_servers_status","Il server virtuale {0}:{1} è inattivo"},
    {"slb_virtual_servers_status_clear","Il server virtuale {0}:{1} è attivo"},
    {"slb_virtual_servers_octets_sec","L''utilizzo dell''ampiezza di banda del server virtuale {0}:{1} è di {2} KB al secondo. Questo valore supera la soglia di avvertenza ({3}) o critica ({4})."},
    {"slb_virtual_servers_octets_sec_clear","L''utilizzo dell''ampiezza di banda del server virtuale {0}:{1} è di {2} KB al secondo. Questo valore è inferiore alla soglia di avvertenza ({3}) e critica ({4})."},

    {"slb_server_pools_bits_in_sec","Il gruppo di server {0} attualmente sta ricevendo {1} KB al secondo dalla rete. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."},
    {"slb_server_pools_bits_in_sec_clear","Il gruppo di server {0} attualmente sta ricevendo {1} KB al secondo dalla rete. Questo valore è inferiore alla soglia di avvertenza ({2}) e critica ({3})."},
    {"slb_server_pools_bits_out_sec","Il gruppo di server {0} attualmente sta inviando {1} KB al secondo alla rete. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."},
    {"slb_server_pools_bits_out_sec_clear","Il gruppo di server {0} attualmente sta inviando {1} KB al secondo alla rete. Questo valore è inferiore alla soglia di avvertenza ({2}) e critica ({3})."},
    {"slb_server_pools_current_connections","Il gruppo di server {0} attualmente dispone di {1} connessioni aperte. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."},
    {"slb_server_pools_current_connections_clear","Il gruppo di server {0} attualmente dispone di {1} connessioni aperte. Questo valore è inferiore alla soglia di avvertenza ({2}) e critica ({3})."},
    {"slb_server_pools_connections_sec","Il gruppo di server {0} attualmente sta fornendo {1} connessioni al secondo. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."},
    {"slb_server_pools_connections_sec_clear","Il gruppo di server {0} attualmente sta fornendo {1} connessioni al secondo. Questo valore è inferiore alla soglia di avvertenza ({2}) e critica ({3})."},
    {"slb_server_pools_octets_sec","L''utilizzo dell''ampiezza di banda del gruppo di server {0} è di {1} KB al secondo. Questo valore supera la soglia di avvertenza ({2}) o critica ({3})."},
    {"slb_server_pools_octets_sec_clear","L''utilizzo dell''ampiezza di banda del gruppo di server {0} è di {1} KB al secondo. Questo valore è inferiore alla soglia di avvertenza ({2}) e critica ({3})."},
    
{"slb_server_groups_total_connections","Il gruppo di server {0} attualmente ha {1} connessioni aperte"},
{"slb_server_groups_total_connections_clear","CANCELLATO - Il gruppo di server {0} attualmente ha {1} connessioni aperte"},
{"slb_server_groups_connections_sec","Il gruppo di server {0} attualmente sta fornendo {1} connessioni al secondo"},
{"slb_server_groups_connections_sec_clear","CANCELLATO - Il gruppo di server {0} attualmente sta fornendo {1} connessioni al secondo"},

{"slb_server_groups_octets_sec","L''utilizzo dell''ampiezza di banda del gruppo di server {0} è di {1} KB al secondo"},
{"slb_server_groups_octets_sec_clear","CANCELLATO - L''utilizzo dell''ampiezza di banda del gruppo di server {0} è di {1} KB al secondo"},


{"slb_server_group_members_status","Il server reale {0}:{1} appartenente al gruppo di server {2} è inattivo"},
{"slb_server_group_members_status_clear","Il server reale {0}:{1} appartenente al gruppo di server {2} è attivo"},
{"slb_server_group_members_address_status","L''indirizzo del server reale {0} appartenente al gruppo di server {1} è inattivo"},
{"slb_server_group_members_address_status_clear","L''indirizzo del server reale {0} appartenente al gruppo di server {1} è attivo"},

{"slb_real_servers_current_connections","Il gruppo di server {0} attualmente ha {1} connessioni aperte"},
{"slb_real_servers_current_connections_clear","CANCELLATO - Il gruppo di server {0} attualmente ha {1} connessioni aperte"},
{"slb_real_servers_connections_sec","Il gruppo di server {0} attualmente sta fornendo {1} connessioni al secondo"},
{"slb_real_servers_connections_sec_clear","CANCELLATO - Il gruppo di server {0} attualmente sta fornendo {1} connessioni al secondo"},
{"slb_real_servers_octets_sec","L''utilizzo dell''ampiezza di banda del gruppo di server {0} è di {1} KB al secondo"},
{"slb_real_servers_octets_sec_clear","CANCELLATO - L''utilizzo dell''ampiezza di banda del gruppo di server {0} è di {1} KB al secondo"},
{"slb_real_servers_status","Il server reale {0} è inattivo"},
{"slb_real_servers_status_clear","CANCELLATO - Il server reale {0} è inattivo"}



  }; 
}
