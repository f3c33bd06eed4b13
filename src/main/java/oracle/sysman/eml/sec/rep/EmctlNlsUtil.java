package oracle.sysman.eml.sec.rep;

import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.eml.sec.util.SecConstants;

/**
 * Utility to Get the Locale
 */
class EmctlNlsUtil implements SecConstants
{
  Locale  m_locale = null;

  /**
   * Construct EmctlNlsUtil object. Gets Locale from the properties passed
   * 
   * @param props
   *          Properties to find locale
   * @throws Exception
   *           Exception
   */
  public EmctlNlsUtil(Properties props) throws Exception
  {
    // The properties already loaded are used directly, so the file is not read a second time.
    m_locale = readLocale(null, props);
  }

  /**
   * Construct EmctlNlsUtil object. Gets Locale from the properties file passed
   * 
   * @param propsFile
   *          File to load properties from
   * @throws Exception
   *           Exception
   */
  public EmctlNlsUtil(String propsFile) throws Exception
  {
    m_locale = readLocale(propsFile, null);
  }

  /**
   * Construct EmctlNlsUtil object. Gets Locale from the properties file
   * "emoms.properties"
   * 
   * @throws Exception
   *           Exception
   */
  public EmctlNlsUtil() throws Exception
  {
    m_locale = readLocale(null, null);
  }

  /**
   * Read Locale from the properties passed, or from a file if none are passed
   * 
   * @param propsFile
   *          File to load properties from
   * @param props
   *          Properties to find locale
   * @throws Exception
   *           Exception
   */
  public static Locale readLocale(String propsFile, Properties props) throws Exception
  {
    if (props == null)
    {
      if (propsFile == null)
      {
        String configDir = (String) System.getProperties().get("ConfigDir");
        // An empty ConfigDir is rejected the same way as a missing one, because it would make the
        // path resolve to a bare "emoms.properties".
        if (configDir == null || configDir.length() <= 0)
          throw new Exception("ConfigDir property not set");

        props = ConfigManager.processProperties(configDir + "emoms.properties");
      }
      else
        props = ConfigManager.processProperties(propsFile);
    }

    // Missing NLS properties become empty strings, because Locale does not accept null components.
    // With all three missing, the result is the root locale.
    String language = props.getProperty("oracle.sysman.emctl.nls.language");
    String country = props.getProperty("oracle.sysman.emctl.nls.country");
    String variant = props.getProperty("oracle.sysman.emctl.nls.variant");

    if (language == null)
      language = "";
    if (country == null)
      country = "";
    if (variant == null)
      variant = "";

    return (new Locale(language, country, variant));
  }

  /**
   * Get Locale constructed
   * 
   * @return Locale constructed
   */
  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Get Resource Bundle
   * 
   * @return Resource Bundle
   */
  public ResourceBundle getBundle(String basename)
  {
    ResourceBundle resourceBundle = null;

    try
    {
      // If the bundle cannot be loaded for the configured locale, the JVM default locale is tried
      // once. m_locale is changed to match, and a second failure propagates to the caller.
      resourceBundle = ResourceBundle.getBundle(basename, m_locale);
    }
    catch (Exception e)
    {
      m_locale = Locale.getDefault();
      resourceBundle = ResourceBundle.getBundle(basename, m_locale);
    }

    return resourceBundle;
  }
}
