/*
 * Holds only string constants, grouped by their comments into pack labels and descriptions, pack
 * feature items, short pack codes, and keys for the licensing screens' tables, popups, footers,
 * checkboxes and reports. Most values repeat the constant's own name, or its stem plus an _NLSID
 * or _DESCRIPTION_NLSID suffix, while the short-name group holds brief codes instead. There is no
 * state and nothing to call, and the private constructor blocks instances. Every field is a static
 * final String set from a literal, so Java inlines the value into each class that reads it at
 * compile time, and changing a value needs those readers recompiled too.
 */
package oracle.sysman.eml.license;

final public class LicenseMsgID
{
  // APP pack
  final public static String DB_DIAG_LABEL              = "DB_DIAG_NLSID";
  /**
   * Each pack label's value is its stem plus _NLSID, and the DESC constant with the same stem adds
   * _DESCRIPTION_NLSID instead; for example DB_TUNING_LABEL is DB_TUNING_NLSID and DB_TUNING_DESC
   * is DB_TUNING_DESCRIPTION_NLSID.
   */
  final public static String DB_TUNING_LABEL            = "DB_TUNING_NLSID";
  final public static String DB_CONFIG_LABEL            = "DB_CONFIG_NLSID";
  final public static String DB_CHGMGT_LABEL            = "DB_CHGMGT_NLSID";
  final public static String DB_SADM_LABEL              = "DB_SADM_NLSID";

  // APP pack descriptions
  final public static String DB_DIAG_DESC               = "DB_DIAG_DESCRIPTION_NLSID";
  final public static String DB_TUNING_DESC             = "DB_TUNING_DESCRIPTION_NLSID";
  final public static String DB_CONFIG_DESC             = "DB_CONFIG_DESCRIPTION_NLSID";
  final public static String DB_CHGMGT_DESC             = "DB_CHGMGT_DESCRIPTION_NLSID";
  final public static String DB_SADM_DESC               = "DB_SADM_DESCRIPTION_NLSID";

  // DB pack feature items
  final public static String DB_DIAG_1                  = "DB_DIAG_1";
  /**
   * Feature item values equal their constant names, numbered from 1 within each pack: six
   * diagnostics items, four tuning items and nine configuration items.
   */
  final public static String DB_DIAG_2                  = "DB_DIAG_2";
  final public static String DB_DIAG_3                  = "DB_DIAG_3";
  final public static String DB_DIAG_4                  = "DB_DIAG_4";
  final public static String DB_DIAG_5                  = "DB_DIAG_5";
  final public static String DB_DIAG_6                  = "DB_DIAG_6";

  final public static String DB_TUNING_1                = "DB_TUNING_1";
  final public static String DB_TUNING_2                = "DB_TUNING_2";
  final public static String DB_TUNING_3                = "DB_TUNING_3";
  final public static String DB_TUNING_4                = "DB_TUNING_4";

  final public static String DB_CONFIG_1                = "DB_CONFIG_1";
  /**
   * Only configuration item 1 carries the DB_ prefix; items 2 to 9 use the bare CONFIG_ stem in
   * both name and value.
   */
  final public static String CONFIG_2                   = "CONFIG_2";
  final public static String CONFIG_3                   = "CONFIG_3";
  final public static String CONFIG_4                   = "CONFIG_4";
  final public static String CONFIG_5                   = "CONFIG_5";
  final public static String CONFIG_6                   = "CONFIG_6";
  final public static String CONFIG_7                   = "CONFIG_7";
  final public static String CONFIG_8                   = "CONFIG_8";
  final public static String CONFIG_9                   = "CONFIG_9";

  // AS pack
  final public static String AS_DIAG_LABEL              = "AS_DIAG_NLSID";
  /**
   * The application server labels and descriptions follow the same _NLSID and _DESCRIPTION_NLSID
   * pattern as the database packs above.
   */
  final public static String AS_CONFIG_LABEL            = "AS_CONFIG_NLSID";
  
