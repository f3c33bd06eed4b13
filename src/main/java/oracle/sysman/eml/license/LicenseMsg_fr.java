/*
 * Supplies French display text for license and management-pack screens as a table of keys and
 * strings that the standard resource bundle machinery reads. A single static array holds each
 * lookup key with its translated value. getContents hands that array to ListResourceBundle, which
 * builds its own key map from it on the first lookup. Callers reach the text through
 * ResourceBundle.getBundle with a French locale, then getString or getObject with a key such as
 * NAME. Some values are plain labels, some are MessageFormat patterns with {0} and {1}, and some
 * are HTML fragments meant to be rendered in a page.
 */
package oracle.sysman.eml.license;

import java.util.ListResourceBundle;

/**
 * Under the standard naming scheme, the _fr suffix is what lets ResourceBundle.getBundle pick this
 * class for a French locale, so renaming the class or moving its package breaks that lookup. Keys
 * not found here are resolved through the parent bundle that getBundle links. A key deleted from
 * this table can therefore still resolve to text from a less specific bundle instead of raising
 * MissingResourceException. A key added only here is visible only to French-locale lookups. The
 * class keeps no state beyond the shared static table.
 */
public class LicenseMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first needs a value, copies each row into a hash map,
   * and answers later lookups from that map, so this method is not consulted on each getString
   * call. Under that base class, a row whose key or value is null makes loading fail with
   * NullPointerException, and a key that is not a String fails the cast. If a key appeared twice,
   * the later row would replace the earlier one in the map.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself rather than a fresh copy, so every instance of this bundle
    // reads the same rows. Writing into the returned array would change the table for any bundle
    // of this class that loads its map afterwards.
    return contents;
  }

  static final Object[][] contents =
  {
    // LABELS
    {
      "CONFIG_PACK", "Packs de configuration"
    }
    ,
    {
      "DB_DIAG_NLSID", "Diagnostics Pack pour Oracle Database"
    }
    ,
    {
      "DB_TUNING_NLSID", "Tuning Pack pour Oracle Database"
    }
    ,
    {
      "DB_CONFIG_NLSID", "Configuration Management Pack pour Oracle Database"
    }
    ,
    {
      "DB_CHGMGT_NLSID", "Change Management Pack pour Oracle Database"
    }
    ,
    {
      "DB_SADM_NLSID", "Pack de masquage des donn\u00e9es"
    }
    ,
    {
      "AS_DIAG_NLSID", "Diagnostics Pack pour le serveur d'applications"
    }
    ,
    {
      "AS_CONFIG_NLSID", "Configuration Management Pack pour le serveur d'applications"
    }
    ,
    {
      "IDENTITY_MGMT_NLSID", "Identity Management Pack"
    }
    ,
    {
      "MGMT_PACK_ACCESS", "Acc\u00e8s aux packs de gestion"
    }
    ,
    {
      "GRANT_ACCESS", "Autoriser l'acc\u00e8s"
    }
    ,
    {
      "REMOVE_ACCESS", "Interdire l'acc\u00e8s"
    }
    ,

    /* Desc of diag pack - Database */
    {
      "DB_DIAG_1", "Surveillance des performances (base de donn\u00e9es et h\u00f4te)"
    }
    ,
    {
      "DB_DIAG_2", "ADDM (Automated Database Diagnostic Monitor)"
    }
    ,
    {
      "DB_DIAG_3", "R\u00e9f\u00e9rentiel de charge globale automatique"
    }
    ,
    {
      "DB_DIAG_4", "Notifications d'\u00e9v\u00e9nements : M\u00e9thodes, r\u00e8gles et programmations de notification"
    }
    ,
    {
      "DB_DIAG_5", "Historique des \u00e9v\u00e9nements/des mesures (base de donn\u00e9es et h\u00f4te)"
    }
    ,
    {
      "DB_DIAG_6", "Arr\u00eats temporaires de la surveillance"
    }
    ,

    /* Desc of tuning pack - Database */
    {
      "DB_TUNING_1", "SQL Access Advisor"
    }
    ,
    {
      "DB_TUNING_2", "SQL Tuning Advisor"
    }
    ,
    {
      "DB_TUNING_3", "Ensembles de r\u00e9glages SQL"
    }
    ,
    {
      "DB_TUNING_4", "R\u00e9organiser les objets"
    }
    ,

    /* Desc of config pack - Database */
    {
      "DB_CONFIG_1", "Configuration de base de donn\u00e9es et d'h\u00f4te"
    }
    ,
    {
      "CONFIG_2", "D\u00e9ploiements"
    }
    ,
    {
      "CONFIG_3", "Appliquer les patches \u00e0 la base de donn\u00e9es et visualiser le cache de patches"
    }
    ,
    {
      "CONFIG_4", "Pr\u00e9paration des patches"
    }
    ,
    {
      "CONFIG_5", "Cloner la base de donn\u00e9es"
    }
    ,
    {
      "CONFIG_6", "Cloner le r\u00e9pertoire d'origine Oracle Home"
    }
    ,
    {
      "CONFIG_7", "Rechercher une configuration"
    }
    ,
    {
      "CONFIG_8", "Comparer la configuration"
    }
    ,
    {
      "CONFIG_9", "R\u00e8gles"
    }
    ,

    /* Desc of diag pack - App server */
    {
      "AS_DIAG_1", "Donn\u00e9es d'historique/de tendance (serveur d'applications et h\u00f4te)"
    }
    ,
    {
      "AS_DIAG_2", "Trace de transactions interactive"
    }
    ,
    {
      "AS_DIAG_3", "Performances de page"
    }
    ,
    {
      "AS_DIAG_4", "Notifications d'\u00e9v\u00e9nement : M\u00e9thodes, r\u00e8gles et programmations de notification"
    }
    ,
    {
      "AS_DIAG_5", "Historique des \u00e9v\u00e9nements/des mesures (serveur d'applications et h\u00f4te)"
    }
    ,
    {
      "AS_DIAG_6", "Arr\u00eats temporaires de la surveillance"
    }
    ,

    /* Desc of config pack - App server */
    {
      "AS_CONFIG_1", "Configuration du serveur d'applications et de l'h\u00f4te"
    }
    ,

    /* text for Pop up message */
    {
      "POPUP_INSTR_TEXT", "Enterprise Manager offre une gestion centralis\u00e9e de votre environnement h\u00e9t\u00e9rog\u00e8ne. Certaines fonctionnalit\u00e9s importantes de cette version d'Enterprise Manager requi\u00e8rent une licence Oracle distincte."
    }
    ,

    /* instruction text for the page */
    {
      "INSTR_TEXT", "Enterprise Manager permet une gestion centralis\u00e9e de l'int\u00e9gralit\u00e9 de votre environnement Oracle. Certaines fonctionnalit\u00e9s importantes de cette version d'Enterprise Manager exigent une licence Oracle distincte. Utilisez les boutons ci-dessous pour activer ou d\u00e9sactiver l'acc\u00e8s \u00e0 chaque pack de gestion sur chaque cible r\u00e9pertori\u00e9e."
    }
    ,
    {
      "INSTR_TEXT_INFO", "Enterprise Manager Grid Control offre une gestion centralis\u00e9e de l'int\u00e9gralit\u00e9 de votre environnement Oracle. Certaines fonctionnalit\u00e9s importantes de cette version d'Enterprise Manager Grid Control requi\u00e8rent une licence Oracle distincte :"
    }
    ,
    {
      "INSTR_TEXT_DBCONTROL", "Oracle Enterprise Manager Database Control offre une gestion centralis\u00e9e de l'int\u00e9gralit\u00e9 de votre environnement Oracle. Certaines fonctionnalit\u00e9s importantes de cette version d'Enterprise Manager Database Control requi\u00e8rent une licence Oracle distincte. Utilisez les boutons ci-dessous pour activer ou d\u00e9sactiver l'acc\u00e8s \u00e0 chaque pack de gestion."
    }
    ,
    {
      "INSTR_TEXT_DBCONTROL_INFO", "Oracle Enterprise Manager Database Control est con\u00e7u pour g\u00e9rer une seule base de donn\u00e9es, qui peut \u00eatre une base de donn\u00e9es \u00e0 instance unique ou une base de donn\u00e9es de cluster. Certaines fonctionnalit\u00e9s importantes de cette version d'Enterprise Manager Database Control sont disponibles uniquement avec une licence Oracle :"
    }
    ,
    {
      "MISSING_PACKS_TEXT", "La page demand\u00e9e fait partie de {0}."
    }
    ,
    {
      "MULTI_MISSING_PACKS_TEXT", "La page demand\u00e9e fait partie de {0} ou de {1}."
    }
    ,
    {
      "MISSING_PACKS_INSTR", "Vous ne disposez pas encore de la licence d''utilisation de {0}. Pour utiliser cette fonctionnalit\u00e9, consultez votre superadministrateur afin de savoir comment obtenir une licence."
    }
    ,
    {
      "MULTI_MISSING_PACKS_INSTR", "Vous ne disposez pas encore de la licence d''utilisation de {0} ou de {1}. Pour cette fonctionnalit\u00e9, consultez votre superadministrateur afin de savoir comment obtenir une licence."
    }
    ,
    {
      "GRID_PACKS_DOC_LOC", "Pour obtenir une description d\u00e9taill\u00e9e de la fonctionnalit\u00e9 ci-dessus et de ses modalit\u00e9s d'utilisation dans le produit, reportez-vous au document Oracle Database Licensing Information ou au document Oracle Application Server Licensing Information."
    }
    ,
    {
      "DB_PACKS_DOC_LOC", "Pour obtenir une description d\u00e9taill\u00e9e de la fonctionnalit\u00e9 ci-dessus et de ses modalit\u00e9s d'utilisation dans le produit, reportez-vous au document Oracle Database Licensing Information."
    }
    ,
    {
      "LICENSING_INFO", "Oracle Enterprise Manager {0} version 2 Database Control - Informations sur la licence"
    }
    ,
    {
      "I_ACKNOWLEDGE_AND_AGREE", "Je reconnais et j'accepte que l'utilisation de cette fonctionnalit\u00e9 importante n\u00e9cessite l'achat d'une licence appropri\u00e9e."
    }
    ,
    {
      "I_AGREE", "Je suis d'accord"
    }
    ,
    {
      "AS_DB_CONFIG_PACK_LABEL", "Configuration Management Pack (pour Application Server et Database)"
    }
    ,
    {
      "AS_DB_CONFIG_PACK_1", "Configuration de serveur d'applications, de base de donn\u00e9es et d'h\u00f4te"
    }
    ,
    {
      "CONFIG_MGMT_PACK", "Configuration Management Pack"
    }
    ,

    // Messages
    {
      "NAME", "Nom"
    }
    ,
    {
      "HOST", "H\u00f4te"
    }
    ,
    {
      "TYPE", "Type"
    }
    ,
    {
      "AGREE_ACCESS", "Acc\u00e8s aux packs accept\u00e9"
    }
    ,
    {
      "LICENSE_PACK_ERROR", "Erreur lors de l'obtention des informations d'acc\u00e8s \u00e0 Management Pack. R\u00e9essayez."
    }
    ,
    {
      "APPLY_PACK_ERROR", "Une erreur s'est produite lors de l'application des packs. R\u00e9essayez."
    }
    ,
    {
      "APPLY_PACK_SUCCESS", "Vos modifications ont \u00e9t\u00e9 appliqu\u00e9es."
    }
    ,
    {
      "APPLY_PACK_SUCCESS_NO_CHANGE", "Aucune modification n'a \u00e9t\u00e9 effectu\u00e9e."
    }
    ,
    {
      "SHORT_NAME", "Abr\u00e9viation"
    }
    ,
    {
      "PACK_NAME", "Nom de pack"
    }
    ,
    {
      "PACK_DESC", "Description"
    }
    ,
    {
      "NO_PACK_REQD_FOOTER_MSG", "Cette page ne requiert aucun pack"
    }
    ,
    {
      "PACK_REQD_FOOTER_MSG", "Cette page exige les packs suivants :"
    }
    ,
    {
      "SHOW_PACK_INFO", "Afficher les informations sur les packs de gestion"
    }
    ,
    {
      "HIDE_PACK_INFO", "Masquer les informations sur les packs de gestion"
    }
    ,
    {
      "DD", "DD"
    }
    ,
    {
      "DT", "DT"
    }
    ,
    {
      "DC", "DC"
    }
    ,
    {
      "CM", "CM"
    }
    ,
    {
      "DM", "DM"
    }
    ,
    {
      "AD", "AD"
    }
    ,
    {
      "AC", "AC"
    }
    ,
    {
      "OR", " ou "
    }
    ,
    {
      "CONFIRMED", "Accept\u00e9"
    }
    ,
    {
      "NOT_CONFIRMED", "Non accept\u00e9"
    }
    ,
    {
      "OPTION_1", "Cibles sous licence"
    }
    ,
    {
      "OPTION_2", "Toutes les cibles (cibles sous licence et toutes les cibles d\u00e9pendantes)"
    }
    ,
    {
      "ALL_TARGETS", "Toutes les cibles"
    }
    ,
    {
      "SEARCH_TIP_PARENT", "L'activation ou la d\u00e9sactivation des packs affectera l'acc\u00e8s aux fonctions de gestion associ\u00e9es pour les cibles d\u00e9pendantes."
    }
    ,
    {
      "SEARCH_TIP_ALL", "N'utilisez la vue Toutes les cibles que pour octroyer ou r\u00e9voquer des droits d'acc\u00e8s aux fonctions de gestion des packs pour chaque cible. Reportez-vous \u00e0 la documentation de la licence pour v\u00e9rifier la conformit\u00e9, avant toute modification."
    }
    ,
    {
      "DB_SPECIFIC_TIP", "Dans Oracle Database 11g, vous devez d\u00e9finir le param\u00e8tre d'initialisation 'control_management_pack_access' afin d'activer ou de d\u00e9sactiver les packs Database Diagnostic et Tuning."
    }
    ,
    {
      "VIEW", "Options d'affichage"
    }
    ,
    {
      "NOT_APPLICABLE", "Non applicable"
    }
    ,
    {
      "OPTION_TEXT", "Choisissez parmi les options ci-dessous pour visualiser les informations d'acc\u00e8s aux packs de gestion."
    }
    ,
    {
      "SEARCH", "Rechercher"
    }
    ,
    {
      "LICENSING_RPT_TYPE", "Type de rapport"
    }
    ,
    {
      "LICENSABLE_TARGETS_PACK_ACCESS_AGREED", "Cibles sous licence avec acc\u00e8s aux packs confirm\u00e9"
    }
    ,
    {
      "LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED", "Cibles sous licence avec acc\u00e8s aux packs refus\u00e9"
    }
    ,
    {
      "ALL_TARGETS_PACK_ACCESS_AGREED", "Toutes les cibles avec acc\u00e8s aux packs confirm\u00e9"
    }
    ,
    {
      "ALL_TARGETS_PACK_ACCESS_NOT_AGREED", "Toutes les cibles avec acc\u00e8s aux packs refus\u00e9"
    }
    ,
    {
      "APPLICABLE_AND_NOT_LICENSED", "Applicable mais non octroy\u00e9"
    }
    ,
    {
      "APPLICABLE_AND_LICENSED", "Applicable et octroy\u00e9"
    }
    ,
    {
      "LICENSABLE_TGTS_PACK_ACCESS_AGREED_DESC", "Ce rapport affiche la liste des cibles sous licence avec acc\u00e8s aux packs confirm\u00e9 pour l'utilisateur."
    }
    ,
    {
      "LICENSABLE_TGTS_PACK_ACCESS_NOT_AGREED_DESC", "Ce rapport affiche la liste des cibles sous licence avec acc\u00e8s aux packs non confirm\u00e9 pour l'utilisateur."
    }
    ,
    {
      "LICENSE_TABLE_SUMMARY", "La table suivante affiche les cibles et les packs associ\u00e9s."
    }
    ,
    {
      "SELECT", "Cliquez ici pour modifier l'acc\u00e8s aux packs"
    }
    ,
    {
      "WL_DIAG_NLSID", "Diagnostics Pack pour BEA WebLogic"
    }
    ,
    {
      "WS_DIAG_NLSID", "Diagnostics Pack pour IBM WebSphere"
    }
    ,
    {
      "WLD", "WLD"
    }
    ,
    {
      "WSD", "WSD"
    }
    ,
    {
      "WL_DIAG_DESCRIPTION_NLSID", "Assure une grande disponibilit\u00e9 des applications essentielles d\u00e9ploy\u00e9es sur un serveur g\u00e9r\u00e9 BEA WebLogic, en simplifiant les t\u00e2ches complexes que sont l'\u00e9tablissement d'un diagnostic des probl\u00e8mes de performances de l'application et la r\u00e9solution de ces probl\u00e8mes.<p" +
      "><li>Donn\u00e9es d'historique/de tendance (serveur g\u00e9r\u00e9 BEA WebLogic)</li" +
      "><li>Fonction de suivi du serveur</li" +
      "><li>Performances de page</li" +
      "><li>Notifications d'\u00e9v\u00e9nements : m\u00e9thodes, r\u00e8gles et programmations de notification</li" +
      "><li>Arr\u00eats temporaires de la surveillance</li" +
      "></p" +
      ">"
    }
    ,
    {
      "WS_DIAG_DESCRIPTION_NLSID", "Assure une grande disponibilit\u00e9 des applications essentielles d\u00e9ploy\u00e9es sur un serveur d'applications IBM WebSphere, en simplifiant les t\u00e2ches complexes que sont l'\u00e9tablissement d'un diagnostic des probl\u00e8mes de performances de l'application et la r\u00e9solution de ces probl\u00e8mes.<p" +
      "><li>Donn\u00e9es d'historique/de tendance (serveur d'applications IBM WebSphere)</li" +
      "><li>Fonction de suivi du serveur</li" +
      "><li>Performances de page</li" +
      "><li>Notifications d'\u00e9v\u00e9nements : m\u00e9thodes, r\u00e8gles et programmations de notification</li" +
      "><li>Arr\u00eats temporaires de la surveillance</li" +
      "></p" +
      ">"
    }
    ,
    {
      "MON_BPEL_NLSID", "Pack de gestion SOA"
    }
    ,
    {
      "SOAM", "SOAM"
    }
    ,
    {
      "MON_BI_NLSID", "Oracle BI Management Pack"
    }
    ,
    {
      "OBIM", "OBIM"
    }
    ,
    {
      "CMNOS", "CMNOS"
    }
    ,
    {
      "NOS_CONFIG_NLSID", "Pack de gestion de configuration pour syst\u00e8mes autres qu'Oracle"
    }
    ,
    {
      "SMH", "SMH"
    }
    ,
    {
      "PV", "PV"
    }
    ,
    {
      "SLM", "SLM"
    }
    ,
    {
      "SMNOD", "SMNOD"
    }
    ,
    {
      "SMNOM", "SMNOM"
    }
    ,
    {
      "SMS", "SMS"
    }
    ,
    {
      "SMND", "SMND"
    }
    ,
    {
      "HOST_SMP_NLSID", "Module d'extension de surveillance syst\u00e8me pour h\u00f4tes"
    }
    ,
    {
      "PROVISIONING_NLSID", "Pack Provisioning"
    }
    ,
    {
      "SERVICE_LEVEL_MGMT_NLSID", "Pack de gestion du niveau de service"
    }
    ,
    {
      "NODB_SMP_NLSID", "Module d'extension de surveillance syst\u00e8me pour bases de donn\u00e9es autres qu'Oracle"
    }
    ,
    {
      "NOM_SMP_NLSID", "Module d'extension de surveillance syst\u00e8me pour middleware autre qu'Oracle"
    }
    ,
    {
      "STORAGE_SMP_NLSID", "Module d'extension de surveillance syst\u00e8me pour p\u00e9riph\u00e9riques de stockage"
    }
    ,
    {
      "ND_SMP_NLSID", "Module d'extension de surveillance syst\u00e8me pour p\u00e9riph\u00e9riques r\u00e9seau"
    }
    ,
    {
      "LINUX_HOST_PACK_NLSID", "Pack de gestion Linux"
    }
    ,
    {
      "LM", "LM"
    }
    ,
    {
      "AS_CONFIG_DESCRIPTION_NLSID", "Automatise les processus de configuration et de d\u00e9ploiement du logiciel et du mat\u00e9riel qui peuvent \u00eatre tr\u00e8s longs et engendrent souvent des erreurs. Ce pack offre des fonctions telles que la recherche et la comparaison dans tous les syst\u00e8mes, la surveillance des configurations, la gestion des r\u00e8gles et la g\u00e9n\u00e9ration de rapports complets. Configuration Management Pack comprend les \u00e9l\u00e9ments suivants : <br><li>Rep\u00e9rage automatique de la configuration du serveur d'applications et de la configuration du syst\u00e8me d'exploitation/de l'h\u00f4te sous-jacent</li><li>Affichage et analyse du serveur d'applications et de l'installation/la configuration du syst\u00e8me d'exploitation/de l'h\u00f4te sous-jacent</li><li>Suivi des modifications de configuration</li><li>Recherche de la configuration</li><li>Comparaison des configurations</li><li>Gestion des r\u00e8gles et des notifications de r\u00e8gle</li><li>Conseil sur les patches critiques</li><li>Vue d'ensemble de la s\u00e9curit\u00e9</li><li>Rapports de configuration</li><li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus</li>"
    }
    ,
    {
      "AS_DIAG_DESCRIPTION_NLSID", "Offre une solution compl\u00e8te, rentable et facile \u00e0 utiliser, pour la gestion des performances des environnements Oracle Application Server gr\u00e2ce \u00e0 des fonctionnalit\u00e9s in\u00e9dites, telles que l'identification automatique des goulets d'\u00e9tranglement de performances, la r\u00e9solution guid\u00e9e des probl\u00e8mes et la surveillance de l'int\u00e9gralit\u00e9 du syst\u00e8me. Le Diagnostics Pack comprend les \u00e9l\u00e9ments suivants : <br><li>Diagnostic de la cause premi\u00e8re des probl\u00e8mes de performances des applications Java</li><li>Surveillance et tendances des performances d'historique (serveur d'applications et h\u00f4te cible)</li><li>Surveillance des adresses de services JMX/Web h\u00e9berg\u00e9s sur Oracle Application Server</li><li>Notifications d'\u00e9v\u00e9nements/d'alertes : m\u00e9thodes, r\u00e8gles et programmations de notification</li><li>Historique des \u00e9v\u00e9nements/des alertes/des mesures (serveur d'applications et h\u00f4te cible)</li><li>Mesures d\u00e9finies par l'utilisateur</li><li>Arr\u00eats de la surveillance/coupures planifi\u00e9es</li><li>Mod\u00e8les de surveillance</li><li>Actions correctives (y compris les actions en r\u00e9ponse \u00e0 l'alerte)</li><li>Clich\u00e9s des mesures</li><li>Surveillance r\u00e9elle des performances de l'utilisateur final</li><li>Fonction de trace de bout en bout avec des hi\u00e9rarchisations vers le bas de la base de donn\u00e9es et du niveau interm\u00e9diaire (il est n\u00e9cessaire d'avoir le Diagnostics Pack pour Oracle Database afin d'effectuer un diagnostic du niveau SQL de base de donn\u00e9es)</li><li>Diagnostic des demandes de composant</li><li>Rapports sur le diagnostic, les performances et les \u00e9v\u00e9nements</li><li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus</li>"
    }
    ,
    {
      "DB_CHGMGT_DESCRIPTION_NLSID", "<dl>Permet aux administrateurs de base de donn\u00e9es d'\u00e9valuer, de planifier et de mettre en oeuvre les modifications apport\u00e9es aux sch\u00e9mas de base de donn\u00e9es pour prendre en charge de nouvelles exigences relatives aux applications sans qu'il n'y ait d'erreurs ni de perte de donn\u00e9es et tout en r\u00e9duisant le temps d'inactivit\u00e9. Le Change Management Pack comprend les \u00e9l\u00e9ments suivants :<dt><li>Capture des d\u00e9finitions de base de donn\u00e9es et de sch\u00e9ma (lignes de base)</dt><dt><li>Comparaison</dt><dd><li type=\"circle\">Ligne de base avec base de donn\u00e9es</dd><dd><li type=\"circle\">Base de donn\u00e9es avec base de donn\u00e9es</dd><dd><li type=\"circle\">Sch\u00e9ma avec sch\u00e9ma</dd><dt><li>Synchronisation des bases de donn\u00e9es</dt><dt><li>Propagation des modifications</dt></dl>"
    }
    ,
    {
      "DB_CONFIG_DESCRIPTION_NLSID", "Automatise les processus de configuration et de d\u00e9ploiement du logiciel et du mat\u00e9riel qui peuvent \u00eatre tr\u00e8s longs et engendrent souvent des erreurs. Ce pack offre des fonctions telles que la recherche et la comparaison dans tous les syst\u00e8mes, la surveillance des configurations, la prise en charge de la gestion des r\u00e8gles et de la conformit\u00e9, ainsi que la notation et les tableaux de bord de configuration de la s\u00e9curit\u00e9. Configuration Management Pack comprend les \u00e9l\u00e9ments suivants :<li>Affichage et analyse de la configuration de la base de donn\u00e9es et de l'h\u00f4te</li><li>Affichage et analyse des d\u00e9ploiements/installations de la base de donn\u00e9es et de l'h\u00f4te</li><li>Suivi des modifications de configuration</li><li>Recherche de la configuration</li><li>Comparaison des configurations</li><li>Gestion des r\u00e8gles et des notifications de r\u00e8gle</li><li>Tableau de bord de conformit\u00e9</li><li>Groupes de r\u00e8gles</li><li>Conseil sur les patches critiques</li><li>Vue d'ensemble de la s\u00e9curit\u00e9</li><li>Rapports de configuration</li><li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus</li>"
    }
    ,
    {
      "DB_DIAG_DESCRIPTION_NLSID", "Offre une solution compl\u00e8te, rentable et facile \u00e0 utiliser, pour la gestion des performances des environnements Oracle Database gr\u00e2ce \u00e0 des fonctionnalit\u00e9s in\u00e9dites, telles que l'identification automatique des goulets d'\u00e9tranglement de performances, la r\u00e9solution guid\u00e9e des probl\u00e8mes et la surveillance de l'int\u00e9gralit\u00e9 du syst\u00e8me. Diagnostics Pack comprend les \u00e9l\u00e9ments suivants : <li>Surveillance et tendances des performances d'historique (base de donn\u00e9es, RAC, h\u00f4te et cible de cluster)</li><li>Surveillance de l'interconnexion RAC/cluster</li><li>ADDM (Automated Database Diagnostic Monitor)</li><li>R\u00e9f\u00e9rentiel de charge globale automatique</li><li>Notifications d'\u00e9v\u00e9nements/d'alertes : m\u00e9thodes, r\u00e8gles et programmations de notification</li><li>Historique des \u00e9v\u00e9nements/des alertes/des mesures (base de donn\u00e9es, RAC, h\u00f4te et cible de cluster)</li><li>Mesures d\u00e9finies par l'utilisateur</li><li>Arr\u00eats de la surveillance/coupures planifi\u00e9es</li><li>Mod\u00e8les de surveillance</li><li>Actions correctives (y compris les actions en r\u00e9ponse \u00e0 l'alerte)</li><li>Seuils de mesures adaptatifs</li><li>Lignes de base des mesures</li><li>Mode acc\u00e8s m\u00e9moire</li><li>Rapports sur les diagnostics, les performances et les \u00e9v\u00e9nements</li><li>Tables/vues/API de la base de donn\u00e9es et du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus</li>"
    }
    ,
    {
      "DB_TUNING_DESCRIPTION_NLSID", "Offre un ensemble de nouvelles technologies r\u00e9volutionnaires qui automatisent le processus de r\u00e9glage de l'int\u00e9gralit\u00e9 de l'application. Cela r\u00e9duit consid\u00e9rablement le co\u00fbt de gestion de la base de donn\u00e9es, et am\u00e9liore les performances et la fiabilit\u00e9. Le Tuning Pack comprend les \u00e9l\u00e9ments suivants : <p><li>SQL Access Advisor</li><li>SQL Tuning Advisor</li><li>Ensembles de r\u00e9glages SQL</li><li>R\u00e9organisation des objets</li><br>Remarque : le Tuning Pack doit disposer d'une licence pour le Diagnostics Pack pour Oracle Database."
    }
    ,
    {
      "IDENTITY_MGMT_DESCRIPTION_NLSID", "Permet aux entreprises de surveiller de mani\u00e8re proactive la disponibilit\u00e9, les performances, la charge et les mesures de s\u00e9curit\u00e9 des serveurs Identity Server. Les administrateurs peuvent surveiller les performances des transactions du service d'identit\u00e9 en externe du point de vue de l'utilisateur final, d\u00e9finir des niveaux de service pour les services d'identit\u00e9 et suivre les niveaux de service en temps r\u00e9el."
    }
    ,
    {
      "MON_BI_DESCRIPTION_NLSID", "Assure la surveillance et la gestion des composants Oracle BI (serveur de pr\u00e9sentation, contr\u00f4leur de clusters, serveur Analytics Server, fonction de programmation et serveur DAC). Oracle BI Management Pack comprend les \u00e9l\u00e9ments suivants :<p><li>Disponibilit\u00e9 et surveillance de tous les composants</li><li>Contr\u00f4le de processus</li><li>Surveillance des tableaux de bord</li><li>Gestion de la configuration</li></p>"
    }
    ,
    {
      "PROVISIONING_DESCRIPTION_NLSID", "Automatise le d\u00e9ploiement de logiciels, d'applications et de patches. Il offre plusieurs fonctionnalit\u00e9s : fourniture d'infos de param\u00e9trage de machine brute pour syst\u00e8mes d'exploitation et images logicielles, clonage d'installations et d'images logicielles existantes (telles que CRS/RAC et AS) et l'application de patches. Le Provisioning Pack contient les \u00e9l\u00e9ments suivants : <li>Biblioth\u00e8que d'images logicielles</li><li>Clonage de la base de donn\u00e9es et du r\u00e9pertoire d'origine Oracle Home</li><li>Base de donn\u00e9es, RAC, serveur d'applications et fourniture d'infos de param\u00e9trage d'applications</li><li>Extension de cluster et ajout d'instances</li><li>Conversion d'instance unique en RAC</li><li>Fourniture d'infos de param\u00e9trage de machine brute</li><li>Gestionnaire de proc\u00e9dures de d\u00e9ploiement</li><li>Automatisation de l'application de patches (y compris la pr\u00e9paration) pour les logiciels Oracle, les r\u00e9pertoires d'origine Oracle Home et les syst\u00e8mes d'exploitation</li><li>Fonction de patch critique</li><li>Conseils sur la s\u00e9curit\u00e9 Enterprise</li><li>Rapports sur la fourniture d'infos de param\u00e9trage et le d\u00e9ploiement</li>"
    }
    ,
    {
      "SERVICE_LEVEL_MGMT_DESCRIPTION_NLSID", "Fournit des fonctionnalit\u00e9s permettant de g\u00e9n\u00e9rer des rapports et de surveiller activement la disponibilit\u00e9 et les performances d'applications (services et applications Web), de sites et de composants d'infrastructure critiques, \u00e0 l'aide de transactions synth\u00e9tiques ex\u00e9cut\u00e9es \u00e0 partir de sites distants (indicateurs). Service Level Management Pack inclut les \u00e9l\u00e9ments suivants :<li>Cr\u00e9ation automatique de syst\u00e8mes et de services pour les applications d\u00e9ploy\u00e9es</li><li>Modification de l'historique de suivi de l'appartenance au syst\u00e8me</li><li>Tests de disponibilit\u00e9, de performances et de syntaxe de service (pour tous types de tests)</li><li>Indicateurs d'ex\u00e9cution de tests</li><li>R\u00e8gles de niveaux de service</li><li>Surveillance des services : performances d'historique et \u00e9v\u00e9nements/alertes</li><li>Clich\u00e9s des mesures</li><li>Lignes de base des mesures</li><li>Mod\u00e8les de surveillance</li><li>Surveillance de la disponibilit\u00e9, des performances, de la syntaxe des applications Forms, ainsi que de la conformit\u00e9 de niveau de service</li><li>Rapports sur les niveaux de service</li><li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus</li>"
    }
    ,
    {
      "ND_SMP_DESCRIPTION_NLSID", "Assure la collecte des donn\u00e9es de performances et de disponibilit\u00e9, la surveillance en temps r\u00e9el et historique, la gestion/surveillance des \u00e9v\u00e9nements, les notifications, ainsi que la g\u00e9n\u00e9ration de rapports sur les performances des p\u00e9riph\u00e9riques r\u00e9seau. Ce module d'extension comprend les \u00e9l\u00e9ments suivants : <li>Surveillance et tendances des performances en temps r\u00e9el et historiques (p\u00e9riph\u00e9rique r\u00e9seau cible)</li><li>Gestion/surveillance des \u00e9v\u00e9nements (p\u00e9riph\u00e9rique r\u00e9seau cible)</li><li>Notifications d'\u00e9v\u00e9nements/d'alertes : m\u00e9thodes, r\u00e8gles et programmations de notification</li><li>Historique des \u00e9v\u00e9nements/des alertes/des mesures (p\u00e9riph\u00e9rique r\u00e9seau cible)</li><li>Clich\u00e9s des mesures</li><li>Arr\u00eats de la surveillance/coupures planifi\u00e9es</li><li>Mod\u00e8les de surveillance</li><li>Actions correctives (y compris les actions en r\u00e9ponse \u00e0 l'alerte)</li><li>Rapports sur les performances et les \u00e9v\u00e9nements</li><li>Affichage et comparaison des donn\u00e9es de configuration et suivi des modifications de configuration (p\u00e9riph\u00e9rique r\u00e9seau cible)</li><li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus</li><li>Surveillance des p\u00e9riph\u00e9riques r\u00e9seau via un agent de gestion distant. Pour une surveillance \u00e0 distance, il n'est pas n\u00e9cessaire que l'agent de gestion se trouve sur le m\u00eame ordinateur que le p\u00e9riph\u00e9rique r\u00e9seau.</li>"
    }
    ,
    {
      "NOM_SMP_DESCRIPTION_NLSID", "Fournit une collecte des donn\u00e9es de performances et de disponibilit\u00e9, une surveillance en temps r\u00e9el et historique, une gestion/surveillance des \u00e9v\u00e9nements, des notifications, ainsi que des rapports sur les performances de middleware autre qu'Oracle. Ce module d'extension comprend les \u00e9l\u00e9ments suivants : <li>Surveillance et tendances des performances en temps r\u00e9el et historiques (cible autre qu'Oracle Middleware)<li>Gestion/surveillance des \u00e9v\u00e9nements (cible autre qu'Oracle Middleware)<li>Notifications d'\u00e9v\u00e9nements/d'alertes : m\u00e9thodes, r\u00e8gles et programmations de notification<li>Historique des \u00e9v\u00e9nements/des alertes/des mesures (cible autre qu'Oracle Middleware)<li>Clich\u00e9s des mesures<li>Arr\u00eats de la surveillance/coupures planifi\u00e9es<li>Mod\u00e8les de surveillance<li>Actions correctives (y compris les actions en r\u00e9ponse \u00e0 l'alerte)<li>Rapports sur les performances et les \u00e9v\u00e9nements<li>Affichage et comparaison des donn\u00e9es de configuration, suivi des modifications de configuration (cibles Microsoft Active Directory et Microsoft Internet Information Services)<li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus<li>Surveillance des logiciels autres qu'Oracle Middleware via un agent de gestion distant. Pour une surveillance \u00e0 distance, il n'est pas n\u00e9cessaire que l'agent de gestion se trouve sur le m\u00eame h\u00f4te que le logiciel autre qu'Oracle Middleware."
    }
    ,
    {
      "NOS_CONFIG_DESCRIPTION_NLSID", "Automatise les processus de configuration et de d\u00e9ploiement du logiciel et du mat\u00e9riel qui peuvent \u00eatre tr\u00e8s longs et engendrent souvent des erreurs sur les syst\u00e8mes n'ex\u00e9cutant pas les logiciels Oracle. Ce pack offre des fonctions telles que la recherche et la comparaison dans tous les syst\u00e8mes, la surveillance des configurations, la gestion des r\u00e8gles et une prise en charge de la conformit\u00e9, la notation et les tableaux de bord de configuration de la s\u00e9curit\u00e9, ainsi que la g\u00e9n\u00e9ration de rapports complets. Configuration Management Pack comprend les \u00e9l\u00e9ments suivants : <li>Affichage et analyse de la configuration</li><li>Affichage et analyse des d\u00e9ploiements/installations</li><li>Recherche de la configuration</li><li>Comparaison des configurations</li><li>Client System Analyzer</li><li>Gestion des r\u00e8gles et des notifications de r\u00e8gle</li><li>Vue d'ensemble de la s\u00e9curit\u00e9</li><li>Rapports de configuration</li><li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus</li>"
    }
    ,
    {
      "HOST_SMP_DESCRIPTION_NLSID", "Assure la collecte des donn\u00e9es de performances et de disponibilit\u00e9, la surveillance en temps r\u00e9el et historique, la gestion/surveillance des \u00e9v\u00e9nements, les notifications et la g\u00e9n\u00e9ration de rapports sur les performances des syst\u00e8mes h\u00f4te. Ce module d'extension comprend les \u00e9l\u00e9ments suivants : <li>Surveillance et tendances des performances en temps r\u00e9el et historiques (h\u00f4te cible)</li><li>Gestion/surveillance des \u00e9v\u00e9nements (h\u00f4te cible)</li><li>Notifications d'\u00e9v\u00e9nements/d'alertes : m\u00e9thodes, r\u00e8gles et programmations de notification</li><li>Historique des \u00e9v\u00e9nements/des alertes/des mesures (h\u00f4te cible)</li><li>Mesures d\u00e9finies par l'utilisateur</li><li>Clich\u00e9s des mesures</li><li>Arr\u00eats de la surveillance/coupures planifi\u00e9es</li><li>Mod\u00e8les de surveillance</li><li>Actions correctives (y compris les actions en r\u00e9ponse \u00e0 l'alerte)</li><li>Rapports sur les performances et les \u00e9v\u00e9nements</li><li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus</li>"
    }
    ,
    {
      "NODB_SMP_DESCRIPTION_NLSID", "Assure la collecte des donn\u00e9es de performances et de disponibilit\u00e9, la surveillance en temps r\u00e9el et historique, la gestion/surveillance des \u00e9v\u00e9nements, les notifications et la g\u00e9n\u00e9ration de rapports sur les performances pour les bases de donn\u00e9es autres qu'Oracle. Ce module d'extension comprend les \u00e9l\u00e9ments suivants : <li>Surveillance et tendances des performances en temps r\u00e9el et historiques (cible autre qu'Oracle Database)<li>Gestion/surveillance des \u00e9v\u00e9nements (cible autre qu'Oracle Database)<li>Notifications d'\u00e9v\u00e9nements/d'alertes : m\u00e9thodes, r\u00e8gles et programmations de notification<li>Historique des \u00e9v\u00e9nements/des alertes/des mesures (cible autre qu'Oracle Database)<li>Clich\u00e9s des mesures<li>Arr\u00eats de la surveillance/coupures planifi\u00e9es<li>Mod\u00e8les de surveillance<li>Actions correctives (y compris les actions en r\u00e9ponse \u00e0 l'alerte)<li>Rapports sur les performances et les \u00e9v\u00e9nements<li>Affichage et comparaison des donn\u00e9es de configuration, suivi des modifications de configuration (cible autre qu'Oracle Database)<li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus<li>Surveillance de logiciels autres qu'Oracle Database via un agent de gestion distant. Pour une gestion \u00e0 distance, il n'est pas n\u00e9cessaire que l'agent de gestion se trouve sur le m\u00eame h\u00f4te que le logiciel autre qu'Oracle Database."
    }
    ,
    {
      "STORAGE_SMP_DESCRIPTION_NLSID", "Assure la collecte des donn\u00e9es de performances et de disponibilit\u00e9, la surveillance en temps r\u00e9el et historique, la gestion/surveillance des \u00e9v\u00e9nements, les notifications et la g\u00e9n\u00e9ration de rapports sur les performances pour les unit\u00e9s de stockage. Ce module d'extension comprend les \u00e9l\u00e9ments suivants : <li>Surveillance et tendances des performances en temps r\u00e9el et historiques (unit\u00e9 de stockage cible)<li>Gestion/surveillance des \u00e9v\u00e9nements (unit\u00e9 de stockage cible)<li>Notifications d'\u00e9v\u00e9nements/d'alertes : m\u00e9thodes, r\u00e8gles et programmations de notification<li>Historique des \u00e9v\u00e9nements/des alertes/des mesures (unit\u00e9 de stockage cible)<li>Clich\u00e9s des mesures<li>Arr\u00eats de la surveillance/coupures planifi\u00e9es<li>Mod\u00e8les de surveillance<li>Actions correctives (y compris les actions en r\u00e9ponse \u00e0 l'alerte)<li>Rapports sur les performances et les \u00e9v\u00e9nements<li>Affichage et comparaison des donn\u00e9es de configuration, suivi des modifications de configuration (unit\u00e9 de stockage cible)<li>Tables/vues du r\u00e9f\u00e9rentiel stockant/affichant les donn\u00e9es ci-dessus<li>Surveillance des unit\u00e9s de stockage via un agent de gestion distant. Pour une gestion \u00e0 distance, il n'est pas n\u00e9cessaire que l'agent de gestion se trouve sur le m\u00eame ordinateur que l'unit\u00e9 de stockage."
    }
    ,
    {
      "MON_BPEL_DESCRIPTION_NLSID", "<dl>Assure des fonctions de gestion compl\u00e8tes pour un environnement Architecture Orient\u00e9e Services. Enterprise Manager permet \u00e0 l'administrateur informatique de g\u00e9rer les environnements d'ex\u00e9cution SOA en rep\u00e9rant les processus BPEL, en g\u00e9rant les niveaux de service pour les business process et les liens partenaires, et en fournissant une solution de gestion des erreurs pour les instances de processus. SOA Suite Management Pack comprend les \u00e9l\u00e9ments suivants : <dt><li>Console de gestion centralis\u00e9e</li></dt><dt><li>Rep\u00e9rage et mod\u00e9lisation des services</li></dt><dd><li type='circle'>Serveur BPEL PM</dd></li><dd><li type='circle'>Processus BPEL</dd></li><dd><li type='circle'>Liens partenaires</dd></li><dt><li>Surveillance des services Web</li></dt><dd><li type='circle'>Utilisateur final : tests SOAP</dd></li><dd><li type='circle'>Surveillance bas\u00e9e sur les demandes</dd></li><dt><li>Diagnostic BPEL et int\u00e9gration \u00e0 l'h\u00f4pital des erreurs</li></dt><dt><li>Gestion de l'infrastructure</li></dt><dd><li type='circle'>Serveur d'applications</dd></li><dd><li type='circle'>Banque de donn\u00e9es de d\u00e9shydratation</dd></li><dt><li>Alignement informatique-activit\u00e9s</li></dt><dd><li type='circle'>Int\u00e9gration BAM-EM</dd></li><dt><li>Gestion des niveaux de service</li></dt><dt><li>Analyse et g\u00e9n\u00e9ration de rapports d'historique</li></dt><dt><li>Surveillance de BPEL Process Manager</li></dt></dl>"
    }
    ,
    {
      "LINUX_HOST_PACK_DESCRIPTION_NLSID", "Fournit tout un ensemble de fonctionnalit\u00e9s permettant de g\u00e9rer les syst\u00e8mes h\u00f4te Linux durant toute leur dur\u00e9e de vie. Le pack inclut les fonctions suivantes, pour les types de cible Linux indiqu\u00e9s uniquement :<li>Fourniture d'infos de param\u00e9trage de machine brute et application de patches pour les syst\u00e8mes d'exploitation Linux</li><li>Surveillance de configuration de l'h\u00f4te, historique et r\u00e9capitulatif</li><li>Prise en charge de la gestion des r\u00e8gles et de la mise en conformit\u00e9</li><li>Surveillance en temps r\u00e9el et historique</li><li>Administration du syst\u00e8me d'exploitation de l'h\u00f4te</li><li>Verbes CLI appropri\u00e9s pour les fonctionnalit\u00e9s ci-dessus</li>"
    }
    ,
    {
      "DB_SADM_DESCRIPTION_NLSID", "Offre la possibilit\u00e9 de masquer les donn\u00e9es test\u00e9es r\u00e9gul\u00e9es ou confidentielles et les syst\u00e8mes de d\u00e9veloppement. Le pack de masquage des donn\u00e9es permet d'effectuer les actions suivantes : <li>Cr\u00e9er ou utiliser les d\u00e9finitions de masquage : indiquer les tables et colonnes \u00e0 masquer, ainsi que les formats utilis\u00e9s pour masquer les colonnes</li><li>D\u00e9finir les biblioth\u00e8ques de format pour la r\u00e9utilisation des formats standard sur l'ensemble des cibles</li><li>Exporter ou importer les mod\u00e8les de masquage des applications</li><li>Exporter ou importer les biblioth\u00e8ques de format</li>"
    }
  };
}
