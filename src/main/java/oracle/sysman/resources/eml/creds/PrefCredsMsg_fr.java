/*
 * Supplies the French text for the screens that manage preferred credentials for monitored
 * targets: page titles, introductions, tips, column labels, target-type names and error or status
 * messages. The single table of key and text pairs is handed to the java.util.ListResourceBundle
 * machinery through getContents, and all lookups go through that inherited logic. Texts carrying
 * {0}, {1} or {2} placeholders double every apostrophe, which suits java.text.MessageFormat. Texts
 * without placeholders keep single apostrophes and read correctly as returned.
 */
package oracle.sysman.resources.eml.creds;

import java.util.ListResourceBundle;

/**
 * Its name ends in _fr, so when ResourceBundle.getBundle is asked for the base name without that
 * suffix and a French locale, it can resolve to this class. A key missing from this table is then
 * looked up in the parent bundle of the resolved chain, if there is one. A key found in no bundle
 * of the chain raises MissingResourceException. Lookups of keys are case-sensitive, so upper-case
 * keys such as HOST and lower-case keys such as host are separate entries.
 */
public class PrefCredsMsg_fr extends ListResourceBundle
{

	/**
	 * Overrides ListResourceBundle's protected getContents with public access, so code outside the
	 * bundle hierarchy can also read the raw pairs. The inherited lookup logic calls this method
	 * when it builds its key table, and that happens the first time the bundle needs a key. After
	 * that build, getString and getObject answer from the table without calling this method again.
	 * If any key or value in the rows were null, building the table would throw
	 * NullPointerException; every row here holds two non-null strings.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, with no copy made, so every caller and the
		// bundle's own lookup see the same rows.
		return contents;
	}

	static final Object[][] contents =
	{
		{	"PREF_CREDS_TITLE",			"Infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences"},

		{
			"PREF_CREDS_INTRO_MSG",
			"Vous pouvez utiliser des infos d'identification et de connexion "+
			"stock\u00e9es dans les pr\u00e9f\u00e9rences pour simplifier l'acc\u00e8s aux cibles que vous "+
			"g\u00e9rez. Si des informations d'identification et de connexion sont d\u00e9finies "+
			"pour une cible, les applications qui s'y connectent utiliseront automatiquement "+
			"ces informations."
		},

		{
			"PREF_CREDS_INTRO_TIP",
			"Vous pouvez d\u00e9finir des infos d'identification et de connexion par d\u00e9faut "+
			"pour chaque type de cible. Ces informations sont utilis\u00e9es par les cibles "+
			"pour lesquelles ces informations ne sont pas explicitement stock\u00e9es dans les pr\u00e9f\u00e9rences."
		},

		{	"NO_PREF_CREDS",			"Aucune info d'identification et de connexion stock\u00e9e dans les pr\u00e9f\u00e9rences n'est disponible."},

		{	"TARGET_TYPE",				"Type de cible"},
		{	"TOTAL_TARGETS",			"Nombre total de cibles"},
		{	"DEFAULT_CREDENTIALS_SET",		"Informations d'identification et de connexion par d\u00e9faut"},
		{	"TARGETS_WITH_CREDENTIALS",	"Cibles pour lesquelles des infos d'identification et de connexion sont d\u00e9finies"},
		{	"SET_CREDENTIALS",				"D\u00e9finir des informations d'identification et de connexion"},

		{
			"CREDS_INTRO",
			"Pour d\u00e9finir des infos d''identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences "+
			"pour les cibles {0}, mettez \u00e0 jour les champs appropri\u00e9s dans l''une des tables ci-dessous. "+
			"Pour supprimer des informations, effacez les champs correspondants. Les param\u00e8tres de privil\u00e8ges doivent d\u00e9j\u00e0 \u00eatre "+
			"d\u00e9finis sur les h\u00f4tes cible afin d''octroyer le privil\u00e8ge d''ex\u00e9cution Run. "+
			"Cliquez sur Appliquer apr\u00e8s chaque modification."
		},

		{
			"SET_CREDS_TITLE",			"{0} - infos d''identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences"
		},

		{	"DEFAULT_CREDS_TITLE",		"Informations d'identification et de connexion par d\u00e9faut"},
		{	"EXPLICIT_CREDS_TITLE",		"Informations d'identification et de connexion des cibles"},
		{	"TARGET_CREDS_TITLE",		"{0} - informations d''identification et de connexion"},
		{
			"DEFAULT_CREDS_INTRO",
			"Les informations d''identification et de connexion par d\u00e9faut sont "+
			"utilis\u00e9es pour les cibles {0} pour lesquelles aucune information "+
			"d''identification et de connexion n''a \u00e9t\u00e9 d\u00e9finie dans la table "+
			"Informations d''identification et de connexion des cibles ci-dessous."
		},
		{
			"DEFAULT_ASM_CREDS_INTRO",
			"Les informations d'identification et de connexion par d\u00e9faut sont "+
			"utilis\u00e9es pour les cibles Automatic Storage Management pour lesquelles aucune "+
			"information d'identification et de connexion n'a \u00e9t\u00e9 d\u00e9finie dans "+
			"la table Informations d'identification et de connexion des cibles ci-dessous. "+
			"Les informations d'identification et de connexion SYSASM ne sont valides que "+
			"pour les instances ASM disposant de la version 11g ou sup\u00e9rieure."
		},
		{
			"EXPLICIT_CREDS_INTRO",
			"Vous pouvez d\u00e9finir des informations d''identification et de connexion "+
			"pour chaque cible {0}. Si ce type d''information est d\u00e9fini, les "+
			"informations d''identification et de connexion d\u00e9finies pour chaque "+
			"cible sont prioritaires sur celles d\u00e9finies par d\u00e9faut."
		},
		{
			"EXPLICIT_ASM_CREDS_INTRO",
			"Vous pouvez indiquer les informations d'identification et de connexion de chaque "+
			"cible Automatic Storage Management. Si ce type d'information est d\u00e9fini, les "+
			"informations d'identification et de connexion d\u00e9finies pour chaque cible sont "+
			"prioritaires sur celles d\u00e9finies par d\u00e9faut. Les informations d'identification "+
			"et de connexion SYSASM ne sont valides que pour les instances ASM disposant de la "+
			"version 11g ou sup\u00e9rieure."
		},
		{	"GEN_TARGET",				"Cible"},
		{	"GEN_TARGET_PLURAL",			"Cibles"},
		{	"GEN_TARGET_LC",				"cible"},
		{	"GEN_TARGET_LC_PLURAL",		"cibles"},
		{	"DB_TARGET",				"Base de donn\u00e9es"},
		{	"DB_TARGET_PLURAL",			"Bases de donn\u00e9es"},
		{	"DB_TARGET_LC",				"base de donn\u00e9es"},
		{	"oracle_database",			"base de donn\u00e9es"},
		{	"DB_TARGET_LC_PLURAL",		"bases de donn\u00e9es"},
		{
			"DB_DEFAULT_CREDS_TIP",
			"Les informations d'identification et de connexion de base de donn\u00e9es normales "+
			"sont utilis\u00e9es par les fonctions Enterprise Manager qui ne requi\u00e8rent aucun "+
			"privil\u00e8ge d'administrateur de base de donn\u00e9es. Les informations d'identification "+
			"et de connexion de base de donn\u00e9es SYSDBA sont utilis\u00e9es par les fonctions "+
			"privil\u00e9gi\u00e9es qui acc\u00e8dent \u00e0 des bases de donn\u00e9es ferm\u00e9es ou qui effectuent "+
			"des op\u00e9rations de d\u00e9marrage/d'arr\u00eat de base de donn\u00e9es. Les informations "+
			"d'identification et de connexion d'h\u00f4te sont utilis\u00e9es par les travaux "+
			"et les op\u00e9rations \u00e0 distance pour ex\u00e9cuter les applications acc\u00e9dant \u00e0 "+
			"une base de donn\u00e9es (par exemple, SQLPLUS)."
		},
		{	"HOST_TARGET",				"H\u00f4te"},
		{	"HOST_TARGET_PLURAL",			"H\u00f4tes"},
		{	"HOST_TARGET_LC",			"h\u00f4te"},
		{ "host",                   "h\u00f4te" },
		{	"HOST_TARGET_LC_PLURAL",		"h\u00f4tes"},
		{
			"HOST_DEFAULT_CREDS_TIP",
			"Les informations d'identification et de connexion standard sont utilis\u00e9es par les "+
			"fonctions Enterprise Manager qui ont besoin d'un acc\u00e8s au syst\u00e8me d'exploitation "+
			"mais pas obligatoirement de privil\u00e8ges administrateur. Les infos d'identification "+
			"et de connexion privil\u00e9gi\u00e9es sont utilis\u00e9es par les fonctions qui n'ont pas "+
			"besoin de privil\u00e8ges administrateur. Les fonctions et les travaux requ\u00e9rant des "+
			"informations d'identification et de connexion d'h\u00f4te n'utilisent pas celles "+
			"d\u00e9finies sur cette page, mais des informations d'identification et de connexion "+
			"d'h\u00f4te propres \u00e0 la base de donn\u00e9es, d\u00e9finies sur la page Infos "+
			"d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences de la base "+
			"de donn\u00e9es."
		},
		{	"oracle_ias",				"serveur d'applications"},
		{	"IAS_TARGET",				"Serveur d'applications"},
		{	"IAS_TARGET_LC",				"serveur d'applications"},
		{	"CLUSTER_TARGET",			"Cluster"},
		{	"CLUSTER_TARGET_PLURAL",		"Clusters"},
		{	"CLUSTER_TARGET_LC",			"cluster"},
		{ "cluster",                "cluster" },
		{	"CLUSTER_TARGET_LC_PLURAL",	"clusters"},
		{	"HOST_CLUSTER_TARGET",		"H\u00f4te et cluster"},
		{	"HOST_CLUSTER_TARGET_PLURAL",	"H\u00f4tes et clusters"},
		{	"HOST_CLUSTER_TARGET_LC",		"h\u00f4te et cluster"},
		{	"HOST_CLUSTER_TARGET_LC_PLURAL",	"h\u00f4tes et clusters"},
		{	"HOST_CLUSTER_EXPLICIT_CREDS_TIP",
		"Si aucune information d'identification et de connexion explicite n'est "+
		"indiqu\u00e9e pour un h\u00f4te dans un cluster, l'h\u00f4te h\u00e9rite des informations "+
		"d'identification et de connexion du cluster."
		},

		{	"ASM_TARGET",				"Automatic Storage Management"},

		{	"ORACLE_HOME_TARGET",			"R\u00e9pertoire d'origine Oracle Home"},
		{	"ORACLE_HOME_TARGET_PLURAL",		"R\u00e9pertoires d'origine Oracle Home"},
		{	"ORACLE_HOME_TARGET_LC",			"R\u00e9pertoire d'origine Oracle Home"},
		{	"ORACLE_HOME_TARGET_LC_PLURAL",	"R\u00e9pertoires d'origine Oracle Home"},
		{
			"ORACLE_HOME_DEFAULT_CREDS_TIP",
			"Les informations d'identification et de connexion du r\u00e9pertoire d'origine "+
			"Oracle Home sont des informations d'identification et de connexion "+
			"de syst\u00e8me d'exploitation sp\u00e9ciales utilis\u00e9es par les fonctions "+
			"Enterprise Manager qui acc\u00e8dent directement au r\u00e9pertoire d'origine "+
			"Oracle Home, comme l'utilitaire d'application de patch. G\u00e9n\u00e9ralement, "+
			"ces informations doivent \u00eatre d\u00e9finies pour l'utilisateur propri\u00e9taire "+
			"de l'installation Oracle dans le r\u00e9pertoire d'origine Oracle Home."
		},
		{
			"ORACLE_HOME_EXPLICIT_CREDS_TIP",
			"Les informations d'identification et de connexion peuvent \u00eatre sp\u00e9cifi\u00e9es de fa\u00e7on explicite "+
			"pour chaque r\u00e9pertoire d'origine Oracle Home et peuvent \u00e9galement \u00eatre d\u00e9finies au niveau "+
			"de l'h\u00f4te. Si aucune information d'identification et de connexion n'est sp\u00e9cifi\u00e9e pour un "+
			"r\u00e9pertoire d'origine Oracle Home, il h\u00e9rite de celles d\u00e9finies au niveau de l'h\u00f4te."
		},

		{	"RAC_TARGET",					"Base de donn\u00e9es de cluster"},
		{	"RAC_TARGET_PLURAL",			"Bases de donn\u00e9es de cluster"},
		{	"RAC_TARGET_LC",				"base de donn\u00e9es de cluster"},
		{ "rac_database",           "base de donn\u00e9es de cluster" },
		{	"RAC_TARGET_LC_PLURAL",			"bases de donn\u00e9es de cluster"},
		{	"DB_RAC_TARGET",				"Base de donn\u00e9es et base de donn\u00e9es de cluster"},
		{	"DB_RAC_TARGET_PLURAL",		"Bases de donn\u00e9es et bases de donn\u00e9es de cluster"},
		{	"DB_RAC_TARGET_LC",				"base de donn\u00e9es et base de donn\u00e9es de cluster"},
		{	"DB_RAC_TARGET_LC_PLURAL",		"bases de donn\u00e9es et bases de donn\u00e9es de cluster"},
		{
			"DB_RAC_EXPLICIT_CREDS_TIP",
			"Si aucune information d'identification et de connexion n'est sp\u00e9cifi\u00e9e "+
			"pour une instance particuli\u00e8re de la base de donn\u00e9es de cluster, "+
			"l'instance h\u00e9rite de celles de la base de donn\u00e9es de cluster."
		},

		{	"NO_TARGETS_FOUND",			"Aucune cible n'a \u00e9t\u00e9 trouv\u00e9e."},

		{	"NAME",					"Nom"},
		{	"TYPE",					"Type de cible"},
		{	"HOST",					"H\u00f4te"},
		{	"HOST_CLUSTER",			"H\u00f4te/Cluster"},
		{	"TEST",					"Test"},
		{	"SET",					"D\u00e9finir"},
		{	"SCOPE",					"Etendue"},
		{	"TARGETS",					"Cibles"},
		{	"SEARCH",					"Rechercher"},
		{	"ERROR",					"Erreur"},
		{	"CLUSTER_INSTANCE",        "Instance de base de donn\u00e9es de cluster" },

		{	"SQL_ERROR",				"Erreur SQL : "},
		{	"TYPE_CLASS_ERROR",		"Impossible d'obtenir une impl\u00e9mentation propre au type pour cette cible."},
		{
			"TYPE_ERROR",
			"Impossible d'obtenir le type de cible depuis la demande."
		},
		{
			"TYPE_MAP_ERROR",
			"Impossible d'obtenir une mise en correspondance des types de cible \u00e0 partir du cache."
		},
		{
			"GENERAL_ERROR",
			"Erreur interne des infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences."
		},
		{	"TARGET_NOT_DISCOVERED",	"Impossible d''obtenir les informations de rep\u00e9rage pour la cible {0}."},
		{
			"NO_CRED_SETS",
			"Aucun ensemble d'informations d'identification et de connexion configur\u00e9 "+
			"pour ce type de cible."
		},
		{
			"MISSING_VALUES_ERROR",
			"Toutes les valeurs doivent \u00eatre indiqu\u00e9es pour chaque ensemble d'informations "+
			"d'identification et de connexion."
		},
		{
			"CREDS_SAVE_SUCCESS",
			"Les modifications des informations d'identification et de connexion ont \u00e9t\u00e9 appliqu\u00e9es."
		},
		{
			"CREDS_SAVE_TARGET_ERROR",
			"Des ensembles d''informations d''identification et de connexion n''ont "+
			"pas pu \u00eatre enregistr\u00e9s pour les cibles suivantes, parce qu''il manquait "+
			"des valeurs ou parce que toutes les valeurs n''avaient pas \u00e9t\u00e9 "+
			"effac\u00e9es lors d''une tentative de suppression des informations d''identification "+
			"et de connexion : {0}"
		},
		{
			"CREDS_SAVE_DEFAULT_ERROR",
			"Des ensembles d'informations d'identification et de connexion n'ont pas pu \u00eatre "+
			"enregistr\u00e9s pour les informations par d\u00e9faut, parce qu'il manquait des valeurs "+
			"ou parce que toutes les valeurs n'avaient pas \u00e9t\u00e9 effac\u00e9es lors d'une "+
			"tentative de suppression des informations d'identification et de "+
			"connexion."
		},
		{
			"CREDS_SAVE_TARGET_DEFAULT_ERROR",
			"Des ensembles d''informations d''identification et de connexion n''ont pas "+
			"pu \u00eatre enregistr\u00e9s pour les informations par d\u00e9faut et pour les "+
			"cibles suivantes, parce qu''il manquait des valeurs ou parce que toutes "+
			"les valeurs n''avaient pas \u00e9t\u00e9 effac\u00e9es lors d''une tentative de "+
			"suppression des informations d''identification et de connexion : "+
			"{0}."
		},
		{
			"CREDS_SAVE_PART_TARGET_ERROR",
			"Certaines modifications des informations d''identification et de connexion "+
			"ont \u00e9t\u00e9 appliqu\u00e9es. Cependant, des ensembles d''informations "+
			"d''identification et de connexion n''ont pas \u00e9t\u00e9 enregistr\u00e9s pour les "+
			"cibles suivantes, parce qu''il manquait des valeurs ou parce que toutes "+
			"les valeurs n''avaient pas \u00e9t\u00e9 effac\u00e9es lors de la tentative de "+
			"suppression des informations d''identification et de connexion : {0}"
		},
		{
			"CREDS_SAVE_PART_DEFAULT_ERROR",
			"Certaines modifications des informations d'identification et de connexion "+
			"ont \u00e9t\u00e9 appliqu\u00e9es. Cependant, des ensembles d'informations "+
			"d'identification et de connexion n'ont pas \u00e9t\u00e9 enregistr\u00e9s pour "+
			"les informations par d\u00e9faut, parce qu'il manquait des valeurs ou parce "+
			"que toutes les valeurs n'avaient pas \u00e9t\u00e9 effac\u00e9es lors de la "+
			"tentative de suppression des informations d'identification et de "+
			"connexion."
		},
		{		"CREDS_SAVE_PART_TARGET_DEFAULT_ERROR",	"Certaines modifications des informations d''identification et de connexion ont été appliquées. Cependant, des ensembles d''informations d''identification et de connexion n''ont pas été enregistrés pour les informations par défaut et pour les cibles suivantes, parce qu''il manquait des valeurs ou parce que toutes les valeurs n''avaient pas été effacées lors de la tentative de suppression des informations d''identification et de connexion : {0}"},
		{	"NO_CONNECT_DESC_ERROR",	"Informations de connexion \u00e0 {0} {1} introuvables."},
		{	"CONNECT_ERROR",			"Echec de la connexion \u00e0 {0} {1} en tant qu''utilisateur {2}."},
		{	"CONNECT_ERROR2",			"Echec de la connexion \u00e0 {0} en tant qu''utilisateur {1}."},
		{
			"CONNECT_ATTEMPT_ERROR",
			"Impossible de tester les informations d''identification et de "+
			"connexion \u00e0 {0} {1} en tant qu''utilisateur {2} : "
		},
		{
			"CONNECT_ATTEMPT_ERROR2",
			"Impossible de tester les informations d''identification et de "+
			"connexion \u00e0 {0} en tant qu''utilisateur {1} : "
		},
		{
			"CREDS_VERIFIED",
			"Les informations d''identification et de connexion \u00e0 {0} {1} "+
			"ont \u00e9t\u00e9 v\u00e9rifi\u00e9es."
		},
		{
			"CREDS_VERIFIED2",
			"Les informations d''identification et de connexion ont \u00e9t\u00e9 v\u00e9rifi\u00e9es pour {0}."
		},
		{
			"NO_CREDS_ERROR",
			"Aucune information d'identification et de connexion n'a \u00e9t\u00e9 sp\u00e9cifi\u00e9e."
		},
		{
			"NO_CHANGES_ERROR",
			"Aucune modification des informations d'identification et de connexion \u00e0 appliquer."
		},
		{
			"OSDBA_REQUIRED",
			"L'utilisateur d'h\u00f4te indiqu\u00e9 n'est pas membre du groupe DBA de syst\u00e8me "+
			"d'exploitation. Il doit faire partie de ce groupe car l'utilisateur de la base de "+
			"donn\u00e9es ne dispose pas du r\u00f4le SYSDBA."
		},
		{	"NORMAL_USER",				"Utilisateur normal"},
		{	"NORMAL_PASSWORD",			"Mot de passe normal"},
		{	"SYSDBA_USER",				"Utilisateur SYSDBA"},
		{	"SYSDBA_PASSWORD",			"Mot de passe SYSDBA"},
		{	"PRIV_USER",				"Utilisateur privil\u00e9gi\u00e9"},

		{ "PRIV_PASSWORD",            "Mot de passe privil\u00e9gi\u00e9" },

		{	"USER",					"Utilisateur"},
		{	"PASSWORD",					"Mot de passe"},
		{ "USERNAME",                 "Nom utilisateur" },
		{ "SERVICE",                  "Cha\u00eene de connexion" },
		{ "ROLE",                     "Se connecter en tant que" },
		{	"prefCheck",				"Enregistrer comme infos d'identification et de connexion"},
		{
			"userNameError",
			"Veuillez indiquer un nom utilisateur."
		},
		{
			"passwordError",
			"Veuillez indiquer un mot de passe."
		},
		{
			"serviceError",
			"Veuillez indiquer une cha\u00eene de connexion."
		},
		{
			"NO_DISCOVERED_ERROR",
			"Aucune information de rep\u00e9rage disponible pour la cible {0}"
		},
		{
			"REMOTE_OP_ERROR",
			"Echec de l'op\u00e9ration \u00e0 distance."
		},
		{
			"BAD_HOST_CREDENTIALS_ERROR",
			"Informations d'identification et de connexion d'h\u00f4te non valides."
		},
		{
			"NO_EMD_ERROR",
			"Impossible de localiser EMD pour la cible {0}, type {1}."
		},

		{	"NO_RW_ERROR",				"L'utilisateur indiqu\u00e9 ne dispose d'aucun droit d'acc\u00e8s en lecture-\u00e9criture dans le r\u00e9pertoire d'origine Oracle Home."},
		{
			"EXPLICIT_CREDS_INTRO_SA",
			"Vous pouvez indiquer les informations d''identification et de connexion de "+
			"chaque cible {0}."
		},

		{
		"CREDS_HOST_USER",            "Nom utilisateur de l'h\u00f4te" },
		{
		"CREDS_HOST_PASSWORD",        "Mot de passe de l'h\u00f4te" },
		{
		"PDP_COLUMN_PROFILE",         "Profil" },
		{
		"PDP_TYPE_SUDO",              "sudo" },
		{
		"PDP_TYPE_POWERBROKER",       "PowerBroker" },
		{
		"PDP_TYPE_NONE",              "Aucun" },
		{
		"PDP_TYPE_COLUMN_HEADER",     "Privil\u00e8ge Run" },
		{
		"PDP_COLUMN_RUNAS",           "Ex\u00e9cuter comme" },
		{
		"PDP_COLUMN_PROFILE",         "Profil" },
		{
		"PDP_ERR_REQUIRED_SETTING_NULL_FMT",
		"Entrez des valeurs pour {0}." },

		{
			"REPOSITORY_CONNECTION_ERROR",
			"Connexion au r\u00e9f\u00e9rentiel NULL."
		},
		{
			"OMS_PERL_PATH_ERROR",
			"Chemin Perl d'OMS NULL."
		}
	};

}
