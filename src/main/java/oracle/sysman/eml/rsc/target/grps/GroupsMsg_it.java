/*
 * Supplies the Italian wording for the group and system pages (charts, members, topology,
 * dashboard, and the admin and error messages) as a fixed key-to-text table. The standard
 * ResourceBundle lookup picks this class by its "_it" suffix when an Italian locale is requested.
 * It falls back to a less specific bundle of the same family for any key missing here, when such a
 * bundle exists. The only state is the static array, which the inherited ListResourceBundle
 * machinery reads through getContents; page code then fetches strings by key and fills in any
 * numbered placeholders.
 */
package oracle.sysman.eml.rsc.target.grps;

import java.util.ListResourceBundle;

/**
 * Resource Bundle for strings used in group pages.
 */
public class GroupsMsg_it extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup to build its internal key map, then serves
   * later getString or getObject calls from that map. Each row must therefore be a two-element
   * pair of a String key and a non-null value, because a null key or value makes that build throw
   * NullPointerException. If a key appeared twice, the later row would replace the earlier one in
   * the map.
   */
  public Object[][] getContents()
  {
    // Hands back the shared static array itself, not a copy. Any change a caller made to its rows
    // would affect every later lookup that still rebuilds from it.
    return contents;
  }

  /**
   * In each row, column 0 is the lookup key, which stays identical across language bundles, and
   * column 1 is the Italian text. Markers such as {0} and {1} follow java.text.MessageFormat
   * pattern syntax and are filled positionally by the caller. For example, GROUP_HEADER "{0}: {1}"
   * with the arguments "A" and "B" gives "A: B", and EDIT_BREADCRUMB needs three arguments. In
   * that syntax two single quotes stand for one apostrophe, which is why COMMIT_FAILED writes
   * "l''esecuzione" while still keeping {0} and {1} live. Literals split with + are joined at
   * compile time into one constant value. Entries whose text begins with OBSOLETO still resolve
   * like any other key.
   */
  static final Object[][] contents =
  {
    {"GROUP_HEADER" ,                "{0}: {1}"},
    {"STATUS_HISTORY",               "Cronologia stato"},
    {"TOTAL",                        "Totale"},
    {"ERROR_RETRIEVING" ,            "Errore durante il recupero dei dati: {0}"},
    {"COUNT" ,                       "Conteggio"},
    {"GROUP_HOME",                   "Home"},
    {"GROUP_ACCESS",                 "Accesso"},
    {"GROUP_ADMIN",                  "Amministrazione"},
    {"GROUP_CHARTS",                 "Grafici"},
    {"GROUP_CUSTOMIZE_CHARTS",       "Personalizza grafici"},
    {"GROUP_CHART_TYPE",             "Descrizione grafico"},
    {"REORDER_CHARTS",               "Riordina grafici"},
    {"REORDER_CHART_LABEL_TEXT",     "{0} ({1})"},
    {"GROUP_CHART_SELECTED_TARGETS", "Destinazioni selezionate"},
    {"SELECT_CHART_TYPE",            "Tipo di grafico"},
    {"GROUP_STATISTICS",             "Statistiche gruppo"},
    {"GROUP_CHART_PEAK_TARGETS",     "Destinazioni picco"},
    {"GROUP_CHART_HIGHEST_AVG_TARGETS",     "Media più alta"},
    {"GROUP_CHART_LOWEST_AVG_TARGETS",     "Media più bassa"},
    {"GROUP_CHART_SUMMARY_METRIC",   "Metrica di riepilogo"},
    {"GROUP_CHART_SUMMARY_CHART",   "Grafico di riepilogo"},
    {"GROUP_COLUMNS",                "Colonne"},
    {"GROUP_MEMBERS",                "Membri"},
    {"GROUP_TOPOLOGY",               "Topologia"},
    {"NO_MEMBERS",                   "Nessun membro trovato."},
    {"NO_COMPONENTS",                "Nessun componente trovato."},
    {"MEMBERS" ,                     "Componenti"},
    {"ALERTS",                       "Alert" },
    {"POLICY_VIOLATIONS",            "Violazioni dei criteri" },
    {"TARGETS",                      "Destinazioni" },
    {"CRITICAL_ALERTS",              "Alert critici" },
    {"WARNING_ALERTS",               "Alert di avvertenza" },
    {"DELETE_ASSOCIATION",           "Elimina associazione"},
    {"ADD_ASSOCIATION",              "Aggiungi associazione"},
    {"GOTO_HOMEPAGE",                "Vai alla home page"},
    {"EXPAND_LINK",                  "OBSOLETO Espandi collegamento"},
    {"COLLAPSE_LINK",                "OBSOLETO Comprimi collegamento"},
    {"EXPAND_SUBGRAPH",              "OBSOLETO Espandi grafico secondario"},
    {"COLLAPSE_SUBGRAPH",            "OBSOLETO Comprimi grafico secondario"},
    {"SUBGRAPH_LABEL",               "{0} ({1})"},
    {"TEXTUAL_TOPOLOGY_MSG",         "La tabella riportata di seguito elenca le " +
                                     "associazioni tra i componenti del sistema."},
    {"ADD_CHART",                    "Aggiungi grafico"},
    {"CHART_ALREADY_EXISTS",         "Questo grafico esiste già"},
    {"NO_CHARTS_DEFINED",            "Nessun grafico definito"},
    {"EDIT_CHART" ,                  "Modifica grafico"},
    {"CHART_DESCRIPTION" ,           "{0} ({1})"},
    {"PEAK_TARGET_CHART_DESCRIPTION" ,"Destinazioni picco {0}"},
    {"HIGHEST_AVG_TARGET_CHART_DESCRIPTION", "Destinazioni {0} con la media più alta"},
    {"LOWEST_AVG_TARGET_CHART_DESCRIPTION", "Destinazioni {0} con la media più bassa"},
    {"CREATE_BREADCRUMB" ,           "{0} {1}"},
    {"EDIT_BREADCRUMB" ,             "{0} {1} : {2}"},
    {"ADD_CHART_SUMMARY_ERROR" ,     "È necessario selezionare almeno una metrica di riepilogo."},
    {"ADD_CHART_TARGETS_ERROR" ,     "È necessario selezionare almeno una destinazione"},
    {"ADD_CHART_NO_TYPES" ,          "Nessun tipo di destinazione applicabile"},
    {"CHART_TITLE"               ,   "{0}: {1}: {2}"},
    {"GROUP_ADMIN_MEMBERSHIP"    ,   "Membri"},
    {"GROUP_ADMIN_COMPONENT"     ,   "Componenti"},
    {"GROUP_ADMIN_ASSOCIATION"   ,   "Topologia"},
    {"SOURCE_TARGET_NAME"             ,   "Nome origine"},
    {"SOURCE_TARGET_TYPE"             ,   "Tipo di origine"},
    {"ASSOCIATED_TARGET_NAME"         ,   "Nome destinazione"},
    {"ASSOCIATED_TARGET_TYPE"         ,   "Tipo destinazione"},
    {"SOURCE_DESTINATION_EQUAL"       ,   "L'origine e la destinazione non possono essere uguali."},
    {"ASSOCIATION_EXISTS"             ,   "Esiste già un'associazione tra l'origine e la destinazione selezionate"},
    {"NO_ASSOCIATIONS"                ,   "Nessuna associazione trovata"},
    {"SOURCE"                         ,   "Origine"},
    {"DESTINATION"                    ,   "Destinazione"},
    {"ALL"                            ,   "Tutto"},
    {"CREATE_ASSOCIATION_INSTR_TEXT"  ,   "Selezionare la destinazione di origine e di destinazione per " +
     "l'associazione da aggiungere."},
    {"GROUP_ADMIN_EDIT"               ,   "Modifica {0}"},
    {"GROUP_ADMIN_CREATE_HEADER"      ,   "Crea {0}"},
    {"GROUP_ADMIN_EDIT_HEADER"        ,   "Modifica {0}: {1}"},
    {"SYSTEM_FOLDER_NAME"        ,   "Sistemi"},
    {"SUMMARY"                    ,   "Riepilogo"},
    {"MIN"                        ,   "Minimo"},
    {"MAX"                        ,   "Massimo"},
    {"AVG"                        ,   "Media"},
    {"SUM"                        ,   "Somma"},
    {"STD"                        ,   "Deviazione standard"},
    {"GROUP_ADMIN_NAME_NULL"     ,   "Immettere il nome SID {0}."},
    {"NO_MEMBER_SELECTED"        ,   "Nessun membro selezionato. Selezionare almeno un membro."},
    {"SYSTEM_NO_MEMBER_SELECTED" ,   "Nessun componente selezionato. Selezionare almeno un componente."},
    {"COMMIT_FAILED"               ,   "Errore durante l''esecuzione dell''operazione del repository: {0}. \n Eccezione: {1}"},
    {"TARGET_EXIST"                 ,  "Una destinazione con lo stesso nome esiste già."},
    {"GROUP_ADMIN_NAME_INVALID"      ,  "Il nome destinazione contiene un carattere non valido. Il nome destinazione può contenere solo caratteri alfanumerici, uno spazio, i simboli '-', '_', '.', ':' o caratteri a più byte."},
    {"GROUP_ADMIN_NAME_LENGTH"       ,  "Il nome destinazione deve avere una lunghezza inferiore ai 256 caratteri."},
    {"GROUP_ADMIN_REFRESH_FRE"     ,  "Valore non valido per la frequenza di aggiornamento. Deve essere un numero intero positivo."},
    {"GROUP_ADMIN_NO_COLUMNS"     ,  "È necessario specificare almeno una colonna."},
    {"GROUP_ADMIN_TARGET_IN_DELETED_PROCESS"     ,  "Una destinazione con lo stesso nome " +
     "è in fase di eliminazione. Attendere prima di riprovare."},
    {"MEMBER_TYPE"                 ,  "Tipo di membro"},
    {"GROUP_CUSTOMIZE_COLUMNS"   ,  "Personalizza colonne"},
    {"COLUMN_ABBREVIATION"        ,  "Abbreviazione"},
    {"MODIFY_COLUMN"              ,  "Modifica colonne"},
    {"AVAILABLE_COLUMNS"          ,  "Colonne disponibili"},
    {"SELECTED_COLUMNS"           ,  "Colonne selezionate"},
    {"GENERIC"                    ,  "Proprietà comuni"},
    {"GROUP_DASHBOARD"            ,  "Dashboard"},
    {"EMPTY_ABBREVIATION"         ,  "Abbreviazione vuota per {0}."},
    {"GROUP_ADMIN_LOOP_DETECTED"  ,  "È stato rilevato un loop. Il nuovo o i nuovi membri aggiunti " +
     "contengono {0}."},
    {"SYSTEM_ADMIN_LOOP_DETECTED" ,  "È stato rilevato un loop. Il nuovo o i nuovi componenti aggiunti " +
     "contengono {0}."},
    {"DASHBD_SEGMENT_HEADER"     ,  "Questa pagina consente di personalizzare l'aspetto e il " +
     "funzionamento del Dashboard."},
    {"DASHBD_REFRESH_TIME"       ,  "Frequenza di aggiornamento (minuti)"},
    {"DASHBD_TGT_VIEW_TYPE"      ,  "Vista dashboard"},
    {"DASHBD_FULL_VIEW_TEXT"      ,  "Mostra tutte le destinazioni individuali"},
    {"DASHBD_ROLLUP_VIEW_TEXT"    ,  "Raggruppa per tipo di destinazione"},
    {"DASHBD_COLUMN_TEXT"         ,  "Specificare i parametri per il Dashboard. Il Dashboard visualizza "+
     "lo stato e gli alert correnti associati ai membri di {0} in formato grafico."},
    {"SYSTEM_DASHBD_COLUMN_TEXT"  ,  "Specificare i parametri per il Dashboard. Il Dashboard visualizza "+
     "lo stato e gli alert correnti associati ai componenti di {0} in formato grafico."},
    {"DASHBD_HINT_TEXT"          ,  "Le etichette della colonna Dashboard possono essere specificate nel campo \"Abbreviazione\" " +
     "nella scheda secondaria \"Colonne\". "},
    {"EDIT_ASSOCIATION_TIP",         "Per aggiungere un'associazione, selezionare la destinazione di origine, " +
     "fare clic tenendo premuto il tasto MAIUSC per selezionare una o più destinazioni associate, quindi fare clic " +
     "con il pulsante destro del mouse sull'icona di una qualsiasi delle destinazioni evidenziate e scegliere Aggiungi associazione. " +
     "Per eliminare le associazioni, selezionare i collegamenti, fare clic con il pulsante destro del mouse e " +
     "scegliere Elimina associazione."},
    {"EDIT_TEXTUAL_TOPOLOGY_MSG" ,   "Utilizzare la tabella riportata di seguito per aggiungere o " +
     "eliminare associazioni tra i componenti del sistema."},
    {"LAYOUT_MODE",            "Modalità layout"},
    {"AUTOMATIC_LAYOUT",       "Enterprise Manager disegnerà il grafico (automatico)"},
    {"MANUAL_LAYOUT",          "L'utente disegnerà il grafico (manuale)"},
    {"BACKGROUND_IMAGE",       "Immagine sfondo"},
    {"ICON_SIZE",              "Dimensione icone"},
    {"PREVIEW_TEXT",           "Anteprima"},
    {"REMOVE_TEXT",            "Rimuovi"},
    {"COMMIT_CREATE_SUCCESS", "{0} {1} è stato aggiunto."},
    {"COMMIT_EDIT_SUCCESS", "Modifica di {0} {1} completata."},
    {"CHART_SEGMENT_INSTRUCTION_TEXT" ,"Specificare i grafici che verranno visualizzati nella pagina Grafici {0}. Per " +
     "impostazione predefinita, vengono aggiunti i grafici comunemente utilizzati per i tipi di destinazione contenuti in {0}."},
    {"ADD_CHART_INSTRUCTION_TEXT" ,"Selezionare il tipo di destinazione e la metrica che si desidera usare, quindi " +
     "selezionare il tipo di grafico da controllare."},
    {"EDIT_CHART_INSTRUCTION_TEXT" ,"Selezionare il tipo di grafico da controllare."},
     {"ADD_CHART_NO_METRIC" ,"Nessuna metrica disponibile. Scegliere un altro tipo."},
    {"REORDER_CHART_INSTRUCTION_TEXT" ,"I grafici verranno visualizzati come tre grafici in fila," +
     " da sinistra a destra e dall'alto al basso."},
    {"COLUMN_SEGMENT_INSTRUCTION_TEXT" ,"Queste colonne e abbreviazioni verranno visualizzate nella pagina " +
     "Membri di {0} e nel Dashboard. È necessario utilizzare abbreviazioni brevi in modo da essere " +
     "contenute completamente nel Dashboard."},
    {"SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT" ,"Queste colonne e abbreviazioni verranno visualizzate nella pagina " +
     "Componenti di {0} e nel Dashboard. È necessario utilizzare abbreviazioni brevi in modo da essere " +
     "contenute completamente nel Dashboard."},
    {"MODIFY_COLUMN_INSTRUCTION_TEXT" ,"Scegliere le colonne per i tipi di destinazione membro. Le colonne applicabili a tutti i tipi di membro " +
     "sono di tipo \"Proprietà comuni\"."},
    {"SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT" ,"Scegliere le colonne per i tipi di destinazione componente. Le colonne applicabili a tutti i tipi di componente " +
     "sono di tipo \"Proprietà comuni\"."},
    {"CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT", "Scegliere il tipo per i membri in {0}"},
    {"CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT", "Definire un gruppo di ridondanza quando si hanno destinazioni dello stesso tipo configurate in modo che forniscano semantiche di " +
     "ridondanza. Un gruppo di ridondanza agisce da destinazione logica singola che supporta una metrica di stato (disponibilità) ed è considerato ATTIVO (disponibile) " +
     "se almeno una delle destinazioni membro è ATTIVA."},
    {"CHART_PEAK_TARGET", "Visualizza le prime destinazioni con il valore più alto per la metrica"},
    {"CHART_HIGH_AVG", "Visualizza le prime destinazioni con la media più alta per la metrica"},
    {"CHART_LOW_AVG", "Visualizza le prime destinazioni con la media più bassa per la metrica"},
    {"CHART_SUMMERY_METRIC", "Rappresenta sotto forma di grafico le informazioni di riepilogo su tutte le destinazioni del tipo specificato."},
    {"DASHBOARD_SHOW_BY_TARGET", "Visualizza tutte le destinazioni."},
    {"DASHBOARD_SHOW_BY_GROUP", "Visualizza una lista di tipi di destinazione che collegano a viste di dashboard separate per " +
     "destinazioni di quel tipo."},
    {"TIMEZONE_NOT_SET", "Il fuso orario non è stato impostato."},
    {"NONE_SPECIFIED", "Nessuno specificato"},
    {"PROGRESS_HEADER", "{0}:{1}"},
    {"CREATION_IN_PROGRESS" , "Creazione di {0}:{1} in corso." },
    {"MODIFICATION_IN_PROGRESS" , "Modifica di {0}:{1} in corso." },
    {"RETRIEVAL_IN_PROGRESS" , "Recupero dei dati di visualizzazione in corso" },
    {"SYSTEM_TOPO_LEGEND_HEADER" , "Spiegazione icone topologia" },
    {"ICONS" , "Icone" },
    {"GENERAL" , "Generale" },
    {"DATABASE" , "Database" },
    {"COLLABORATION_SUITE" , "Collaboration Suite" },
    {"APPLICATION_SERVER" , "Application Server" },
    {"PEOPLESOFT" , "PeopleSoft" },
    {"STATUSES" , "Stati" },
    {"GENERIC_TARGET", "Destinazione generica" },
    {"MAIL", "Mail" },
    {"VOICEMAIL_FAX","Voicemail & Fax" },
    {"CALENDAR","Calendar" },
    {"CONTENT_SERVICES","Content Services" },
    {"REAL_TIME_COLLABORATION","Real-Time Collaboration" },
    {"MOBILE_COLLABORATION","Mobile Collaboration" },
    {"COLLABORATION_SUITE_SEARCH","Collaboration Suite Search" },
    {"DISCUSSIONS", "Discussions" },
    {"WORKSPACES", "Workspaces" },
    {"WEB_ACCESS_CLIENT","Web Access Client" },
    {"ORACLE_INTERNET_DIRECTORY","Oracle Internet Directory" },
    {"IDENTITY_MANAGEMENT","Identity Management" },
    {"SINGLE_SIGN_ON","Single Sign-On" },
        {"CHART_TABLE_SUMMARY" , "Nella tabella riportata di seguito viene visualizzata la lista di grafici." },
        {"COLUMN_TABLE_SUMMARY" , "Nella tabella riportata di seguito viene visualizzata la lista di colonne." },
        {"MEMBER_TABLE_SUMMARY" , "Nella tabella riportata di seguito viene visualizzata la lista di membri " +
                                  "con il relativo stato." },
        {"TOPOLOGY_TABLE_SUMMARY" , "Nella tabella riportata di seguito vengono visualizzate le associazioni " +
                                    "tra le destinazioni." },
        {"SYSTEM_MEMBERSHIP_HISTORY" , "Modifiche dell'appartenenza al sistema" },
        {"SYSTEM_MEMBERSHIP_HISTORY_DESC" , "Modifiche dell'appartenenza al sistema rilevate negli ultimi 7 giorni" }
  };
}
