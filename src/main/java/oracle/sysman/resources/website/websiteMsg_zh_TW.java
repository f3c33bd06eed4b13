/*
 * Reuses the parent's bundle names and reports Chinese for Taiwan ("zh", "TW") as its locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

/**
 * Language specific class
 */
public class websiteMsg_zh_TW extends websiteMsg  {

  private static final Locale locale = new Locale("zh","TW");

  public java.util.Locale getLocale()
  {
    return locale;
  }  
}
