/*
 * Names of the entry kinds a plug-in can hold, and of the attribute keys that different kinds of
 * entries may carry.
 */
package oracle.sysman.emx;

public interface MPEntryConstants
{
  // MP Entry types
  public static final String TARGET_TYPE_DEFINITION_TYPE = "TARGET_TYPE_DEFINITION";

  public static final String DEFAULT_COLLECTION_TYPE = "DEFAULT_COLLECTION";

  public static final String MONITORING_SCRIPT_TYPE = "MONITORING_SCRIPT";

  public static final String MONITORING_BINARY_TYPE = "MONITORING_BINARY";

  public static final String TARGET_DISCOVERY_TYPE = "TARGET_DISCOVERY";

  public static final String JOB_SCRIPT_TYPE = "JOB_SCRIPT";

  public static final String JOB_DEFINITION_TYPE = "JOB_DEFINITION";

  public static final String REPORT_DEFINITION_TYPE = "REPORT_DEFINITION";

  public static final String POLICY_DEPLOY_DEFINITION_TYPE = "POLICY_DEPLOY";

  public static final String POLICY_UNDEPLOY_DEFINITION_TYPE = "POLICY_UNDEPLOY";

  public static final String ECM_DEPLOY_TYPE = "ECM_DEPLOY";

  public static final String ECM_UNDEPLOY_TYPE = "ECM_UNDEPLOY";

  // Different entry types may have different properties
  public static final String NAME_PROP = "NAME";

  /**
   * Same strings as the OS and agent-version keys in MPConstants.
   */
  public static final String OS_PROP = "OS";

  public static final String AGENT_VERSION_PROP = "AGENT_VERSION";

  public static final String TYPE_META_VER_PROP = "META_VER";
  
  public static final String DISCOVERY_CATEGORY_PROP = "DISCOVERY_CATEGORY";

  public static final String DISCOVERY_STDERR_PROP = "DISCOVERY_STDERR";
}
