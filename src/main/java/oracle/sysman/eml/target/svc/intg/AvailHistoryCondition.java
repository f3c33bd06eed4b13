/*
 * Decides whether the availability history link applies, using the type and useDefaultPage entries
 * from the properties handed to the condition.
 */
package oracle.sysman.eml.target.svc.intg;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.Condition;
import oracle.sysman.emSDK.util.tgt.TargetUtil;

/**
 * Satisfied only for aggregate service targets, unless the default page is requested.
 */
public class AvailHistoryCondition implements Condition {

    @Override
    public boolean isSatisified(ServletContext ctx,
                                ServletRequest req,
                                String key,
                                Map properties) {
        // With null properties nothing is checked and the result stays false.
        boolean satisfied = false;
        if (properties!= null) {
            String type = (String) properties.get("type");
            Boolean showDefault = (Boolean) properties.get("useDefaultPage");
            // A true useDefaultPage overrides the type check, and a missing or false value falls
            // through to it. A value that is not a Boolean makes the cast throw.
            if ((showDefault != null && showDefault.booleanValue()) == true) {
                satisfied = false;
            }
            else if (TargetUtil.isAggregateService((HttpServletRequest) req, type)) {
                satisfied = true;
            }
        }
        return satisfied;
    }
}
