/*
 * Inherits the parent's bundle names but reports a Portuguese locale with Brazil as its country.
 */
package oracle.sysman.resources.gensvc;

import java.util.Locale;

public class generic_serviceMsg_pt_BR extends generic_serviceMsg
{

  private static final Locale locale = new Locale("pt", "BR");

  public Locale getLocale()
  {
    return locale;
  }
}
