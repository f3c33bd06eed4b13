/*
 * Supplies the Italian text for the host administration pages as a Java ListResourceBundle: the
 * page header, the network shell, the remote file editor, and their error, save and confirmation
 * messages. ResourceBundle.getBundle picks this class for an Italian locale because of its _it
 * suffix, and getString lookups read the keys defined in the contents table. Many values carry
 * MessageFormat placeholders such as {0}, {1} and {2}, which callers fill with values like a host
 * name, user name, file name or size limit. Keys not found here are looked up in the parent bundle
 * of the same family, if one exists.
 */
package oracle.sysman.eml.rsc.host.admin;

import java.util.ListResourceBundle;

/**
 * The Italian resource strings.
 *
 */
public class HostAdminMsg_it extends ListResourceBundle
{
    /**
     * Each row is a two-element pair, key then value, and neither may be null, since
     * ListResourceBundle throws NullPointerException while building its lookup map. Values with
     * placeholders write an apostrophe as two quotes, as in sull''host, because MessageFormat
     * treats a lone quote as the start of quoted text. For example, FILE_DOESNT_EXIST with
     * arguments "/tmp/a" and "h1" yields "Il file /tmp/a non esiste ... sull'host h1 ...". Values
     * without placeholders, such as NEW_COMMAND_SHORT_DESC, keep a single quote, so they show
     * correctly only when not passed through MessageFormat. "C:\\demo.txt" is one backslash at
     * runtime.
     */
    static final Object[][] contents =
    {
      // key, value

      // =======================================================================
      //  Page header
      // =======================================================================

      {"TITLE_WITH_USER",                     "Oracle Enterprise Manager ({0}) - {1}"},

      {"LOGGED_IN_AS",                        "Utente host {0}"},                         // {0} is a username
      {"SWITCH_USER",                         "Modifica"},


      // =======================================================================
      //  The net shell
      // =======================================================================
      {"HOST_USER",                           "Utente"},
      {"CHANGE_HOST",                         "Modifica host"},


      {"CHANGE",                              "Modifica"},
      {"OPEN",                                "Apri"},
      {"NET_SHELL_HEADER",                    "Shell di rete"},

      {"EXE_CMD_INSTRUCTION",                 "Eseguire un comando che non richiede input da terminale da parte dell'utente."},
      {"CMD_OUTPUT",                          "Output del comando"},

      {"COMMANDS",                            "Comandi"},
      {"NEW_COMMAND",                         "Nuovo comando"},
      {"NEW_COMMAND_SHORT_DESC",              "Fare clic sull'icona a forma di torcia elettrica per sfogliare il file system host."},
      {"EXECUTE",                             "Esegui"},
      {"ABORT",                               "Interrompi"},
      {"CLOSE",                               "Chiudi"},
      {"PREV_CMDS",                           "Comandi precedenti"},

      {"SELECT_HOST",                         "Seleziona host"},

      {"REM_FILE_EDITOR",                     "Editor file remoti"},                      // page title

      // =======================================================================
      //  Error and status messages
      // =======================================================================
      {"OS_CHK_FAILED",                            "Impossibile determinare il sistema operativo dell''host {0}."},
      {"EM_AGENT_DOWN",                            "Management Agent \u00e8 inattivo."},
      {"SPEC_CREDS_INVALID",                       "Il nome utente o la password host specificati sono nulli."},
      {"PREF_CREDS_NOT_FOUND",                     "Le credenziali host specificate non sono valide e le credenziali preferenziali per questo host non sono state configurate."},

      {"NEW_COMMAND_EMPTY",                        "Specificare il nuovo comando."},
      {"CONNECTION_TO_HOST_FAILED",                "Connessione all''host {0} come utente {1} non riuscita. "},

      {"NOT_SPECIFIED",                            "Non specificato"},
      {"NOT_AVAILABLE",                            "Non disponibile"},

      // =======================================================================
      //  The remote file editor
      // =======================================================================
      {"FILE_NAME",                           "Nome file"},
      {"FILE_NAME_SHORT_DESC",                "Fare clic sull'icona a forma di torcia elettrica per sfogliare il file system host."},
      {"FILE_CONTENTS",                       "Contenuto file"},

      {"TARGET",                                    "destinazione"},
      {"TYPE",                                      "tipo"},

      {"RFE_DEF_HEADER_EDIT_MODE",            "Editor file remoti"},
      {"RFE_DEF_HEADER_VIEW_MODE",            "Visualizzatore file remoti"},

      {"RFE_SELECT_FILE",                              "Seleziona file"},
      {"RFE_SAVE_A_COPY",                              "Salva una copia"},
      {"RFE_CONTINUE_TO_EDIT",                         "Continua per modificare"},
      {"RFE_ORIGINAL_FILE",                            "File originale"},
      {"RFE_SAVED_FILE",                               "File salvato"},
      {"RFE_WITHOUT_A_FILE_NAME",                      "Senza un nome file"},
      {"RFE_WITH_A_FILE_NAME",                         "Con un nome file"},

      {"SESSION_EXPIRED",                              "Sessione scaduta."},
      {"CACHED_DATA_EXPIRED",                          "Timeout della sessione. È possibile che le informazioni dell'operazione richiesta non siano più disponibili. Fare clic su OK per continuare."},

      // Message for when the cache key is not set
      {"KEY_NOT_SET",                                  "cacheKey non ricevuto. Si tratta di un valore obbligatorio nel bean riconosciuto da questa pagina. Gli integrator devono fare in modo che venga impostato un valore univoco per integrazione. Si consiglia di includere il nome del controller (getClass().getName()) all'interno della chiave."},

      {"AGENT_VERSION_UNSUPPORTED",                    "Questa pagina utilizza le funzioni supportate dai Management Agent versione 10.2 o successiva. La versione del Management Agent che controlla attualmente questa destinazione è {0}."},

      {"REMOTE_OP_ABORTED_ON_TIMEOUT",                 "Questa operazione ha richiesto troppo tempo per il completamento ed è stata interrotta. Provare a rieseguire l'operazione."},
      {"NO_MEMBER_HOSTS_FOUND",                        "Il gruppo {0} non contiene nessuna destinazione membro di tipo host."},
      {"NO_OPER_TO_ABORT",                             "Non è attualmente in corso alcuna operazione su file da interrompere."},
      {"ABORT_OPER_SUCCESS",                           "Interruzione dell''operazione sul file {0} completata."},
      {"PAGE_PROP_EXPECTED",                           " proprietà di pagina prevista"},

      {"NO_HOST_SELECTED",                     "Selezionare un host membro dalla lista prima di eseguire operazioni Shell di rete."},
      // For to check if a file name is empty
      {"FILE_NAME_EMPTY",                        "È necessario specificare il nome file."},

      {"RFE_EDITING",                                  "modifica"},
      {"RFE_VIEWING",                                  "visualizzazione"},
      {"FILE_NAME_NOT_ABSOLUTE",                   "Il nome file deve essere assoluto. Specificare un nome completamente qualificato che inizi con la directory radice, ad esempio /var/adm/messages o C:\\demo.txt."},
      {"FILE_IS_DIRECTORY",                        "Impossibile aprire {0} per {1} poiché è una directory."},
      {"FILE_DOESNT_EXIST",                        "Il file {0} non esiste. È stato aperto un nuovo file per la modifica. Verrà creato sull''host {1} solo dopo aver fatto clic su Salva."},
      {"FILE_DOESNT_EXIST_VIEW_MODE",              "Il file {0} non esiste."},
      {"NO_CREATE_PERMISSIONS",                    "Impossibile aprire {0} per {1} poiché il file non esiste. Non si dispone di privilegi sufficienti per creare un nuovo file in questa directory."},
      {"CANT_ACCESS_FILE",                         "Impossibile aprire {0} per {1} poiché non è disponibile nessun privilegio di lettura."},
      {"NON_EDITABLE_FILE_CONTENTS",               "Impossibile aprire {0} per {1} poiché il file non contiene testo modificabile."},
      {"NO_WRITE_PERMISSIONS",                     "Privilegi insufficienti per salvare {0}. Per salvarlo come file diverso, fare clic su Salva una copia."},
      {"FILE_TOO_BIG",                             "Impossibile aprire {0} per {1} poiché la dimensione del file supera il limite di {2} KB."},

      // Save messages
      {"FILE_IS_DIRECTORY_SAVE",                   "Impossibile salvare {0} poiché è una directory."},
      {"NEW_FILE_CREATED",                         "Un nuovo file {0} è stato creato."},
      {"FILE_DOESNT_EXIST_SAVE",                   "Impossibile salvare {0} poiché il file non esiste. Privilegi insufficienti per creare un nuovo file in questa directory."},
      {"NO_SAVE_PERMISSIONS",                      "Impossibile salvare {0} poiché non è disponibile nessun privilegio di scrittura."},
      {"FILE_UNCHANGED",                           "File {0} non modificato. Salvataggio saltato."},
      {"FILE_NAME_UNCHANGED",                      "Nome file {0} non modificato. Salvataggio saltato."},
      {"FILE_CONTENTS_UNCHANGED",                  "Contenuto del file {0} non modificato. Salvataggio saltato."},
      {"FILE_SAVE_SUCCESS",                        "File {0} salvato."},

      // Confirm messages
      {"FILE_NOT_SAVED",                     "Il file {0} modificato non è stato salvato. Fare clic su Salva per salvare il file. Fare clic su Chiudi per chiudere il file senza salvare le modifiche."},
      {"RFE_MODIFY_CONF_MESSAGE",                         "Il file {0} è stato modificato. Salvare le modifiche?"},
      {"RFE_OVERWRITE_CONF_MESSAGE",                      "Il file {0} esiste già. Sostituire il file esistente?"},

      // File empty message
      {"RFE_FILE_IS_EMPTY",                                "File {0} vuoto."},
      {"RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE", "Vengono visualizzati gli ultimi {0} byte del file {1}. Le dimensioni del file possono aumentare costantemente. Fare clic sul pulsante Aggiorna del browser per visualizzare i dati più recenti."},
    };

    /**
     *  Returns the key/value pairs of this bundle.
     *
     */
    @Override
    public Object[][] getContents()
    {
        // Hands back the shared static table itself rather than a copy. ListResourceBundle calls
        // this once, on the first lookup, and copies the pairs into its own map, so later lookups
        // no longer read this array.
        return contents;
    }
}
