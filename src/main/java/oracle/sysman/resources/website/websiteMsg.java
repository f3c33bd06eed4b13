/*
 * Message bundle for the website resources. getBundleNames hands the base class four generated
 * bundle names, and getLocale reports Locale.US. The language subclasses keep these names and
 * override only the locale.
 */
package oracle.sysman.resources.website;

import java.util.Locale;

import oracle.sysman.emSDK.util.jdk.UnionResourceBundle;

public class websiteMsg extends UnionResourceBundle  {

  private String[] names = {"oracle.sysman.eml.rsc.gen.websiteMsg", 
                            "oracle.sysman.eml.rsc.gen.website_ExtMsg",
                            "oracle.sysman.eml.rsc.gen.oracle_beaconMsg",
                            "oracle.sysman.eml.rsc.gen.oracle_beacon_ExtMsg"
                           };

  protected String[] getBundleNames() {
    return names;
  }
  
  /**
   * Method to get  locale
   * @return locale
   */
  public java.util.Locale getLocale()
  {
    return Locale.US;
  }
  
}
