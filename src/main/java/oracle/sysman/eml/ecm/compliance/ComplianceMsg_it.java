/*
 * Supplies Italian display text for the compliance pages as one fixed table of key-to-text pairs,
 * which Java's ResourceBundle lookup serves by key. The values are page titles, labels, buttons,
 * table summaries, confirmations and error messages, many with numbered placeholders filled in
 * when shown. The table is the only state. It is reached only through getContents, which the
 * ListResourceBundle base class calls to build its key lookup, so nothing here needs a particular
 * call order.
 */
package oracle.sysman.eml.ecm.compliance;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle, given the base name ending in ComplianceMsg and an Italian locale,
 * picks this class by its _it suffix. It creates the bundle through the implicit public
 * no-argument constructor. A key missing from this table is looked up next in the parent bundles
 * for the same base name. If none of them has it, getString throws MissingResourceException.
 */
public class ComplianceMsg_it

  extends ListResourceBundle

{
  /**
   * ListResourceBundle calls this the first time any key is requested and copies every pair into a
   * hash map that later lookups use. Each inner array must hold exactly a String key followed by
   * its value. A null key or null value makes that first load throw NullPointerException, so every
   * entry below needs both parts set.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call. Because the base class copies pairs into a map
    // in array order, a key listed twice keeps the later value. SQL_ERROR appears twice with
    // identical text, so a lookup gives " Errore SQL ", spaces included, either way.
    return contents;
  }


  static final Object[][] contents =
  {
    { "PAGE_TITLE_SCHEDULE_EVALUATION",                   "Pianifica valutazione: {0}" },
    { "PAGE_TITLE_EDIT_SCHEDULE_EVALUATION",              "Modifica valutazione pianificata: {0}" },
    { "PAGE_TITLE_VIEWSTANDARD",                          "Gruppo di criteri: {0}" },
    { "PAGE_TITLE_VIEWVIOLATIONS",                        "Risultati della valutazione: {0}" },
    { "SQL_ERROR",                                        " Errore SQL " },
    { "PAGE_TITLE_COMPLIANCELIBRARY",                     "Libreria del gruppo di criteri" },
    { "PAGE_TITLE_COMPLIANCERESULTS",                     "Risultati valutazione del gruppo di criteri" },
    { "PAGE_TITLE_COMPLIANCEJOBS",                        "Valutazioni pianificate: {0}" },
    { "PAGE_TITLE_COMPLIANCEERRORS",                      "Errori di valutazione del gruppo di criteri" },
    { "COMPLIANCE_EVALUATION",                            "Valutazione della conformit\u00E0" },
    { "CE_JOB",                                           "Valutazione della conformit\u00E0" },
    { "LBL_JOBNAME",                                      "Nome valutazione" },
    { "LBL_JOBSTATUS",                                    "Stato" },
    { "LBL_JOBTYPE",                                      "Tipo di job" },
    { "LBL_SCHEDULED",                                    "Pianificato" },
    { "LBL_TARGETTYPE",                                   "Tipo di destinazione" },
    { "LBL_SCHEDULECOMPLIANCE",                           "Pianifica" },
    { "LBL_DESC",                                         "Descrizione" },
    { "LBL_TARGET",                                       "Filtra per destinazione" },
    { "CHOICE_NONE",                                      "Tutto" },
    { "BTN_OK",                                           "OK" },
    { "BTN_EDIT",                                         "Modifica" },
    { "BTN_YES",                                          "S\u00EC" },
    { "BTN_NO",                                           "No" },
    { "BTN_RETURN",                                       "Ritorna" },
    { "BTN_CANCEL",                                       "Annulla" },
    { "BTN_SELECT",                                       "Scegli destinazione" },
    { "BTN_CLEAR",                                        "Cancella" },
    { "BTN_SCHEDULEDEVALS",                               "Valutazioni pianificate" },
    { "HDR_SCHEDULE",                                     "Pianifica" },
    { "COMPLIANCE_JOBNAME",                               "CS {0} {1}" },
    { "HDR_TARGETS",                                      "Destinazioni" },
    { "DESC_ADDTARGETS",                                  "Aggiungere le destinazioni da valutare." },
    { "NO_TARGETS_FOUND",                                 "(Nessuna destinazione trovata)" },
    { "TBLSUM_TARGETS",                                   "In questa tabella \u00E8 visualizzata una lista di destinazioni." },
    { "BTN_REMOVE",                                       "Rimuovi" },
    { "BTN_ADD",                                          "Aggiungi" },
    { "LBL_TARGETNAME",                                   "Destinazione" },
    { "LBL_TYPE",                                         "Tipo" },
    { "ERR_NO_SELECTION",                                 "Nessun elemento selezionato" },
    { "ERRMSG_NO_SELECTION_REMOVE",                       "Selezionare uno o pi\u00F9 elementi da rimuovere." },
    { "MSG_JOBSUBMITTED",                                 "Valutazione {0} pianificata." },
    { "ERR_JOBDELETE",                                    "Errore durante l''eliminazione della valutazione {0}." },
    { "MSG_JOBMODIFIED",                                  "Valutazione {0} modificata." },
    { "MSG_JOBDELETED",                                   "Valutazione {0} eliminata." },
    { "ERR_JOBSUBMITTED",                                 "Errore durante la pianificazione della valutazione {0}." },
    { "ERR_DUPJOBNAME",                                   "Il nome valutazione {0} esiste gi\u00E0. Il nome deve essere univoco. " +
                                                          "Immettere un nuovo nome valutazione." },
    { "ERRHDR_SCHEDULE",                                  "Errore di pianificazione" },
    { "ERRMSG_SCHEDULE",                                  "Errore durante la pianificazione della valutazione della conformit\u00E0." },
    { "HDR_NAMETRUNC",                                    "Nome valutazione troppo lungo" },
    { "MSG_NAMETRUNC",                                    "Valore ridotto a {0} caratteri." },
    { "ERRHDR_INSUFFPRIVS",                               "Privilegi insufficienti" },
    { "ERR_INSUFFPRIVS",                                  "Non si dispone dell''accesso minimo al privilegio OPERATOR " +
                                                          "per tutte le destinazioni nella valutazione pianificata {0}. Per " +
                                                          "modificarla, \u00E8 richiesto questo accesso." },
    { "ERR_NOPRIVJOBDELETE",                              "Non si \u00E8 il proprietario o non si dispone di privilegi " +
                                                          "sufficienti per eliminare la valutazione pianificata {0}." },
    { "ERR_EDITJOB",                                      "\u00C8 in corso la valutazione singola, che verr\u00E0 eliminata " +
                                                          "una volta completata. \u00C8 possibile modificare o eliminare solo " +
                                                          "le valutazioni pianificate in sospeso." },
    { "ERR_EDIT_JOBDOESNOTEXIST",                         "La valutazione pianificata {0} non esiste pi\u00F9. " +
                                                          "Pianificare una nuova valutazione se si desidera valutare di nuovo " +
                                                          "il gruppo di criteri." },
    { "ERR_DELETE_JOBDOESNOTEXIST",                       "La valutazione pianificata {0} non esiste pi\u00F9." },
    { "HDR_CONFIRMATION",                                 "Conferma" },
    { "MSG_CONFIRM_DELETE_JOB",                           "Si \u00E8 certi di voler eliminare la valutazione {0}?" },
    { "MSG_CONFIRM_DELETE_RESULTS",                       "Si \u00E8 certi di voler eliminare i risultati della valutazione per {0}?" },
    { "MSG_EVAL_RESULTS_DELETED",                         "Risultati della valutazione per {0} eliminati." },
    { "MSG_EVAL_RESULTS_PARTIAL_DELETED",                 "Non si dispone dell''accesso minimo al privilegio OPERATOR " +
                                                          "per tutte le destinazioni per le quali esistono risultati di valutazione. " +
                                                          "Per eliminare i risultati, \u00E8 richiesto questo accesso. Di conseguenza, " +
                                                          "verranno eliminati solo i risultati della valutazione per " +
                                                          "le destinazioni per le quali si dispone dell''accesso al privilegio OPERATOR." },
    { "SQL_ERROR",                                        " Errore SQL " },
    { "LBL_STANDARDNAME",                                 "Gruppo di criteri" },
    { "LBL_VERSION",                                      "Versione" },
    { "LBL_KEYWORDS",                                     "Parole chiave" },
    { "LBL_AUTHOR",                                       "Autore" },
    { "LBL_DESCRIPTION",                                  "Descrizione" },
    { "LBL_EVALDESCRIPTION",                              "Descrizione valutazione" },
    { "LBL_JOBCOUNT",                                     "Valutazioni" },
    { "LBL_TARGETCOUNT",                                  "Destinazioni" },
    { "LBL_OWNER",                                        "Proprietario" },
    { "LBL_SCORE",                                        "Punteggio (%)" },
    { "LBL_VALUE",                                        "Valore" },
    { "LBL_LIFECYCLE",                                    "Modalit\u00E0 ciclo di vita" },
    { "BTN_SCHEDULE",                                     "Pianifica valutazione" },
    { "BTN_DELETE",                                       "Elimina" },
    { "BTN_DETAILS",                                      "Visualizza dettagli" },
    { "SHORTDESC_HELPICON",                               "Altre informazioni della Guida" },
    { "SHORTDESC_NOTEICON",                               "Nota sul suggerimento" },
    { "SHORTDESC_CIGAR",                                  "Grafico a barre che mostra la percentuale di violazioni" },
    { "TAB_LIBRARY",                                      "Libreria" },
    { "TAB_EVALUATIONRESULTS",                            "Risultati della valutazione" },
    { "TAB_ERRORS",                                       "Errori" },
    { "TBLSUM_RESULTSTABLE",                              "Questa tabella visualizza i risultati della ricerca." },
    { "ERRHDR_MISSINGDATA",                               "Dati mancanti" },
    { "ERRMSG_MISSINGJOBNAME",                            "Immettere un nome valutazione per pianificare questa valutazione." },
    { "ERRMSG_MISSINGTARGETS",                            "Aggiungere almeno una destinazione per pianificare questa valutazione." },
    { "MSG_NA",                                           "Non applicabile" },
    { "HDR_COMPLIANCE_BROWSER",                           "Dettagli gruppo di criteri" },
    { "HDR_STANDARDDETAILS",                              "Riepilogo gruppo di criteri" },
    { "HDR_FOLDERDETAILS",                                "Riepilogo cartella" },
    { "HDR_RESULTS",                                      "Risultati" },
    { "HDR_STANDARD",                                     "Gruppo di criteri: {0}" },
    { "HDR_FOLDER",                                       "Cartella: {0}" },
    { "HDR_RULE",                                         "Regola: {0}" },
    { "TAB_DETAILS",                                      "Riepilogo" },
    { "TAB_RULEDETAILS",                                  "Violazioni" },
    { "TAB_CHART",                                        "Panoramica tendenza" },
    { "TYPE_STANDARD",                                    "Gruppo di criteri" },
    { "TYPE_FOLDER",                                      "Cartella" },
    { "TYPE_RULE",                                        "Regola" },
    { "LBL_TARGETSTESTED",                                "Destinazioni valutate" },
    { "LBL_RULESVIOLATED",                                "Violato" },
    { "LBL_RULESCOMPLIANT",                               "Conforme" },
    { "LBL_RULESERROR",                                   "Errore" },
    { "LBL_RULESNOTEVALUATED",                            "Non valutato" },
    { "LBL_NOOFVIOLATIONS",                               "Numero di violazioni" },
    { "LBL_AVECOMPLIANCESCORE",                           "Livello medio di conformit\u00E0 (%)" },
    { "LBL_COMPLIANCESCORE",                              "Livello di conformit\u00E0 (%)" },
    { "LBL_RULES_AVERAGE_HEADER",                         "Numero medio di regole" },
    { "LBL_RULES_NUMBER_HEADER",                          "Numero di regole" },
    { "LBL_AVERULES_NONCOMPLAINT",                        "Non conforme" },
    { "LBL_AVERULES_INERROR",                             "Errori" },
    { "LBL_AVERULES_COMPLIANT",                           "Conforme" },
    { "LBL_HIDESUMMARY",                                  "Nascondi riepilogo" },
    { "LBL_SHOWSUMMARY",                                  "Mostra riepilogo" },
    { "LBL_COMPLIANCESCORELESST20",                       "0-20%" },
    { "LBL_COMPLIANCESCOREBW21AND40",                     "21-40%" },
    { "LBL_COMPLIANCESCOREBW41AND60",                     "41-60%" },
    { "LBL_COMPLIANCESCOREBW61AND80",                     "61-80%" },
    { "LBL_COMPLIANCESCOREMORET80",                       "81-100%" },
    { "LBL_COMPL_EVAL_SUMM_REPORT_DESC",                  "Questo report visualizza il riepilogo di tutte le valutazioni dei gruppi di criteri." },
    { "LBL_COMPL_EVAL_SUMM_TARGET_DESC",                  "Questo report visualizza il riepilogo della valutazione " +
                                                          "della conformit\u00E0 per la destinazione selezionata" },
    { "LBL_COMPL_EVAL_SUMM_GRP_DESC",                     "Questo report visualizza il riepilogo della valutazione della conformit\u00E0 per il gruppo selezionato" },
    { "LBL_COMPL_EVAL_TREND_REPORT_DESC",                 "Questo report visualizza la tendenza della conformit\u00E0 per la destinazione selezionata" },
    { "LBL_EVAL_TIMESTMP_HEADER",                         "Ultima valutazione" },
    { "LBL_EVAL_TIMESTMP",                                "Ora ultima valutazione" },
    { "LBL_IMPORTANCELEVEL",                              "Livello di importanza" },
    { "LBL_RATIONALE",                                    "Impatto della violazione" },
    { "LBL_RECOMMENDATION",                               "Suggerimento" },
    { "IMPORTANCE_ELOW",                                  "Molto bassa" },
    { "IMPORTANCE_LOW",                                   "Bassa" },
    { "IMPORTANCE_NORMAL",                                "Normale" },
    { "IMPORTANCE_HIGH",                                  "Alta" },
    { "IMPORTANCE_EHIGH",                                 "Molto alta" },
    { "IMPORTANCE_NOTSCORED",                             "Senza punteggio" },
    { "NA",                                               "n/a" },
    { "LBL_RULE_NAME",                                    "Nome regola" },
    { "LBL_NAME",                                         "Nome" },
    { "TBLSUM_EVALS",                                     "Questo report visualizza le valutazioni della conformit\u00E0." },
    { "MSG_NO_PARAMS_FOUND",                              "(nessun parametro trovato)" },
    { "TBLSUM_PARAMS",                                    "Questa tabella visualizza i parametri di conformit\u00E0." },
    { "MSG_NO_VIOLATIONS_FOUND",                          "(nessuna violazione trovata)" },
    { "ALT_NOEVALS",                                      "(nessuna valutazione trovata)" },
    { "ALT_NOERRORS",                                     "(nessun errore trovato)" },
    { "ALT_NOJOBS",                                       "(nessuna valutazione pianificata trovata)" },
    { "ALT_NOSTANDARDS",                                  "Nessun gruppo di criteri trovato" },
    { "ALT_NORESULTS",                                    "(nessun risultato di valutazione trovato)" },
    { "LBL_VIOLATIONS",                                   "Violazioni" },
    { "LBL_SUMMARY",                                      "Riepilogo" },
    { "LBL_RULESCOUNT",                                   "Regole" },
    { "MSG_SSUMMARY",                                     "Per il gruppo di criteri {0} sono state valutate {1} destinazioni " +
                                                          "e trovate {2} violazioni. Sono state violate {3} regole. " },
    { "MSG_FSUMMARY",                                     "All''interno di questa cartella sono state valutate {0} {1} " +
                                                          "destinazioni e sono state riscontrate {2} violazioni. Sono state " +
                                                          "violate {3} regole. " },
    { "MSG_RSUMMARY",                                     "Per questa regola sono state valutate {0} {1} destinazioni e " +
                                                          "sono state rilevate {2} violazioni." },
    { "LBL_LASTEVALUATION",                               "Ultima valutazione" },
    { "LBL_NONCOMPLIANTSINCE",                            "Non conforme dal" },
    { "PAGE_EXPIRED",                                     "Questa pagina \u00E8 scaduta. Uscire dalla pagina e quindi rientrare." },
    { "LBL_AVGCOMPLIANCESCORE",                           "Livello medio di conformit\u00E0 (%)" },
    { "LBL_AVGVIOLCOUNTPERTGT",                           "Conteggio medio delle violazioni per destinazione" },
    { "LBL_AVENOOFVIOLATIONS",                            "Numero medio di violazioni" },
    { "LBL_COMPSCOREDISTRIBUTION",                        "Numero di destinazioni per livello di conformit\u00E0" },
    { "SHORTDESC_AVGCOMPLIANCESCORE",                     "Livello medio di conformit\u00E0 (%): {0}" },
    { "SHORTDESC_AVGVIOLCNTPERTGT",                       "Conteggio medio delle violazioni per destinazione: {0}" },
    { "SHORTDESC_TARGETSEVALUATED",                       "Destinazioni valutate: {0}" },
    { "SHORTDESC_LEV1_COMPSCORE",                         "Numero di destinazioni nell''intervallo 0-20%: {0}" },
    { "SHORTDESC_LEV2_COMPSCORE",                         "Numero di destinazioni nell''intervallo 21-40%: {0}" },
    { "SHORTDESC_LEV3_COMPSCORE",                         "Numero di destinazioni nell''intervallo 41-60%: {0}" },
    { "SHORTDESC_LEV4_COMPSCORE",                         "Numero di destinazioni nell''intervallo 61-80%: {0}" },
    { "SHORTDESC_LEV5_COMPSCORE",                         "Numero di destinazioni nell''intervallo 81-100%: {0}" },
    { "CUSTOM_DATE_INVALID",                              "I dati relativi alla conformit\u00E0 sono disponibili solo per il periodo di tempo specificato." },
    { "DESC_NUMBEROFEVALS",                               "Conteggio delle valutazioni pianificate" },
    { "LBL_VIEW",                                         "Visualizza" },
    { "CHOICE_ALL_EVAL",                                  "Tutti i risultati" },
    { "CHOICE_VIOLATED_EVALS",                            "Violazioni" },
    { "LBL_GROUPNAME",                                    "Gruppo" },
    { "LBL_RULE",                                         "Regola" },
    { "LBL_TIMESTAMP",                                    "Indicatore orario" },
    { "LBL_ERRORTYPE",                                    "Tipo di errore" },
    { "LBL_MESSAGE",                                      "Messaggio" },
    { "LBL_LIST_TARGETS",                                 "Lista di destinazioni" },
    { "LBL_TARGETNAME$LBL_TARGETTYPE",                    "Membro di" },
    { "LBL_LIST_GROUPS",                                  "Lista di gruppi e destinazioni contenente altre destinazioni" },
    { "LBL_SEARCH_CRITERIA",                              "Cerca" },
    { "RULE_EVAL_ERROR",                                  "Errore di valutazione regola" },
    { "LBL_BLANK",                                        "" },
    { "INSTR_COMPLIANCE_ERRORS",                          "Questa tabella elenca i gruppi di criteri che hanno incontrato " +
                                                          "errori di valutazione. Tali errori sono spesso dovuti a problemi " +
                                                          "di installazione o configurazione." },
    { "INSTR_COMPLIANCE_RESULTS",                         "Questa tabella riepiloga le valutazioni dei gruppi di criteri. " +
                                                          "Fare clic sul nome del gruppo di criteri per visualizzare " +
                                                          "informazioni dettagliate." },
    { "INSTR_COMPLIANCE_LIBRARY",                         "Questa tabella elenca tutti i gruppi di criteri disponibili." },
    { "INSTR_COMPLIANCE_JOBS",                            "Questa tabella elenca tutte le valutazioni pianificate per il " +
                                                          "gruppo di criteri." },
    { "ERR_NO_REPOS_CONN",                                "Connessione al repository non disponibile." },
    { "ERR_CS_NOT_FOUND",                                 "Gruppo di criteri {0}.{1}.{2} non trovato." },
    { "ERR_CS_COMPILE_EXCEPTION",                         "Eccezione durante la compilazione del gruppo di criteri {0}.{1}.{2}: {3}" },
    { "ERR_CS_EVALUATE_EXCEPTION",                        "Eccezione durante la valutazione del gruppo di criteri {0}.{1}.{2}: {3}" },
    { "ERR_CS_EVALUATE_RESULTS_EXCEPTION",                "Eccezione durante il recupero dei risultati della valutazione " +
                                                          "per il gruppo di criteri {0}.{1}.{2}: {3}" },
    { "COMPLIANCE_EVALRESULT_TIP1",                       "Una regola non verr\u00E0 valutata se si verifica una delle " +
                                                          "seguenti condizioni: la destinazione \u00E8 gestita da un " +
                                                          "Management Agent con versione precedente, la regola non " +
                                                          "\u00E8 applicabile alla destinazione o la valutazione " +
                                                          "della regola ha restituito un errore. Per determinare la " +
                                                          "versione del Management Agent che controlla la destinazione, vedere " },
    { "COMPLIANCE_EVALRESULT_TIP2",                       "Management Agent" },
    { "COMPLIANCE_EVALRESULT_TIP3",                       " Per una lista degli errori di valutazione, vedere " },
    { "COMPLIANCE_EVALRESULT_TIP4",                       "Errori di valutazione" },
    { "CHAR_DOT",                                         "." },
    { "ALT_NODETAILS",                                    "Nessun dettaglio trovato." },
    { "ERR_EXCEPTION",                                    "Eccezione imprevista: {0}" },
    { "ERR_INVSTANDARD",                                  "Selezionato gruppo di criteri non valido" },
    { "LBL_DOWNLOADPOLICYGROUPS",                         "Scarica gruppi di criteri" }
  };
}
