/*
 * Keeps a process-wide map from search type names to controller class names. Each lookup builds a
 * fresh controller from that map and returns null whenever no usable instance can be made.
 */
package oracle.sysman.eml.ecm.intg;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import oracle.sysman.eml.ecm.spf.SearchPageFrameworkInterface;

public class SearchTypeIntegration
{
    
    /**
     * Static, so registrations are visible to every caller; setSearchType with an existing key
     * replaces the earlier class name.
     */
    private static HashMap searchTypes = new HashMap();
    
	public static void setSearchType(String SearchType, String controllerClassName)
	{
		searchTypes.put(SearchType, controllerClassName);
	}
	
	public static SearchPageFrameworkInterface getSearchType(String SearchType)
	{
	    String controllerClassName = (String) searchTypes.get(SearchType);
	    Class     c = null;
	    Constructor con = null;
	    SearchPageFrameworkInterface controllerObject = null;
	    
	    if ( controllerClassName == null) {
	        return null;
	    }
	    try{    
	        // Needs a public no-argument constructor. A missing class or constructor returns null
	        // quietly; any other failure, a failed cast included, prints the stack trace and then
	        // returns null.
	        c = Class.forName(controllerClassName);  
	        con = c.getConstructor();
	        controllerObject = (SearchPageFrameworkInterface)con.newInstance();
	        return (controllerObject);
	    }
	    catch (ClassNotFoundException e)
	    {
		   return (null);
		}
		catch (NoSuchMethodException e)
		{
			return (null);
	    }
		catch (Exception e)
		{
			e.printStackTrace();
			return (null);
		}
	}
}
