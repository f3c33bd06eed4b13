/*
 * Supplies the Italian text for the security pages: password change prompts and validation
 * messages, registration password screens, and button and column labels. ResourceBundle.getBundle
 * picks this class for Italian locales because of the _it suffix on the class name. It then calls
 * getContents once to build its key-to-text lookup, and getString answers from that lookup. A key
 * missing here is looked up in the parent bundle that ResourceBundle links in, and if no bundle
 * has it a MissingResourceException is thrown.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/**
 * The keys must match those of the other language versions of this bundle, because callers look
 * text up only by key and never by position.
 */
public class SecResBundle_it extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it when it first
   * builds its lookup and keeps that lookup cached afterwards.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a pair: a String key, then the displayed text. The numbers in the texts must agree
   * with each other and with the password checks that show them. INSTRUCTIONAL_CHANGE_PWD_PART_TWO
   * states a range of 5 to 30 characters, which matches ENTER_PASSWORD_5_CHARS_LONG and
   * ENTER_PASSWORD_30_CHARS_LONG. Trailing spaces, such as the one in PASSWORD_IS_TOO_LONG, are
   * returned exactly as written.
   */
  static final Object[][] contents = {
    {"DATE_SET_CURRENT_BEFORE", "Impossibile impostare la data di scadenza su una data corrispondente o precedente alla data corrente."},
    {"OLD_PASSWORD",        "Password corrente"},
    {"OLD_PASSWORD_IS_EMPTY","Non è stata immessa la password corrente."},
    {"PASSWORD",            "Nuova password"},
    {"CONFIRM_PASSWORD",    "Conferma password"},
    {"PASSWORD_IS_EMPTY",   "Non è stata immessa una nuova password."},
    {"ENTER_NON_EMPTY_PASSWORD","Reimmettere una password."},
    {"PASSWORD_IS_TOO_LONG","Password troppo lunga. "},
    {"ENTER_PASSWORD_30_CHARS_LONG","Immettere una password che non sia più lunga di 30 caratteri."},
    {"PASSWORD_IS_TOO_SHORT","La password è troppo breve."},
    {"ENTER_PASSWORD_5_CHARS_LONG","Immettere una password che sia lunga almeno 5 caratteri."},
    {"PASSWORDS_DONT_MATCH","La password e la password di conferma non corrispondono."},
    {"CONFIRM_YOUR_PASSWORD_AGAIN","Riconfermare la password"},
    {"PASSWORD_DOESNT_CONTAIN_NUMBERS","La password non contiene numeri."},
    {"ENTER_PASSWORD_CONTAINS_NUMBER","Immettere una password che contenga almeno un numero."},
    {"YOUR_PASSWORD_CHANGED","La password è stata modificata."},
    {"CHANGE_PASSWORD",     "Modifica password"},
    {"INSTRUCTIONAL_CHANGE_PWD","Immettere e confermare la nuova password per l'utente ias_admin. "},
    {"INSTRUCTIONAL_CHANGE_PWD_PART_TWO","La nuova password deve avere una lunghezza compresa tra 5 e 30 caratteri e uno dei caratteri deve essere un numero."},
    {"OLD_PASSWORD_WRONG","Operazione non riuscita a causa dell'immissione non corretta della password corrente."},
    {"OP_FAILED",           "Operazione non riuscita."},
    {"OK",                  "OK"},
    {"CANCEL",              "Annulla"},
    {"PREFERENCES",         "Preferenze"},
    {"NOTE_CLUSTER",        "Nota: la modifica della password utente corrente avrà effetto solo sull'host nell'URL corrente, in cui è in esecuzione EMD; nel caso di un cluster, la modifica non verrà propagata sulle varie istanze."},
    {"COLUMN1",             "Indice password"},
    {"COLUMN2",             "Descrizione"},
    {"COLUMN3",             "Tipo"},
    {"COLUMN4",             "Data scadenza"},
    {"RPW_TITLE",           "Oracle Enterprise Manager - Password di registrazione"},
    {"RPW_HEADER",          "Password di registrazione"},
    {"RPW_INSTR",           "Le password di registrazione vengono utilizzate dagli amministratori per proteggere gli Oracle Agent dagli OMS che utilizzino questo repository. Quando si definiscono le password di registrazione è possibile specificare una data di scadenza dopo la quale la password non sarà più valida oppure è possibile specificare che la password possa essere utilizzata una sola volta e poi eliminata automaticamente dal repository."},
    {"REMOVE",              "Rimuovi"},
    {"ADD_PWD",             "Aggiungi password di registrazione"},
    {"NONE",                "Nessuna password trovata"},
    {"CONFIRM_HEADER",      "Conferma"},
    {"DELETE_CONFIRM",      "Si è certi di voler rimuovere questa password di registrazione dal repository?"},
    {"NO",                  "No"},
    {"YES",                 "Sì"},
    {"NOTE",                "Nota: le password di tipo 'persistente' possono essere utilizzate per più agenti; le password di tipo 'monouso' verranno eliminate dopo essere state utilizzate da un agente per la registrazione."},
    {"PERSISTENT",          "Persistente"},
    {"ONE_TIME",            "Monouso"},
    {"EDIT",                "Modifica"},
    {"EDIT_RPW",            "Modifica password di registrazione"},
    {"NO_EXPIRE",           "Nessuna data di scadenza"},
    {"NEW_PWD",             "Nuova password"},
    {"CONFIRM_NEW_PWD",     "Conferma nuova password"}
  };

}
