/*
 * Gives the French texts for the preference message keys. ResourceBundle.getBundle selects this
 * class through its _fr suffix for French locales, and any key missing here falls back to the
 * parent PrefMsg bundle.
 */
package oracle.sysman.eml.pref;

import java.util.ListResourceBundle;

public class PrefMsg_fr extends ListResourceBundle
{
   /**
    * Returns the static array itself; ListResourceBundle builds its lookup from these key and text
    * pairs, and a null key or value in the table raises an exception there.
    */
   public Object[][] getContents()
   {
      return contents;
   }

   /**
    * Each PrefMsgID key appears once, matching the English bundle. Services is identical to the
    * English text but is still resolved here; accented characters such as those in the database
    * and system labels rely on the source file being compiled with the right encoding.
    */
   static final Object[][] contents = {

{PrefMsgID.ALL_TARGETS_FOLDER_NAME,                "Toutes les cibles"},
{PrefMsgID.GROUPS_FOLDER_NAME,                     "Groupes"},
{PrefMsgID.HOSTS_FOLDER_NAME,                      "Hôtes"},
{PrefMsgID.DATABASES_FOLDER_NAME,                  "Bases de données"},
{PrefMsgID.WEBAPPS_FOLDER_NAME,                    "Applications Web"},
{PrefMsgID.SERVICES_FOLDER_NAME,                   "Services"},
{PrefMsgID.SYSTEM,                                 "Système"},
{PrefMsgID.CUSTOMIZE_TARGETS_TAB,                  "Onglet Personnaliser les cibles"},
{PrefMsgID.AVAILABLE_FOLDERS,                      "Sous-onglets Cibles disponibles"},
{PrefMsgID.SELECTED_FOLDERS,                       "Sous-onglets Cibles sélectionnés"},
{PrefMsgID.FOLDER_DESC,                            "Les sous-onglets Cibles permettent de personnaliser les catégories apparaissant dans l'onglet Cibles."},
{PrefMsgID.NO_FOLDERS_SELECTED,                    "Aucun sous-onglet Cibles sélectionné"},
{PrefMsgID.FOLDERS_SHOULD_SELECTED,                "Vous devez sélectionner au moins un sous-onglet Cibles"},
{PrefMsgID.ERROR_SAVE_DATA,                        "Erreur lors de l'enregistrement des données dans le référentiel"},
{PrefMsgID.TRY_AGAIN,                              "Réessayez ultérieurement"},
{PrefMsgID.ALL_TARGETS_FOLDER_NOT_SELECTED,        "Le sous-onglet Toutes les cibles n'est pas sélectionné"},
{PrefMsgID.ALL_TARGETS_FOLDER_SELECTED,            "Le sous-onglet Toutes les cibles doit toujours être sélectionné"},
{PrefMsgID.CUSTOMIZE_COLUMNS_DESC,                 "Les utilisateurs peuvent configurer les colonnes qu'ils souhaitent voir dans les sous-onglets d'Enterprise Manager. Ces colonnes peuvent inclure des mesures, des propriétés et des niveaux de gravité. Vous pouvez sélectionner et trier ces colonnes ci-dessous."},
{PrefMsgID.CUSTOMIZE_COLUMNS_TIP,                  "Sélectionnez le dossier pour lequel vous souhaitez personnaliser des colonnes."},

  //enter your messages here.             
  //please use standardized prefix for key like the ones used above.           
   //  key                                      // french message
};

}
