/*
 * Inherits the parent's bundle names but reports a Spanish locale with no country.
 */
package oracle.sysman.resources.gensvc;

import java.util.Locale;

public class generic_serviceMsg_es extends generic_serviceMsg
{

  private static final Locale locale = new Locale("es", "");

  public Locale getLocale()
  {
    return locale;
  }
}