  // WEBLOGIC pack
  final public static String WL_DIAG_LABEL              = "WL_DIAG_NLSID";  

  // AS pack descriptions
  final public static String AS_CONFIG_DESC             = "AS_CONFIG_DESCRIPTION_NLSID";
  final public static String AS_DIAG_DESC               = "AS_DIAG_DESCRIPTION_NLSID";

  // AS pack feature items
  final public static String AS_DIAG_1                  = "AS_DIAG_1";
  /**
   * Application server diagnostics has six numbered items, while its configuration pack has just
   * AS_CONFIG_1 below.
   */
  final public static String AS_DIAG_2                  = "AS_DIAG_2";
  final public static String AS_DIAG_3                  = "AS_DIAG_3";
  final public static String AS_DIAG_4                  = "AS_DIAG_4";
  final public static String AS_DIAG_5                  = "AS_DIAG_5";
  final public static String AS_DIAG_6                  = "AS_DIAG_6";

  final public static String AS_CONFIG_1                = "AS_CONFIG_1";

  //WEBLOGIC  pack description
  final public static String WL_DIAG_DESC               = "WL_DIAG_DESCRIPTION_NLSID";
  
    // WEBSPHERE pack
  final public static String WS_DIAG_LABEL              = "WS_DIAG_NLSID";  
  /**
   * Modifier order differs from most fields here (public static final against final public
   * static), but Java treats both orders the same.
   */
  public static final String WS_DIAG_DESC               = "WS_DIAG_DESCRIPTION_NLSID";
  
  // BPEL pack
  public static final String MON_BPEL_LABEL             = "MON_BPEL_NLSID";
  /**
   * Each monitoring pack from here on comes as a label and description pair with a shared stem,
   * for example MON_BPEL_NLSID and MON_BPEL_DESCRIPTION_NLSID.
   */
  public static final String MON_BPEL_DESC              = "MON_BPEL_DESCRIPTION_NLSID";  

  // BIAPSI pack
  public static final String MON_BI_LABEL               = "MON_BI_NLSID";
  public static final String MON_BI_DESC                = "MON_BI_DESCRIPTION_NLSID"; 
 
  //servicelevelmgmt pack 
  public static final String SERVICE_LEVEL_MGMT_LABEL = "SERVICE_LEVEL_MGMT_NLSID";
  public static final String SERVICE_LEVEL_MGMT_DESC = "SERVICE_LEVEL_MGMT_DESCRIPTION_NLSID";

  // system monitoring and provisioning packs
  public static final String HOST_SMP_LABEL             = "HOST_SMP_NLSID";
  /**
   * Six labels are declared here, and the six descriptions that follow use the same stems in the
   * same order.
   */
  public static final String PROVISIONING_LABEL         = "PROVISIONING_NLSID";
  public static final String NODB_SMP_LABEL             = "NODB_SMP_NLSID";
  public static final String NOM_SMP_LABEL              = "NOM_SMP_NLSID";
  public static final String STORAGE_SMP_LABEL          = "STORAGE_SMP_NLSID";
  public static final String ND_SMP_LABEL               = "ND_SMP_NLSID";

  public static final String HOST_SMP_DESC              = "HOST_SMP_DESCRIPTION_NLSID";
  public static final String PROVISIONING_DESC          = "PROVISIONING_DESCRIPTION_NLSID";
  public static final String NODB_SMP_DESC              = "NODB_SMP_DESCRIPTION_NLSID";
  public static final String NOM_SMP_DESC               = "NOM_SMP_DESCRIPTION_NLSID";
  public static final String STORAGE_SMP_DESC           = "STORAGE_SMP_DESCRIPTION_NLSID";
  public static final String ND_SMP_DESC                = "ND_SMP_DESCRIPTION_NLSID";

