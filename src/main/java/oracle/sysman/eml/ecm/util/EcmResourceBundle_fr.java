/*
 * Supplies French text for the console's screens, messages and errors, as an in-memory table of
 * key and value pairs. Java's ResourceBundle.getBundle picks this class by its _fr suffix when the
 * requested locale is French. The inherited ListResourceBundle machinery then asks getContents for
 * the table, builds its own lookup map from it on the first key access, and answers getString or
 * getObject calls from that map. Keys not found here are looked for in the parent bundle that
 * getBundle chains in, if there is one; otherwise the lookup throws MissingResourceException. No
 * state is kept beyond the shared static table.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * Holds no fields of its own beyond the static table, so every instance that getBundle creates or
 * caches serves the same pairs. The class must stay public with a public no-argument constructor,
 * here the implicit one, because getBundle instantiates it by reflection from its name. Renaming
 * the class or moving it out of this package would stop it from being found for the French locale;
 * the caller would then silently get the fallback bundle instead.
 */
public class EcmResourceBundle_fr extends ListResourceBundle
{

   /**
    * Called by the inherited ListResourceBundle code, not normally by console code, when the
    * bundle first needs to resolve a key. Each row must be a two-element array with a non-null
    * String key first and a non-null value second. The inherited loader casts the key to String
    * and throws on a null key or value. If a key appears twice, the later row replaces the earlier
    * one in the lookup map.
    */
   public Object[][] getContents() {
       // Returns the same static array reference on every call rather than a copy. Any change made
       // to the array's rows would be seen by later callers of getContents and by any bundle whose
       // lookup map has not been built yet.
       return contents;
   }

