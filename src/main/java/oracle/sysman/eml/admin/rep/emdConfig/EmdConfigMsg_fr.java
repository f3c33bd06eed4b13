/*
 * Supplies French text for the target monitoring configuration pages as a table of key and message
 * pairs read by the standard ResourceBundle lookup. The class has no logic of its own: getContents
 * hands ListResourceBundle the static contents array, which the base class copies into an internal
 * map on the first lookup. Callers then fetch a message by its exact, case-sensitive key string.
 * Messages holding {0} or {1} are written in java.text.MessageFormat pattern form, so the caller
 * supplies the arguments, such as a target name and type, when formatting them.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * The _fr suffix lets ResourceBundle.getBundle choose this class for French locales when it is
 * asked for the base name EmdConfigMsg in this package. A key missing here is then looked up in
 * whatever parent bundle getBundle has chained in, so each key should match its counterpart in the
 * other language bundles exactly. The base class answers handleGetObject and getKeys from the
 * table it builds out of getContents.
 */
public class EmdConfigMsg_fr extends ListResourceBundle
{
	/**
	 * Returns the shared array itself, not a copy. ListResourceBundle calls this once, when it
	 * first needs its lookup table. That call throws NullPointerException if any key or value is
	 * null and ClassCastException if a key is not a String. If two rows shared a key, the later
	 * row would replace the earlier one, so a new message needs a key not already used in the
	 * table.
	 */
	public Object[][] getContents()    
	{
		// Because the map is built only once, writes into the array's rows after the first lookup
		// are not seen by getString or getObject. Writes made before that first lookup would be
		// seen.
		return contents;
	}

