/*
 * Inherits the parent's bundle names but reports an English locale with no country.
 */
package oracle.sysman.resources.gensvc;

import java.util.Locale;

public class generic_serviceMsg_en extends generic_serviceMsg
{

  private static final Locale locale = new Locale("en", "");

  public Locale getLocale()
  {
    return locale;
  }
}
