package oracle.sysman.emSDK.util.jdk;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

/**
 * Exposes the entries of several ListResourceBundles as one bundle; subclasses supply the bundle
 * names.
 */
public abstract class UnionResourceBundle extends ListResourceBundle
{
  private static final Category m_log =
    Category.getInstance(UnionResourceBundle.class);

  /**
   * Get a list of the resource bundle names which you want to be included.
   * @return The list of resource bundle names
   */
  protected abstract String[] getBundleNames();

  /**
   * Returns the set of objects for this bundle
   *
   * @return Object[][] of the objects in this bundle
   */
  protected Object[][] getContents()
  {
    m_log.debug("Begin UnionResourceBundle.getContents()");
    ArrayList        contents = new ArrayList();
    String         bundles[] = getBundleNames();
    // The locale is this bundle's own; each named bundle is looked up for it through the usual
    // fallback chain.
    Locale             locale = getLocale();

    try
    {
      // Later bundles may repeat keys from earlier ones; all pairs are kept.
      for (int i = 0; i < bundles.length; i++)
      {
        // Each named bundle must be a ListResourceBundle, otherwise ClassCastException is thrown.
        ListResourceBundle thisBundle = null;
        try
        {
          thisBundle =
            (ListResourceBundle) ResourceBundle.getBundle(bundles[i], locale);
        }
        catch (MissingResourceException mre)
        {
          m_log.error("Unable to get contents", mre);
        }

        if (thisBundle != null)
        {
          Enumeration keys = thisBundle.getKeys();

          while (keys.hasMoreElements())
          {
            Object    resource[] = new Object[2];
            resource[0] = keys.nextElement();
            resource[1] = thisBundle.getObject((String) resource[0]);

            contents.add(resource);
          }
        }
      }
    }
    catch (MissingResourceException mre)
    {
      m_log.error("Unable to get contents", mre);
    }

    Object objects[][] = (Object[][]) contents.toArray(new Object[0][0]);

    m_log.debug("End UnionResourceBundle.getContents()");

    return(objects);
  }
}
