/*
 * Supplies the base table of English text for security compliance views: labels, column and
 * section headers, chart and image descriptions, per-report instruction paragraphs and validation
 * messages, each stored under a key constant from EsaMsgID. The ResourceBundle machinery calls
 * getContents, which hands back the static contents table. ListResourceBundle then turns that
 * table into a key-to-value map on the first lookup and answers getString and getObject from the
 * map. The class name carries no locale suffix, so ResourceBundle.getBundle uses it as the root
 * fallback when no locale-specific variant of the same base name matches. The only shared state is
 * the static array.
 */
package oracle.sysman.resources.eml.esa;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class reflectively, which needs a public class with a
 * public no-argument constructor. The implicit default constructor fills that role, so declaring
 * only a constructor that takes parameters would make bundle loading fail. A key absent from the
 * table falls through to a parent bundle if one has been set. With none, getString ends in
 * MissingResourceException. A value that is not a String makes getString throw ClassCastException,
 * so every row here keeps a String value.
 */
public class 
EsaMsg 
extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when its lookup map is still empty, which happens once per
   * bundle instance. It reads each row as a String key at index 0 and a value at index 1. Row
   * order does not affect lookups. When two rows share a key, the later row replaces the earlier
   * one in the map.
   */
  public Object[][]
  getContents()
  {
    // The shared static array is returned as is, not copied, so callers must treat it as
    // read-only. A null key or value in any row makes the first lookup throw NullPointerException.
    // A non-String key causes a ClassCastException instead, and a row with fewer than two elements
    // causes an ArrayIndexOutOfBoundsException. Each of these fails the whole bundle, not just one
    // entry.
    return contents;
  }  

  /**
   * Keys are distinct even where texts repeat, such as COMPL_SCORE_GRAPH_LABEL and
   * COMPL_SCORE_HDR, which both hold "Compliance Score (%)". This lets each key be translated on
   * its own. Patterns keep {0}, {1} and {2} unfilled. Formatted with MessageFormat,
   * UNLOCKED_IMG_SHRT_DESC and the arguments 3, 1, 0 give "There are 3 Critical, 1 Warning and 0
   * Informational Security Violations", and LBL_TIME_PERIOD_IN_DAYS with 31 gives "Last 31 Days".
   * Single quotes, as around '%CATALOG%' and 'All', are kept literally by getString, but
   * MessageFormat drops them unless they are doubled. Long paragraphs are joined with + into one
   * compile-time constant, so the space at each join must stay, as in "selected" + " database
   * target".
   */
  static final Object[][]
  contents =
  {
     // LABELS
     {EsaMsgID.SECURITY,"Security"},
     {EsaMsgID.SECURITY_AT_A_GLANCE, "Security At a Glance"},
     {EsaMsgID.ENT_SECURITY_AT_A_GLANCE, "Enterprise Security At a Glance"},
     {EsaMsgID.LAST_24_HRS, "Last 24 Hours"},
     {EsaMsgID.LAST_7_DAYS, "Last 7 Days"},
     {EsaMsgID.LAST_31_DAYS,"Last 31 Days"},
     {EsaMsgID.VIOL_FLUX_GRAPH_LABEL, "Violation Count"},
     {EsaMsgID.COMPL_SCORE_GRAPH_LABEL, "Compliance Score (%)"},
     {EsaMsgID.COMPL_SCORE_HDR, "Compliance Score (%)"},
     {EsaMsgID.VIOL_FLUX_HDR, "Violation Flux"},
     {EsaMsgID.FILTER_BY_HDR, "Filter"},
     {EsaMsgID.SEVERITY_LBL, "Severity"},
     {EsaMsgID.SEVERITY_CRIT_LBL, "Critical"},
     {EsaMsgID.SEVERITY_WARN_LBL, "Warning"},
     {EsaMsgID.SEVERITY_INFO_LBL, "Informational"},
     {EsaMsgID.SEC_VIOL_SINCE_LBL, "View Data"},
     {EsaMsgID.NEW_VIOL_IN_LAST_24_HRS, "New in Last 24 Hours"},
     {EsaMsgID.POLICY_VIOLATIONS, "Policy Violations"},
     {EsaMsgID.SEC_POLICY_VIOLATIONS, "Security Policy Violations"},
     {EsaMsgID.TGT_GRP_LBL, "Target Group"},
     {EsaMsgID.REL_LINKS_HDR, "Related Links"},
     {EsaMsgID.FIXED_LBL, "Cleared" },
     {EsaMsgID.NEW_LBL, "New" },
     {EsaMsgID.ALL, "All" },
     {EsaMsgID.MEMBER, "Member" },
     {EsaMsgID.TOP_VIOL_TARGETS_HDR, "{0} Violating Targets" },
     {EsaMsgID.TOP_VIOL_MEMBER_TARGETS_HDR, "Member Violating Targets" },
     {EsaMsgID.TOP_VIOL_ALL_TARGETS_HDR, "All Violating Targets" },
     {EsaMsgID.ALL_TARGETS, "All Targets" },
     {EsaMsgID.VIOL_SUMM_BY_SEVERITY_HDR, "Severity Statistics" },
     {EsaMsgID.CRIT_SEC_PATCH_ADV_HDR, "Critical Security Patch Advisories" },
     {EsaMsgID.CRIT_PATCH_ADV_HDR, "Critical Patch Advisories" },
     {EsaMsgID.MANAGE_POLICY_LIB_LINK, "Manage Policy Library" },
     {EsaMsgID.POLICY_VIOLATIONS_LINK, "Policy Violations" },
     {EsaMsgID.TREND_OVW_LINK, "Trend Overview" },
     {EsaMsgID.CRIT_IMG_SHRT_DESC, "Critical Security Violations" },
     {EsaMsgID.WARN_IMG_SHRT_DESC, "Warning Security Violations" },
     {EsaMsgID.INFO_IMG_SHRT_DESC, "Informational Security Violations" },
     {EsaMsgID.CRIT_RULE_IMG_SHRT_DESC, "Critical Security Rules Violated" },
     {EsaMsgID.WARN_RULE_IMG_SHRT_DESC, "Warning Security Rules Violated" },
     {EsaMsgID.INFO_RULE_IMG_SHRT_DESC, "Informational Security Rules Violated" },
     {EsaMsgID.VIOL_FLUX_SHRT_DESC, "Violation Flux Chart" },
     {EsaMsgID.COMPL_SCORE_SHRT_DESC, "Compliance Score Chart" },
     {EsaMsgID.CURRENT_VIOLATIONS, "Current" },
     {EsaMsgID.RULES_VIOLATED, "Distinct Rules Violated" },
     {EsaMsgID.SEV_SEL_ERR, "At least one severity level must be checked" },
     {EsaMsgID.LAST_SEC_EVAL, "Last Security Evaluation" },
     {EsaMsgID.LOCKED_IMG_SHRT_DESC, "No Security Policy Violations: 100% Compliant" },
     {EsaMsgID.UNLOCKED_IMG_SHRT_DESC, "There are {0} Critical, {1} Warning and {2} Informational Security Violations" },
     {EsaMsgID.NO_VIOLATIONS_FOUND, "(No Policy Violations Found)"},
     {EsaMsgID.LBL_TARGETNAME, "Name"},
     {EsaMsgID.LBL_VIOLATIONCOUNT, "Current"},
     {EsaMsgID.LBL_CLEARED, "Cleared"},
     {EsaMsgID.LBL_NEW, "New"},
     {EsaMsgID.LBL_POLICY_VIOLATED, "Distinct Rules Violated"},
     {EsaMsgID.LBL_TARGETTYPE, "Type"},
     {EsaMsgID.LBL_SEVERITY, "Severity"},
     {EsaMsgID.LBL_TIME_PERIOD_IN_DAYS, "Last {0} Days"},
     {EsaMsgID.LBL_TIME_PERIOD_IN_HRS, "Last {0} Hours"},
     {EsaMsgID.POW_PRIV_INSTR_TEXT,"This report displays the users and roles having "+
                                    "CREATE in privilege, access to any dictionary, ANY in privilege and "+
                                    "lastly the users and roles with ALTER SESSION, ALTER SYSTEM, "+
                                    "CREATE PROCEDURE, or CREATE LIBRARY privilege in the selected "+
                                    "database target. For example if the ALTER SESSION privilege has been granted to "+
                                    "the user ADAMS through role CONNECT, the entry shows "+
                                    "ALTER SESSION->CONNECT->ADAMS."
       },
     {EsaMsgID.DIR_PRIV_INSTR_TEXT, 
       "This report displays the users having privileges on the selected database target granted directly to them "+
                                    "rather than through a role. The chart shows only the top 15 privileges."
       },
     {EsaMsgID.ALL_PRIV_INSTR_TEXT, 
     "This report displays the users and roles having privileges GRANT ANY "+
   "PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY and BECOME USER in the selected "+
   "database target. For example if the GRANT ANY PRIVILEGE has been granted to "+
   "the user SYS through the role DBA, the entry shows GRANT ANY PRIVILEGE->DBA->SYS."
       },
     {EsaMsgID.PUB_EXE_INSTR_TEXT, 
          "This report displays the system packages on which PUBLIC has "+
                                    "execute privileges in the selected database target."
       },
     {EsaMsgID.CONN_RES_INSTR_TEXT, 
          "This report displays users and roles with CONNECT or RESOURCE role, "+
                                    "role like '%CATALOG%' or with DBA role in the selected database target. "+
                                    "For example if the role CONNECT has been granted to the user "+
                                    "DBSNMP through the role OEM_MONITOR, the entry shows "+
                                    "CONNECT->OEM_MONITOR->DBSNMP."
      },
     {EsaMsgID.TABSP_OWN_INSTR_TEXT,
          "This report displays the tablespaces of the selected database target, and their owners." 
      },
     {EsaMsgID.WITH_GRANT_INSTR_TEXT, 
   "This report displays the database privileges which have been granted with " +
   "WITH GRANT or WITH ADMIN option in the selected" + 
   " database target. The charts show only the top 15 privileges."
      },
     {EsaMsgID.DBA_GRP_INSTR_TEXT, 
  "This report displays the operating system users which are in the user group " +
   "DBA."
      },
     {EsaMsgID.ORAHOME_OWN_INSTR_TEXT, 
   "This report displays the owners and permissions of files in the Oracle Home, " +
   "and the permissions of trace and audit files of the selected database " +
   "target."
      },
     {EsaMsgID.PUB_PERM_INSTR_TEXT, 
  "This report displays the database privileges which have been granted to " +
                                    "public in the selected database target."
      },
     {EsaMsgID.KEY_OBJ_INSTR_TEXT, 
          "This report displays the users with access to the tables AUD$, " +
   "USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, " +
   "ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, " +
   "DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS in the selected " +
   "database target."
      },
     {EsaMsgID.ALL_POW_PRIV_INSTR_TEXT,"This report displays the users having "+
                                        "CREATE in privilege, access to any dictionary, ANY in privilege "+
                                        "and lastly the users and roles with ALTER SESSION, ALTER SYSTEM, "+
                                        "CREATE PROCEDURE, or CREATE LIBRARY privilege in all "+
                                        "database targets. For example if the ALTER SESSION privilege has been granted to "+
                                        "the user ADAMS through role CONNECT, the entry shows "+
                                        "ALTER SESSION->CONNECT->ADAMS."
      },
     {EsaMsgID.ALL_DIR_PRIV_INSTR_TEXT, 
     "This report displays the users having privileges on all the database targets granted directly "+
                                    "to them rather than through a role."
      },
     {EsaMsgID.ALL_ALL_PRIV_INSTR_TEXT, 
   "This report displays the users and roles having privileges GRANT ANY " +
   "PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY and BECOME USER in all " +
   "database targets. For example if the GRANT ANY PRIVILEGE has been granted to " +
   "the user SYS through the role DBA, the entry shows GRANT ANY PRIVILEGE->DBA->SYS."
      },
     {EsaMsgID.ALL_PUB_EXE_INSTR_TEXT, 
     "This report displays the system packages on which PUBLIC has " +
                                    "execute privileges in all database targets."
      },
     {EsaMsgID.ALL_CONN_RES_INSTR_TEXT, 
     "This report displays users and roles with CONNECT or RESOURCE role, role like " +
   "'%CATALOG%' or with DBA role in all database targets. For example if the " +
   "role CONNECT has been granted to the user DBSNMP through the role " +
   "OEM_MONITOR, the entry shows CONNECT->OEM_MONITOR->DBSNMP."
      },
     {EsaMsgID.ALL_WITH_GRANT_INSTR_TEXT, 
      "This report displays the database privileges which have been granted with " +
   "WITH GRANT or WITH ADMIN option in all database targets."
      },
     {EsaMsgID.ALL_DBA_GRP_INSTR_TEXT,
      "This report displays the operating system users which are in the user group " +
   "DBA."
      },
     {EsaMsgID.ALL_ORAHOME_OWN_INSTR_TEXT, 
      "This report displays the owners and permissions of files by Oracle Home, " +
   "and the permissions of trace and audit files of all database targets."
      },
     {EsaMsgID.ALL_TABSP_OWN_INSTR_TEXT,
      "This report displays the tablespaces of all the database targets, and their owners."
      },
     {EsaMsgID.ALL_PUB_PERM_INSTR_TEXT, 
      "This report displays the database privileges which have been granted to " +
   "public in all database targets."
      },
     {EsaMsgID.ALL_KEY_OBJ_INSTR_TEXT,
      "This report displays the users with access to the tables AUD$, " +
   "USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, " +
   "ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, " +
   "DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS in all database " +
   "targets."
      },
     {EsaMsgID.VIOL_FLUX_INSTR_TEXT, "This report displays a chart comparing new and cleared " +
   "security violations of all targets for a selected timeperiod."
      },
     {EsaMsgID.SEC_COMPL_INSTR_TEXT, "This reports displays a chart plotting the " +
                                    "security policy compliance score of all targets " +
                                    "against time for a selected timeperiod."
      },
     {EsaMsgID.USER_OR_ROLE, "Privileges, Roles and Users"},
     {EsaMsgID.PRIV_OR_ROLE, "Privilege or Role"},
     {EsaMsgID.USER_ID, "User"},
     {EsaMsgID.PRIVILEGE_ID, "Privilege"},
     {EsaMsgID.PACKAGE_ID, "Package"},
     {EsaMsgID.GRANTED_ROLE, "Granted Role"},
     {EsaMsgID.TABSP_ID, "Tablespace"},
     {EsaMsgID.OS_USER_ID, "Operating System User"},
     {EsaMsgID.FILE_ID, "File"},
     {EsaMsgID.OWNER_ID, "Owner"},
     {EsaMsgID.PERMISSION_ID, "Permission"},
     {EsaMsgID.PURPOSE_ID, "Purpose"},
     {EsaMsgID.OBJECT_ID, "Object"},
     {EsaMsgID.OBJECT_NAME_ID, "Object Name"},
     {EsaMsgID.DB_TGT_NAME, "Database Target Name"},
     {EsaMsgID.ESAPROP_JOB_TYPE, "Security Policy Configuration"},
     {EsaMsgID.ESAPROP_MAX_COUNT, "Max Row Count"},
     {EsaMsgID.ESAPROP_MAX_COUNT_HINT, "Enter the maximum number of rows ('All' for all "+
                                    "rows) that is allowed to be uploaded from the agent-side metric associated with "+
                                    "the selected policy."},
     {EsaMsgID.SEC_POL_LBL, "Security Policy"},
     {EsaMsgID.NO_POL_INFO_MSG, "No security policy defined for the selected target type"},
     {EsaMsgID.VALIDATE_ERROR_MSG, "Required field must be a positive integer or 'All'"},
  };

}
