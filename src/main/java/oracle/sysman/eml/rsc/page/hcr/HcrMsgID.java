/*
 * Holds the lookup keys shared by HcrMsg and its locale variants; each constant's value is spelled
 * exactly like its name, so a key seen in a bundle row maps directly to the constant.
 */
package oracle.sysman.eml.rsc.page.hcr;

public final class HcrMsgID
{
  /**
   * The private constructor keeps this constants-only class from being instantiated.
   */
  private HcrMsgID()
  {
  }
  
  /**
   * These are compile-time constants, so callers inline the string values; changing a value
   * requires recompiling every class that uses it and updating the matching row in every bundle.
   */
  public static final String HOST_CREDS                     = "HOST_CREDS";
  public static final String PAGE_INSTRUC_DEF               = "PAGE_INSTRUC_DEF";
  public static final String PAGE_INSTRUC_SWITCH_USER       = "PAGE_INSTRUC_SWITCH_USER";

  public static final String USE_PREF_CRED                  = "USE_PREF_CRED";
  public static final String PREF_CRED_TYPE                 = "PREF_CRED_TYPE";
  public static final String PREF_CRED_LEVEL_NORMAL         = "PREF_CRED_LEVEL_NORMAL";
  public static final String PREF_CRED_LEVEL_PRIV           = "PREF_CRED_LEVEL_PRIV";
  public static final String OVERRIDE_PREF_CRED             = "OVERRIDE_PREF_CRED";
  public static final String HOST_USERNAME                  = "HOST_USERNAME";
  public static final String HOST_PASSWORD                  = "HOST_PASSWORD";
  public static final String SAVE_AS_PREF_CREDS             = "SAVE_AS_PREF_CREDS";
  public static final String LOGIN                          = "LOGIN";
  public static final String SHOW_PREF_CREDS                = "SHOW_PREF_CREDS";
  public static final String EMPTY_USERNAME                 = "EMPTY_USERNAME";
  public static final String EMPTY_PASSWORD                 = "EMPTY_PASSWORD";
  public static final String INVALID_PREF_CREDS             = "INVALID_PREF_CREDS";
  public static final String CRED_CHK_FAILED                = "CRED_CHK_FAILED";
  public static final String SAVE_AS_PREF_FAILED            = "SAVE_AS_PREF_FAILED";

}
