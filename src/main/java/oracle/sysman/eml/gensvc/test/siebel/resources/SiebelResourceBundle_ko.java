/*
 * Supplies Korean Siebel labels for ko locales. The default SiebelResourceBundle that getBundle
 * sets as parent answers any key missing here.
 */
package oracle.sysman.eml.gensvc.test.siebel.resources;

import java.util.ListResourceBundle;

public class SiebelResourceBundle_ko extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Escaped values become normal Strings when the source is read. Spaces inside them, written
   * literally, appear as-is in the resulting label text.
   */
  static final Object[][] contents = {
      { SiebelResourceBundleID.SIEBEL, "Siebel \ud2b8\ub79c\uc7ad\uc158" },
      { SiebelResourceBundleID.SIEBEL_USERNAME, "\uc0ac\uc6a9\uc790 \uc774\ub984" },
      { SiebelResourceBundleID.SIEBEL_PASSWORD, "\ube44\ubc00\ubc88\ud638" },
      { SiebelResourceBundleID.SIEBEL_RECORDING_DESC, "\uc124\uba85 \uae30\ub85d \uc911" },
      { SiebelResourceBundleID.SIEBEL_COLLECTION_INTERVAL, "\uc218\uc9d1 \uac04\uaca9(\ubd84)" },
      { SiebelResourceBundleID.SIEBEL_TXN_TIMEOUT, "\ud2b8\ub79c\uc7ad\uc158 \uc2dc\uac04 \ucd08\uacfc(\ubd84)" }

  };
}
