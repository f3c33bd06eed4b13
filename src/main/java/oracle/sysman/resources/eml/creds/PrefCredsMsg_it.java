/*
 * Supplies the Italian texts for pages that set, apply and test preferred credentials for managed
 * targets: titles, introductions, column labels, target type names and error or status messages.
 * These are held as a fixed table of key and value pairs and served through the standard
 * ResourceBundle lookup. When a key is requested, ListResourceBundle calls getContents once,
 * builds its lookup map from the returned array and answers later requests from that map. No state
 * is shared beyond the static table, and callers need not call anything in a set order. Several
 * values carry numbered {n} markers that the caller must fill, so the number of markers in each
 * value must match what the code that formats it expects.
 */
package oracle.sysman.resources.eml.creds;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for an Italian locale because its name adds the _it
 * suffix to the base name. A key it does not hold is looked up in its parent bundle, and a key
 * found in neither makes getString throw MissingResourceException. Every value in the table is a
 * String, so getString works for every key here without a ClassCastException.
 */
public class PrefCredsMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time any key is looked up and copies each pair into a
   * map. Each key must therefore be a non-null String and each value non-null. Loading throws
   * NullPointerException for a null key or value, and ClassCastException for a key that is not a
   * String. When a key occurs more than once, the pair that comes later in the array is the one
   * kept.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every instance hands back the same
    // table. Once the map has been built, that map, not this array, answers lookups.
    return contents;
  }
  /**
   * Each inner array is one pair, with the key first and the text second. A renamed key stops
   * answering requests for its old name, and the compiler does not check this. Long texts are
   * split with + only for layout: the compiler joins the pieces into one constant, so spaces at
   * the edges of each piece matter, as in "gi" + "à", which yields the single word "già".
   * Placeholders are numbered from 0. Filled with java.text.MessageFormat, CONNECT_ERROR with
   * arguments A, B and C becomes "Connessione a A B come utente C non riuscita.", while
   * CONNECT_ERROR2 takes only two arguments.
   */
  static final Object[][] contents = {
    {
      "PREF_CREDS_TITLE", "Credenziali preferenziali"
    },
    {
      "PREF_CREDS_INTRO_MSG", 
      "È possibile utilizzare le credenziali preferenziali per semplificare l'accesso alle destinazioni gestite. " +
      "Se una destinazione ha delle credenziali preferenziali impostate, le applicazioni che eseguono il login a tale destinazione utilizzeranno" +
      " automaticamente le credenziali preferenziali."
    },
    {
      "PREF_CREDS_INTRO_TIP", 
      "È possibile impostare le credenziali predefinite per ogni tipo di destinazione. Le credenziali predefinite vengono utilizzate per qualsiasi destinazione che " +
      "non abbia credenziali preferenziali impostate in modo esplicito."
    },
    {
      "NO_PREF_CREDS", "Nessuna informazione disponibile sulle credenziali preferenziali."
    },
    {
      "TARGET_TYPE", "Tipo di destinazione"
    },
    {
      "TOTAL_TARGETS", "Destinazioni totali"
    },
    {
      "DEFAULT_CREDENTIALS_SET", "Credenziali predefinite impostate"
    },
    {
      "TARGETS_WITH_CREDENTIALS", "Destinazioni con credenziali impostate"
    },
    {
      "SET_CREDENTIALS", "Imposta credenziali"
    },
    {
      "CREDS_INTRO", 
      "Per impostare le credenziali preferenziali per le destinazioni {0}, aggiornare i campi appropriati in una delle tabelle riportate di seguito. " +
      "Per eliminare le credenziali, cancellare il contenuto dei campi appropriati. " + 
      "Per impostare i privilegi di esecuzione è necessario che le impostazioni di privilegio siano state gi" +
      "à definite sulle destinazioni host. Fare clic su Applica dopo aver apportato le modifiche desiderate."
    },
    {
      "SET_CREDS_TITLE", "Credenziali preferenziali {0}"
    },
    {
      "DEFAULT_CREDS_TITLE", "Credenziali predefinite"
    },
    {
      "EXPLICIT_CREDS_TITLE", "Credenziali destinazione"
    },
    {
      "TARGET_CREDS_TITLE", "Credenziali {0}"
    },
    {
      "DEFAULT_CREDS_INTRO", 
      "Le credenziali predefinite vengono utilizzate per le destinazioni {0} che non hanno credenziali impostate nella tabella Credenziali destinazione riportata di seguito."
    },
    {
      "DEFAULT_ASM_CREDS_INTRO", 
      "Le credenziali predefinite vengono utilizzate per le destinazioni Automatic Storage Management che non hanno credenziali impostate nella tabella Credenziali di destinazione riportata di seguito. Le credenziali SYSASM sono valide solo per istanze ASM con versione 11g o superiore."
    },
    {
      "EXPLICIT_CREDS_INTRO", 
      "Le credenziali di destinazione possono essere specificate per ogni destinazione {0}. Se impostate, le credenziali di destinazione sostituiscono le " +
      "credenziali predefinite per tale destinazione."
    },
    {
      "EXPLICIT_ASM_CREDS_INTRO", 
      "Le credenziali di destinazione possono essere specificate per ogni destinazione Automatic Storage Management. Se impostate, le credenziali di destinazione sostituiscono le " +
      "credenziali predefinite per tale destinazione. Le credenziali SYSASM sono valide solo per istanze ASM con versione 11g o superiore."
    },
    {
      "GEN_TARGET", "Destinazione"
    },
    {
      "GEN_TARGET_PLURAL", "Destinazioni"
    },
    {
      "GEN_TARGET_LC", "destinazione"
    },
    {
      "GEN_TARGET_LC_PLURAL", "destinazioni"
    },
    {
      "DB_TARGET", "Database"
    },
    {
      "DB_TARGET_PLURAL", "Database"
    },
    {
      "DB_TARGET_LC", "database"
    },
    {
      "oracle_database", "database"
    },
    {
      "DB_TARGET_LC_PLURAL", "database"
    },
    {
      "DB_DEFAULT_CREDS_TIP", 
      "Le credenziali di database normali vengono utilizzate dalle funzioni di Enterprise Manager che non richiedono " +
      "privilegi di amministratore del database. Le credenziali di database SYSDBA vengono utilizzate dalle funzioni con privilegi che accedono a database non aperti oppure " +
      "eseguono operazioni di avvio/chiusura del database. Le credenziali host vengono utilizzate da operazioni e job remoti per eseguire le applicazioni che accedono al" +
      " database, ad esempio SQLPLUS."
    },
    {
      "HOST_TARGET", "Host"
    },
    {
      "HOST_TARGET_PLURAL", "Host"
    },
    {
      "HOST_TARGET_LC", "host"
    },
    {
      "host", "host"
    },
    {
      "HOST_TARGET_LC_PLURAL", "host"
    },
    {
      "HOST_DEFAULT_CREDS_TIP", 
      "Le credenziali normali vengono utilizzate dalle funzioni di Enterprise Manager che richiedono l'accesso al sistema operativo ma non i privilegi di amministratore. " +
      "Le credenziali con privilegi vengono utilizzate dalle funzioni che richiedono privilegi di amministratore. Le funzioni e i job del database che richiedono le credenziali host non utilizzano " +
     "le credenziali impostate in questa pagina, bensì le credenziali host specifiche del database impostate nella pagina Credenziali preferenziali del database."
    },
    {
      "oracle_ias", "Application server"
    },
    {
      "IAS_TARGET", "Application Server"
    },
    {
      "IAS_TARGET_LC", "Application server"
    },
    {
      "CLUSTER_TARGET", "Cluster"
    },
    {
      "CLUSTER_TARGET_PLURAL", "Cluster"
    },
    {
      "CLUSTER_TARGET_LC", "cluster"
    },
    {
      "cluster", "cluster"
    },
    {
      "CLUSTER_TARGET_LC_PLURAL", "cluster"
    },
    {
      "HOST_CLUSTER_TARGET", "Host e cluster"
    },
    {
      "HOST_CLUSTER_TARGET_PLURAL", "Host e cluster"
    },
    {
      "HOST_CLUSTER_TARGET_LC", "host e cluster"
    },
    {
      "HOST_CLUSTER_TARGET_LC_PLURAL", "host e cluster"
    },
    {
      "HOST_CLUSTER_EXPLICIT_CREDS_TIP", 
      "Se per un host in un cluster non vengono specificate " +
      "credenziali esplicite, l'host eredita le credenziali del cluster."
    },
    {
      "ASM_TARGET", "Automatic Storage Management"
    },
    {
      "ORACLE_HOME_TARGET", "Oracle home"
    },
    {
      "ORACLE_HOME_TARGET_PLURAL", "Oracle home"
    },
    {
      "ORACLE_HOME_TARGET_LC", "Oracle home"
    },
    {
      "ORACLE_HOME_TARGET_LC_PLURAL", "Oracle home"
    },
    {
      "ORACLE_HOME_DEFAULT_CREDS_TIP", 
      "Le credenziali della Oracle home sono credenziali del sistema operativo specializzate utilizzate dalle funzioni di Enterprise Manager che accedono direttamente a " +
      "una Oracle home, ad esempio la utility Patch. Nella maggior parte dei casi, queste credenziali devono essere impostate per l'utente a cui " +
      "appartiene l'installazione Oracle nella Oracle home."
    },
    {
      "ORACLE_HOME_EXPLICIT_CREDS_TIP", 
      "Le credenziali possono essere specificate in modo esplicito per le singole Oracle home, nonché essere impostate a livello di host. Se non vengono specificate credenziali esplicite, la Oracle home " +
       "eredita le credenziali a livello di host."
    },
    {
      "RAC_TARGET", "Database cluster"
    },
    {
      "RAC_TARGET_PLURAL", "Database cluster"
    },
    {
      "RAC_TARGET_LC", "database cluster"
    },
    {
      "rac_database", "database cluster"
    },
    {
      "RAC_TARGET_LC_PLURAL", "database cluster"
    },
    {
      "DB_RAC_TARGET", "Database e database cluster"
    },
    {
      "DB_RAC_TARGET_PLURAL", "Database e database cluster"
    },
    {
      "DB_RAC_TARGET_LC", "database e database cluster"
    },
    {
      "DB_RAC_TARGET_LC_PLURAL", "database e database cluster"
    },
    {
      "DB_RAC_EXPLICIT_CREDS_TIP", 
      "Se per un'istanza di database cluster non vengono specificate " +
      "credenziali esplicite, l'istanza eredita le credenziali del database cluster."
    },
    {
      "NO_TARGETS_FOUND", "Nessuna destinazione trovata."
    },
    {
      "NAME", "Nome"
    },
    {
      "TYPE", "Tipo di destinazione"
    },
    {
      "HOST", "Host"
    },
    {
      "HOST_CLUSTER", "Host/cluster"
    },
    {
      "TEST", "Test"
    },
    {
      "SET", "Imposta"
    },
    {
      "SCOPE", "Ambito"
    },
    {
      "TARGETS", "Destinazioni"
    },
    {
      "SEARCH", "Cerca"
    },
    {
      "ERROR", "Errore"
    },
    {
      "CLUSTER_INSTANCE", "Istanza di database cluster"
    },
    {
      "SQL_ERROR", "Errore SQL: "
    },
    {
      "TYPE_CLASS_ERROR", "Impossibile ottenere l'implementazione specifica del tipo per la destinazione."
    },
    {
      "TYPE_ERROR", "Impossibile ottenere il tipo di destinazione dalla richiesta."
    },
    {
      "TYPE_MAP_ERROR", "Impossibile ottenere la mappa dei tipi di destinazione dalla cache."
    },
    {
      "GENERAL_ERROR", "Errore interno delle credenziali preferenziali."
    },
    {
      "TARGET_NOT_DISCOVERED", "Impossibile ottenere le informazioni di ricerca per la destinazione {0}."
    },
    {
      "NO_CRED_SETS", "Non ci sono set di credenziali configurati per questo tipo di destinazione."
    },
    {
      "MISSING_VALUES_ERROR", "Per ogni set di credenziali è necessario specificare tutti i valori."
    },
    {
      "CREDS_SAVE_SUCCESS", "Applicazione delle modifiche alle credenziali riuscita."
    },
    {
      "CREDS_SAVE_TARGET_ERROR", 
      "Uno o più set di credenziali non sono stati salvati per le seguenti destinazioni, a causa di valori delle credenziali mancanti " +
      "oppure a causa della mancata cancellazione di tutti i valori delle credenziali durante il tentativo di eliminazione delle credenziali: {0}"
    },
    {
      "CREDS_SAVE_DEFAULT_ERROR", 
      "Uno o più set di credenziali non sono stati salvati per le credenziali predefinite a causa di valori delle credenziali mancanti oppure " +
      "della mancata cancellazione di tutti i valori delle credenziali durante il tentativo di eliminazione delle credenziali."
    },
    {
      "CREDS_SAVE_TARGET_DEFAULT_ERROR", 
      "Uno o più set di credenziali non sono stati salvati per le credenziali predefinite e le seguenti destinazioni, a causa di valori delle " +
      "credenziali mancanti oppure a causa della mancata cancellazione di tutti i valori delle credenziali durante il tentativo di eliminazione delle credenziali: {0}."
    },
    {
      "CREDS_SAVE_PART_TARGET_ERROR", 
      "Applicazione di alcune modifiche alle credenziali completata. Tuttavia, uno o più set di credenziali non sono stati salvati per le " +
      "seguenti destinazioni a causa di valori delle credenziali mancanti oppure a causa della mancata cancellazione di tutti i valori delle credenziali durante il tentativo " +
      "di eliminazione delle credenziali: {0}"
    },
    {
      "CREDS_SAVE_PART_DEFAULT_ERROR", 
      "Applicazione di alcune modifiche alle credenziali completata. Tuttavia, uno o più set di credenziali non sono stati salvati per le " +
      "credenziali predefinite a causa di valori delle credenziali mancanti oppure della mancata cancellazione di tutti i valori delle credenziali durante il tentativo di eliminazione delle credenziali."
    },
    {
      "CREDS_SAVE_PART_TARGET_DEFAULT_ERROR", 
      "Applicazione di alcune modifiche alle credenziali completata. Tuttavia, uno o più set di credenziali non sono stati salvati " +
      "per le credenziali predefinite e le seguenti destinazioni, a causa di valori delle credenziali mancanti oppure a causa della mancata cancellazione di tutti i valori delle " +
      "credenziali durante il tentativo di eliminazione delle credenziali: {0}."
    },
    {
      "NO_CONNECT_DESC_ERROR", "Impossibile trovare le informazioni di connessione per {0} {1}."
    },
    {
      "CONNECT_ERROR", "Connessione a {0} {1} come utente {2} non riuscita."
    },
    {
      "CONNECT_ERROR2", "Connessione a {0} come utente {1} non riuscita."
    },
    {
      "CONNECT_ATTEMPT_ERROR", "Impossibile eseguire il test delle credenziali per {0} {1} come utente {2}: "
    },
    {
      "CONNECT_ATTEMPT_ERROR2", "Impossibile eseguire il test delle credenziali per {0} come utente {1}: "
    },
    {
      "CREDS_VERIFIED", "Verifica delle credenziali per {0} {1} completata."
    },
    {
      "CREDS_VERIFIED2", "Verifica delle credenziali per {0} completata."
    },
    {
      "NO_CREDS_ERROR", "Non è stata specificata alcuna credenziale."
    },
    {
      "NO_CHANGES_ERROR", "Non sono presenti modifiche da applicare alle credenziali."
    },
    {
      "OSDBA_REQUIRED",
      "L'utente host specificato non è un membro del gruppo DBA del sistema operativo. L'utente host deve appartenere a un gruppo DBA poiché " +
      "l'utente database non dispone del ruolo SYSDBA."

    },
    {
      "NORMAL_USER", "Utente normale"
    },
    {
      "NORMAL_PASSWORD", "Password normale"
    },
    {
      "SYSDBA_USER", "Utente SYSDBA"
    },
    {
      "SYSDBA_PASSWORD", "Password SYSDBA"
    },
    {
      "PRIV_USER", "Utente privilegiato"
    },
    {
      "PRIV_PASSWORD", "Password privilegiata"
    },
    {
      "USER", "Utente"
    },
    {
      "PASSWORD", "Password"
    },
    {
      "USERNAME", "Nome utente"
    },
    {
      "SERVICE", "Stringa di connessione"
    },
    {
      "ROLE", "Connetti come"
    },
    {
      "prefCheck", "Salva come credenziale preferenziale"
    },
    {
      "userNameError", "Specificare un nome utente."
    },
    {
      "passwordError", "Specificare una password."
    },
    {
      "serviceError", "Specificare una stringa di connessione."
    },
    {
      "NO_DISCOVERED_ERROR", "Nessuna informazione di ricerca disponibile per la destinazione {0}"
    },
    {
      "REMOTE_OP_ERROR", "Operazione remota non riuscita."
    },
    {
      "BAD_HOST_CREDENTIALS_ERROR", "Credenziali host non valide."
    },
    {
      "NO_EMD_ERROR", "Impossibile individuare EMD per la destinazione {0}, tipo {1}."
    },
    {
      "NO_RW_ERROR", "L'utente specificato non dispone dell'autorizzazione di lettura/scrittura nella Oracle home."
    },
    {
      "EXPLICIT_CREDS_INTRO_SA", "Le credenziali destinazione possono essere specificate per ciascuna destinazione {0}."
    },
    {
      "CREDS_HOST_USER", "Nome utente host"
    },
    {
      "CREDS_HOST_PASSWORD", "Password host"
    },
    {
      "PDP_COLUMN_PROFILE", "Profilo"
    },
    {
      "PDP_TYPE_SUDO", "Sudo"
    },
    {
      "PDP_TYPE_POWERBROKER", "PowerBroker"
    },
    {
      "PDP_TYPE_NONE", "Nessuno"
    },
    {
      "PDP_TYPE_COLUMN_HEADER", "Privilegio di esecuzione"
    },
    {
      "PDP_COLUMN_RUNAS", "Esegui come"
    },
    {
      "PDP_COLUMN_PROFILE", "Profilo"
    },
    {
      "PDP_ERR_REQUIRED_SETTING_NULL_FMT", "Immettere i valori per {0}"
    },
    {
      "REPOSITORY_CONNECTION_ERROR", "Connessione al repository nulla."
    },
    {
      "OMS_PERL_PATH_ERROR", "Percorso Perl OMS nullo."
    }
  };
}
