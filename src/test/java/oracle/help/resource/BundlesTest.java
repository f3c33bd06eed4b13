package oracle.help.resource;

import static org.junit.Assert.assertEquals;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.help.java.resource.LoggerBundle;

import org.junit.Test;

public class BundlesTest {

  @Test
  public void bundlesLoadByLocale() {
    assertEquals("&DDatei", get("MenuLabels", Locale.GERMAN, "menu.File"));
    assertEquals("&Annuler", get("Generic", Locale.FRENCH, "topicDisplay.browserTopicPrinter.cancel"));
    // no Japanese menu labels and no German Generic: the base bundles answer
    assertEquals("&FFile", get("MenuLabels", Locale.JAPANESE, "menu.File"));
    assertEquals("&Cancel", get("Generic", Locale.GERMAN, "topicDisplay.browserTopicPrinter.cancel"));
    String text = ResourceBundle.getBundle("oracle.help.java.resource.LoggerBundle", Locale.ENGLISH)
                                .getString(LoggerBundle.ERROR_LOADING_ICON);
    assertEquals("Error encountered when loading an icon:  x.gif.", MessageFormat.format(text, "x.gif"));
  }

  private static String get(String family, Locale locale, String key) {
    return ResourceBundle.getBundle("oracle.help.resource." + family, locale).getString(key);
  }
}
