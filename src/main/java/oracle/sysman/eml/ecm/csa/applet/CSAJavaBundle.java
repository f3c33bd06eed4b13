package oracle.sysman.eml.ecm.csa.applet;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Description:  This is the JavaBundle implementation of the CSABundle interface.
 *               It is instantiated with a string that contains both package and
 *               class name for the ResourceBundle.
 *
 * For interface details, see the CSABundle interface code
 * @see CSABundle     
 *
 * Also see the CSAFileBundle's documentation.
 * @see CSAFileBundle     
 *
 * The usual way to get and set a ResourceBundle is via the ResourceBundleAPI.  In this object,
 * it gets set at object creation or can be loaded with the setBundle method.
 * 
 */

public class CSAJavaBundle implements CSABundle
{
    private String m_className;
    private Locale m_locale;
    private ResourceBundle m_resourceBundle;
    
    /**
     * Default constructor; the bundle is set later with setBundle
     */
    public CSAJavaBundle()
    {
        // do nothing
    }
    
    /**
     * Constructor.  The Java specific implementation that takes the ResourceBundle
     * class and Locale
     * @param className      The base name of the ResourceBundle class
     * @param locale         The Locale for the resources contained in this object
     */
    public CSAJavaBundle(String className, Locale locale)
    {
        // getBundle throws MissingResourceException when no class or properties file matches the
        // base name. The constructor then fails and no object is created.
        m_locale = locale;
        m_className = className;
        // Now get the Resource Bundle
        m_resourceBundle = ResourceBundle.getBundle(m_className, m_locale);
    }
    
    /**
     * Return the string for the given resource id from the ResourceBundle
     *
     */
    public String getString(String resourceId)
    {
        // Throws NullPointerException if the no-argument constructor was used and setBundle has
        // not been called yet. Throws MissingResourceException when the id is missing from this
        // bundle and all of its parents.
        return (m_resourceBundle.getString(resourceId));
    }
    
    /**
     * Method to set the ResourceBundle
     * @param bundle         The ResourceBundle
     */
    public void setBundle(ResourceBundle bundle)
    {
        // Only the bundle is replaced. m_className and m_locale keep their constructor values, or
        // stay null, and are not updated to describe the new bundle.
        m_resourceBundle = bundle;
    }
    
    
    
}
