/*
 * URL generator that saves the current page in the session and then delegates to the base
 * URLGenerator. Before delegating, it renames the standard target and type properties to svcName
 * and targetType, the same parameter names getSLRuleURL uses. create sets the page,
 * request-parameter encoding with character encoding switched on, and the property names to emit.
 */
package oracle.sysman.eml.target.svclvl.intg;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.eml.target.svclvl.SLRuleUtil;

import org.apache.log4j.Category;

public class SLURLGenerator extends URLGenerator
{
	private static final Category	m_log							= Category.getInstance(SLURLGenerator.class);		

/**
 * Creates a URL generator for the given page.
 *
 * @param pageName the pageName variable which contains the page fragment name
 * @param properties the query string properties
 */

	public static URLGenerator create(String pageName, String[] properties)
	{

		URLGenerator	ug						= new SLURLGenerator();

		ug.setPageName(pageName);		

		ug.setEncodeType("REQUEST_PARAMETER");
		ug.setEncodeCharacter(true);

		ug.setProperties(properties);
		
		return ug;
	}

	public String getURL(ServletContext context, ServletRequest request, Map properties)
	{
		
		if(m_log.isDebugEnabled())
		{
			m_log.debug("SLURLGenerator.getURL");
		}
		
		System.out.println("SLURLGenerator.getURL");
		System.out.println(request.getClass());
		
		// Only HTTP requests give access to a session. For these, the current page URL is saved
		// under the attribute that getSLRuleURL also writes, replacing any earlier value.
		if(request instanceof HttpServletRequest)
		{        			            
			System.out.println("Instance of HttpServletRequest");
			
			((HttpServletRequest)request).getSession().setAttribute("gotoURLOnSLRuleEditSuccess", SLRuleUtil.getURL((HttpServletRequest)request));						
		}
				
		Map props = new HashMap();
		
		if(properties != null)
		{
			Iterator iterator = properties.keySet().iterator();
		 	while(iterator.hasNext())
			{
				String name = (String)iterator.next();
				Object value = properties.get(name);
			
				// Only target and type are carried over under their new names; every other
				// property passed in is dropped.
				if(name.equals("target"))
					props.put("svcName", value);

				if(name.equals("type"))
					props.put("targetType", value);
					
			}
		}		
		return super.getURL(context, request, props);

	}

}