  //LINUX HOST pack 
  public static final String LINUX_HOST_PACK_LABEL = "LINUX_HOST_PACK_NLSID";
  /**
   * The label and description suffixes match the other packs.
   */
  public static final String LINUX_HOST_PACK_DESC = "LINUX_HOST_PACK_DESCRIPTION_NLSID";

  // NOS_CONFIG pack
  public static final String NOS_CONFIG_LABEL           = "NOS_CONFIG_NLSID";
  public static final String NOS_CONFIG_DESC            = "NOS_CONFIG_DESCRIPTION_NLSID";  

  // CONFIG pack
  final public static String CONFIG_PACK                = "CONFIG_PACK";

  // AS_DB_CONFIG pack
  final public static String AS_DB_CONFIG_PACK_LABEL    = "AS_DB_CONFIG_PACK_LABEL";
  /**
   * AS_DB_CONFIG_PACK_LABEL above takes its own name as its value, with no _NLSID suffix; this
   * pack has one feature item and no DESC constant.
   */
  final public static String AS_DB_CONFIG_PACK_1        = "AS_DB_CONFIG_PACK_1";

  // ACCESS LIST TABLE COLUMN HEADINGS
  final public static String NAME                       = "NAME";
  /**
   * These headings name the columns of the access list table, one key per column.
   */
  final public static String TYPE                       = "TYPE";
  final public static String HOST                       = "HOST";
 
  // ACCESS LIST TABLE POPUP MENU
  final public static String MGMT_PACK_ACCESS           = "MGMT_PACK_ACCESS";
  /**
   * The menu title key comes first, then the two actions it offers on the access list.
   */
  final public static String GRANT_ACCESS               = "GRANT_ACCESS";  
  final public static String REMOVE_ACCESS              = "REMOVE_ACCESS";

  final public static String AGREE_ACCESS               = "AGREE_ACCESS";

  /**
   * Separate keys cover a failure in the licensing pack itself and a failure while applying a
   * pack.
   */
  final public static String LICENSE_PACK_ERROR         = "LICENSE_PACK_ERROR";
  final public static String APPLY_PACK_ERROR           = "APPLY_PACK_ERROR";

  // TABLE COLUMN HEADINGS
  final public static String SRNO                       = "SRNO";
  /**
   * SHORT_NAME here is a column heading key, not one of the SHORT_NAME_ pack codes further down.
   */
  final public static String SHORT_NAME                 = "SHORT_NAME";
  final public static String PACK_NAME                  = "PACK_NAME";
  final public static String PACK_DESC                  = "PACK_DESC";
 
  // FOOTER MSG
  final public static String NO_PACK_REQD_FOOTER_MSG    = "NO_PACK_REQD_FOOTER_MSG";
  /**
   * The footer has two variants, one for when no pack is required and one for when a pack is
   * required, plus a show and hide pair of toggle keys.
   */
  final public static String PACK_REQD_FOOTER_MSG       = "PACK_REQD_FOOTER_MSG";
  final public static String SHOW_PACK_INFO             = "SHOW_PACK_INFO";
  final public static String HIDE_PACK_INFO             = "HIDE_PACK_INFO";
 
  // POP-UP INSTRUCTIONS 

  final public static String POPUP_INSTR_TEXT           = "POPUP_INSTR_TEXT";
  /**
   * Each instruction text has an _INFO companion, and a DBCONTROL variant exists for both the
   * plain text and its info text.
   */
  final public static String INSTR_TEXT                 = "INSTR_TEXT";
 
  final public static String INSTR_TEXT_INFO            = "INSTR_TEXT_INFO";

  final public static String INSTR_TEXT_DBCONTROL       = "INSTR_TEXT_DBCONTROL";
  
  final public static String INSTR_TEXT_DBCONTROL_INFO  = "INSTR_TEXT_DBCONTROL_INFO";

