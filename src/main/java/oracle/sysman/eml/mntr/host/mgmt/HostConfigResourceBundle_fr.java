/*
 * Provides the French text for the same host monitoring configuration and log file alert pages.
 * ResourceBundle.getBundle selects this class for a French locale and asks it for getContents. It
 * then answers getString and getObject from the key map built out of that table. Keys not held
 * here go to the parent bundle, if any.
 */
package oracle.sysman.eml.mntr.host.mgmt;

import java.util.ListResourceBundle;

/**
 * Chosen for any locale whose language is fr. For fr_CA the lookup first tries a
 * HostConfigResourceBundle_fr_CA class and falls back to this one when none is found. getBundle
 * caches the loaded instance by default, so the table is normally read once per class loader
 * rather than once per request.
 */
public class HostConfigResourceBundle_fr extends ListResourceBundle{

   /**
    * Declared to return Object, but every value in the table is a String. getString casts the
    * looked-up value to String, so a non-String value placed here would make that call throw
    * ClassCastException.
    */
   public Object[][] getContents()
   {
      // Hands back the shared static array directly, with no copy, so the rows are the same object
      // for every instance and every caller.
      return contents;
   }

   /**
    * Apostrophes are written twice ('') in each value that has {n} placeholders, because
    * MessageFormat reads a single quote as the start of quoted text. Formatting
    * EMD_NO_SUCH_TARGET_EX_ERR_MSG with "srv1" gives "Cible de l'hôte srv1 introuvable lors de
    * l'enregistrement ...". Values without placeholders carry single apostrophes and come back
    * from getString exactly as written. Argument indexes start at zero, so {3} in
    * EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG takes the fourth argument supplied to the format call.
    */
   static final Object[][] contents = {
         {"HEADER","Configuration de la surveillance"}  ,

         {"ITEM_PROPERTY_MAX_SIZE_EXCEEDED","Trop de lignes. Longueur maximale de propriété d''élément ({0}) dépassée. La longueur est {1}"},

         {"EMD_COMM_EX_ERR_MSG","Une exception de communication (Code d''erreur : {0}) s''est produite lors de l''enregistrement de l''élément de collecte dans l''agent sur l''hôte {1}"} ,

         {"EMD_NO_SUCH_TARGET_EX_ERR_MSG", "Cible de l''hôte {0} introuvable lors de l''enregistrement de l''élément de collecte dans l''agent"},

         {"EMD_NO_SUCH_METRIC_EX_ERR_MSG", "Mesure obligatoire introuvable dans le fichier de configuration hôte de l''agent sur l''hôte {0}"},

         {"EMD_SAX_EX_ERR_MSG", "Une exception SAX s''est produite lors de l''enregistrement de l''élément de collecte dans l''agent sur l''hôte {0}"},

         {"EMD_INVALID_ITEM_PROPERTY_EX_ERR_MSG", "Propriété d''élément non valide - Nom : {0}, valeur : {1} - Trouvée sur l''hôte {3}"},

         {"UNKNOWN_EX_ERR_MSG", "Une erreur interne s'est produite"},

         {"CONFIG_CHANGES_LOST_EX_ERR_MSG", "Les modifications apportées à la configuration de gestion de l'hôte ont été perdues à partir de la mémoire cache de la session ; apportez à nouveau les modifications"},

         {"REQUIRED_FIELD_HAS_NO_VALUE_ERRIR_MSG", "Le champ obligatoire {0} ne contient aucune valeur."}, 

         {"INIT_ERROR_MSG", "Une erreur d'initialisation s'est produite sur la page Alertes de fichier journal."},

         {"LOG_FILE_ALERTS_HEADER", "Alertes de fichier journal"},

         {"TABLE_ERROR_MSG", "Une erreur s'est produite lors du remplissage des données de table."},

         {"FILE_LIST_ERROR_MSG", "Une erreur s'est produite lors du remplissage des noms de fichier journal."},

         {"GETTING_UNCLEARED_ALERTS_ERROR_MSG", "Une erreur s'est produite lors de l'obtention des alertes non effacées"},

         {"NO_ALERTS_FOR_CLEAR_ERROR_MSG", "Aucune alerte sélectionnée en vue de son effacement."},

         {"NO_ALERTS_FOR_PURGE_ERROR_MSG", "Aucune alerte sélectionnée en vue de sa purge."},

         {"PURGING_ALL_ALERTS_ERROR_MSG", "Une erreur s'est produite lors de la purge de toutes les alertes"},

         {"PURGING_FAILED_ERROR_MSG", "Une erreur s'est produite lors de la purge des alertes."},

         {"CLEAR_PURGE_FAILED_ERROR_MSG", "Une erreur s'est produite pendant le processus d'effacement/de purge."},

         {"SINGLE_ALERT_ALREADY_CLEARED_ERROR_MSG", "L'alerte sélectionnée est déjà effacée."},

         {"MULTI_ALERT_ALREADY_CLEARED_ERROR_MSG", "Les alertes sélectionnées sont déjà effacées."},

         {"INSTRUCTION", "La table suivante affiche toutes les alertes générées pendant la surveillance des fichiers journaux. Pour visualiser la liste des fichiers surveillés, consultez la mesure Nbre de lignes du fichier journal contenant le mot recherché, disponible sur la page Paramètres de mesure et de règle. Si vous n'avez plus besoin d'une alerte, mais que vous souhaitez en garder un enregistrement, cliquez sur Effacer. Les alertes restent stockées dans la table jusqu'à ce qu'elles soient purgées."},

         {"LOGFILETIP", "Vous ne pouvez purger que les alertes qui ont été effacées. Pour effacer simultanément toutes les alertes ouvertes, cliquez sur Effacer chaque alerte ouverte."},

         {"NOINFOTIP", "Certaines informations peuvent ne pas être disponibles, selon la plate-forme utilisée."},

         {"CLEAR_ALL", "Effacer chaque alerte ouverte"},

         {"PURGE_ALL", "Purger toutes les alertes"},

         {"LAST_24_HRS", "24 dernières heures"},

         {"LAST_7_DAYS", "7 derniers jours"},

         {"LAST_31_DAYS", "31 derniers jours"},

         {"ALL", "Tout"},

         {"NO_ALERTS_MSG", "Aucune alerte trouvée"},

         {"CLEAR", "Effacer"},

         {"PURGE", "Purger"},

         {"YES", "Oui"},

         {"NO", "Non"},

         {"PURGE_CONFIRM_MSG", "Souhaitez-vous purger toutes les alertes effacées sélectionnées ?"},

         {"SHOW_OPEN_ALERTS", "Afficher les alertes ouvertes"},

         {"SHOW_CLEARED_ALERTS", "Afficher les alertes effacées"},

         {"PROGRESUTIL_NOTSUPPORTED_INFO", "La page Utilisation des ressources de programme n'est pas disponible pour cet hôte. L'agent doit être mis à niveau vers la dernière version."},

         {"PROGRESUTIL_NOTSUPPORTED", "La page Utilisation des ressources n'est pas disponible pour cet hôte. Mettre à niveau l'agent vers la dernière version peut résoudre ce problème."},

         {"PROGRESUTIL_NOTAVAILABLE", "La page Utilisation des ressources de programme n'est pas prise en charge sur cet hôte."},

         {"ALERTS_CACHED_OUT_FOR_PURGE_ERROR_MSG", "Les alertes sélectionnées pour la purge ont été perdues (elles sont sorties du cache). Resélectionnez-les."},
         
         {"VIEW_LOG_FILE","Visualiser le fichier journal"},
         
         {"LOG_FILE_NOT_AVAILABLE","Non disponible"},
         
         {"LOG_FILE_NAME","Fichier journal" },
         
         {"LOG_FILE_ALERT_MATCH_PATTERN","Rechercher dans Perl"},
         
         { "LOG_FILE_ALERT_IGNORE_PATTERN","Ignorer dans Perl"},
         
         {"LOG_FILE_ALERT_TIMESTAMP","Horodatage" },
         
         {"LOG_FILE_ALERT_SEVERITY","Gravité" },
         
         {"LOG_FILE_ALERT_MESSAGE", "Message"}
         
   };
}
