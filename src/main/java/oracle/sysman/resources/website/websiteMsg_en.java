/*
 * Reuses the parent's bundle names and reports English ("en", no country) as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_en extends websiteMsg  {

  private static final Locale locale = new Locale("en","");

  public java.util.Locale getLocale()
  {
    return locale;
  }
}
