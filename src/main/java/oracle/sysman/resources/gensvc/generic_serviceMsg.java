/*
 * Defines the generic_service message bundle, a UnionResourceBundle that names three bundles and
 * reports a US locale, which the per-language subclasses override.
 */
package oracle.sysman.resources.gensvc;

import java.util.Locale;

import oracle.sysman.emSDK.util.jdk.UnionResourceBundle;

/**
 *  Message bundle class for generic_service module.
 **/

public class generic_serviceMsg extends UnionResourceBundle {

  private String[] names = {"oracle.sysman.eml.rsc.gen.generic_service_ExtMsg",
                            "oracle.sysman.eml.rsc.gen.oracle_beaconMsg",
                            "oracle.sysman.eml.rsc.gen.oracle_beacon_ExtMsg"};

  /**
   * Each language subclass replaces this with its own locale.
   */
  public Locale getLocale()
  {
    return Locale.US;
  }

  protected String[] getBundleNames() {
    return names;
  }
}
