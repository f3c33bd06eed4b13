/*
 * Supplies the English message texts for the plug-in API's error and label keys as a
 * ListResourceBundle. Error statuses refer to this class by name together with a key. For example,
 * DeployMPOperation builds its placeholder status from EmxMsg.class.getName() and "UNKNOWN_ERROR",
 * so each key used that way must appear in the table below. Texts with {0}, {1} or {2} are
 * patterns whose positional arguments are filled in by whoever formats them, and the placeholders
 * must match the number of arguments passed.
 */
package oracle.sysman.emx;

import java.util.ListResourceBundle;

public class EmxMsg extends ListResourceBundle
{
    /**
     * Returns the shared static array itself rather than a copy. ResourceBundle reads it when
     * building its lookup table.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a key followed by its text, and lookup is by exact key string. A key requested
     * through ResourceBundle.getString that is absent here causes a MissingResourceException.
     * Example: NO_SUCH_MP_ERROR expects two arguments, printed as {0}:{1}. TARGET_EXISTS_ERROR is
     * joined with + at compile time into a single string. The backslash-escaped quotes in
     * INCONSISTENT_REPORT_VERSIONS_ERR are plain Java string escapes, so the stored text contains
     * ordinary double quotes.
     */
    static final Object[][] contents =
    {
        {"AGENT_COMMUNICATION_ERROR",
        "An error occurred while communicating with the agent. It may be down or unreachable."},
        {"AGENT_DEPLOYMENT_FAILED_ERROR",
        "Deployment operation failed on the agent with an error status"},
        {"AGENT_INVALID_CREDS_ERROR",
        "The agent did not recognize the supplied credentials"},
        {"AGENT_OPERATION_ERROR",
        "Unable to execute operations on the agent"},
        {"AGENT_RELOAD_ERROR",
        "Unable to reload the agent"},
        {"AGENT_UNDEPLOYMENT_FAILED_ERROR",
        "Undeployment operation failed on the agent with an error status"},
        {"CANNOT_ACQUIRE_LOCK_ERROR",
        "Unable to acquire a lock. Another operation is in progress. Try again later."},
        {"CANNOT_RENAME_FILE_ERROR",
        "Cannot update Management Plug-in Archive (rename of file {0} to {1} failed)"},
        {"CORRUPT_MPA_INVENTORY_ERROR",
        "Management Plug-in has corrupt inventory"},
        {"FILE_NOT_FOUND_ERROR",
        "File {0} cannot be found"},
        {"FUNC_DESC",
        "FUNCTIONAL DESCRIPTION"},
        {"INCONSISTENT_REPORT_VERSIONS_ERR",
        "EM repository is inconsistent. All report definitions for Management Plug-in name \"{0}\" do not have the same version: {1}"},
        {"INTERNAL_ERROR",
        "Internal error has occurred. The details have been written to the OMS log file."},
        {"INVALID_AGENT_ERROR",
        "The agent {0} is not functional. Make sure that the agent is installed and configured correctly."},
        {"INVALID_AGENT_OS_ERROR",
        "This Management Plug-in is not compatible with the agent OS platform {0}"},
        {"INVALID_AGENT_VERSION_ERROR",
        "This Management Plug-in is not compatible with the agent version {0}"},
        {"INVALID_TTD_ERROR",
        "The target type definition (metadata) stored in this Management Plug-in is invalid"},
        {"IO_ERROR",
        "An error has occurred while reading or writing the contents of Management Plug-in"},
        {"METADATA_DEPLOY_INTERNAL_ERROR",
        "Internal error occurred while deploying the target type definition. Make sure that this Management Plug-in is valid. Consult the OMS log file(s) for more details."},
        {"METADATA_UNDEPLOY_INTERNAL_ERROR",
        "Internal error occurred while undeploying the target type definition. Consult the OMS log file(s) for more details."},
        {"MP_PROPERTY_MISMATCH_ERROR",
        "The Management Plug-in property {0} has a value {1} that is not compatible with the {2} value"},
        {"NO_PREF_CREDS_FOUND_ERROR",
        "The preferred credentials are not set for {0}"},
        {"NO_SUCH_MP_ERROR",
        "Management Plug-in {0}:{1} does not exist"},
        {"NO_SUCH_GROUP_ERROR",
        "Group {0} does not exist"},
        {"OPERATION_FAILED_ERROR",
        "At least one error has occurred. Refer to the Deployment Status page for more details."},
        {"REPORTS_BAD_COMPONENT_ERR",
        "Management Plug-in has invalid report(s)"},
        {"REPORTS_DEPLOY_INTERNAL_ERROR",
        "Internal error occurred while deploying the report definitions. Make sure that this Management Plug-in is valid. Consult the OMS log file(s) for more details."},
        {"REPORTS_UNDEPLOY_INTERNAL_ERROR",
        "Internal error occurred while undeploying the report definition(s). Consult the OMS log file(s) for more details."},
        {"REPOSITORY_COMMUNICATION_ERROR",
        "An error occurred while communicating with EM Repository. It may be down or unreachable."},
        {"REQ_DESC",
        "REQUIREMENTS DESCRIPTION"},
        {"SAX_PARSE_ERROR",
        "Management Plug-in has incorrect XML format"},
        {"SQL_DEPLOY_INTERNAL_ERROR",
        "Internal error occurred while deploying the Management Plug-in entry(ies) of type {0}. Make sure that this Management Plug-in is valid. Consult the OMS log file(s) for more details."},
        {"SQL_UNDEPLOY_INTERNAL_ERROR",
        "Internal error occurred while undeploying the Management Plug-in entry(ies) of type {0}. Make sure that this Management Plug-in is valid. Consult the OMS log file(s) for more details."},
        {"TARGET_EXISTS_ERROR",
        "Target(s) of type {0} found on the agent {1}. All targets of that type must be "+
         "removed from the agent before Management Plug-in can be undeployed."},
        {"UNKNOWN_ERROR",
        "The status of deployment is unknown. Either another operation is in progress or the the last operation encountered a system failure. If the unknown status persists, repeat the un/deployment."},
        {"WRITE_TO_BLOB_ERROR",
        "An error occurred while communicating with EM Repository: unable to write to a BLOB object. The repository may be down or unreachable."},
        {"INVALID_JOB_TYPE_ERROR",
        "This Management Plug-in has invalid job type definition(s)"},
        {"JOB_TYPE_DEPLOY_INTERNAL_ERROR",
        "Internal error occurred while deploying the job type definition(s). Make sure that this Management Plug-in is valid. Consult the OMS log file(s) for more details."},
        {"JOB_TYPE_UNDEPLOY_INTERNAL_ERROR",
        "Internal error occurred while undeploying the job type definition(s). Consult the OMS log file(s) for more details."}
    };

}
