package oracle.sysman.eml.admin.rep.blackout;

import java.util.ListResourceBundle;

/**
 * Italian ListResourceBundle for the blackout pages. ResourceBundle.getBundle picks it for Italian
 * locales and falls back to the parent bundle for any key missing here, so keys must match the
 * base bundle exactly. Values containing {0}, {1} are MessageFormat patterns: inside those, a
 * doubled apostrophe ('') yields one apostrophe and a single one starts a quoted literal. Several
 * entries here use single apostrophes, so they render correctly only if the caller shows them
 * without MessageFormat or they carry no arguments. Keep the key order and pair shape: each row is
 * {key, value}, and a duplicate key makes the bundle fail when it is loaded.
 */
public class BlackoutResourceBundle_it extends ListResourceBundle
{


  /** Returns the contents of this bundle. */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array, not a copy; ListResourceBundle reads it once to build its
    // lookup table. Changing the array afterwards does not update an already loaded bundle.
    return contents;
  }

  /**
   * The Italian strings
   */
  static final Object[][] contents =
  {
    { "BLACKOUT", "Sospensione attività" }
    ,                                       { // The text for the tab on a target's home page
      "NO_BLACKOUT_DEFINED", "Nessuna sospensione attività trovata."
    }
    ,                                       { // Text displayed to indicate no blackout found
      "NEXT_SCHEDULED_DATE", "Data successiva pianificata"
    }
    ,                                       { // Column header displayed in the list of blackouts
      "STOPPED_BY_USER", "Interrotta manualmente alle {0}"
    }
    ,                                       { // Text displayed next to the time a blackout was stopped by a user
      "BLK_SCHEDULED", "Pianificata"
    }
    ,                                 { // Blackout status text
      "BLK_START_PROCESSING", "Avvia elaborazione"
    }
    ,                                 // Blackout status text
    { "BLK_START_FAILED", "Avvio non riuscito" }
    ,                                 // Blackout status text
    { "BLK_STARTED", "Avviata" }
    ,                                 // Blackout status text
    { "BLK_STOP_PARTIAL", "Sospensione attività parziale: arresto non riuscito" }
    ,                                 // Blackout status text
    { "BLK_EDIT_PARTIAL", "Sospensione attività parziale: modifica non riuscita" }
    ,                                 // Blackout status text
    { "BLK_STOP_PENDING", "Arresto in sospeso" }
    ,                                 // Blackout status text
    { "BLK_STOP_FAILED", "Sospensione attività totale: arresto non riuscito" }
    ,                                 // Blackout status text
    { "BLK_EDIT_FAILED", "Sospensione attività totale: modifica non riuscita" }
    ,                                 // Blackout status text
    { "BLK_STOPPED", "Interrotta" }
    ,                                 // Blackout status text
    { "BLK_ENDED", "Terminata" }
    ,                                 // Blackout status text
    { "BLK_ENDED_PARTIAL", "Parzialmente terminata" }
    ,                                 // Blackout status text
    { "BLK_MODIFY_PENDING", "Modifica in sospeso" }
    ,                                 // Blackout status text
    { "BLK_UNKNOWN_STATE", "Sconosciuto" }
    ,                                 // Blackout status text
    { "CREATE_BLACKOUT_HDR", "Crea sospensione attività: {0}" }
    ,                                       // argument is target name
    { "EDIT_BLACKOUT_HDR", "Modifica sospensione attività {0}: {1}" }
    ,                                       // arguments are blackout name and target name
    { "VIEW_BLACKOUT_HDR", "Visualizza sospensione attività {0}" }
    , // argument is blackout usage name
    { "SCHEDULE", "Pianifica" }
    ,     // Title for schedule step
    { "DEPENDENCIES", "Destinazioni membro" }
    , // Title for dependency step
    { "HOSTS", "Destinazioni sull'host" }
    ,  // Title for hosts step
    { "HOST_DEPENDENCIES", "Dipendenze host" }
    ,  // Column title for host dependencies step
    { "NO_REASONS", "Nessuna causa definita" }
    ,        // No reasons defined
    { "REASON", "Causa" }
    ,     // Reason for blackout
    { "CREATED_BY", "Autore creazione" }
    , // Blackout created by
    { "LAST_UPDATED_BY", "Autore ultimo aggiornamento" }
    , // Blackout last updated by
    { "COMMENTS", "Commenti" }
    , // Comments
    { "PARENT", "Padre" }
    , // Parent
    { "SHOW_INCLUDED_TARGETS", "Mostra tutte le destinazioni incluse" }
    ,           // Show included targets
    { "TARGET", "Destinazione" }
    , // Target
    { "COMPOSITE", "Composto" }
    , // Composite
    { "GROUP", "Gruppo" }
    , // Group
    { "HOST", "Host" }
    , // Host
    { "VIEW_BY", "Visualizza per" }
    , // View by
    { "BLACKOUT_NAME", "Nome sospensione attività" }
    ,                   // Name of blackout
    { "TARGETS_BLACKOUT", "Destinazioni in sospensione attività" }
    ,         // Title of blackout options (targets, schedule, etc.)
    { "SHOW", "Mostra" }
    ,     // Show
    { "FUTURE_JOBS", "Futuro" }
    ,     // Future
    { "FULL", "Sospensione attività totale" }
    ,     // Full blackout
    { "MAIN_DESC",                 // Description of blackouts
      "Le sospensioni attività consentono di sospendere il controllo su una o più " +
      "destinazioni per eseguire operazioni di manutenzione. Per sospendere " +
      "l'attività di una destinazione, è necessario disporre almeno dei " +
      "privilegi di operatore sulla destinazione."}
    ,
    { "BLACKOUT_REASONS_TITLE", "Gestisci cause" }
    ,     // Title for blackout reasons
    { "BLACKOUT_REASONS_DESC",               // Description of blackout reasons page
      "Definire una lista di cause per mettere una destinazione in " +
      "sospensione attività. La lista qui definita verrà resa disponibile agli " +
      "amministratori durante la creazione delle sospensioni attività. È possibile anche " +
      "richiedere che venga selezionata una causa per ogni sospensione attività creata."
    }
    ,
    { "REASONS_REQUIRED", "Le cause sono richieste per le sospensioni attività." }
    ,
    { "NO_REASONS_DEFINED", "Non sono state definite cause di sospensione attività." }
    ,
    { "APPLY_CHANGES_INFO", "Fare clic su OK per rendere permanenti le modifiche."}
    ,
    { "NEW_BLACKOUT_REASON", "" }
    ,                             // new blackout reason
    { "DELETE_BLACKOUT_REASON", // confirmation question for deleting a blackout reason
      "Si è scelto di eliminare la causa di sospensione attività \"{0}\". Continuare?" }
    ,
    {"REASON_UNDELETEABLE", "La causa di sospensione attività \"{0}\" è associata alle seguenti " +
                          "sospensioni attività e non può essere eliminata."}
    ,
    { "DELETE_REASON_SUCCESS", "Eliminazione della causa di sospensione attività \"{0}\" completata." }
    , // success message for deleted reason
    { "INVALID_REASON", "\"{0}\" è una causa non valida di sospensione attività." }
    ,                    // invalid/dup reason
    { "NULL_REASON", "Causa di sospensione attività priva di valore." }
    ,                                   // null reason
    { "DUPLICATE_REASON", "La causa immessa è il duplicato di una causa esistente." }
    , // duplicate reason
    { "REASON_MANDATORY", "Le cause sono richieste per le sospensioni attività. Immettere una causa." }
    ,
    { "ERROR_ADDING_REASONS", "Correggere i seguenti errori" }
    ,                      // error adding or deleting reasons
    { "SUBMITTED_GROUP", "Sottomesso al gruppo" }
    ,                           // Job submitted to group
    { "SUBMITTED_MEMBER", "Sottomesso a qualsiasi membro" }
    ,                  // Job submitted to member
    { "SHOW_BLKOUT_TIP",       // Tooltip for Show dropdown in the blackouts table
      "Gli amministratori normali possono visualizzare solo le sospensioni attività di cui " +
      "sono proprietari. Gli amministratori privilegiati di Enterprise Manager " +
      "possono visualizzare tutte le sospensioni attività definite, indipendentemente dal " +
      "proprietario." }
    ,
    { "NAME_DESC",           // Description added to blackout name page
      "I nomi delle sospensioni attività devono essere univoci per un utente specificato." }
    ,
    { "JOB_PROMPT",      // Prompt for running jobs during a blackout
      "Esegui i job durante la sospensione attività" }
    ,
    { "TARGET_SEL_PROMPT",                      // Prompt for target selection
      "Selezionare le destinazioni di cui sospendere l'attività. È possibile visualizzare " +
      "solo le destinazioni per cui si dispone di privilegi di operatore. Gli agenti " +
      "non vengono visualizzati poiché la relativa attività può essere sospesa " +
      "solo come parte di una sospensione attività dell'host totale." }
    ,
    { "AGENT_HOST_CHOICE",
      "Attività sospesa solo se viene selezionata l'opzione \"Sospensione attività totale\"." }
    ,
    { "MEMBER_TARGET_TIP",
      "Il passo Destinazioni membro è significativo solo per destinazioni composte." }
    ,
    { "HOST_TARGET_TIP",
      "Il passo Destinazioni sull'host è significativo solo se è " +
      "selezionato un host." }
    ,
    { "FULL_NO_OPERATOR_TIP",     // Tooltip for missing OPERATOR priv on schedule node
      "\"È richiesto il privilegio di operatore\" indica che attualmente non si " +
      "dispone del privilegio di operatore sulla destinazione, che di conseguenza " +
      "non verrà sospesa. Se i privilegi vengono aggiunti prima dell'avvio del " +
      "processo di sospensione, la destinazione verrà sospesa." }
    ,
    { "MEMBER_NO_OPERATOR_TIP", // Tooltip for missing OPERATOR priv on member selection
      "\"È richiesto il privilegio di operatore\" indica che attualmente non si dispone del " +
      "privilegio di operatore sulla destinazione, che di conseguenza non può essere selezionata " +
      "per la sospensione attività." }
    ,
    { "NO_OPERATOR_TIP",     // Tooltip for missing OPERATOR priv on targets
      "È richiesto il privilegio OPERATOR (vedere il suggerimento sotto la tabella)" }
    ,
    { "NEW_REASON_PROMPT",         // Prompt for new reasons
      "Immettere una nuova causa" }
    ,
    { "REASON_TIP",             // Tooltip for reason dropdown
      "I dati nella lista delle cause vengono immessi dagli amministratori privilegiati." }
    ,
    { "DEPENDENCY_PROMPT",   // Prompt for composite/group dependencies
      "Destinazioni quali gruppi, applicazioni web e application server dispongono di " +
      "destinazioni membro. Specificare le destinazioni membro da includere nella sospensione " +
      "attività. Gli agenti membro vengono ignorati, poiché la relativa attività " +
      "può essere sospesa solo come parte di una sospensione attività dell'host totale." }
    ,
    { "HOSTS_PROMPT",       // Prompt for hosts
      "Specificare le destinazioni su ciascun host da includere nella sospensione attività. L'attività " +
      "degli agenti può essere sospesa solo come parte di una sospensione attività dell'host totale." }
    ,
    { "PRESENT_IN_TREE", "Mostrato in un altro punto della gerarchia" }
    ,                               // Text for disabled row in tree
    { "CURRENT_TARGETS", "Tutte le destinazioni correnti" }
    ,                               // Groups/Composites row title
    { "CASCADE_TARGETS",   // Groups/Composites row tooltip
      "Sospensione attività totale (tutte le destinazioni all'ora di inizio della sospensione attività)" }
    ,
    { "CURRENT_MEMBERS", "Tutte le destinazioni membro correnti" }
    ,                               // Members row title
    { "CASCADE_MEMBERS",   // Members row tooltip
      "Sospensione attività totale (tutti i membri all'ora di inizio della sospensione attività)" }
    ,
    { "SELECTED_COMPOSITES", "Destinazioni composte selezionate" }
    ,                          // Header for selected composites
    { "SELECTED_HOSTS", "Host selezionati" }
    ,                              // Header for selected hosts
    { "SELECTED_MEMBERS", "Destinazioni membro selezionate" }
    ,                    // Header for selected members
    {
      "SCHEDULE_NODE_GEN_FAILED", // Could not generate schedule node
      "Errore interno durante la generazione dell''interfaccia utente di pianificazione: {0}."}
    ,
    { "SCHEDULE_PROMPT",   // Prompt for schedule page
      "Impostare una pianificazione per la sospensione attività usando il fuso orario delle destinazioni. Se le destinazioni si estendono su "+
      "più fusi orari, è possibile selezionare il fuso orario per la pianificazione, ma la sospensione attività si verificherà contemporaneamente su tutte le destinazioni.",  }
    ,
    { "SCHEDULE_SUMMARY_PROMPT",  // Prompt for targets in blackout on Schedule summary page
      "La sospensione attività avrà effetto sulla destinazione o sulle destinazioni seguenti, come indicato di seguito." }
    ,
    { "SCHEDULE_DUR_DESC", "{0} a {1}" }
    ,                         // Schedule description of non instantaneous duration schedule
    { "SCHEDULE_INDEF_DESC", "Inizio indefinito di {0}" }
    ,                        // Schedule decsription of indefinite schedule
    { "IMMEDIATE_ENDATE_DESC", "Inizio immediato fino a {0}" }
    ,             // Schedule description of indefinitie schedule with end date
    {
      "IMMEDIATE_DURATION_DESC", // Instantaneous duration of blackout starting immediately
      "Inizio immediato per {0} ore e {1} minuti" }
    ,
    { "DURATION_DESC", "{0} ore e {1} minuti" }
    ,                         // Summary text for a blackout duration
    { "DUR_HOURS_DESC", "{0} ore" }
    ,                                // Summary text for a blackout duration in hours
    { "DUR_MINUTES_DESC", "{0} minuti" }
    ,                             // Summary text for a blackout duration in minutes
    { "IMMEDIATE_INDEF_DESC", "Inizio indefinito immediato" }
    ,               // Schedule description of immediately starting indefinite blackout
    { "FREQUENCY_PROMPT", "Tipo di frequenza" }
    ,                        // Prompt for the frequency dropdown
    { "FREQUENCY_ONE_TIME", "Una volta" }
    ,                         // One time frequency choice
    { "TARGETS_AND_SCHEDULE", "Destinazioni e pianificazione" }
    ,          // Name of tab for definining targets and schedule
    { "TARGET_BLKOUT_STATUS", "Stato sospensione attività" }
    ,          // Column title for blackout status on list of targets page
    { "CASCADE", "Sospensione attività totale" }
    ,                                  // Used to indicate a full blackout
    { "NOT_IN_BLACKOUT", "Non in sospensione attività" }
    ,                    // Not in blackout
    { "IN_BLACKOUT", "In sospensione attività" }
    ,                        // In a blackout
    { "DEPENDENT_TARGETS", "Destinazioni dipendenti" }
    ,                      // Indicates dependent targets
    { "PARENT_NAME", "Nome padre" }
    ,                                           // Parent name
    { "PARENT_TYPE", "Tipo padre" }
    ,                                           // Parent type
    { "PREV_BLKOUT_MEM_TARGETS",         // Message displayed when some member targets have been removed
      "Destinazioni rimosse dalla definizione di sospensione attività" }
    ,
    { "PREV_BLKOUT_MEM_TARGETS_DEF",     // Message displayed when some member targets have been removed
      "Le seguenti destinazioni sono state rimosse dalla definizione di sospensione attività perché l'autore della sospensione attività non dispone più di privilegi di operatore su di esse oppure perché le destinazioni sono state rimosse da una delle destinazioni composte selezionate in origine." }
    ,
    { "MISSING_VIEW_PRIVS_MSG_OWNER",
      "L'utente non dispone di privilegi di visualizzazione su una o più destinazioni in questa sospensione attività. " +
      "Queste destinazioni non sono visualizzate nella tabella o nelle tabelle di destinazioni riportate di seguito. " +
      "Solo all'utente o agli utenti privilegiati sarà consentito modificare o interrompere questa sospensione attività. " }
    ,
    { "MISSING_VIEW_PRIVS_MSG_ALL_USERS",
      "L'utente non dispone di privilegi di visualizzazione su una o più destinazioni in questa sospensione attività. " +
      "Queste destinazioni non sono visualizzate nella tabella o nelle tabelle di destinazioni riportate di seguito. " }
    ,
    { "TARGETS_TO_BE_REMOVED", "Destinazioni da rimuovere" }
    ,                            // Targets my be removed column title
    { "DEL_CONFIRM_MSG", // Blackout deletion confirmation message
      "Si è scelto di eliminare la sospensione attività \"{0}\". Continuare?" }
    ,
    { "STOP_CONFIRM_MSG",  // Blackout stop confirmation message
      "Si è scelto di arrestare la sospensione attività \"{0}\". Continuare?" }
    ,
    { "STOP_REPEAT_BLKOUT_TIP",
      "Questa azione arresterà tutte le future esecuzioni di questa sospensione attività." }
    ,
    { "STOP_TARGET_CONFIRM_MSG",   // Target specific blackout stop confirmation message
      "Si è scelto di arrestare la sospensione attività sulla destinazione \"{0}\". Continuare?" }
    ,
    { "STOP_MULTIPLE_CONFIRM_MSG",   // Multiple target blackout stop confirmation message
      "La destinazione scelta fa parte della sospensione attività \"{0}\". " +
      "L''arresto della sospensione attività riguarderà tutte le destinazioni seguenti. Continuare?" }
    ,
    { "BLKOUT_NAME", "Nome sospensione attività" }
    ,                              // Blackout name
    { "INVALID_BLKOUT_NAME", "Nome della sospensione attività non valido." }
    ,             // Invalid blackout name error
    { "EMPTY_BLKOUT_NAME", "Nome della sospensione attività non specificato." }
    ,              // Empty blackout name error
    { "BLKOUT_NAME_IN_USE", "Nome della sospensione attualmente in uso." }
    ,             // Blackout name in use
    { "EMPTY_BLKOUT_NAME_PROMPT", "Immettere il nome della sospensione attività." }
    ,               // Empty blackout name error prompt
    { "BLKOUT_NAME_LEN_PROMPT",
      "Il nome della sospensione può essere lungo 64 caratteri al massimo." }
    ,        // Invalid blackout length error
    {
      "BLKOUT_NAME_ERR_PROMPT",       // Invalid character in blackout name error prompt
      "Il nome della sospensione deve iniziare con una carattere alfabetico e " +
      "può contenere solo caratteri alfanumerici, uno spazio, '-', '_', '.' o ':'." }
    ,
    { "INVALID_COMMENTS", "I commenti non sono validi" }
    ,                          // Invalid comments
    { "BLKOUT_COMMENTS_LEN_PROMPT",
      "I commenti della sospensione attività possono essere lunghi 2000 caratteri al massimo." }
    ,    // Blackout comments too long
    { "REASON_NOT_SELECTED", "Causa non selezionata." }
    ,                                   // Reason not selected
    { "REASON_SELECT_PROMPT", "Selezionare una causa della sospensione attività." }
    ,
    { "NEW_REASON", "Nuova causa" }
    ,                                             // New reason
    { "EMPTY_NEW_REASON", "Nuova causa non specificata." }
    ,                         // Empty new reason
    { "INVALID_NEW_REASON", "Nuova causa non valida." }
    ,                            // Invalid new reason
    {
      "VALID_NEW_REASON_PROMPT",
      "La causa deve iniziare con un carattere alfabetico, può contenere solo caratteri alfanumerici " +
      "e uno spazio e può essere lunga 64 caratteri al massimo." }
    ,
    { "REASON_ALREADY_EXISTS", "Causa già esistente." }
    ,                              // Reason already exists
    { "INVALID_START_DATE", "Data di inizio non valida." }
    ,                            // Invalid start date
    { "START_DATE_ERR_PROMPT", "Immettere una data di inizio valida." }
    ,
    { "START_DATE_IN_PAST", "Data di inizio passata." }
    ,                            // Start date in the past
    { "START_DATE_PAST_ERR_PROMPT", "Immettere una data di inizio futura." }
    ,                // Start date in the past
    { "INVALID_DURATION", "Durata non valida." }
    ,                            // Invalid duration
    { "INVALID_DURATION_PROMPT", "Immettere una durata maggiore di zero." }
    ,                 // Invalid duration
    { "SHORTER_DURATION",                // Duration is shorter than previous duration
      "La durata deve essere superiore all'ora di fine impostata in precedenza." }
    ,
    {
      "SHORTER_DURATION_PROMPT",      // Duration is shorter than previous duration
      "Immettere una durata superiore all'ora di fine impostata in precedenza." }
    ,
    { "INVALID_END_DATE", "Data di fine non valida." }
    ,                              // Invalid end date
    { "INVALID_END_DATE_PROMPT", "Immettere una data di fine valida." }
    ,                        // Invalid end date
    { "END_DATE_BEFORE_START",
      "L'ora di fine precede o corrisponde all'ora di inizio." }
    ,            // End date before start date
    {
      "END_DATE_BEFORE_START_PROMPT",   // End date before start date
      "Immettere un'ora di fine successiva all'ora di inizio." }
    ,
    { "CACHE_EXPIRED", "Cache scaduta." }
    ,                                 // Cached date expired for duplicate blackout
    { "MISSING_CACHED_DATA", "Dati previsti mancanti." }
    ,                          // Missing blackout data
    { "MISSING_CACHED_DATA_PROMPT", "Riprovare l'operazione." }
    ,        // Missing blackout data
    { "NO_TIMEZONE", "Nessun fuso orario selezionato" }
    ,                        // No timezone selected
    { "NO_TIMEZONE_PROMPT", "Selezionare un fuso orario" }
    ,               // No timezone selected
    { "SHORTER_END_DATE",          // End date shorter than old end date
      "L'ora di fine deve essere superiore all'ora di fine impostata in precedenza." }
    ,
    {
      "SHORTER_END_DATE_PROMPT",      // End date is shorter than previous end date.
      "Immettere un'ora di fine superiore all'ora di fine impostata in precedenza." }
    ,
    {
      "DURATION_IN_HRS_MINUTES",          // Duration for multi occurrence blackouts in hours and minutes.
      "La durata delle sospensioni attività ricorrenti deve essere espressa in ore e minuti." }
    ,
    { "DURATION_IN_HRS_MINUTES_PROMPT", "Immettere la durata in ore e minuti." }
    , // Duration for multi occurrence blackouts in hours and minutes.
    { "REPEAT_INTERVAL_END_DATE", "Data di fine intervallo di ripetizione" }
    ,
    { "INVALID_FREQUENCY", "Frequenza non valida." }
    ,                           // Invalid repeat frequency
    { "INVALID_FREQUENCY_PROMPT", "Immettere una frequenza maggiore di zero." }
    ,              // Invalid repeat frequency prompt
    {
      "REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT",  // Repeat frequency is less than minimum required
      "Immettere una frequenza maggiore di 15 minuti." }
    ,
    { "REPEAT_FREQUENCY_MIN_TIP",    // Tip text describing minimum required repeat frequency
      "La frequenza di ripetizione deve essere di almeno 15 minuti." }
    ,
    { "REPEAT_FREQUENCY_LESS_THAN_DUR",  // Repeat frequency is less than duration
      "L'intervallo di ripetizione tra due sospensioni attività consecutive è minore della loro durata." }
    ,
    {
      "REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT",  // Prompt for repeat frequency less than duration
      "Immettere un valore per la frequenza di ripetizione maggiore o uguale alla durata della sospensione attività." }
    ,
    { "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN",  // Repeat frequency is less than duration by 5 minutes
      "L'intervallo di ripetizione tra due sospensioni attività consecutive deve essere "+
      "maggiore di almeno 5 minuti della loro durata." }
    ,
    {
      "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT",  // Prompt for repeat frequency less than duration by 5 minutes
      "Immettere un valore per la frequenza di ripetizione maggiore di almeno 5 minuti " +
      "della durata della sospensione attività." }
    ,
    { "NO_DAYS_OF_WEEK_SELECTED", "Nessun giorno della settimana selezionato." }
    ,       // No days of week selected
    { "DAYS_OF_WEEK_SEL_PROMPT", "Selezionare almeno un giorno della settimana." }
    ,           // No days of week selected
    {
      "SOME_REPEAT_FREQUENCY_LESS_THAN_DUR",  // Repeat frequency is less than duration for some repeat instances
      "L'intervallo di ripetizione tra due o più sospensioni attività consecutive è minore della loro durata." }
    ,
    {
      "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT",  // Some days of week selected have a difference less than the duration
      "Selezionare giorni della settimana che siano separati da un tempo maggiore o uguale alla durata della sospensione attività o ridurre la durata della sospensione attività."
    }
    ,
    {
      "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT",  // Some days of week selected have a difference less than duration + 5 minutes
      "Selezionare giorni della settimana che siano separati da un tempo maggiore di almeno 5 "+
      "minuti della durata della sospensione attività o ridurre la durata della sospensione attività."
    }
    ,
    {
      "NO_DAYS_OF_MONTH_SELECTED", // No days of month Selected
      "Nessun giorno del mese selezionato." }
    ,
    { "DAYS_OF_MONTH_SEL_PROMPT", "Selezionare almeno un giorno del mese." }
    ,                 // No days of month selected
    {
      "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT",  // Some days of month selected have a difference less than the duration
      "Selezionare giorni del mese che siano separati da un tempo maggiore o uguale " +
      "alla durata della sospensione attività o ridurre la durata della sospensione attività."
    }
    ,
    {
      "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT",  // Some days of month selected have a difference less than duration + 5 minutes
      "Selezionare giorni del mese che siano separati da un tempo maggiore di almeno 5 minuti " +
      "della durata della sospensione attività o ridurre la durata della sospensione attività."
    }
    ,
    { "NO_DAYS_IN_YEAR_SEL",  "Nessun giorno dell'anno selezionato." }
    ,                // No days of year Selected
    {
      "NO_DAYS_IN_YEAR_SEL_PROMPT",  // Prompt for no days of year Selected
      "Immettere almeno un giorno dell'anno."
    }
    ,
    {
      "DUP_DAYS_IN_YEAR_SEL",  // Duplicate days of year selected
      "Due o più giorni selezionati sono duplicati."
    }
    ,
    {
      "DUP_DAYS_IN_YEAR_SEL_PROMPT",  // Prompt for duplicate days of year selected
      "Selezionare giorni dell'anno univoci."
    }
    ,
    {
      "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT",  // Some days of Year selected have a difference less than the duration
      "Selezionare giorni dell'anno che siano separati da un tempo maggiore o uguale " +
      "alla durata della sospensione attività o ridurre la durata della sospensione attività."
    }
    ,
    {
      "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT",  // some days of year selected have a difference less than duration + 5 minutes
      "Selezionare giorni dell'anno che siano separati da un tempo maggiore di almeno 5 minuti "+
      "della durata della sospensione attività o ridurre la durata della sospensione attività."
    }
    ,
    {
      "DAYS_IN_YEAR_NOT_BTWN_START_END_SEL",
      "Uno o più giorni dell'anno selezionati non rientrano tra l'ora di inizio e di fine selezionate per la sospensione attività."
    }
    ,
    {
      "DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT",
      "Immettere giorni dell'anno che rientrino tra l'ora di inizio e di fine selezionate."
    }
    ,
    {
      "REPEAT_INTERVAL_DEF",  // Repetition pattern summary text
      "Ogni {0} {1}" }
    ,
    {
      "REPEAT_INTERVAL_HRS_MIN_DEF",  // Repetition pattern summary text
      "Ogni {0} ore e {1} minuti" }
    ,
    { "REPEAT_INTERVAL_WEEK_DEF", "Ogni settimana di {0}" }
    ,             // Repetition pattern summary text
    { "REPEAT_INTERVAL_MONTH_DEF", "Ogni mese nei giorni seguenti: {0}" }
    ,      // Repetition pattern summary text
    { "REPEAT_INTERVAL_YEAR_DEF", "Ogni anno nei giorni seguenti: {0}" }
    ,      // Repetition pattern summary text
    { "REPEAT_INTERVAL_SPEC_DATES_DEF", "Nelle date seguenti: {0}" }
    ,      // Repetition pattern summary text
    {
      "REPEAT_TYPE_TIP",  // Tip for blackout types
      "Una volta iniziata una sospensione attività, non è possibile cambiarne il tipo da " +
      "ricorrente a non ricorrente e viceversa."
    }
    ,
    { "NO_MODIFY_PRIVS", "L''utente non dispone dei privilegi per modificare la sospensione attività \"{0}\"." }
    , // user does not have modify privileges
    {
      "NOT_CREATED_BY",  // User is not an administrator and is not the creator of the blackout
      "L''utente non è un amministratore privilegiato né l''autore della sospensione attività \"{0}\"." }
    ,
    {
      "AGENT_CREATED",  // User is attempting to edit an agent-created blackout
      "La sospensione attività \"{0}\" è stata avviata presso un agente e non può essere modificata dalla " +
      "console." }
    ,
    {
      "NO_CRT_LIKE_AGENT_CRTD", // User is attempting to creating 'Like' type blackout for an agent created blackout
      "La sospensione attività \"{0}\" è stata avviata presso un agente. L''operazione Crea con " +
      "copia non è consentita per le sospensioni attività avviate presso un agente."}
    ,
    { "NO_SUCH_BLACKOUT", "Sospensione attività \"{0}\" non trovata." }
    ,           // Blackout not found
    { "INV_STATE_FOR_MOD",   // Blackout invalid for modification
      "Impossibile modificare la sospensione attività \"{0}\" nello stato corrente." }
    ,
    {
      "INV_STATE_FOR_DEL",   // Blackout cannot be deleted in current state
      "Impossibile eliminare la sospensione attività \"{0}\" nello stato corrente. " +
      "Una sospensione attività può essere eliminata solo se è interrotta o terminata." }
    ,
    {
      "INV_STATE_FOR_STOP",   // Blackout cannot be stopped in current state
      "Impossibile arrestare la sospensione attività \"{0}\" nello stato corrente. " +
      "Una sospensione attività può essere arrestata solo se non è in uno stato di sospensione attività " +
      "o se quest''ultima è completa o parziale."
    }
    ,
    // User does not have OPERATOR priv on all selected targets
    {
      "NO_PRIVS_ON_SEL_TARGETS",
      "L''utente non dispone del privilegio di operatore su tutte le destinazioni " +
      "selezionate nella sospensione attività \"{0}\", quindi non può modificare questa sospensione " +
      "attività in alcun modo." }
    ,
    // User does not have operator priv on all targtes on a selected host
    {
      "NO_PRIVS_ON_HOST_TARGETS",
      "L''utente non dispone del privilegio di operatore per tutte le destinazioni su uno o " +
      "più host nella sospensione attività \"{0}\", quindi non può modificare questa sospensione " +
      "attività in alcun modo." }
    ,
    { "ERR_GETTING_BLACKOUTS", "Errore durante il recupero delle sospensioni attività." }
    ,   // Error getting blackouts
    { "ERR_GETTING_BLACKOUT", "Errore durante il recupero della sospensione attività \"{0}\": {1}." }
    , // Error getting blackout
    { "ERROR_EDITING",    // Error editing blackout for selected targets
      "Errore durante la modifica della sospensione attività \"{0}\": l''autore \"{1}\" di questa " +
      "sospensione attività non dispone del privilegio OPERATOR sulle destinazioni di seguito contrassegnate in rosso. " +
      "L''utente non può modificare questa sospensione attività in alcun modo. Per modificare " +
      "questa sospensione attività, all''autore deve essere concesso il privilegio OPERATOR per " +
      "le destinazioni contrassegnate in rosso."
    }
    ,
    {
      "GENERIC_EDITING_ERROR",   // Error editing blackout
      "Errore durante la modifica della sospensione attività \"{0}\": {1}." }
    ,
    {
      "ERROR_CREATING",    // Error creating blackout for selected targets
      "Errore durante la creazione della sospensione attività\"{0}\": " +
      "l''utente non dispone del privilegio OPERATOR su tutte le destinazioni selezionate nella sospensione " +
      "attività e pertanto non può creare questa sospensione attività in alcun modo. Per creare " +
      "questa sospensione attività, all''utente deve essere concesso il privilegio OPERATOR per " +
      "tutte le destinazioni selezionate." }
    ,
    {
      "BLACKOUT_EXISTS",  // Blackout already exists
      "Errore durante la creazione della sospensione attività \"{0}\": " +
      "una sospensione attività con questo nome esiste già per questo utente." }
    ,
    { "ERROR_STOPPING", "Errore durante l''arresto della sospensione attività \"{0}\": {1}." }
    , // Error stopping blackout
    {
      "ERROR_STOPPING_BLACKOUT", // Error stopping blackout on a target
      "Errore durante l''arresto della sospensione attività su \"{0}\": {1}."}
    ,
    { "ERROR_DELETING", "Errore durante l''eliminazione della sospensione attività \"{0}\": {1}." }
    ,         // Error deleting blackout
    { "NO_DELETE_PRIVS",                           // User does not have deletion privileges
      "L''utente non dispone del privilegio per eliminare la sospensione attività \"{0}\"." }
    ,
    { "NO_STOP_PRIVS",                           // User does not have stop privileges
      "L''utente non dispone del privilegio per arrestare la sospensione attività \"{0}\"." }
    ,
    { "AGENT_START_FAILED",     // Blackout start failed on agent
      "Avvertenza: impossibile raggiungere l'agente al momento. Verrà automaticamente " +
      "effettuato un nuovo tentativo quando l'agente potrà essere raggiunto." }
    ,
    { "AGENT_STOP_FAILED",     // Blackout stop failed on agent
      "Errore: impossibile arrestare la sospensione attività a causa della mancata disponibilità dell'agente. " +
      "Riprovare ad arrestare la sospensione attività quando l'agente torna disponibile." }
    ,
    { "BLKOUT_CREATE_SUCCESS", "Creazione della sospensione attività \"{0}\" completata." }
    ,
    // Blackout creation success message
    { "BLKOUT_EDIT_SUCCESS", "Modifica della sospensione attività \"{0}\" completata." }
    , // Blackout edit success message
    { "BLKOUT_REP_EDIT_SUCCESS", // Blackout edit success message for a blackout that has already started.
      "Modifica della sospensione attività \"{0}\" completata. Poiché la sospensione attività " +
      "è già iniziata, le modifiche avranno effetto alla prossima ricorrenza."
    }
    ,
    { "BLKOUT_REP_MODIFY_TIP", "Le modifiche alle sospensioni attività ricorrenti che sono già iniziate "+
      "avranno effetto alla prossima occorrenza." }
    ,
    {
      "BLKOUT_STOP_SUCCESS",      // Blackout stop request success message
      "Elaborazione della richiesta di arresto della sospensione attività \"{0}\" completata." }
    ,
    { "BLKOUT_TARGET_STOP_SUCCESS",    // Target blackout stop request success message
      "Elaborazione della richiesta di arresto della sospensione attività su \"{0}\" completata." }
    ,
    { "BLKOUT_DELETE_SUCCESS", "Eliminazione della sospensione attività \"{0}\" completata." }
    ,         // Blackout deletion success message
    { "TARGET_BLKOUT_DESC",     // Blackout info for the target
      "Queste sono le sospensioni attività attualmente pianificate o in corso per " +
      "questa destinazione." }
    ,
    { "CANT_EDIT_SCHEDULE_MSG",     // Message displayed when an actual schedule cannot be edited
      "Impossibile modificare la pianificazione durante la rimozione delle " +
      "destinazioni dopo l'avvio di una sospensione attività o se lo stato della sospensione attività non " +
      "è Avviata." }
    ,
    { "BLACKOUT_OCCURRENCE_HDR", "Ricorrenza" }
    ,     // Header for blackout occurrence date
    { "BLACKOUT_HISTORY_HDR", "Cronologia sospensioni attività" }
    ,      // Blackout history header
    { "BLACKOUT_HISTORY_LIMIT_TIP",     // Blackout history limit message in tooltip
      "Vengono visualizzate solo le {0} righe più recenti." }
    ,
    { "CANT_EDIT_SCHEDULE_MSG1",  // Message displayed when a full blackout has not yet completed.

      "Impossibile modificare la pianificazione durante la rimozione di destinazioni dopo " +
      "l'avvio di una sospensione attività o se la sospensione attività non si trova in uno stato di sospensione completo."
    }
    ,
    { "PREVIOUS_TIMEZONE_DELTA_MSG",   // Message display when blackout is previously created in a erlier release.
      "Questa sospensione attività è stata creata con una versione precedente di Enterprise " +
      "Manager. Il fuso orario precedente per questa sospensione attività è {0}. È stato " +
      "selezionato un nuovo fuso orario."}
    ,
    {
      "PREVIOUS_TIMEZONE_DELTA_MSG_MULTIPLE_TARGETS", // Message display when blackout is previously created in a erlier release and has multiple tiemzones
      "Questa sospensione attività è stata creata con una versione precedente di Enterprise " +
      "Manager. Il fuso orario precedente per questa sospensione attività è {0}. " +
      "Selezionare il fuso orario appropriato per questa sospensione attività."}
    ,
    { "BLKOUT_ADD_REASON_SUCCESS", "Aggiunta delle cause della sospensione attività completata." }
    ,      // Success message after blackout reasons added
    { "NEED_OPERATOR_TIP", "È richiesto il privilegio OPERATOR" }
    ,                // Need OPERATOR priv tip
    { "FULL_NO_OPERATOR_VIEW_TIP",     // Tooltip for missing OPERATOR priv on schedule node
      "\"È richiesto il privilegio OPERATOR\" indica che attualmente l'amministratore che ha " +
      "sottomesso la sospensione non dispone del privilegio OPERATOR sull'oggetto, che di conseguenza non " +
      "verrà sospeso. Se all'amministratore viene concesso il privilegio prima dell'avvio del processo di " +
      "sospensione, l'oggetto verrà sospeso." }
    ,
    {
      "MEMBER_NO_OPERATOR_VIEW_TIP",     // Tooltip for missing OPERATOR priv on memeber selection
      "\"È richiesto il privilegio di operatore\" indica che attualmente l'amministratore che ha " +
      "sottomesso la sospensione non dispone del privilegio di operatore sulla destinazione, " +
      "che di conseguenza non può essere selezionata per la sospensione."
    }
    ,
    { "SELECT_TARGET_TYPE", "Selezionare un tipo di destinazione" }
    ,     // Select target type
    { "ENTER_TARGET_NAME", "Immettere un nome di destinazione" }
    ,    // Enter target name
    { "SELECT_PARENT_TYPE", "Selezionare un tipo di elemento padre" }
    , // Select parent type
    { "ENTER_PARENT_NAME", "Immettere un nome per l'elemento padre" }
    ,    // Enter parent name
    {
      "NO_JAVASCRIPT_MSG", // No javascript message
      "Questa pagina utilizza JavaScript per eseguire la ricerca della lista di valori. Il browser non supporta " +
      "JavaScript o è disabilitato. Abilitare JavaScript o aggiornare il browser."}
    ,
    { "SELECT_REASON", "Selezionare una causa" }
    ,     // Select reason heading
    { "ENTER_COMMENTS", "Immettere i commenti per la sospensione attività" }
    ,      // Enter comments heading
    { "DELETE_CONFIRMATION_SUMMARY", "Destinazioni in sospensione attività " }
    ,            // Delete confirmation summary prompt
    { "COMPOSITESEL_SUMMARY", "Destinazioni membro" }
    ,        // Summary displayed for members of selected composites
    { "ALL_DATE_TIP",  // Tip displayed for dates in All tab
      "La data implica la data di inizio per le sospensioni attività attive, la data di " +
      "pianificazione successiva per le sospensioni attività future e la data di fine per " +
      "le sospensioni attività di cronologia." }
    ,
    { "NOT_APPLICABLE", "n/a" }
    ,     // Not applicable
    { "INVALID_TIMEZONE_MSG",   // Message for displaying multiple timezones targets
      "Questa sospensione attività ha destinazione/i con aree di fuso orario non supportate. " +
      "Selezionare un fuso orario appropriato per questa sospensione attività." }
    ,
    { "CREATE_RBK_TITLE", "Crea sospensione retroattiva dell'attività" }
    ,     // Create Backdated Blackout Page, page title
    { "TIME_PERIOD", "Periodo di tempo" }
    ,     // Create Backdated Blackout Page, Breakcrumb
    { "CREATE_RBK_HDR", "Crea sospensione retroattiva dell''attività: {0}" }
    ,       // The argument is the Target Name
    {
      "RBK_TARGET_SEL_PROMPT", // Prompt for target selection
      "La sospensione retroattiva dell'attività può essere creata solo per un periodo di tempo " +
      "passato. In questo modo verranno modificati i dati sulla disponibilità delle " +
      "destinazioni selezionate per la sospensione attività. È possibile visualizzare solo le " +
      "destinazioni per cui si dispone di privilegi di operatore. Gli agenti non " +
      "vengono visualizzati poiché la relativa attività può essere sospesa solo " +
      "come parte di una sospensione attività dell'host."
    }
    ,
    {
      "RBK_NO_OPERATOR_PRIV_TIP", // Tooltip for missing OPERATOR priv on targets
      "\"È richiesto il privilegio di operatore\" indica che attualmente non si dispone " +
      "del privilegio di operatore sulla destinazione, che di conseguenza non " +
      "parteciperà alla sospensione retroattiva dell'attività corrente. "
    }
    ,
    { "RBK_TIME_PERIOD_PROMPT",   // Prompt for Time period Entry
      "Specificare il periodo di tempo per la sospensione retroattiva dell'attività o selezionarlo dalla durata del tempo di inattività disponibile per le destinazioni selezionate."
    }
    ,
    { "RBK_END", "Fine" }
    ,     // Backdated Blackout end time
    { "START_DATE_IN_FUTURE", "Data di inizio nel futuro" }
    ,    // Backdated Blackout Start Date in future
    { "START_DATE_FUTURE_ERR_PROMPT", "Immettere una data di inizio passata." }
    ,  // Backdated Blackout Start Date in future Error Prompt
    { "END_DATE_IN_FUTURE", "Data di fine nel futuro" }
    ,      // Backdated Blackout end Date in future
    { "END_DATE_FUTURE_ERR_PROMPT", "Immettere una data di fine passata." }
    ,    // Backdated Blackout end Date in future Error Prompt
    {
      "RBK_CREATE_SUCCESS", // Success message
      "Creazione della sospensione retroattiva dell'attività completata. I record di " +
      "disponibilità per le destinazioni specificate sono stati aggiornati. " +
      "Nota: i dettagli della sospensione retroattiva dell'attività non " +
      "compaiono nella tabella riportata di seguito."
    }
    ,
    { "RBK_SUMMARY_PROMPT", // Summary prompt
      "La creazione della sospensione retroattiva dell'attività aggiornerà "+
      "i dati sulla disponibilità per le destinazioni selezionate, all'interno del periodo di "+
      "tempo specificato. Nota: a causa della creazione della sospensione retroattiva dell'attività, non è possibile annullare le modifiche apportate "+
      "ai i dati sulla disponibilità per le destinazioni selezionate."
    }
    ,
    { "SPECIFY_TIME", "Specifica periodo di tempo" }
    ,   // Create Backdated Blackout Page, tab title
    {
      "DOWNTIME_TIME_PERIOD_PROMPT", // Prompt for Downtime window table
      "Selezionare la destinazione dalla tabella. Le informazioni sul tempo di inattività per " +
      "la destinazione selezionata compaiono nella tabella riportata di seguito. "+
      "Il periodo di inattività per la sospensione retroattiva dell'attività verrà impostato sul periodo di tempo " +
      "corrispondente alla riga del tempo di inattività selezionata nella tabella."
    }
    ,
    { "CUSTOM_TIME_CHOICE", "Personalizzato" }
    ,     // Choice for time period entry if user is not using a downtime window
    { "AVAIL_DATA_TIME", "Dalla durata del tempo di inattività della destinazione" }
    ,                        // Choice for time period entry if user is using a downtime
    { "CUSTOM_TIME_PROMPT",   // Time Period prompt
      "Specificare un periodo di tempo per la sospensione retroattiva dell'attività usando il fuso orario "+
      "delle destinazioni. Se le destinazioni si estendono su più fusi orari, "+
      "è possibile selezionare il fuso orario per la pianificazione, ma la sospensione attività si verificherà "+
      "contemporaneamente su tutte le destinazioni. Ora di inizio e ora di fine "+
      "devono essere precedenti all'ora attuale. "
    }
    ,
    { "NO_REASON_SPEC", "Nessuna causa specificata." }
    , // No reasons have been specified
    { "RBK_CONFIG_TITLE", "Configurazione sospensione retroattiva dell'attività" }
    ,   //  RBK Configuration Page Title
    { "RBK_CONFIG_PROMPT", // Configuration Prompt
      "Abilita o disabilita la funzione di sospensione retroattiva dell'attività. Abilitando "+
      "questa funzione, gli utenti di EM disporranno dei privilegi adeguati "+
      "per creare una sospensione retroattiva dell'attività. "
    }
    ,
    { "ENABLE_CHECKBOX_TEXT", "Abilita funzione di sospensione retroattiva dell'attività" }
    ,   // Configuration Page Checkbox text
    { "RBK_CONFIG_ENABLE_SUCCESS", "Abilitazione della sospensione retroattiva dell'attività completata." }
    ,     // configuration enable success
    { "RBK_CONFIG_DISABLE_SUCCESS", "Disabilitazione della sospensione retroattiva dell'attività completata." }
    ,     // configuration disable success
    { "SPECIFY_TARGETS", "Seleziona destinazione" }
    ,                   // Specify Target Radio Button text
    { "TARGET_NAME_TYPE_PAIR", "{0}({1})" }
    ,                       // Target Name / Type Pair
    { "AVAIL_DATA_TABLE_SUMMARY", // availability table summary
      "Dati sul tempo di indisponibilità per la destinazione selezionata" }
    ,
    { "NO_AVAIL_DATA_FOR_TAR",  // Warning for no downtime window
      "Nessun dato sul tempo di inattività per la destinazione" }
    ,
    { "FROM", "Da" }
    ,
    { "TO", "A" }
    ,     // From and To
    {
      "NO_TARGET_AVAIL_DATA_SEL_PROMPT",  // No target availability data entry selected prompt
      "Modificare la selezione della destinazione e selezionare la durata del tempo di "+
      "inattività nella tabella in basso oppure selezionare e specificare un periodo "+
      "di tempo personalizzato."
    }
    ,
    { "NO_TARGET_AVAIL_DATA_SEL",  // No target availability data selected prompt
      "Nessuna durata del tempo di inattività per la destinazione" }
    ,
    { "TARGET_DOWNTIME_DURATION", // Target downtime duration
      "Durata del tempo di inattività per la destinazione" }
    ,
    { "AVAIL_DATA_ERROR", // Availability data error
      "Dati tempo di inattività per la destinazione" }
    ,
    { "AVAIL_DATA_ERROR_MSG", // Error message indicating a problem extracting availability record
      "Errore durante l'estrazione del record sulla disponibilità." }
    ,
    { "START_BEFORE_AVAIL", // Target not available at start time
      "Immettere di nuovo l'ora di inizio, che deve essere successiva all'ora in cui i dati "+
      "sulla disponibilità sono presenti per tutte le destinazioni. Nella tabella riportata di "+
      "seguito compaiono le destinazioni senza dati sulla disponibilità all'ora specificata." }
    ,
    { "START_BEFORE_AVAIL_PROMPT", // Target not available at start time PROMPT
      "Immettere l'ora di inizio in modo che i dati sulla disponibilità "+
      "siano presenti per tutte le destinazioni. Vedere la tabella sulla "+
      "disponibilità riportata di seguito."
    }
    ,
    { "UNSUP_CUR_TARGET_STATE", // Target in unsupported state - Start time editing
      "Immettere di nuovo l'ora di fine, che deve essere precedente all'ora a partire dalla "+
      "quale tutte le destinazioni erano irraggiungibili o con uno stato di errore o in "+
      "sospeso. Nella tabella riportata di seguito compaiono le destinazioni che si "+
      "trovano ancora in questo stato." }
    ,
    { "UNSUP_CUR_TARGET_STATE_PROMPT", // Target in unsupported state - Start time editing prompt
      "Immettere di nuovo l'ora di fine in modo che non si sovrapponga all'ora a partire "+
      "dalla quale qualsiasi destinazione era irraggiungibile o con uno stato di errore "+
      "o in sospeso." }
    ,
    { "UNSUP_CUR_TAR_STATE_ERR_HEADER", // Target currently in unsupported stat (error message header)
      "Destinazioni attualmente irraggiungibili o con uno stato di errore o in sospeso" }
    ,
    { "NO_UNSUP_CUR_TAR_STATE", // Target currently in unsupported stat - No error Header
      "Nessuna destinazione è irraggiungibile o si trova in uno stato di errore o in sospeso" }
    ,
    { "TARGET_DOWNTIME_DUR_HEADER", // Target downtime duation header
      "Durata del tempo di inattività per la destinazione" }
    ,
    { "TARGET_AVAIL_DATA_ERR_HEADER", // Target do start time availability data error header
      "Destinazioni senza dati sulla disponibilità all'ora specificata" }
    ,
    { "AVAIL_FROM", "Dati sulla disponibilità disponibili a partire dalle" }
    , // Start time error header
    { "AVAIL_START_CHECK_ERROR", "Avvio del controllo dei dati sulla disponibilità" }
    ,   // Start time check error
    { "RBK_BLK_OVL_DUR", "{0}. Dalle {1} alle {2}" }
    ,                            // Blackout overlap duration
    { "NO_BLK_OVL", "Nessuna sovrapposizione di sospensione attività durante il periodo di tempo specificato" }
    ,               // No blackout overlap
    {
      "BLK_OVL_PROMPT",  // Blackout overlap prompt
      "La destinazione {0} ha la seguente sovrapposizione di sospensione attività durante il periodo di "+
      "tempo specificato:"
    }
    ,
    {
      "OVL_BLK_FETCH_ERROR_MSG", // Error message indicating a problem extracting blackout overlap record
      "Errore durante l'estrazione del record di sovrapposizione di sospensione attività." }
    ,
    { "OVL_BLK_FETCH_ERROR_SUM", "Controllo sovrapposizione di sospensione attività" }
    , // Overlapping Blackout check summary
    { "OVL_BLK_TOOLTIP", "Sovrapposizione di sospensione attività" }
    ,        // Main Table Icon Tooltip
    { "RBK_NO_PRIV_ERR", "Errore durante la creazione della sospensione retroattiva dell'attività. Sono stati rimossi i privilegi "+
      "su alcune destinazioni selezionate. Riavviare l'operazione." }
    ,
    { "RBK_TARGET_DOES_NOT_EXIST", "Errore durante la creazione della sospensione retroattiva dell'attività. Sono state rimosse alcune "+
      "destinazioni selezionate. Riavviare l'operazione." }
    ,
    { "RBK_CREATE_GENERIC_ERR", // Error during backdated blackout creation
      "Errore durante la creazione della sospensione retroattiva dell'attività." }
    ,
    { "RBK_CURRENT_OUTAGE_TIP", "La sospensione retroattiva dell'attività non verrà applicata alla durata a partire dalla "+
      "la destinazione era irraggiungibile o con uno stato di errore o sconosciuto." }
    ,
    { "RBK_ACT_BLK_OVL_DUR", "{0}. Attualmente in sospensione attività dalle {1}" }
    ,  // Blackout overlap duration
    { "RBK_DISABLED",    // Create Backdated Blackout disabled error
      "Errore durante la creazione della sospensione retroattiva dell'attività. Questa funzione è disabilitata. "+
      "Occorre abilitarla per poter creare la sospensione retroattiva dell'attività.."}
    ,
    { "ADDED_VIA_EMCTL_UTILITY_NLSID", // added via the emctl utility
      "Aggiunta tramite la utility emctl"}
    ,
    { "APPS_NEW_APPLICATION_MONITORING_NLSID",  // Apps: New Application Monitoring
      "Apps: nuovo controllo applicazione"}
    ,
    { "APPS_APPLICATION_DECOMMISSIONING_NLSID", // Apps: Application Decommissioning
      "Apps: disattivazione applicazione"}
    ,
    { "APPS_APPLICATION_CONFIGURATION_CHANGE_NLSID", // Apps: Application Configuration Change
      "Apps: modifica configurazione applicazione"}
    ,
    { "APPS_APPLICATION_EMERGENCY_NLSID", // Apps: Application Emergency
      "Apps: emergenza applicazione"}
    ,
    { "APPS_APPLICATION_PASSWORD_CHANGE_NLSID", // Apps: Application Password Change
      "Apps: modifica password applicazione"}
    ,
    { "APPS_APPLICATION_PATCH_MAINTENANCE_NLSID", // Apps: Application Patch / Maintenance
      "Apps: patch/gestione applicazione"}
    ,
    { "APPS_APPLICATION_UPGRADE_NLSID", // Apps: Application Upgrade
      "Apps: aggiornamento applicazione"}
    ,
    { "APPS_APPLICATION_STANDARDIZATION_NLSID", // Apps: Application Standardization
      "Apps: standardizzazione applicazione"}
    ,
    { "SLB_LOAD_BALANCER_UPGRADE_NLSID", // SLB: Load Balancer Upgrade
      "SLB: aggiornamento load balancer"}
    ,
    { "SLB_LOAD_BALANCER_EMERGENCY_NLSID", // SLB: Load Balancer Emergency
      "SLB: emergenza load balancer"}
    ,
    { "SLB_LOAD_BALANCER_CONFIGURATION_CHANGE_NLSID", // SLB: Load Balancer Configuration Change
      "SLB: modifica configurazione load balancer"}
    ,
    { "SLB_LOAD_BALANCER_PATCH_MAINTENANCE_NLSID", // SLB: Load Balancer Patch / Maintenance
      "SLB: patch/gestione load balancer"}
    ,
    { "AS_APPLICATION_SERVER_CONFIGURATION_CHANGE_NLSID",// AS: Application Server Configuration Change
      "AS: modifica configurazione Application Server"}
    ,
    { "AS_APPLICATION_SERVER_EMERGENCY_NLSID",  // AS: Application Server Emergency
      "AS: emergenza Application Server"}
    ,
    { "AS_APPLICATION_SERVER_PATCH_MAINTENANCE_NLSID",// AS: Application Server Patch / Maintenance
      "AS: patch/gestione Application Server"}
    ,
    { "AS_APPLICATION_SERVER_UPGRADE_NLSID",    // AS: Application Server Upgrade
      "AS: aggiornamento Application Server"}
    ,
    { "AS_APPLICATION_SERVER_BOUNCE_NLSID",  // AS: Application Server Bounce
      "AS: riavvio Application Server"}
    ,
    { "DB_DATABASE_COLD_BACKUP_NLSID", // DB: Database Cold Backup
      "DB: backup a freddo database"}
    ,
    { "DB_NEW_DATABASE_MONITORING_NLSID", // DB: New Database Monitoring
      "DB: nuovo controllo database"}
    ,
    { "DB_DATABASE_DECOMMISSIONING_NLSID", // DB: Database Decommissioning
      "DB: disattivazione database"}
    ,
    { "DB_DATABASE_CONFIGURATION_CHANGE_NLSID", // DB: Database Configuration Change
      "DB: modifica configurazione database"}
    ,
    { "DB_DATABASE_EMERGENCY_NLSID", // DB: Database Emergency
      "DB: emergenza database"}
    ,
    { "DB_DATABASE_PASSWORD_CHANGE_NLSID", // DB: Database Password Change
      "DB: modifica password database"}
    ,
    { "DB_DATABASE_PATCH_MAINTENANCE_NLSID", // DB: Database Patch / Maintenance
      "DB: patch/gestione database"}
    ,
    { "DB_DISASTER_RECOVERY_NODE_NLSID", // DB: Disaster Recovery Node
      "DB: nodo di recupero da errori irreversibili"}
    ,
    { "DB_DATABASE_REFRESH_NLSID", // DB: Database Refresh
      "DB: refresh database"}
    ,
    { "DB_DATABASE_UPGRADE_NLSID", // DB: Database Upgrade
      "DB: aggiornamento database"}
    ,
    { "HARDWARE_CONFIGURATION_CHANGE_NLSID", // Hardware: Configuration Change
      "Modifica configurazione hardware"}
    ,
    { "HARDWARE_EMERGENCY_NLSID", // Hardware: Emergency
      "Emergenza hardware"}
    ,
    { "HARDWARE_PATCH_MAINTENANCE_NLSID", // Hardware: Patch / Maintenance
      "Patch/gestione hardware"}
    ,
    { "HARDWARE_UPGRADE_NLSID", // Hardware: Upgrade
      "Aggiornamento hardware"}
    ,
    { "HARDWARE_FAILURE_NLSID", // Hardware: Hardware Failure
      "Errore hardware"}
    ,
    { "NETWORK_EMERGENCY_NLSID", // Network: Emergency
      "Emergenza rete"}
    ,
    { "NETWORK_OUTAGE_NLSID", // Network: Outage
      "Indisponibilità rete"}
    ,
    { "NETWORK_PATCH_MAINTENANCE_NLSID", // Network: Patch / Maintenance
      "Patch/gestione rete"}
    ,
    { "NETWORK_CONFIGURATION_CHANGE_NLSID", // Network: Configuration Change
      "Modifica configurazione rete"}
    ,
    { "NETWORK_UPGRADE_NLSID", // Network: Upgrade
      "Aggiornamento rete"}
    ,
    { "NETWORK_HARDWARE_FAILURE_NLSID", // Network: Hardware Failure
      "Errore hardware rete"}
    ,
    { "STORAGE_FILER_UPGRADE_NLSID", // Storage: Filer Upgrade
      "Aggiornamento filer di memoria"}
    ,
    { "SECURITY_PATCH_NLSID", // Security: Security Patch
      "Patch di sicurezza"}
    ,
    { "TESTING_NLSID", // Testing
      "Test in corso"}
    ,
    { "OS_CONFIGURATION_CHANGE_NLSID", // OS: Configuration Change
      "Modifica configurazione sistema operativo"}
    ,
    { "OS_EMERGENCY_NLSID", // OS: Emergency
      "Emergenza sistema operativo"}
    ,
    { "OS_PATCH_MAINTENANCE_NLSID", // OS: Patch / Maintenance
      "Patch/gestione sistema operativo"}
    ,
    { "OS_PASSWORD_CHANGE_NLSID", // OS: Password Change
      "Modifica password sistema operativo"}
    ,
    { "OS_UPGRADE_NLSID", // OS: Upgrade
      "Aggiornamento sistema operativo"}
    ,
    { "SERVER_BOUNCE_NLSID", // Server Bounce
      "Avvio del server"}
    ,
    { "SERVER_DECOMMISSIONING_NLSID", // Server Decommissioning
      "Disattivazione del server"}
    ,
    { "SERVER_PHYSICAL_MOVE_NLSID", // Server Physical Move
      "Spostamento fisico del server"}
    ,
     { "OTHER_CUSTOMER_REQUEST_NLSID",// Other: Customer Request
       "Altro: richiesta cliente"}
    ,
     { "EM_AGENT_CONFIGURATION_CHANGE_NLSID", // EM: Agent Configuration Change
       "EM: modifica configurazione agente"}
     ,
     { "EM_AGENT_EMERGENCY_NLSID", // EM: Agent Emergency
       "EM: emergenza agente"}
     ,
     { "EM_AGENT_PATCH_MAINTENANCE_NLSID", // EM: Agent Patch / Maintenance
       "EM: patch/gestione agente"}
     ,
     { "EM_AGENT_UPGRADE_NLSID", // EM: Agent Upgrade
       "EM: aggiornamento agente"}
     ,
     { "EM_OMS_SERVER_MAINTENANCE_NLSID", // EM: OMS Server Maintenance
       "EM: gestione server OMS"}
     ,
     { "EM_OMS_SERVER_CONFIGURATION_CHANGE_NLSID", // EM: OMS Server Configuration Change
       "EM: modifica configurazione server OMS"}
     ,
     { "EM_OMS_SERVER_EMERGENCY_NLSID", // EM: OMS Server Emergency
       "EM: emergenza server OMS"}
     ,
     { "EM_OMS_SERVER_PATCH_MAINTENANCE_NLSID", // EM: OMS Server Patch / Maintenance
       "EM: patch/gestione server OMS"}
     ,
     { "EM_OMS_SERVER_UPGRADE_NLSID", // EM: OMS Server Upgrade
       "EM: aggiornamento server OMS"}
  };
} //class
