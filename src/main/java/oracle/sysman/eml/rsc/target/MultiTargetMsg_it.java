/*
 * Supplies the Italian texts for a screen that runs SQL or host commands across many targets, as a
 * ListResourceBundle keyed by fixed string identifiers. ResourceBundle.getBundle picks this class
 * for an Italian locale because of the _it suffix on its name. Keys missing here are looked up in
 * the parent bundle that getBundle links, if there is one. The class holds no logic: getContents
 * hands the static contents table to ListResourceBundle, which builds its lookup map from it the
 * first time any key is requested. Some values are MessageFormat patterns with numbered arguments.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * Each key here must match, character for character, the key that callers and the base bundle use,
 * because getString compares keys by string equality. A MissingResourceException is thrown only if
 * no bundle in the parent chain has the key.
 */
public class MultiTargetMsg_it extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once per bundle instance, under its own lock, to fill a
     * HashMap with the pairs. Each row needs a non-null String key at index 0 and a non-null value
     * at index 1, or that load throws NullPointerException, or ClassCastException for a key that
     * is not a String. If a key appears twice, the later row overwrites the earlier one.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // reads the same rows. Once an instance has copied the pairs into its map, it no longer
        // consults the array.
        return contents;
    }

    static final Object[][] contents =
    {
        { "EXECUTE_SQL_TITLE", "Esegui SQL" },
        { "EXECUTE_CMD_TITLE", "Esegui comando host" },
        { "EXECUTE_SQL_CRUMB", "Esegui SQL" },
        { "EXECUTE_CMD_CRUMB", "Esegui comando host" },
        { "GROUP", "Gruppo" },
        { "DATABASE", "Database" },
        { "HOST", "Host" },
        { "SQL", "SQL" },
        { "HOST_COMMAND", "Comando host" },
        { "SQL_HISTORY", "Cronologia SQL" },
        { "LOAD", "Carico" },
        { "LOAD_RESULTS", "Carica risultati" },
        { "LOAD_CMD_ONLY", "Carica solo comando e script sistema operativo" },
        { "LOAD_SQL_ONLY", "Carica solo SQL" },
        { "LOAD_HOVER_TEXT", "Carica il contesto di esecuzione completo, inclusi i risultati" },
        { "LOAD_HOVER_TEXT_SQL", "Carica codice SQL, destinazioni e credenziali" },
        { "LOAD_HOVER_TEXT_CMD", "Carica comando, script del sistema operativo, destinazioni e credenziali" },
        { "SAVE", "Salva" },
        { "EXECUTE", "Esegui" },
        { "SAVE_RESULTS_IN_TABLE", "Salvare i risultati nella tabella di database del repository" },
        { "SCHEMA", "Schema" },
        { "TABLE_NAME", "Nome tabella" },
        { "SAVE_RESULTS_IN_OMS_FILE", "Salvare i risultati in un file in OMS" },
        { "SAVE_RESULTS_IN_OMS_FILE_TIP", "Fornire il percorso completo e il nome del file da creare nell'host OMS." },
        { "FILE", "File" },
        { "MAX_ROWS_TIP", "Se l'istruzione SQL immessa restituisce pi\u00f9 di 200 righe per un database, "
                                            +
                                            "saranno visibili solo 200 righe mediante l'interfaccia utente. Per salvare e visualizzare "
                                            +
                                            "tutte le righe, selezionare la casella di controllo Salva risultati e immettere uno "
                                            +
                                            "schema e un nome di tabella. La tabella verr\u00e0 creata nel database del repository e "
                                            +
                                            "i risultati verranno memorizzati in tale tabella." },
        { "MAX_LINES_TIP", "Se l'istruzione SQL immessa restituisce pi\u00f9 di 500 righe per un database, "
                                             +
                                             "saranno visibili solo 500 righe mediante l'interfaccia utente. Per salvare e visualizzare "
                                             +
                                             "tutte le righe, selezionare la casella di controllo Salva risultati e immettere un "
                                             +
                                             "nome di file. Il file verr\u00e0 creato sull'host OMS e "
                                             +
                                             "i risultati verranno memorizzati in tale tabella." },
        { "INSTRUCTION_TEXT_DB", "\u00c8 possibile immettere i comandi SQL, SQL*Plus o PL/SQL nel campo "
                                                   +
                                                   "di input seguente. I comandi verranno eseguiti in modalit\u00e0 "
                                                   +
                                                   "commit automatico. Le modifiche al database risultanti dai comandi dovranno "
                                                   +
                                                   "essere sottoposte a rollback manuale se non desiderate." },
        { "WILL_BE_EXECUTED_DB", "I comandi precedentemente immessi verranno eseguiti sui seguenti database." },
        { "WILL_BE_EXECUTED_HOST", "Il comando precedentemente immesso verr\u00e0 eseguito sui seguenti host." },
        { "WILL_BE_EXECUTED_DB_HOST", "I comandi precedentemente immessi verranno eseguiti sui "
                                                      +
                                                      "seguenti host del database." },
        { "DETAILS", "Dettagli" },
        { "EXECUTION_STATUS", "Stato esecuzione" },
        { "TOTAL_ROWS", "Righe totali" },
        { "SCHEMA_MUST_BE_SPECIFIED", "Specificare uno schema." },
        { "TABLE_NAME_MUST_BE_SPECIFIED", "Specificare un nome di tabella." },
        { "SQL_MUST_BE_SPECIFIED", "Immettere uno script SQL o il nome di uno script completamente "
                                                    +
                                                    "qualificato preceduto da '@'." },
        { "HOST_COMMAND_MUST_BE_SPECIFIED", "Specificare un comando host." },
        { "EXAMINE_AND_CORRECT", "Esaminare e correggere i seguenti errori, quindi ripetere l'operazione:" },
        { "TARGET", "Destinazione" },
        { "TARGETS", "Destinazioni" },
        { "TARGETS_TABLE_EMPTY", "La tabella delle destinazioni \u00e8 vuota. "
                                                   +
                                                   "Fare clic sul pulsante Aggiungi per aggiungere destinazioni." },
        { "CANCEL", "Annulla" },
        { "PROC_EXECUTING_SQL", "Elaborazione: esecuzione dell'istruzione SQL" },
        { "PROC_EXE_INSTR_WAIT_DATABASES", "L'esecuzione dell'istruzione SQL \u00e8 in corso sui database specificati." },
        { "PROC_EXE_INSTR_CANCEL_DATABASES", "Fare clic sul pulsante Annulla per annullare l'elaborazione per tutti i "
                                                           +
                                                           "database sui quali l'esecuzione dell'istruzione SQL non \u00e8 stata ancora avviata." },
        { "PROC_EXECUTING_CMD", "Elaborazione: esecuzione del comando host" },
        { "PROC_EXE_INSTR_WAIT_HOSTS", "L'esecuzione del comando host \u00e8 in corso sugli host specificati." },
        { "PROC_EXE_INSTR_CANCEL_HOSTS", "Fare clic sul pulsante Annulla per annullare l'elaborazione per tutti gli host "
                                                           +
                                                           "sui quali l'esecuzione del comando non \u00e8 stata ancora avviata." },
        { "PROC_EXE_INSTR_WAIT_DB_HOSTS", "L'esecuzione del comando host \u00e8 in corso sugli host del database specificati." },
        { "PROC_EXE_INSTR_CANCEL_DB_HOSTS",
              "Fare clic sul pulsante Annulla per annullare l'elaborazione per tutti gli host del database sui quali l'esecuzione del comando "
                                                           +
                                                           "non \u00e8 stata ancora avviata." },
        { "PROC_CURR_EXE_STATUS", "Stato corrente dell'esecuzione" },
        { "DATABASES_CURR_EXECUTING", "Database attualmente in esecuzione" },
        { "HOSTS_CURR_EXECUTING", "Host attualmente in esecuzione" },
        { "DB_HOSTS_CURR_EXECUTING", "Host del database attualmente in esecuzione" },
        { "COMPLETED", "Completato" },
        { "SUCCEEDED", "Riuscito" },
        { "FAILED", "Non riuscito" },
        { "REMAINING", "Rimanente" },
        { "SCHEMA_VALIDATION_EXC", "Eccezione di convalida dello schema: " },
        { "SCHEMA_DOES_NOT_EXIST", "Lo schema non esiste. Specificare uno schema esistente." },
        { "TABLE_VALIDATION_EXC", "Eccezione di convalida della tabella: " },
        { "TABLE_EXISTS", "La tabella esiste gi\u00e0. Specificare una tabella non esistente." },
        { "FILE_VALIDATION_EXC", "Eccezione di convalida del file: " },
        { "FILE_EXISTS", "Il file esiste gi\u00e0. Specificare un file non esistente." },
        { "EXECUTION_STATUS_GOOD", "Riuscito" },
        { "EXECUTION_STATUS_BAD", "Non riuscito" },
        { "NO_RESULTS_AVAILABLE", "Risultati non disponibili" },
        { "DB_HOST_CREDS_MISSING", "Credenziali database e host mancanti." },
        { "DB_CREDS_MISSING", "Credenziali database mancanti." },
        { "HOST_CREDS_MISSING", "Credenziali host mancanti." },
        { "CREDS_MISSING", "Credenziali preferenziali mancanti per una o pi\u00f9 destinazioni." },
        { "EXECUTION_RESULTS", "Risultati di esecuzione" },
        { "SAVE_RESULTS", "Salva risultati" },
        { "COMMAND_HISTORY", "Cronologia comandi" },
        { "EXECUTION_HISTORY", "Cronologia di esecuzione" },
        { "NO_HISTORY", "Nessuna cronologia" },
        { "LOAD_FROM_FILE", "Carica da file" },
        { "LOAD_OS_SCRIPT", "Carica script del sistema operativo" },
        { "LOAD_FROM_JOB_LIBRARY", "Carica da libreria dei job" },
        { "FILE_TOO_LARGE", "Il file specificato ({0}) \u00e8 troppo grande. "
                                              +
                                              "La dimensione deve essere minore di 4 GB." },
        { "FILE_LOAD_EXCEPTION", "Si \u00e8 verificata un''eccezione durante il caricamento del file ({0}): {1}" },
        { "FILE_MUST_BE_SPECIFIED", "\u00c8 necessario specificare un file." },
        { "FILE_IS_EMPTY", "Il file specificato ({0}) \u00e8 vuoto." },
        { "NO_JOBS_IN_JOB_LIBRARY", "Nessun job nella libreria dei job" },
        { "LOAD_FROM_JOB_LIBRARY_TIP_CMD",
             "\u00c8 possibile caricare il comando, lo script del sistema operativo, "
                                                           + "le destinazioni e le credenziali utilizzati in un job." },
        { "LOAD_FROM_JOB_LIBRARY_TIP_SQL", "\u00c8 possibile caricare il codice SQL, le destinazioni e le "
                                                             + "credenziali utilizzati in un job." },
        { "JOB_NAME", "Nome job" },
        { "JOB_TYPE", "Tipo di job" },
        { "JOB_ID", "ID job" },
        { "COMMAND", "Comando" },
        { "NO_EXECUTION_CONDUCTED", "Nessuna esecuzione eseguita" },
        { "NO_TARGETS_FOUND", "Nessuna destinazione trovata" },
        { "COMPLETE_EXECUTION_RESULTS", "Risultati di esecuzione completi" },
        { "EXECUTED", "Eseguito" },
        { "RESULTS_TRUNCATED", "Risultati troncati" },
        { "TARGETS_TABLE", "Targets_Table" },
        { "TYPE", "Tipo" },
        { "M_OF_N", "{0} di {1}" },
        { "HISTORY_TIP_SQL", "Le seguenti istruzioni SQL sono state eseguite mediante Esegui SQL. "
                                              +
                                              "\u00c8 possibile caricare solo un'istruzione o l'intero contesto "
                                              +
                                              "di esecuzione di un'istruzione, compresi destinazioni, credenziali e "
                                              +
                                              "risultati." },
        { "HISTORY_TIP_CMD", "I seguenti comandi host sono stati eseguiti mediante Esegui comando host. "
                                               +
                                               "\u00c8 possibile caricare solo un comando e uno script di sistema operativo "
                                               +
                                               "oppure l'intero contesto di esecuzione di un comando, compresi destinazioni, "
                                               +
                                               "credenziali e risultati." },
        { "JOB_SUBMIT_ERROR", "Si \u00e8 verificato un errore durante la sottomissione del job: " },
        { "CHANGE_TARGET_TYPE", "Modifica tipo di destinazione" },
        { "CHANGE_TARGET_TYPE_TIP", "Se si modifica il tipo di destinazione, verranno reinizializzate le credenziali "
                                                      +
                                                      "host, il comando, lo script del sistema operativo e la tabella delle destinazioni." },
        { "HOST_CREDS", "Credenziali host" },
        { "HOST_AND_DATABASE_CREDS", "Credenziali dell'host e del database" },
        { "DATABASE_HOST_CREDS", "Credenziali host del database" },
        { "LISTENER_HOST_CREDS", "Credenziali host del listener" },
        { "SWITCH_TO_SIMPLE_LINK", "Passa a modalit\u00e0 a destinazione singola" },
        { "SWITCH_TO_SIMPLE_TIP", "La modalit\u00e0 a destinazione singola verr\u00e0 avviata nel contesto del primo host "
                                                    +
                                                    "nella tabella." },
        { "OS_SCRIPT_TIP",
              "Facoltativamente, immettere lo script da utilizzare con il comando riportato sopra." },
        { "FILE_ON_BROWSER", "File posizionato sul computer del browser" },
        { "FILE_ON_HOST", "File posizionato sul computer host" },
        { "BROWSER_FILE", "File del browser" },
        { "HOST_FILE", "File host" },
        { "HOST_MUST_BE_SPECIFIED", "Specificare un host." },
        { "SEARCH_AND_SELECT_HOST", "Cerca e seleziona: host" },
        { "SELECT_HOST_INSTR", "" },
        { "NO_HOSTS", "Nessun host trovato" },
        { "SELECT", "Seleziona" },
        { "FILE_AGENT_NOT_ACCESS_WITH_EXC", "Impossibile caricare il file perch\u00e9 l''agente non \u00e8 accessibile. "
                                                              +
                                                              "Eccezione agente: {0}" },
        { "FILE_HOST_CREDS_NOT_AVAILABLE", "Impossibile caricare il file perch\u00e9 "
                                                             +
                                                             "le credenziali host non sono disponibili. Fare clic su Annulla, immettere le credenziali, quindi riprovare." },
        { "FILE_REMOTE_OP_EXCEPTION", "Eccezione dell''operazione remota durante l''accesso al file: {0}" },
        { "FILE_AGENT_NOT_ACCESSIBLE", "Impossibile caricare il file perch\u00e9 l'agente non \u00e8 accessibile." },
        { "FILE_COMMUNICATION_EXCEPTION", "Eccezione della comunicazione durante l''accesso al file: {0}" },
        { "FILE_DOES_NOT_EXIST", "Il file non esiste o non \u00e8 accessibile." },
        { "DIRECTORY_NO_FILE", "Directory specificata senza un file." },
        { "FILE_IO_EXCEPTION", "Eccezione di I/O durante l''accesso al file: {0}" },
        { "FILE_EXCEPTION", "Eccezione durante l''accesso al file: {0}" },
        { "FILE_EMPTY", "Il file \u00e8 vuoto." },
        { "FILE_TOO_LARGE2", "Il file \u00e8 troppo grande. La dimensione deve essere minore di 4 GB." },
        { "UNKNOWN_HOST", "Host sconosciuto. L'host deve trovarsi nella tabella delle destinazioni. "
                                            +
                                            "Selezionare un altro host." },
        { "INV_TARGET_PROPERTY", "Propriet\u00e0 destinazione non valida: {0}. Per una lista di propriet\u00e0 destinazione "
                                               +
                                               "valide, vedere la Guida in linea." },
        { "KEEP_HISTORY", "Mantieni cronologia delle esecuzioni per questo comando" },
        { "CLICK_TO_SELECT_HOST", "Fare clic per selezionare un host" },
        { "CLICK_TO_SELECT_FILE", "Fare clic per selezionare un file" },
        { "HOSTS", "Host" },
        { "LIBRARY_JOBS", "Job della libreria" },
        { "COMMANDS_EXECUTED", "Comandi eseguiti" },
        { "RESULTS_INCOMPLETE", "Esecuzione annullata, i risultati possono non essere completi." },
        { "OS_SCRIPT_TOO_LARGE", "Lo script \u00e8 troppo grande. La dimensione deve essere minore di 4 GB." },
        { "KEEP", "Conserva" },
        { "KEEP_TIP_SQL", "Per conservare la cronologia delle esecuzioni di un'istruzione, eseguire l'istruzione "
                                            +
                                            "con l'opzione 'Mantieni cronologia delle esecuzioni per questo comando' "
                                            +
                                            "selezionata. L'istruzione e i relativi risultati "
                                            +
                                            "persisteranno in tutte le sessioni di Enterprise Manager." },
        { "KEEP_TIP_CMD", "Per conservare la cronologia delle esecuzioni di un comando, eseguire il comando "
                                            +
                                            "con l'opzione 'Mantieni cronologia delle esecuzioni per questo comando' "
                                            +
                                            "selezionata. Il comando e i relativi risultati "
                                            +
                                            "persisteranno in tutte le sessioni di Enterprise Manager." },
        { "EXECUTION_SUMMARY", "Riepilogo esecuzione" }
    };
}
