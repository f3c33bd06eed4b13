/*
 * Classifies plugin file types by membership in a fixed set of seven type names filled once at
 * class load.
 */
package oracle.sysman.emx;

import java.util.HashSet;
import java.util.Set;

public class OmsFile extends MPFile
{
  private static final Set s_omsFileTypes = new HashSet();
  static {
    s_omsFileTypes.add("TARGET_TYPE_DEFINITION");
    s_omsFileTypes.add("REPORT_DEFINITION");
    s_omsFileTypes.add("POLICY_DEPLOY");
    s_omsFileTypes.add("POLICY_UNDEPLOY");
    s_omsFileTypes.add("ECM_DEPLOY");
    s_omsFileTypes.add("ECM_UNDEPLOY");
    s_omsFileTypes.add("JOB_DEFINITION");

  }
  
  
  public static boolean isOmsFile(String type)
  {
    return s_omsFileTypes.contains(type);
  }

  /**
   * Returns the shared set itself, so anything added through it also changes isOmsFile results.
   */
  public static Set getOmsFileTypes()
  {
    return s_omsFileTypes;
  }

}