  // MISSING PACKS WARNING
  final public static String MISSING_PACKS_TEXT         = "MISSING_PACKS_TEXT";
  /**
   * Each missing packs message comes in a single form and a MULTI form, and there are two
   * documentation location keys, one grid-wide and one for databases.
   */
  final public static String MULTI_MISSING_PACKS_TEXT   = "MULTI_MISSING_PACKS_TEXT";
  final public static String MISSING_PACKS_INSTR        = "MISSING_PACKS_INSTR";
  final public static String MULTI_MISSING_PACKS_INSTR  = "MULTI_MISSING_PACKS_INSTR";
  final public static String GRID_PACKS_DOC_LOC         = "GRID_PACKS_DOC_LOC";
  final public static String DB_PACKS_DOC_LOC           = "DB_PACKS_DOC_LOC";

  final public static String LICENSING_INFO             = "LICENSING_INFO";
  
  // CHECKBOX LABELS
  final public static String I_ACKNOWLEDGE_AND_AGREE    = "I_ACKNOWLEDGE_AND_AGREE";  
  /**
   * Two checkbox wordings are kept, a longer acknowledge-and-agree form and a plain agree form.
   */
  final public static String I_AGREE                    = "I_AGREE";

  /**
   * Unlike the other values, short names are two to five capital letters and are not derived from
   * the constant name; each SHORT_NAME_ suffix matches a pack label stem, for example
   * SHORT_NAME_DB_DIAG goes with DB_DIAG_LABEL, and no two codes in this group are equal.
   */
  final public static String SHORT_NAME_DB_DIAG         = "DD";
  final public static String SHORT_NAME_DB_TUNING       = "DT";
  final public static String SHORT_NAME_DB_CHGMGT       = "CM";
  final public static String SHORT_NAME_DB_SADM         = "DM";
  final public static String SHORT_NAME_DB_CONFIG       = "DC";

  final public static String SHORT_NAME_AS_CONFIG       = "AC";
  
  final public static String SHORT_NAME_AS_DIAG         = "AD";

  final public static String SHORT_NAME_WL_DIAG            = "WLD";
  final public static String SHORT_NAME_WS_DIAG            = "WSD";
  
  //BPEL pack
  final public static String SHORT_NAME_MON_BPEL        = "SOAM";

  // BI APPS pack
  final public static String SHORT_NAME_MON_BI          = "OBIM";
  
  /**
   * This code pairs with NOS_CONFIG_LABEL and NOS_CONFIG_DESC above.
   */
  final public static String SHORT_NAME_NOS_CONFIG      = "CMNOS";
  
  //servicelevelmgmt Pack 
  final public static String SHORT_NAME_SERVICE_LEVEL_MGMT = "SLM";

  // system monitoring and provisioning packs
  final public static String SHORT_NAME_HOST_SMP        = "SMH";
  /**
   * The codes follow the same order as the system monitoring and provisioning labels.
   */
  final public static String SHORT_NAME_PROVISIONING    = "PV";
  final public static String SHORT_NAME_NODB_SMP        = "SMNOD";
  final public static String SHORT_NAME_NOM_SMP         = "SMNOM";
  final public static String SHORT_NAME_STORAGE_SMP     = "SMS";
  final public static String SHORT_NAME_ND_SMP          = "SMND";

  //LINUX HOST Pack 
  final public static String SHORT_NAME_LINUX_HOST_PACK = "LM";
  
  /**
   * Applying packs has two success messages, one for when something changed and one for when
   * nothing did.
   */
  final public static String APPLY_PACK_SUCCESS            = "APPLY_PACK_SUCCESS";
 
  final public static String APPLY_PACK_SUCCESS_NO_CHANGE  = "APPLY_PACK_SUCCESS_NO_CHANGE";
 
  final public static String OR                            = "OR";

