/*
 * Holds the Italian translations of the dashboard strings, under the same keys used by the Spanish
 * and French bundles. The strings cover availability states such as down, up, unreachable,
 * blackout and unknown, metric severity descriptions, legend and column headings, and descriptive
 * text for the targets, rollup and alerts tables. ResourceBundle.getBundle chooses this class for
 * an Italian locale from the _it suffix and constructs it with the public no-argument constructor.
 * ListResourceBundle calls getContents once its lookup map is needed and serves every later
 * getString call from that map. A key missing here falls through to the parent bundle, if one is
 * present in the chain.
 */
package oracle.sysman.eml.rsc.target.sys;

import java.util.ListResourceBundle;

/**
 * The _it suffix in the class name is what matches Italian locales. Keeping the class public and a
 * ListResourceBundle subclass lets the default loader create it without any registration.
 */
public class SystemDashboardMsg_it extends ListResourceBundle
{
  /**
   * Every row pairs a String key with its translated value; neither may be null, or building the
   * lookup map throws NullPointerException. Because the rows go into a map, a repeated key would
   * keep only its last value. Values are plain literals joined with +, so each long description is
   * one String at run time. TARGET_HEADER_ADDITION keeps the placeholders {0} and {1}: formatted
   * with "Database" and "orcl", it gives " > Database orcl", so appended to a heading it reads
   * "Heading > Database orcl". The % in BLKOUT_DESC is literal text.
   */
  static final Object[][] contents = 
      {
         {"LEGEND_HEADER", "Legenda del dashboard"},
         {"INFORMATION", "Informazioni"},
         {"NO_ALERTS", "Nessun alert"},
         {"CRITICAL_VIOLATIONS", "Violazioni critiche"},
         {"WARNING_VIOLATIONS", "Violazioni di avvertenza"},
         {"INFORM_VIOLATIONS", "Violazioni informative"},
         {"ALL_ALERTS", "Tutti gli alert"},
         {"SYSTEM_DASHBOARD", "Dashboard"},
         {"SYSTEM_MONITORING_DASHBOARD", "Dashboard di controllo del sistema"},
         {"LATEST_COMMENT", "Commento più recente"},
         {"ALERTS_TIP", "Riepilogo di tutti gli alert correnti in questa destinazione"},
         {"TARGET_DOWN_DESC", "Destinazione inattiva"},
         {"TARGET_UP_DESC", "Destinazione attiva"},
         {"TARGET_UNREACHABLE", "Non raggiungibile"},
         {"TARGET_UNDER_BLACKOUT_DESC", "Destinazione in sospensione attività"},
         {"TARGET_STATUS_UNKNOWN_DESC", "Stato destinazione sconosciuto"},
         {"INVALID_STATUS", "INVALID AVAILABILITY STATUS CODE"},
         {"DOWN_DESC", "Indica che la destinazione è inattiva."},
         {"UNKNOWN_DESC", "Indica che risulta impossibile determinare la disponibilità " +
           "della destinazione. Possibili cause per lo stato sconosciuto di una destinazione: " +
           "problemi di rete tra Oracle Management Server e l'agente che controlla la " +
           "destinazione(Agente non raggiungibile), problemi a livello di host, l'agente che " +
           "controlla la destinazione è inattivo oppure lo stato della destinazione è in sospeso."},
         {"UNREACH_DESC", "Indica che lo stato dell'agente è sconosciuto perché la rete " +
           "è inattiva, l'agente non è disponibile oppure l'host sul quale si trova la " +
           "destinazione non è disponibile."},
         {"BLKOUT_DESC", "Indica che il controllo di tale destinazione è stato " +
           "temporaneamente sospeso perché è stata impostata la sospensione attività. " +
           "Gli amministratori in genere mettono le destinazioni in sospensione attività " +
           "per eseguire la manutenzione pianificata. I periodi di sospensione attività " +
           "sono esclusi dal calcolo della disponibilità della destinazione (%)."},
         {"UP_DESC", "Indica che la destinazione è attiva."},
         {"MET_ERR_DESC", "Indica che si sono verificati problemi durante la valutazione " +
           "dello stato della destinazione. Possibili cause: problemi a livello di ambiente " +
           "o configurazione."},
         {"CR_DESC", "Indica che la metrica ha superato la soglia di alert critico " +
           "corrispondente. Un alert critico in genere deve essere analizzato " +
           "immediatamente."},
         {"WAR_DESC", "Indica che la metrica ha superato la relativa soglia di avvertenza. " +
           "Gli alert di avvertenza avvisano della presenza di potenziali problemi gravi e " +
           "devono essere analizzati con tempestività."},
         {"UNKNW_DESC", " Indica una delle seguenti tre condizioni possibili: l'agente non " +
           "è raggiungibile, lo stato dell'host o della destinazione è in sospeso oppure si " +
           "sono verificati errori di raccolta della metrica."},
         {"COLL_ERR_DESC", "Indica che si è verificato un errore durante la raccolta del " +
           "valore della metrica."},
         {"THRSH_NOT_SET_DESC", "Raccolta dei dati in corso senza nessuna metrica impostata."},
         {"CLEAR_DESC", "Indica che il valore della metrica è compreso nell'intervallo " +
           "accettabile, ovvero compreso nei valori di soglia. Lo stato della metrica Cancella " +
           "è valido per le metriche anche se non sono state impostate soglie di alert. " +
           "Posizionare il puntatore del mouse sull'icona dello stato per visualizzare " +
           "informazioni aggiuntive che identificano quale di queste condizioni è valida " +
           "per la metrica."},
         {"NO_APPL_DESC", "Indica che la metrica non è valida per la destinazione (ad " +
           "esempio una metrica per l'application server non è valida per un database)."},
         {"CLOSE_LEGEND", "Chiudi"},
         {"LAST_KNOWN_VALUE", "Ultimo valore conosciuto"},
         {"TARGET_STATUS", "Stato destinazione"},
         {"METRIC_STATUS", "Severità della metrica"},
         {"CUSTOMIZE", "Personalizza"},
         {"TARGET_HEADER_ADDITION", " > {0} {1}"},
         {"METRIC_THRESHOLD_NOT_SET", "Soglia della metrica non impostata"},
         {"TARGETS_TABLE_DESC", "In questa tabella viene riportato lo stato delle " +
           "destinazioni gestite all'interno della destinazione composta. Viene visualizzata " +
           "un'immagine chiara degli stati, degli alert e delle metriche di ogni destinazione " +
           "all'interno della destinazione composta utilizzando icone e immagini grafiche " +
           "intuitive. In questo modo, l'utente individua le modifiche recenti e identifica e " +
           "risponde rapidamente ai problemi. "},
         {"ROLLUP_TABLE_DESC", "In questa tabella vengono visualizzate le informazioni sulle " +
           "destinazioni in base ai tipi di destinazione specifici presenti nella destinazione " +
           "composta. Gli stati e gli alert visualizzati vengono sommati per le destinazioni " +
           "presenti in quel tipo di destinazione specifico. Gli alert sono la somma degli " +
           "alert associati alle destinazioni appartenenti al tipo di destinazione indicato " +
           "dalla riga. La colonna relativa allo stato fornisce informazioni sullo stato di " +
           "tutte le destinazioni appartenenti a quel tipo di destinazione."},
         {"ALERTS_TABLE_DESC", "In questa tabella vengono visualizzate le informazioni " +
           "relative agli alert inattivi, critici e di avvertenza (ultimi 2000) per tutte " +
           "le destinazioni gestite all'interno della destinazione composta. In " +
           "corrispondenza di ogni alert attivato, il tipo di alert viene descritto " +
           "utilizzando un'icona intuitiva e vengono visualizzati la destinazione e il " +
           "messaggio di alert per cui l'alert è stato attivato. Inoltre, vengono " +
           "visualizzati eventuali commenti specificati dagli utenti per un alert."},
         {"TARGET_LEGEND", "In questa tabella vengono descritti gli stati delle " +
           "destinazioni, utilizzando icone intuitive nel dashboard di sistema."},
         {"METRIC_LEGEND", "In questa tabella viene descritta la severità di ciascuna " +
           "metrica, indicata utilizzando icone intuitive nel dashboard di sistema."}
      };

  /**
   * The bundle loader instantiates this class reflectively and needs a public constructor with no
   * parameters. Adding a constructor with arguments without keeping this one would stop the
   * Italian bundle from loading.
   */
  public SystemDashboardMsg_it()
  {
    // This call only runs ListResourceBundle's constructor; the contents array is read later, on
    // the first key lookup.
    super();
  }

  /**
   * ListResourceBundle calls this when it first needs its lookup map, then copies the pairs into
   * that map and stops reading the array. This method returns the same static array to every
   * caller and instance rather than a copy.
   */
  public Object[][] getContents() { return contents; }
}
