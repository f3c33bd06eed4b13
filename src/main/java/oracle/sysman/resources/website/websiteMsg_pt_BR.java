/*
 * Reuses the parent's bundle names and reports Brazilian Portuguese ("pt", "BR") as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_pt_BR extends websiteMsg  {

  private static final Locale locale = new Locale("pt","BR");

  public java.util.Locale getLocale()
  {
    return locale;
  }  
}
