/*
 * Decides whether a baseline page condition holds for a request by asking the registered
 * BaselineEngine whether the named target can have baselines.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineEngine;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselineEngineRegistry;

class BaselineableTarget
  implements Condition {
  /**
   * Reads target and type, falling back to tgnm and tgtp when either is null or empty. Null
   * properties give false. Any exception, whether from a cast, the registry lookup or the engine,
   * is logged through EmBaselineController.s_log and also gives false instead of propagating.
   */
  public boolean isSatisified(final ServletContext context,
      final ServletRequest request, final String pageType, final Map properties) {
    boolean satisfied = false;

    if (properties != null) {
      try {
        String targetName = (String)properties.get("target");
        String targetType = (String)properties.get("type");
        if ((targetName == null) || (targetName.length() == 0)) {
          targetName = (String)properties.get("tgnm");
        }
        if ((targetType == null) || (targetType.length() == 0)) {
          targetType = (String)properties.get("tgtp");
        }
        final BaselineEngine engine = BaselineEngineRegistry.getRegistry()
            .lookup((HttpServletRequest)request, pageType, properties);
        satisfied = engine.isBaselineable(targetName, targetType);
      } catch (Exception x) {
        EmBaselineController.s_log.error(x.getMessage(), x);
        satisfied = false;
      }
    }

    return satisfied;
  }

}
