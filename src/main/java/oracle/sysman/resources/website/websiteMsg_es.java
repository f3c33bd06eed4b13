/*
 * Reuses the parent's bundle names and reports Spanish ("es", no country) as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_es extends websiteMsg  {

  private static final Locale locale = new Locale("es","");

  public java.util.Locale getLocale()
  {
    return locale;
  }  
}
