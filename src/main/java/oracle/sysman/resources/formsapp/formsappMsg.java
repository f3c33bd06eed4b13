/*
 * Defines the formsapp message bundle as a UnionResourceBundle that names three bundles and
 * reports a fixed US locale.
 */
package oracle.sysman.resources.formsapp;

import java.util.Locale;

import oracle.sysman.emSDK.util.jdk.UnionResourceBundle;

/**
 *  Message bundle class for formsapp module.
 **/

public class formsappMsg extends UnionResourceBundle {

  /**
   * getBundleNames returns this array itself, not a copy.
   */
  private String[] names = {"oracle.sysman.eml.rsc.gen.formsapp_ExtMsg", // extension to message bundle
                             "oracle.sysman.eml.rsc.gen.oracle_beaconMsg",
                             "oracle.sysman.eml.rsc.gen.oracle_beacon_ExtMsg"
                           };
  /**
   * Fixed at US English.
   */
  public Locale getLocale()
  {
    return Locale.US;
  }

  protected String[] getBundleNames() {
    return names;
  }
}