	/**
	 * Each row is a pair of key, then French text, and the + pieces of a row join into a single
	 * string. \n puts line breaks inside a few messages, for example DEL_TGT_AGT_DN and MET_HELP.
	 * In a Java literal, \' is the same character as a plain apostrophe. Rows with a placeholder
	 * double their apostrophes, because MessageFormat turns '' into one apostrophe and treats a
	 * lone one as the start of quoted text in which {0} is not replaced. For example,
	 * SEL_HOST_HEADER formatted with the argument Base gives "Ajouter la cible Base : Spécifier
	 * l'hôte". DEL_TGT writes its pair as '\', which is the same two characters. Rows without
	 * placeholders keep single apostrophes and read correctly only when shown as they stand.
	 */
	final static Object[][] contents = 
	{
  		{ "MAIN_HELP", 
    "Si vous souhaitez modifier les propriétés de la cible, " +
    "cliquez sur le bouton Configurer. Selon le type de cible, vous " +
    "pouvez mettre à jour les informations d'identification et de connexion, ou " +
    "choisir des niveaux de surveillance si la surveillance a été définie pour " +
    "ce type de cible."
  },

  { "MAIN_HEAD", "Cibles surveillées"},
  
  { "HOME_HEAD", "Agent : {0}"},
    
  { "MET_HELP", 
    "Oracle fournit les niveaux de surveillance par défaut suivants. " +
    "Sélectionnez celui qui convient le mieux à votre environnement. Vous pourrez " + 
    "ultérieurement modifier les seuils d\'alerte de mesure par défaut dans la page " + 
    "d\'accueil de la cible.\n" +
    "Utilisez l\'option Recommandé par Oracle pour surveiller la disponibilité de " +
    "cette cible, les indicateurs complets de performances et l\'état général de " + 
    "la cible.\n" +
    "Utilisez l\'option Minimum pour surveiller la disponibilité de la cible et " + 
    "les indicateurs critiques de performances."
  },
    
  { "MET_DEF", 
    "Oracle a activé automatiquement la surveillance de la disponibilité et des " +
    "performances de cette cible. Par conséquent, toute configuration supplémentaire " +
    "de la surveillance est inutile. Vous pouvez modifier les " +
    "seuils de mesure dans la page d\'accueil de cette cible."
  },
  
   { "DIS_HELP", 
    "Les cibles suivantes ont été repérées avec succès par l\'agent. Si vous " + 
    "cliquez sur le bouton OK, toutes les cibles iAS et leurs cibles membres seront " + 
    "automatiquement ajoutées à la liste des éléments à surveiller."
  },
  
  { "DEL_MET", 
    "Si vous passez au niveau de surveillance Minimum, les mesures suivantes ne seront plus " +
    "surveillées. Souhaitez-vous continuer ?" 
  },
    
  { "DEL_HOST", 
    "D'autres cibles surveillées existent sur cet agent. Pour enlever cette " +
    "cible, vous devez d\'abord enlever les autres." 
  },
    
  { "DEL_HOSTAGENT",
    "Pour supprimer cette cible, vous devez d\'abord arrêter l\'agent de gestion." 
  },
    
  { "DEL_TGT", 
    "Vous avez choisi d'\'enlever {0} ({1}). Souhaitez-vous continuer ?" 
  },
    
  { "DEL_NOPRIV", 
    "Pour effectuer cette opération, vous devez disposer du privilège FULL TARGET." 
  },
  
  { "CONF_NOPRIV", 
    "Vous devez disposer du privilège OPERATOR TARGET pour effectuer cette opération." 
  },
  
  { "DEL_TARGET_NOT_EXISTS", 
    "La cible que vous tentez d'enlever n'existe plus." 
  },
  
  { "EDIT_TARGET_NOT_EXISTS", 
    "La cible que vous tentez de modifier n'existe plus." 
  },
  
  { "CONF_GROUP", 
    "Pour configurer ou supprimer une cible d\'un groupe, cliquez sur Configuration en " +
    "haut de la page, puis sur Groupes dans la barre de navigation verticale."
  },

  { "CRT_NOPRIV", 
    "Vous devez disposer du privilège système CREATE TARGET pour effectuer cette opération." 
  },

  { "EDT_HEADER", "Configuration de la surveillance" },
     
  { "GEN_HEADER", 
    "Entrez un nom qui identifiera cette cible de manière " +
    "unique dans Enterprise Manager. Les noms de cible doivent être uniques au " +
    "sein de chaque type de cible."
  },
    
  { "NO_EDITABLE_PROP_TEXT", 
    "Il n'existe aucune propriété de configuration modifiable pour cette cible."
  },

  { "DIS_HEAD", "Rechercher les cibles : Résultats" },
    
  { "UNCONFIG_TGT", "Cibles non configurées" },
  
  { "PROP_DES", "Propriétés" }, 

  { "NAME", "Nom" }, 

  { "TGTTYPE", "Type" },
  
  { "MNTRLVL", "Niveau de surveillance" }, 

  { "MET_DESC", "Surveillance" }, 

  { "UNCONF", "Non configuré" },
  
  { "REM_HEAD", "Enlever {0} ({1})" }, 

  { "ADD_HEAD", "Ajouter {0}" }, 

  { "EDIT", "Configurer" }, 

  { "ADD", "Ajouter" }, 

  { "METLVL", "Recommandé" }, 

  { "MISPRO_HEAD", "Propriétés de la cible" }, 

  { "MISPRO", "Les valeurs de propriété de cible obligatoires suivantes sont manquantes : {0}" }, 

  { "SUC", "Succès" }, 

  { "DBSUCMSG", "Le test de la connexion a réussi." },
  
  { "FAILED", "Echec" }, 

  { "AGENTS", "Agents" }, 

  { "TGTNAME", "Nom de cible" }, 

  { "TGT_ERR_INL", "Le nom de cible est vide" },

  { "TARGET_DUP_NAME_ERR_INLINE", "Le nom de {0} {1} existe déjà" }, 

  { "TGT_ERR_ACT", "Le nom de cible est vide" },

  { "DB_RESP_HEAD", "Evaluation des réponses" },
    
  { "DB_RESP_HELP", 
    "Vous pouvez indiquer le bloc PL/SQL qui sera exécuté pour " +
    "déterminer la valeur de \"réponse de commande représentative\" de cette cible."
  },
    
  { "DB_RESP_PROM", "Bloc PL/SQL :" }, 

  { "AGT", "Agent" }, 

  { "MANAGEMENT_AGENT", "Agent de gestion" }, 

  { "MSG", "Message" }, 
    
  { "LST_CONF_TIME", "Dernière modification de la configuration" }, 

  { "TOT_CONF_TGTS", "Cibles configurées" }, 

  { "TOT_UNCONF_TGTS", "Cibles non configurées" }, 

  { "UNCONF_HELPER", 
    "Voici les cibles non surveillées par l'agent en raison d'une erreur de configuration. " +
    "Pour modifier une cible, sélectionnez-la ci-dessous."
  }, 

  { "UNAVAIL", "Non disponible" }, 

  { "SELHOST", 
    "Pour ajouter des cibles devant être surveillées par Enterprise " +
    "Manager, vous devez d'abord indiquer l'hôte sur lequel résident " +
    "les cibles concernées."
  },

  { "NO_EMD_ERR", "Le nom d\'hôte saisi est introuvable." },
    
  { "MANY_EMD_ERR", 
    "Plusieurs agents sont exécutés sur cet hôte. Vous devez sélectionner " +
    "celui auquel vous souhaitez ajouter la cible."
  },
    
  { "SEL_HOST_HEADER", "Ajouter la cible {0} : Spécifier l''hôte" },
    
  { "MODIFY_OK", 
    "Les modifications apportées à la configuration ont été enregistrées."
  },

  { "ADD_OK", "La cible {0} ({1}) a été ajoutée." },

  { "DELETE_TARGET_SUCCEED", "La cible {0} ({1}) a été supprimée."},
    
  { "DEL_TGT_AGT_DN", "L\'agent qui surveille cette cible n\'est " +
    "actuellement pas disponible.\nSi vous savez que l\'agent n\'a pas été définitivement " +
    "enlevé du service, annulez cette opération, démarrez l\'agent et essayez à nouveau " +
    "d\'enlever la cible.\n"
  },

  { "HOST_FIELD_INSTRUCTION", "Entrez le nom d\'hôte ou " +
    "cliquez sur l\'icône permettant de sélectionner l\'hôte."
  },
    
  { "CASE_SENSITIVE_TIP", 
    "La distinction majuscules/minuscules s\'applique à ce champ."
  },
    
  { "OVERVIEW_HEADER", "Aperçu" },

  { "ADD_TARGET_REASON", 
    "Ce processus permet d'ajouter des bases de données, des processus d'écoute et des gestionnaires Automatic Storage " +
    "Manager en tant que cibles surveillées. Une cible surveillée est une entité que vous souhaitez surveiller et administrer " + 
    "via Enterprise Manager. " +
    "Enterprise Manager recherchera les cibles de ce type sur l'hôte indiqué."
  },

  { "ADD_TARGET_REQUIREMENT", "Les cibles peuvent être repérées " +
    "par un agent Oracle sur l\'ordinateur hôte ou identifiées manuellement."
  },

  { "UPLOAD_HDR", "Téléchargement de données de mesure" },

  { "UPLOAD_FILE_PEND", "Données en attente de téléchargement (Mo)" },

  { "UPLOAD_DIR", "Répertoire de téléchargement" },

  { "UPLOAD_ATTEMPTED", "Dernier téléchargement tenté" },

  { "UPLOAD_LAST_SUC", "Dernier téléchargement réussi" },

  { "UPLOAD_BUTTON", "Télécharger les données de mesure" },

  { "UPLOAD_HELP", "Téléchargement immédiat vers OMS" },

  { "UPLOAD_SUC_MSG", "Téléchargement de l'agent réussi." },

  { "UPLOAD_ERR_LINK", "Echec à {0}" },

  { "RSC_UTL", "Utilisation des ressources" },
    
  { "NO_TGT_ERR", "La cible sélectionnée pour suppression n\'existe pas." },
    
  { "AGT_DOWN_ERR", 
    "Echec de communication de l''hôte Oracle Management Service avec l''hôte de l''agent. " +
    "Pour plus de détails, reportez-vous à l''aide. {0}"
  },
    
  { "SFTWRMGMT", "Gestion des logiciels" },
    
  { "PATCH", "Patch" },
    
  { "NO_DELETE", 
    "Opération de suppression non autorisée pour ce type de cible."
  },

 { "NO_MODIFY", 
    "Opération de modification non autorisée pour ce type de cible."
  },

 { "READONLY_PROP_TIP", 
    "Impossible de modifier la valeur de cette propriété une fois la cible ajoutée à Enterprise Manager." 
 },


 { "INVLAID_OMS_URL", 
    "L'URL de service de gestion spécifiée n'est pas valide."
  },

 { "TARGET_LIST_LINK", 
    "Cliquez ici pour obtenir la liste des cibles en cours d'exécution sur cet hôte."
  },

 { "ADD_HOST_DESC", 
    "Vous ne pouvez pas ajouter un hôte cible à partir d'Enterprise Manager Grid Control."
  },

 { "ADD_HOST_DESC1", 
   "Pour ajouter un hôte cible, installez l\'agent Oracle Management sur l'ordinateur hôte à gérer. " +
   "Lorsque cet agent commence à communiquer avec Oracle Management Service, les cibles Agent de gestion et " + 
   "Hôte apparaissent dans la liste."
 },

 { "ADD_HOST_DESC2", 
   "Pour plus d'informations, reportez-vous à"
 },

 { "ADD_HOST_LINK", 
   "Ajout d'hôtes cible"
 },

 { "DEL_HOST_AGENT_ERR_MSG", 
    "D''autres cibles sont surveillées sur ce/cette {0}. Pour pouvoir " +
    "enlever ce/cette {0}, enlevez d''abord toutes les autres cibles."
  },

 { "NO_PRIV_ERR_MSG", 
   "Vous devez disposer du privilège {0} pour exécuter cette opération."
 },

 { "MONITOR_PROPS", "Propriétés de surveillance" },
 
 { "GENERAL_PROPS", "Propriétés générales" },

 { "SNMP_WARNING1", "L\'adresse IP ou le nom d\'hôte indiqué est incorrect" },

 { "SNMP_WARNING2", 
    "Impossible de configurer correctement SNMP dans le serveur de " +
    "fichiers Network Appliance."
 },

 { "SNMP_WARNING3", 
    "Le temps moyen de réponse au serveur de fichiers Network " +
    "Appliance est supérieur aux 3 millisecondes recommandées. " +
    "Choisissez un agent plus proche de la cible de serveur de fichiers " +
    "Network Appliance. Si aucun agent plus proche n\'est disponible " +
    "pour la surveillance, augmentez de manière appropriée le paramètre " +
    "Temporisation SNMP."
 },

 { "CLICK_OK_MESSAGE", 
    "Cliquez sur le bouton OK pour ajouter la cible de serveur " +
    "de fichiers Network Appliance."
 },

 { "CONN_FAILED_MESSAGE_HEADER", 
    "Impossible de contacter la cible à ajouter pour l\'une des " +
    "raisons suivantes. Mettez à jour les propriétés de façon appropriée, " +
    "puis sélectionnez Tester la connexion pour tester ces propriétés " +
    "avant d\'enregistrer."
 },

 { "CONN_FAILED_GENERIC_HEADER", 
    "Impossible de contacter la cible à ajouter. Les erreurs suivantes " +
    "ont été détectées lors du test de la connexion à la cible. " +
    "Mettez à jour les propriétés de façon appropriée, puis sélectionnez " +
    "Tester la connexion pour tester ces propriétés avant d\'enregistrer."
 },

 { "CONN_FAILED_TIMEOUT_HEADER", 
    "Le temps moyen de réponse au serveur de fichiers Network Appliance " +
    "est trop élevé. Mettez à jour les propriétés de façon appropriée, " +
    "puis sélectionnez Tester la connexion pour tester ces propriétés " +
    "avant d\'enregistrer."
 },

 { "CONN_SUCCESS", " Le test a réussi."},
 
 { "CLUSTER_DB_DISCOVERY_TIP",
   "Si l'hôte indiqué est membre d'une cible de cluster, le processus vous " +
   "permettra d'ajouter des cibles de base de données de cluster à ce " +
   "cluster. "
 }, 

 { "CLICK_FOR_HOST", 
    "Cliquez ici pour rechercher un hôte."
 }

};

}
