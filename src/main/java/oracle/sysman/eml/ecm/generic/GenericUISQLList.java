package oracle.sysman.eml.ecm.generic;

/**
 * This class contains SQL statements used by the generic library.
 */
public class GenericUISQLList 
{
  
  /**
   * This sql returns the properties of a comparison.
   */
  public static final String S_GET_COMPARE_PROPERTIES_SQL =
  "select NAME, LEFT_VALUE, RIGHT_VALUE from " +
  "MGMT_DELTA_COMP_PROPERTIES where DELTA_COMP_GUID=? " ;

  /**
   * This sql calls the packaged procedure returning the generic comparison results.
   */
  public static final String S_GET_DIFFS_SQL =
    "begin MGMT_ECM_SNAPSHOT_PKG.GET_GENERIC_COMPARISON_RESULTS(?,?,?,?,?); end;";
  
  /**
   * This sql calls the packaged procedure returning the generic comparison results with keys.
   */
  public static final String S_GET_DIFFS_WITH_KEYS_SQL =
    "begin MGMT_ECM_SNAPSHOT_PKG.GET_GENERIC_COMP_WITH_KEYS(?,?,?,?); end;";
  
  /**
   * This sql returns the snapshot types for the target type.
   */
  public static final String s_getSnaphotTypesSQL =
    "select SNAPSHOT_TYPE, UI_NAME from MGMT_ECM_SNAPSHOT_METADATA " +
      "where KIND='P' and TARGET_TYPE=:1 and UI_ON='Y' and VIEW_URL is null";
   /**
    * Same query as s_getSnaphotTypesSQL but without the VIEW_URL is null filter, so it also
    * returns snapshot types that have their own view URL. Both bind the target type as :1.
    */
   public static final String s_getSnaphotTypesSQL_test =
    "select SNAPSHOT_TYPE, UI_NAME from MGMT_ECM_SNAPSHOT_METADATA " +
      "where KIND='P' and TARGET_TYPE=:1 and UI_ON='Y' ";
   
  /**
   * This SQL is used to check if a compare_guid is still valid.
   */
  public static final String S_GET_COMPARE_GUID_SQL =
     "select 1 from MGMT_DELTA_SAVED_COMPARISON where DELTA_COMP_GUID=hextoraw(?)";

}
