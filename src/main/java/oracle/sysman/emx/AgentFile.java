package oracle.sysman.emx;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Maps each agent file type to its deploy directory relative to the agent home. Types missing from
 * the map are not agent files.
 */
public class AgentFile extends MPFile
{

  public static final String MARKER_TYPE        = "MARKER";

  public static final String MARKER_FILE_NAME_PREFIX = ".deployed_";
  
  /**
   * Returns true if the specified file type identifies a file
   * to be deployed on the agent.
   */
  public static boolean isAgentFile(String type)
  {
    return s_agentPaths.containsKey(type);
  }

  /**
   * Returns the set of agent file types.
   */
  public static Set getAgentFileTypes()
  {
    // The key set is backed by the static map, so removing from it removes the type for every
    // caller.
    return s_agentPaths.keySet();
  }

  /**
   * Returns the path of the directory (relative to the agent home) on the
   * agent where the specified file should be deployed.
   * Returns null if the specified file is not an agent file.
   */
  public static String getAgentFilePath(String type)
  {
    return (String)s_agentPaths.get(type);
  }

  /**
   * Appends the file path specified by <code>child</code> onto
   * <code>parent</code>. This version uses forward slash, since it's
   * intended for agent files.
   * @param parent a directory or file path
   * @param child a directory or file path relative to an agent file or agent directory
   * @return The combined file path.
   */
  public static String appendFilePath(String parent, String child)
  {
    // Always joins with '/', whatever the local OS. A trailing slash on parent is not trimmed, so
    // "a/" and "b" give "a//b".
    return parent + '/' + child;
  }

  /**
   * Several types, including markers, share sysman/admin/scripts/emx.
   */
  private static final Map s_agentPaths = new HashMap(5);
  static
  {
    s_agentPaths.put("TARGET_TYPE_DEFINITION",
                     "sysman/admin/metadata");
    s_agentPaths.put("DEFAULT_COLLECTION",
                     "sysman/admin/default_collection");
    s_agentPaths.put("MONITORING_BINARY",
                     "sysman/admin/scripts/emx");
    s_agentPaths.put("MONITORING_SCRIPT",
                     "sysman/admin/scripts/emx");
                     
    s_agentPaths.put("TARGET_DISCOVERY",
                     "sysman/admin/discover");
                     
    s_agentPaths.put("JOB_SCRIPT",
                     "sysman/admin/scripts/emx");

    s_agentPaths.put(MARKER_TYPE, "sysman/admin/scripts/emx");
  }
}
