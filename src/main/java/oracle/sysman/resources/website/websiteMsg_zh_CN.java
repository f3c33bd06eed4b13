/*
 * Reuses the parent's bundle names and reports Chinese for China ("zh", "CN") as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_zh_CN extends websiteMsg  {

  private static final Locale locale = new Locale("zh","CN");

  public java.util.Locale getLocale()
  {
    return locale;
  }  
}
