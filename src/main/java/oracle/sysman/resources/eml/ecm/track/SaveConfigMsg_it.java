/*
 * Provides the Italian strings for the save-configuration and configuration-collection pages as a
 * ListResourceBundle, which ResourceBundle.getBundle loads for an Italian locale. Its keys are the
 * same as in the other language bundles. Lookups for keys it lacks continue in the SaveConfigMsg
 * parent bundle, and {n} markers are java.text.MessageFormat argument slots.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

public class SaveConfigMsg_it extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle instantiates the class by reflection, which needs this public
   * no-argument constructor.
   */
  public SaveConfigMsg_it()
  {
    super();
  }

  /**
   * Exposes the static table itself. ListResourceBundle reads it once, when its first lookup
   * builds the key map.
   */
  public Object[][] getContents()
  {
      return contents;
  }

   static final Object[][] contents =
  {
  {  "TITLE_SAVECONFIG", "Oracle Enterprise Manager - Salva configurazione" },
  {  "HDR_SAVECONFIG", "Salva configurazione" },
  {  "MSG_SAVECONFIG", "Una configurazione salvata funge da record storico point in time a cui \u00e8 possibile fare riferimento nel futuro per la visualizzazione o il confronto." },
  { "MSG_SAVE_COMPOSITE_CONFIG", "Salva anche le configurazioni di tutti i {0} di questo {1}"},
  {  "HDR_CONFIRMATION", "Conferma" },
  {  "HDR_COMPOSITE_CONFIG_SAVE_CONFIRM", "Salvataggio delle configurazioni dei {0} di {1} {2} di {3} {4} completato" },
  {  "HDR_COMPOSITE_CONFIG_SAVE_ERROR", "Configurazioni dei {0} di {1} {2} di {3} {4} non salvate a causa di vari errori" },
  { "TXT_SHOW_DETAILS", "Mostra dettagli"},
  { "TXT_HIDE_DETAILS", "Nascondi dettagli"},
  {  "MSG_SAVECONFIG_TOREPOS", "Salva nel repository di Enterprise Manager" },
  {  "MSG_SAVECONFIG_TOREPOS1", "Consente la condivisione con gli altri amministratori ed \u00e8 possibile farvi riferimento in futuro utilizzando la pagina Configurazioni salvate." },
  {  "MSG_SAVECONFIG_TOFILE", "Esporta su file" },
  {  "MSG_SAVECONFIG_TOFILE1", "Consente la condivisione della configurazione con altri ambienti di Enterprise Manager che utilizzano un repository diverso." },
  { "ALL_COUNT_MSG" , "Tutte"},
  { "NONE_COUNT_MSG" , "Nessuna"},
  { "MSG_DESCRIPTION" , "Descrizione"},
  { "DEFAULT_MEMBERS_STRING" , "Membri"},
  { "COL_TARGET_NAME" , "Nome destinazione"},
  { "COL_TARGET_TYPE" , "Tipo di destinazione"},
  { "COL_COLLECTION_TIME" , "Raccolto"},
  { "COL_ERROR_MSG" , "Messaggio"},
  {  "SAVE_CONFIG_PROGRESS_MESSAGE" , "Salvataggio della configurazione in corso"},
  {  "SAVE_CONFIG_PROGRESS_PAGE_HEADER" , "Salvataggio della configurazione {0}"},
  {  "SAVE_CONFIG_UI_ERROR" , "Errore durante il salvataggio della configurazione"},
  {"SQL_ERROR_CODE", "Codice di errore SQL: {0} "},
  { "SAVE_CONFIG_PROGRESS_PRIMARY_MESSAGE" , "La configurazione {0} \u00e8 in corso di salvataggio"},
  { "SAVE_CONFIG_PROGRESS_SECONDARY_MESSAGE" , "Il completamento di questa operazione potrebbe richiedere del tempo a seconda della quantit\u00e0 di informazioni di configurazione da salvare."},
  {  "REFRESH_CONFIG_PROGRESS_MESSAGE" , "Raccolta della configurazione in corso"},
  {  "REFRESH_CONFIG_PROGRESS_PAGE_HEADER" , "Raccolta della configurazione {0}"},
  {  "REFRESH_CONFIG_UI_ERROR" , "Errore durante la raccolta delle informazioni di configurazione per {0}"},
  { "REFRESH_CONFIG_PROGRESS_PRIMARY_MESSAGE" , "La configurazione {0} \u00e8 in corso di raccolta"},
  { "REFRESH_CONFIG_PROGRESS_SECONDARY_MESSAGE" , "Il completamento di questa operazione potrebbe richiedere del tempo a seconda della quantit\u00e0 di informazioni di configurazione da raccogliere."},
  };

}
