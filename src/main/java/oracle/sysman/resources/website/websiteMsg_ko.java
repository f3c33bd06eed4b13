/*
 * Reuses the parent's bundle names and reports Korean ("ko", no country) as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_ko extends websiteMsg  {

  private static final Locale locale = new Locale("ko","");

  public java.util.Locale getLocale()
  {
    return locale;
  }  
}
