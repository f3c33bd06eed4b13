// Stand-in for the application server admin's JMXStateFactory: holds the locale of the current request per thread.
package oracle.j2ee.admin.jmx;

import java.util.Locale;

public class JMXStateFactory {
  private static final ThreadLocal locale = new ThreadLocal();

  public static void setLocale(Locale l) { locale.set(l); }

  public static void unsetLocale() { locale.remove(); }

}
