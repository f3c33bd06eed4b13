/*
 * Shared string names for the host credentials page: attribute keys, credential choice and level
 * values, and form field names.
 */
package oracle.sysman.eml.page.hcr;

public class HcrPageConstants
{

  // Names to use when storing and retrieving object attributes from the page
  public static final String HCR_BEAN = "hcrBean";
  public static final String SHOW_HCR_PAGE = "showHcrPage";
  public static final String CMD_AND_CREDS_ARR = "cmdAndCredsArray";
  public static final String CRED_CHOICE_PREF = "PREFERRED";
  public static final String CRED_CHOICE_OVER = "OVERRIDE";
  public static final String PREF_CRED_NORMAL_VAL = "HostCredsNormal";
  public static final String PREF_CRED_PRIV_VAL = "HostCredsPriv";

  // Names of the page form fields
  public static final String CRED_CHOICE = "credChoice";
  /**
   * These names, together with CRED_CHOICE, are each equal to the name of an HcrBean property, so
   * a form field and its bean getter share one spelling.
   */
  public static final String PREF_CRED_LEVEL = "prefCredLevel";
  public static final String HOST_USER_NAME = "hostUserName";
  public static final String HOST_PASSWORD = "hostPassword";
  public static final String SAVE_AS_PREFERRED = "saveAsPreferred";
  public static final String SAVE_AS_CRED_LEVEL = "saveAsCredLevel";


}
