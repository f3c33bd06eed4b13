/*
 * Decides whether a page condition holds for a target: it holds only when a properties map is
 * given, its "useDefaultPage" entry is not true, and the "type" property names a service that is
 * not an aggregate service.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.util.tgt.TargetUtil;

public class SvcCondition implements Condition
{
    public boolean isSatisified(ServletContext context, ServletRequest request, String pageType,
                                Map properties)
    {
        boolean satisfied = false;
        if (properties != null) {
            String targetType = (String) properties.get("type");
            // A missing entry counts as false and leaves the decision to the service checks; a
            // value that is not a Boolean makes this cast throw.
            Boolean useDefaultPage = (Boolean) properties.get("useDefaultPage");

            if (useDefaultPage != null && useDefaultPage) {
                // The default page is requested
                satisfied = false;
            }
            else {
                if (TargetUtil.isService((HttpServletRequest) request, targetType) &&
                    !TargetUtil.isAggregateService((HttpServletRequest) request, targetType))
                {
                    satisfied = true;
                }
            }
        }
        return satisfied;

    }
}
