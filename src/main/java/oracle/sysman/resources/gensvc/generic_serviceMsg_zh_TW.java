/*
 * Inherits the parent's bundle names but reports a Chinese locale with Taiwan as its country.
 */
package oracle.sysman.resources.gensvc;

import java.util.Locale;

public class generic_serviceMsg_zh_TW extends generic_serviceMsg
{

  private static final Locale locale = new Locale("zh", "TW");

  public Locale getLocale()
  {
    return locale;
  }
}
