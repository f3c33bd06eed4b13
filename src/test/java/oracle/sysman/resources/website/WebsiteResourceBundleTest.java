package oracle.sysman.resources.website;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class WebsiteResourceBundleTest
{
  @Test
  public void germanBundleFindsItsKeysAndFallsBackToTheBase()
  {
    ResourceBundle de = ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(), Locale.GERMAN);
    assertEquals("Abbrechen", de.getString(WebsiteResourceBundleID.CANCEL_TEXT));
    ResourceBundle base = ResourceBundle.getBundle(WebsiteResourceBundle.class.getName(), Locale.ROOT);
    assertEquals(base.getString("TXN_DB_PARSER_ERROR_100"), de.getString("TXN_DB_PARSER_ERROR_100"));
  }
}
