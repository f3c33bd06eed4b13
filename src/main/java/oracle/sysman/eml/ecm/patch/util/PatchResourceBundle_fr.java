/*
 * Supplies French display texts for the patching pages as a ListResourceBundle whose single table
 * pairs each lookup key with its localized value. getContents hands the static contents table to
 * ListResourceBundle, which copies it into a key-to-value map on first use and answers later
 * getString or getObject calls from that map. Values are of several kinds: plain labels, HTML
 * fragments with bold or link markup, java.text.MessageFormat patterns with numbered arguments
 * such as {0} or {1}, and multi-line Bourne shell or Windows batch script templates built from
 * strings joined with embedded line breaks.
 */
package oracle.sysman.eml.ecm.patch.util;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class through the _fr suffix on its name when a French
 * locale is requested. A key it does not define is resolved through the parent bundles in the
 * locale fallback chain. getBundle throws MissingResourceException only when no bundle in that
 * chain defines the key.
 */
public class PatchResourceBundle_fr
  extends ListResourceBundle
{
  /**
   * Supplies the table that ListResourceBundle loads. Each row must hold a String key first and a
   * non-null value second: the loading step casts the first element to String and throws
   * NullPointerException for a null key or value. A row with the wrong element types fails only
   * when the bundle is loaded, not at compile time.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself, so every instance reads the same rows.
    // ListResourceBundle copies the rows into its own map on its first lookup. Any later change to
    // the array is therefore not seen by a bundle instance that has already loaded.
    return contents;
  }

  /**
   * Rows are put into the lookup map from top to bottom, so when a key appears in more than one
   * row, the lower row's text is returned. Texts with {n} arguments are written for
   * java.text.MessageFormat, where a doubled apostrophe prints as one. LBL_DEST, "{1} dans {0}",
   * formatted with arguments A and B gives "B dans A"; DEF_SUBDIR_UNIX with A and B gives "A/B".
   * Texts without arguments use a single apostrophe. If such a text were passed through
   * MessageFormat, the apostrophe would be dropped and the rest of the text treated as quoted.
   */
  static final Object[][] contents = {
    // PATCH-WIZARD HEADER
    {"PW_HDR_PATCHWIZARD",  "Patch"                                     },
    {"PW_INFO_TABLE",       "La table r\u00e9pertorie les patches pour les <b>bases de donn\u00e9es</b> actuellement " +
                          "install\u00e9es dans {0}."},
    {"PW_HDR_SELPATCH",     "S\u00e9lectionner un patch"                          },

    // update job parameters
    {"PW_STAGINGDIR",       "R\u00e9pertoire interm\u00e9diaire"                     },
    {"PW_ORACLEHOME",       "R\u00e9pertoire d'origine Oracle Home"             },

    // WIZARD STEPS
    {"PW_SELTYPE",          "Type de cible"      },
    {"PW_SELPATCH",         "S\u00e9lectionner un patch"               },
    {"PW_SELPATCHES",       "S\u00e9lectionner les patches"           },
    {"PW_SELTARGETS",       "S\u00e9lectionner une destination"           },
    {"PW_SETCREDENTIALS",   "D\u00e9finir les informations d'identification et de connexion"},
    {"PW_SELTARGET",        "S\u00e9lectionner une cible"            },
    {"PW_VIEWREADME",       "Visualiser le fichier README"                  },
    {"PW_SCHEDULE",         "Programmer"                                  },
    {"PW_STAGEORAPPLY",     "Pr\u00e9parer ou appliquer"                            },
    {"PW_ADDMULTHOSTS",     "Ajouter plusieurs h\u00f4tes"                  },
    {"PW_SUMMARY",          "R\u00e9capitulatif"                               },

    {"PW_README",           "Fichier README du patch"                    },

    // SETCREDENTIALS PAGE
    {"HDR_USERNAME",        "Nom utilisateur"                               },
    {"HDR_PASSWORD",        "Mot de passe"                                },
    {"PW_CREDMSG",          "Il est vivement recommand\u00e9 d''appliquer les patches sous le nom de l''utilisateur du syst\u00e8me d''exploitation ayant effectu\u00e9 l''installation. L''emploi d''un autre nom risque d''entra\u00eener un comportement impr\u00e9visible. " +
                          "Le patch sera pr\u00e9par\u00e9 dans le sous-r\u00e9pertoire <b>{0}</b> du r\u00e9pertoire d''origine Oracle Home ou du r\u00e9pertoire interm\u00e9diaire de l''h\u00f4te s\u00e9lectionn\u00e9. " +
                          "Entrez un nom utilisateur et un mot de passe pour permettre \u00e0 Enterprise Manager de disposer d''un acc\u00e8s en lecture/\u00e9criture pour pr\u00e9parer le patch. " +
                          "Lors du remplacement des informations d''identification et de connexion, choisissez de remplacer les infos de tous les r\u00e9pertoires d''origine Oracle Home avec les m\u00eames informations d''identification et de connexion, " +
                          "ou de d\u00e9finir des informations distinctes pour chaque r\u00e9pertoire d''origine Oracle Home."},
    {"PW_EMDCREDMSG",       "Vous essayez d''appliquer un patch \u00e0 un r\u00e9pertoire d''origine Oracle Home partag\u00e9. Le patch sera pr\u00e9par\u00e9 dans le sous-r\u00e9pertoire <b>{0}</b> du r\u00e9pertoire d''origine Oracle Home ou dans le r\u00e9pertoire interm\u00e9diaire de l''h\u00f4te s\u00e9lectionn\u00e9. " +
                          "Seules les informations d''identification et de connexion du r\u00e9pertoire d''origine Oracle Home ma\u00eetre, indiqu\u00e9 ci-dessous, sont n\u00e9cessaires."},

    // SETPREFERENCEDCRED, CONFIRMPATCHDETAILS PAGE - STAGE & APPLY
    {"PW_PATCH_STAGE_MESG", "Le patch sera t\u00e9l\u00e9charg\u00e9 vers le sous-r\u00e9pertoire <b>{0}</b> du r\u00e9pertoire d''origine Oracle Home."},
    {"PW_PATCH_APPLY_MESG", "Le patch sera t\u00e9l\u00e9charg\u00e9 vers le sous-r\u00e9pertoire <b>{0}</b>, puis appliqu\u00e9 au r\u00e9pertoire d''origine Oracle Home."},

    // SETSCRIPTLOCATION PAGE - APPLY
    {"PW_HDR_OPPERFORM",    "Op\u00e9ration \u00e0 ex\u00e9cuter"                },
    {"LBL_RUNSCRIPT",       "Ex\u00e9cuter un script pour appliquer un patch"
    },
    {"LBL_APPLYPATCH",      "Appliquer un patch"                                },
    {"PW_BOURNESHELL",      "Script shell Bourne"                           },
    {"PW_CMDSHELL",         "Script de l'interpr\u00e9teur de commande"     },


    {"PW_SCRIPTMSG",        "Consultez le fichier ReadMe du patch, puis indiquez une valeur {0} pour appliquer " +
                          "le patch."},

    // CHOOSEFROMPREFERENCEDCRED PAGE
    {"PW_PREFCREDS",        "Utiliser les infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences Oracle Home"},
    {"PW_EXPLCREDS",        "Remplacer les infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences Oracle Home"},
    {"PW_OVERRIDEFOR",      "Indiquer des informations d'identification et de connexion pour "},

    // CHOOSEEXPLICITCRED PAGE
    {"PW_SAVECREDS",        "Enregistrer les informations d'identification et de connexion du r\u00e9pertoire d'origine Oracle Home"},
    {"MSG_SAVEPREFCREDS",   "Pour enregistrer les informations d'identification et de connexion en tant qu'infos d'identification et de connexion stock\u00e9es dans les " +
                          "pr\u00e9f\u00e9rences du r\u00e9pertoire d'origine Oracle Home, s\u00e9lectionnez la ligne."},
    {"PW_SAVEALLCREDS",     "Enregistrer toutes les informations d'identification et de connexion"},

    // HOSTTARGETSELECT PAGE - RADIOBUTTON FOR SELECT ALL TARGETS
    {"PW_SELECTALL",        "Tout s\u00e9lectionner"},
    {"PW_SELECTNONE",       "Ne rien s\u00e9lectionner"},

    {"PW_NORM_PREF_CREDS",  "Infos d'identification et de connexion normales stock\u00e9es dans les pr\u00e9f\u00e9rences"},
    {"PW_PRIV_PREF_CREDS",  "Infos d'identification et de connexion privil\u00e9gi\u00e9es stock\u00e9es dans les pr\u00e9f\u00e9rences"},
    {"PW_AGENT_PREF_CREDS", "Utiliser les infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences de l'agent"},
    {"PW_AGENT_EXPL_CREDS", "Remplacer les infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences de l'agent"},
    {"PW_EXPLICIT_CREDENTIALS", "Informations d'identification et de connexion explicites"},
    {"PW_CREDENTIALS_TYPE", "Type d'informations d'identification et de connexion"},

    // SUBDIRECTORY AND SCRIPT TEMPLATES
    {"DEF_SUBDIR_UNIX",     "{0}/{1}"                       },
    {"DEF_SCRIPT_UNIX",     "# Acc\u00e9dez au r\u00e9pertoire des fichiers de patch pr\u00e9par\u00e9s\n"
                          + "cd $ORACLE_HOME/{0}\n"
                          + "\n"
                          + "# Instructions :\n"
                          + "#   Consultez le fichier ReadMe du patch pour conna\u00eetre les \u00e9tapes n\u00e9cessaires pour appliquer le patch,\n"
                          + "#   puis entrez les commandes shell Bourne n\u00e9cessaires. En g\u00e9n\u00e9ral, ces commandes doivent effectuer\n"
                          + "#   les op\u00e9rations suivantes :\n"
                          + "#    - arr\u00eater les proc\u00e9dures (par exemple les instances, les processus d''\u00e9coute, l''agent)\n"
                          + "#    - appliquer le patch\n"
                          + "#    - d\u00e9marrer les processus arr\u00eat\u00e9s \n"
                          + "#    - effectuer les \u00e9ventuelles \u00e9tapes post-patch\n"
                         },
    {"DEF_APPLY_COMMAND_UNIX","\n"
                          + "# La commande suivante applique le patch s''il s''agit d''un patch opatch. Pour les autres types de\n"
                          + "# patch, vous devez entrer des commandes pour appliquer le patch. (Consultez le fichier README.)\n"
                          + "{0}\n"
    },
    {"DEF_SUBDIR_WIN",      "{0}\\{1}"                       },
    {"DEF_SCRIPT_WIN",      "REM Acc\u00e9dez au r\u00e9pertoire des fichiers de patch pr\u00e9par\u00e9s\n"
                          + "cd /d %ORACLE_HOME%\\{0}\n"
                          + "\n"
                          + "REM Instructions :\n"
                          + "REM   Consultez le fichier README du patch pour conna\u00eetre les \u00e9tapes n\u00e9cessaires pour appliquer le patch,\n"
                          + "REM   puis entrez les commandes de l''interpr\u00e9teur de commandes de Windows. En g\u00e9n\u00e9ral, ces commandes doivent effectuer\n"
                          + "REM   les op\u00e9rations suivantes :\n"
                          + "REM    - arr\u00eater les processus (par exemple, les instances, les processus d''\u00e9coute, l''agent)\n"
                          + "REM    - appliquer le patch\n"
                          + "REM    - d\u00e9marrer les processus arr\u00eat\u00e9s\n"
                          + "REM    - effectuer les \u00e9ventuelles \u00e9tapes post-patch\n"
                         },
    {"DEF_APPLY_COMMAND_WIN", "\n"
                          + "REM La commande suivante applique le patch s''il s''agit d''un patch opatch. Pour les autres types de\n"
                          + "REM patch, vous devez entrer des commandes pour appliquer le patch. (Consultez le fichier README.)\n"
                          + "{0}\n"
    },

    // PATCHCONFIRMATION PAGE
    {"PW_HDR_JOB",          "Travail"},
    {"PW_DIR",              "R\u00e9pertoire"},
    {"INFO_DIREXISTS",      "Ce r\u00e9pertoire doit exister sur l'h\u00f4te s\u00e9lectionn\u00e9."},
    // PRODUCTVERSIONPICK PAGE
    {"CHOOSE_RELEASE",       "S\u00e9lectionnez une version pour le produit <b>{0}</b>."},
    {"CHOOSE_PF_RELEASE",    "S\u00e9lectionnez une version pour la famille de produits <b>{0}</b>."},
    {"CHOOSE_RELEASECONTAINING", "S\u00e9lectionnez une version pour le produit <b>{0}</b>.<br>"
                               + "Cette liste de versions du produit est filtr\u00e9e pour n''afficher que les versions contenant <b>{1}</b>."},
    {"CHOOSE_PRODUCT",       "S\u00e9lectionnez un produit dans la famille de produits <b>{0}</b>."},
    {"CHOOSE_PRODUCTCONTAINING", "S\u00e9lectionnez un produit dans la famille de produits <b>{0}</b>.<br>"
                               + "Cette liste de produits est filtr\u00e9e pour n''afficher que les produits contenant <b>{1}</b>."},

    // TABLE COLUMN HEADINGS
    {"PD_COLHDR_ENTRYDATE", "Cr\u00e9\u00e9 le"},
    {"PW_COLHDR_PATCHID",   "Num\u00e9ro de patch"},
    {"PW_COLHDR_BUGFIX",    "Bugs corrig\u00e9s"},
    {"PW_COLHDR_PLATFORM",  "Plate-forme"},
    {"PW_COLHDR_OSADDRSIZE", "Taille de l'adresse"},
    {"PW_COLHDR_VERSION",   "Version"},
    {"PW_COLHDR_RELEASE",   "Version"},
    {"PW_COLHDR_PATCHNAME", "Num\u00e9ro de patch"},
    {"PW_COLHDR_DESC",      "Description"},
    {"PW_COLHDR_PATCH",     "Patch"},
    {"PW_COLHDR_VALUE",     "Valeur"},
    {"PW_COLHDR_TARGET",    "Cible"},
    {"PW_COLHDR_NAME",      "Nom"},
    {"PW_COLHDR_TYPE",      "Type"},
    {"PW_COLHDR_TARGETTYPE", "Type de cible"},
    {"PW_COLHDR_PLATFORM",  "Plate-forme"},
    {"PW_COLHDR_JOBRUN",    "Travail ex\u00e9cut\u00e9"},
    {"PW_COLHDR_TIME",      "Heure programm\u00e9e"},
    {"PW_COLHDR_VALUE",     "Valeur"},
    {"PW_COLHDR_README",    "README"},
    {"PW_COLHDR_SELPATCH",  "Patch s\u00e9lectionn\u00e9"},
    {"PW_COLHDR_SELTARGET", "Destination s\u00e9lectionn\u00e9e"},
    {"PW_COLHDR_DIRECTORY", "R\u00e9pertoire interm\u00e9diaire"},

    {"PD_COLHDR_NAME",      "Num\u00e9ro de patch"},
    {"PD_COLHDR_DESC",      "Description"},
    {"PD_COLHDR_TYPE",      "Type"},
    {"PD_COLHDR_PLATFORM",  "Plate-forme"},

    {"PD_HDR_DEPOT",        "Fournit la liste des patches disponibles dans le r\u00e9f\u00e9rentiel de gestion. "
                          + "Ces patches ont \u00e9t\u00e9 t\u00e9l\u00e9charg\u00e9s soit automatiquement \u00e0 partir d'Oracle Metalink, soit manuellement vers le " +
                          "cache de patches. "
                          + "Lorsque le travail de patch est ex\u00e9cut\u00e9, si le patch n'est pas d\u00e9j\u00e0 pr\u00e9sent dans le cache de patches, il est "
                          + "automatiquement t\u00e9l\u00e9charg\u00e9 \u00e0 partir d'Oracle Metalink. "
                          + "Vous pouvez \u00e9galement t\u00e9l\u00e9charger manuellement un patch et le t\u00e9l\u00e9charger ensuite vers Oracle Software " +
                          "Library ou le cache de patches afin que l'acc\u00e8s \u00e0 Oracle Metalink ne soit pas obligatoire lors du " +
                          "processus d'application de patches."},

    {"PW_JOBNAME",          "Travail de patch {0}"},
    {"PW_JOBDESC",          "{0} {1} \u00e0 {2} "},
    {"OP_STAGEPATCH",       "Pr\u00e9parer le patch {0}"},
    {"OP_APPLYPATCH",       "Appliquer le patch {0}"},
    {"PW_STAGE",            "Pr\u00e9parer"},
    {"PW_APPLY",            "Appliquer"},
    {"PW_SELPATCHCOUNT",    "Vous avez s\u00e9lectionn\u00e9 <b>{0}</b> patches dans les ensembles d''enregistrements visualis\u00e9s pr\u00e9c\u00e9demment."},
    {"PW_TARGETS",          "cibles"},
    {"PW_JNAME",            "Nom de travail"},
    {"PW_DESC",             "Description"},

    {"PW_JOBDESCID",        "Description du travail de patch"},

    {"PW_JOBNAMEID",        "Nom du travail de patch"},

    // PATCHJOBSCHEDULE PAGE
    {"PW_PSCHEDULE",        "Programmer"},
    {"PW_PSCHEDULEJOB",     "Programmer un travail de patch"},
    {"PW_DATE",             "Date"},
    {"PW_TIME",             "Heure"},
    {"PW_VERIFYTARGET",     "V\u00e9rifier les cibles maintenant"},
    {"PW_PSUMMARY",         "R\u00e9capitulatif"},
    {"PW_JOBDETAILS",       "Travail"},
    {"PW_PATCHDETAILS",     "Patch"},
    {"PW_TARGETS",          "Cibles"},

    // SEQUENTIALPATCHING PAGES
    {"PW_SEQUENCE",         "S\u00e9quence"},
    {"PW_ODATABASE",        "Serveur de base de donn\u00e9es"},
    {"PW_OEM",              "Enterprise Manager"},
    {"PW_APPSERVER",        "Serveur d'applications"},
    {"PW_SEQPATCHFIRST",    "S\u00e9lectionner un patch"},
    {"PW_SEQPATCHFIRSTMSG", "Apr\u00e8s la s\u00e9lection d'un patch, seules les cibles pouvant le recevoir pourront \u00eatre s\u00e9lectionn\u00e9es."},
    {"PW_SEQTARGETFIRST",   "S\u00e9lectionner une cible"},
    {"PW_SEQTARGETFIRSTMSG", "Apr\u00e8s la s\u00e9lection d'une cible, seuls les patches pouvant lui \u00eatre appliqu\u00e9s pourront \u00eatre s\u00e9lectionn\u00e9s."},


    // PASSWORD PAGE
    {"PW_PWPROTECTEDMSG",   "Le patch s\u00e9lectionn\u00e9 est prot\u00e9g\u00e9 par un mot de passe. Pour appliquer ce patch, vous devez entrer le mot de passe de t\u00e9l\u00e9chargement fourni par votre distributeur agr\u00e9\u00e9 Oracle."},
    {"PW_ENTERPW",          "Entrer le mot de passe"},

    {"PW_ENTERPW_ID",       "Entrer le mot de passe de t\u00e9l\u00e9chargement du patch"},

    // SELECTDESTINATIONTYPE PAGE
    {"PW_DESTTYPE",         "Type de destination"},
    {"PW_HOSTDIR",          "H\u00f4te et r\u00e9pertoire"},
    {"PW_ORAHOMES",         "R\u00e9pertoires d'origine Oracle Home"},
    {"PW_AGENTHOMES",       "Cibles d'agent"},

    // HOSTTARGETSELECT, ORACLEHOMETARGETSELECT PAGE
    {"PW_FILTERTYPE",       "Filtre de patch"},
    {"PW_TARGET_TYPE_FILTER", "Visualiser les r\u00e9pertoires d'origine Oracle Home contenant"},
    {"PW_FILTER_SHOWALL",   "Tout afficher"},
    {"PW_FILTER_OMS",       "Filtre EM Grid Control"},
    {"PW_FILTER_OMS_AGT",   "A la fois OMS et l'agent"},
    {"PW_FILTER_OMS_ONLY",  "Uniquement OMS"},
    {"PW_FILTER_NOPATCH",   "Sans patch"},
    {"PW_ALT_NOPATCH",      "(Aucun patch \u00e0 afficher)"},
    {"PW_ALT_NOTARGETS",    "(Aucune cible \u00e0 afficher)"},

    // ORACLEHOMETARGETSELECT PAGE
    {"PW_INFO_SELPATCH",    "S\u00e9lectionnez le patch \u00e0 appliquer."},

    // DESTINATIONTYPE PAGE
    {"PW_SELTYPEMSG",       "En s\u00e9lectionnant un type de cible, vous appliquez un filtre aux options de patch et de cible disponibles."},

    // PATCHSELECT PAGE
    {"PW_SELSEQUENCEMSG",   "Le processus d'application de patch automatise l'application des patches."},

    // FIRSTITEMSELECT PAGE
    {"PW_WHATSEQUENCE",     "Que souhaitez-vous s\u00e9lectionner en premier ?"},
    {"PW_WHAT",             "A quel type de cible souhaitez-vous appliquer un patch ?"},

    // BASICPATCHNAMECONFIRM PAGE
    {"PW_REFPATCH",         "Un travail sera soumis avec le nom et la description par d\u00e9faut suivants. "
    + "Ce nom est r\u00e9f\u00e9renc\u00e9 dans la table des travaux. "
    + "Vous pouvez modifier les valeurs par d\u00e9faut."},

    // PATCHNOW, STAGENOW PAGE
    {"PW_PATCHWHEN",        "Indiquez quand le patch doit \u00eatre appliqu\u00e9. Vous pouvez l'appliquer maintenant, ou programmer une date et une heure ult\u00e9rieures."},
    {"PW_STAGEWHEN",        "Indiquez quand le patch doit \u00eatre pr\u00e9par\u00e9. Vous pouvez le pr\u00e9parer maintenant, ou programmer une date et une heure " +
                          "ult\u00e9rieures."},

    // ADVANCEDPATCHNAMECONFIRM PAGE
    {"PW_VERIFYSEL",        "V\u00e9rifiez les options s\u00e9lectionn\u00e9es pour l'application d'un patch, puis cliquez sur Soumettre un travail pour programmer ou " +
                          "lancer l'ex\u00e9cution de votre travail de patch."},

    // HOSTTARGETSELECT PAGE
    {"PW_SELTARGETSLOC",    "S\u00e9lectionnez les cibles qui recevront le patch."},

    // OTHERTARGETSELECT PAGE
    {"PW_SELTARGETLOC",     "S\u00e9lectionnez la cible qui recevra le patch."},

    // README PAGE
    {"PW_PWPROTECTED",      " (prot\u00e9g\u00e9 par mot de passe)"},

    // CHOOSESTAGEORAPPLY
    {"HDR_STAGEPATCHINSTR", "S\u00e9lectionnez l'option permettant de pr\u00e9parer ou d'appliquer le patch."},

    // MULTADDHOSTS PAGE
    {"HDR_APPLYPATCHINSTR", "Le patch Oracle Agent sera automatiquement appliqu\u00e9 aux cibles s\u00e9lectionn\u00e9es \u00e0 l'aide d'un script " +
                          "automatis\u00e9."},

    // MULTIPLEHOSTENTRY PAGE
    {"HDR_MULTADDHOSTS",    "Recherchez des h\u00f4tes et indiquez un r\u00e9pertoire interm\u00e9diaire, dans lequel le patch sera pr\u00e9par\u00e9 pour tous les h\u00f4tes s\u00e9lectionn\u00e9s."},

    // SUMMARY
    {"PW_SUMMARYPATCHDETAILSTARGETS",      "{0} de type {1} (<b>{2}</b>) dans le sous-r\u00e9pertoire <b>{4}</b> du r\u00e9pertoire d''origine Oracle Home des cibles suivantes : <b>{3}</b>."},
    {"PW_SUMMARYPATCHDETAILSDIRHOST",      "{0} de type {1} (<b>{2}</b>) dans le sous-r\u00e9pertoire <b>{4}</b> des r\u00e9pertoires suivants"},

    {"PW_STAGETEXT",        "Espace n\u00e9cessaire (estimation) \u00e0 la pr\u00e9paration de {0}"},
    {"PW_APPLYTEXT",        "Espace n\u00e9cessaire (estimation) \u00e0 l''application de {0}"},
    {"PW_INBYTES",          "{0} octets"},
    {"PW_INMEG",            "{0} MB"},
    {"PW_UNKNOWN",          "Inconnu"},
    // SEARCH PAGES
    {"PW_HDRLOOKUP",        "Pour rechercher des patches dans Oracle<i>MetaLink</i>, entrez des crit\u00e8res de recherche, puis " +
                          "cliquez sur Rechercher. La recherche est plus ou moins longue, en fonction du nombre de correspondances trouv\u00e9es. " +
                          "Dans la zone R\u00e9sultats de la recherche, s\u00e9lectionnez le patch \u00e0 appliquer et cliquez sur Suivant.<br>"},

    {"PW_PALINK",           "Pour acc\u00e9der \u00e0 des fonctions avanc\u00e9es comme l''application de plusieurs patches, la personnalisation du flux " +
                          "de patches, ou la prise en charge de sudo et de PAM, utilisez la fonctionnalit\u00e9 \"<a href={0}>Proc\u00e9dures de d\u00e9ploiement</a>\"." +
                          " Pour plus de d\u00e9tails sur les proc\u00e9dures de d\u00e9ploiement, consultez la <a href={1}>" +
                          "documentation</a> appropri\u00e9e"
                          },

    {"PW_NOICONN",          "Remarque : si vous ne disposez pas d''une connexion Internet et que le patch a \u00e9t\u00e9 pr\u00e9alablement t\u00e9l\u00e9charg\u00e9, " +
                          "vous pouvez acc\u00e9der au <a href= {0} >cache de patches</a>" +
                          " pour s\u00e9lectionner le patch \u00e0 appliquer."},

    {"PW_REQUIRED",         "obligatoire"},

    {"PW_INDREQ",           "Indique un champ obligatoire"},

    {"PW_SIMPLESEARCH",     "Rechercher par num\u00e9ro"},
    {"PW_ADVSEARCH",        "Rechercher par crit\u00e8re"},
    {"PW_SEARCHRESULTS",    "R\u00e9sultats de la recherche"},
    {"PW_HDR_TARGETS",      "Les cibles disponibles ont \u00e9t\u00e9 filtr\u00e9es en fonction du <i>type de cible</i>, de la <i>plate-forme</i>, de la <i>version</i> et " +
                          "de la <i>taille d'adresse</i> de la plate-forme du syst\u00e8me d'exploitation. " +
                          "Si aucune cible n'est disponible ou si vous souhaitez d\u00e9finir un emplacement sur l'h\u00f4te dans lequel pr\u00e9parer le patch, " +
                          "choisissez H\u00f4te et r\u00e9pertoire sous Type de destination."},
    {"PW_HDR_HOMES",        "Les r\u00e9pertoires d'origine disponibles ont \u00e9t\u00e9 filtr\u00e9s en fonction du <i>produit</i>, de la " +
                          "<i>plate-forme</i> et de la <i>version</i>. Si aucun r\u00e9pertoire d'origine Oracle Home n'est disponible ou si vous souhaitez d\u00e9finir " +
                          "un emplacement sur l'h\u00f4te pour y pr\u00e9parer le patch, choisissez H\u00f4te et r\u00e9pertoire sous Type de destination."},

    {"MSG_NOTARGETS",       "Aucune cible n'est disponible. Vous pouvez indiquer un emplacement sur l'h\u00f4te dans lequel pr\u00e9parer votre patch en " +
                          "choisissant H\u00f4te et r\u00e9pertoire sous Type de destination."},

    {"MSG_NODIRECTORY",     "H\u00f4te {0} indiqu\u00e9 sans r\u00e9pertoire. Vous devez fournir les deux ou vider cette ligne."},
    {"MSG_NOHOST",          "R\u00e9pertoire {0} indiqu\u00e9 sans h\u00f4te. Vous devez fournir les deux ou vider cette ligne."},
    {"TIP_BITLENGTH",       "(Si vous ex\u00e9cutez un produit Oracle 32 bits sur un syst\u00e8me d'exploitation 64 bits, choisissez une plate-forme 32 bits.)"},
    {"TIP_PATCHSET",        "(Rechercher les patches correspondant \u00e0 la version, ainsi que l'ensemble de patches le plus r\u00e9cent pour la version.)"},
    {"MSG_BITDISPLAY",      "Syst\u00e8me d''exploitation {0} bits"},
    {"TIP_64BIT_OS",        "Le patch s\u00e9lectionn\u00e9 peut \u00eatre appliqu\u00e9 uniquement aux h\u00f4tes disposant d'un syst\u00e8me d'exploitation 64 bits. " +
                          "Des probl\u00e8mes risquent de se produire si vous appliquez ce patch \u00e0 un h\u00f4te disposant d'un syst\u00e8me d'exploitation 32 bits."},
    {"N_BITOS",             "Syst\u00e8me d''exploitation {0} bits"},
    {"TIP_32BIT_PLATFORM",  "Pour s\u00e9lectionner une destination disposant d'un syst\u00e8me d'exploitation 64 bits, choisissez H\u00f4te et r\u00e9pertoire " +
                          "sous Type de destination"},
    {"TIP_DATEOFPATCH",     "(Date de cr\u00e9ation du patch)"},
    {"PW_SUMMARYCONCAT",    ", puis "},

    {"PW_SELTARGETFIRST",   "En s\u00e9lectionnant d'abord la cible, vous choisissez de filtrer les patches en fonction du <i>type</i>, " +
                          "de la <i>plate-forme</i> et de la <i>version</i> de la cible choisie."},

    // ERROR MESSAGES
    {"ERR_SETTARGETCREDS",  "Les informations d'identification et de connexion doivent \u00eatre d\u00e9finies avant le passage \u00e0 la page suivante."},
    {"PW_SETPREFCREDS",     "Les informations d'identification et de connexion des r\u00e9pertoires d'origine Oracle Home suivants n'ont pas \u00e9t\u00e9 d\u00e9finies. "
                          + "S\u00e9lectionnez l'option Remplacer les infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences si vous "
                          + "choisissez de ne pas utiliser ces informations."},
    {"PW_PREFCREDSFAILED",  "Les infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences n'ont pas \u00e9t\u00e9 d\u00e9finies pour "
                          + "tous les r\u00e9pertoires d'origine Oracle Home. "
                          + "D\u00e9finissez les informations voulues dans les pr\u00e9f\u00e9rences. S\u00e9lectionnez l'option Remplacer les infos "
                          + "d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences si vous choisissez de ne pas utiliser ces informations."},

    {"PW_ERR_SCRIPT_LOCATION", "L'emplacement de la commande/du script n'a pas \u00e9t\u00e9 indiqu\u00e9 pour les \u00e9l\u00e9ments. Sp\u00e9cifiez-le pour pouvoir continuer."},

    {"PW_HDR_ERR_SCRIPT_DEFAULT", "Ne s\u00e9lectionnez qu'une seule des options pour appliquer le code SQL "},
    {"PW_ERR_SCRIPT_DEFAULT", " Choisissez d'appliquer le script SQL par d\u00e9faut ou entrez le script SQL \u00e0 appliquer"},

    {"PW_TARGETVALIDATED",  "Impossible de valider les informations d'identification et de connexion d'h\u00f4te Oracle suivantes. "
                          + "Si l'erreur indique un mot de passe non valide, cliquez sur Pr\u00e9c\u00e9dent et entrez le mot de passe correct. "
                          + "Si l'h\u00f4te est inaccessible, le mot de passe ne sera pas valid\u00e9. Pour pr\u00e9parer correctement le patch, "
                          + "r\u00e9solvez le probl\u00e8me de connexion avant de soumettre le travail."},

    // ERROR MESSAGES
    {"PW_FAILEDVERIFY",     "Echec de la v\u00e9rification des informations d'identification et de connexion"},
    {"PW_ENTERDIR",         "Vous pouvez entrer manuellement des noms d'h\u00f4te, puis, pour chaque h\u00f4te, le r\u00e9pertoire dans lequel vous souhaitez "
                          + "pr\u00e9parer ou appliquer le patch."},
    {"PW_ERRLOADCRED",      "Echec du chargement des h\u00f4tes et r\u00e9pertoires"},
    {"PW_ALLADDED",         "Pour tous les h\u00f4tes s\u00e9lectionn\u00e9s, le patch sera pr\u00e9par\u00e9 dans le sous-r\u00e9pertoire <b>{0}</b> de ce r\u00e9pertoire."},

    {"MSG_ARUUPDATETABLE",  "Le r\u00e9f\u00e9rentiel Enterprise Manager contient des crit\u00e8res de s\u00e9lection pour les patches valables lors de la commercialisation d''Enterprise Manager. " +
                          "Pour que ces informations restent \u00e0 jour, Oracle vous recommande de programmer une ex\u00e9cution r\u00e9guli\u00e8re (par exemple, quotidienne) " +
                          "du travail {0}."},

    {"LBL_RELATEDLINK",        "Lien associ\u00e9"},
    {"LBL_ARUPDATELASTRUN",    "Derni\u00e8re ex\u00e9cution du travail {0}"},
    {"LBL_ARUUPDATENEXTRUN",   "Prochaine ex\u00e9cution programm\u00e9e du travail {0}"},
    {"LBL_ARUUPDATELINK",      "Cr\u00e9ation du travail {0}"},

    // RESULTS TABLE
    {"PDR_NAME",            "Nom"},
    {"PDR_TYPE",            "Type"},
    {"PDR_BUGNUMBERS",      "Num\u00e9ros de bug"},
    {"PDR_PRODUCTID",       "Produit"},
    {"PDR_PLATFORM",        "Plate-forme"},
    {"PDR_LANGUAGE",        "Langue"},
    {"PDR_RELEASE",         "Version"},
    {"PDR_ABSTRACT",        "Description"},
    {"PDR_IMPLEMENTATION",  "Impl\u00e9mentation"},
    {"PDR_DATE",            "Cr\u00e9\u00e9 le"},
    {"PDR_DATEIN",          "Cr\u00e9\u00e9 le (mm/dd/yyyy)"},
    {"PDR_README",          "README"},
    {"PDR_VIEWREADME",      "Visualiser le fichier README"},
    {"PDR_REGISTERPATCH",   "T\u00e9l\u00e9charger"},
    {"PDR_VIEWPATCH",       "Visualiser les d\u00e9tails du patch"},

    // DEPOT DETAILS
    {"PDR_DOWNLOADED",      "T\u00e9l\u00e9charg\u00e9"},
    {"PDR_SIZE",            "Taille (ko)"},
    {"PDR_COMMENTS",        "Commentaires"},
    {"PDR_ARUID",           "ID Oracle MetaLink"},
    {"PDR_FILEDOWNLOADED",  "T\u00e9l\u00e9charg\u00e9"},
    {"PDR_LASTREFERENCED",  "Derni\u00e8re r\u00e9f\u00e9rence le"},
    {"PDR_MANUALLYPOSTED",  "Envoy\u00e9 manuellement"},


    // PATCH SUMMARY
    {"SUM_JOBTYPE",         "Type de travail"},
    {"SUM_JOBNAME",         "Nom de travail"},
    {"SUM_SCHEDULED",       "Programm\u00e9"},
    {"SUM_DESC",            "Description"},
    {"SUM_TARGETS",         "Bases de donn\u00e9es"},
    {"SUM_TARGET",          "Cible"},
    {"SUM_AGENTS",          "Agents"},
    {"SUM_LISTENERS",       "Processus d'\u00e9coute"},
    {"SUM_TARGETTYPE",      "Type de cible"},
    {"SUM_PLATFORM",        "Plate-forme"},
    {"SUM_RELEASE",         "Version"},
    {"SUM_PATCHES",         "Patches"},
    {"SUM_PATCHSETS",       "Ensembles de patches"},
    {"SUM_HDRINFO",         "Outre les cibles s\u00e9lectionn\u00e9es, l'application du patch au r\u00e9pertoire d'origine Oracle Home peut avoir un impact " +
                          "sur des processus d'\u00e9coute et des bases de donn\u00e9es suppl\u00e9mentaires."},
    {"SUM_TBLLBL",          "Destinations"},
    {"SUM_TBLALT",          "Aucune cible"},
    {"SUM_HOSTNAME",        "H\u00f4te"},
    {"SUM_TARGETSAFFECTED", "Bases de donn\u00e9es concern\u00e9es"},
    {"SUM_LISTENERSAFFECTED", "Processus d'\u00e9coute concern\u00e9s"},
    {"SUM_AVAILSPACE",      "Espace disponible"},
    {"SUM_WARNINGS",        "Avertissements"},
    {"SUM_STAGELOC",        "Emplacement du patch pr\u00e9par\u00e9"},
    {"SUM_STATUS",          "Statut"},
    {"SUM_TELNET",          "Telnet"},
    {"SUM_APPLYRESULTS",    "R\u00e9sultats de l'application des patches"},
    {"SUM_STAGERESULTS",    "R\u00e9sultats de la pr\u00e9paration des patches"},
    {"JOBTYPE_PATCH",       "Patch"},
    {"JOBTYPE_PATCHSET",    "Ensemble de patches"},
    {"ARG_PATCH",           "Patch"},
    {"ARG_PATCHSET",        "ensemble de patches"},

    // SELECTION LISTS
    {"CONFIRM",             "Confirmation"},
    {"LH_AVAILTARGETS",     "Cibles disponibles"},
    {"LH_SELTARGETS",       "Cibles s\u00e9lectionn\u00e9es"},
    {"LH_AVAILHOMES",       "R\u00e9pertoires d'origine Oracle Home disponibles"},
    {"LH_SELHOMES",         "R\u00e9pertoires d'origine Oracle Home s\u00e9lectionn\u00e9s"},
    {"PATCHAPPLIED",        " *(patch appliqu\u00e9)"},
    {"XPATCHAPPLIED",       "Patch appliqu\u00e9"},
    {"XPATCHNOTAPPLIED",    "Sans patch"},
    {"LH_PATCHCACHE",       "Cache de patches"},
    {"LH_METALINK",         "Oracle MetaLink"},
    {"LH_UPDATEARUTABLES",  "Travail {0}"},
    // ERROR MESSAGES
    {"ERR_LOADPATCHES",     "Impossible d'extraire les patches."},

    // PATCH LIBRARY
    {"PCA_MESSAGE",         "Pour t\u00e9l\u00e9charger manuellement un patch vers Oracle Software Library ou le cache de patches, ce patch doit \u00eatre disponible "
                          + "sur votre syst\u00e8me local et tous les attributs de patch correspondants doivent \u00eatre remplis. "
                          + "Utilisez cette option en mode d'application de patches hors ligne/d\u00e9connect\u00e9, lorsque vous ne disposez d'aucune connexion \u00e0 Oracle Metalink. "
                          + "T\u00e9l\u00e9chargez le patch \u00e0 partir de Metalink et conservez-le localement pour t\u00e9l\u00e9chargement vers le serveur. "
                          + "Lorsque le t\u00e9l\u00e9chargement vers le serveur est r\u00e9ussi, le composant de mise \u00e0 jour de logiciel correspondant est cr\u00e9\u00e9 dans la "
                          + "section Biblioth\u00e8que de logiciels - Composants et, lors de la s\u00e9lection de l'option Ajouter un fichier de patch au cache de patches, "
                          + "il est t\u00e9l\u00e9charg\u00e9 vers le cache de patches. "
                          + "Pour le mode hors ligne d'application de patches aux agents de gestion et aux r\u00e9pertoires d'origine Oracle Home, il est recommand\u00e9 "
                          + "de s\u00e9lectionner l'option Ajouter un fichier de patch au cache de patches."},
    {"PCA_PATCHFILE",       "Fichier de patch"},
    {"PCA_PFNAME_ID",       "Nom du fichier de patch"},
    {"PCA_PATCHFFORMAT",    "Exemple : patchFileName.zip"},
    {"PCA_READMEFILE",      "Fichier README"},
    {"PCA_README_ID",       "Nom du fichier README"},
    {"PCA_READMEFFORMAT",   "Format : [*.html, *.htm, *.txt]"},
    {"PCA_PATCHATTR",       "Attributs de patch"},
    {"PCA_MESSAGE2",        "Il est important de lire attentivement le fichier README. Il peut contenir des informations indispensables \u00e0 la " +
                          "d\u00e9finition des attributs ci-dessous."},
    {"CHKPROMPT_LIBRARY_COMPONENT", "Cr\u00e9er un composant de mise \u00e0 jour de logiciel Oracle "},
    {"CHKPROMPT_UPLOAD_CACHE", "Ajouter un fichier de patch au cache de patches"},

    {"OPT_PATCHNAME",         "Num\u00e9ro de patch"},
    {"OPT_TARGETTYPE",        "Type de cible"},
    {"OPT_PRODUCTFAMILY",     "Famille de produits"},
    {"OPT_PRODUCT",           "Produit"},
    {"OPT_PLATFORM",          "Plate-forme"},
    {"OPT_LANGUAGE",          "Langue"},
    {"OPT_PATCHTYPE",         "Type de patch"},
    {"OPT_ENTRYDATE",         "Date de saisie"},
    {"OPT_APPLIED",           "Appliqu\u00e9"},
    {"OPT_APPROVED",          "Approuv\u00e9"},
    {"OPT_DESCRIPTION",       "Description"},
    {"OPT_READMECONTENTS",    "Contenu du fichier README"},
    {"OPT_TARGETTYPETARGETS", "{0} cibles"},
    {"OPT_README",            "README"},
    {"OPT_RELEASE",           "Version"},
    {"OPT_BUGNUMBER",         "Num\u00e9ro de bug"},
    {"OPT_TARGETAPPLIEDTO",   "Cible de l'application"},

    // QUERY OPERATORS
    {"OPT_CONTAINS",          "contient"},
    {"OPT_NOTCONTAINS",       "ne contient pas"},
    {"OPT_IS",                "est"},
    {"OPT_ISNOT",             "n'est pas"},
    {"OPT_ISBEFORE",          "est avant"},
    {"OPT_ISAFTER",           "est apr\u00e8s"},
    {"OPT_YES",               "Oui"},
    {"OPT_NO",                "Non"},

    // PRODUCT AND RELEASE ENTRY
    {"SD_SELPROD",            "Cliquez ici pour choisir un produit associ\u00e9 \u00e0 la famille de produits s\u00e9lectionn\u00e9e"},
    {"SD_SELREL",             "Cliquez ici pour choisir une version associ\u00e9e au produit s\u00e9lectionn\u00e9"},

    {"BEGINDATE",             "Date de d\u00e9but (mm/dd/yyyy)"},
    {"TIP_BEGINDATE",         "(Rechercher les patches inscrits apr\u00e8s la date de d\u00e9but)"},
    {"UNTILDATE",             "Date de fin (mm/dd/yyyy)"},
    {"TIP_UNTILDATE",         "(Rechercher les patches inscrits avant la date de fin)"},
    {"BTN_SELECT",            "S\u00e9lectionner"},

    // STANDARD BUTTONS
    {"BTN_BACK",              "Pr\u00e9c\u00e9dent"},
    {"BTN_CANCEL",            "Annuler"},
    {"BTN_NEXT",              "Suivant"},
    {"BTN_SUBMITJOB",         "Soumettre un travail"},

    {"BTN_ADDTODEPOT",        "Ajouter"},
    {"BTN_VIEWREADME",        "Visualiser le fichier README"},
    {"BTN_FINISH",            "Fin"},
    {"BTN_REMOVE",            "Enlever"},
    {"BTN_STAGEPATCH",        "Patch"},
    {"BTN_VIEWDETAILS",       "Visualiser les d\u00e9tails"},

    {"BTN_SEARCH",            "Rechercher"},
    {"BTN_CLEAR",             "Effacer"},
    {"BTN_YES",               "Oui"},
    {"BTN_NO",                "Non"},
    {"BTN_OK",                "OK"},

    // ENTERDESTINATION PAGE
    {"BTN_RETURN",            "Retour"},
    {"BTN_APPLY",             "Appliquer"},
    {"BTN_RESET",             "R\u00e9initialiser"},

    // MULTIPLEHOSTENTRY PAGE
    {"BTN_ADDMULTHOST",       "Ajouter plusieurs h\u00f4tes"},
    {"BTN_ADDROWS",           "Ajouter 10 lignes"},

    {"BTN_NEWPATCHFILE",      "T\u00e9l\u00e9charger un patch"},
    {"BTN_UPLOAD",            "T\u00e9l\u00e9charger"},

    // PLATFORM WARNINGS
    {"HOST_WARN32HOME",       "Vous avez s\u00e9lectionn\u00e9 un patch 32 bits et un syst\u00e8me d''exploitation 64 bits sur {0}. "
                            + "Pour \u00e9viter tout dommage, le r\u00e9pertoire d''origine Oracle Home de cet h\u00f4te doit \u00eatre un r\u00e9pertoire 32 bits."},
    {"HOST_WARN64HOME",       "Vous avez s\u00e9lectionn\u00e9 un patch 64 bits et un syst\u00e8me d''exploitation 64 bits sur {0}. "
                            + "Pour \u00e9viter tout dommage, le r\u00e9pertoire d''origine Oracle Home sur cet h\u00f4te doit \u00eatre un r\u00e9pertoire 64 bits."},
    {"WARNWRONGPLATFORM",     "Le patch {0} est destin\u00e9 aux r\u00e9pertoires d''origine Oracle Home sur une plate-forme {1}. "
                            + "Vous avez s\u00e9lectionn\u00e9 un h\u00f4te sur une plate-forme {2}. "
                            + "Pour \u00e9viter tout dommage, les plates-formes doivent concorder."},

    {"NOTSUPPORTED",          "La plate-forme {0} n''est pas prise en charge."},
    {"PLATFORMSSUPPORTED",    "Cette version prend en charge les plates-formes suivantes : {0}"},

    {"WARN32HOME",            "Ce patch 32 bits peut \u00eatre appliqu\u00e9 \u00e0 un r\u00e9pertoire d'origine Oracle Home 32 bits sur un syst\u00e8me d'exploitation" +
                            " 64 bits. Pour \u00e9viter toute corruption, veillez \u00e0 s\u00e9lectionner des cibles disposant d'un r\u00e9pertoire d'origine Oracle Home 32 bits."},
    {"WARN64HOME",            "Ce patch 64 bits peut \u00eatre appliqu\u00e9 \u00e0 un r\u00e9pertoire d'origine Oracle Home 64 bits sur un syst\u00e8me d'exploitation" +
                            " 64 bits. Pour \u00e9viter tout dommage, veillez \u00e0 s\u00e9lectionner des cibles disposant d'un r\u00e9pertoire d'origine Oracle Home 64 bits."},
    {"ERRHDR_INVALIDPLATFORM","Destination non valide"},
    {"ERRMSG_INVALIDPLATFORM","Impossible d''appliquer le patch 64 bits {0} \u00e0 un h\u00f4te dot\u00e9 d''un syst\u00e8me d''exploitation 32 bits. "
                            + "Enlevez l''h\u00f4te {1} et le r\u00e9pertoire {2} de la liste des destinations de patch."},

    {"MAXDATA",               "Quantit\u00e9 maximale de donn\u00e9es renvoy\u00e9e"},

    {"MAXPATCHWARN",          "Plus de 500 patches peuvent correspondre aux crit\u00e8res indiqu\u00e9s. Seuls 500 ont \u00e9t\u00e9 extraits. "
                            + "Vous pouvez affiner vos crit\u00e8res afin de renvoyer un plus petit sous-ensemble de patches."},

    // ERROR MESSAGES
    {"ERR_GETPATCHES",        "Impossible d'extraire la liste des patches."},
    {"ERR_NOTARGET",          "Impossible d'extraire la liste des cibles."},
    {"ERR_NOHOMES",           "Impossible d'extraire la liste des r\u00e9pertoires d'origine Oracle Home."},
    {"ERR_NOADMINS",          "Impossible d'extraire la liste des administrateurs."},
    {"ERR_NOREADME",          "Impossible d'extraire le texte du fichier README du patch."},
    {"ERR_READMEUNAVAIL",     "Ce patch a \u00e9t\u00e9 t\u00e9l\u00e9charg\u00e9 manuellement. Le fichier README n'est pas disponible."},
    {"ERR_NOPATCHDATA",       "Impossible d'extraire les donn\u00e9es du patch."},
    {"ERR_NOORACLEHOME",      "Aucune propri\u00e9t\u00e9 d\u00e9finie pour le r\u00e9pertoire d'origine Oracle Home."},
    {"ERR_NOCREDENTIALS",     "Aucune information d'identification et de connexion d\u00e9finie pour le patch."},
    {"ERR_NOSETUID",          "Le processus de commande n''\u00e9tait pas correctement configur\u00e9. {0}"},
    {"MORE_NOSETUID",         "L'agent du syst\u00e8me h\u00f4te a configur\u00e9 de mani\u00e8re incorrecte les attributs de fichier de l'un des programmes obligatoires. Ex\u00e9cutez root.sh et v\u00e9rifiez les attributs, ou (facultatif) r\u00e9installez l'agent sur l'h\u00f4te."},
    {"ERR_NOSUCHUSER",        "L''utilisateur indiqu\u00e9 n''existe pas sur ce syst\u00e8me. {0}"},
    {"MORE_NOSUCHUSER",       "V\u00e9rifiez l'orthographe du nom utilisateur ou indiquez un utilisateur pr\u00e9sent sur le syst\u00e8me."},
    {"ERR_BADPASSWORD",       "Le mot de passe est incorrect. {0}"},
    {"MORE_BADPASSWORD",      "V\u00e9rifiez l'orthographe de votre nom utilisateur et ressaisissez le mot de passe en v\u00e9rifiant que le verrouillage des majuscules est d\u00e9sactiv\u00e9."},
    {"MORE_PROXYNEEDED",      "Impossible d'acc\u00e9der au site Oracle MetaLink. Cliquez sur Aide pour obtenir des informations sur " +
                            "la d\u00e9finition des droits d'acc\u00e8s proxy n\u00e9cessaires pour la connexion au site de t\u00e9l\u00e9chargement d'Oracle" +
                            " MetaLink."},
    {"ERR_UNAMEPWREQ",        "Vous devez fournir un nom utilisateur et un mot de passe pour chaque destination de patch r\u00e9pertori\u00e9e."},
    {"ERRHDR_UNAMEPWREQ",     "Donn\u00e9es obligatoires absentes."},
    {"ERR_FAILEDRUN",         "Ex\u00e9cution impossible sous le nom utilisateur indiqu\u00e9. {0}"},
    {"MORE_FAILEDRUN",        "Vous avez indiqu\u00e9 un nom utilisateur et un mot de passe valides pour l'h\u00f4te, mais le processus de connexion a \u00e9chou\u00e9 pour une raison inconnue."},
    {"ERR_FAILEDFORK",        "Echec de la copie du processus de commande. {0}"},
    {"MORE_FAILEDFORK",       "Le nombre de processus disponibles est insuffisant pour ex\u00e9cuter la commande sur l''h\u00f4te distant. {0}"},
    {"ERR_FAILEDEXEC",        "Echec de l''ex\u00e9cution du processus indiqu\u00e9. {0}"},
    {"MORE_FAILEDEXEC",       "Le nombre de processus disponibles est insuffisant pour ex\u00e9cuter la commande sur l''h\u00f4te distant."},
    {"ERR_INTERRUPTED",       "Le processus de commande a \u00e9t\u00e9 interrompu avant la fermeture. {0}"},
    {"MORE_INTERRUPTED",      "L'ex\u00e9cution de la commande distante sur le syst\u00e8me distant a \u00e9t\u00e9 interrompue. Cette interruption peut \u00eatre due \u00e0 l'intervention d'un utilisateur."},
    {"ERR_GETJOBS",           "Impossible d'extraire les informations de travail."},
    {"ERR_CONNUNKNOWN",       "Exception java.net.ConnectException : connexion refus\u00e9e : aucune information suppl\u00e9mentaire"},
    {"ERR_ADDPATCH",          "Echec du t\u00e9l\u00e9chargement du fichier."},
    {"PW_FAILEDSETCRED",      "Echec de la d\u00e9finition des informations d'identification et de connexion Oracle MetaLink."},

    {"MSG_AGENT_ERR",         "Une erreur s''est produite lors de la communication avec l''agent : {0}"},
    {"ERRMSG_COMPEX_DUPLICATE_ENTITY",      "L''entit\u00e9 {0} existe d\u00e9j\u00e0 dans la biblioth\u00e8que. Composant non cr\u00e9\u00e9 dans la biblioth\u00e8que."},

    // STATUS
    {"STATUS_NOSTATUS",          "Aucun statut"},
    {"PDR_STATUS",               "Statut"},
    {"STATUS_SUCCESS_STAGE",     "Pr\u00e9paration du fichier de patch r\u00e9ussie"},
    {"STATUS_SUCCESS_APPLY",     "Application du fichier de patch r\u00e9ussie"},
    {"STATUS_FAILED_STAGE",      "Erreur : \u00e9chec de la pr\u00e9paration"},
    {"STATUS_FAILED_APPLY",      "Erreur : \u00e9chec de l'application"},
    {"STATUS_FAILED_COMPLETE",   "Impossible de terminer"},

    {"ERR_GETSEARCHURL",         "Il manque des donn\u00e9es de configuration du patch. D\u00e9finissez des param\u00e8tres de d\u00e9ploiement."},

    {"ERR_VALPASS",              "Erreur lors de la validation du mot de passe"},

    // README RETRIEVAL
    {"ERRHDR_GETREADME",          "Echec de l'obtention du fichier README"},
    {"ERR_GETWRITER",             "Impossible d'obtenir PrintWriter."},
    {"ERR_GETREADME",             "Erreur lors de la tentative d'obtention du contenu du fichier README. "
                                + "L'URL n'est peut-\u00eatre pas valide."},
    {"ERR_DISPLAYREADME",         "Erreur lors de la tentative d'affichage du contenu du fichier README."},

    {"ERR_DOLOOKUP",              "Configuration obligatoire"},
    {"ERR_AUTHFAILED",            "Vous n'\u00eates pas autoris\u00e9 \u00e0 acc\u00e9der aux patches \u00e0 partir d'Oracle MetaLink."},
    {"ERR_AUTHFAILEDHDR",         "Echec de l'autorisation"},
    {"ERR_DATESEQ",               "La date de fin doit \u00eatre post\u00e9rieure \u00e0 la date de d\u00e9but."},
    {"ERR_ARUGET",                "Erreur lors de l'obtention des patches depuis Oracle MetaLink. "},

    {"ERRHDR_LOOKUP",             "Echec de la recherche"},

    {"MSG_CHANGESEARCH",          "  Modifiez vos crit\u00e8res de recherche et r\u00e9essayez."},
    {"MSG_EMPTYSEARCH",           "Statut de recherche"},

    // VALIDATION MESSAGES
    {"MSGHDR_PAGEINVALID",        "La page n'est plus valide"},
    {"MSG_PAGEINVALID",           "La page s\u00e9lectionn\u00e9e n'est plus valide. Cliquez sur OK ci-dessous pour acc\u00e9der \u00e0 la page D\u00e9ploiements."},
    {"MSGHDR_NOSELECT",           "Aucun patch s\u00e9lectionn\u00e9"},
    {"MSG_NOSELECT",              "Vous devez s\u00e9lectionner le patch \u00e0 appliquer."},
    {"MSGHDR_NOPASSWORD",         "Mot de passe obligatoire"},
    {"MSG_NOPASSWORD",            "Vous devez fournir un mot de passe pour ce patch."},
    {"MSGHDR_INVPASSWORD",        "Mot de passe non valide"},
    {"MSG_INVPASSWORD",           "Le mot de passe entr\u00e9 n'a pas pu \u00eatre valid\u00e9 aupr\u00e8s du site de t\u00e9l\u00e9chargement Oracle " +
                                "MetaLink. Ressaisissez-le."},
    {"MSGHDR_NOTARGET",           "Aucune cible s\u00e9lectionn\u00e9e"},
    {"MSGHDR_NOORACLEHOMES",      "Aucun r\u00e9pertoire d'origine Oracle Home s\u00e9lectionn\u00e9"},
    {"MSG_NOTARGET",              "Vous devez s\u00e9lectionner au moins une cible pour l'application du patch."},
    {"MSG_NOORACLEHOMES",         "Vous devez s\u00e9lectionner au moins un r\u00e9pertoire d'origine Oracle Home " +
                                "pour l'application du patch."},
    {"MSG_PRODUCTFAMILYREQ",      "Le champ Famille de produits est obligatoire. S\u00e9lectionnez un \u00e9l\u00e9ment dans la liste d\u00e9roulante."},
    {"MSG_PRODUCTREQ",            "Le champ Produit est obligatoire. S\u00e9lectionnez un produit associ\u00e9 \u00e0 la famille de produits " +
                                "s\u00e9lectionn\u00e9e. Cliquez sur l'image en regard du champ pour obtenir la liste des produits valides."},
    {"ERR_PRODEXISTS",            "Ce produit n'existe pas. S\u00e9lectionnez un produit valide. Cliquez sur l'image en regard du champ " +
                                "pour obtenir la liste des produits valides."},
    {"MSG_PLATFORMREQ",           "Le champ Plate-forme est obligatoire. S\u00e9lectionnez un \u00e9l\u00e9ment dans la liste d\u00e9roulante."},
    {"MSG_FIELDSREQ",             "Les champs {0} sont obligatoires. Fournissez tous les crit\u00e8res n\u00e9cessaires pour le patch."},
    {"MSG_PATCHEXISTS",           "Ce fichier de patch n'existe pas. S\u00e9lectionnez un fichier valide."},
    {"MSGHDR_PATCHEXISTS",        "Erreur de recherche de fichier"},
    {"MSG_PATCHREQ",              "Fichier de patch requis. Cliquez sur Parcourir pour s\u00e9lectionner le fichier de patch \u00e0 " +
                                "t\u00e9l\u00e9charger vers le cache."},

    {"ERR_NOPRODUCT",             "Le nom de produit indiqu\u00e9 est introuvable. S\u00e9lectionnez un produit valide dans la liste en " +
                                "cliquant sur l'image en regard du champ."},
    {"ERR_NOPRODUCTINFAMILY",     "Le produit indiqu\u00e9 n'est pas valide pour la famille de produits s\u00e9lectionn\u00e9e. Cliquez sur " +
                                "l'image en regard du champ Produit afin d'obtenir la liste des produits valides."},
    {"ERR_NORELEASE",             "Le nom de version indiqu\u00e9 est introuvable. Pour obtenir les toutes derni\u00e8res versions des " +
                                "patches sur le site Oracle MetaLink, ex\u00e9cutez le travail RefreshFromMetalink."},
    {"ERR_NORELEASEINPRODUCT",    "La version indiqu\u00e9e n'est pas valide pour le produit s\u00e9lectionn\u00e9. Cliquez sur " +
                                "l'image en regard du champ Version afin d'obtenir la liste des versions valides."},
    {"ERRMSG_INVALID_VERSION_PRODUCT", "La version {0} n''existe pas pour le produit {1}. S\u00e9lectionnez une version valide. " +
                                "Si la version n''est pas disponible dans la liste, ex\u00e9cutez le travail RefreshFromMetalink pour une mise \u00e0 jour avec les toutes derni\u00e8res versions."},
    {"OPATCH_ALREADY_LATEST",     "Opatch ne sera pas ret\u00e9l\u00e9charg\u00e9 depuis MetaLink car la biblioth\u00e8que de logiciels contient d\u00e9j\u00e0 la derni\u00e8re version."},
    {"RFM_OPATCH_JOBS_BEING_RUN", "Les travaux R\u00e9g\u00e9n\u00e9rer \u00e0 partir de Metalink et Mise \u00e0 jour d'OPatch seront programm\u00e9s de fa\u00e7on \u00e0 mettre \u00e0 jour votre biblioth\u00e8que de logiciels."},
    {"RFM_JOB",                   "R\u00e9g\u00e9n\u00e9rer \u00e0 partir de Metalink"},
    {"OPATCH_UPD_JOB",            "Mise \u00e0 jour d'OPatch"},
    {"FIRE_JOB_SUCC",             "Le travail a \u00e9t\u00e9 programm\u00e9"},
    {"RFM_JOB_LINK",              " Le travail \" <a href={0}>R\u00e9g\u00e9n\u00e9rer \u00e0 partir de Metalink</a>\" est en cours d''ex\u00e9cution pour mettre \u00e0 jour la biblioth\u00e8que de logiciels"},
    {"OPATCH_JOB_LINK",           " Le travail \" <a href={0}>Mise \u00e0 jour d''Opatch</a>\" est en cours d''ex\u00e9cution pour mettre \u00e0 jour Opatch"},
    {"SET_PROXY_SETTINGS",        "Si un proxy est n\u00e9cessaire pour la connexion r\u00e9seau, d\u00e9finissez-le et testez-le \u00e0 partir de la page Param\u00e8tres de proxy et de connexion. "},

    {"ERRHDR_MISSINGDATA",        "Donn\u00e9es non valides ou absentes"},

    {"ERRHDR_SEARCHERR",          "Erreur lors de la recherche des patches"},
    {"ERRMSG_MISSINGPARAM",       "Liste de param\u00e8tres incompl\u00e8te transmise \u00e0 l'URL. "
                                + "L'URL sp\u00e9cifi\u00e9e n'est pas valide. "},
    {"ERRMSG_INVALIDPARAM",       "Liste de param\u00e8tres non valides transmise \u00e0 l''URL. Le param\u00e8tre {0} n''est pas valide. "
                                + "L''URL sp\u00e9cifi\u00e9e n''est pas valide. "},

    // CREDENTIAL UPDATE
    {"ERR_ADDCREDENTIALS",        "Impossible d'ajouter ou de mettre \u00e0 jour les informations d'identification et de connexion."},
    {"ERRHDR_ADDCREDENTIALS",     "Echec de la mise \u00e0 jour des informations d'identification et de connexion"},

    // MANUAL HOST/DIRECTORY ENTRY
    {"ERR_HOSTDIRREQ",            "R\u00e9pertoire ou h\u00f4te absent. Les deux champs doivent \u00eatre remplis. Enlevez de la ligne la valeur manquante ou fournissez une valeur pour les deux champs."},
    {"ERRHDR_HOSTDIRREQ",         "R\u00e9pertoire ou h\u00f4te absent."},
    {"ERR_DISCLAIMER",            "La pr\u00e9paration risque d'\u00e9chouer pour les cibles pour lesquelles des avertissements \u00e9taient affich\u00e9s dans la table r\u00e9capitulative pr\u00e9c\u00e9dente."},
    {"MSG_UNKNOWNHOST",           "Aucun h\u00f4te ne correspond au nom {0}. S\u00e9lectionnez l''onglet Cibles et passez en revue la liste des h\u00f4tes pour obtenir le nom correct. "
                                + "Indiquez un h\u00f4te valide ou enlevez cette entr\u00e9e."},
    {"MSG_HOME_PLATFORM_MISMATCH","La combinaison de l''h\u00f4te {0} et du r\u00e9pertoire {1} constitue un r\u00e9pertoire d''origine Oracle Home valide. "
                                + "Toutefois, la plate-forme de ce r\u00e9pertoire d''origine ne correspond pas \u00e0 celle du chemin s\u00e9lectionn\u00e9."},
    {"MSGHDR_PLATFORM_MISMATCH",  "Non-correspondance de plates-formes"},
    {"MSGHDR_UNKNOWNHOST",        "H\u00f4te non valide"},
    {"MSG_NODEST",                "Vous devez indiquer au moins une destination de r\u00e9ception du patch."},
    {"MSGHDR_NODEST",             "Aucune destination indiqu\u00e9e"},
    {"MSG_MODSCRIPT",             "Vous avez s\u00e9lectionn\u00e9 Appliquer le patch sans modifier le mod\u00e8le fourni pour l'application du patch. " +
                                "Pour appliquer le patch, vous devez fournir les commandes n\u00e9cessaires indiqu\u00e9es dans le fichier README. " +
                                "Si vous souhaitez simplement pr\u00e9parer le patch, d\u00e9s\u00e9lectionnez Appliquer le patch."},
    {"MSGHDR_MODSCRIPT",          "Option Appliquer le patch s\u00e9lectionn\u00e9e"},
    {"MSGHDR_FILEUPLOAD",         "Fichier t\u00e9l\u00e9charg\u00e9"},
    {"MSG_FILEUPLOAD",            "Le patch {0} a \u00e9t\u00e9 ajout\u00e9 au cache"},
    {"MSGHDR_LOADTARGETS",        "Echec du chargement des cibles"},
    {"MSGERR_LOADTARGETS",        "Erreur de chargement des cibles."},
    {"MSGHDR_LOADHOMES",          "Echec du chargement des r\u00e9pertoires d'origine Oracle Home"},
    {"MSGERR_LOADHOMES",          "Erreur lors du chargement des r\u00e9pertoires d'origine Oracle Home."},
    {"ERRHDR_GETPATCH",           "Echec de l'obtention du patch"},
    {"ERRMSG_GETPATCH",           "Le patch est introuvable. Contactez le support Oracle."},
    {"ERRHDR_GETIMPACTEDHOMES",   "Aucun r\u00e9pertoire d'origine Oracle Home trouv\u00e9"},
    {"ERRMSG_GETIMPACTEDHOMES",   "Echec de l'obtention de la liste des r\u00e9pertoires d'origine Oracle Home auxquels appliquer le patch. "
                                + "Contactez le support Oracle."},

    {"SUMMARY_STAGERESULTSTABLE", "Cette table contient des informations r\u00e9capitulatives sur le travail de patch."},
    {"ERR_OCCUR",                 "An error has occurred."},
    {"ERRHDR_POPULATESUMMARYTARGETTABLE", "Echec de populateSummaryTargetTable"},
    {"ERRMSG_POPULATESUMMARYTARGETTABLE", "Echec du remplissage de la table r\u00e9capitulative"},
    {"ERRHDR_POPULATESUMMARYDATA",        "Echec de populateSummaryData"},
    {"ERRMSG_POPULATESUMMARYDATA",        "Echec de la saisie automatique des informations r\u00e9capitulatives"},
    {"ERRHDR_POPULATECREDENTIALSTABLE",   "Echec de populateCredentialsTable"},
    {"ERRMSG_POPULATECREDENTIALSTABLE",   "Echec du remplissage de la table d'informations d'identification et de connexion"},
    {"ERRHDR_POPULATEHOSTDIRTABLE",       "Echec de populateHostDirTable"},
    {"ERRHDR_POPULATEHOSTDIRTABLE",       "Echec du remplissage de la table des r\u00e9pertoires et noms d'h\u00f4te"},
    {"ERRHDR_GETSEQUENCEINFO",            "Echec de getSequenceInfo"},
    {"ERRMSG_GETSEQUENCEINFO",            "Echec de la saisie automatique des informations de s\u00e9lection"},
    {"ERRHDR_GETCRITERIA",                "Echec de populatePatchData"},
   {"ERRMSG_GETCRITERIA",                "Echec de la saisie automatique des donn\u00e9es de crit\u00e8re"},
    {"ERRHDR_POPULATESTAGERESULTS",       "Echec de populateStageResultsData"},
    {"ERRMSG_POPULATESTAGERESULTS",       "Echec de la saisie automatique des r\u00e9sultats de la pr\u00e9paration"},
    {"ERRHDR_GETDATETIME",                "Echec de getDateTime"},
    {"ERRMSG_GETDATETIME",                "Echec de la saisie automatique des donn\u00e9es de programmation"},
    {"ERRHDR_STEPNEXT",                   "Echec de stepNext"},
    {"ERRMSG_STEPNEXT",                   "Impossible de passer \u00e0 la page suivante"},
    {"ERRHDR_INVALIDDATA",                "Donn\u00e9es non valides"},
    {"ERRMSG_INVPATCHNAME",               "Le champ Num\u00e9ro de patch doit contenir un num\u00e9ro de patch valide (caract\u00e8res g\u00e9n\u00e9riques interdits)"},

    // LOOKUP
    {"ERRHDR_NOMATCH",            "Aucune correspondance"},
    {"ERRMSG_NORELEASEFOUND",     "Aucune correspondance trouv\u00e9e pour la version {0}."},
    {"ERRHDR_LOADRELEASES",       "Echec de loadReleases"},
    {"ERRMSG_LOADRELEASES",       "Echec de la saisie automatique des options de version."},
    {"ERRMSG_NOPRODUCTFOUND",     "Aucune correspondance trouv\u00e9e pour le produit {0}."},
    {"ERRHDR_LOADPRODUCTS",       "Echec de loadProducts"},
    {"ERRMSG_LOADPRODUCTS",       "Echec de la saisie automatique des options de produit."},
    {"ERRHDR_FAILEDUPLOAD",       "Echec d'addToCache"},
    {"ERRMSG_FAILEDUPLOAD",       "Echec du t\u00e9l\u00e9chargement du patch vers le cache."},
    {"ERRHDR_NOPRIVFOROP",        "Privil\u00e8ges insuffisants"},
    {"ERRMSG_NOPRIVFOROP",        "Vous ne disposez pas du privil\u00e8ge n\u00e9cessaire pour ex\u00e9cuter cette fonction. Vous " +
                                "devez \u00eatre un superutilisateur pour effectuer le t\u00e9l\u00e9chargement vers le cache."},
    {"ERRHDR_APPLYSELECTEDPATCH", "Echec d'applySelectedPatch"},
    {"ERRMSG_APPLYSELECTEDPATCH", "Echec de l'obtention du patch s\u00e9lectionn\u00e9."},
    {"ERRHDR_DELCONF",            "Echec de deletePatchConfirm"},
    {"ERRMSG_DELCONF",            "Echec de l'obtention du patch s\u00e9lectionn\u00e9."},
    {"ERRHDR_TABLEGOTO",          "Echec de next/previous"},
    {"ERRMSG_TABLEGOTO",          "Echec de l'acc\u00e8s \u00e0 la table."},
    {"ERRHDR_DELFAILED",          "Echec de la suppression du patch"},
    {"ERRMSG_DELFAILED",          "Echec de la suppression du patch s\u00e9lectionn\u00e9 du cache."},
    {"ERRMSG_ADDPATCHFAILED",       "Echec du t\u00e9l\u00e9chargement du fichier. "},
    {"ERRMSG_DUPPATCH",           "Patch en double trouv\u00e9. Un patch de ce nom a d\u00e9j\u00e0 \u00e9t\u00e9 ajout\u00e9 au cache. "
                                + "Chaque combinaison nom de plate-forme/nom de patch doit \u00eatre unique."},
    {"ERRHDR_ADDHOSTDIR",         "Echec d'addHostDir"},
    {"ERR_ADDHOSTDIR",            "Echec de l'ajout du r\u00e9pertoire et de l'h\u00f4te"},
    {"ERRHDR_DUPDEST",            "El\u00e9ment en double trouv\u00e9."},
    {"ERRMSG_DUPDEST",            "Destination en double s\u00e9lectionn\u00e9e. Seules les entr\u00e9es uniques seront ajout\u00e9es."},

    // MAX CACHE THRESHOLD ERRORS
    {"ERR_INVTHRESHOLD",          "Taille maximale du cache de patches non valide. Entrez un nombre valide."},
    {"ERR_INVFILETYPE",           "Echec de RefreshFromMetalink. Pour plus de d\u00e9tails, consultez le journal."},

    // DELETE CONFIRMATION
    {"HDR_CONFDEL",               "Confirmer la suppression"},
    {"HDR_DELPATCH",              "La suppression de ce patch l'enl\u00e8ve d\u00e9finitivement de la liste des patches disponibles. "
                                + "V\u00e9rifiez qu'aucun travail de patch en attente ne doit utiliser ce patch."},
    {"MSG_DELPATCH",              "Supprimer le patch "},
    {"HDR_JOBCONFIRM",            " a \u00e9t\u00e9 soumis."},
    {"HDR_JOBCONFHEADER",         "Cliquez sur Visualiser le travail pour visualiser le statut en cours de votre travail de patch dans la table de travaux."},
    {"BTN_JOBCONFIRM",            "Visualiser le travail"},
    {"LBL_DEST",                  "{1} dans {0}"},

    {"LBL_SEARCHURL",             "URL de recherche de patch"},
    {"HDR_SETUP",                 "Les informations ci-dessous sont n\u00e9cessaires pour l'utilisation des fonctions de d\u00e9ploiement."},
    {"HDR_SETPARAMS",             "Les param\u00e8tres suivants activent l'acc\u00e8s \u00e0 Oracle MetaLink pour la recherche et le t\u00e9l\u00e9chargement des patches."},
    {"TIP_SEARCHURL",             "URL d''Oracle MetaLink : {0}"},
    {"LBL_METALINKUNAME",         "Nom utilisateur MetaLink"},
    {"LBL_METALINKPW",            "Mot de passe MetaLink"},
    {"HDR_THRESHOLD",             "Les patches t\u00e9l\u00e9charg\u00e9s sont stock\u00e9s dans le r\u00e9f\u00e9rentiel Enterprise Manager. "
                                + "Les patches les plus anciens sont automatiquement enlev\u00e9s du r\u00e9f\u00e9rentiel comme n\u00e9cessaire "
                                + "pour que la taille du cache reste inf\u00e9rieure au maximum indiqu\u00e9."},
    {"LBL_THRESHOLD",             "Taille maximale du cache de patches (Mo)"},

    {"CONFIG_PATCHSETUP",         "Configuration de l'application des patches"},

    // TABLE SUMMARIES
    {"TBLSUM_RESULTSTABLE",       "Cette table affiche les r\u00e9sultats de la recherche."},
    {"TBLSUM_CACHETABLE",         "Cette table affiche la liste de tous les patches pr\u00e9c\u00e9demment t\u00e9l\u00e9charg\u00e9s."},
    {"TBLSUM_CREDENTIALSTABLE",   "Cette table affiche la liste des informations d'identification et de connexion de l'h\u00f4te."},
    {"TBLSUM_SELECTDESTTABLE",    "Cette table affiche les champs d'entr\u00e9e pour l'h\u00f4te et l'emplacement."},

    {"SGLSEL_CACHETABLE",         "S\u00e9lectionnez le patch \u00e0 appliquer dans la liste des patches figurant dans la m\u00e9moire cache."},
    {"SGLSEL_RESULTSTABLE",       "S\u00e9lectionnez le patch \u00e0 appliquer dans la liste des patches trouv\u00e9s."},
    {"MLTSEL_RESULTSTABLE",       "S\u00e9lectionnez des h\u00f4tes dans la liste des h\u00f4tes trouv\u00e9s."},
    {"DESC_ENTERSCRIPT",          "Entrez un nouveau script ou modifiez le script en cours."},
    {"SUBTBL_SELECTDESTTABLE",    "Table des destinations. Entrez l'h\u00f4te et le r\u00e9pertoire."},

    {"UNDEF",                     "Non d\u00e9fini"},
    {"JOBEXEPTION",               "Soumettre l'exception de travail t.getMessage() = null"},
    {"ERR_SELFAMILY",             "Vous devez s\u00e9lectionner une famille de produits avant de choisir un produit."},
    {"ERR_SELPRODUCT",            "Vous devez s\u00e9lectionner un produit avant de choisir une version."},

    {"XPDR_DATEIN",               "Cr\u00e9\u00e9 le"},
    {"XBEGINDATE",                "Date de d\u00e9but"},  // LABEL for date in above
    {"XUNTILDATE",                "Date de fin"},  // LABEL for date in above

    {"SUM_TBLREVIEW",             "Il s'agit d'une table r\u00e9capitulative contenant les cibles auxquelles appliquer un patch."},
    {"ALT_AVAILABILITY",          "Statut de disponibilit\u00e9 de l'espace"},
    {"ERRMSG_SKIPTARGETS",        "Aucune information d'identification et de connexion n'a \u00e9t\u00e9 fournie pour les r\u00e9pertoires d'origine Oracle Home suivants. " +
                                "Seules les informations valides sont enregistr\u00e9es. Cliquez sur Pr\u00e9c\u00e9dent pour modifier les donn\u00e9es. Cliquez sur OK pour exclure les cibles r\u00e9pertori\u00e9es ci-dessous."},
    {"ERRMSG_ALLCREDSFAILED",     "Certaines informations d'identification et de connexion sont manquantes. " +
                                "Veillez \u00e0 fournir un nom utilisateur et un mot de passe pour chaque r\u00e9pertoire d'origine Oracle Home."},

    {"ERRMSG_PREFCREDS_NOTSET",   "Les infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences n'ont pas \u00e9t\u00e9 d\u00e9finies pour certains r\u00e9pertoires d'origine Oracle Home. " +
                                "D\u00e9finissez-les dans Pr\u00e9f\u00e9rences->page Infos d'identification et de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences. " +
                                "Ces informations peuvent \u00eatre remplac\u00e9es, en s\u00e9lectionnant l'option Remplacer les infos d'identification et " +
                                "de connexion stock\u00e9es dans les pr\u00e9f\u00e9rences."},
    {"WARNMSG_CONTCREDSSAVE",     "Les nouvelles informations d'identification et de connexion ajout\u00e9es mais non valid\u00e9es seront " +
                                "effac\u00e9es. Voulez-vous continuer ?"},
    {"ERRMSG_SAXERROR",           "Les donn\u00e9es renvoy\u00e9es \u00e0 partir d'Oracle MetaLink ne sont pas valides. " +
                                "Le site Web d'Oracle MetaLink est peut-\u00eatre temporairement hors service."},
    {"ERRMSG_PARSEERROR",         "Echec de l'analyse des donn\u00e9es renvoy\u00e9es \u00e0 partir d'Oracle MetaLink."},
    {"ERR_GETSEARCHURL",          "L'URL de recherche de patch est manquante ou non valide. V\u00e9rifiez que cette URL et " +
                                "les informations d'identification et de connexion d'Oracle MetaLink sont correctement d\u00e9finies dans " +
                                "Configuration de l'application des patches."},
    {"ERR_MISSINGCREDS",          "Vous n'avez pas d\u00e9fini les informations d'identification et de connexion \u00e0 Oracle MetaLink. " +
                                "Cliquez sur Configuration de l'application de patches et entrez les informations manquantes."},
    {"ERRMSG_ARUCONNECTSETUP",    "Echec de la communication avec Oracle MetaLink. V\u00e9rifiez que l'URL de recherche de patch et " +
                                "les informations d'identification et de connexion d'Oracle MetaLink sont correctes. " +
                                "Le site Web d'Oracle MetaLink est peut-\u00eatre \u00e9galement temporairement hors service."},
    {"ERRMSG_SEARCHURL",          "Vous n'avez pas d\u00e9fini l'URL de recherche de patch. Elle est obligatoire pour " +
                                "t\u00e9l\u00e9charger les patches \u00e0 partir de MetaLink."},
    {"ERR_ARUCONNECT",            "Echec de la communication avec Oracle MetaLink. V\u00e9rifiez que l'URL de recherche de patch et " +
                                "les informations d'identification et de connexion d'Oracle MetaLink sont correctement d\u00e9finies dans " +
                                "Configuration de l'application de patches. " +
                                "Le site Web d'Oracle MetaLink est peut-\u00eatre \u00e9galement temporairement hors service."},
    {"VV_PATCHTYPE_ALL",              "Tous les patches"},
    {"VV_PATCHTYPE_PATCH",            "Patches temporaires"},
    {"VV_PATCHTYPE_PATCHSET",         "Ensembles de patches"},
    {"ARUID_NOTFOUND_WARN_32", "Vous avez s\u00e9lectionn\u00e9 un patch 32 bits qui peut \u00eatre appliqu\u00e9 \u00e0 un " +
                                                "r\u00e9pertoire d'origine 32 bits sur un syst\u00e8me " +
                                                "d'exploitation 64 bits. V\u00e9rifiez que les r\u00e9pertoires d'origine suivants " +
                                                "sont des r\u00e9pertoires 32 bits."},
    {"ARUID_NOTFOUND_WARN_64", "Vous avez s\u00e9lectionn\u00e9 un patch 64 bits qui peut \u00eatre appliqu\u00e9 \u00e0 un " +
                                                "r\u00e9pertoire d'origine 64 bits sur un syst\u00e8me " +
                                                "d'exploitation 64 bits. V\u00e9rifiez que les r\u00e9pertoires d'origine suivants " +
                                                "sont des r\u00e9pertoires 64 bits."},
    {"PLATFORM_CHECK_LBL"     ,       "V\u00e9rification de la plate-forme"},
    {"PW_COLHDR_PATCHSETRELEASE", "Version"},
    {"PW_COLHDR_PATCHAPPLICABLEON", "Patch temporaire applicable sur"},
    // Patch certifications
    {"VALIDATION_HEADER"              , "Validation de patch pour les conseils sur les patches critiques pour les r\u00e9pertoires d'origine Oracle Home"},
    {"VALIDATION_MESSAGE"             , "Si cette fonctionnalit\u00e9 est activ\u00e9e, seuls les patches valid\u00e9s par le superutilisateur seront recommand\u00e9s aux utilisateurs Administrateurs et DBA sur la page Conseils sur les patches critiques. " +
                                      "Cela ne les emp\u00eachera toutefois pas de pr\u00e9parer/d'appliquer le patch."},
    {"VALIDATION_CHOICE"              , "Valider les patches"},
    {"AVAIL_PATCH_VALID"  , "Tous les patches critiques disponibles"},
    {"VALID_PATCH_HDR"                , "Si cette fonctionnalit\u00e9 est activ\u00e9e, seuls les patches valid\u00e9s par le superutilisateur seront recommand\u00e9s aux utilisateurs Administrateur et DBA sur la page Conseils sur les patches critiques. Cela ne les emp\u00eachera toutefois pas de pr\u00e9parer/d'appliquer le patch. V\u00e9rifiez que le patch convient \u00e0 votre installation avant de l'accepter"},
    {"ENTER_VALID_SETUP"              , "Entrer la configuration de certification de patch"},
    {"BACK_PATCH_SETUP"               , "Revenir \u00e0 la page principale Configuration de l'application de patches"},
    {"OPT_ANY"                        , "Tous"},
    {"BTN_FILTER"                     , "Filtrer"},
    {"BTN_VALIDATE"                   , "Valider"},
    {"BTN_INVALIDATE"                 , "Invalider"},
    {"VALID_PATCH_ID"                 , "Num\u00e9ro de patch"},
    {"VALID_VERSION"                  , "Version"},
    {"VALID_PLATFORM"                 , "Plate-forme"},
    {"VALID_PRODUCT"                  , "Produit"},
    {"VALID_PATCH_TYPE"               , "Type de patch"},
    {"VALID_IS_VALID"                 , "Est certifi\u00e9"},
    {"EMPTY_STRING"                   , ""},
    // Critical patch feature
    {"CPF_HEADER"                     , "Conseils sur les patches critiques pour les r\u00e9pertoires d'origine Oracle Home"},
    {"GROUP_CPF_HEADER", "Conseils sur les patches critiques de groupe pour les r\u00e9pertoires d'origine Oracle Home"},
    {"PATCH_ADVISORIES", "Conseils sur les patches"},
    {"AFFECTED_HOMES",   "R\u00e9pertoires d'origine affect\u00e9s"},
    {"REMEDIES",         "Solutions"},
    {"SELECTED_REMEDY",  "Solution s\u00e9lectionn\u00e9e"},
    {"PATCH_ADVISORIES_TABLE_HEADER", "Conseils sur les patches"},
    {"NO_ADVISORIES_FOUND", "Aucun conseil sur les patches n'est applicable \u00e0 votre installation \u00e0 ce moment pr\u00e9cis"},
    {"NO_AFFECTED_HOMES_FOUND", "(Aucun r\u00e9pertoire d'origine affect\u00e9 trouv\u00e9)"},
    {"CPF_DESCRIPTION", "Les conseils sur les patches critiques indiquent qu'au moins un r\u00e9pertoire d'origine Oracle Home pr\u00e9sente des vuln\u00e9rabilit\u00e9s en mati\u00e8re de s\u00e9curit\u00e9 et/ou de fiabilit\u00e9. La liste R\u00e9pertoire d'origine affect\u00e9s affiche les conseils qui concernent les r\u00e9pertoires d'origine Oracle Home. Une liste de solutions est fournie pour ces conseils."},
    {"GROUP_CPF_DESCRIPTION", "Les conseils sur les patches critiques de groupe indiquent qu'au moins un r\u00e9pertoire d'origine Oracle Home cible membre pr\u00e9sente des vuln\u00e9rabilit\u00e9s en mati\u00e8re de s\u00e9curit\u00e9 et/ou de fiabilit\u00e9."},
    {"LBL_SEARCH_HOST", "H\u00f4te"},
    {"LBL_SEARCH_PLATFORM", "Plate-forme"},
    {"LBL_SEARCH_VERSION", "Version"},
    {"SEARCH_AFFECTED_HOMES", "Rechercher les r\u00e9pertoires d'origine Oracle Home affect\u00e9s"},
    {"AFFECTED_HOMES_TABLE_HEADER", "R\u00e9pertoires d'origine affect\u00e9s"},
    {"LBL_SELECT", "S\u00e9lectionner"},
    {"LBL_CLOSE", "Fermer"},
    {"LBL_ALERT", "Alertes"},
    {"LBL_ORACLE_HOME", "R\u00e9pertoires d'origine"},
    {"LBL_SEARCH_DIRECTORY", "R\u00e9pertoire"},
    {"LBL_SEARCH_ALERT", "Alerte"},
    {"LBL_SHOW_REMEDIES", "Afficher les solutions"},
    {"LBL_REFRESH_DATA", "R\u00e9g\u00e9n\u00e9rer les donn\u00e9es"},
    {"CPF_DATA_REFRESHED", "Les informations sur les conseils et les patches ont \u00e9t\u00e9 mises \u00e0 jour en fonction de la derni\u00e8re \u00e9valuation. Cliquez sur OK pour visualiser l'\u00e9cran mis \u00e0 jour et r\u00e9essayez l'op\u00e9ration pr\u00e9c\u00e9dente."},
    {"SELECT_HOST_MESSAGE", "S\u00e9lectionner un h\u00f4te dans la liste suivante."},
    {"SELECT_DIR_MESSAGE", "S\u00e9lectionner un r\u00e9pertoire dans la liste suivante."},
    {"SELECT_ALERT_MESSAGE", "S\u00e9lectionner une alerte dans la liste suivante."},
    {"REMEDIES_HEADER_LBL", "Solutions"},
    {"REMEDIES_INFO_LBL", "Une solution applique un conseil concernant un r\u00e9pertoire d'origine. Chaque solution inclut des patches temporaires et des ensembles de patches"},
    {"NO_ORACLE_HOME_SELECTED", "Aucun r\u00e9pertoire d'origine Oracle Home n'est indiqu\u00e9"},
    {"ALERTS_HEADER_LBL", "Conseils applicables"},
    {"NO_ALERTS_FOUND", "Aucune alerte trouv\u00e9e"},
    {"LBL_SHOW_ALERTS", "Afficher les alertes"},
    {"ALERT_SELECTION_LBL", "S\u00e9lectionner des alertes"},
    {"NO_REMEDIES_FOUND", "Aucune solution trouv\u00e9e"},
    {"NO_SEARCH_CONDUCTED", "(Aucune recherche effectu\u00e9e)"},
    {"REMEDY_LIST_HEADER_LBL", "Solutions pour les conseils s\u00e9lectionn\u00e9s"},
    {"ALERT_REMEDIES_SEARCH_MESSAGE", "* Vous devez indiquer une alerte unique. N'entrez pas de valeurs partielles"},
    {"HOMES_REMEDIES_SEARCH_MESSAGE", "* Vous devez indiquer un h\u00f4te et un r\u00e9pertoire uniques. N'entrez pas de valeurs partielles"},
    {"LBL_GROUPS", "Groupes"},
    {"LBL_FILTER_REMEDIES", "Filtrer les r\u00e9pertoires d'origine"},
    {"REMEDIES_TABLE_BY_HOME_HEADER", "Solutions regroup\u00e9es par r\u00e9pertoire d'origine"},
    {"REMEDY_DETAIL_HEADER", "D\u00e9tails de la solution"},
    {"PATCH_DETAIL_HEADER", "D\u00e9tails du patch"},
    {"REMEDY_DETAIL_MESSAGE", "La liste suivante indique les patches et les r\u00e9pertoires d'origine Oracle Home pour lesquels la solution est applicable"},
    {"NO_PATCHES_FOUND", "Aucun patch/ensemble de patches trouv\u00e9"},
    {"APPLY_PATCH_LBL", "Appliquer le patch s\u00e9lectionn\u00e9"},
    {"ORACLE_HOMES_HEADER_LBL", "R\u00e9pertoires d'origine Oracle Home"},
    {"NO_HOMES_FOUND", "Aucun r\u00e9pertoire d'origine Oracle Home trouv\u00e9"},
    {"ALERT_LBL", "Alerte : "},
    {"INVALID_ALERT_SELECTED", "Aucune information d'alerte trouv\u00e9e "},
    {"INVALID_HOME_SELECTED", "Aucune information de r\u00e9pertoire d'origine trouv\u00e9e "},
    {"HOST_NOT_PROVIDED", "Vous n'avez pas s\u00e9lectionn\u00e9 l'h\u00f4te"},
    {"BOTH_HOST_DIR_NOT_PROVIDED", "Vous devez indiquer \u00e0 la fois un h\u00f4te et un r\u00e9pertoire"},
    {"ALERT_NOT_PROVIDED", "Vous n'avez s\u00e9lectionn\u00e9 aucune alerte"},
    {"NO_ALERTS_SELECTED", "Aucune alerte s\u00e9lectionn\u00e9e"},
    {"NOT_ALL_FILTER_PARAMS", "Vous devez s\u00e9lectionner tous les \u00e9l\u00e9ments : alerte, option de recherche, h\u00f4te et r\u00e9pertoire"},
    {"UNKNOWN_REMEDY_INDX", "Solution non valide"},
    {"UNKNOWN_PATCH_INDX", "Patch s\u00e9lectionn\u00e9 non valide"},
    {"HOMES_AFFECTED_BY_ADVISORY", "R\u00e9pertoires d'origine affect\u00e9s par la fonction de conseil"},
    {"SHOW_REMEDY_DETAILS", "Afficher les d\u00e9tails de la solution"},
    {"NAME", "Nom"},
    {"CPF_ALL", "Tout"},
    {"SEARCH", "Rechercher"},
    {"CPF_ANY", "tous"},
    {"NO_HOST_LOV", "Aucun h\u00f4te trouv\u00e9. Modifiez les crit\u00e8res de recherche."},
    {"NO_DIRECTORY_LOV", "Aucune alerte trouv\u00e9e. Modifiez les crit\u00e8res de recherche."},
    {"NO_DIRECTORY_LOV", "Aucun r\u00e9pertoire trouv\u00e9. Modifiez les crit\u00e8res de recherche."},
    {"NO_VERSION_LOV", "Aucune version trouv\u00e9e. S\u00e9lectionnez un autre produit."},
    {"SELECT_VERSION_MESSAGE", "S\u00e9lectionnez une version dans la liste suivante"},
    {"NO_HOME_SELECTED", "Vous n'avez s\u00e9lectionn\u00e9 aucun r\u00e9pertoire d'origine Oracle Home"},
    {"FIX_PERCENTAGE_MESSAGE", " % des r\u00e9pertoires d'origine Oracle Home corrig\u00e9s"},
    {"NO_DIR_LOV", "Aucun r\u00e9pertoire trouv\u00e9"},
    {"NO_PATCH_SELECTED", "Aucun patch s\u00e9lectionn\u00e9"},
    {"NO_HOMES_SELECTED", "Aucun r\u00e9pertoire d'origine Oracle Home s\u00e9lectionn\u00e9"},
    {"TIP_REMEDY_NOT_VALID", "Les patches marqu\u00e9s ne sont pas valid\u00e9s."},
    {"TIP_NOT_VALID",        "Les patches marqu\u00e9s ne sont pas valid\u00e9s."},
    {"FILTER_HOME_LBL", "Filtrer les r\u00e9pertoires d'origine"},
    {"ALL_HOMES_LBL", "Afficher tous les r\u00e9pertoires d'origine"},
    {"LBL_PATCHES_TO_APPLY", "Patches temporaires \u00e0 appliquer"},
    {"LBL_PATCHSETS_TO_APPLY", "Ensembles de patches \u00e0 appliquer"},
    {"NO_PATCHSETS_FOUND", "Aucun ensemble de patches trouv\u00e9"},
    {"RBH_REMEDIES_HEADER", "Solutions de patch pour le r\u00e9pertoire d'origine affect\u00e9"},
    {"RBH_REMEDIES_INFO", "Une solution de patch est une combinaison de patches, qui regroupe au moins un patch temporaire et au moins un ensemble de patches. Choisissez la solution la mieux adapt\u00e9e au r\u00e9pertoire d'origine Oracle Home affect\u00e9 et appliquez-la pour r\u00e9soudre les probl\u00e8mes signal\u00e9s par le conseil sur les patches critiques s\u00e9lectionn\u00e9. Oracle recommande de s\u00e9lectionner la solution comportant la version d'ensemble de patches la plus r\u00e9cente."},
    {"RBH_REMEDIES_POINTS", "Recherche de solutions de patch :"},
    {"RBH_REMEDIES_POINT1", "S\u00e9lectionnez le r\u00e9pertoire d'origine Oracle Home affect\u00e9 en choisissant l'h\u00f4te et le r\u00e9pertoire d'installation."},
    {"RBH_REMEDIES_POINT2", "Cliquez sur le bouton Afficher les conseils pour r\u00e9pertorier tous les conseils sur les patches critiques qui affectent ce r\u00e9pertoire d'origine."},
    {"RBH_REMEDIES_POINT3", "S\u00e9lectionnez les conseils sur les patches critiques correspondant aux probl\u00e8mes \u00e0 corriger pour ce r\u00e9pertoire d'origine affect\u00e9, puis cliquez sur Afficher les solutions"},
    {"RBH_REMEDIES_ALERT", "Cliquez ici pour rechercher les r\u00e9pertoires d'origine affect\u00e9s et les solutions li\u00e9s \u00e0 un conseil sur les patches critiques."},
    {"RBH_REMEDIES_ALERT1", "Par conseil"},
    {"RBA_REMEDIES_HEADER", "Solutions de patch pour les conseils sur les patches critiques pour les r\u00e9pertoires d'origine Oracle Home"},
    {"RBA_REMEDIES_INFO", "Une solution de patch est une combinaison de patches, qui regroupe au moins un patch temporaire et au moins un ensemble de patches. Choisissez la solution la mieux adapt\u00e9e au r\u00e9pertoire d'origine Oracle Home affect\u00e9 et appliquez-la pour r\u00e9soudre les probl\u00e8mes signal\u00e9s par le conseil sur les patches critiques s\u00e9lectionn\u00e9. Oracle recommande de s\u00e9lectionner la solution comportant la version d'ensemble de patches la plus r\u00e9cente."},
    {"RBA_REMEDIES_POINTS", "Recherche de solutions de patch :"},
    {"RBA_REMEDIES_POINT1", "S\u00e9lectionner le conseil sur les patches critiques."},
    {"RBA_REMEDIES_POINT2", "Cliquez sur le bouton Afficher les r\u00e9pertoires d'origine affect\u00e9s pour r\u00e9pertorier tous les r\u00e9pertoires d'origine Oracle Home affect\u00e9s par ce conseil"},
    {"RBA_REMEDIES_POINT3", "S\u00e9lectionnez les r\u00e9pertoires d'origine Oracle Home affect\u00e9s pour lesquels corriger les probl\u00e8mes signal\u00e9s par ce conseil, puis cliquez sur Afficher les solutions."},
    {"RBA_REMEDIES_ALERT", "Cliquez ici pour rechercher les conseils sur les patches et les solutions s'appliquant \u00e0 un r\u00e9pertoire d'origine Oracle Home affect\u00e9"},
    {"RBA_REMEDIES_ALERT1", "Par r\u00e9pertoire d'origine affect\u00e9"},
    {"RBA_SHOW_HOMES", "Afficher les r\u00e9pertoires d'origine affect\u00e9s"},
    {"RBA_NO_ADVISORY_SELECTED", "Aucun conseil s\u00e9lectionn\u00e9. Vous devez s\u00e9lectionner un conseil sur les patches critiques pour afficher la liste des r\u00e9pertoires d'origine Oracle Home affect\u00e9s par ce conseil."},
    {"RBA_NO_VALID_ADVISORY", "Le conseil s\u00e9lectionn\u00e9 n'est pas valide. Cliquez sur l'ic\u00f4ne de recherche en regard de la colonne Conseil pour afficher la liste de tous les conseils sur les patches critiques, puis s\u00e9lectionnez-en un."},
    {"INVALID_HOME_SPECIFIED", "Le r\u00e9pertoire d'origine s\u00e9lectionn\u00e9 n'est pas valide. Cliquez sur l'ic\u00f4ne de recherche en regard de l'h\u00f4te et du r\u00e9pertoire pour s\u00e9lectionner un r\u00e9pertoire d'origine valide"},
    {"LBL_SEARCH_HOMES", "Ex\u00e9cuter"},
    {"WARN_32_PATCH_64_HOME", "Vous avez choisi d'appliquer un patch 32 bits, qui n'est pas forc\u00e9ment applicable \u00e0 un r\u00e9pertoire d'origine ORACLE_HOME 64 bits. Contactez le support Oracle et v\u00e9rifiez que le patch est bien applicable aux r\u00e9pertoires d'origine ORACLE_HOME suivants"},
    {"WARN_64_PATCH_32_HOME", "Vous avez choisi d'appliquer un patch 64 bits, qui n'est pas forc\u00e9ment applicable \u00e0 un r\u00e9pertoire d'origine ORACLE_HOME 32 bits. V\u00e9rifiez que les r\u00e9pertoires d'origine ORACLE_HOME suivants sont au format 64 bits"},
    {"ERR_32_PATCH_64_HOME", "Vous avez choisi d'appliquer un patch 32 bits, qui n'est pas forc\u00e9ment applicable aux r\u00e9pertoires d'origine ORACLE_HOME 64 bits suivants"},
    {"ERR_64_PATCH_32_HOME", "Vous avez choisi d'appliquer un patch 64 bits, qui n'est pas forc\u00e9ment applicable aux r\u00e9pertoires d'origine ORACLE_HOME 32 bits suivants"},
    {"APPLICABLE_ADVISORIES_LBL", "Afficher les conseils applicables"},
    {"NO_REMEDY_IN_SESSION", "Aucune solution trouv\u00e9e dans la session"},
    {"AFFECTED_HOME_LBL", "Afficher les r\u00e9pertoires d'origine affect\u00e9s"},
    {"MSG_VALIDATED", "a \u00e9t\u00e9 valid\u00e9 avec succ\u00e8s."},
    {"MSG_VALIDATED_ALREADY", "est d\u00e9j\u00e0 valid\u00e9. Vous ne pouvez pas le revalider."},
    {"MSG_INVALIDATED", "a \u00e9t\u00e9 invalid\u00e9 avec succ\u00e8s."},
    {"MSG_INVALIDATED_ALREADY", "est d\u00e9j\u00e0 invalid\u00e9. Vous ne pouvez pas l'invalider de nouveau."},
    {"COLHDR_PATCH_ADVISORY", "Conseil sur les patches"},
    {"COLHDR_ADVISORY", "Conseil"},
    {"COLHDR_PATCH_ADVISORY_DESC", "Description"},
    {"NO_ADVISORIES_SELECTED", "Aucun conseil sur les patches trouv\u00e9"},
    {"HIDE_APPLICABLE_ADVISORIES", "Masquer les conseils applicables"},
    {"SHOW_APPLICABLE_ADVISORIES", "Afficher les conseils applicables"},
    {"COLHDR_PATCHSET", "Ensemble de patches"},
    {"COLHDR_PATCH", "Autres patches temporaires"},
    {"COLHDR_PLATFORM", "Plate-forme"},
    {"COLHDR_HOMES_COUNT", "R\u00e9pertoires d'origine Oracle Home corrig\u00e9s"},
    {"NO_ORACLE_HOME_SEL", "Aucun r\u00e9pertoire d'origine Oracle Home n'a \u00e9t\u00e9 s\u00e9lectionn\u00e9. Choisissez la liste des r\u00e9pertoires d'origine Oracle Home affect\u00e9s pour visualiser les solutions."},
    {"NO_PATCH_SET", "Aucun ensemble de patches"},
    {"VALIDATION_TIP_1", "Les patches marqu\u00e9s de "},
    {"VALIDATION_TIP_2", " ne sont pas valid\u00e9s. "},
    {"VALIDATION_TIP_3", "Cliquez ici pour acc\u00e9der \u00e0 la configuration de validation de patch."},
    {"PREREQ_NOT_MET", "La version du r\u00e9pertoire d'origine Oracle Home ne correspond pas \u00e0 celle indiqu\u00e9e dans les pr\u00e9requis de patch. Vous devez mettre votre r\u00e9pertoire d'origine Oracle Home \u00e0 niveau vers cette version pour pouvoir appliquer le patch."},
    {"PREREQ_PATCHSET", "Vous devez d'abord appliquer l'ensemble de patches pour mettre \u00e0 niveau les r\u00e9pertoires d'origine Oracle Home vers la version indiqu\u00e9e dans les pr\u00e9-requis de patch."},
    {"HIDE_AFFECTED_HOMES", "Masquer les r\u00e9pertoires d'origine Oracle Home affect\u00e9s"},
    {"SHOW_AFFECTED_HOMES", "Afficher les r\u00e9pertoires d'origine affect\u00e9s"},
    {"COLHDR_HOST", "H\u00f4te"},
    {"COLHDR_DIRECTORY", "R\u00e9pertoire"},
    {"COLHDR_PATCH_TYPE", "Type de patch"},
    {"COLHDR_ORACLE_HOMES", "Chemin du r\u00e9pertoire d'origine Oracle Home"},
    {"CURRENT_LBL ", "En cours"},
    {"AFFECTED_HOMES_LBL", "R\u00e9pertoires d'origine Oracle Home affect\u00e9s"},
    {"GROUP_LBL", "Groupe"},
    {"CPF_ADVISORIES_LBL", "Conseils sur les patches critiques pour les r\u00e9pertoires d'origine Oracle Home"},
    {"NO_COMPLETE_GROUP_INFO", "Vous devez indiquer le nom et le type du groupe"},
    {"ADVISORY", "Conseil"},
    {"IMPACT", "Impact"},
    {"ABSTRACT", "R\u00e9sum\u00e9"},
    {"HOSTS", "H\u00f4tes"},
    {"HOMES", "R\u00e9pertoires d'origine"},
    {"AFFECTED_HOST", "H\u00f4te concern\u00e9"},
    {"HOME_DIRECTORY", "R\u00e9pertoire d'origine Oracle Home"},
    {"PATCH", "Patch"},
    {"PRODUCT", "Produit"},
    {"PATCH_RELEASE", "Patch temporaire applicable sur"},
    {"PLATFORM", "Plate-forme"},
    {"HOST", "H\u00f4te"},
    {"PATCHSET", "Ensemble de patches"},
    {"RELEASE", "Version"},
    {"BUGS", "Bugs corrig\u00e9s"},
    {"TIMESTAMP", "Heure d'installation"},
    {"VERSION", "Version"},
    {"ALERTS", "Alertes"},
    {"PW_EACH_HOME", "Chaque r\u00e9pertoire d'origine Oracle Home"},
    {"PW_ALL_HOMES", "Tous les r\u00e9pertoires d'origine Oracle Home"},
    {"PW_EACH_AGENT", "Chaque agent"},
    {"PW_ALL_AGENTS", "Tous les agents"},
    {"ERR_AGENT_RW_REACHABILITY", "Vous avez s\u00e9lectionn\u00e9 des r\u00e9pertoires d'origine Oracle Home partag\u00e9s en vue de l'application de patch. Aucun r\u00e9pertoire d'origine Oracle Home avec acc\u00e8s en \u00e9criture n'est accessible actuellement"},
    {"MESG_SHARED_AGENT_PATCHING", "Vous avez s\u00e9lectionn\u00e9 un r\u00e9pertoire d''origine Oracle Home partag\u00e9 pour l''application de patch. Par cons\u00e9quent, tous les agents cible en cours d''ex\u00e9cution sur les h\u00f4tes qui partagent ce r\u00e9pertoire d''origine seront arr\u00eat\u00e9s et un patch leur sera appliqu\u00e9. Cela inclut {0}. {1}, qui dispose d''un acc\u00e8s en \u00e9criture \u00e0 ce r\u00e9pertoire et qui est accessible actuellement, sera l''h\u00f4te d''application du patch au r\u00e9pertoire d''origine Oracle Home. Si vous souhaitez apporter des modifications, revenez \u00e0 la fen\u00eatre pr\u00e9c\u00e9dente et s\u00e9lectionnez comme premier r\u00e9pertoire d''origine auquel appliquer le patch un r\u00e9pertoire d''origine Oracle Home accessible ayant un acc\u00e8s en \u00e9criture."},
    {"MESG_STANDALONE_AGENT_PATCHING", "Vous essayez d'appliquer un patch \u00e0 des agents en mode autonome"},
    {"ERR_SHARED_STANDALONE_MIX_AGENT_PATCHING", "Vous avez s\u00e9lectionn\u00e9 des r\u00e9pertoires d''origine Oracle Home partag\u00e9s pour l''application de patch \u00e0 {0}, ainsi que des r\u00e9pertoires d''origine Oracle Home ({1}..) non partag\u00e9s avec ce r\u00e9pertoire d''origine Oracle Home. S\u00e9lectionnez des r\u00e9pertoires d''origine Oracle Home dans un r\u00e9pertoire d''origine Oracle Home partag\u00e9."},
    {"AGENT_VALIDATION_FAILED_HEADER", "S\u00e9lection d'un agent partag\u00e9"},
    {"AGENT_VALIDATION_INFORMATION", "Informations de v\u00e9rification de l'agent"},
    {"MLK_RUNNING_1", "Une seule instance du travail RefreshFromMetalink peut \u00eatre ex\u00e9cut\u00e9e \u00e0 la fois."},
    {"MLK_RUNNING_2", "Le travail en cours d'ex\u00e9cution mettra \u00e0 jour le r\u00e9f\u00e9rentiel avec les toutes derni\u00e8res donn\u00e9es ARU. Toutefois, vous pouvez essayer de programmer ou d'ex\u00e9cuter ce travail ult\u00e9rieurement."},
    {"MLK_CACHE_YES", "Mode hors ligne. Utilisation du cache MetaLink."},
    {"MLK_CACHE_BEFORE", "Votre cache de r\u00e9ponse est configur\u00e9 pour \u00eatre utilis\u00e9, avant toute tentative sur HTTP, pour les ressources ARU."},
    {"MLK_CACHE_AFTER", "Votre cache de r\u00e9ponse est configur\u00e9 pour \u00eatre utilis\u00e9 apr\u00e8s une tentative sur HTTP pour les ressources ARU."},
    {"MLK_CACHE_NO", "Mode en ligne. Utilisation d'Oracle MetaLink."},
    {"MLK_CACHE_STALE", "Assurez-vous que les donn\u00e9es contenues dans le cache Metalink sont \u00e0 jour pour \u00e9viter les mises \u00e0 jour obsol\u00e8tes."},
    {"MLK_PROXY", "D\u00e9tails du serveur proxy"},
    {"MLK_PROXY_HOST", "H\u00f4te : {0}"},
    {"MLK_PROXY_PORT", "Port : {0}"},
    {"MLK_ARU", "D\u00e9tails des donn\u00e9es ARU"},
    {"MLK_ARU_URL", "URL : {0}"},
    {"MLK_ARU_GOT_FROM", "Source : {0}"},
    {"MLK_ARU_GOT_HTTP", "le site de mise \u00e0 jour sur HTTP."},
    {"MLK_ARU_GOT_CACHE", "le cache de ressource."},
    {"MLK_ARU_SIZE", "Taille (octets) : {0}"},
    {"MLK_ARU_TIME", "Temps de t\u00e9l\u00e9chargement (ms) : {0}"},
    {"MLK_ARU_NO_RESOURCE", "La ressource d'URL est introuvable. Cette ressource est obligatoire pour ex\u00e9cuter le travail RefreshFromMetalink."},
    {"ERR_AGENT_OSNAME_NOT_MATCHING", "Le nom utilisateur {0} figurant dans les informations d''identification et de connexion ne correspond pas \u00e0 l''utilisateur OS de l''agent ({1})"},
    {"ERR_INVALID_BUG_NUMBER", "Le num\u00e9ro de bug fourni n'est pas valide."},
    {"MLK_NO_PROXY", "Vous utilisez une connexion directe vers Internet ou l'URL de recherche de patch n'est pas configur\u00e9e de sorte \u00e0 utiliser le serveur proxy."},
    {"MLK_PARSE_TIME", "Temps d''analyse (ms) : {0} "},
    {"MLK_LOAD_TIME", "Temps de chargement (ms) : {0} "},
    {"TARGET_PROPERTIES_MESG", "Les propri\u00e9t\u00e9s de cible suivantes peuvent \u00eatre utilis\u00e9es lors de la sp\u00e9cification d'emplacements de script"},
    {"EMDROOT_DESC", "Emplacement du r\u00e9pertoire d'origine Oracle Home de l'agent cible"},
    {"PERLBIN_DESC", "Emplacement du code binaire Perl utilis\u00e9 par l'agent"},
    {"ORACLEHOME_DESC", "Emplacement du r\u00e9pertoire d'origine Oracle Home en cours faisant l'objet de l'application de patch. Il est possible d'acc\u00e9der \u00e0 ce r\u00e9pertoire \u00e0 partir du script avant/apr\u00e8s traitement en le transmettant explicitement au script."},
    {"SIDS_OF_HOME", "Affiche la liste des SID, s\u00e9par\u00e9s par une esperluette, du r\u00e9pertoire d'origine Oracle Home (par exemple, sora&sora1)"},
    {"LISTENERS_OF_HOME", "Affiche la liste des processus d'\u00e9coute, s\u00e9par\u00e9s par une esperluette, du r\u00e9pertoire d'origine Oracle Home (par exemple, listener1&listener2)"},
    {"PATCH_PRESCRIPT_LBL", "Etape 1 : Op\u00e9rations avant application des patches (facultatif)"},
    {"PATCH_PRESCRIPT_DESC", "Le script avant application de patch sera ex\u00e9cut\u00e9 sur chaque r\u00e9pertoire d'origine Oracle Home avant l'application des patches"},
    {"APPLY_PRESCRIPT_DESC", "Commande/Script avant traitement personnalis\u00e9(e)"},
    {"UNIX_SUDO", "Utiliser sudo"},
    {"SCRIPT_LOCATION_LBL", "Emplacement du script "},
    {"PATCH_POSTSCRIPT_LBL", "Etape de traitement apr\u00e8s application des patches (facultatif)"},
    {"PATCH_POSTSCRIPT_LBL_1", "Etape 3 : Op\u00e9rations apr\u00e8s application des patches (facultatif)"},
    {"PATCH_POSTSCRIPT_LBL_2", "Etape 4 : Op\u00e9rations apr\u00e8s application des patches (facultatif)"},
    {"PATCH_POSTSCRIPT_DESC", "Le script apr\u00e8s application de patch sera ex\u00e9cut\u00e9 sur chaque r\u00e9pertoire d'origine apr\u00e8s l'application des patches"},
    {"APPLY_POSTSCRIPT_DESC", "Commande/Script apr\u00e8s traitement personnalis\u00e9(e)"},
    {"APPLY_PATCH_POSTSCRIPT_SUMODE_DESC", "Ex\u00e9cuter le script apr\u00e8s application de patch en mode sudo (Unix uniquement)"},
    {"DB_STARTUP_SHUTDOWN_LBL", "D\u00e9marrage et arr\u00eat de la base de donn\u00e9es"},
    {"DB_STARTUP_SHUTDOWN_DESC", "Sp\u00e9cifier l'option permettant d'arr\u00eater et de d\u00e9marrer la base de donn\u00e9es"},
    {"DB_STARTUP_DESC", "D\u00e9marrer les processus d'\u00e9coute, Database Control, iSQLPlus et les bases de donn\u00e9es cible s\u00e9lectionn\u00e9es, qui sont en cours d'ex\u00e9cution \u00e0 partir du r\u00e9pertoire d'origine Oracle Home"},
    {"DB_SHUTDOWN_DESC", "Arr\u00eater les processus d'\u00e9coute, Database Control, iSQLPlus et les bases de donn\u00e9es cible s\u00e9lectionn\u00e9es pr\u00e9c\u00e9demment, qui sont en cours d'ex\u00e9cution \u00e0 partir du r\u00e9pertoire d'origine Oracle Home auquel un patch va \u00eatre appliqu\u00e9"},
    {"RUN_SQL_LBL", "Etape 3 : Appliquer le code SQL (facultatif)"},
    {"RUN_SQL_DESC", "Veillez \u00e0 consulter le fichier Readme du patch pour d\u00e9terminer si ce patch n\u00e9cessite l'ex\u00e9cution de code SQL. L'application SQL du patch exige que la base de donn\u00e9es soit d\u00e9marr\u00e9e en mode de mise \u00e0 niveau"},
    {"RUNSQL_PRESCRIPT_LBL", "Etape 3.1 : Op\u00e9rations avant application du code SQL (facultatif)"},
    {"RUNSQL_PRESCRIPT_DESC", "Indiquer le script SQL avant traitement"},
    {"APPLY_RUNSQL_PRESCRIPT_DESC", "Appliquer le script SQL avant traitement"},
    {"APPLY_RUNSQL_PRESCRIPT_SUMODE_DESC", "Appliquer le script SQL avant traitement en mode sudo (Unix uniquement)"},
    {"RUNSQL_POSTSCRIPT_LBL", "Etape 3.3 : Op\u00e9rations apr\u00e8s application du code SQL (facultatif)"},
    {"RUNSQL_POSTSCRIPT_DESC", "Indiquer le script SQL apr\u00e8s traitement"},
    {"APPLY_RUNSQL_POSTSCRIPT_DESC", "Appliquer le script SQL apr\u00e8s traitement"},
    {"APPLY_RUNSQL_POSTSCRIPT_SUMODE_DESC", "Appliquer le script SQL apr\u00e8s traitement en mode sudo (Unix uniquement)"},
    {"RUNSQL_STARTUP_SHUTDOWN_LBL", "D\u00e9marrage et arr\u00eat de l'ex\u00e9cution SQL "},
    {"RUNSQL_STARTUP_SHUTDOWN_DESC", "Sp\u00e9cifier les options de d\u00e9marrage et d'arr\u00eat de l'ex\u00e9cution SQL"},
    {"RUNSQL_STARTUP_DESC", "D\u00e9marrer la base de donn\u00e9es en mode de mise \u00e0 niveau"},
    {"RUNSQL_SHUTDOWN_DESC", "Arr\u00eater la base de donn\u00e9es"},
    {"PATCH_STEP_LBL", "Etape 2 : Appliquer les patches"},
    {"PATCH_APPLY_LBL", "Patch : Etapes d'application"},
    {"PATCH_APPLY_DESC", "Veillez \u00e0 consulter le fichier ReadMe du patch pour d\u00e9terminer les \u00e9tapes d'application de ce patch. Certains patches peuvent exiger l'arr\u00eat d'instances ou l'application de code SQL. Ces op\u00e9rations peut s'effectuer par le biais des \u00e9tapes intitul\u00e9es Etape avant application de patch et Etape Application SQL, respectivement. Vous pouvez ex\u00e9cuter des scripts personnalis\u00e9s lors de ces \u00e9tapes."},
    {"PATCH_GEN_DESC", "Veillez \u00e0 consulter le fichier ReadMe du patch pour d\u00e9terminer les \u00e9tapes d'application de ce patch. Si vous le souhaitez, vous pouvez appliquer des scripts personnalis\u00e9s lors des \u00e9tapes de traitement avant et apr\u00e8s application de patch."},
    {"RUNSQL_LBL", "Etape 3.2 : Code SQL (facultatif)"},
    {"RUNSQL_SCRIPT_LOCATION_LBL", "Entrer le script d'application du code SQL"},
    {"APPLY_DEFAULT_SQL_LBL", "Appliquer le script SQL par d\u00e9faut"},
    {"EDIT_DEFAULT_APPLY_SCRIPT_LBL_UNIX", "Modifier le script shell Bourne par d\u00e9faut d'application de patch"},
    {"EDIT_DEFAULT_APPLY_SCRIPT_LBL_WIN", "Modifier le script par d\u00e9faut d'application de patch"},
    {"PATCH_STAGED_LBL", "Appliquer le patch \u00e0 partir de l'emplacement pr\u00e9par\u00e9 (facultatif)"},
    {"APPLY_STAGELOC_DESC", "Emplacement pr\u00e9par\u00e9"},
    {"ERRMSG_NO_STAGE_LOCATION", "Emplacement pr\u00e9par\u00e9"},
    {"ERRMSG_NO_PRESCRIPT_LOCATION", "Emplacement de la commande/du script avant application de patch"},
    {"ERRMSG_NO_POSTPATCH_LOCATION", "Emplacement de la commande/du script apr\u00e8s application de patch"},
    {"ERRMSG_NO_PRESQL_LOCATION", "Emplacement de la commande/du script SQL avant traitement"},
    {"ERRMSG_NO_SQL_LOCATION", "Emplacement du script SQL"},
    {"ERRMSG_NO_POSTSQL_LOCATION", "Emplacement de la commande/du script SQL apr\u00e8s traitement"},
    {"MLK_ARU_DUMP_DIR", "D\u00e9tails du r\u00e9pertoire de vidage ARU"},
    {"LBL_ARU_DUMP_DIR_PATH", "Chemin du r\u00e9pertoire de vidage ARU"},
    {"CRE_ARU_DUMP_DIR", "Tentative de cr\u00e9ation du r\u00e9pertoire de vidage ARU car il n'existe pas."},
    {"SUC_ARU_DUMP", "Le vidage des donn\u00e9es ARU a r\u00e9ussi"},
    {"CONFIRM_MSG_SUCCESS", "Les informations ont \u00e9t\u00e9 mises \u00e0 jour."},
    {"PATCH_COLUMN_HEADER", "Patch"},
    {"PRODUCT_COLUMN_HEADER", "Produit"},
    {"INTERIM_PATCH_COLUMN_HEADER", "Patch temporaire applicable sur"},
    {"PLATFORM_COLUMN_HEADER", "Plate-forme"},
    {"ADVISORY_COLUMN_HEADER", "Conseil"},
    {"HOMES_COLUMN_HEADER", "R\u00e9pertoires d'origine"},
    {"PATCHSET_COLUMN_HEADER", "Ensemble de patches"},
    {"RELEASE_COLUMN_HEADER", "Version"},
    {"IMPACT_COLUMN_HEADER", "Impact"},
    {"ABSTRACT_COLUMN_HEADER", "R\u00e9sum\u00e9"},
    {"AFFECTEDHOSTS_COLUMN_HEADER", "H\u00f4tes affect\u00e9s"},
    {"AFFECTEDHOMES_COLUMN_HEADER", "R\u00e9pertoires d'origine affect\u00e9s"},
    {"DIRECTORY_COLUMN_HEADER", "R\u00e9pertoire"},
    {"ALERTS_COLUMN_HEADER", "Alertes"},
    {"HOST_COLUMN_HEADER", "H\u00f4tes"},
    {"SUBTAB_HEADER_BY_HOMES", "Par r\u00e9pertoire d'origine Oracle Home"},
    {"SUBTAB_HEADER_BY_ADVISORIES", "Par conseil"},
    {"LBL_SHOW_ADVISORIES", "Afficher les conseils"},
    {"CACHE_RELEASE_ALERT_MESG", "Pour obtenir la liste des versions valides, s\u00e9lectionnez d'abord un produit"},
    {"INSTR_APPLICABLE_PATCHES_SINGLE_HOST", "Ce rapport affiche la liste des patches temporaires applicables pour r\u00e9soudre les alertes correspondant \u00e0 chaque r\u00e9pertoire d'origine Oracle Home sur l'h\u00f4te s\u00e9lectionn\u00e9"},
    {"INSTR_APPLICABLE_PATCHES_ALL_HOSTS", "Ce rapport affiche la liste des patches temporaires applicables pour r\u00e9soudre les alertes correspondant \u00e0 chaque r\u00e9pertoire d'origine Oracle Home sur tous les h\u00f4tes"},
    {"INSTR_APPLICABLE_PATCHSETS_SINGLE_HOST", "Ce rapport affiche la liste des ensembles de patches applicables pour r\u00e9soudre les alertes correspondant \u00e0 chaque r\u00e9pertoire d'origine Oracle Home sur l'h\u00f4te s\u00e9lectionn\u00e9"},
    {"INSTR_APPLICABLE_PATCHSETS_ALL_HOSTS", "Ce rapport affiche la liste des ensembles de patches applicables pour r\u00e9soudre les alertes correspondant \u00e0 chaque r\u00e9pertoire d'origine Oracle Home sur tous les h\u00f4tes"},
    {"INSTR_APPLIED_PATCHES_ALL_HOSTS", "Ce rapport affiche la liste des patches temporaires appliqu\u00e9s au r\u00e9pertoire d'origine Oracle Home sur tous les h\u00f4tes au cours des 31 derniers jours. Utilisez le s\u00e9lecteur de p\u00e9riode pour visualiser les patches temporaires appliqu\u00e9s sur une p\u00e9riode particuli\u00e8re"},
    {"INSTR_APPLIED_PATCHES_SINGLE_HOST", "Ce rapport affiche la liste des patches temporaires appliqu\u00e9s aux r\u00e9pertoires d'origine Oracle Home sur l'h\u00f4te s\u00e9lectionn\u00e9 au cours des 31 derniers jours. Utilisez le s\u00e9lecteur de p\u00e9riode pour visualiser les patches temporaires appliqu\u00e9s sur une p\u00e9riode particuli\u00e8re"},
    {"INSTR_APPLIED_PATCHSETS_ALL_HOSTS", "Ce rapport affiche les ensembles de patches appliqu\u00e9s aux r\u00e9pertoires d'origine Oracle Home sur tous les h\u00f4tes au cours des 31 derniers jours. Utilisez le s\u00e9lecteur de p\u00e9riode pour visualiser les ensembles de patches appliqu\u00e9s sur une p\u00e9riode particuli\u00e8re"},
    {"INSTR_APPLIED_PATCHSETS_SINGLE_HOST", "Ce rapport affiche les ensembles de patches appliqu\u00e9s aux r\u00e9pertoires d'origine Oracle Home sur l'h\u00f4te s\u00e9lectionn\u00e9 au cours des 31 derniers jours. Utilisez le s\u00e9lecteur de p\u00e9riode pour visualiser les ensembles de patches appliqu\u00e9s sur une p\u00e9riode particuli\u00e8re"},
    {"INSTR_AFFECTED_HOMES_ALL_HOSTS", "Ce rapport affiche le nombre de conseils (alertes) critiques pour chaque r\u00e9pertoire d'origine Oracle Home sur tous les h\u00f4tes."},
    {"INSTR_AFFECTED_HOMES_SINGLE_HOST", "Ce rapport affiche le nombre de conseils (alertes) critiques pour chaque r\u00e9pertoire d'origine Oracle Home sur l'h\u00f4te s\u00e9lectionn\u00e9."},
    {"CPF_ADV_POLICY_START", "{0} : calcul de violation de r\u00e8gle de conseil d\u00e9marr\u00e9."},
    {"CPF_ADV_POLICY_END", "{0} : calcul de violation de r\u00e8gle de conseil termin\u00e9."},
    {"USE_DEFAULT_AGENT_APPLY_SCRIPT_LBL", "Utiliser le script d'application de patches par d\u00e9faut"},
    {"USE_CUSTOM_AGENT_APPLY_SCRIPT_LBL", "Indiquer un script d'application de patches personnalis\u00e9"},
    {"NO_PATCH_ONLY", "Afficher uniquement les r\u00e9pertoires d'origine Oracle Home sans patch"},
    {"NO_PATCH_ONLY_TARGETS", "Afficher uniquement les cibles sans patch"},
    {"TIP_TARGET_PROPERTIES", "Certaines variables de propri\u00e9t\u00e9 de cible peuvent servir pour les param\u00e8tres de l'un des scripts ci-dessus ou pour un emplacement de r\u00e9pertoire."},
    {"TIP_TARGET_SHOW", "Afficher les variables de propri\u00e9t\u00e9 de cible"},
    {"TIP_TARGET_HIDE", "Masquer les variables de propri\u00e9t\u00e9 de cible"},
    {"TIP_DEFAULT_SQL", "Appliquer le script SQL fourni avec le patch, en fonction des m\u00e9tadonn\u00e9es de patch. Ce script est applicable aux mises \u00e0 jour de patch critiques. Lisez le fichier README pour conna\u00eetre les \u00e9tapes explicites d'application de ce script SQL "},
    // Destination selection and filters
    {"PW_OPT_HOME_ANY", "Tous"},
    {"PW_OPT_HOME_DATABASE", "Base de donn\u00e9es"},
    {"PW_OPT_HOME_AGENT", "Agent"},
    {"PW_FILTER_VIEW", "Visualiser"},
    {"PW_FILTER_SHOWALL_HOMES", "Tous les r\u00e9pertoires d'origine Oracle Home"},
    {"PW_FILTER_SHOWALL_TARGETS", "Toutes les cibles"},
    {"PW_FILTER_NOPATCH_HOMES", "R\u00e9pertoires d'origine Oracle Home sans patch"},
    {"PW_FILTER_NOPATCH_TARGETS", "Cibles sans patch"},
    {"SD_CHOICE_TARGETS", "Cibles disponibles"},
    {"SD_SELECTED_TARGETS", "Cibles s\u00e9lectionn\u00e9es"},
    {"SD_SEL_DEST_TYPE", "S\u00e9lectionner un type de destination"},
    {"SD_SHOW_AGENTS", "Afficher les agents"},
    {"SD_OPTION_FILTER", "Options de filtre"},
    {"SD_PATCH_STAGE_LOCATION", "Emplacement de pr\u00e9paration du patch"},
    {"SD_PATCH_PRESCRIPT_LOCATION", "Emplacement du script avant application de patch"},
    {"SD_RUN_SQL_PRESCRIPT_LOCATION", "Emplacement du script avant application du code SQL"},
    {"SD_RUN_SQL_SCRIPT_LOCATION", "Emplacement du script SQL"},
    {"SD_RUN_SQL_POST_SCRIPT_LOCATION", "Emplacement du script apr\u00e8s application du code SQL"},
    {"SD_PATCH_POST_SCRIPT_LOCATION", "Emplacement du script apr\u00e8s application de patch"},
    {"SD_OPT_TARGET_TYPE_FILTER", "Filtre de type de cible"},
    {"SD_SAVE_CRED", "Enregistrer les informations d'identification et de connexion"},
    {"SD_CHOICE_HOMES", "Choisir des r\u00e9pertoires d'origine Oracle Home"},
    {"SD_SELECTED_HOMES", "R\u00e9pertoires d'origine Oracle Home s\u00e9lectionn\u00e9s"},
    {"SD_SELECT_LIST", "S\u00e9lectionner"},
    {"SD_SELECT_PLATFORM", "S\u00e9lectionner une plate-forme"},
    {"SD_SELECT_PRODUCT", "S\u00e9lectionner un produit"},
    // Proxy, connection and resource cache settings
    {"ADMIN_PROXY_PAGE_LBL", "Configuration de proxy"},
    {"ADMIN_PROXY_PAGE_INFO", "Saisissez les informations relatives au serveur proxy que vous utiliserez pour la connexion \u00e0 Internet."},
    {"ADMIN_PROXY_PAGE_TITLE", "Oracle Enterprise Manager - Configuration de proxy"},
    {"ADMIN_RESOURCE_CACHE_TITLE", "Oracle Enterprise Manager - Cache de ressource d'URL"},
    {"MSG_CHOOSE_PROXY", "S\u00e9lectionner le proxy \u00e0 utiliser"},
    {"SUB_TAB_PROXY", "Param\u00e8tres du serveur proxy"},
    {"SUB_TAB_CACHE", "Cache de ressource"},
    {"RADIO_DIRECT", "Connexion directe \u00e0 Internet"},
    {"RADIO_PROXY", "Configuration de proxy manuelle"},
    {"CONFIG_HEADER", "Configuration de la connexion"},
    {"CONFIG_TEST_URL", "URL de test"},
    {"CONFIG_TIMEOUT", "Temporisation (ms)"},
    {"CONFIG_RETRY", "Nombre de tentatives"},
    {"CONFIG_RETRY_TIP", "En cas d'exceptions inattendues"},
    {"CONFIG_CACHE", "Utilisation du cache de r\u00e9ponse"},
    {"CONFIG_CACHE_NEVER", "Sans cache"},
    {"CONFIG_CACHE_AFTER", "D'abord HTTP, puis cache"},
    {"CONFIG_CACHE_BEFORE", "D'abord cache, puis HTTP"},
    {"CONFIG_CACHE_ALWAYS", "Cache uniquement"},
    {"CONFIG_BTN_UPDATE", "Mettre \u00e0 jour"},
    {"CONFIG_BTN_RESET", "R\u00e9initialiser"},
    {"NO_PROXY_SERVER", "Aucun serveur proxy trouv\u00e9 dans le r\u00e9f\u00e9rentiel"},
    {"SERVER_PROTOCOL", "Protocole"},
    {"SERVER_HOST", "H\u00f4te"},
    {"SERVER_PORT", "Port"},
    {"SERVER_DONT", "Ne pas utiliser le proxy pour"},
    {"SERVER_DONT_TIP", "Liste des URL, s\u00e9par\u00e9es par des virgules, pour lesquelles la connexion ne se fera pas via le proxy, par exemple myhost.corp.example,.mydomain.example"},
    {"SERVER_ADD", "Certains serveurs proxy peuvent n\u00e9cessiter une authentification suppl\u00e9mentaire"},
    {"SERVER_RELM", "Domaine (realm)"},
    {"SERVER_USER", "Nom utilisateur"},
    {"SERVER_PASS", "Mot de passe"},
    {"SERVER_LOCAL_HOST", "H\u00f4te local"},
    {"SERVER_SETTINGS_TIP", "Utilisez le fichier emoms.properties pour d\u00e9finir le proxy par d\u00e9faut \u00e0 utiliser. Le syst\u00e8me sera initialis\u00e9 de fa\u00e7on \u00e0 utiliser ce proxy au cours de son d\u00e9marrage."},
    {"SERVER_SETTINGS_CURRENT", "Actuellement configur\u00e9"},
    {"SERVER_SETTINGS_DETAILS", "D\u00e9tails"},
    {"SERVER_SETTINGS_REPOSITORY", "Configuration du serveur proxy enregistr\u00e9e dans le r\u00e9f\u00e9rentiel"},
    {"SELECT_PROXY_SERVER", "S\u00e9lectionner le serveur proxy"},
    {"ML_SERVER_SETTINGS_TIP", "Utilisez la case \u00e0 cocher \"Proxy MetaLink\" dans Configuration de proxy manuelle pour d\u00e9finir un autre proxy \u00e0 employer pour la connexion \u00e0 MetaLink."},
    {"ML_SERVER_SETTINGS_CURRENT", "Proxy MetaLink actuellement configur\u00e9"},
    {"ML_SERVER_SETTINGS_DEFAULT", "Utilisation des param\u00e8tres actuellement configur\u00e9s."},
    {"ML_SERVER_SETTINGS_REPOSITORY", "Configuration du serveur proxy MetaLink enregistr\u00e9e dans le r\u00e9f\u00e9rentiel"},
    {"ML_SERVER_SETTINGS_CHKBOX", "Utiliser pour le proxy MetaLink uniquement"},
    {"BTN_TEST", "Test"},
    {"BTN_SAVE", "Enregistrer"},
    {"BTN_REVERT", "R\u00e9tablir"},
    {"EXCEPTION", "Exception"},
    {"EXCEPTION_MESSAGE", "Message d''exception : {0}"},
    {"HTTP_EX_MALFORMED", "URL incorrecte : {0}. Corrigez l''URL et r\u00e9essayez."},
    {"HTTP_EX_PROT", "Protocole {0} non pris en charge. Seul HTTP est pris en charge actuellement."},
    {"HTTP_EX_UHOST", "H\u00f4te inconnu : {0}. Soit votre ordinateur n''est pas connect\u00e9 \u00e0 un syst\u00e8me DNS, soit le nom d''h\u00f4te que vous avez indiqu\u00e9 est incorrect."},
    {"HTTP_EX_CHOST", "Impossible de d\u00e9terminer l'h\u00f4te local sur lequel s'ex\u00e9cute votre serveur OMS."},
    {"HTTP_EX_PROXY", "Votre ordinateur n'est pas connect\u00e9 directement \u00e0 Internet. Vous devez configurer un proxy Internet pour vous connecter \u00e0 un ordinateur en dehors de votre r\u00e9seau."},
    {"HTTP_EX_TIMEOUT", "La temporisation de connexion HTTP, qui est de {0} ms, a \u00e9t\u00e9 d\u00e9pass\u00e9e. Soit la connexion \u00e0 Internet est lente (auquel cas vous pouvez essayer d''augmenter la temporisation dans la section Configuration de la connexion), soit le serveur {1} est surcharg\u00e9 et ne r\u00e9pond pas, ou bien vous devez configurer un proxy sur votre r\u00e9seau local. "},
    {"HTTP_EX_GATE_TIMEOUT", "Temporisation de la passerelle. Soit vous devez configurer un proxy, soit aucun processus n'\u00e9coute sur le port distant."},
    {"HTTP_EX_UNKNOWN", "Erreur inconnue"},
    {"HTTP_EX_VALID", "Vous ne pouvez inspecter qu'une URL non vide et valide."},
    {"HTTP_EX_SUCCESS", "Succ\u00e8s"},
    {"CACHE_URL", "URL"},
    {"CACHE_URL_TIP", "Utiliser des caract\u00e8res g\u00e9n\u00e9riques ( % , ? , etc.) pour les recherches"},
    {"CACHE_USERNAME", "Nom utilisateur"},
    {"CACHE_PASSWORD", "Mot de passe"},
    {"CACHE_AUTH_TIP", "Certaines URL sont \u00e0 acc\u00e8s restreint et n\u00e9cessitent une authentification suppl\u00e9mentaire"},
    {"CACHE_SEARCH", "Rechercher dans le cache"},
    {"CACHE_INSPECT", "Inspecter"},
    {"CACHE_UPLOAD", "T\u00e9l\u00e9charger"},
    {"CACHE_UPDATE_AND_UPLOAD", "Mettre \u00e0 jour/T\u00e9l\u00e9charger"},
    {"CACHE_UPDATE_UPLOAD_TIP", "Utilisez le bouton Mettre \u00e0 jour/T\u00e9l\u00e9charger pour enregistrer le mode de connexion MetaLink et le r\u00e9pertoire des m\u00e9tadonn\u00e9es, et t\u00e9l\u00e9charger les m\u00e9tadonn\u00e9es dans le cache MetaLink"},
    {"MSG_UPDATE_UPLOAD_SUCCESS", "Succ\u00e8s"},
    {"CACHE_UPLOAD_SUCCESS", "Les m\u00e9tadonn\u00e9es ont \u00e9t\u00e9 t\u00e9l\u00e9charg\u00e9es"},
    {"CACHE_RESPONSE_STREAM", "Flux de r\u00e9ponse"},
    {"CACHE_RESPONSE_TYPE", "Type"},
    {"CACHE_RESPONSE_TYPE_CHAR", "Caract\u00e8re"},
    {"CACHE_RESPONSE_TYPE_BIN", "Binaire"},
    {"CACHE_RESPONSE_LENGTH", "Longueur"},
    {"CACHE_RESPONSE_HEADER", "En-t\u00eates de r\u00e9ponse HTTP"},
    {"UPLOAD_FILE", "Fichier \u00e0 t\u00e9l\u00e9charger"},
    {"UPLOAD_TYPE", "Type de fichier"},
    {"UPLOAD_UPLOAD_BTN", "T\u00e9l\u00e9charger un fichier"},
    {"UPLOAD_CLEAR_BTN", "Effacer"},
    {"MSG_UPLOAD_SUCCESS", "Fichier t\u00e9l\u00e9charg\u00e9. Taille : {0} octets, URL : {1}"},
    {"MSG_UPLOAD_MULTI", "Seules les demandes de t\u00e9l\u00e9chargement de fichier peuvent \u00eatre trait\u00e9es"},
    {"MSG_UPLOAD_MISSING_URL", "Aucune URL n'est indiqu\u00e9e. L'URL dont vous essayez de t\u00e9l\u00e9charger la ressource dans le cache doit \u00eatre indiqu\u00e9e. "},
    {"MSG_UPLOAD_MISSING_FILE", "Des fichiers valides doivent \u00eatre indiqu\u00e9s pour les fichiers suivants que vous avez essay\u00e9 de t\u00e9l\u00e9charger : {0}"},
    {"SEARCH_INSPECT", "Visualiser"},
    {"SEARCH_DELETE", "Supprimer"},
    {"SEARCH_TBL_URL", "URL"},
    {"SEARCH_TBL_DATE", "Date et type"},
    {"SEARCH_TBL_TYPE", "Type de ressource"},
    {"SEARCH_TBL_SIZE", "Taille de la ressource"},
    {"MSG_SEARCH_AGAIN", "Impossible d'ex\u00e9cuter l'op\u00e9ration demand\u00e9e. Ceci est surtout d\u00fb au fait que la liste de recherche a \u00e9t\u00e9 effac\u00e9e du cache en raison d'une longue p\u00e9riode d'inactivit\u00e9. Vous devrez relancer la recherche pour ex\u00e9cuter cette op\u00e9ration."},
    {"DIR_MSG_TEST_SUCCESS", "Le test de {0} avec la connexion directe a r\u00e9ussi."},
    {"DIR_MSG_APPLY_SUCCESS", "La connexion directe a \u00e9t\u00e9 test\u00e9e avec succ\u00e8s avec {0} et a \u00e9t\u00e9 appliqu\u00e9e."},
    {"DIR_MSG_SAVE_SUCCESS", "Les d\u00e9tails de connexion directe ont \u00e9t\u00e9 enregistr\u00e9s dans le r\u00e9f\u00e9rentiel."},
    {"DIR_MSG_UPDATE_SUCCESS", "Les d\u00e9tails de connexion directe ont \u00e9t\u00e9 mis \u00e0 jour dans le r\u00e9f\u00e9rentiel."},
    {"DIR_MSG_SAVE_DIRECT", "Les d\u00e9tails de connexion directe ne peuvent pas \u00eatre enregistr\u00e9s pour une connexion directe \u00e0 Internet."},
    {"DIR_MSG_TEST_RESPONSE", "Code de r\u00e9ponse HTTP : {1}, message : {2}."},
    {"DIR_MSG_TEST_BAD_CODE", "Le test de la connexion directe a renvoy\u00e9 une r\u00e9ponse non valide."},
    {"DIR_MSG_SUCCESS", "Le test de la connexion directe a r\u00e9ussi."},
    {"DIR_MSG_EXCEPTION_THROWN", "Le test de la connexion directe a abouti \u00e0 une exception"},
    {"DIR_MSG_INVALID_RESPONSE_CODE", "Le test de la connexion directe a renvoy\u00e9 une r\u00e9ponse HTTP non valide"},
    {"MSG_TEST_SUCCESS", "Le test de {0} avec le proxy a r\u00e9ussi."},
    {"MSG_APPLY_SUCCESS", "Le proxy a \u00e9t\u00e9 test\u00e9 avec {0} et appliqu\u00e9. Si plusieurs OMS sont configur\u00e9s, les modifications de param\u00e8tres de proxy ne sont pas automatiquement propag\u00e9es aux autres OMS. Veillez \u00e0 arr\u00eater et \u00e0 red\u00e9marrer tous les OMS restants dans la configuration afin d''y propager les param\u00e8tres de proxy."},
    {"MSG_SAVE_SUCCESS", "Les d\u00e9tails de proxy ont \u00e9t\u00e9 enregistr\u00e9s dans le r\u00e9f\u00e9rentiel."},
    {"MSG_UPDATE_SUCCESS", "Les d\u00e9tails de proxy ont \u00e9t\u00e9 mis \u00e0 jour dans le r\u00e9f\u00e9rentiel."},
    {"MSG_SAVE_DIRECT", "Les d\u00e9tails de proxy ne peuvent pas \u00eatre enregistr\u00e9s pour une connexion directe \u00e0 Internet."},
    {"MSG_TEST_RESPONSE", "Code de r\u00e9ponse HTTP : {1}, message : {2}."},
    {"MSG_TEST_BAD_CODE", "Le test du proxy a renvoy\u00e9 une r\u00e9ponse non valide."},
    {"MSG_SUCCESS", "Le test du proxy a r\u00e9ussi."},
    {"MSG_EXCEPTION_THROWN", "Le test du proxy a abouti \u00e0 une exception"},
    {"MSG_INVALID_RESPONSE_CODE", "Le test du proxy a renvoy\u00e9 une r\u00e9ponse HTTP non valide"},
    {"MSG_CONFIG_DEFAULT", "La configuration de la connexion HTTP a \u00e9t\u00e9 r\u00e9initialis\u00e9e."},
    {"MSG_CONFIG_UPDATE", "La configuration de la connexion HTTP a \u00e9t\u00e9 mise \u00e0 jour."},
    {"PRP_MSG_TEST_URL", "Indiquez l'URL \u00e0 utiliser pour le test de la connexion \u00e0 Internet."},
    {"PRP_SUB_TAB_PATCH", "Param\u00e8tres de MetaLink et de l'application de patches"},
    {"PRP_SUB_TAB_PROXY", "Param\u00e8tres de proxy et de connexion"},
    {"PRP_SUB_TAB_CACHE", "Param\u00e8tres de l'application de patches hors ligne"},
    {"PRP_SUB_TAB_DEBUG", "D\u00e9bogage"},
    {"PRP_CB_CONN", "Mode de connexion MetaLink"},
    {"PRP_CB_CONN_TXT", "Aucune connexion"},
    {"PRP_CB_CONN_TIP", "Utilisez le cache de m\u00e9tadonn\u00e9es pour les conseils sur les patches et le cache de patches pour le t\u00e9l\u00e9chargement de patches."},
    {"PRP_CB_DUMP", "R\u00e9pertoire de m\u00e9tadonn\u00e9es (facultatif)"},
    {"PRP_CB_DUMP_TXT", "Lorsque vous s\u00e9lectionnez un r\u00e9pertoire de vidage, tous les fichiers de m\u00e9tadonn\u00e9es MetaLink y sont vid\u00e9s."},
    {"PRP_MC", "Cache MetaLink"},
    {"PRP_MC_NAME", "Nom de fichier de m\u00e9tadonn\u00e9es"},
    {"PRP_MC_TIME", "Temps de t\u00e9l\u00e9chargement vers le serveur"},
    {"PRP_MC_STATUS", "Statut"},
    {"PRP_MC_LOCATION", "Emplacement pour le t\u00e9l\u00e9chargement vers le serveur"},
    {"ARU_DUMP_DIR_MISSING", "Indiquez un r\u00e9pertoire MetaLink valide"},
    {"TEST_URL_TIP", "Indiquez une URL compl\u00e8te avec le pr\u00e9fixe http://"},
    {"METALINK_TERMS_OF_USE","L'utilisation que vous faites des donn\u00e9es MetaLink est soumise aux conditions de votre accord de licence et de votre accord de service Oracle, ainsi qu'aux conditions d'utilisation de MetaLink."},
    {"ULN_STAGE_SERV_URL", "Configuration du serveur interm\u00e9diaire Linux"},
  {"CCR_AGENT_PATCHSET_TIP", "L'activation de cette option permet l'installation d'Oracle Configuration Manager dans le r\u00e9pertoire d'origine Oracle Home de l'agent cible. Oracle Configuration Manager vous permet d'associer vos informations de configuration avec les demandes de traitement de probl\u00e8me Oracle. Lorsque vous soumettrez votre demande de traitement \u00e0 Oracle, vous pourrez la lier avec les donn\u00e9es de configuration collect\u00e9es. Pour utiliser Oracle Configuration Manager, vous devez accepter l'accord de licence en d\u00e9finissant le param\u00e8tre \"AcceptLicense\" sur true dans la section ci-dessous."},
    {"WARNING_INCOMPATIBLE_DP", "AVERTISSEMENT : la proc\u00e9dure s\u00e9lectionn\u00e9e n'est pas compatible avec les r\u00e9pertoires d'origine Oracle Home choisis. L'application de patches risque de ne pas se d\u00e9rouler comme pr\u00e9vu. Cliquez sur OK pour continuer ou sur Annuler pour abandonner l'op\u00e9ration."},
    {"PATCH_SWLIB_NOT_SETUP_ERROR", "La biblioth\u00e8que de logiciels n'a pas \u00e9t\u00e9 configur\u00e9e. Les proc\u00e9dures de d\u00e9ploiement ne fonctionneront pas si elle n'est pas configur\u00e9e correctement. Pour la configurer, cliquez sur le sous-onglet Fourniture d'infos de param\u00e9trage et d\u00e9finissez le chemin de la biblioth\u00e8que de logiciels \u00e0 partir de la page Administration. Une fois le chemin d\u00e9fini, ex\u00e9cutez la commande suivante \u00e0 partir de l'un des h\u00f4tes OMS : \"${OMS_ORACLE_HOME}/bin/PARDeploy -action deploy -parDir  ${OMS_ORACLE_HOME}/sysman/prov/paf -force\" sous Unix ou \"${OMS_ORACLE_HOME}\\bin\\PARDeploy.bat  -action deploy -parDir  ${OMS_ORACLE_HOME}\\sysman\\prov\\paf -force\" sous Windows."},
    {"PATCH_SWLIB_DUPLICATE_ERROR", "Erreur : les donn\u00e9es de patch n''ont pas \u00e9t\u00e9 t\u00e9l\u00e9charg\u00e9es vers la biblioth\u00e8que de logiciels car le composant {0} correspondant existe d\u00e9j\u00e0."},
    {"PATCH_SWLIB_UPLOAD_SUCCESS", "Le patch a \u00e9t\u00e9 t\u00e9l\u00e9charg\u00e9 vers la biblioth\u00e8que de logiciels"},
    {"PATCH_CACHE_DUPLICATE_ERROR", "Erreur : le patch n'a pas \u00e9t\u00e9 t\u00e9l\u00e9charg\u00e9 vers le cache de patches. Un patch portant ce num\u00e9ro a d\u00e9j\u00e0 \u00e9t\u00e9 ajout\u00e9 au cache pr\u00e9c\u00e9demment."},
    {"PATCH_CACHE_UPLOAD_SUCCESS", "Le patch a \u00e9t\u00e9 t\u00e9l\u00e9charg\u00e9 vers le cache de patch"}

  }; // END RESOURCES
}
