/*
 * Carries the Italian text for the keys of the English base bundle; ResourceBundle.getBundle
 * matches it to an Italian locale by the _it suffix on the class name. ListResourceBundle loads
 * the rows from getContents into its own map at the first lookup, and keys missing here fall
 * through to the parent EcmEnglishMessages. Placeholders keep the English index numbers, so the
 * same arguments fill both languages.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * FUNC_INVENTORY_HOSTS_REFRESHED places {0} inside the sentence; with argument 12 it reads Tutti e
 * 12 gli host sono inclusi, just as English reads All 12 hosts are included.
 */
public class EcmEnglishMessages_it extends ListResourceBundle
{
  /**
   * Returns the static array itself, not a copy; ListResourceBundle throws NullPointerException
   * while loading if any key or value is null.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Old keys stay listed with the word obsoleto so lookups on them return text instead of throwing
   * MissingResourceException.
   */
  static final Object[][] contents = {

    { "LIBRARY_HEADER",                       "obsoleto"},
    { "DISABLE",                              "obsoleto"},
    { "DISABLED_BY",                          "obsoleto"},
    { "POLICY_RULE_ID",                       "obsoleto"},
    { "IGNORED_CT_INDICATOR",                 "obsoleto"},
    { "MISSING_CREDENTIALS",                  "È possibile che le informazioni dell'advisory di patch non siano valide. Le credenziali Oracle MetaLink non sono configurate." },
    { "NO_CURRENT_JOB",                       "È possibile che le informazioni dell'advisory di patch non siano valide. L'esecuzione del job di aggiornamento di Oracle MetaLink non è stata completata in 72 ore." },
    { "CPA_CRED_LBL",                         "Credenziali Oracle MetaLink" },
    { "CPA_CRED_NOT_CONFIGURED",              "Non configurate" },
    { "CPA_JOB_LBL",                          "Job" },
    { "CPA_JOB_LINK",                         "RefreshFromMetalink" },
    { "FUNC_POLICY_HDR",                          "obsoleto"},
    { "MANAGE_POLICY_VIOLATIONS_HDR",             "obsoleto"},
    { "VIOLATION_NAME",                           "obsoleto"},
    { "VIOLATION_VALUE",                          "obsoleto"},
    { "GROUP_HINT_FOR_ANY_TARGETTYPE",            "Specificare i gruppi contenenti destinazioni"},
    { "INCLUDE_IGNORED_VIOLATIONS",               "obsoleto"},
    { "MARK_ALL_IGNORED",                         "obsoleto"},
    { "UNMARK_ALL_IGNORED",                       "obsoleto"},
    { "MANAGE_POLICY_VIOLATIONSPAGE_HELP",        "obsoleto"},
    { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP",     "obsoleto"},

    { "FUNC_INVENTORY_HOSTS_REFRESHED",                   "Tutti e {0} gli host sono inclusi."},
    { "INSTANCES_PAGE",                           "Questa tabella elenca le istanze di destinazione di <b>{0}</b>{1}."},
    { "INSTALLATION_PAGE",                        "Questa tabella elenca le installazioni di <b>{0}</b>{1}."},
    { "OCS_LABEL",                                "Installazioni dei componenti di Collaboration Suite"},
    { "DB_TYPE_LABEL",                            "Installazioni del database"},
    { "IAS_LABEL",                                "Installazioni di Application Server"},
    { "TARGETS_NOT_INCL",                         "Destinazioni software senza inventario:"},
    { "OS_DETAILS",                               "Dettagli sistema operativo"},
    { "HW_DETAILS",                               "Dettagli hardware"},
    { "ERRMSG_UNEXPECTED",                        "Eccezione durante {0}." },
    { "ECMMSG_INSTALLATIONS",                     "{0} installazioni" },
    { "ECMMSG_PATCH_SET_DIFF",                    "Differenze set di patch per le home corrispondenti" },
    { "RELATED_ACTION",                           "Azione correlata: " },
    { "SHORTDESC_HELPICON",                       "Altre informazioni della Guida" }

   };
}
