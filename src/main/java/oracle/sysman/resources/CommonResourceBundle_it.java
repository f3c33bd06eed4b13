/*
 * Supplies Italian display strings for the same keys, in the same order, as the French and
 * Japanese bundles. It is a ListResourceBundle that ResourceBundle.getBundle chooses for Italian
 * locales through the _it class-name suffix. getContents hands ListResourceBundle the table, which
 * it turns into a key map on the first lookup. Keys not found there are resolved through the
 * parent bundle, if getBundle linked one.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Italian common resource strings.
 */
public class CommonResourceBundle_it extends ListResourceBundle
  {

    /**
     * @return An array of resource strings.
     */
    public Object[][] getContents()
    {
      // Hands back the static table directly. ListResourceBundle builds its lookup map from it
      // once, so later lookups on the same bundle instance do not call this method again.
      return contents;
    }


    /**
     * Key and value are read from positions 0 and 1 of each row, and a null in either throws
     * NullPointerException when the map is built. Lookup uses the key alone, so STATE and STATUS
     * can share the text Stato, just as TIMEZONE and TIME_ZONE share Fuso orario. The TZ_ rows are
     * patterns whose numbered placeholders stay literal until a caller fills them: TZ_NO_REGION
     * with values A and B yields A, a space, then B in brackets.
     */
    static final Object[][] contents =  {
      {"HELP", "?"},
      {"EDIT", "Modifica"},
      {"ADD", "Aggiungi"},
      {"SET", "Imposta"},
      {"DELETE", "Elimina"},
      {"REMOVE", "Rimuovi"},
      {"VIEW", "Visualizza"},
      {"REFRESH", "Aggiorna"},
      {"REFRESH_DATA", "Aggiorna dati"},
      {"SHOW_ALL", "Mostra tutti"},
      {"SHOW_NAVIGATION", "Mostra navigazione"},
      {"REORDER", "Riordina"},
      {"COMPARE", "Confronta"},
      {"BEFORE", "Prima"},
      {"AFTER", "Dopo"},
      {"SEARCH_RESULTS", "Risultati della ricerca"},
      {"SEARCH", "Cerca"},
      {"RESULTS", "Risultati"},
      {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
      {"TITLE", "Oracle Enterprise Manager - {0}"},
      {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
      {"PRIVACY_STATEMENT", "Dichiarazione sulla riservatezza"},
      {"VERSION", "Versione"},
      {"LEGEND", "Legenda"},
      {"SUMMARY", "Riepilogo"},
      {"CONFIRMATION", "Conferma"},
      {"WARNING", "Avvertenza"},
      {"PREVIOUS", "Precedente"},
      {"NEXT", "Avanti"},
      {"CANCEL", "Annulla"},
      {"CANCEL_SHORT_DESC", "Annulla questa attivit\u00E0"},
      {"OK", "OK"},
      {"OK_SHORT_DESC", "OK - Attivit\u00E0 completata"},
      {"NAME", "Nome"},
      {"TYPE", "Tipo"},
      {"PASSWORD", "Password"},
      {"CONFIRM_PASSWORD", "Conferma password"},
      {"CREATE", "Crea"},
      {"CREATE_LIKE", "Crea con copia"},
      {"BACK", "Indietro"},
      {"FINISH", "Fine"},
      {"DESCRIPTION", "Descrizione"},
      {"YES", "S\u00EC"},
      {"NO", "No"},
      {"CANCEL_BUTTON", "Annulla"},
      {"OK_BUTTON", "OK"},
      {"UP", "attivo"},
      {"DOWN", "inattivo"},
      {"UPDATE_TIME", "Ora ultimo aggiornamento:"},
      {"UNKNOWN", "Sconosciuto"},
      {"NOT_AVAILABLE", "Non disponibile"},
      {"NOT_APPLICABLE", "Non applicabile"},
      {"GENERAL", "Generale"},
      {"OTHER", "Altro"},
      {"TIMESTAMP", "Indicatore orario"},
      {"MINUTES", "Minuti"},
      {"HOURS", "Ore"},
      {"DAYS", "Giorni"},
      {"MONTHS", "Mesi"},
      {"PROPERTIES", "Propriet\u00E0"},
      {"ERROR", "Errore"},
      {"OPTION", "Opzione"},
      {"PARAMETER", "Parametro"},
      {"VALUE", "Valore"},
      {"APPLY", "Applica"},
      {"REVERT", "Ripristina"},
      {"GO", "Vai"},
      {"ON", "Attivo"},
      {"OFF", "Non attivo"},
      {"TEST", "Test"},
      {"WELCOME", "Benvenuti"},
      {"DETAILS", "DETAILS"},
      {"INTRODUCTION", "Introduzione"},
      {"REPOSITORY", "Repository"},
      {"XML_PARSER", "Parser XML"},
      {"ERROR_TYPE", "Tipo di errore"},
      {"ERROR_TEXT", "Testo errore"},
      {"STATE", "Stato"},
      {"CONFIGURE", "Configura"},
      {"DISCOVER_TARGETS", "Trova destinazioni"},
      {"TEST_CONNECTION", "Test della connessione"},
      {"TOTAL", "Totale"},
      {"ORACLE_HOME", "Oracle home"},
      {"HOST", "Host"},
      {"STATUS", "Stato"},
      {"AM", "AM"},
      {"PM", "PM"},
      {"CONTINUE", "Continua"},
      {"SELECT", "Seleziona"},
      {"INFORMATION", "Informazioni"},
      {"PARENT_TYPE", "Tipo padre"},
      {"PARENT_NAME", "Nome padre"},
      {"TIMEZONE", "Fuso orario"},
      {"TIME_ZONE", "Fuso orario"},
      {"MOVEUP", "Sposta in alto"},
      {"MOVEDOWN", "Sposta in basso"},
      {"UNIMPLEMENTED_PAGE", "Pagina non ancora implementata."},
      {"SETUP_HEADER", "Impostazione"},
      {"LAUNCH_DASHBOARD", "Avvia Dashboard"},
      {"LAUNCH_DASHBOARD_TARGET", "Avvia rollup Dashboard"},
      {"TZ_UTC", "(UTC{0})"},
      {"TZ_AND_REGION", "{0} ({1}) ({2})"},
      {"TZ_NO_REGION", "{0} ({1})"},
      {"COMPARE_SETTINGS","Confronta impostazioni"}
    };
  }
