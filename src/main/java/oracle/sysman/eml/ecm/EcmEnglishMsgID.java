/*
 * Defines string constants used as message IDs, grouped by the part of the page they serve: errors
 * and instructions, installation counts, labels, policy rules, credentials and jobs, policy
 * violations, and inventory pages. Nearly every constant holds its own name as its value, so the
 * identifier and the key are the same text. The class has no methods and declares no constructor,
 * so it only supplies these names to other code.
 */
package oracle.sysman.eml.ecm;

/**
 * This file contains a list of the english message IDs.
 */
public final class EcmEnglishMsgID
{
    /**
     * IDs for error, warning, instruction and label texts around homes, platform matching, free
     * space, credentials, search URLs and parsing; each value is a copy of the constant's name.
     */
    public static final String
            ERRMSG_MATCHBITLEN               = "ERRMSG_MATCHBITLEN",
            ERRMSG_MATCHPLATFORM             = "ERRMSG_MATCHPLATFORM",
            ERRMSG_UNEXPECTED                = "ERRMSG_UNEXPECTED",
            ERRMSG_HOMENOTREADABLE           = "ERRMSG_HOMENOTREADABLE",
            INSTR_ONEDEST                    = "INSTR_ONEDEST",
            ERRMSG_INSUFSPACESOURCE          = "ERRMSG_INSUFSPACESOURCE",
            PREREQ_VERIFY_ERROR              = "PREREQ_VERIFY_ERROR",
            ERRMSG_HOMENOTREADABLEBYDEST     = "ERRMSG_HOMENOTREADABLEBYDEST",
            CUSTOMIZEPARAM_ERROR             = "CUSTOMIZEPARAM_ERROR",
            ERRMSG_SEARCHHOMETIP             = "ERRMSG_SEARCHHOMETIP",
            LBL_BASEVERSION                  = "LBL_BASEVERSION",
            LBL_SOURCE                       = "LBL_SOURCE",
            ERRMSG_SKIPTARGETS               = "ERRMSG_SKIPTARGETS",
            ERRMSG_ALLCREDSFAILED            = "ERRMSG_ALLCREDSFAILED",
            WARNMSG_CONTCREDSSAVE            = "WARNMSG_CONTCREDSSAVE",
            ERR_GETSEARCHURL                 = "ERR_GETSEARCHURL",
            ERR_MISSINGCREDS                 = "ERR_MISSINGCREDS",
            ERR_ARUCONNECT                   = "ERR_ARUCONNECT",
            ERRMSG_ARUCONNECTSETUP           = "ERRMSG_ARUCONNECTSETUP",
            ERRMSG_SEARCHURL                 = "ERRMSG_SEARCHURL",
            ERRMSG_SAXERROR                  = "ERRMSG_SAXERROR",
            ERRMSG_PARSEERROR                = "ERRMSG_PARSEERROR";


    /**
     * Two more IDs, declared in a single statement, for installation and patch set difference
     * texts.
     */
    public static final String ECMMSG_INSTALLATIONS = "ECMMSG_INSTALLATIONS",
            ECMMSG_PATCH_SET_DIFF         = "ECMMSG_PATCH_SET_DIFF";

    //   Labels
    public static final String
            LIBRARY_HEADER     = "LIBRARY_HEADER",
            DISABLE            = "DISABLE";

    /**
     * IDs for the "disabled by" marker, the policy rule ID and the indicator for ignored items.
     */
    public static final String
            DISABLED_BY = "DISABLED_BY",
            POLICY_RULE_ID = "POLICY_RULE_ID",
            IGNORED_CT_INDICATOR = "IGNORED_CT_INDICATOR";

    /**
     * IDs for missing credentials, the case where there is no current job, and the CPA credential
     * and job labels and link; the CPA prefix is used as it stands.
     */
    public static final String
            MISSING_CREDENTIALS = "MISSING_CREDENTIALS",
            NO_CURRENT_JOB = "NO_CURRENT_JOB",
            CPA_CRED_LBL = "CPA_CRED_LBL",
            CPA_CRED_NOT_CONFIGURED = "CPA_CRED_NOT_CONFIGURED",
            CPA_JOB_LBL = "CPA_JOB_LBL",
            CPA_JOB_LINK = "CPA_JOB_LINK";

    /**
     * IDs for the policy and violation management pages, including mark and unmark all ignored,
     * plus two help texts for the page and its results.
     */
    public static final String
            FUNC_POLICY_HDR = "FUNC_POLICY_HDR",
            MANAGE_POLICY_VIOLATIONS_HDR="MANAGE_POLICY_VIOLATIONS_HDR",
            VIOLATION_NAME="VIOLATION_NAME",
            VIOLATION_VALUE="VIOLATION_VALUE",
            GROUP_HINT_FOR_ANY_TARGETTYPE="GROUP_HINT_FOR_ANY_TARGETTYPE",
            INCLUDE_IGNORED_VIOLATIONS="INCLUDE_IGNORED_VIOLATIONS",
            MARK_ALL_IGNORED="MARK_ALL_IGNORED",
            UNMARK_ALL_IGNORED="UNMARK_ALL_IGNORED",
            MANAGE_POLICY_VIOLATIONSPAGE_HELP="MANAGE_POLICY_VIOLATIONSPAGE_HELP",
            MANAGE_POLICY_VIOLATIONSRESULTS_HELP="MANAGE_POLICY_VIOLATIONSRESULTS_HELP";

    /**
     * The first two constants are the only ones in the class whose values differ from their names,
     * so a lookup for them must use the value string and not the identifier; the rest cover
     * inventory, instance, installation, OS, hardware and patch labels.
     */
    public static final String
            ECMMSG_ARU_JOB_INSTR_TEXT = "RefreshFromMetalink_Create_Instruction_Text",
            ECMMSG_ARU_JOB_DELETE_WARNING = "RefreshFromMetalink_Job_Delete_Warning",
            FUNC_INVENTORY_HOSTS_REFRESHED="FUNC_INVENTORY_HOSTS_REFRESHED",
            INSTANCES_PAGE="INSTANCES_PAGE",
            INSTALLATION_PAGE="INSTALLATION_PAGE",
            OCS_LABEL="OCS_LABEL",
            DB_TYPE_LABEL="DB_TYPE_LABEL",
            IAS_LABEL="IAS_LABEL",
            TARGETS_NOT_INCL="TARGETS_NOT_INCL",
            OS_DETAILS="OS_DETAILS",
            HW_DETAILS="HW_DETAILS",
            RELATED_ACTION="RELATED_ACTION",
            MSG_MISSING_CONFIGURATION="MSG_MISSING_CONFIGURATION",
            LBL_PATCHSETS="LBL_PATCHSETS",
            LBL_INTERIMPATCHES="LBL_INTERIMPATCHES",
            LBL_BUGSFIXEDBYINT="LBL_BUGSFIXEDBYINT",
            LBL_ORACLEHOME="LBL_ORACLEHOME",
            SHORTDESC_HELPICON="SHORTDESC_HELPICON";

}
