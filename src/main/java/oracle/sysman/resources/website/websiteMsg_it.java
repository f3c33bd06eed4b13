/*
 * Reuses the parent's bundle names and reports Italian ("it", no country) as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_it extends websiteMsg  {

  private static final Locale locale = new Locale("it","");

  public java.util.Locale getLocale()
  {
    return locale;
  }  
}