  /**
   * These come in opposite pairs: CONFIRMED against NOT_CONFIRMED, and OPTION_1 against OPTION_2.
   */
  final public static String CONFIRMED                     = "CONFIRMED"; 
  final public static String NOT_CONFIRMED                 = "NOT_CONFIRMED";

  final public static String OPTION_1                      = "OPTION_1"; 
  final public static String OPTION_2                      = "OPTION_2";
  
  final public static String ALL_TARGETS                   = "ALL_TARGETS";
 
  /**
   * One search tip is scoped to a parent and the other to all targets, alongside a separate
   * database-specific tip.
   */
  final public static String SEARCH_TIP_PARENT             = "SEARCH_TIP_PARENT";

  final public static String SEARCH_TIP_ALL                = "SEARCH_TIP_ALL";

  final public static String DB_SPECIFIC_TIP               = "DB_SPECIFIC_TIP";

  final public static String VIEW                          = "VIEW";
  
  final public static String OPTION_TEXT                   = "OPTION_TEXT";
  
  final public static String NOT_APPLICABLE                = "NOT_APPLICABLE";

  final public static String SEARCH                        = "SEARCH";
  /**
   * The report type key belongs with the report table keys that follow.
   */
  final public static String LICENSING_RPT_TYPE            = "LICENSING_RPT_TYPE";

  //dialog licensing report table

  final public static String LICENSABLE_TARGETS_PACK_ACCESS_AGREED     = "LICENSABLE_TARGETS_PACK_ACCESS_AGREED";
  /**
   * Report rows are keyed by scope (licensable or all targets) and by whether pack access was
   * agreed, giving four agreed and not agreed pairs.
   */
  final public static String LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED = "LICENSABLE_TARGETS_PACK_ACCESS_NOT_AGREED";

  final public static String ALL_TARGETS_PACK_ACCESS_AGREED            = "ALL_TARGETS_PACK_ACCESS_AGREED";
  final public static String ALL_TARGETS_PACK_ACCESS_NOT_AGREED        = "ALL_TARGETS_PACK_ACCESS_NOT_AGREED";
  
  final public static String APPLICABLE_AND_NOT_LICENSED               = "APPLICABLE_AND_NOT_LICENSED";
  /**
   * These two values split applicable targets into licensed and not licensed.
   */
  final public static String APPLICABLE_AND_LICENSED                   = "APPLICABLE_AND_LICENSED";

  final public static String LICENSABLE_TGTS_PACK_ACCESS_AGREED_DESC   = "LICENSABLE_TGTS_PACK_ACCESS_AGREED_DESC";

  /**
   * Only the licensable-target keys have _DESC companions; the all-targets pair has none.
   */
  final public static String LICENSABLE_TGTS_PACK_ACCESS_NOT_AGREED_DESC = "LICENSABLE_TGTS_PACK_ACCESS_NOT_AGREED_DESC";


  //SUMMARY FOR TABLE
  
  final public static String LICENSE_TABLE_SUMMARY = "LICENSE_TABLE_SUMMARY";
  
  /**
   * SELECT is a generic UI key, like SEARCH and VIEW above.
   */
  final public static String SELECT  = "SELECT"; 
   
  /**
   * CONFIG_MGMT_PACK is a separate key from CONFIG_PACK, with a different value.
   */
  public static final String CONFIG_MGMT_PACK           = "CONFIG_MGMT_PACK";  
  
  /**
   * The description is declared before the label here, which has no effect on either value; this
   * pack has no SHORT_NAME_ code.
   */
  public static final String IDENTITY_MGMT_DESC = "IDENTITY_MGMT_DESCRIPTION_NLSID";
  public static final String IDENTITY_MGMT_LABEL = "IDENTITY_MGMT_NLSID";

  /**
   * A private constructor, together with the final class, means the class can be neither
   * instantiated nor subclassed, so its fields are reached only statically.
   */
  private LicenseMsgID()
  {
    // The explicit super() call does the same as the implicit call to Object's constructor.
    super();
  }
}
