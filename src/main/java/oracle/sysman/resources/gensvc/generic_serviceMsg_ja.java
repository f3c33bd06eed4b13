/*
 * Inherits the parent's bundle names but reports a Japanese locale with no country.
 */
package oracle.sysman.resources.gensvc;

import java.util.Locale;

public class generic_serviceMsg_ja extends generic_serviceMsg
{

  private static final Locale locale = new Locale("ja", "");

  public Locale getLocale()
  {
    return locale;
  }
}
