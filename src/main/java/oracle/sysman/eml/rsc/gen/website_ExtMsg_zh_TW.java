/*
 * Traditional Chinese versions of both alert texts; the down message places {1} before {0},
 * matched to arguments by index.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class website_ExtMsg_zh_TW extends ListResourceBundle
{
	@Override
	public Object[][] getContents() {
		return contents;
	}

	static final Object[][] contents = {
			{"WEBSITE_STATUS_DOWN_DETAILS", "{1} 的 {0} 已經停用; 詳細資訊: {2}"},
			{"WEBSITE_METRIC_VIOLATED", "{0}/{1} 違反臨界值! 測量結果: {2} 收集的值: {3}; 臨界值: {4}"}
	};
}
