/*
 * Holds the default English texts of the Siebel transaction recording pages as a key/value table
 * for java.util.ResourceBundle. Its keys are the values declared in SiebelTestResourceBundleID.
 * When getBundle loads the de, es, fr or it table, it makes this class that table's parent, so a
 * key missing from a locale table falls back to the text here.
 */
package oracle.sysman.resources.eml.siebeltt;

import java.util.ListResourceBundle;

public class SiebelTestResourceBundle extends ListResourceBundle
{
  /**
   * getBundle creates the bundle reflectively, and for that it needs this public no-argument
   * constructor.
   */
  public SiebelTestResourceBundle()
  {
  }

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a String key and its text. Lookup goes by key, so row order does not matter, and a
   * key that no bundle in the chain holds makes getString throw MissingResourceException.
   */
  static final Object[][] contents = {
    { "SIEBELTEST_TXN_START_REC", "Start" }, 
    { "SIEBELTEST_TXN_VERIFY_REC", "Verify" }, 
    { "SIEBELTEST_TXN_STOP_REC", "Stop" }, 
    { "SIEBELTEST_TEST_OPTION_HEADER", "Siebel Transaction" }, 
    { "SIEBELTEST_TEST_OPTION_RECORD", "Record a Siebel Transaction" }, 
    { "SIEBELTEST_RECORDING_INSTRUCTION", "Please enter in the address bar the Siebel URL you would like to record." }, 
    { "SIEBELTEST_RECORDING_HEADER", "Record Siebel Transaction" },
    { "SIEBELTEST_DATA_POST_COMPLETED", "Siebel transaction recorded successfully!" },
    { "SIEBELTEST_TXN_REC_INST_INTRO", "To record a Siebel Transaction, do the following:"},
    { "SIEBELTEST_TXN_REC_INST_STEP_1","1.  Click Start.  This opens a browser window which is used to record the transaction." }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_2", "2.  Type in the address bar the URL of the Siebel Server that you want to record. Make sure To have AutoOn on the URL" }, 
    { "SIEBELTEST_TXN_REC_INST_STEP_3", "3.  Press the Stop button when you want to finish the recording. This will automatically close the recording window."}, 
    { "SIEBELTEST_TXN_REC_INST_STEP_4", "4.  Once the recording is finished, click Continue to go back to the previous page. Please do fill the duration field in the previous page  ."}, 
    { "TXN_NOT_RECORDED", "Transaction was not recorded successfully."},
    { "SIEBELTEST_RECORDING_MISSING_ERROR", "Siebel transaction is not recorded." },
    { "SIEBELTEST_RECORDING_TYPE_MISSING_ERROR", "Siebel transaction recording type is missing." },
    { "SIEBEL_DURATION", "Duration (ms)" },
    { "IE_REQ_INFO_MAIN_TEXT_1", "Microsoft Internet Explorer 5.0 or above is required to Record a new Siebel Transaction." },
  };
}
