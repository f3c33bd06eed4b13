package oracle.sysman.emSDK.admObj;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A class for containing information to construct an AdminObject
 * in a particular manner.
 *
 * The context can be used to provide transient data absolutely
 * required in order to construct the object.
 */

public class AdminObjectContext implements Cloneable
{
    /* ---( Data Members )--- */

    private Hashtable m_hashtable = null;

    /* ---( Constants )--- */

    /** Key for Locale */
    public static final String LOCALE = "java.util.Locale";

    /* ---( Constructors )--- */

    /** Default constructor */
    public AdminObjectContext()
    {
        // Hashtable rejects null keys and null values, so setContextAttribute throws
        // NullPointerException on either.
        m_hashtable = new Hashtable();
    }

    /* ---( Public Methods )--- */

    /**
     * Return a context attribute
     */
    public Object getContextAttribute(String name)
    {
        return m_hashtable.get(name);
    }

    /**
     * Associate an object with a key.
     * Name of this method consistent with
     * javax.servlet.ServletContext methods.
     */
    public void setContextAttribute(String name, Object attribute)
    {
        m_hashtable.put(name, attribute);
    }

    /* ---( Implements Cloneable )--- */

    /**
     * Clone the context, giving the clone its own table
     * holding the same attribute values.
     */
    public Object clone()
    {
        AdminObjectContext obj = null;
        try
        {
            obj = (AdminObjectContext) super.clone();
            // The new table is needed because super.clone copies the reference, and both contexts
            // would then share one table; the values themselves are shared, not copied.
            obj.m_hashtable = new Hashtable();

            // Copy all entries of the hashtable

            String key;
            Object value;
            for (Enumeration e = m_hashtable.keys(); e.hasMoreElements(); /* nothing */)
            {
                // Keys are cast to String, which holds because setContextAttribute only accepts
                // String names.
                key = (String) e.nextElement();
                value = m_hashtable.get(key);
                obj.m_hashtable.put(key, value);
            }
        }
        catch (CloneNotSupportedException e)
        {
            // Cannot happen: this class implements Cloneable
        }
        // Returns null only if super.clone failed, which the Cloneable declaration rules out.
        return obj;
    }
}
