/*
 * Gives the Italian texts for the preference message keys. ResourceBundle.getBundle chooses this
 * class through its _it suffix for Italian locales, and any key left out here is resolved through
 * the parent PrefMsg bundle.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

public class PrefMsg_it extends ListResourceBundle
{
   /**
    * Returns the static array unchanged; ListResourceBundle builds its key lookup from these
    * pairs, and a null key or value in the table causes an exception while that lookup is built.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Lists every PrefMsgID key once, in the same order as the English bundle, so a missing row is
    * easy to spot by comparison. Accented letters are stored as literal characters and depend on
    * the source encoding the compiler uses.
    */
   static final Object[][] contents = {

{PrefMsgID.ALL_TARGETS_FOLDER_NAME,                "Tutte le destinazioni"},
{PrefMsgID.GROUPS_FOLDER_NAME,                     "Gruppi"},
{PrefMsgID.HOSTS_FOLDER_NAME,                      "Host"},
{PrefMsgID.DATABASES_FOLDER_NAME,                  "Database"},
{PrefMsgID.WEBAPPS_FOLDER_NAME,                    "Applicazioni Web"},
{PrefMsgID.SERVICES_FOLDER_NAME,                   "Servizi"},
{PrefMsgID.SYSTEM,                                 "Sistema"},
{PrefMsgID.CUSTOMIZE_TARGETS_TAB,                  "Scheda Personalizza destinazioni"},
{PrefMsgID.AVAILABLE_FOLDERS,                      "Schede secondarie destinazioni disponibili"},
{PrefMsgID.SELECTED_FOLDERS,                       "Schede secondarie destinazioni selezionate"},
{PrefMsgID.FOLDER_DESC,                            "Le schede secondarie destinazioni consentono di personalizzare le categorie visualizzate nella scheda Destinazioni."},
{PrefMsgID.NO_FOLDERS_SELECTED,                    "Nessuna scheda secondaria destinazioni selezionata"},
{PrefMsgID.FOLDERS_SHOULD_SELECTED,                "Almeno una scheda secondaria destinazioni deve essere selezionata"},
{PrefMsgID.ERROR_SAVE_DATA,                        "Errore durante il salvataggio dei dati nel repository"},
{PrefMsgID.TRY_AGAIN,                              "Riprovare in seguito"},
{PrefMsgID.ALL_TARGETS_FOLDER_NOT_SELECTED,        "La scheda secondaria Tutte le destinazioni non è selezionata"},
{PrefMsgID.ALL_TARGETS_FOLDER_SELECTED,            "La scheda secondaria Tutte le destinazioni deve essere sempre selezionata"},
{PrefMsgID.CUSTOMIZE_COLUMNS_DESC,                 "Gli utenti possono configurare le colonne da visualizzare nelle schede secondarie di Enterprise Manager. Le colonne possono includere metriche, proprietà e severità. Le colonne possono essere selezionate e ordinate qui di seguito."},
{PrefMsgID.CUSTOMIZE_COLUMNS_TIP,                  "Selezionare una cartella di cui personalizzare le colonne."},

//enter your messages here. 
//please use standardized prefix for key like the ones used above.           
       // key                                    // italian message
};

}
