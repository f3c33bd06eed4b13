/*
 * Provides the French text for the keys of the English base bundle; ResourceBundle.getBundle
 * selects it for a French locale because of the _fr suffix on the class name. On the first lookup
 * ListResourceBundle copies the rows from getContents into its map, and any key not found here is
 * served by the parent EcmEnglishMessages. Placeholders {0} and {1} keep the English numbering, so
 * the same argument list fills both languages.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * Spacing around punctuation is part of each value, so TARGETS_NOT_INCL and RELATED_ACTION have a
 * space before the colon, and RELATED_ACTION also one after it, as French typography expects.
 */
public class EcmEnglishMessages_fr extends ListResourceBundle
{
  /**
   * Returns the static array itself; final on the field fixes only the reference, so the rows stay
   * changeable, yet a bundle that has loaded keeps its own map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows valued obsolète keep old keys resolvable, so getString returns that word rather than
   * throwing MissingResourceException.
   */
  static final Object[][] contents = {

    { "LIBRARY_HEADER",                       "obsolète"},
    { "DISABLE",                              "obsolète"},
    { "DISABLED_BY",                          "obsolète"},
    { "POLICY_RULE_ID",                       "obsolète"},
    { "IGNORED_CT_INDICATOR",                 "obsolète"},
    { "MISSING_CREDENTIALS",                  "Les informations de la fonction de conseil sur les patches sont peut-être obsolètes.::Les informations d'identification et de connexion d'Oracle MetaLink ne sont pas configurées." },
    { "NO_CURRENT_JOB",                       "Les informations de la fonction de conseil sur les patches sont peut-être obsolètes.::Le travail de régénération d'Oracle MetaLink n'a pas été correctement exécuté depuis 72 heures." },
    { "CPA_CRED_LBL",                         "Informations d'identification et de connexion d'Oracle MetaLink" },
    { "CPA_CRED_NOT_CONFIGURED",              "Non configuré" },
    { "CPA_JOB_LBL",                          "Travail" },
    { "CPA_JOB_LINK",                         "RefreshFromMetalink" },
    { "FUNC_POLICY_HDR",                      "obsolète"},
    { "MANAGE_POLICY_VIOLATIONS_HDR",         "obsolète"},
    { "VIOLATION_NAME",                       "obsolète"},
    { "VIOLATION_VALUE",                      "obsolète"},
    { "GROUP_HINT_FOR_ANY_TARGETTYPE",        "Indiquer les groupes contenant des cibles"},
    { "INCLUDE_IGNORED_VIOLATIONS",           "obsolète"},
    { "MARK_ALL_IGNORED",                     "obsolète"},
    { "UNMARK_ALL_IGNORED",                   "obsolète"},
    { "MANAGE_POLICY_VIOLATIONSPAGE_HELP",    "obsolète"},
    { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP", "obsolète"},
    { "FUNC_INVENTORY_HOSTS_REFRESHED",           "{0} hôte(s) inclus."},
    { "INSTANCES_PAGE",                           "Cette table répertorie les instances cible de <b>{0}</b>{1}."},
    { "INSTALLATION_PAGE",                        "Cette table répertorie les installations de <b>{0}</b>{1}."},
    { "OCS_LABEL",                                "Installation des composants Collaboration Suite"},
    { "DB_TYPE_LABEL",                            "Installation des bases de données"},
    { "IAS_LABEL",                                "Installation des serveurs d'applications"},
    { "TARGETS_NOT_INCL",                         "Cibles logicielles sans inventaire :"},
    { "OS_DETAILS",                               "Détails du système d'exploitation"},
    { "HW_DETAILS",                               "Détails du matériel"},
    { "ERRMSG_UNEXPECTED",                        "Exception pendant {0}." },
    { "ECMMSG_INSTALLATIONS",                     "Installations {0}" },
    { "ECMMSG_PATCH_SET_DIFF",                    "Différences d'ensemble de patches pour les répertoires d'origine correspondants" },
    { "RELATED_ACTION",                           "Action associée : " },
    { "SHORTDESC_HELPICON",                       "Aide supplémentaire" }
     
  };
}
