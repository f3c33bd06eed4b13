/*
 * Inherits the parent's bundle names but reports a German locale with no country.
 */
package oracle.sysman.resources.gensvc;

import java.util.Locale;

public class generic_serviceMsg_de extends generic_serviceMsg
{

  private static final Locale locale = new Locale("de", "");

  public Locale getLocale()
  {
    return locale;
  }
}
