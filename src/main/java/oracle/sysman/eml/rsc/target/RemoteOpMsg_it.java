/*
 * Supplies Italian wording for the remote-operation error keys that the other locale bundles in
 * this package also define, as a ListResourceBundle. ResourceBundle.getBundle selects it for an
 * Italian locale via the _it suffix and reads getContents when the bundle is first queried. Each
 * row becomes one map entry, and keys not listed are looked up in the parent bundle getBundle
 * links in. If none matches, getString throws MissingResourceException.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * Inherits only ListResourceBundle behaviour; it shares no code with RemoteOpMsg, only key names.
 */
public class RemoteOpMsg_it extends ListResourceBundle
{
    /**
     * Gives back the static table as is; lookups after the first use the map built from it, not
     * this method.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Multi-line entries are literals joined by +, which adds no spacing, so pieces that break
     * mid-phrase end with a space; for example, "duplicare un database RAC, tutti i thread devono
     * condividere " runs straight into "un'unica". The "\n\n" in ERR_ARCHIVE_DIR_ACCESS shows as a
     * blank line between its two sentences, and ERR_FAILEDFORK and ERR_FAILEDEXEC repeat one text.
     */
    static final Object[][] contents =
    {
        {"ERR_NOREPCON","L'argomento di connessione al repository non è impostato."},
        {"ERR_NOTARGET","Gli argomenti nome o tipo destinazione non sono impostati."},
        {"ERR_NOCREDENTIALS","L'argomento delle credenziali non è impostato."},
        {"ERR_NOFILE","L'argomento del nome del file non è impostato."},
        {"ERR_NODIR","L'argomento del nome della directory non è impostato."},
        {"ERR_NOURL","Impossibile recuperare l'URL dal repository. "
         +"Controllare il nome della destinazione specificato e il relativo "
         +"tipo di destinazione. Altre cause possibili: l'EMD remoto "
         +"non punta al web server o le informazioni sulla destinazione remota "
         +"non sono state caricate."
         },
        {"ERR_NOCLIENT","Impossibile creare un client EMD remoto."},
        {"ERR_REMOTEOPS","Operazione remota non riuscita. "
                        +"Cause possibili: esecuzione dello script Perl remoto non riuscita."},
        {"ERR_COMMEXCEPTION","Un'operazione remota ha restituito un'eccezione. "
                            +"Cause possibili: EMD remoto non accessibile."},
        {"ERR_EXTERNAL", "Errore generato da un processo esterno."},
        {"ERR_NON_EXTERNAL", "Errore generato da un processo non esterno."},

        {"ERR_NOSETUID",    "Il processo del comando non era setuid a root."},
        {"ERR_NOSUCHUSER",   "L'utente specificato non esiste su questo sistema."},
        {"ERR_BADPASSWORD", "Verificare che nome utente e password siano corretti."},
        {"ERR_FAILEDRUN",    "Sono stati specificati un nome utente e una password validi "
                             +"per l'host ma il processo di login non è riuscito per un motivo sconosciuto."},
        {"ERR_FAILEDFORK",   "Processi disponibili non sufficienti per eseguire il comando "
                             +"sull'host remoto."},
        {"ERR_FAILEDEXEC",   "Processi disponibili non sufficienti per eseguire il comando "
                             +"sull'host remoto."},
        {"ERR_INTERRUPTED",  "Un problema, dovuto probabilmente all'intervento "
                             +"di un utente, ha interrotto il comando remoto prima "
                             +"del completamento sul sistema remoto."},
        {"ERR_CONNUNKNOWN",  "Operazione remota non riuscita per un motivo sconosciuto."},

        {"ERR_ARCHIVE_DIR_ACCESS","Per duplicare un database RAC, tutti i thread devono condividere "
                          +"un'unica destinazione del log archiviato localmente o, in alternativa, le "
                          +"destinazioni del log archiviato localmente per ogni thread devono essere "
                          +"accessibili da ogni istanza."
                          +"\n\n"
                          +"Chiudere la procedura guidata, riconfigurare il database in modo che rispetti "
                          +"questi requisiti e tentare di nuovo l'operazione di duplicazione."
        }
    };
}
