/*
 * String constants for the licensing code: session attribute keys, XML tag and attribute names,
 * validation and page-mode values, pack identifiers and short names, and licensing file name
 * parts. The renderer in this package reads the session attributes keyed by TYPE_MAP_DETALS,
 * PACK_DEFNS, TARGET_PACK_CACHE and PACK_TARGET_CACHE.
 */
package oracle.sysman.eml.license;

public interface LicenseConstants 
{
  public static final String NAMESPACE                   = "http://xmlns.oracle.com/oem/ui/beans";
  public static final String LICENSE_NAME                = "license";
  public static final String SETUP_DETAILS               = "licenseSetupDetails";
  /**
   * Key of a session HashMap from target type to an ArrayList of pack names, which the renderer
   * reads to filter a page's packs.
   */
  public static final String TYPE_MAP_DETALS             = "licensableTypeMapDetails";
  /**
   * Key of a session ArrayList of PackObject, from which the renderer builds its
   * label-to-abbreviation map.
   */
  public static final String PACK_DEFNS                  = "packDefinitions";
  public static final String MISSING_PACKS               = "missingPacks";
  public static final String URL_MISSING_PACKS           = "urlMissingPacks";
  /**
   * The renderer skips all license checks when neither of these two cache keys is set in the
   * session.
   */
  public static final String TARGET_PACK_CACHE           = "targetPackCache";
  public static final String PACK_TARGET_CACHE           = "packTargetCache";
    
  public static final String XML_TAG_LICENSES          = "Licenses";
  public static final String XML_TAG_LICENSE           = "License";
  public static final String XML_TAG_PAGENAME          = "pageName"; 
  public static final String XML_TAG_PACKS             = "packs";
  public static final String XML_TAG_TARGET_VALIDATION = "targetValidation";
  public static final String XML_TAG_NO_TARGET_IN_URL  = "noTargetInURL";
  public static final String XML_TAG_TARGET_PARAMLIST  = "paramList"; 
   
  public final static String TARGET_BASED_VALIDATION = "TARGET_BASED";
  public final static String AT_LEAST_ONE_VALIDATION = "AT_LEAST_ONE";
  public final static String ALL_TARGETS_VALIDATION  = "ALL_TARGETS";   
   
  public final static String DB_DIAG_PACK     = "db_diag";
  public final static String DB_TUNING_PACK   = "db_tuning";
  public final static String DB_CONFIG_PACK   = "db_config";
  public final static String DB_CHGMGT_PACK   = "db_chgmgt";
  public final static String DB_SADM_PACK     = "db_sadm";
   
  public final static String AS_DIAG_PACK     = "as_diag";
  public final static String AS_CONFIG_PACK   = "as_config";   
 
  public final static String ERROR          = "error";
  public final static String USER_MGMT_VIEW = "MGMT_VIEW";
   
    /**
     * Fifteen pack identifiers, including the value of every DB_, AS_ and SERVICE_LEVEL_MGMT pack
     * constant in this interface.
     */
    public static final String ALL_PACKS[]= {
        "as_config",
        "as_diag",
        "db_chgmgt",
        "db_sadm",
        "db_config",
        "db_diag",
        "db_tuning",
        "host_smp",
        "nd_smp",
        "nodb_smp",
        "nom_smp",
        "nos_config",
        "provisioning",
        "service_level_mgmt",
        "storage_smp"
    };
    

    public static final String NO_LICENSE_CHECK = "oracle.sysman.eml.app.noLicensing";
    
  /**
   * Two-letter short names, declared in the same order as the DB_ and AS_ pack identifiers above.
   */
  public final static String SHORT_NAME_DB_DIAG       = "DD";
  public final static String SHORT_NAME_DB_TUNING     = "DT";
  public final static String SHORT_NAME_DB_CONFIG     = "DC";
  public final static String SHORT_NAME_DB_CHGMGT     = "CM";
  public final static String SHORT_NAME_DB_SADM       = "DM";
   
  public final static String SHORT_NAME_AS_DIAG       = "AD"; 
  public final static String SHORT_NAME_AS_CONFIG     = "AC";    

  public final static String LICENSE_FILENAME_STARTSAS= "emlicensing_";
  public final static String LICENSE_FILENAME_ENDSAS  = ".xml";

 public final static String BLOCK_PAGE = "BLOCK";
 public final static String DISPLAY_PAGE = "DISPLAY";
 public final static String LICENSE_FOOTER = "emLicenseFooter_";

  public static final String XML_TAG_PAGELIST             = "PageList";
  public static final String XML_TAG_PAGE                 = "Page";
  public static final String XML_ATT_NAME                 = "name";
  
  public static final String SERVICE_LEVEL_MGMT_PACK = "service_level_mgmt";
}
