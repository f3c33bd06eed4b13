/*
 * Supplies Italian text for security dashboard labels, chart descriptions, report instructions and
 * validation messages as one key/value table read through the standard ResourceBundle machinery.
 * getContents hands the static contents array to ListResourceBundle, which turns it into a lookup
 * map the first time any key is requested and answers later getString or getObject calls from that
 * map. Keys stay in English while values are Italian, and some values carry numbered placeholders
 * that a caller fills in. Nothing in the class writes to the table after it is initialised, so
 * callers need no particular call order once they hold the bundle.
 */
package oracle.sysman.resources.eml.esa;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle chooses this class through the _it suffix on the base name. A request
 * for Locale.ITALIAN resolves here, and so does a request for it_IT when no it_IT bundle exists,
 * because getBundle drops the country part when it builds its candidate list. Keys absent here are
 * looked up in any parent bundle that getBundle links in, and MissingResourceException follows if
 * none has them. getBundle creates the instance reflectively, so the class must stay public and
 * keep a public no-argument constructor, which the implicit default constructor provides.
 */
public class EsaMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time it needs a key and copies every pair into a hash
   * map, so edits to the returned rows after that first lookup are not seen. Each row must be a
   * two-element array whose first element is a String key. A null key or value makes that loading
   * throw NullPointerException, and when a key appears twice, the later row replaces the earlier
   * one in the map.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy, so every instance of this bundle
    // reads the same rows. ListResourceBundle reads it once per instance while building its map
    // and does not change it.
    return contents;
  }

  /**
   * The table is built when the class is initialised, before getContents can run. Each row is a
   * key/value pair, and row order does not affect lookup, which goes by key only. Different keys
   * may share a value, as FIXED_LBL and LBL_CLEARED both map to Cancellato. Values containing {0},
   * {1} and {2} are patterns in java.text.MessageFormat style. Formatting LBL_TIME_PERIOD_IN_DAYS
   * with 31 gives Ultimi 31 giorni, and TOP_VIOL_TARGETS_HDR with 5 gives 5 destinazioni con
   * violazioni. UNLOCKED_IMG_SHRT_DESC with 3, 1 and 0 gives Ci sono 3 violazioni di sicurezza
   * critiche, 1 di avvertenza e 0 informative. getString returns values without braces unchanged.
   */
  static final Object[][] contents =
  {
    {"SECURITY", "Sicurezza"},
    {"SECURITY_AT_A_GLANCE", "Panoramica della sicurezza"},
    {"ENT_SECURITY_AT_A_GLANCE", "Panoramica della sicurezza della configurazione enterprise"},
    {"LAST_24_HRS", "Ultime 24 ore"},
    {"LAST_7_DAYS", "Ultimi 7 giorni"},
    {"LAST_31_DAYS", "Ultimi 31 giorni"},
    {"VIOL_FLUX_GRAPH_LABEL", "Conteggio violazioni"},
    {"COMPL_SCORE_GRAPH_LABEL", "Livello di conformità (%)"},
    {"COMPL_SCORE_HDR" , "Livello di conformità (%)"},
    {"VIOL_FLUX_HDR", "Flusso violazione"},
    {"FILTER_BY_HDR", "Filtro"},
    {"SEVERITY_LBL", "Severità"},
    {"SEVERITY_CRIT_LBL", "Stato critico"},
    {"SEVERITY_WARN_LBL", "Avvertenza"},
    {"SEVERITY_INFO_LBL", "Messaggio informativo"},
    {"SEC_VIOL_SINCE_LBL", "Visualizza dati"},
    {"NEW_VIOL_IN_LAST_24_HRS", "Nuova/e nelle ultime 24 ore"},
    {"POLICY_VIOLATIONS", "Violazioni dei criteri"},
    {"SEC_POLICY_VIOLATIONS", "Violazioni dei criteri di sicurezza"},
    {"TGT_GRP_LBL", "Gruppo di destinazioni"},
    {"REL_LINKS_HDR", "Collegamenti correlati"},
    {"FIXED_LBL", "Cancellato"},
    {"NEW_LBL", "Nuovo"},
    {"ALL", "Tutti"},
    {"MEMBER", "Membro"},
    {"TOP_VIOL_TARGETS_HDR", "{0} destinazioni con violazioni"},
    {"TOP_VIOL_MEMBER_TARGETS_HDR", "Destinazioni membro con violazioni"},
    {"TOP_VIOL_ALL_TARGETS_HDR", "Tutte le destinazioni con violazioni"},
    {"ALL_TARGETS", "Tutte le destinazioni"},
    {"VIOL_SUMM_BY_SEVERITY_HDR", "Statistiche sulla severità"},
    {"CRIT_SEC_PATCH_ADV_HDR",  "Advisory di patch critiche di sicurezza"},
    {"CRIT_PATCH_ADV_HDR", "Advisory di patch critiche"},
    {"MANAGE_POLICY_LIB_LINK", "Gestisci libreria dei criteri"},
    {"POLICY_VIOLATIONS_LINK", "Violazioni dei criteri"},
    {"TREND_OVW_LINK", "Panoramica tendenza"},
    {"CRIT_IMG_SHRT_DESC", "Violazioni di sicurezza critiche"},
    {"WARN_IMG_SHRT_DESC", "Violazioni di sicurezza di avvertenza"},
    {"INFO_IMG_SHRT_DESC", "Violazioni di sicurezza informative"},
    {"CRIT_RULE_IMG_SHRT_DESC", "Regole di sicurezza critiche violate"},
    {"WARN_RULE_IMG_SHRT_DESC", "Regole di sicurezza di avvertenza violate"},
    {"INFO_RULE_IMG_SHRT_DESC", "Regole di sicurezza informative violate"},
    {"VIOL_FLUX_SHRT_DESC", "Grafico del flusso delle violazioni"},
    {"COMPL_SCORE_SHRT_DESC", "Grafico del livello di conformità"},
    {"CURRENT_VIOLATIONS", "Corrente"},
    {"RULES_VIOLATED", "Regole distinte violate"},
    {"SEV_SEL_ERR", "Deve essere selezionato almeno un livello di severità."},
    {"LAST_SEC_EVAL", "Ultima valutazione della sicurezza"},
    {"LOCKED_IMG_SHRT_DESC", "Nessuna violazione dei criteri di sicurezza: 100% conforme"},
    {"UNLOCKED_IMG_SHRT_DESC", "Ci sono {0} violazioni di sicurezza critiche, {1} di avvertenza e {2} informative."},
    {"NO_VIOLATIONS_FOUND", "Nessuna violazione dei criteri trovata"},
    {"LBL_TARGETNAME", "Nome"},
    {"LBL_VIOLATIONCOUNT", "Corrente"},
    {"LBL_CLEARED", "Cancellato"},
    {"LBL_NEW", "Nuovo"},
    {"LBL_POLICY_VIOLATED", "Regole distinte violate"},
    {"LBL_TARGETTYPE", "Tipo"},
    {"LBL_SEVERITY", "Severità"},
    {"LBL_TIME_PERIOD_IN_DAYS", "Ultimi {0} giorni"},
    {"LBL_TIME_PERIOD_IN_HRS", "Ultime {0} ore"},

    {"POW_PRIV_INSTR_TEXT", "Questo report visualizza gli utenti e i ruoli con il privilegio CREATE, l'accesso a qualsiasi dizionario, il privilegio ANY, nonché gli utenti e i ruoli con il privilegio ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE o CREATE LIBRARY nella destinazione database selezionata. Ad esempio, se il privilegio ALTER SESSION è stato concesso all'utente ADAMS mediante il ruolo CONNECT, verrà visualizzato ALTER SESSION->CONNECT->ADAMS."},
    {"DIR_PRIV_INSTR_TEXT", "Questo report visualizza gli utenti con i privilegi per la destinazione database selezionata concessi direttamente a essi anziché tramite un ruolo. Il grafico visualizza solo i primi 15 privilegi."},
    {"ALL_PRIV_INSTR_TEXT", "Questo report visualizza gli utenti e i ruoli con i privilegi GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY e BECOME USER nella destinazione database selezionata. Ad esempio, se il privilegio GRANT ANY PRIVILEGE è stato concesso all'utente SYS mediante il ruolo DBA, verrà visualizzato GRANT ANY PRIVILEGE->DBA->SYS."},
    {"PUB_EXE_INSTR_TEXT", "Questo report visualizza i package di sistema nei quali il ruolo PUBLIC ha privilegi di esecuzione nella destinazione database selezionata."},
    {"CONN_RES_INSTR_TEXT", "Questo report visualizza utenti e ruoli con ruolo CONNECT o RESOURCE, ruolo simile a '%CATALOG%' o con ruolo DBA nella destinazione database selezionata. Ad esempio, se il ruolo CONNECT è stato concesso all'utente DBSNMP mediante il ruolo OEM_MONITOR, verrà visualizzato CONNECT->OEM_MONITOR->DBSNMP."},
    {"TABSP_OWN_INSTR_TEXT", "Questo report visualizza le tablespace della destinazione database selezionata e i relativi proprietari."},
    {"WITH_GRANT_INSTR_TEXT", "Questo report visualizza i privilegi di database concessi con l'opzione WITH GRANT o WITH ADMIN per la destinazione database selezionata. I grafici mostrano solo i primi 15 privilegi."},
    {"DBA_GRP_INSTR_TEXT", "Questo report visualizza gli utenti del sistema operativo inclusi nel gruppo di utenti DBA."},
    {"ORAHOME_OWN_INSTR_TEXT", "Questo report visualizza i proprietari e le autorizzazioni per i file nella Oracle home, nonché le autorizzazioni dei file di trace e di audit della destinazione database selezionata."},
    {"PUB_PERM_INSTR_TEXT", "Questo report visualizza i privilegi di database concessi a public nella destinazione database selezionata."},
    {"KEY_OBJ_INSTR_TEXT", "Questo report visualizza gli utenti con accesso alle tabelle AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS nella destinazione database selezionata."},

    {"ALL_POW_PRIV_INSTR_TEXT", "Questo report visualizza gli utenti con il privilegio CREATE, l'accesso a qualsiasi dizionario, il privilegio ANY, nonché gli utenti e i ruoli con il privilegio ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE o CREATE LIBRARY in tutte le destinazioni database. Ad esempio, se il privilegio ALTER SESSION è stato concesso all'utente ADAMS mediante il ruolo CONNECT, verrà visualizzato ALTER SESSION->CONNECT->ADAMS."},
    {"ALL_DIR_PRIV_INSTR_TEXT", "Questo report visualizza gli utenti con i privilegi su tutte le destinazioni database concessi direttamente a essi anziché tramite un ruolo."},
    {"ALL_ALL_PRIV_INSTR_TEXT", "Questo report visualizza gli utenti e i ruoli con i privilegi GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY e BECOME USER in tutte le destinazioni database. Ad esempio, se il privilegio GRANT ANY PRIVILEGE è stato concesso all'utente SYS mediante il ruolo DBA, verrà visualizzato GRANT ANY PRIVILEGE->DBA->SYS."},
    {"ALL_PUB_EXE_INSTR_TEXT", "Questo report visualizza i package di sistema nei quali PUBLIC ha privilegi di esecuzione in tutte le destinazioni database."},
    {"ALL_CONN_RES_INSTR_TEXT", "Questo report visualizza utenti e ruoli con ruolo CONNECT o RESOURCE, ruolo simile a '%CATALOG%' o con ruolo DBA in tutte le destinazioni database. Ad esempio, se il ruolo CONNECT è stato concesso all'utente DBSNMP mediante il ruolo OEM_MONITOR, verrà visualizzato CONNECT->OEM_MONITOR->DBSNMP."},
    {"ALL_WITH_GRANT_INSTR_TEXT", "Questo report visualizza i privilegi di database concessi con l'opzione WITH GRANT o WITH ADMIN in tutte le destinazioni database."},
    {"ALL_DBA_GRP_INSTR_TEXT", "Questo report visualizza gli utenti del sistema operativo inclusi nel gruppo di utenti DBA."},
    {"ALL_ORAHOME_OWN_INSTR_TEXT", "Questo report visualizza i proprietari e le autorizzazioni per i file nella Oracle home, nonché le autorizzazioni dei file di trace e di audit di tutte le destinazioni database."},
    {"ALL_TABSP_OWN_INSTR_TEXT", "Questo report visualizza le tablespace di tutte le destinazioni database e i relativi proprietari."},
    {"ALL_PUB_PERM_INSTR_TEXT", "Questo report visualizza i privilegi di database concessi a public in tutte le destinazioni database."},
    {"ALL_KEY_OBJ_INSTR_TEXT", "Questo report visualizza tutti gli utenti con accesso alle tabelle AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS in tutte le destinazioni database."},

    {"VIOL_FLUX_INSTR_TEXT", "Questo report visualizza un grafico in cui vengono confrontate le nuove violazioni alla sicurezza e quelle cancellate per tutte le destinazioni in un periodo di tempo selezionato."},

    {"SEC_COMPL_INSTR_TEXT", "Questo report visualizza un grafico in cui è rappresentato il livello di conformità ai criteri di sicurezza di tutte le destinazioni nel tempo per un periodo di tempo selezionato."},
    {"USER_OR_ROLE", "Privilegi, ruoli e utenti"},
    {"PRIV_OR_ROLE", "Privilegio o ruolo"},
    {"USER_ID", "Utente"},
    {"PRIVILEGE_ID", "Privilegio"},
    {"PACKAGE_ID", "Package"},
    {"GRANTED_ROLE", "Ruolo concesso"},

    {"TABSP_ID", "Tablespace"},
    {"OS_USER_ID", "Utente del sistema operativo"},
    {"FILE_ID", "File"},
    {"OWNER_ID", "Proprietario"},
    {"PERMISSION_ID", "Autorizzazione"},

    {"PURPOSE_ID", "Scopo"},
    {"OBJECT_ID", "Oggetto"},
    {"OBJECT_NAME_ID", "Nome oggetto"},

    {"DB_TGT_NAME", "Nome destinazione database"},

    {"ESAPROP_JOB_TYPE", "Configurazione dei criteri di sicurezza"},

    {"ESAPROP_MAX_COUNT", "Conteggio massimo righe"},
    {"ESAPROP_MAX_COUNT_HINT", "Immettere il numero massimo di righe ('All' per tutte le righe) che è possibile caricare dalla metrica lato agente associata ai criteri selezionati."},
    {"SEC_POL_LBL", "Criteri di sicurezza"},
    {"NO_POL_INFO_MSG","Nessun criterio di sicurezza definito per il tipo di destinazione selezionato"},
    {"VALIDATE_ERROR_MSG", "Il campo obbligatorio deve contenere un numero intero positivo oppure 'Tutto'."}
  };

}
