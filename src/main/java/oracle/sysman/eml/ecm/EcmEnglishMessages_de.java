/*
 * Gives German text for the same keys as the English base bundle, which ResourceBundle.getBundle
 * picks when the requested locale's language is German. ListResourceBundle loads the rows from
 * getContents on the first lookup; any key missing here is answered by the parent
 * EcmEnglishMessages bundle instead. The placeholders {0} and {1} keep their English numbers, so
 * one set of arguments fits both languages.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

/**
 * Only the class name suffix _de ties this bundle to German; renaming the class breaks that match,
 * and getBundle then falls back to the English text.
 */
public class EcmEnglishMessages_de extends ListResourceBundle
{
  /**
   * Returns the shared static array; its rows are copied into the bundle's map once, so later
   * edits to the array are not seen by a bundle that has already loaded.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys valued veraltet still resolve, so getString on them returns that word rather than
   * throwing MissingResourceException.
   */
  static final Object[][] contents = {
    { "LIBRARY_HEADER",                       "veraltet"},
    { "DISABLE",                              "veraltet"},
    { "DISABLED_BY",                          "veraltet"},
    { "POLICY_RULE_ID",                       "veraltet"},
    { "IGNORED_CT_INDICATOR",                 "veraltet"},
    { "MISSING_CREDENTIALS",                  "Patch Advisory-Informationen sind möglicherweise veraltet.:: Oracle MetaLink-ID-Daten sind nicht konfiguriert." },
    { "NO_CURRENT_JOB",                       "Patch Advisory-Informationen sind möglicherweise veraltet.:: Der Aktualisieren-Job von Oracle MetaLink wurde während 72 Stunden nicht erfolgreich ausgeführt." },
    { "CPA_CRED_LBL",                         "Oracle MetaLink-ID-Daten" },
    { "CPA_CRED_NOT_CONFIGURED",              "Nicht konfiguriert" },
    { "CPA_JOB_LBL",                          "Job" },
    { "CPA_JOB_LINK",                         "RefreshFromMetalink" },
    { "FUNC_POLICY_HDR",                          "veraltet"},
    { "MANAGE_POLICY_VIOLATIONS_HDR",             "veraltet"},
    { "VIOLATION_NAME",                           "veraltet"},
    { "VIOLATION_VALUE",                          "veraltet"},
    { "GROUP_HINT_FOR_ANY_TARGETTYPE",            "Geben Sie Gruppen an, die Ziele enthalten"},
    { "INCLUDE_IGNORED_VIOLATIONS",               "veraltet"},
    { "MARK_ALL_IGNORED",                         "veraltet"},
    { "UNMARK_ALL_IGNORED",                       "veraltet"},
    { "MANAGE_POLICY_VIOLATIONSPAGE_HELP",        "veraltet"},
    { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP",     "veraltet"},
    { "FUNC_INVENTORY_HOSTS_REFRESHED",           "Alle {0} Hosts sind enthalten."},
    { "INSTANCES_PAGE",                           "In dieser Tabelle werden die Zielinstanzen von <b>{0}</b>{1} aufgeführt."},
    { "INSTALLATION_PAGE",                        "In dieser Tabelle werden die Installationen von <b>{0}</b>{1} aufgeführt."},
    { "OCS_LABEL",                                "Installationen von Collaboration Suite-Komponenten"},
    { "DB_TYPE_LABEL",                            "Datenbankinstallationen"},
    { "IAS_LABEL",                                "Application Server-Installationen"},
    { "TARGETS_NOT_INCL",                         "Software-Ziele ohne Bestandsverzeichnis:"},
    { "OS_DETAILS",                               "Betriebssystem-Details"},
    { "HW_DETAILS",                               "Hardware-Details"},
    { "ERRMSG_UNEXPECTED",                        "Exception während {0}." },
    { "ECMMSG_INSTALLATIONS",                     "{0} Installationen" },
    { "ECMMSG_PATCH_SET_DIFF",                    "Patch Set-Unterschiede bei entsprechenden Standardverzeichnissen" },
    { "RELATED_ACTION",                           "Zugehörige Aktion:" },
    { "SHORTDESC_HELPICON",                       "Zusätzliche Hilfe" }

   };
}
