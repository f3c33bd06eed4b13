/*
 * Reuses the parent's bundle names and reports German ("de", no country) as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_de extends websiteMsg  {

  private static final Locale locale = new Locale("de","");

  public java.util.Locale getLocale()
  {
    return locale;
  }
  
}
