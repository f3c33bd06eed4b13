package oracle.sysman.eml.ecm.csa.applet;

import java.util.Hashtable;
import java.util.Set;

/**
 * Description: CSAInput - Implementation for the CSA Level 0 Input Interface.
 *
 * For Level 0 interface specifications, @see CSAInputInterface
 * 
 */

public class CSAInput extends Hashtable implements CSAInputInterface
{
    /**
     * Level 0 default capacity is 11
     */
    private static final int LEVEL_0_DEFAULT_CAPACITY = 11;
    
    /**
     * Constructor for default capacity
     */
    public CSAInput()
    {
        // Eleven is also the default capacity of a plain Hashtable.
        super(LEVEL_0_DEFAULT_CAPACITY);
    }
    
    /**
     * Constructor for specified capacity
     */
    public CSAInput(int initialCapacity)
    {
        super(initialCapacity);
    }
    
    /**
     * Return the String value for the given key
     * @param key          The key
     */
    public String getDataValue(String key)
    {
        // Returns null when the key is absent. Throws ClassCastException when the key holds a
        // table set by setDataTable, because values and tables share one key space.
        String value;
        value = (String)this.get(key);
        return(value);
    }
    
    /**
     * Return the array of CSAInputInterface objects associated with the key
     * @param key          The key
     */
    public CSAInputInterface[] getDataTable(String key)
    {
        CSAInputInterface[] table;
        // Throws ClassCastException when the key holds a String value, and returns null when the
        // key is absent.
        table = (CSAInputInterface[])this.get(key);
        return(table);
    }
    
    /**
     * Get the list of keys.
     */
    public String[] getKeyList()
    {
        // The array is a snapshot in unspecified hash order. It lists both value keys and table
        // keys, so callers must know which getter fits each key.
        Set keys = this.keySet();
        Object[] keyObjArray = keys.toArray();
        String[] keyStrings = new String[keyObjArray.length];
        for(int i=0; i<keyStrings.length; i++)
        {
            keyStrings[i] = (String)keyObjArray[i];
        }
        return(keyStrings);
    }
    
    /**
     * Method to return warnings resulting from the call to getDataValue()
     * or getDataTable().
     */
    public String getWarning()
    {
        return("TBD");
    }
    
    /**
     * Method to set a String data value.
     * @param key          The data identification
     * @param value        The value
     */
    public void setDataValue(String key, String value)
    {
        // Hashtable rejects null keys and null values with NullPointerException, so absent data
        // must be left out rather than stored as null. A second put under the same key replaces
        // the first, even if the first was a table.
        this.put(key, value);
    }
    
    /**
     * Method to set an array table value
     * @param key          The table identification
     * @param table        The table as an array
     */
    public void setDataTable(String key, CSAInputInterface[] table)
    {
        this.put(key, table);
    }
    
    
    
}
