/*
 * Holds the Traditional Chinese wording for the same beacon and test status keys as the zh_CN
 * bundle, in the same order and with the same placeholder indices, so one argument array formats
 * correctly under either locale.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this bundle by its class name, so the base name and the zh_TW
 * suffix must stay unchanged for this locale to resolve.
 */
public class oracle_beacon_ExtMsg_zh_TW extends ListResourceBundle {
    /**
     * Hands back the shared static array directly; the bundle builds its lookup table from it
     * once, on first access.
     */
    public Object[][] getContents() {
        return contents;
    }
    
	  /**
	   * Sentences here end with an ASCII period rather than a full-width one. Metric keys without
	   * a suffix take five arguments: {2} is the metric, {3} the collected value and {4} the
	   * threshold. Their _STEP and _GROUP variants take six, because the step or group name sits
	   * at {0}. The TEST_IS keys take only {0}, and TESTS_ARE_UNKNOWN takes none.
	   */
	  static final Object[][] contents = { 
	                                       { "BEACON_STATUS_DOWN", "{1} 的 {0} 已經停用." } , 
	                                       { "BEACON_STATUS_DOWN_DETAILS", "{1} 的 {0} 已經停用; 詳細資訊: {2}" } ,

	                                       { "BEACON_METRIC_VIOLATED", "{1} 的 {0} 違反臨界值; 測量結果: {2}; 收集的值: {3}; 臨界值: {4}" } ,

	                                       { "BEACON_STATUS_DOWN_STEP", "{2} 的 {1} 步驟 {0} 已經停止." } , 
	                                       { "BEACON_STATUS_DOWN_DETAILS_STEP", "{2} 的 {1} 步驟 {0} 已經停止; 詳細資訊: {3}" } ,

	                                       { "BEACON_METRIC_VIOLATED_STEP", "{2} 的 {1} 步驟 {0} 違反臨界值; 測量結果: {3}; 收集的值: {4}; 臨界值: {5}" } ,

	                                       { "BEACON_STATUS_DOWN_GROUP", "{2} 的 {1} 步驟群組 {0} 已經停止." } , 
	                                       { "BEACON_STATUS_DOWN_DETAILS_GROUP", "{2} 的 {1} 步驟群組 {0} 已經停止; 詳細資訊: {3}" } ,

	                                       { "BEACON_METRIC_VIOLATED_GROUP", "{2} 的 {1} 步驟群組 {0} 違反臨界值; 測量結果: {3}; 收集的值: {4}; 臨界值: {5}" } ,

	                                       { "BEACON_STATUS_UP", "{1} 的 {0} 在執行中." } , 
	                                       { "BEACON_STATUS_UP_DETAILS", "{1} 的 {0} 在執行中; 詳細資訊: {2}" } ,

	                                       { "BEACON_METRIC_CLEARED", "{1} 的 {0} 已清除臨界值; 測量結果: {2}; 收集的值: {3}; 臨界值: {4}" } ,

	                                       { "BEACON_STATUS_UP_STEP", "{2} 的 {1} 步驟 {0} 在執行中." } , 
	                                       { "BEACON_STATUS_UP_DETAILS_STEP", "{2} 的 {1} 步驟 {0} 在執行中; 詳細資訊: {3}" } ,

	                                       { "BEACON_METRIC_CLEARED_STEP", "{2} 的 {1} 步驟 {0} 已清除臨界值; 測量結果: {3}; 收集的值: {4}; 臨界值: {5}" } ,

	                                       { "BEACON_STATUS_UP_GROUP", "{2} 的 {1} 步驟群組 {0} 在執行中." } , 
	                                       { "BEACON_STATUS_UP_DETAILS_GROUP", "{2} 的 {1} 步驟群組 {0} 在執行中; 詳細資訊: {3}" } ,

	                                       { "BEACON_METRIC_CLEARED_GROUP", "{2} 的 {1} 步驟群組 {0} 已清除臨界值; 測量結果: {3}; 收集的值: {4}; 臨界值: {5}" } ,

                                         { "TESTS_ARE_UP", "以下為進行中的主要測試: {0}" } , 
                                         { "TESTS_ARE_DOWN", "以下為停止的主要測試: {0}" } , 
                                         { "TESTS_ARE_UNKNOWN", "無法評估主要測試的使用狀態." } , 
                                         
  	                                     { "TEST_IS_UP", "測試 {0} 目前進行中." } ,
	                                       { "TEST_IS_DOWN", "測試 {0} 已經停止." } ,
	                                       { "TEST_IS_UNK", "測試 {0} 的狀態不明." } ,
	                                       { "TEST_IS_BLACKEDOUT", "測試 {0} 目前中斷, 因為目標已經中斷." }
	                                     };
}
