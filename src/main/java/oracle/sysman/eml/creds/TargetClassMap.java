/*
 * Turns a target type string into a new TargetImpl object. A shared map links each known type to a
 * class name, and unknown types fall back to the "default" entry. The chosen class is loaded and
 * built by reflection through its (HttpServletRequest, String) constructor. Any reflection failure
 * prints a stack trace and yields null.
 */
package oracle.sysman.eml.creds;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

public class TargetClassMap {
    
    /**
     * Built and filled once when the class loads; later calls only read it.
     */
    private static TargetClassHashMap tMap = new TargetClassHashMap();

	public static TargetImpl getTargetImpl(String type, HttpServletRequest request, String owner)
	{
		return tMap.getTargetImpl(type, request, owner);
	}
	
	
	private static class TargetClassHashMap extends HashMap
	{
        
        private String DEFAULT = "default";

		public TargetClassHashMap()
		{
			put(DEFAULT, "oracle.sysman.eml.creds.DefaultTarget");
            put("oracle_database", "oracle.sysman.eml.creds.DatabaseTarget");
			put("host", "oracle.sysman.eml.creds.HostTarget");
            put("rac_database", "oracle.sysman.eml.creds.DatabaseTarget");
			// Several types share one class, e.g. "cluster" and "host" both build HostTarget.
			put("cluster", "oracle.sysman.eml.creds.HostTarget");
            put("osm_instance", "oracle.sysman.eml.creds.ASMTarget");
            put("oracle_home", "oracle.sysman.eml.creds.OracleHomeTarget");
            put("oracle_ias", "oracle.sysman.eml.creds.IASTarget");
		}

		public TargetImpl getTargetImpl(String type, HttpServletRequest request, String user)
		{
			// A type with no entry, e.g. "listener", or a null type gets null here and drops to
			// the DefaultTarget entry.
			String name = (String)get(type);
            if (name == null)
            {
                name = (String)get(DEFAULT);
            }

			try
			{
                // getConstructor finds only a public constructor with exactly these two parameter
                // types; otherwise NoSuchMethodException leads to null.
                Class[] classes =
                {
                    Class.forName( "javax.servlet.http.HttpServletRequest" ),
                    Class.forName( "java.lang.String" )
                };

                Object[] args =
                {
                    request,
                    user
                };

				// Each call creates a fresh instance; an exception thrown by the constructor
				// arrives wrapped in InvocationTargetException.
				return (TargetImpl)Class.forName(name).getConstructor(classes).newInstance(args);
			}
			catch (ClassNotFoundException e)
            {
                e.printStackTrace();
                // Callers must check for null.
                return null;
            }             
            catch (InstantiationException e)
            {
                e.printStackTrace();
                return null;
            } 
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
                return null;
            }
            catch (NoSuchMethodException e)
            {
                e.printStackTrace();
			    return null;
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
			    return null;
            }
        }
    }
}
