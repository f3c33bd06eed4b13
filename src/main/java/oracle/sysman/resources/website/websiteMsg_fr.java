/*
 * Reuses the parent's bundle names and reports French ("fr", no country) as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_fr extends websiteMsg  {

  private static final Locale locale = new Locale("fr","");

  public java.util.Locale getLocale()
  {
    return locale;
  }  
}
