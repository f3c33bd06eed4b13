/*
 * Names the keys used to fetch texts from the SiebelTestResourceBundle family, one constant per
 * key, each spelled the same as its own value. Callers pass these constants to getString instead
 * of typing the literal keys.
 */
package oracle.sysman.resources.eml.siebeltt;

/**
 * Interface fields are implicitly public, static and final. As String constants they are copied
 * into each class that uses them at compile time, so changing a value means recompiling those
 * classes.
 */
public interface SiebelTestResourceBundleID
{

   /** SiebelTest Tasks */
   public static final String SIEBELTESTAPP_TASKS = "SIEBELTESTAPP_TASKS";

  /** SiebelTest Application Constants */
  public static final String SIEBELTEST_TEST_OPTION_HEADER   = "SIEBELTEST_TEST_OPTION_HEADER";
  public static final String SIEBELTEST_TEST_OPTION_RECORD   = "SIEBELTEST_TEST_OPTION_RECORD";
  public static final String SIEBELTEST_RECORDING_INSTRUCTION   = "SIEBELTEST_RECORDING_INSTRUCTION";
  public static final String SIEBELTEST_RECORDING_HEADER   = "SIEBELTEST_RECORDING_HEADER";
  public static final String SIEBELTEST_DATA_POST_COMPLETED    = "SIEBELTEST_DATA_POST_COMPLETED";
  public static final String SIEBELTEST_TXN_REC_INST_INTRO   = "SIEBELTEST_TXN_REC_INST_INTRO";
  public static final String SIEBELTEST_TXN_REC_INST_STEP_1   = "SIEBELTEST_TXN_REC_INST_STEP_1";
  public static final String SIEBELTEST_TXN_REC_INST_STEP_2   = "SIEBELTEST_TXN_REC_INST_STEP_2";
  public static final String SIEBELTEST_TXN_REC_INST_STEP_3   = "SIEBELTEST_TXN_REC_INST_STEP_3";
  public static final String SIEBELTEST_TXN_REC_INST_STEP_4    = "SIEBELTEST_TXN_REC_INST_STEP_4";
  /**
   * The base, de, es, fr and it tables hold steps 1 to 4 only, so this key resolves only if
   * another bundle in the lookup chain defines it.
   */
  public static final String SIEBELTEST_TXN_REC_INST_STEP_5    = "SIEBELTEST_TXN_REC_INST_STEP_5";
  public final static String SIEBELTEST_RECORDING_MISSING_ERROR = "SIEBELTEST_RECORDING_MISSING_ERROR";
  public final static String SIEBELTEST_RECORDING_TYPE_MISSING_ERROR = "SIEBELTEST_RECORDING_TYPE_MISSING_ERROR";
  public final static String SIEBELTEST_TXN_START_REC           = "SIEBELTEST_TXN_START_REC";
  public final static String SIEBELTEST_TXN_STOP_REC            = "SIEBELTEST_TXN_STOP_REC";
  public final static String SIEBEL_DURATION                    = "SIEBEL_DURATION";
  /**
   * Unlike most keys it has no SIEBELTEST_ prefix; keys match exactly and case-sensitively.
   */
  public final static String TXN_NOT_RECORDED                   = "TXN_NOT_RECORDED";
  public final static String SIEBELTEST_TXN_VERIFY_REC          = "SIEBELTEST_TXN_VERIFY_REC";
  public final static String IE_REQ_INFO_MAIN_TEXT_1            = "IE_REQ_INFO_MAIN_TEXT_1";
  public final static String IE_REQ_INFO_MAIN_TEXT_2            = "IE_REQ_INFO_MAIN_TEXT_2";
}
