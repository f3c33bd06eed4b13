/*
 * Holds the French-language message texts for a resource bundle family, looked up by
 * java.util.ResourceBundle.getBundle when a French locale is requested. The class gives a static
 * two-column array of key and text pairs to ListResourceBundle through getContents. The base class
 * turns that array into a key-to-string lookup the first time any key is requested. Callers read
 * entries by key with getString or getObject. Texts with placeholders such as {0} are meant to be
 * filled through java.text.MessageFormat. The array is built once when the class is initialized
 * and is only read after that.
 */
package oracle.sysman.resources.eml.formsapp;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is what ties this class to the French locale. getBundle builds candidate class
 * names by appending locale suffixes to the base name, so renaming the class or moving the package
 * makes the lookup skip it without an error, and the caller receives a parent or default-locale
 * bundle instead. A key that is missing here is resolved through that parent chain rather than
 * failing at this level, so it shows untranslated text instead of throwing.
 */
public class FormsappResourceBundle_fr extends ListResourceBundle
{

	/**
	 * Each row is a pair: column zero is the lookup key and column one is the displayed text. Row
	 * order has no effect on lookup. Texts that carry {0}, {1} or {2} follow MessageFormat
	 * quoting, so a literal apostrophe in them is written twice. For example, "Configurer {0} pour
	 * la surveillance des performances de l''utilisateur final : Connexion" formatted with the
	 * argument Srv1 yields "...de l'utilisateur final : Connexion". The \" sequences are plain
	 * Java escapes that put quote marks around an inserted value.
	 */
	static final Object[][] contents = { 
 		{ "FORMSAPP_TASKS",                  "Tâches de l'application Forms" }, 
	  { "FORMS_TEST_OPTION_HEADER",        "Transaction Forms" }, 
	  { "FORMS_TEST_OPTION_RECORD",        "Enregistrer une transaction Forms" },
	  { "FORMS_RECORDING_INSTRUCTION",     "Saisissez dans la barre d'adresse l'URL Forms à enregistrer."},
	  { "FORMS_RECORDING_HEADER",          "Enregistrer une transaction Forms" },
	  { "FORMS_DATA_POST_COMPLETED",       "Transaction Forms enregistrée" },
	  { "FORMS_TXN_REC_INST_INTRO",        "Pour enregistrer une transaction Forms, procédez comme suit :" },
	  { "FORMS_TXN_REC_INST_STEP_1",       "1.  Cliquez sur Démarrer. Une fenêtre de navigateur Web s'ouvre, qui servira à enregistrer la transaction Forms." }, 
	  { "FORMS_TXN_REC_INST_STEP_2",       "2.  Saisissez l'URL de la transaction Forms à enregistrer. Seules les activités liées à Forms seront enregistrées." },
	  { "FORMS_TXN_REC_INST_STEP_3",       "3.  Pour terminer l'enregistrement de la transaction, quittez l'application Forms ou fermez la fenêtre d'enregistrement." },
	  { "FORMS_TXN_REC_INST_STEP_4",       "4.  Cliquez sur Continuer pour revenir à la page précédente. Des valeurs par défaut extraites de l'enregistrement apparaîtront dans la page Créer/Modifier un test de service - Transaction Forms."},
      { "FORMS_SERVER",                    "Serveur Forms" }, 
	  { "FORMS_EUM_CONF_INST_HEAD",        "Configuration des serveurs Forms et Web pour la surveillance des performances de l'utilisateur final" },
	  { "FORMS_SYSTEM_CONFIG_TIP",         "Cliquez sur Configuration système pour ajouter ou enlever un composant de serveur Forms." },
	  { "FORMS_WEBSERVER_SYSTEM_CONFIG_TIP", "Cliquez sur Configuration système pour ajouter ou enlever un composant de serveur Forms ou Web." },
	  { "FORMS_EUM_CONFIG_STEPS",          "Pour configurer correctement les serveurs Forms et Web, procédez comme suit : " },
	  { "ADD_COMPONENTS",                  "Cliquez sur \"{0}\" pour identifier et ajouter les composants système nécessaires à l''exécution de l''application Forms." },
	  { "CONFIGURE_EUM_FORMS_COMPONENTS",  "Cliquez sur Configurer dans la table du serveur Forms pour activer la surveillance des performances de l'utilisateur final sur les composants de serveur Forms." },
	  { "CONFIGURE_WEBSERVER_COMPONENTS",  "Cliquez sur Configurer dans la table du serveur Web pour activer la surveillance des performances de l'utilisateur final sur les composants de serveur Web." },
      { "CONFIGURE_FORMS_APACHE_TXT",      "Pour activer la surveillance des performances de l'utilisateur final, vous devez configurer le serveur Apache. Dans le cadre de cette configuration, vous devez faire passer le format du journal des accès Apache (access_log) de Commun à Combiné. Cliquez sur Continuer pour procéder à cette opération. Le serveur Apache sera redémarré automatiquement afin que les modifications entrent en vigueur." },
	  { "FORMS_RESTART_APACHE_MSG",        "Cliquez sur Continuer pour appliquer les modifications et redémarrer le serveur Apache." },
	  { "ENABLE_FORMS_TRANSACTION_MONITORING", "Activer la surveillance des transactions Forms" }, 
      { "CONFIGURE_FORMS_LOGIN",           "Configurer {0} : Connexion" },		  
      { "CONFIGURE_FORMS_SECTION",         "Configurer {0} : Sections de configuration" },		  
      { "SECTION_MONITORING",              "Surveillance de section" },		  
      { "SECTIONS",                        "Sections" },		  
	  
	  { "FORMS_REC_CONF_INST_HEAD",        "Configuration du serveur Forms pour la surveillance des transactions Forms" },
	  { "FORMS_REC_CONFIG_STEPS",          "Pour configurer correctement la surveillance des transactions Forms, procédez comme suit : " },
	  { "ADD_FORMS_COMPONENTS",            "Cliquez sur \"{0}\" pour identifier et ajouter les composants système nécessaires à l''application Forms." },
	  { "CONFIGURE_FORMS_COMPONENTS",      "Cliquez sur Configurer pour activer la surveillance des transactions sur les composants de serveur Forms." },
	  { "FORMS_CONFIG_LOGIN_MSG",          "Entrez les informations de connexion d'hôte pour l'administrateur de cette instance de serveur Forms." },
      { "FORMS_CONFIG_LOGIN_WARNING",      "Echec de la connexion." },
      { "GET_FORMS_SECTION_ERROR",         "Erreur lors de l'extraction des informations sur les sections de configuration Forms." },
      { "INSTALL_RECORDER_JAR_ERROR",      "Erreur lors de la copie des fichiers jar de l'enregistreur Forms." },
      { "CONFIG_FORMS_SECTION_ERROR",      "Erreur lors de la mise à jour du fichier de configuration Forms." },
      { "FORMS_SECTION_CONFIG_TXT",        "Configurez le fichier de configuration Forms pour activer la surveillance des performances de l'utilisateur final sur des sections spécifiques." },
      { "SECTION_CONFIGURATION_MESSAGE",   "Vous pouvez activer ou désactiver la surveillance des transactions sur des sections spécifiques définies dans le fichier de configuration Forms." },
      { "NO_SECTION_CONFIGURATION_AVAILABLE", "Aucune donnée de configuration de niveau section n'est disponible" },
      { "SECTION_CONFIGURATION_TIP",       "Les sections de configuration répertoriées ici sont définies dans formsweb.cfg. " },
      { "FORMS_CONFIG_CONFIRM_MSG",        "Configuration du serveur Forms pour la surveillance des transactions. Voulez-vous continuer ?" },
      { "FORMS_RECORDER_INSTALLED_MSG",    "Ce serveur Forms a déjà été configuré avec l'enregistreur de transactions Forms." },
	  { "FORMS_CONFIG_COMPLETED_MSG",      "La configuration de Forms pour la surveillance des transactions Forms est terminée." },
	  { "FORMS_EUM_CONFIG_COMPLETED_MSG",  "La configuration de Forms pour la surveillance des performances de l'utilisateur final est terminée." },
      { "MONITORING_CONFIG",               "Configuration de surveillance pour {0}" },
	  { "ADD_SECTION",                     "Ajouter une nouvelle section" }, 
	  { "REMOVE_SECTION",                  "Enlever une section" },
	  { "INVALID_SECTION_NAME_ERROR",      "Le nom de la nouvelle section ne peut pas être vide." },
	  { "SECTION_NAME_CONFLICT_ERROR",     "Conflit de noms de section : {0}" },
      { "CONFIGURE_FORMS_FOR_EUM_LOGIN",   "Configurer {0} pour la surveillance des performances de l''utilisateur final : Connexion" },		  
	  { "CONFIGURE_FORMS_SECTION_FOR_EUM", "Configurer {0} pour la surveillance des performances de l''utilisateur final : Sections de configuration" },		  
	  { "EUM_URL",                         "URL de surveillance des performances de l'utilisateur final" },
	  { "INVALID_EUM_URL_ERROR",           "Saisissez une URL de surveillance des performances de l'utilisateur final valide pour l'activation." },
	  { "FORMS_EUMCONFIG_CONFIRM_MSG",     "Voulez-vous continuer ?" },
      { "RECORD",                          "Enregistrer" }, 		  
 	  { "FORMS_TRANS_START_REC",           "Démarrer" }, 	
 	  { "FORMS_TRANS_REC_AGAIN",           "Enregistrer de nouveau" },
	  { "TXN_NOT_RECORDED",                "La transaction n'a pas été enregistrée. Assurez-vous que votre serveur Forms a été correctement configuré avec l'enregistreur de transactions." }, 
 	  { "YES",                             "Oui" }, 			  
 	  { "NO",                              "Non" },	  
	  { "CONF_FORMSAPP_APACHE",            "Configurer le serveur Web : {0}" },
	  { "FORMS_ACTIONS_WATCHLIST",         "Liste de contrôle des actions Forms" },
	  { "FORMS_ACTIONS_WATCHLIST_DESC",    "La liste de contrôle mesure le temps de réponse côté utilisateur final d'actions Forms critiques, telles que les a identifiées l'administrateur de l'application Forms. Il s'agit d'une mesure des temps de réponse réels de l'application Forms, qui définissent les performances du point de vue de l'utilisateur final. Le temps de réponse inclut le temps total nécessaire à l'achèvement d'une action Forms." },
	  { "NO_FORMS_ACTIONS_WATCHLIST",      "Aucune action Forms de liste de contrôle n'est définie" },
	  { "NAME_HDR",                        "Nom" },
	  { "TYPE_HDR",                        "Type" },
	  { "CURRENT_STATUS",                  "Statut" },
	  { "MONITORING_STATUS",               "Statut de surveillance" },
	  { "ENABLE_MONITORING",               "Activer la surveillance" },	  
	  { "MENU_ITEM_SELECTED",              "Option de menu \"{0}\" sélectionnée dans la fenêtre \"{1}\"." },
	  { "ALERT_DISMISSED",                 "Alerte \"{0}\" ignorée dans la fenêtre \"{1}\"." },
	  { "TEXTBOX_CHANGED",                 "Le texte suivant a été saisi dans l''objet \"{0}\" : \"{1}\" dans la fenêtre \"{2}\"." },
	  { "BUTTON_PRESSED",                  "Le bouton \"{0}\" a été utilisé dans la fenêtre \"{1}\"." },
	  { "CHECKBOX_CHANGED",                "La valeur de la case à cocher \"{0}\" est maintenant \"{1}\" dans la fenêtre \"{2}\"." },
	  
   	  { "FORMS_RECORDING_MISSING_ERROR",  "La transaction Forms n'est pas enregistrée." }, 
   	  { "FORMS_RECORDING_TYPE_MISSING_ERROR", "Le type d'enregistrement de la transaction Forms est manquant." }, 
	  { "FORMS_SERVER_HOST_MISSING_ERROR", "L'hôte de serveur Forms est obligatoire en mode socket." }, 
	  { "FORMS_SERVER_PORT_MISSING_ERROR", "Le port de serveur Forms est obligatoire en mode socket." }, 
	  { "APPS_LINK_PROPERTY_MISSING_ERROR", "Propriété cible manquante pour {0} : lien de configuration obligatoire pour la configuration d''Oracle Application Manager." }, 
	  { "APPS_JARLOCATION_PROPERTY_MISSING_ERROR", "Propriété cible manquante pour {0} : emplacement de fichier JAR Forms obligatoire pour la configuration." }, 
	  { "IE_REQ_INFO", "Microsoft Internet Explorer 5.0 ou supérieur est obligatoire pour enregistrer une transaction Forms. Le bouton correspondant est désactivé dans ce navigateur Web." }, 
	  { "RACE_CONDITION_ERROR", "Un conflit a eu lieu lors de l'enregistrement de la transaction. Réessayez de l'enregistrer." }, 
	  { "RECORDER_VERSION_MISMATCH_ERROR", "La version de l''enregistreur de transactions Forms n''est pas la version acceptable ({0})." }, 
      { "INVALID_PORT_ERROR",               "Numéro de port non valide : {0}." }
	
	};

    /**
     * getBundle creates the bundle reflectively, which requires this public no-argument
     * constructor. The constructor does no work, because all the data is in the static array and
     * is handed over only through getContents.
     */
    public FormsappResourceBundle_fr()
    {
    }

    /**
     * The ListResourceBundle superclass calls this method when it first needs its lookup table;
     * application code does not normally call it. The superclass copies the pairs into a HashMap
     * and throws NullPointerException if any key or text is null. If a key appeared twice, the
     * later row would overwrite the earlier one in that map. Because of this, a repeated key does
     * not raise an error but hides one of its texts.
     */
    public Object[][] getContents()
    {
      // The shared static array itself is returned, not a copy, so every instance of this class
      // reads the same rows. Writing into the array would change the text seen by any bundle
      // instance whose lookup table is built after that write. Instances that have already built
      // their map keep the texts they copied.
      return contents;
    }

}
