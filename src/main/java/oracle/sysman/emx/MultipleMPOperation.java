package oracle.sysman.emx;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class specifies the callback interface for operations on multiple ManagementPlugin.
 */

public interface MultipleMPOperation
{
  /**
   * A callback method that executes an operation on a set of management plugins and destinations.
   *
   * @param mpkeysets List of ManagementPluginKeySets.
   * @param destinations Set of deployment destinations. Each entry in the set is a String containing the agent's name
   * or 'EM_REPOSITORY'.
   * @return Map
   */
  public Map execute(List mpkeysets, Set destinations );
}
