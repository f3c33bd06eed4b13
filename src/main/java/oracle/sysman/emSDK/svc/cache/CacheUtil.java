package oracle.sysman.emSDK.svc.cache;

import java.util.Vector;

import oracle.cabo.servlet.Page;

/**
 * The CacheUtil class.
 * Static methods defined here.
 */
public final class CacheUtil
{
  /**
   * Get cached object name.
   * Uses page name and page's properties.
   *
   * @param p page
   * @param properties property names
   *
   * @return cached object name
   *
   * @exception NullPointerException if page name is null or any property's value
   * for the names is null
   */
  public static String getCachedObjectName(Page p, String[] properties)
  {
    String name = p.getName();

    if (name == null)
    {
      throw new NullPointerException("Page name = null");
    }

    for (int i = 0; i < properties.length; i++)
    {
      if (properties[i] == null)
      {
        throw new NullPointerException("Property name = null");
      }

      String value = p.getProperty(properties[i]);

      if (value == null)
      {
        throw new NullPointerException(
                                       "Property " + properties[i] + " = null");
      }
      // Builds keys like "page$id=7$tab=2", so property order changes the key.
      name += "$" + properties[i] + "=" + value;
    }

    return name;
  }

  /**
   * Get cached object name.
   * Uses page name and page's properties.
   *
   * @param p page
   * @param properties property names
   *
   * @return cached object name
   *
   * @exception NullPointerException if page name is null or any property's value
   * for the names is null
   */
  public static String getCachedObjectName(Page p, Vector properties)
  {
    // The vector must hold only strings, or copyInto throws ArrayStoreException.
    String[] array = new String[properties.size()];
    properties.copyInto(array);

    return getCachedObjectName(p, array);
  }

  /**
   * Get cached object name.
   * It is used for SQL string and its binding variables.
   *
   * @param sql sql string
   * @param binds binding variables
   *
   * @return cached object name
   *
   * @exception NullPointerException if sql string is null
   */
  public static String getCachedObjectName(String sql, String[] binds)
  {
    String name = sql;

    if (name == null)
    {
      throw new NullPointerException("SQL string = null");
    }

    // A null binds array gives just the SQL text; null elements append "$null".
    for (int i = 0; (binds != null) && (i < binds.length); i++)
    {
      name += "$" + binds[i];
    }

    return name;
  }
}
