/*
 * Provides the Italian text for the emdConfig agent install and download pages, using the same
 * keys as the Spanish and French bundles. ResourceBundle.getBundle selects this class for an
 * Italian locale from the _it ending of its name and creates it with the public no-argument
 * constructor. ListResourceBundle fetches the table from getContents on the first lookup and
 * answers later lookups from its own map. The grouping comments inside the table, such as those
 * for common strings and for each page, only order the rows and do not change lookup.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle leaves only the table to be supplied, with getString, getObject
 * and getKeys handled by the JDK.
 */
public class EmdConfigResourceBundle_it extends ListResourceBundle
{
  /**
   * Kept public and argument-free so that ResourceBundle.getBundle can create the bundle
   * reflectively.
   */
  public EmdConfigResourceBundle_it() {
  }

  /**
   * Hands back the static table directly, so the rows ListResourceBundle indexes are exactly those
   * written below.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a pair of String key and String value. getString throws MissingResourceException
   * for a key that no bundle in the lookup chain defines, so a row left out here or a misspelled
   * key fails at lookup time rather than at compile time. Accented characters such as in
   * "Proprietà" are written literally, so the compiler must read this file in its saved encoding.
   * Values joined with + form a single compile-time constant.
   */
  static final Object[][] contents = {

     // common strings
    {"ADD_DB_USER_TIP_TEXT","Compilare i campi per eseguire il login al database che si desidera aggiungere. "+
                            "Eseguire il login come utente con privilegio di sistema sysdba, quindi fare clic sul " +
                            "pulsante Sottometti ed esegui script per creare un utente di controllo."},
    {"CANCEL_BUTTON",     "Annulla"},
    {"CONTINUE_BUTTON",   "Continua"},
    {"BACK_BUTTON",       "Indietro"},
    // common strings
    {"REMOVE_BUTTON",     "Rimuovi"},
     
     // strings from install agent page
    {"INSTALL_AGENT_LABEL",  "Installa agente"},
    {"INSTALL_AGENT_TITLE",  "Oracle Enterprise Manager - Installa agente"},
    {"INSTALL_AGENT_HEADER", "Installa agente"},
    {"INSTALL_AGENT_DESC",   "Le informazioni riportate di seguito sono necessarie per scaricare, installare e "+
                             "configurare l'agente."},
     
     // strings from download agent page
    {"DOWNLOAD_AGENT_LABEL",  "Scarica agente"},
    {"DOWNLOAD_AGENT_TITLE",  "Oracle Enterprise Manager - Scarica file dell'agente"},
    {"DOWNLOAD_AGENT_HEADER", "Scarica"},
    {"DOWNLOAD_AGENT_DESC",   "Seguire le istruzioni nell'ordine riportato di seguito per scaricare, installare e " +
                              "configurare l'agente."},
     
    {"MACHINE_NAME",        "Nome computer"},
    {"HOST_NAME",           "Nome host"},
    {"HOST_NAME_ERR_MSG",   "Nome host non specificato"},
    {"HOST_NAME_ERR_ACTION",   "Specificare un nome host..."},

    {"OPERATING_SYSTEM",    "Sistema operativo"},   
    {"OPERATING_SYSTEM_ERR_MSG",    "Non è stato selezionato alcun sistema operativo"},   
    {"OPERATING_SYSTEM_ERR_ACTION",    "Selezionare un sistema operativo valido..."},   
    {"ORACLE_HOME",         "Oracle home"},
    {"SELECT_OS_DESC_BAK",      "Selezionare il sistema operativo del computer su cui verrà installato EMD."},
    {"SELECT_OS_DESC",      "Per scaricare un agente specifico per una piattaforma, Selezionare il sistema operativo " +
                            "del computer su cui verrà installato l'agente e fare clic sul pulsante Continua in basso."},
    {"SELECT_OS_INST",      "<Selezionare sistema operativo>"},

    {"PAGE_ACCESS_ERR_MSG",         "Errore di accesso alla pagina"},
    {"INSTALL_AGENT_PRIV_ERR_MSG",  "Non si dispone dei privilegi necessari " +
                                    "(privilegio di creazione destinazione) per accedere a questa pagina. " +
                                    "Eseguire il login come utente con i privilegi appropriati per accedere "+
                                    "a questa pagina."},
    {"RETURN_TO_AGENTS_PAGE_MSG",   "Torna alla pagina Agenti"},
    
    {"DOWNLOAD_AGENT_INSTR_TEXT",   "Istruzioni per lo scaricamento e l'installazione:"},
    {"DOWNLOAD_AGENT_ERR_MSG",      "Fare clic sul pulsante Indietro e riprovare."},
    {"INSUFFICIENT_DATA_MSG",       "Dati insufficienti"},
    {"ERR_MISSING_PROP",            "Proprietà mancanti."},
    {"ERROR",                       "Errore"},
    {"FILE_DOWNLOAD_ERR_MSG",       "Errore di scaricamento dei file."},
    {"FILE_NOT_FOUND_ERR_MSG",      "File non trovato: "},
    {"CORRECT_THE_ERROR_MSG",       "Correggere i seguenti errori"},

    {"INSTALL_AGENT_MSG",       "Indicare dove si desidera installare l'agente."},

    {"DOWNLOAD_INSTR_MSG_1_P1", "Scaricare i file facendo clic "},
    {"DOWNLOAD_INSTR_MSG_1_P2", "qui"},
    {"DOWNLOAD_INSTR_MSG_2",    "Espandere il file scaricato"},
    {"DOWNLOAD_INSTR_MSG_3",    "Eseguire l'installazione"},
    {"DOWNLOAD_INSTR_MSG_4_P1", "Fare clic "},
    {"DOWNLOAD_INSTR_MSG_4_P2", "qui"},
    {"DOWNLOAD_INSTR_MSG_4_P3", "per concludere l'installazione"},
    {"AGENT_TO_OMS_TIME",       "Tempo di risposta dell'agente al servizio di gestione (ms)"},

  };
}
