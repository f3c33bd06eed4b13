package oracle.sysman.eml.ecm.agentpush;

/**
 * Constants of the agent push (agent deployment) pages: the events of the
 * agent push page, the return codes the agent push application sends back,
 * the request attributes of the status message, and where the agent push
 * application lives.
 */
public interface AgentPushConstants
{
  /** Events of the ecm/prov/agentpush page. */
  public static final String AGENT_PUSH_INSTALL = "agentPushInstall";
  public static final String AGENT_PUSH_STATUS = "agentPushStatus";

  /** Request parameter carrying the return code, and its values. */
  public static final String AGENT_PUSH_RETURN_CODE = "agentPushReturnCode";
  public static final String AGENT_PUSH_SUCCESS = "success";
  public static final String AGENT_PUSH_FAILURE = "failure";
  public static final String AGENT_PUSH_CANCEL = "cancel";
  public static final String AGENT_PUSH_RETURN = "return";
  public static final String AGENT_PUSH_INSTANCE_DOWN = "instanceDown";

  /** Request attributes of the status message. */
  public static final String AGENT_PUSH_STATUS_SHOWMESSAGE = "agentPushStatusShowMessage";
  public static final String AGENT_PUSH_STATUS_MESSAGE_TYPE = "agentPushStatusMessageType";
  public static final String AGENT_PUSH_STATUS_MESSAGE = "agentPushStatusMessage";
  public static final String AGENT_PUSH_STATUS_SHOWLINK = "agentPushStatusShowLink";
  public static final String AGENT_PUSH_STATUS_LINKTEXT = "agentPushStatusLinkText";

  /** Message types of the status message box. */
  public static final String CONFIRMATION = "confirmation";
  public static final String ERROR = "error";
  public static final String INFO = "info";

  /** The bundle of the agent push messages. */
  public static final String AGENT_PUSH_RESOURCE_BUNDLE =
      "oracle.sysman.resources.eml.ecm.agentpush.AgentPushResourceBundle";

  /** The agent push application's context and its pages. */
  public static final String EMAGENTPUSH = "emagentpush";
  public static final String HOME_JSP = "home.jsp";
  public static final String STATUSPAGE_URI = "status.jsp";
}
