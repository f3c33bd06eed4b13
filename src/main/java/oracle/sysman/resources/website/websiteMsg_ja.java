/*
 * Reuses the parent's bundle names and reports Japanese ("ja", no country) as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_ja extends websiteMsg  {

  private static final Locale locale = new Locale("ja","");

  public java.util.Locale getLocale()
  {
    return locale;
  }  
}