   static final Object[][] contents =  {
      {"ECM_YES","Oui"},
      {"ECM_NO","Non"},
      {"ECM_OK","OK"},
      {"ECM_FUNCTIONS","Général"},
      {"ECM_JOBSUMMARY","Récapitulatif du travail"},

      // Patch cache
      {"ECM_PATCHCACHE","Cache de patches"},
      {"ECM_PATCHCACHEADD","Ajouter un fichier de patch au cache de patches"},

      {"ECM_ADDLIBCOMPONENT","Créer un composant de mise à jour de logiciel Oracle"},

      // Patch details
      {"ECM_VIEWPATCHDETAILS","Visualiser les détails du patch : {0}"},
      {"ECM_PATCHREADME","Fichier README du patch"},

      {"ECM_HISTORYOSCOMP","Historique des packages"},
      {"ECM_HISTORYOSKERNEL","Historique des propriétés du système d'exploitation"},
      {"ECM_HISTORYOSPATCHES","Historique des patches"},
      {"ECM_HISTORYFILESYSTEMS","Historique des systèmes de fichiers"},
      {"ECM_HISTORYHOSTCONFIG","Historique des configurations d'hôte"},
      {"ECM_OSSUMMARY","Récapitulatif du système d'exploitation"},
      {"ECM_PROVISIONING","Fourniture d'infos de paramétrage"},

      {"ECM_ERROR","Erreur"},
      {"ECM_WARNING","Avertissement"},
      {"ECM_INFORMATION","Informations"},
      {"FUNC_INTRO_TITLE","{0} ({1}) - "},
      {"FUNC_INTRO_HDR","Déploiements"},
      {"FUNC_INVENTORY_INSTALL_HDR","{0}"},
      {"FUNC_INSTALLED_SOFTWARE_LBL", "Bases de données et serveurs d'applications"},
      {"FUNC_INSTANCES_LBL", "Cibles"},
      {"FUNC_INSTALLATIONS_LBL", "Installations"},
      {"FUNC_INVENTORY_TABLE_SUMMARY","Table de configuration Enterprise des logiciels Oracle installés"},
      {"FUNC_INVENTORY_TABLE_ALTERNATE","(Aucune donnée trouvée.)"},
      {"FUNC_CONTENT_HDR","Aperçu"},
      {"FUNC_CONTENT_TXT","Enterprise Manager stocke des informations détaillées sur les hôtes et leur système d'exploitation, ainsi que sur les installations logicielles. La table Récapitulatif des déploiements fournit une vue de haut niveau de ces informations et permet de consulter des détails en sélectionnant chaque composant. Ces informations sont également disponibles dans la page Configuration de chaque hôte. A l'aide des outils de déploiement, vous pouvez : "},
      {"FUNC_BULLET_TXT1","Effectuer des recherches sur les informations détaillées."},
      {"FUNC_BULLET_TXT2","Comparer les informations détaillées des hôtes et des bases de données."},
      {"FUNC_BULLET_TXT3","Rechercher des patches dans Oracle MetaLink et gérer ensuite leur déploiement."},
      {"FUNC_BULLET_TXT4","Cloner une base de données ou un répertoire d'origine Oracle Home vers un autre emplacement."},
      {"FUNC_BULLET_TXT5","Gérer le processus de collecte des informations de configuration."},
      {"FUNC_BULLET_TXT6","Gérer la fourniture d'infos de paramétrage et l'application de patches via des procédures de déploiement."},
      {"FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1","Tout "},
      {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG1"," sur "},
      {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG2"," hôtes sont inclus."},
      {"FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2"," hôtes ne sont pas inclus."},
      {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG3"," Régénérer la configuration "},
      {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG4","pour inclure les autres hôtes ou mettre à jour l'inventaire."},
      {"FUNC_PATCHING_HDR","Application de patch"},
      {"FUNC_PATCHING_APPLY","Appliquer un patch au logiciel Oracle"},
      {"FUNC_PATCH_AGENT","Appliquer un patch à l'agent"},
      {"FUNC_PATCHING_CONFIG","Configuration de patch"},
      {"FUNC_PATCHING_VIEW","Visualiser/Télécharger un patch"},
      {"FUNC_PATCHING_DEPL_PROCS","Application de patches via des procédures de déploiement"},
      {"FUNC_CLONING_HDR","Clonage"},
      {"FUNC_CLONING_HOME","Cloner le répertoire d'origine Oracle Home"},
      {"FUNC_CLONING_INSTANCE","Cloner l'instance de serveur d'applications*"},
      {"FUNC_INVENTORY_TRACKING_HDR","Configuration"},
      {"FUNC_INVENTORY_TRACKING_SEARCH","Rechercher les configurations*"},
      {"FUNC_INVENTORY_TRACKING_CAPTURE","Capturer un cliché"},
      {"FUNC_INVENTORY_TRACKING_VIEW","Visualiser la liste des clichés"},
      {"FUNC_INVENTORY_TRACKING_COMPARE","Comparer les inventaires"},
      {"FUNC_CONFIG_HDR","Configurations certifiées"},
      {"FUNC_CONFIG_CHECK","Vérifier la configuration certifiée*"},
      {"FUNC_CONFIG_VIEW","Visualiser les définitions Certified Configuration*"},
      {"FUNC_UNIMPL_TXT","*Non encore implémenté"},
      {"HOST_INVENTORY_TBL_OS_LBL","Système d'exploitation"},
      {"HOST_INVENTORY_TBL_COUNT_LBL","Nombre"},
      {"HOST_INVENTORY_TBL_HDR","Informations de la page Configuration de l'hôte"},
      {"HOST_INVENTORY_TBL_TTL","Page Configuration de l'hôte"},

      // Host summary inventory
      {"HOST_INVENTORY_SUM_TBL_HOSTS_LBL","Hôtes"},
      {"HOST_INVENTORY_SUM_TBL_HWSUM_LBL","Récapitulatif du matériel"},
      {"HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL","Détails du système d'exploitation"},
      {"HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL","Logiciels installés"},
      {"HOST_INVENTORY_SUM_TBL_HDR","Informations de la page Récapitulatif de la configuration de l'hôte"},
      {"HOST_INVENTORY_SUM_TBL_TTL","Page Récapitulatif de la configuration de l'hôte"},
      {"UNIMPL_DEST","/console/unimpl"},

      // errors
      {"PDL_METALINK_AUTH","Vérifier l'autorisation Oracle MetaLink."},
      {"PDL_ENSURE_DOWNLOAD","Vérifier que le fichier de patch propre au patch portant l''ID Oracle MetaLink {0} a été téléchargé."},
      {"PDL_METALINK_AUTH_FAILED","Echec de l'autorisation Oracle MetaLink"},
      {"PDL_REP_ACCESS_ERROR","Exception lors de la tentative d''accès au référentiel. {0}"},
      {"PDL_DATA_PARSE_ERROR","Erreur détectée lors de l''analyse des données de patch. {0}"},
      {"PDL_URL_EXCEPTION","Erreur d''URL. Vérifiez les propriétés d''URL ou la valeur patch_url de ce patch dans le référentiel. {0}"},
      {"UNEXPECTED_IO_EXCEPTION","Exception d''E/S inattendue. Impossible de traiter le flux de données d''E/S. {0}"},
      {"UNEXPECTED_EXCEPTION","Exception inattendue :  {0}"},
      {"OS_DETAILS","Détails du système d'exploitation"},
      {"TASKS","Tâches"},

      // downloading table data
      {"ARU_DATA_PARSE_ERROR","Erreur détectée lors de l''analyse des données de la table des versions. {0}"},
      {"ARU_DOWNLOADING_DATA","Mise à jour du référentiel OEM avec la dernière version des données de table à partir d'Oracle MetaLink."},
      {"ARU_URL_EXCEPTION","Erreur d''URL. Vérifiez les propriétés de l''URL pour les données de cette table dans le référentiel. {0}"},
      {"ARU_MISSING_CREDENTIALS","Les informations d'identification et de connexion à Oracle MetaLink sont incorrectes ou manquantes. Cliquez sur Configuration de l'application de patches pour définir les paramètres voulus."},
      {"SQL_NO_QUERY","(Entrez une instruction SELECT SQL, puis cliquez sur Rechercher pour obtenir des résultats.)"},
      {"SQL_RESULT","Résultat"},
      {"SQL_AUTHORIZATION_ERROR","Erreur d'autorisation"},
      {"SQL_NOT_AUTHORIZED","Vous n'êtes pas autorisé à effectuer cette opération SQL."},
      {"SQL_DATABASE_ERROR","Erreur de base de données"},

      // Page Header Error text
      {"ERRPREFIX","Erreur :"},
      {"ERRHDR_INVDATE","Date non valide"},
      {"ERR_INVTIME","Heure indiquée non valide."},
      {"ERR_INVYEAR","Année indiquée non valide."},
      {"ERR_INVMONTH","Mois indiqué non valide."},
      {"ERR_INVDAY","Jour indiqué non valide."},

      {"ERR_INVDATETIME","{0}  Vous devez fournir une date et une heure valides."},
      {"ERR_INVDATE","{0}  Vous devez fournir une date valide."},
      {"ERR_INVDATEFORMAT","Erreur de format de date. < {0} > n''est pas valide. Utilisez le format mm/dd/yyyy"},
      {"ERR_INVTIMEFORMAT","Erreur de format d''heure. < {0} > n''est pas valide. Utilisez le format HH:MM:SS AM"},
      {"ERR_DATEFUTURE","Vous devez indiquer une date future. Sélectionnez une autre date."},
      {"ERR_NODATE","Le champ Date est vide. Indiquez une date valide."},

      {"XERR_INVDATEFORMAT","Erreur de format de date. < {0} > n''est pas valide. {1}"},
      {"XERR_INVTIMEFORMAT","Erreur de format d''heure. < {0} > n''est pas valide. {1}"},

      // cloning
      {"FUNC_CLONING_DATABASE","Cloner une base de données"},

      // Confirmation page - schedule job
      {"HDR_JOBCONFIRM"," a été soumis."},
      {"HDR_JOBCONFHEADER","Cliquez sur Visualiser le travail pour visualiser le statut en cours du travail {0} dans la table des travaux."},
      {"HDR_ROOTSHMSG","Si vous choisissez d'exécuter le script root.sh lors du clonage, veillez à l'exécuter sur chacun des répertoires d'origine Oracle Home cible, une fois l'exécution du travail réussie."},

      {"BTN_JOBCONFIRM","Visualiser le travail"},
      {"HDR_CONFIRMATION","Confirmation"},
      {"BTN_RETURN","Retour"},
      {"MSGHDR_PAGEINVALID","La page n'est plus valide"},

      {"MSG_PAGEINVALID","La page sélectionnée n'est plus valide. Cliquez sur OK ci-dessous pour accéder à la page Déploiements."},
      {"ERRHDR_SCHEDERR","Erreur de programmation"},
      {"ERRMSG_SCHEDERR","Echec de la programmation du travail. Réessayez ultérieurement."},
      {"ERRHDR_SUBMITERR","Erreur d'exécution du travail"},
      {"ERRMSG_SUBMITERR","Echec de la soumission du travail."},
      {"OPT_IMMED","Immédiatement"},
      {"OPT_LATER","Ultérieurement"},
      {"LBL_DATE","Date"},
      {"LBL_TIME","Heure"},
      {"LBL_AM","AM"},
      {"LBL_PM","PM"},
      {"LBL_TIMEZONE","Fuseau horaire"},
      {"TIP_DATE","(Exemple : {0})"},
      {"TIMEHOUR_HELP","Heure"},
      {"TIMEMINUTE_HELP","Minute"},
      {"ERRHDR_LOADDATETIME","Erreur de chargement"},

      {"ERRMSG_LOADDATETIME","Une erreur s'est produite lors de la spécification des informations relatives à la date de programmation."},
      {"ERRHDR_FAILEDSAVE","Echec de l'enregistrement des données"},
      {"ERRMSG_FAILEDSAVE","Une erreur s'est produite lors de l'enregistrement des données de la page."},
      {"ERRHDR_SETDATE","Erreur de définition de date"},
      {"ERRMSG_SETDATE","Impossible de définir la date de programmation pour la soumission."},

      {"COMP_INSTR_SCHED", "Indiquez quand vous souhaitez lancer le travail de comparaison. Vous pouvez le lancer maintenant, ou le programmer pour une date et une heure ultérieures."},

      {"ERRMSG_UNEXPECTED", "Exception pendant {0}."},
      {"RefreshFromMetalink_Create_Instruction_Text",
         "Votre référentiel Enterprise Manager contient des informations sur les patches et les versions des logiciels. Ces informations étaient à jour au moment de la commercialisation du produit. Pour recevoir des notifications concernant les patches critiques, Oracle vous recommande de programmer l'exécution quotidienne du travail Régénérer à partir de Metalink."},

      {"RefreshFromMetalink_Job_Delete_Warning",
         "Votre référentiel Enterprise Manager contient des informations sur les patches et les versions des logiciels. Ces informations étaient à jour au moment de la commercialisation du produit. Pour recevoir des notifications concernant les patches critiques, Oracle vous recommande de ne pas supprimer le travail Régénérer à partir de Metalink."},

      {"ERRMSG_INVALIDDIR", "N'est pas un répertoire valide." },
      {"ERRMSG_NOTEMPFILE", "Impossible de créer le fichier temporaire." },

      { "PATCH_LINUX_HOSTS", "Appliquer un patch à des hôtes Linux" },

      {"ECMMSG_ARU_JOB_TYPE_DISPLAY", "Régénérer à partir de Metalink"},

      { "ECMMSG_PATCH_JOB_TYPE_DISPLAY", "Appliquer un patch à l'agent" },

      { "DB_INSTALLATION_LBL", "Installation de base de données" },
      { "PATCHED_LBL", "Patch appliqué" },
      { "ARU_DLOAD_CS_PATCHES", "Télécharger des groupes de règles" },
   };
 }
