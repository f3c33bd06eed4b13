/*
 * Carries one license data map, initially empty, for either the current or the original attribute
 * set.
 */
package oracle.sysman.eml.license;

import java.util.HashMap;

import oracle.sysman.emSDK.admObj.Attributes;

public class LicenseAttribute extends Attributes
{

  HashMap licenseData = new HashMap();
    
  public LicenseAttribute()
  {
    super();
  }
}
