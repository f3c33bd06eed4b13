/*
 * Inherits the parent's bundle names but reports a Korean locale with no country.
 */
package oracle.sysman.resources.gensvc;

import java.util.Locale;

public class generic_serviceMsg_ko extends generic_serviceMsg
{

  private static final Locale locale = new Locale("ko", "");

  public Locale getLocale()
  {
    return locale;
  }
}
