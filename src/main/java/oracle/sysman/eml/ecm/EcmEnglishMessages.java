/*
 * Supplies the English text for keys looked up through java.util.ResourceBundle, as rows of key
 * and value pairs. ResourceBundle.getBundle finds this class by its base name and makes it the
 * parent of the same-named classes with a locale suffix such as _de or _ja, so a key those classes
 * lack falls back to the text here. ListResourceBundle calls getContents when a lookup first needs
 * the table and copies the rows into its own map.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

public class EcmEnglishMessages extends ListResourceBundle
{
  /**
   * Hands back the static array itself; ListResourceBundle throws NullPointerException on loading
   * if any key or value in it is null.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Keys whose value is the word obsolete stay listed so a lookup returns that word instead of
   * throwing MissingResourceException. Markers {0} and {1} follow java.text.MessageFormat
   * indexing, so INSTANCES_PAGE with arguments Hosts and an empty string gives a sentence naming
   * Hosts in bold.
   */
  static final Object[][] contents = {

    { "LIBRARY_HEADER",                           "obsolete"},
    { "DISABLE",                                  "obsolete"},
    { "DISABLED_BY",                              "obsolete"},
    { "POLICY_RULE_ID",                           "obsolete"},
    { "IGNORED_CT_INDICATOR",                     "obsolete"},
    { "MISSING_CREDENTIALS",                      "Patch Advisory information may be stale.::Oracle MetaLink credentials are not configured." },
    { "NO_CURRENT_JOB",                           "Patch Advisory information may be stale.::Oracle MetaLink refresh job has not run successfully in 72 hours." },
    { "CPA_CRED_LBL",                             "Oracle MetaLink Credentials" },
    { "CPA_CRED_NOT_CONFIGURED",                  "Not Configured" },
    { "CPA_JOB_LBL",                              "Job" },
    { "CPA_JOB_LINK",                             "RefreshFromMetalink" },
    { "FUNC_POLICY_HDR",                              "obsolete"},
    { "MANAGE_POLICY_VIOLATIONS_HDR",                 "obsolete"},
    { "VIOLATION_NAME",                               "obsolete"},
    { "VIOLATION_VALUE",                              "obsolete"},
    { "GROUP_HINT_FOR_ANY_TARGETTYPE",                "Specify groups that contain targets"},
    { "INCLUDE_IGNORED_VIOLATIONS",                   "obsolete"},
    { "MARK_ALL_IGNORED",                             "obsolete"},
    { "UNMARK_ALL_IGNORED",                           "obsolete"},
    { "MANAGE_POLICY_VIOLATIONSPAGE_HELP",            "obsolete"},
    { "MANAGE_POLICY_VIOLATIONSRESULTS_HELP",         "obsolete"},

    { "FUNC_INVENTORY_HOSTS_REFRESHED",           "All {0} hosts are included."},
    { "INSTANCES_PAGE",                           "This table lists the target instances of <b>{0}</b>{1}."},
    { "INSTALLATION_PAGE",                        "This table lists the installations of <b>{0}</b>{1}."},
    { "OCS_LABEL",                                "Collaboration Suite Component Installations"},
    { "DB_TYPE_LABEL",                            "Database Installations"},
    { "IAS_LABEL",                                "Application Server Installations"},
    { "TARGETS_NOT_INCL",                         "Software Targets Without Inventory:"},
    { "OS_DETAILS",                               "Operating System Details"},
    { "HW_DETAILS",                               "Hardware Details"},
    { "ERRMSG_UNEXPECTED",                        "Exception during {0}." },
    { "ECMMSG_INSTALLATIONS",                     "{0} Installations" },
    { "ECMMSG_PATCH_SET_DIFF",                    "Patch set differences for corresponding homes" },
    { "RELATED_ACTION",                           "Related Action: " },
    { "SHORTDESC_HELPICON",                       "Additional Help" }
     

  };
}
