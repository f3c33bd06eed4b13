package oracle.classloader.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class has all the Property getting utils.
 *
 */
public class PropertyUtils {
  
  /**
   * Public and non-final, so reassigning it changes every later result of
   * getServiceResourcePath().
   */
  public static String SERVICE_RESOURCE_PREFIX = "META-INF/services/";
  
   /** Returns fully qualified resource path name for the property
     *
     * @param relativePath
     * @return
     */
    public static String getServiceResourcePath(String relativePath) {
        return new StringBuffer().append(SERVICE_RESOURCE_PREFIX).append(relativePath).toString();    
    }


    /**
     * Returns the Boolean(true/false) System property value for the supplied property name
     * An empty “” property value ==> true 
     * A true property value ==> true
     * Any other property value ==> false
     * The default return value If the property is not defined is the default value
     *
     * @param defaultValue
     * @param propertyName
     *
     * @return
     */
    public static boolean getBooleanProperty(String propertyName,
        boolean defaultValue) {
        String propertyValue =
            ClassLoadEnvironment.getProperty(propertyName);

        if ( propertyValue == null ) {
            return defaultValue;
        } else {
            // An empty value counts as true, so a property set with no value acts as a switch;
            // "TRUE" also matches, while "yes" gives false.
            return (propertyValue.equals("") ||
                    propertyValue.equalsIgnoreCase("true"));
        }
    }

    /**
     * Returns System property value for supplied property name
     * The default return is supplied default value, if the property is not defined
     *
     * @param propertyName
     * @param defaultValue
     *
     * @return
     */
    public static String getProperty(String propertyName,
        String defaultValue) {
        String result =
            ClassLoadEnvironment.getProperty(propertyName);
        if ( result == null ) {
            result = defaultValue;
        }
        return result;
    }

    /**
     * Returns a list of search paths based on the property name.
     *
     * @param propertyName
     *
     * @return Returns a list of search paths based on the property name.
     */
    public static List getPathsFromProperty(String propertyName) {
        ArrayList list = new ArrayList();
        String path = ClassLoadEnvironment.getProperty(propertyName);

        if ( path != null ) {
            // Empty entries vanish, because StringTokenizer skips repeated separators, so "a::b"
            // yields two paths.
            StringTokenizer st =
                new StringTokenizer(path, File.pathSeparator);
            
            while ( st.hasMoreTokens() ) {
                list.add(st.nextToken());
            }
        }
        return list;
    }
    
    public static String getServiceProperty(ClassLoader loader,
        String propertyName, String defaultValue) throws IOException {
      String result = null;
            // A null name returns null, not the default.
            if ( propertyName != null) {
                // A set property wins over the service resource. Only the first line of the
                // resource is read, as UTF-8; an empty resource gives null rather than the
                // default.
                result = ClassLoadEnvironment.getProperty(propertyName);
                if ( result == null ) {
                    
                    String resourceName = PropertyUtils.getServiceResourcePath(propertyName);
                    InputStream is =
                        loader.getResourceAsStream(resourceName);

                    if ( is != null ) {
                        BufferedReader rd =
                            new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        result = rd.readLine();
                        // Not closed in a finally block, so a failed readLine() leaves the stream
                        // open and the IOException reaches the caller.
                        rd.close();
                    } else {
                        result = defaultValue;
                    }
                }
            }

            return result;
    }
  
}
