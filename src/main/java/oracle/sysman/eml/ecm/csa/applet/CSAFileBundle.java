package oracle.sysman.eml.ecm.csa.applet;

import java.util.HashMap;
import java.util.Set;

/**
 * Description:  This is the FileBundle implementation of the CSABundle interface.
 *               It is instantiated with a HashMap that contains the following components:
 *               
 *               A set of keys (Strings) for the resources and a satellite set of Resource Objects
 *               The keys should be strings as that is how we will be retrieving data.
 * 
 * For interface details, see the CSABundle interface code
 * @see CSABundle     
 * 
 */

public class CSAFileBundle implements CSABundle
{
    /**
     * Holds the caller's map itself, not a copy. Changes the caller makes to the map afterward
     * show through this bundle, and setResource writes back into that same map. HashMap is not
     * synchronized, so sharing it across threads needs outside locking.
     */
    private HashMap m_resourceMap;
    
    /**
     * Constructor with an empty map
     */
    public CSAFileBundle()
    {
        m_resourceMap = new HashMap();
    }
    
    /**
     * Constructor
     * @param map     The HashMap for this object
     */
    public CSAFileBundle(HashMap map)
    {
        // A null map is accepted here. Every later get or put then throws NullPointerException.
        m_resourceMap = map;
    }
    
    /**
     * Method to set a new HashMap object for this object
     * @param map     The HashMap
     */
    public void setMap(HashMap map)
    {
        m_resourceMap = map;
    }
    
    /**
     * This method adds a new resource key/value pair.
     * @param resourceId       The identification for this item
     * @param resource         The text
     */
    public void setResource(String resourceId, String resource)
    {
        // Re-using a resourceId replaces the earlier text. HashMap accepts null for both the key
        // and the value.
        m_resourceMap.put(resourceId, resource);
    }
    
    /**
     * Get the string associated with the resourceId
     * @param resourceId The identification for this item
     */
    public String getString(String resourceId)
    {
        // Returns null for an unknown id. CSAJavaBundle throws MissingResourceException in that
        // case, so callers that use both implementations must handle both outcomes. A non-String
        // value placed through the map constructor fails here with ClassCastException.
        return(  (String)m_resourceMap.get(resourceId));
    }
    
    /**
     * A simple method to print the resources
     */
    public void printInfo()
    {
        Set keySet = m_resourceMap.keySet ();
        Object[] keyArray = keySet.toArray();
        for(int i=0; i<keyArray.length; i++)
        {
            // Keys print in HashMap order, which is unspecified and can change as entries are
            // added.
            System.out.println("resource is " + (String)keyArray[i] + " and value is " + m_resourceMap.get((String)keyArray[i]));
        }
    }
    
    
}
