/*
 * Holds only when the inherited service condition holds and the "timePeriod" property is exactly
 * "current"; a missing property makes it false.
 */
package oracle.sysman.eml.gensvc.view.ctrl;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;

public class SvcAlertCondition extends SvcCondition
{
	@Override
	public boolean isSatisified(ServletContext context, 
	                            ServletRequest request, 
	                            String pageType, 
	                            Map properties)
	{
	  return super.isSatisified(context, request, pageType, properties)
	         && "current".equals(properties.get("timePeriod"));
	}
}
