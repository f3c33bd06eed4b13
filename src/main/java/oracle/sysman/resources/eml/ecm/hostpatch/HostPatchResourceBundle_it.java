/*
 * Supplies the Italian text for the Linux host patching screens as a ListResourceBundle, pairing
 * each fixed key, such as GROUP_NOT_FOUND, with the Italian string shown to the user. The class
 * holds no logic beyond handing its single static table to the ListResourceBundle base class. The
 * base class builds its key lookup from that table the first time a key is requested.
 * ResourceBundle.getBundle selects this class by its _it suffix when the requested locale is
 * Italian. Callers then read values through getString or getObject, and a key not found here is
 * looked up in the parent bundle that getBundle links, if one exists.
 */
package oracle.sysman.resources.eml.ecm.hostpatch;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle matches this class to an Italian locale through its base name plus the
 * _it language suffix; for it_IT, getBundle first tries a class ending in _it_IT and then falls
 * back to this one. The class must stay public with a public no-argument constructor, here the
 * implicit one, because getBundle creates it by reflection.
 */
public class HostPatchResourceBundle_it
  extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle calls this once, when
   * it first builds its lookup map, and puts every pair into that map. A bundle already loaded
   * therefore does not see later changes to the array. Every row must be a two-element array
   * holding a String key and a non-null value, because the base class throws NullPointerException
   * on a null key or value.
   */
  public Object[][]
    getContents()
  {
    // The bundle's getString casts the looked-up value to String, and every value in this table is
    // one. Several values, such as NUMBER_OF_HOSTS_SELECTED, contain numbered slots {0}, {1} and
    // {2} in java.text.MessageFormat syntax. Formatted with MessageFormat and the arguments "web",
    // 3 and 10, that value reads "web (3 di 10 host selezionati)".
    return contents;
  }
    
 static final Object[][] contents =
 
 	{
        		{ "CONTEXTUAL_TEXT",
        		  "Mantenere aggiornati gli host Linux con gli aggiornamenti proposti." },
        		{ "LINUX_HOST_PATCHING_HEADER", "Patch host Linux" },
        		{ "COMPLIANCE_SUBTAB", "Conformit\u00e0" },
        		{ "GROUPS_SUBTAB", "Gruppi" },
        		{ "PATCHABLE_LINUX_GROUPS", "Gruppi Linux a cui \u00e8 possibile applicare una patch" },
        		{ "NONE", "Nessuno" },
        		{ "GROUP", "Gruppo" },
        		{ "MATURITY", "Maturit\u00e0" },
        		{ "PATCHABLE_HOSTS", "Host a cui \u00e8 possibile applicare una patch" },
        		{ "PACKAGE_REPOSITORIES", "Repository di package" },
        		{ "PATCHING_INFORMATION", "Informazioni sull'esecuzione di patch" },
        		{ "REPOSITORIES", "Repository" },
        		{ "MSG_NO_GROUPS_FOUND", "Nessun gruppo di esecuzione di patch Linux trovato" },
        		{ "GROUP_DELETION_MESSAGE", "Si \u00e8 scelto di rimuovere il gruppo {0}" },
        		{ "GROUP_DELETION_CONFIRMATION", "Si desidera procedere?" },
        		{ "PACKAGES_UPDATE_JOB", "Job di aggiornamento dei package" },
        		{ "SCHEDULE_NOT_SET", "Pianificazione non impostata." },
        		{ "NO_JOB_FOUND", "Nessun job trovato." },
        		{ "REVIEW", "Revisione" },
        		{ "ERROR", "Errore" },
        		{ "INVALID_EVENT", "Evento non valido: {0}" },
        		{ "CREATE_GROUP", "Crea gruppo" },
        		{ "EDIT_GROUP", "Modifica gruppo" },
        		{ "PROPERTIES", "Propriet\u00e0" },
        		{ "GROUP_MATURITY", "Livello di maturit\u00e0 del gruppo" },
        		{ "AVAILABLE_TARGETS", "Host disponibili" },
        		{ "SELECTED_TARGETS", "Host selezionati" },
        		{ "GROUP_NAME_IS_EMPTY", "Nome gruppo non specificato." },
        		{ "SPECIFY_NAME_FOR_GROUP", "Specificare un nome univoco per questo gruppo." },
        		{ "SPECIFY_UNIQUE_NAME_FOR_GROUP", "Specificare un nome univoco per questo gruppo" },
        		{ "ALREADY_EXISTING_GROUP_ERR", "Un gruppo con il nome {0} esiste gi\u00e0." },
        		{ "NAME", "Nome" },
        		{ "SEL_TARGET_LIST_IS_EMPTY", "La lista di destinazioni selezionate \u00e8 vuota." },
        		{ "ATLEAST_ONE_TARGET_SHOULD_BE_SELECTED", "\u00c8 necessario selezionare almeno una destinazione." },
        		{ "COMMA_SEPARATED_TIP", "Utilizzare le virgole (,) per separare la lista di package." },
        		{ "REGULAR_EXPRESSION_TIP", "Per specificare i package \u00e8 anche possibile utilizzare espressioni regolari, ad esempio kernel-*" },
        		{ "ADD_ANOTHER_ROW", "Aggiungi un'altra riga" },
        		{ "NO_PKG_REP_PROVIDED", "Non \u00e8 stato fornito alcun repository di package." },
        		{ "AT_LEAST_ONE_REP_MUST_BE_PROVIDED", "Fornire almeno un repository di package." },
        		{ "PKG_REP_URL", "URL del repository di package" },
        		{ "URL", "URL" },
        		{ "MALFORMED_URL", "URL non corretto" },
        		{ "IMPROPER_URL_PROVIDED", "\u00c8 stato fornito un URL non corretto." },
        		{ "MSG_SUPPORTED_PROTOCOLS", "I protocolli supportati sono http, ftp e file." },
        		{ "UPDATE_SCHEDULE", "Pianificazione" },
        		{ "SCHEDULED", "Pianificato" },
        		{ "PRIORITY", "Priorit\u00e0" },
        		{ "GROUP_NOT_FOUND", "Gruppo non trovato" },
        		{ "GROUP_CREATION_CFM_MSG", "Creazione del gruppo {0} completata. Sono stati sottomessi i seguenti job:" },
        		{ "GROUP_MODIFICATION_CFM_MSG", "Modifica del gruppo {0} completata. Sono stati sottomessi i job elencati di seguito." },
        		{ "GROUP_CREATION_ERR_MSG", "Errore durante la creazione del gruppo {0}" },
        		{ "GROUP_MODIFICATION_ERR_MSG", "Si \u00e8 verificato un errore durante la configurazione del gruppo {0}"
        		},
        		{ "CREDENTIALS", "Credenziali" },
        		{ "USE_PREFERRED_CREDENTIALS", "Usa credenziali preferenziali" },
        		{ "OVERRIDE_PREFERRED_CREDENTIALS", "Sostituisci credenziali preferenziali" },
        		{ "SPECIFY_CREDENTIALS_FOR", "Specifica credenziali per" },
        		{ "SPECIFY_CREDENTIALS_FOR_SHORT_DESC", "Specificare le credenziali per tutti gli host o per i singoli host."
        		},
        		{ "HOST_CREDENTIALS", "Credenziali host" },
        		{ "HOST_CREDENTIALS_TYPE", "Tipo di credenziali host" },
        		{ "USERNAME", "Nome utente" },
        		{ "PASSWORD", "Password" },
        		{ "CFM_PASSWORD", "Conferma password" },
        		{ "PREF_NORMAL_HOST_CRED", "Credenziali preferenziali host normale" },
        		{ "PREF_PRIV_HOST_CRED", "Credenziali preferenziali host privilegiato" },
        		{ "EXPLICIT_CRED", "Credenziali specificate esplicitamente" },
        		{ "EACH_HOST", "Ogni host" },
        		{ "USERNAME_IS_EMPTY", "Il campo per il nome utente \u00e8 vuoto." },
        		{ "USERNAME_CANNOT_BE_EMPTY", "\u00c8 necessario specificare il nome utente" },
        		{ "PASSWORD_IS_EMPTY", "Il campo per la password \u00e8 vuoto." },
        		{ "PASSWORD_CANNOT_BE_EMPTY", "\u00c8 necessario specificare la password" },
        		{ "CFM_PASSWORD_IS_EMPTY", "Il campo per la conferma della password \u00e8 vuoto." },
        		{ "CFM_PASSWORD_CANNOT_BE_EMPTY", "Il campo per la conferma della password non pu\u00f2 essere vuoto."
        		},
        		{ "PASSWORD_DOES_NOT_MATCH_THE_ORIGINAL", "La password non corrisponde a quella originale." },
        		{ "SPECIFY_CREDENTIALS_TEXT", "Specificare le credenziali da utilizzare per l'applicazione di patch. Si pu\u00f2 scegliere "+
        		                                                "di utilizzare il set di credenziali preferenziali per i rispettivi host o "+
        		                                                "sostituirle con credenziali specificate esplicitamente. L'utente specificato "+
        		                                                "qui per ciascun host deve poter utilizzare la modalit\u00e0 \"sudo\" e poter "+
        		                                                "aggiornare i package su tale host." },
        		{ "CREDENTIALS_TYPE", "Tipo di credenziali" },
        		{ "TARGETS", "Destinazioni" },
        		{ "PACKAGE_COMPLIANCE", "Conformit\u00e0 package" },
        		{ "PKG_REP_URL_TEXT", "Aggiungere gli URL per i repository di package per questo gruppo in base alle rispettive priorit\u00e0 "+
        		                                                "in ordine decrescente. Per ogni nuovo repository di package, un job giornaliero relativo alla disponibilit\u00e0 "+
        		                                                "dei package aggiorner\u00e0 le informazioni relative ai package in esso disponibili." },
        		{ "PKG_COMPLIANCE_CFG_TEXT", "Configurare i parametri relativi alla conformit\u00e0 dell'host. Un job giornaliero "+
        		                                                "relativo alla raccolta della conformit\u00e0 raccoglier\u00e0 le informazioni relative alla conformit\u00e0 "+
        		                                                "per gli host in questo gruppo. Un package host non presente in nessuno dei repository di package "+
        		                                                "applicabili viene definito package \"anomalo\"." },
        		{ "ROGUE_PKG_CHK_BOX_TEXT", "Considera i package anomali per la definizione della conformit\u00e0" },
        		{ "IGNORE_UNKNOWN_PKGS_TEXT", "Ignora questi package sconosciuti" },
        		{ "HIGHER_VERSION_CHK_BOX_TEXT", "Non contrassegnare i package con un alto numero di versioni come anomali" },
        		{ "STRICT_CHECKING_TEXT", "Utilizza controllo rigoroso per questi package" },
        		{ "NEED_REBOOT_PKGS_TEXT", "Specificare i package host che devono essere aggiornati solo quando l'host viene riavviato." },
        		{ "SCHEDULE_TEXT", "Impostare la pianificazione per il job di aggiornamento dei package degli host. Questo job "+
        		                                                "aggiorner\u00e0 i package installati negli host del gruppo rispetto ai repository di package "+
        		                                                "per il gruppo." },
        		{ "CONSIDER_ROGUE_PACKAGES", "Considera package anomali" },
        		{ "MARK_HIGHER_VER_TEXT", "Contrassegna i package con un alto numero di versioni come anomali" },
        		{ "PACKAGES_TO_BE_STRICTLY_CHECKED", "Package da sottoporre a controllo rigoroso" },
        		{ "PACKAGES_TO_BE_IGNORED", "Package sconosciuti da ignorare" },
        		{ "ALPHA", "alfa" },
        		{ "BETA", "beta" },
        		{ "STABLE", "stabile" },
        		{ "EMERGENCY_PATCHING", "Esecuzione di patch di emergenza" },
        		{ "AVAILABLE_PACKAGES", "Package disponibili" },
        		{ "SELECTED_PACKAGES", "Package selezionati" },
        		{ "SELECT_HOST_SUMMARY", "Seleziona host per esecuzione di patch di emergenza" },
        		{ "PACKAGES", "Package" },
        		{ "SELECT_HOSTS", "Seleziona host" },
        		{ "GROUPS", "Gruppi" },
        		{ "SEL_PKG_LIST_IS_EMPTY", "La lista di package selezionati \u00e8 vuota." },
        		{ "ATLEAST_ONE_PKG_SHOULD_BE_SELECTED", "\u00c8 necessario selezionare almeno un package." },
        		{ "SELECTED_HOSTS", "Host selezionati" },
        		{ "NO_HOST_SELECTED", "Nessun host selezionato" },
        		{ "ATLEAST_ONE_HOST_SHOULD_BE_SELECTED", "\u00c8 necessario selezionare almeno un host." },
        		{ "NO_PKG_REPOSITORIES_DEFINED", "Nessun repository di package" },
        		{ "NUMBER_OF_HOSTS_SELECTED", "{0} ({1} di {2} host selezionati)" },
        		{ "SELECT_PKGS_TEXT", "Selezionare i package che devono essere aggiornati subito sugli host selezionati." },
        		{ "SPECIFY_NAME_AND_MATURITY", "Specificare un nome univoco per il gruppo e selezionare il livello di maturit\u00e0 "+
        		                                                "dei package installati sull'host." },
        		{ "SELECT_HOSTS_TEXT", "Selezionare gli host su cui i package selezionati devono essere aggiornati subito. Su "+
        		                                                "ciascuno di questi host un job di applicazione patch di emergenza aggiorner\u00e0 i package selezionati." },
        		{ "EPATCH_JOB_SUBMIT_MSG", "\u00c8 stato sottomesso il seguente job di applicazione patch di emergenza" },
        		{ "EPATCH_JOB_SUBMIT_ERROR_MSG", "Errore durante la sottomissione del job di applicazione patch di emergenza"
        		},
        		{ "PKG_LIST_TOO_LONG", "La lista di package selezionati \u00e8 troppo lunga" },
        		{ "DESELECT_PKGS", "Deselezionare i package a partire da {0}" },
        		{ "JOB_STATUS", "Stato job" },
        		{ "RELATED_LINKS", "Collegamenti correlati" },
        		{ "PATCHABLE_LINUX_HOSTS", "Host Linux a cui \u00e8 possibile applicare una patch" },
        		{ "PROBLEM_EXECUTIONS", "Esecuzioni con problemi (ultimi 7 giorni)" },
        		{ "SUSPENDED_EXECUTIONS", "Esecuzioni sospese (ultimi 7 giorni)" },
        		{ "COMPLIANCE_HISTORY", "Cronologia della conformit\u00e0" },
        		{ "COMPLIANCE_SUMMARY", "Riepilogo della conformit\u00e0" },
        		{ "JOB_TYPE", "Tipo di job" },
        		{ "PACKAGES_UPDATE", "Aggiornamento di package" },
        		{ "COMPLIANCE_COLLECTION", "Raccolta conformit\u00e0" },
        		{ "PACKAGES_AVAILABILITY", "Disponibilit\u00e0 di package" },
        		{ "PATCHING_CONFIGURATION", "Configurazione esecuzione patch" },
        		{ "LAST_SEVEN_DAYS", "Ultimi 7 giorni" },
        		{ "LAST_THIRTY_ONE_DAYS", "Ultimi 31 giorni" },
        		{ "HISTORY", "Cronologia" },
        		{ "VIEW_DATA", "Visualizza dati" },
        		{ "COMPLIANCE_PERCENTAGE", "Conformit\u00e0 (%)" },
        		{ "COMPLIANCE", "Conformit\u00e0" },
        		{ "HOSTS", "Host" },
        		{ "HOSTS_WITH_OUT_OF_DATE_PACKAGES", "Host con package scaduti" },
        		{ "HOSTS_WITH_ROGUE_PKGS", "Host con package anomali" },
        		{ "NON_COMPLIANT", "Non conforme" },
        		{ "PACKAGE", "Package" },
        		{ "VERSION", "Versione" },
        		{ "STATUS", "Stato" },
        		{ "NEEDS_REBOOT", "Riavvio richiesto" },
        		{ "ROGUE", "Anomalo" },
        		{ "OUT_OF_DATE", "Obsoleto" },
        		{ "YES", "S\u00ec" },
        		{ "NO", "No" },
        		{ "NA", "N/A" },
        		{ "HOST_SUMMARY", "Riepilogo host" },
        		{ "HOST_NON_COMPLIANCE", "Non conformit\u00e0 host: {0}" },
        		{ "COMPLIANT", "Conforme" },
        		{ "TOTAL_PACKAGES", "Totale package" },
        		{ "UP_TO_DATE", "Aggiornato" },
        		{ "MSG_HOST_FULLY_COMPLIANT", "Questo host \u00e8 completamente conforme" },
        		{ "UNKNOWN", "Sconosciuto" },
        		{ "INVALID_HOST", "Host non valido: {0}" },
        		{ "NO_HOST_SPECIFIED", "Nessun host specificato" },
        		{ "GROUP_DETAILS", "Dettagli gruppo: {0}" },
        		{ "HOST", "Host" },
        		{ "OUT_OF_DATE_PKGS", "Package scaduti" },
        		{ "PKGS_NEEDING_REBOOT", "Package aggiornati al riavvio" },
        		{ "ROGUE_PKGS", "Package anomali" },
        		{ "MSG_NO_HOSTS_FOUND", "Nessun host trovato" },
        		{ "TOTAL_HOSTS", "Totale host" },
        		{ "INVALID_GROUP", "Gruppo non valido: {0}" },
        		{ "NO_GROUP_SPECIFIED", "Nessun gruppo specificato" },
        		{ "ALL_HOSTS", "Tutti gli host" },
        		{ "COMPLIANT_HOSTS", "Host conformi" },
        		{ "NON_COMPLIANT_HOSTS", "Host non conformi" },
        		{ "COMPLIANCE_UNKNOWN", "Conformit\u00e0 sconosciuta" },
        		{ "COMPLIANCE_UNKNOWN_HOSTS", "Host con conformit\u00e0 sconosciuta" },
        		{ "INVALID_FILTER", "Filtro non valido: {0}" },
        		{ "GROUP_NAME", "Gruppo" },
        		{ "TOTAL_HOSTS", "Totale host" },
        		{ "COMPLIANT_HOSTS", "Host conformi" },
        		{ "HOST_NAME", "Host" },
        		{ "OUT_OF_DATE_PACKAGES", "Package scaduti" },
        		{ "ROGUE_PACKAGES", "Package anomali" },
        		{ "NON_COMPLIANT_PACKAGES", "Package non conformi" },
        		{ "VERSION", "Versione" },
        		{ "LAST_CHECKED_ON", "Data ultimo controllo" },
        		{ "NON_COMPLIANT_HOSTS", "Host non conformi" },
        		{ "NAME", "Nome" },
        		{"INSTR_TXT",
        		"Un package scaduto \u00e8 un package host per il quale \u00e8 disponibile una versione aggiornata. Un package anomalo \u00e8 "+
        		"un package host che non dovrebbe essere installato sull'host." },
        		{ "PACKAGE", "Package" },
        		{ "INSUFFICIENT_PRIVILEGES", "Privilegi insufficienti per questa azione." },
        		{ "PREF_CREDS_NOT_SET", "Non sono state impostate credenziali preferenziali per gli host selezionati. "+
        		                                                "Impostare le credenziali preferenziali per tutti gli host selezionati o utilizzare l'opzione Sostituisci"+
        		                                                " credenziali preferenziali." },
        		{ "SHOW_HOSTS_WITHOUT_NORM_CREDS", "Mostra host senza credenziali preferenziali normali" },
        		{ "SHOW_HOSTS_WITHOUT_PRIV_CREDS", "Mostra host senza credenziali preferenziali con privilegi" },
        		{ "HIDE_HOSTS_WITHOUT_NORM_CREDS", "Nascondi host senza credenziali preferenziali normali" },
        		{ "HIDE_HOSTS_WITHOUT_PRIV_CREDS", "Nascondi host senza credenziali preferenziali con privilegi" },
        		{ "SHOW_TRACE", "Mostra informazioni di trace aggiuntive" },
        		{ "HIDE_TRACE", "Nascondi informazioni di trace aggiuntive" },
        		{ "SUMMARY", "Riepilogo" },
        		{ "VIEW", "Visualizza" },
        		{ "VIEW_COMPLIANCE_SCORE", "Visualizza livello di conformit\u00e0" },
        		{ "COMPLIANCE_HISTORY_FOR_GROUP", "Cronologia della conformit\u00e0 per il gruppo {0}" },
        		{ "GROUP_REMOVAL_MSG", "Rimozione del gruppo {0} completata" },
        		{ "LINUX_HOSTS", "Host Linux" },
        		{ "OVERRIDDEN_PREF_CREDS_ALL_HOSTS", "Credenziali preferenziali sostituite per tutti gli host" },
        		{ "OVERRIDDEN_PREF_CREDS_EACH_HOST", "Credenziali preferenziali sostituite per ciascun host" },
        		{ "SELECTED_LINUX_HOSTS", "Host Linux selezionati" },
        		{ "COMPLIANCE_HOME_INST_TEXT", "\u00c8 possibile organizzare gli host Linux in gruppi di applicazione di patch per mantenerli "+
        		                                                "aggiornati e controllarne la conformit\u00e0. Un gruppo conforme comprende solo host conformi. "+
        		                                                "Un host conforme contiene solo package aggiornati." },
        		{ "GROUPS_HOME_INST_TEXT", "Organizzare gli host Linux in gruppi di applicazione di patch per mantenerli aggiornati. \u00c8"+
        		                                                " necessario creare tali gruppi di applicazione di patch utilizzando questa pagina, poich\u00e9 si tratta di gruppi "+
        		                                                "diversi dai normali gruppi di Enterprise Manager." },
        		{ "COMPLIANCE_ALL_GROUPS_INST_TEXT", "Un package scaduto \u00e8 un package host per il quale \u00e8 disponibile una versione "+
        		                                                "aggiornata. Un package \"anomalo\" \u00e8 un package host che non dovrebbe essere installato sull'host. Un host "+
        		                                                "senza package scaduti o anomali \u00e8 un host conforme. Un gruppo di applicazione di patch che comprende solo "+
        		                                                "host conformi \u00e8 un gruppo conforme." },
        		{ "COMPLIANCE_ALL_HOSTS_INST_TEXT", "Un package scaduto \u00e8 un package host per il quale \u00e8 disponibile una versione "+
        		                                                "aggiornata. Un package \"anomalo\" \u00e8 un package host che non dovrebbe essere installato sull'host. Un host "+
        		                                                "senza package scaduti o anomali \u00e8 un host conforme. Se \u00e8 disponibile una versione aggiornata di un package,"+
        		                                                " applicabile solo al riavvio dell'host, l'host deve essere riavviato." },
        		{ "COMPLIANCE_GROUP_INST_TEXT", "Un package scaduto \u00e8 un package host per il quale \u00e8 disponibile una "+
        		                                                "versione aggiornata. Un package \"anomalo\" \u00e8 un package host che non dovrebbe essere installato sull'host. Un host senza package "+
        		                                                "scaduti o anomali \u00e8 un host conforme. Fare clic sul pulsante \"Pianifica applicazione patch\" per aggiornare i package scaduti." },
        		{ "COMPLIANCE_HOST_INST_TEXT", "Un package scaduto \u00e8 un package host per il quale \u00e8 disponibile una versione "+
        		                                                "aggiornata. Un package \"anomalo\" \u00e8 un package host che non dovrebbe essere installato sull'host. Alcuni package scaduti possono essere "+
        		                                                "aggiornati solo al riavvio dell'host. Selezionare il collegamento Esecuzione di patch di emergenza per aggiornare i package scaduti. " },
        		{ "COMPLIANCE_HISTORY_INST_TEXT", "Questa pagina mostra le variazioni nel tempo della conformit\u00e0 di un gruppo di "+
        		                                                "applicazione di patch. Il livello di conformit\u00e0 di un gruppo di applicazione di patch \u00e8 la percentuale di host "+
        		                                                "conformi tra gli host compresi nel gruppo." },
        		{ "SELECT_LINUX_HOSTS_INST_TEXT", "Selezionare gli host Linux che devono fare parte di questo gruppo di applicazione di "+
        		                                                "patch. Un host Linux pu\u00f2 appartenere a un solo gruppo di applicazione di patch alla volta. Su ciascun host aggiunto al "+
        		                                                "gruppo verr\u00e0 eseguito un job di configurazione dell'applicazione di patch, quando l'host viene rimosso verr\u00e0 eseguito su di esso "+
        		                                                "un job di annullamento della configurazione dell'applicazione di patch." },
        		{ "PATCHING_SCRIPTS", "Script di applicazione di patch" },
        		{ "PRE_PATCHING_SCRIPT", "Script pre-patch" },
        		{ "SCRIPT_TXT", "\u00c8 possibile specificare se gli script di applicazione delle patch devono essere eseguiti prima o dopo "+
        		                                                "l'aggiornamento dei package su un host. \u00c8 inoltre possibile specificare se questi script devono essere eseguiti come root utilizzando "+
        		                                                "la modalit\u00e0 \"sudo\". Se lo script pre-patch non riesce, nessun package viene aggiornato. L'aggiornamento non riesce anche nel caso "+
        		                                                "non riesca lo script post-patch." },
        		{ "PRE_SCRIPT_CHK_BOX_TXT", "Applica script pre-patch" },
        		{ "SCRIPT_LOCATION_TXT", "Posizione script" },
        		{ "PRE_SCRIPT_ROOT_CHK_BOX_TXT", "Applica come root" },
        		{ "POST_PATCHING_SCRIPT", "Script post-patch" },
        		{ "POST_SCRIPT_CHK_BOX_TXT", "Applica script post-patch" },
        		{ "POST_SCRIPT_ROOT_CHK_BOX_TXT", "Applica come root" },
        		{ "SPECIFY_PATH_TIP", "\u00c8 possibile utilizzare propriet\u00e0 destinazione come %emd_root% (posizione dell'agente) "+
        		                                                "per specificare il percorso degli script." },
        		{ "ESCAPE_CHAR_TIP", "\u00c8 possibile utilizzare letteralmente il carattere di escape '%' digitandolo due volte '%%'." },
        		{ "NO_PRE_SCRIPT_LOC", "Non \u00e8 stata fornita la posizione dello script pre-patch." },
        		{ "NO_POST_SCRIPT_LOC", "Non \u00e8 stata fornita la posizione dello script post-patch." },
        		{ "NO_SCRIPTS_LOC", "Non sono state fornite le posizioni degli script." },
        		{ "UNDO_PATCHING", "Annulla applicazione patch" },
        		{ "ACTION", "Azione" },
        		{ "UNDO_PATCHING_ACTION_TEXT", "\u00c8 possibile disinstallare un package completamente o ripristinarne una versione "+
        		                                                "precedente o eseguire il rollback degli effetti dell'ultima sessione di aggiornamento." },
        		{ "UNDO_PATCHING_ACTION_OPTIONS_TEXT", "Selezionare l'azione che si desidera eseguire" },
        		{ "UNINSTALL_PACKAGES", "Disinstalla package" },
        		{ "ROLLBACK_PACKAGES", "Rollback dei package" },
        		{ "ROLLBACK_LAST_UPDATE_SESSION", "Rollback dell'ultima sessione di aggiornamento" },
        		{ "UNDO_PATCHING_UNINSTALL_PKGS_TEXT", "Selezionare i package che devono essere disinstallati sugli host selezionati." },
        		{ "UNDO_PATCHING_ROLLBACK_PKGS_TEXT", "Selezionare i package di cui \u00e8 necessario eseguire il rollback "+
        		                                                "sugli host selezionati." },
        		{ "UNDO_PATCHING_EXPLICITLY_SPECIFY_PKGS", "Specificare esplicitamente i package da disinstallare" },
        		{ "MSG_NO_PKGG_FOUND_FOR_ROLLBACK", "Nessun package trovato per il rollback." },
        		{ "UNDO_PATCHING_SELECT_HOSTS_TEXT", "Selezionare gli host su cui i package selezionati devono essere disinstallati o "+
        		                                                "sottoposti a rollback. Su ciascuno di questi host un job di annullamento applicazione patch disinstaller\u00e0 o eseguir\u00e0 "+
        		                                                "il rollback dei package selezionati." },
        		{ "UNDO_PATCHING_CREDS_TEXT", "Specificare le credenziali da utilizzare per l'esecuzione del job di annullamento "+
        		                                                "applicazione patch. \u00c8 possibile scegliere di utilizzare il set di credenziali preferenziali per i rispettivi host o "+
        		                                                "sostituirle con credenziali specificate esplicitamente. L'utente specificato qui per ciascun host deve poter utilizzare la modalit\u00e0 "+
        		                                                "\"sudo\" e poter disinstallare i package su tale host." },
        		{ "ROLLBACK_TO_VERSION", "Rollback alla versione" },
        		{ "SELECTED_ACTION", "Azione selezionata" },
        		{ "EXPLICITLY_SPECIFIED_PKGS", "Package specificati esplicitamente" },
        		{ "NO_PKG_SELECTED_FOR_ROLLBACK", "Nessun package selezionato per il rollback." },
        		{ "UNDO_HOST_PATCH_JOB_SUBMIT_MSG", "\u00c8 stato sottomesso il seguente job di annullamento applicazione patch" },
        		{ "UNDO_HOST_PATCH_JOB_SUBMIT_ERROR_MSG", "Errore durante la sottomissione del job di applicazione patch host"
        		},
        		{ "INVALID_LIST_OF_PKG", "Lista di package non valida" },

        		{ "JOBS_STATUS_TABLE_SUMMARY",
        		 "Una tabella in cui sono visualizzate le esecuzioni con problemi e le esecuzioni sospese per i job di applicazione di patch host negli ultimi 7 giorni." },
        		{ "COMPLIANCE_ALL_GROUPS_SUMMARY",
        		 "Una tabella in cui sono visualizzate le informazioni sulla conformit\u00e0 per tutti i gruppi di applicazione di patch host ." },
        		{ "COMPLIANCE_ALL_HOSTS_SUMMARY",
        		 "Una tabella in cui sono visualizzate le informazioni sulla conformit\u00e0 per tutti gli host." },
        		{ "COMPLIANCE_HISTORY_SUMMARY",
        		 "Una tabella in cui sono visualizzati i gruppi e il numero di host in essi contenuti." },
        		{ "COMPLIANCE_GROUP_SUMMARY",
        		 "Una tabella in cui sono visualizzate le informazioni sulla conformit\u00e0 di un gruppo." },
        		{ "COMPLIANCE_HOST_SUMMARY",
        		 "Una tabella in cui sono visualizzate le informazioni sulla conformit\u00e0 di un host." },
        		{ "GROUPS_HOME_TABLE_SUMMARY",
        		 "Una tabella in cui sono visualizzati i gruppi di applicazione di patch host." },
        		{ "GROUP_REP_TABLE_SUMMARY",
        		 "Una tabella per l'accettazione degli URL dei repository di package." },
        		{ "SELECTED_HOSTS_TABLE",
        		 "Una tabella in cui sono visualizzati gli host selezionati." },
        		{ "PACKAGE_REP_TABLE",
        		 "Una tabella in cui sono visualizzati gli URL dei repository di package da utilizzare per aggiornare gli host." },
        		{ "SELECTED_PACKAGES_TABLE",
        		 "Una tabella in cui sono visualizzati i package selezionati." },
        		{ "HGRID_SEL_HOSTS_SUMMARY", "Una tabella per selezionare gli host." },
        		{ "SELECT_HOSTS_PKGS", "Seleziona gli host e i package." },
        		{ "NO_HOST_PKGS_SELECTED", "Nessun host e package selezionato." },
        		{ "ATLEAST_ONE_HOST_PKGS_SHOULD_BE_SELECTED", "\u00c8 necessario selezionare almeno un host e un package." },
        		{ "SELECTED_HOSTS_PACKAGES", "Host e package" },
        		{ "HOSTS_PKGS", "Host e package" },
        		{ "AUTO_UPD_TEXT", "Selezionare la casella di controllo per aggiornare automaticamente gli host non conformi." },
        		{ "AUTO_UPD_CHKBOX", "Aggiorna automaticamente gli host" },
        		{ "AUTO_UPD_TIP", "Non selezionare la casella di controllo se si desidera generare solo il report sulla conformit\u00e0." },
        		{ "PATCH_GROUP", "Pianifica applicazione patch" },
        		{ "NUMBER_OF_PKGS_SELECTED", "{0} ({1} su {2} package selezionati)" },
        		{ "SELECT_HOSTS_PKGS_TEXT", "Sugli host selezionati verr\u00e0 pianificato immediatamente un job che aggiorner\u00e0"+
        		                                                " o installer\u00e0 i package selezionati." },
        		{ "UPD_HOSTS", "Aggiorna host" },
        		{ "DWLD_PKGS", "Scarica package da ULN" },
        		{ "HOST_VER", "Versione host" },
        		{ "REPOS_VER", "Versione repository" },
        		{ "ULN_CHANNELS", "Canali ULN" },
        		{ "ULN_CHANNEL_DETAILS", "Dettagli canale ULN: {0}: {1}" },
        		{ "STAGING_SERVER", "Staging server" },
        		{ "ULN_CHANNEL", "Canale ULN" },
        		{ "DIRECTORY", "Directory" },
        		{ "CONFIG_FILES", "File di configurazione" },
        		{ "ULN_CHANNELS_HOME_PAGE_INST_TEXT", "Questa pagina mostra tutti i canali ULN sottoscritti." },
        		{ "ULN_CHANNELS_TABLE_SUMMARY", "Tabella che mostra tutti i canali ULN sottoscritti." },
        		{ "MSG_NO_CHANNEL_FOUND", "Nessun canale ULN trovato" },
        		{ "NO_CHANNEL_SPECIFIED", "Nessun canale specificato." },
        		{ "RELEASE", "Release" },
        		{ "TYPE", "Tipo" },
        		{ "SYNOPSIS", "Sintassi" },
        		{ "FILENAME", "Nome file" },
        		{ "OWNER", "Proprietario" },
        		{ "PERMISSIONS", "Autorizzazioni" },
        		{ "REVISION", "Revisione" },
        		{ "BYTES", "Byte" },
        		{ "LAST_MODIFIED", "Ultima modifica" },
        		{ "ULN_CHANNEL_DETAILS_INST_TXT",
        		"Questa pagina mostra i package e i file di configurazione associati al canale." },
        		{ "PKGS_TABLE_INST_TXT",
        		"La tabella mostra i package associati al canale. Per escludere i package dalla "+
        		"procedura di aggiornamento normale, selezionare i package e fare clic su Salta. Per "+
        		"rimuovere i package dal repository del canale e aggiungerli alla lista degli elementi "+
        		"da saltare, selezionare e fare clic su Rimuovi. Per aggiungere un nuovo package al "+
        		"repository del canale, fare clic su Aggiungi." },
        		{ "PKGS_TABLE_SUMMARY",
        		"Tabella che mostra la lista di package associati al canale." },
        		{ "MSG_NO_PKGS_FOUND", "Nessun package trovato." },
        		{ "SKIP", "Salta" },
        		{ "SKIP_LIST", "Salta lista" },
        		{ "SKIP_LIST_INST_TXT", "I package non recuperati da ULN. Per rimuovere i package "+
        		"dalla lista degli elementi da saltare, selezionarli e fare clic su Rimuovi." },
        		{ "SKIP_PKGS_TABLE_SUMMARY",
        		"Tabella che mostra la lista dei package saltati durante il "+
        		"recupero delle nuove versioni da ULN." },
        		{ "CFG_FILES", "File di configurazione" },
        		{ "CFG_FILES_TABLE_SUMMARY", "Tabella che mostra i file di configurazione associati al canale." },
        		{ "MSG_NO_CFG_FILE_FOUND", "Nessun file di configurazione trovato." },
        		{ "CFG_FILES_TABLE_INST_TXT", "La tabella mostra i file di configurazione associati a questo "+
        		"canale. Per rimuovere un file dal canale, selezionarlo e fare clic su Rimuovi. Per "+
        		"distribuire un file su un host gestito, selezionarlo e fare clic su Distribuisci. Per "+
        		"associare un file di configurazione a questo canale, fare clic su Aggiungi." },
        		{ "DEPLOY", "Distribuisci" },
        		{ "DEPLOY_CFG_FILES", "Distribuisce i file di configurazione" }
 
 	};
        

}
